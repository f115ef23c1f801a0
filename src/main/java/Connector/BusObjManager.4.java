package Connector;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSpec;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExecutionContext;
import PrineVel.DeliveryItem;
import PrineVel.Dtp.DtpMapService;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.Exceptions.BOMInactiveException;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.ServiceCallUncompletedException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Exceptions.VerbNotSetOnBusinessObject;
import PrineVel.FlowExecContext;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.Subscription;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.TransactionBusinessObject;
import FlowControl.FCSStateListener;
import java.util.Set;

public class BusObjManager implements BusObjConsumer, BusObjPublisher,
                                      AgentProxyConsumer, SubmissionClientInterface,
                                      IQClient, Controller, SchedulerCallback,
                                      MonitorConstants, EventSequencingDestination, BenchParticipant, FCSStateListener
{

	public int requestTransport = 1;   //Default is asynchronous; 0 waits on the item for the response

    private Set agentSubscriptionInfo;

	private Set pendingRecvInboundEvent;

	/**
	 * Cancels the agent subscription for this BO. When the app end does not support it, the source
	 * BOs the app end does support are cancelled instead. Keys with a pending receive inbound
	 * event are left alone, and a null BO does nothing.
	 */
	private void postCancelSub(BusinessObject theObj, Subscription curSub, BusObjSubscriber theSubscriber)
	{
		// remove the subscription coming from agent.
		if (theObj != null)
		{
			String boName = theObj.getName();
			String boVerb = theObj.getVerb();
			String boKey = this.getAgentSubscriptionKey(boName, boVerb);


			// the app end does not support this BO: cancel the subscriptions
			// of its source BOs instead
			if (curSub.getAppEndSupports() == false)
			{
				// get the source flows
				String[] nativeBONames = DtpMapService.getSrcBONames(
					theObj.getName(),  this.defaultCtx);
				if (nativeBONames == null || nativeBONames.length == 0)
				{
					// there is no integration for this Bo.
					logMsg(CxContext.msgs.generateMsg(14013, 6, theObj.getName(), theSubscriber.getName()));
					return;
				}
				else
				{
					boolean atLeastOneSub = false;
					for (int i = 0; i < nativeBONames.length; i++)
					{

						String name = nativeBONames[i];
						String key = this.getAgentSubscriptionKey(name, boVerb);
						// if theobject supports it then cancel the subscription
						// at the agent.

						Subscription nativeSub = this.getSubscription(name);
						if (nativeSub.getAppEndSupports())
						{

							// cancel this subscription.
							// send the cancel sub command to the agent,
							// unless a receive inbound event is pending for the key.

							atLeastOneSub = true;
							if (this.pendingRecvInboundEvent.contains(key) == false)
							{
								try
								{
									// The local entry is removed before the agent call, so a
									// transport failure leaves it removed and is only logged.
									this.agentSubscriptionInfo.remove(getAgentSubscriptionKey(name, boVerb));
									this.agentProxy.cancelSub(name, boVerb);
								}
								catch (TransportException st)
								{
									logMsg(st.getExceptionObject());
								}
							}

						}
					} // for
					// Every source BO was unsupported by the app end, so nothing was cancelled.
					if (atLeastOneSub == false)
					{
						logMsg(
							CxContext.msgs.generateMsg(
								14013,
								6,
								theObj.getName(),
								theSubscriber.getName(),
								null,
								null));
					}
				} // else

			} // if not app end supported
			else
			{
				if (this.pendingRecvInboundEvent.contains(boKey) == false)
				{
					try
					{
						// send the cancel sub command to the agent.
						this.agentSubscriptionInfo.remove(boKey);
						this.agentProxy.cancelSub(boName, boVerb);
					}
					catch (TransportException st)
					{
						logMsg(st.getExceptionObject());
					}
				}
			}
		}
	}

	protected ConnStatistics theStats;
	private String connectorName;
	private BOMDomainState bomDomainState;
	private ControllerEndConfig connEndConfig;
	private CxExecutionContext defaultCtx;
	protected ClientProxy agentProxy;
	private Object waitUntilConnectedSemaphore = new Object();
	private boolean connectedToAgent = false;

	
	  /**
   *  can this publisher consume this particular object type?
   *  True when there is a subscription for the subject.
   */
	public boolean canConsume(BusObjSpec subject)
	{
		if (getSubscription(subject) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean canConsume(String subject)
	{
		if (getSubscription(subject) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

  
   /**
	 * Consume - Informs this subscriber that new data has arrived.
	 *
	 * This method shall be called by the publishing entity.  The publishing
	 * entity shall pass the data to the subscriber via the deliveryItem object.
	 * <P>
	 * <B>Intended for use by:</B> all Publishers
	 */
	public void Consume(DeliveryItem item) throws InterchangeExceptions
	{
		if (item == null)
		{
			return;
		}

		actualConsume(item, false);
		item = null;
	}


	public void ConsumeSync(DeliveryItem item) throws InterchangeExceptions
	{
		if (item == null)
		{
			return;
		}
	
		// Marked synchronous before consuming so the item carries the flag while it is pending.
		item.setSynchronous(true);
	
		actualConsume(item, true);
		item = null;
	}


	/**
	 * Checks controller state and agent connection, pushes a flow status entry, maps when the app
	 * end does not support the BO, then posts or registers a receive inbound. A synchronous call
	 * waits in synchronizedWait.
	 */
	private void actualConsume(DeliveryItem item, boolean synchronous)
		throws InterchangeExceptions
	{		
		boolean traceEnabled = this.connEndConfig.isTraceEnabled();
	
		String cookie;

		//check if the Controller is active
		int state = bomDomainState.getControllerStatus();
		// Controller statuses 6 and 10 reject the call before any tracing or sending, with item
		// status -6.
		if (state == 6
			|| state == 10)
		{
			item.setStatus(-6);
			item.setExceptionMsg(CxContext.msgs.generateMsg(14240,6).getFormattedMsg());
			throw new BOMInactiveException(
				CxContext.msgs.generateMsg(14109, 6, "Consume"));
		}

		// The item's string form is the pending-list cookie; addPendList may return a different
		// cookie, and that one is used for posting and removal.
		cookie = item.toString();
		
		if (this.connEndConfig.getControllerTraceLevel()
			>= 5)
		{
			trace(
				"Consume called. DeliveryItem: "
					+ item.dump()
					+ ". Cookie: "
					+ cookie
					+ ".");
		}
		else if (traceEnabled)
		{
			trace(
				"Consume called. DeliveryItem: "
					+ item.getBusinessObject().getName()
					+ ". Cookie: "
					+ cookie
					+ " with objecteventid "
					+ getObjectEventId(item.getBusinessObject()));
		}
	
		// connectedToAgent is read under the same lock it is cleared under when posting fails.
		if (!item.isAsyncSend()  && !item.isReceiveInbound())
		{
			// the agent must be connected unless store and forward is enabled
			synchronized (waitUntilConnectedSemaphore)
			{
				if (connectedToAgent == false
					&& connEndConfig.STORE_AND_FORWARD_ENABLED == false)
				{
					// throw exception to source app
					// set the delivery item status for extension adapters
					item.setStatus(-6);
					item.setExceptionMsg(CxContext.msgs.generateMsg(14240,6).getFormattedMsg());
					throw new ServiceCallUncompletedException(
						CxContext.msgs.generateMsg(14240,6));
				}
			}
		}

		BusinessObject bo = item.getContent();
	
		if (bo == null)
		{
			throw new IllegalSubscriptionException(
				CxContext.msgs.generateMsg(14020, 8));
		}
		String boName = bo.getName();
	
		//trace the busobj dump in FC
		int flowTraceLevel = bo.getFlowContext().getTraceLevel();
		if (flowTraceLevel == 2) 
		{
		 
		  CxContext.trace.write(boName, 4, getName(),
							"Connector Controller sending Business Object "
							+ boName + "." + bo.getVerb()
							+ " (Key(s) " + bo.getFlowContext().getKey() + ")"
							+ " to the Connector Agent  "
							+ getName(),
							bo.getFlowContext().getKey());
		}
		else if ( flowTraceLevel >= 3 ) {
	   
		  CxContext.trace.write( boName,
					4,
					getName(),"Connector Controller sending Business Object "
					+ boName + "." + bo.getVerb()
					+ " (Key(s) " + bo.getFlowContext().getKey() + ")"
					+ " to the Connector Agent "
					+ getName() + " & Business Object Dump "
					,bo.dump());
		}
	  
		Subscription sub = getSubscription(bo.getName());
		if (sub == null)
		{
			// an error
			throw new IllegalSubscriptionException(
				CxContext.msgs.generateMsg(
					14014,
					6,
					bo.getName()));
		}

		//add the flowcontext status for tracking flow
        boolean isFlowCtxSet = false;
		// From here on a flow status entry has been pushed; every exit below that clears
		// isFlowCtxSet pops it again with removeLastFlowExecStatusEntry.
		try
		{
			FlowExecContext flowCtx = null;  
			flowCtx = bo.getFlowContext();
			flowCtx.addFlowExecStatusEntry(this.connectorName, "Connector", "Consume");
			CxContext.setFlowContext(flowCtx);
			isFlowCtxSet = true;    
		}
		catch (FlowExecContextException fx)
		{
		  logMsg(fx.getExceptionObject());
		  // Rethrown before isFlowCtxSet is set, so there is no entry to pop.
		  throw fx;
		}

		// set objecteventid in the bo if not already set.
		if (bo.getAttrValue("ObjectEventId") == null)
		{
			// An unset ObjectEventId defaults to the BO's string form.
			String objectEventId = bo.toString();
			bo.setAttrValue("ObjectEventId", objectEventId);
		}
	
		// need to map if app end does not support the BO
        BusinessObject mappedBO = null;
		if (sub.getAppEndSupports() == false)
		 {
			try
			   {
                // Receive-inbound items are never mapped; mappedBO stays null and the original BO
                // is used.
                if(!item.isReceiveInbound())
                   mappedBO = mapBO(item, bo, null, "CONSUME");
			   }
			catch (MapNotFoundException mnfe)
			    {
				  CxContext.finishTimeStamping(this.getName(), "MappingServiceTimeonConsume",
													true, 1);
					
				  logMsg(CxContext.msgs.generateMsg(16002, 6, bo.getName(),connectorName));
				  if(isFlowCtxSet){
					  FlowExecContext flowCtx = bo.getFlowContext();
					  flowCtx.removeLastFlowExecStatusEntry();
					  CxContext.setFlowContext(flowCtx);
					  isFlowCtxSet = false;
				  }
				  throw mnfe;
			     }
             catch(MapFailureException map_e)
                 {
                   CxContext.finishTimeStamping(this.getName(), "MappingServiceTimeonConsume",
													true, 1);
				   logMsg(map_e.getMessage());
				   try
				      {
                       this.notifyMapOfConsumeStatus(item.getContent(), 
						    -1);
				      }
				   catch (Exception e)
				      {
					  logMsg(e.getMessage());
					  }
				   if(isFlowCtxSet){
					  FlowExecContext flowCtx = bo.getFlowContext();
					  flowCtx.removeLastFlowExecStatusEntry();
					  CxContext.setFlowContext(flowCtx);
					  isFlowCtxSet = false;
				   }
   					throw map_e;
				  }
              	catch (CxMissingIDException missingID_e)
                   {
						// A missing ID is not an error to the caller: the item gets status -7 and
						// an empty BO with the same name and verb, and nothing is sent.
						BusinessObject tempObj = item.getContent();
						item.setStatus(-7);
						try
							{
							item.setContent(new BusinessObject(tempObj.getName()));
							item.getContent().setVerb(tempObj.getVerb());
							}
						catch (BusObjSpecNameNotFoundException e)
							{
							mappedBO = null;
						    }
						
				        if(isFlowCtxSet){
							FlowExecContext flowCtx = bo.getFlowContext();
							flowCtx.removeLastFlowExecStatusEntry();
							CxContext.setFlowContext(flowCtx);
							isFlowCtxSet = false;
				        }
						return;
                    }
		}
	
	
		// neither async send nor receive inbound: add to the pending list
		if (!item.isAsyncSend() && !item.isReceiveInbound()) 
		{ // if no source and not synchronous then don't put in pend list.
            // Items with no source that are not synchronous stay off the pending list, so a
            // response for them is not found and is ignored in deliverResponseBusinessObject.
            if(item.getSource() != null || synchronous)
                cookie = addPendList(cookie, item);		
		}
	
		theStats.totalConsumes++;
		updateRequestsMonitor(item.getBusinessObject());
		// The original BO is sent when no mapping ran or the map returned null.
		BusinessObject content = mappedBO == null ? bo : mappedBO;
		
		if (synchronous)
		{
			synchronizedWait(item,content,cookie);
		}
        else
        {
			try 
			{
                // a receive inbound only registers the subscription.
                if(item.isReceiveInbound())
                { 
					 addRecieveInboundSubscription(item, content);
				}
				else
				{
					   postingBusObj(
						  content,
						  cookie,
						  item.getDeliveryProtocol());
				}
            }
            catch(ServiceCallUncompletedException e)
            {				
		    		// Clearing connectedToAgent makes later consumes that are neither async sends
		    		// nor receive inbounds fail at the connection check until the flag is set true
		    		// again.
		    		removePendList(cookie);
					item.setStatus(-9);
					item.setExceptionMsg(CxContext.msgs.generateMsg(14239,6).getFormattedMsg());
					synchronized (waitUntilConnectedSemaphore)
					{
						connectedToAgent = false;
					}
					throw e;
			}
			finally
			{
				// Runs only on the asynchronous path.
				if(isFlowCtxSet){
					FlowExecContext flowCtx = bo.getFlowContext();
					flowCtx.removeLastFlowExecStatusEntry();
					CxContext.setFlowContext(flowCtx);
					isFlowCtxSet = false;
				}
			}
		       
        }
			// trace the response from the Agent in the FC mode
			if(flowTraceLevel >= 2 ){
				CxContext.trace.write(boName,
						  4,
						  getName(),"Connector Controller received response from Connector Agent  "
						  + getName());
			}	

		item = null;
	}


	private void synchronizedWait ( DeliveryItem item, BusinessObject content, String cookie) throws InterchangeExceptions
	{
		
		if(this.connEndConfig.isTraceEnabled() == true)
		{
			trace("synchronizedWait");
		}
		
		try
		{
			// Posting happens while holding the item's monitor, so a responder that notifies on
			// the item cannot do so until item.wait() releases it; the response cannot be missed
			// between posting and waiting.
			synchronized (item)
			{
				try 
				{
					if (item.isReceiveInbound())
					{ 
                        
						 addRecieveInboundSubscription(item, content);
					}
					else
					{
						 postingBusObj(content, cookie, item.getDeliveryProtocol());
					}
				}
				catch(ServiceCallUncompletedException e)
				{				
		    		removePendList(cookie);
					item.setStatus(-9);
					item.setExceptionMsg(CxContext.msgs.generateMsg(14239,6).getFormattedMsg());
					throw e;
				}							
				// Only transport mode 0 blocks here; the wait has no timeout, so only a notify or
				// an interrupt ends it. In mode 1 the call returns right after posting.
				if (requestTransport == 0){
						item.wait();
				}
			}
			// Status -6 after waking means the request did not complete; its pending entry is
			// dropped.
			if (item.getStatus() == -6)
			{
				removePendList(cookie);
				throw new ServiceCallUncompletedException(
				CxContext.msgs.generateMsg(
					14201,
					6,
					item.getContent().getName(),
					item.getContent().getVerb(),
					getObjectEventId(item.getContent())));
			}
		}
		catch (InterruptedException e)
		{
			removePendList(cookie);			
			item.setStatus(-6);
			throw
			new ServiceCallUncompletedException(
			CxContext.msgs.generateMsg(
				14201,
					6,
					item.getContent().getName(),
					item.getContent().getVerb(),
					getObjectEventId(item.getContent())));
			
		}				
	}
  
	/**
	 * Maps BO, either to the generic form (source side), or to
	 * the spec of the destination side, based on the map type.
	 * <P>
	 * <B>Intended use:</B> generic
	 *
	 * @param item  a delivery item to get information about the source
	 *              or ultimate destination
	 *              of this object.
	 * @param origBO    the BO to be mapped.
	 * @param destBOName    in the case of a mapping done to a BO, the
	 *                      name of the BO.
	 * @param mappingType   type of mapping to be done
	 * @return  the mapped BO, NULL if the map service returned none.
	 */
	public BusinessObject mapBO(
		DeliveryItem item,
		BusinessObject origBO,
		String destBOName,
		String mappingType) throws MapFailureException, 
		                           MapNotFoundException,
								   CxMissingIDException,
								   VerbNotSetOnBusinessObject
	{
		boolean traceEnabled = connEndConfig.isTraceEnabled();
		BusinessObject mappedObj = null;
		BusinessObject genericBO = null;
	
		// A null item maps with a null generic BO, as notifyMapOfConsumeStatus does.
		if (item != null)
			genericBO = item.getContent();

		if (connEndConfig.isTraceEnabled() && traceEnabled)
		{
			if (origBO != null)
			{
				trace("Passing the following business object into the map:\n"
					+ origBO.dump());
			}
			else
			{
				trace("The business object being passed into the map is null.");
			}
		}

		//stamp event before mapping
		if (origBO.getFlowContext().getperfTraceLevel() > 0)
		   MonitorMapping(mappingType, true);
	
        BusinessObject result = null;
		result = DtpMapService.mapBO(connectorName, genericBO, origBO,destBOName,mappingType);
	    // For a transaction BO the reference BO is mapped separately and paired with the result.
	    // If that mapping returns null or the pairing throws, the unpaired result is returned.
	    if ((origBO instanceof TransactionBusinessObject) && 
				(result != null)) {
			BusinessObject origRefBO = null;
            BusinessObject genericRefBO = genericBO;
			origRefBO = ((TransactionBusinessObject)origBO).getRefBusObj();
            if (genericRefBO instanceof TransactionBusinessObject) 
               genericRefBO = ((TransactionBusinessObject) genericRefBO).getRefBusObj();
			if (origRefBO != null) {
					BusinessObject refResult = DtpMapService.mapBO(connectorName, genericRefBO, origRefBO,destBOName,mappingType);
					if (refResult != null) {
						try {
							TransactionBusinessObject temp = new TransactionBusinessObject(result, refResult); 
							result = temp;
						} catch (Exception ex) {}
					}
			}
		}	 

		//stamp event after mapping
		if (origBO.getFlowContext().getperfTraceLevel() > 0)
		   MonitorMapping(mappingType, false);
		if (traceEnabled)
		{
			if (result != null)
			{
				trace("Getting the following business object from the map:\n" + result.dump());
			}
			else {
				trace("Getting null business object from the map.");
			}
		}
	
		return result;
	}


	  /**
	   * Only a status of -1 on a BO that the app end does not support, with a verb other than
	   * Retrieve or Delete, is sent to the CONSUME_FAILED map. Map errors are ignored.
	   */
	  private void notifyMapOfConsumeStatus(BusinessObject origBO,
                                        int intStatus) 
       throws MapFailureException, MapNotFoundException, CxMissingIDException
    {
        Subscription  sub = getSubscription(origBO.getName());

		if (sub.getAppEndSupports())
		    return;

		if(intStatus == -1 &&
			(!origBO.getVerb().equalsIgnoreCase("Retrieve")&&
			 !origBO.getVerb().equalsIgnoreCase("Delete")))
			{
			// send the object back to the map for error handling
			try
			   {
				this.mapBO(null, origBO, null, "CONSUME_FAILED");
			   }
		    catch(InterchangeExceptions cw_e) {}// failure to notify the map is ignored
			}
	}
	 
	 
    /**
     * A response with the same name as the original (ignoring case) is returned unchanged;
     * otherwise it is mapped toward the original BO name.
     */
    private DeliveryItem getMappedItem(DeliveryItem origItem, 
                                       DeliveryItem myItem) {

        String origBOName = origItem.getContent().getName();
        BusinessObject myBO = myItem.getContent();
        String currentBOName = myBO.getName();
        BusinessObject mappedBO = null;
		
        if(currentBOName.equalsIgnoreCase(origBOName))
            return myItem;

        MapFailureException mapFailEx = null;
        try {
			
            mappedBO  = this.mapBO(origItem, myBO, origBOName, "DELIVERBUSOBJ");
        }
        catch(MapNotFoundException noMaps_e) {
			CxContext.finishTimeStamping(this.getName(), "MappingServiceTimeondeliverBusobj",
											false, 1);
			logMsg(noMaps_e.getMessage());
            logMsg(CxContext.msgs.generateMsg(14030, 6, myBO.getName(), origBOName,
										origItem.getSource().getName(), null));
            mappedBO = null;
        }
        catch(InterchangeExceptions CW_e) {
			if(CW_e instanceof MapFailureException)
				mapFailEx = (MapFailureException) CW_e;
			CxContext.finishTimeStamping(this.getName(), "MappingServiceTimeondeliverBusobj",
											false, 1);
            logMsg(CW_e.getMessage());
            logMsg(CxContext.msgs.generateMsg(14021,6,currentBOName, origBOName));
            mappedBO=null;
        }

        if(mappedBO != null  && connEndConfig.isTraceEnabled()) {
            trace("Mapped Business Object: " + mappedBO.getName());
        }

        if (connEndConfig.isTraceEnabled(3)){
            if(mappedBO != null)
                trace("AfterMapping: " + mappedBO.dump());
            else{
                trace("Mapping failed for " + myBO.getName() + " Verb " + myBO.getVerb());
            }
        }

        boolean mapFailed = false;
		
		// On map failure the caller still gets an item: an empty BO of the original name with the
		// response verb, status -1. If even that BO cannot be built, the item carries null
		// content.
		if(mappedBO == null) {
            mapFailed = true;
            try {
                mappedBO = new BusinessObject(origBOName);
                mappedBO.setVerb(myBO.getVerb());
            }
            catch(BusObjInvalidVerbException e) {
                mappedBO = null;
            }
            catch(BusObjSpecNameNotFoundException e) {
                mappedBO = null;
            }
		}
		
        DeliveryItem mappedItem = new DeliveryItem(this, mappedBO, myItem.getStatus());
        if(mapFailed) {
			// A MapFailureException's own message wins over the generic message 14021.
			String msg = mapFailEx != null? mapFailEx.getFormattedMessage() :
				CxContext.msgs.generateMsg(14021,6,currentBOName, origBOName).getFormattedMsg();
			mappedItem.setExceptionMsg(msg);
			mappedItem.setStatus(-1);
		}
		else
		   mappedItem.setExceptionMsg(myItem.getExceptionMsg());
		return mappedItem;
    }


    /**
     * Matches a response to its pending request by cookie, maps it back and hands the original
     * item to its subscriber. An unknown cookie is ignored.
     */
    private void deliverResponseBusinessObject(String cookie,
                                              DeliveryItem myItem)
        throws InterchangeExceptions
    {
        boolean traceEnabled = connEndConfig.isTraceEnabled();
        DeliveryItem origItem;
        DeliveryItem mappedItem = null;
		BusinessObject myBO = myItem.getBusinessObject();

        origItem = getOriginalItem(cookie, myItem);
        if(origItem == null) {
            if(traceEnabled)
                trace("Failed to find the delivery item in the pending list while recieving an non-subscription delivery; item ignored");
            return;
        }
		try
		{
			// The response's exception message is copied before mapping; a failed mapping sets its
			// own message on the mapped item.
			origItem.setExceptionMsg(myItem.getExceptionMsg());
			mappedItem = getMappedItem(
	                origItem, myItem);
			correlateResponse(origItem, mappedItem);
	        deliverOriginalItemToSubscriber(origItem);
		}
		catch (Exception e)
		{
		   if ( traceEnabled )
			   trace ( "Unable to deliver BusinessObject: " + myBO.getName() + ". Discarding response to asynchronous consume. Exception: " + e.getMessage() );
		}
		finally
		{
		   // The response BO's flow status entry is popped whether delivery succeeded or not.
		   try
		   {
					//remove the flowcontext status for tracking flow
					FlowExecContext flowCtx = myBO.getFlowContext();
					flowCtx.removeLastFlowExecStatusEntry();
					CxContext.setFlowContext(flowCtx); 
					
			}
			catch( FlowExecContextException e)
			{
			   // only logged
				CxContext.log.logMsg(e.getExceptionObject());
			}
		}
    }

}
