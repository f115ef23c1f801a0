/*
 * Runs an ordered integration suite against one live server process: the server is started with a
 * name service in a temporary home, and the suite drives the engine reached by name, the IOR file
 * and SOAP sessions. A single test instance holds the ORB, naming context and engine for every
 * test. Later tests build on earlier ones, so the @Order values are needed: the map stored in test
 * 21 is debugged in test 26, and the collaboration activated in test 24 is repaired in test 25.
 * Repository setup goes through saveCustomerSpec and loadJUnitCollaboration, whose flags make each
 * store happen once. The last test shuts the server down and checks its exit code.
 */
package Server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrideTia.DateDef;
import PrideTia.BusinessObjectDefinitionId;
import PrideTia.DataSourceDef;
import PrideTia.ICxFlowTracing;
import PrideTia.IDomainMemberDef;
import PrideTia.IDomainStateManager;
import PrideTia.IRelationshipServices;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.LoginInfo;
import PrideTia.RelationshipDefinitionInstanceAttributes;
import PrideTia.RelationshipInstance;
import PrideTia.RelationshipRoleInstanceAttributes;
import PrideTia.RelationshipRoleStorageSpecification;
import PrideTia.RoleBOAttr;
import PrideTia.RoleType;
import PrideTia.StoredProcedureSpecification;
import PrideTia.TableSpecification;
import PrideTia.VersionRelatedInformation;
import PrideTia.IBOFormatter;
import PrideTia.ICollaboration;
import PrideTia.ICwServerException;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IInterchangeObject;
import PrideTia.IMapService;
import PrideTia.IPersistentScheduler;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposNativeMapDLMInfo;
import PrideTia.IReposNativeMapDLMParm;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposProperty;
import PrideTia.IReposSession;
import PrideTia.IRTEDebuggerCallbackHelper;
import PrideTia.IRTEDebuggerCallbackPOA;
import PrideTia.IRunTimeEntity;
import PrideTia.IStringEnumeration;
import PrideTia.ISubmission;
import PrideTia.ITimerEvent;
import PrideTia.ITransportSession;
import PrideTia.ITracingEnumeration;
import PrideTia.MonitorValue;
import PrideTia.NativeMapDLMParmInfo;
import PrideTia.NativeMapId;
import PrideTia.RequiredMonitorNames;
import PrideTia.ScheduleEntryDef;

import GalnoBex.ItIProcessTestDriver;

import PrineVel.SOAPServices.SOAPRequestDocument;
import PrineVel.metadata.DeployException;
import PrineVel.metadata.client.ExportResult;
import PrineVel.metadata.client.FileContent;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.client.ReposQueryClient;
import PrineVel.metadata.client.ServiceRunReport;
import PrineVel.metadata.model.Artifact;
import PrineVel.metadata.model.ArtifactSet;

import SydeFen.IAccessEngine;
import SydeFen.IAccessEngineHelper;
import SydeFen.IBusinessObject;
import SydeFen.ICxAccessError;
import SydeFen.IExecuteCollaborationError;
import SydeFen.IInterchangeAccessSession;

