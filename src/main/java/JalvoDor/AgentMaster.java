/*
 * AgentMaster sits in front of a set of agent slaves: one polling slave connection it holds
 * itself, and pooled slaves that it reaches through an AgentRequestDispatcher and that
 * dispatcher's AgentSlaveCoordinators. Requests are passed straight to the dispatcher. Each admin
 * command takes adminLock and runs on the polling slave first, then usually on the dispatcher. The
 * slaves that failed are gathered into one list, logged once and handed to a background thread,
 * which replaces them in their pools or restarts the polling slave. The class also keeps a
 * name-keyed table of slave connection and IDL controller pairs, returns monitor data as
 * serialized objects, and keeps a static reference to the last instance built.
 */
package JalvoDor;

import PrineVel.CachingServices.OperationFailedException;
import PrineVel.CachingServices.Scavengeable;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxContext;
import PrineVel.CxProperty;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.Messaging.IIOP.IDLController;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.ResourceManagement.ResourcePoolException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.LongMonitor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Dispatches agent requests through an AgentRequestDispatcher, which manages
 *  the pooled slaves, and controls the polling slave.
 */
public class AgentMaster
{
    private static final String copyright = "(C) Copyright Example Corp 1997, 2003.";
    //Hashtable of slave name to SlaveConnectionIDLControllerPair
    private Hashtable agentSlaveIDLControllers;
    /**
     * Used for trace output and message logging by every method, including the recycling thread.
     */
    AgentBusinessObjectManager agentBOM;
    /**
     * Built in the constructor and never replaced; every dispatch goes to it, and so does the
     * second step of most admin commands.
     */
    AgentRequestDispatcher requestDispatcher;
    /**
     * The only slave outside any pool. The recycling thread reassigns this field after a failure,
     * so each method uses whichever connection is current when it runs.
     */
    AgentSlaveConnection pollingSlaveConnection;
    /**
     * Value type of agentSlaveIDLControllers, so that one table entry answers both the controller
     * lookup and the connection lookup for a slave name.
     */
    private class SlaveConnectionIDLControllerPair
    {
	public AgentSlaveConnection slaveConnection;
	public IDLController idlController;
	public SlaveConnectionIDLControllerPair(AgentSlaveConnection slaveConnection_, IDLController idlController_)
	    {
		slaveConnection = slaveConnection_;
		idlController = idlController_;
	    }
    }

    //time at which all the retries for the connector failed
    private Date retriesFailedTime = null;
    //synchronization objects
    private Object adminLock = new Object();

    // A static reference of self
    private static AgentMaster theMaster;

    /**
     * theMaster is assigned before any step that can throw. The table is sized to the configured
     * parallel degree plus one, for example degree 4 gives capacity 5. The dispatcher is created
     * before the polling slave, so a dispatcher failure means no polling slave is attempted.
     */
    public AgentMaster(AgentBusinessObjectManager agentBOM) throws AgentMasterException
    {
	theMaster = this;
	this.agentBOM = agentBOM;
	try
	{
	    //create an empty SlavesTable
	    agentSlaveIDLControllers = new Hashtable(AppEndConfig.getConfig().getParallelProcessDegree() + 1);
	    //create AgentRequestDispatcher
	    requestDispatcher = new AgentRequestDispatcher();
	    //create polling slave
	    try
		{
		    // The recycling thread uses this same name when it restarts the polling slave.
		    pollingSlaveConnection = new AgentSlaveConnection("_Polling_Slave_");
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    // A failure to start the polling slave keeps the original exception object, unlike
		    // dispatcher failures, which become message 17500.
		    throw new AgentMasterException(asce.getExceptionObject());
		}

	    AgentSlaveCoordinator[] ascArray = requestDispatcher.getAgentSlaveCoordinators();
	    int numOfSCs = ascArray.length;
	    for (int i = 0; i < numOfSCs; i++)
	    {
		Scavengeable[] resArray = ascArray[i].getAgentSlavePool().getAllResources();
		AgentSlaveConnection[] connArray = new AgentSlaveConnection[resArray.length];
		System.arraycopy(resArray, 0, connArray, 0, resArray.length);
	    }

	}
	catch (AgentRequestDispatcherException arde)
	{
	    // Errors from creating the dispatcher or walking its coordinators come out as message
	    // 17500 carrying the dispatcher's message text.
	    throw new AgentMasterException(CxContext.msgs.generateMsg(17500,
								      6, arde.getMessage()));
	}
    }

