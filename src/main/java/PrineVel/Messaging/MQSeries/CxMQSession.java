/*
 * Connects to an MQSeries queue manager using the MESSAGING settings, sends messages to one put
 * queue, and creates a listener for one subscribed queue. createSession must run first: it stores
 * the connected manager in qMgr, which publish then uses to open putQueue, so both calls must have
 * completed before any send. Every send goes through mqResilientPut, which on a failed put
 * reconnects through createSession with the stored name, reopens putQueue by putQueueName and
 * tries once more. subscribe builds the listener and its thread, plus an async access object when
 * WIP is enabled. The suspend, resume, stop, init-status and recovery calls all delegate to that
 * listener.
 */
package PrineVel.Messaging.MQSeries;

import PrineVel.BusinessObject;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.MsgUtil;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.StringMessage;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

/**
 * MQSeries data communication session: connects to the configured queue
 * manager, opens the put queue for publishing and creates the listener
 * for the subscribed queue.
 */
public class CxMQSession implements DataCommSession
{
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
	/**
	 * Attribute names that createSession reads from the MESSAGING configuration section.
	 */
	public static final String QUEUE_MANAGER = "QUEUE_MANAGER";
	public static final String HOST_NAME = "HOST_NAME";
	 public static final String PORT = "PORT";
	public static final String CLIENT_CHANNEL = "CLIENT_CHANNEL";
	
	private MsgUtil			util;
	private CxMQAsyncAccess asyncAccess;
	private Object listenerThreadSemaphore;
	private boolean			wakeListener         = false;
    /**
     * Put options shared by every business object send; untyped sends build their own.
     */
    MQPutMessageOptions pmo = new MQPutMessageOptions();

	private String			name;		
	private boolean			isTransactional;
	private int				syncMode;

	private MQQueueManager  qMgr;
	private MQQueue		 	putQueue;
	/**
	 * Queue name as passed to publish, kept so that mqResilientPut can reopen the queue after a
	 * reconnect.
	 */
	private String          putQueueName;
	private Thread		 	listenerThread;
	private CxMQListener 	mqListener;

	private CxMQMapping		theMap = new CxMQMapping();
	/**
	 * Limit on repeated connection attempts after reason code 2009. Since the counter is checked
	 * before it is raised, a value of 10 allows up to 11 attempts in all.
	 */
	public static int MAX_CONNECT_TRIES = 10;

    public CxMQSession()
	{
		util = new MsgUtil();
		listenerThreadSemaphore = new Object();
	}
	
	
	/**
	 * Delegates to the listener, so subscribe must have run first; before that mqListener is null.
	 */
	public void recoverEvents()
	{
		mqListener.recoverEvents();
	}
		
