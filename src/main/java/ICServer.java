/*
 * Watches MQ queues linked to an engine that is reached over CORBA. The constructor binds to the
 * engine named by serverName and sets the MQ client host, channel and port. connectToInterchange
 * opens a repository session as user admin, and getAllQueues then adds two queue names per
 * connector to allQueues. A worker thread running run loops while runFlag is set: every 5 seconds
 * it browses each queue with getAllMessages without taking messages off, and removes a queue from
 * the list once it holds no type-2 messages or gives an MQ error. The loop ends when the list is
 * empty, so the expected order is construct, connect, getAllQueues, setRunFlag(true), then start
 * the thread returned by getRunner.
 */
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.CxMsgHeader;
import PrineVel.Messaging.MQSeries.CxMQMapping;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IReposConnector;
import PrideTia.IReposConnectorEnum;
import PrideTia.IReposConnectorEnumOperations;
import PrideTia.IReposConnectorOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.SystemException;

public class ICServer implements Runnable {

  private final static String copyright =
          "(C) Copyright Acme Software 1997, 2003.";

  private String serverName;
  private String userName;
  private String passWord;
  private String qManager;
  private String qHost;
  private int qPort=0;
  private Thread runner;
  private boolean runFlag;
  private static MQEnvironment evt;
  private MQQueueManager qMgr;
  private Vector allQueues;
  private IReposSession aSession;
  private IEngine anEngine;
  private Properties myProps;
  /**
   * Result codes returned by getAllMessages and acted on in run.
   */
  private static final int NO_MORE_BUSINESS_OBJECTS   =  1;
  private static final int MQ_SERIES_ERROR            =  2;
  private static final int MORE_BUSINESS_OBJECTS      =  3;


  /**
   * The thread is created here but not started; runFlag starts false, so starting it before
   * setRunFlag(true) makes run finish at once. A qPort of 0 leaves the MQ client port at its
   * default.
   */
  ICServer(String serverName, String passWord, String qManager, String qHost, int qPort) {
    this.serverName = serverName;
    this.passWord   = passWord;
    this.userName   = "admin"; // always connect as user admin
    this.qManager   = qManager;
    this.qHost      = qHost;
    if (qPort != 0) this.qPort = qPort;
    allQueues       = new Vector(10);
    runner           = new Thread(this);
    runner.setName("Server Worker");
    runFlag          = false;
    initialize();
  }

  ICServer(String serverName, String passWord, String qManager, String qHost) {
	this(serverName, passWord, qManager, qHost, 0);
  }

  public Thread getRunner() {
    return runner;
  }

  public void setRunFlag(boolean aBool) {
    runFlag = aBool;
  }

  /**
   * Uses the engine bound in initialize; returns false and prints the error if the server refuses
   * the session.
   */
  public boolean connectToInterchange() {
     try {
        aSession = ((IEngineOperations) anEngine).IgetRepositorySession(userName,passWord);
        return true;
     } catch ( ICxServerError err ) {
        System.out.println("ICxServer Error " + err.toString());
        return false;
     }
  }

  /**
   * Each pass sleeps 5 seconds and then browses every queue in the list; an empty list clears
   * runFlag and ends the loop. An interrupt also stops it, an OutOfMemoryError ends the process
   * with -1, and any other Throwable is logged while the loop keeps going.
   */
  public void run() {
    while (runFlag) {
      try {
         runner.sleep(5000);
         int ctr=0;
         int wrkSize;
         wrkSize=allQueues.size();
         if (wrkSize != 0) {
            Enumeration qEnum = allQueues.elements();
            while (qEnum.hasMoreElements()) {
                String qName = (String)qEnum.nextElement();
                int retCode = getAllMessages(qName);
                switch(retCode) {
                   case NO_MORE_BUSINESS_OBJECTS:
                      System.out.println("Queue : " + qName +  "\t" + "has been drained");
                        // A queue with no type-2 messages is removed so later passes stop browsing
                        // it.
                        allQueues.removeElementAt(ctr);
                   break;

                   case MQ_SERIES_ERROR:
                        allQueues.removeElementAt(ctr);
                        System.out.println(" Queue : " + qName + " Encountered MQ Errors ");
                   break;

                   case MORE_BUSINESS_OBJECTS:
                   break;

                   default:
                   break;
                }
                ctr++;
            }
         }
         else
             runFlag=false;
      } catch ( InterruptedException e ) {
         runFlag = false;
         break;
      } catch ( OutOfMemoryError oomError ) {
        try {
          CxContext.log.logMsg(oomError);
        } catch (OutOfMemoryError ome) {}
        // The attempt to log may itself run out of memory, so that error is swallowed before the
        // process exits with -1.
        for (;;) { System.exit(-1); }
      }
      catch ( Throwable t ) {
        CxContext.log.logMsg(t);
      }
    } // end while loop
    System.out.println(" All Queues Have been drained ");
  }


