/*
 * Mirrors a collaboration's entry points as $-prefixed methods, each declaring
 * CollaborationException. They cover handling an event, synchronous and asynchronous sends with an
 * optional second destination, and an asynchronous receive.
 */
package Collaboration;

import PrineVel.BusinessObject;
import PrineVel.DeliveryItem;

/**
 * The traced entry points of a collaboration. BaseCollaboration calls them through the
 * reference that home hands out, so a weaver can put trace aspects around each call.
 */
public interface TETrace
{
    /** Hands out the references through which a collaboration calls its own entry points. */
    interface Home
    {
        TETrace getReference(BaseCollaboration client);

        BaseCollaboration getImplementer(TETrace ref);
    }

    /**
     * A single BaseCollaborationHome, created when the interface initializes and shared by every
     * caller; getReference and getImplementer map a collaboration to its reference and back.
     */
    Home home = new BaseCollaborationHome();

    BusinessObject $workOnEvent(String scenarioName, DeliveryItem item)
        throws CollaborationException;

    void $send(String destinationName, BusObj busObj, String verb, ContinuationContext cc,
        int timeout) throws CollaborationException;

    /**
     * Unlike the void form, this also takes the comp destination, business object and verb, and
     * returns a BusObj.
     */
    BusObj $send(String destinationName, BusObj busObj, String verb, String compDestName,
        BusObj compBusObj, String compVerb, ContinuationContext cc, int timeout)
        throws CollaborationException;

    void $asyncSend(String destinationName, BusObj busObj, String verb, ContinuationContext cc)
        throws CollaborationException;

    void $asyncSend(String destinationName, BusObj busObj, String verb, String compDestName,
        BusObj compBusObj, String compVerb, ContinuationContext cc)
        throws CollaborationException;

    BusObj $asyncReceive(String sourceName, BusObj matchingBusObj, String matchingVerb,
        String[] matchingAttributes, int timeout, ContinuationContext cc)
        throws CollaborationException;
}
