/*
 * Consumes request messages from one JMS queue on a pool of worker threads, hands each to a sync
 * driver callback and sends the result back to the message's reply-to queue or, failing that, to a
 * fault queue. The constructor stores settings and calls startReceivers, which gives each worker
 * its own session and receiver. Each worker loops in ThreadCallBackImp.callback, acknowledging
 * each message before or after processMsg, which sends it down the admin or business object path
 * by its JMS type. Replies use pooled sessions from JMSTransportUtil, while fault messages use a
 * short-lived session of their own.
 */
package PrineVel.Messaging.jms;

import JalvoDor.AgentBusinessObjectManager;
import JalvoDor.AppEndConfig;

import PrineVel.CxContext;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.ClientPacketSyncDrvFormatter;
import PrineVel.Messaging.SyncDriverCallback;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;


import java.util.LinkedList;
import java.util.List;

import javax.jms.DeliveryMode;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;

public class Receiver {
	private static final String copyright = "(C) Copyright Example Corporation 1997, "
			+ "2003.";

	SyncDriverCallback syncDrvCallback = null;

	QueueConnection queueConnection = null;

	String requestQN = null;

	String faultQN = null;

	String selector = null;

	List receivers = new LinkedList();

	ThreadPool threadPool = null;

	int numThreads = 0;

	/**
	 * Starts at the JMS default priority of 4.
	 */
	int priority = 4;

	/**
	 * The value of Session.CLIENT_ACKNOWLEDGE, so every message must be acknowledged explicitly in
	 * callback.
	 */
	int ackMode = 2;

	/**
	 * The value of DeliveryMode.NON_PERSISTENT until the constructor sees persistent set.
	 */
	int deliveryMode = 1;

	/**
	 * Passed as the time-to-live of every reply; the constructor copies it from timeout, and 0
	 * means replies never expire under JMS.
	 */
	long timeToLive = 0;

	/**
	 * When true, a message is acknowledged as soon as it arrives, so a crash during processing
	 * loses it instead of causing redelivery.
	 */
	boolean ackBeforeProcessing = true;

	/**
	 * Shared by all workers; stop sets it first so the JMSExceptions raised while the pool is torn
	 * down are not reported as failures.
	 */
	private boolean normalShutDown = false;

	/**
	 * In milliseconds: 10000 means the workers wait up to 10 seconds for a message, or sleep 10
	 * seconds while the connection state is not ready.
	 */
	private long waitAndSleepPeriod = 10000;

	private JMSTransportUtil jmsTransportUtil = null;

	public Receiver(SyncDriverCallback syncDrvCallback,
			QueueConnection qc, JMSTransportUtil jmsTransportUtil,
			String requestQueue, String faultQueue, boolean persistent,
			long timeout, int maxConsumeThreads, String msgSelector,
			boolean ackBeforeProcessing) throws JMSException {

		if (this.syncDrvCallback != null) {
			return;
		}

		this.jmsTransportUtil = jmsTransportUtil;

		if (persistent) {
			deliveryMode = DeliveryMode.PERSISTENT;
		}

		timeToLive = timeout;
		this.ackBeforeProcessing = ackBeforeProcessing;

		this.syncDrvCallback = syncDrvCallback;
		queueConnection = qc;
		requestQN = requestQueue;
		faultQN = faultQueue;
		selector = msgSelector;
		numThreads = maxConsumeThreads;
		// The pool starts with 1 thread and may grow to maxConsumeThreads, which is also the
		// number of workers startReceivers submits.
		threadPool = new ThreadPool(requestQueue + "JmsThreadPool",
				1, maxConsumeThreads);

		startReceivers(syncDrvCallback);

		jmsTransportUtil.trace("Receive listener started. Listening on queue:"
				+ requestQueue + ", sending fault messages on queue:"
				+ faultQN);
	}

	/**
	 * Each worker owns its session, queue and receiver, because a JMS session must not be shared
	 * between threads.
	 */
	class ThreadCallBackImp implements ThreadCallback {
		QueueSession qs = null;

		Queue q = null;

		QueueReceiver qReceiver = null;

		SyncDriverCallback syncDrvCallback = null;

		public ThreadCallBackImp(SyncDriverCallback syncDrvCallback) {
			try {
				qs = queueConnection.createQueueSession(false, ackMode);
				q = qs.createQueue(requestQN);
				qReceiver = qs.createReceiver(q, selector);
				this.syncDrvCallback = syncDrvCallback;
				normalShutDown = false;
			} catch (JMSException je) {
				// On failure the partly built resources are closed; if the receiver was never
				// created, qReceiver stays null and callback returns at once.
				this.stop();
			}
		}

