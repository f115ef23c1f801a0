/*
 * Builds, registers and removes one fixed test relationship definition in the repository, named by
 * the public static constants below. The installRelationship overloads each fill in defaults and
 * end in the five-argument form, which builds two roles sharing one role type, each with its own
 * table and stored procedure, then saves and starts the definition. unInstallRelationship finds
 * whichever of the two possible definitions exists, drops each role's procedure and table unless
 * that role is generic in an identity relationship, then stops and deletes the definition.
 * Failures in either path come back as RelationshipRuntimeUtilityException carrying the original
 * exception's text.
 */
package Zenlalor.relationshipServicesRuntime;

import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.PersistentServices.PersistentSession;

import PrideTia.BusinessObjectDefinitionId;
import PrideTia.ColumnSpecification;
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
import Server.RepositoryServices.ReposRelnRole;

public class RelationshipRuntimeTestUtility
{
    /**
     * The definition name depends on the role kind: TstRD for simple-data roles and TstRBO for
     * business-object roles, and uninstall looks them up in that order.
     */
    public static String BASE_SIMPLE_DATA_RELDEF_NAME = "TstRD";
    public static String BASE_BO_DATA_RELDEF_NAME = "TstRBO";
    public static String BASE_RELDEF_VERSION = "1.0.0";
    public static String BASE_ROLE_NAME = "TstRole";
    public static String BASE_ROLE_NAME2 = "TstRole2";
    public static String BASE_ATTR_NAME_1 = "KeyAttr";
    public static String BASE_ATTR_NAME_2 = "NonKeyAttr";
    public static String BASE_ATTR_DATATYPE = "varchar";
    public static int    BASE_ATTR_DATATYPE_LEN = 255;
    public static String BASE_TABLE_NAME = "RelRT_T";
    public static String BASE_TABLE_NAME2 = "RelRT_T2";
    public static String BASE_TABLE_OWNER = "";
    public static String BASE_SPROC_NAME = "RelRT_SP";
    public static String BASE_SPROC_NAME2 = "RelRT_SP2";
    public static String BASE_SPROC_OWNER = "";
    public static String USE_DEFAULT = "";

    public static String BASE_BO_NAME = "Address";
    public static String BASE_BO_VERSION = "1.0.0";
    public static String BASE_KEY_ATTR = "AddressId";
    public static String BASE_NONKEY_ATTR = "AddressLine1";
    public static String ALTERNATIVE_BO_NAME = "GenEmployee";

    /**
     * Prefix placed before the caught exception's text in the messages of both install and
     * uninstall failures.
     */
    public static String UNEXPECTED_ERROR = "Unexpected exception received: ";

    public static void installBusObj() throws RelationshipRuntimeUtilityException
    {
    }


    public static void unInstallBusObj() throws RelationshipRuntimeUtilityException
    {
//        TODO:    Uninstall all the Business Objects?
    }


    public static void installRelationship() throws RelationshipRuntimeUtilityException
    {
        installRelationship(false);
    }

    /**
     * isData true selects CwSimpleDataType as the role type, otherwise BASE_BO_NAME; either way
     * the relationship is identity and not cwManaged, so installRelationship() gives an Address
     * identity relationship named TstRBO.
     */
    public static void installRelationship(boolean isData) throws RelationshipRuntimeUtilityException
    {
        String baseRoleType = BASE_BO_NAME;
        if (isData) baseRoleType = "CwSimpleDataType";
        installRelationship(true, false, baseRoleType);
    }

    /**
     * Defaults isStatic and isCached to false.
     */
    public static void installRelationship(boolean isIdentity, boolean cwManaged, String baseRoleType) throws RelationshipRuntimeUtilityException
    {
        installRelationship(isIdentity, cwManaged,baseRoleType, false, false);
    }

