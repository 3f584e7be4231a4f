package welvatec.core.annotations;

/**
 * Marks a class that is not to be instantiated, such as a holder of static utility methods.
 */
public @interface XDisallowInstantiation {
}
