package welvatec.common.modules.cs.updaters;

/**
 * The field values of a CS server user.
 */
public class XCSServerFieldUpdater {
}
