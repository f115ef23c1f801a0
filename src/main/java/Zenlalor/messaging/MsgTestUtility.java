/*
 * Drives messaging round-trip tests over MQ queues: the constructor adjusts the messaging
 * persistence setting, setupMsgQConn creates two dynamic queues named from the server name and
 * registers a dummy connector so a DataCommSession can be made, and setupListenerAndSender
 * publishes to and listens on the same input queue. sendMsgandWait sends a random business object
 * and blocks on this object's monitor until wakeupFromListener notifies, and dropMQListener uses
 * the same wait/notify pairing to stop the listener. drainMQ runs run() on a helper thread to open
 * a separate queue manager connection from configuration and then removes the messages left on the
 * input queue. CleanupMTU tears the pieces down, listener first, and puts a persistence value back
 * into the configuration.
 */
package Zenlalor.messaging;

import PrineVel.BusinessObject;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MQSeries.CxDynamicMQQueue;
import PrineVel.Messaging.MQSeries.CxMQAsyncAccess;
import PrineVel.Messaging.MQSeries.CxMQListener;
import PrineVel.Messaging.MQSeries.CxMQSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.WIPServices.MsgContext;

import Server.InterchangeServerMain;
import Server.RepositoryServices.ReposConnector;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMD;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.util.Random;
import java.util.Vector;

/**
 * MsgTestUtility provides helpers for messaging test cases.
 */

public class MsgTestUtility implements Runnable
{
  public static final String copyrights1 = 
    "Licensed Material - Property of IBM " +
    "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) " +
    "Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government " +
    "Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract " +
    "with IBM Corp.";    
  public static final String copyrights = 
  "Licensed Material - Property of IBM " +
  "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) " +
  "Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government " +
  "Users Restricted Rights - Use, duplication or" +
  "disclosure restricted by GSA ADP Schedule Contract " +
  "with IBM Corp.";

    /**
     * Queue names shared by all instances and set only by setupMQs, so setupSender, setupListener,
     * drainMQ and setupAsyncListener need setupMsgQConn to have run first.
     */
    private static String inputQName;
  private static String outputQName;

  /**
   * Dynamic queues created by setupMQs and deleted by dropMsgQConn; static, so every instance
   * shares them.
   */
  private static CxDynamicMQQueue mqSendQueue = null;
  private static CxDynamicMQQueue mqRecvQueue = null;

  private String hostname;
  /**
   * Static and 0 until run reads a valid PORT; 0 tells run to leave the MQ client's port setting
   * as it was.
   */
  private static int port = 0;
  private String channel;
    private String qManager;
    /**
     * Set by getQMgrConnection on the helper thread that drainMQ starts; drainMQ reads it only
     * after join, which makes the write visible to it.
     */
    private MQQueueManager utilasyncqMgr;
  public CxMQAsyncAccess testasyncAccess;
  public CxMQListener theListener;
 
  MsgDriver theMsgDriver;
  DataCommSession theDataCommSession;
  BusObjMsgObject theSentBoMo;
  BusObjMsgObject theReadBoMo;
  MsgContext theQueuedMsgContext;
  /**
   * Static, so it reflects the last constructed instance; true when the constructor found and
   * removed the persistence setting, telling CleanupMTU to write a value back.
   */
  static boolean needToRestoreConfiguredWIPlevel;
  ReceiverCallback theCallback;
  private static MsgTestBOM theBOM = null;
  /**
   * Tested by sendMsgandWait before waiting so a reply that arrived first does not leave it
   * blocked; cleared again after each wait.
   */
  boolean ReadMsg;
  /**
   * Started by setupListener; stays null for modes other than 1 and 2, in which case
   * dropMQListener returns at once.
   */
  private Thread Listenerthread = null;
  public static final String DEFAULT_SPEC = "Address";
  public static final String DEFAULT_VERB = "Create";
  public static final String DUMMY_CONNECTOR_NAME = "DummyConnector";
  public static final int DUMMY_WIP_INDEX = 1;
  
