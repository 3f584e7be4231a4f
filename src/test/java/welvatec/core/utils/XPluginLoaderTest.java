/*
 * Builds a one-class plugin at run time and checks that XPluginLoader.getInstance loads it from a
 * jar, a class folder and a folder of jars, each time through a class loader other than the test's
 * own. It also checks that a missing path, a non-jar file, an empty folder of jars, a "*" under a
 * plain file and an unknown class name each raise IllegalArgumentException, whose cause message
 * holds a given phrase.
 */
package welvatec.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XPluginLoaderTest {

    @Rule
    public TemporaryFolder fTemp = new TemporaryFolder();

    private File fClasses;
    private File fJar;

    /** Compiles plug.Plugin into a class folder and packs it into a jar in the folder "libs". */
    @Before
    public void makePlugin() throws Exception {
        File source = new File(fTemp.newFolder("src"), "Plugin.java");
        Files.writeString(source.toPath(), "package plug; public class Plugin {}");
        fClasses = fTemp.newFolder("classes");
        // The compiler's run returns 0 on success; the null streams make it use the standard
        // input, output and error.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(
                null, null, null, "-d", fClasses.getPath(), source.getPath()));
        fJar = new File(fTemp.newFolder("libs"), "plugin.jar");
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(fJar))) {
            // The entry name must follow the package path so that the class "plug.Plugin" is found
            // inside the jar.
            jar.putNextEntry(new JarEntry("plug/Plugin.class"));
            jar.write(Files.readAllBytes(new File(fClasses, "plug/Plugin.class").toPath()));
        }
        Files.writeString(new File(fJar.getParentFile(), "readme.txt").toPath(), "not a jar");
    }

    @Test
    public void loadsFromJarClassFolderAndFolderOfJars() {
        // A path ending in "*" stands for the folder of jars around it.
        for (File path : new File[] {fJar, fClasses, new File(fJar.getParentFile(), "*")}) {
            Object plugin = XPluginLoader.getInstance("plug.Plugin", path);
            assertEquals("plug.Plugin", plugin.getClass().getName());
            // A different class loader shows that the class came from the given path and not from
            // the test's class path.
            assertNotSame(getClass().getClassLoader(), plugin.getClass().getClassLoader());
        }
    }

    @Test
    public void refusesBadPathsAndUnknownClass() throws Exception {
        File emptyFolder = fTemp.newFolder("empty");
        File textFile = fTemp.newFile("plain.txt");
        assertRefused("does not exist", "plug.Plugin", new File(fTemp.getRoot(), "missing.jar"));
        assertRefused("does not specify a jar file", "plug.Plugin", textFile);
        assertRefused("invalid or empty", "plug.Plugin", new File(emptyFolder, "*"));
        assertRefused("not a directory", "plug.Plugin", new File(textFile, "*"));
        assertRefused("plug.Missing", "plug.Missing", fJar);
    }

    private static void assertRefused(String causeSays, String className, File path) {
        try {
            XPluginLoader.getInstance(className, path);
            fail("no exception for " + path);
        } catch (IllegalArgumentException e) {
            // The cause's full text is the failure message, so a mismatch shows which cause came
            // back; a missing cause fails with NullPointerException.
            assertTrue(e.getCause().toString(), e.getCause().getMessage().contains(causeSays));
        }
    }
}
