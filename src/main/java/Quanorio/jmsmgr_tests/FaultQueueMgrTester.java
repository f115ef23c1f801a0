/*
 * Runs an end-to-end check of FaultQueueMgr against live JMS queues. The constructor builds the
 * manager from a config file, opens one non-transacted auto-acknowledge session, reads the fault,
 * request and response queue names from the manager's property store, and empties all three
 * queues. main then calls GenerateTestMsgs, startTest, analyzeResults and endTest in that order,
 * and each step relies on the session and queue fields the constructor set. Four text messages go
 * onto the fault queue, and the manager resubmits or deletes each one. The queues are then read
 * back, and pass or fail lines are written to the result file.
 */
package Quanorio.jmsmgr_tests;

import com.ibm.wbia.utilities.ConfigFileException;
import com.ibm.wbia.utilities.FaultQueueMgr;
import com.ibm.wbia.utilities.JmsHelper;
import com.ibm.wbia.utilities.MessageDoesNotExistException;
import com.ibm.wbia.utilities.ResubmitFailedException;
import com.ibm.wbia.utilities.UnavailableException;
import com.ibm.wbia.utilities.security.EncryptionException;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;

/**	This class is used to test the FaultQueueMgr class.
 *
 */
public class FaultQueueMgrTester {
	private static final String copyright =
		"(C) Copyright Examplecorp Corporation 2003.";
	/**
	 * Comes from the manager's config; the FaultQueue, RequestQueue and ResponseQueue keys are
	 * read from it.
	 */
	Hashtable propStore = null;
	/**
	 * One session is shared by every method to create queues, senders and receivers.
	 */
	QueueSession qs;
	Queue faultQueue;
	String requestQueueName;
	String responseQueueName;
	FaultQueueMgr fqMgr = null;
	PrintWriter resultFile = null;
	/**
	 * Compared with "true", ignoring case, only in endTest to decide whether the queues are
	 * emptied again at the end.
	 */
	String clearQueues = "false";

/*********************************************************/	
	public FaultQueueMgrTester( 
		String configFileName, 
		String resultFileName,
		String clearQueues
	) 
	throws 
		JMSException, 
		ConfigFileException, 
		UnavailableException, 
		EncryptionException {
		// The manager is built first because the property store comes from it.
		fqMgr = new FaultQueueMgr(configFileName);
		// The connection must be started for the receiveNoWait calls in this class to get
		// messages.
		JmsHelper.startConnection();
		propStore = fqMgr.getPropStore();
		qs = JmsHelper.createSession(false, Session.AUTO_ACKNOWLEDGE);
		try {
			faultQueue = qs.createQueue((String)propStore.get("FaultQueue"));
		} catch (JMSException e) {
			// A failure to create the fault queue is reported through JmsHelper and then rethrown
			// as UnavailableException.
			JmsHelper.handleJMSException(e);
			throw new UnavailableException("Error - reason : " + e.toString());
		}
		requestQueueName = (String) propStore.get("RequestQueue");
		responseQueueName = (String) propStore.get("ResponseQueue");
		// The queues are emptied before any test message is sent, so that leftovers from an
		// earlier run are not read by analyzeResults; this happens whatever the clearQueues
		// argument is.
		clearAllQueues();
		try {
			// Append is false, so an existing result file is truncated.
			resultFile = new PrintWriter(new BufferedWriter(new FileWriter(resultFileName, false)));
		} catch (IOException e) {}
		// Assigned after the initial clearing, so it only affects endTest.
		this.clearQueues = clearQueues;
		
	}

/*********************************************************/	
	public void removeAllMessagesOn(Queue q) throws JMSException {
		// Polls receiveNoWait until it returns null, and auto-acknowledge removes each message it
		// gets. Messages that arrive after the first null stay on the queue.
		QueueReceiver qc = qs.createReceiver(q);

		Message msg = qc.receiveNoWait();
		while (msg != null) {
			msg = qc.receiveNoWait();
		}
	}

/*********************************************************/	
	public void GenerateTestMsgs() throws JMSException {
		// Each message carries a resubmitTo property for the manager and a description that
		// analyzeResults uses to tell which case ended up where: case 1 targets the request queue
		// and case 2 the response queue.
		Message msg1 = qs.createTextMessage("case 1");
		msg1.setStringProperty("resubmitTo", requestQueueName);
		msg1.setStringProperty("description", "case 1");

		Message msg2 = qs.createTextMessage("case 2");
		msg2.setStringProperty("resubmitTo", responseQueueName);
		msg2.setStringProperty("description", "case 2");

		Message msg3 = qs.createTextMessage("case 3");
		// Case 3 carries a null resubmitTo value.
		msg3.setStringProperty("resubmitTo", null);
		msg3.setStringProperty("description", "case 3");

		Message msg4 = qs.createTextMessage("case 4");
		// Case 4 names a destination that is neither of the configured queues.
		msg4.setStringProperty("resubmitTo", "xyzxyzfsfjslkksf");
		msg4.setStringProperty("description", "case 4");

		// All four messages are sent to the fault queue in order 1 to 4, where startTest fetches
		// them through the manager.
		QueueSender qSender = qs.createSender(faultQueue);
		qSender.send(msg1);
		qSender.send(msg2);
		qSender.send(msg3);
		qSender.send(msg4);
		
	}

/*********************************************************/
	/**
	  * This method is like the main control method to 
	  * test the FaultQueueMgr.
	  */
/*********************************************************/	
	public void startTest() {
		// Each message the manager returns is resubmitted by its JMS message ID if the manager
		// judges it resubmittable, and otherwise deleted by ID. An exception for one message is
		// printed, and the loop goes on to the next.
		List msgList = null;
		try {
			msgList = fqMgr.getMessages(10);
		} catch (UnavailableException e) {
		}

		Iterator it = msgList.iterator();
		while (it.hasNext()) {
			Message msg = (Message) it.next();
			try {
				if (fqMgr.isResubmitable(msg)) {
					fqMgr.resubmitMessage(msg.getJMSMessageID());
					System.out.println("\nMessage of " + msg.toString() + " is resubmitted.");
				} else {
					fqMgr.deleteMessage(msg.getJMSMessageID());
					System.out.println("\nMessage of " + msg.toString() + " can Not be resubmitted. It is deleted.");
				}

			} catch (UnavailableException e) {
				e.printStackTrace();
			} catch (MessageDoesNotExistException e) {
				e.printStackTrace();
			} catch (ResubmitFailedException e) {
				e.printStackTrace();
			} catch (JMSException e) {
				e.printStackTrace();
			}
		}
	}
/*********************************************************/
	/**
	  * Validate the test results.
	  */
/*********************************************************/	
	public void analyzeResults() throws JMSException{
		// Takes one message from each queue with receiveNoWait and compares its description,
		// ignoring case. The request queue should hold case 1, the response queue case 2 and the
		// fault queue case 4.
		Queue requestQ = qs.createQueue(requestQueueName);
		Queue responseQ = qs.createQueue(responseQueueName);

		QueueReceiver requestQReceiver = qs.createReceiver(requestQ);
		QueueReceiver responseQReceiver = qs.createReceiver(responseQ);
		QueueReceiver faultQReceiver = qs.createReceiver(faultQueue);

													// validate result for case 1
		Message msg = requestQReceiver.receiveNoWait();
		if (msg == null)
			resultFile.println(
				"case 1 - test failed. Reason: no msg in the request queue. Expected results: 'case 1' msg in the request queue.");
		else if (msg.getStringProperty("description").equalsIgnoreCase("case 1"))
			resultFile.println("case 1  - test passed. Expected results: 'case 1' msg in the request queue.");
		else {
			resultFile.println(
				"case 1 - test failed. Reason: 'case 1' message is not found. Expected results: 'case 1' msg in the request queue.");
		}

													// validate result for case 2
		msg = responseQReceiver.receiveNoWait();
		if (msg == null)
			resultFile.println(
				"case 2 - test failed. Reason: no msg in the request queue. Expected results: 'case 2' msg in the request queue.");
		else if (msg.getStringProperty("description").equalsIgnoreCase("case 2"))
			resultFile.println("case 2  - test passed. Expected results: 'case 2' msg in the request queue.");
		else {
			resultFile.println(
				"case 2 - test failed. Reason: 'case 2' message is not found. Expected results: case 1 msg in the request queue.");
		}

													// validate result for cases 3 and 4
		msg = faultQReceiver.receiveNoWait();
		// Only the first message on the fault queue is checked, and case 3 is reported as passed
		// only when that message is case 4.
		if (msg == null)
			resultFile.println(
				"case 4 - test failed. Reason: no msg in the request queue. Expected results: 'case 4' msg in the request queue.");
		else if (msg.getStringProperty("description").equalsIgnoreCase("case 4")) {
			resultFile.println("case 3  - test passed. Expected results: 'case 3' msg is deleted.");
			resultFile.println("case 4  - test passed. Expected results: 'case 4' msg in the request queue.");
		} else {
			resultFile.println(
				"case 4 - test failed. Reason: 'case 4' message is not found. Expected results: case 1 msg in the request queue.");
		}
		// Flushed here so the results reach the file even if endTest is never reached.
		resultFile.flush();
	}

/*********************************************************/
	/**
	  * End the test.
	  */
/*********************************************************/	
	public void endTest() throws JMSException{
		// Clears the queues afterwards only for a value such as "TRUE" or "true"; "yes" leaves the
		// queues as they are.
		resultFile.flush();
		resultFile.close();
		if (clearQueues.equalsIgnoreCase("true"))
			clearAllQueues();
	}

/*********************************************************/
	/**
	  * Clear all the queues under test for the test.
	  */
/*********************************************************/	
	public void clearAllQueues() throws JMSException{
		// Empties the fault, request and response queues, in that order, by their configured
		// names.
		Queue requestQueue = qs.createQueue(requestQueueName);
		Queue responseQueue = qs.createQueue(responseQueueName);

		removeAllMessagesOn(faultQueue);
		removeAllMessagesOn(requestQueue);
		removeAllMessagesOn(responseQueue);

	}

/*********************************************************/
	/**
	  * The main method that test the FaultQueueMgr.
	  */
/*********************************************************/	
	public static void main(String[] args)
		throws JMSException, ConfigFileException, UnavailableException, EncryptionException {
		// Exactly three arguments are required; any other count exits with status 1.
		if (args.length != 3) {
			System.err.println("3 program arguments are expected. Usage: program configFileName resultFileName clearQueuesAfterDone");
			System.exit(1);
		}
		String configFileName = args[0];
		String resultFileName = args[1];
		String clearQueues = args[2];
		FaultQueueMgrTester tester = new FaultQueueMgrTester(configFileName, resultFileName, clearQueues);
		tester.GenerateTestMsgs();
		tester.startTest();
		tester.analyzeResults();
		tester.endTest();
	}
}
