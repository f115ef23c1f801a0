package Server.RepositoryServices;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxVersion;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposAttribute;
import PrideTia.IReposAttributeOperations;
import PrideTia.IReposNativeMapDLMInfoOperations;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposNativeMapDefinitionOperations;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyOperations;
import PrideTia.IReposRelationshipDefinitionGlobalDefaults;
import PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.NativeMapDLMInfo;
import PrideTia.NativeMapDLMParmInfo;
import PrideTia.NativeMapInstanceAttributes;
import PrideTia.NativeMapWithState;
import PrideTia.RelationshipDefinitionId;
import PrideTia.RelationshipDefinitionInstanceAttributes;

import Utilities.UIConsole.Console;
import java.io.PrintWriter;

/**
 * Writes repository objects as text blocks that open with a "[Type]" line, hold "Key = value"
 * lines and close with "[End]", with nested sections indented by tabs.
 */
public class UpgradeTool {

    private int currentLineNumber = 1;
    private IReposSession session;
    private static Console GenericUIConsole = new Utilities.UIConsole.GenericUIConsole();
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private int traceLevel = 0;
    private StringBuffer nativeMapHolder = new StringBuffer();

    /**
     * Shared by all instances; it decides both the Compressed line and the form of the XML blob.
     */
    private static boolean m_compress = true;
    private String UNKNOWN = "Unknown";

    private static String repositoryID = null;

    /**
    *  Print out a relationship definition to the given print stream in the force format
    *  @param    relationship the relationship definition
    *  @param    printStream the print stream
    *  @return   none
    */
    private void printRelationship(
        RelationshipDefinitionInstanceAttributes relationship,
        PrintWriter printStream) {
        String stateStr = "Active";
        String verStr = CxVersion.LATESTVERSION_STRING;
        if (traceLevel > 3) {
            GenericUIConsole.printMessage(2, "Printing relationships to output file");
        }

        if (relationship == null)
            return;

        printStream.print("[RelationshipDefinition]" + LINE_SEPARATOR);
        printStream.print("Name = " + relationship.name + LINE_SEPARATOR);
        if (relationship.version != null)
            verStr = relationship.version.version;
        printStream.print("Version = " + verStr + LINE_SEPARATOR);
        // The lookup uses verStr, which falls back to CxVersion.LATESTVERSION_STRING when the
        // relationship has no version, so the state queried matches the Version line printed.
        RelationshipDefinitionId relId =
            new RelationshipDefinitionId(relationship.name, verStr);
        // If the state query throws ICxServerError, stateStr keeps its initial value "Active".
        try {
            int state = ((IReposSessionOperations) session).IgetRelationshipDefinitionState(relId);
            // 6 = inactive, 4 = active
            if (state == 6)
                stateStr = "InActive";
            else if (state == 4)
                stateStr = "Active";
            else
                stateStr = UNKNOWN;
            if (state == 6)
                stateStr = "InActive";
        } catch (ICxServerError e) {
        }
        printStream.print("State = " + stateStr + LINE_SEPARATOR);
        printStream.print("Identity = " + relationship.isIdentity + LINE_SEPARATOR);
        printStream.print("Static = " + relationship.isStatic + LINE_SEPARATOR);
        printStream.print("Cached = " + relationship.isCached + LINE_SEPARATOR);
        // Values flagged as taken from the global defaults are not written, so only settings made
        // on this relationship appear in its block.
        if (relationship.dataSource != null) {
            if (!isNull(relationship.dataSource.databaseURL) && !relationship.dataSource.databaseURLFromDefault)
                printStream.print("DatabaseURL = " + relationship.dataSource.databaseURL + LINE_SEPARATOR);
            if (!relationship.dataSource.databaseTypeFromDefault)
                printStream.print(
                    "DatabaseType = " + relationship.dataSource.databaseType + LINE_SEPARATOR);
            if (relationship.dataSource.loginInformation != null) {
                if (!isNull(relationship.dataSource.loginInformation.loginName) && !relationship.dataSource.loginInformation.loginNameFromDefault)
                    printStream.print(
                        "LoginName = "
                            + relationship.dataSource.loginInformation.loginName
                            + LINE_SEPARATOR);
                if (!isNull(relationship.dataSource.loginInformation.loginPassword) && !relationship.dataSource.loginInformation.loginPasswordFromDefault) {
                    String relationshipPassword = relationship.dataSource.loginInformation.loginPassword;
                    // The password is written encrypted; encryptRelationshipPassword returns its
                    // input unchanged when it is empty or cannot be encrypted.
                    relationshipPassword = encryptRelationshipPassword(relationshipPassword);
                    printStream.print("LoginPassword = " + relationshipPassword + LINE_SEPARATOR);
                }
            }
        }
        printStream.print(LINE_SEPARATOR);
        // Roles are written after a blank line and before the closing [End] of the relationship.
        printRelationshipRoles(relationship, printStream);
        printStream.print("[End]" + LINE_SEPARATOR);
    }

