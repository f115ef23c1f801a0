package Collaboration;

import Collaboration.LLBP.LLBPContextManager;

import Connector.BusObjManager;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.FlowExecContext;
import PrineVel.RecoveringDeliveryItem;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import PrineVel.ThreadingServices.ThreadPoolThread;
import PrineVel.WIPServices.WIPDanglingMessageContextException;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPUtility;
import FlowControl.FCSStateListener;

import PrideTia.IDebuggerCallback;
import PrideTia.IDebuggerCallbackOperations;

import Model.ModelScenario;

import Server.CxCollabShutDownCallBack;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposCollaborationTemplate;
import Server.RepositoryServices.ReposScenario;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Per-collaboration manager. It moves items from the WIP queue into a worker pool, with optional
 * event sequencing, and serves debugger breakpoints and stepping.
 */
public class CollaborationManager extends InterchangeObject
		implements BusObjConsumer, BusObjSubscriber, BusObjPublisher,
				   SubmissionClientInterface,
				   IQClient, SchedulerCallback, Runnable,
				   MonitorConstants,ThreadPoolMonitorConstants,
				   EventSequencingDestination, Configurable,
				   FCSStateListener
{
	// General collaboration settings
	private String collaborationName;
	private String templateName;
	private String msgPrefix;
	private CxExceptionObject errmsg;
	private WIPQueue wipQ;
	/**
	 * Running collaboration instances keyed by instance id; the debug commands look them up by the
	 * id taken from a stop-point handle.
	 */
	private Hashtable activeInstances = new Hashtable<>();
	private InstanceQueue instanceQueue;
	private int maxNumThreads;
	  
	// Debug support
	boolean dbgIsDebugging = false;
	private String dbgClientCallbackId;
	private  IDebuggerCallback dbgClientCallback;
	private Hashtable dbgBreakpoints = new Hashtable<>();
	private Hashtable dbgStoppedCCs = new Hashtable<>();
	private Hashtable dbgStepInPaths = new Hashtable<>();
	private Hashtable dbgStepOverPaths = new Hashtable<>();
	private ReposCollaborationTemplate reposTmpl = null;

	private ThreadPool workerGroup;
	/**
	 * Monitor for the childrenspawned flag, which is set once the parent thread has built
	 * workerGroup.
	 */
	private Object childrenSpawnedSema;
	private boolean spawnParentThread;
	private boolean childrenspawned;
	private boolean stopWipHandlerThread = false;
	int threadLinger;
	private boolean mRequestServerGracefulShutDown;
	private CxCollabShutDownCallBack mShutDownCallBack;
	private Object mStopParent;

    /**
	 * This method is invoked by the debugger client to initiate the setting of breakpoints.
	 * Provide the referenced scenario name and step (graphic id) to stop at.
	 */
	public boolean debugSetBreakpoint(String scenarioName, int stepGraphicId)
	{
		// Same "scenario:graphicId" form that dbgReachStopPoint builds from cc.nextNode, for
		// example "Main:15".
		String stepKey = scenarioName + ":" + stepGraphicId;
		if (isCollaborationSystemTraceEnabled(1))
			printTrace("Set breakpoint "+collaborationName+":"+stepKey);
		// Key and value are the same; the table serves as a set whose keys() lists the
		// breakpoints.
		dbgBreakpoints.put(stepKey, stepKey);
		return true;
	}
	/**
	 * This method is invoked by the debugger client to initiate the clearing of breakpoints.
	 * Provide the referenced scenario name and step (graphic id) to stop at.
	 */
	public boolean debugClearBreakpoint(String scenarioName, int stepGraphicId)
	{
		String stepKey = scenarioName + ":" + stepGraphicId;
		if (isCollaborationSystemTraceEnabled(1))
			printTrace("Clear breakpoint "+collaborationName+":"+stepKey);
		dbgBreakpoints.remove(stepKey);
		return true;
	}
	/**
	 * This method is invoked by the debugger client to initiate the clearing of all breakpoint.
	 */
	public void debugClearAllBreakpoints()
	{
		if (isCollaborationSystemTraceEnabled(1))
			printTrace("Clear all breakpoints on "+collaborationName);
		dbgBreakpoints.clear();
	}
	/**
	 * This method is invoked by the debugger client to retrieve a list of all active breakpoints.
	 */
	public Enumeration debugGetAllBreakpoints()
	{
		if (isCollaborationSystemTraceEnabled(1))
			printTrace("Get all breakpoints on "+collaborationName);
		return dbgBreakpoints.keys();
	}
	/**
	 * This method is invoked by the debugger client to resume processing (subsequent breaks
	 * still possible).
	 */
	public void debugGo(String stopPointHandle)
	{
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Go "+stopPointHandle);
			// Drops the trailing step id so the key matches the execPath that dbgReachStopPoint
			// builds, for example "cb:Orders:42:Main:7:15" becomes "cb:Orders:42:Main:7".
			String execPath = stopPointHandle.substring(0,
					stopPointHandle.lastIndexOf(':')); //strip stop step
			dbgStepInPaths.remove(execPath);
			dbgStepOverPaths.remove(execPath);
			// Skips the first two colons, so index1..index2 bounds the instance id. For
			// "cb:Orders:42:Main:7:15" this yields "42".
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			userCollab._enqueueCC(cc);
		}
	}
	/**
	 * This method is invoked by the debugger client to set the step-in mode for the specified
	 * execution context (from a breakpoint).
	 */
	public void debugStepIn(String stopPointHandle)
	{
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Step In "+stopPointHandle);
			String execPath = stopPointHandle.substring(0,
					stopPointHandle.lastIndexOf(':')); //strip stop step
			dbgStepInPaths.put(execPath, execPath);
			dbgStepOverPaths.remove(execPath);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			userCollab._enqueueCC(cc);
		}
	}
	/**
	 * This method is invoked by the debugger client to set the step-over mode for the specified
	 * execution context (from a breakpoint).
	 */
	public void debugStepOver(String stopPointHandle)
	{
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Step Over "+stopPointHandle);
			String execPath = stopPointHandle.substring(0,
					stopPointHandle.lastIndexOf(':')); //strip stop step
			// Records the parent node, which dbgReachStopPoint compares against to stop only at
			// sibling steps.
			dbgStepOverPaths.put(execPath, new Integer(cc.parentNode));
			dbgStepInPaths.remove(execPath);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			userCollab._enqueueCC(cc);
		}
	}
	/**
	 * This method is invoked by the debugger client to fetch all variables in the specified
	 * execution scope (from a breakpoint).  This method returns an Enumeration
	 * of man-readable keys.  Use the debugGetVariable method to obtain the
	 * string-representation of the runtime data value represented by any
	 * element of the Enumeration.
	 */
	public Enumeration debugGetAllVariables(String stopPointHandle)
	{
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Get All Variables "+stopPointHandle);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			return userCollab._getAllVariables();
		}
		else
		{
			if (isCollaborationSystemTraceEnabled(0))
				printTrace(CxContext.msgs.generateMsg(13002,
						6,stopPointHandle).getMsg());
			// An unknown handle yields an empty enumeration rather than an error.
			return ((new Hashtable()).keys());
		}
	}

	/**
	 * This method is invoked by the debugger client to fetch a serialized representation of
	 * a single variable in the specified execution scope (from a breakpoint).
	 */
	public String debugGetVariable(String stopPointHandle, String varName)
			throws CollaborationException
	{
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Get Variable "+stopPointHandle);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);

			String buf = userCollab._getSerializedVariable(varName);
			if (buf != null) return buf;
			CollaborationException ce = new CollaborationException
					("DebugException", CxContext.msgs.generateMsg(13003,
							6, varName));
			throw ce;
		}
		else
		{
			CollaborationException ce = new CollaborationException
					("DebugException", CxContext.msgs.generateMsg(13002,
							6, stopPointHandle));
			throw ce;
		}
	}
	/**
	 * This method is invoked by the debugger client to adjust the serialized representation of
	 * a single variable in the specified execution scope (from a breakpoint).
	 * Any changes to the variable take effect when execution resumes.
	 */
	public void debugSetVariable(String stopPointHandle, String varName, String varValue)
			throws CollaborationException
	{
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Get Variable "+stopPointHandle);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			userCollab._setSerializedVariable(varName, varValue);
		}
		else
		{
			CollaborationException ce = new CollaborationException
					("DebugException", CxContext.msgs.generateMsg(13002,
							6, stopPointHandle));
			throw ce;
		}
	}
	/**
	 * This method is used internally by the engine to signify that a
	 * specific execution context has reached a new step and is about
	 * to proceed with execution of that step.  If the step has a
	 * known breakpoint, control will be returned to the debugger client
	 * via the IbreakpointEvent callback.  In this case,
	 * execution is suspended until the client invokes one of the
	 * debug commands as defined in this class.
	 */
	boolean dbgReachStopPoint(String instanceId, String scenarioName,
			ContinuationContext cc)
	{
		String stepKey = scenarioName + ":" + cc.nextNode;
		boolean traceEnabled = isCollaborationSystemTraceEnabled(1);

		if (!dbgIsDebugging) return false;
		// Stop-point handle layout is
		// callbackId:collaboration:instanceId:scenario:executionPathId:nextNode, for example
		// "cb:Orders:42:Main:7:15". The debug commands take the instance id from the third field,
		// so neither the callback id nor the collaboration name may contain a colon.
		String execPath = dbgClientCallbackId + ":" + collaborationName
				+ ":" + instanceId + ":" + scenarioName + ":"
				+ cc.executionPathId;
		String stopPointHandle = execPath + ":" + cc.nextNode;

		//At stop point?  Decide based on cc item and ireg state.
		if (dbgStoppedCCs.get(stopPointHandle) != null)
		{
			dbgStoppedCCs.remove(stopPointHandle);
			return false;
		}
		if (dbgStepInPaths.get(execPath) != null)
		{
			if (traceEnabled)
				printTrace("Step In mode.");
		}
		else
		{
			Integer parentNodeId;
			if ((parentNodeId = (Integer)dbgStepOverPaths.get(execPath)) != null)
			{
				// Step-over stops only at nodes with the same parent node as the node it was
				// issued from. Nodes nested below run through unless they carry a breakpoint.
				if (parentNodeId.intValue() == cc.parentNode)
				{
					if (traceEnabled)
						printTrace("Step Over mode.");
				}
				else if (dbgBreakpoints.get(stepKey) == null) // Continue mode
					return false;
				else if (traceEnabled)
					printTrace("Breakpoint reached.");
			}
			else if (dbgBreakpoints.get(stepKey) == null) // Continue mode
				return false;
			else if (traceEnabled)
				printTrace("Breakpoint reached.");
		}
		//At stop point.
		if (traceEnabled)
			printTrace("Stop at - "+stopPointHandle);
		String diagramPath;
		// A parent node of -1 marks a step of the top-level diagram.
		if (cc.parentNode == -1)
			diagramPath = "Main Diagram";
		else
		{	//Nested stop point - get enclosing scenario name.
			try
			{
				ReposScenario reposScenario = reposTmpl.getScenario(scenarioName);
				ModelScenario model = reposScenario.getModelScenario();
				try
				{
					diagramPath = model.getUidFromGraphicsId(cc.parentNode);
				}
				catch (Exception e)
				{
					// A graphic id the current model no longer resolves means the context is from
					// an older diagram, so execution is not stopped.
					return false; //don't stop on an old stop context
				}
			}
			catch (RepositoryException e)
			{
				if (traceEnabled)
					printTrace(CxContext.msgs.generateMsg(13004,
							6).getMsg());
				return false;
			}
		}
		// The context is registered before the callback, so a debug command issued during
		// IbreakpointEvent can already find it.
		dbgStoppedCCs.put(stopPointHandle, cc);
		((IDebuggerCallbackOperations)dbgClientCallback).IbreakpointEvent(
			stopPointHandle, dbgClientCallbackId, templateName, collaborationName,
		    instanceId, scenarioName, diagramPath, cc.nextNode);
		return true;
	}

	public void run()
	{
		DeliveryItem d = null;
		try
		{
			if (spawnParentThread)
			{
				// Core size is max/2 rounded up, for example max 5 gives 5/2+5%2 = 3 and max 4
				// gives 2.
				workerGroup = new ThreadPool(collaborationName,maxNumThreads/2+maxNumThreads%2,maxNumThreads,-1,threadLinger);
				// Waiters on childrenSpawnedSema are told that workerGroup now exists. notify
				// wakes only one of them.
				synchronized (childrenSpawnedSema) {
					childrenspawned = true;
					childrenSpawnedSema.notify();
				}
				// The parent thread stays here until WakeUpParentForStop notifies mStopParent.
				WaitForRequestShutDown();
			}
			else
			{						 
				synchronized (this)
				{
					// No WIP item is taken before the collaboration is loaded. An interrupt with
					// stopWipHandlerThread set ends the thread.
					while (!isLoaded())
					{
						try
						{
							java.lang.Object stupid = (java.lang.Object)this;
							stupid.wait();
						}
						catch (InterruptedException ie)
						{
							if (stopWipHandlerThread)
							{
								return;
							}
						}
					}
				}
			  
				while (!stopWipHandlerThread)
				{
					try
					{
						d = (DeliveryItem)wipQ.peek(true);
						
						if(d == null)
						{
							// no item was returned, so just retry
							continue;
						}
						
						// Status 1 marks the item as loaded; deleteWIPItem deletes only items in
						// this status.
						d.setStatus(1);
						d.setEventSequencingDestination(this);

						FlowExecContext exeContext = d.getFlowExecContext();
						CxContext.setFlowContext(exeContext);
					}
					catch (WIPException e)
					{
						CxExceptionObject errmsg = CxContext.msgs.generateMsg(11057, 6, e.getMessage());
						CxContext.log.logMsg(1, msgPrefix, errmsg.getMsg());
						// A WIP queue failure suspends the whole collaboration group.
						CollaborationGroup.suspendCollabGroup(false, this);
					}
					catch (Exception e1)
					{
						CxContext.log.logMsg(1, msgPrefix,
									msgPrefix+": WIPQ handler: ignored exception: "+
									e1.getMessage());
					}
					// A false result means the collaboration was not loaded, or was unloaded while
					// suspended, and the item was not handed on.
					if (!chkStateNEnq(d))
					{
						continue;
					}
				}
			} 
		}
		catch (OutOfMemoryError oomr1)
		{
			try
			{
				CxContext.log.logMsg(oomr1);
			}
			catch (OutOfMemoryError oomr2) {}   // ignore an error for logging an OOMError!!!

			// System.exit does not return normally, so the thread never leaves this handler.
			for (;;) //make a valiant attempt to exit()
				System.exit(-1);
		}
		catch (Throwable t)
		{
			CxContext.log.logMsg(t);
		}    
	}

	public void WaitForRequestShutDown()
	{
		try
		{
			// suspense this waiting until the shutdown of Server.
			synchronized (mStopParent)
			{
				mStopParent.wait();
			}
		}
		catch (InterruptedException e)
		{
			CxContext.log.logMsg(e);
		}

		// Flags set by ShutDownGraceful before its notify are visible here, because both sides
		// synchronize on mStopParent.
		if (mRequestServerGracefulShutDown)
		{
			try
			{
				deactivate(true, false);
			}
			catch (Exception e)
			{
				CxContext.log.logMsg(e);
			}
			// The shutdown count is decremented on the graceful path even when deactivate threw.
			mShutDownCallBack.DecrementCollabsToShut();
		}
		
		// The WIP handler is stopped before uninit.
		stopWipHandler();
		uninit();
	}

	public void ShutDownGraceful(CxCollabShutDownCallBack ShutDownCallBack)
	{
		mRequestServerGracefulShutDown = true;
		mShutDownCallBack = ShutDownCallBack;
		WakeUpParentForStop();
	}

	private void WakeUpParentForStop()
	{
		synchronized (mStopParent)
		{
			mStopParent.notify();
		}
	}

	public synchronized boolean chkStateNEnq(DeliveryItem d)
	{
		// Any wake-up while not loaded returns false without enqueueing the item.
		while(!isLoaded())
		{
			try
			{
				java.lang.Object stupid = (java.lang.Object)this;
				stupid.wait();
				return false;
			}
			catch(InterruptedException ie){}
		}
		
		while(isSuspended())
		{
			try
			{
				if (isCollaborationSystemTraceEnabled(1))
					printTrace("collaboration"+getName() +
							". chkStateNEnq: Do not transfer events from WIPQ to mailbox since Collaboration is SUSPENDED.");
				java.lang.Object stupid = (java.lang.Object)this;
				stupid.wait();
				// An unload during suspension ends the wait without enqueueing.
				if (!isLoaded())
					return false;
			}
			catch(InterruptedException ie){}
		}
		
		if(CxContext.isEventSequencingEnabled())
		{
			// A true result means the instance queue holds the request for sequencing, so it is
			// not dispatched now.
			if (!enqueueOnIQAsync(d))//non-blocking
			{
				enqueueWork(d);	
			}		
		}
		else   //if event sequencing is not enabled,
			enqueueWork(d);

		return true;
	}

	public boolean enqueueOnIQAsync(DeliveryItem d)
	{
		boolean waiting_needed = false;
		boolean traceEnabled = isCollaborationSystemTraceEnabled(2);

		if (instanceQueue != null)
		{
			if (traceEnabled)
				printTrace("collaboration"+getName() +
						". enqueueOnIQAsync: performing event sequencing \n");

			try
			{
				waiting_needed = instanceQueue.sequenceRequest(d,false); //non-blocking
			}
			catch (InterchangeExceptions ie) {}

			if(traceEnabled && waiting_needed == true)
				printTrace("collaboration"+getName() +
					". enqueueOnIQAsync: Asynchronous event request must block.\n");
		}
		return waiting_needed;
	}                                        

	public void enqueueWork(DeliveryItem d)
	{
		try
		{
			// The callback runs on a pool thread. When the pool queue is full,
			// MaxQueueDepthException is dropped and the item is not dispatched.
			workerGroup.callFromOtherThread(new ThreadCallback()
				{
					public void callback()
					{
						// Starts as the original item, so sequencing and work still get an item if
						// recovery throws.
						DeliveryItem recoveredItem = d;
						try
						{
							recoveredItem = recoverBusinessObject(d);
							// Null means the event was already removed or written to the
							// failed-event tables; there is nothing to work on.
							if (recoveredItem == null) return;
							FlowExecContext exeContext =
								recoveredItem.getFlowExecContext();
							// Only items that are not async responses get a collaboration status
							// entry.
							if (!recoveredItem.isAsyncResponse())
							{
								exeContext.addFlowExecStatusEntry(collaborationName, "Collaboration", null);
							}
							CxContext.setFlowContext(exeContext);    
						}
						catch (Exception e)
						{
							CxContext.log.logMsg(1, msgPrefix,
									CxContext.msgs.generateMsg(11141, 1,
										Thread.currentThread().toString(),
										e.getMessage()));
						}
		
						if (CxContext.isEventSequencingEnabled() && instanceQueue != null)
							instanceQueue.assignRequest(recoveredItem);
		
						work(recoveredItem);
		
						// Flow-context cleanup happens only on pool threads, which go on to run
						// other items.
						if (Thread.currentThread() instanceof ThreadPoolThread) 
						{
							FlowExecContext exeContext =
								recoveredItem.getFlowExecContext();
							exeContext.removeLastFlowExecStatusEntry();
							exeContext.unsetBaseFlowExecStatusStackEntry();
							CxContext.unsetFlowContext();
						}
					}
			});
		}
		catch(MaxQueueDepthException me) {}
	}
	
	private DeliveryItem recoverBusinessObject(Object msg)
	{
		DeliveryItem item = (DeliveryItem)msg;
		BusinessObject busObj = null;

		//The DeliveryItem content is a BusObjRef with metadata only.  So we load the 
		//   object from the WIPQ, map it, and reset the Delivery object contents.
		if (item.isEmptyElement())
		{
			// An item with a UUID follows the LLBP recovery path instead, and must be a
			// RecoveringDeliveryItem.
			if (item.getUUID() != null)
			{
				return recoverLLBPBusinessObject((RecoveringDeliveryItem)msg);
			}
			BusObjManager bom = (BusObjManager)item.getSource();
                        WIPKey wipkey = item.getWIPKey();
			String connectorName = wipkey.getConnectorName();

			BusinessObject unmappedBusObj = null;
			String failedWIPMessage;
			try
			{
				unmappedBusObj = bom.getBusObj(wipkey);
				failedWIPMessage = null;
			}
			catch (WIPDanglingMessageContextException e)
			{
				CxContext.msgs.generateMsg(1724, 5, wipQ.getName(),
						connectorName, new Integer(wipkey.getIndex ()).toString());
				// A dangling message context removes the event from the tables and yields no item.
				deleteEventFromTables(wipkey);
				return null;
			}
			try
			{
				busObj = bom.mapBusObj(wipQ.getName(), unmappedBusObj);
				busObj.updateFlowExecContext(connectorName, "Connector", null);
			}
			catch (MapFailureException e)
			{
				busObj = null;
				failedWIPMessage = e.getMessage();
			}

			// A failed or null mapping writes the event to the failed tables and yields a null
			// item.
			if ( busObj == null )
			{
				try
				{  
					WIPUtility.writeFailedEventToTables(wipkey, failedWIPMessage, wipQ.getName());
					item = null;
				}
				catch (WIPException e)
				{
					CxContext.log.logMsg(e.getMessage());
				}
			}
			else
			{
				item.setContent(busObj);
			}
		}
		return item;
	}
        
	private DeliveryItem recoverLLBPBusinessObject(RecoveringDeliveryItem item)
	{
		DeliveryItem recoveredItem = LLBPContextManager.getInstance().recoverDeliveryItem(item);
		return recoveredItem;
	}
    	
	/**
	 * Deletes the metadata of a delivered item from the WIPQ.  The parameter
	 * object is a WIPObject with metadata only.
	 */
	final void deleteWIPItem(WIPObject obj)
	{
		DeliveryItem d = (DeliveryItem) obj;

		/*
		 * Only an object that is still in the loaded state is deleted.
		 */
		if (d.getStatus() != 1)
			return;
	    /*
	    * The object is unloaded or loaded from CollaborationPortPublisher directly,
	    * not really from WIPQ, so we do not delete it.
	    */
        if(d.getSource() instanceof CollaborationPortPublisher)
            return;
		try
		{
			wipQ.delete(obj);
		    if(d.isAsyncResponse())
		    {
		        LLBPContextManager cmgr = LLBPContextManager.getInstance();
		        cmgr.deleteLLBPContext(d);
		    }
		}
		catch (InterchangeExceptions e)
		{
			CxExceptionObject errmsg = CxContext.msgs.generateMsg(11056, 6, d.getContent().getName(),
									d.getContent().getVerb(), d.getContent().getPrintableKeys(), e.getMessage());
			CxContext.log.logMsg(1, msgPrefix, errmsg);
			// Failing to delete a delivered item shuts the engine down immediately.
			EngineGlobals.getEngine().IshutdownImmediate();
		}
	}
}
