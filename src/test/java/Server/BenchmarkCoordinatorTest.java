package Server;

import static Server.ServerTestSupport.copyResource;
import static Server.ServerTestSupport.freePort;
import static Server.ServerTestSupport.waitForLine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrideTia.BMBOProperty;
import PrideTia.BMComponent;
import PrideTia.BenchProperty;
import PrideTia.BenchWorkloadGen;
import PrideTia.BenchmarkResultProperty;
import PrideTia.IBenchCoordinator;
import PrideTia.ICwServerException;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IReposBenchmark;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposConnector;
import PrideTia.IReposProperty;
import PrideTia.IReposSession;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.time.Duration;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * A benchmark defined through the repository session gets its coordinator when the server boots
 * again (coordinators are made only at boot), and a run through it writes the output file.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class BenchmarkCoordinatorTest
{
    private static final String SERVER_NAME = "JUnitBenchServer";

    private Path home;
    private String database;
    private int port;
    private Process nameService;
    private Process server;
    private ORB orb;
    private NamingContextExt root;

    @BeforeAll
    void start() throws Exception
    {
        home = Files.createTempDirectory("icsbench");
        Files.createDirectories(home.resolve("messages"));
        Path cfg = home.resolve("InterchangeSystem.cfg");
        copyResource("InterchangeSystem.cfg", cfg);
        copyResource("messages/InterchangeSystem.txt", home.resolve("messages").resolve("InterchangeSystem.txt"));
        port = freePort();
        database = "cwbench" + port;
        Files.writeString(cfg, Files.readString(cfg).replace("/cwrepos?", "/" + database + "?"));
        dropDatabase();
        nameService = new ProcessBuilder(java(), "-cp", classPath(),
            "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer",
            "-ORBInitialPort", String.valueOf(port)).redirectErrorStream(true).start();
        waitForLine(nameService.getInputStream(), "Ready.");
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBInitialHost", "127.0.0.1");
        props.put("org.omg.CORBA.ORBInitialPort", String.valueOf(port));
        orb = ORB.init(new String[0], props);
        root = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
    }

    @AfterAll
    void stop() throws Exception
    {
        if (orb != null) {
            orb.destroy();
        }
        for (Process p : new Process[] {server, nameService}) {
            if (p != null && p.isAlive()) {
                p.destroy();
                p.waitFor(10, TimeUnit.SECONDS);
            }
        }
        if (database != null) {
            dropDatabase();
        }
    }

    @Test
    void benchmarkSavedBeforeABootIsCoordinatedAndWritesItsWorkloadAndResults() throws Exception
    {
        Path output = home.resolve("JUnitBench.out");
        Path workload = home.resolve("JUnitConn.bo");
        IEngine engine = startServer(1);
        IReposSession repos = engine.IgetRepositorySession("admin", "null");
        IReposBusObjSpec spec = repos.IcreateEmptyBusObjSpec("JUnitCustomer");
        spec.Iversion("1.0.0");
        IReposBusObjSpecAttr name = spec.IcreateEmptyAttribute("Name", 0);
        name.IattrType("String");
        name.IisKey(true);
        spec.IaddAttribute(name);
        IReposBusObjSpecAttr eventId = spec.IcreateEmptyAttribute("ObjectEventId", 1);
        eventId.IattrType("String");
        spec.IaddAttribute(eventId);
        spec.IcreateVerb("Create");
        repos.IaddBusObjSpec(spec);
        // the workload generator: a connector loaded in the engine
        IReposConnector conn = repos.IcreateConnector("JUnitConn");
        conn.Iversion("1.0.0");
        conn.IConfiguredStatus("ACTIVE");
        conn.IaddSupportedSpec("JUnitCustomer", false);
        // the save moves AppEndConfInfo into the connector's XML configuration
        IReposProperty appEnd = conn.IcreateEmptyProperty("AppEndConfInfo");
        appEnd.IaddAttribute("PollFrequency", 0, "500");
        conn.IaddProperty(appEnd);
        conn.Isave();
        repos.IloadConnector("JUnitConn");

        IReposBenchmark bench = repos.IgetBenchmark();
        bench.Icreate("JUnitBench");
        bench.IsetType("JUnitBench", 1); // business object throughput
        bench.IaddComponent("JUnitBench", new BMComponent[] {new BMComponent(2, "JUnitConn", true)});
        bench.IsetAllBO("JUnitBench",
            new BMBOProperty[] {new BMBOProperty("", "", "JUnitCustomer", "Create", 100, "JUnitConn")});
        bench.IsetGlobalProperty("JUnitBench", new BenchProperty[] {new BenchProperty("BenchOutputFile", output.toString()),
            new BenchProperty("BenchTimeInMinutes", "1"), new BenchProperty("BenchMinutesTillSteadyState", "0")});
        bench.Isave();
        // 1 minute / the connector's 500 ms = 120 Create events (600 at the 100 ms fallback), into the
        // absolute path given; the answer (45125) comes before the file is written
        ICwServerException generated = assertThrows(ICwServerException.class,
            () -> bench.IgenerateWorkload("JUnitBench", new BenchWorkloadGen[] {new BenchWorkloadGen("JUnitConn", workload.toString())}));
        assertEquals(45125, generated.IerrorNumber);
        long deadline = System.currentTimeMillis() + 20000;
        while (countLines(workload, "Verb = Create") < 120 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        assertEquals(120, countLines(workload, "Verb = Create"));
        shutdown(engine);

        engine = startServer(2);
        IReposBenchmark stored = engine.IgetRepositorySession("admin", "null").IgetBenchmark();
        assertEquals(1, stored.IgetType("JUnitBench"));
        IBenchCoordinator coordinator = engine.IgetBenchCoordinator("JUnitBench");
        coordinator.IsyncWithSampleProviders(true); // the only participant: returns at once
        coordinator.IunsyncWithSampleProviders(new double[] {0, 60, 120, 180}, "JUnitConn");
        coordinator.IBenchShut();
        BenchmarkResultProperty result = stored.IgetBenchOutputFile("JUnitBench");
        assertEquals(output.toString(), result.filename);
        assertTrue(result.filecontents.contains("Benchmark                       :  JUnitBench")
            && result.filecontents.contains("Metric Name            : JUnitConn"), result.filecontents);
        // the reloaded coordinator: a sample provider that unsyncs without samples, then a plain participant
        IBenchCoordinator noSamples = engine.IgetBenchCoordinator("JUnitBench");
        noSamples.IsyncWithSampleProviders(true);
        noSamples.IunsyncWithParticipants();
        noSamples.IBenchShut();
        IBenchCoordinator plain = engine.IgetBenchCoordinator("JUnitBench");
        plain.IsyncWithParticipants();
        assertTimeoutPreemptively(Duration.ofSeconds(20), plain::IunsyncWithParticipants);
        shutdown(engine);
    }

    private static long countLines(Path file, String text) throws Exception
    {
        return Files.exists(file) ? Files.readAllLines(file).stream().filter(l -> l.contains(text)).count() : 0;
    }

    /** Boots the server on this class's database and waits until it is bound in the name service. */
    private IEngine startServer(int boot) throws Exception
    {
        server = new ProcessBuilder(java(), "-cp", classPath(), "-Duser.home=" + home,
            "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1", "-Dorg.omg.CORBA.ORBInitialPort=" + port,
            "Server.InterchangeServerMain", "-c" + home.resolve("InterchangeSystem.cfg"), "-s" + SERVER_NAME)
            .redirectErrorStream(true).redirectOutput(home.resolve("server" + boot + ".out").toFile()).start();
        long deadline = System.currentTimeMillis() + 120000;
        while (System.currentTimeMillis() < deadline && server.isAlive()) {
            try {
                return IEngineHelper.narrow(root.resolve_str(SERVER_NAME));
            } catch (org.omg.CosNaming.NamingContextPackage.NotFound notYet) {
                Thread.sleep(300);
            }
        }
        throw new AssertionError("server not exported; output in " + home.resolve("server" + boot + ".out"));
    }

    private void shutdown(IEngine engine) throws Exception
    {
        try {
            engine.IshutdownImmediate();
        } catch (org.omg.CORBA.SystemException connectionClosed) {
            // the server may exit before it answers
        }
        assertTrue(server.waitFor(30, TimeUnit.SECONDS));
        root.unbind(root.to_name(SERVER_NAME)); // the next boot binds it afresh
    }

    private void dropDatabase() throws Exception
    {
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "")) {
            db.createStatement().execute("DROP DATABASE IF EXISTS " + database);
        }
    }

    private static String java()
    {
        return System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    }

    private static String classPath()
    {
        return System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
    }
}
