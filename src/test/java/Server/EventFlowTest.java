/*
 * Drives events end to end across a server and two connector agents: first along a working path,
 * then with the destination stopped. start stores the spec, both connectors and the collaboration,
 * activates the collaboration, starts both agents until they report active, and waits up to 30 s
 * for the subscription to reach the source. The tests run in @Order, and the second builds on the
 * first: the request lines in HDst.out keep accumulating, which is why the resubmit check counts
 * relative to a baseline. Every check polls against a deadline, because the agents and the server
 * work asynchronously.
 */
package Server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrideTia.AgentSubInfo;
import PrideTia.CollabAndTriggerDef;
import PrideTia.FailedEventDef;
import PrideTia.ICollaboration;
import PrideTia.IConnAgent;
import PrideTia.IConnStatistics;
import PrideTia.IConnector;
import PrideTia.IEngine;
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

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.omg.CORBA.IntHolder;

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
    /**
     * The line HDst writes to HDst.out for each request it receives; counting these lines detects
     * delivery.
     */
    private static final String REQUEST_AT_HDST = "Consume request for " + BO + ".Create";

    private ServerTestSupport started;
    private IEngine engine;
    /**
     * The HSrc agent, kept so tests can trigger polls and read its subscriptions.
     */
    private IConnAgent source;

    @BeforeAll
    void start() throws Exception
    {
        started = ServerTestSupport.start(Files.createTempDirectory("flow"), "cwflow", SERVER_NAME);
        engine = started.engine;
        IReposSession session = engine.IgetRepositorySession("admin", "null");
        defineSpec(session);
        defineConnector(session, "HSrc", "BusObjNameToSendUp", BO);
        defineConnector(session, "HDst", "ControllerStoreAndForwardMode", "false");
        defineCollaboration(session);
        // The collaboration is loaded and activated before either agent starts.
        engine.IloadCollaboration("HPing").Iactivate();

        // The agents as the README starts them, in the background mode (-b).
        source = active(started.startAgent(engine, SERVER_NAME, "HSrc", "Samples.JavaLoopback.AppConn", "HSrc.out"),
            "HSrc");
        active(started.startAgent(engine, SERVER_NAME, "HDst", "Samples.JavaLoopback.AppConn", "HDst.out"), "HDst");
        // HPing's subscription reaches the source agent once its controller sees it connected.
        long deadline = System.currentTimeMillis() + 30000;
        // A timeout here does not fail setup; a missing subscription then shows up in the first
        // test as no request at HDst.
        while (!subscribed() && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
    }

    private boolean subscribed()
    {
        // Only a subscription to GenEmployee with verb Create counts; others are ignored.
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
        // A null default means none is set; the E-1 default later identifies the failed event's
        // business object.
        String[] defaults = {"E-1", "ann", null};
        for (int i = 0; i < names.length; i++) {
            IReposBusObjSpecAttr attr = spec.IcreateEmptyAttribute(names[i], i);
            attr.IattrType("String");
            // Only the first attribute, EmpId, is the key.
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

    /**
     * The two connectors differ only in the third AppEndConfInfo pair: HSrc sets
     * BusObjNameToSendUp, HDst sets ControllerStoreAndForwardMode to false.
     */
    private void defineConnector(IReposSession session, String name, String key, String value) throws Exception
    {
        IReposConnector conn = session.IcreateConnector(name);
        conn.Iversion("1.0.0");
        conn.IConfiguredStatus("ACTIVE");
        conn.ImaxTranLevelSupported(1);
        IReposProperty config = conn.IcreateEmptyProperty("AppEndConfInfo");
        // The first two pairs are the same for both connectors; each is added at position 0 with
        // an empty description.
        String[][] values = {{"DeliveryTransport", "IDL"}, {"PollFrequency", "no"}, {key, value}};
        for (String[] v : values) {
            config.IaddAttrWithDescription(v[0], 0, v[1], "");
        }
        conn.IaddProperty(config);
        conn.IaddSupportedSpec(BO, false);
        conn.Isave();
        session.IloadConnector(name);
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
        // Only the Source port's Create verb subscribes to events and runs scenario Create; the
        // Destination port has no verb and only names HDst.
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
        started.stop();
    }

    @Test
    @Order(1)
    void polledEventRunsTheCollaborationWhoseRequestReachesTheDestinationAgent() throws Exception
    {
        // One poll produces one event, which the counters below must show exactly once.
        source.IPoll();
        assertTrue(waitFor("HDst.out", REQUEST_AT_HDST, 1), "no request at HDst; output in " + started.home);
        IConnStatistics stats = engine.IgetConnector("HSrc").IgetStatistics();
        // Counted at the source connector: one event submitted by the connector and one passed on
        // to collaborations.
        assertEquals(1, stats.totalSubDevFromConnector());
        assertEquals(1, stats.totalSubDevToCollabs());
        ICollaboration collab = engine.IgetCollaboration("HPing");
        long deadline = System.currentTimeMillis() + 10000;
        // The completed-work count can lag behind the request reaching HDst, so it is polled for
        // up to 10 s.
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
        // An empty filter lists every collaboration with its triggers; only HPing's are kept, and
        // there must be exactly one to serve as the query.
        for (CollabAndTriggerDef def : submission.IgetCollaborationsAndTriggers("")) {
            if (def.nameCollaboration.equals("HPing")) {
                triggers.add(def);
            }
        }
        CollabAndTriggerDef[] query = triggers.toArray(new CollabAndTriggerDef[0]);
        assertEquals(1, query.length);
        // Two polls while HDst is inactive give two failed events.
        source.IPoll();
        source.IPoll();
        assertEquals(2, failedCount(submission, query, 2));
        // Same query and arguments as failedCount, so the array should match the count just waited
        // for.
        FailedEventDef[] events = submission.IQueryFailedEvents(query, "", "", 0);
        assertEquals(2, events.length);
        assertEquals("HPing", events[0].nameOwner);
        // The event's business object is fetched by owner, connector and wipIndex; its serialized
        // text must hold the spec name and the E-1 default.
        String content = submission.IgetBusObjOfEvent(events[0].nameOwner, "HSrc", events[0].wipIndex).serializedBusObj;
        assertTrue(content.contains(BO) && content.contains("E-1"), content);

        // Resubmitted with HDst running again, the first goes down to HDst; the second is dropped.
        ServerTestSupport.startController(destination);
        // The request count before resubmitting, so the wait below expects exactly one more line.
        int requests = count("HDst.out", REQUEST_AT_HDST);
        // Only events[0] is resubmitted, with its own eventStatus; the call must return 2.
        assertEquals(2, submission.IresubmitEvent("HPing", "HSrc", events[0].wipIndex, 1, events[0].eventStatus));
        assertTrue(waitFor("HDst.out", REQUEST_AT_HDST, requests + 1), "resubmitted event did not reach HDst");
        // After delivery one failed event remains, events[1], which is dropped next.
        assertEquals(1, failedCount(submission, query, 1));
        submission.IdropEvent("HPing", "HSrc", events[1].wipIndex);
        assertEquals(0, failedCount(submission, query, 0));
    }

    private static int failedCount(ISubmission submission, CollabAndTriggerDef[] query, int expected)
        throws Exception
    {
        // Polls until the count equals expected or 20 s pass, then returns the last count seen, so
        // a timeout shows up as a mismatch in the caller's assertion.
        long deadline = System.currentTimeMillis() + 20000;
        int n;
        while ((n = submission.IQueryNumFailedEvents(query, "", "", 0)) != expected
            && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        return n;
    }

    private IConnAgent active(IConnAgent agent, String connector) throws Exception
    {
        IntHolder connState = new IntHolder();
        IntHolder appState = new IntHolder();
        long deadline = System.currentTimeMillis() + 30000;
        // The do-while reads the status at least once; only the pair 4 and 1 returns, and any
        // other pair keeps polling until 30 s have passed.
        do {
            agent.IgetStatus(connState, appState);
            if (connState.value == 4 && appState.value == 1) {
                return agent;
            }
            Thread.sleep(200);
        } while (System.currentTimeMillis() < deadline);
        // The message names the agent's output file, so a failed start can be examined there.
        throw new AssertionError(connector + " agent not active; output in "
            + started.home.resolve(connector + ".out"));
    }

    private int count(String file, String text)
    {
        // Each line containing the text counts once, however often the text appears in it.
        return (int) started.read(file).lines().filter(l -> l.contains(text)).count();
    }

    private boolean waitFor(String file, String text, int n) throws Exception
    {
        long deadline = System.currentTimeMillis() + 20000;
        while (count(file, text) < n && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        // Counts once more after the loop, so the result reflects the final state rather than the
        // state before the last sleep.
        return count(file, text) >= n;
    }
}
