package Connector;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSpec;
import PrineVel.BusObjSpecSession;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxExecutionContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Dtp.DtpMapService;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.Exceptions.BOMInactiveException;
import PrineVel.Exceptions.BusObjSpecSessionException;
import PrineVel.Exceptions.ClientException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.CwProperty;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.Subscription;
import PrineVel.SubscriptionItem;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.SystemManagement.StringMonitor;
import FlowControl.FCSStateListener;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A class to take care of all aspects of the bus object registry for a bus
 * object domain. BusObjManager supports both connectors & their agents.
 */

public class BusObjManager implements BusObjConsumer, BusObjPublisher,
		AgentProxyConsumer, SubmissionClientInterface, IQClient,
		Controller, SchedulerCallback, MonitorConstants,
		EventSequencingDestination, BenchParticipant, FCSStateListener {
	private String connectorName;

	private CxVersion connectorVersion;

	private BOMDomainState bomDomainState;

	protected ClientProxy agentProxy;

	protected ConnStatistics theStats;

	private ControllerEndConfig connEndConfig;

	/**
	 * Keys are spec names, as returned by getSubscribableSpecs. Values are their Subscription
	 * objects.
	 */
	private Hashtable subscriptionList;

	private Hashtable pendList;

	private CxExecutionContext defaultCtx;

	/**
	 * Once set, suspend and the agent control methods log fatalinitError instead of acting.
	 */
	private boolean fatalerrorEncountered = false;

	private String fatalinitError;

	private ConnState myState;

	private GroupMonitor subscriptionsMonitor;

	private GroupMonitor eventsMonitor;

	/** Pauses the connector unless it is recovering or hit a fatal error.
	 * 
	 */
	public void suspend(CxExceptionObject reason) throws InterchangeExceptions {
		CxExceptionObject defaultMsg = null;
		boolean isRecovering = false;
		if (myState instanceof RecoveringState)
			isRecovering = true;
		// Recovering is tested before the fatal flag. If both hold, only the recovering message is
		// logged. Nothing is suspended unless neither holds.
		if (!fatalerrorEncountered && !isRecovering) {
			defaultMsg = CxContext.msgs.generateMsg(14231, 5);
			setDomainState(7, reason, defaultMsg);

			try {
				// The transition can throw. The catch block rebuilds the domain state from the
				// current controller status, so the domain does not stay at the interim 7 set
				// above. It then rethrows a new InterchangeExceptions carrying the same exception
				// object, so callers see the base type even when the cause was a subclass.
				myState.transition(8);
			} catch (InterchangeExceptions te) {
				defaultMsg = CxContext.msgs.generateMsg(14304,
						6, connectorName, te.getMessage());
				int status = bomDomainState.getStatusOfController()
						.getStatus();
				int domainStatus = bomDomainState
						.getDomainStatusForConn(status);
				setDomainState(domainStatus, reason, defaultMsg);
				throw new InterchangeExceptions(te.getExceptionObject());
			}

			// The controller status moves to 8 only after the transition succeeded. A failed
			// transition leaves it untouched.
			bomDomainState.setControllerStatus(8);
			defaultMsg = CxContext.msgs.generateMsg(14232, 5);
			setDomainState(8, reason, defaultMsg);
		} else if (isRecovering) // intermediate state is recovering
		{
			defaultMsg = CxContext.msgs.generateMsg(14316,
					6, "pause");
			CxContext.log.logMsg(defaultMsg);
		} else {
			defaultMsg = CxContext.msgs.generateMsg(17120, 5,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}

	}

	public void resume() {
		// Passes no reason and resumes the agent as well.
		resume(null, true);
	}

	private void resume(CxExceptionObject reason, boolean resumeAgentAlso) {
		if (connEndConfig.isTraceEnabled())
			trace("resume");
		CxExceptionObject defaultMsg = null;

		defaultMsg = CxContext.msgs
				.generateMsg(14227, 5);
		// Domain state 3 is published before the agent call and 4 after it. An agent transport
		// failure is only logged, so the connector still ends at 4. Unlike suspend, this path
		// checks neither the fatal flag nor the state machine.
		setDomainState(3, reason, defaultMsg);
		if (resumeAgentAlso)
			try {
				agentProxy.resume();
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			}
		bomDomainState.setControllerStatus(4);
		defaultMsg = CxContext.msgs.generateMsg(14226,
				5);
		setDomainState(4, reason, defaultMsg);
	}

	public ConnStatistics getStatistics() {
		// pendList size is copied in on every call. The shared statistics object itself is
		// returned, so later calls change what earlier callers hold.
		theStats.setCurrentConsumesPending(pendList.size());
		return theStats;
	}

	public ConnBOStatistics getBOStatistics(String BOName, String BOVer) {
		Subscription theSub = getSubscription(BOName);
		ConnBOStatistics theBOStats = new ConnBOStatistics();
		theBOStats.name = BOName;
		theBOStats.version = BOVer;

		// An unregistered BO name yields a count of 0, not an error. BOVer is only echoed back.
		if (theSub != null)
			theBOStats.totalSubscribers = theSub.subscriptionCount();
		else
			theBOStats.totalSubscribers = 0;
		return theBOStats;
	}

	public void deactivateConnectorAgent() {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("deactivateConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.deactivate();
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17125, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void activateConnectorAgent() {
		if (connEndConfig.isTraceEnabled())
			trace("activateConnectorAgent");
		CxExceptionObject defaultMsg = null;
		if (!fatalerrorEncountered)
			try {
				agentProxy.activate();

			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17124, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	private void activateConnectorAgentWithMsg(CxExceptionObject reason) {
		if (connEndConfig.isTraceEnabled())
			trace("activateConnectorAgent");
		CxExceptionObject defaultMsg = null;
		if (!fatalerrorEncountered)
			try {
				agentProxy.activate();
				// The agent domain state is recorded only when activate did not throw. Transport
				// failures are logged, not rethrown.
				bomDomainState.setAgentDomainState(
						4, reason);
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17124, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void terminateConnectorAgent() {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("terminateConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.terminate();
			} catch (TransportException e) {
				// Only a ClientException records an agent domain state, with status 4 and the
				// failure's exception object. Other transport failures are only logged.
				if (e instanceof ClientException)
					bomDomainState.setAgentDomainState(
							4, e
									.getExceptionObject());
				logMsg(e.getExceptionObject());

			} else {
			defaultMsg = CxContext.msgs.generateMsg(17123, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void suspendConnectorAgent() {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("suspendConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.suspend();
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17122, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void suspendConnectorAgentWithMsg(CxExceptionObject reason) {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("suspendConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.suspend();
				// Status 8 is recorded only after the agent accepted the suspend.
				bomDomainState
						.setAgentDomainState(8, reason);
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17122, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void resumeConnectorAgent() {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("resumeConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.resume();
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17121, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	/**
	 * Checks run in order: null item, then null subject, then null subscriber. Each failure has
	 * its own message.
	 */
	private void checkSubscriptionItem(SubscriptionItem subject)
			throws IllegalSubscriptionException {
		if (subject != null) {
			if (subject.getSubject() == null)
				throw new IllegalSubscriptionException(CxContext.msgs
						.generateMsg(14010, 8));

			if (subject.getSubscriber() == null)
				throw new IllegalSubscriptionException(CxContext.msgs
						.generateMsg(14011, 8));
		} else
			throw new IllegalSubscriptionException(CxContext.msgs
					.generateMsg(14012, 8));
	}

	private void addSubscriptionMonitor(SubscriptionItem subscription) {
		String busObjName = subscription.getSubjectName();
		String verb = subscription.getSubjectVerb();
		String collaboration = subscription.getSubscriber().getName();
		addSubscriptionMonitor(busObjName, verb, collaboration);
	}

	private void addSubscriptionMonitor(String busObjName, String verb,
			String collaboration) {
		// The key is the three values joined with no separator, e.g. "Order" + "Create" + "Hub"
		// gives "OrderCreateHub". A key already present returns early, so a repeated subscription
		// adds no second monitor.
		String key = new StringBuffer().append(busObjName).append(verb)
				.append(collaboration).toString();
		if (subscriptionsMonitor.value.get(key) != null) {
			return;
		}
		StringMonitor nameMonitor = new StringMonitor(
				"ConnSubscriptionBusObjName", busObjName);
		StringMonitor verbMonitor = new StringMonitor("ConnSubscriptionVerb",
				verb);
		StringMonitor subscriberMonitor = new StringMonitor(
				"ConnSubscriptionCollabName", collaboration);
		GroupMonitor theSubscriptionMonitor = new GroupMonitor(key);
		theSubscriptionMonitor.value.put("ConnSubscriptionBusObjName",
				nameMonitor);
		theSubscriptionMonitor.value.put("ConnSubscriptionVerb", verbMonitor);
		theSubscriptionMonitor.value.put("ConnSubscriptionCollabName",
				subscriberMonitor);
		subscriptionsMonitor.value.put(key, theSubscriptionMonitor);
		// This replaces any events monitor already held under this BO name. Its event count
		// restarts at 0 whenever a new verb or collaboration combination subscribes to the same
		// BO.
		GroupMonitor theEventMonitor = new GroupMonitor(busObjName);
		theEventMonitor.value.put("ConnEventsBusObjName", new StringMonitor(
				"ConnEventsBusObjName", busObjName));
		theEventMonitor.value.put("ConnEventsNum", new IntMonitor(
				"ConnEventsNum", 0));
		eventsMonitor.value.put(busObjName, theEventMonitor);
	}

	public boolean Subscribe(SubscriptionItem subject)
			throws InterchangeExceptions {
		boolean traceEnabled = connEndConfig.isTraceEnabled();
		if (traceEnabled) {
			trace("subscribe");
		} // end trace

		// A controller at status 6 rejects the request before the item is even validated.
		if (bomDomainState.getControllerStatus() == 6) {
			throw new BOMInactiveException(CxContext.msgs.generateMsg(14109,
					6, "Subscribe"));
		} // end if bom is DOWN

		// Validation must precede the trace below, which dereferences the subject.
		checkSubscriptionItem(subject);

		/** The full dump is only traced at the highest trace levels */
		if (connEndConfig.getControllerTraceLevel() >= 5) {
			trace(new StringBuffer().append(
					"Received Subscription Request: ").append(subject.dump())
					.toString());
		} else if (traceEnabled) {
			trace(new StringBuffer().append(
					"Received Subscription Request: ").append(
					subject.getSubjectName()).append(
					" with Objecteventid ").append(
							getObjectEventId(subject.getSubject()))
					.toString());
		} // end trace if

		Subscription sub = getSubscription(subject.getSubjectName());

		if (sub != null) {
			// The item is added to the local subscription before the agent-support checks. It
			// stays registered even when this method later returns false or throws for an unknown
			// source BO.
			sub.addSubscriptionItem(subject);

			if (sub.getAppEndSupports()) {
				String name = subject.getSubjectName();
				String verb = subject.getSubjectVerb();
				addPerfBOTracelevel(name, subject.getPerfTraceLevel()); 
				addAgentSubscriptionInfo(name, verb, false,subject.getPerfTraceLevel());
				addSubscriptionMonitor(subject);
				return true;
			}
			// When the agent end does not support this BO, the subscription is forwarded to each
			// source BO it maps from. Every source name must itself be registered here. An
			// unregistered one throws, even after earlier names in the array were already
			// forwarded.
			String[] nativeBONames = DtpMapService.getSrcBONames(subject
					.getSubjectName(), defaultCtx);
			if (nativeBONames == null || nativeBONames.length == 0) {
				logMsg(CxContext.msgs.generateMsg(14013, 6,
						subject.getSubjectName(), subject.getSubscriber()
								.getName()));
				return false;
			}
			boolean atLeastOneSub = false;
			for (int i = 0; i < nativeBONames.length; i++) {
				Subscription nativeSub = getSubscription(nativeBONames[i]);
				if (nativeSub == null) {
					throw new IllegalSubscriptionException(CxContext.msgs
							.generateMsg(14014, 8, subject
									.getSubjectName()));
				}
				// Only agent-supported source BOs are forwarded. The result is true only if at
				// least one was.
				if (nativeSub.getAppEndSupports()) {
					atLeastOneSub = true;
					String name = nativeBONames[i];
					String verb = subject.getSubjectVerb();
					addAgentSubscriptionInfo(name, verb, false,subject.getPerfTraceLevel());
					addSubscriptionMonitor(name, verb, subject.getSubscriber()
							.getName());
				}

			}
			if (!atLeastOneSub) {
				logMsg(CxContext.msgs.generateMsg(14013, 6,
						subject.getSubjectName(), subject.getSubscriber()
								.getName(), null, null));
				return false;
			}
			return true;
		} else
			throw new IllegalSubscriptionException(CxContext.msgs
					.generateMsg(14014, 8, subject
							.getSubjectName()));
	}

	public void updateSubscription(SubscriptionItem subject, int status)
			throws InterchangeExceptions {
		boolean traceEnabled = connEndConfig.isTraceEnabled();
		if (traceEnabled) {
			trace("update subscription");
		} // end trace

		// Same status gate as Subscribe, with the same "Subscribe" message argument.
		if (bomDomainState.getControllerStatus() == 6) {
			throw new BOMInactiveException(CxContext.msgs.generateMsg(14109,
					6, "Subscribe"));
		} // end if bom is DOWN

		checkSubscriptionItem(subject);

		if (traceEnabled) {
			trace(new StringBuffer().append(
					"Received Subscription Update Request: ").append(
					subject.getSubjectName()).toString());

		} // end trace if

		Subscription sub = getSubscription(subject.getSubjectName());

		if (sub != null) {
			// The local subscription is updated before anything is posted to the agent. A
			// postUpdateSub failure propagates and leaves earlier source BOs already updated.
			sub.updateSubscription(subject, status);

			if (!sub.getAppEndSupports()) {
				String[] nativeBONames = DtpMapService.getSrcBONames(subject
						.getSubjectName(), defaultCtx);
				if (nativeBONames == null || nativeBONames.length == 0) {
					logMsg(CxContext.msgs.generateMsg(14013,
							6, subject.getSubjectName(),
							subject.getSubscriber().getName(), null, null));
					return;
				}

				for (int i = 0; i < nativeBONames.length; i++) {
					Subscription nativeSub = getSubscription(nativeBONames[i]);
					// Source BOs without agent support are logged one by one and skipped. The
					// caller gets no indication of this.
					if (!nativeSub.getAppEndSupports()) {
						logMsg(CxContext.msgs.generateMsg(14013,
								5,
								subject.getSubjectName(), subject
										.getSubscriber().getName(), null, null));
					} else {
						addPerfBOTracelevel(nativeBONames[i], subject.getPerfTraceLevel());
						if(traceEnabled)
							trace("Posting update for "+subject.getSubjectName()+"."+subject.getSubjectVerb()+", status="+status);
						agentProxy.postUpdateSub(nativeBONames[i], subject.getSubjectVerb(),status , subject.getPerfTraceLevel());
					}
				} // end for loop
			} else {
				addPerfBOTracelevel(subject.getSubjectName(), subject.getPerfTraceLevel());
				if(traceEnabled)
					trace("Posting update for "+subject.getSubjectName()+"."+subject.getSubjectVerb()+", status="+status);
				agentProxy.postUpdateSub(subject.getSubjectName(), subject
					.getSubjectVerb(),status, subject.getPerfTraceLevel());
			}

		} else
			throw new IllegalSubscriptionException(CxContext.msgs
					.generateMsg(14014, 8, subject
							.getSubjectName()));
	}

	/**
	 * Returns whether or not the supplied spec name has any delayed
	 * subscriptions.
	 * 
	 * @param specName
	 *           the spec to check for any pending delayed subscriptions
	 * 
	 * @return a boolean indicating whether unresolved delayed subscriptions for
	 *         this spec exist
	 */
	public boolean hasDelayedSubscribersForEvent(String specName) {
		Subscription subscriptions = getSubscriptionList(specName);
		// An unregistered spec reports false without tracing.
		if (subscriptions == null) {
			return false;
		}
		boolean status = subscriptions.anySubscribedForLater();
		if (connEndConfig.isTraceEnabled()) {
			trace("hasDelayedSubsribersForEvent: specName=" + specName
					+ ", status=" + status);
		}
		return status;
	}

	public boolean canSubscribe(SubscriptionItem subject) {
		// True whenever the spec is registered. The subscriber is not examined.
		if (getSubscription(subject.getSubjectName()) != null) {
			return true;
		} // end if sub found
		return false;
	}

	public boolean canSubscribe(String subject) {
		if (getSubscription(subject) != null) {
			return true;
		} // end if sub found
		return false;
	}


	public boolean isSubscribed(SubscriptionItem subject) {
		Subscription sub;
		if ((sub = getSubscription(subject.getSubjectName())) != null) {
			return sub.isSubscribed(subject.getSubscriber());
		}
		return false;
	}

    /** @return CwProperty[] which has corba objects of bo names and their
	respective deltasupport as a String array
 */
	/*
		 * Uses getSupportedBOs to get the names of the BOs supported and gets
		 * the deltasupport and constructs a string which contains the value and
		 * its delta support and adds to a cwproperty
		 *  
		 */

	public CwProperty[] getDeltaSupportForAgentBOs() {
		CwProperty[] cwDeltasupportCorbaObject = null;
		String specName = null;
		CwProperty cwDeltasupportObject;
		CxVector deltaVector = new CxVector(10);

		Hashtable busobjspecHt = getSupportedBOs();

		// Values of getSupportedBOs are read as spec names. If none are agent-supported, the
		// result is a zero-length array, never null.
		for (Enumeration busobjspecEnum = busobjspecHt.elements(); busobjspecEnum
				.hasMoreElements();) {
			specName = (String) busobjspecEnum.nextElement();

			if (isBoAgentSupported(specName)) {
				cwDeltasupportObject = new CwProperty();
				cwDeltasupportObject.name = specName;
				cwDeltasupportObject.value = getDeltaSupport(specName);

				if (connEndConfig.isTraceEnabled(3)) {
					trace(new StringBuffer().append(
							"adding deltasupport for bo ").append(specName)
							.toString());
				}
				deltaVector.addElement(cwDeltasupportObject);
			}
		}
		cwDeltasupportCorbaObject = new CwProperty[deltaVector.size()];
		deltaVector.toArray(cwDeltasupportCorbaObject);
		if (connEndConfig.isTraceEnabled()) {
			trace("getdeltaSupportProperties: returning delta support property for agent supported BO's");
		}
		return cwDeltasupportCorbaObject;
	}


	public String[] getAllSerializedSpecs() throws BusObjSpecSessionException {
		String SpecNames[] = null;
		String specName = null;
		CxVector specNameVector = new CxVector(10);
		BusObjSpecSession specSession = null;

		Hashtable busobjspecHashtable = getSupportedBOs();
		for (Enumeration busobjspecEnum = busobjspecHashtable.elements(); busobjspecEnum
				.hasMoreElements();) {

			specName = (String) busobjspecEnum.nextElement();

			if (isBoAgentSupported(specName)) {
				specNameVector.addElement(specName);

				if (connEndConfig.isTraceEnabled(3)) {
					trace(new StringBuffer().append("Serializing spec ").append(
							specName).toString());
				}
			}

		} //end for loop
		// Only agent-supported spec names are passed on for serialization, through a new session
		// on each call.
		SpecNames = new String[specNameVector.size()];
		specNameVector.toArray(SpecNames);
		specSession = new BusObjSpecSession();

		if (connEndConfig.isTraceEnabled()) {
			trace("getSerializedSpecs: returning agent supported serialised specs");
		}
		return specSession.getSerialisedBusObjSpecAndAppEndSupportsList(SpecNames);
	}

	public boolean isSubscribed(BusObjSubscriber subscriber, String subject) {
		Subscription sub;
		if ((sub = getSubscription(subject)) != null) {
			return sub.isSubscribed(subscriber);
		}
		return false;
	}

	public Subscription getSubscription(BusObjSpec subject) {
		return getSubscriptionList(subject.getName());
	}

	public boolean isBoAgentSupported(String boName) {
		//check to see if the boName is in busobj manager
		Subscription sub = getSubscription(boName);
		// An unregistered BO counts as not agent-supported.
		if (sub == null) {
			return false;
		}
		return sub.getAppEndSupports();
	}

	public Subscription getSubscription(String subject) {
		return getSubscriptionList(subject);
	}

	public Enumeration getSubscribableSpecs() {
		return subscriptionList.keys();
	}

	public Enumeration getAllSubscriptions() {
		return subscriptionList.elements();
	}

	public CxVersion getVersion() {
		return connectorVersion;
	}



	/** Removes the monitors and subscriptions of a dying subscriber and
	 *  cancels the subscriptions it still had pending.
	 *  
	 * @param subscriber the (dying) subscriber
	 */
	public void SubscriberDying(BusObjSubscriber subscriber) {
		if (connEndConfig.isTraceEnabled()) {
			trace(new StringBuffer().append("Subscriber Dying called by: ")
					.append(subscriber.getName()).toString());
		}
		for (Enumeration subjects = subscriptionList.elements(); subjects
				.hasMoreElements();) {
			Subscription curSub = (Subscription) subjects.nextElement();
			if (curSub.isSubscribed(subscriber)) {
				// iterate through subscription items
				for (Enumeration curSubItemList = curSub.getSubscriptionItemList(); curSubItemList
						.hasMoreElements();) {
					SubscriptionItem subItem = (SubscriptionItem) curSubItemList
							.nextElement();
					// Items are matched by subscriber name, although the outer test above uses
					// isSubscribed on the subscriber object.
					if (subscriber.getName().equals(
							subItem.getSubscriber().getName())) {
						String key = new StringBuffer().append(
								subItem.getSubjectName()).append(
								subItem.getSubjectVerb()).append(
								subItem.getSubscriber().getName()).toString();
						// Monitors are removed while the items are still enumerable, before
						// removeSubscriber drops them from curSub.
						GroupMonitor theSubMonitor = (GroupMonitor) subscriptionsMonitor.value
								.get(key);
						if (theSubMonitor != null) {
							theSubMonitor.value.clear();
							subscriptionsMonitor.value.remove(key);
						}
					}
				}
				// Each BO returned here is a pending subscription of the dying subscriber. Each
				// one is cancelled with postCancelSub.
				Enumeration deadSubs = curSub.removeSubscriber(subscriber);
				while (deadSubs.hasMoreElements()) {
					BusinessObject deadBO = (BusinessObject) deadSubs
							.nextElement();
					postCancelSub(deadBO, curSub, subscriber);
				}
			}
		}
	}

}
