package PrineVel.Messaging.jms;

import PrineVel.CxContext;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.SyncDriverCallback;
import PrineVel.Messaging.UntypedMsgObject;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.TextMessage;

public class ReceiveAsync implements MessageListener
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  private JMSTransportUtil jmsTransportUtil = null;
  SyncDriverCallback syncDrvCallback = null;
  QueueConnection queueConnection = null;
   QueueSession queueSession = null;
   String receiveQN = null;
   Queue receiveQueue = null;
   QueueReceiver queueReceiver = null;
   int ackMode;
 /**
  * Construct the ReceiveAsync class
  */
  public ReceiveAsync(SyncDriverCallback syncDrvCallback, QueueConnection queueConnection, 
                         JMSTransportUtil jmsTransportUtil, String receiveQN) throws JMSException {
    // Client acknowledgement means a message is acknowledged only after its callback has returned.
    this.ackMode  = QueueSession.CLIENT_ACKNOWLEDGE;
    this.jmsTransportUtil = jmsTransportUtil;
    this.syncDrvCallback = syncDrvCallback;
    this.queueConnection = queueConnection;
    this.receiveQN = receiveQN;
    queueSession = queueConnection.createQueueSession(false, ackMode);
    receiveQueue = queueSession.createQueue(receiveQN);
    queueReceiver = queueSession.createReceiver(receiveQueue);
    // Delivery may begin as soon as the listener is set, so it is set last, after every field is
    // ready.
    queueReceiver.setMessageListener(this);
    jmsTransportUtil.trace("ReceiveAsync listener started. Listening on queue:"+ receiveQN);
  }

  /**
   * Callback method to receive the JMS message
   */
  public void onMessage(Message msg) {
    try {
      if (!(msg instanceof TextMessage)) {
        // log the warns
        jmsTransportUtil.log(CxContext.msgs.generateMsg(9064, 6, msg.getJMSMessageID()));
        return;
      }

      if (jmsTransportUtil.isTraceEnabled(5))
          jmsTransportUtil.trace("Receive.onMessage received message: "+msg);
      // Pass the bomo to the driver via callback method.
      // Check that messsage is plain busobj
      String RFH2_header = msg.getJMSType();
      if (RFH2_header == null) {
         // Messages without a JMS type are treated as admin commands.
         processAdmin((TextMessage)msg);
      }
      else if( isBOHeader(RFH2_header) ) {
              processBO((TextMessage)msg);
      }
      else {
        jmsTransportUtil.log(CxContext.msgs.generateMsg(9065, 6, msg.getJMSMessageID()));
          String errStr = "The received message contains invalid JMS type. " ;
          // Acknowledged so that a message with an unknown type is not delivered again.
          msg.acknowledge();
          return;
      } 
      msg.acknowledge();
    }
    catch (JMSException ex) {
         // On a JMSException the message is neither acknowledged nor recovered.
         jmsTransportUtil.handleJMSException(ex);            
    }
    catch (TransportException ex) {
         jmsTransportUtil.log(CxContext.msgs.generateMsg(9077, 6, ex.toString()));  
         try {
           // Recovery redelivers unacknowledged messages with the redelivered flag set, which
           // processBO and processAdmin check.
           queueSession.recover();
         }
         catch (JMSException jex) {
           jmsTransportUtil.handleJMSException(jex);
         }
    }
  }

  /*
   *   process Business Object message
   */
  private void processBO(TextMessage msg) throws JMSException, TransportException {
    String msgStr = msg.getText();
    if (jmsTransportUtil.isTraceEnabled(5))
        jmsTransportUtil.trace("Converting the Bomo to String -- "+msgStr);
    BusObjMsgObject boMsg = jmsTransportUtil.convertStringToBO(msgStr);
    

    // Returning normally lets onMessage acknowledge the message, so one that cannot be converted
    // is dropped.
    if (boMsg == null) {
      jmsTransportUtil.log(CxContext.msgs.generateMsg(9075, 6, msg.getJMSMessageID()));
      return;
    }
                        
    if (msg.getJMSRedelivered()) {
      // A redelivered business object is still passed on, but marked with WIP status 9 and a note
      // that it may be a duplicate.
      boMsg.setWIPObjectStatus(9);
      String errStr = "Received a Business Object that is a possible duplicate.";
      jmsTransportUtil.log(CxContext.msgs.generateMsg(9076, 6));
      boMsg.setWIPObjectMessage(errStr);
    }
    if (jmsTransportUtil.isTraceEnabled(5))
       jmsTransportUtil.trace("syncDrvCallback.receiverCallback(boMsg) is called on bomo -- "+boMsg);

    syncDrvCallback.receiverCallback(boMsg);
    return;
  }
  
  /*
   *   process Admin Command message
   */
  private void processAdmin(TextMessage msg) throws JMSException, TransportException {
    String msgStr = msg.getText();
            
    // Redelivered admin commands are logged and skipped rather than run a second time.
    if (msg.getJMSRedelivered()) {
      jmsTransportUtil.log(CxContext.msgs.generateMsg(9070, 6, msg.getText()));
      return;
    }
    UntypedMsgObject utmo = jmsTransportUtil.convertStringToUntypedMo(msgStr);
    if (utmo == null) {
      jmsTransportUtil.log(CxContext.msgs.generateMsg(9071, 6, msg.getText()));
      return;
    }

    syncDrvCallback.receiverCallback(utmo);
    return;
  }

	 boolean isBOHeader(String RFH2_header) {
		 if (RFH2_header.startsWith("mcd://mrm")) {
			return true;
		 }
		else {
			return false;
		}
	 }
	
    /**
     * Method to stop the queueReceiver
     */
   public void stop() throws Exception {
        try {
            // Each close has its own try block, so a receiver failure still lets the session
            // close; errors from either close are ignored.
            if (queueReceiver!=null)
                queueReceiver.close();
        } catch (Exception e){}
        try {
            if (queueSession!=null)
                queueSession.close();
        } catch (Exception e){

        }
      queueReceiver = null;
        queueSession = null;
        queueConnection = null;
        receiveQN = null;
      receiveQueue = null;
      syncDrvCallback = null;
    }

  /**
   * Setter method for syncDrvCallback
   */
   public void setSyncDrvCallback(SyncDriverCallback syncDrvCallback) {
    this.syncDrvCallback = syncDrvCallback;
   }
}
