package Quanorio;

import static Server.ServerTestSupport.copyResource;
import static Server.ServerTestSupport.freePort;
import static Server.ServerTestSupport.waitForLine;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import PrideTia.ICwServerException;
import PrideTia.IConnector;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IReposConnector;
import PrideTia.IReposProperty;
import PrideTia.IReposSession;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * Starts a name service and the server with the shipped configuration, then runs suites from
 * their mains with the suite files that ship beside them, pointed at that server. The test
 * connector is defined in the server's repository and its agent runs against the server, for the
 * suites that drive a connector agent.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SuitesAgainstServerTest
{
    // CollabRuntimeScript binds the agent as "TIMTestConnectorAgent": server TIM, connector TestConnector.
    private static final String SERVER_NAME = "TIM";
    private static final String CONNECTOR = "TestConnector";

    private final String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    private final String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
    private Path home;
    private int port;
    private Process nameService;
    private Process server;
    private Process agent;
    private ORB orb;

    @BeforeAll
    void start() throws Exception
    {
        home = Files.createTempDirectory("suites");
        Files.createDirectories(home.resolve("messages"));
        copyResource("InterchangeSystem.cfg", home.resolve("InterchangeSystem.cfg"));
        // A fresh database of its own, so that no earlier run's repository loads into this server.
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
             Statement st = c.createStatement()) {
            st.executeUpdate("DROP DATABASE IF EXISTS cwsuitetest");
        }
        port = freePort();
        Path cfg = home.resolve("InterchangeSystem.cfg");
        Files.writeString(cfg, Files.readString(cfg).replace("/cwrepos?", "/cwsuitetest?").replace("= 14500", "= " + port));
        copyResource("messages/InterchangeSystem.txt", home.resolve("messages").resolve("InterchangeSystem.txt"));
        nameService = new ProcessBuilder(java, "-cp", cp, "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer",
            "-ORBInitialPort", String.valueOf(port)).redirectErrorStream(true).start();
        waitForLine(nameService.getInputStream(), "Ready.");
        Path out = home.resolve("server.out");
        server = new ProcessBuilder(java, "-cp", cp, "-Duser.home=" + home,
            "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1", "-Dorg.omg.CORBA.ORBInitialPort=" + port,
            "Server.InterchangeServerMain", "-c" + cfg, "-s" + SERVER_NAME)
            .redirectErrorStream(true).redirectOutput(out.toFile()).start();
        String ready = "Interchange Server " + SERVER_NAME + " is ready.";
        long deadline = System.currentTimeMillis() + 120000;
        while (server.isAlive() && System.currentTimeMillis() < deadline
               && !(Files.exists(out) && Files.readString(out).contains(ready)))
            Thread.sleep(300);
        assertTrue(server.isAlive() && Files.readString(out).contains(ready), "server did not start; output in " + out);

        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBInitialHost", "127.0.0.1");
        props.put("org.omg.CORBA.ORBInitialPort", String.valueOf(port));
        orb = ORB.init(new String[0], props);
        NamingContextExt names = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
        IEngine engine = IEngineHelper.narrow(names.resolve_str(SERVER_NAME));
        IReposSession session = engine.IgetRepositorySession("admin", "null");
        defineConnector(session, CONNECTOR);
        // The second connector the connector suites name; only its controller runs.
        defineConnector(session, "Loopback2Connector");
        IConnector connector = engine.IgetConnector(CONNECTOR);
        connector.Iactivate();
        for (long startBy = System.currentTimeMillis() + 30000; ; Thread.sleep(300)) {
            try {
                connector.IStart();
                break;
            } catch (ICwServerException recovering) {
                if (System.currentTimeMillis() > startBy)
                    throw recovering;
            }
        }
        Path agentOut = home.resolve("agent.out");
        agent = new ProcessBuilder(java, "-cp", cp, "-Duser.home=" + home, "JalvoDor.AppEnd", "-n" + CONNECTOR,
            "-s" + SERVER_NAME, "-lSamples.TestConnector.AppConn", "-c" + cfg, "-b")
            .redirectErrorStream(true).redirectOutput(agentOut.toFile()).start();
        for (long agentBy = System.currentTimeMillis() + 60000; agent.isAlive(); Thread.sleep(300)) {
            try {
                names.resolve_str(SERVER_NAME + CONNECTOR + "Agent");
                break;
            } catch (org.omg.CosNaming.NamingContextPackage.NotFound notYet) {
                assertTrue(System.currentTimeMillis() < agentBy, "agent not exported; output in " + agentOut);
            }
        }
        assertTrue(agent.isAlive(), "agent ended; output in " + agentOut);
    }

    /** A connector, stored in the repository and loaded, as the repository tools do. */
    private static void defineConnector(IReposSession session, String name) throws Exception
    {
        IReposConnector conn = session.IcreateConnector(name);
        conn.Iversion("1.0.0");
        conn.IConfiguredStatus("ACTIVE");
        conn.ImaxTranLevelSupported(1);
        IReposProperty config = conn.IcreateEmptyProperty("AppEndConfInfo");
        // daemon=1: the connector's command loop takes its commands from the agent's application session.
        String[][] values = {{"ApplicationName", name}, {"DeliveryTransport", "IDL"}, {"PollFrequency", "500"},
            {"ConcurrentEventTriggeredFlows", "1"}, {"daemon", "1"}};
        for (String[] value : values)
            config.IaddAttrWithDescription(value[0], 0, value[1], "");
        conn.IaddProperty(config);
        conn.Isave();
        session.IloadConnector(name);
    }

    @AfterAll
    void stop() throws Exception
    {
        if (orb != null)
            orb.destroy();
        for (Process p : new Process[] {agent, server, nameService}) {
            if (p != null && p.isAlive()) {
                p.destroy();
                if (!p.waitFor(10, TimeUnit.SECONDS))
                    p.destroyForcibly();
            }
        }
    }

    @Test
    void driverSuiteRunsAModuleInsideTheServer() throws Exception
    {
        String log = runSuite("servermoduledriver", "DriverSuite");
        assertTrue(log.contains("Test-formatTest1\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }

    @Test
    void accessSuiteOpensAnAccessSession() throws Exception
    {
        String log = runSuite("AccessInterfacesTests", "AccessSuite");
        assertTrue(log.contains("Test-testAccessSession\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }

    @Test
    void benchMarkSuiteReadsTheRepositoryBenchmarks() throws Exception
    {
        String log = runSuite("BenchMarkTest", "BenchMarkSuite2");
        assertTrue(log.contains("Test-getAllBenchmarksTest\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }

    @Test
    void jtsSuiteRunsAClientModuleAgainstTheEngine() throws Exception
    {
        String log = runSuite("ClientJtsDriver", "JtsSuite");
        assertTrue(log.contains("Test-summary\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }

    @Test
    void idlSuiteCallsAUtilityThroughItsSpec() throws Exception
    {
        String log = runSuite("idl", "IdlSuite");
        assertTrue(log.contains("Test-setString\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }

    @Test
    void dynamicUpdateSuiteAddsABusinessObjectSpec() throws Exception
    {
        String log = runSuite("DynamicUpdate", "DynamicUpdateSuite");
        assertTrue(log.contains("Test-AddNewBusinessObject\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }

    @Test
    void collabRuntimeSuiteRunsACommandInTheConnectorAgent() throws Exception
    {
        String log = runSuite("TestConnector", "CollabRuntimeSuite");
        assertTrue(log.contains("Test-version\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }

    @Test
    void ciSuiteGetsTheConnectorInterfacesOfControllerAndAgent() throws Exception
    {
        String log = runSuite("Ci", "CiSuite");
        assertTrue(log.contains("Test-testCase1\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }

    @Test
    void connectorDynamicUpdateSuiteRefreshesConnectorProperties() throws Exception
    {
        String log = runSuite("ConnectorDynamicUpdate", "ConnectorDynamicUpdateSuite");
        assertTrue(log.contains("Test-refreshTest\tPASSED"), log);
        assertTrue(log.contains("Passed-1 Failed-0"), log);
    }

    @Test
    void driverSuiteRunsAModuleInsideTheConnectorAgent() throws Exception
    {
        String log = runSuite("servermoduledriver", "DriverSuite", "DriverAgentSuite");
        assertTrue(log.contains("Passed-3 Failed-0"), log);
    }

    /** Runs Quanorio.<pkg>.<suite> from its main on its shipped suite file, aimed at this server. */
    private String runSuite(String pkg, String suite) throws Exception
    {
        return runSuite(pkg, suite, suite);
    }

    /** Runs Quanorio.<pkg>.<suite> from its main on the shipped suite file <file>.suite. */
    private String runSuite(String pkg, String suite, String file) throws Exception
    {
        Path dir = Files.createTempDirectory(home, file);
        Path shipped = Paths.get("src/main/java/Quanorio", pkg);
        Files.copy(shipped.resolve(file + ".spec"), dir.resolve(file + ".spec"));
        Files.writeString(dir.resolve(file + ".suite"), Files.readString(shipped.resolve(file + ".suite"))
            .replaceAll("(?m)^ApplicationServer=.*$", "ApplicationServer=" + SERVER_NAME));
        Process p = new ProcessBuilder(java, "-cp", cp, "-Duser.home=" + home, "-DORBNamingProvider=CosNaming",
            "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1", "-Dorg.omg.CORBA.ORBInitialPort=" + port,
            "Quanorio." + pkg + "." + suite, "-d" + dir, "-s" + dir.resolve(file + ".suite"),
            "-r" + file + ".log", "-n" + file)
            .redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        if (!p.waitFor(120, TimeUnit.SECONDS))
            p.destroyForcibly();
        Path log = dir.resolve(file + ".log");
        return Files.exists(log) ? Files.readString(log, StandardCharsets.UTF_8) : "no results file; output in " + dir;
    }
}
