package welvatec.core.info;

/**
 * The superclass of the social module's data transfer objects.
 */
public class XSocialDTO extends XDTO {
}
