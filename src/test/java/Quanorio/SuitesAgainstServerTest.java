/*
 * Starts one server named TIM for the whole class, defines and loads two connectors in its
 * repository, and starts the agent for TestConnector. The tests then share this setup. Each test
 * runs a suite's main in a child JVM on a copy of its shipped suite file, with ApplicationServer
 * rewritten to TIM, and checks the results log. The server is stopped once, after all tests.
 */
package Quanorio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import PrideTia.IEngine;
import PrideTia.IReposConnector;
import PrideTia.IReposProperty;
import PrideTia.IReposSession;

import Server.ServerTestSupport;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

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
    /**
     * Both the connector defined in the repository and the agent started for it use this name.
     */
    private static final String CONNECTOR = "TestConnector";

    private ServerTestSupport started;

    @BeforeAll
    void start() throws Exception
    {
        // The directory comes from Files.createTempDirectory, so JUnit does not delete it after
        // the run.
        started = ServerTestSupport.start(Files.createTempDirectory("suites"), "cwsuitetest", SERVER_NAME);
        IEngine engine = started.engine;
        IReposSession session = engine.IgetRepositorySession("admin", "null");
        defineConnector(session, CONNECTOR);
        // The second connector the connector suites name; only its controller runs.
        defineConnector(session, "Loopback2Connector");
        // The agent starts only after both connectors are saved and loaded, so it finds its
        // definition in the repository.
        started.startAgent(engine, SERVER_NAME, CONNECTOR, "Samples.TestConnector.AppConn");
    }

    /** A connector, stored in the repository and loaded, as the repository tools do. */
    private static void defineConnector(IReposSession session, String name) throws Exception
    {
        IReposConnector conn = session.IcreateConnector(name);
        conn.Iversion("1.0.0");
        conn.IConfiguredStatus("ACTIVE");
        // The connector is saved with a maximum transaction level of 1.
        conn.ImaxTranLevelSupported(1);
        IReposProperty config = conn.IcreateEmptyProperty("AppEndConfInfo");
        // daemon=1: the connector's command loop takes its commands from the agent's application session.
        String[][] values = {{"ApplicationName", name}, {"DeliveryTransport", "IDL"}, {"PollFrequency", "500"},
            {"ConcurrentEventTriggeredFlows", "1"}, {"daemon", "1"}};
        // Each configuration value is added as an attribute under AppEndConfInfo, with 0 and an
        // empty description.
        for (String[] value : values)
            config.IaddAttrWithDescription(value[0], 0, value[1], "");
        // The property is attached before Isave, so it is stored with the connector.
        conn.IaddProperty(config);
        conn.Isave();
        // Loads the saved connector into the server; it must follow Isave.
        session.IloadConnector(name);
    }

    @AfterAll
    void stop() throws Exception
    {
        // Runs once after all tests, because the server and agent are shared.
        started.stop();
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
        // The DriverSuite class runs on the DriverAgentSuite file, whose three cases must all
        // pass.
        String log = runSuite("servermoduledriver", "DriverSuite", "DriverAgentSuite");
        assertTrue(log.contains("Passed-3 Failed-0"), log);
    }

    /** Runs Quanorio.<pkg>.<suite> from its main on its shipped suite file, aimed at this server. */
    private String runSuite(String pkg, String suite) throws Exception
    {
        // The suite file has the same base name as the suite class.
        return runSuite(pkg, suite, suite);
    }

    /** Runs Quanorio.<pkg>.<suite> from its main on the shipped suite file <file>.suite. */
    private String runSuite(String pkg, String suite, String file) throws Exception
    {
        // Each run gets its own directory under the server's home, so suites do not share specs,
        // suite files or logs.
        Path dir = Files.createTempDirectory(started.home, file);
        // The shipped files are found relative to the working directory, so tests must run from
        // the module root.
        Path shipped = Paths.get("src/main/java/Quanorio", pkg);
        Files.copy(shipped.resolve(file + ".spec"), dir.resolve(file + ".spec"));
        // (?m) makes ^ and $ match at each line, so every ApplicationServer line is pointed at
        // this server and the rest of the file is kept.
        Files.writeString(dir.resolve(file + ".suite"), Files.readString(shipped.resolve(file + ".suite"))
            .replaceAll("(?m)^ApplicationServer=.*$", "ApplicationServer=" + SERVER_NAME));
        Process p = started.java(dir.resolve("out.txt").toString(), "Quanorio." + pkg + "." + suite, "-d" + dir,
            "-s" + dir.resolve(file + ".suite"), "-r" + file + ".log", "-n" + file);
        // A suite still running after 120 seconds is killed; its log may then be missing or
        // partial.
        if (!p.waitFor(120, TimeUnit.SECONDS))
            p.destroyForcibly();
        Path log = dir.resolve(file + ".log");
        // With no log a placeholder is returned, so the callers' assertions fail and show where
        // the output was kept.
        return Files.exists(log) ? Files.readString(log, StandardCharsets.UTF_8) : "no results file; output in " + dir;
    }
}
