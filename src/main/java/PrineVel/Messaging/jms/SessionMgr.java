/*
 * Sets up and owns the JMS senders and receivers for one side of an exchange, the broker side or
 * the other side, as chosen by the isBrokerSession property. Its send calls are mapped onto those
 * senders, and JMSException is turned into TransportException. Queue names and tuning values are
 * read once from a property map in the constructor. createSession opens the shared connection,
 * validates the queues and builds the admin channel; initEventFlow adds the event channel,
 * startConnection starts delivery, and stopSession tears everything down. getAgentSession keeps
 * one shared instance, which is cleared on setup failure or stop so that the next call builds a
 * new one.
 */
package PrineVel.Messaging.jms;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MsgObject;
import PrineVel.Messaging.PacketSyncDrvInterface;
import PrineVel.Messaging.SyncDriverCallback;
import PrineVel.Messaging.UntypedMsgObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.QueueConnection;
import javax.jms.TextMessage;

public class SessionMgr implements PacketSyncDrvInterface {

	private static final String copyright = "(C) Copyright Acme Systems 1997, 2003.";
	public static final String copyrights = "Licensed Material - Property of Acme Systems "
			+ "Acme Systems(R) Integration Servers(R) Version 4.0.1, 5724-C10. "
			+ "(C) Copyright Acme Systems 1997-2002 - All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or "
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

	/**
	 * Shared instance for getAgentSession. It is set to null by failures in createSession,
	 * startConnection and initEventFlow and by stopSession, which forces a rebuild on the next
	 * call.
	 */
	private static SessionMgr singletonSessionMgr = null;
	
	private JMSTransportUtil jmsTransportUtil = null;
	private HashMap configPropMap = null;

	String adminInQN = null;

	String adminOutQN = null;

	String deliveryQN = null;

	String requestQN = null;

	String responseQN = null;

	String faultQN = null;

	String syncRequestQN = null;

	String syncResponseQN = null;

	/**
	 * Milliseconds the non-broker event sender waits for a synchronous reply; 0 if the property is
	 * missing or not a number.
	 */
	long syncReqTimeout = 0;

	int maxConsumeThreads = 10;

	boolean isBrokerSession = false;

	/**
	 * Selector for the admin receivers; null, meaning all messages, unless the wire format is
	 * CwBO.
	 */
	private String adminSelector = null;

	SyncDriverCallback syncDrvCallback = null;

	QueueConnection queueConnection = null;

	List queuesToBeValidated = new LinkedList();

	Sender sendMsg = null;

	Receiver receiveMsg = null;

	Sender sendAdmin = null;

	Receiver receiveAdmin = null;

	ReceiveAsync receiveEventDelivery = null;

	/**
	 * Admin reply wait and admin message time-to-live, both in milliseconds: 120000 is two
	 * minutes.
	 */
	private long adminTimeout = 120000;
	private int adminMaxConsumeThreads = 4;

	public static SessionMgr getAgentSession(HashMap propMap,
			SyncDriverCallback syncDrvCallback) throws TransportException {
		// Built only once. Later calls reuse the instance, and createSession then only swaps the
		// callback.
		if (singletonSessionMgr == null) {
			singletonSessionMgr = new SessionMgr(propMap);
		}
		singletonSessionMgr.createSession(syncDrvCallback);
		return singletonSessionMgr;
	}

	public static SessionMgr getSession(HashMap propMap,
			SyncDriverCallback syncDrvCallback) throws TransportException {
		// Unlike getAgentSession, each call builds and initializes a new instance; the JMS
		// connection itself is still the static one in JMSTransportUtil.
		SessionMgr sessionInstance = new SessionMgr(propMap);
		sessionInstance.createSession(syncDrvCallback);
		return sessionInstance;
	}

