/*
 * Plain holder of a platform key, an application scheme and locator.
 */
package welvatec.common.modules.cs.infos;

public class XCSNativeAppInfo {
    public String PlatformKey;
    public String ApplicationScheme;
    public String ApplicationLocator;
}
