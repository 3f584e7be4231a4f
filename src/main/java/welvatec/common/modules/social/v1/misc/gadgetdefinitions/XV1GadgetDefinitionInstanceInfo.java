/*
 * Data holder for a named instance with an external identifier and eight boolean flags covering
 * guest access, discoverability, extended access control, member and owner locking, owner
 * visibility and membership, and scoping.
 */
package welvatec.common.modules.social.v1.misc.gadgetdefinitions;

import welvatec.core.info.XSocialDTO;

public class XV1GadgetDefinitionInstanceInfo extends XSocialDTO {
    public String name;
    public String externalID;
    public boolean isDisallowGuests;
    public boolean isDiscoverable;
    public boolean isExtendedAccessControl;
    public boolean hasMembersLocked;
    public boolean isOwnerLocked;
    public boolean isOwnerHidden;
    public boolean isOwnerNotMember;
    public boolean isScoping;
}
