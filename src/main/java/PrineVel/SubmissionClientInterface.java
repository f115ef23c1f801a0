/*
 * Each call names one WIP event; resubmitEvent also takes an event status, and either call may
 * fail with SubmissionClientException.
 */
package PrineVel;

import PrineVel.Exceptions.SubmissionClientException;
import PrineVel.WIPServices.WIPObject;

/**
 * The owner of failed events (a connector or a collaboration) that the submission
 * manager asks to drop or resubmit one of them.
 */
public interface SubmissionClientInterface
{
    void dropEvent(WIPObject event) throws SubmissionClientException;

    void resubmitEvent(WIPObject event, int eventStatus) throws SubmissionClientException;
}
