/*
 * Runs four ordered tests against one shared server and agent: the status reaches the expected
 * values, a subscribed object is polled and sent up, a request comes back changed, and StopAgent
 * ends the agent. The per-class lifecycle lets the non-static setup keep the engine, agent and
 * home in fields across the tests.
 */
package JalvoDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrideTia.AgentSubInfo;
import PrideTia.IConnAgent;
import PrideTia.IEngine;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposConnector;
import PrideTia.IReposProperty;
import PrideTia.IReposSession;
import PrideTia.byteArrayHolder;

import GalnoBex.ItIProcessTestDriver;

import Server.ServerTestSupport;

import PrineVel.BusinessObject;
import PrineVel.ReturnStatusDescriptor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Starts a name service and the server, defines the loopback connector and its business object
 * in the server's repository through the repository session, loads and starts the connector, then
 * starts the connector agent (AppEnd) with the Java loopback connector against that server.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AgentLoopbackConnectorTest
{
    /**
     * These names are shared by the repository definitions, the agent start and the StopAgent
     * arguments.
     */
    private static final String SERVER_NAME = "JUnitAgentServer";
    private static final String CONNECTOR = "JavaLoopback";
    private static final String BO = "LoopBO";

    /**
     * Set in start, then used by every test and by stop.
     */
    private ServerTestSupport started;
    private Path home;
    private IEngine engine;
    private IConnAgent agent;

    @BeforeAll
    void start() throws Exception
    {
        // Each run gets a new temporary directory, and the server home is taken from the support
        // object.
        started = ServerTestSupport.start(Files.createTempDirectory("agent"), "cwagent", null);
        home = started.home;
        engine = started.startServer(SERVER_NAME);
        // The repository is filled before the agent starts, so the connector and its business
        // object already exist when the agent connects.
        defineConnector(engine.IgetRepositorySession("admin", "null"));
        // The command the README gives, in the background mode (-b) instead of the keyboard loop.
        agent = started.startAgent(engine, SERVER_NAME, CONNECTOR, "Samples.JavaLoopback.AppConn");
    }

    /** The business object and the connector, stored and loaded as the repository tools do. */
    private static void defineConnector(IReposSession session) throws Exception
    {
        // Builds LoopBO with three String attributes at positions 0 to 2; only Id, at position 0,
        // is the key, and each holds up to 255 characters with cardinality 1.
        IReposBusObjSpec spec = session.IcreateEmptyBusObjSpec(BO);
        spec.Iversion("1.0.0");
        String[] names = {"Id", "Name", "ObjectEventId"};
        for (int i = 0; i < names.length; i++) {
            IReposBusObjSpecAttr attr = spec.IcreateEmptyAttribute(names[i], i);
            attr.IattrType("String");
            attr.IisKey(i == 0);
            attr.ImaxLength(255);
            attr.Icardinality("1");
            spec.IaddAttribute(attr);
        }
        // Create is the only verb, the one the subscription and the request use later.
        spec.IcreateVerb("Create");
        session.IsaveBO(spec);

        IReposConnector conn = session.IcreateConnector(CONNECTOR);
        conn.Iversion("1.0.0");
        conn.IConfiguredStatus("ACTIVE");
        conn.ImaxTranLevelSupported(1);
        IReposProperty config = conn.IcreateEmptyProperty("AppEndConfInfo");
        // Configuration the connector receives: its application name, the object to send up, IDL
        // delivery, PollFrequency 500 and one concurrent event flow.
        String[][] values = {{"ApplicationName", CONNECTOR}, {"BusObjNameToSendUp", BO},
            {"DeliveryTransport", "IDL"}, {"PollFrequency", "500"}, {"ConcurrentEventTriggeredFlows", "1"}};
        for (String[] value : values) {
            config.IaddAttrWithDescription(value[0], 0, value[1], "");
        }
        conn.IaddProperty(config);
        // Lists LoopBO as a supported spec of the connector.
        conn.IaddSupportedSpec(BO, false);
        conn.Isave();
        // Loads the saved connector into the running server.
        session.IloadConnector(CONNECTOR);
    }

    @AfterAll
    void stop() throws Exception
    {
        // Stops the processes started through the support object.
        started.stop();
    }

    @Test
    @Order(1)
    void agentIsExportedUnderItsNameAndReachesTheActiveState() throws Exception
    {
        // Fails at once if the agent object cannot be reached.
        agent.testAlive();
        IntHolder connState = new IntHolder();
        IntHolder appState = new IntHolder();
        // Polls every 200 ms for up to 30 s until both states hold the expected values. sleep
        // returns true so it can end the loop condition, and it runs only while the other terms
        // are still true. The assertions then report the last values read.
        long deadline = System.currentTimeMillis() + 30000;
        do {
            agent.IgetStatus(connState, appState);
        } while ((connState.value != 4 || appState.value != 1) && System.currentTimeMillis() < deadline
            && sleep(200));
        assertEquals(4, connState.value);
        assertEquals(1, appState.value);
    }

    @Test
    @Order(2)
    void subscribedBusinessObjectIsPolledAndSentUp() throws Exception
    {
        // Subscribes to LoopBO with verb Create, then checks that the agent lists that pair among
        // its subscriptions; |= keeps a match once it is found.
        agent.IpostNewSub(BO, "Create", 0);
        boolean listed = false;
        for (AgentSubInfo sub : agent.IgetAllSubscriptions()) {
            listed |= BO.equals(sub.boname) && "Create".equals(sub.verb);
        }
        assertTrue(listed);
        // Polls the agent's output file in the server home every 200 ms, for up to 20 s, until the
        // delivery line appears.
        Path out = home.resolve("agent.out");
        long deadline = System.currentTimeMillis() + 20000;
        while (!Files.readString(out).contains("Delivering event business object " + BO + ".Create")
            && System.currentTimeMillis() < deadline) {
            sleep(200);
        }
        assertTrue(Files.readString(out).contains("Delivering event business object " + BO + ".Create"),
            "no event delivered; output in " + out);
        // A delivery the controller refused would be logged as an error and drop the connection.
        assertFalse(Files.readString(out).contains("[Type: Error]"), "error logged; output in " + out);
    }

    @Test
    @Order(3)
    void requestSentDownComesBackChangedByTheConnector() throws Exception
    {
        // The request is built in the server, from the spec it holds, as its controller builds one.
        ItIProcessTestDriver driver = engine.ItIgetProcessTestDriver();
        // The server loads RequestModule by class name, and its request method returns the
        // business object as a string.
        driver.ItIuseTestModule(RequestModule.class.getName());
        String prefix = "Successfully invoked method, result: ";
        String result = driver.ItIinvokeMethod("request");
        // Any answer without the success prefix fails and shows the driver's full answer.
        assertTrue(result.startsWith(prefix), result);

        // The text after the prefix is posted as UTF8 bytes in a holder, which the agent fills
        // with the changed object.
        byteArrayHolder bo = new byteArrayHolder(result.substring(prefix.length()).getBytes("UTF8"));
        // The status holder starts out as the default status message.
        StringHolder status = new StringHolder(new ReturnStatusDescriptor().toStringMessage().toString());
        // 1 is "value changed": the loopback handler appends a time stamp to attribute 1.
        assertEquals(1, agent.IpostBusObj(bo, "cookie", false, "Connector", status));
        // The returned object must contain abc_ followed by digits, for example abc_42.
        assertTrue(new String(bo.value, "UTF8").matches(".*abc_\\d+.*"), new String(bo.value, "UTF8"));
    }

    @Test
    @Order(4)
    void stopAgentEndsTheAgentProcess() throws Exception
    {
        // Runs StopAgent in its own process with the connector and server names; the agent process
        // must end within 60 s and StopAgent within 30 s.
        Process stop = started.java("stop.out", "StopAgent", "-a" + CONNECTOR, "-s" + SERVER_NAME);
        assertTrue(started.agent.waitFor(60, TimeUnit.SECONDS),
            "agent still running; output in " + home.resolve("agent.out"));
        assertTrue(stop.waitFor(30, TimeUnit.SECONDS), "StopAgent still running");
    }

    /** Loaded by name inside the server process. */
    public static class RequestModule
    {
        /**
         * Runs inside the server and builds LoopBO with verb Create, Id K1 and Name abc, the value
         * the final check expects with a stamp appended.
         */
        public String request() throws Exception
        {
            BusinessObject bo = new BusinessObject(BO);
            bo.setVerb("Create");
            bo.setAttrValue("Id", "K1");
            bo.setAttrValue("Name", "abc");
            return bo.toStringMessage().toString();
        }
    }

    /**
     * Sleeps and returns true so it can sit inside a loop condition.
     */
    private static boolean sleep(long millis) throws InterruptedException
    {
        Thread.sleep(millis);
        return true;
    }
}