    /**
    *  Print out a relationship global defaults definition to the given print 
    *  stream in the force format
    *  @param    relationshipGlobalDefaults the relationship global defaults
    *  @param    printStream the print stream
    *  @return   none
    */
    private void printRelationshipGlobalDefaults(
        IReposRelationshipDefinitionGlobalDefaults relationshipGlobalDefaults,
        PrintWriter printStream)
        throws ICxServerError {
        // Unlike a single relationship, all four default values are always written; an
        // ICxServerError from any getter reaches the caller after the lines before it have been
        // printed.
        printStream.print("[RelationshipGlobalSystemDefaults]" + LINE_SEPARATOR);
        printStream.print("DatabaseURL = " +
            ((IReposRelationshipDefinitionGlobalDefaultsOperations) relationshipGlobalDefaults).IgetDbmsURL() + LINE_SEPARATOR);
        printStream.print("DatabaseType = " +
            ((IReposRelationshipDefinitionGlobalDefaultsOperations) relationshipGlobalDefaults).IgetDbmsType() + LINE_SEPARATOR);
        printStream.print("LoginName = " +
            ((IReposRelationshipDefinitionGlobalDefaultsOperations) relationshipGlobalDefaults).IgetDbmsLoginName() + LINE_SEPARATOR);

        String relationshipPassword =
            encryptRelationshipPassword(
                ((IReposRelationshipDefinitionGlobalDefaultsOperations) relationshipGlobalDefaults).IgetDbmsPassword());

        printStream.print("LoginPassword = " + relationshipPassword + LINE_SEPARATOR);
        printStream.print("[End]" + LINE_SEPARATOR);
    }

    /**
     *  Method will encrypt the relationship password if not null.
     *  @param relationshipPassword, ready to be encrypted.
     */
    private String encryptRelationshipPassword(String relationshipPassword) {
        String encryptedRelationshipPassword = relationshipPassword;

        // Only non-empty values that pass isNull are encrypted; anything else is returned as
        // given.
        if (encryptedRelationshipPassword != "" && !isNull(encryptedRelationshipPassword)) {
            try {
                CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
                // The key is the static repositoryID shared by all instances, so it has to be set
                // before any password is printed.
                encryptedRelationshipPassword =
                    encrypthelper.encrypt(relationshipPassword, repositoryID);
            }
            catch (java.lang.NullPointerException nullException) {
                // The message points at the line before currentLineNumber; in this case and the
                // one below the returned value is the original, unencrypted password.
                GenericUIConsole.printMessage(2,
                    LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + ": "
                        + " Unable to encrypt Relationship Passwords. Encrypted relationship passwords are wrong in the server. "
                        + "Please reenter all Relationship passwords through CSM before running UpgradeTool out command. "
                        + "The current reposcopy output file may contain wrong encrypted relationship passwords.");
            }
            catch (PrineVel.Exceptions.EncryptionException encryptionException) {
                GenericUIConsole.printMessage(2, "Encryption Error Using Repository ID: " + encryptionException.errorMessage);
            }
        }
        return encryptedRelationshipPassword;
    }

