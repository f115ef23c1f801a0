package Connector;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxExecutionContext;
import PrineVel.CxProperty;
import PrineVel.DeliveryItem;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.ConnectorPropertyNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.RecoveringBusObjMsgObject;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SystemManagement.MonitorConstants;

import FlowControl.FCSConstants;
import FlowControl.FCSErrList;
import FlowControl.FCSException;
import FlowControl.FCSQueDescriptor;
import FlowControl.FCSQueFactory;
import FlowControl.FCSStateListener;
import java.util.HashMap;
import java.util.Iterator;

public class BusObjManager implements BusObjConsumer, BusObjPublisher, AgentProxyConsumer, SubmissionClientInterface, IQClient, Controller, SchedulerCallback, MonitorConstants, EventSequencingDestination, BenchParticipant, FCSStateListener
{
	private String connectorName;
	private CxExecutionContext defaultCtx;
	private InstanceQueue instanceQueue;
	private boolean messagingInitFailed = false;

	FCSQueDescriptor m_QueDesc;

	/**
	 * Built with new String so each owner is a distinct instance matched by reference in
	 * addAgentPauseOwner and remAgentPauseOwner.
	 */
	public static final String AGENT_PAUSE_OWNER_FC = new String("FlowControl");
	public static final String AGENT_PAUSE_OWNER_MC = new String("MemoryChecker");
	public static final String AGENT_PAUSE_OWNER_SCHED = new String("Scheduler");
	private HashMap m_AgentPauseOwners = new HashMap();

	/**
	 * Updates the EventCapacity value using the controller config property.
	 * @param name Property name
	 * @param prop Property value
	 */
	void updateControllerConfigProp(String name, CxProperty prop)
	{
		// Only the first value of a multi-valued property is used.
		if(name.equalsIgnoreCase(FCSConstants.MAX_EVENT_CAPACITY.getName()))
			updateControllerConfigProp(name, prop.getFirstValue());
		return;
	}

	/**
	 * Updates the EventCapacity value using the controller config property.
	 * @param name Property name
	 * @param value Value
	 */
	void updateControllerConfigProp(String name, String value)
	{
		// Nothing happens for other property names or before m_QueDesc is set.
		if(name.equalsIgnoreCase(FCSConstants.MAX_EVENT_CAPACITY.getName()) && m_QueDesc != null)
		{
			// The default capacity is used when the value is not a number or fails validation, and
			// the queue is still updated with it. For example, "abc" logs 46014 and 46012, then
			// applies the default.
			int cap = ((Integer)FCSConstants.CONNDEFEVENTCAPACITY.readCFGVal()).intValue();
			try{
				int tcap = Integer.parseInt(value);
				if(FCSQueDescriptor.validateCFGValue(FCSConstants.CONNDEFEVENTCAPACITY, new Integer(tcap)))
					cap = tcap;
				else{
					CxContext.log.logMsg(2, getName(),
					CxContext.msgs.generateMsg(46014, 1, value, m_QueDesc.toString()));
					CxContext.log.logMsg(2, connectorName, CxContext.msgs.generateMsg(46012, 1, FCSConstants.MAX_EVENT_CAPACITY.getName(),
					FCSConstants.CONNDEFEVENTCAPACITY.readCFGVal().toString(), m_QueDesc.toString()));
				}
			}
			catch(NumberFormatException nfe){
				CxContext.log.logMsg(2, getName(),
				CxContext.msgs.generateMsg(46014, 1, value, m_QueDesc.toString()));
				CxContext.log.logMsg(2, connectorName, CxContext.msgs.generateMsg(46012, 1, FCSConstants.MAX_EVENT_CAPACITY.getName(),
				FCSConstants.CONNDEFEVENTCAPACITY.readCFGVal().toString(), m_QueDesc.toString()));
			}

			try{
				// A new descriptor built from m_QueDesc is passed to the queue; m_QueDesc itself
				// is not changed here.
				FCSQueDescriptor newfd = new FCSQueDescriptor(m_QueDesc);
				newfd.setMaxDepth(cap);
				instanceQueue.update(newfd);
			}
			catch(FCSException fcex){
				CxContext.log.logMsg(2, getName(),
				CxContext.msgs.generateMsg(46014, 1, value,
				new StringBuffer().append(m_QueDesc.toString()).append(fcex.getMessage()).toString()));
			}
		}
		return;
	}

