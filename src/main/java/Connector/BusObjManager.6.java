package Connector;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.DeliveryItem;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.SubNoSuchSubscriberException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Exceptions.VerbNotSetOnBusinessObject;
import PrineVel.FlowExecContext;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgCookieContext;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.PerformanceServices.CwPerfObjectFactory;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.Subscription;
import PrineVel.SubscriptionItem;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.WIPServices.WIPDanglingMessageContextException;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPUtility;
import FlowControl.FCSStateListener;
import java.util.Enumeration;
import java.util.Hashtable;

public class BusObjManager
	implements BusObjConsumer, BusObjPublisher, AgentProxyConsumer, SubmissionClientInterface, IQClient, Controller, SchedulerCallback,
				MonitorConstants, EventSequencingDestination, BenchParticipant, FCSStateListener
{

	private String connectorName;

	private RecoveryProxy recoveryProxy;
	private ServerTransportManager srvTransportManager;
	private String ListenQ;

	private ControllerEndConfig connEndConfig;

	private InstanceQueue instanceQueue;

	private ThreadPool threadPool;

	//flag indicate bench mode all object message
	protected boolean bench_botm;
	private double benchNumObjectsProcessed;
	
	/**
	 * Hands the message to the thread pool for delivery. A message that
	 * carries only its header is restored from the WIP store first.
	 */
	private void doWorkForDeliveryOfEvents(final BusObjMsgObject msgObj)
	{

		try
		{
			threadPool.callFromOtherThread( new ThreadCallback()
			{
				public void callback()
				{
					BusObjMsgObject bomoToSend = msgObj;

					// An empty element carries only the header and WIP key, so the body must be
					// read back from the WIP store. A null result means the restore failed, and
					// the message is dropped.
					if ( msgObj.isEmptyElement())
					{
						bomoToSend = restoreRecoveredBO( msgObj);
						if (bomoToSend == null)
						{
							return;  // could not be restored
						}
					}

					actualDeliverBusObj(bomoToSend);
				}
			});
		} catch (MaxQueueDepthException e){
		}
	}


	/**
	 * Returns null when the body cannot be restored. On any exception the failure is written to
	 * the failed-event tables under this connector's name.
	 */
	public BusObjMsgObject restoreRecoveredBO(BusObjMsgObject msgObj)
	{
		BusObjMsgObject bomo = null;
		WIPKey wipkey = msgObj.getWIPKey();
		DataCommSession session = wipkey.getSessionHdl();
		BusinessObject bo = null;

		try
		{
			// try msgcontext first, if not read in body
			if (wipkey.getMsgContext() != null)
			{
				bomo = (BusObjMsgObject) session.readThisWIPObject(wipkey.getMsgContext());
				if (bomo != null)
				{
					bo = bomo.getBusinessObject();
					if (bo == null)
						return null;
				}

			}
			else
				bomo = readBusObjMsgObject(msgObj);

			// The original header's WIP key is put back on the restored message, so later status
			// updates and deletes address the same WIP entry.
			if (bomo != null)
				bomo.setWIPKey(wipkey);
		}
		catch (Exception exm )
		{
			String failedWIPMessage = exm.getMessage();
			bomo = null;

			try
			{
				WIPUtility.writeFailedEventToTables( wipkey, failedWIPMessage, connectorName);
			} catch (WIPException ex){
				CxContext.log.logMsg(ex.getMessage());
			}
		}
		return bomo;
	}


	//msgObj may not have body part, only have header so we need readBusObj first
	protected int actualDeliverBusObj(BusObjMsgObject msgObj)
	{
		// Returns 0 on success and -1 on any failure. The "SubscriptionDelivery" cookie marks an
		// inbound event; every other cookie is a response to a pending request.
		int rc = 0;
		String cookie = msgObj.getMagicId();
		DeliveryItem myItem = getDeliveryItem(msgObj);
		BusinessObject bo = myItem!=null?myItem.getContent():null;
		boolean flowCtxUpdated = false;

		// getDeliveryItem returns null for an unreadable body. When myItem is non-null, bo is
		// non-null too, so the finally block can use bo.
		if ( bo == null)
		{
			// The business object could not be read; record the event as failed.
			if ( cookie.equals("SubscriptionDelivery"))
			{
				try
				{
					// Store the formatted message text with the failed event.
					String errMsg = CxContext.msgs.generateMsg( 14204, 8).getFormattedMsg();
					msgObj.setWIPObjectStatus( 2);
					msgObj.setWIPObjectMessage( errMsg);
					WIPQueue.delete( null, msgObj);
				}catch ( Exception e ){
					// Any error here is already caused by some other error;
				}
			}

			myItem = null;
			msgObj = null;
			return -1;
		}

		try
		{
			if (cookie.equals("SubscriptionDelivery"))
			{
				// Create a performance pool only when perf tracing is enabled for this BO.
				int perfTrace = getBOPerftracelevel(bo.getName());

				// flowCtxUpdated is set only after this call, so the finally block removes only
				// the status entry this method added.
				bo.updateFlowExecContext(getName(), "Connector", "Subscription_Delivery");
				if (perfTrace > 0)
				{
					CwPerfObjectFactory.getInstance().createPool( bo.getFlowContext().getObjectEventId());
					bo.getFlowContext().setperfTraceLevel( perfTrace);
					bo.getFlowContext().setOriginatorConnector(getName());

					// Start the total service time.
					CxContext.startTimeStamping( bo.getFlowContext(), getName(), "ConnectorTotalServiceTime", true, 1);
				}

				flowCtxUpdated = true;
				int flowTraceLevel = bo.getFlowContext().getTraceLevel();
				if (flowTraceLevel == 2)
				{
					CxContext.trace.write(bo.getName(), 4, getName(),
					"Connector Controller picked up "+ bo.getName() +"."+bo.getVerb() +
					" (Key(s) "+bo.getFlowContext().getKey()+ ")" +  " to route to subscribed collaborations " );
				}
				else if (flowTraceLevel >= 3)
				{
					CxContext.trace.write(bo.getName(), 4, getName(),
					"Connector Controller picked up  "+ bo.getName() +"."+bo.getVerb() +
					" (Key(s) "+bo.getFlowContext().getKey()+ ")" +  " to route to subscribed collaborations  " + "& Business Object Dump ",
					bo.dump());
				}

				deliverSubscription(cookie, bo, myItem, msgObj, false);
			}
			else
			{
				deliverResponseBusinessObject(cookie, myItem);
			}

		}
		catch (Exception e)
		{
			if (e instanceof MapFailureException || e instanceof SubNoSuchSubscriberException)
			{
				logMsg(e.toString(), 6);
			}

			if (cookie.equals("SubscriptionDelivery"))
			{
				// myItem is non-null here, because a null item would have returned above.
				WIPObject wipobj = myItem!=null?myItem:msgObj;
				if ( connEndConfig.isTraceEnabled() )
				{
					trace("wip key reference count is " + Integer.toString(myItem.getWIPKey().getStateRefCount()));
				}
				try
				{

					wipobj.setWIPObjectStatus(2);
					//set error message
					//catch interchange exception to set the message nicely.Default to e.toString();
					if (e instanceof InterchangeExceptions)
					{
						logMsg(((InterchangeExceptions)e).getMessage());
						wipobj.setWIPObjectMessage(e.getMessage());
					}
					else
					{
						wipobj.setWIPObjectMessage(e.toString());
					}
					// The reference count is set to zero before the failed event is deleted from
					// the WIP queue.
					myItem.getWIPKey().setStateRefCount(0);
					WIPQueue.delete(null, myItem);
				}
				catch (Exception err)
				{
					rc = -1;
				}
				rc = -1;
			}
			else
			{
				try
				{
					if ( connEndConfig.isTraceEnabled() )
					{
						trace("Error occurred in controller while processing consume response; notifying consumer of failure. Error:" + e.toString());
					}
					// Apart from ConsumeAsyncRequest cookies, a waiting original item receives a
					// status -6 item correlated to it. Its pending entry is then removed, so the
					// waiter is released rather than left hanging.
					if (!cookie.startsWith("ConsumeAsyncRequest"))
					{
						//locate the pending list for this cookie
						DeliveryItem origItem = getPendList(cookie);

						//put a duplicated copy of the received item
						DeliveryItem deliveryItem = new DeliveryItem(this, bo, -6);

						//Build correlation between the original item and response item
						correlateResponse(origItem, deliveryItem);

						//deliver original item which has the response correlated with the delivered item
						deliverOriginalItemToSubscriber(origItem);

						//remove cookie for pending list
						removePendList(cookie);

						rc = -1;
					}
					rc = -1;
				}
				catch (Exception e2)
				{
					logMsg( CxContext.msgs.generateMsg( 80205, 6, e.toString()));
					rc = -1;
				}
			}

		}
		finally // now post cleanup
		{	
			// Only subscription events and async consume requests take part in event sequencing.
			// finishRequest releases the next queued message for the same instance, and that
			// message is sent back through the pool.
			boolean asyncEvent = cookie.equals("SubscriptionDelivery") ||
								 cookie.startsWith("ConsumeAsyncRequest");

			if (asyncEvent  &&  connEndConfig.EVENT_SEQUENCING_ENABLED)
			{
				CxContext.finishTimeStamping( bo.getFlowContext(), getName(), "ConnectorTotalServiceTime", true, 1);
				BusObjMsgObject nextMsgObj = (BusObjMsgObject)instanceQueue.finishRequest(msgObj);
				if( nextMsgObj != null )
				{
					doWorkForDeliveryOfEvents( nextMsgObj);
				}
			}

			if (flowCtxUpdated)
			{
				// Correct the flow context back to what it would be if it hadn't been modified.
				FlowExecContext execCtx = bo.getFlowContext();
				execCtx.removeLastFlowExecStatusEntry();
				CxContext.unsetFlowContext();
			}

		}
		myItem = null;
		msgObj = null;
		return rc;
	}

	/**
	 * Returns null if the body cannot be unmarshalled. For subscription deliveries the event is
	 * also marked failed (status 2) and deleted from its WIP queue.
	 */
	protected DeliveryItem getDeliveryItem(BusObjMsgObject msgObj)
	{
		// Defaults to 4 when the message has no return descriptor.
		int status = 4;
		BusinessObject bo = null;
		DeliveryItem myItem = null;
		if ( connEndConfig.isTraceEnabled() )
		{
			trace("actualdeliverBusObj");
		}
		String cookie = msgObj.getMagicId();

		// Unmarshal the business object from the message.
		try
		{
			bo = msgObj.convertMsgObjtoBO();
		}
		catch (BusObjSpecNameNotFoundException bo_spec_exe)
		{
			logMsg( CxContext.msgs.generateMsg( 63, 6, bo_spec_exe.getMessage()).getFormattedMsg());
		}
		catch (CxObjectInvalidAttrException e)
		{
			logMsg(e.getMessage());
		}

		if ( connEndConfig.isTraceEnabled() && !cookie.equals("SubscriptionDelivery") )
		{
			trace("[9543] actualDeliverBusObj status=" + msgObj.getStatus() + " cookie=" + cookie +
				  " rtnObj.status=" + msgObj.getReturnObj().getStatus() +
				  " rtnObj.message=" + msgObj.getReturnObj().getErrorString());
		}

		if ( bo == null )
		{
			// The business object could not be read; record the event as failed.
			if ( cookie.equals("SubscriptionDelivery"))
			{
				try
				{
					// Store the formatted message text with the failed event.
					String errMsg = CxContext.msgs.generateMsg( 14204, 8).getFormattedMsg();
					msgObj.setWIPObjectStatus( 2);
					msgObj.setWIPObjectMessage( errMsg);
					WIPQueue.delete( null, msgObj);
				}catch ( Exception e ){
					// Any error here is already caused by some other error;
				}
			}
			return null;
		}
		if ( msgObj.getReturnObj() != null )
		{
			status = msgObj.getReturnObj().getStatus();
		}
		// Return statuses 1 and -5 are both delivered as 0. For example, a response with status -5
		// produces a DeliveryItem with status 0.
		if (status == 1 || status == -5)
		{
			status = 0;
		}

		myItem = new DeliveryItem(this, bo, status, msgObj.getWIPKey());
		myItem.setExceptionMsg( msgObj.getReturnObj().getErrorString());

		return myItem;
	}


	/**
	    This method sends an unmapped business object to a
	    specific subscriber through that subscriber's queue.
	*/
	private void specialDeliveryUnmappedBO(String receiverName, BusinessObject theObj, WIPKey wipkey)
	{
		if ( connEndConfig.isTraceEnabled() )
		{
			trace("specialDeliveryUnmappedBO");
		}

		DeliveryItem myItem = new DeliveryItem(this, theObj, 4, wipkey);

		SubscriptionItem subItem = new SubscriptionItem(
		null,  //no source
		theObj
		);

		// Every subscription entry whose subscriber name equals receiverName receives the item.
		// The first enqueue failure stops the scan, so later matches are skipped.
		Subscription sub = getSubscription(theObj.getName());
		Enumeration subscribers = sub.getSubscriptionItemList(subItem);
		while (subscribers.hasMoreElements())
		{
			SubscriptionItem itemCur = (SubscriptionItem)subscribers.nextElement();
			//compare the subscriber name
			if (itemCur.getSubscriber().getName().equals(receiverName))
			{
				try
				{
					itemCur.getWIPQ().enqueue(myItem);
				}
				catch (WIPException we)
				{
					logMsg(we.getMessage());
					return;
				}
			}
		}

	}

	/**
	    This method sends a mapped business object to a
	    specific subscriber through that subscriber's queue.
	*/
	private void specialDeliveryMappedBO(String receiverName, BusinessObject theObj, WIPKey wipkey,BusinessObject mappedBO)
	{
		if ( connEndConfig.isTraceEnabled() )
		{
			trace("specialDeliveryMappedBO");
		}
		DeliveryItem myItem = new DeliveryItem(this, theObj, 4, wipkey);
		myItem.setContent(mappedBO);
		SubscriptionItem subItem = new SubscriptionItem(
		null,  //no source
		theObj
		);
		subItem.setSubject(mappedBO);
		Subscription sub = getSubscription(mappedBO.getName());
		Enumeration subscribers = sub.getSubscriptionItemList(subItem);

		while (subscribers.hasMoreElements())
		{
			SubscriptionItem itemCur = (SubscriptionItem)subscribers.nextElement();
			//compare the subscriber name
			if (itemCur.getSubscriber().getName().equals(receiverName))
			{
				try
				{
					itemCur.getWIPQ().enqueue(myItem);
				}
				catch (WIPException we)
				{
					logMsg(we.getMessage());
					return;
				}
			}
		}
	}

	public String getListenQ()
	{
		return ListenQ;
	}

	public boolean doesDeliveryTransportNeedSessionHdl()
	{
		// Only delivery transport type 0 needs a session handle.
		int deliveryTransport = getDeliveryTransportType();
		if( deliveryTransport == 0 )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private int subscribersInRecoveryCount = 0;
	private byte[] waitForRecoveringSubscribersSemaphore = new byte[0];  // dummy for synchronizing on

	public void recoverEvents() throws TransportException
	{

		// Blocks until the last subscriber in recovery calls decSubscribersInRecovery. There is a
		// single wait, and notify wakes only one waiter.
		synchronized( waitForRecoveringSubscribersSemaphore )
		{
			if( subscribersInRecoveryCount > 0 )
			{
				CxContext.log.logMsg( CxContext.msgs.generateMsg( 14317, 5, getName()));
				try
				{
					waitForRecoveringSubscribersSemaphore.wait();
				}
				catch( InterruptedException ie){}
			}
		}

		// The transport manager is created on first use and reused by later recoveries.
		if(srvTransportManager == null)
		{
			srvTransportManager = new ServerTransportManager(this, this, getDeliveryTransportType(), false);
		}

		recoveryProxy = srvTransportManager.getRecoveryProxy();
		recoveryProxy.recoverEvents();

		CxContext.log.logMsg( CxContext.msgs.generateMsg( 14318, 5, getName()));
	}

	public void incSubscribersInRecovery()
	{
		subscribersInRecoveryCount += 1;
	}

	public void decSubscribersInRecovery()
	{
		synchronized( waitForRecoveringSubscribersSemaphore )
		{
			// The count never goes below zero, so extra decrements are harmless.
			if( subscribersInRecoveryCount > 0 )
			{
				subscribersInRecoveryCount -= 1;
			}

			if( subscribersInRecoveryCount == 0 )
			{
				waitForRecoveringSubscribersSemaphore.notify();
			}
		}
	}

	/**
	    This method sends a business object, unmapped and mapped, to a
	    specific subscriber through that subscriber's queue.
	*/
	public void specialDelivery(String receiverName, BusinessObject theObj, WIPKey wipkey)
	{

		if ( connEndConfig.isTraceEnabled() )
		{
			trace("specialDelivery Receiver: "
					+ receiverName
					+ " BOName: "
					+ theObj.getName()
					+" BOVerb: "
					+ theObj.getVerb() );
		}

		//1. write the received object into the subscribed subscription priority queue
		specialDeliveryUnmappedBO(receiverName,theObj, wipkey);

		//2. perform map
		BusinessObject mappedBO = null;

		try
		{
			mappedBO = mapBO((DeliveryItem)null, theObj, null, "SUBSCRIPTION_DELIVERY");
		}
		catch (MapNotFoundException CW_e)
		{
			logMsg(CW_e.getMessage());
			return;
		}
		catch (MapFailureException mapFail_e)
		{
			logMsg(mapFail_e.getMessage());
			return;
		}
		catch (CxMissingIDException missingID_e)
		{
			logMsg(missingID_e.getMessage());
			return;
		}
		catch (VerbNotSetOnBusinessObject noVerb_e)
		{
			logMsg(noVerb_e.getMessage());
			return;
		}

		//3. write the object into the subscribed subscription
		specialDeliveryMappedBO(receiverName, theObj,wipkey,mappedBO);

	}

	public void retryRequest(BusinessObject bo, String cookie, int protocol)
	throws TransportException
	{
		postingBusObj(bo, cookie, protocol);
	}

	/* Acknowledges that the business object has been seen and processed.
	   returns 0 is okay, -1 if error occur in interchange */
	public int deliverAcknowledge(String status, String cookie, ReturnStatusDescriptor rtnObj)
	{
		if ( connEndConfig.isTraceEnabled() )
		{
			trace("[9543] deliverAcknowledge status=" + status + " cookie=" + cookie +
			" rtnObj.status=" + rtnObj.getStatus() + " rtnObj.message=" + rtnObj.getErrorString());

			trace("Received Ack response in lieu of BusObj. Status: " + status + " Cookie: " + cookie);
		}

		String rtnMsg = null;
		int retCode = 0;
		if( rtnObj != null )
		{
			rtnMsg = rtnObj.getErrorString();
		}

		//Exit if already removed from pendlist
		DeliveryItem origItem = getPendList(cookie);

		if ( origItem == null )
		{
			if ( connEndConfig.isTraceEnabled() )
			{
				trace("Fail to find the delivery item from the pending list while recieving an achnowledgement. Ignore the acknowledgement and return.");
			}
			CxContext.log.logMsg( CxContext.msgs.generateMsg( 80200, 5, cookie));
			return retCode;
		}

		BusinessObject origBO = origItem.getContent();
		String origBOName = origBO.getName();

		DeliveryItem myItem = new DeliveryItem(this,//Connector itself is the source
		null,         //there is no original BOBody
		4             //default status
		);
		myItem.setContent(origBO);
		int intStatus = -1;
		try
		{
			// A non-numeric status is logged and returns -1, but delivery still continues with
			// status -1.
			intStatus = Integer.parseInt(status);
		}
		catch (NumberFormatException e)
		{
			logMsg(CxContext.msgs.generateMsg( 14106, 8, status));
			try{
				FlowExecContext flowCtx = origItem.getFlowExecContext();
				flowCtx.removeLastFlowExecStatusEntry();
				CxContext.setFlowContext(flowCtx);
			}catch(FlowExecContextException fe){
				CxContext.log.logMsg(fe.getExceptionObject());
			}

			retCode = -1;
		}
		myItem.setStatus(intStatus);

		if ( connEndConfig.isTraceEnabled() )
		{
			if (origItem.getSource() != null)
			{
				trace("Delivering Acknowledgement for Business Object: "
						+ origBOName + " to " + origItem.getSource().getName());
			}
			else
			{
				trace("Delivering Acknowledgement for Business Object: "
						+ origBOName);
			}
		}

		//set the current error msg on the original and the acknowledgement item
		origItem.setExceptionMsg( rtnMsg);
		myItem.setExceptionMsg( rtnMsg);
		if (connEndConfig.isTraceEnabled())
		{
			if (rtnMsg != null)
			{
				trace( "Connector:" + connectorName + "received message from application" + rtnMsg);
			}
		}


		// In bench mode the acknowledgement is only counted. The map is not notified, the original
		// item is not released, and its pending entry is not removed.
		if (bench_botm)
		{
			benchNumObjectsProcessed++;
			return 0; //just return without passing it back
		}
		try
		{
			notifyMapOfConsumeStatus(origBO, intStatus);
		}
		catch ( InterchangeExceptions mapfail_e )
		{
			logMsg(mapfail_e.getMessage());
			retCode = -1;
		}


		// A synchronous sender waits on origItem's monitor. Status and content are copied before
		// notify, so the woken thread sees the result.
		if ( origItem.getSynchronous() )
		{
			origItem.setStatus(myItem.getStatus());
			origItem.setContent(myItem.getContent());
			synchronized(origItem) {
				origItem.notify();
			}
		}
		else
		{
			origItem.getSource().receiveAcknowledge(myItem);
		}

		//remove the original item from the pend list now as we've delivered the message
		removePendList(cookie);
		try{
			FlowExecContext flowCtx = origItem.getFlowExecContext();
			flowCtx.removeLastFlowExecStatusEntry();
			CxContext.setFlowContext(flowCtx);
		}catch(FlowExecContextException fe){
			logMsg(fe.getExceptionObject());
		}
		return retCode;
	}

	// Acknowledges the posted DeliveryItem; only traces it
	public void receiveAcknowledge(DeliveryItem item)
	{
		if ( connEndConfig.getControllerTraceLevel() >= 5 )
		{
			trace("Connector" + connectorName + ": receiveAcknowledge called with DeliveryItem: " + item.dump());
		}
		else if ( connEndConfig.isTraceEnabled() )
		{
			trace("Connector" + connectorName + ": receiveAcknowledge called with DeliveryItem: "
			+ item.getContent().getName() +" with objecteventid "+getObjectEventId(item.getContent()));
		}
	}

	private Hashtable subscriptionList;

	public Enumeration getConsumableSpecs()
	{
		return subscriptionList.keys();
	}

	public BusinessObject getBusObj(WIPKey key)
		throws WIPDanglingMessageContextException
	{
		return (BusinessObject) readBusObj(key);
	}


	private BusObjMsgObject readBusObjMsgObject(BusObjMsgObject msgObj)
	throws WIPDanglingMessageContextException
	{
		WIPKey wipKey = msgObj.getWIPKey();
		BusObjMsgObject bomo = null;
		Object readObj = readBusObj(wipKey);

		if (readObj != null)
		{
			// A stored message object gets its status copied into the return descriptor, its
			// cookie context rebuilt from its magic id, and WIP status 12.
			if (readObj instanceof BusObjMsgObject)
			{
				bomo = (BusObjMsgObject)readObj;
				int status = bomo.getStatus();
				String cookie =bomo.getMagicId();
				bomo.getReturnObj().setStatus(status);
				bomo.setCookieContext(new MsgCookieContext(cookie));
				bomo.setWIPObjectStatus(12);
			}
			else
			{
				BusinessObject bo = (BusinessObject) readBusObj(wipKey);
				String magicId = msgObj.getMagicId();
				// A plain business object is wrapped in a new message. A null or empty magic id
				// defaults to a subscription delivery.
				if (magicId == null || magicId.length() == 0)
					magicId = "SubscriptionDelivery";
				bomo = new BusObjMsgObject(bo.toStringMessage().toString(), magicId);
				bomo.setReturnObj( new ReturnStatusDescriptor());
				bomo.setLockObject(bo);
			}
		}
		return bomo;
	}

}
