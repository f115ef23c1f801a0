package Collaboration.ServiceCall;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import Connector.BusObjManager;

import PrineVel.BusObjConsumer;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.DeliveryItem;

import Server.TransactionServices.TransactionContext;

/**
 * Service Call Handler for handling inbound service calls
 */
public class InboundServiceCallHandler extends ServiceCallHandler
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	/**
	 * Matching attributes from the latest receive call. getDeliveryItem copies them onto every
	 * delivery item this handler builds.
	 */
	private String[] m_matchingAttributes;

	/**
	 * Constructs an instance of Service Call Handler
	 * @param collab Collaboration Handler
	 * @param event Triggering event business object
	 * @param llbp True if LLBP processing is requested
	 * @param transactionContext Transaction context to attach to the delivery item
	 */
	public InboundServiceCallHandler(BaseCollaboration collab, BusinessObject event, boolean llbp, TransactionContext transactionContext)
	{
		super(collab, event, llbp, transactionContext);
	}

	/**
	 * Make an inbound request for a business object from a collaboration
	 * @param consumer Consumer to receive the business object
	 * @param matchingBusObj Business Object template to be used for sending the request and receiving the reply
	 * @param matchingVerb Verb to be used for sending the request to consumer
	 * @param matchingAttributes Attributes for finding a specific business object
	 * @param timeout Timeout for the request
	 * @param cc Continuation Context for the request
	 * @return Returned business object
	 * @throws CollaborationException Exception while sending the request
	 */
	public BusObj receive(BusObjConsumer consumer, BusObj matchingBusObj, String matchingVerb, String[] matchingAttributes, int timeout, ContinuationContext cc) throws CollaborationException
	{
		// receive works only when LLBP applies and the consumer is a BusObjManager. Otherwise it
		// throws, with message 38008 when LLBP does not apply and 38006 when the consumer is of
		// another type.
		if (isLLBP() && consumer instanceof BusObjManager)
		{
			// Must be stored before super.send, because send builds the delivery item through the
			// overridden getDeliveryItem, which reads this field.
			m_matchingAttributes = matchingAttributes;
			super.send(consumer, matchingBusObj, matchingVerb, cc, timeout);
			// Returns the template that was passed in; no reply is awaited here.
			return matchingBusObj;
		}
		throw new CollaborationException("ConsumerException",
		  CxContext.msgs.generateMsg(!isLLBP() ? 38008 : 38006, 6, m_cmgr.getName()));
	}

        /**
         * Not valid for receive handler, throws exception
         *
         * @exception CollaborationException if this method is invoked
         */
	public void send(BusObjConsumer consumer, BusObj busObj, String verb, ContinuationContext cc, int timeout) throws CollaborationException
	{
		// Always throws, so callers cannot send through this handler; receive reaches the base
		// send through super.send instead.
		throw new CollaborationException("ConsumerException",
		  CxContext.msgs.generateMsg(38007, 6, busObj.getName(), verb, m_cmgr.getName()));
	}

	/**
	 * Get delivery item to be sent to consumer manager for the given input
	 * business object, carrying the inbound matching attributes
	 * @param consumer Consumer to whom the delivery items is being sent
	 * @param busobj Original business object passed by the collaboration
	 * @param item Content of the business object passed by the collaboration
	 * @param cc Request Continuation Context on this request
	 * @return Delivery Item
	 * @throws CollaborationException Exception while generating delivery item
	 */
	protected DeliveryItem getDeliveryItem(BusObjConsumer consumer, BusObj busobj, BusinessObject item, ContinuationContext cc)
	  throws CollaborationException
	{
		DeliveryItem dItem = super.getDeliveryItem(consumer, busobj, item, cc);
		dItem.setRecieveInboundMatchingAttributes(m_matchingAttributes);
		return dItem;
	}
}
