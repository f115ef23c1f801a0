package PrineVel.Messaging.jms;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

/**
 * Sends business objects as text messages to the delivery queue
 */
public class JMSDestinationStore implements DestinationStore {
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
	private QueueSession curSession;
	private JMSTransportUtil jmsTransportUtil = null;

	//	===============================================================================
	// JMSDestinationStore
	//
	// @param	qname
	// @param	util
	// ===============================================================================
	public JMSDestinationStore(String qname, JMSTransportUtil util){
		this.qname = qname;
		jmsTransportUtil = util;
	}

	//	===============================================================================
	// init
	//
	// create a queue and a sender using session
	// @param	QueueSession
	// @return	void
	// ===============================================================================
	public void init(QueueSession session) throws JMSException {	
		// The session is kept because send builds messages from it. init must be called with each
		// new session before send.
		curSession = session;
		Queue destinQ = session.createQueue(qname);
		sender = session.createSender(destinQ);
	}

	//	===============================================================================
	// send
	//
	// convert a business object message and send it persistently to the queue
	// @param	boMsgObj
	// @return	void
	//	===============================================================================
	public void send(Object boMsgObj) throws TransportException {
		try {
			// Only BusObjMsgObject is accepted. Any other type throws ClassCastException, which is
			// not wrapped in TransportException.
			String msg = jmsTransportUtil.convertBOToString((BusObjMsgObject)boMsgObj);

			Message jmsMsg = jmsTransportUtil.createTextMessage(curSession,msg);

			// set message tag for DeliveryQueue (jmstype)
			String jmsType = jmsTransportUtil.getJmsType((BusObjMsgObject)boMsgObj); 
			// The JMS type tag goes on every message sent to the delivery queue.
			jmsMsg.setJMSType(jmsType);

			//Set delivery mode
			sender.setDeliveryMode(DeliveryMode.PERSISTENT);  
			// Persistent delivery lets the message survive a broker restart. The send becomes
			// visible only when the caller's session commits.
			sender.send(jmsMsg);

			// The level check avoids building the trace string when tracing at level 5 is off.
			if (jmsTransportUtil.isTraceEnabled(5)) {
			jmsTransportUtil.trace("CME JMSDestinationStore send called on -- " + jmsMsg);
			}
		} catch (JMSException e){ 
			throw new TransportException(new CxExceptionObject("CME JMSDestinationStore", 0,0,e.toString()));
		}
	}
}