	private SessionMgr(HashMap propMap) throws TransportException {
		this.configPropMap = propMap;
		// isBrokerSession and wireFormat must be present in the map, because both are dereferenced
		// directly.
		isBrokerSession = ((Boolean) propMap.get("isBrokerSession"))
				.booleanValue();
		adminInQN = (String) propMap.get("adminInQN");
		adminOutQN = (String) propMap.get("adminOutQN");
		deliveryQN = (String) propMap.get("deliveryQN");
		requestQN = (String) propMap.get("requestQN");
		responseQN = (String) propMap.get("responseQN");
		syncRequestQN = (String) propMap.get("syncRequestQN");
		syncResponseQN = (String) propMap.get("syncResponseQN");
		faultQN = (String) propMap.get("faultQN");

		queuesToBeValidated.add(adminInQN);

		queuesToBeValidated.add(adminOutQN);

		queuesToBeValidated.add(deliveryQN);

		queuesToBeValidated.add(requestQN);

		queuesToBeValidated.add(responseQN);

		queuesToBeValidated.add(syncRequestQN);

		queuesToBeValidated.add(syncResponseQN);

		queuesToBeValidated.add(faultQN);

		// Any parse failure, including a missing value, leaves a timeout of 0, which Sender treats
		// as waiting without limit; a value of "30000" gives a 30 second wait.
		String timeout = (String) propMap.get("syncReqTimeout");
		try {
			syncReqTimeout = Integer.valueOf(timeout).intValue();
		} catch (Exception ex) {
			syncReqTimeout = 0;
		}

		String maxConsumeThreadsStr = (String) propMap.get("numConsumeThreads");
		if (maxConsumeThreadsStr != null) {
			// A non-numeric numConsumeThreads is not caught, so construction fails with
			// NumberFormatException.
			maxConsumeThreads = Integer.valueOf(maxConsumeThreadsStr).intValue();
		}

		jmsTransportUtil = (JMSTransportUtil) propMap.get("JMSTransportUtil");
		String wireFormat = (String) propMap.get("wireFormat");
		if (wireFormat.equals("CwBO")) {
			// This is the same property and value that Sender.sendMessageSync puts on requests.
			// The admin receiver therefore takes only requests and leaves the replies on that
			// queue to the correlation-id receivers waiting for them.
			adminSelector = "RequestType ='Request'";
		} else {
			adminSelector = null;
		}
	}

	private void createSession(SyncDriverCallback syncDrvCallback)
			throws TransportException {

		try {
			// an existing session only gets the new callback
			if (this.syncDrvCallback != null) {
				this.syncDrvCallback = syncDrvCallback;
				jmsTransportUtil.setLoggerTracer((LoggerTracer) syncDrvCallback);
				setSyncDrvCallback(syncDrvCallback);
				return;	
			} 
				
			this.syncDrvCallback = syncDrvCallback;

			// create a queue connection
			JMSTransportUtil.initQueueConnection(configPropMap);
			this.queueConnection = JMSTransportUtil.qc;
			jmsTransportUtil.validateQueueList(queuesToBeValidated);

			// The broker side sends requests to requestQN and listens on syncRequestQN; the other
			// side, in initEventFlow, does the reverse, so each side listens where the other
			// sends.
			if (isBrokerSession) {

				sendMsg = new Sender(queueConnection, jmsTransportUtil,
						deliveryQN, requestQN, responseQN, true, 0, 0);

				receiveMsg = new Receiver(syncDrvCallback, queueConnection,
						jmsTransportUtil, syncRequestQN, null, true, 0, 1,
						null, false);

				// The admin queues are swapped between the two sides: the broker sends on
				// adminInQN and awaits replies on adminOutQN, while the other side sends on
				// adminOutQN and waits on adminInQN.
				sendAdmin = new Sender(queueConnection, jmsTransportUtil,
						adminInQN, adminInQN, adminOutQN, false, adminTimeout,
						adminTimeout);

				receiveAdmin = new Receiver(syncDrvCallback, queueConnection,
						jmsTransportUtil, adminOutQN, null, false,
						adminTimeout, adminMaxConsumeThreads, adminSelector,
						true);

			} else {

				sendAdmin = new Sender(queueConnection, jmsTransportUtil,
						adminOutQN, adminOutQN, adminInQN, false, adminTimeout,
						adminTimeout);

				receiveAdmin = new Receiver(syncDrvCallback, queueConnection,
						jmsTransportUtil, adminInQN, null, false,
						adminTimeout, adminMaxConsumeThreads, adminSelector,
						true);
			}

		} catch (JMSException je) {
			// Clearing the singleton makes the next getAgentSession build a new instance.
			singletonSessionMgr = null;
			jmsTransportUtil.handleJMSException(je);
			throw new TransportException(new CxExceptionObject(
					"Session,createSession", 0, 0,
					"failed to create session" + je.getErrorCode()));
		} // end try/catch
	}

	public void startConnection() throws TransportException {
		try {
			this.queueConnection.start();
		} catch (JMSException je) {
			singletonSessionMgr=null;
			jmsTransportUtil.handleJMSException(je);
			throw new TransportException(new CxExceptionObject(
					"Session,startConnection", 0, 0,
					"failed to start connection." + je.getErrorCode()));
		} // end try/catch
	}

