import static Server.ServerTestSupport.copyResource;
import static Server.ServerTestSupport.freePort;
import static Server.ServerTestSupport.waitForLine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExtHelper;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IReposConnector;
import PrideTia.IReposSession;

/**
 * The connector queue monitor from its main against a server (own database) that holds one
 * connector, and a broker standing in for the queue manager on 127.0.0.1 at the MQ port (1414;
 * Qmon takes no port): it counts the business object on the connector's listen queue, reports
 * the empty publish queue drained, and once the business object is taken off, the listen queue
 * too, then ends its polling.
 */
class QmonTest {
	private static final String SERVER = "JUnitQmonServer";
	private static final String QMGR = "QMQMON";

	@TempDir
	Path home;

	private Process nameService, server, qmon;
	private BrokerService broker;
	private ORB orb;

	@AfterEach
	void stop() throws Exception {
		if (orb != null)
			orb.destroy();
		for (Process p : new Process[] { qmon, server, nameService })
			if (p != null)
				p.destroyForcibly().waitFor();
		if (broker != null)
			broker.stop();
	}

	private Process java(Path out, String... args) throws Exception {
		String[] cmd = new String[args.length + 3];
		cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		System.arraycopy(args, 0, cmd, 3, args.length);
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
		if (out != null)
			pb.redirectOutput(out.toFile());
		return pb.start();
	}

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
		Files.createDirectories(home.resolve("messages"));
		Path cfg = home.resolve("InterchangeSystem.cfg");
		try (InputStream in = getClass().getResourceAsStream("/InterchangeSystem.cfg")) {
			Files.writeString(cfg, new String(in.readAllBytes(), "UTF-8").replace("/cwrepos?", "/cwqmontest?"));
		}
		copyResource("messages/InterchangeSystem.txt", home.resolve("messages/InterchangeSystem.txt"));
		try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "")) {
			db.createStatement().execute("DROP DATABASE IF EXISTS cwqmontest");
		}
		int port = freePort();
		nameService = java(null, "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer", "-ORBInitialPort", "" + port);
		waitForLine(nameService.getInputStream(), "Ready.");
		String[] orbProps = { "-DORBNamingProvider=CosNaming", "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1",
			"-Dorg.omg.CORBA.ORBInitialPort=" + port, "-Duser.home=" + home };
		server = java(home.resolve("server.out"), orbProps[0], orbProps[1], orbProps[2], orbProps[3],
			"Server.InterchangeServerMain", "-c" + cfg, "-s" + SERVER);
		waitFor("server.out", server, "is ready.");

		// the connector whose queues Qmon watches
		Properties props = new Properties();
		props.put("org.omg.CORBA.ORBInitialHost", "127.0.0.1");
		props.put("org.omg.CORBA.ORBInitialPort", "" + port);
		orb = ORB.init(new String[0], props);
		IEngine engine = IEngineHelper.narrow(NamingContextExtHelper.narrow(
			orb.resolve_initial_references("NameService")).resolve_str(SERVER));
		IReposSession session = engine.IgetRepositorySession("admin", "null");
		IReposConnector conn = session.IcreateConnector("QmonConn");
		conn.Iversion("1.0.0");
		conn.IConfiguredStatus("ACTIVE");
		conn.Isave();
		engine.Irelease(session);

		// one business object (message type 2) on the listen queue
		broker = new BrokerService();
		broker.setBrokerName(QMGR);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:1414");
		broker.start();
		String host = MQEnvironment.hostname;
		int mqPort = MQEnvironment.port;
		try {
			MQEnvironment.hostname = "127.0.0.1";
			MQEnvironment.port = 1414;
			MQQueueManager qm = new MQQueueManager(QMGR);
			MQQueue q = qm.accessQueue("IC/" + SERVER + "/QMONCONN", MQC.MQOO_OUTPUT, null, null, null);
			MQMessage bo = new MQMessage();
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

		qmon = java(home.resolve("qmon.out"), orbProps[0], orbProps[1], orbProps[2], orbProps[3],
			"Qmon", "-s" + SERVER, "-q" + QMGR, "-h127.0.0.1");
		waitFor("qmon.out", qmon, "Queue : IC/" + SERVER + "/QMONCONN\t Contains 1 business objects");
		waitFor("qmon.out", qmon, "Queue : AP/QMONCONN/" + SERVER + "\thas been drained");

		javax.jms.Connection c = new ActiveMQConnectionFactory("vm://" + QMGR + "?create=false").createConnection();
		try {
			c.start();
			Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer r = s.createConsumer(s.createQueue("IC/" + SERVER + "/QMONCONN"));
			assertTrue(r.receive(5000) != null);
		} finally {
			c.close();
		}
		String out = waitFor("qmon.out", qmon, "All Queues Have been drained");
		assertTrue(out.contains("Queue : IC/" + SERVER + "/QMONCONN\thas been drained"), out);
		assertEquals(-1, out.indexOf("MQ Errors"), out);
	}
}
