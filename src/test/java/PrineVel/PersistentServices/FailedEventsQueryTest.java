/*
 * Boots a repository server once for the class in a temporary directory and defines the
 * JUnitCustomer business object spec that the stored events carry. The test writes two events with
 * their state rows through enqueue, marks only the first as failed, then builds a submission over
 * a fresh SubmissionManager and checks both the listing and the count. The boot must come first,
 * because the spec and every persistent write go to that server's database. The shutdown after all
 * tests stops it.
 */
package PrineVel.PersistentServices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import PrideTia.CollabAndTriggerDef;
import PrideTia.FailedEventDef;

import PrineVel.BusinessObject;
import PrineVel.CxVersion;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPUtility;

import Server.RepositoryServices.ReposBusObjSpecAttr;
import Server.RepositoryServices.ReposBusObjSpecification;
import Server.RepositoryServices.ReposTestServer;
import Server.SubmissionServices.IdlSubmission;
import Server.SubmissionServices.SubmissionManager;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * Failed events on this machine's MariaDB (DBMS oracle, whose failed-event query joins with
 * Oracle outer joins): an event is stored as a connector's enqueue stores it, marked failed as
 * WIPUtility marks it, and found through ISubmission's IQueryFailedEvents and
 * IQueryNumFailedEvents over the submission manager that the engine makes at boot.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class FailedEventsQueryTest
{
    @TempDir
    static Path dir;

    @BeforeAll
    static void bootServer() throws Exception
    {
        // Boots first, since the spec below and every persistent write need a running repository;
        // "cwfailed_unittest" is the database this class writes to.
        ReposTestServer.boot(dir, "cwfailed_unittest", false);
        // A business object definition the engine runs: its last attribute is ObjectEventId.
        ReposBusObjSpecification spec = new ReposBusObjSpecification("JUnitCustomer");
        spec.setEntityVersion(new CxVersion("1.0.0"));
        String[] names = {"CustomerId", "ObjectEventId"};
        for (int i = 0; i < names.length; i++) {
            ReposBusObjSpecAttr attr = spec.createEmptyAttribute(names[i], i);
            attr.setType("String");
            attr.setCardinality("1");
            // Only CustomerId (index 0) is the key; ObjectEventId stays last in attribute order,
            // as the comment above requires.
            attr.setIsKey(i == 0);
            spec.addAttribute(attr);
        }
        spec.addVerb("Create");
        // The spec is written to the repository before the spec directory is refreshed, so the
        // refresh sees the new definition.
        spec.write();
        spec.updateBOSpecDir(false);
    }

    @AfterAll
    static void stopServer()
    {
        // Runs once after all tests, so every event written by any test stays in the database
        // until then.
        ReposTestServer.shutdown();
    }

    /** The event row and its state row, as WIPWorkItem writes them on enqueue. */
    private static void enqueue(String connector, int index, String owner) throws Exception
    {
        // The event row is keyed by connector name and queue index; the state row below uses the
        // same pair, and that pair is how the two rows match.
        PersistentBusinessObject event = new PersistentBusinessObject("CxWIPObjects");
        event.setKey(connector, index);
        event.setBusObjType(5);
        BusinessObject customer = new BusinessObject("JUnitCustomer");
        customer.setVerb("Create");
        event.setContent(customer);
        event.write();
        PersistentBusObjState state = new PersistentBusObjState();
        state.setStateOwnerName(owner);
        state.setConnectorName(connector);
        state.setQueueIndex(index);
        // Every enqueued event starts with status 0; only writeFailedEventToTables below changes
        // the state of event 1.
        state.setStatus(0);
        state.write();
    }

    @Test
    void failedEventIsQueriedBackWithItsMessage() throws Exception
    {
        // Two events are enqueued but only index 1 is marked failed, so each count below must be
        // exactly 1 and never 2.
        enqueue("JUnitConnector", 1, "JUnitCollab");
        enqueue("JUnitConnector", 2, "JUnitCollab");
        WIPUtility.writeFailedEventToTables(new WIPKey("JUnitConnector", 1, null, "JUnitCustomer", "Create"),
                                            "Collaboration JUnitCollab failed.", "JUnitCollab");

        IdlSubmission submission = new IdlSubmission(new SubmissionManager());
        // Filters on connector JUnitConnector and owner JUnitCollab; the remaining arguments are
        // passed through as given.
        CollabAndTriggerDef[] options = {new CollabAndTriggerDef("JUnitConnector", "JUnitCollab", "any", "any", 4)};
        FailedEventDef[] failed = submission.IQueryFailedEvents(options, "", "", 2);

        assertEquals(1, failed.length);
        assertEquals("JUnitCollab", failed[0].nameOwner);
        assertEquals("JUnitConnector", failed[0].nameConnector);
        assertEquals(1, failed[0].wipIndex);
        assertEquals("JUnitCustomer", failed[0].nameBusObj);
        assertEquals("Create", failed[0].nameVerb);
        assertEquals("Collaboration JUnitCollab failed.", failed[0].strMessage);
        assertEquals(1, submission.IQueryNumFailedEvents(options, "", "", 2));
        // An empty option array applies no connector filter, so the one failed event is still
        // counted.
        assertEquals(1, submission.IQueryNumFailedEvents(new CollabAndTriggerDef[0], "", "", 2));
        // A connector with no events yields 0, which shows the connector name in the options
        // narrows the query.
        assertEquals(0, submission.IQueryNumFailedEvents(
            new CollabAndTriggerDef[] {new CollabAndTriggerDef("OtherConnector", "", "any", "any", 4)}, "", "", 2));
    }
}
