/*
 * Holds an int state code that subclasses turn into display text. setStatus stores any value
 * without a check, so getStatusString must handle codes that are out of range.
 */
package PrineVel.Connectors;

/**
 * A component's state code, as the server reports it for the connector agent (ConnStatus) and for
 * the agent's connection to its application (AppStatus).
 */
public abstract class Status {
    protected int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The display text of the current state. */
    public abstract String getStatusString();
}
