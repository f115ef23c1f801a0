package PrineVel.Messaging.jms;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.TransportException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

/**
 * Reads and writes one queue through the same session, so taking the previous ID and sending the
 * new one commit or roll back together.
 */
public class JMSMonitorStore implements DestinationStore, EventStore {
	public static final String copyrights =

								 "Licensed Material - Property of Acme "
								 +"Acme(R) Orbit(R) Servers(R) Version 4.0.1, 5724-C10. "
								 +"(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. "
								 +"US Government Users Restricted Rights - Use, duplication or disclosure "
								 +"restricted by GSA ADP Schedule Contract with Acme Corp."; 


	private static final String copyright =

								 "(C) Copyright Acme Corporation 1997, 2003.";
	private String qname;
	private QueueSender sender;
	private QueueReceiver receiver;

	//	===============================================================================
	// JMSMonitorStore
	//
	// @param	qname	monitor queue name
	// ===============================================================================
	public JMSMonitorStore(String qname) {
		this.qname = qname;
	}

	//	===============================================================================
	// init
	//
	// create a queue and its sender and receiver by using session
	// @param	QueueSession
	// @return	void
	// ===============================================================================
	public void init(QueueSession session) throws JMSException {
		// The sender and the receiver share one Queue object, so both refer to the same monitor
		// queue.
		Queue monitorQ = session.createQueue(qname);
		sender = session.createSender(monitorQ);
		receiver = session.createReceiver(monitorQ);
	}

	//	===============================================================================
	// send
	//
	// send GEDMonitorQueue
	// @param	msg
	// @return	void
	// ===============================================================================
	public void send(Object msg) throws TransportException {
		try {

			// The argument must be a javax.jms Message, normally one created by the caller's
			// session.
			sender.send((Message)msg);

		} catch (JMSException e){ 
			throw new TransportException(new CxExceptionObject("CME JMSEventStore WMQI_JMS", 0,0,e.toString()));
		}
	}

	//	===============================================================================
	// retreive
	//
	// retreive from GEDMonitorQueue without waiting
	// @return	the message, or null if none is available
	// ===============================================================================
	public Object retreive() throws TransportException {
		try {

			// Returns null at once when the queue is empty. GEDHandler treats that as having no
			// previous ID.
			Message msg = receiver.receiveNoWait();  

			return msg;
		}
		catch (Exception e) {
			// To catch any exceptions in receiving the message.
			throw new TransportException(new CxExceptionObject("CME JMSEventStore", 0,0,e.toString()));
		}
	}

}
