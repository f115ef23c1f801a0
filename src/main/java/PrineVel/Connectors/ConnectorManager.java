/*
 * Gives a transport manager the name of the side that owns it, a place to send trace output, and
 * the configuration object it reads its trace levels from.
 */
package PrineVel.Connectors;

/**
 * The side of a connector that owns a transport manager: the agent's business object manager on
 * the application side, the connector controller on the server side.
 */
public interface ConnectorManager {
    String getName();

    void trace(String msg);

    /** The owner's configuration; the transport managers read its trace levels through it. */
    Object getConfig();
}