  public
  MsgTestUtility()
  {
    try {
        try {
            // If reading or removing the attribute throws, the catch leaves nothing to restore;
            // otherwise the attribute is removed and optimized WIP is switched on for the test.
            CxContext.config.getAttrValue("MESSAGING",
                                          "MQSERIES.PERSISTENCE_TYPE");
            CxContext.config.removeAttrValue("MESSAGING",
                                          "MQSERIES.PERSISTENCE_TYPE");
            EngineGlobals.optimizedWIP = true;
            needToRestoreConfiguredWIPlevel = true;
        }
        catch (Exception e) {
            needToRestoreConfiguredWIPlevel = false;
        }

        // This callback, built with this instance, is what setupListener hands to the session or
        // to the listener.
        theCallback = new MsgTestCallback( this );
    }
    catch (RuntimeException ex) {
      // CleanupMTU catches its own exceptions, so the constructor still completes and ReadMsg is
      // still cleared.
      CleanupMTU();
    }
    ReadMsg = false;
  }

  /**
   * set up the Msg Q connection 
   */
  public void
  setupMsgQConn() throws Exception
  {
    // Order: the queues are created and the connector object registered under DUMMY_CONNECTOR_NAME
    // before the session for that same name is created.
    theMsgDriver = new MsgDriver();
    setupMQs(DUMMY_CONNECTOR_NAME);
      
    ReposConnector reposCon = new ReposConnector(DUMMY_CONNECTOR_NAME);
    theBOM = new MsgTestBOM(reposCon);
      
    EngineGlobals.getEngine().putInterchangeObject( theBOM, DUMMY_CONNECTOR_NAME, "Connector" );

    theDataCommSession = theMsgDriver.createSession(DUMMY_CONNECTOR_NAME);

    // A null session becomes an exception so calls such as setupSender do not go on without one.
    if (theDataCommSession == null)
    {
        throw new Exception("setupMsgQConn FAILED: failure in creating DataCommsession.");
    }
  }

  /**
   * Returns the string TRUE on success or a failure text and does not throw. The listener is
   * dropped before dropMsgQConn because stopping it sends an ACK through theDataCommSession, which
   * dropMsgQConn sets to null. Any exception stops the remaining steps, including the
   * configuration restore, and the restore writes PERSISTENT_STORAGE rather than the value that
   * was removed.
   */
  public String CleanupMTU() 
  {
      try {
          dropMQListener();
          dropMsgQConn();
          dropAsyncListener();    
          theCallback = null;
          theReadBoMo = null;
          theSentBoMo = null;
          if (needToRestoreConfiguredWIPlevel) {
              CxContext.config.setAttrValue("MESSAGING",
                                            "MQSERIES.PERSISTENCE_TYPE",
                                            "PERSISTENT_STORAGE");
              EngineGlobals.optimizedWIP = false;
          }
          
          return "TRUE";
      }
      catch (Exception e) {
          e.printStackTrace();
          return "Failure in function CleanupScript: " + e.toString();
      }

  }

    /** Sets the MQSeries Queue Manager connection. This function will
     * return to the user with a false return value if we have failed
     * to connect with reasonCode 2009 (MQRC_CONNECTION_BROKEN) more
     * than CxMQSession.MAX_CONNECT_TRIES times, or on any other
     * connection failure.  */
    private boolean getQMgrConnection(String qMgrName)
    {
	boolean qMgrConnected = false;
	MQQueueManager qMgr;
	int numTries = 0;

        // Only MQRC_CONNECTION_BROKEN is retried, after a random pause of 0 to 499 ms; numTries
        // counts retries, so up to MAX_CONNECT_TRIES + 1 attempts are made, e.g. with a limit of 3
        // the fourth broken connection returns false. Any other reason code returns false at once.
        while (!qMgrConnected)
        {
            try
            {
                qMgr = new MQQueueManager(qMgrName);
                // Stored in the field rather than only returned, because run has no result and
                // drainMQ picks the connection up from here.
                utilasyncqMgr = qMgr;
                qMgrConnected = true;
            }
            catch(MQException me)
            {
                if ( me.reasonCode == MQException.MQRC_CONNECTION_BROKEN &&
                     numTries < CxMQSession.MAX_CONNECT_TRIES)
                {
                    numTries ++;
                    try
                    {
                        Thread.currentThread().sleep((int) (500 * Math.random()));
                    }
                    catch(InterruptedException ie) {
                    }
                }
                else
                {
                    me.printStackTrace();
                    return qMgrConnected;
                }
            }
        }
	return qMgrConnected;
    }

