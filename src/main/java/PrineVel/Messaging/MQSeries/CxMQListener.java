/*
 * Receives messages from a WebSphere MQ queue and passes each one, after CxMQMapping turns it into
 * an untyped, business-object or transactional message object, to the ReceiverCallback inherited
 * from CommonListener. The constructor reads the MESSAGING configuration, sets the static
 * MQEnvironment client settings, connects to the queue manager and opens the queue for both input
 * and browse. run then picks a loop: wipListen browses the head of the queue and removes each
 * message around delivery, while wipQueueListen starts LockRequestor threads that share browse
 * cursors under m_MQReadLock and coordinate through a LockManager. Suspend, resume and stop work
 * through runSemaphore and the synchronized flag accessors. Every get goes through mqResilientGet,
 * which reconnects once on any MQ error other than the timeout.
 */
package PrineVel.Messaging.MQSeries;

import Connector.BusObjManager;

import PrineVel.BusinessObject;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CommonListener;
import PrineVel.Messaging.CxMsgHeader;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.MsgUtil;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.TransactionBusObjMsgObject;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * connectorName, callback and lastMsgRead are used here without being declared, so they come from
 * CommonListener; Runnable lets a thread drive run.
 */
public class CxMQListener extends CommonListener implements Runnable
{
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  /**
   * Queue handle opened with input and browse options; reconnect replaces it and finalize closes
   * it.
   */
  private MQQueue getQueue;
  private String qMgrName = null;
  private String queueName;
  /**
   * Live queue manager connection, replaced only by getQMgrConnection after a new connection
   * succeeds.
   */
  private MQQueueManager qMgr;

  /**
   * Connector looked up in run; it stays null when the engine is absent or the lookup fails, which
   * the subscription path checks before use.
   */
  private BusObjManager bom;

  private boolean benchMarking = false;
  private boolean bRecoveryMode = false;
  /**
   * Monitor on which listener threads wait while suspended; resumeListener wakes all of them with
   * notifyAll.
   */
  private Object runSemaphore = new Object();
  /**
   * Volatile because getSuspended reads it without holding the object lock, while suspendListener
   * and resumeListener write it under that lock.
   */
  private volatile boolean isSuspended = false;
  /**
   * Becomes true as soon as run starts and is reported through getInitStatus.
   */
  private boolean initStatus = false;
  /**
   * Read and written only through synchronized methods, so every listener thread sees a stop
   * request.
   */
  private boolean shutdownRequested = false;

  /**
   * Milliseconds the browse and get calls wait for a message before MQ reports the timeout reason
   * 2033.
   */
  private int waitInterval;

  /**
   * Both are created by wipQueueListen only and stay null in the other listening modes.
   */
  private LockManager m_LockManager;
  private CxVector m_LockRequestors;

  /**
   * Shared by all requestor threads: false means the next browse starts at the queue head, true
   * means it continues with browse-next from the shared cursor.
   */
  boolean m_readFirstMsg = false;
  /**
   * These option objects are built once in wipQueueListen and reused by every requestor thread;
   * m_gmo has no browse flag, so a get with it removes the message.
   */
  MQGetMessageOptions m_gmo;
  MQGetMessageOptions m_gmoBrowseFirst;
  MQGetMessageOptions m_gmoBrowseNext;
  /**
   * Serializes the browse and the lock request so that only one requestor moves the shared browse
   * cursor at a time.
   */
  Object m_MQReadLock = new Object();
  CxMQMapping m_theMap = new CxMQMapping();


