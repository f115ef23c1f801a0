/*
 * Runs the TestMQ main end to end against an embedded, non-persistent ActiveMQ broker named QMTEST
 * on a free loopback port. The test writes a home whose configuration gains a MESSAGING section
 * with that broker's port and copies in the message file. It then runs TestMQ in a child JVM with
 * that home and checks its exit status and greeting. Last, it browses the queue over the in-VM
 * transport to confirm it is empty; the broker is stopped in finally either way.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.QueueBrowser;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.TransportConnector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The MQ connectivity check from its main, in a JVM of its own whose home holds the shipped
 * configuration with a MESSAGING section that points at a broker on loopback: it puts its message
 * on SYSTEM.DEFAULT.LOCAL.QUEUE, gets it back, prints it and exits 0, leaving the queue empty.
 */
class TestMQTest {

	@TempDir
	Path home;

	@Test
	void putsAndGetsItsMessage() throws Exception {
		BrokerService broker = new BrokerService();
		broker.setBrokerName("QMTEST");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		// Port 0 lets the operating system pick a free port; the port actually bound is read back
		// from the connector after start.
		TransportConnector tcp = broker.addConnector("tcp://127.0.0.1:0");
		broker.start();
		try {
			int port = new URI(tcp.getPublishableConnectString()).getPort();
			try (InputStream in = getClass().getResourceAsStream("/InterchangeSystem.cfg")) {
				Files.writeString(home.resolve("InterchangeSystem.cfg"), new String(in.readAllBytes(), StandardCharsets.UTF_8)
					+ "\n[MESSAGING]\nQUEUE_MANAGER = QMTEST\nHOST_NAME = 127.0.0.1\nCLIENT_CHANNEL = CHANNEL1\nPORT = " + port + "\n");
			}
			Files.createDirectories(home.resolve("messages"));
			try (InputStream in = getClass().getResourceAsStream("/messages/InterchangeSystem.txt")) {
				Files.copy(in, home.resolve("messages/InterchangeSystem.txt"));
			}

			// The child takes its class path from surefire.test.class.path when that property is
			// set, else from this JVM's java.class.path; user.home points it at the temporary
			// home.
			Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
					"-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), "-Duser.home=" + home, "TestMQ")
				.redirectErrorStream(true).start();
			// Output is read to its end before waitFor, so a child that fills the pipe cannot
			// stall; stderr is merged into it.
			String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(p.waitFor(60, TimeUnit.SECONDS));
			assertEquals(0, p.exitValue(), out);
			assertTrue(out.contains("MQSeries ready for Globex' InterChange Server..."), out);

			// create=false attaches to the QMTEST broker already running in this JVM instead of
			// creating a new, empty one, so the browse sees the queue TestMQ used.
			Connection c = new ActiveMQConnectionFactory("vm://QMTEST?create=false").createConnection();
			try {
				c.start();
				Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
				QueueBrowser b = s.createBrowser(s.createQueue("SYSTEM.DEFAULT.LOCAL.QUEUE"));
				assertTrue(!b.getEnumeration().hasMoreElements());
			} finally {
				c.close();
			}
		} finally {
			broker.stop();
		}
	}
}