    /**
     * Reads the queue manager, host and channel, sets the MQ client environment statics and
     * connects; drainMQ runs it on its own thread. A config error for those three values is only
     * printed, and the method carries on with whatever the fields already hold.
     */
    public void
    run()
  {
      /*  Figure out which MQSeries host we talk to in the config. */
      String port_str = null;
      
      try {
          qManager = CxContext.config.getAttrValue("MESSAGING", "QUEUE_MANAGER");
          hostname = CxContext.config.getAttrValue("MESSAGING","HOST_NAME");
          channel = CxContext.config.getAttrValue("MESSAGING","CLIENT_CHANNEL");
      }
      catch(CxConfigException cfe) {
          cfe.printStackTrace ();
      }
      
      try {
          port_str = CxContext.config.getAttrValue("MESSAGING","PORT");
          // A missing PORT gives 0 without logging; a non-numeric one also gives 0 but logs
          // message 9032 with the queue manager, channel, host and raw port text.
          port = Integer.parseInt(port_str);
      }
      catch (CxConfigException cfe) {
          port = 0;
      }
      catch (NumberFormatException e) {
          port = 0;
          Vector params = new Vector(4);
          params.addElement(qManager);
          params.addElement(channel);
          params.addElement(hostname);
          params.addElement(port_str);
          CxContext.log.logMsg(CxContext.msgs.generateMsg(9032, CxMsgFormat.XRD_FATAL,
                                                          params,
                                                          e.toString()).getMsg());
      }
      
      MQEnvironment.hostname = hostname;
      // Example: PORT=1414 sets the client port to 1414, while a missing or bad PORT leaves
      // MQEnvironment.port unchanged.
      if(port != 0)
          MQEnvironment.port = port;
      MQEnvironment.channel = channel;
      // The boolean result is not checked here; drainMQ looks at utilasyncqMgr instead.
      getQMgrConnection(qManager);
  }
  /**
   * Uses a connection of its own to empty the input queue. run executes on a new thread, but join
   * makes the call effectively synchronous; an interrupt during join is ignored and the null check
   * below decides whether to go on.
   */
  public void drainMQ() throws Exception
  {
      MQQueue getQueue = null;
      Thread asyncAccessThread = new Thread(this, "Async");
      asyncAccessThread.start();
      try {
          asyncAccessThread.join();
          }
      catch(InterruptedException e) {
      }
      if (utilasyncqMgr == null) {
          throw new Exception("asyncAccessThread: Unable to get connection for utilasyncqMgr.");
      }

       try {
           // Browse lets the loop see a message before removing it, input-as-queue-default allows
           // the destructive gets, and fail-if-quiescing makes the open fail if the queue manager
           // is shutting down.
           int openOptions = MQC.MQOO_BROWSE +
                             MQC.MQOO_INPUT_AS_Q_DEF +
                             MQC.MQOO_FAIL_IF_QUIESCING;
           getQueue = utilasyncqMgr.accessQueue( inputQName.toUpperCase(), openOptions,
                                                 null, null, null);
           
       }
       catch (MQException ex) {
           ex.printStackTrace();
           throw new Exception("drainMQ FAILED: failed to open utilasyncq." + ex.toString());
       }
      MQGetMessageOptions gmoBrowseFirst = new MQGetMessageOptions();
      gmoBrowseFirst.options += MQC.MQGMO_BROWSE_FIRST;
      
      MQGetMessageOptions gmo = gmoBrowseFirst;

      MQGetMessageOptions gmoBrowseNext = new MQGetMessageOptions();
      gmoBrowseNext.options += MQC.MQGMO_BROWSE_NEXT;
      
      // Default options, so no browse and no wait: the get removes a message, and an empty queue
      // fails at once with MQRC_NO_MSG_AVAILABLE.
      MQGetMessageOptions gmoDelete = new MQGetMessageOptions();
      
      // Reset the message id before every get so that any message matches
      MQMessage newMsg = new MQMessage();

      try
      {
          while (true)
          {
              // Cleared each pass so the browse is not restricted to the ids left by the previous
              // get.
              newMsg.messageId = MQC.MQMI_NONE;
              newMsg.correlationId = MQC.MQCI_NONE;
              // The browse fills newMsg's ids with those of the browsed message, and the
              // destructive get that follows matches on those ids, so it removes the message just
              // browsed.
              getQueue.get(newMsg, gmo);
              getQueue.get(newMsg, gmoDelete);
              // After the first pass the cursor moves on with browse-next instead of starting
              // again at the front.
              if (gmoBrowseFirst != null)
              {
                  gmoBrowseFirst = null;
                  gmo = gmoBrowseNext;
              }
          }
      } 
      catch(MQException mqe)
      {
      
          // An empty queue is the normal way out of the loop; any other reason code goes up to the
          // caller.
          if (mqe.reasonCode == MQException.MQRC_NO_MSG_AVAILABLE)
          {
              // All messages successfully deleted
          }
          else
          {
              // Rethrow other exceptions
              throw mqe;
          }                                            
      }
  
  }    
   /**
   *  Set up the async listener and the sender
   * ListenerMode 1 = listener assigned in DataCommSession level
   *              2 = listener assigned in AsyncAccess level
   */
  public void
  setupListenerAndSender(int ListenerMode) throws MsgDrvException
  {

    // Sender and listener both work on inputQName, the queue named AP/DummyConnector/<server>, and
    // both need theDataCommSession from setupMsgQConn.
    setupSender();
    setupListener(ListenerMode);
  }

