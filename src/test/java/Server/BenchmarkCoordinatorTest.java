/*
 * Boots a server through ServerTestSupport once for the class and, through the repository session,
 * defines a business object spec, a connector and three benchmarks, then checks workload
 * generation. The engine is shut down and booted again so that the saved benchmarks get
 * coordinators. Two benchmarks' coordinators are then driven through sync and unsync calls in the
 * orders used by a lone sample provider, a plain participant and a pair of providers, and the
 * output files are read back through the repository. After each shutdown the engine name is
 * unbound from the naming service, so the next boot can bind it.
 */
package Server;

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
import PrideTia.IReposBenchmark;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposConnector;
import PrideTia.IReposProperty;
import PrideTia.IReposSession;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.omg.CosNaming.NamingContextExt;

/**
 * A benchmark defined through the repository session gets its coordinator when the server boots
 * again (coordinators are made only at boot), and a run through it writes the output file.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class BenchmarkCoordinatorTest
{
    private static final String SERVER_NAME = "JUnitBenchServer";

    /**
     * Server process, home directory and naming root, shared by the whole class; the PER_CLASS
     * lifecycle lets start and stop be instance methods.
     */
    private ServerTestSupport started;
    private Path home;
    private NamingContextExt root;

    @BeforeAll
    void start() throws Exception
    {
        // The home is a fresh temp directory; the output and workload files below are written into
        // it.
        started = ServerTestSupport.start(Files.createTempDirectory("icsbench"), "cwbench", null);
        home = started.home;
        root = started.names;
    }

    @AfterAll
    void stop() throws Exception
    {
        started.stop();
    }

    @Test
    void benchmarkSavedBeforeABootIsCoordinatedAndWritesItsWorkloadAndResults() throws Exception
    {
        Path output = home.resolve("JUnitBench.out");
        Path workload = home.resolve("JUnitConn.bo");
        // Boots the engine under SERVER_NAME; it is called again after shutdown for the second
        // boot.
        IEngine engine = started.startServer(SERVER_NAME);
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
        // Active and supporting the spec; Isave stores these settings before IloadConnector loads
        // the connector into the engine.
        conn.IConfiguredStatus("ACTIVE");
        conn.IaddSupportedSpec("JUnitCustomer", false);
        // the save moves AppEndConfInfo into the connector's XML configuration
        IReposProperty appEnd = conn.IcreateEmptyProperty("AppEndConfInfo");
        // 500 is the value that the expected count of 120 events is derived from.
        appEnd.IaddAttribute("PollFrequency", 0, "500");
        conn.IaddProperty(appEnd);
        conn.Isave();
        repos.IloadConnector("JUnitConn");

        IReposBenchmark bench = repos.IgetBenchmark();
        // a benchmark saved and then deleted in the same session is deleted from the repository too
        bench.Icreate("JUnitGone");
        bench.IsetType("JUnitGone", 1);
        bench.IaddComponent("JUnitGone", new BMComponent[] {new BMComponent(2, "JUnitConn", true)});
        bench.IsetAllBO("JUnitGone",
            new BMBOProperty[] {new BMBOProperty("", "", "JUnitCustomer", "Create", 100, "JUnitConn")});
        bench.Isave();
        // The second Isave writes the deletion; after the reboot, IgetType for this name gives 0.
        bench.Idelete("JUnitGone");
        bench.Isave();
        // A one-minute run with no warm-up, one component and the Create verb on the spec, writing
        // to an absolute path under the home.
        bench.Icreate("JUnitBench");
        bench.IsetType("JUnitBench", 1); // business object throughput
        bench.IaddComponent("JUnitBench", new BMComponent[] {new BMComponent(2, "JUnitConn", true)});
        bench.IsetAllBO("JUnitBench",
            new BMBOProperty[] {new BMBOProperty("", "", "JUnitCustomer", "Create", 100, "JUnitConn")});
        bench.IsetGlobalProperty("JUnitBench", new BenchProperty[] {new BenchProperty("BenchOutputFile", output.toString()),
            new BenchProperty("BenchTimeInMinutes", "1"), new BenchProperty("BenchMinutesTillSteadyState", "0")});
        // two sample providers and a third participant
        bench.Icreate("JUnitPair");
        bench.IsetType("JUnitPair", 1);
        bench.IaddComponent("JUnitPair", new BMComponent[] {new BMComponent(2, "JUnitConn2", true),
            new BMComponent(2, "JUnitConn3", true), new BMComponent(2, "JUnitThird", false)});
        bench.IsetAllBO("JUnitPair", new BMBOProperty[] {new BMBOProperty("", "", "JUnitCustomer", "Create", 100, "JUnitConn2"),
            new BMBOProperty("", "", "JUnitCustomer", "Create", 100, "JUnitConn3")});
        bench.IsetGlobalProperty("JUnitPair", new BenchProperty[] {new BenchProperty("BenchOutputFile", home.resolve("JUnitPair.out").toString()),
            new BenchProperty("BenchTimeInMinutes", "5"), new BenchProperty("BenchMinutesTillSteadyState", "0")});
        // A single save stores both JUnitBench and JUnitPair.
        bench.Isave();
        // 1 minute / the connector's 500 ms = 120 Create events (600 at the 100 ms fallback), into the
        // absolute path given; the answer (45125) comes before the file is written
        ICwServerException generated = assertThrows(ICwServerException.class,
            () -> bench.IgenerateWorkload("JUnitBench", new BenchWorkloadGen[] {new BenchWorkloadGen("JUnitConn", workload.toString())}));
        assertEquals(45125, generated.IerrorNumber);
        // Polls every 200 ms for up to 20 s until 120 Create lines appear; if the deadline passes
        // first, the assert after the loop fails and shows the actual count.
        long deadline = System.currentTimeMillis() + 20000;
        while (countLines(workload, "Verb = Create") < 120 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        assertEquals(120, countLines(workload, "Verb = Create"));
        shutdown(engine);

        // Second boot under the same name; the benchmarks saved in the first session are now read
        // from the repository.
        engine = started.startServer(SERVER_NAME);
        IReposBenchmark stored = engine.IgetRepositorySession("admin", "null").IgetBenchmark();
        assertEquals(1, stored.IgetType("JUnitBench"));
        // A name with no stored benchmark gives 0, which shows that the delete reached the
        // repository.
        assertEquals(0, stored.IgetType("JUnitGone"));
        IBenchCoordinator coordinator = engine.IgetBenchCoordinator("JUnitBench");
        coordinator.IsyncWithSampleProviders(true); // the only participant: returns at once
        // Four sample values under the metric name JUnitConn, which the output file is then
        // expected to name.
        coordinator.IunsyncWithSampleProviders(new double[] {0, 60, 120, 180}, "JUnitConn");
        // IBenchShut comes before the read; by then the file must hold the benchmark name and the
        // metric.
        coordinator.IBenchShut();
        BenchmarkResultProperty result = stored.IgetBenchOutputFile("JUnitBench");
        assertEquals(output.toString(), result.filename);
        // The file contents are the failure message, so a mismatch shows the whole file.
        assertTrue(result.filecontents.contains("Benchmark                       :  JUnitBench")
            && result.filecontents.contains("Metric Name            : JUnitConn"), result.filecontents);
        // the reloaded coordinator: a sample provider that unsyncs without samples, then a plain participant
        IBenchCoordinator noSamples = engine.IgetBenchCoordinator("JUnitBench");
        noSamples.IsyncWithSampleProviders(true);
        noSamples.IunsyncWithParticipants();
        noSamples.IBenchShut();
        // A plain participant alone; the preemptive timeout turns a hang in
        // IunsyncWithParticipants into a failure after 20 s instead of stalling the run.
        IBenchCoordinator plain = engine.IgetBenchCoordinator("JUnitBench");
        plain.IsyncWithParticipants();
        assertTimeoutPreemptively(Duration.ofSeconds(20), plain::IunsyncWithParticipants);
        // two sample providers and a plain participant that unsyncs first: both sample sets are kept
        IBenchCoordinator pair = engine.IgetBenchCoordinator("JUnitPair");
        // The two provider syncs run on pool threads while this thread syncs as the participant;
        // a.get and b.get wait up to 20 s for them to return.
        ExecutorService threads = Executors.newCachedThreadPool();
        Future<?> a = threads.submit(() -> { pair.IsyncWithSampleProviders(true); return null; });
        Future<?> b = threads.submit(() -> { pair.IsyncWithSampleProviders(true); return null; });
        pair.IsyncWithParticipants();
        a.get(20, TimeUnit.SECONDS);
        b.get(20, TimeUnit.SECONDS);
        // Runs on a pool thread and is collected only after both providers unsync, so a call that
        // waits for them does not block this thread; the one-second sleep lets it start before
        // they unsync.
        Future<?> third = threads.submit(() -> { pair.IunsyncWithParticipants(); return null; });
        Thread.sleep(1000);
        // Two sample sets under different metric names, both of which must appear in the pair's
        // output.
        pair.IunsyncWithSampleProviders(new double[] {0, 60, 120, 180}, "JUnitProbeA");
        pair.IunsyncWithSampleProviders(new double[] {0, 30, 60, 90}, "JUnitProbeB");
        third.get(20, TimeUnit.SECONDS);
        pair.IBenchShut();
        // Read through the second boot's repository session, after IBenchShut.
        String pairOut = stored.IgetBenchOutputFile("JUnitPair").filecontents;
        assertTrue(pairOut.contains("Metric Name            : JUnitProbeA") && pairOut.contains("Metric Name            : JUnitProbeB"), pairOut);
        shutdown(engine);
    }

    private static long countLines(Path file, String text) throws Exception
    {
        // Gives 0 while the file does not exist yet, so polling can start before generation
        // creates it.
        return Files.exists(file) ? Files.readAllLines(file).stream().filter(l -> l.contains(text)).count() : 0;
    }

    private void shutdown(IEngine engine) throws Exception
    {
        try {
            engine.IshutdownImmediate();
        } catch (org.omg.CORBA.SystemException connectionClosed) {
            // the server may exit before it answers
        }
        // Waits up to 30 s for the server process to exit before its name is unbound and it can be
        // started again.
        assertTrue(started.server.waitFor(30, TimeUnit.SECONDS));
        root.unbind(root.to_name(SERVER_NAME)); // the next boot binds it afresh
    }
}
