package Collaboration;

import Connector.BusObjManager;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PerformanceServices.PerfMonitorException;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import PrineVel.WIPServices.WIPQueue;
import FlowControl.FCSErrList;
import FlowControl.FCSException;
import FlowControl.FCSQueFactory;
import FlowControl.FCSStateListener;
import Server.Engine;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposAttribute;
import Server.RepositoryServices.ReposBusinessObjectReference;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposCollaborationTemplate;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Collaboration manager that holds its subscriptions and business object entries, a WIP queue, a
 * long-lived business process flag and a performance trace level.
 */
public class CollaborationManager
	extends InterchangeObject
	implements BusObjConsumer, BusObjSubscriber, BusObjPublisher,
		SubmissionClientInterface, IQClient, SchedulerCallback, Runnable,
		MonitorConstants, ThreadPoolMonitorConstants, EventSequencingDestination,
		Configurable, FCSStateListener
{
	private ReposCollaboration reposCollab;

	private String collaborationName;
	private DomainMember myIdentity;
	private String msgPrefix;

	private WIPQueue wipQ;

	private boolean m_llbp = false;

	private int perfTraceLevel = 0;

	private CxVector subscriptions;
	private CxVector busObjInfos;

	GroupMonitor 				concurrentEventsMonitor;

	// keyed by port (connector) name
	private Hashtable portPublishers = new Hashtable();


	/**
	 *  Method setPerfTraceLevel.
	 *  Sets the perfTraceLevel and updates every subscription at its publisher
	 *  with the newly set level.
	 */
	public void setPerfTraceLevel(int perfTraceLevel) throws PerfMonitorException
	{
		// Get all the subscriptions of this Collaboration
		Enumeration el = subscriptions.elements();
		SubscriptionInfo subs = null;
		BusObjPublisher publisher = null;

		// The level is stored before any subscription is touched, so a failure partway leaves this
		// field at the new value while later subscriptions keep the old one.
		this.perfTraceLevel = perfTraceLevel;

		// Update perfTraceLevel for each subscription info
		while (el.hasMoreElements())
		{
			subs = (SubscriptionInfo) el.nextElement();

			// Get the publisher obj for this subscription
			try
			{
				// Subscriptions without a publisher name are skipped and keep their previous
				// level.
				if (subs.publisherName != null)
				{
					// A missing publisher and a failed update both end the loop with the same
					// PerfMonitorException message.
					publisher = (BusObjPublisher) getObject(subs.publisherName);

					try
					{
						subs.subscriptionItem.setPerfTraceLevel(perfTraceLevel);
						publisher.updateSubscription(subs.subscriptionItem, 2);
					} catch (InterchangeExceptions e)
					{
						throw new PerfMonitorException(CxContext.msgs.generateMsg(88, 6, e.toString()));
					}
				}
			} catch (CxEngineObjectNotFound e)
			{
				throw new PerfMonitorException(CxContext.msgs.generateMsg(88, 6, e.toString()));
			}
		}
	}

	// Method getPubSubNames - collect all pub/sub names into the
	//		passed-in vector's string-format

	public CxVector getPubSubNames(CxVector myPubSubNames)
	{
		// A publisher that is itself a collaboration is never added by name; its own publishers'
		// names are collected instead, into the same vector.
		Enumeration el = subscriptions.elements();
		SubscriptionInfo subs = null;
		Object pubSubObject = null;
		BusObjInfo busObjInfo;

		// Get names from each subscription
		while (el.hasMoreElements())		// for each subscription
		{
			subs = (SubscriptionInfo) el.nextElement();
			try
			{
				if (subs.publisherName != null)
				{	// Find the pub/sub named object
					pubSubObject = getObject(subs.publisherName);
				}

				// 1. If that object is a Collaboration, just get the
				//		contained pub/sub object names recursively.

				if (pubSubObject instanceof CollaborationManager)
				{
					myPubSubNames =
						((CollaborationManager) pubSubObject).getPubSubNames(myPubSubNames);
				}
				else
				{	// 2. Otherwise, push the name if
					//		it is not a duplicate
					if (!checkDuplicate(subs.publisherName, myPubSubNames))
						myPubSubNames.addElement(subs.publisherName);
				}
			} catch (CxEngineObjectNotFound cxoe)
			{			// ignore any exeptions
				continue;
			}
		}

		// Get names for each business object
		el = busObjInfos.elements();
		while (el.hasMoreElements())		// for each business object
		{
			busObjInfo = (BusObjInfo) el.nextElement();
			// Business objects with no connector name add nothing.
			if (busObjInfo.connectorName == null)
				continue;

			try
			{	// Find the pub/sub named object
				pubSubObject = getObject(busObjInfo.connectorName);
			}
			catch (InterchangeExceptions e)
			{
			}

			// 1. If that object is a Collaboration, just get the
			//		contained pub/sub object names recursively.

			if (pubSubObject instanceof CollaborationManager)
			{
				myPubSubNames =
					((CollaborationManager) pubSubObject).getPubSubNames(myPubSubNames);
			}
			else
			{	// 2. Otherwise, push the name if
				//		it is not a duplicate
				if (!checkDuplicate(busObjInfo.connectorName, myPubSubNames))
					myPubSubNames.addElement(busObjInfo.connectorName);
			}
		}

		// Return the enlarged vector including our names
		return myPubSubNames;
	}

	/**
	 *  Method getPerfTraceLevel.
	 *  @return Returns the perfTraceLevel.
	 */
	public int getPerfTraceLevel()
	{
		return perfTraceLevel;
	}

	/**
	 * check presence of a duplicate string in the given vector
	 * @param name String
	 * @param myPubSubNames CxVector
	 * @return boolean
	 */
	private boolean checkDuplicate(String name, CxVector myPubSubNames)
	{
		// This is an exact, case-sensitive match through String.compareTo, so name must not be
		// null. Each check scans the whole vector.
		Object s1, s2;
		int size = myPubSubNames.size();
		for (int i = 0; i < size; i++)
		{
			s1 = name;
			s2 = myPubSubNames.elementAt(i);
			if (((Comparable) s1).compareTo(s2) == 0)
				return true;
		}
		return false;
	}

	/**
	 @return true if this CM is in recovery, false otherwise
	 */
	public boolean isInRecovery()
	{
		// A null identity counts as not in recovery.
		if (myIdentity != null && myIdentity.getStatus() == 12)
			return true;
		else
			return false;
	}

	public WIPQueue getWipQ()
	{
		return wipQ;
	}

	public GroupMonitor getConcurrentEventsMonitor(String name)
	{
		return (GroupMonitor) concurrentEventsMonitor.value.get(name);
	}

	/**
	 * Reads the long-lived business process flag from the "LLBP" system
	 * property or, failing that, from the template's "SystemProperties".
	 */
	private void getLLBPSetting(ReposCollaborationTemplate collabTmplRepos)
	{
		// A system property set to "true" takes precedence, and the repository is not read. Any
		// other value falls through to the template.
		String flag = System.getProperty("LLBP", "false");
		if ("true".equalsIgnoreCase(flag))
		{
			m_llbp = true;
			return;
		}

		try
		{
			//get the value from the property "SystemProperties" from the Repository
			ReposAttribute attr = (collabTmplRepos.getProperty("SystemProperties")).findAttribute("LongLivedBusinessProcess");
			if (attr != null)
			{
				// When the attribute is absent, the flag keeps its prior value. A
				// RepositoryException is swallowed and also leaves it unchanged.
				m_llbp = "true".equalsIgnoreCase(attr.getAttributeValue());
			}

			if (m_llbp)
				CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(38016, 5, collaborationName));
		} catch (RepositoryException e)
		{
		}
	}

	public boolean isLLBP()
	{
		return m_llbp;
	}

	private void validateSetup() throws CollaborationActivationFailedException
	{
		// This depends on getLLBPSetting having run first. Only a template-enabled flag is
		// validated.
		if (!m_llbp)// Don't need to do validation when not running in LLBP mode
			return;

		String llbpmode = System.getProperty("LLBP", "false");
		if ("true".equalsIgnoreCase(llbpmode))// Don't need to do validation when LLBP is forced by the system property
			return;

		//OK. Now we can do the validation now.
		Engine engine = EngineGlobals.getEngine();
		ReposBusinessObjectReference busobjRef;
		String connectorName;


		//checking all business object references to give an OK (no exception)

		Enumeration busObjEnum = reposCollab.getAllBusinessObjects();

		while (busObjEnum.hasMoreElements())
		{
			busobjRef = (ReposBusinessObjectReference) busObjEnum.nextElement();

			connectorName = busobjRef.getConnectorName();

			//Can't have single connection to multiple CMs
			if (portPublishers.containsKey(connectorName))
				throw new CollaborationActivationFailedException(
					CxContext.msgs.generateMsg(12100, 6, this.getName()));

			try
			{
				// Every referenced connector must be registered with the engine. If it is not,
				// activation fails with the collaboration and connector names.
				Object regObj = engine.getInterchangeObject(connectorName);

				if (regObj instanceof CollaborationManager)
				{
					//Pub/Sub CM has to be LLBP
					CollaborationManager cmgr = (CollaborationManager) regObj;
					if (!cmgr.isLLBP())
						throw new CollaborationActivationFailedException(
							CxContext.msgs.generateMsg(12103, 6, this.getName()));
				}
				else if (regObj instanceof BusObjManager)
				{
					//Pub/Sub BusObjMgr has to use delivery transport type 4
					BusObjManager bom = (BusObjManager) regObj;
					if (bom.getDeliveryTransportType() != 4)
						throw new CollaborationActivationFailedException(
							CxContext.msgs.generateMsg(12102, 6, this.getName()));
				}
			} catch (CxEngineObjectNotFound e)
			{
				throw new CollaborationActivationFailedException(
					CxContext.msgs.generateMsg(11007, 6, collaborationName, connectorName));
			}
		}
	}

	public String getFCSResourceName()
	{
		// For example, a collaboration named "Orders" gives "Orders_wipbuf".
		return new StringBuffer().append(this.collaborationName).append("_wipbuf").toString();
	}

	public void unload()
	{
		// wipQ must be set. A flow control resource is removed only if the queue has one, and a
		// removal failure is logged rather than thrown.
		if (wipQ.getFCSDescriptor() != null)
			try
			{
				FCSQueFactory.getQueFactory().removeFCSResource(wipQ.getFCSDescriptor());
			} catch (FCSException fcex)
			{
				CxContext.log.logMsg(FCSErrList.GetEx.getErr(46019,
					new String[]
					{
						wipQ.getFCSDescriptor().toString(),
						fcex.getMessage() }));
			}
	}

	public void flowControlstateChange(String oldst, String newst, Object stats)
	{
		int MsgId = -1;

		if (newst == "BlkMode_Open")
			MsgId = 11159;
		else if (newst == "BlkMode_Close")
			MsgId = 11160;
		else if (newst == "NonBlkMode_Open")
			MsgId = 11161;
		else if (newst == "NonBlkMode_Saturated")
			MsgId = 11162;

		// States not listed above produce no log message.
		if (MsgId != -1)
			CxContext.log.logMsg(CxContext.msgs.generateMsg(MsgId, 5, this.collaborationName));
	}

	/**
	* Returns the actual port name of the subscription matching the delivered item.
	*/
	public String getPortName(DeliveryItem deliveryItem)
	{
		BusinessObject busobj = deliveryItem.getContent();
		String publisherName = deliveryItem.getSource().getName();
		SubscriptionInfo si;

		try
		{
			si = getSubscriptionInfo(publisherName, busobj);
		} catch (BusObjSpecNameNotFoundException e){ si=null; e.printStackTrace();}

		return si.actualName;
	}

	private SubscriptionInfo getSubscriptionInfo(
		String publisherName,
		BusinessObject busobj)
		throws BusObjSpecNameNotFoundException
	{
		// The first subscription in stored order that matches wins. A null publisher name, base
		// type or verb in a subscription matches anything. The result is null when nothing
		// matches.
		String baseTypeName = busobj.getBaseType();
		String verb = busobj.getVerb();

		SubscriptionInfo subs;
		String subBaseType;
		Enumeration elems = subscriptions.elements();
		while (elems.hasMoreElements())
		{
			subs = (SubscriptionInfo) elems.nextElement();
			subBaseType = BusinessObject.getBaseType(subs.busObjName);

			if ((subs.publisherName == null) || (subs.publisherName.equals(publisherName)))
			{
				if ((subBaseType == null) || (subBaseType.equals(baseTypeName)))
				{
					if ((subs.verb == null) || (subs.verb.equals(verb)))
					{
						// found the right subscription info
						return subs;
					}
				}
			}

		}
		return null;
	}
}
