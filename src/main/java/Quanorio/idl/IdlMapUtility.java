/*
 * Builds repository value objects from plain string arguments and submits them through a
 * repository session. Boolean strings are parsed with Boolean and numeric strings with Integer.
 * Small factory methods nest into larger ones: column and business-object ids make role attributes
 * and role types, those make role instance attributes, and those make full relationship-definition
 * attributes. The same nesting builds native-map attributes from DLM parameter infos. The
 * (IdlTest, TestSpec) constructor fetches one relationship definition, and the setter and add
 * methods act on it. createBusObjStringArray generates business objects and renders them as
 * message strings for map runs. Server errors are caught and printed rather than rethrown, but
 * number-parsing errors propagate.
 */
package Quanorio.idl;

import PrineVel.BusinessObject;
import PrineVel.StringMessage;

import PrideTia.BusinessObjectDefinitionId;
import PrideTia.ColumnSpecification;
import PrideTia.DataSourceDef;
import PrideTia.DlmId;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposNativeMapDefinitionOperations;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.IReposRelationshipDefinitionOperations;
import PrideTia.IReposRelationshipRole;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.LoginInfo;
import PrideTia.NativeMapDLMInfo;
import PrideTia.NativeMapDLMParmInfo;
import PrideTia.NativeMapInstanceAttributes;
import PrideTia.RelationshipDefinitionId;
import PrideTia.RelationshipDefinitionInstanceAttributes;
import PrideTia.RelationshipRoleId;
import PrideTia.RelationshipRoleInstanceAttributes;
import PrideTia.RelationshipRoleStorageSpecification;
import PrideTia.RoleBOAttr;
import PrideTia.RoleType;
import PrideTia.StoredProcedureSpecification;
import PrideTia.TableSpecification;
import PrideTia.VersionRelatedInformation;

import foundation.TestSpec;

import java.util.Vector;

public class IdlMapUtility {
    /**
     * Set only by the (IdlTest, TestSpec) constructor. The methods from setInstanceAttributes
     * through IaddRoles call through it, so they need that constructor and a successful fetch;
     * otherwise they throw NullPointerException, which their catch blocks do not handle.
     */
    private IReposRelationshipDefinition reposRelDef;

    public static final String copyrights1 =
            "Licensed Material - Property of IBM " +
            "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
            "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + 
            "US Government Users Restricted Rights - " +
            "Use, duplication or" +
            "disclosure restricted by GSA ADP Schedule " +
            "Contract with IBM Corp.";                    

    public static final String copyrights =
            "Licensed Material - Property of IBM " +
            "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
            "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
            "US Government Users Restricted Rights - " +
            "Use, duplication or" +
            "disclosure restricted by GSA ADP Schedule " +
            "Contract with IBM Corp.";

    public IdlTest testInstance;
    public IReposSession iSession;
    public IEngine iServerEngine;

    protected TestSpec tsLocal = null;

    public IdlMapUtility() {
    }

    /**
     * Sets only the session. That is enough for the session-based create methods and for
     * createBusObjStringArray, but not for the relationship-definition setters.
     */
    public IdlMapUtility(IdlTest testInstance) {
        this.testInstance = testInstance;
        this.iSession = testInstance.iSession;
    }