		public void callback() {
			Message msg = null;
			if (qReceiver == null) {
				return;
			}
			while (true) {
				try {
					// With a fault queue configured, the worker polls with a timeout and reads
					// only while the connection state is 4 or 8; without one it blocks until a
					// message arrives.
					if (faultQN != null) {
						int agentState = AgentBusinessObjectManager
								.getStaticConnState();
						if (agentState == 4
								|| agentState == 8) {
							// receive, waiting at most waitAndSleepPeriod
							msg = qReceiver.receive(waitAndSleepPeriod);
							if (msg == null) {
								continue;
							}
						} else {
							// connector is not active; sleep for a period of time
							Thread
									.sleep(waitAndSleepPeriod);
							continue;
						}
					} else {
						msg = qReceiver.receive();
					}

					// Acknowledging here or after processing moves the loss-or-duplicate risk;
					// with client acknowledge, an unacknowledged message can be redelivered and
					// then comes back with JMSRedelivered set.
					if (ackBeforeProcessing) {
						msg.acknowledge();
					}

					if (msg instanceof TextMessage) {
						processMsg(msg);
					} else {
						jmsTransportUtil.log(CxContext.msgs
								.generateMsg(9064, 6, msg
										.getJMSMessageID()));
					}

					if (!ackBeforeProcessing) {
						msg.acknowledge();
					}
					msg = null;
				} catch (JMSException je) {
					// The notice goes to the callback given when this worker was built, not to one
					// set later through setSyncDrvCallback.
					if (!normalShutDown) {
						jmsTransportUtil.handleJMSException(je);

						((ExceptionListener) syncDrvCallback).onException(je);
					}
					// Any JMS error ends this worker's loop for good; its thread then returns to
					// the pool.
					break;
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
		}

		public void stop() {
			try {
				if (qReceiver != null) {
					qReceiver.close();
				}
			} catch (JMSException js) {
				qReceiver = null;
			}
			try {
				if (qs != null) {
					qs.close();
				}
			} catch (JMSException js) {
				qs = null;
			}
		}
	}

	public void startReceivers(SyncDriverCallback syncDrvCallback) {
		try {
			// If the pool rejects a submission, the loop ends early, so fewer than numThreads
			// workers may be running.
			for (int i = 0; i < numThreads; i++) {
				ThreadCallBackImp callBack = new ThreadCallBackImp(syncDrvCallback);
				threadPool.callFromOtherThread(callBack);
				receivers.add(callBack);
			}
		} catch (MaxQueueDepthException ex) {
			jmsTransportUtil.log(ex.getExceptionObject());
		}
	}

	public void stop() {
		normalShutDown = true;
		try {
			// Exceptions from stopping the pool are swallowed so the fields below are still
			// cleared.
			threadPool.stop(false);
			threadPool.destroy();
		} catch (Exception e) {
		} finally {
			threadPool = null;
		}
		syncDrvCallback = null;
		queueConnection = null;
	}

	private void processMsg(Message msg) {
		try {
			if (jmsTransportUtil.isTraceEnabled(5)) {
				jmsTransportUtil
						.trace("Receiver.processMsg(msg) received message: "
								+ msg);
			}

			// These shared fields are overwritten by every message on every receiver thread; replies
			// take the delivery mode and priority from their own request instead.
			this.deliveryMode = msg.getJMSDeliveryMode();
			this.priority = msg.getJMSPriority();

			String RFH2_header = msg.getJMSType();
			// If getJMSType() returns null, we assume this is an
			// administrative message.
			if (RFH2_header == null) {
				// The casts hold because callback passes only TextMessage instances here.
				processAdmin((TextMessage) msg);
			} else if (isBOHeader(RFH2_header)) {
				processBO((TextMessage) msg);
			} else {
				jmsTransportUtil.log(CxContext.msgs
						.generateMsg(9065, 6, msg
								.getJMSMessageID()));
                String	errStr = "The received message contains invalid JMS type. ";
				processFaultMsg((TextMessage) msg,
						"-1", errStr , null, null);
			}
		} catch (JMSException ex) {
			jmsTransportUtil.handleJMSException(ex);
		}
	}

	boolean isBOHeader(String RFH2_header) {
		boolean retVal = true;

		// Return false if the JMS type does not look like a Business Object
		// type.
		if (!RFH2_header.startsWith("mcd://mrm")
				&& !RFH2_header.startsWith("mcd://xml"))
			retVal = false;

		return retVal;
	}

	private void processBO(TextMessage msg) throws JMSException {
		msg.getJMSMessageID();
		String msgStr = msg.getText();
		String errStr = null;
		String boKeys = null;
		String status = "-1";

		// The reply-to queue decides whether failures are answered to the sender or written to the
		// fault queue.
		Queue replyToQueue = (Queue) msg.getJMSReplyTo();

		if (jmsTransportUtil.isTraceEnabled(5)) {
			jmsTransportUtil
					.trace("Converting the Bomo to String -- " + msgStr);
		}
		BusObjMsgObject boMsg = jmsTransportUtil.convertStringToBO(msgStr);

		if (boMsg == null) {
			jmsTransportUtil.log(CxContext.msgs
					.generateMsg(9068, 6, msg
							.getJMSMessageID()));
			errStr = "The received message cannot be converted to BO. The message is not valid.";
			if (replyToQueue != null) {
				sendResponse(msg, boMsg, errStr);
			} else {
				processFaultMsg(msg, status, errStr, null, null);
			}
			return;
		}

		// Redelivered messages are never given to the callback again; they go to the fault queue
		// with the request queue as resubmitTo, so they can be replayed there.
		if (msg.getJMSRedelivered()) {
			jmsTransportUtil.log(CxContext.msgs
					.generateMsg(9069, 6, msg
							.getJMSMessageID()));
            String	errStrTemp = "The message is marked as redelivered. It is not processed and sent to fault queue.";

			boKeys = (boMsg.getBusinessObject()).getPrintableKeys();
			processFaultMsg(msg, status, errStrTemp, requestQN,
					boKeys);
			return;
		}
		if (jmsTransportUtil.isTraceEnabled(5)) {
			jmsTransportUtil
					.trace("syncDrvCallback.receiverCallback(boMsg) is called on bomo -- "
							+ boMsg);
		}

		try {
			// The callback may change boMsg in place, and the reply is built from it afterwards.
			int statusVal = syncDrvCallback.receiverCallback(boMsg);
			(boMsg.getBusinessObject()).getPrintableKeys();
			if (jmsTransportUtil.isTraceEnabled(5)) {
				jmsTransportUtil
						.trace("Receiver.processBO: Status returned from receiverCallback : "
								+ statusVal);
			}

			// A negative status is a failure; zero and positive values fall through to a normal
			// reply with no error text.
			if (statusVal < 0) { // callback returns failed status
				// end the processing and send the failed message back
				// to the reply queue or to the fault queue.
				jmsTransportUtil
						.trace("In jms.Receiver.processBO(msg), syncDrvCallback.receiverCallback(boMsg) returns a status < 0, indicating a failure has happened in the callback function.");
				jmsTransportUtil.log(CxContext.msgs
						.generateMsg(9066, 6, String
								.valueOf(statusVal), msg.getJMSMessageID()));
				errStr = "A failure has happened in the callback function.";

				// retrieve the boKey values
				boKeys = (boMsg.getBusinessObject()).getPrintableKeys();
				status = String.valueOf(statusVal);
				// prepareResponseMsg rewrites msg itself, so retTextMsg and msg are one object
				// from here on.
				TextMessage retTextMsg = prepareResponseMsg(msg, boMsg, errStr);

				if (replyToQueue != null) // send back to this queue
				{
					sendResponse(retTextMsg, boMsg, errStr);
				} else { // send to fault message queue
					processFaultMsg(retTextMsg, status, errStr,
							requestQN, boKeys);
				}
				return;
			}
		} catch (TransportException te) {
			// end the processing and send the failed message back
			// to the reply queue or to the fault queue.
			jmsTransportUtil
					.trace("In jms.Receiver.processAdmin(msg), syncDrvCallback.receiverCallback(utmo) throws a transport exception during the callback.");
			jmsTransportUtil.log(CxContext.msgs
					.generateMsg(9067, 6, te.toString(), msg
							.getJMSMessageID()));
			errStr = "A failure has happened in the callback function.";

			if (replyToQueue != null) {
				sendResponse(msg, boMsg, errStr);
			} else {
				// retrieve the boKey values
				boKeys = (boMsg.getBusinessObject()).getPrintableKeys();
				processFaultMsg(msg, status, errStr, requestQN,
						boKeys);
			}

			return;
		}

		// Reached only on success; the reply carries the converted business object and no
		// Description.
		sendResponse(msg, boMsg, null);
	}

	private void sendResponse(TextMessage msg, BusObjMsgObject boMsg,
			String errStr) throws JMSException {
		Queue replyToQueue = (Queue) msg.getJMSReplyTo();
		if (replyToQueue == null) {
			if (jmsTransportUtil.isTraceEnabled(5)) {
				jmsTransportUtil
						.trace("Since replyToQueue is not set, Receiver.sendResponse "
								+ "returns w/o sending back response.");
			}
			return;
		}
		QueueSession qs = null;
		QueueSender queueSender = null;

		try {
			TextMessage retTextMsg = prepareResponseMsg(msg, boMsg, errStr);
			// create queueSender
			try {
				// The session comes from a shared pool and must be returned in the finally block,
				// not closed.
				qs = JMSTransportUtil.getSession();
				queueSender = qs.createSender(replyToQueue);
			} catch (JMSException je) {

				jmsTransportUtil.log(CxContext.msgs.generateMsg(9080,
						6, je.toString(), msg
								.getJMSMessageID()));
				String	err = "The replyToQueue is not valid or available, the msg is sent to fault queue.";
				if (errStr != null) {
					// For example, an earlier "A failure has happened in the callback function."
					// becomes that text, a space, and then this message.
					errStr = errStr + " " + err;
				} else {
					errStr = err;
				}

				// retrieve the boKey values
				String boKeys = boMsg != null ? (boMsg.getBusinessObject())
						.getPrintableKeys() : null;
				// The fault message names the unusable reply queue as resubmitTo, so it can be
				// sent there again later.
				String resubmitTo = replyToQueue.getQueueName();

				processFaultMsg(retTextMsg, "-1", errStr, resubmitTo,
						boKeys);
				return;
			}

			// Callers match the reply to their request by this correlation ID, which is the
			// request's message ID.
			retTextMsg.setJMSCorrelationID(msg.getJMSMessageID());
			retTextMsg.setStringProperty("RequestType", "Response");
			if (jmsTransportUtil.isTraceEnabled(5)) {
				jmsTransportUtil
						.trace("sending the bomo -- " + boMsg
								+ " to the replyToQueue -- "
								+ replyToQueue);
			}

			// The reply uses the request's own delivery mode and priority, read from msg, which
			// may already carry the reply body.
			queueSender.send(retTextMsg, msg.getJMSDeliveryMode(), msg.getJMSPriority(), timeToLive);
		} catch (JMSException jmse) {
			jmsTransportUtil.handleJMSException(jmse);
			return;
		} finally {
			if (queueSender != null) {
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
	 * Reuses the incoming message as the reply instead of creating a new one; clearBody and
	 * clearProperties make the body and properties writable again under JMS.
	 */
	private TextMessage prepareResponseMsg(TextMessage msg,
			BusObjMsgObject boMsg, String errStr) throws JMSException {
		TextMessage retTextMsg;

		if (boMsg != null) {
			String retMsg = jmsTransportUtil.convertBOToString(boMsg);
			retTextMsg = msg;
			retTextMsg.clearBody();
			retTextMsg.setText(retMsg);

			jmsTransportUtil.makeMsgPropertiesWritable(retTextMsg);

			jmsTransportUtil.setMsgStatusFromBomo(boMsg, retTextMsg);
			if (errStr != null) {
				// The business object's own error text comes first, for example "E1" and errStr
				// give "E1 " followed by errStr.
				errStr = boMsg.getReturnObj().getErrorString() + " " + errStr;
				retTextMsg.setStringProperty("Description", errStr);
			}

		} else {
			retTextMsg = msg;
			// With no business object, every original property is removed and only Status -1 and
			// Description remain.
			retTextMsg.clearProperties();
			retTextMsg.setStringProperty("Status", "-1");
			retTextMsg.setStringProperty("Description", errStr);
		}

		return retTextMsg;
	}

	private void processAdmin(TextMessage msg) throws JMSException {
		int status = 0;
		String responseMessageValue = null;
		String msgId = msg.getJMSMessageID();
		String msgStr = msg.getText();

		// A redelivered admin request is only logged: no callback, reply or fault message.
		if (msg.getJMSRedelivered()) {
			jmsTransportUtil.log(CxContext.msgs
					.generateMsg(9070, 6, msg.getText()));
			// Redelivered admin messages are only logged, not sent to
			// the fault queue.
			return;
		}

		UntypedMsgObject utmo = jmsTransportUtil
				.convertStringToUntypedMo(msgStr);
		if (utmo == null) {
			jmsTransportUtil.log(CxContext.msgs
					.generateMsg(9071, 6, msg.getText()));
			return;
		}

		try {
			String itemName = utmo.getName();

			// Only the name GetVersion is answered by the driver itself, which must then also be a
			// ClientPacketSyncDrvFormatter; every other name goes to receiverCallback, whose
			// status becomes text, such as 0 giving "0".
			if (itemName.equals("GetVersion")) {
				responseMessageValue = ((ClientPacketSyncDrvFormatter) syncDrvCallback)
						.getVersion();
			} else {
				status = syncDrvCallback.receiverCallback(utmo);
				responseMessageValue = new String("" + status);
			}
		} catch (TransportException te) {
			jmsTransportUtil.log(CxContext.msgs
					.generateMsg(9078, 1, te.toString(), msgStr));

			return;
		}

		Queue replyToQueue = (Queue) msg.getJMSReplyTo();
		if (replyToQueue == null) {
			return;
		}

		// These are created outside the try, so a JMSException here leaves processAdmin at once
		// instead of going to handleJMSException.
		QueueSession qs = JMSTransportUtil.getSession();
		QueueSender queueSender = qs.createSender(replyToQueue);
		try {
			// In standalone mode, fill utmo with the admin response value.
			if (AppEndConfig.getConfig().isStandAlone()) {
				utmo.setMsg(responseMessageValue);
			}

			String retMsg = jmsTransportUtil.convertUntypedMoToString(utmo);
			// Unlike the business object path, admin replies are new messages created on the
			// pooled session.
			TextMessage retTextMsg = jmsTransportUtil.createTextMessage(qs,
					retMsg);

			retTextMsg.setJMSCorrelationID(msgId);
			retTextMsg.setStringProperty("RequestType", "Response");
			queueSender.send(retTextMsg, msg.getJMSDeliveryMode(), msg.getJMSPriority(), timeToLive);
		} catch (JMSException jmse) {
			jmsTransportUtil.handleJMSException(jmse);
			return;
		} finally {
			if (queueSender != null) {
				queueSender.close();
				queueSender = null;
			}

			if (qs != null) {
				JMSTransportUtil.returnSession(qs);
				qs = null;
			}
		}
	}

	private void processFaultMsg(TextMessage failedMsg, String status,
			String errorStr, String resubmitTo, String keys)
			throws JMSException {
		// Without a fault queue, failed messages are dropped with no further notice.
		if (faultQN == null)
			return;

		QueueSession qs = null;
		QueueSender faultQSender = null;

		try {
			// Each fault message opens and closes its own auto-acknowledge session on the shared
			// connection rather than using the pool.
			qs = queueConnection.createQueueSession(false,
					Session.AUTO_ACKNOWLEDGE);
			Queue faultQ = qs.createQueue(faultQN);
			faultQSender = qs.createSender(faultQ);

			jmsTransportUtil.makeMsgPropertiesWritable(failedMsg);
			// These lower-case property names differ from the Status and Description set on
			// replies; resubmitTo and keys may be null.
			failedMsg.setStringProperty("status", status);
			failedMsg.setStringProperty("description", errorStr);
			failedMsg.setStringProperty("resubmitTo", resubmitTo);
			failedMsg.setStringProperty("keys", keys);

			// Sent with the sender's default delivery mode, priority and time-to-live, not those
			// of the request.
			faultQSender.send(failedMsg);

		} catch (JMSException je) {
			jmsTransportUtil.trace("Fatal error! The fault queue is not "
					+ "available or valid.");
			jmsTransportUtil.handleJMSException(je);
			((ExceptionListener) syncDrvCallback).onException(je);
			return;
		} finally {
			if (faultQSender != null) {
				faultQSender.close();
				faultQSender = null;
			}

			if (qs != null) {
				qs.close();
				qs = null;
			}
		}
	}

	/**
	 * Affects later processing in processBO and processAdmin, but workers already running keep
	 * their own callback for error notices.
	 */
	public void setSyncDrvCallback(SyncDriverCallback syncDrvCallback) {
		this.syncDrvCallback = syncDrvCallback;
	}
}
