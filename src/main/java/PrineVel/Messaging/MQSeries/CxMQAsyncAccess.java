package PrineVel.Messaging.MQSeries;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CxMsgHeader;
import PrineVel.Messaging.MsgDanglingMessageContextException;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.MsgUtil;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPObject;

import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

/**
 * CxMQAsyncAccess - Provides asynchronous access for asynchronous services like
 *                   removeEvent and readThisEvent.
 */
public class CxMQAsyncAccess implements Runnable
{
    private static final String copyright = "(C) Copyright Example Corp 1997, 2003.";

    /* Instance Variables */
    private MQQueue getQueue;
    private String queueName;

    /* Interface variables */
    private MQQueueManager qMgr;
    private String connectorName;
    private String qMgrName;
    private String hostName;
    private int port = 0; // don't pick a default port number here, use default queue manager port
    private String clientChannel;
    private boolean asynchInitialized;

    /**
     * CxMQAsyncAccess
     *
     * @param connectorName - Name of the connector to use with this queue
     * @param queueName - Name of the queue
     */
    public CxMQAsyncAccess(String connectorName, String queueName)
      throws MsgDrvException
    {
      String port_str = null;
        try
        {
            /* Reading Configurations */
            qMgrName = CxContext.config.getAttrValue("MESSAGING","QUEUE_MANAGER");
            hostName = CxContext.config.getAttrValue("MESSAGING","HOST_NAME");
            clientChannel = CxContext.config.getAttrValue("MESSAGING","CLIENT_CHANNEL");
        }
        catch (CxConfigException cfe)
        {
            CxVector param = new CxVector(1);
            param.addElement(connectorName);

            throw new MsgDrvException(CxContext.msgs.generateMsg(
                        9043,
                        7, param, cfe.getMessage()));
        }
        try
        {
            /* Reading Configurations */
            port_str = CxContext.config.getAttrValue("MESSAGING","PORT");
            // A missing PORT leaves port at 0, which keeps the queue manager's own port; a value
            // that is present but not an integer fails construction.
            port=Integer.parseInt(port_str);
        }
        catch (CxConfigException cfe)
        {
            port=0;
        }
        catch (java.lang.NumberFormatException e)
        {
            CxVector params = new CxVector(4);
            params.addElement(qMgrName);
            params.addElement(clientChannel);
            params.addElement(hostName);
            params.addElement(port_str);

            throw new MsgDrvException(CxContext.msgs.generateMsg(9032,
                                                                 7, params, e.getMessage()));
        }

        this.connectorName = connectorName;
        this.queueName = queueName;
        /*----------------------------------------
         * Connect to the queue manager on a
         * separate thread and wait for it.
         *----------------------------------------*/
        asynchInitialized = false;
        // The connection is made by run() on a thread named after the connector plus "Async", and
        // this constructor waits for that thread to end.
        Thread asyncAccessThread = new Thread(this, (new StringBuffer()).append(connectorName).append("Async").toString());
        asyncAccessThread.start();
        try
        {
            asyncAccessThread.join();
        }
        catch (InterruptedException e) { }

        // join() makes the flag written in run() visible here. It stays false if run() failed or
        // if the join was interrupted before run() finished.
        if (!asynchInitialized)
            throw new MsgDrvException(CxContext.msgs.generateMsg(
                        9043,
                        7, connectorName));

        try
        {
            /* Open the queue to be used for Asynchronous access */
            int openOptions = 8201; // browse, input as queue defined, fail if quiescing
            // Reached only after a successful connection, so qMgr is set here.
            getQueue = qMgr.accessQueue(this.queueName, openOptions, qMgrName, null, null);
        }
        catch (MQException ex)
        {
            CxVector param = new CxVector(1);
            param.addElement(this.connectorName);

            throw new MsgDrvException(CxContext.msgs.generateMsg(
                        9041,
                        7, param, CxMQSession.getMQException(ex)));
        }
    } /* CxMQAsyncAccess() */

