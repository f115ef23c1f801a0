/*
 * Starts a server with one connector, QmonConn, and an embedded message broker named like the
 * queue manager, listening on port 1414. The test puts one message on the connector's listen queue
 * through the MQ client, then runs Qmon in a child process that writes to qmon.out. waitFor polls
 * that file for each report. The test checks the count of one on the listen queue and that the
 * publish queue is reported drained. After it takes the message off through a JMS consumer, it
 * checks that every queue is reported drained and that no MQ error was printed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import PrideTia.IEngine;
import PrideTia.IReposConnector;
import PrideTia.IReposSession;

import Server.ServerTestSupport;

/**
 * The connector queue monitor from its main against a server (own database) that holds one
 * connector, and a broker standing in for the queue manager on 127.0.0.1 at the MQ port (1414;
 * Qmon takes no port): it counts the business object on the connector's listen queue, reports
 * the empty publish queue drained, and once the business object is taken off, the listen queue
 * too, then ends its polling.
 */
class QmonTest {
	/**
	 * Used as the server name and inside both queue names, IC/<server>/QMONCONN and
	 * AP/QMONCONN/<server>.
	 */
	private static final String SERVER = "JUnitQmonServer";
	private static final String QMGR = "QMQMON";

	@TempDir
	Path home;

	private ServerTestSupport started;
	private BrokerService broker;

	/**
	 * Either field can still be null if the test failed early, so each is checked before stopping.
	 */
	@AfterEach
	void stop() throws Exception {
		if (started != null)
			started.stop();
		if (broker != null)
			broker.stop();
	}

	/**
	 * Polls the file every 300 ms for up to 90 seconds and stops early when the text appears or
	 * the process has exited. The final assertion then fails with the whole output if the text
	 * never came.
	 */
	private String waitFor(String file, Process p, String text) throws Exception {
		String out = "";
		for (long end = System.currentTimeMillis() + 90000; System.currentTimeMillis() < end; Thread.sleep(300)) {
			out = Files.readString(home.resolve(file));
			if (out.contains(text) || !p.isAlive())
				break;
		}
		assertTrue(out.contains(text), out);
		return out;
	}

	@Test
	void countsBusinessObjectsUntilTheQueuesAreDrained() throws Exception {
		started = ServerTestSupport.start(home, "cwqmontest", SERVER);

		// the connector whose queues Qmon watches
		IEngine engine = started.engine;
		IReposSession session = engine.IgetRepositorySession("admin", "null");
		IReposConnector conn = session.IcreateConnector("QmonConn");
		conn.Iversion("1.0.0");
		conn.IConfiguredStatus("ACTIVE");
		conn.Isave();
		// The repository session is released once the connector is saved; Qmon finds the connector
		// through the server.
		engine.Irelease(session);

		// one business object (message type 2) on the listen queue
		broker = new BrokerService();
		broker.setBrokerName(QMGR);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:1414");
		broker.start();
		// MQEnvironment hostname and port are static, so they are saved here and restored in
		// finally even when the put fails.
		String host = MQEnvironment.hostname;
		int mqPort = MQEnvironment.port;
		try {
			MQEnvironment.hostname = "127.0.0.1";
			MQEnvironment.port = 1414;
			MQQueueManager qm = new MQQueueManager(QMGR);
			// The queue name uses the connector name in upper case, which is the name Qmon
			// reports.
			MQQueue q = qm.accessQueue("IC/" + SERVER + "/QMONCONN", MQC.MQOO_OUTPUT, null, null, null);
			MQMessage bo = new MQMessage();
			// The message type 2 is written first, then the four UTF strings as given.
			bo.writeInt(2);
			bo.writeUTF("1.1.2");
			bo.writeUTF("Customer");
			bo.writeUTF("1.0.0");
			bo.writeUTF("QmonTest-1");
			q.put(bo, new MQPutMessageOptions());
			q.close();
			qm.disconnect();
		} finally {
			MQEnvironment.hostname = host;
			MQEnvironment.port = mqPort;
		}

		// Qmon is given the server, the queue manager and the host; no port is passed, so the
		// broker must be on 1414.
		Process qmon = started.java("qmon.out", "Qmon", "-s" + SERVER, "-q" + QMGR, "-h127.0.0.1");
		waitFor("qmon.out", qmon, "Queue : IC/" + SERVER + "/QMONCONN\t Contains 1 business objects");
		waitFor("qmon.out", qmon, "Queue : AP/QMONCONN/" + SERVER + "\thas been drained");

		// create=false attaches to the broker already running in this JVM instead of starting a
		// new empty one.
		javax.jms.Connection c = new ActiveMQConnectionFactory("vm://" + QMGR + "?create=false").createConnection();
		try {
			c.start();
			Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer r = s.createConsumer(s.createQueue("IC/" + SERVER + "/QMONCONN"));
			// Receiving with auto-acknowledge consumes the one message, which is what lets Qmon
			// report the listen queue drained.
			assertTrue(r.receive(5000) != null);
		} finally {
			c.close();
		}
		String out = waitFor("qmon.out", qmon, "All Queues Have been drained");
		assertTrue(out.contains("Queue : IC/" + SERVER + "/QMONCONN\thas been drained"), out);
		// The test fails if "MQ Errors" appears anywhere in the output.
		assertEquals(-1, out.indexOf("MQ Errors"), out);
	}
}
