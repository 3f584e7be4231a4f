package welvatec.core.lifecycle;

/**
 * A part that is set up when the program starts and torn down when it ends.
 */
public interface XLifeCycle {

    /**
     * Sets up this part.
     *
     * @param propertiesPrefix The prefix of the properties that concern this part.
     * @throws Exception If the part could not be set up.
     */
    void init(String propertiesPrefix) throws Exception;

    /**
     * Tears down this part.
     *
     * @throws Exception If the part could not be torn down.
     */
    void shutdown() throws Exception;
}
