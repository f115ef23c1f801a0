package Connector;

import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxContext;
import PrineVel.Exceptions.IllegalTransitionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.TransitionFailureException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.ServerTransportManager;

public class InactiveState extends ConnState
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Only these target codes pass validateTransition.
     */
    private static final int[] nextStates = {4,
                                             6};

    public InactiveState(BusObjManager theBom)
    {
        super(theBom, nextStates);
    }

    public void transition(int nextState)
        throws IllegalTransitionException, TransitionFailureException
    {
        validateTransition(nextState);

        // Only 4 does any work. Code 6 passes validation and leaves this state unchanged.
        switch(nextState)
        {
            // running
            case 4:
                start();
                break;

            default:
                break;
        }

    }

    /**
     * A cold start (boot status true) initialises and recovers events; a warm start only resumes.
     * Both paths persist state 4 and switch to ActiveState.
     */
    public void start()
        throws TransitionFailureException
    {
        ServerTransportManager transportManager;
        ClientProxy myProxy;

        try
        {
            // Runs before both paths so that init and the agent see the current configuration.
            owningBom.rebuildConnectorConfig();

            if ( owningBom.getBootStatus() )
            {
                owningBom.init(BusObjManager.BOM_REINIT);
                // Events are recovered only after init has completed.
                owningBom.recoverEvents();

                // The message driver is marked done only for the MQ delivery transport, the same
                // type for which the warm path resumes messaging.
                if ( owningBom.getDeliveryTransportType() == ConnectorConstants.TRANSPORT_MQ )
                {
                  owningBom.getMsgDrv().initDone();
                }

                transportManager = (ServerTransportManager) owningBom.getTransportManager();
                myProxy = transportManager.getClientProxy();
                myProxy.initDone(4);

                // An agent that may not be resumed is suspended again after init.
                if ( ! owningBom.canResumeAgent() )
                {
                    owningBom.suspendConnectorAgent();
                }
            }
            else  // warm start
            {
                // If the agent was set to suspended, there is no need to
                // resume it yet.  Still need to resume the messaging and 
                // reactivate the ConnectorAgent so things can run.

                int currentDeliveryTransportType = owningBom.getDeliveryTransportType();
                if ( currentDeliveryTransportType == 0 )
                {
                    resumeMessaging();
                }

                owningBom.activateConnectorAgent();

                // refresh certain agent configuration properties on warmstart
                owningBom.rebuildAgentConfigProp();
            }

            // The state is persisted before the in-memory switch. If persisting throws, the catch
            // block leaves the connector in InactiveState.
            owningBom.getReposConfig().persistStateChange(4);

            ConnState newState = new ActiveState(owningBom);
            owningBom.setNewState(newState);
        }
        catch(Exception e)
        {

            // Cleanup any remains, except keep the Connector object around.
            suspendMessaging();
            // The cleanup runs for every exception: messaging is suspended regardless of transport
            // type, the agent is deactivated, and a fresh InactiveState is installed.
            owningBom.deactivateConnectorAgent();
            ConnState newState = new InactiveState(owningBom);
            owningBom.setNewState(newState);

            // InterchangeExceptions keep their own message object. Any other exception is wrapped
            // in a generated message that names the connector and the exception's toString.
            if ( e instanceof InterchangeExceptions )
            {
                throw new TransitionFailureException(((InterchangeExceptions)e).getExceptionObject());
            }
            else
            {
                throw new TransitionFailureException(CxContext.msgs.generateMsg(14302,
                                                                                6,
                                                                                owningBom.getName(),
                                                                                e.toString()));
            }
        }
    }
}
