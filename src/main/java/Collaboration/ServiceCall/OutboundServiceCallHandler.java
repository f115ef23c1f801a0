package Collaboration.ServiceCall;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;
import Collaboration.LLBP.LLBPBusObjConsumer;

import Connector.BusObjManager;

import PrineVel.BusObjConsumer;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.InterchangeExceptions;

import Server.TransactionServices.TransactionContext;

/**
 * Service Call Handler for handling outbound service calls
 */
public class OutboundServiceCallHandler extends ServiceCallHandler
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Constructs an instance of Service Call Handler
	 * @param collab Collaboration Handler
	 * @param event Triggering event business object
	 * @param llbp True if LLBP processing is requested
	 * @param transactionContext Transaction context to attach to the delivery item
	 */
	public OutboundServiceCallHandler(BaseCollaboration collab, BusinessObject event, boolean llbp, TransactionContext transactionContext)
	{
		super(collab, event, llbp, transactionContext);
	}

	/**
	 * Make an outbound request for a business object from a collaboration
	 * @param consumer Consumer to whom this request is to be sent to
	 * @param busObj Business Object template to be used for sending the request
	 * @param verb Verb to be used for sending the request to consumer
	 * @param cc Continuation Context for the request
	 * @exception CollaborationException Exception while sending the request
	 */
	public void send(BusObjConsumer consumer, BusObj busObj, String verb, ContinuationContext cc) throws CollaborationException
	{
		send(consumer, busObj, verb, cc, 0);
	}

	/**
	 * Make an outbound request for a business object from a collaboration
	 * @param consumer Consumer to whom this request is to be sent to
	 * @param busObj Business Object template to be used for sending the request
	 * @param verb Verb to be used for sending the request to consumer
	 * @param cc Continuation Context for the request
	 * @param timeout Timeout for the request
	 * @throws CollaborationException Exception while sending the request
	 */
	public void send(BusObjConsumer consumer, BusObj busObj, String verb, ContinuationContext cc, int timeout) throws CollaborationException
	{
		// Runs before the consumer check so the LLBP context exists on both paths; only the first
		// call on this handler creates it.
		setServiceCallContext(consumer, busObj, verb, cc, timeout);
		boolean dstBOM = consumer instanceof BusObjManager;
		if (!dstBOM)
		{
			 // Other consumers use the base path, which enqueues the continuation context only
			 // when it consumed synchronously.
			 super.send(consumer, busObj, verb, cc, timeout);
			 return;
		}

		// BusObjManager path: unlike the base send, the continuation context is enqueued after
		// every successful send, whichever consume path is taken.
		m_event.getFlowContext().setDestinationConsumer(consumer);
		BusinessObject bo = getBusObjContent(consumer, busObj, verb);
		tracePreSend(consumer, bo, cc);
		DeliveryItem dItem = null;
		try
		{
			// Access flows skip both the transit-state save and the LLBP consumer and go straight
			// to consumer.Consume.
			boolean accessFlow = checkAccessFlow(bo);
			dItem = getDeliveryItem(consumer, busObj, bo, cc);
			if (!accessFlow)
				m_collab._saveTransitState(dItem);

			// The LLBP path consumes synchronously and sets requestStatus to 0 before the
			// continuation context is enqueued.
			if (!accessFlow && m_llbp)
			{
				LLBPBusObjConsumer lc = new LLBPBusObjConsumer(m_svcCtx);
				lc.ConsumeSync(dItem);
				cc.requestStatus = 0;
			}
			else
				consumer.Consume(dItem);
		}
		catch (InterchangeExceptions e)
		{
			// dItem is still null if getDeliveryItem threw, and the error subtype then falls back
			// to "AppUnknown".
			throw ServiceCallHandler.getServiceCallException(e, dItem);
		}
		tracePostSend(consumer, bo);
		m_collab._enqueueCC(cc);
	}

	/**
	 * Send a request including the corresponding state object, with no timeout
	 *
	 * @exception CollaborationException Exception while sending the request
	 */
	public void send(BusObjConsumer consumer, BusObj origBusObj, String verb, BusObjConsumer compConsumer, BusObj compBusObj, String compVerb, ContinuationContext cc)
	  throws CollaborationException
	{
		// Same as the timed overload with a timeout of 0.
		super.send(consumer, origBusObj, verb, compConsumer, compBusObj, compVerb, cc, 0);
	}

	/**
	 * Get delivery item to be sent to consumer manager for the given input
	 * business object
	 * @param consumer Consumer to whom the delivery items is being sent
	 * @param busobj Original business object passed by the collaboration
	 * @param item Content of the business object passed by the collaboration
	 * @param cc Request Continuation Context on this request
	 * @return Delivery Item
	 * @exception CollaborationException Exception while generating delivery item
	 */
	protected DeliveryItem getDeliveryItem(BusObjConsumer consumer, BusObj busobj, BusinessObject item, ContinuationContext cc)
	  throws CollaborationException
	{
		boolean dstBOM = consumer instanceof BusObjManager;
		// For a BusObjManager the item is addressed to the collaboration manager, not a
		// RequestCallback. It is marked async outbound and carries no event UUID.
		if (!dstBOM) return super.getDeliveryItem(consumer, busobj, item, cc);
		DeliveryItem deliveryItem = new DeliveryItem(m_cmgr, item, m_transactionContext, m_collab);
		deliveryItem.setWIPKey(CxContext.getFlowContext().getWIPKey());
		deliveryItem.setStatus(m_collab.getStartEvent().getStatus());
		deliveryItem.setStateOwnerName(m_collab.getStateOwnerName());
		deliveryItem.setAsyncOutbound();
		return deliveryItem;
	}
}
