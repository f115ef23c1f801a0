/*
 * A key exposes only an int event id.
 */
package FlowControl;

/**
 * The key by which flow control tracks one event.
 */
public interface FCSEventKey
{
    int getEventId();
}
