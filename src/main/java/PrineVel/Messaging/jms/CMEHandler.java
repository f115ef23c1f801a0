/*
 * Polls a source queue inside a transacted JMS session, parses each text message into a business
 * object through a data handler, and forwards it to the delivery queue. Messages that cannot be
 * parsed are marked with error properties and moved to the fault queue instead. The constructor
 * reads queue names and settings from the property map, validates the queues, builds one store per
 * queue and creates the data handler. Each doTransaction call opens a new session, binds all three
 * stores to it and commits after every message, so a later failure rolls back only the message in
 * progress.
 */
package PrineVel.Messaging.jms;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxObjectBase;
import PrineVel.CxStringBuffer;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.ReturnStatusDescriptor;

import com.valredor.DataHandlers.DataHandler;
import com.valredor.DataHandlers.Exceptions.MalformedDataException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.QueueConnection;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;

/**
 * CME transport: moves messages from the source queue to the delivery queue,
 * sending messages that cannot be converted to the fault queue.
 */

public class CMEHandler {

	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	public static final String copyrights="Licensed Material - Property of Acme "
		+"Acme(R) Orbit(R) Servers(R) Version 4.0.1, 5724-C10. "
		+"(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. "
		+"US Government Users Restricted Rights - Use, duplication or disclosure "
		+"restricted by GSA ADP Schedule Contract with Acme Corp."; 


	private JMSTransportUtil jmsTransportUtil = null;
	private QueueConnection   connection ;
	private QueueSession      session ;
	private List			  queuesToBeValidated = new LinkedList(); 

	private JMSEventStore eventStore;
	private JMSFaultMsgStore faultMsgStore;
	private JMSDestinationStore destinStore;

	/**
	 * Upper bound on messages moved per doTransaction call; defaults to 1.
	 */
	private int pollQuantity = 1;
	private DataHandler dh;
	/**
	 * Counter appended to generated event IDs; it grows by one per generated ID for the life of
	 * the instance.
	 */
	private int idNum = 1;
	//============================================
	/**
	 * constructor: create QueueConnection and store it
	 * @param propMap transport properties (queue names, poll quantity, data handler settings)
	 */
	public CMEHandler(HashMap propMap) throws TransportException{
		
		jmsTransportUtil = (JMSTransportUtil)propMap.get("JMSTransportUtil");
		JMSTransportUtil.initQueueConnection(propMap);
		// The connection comes from the static qc field that initQueueConnection fills, so it is
		// shared with any other reader of that field.
		connection = JMSTransportUtil.qc;
		
		String destinQN = (String) propMap.get("deliveryQN"); 
		String eventQN = (String) propMap.get("srcQN"); 
		String faultQN = (String) propMap.get("faultQN"); 
		
		String pollQuantityStr = (String)propMap.get("pollQuantity");
		// A missing or non-numeric value makes parseInt throw and falls back to 1: "5" gives 5,
		// while "x" or no entry gives 1. A value of 0 or less is kept, and the poll loop then runs
		// no times.
		try {
		int i = Integer.parseInt(pollQuantityStr);
		pollQuantity = i;
		}
		catch (Exception ex) {
			pollQuantity = 1;
		}	
		
		setParticipants(eventQN, destinQN, faultQN);

		setDataHandler(propMap);

	}

	/**
	 * validate the event, destination and fault queues
	 * and create the stores for them.
	 */
	public void setParticipants(String eventQN, String destinQN, String faultQN) throws TransportException {
		try {
			queuesToBeValidated.add(destinQN);
			queuesToBeValidated.add(eventQN);
			queuesToBeValidated.add(faultQN);
			// Queues are checked before any store is created; the stores only hold names until
			// init binds them to a session.
			jmsTransportUtil.validateQueueList(queuesToBeValidated);
			
			eventStore = new JMSEventStore(eventQN);
			faultMsgStore = new JMSFaultMsgStore(faultQN);
			destinStore = new JMSDestinationStore(destinQN,jmsTransportUtil);
		} catch (JMSException je) {
			  jmsTransportUtil.handleJMSException(je);
			  throw new TransportException(new CxExceptionObject("CME SessionMgr", 0,0,je.toString()));
		}
	}