  public void setupSender() throws MsgDrvException
  {
    theDataCommSession.publish(inputQName);
  }
  
  private static void
  setupMQs(String connectorName) throws Exception
  {
     

      EngineGlobals.getEngine();
      String serverName = new String(InterchangeServerMain.getServerName());
      
      // Example: with server name S1 the input queue is AP/DummyConnector/S1 and the output queue
      // is IC/S1/DummyConnector.
      inputQName = new String ("AP/" + connectorName + "/" + serverName);
      outputQName = new String ("IC/" + serverName + "/" + connectorName);
      
	  try {

		// A failure creating either queue is rethrown with its text; if only the second fails, the
		// first stays assigned.
		mqSendQueue = new CxDynamicMQQueue(	inputQName,
            1);
          
		mqRecvQueue = new CxDynamicMQQueue(	outputQName,
            1);
	      }
      catch (Exception e) {
          throw new  Exception ("setupMQs FAILED: failure in creating MQ connection. " + e.toString());
      }
  }

/**
 * mode 1 = listener in DataCommSession level
 * mode 2 = listener in AsyncAccess level
 */
  public void setupListener(int mode) throws MsgDrvException
  {
    // Mode 1 starts the listener thread the session provides after subscribe; mode 2 builds its
    // own listener on the upper-cased queue name and runs it on a thread named
    // DummyConnectorListener. Any other mode sets up nothing.
    if (mode == 1) {
        theDataCommSession.subscribe(inputQName, theCallback);

        Listenerthread = theDataCommSession.getListenerThread();
        Listenerthread.start();
    }
    else if (mode == 2) {
            String threadName = DUMMY_CONNECTOR_NAME + "Listener";

            theListener = new CxMQListener(DUMMY_CONNECTOR_NAME, 
                                           inputQName.toUpperCase(), 
                                           theCallback, 
                                           theDataCommSession);
            Listenerthread = new Thread(theListener, threadName);
            Listenerthread.start();
    }
  }
    /* drop Async/MQ Listener */
    /* only mode 2 has connector listener */
    public synchronized void
    dropMQListener() throws MsgDrvException
    {
        // No live thread means nothing to stop, so the method returns without sending or waiting.
        if (Listenerthread == null || !Listenerthread.isAlive()) {
            theListener = null;
            return;
        }
        // Blocks until wakeupFromListener notifies; if the running listener never answers the
        // ACK, this waits indefinitely.
        StringMessage myMess = new StringMessage();
        // send a special ACK message to the listener and wait
        // until the listener wakes us up.
        UntypedMsgObject untypedMsg = new UntypedMsgObject(myMess.toString(), "cookie", "ACK");
        // The send happens while this method holds the monitor; wait releases it so
        // wakeupFromListener, itself synchronized, can enter and notify.
        theDataCommSession.send(untypedMsg);
        try {
            this.wait();
        }
        catch (InterruptedException ie) {}
        theListener = null;
    }
  /** Connector and MQ drop
   */
  public void
  dropMsgQConn() throws Exception
  {
    try {
        // The registry entry is removed only when the connector is found, and a not-found
        // exception is ignored.
        if (EngineGlobals.getEngine().getConnector(DUMMY_CONNECTOR_NAME) != null)
            EngineGlobals.getEngine().getEngineObjRegistry().delete(DUMMY_CONNECTOR_NAME);
    }
    catch (CxEngineObjectNotFound cxe) {}
      theBOM = null;
    theDataCommSession = null;
    theMsgDriver = null;
      // An exception from the first delete leaves the second queue in place, after the session and
      // BOM references have already been cleared.
      mqSendQueue.deleteQ (true);
      mqRecvQueue.deleteQ (true);
  }