    public static void installRelationship(boolean isIdentity, boolean cwManaged, String baseRoleType, boolean isStatic, boolean isCached) throws RelationshipRuntimeUtilityException
    {
        boolean isSimpleData = false;
        // The match is case-insensitive, so any casing of CwSimpleDataType selects simple-data
        // roles.
        if (baseRoleType.equalsIgnoreCase("CwSimpleDataType")) isSimpleData = true;
        // Business-object roles map AddressId (key) to column KeyAttr and AddressLine1 (non-key)
        // to NonKeyAttr, both varchar of length 255; simple-data roles get an empty attribute
        // list.
        RoleBOAttr[] attrList;
        if (!isSimpleData)
        {
            RoleBOAttr attr1 = new RoleBOAttr(BASE_KEY_ATTR, true, new ColumnSpecification(BASE_ATTR_NAME_1, BASE_ATTR_DATATYPE, BASE_ATTR_DATATYPE_LEN));
            RoleBOAttr attr2 = new RoleBOAttr(BASE_NONKEY_ATTR, false, new ColumnSpecification(BASE_ATTR_NAME_2, BASE_ATTR_DATATYPE, BASE_ATTR_DATATYPE_LEN));
            attrList = new RoleBOAttr[] {attr1, attr2};
        }
        else
        {
            attrList = new RoleBOAttr[0];
        }
        // baseRoleType only chooses between simple-data and business-object roles; the business
        // object id is Address 1.0.0 in both cases, so passing ALTERNATIVE_BO_NAME still yields
        // Address.
        RoleType roleType = new RoleType(new BusinessObjectDefinitionId(BASE_BO_NAME, BASE_BO_VERSION), attrList, cwManaged, isSimpleData);

        // Both roles share roleType and differ only in name, table and procedure;
        // unInstallRelationship finds and cleans them up by these same names.
        RelationshipRoleInstanceAttributes role = new RelationshipRoleInstanceAttributes(BASE_ROLE_NAME, roleType,
           new RelationshipRoleStorageSpecification(new TableSpecification(BASE_TABLE_OWNER, BASE_TABLE_NAME), USE_DEFAULT, USE_DEFAULT),
           new StoredProcedureSpecification(BASE_SPROC_OWNER, BASE_SPROC_NAME));
        RelationshipRoleInstanceAttributes role2 = new RelationshipRoleInstanceAttributes(BASE_ROLE_NAME2, roleType,
           new RelationshipRoleStorageSpecification(new TableSpecification(BASE_TABLE_OWNER, BASE_TABLE_NAME2), USE_DEFAULT, USE_DEFAULT),
           new StoredProcedureSpecification(BASE_SPROC_OWNER, BASE_SPROC_NAME2));
        RelationshipRoleInstanceAttributes[] roleList = new RelationshipRoleInstanceAttributes[2];
        roleList[0] = role;
        roleList[1] = role2;

        String relationshipName = BASE_BO_DATA_RELDEF_NAME;
        if (isSimpleData) relationshipName = BASE_SIMPLE_DATA_RELDEF_NAME;

        RelationshipDefinitionInstanceAttributes relDef =
                    new RelationshipDefinitionInstanceAttributes(relationshipName, new VersionRelatedInformation(BASE_RELDEF_VERSION, false),
                                        roleList, isIdentity, isStatic, isCached, new DataSourceDef(USE_DEFAULT, true, 0, true, new LoginInfo(USE_DEFAULT, true, USE_DEFAULT, true)));

        try
        {
            // Saving comes before starting; an exception from building the saver, saving or
            // starting is rethrown with its toString text.
            IdlReposRelationshipDefinition saver = new IdlReposRelationshipDefinition(relDef);
            saver.Isave(true);
            saver.Istart();
        }
        catch(Exception e)
        {
            throw new RelationshipRuntimeUtilityException("Utility method installRelationship: " + UNEXPECTED_ERROR + e.toString());
        }
     }

     public static void unInstallRelationship() throws RelationshipRuntimeUtilityException
     {
        ReposRelnDefinition relDef;
        String relationshipName = BASE_SIMPLE_DATA_RELDEF_NAME;

        try
        {
            ReposRelnDefinition helper = new ReposRelnDefinition();
            // The simple-data name is tried first; only a not-found result falls back to the
            // business-object name, and if that is also missing the exception reaches the outer
            // catch.
            try
            { relDef = helper.retrieve(BASE_SIMPLE_DATA_RELDEF_NAME, BASE_RELDEF_VERSION); }
            catch (ReposEntityNotFoundException renfe)
            {
                relationshipName = BASE_BO_DATA_RELDEF_NAME;
                relDef = helper.retrieve(BASE_BO_DATA_RELDEF_NAME, BASE_RELDEF_VERSION);
            }

            ReposRelnRole role = relDef.findRole(BASE_ROLE_NAME);
            ReposRelnRole role2 = relDef.findRole(BASE_ROLE_NAME2);

            PersistentSession ps = null;
            // clean up
            if (!( relDef.getRelationshipType().equalsIgnoreCase("Identity") &&
                   role.getRoleType().equalsIgnoreCase("Generic") ))
            {
                // Cleanup for the first role is skipped only when the relationship type is
                // Identity and this role's type is Generic, both compared case-insensitively.
                ps = relDef.getRelationshipConnection(false);
                try
                {
                    // The procedure is dropped before the table in one try, so a failed procedure
                    // drop skips the table drop; errors here are swallowed so uninstall continues.
                    ps.executeImmediate("drop procedure " + BASE_SPROC_NAME);
                    ps.executeImmediate("drop table " + BASE_TABLE_NAME);
                }
                catch (Exception e) { /* Table didn't exist? */}
                // Release runs whether or not the drops succeeded, since the drop errors are
                // caught above.
                ps.release();
            }

            if (!( relDef.getRelationshipType().equalsIgnoreCase("Identity") &&
                   role2.getRoleType().equalsIgnoreCase("Generic") ))
            {
                // Same check and cleanup for the second role, using a fresh connection and the
                // second table and procedure names.
                ps = relDef.getRelationshipConnection(false);
                try
                {
                    ps.executeImmediate("drop procedure " + BASE_SPROC_NAME2);
                    ps.executeImmediate("drop table " + BASE_TABLE_NAME2);
                }
                catch (Exception e) { /* Table didn't exist? */}
                ps.release();
            }


            // The definition is stopped before it is deleted, and only after both roles' tables
            // and procedures have been handled.
            relDef.stop();
            relDef.delete();
        }
        catch(Exception e)
        {
            throw new RelationshipRuntimeUtilityException("Utility method unInstallRelationship: " + UNEXPECTED_ERROR + e.toString());
        }
    }

}
