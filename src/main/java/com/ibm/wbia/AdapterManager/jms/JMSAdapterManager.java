package com.ibm.wbia.AdapterManager.jms;

import com.ibm.btools.entity.ConnectorCommand.ConnectorCommand;
import com.ibm.btools.entity.ConnectorStatus.ConnectorStatus;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObject;
import com.ibm.btools.orion.XmlSerializer;
import com.ibm.wbia.AdapterManager.AdapterManager;
import com.ibm.wbia.AdapterManager.AdapterManagerConstants;
import com.ibm.wbia.utilities.JmsHelper;
import com.ibm.wbia.utilities.UnavailableException;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;

/**
 * Each command opens its own session, sends an XML ConnectorCommand to AdminInQueue and waits up
 * to 5 seconds on AdminOutQueue for a reply whose correlation ID equals the request's message ID.
 */
public class JMSAdapterManager extends AdapterManager {

	private String       jmsFactoryClassName        = null;
	private String       jmsMessageBrokerName       = null;
	private String       jmsUserName                = null;
	private String       jmsUserPassword            = null;
	private String       adminInQueue               = null;
	private String       adminOutQueue              = null;
	private QueueSession queueSession               = null;
	private QueueSender  queueSender                = null;
	private QueueReceiver queueReceiver             = null;
	private Queue        requestQueue               = null;
	private Queue        responseQueue              = null;
	/**
	 * JMS priorities run 0 to 9; 4 is the JMS default.
	 */
	private int          priority                   = Message.DEFAULT_PRIORITY;
	private int          ackMode                    = QueueSession.CLIENT_ACKNOWLEDGE;

	// 1 = NON_PERSISTENT nonpersistent delivery mode.
	// 2 = PERSISTENT persistent delivery mode.


	private int          deliveryMode               = DeliveryMode.NON_PERSISTENT;

	/**
	 * Requests expire after 60000 ms (60 s) if unconsumed, though replies are awaited only 5 s.
	 */
	private long         timeToLive                 = 60000;
	private String       source                     = "AdminUtility";
	private String       destination                = "Adapter"; 
	
	private String       hostName                   = null;
	private String       portNumber                 = null;
	private String       channelName                = null;
	
	//************************************************************************
	public int init() {
		
		int returnValue = SUCCESS;
		
		jmsFactoryClassName     = (String)configProperties.get(JMSAdapterManagerConstants.JMS_FACTORY_CLASS_NAME);
		jmsMessageBrokerName    = (String)configProperties.get(JMSAdapterManagerConstants.JMS_MESSAGE_BROKER_NAME);      
		jmsUserName             = (String)configProperties.get(JMSAdapterManagerConstants.JMS_USER_NAME);
		jmsUserPassword         = (String)configProperties.get(JMSAdapterManagerConstants.JMS_USER_PASSWORD);
		adminInQueue            = (String)configProperties.get(JMSAdapterManagerConstants.ADMIN_IN_QUEUE);
		adminOutQueue           = (String)configProperties.get(JMSAdapterManagerConstants.ADMIN_OUT_QUEUE);

        // Overwrites the "Adapter" default; if Connector.Name is absent, null is sent as
        // Destination.
        destination             = (String)configProperties.get(AdapterManagerConstants.CONNECTOR_NAME);
		
		// Create and Start Connection Instance of ConnectionFactory
		try {
	
		    // The connection lives in JmsHelper, not this object; destroy closes it.
		    JmsHelper.createConnection(jmsFactoryClassName, jmsMessageBrokerName, jmsUserName, jmsUserPassword);
		    // Without start, receivers on the connection get no messages.
		    JmsHelper.startConnection(); 
			
			// Create Non-Transacted Session And Validate Admin Queues
			queueSession = JmsHelper.createSession(false, Session.AUTO_ACKNOWLEDGE);
			
			// Any exception in this block makes init return FAIL, which getInstance turns into
			// AdapterManagerException.
			JmsHelper.validateQueue(adminInQueue);
			JmsHelper.validateQueue(adminOutQueue);
			// This session served only the checks; each command opens its own.
			queueSession.close();

		} catch (Exception e) {
			returnValue = FAIL;
		}
		
		return returnValue;
	}

