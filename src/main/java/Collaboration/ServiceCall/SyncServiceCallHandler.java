package Collaboration.ServiceCall;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import PrineVel.BusObjConsumer;
import PrineVel.BusinessObject;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.InterchangeExceptions;

import Server.TransactionServices.TransactionContext;

/**
 * Service call handler to handle outbound synchronous requests
 */
public class SyncServiceCallHandler extends ServiceCallHandler
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Constructor for the Sync service call handler
	 * @param collab Collaboration Handler
	 * @param event Collaboration's starting event
	 * @param llbp True if LLBP processing is requested
	 * @param transactionContext Transaction context
	 */
	public SyncServiceCallHandler(BaseCollaboration collab, BusinessObject event, boolean llbp, TransactionContext transactionContext)
	{
		super(collab, event, llbp, transactionContext);
	}

	/**
	 * Send wait request for a business object from a collaboration
	 * @param consumer Consumer to whom this request is to be sent
	 * @param busObj Business Object template to be used for sending the request
	 * @param verb Verb to be used for sending the request to consumer
	 * @param cc Continuation Context for the request
	 * @param timeout Timeout for the request
	 * @throws CollaborationException Exception while sending the request
	 */
	public void send(BusObjConsumer consumer, BusObj busObj, String verb, ContinuationContext cc, int timeout)
	  throws CollaborationException
	{
		// Overrides only to make the base send public. The base handler consumes synchronously
		// when a transaction context is set and LLBP does not apply.
		super.send(consumer, busObj, verb, cc, timeout);
	}

	/**
	 * Send a sync request for a business object from a collaboration & includes the
	 * corresponding state object
	 * @param consumer Consumer to whom this request is to be sent
	 * @param origBusObj Business Object template to be used for sending the request
	 * @param verb Verb to be used for sending the request to consumer
	 * @param compConsumer Consumer to whom this request is to be sent to
	 * @param compBusObj Business Object template for sending corresponding state object request
	 * @param compVerb Verb to be used for sending state object request
	 * @param cc Continuation Context for the request
	 * @param timeout Timeout for the request
	 * @return Transactional Business object to be used for changing verbs
	 * @throws CollaborationException Exception while sending the request
	 */
	public BusObj send(BusObjConsumer consumer, BusObj origBusObj, String verb, BusObjConsumer compConsumer, BusObj compBusObj, String compVerb, ContinuationContext cc, int timeout)
	  throws CollaborationException
	{
		// Overrides only to make the base transactional send public; the returned object is the
		// one to use for later verb changes.
		return super.send(consumer, origBusObj, verb, compConsumer, compBusObj, compVerb, cc, timeout);
	}

	/**
	 * Marks the delivery item as an async request and consumes it through an LLBP consumer
	 * @param dItem DeliveryItem to be consumed
	 * @throws InterchangeExceptions exception while consuming the item
	 */
	protected void LLBPConsume(DeliveryItem dItem)
	  throws InterchangeExceptions
	{
		// The item is marked as an async request before the base method hands it to the LLBP
		// consumer, enqueues the continuation context and requests the collaboration exit.
		dItem.setAsyncRequest();
		super.LLBPConsume(dItem);
	}
}
