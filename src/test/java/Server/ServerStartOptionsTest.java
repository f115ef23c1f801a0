package Server;

import static Server.ServerTestSupport.copyResource;
import static Server.ServerTestSupport.freePort;
import static Server.ServerTestSupport.waitForLine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrideTia.IEngine;
import PrideTia.IEngineHelper;

import PrineVel.CxEncryptJavaInterface;
import PrineVel.dynamicaspects.tesupport.RemoteTESupport;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
 * The start options of InterchangeServerMain: -DTEAgent (collaboration trace over RMI),
 * -m reset_repository_CipherText and -v. A name service and the servers run as child processes
 * with a home directory and a database of their own.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServerStartOptionsTest
{
    private Path home;
    private String database;
    private String java;
    private String cp;
    private int namingPort;
    private Process nameService;
    private final List<Process> servers = new ArrayList<>();
    private ORB orb;
    private NamingContextExt root;

    @BeforeAll
    void start() throws Exception
    {
        home = Files.createTempDirectory("ics-options");
        Files.createDirectories(home.resolve("messages"));
        namingPort = freePort();
        database = "cwoptions" + namingPort;
        Path cfg = home.resolve("InterchangeSystem.cfg");
        copyResource("InterchangeSystem.cfg", cfg);
        Files.writeString(cfg, Files.readString(cfg).replace("/cwrepos?", "/" + database + "?"));
        dropDatabase();
        copyResource("messages/InterchangeSystem.txt", home.resolve("messages").resolve("InterchangeSystem.txt"));
        java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        nameService = new ProcessBuilder(java, "-cp", cp,
            "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer",
            "-ORBInitialPort", String.valueOf(namingPort)).redirectErrorStream(true).start();
        waitForLine(nameService.getInputStream(), "Ready.");
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBInitialHost", "127.0.0.1");
        props.put("org.omg.CORBA.ORBInitialPort", String.valueOf(namingPort));
        orb = ORB.init(new String[0], props);
        root = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
    }

    @AfterAll
    void stop() throws Exception
    {
        if (orb != null) {
            orb.destroy();
        }
        for (Process server : servers) {
            server.destroy();
            server.waitFor(10, TimeUnit.SECONDS);
        }
        if (nameService != null) {
            nameService.destroy();
            nameService.waitFor(10, TimeUnit.SECONDS);
        }
        if (database != null) {
            dropDatabase();
        }
    }

    @Test
    @Order(1)
    void teAgentExportsTheCollaborationTraceOverRmi() throws Exception
    {
        int rmiPort = freePort();
        IEngine engine = startServer("TraceServer", "-DTEAgent=" + rmiPort, "-Djava.rmi.server.hostname=127.0.0.1");
        RemoteTESupport trace = (RemoteTESupport) LocateRegistry.getRegistry("127.0.0.1", rmiPort).lookup("TEAgent");
        assertEquals("TraceServer", trace.getServerName());
        trace.setTraceDirectory(home.resolve("trace").toString());
        trace.startTrace();
        assertTrue(trace.isTraceing());
        trace.stopTrace();
        assertFalse(trace.isTraceing());
        shutdown(engine);
    }

    @Test
    @Order(2)
    void resetRepositoryCipherTextReEncryptsTheAdminPasswordAndBoots() throws Exception
    {
        Process version = new ProcessBuilder(java, "-cp", cp, "Server.InterchangeServerMain", "-v")
            .redirectErrorStream(true).start();
        assertEquals("4.2.1.7", new String(version.getInputStream().readAllBytes()).trim());
        assertEquals(0, version.waitFor());

        shutdown(startServer("FirstServer")); // a boot without the option stores admin and its key
        String oldKey = sysInfo("DBInstallId");
        IEngine engine = startServer("ResetServer", "-uadmin", "-psecret", "-mreset_repository_CipherText");
        String log = Files.readString(home.resolve("ResetServer.out"));
        assertTrue(log.contains("[MsgID: 80354]"), log);
        String newKey = sysInfo("DBInstallId");
        assertNotEquals(oldKey, newKey);
        assertEquals("secret", new CxEncryptJavaInterface().decrypt(sysInfo("admin"), newKey));
        assertTrue(engine.IserverUp()); // booted on after the reset
        assertEquals(0, engine.IgetRepositorySession("admin", "secret").IgetAllCollaborationDescriptions().length);
    }

    /** Starts InterchangeServerMain under the given name (-D options go to the JVM) and waits for its engine. */
    private IEngine startServer(String name, String... options) throws Exception
    {
        List<String> command = new ArrayList<>(Arrays.asList(java, "-cp", cp, "-Duser.home=" + home,
            "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1", "-Dorg.omg.CORBA.ORBInitialPort=" + namingPort));
        List<String> arguments = new ArrayList<>(Arrays.asList("-c" + home.resolve("InterchangeSystem.cfg"), "-s" + name));
        for (String option : options) {
            (option.startsWith("-D") ? command : arguments).add(option);
        }
        command.add("Server.InterchangeServerMain");
        command.addAll(arguments);
        Process server = new ProcessBuilder(command).redirectErrorStream(true)
            .redirectOutput(home.resolve(name + ".out").toFile()).start();
        servers.add(server);
        long deadline = System.currentTimeMillis() + 120000;
        Path out = home.resolve(name + ".out");
        while (System.currentTimeMillis() < deadline && server.isAlive()) {
            if (Files.readString(out).contains("[MsgID: 20]")) { // ready: the last step before the ORB loop
                return IEngineHelper.narrow(root.resolve_str(name));
            }
            Thread.sleep(300);
        }
        throw new AssertionError("server not ready; output in " + out);
    }

    /** Ends the server started last. */
    private void shutdown(IEngine engine) throws Exception
    {
        try {
            engine.IshutdownImmediate();
        } catch (org.omg.CORBA.SystemException connectionClosed) {
            // the server may exit before it answers
        }
        assertTrue(servers.get(servers.size() - 1).waitFor(30, TimeUnit.SECONDS));
    }

    private String sysInfo(String name) throws Exception
    {
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + database, "root", "")) {
            var query = db.prepareStatement("select value from CXREPOSSYSINFO where name = ?");
            query.setString(1, name);
            ResultSet row = query.executeQuery();
            return row.next() ? row.getString(1) : null;
        }
    }

    private void dropDatabase() throws Exception
    {
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "")) {
            db.createStatement().execute("DROP DATABASE IF EXISTS " + database);
        }
    }
}