    /**
    *  Print out a native mapdefinition to the given print stream in the force format
    *  @param    map the native map 
    *  @param    stateInfo the map with state
    *  @param    printStream the print stream
    *  @return   none
    */
    private void printNativeMap(NativeMapInstanceAttributes map,
        NativeMapWithState stateInfo,
        PrintWriter printStream) {
        // With no stateInfo the state is Unknown, and the StructureVersion line and the property
        // block are also left out.
        String state = "Active";
        if (stateInfo == null)
            state = UNKNOWN;
        else if (stateInfo.state == 6)
            state = "InActive";
        else if (stateInfo.state == 4)
            state = "Active";
        else
            state = UNKNOWN;

        printStream.print("[NativeMapDefinition]" + LINE_SEPARATOR);
        printStream.print("Name = " + map.name + LINE_SEPARATOR);
        // versionInfo, dlmInfo and dlmInfo.dlm are read without null checks here, unlike the other
        // overload, which checks dlmInfo.
        if (!isNull(map.versionInfo.version))
            printStream.print("Version = " + map.versionInfo.version + LINE_SEPARATOR);
        if(stateInfo != null && stateInfo.id.structureVersion!=null)
            printStream.print("StrucutureVersion = " + stateInfo.id.structureVersion + LINE_SEPARATOR);               
        printStream.print("IsFrozen = " + map.versionInfo.isFrozen + LINE_SEPARATOR);
        printStream.print("State = " + state + LINE_SEPARATOR);

        if (!isNull(map.dlmInfo.dlm.name))
            printStream.print("DLMName = " + map.dlmInfo.dlm.name + LINE_SEPARATOR);
        if (!isNull(map.dlmInfo.dlm.version))
            printStream.print("DLMVersion = " + map.dlmInfo.dlm.version + LINE_SEPARATOR);

        printStream.print("DLMIsFrozen = " + map.dlmInfo.isFrozen + LINE_SEPARATOR);
        String szDesc = map.dlmInfo.description;
        if (szDesc == null) {
            szDesc = "";
        } else {
            szDesc = UpgradeTool.replaceSubstring(szDesc, LINE_SEPARATOR, "\u001e");
        }
        if (!isNull(szDesc))
            printStream.print("DLMDescription = " + szDesc + LINE_SEPARATOR);

        printStream.print("DLMOwnerType = " + map.dlmInfo.ownerType + LINE_SEPARATOR);
        if (!isNull(map.dlmInfo.creationDate))
            printStream.print("DLMCreationDate = " + map.dlmInfo.creationDate + LINE_SEPARATOR);
        if (!isNull(map.dlmInfo.lastModified))
            printStream.print("DLMLastModified = " + map.dlmInfo.lastModified + LINE_SEPARATOR);
        printStream.print("DLMTraceLevel = " + map.dlmInfo.traceLevel + LINE_SEPARATOR);
        printStream.print("DLMIsCompiled = " + map.dlmInfo.isCompiled + LINE_SEPARATOR);
        if (!isNull(map.dlmInfo.classPath))
            printStream.print("DLMClassPath = " + map.dlmInfo.classPath + LINE_SEPARATOR);
        if (!isNull(map.dlmInfo.methodName))
            printStream.print("MethodName = " + map.dlmInfo.methodName + LINE_SEPARATOR);

        // inputParms and outputParms must be non-null arrays; an empty one still produces its
        // header and [End].
        NativeMapDLMParmInfo[] paramInfo = map.dlmInfo.inputParms;
        printStream.print("\t[InputParameters]" + LINE_SEPARATOR);
        for (int i = 0; i < paramInfo.length; i++)
            printDlmParm(paramInfo[i], printStream);
        printStream.print("\t[End]" + LINE_SEPARATOR);

        paramInfo = map.dlmInfo.outputParms;
        printStream.print("\t[OutputParameters]" + LINE_SEPARATOR);
        for (int i = 0; i < paramInfo.length; i++)
            printDlmParm(paramInfo[i], printStream);
        printStream.print("\t[End]" + LINE_SEPARATOR);

        if (stateInfo != null) {
            try {
                // Both lookups run before any property line is printed, so a failure in them
                // leaves out the whole property block while the map's own [End] is still written.
                IReposProperty reposProp = ((IReposNativeMapDLMInfoOperations) ((IReposNativeMapDefinitionOperations) ((IReposSessionOperations) session).IgetNativeMapDefinition(stateInfo.id)).IgetDLMInterface()).IgetProperty("PropertyValues");
                IReposAttribute reposAttr = ((IReposPropertyOperations) reposProp).IfindAttribute("INSTANCE_REUSE");
                printStream.print("\t[Property]" + LINE_SEPARATOR);
                printStream.print("\tName = PropertyValues" + LINE_SEPARATOR);
                printStream.print("\tAttrName = INSTANCE_REUSE" + LINE_SEPARATOR);
                printStream.print("\tAttrValue = " + ((IReposAttributeOperations) reposAttr).Ivalue() + LINE_SEPARATOR);
                printStream.print("\tAttrType = " + ((IReposAttributeOperations) reposAttr).IattrType() + LINE_SEPARATOR);
                printStream.print("\tAttrDescription = " + ((IReposAttributeOperations) reposAttr).Idescription() + LINE_SEPARATOR);
                printStream.print("\t[End]" + LINE_SEPARATOR);
            }
            catch (ICwServerException e) {
            }
            catch (ICxServerError e) {
            }
        }
        printStream.print("[End]" + LINE_SEPARATOR);
    }

