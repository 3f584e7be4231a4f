package welvatec.core.info;

/**
 * The superclass of the data transfer objects (the info classes of the modules).
 */
public class XDTO {
}
