/*
 * Lets an agent talk to its connector controller through the synchronous driver held in
 * syncGenericDriver. Outbound requests build a delimited string whose first field is headerInfo
 * and wrap it in a named UntypedMsgObject. They send it, then read the reply from the same object,
 * which for list requests is a count followed by tokens split on METADATADELIMITER. Inbound
 * traffic arrives in the two receiverCallback methods, which route on the message name to the
 * agent and write any reply back into the message. A background thread running run() keeps
 * reconnecting while the synchronized connection state is NOTCONNECTED. maintainConnection and
 * maintainAgentConnection coordinate through the keepControllerThreadWaiting monitor and the
 * errorStatus flag.
 */
package PrineVel.Messaging;

import JalvoDor.Agent;
import JalvoDor.AgentBusinessObjectManager;
import JalvoDor.AppEnd;
import JalvoDor.AppEndConfig;
import JalvoDor.StringBucket;

import PrineVel.Base64;
import PrineVel.BusinessObject;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxLogging;
import PrineVel.CxProperty;
import PrineVel.CxVersion;
import PrineVel.DelimBasedStringMessage;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.jms.CMEHandler;
import PrineVel.Messaging.jms.CMEProxy;
import PrineVel.Messaging.jms.GEDHandler;
import PrineVel.Messaging.jms.JMSTransportUtil;
import PrineVel.Messaging.jms.LoggerTracer;
import PrineVel.Messaging.jms.SessionMgr;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

/*
 * The driverFormatter class is used for communications between
 * the agent and the connector controller. This is used to send
 * various control messages across such as
 *
 * 1 stopSession
 * 2 getSubscription
 * 3 deliverBusObjs
 *
 */
