/*
 * Adds a string value and its locale to the inherited resource ID and parameter list.
 */
package welvatec.common.modules.social.v1.utils;

import java.util.Locale;

@Deprecated
public class XV1LStringValueInfo extends XV1ResourceBundleInfo {

    public String stringValue;
    public Locale stringLocale;

}