	//************************************************************************
	// Closes Connection
	//************************************************************************
	public int destroy() {
		// Always returns SUCCESS (0).
		int returnValue = 0;
	
		JmsHelper.closeConnection();

		return returnValue;
	}
	
	/**
	 * Returns the adapter's reply status as an int, or FAIL if sending fails or no reply arrives.
	 * The other command methods behave the same.
	 */
	public int activate() {
		
		int returnValue = FAIL;
		String jmsMessageId = null;
		
		// Send Activate Command To Adapter
		jmsMessageId = sendRequestMessage(ACTIVATE_COMMAND);
		
		// Read Response To CorrelationID
		returnValue = replyStatus(jmsMessageId);
				
		return returnValue;
	}

	//************************************************************************
	// Send Administration Messages Of Type: Deactivate
	//************************************************************************
	public int deactivate() {
	
		int returnValue = FAIL;
		String jmsMessageId = null;
		
		// Send Deactivate Command To Adapter
		jmsMessageId = sendRequestMessage(DEACTIVATE_COMMAND);
		
		// Read Response To CorrelationID
		returnValue = replyStatus(jmsMessageId);
		
		return returnValue;
	}

	public int pause() {
	
		int returnValue = SUCCESS;
		String jmsMessageId = null;
		
		// Send Pause Command To Adapter
		jmsMessageId = sendRequestMessage(PAUSE_COMMAND);
		
		// Read Response To CorrelationID
		returnValue = replyStatus(jmsMessageId);
					
		return returnValue;
	}

	public int resume() {

		int returnValue = SUCCESS;
		String jmsMessageId = null;
		
		// Send Resume Command To Adapter
		jmsMessageId = sendRequestMessage(RESUME_COMMAND);
		
		// Read Response To CorrelationID
		returnValue = replyStatus(jmsMessageId);
		
		return returnValue;
	}

	//************************************************************************
	// Send Administration Messages Of Type: Shutdown
	//************************************************************************	
	public int shutdown() {
	
		int returnValue = SUCCESS;
		String jmsMessageId = null;
		
		// Send Shutdown Command To Adapter
		jmsMessageId = sendRequestMessage(SHUTDOWN_COMMAND);
		
		// Read Response To CorrelationID
		returnValue = replyStatus(jmsMessageId);
		
		return returnValue;
	}
	
	//************************************************************************
	// Send Administration Messages Of Type: GetStatus
	//************************************************************************
    public int status() {

		int returnValue = SUCCESS;
		String jmsMessageId = null;
			
		jmsMessageId = sendRequestMessage(STATUS_COMMAND);
	    
		// Read Response To CorrelationID
		returnValue = replyStatus(jmsMessageId);
			
		return returnValue;
	}
	
	/**
	 * Returns the reply's status text as is, or null when no reply arrives within 5 s.
	 */
	public String    getVersion() {
		String returnValue = null;
		String jmsMessageId = null;
			    
		jmsMessageId = sendRequestMessage(VERSION_COMMAND);
	    
		// Read Response To CorrelationID
		returnValue = readResponseMessage(jmsMessageId);					
			
		return returnValue;
	}
	
	// The reply to a request as a status int, or FAIL if sending failed or no reply arrived.
	private int replyStatus(String jmsMessageId) {
		String reply = readResponseMessage(jmsMessageId);
		return (reply == null) ? FAIL : (new Integer(reply)).intValue();
	}

