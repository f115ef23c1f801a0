package Zenlalor.FlowControl;

import PrineVel.CxContext;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MQSeries.CxDynamicMQQueue;
import PrineVel.Messaging.MQSeries.CxMQMapping;
import PrineVel.Messaging.MQSeries.CxMQSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.WIPServices.WIPObject;

import com.ibm.mq.MQC;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMD;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

/**
 * Wraps one named MQ queue and a session on it. Create calls do nothing once m_MsgDriver is set,
 * and nothing here sets it back to null.
 */
class MQUtility
{
    CxDynamicMQQueue m_DynQueue;
    CxMQMapping m_MsgMapper;
    com.ibm.mq.MQPutMessageOptions      m_PutMsgOpts;
    MsgDriver           m_MsgDriver;
    CxMQSession             m_MQSession;
    String              m_QueName;

    /**
    *   Constructor
    **/
    MQUtility( String queue )
    {
        m_QueName = queue;
    }


    /**
    *   Creates an input queue and also a CxMQSession for dequeing.
    **/
    void      createQueueAndSession() throws Exception
    {
        // A non-null m_MsgDriver marks the session as created, so a repeat call does not define
        // the queue a second time.
        if (m_MsgDriver == null)        // create only once and remove only once
        {
            m_DynQueue = new CxDynamicMQQueue();
            // The queue is defined before createSession, so publish and subscribe in the session
            // open a queue that already exists.
            m_DynQueue.defineQ(m_QueName, 1);       // dynamic queue configuration
            // Passing null subscribes with no receiver callback.
            createSession(null);
        }
    }

    /**
    *   Creates an input queue and also a CxMQSession for dequeing, using the given callback.
    **/
    void      createQueueAndSession( ReceiverCallback cb) throws Exception
    {
        if (m_MsgDriver == null)        // create only once and remove only once
        {
            m_DynQueue = new CxDynamicMQQueue();
            m_DynQueue.defineQ(m_QueName, 1);       // dynamic queue configuration
            createSession(cb);
        }
    }


    /**
    *   Close queue and session
    **/
    void      closeQueueAndSession() throws Exception
    {
        if (m_MsgDriver != null)        // create only once and remove only once
        {
            // The put queue is closed before the queue is deleted.
            closeSession();
            m_DynQueue.deleteQ(true);
            // Waits five seconds after the delete before returning. An interrupt only cuts the
            // wait short.
            try{Thread.sleep(5000);}catch(Exception e){};
        }
    }

    /**
    *   Publishes the given business object message to MQ and returns the message id.
    **/
    byte[]     publishToQueue(BusObjMsgObject busObj) throws Exception
    {
        // Needs createQueueAndSession first. Until then m_MsgMapper and m_MQSession are null and
        // this line throws.
        MQMessage mqmsg = (MQMessage)m_MsgMapper.mapToMsg(busObj);
        m_MQSession.getPutQueue().put(mqmsg, m_PutMsgOpts);
        // Read after the put, so any id set by the put is the one returned.
        return mqmsg.messageId;
    }


    /**
    *   REMOVES the input message from MQ
    **/
    void    removeMessage(WIPObject busOb) throws Exception
    {
        // Does nothing when no session has been created.
        if (m_MQSession != null)
            m_MQSession.dequeueMsg(busOb);
    }

    /**
    *   REMOVES ALL messages from input message stored in MQ. HARD REMOVE ONLY ... this WILL NOT LEAVE BACKOUT
    **/
    void    clearQueue() throws Exception
    {
            // Opens its own queue manager connection, apart from the session, so this works
            // whether or not a session exists.
            String              qManagerName = CxContext.config.getAttrValue("MESSAGING","QUEUE_MANAGER");
            MQQueueManager qMgr=null;
            MQQueue             getQueue=null;
            MQGetMessageOptions gmo;
            int                 cnt=0;
            try
            {
                int                 openOptions;
                openOptions = 8201;
                qMgr = new MQQueueManager(qManagerName);
                getQueue = qMgr.accessQueue(m_QueName, openOptions, null, null, null);
                gmo = new MQGetMessageOptions();
                gmo.options = MQC.MQGMO_NO_WAIT;
                MQMessage           newMsg = new MQMessage();
                // Gets with no wait until the queue is empty. Only an MQException ends the loop
                // normally; any other exception propagates, and finally still closes both handles.
                while(true)                     // will stop when exception below ...
                {
                    getQueue.get(newMsg, gmo);
                    ++cnt;
                    // A get fills messageId and correlationId. Resetting them keeps the next get
                    // from matching only those ids.
                    newMsg.messageId = MQC.MQMI_NONE;
                    newMsg.correlationId = MQC.MQCI_NONE;

                }

            }
            catch (MQException mqex)
            {
                // other MQ errors are ignored
                if (mqex.reasonCode == MQException.MQRC_NO_MSG_AVAILABLE)
                    System.out.println("Cleared "+cnt+" messages from MQ.");
            }
            finally
            {
                if (getQueue != null) getQueue.close();
                if (qMgr != null) qMgr.disconnect();
            }
    }


    void    createSession(ReceiverCallback cb) throws Exception
    {
            if (m_MsgDriver == null)        // create only once and remove only once
            {
                m_MsgMapper = new CxMQMapping();
                m_PutMsgOpts       = new com.ibm.mq.MQPutMessageOptions();
                m_MsgDriver = new MsgDriver();
                // The session publishes to and subscribes on the same queue name, so puts and gets
                // share the queue.
                m_MQSession = (CxMQSession)m_MsgDriver.createSession(m_QueName);
                m_MQSession.publish(m_QueName);
                m_MQSession.subscribe(m_QueName, cb);
            }
    }

    void closeSession() throws Exception
    {
        if (m_MsgDriver != null)
        {
            // Only the put queue is closed here. The session object stays set.
            m_MQSession.getPutQueue().close();
        }
    }




}
