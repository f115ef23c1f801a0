package Server;

import static Server.ServerTestSupport.copyResource;
import static Server.ServerTestSupport.freePort;
import static Server.ServerTestSupport.waitForLine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrideTia.AgentSubInfo;
import PrideTia.CollabAndTriggerDef;
import PrideTia.FailedEventDef;
import PrideTia.ICollaboration;
import PrideTia.IConnAgent;
import PrideTia.IConnAgentHelper;
import PrideTia.IConnStatistics;
import PrideTia.IConnector;
import PrideTia.ICwServerException;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposConnector;
import PrideTia.IReposProperty;
import PrideTia.IReposSession;
import PrideTia.ISubmission;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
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
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * Starts a name service, the server and two loopback connector agents (HSrc polls GenEmployee events,
 * HDst serves requests), with collaboration HPing on TorteNix.PingPong, named by its template's
 * ClassName: its Source port subscribes to HSrc's GenEmployee.Create and its Destination port is bound
 * to HDst. The agents poll only when asked (PollFrequency no, IPoll).
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EventFlowTest
{
    private static final String SERVER_NAME = "JUnitFlowServer";
    private static final String BO = "GenEmployee";
    private static final String REQUEST_AT_HDST = "Consume request for " + BO + ".Create";

    private Path home;
    private String database;
    private final List<Process> processes = new ArrayList<>();
    private ORB orb;
    private IEngine engine;
    private IConnAgent source;

    @BeforeAll
    void start() throws Exception
    {
        home = Files.createTempDirectory("flow");
        Files.createDirectories(home.resolve("messages"));
        int port = freePort();
        database = "cwflow" + port;
        dropDatabase();
        Path cfg = home.resolve("InterchangeSystem.cfg");
        copyResource("InterchangeSystem.cfg", cfg);
        Files.writeString(cfg, Files.readString(cfg).replace("/cwrepos?", "/" + database + "?")
            .replace("= 14500", "= " + port));
        copyResource("messages/InterchangeSystem.txt",
            home.resolve("messages").resolve("InterchangeSystem.txt"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));

        Process nameService = new ProcessBuilder(java, "-cp", cp,
            "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer",
            "-ORBInitialPort", String.valueOf(port)).redirectErrorStream(true).start();
        processes.add(nameService);
        waitForLine(nameService.getInputStream(), "Ready.");
        Process server = new ProcessBuilder(java, "-cp", cp, "-Duser.home=" + home,
            "Server.InterchangeServerMain", "-c" + cfg, "-s" + SERVER_NAME).redirectErrorStream(true)
            .redirectOutput(home.resolve("server.out").toFile()).start();
        processes.add(server);

        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBInitialHost", "127.0.0.1");
        props.put("org.omg.CORBA.ORBInitialPort", String.valueOf(port));
        orb = ORB.init(new String[0], props);
        NamingContextExt root = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
        engine = IEngineHelper.narrow(resolve(root, SERVER_NAME, server, "server.out"));

        IReposSession session = engine.IgetRepositorySession("admin", "null");
        defineSpec(session);
        defineConnector(session, "HSrc", "BusObjNameToSendUp", BO);
        defineConnector(session, "HDst", "ControllerStoreAndForwardMode", "false");
        defineCollaboration(session);
        engine.IloadCollaboration("HPing").Iactivate();

        // The agents as the README starts them, in the background mode (-b).
        List<Process> agents = new ArrayList<>();
        for (String connector : new String[] {"HSrc", "HDst"}) {
            Process agent = new ProcessBuilder(java, "-cp", cp, "-Duser.home=" + home,
                "JalvoDor.AppEnd", "-n" + connector, "-s" + SERVER_NAME,
                "-lSamples.JavaLoopback.AppConn", "-c" + cfg, "-b").redirectErrorStream(true)
                .redirectOutput(home.resolve(connector + ".out").toFile()).start();
            processes.add(agent);
            agents.add(agent);
        }
        source = activeAgent(root, "HSrc", agents.get(0));
        activeAgent(root, "HDst", agents.get(1));
        // HPing's subscription reaches the source agent once its controller sees it connected.
        long deadline = System.currentTimeMillis() + 30000;
        while (!subscribed() && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
    }

    private boolean subscribed()
    {
        for (AgentSubInfo sub : source.IgetAllSubscriptions()) {
            if (BO.equals(sub.boname) && "Create".equals(sub.verb)) {
                return true;
            }
        }
        return false;
    }

    private static void defineSpec(IReposSession session) throws Exception
    {
        IReposBusObjSpec spec = session.IcreateEmptyBusObjSpec(BO);
        spec.Iversion("1.0.0");
        String[] names = {"EmpId", "Name", "ObjectEventId"};
        String[] defaults = {"E-1", "ann", null};
        for (int i = 0; i < names.length; i++) {
            IReposBusObjSpecAttr attr = spec.IcreateEmptyAttribute(names[i], i);
            attr.IattrType("String");
            attr.IisKey(i == 0);
            attr.ImaxLength(80);
            attr.Icardinality("1");
            if (defaults[i] != null) {
                attr.IdefaultValue(defaults[i]);
            }
            spec.IaddAttribute(attr);
        }
        spec.IcreateVerb("Create");
        session.IsaveBO(spec);
    }

    private void defineConnector(IReposSession session, String name, String key, String value) throws Exception
    {
        IReposConnector conn = session.IcreateConnector(name);
        conn.Iversion("1.0.0");
        conn.IConfiguredStatus("ACTIVE");
        conn.ImaxTranLevelSupported(1);
        IReposProperty config = conn.IcreateEmptyProperty("AppEndConfInfo");
        String[][] values = {{"DeliveryTransport", "IDL"}, {"PollFrequency", "no"}, {key, value}};
        for (String[] v : values) {
            config.IaddAttrWithDescription(v[0], 0, v[1], "");
        }
        conn.IaddProperty(config);
        conn.IaddSupportedSpec(BO, false);
        conn.Isave();
        session.IloadConnector(name);
        startConnector(engine.IgetConnector(name));
    }

    private static void defineCollaboration(IReposSession session) throws Exception
    {
        IReposCollaborationTemplate template = session.IcreateCollaborationTemplate("HTemplate");
        template.Iversion("1.0.0");
        IReposProperty values = template.IcreateEmptyProperty("PropertyValues");
        values.IaddAttribute("ClassName", 0, "TorteNix.PingPong");
        template.IaddProperty(values);
        template.Isave();
        IReposCollaboration collab = session.IcreateCollaboration("HPing", "HTemplate");
        collab.Iversion("1.0.0");
        collab.IConfiguredStatus("ACTIVE");
        IReposBusObjReference sourcePort = collab.IcreateEmptyBusObjRef("Source");
        sourcePort.IbusObjType(BO);
        sourcePort.IconnectorName("HSrc");
        IReposBusObjSpecVerb create = sourcePort.IcreateEmptyVerb("Create");
        create.IsubscribesEvents(true);
        create.IscenarioName("Create");
        sourcePort.IaddVerb(create);
        collab.IaddBusObjRef(sourcePort);
        IReposBusObjReference destinationPort = collab.IcreateEmptyBusObjRef("Destination");
        destinationPort.IbusObjType(BO);
        destinationPort.IconnectorName("HDst");
        collab.IaddBusObjRef(destinationPort);
        collab.Isave();
    }

    @AfterAll
    void stop() throws Exception
    {
        for (int i = processes.size() - 1; i >= 0; i--) {
            Process p = processes.get(i);
            if (p.isAlive()) {
                p.destroy();
                p.waitFor(10, TimeUnit.SECONDS);
            }
        }
        if (orb != null) {
            orb.destroy();
        }
        dropDatabase();
    }

    @Test
    @Order(1)
    void polledEventRunsTheCollaborationWhoseRequestReachesTheDestinationAgent() throws Exception
    {
        source.IPoll();
        assertTrue(waitFor("HDst.out", REQUEST_AT_HDST, 1), "no request at HDst; output in " + home);
        IConnStatistics stats = engine.IgetConnector("HSrc").IgetStatistics();
        assertEquals(1, stats.totalSubDevFromConnector());
        assertEquals(1, stats.totalSubDevToCollabs());
        ICollaboration collab = engine.IgetCollaboration("HPing");
        long deadline = System.currentTimeMillis() + 10000;
        while (collab.IgetState().IcompletedWorkCount() < 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        assertEquals(1, collab.IgetState().IcompletedWorkCount());
    }

    @Test
    @Order(2)
    void failedEventsAreQueriedFetchedResubmittedAndDropped() throws Exception
    {
        // With HDst inactive, HPing's send fails and each event is stored as failed.
        IConnector destination = engine.IgetConnector("HDst");
        destination.Ideactivate();
        ISubmission submission = engine.IgetSubmissionManager();
        List<CollabAndTriggerDef> triggers = new ArrayList<>();
        for (CollabAndTriggerDef def : submission.IgetCollaborationsAndTriggers("")) {
            if (def.nameCollaboration.equals("HPing")) {
                triggers.add(def);
            }
        }
        CollabAndTriggerDef[] query = triggers.toArray(new CollabAndTriggerDef[0]);
        assertEquals(1, query.length);
        source.IPoll();
        source.IPoll();
        assertEquals(2, failedCount(submission, query, 2));
        FailedEventDef[] events = submission.IQueryFailedEvents(query, "", "", 0);
        assertEquals(2, events.length);
        assertEquals("HPing", events[0].nameOwner);
        String content = submission.IgetBusObjOfEvent(events[0].nameOwner, "HSrc", events[0].wipIndex).serializedBusObj;
        assertTrue(content.contains(BO) && content.contains("E-1"), content);

        // Resubmitted with HDst running again, the first goes down to HDst; the second is dropped.
        startConnector(destination);
        int requests = count("HDst.out", REQUEST_AT_HDST);
        assertEquals(2, submission.IresubmitEvent("HPing", "HSrc", events[0].wipIndex, 1, events[0].eventStatus));
        assertTrue(waitFor("HDst.out", REQUEST_AT_HDST, requests + 1), "resubmitted event did not reach HDst");
        assertEquals(1, failedCount(submission, query, 1));
        submission.IdropEvent("HPing", "HSrc", events[1].wipIndex);
        assertEquals(0, failedCount(submission, query, 0));
    }

    private static int failedCount(ISubmission submission, CollabAndTriggerDef[] query, int expected)
        throws Exception
    {
        long deadline = System.currentTimeMillis() + 20000;
        int n;
        while ((n = submission.IQueryNumFailedEvents(query, "", "", 0)) != expected
            && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        return n;
    }

    private static void startConnector(IConnector connector) throws Exception
    {
        connector.Iactivate();
        // Refused while the freshly loaded controller still recovers its events, so tried again
        // as the connector tools do.
        long startBy = System.currentTimeMillis() + 30000;
        while (true) {
            try {
                connector.IStart();
                return;
            } catch (ICwServerException recovering) {
                if (System.currentTimeMillis() > startBy) {
                    throw recovering;
                }
                Thread.sleep(300);
            }
        }
    }

    private IConnAgent activeAgent(NamingContextExt root, String connector, Process owner) throws Exception
    {
        IConnAgent agent = IConnAgentHelper.narrow(
            resolve(root, SERVER_NAME + connector + "Agent", owner, connector + ".out"));
        IntHolder connState = new IntHolder();
        IntHolder appState = new IntHolder();
        long deadline = System.currentTimeMillis() + 30000;
        do {
            agent.IgetStatus(connState, appState);
            if (connState.value == 4 && appState.value == 1) {
                return agent;
            }
            Thread.sleep(200);
        } while (System.currentTimeMillis() < deadline);
        throw new AssertionError(connector + " agent not active; output in " + home.resolve(connector + ".out"));
    }

    private int count(String file, String text) throws Exception
    {
        return (int) Files.readAllLines(home.resolve(file), java.nio.charset.StandardCharsets.ISO_8859_1)
            .stream().filter(l -> l.contains(text)).count();
    }

    private boolean waitFor(String file, String text, int n) throws Exception
    {
        long deadline = System.currentTimeMillis() + 20000;
        while (count(file, text) < n && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        return count(file, text) >= n;
    }

    private org.omg.CORBA.Object resolve(NamingContextExt root, String name, Process owner, String output)
        throws Exception
    {
        long deadline = System.currentTimeMillis() + 120000;
        while (System.currentTimeMillis() < deadline && owner.isAlive()) {
            try {
                return root.resolve_str(name);
            } catch (org.omg.CosNaming.NamingContextPackage.NotFound notYet) {
                Thread.sleep(300);
            }
        }
        throw new AssertionError(name + " not exported; output in " + home.resolve(output));
    }

    private void dropDatabase() throws Exception
    {
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "")) {
            db.createStatement().execute("DROP DATABASE IF EXISTS " + database);
        }
    }
}