	/**
	 * This returns FCS resource named used for this connector.
	 */
	public String getFCSResourceName()
	{
		// For example, connector "Orders" gives "Orders_iqbuf".
		return (new StringBuffer().append(connectorName).append("_iqbuf").toString());
	}

	/** Removes FCS resource associated to this connector.
	*/
	public void unload()
	{
		if(instanceQueue != null && instanceQueue.getFCSDescriptor() != null)
		{
			try{
				FCSQueFactory.getQueFactory().removeFCSResource(instanceQueue.getFCSDescriptor());
			}
			catch(FCSException fcex){
				// A removal failure is logged, not thrown, so unloading continues.
				CxContext.log.logMsg(FCSErrList.GetEx.getErr(46019, new String[]{instanceQueue.getFCSDescriptor().toString(), fcex.getMessage()}));
			}
		}
	}

	private void addAgentPauseOwner(String owner)
	{
		// Owners are compared by reference, so only these three constants are recorded; an equal
		// string from elsewhere is ignored. Callers must hold the m_AgentPauseOwners lock, since
		// this method does not take it.
		if(owner==AGENT_PAUSE_OWNER_FC ||
		   owner==AGENT_PAUSE_OWNER_MC ||
		   owner==AGENT_PAUSE_OWNER_SCHED )
			m_AgentPauseOwners.put(owner, owner);
	}

	private void remAgentPauseOwner(String owner)
	{
		if(owner==AGENT_PAUSE_OWNER_FC ||
		   owner==AGENT_PAUSE_OWNER_MC ||
		   owner==AGENT_PAUSE_OWNER_SCHED )
			m_AgentPauseOwners.remove(owner);
	}

	boolean canResumeAgent()
	{
		synchronized(m_AgentPauseOwners)
		{
			return m_AgentPauseOwners.size() == 0;
		}
	}

	/**
	 * Each owner is followed by ", ", e.g. "FlowControl, Scheduler, "; an empty set gives "".
	 */
	private String toStringAgentPauseOwners()
	{
		StringBuffer buf = new StringBuffer();
		Iterator ite = m_AgentPauseOwners.keySet().iterator();
		while(ite != null && ite.hasNext())
		{
			buf.append(ite.next()).append(", ");
		}
		return buf.toString();
	}

	/**
	 * Method to modify agent state properly when memory checker state changes.
	 * @param activate boolean True if activating agent
	 */
	public void memCheckerdostateChange(boolean activate) throws InterchangeExceptions
	{
		synchronized(m_AgentPauseOwners){
			if(activate){
				remAgentPauseOwner(AGENT_PAUSE_OWNER_MC);
				// The agent is activated first and then suspended again if another owner still
				// holds a pause.
				activate(null);
				if (!canResumeAgent())
				{
					// connector cannot be activated yet
					suspendConnectorAgent();
					CxContext.log.logMsg(CxContext.msgs.generateMsg(14325, 5, connectorName, AGENT_PAUSE_OWNER_MC, toStringAgentPauseOwners()));
				}
			}
			else{
				// Suspends before recording the owner so the suspend happens even if the owner is
				// already present.
				suspendWithoutStatePersistence(null);
				addAgentPauseOwner(AGENT_PAUSE_OWNER_MC);
			}
		}
		return;
	}

