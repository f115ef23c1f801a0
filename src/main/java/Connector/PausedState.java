/*
 * Handles the paused connector state. From here only two moves are taken: 4 runs start and
 * installs an ActiveState, and 6 runs stop and installs an InactiveState. Both persist the new
 * state number before installing the new state object. On any failure each one suspends messaging
 * and the agent (when not booting), reinstalls a fresh PausedState and throws
 * TransitionFailureException.
 */
package Connector;

import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxContext;
import PrineVel.Exceptions.IllegalTransitionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.TransitionFailureException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.ServerTransportManager;

public class PausedState extends ConnState
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  // States reachable from the paused state
  private static final int[] nextStates = { 4, 6 };

  public PausedState(BusObjManager theBom)
  {
    // The allowed next states go to the base class, which uses them when checking transitions.
    super(theBom, nextStates);
  } 

  
  public void transition(int nextState)
    throws IllegalTransitionException, TransitionFailureException
{

  // The check runs before any action; the default branch does nothing.
  validateTransition(nextState); 
  switch( nextState )
  {
    case 4:
      start();
      break;

    case 6:
      stop(); 
      break;

    default:
        
      break;

  } 

} 

  
  public void start()
    throws TransitionFailureException
  {
    try
    {
      // While booting, the manager is reinitialized, events are recovered, the client proxy is
      // told the state is 4, and the agent is suspended if it cannot resume; otherwise messaging
      // and the agent are simply resumed.
      if (owningBom.getBootStatus()) {
        
        owningBom.init(BusObjManager.BOM_REINIT);
        owningBom.setIsBooting(false);

        

        owningBom.recoverEvents();

        // For the MQ transport the message driver's listener is started only after recovery has
        // run.
        if (owningBom.getDeliveryTransportType() == ConnectorConstants.TRANSPORT_MQ)
          owningBom.getMsgDrv().initDone(); 

        // The transport manager must be a ServerTransportManager, or this cast throws and the
        // catch path restores the paused state.
        ClientProxy myProxy = ((ServerTransportManager)owningBom.getTransportManager()).getClientProxy();

        
        myProxy.initDone(4);

        if (!owningBom.canResumeAgent()) {
          owningBom.suspendConnectorAgent();
        }
      } 
      else { 
        resumeMessaging();
        owningBom.activateConnectorAgent();
      }

      
      // State 4 is persisted before the ActiveState is installed; if persisting throws, the
      // connector stays paused.
      owningBom.getReposConfig().persistStateChange(4);

    
      ConnState newState = new ActiveState(owningBom);
      owningBom.setNewState(newState);
    }
    catch(Exception e) {
      // Messaging and the agent are suspended again only when the manager is not booting.
      if (!owningBom.getBootStatus()) { 
        suspendMessaging();
        owningBom.suspendConnectorAgent();
      }
      ConnState newState = new PausedState(owningBom);
      owningBom.setNewState(newState);
      // Interchange exceptions keep their original exception object; any other exception is
      // wrapped in a message carrying the manager name.
      if (e instanceof InterchangeExceptions)
        throw new TransitionFailureException(((InterchangeExceptions) e).getExceptionObject());
      else
        throw new TransitionFailureException(CxContext.msgs.generateMsg(14302, 6,owningBom.getName(), e.toString()));
    } 

  } 

  
  public void stop()
    throws TransitionFailureException
  {

    try
    {
      // Messaging is suspended first; when not booting, pending consumes finish before the agent
      // is deactivated.
      suspendMessaging();

      if (!owningBom.getBootStatus()) {
        owningBom.waitForPendingConsumes();
        owningBom.deactivateConnectorAgent();
      } 

      
      // State 6 is persisted before the InactiveState is installed, matching the order used by
      // start.
      owningBom.getReposConfig().persistStateChange(6);

      ConnState newState = new InactiveState(owningBom);
      owningBom.setNewState(newState);

    }
    catch(Exception e) {
      // Stop failed, so messaging stays suspended to match the paused state that remains.
      suspendMessaging();

      if (!owningBom.getBootStatus()) 
        owningBom.suspendConnectorAgent();

      ConnState newState = new PausedState(owningBom);
      owningBom.setNewState(newState);
      if (e instanceof InterchangeExceptions)
        throw new TransitionFailureException(((InterchangeExceptions)e).getExceptionObject());
      else
        throw new TransitionFailureException(CxContext.msgs.generateMsg(14303, 6,owningBom.getName(), e.toString()));
    }

  } 

}
