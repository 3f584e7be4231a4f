/*
 * Holds one resource parameter: a type name string alongside a value of any type.
 */
package welvatec.common.modules.social.v1.utils;

import welvatec.core.info.XSocialDTO;

@Deprecated
public class XV1ResourceBundleParameterInfo extends XSocialDTO {

    public String parameterType;
    public Object parameterValue;

}
