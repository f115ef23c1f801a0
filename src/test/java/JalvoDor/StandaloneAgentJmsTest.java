/*
 * Runs the stand-alone agent in separate JVMs against an embedded, non-persistent ActiveMQ broker,
 * and checks three paths end to end: event delivery with lock-file refusal of a second agent,
 * restart and give-up of an agent whose polls fail, and the fault queue command-line tool. start
 * builds a temporary home holding the message file, the spec and a cfg, starts the broker on a
 * free port and launches the first agent. The tests share that home, broker, port, cfg and running
 * agent, and stop tears them down. The per-class lifecycle is what lets these instance fields
 * carry state from start to every test.
 */
package JalvoDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrineVel.xbom.bx.BusObjSpecXMLWriter;
import PrineVel.xbom.model.BusObjSchema;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;
import PrineVel.xbom.model.BusObjSpecVerb;

import java.io.File;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/**
 * The stand-alone agent: RepositoryDirectory names a directory, so AppEnd reads the business
 * object spec from LoopBO.xsd there, takes the lock file ~/JavaLoopback.lock and delivers the
 * loopback connector's events over JMS, formatted by the XML data handler, to a broker on
 * loopback that the test starts. A connector that fails makes the agent restart itself up to
 * RestartRetryCount times.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class StandaloneAgentJmsTest
{
    private static final String CONNECTOR = "JavaLoopback";
    private static final String BO = "LoopBO";
    /**
     * Must equal the DeliveryQueue line that writeConfig builds: the upper-cased connector name, a
     * dot, then DELIVERYQUEUE.
     */
    private static final String DELIVERY_QUEUE = "JAVALOOPBACK.DELIVERYQUEUE";
    /**
     * Connector name for the restart test's own cfg; its upper-cased form names that agent's admin
     * queues, and the absence of its lock file is checked.
     */
    private static final String FAILING = "FailingLoopback";

    /**
     * Temporary directory that serves as the agents' user.home, so lock files, outputs and cfg
     * files all land here.
     */
    private Path home;
    private Path cfg;
    private BrokerService broker;
    private String brokerUrl;
    /**
     * Port the broker actually bound; cfg files and client URLs are built from it.
     */
    private int port;
    /**
     * First agent, started once in start and expected to keep running until stop.
     */
    private Process agent;

    @BeforeAll
    void start() throws Exception
    {
        home = Files.createTempDirectory("standalone");
        Files.createDirectories(home.resolve("messages"));
        Files.createDirectories(home.resolve("repository"));
        // The message catalogue must sit in home/messages; getResourceAsStream returns null if the
        // resource is not on the test class path, and Files.copy then fails.
        try (var in = getClass().getClassLoader().getResourceAsStream("messages/InterchangeSystem.txt")) {
            Files.copy(in, home.resolve("messages").resolve("InterchangeSystem.txt"));
        }
        writeSpec(home.resolve("repository").resolve(BO + ".xsd"));

        broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setBrokerName("standalone");
        // Port 0 lets the operating system pick a free port, which is read back below.
        broker.addConnector("tcp://127.0.0.1:0");
        broker.start();
        broker.waitUntilStarted();
        // The broker has a single transport connector, and after start it reports its real URI.
        port = broker.getTransportConnectors().get(0).getConnectUri().getPort();
        brokerUrl = "tcp://127.0.0.1:" + port;

        // Events are formatted by the XML data handler.
        cfg = writeConfig(CONNECTOR, port, "WireFormat = CwXML");
        // The first agent runs the loopback sample connector with this cfg; its output goes to
        // agent.out, which the failure messages point to.
        agent = startAgent(CONNECTOR, "Samples.JavaLoopback.AppConn", cfg, "agent.out");
    }

    /** The agent's settings in the old-style layout, which the agent upgrades on its first read. */
    private Path writeConfig(String connector, int port, String... extra) throws Exception
    {
        Path file = home.resolve(connector + ".cfg");
        // All queue names share this prefix; for example, JavaLoopback gives
        // JAVALOOPBACK.DELIVERYQUEUE, which matches DELIVERY_QUEUE.
        String q = connector.toUpperCase() + ".";
        // The extra lines come last in the connector section, so callers can add WireFormat or
        // restart settings. The broker name carries the embedded broker's port, and the final
        // empty string ends the file with a line separator.
        Files.writeString(file, String.join(System.lineSeparator(),
            "[LOGGING]", "LOG_FILE = STDOUT", "", "[TRACING]", "TRACE_FILE = STDOUT", "",
            "[ConnectorAgent " + connector + "]",
            "RepositoryDirectory = " + home.resolve("repository"),
            "SupportedBusinessObjects = " + BO + "=1",
            "BusObjNameToSendUp = " + BO,
            "PollFrequency = 500",
            "DeliveryTransport = JMS",
            "jms.FactoryClassName = PrineVel.Messaging.jms.IBMMQSeriesFactory",
            "jms.MessageBrokerName = QM:CHANNEL:127.0.0.1:" + port,
            "jms.UserName = agent",
            "jms.Password = agent",
            "AdminInQueue = " + q + "ADMININQUEUE",
            "AdminOutQueue = " + q + "ADMINOUTQUEUE",
            "DeliveryQueue = " + q + "DELIVERYQUEUE",
            "RequestQueue = " + q + "REQUESTQUEUE",
            "ResponseQueue = " + q + "RESPONSEQUEUE",
            "FaultQueue = " + q + "FAULTQUEUE",
            "SynchronousRequestQueue = " + q + "SYNCHRONOUSREQUESTQUEUE",
            "SynchronousResponseQueue = " + q + "SYNCHRONOUSRESPONSEQUEUE",
            String.join(System.lineSeparator(), extra), ""));
        return file;
    }

    /** The spec, written by the project's own schema writer as the repository tools export it. */
    private static void writeSpec(Path file) throws Exception
    {
        BusObjSpecDefinition spec = new BusObjSpecDefinition(BO, "1.0.0", "");
        for (String attr : new String[] {"Id", "Name", "ObjectEventId"}) {
            // Each attribute is a String of length 255; the third argument is "true" only for Id
            // and "false" for the others.
            spec.add(new BusObjSpecAttribute(attr, "String", String.valueOf("Id".equals(attr)), "false",
                "false", "", "255", "", "", "1", "", "false", ""));
        }
        // Create is the only verb, and the delivery test looks for it in the XML.
        spec.add(new BusObjSpecVerb("Create", ""));
        BusObjSchema schema = new BusObjSchema();
        schema.addBusObjSpecDefinition(spec);
        try (Writer out = Files.newBufferedWriter(file)) {
            new BusObjSpecXMLWriter(schema).write(BO, out);
        }
    }

    private Process startAgent(String connector, String connectorClass, Path config, String output)
        throws Exception
    {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Under Surefire the test class path is in surefire.test.class.path; otherwise the JVM's
        // own class path is used. Either way the child JVM sees the same classes, including
        // UnresponsiveConnector.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // user.home points at the temporary home, which is where the lock file is expected; -n, -l
        // and -c pass the connector name, the connector class and the cfg path.
        return new ProcessBuilder(java, "-cp", cp, "-Duser.home=" + home, "JalvoDor.AppEnd",
            "-n" + connector, "-l" + connectorClass, "-c" + config, "-b")
            .redirectErrorStream(true).redirectOutput(home.resolve(output).toFile()).start();
    }

    @AfterAll
    void stop() throws Exception
    {
        // destroy asks the process to end; the bounded wait keeps stop from hanging if it does
        // not.
        if (agent != null && agent.isAlive()) {
            agent.destroy();
            agent.waitFor(10, TimeUnit.SECONDS);
        }
        if (broker != null) {
            broker.stop();
        }
    }

    @Test
    void eventIsDeliveredToTheJmsQueueAndASecondAgentIsRefusedByTheLockFile() throws Exception
    {
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(brokerUrl);
        var connection = factory.createConnection("reader", "reader");
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer consumer = session.createConsumer(session.createQueue(DELIVERY_QUEUE));
            // Waits up to 30 seconds for the first event; with PollFrequency 500 the agent gets
            // many polls in which to produce it.
            Message received = consumer.receive(30000);
            assertNotNull(received, "no event on " + DELIVERY_QUEUE + "; output in " + home.resolve("agent.out"));
            String text = ((TextMessage) received).getText();
            // The XML data handler's form (WireFormat CwXML), not the native serialization.
            assertTrue(text.startsWith("<?xml") && text.contains("<" + BO + ":" + BO + " ")
                && text.contains("verb=\"Create\""), text);
        } finally {
            connection.close();
        }

        // The running first agent holds this lock file under the temporary home.
        assertTrue(Files.exists(home.resolve(CONNECTOR + ".lock")));
        // A second agent with the same connector name and cfg must exit on its own instead of
        // running alongside the first.
        Process second = startAgent(CONNECTOR, "Samples.JavaLoopback.AppConn", cfg, "second.out");
        assertTrue(second.waitFor(60, TimeUnit.SECONDS), "second agent still running");
        String secondOut = Files.readString(home.resolve("second.out"));
        // The second agent must exit with status 255 and its output must carry message 17214,
        // while the first agent stays alive.
        assertEquals(255, second.exitValue(), secondOut);
        assertTrue(secondOut.contains("[MsgID: 17214]"), secondOut);
        assertTrue(agent.isAlive(), "first agent ended; output in " + home.resolve("agent.out"));
    }

    @Test
    void failedPollRestartsTheAgentUntilRestartRetryCountIsReached() throws Exception
    {
        // The JMS side of a stand-alone agent answers its admin requests (AdminOutQueue, replies
        // to the JMSReplyTo queue) and here records them.
        List<String> adminRequests = new CopyOnWriteArrayList<>();
        // The listener is set before connection.start and before the agent starts, so no admin
        // request arrives without a consumer to answer it.
        var connection = new ActiveMQConnectionFactory(brokerUrl).createConnection("admin", "admin");
        Process failing = null;
        try {
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // Producer with no fixed destination; each reply goes to the request's own JMSReplyTo
            // queue.
            MessageProducer replies = session.createProducer(null);
            session.createConsumer(session.createQueue(FAILING.toUpperCase() + ".ADMINOUTQUEUE"))
                .setMessageListener(request -> {
                    try {
                        String text = ((TextMessage) request).getText();
                        adminRequests.add(text);
                        TextMessage reply = session.createTextMessage(text);
                        // The reply carries the request's message id as its correlation id, so the
                        // waiting sender can match it to its request.
                        reply.setJMSCorrelationID(request.getJMSMessageID());
                        replies.send(request.getJMSReplyTo(), reply);
                    } catch (Exception e) {
                        // A message listener cannot throw checked exceptions, so failures are
                        // wrapped.
                        throw new IllegalStateException(e);
                    }
                });
            connection.start();

            // In the native wire format the agent's own admin receiver takes requests only, so
            // these replies reach the sender that waits for them.
            Path config = writeConfig(FAILING, port, "WireFormat = CwBO",
                "RestartRetryCount = 1", "RestartRetryInterval = 0");
            failing = startAgent(FAILING, UnresponsiveConnector.class.getName(), config, "failing.out");
            assertTrue(failing.waitFor(60, TimeUnit.SECONDS), "agent still running; output in "
                + home.resolve("failing.out"));
            String out = Files.readString(home.resolve("failing.out"));
            // Started, restarted once in the same process, then given up: exit -1.
            assertEquals(255, failing.exitValue(), out);
            // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is
            // the number of 17000 messages: two, one for the first start and one for the restart.
            assertEquals(2, out.split("\\[MsgID: 17000\\]", -1).length - 1, out);
            assertTrue(out.contains("[MsgID: 17514]") && out.contains("[MsgID: 17518]"), out);
            assertTrue(adminRequests.stream().anyMatch(r -> r.contains("SetClientDomainState")),
                adminRequests.toString());
            // Once the agent gives up, its lock file must be gone.
            assertFalse(Files.exists(home.resolve(FAILING + ".lock")));
        } finally {
            // destroy in the finally block ends the agent even when an assertion fails before it
            // exits.
            if (failing != null) {
                failing.destroy();
            }
            connection.close();
        }
    }

    @Test
    void faultQueueToolListsResubmitsAndDeletesMessagesOnTheAgentsFaultQueue() throws Exception
    {
        // The tool reads the agent's cfg in the XML form that the agent writes on its first read.
        long deadline = System.currentTimeMillis() + 60000;
        while (!Files.readString(cfg).startsWith("<?xml") && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        String q = CONNECTOR.toUpperCase() + ".";
        var connection = new ActiveMQConnectionFactory(brokerUrl).createConnection("fault", "fault");
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageProducer faults = session.createProducer(session.createQueue(q + "FAULTQUEUE"));
            TextMessage resubmit = session.createTextMessage("event one");
            // resubmitTo names the queue that this message is expected on after the tool resubmits
            // it.
            resubmit.setStringProperty("resubmitTo", q + "RESPONSEQUEUE");
            faults.send(resubmit);
            TextMessage dropped = session.createTextMessage("event two");
            // The second message has no resubmit target and is the one deleted.
            faults.send(dropped);

            // send sets each message's JMS id, so the ids are known here and can be passed to the
            // tool as arguments.
            String list = faultQueueTool("list", "5");
            assertTrue(list.contains(resubmit.getJMSMessageID()) && list.contains(dropped.getJMSMessageID()),
                list);
            String resubmitted = faultQueueTool("resubmit", resubmit.getJMSMessageID());
            assertTrue(resubmitted.contains(">>>> completed command"), resubmitted);
            String deleted = faultQueueTool("delete", dropped.getJMSMessageID());
            assertTrue(deleted.contains(">>>> completed command"), deleted);
            // The resubmitted message must arrive on RESPONSEQUEUE within ten seconds; a null
            // receive becomes a failed comparison with null rather than a cast error.
            Message back = session.createConsumer(session.createQueue(q + "RESPONSEQUEUE")).receive(10000);
            assertEquals("event one", back == null ? null : ((TextMessage) back).getText());
            // After the resubmit and the delete, the fault queue must be empty.
            assertFalse(session.createBrowser(session.createQueue(q + "FAULTQUEUE")).getEnumeration()
                .hasMoreElements());
        } finally {
            connection.close();
        }
    }

    private String faultQueueTool(String command, String argument) throws Exception
    {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // The tool gets the command, its argument and the same cfg as the first agent.
        Process tool = new ProcessBuilder(java, "-cp", cp, "com.ibm.wbia.utilities.FaultQueueCLITool", command,
            argument, "-c" + cfg).redirectErrorStream(true).start();
        // Output is read in full before waitFor, so a full pipe cannot stall the tool;
        // readAllBytes returns only when the tool closes its output.
        String out = new String(tool.getInputStream().readAllBytes());
        assertTrue(tool.waitFor(60, TimeUnit.SECONDS), out);
        return out;
    }

    /** The loopback connector, with an application that stops answering its polls. */
    public static class UnresponsiveConnector extends Samples.JavaLoopback.AppConn
    {
        /**
         * Every poll returns -3 whatever the application does, and the test expects the agent to
         * restart and then give up on that.
         */
        @Override
        public int pollForEvents()
        {
            return -3;
        }
    }
}