  /**
   * On a configuration or queue-open failure the constructor only logs and returns, which leaves
   * getQueue unset; only a failed queue manager connection throws MsgDrvException.
   */
  public CxMQListener(String connectorName, String queueName, ReceiverCallback callback, DataCommSession parentSessionHdl) throws MsgDrvException
  {
    super(connectorName, callback, parentSessionHdl);
    this.queueName = queueName;
    String hostName = null;
    int port = 0;
    String clientChannel = null;
    MsgUtil util = new MsgUtil();
    String port_str = null;

    try
    {
      qMgrName = CxContext.config.getAttrValue("MESSAGING", "QUEUE_MANAGER");
      hostName = CxContext.config.getAttrValue("MESSAGING", "HOST_NAME");
      clientChannel = CxContext.config.getAttrValue("MESSAGING", "CLIENT_CHANNEL");
    }
    catch (CxConfigException cfe)
    {
      String errtxt = CxContext.msgs.generateMsg(9001, 7, "MQSERIES") + cfe.getMessage();
      CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, errtxt));
      return;
    }

    try
    {
      // Read the wait interval from the messaging config data
      String waitIntervalString = CxContext.config.getAttrValue("MESSAGING", "WAIT_INTERVAL");
      // For example, WAIT_INTERVAL 5 becomes 5000 ms; a missing or non-numeric value falls to the
      // 20000 ms default in the catch.
      waitInterval = Integer.parseInt(waitIntervalString);
      waitInterval = waitInterval * 1000; // convert secs to millisecs
    }
    catch (Exception e) {
      waitInterval = 20000;  // Default wait interval
    }

    try
    {
      // A missing PORT gives 0, which leaves MQEnvironment's port untouched; a non-numeric PORT is
      // logged and stops construction before any connection.
      port_str = CxContext.config.getAttrValue("MESSAGING", "PORT");
      port = Integer.parseInt(port_str);
    }
    catch (CxConfigException cfe)
    {
      port = 0;
    }
    catch (NumberFormatException e)
    {
      String errtxt = CxContext.msgs.generateMsg(9001, 7, "MQSERIES") + e.getMessage();
      CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, errtxt));
      return;
    }

    // MQEnvironment fields are static, so these client settings apply to every MQQueueManager the
    // process creates afterwards, including reconnections.
    MQEnvironment.hostname = hostName;

    if (port != 0)
    {
      MQEnvironment.port = port;
    }
    MQEnvironment.channel = clientChannel;

    if (!getQMgrConnection(qMgrName))
    {
      throw (new MsgDrvException(CxContext.msgs.generateMsg(9051, 6)));
    }

    try
    {
      // Browse access is needed because wipListen, listenOptimizedWIP and readThisEvent read
      // messages non-destructively before deciding to remove them.
      int openOptions = MQC.MQOO_INPUT_AS_Q_DEF | MQC.MQOO_BROWSE | MQC.MQOO_FAIL_IF_QUIESCING;

      // The two null arguments are the dynamic queue name and the alternate user id, neither of
      // which is used.
      getQueue = qMgr.accessQueue(this.queueName, openOptions, qMgrName, null, null);
      if (MsgDriver.myTrace.isEnabled(1))
      {
        CxContext.trace.write("MESSAGING", "   ", CxContext.msgs.generateMsg(9026, 4, this.queueName).getMsg());
      }
    }
    catch (MQException ex)
    {
      CxVector param = new CxVector(1);
      param.addElement(queueName);
      String errtxt = CxContext.msgs.generateMsg(9004, 7, param, CxMQSession.getMQException(ex)).getMsg();
      CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, errtxt));
      return;
    }

  }

  // Make a series of attempts to restore the connection to
  // WMQ.
  //
  private boolean reconnect()
  {
    int tries = 0;
    int maxTries = 0;
    int sleep = 0;
    boolean connected = false;

    // Get rid of the existing queue handle
    try
    {
      // A close failure is ignored so that a broken handle cannot stop the reconnection attempts.
      getQueue.close();
    }
    catch (MQException ex)
    {
      // ignore
    }

    // set max tries
    try
    {
      // A missing or non-numeric MAX_RETRIES gives 3 retries.
      String maxTriesString = CxContext.config.getAttrValue("MESSAGING", "MAX_RETRIES");
      maxTries = Integer.parseInt(maxTriesString);
    }
    catch (Exception e)
    {
      maxTries = 3;  // Arbitrary number here..
    }

    // set sleep..
    try
    {
      String sleepString = CxContext.config.getAttrValue("MESSAGING", "SLEEP");
      // SLEEP is in seconds: the default 60 becomes a 60000 ms pause between attempts.
      sleep = Integer.parseInt(sleepString);
    }
    catch (Exception e)
    {
      sleep = 60; // Arbitrary number here..
    }

    // Now try to restablish the connection to WMQ

    connected = getQMgrConnection(qMgrName);

    // The post-increment allows maxTries retries after the first attempt: with maxTries 3, tries
    // passes as 0, 1 and 2, so the manager is tried up to four times and the log shows 1 of 3
    // through 3 of 3.
    while (!connected && tries++ < maxTries)
    {
      // report attempts
      CxContext.log.logMsg(CxContext.msgs.generateMsg(
        9053,
        5,
        (new Integer(tries)).toString(),
        (new Integer(maxTries)).toString())
      );

      // sleep for a bit
      try
      {
        Thread.currentThread();
        // Thread.sleep is static, so the currentThread call before it has no effect on which
        // thread sleeps.
        Thread.sleep(sleep * 1000);
      }
      catch (InterruptedException ie) { }

      connected = getQMgrConnection(qMgrName);
    }

    // If we got connected to WMQ, try to open the queue
    // After opening the queue, find the last read
    // event in the queue

    if (connected)
    {
      // Any failure while reopening or repositioning on the queue makes reconnect report failure,
      // so the caller rethrows its original exception.
      try
      {
        int openOptions = MQC.MQOO_INPUT_AS_Q_DEF | MQC.MQOO_BROWSE | MQC.MQOO_FAIL_IF_QUIESCING;
        getQueue = qMgr.accessQueue(queueName, openOptions, qMgrName, null, null);
        findLastEventInQueue();
      }
      catch (Exception e)
      {
        connected = false;
      }
    }

    return connected;
  }

  // Get for the MQSeries queue. if the queue manager
  // is inactive, try to re-establish the connection.
  // This method gets messages from the default queue
  //
  private void mqResilientGet(MQMessage message, MQGetMessageOptions gmo) throws MQException
  {
    mqResilientGet(getQueue, message, gmo);
  }

  // Get from the passed queue. if the queue manager
  // is inactive, try to re-establish the connection.
  //
  private void mqResilientGet(MQQueue theQueue, MQMessage message, MQGetMessageOptions gmo) throws MQException
  {
    // Reason 2033 is rethrown untouched so each listener loop can treat it as an empty wait and
    // try again; any other error leads to reconnect and one retry.
    try
    {
      theQueue.get(message, gmo);
    }
    catch (MQException mqe)
    {
      if (mqe.reasonCode != 2033) // time limit exceeded
      {
        // if allfail, throw the Exception. The calling
        // code will report the error.
        //
        if (!reconnect()) throw mqe;
        // if reconnect succeded, try the get again
        getQueue.get(message, gmo);
      }
      else
      {
        throw mqe;
      }
    }
  }

  public void run()
  {
    try
    {
      // Set first so that getInitStatus reports the thread as started even when it stops at once
      // on a shutdown request.
      initStatus = true;
      if (shutdownRequested())
      {
        qMgr.disconnect();
        return;
      }

      try
      {
        // A missing connector is logged but does not stop listening; bom then stays null.
        EngineInterface theEngine = EngineGlobals.getEngine();
        if (theEngine != null)
          bom = theEngine.getConnector(connectorName);
      }
      catch (CxEngineObjectNotFound e)
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(1705, 1, connectorName));
      }

      // WIP enabled with WIPType true uses the multi-threaded queue-position mode; in every other
      // case run uses wipListen.
      if (EngineGlobals.getWIPEnabled())
      {
        if (EngineGlobals.getWIPType())
        {
          // wipQueueListen returns once the requestor threads are started, so run ends here while
          // those threads keep reading the queue.
          wipQueueListen();
        }
        else
        {
          wipListen();
        }
      }
      else
      {
        wipListen();
      }
    }
    catch (OutOfMemoryError oomr1)
    {
      // Logging may itself run out of memory, so that second error is swallowed before the process
      // exits.
      try
      {
        CxContext.log.logMsg(oomr1);
      }
      catch (OutOfMemoryError oomr2)
      {
        // do nothing
      }

      // System.exit does not return normally, and the loop keeps this thread from going past the
      // exit call under any circumstances.
      for (;;)
      {
        System.exit(-1);
      }
    }
    catch (Throwable t)
    {
      // Any other Throwable is logged and the listener thread ends.
      CxContext.log.logMsg(t);
    }
  }

  public void recoverEvents()
  {
    // mark recovery mode
    bRecoveryMode = true;

    // Outstanding events are delivered only when WIP is enabled; a failure is logged twice and
    // recovery stops.
    if (EngineGlobals.getWIPEnabled())
    {
      try
      {
        deliverOutstandingEvents(benchMarking);
      }
      catch (MsgDrvException e)
      {
        CxContext.log.logMsg(e.getMessage());
        String errtxt = CxContext.msgs.generateMsg(9034, 7, connectorName).getMsg();
        CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, errtxt));
        return;
      }
    }
  }

  /**
   * Each pass browses the first message on the queue (waiting up to waitInterval), maps it, and
   * removes it with a destructive get only at a point chosen per message type, so a message that
   * is not removed is seen again on the next pass.
   */
  private void wipListen()
  {
    MsgUtil util = new MsgUtil();
    CxMQMapping theMap = new CxMQMapping();
    MQGetMessageOptions gmo = new MQGetMessageOptions();
    MQGetMessageOptions gmoBrowse = new MQGetMessageOptions();

    // browse the first message nondestructively
    gmoBrowse.options = gmoBrowse.options + MQC.MQGMO_BROWSE_FIRST + MQC.MQGMO_WAIT;
    gmoBrowse.waitInterval = waitInterval;

    MQMessage newMsg = new MQMessage();
    int eventSeqKey = 0;

    for (;;)
    {
      boolean gotMessage = false;

      try
      {
        // messageId is reset to MQMI_NONE so that the inner loop repeats the browse until a
        // message with a real id arrives.
        newMsg.messageId = MQC.MQMI_NONE;
        while (gotMessage == false)
        {
          mqResilientGet(newMsg, gmoBrowse);
          if (newMsg.messageId != MQC.MQMI_NONE)  // Check got a msg with this ID
            gotMessage = true;
        }
        try
        {
          if (gotMessage)
          {
            CxMsgHeader msgHdr = theMap.getHeader(newMsg);
            switch (msgHdr.type)
            {
              case 1:
                {
                  UntypedMsgObject msg = theMap.mapToUntypedMsg(newMsg, msgHdr);
                  if (MsgDriver.myTrace.isEnabled(5))
                    util.traceListen(msg);

                  // now read it so we don't see this messageId again
                  mqResilientGet(newMsg, gmo);

                  synchronized (runSemaphore)
                  {
                    if (getSuspended())
                    {
                      try
                      {
                        // The thread stays here until resumeListener or stopListener calls
                        // notifyAll on runSemaphore.
                        runSemaphore.wait();
                      }
                      catch (InterruptedException e) { }
                    }
                  }
                  if (shutdownRequested())
                  {
                    return;
                  }

                  callback.receiverCallback(msg);
                  msg = null;
                  break;
                }
              case 2:
                {
                  BusObjMsgObject msg = (BusObjMsgObject)theMap.mapToTypedMsg(newMsg, msgHdr);
                  if (MsgDriver.myTrace.isEnabled(5))
                    util.traceListen(msg);

                  String magicId = msg.getMagicId();

                  if (magicId.equals("SubscriptionDelivery"))
                  {
                    try
                    {
                      // The sequence key is the String hashCode of the lock object's key, so
                      // events with equal keys get the same value.
                      eventSeqKey = msg.getLockObject().getKeyStr().hashCode();
                      storeEventPersistently(msg, eventSeqKey);
                    }
                    catch (MsgDrvException e)
                    {
                      CxContext.log.logMsg(e.getExceptionObject());
                      // A persistence failure ends the listener; the message was only browsed, so
                      // it remains on the queue.
                      return;
                    }

                    synchronized (runSemaphore)
                    {
                      if (getSuspended())
                      {
                        try
                        {
                          runSemaphore.wait();
                        }
                        catch (InterruptedException e) { }
                      }
                    }
                    if (shutdownRequested())
                    {
                      return;
                    }

                    // For subscription deliveries, the message is removed only after it has been
                    // stored persistently and just before the callback.
                    mqResilientGet(newMsg, gmo);

                    callback.receiverCallback(msg);
                    msg = null;
                  }
                  else
                  {
                    synchronized (runSemaphore)
                    {
                      if (getSuspended())
                      {
                        try
                        {
                          runSemaphore.wait();
                        }
                        catch (InterruptedException e) { }
                      }
                    }
                    if (shutdownRequested())
                    {
                      return;
                    }

                    // Other business-object messages are delivered first and removed afterwards,
                    // so the message leaves the queue only after the callback returns.
                    callback.receiverCallback(msg);

                    // now read it so we don't see this messageId again
                    mqResilientGet(newMsg, gmo);

                    msg = null;
                  }
                  break;
                }
              // Same handling as case 2, applied to the transactional business-object form
              // returned by the mapper.
              case 3:
                {
                  TransactionBusObjMsgObject msg = (TransactionBusObjMsgObject)theMap.mapToTypedMsg(newMsg, msgHdr);
                  if (MsgDriver.myTrace.isEnabled(5))
                    util.traceListen(msg);

                  String magicId = msg.getMagicId();

                  if (magicId.equals("SubscriptionDelivery"))
                  {
                    try
                    {
                      eventSeqKey = msg.getLockObject().getKeyStr().hashCode();
                      storeEventPersistently(msg, eventSeqKey);
                    }
                    catch (MsgDrvException e)
                    {
                      CxContext.log.logMsg(e.getExceptionObject());
                      return;
                    }

                    synchronized (runSemaphore)
                    {
                      if (getSuspended())
                      {
                        try
                        {
                          runSemaphore.wait();
                        }
                        catch (InterruptedException e) { }
                      }
                    }

                    if (shutdownRequested())
                    {
                      return;
                    }

                    mqResilientGet(newMsg, gmo);

                    callback.receiverCallback(msg);
                    msg = null;
                  }
                  else
                  {
                    synchronized (runSemaphore)
                    {
                      if (getSuspended())
                      {
                        try
                        {
                          runSemaphore.wait();
                        }
                        catch (InterruptedException e) { }
                      }
                    }

                    if (shutdownRequested())
                    {
                      return;
                    }

                    callback.receiverCallback(msg);

                    msg = null;

                    // now read it so we don't see this messageId again
                    mqResilientGet(newMsg, gmo);
                  }
                  break;
                }

            }
          }
        }
        catch (MsgDrvException mse)
        {
          // A mapping or delivery error from the messaging layer is logged and ends the listener.
          CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, mse.getExceptionObject().getMsg()));
          return;
        }
      }
      catch (MQException ex)
      {
        // A timeout just starts another pass of the loop; any other MQ error that mqResilientGet
        // could not recover ends the listener.
        if (ex.reasonCode != 2033) // time limit exceeded
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, CxMQSession.getMQException(ex)));
          return;
        }
      }
    }
  }


  /**
   * Prepares the shared browse options and cursor position, then starts ListenerConcurrency
   * LockRequestor threads and returns without reading any messages itself.
   */
  private void wipQueueListen()
  {
    // delivery of events based on saved queue message IDs;
    // reading starts after the last message read

    m_readFirstMsg = false;
    m_gmo = new MQGetMessageOptions();

    m_gmoBrowseFirst = new MQGetMessageOptions();
    // At this point the browse-first option has no wait, so positioning on lastMsgRead does not
    // block if that message is gone.
    m_gmoBrowseFirst.options += MQC.MQGMO_BROWSE_FIRST;

    MQMessage newMsg = new MQMessage();

    // resolve the first message to read from the queue
    if (lastMsgRead != null)
    {
      try
      {
        // position the browse cursor on the last message read
        newMsg.messageId = lastMsgRead;
	// With messageId set to lastMsgRead, the browse-first finds the message with that id, because
	// the default match options match on message id; the cursor then sits on it and browse-next
	// continues after it.
	mqResilientGet(newMsg, m_gmoBrowseFirst);
        // Once positioned, requestors start with browse-next and skip the message already read.
        m_readFirstMsg = true;
      }
      catch (MQException ex)
      {
        // ignore the error, something happened with the
        // messageId, we will browse from the beginning

      }
    }

    // to support multi threaded reads, we have to
    // do browse next 

    m_gmoBrowseNext = new MQGetMessageOptions();
    m_gmoBrowseNext.options = m_gmoBrowseNext.options + MQC.MQGMO_BROWSE_NEXT + MQC.MQGMO_WAIT;
    m_gmoBrowseNext.waitInterval = waitInterval;

    // The wait is added only after the positioning browse, so later browse-first reads by
    // requestors do block for up to waitInterval.
    m_gmoBrowseFirst.options += MQC.MQGMO_WAIT;
    m_gmoBrowseFirst.waitInterval = waitInterval;

    // get the concurrent thread count

    int threadcnt = 1;
    try
    {
      // A missing or non-numeric ListenerConcurrency keeps one thread; for example, a value of 4
      // starts four requestors.
      String str = bom.getProperty("ListenerConcurrency");
      threadcnt = Integer.parseInt(str);
    }
    catch (Exception ex)
    {
      // ignore exceptions, keep threadcnt at 1 (default)
    }

    m_LockManager = new LockManager(bom.getName(), MsgDriver.myTrace.getLevel());
    m_LockRequestors = new CxVector();

    // All requestors are added to the vector before any is started, so the full set is in place
    // when stopThreadsOnError or stopListener walks it.
    for (int i = 0; i < threadcnt; i++)
    {
      LockRequestor req = new LockRequestor(this, bom.getName(), MsgDriver.myTrace.getLevel());
      m_LockRequestors.add(req);
    }

    for (int i = 0; i < threadcnt; i++)
    {
      LockRequestor req = (LockRequestor)m_LockRequestors.get(i);
      (new Thread(req)).start();
    }

    // Logs the number of requestor threads now running.
    CxContext.log.logMsg(CxContext.msgs.generateMsg(9081, 5, connectorName, new Integer(m_LockRequestors.size()).toString()));

  } //wipQueueListen


  /**
   * Read loop for one requestor: under m_MQReadLock it browses the next message and registers with
   * the lock manager, then maps the message, and only the lock owner removes, stores and delivers
   * it; the lock is released after every pass in the finally block.
   */
  void listenOptimizedWIP(LockRequestor requestor)
  {
    MsgUtil util = new MsgUtil();

    // concurrent stuff - make all messages local
    MQMessage newMsg = new MQMessage();

    boolean gotMessage = false;
    boolean isLockOwner = true;

    WIPObject[] batchedEvents = null;

    for (;;)  // process message continuously until shutdown event is raised
    {
      gotMessage = false;
      // Ownership and batch state are reset on each pass so nothing from the previous message
      // carries over.
      isLockOwner = false;
      batchedEvents = null;

      try
      {
        // The MQMessage object is reused, so its data is cleared before each read; an IOException
        // here is only printed and the read continues.
        newMsg.clearMessage();
      }
      catch (IOException e)
      {
        System.out.println("**** IOException occurred on MQ clear message");
      }

      try
      {
        // get message and wip lock at the same time
        // block onto the serial read, then grab
        // lock - can't allow a thread to get a message
        // and block before getting a lock

        synchronized (m_MQReadLock)
        {
          // Browse-next moves the shared cursor past messages other requestors have taken, so no
          // thread keeps rereading the head message.
          if (m_readFirstMsg)
          {
            // browse next: read doesn't keep us locked onto first
            // message, ensures fair resourcing for all requestors
            // (ie it prevents starvation)

            newMsg.messageId = MQC.MQMI_NONE;
            while (gotMessage == false)
            {
              mqResilientGet(newMsg, m_gmoBrowseNext);
              if (newMsg.messageId != MQC.MQMI_NONE)
              {
                gotMessage = true;
              }
            }
          }
          else
          {
            newMsg.messageId = MQC.MQMI_NONE;
            while (gotMessage == false)
            {
              mqResilientGet(newMsg, m_gmoBrowseFirst);
              if (newMsg.messageId != MQC.MQMI_NONE)
              {
                gotMessage = true;
              }
            }

            // later reads continue with browse next

            m_readFirstMsg = true;
          }

          // The lock request happens while still holding the read lock, so requestors reach the
          // lock manager in the same order as they browsed messages.
          m_LockManager.requestLock(requestor);

        }

        try
        {
          CxMsgHeader msgHdr = m_theMap.getHeader(newMsg);
          switch (msgHdr.type)
          {
            case 1: // untyped message
              {
                UntypedMsgObject msg = null;
                msg = m_theMap.mapToUntypedMsg(newMsg, msgHdr);
                if (MsgDriver.myTrace.isEnabled(5))
                {
                  util.traceListen(msg);
                }


                try
                {
                  // An interrupt while checking ownership shuts down the lock manager and every
                  // requestor; isLockOwner keeps its last value, false at that point.
                  isLockOwner = requestor.isLockOwner();
                }
                catch (InterruptedException ex)
                {
                  // something bad happened in lock manager
                  stopThreadsOnError(ex);
                }

                // now read it so we don't see this messageId again
                if (isLockOwner)
                {
                  // Only the lock owner removes the message; other requestors leave it on the
                  // queue.
                  mqResilientGet(newMsg, m_gmo);
                }

                synchronized (runSemaphore)
                {
                  if (getSuspended())
                  {
                    try
                    {
                      runSemaphore.wait();
                    }
                    catch (InterruptedException e) { }
                  }
                }

                if (shutdownRequested())
                {
                  return;
                }

                if (isLockOwner)
                {
                  callback.receiverCallback(msg);
                }
                msg = null;
                break;
              }

            case 2: // busobj/wip message
              {
                BusObjMsgObject msg = null;
                msg = (BusObjMsgObject)m_theMap.mapToTypedMsg(newMsg, msgHdr);
                if (MsgDriver.myTrace.isEnabled(5))
                {
                  util.traceListen(msg);
                }

                // set the requestor's WIP context for this message

                requestor.m_WIPContext.m_WIPObj = msg;
                // The requestor's WIP context holds the object, its key hash and a MsgContext
                // built from the MQ message id; the owner may later read these for other
                // requestors when batching.
                requestor.m_WIPContext.m_EventSeqKey = msg.getLockObject().getKeyStr().hashCode();
                requestor.m_WIPContext.m_MsgCtx = new MsgContext(newMsg.messageId);

                String magicId = msg.getMagicId();

                try
                {
                  if (magicId.equals("SubscriptionDelivery"))
                  {
                    String busObjStr = (String)msg.getWIPObject();
                    String specName = BusinessObject.getSpecNameFromBusObjString(busObjStr);

                    try
                    {
                      isLockOwner = requestor.isLockOwner();
                    }
                    catch (InterruptedException ex)
                    {
                      // something bad happened in lock manager

                      stopThreadsOnError(ex);
                    }


                    if (isLockOwner)
                    {
                      // bom could be null
                      if (bom != null && bom.hasDelayedSubscribersForEvent(specName))
                      {
                        // store persistently the current object in wip context
                        storeEventPersistently(requestor.m_WIPContext.m_WIPObj, requestor.m_WIPContext.m_EventSeqKey);

                        // now read it so we don't see this messageId again
                        mqResilientGet(newMsg, m_gmo);
                      }
                      else
                      {
                        // Otherwise the lock manager's list of waiting requestors is stored as one
                        // batch together with the owner's event.
                        List l = m_LockManager.getRequestSet(requestor);
                        if (l != null)
                        {
                          int waitcnt = l.size();
                          // store persistently the current object in wip context

                          batchedEvents = new BusObjMsgObject[waitcnt + 1];
                          int eventkeys[] = new int[waitcnt + 1];
                          MsgContext msgctxs[] = new MsgContext[waitcnt + 1];

                          batchedEvents[0] = requestor.m_WIPContext.m_WIPObj;
                          eventkeys[0] = requestor.m_WIPContext.m_EventSeqKey;
                          msgctxs[0] = requestor.m_WIPContext.m_MsgCtx;

                          for (int i = 0; i < waitcnt; i++)
                          {
                            LockRequestor req = (LockRequestor)l.get(i);
                            batchedEvents[i + 1] = req.m_WIPContext.m_WIPObj;
                            eventkeys[i + 1] = req.m_WIPContext.m_EventSeqKey;
                            msgctxs[i + 1] = req.m_WIPContext.m_MsgCtx;

                            // reset these requestors by unblocking them
                            req.wakeup();
                          }

                          // store persistently this batch of objects
                          storeEventPersistently(msgctxs, batchedEvents, eventkeys);
                        }
                        else
                        {
                          // store persistently the current object in wip context
                          storeEventPersistently(requestor.m_WIPContext.m_MsgCtx, requestor.m_WIPContext.m_WIPObj, requestor.m_WIPContext.m_EventSeqKey);
                        }
                      }
                    }
                  }
                  else
                  {
                    try
                    {
                      isLockOwner = requestor.isLockOwner();
                    }
                    catch (InterruptedException ex)
                    {
                      // something bad happened in lock manager
                      stopThreadsOnError(ex);
                    }

                    // now read it so we don't see this messageId again
                    if (isLockOwner)
                    {
                      mqResilientGet(newMsg, m_gmo);
                    }
                  }
                }
                catch (MsgDrvException e)
                {
                  // A persistence failure stops every requestor and the lock manager, not just
                  // this thread.
                  stopThreadsOnError(e);
                  CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, e.getExceptionObject().getMsg()));
                  return;
                }

                synchronized (runSemaphore)
                {
                  if (getSuspended())
                  {
                    try
                    {
                      runSemaphore.wait();
                    }
                    catch (InterruptedException e) { }
                  }
                }

                // get the thread sleep time
                long sleeptime = EngineGlobals.getListenerTime();
                if (sleeptime > 0)
                {
                  CxContext.log.logMsg(CxContext.msgs.generateMsg(190, 5, "Mq Listener Thread", (new Integer((int)sleeptime)).toString()));
                  try
                  {
                    Thread.currentThread();
                    Thread.sleep(sleeptime);
                  }
                  catch (InterruptedException e) { }
                }

                if (shutdownRequested())
                {
                  return;
                }

                if (isLockOwner)
                {
                  // A batch is delivered in array order, so the owner's event comes first and the
                  // waiters' events follow in the lock manager's list order.
                  if (batchedEvents != null)
                  {
                    for (int i = 0; i < batchedEvents.length; i++)
                    {
                      callback.receiverCallback((BusObjMsgObject)batchedEvents[i]);
                    }
                  }
                  else
                  {
                    callback.receiverCallback((BusObjMsgObject)requestor.m_WIPContext.m_WIPObj);
                  }
                }

                msg = null;
                break;
              }
          }

        }
        catch (MsgDrvException mse)
        {
          // Errors from mapping or delivery stop every requestor thread, not only this one.
          stopThreadsOnError(mse);

          CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, mse.getExceptionObject().getMsg()));

          return;
        }
      }
      catch (MQException ex)
      {
        if (ex.reasonCode != 2033) // time limit exceeded
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, CxMQSession.getMQException(ex)));
          // A fatal MQ error deactivates the connector and marks it as booting with failed
          // messaging initialization before stopping all requestors.
          bom.deactivate();
          bom.setIsBooting(true);
          bom.setMessagingInitFailed(true);
          // now shutdown the local listener threads
          stopThreadsOnError(ex);
          return;
        }

        // no message within the wait interval: browse from the first message again
        m_readFirstMsg = false;
      }
      finally
      {
        // The lock is released on every pass, including timeouts and error returns, and a
        // requestor marked for shutdown leaves only at this point.
        m_LockManager.releaseLock(requestor);
        if (requestor.isshutdown())
        {
          return;
        }
      }

    } // while true
  } // listenOptimizedWIP


  /**
   * Logs the cause, shuts down the lock manager and marks each requestor, including the calling
   * one, for error shutdown; each thread exits at its next finally block.
   */
  private void stopThreadsOnError(Exception e)
  {
    // first generate an event!
    CxContext.log.logMsg(CxContext.msgs.generateMsg(9082, 6, connectorName, e.getMessage()));

    if (m_LockManager != null)
    {
      m_LockManager.shutdown();
    }

    Iterator ite = m_LockRequestors.iterator();
    while (ite.hasNext())
    {
      ((LockRequestor)ite.next()).errorshutdown();
    }
  }


  /**
   * Uses plain destructive gets that wait up to waitInterval, so each message leaves the queue
   * before it is mapped and delivered, with nothing stored persistently.
   */
  public void listen()
  {
    MsgUtil util = new MsgUtil();
    CxMQMapping theMap = new CxMQMapping();
    MQGetMessageOptions gmo = new MQGetMessageOptions();
    gmo.options++;
    gmo.waitInterval = waitInterval;

    MQMessage newMsg = new MQMessage();

    boolean gotMessage = false;

    for (;;)
    {
      try
      {
        newMsg.messageId = MQC.MQMI_NONE;
        gotMessage = false;
        while (gotMessage == false)
        {
          mqResilientGet(newMsg, gmo);
          if (newMsg.messageId != MQC.MQMI_NONE)  // Check got a msg with this ID
            gotMessage = true;
        }
        try
        {
          // Header types other than 1 and 2 match no case, and the loop goes on to the next
          // message.
          if (gotMessage)
          {
            CxMsgHeader msgHdr = theMap.getHeader(newMsg);
            switch (msgHdr.type)
            {
              case 1:
                {
                  UntypedMsgObject msg = theMap.mapToUntypedMsg(newMsg, msgHdr);
                  if (MsgDriver.myTrace.isEnabled(5))
                    util.traceListen(msg);

                  synchronized (runSemaphore)
                  {
                    if (getSuspended())
                    {
                      try
                      {
                        runSemaphore.wait();
                      }
                      catch (InterruptedException e) { }
                    }
                  }
                  if (shutdownRequested())
                  {
                    return;
                  }

                  callback.receiverCallback(msg);
                  break;
                }
              case 2:
                {
                  BusObjMsgObject msg = (BusObjMsgObject)theMap.mapToTypedMsg(newMsg, msgHdr);
                  if (MsgDriver.myTrace.isEnabled(5))
                    util.traceListen(msg);

                  synchronized (runSemaphore)
                  {
                    if (getSuspended())
                    {
                      try
                      {
                        runSemaphore.wait();
                      }
                      catch (InterruptedException e) { }
                    }
                  }
                  if (shutdownRequested())
                  {
                    return;
                  }

                  callback.receiverCallback(msg);

                  break;
                }
            }
          }
        }
        catch (MsgDrvException mse)
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, mse.getExceptionObject().getMsg()));
          return;
        }
      }
      catch (MQException ex)
      {
        if (ex.reasonCode != 2033) // time limit exceeded
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, (CxMQSession.getMQException(ex))));
          return;
        }
      }
    }
  }

  public void finalize()
  {
    try
    {
      // Runs when the garbage collector finalizes the listener; a failure to close is logged with
      // the connector name.
      getQueue.close();
    }
    catch (MQException ex)
    {
      CxVector param = new CxVector(1);
      param.addElement(connectorName);
      CxContext.log.logMsg(CxContext.msgs.generateMsg(9008, 7, param, CxMQSession.getMQException(ex)));
    }
  }


  /**
   * Connects to the named queue manager, retrying reason 2009 up to CxMQSession.MAX_CONNECT_TRIES
   * more times with a random pause of 0 to 499 ms; any other reason, or running out of retries,
   * logs the error and returns false.
   */
  public boolean getQMgrConnection(String qMgrName)
  {
    boolean qMgrConnected = false;
    int numTries = 0;

    while (!qMgrConnected)
    {
      try
      {
        MQQueueManager qMgr = new MQQueueManager(qMgrName);
        // qMgr is replaced only after a successful connect. A failure leaves the previous manager
        // in place. The previous manager is disconnected once the new one is connected.
        if (this.qMgr != null)
        {
          // The old connection is dropped only after the new one exists, and errors while
          // disconnecting it are ignored.
          try { this.qMgr.disconnect(); } catch (MQException de) { }
        }
        this.qMgr = qMgr;
        qMgrConnected = true;
      }
      catch (MQException me)
      {
        if (me.reasonCode == 2009 && numTries < CxMQSession.MAX_CONNECT_TRIES)
        {
          numTries++;
          try
          {
            Thread.currentThread();
            Thread.sleep((int)(Math.random() * 500));
          }
          catch (InterruptedException e) { }
          continue;
        }

        String errtxt = CxContext.msgs.generateMsg(9045, 7, connectorName + CxMQSession.getMQException(me)).getMsg();
        CxContext.log.logMsg(CxContext.msgs.generateMsg(9044, 7, connectorName, errtxt).getMsg());
        return qMgrConnected;
      }
    }

    return qMgrConnected;
  }

  /**
   * Reads one message by its id without removing it and returns it as a business object carrying
   * the given WIP key and a new MsgContext; it returns null when the message is gone or cannot be
   * mapped.
   */
  public BusObjMsgObject readThisEvent(byte[] msgid, WIPKey wipkey)
  throws MsgDrvException
  {
    MsgUtil util = new MsgUtil();
    MsgContext msgContext = null;
    CxMQMapping theMap = new CxMQMapping();
    MQGetMessageOptions gmoBrowse = new MQGetMessageOptions();
    // No wait option is set, so a message that is missing gives reason 2033 at once instead of
    // blocking.
    gmoBrowse.options += MQC.MQGMO_BROWSE_FIRST;

    MQMessage newMsg = new MQMessage();
    // Setting messageId makes browse-first find this message under the default match options, not
    // simply the queue head.
    newMsg.messageId = msgid;
    try
    {
      mqResilientGet(newMsg, gmoBrowse);

      // map the mqmessage to our internal msg object
      CxMsgHeader msgHdr = theMap.getHeader(newMsg);
      BusObjMsgObject msg = (BusObjMsgObject)theMap.mapToTypedMsg(newMsg, msgHdr);
      msg.setWIPKey(wipkey);

      // Now store the msgId into the msgContext
      msgContext = new MsgContext(msgid, wipkey);
      wipkey.setMsgContext(msgContext);
      if (MsgDriver.myTrace.isEnabled(5))
        util.traceListen(msg);
      return msg;
    }
    catch (MQException ex)
    {
      Integer eventId = new Integer(wipkey.getIndex());
      // Reason 2033 means no message with this id is on the queue: the missing event is logged and
      // null returned; any other MQ error becomes a MsgDrvException for the caller.
      if (ex.reasonCode == 2033)
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(9042, 1, eventId.toString(), connectorName));
        return null;
      }
      else
      {
        // report the restart failure by throwing an exception
        CxVector param = new CxVector();
        param.addElement((new Integer(wipkey.getIndex())).toString());
        param.addElement(connectorName);
        throw (new MsgDrvException(CxContext.msgs.generateMsg(9039, 7, param, CxMQSession.getMQException(ex))));
      }
    }

    catch (Exception e2)
    {
      // Any other failure, such as a message that does not map to a BusObjMsgObject, is logged as
      // a missing event and yields null.
      Integer eventId = new Integer(wipkey.getIndex());
      CxContext.log.logMsg(CxContext.msgs.generateMsg(9042, 1, eventId.toString(), connectorName));
      return null;
    }
  }

  /**
   * Listener threads notice the flag at their next suspend check, which comes before delivery, so
   * the message they are handling waits there until resume.
   */
  protected synchronized void suspendListener()
  {
    isSuspended = true;
  }

  /**
   * Clears the suspend flag, adjusts the number of requestor threads to the current
   * ListenerConcurrency value, then wakes every thread waiting on runSemaphore.
   */
  protected synchronized void resumeListener()
  {

    // adjust the number of requestor threads to the
    // current ListenerConcurrency property
    isSuspended = false;

    synchronized (runSemaphore)
    {
      int threadcnt = 1;
      try
      {
        String str = bom.getProperty("ListenerConcurrency");
        threadcnt = Integer.parseInt(str);

        // For example, with 4 requestors and a property of 2, diff is -2 and the two oldest
        // requestors are removed and shut down cleanly; a property of 6 gives diff 2 and starts
        // two new ones.
        int diff = threadcnt - m_LockRequestors.size();
        if (diff < 0)
        {
          for (int i = diff; i < 0; i++)
          {
            LockRequestor req = (LockRequestor)m_LockRequestors.remove(0);
            req.cleanshutdown();
          }

          CxContext.log.logMsg(CxContext.msgs.generateMsg(9081, 5, connectorName, new Integer(m_LockRequestors.size()).toString()));
        }
        else if (diff > 0)
        {
          // New requestors are collected and started before they join m_LockRequestors.
          CxVector newSet = new CxVector();
          for (int i = 0; i < diff; i++)
          {
            LockRequestor req = new LockRequestor(this, bom.getName(), MsgDriver.myTrace.getLevel());
            newSet.add(req);
          }
          for (int i = 0; i < diff; i++)
          {
            LockRequestor req = (LockRequestor)newSet.get(i);
            (new Thread(req)).start();
          }

          m_LockRequestors.addAll(newSet);
          CxContext.log.logMsg(CxContext.msgs.generateMsg(9081, 5, connectorName, new Integer(m_LockRequestors.size()).toString()));
        }
      }
      catch (Exception ex)
      {
        // ignore exceptions, keep threadcnt at previous number
      }
      runSemaphore.notifyAll();
    }
  }

  /**
   * Not synchronized; it relies on isSuspended being volatile so waiting threads see the latest
   * value.
   */
  protected boolean getSuspended()
  {
    return isSuspended;
  }

  protected boolean getInitStatus()
  {
    return initStatus;
  }

  private synchronized boolean shutdownRequested()
  {
    return shutdownRequested;
  }

  /**
   * Sets the stop flag and cleanly shuts down each requestor; a suspended listener is resumed so
   * that threads blocked on runSemaphore wake, see the flag and return.
   */
  protected synchronized void stopListener()
  {
    shutdownRequested = true;
    // requestor threads exist only when listening with wipQueueListen
    if (m_LockRequestors != null)
    {
      Iterator ite = m_LockRequestors.iterator();
      while (ite.hasNext())
      {
        ((LockRequestor)ite.next()).cleanshutdown();
      }
    }

    if (getSuspended())
    {
      resumeListener();
    }
  }
}