	public void createSession(String name, boolean isTransactional, int syncMode) throws MsgDrvException
	{

		String hostName=null, qMgrName=null, clientChannel=null;
		int port=0;
        String port_str=null;
		try {
			// A missing queue manager, host or channel attribute is fatal and is reported as a
			// MsgDrvException naming MQSERIES.
			qMgrName = CxContext.config.getAttrValue("MESSAGING", QUEUE_MANAGER);
			hostName = CxContext.config.getAttrValue("MESSAGING", HOST_NAME);
			clientChannel = CxContext.config.getAttrValue("MESSAGING", CLIENT_CHANNEL);
		}
		catch (CxConfigException cfe)
		{
			CxVector param = new CxVector(1);
			param.addElement("MQSERIES");
			throw new MsgDrvException(CxContext.msgs.generateMsg(9001, 7, param, cfe.getMessage()));
		}
        
        // PORT is optional. When it is absent, port stays 0 and MQEnvironment.port is left
        // untouched. A non-numeric value such as "abc" fails with the same message used for
        // connection errors.
        try {
            port_str = CxContext.config.getAttrValue("MESSAGING",PORT);
						port=Integer.parseInt(port_str);
        } catch (CxConfigException cfe) {
            port=0;
        } catch (NumberFormatException e) {
            CxVector params = new CxVector(4);
            params.addElement(qMgrName);
            params.addElement(clientChannel);
            params.addElement(hostName);
            params.addElement(port_str);
            throw new MsgDrvException(CxContext.msgs.generateMsg(9032, 7, params, e.getMessage()));
        }

		this.name = name;
		
		// MQEnvironment fields are static, so these values apply to every later connection in the
		// process, including the one made by CxMQStatistics.
		MQEnvironment.hostname = hostName;
		MQEnvironment.channel=clientChannel;
        if (port!=0)
            MQEnvironment.port = port;
        boolean qMgrConnected = false;
        int numTries = 0;
        while(!qMgrConnected)
        {
            try{
                // Reason codes 2079 and 2033 are excluded from the MQ client's exception logging.
                MQException.logExclude(new Integer(2079));
                MQException.logExclude(new Integer(2033));
                	MQQueueManager qMgr = new MQQueueManager(qMgrName);
										// qMgr is assigned only after a successful connect, so a
										// failed createSession leaves the previous manager in
										// place.
										// The previous manager is disconnected once the new one is connected.
										if (this.qMgr != null)
										{
											try {
												this.qMgr.disconnect();
											}
											catch (MQException de) {}
										}
										this.qMgr = qMgr;
                qMgrConnected = true;
            }
            catch (MQException me)
            {
                // reason code 2009: retry after a short random pause
                if( me.reasonCode == 2009 &&
                     numTries < MAX_CONNECT_TRIES)
                {
                    ++numTries;
                    try{
                        // A random pause of 0 to 499 ms before the next attempt; an interrupt only
                        // cuts the pause short.
                        Thread.currentThread().sleep((int)(Math.random()*500));
                    }
                    catch (InterruptedException e){}
                }
                else
                {
                    // Any other reason code, or 2009 once MAX_CONNECT_TRIES retries are used up,
                    // ends the loop. The error carries the configured names and the raw port
                    // string, which is null when PORT is absent.
                    CxVector params = new CxVector(4);
                    params.addElement(qMgrName);
                    params.addElement(clientChannel);
                    params.addElement(hostName);
                    params.addElement(port_str);
                    throw new MsgDrvException(CxContext.msgs.generateMsg(9032, 7, params, getMQException(me)));
                }
            }
            catch (Throwable cne)
            {
                    // Non-MQ failures, including errors thrown by the client library, are wrapped
                    // under the same message number.
                    CxVector params = new CxVector(4);
                    params.addElement(qMgrName);
                    params.addElement(clientChannel);
                    params.addElement(hostName);
                    params.addElement(port_str);
                    throw new MsgDrvException(CxContext.msgs.generateMsg(9032, 7, params, cne.getMessage()));
            }

       }
    }

	public void createSession(String name) throws MsgDrvException
	{
		// Passes false and 0 on to the full form.
		createSession(name, false, 0);
	}

	/**
	 * Closes the put queue, then reads MAX_RETRIES (default 3) and SLEEP in seconds (default 60),
	 * treating a missing or unparsable value as the default. It sleeps before each createSession
	 * attempt. For example, MAX_RETRIES=2 and SLEEP=5 give at most two attempts, at about 5 and 10
	 * seconds. It returns whether an attempt connected but does not reopen the put queue.
	 */
	private boolean reconnect()
	{
		int tries = 0;
		int maxTries = 0;
		int sleep = 0;
		boolean connected = false;
		try {
			// Releases the current handle first; any failure to close it is ignored.
			putQueue.close();
		}
		catch (Exception e)
		{
			// do nothing, just force a fail
		}
		
		try {
			String maxTriesString = CxContext.config.getAttrValue("MESSAGING", "MAX_RETRIES");
			maxTries = Integer.parseInt(maxTriesString);
		}
		catch (Exception e)
		{
			maxTries = 3; // default maxTries
		}
		
		try {
			String sleepString = CxContext.config.getAttrValue("MESSAGING", "SLEEP");
			sleep = Integer.parseInt(sleepString);
		}
		catch (Exception e)
		{
			sleep = 60; // default sleep 60 seconds
		}
		
		// The sleep comes before every attempt, including the first. A zero or negative
		// MAX_RETRIES means no attempt and a false result.
		while (!connected && (tries++ < maxTries)) {	
			try {
					Thread.currentThread().sleep(sleep*1000);	
			}
			catch (InterruptedException ie)
			{
				// do nothing, sleep interrupted
			}
			
			try {
				// Reuses the session's name, isTransactional and syncMode fields; createSession
				// replaces qMgr only after a successful connect.
				createSession(name, isTransactional, syncMode);
				connected = true;
			}
			catch (MsgDrvException me)
			{
				connected = false; // try again
			}	
		}
		return connected;
	}

