package welvatec.core.utils;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedList;
import java.util.List;

public class XPluginLoader {
	
	public static Object getInstance(String pluginClassName, File... pluginPaths)
	{
		try{
			List<URL> urls = new LinkedList<URL>();
			for(File pluginPath : pluginPaths)
			{
				// A path ending in "*" stands for every jar file in that directory.
				if(pluginPath.getName().equals("*"))
				{
					File libs = new File(pluginPath.getAbsolutePath().substring(0, pluginPath.getAbsolutePath().length() - 2));
					if(!libs.exists()) throw new IOException("Specified path does not exist. (" + libs.getAbsolutePath() + ")");
					if(!libs.isDirectory()) throw new IOException("Specified path is not a directory. (" + libs.getAbsolutePath() + ")");
					File[] libFiles = libs.listFiles();
					if(libFiles == null || libFiles.length == 0) throw new IOException("Specified directory is invalid or empty. (" + libs.getAbsolutePath() + ")");
					
					for(File lib : libFiles)
					{
						// Non-jar entries are skipped, so a directory with files but no jars adds
						// nothing and raises no error.
						if(!lib.getName().endsWith(".jar")) continue;
						urls.add(new URL(lib.toURI().toString()));
					}
					
				}
				else
				{
					if(!pluginPath.exists()) throw new IOException("Specified path does not exist. (" + pluginPath.getAbsolutePath() + ")");
					if(pluginPath.isFile())
					{
						if(!pluginPath.getName().endsWith(".jar")) throw new IOException("Specified file does not specify a jar file. (" + pluginPath.getAbsolutePath() + ")");
					}
					// A directory is added as a class path root without further checks.
					urls.add(new URL(pluginPath.toURI().toString()));
				}
			}
			URLClassLoader classLoader = URLClassLoader.newInstance(urls.toArray(new URL[urls.size()]));
			return classLoader.loadClass(pluginClassName).newInstance();
		}catch(Throwable ex){
			// Path errors thrown above also end up wrapped here, with the cause kept.
			throw new IllegalArgumentException("Could not create an instance of the specified class.", ex);
		}
	}
	
}