    /*------------------------------------------------------------------------
     * Description: Tries to connect to the queue manager and open the queue
     *              for this asynch object.
     * Parameters:  No parms.
     * Return:      boolean - indication if the connection and open were successful.
     *------------------------------------------------------------------------*/
    private boolean reconnect()
    {
        int tries = 0;
        int maxTries = 0;
        int sleep = 0;
        boolean connected = false;

        try
        {
            // The old handle is closed first; a failure is ignored because the connection behind
            // it may already be gone.
            getQueue.close();
        }
        catch (MQException ex) {}

        /*------------------------------------------
         * Default the maxTries to 3 on an exception.
         *------------------------------------------*/
        try
        {
            // MAX_RETRIES and SLEEP are read again on every reconnect; any read or parse failure
            // falls back to 3 and 60.
            String maxTriesString = CxContext.config.getAttrValue("MESSAGING", "MAX_RETRIES");
            maxTries = Integer.parseInt(maxTriesString);
        }
        catch (Exception e)
        {
            maxTries = 3;
        }
        /*--------------------------------------
         * Default sleep to 60 on an exception.
         *--------------------------------------*/
        try
        {
            String sleepString = CxContext.config.getAttrValue("MESSAGING", "SLEEP");
            sleep = Integer.parseInt(sleepString);
        }
        catch (Exception e)
        {
            sleep = 60;
        }
        /*---------------------------------------------------
         * Continue to try to reconnect to the queue manager.
         *---------------------------------------------------*/
        connected = getQMgrConnection(qMgrName);

        // One attempt is made before the loop, then up to maxTries more, each after a pause. With
        // maxTries 3 that is 4 attempts and 3 pauses; maxTries 0 or less means only the first
        // attempt.
        for (; !connected && tries++ < maxTries;
             connected = getQMgrConnection(qMgrName))
        {
            CxContext.log.logMsg(
                CxContext.msgs.generateMsg(9053,
                                           5,
                                           (new Integer(tries)).toString(),
                                           (new Integer(maxTries)).toString()));

            try
            {
                // SLEEP is in seconds; the default 60 gives a pause of 60000 ms.
                Thread.currentThread().sleep(sleep * 1000);
            }
            catch (InterruptedException ie) {}
        }

        if (connected)
        {
            try
            {
                int openOptions = 8201; // browse, input as queue defined, fail if quiescing
                getQueue = qMgr.accessQueue(queueName, openOptions, qMgrName, null, null);
            }
            catch (Exception ex)
            {
                // A connection whose queue cannot be opened still counts as a failed reconnect.
                connected = false;
            }
        }
        return connected;
    } /* reconnect() */

    /*-----------------------------------------------------------------
     * Description: Adds "resilient" behavior to the MQQueue.get method.
     * Parms:       MQMessage message - destination for the get.
     *              MQGetMessageOptions gmo - options for the get.
     * Return:      None.
     *-----------------------------------------------------------------*/
    private void mqResilientGet(MQMessage message, MQGetMessageOptions gmo)
         throws MQException
    {
        mqResilientGet(getQueue, message, gmo);
    } /* mqResilientGet() */

    /*-----------------------------------------------------------------
     * Description: Adds "resilient" behavior to the MQQueue.get method.
     * Parms:       MQMessage message - destination for the get.
     *              MQGetMessageOptions gmo - options for the get.
     * Return:      None.
     *-----------------------------------------------------------------*/
    private void mqResilientGet(MQQueue theQueue, MQMessage message, MQGetMessageOptions gmo)
         throws MQException
    {
        /*------------------------------------------
         * Try the get; on failure reconnect once.
         *------------------------------------------*/
        try
        {
            theQueue.get(message, gmo);
        }
        catch (MQException mqe)
        {
            /*--------------------------------------
             * No message available (2033) is
             * passed on without a retry.
             *--------------------------------------*/
            if (mqe.reasonCode == 2033)
                throw mqe;

            // Any other failure gets a single reconnect and one retry of the get. If the retry
            // also fails, its exception goes to the caller.
            if (!reconnect())
                throw mqe;

            getQueue.get(message, gmo);
        }
    } /* mqResilientGet() */


