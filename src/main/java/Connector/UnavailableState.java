package Connector;

import PrineVel.Connectors.ConnectorConstants;
import PrineVel.Exceptions.IllegalTransitionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.TransitionFailureException;

/**
 * UnavailableState is the state of the connector when it cannot receive
 * any events.  While in this state, the connector will only be able to transition
 * to recovering.
 */


public class UnavailableState extends ConnState
{
    private static final String copyright =
                                    "(C) Copyright Acme Holdings 1997, 2003.";

    // Only allowed next state: recovering (12).
    private static final int[] nextStates =
                                    {12};

    public UnavailableState(BusObjManager theBom)
    {
        super(theBom,nextStates);
    }


    /**
     * Recovering (12) is the only case, matching nextStates.
     */
    public void transition(int nextState) throws IllegalTransitionException, TransitionFailureException
    {
        // validate the state transition

        boolean validTransition = false;

        validateTransition(nextState);

        switch(nextState)
        {
            case 12:
                recover();
                break;

        }
    }


    public void recover() throws TransitionFailureException
    {

        try
        {
            // The state becomes recovering before events are recovered. If recovery throws an
            // InterchangeExceptions, the connector stays in RecoveringState with messaging
            // suspended. Other exceptions are not caught here.
            owningBom.setNewState(new RecoveringState(owningBom));

            owningBom.recoverEvents();


            if (owningBom.getDeliveryTransportType() == ConnectorConstants.TRANSPORT_MQ)
            {
                owningBom.getMsgDrv().initDone();
            }


            return;
        }
        catch (InterchangeExceptions ie)
        {
            suspendMessaging();
            throw new TransitionFailureException(ie.getExceptionObject());
        }

    }

}
