/*
 * Sends MsgObject contents over JMS queues in three ways: fire-and-forget to the async queue,
 * fire-and-forget to the request queue with an optional reply-to, and a blocking request that
 * waits for a correlated reply. Each call borrows a session from JMSTransportUtil's static pool
 * and converts the object to a text message through the shared JMSTransportUtil instance. It sends
 * with the delivery mode, priority and time-to-live fixed at construction, and gives the session
 * back in a finally block. Blocking calls register their reply receiver in a shared set, so
 * stopRequests, called from another thread, can close it and release the waiter.
 */
package PrineVel.Messaging.jms;

import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MsgObject;
import PrineVel.Messaging.UntypedMsgObject;

import java.util.HashSet;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

public class Sender {
    private static final String copyright = "(C) Copyright Acme Systems 1997, 2003.";
    private JMSTransportUtil jmsTransportUtil = null;
    QueueConnection qc = null;
    String sendAsyncQN = null;
    String sendRequestQN = null;
    String sendResponseQN = null;
    /**
     * Non-persistent unless the constructor's persistent flag is true; the same mode applies to
     * every send made by this instance.
     */
    private int deliveryMode = DeliveryMode.NON_PERSISTENT;
    private int priority = Message.DEFAULT_PRIORITY;
    /**
     * Milliseconds sendMessageSync waits for a reply; 0 means it waits without limit.
     */
    private long waitForResponseTimeOut = 0;
    /**
     * JMS time-to-live in milliseconds passed to every send; under JMS, 0 means sent messages
     * never expire.
     */
    private long timeToLive = 0;
    /**
     * Reply receivers of sendMessageSync calls that are still waiting, guarded by this object's
     * monitor through the synchronized add, remove and stopRequests methods.
     */
    private HashSet requests = new HashSet();

    public Sender(QueueConnection qc, JMSTransportUtil jmsTransportUtil, String sendAsyncQN ,
        String sendRequestQN , String sendResponseQN, boolean persistent , long responseTimeOut , long timeToLive ) {

        if (persistent) {
            deliveryMode = DeliveryMode.PERSISTENT;
        }
        
        this.jmsTransportUtil = jmsTransportUtil;
        this.waitForResponseTimeOut = responseTimeOut;
        this.timeToLive = timeToLive;

        this.qc = qc;
        this.sendAsyncQN = sendAsyncQN;
        this.sendRequestQN = sendRequestQN;
        this.sendResponseQN = sendResponseQN;

    }


    /**
     *  Send a message asynchronously.  This method should be used when the sender does not need any return
     *  information from the agent.
     *  @param mo; the MsgObject to be sent.
     *  @exception JMSException if the send fails;
     */
    public void sendMessageAsync(MsgObject mo) throws JMSException {
        
        QueueSender sender = null;
        QueueSession qs = null;
        
        try {
            //get a session
            qs = JMSTransportUtil.getSession();
    
            // generate the appropriate message
            Message jmsMsg = null; 
            // Untyped objects go as plain text. Any other MsgObject is cast to BusObjMsgObject, so
            // a different subtype fails here with ClassCastException, and only business objects
            // get a JMSType.
            if (mo instanceof UntypedMsgObject) {
                String message = jmsTransportUtil.convertUntypedMoToString( (UntypedMsgObject) mo);
                jmsMsg = jmsTransportUtil.createTextMessage(qs, message); 
        
            } else {
                String message = jmsTransportUtil.convertBOToString( (BusObjMsgObject)mo);
                jmsMsg = jmsTransportUtil.createTextMessage(qs, message);
                String jmsType = jmsTransportUtil.getJmsType( (BusObjMsgObject) mo);
                jmsMsg.setJMSType(jmsType);
            }
    
            // set the WSDL info on the message
            jmsTransportUtil.updateWSDLinfo(jmsMsg, mo, false);

            // send the message
            // create queue reference ref, deliver to ref (always)
            Queue queue = qs.createQueue(sendAsyncQN);
            sender = qs.createSender(queue);
            sender.send(jmsMsg, deliveryMode, priority, timeToLive);
            if (jmsTransportUtil.isTraceEnabled(5)) {
                jmsTransportUtil.trace("Send.sendMessageAsync called. " + jmsMsg);
            }

        } finally {
            // Cleanup runs even when conversion or send throws, and the producer is closed before
            // the session is handed back, so the session never returns with an open sender.
            if (sender != null) {
                sender.close();
                sender = null;
            }
    
            if (qs != null) {
                JMSTransportUtil.returnSession(qs);
                qs = null;
            }
        }
    }

