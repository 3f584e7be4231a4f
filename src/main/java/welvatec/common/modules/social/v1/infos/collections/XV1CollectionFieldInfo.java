/*
 * Pairs a field name with an untyped value, extending XSocialDTO.
 */
package welvatec.common.modules.social.v1.infos.collections;

import welvatec.core.info.XSocialDTO;

public class XV1CollectionFieldInfo extends XSocialDTO {
    public String name;
    public Object value;
}