	/**
	 * Method to modify agent state properly when flow control state changes.
	 * @param oldst String Old state.
	 * @param newst String New state.
	 * @param stats Statistics object.
	 */
	public void flowControlstateChange(String oldst, String newst, Object stats)
	{
		synchronized(m_AgentPauseOwners)
		{
			// States are compared by reference, so they only match when the caller passes these
			// same interned literals.
			if(newst == "BlkMode_Open")
			{
					// Opening after Unavailable leaves the flow control pause owner in place, so
					// the agent stays suspended.
					if(oldst != "Unavailable")
					{
						remAgentPauseOwner(AGENT_PAUSE_OWNER_FC);
						if(canResumeAgent()){
							CxExceptionObject msg = CxContext.msgs.generateMsg(14324, 5, connectorName);
							CxContext.log.logMsg(msg);
							activateConnectorAgentWithMsg(msg);
						}
						else
							CxContext.log.logMsg(CxContext.msgs.generateMsg(14325, 5, connectorName, AGENT_PAUSE_OWNER_FC, toStringAgentPauseOwners()));
					}
			}
			else if (newst == "BlkMode_Close")
			{
				CxExceptionObject msg = CxContext.msgs.generateMsg(14323, 5, connectorName);
				CxContext.log.logMsg(msg);
				addAgentPauseOwner(AGENT_PAUSE_OWNER_FC);
				suspendConnectorAgentWithMsg(msg);
			}
		}
	}

	/** Maps a recovered LLBP response to its originating DeliveryItem.
	 *	@param	wipKey id of the wip(recovered BO with magic id)
	 *
	*/
	public DeliveryItem getOriginalItemForLLBPResponse(RecoveringBusObjMsgObject wipKey)
	{
		//we get recovered bo
		BusObjMsgObject recoveredObj = restoreRecoveredBO(wipKey);
		// Returns null as soon as any step cannot produce its object.
		if(recoveredObj == null) return null;
		String cookie = recoveredObj.getMagicId();
		//create the item from the recovered BO
		DeliveryItem recoveredResponseItem = getDeliveryItem(recoveredObj);
		if(recoveredResponseItem == null) return null;
		DeliveryItem origItem = null;
		try
		{
			//Find a match of this item in the InstanceQueue
			origItem = getOriginalItem(cookie, recoveredResponseItem);
			if(origItem == null) return null;
			//we want the response item to have the unrecovered BO, before we can correlate this to the originating DeliveryItem
			//to get the unrecovered BO we use the original item
			DeliveryItem mappedItem = getMappedItem(origItem, recoveredResponseItem);
			//we now have a response DelItem which has its own BO reference
			correlateResponse(origItem, mappedItem);
		}
		catch(Exception ex)
		{
			// Any failure while matching or correlating gives null, not a partial result.
			origItem = null;//reset it to null so that the failure scenario is our choice
		}
		return origItem;
	}

	//
	// config object methods
	//

	/** Access property defined in the controller config.
	 *
	 *	@param	name of the property defined in the enclosing instance of this class
	 *  @return	property value of the named property
	 */
	public String getProperty(String name) throws ConnectorPropertyNotFound
	{
		if(getControllerEndConfig() != null)
			return getControllerEndConfig().getProperty(name);

		CxExceptionObject excpObj = CxContext.msgs.generateMsg(17067, 6, name, "No Config Information.");
		// Without controller end config every lookup fails with ConnectorPropertyNotFound.
		throw new ConnectorPropertyNotFound(excpObj);
	}

	/**
	 * Returns whether messaging failed  during init
	 * @return messagingInitFailed
	 */
	public boolean getMessagingInitFailed() {
		return messagingInitFailed;
	}

	/**
	 * sets whether messaging failed during init or not
	 * @param messagingInitFailed The messagingInitFailed to set
	 */
	public void setMessagingInitFailed(boolean messagingInitFailed) {
		this.messagingInitFailed = messagingInitFailed;
	}
	
	public CxExecutionContext getDefaultContext()
	{
		return defaultCtx;
	}
}