	//************************************************************************
	// Sends Generic Message Using Input For CommandType
	//************************************************************************
    private String sendRequestMessage(String requestCommand) {
		// Stays null if any JMS or availability error occurs.
		String returnValue = null;
		try {
   			
            // Reassigns the shared queueSession field; the finally block closes it.
            queueSession = JmsHelper.createSession(false, Session.AUTO_ACKNOWLEDGE);
			requestQueue = queueSession.createQueue(adminInQueue);
			responseQueue = queueSession.createQueue(adminOutQueue);
            
			// Create Queue Sender And Associate It With Request Queue
			queueSender = queueSession.createSender(requestQueue);
			
			// Build Connector Command Object And Set Values For Request
			ConnectorCommand connectorCommand = new ConnectorCommand();
			((XmlEntity)connectorCommand.Command).setValue(requestCommand);
			((XmlEntity)connectorCommand.Source).setValue(source);
			((XmlEntity)connectorCommand.Destination).setValue(destination);
			
			// Get XML From Connector Command Object
			StringWriter sWriter = new StringWriter();
			connectorCommand.toXML(sWriter);
			String requestMsg = sWriter.getBuffer().toString();	
				
			// Build Message And Send Transmission
			TextMessage requestTextMsg = queueSession.createTextMessage(requestMsg);
            // Tells the adapter where to reply; the reply is read from adminOutQueue in any case.
            requestTextMsg.setJMSReplyTo(responseQueue);			
			// Explicit mode, priority and TTL override the sender's defaults; the message ID read
			// below is assigned during this send.
			queueSender.send(requestTextMsg, deliveryMode, priority, timeToLive);
			
			// The message id is used as correlation id when reading the reply
            returnValue = requestTextMsg.getJMSMessageID();
			
		} catch (JMSException jmse) {
			
			 JmsHelper.handleJMSException(jmse);
		
		} catch (UnavailableException ue) {
			System.out.println(ue.getMessage());			
		} finally {
		
	    	try {
	    		// Nulled so the finally in readResponseMessage does not close it a second time.
	    		if (queueSender != null) {
                     queueSender.close();
                     queueSender = null;
	    		}
				if (queueSession != null) {
					queueSession.close();
				}	    	
	    	} catch (JMSException jmse) {
			    JmsHelper.handleJMSException(jmse);
	    	}
		}
		
		return returnValue;	
	}
				
	//************************************************************************
	// Reads Incoming Message And Returns Contents
	//************************************************************************
	private String readResponseMessage(String jmsMessageId) {
						
		String returnValue = null;
		// A request that was not sent has no reply.
		if (jmsMessageId == null)
			return returnValue;
		
		try {
		
            // dont forget to upper case this if you want to match
            jmsMessageId = jmsMessageId.toUpperCase();
            queueSession = JmsHelper.createSession(false, Session.AUTO_ACKNOWLEDGE);
			responseQueue = queueSession.createQueue(adminOutQueue);
            
            // Example: ID "ID:abc1" gives JMSCorrelationID = 'ID:ABC1', so the adapter's
            // correlation ID must match the upper-cased form.
            StringBuffer sb = new StringBuffer("JMSCorrelationID");
            sb.append(" = ");
            sb.append("'");
            sb.append(jmsMessageId);
            sb.append("'");
            String selector = sb.toString();
            
            // Create Receiver using CorrelationID as selector 	
            queueReceiver = queueSession.createReceiver(responseQueue, selector);

            // Check For Message and Read Data, waiting up to 5000 milliseconds
            Message responseMessage = queueReceiver.receive(5000); 
            
			
            // Null after the 5 s timeout; the method then returns null.
            if (responseMessage != null) {
		
				if (responseMessage instanceof TextMessage) {
					
			   		String replyString = ((TextMessage) responseMessage).getText();					
					ConnectorStatus    connectorStatus = new ConnectorStatus();
					
					XmlSerializer      serializer = new XmlSerializer();
                    // Bytes use the platform default charset.
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(replyString.getBytes());
					serializer.deserialize(byteArrayInputStream, connectorStatus);
					// Only the status element of the reply is returned.
					returnValue = connectorStatus.status.getValue();
					
				} else {
					System.out.println("NOT A TEXT MESSAGE");
				}
		    } else {
		    	System.out.println("NO MESSAGE FOUND");
		    }
					
            queueReceiver.close();
            queueSession.close();
			
		} catch (JMSException jmse) {
			JmsHelper.handleJMSException(jmse);		
		} catch (UnavailableException ue) {
			System.out.println(ue.getMessage());			
		} finally {
		
	    	try {
	    		if (queueSender != null) {
                     queueSender.close();
                     queueSender = null;
	    		}
				// The session may already be closed above; JMS allows close on a closed session.
				if (queueSession != null) {
					queueSession.close();
				}	    	
	    	} catch (JMSException jmse) {
			    JmsHelper.handleJMSException(jmse);
	    	}
		}

		return returnValue;	
	}

}