import TalvoDex.IInterchangePerfMonitorSession;
import TalvoDex.IPerfMonitorEngine;
import TalvoDex.IPerfMonitorEngineHelper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Starts a name service and the server (InterchangeServerMain) with the shipped configuration and
 * message catalogue in a home directory of its own, then reaches the engine by its name.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InterchangeServerStartTest
{
    /**
     * Name the engine is started under; it also prefixes the IOR file in the home, the performance
     * monitor's naming entry ("Perf" + name), and is the server argument of every monitor poll.
     */
    private static final String SERVER_NAME = "JUnitServer";
    /** A JUnitCustomer (see saveCustomerSpec) in the text form of the BO formatter. */
    private static final String CUSTOMER_TEXT = "<StartHeader>\n<Version = 3.0>\n<EndHeader>\n<StartBO:JUnitCustomer>\n"
        + "\tBusinessObject = JUnitCustomer\n\tVerb = Create\n\tLocale = en_US\n\n"
        + "\tName = Ann\n\tObjectEventId = e1\n<EndBO:JUnitCustomer>\n";

    /**
     * Handle from ServerTestSupport for the started processes; stop() and the shutdown test use it
     * to end them.
     */
    private ServerTestSupport started;
    private Path home;
    /**
     * Client ORB shared by every test; it also turns IOR strings into references and hosts the
     * debugger callback servant in test 26.
     */
    private ORB orb;
    private NamingContextExt root;
    private IEngine engine;
    /**
     * Set once the JUnitCustomer spec is stored, so later calls to saveCustomerSpec return at once
     * instead of adding a duplicate, which the server refuses.
     */
    private boolean customerSpecSaved;
    /**
     * Set once the template is saved, so later calls to loadJUnitCollaboration only fetch the
     * loaded collaboration; with the per-class lifecycle the flag survives from test to test.
     */
    private boolean collaborationStored;

    @BeforeAll
    void start() throws Exception
    {
        // "cwstart" and a null third argument are passed through to ServerTestSupport; the fresh
        // temporary directory keeps this run's files apart from any other.
        started = ServerTestSupport.start(Files.createTempDirectory("ics"), "cwstart", null);
        home = started.home;
        orb = started.orb;
        root = started.names;
        // Returns the engine reference only after the server is started under SERVER_NAME; every
        // test goes through this reference.
        engine = started.startServer(SERVER_NAME);
    }

    @AfterAll
    void stop() throws Exception
    {
        // Runs after all tests, including the one that already shut the server down.
        started.stop();
    }

    @Test
    @Order(1)
    void engineIsUpUnderItsName()
    {
        // testAlive throws a CORBA exception if the reference can't be reached, so this line fails
        // first when the server is not running.
        engine.testAlive();
        assertTrue(engine.IserverUp());
        assertEquals("4.2.1.7", engine.IgetServerVersion());
    }

    @Test
    @Order(4)
    void monitorsReportTheServerUptimeAndTheDatabasePools() throws Exception
    {
        // Asks for three monitors at once; the third name is unknown, to show the reply still has
        // one value per requested name, in request order.
        MonitorValue[] values = engine.IgetMonitorManager().IpollMonitors(SERVER_NAME, "0",
            new RequiredMonitorNames[] {new RequiredMonitorNames("ServerUpTime"),
                new RequiredMonitorNames("ServerDatabaseConnectionPools"), new RequiredMonitorNames("NoSuchMonitor")});
        assertEquals(3, values.length);
        assertEquals("", values[2].value); // an unknown name does not fail the poll
        assertEquals("ServerUpTime", values[0].name);
        assertTrue(Long.parseLong(values[0].value) >= 0);
        // a group of groups: one per pool of the cfg, each with its own counters
        String repositoryOpen = null;
        // Walks the two-level group: each element of values[1] is a pool, and each pool holds
        // counters; only the open-connection counter of the pool named REPOSITORY is kept.
        for (MonitorValue pool : values[1].MonitorElements) {
            for (MonitorValue counter : pool.MonitorElements) {
                if ("REPOSITORY".equals(pool.name) && "ServerPoolNumOfOpenConnections".equals(counter.name)) {
                    repositoryOpen = counter.value;
                }
            }
        }
        // If no REPOSITORY pool or counter was found, repositoryOpen stays null and parseInt
        // throws, so the test fails rather than passing silently.
        assertTrue(Integer.parseInt(repositoryOpen) > 0, "open connections of REPOSITORY: " + repositoryOpen);
    }

    @Test
    @Order(6)
    void processTestDriverRunsAModuleInTheServer() throws Exception
    {
        // The driver loads a class by name inside the server and invokes its methods there, so
        // this test checks code running in the server's own JVM.
        ItIProcessTestDriver driver = engine.ItIgetProcessTestDriver();
        driver.ItIuseTestModule(ServerNameModule.class.getName());
        // The expected reply wraps the method's return value, here the server name the server was
        // started with.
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
        // The server writes its access engine IOR to a file named SERVER_NAME plus
        // ICS_IOR_FILE_NAME in its home; trim drops any trailing line break before
        // string_to_object.
        String ior = Files.readString(home.resolve(SERVER_NAME + InterchangeServerMain.ICS_IOR_FILE_NAME));
        IAccessEngine access = IAccessEngineHelper.narrow(orb.string_to_object(ior.trim()));
        // A wrong password must be refused with an access error before any session is handed out.
        assertThrows(ICxAccessError.class, () -> access.IgetInterchangeAccessSession("admin", "wrong"));
        assertEquals("4.2.1.7", access.IgetInterchangeAccessSession("admin", "null").IgetICSVersion());
    }

    @Test
    @Order(8)
    void traceLevelSetThroughOneReferenceIsSeenThroughAnother() throws Exception
    {
        // Sets the level through one trace object reference and reads it through a second, fresh
        // reference, so the level is held on the server, not in the reference.
        engine.IgetTraceObject("", "FLOWCONTROL").IsetTraceFor(3);
        assertEquals(3, engine.IgetTraceObject("", "FLOWCONTROL").IgetLevel());
        boolean listed = false;
        ITracingEnumeration all = engine.IgetAllTraceObjects();
        // Scans the whole enumeration; the |= keeps listed true once a FLOWCONTROL element is
        // seen.
        while (all.IhasMoreElements()) {
            listed |= "FLOWCONTROL".equals(all.InextElement().IgetType());
        }
        assertTrue(listed);
    }

    @Test
    @Order(10)
    void performanceMonitorSessionChecksTheLoginAndReachesTheMonitors() throws Exception
    {
        // The performance monitor engine is bound in the name service under "Perf" followed by the
        // server name.
        IPerfMonitorEngine perf = IPerfMonitorEngineHelper.narrow(root.resolve_str("Perf" + SERVER_NAME));
        // Fully qualified because this ICxAccessError is a different type from the SydeFen one
        // imported above.
        assertThrows(TalvoDex.ICxAccessError.class, () -> perf.IgetInterchangePerfMonitorSession("admin", "wrong"));
        IInterchangePerfMonitorSession session = perf.IgetInterchangePerfMonitorSession("admin", "null");
        MonitorValue[] values = session.IgetMonitorManager().IpollMonitors(SERVER_NAME, "0",
            new RequiredMonitorNames[] {new RequiredMonitorNames("ServerUpTime")});
        assertEquals("ServerUpTime", values[0].name);
        // Setting a trace level on a collaboration that isn't loaded is refused with the same
        // access error type.
        assertThrows(TalvoDex.ICxAccessError.class, () -> session.IsetCollaborationTraceLevel("NoSuchCollaboration", 1));
        // Closes the session through the engine that handed it out.
        perf.IcloseSession(session);
    }

    @Test
    @Order(11)
    void boFormatterTurnsTheTextOfASavedSpecIntoAMessageAndBack() throws Exception
    {
        // The formatter can only parse text of a stored spec, so JUnitCustomer is stored first.
        saveCustomerSpec();
        String text = CUSTOMER_TEXT;
        IBOFormatter formatter = engine.IgetBOFormatter();
        // Iload turns the text into the server's message form and Isave turns it back into text;
        // the assertions check the verb and the attribute survived the round trip.
        String saved = formatter.Isave(formatter.Iload(text));
        assertTrue(saved.contains("\tVerb = Create"), saved);
        assertTrue(saved.contains("\tName = Ann"), saved);
        // Replacing every occurrence of JUnitCustomer also renames the type in the header, so the
        // text names a spec that is not stored and loading it fails.
        assertThrows(ICxServerError.class, () -> formatter.Iload(text.replace("JUnitCustomer", "NoSuchSpec")));
    }

    @Test
    @Order(12)
    void failedEventsOfAnUnknownConnectorAreRefused() throws Exception
    {
        ISubmission submission = engine.IgetSubmissionManager();
        // An empty argument lists collaborations and triggers; none is expected at this point.
        assertEquals(0, submission.IgetCollaborationsAndTriggers("").length);
        ICxServerError refused = assertThrows(ICxServerError.class,
            () -> submission.IdropEvent("Owner", "NoSuchConnector", 1));
        assertTrue(refused.IerrorMessage.contains("NoSuchConnector"), refused.IerrorMessage);
    }

    @Test
    @Order(13)
    void jobSchedulerKeepsAnEntryUntilItIsRemoved() throws Exception
    {
        // The scheduler comes from a repository session opened with the admin login the server
        // accepts in this suite.
        IPersistentScheduler scheduler = engine.IgetRepositorySession("admin", "null").IgetJobScheduler();
        ITimerEvent timer = scheduler.IgetTimerEvent();
        // A date far ahead keeps the entry from firing during the run.
        DateDef date = new DateDef(2099, 1, 2, 3, 4, 5, 0, "UTC");
        timer.IsetInitialDate(date);
        timer.IsetNextOccurrence(date);
        timer.IsetRecurrenceType(-1);
        timer.IsetAction(1);
        // The entry is stored for the collaboration "JUnitCollab" version "1.0.0" with the comment
        // "nightly"; the returned id is compared to the entry read back.
        int id = scheduler.IaddScheduleEntry(new ScheduleEntryDef(0, 1, 1, 1, "JUnitCollab", "1.0.0", timer, "nightly"));

        // Reads the entries for the same type, name and version used in the ScheduleEntryDef
        // above.
        ScheduleEntryDef[] entries = scheduler.IgetSchedule(1, "JUnitCollab", "1.0.0");
        assertEquals(1, entries.length);
        assertEquals(id, entries[0].id);
        assertEquals("nightly", entries[0].userComments);
        assertEquals(2099, entries[0].event.IgetInitialDate().year);
        scheduler.IdisableScheduleEntry(entries[0]);
        // Disabling changes the stored entry, so it is read again to see its status.
        assertEquals(0, scheduler.IgetSchedule(1, "JUnitCollab", "1.0.0")[0].status);
        scheduler.IremoveScheduleEntry(entries[0]);
        // The whole schedule must be empty after removal, which holds only if no other test left
        // an entry.
        assertEquals(0, scheduler.IgetAllSchedules().length);
    }

    @Test
    @Order(14)
    void benchCoordinatorIsOnlyHandedOutForALoadedBenchmark()
    {
        // No benchmark is loaded in this server, so any name is refused and the message names it.
        ICwServerException missing = assertThrows(ICwServerException.class,
            () -> engine.IgetBenchCoordinator("NoSuchBenchmark"));
        assertTrue(missing.IerrorMessage.contains("NoSuchBenchmark"), missing.IerrorMessage);
    }

    @Test
    @Order(16)
    void collaborationLoadedFromTheRepositoryIsActivatedSuspendedAndDeactivated() throws Exception
    {
        // Loads the collaboration on the first call and fetches it on later ones, so the state at
        // the start depends only on tests run before.
        ICollaboration collaboration = loadJUnitCollaboration();
        assertEquals(-1, collaboration.IgetState().IcollaborationStateValue()); // loaded, not started
        collaboration.Iactivate();
        assertEquals(2, collaboration.IgetState().IcollaborationStateValue()); // running
        collaboration.Isuspend(false);
        assertEquals(0, collaboration.IgetState().IcollaborationStateValue()); // paused
        collaboration.Iresume();
        assertEquals(2, collaboration.IgetState().IcollaborationStateValue());
        collaboration.Ideactivate();
        assertEquals(-1, collaboration.IgetState().IcollaborationStateValue());
    }

    @Test
    @Order(15)
    void oneDebuggerAtATimeSetsBreakpointsInALoadedCollaboration() throws Exception
    {
        // Runs before test 16 and detaches at the end, so test 16 gets the collaboration with no
        // debugger attached.
        ICollaboration collaboration = loadJUnitCollaboration();
        // A null callback is passed; only attach state and breakpoints are checked here.
        collaboration.IdebugAttach("junit", null);
        assertTrue(collaboration.IdebugIsAttached());
        // A second client can't attach while "junit" holds the collaboration.
        assertThrows(ICxServerError.class, () -> collaboration.IdebugAttach("other", null));
        collaboration.IdebugSetBreakpoint("Main", 7);
        IStringEnumeration breakpoints = collaboration.IdebugGetAllBreakpoints();
        assertEquals("Main:7", breakpoints.InextElement());
        assertFalse(breakpoints.IhasMoreElements());
        collaboration.IdebugDetach();
        assertFalse(collaboration.IdebugIsAttached());
    }

    /**
     * Shares order 17 with the next test, so either may run first; both call
     * loadJUnitCollaboration, which works in either order because of collaborationStored.
     */
    @Test
    @Order(17)
    void domainStateManagerListsTheServerAndTheLoadedCollaboration() throws Exception
    {
        loadJUnitCollaboration();
        IDomainStateManager states = engine.IgetDomainStateManager();
        // In these calls the server is looked up with type 0 and the collaboration with type 1.
        assertEquals(SERVER_NAME, states.IgetMemberIgnoreVersion(SERVER_NAME, 0).name);
        boolean listed = false;
        for (IDomainMemberDef member : states.IgetMembers(1)) {
            // Scans every member of type 1; listed stays true once JUnitCollaboration is seen.
            listed |= "JUnitCollaboration".equals(member.name) && member.type == 1;
        }
        assertTrue(listed);
        assertEquals("1.0.0", states.IgetMemberIgnoreVersion("JUnitCollaboration", 1).version);
        ICxServerError unknown = assertThrows(ICxServerError.class,
            () -> states.IgetMember("NoSuchCollaboration", "1.0.0", 1));
        // The unknown collaboration is refused with error number 26007.
        assertEquals(26007, unknown.IerrorNumber);
    }

    @Test
    @Order(17)
    void engineFindsTheLoadedCollaborationByNameAndAmongTheRunningObjects() throws Exception
    {
        loadJUnitCollaboration();
        // The engine finds a loaded collaboration by name, and the object it returns reports the
        // same name.
        assertEquals("JUnitCollaboration", engine.IgetInterchangeObject("JUnitCollaboration").IgetName());
        boolean running = false;
        // Loading alone is enough for the collaboration to appear among the running objects here.
        for (IInterchangeObject object : engine.IfindRunningObjects()) {
            running |= "JUnitCollaboration".equals(object.IgetName());
        }
        assertTrue(running);
    }

    @Test
    @Order(18)
    void flowTraceLevelOfABusinessObjectIsKeptInTheRepository() throws Exception
    {
        // Flow tracing of a business object needs its spec to be stored.
        saveCustomerSpec();
        ICxFlowTracing flowTracing = engine.IgetFlowTracing();
        flowTracing.IsetBusObjFlowTraceLevel("JUnitCustomer", 4);
        assertEquals(4, engine.IgetFlowTracing().IgetBusObjFlowTraceLevel("JUnitCustomer"));
        // The level is stored as the flowTraceLevel attribute of the spec's BO_SPEC_PROPERTY, read
        // here through a new repository session.
        assertEquals("4", engine.IgetRepositorySession("admin", "null").IgetBusObjSpec("JUnitCustomer")
            .IgetProperty("BO_SPEC_PROPERTY").IfindAttribute("flowTraceLevel").Ivalue());
        flowTracing.IsetBusObjFlowTraceLevel("JUnitCustomer", 9); // out of 0..5
        // A level of 9 is above the accepted 0..5, and the level read back afterwards is 0.
        assertEquals(0, flowTracing.IgetBusObjFlowTraceLevel("JUnitCustomer"));
        // No flow has run, so no execution status is held.
        assertEquals(0, flowTracing.IgetAllFlowExecStatusesArray().length);
    }

    @Test
    @Order(19)
    void relationshipDefinedInTheRepositoryKeepsItsParticipants() throws Exception
    {
        IReposSession repos = engine.IgetRepositorySession("admin", "null");
        // Both roles take the same data type, CwSimpleDataType 1.0.0, with no role attributes.
        RoleType data = new RoleType(new BusinessObjectDefinitionId("CwSimpleDataType", "1.0.0"),
            new RoleBOAttr[0], false, true);
        RelationshipRoleInstanceAttributes[] roles = new RelationshipRoleInstanceAttributes[2];
        // Builds two roles: JRole0 stored in table JRelT0 through JRelSP0, and JRole1 in JRelT1
        // through JRelSP1.
        for (int i = 0; i < 2; i++) {
            roles[i] = new RelationshipRoleInstanceAttributes("JRole" + i, data,
                new RelationshipRoleStorageSpecification(new TableSpecification("", "JRelT" + i), "", ""),
                new StoredProcedureSpecification("", "JRelSP" + i));
        }
        IReposRelationshipDefinition definition = repos.IcreateRelationshipDefinition(
            new RelationshipDefinitionInstanceAttributes("JRel", new VersionRelatedInformation("1.0.0", false),
                roles, false, false, false,
                new DataSourceDef("", true, 0, true, new LoginInfo("", true, "", true))));
        // The definition is saved and then started; the relationship services below only use JRel
        // after both steps.
        definition.Isave(true);
        definition.Istart();

        IRelationshipServices relationships = engine.IgetRelationshipServices("admin", "null");
        // Creating an instance puts its first participant, "cust-1" in role JRole0; the new
        // instanceId ties the second participant to it.
        RelationshipInstance created = relationships.IcreateRelationshipInstance("JRel", "JRole0", "cust-1");
        relationships.IaddParticipantInstance("JRel", "JRole1", created.instanceId, "sap-1");
        // Reading by ID returns both participants, one per role.
        RelationshipInstance read = relationships.IretrieveRelationshipInstanceByID("JRel", created.instanceId);
        assertEquals(2, read.participantInstances.length);
        RelationshipInstance[] byValue =
            relationships.IretrieveRelationshipInstanceByValue("JRel", "JRole1", "sap-1");
        assertEquals(1, byValue.length);
        assertEquals(created.instanceId, byValue[0].instanceId);
    }

    @Test
    @Order(20)
    void soapSessionRoutesAnEnvelopeToTheHandlerOfItsOperation() throws Exception
    {
        // A wrong password is refused with error number 82 before a session exists.
        assertEquals(82, assertThrows(ICwServerException.class,
            () -> engine.IgetSOAPSession("admin", "wrong")).IerrorNumber);
        ITransportSession session = engine.IgetSOAPSession("admin", "null");
        // The envelope names service ServerMode and operation getServerMode; the reply is expected
        // to hold Production as element text.
        String reply = session.IsendEnvelope(
            new SOAPRequestDocument("ServerMode", "getServerMode", null, "junit", "1.0").getDOMString());
        assertTrue(reply.contains(">Production<"), reply);
        String fault = session.IsendEnvelope(
            new SOAPRequestDocument("ServerMode", "noSuchOperation", null, "junit", "1.0").getDOMString());
        // An unknown operation comes back as a fault text rather than an exception; it holds 36503
        // and the service and operation names joined.
        assertTrue(fault.contains("36503") && fault.contains("ServerModenoSuchOperation"), fault);
    }

    @Test
    @Order(21)
    void mapStoredInTheRepositoryIsLoadedAndRun() throws Exception
    {
        // The map's parameters are typed by JUnitCustomer, so its spec must be stored first.
        saveCustomerSpec();
        IReposSession repos = engine.IgetRepositorySession("admin", "null");
        // the map class is CyteLio.JUnitCopyMap of the test classes, on the server's class path
        IReposNativeMapDefinition map = repos.IcreateEmptyNativeMapDefinition("JUnitCopyMap", "1.0.0");
        map.IsetStructureVersion("1.0.0"); // the 3.x structure: stored from its DLM information, no designer document
        // The DLM info is named after the map's method, JUnitCopyMap_map; the parameters and the
        // breakpoint in test 26 use the same name.
        IReposNativeMapDLMInfo dlm = map.IcreateEmptyDLMInfo("JUnitCopyMap_map");
        dlm.IsetClassPath("CyteLio");
        dlm.IsetIsCompiled(true);
        BusinessObjectDefinitionId customer = new BusinessObjectDefinitionId("JUnitCustomer", "1.0.0");
        // Argument true marks the input parameter and false the output one; both take
        // JUnitCustomer 1.0.0.
        IReposNativeMapDLMParm in = dlm.IcreateEmptyParm("JUnitCopyMap_map", "ObjFrom", 0, true);
        in.IsetInstanceAttributes(new NativeMapDLMParmInfo("ObjFrom", true, 0, customer));
        dlm.IaddInputParm("JUnitCopyMap_map", in);
        IReposNativeMapDLMParm out = dlm.IcreateEmptyParm("JUnitCopyMap_map", "ObjTo", 0, false);
        out.IsetInstanceAttributes(new NativeMapDLMParmInfo("ObjTo", false, 0, customer));
        dlm.IaddOutputParm("JUnitCopyMap_map", out);
        map.IaddNativeMapDLMInfo(dlm);
        // The map is saved in the repository and then loaded under its name, version and structure
        // version; the runs below need it loaded.
        repos.IsaveMap(map);
        map.IloadMap(new NativeMapId("JUnitCopyMap", "1.0.0", map.IgetStructureVersion()));

        IBOFormatter formatter = engine.IgetBOFormatter();
        String[] source = {formatter.Iload(CUSTOMER_TEXT)};
        IMapService maps = engine.IgetMapService();
        String[] customers = {"JUnitCustomer"};
        // Asked for maps from JUnitCustomer to JUnitCustomer, the first name returned is this map.
        assertEquals("JUnitCopyMap", maps.IgetMapNames(customers, customers)[0].mapName);
        // Runs the map on one message; the result holds one message, whose Name the assertion
        // expects as "Ann mapped".
        String[] mapped = maps.IrunSpecificMap("JUnitCopyMap", "native", source, "", "EXTERNAL");
        assertEquals(1, mapped.length);
        String text = formatter.Isave(mapped[0]);
        assertTrue(text.contains("\tName = Ann mapped"), text);
        ICxServerError missing = assertThrows(ICxServerError.class,
            () -> maps.IrunSpecificMap("NoSuchMap", "native", source, "", "EXTERNAL"));
        assertTrue(missing.IerrorMessage.contains("NoSuchMap"), missing.IerrorMessage);
    }

    @Test
    @Order(22)
    void exportOfStoredComponentsReturnsAZipHoldingThem() throws Exception
    {
        saveCustomerSpec();
        loadJUnitCollaboration();
        // Exports the spec and the collaboration together; the zip must hold a dependency file
        // plus one entry per component.
        ExportResult exported = export(new Artifact("JUnitCustomer", "BusinessObject"),
            new Artifact("JUnitCollaboration", "Collaboration"));
        // On failure the report's error message becomes the assertion message.
        assertTrue(exported.getReport().isSuccess(), exported.getReport().getErrorMessage());
        try (ZipFile zip = new ZipFile(exported.getFileContent().getFile())) {
            assertTrue(zip.getEntry("META-INF/ReposDependency.xml") != null);
            String schema = entryText(zip, "BusinessObject/JUnitCustomer.xsd");
            assertTrue(schema.contains("JUnitCustomer") && schema.contains("ObjectEventId"), schema);
            String collaboration = entryText(zip, "Collaboration/JUnitCollaboration.xml");
            assertTrue(collaboration.contains("JUnitTemplate") && collaboration.contains("From"), collaboration);
        }
        // a component that is not stored fails the export, and the report names it
        ServiceRunReport missing = export(new Artifact("NoSuchSpec", "BusinessObject")).getReport();
        assertFalse(missing.isSuccess());
        assertEquals("NoSuchSpec", ((Artifact) missing.getResults().get(0)).getName());
    }

    @Test
    @Order(23)
    void deployOfAnExportedArchiveStoresItsComponents() throws Exception
    {
        // the export of JUnitCustomer and JUnitCollaboration, renamed, is deployed as new components
        saveCustomerSpec();
        loadJUnitCollaboration();
        // The renamed archive is written into the server's home.
        Path archive = home.resolve("JUnitDeployed.jar");
        try (ZipFile zip = new ZipFile(export(new Artifact("JUnitCustomer", "BusinessObject"),
                 new Artifact("JUnitCollaboration", "Collaboration")).getFileContent().getFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(archive))) {
            // Copies every entry of the export, renaming both the entry path and its text, so the
            // deployed components are new ones and don't clash with the stored originals.
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                out.putNextEntry(new ZipEntry(renamed(entry.getName())));
                // Each entry is read as UTF-8 text and written back as UTF-8 after renaming.
                out.write(renamed(entryText(zip, entry.getName())).getBytes(StandardCharsets.UTF_8));
            }
        }
        // Deploy runs after the try block, so the archive is closed and complete before the server
        // reads it.
        ServiceRunReport report = engine.IgetSOAPSession("admin", "null")
            .deploy(new FileContent(archive.toFile()), new ProcessingInstructions());
        assertTrue(report.isSuccess(), report.getErrorMessage());
        IReposSession repos = engine.IgetRepositorySession("admin", "null");
        // Both renamed components are found in the repository with the version they had in the
        // export.
        assertEquals("1.0.0", repos.IgetBusObjSpec("JUnitDeployed").Iversion());
        assertEquals("1.0.0", repos.IgetCollaboration("JUnitDeployedCollab").Iversion());
    }

    private static String renamed(String text)
    {
        // Replaces in this order: "Collaboration/JUnitCollaboration.xml" becomes
        // "Collaboration/JUnitDeployedCollab.xml", and "JUnitCustomer.xsd" becomes
        // "JUnitDeployed.xsd"; neither new name holds an old one, so the order makes no
        // difference.
        return text.replace("JUnitCustomer", "JUnitDeployed").replace("JUnitCollaboration", "JUnitDeployedCollab");
    }

    private ExportResult export(Artifact... components) throws Exception
    {
        // The components go into a set and the second argument is false; a new SOAP session is
        // opened for each export.
        ExportResult exported = engine.IgetSOAPSession("admin", "null")
            .export(new ArtifactSet(new HashSet<>(java.util.Arrays.asList(components))), false);
        // The export arrives as a local file, which is removed when the test JVM exits.
        exported.getFileContent().getFile().deleteOnExit(); // the client's copy of the zip
        return exported;
    }

    private static String entryText(ZipFile zip, String name) throws Exception
    {
        // A missing entry gives a null ZipEntry, and getInputStream then throws, so a test fails
        // on an absent entry instead of reading empty text.
        return new String(zip.getInputStream(zip.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The user collaboration class of the template; the server loads it by name from its class path. */
    public static class JUnitCollaboration extends BaseCollaboration
    {
        /** Every scenario marks the name of the BO it is handed (and whether it runs in a transaction) and returns it. */
        @Override
        public BusObj executeScenario(String scenarioName, BusObj msg) throws CollaborationException
        {
            // the context of the run, begun before the scenario; null unless the collaboration is transactional
            boolean transactional = implicitBeginTransaction(false) != null;
            // Example: Name "Ann" comes back as "Ann served in a transaction" when transactional,
            // otherwise as "Ann served".
            msg.set("Name", msg.getString("Name") + (transactional ? " served in a transaction" : " served"));
            return msg;
        }
    }

    /** Stores a template naming JUnitCollaboration and a collaboration whose port subscribes to Create. */
    private ICollaboration loadJUnitCollaboration() throws Exception
    {
        // After the first call the template and the collaboration already exist, so only the
        // loaded collaboration is fetched.
        if (collaborationStored) {
            return engine.IgetCollaboration("JUnitCollaboration");
        }
        IReposSession repos = engine.IgetRepositorySession("admin", "null");
        // The collaboration's port is typed by JUnitCustomer, so the spec is stored before the
        // template.
        saveCustomerSpec();
        IReposCollaborationTemplate template = repos.IcreateCollaborationTemplate("JUnitTemplate");
        template.Iversion("1.0.0");
        IReposProperty values = template.IcreateEmptyProperty("PropertyValues");
        // ClassName holds the binary name of the nested class, with "$", which the server uses to
        // load it from its class path.
        values.IaddAttribute("ClassName", 0, JUnitCollaboration.class.getName());
        template.IaddProperty(values);
        template.Isave();
        // Set after the template save and before the collaboration is stored, so a later call
        // never saves the template a second time.
        collaborationStored = true;
        // Transaction level 0 gives a collaboration that does not run in a transaction.
        return loadCollaboration("JUnitCollaboration", 0);
    }

    /** Stores and loads a collaboration of JUnitTemplate (see loadJUnitCollaboration) at a transaction level. */
    private ICollaboration loadCollaboration(String name, int tranLevel) throws Exception
    {
        IReposSession repos = engine.IgetRepositorySession("admin", "null");
        // Each call creates a new stored collaboration, so the name must not be stored yet;
        // callers pass a different name each time.
        IReposCollaboration stored = repos.IcreateCollaboration(name, "JUnitTemplate");
        stored.Iversion("1.0.0");
        // Stored as inactive; activation is left to the caller (tests 16, 24 and 27).
        stored.IConfiguredStatus("INACTV");
        stored.IsetEffectiveTranLevel(tranLevel);
        // Port From takes JUnitCustomer inbound, and its Create verb subscribes to events and runs
        // scenario Main.
        IReposBusObjReference port = stored.IcreateEmptyBusObjRef("From");
        port.IbusObjType("JUnitCustomer");
        port.IbindingRule("Access::Inbound");
        IReposBusObjSpecVerb create = port.IcreateEmptyVerb("Create");
        create.IsubscribesEvents(true);
        create.IscenarioName("Main");
        port.IaddVerb(create);
        stored.IaddBusObjRef(port);
        stored.Isave();
        // Loading comes after the save, since the engine loads the collaboration by name from the
        // repository.
        return engine.IloadCollaboration(name);
    }

    private void saveCustomerSpec() throws Exception
    {
        if (customerSpecSaved) {
            return;
        }
        IReposSession session = engine.IgetRepositorySession("admin", "null");
        IReposBusObjSpec spec = session.IcreateEmptyBusObjSpec("JUnitCustomer");
        spec.Iversion("1.0.0");
        // Name is attribute 0, the key, a String of at most 40 characters; ObjectEventId is
        // attribute 1.
        IReposBusObjSpecAttr name = spec.IcreateEmptyAttribute("Name", 0);
        name.IattrType("String");
        name.IisKey(true);
        name.ImaxLength(40);
        spec.IaddAttribute(name);
        IReposBusObjSpecAttr eventId = spec.IcreateEmptyAttribute("ObjectEventId", 1);
        eventId.IattrType("String");
        spec.IaddAttribute(eventId);
        spec.IcreateVerb("Create");
        session.IaddBusObjSpec(spec);
        // The spec is read back through the same session to check it was stored as 1.0.0.
        assertEquals("1.0.0", session.IgetBusObjSpec("JUnitCustomer").Iversion());
        // Adding the same spec again must fail, so a duplicate add is refused rather than
        // replacing the stored one.
        assertThrows(ICxServerError.class, () -> session.IaddBusObjSpec(spec));
        customerSpecSaved = true;
    }

    @Test
    @Order(24)
    void accessClientRunsACollaborationSynchronously() throws Exception
    {
        // The template must exist before a second collaboration of it can be stored.
        loadJUnitCollaboration();
        // Level 1 makes this collaboration transactional, which is why the result's Name reads
        // "served in a transaction".
        loadCollaboration("JUnitAccessCollab", 1).Iactivate(); // transactional
        String ior = Files.readString(home.resolve(SERVER_NAME + InterchangeServerMain.ICS_IOR_FILE_NAME));
        IInterchangeAccessSession session = IAccessEngineHelper.narrow(orb.string_to_object(ior.trim()))
            .IgetInterchangeAccessSession("admin", "null");
        // The business object is built on the server through the access session and filled in
        // attribute by attribute.
        IBusinessObject customer = session.IcreateBusinessObjectWithVerb("JUnitCustomer", "Create");
        customer.IsetStringAttribute("Name", "Ann");
        customer.IsetStringAttribute("ObjectEventId", "e1");
        // Runs the collaboration synchronously through port From and returns the object the
        // scenario handed back.
        IBusinessObject result = session.IexecuteCollaboration("JUnitAccessCollab", "From", customer);
        assertEquals("JUnitCustomer", result.IgetName());
        assertEquals("Create", result.IgetVerb());
        assertEquals("Ann served in a transaction", result.IgetStringAttribute("Name"));
        // An unknown port and an unknown collaboration both fail with status -1; only the latter's
        // message is checked to name it.
        IExecuteCollaborationError unknownPort = assertThrows(IExecuteCollaborationError.class,
            () -> session.IexecuteCollaboration("JUnitAccessCollab", "NoSuchPort", customer));
        assertEquals(-1, unknownPort.status);
        IExecuteCollaborationError unknown = assertThrows(IExecuteCollaborationError.class,
            () -> session.IexecuteCollaboration("NoSuchCollaboration", "From", customer));
        assertEquals(-1, unknown.status);
        assertTrue(unknown.IerrorMessage.contains("NoSuchCollaboration"), unknown.IerrorMessage);
    }

    @Test
    @Order(25)
    void transactionRepairNeedsTheSessionOfItsClient() throws Exception
    {
        // Relies on JUnitAccessCollab from test 24.
        ICollaboration collaboration = engine.IgetCollaboration("JUnitAccessCollab");
        assertFalse(collaboration.IgetTransactionStates().IhasMoreElements()); // nothing in doubt
        // Removing a transaction needs an open session of that client, so it is refused before
        // openSession.
        assertThrows(ICxServerError.class, () -> collaboration.IremoveTran("Main", "junit"));
        collaboration.IopenSession("junit", false);
        // Accepted while the session of "junit" is open, even though no transaction of that
        // scenario exists.
        collaboration.IexecuteTran("NoSuchScenario", "junit"); // nothing in doubt under that name
        // Only one client session at a time: "other" is refused until "junit" closes.
        assertThrows(ICxServerError.class, () -> collaboration.IopenSession("other", false));
        collaboration.IcloseSession("junit");
        collaboration.IopenSession("other", false);
        collaboration.IcloseSession("other");
    }

    @Test
    @Order(26)
    void mapRunStopsAtABreakpointOfItsDebuggerUntilGo() throws Exception
    {
        // Relies on the map stored and loaded in test 21.
        IRunTimeEntity rte = engine.IgetRunTimeEntity("JUnitCopyMap"); // stored and loaded by test 21
        CountDownLatch stopped = new CountDownLatch(1);
        AtomicReference<String> handle = new AtomicReference<>();
        // Callback servant that records the stop point handle of the first breakpoint event and
        // releases the latch; the other events are ignored.
        IRTEDebuggerCallbackPOA callback = new IRTEDebuggerCallbackPOA() {
            public void IbreakpointEvent(String stopPointHandle, String clientCallbackId, String timeStamp,
                String rteObjName, String rteObjInstanceId, String rteMethodName, String serverDiagramPath, int graphicId)
            {
                handle.set(stopPointHandle);
                stopped.countDown();
            }
            public void IexceptionEvent(String serverName, String encodedFormat, String errorText) {}
            public void IprintToConsole(String serverName, String encodedFormat, String text) {}
        };
        POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        // The POA manager must be active, or the server's callback can't reach this servant.
        poa.the_POAManager().activate();
        rte.IdebugAttach("junit", IRTEDebuggerCallbackHelper.narrow(poa.servant_to_reference(callback)));
        // As with collaborations, a second debugger can't attach while "junit" is attached.
        assertThrows(ICxServerError.class, () -> rte.IdebugAttach("other", null));
        String method = "JUnitCopyMap_map";
        // Breakpoint at position 1 of the map method JUnitCopyMap_map.
        rte.IdebugSetBreakpoint(method, 1);

        String[] source = {engine.IgetBOFormatter().Iload(CUSTOMER_TEXT)};
        // The map is run on another thread because the call blocks at the breakpoint until
        // IdebugGo; a checked exception is wrapped since a supplier can't throw one.
        CompletableFuture<String[]> run = CompletableFuture.supplyAsync(() -> {
            try {
                return engine.IgetMapService().IrunSpecificMap("JUnitCopyMap", "native", source, "", "EXTERNAL");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Waits up to 20 seconds for the callback; a timeout fails the test with "no breakpoint
        // event".
        assertTrue(stopped.await(20, TimeUnit.SECONDS), "no breakpoint event");
        // The handle starts with the client and map names and ends with the method, 0 and the
        // breakpoint position 1.
        assertTrue(handle.get().startsWith("junit:JUnitCopyMap:") && handle.get().endsWith(":" + method + ":0:1"),
            handle.get());
        // The run is still blocked at the breakpoint, so the future is not done.
        assertFalse(run.isDone());
        // While stopped, the map's input variable ObjFrom is visible and holds the customer's Name
        // "Ann".
        assertEquals("ObjFrom", rte.IdebugGetAllVariables(handle.get()).InextElement());
        assertTrue(rte.IdebugGetVariable(handle.get(), "ObjFrom").contains("Ann"));
        assertThrows(ICxServerError.class, () -> rte.IdebugGetVariable(handle.get(), "NoSuchVariable"));
        // Releases the run; its result then comes back within 20 seconds with the mapped Name.
        rte.IdebugGo(handle.get());
        String[] mapped = run.get(20, TimeUnit.SECONDS);
        assertTrue(engine.IgetBOFormatter().Isave(mapped[0]).contains("\tName = Ann mapped"));
        // Detaching frees the map for other debuggers.
        rte.IdebugDetach();
        assertFalse(rte.IdebugIsAttached());
    }

    @Test
    @Order(27)
    void deleteRefusesARunningCollaborationAndTakesOneThatIsNotStarted() throws Exception
    {
        loadJUnitCollaboration();
        // One collaboration of the template is activated and one is only loaded, so the two cases
        // of delete can be compared.
        ICollaboration running = loadCollaboration("JUnitRunningCollab", 0);
        running.Iactivate();
        loadCollaboration("JUnitIdleCollab", 0);
        // The query client deletes through a SOAP session opened with the admin login.
        ReposQueryClient client = new ReposQueryClient("junit", "1.0", engine.IgetSOAPSession("admin", "null"));
        // Deleting a running collaboration is refused with DeployException; the three false flags
        // are the same in both calls.
        assertThrows(DeployException.class,
            () -> client.delete(List.of(new Artifact("JUnitRunningCollab", "Collaboration")), false, false, false));
        client.delete(List.of(new Artifact("JUnitIdleCollab", "Collaboration")), false, false, false);
        // After deletion the repository no longer has the idle collaboration, so looking it up
        // fails.
        assertThrows(ICxServerError.class,
            () -> engine.IgetRepositorySession("admin", "null").IgetCollaboration("JUnitIdleCollab"));
        // Returns the running collaboration to not started.
        running.Ideactivate();
    }

    /**
     * Order 99 puts this test last, after every test that needs the server.
     */
    @Test
    @Order(99)
    void shutdownImmediateEndsTheServer() throws Exception
    {
        // The server may close the connection before replying, so a CORBA system exception here is
        // expected and ignored.
        try {
            engine.IshutdownImmediate();
        } catch (org.omg.CORBA.SystemException connectionClosed) {
            // the server may exit before it answers
        }
        // Waits up to 30 seconds for the server process to end, then requires exit code 0.
        assertTrue(started.server.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, started.server.exitValue());
    }
}
