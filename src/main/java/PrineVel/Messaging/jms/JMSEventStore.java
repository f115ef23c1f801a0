/*
 * Reads event messages from one named queue without blocking. The receiver is created in init from
 * the caller's session, so reads take part in that session's transaction.
 */
package PrineVel.Messaging.jms;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.TransportException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;

/**
 * Receives event messages from the source queue
 */

public class JMSEventStore implements EventStore {
	public static final String copyrights =
											 "Licensed Material - Property of Acme "
											 +"Acme(R) Orbit(R) Servers(R) Version 4.0.1, 5724-C10. "
											 +"(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. "
											 +"US Government Users Restricted Rights - Use, duplication or disclosure "
											 +"restricted by GSA ADP Schedule Contract with Acme Corp."; 

	private static final String copyright =

											"(C) Copyright Acme Corporation 1997, 2003.";
	String qname;
	QueueReceiver receiver;
	public JMSEventStore(String qname) {
		this.qname = qname;
	}
	/**
	 * init must run before retreive, and again for each new session, because the receiver belongs
	 * to the session it was created from.
	 */
	public void init(QueueSession session) throws JMSException{
		Queue srcQ = session.createQueue(qname);
		receiver = session.createReceiver(srcQ);
	}

	public Object retreive() throws TransportException {
		try {

			// receiveNoWait returns null at once when the queue is empty; callers treat null as no
			// more work.
			Message msg = receiver.receiveNoWait();  

			return msg;
		}

		catch (Exception e) {
			// To catch any exceptions in receiving the message.
			throw new TransportException(new CxExceptionObject("CME JMSEventStore", 0,0,e.toString()));
		}
	}

}
