package welvatec.core.id;

/**
 * The ID of an object, such as a folder, a user or a server.
 */
public class XObjectID {
}
