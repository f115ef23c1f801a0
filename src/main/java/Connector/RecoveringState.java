/*
 * Moves a connector out of recovery into the active, inactive or paused state by working on the
 * shared BusObjManager given to the constructor. transition checks the requested code and then
 * calls start, stop or pause. Each of these ends by installing a new state object on the manager
 * through setNewState. start and stop take different paths depending on whether the manager still
 * reports booting. If any step fails, they leave the connector paused and rethrow as a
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

/**
 * RecoveringState is the state of the connector when it is being recovered
 * during system startup.
 */


public class RecoveringState extends ConnState
{
    private static final String copyright =
                                    "(C) Copyright Acme Holdings 1997, 2003.";

    // Allowed next states: active (4), inactive (6), paused (8).
    private static final int[] nextStates =
                                    { 4,
                                      6,
                                      8 };


    public RecoveringState(BusObjManager theBom)
    {
        // The allowed codes go to the superclass, which uses them when validateTransition is
        // called.
        super(theBom,nextStates);
    }


    public void transition(int nextState) throws IllegalTransitionException, TransitionFailureException
    {
        // validate the state transition

        boolean validTransition = false;

        // The check runs before the switch, so an unlisted code is handled there before any call
        // on the manager happens.
        validateTransition(nextState);

        switch(nextState)
        {
            case 8:
                pause();
                break;

            case 4:
                start();
                break;

            case 6:
                stop();
                break;

        }
    }


    public void start() throws TransitionFailureException
    {
        try
        {
            // The boot path does full reinitialisation, event recovery and the init-done signals.
            // The non-boot path only resumes messaging and reactivates the agent.
            if (owningBom.getBootStatus())
            {
                // Initialize the entire connector.
                owningBom.init(BusObjManager.BOM_REINIT);
                // If init throws, the boot flag is still set at this point. The catch block then
                // skips suspending messaging and the agent.
                owningBom.setIsBooting(false);
                owningBom.recoverEvents();

                // The message driver is told init is done only when delivery uses the MQ
                // transport.
                if (owningBom.getDeliveryTransportType() == ConnectorConstants.TRANSPORT_MQ)
                {
                    owningBom.getMsgDrv().initDone();
                }

                // The cast requires a ServerTransportManager. Any other type throws here, and the
                // catch block leaves the connector paused.
                ClientProxy myProxy = ((ServerTransportManager) owningBom.getTransportManager()).getClientProxy();

                myProxy.initDone(4);

                // The agent is resumed while booting only if the manager allows it; otherwise it
                // stays suspended.
                if(!owningBom.canResumeAgent())
                {
                    owningBom.suspendConnectorAgent();  // suspend from booting
                }
            }
            else
            {
                resumeMessaging();
                owningBom.activateConnectorAgent();
            }

            // The new state is persisted before the active state object is installed. If
            // persisting fails, the catch block installs a paused state instead.
            owningBom.getReposConfig().persistStateChange(4);
            ConnState newState = new ActiveState(owningBom);
            owningBom.setNewState(newState);
        }
        catch (Exception e)
        {
            // Messaging and the agent are suspended again only on the non-boot path, the one that
            // resumed them.
            if (!owningBom.getBootStatus())
            {
                suspendMessaging();
                owningBom.suspendConnectorAgent();
            }

            ConnState newState = new PausedState(owningBom);
            owningBom.setNewState(newState);

            // An InterchangeExceptions passes its own exception object on. Any other exception is
            // wrapped in a generated message that carries the connector name and the exception
            // text.
            if (e instanceof InterchangeExceptions)
            {
                throw new TransitionFailureException (((InterchangeExceptions) e).getExceptionObject());
            }
            else
            {
                throw new TransitionFailureException (CxContext.msgs.generateMsg(14302, 6,owningBom.getName(), e.toString()));
            }

        }

    }

    /**
     * Messaging is suspended first. Outside boot, the method waits for pending consumes before
     * deactivating the agent, so in-flight work finishes. On failure it resumes messaging and
     * leaves the connector paused.
     */
    public void stop() throws TransitionFailureException
    {
        try
        {
            suspendMessaging();
            if (!owningBom.getBootStatus())
            {
                owningBom.waitForPendingConsumes();
                owningBom.deactivateConnectorAgent();
            }
            owningBom.getReposConfig().persistStateChange(6);

            ConnState newState = new InactiveState(owningBom);
            owningBom.setNewState(newState);
        }
        catch (Exception e)
        {
            resumeMessaging();
            if (!owningBom.getBootStatus())
            {
                owningBom.suspendConnectorAgent();
            }

            ConnState newState = new PausedState(owningBom);
            owningBom.setNewState(newState);

            if (e instanceof InterchangeExceptions)
            {
                throw new TransitionFailureException (((InterchangeExceptions) e).getExceptionObject());
            }
            else
            {
                throw new TransitionFailureException (CxContext.msgs.generateMsg(14303, 6,owningBom.getName(), e.toString()));
            }

        }
    }

    /**
     * There is no try block here. If suspendMessaging throws, the exception propagates and no new
     * state is set.
     */
    public void pause() throws TransitionFailureException
    {
        suspendMessaging();
        ConnState newState = new PausedState(owningBom);
        owningBom.setNewState(newState);
    }


}
