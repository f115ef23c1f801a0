/*
 * A final class with a private constructor, used only for its constants; the separator is read
 * from the running JVM once, when the class initializes.
 */
package JalvoDor;

/**
 * File-system constants of the connector agent.
 */
public final class AppEndConstants {
    /**
     * For example, where the separator is /, DEFAULT_MSG_FILE_NAME reads
     * messages/InterchangeSystem.txt.
     */
    public static final String FILE_SEPERATOR = System.getProperty("file.separator");

    /**
     * The message file under the home directory that the agent falls back to, the same file the
     * server reads its messages from.
     */
    public static final String DEFAULT_MSG_FILE_NAME = "messages" + FILE_SEPERATOR + "InterchangeSystem.txt";

    private AppEndConstants() {
    }
}
