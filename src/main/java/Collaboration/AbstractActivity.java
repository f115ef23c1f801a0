/*
 * Declares a single no-argument callback that can fail with CollaborationException.
 */
package Collaboration;

/**
 * A sub-activity of a collaboration step, run when the step is first entered.
 */
public interface AbstractActivity
{
    void run() throws CollaborationException;
}
