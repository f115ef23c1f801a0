package Collaboration.ServiceCall;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.CollaborationManager;
import Collaboration.ContinuationContext;
import Collaboration.LLBP.LLBPBusObjConsumer;
import Collaboration.LLBP.LLBPServiceCallContext;
import Collaboration.RequestCallback;

import Connector.BusObjManager;

import PrineVel.BusObjConsumer;
import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.TransactionServicesException;
import PrineVel.FlowExecContext;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.LongMonitor;
import PrineVel.SystemManagement.StringMonitor;

import Server.TransactionServices.TransactionContext;

/**
 * Base service call handler
 */
public abstract class ServiceCallHandler
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	protected final BaseCollaboration m_collab;
	protected final CollaborationManager m_cmgr;
	protected final BusinessObject m_event;
	protected final TransactionContext m_transactionContext;
	protected final boolean m_llbp;
	/**
	 * Created by the first setServiceCallContext call when LLBP applies and never replaced, so it
	 * describes this handler's first service call.
	 */
	protected LLBPServiceCallContext m_svcCtx;
	/**
	 * Set once LLBPConsume has handed an item off; endTransactionStep then leaves the transaction
	 * step open.
	 */
	private boolean m_llbpConsume;
	private final boolean m_waitedSend;
	private static final String VERB_RETRIEVE = "Retrieve";

	/**
	 * Constructs an instance of Service Call Handler
	 * @param collab Collaboration Handler
	 * @param event Triggering event business object
	 * @param llbp True if LLBP processing is requested
	 * @param transactionContext Transaction context to attach to the delivery item
	 */
	protected ServiceCallHandler(BaseCollaboration collab, BusinessObject event, boolean llbp, TransactionContext transactionContext)
	{
		m_collab = collab;
		m_cmgr = collab.getCollaborationManager();
		m_event = event;
		m_transactionContext = transactionContext;
		// LLBP never applies while the collaboration is in rollback, whatever was requested.
		m_llbp = llbp && !m_collab.inRollback();
		// With a transaction context and no LLBP, every _send consumes synchronously.
		m_waitedSend = transactionContext != null && !m_llbp;
	}

	/**
	 * Returns true, if LLBP processing applies
	 * @return True if LLBP was requested and the collaboration is not in rollback
	 */
	protected boolean isLLBP()
	{
		return m_llbp;
	}

	/**
	 * Send a request for business object from a collaboration
	 * @param consumer Consumer to whom this request is to be sent to
	 * @param busObj Business Object template to be used for sending the request
	 * @param verb Verb to be used for sending the request to consumer
	 * @param cc Continuation Context for the request
	 * @param timeout Timeout for the request
	 * @exception CollaborationException Exception while sending the request
	 */
	protected void send(BusObjConsumer consumer, BusObj busObj, String verb, ContinuationContext cc, int timeout)
	  throws CollaborationException
	{
		setServiceCallContext(consumer, busObj, verb, cc, timeout);
		// The continuation context is enqueued here only after a synchronous consume. On the
		// asynchronous path, LLBPConsume enqueues it, or the delivery item is built with a
		// RequestCallback that holds it.
		if (_send(consumer, busObj, verb, cc, timeout, false))
			m_collab._enqueueCC(cc);
	}

	/**
	 * Send a request for a business object from a collaboration & includes the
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
	 * @exception CollaborationException Exception while sending the request
	 */
	protected BusObj send(BusObjConsumer consumer, BusObj origBusObj, String verb, BusObjConsumer compConsumer, BusObj compBusObj, String compVerb, ContinuationContext cc, int timeout)
	  throws CollaborationException
	{
		setServiceCallContext(consumer, origBusObj, verb, compConsumer, compBusObj, compVerb, cc, timeout);

		// Without LLBP the send works on origBusObj.duplicate() rather than on the caller's
		// object; with LLBP, origBusObj itself is used.
		BusObj busObj = !isLLBP() ? origBusObj.duplicate() : origBusObj;
		boolean inTransaction = false;
		if (m_transactionContext != null && consumer instanceof BusObjManager)
		{
			// When the state object is the same as origBusObj, a duplicate is passed, so the
			// compVerb set in beginTransactionStep is applied to the duplicate rather than
			// origBusObj.
			busObj = beginTransactionStep(consumer, busObj, verb, compConsumer, compBusObj == origBusObj ? compBusObj.duplicate() : compBusObj, compVerb, cc, timeout);
			inTransaction = true;
		}

		// Inside a transaction the object sent and returned is the transaction object from
		// beginTransactionStep, not origBusObj.
		send(consumer, busObj, verb, cc, timeout);

		// Reached only when send returned normally; an exception from send propagates before
		// endStep.
		if (inTransaction)
			endTransactionStep();
		return busObj;
	}

	/**
	 * Returns true when the item was consumed synchronously. Passing consumeSync true forces that
	 * path.
	 */
	protected boolean _send(BusObjConsumer consumer, BusObj busObj, String verb, ContinuationContext cc, int timeout, boolean consumeSync)
	  throws CollaborationException
	{
		// Negative timeouts are rejected; zero is accepted.
		if (timeout < 0)
		{
			String timeoutStr = Integer.toString(timeout);
			CxExceptionObject exceptionObj = CxContext.msgs.generateMsg(12104, 6, timeoutStr, m_cmgr.getName());
			throw new CollaborationException("ConsumerException",exceptionObj);
		}
		m_event.getFlowContext().setDestinationConsumer(consumer);
		BusinessObject bo = getBusObjContent(consumer, busObj, verb);
		tracePreSend(consumer, bo, cc);
		// The monitor entry is removed only after a successful send, so on an exception it stays
		// in place.
		addTheRequestToMonitor(consumer,bo);
		DeliveryItem dItem = null;
		try
		{
			boolean accessFlow = checkAccessFlow(bo);
			boolean dstBOM = consumer instanceof BusObjManager;
			// A forced synchronous call stays synchronous. Otherwise it is synchronous for a
			// waited send, or for an Access flow to a consumer that is not a BusObjManager.
			if (!consumeSync)
				consumeSync = m_waitedSend || (accessFlow && !dstBOM);
			if (consumeSync)
			{
				// The synchronous item carries no callback. A status of -1 or below is treated as
				// failure, and the error subtype is derived from that status.
				dItem = new DeliveryItem(m_cmgr, bo, m_transactionContext, m_collab);
				consumer.ConsumeSync(dItem);
				int status = dItem.getStatus();
				if (status <= -1)
				{
					throw new CollaborationException("ConsumerException",
					  BaseCollaboration.getErrorSubType(status),
					  CxContext.msgs.generateMsg(11106, 6, bo.getName(), bo.getVerb(), consumer.getName(), dItem.getExceptionMsg()));
				}
			}
			else
			{
				dItem = getDeliveryItem(consumer, busObj, bo, cc);
				// Transit state is saved before consuming, and only for non-Access flows to a
				// BusObjManager.
				if (!accessFlow && dstBOM)
					m_collab._saveTransitState(dItem);

				if (!accessFlow && m_llbp && dstBOM)
					LLBPConsume(dItem);
				else
					consumer.Consume(dItem);
			}
		}
		catch (InterchangeExceptions e)
		{
			throw getServiceCallException(e, dItem);
		}
		deleteTheRequestFromMonitor(bo);
		tracePostSend(consumer, bo);
		return consumeSync;
	}

	/**
	 * Get delivery item to be sent to consumer manager for the given input
	 * business object, with a request callback attached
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
		// The callback carries the continuation context and the original busobj, not the content
		// being sent.
		RequestCallback callback = new RequestCallback(m_collab, cc, busobj, consumer);
		DeliveryItem deliveryItem = new DeliveryItem(callback, item, m_transactionContext, m_collab);
		deliveryItem.setWIPKey(CxContext.getFlowContext().getWIPKey());
		deliveryItem.setStatus(m_collab.getStartEvent().getStatus());
		deliveryItem.setStateOwnerName(m_collab.getStateOwnerName());
		deliveryItem.setUUID(m_collab._getEventUUID());
		return deliveryItem;
	}

	/**
	 * Consumes delivery item through an LLBP consumer
	 *
	 * @param dItem DeliveryItem to be consumed by BusObjManager
	 * @exception InterchangeExceptions exception while consuming the item
	 */
	protected void LLBPConsume(DeliveryItem dItem)
	  throws InterchangeExceptions
	{
		// After handing the item to the LLBP consumer, this marks the request async, enqueues the
		// continuation context of the first recorded call, and asks the collaboration to exit.
		// m_llbpConsume is set last.
		LLBPBusObjConsumer lc = new LLBPBusObjConsumer(m_svcCtx);
		lc.Consume(dItem);
		m_collab._setAsyncRequest();
		ContinuationContext cc = m_svcCtx.getContinuationContext();
		m_collab._enqueueCC(cc);
		m_collab._exitNow(true);
		m_llbpConsume = true;
	}

	/**
	 * Fetches compensating state when the transaction context asks for it, then starts a step and
	 * saves the objects. The returned BusObj wraps the transaction object.
	 * TransactionServicesException becomes a TransactionException.
	 */
	private BusObj beginTransactionStep(BusObjConsumer consumer, BusObj busObj, String verb, BusObjConsumer compConsumer, BusObj compBusObj, String compVerb, ContinuationContext cc, int timeout)
	  throws CollaborationException
	{
		try
		{
			compBusObj.setVerb(compVerb);
			BusinessObject bo = busObj._getContent();
			BusinessObject compBo =  compBusObj._getContent();
			BusinessObject compState = null;
			if (m_transactionContext.compStateFetchNeeded(compBo, compConsumer.getName(), bo, consumer.getName()))
			{
				BusObj queryBusObj = compBusObj.duplicate();
				// Forced synchronous Retrieve on a duplicate, so compState can be read from
				// queryBusObj right after the call.
				_send(compConsumer, queryBusObj, VERB_RETRIEVE, cc, timeout, true);
				compState = queryBusObj.getContent();
			}

			// The transaction object is taken before startStep; saveAllObjects uses the next
			// sequence number.
			BusinessObject actionItem = m_transactionContext.getTransactionObject(bo, consumer.getName());
			m_transactionContext.startStep();
			m_transactionContext.saveAllObjects(compBo, bo, compState, consumer.getName(), compConsumer.getName(), m_transactionContext.getNextSequenceNumber());
			return new BusObj(actionItem);
		}
		catch (TransactionServicesException e)
		{
			throw new CollaborationException("TransactionException",
			  CxContext.msgs.generateMsg(11100, 6, CxMsgFormat.createParamList(busObj.getName(), consumer.getName(), e.getMessage())));
		}
	}

	private void endTransactionStep()
	  throws CollaborationException
	{
		if (m_transactionContext != null && !m_llbpConsume)
			m_transactionContext.endStep();
	}

	protected BusinessObject getBusObjContent(BusObjConsumer consumer, BusObj busObj, String verb)
	  throws CollaborationException
	{
		if (busObj == null)
		{
			throw new CollaborationException("OperationException",
			  CxContext.msgs.generateMsg(11129, 6, m_collab.getName(), consumer.getName()));
		}
		BusinessObject bo = busObj._getContent();
		// The consumer must accept the object's spec. The verb is set only after both checks pass,
		// so a rejected object keeps its old verb.
		if (!consumer.canConsume((BusObjSpec)bo.getSpecFor()))
		{
			throw new CollaborationException("OperationException",
			  CxContext.msgs.generateMsg(11023, 6, CxMsgFormat.createParamList(consumer.getName(), bo.getName(), bo.getVerb())));
		}
		busObj._setVerb(verb);
		return bo;
	}

	protected boolean checkAccessFlow(BusinessObject bo)
	{
		FlowExecContext fc = bo.getFlowContext();
		String type = fc.getFlowType();
		// Matches "Access" in any letter case.
		return type.equalsIgnoreCase("Access");
	}

	protected void tracePreSend(BusObjConsumer consumer, BusinessObject bo, ContinuationContext cc)
	{
		FlowExecContext fc = bo.getFlowContext();
		int flowTraceLevel = fc.getTraceLevel();
		boolean traceReply = m_cmgr.isCollaborationSystemTraceEnabled(BaseCollaboration.TRC_CONSUME_REPLY);
		boolean traceReplyDetail = m_cmgr.isCollaborationSystemTraceEnabled(BaseCollaboration.TRC_CONSUME_REPLY_DETAIL);
		// Tracing is skipped only when the flow trace level is below 2 and system trace levels
		// TRC_CONSUME_REPLY and TRC_CONSUME_REPLY_DETAIL are both off.
		if (!(flowTraceLevel < 2 && !traceReply && !traceReplyDetail))
		{
			String boName = bo.getName();
			String boVerb = bo.getVerb();
			String boDesc = new StringBuffer().append(boName).append(".").append(boVerb).toString();
			String collabName = m_cmgr.getName();
			String consumerName = consumer.getName();
			// msg is null below level 2 but is then used by neither flow trace branch.
			String msg = flowTraceLevel >= 2 ? new StringBuffer().append("Sending ").append(boDesc).append(" (Key(s) ").append(fc.getKey()).append(") ").append(" to ").append(consumerName).toString() : null;
			if (flowTraceLevel == 2)
				CxContext.trace.write(boName, 1, collabName, msg);
			else if (flowTraceLevel > 2)
				CxContext.trace.write(boName, 1, collabName, new StringBuffer().append(msg).append(" & Business Object dump ").toString(), bo.dump());
			if (traceReply)
				m_cmgr.printTrace(new StringBuffer().append("Sending Item: ").append(boDesc).append(", DestinationName:").append(consumerName).append(", State ").append(cc.nextNode).toString());
			if (traceReplyDetail)
				m_cmgr.printTrace(new StringBuffer().append("Detail for ").append(boDesc).append(": ").append(bo.dump()).toString());
		}
	}

	protected void tracePostSend(BusObjConsumer consumer, BusinessObject bo)
	{
		if (m_cmgr.isCollaborationSystemTraceEnabled(BaseCollaboration.TRC_CONSUME_REPLY))
			m_cmgr.printTrace(new StringBuffer().append("Send completed for event ").append(bo.getName()).append(".").append(bo.getVerb()).append(" to ").append(consumer.getName()).toString());
	}

	protected void addTheRequestToMonitor(BusObjConsumer consumer, BusinessObject event)
	{
		// Any missing link silently ends tracking. Entries are keyed by object event id, so a
		// second request for the same id replaces the first.
		String objectEventId = event.getFlowContext().getObjectEventId();
		if (objectEventId == null)
			return;
		GroupMonitor eventMonitor = m_cmgr.getConcurrentEventsMonitor(objectEventId);
		if (eventMonitor == null)
			return;
		GroupMonitor outstandingRequestsMonitor = (GroupMonitor)eventMonitor.value.get("CollabEventOutstandingRequests");
		if (outstandingRequestsMonitor == null)
			return;
		GroupMonitor requestMonitor = new GroupMonitor(objectEventId);
		if (requestMonitor == null)
			return;
		outstandingRequestsMonitor.value.put(objectEventId,requestMonitor);
		requestMonitor.value.put("CollabRequestStartTime",new LongMonitor("CollabRequestStartTime",System.currentTimeMillis()));
		requestMonitor.value.put("CollabRequestBusObjName",new StringMonitor("CollabRequestBusObjName",event.getName()));
		requestMonitor.value.put("CollabRequestVerb",new StringMonitor("CollabRequestVerb",event.getVerb()));
		requestMonitor.value.put("CollabRequestDestination",new StringMonitor("CollabRequestDestination",consumer.getName()));
		if(consumer instanceof BusObjManager)
			requestMonitor.value.put("CollabRequestAppName",new StringMonitor("CollabRequestAppName",((BusObjManager)consumer).getApplicationName()));
		requestMonitor.value.put("CollabRequestInstanceId",new StringMonitor("CollabRequestInstanceId",objectEventId));
	}

	protected void deleteTheRequestFromMonitor(BusinessObject event)
	{
		String objectEventId = event.getFlowContext().getObjectEventId();
		if (objectEventId == null)
			return;
		GroupMonitor eventMonitor = m_cmgr.getConcurrentEventsMonitor(objectEventId);
		if (eventMonitor == null)
			return;
		GroupMonitor outstandingRequestsMonitor = (GroupMonitor)eventMonitor.value.get("CollabEventOutstandingRequests");
		// Removes by object event id, matching the key used in addTheRequestToMonitor.
		if (outstandingRequestsMonitor != null)
			outstandingRequestsMonitor.value.remove(objectEventId);
	}

	protected void setServiceCallContext(BusObjConsumer consumer, BusObj busObj, String verb, ContinuationContext cc, int timeout)
	  throws CollaborationException
	{
		setServiceCallContext(consumer, busObj, verb, null, null, null, cc, timeout);
	}

	protected void setServiceCallContext(BusObjConsumer consumer, BusObj busObj, String verb, BusObjConsumer compConsumer, BusObj compBusObj, String compVerb, ContinuationContext cc, int timeout)
	  throws CollaborationException
	{
		if (!m_llbp)
			return;
		// The first call wins; later calls on the same handler keep the existing context.
		if (m_svcCtx == null)
			m_svcCtx = new LLBPServiceCallContext(consumer, busObj, verb, compConsumer, compBusObj, compVerb, cc, timeout);
	}

	/**
	 * Convert exception thrown during send/receive processing
	 * @param e Exception thrown by lower layers
	 * @param dItem Delivery Item being sent as part of the call
	 * @return Collaboration exception to be thrown
	 */
	public static CollaborationException getServiceCallException(InterchangeExceptions e, DeliveryItem dItem)
	{
		// Only a MapFailureException of type "AttributeException" becomes an AttributeException.
		// Everything else becomes a ConsumerException whose subtype comes from the item status, or
		// "AppUnknown" when there is no item.
		if (e instanceof MapFailureException)
		{
			MapFailureException rte = (MapFailureException)e;
			if ("AttributeException".equals(rte.getType()))
				return new CollaborationException("AttributeException", "AppUnknown", e.getExceptionObject());
		}
		String desc = dItem != null ? BaseCollaboration.getErrorSubType(dItem.getStatus()) : "AppUnknown";
		return new CollaborationException("ConsumerException", desc, e.getExceptionObject());
	}
}
