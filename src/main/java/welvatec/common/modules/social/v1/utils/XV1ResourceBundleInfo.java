/*
 * Data carrier naming a resource by ID together with its list of parameters.
 */
package welvatec.common.modules.social.v1.utils;

import java.util.List;

import welvatec.core.api.annotations.XAPIList;
import welvatec.core.info.XSocialDTO;

@Deprecated
public class XV1ResourceBundleInfo extends XSocialDTO {

    public String resourceID;

    /**
     * The annotation repeats the list's element class, which erasure strips from the runtime type.
     */
    @XAPIList(XV1ResourceBundleParameterInfo.class)
    public List<XV1ResourceBundleParameterInfo> parameters;

}