    /**
     * Only the polling slave receives the character. A failure is raised to the caller as message
     * 17502 with the character and the cause, and the slave is not recycled, unlike with the admin
     * commands.
     */
    public void sendCharToPollingSlave(char c) throws AgentMasterException
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: sendCharToPollingSlave");

	try
	{
	    pollingSlaveConnection.sendKeyToSlave(c);
	}
	catch (AgentSlaveConnectionException asce)
	{
	    throw new AgentMasterException(CxContext.msgs.generateMsg(17502,
								      5, String.valueOf(c), asce.getMessage()));
	}
    }

    /**
     * A missing name makes get return null, and the dereference then throws NullPointerException,
     * which becomes a null result. Hashtable.get(null) also throws that exception, so a null name
     * gives null too.
     */
    public IDLController getSlaveIDLController(String slaveName)
    {
	try
	{
	    return ((SlaveConnectionIDLControllerPair) agentSlaveIDLControllers.get(slaveName)).idlController;
	}
	catch (NullPointerException npe)
	{
	    return null;
	}
    }

    /**
     * Same lookup as getSlaveIDLController but returns the connection half; unknown or null names
     * yield null.
     */
    public AgentSlaveConnection getSlaveConnection(String slaveName)
    {
	try
	{
	    return ((SlaveConnectionIDLControllerPair) agentSlaveIDLControllers.get(slaveName)).slaveConnection;
	}
	catch (NullPointerException npe)
	{
	    return null;
	}
    }

    /**
     * Replaces any earlier pair stored under the same name. Hashtable rejects a null key, so a
     * null slaveName throws NullPointerException here.
     */
    public void putSlaveIDLController(String slaveName, AgentSlaveConnection slaveConnection,
				      IDLController slaveIDLController)
    {
	SlaveConnectionIDLControllerPair connIDLControllerPair = new SlaveConnectionIDLControllerPair(slaveConnection,
												      slaveIDLController);
	agentSlaveIDLControllers.put(slaveName, connIDLControllerPair);
    }

    /**
     * Removing a name that is not present does nothing.
     */
    public void removeSlaveIDLController(String slaveName)
    {
	agentSlaveIDLControllers.remove(slaveName);
    }


    /**
     * The result is always the dispatcher's own return code, because every failure path throws
     * instead of returning. RequestNotProcessedException passes through unwrapped.
     */
    public int dispatchRequest(StringBucket item, String cookie, boolean isTranBO, String requestTag,
			       ReturnStatusDescriptor rtnObj)
	throws AgentMasterException, RequestNotProcessedException
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: dispatchRequest");

	int rc = -1;
	try
	{
	    //dispatch the request to the correct AgentRequestQueue through AgentRequestDispatcher
	    rc = requestDispatcher.dispatch(item, cookie, isTranBO, requestTag, rtnObj);
	}
	catch (InvalidRequestTagException irte)
	{
	    // A bad request tag is reported as message 17503 with the tag itself, not the dispatcher's
	    // text.
	    throw new AgentMasterException(CxContext.msgs.generateMsg(17503,
								      6, requestTag));
	}
	catch (AgentRequestDispatcherException arde)
	{
	    // Any other dispatcher failure becomes message 17504 carrying the dispatcher's message.
	    throw new AgentMasterException(CxContext.msgs.generateMsg(17504,
								      6, arde.getMessage()));
	}

	return rc;
    }

    /**
     *  Passes the init-done state to the polling slave and to all dispatcher slaves,
     *  serialized on adminLock.
     */
    public void initDone(int state)
    {
	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	// This stays null unless a step fails; the check after the lock ensures it is read only when
	// one of the flags is set.
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    // A polling slave failure is recorded rather than thrown, so the dispatcher step below
		    // still runs.
		    pollingSlaveConnection.initDone(state);
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}

	    try
		{
		    requestDispatcher.initDone(state);
		}
	    catch (AgentRequestDispatcherException arde)
		{
		    dispatcherExceptionOccurred = true;
		    // getFailedSlaves adds the polling slave again when its flag is set, so overwriting
		    // the one-element list loses nothing. For example, if the polling slave and two pooled
		    // slaves fail, the result has three entries with the polling slave last.
		    failedSlaves = getFailedSlaves(pollingSlaveExceptionOccurred);
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    // An Enumeration can be read only once, but the list is needed twice, for logging and for
	    // recycling, so it is copied into a Vector and each user gets a fresh elements() view.
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(),
				      "initdone:"+ConnStatus.getStatusString(state));

	    // Runs after adminLock is released; the replacement work happens on a new thread.
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }


    /**
     * Follows the same two-step, collect-log-recycle pattern as initDone, with the label
     * "activate" in the log message.
     */
    public void activate()
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: activate");

	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    // Polling slave first; its failure is recorded and does not stop the dispatcher step.
		    pollingSlaveConnection.activate();
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}

	    try
		{
		    requestDispatcher.activate();
		}
	    catch (AgentRequestDispatcherException arde)
		{
		    dispatcherExceptionOccurred = true;
		    // Gathers the pooled slaves the coordinators reported, plus the polling slave if it
		    // failed above.
		    failedSlaves = getFailedSlaves(pollingSlaveExceptionOccurred);
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    // Copied so that logging and recycling each walk their own view of the failed slaves.
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(),
				      "activate");
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }

    /**
     * Builds and starts a worker named "RecycleFailedSlaves" over the given enumeration. It is
     * synchronized on this object, not on adminLock, so it does not wait for an admin command
     * holding adminLock.
     */
    private synchronized void recycleFailedSlaves(final Enumeration failedSlaves)
    {
	// The lock is held only while the thread is created and started, not while it runs, so the
	// caller returns at once.
	new Thread("RecycleFailedSlaves")
	    {
		public void run()
		{
		    try
		    {
			boolean pollingSlaveCouldNotBeRestarted = false;
			AgentSlaveConnection theFailedSlave;
			while (failedSlaves.hasMoreElements())
			{
			    //remove the failed Slave from the proper AgentSlavePool and adds a new one
			    theFailedSlave = (AgentSlaveConnection) failedSlaves.nextElement();
			    String resourceName = theFailedSlave.getName();
			    AgentSlavePool ownerPool = theFailedSlave.getOwnerPool();
			    // A slave with no owner pool is taken to be the polling slave and is handled in
			    // the else branch.
			    if (ownerPool != null)
			    {
				String resourceTag = ownerPool.getResourceTag();
				try
				{
				    // The slave is removed and then re-added under the same resource name. If
				    // removal fails, continue skips the add, so no second resource with that name
				    // is created.
				    ownerPool.removeResource(resourceName, false);
				}
				catch (ResourcePoolException rpe)
				{
				    agentBOM.logMsg(rpe.getFormattedMessage(), 6);
				    continue;
				}

				// add new Slave
				try
				{
				    // An add failure is logged and the loop moves on, which can leave the pool
				    // short; the minimum check after the loop catches that case.
				    ownerPool.addResource(resourceName);
				}
				catch (ResourcePoolException rpe)
				{
				    agentBOM.logMsg(rpe.getFormattedMessage(), 6);
				    continue;
				}
			    }
			    else
			    {
				// polling slave, no pool. Just startup a new one
				try
				{
				    // The old polling connection is shut down before a new one is built under the
				    // fixed polling name. If either step throws, the loop stops, so any slaves
				    // still in the list are not recycled.
				    pollingSlaveConnection.shutdown();
				    pollingSlaveConnection = new AgentSlaveConnection("_Polling_Slave_");
				}
				catch (AgentSlaveConnectionException asce)
				{
				    agentBOM.logMsg(asce.getFormattedMessage(), 6);
				    pollingSlaveCouldNotBeRestarted = true;
				    break;
				}
			    }
			}

			if (pollingSlaveCouldNotBeRestarted)
			    try
				{
				    // shutdown takes adminLock, so this waits for any admin command still in
				    // progress.
				    AgentMaster.this.shutdown();
				}
			    catch (AgentMasterException ame)
				{
				    agentBOM.logMsg(ame.getFormattedMessage(), 6);
				}

			boolean minCriteriaNotSatisfiedForAnyPool = false;
			AgentSlaveCoordinator[] allCoordinators = requestDispatcher.getAgentSlaveCoordinators();
			int length = allCoordinators.length;
			// Every pool is checked after recycling. The first pool below its minimum logs message
			// 80010, triggers shutdown and ends the check, so later pools are not examined.
			for (int i=0; i<length; i++)
			{
			    if (!allCoordinators[i].getAgentSlavePool().isMinCriteriaSatisified())
			    {
				agentBOM.logMsg(CxContext.msgs.generateMsg(80010,
									   6,
									   (Vector)null,
									   null).getFormattedMsg(),
						6);
				minCriteriaNotSatisfiedForAnyPool = true;
				break;
			    }
			}

			if (minCriteriaNotSatisfiedForAnyPool)
			    try
				{
				    AgentMaster.this.shutdown();
				}
			    catch (AgentMasterException ame)
				{
				    agentBOM.logMsg(ame.getFormattedMessage(), 6);
				}
		    }
		    catch (OutOfMemoryError oomr1)
			{
			    try
				{
				    // If logging itself runs out of memory, that second error is ignored so the
				    // process can still exit with status -1.
				    CxContext.log.logMsg(oomr1);
				}
			    catch (OutOfMemoryError oomr2)
				{}
			    while (true)
				System.exit(-1);
			}
			catch (Throwable t)
			    {
				// Any other error is logged and the thread ends without rethrowing.
				CxContext.log.logMsg(t);
			    }
		}
	    }.start();
    }

    /**
     * Builds a new list from every coordinator the dispatcher reported as failing in its last
     * call, in coordinator order, taking each one's last failed slaves. The result is empty when
     * nothing was reported and the polling slave is not flagged.
     */
    private Enumeration getFailedSlaves(boolean pollingSlaveFailed)
    {
	Enumeration failedCoordinators = requestDispatcher.getLastFailedCoordinators();

	AgentSlaveCoordinator theFailedCoordinator = null;
	Enumeration failedSlaves = null;
	AgentSlaveConnection theFailedSlave = null;
	Vector result = new Vector();
	while (failedCoordinators.hasMoreElements())
	{
	    theFailedCoordinator = (AgentSlaveCoordinator) failedCoordinators.nextElement();
	    failedSlaves = theFailedCoordinator.getLastFailedSlaves();
	    while (failedSlaves.hasMoreElements())
		result.add(failedSlaves.nextElement());
	}

	// The polling slave is added here because callers overwrite their own one-element list with
	// this result.
	if (pollingSlaveFailed)
	    result.add(pollingSlaveConnection);

	return result.elements();
    }

    private void logStateTransitionFailure(Enumeration failedSlaves,
					   String adminCmdFailed)
    {
	// A null list is skipped without logging anything.
	if (failedSlaves == null)
	    return;

	StringBuffer failedSlaveNames = null;
	// The first name starts the buffer and each later name is appended after ", ", so slaves A and
	// B give "A, B".
	if (failedSlaves.hasMoreElements())
	    failedSlaveNames = new StringBuffer(((AgentSlaveConnection) failedSlaves.nextElement()).getName());
	while (failedSlaves.hasMoreElements())
	    failedSlaveNames.append(", "+((AgentSlaveConnection) failedSlaves.nextElement()).getName());

	// Message 17133 receives the command label twice, followed by the joined slave names.
	agentBOM.logMsg(CxContext.msgs.generateMsg(17133,
						   6,
						   adminCmdFailed,
						   adminCmdFailed,
						   failedSlaveNames.toString()).getFormattedMsg(),
			6);
    }

    /**
     * Same pattern as activate, but the failure is logged under ConnStatus.PAUSED_STRING instead
     * of a plain command name.
     */
    public void suspend()
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: suspend");

	// The flags and the list are set inside adminLock and read after it is released.
	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    //suspend polling slave
		    pollingSlaveConnection.suspend();
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}

	    try
		{
		    // Reached even when the polling slave's suspend threw, so the pooled slaves are still
		    // suspended.
		    requestDispatcher.suspend();
		}
	    catch (AgentRequestDispatcherException arde)
		{
		    dispatcherExceptionOccurred = true;
		    failedSlaves = getFailedSlaves(pollingSlaveExceptionOccurred);
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(),
				      ConnStatus.PAUSED_STRING);
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }

    //serialize this on suspend and deactivate calls
    public void resume()
    {
	// Same two-step pattern as suspend, logged with the label "resume".
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: resume");

	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    //resume polling slave
		    pollingSlaveConnection.resume();
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}

	    try
		{
		    requestDispatcher.resume();
		}
	    catch (AgentRequestDispatcherException arde)
		{
		    dispatcherExceptionOccurred = true;
		    // Replaces the polling-only list with the full one, keeping the polling slave if it
		    // failed.
		    failedSlaves = getFailedSlaves(pollingSlaveExceptionOccurred);
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(),
				      "resume");
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }


    //serialize this on suspend and resume
    public void deactivate()
    {
	// Same two-step pattern, logged with the label "deactivate".
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: deactivate");

	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    //deactivate polling slave
		    pollingSlaveConnection.deactivate();
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}

	    try
		{
		    //deactivate slaves
		    requestDispatcher.deactivate();
		}
	    catch (AgentRequestDispatcherException arde)
		{
		    dispatcherExceptionOccurred = true;
		    // The coordinators' last failed slaves are collected here, with the polling slave
		    // appended if its deactivate threw.
		    failedSlaves = getFailedSlaves(pollingSlaveExceptionOccurred);
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(), "deactivate");
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }


    // failed slaves are only logged here, not recycled
    public void shutdown()
	throws AgentMasterException
    {
	// Unlike the other commands, a polling slave failure is thrown at once, so the dispatcher is
	// not shut down on that path.
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster shutdown");

	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    pollingSlaveConnection.shutdown();
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    // The polling slave's formatted error is embedded in message 17132 text.
		    throw new AgentMasterException(CxContext.msgs.generateMsg(17132,
									      6,
									      "Failed to shutdown polling slave. Reason :"
									      +asce.getFormattedMessage()));
		}

	    try
		{
		    requestDispatcher.shutdown();
		}
	    catch (AgentRequestDispatcherException arde)
		{
		    // The dispatcher failure is printed to standard error as well as being logged through
		    // logStateTransitionFailure below.
		    arde.printStackTrace();
		    failedSlaves = getFailedSlaves(false);
		    // Logging here happens while adminLock is still held, unlike the other commands, which
		    // log after releasing it.
		    logStateTransitionFailure(failedSlaves, "shutdown");
		}
	}
    }


    /**
     * Subscription changes go only to the polling slave, so dispatcherExceptionOccurred stays
     * false and only a polling slave failure leads to logging and recycling.
     */
    public void postNewSub(String BOName, String BOVerb, int perfTraceLevel)
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: postNewSub");

	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    //post new subscription to polling slave
		    pollingSlaveConnection.postNewSub(BOName, BOVerb, perfTraceLevel);
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(),
				      "subscribe to:"+BOName+"."+BOVerb+" With Perf Trace"+perfTraceLevel);
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }


    /**
     * Like postNewSub, this reaches only the polling slave; the label records name, verb, status
     * and trace level separated by dots.
     */
    public void postUpdateSub(String BOName, String BOVerb, int status, int perfTraceLevel)
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: postUpdateSub");

	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    //post subscription update to polling slave
		    pollingSlaveConnection.postUpdateSub(BOName, BOVerb, status, perfTraceLevel);
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(),
				      "update subscription:"+BOName+"."+BOVerb+"."+status+"."+perfTraceLevel);
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }


    /**
     * Sent only to the polling slave; the failure label includes BOName and BOVerb.
     */
    public void cancelSub(String BOName, String BOVer, String BOVerb)
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: cancelSub");

	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    pollingSlaveConnection.cancelSub(BOName, BOVer, BOVerb);
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(),
				      "cancel subscription:"+BOName+"."+BOVerb);
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }


    /**
     * Unlike the subscription methods, the property goes to both the polling slave and the
     * dispatcher, in that order.
     */
    public void updateConfigProp(String name, CxProperty prop)
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: updateConfigProp");

	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    pollingSlaveConnection.updateConfigProp(name, prop);
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}

	    try
		{
		    requestDispatcher.updateConfigProp(name, prop);
		}
	    catch (AgentRequestDispatcherException arde)
		{
		    dispatcherExceptionOccurred = true;
		    failedSlaves = getFailedSlaves(pollingSlaveExceptionOccurred);
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(),
				      "update config property:"+name);
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }

    /**
     * String-valued form of updateConfigProp; the failure label also carries the value, as
     * name.value.
     */
    public void updateConfigProp(String name, String value)
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: updateConfigProp");

	boolean pollingSlaveExceptionOccurred = false;
	boolean dispatcherExceptionOccurred = false;
	Enumeration failedSlaves = null;
	synchronized (adminLock)
	{
	    try
		{
		    pollingSlaveConnection.updateConfigProp(name, value);
		}
	    catch (AgentSlaveConnectionException asce)
		{
		    //put polling slave to failedSlaves
		    pollingSlaveExceptionOccurred = true;
		    Vector failedSlavesVector = new Vector(1);
		    failedSlavesVector.add(pollingSlaveConnection);
		    failedSlaves = failedSlavesVector.elements();
		}

	    try
		{
		    requestDispatcher.updateConfigProp(name, value);
		}
	    catch (AgentRequestDispatcherException arde)
		{
		    dispatcherExceptionOccurred = true;
		    failedSlaves = getFailedSlaves(pollingSlaveExceptionOccurred);
		}
	}

	if (pollingSlaveExceptionOccurred || dispatcherExceptionOccurred)
	{
	    Vector failedSlavesCopy = new Vector(Collections.list(failedSlaves));
	    logStateTransitionFailure(failedSlavesCopy.elements(),
				      "update config property:"+name+"."+value);
	    recycleFailedSlaves(failedSlavesCopy.elements());
	}
    }

    /**
     * Plain setter without locking; the value is only stored here and handed back by
     * getRetriesFailedTime.
     */
    public void setRetriesFailedTime(Date failedTime)
    {
	retriesFailedTime = failedTime;
    }

    /**
     * Returns null until setRetriesFailedTime has been called.
     */
    public Date getRetriesFailedTime()
    {
	return retriesFailedTime;
    }

    /**
     * Builds a two-level tree of monitors. The top GroupMonitor "ConnectorParallelAgentMonitor"
     * holds one child per coordinator, keyed by its pool's resource class name, and each child
     * holds six readings: five IntMonitors and one LongMonitor for average queue wait time.
     */
    public byte[] getSerializedAgentMonitors()
	throws AgentMasterException
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: getSerializedAgentMonitors");

	GroupMonitor parallelAgentMonitor = null;
	AgentSlaveCoordinator[] coordinatorArray = requestDispatcher.getAgentSlaveCoordinators();
	// create groupmonitor for parallel agent
	parallelAgentMonitor = new GroupMonitor("ConnectorParallelAgentMonitor");


	// Every reading is taken from the coordinator when this call runs, so the tree is a snapshot.
	for (int i=0; i<coordinatorArray.length; i++)
	{
	    String resClassName = coordinatorArray[i].getAgentSlavePool().getResourceClassName();
	    // create groupMonitor
	    GroupMonitor resClassMonitor = new GroupMonitor(resClassName);
	    parallelAgentMonitor.value.put(resClassName, resClassMonitor );
	    // put monitor entry for actual spawned resources
	    resClassMonitor.value.put("ConnectorAgentResourcesActuallySpawned", new IntMonitor("ConnectorAgentResourcesActuallySpawned",
														      coordinatorArray[i].getActualSpawnedResources()));

	    // put monitor entry for current resource usage
	    resClassMonitor.value.put("ConnectorAgentResourceCurrentUsage",
				      new IntMonitor("ConnectorAgentResourceCurrentUsage",
						     coordinatorArray[i].getCurrentResourceUsage()));

	    //put monitor entry for current resource high water mark usage
	    resClassMonitor.value.put("ConnectorAgentResourceUsageHighWaterMark",
				      new IntMonitor("ConnectorAgentResourceUsageHighWaterMark",
						     coordinatorArray[i].getResourceUsageHighWaterMark()));
	    //put monitor entry for current resource wait time
	    resClassMonitor.value.put("ConnectorAgentResourceAverageQueueWaitTime",
				      new LongMonitor("ConnectorAgentResourceAverageQueueWaitTime",
						      coordinatorArray[i].getAvgQueueWaitTime()));
	    //put monitor entry for current resource peak queue depth
	    resClassMonitor.value.put("ConnectorAgentResourcePeakQueueDepth",
				      new IntMonitor("ConnectorAgentResourcePeakQueueDepth",
						     coordinatorArray[i].getPeakQueueDepth()));
	    //put monitor entry for current queue depth
	    resClassMonitor.value.put("ConnectorAgentResourceCurrentQueueDepth",
				      new IntMonitor("ConnectorAgentResourceCurrentQueueDepth",
						     coordinatorArray[i].getCurrentQueueDepth()));
	}

	ByteArrayOutputStream bos = null;
	ObjectOutputStream oos = null;
	try
	{
	    bos = new ByteArrayOutputStream();
	    oos = new ObjectOutputStream(bos);
	    // The whole tree is written with Java object serialization; the caller receives the raw
	    // bytes.
	    oos.writeObject(parallelAgentMonitor);
	    byte[] bytes = bos.toByteArray();
	    oos.close();
	    bos.close();
	    return bytes;
	}
	catch (IOException ioe)
	{
	    // Only the message text of an IOException is kept in the new exception.
	    throw new AgentMasterException(ioe.getMessage());
	}
    }

    /**
     * Turns each coordinator's perf monitor strings into CwConnectorMonitorInfo objects, in
     * coordinator order. For example, coordinators reporting 3 and 2 names give an array of 5;
     * with no coordinators the array is empty.
     */
    public CwConnectorMonitorInfo[] getSerializedAgentPerfMonitors()
	throws AgentMasterException
    {
	CwConnectorMonitorInfo[] serializedMonitors = null;

	Vector MonitorVector = new Vector();
	AgentSlaveCoordinator[] coordinatorArray = requestDispatcher.getAgentSlaveCoordinators();
	Vector refVector;

	for (int i=0; i<coordinatorArray.length; i++)
	{
	    try
		{
		    refVector = coordinatorArray[i].getPerfMonitors();
		}
	    catch (AgentSlaveCoordinatorException asce)
		{
		    // A failure from any one coordinator aborts the whole call, and no partial array is
		    // returned.
		    throw new AgentMasterException(asce.getExceptionObject());
		}
	    for (int j = 0; j < refVector.size(); j++)
		MonitorVector.addElement(new CwConnectorMonitorInfo((String) refVector.elementAt(j)));
	}
	// collect the monitors of all coordinators into one array
	serializedMonitors = new CwConnectorMonitorInfo[MonitorVector.size()];
	MonitorVector.toArray(serializedMonitors);
	return serializedMonitors;
    }

    public void adaptToNewParallelProcessDegree(ResourceInfo parallelDegreeResource)
	throws AgentMasterException
    {
	if (AppEndConfig.traceLevel >= 1)
	    agentBOM.trace("AgentMaster: adaptToNewParallelProcessDegree");
	try
	{
	    // The new degree goes only to the dispatcher; the polling slave is outside its pools. The
	    // dispatcher's exception object is kept in the new exception.
	    requestDispatcher.adaptToNewParallelProcessDegree(parallelDegreeResource);
	}
	catch (AgentRequestDispatcherException arde)
	{
	    throw new AgentMasterException(arde.getExceptionObject());
	}
    }

    public boolean haveQuorumOfSlavesConnected()
    {
	// The dispatcher's quorum does not cover the polling slave, so its status is checked as well.
	try
	{
	    // The && short-circuits, so the dispatcher is not asked when the polling slave's status is
	    // not 1. An OperationFailedException from either call yields false.
	    return (pollingSlaveConnection.getStatus() == 1) &&
		requestDispatcher.haveQuorumOfSlavesConnected();
	}
	catch (OperationFailedException ofe)
	{
	    return false;
	}
    }

    /** Returns the most recently created AgentMaster.
     */
    public static AgentMaster getAgentMaster()
    {
	// Null until the constructor runs. It is set at the start of the constructor, so it can point
	// to an instance whose construction then threw.
	return theMaster;
    }

}
