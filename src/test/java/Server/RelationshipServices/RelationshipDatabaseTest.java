/*
 * Tests relationship services end to end against a local MariaDB database. The class setup boots
 * the server with an ORB, then saves and starts the CustRel definition through its IDL object, and
 * every test relies on both steps having completed. The tests then read the definition back,
 * create participant instances and look them up through the static Relationship methods, and check
 * that a second definition draws its ids apart from CustRel. Teardown stops the ORB first and then
 * restores the process state that boot saved. All tests share one database, so instances created
 * by one test stay visible to the others.
 */
package Server.RelationshipServices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrideTia.BusinessObjectDefinitionId;
import PrideTia.DataSourceDef;
import PrideTia.LoginInfo;
import PrideTia.RelationshipDefinitionInstanceAttributes;
import PrideTia.RelationshipRoleInstanceAttributes;
import PrideTia.RelationshipRoleStorageSpecification;
import PrideTia.RoleBOAttr;
import PrideTia.RoleType;
import PrideTia.StoredProcedureSpecification;
import PrideTia.TableSpecification;
import PrideTia.VersionRelatedInformation;

import Server.RepositoryServices.IdlReposRelationshipDefinition;
import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposTestServer;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * A relationship definition saved and started as the repository tools do it (through its IDL
 * object), which creates its run-time tables, sequence and stored procedures on this machine's
 * MariaDB, and relationship instances created and read back through the relationship API.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class RelationshipDatabaseTest
{
    @TempDir
    static Path dir;

    @BeforeAll
    static void defineRelationship() throws Exception
    {
        // Booted with the ORB, unlike the repository-only test; boot drops cwreln_unittest first,
        // so each run starts from an empty database.
        assertNotNull(ReposTestServer.boot(dir, "cwreln_unittest", true));
        // Both roles below share this role type, so the participants in both roles are Customer
        // 1.0.0 objects.
        RoleType simpleData = new RoleType(new BusinessObjectDefinitionId("Customer", "1.0.0"),
            new RoleBOAttr[0], false, true);
        // The array has 21 slots but only the first two are filled; the rest stay null.
        RelationshipRoleInstanceAttributes[] roles = new RelationshipRoleInstanceAttributes[21];
        // Each role has its own table and stored procedure name (RelCustSap and RelCustSapSp
        // here). The role names Sap and Crm are the ones the tests pass to create, addParticipant
        // and retrieveParticipants.
        roles[0] = new RelationshipRoleInstanceAttributes("Sap", simpleData,
            new RelationshipRoleStorageSpecification(new TableSpecification("", "RelCustSap"), "", ""),
            new StoredProcedureSpecification("", "RelCustSapSp"));
        roles[1] = new RelationshipRoleInstanceAttributes("Crm", simpleData,
            new RelationshipRoleStorageSpecification(new TableSpecification("", "RelCustCrm"), "", ""),
            new StoredProcedureSpecification("", "RelCustCrmSp"));
        // CustRel at version 1.0.0 is the name and version that retrieve looks up, and the name
        // every Relationship call uses.
        RelationshipDefinitionInstanceAttributes relDef = new RelationshipDefinitionInstanceAttributes(
            "CustRel", new VersionRelatedInformation("1.0.0", false), roles, true, false, false,
            new DataSourceDef("", true, 0, true, new LoginInfo("", true, "", true)));
        IdlReposRelationshipDefinition definition = new IdlReposRelationshipDefinition(relDef);
        // Saved to the repository first and then started; the tests create instances right away,
        // so both calls must finish here.
        definition.Isave(true);
        definition.Istart();
    }

    @AfterAll
    static void stopOrb() throws Exception
    {
        // The ORB is stopped before shutdown clears the engine and restores the saved
        // configuration.
        ReposTestServer.stopOrb();
        ReposTestServer.shutdown();
    }

    @Test
    void definitionIsReadBackFromTheRepository() throws Exception
    {
        // retrieve reads through the repository and isIdentityRelationship through relationship
        // services, so both must see the definition saved in setup.
        ReposRelnDefinition back = new ReposRelnDefinition().retrieve("CustRel", "1.0.0");
        assertEquals("CustRel", back.getEntityName());
        assertTrue(Relationship.isIdentityRelationship("CustRel"));
    }

    @Test
    void instancesAreCreatedAndRetrieved() throws Exception
    {
        // create starts a new instance with SAP-42 in the Sap role and returns its id;
        // addParticipant then attaches CRM-7 in the Crm role to that same id.
        int first = Relationship.create("CustRel", "Sap", "SAP-42");
        Relationship.addParticipant("CustRel", "Crm", first, "CRM-7");
        int second = Relationship.create("CustRel", "Sap", "SAP-43");
        assertNotEquals(first, second);

        // Lookups are by role and instance id. Instance first has exactly one Crm participant,
        // while second was created with a Sap participant only and has none.
        Participant[] crm = Relationship.retrieveParticipants("CustRel", "Crm", first);
        assertEquals(1, crm.length);
        assertEquals("CRM-7", crm[0].getString());
        assertEquals(0, Relationship.retrieveParticipants("CustRel", "Crm", second).length);

        // Deactivating hides CRM-7 from retrieval without removing it: activate with the same
        // role, id and value brings it back, so the count goes 1, 0, 1.
        Relationship.deactivateParticipantByInstance("CustRel", "Crm", first, "CRM-7");
        assertEquals(0, Relationship.retrieveParticipants("CustRel", "Crm", first).length);
        Relationship.activate("CustRel", "Crm", first, "CRM-7");
        assertEquals(1, Relationship.retrieveParticipants("CustRel", "Crm", first).length);
    }

    @Test
    void eachDefinitionTakesIdsFromItsOwnSequence() throws Exception
    {
        // OrdRel gets its own table and procedure names so that its storage does not clash with
        // CustRel's; only one role is filled.
        RelationshipRoleInstanceAttributes[] roles = new RelationshipRoleInstanceAttributes[21];
        roles[0] = new RelationshipRoleInstanceAttributes("Sap",
            new RoleType(new BusinessObjectDefinitionId("Customer", "1.0.0"), new RoleBOAttr[0], false, true),
            new RelationshipRoleStorageSpecification(new TableSpecification("", "RelOrdSap"), "", ""),
            new StoredProcedureSpecification("", "RelOrdSapSp"));
        IdlReposRelationshipDefinition definition = new IdlReposRelationshipDefinition(new RelationshipDefinitionInstanceAttributes(
            "OrdRel", new VersionRelatedInformation("1.0.0", false), roles, true, false, false,
            new DataSourceDef("", true, 0, true, new LoginInfo("", true, "", true))));
        // Saved and started inside this test, so OrdRel exists only once this test has run.
        definition.Isave(true);
        definition.Istart();
        // Drawing a CustRel id between two OrdRel draws must not move OrdRel on. If the two shared
        // one sequence, the second OrdRel id would be first + 2 instead of first + 1.
        int first = Relationship.getNewID("OrdRel");
        Relationship.getNewID("CustRel");
        assertEquals(first + 1, Relationship.getNewID("OrdRel"));
    }
}