    /*-----------------------------------------------------------------
     * Description: Adds "resilient" behavior to the MQQueue.get method.
     * Parms:       MQMessage message - destination for the get.
     *              MQGetMessageOptions gmo - options for the get.
     * Return:      None.
     *-----------------------------------------------------------------*/
    private void mqResilientGetTrunc(MQMessage message, MQGetMessageOptions gmo)
         throws MQException
    {
        mqResilientGetTrunc(getQueue, message, gmo);
    } /* mqResilientGetTrunc() */

    /*-----------------------------------------------------------------
     * Description: Adds "resilient" behavior to the MQQueue.get method.
     * Parms:       MQMessage message - destination for the get.
     *              MQGetMessageOptions gmo - options for the get.
     * Return:      None.
     *-----------------------------------------------------------------*/
    private void mqResilientGetTrunc(MQQueue theQueue, MQMessage message, MQGetMessageOptions gmo)
         throws MQException
    {
        /*------------------------------------------
         * Try the get with a one byte buffer.
         *------------------------------------------*/
        try
        {
            // A one-byte buffer is enough because the message is only being removed, not read.
            theQueue.get(message, gmo, 1);
        }
        catch (MQException mqe)
        {
            /*----------------------------------------------------
             * Ignore data truncation errors (2079) - we know its truncated.
             *----------------------------------------------------*/
            if (mqe.reasonCode == 2079)
                return;
            else
            /*-----------------------------------------------------
             * If no message is available (2033) then just throw
             * the error along.
             *-----------------------------------------------------*/
            if (mqe.reasonCode == 2033)
                throw mqe;
            // Other reasons get a single reconnect and retry, as in mqResilientGet.
            if (!reconnect())
                throw mqe;
            getQueue.get(message, gmo, 1);
        }
    } /* mqResilientGetTrunc() */


    /***********************************************************************
     * Description: Starts off the whole asynchronous initialization process.
     * Parms:         None.
     * Return:        None.
     * Exceptions:    None.
     ***********************************************************************/
    public void run()
    {
        try
        {
            // These JVM-wide settings must be in place before the MQQueueManager is created, since
            // the connection is made with them.
            MQEnvironment.hostname = hostName;
            if (port != 0)
                MQEnvironment.port = port;
            MQEnvironment.channel = clientChannel;

            if (!getQMgrConnection(qMgrName))
                return;

            // Set last, so the constructor sees true only when the connection succeeded.
            asynchInitialized = true;
        }
        catch (OutOfMemoryError oomr1)
        {
            // Logging may itself run out of memory; that second error is swallowed so the process
            // still exits with -1.
            try
            {
                CxContext.log.logMsg(oomr1);
            }
            catch (OutOfMemoryError oomr2) {}
            while (true)
            {
                System.exit(-1);
            }
        }
        catch (Throwable t)
        {
            // Any other failure is logged and leaves asynchInitialized false, so the constructor
            // throws.
            CxContext.log.logMsg(t);
        }
    } /* run() */

    /**
     * removeEvent - Removes the given event from the queue
     *
     * @param msgContext - context of the message to remove from the queue
     */
    public void removeEvent(MsgContext msgContext)
      throws MsgDrvException
    {
      MQGetMessageOptions deleteGmo = new MQGetMessageOptions();
      // The get has no browse option, so it removes the message; with the one-byte buffer its body
      // is never transferred.
      deleteGmo.options |= 0x40; // accept truncated message
      
      try
      {
        /* Retrieve the message from the queue */
        MQMessage newMsg = new MQMessage();
        // Setting messageId makes the get select only the message with this context id.
        newMsg.messageId = msgContext.getMsgContext();
        mqResilientGetTrunc(newMsg, deleteGmo);

        newMsg = null;
      }
      catch (MQException ex)
      {
          throw new MsgDrvException(CxContext.msgs.generateMsg(
              9037, 7,
              msgContext.getMsgContextAsHexString(), connectorName,
              CxMQSession.getMQException(ex)));
      }
    } /* removeEvent() */