	public void initEventFlow() {
		try {
			if (isBrokerSession) {

				receiveEventDelivery = new ReceiveAsync(syncDrvCallback,
						queueConnection, jmsTransportUtil, deliveryQN);

			} else {

				// Built only once, so repeated initEventFlow calls keep the existing sender and
				// receiver.
				if (sendMsg == null) {
					sendMsg = new Sender(queueConnection, jmsTransportUtil,
							deliveryQN, syncRequestQN, syncResponseQN, true,
							syncReqTimeout, 0);
				}

				if (receiveMsg == null) {
					receiveMsg = new Receiver(syncDrvCallback, queueConnection,
							jmsTransportUtil, requestQN, faultQN, true, 0,
							maxConsumeThreads, null, false );
				}

			}

			// Pushes the current callback into every receiver that now exists, including any just
			// built.
			setSyncDrvCallback(syncDrvCallback);

		} catch (JMSException je) {
			singletonSessionMgr = null;
			// Failures are reported only through handleJMSException; no exception reaches the
			// caller.
			jmsTransportUtil.handleJMSException(je);
		} // end try/catch

	}

	private void setSyncDrvCallback(SyncDriverCallback syncDrvCallback) {
		if (receiveMsg != null) {
			receiveMsg.setSyncDrvCallback(syncDrvCallback);
		}

		if (receiveAdmin != null) {
			receiveAdmin.setSyncDrvCallback(syncDrvCallback);
		}

		if (receiveEventDelivery != null) {
			receiveEventDelivery.setSyncDrvCallback(syncDrvCallback);
		}
	}

	// send
	public void sendAsync(MsgObject MsgObj) throws TransportException {
		try {
			sendMsg.sendMessageAsync(MsgObj);
		} catch (JMSException je) {
			jmsTransportUtil.handleJMSException(je);
			throw new TransportException(new CxExceptionObject(
					"Session.sendAsync", 0, 0, je.toString()));
		}
	}

	// send
	public void sendAsyncRequest(BusObjMsgObject bomo, boolean needsResponse)
			throws TransportException {
		try {
			sendMsg.sendAsyncRequest(bomo, needsResponse);
		} catch (JMSException je) {
			jmsTransportUtil.handleJMSException(je);
			throw new TransportException(new CxExceptionObject(
					"Session.sendAsync", 0, 0, je.toString()));
		}
	}

	public void send(BusObjMsgObject boMsgObj) throws TransportException {

		try {
			Message result = sendMsg.sendMessageSync(boMsgObj);

			// Null comes back when the wait timed out or stopRequests closed the receiver; both
			// cases are reported as a timeout.
			if (result == null) {

				throw new TransportException(new CxExceptionObject(
						"Session.send", 0, 0,
						"Timed out waiting for bo response for "
								+ boMsgObj.getMagicId()));
			} else {
				// The reply is assumed to be a TextMessage, and its content is copied back into
				// the same business object.
				jmsTransportUtil.updateBomoFromMsg((TextMessage) result, boMsgObj);
			}
		} catch (JMSException je) {
			jmsTransportUtil.handleJMSException(je);
			throw new TransportException(new CxExceptionObject(
					"Session.sendSync", 0, 0, je.toString()));
		}
	}

	public void send(UntypedMsgObject untypedMsgObj) throws TransportException {

		try {
			Message result = sendAdmin.sendMessageSync(untypedMsgObj);
			if (result == null) {
				throw new TransportException(new CxExceptionObject(
						"Session.send", 0, 0,
						"Timed out waiting for admin response for "
								+ untypedMsgObj.getName()));
			} else {
				untypedMsgObj.setMsg(((TextMessage) result).getText());
			}
		} catch (JMSException je) {
			jmsTransportUtil.handleJMSException(je);
			throw new TransportException(new CxExceptionObject(
					"Session.send", 0, 0, je.toString()));
		}
	}

	public void maintainConnection(UntypedMsgObject untypedMsgObj) throws TransportException {
			send(untypedMsgObj);
	}

	public void stopSession() {
		try {
			// Stop errors are traced and teardown goes on: both senders are dropped, the shared
			// connection is stopped and the singleton is cleared.
			receiveMsg.stop();
			receiveMsg = null;
			receiveAdmin.stop();
			receiveAdmin = null;
			
			if (receiveEventDelivery != null) {
				receiveEventDelivery.stop();
				receiveEventDelivery = null;
			}
		} catch (Exception ex) {
			jmsTransportUtil.trace("error occurred when closing the queueconnection"+ ex);
		}

		this.sendMsg = null;
		this.sendAdmin = null;
		JMSTransportUtil.stopQueueConnection();
		queueConnection = null;
		syncDrvCallback = null;
		singletonSessionMgr=null;
	}

	public void stopRequests() {
		// Unblocks synchronous business-object sends still waiting for replies; admin requests
		// waiting on sendAdmin are not affected.
		sendMsg.stopRequests();
	}

}
