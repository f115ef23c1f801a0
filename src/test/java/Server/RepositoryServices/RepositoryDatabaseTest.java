/*
 * Checks the repository layer on its own. The server is booted once without an ORB on a fresh
 * cwrepos_unittest database. Each test writes business object definitions or a project and reads
 * them back through new objects. All tests share the database, and teardown restores the process
 * state that boot saved.
 */
package Server.RepositoryServices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrineVel.CxVersion;
import PrineVel.Exceptions.RepositoryException;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The repository on this machine's MariaDB: the server boots as InterchangeServerMain starts it
 * (DBMS oracle, through the vendor Oracle driver), which creates the repository schema, and
 * business object definitions are stored and read back.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class RepositoryDatabaseTest
{
    @TempDir
    static Path dir;

    @BeforeAll
    static void bootServer() throws Exception
    {
        // No ORB is started for direct repository calls, so teardown calls only shutdown and not
        // stopOrb.
        assertNotNull(ReposTestServer.boot(dir, "cwrepos_unittest", false));
    }

    @AfterAll
    static void stopServer()
    {
        ReposTestServer.shutdown();
    }

    @Test
    void busObjSpecIsStoredAndReadBack() throws Exception
    {
        // Stores Customer with key CustomerId at position 0, Name at position 1 and the verb
        // Create; each assertion below checks one of these.
        ReposTestServer.storeBusObjSpec("Customer");

        ReposBusObjSpecification back = new ReposBusObjSpecification().retrieve("Customer");
        assertEquals("Customer", back.getEntityName());
        assertEquals("1.0.0", back.getEntityVersion().toString());
        assertTrue(back.getAttribute("CustomerId").getIsKey());
        assertEquals("String", back.getAttribute("Name").getType());
        assertEquals(1, back.getAttribute("Name").getOrdinalPosition());
        assertNotNull(back.getVerb("Create"));
    }

    @Test
    void projectWrittenAgainKeepsItsElements() throws Exception
    {
        ReposProject project = new ReposProject("Sales");
        project.getElementInstance("Customer", "BusinessObject");
        project.write();

        // Reading the project back and writing it unchanged must neither add nor drop elements:
        // after the second write the count must still be 1, not 0 or 2.
        ReposProject stored = new ReposProject("Sales");
        stored.retrieveIt();
        stored.write();

        ReposProject back = new ReposProject("Sales");
        back.retrieveIt();
        assertEquals(1, back.countElement());
        assertEquals("Customer", back.getElement(0).getElementName());
    }

    @Test
    void dependencyCycleDoesNotExpandTheRootAgain() throws Exception
    {
        // The three definitions refer to each other in a cycle: DepA → DepB, DepB → DepA and DepC,
        // and DepC → DepA.
        ReposTestServer.storeBusObjSpec("DepA", "DepB");
        ReposTestServer.storeBusObjSpec("DepB", "DepA", "DepC");
        ReposTestServer.storeBusObjSpec("DepC", "DepA");

        // Splitting on the quoted name gives one more piece than there are occurrences, so a text
        // with one "DepA" splits into 2 pieces, and 2 − 1 = 1. split drops trailing empty pieces,
        // so an occurrence at the very end of the text would not be counted. The XML itself serves
        // as the failure message.
        String xml = new BODependencyGeneration().getDependency("BusinessObject", "DepA", 1, 4);
        // DepA is only the description's name: each path stops where it meets DepA again
        assertEquals(1, xml.split("\"DepA\"").length - 1, xml);
    }

    @Test
    void busObjSpecWithoutKeyIsRefused() throws Exception
    {
        ReposBusObjSpecification spec = new ReposBusObjSpecification("NoKey");
        spec.setEntityVersion(new CxVersion("1.0.0"));
        ReposBusObjSpecAttr attr = spec.createEmptyAttribute("Text", 0);
        attr.setType("String");
        attr.setCardinality("1");
        spec.addAttribute(attr);

        // NoKey has one String attribute and no key, so write must refuse it, and the retrieve
        // that follows shows that nothing was stored.
        assertThrows(RepositoryException.class, spec::write);
        assertThrows(RepositoryException.class, () -> new ReposBusObjSpecification().retrieve("NoKey"));
    }
}
