package Quanorio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/**
 * Starts a name service and the server with the shipped configuration, then runs suites from
 * their mains with the suite files that ship beside them, pointed at that server.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SuitesAgainstServerTest
{
    private static final String SERVER_NAME = "SuiteServer";

    private final String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    private final String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
    private Path home;
    private int port;
    private Process nameService;
    private Process server;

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
        Path cfg = home.resolve("InterchangeSystem.cfg");
        Files.writeString(cfg, Files.readString(cfg).replace("/cwrepos?", "/cwsuitetest?"));
        copyResource("messages/InterchangeSystem.txt", home.resolve("messages").resolve("InterchangeSystem.txt"));
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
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
    }

    @AfterAll
    void stop() throws Exception
    {
        for (Process p : new Process[] {server, nameService}) {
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

    /** Runs Quanorio.<pkg>.<suite> from its main on its shipped suite file, aimed at this server. */
    private String runSuite(String pkg, String suite) throws Exception
    {
        Path dir = Files.createTempDirectory(home, suite);
        Path shipped = Paths.get("src/main/java/Quanorio", pkg);
        Files.copy(shipped.resolve(suite + ".spec"), dir.resolve(suite + ".spec"));
        Files.writeString(dir.resolve(suite + ".suite"), Files.readString(shipped.resolve(suite + ".suite"))
            .replaceAll("(?m)^ApplicationServer=.*$", "ApplicationServer=" + SERVER_NAME));
        Process p = new ProcessBuilder(java, "-cp", cp, "-Duser.home=" + home, "-DORBNamingProvider=CosNaming",
            "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1", "-Dorg.omg.CORBA.ORBInitialPort=" + port,
            "Quanorio." + pkg + "." + suite, "-d" + dir, "-s" + dir.resolve(suite + ".suite"),
            "-r" + suite + ".log", "-n" + suite)
            .redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        if (!p.waitFor(120, TimeUnit.SECONDS))
            p.destroyForcibly();
        Path log = dir.resolve(suite + ".log");
        return Files.exists(log) ? Files.readString(log, StandardCharsets.UTF_8) : "no results file; output in " + dir;
    }

    private static void copyResource(String name, Path target) throws Exception
    {
        try (InputStream in = SuitesAgainstServerTest.class.getClassLoader().getResourceAsStream(name)) {
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void waitForLine(InputStream in, String line) throws Exception
    {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String s; (s = r.readLine()) != null; )
            if (s.contains(line))
                return;
        throw new IllegalStateException("process ended before printing " + line);
    }
}