	/**
	 * Tries the put once. On MQException it reconnects and, if that works, reopens putQueue by its
	 * stored name with the same options publish uses, then puts the message a second time. If
	 * reconnect fails, the original exception is rethrown. Errors from the reopen or the second
	 * put propagate unchanged.
	 */
	public void mqResilientPut(MQMessage msgToSend, MQPutMessageOptions pmo) throws MQException
	{
		try {
			putQueue.put(msgToSend, pmo);
		}
		catch (MQException mqe)
		{
			if (!reconnect()) throw mqe;
			int openOptions = MQC.MQOO_SET_ALL_CONTEXT | MQC.MQOO_OUTPUT; 
			putQueue = qMgr.accessQueue( putQueueName.toUpperCase(), openOptions,
							null, null, null);
			putQueue.put(msgToSend, pmo);
		}
	
	
	}
	
	public void publish(String subj) throws MsgDrvException
	{
		try{
			// Opens the upper-cased queue for output with permission to set all message context.
			// The result becomes the target of every later send, and a later publish call replaces
			// it. This needs the qMgr connected by createSession.
			int openOptions = MQC.MQOO_SET_ALL_CONTEXT | MQC.MQOO_OUTPUT; 
			putQueue = qMgr.accessQueue( subj.toUpperCase(), openOptions,
							null, null, null);
			// Stored as given rather than upper-cased; mqResilientPut upper-cases it again when
			// reopening.
			putQueueName = subj;
			if(MsgDriver.myTrace.isEnabled())
                            CxContext.trace.write("MESSAGING","   ", CxContext.msgs.generateMsg(9025, 4, subj).getMsg());
		}
		catch(MQException ex)
		{
                    CxVector params = new CxVector(1);
                    params.addElement(subj);               
			throw( new MsgDrvException(CxContext.msgs.generateMsg(9003, 1, params, getMQException(ex))));
            }
            return;
	}


	/**
	 * With WIP enabled, first creates the async access object that dequeueMsg and
	 * readThisWIPObject depend on. It then builds the listener for the upper-cased queue and wraps
	 * it in a thread named after the session plus "Listener". That thread is kept for
	 * getListenerThread and is not started here.
	 */
	public void subscribe(String subj, ReceiverCallback callback) throws MsgDrvException
	{
		/*Create the new queue connection for the listener*/

		if ( EngineGlobals.getWIPEnabled())
		{
		try {
            String asyncSess = (new StringBuffer()).append(name).append("Async").toString();
            asyncAccess = new CxMQAsyncAccess(name, subj.toUpperCase());

		}
		catch (MsgDrvException de)
		{
			throw new MsgDrvException(CxContext.msgs.generateMsg(9004, 1, subj));
		}
		if(MsgDriver.myTrace.isEnabled())
                    CxContext.trace.write("MESSAGING","   ", CxContext.msgs.generateMsg(9026, 4, subj).getMsg());
		}/*Create the listener*/
		
		try {
            String threadName = (new StringBuffer()).append(name).append("Listener").toString();
			mqListener = new CxMQListener(
				name, subj.toUpperCase(),
			
				callback,
				this
				);
		listenerThread = new Thread(mqListener, threadName);
		}
		catch (MsgDrvException de)
		{
			throw new MsgDrvException(CxContext.msgs.generateMsg(9004, 7, subj, de.getMessage()));
		}
	
    }


	/**
	 * Sends an outgoing Business Object message to MQSeries. The message is
	 * mapped to an MQMessage before it is put on the put queue.
	 *
	 * @param   typedMsg the Business Object message to send
	 * @exception     MsgDrvException if the message cannot be put on the queue
	 */