  /**
   * Async Listener drop
   */
  public void
  dropAsyncListener()
  {
   // Only the reference is dropped; no close or stop is called on the access object.
   testasyncAccess = null;
    
  }

  /**
   * Set up the async listener
   */
  public void
  setupAsyncListener() throws MsgDrvException
  {
      String threadName = DUMMY_CONNECTOR_NAME + "Async";

	  //QueueName must be upper case
      testasyncAccess = new CxMQAsyncAccess(DUMMY_CONNECTOR_NAME, inputQName.toUpperCase());

  }

  /**
   * Sends one random Address/Create object as SubscriptionDelivery with an empty
   * ReturnStatusDescriptor attached, then waits on this object's monitor unless ReadMsg is already
   * true. The result is whatever theReadBoMo holds on waking; this class only ever clears that
   * field, in CleanupMTU. An interrupt also ends the wait. theSentBoMo keeps the sent message for
   * msgQueSuccessResult.
   */
  public synchronized BusObjMsgObject
  sendMsgandWait() throws MsgDrvException
  {
    BusinessObject busObj = randomBusinessObject(DEFAULT_SPEC, DEFAULT_VERB);
    theSentBoMo = new BusObjMsgObject(busObj.toStringMessage().toString(), 
                                                            "SubscriptionDelivery");
    ReturnStatusDescriptor rtnObj = new ReturnStatusDescriptor();
    theSentBoMo.setReturnObj(rtnObj);
    theDataCommSession.send(theSentBoMo);
    try {
        if (!ReadMsg) {
            wait();
        }
    }
    catch (InterruptedException ie) {}
    ReadMsg = false;

    return theReadBoMo;
  }

  /** Wake up from listener
   *
   */
  public synchronized void
  wakeupFromListener()
  {
    // notify wakes one thread waiting on this object, either in sendMsgandWait or in
    // dropMQListener; with no thread waiting the signal is lost, which is why sendMsgandWait also
    // checks ReadMsg.
    notify();
  }

  /**
   * check with the original
   */
  public boolean
  msgQueSuccessResult(BusObjMsgObject SentBoMo, BusObjMsgObject ReadBoMo)
  {
    // Both message strings are parsed back into business objects and compared with equals; parse
    // exceptions are swallowed.
    BusinessObject SentBO = null;
    BusinessObject ReadBO = null;
    
    StringMessage str1Msg = new StringMessage((String)SentBoMo.getMsg());
    StringMessage str2Msg = new StringMessage((String)ReadBoMo.getMsg());
    
    try {
      SentBO = new BusinessObject(str1Msg);
      ReadBO = new BusinessObject(str2Msg);
    }
    catch (Exception ex) {}

    return SentBO.equals(ReadBO);
  }

  /**
   * Public function to generate a randomBusinessObject using java.util.Random.
   *
   * @param fromSpec  name of business object specification.
   * @param verb      verb, e.g. Create.
   *
   * @return randomized business object.
   */

  public static BusinessObject
  randomBusinessObject(String fromSpec, String verb)
  {
    Random rand;

    // Unseeded, so each call gives different key values.
    rand = new Random();

    return randomBusinessObject(rand, fromSpec, verb);
  }

  /**
   * Public function to generate a randomBusinessObject.  The random number
   * generator is passed in, so a seeded one gives repeatable objects.
   *
   * @param rand      random number generator.
   * @param fromSpec  name of business object specification.
   * @param verb      verb, e.g. Create.
   *
   * @return randomized business object.
   */

  public static BusinessObject
  randomBusinessObject(Random rand, String fromSpec, String verb)
  {
    BusinessObject randomBO = null;

    // Steps: build from the spec, set the verb, fill default attribute values, then randomize key
    // attributes with false as the flag. Exceptions are swallowed: null comes back only if the
    // constructor fails, while a later failure returns a partly filled object.
    try {
      randomBO = new BusinessObject(fromSpec);
      randomBO.setVerb(verb);
      randomBO.setDefaultAttrValues();
      randomBO.randomizeKeyAttrs(rand, false);
    }
    catch (Exception e) {}

    return randomBO;
  }
  /**
   * convert bom to bo
   */
  public BusinessObject
  BoMotoBusObj(BusObjMsgObject BoMo)
  {
    BusinessObject BO = null;
    StringMessage strMsg = new StringMessage((String)BoMo.getMsg());
    
    try {
      // Null is returned if parsing the message string fails.
      BO = new BusinessObject(strMsg);
    }
    catch (Exception ex) {}

    return BO;

  }
}