	/**
	 * create the data handler from the mime type or class name
	 * @param propMap properties holding dh, mime and dhConfigMOName
	 */
	public void setDataHandler(HashMap propMap) {
		String classname = (String) propMap.get("dh"); 
		String mime =  (String) propMap.get("mime"); 
		String dataHandlerConfigMOName = (String)propMap.get("dhConfigMOName"); 
		
		try {
			synchronized (this) {
				// The config name is set through a static call before the handler is built. A
				// non-blank mime wins, and the class name in dh is used only when mime is null or
				// blank.
				if (dataHandlerConfigMOName != null
					&& dataHandlerConfigMOName.trim().length() != 0) {
					DataHandler.setConfigMOName(dataHandlerConfigMOName);
				}
				if (mime != null && mime.trim().length() != 0) {
					dh = DataHandler.createHandler(null,mime,null,null);
				}
				else dh = DataHandler.createHandler(classname,null,null,null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			//Generate message
			jmsTransportUtil.log(CxContext.msgs.generateMsg(9074, 7, e.toString()));
			// Any failure to build the data handler logs message 9074 and ends the process.
			System.exit(-1);
		}
	}
	/**
	 * executed as one transaction
	 * convert and write a message to the destination queue
	 */
	public void doTransaction() throws TransportException {
		Message msg = null;
		BusObjMsgObject bomo = null;

		try { 
  
			transactionBegin();

            jmsTransportUtil.trace("CMEHandler.doTransaction is starting the transaction ...");

			// Each pass takes at most one message; a null from retreive means the source queue is
			// empty and ends the loop early.
			for(int i=0; i<pollQuantity; i++)  {

				msg = (Message)eventStore.retreive();
				
				if(msg == null) {
					jmsTransportUtil.trace("There is NO msg in the SourceQueue.");
					break;
				}

				jmsTransportUtil.trace("CMEHandler.doTransaction retreived msg from the SourceQueue.");
					
				try {
					
					// Non-text messages take the same fault path as parse failures.
					if( !(msg instanceof TextMessage) ) {
						throw new MalformedDataException("The msg is NOT a TextMessage!");
					}			
					bomo = convertStringToBO((TextMessage)msg);
					
				} catch(Exception ex) {
					
					//Generate message					 
					String errStr = new StringBuffer("The received message cannot be converted to BO Message. The message is not valid. Exception: ").append(ex).toString();
					jmsTransportUtil.trace(errStr);
					//log error message
					jmsTransportUtil.log(CxContext.msgs.generateMsg(9068, 6, msg.getJMSMessageID()));
					// Properties of a received JMS message are read-only, so they are made
					// writable before Status, Description and the cleared resubmitTo and keys are
					// set.
					jmsTransportUtil.makeMsgPropertiesWritable(msg);
					msg.setStringProperty("Status", "-1");
					msg.setStringProperty("Description", errStr);
						
					msg.setStringProperty("resubmitTo", null);
					msg.setStringProperty("keys", null);
                    
					// Sending to the fault queue and then committing removes the message from the
					// source queue and places it on the fault queue as one unit.
					faultMsgStore.send(msg);

					//commit the move of the invalid message to the fault queue
					session.commit();
					
					//continue with for loop
					continue;
				} 

				// Reached only after conversion succeeded, so bomo holds this message's converted
				// object.
				destinStore.send(bomo);
				
				//commit the move of the message to the delivery queue
				session.commit();
				jmsTransportUtil.trace("CMEHandler.doTransaction completed the transaction. Msg is sent DeliveryQueue.");
			 		
			} //end for loop

			// Commits anything still open and closes the session; the next call creates a fresh
			// one.
			transactionEnd();
			
		} catch (Exception e) {

                 jmsTransportUtil.trace(
				"CMEHandler.doTransaction() caught an error: " + e);
 		
			jmsTransportUtil.log(CxContext.msgs.generateMsg(9073, 6, e.toString()));
			// Rollback undoes only the work since the last per-message commit, so messages already
			// moved stay moved.
			transactionRollBack();
			throw new TransportException(new CxExceptionObject("CMEHandler", 0,0,e.toString()));
			} 
	}

	/**
	 * begin transaction
	 */
	private void transactionBegin() throws JMSException {
		// A transacted session acknowledges received messages on commit rather than through the
		// acknowledge mode.
		session = connection.createQueueSession(true, Session.AUTO_ACKNOWLEDGE );

		eventStore.init(session); 
		destinStore.init(session); 
		faultMsgStore.init(session); 
	}

	/**
	 * end transaction
	 */
	private void transactionEnd() throws JMSException { 
		session.commit();  
		session.close(); 
	}
 
	/**
	 * rollback transaction
	 */
	private void transactionRollBack() {
		try {
			if(session != null) {
				session.rollback();
				session.close(); 
			}
		} catch (JMSException e){
			// Rollback or close errors are only printed, so the caller still receives the original
			// TransportException.
			e.printStackTrace();
		}
	}

	/**
	 * convert a string to BOMO object.
	 */
	private BusObjMsgObject convertStringToBO(TextMessage msg) throws Exception { 

		String msgStr = msg.getText();
		BusObjMsgObject bomo = null;

		// A parse error propagates to the fault path in doTransaction.
		BusinessObject bo = (BusinessObject)dh.getBO(msgStr,null);
		//generate new id if -IGNORE- or blank
		try {
			String origID =(String)bo.getAttrValue("ObjectEventId");
			// For example, connector name C1, clock 5000 and idNum 3 give "C1_5000_3", and idNum
			// becomes 4.
			if (CxObjectBase.isIgnoreValue(origID) || CxObjectBase.isBlankValue(origID)) {
				CxStringBuffer newIDBuf = new CxStringBuffer();
				newIDBuf.append(JavaConnectorUtil.getConfigProp("ConnectorName"));
				newIDBuf.append("_");
				newIDBuf.append(System.currentTimeMillis());
				newIDBuf.append("_");
				newIDBuf.append(idNum++);
					
				bo.setAttrValue("ObjectEventId", newIDBuf.toString());
			}
		} catch (CxObjectNoSuchAttributeException e) {
			// A missing or invalid ObjectEventId is only logged, and conversion goes on with the
			// ID unchanged.
			jmsTransportUtil.log(CxContext.msgs.generateMsg(17105,6,bo.getName(),e.getMessage()));
		} catch (CxObjectInvalidAttrException e) {
			jmsTransportUtil.log(CxContext.msgs.generateMsg(17105,6,bo.getName(),e.getMessage()));
		}

		// The object is serialized again so that a generated ID is included, then wrapped with the
		// "SubscriptionDelivery" tag and a new ReturnStatusDescriptor.
		bomo = new BusObjMsgObject(bo.toStringMessage().toString(), "SubscriptionDelivery");
		bomo.setReturnObj(new ReturnStatusDescriptor());

		return bomo;
	}
	
}