    /**
        *  Print out a native map definition to the given print stream in the force format
        *  @param    map the native map
        *  @param    stateInfo the map with state
        *  @param    printStream the print stream
        *  @return   none
        */
    private void printNativeMap(IReposNativeMapDefinition map,
        NativeMapWithState stateInfo,
        PrintWriter printStream)
        throws ICwServerException {
        // The buffer is shared by every call, so it is cleared first; otherwise the previous map's
        // block would be printed again.
        nativeMapHolder.setLength(0);

        String state = "Active";
        if (stateInfo == null)
            state = UNKNOWN;
        else if (stateInfo.state == 6)
            state = "InActive";
        else if (stateInfo.state == 4)
            state = "Active";
        else
            state = UNKNOWN;

        nativeMapHolder.append("[NativeMapDefinition]" + LINE_SEPARATOR);
        nativeMapHolder.append("Name = " + ((IReposNativeMapDefinitionOperations) map).IgetName() + LINE_SEPARATOR);
        nativeMapHolder.append("Version = " + ((IReposNativeMapDefinitionOperations) map).IgetVersion() + LINE_SEPARATOR);
        nativeMapHolder.append("StrucutureVersion = " + ((IReposNativeMapDefinitionOperations) map).IgetStructureVersion() + LINE_SEPARATOR);
        nativeMapHolder.append("State = " + state + LINE_SEPARATOR);
        NativeMapDLMInfo dlmInfo = ((IReposNativeMapDefinitionOperations) map).IgetDLMInfo();
        if (dlmInfo != null) {
            if (!isNull(dlmInfo.dlm.name))
                nativeMapHolder.append("DLMName = " + dlmInfo.dlm.name + LINE_SEPARATOR);
            if (!isNull(dlmInfo.dlm.version))
                nativeMapHolder.append("DLMVersion = " + dlmInfo.dlm.version + LINE_SEPARATOR);
            nativeMapHolder.append("DLMIsFrozen = " + dlmInfo.isFrozen + LINE_SEPARATOR);
            nativeMapHolder.append("DLMOwnerType = " + dlmInfo.ownerType + LINE_SEPARATOR);
            if (!isNull(dlmInfo.creationDate))
                nativeMapHolder.append("DLMCreationDate = " + dlmInfo.creationDate + LINE_SEPARATOR);
            if (!isNull(dlmInfo.lastModified))
                nativeMapHolder.append("DLMLastModified = " + dlmInfo.lastModified + LINE_SEPARATOR);
            nativeMapHolder.append("DLMTraceLevel = " + dlmInfo.traceLevel + LINE_SEPARATOR);
            nativeMapHolder.append("DLMIsCompiled = " + dlmInfo.isCompiled + LINE_SEPARATOR);
            if (!isNull(dlmInfo.classPath))
                nativeMapHolder.append("DLMClassPath = " + dlmInfo.classPath + LINE_SEPARATOR);
            if (!isNull(dlmInfo.methodName))
                nativeMapHolder.append("MethodName = " + dlmInfo.methodName + LINE_SEPARATOR);
        }

        //write out the native map blob
        if (m_compress) {
            nativeMapHolder.append("Compressed = TRUE" + LINE_SEPARATOR);
        } else {
            nativeMapHolder.append("Compressed = FALSE" + LINE_SEPARATOR);
        }

        // The same m_compress flag is passed here as was written on the "Compressed" line, so that
        // line always describes the blob that follows.
        String xmlDoc = ((IReposNativeMapDefinitionOperations) map).IgetXMLDoc(m_compress);
        // When isNull rejects the document, the Checksum and blob lines are left out and the block
        // goes straight to [End].
        if (!isNull(xmlDoc)) {
            // The checksum covers exactly the xmlDoc string placed between [BeginBlob] and
            // [EndBlob], in whichever form IgetXMLDoc returned it.
            nativeMapHolder.append("Checksum = " + Long.toString(computeCheckSum(xmlDoc)) + LINE_SEPARATOR);
            nativeMapHolder.append("[BeginBlob]" + LINE_SEPARATOR);
            nativeMapHolder.append(xmlDoc);
            nativeMapHolder.append(LINE_SEPARATOR + "[EndBlob]" + LINE_SEPARATOR);
        }

        nativeMapHolder.append("[End]" + LINE_SEPARATOR);
        // The whole block is printed in one call here, so an ICwServerException from any getter
        // above leaves no partial block for this map in the output.
        printStream.print(nativeMapHolder.toString());
    }

    /**
    *  Print out the native map DLM parm to the given print stream in the force format
    *  @param    parmInfo the DLM parameter
    *  @param    printStream the print stream
    *  @return   none
    */
    private void printDlmParm(NativeMapDLMParmInfo parmInfo, PrintWriter printStream) {
        // parmType must be non-null; Name, BODName and BODVersion are written only when present,
        // but IsInput and Position always are.
        printStream.print("\t\t[Parameter]" + LINE_SEPARATOR);
        if (!isNull(parmInfo.parmName))
            printStream.print("\t\tName = " + parmInfo.parmName + LINE_SEPARATOR);
        printStream.print("\t\tIsInput = " + parmInfo.isInput + LINE_SEPARATOR);
        printStream.print("\t\tPosition = " + parmInfo.position + LINE_SEPARATOR);
        if (!isNull(parmInfo.parmType.name))
            printStream.print("\t\tBODName = " + parmInfo.parmType.name + LINE_SEPARATOR);
        if (!isNull(parmInfo.parmType.version))
            printStream.print("\t\tBODVersion = " + parmInfo.parmType.version + LINE_SEPARATOR);
        printStream.print("\t\t[End]" + LINE_SEPARATOR);
    }

}
