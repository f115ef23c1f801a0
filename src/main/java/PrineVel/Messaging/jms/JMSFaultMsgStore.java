/*
 * Sends messages unchanged to one named fault queue through a sender bound to the caller's
 * session.
 */
package PrineVel.Messaging.jms;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.TransportException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

/**
 * Sends invalid messages to the fault queue
 */

public class JMSFaultMsgStore implements DestinationStore {
	public static final String copyrights =
									   "Licensed Material - Property of Acme "
									   +"Acme(R) Orbit(R) Servers(R) Version 4.0.1, 5724-C10. "
									   +"(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. "
									   +"US Government Users Restricted Rights - Use, duplication or disclosure "
									   +"restricted by GSA ADP Schedule Contract with Acme Corp."; 

	private static final String copyright =

									   "(C) Copyright Acme Corporation 1997, 2003.";
	String qname;
	QueueSender sender;

	public JMSFaultMsgStore(String qname) {
		this.qname = qname;

	}

	/**
	 * Must be called with each new session before send; with a transacted session, the sent
	 * messages appear on the queue only after commit.
	 */
	public void init(QueueSession session)  throws JMSException{

		Queue faultQ = session.createQueue(qname);
		sender = session.createSender(faultQ);

	}

	public void send(Object msg) throws TransportException {
		try {

			// The argument must be a JMS Message. Only JMSException is wrapped as
			// TransportException; a ClassCastException from another type passes through unwrapped.
			sender.send((Message)msg);
		}
		catch (JMSException e) {
			throw new TransportException(new CxExceptionObject("CME JMSEventStore WMQI_JMS", 0,0,e.toString()));

		}
	}


}