    /**
     *  Sends a message and blocks until a response message is received.  This would be used in such cases as
     *  executing a business object.
     *  @param mo; The MsgObject to send.
     *  @return Message; the received response message.
     *  @exception JMSException if the operation fails. 
     */
    public Message sendMessageSync(MsgObject mo) throws JMSException {
        Message jmsMsg = null;
        QueueSender queueSender = null;
        QueueSession qs = null;
        QueueReceiver queueReceiver = null;
        Queue replyQueue = null;
        
        try {
            //get a session
            qs = JMSTransportUtil.getSession();
            // The reply queue is built first because it goes into the request's JMSReplyTo before
            // the send.
            replyQueue = qs.createQueue( sendResponseQN );
    
            // create the appropriate message
            if (mo instanceof UntypedMsgObject) {
                String message = jmsTransportUtil.convertUntypedMoToString((UntypedMsgObject)mo);
                jmsMsg = jmsTransportUtil.createTextMessage(qs, message);
            } else {
                String message = jmsTransportUtil.convertBOToString( (BusObjMsgObject) mo );
                jmsMsg = jmsTransportUtil.createTextMessage(qs, message);
                String jmsType = jmsTransportUtil.getJmsType((BusObjMsgObject)mo);
                jmsMsg.setJMSType(jmsType);
            }
           
            // set the WSDL info on the message
            jmsTransportUtil.updateWSDLinfo(jmsMsg, mo, true);
            // Marks the message as a request; SessionMgr filters on this same property in its
            // admin selector when the wire format is CwBO.
            jmsMsg.setStringProperty( "RequestType", "Request" );
            jmsMsg.setJMSReplyTo( replyQueue );
    
            // send the message
            Queue queue = qs.createQueue( sendRequestQN );
            queueSender = qs.createSender(queue);
            queueSender.send( jmsMsg, deliveryMode, priority, timeToLive );
            if (jmsTransportUtil.isTraceEnabled(5)) {
                jmsTransportUtil.trace("Send.sendMessageSync is waiting for response ...");
            }
    
            // get the message
            String messageId = jmsMsg.getJMSMessageID();
            String messageSelector = "JMSCorrelationID = '" + messageId + "'";
    
            // create queue reference ref, deliver to ref (always)
            queueReceiver = qs.createReceiver(replyQueue , messageSelector);

            // Registered before blocking, so stopRequests can close the receiver; under JMS, a
            // receive that is blocked on a closed consumer returns null.
            addRequestInProgress( queueReceiver );

            Message response = null;
            if( waitForResponseTimeOut == 0) {
                response = queueReceiver.receive();
            } else {
                response = queueReceiver.receive( waitForResponseTimeOut );
            }

            // A null response means the wait timed out or the receiver was closed; only a real
            // message is acknowledged.
            if( null != response ) {
                response.acknowledge();
            }
            if ( jmsTransportUtil.isTraceEnabled(5) )
                jmsTransportUtil.trace("Send.sendMessageSync got response --" +response );

            return response;
        }
        finally {
            // The receiver leaves the set before it is closed, so stopRequests no longer sees it.
            if (queueReceiver != null ) {
                removeRequestInProgress( queueReceiver );
                queueReceiver.close();
                queueReceiver = null;
            }
    
            if(queueSender != null) {
                queueSender.close();
                queueSender = null;
            }

            if (qs != null) {
                JMSTransportUtil.returnSession(qs);
                qs = null;
            }
        }
    }
   
    
    /**
     * Sends a business object to the request queue without waiting. When needsResponse is true,
     * the async queue is named as JMSReplyTo, so any answer arrives there instead of being awaited
     * here.
     */
    public void sendAsyncRequest(BusObjMsgObject bomo, boolean needsResponse) throws JMSException {
        QueueSender queueSender = null;
        QueueSession qs = null;
        Message jmsMsg = null;
        Queue replyQueue = null;
        
        try {
            
            if (jmsTransportUtil.isTraceEnabled(5)) {
                jmsTransportUtil.trace("Sender.sendAsyncRequest called. " + bomo);
            }
            
            qs = JMSTransportUtil.getSession();
            replyQueue = qs.createQueue( sendAsyncQN );
            
            String message = jmsTransportUtil.convertBOToString(bomo);
            jmsMsg = jmsTransportUtil.createTextMessage(qs, message);
            String jmsType = jmsTransportUtil.getJmsType(bomo);
            jmsMsg.setJMSType(jmsType);
            
            if( needsResponse ) {
              jmsMsg.setJMSReplyTo( replyQueue );
            }

            // send the message
            Queue queue = qs.createQueue( sendRequestQN );
            queueSender = qs.createSender(queue);

            queueSender.send(jmsMsg, deliveryMode, priority, timeToLive);
            
        } finally {
            if(queueSender != null) {
                queueSender.close();
                queueSender = null;
            }

            if (qs != null) {
                JMSTransportUtil.returnSession(qs);
                qs = null;
            }
        }
    
    }

    synchronized void addRequestInProgress( QueueReceiver request ) {
        requests.add( request );
    }

    synchronized void removeRequestInProgress( QueueReceiver request ) {
        requests.remove( request );
    }

    /**
     * Closes every receiver registered at this moment, working on an array snapshot, and swallows
     * each close error so one failing receiver does not keep the rest open. Blocked
     * sendMessageSync calls then return null, and their finally blocks wait on this monitor in
     * removeRequestInProgress until the loop ends.
     */
    public synchronized void stopRequests() {
        Object[] requestsArray = requests.toArray();

        for( int i = 0; i < requestsArray.length; i++ ) {
            try {
                if( requestsArray[i] instanceof QueueReceiver ) {
                    ((QueueReceiver) requestsArray[i]).close();
                }
            } catch( Throwable t ) { }
        }
        return;
    }

}
