package Server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.ITracingEnumeration;
import PrideTia.MonitorValue;
import PrideTia.RequiredMonitorNames;

import GalnoBex.ItIProcessTestDriver;

import SydeFen.IAccessEngine;
import SydeFen.IAccessEngineHelper;
import SydeFen.ICxAccessError;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * Starts a name service and the server (InterchangeServerMain) with the shipped configuration and
 * message catalogue in a home directory of its own, then reaches the engine by its name.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InterchangeServerStartTest
{
    private static final String SERVER_NAME = "JUnitServer";

    private Path home;
    private Process nameService;
    private Process server;
    private ORB orb;
    private IEngine engine;

    @BeforeAll
    void start() throws Exception
    {
        home = Files.createTempDirectory("ics");
        Files.createDirectories(home.resolve("messages"));
        copyResource("InterchangeSystem.cfg", home.resolve("InterchangeSystem.cfg"));
        // A database of its own, so that what other tests store does not load into this server.
        Path cfg = home.resolve("InterchangeSystem.cfg");
        Files.writeString(cfg, Files.readString(cfg).replace("/cwrepos?", "/cwstarttest?"));
        copyResource("messages/InterchangeSystem.txt",
            home.resolve("messages").resolve("InterchangeSystem.txt"));
        int port = freePort();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));

        nameService = new ProcessBuilder(java, "-cp", cp,
            "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer",
            "-ORBInitialPort", String.valueOf(port)).redirectErrorStream(true).start();
        waitForLine(nameService.getInputStream(), "Ready.");
        server = new ProcessBuilder(java, "-cp", cp,
            "-Duser.home=" + home,
            "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1",
            "-Dorg.omg.CORBA.ORBInitialPort=" + port,
            "Server.InterchangeServerMain",
            "-c" + home.resolve("InterchangeSystem.cfg"),
            "-s" + SERVER_NAME).redirectErrorStream(true)
            .redirectOutput(home.resolve("server.out").toFile()).start();

        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBInitialHost", "127.0.0.1");
        props.put("org.omg.CORBA.ORBInitialPort", String.valueOf(port));
        orb = ORB.init(new String[0], props);
        NamingContextExt root = NamingContextExtHelper.narrow(
            orb.resolve_initial_references("NameService"));
        long deadline = System.currentTimeMillis() + 120000;
        while (engine == null && System.currentTimeMillis() < deadline && server.isAlive()) {
            try {
                engine = IEngineHelper.narrow(root.resolve_str(SERVER_NAME));
            } catch (org.omg.CosNaming.NamingContextPackage.NotFound notYet) {
                Thread.sleep(300);
            }
        }
        assertTrue(engine != null, "server not exported; output in " + home.resolve("server.out"));
    }

    @AfterAll
    void stop() throws Exception
    {
        if (orb != null) {
            orb.destroy();
        }
        if (server != null && server.isAlive()) {
            server.destroy();
            server.waitFor(10, TimeUnit.SECONDS);
        }
        if (nameService != null) {
            nameService.destroy();
            nameService.waitFor(10, TimeUnit.SECONDS);
        }
    }

    @Test
    @Order(1)
    void engineIsUpUnderItsName()
    {
        engine.testAlive();
        assertTrue(engine.IserverUp());
        assertEquals("4.2.1.7", engine.IgetServerVersion());
    }

    @Test
    @Order(2)
    void emptyRepositoryHasNoCollaborations() throws Exception
    {
        assertFalse(engine.IgetCollaborations().IhasMoreElements());
        assertThrows(ICxServerError.class, () -> engine.IgetCollaboration("NoSuchCollaboration"));
    }

    @Test
    @Order(3)
    void remoteConfigurationNamesTheFileItWasStartedWith() throws Exception
    {
        assertEquals(home.resolve("InterchangeSystem.cfg").toString(),
            engine.IgetCxConfig().IgetConfigFileName());
    }

    @Test
    @Order(4)
    void monitorsReportTheServerUptime() throws Exception
    {
        MonitorValue[] values = engine.IgetMonitorManager().IpollMonitors(SERVER_NAME, "0",
            new RequiredMonitorNames[] {new RequiredMonitorNames("ServerUpTime")});
        assertEquals(1, values.length);
        assertEquals("ServerUpTime", values[0].name);
        assertTrue(Long.parseLong(values[0].value) >= 0);
    }

    @Test
    @Order(5)
    void connectionCacheReportsTheConnectionsOfTheBoot()
    {
        assertTrue(engine.IgetConnectionCache().IgetOpenConnections() > 0);
    }

    @Test
    @Order(6)
    void processTestDriverRunsAModuleInTheServer() throws Exception
    {
        ItIProcessTestDriver driver = engine.ItIgetProcessTestDriver();
        driver.ItIuseTestModule(ServerNameModule.class.getName());
        assertEquals("Successfully invoked method, result: " + SERVER_NAME,
            driver.ItIinvokeMethod("serverName"));
    }

    /** Loaded by name inside the server process. */
    public static class ServerNameModule
    {
        public String serverName()
        {
            return InterchangeServerMain.getServerName();
        }
    }

    @Test
    @Order(7)
    void accessEngineFromTheIorFileChecksTheLogin() throws Exception
    {
        String ior = Files.readString(home.resolve(SERVER_NAME + InterchangeServerMain.ICS_IOR_FILE_NAME));
        IAccessEngine access = IAccessEngineHelper.narrow(orb.string_to_object(ior.trim()));
        assertThrows(ICxAccessError.class, () -> access.IgetInterchangeAccessSession("admin", "wrong"));
        assertEquals("4.2.1.7", access.IgetInterchangeAccessSession("admin", "null").IgetICSVersion());
    }

    @Test
    @Order(8)
    void traceLevelSetThroughOneReferenceIsSeenThroughAnother() throws Exception
    {
        engine.IgetTraceObject("", "FLOWCONTROL").IsetTraceFor(3);
        assertEquals(3, engine.IgetTraceObject("", "FLOWCONTROL").IgetLevel());
        boolean listed = false;
        ITracingEnumeration all = engine.IgetAllTraceObjects();
        while (all.IhasMoreElements()) {
            listed |= "FLOWCONTROL".equals(all.InextElement().IgetType());
        }
        assertTrue(listed);
    }

    @Test
    @Order(9)
    void emptyRepositoryHasNoMaps() throws Exception
    {
        assertEquals(0, engine.IgetMapService().IgetMapNames(new String[0], new String[0]).length);
    }

    @Test
    @Order(10)
    void shutdownImmediateEndsTheServer() throws Exception
    {
        try {
            engine.IshutdownImmediate();
        } catch (org.omg.CORBA.SystemException connectionClosed) {
            // the server may exit before it answers
        }
        assertTrue(server.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, server.exitValue());
    }

    private static void copyResource(String name, Path target) throws Exception
    {
        try (InputStream in = InterchangeServerStartTest.class.getClassLoader().getResourceAsStream(name)) {
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static int freePort() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static void waitForLine(InputStream in, String expected) throws Exception
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().equals(expected)) {
                return;
            }
        }
        throw new IllegalStateException("name service ended before " + expected);
    }
}