	public void send(BusObjMsgObject typedMsg) throws MsgDrvException
	{
        MQMessage msgToSend = (MQMessage)theMap.mapToMsg(typedMsg);
        try {

            // Uses the shared pmo field for the put.
            mqResilientPut(msgToSend, pmo);

            if(MsgDriver.myTrace.isEnabled())
                util.traceSend(typedMsg);
        }
        catch(MQException ex)
        {
            // On failure the message text is parsed as a business object only to put its name in
            // the error. Text that does not parse is reported as "Malformed Business Object" with
            // the same message number.
            CxVector param = new CxVector(1);
            StringMessage strMsg = new StringMessage((String)typedMsg.getMsg(), true);
            // the following throws if the message is not a well-formed
            // business object
            BusinessObject busObj;
            try{
                busObj = new BusinessObject(strMsg);
            }catch (Exception e)
            {
                param.addElement("Malformed Business Object");
                throw new MsgDrvException(CxContext.msgs.generateMsg(9005, 7, param, getMQException(ex)));
            }
            param.addElement(busObj.getName());
            throw new MsgDrvException(CxContext.msgs.generateMsg(9005, 7, param, getMQException(ex)));
        }

    }
	
	/**
	 * Sends an outgoing untyped message to MQSeries. The message is mapped
	 * to an MQMessage before it is put on the put queue.
	 *
	 * @param   untypedMsg the message to send
	 * @exception     MsgDrvException if the message cannot be put on the queue
	 */

	public void send(UntypedMsgObject untypedMsg) throws MsgDrvException 
	{

		MQMessage msgToSend = (MQMessage)theMap.mapToMsg(untypedMsg);
        try {
			// A fresh options object for each call, which shadows the shared field.
			MQPutMessageOptions pmo = new MQPutMessageOptions();
			String msg = (String)untypedMsg.getMsg();
			mqResilientPut(msgToSend, pmo);
    
			if(MsgDriver.myTrace.isEnabled())
				util.traceSend(untypedMsg);
		}
		catch(MQException ex)
		{
			CxVector param = new CxVector(1);
			// The whole message text becomes the error parameter.
			param.addElement((String)untypedMsg.getMsg());
			throw new MsgDrvException(CxContext.msgs.generateMsg(9006, 7, param, getMQException(ex)));
		}
	}
	
	public boolean supportsPeek()
	{
		return true;
	}
	
	
	public boolean isPersistent()
	{
		return true;
	}

	/**
	 * Formats completion code 2 and reason 2009 as "MQSeries:Completion code 2 Reason code 2009".
	 * CxMQStatistics uses it too.
	 */
	public static String getMQException(MQException mqe)
	{
		return (new StringBuffer()).append("MQSeries:Completion code ").
            append(mqe.completionCode).append(" Reason code ").
            append(mqe.reasonCode).toString();
	}


    public void dequeueMsg(WIPObject busObj) throws MsgDrvException
    {
        // The event is located by the message context inside the object's WIP key. asyncAccess
        // exists only after subscribe ran with WIP enabled.
        WIPKey wipkey = busObj.getWIPKey();
        MsgContext msgContext = wipkey.getMsgContext();
        asyncAccess.removeEvent(msgContext);
    }


    public WIPObject readThisWIPObject(WIPObject msgContext) throws MsgDrvException
    {
        // The argument is cast to MsgContext, so callers must pass an object of that type.
        return asyncAccess.readThisEvent((MsgContext)msgContext);
    }

	public String getName ()
    {
        return name;
    }
	
		public void setName (String newName) 
    {
        name = newName;
    }
	
		public boolean getIsTransactional ()
    {
        return isTransactional;
    }
	
		public void setIsTransactional (boolean newIsTransactional) 
    {
        isTransactional = newIsTransactional;
    }
	
		public int getSyncMode ()
    {
        return syncMode;
    }
	
		public void setSyncMode (int newSyncMode) 
    {
        syncMode = newSyncMode;
    }
	
		public MQQueue getPutQueue ()
    {
        return putQueue;
    }
	
		public void setPutQueue (MQQueue newPutQueue) 
    {
        putQueue = newPutQueue;
    }
	
		public Thread getListenerThread ()
    {
        return listenerThread;
    }

	/**
	 * This and the following listener-control calls need subscribe to have created mqListener.
	 */
	public void suspendMessaging() {
        mqListener.suspendListener();
        return;
    }

	public void resumeMessaging() {
        mqListener.resumeListener();
        return;
    }

	public boolean getInitStatus()
	{
		return mqListener.getInitStatus();
	}

	public void stopMessaging() {
        mqListener.stopListener();
        return;
	}


}