    /**
     * readThisEvent - retrieves the given event from the queue and converts it to
     *                 a BusObjMsgObject
     *
     * @param msgContext - context of the message to read
     */
    public WIPObject readThisEvent(MsgContext msgContext)
      throws MsgDrvException
    {
        MsgUtil util = new MsgUtil();	
        CxMQMapping theMap = new CxMQMapping();
        MQGetMessageOptions gmoBrowse = new MQGetMessageOptions();
        // Browsing leaves the message on the queue; removeEvent takes it off later.
        gmoBrowse.options += 16; // browse first
        MQGetMessageOptions getOptions = null;

        /* Retrieve the message from the queue */
        MQMessage newMsg = new MQMessage();
        newMsg.messageId = msgContext.getMsgContext();
        try
        {
            mqResilientGet(newMsg, gmoBrowse);
            CxMsgHeader msgHdr = theMap.getHeader(newMsg);
            BusObjMsgObject msg = (BusObjMsgObject) theMap.mapToTypedMsg(newMsg, msgHdr);
	    if (MsgDriver.myTrace.isEnabled())
		util.traceRecoveredMsg(msg);
            theMap = null;
            util = null;
            newMsg = null;
            return msg;
        }
        catch (MQException ex)
        {
            // This case is reported as a dangling context at severity 1; every other reason code
            // is an error at severity 7.
            if (ex.reasonCode == 2033)
            {
                // no message with this context is left on the queue
                throw new MsgDanglingMessageContextException(CxContext.msgs.generateMsg(
                    9038,
                    1,
                    connectorName,
                    msgContext.getMsgContextAsHexString(),
                    CxMQSession.getMQException(ex)));
            }
            else
            {
                throw new MsgDrvException(CxContext.msgs.generateMsg(
                    9038,
                    7, connectorName,
                    msgContext.getMsgContextAsHexString(),
                    CxMQSession.getMQException(ex)));
            }
        }
    } /* readThisEvent() */

    /**
     * Function: getQMgrConnection
     * Description: Connect to the queue manager
     * Inputs: Queue manager name
     * Output: qMgr
     * Returns: true if the connection was made
     */
    public boolean getQMgrConnection(String qMgrName)
    {
        boolean qMgrConnected = false;
        int numTries = 0;
        /* Connect with Queue Manager */
        while (!qMgrConnected)
        {
            try
            {
                // Only a successful connect replaces this.qMgr; a failed attempt keeps the
                // previous manager, which is disconnected once the new one is connected.
                MQQueueManager qMgr = new MQQueueManager(qMgrName);
                if (this.qMgr != null)
                {
                    try { this.qMgr.disconnect(); } catch (MQException de) {}
                }
                this.qMgr = qMgr;
                qMgrConnected = true;
            }
            catch (MQException me)
            {
                // 2009: connection broken, retry after a short random wait
                if ((me.reasonCode == 2009) && (numTries < CxMQSession.MAX_CONNECT_TRIES))
                {
                    // At most CxMQSession.MAX_CONNECT_TRIES retries follow the first attempt.
                    numTries++;
                    try
                    {
                        Thread.currentThread().sleep((int)(Math.random() * 500));
                    }
                    catch (InterruptedException ie) {}
                }
                else
                {
                    // Any other reason, or 2009 once the retries run out, is logged and reported
                    // as false rather than thrown.
                    CxVector param = new CxVector(1);
                    param.addElement(connectorName);
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(9004,
                                                                    7,
                                                                    param,
                                                                    CxMQSession.getMQException(me)));
                    return qMgrConnected;
                }
            }
        }
        return qMgrConnected;
    } /* getQMgrConnection() */

} /* CxMQAsyncAccess */
