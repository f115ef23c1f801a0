package Collaboration;
import PrineVel.BusObjAndSpecSerializer;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.SubmissionClientException;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.LongMonitor;
import PrineVel.SystemManagement.MemberStatus;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import PrineVel.Tracing.Trace;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;
import FlowControl.FCSErrList;
import FlowControl.FCSException;
import FlowControl.FCSStateListener;
import Server.Engine;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposProperty;
import Server.TransactionServices.TransactionContext;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

// This file shows one part of the CollaborationManager class. This part covers
// the handling of indoubt transactions and their compensation steps, session
// tokens, scheduled events, and the properties and counters that go with them.
// Members used here but declared elsewhere in the class:
//   public void notifyConnectorOfRecoveryCompletion()
//   private final void stopWipHandler()
//   public final void printTrace(String message)
//   public final void Consume(DeliveryItem item)
//   public final String getName()
//   static final Object getObject(String name) throws CxEngineObjectNotFound
//   public boolean isCollaborationSystemTraceEnabled()
//   public boolean isCollaborationSystemTraceEnabled(int level)
//   public boolean isActive()
//   public boolean isLoaded()
//   public boolean isSuspended()
//   public synchronized void setScheduledPause()
//   public synchronized void resetScheduledPause()
public class CollaborationManager extends InterchangeObject implements BusObjConsumer, BusObjSubscriber, BusObjPublisher, SubmissionClientInterface, IQClient, SchedulerCallback, Runnable, MonitorConstants, ThreadPoolMonitorConstants, EventSequencingDestination, Configurable, FCSStateListener {
	private String collaborationName;
	private DomainMember myIdentity;
	private String msgPrefix;
	public Trace traceObject;
	private WIPQueue wipQ;
	private String messageRecipient;
	private int maxTranLevel;
	private int effectiveTranLevel;
	private ReposProperty xactStateProperty;
	private ReposProperty runtimeAttrsProperty;
	boolean pauseonTransCollabCompFailure = true;
	private int numOfRecoverThread = 0;
	private String clientToken = "MAgICtOkEn";
	private ReposBenchMark benchConfigObj;
	private CxVector subscriptions;
	private ThreadPool workerGroup;
	private CxVector indoubtTrans;
	LongMonitor accessEventsMonitor;

