package FlowControl;

/**
 * Told when a flow-controlled queue changes state.
 */
public interface FCSStateListener
{
    /** @param stats the queue's counters, an int[] */
    void flowControlstateChange(String oldState, String newState, Object stats);
}
