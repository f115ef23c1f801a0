package Connector;

import PrineVel.CxContext;
import PrineVel.Exceptions.IllegalTransitionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.TransitionFailureException;

 /**
 * This is the implementation for the 'Active' state of the wsic
 * life cycle.
 * <p>
 */
public class ActiveState extends ConnState
{
    private static final String copyright =
    "(C) Copyright Example Vendor 1997, 2003.";


    /**
     * Targets accepted from ACTIVE by validateTransition. In ConnState's naming switch, 4 is the
     * ACTIVE code, so a request to stay active passes validation and transition does nothing for
     * it.
     */
    private static final int[] nextStates = 
        {
            6, // ACTIVE -> INACTIVE
            8, // ACTIVE -> PAUSED
			4
        } ;


    /**
     * This is the constructor to instantiate the object
     * representing the state.
     * <p>
     * @param        theBom The bom that owns this state
     */
    public ActiveState(BusObjManager theBom) {
		super(theBom,nextStates);
	}


    /**
     * Transitions the bom to the nextState.
     * <p>
     * @param nextState    the next state
     * @exception IllegalTransitionException    The transition is not allowed.
     * @exception TransitionFailureException    The transition could not complete.
     */
	public void 
    transition(int nextState)
        throws IllegalTransitionException, TransitionFailureException {

        boolean validTransition = false;

        // Throws IllegalTransitionException for any code outside nextStates, before anything is
        // suspended.
        validateTransition(nextState);

        switch (nextState) {
        case 6:
            //
            // ACTIVE -> INACTIVE
            //
            stop();
            break;
        case 8:
            //
            // ACTIVE -> PAUSED
            //
            pause();
            break;
        // Only 4, the one other accepted code, reaches here, and it needs no work.
        default:
            break;
        }
        return;
    }


   /**
     * Causes the messaging layer to pause polling messages.
     * <p>
     */
    public void pause() throws TransitionFailureException {
        // Polling stops before the agent is suspended. PAUSED is persisted before the new state
        // object is installed, so a failure at any step leaves the bom marked active.
        try {
            //
            // inform the messaging layer to pause
            // looking for new work to currently do.
            //
                suspendMessaging();
    
            //
            // suspend consuming of busobjs from above
            // for all this will do is put them in an internal queue
            //
            owningBom.suspendConnectorAgent();
    
            //
            // persist state to config 
            // tell repository that we are now paused so that
            // after a crash or reboot we do not resume again.
            //
            owningBom.getReposConfig().persistStateChange(8);
    
            ConnState newState = new PausedState(owningBom);
            //
            // setNewState logs
            // a success state message 
            //
            owningBom.setNewState(newState);
        } catch (Exception e) {
            // The rollback runs whichever step failed. It resumes messaging and reactivates the
            // agent even if they were never suspended, then installs a fresh ActiveState.
            resumeMessaging();
            owningBom.activateConnectorAgent();
            ConnState newState = new ActiveState(owningBom);
            //
            // setNewState logs
            // a failure state message 
            //
            owningBom.setNewState(newState);
            // Interchange exceptions keep their own exception object. Anything else is wrapped in
            // message 14304 with the bom name and the exception text.
            if (e instanceof InterchangeExceptions ) {
                throw new TransitionFailureException(((InterchangeExceptions)e).getExceptionObject());
            } else {
                throw new TransitionFailureException(
                                CxContext.msgs.generateMsg(14304, 
                                    6, 
                                    owningBom.getName(),
                                    e.toString()));
            }
        }
    }




    /**
     * Causes the messaging layer to stop polling messages.
     * <p>
     */
    public void stop() throws TransitionFailureException {
        // The agent is suspended first so that no new busobjs arrive while the queue drains.
        // Messaging is stopped only after the pending consumes finish.
        try {
            //
            // suspend consuming of busobjs from above
            // for all this will do is put them in an internal queue
            //
            owningBom.suspendConnectorAgent();
    
            // 
            // see if there are business objects in the internal
            // send queue that need to be sent.  We need to let
            // them drain.
            // 
            owningBom.waitForPendingConsumes();
    
            //
            // inform the messaging layer 
            // to stop looking for new work to currently do.
            //
            suspendMessaging();
    
            //
            // persist state to config (also commits changes)
            // tell repository that we are now shutdown
            // so that we do not resume again after a crash or reboot.
    
            owningBom.deactivateConnectorAgent();
            // This runs after the agent is deactivated, so a failure here rolls back through the
            // catch block and the agent is reactivated.
            owningBom.getReposConfig().persistStateChange(6);
    
            ConnState newState = new InactiveState(owningBom);
            //
            // setNewState logs
            // a success state message 
            //
            owningBom.setNewState(newState);
        } catch (Exception e) {
            // This is the same rollback as in pause, but the failure message here is 14303.
            resumeMessaging();
            owningBom.activateConnectorAgent();
            ConnState newState = new ActiveState(owningBom);
            //
            // setNewState logs
            // a failure state message 
            //
            owningBom.setNewState(newState);
            if (e instanceof InterchangeExceptions ) {
                throw new TransitionFailureException(((InterchangeExceptions)e).getExceptionObject());
            } else {
                throw new TransitionFailureException(
                                CxContext.msgs.generateMsg(14303, 
                                    6, 
                                    owningBom.getName(),
                                    e.toString()));
            }
        }
    }
}