	//========================================================================
	//used by application connector to start compensation workflow.
	//========================================================================
	public static final void recoveryCompensate(BusinessObject obj, String connectorName) throws CollaborationException {
		BusObjConsumer conn = null;
		// Validates both arguments before the connector lookup, so a null object or name is
		// reported as its own error and never reaches the consumer.
		if (obj == null) {
			throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11112, 6));
		}
		if (connectorName == null) {
			throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11113, 6));
		}
		try {
			conn = (BusObjConsumer) getObject(connectorName);
		}
		catch (CxEngineObjectNotFound e) {
			throw new CollaborationException("SystemException", CxContext.msgs.generateMsg(11111, 6, connectorName, e.getMessage()));
		}
		//initialize a delivery item
		DeliveryItem d = new DeliveryItem();
		d.setContent(obj);
		try {
			conn.ConsumeSync(d);
		}
		catch (InterchangeExceptions e) {
			throw new CollaborationException("ConsumerException", CxContext.msgs.generateMsg(11110, 6, obj.getName(), conn.getName(), obj.getName(), obj.getVerb(), d.getExceptionMsg()));
		}
		// Any negative delivery status except -5 counts as a failure. The error subtype comes from
		// that status, so the caller can tell failure kinds apart.
		if ((d.getStatus() <= -1) && (d.getStatus() != -5)) {
			throw new CollaborationException("ConsumerException", BaseCollaboration.getErrorSubType(d.getStatus()), CxContext.msgs.generateMsg(11110, 6, obj.getName(), conn.getName(), obj.getName(), obj.getVerb(), d
					.getExceptionMsg()));
		}
	}

	protected void finalize() {
		stopWipHandler();
	}

	/**
	 * The benchmark type is matched ignoring case. Any other type samples the worker pool count.
	 */
	public long benchSample() {
		if (benchConfigObj.getBenchMarkType().equalsIgnoreCase("AccessThroughputBenchMark")) {
			return (accessEventsMonitor.value);
		} else {
			return (workerGroup.benchSampleWorkCount());
		}
	}

	public void setSteadyState() {
	}

	public void receiveDelivery(DeliveryItem item) {
		Consume(item);
	}

	public void PublisherInactive(BusObjPublisher publisher) {
	}

	public void PublisherActive(BusObjPublisher publisher) {
	}

	/**
	 * Identity comparison. This overloads Object.equals rather than overriding it.
	 */
	public boolean equals(BusObjSubscriber subscriber) {
		return (this == subscriber);
	}

	private Enumeration getIndoubtTrans() {
		synchronized (indoubtTrans) {
			return indoubtTrans.elements();
		}
	}

	/**
	 * Returns the first context whose name matches, or null. The nested lock in getIndoubtTrans is
	 * reentrant, so holding indoubtTrans here is allowed.
	 */
	private TransactionContext getIndoubtTran(String name) {
		synchronized (this.indoubtTrans) {
			Enumeration indoubtTrans = getIndoubtTrans();
			while (indoubtTrans.hasMoreElements()) {
				TransactionContext context = (TransactionContext) indoubtTrans.nextElement();
				if (name.equals(context.getName())) {
					return context;
				}
			}
		}
		return null;
	}

	private void removeIndoubtTran(TransactionContext pContext) {
		synchronized (indoubtTrans) {
			indoubtTrans.removeElement(pContext);
		}
	}

	/**
	 * Persisted states are removed before the context leaves the list. Resumption is tried only
	 * when the collaboration pauses on compensation failure.
	 */
	private void finishIndoubtTran(TransactionContext ctx) throws InterchangeExceptions {
		ctx.removePersistStatesOfIndoubtTran();
		removeIndoubtTran(ctx);
		ctx = null;
		if (pauseonTransCollabCompFailure) {
			resumeAfterRecovery();
		}
	}

	public Enumeration getTransactionStates() throws InterchangeExceptions {
		if (isCollaborationSystemTraceEnabled(5)) {
			printTrace("start getting transaction contexts for collaboration " + collaborationName);
		}
		// States are copied into a new Vector under the lock, so the returned enumeration does not
		// walk the live list.
		synchronized (this.indoubtTrans) {
			Enumeration indoubtTrans = getIndoubtTrans();
			Vector v = new Vector();
			while (indoubtTrans.hasMoreElements()) {
				TransactionContext ctx = (TransactionContext) indoubtTrans.nextElement();
				v.addElement(ctx.getTransactionState());
			}
			return v.elements();
		}
	}

	public Enumeration getTransactionSteps(String scenarioName) throws InterchangeExceptions {
		TransactionContext context = getIndoubtTran(scenarioName);
		if (context != null) {
			return context.getTransactionSteps();
		}
		if (isCollaborationSystemTraceEnabled(2)) {
			printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
		}
		Vector temp = new Vector();
		return temp.elements();
	}

	/**
	 * Returns null when no indoubt transaction has this scenario name, after tracing at level 2.
	 */
	public BusinessObject getBusinessObject(String scenarioName, int type, int step) throws InterchangeExceptions {
		TransactionContext context = getIndoubtTran(scenarioName);
		if (context != null) {
			PersistentBusinessObject pObj = (PersistentBusinessObject) context.getBusObj(step, type, true);
			return pObj.getBusinessObject();
		}
		if (isCollaborationSystemTraceEnabled(2)) {
			printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
		}
		return null;
	}

	public void setBusinessObject(String scenarioName, int type, int step, BusinessObject busObj) throws InterchangeExceptions {
		TransactionContext context = getIndoubtTran(scenarioName);
		if (context != null) {
			context.setBusObj(step, type, busObj);
		} else if (isCollaborationSystemTraceEnabled(2)) {
			printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
		}
	}

	/**
	 * Reopening with the token already held does nothing. The session can be taken when it is free
	 * (the default token) or when force is set, which replaces another client's session. Otherwise
	 * an exception is thrown.
	 */
	public void openSession(String token, boolean force) throws InterchangeExceptions {
		if (clientToken.equals(token)) {
			return;
		}
		if (clientToken.equals("MAgICtOkEn") || force) {
			clientToken = token;
			return;
		}
		throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
	}

	/**
	 * Only the holder of the current token can close the session. Closing puts back the default
	 * token, so the next openSession succeeds without force.
	 */
	public void closeSession(String token) throws InterchangeExceptions {
		if (clientToken.equals(token)) {
			clientToken = "MAgICtOkEn";
			return;
		}
		throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
	}

	public String getBusObjAndSpec(String scenarioName, int type, int step) throws InterchangeExceptions {
		BusinessObject busObj = getBusinessObject(scenarioName, type, step);
		return BusObjAndSpecSerializer.serialize(busObj);
	}

	/**
	 * Changes to a transaction need the session token, while reads through getBusObjAndSpec do
	 * not.
	 */
	public void setBusObjAndSpec(String scenarioName, int type, int step, String busObjAndSpec, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			BusinessObject busObj = BusObjAndSpecSerializer.deSerialize(busObjAndSpec);
			if (isCollaborationSystemTraceEnabled(5)) {
				printTrace("set business object : " + collaborationName + " : " + busObj.toStringMessage().toString());
			}
			setBusinessObject(scenarioName, type, step, busObj);
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	/**
	 * Drops every remaining compensation step without running it, then finishes the transaction.
	 */
	public void removeIndoubtTran(String scenarioName, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			TransactionContext context = getIndoubtTran(scenarioName);
			if (context != null) {
				if (isCollaborationSystemTraceEnabled(5)) {
					printTrace("poping all compensation steps: " + collaborationName);
				}
				finishIndoubtTran(context);
			} else if (isCollaborationSystemTraceEnabled(2)) {
				printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());

			}
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	/**
	 * Removes the top step without running it. Once the last step is gone, the transaction is
	 * finished and resumption is tried.
	 */
	public void popCompenStep(String scenarioName, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			TransactionContext context = getIndoubtTran(scenarioName);
			if (context != null) {
				if (isCollaborationSystemTraceEnabled(5)) {
					printTrace("popping top compensation step: " + collaborationName);
				}
				context.pop();
				if (context.getNumOfTranSteps() == 0) {
					finishIndoubtTran(context);
				}
			} else if (isCollaborationSystemTraceEnabled(2)) {
				printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
			}
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	/**
	 * Runs only the top step. The transaction is finished once no steps remain.
	 */
	public void executeCompenStep(String scenarioName, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			TransactionContext context = getIndoubtTran(scenarioName);
			if (context != null) {
				if (isCollaborationSystemTraceEnabled(5)) {
					printTrace("executing top compensation: " + collaborationName);
				}
				context.executeTopCompenStep();
				if (context.getNumOfTranSteps() == 0) {
					finishIndoubtTran(context);
				}
			} else if (isCollaborationSystemTraceEnabled(2)) {
				printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
			}
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	/**
	 * The transaction is finished right after the compensation call, with no check of the
	 * remaining step count.
	 */
	public void executeAllCompenSteps(String scenarioName, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			TransactionContext context = getIndoubtTran(scenarioName);
			if (context != null) {
				if (isCollaborationSystemTraceEnabled(5)) {
					printTrace("executing all compensation steps: " + collaborationName);
				}
				context.executeAllCompenSteps();
				finishIndoubtTran(context);
			} else if (isCollaborationSystemTraceEnabled(2)) {
				printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
			}
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	public void addIndoubtTran(TransactionContext pContext) {
		synchronized (indoubtTrans) {
			indoubtTrans.addElement(pContext);
		}
	}

	/**
	 * The counter shares the indoubtTrans lock so that resumeAfterRecovery sees the list size and
	 * the count together.
	 */
	public void incRecoverThreadCount() {
		synchronized (indoubtTrans) {
			numOfRecoverThread++;
		}
	}

	public void decRecoverThreadCount() {
		synchronized (indoubtTrans) {
			numOfRecoverThread--;
		}
	}

	public void resumeAfterRecovery() throws InterchangeExceptions {
		synchronized (indoubtTrans) {
			// The collaboration is activated and resumed only when no indoubt transactions remain
			// and no recovery thread is still running.
			if ((indoubtTrans.size() == 0) && (numOfRecoverThread == 0)) {
				CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(7035, 5, collaborationName));
				notifyConnectorOfRecoveryCompletion();
				CollaborationGroup.activateCollabGroup(this);
				CollaborationGroup.resumeCollabGroup(this);
			}
			// Wakes one waiter on indoubtTrans once no recovery thread runs, even if indoubt
			// transactions remain.
			if (numOfRecoverThread == 0) {
				indoubtTrans.notify();
			}
		}
	}

	/**
	 * Without a domain identity the status update is dropped.
	 */
	private void setDomainState(int status, CxExceptionObject e) {
		if (myIdentity != null) {
			MemberStatus memStatus = new MemberStatus(status, e);
			myIdentity.update(memStatus);
		}
	}

	/**
	 * The thread count limit is 32767, the largest short value.
	 */
	public static final int getMaxNumThreadsUpperLimit() {
		return Short.MAX_VALUE;
	}

	public int getMaxTranLevel() {
		return maxTranLevel;
	}

	public void setMaxTranLevel(int maxTranLevel_) {
		maxTranLevel = maxTranLevel_;
	}

	/**
	 * Set trace level for system trace.
	 */
	public void setSystemTraceLevel(int traceValue) {
		traceObject.setTraceFor(collaborationName, "Collaboration", traceValue);
	}

	public void setCollaborationTraceLevel(int traceValue) {
		traceObject.setTraceFor(collaborationName, "CollaborationObject", traceValue);
	}

	public void setMessageRecipient(String msgRecipient) {
		// Stores a copy of the string. A null recipient throws NullPointerException.
		messageRecipient = new String(msgRecipient);
	}

	public int getEffectiveTranLevel() {
		return effectiveTranLevel;
	}

	public void setEffectiveTranLevel(int effectiveTranLevel_) {
		effectiveTranLevel = effectiveTranLevel_;
	}

	public ReposProperty getXactStateProperty() {
		return xactStateProperty;
	}

	public void setXactStateProperty(ReposProperty xactStateProperty_) {
		xactStateProperty = xactStateProperty_;
	}

	public ReposProperty getRuntimeAttrsProperty() {
		return runtimeAttrsProperty;
	}

	public int getRecoverThreadCount() {
		return numOfRecoverThread;
	}

	public void setRuntimeAttrsProperty(ReposProperty runtimeAttrsProperty_) {
		runtimeAttrsProperty = runtimeAttrsProperty_;
	}

	/**
	 * A WIP failure is rethrown as a SubmissionClientException with the same exception object.
	 */
	public void dropEvent(WIPObject event) throws SubmissionClientException {
		try {
			wipQ.delete(event);
		}
		catch (WIPException e) {
			throw new SubmissionClientException(e.getExceptionObject());
		}
	}

	public void resubmitEvent(WIPObject event, int eventStatus) throws SubmissionClientException {
		WIPTran tranState;
		boolean acq = false;
		CxExceptionObject fcsException = null;
		// The status change is committed in its own WIP transaction before the flow control check,
		// so the queue store holds the resubmitted status even if the event cannot be enqueued.
		try {
			tranState = new WIPTran();
			tranState.beginWIPTran();
			// map the current status to its resubmitted status
			switch (eventStatus) {
			case 2:
				event.setWIPObjectStatus(3);
				break;
			case 4:
				event.setWIPObjectStatus(5);
				break;
			case 6:
				event.setWIPObjectStatus(8);
				break;
			case 9:
				event.setWIPObjectStatus(10);
				break;
			default:
				throw new SubmissionClientException(CxContext.msgs.generateMsg(11059, 8, Integer.toString(eventStatus), getName()));
			}
			tranState.update(wipQ, event);
			tranState.commitWIPTran();
			tranState = null;
			if (!(wipQ.isAvailable(event))) {
				fcsException = CxContext.msgs.generateMsg(46018, 8, getName());
				throw new SubmissionClientException(fcsException);
			}
			// acq turns true only after isAvailable has passed, so a failure before this point
			// does not release flow control.
			acq = true;
			event.getWIPKey().setReSubmitted();
			// Resubmitted events go to the head of the queue rather than behind new work.
			wipQ.enqueueFront(event);
		}
		catch (InterchangeExceptions e) {
			// Rollback order matters. Clear the resubmitted flag, release flow control if it was
			// acquired, then restore the caller's status, so the persisted event looks as it did
			// before the call.
			event.getWIPKey().resetReSubmitted();
			if (acq) {
				try {
					wipQ.release(1, event);
				}
				catch (FCSException ex) {
					CxContext.log.logMsg(FCSErrList.GetEx.getErr(46022, new String[]{getName(), ex.getMessage()}));
				}
			}
			event.setWIPObjectStatus(eventStatus); // reset the status of event
			CxContext.log.logMsg(e.getExceptionObject());
			// save the message in the WIP object
			if (fcsException == null) {
				event.setWIPObjectMessage(e.getMessage());
			}
			// Persists the restored status and message in a second transaction. A failure here is
			// only logged, so the caller still gets the original exception.
			try {
				tranState = new WIPTran();
				tranState.beginWIPTran();
				tranState.update(wipQ, event);/* update the message */
				tranState.commitWIPTran();
				tranState = null;
			}
			catch (WIPException we) {
				CxContext.log.logMsg(we.getExceptionObject());
			}
			throw new SubmissionClientException(e.getExceptionObject());
		}

	}

	/**
	 * Actions: 0 start, 1 stop, 2 pause, 3 resume, 4 terminate. Any other action is logged and
	 * ignored.
	 */
	public void schedulerCallback(Date date, ScheduleEvent event) {
		String eventString = event.toString();
		int action = event.getAction();
		boolean traceEnabled = isCollaborationSystemTraceEnabled(1);
		switch (action) {
		// Start collaboration
		case 0:
			if (traceEnabled) {
				printTrace("Scheduled Start of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			// Starting an already active collaboration leaves the scheduled pause flag unchanged.
			if (isActive()) {
				if (traceEnabled) {
					printTrace("Scheduled Start of " + collaborationName + " which is already active, time is " + date.toString());
				}
				return;
			} else {
				try {
					// A suspended collaboration is resumed rather than activated again. If this
					// fails, the pause flag stays set.
					if (isSuspended()) {
						CollaborationGroup.resumeCollabGroup(this);
					} else {
						CollaborationGroup.activateCollabGroup(this);
					}
				}
				catch (CollaborationActivationFailedException e) {
					CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11134, 6, e.getMessage()));
					return;
				}
				resetScheduledPause();
			}
			break;
		// Stop collaboration
		case 1:
			if (traceEnabled) {
				printTrace("Scheduled Stop of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			try {
				Engine engine = EngineGlobals.getEngine();
				engine.unloadCollaboration(this, true, true);
			}
			catch (InterchangeExceptions e) {
				CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11134, 6, e.getMessage()));
				return;
			}
			resetScheduledPause();
			break;
		// Pause flowthru for collaboration
		case 2:
			if (traceEnabled) {
				printTrace("Scheduled Pause of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			// Pausing needs a loaded collaboration. Subscriptions are marked with status 4 only
			// after the group is suspended.
			if (!isLoaded()) {
				CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11131, 1));
				return;
			}
			CollaborationGroup.suspendCollabGroup(false, this);
			updateSubscriptionList(4);
			setScheduledPause();
			break;
		// Resume flowthru for collaboration
		case 3:
			if (traceEnabled) {
				printTrace("Scheduled Resume of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			// The pause flag is cleared only if resuming succeeds.
			try {
				CollaborationGroup.resumeCollabGroup(this);
				updateSubscriptionList(2);
				resetScheduledPause();
			}
			catch (CollaborationActivationFailedException e) {
				CxContext.log.logMsg(e);
			}
			break;
		// Terminate collaboration
		case 4:
			if (traceEnabled) {
				printTrace("Scheduled Termination of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			Engine engine = EngineGlobals.getEngine();
			try {
				// Terminate passes false as the second unload flag, where stop passes true. Unload
				// failures are ignored here.
				engine.unloadCollaboration(this, false, true);
			}
			catch (InterchangeExceptions e) {
			}
			break;
		default:
			CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11133, 8));
			break;
		}
	}

	/**
	 * Updates the subscription status of this collaboration in all of its
	 * publishers.
	 * @param subscriptionStatus the new subscription status
	 */
	private void updateSubscriptionList(int subscriptionStatus) {
		// Entries without a publisher name are skipped. A missing publisher or a failed update is
		// ignored, so the other publishers still get the new status.
		Enumeration e = subscriptions.elements();
		SubscriptionInfo subs = null;
		BusObjPublisher publisher = null;
		while (e.hasMoreElements()) {
			subs = (SubscriptionInfo) e.nextElement();
			try {
				if (subs.publisherName != null) {
					publisher = (BusObjPublisher) getObject(subs.publisherName);
					try {
						publisher.updateSubscription(subs.subscriptionItem, subscriptionStatus);
					}
					catch (InterchangeExceptions ee) {
					}
				}
			}
			catch (CxEngineObjectNotFound ee) {
			}
		}
	}

}