    public IdlMapUtility(IdlTest testInstance, TestSpec tsSpec) {
        this.testInstance = testInstance;
        this.iSession = testInstance.iSession;
        this.iServerEngine = testInstance.iServerEngine;

        tsLocal = tsSpec;

        try {
            // Always fetches the definition with the fixed name "RelDef1" and version "1.0.0". If
            // the server reports an error, it is printed and reposRelDef stays null.
            reposRelDef = ((IReposSessionOperations) iSession).IgetRelationshipDefinition(createRelationshipDefId("RelDef1", "1.0.0"));
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public BusinessObjectDefinitionId createBusObjDefId(String sName, String sVersion) {
        
        return new BusinessObjectDefinitionId(sName, sVersion);
        
    }

    public TableSpecification createTableSpec(String sOwner, String sName) {
        
        return new TableSpecification(sOwner, sName);
        
    }

    public ColumnSpecification createColumnSpec(String sName, String sDataType, String sLength) {
        // new Integer(String) parses a signed decimal, so "255" gives 255. A null, empty or
        // non-numeric length throws NumberFormatException to the caller.
        int iLength = (new Integer(sLength)).intValue();
        
        return new ColumnSpecification(sName, sDataType, iLength);
        
    }

    public StoredProcedureSpecification createStoredProcSpec(String sOwner, String sName) {
        
        return new StoredProcedureSpecification(sOwner, sName);
        
    }

    public VersionRelatedInformation createVersionRelatedInfo(String sVersion, String sIsFrozen) {
        // new Boolean(String) is true only for "true" in any letter case. "TRUE" gives true, while
        // "yes", "1" or null give false.
        boolean b = (new Boolean(sIsFrozen)).booleanValue();
        
        return new VersionRelatedInformation(sVersion, b);
        
    }

    public RelationshipDefinitionId createRelationshipDefId(String sName, String sVersion) {
        
        return new RelationshipDefinitionId(sName, sVersion);
        
    }

    /**
     * The role id carries a freshly built definition id, so the name and version here must match
     * the definition the role belongs to.
     */
    public RelationshipRoleId createRelRoleId(String sRelDefIdName, String sRelDefIdVersion, String sName) {
        RelationshipDefinitionId rdi = createRelationshipDefId(sRelDefIdName, sRelDefIdVersion);
        
        return new RelationshipRoleId(rdi, sName);
        
    }

    public RoleBOAttr createRoleBOAttr(String sAttributeName, String sIsKey, String sColumnName, String sDataType, String sColumnLength) {
        boolean b = (new Boolean(sIsKey)).booleanValue();
        // The column length is parsed inside createColumnSpec, so a bad length string throws
        // there.
        ColumnSpecification cs = createColumnSpec(sColumnName, sDataType, sColumnLength);
        
        return new RoleBOAttr(sAttributeName, b, cs);
        
    }

    public RoleType createRoleType(String sBusObjDefIdName, String sBusObjDefIdVersion, String sRBOAttrName, String sRBOIsKey, String sColumnName, String sDataType, String sColumnLength, String sIsCwManaged, String sIsDataOnly) {
        BusinessObjectDefinitionId boDefId = createBusObjDefId(sBusObjDefIdName, sBusObjDefIdVersion);
        // Each role type built here has exactly one role attribute.
        RoleBOAttr[] rboAttrArray = new RoleBOAttr[1];
        rboAttrArray[0] = createRoleBOAttr(sRBOAttrName, sRBOIsKey, sColumnName, sDataType, sColumnLength);
        boolean bCwManaged = (new Boolean(sIsCwManaged)).booleanValue();
        boolean bDataOnly = (new Boolean(sIsDataOnly)).booleanValue();
        
        return new RoleType(boDefId, rboAttrArray, bCwManaged, bDataOnly);
        
    }

    public RelationshipRoleStorageSpecification createRelRoleStorageSpec(String sTableSpecName, String sTableSpecOwner, String sRelInstIdColumn, String sStatusColumn) {
        // The parameters arrive name-first, but createTableSpec takes the owner first, so this
        // call swaps them into the right positions.
        TableSpecification ts = createTableSpec(sTableSpecOwner, sTableSpecName);
        
        return new RelationshipRoleStorageSpecification(ts, sRelInstIdColumn, sStatusColumn);
        
    }

    public RelationshipRoleInstanceAttributes createRelRoleInstanceAttributes(String sName, String sBusObjDefIdName, String sBusObjDefIdVersion, String sRBOAttrName, String sRBOIsKey, String sRBOColumnName, String sRBODataType, String sRBOColumnLength, String sIsCwManaged, String sIsDataOnly, String sTableSpecName, String sTableSpecOwner, String sRelInstIdColumn, String sStatusColumn, String sOwner, String sStoredProcName) {
        // Combines three sub-objects into one role: the role type (business object, key attribute,
        // flags), the table storage spec and the stored procedure spec.
        RoleType rt = createRoleType(sBusObjDefIdName, sBusObjDefIdVersion, sRBOAttrName, sRBOIsKey, sRBOColumnName, sRBODataType, sRBOColumnLength, sIsCwManaged, sIsDataOnly);
        RelationshipRoleStorageSpecification rrss = createRelRoleStorageSpec(sTableSpecName, sTableSpecOwner, sRelInstIdColumn, sStatusColumn);
        StoredProcedureSpecification sps = createStoredProcSpec(sOwner, sStoredProcName);
        
        return new RelationshipRoleInstanceAttributes(sName, rt, rrss, sps);
        
    }

    public LoginInfo createLoginInfo(String sName, String sPassword) {
        
        // Both boolean flags of LoginInfo are always false here. Only the name and password come
        // from the caller.
        return new LoginInfo(sName, false, sPassword, false);
        
    }

    public DataSourceDef createDataSource(String sDatabaseName, String sLoginName, String sLoginPassword, String sDatabaseType) {
        LoginInfo li = createLoginInfo(sLoginName, sLoginPassword);
        // The database type arrives as a decimal string, for example "2" becomes 2; a non-numeric
        // value throws NumberFormatException.
        int lDatabaseType = (new Integer(sDatabaseType)).intValue();
        
        // The two boolean flags of DataSourceDef are always false here.
        return new DataSourceDef(sDatabaseName, false, lDatabaseType, false, li);
        
    }

    public RelationshipDefinitionInstanceAttributes createRelDefInstanceAttr(String sName, String sVersion, String sIsFrozen, String sRelName, String sBusObjDefIdName, String sBusObjDefIdVersion, String sRBOAttrName, String sRBOIsKey, String sRBOColumnName, String sRBODataType, String sRBOColumnLength, String sIsCwManaged, String sIsDataOnly, String sTableSpecName, String sTableSpecOwner, String sRelInstIdColumn, String sStatusColumn, String sOwner, String sStoredProcName, String sDatabaseName, String sIsIdentity, String sLoginName, String sLoginPassword, String sDatabaseType) {
        VersionRelatedInformation vri = createVersionRelatedInfo(sVersion, sIsFrozen);
        // Each definition built by this method has exactly one role.
        RelationshipRoleInstanceAttributes[] rriaa = new RelationshipRoleInstanceAttributes[1];
        rriaa[0] = createRelRoleInstanceAttributes(sRelName, sBusObjDefIdName, sBusObjDefIdVersion, sRBOAttrName, sRBOIsKey, sRBOColumnName, sRBODataType, sRBOColumnLength, sIsCwManaged, sIsDataOnly, sTableSpecName, sTableSpecOwner, sRelInstIdColumn, sStatusColumn, sOwner, sStoredProcName);
        DataSourceDef ds = createDataSource(sDatabaseName, sLoginName, sLoginPassword, sDatabaseType);
        boolean bIsIdentity = (new Boolean(sIsIdentity)).booleanValue();
        
        // The two flags after bIsIdentity are always false. The remaining values come from the
        // parsed arguments and the helpers above.
        return new RelationshipDefinitionInstanceAttributes(sName, vri, rriaa, bIsIdentity, false, false, ds);
        
    }

    public void createRelationshipDefinition(RelationshipDefinitionInstanceAttributes rdia) {
        IReposRelationshipDefinition ird = null;

        try {
            // A server error is printed and not rethrown, so callers cannot tell from this method
            // whether the definition was created.
            ird = ((IReposSessionOperations) iSession).IcreateRelationshipDefinition(rdia);
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public void createRelDefUtility(String sName, String sVersion, String sIsFrozen, String sRelName, String sBusObjDefIdName, String sBusObjDefIdVersion, String sRBOAttrName, String sRBOIsKey, String sRBOColumnName, String sRBODataType, String sRBOColumnLength, String sIsCwManaged, String sIsDataOnly, String sTableSpecName, String sTableSpecOwner, String sRelInstIdColumn, String sStatusColumn, String sOwner, String sStoredProcName, String sDatabaseName, String sIsIdentity, String sLoginName, String sLoginPassword, String sDatabaseType) {
        IReposRelationshipDefinition ird = null;
        RelationshipDefinitionInstanceAttributes rdia = null;

        // Equivalent to calling createRelDefInstanceAttr and then createRelationshipDefinition,
        // done in one step from raw strings.
        rdia = createRelDefInstanceAttr(sName, sVersion, sIsFrozen, sRelName, sBusObjDefIdName, sBusObjDefIdVersion, sRBOAttrName, sRBOIsKey, sRBOColumnName, sRBODataType, sRBOColumnLength, sIsCwManaged, sIsDataOnly, sTableSpecName, sTableSpecOwner, sRelInstIdColumn, sStatusColumn, sOwner, sStoredProcName, sDatabaseName, sIsIdentity, sLoginName, sLoginPassword, sDatabaseType);

        try {
            ird = ((IReposSessionOperations) iSession).IcreateRelationshipDefinition(rdia);
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public void setInstanceAttributes(RelationshipDefinitionInstanceAttributes rdia) {
        try {
            ((IReposRelationshipDefinitionOperations) reposRelDef).IsetInstanceAttributes(rdia);
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public void setName(String sName) {
        try {
            ((IReposRelationshipDefinitionOperations) reposRelDef).IsetName(sName);
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public void setVersionInfo() {
        try {
            ((IReposRelationshipDefinitionOperations) reposRelDef).IsetVersionInfo(((IReposRelationshipDefinitionOperations) reposRelDef).IgetVersionInfo());
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public void setIsIdentity(String sIsIdentity) {
        try {
            // Parsing cannot throw, so only the server call can reach the catch block. Any string
            // other than "true" in some letter case sets identity to false.
            boolean b = (new Boolean(sIsIdentity)).booleanValue();
            ((IReposRelationshipDefinitionOperations) reposRelDef).IsetIsIdentity(b);
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public void setDataSource(DataSourceDef ds) {
        try {
            ((IReposRelationshipDefinitionOperations) reposRelDef).IsetDataSource(ds);
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public void setRoleList(RelationshipRoleInstanceAttributes[] roleList) {
        try {
            ((IReposRelationshipDefinitionOperations) reposRelDef).IsetRoleList(roleList);
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public void IaddRole(IReposRelationshipRole relationshipRole ) {
        try {
            ((IReposRelationshipDefinitionOperations) reposRelDef).IaddRole(relationshipRole);
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }

    public void IaddRoles(IReposRelationshipRole[] relationshipRoles ) {
        try {
            ((IReposRelationshipDefinitionOperations) reposRelDef).IaddRoles(relationshipRoles);
        } catch (ICxServerError ice) {

            System.out.println(ice.toString());
        }
    }


    public NativeMapInstanceAttributes createNativeMapInstanceAttributes(String sName, String sVersion, String sIsFrozen, String sDLMInfoName, String sDLMInfoVersion, String sMethodName, String sInParmName, String sInIsInput, String sInPosition, String sInBODName, String sInBODVersion, String sOutParmName, String sOutIsInput, String sOutPosition, String sOutBODName, String sOutBODVersion) {
        // Native-map attributes combine the version info with one DLM info built from the
        // remaining arguments.
        VersionRelatedInformation vri = createVersionRelatedInfo(sVersion, sIsFrozen);
        NativeMapDLMInfo nmDLMInfo = createNativeMapDLMInfo(sDLMInfoName, sDLMInfoVersion, sMethodName, sInParmName, sInIsInput, sInPosition, sInBODName, sInBODVersion, sOutParmName, sOutIsInput, sOutPosition, sOutBODName, sOutBODVersion);

        
        return new NativeMapInstanceAttributes(sName, vri, nmDLMInfo);
        
    }

    public NativeMapDLMInfo createNativeMapDLMInfo(String sName, String sVersion, String sMethodName, String sInParmName, String sInIsInput, String sInPosition, String sInBODName, String sInBODVersion, String sOutParmName, String sOutIsInput, String sOutPosition, String sOutBODName, String sOutBODVersion) {
        DlmId dlmId = createDlmId(sName, sVersion);
        // Each DLM info gets exactly one input parameter and one output parameter, each built from
        // its own five strings.
        NativeMapDLMParmInfo[] inParmArray = new NativeMapDLMParmInfo[1];

        inParmArray[0] = createNativeMapDLMParmInfo(sInParmName, sInIsInput, sInPosition, sInBODName, sInBODVersion);

        NativeMapDLMParmInfo[] outParmArray = new NativeMapDLMParmInfo[1];

        outParmArray[0] = createNativeMapDLMParmInfo(sOutParmName, sOutIsInput, sOutPosition, sOutBODName, sOutBODVersion);

        // These fields are fixed values set here, not taken from the arguments. Only the id,
        // method name and parameter arrays vary by call.
        boolean isFrozen = true;
        String description = "test";
        int ownerType = 1;
        String creationDate = "3/3/99";
        String lastModified = "3/4/99";
        int traceLevel = 1;
        boolean isCompiled = true;
        String classPath = null;
        
        return new NativeMapDLMInfo(dlmId, isFrozen, description, ownerType, creationDate,
                                                                  lastModified, traceLevel, isCompiled, classPath,
                                                                  sMethodName, inParmArray, outParmArray);
        
    }

    public DlmId createDlmId(String sName, String sVersion) {
        
        return new DlmId(sName, sVersion);
        
    }

    public NativeMapDLMParmInfo createNativeMapDLMParmInfo(String sParmName, String sIsInput, String sPosition, String sName, String sVersion) {
        boolean bIsInput = (new Boolean(sIsInput)).booleanValue();
        // The position must parse as a decimal integer; otherwise NumberFormatException escapes
        // this method and createNativeMap, which does not catch it.
        int lPosition = (new Integer(sPosition)).intValue();
        
        return new NativeMapDLMParmInfo(sParmName, bIsInput, lPosition, createBusObjDefId(sName, sVersion));
        
    }

    public Boolean createNativeMap(String sMapName, String sMapVersion, String sName, String sVersion, String sIsFrozen, String sDLMInfoName, String sDLMInfoVersion, String sMethodName, String sInParmName, String sInIsInput, String sInPosition, String sInBODName, String sInBODVersion, String sOutParmName, String sOutIsInput, String sOutPosition, String sOutBODName, String sOutBODVersion) {
        
            try {
                // Order matters: the empty definition is created first, then its instance
                // attributes are set, and only then is it saved.
                IReposNativeMapDefinition theMap = ((IReposSessionOperations) iSession).IcreateEmptyNativeMapDefinition(sMapName, sMapVersion);
                NativeMapInstanceAttributes nmia = createNativeMapInstanceAttributes(sName, sVersion, sIsFrozen,
                                                                                     sDLMInfoName, sDLMInfoVersion, sMethodName,
                                                                                     sInParmName, sInIsInput, sInPosition, sInBODName,
                                                                                     sInBODVersion, sOutParmName, sOutIsInput, sOutPosition,
                                                                                     sOutBODName, sOutBODVersion);

                ((IReposNativeMapDefinitionOperations) theMap).IsetInstanceAttributes(nmia);
                ((IReposNativeMapDefinitionOperations) theMap).Isave();
            
            // All three exits return TRUE, so a server failure shows only in the printed message.
            return new Boolean(true);
        } catch (ICxServerError icx) {

            System.out.println(icx.toString());
            return new Boolean(true);
        } catch (ICwServerException icx) {

            System.out.println(icx.toString());
            return new Boolean(true);
        }
    }

    /**
     * The three arrays are read in step by index, so sVerbs and sPatterns must be at least as long
     * as sBusObjSpecs, or ArrayIndexOutOfBoundsException is thrown. With two specs the result
     * holds two strings in the same order as the specs.
     */
    public String[] createBusObjStringArray(String[] sBusObjSpecs, String[] sVerbs, String[] sPatterns) {
        Vector v = new Vector();
        String[] sReturn = null;
        // setSize fills the Vector with nulls up to the spec count. Without it, setElementAt would
        // throw for every index.
        v.setSize(sBusObjSpecs.length);
        String[] sConns = {"ClarifyConnector"};

        // Specs are loaded for the "TIM" name and a one-element connector list before any object
        // is generated. This happens on every call.
        DtpMapServiceTest.loadBOSpecs("TIM", sConns);

        for (int i = 0; i < sBusObjSpecs.length; i++) {
            BusinessObject bo = DtpMapServiceTest.generateAttrValues(sBusObjSpecs[i], sVerbs[i], sPatterns[i]);
            v.setElementAt(bo, i);
        }

        // The result length always equals sBusObjSpecs.length, because the Vector was sized to it
        // and never grows.
        sReturn = new String[v.size()];

        for (int j = 0; j < v.size(); j++) {
            BusinessObject busObj = (BusinessObject) v.elementAt(j);
            // Each business object is rendered through its string message, and that message's text
            // becomes the array entry.
            StringMessage sm = busObj.toStringMessage();
            String s = sm.toString();
            sReturn[j] = s;
        }

        return sReturn;
    }
}
