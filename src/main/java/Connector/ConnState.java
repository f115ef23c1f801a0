package Connector;

import PrineVel.Connectors.ConnStatus;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.Exceptions.IllegalTransitionException;
import PrineVel.Exceptions.TransitionFailureException;
import PrineVel.Messaging.DataCommSession;

import java.util.Enumeration;

/**
 * Used to create various states of the wsic configuration phase
 *
 */
public abstract class ConnState
{

    private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Basic constructor. To create an instance 
     * of a state class you must specify
     * the bom that owns the state
     * and the valid transitions from it.
     * <p>
     * @param aBom     the bus object manager associated with this state
     * @param nextStates     the valid transitions from this state
     */
    protected ConnState(BusObjManager aBom, int[] nextStates) {
        // The next states are copied into validStates as Integers. Validation only looks for a
        // match, so order does not matter and duplicates are harmless.
        owningBom = aBom;
        validStates = new CxVector();
        for (int i = 0; i < nextStates.length; i++) {
            validStates.addElement(new Integer(nextStates[i]));
        }
    }

    /**
     * Transitions the bom to the nextState.
     * <p>
     * @param nextState    the next state
     * @exception IllegalTransitionException    The transition is not allowed.
     * @exception TransitionFailureException    The transition could not complete.
     */
    abstract void transition(int nextState) throws IllegalTransitionException, TransitionFailureException; 

    /**
     * Causes the message driver to stop polling messages.
     * <p>
     */
    protected void suspendMessaging()
    {
		// Only the MQ delivery transport has a session to suspend
		if (owningBom.getDeliveryTransportType() != ConnectorConstants.TRANSPORT_MQ) {
        	// Other transport types return without touching any session.
        	return;
		}

		DataCommSession msgSession = owningBom.getSessionHdl();

        // With no session yet, there is nothing to suspend.
        if (msgSession != null) {
			msgSession.suspendMessaging();
		}
    }

    /**
     * Causes the message driver to resume polling messages.
     * <p>
     */
    protected void resumeMessaging()
    {
		// Only the MQ delivery transport has a session to resume
		if (owningBom.getDeliveryTransportType() != ConnectorConstants.TRANSPORT_MQ) {
        	// Other transport types return without touching any session.
        	return;
		}

   		DataCommSession msgSession = owningBom.getSessionHdl();

        // With no session yet, there is nothing to resume.
        if (msgSession != null) {
			msgSession.resumeMessaging();
		}
    }


   /**
     * Sets the domain state of the connector.
     * <p>
     * @param status    the status of the connector
     * @param reason    the reason for the status
     * @param msgToLog  a message text to log
     */ 
    protected void setDomainState(int status, CxExceptionObject reason, CxExceptionObject msgToLog)
    {
        // This delegates to the bom so that every state shares its domain-state handling and
        // logging.
        owningBom.setDomainState( status, reason, msgToLog);
    }


    /**
     * Check to make sure the nextState is valid
     */
    protected void validateTransition(int nextState) throws IllegalTransitionException {
        String nextStateString = null;
        // This is read before the search, so the current state is fetched even when the transition
        // is valid.
        String currentStateString =
            owningBom.getStatus().getStatusString(); // get current status of connector

        Enumeration stateEnum = validStates.elements();
        int avalidState;
        while (stateEnum.hasMoreElements()) {
            avalidState = ((Integer)stateEnum.nextElement()).intValue();
            if (avalidState == nextState) {
                // The first matching entry accepts the transition, and no message is generated.
                return; // valid transition
            }
        }
        // create string description of the state we are going to move to.
        switch (nextState) {
            case ConnStatus.ACTIVE :
                nextStateString = ConnStatus.ACTIVE_STRING;
                break;
            case ConnStatus.INACTIVE :
                nextStateString = ConnStatus.INACTIVE_STRING;
                break;
            case ConnStatus.PAUSED :
                nextStateString = ConnStatus.PAUSED_STRING;
                break;
            case ConnStatus.UNAVAILABLE :
                nextStateString = ConnStatus.UNAVAILABLE_STRING;
                break;
            case ConnStatus.RECOVERING :
                nextStateString = ConnStatus.RECOVERING_STRING;
                break;
            // Codes not listed here are named UNKNOWN in the message 14305 that is thrown.
            default :
                nextStateString = ConnStatus.UNKNOWN_STRING;
                break;
        }

		// It's an invalid transition
        throw new IllegalTransitionException(
            CxContext.msgs.generateMsg(
				14305,
				6,
                currentStateString,
                nextStateString));
    }

    protected CxVector validStates; 

    protected BusObjManager owningBom;

}