  /**
   * For each connector, two names are built from the connector name in uppercase; server IC1 and
   * connector sap give "IC/IC1/SAP" to listen on and "AP/SAP/IC1" to publish on. aSession must
   * already be set by connectToInterchange. On a server error the worker thread is suspended.
   */
  public void getAllQueues() {
     IReposConnectorEnum cEnum = null;
     IReposConnector aConn = null;
     try {
        cEnum = ((IReposSessionOperations) aSession).IgetAllConnectors();
     } catch ( ICxServerError err ) {
        System.out.println("ICxServer Error " + err.toString());
        runner.suspend();
     }
     while (((IReposConnectorEnumOperations) cEnum).IhasMoreElements()) {
       try {
          aConn = ((IReposConnectorEnumOperations) cEnum).InextElement();
       } catch ( ICxServerError err ) {
          System.out.println("ICxServer Error " + err.toString());
          runner.suspend();
       }
       String uName = ((IReposConnectorOperations) aConn).Iname();
       String listenQueue = "IC/" + serverName + "/" + uName.toUpperCase();
       String publishQueue = "AP/" + uName.toUpperCase() + "/" + serverName;
       allQueues.addElement(listenQueue);
       allQueues.addElement(publishQueue);
     }
  }

  /**
   * MQEnvironment fields are static, so host, channel and port set here apply to every queue
   * manager connection the process makes afterwards.
   */
  public void initialize() {
      String[] args = null;
	  CxCorbaConfig.setOrb(null, args);
      try {
		  anEngine = (IEngine)CxCorbaConfig.cxBind(getServerName(), PrideTia.IEngineHelper.class);
          MQEnvironment.hostname = qHost;
          MQEnvironment.channel = "CHANNEL1";
          if (qPort != 0) MQEnvironment.port=qPort;
      } catch (SystemException e) { System.out.println("Cannot bind server "); }
  }

  public String getServerName() {
    return serverName;
  }

  /**
   * Connects to the queue manager anew on every call and opens the queue for browsing, so messages
   * stay on it. It reads the current depth, browses that many messages and counts header types 1
   * and 2. It returns MORE_BUSINESS_OBJECTS if any type-2 message was seen and
   * NO_MORE_BUSINESS_OBJECTS otherwise. Every MQ failure returns MQ_SERIES_ERROR after
   * disconnecting, while a MsgDrvException ends the process.
   */
  public int getAllMessages(String qName) {
     MQQueue qtoDump =null;
     MQGetMessageOptions gmo = null;
     MQMessage retrievedMessage =null;
     CxMQMapping theMap=null;
     int  cnt=0;
     int  msgCnt=1;
     int  untypedMsg=0;
     int  typedMsg=0;

     try {
      qMgr = new MQQueueManager(qManager);
      int    openOptions =  MQC.MQOO_BROWSE | MQC.MQOO_INQUIRE;
      qtoDump = qMgr.accessQueue(qName, openOptions,qManager,null, null);
     } catch (MQException ex) {
       System.out.println("An MQ error occurred : Completion code " + ex.completionCode + " Reason code " + ex.reasonCode);
       disConnect(qMgr);
       return MQ_SERIES_ERROR;
     }

     gmo = new MQGetMessageOptions();
     try {
           // The depth is a snapshot taken once: a depth of 3 means exactly three browse calls,
           // whatever arrives afterwards.
           msgCnt = qtoDump.getCurrentDepth();
     } catch (MQException mqe) {
        System.out.println(" MQ Failure code is : " + mqe.completionCode );
        disConnect(qMgr);
        return MQ_SERIES_ERROR;
     }
     theMap=new CxMQMapping();
     gmo.options = MQC.MQGMO_BROWSE_FIRST;
     gmo.matchOptions = MQC.MQMO_NONE;
     while (cnt < msgCnt ) {
         try {
           retrievedMessage = new MQMessage();
           qtoDump.get(retrievedMessage,gmo);
           CxMsgHeader msgHdr = theMap.getHeader(retrievedMessage);
           // After the first message the cursor must advance, so BROWSE_FIRST is replaced by
           // BROWSE_NEXT.
           gmo.options = MQC.MQGMO_BROWSE_NEXT;
           switch(msgHdr.type) {
              case 1:
                 untypedMsg++;
                 break;

             case 2:
                 typedMsg++;
                 break;
             default: break;
           }
         cnt++;
       }
       catch (MQException ex) {
          // A queue that empties before depth messages have been browsed is also reported as
          // MQ_SERIES_ERROR, so run removes it from the list as well.
          if (ex.reasonCode == MQException.MQRC_NO_MSG_AVAILABLE) {
             System.out.println(" No more messages in this Queue ");
             disConnect(qMgr);
             return MQ_SERIES_ERROR;
          } else {
             System.out.println("An MQ error occurred : Completion code " + ex.completionCode + " Reason code " + ex.reasonCode);
             disConnect(qMgr);
             return MQ_SERIES_ERROR;
          }
        }
       catch (MsgDrvException ex) {
         System.out.println(" Message Driver Exception ");
         disConnect(qMgr);
         System.exit(-1);
      }
  }

   System.out.println("Queue : " + qName + "\t" + " Contains " + typedMsg + " business objects ");
   if (typedMsg == 0 ) {
      disConnect(qMgr);
      return NO_MORE_BUSINESS_OBJECTS;
   }
   else {
      disConnect(qMgr);
      return MORE_BUSINESS_OBJECTS;
   }
 }

 /**
  * MQ errors on disconnect are printed, not thrown, so callers always go on to return their result
  * code.
  */
 public void disConnect(MQQueueManager theQueueManager) {
   try {
     theQueueManager.disconnect();
   } catch(MQException ex) {
     System.out.println("An MQSeries error occurred : Completion code " + ex.completionCode + " Reason code " + ex.reasonCode);
   }
 }

}