public class ClientPacketSyncDrvFormatter extends BaseClientPacketSyncDrvFormatter
        implements ServerProxy, DeliveryProxy, AccessRequestProxy,
        MetaDataProxy, SyncDriverCallback, CMEProxy, LoggerTracer, Runnable, ExceptionListener {
    // Member Variables
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    /**
     * Values of errorStatus: maintainConnection sets ERROR when its loop ends, and
     * maintainAgentConnection reads the flag after waking, resets it to NOERROR and throws.
     */
    private static final int ERROR = -1;
    private static final int NOERROR = 0;
    private int errorStatus = NOERROR;

    /**
     * Transport code supplied by the caller: 4 makes the constructor open a JMS agent session,
     * consumeSync accepts 4 or 5, and getCollabNames and initGED act only for 4.
     */
    private int deliveryTransport;
    private static final String START_XML = "<?xml";

    /**
     * Set once in the constructor to the agent's name plus "Agent", or to the connector name plus
     * "Agent" when no parent agent is given. It is the first field of every outbound request and
     * of the replies built by getAppConnStatus and getAgentConfigProp.
     */
    private String headerInfo;

    /**
     * Both stay null unless initGED creates one of them from configuration, so doTransaction and
     * deliverBusObj in mode 1 rely on initGED having run with the matching settings.
     */
    private CMEHandler cmeHandler;
    private GEDHandler gedHandler;

    /**
     * isTraceEnabled compares these against the configured AppEndConfig.traceLevel, so a message
     * at level n is written when the configured level is n or more. Example: with a configured
     * level of 3, TRACELEVEL1 to TRACELEVEL3 messages are written and TRACELEVEL5 messages are
     * skipped.
     */
    private static final int TRACELEVEL1 = 1;            // Bulk logging
    private static final int TRACELEVEL2 = 2;            // Detail logging
    private static final int TRACELEVEL3 = 3;            // Debug level 0
    private static final int TRACELEVEL4 = 4;            // Debug level 1
    private static final int TRACELEVEL5 = 5;            // Debug level 2
    /**
     * Separator of the tokens in controller replies parsed by getAllSubscriptions,
     * getAllBusObjSpecs, getAllProperties, getCollabNames and getDeltaSupportForAgentBOs. Outbound
     * requests keep DelimBasedStringMessage's default delimiter.
     */
    public static final char METADATADELIMITER = '\002';

    /**
     * Runs this object's run() and exists only when the constructor got a non-null parent.
     * createSession starts it, stopSession stops it, and setting stopInitThread ends run's
     * reconnect loop.
     */
    private Thread initThread;
    private boolean stopInitThread = false;

    /**
     * Values held in state. Reads and writes go through the synchronized getConnectedState and
     * setConnectedState because both the background thread and the sending callers change it.
     */
    private static final int NOTCONNECTED = 0;
    private static final int CONNECTED = 1;

    /**
     * Connection state shared between the background thread and the callers that send requests.
     */
    private int state;

    /**
     * The Terminate/Shutdown handler uses a pool with one thread at minimum and maximum, whose
     * callback sleeps SLEEP_TIME_FOR_SHUTDOWN milliseconds before shutting down the agent.
     */
    private static final int MIN_MAX_THREADS_FOR_SHUTDOWN = 1;
    private static final int SLEEP_TIME_FOR_SHUTDOWN = 3000;
    private static final String TERMINATE_THREADPOOL_NAME = "TerminateThreadPool";
    /**
     * Cleared only by the shutdown callback. Once it is false, stopSession returns after stopping
     * the background thread, without stopping the driver session or waking a waiter.
     */
    private boolean stopSessionGracefully = true;

    /**
     * Monitor on which maintainAgentConnection waits for up to 60 seconds. stopSession and the
     * exit path of maintainConnection call notify on it to wake that waiter early.
     */
    private Object keepControllerThreadWaiting = new Object();

    /**
     * Chooses headerInfo, creates the background thread when a parent is given, then opens a
     * transport session. For transport 4 it builds the JMS property map, gets an agent session,
     * starts it and marks the state CONNECTED. Any other code leaves the state NOTCONNECTED with
     * no session created here.
     */
    public ClientPacketSyncDrvFormatter(Agent parent, int deliveryTransport)
            throws TransportException {
        if (parent == null) {
            headerInfo = AppEnd.getTheEnd().getConnectorName() + "Agent";
        } else {
            headerInfo = parent.getName() + "Agent";
        }

        this.agent = parent;
        this.deliveryTransport = deliveryTransport;
        if (parent != null) {
            initThread = new Thread(this, "ClientPacketSyncDrvFormatter" + parent.getName());

            if (isTraceEnabled(TRACELEVEL3)) {
                trace(" Created the thread " + initThread.getName()
                        + " for maintaining connection to the controller ");
            }
        }

        // The state is set before the transport switch. If getAgentSession or startConnection
        // throws, the exception leaves the constructor with the state still NOTCONNECTED.
        setConnectedState(NOTCONNECTED);
        switch (deliveryTransport) {
            case 4:
                HashMap jmsPropMap = initJMSProp();
                JMSTransportUtil jmsTransportUtil = new JMSTransportUtil(jmsPropMap);
                // The utility is built from the map and then stored in that same map, so the
                // session receives both the raw settings and the utility in one argument.
                jmsPropMap.put("JMSTransportUtil", jmsTransportUtil);
                syncGenericDriver = SessionMgr.getAgentSession(jmsPropMap, this);
                syncGenericDriver.startConnection();
                setConnectedState(CONNECTED);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the agent configuration afresh on every call, so each reconnect through getController
     * sees current values. Unset keys are stored as null, except the factory class name and wire
     * format, which get defaults. The map holds twenty entries, including the upper-cased
     * connector name as "src" and this object as "logTrace" so the session can call trace and log.
     */
    private HashMap initJMSProp() {
        HashMap propMap = new HashMap(25);

        Boolean isBrokerSession = new Boolean(false);

        String adminInQN = AppEndConfig.getConfig().getConfigProp("AdminInQueue");
        String adminOutQN = AppEndConfig.getConfig().getConfigProp("AdminOutQueue");
        String deliveryQN = AppEndConfig.getConfig().getConfigProp("DeliveryQueue");
        String requestQN = AppEndConfig.getConfig().getConfigProp("RequestQueue");
        String responseQN = AppEndConfig.getConfig().getConfigProp("ResponseQueue");
        String faultQN = AppEndConfig.getConfig().getConfigProp("FaultQueue");
        String syncRequestQN = AppEndConfig.getConfig().getConfigProp("SynchronousRequestQueue");
        String syncResponseQN = AppEndConfig.getConfig().getConfigProp("SynchronousResponseQueue");
        String factoryClassName = AppEndConfig.getConfig().getConfigProp("jms.FactoryClassName");
        if (factoryClassName == null)
            factoryClassName = "PrineVel.Messaging.jms.IBMMQSeriesFactory";

        String brokerName = AppEndConfig.getConfig().getConfigProp("jms.MessageBrokerName");
        String userName = AppEndConfig.getConfig().getConfigProp("jms.UserName");
        String password = AppEndConfig.getConfig().getConfigProp("jms.Password");
        String src = (AppEnd.getTheEnd().getConnectorName()).toUpperCase();

        String wireFormat = AppEndConfig.getConfig().getConfigProp("WireFormat");
        if (wireFormat == null)
            wireFormat = "CwBO";

        String timeOutStr = AppEndConfig.getConfig().getConfigProp("SynchronousRequestTimeout");
        String numThreadsStr = AppEndConfig.getConfig().getConfigProp("jms.NumConcurrentRequests");

        propMap.put("isBrokerSession", isBrokerSession);
        propMap.put("adminInQN", adminInQN);
        propMap.put("adminOutQN", adminOutQN);
        propMap.put("deliveryQN", deliveryQN);
        propMap.put("requestQN", requestQN);
        propMap.put("responseQN", responseQN);
        propMap.put("faultQN", faultQN);
        propMap.put("syncRequestQN", syncRequestQN);
        propMap.put("syncResponseQN", syncResponseQN);
        propMap.put("factoryClassName", factoryClassName);
        propMap.put("brokerName", brokerName);
        propMap.put("userName", userName);
        propMap.put("password", password);
        propMap.put("src", src);
        propMap.put("wireFormat", wireFormat);
        // The timeout and the concurrent-request count are stored as the raw configuration strings
        // and are not parsed here.
        propMap.put("syncReqTimeout", timeOutStr);
        propMap.put("numConsumeThreads", numThreadsStr);
        propMap.put("logTrace", this);

        String traceLevel = AppEndConfig.getConfig().getConfigProp("AgentTraceLevel");
        propMap.put("traceLevel", traceLevel);

        String brokerType = AppEndConfig.getConfig().getConfigProp("BrokerType");
        propMap.put("brokerType", brokerType);

        return propMap;
    }


    /***************************************************************************
     **
     ** Methods pertaining to MetaDataProxy interface start here...
     **************************************************************************/
    public void logMsg(String msg, int sevLevel)
            throws TransportException {
        UntypedMsgObject untypedMsg;
        DelimBasedStringMessage subString;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "logMsg()";
            trace(traceMsg);
            traceMsg = null;
        }

        subString = new DelimBasedStringMessage();
        subString.appendField(headerInfo);
        subString.appendField(msg);
        subString.appendField(Integer.toString(sevLevel));
        untypedMsg = new UntypedMsgObject(subString.toString(), "cookie", "LogMsgSeverity");

        syncGenericDriver.send(untypedMsg);
    }

    /**
     * Sends the header and the state under "SetAppDomainState". On a TransportException it marks
     * the connection NOTCONNECTED before rethrowing, so the next pass of run's loop, if still
     * running, calls getController again.
     */
    public void setAppDomainState(int state)
            throws TransportException {
        try {
            UntypedMsgObject untypedMsg;
            DelimBasedStringMessage subString;

            if (isTraceEnabled(TRACELEVEL5)) {
                String traceMsg = "setAppDomainState";
                trace(traceMsg);
                traceMsg = null;
            }

            subString = new DelimBasedStringMessage();
            subString.appendField(headerInfo);
            subString.appendField(Integer.toString(state));
            untypedMsg = new UntypedMsgObject(subString.toString(), "cookie", "SetAppDomainState");

            syncGenericDriver.send(untypedMsg);
        } catch (TransportException e) {
            setConnectedState(NOTCONNECTED);
            throw e;
        }
    }

    /**
     * Same message shape and failure handling as setAppDomainState, sent under the name
     * "SetClientDomainState".
     */
    public void setClientDomainState(int state)
            throws TransportException {
        try {
            UntypedMsgObject untypedMsg;
            DelimBasedStringMessage subString;

            if (isTraceEnabled(TRACELEVEL5)) {
                String traceMsg = "setClientDomainState";
                trace(traceMsg);
                traceMsg = null;
            }

            subString = new DelimBasedStringMessage();
            subString.appendField(headerInfo);
            subString.appendField(Integer.toString(state));
            untypedMsg = new UntypedMsgObject(subString.toString(), "cookie", "SetClientDomainState");

            syncGenericDriver.send(untypedMsg);
        } catch (TransportException e) {
            setConnectedState(NOTCONNECTED);
            throw e;
        }
    }


    /***************************************************************************
     **
     ** Methods pertaining to AccessRequestProxy interface start here...
     **************************************************************************/
    public void createSession()
            throws TransportException {
        if (!initThread.isAlive()) {
            initThread.start();
        }
    }

    /**
     * Stops the background thread first, by setting the loop flag, interrupting it and stopping
     * it. Unless the shutdown callback has cleared stopSessionGracefully, it then stops the driver
     * session and clears the reference. Last it notifies the monitor, so a thread blocked in
     * maintainAgentConnection returns before its 60-second timeout.
     */
    public void stopSession()
            throws TransportException {
        /* Stop threads */
        if (initThread.isAlive()) {
            stopInitThread = true;
            initThread.interrupt();
            initThread.stop();
        }

        if (!stopSessionGracefully)
            return;

        if (syncGenericDriver != null) {
            syncGenericDriver.stopSession();
        }
        syncGenericDriver = null;

        synchronized (keepControllerThreadWaiting) {
            keepControllerThreadWaiting.notify();
        }
    }

    /**
     * Sends "SubscriptionListRequest" and reads the reply that send left in the same message
     * object. The reply is a count followed by name and verb pairs. Example: the tokens 2, Order,
     * Create, Customer, Update give two entries, Order/Create and Customer/Update. A null reply
     * gives an empty array.
     */
    public CwConnectorSubInfo[] getAllSubscriptions()
            throws TransportException {
        UntypedMsgObject untypedMsg;
        String cwSubs;
        DelimBasedStringMessage subString, temp;
        CwConnectorSubInfo[] cwSubInfo;
        CwConnectorSubInfo tempSub;
        int i, count;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In getAllSubscriptions";
            trace(traceMsg);
            traceMsg = null;
        }

        subString = new DelimBasedStringMessage();
        subString.appendField(headerInfo);
        untypedMsg = new UntypedMsgObject(subString.toString(), "cookie", "SubscriptionListRequest");

        syncGenericDriver.send(untypedMsg);
        cwSubs = (String) untypedMsg.getMsg();
        if (cwSubs == null)
            return new CwConnectorSubInfo[0];

        temp = new DelimBasedStringMessage(cwSubs);
        temp.setDelimiter(METADATADELIMITER);

        // The first token sizes the array. A non-numeric token throws NumberFormatException, and
        // the loop consumes exactly two tokens per entry.
        count = (new Integer(temp.nextToken())).intValue();

        cwSubInfo = new CwConnectorSubInfo[count];

        for (i = 0; i < count; i++) {
            tempSub = new CwConnectorSubInfo();
            tempSub.boName = temp.nextToken();
            tempSub.verb = temp.nextToken();

            cwSubInfo[i] = tempSub;
        }

        return (cwSubInfo);
    }


    /***************************************************************************
     **
     ** Methods pertaining to ServerProxy interface start here...
     **************************************************************************/
    public void maintainConnection(int deliveryTransport) {
        UntypedMsgObject untypedMsg;
        DelimBasedStringMessage subString;

        if (isTraceEnabled(TRACELEVEL3)) {
            String traceMsg = "Starting to maintain a connection to the controller.";
            trace(traceMsg);
            traceMsg = null;
        }
        try {
            errorStatus = NOERROR;
            setConnectedState(CONNECTED);

            subString = new DelimBasedStringMessage();
            subString.appendField(headerInfo);
            untypedMsg = new UntypedMsgObject(subString.toString(), "cookie", "MaintainConnection");

            while (true) {
                errorStatus = NOERROR;
                syncGenericDriver.maintainConnection(untypedMsg);
            }
        } catch (TransportException e) {
            agent.logMsg("Maintain connection returned. Reason: " + e.getMessage(), 1);
        } catch (Throwable e) {
            String stackTrace = CxLogging.getExceptionStringWithoutStackTrace(e);
            agent.trace("Maintain connection returned. Reason: " + stackTrace);

        }
        if (isTraceEnabled(TRACELEVEL3)) {
            String traceMsg = "Lost connection to the controller.";
            trace(traceMsg);
            traceMsg = null;
        }
        // Sets ERROR before notifying the monitor. A thread woken in maintainAgentConnection then
        // sees the failure and throws instead of returning normally.
        errorStatus = ERROR;
        setConnectedState(NOTCONNECTED);
        agent.connectionDropped();
        synchronized (keepControllerThreadWaiting) {
            keepControllerThreadWaiting.notify();
        }
    }

    /**
     * Sends "GetBusObjSpecs". The reply is a count followed by one token per spec: the tokens 3,
     * A, B, C give the array {A, B, C}. A null reply gives an empty array.
     */
    public String[] getAllBusObjSpecs()
            throws TransportException {
        UntypedMsgObject untypedMsg;
        DelimBasedStringMessage subString, temp;
        String busObjSpecs;
        String[] busObjSpec;
        int i, count;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In getAllBusObjSpecs";
            trace(traceMsg);
            traceMsg = null;
        }

        subString = new DelimBasedStringMessage();
        subString.appendField(headerInfo);
        untypedMsg = new UntypedMsgObject(subString.toString(), "cookie", "GetBusObjSpecs");

        syncGenericDriver.send(untypedMsg);
        busObjSpecs = (String) untypedMsg.getMsg();
        if (busObjSpecs == null)
            return new String[0];

        temp = new DelimBasedStringMessage(busObjSpecs);
        temp.setDelimiter(METADATADELIMITER);

        count = (new Integer(temp.nextToken())).intValue();

        busObjSpec = new String[count];

        for (i = 0; i < count; i++) {
            busObjSpec[i] = temp.nextToken();
        }
        return (busObjSpec);
    }

    /**
     * Header and property name form an inner delimited string, which is then appended as a single
     * field of an outer message. The controller therefore receives the pair nested in one field.
     * Only the first token of the reply is returned, and a null reply gives null rather than an
     * empty value.
     */
    public String /* XML String */ getAllProperties(String propName)
            throws TransportException {
        UntypedMsgObject untypedMsg;
        DelimBasedStringMessage subString, subString2, temp;
        String cwProperties;
        String connPropXMLString;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In getAllProperties";
            trace(traceMsg);
            traceMsg = null;
        }
        subString = new DelimBasedStringMessage();

        subString.appendField(headerInfo);
        subString.appendField(propName);
        subString2 = new DelimBasedStringMessage();

        subString2.appendField(subString.toString());

        untypedMsg = new UntypedMsgObject(subString2.toString(), "cookie", "GetAllProperties");

        syncGenericDriver.send(untypedMsg);
        cwProperties = (String) untypedMsg.getMsg();
        if (cwProperties == null)
            return null;
        temp = new DelimBasedStringMessage(cwProperties);
        temp.setDelimiter(METADATADELIMITER);
        connPropXMLString = temp.nextToken();

        // the empty-value marker from the controller stands for an empty string
        if (connPropXMLString != null && connPropXMLString.equals(ConnectorConstants.CW_EMPTY_STRING))
            connPropXMLString = "";

        return connPropXMLString;

    }

    /**
     * Delegates to cmeHandler, which initGED creates only when ContainerManagedEvents is set to
     * JMS.
     */
    public void doTransaction()
            throws TransportException {
        cmeHandler.doTransaction();
    }


    /***************************************************************************
     **
     ** Methods pertaining to DeliveryProxy interface start here...
     **************************************************************************/
    public int deliverBusObj(BusinessObject bo, int mode)
            throws TransportException {
        BusObjMsgObject boMsg;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "Delivering subscription delivery " + bo;
            trace(traceMsg);
            traceMsg = null;
        }

        boMsg = new BusObjMsgObject(bo, "SubscriptionDelivery");

        switch (mode) {
            case 0:
                if (syncGenericDriver instanceof SessionMgr) {
                    ((SessionMgr) syncGenericDriver).sendAsync(boMsg);
                } else {
                    syncGenericDriver.send(boMsg);
                }
                break;
            case 1:
                gedHandler.deliverGEDBusObj(boMsg);
                break;
            default:
                break;

        }

        if ((boMsg.getReturnObj() != null)) {
            if ((boMsg.getReturnObj().getErrorString() != null) && (boMsg.getReturnObj().getStatus() != 0)) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Always returns -1 without sending anything.
     */
    public int deliverBusObj(String bo)
            throws TransportException {
        return -1;
    }

    /**
     * For transports other than 4 or 5, it fills rtnStatus with -1 and an explanatory string and
     * sends nothing. Otherwise it sends the business object's string form under "ConsumeSync"
     * together with the collaboration name. It then loads rtnStatus from the reply's return
     * descriptor and passes the caller's object to the returned object's copy method.
     */
    public void consumeSync(String collabName, BusinessObject bo, ReturnStatusDescriptor rtnStatus)
            throws InterchangeExceptions {
        if (deliveryTransport != 4 && deliveryTransport != 5) {
            rtnStatus.setStatus(-1);
            rtnStatus.setErrorString(" The synchronous calls are not supported for this transport.");
        } else {
            if (isTraceEnabled(TRACELEVEL5)) {
                String traceMsg = "consumeSync()";
                trace(traceMsg);
                traceMsg = null;
            }

            BusObjMsgObject boMsg = new BusObjMsgObject(bo.toStringMessage().toString(), "ConsumeSync", collabName);
            syncGenericDriver.send(boMsg);

            // The reply's return descriptor is converted to its string-message form and parsed
            // back into the caller's rtnStatus, so the caller keeps its own descriptor instance.
            StringMessage rStrMsg = new StringMessage(boMsg.getReturnObj().toStringMessage().toString());
            rtnStatus.fromStringMessage(rStrMsg);


            BusinessObject tempBO = boMsg.getBusinessObject();
            tempBO.copy(bo);
            tempBO = null;
        }
    }

    /**
     * Returns an empty array for any transport but 4, without contacting the controller. Otherwise
     * it sends "GetCollabNames" and parses a count followed by one name per token. A
     * TransportException marks the connection NOTCONNECTED before it is rethrown.
     */
    public String[] getCollabNames()
            throws TransportException {
        if (deliveryTransport != 4)
            return new String[0];
        try {
            if (isTraceEnabled(TRACELEVEL5)) {
                String traceMsg = "getCollabNames()";
                trace(traceMsg);
                traceMsg = null;
            }

            DelimBasedStringMessage subString = new DelimBasedStringMessage();
            subString.appendField(headerInfo);
            UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(), "cookie", "GetCollabNames");

            syncGenericDriver.send(untypedMsg);

            String collaborationNames = (String) untypedMsg.getMsg();

            if (collaborationNames == null)
                return new String[0];

            DelimBasedStringMessage temp = new DelimBasedStringMessage(collaborationNames);
            temp.setDelimiter(METADATADELIMITER);

            int count = (new Integer(temp.nextToken())).intValue();
            String[] collabs = new String[count];

            for (int i = 0; i < count; i++) {
                collabs[i] = temp.nextToken();
            }

            return collabs;
        } catch (TransportException e) {
            setConnectedState(NOTCONNECTED);
            throw e;
        }
    }

    /***********************************************************************
     **
     ** Methods pertaining to DeliveryCallback interface start here...
     */
    public void connect()
            throws TransportException {
    }

    public void disconnect()
            throws TransportException {
    }


    /***************************************************************************
     **
     ** Methods pertaining to GenericDriverCallback interface start here...
     **************************************************************************/
    public void maintainAgentConnection()
            throws TransportException {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "Controller connection received by agent in maintainAgentConnection";
            trace(traceMsg);
            traceMsg = null;
        }

        synchronized (keepControllerThreadWaiting) {
            try {
                keepControllerThreadWaiting.wait(60000);
            } catch (InterruptedException e) {
                // It's ok, going to recheck..
            }
        }

        if (errorStatus == ERROR) {

            // The flag is reset before throwing, so only one waiter reports each recorded failure.
            errorStatus = NOERROR;
            if (isTraceEnabled(TRACELEVEL5)) {
                String traceMsg = "Controller connection getting an exception from the agent.";
                trace(traceMsg);
                traceMsg = null;
            }
            throw new TransportException(CxContext.msgs.generateMsg(17314, 6));
        }
    }

    /**
     * Routes a controller message by its name, using the payload string as input. Handled names
     * return 0 and unknown names are logged and return -1. GetApplicationStatus and GetStatus
     * return the agent's state values directly. Get requests answer by replacing the message
     * payload. Terminate with no agent, or MaintainConnection with another agent type, leaves the
     * result at -1.
     */
    public int receiverCallback(UntypedMsgObject untypedMsg)
            throws TransportException {
        String item;
        String itemName;
        int returnValue = -1;

        item = (String) untypedMsg.getMsg();
        itemName = untypedMsg.getName();

        if (itemName.equals("Subscribe")) {
            gotNewSubscription(item);
            returnValue = 0;
        } else if (itemName.equals("CancelSub")) {
            gotCancelSub(item);
            returnValue = 0;
        } else if (itemName.equals("InitDone")) {
            initDone(item);
            returnValue = 0;
        } else if (itemName.equals("Suspend")) {
            agent.suspend();
            returnValue = 0;
        } else if (itemName.equals("Resume")) {
            agent.resume();
            returnValue = 0;
        } else if (itemName.equals("Activate")) {
            agent.activate();
            returnValue = 0;
        } else if (itemName.equals("Deactivate")) {
            agent.deactivate();
            returnValue = 0;
        } else if (itemName.equals("GetAppConnStatus")) {
            getAppConnStatus(untypedMsg);
            returnValue = 0;
        } else if (itemName.equals("GetApplicationStatus")) {
            returnValue = agent.getAppState();
        } else if (itemName.equals("GetStatus")) {
            returnValue = agent.getConnState();
        } else if (itemName.equals("Terminate") || itemName.equals("Shutdown")) {
            /*
             * When the agent receives a terminate signal from the controller,
             * the shutdown runs on another thread so that this call returns first
             * and the controller is not blocked while waiting for the response.
             */
            if (agent != null) {
                // A new single-thread pool is made for each terminate message. If the pool refuses
                // the callback with MaxQueueDepthException, the shutdown is silently skipped and 0
                // is still returned.
                ThreadPool threadPool = new ThreadPool(agent.getName() + TERMINATE_THREADPOOL_NAME,
                        MIN_MAX_THREADS_FOR_SHUTDOWN, MIN_MAX_THREADS_FOR_SHUTDOWN);
                try {
                    threadPool.callFromOtherThread(new ThreadCallback() {
                        public void callback() {
                            try {
                                Thread.currentThread().sleep(SLEEP_TIME_FOR_SHUTDOWN);
                                // Cleared before shutDown, so a stopSession call made during the
                                // agent's shutdown skips stopping the driver session.
                                stopSessionGracefully = false;
                                agent.shutDown();
                            } catch (Exception e) {
                                CxContext.log.logMsg(e);
                            }
                        }
                    });
                } catch (MaxQueueDepthException mqde) {
                    //   ignore
                }

                returnValue = 0;
            }
        } else if (itemName.equals("UpdateSubscription")) {
            updateSubscription(item);
            returnValue = 0;
        } else if (itemName.equals("NewBusObjSpec")) {
            newBusObjSpec(item);
            returnValue = 0;
        } else if (itemName.equals("DeleteAgentConfigProp")) {
            deleteAgentConfigProp(item);
            returnValue = 0;
        } else if (itemName.equals("UpdateAgentConfigProp")) {
            updateAgentConfigProp(item);
            returnValue = 0;
        } else if (itemName.equals("GetAgentConfigProp")) {
            getAgentConfigProp(untypedMsg, getAgentConfigPropValue(item));
            returnValue = 0;
        } else if (itemName.equals("GetAgentMonitors")) {
            getAgentMonitors(untypedMsg);
            returnValue = 0;
        } else if (itemName.equals("UpdateResources")) {
            updateResources(item);
            returnValue = 0;
        } else if (itemName.equals("MaintainConnection")) {
            if (agent instanceof AgentBusinessObjectManager) {
                maintainAgentConnection();
                returnValue = 0;
            }
        } else if (itemName.equals("PassPhrase")) {
            gotControllerPassPhrase(item);
            returnValue = 0;
        } else {
            agent.logMsg("Received unknow header from the controller. Header: " + itemName, 1);
            returnValue = -1;
        }

        return (returnValue);
    }

    private void gotControllerPassPhrase(String msg)
            throws TransportException {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In gotControllerPassPhrase: ";
            trace(traceMsg);
            traceMsg = null;
        }

        DelimBasedStringMessage strMsg = new DelimBasedStringMessage(msg);
        strMsg.nextToken();
        strMsg.nextToken();
    }

    /**
     * The payload holds a header and a property name, and that property is removed from the
     * agent's configuration.
     */
    private void deleteAgentConfigProp(String item) {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In DeleteAgentConfigProp " + item;
            trace(traceMsg);
            traceMsg = null;
        }

        DelimBasedStringMessage temp = new DelimBasedStringMessage(item);
        temp.nextToken();// header

        String propName = temp.nextToken();

        ((AppEndConfig) agent.getConfig()).deleteConfigProp(propName);
    }

    /**
     * The payload is a header, a property name and a value. The value is either plain text or an
     * XML document beginning with "<?xml", which is parsed and reduced to its first value. If
     * parsing fails, the failure is logged at severity 6 and the raw XML string is stored
     * unchanged. Example: a header followed by Foo and bar sets Foo to bar.
     */
    private void updateAgentConfigProp(String item) {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In updateAgentConfigProp " + item;
            trace(traceMsg);
            traceMsg = null;
        }

        DelimBasedStringMessage temp = new DelimBasedStringMessage(item);
        temp.nextToken();    // header

        String propName = temp.nextToken();

        String propXML = temp.nextToken();
        try {
            CxProperty p = null;
            CxPropertyXMLDocHandler xmlHandler = new CxPropertyXMLDocHandler();
            if (propXML.startsWith(START_XML)) {
                p = xmlHandler.xmlString2Property(propXML);
                propXML = p.getFirstValue();
            }
        } catch (Exception e) {
            agent.logMsg("Failed to get connector configuration properties. Reason:" +
                    e.getMessage(), 6);

        }
        ((AppEndConfig) agent.getConfig()).updateConfigProp(propName, propXML);
    }

    /**
     * Takes the property name from the second token and returns its configured value, which may be
     * null. getAgentConfigProp then sends that value back after the header.
     */
    private String getAgentConfigPropValue(String item) {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In getAgentConfigPropValue " + item;
            trace(traceMsg);
            traceMsg = null;
        }

        DelimBasedStringMessage temp = new DelimBasedStringMessage(item);
        temp.nextToken();// header
        String propName = temp.nextToken();

        return ((AppEndConfig) agent.getConfig()).getConfigProp(propName);
    }

    /**
     * Payload tokens are header, business object name, verb and trace level. A non-numeric trace
     * level throws NumberFormatException before the agent is called.
     */
    private void gotNewSubscription(String item) {
        String boName;
        String boVerb;
        int traceLevel;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In gotNewSubscription " + item;
            trace(traceMsg);
            traceMsg = null;
        }

        DelimBasedStringMessage temp = new DelimBasedStringMessage(item);
        temp.nextToken();// header

        boName = temp.nextToken();

        boVerb = temp.nextToken();

        // get the trace level
        traceLevel = Integer.parseInt(temp.nextToken());

        agent.SubscribeTo(boName, boVerb, traceLevel);
    }

    private void gotCancelSub(String item) {
        String boName;
        String boVerb;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In gotCancelSub " + item;
            trace(traceMsg);
            traceMsg = null;
        }

        DelimBasedStringMessage temp = new DelimBasedStringMessage(item);
        temp.nextToken();// header

        boName = temp.nextToken();

        boVerb = temp.nextToken();

        // Cancels the subscription by name and verb, passing null as the middle argument.
        agent.CancelSub(boName, null, boVerb);
    }

    /**
     * Payload tokens are header, name, verb, new status and performance trace level. The two
     * numeric tokens are parsed with Integer, so a non-numeric value throws before the agent is
     * updated.
     */
    private void updateSubscription(String item) {
        String boName;
        String boVerb;
        int status;
        int perfTraceLevel;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In updateSubscription " + item;
            trace(traceMsg);
            traceMsg = null;
        }

        DelimBasedStringMessage temp = new DelimBasedStringMessage(item);
        temp.nextToken();// header

        boName = temp.nextToken();

        boVerb = temp.nextToken();

        // get the new status
        status = new Integer(temp.nextToken()).intValue();

        // get the new trace level
        perfTraceLevel = new Integer(temp.nextToken()).intValue();

        agent.updateSubscription(boName, boVerb, status, perfTraceLevel);

    }

    private void newBusObjSpec(String item) {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In newBusObjSpec " + item;
            trace(traceMsg);
            traceMsg = null;
        }

        DelimBasedStringMessage temp = new DelimBasedStringMessage(item);
        temp.nextToken();// header
        temp.nextToken();// boName fetched but not used
    }

    /**
     * The reply has three fields, header, connection state and application state, and replaces the
     * message payload so the controller reads it from the same object.
     */
    private void getAppConnStatus(UntypedMsgObject untypedMsg) {
        DelimBasedStringMessage toSendBack = new DelimBasedStringMessage();
        toSendBack.appendField(headerInfo);
        toSendBack.appendField(Integer.toString(agent.getConnState()));
        toSendBack.appendField(Integer.toString(agent.getAppState()));

        untypedMsg.setMsg(toSendBack.toString());
    }

    /**
     * The second token is decoded from Base64, with false as the flag argument, and the resulting
     * bytes go to the agent unchanged.
     */
    private void updateResources(String item) throws TransportException {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In updateResources " + item;
            trace(traceMsg);
        }

        DelimBasedStringMessage temp = new DelimBasedStringMessage(item);
        temp.nextToken();        // header
        byte[] serializedResources = Base64.decode(temp.nextToken(), false);
        agent.updateResources(serializedResources);
    }

    /**
     * The agent's serialized monitors are Base64-encoded, with true as the flag argument, and
     * become the message payload that the controller reads as the reply.
     */
    private void getAgentMonitors(UntypedMsgObject untypedMsg) throws TransportException {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In getAgentMonitors " + untypedMsg;
            trace(traceMsg);
        }

        byte[] serializedAgentMonitors = null;
        serializedAgentMonitors = agent.getSerializedAgentMonitors();
        untypedMsg.setMsg(Base64.encode(serializedAgentMonitors, true));
    }

    private void getAgentConfigProp(UntypedMsgObject untypedMsg, String value) {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In getAgentConfigProp: " + untypedMsg;
            trace(traceMsg);
        }

        DelimBasedStringMessage toSendBack = new DelimBasedStringMessage();
        toSendBack.appendField(headerInfo);
        toSendBack.appendField(value);

        untypedMsg.setMsg(toSendBack.toString());
    }

    /**
     * The second token is parsed as an integer status and passed to the agent's initDone.
     */
    private void initDone(String item) {
        int status;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In initDone " + item;
            trace(traceMsg);
            traceMsg = null;
        }

        DelimBasedStringMessage temp = new DelimBasedStringMessage(item);
        temp.nextToken();// header
        status = (new Integer(temp.nextToken())).intValue();

        agent.initDone(status);
    }

    /**
     * Sends "GetDeltaProperties". The reply is a count followed by name and value pairs: the
     * tokens 1, Verb, Create give one property named Verb with value Create. A null reply gives an
     * empty array.
     */
    public CwProperty[] getDeltaSupportForAgentBOs()
            throws TransportException {
        UntypedMsgObject untypedMsg;
        String cwProperties;
        DelimBasedStringMessage subString, temp;
        CwProperty[] cwProp;
        CwProperty tempProp;
        int i, count;

        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In getDeltaSupportForAgentBOs";
            trace(traceMsg);
            traceMsg = null;
        }

        subString = new DelimBasedStringMessage();
        subString.appendField(headerInfo);
        untypedMsg = new UntypedMsgObject(subString.toString(), "cookie", "GetDeltaProperties");

        syncGenericDriver.send(untypedMsg);
        cwProperties = (String) untypedMsg.getMsg();
        if (cwProperties == null)
            return new CwProperty[0];

        temp = new DelimBasedStringMessage(cwProperties);
        temp.setDelimiter(METADATADELIMITER);

        count = (new Integer(temp.nextToken())).intValue();

        cwProp = new CwProperty[count];

        for (i = 0; i < count; i++) {
            tempProp = new CwProperty();
            tempProp.name = temp.nextToken();
            tempProp.value = temp.nextToken();

            cwProp[i] = tempProp;
        }

        return cwProp;
    }

    /**
     * Handles a business object request from the controller. The payload is wrapped in a
     * StringBucket so that DoVerbFor can replace its content, and the agent's status becomes the
     * result. With no agent it returns -1 and attaches nothing. Otherwise the return descriptor
     * and the status are always attached to the message.
     */
    public int receiverCallback(BusObjMsgObject item) {
        boolean isTran;
        String cookie;
        String boStr;
        String tag;
        int status;

        isTran = item.isTranObj();
        cookie = item.getMagicId();
        boStr = (String) item.getMsg();
        tag = item.getTag();

        StringBucket strBucket = new StringBucket(boStr);
        ReturnStatusDescriptor rtn = new ReturnStatusDescriptor();

        if (agent == null) {
            trace("Error encountered in CPSDF.reververCallback : agent=null. This should never happen!");
            return -1;
        }

        status = agent.DoVerbFor(strBucket, cookie, isTran, tag, rtn);

        // In stand-alone mode the descriptor's status is overwritten with the status returned by
        // DoVerbFor.
        if (AppEndConfig.getConfig().isStandAlone()) {
            rtn.setStatus(status);
        }

        // Only statuses 1 and -5 copy the bucket's content back into the message. Every other
        // status leaves the original payload in place.
        if (status == 1 || status == -5) {
            item.setMsg(strBucket.content);
        }

        item.setReturnObj(rtn);
        item.setStatus(status);

        return status;
    }


    /**
     * Sends "GetAllResources" and Base64-decodes the reply. If the decode gives null, it returns
     * an empty array. Otherwise the bytes are deserialized as a ResourceInfo array through a
     * stream limited to permitted class names. Any exception, including a rejected class or a
     * failed cast, becomes a TransportException carrying the original message.
     */
    public ResourceInfo[] getAllResourceInfo()
            throws TransportException {
        if (isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = "In getAllResources";
            trace(traceMsg);
        }
        DelimBasedStringMessage subString = new DelimBasedStringMessage();
        subString.appendField(headerInfo);
        UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(), "cookie", "GetAllResources");

        syncGenericDriver.send(untypedMsg);

        ResourceInfo cwResArray[] = null;
        try {
            byte[] serializedResources = Base64.decode((String) untypedMsg.getMsg(), false);
            if (serializedResources == null)
                return new ResourceInfo[0];

            ByteArrayInputStream bis = new ByteArrayInputStream(serializedResources);
            ObjectInputStream ois = new ObjectInputStream(bis) {
                protected Class resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    // Array prefixes and the trailing semicolon are stripped before the check.
                    // Example: "[Ljava.lang.String;" becomes "java.lang.String", which passes.
                    // "[I" becomes "I", a one-character primitive code, which passes. A name that
                    // is one character long or starts with PrineVel., java.lang. or java.util. is
                    // resolved, and any other name is rejected with InvalidClassException.
                    String name = desc.getName().replaceFirst("^\\[+L?", "").replace(";", "");
                    if (name.length() != 1 && !name.startsWith("PrineVel.")
                            && !name.startsWith("java.lang.") && !name.startsWith("java.util.")) {
                        throw new InvalidClassException(desc.getName(), "class not permitted");
                    }
                    return super.resolveClass(desc);
                }
            };

            cwResArray = (ResourceInfo[]) ois.readObject();

            ois.close();
            bis.close();

            return cwResArray;
        } catch (Exception e) {
            throw new TransportException(CxContext.msgs.generateMsg(
                    17310, 6, e.getMessage()));
        }

    }

    /**
     * In stand-alone mode it waits for the agent's manager, starts the event flow, reports the
     * connection once and returns with no reconnect loop. Otherwise it loops until stopInitThread
     * is set: it reconnects through getController while NOTCONNECTED and runs the same start-up
     * steps while CONNECTED. An OutOfMemoryError is logged if possible and the process exits with
     * -1. Any other Throwable is logged and ends the thread.
     */
    public void run() {
        try {
            if (isTraceEnabled(TRACELEVEL1)) {
                trace("ClientPacketSynDrvFormatter thread to maintain connection to controller is started");
            }

            if (AppEndConfig.getConfig().isStandAlone()) {
                // stand alone agent, no need to connect to ICS
                waitForAgentUp();

                ((SessionMgr) syncGenericDriver).initEventFlow();
                agent.connectionEstablished();

                return;
            }
            // main loop
            while (!stopInitThread) {
                // The state is checked twice in one pass, so a successful getController leads
                // straight into the start-up steps in the same pass.
                if (getConnectedState() == NOTCONNECTED) {
                    getController();

                    if (isTraceEnabled(TRACELEVEL1)) {
                        trace("Connected to connector controller successfully");
                    }
                }
                if (getConnectedState() == CONNECTED) {
                    waitForAgentUp();

                    ((SessionMgr) syncGenericDriver).initEventFlow();

                    agent.connectionEstablished();
                }
            }// while (!stopInitThread)

        }
        catch (OutOfMemoryError oomr1) {
            try {
                CxContext.log.logMsg(oomr1);
            }
            catch (OutOfMemoryError oomr2) {
                //  ignore      
            }
            while (true)
                System.exit(-1);
        }
        catch (Throwable t) {
            CxContext.log.logMsg(t);
        }
    }

    /**
     * Marks the state CONNECTED first, then asks for a new agent session with a freshly read
     * property map. On a TransportException it reverts to NOTCONNECTED and tells the agent the
     * connection dropped. run's loop then calls this method again on its next pass, with no pause
     * in between.
     */
    private void getController() {
        try {
            setConnectedState(CONNECTED);

            syncGenericDriver = SessionMgr.getAgentSession(initJMSProp(), this);
        } catch (TransportException e) {
            setConnectedState(NOTCONNECTED);
            agent.connectionDropped();
        }

    }

    /**
     * Synchronized on this object together with the setter, because the background thread and the
     * sending callers both change the state.
     */
    private synchronized int getConnectedState() {
        return (state);
    }

    private synchronized void setConnectedState(int state) {
        this.state = state;
    }

    /**
     * Returns false while no configuration is loaded. Otherwise it compares the static
     * AppEndConfig.traceLevel with the requested level.
     */
    public boolean isTraceEnabled(int traceLevel) {
        if (AppEndConfig.getConfig() != null)
            return (AppEndConfig.traceLevel >= traceLevel) ? true : false;
        return false;
    }

    /**
     * Writes through the agent when there is one, and otherwise to the trace writer under the
     * connector name.
     */
    public void trace(String message) {
        if (agent != null)
            agent.trace(message);
        else
            CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(), "ConnectorAgent", "   ", ":" + message, null, true);
    }

    /**
     * Logs through the agent when there is one, and otherwise prints the message to standard
     * output.
     */
    public void log(String message, int severity) {
        if (agent != null)
            agent.logMsg(message, severity);
        else
            System.out.println(message);
    }

    /**
     * JMS connection failures reported to this listener log a formatted message at severity 7 and
     * then end the process with exit code -1.
     */
    public synchronized void onException(JMSException jmse) {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(
                17056, 7).getFormattedMsg());
        System.exit(-1);
    }

    /**
     * Polls every 1500 milliseconds until the configuration has a manager, with no time limit. An
     * interrupt is ignored and the polling goes on.
     */
    private void waitForAgentUp() {
        if (AppEndConfig.traceLevel >= TRACELEVEL5) {
            trace("waiting for agent to be initialized ...");
        }

        while (AppEndConfig.getConfig().getManager() == null) {
            try {
                Thread.currentThread().sleep(1500);
            } catch (InterruptedException ie) {
                // just to wait for agent to be initialized.
            }
        }
    }

    /**
     * Acts only for transport 4, and builds the same JMS map as the constructor. If
     * ContainerManagedEvents is "JMS" (trimmed, case-insensitive), it adds the source queue, poll
     * quantity and data handler settings and creates the CME handler. Otherwise, if
     * DuplicateEventElimination is "true", it adds the monitor queue and creates the GED handler.
     * Any exception is printed and rethrown wrapped in a TransportException.
     */
    public void initGED() throws TransportException {
        if (deliveryTransport != 4)
            return;

        try {
            HashMap jmsPropMap = initJMSProp();
            JMSTransportUtil jmsTransportUtil = new JMSTransportUtil(jmsPropMap);
            jmsPropMap.put("JMSTransportUtil", jmsTransportUtil);

            String cmeFlag = AppEndConfig.getConfig().getConfigProp("ContainerManagedEvents");
            if ((cmeFlag != null) && (cmeFlag.trim().equalsIgnoreCase("JMS"))) { // container manage
                String srcQueueName = AppEndConfig.getConfig().getConfigProp("SourceQueue");

                String pollQuantity = AppEndConfig.getConfig().getConfigProp("PollQuantity");
                String dh = CxContext.config.getAttrValue("DATAHANDLERS",
                        "DHClass");
                String mime = CxContext.config.getAttrValue("DATAHANDLERS",
                        "MimeType");
                String dhConfigMOName = CxContext.config.getAttrValue("DATAHANDLERS",
                        "DataHandlerConfigMOName");
                jmsPropMap.put("srcQN", srcQueueName);
                jmsPropMap.put("pollQuantity", pollQuantity);
                jmsPropMap.put("dh", dh);
                jmsPropMap.put("mime", mime);
                jmsPropMap.put("dhConfigMOName", dhConfigMOName);

                cmeHandler = new CMEHandler(jmsPropMap);
            } else {
                String gedFlag = AppEndConfig.getConfig().getConfigProp("DuplicateEventElimination");
                if ((gedFlag != null) && (gedFlag.trim().equalsIgnoreCase("true"))) {
                    String monitorQN = AppEndConfig.getConfig().getConfigProp("MonitorQueue");
                    jmsPropMap.put("monitorQN", monitorQN);
                    gedHandler = new GEDHandler(jmsPropMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw (new TransportException(new CxExceptionObject("ClientPacketSyncDrvFormatter JMS ",
                    0, 0, e.toString())));
        }
    }

    public String getVersion() {
        agent.getVersion();
        return (CxVersion.LATESTVERSION_STRING);
    }

    public void log(CxExceptionObject msg) {

    }
}
