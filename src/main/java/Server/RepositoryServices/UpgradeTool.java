package Server.RepositoryServices;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxVector;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.metadata.client.ProcessingInstructions;
import PrideTia.ICxServerError;
import PrideTia.IReposAttrEnum;
import PrideTia.IReposAttrEnumOperations;
import PrideTia.IReposAttribute;
import PrideTia.IReposAttributeOperations;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjReferenceOperations;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposBusObjSpecVerbOperations;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumOperations;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.IReposVerbEnum;
import PrideTia.IReposVerbEnumOperations;
import PrideTia.IResource;
import PrideTia.MapsAssociated;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.omg.CORBA.SystemException;
import PrineVel.CxStringBuffer;
import PrideTia.ICwServerException;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecAttr;
import PrideTia.IReposBusObjSpecAttrEnum;
import PrideTia.IReposConnMapping;
import PrideTia.IReposConnector;
import PrideTia.IReposScenario;
import PrideTia.IReposStringEnum;
import PrideTia.CollabId;
import PrideTia.IReposBusObjRefEnum;
import PrideTia.IReposBusObjRefEnumOperations;
import PrideTia.IReposBusObjSpecAttrEnumOperations;
import PrideTia.IReposBusObjSpecAttrOperations;
import PrideTia.IReposBusObjSpecOperations;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposProject;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.IReposScenarioEnum;
import PrideTia.IReposScenarioEnumOperations;
import PrideTia.NativeMapId;
import PrideTia.NativeMapInstanceAttributes;
import PrideTia.NativeMapWithState;
import PrideTia.RelationshipDefinitionInstanceAttributes;
import PrideTia.ScheduleEntryDef;
import java.util.Hashtable;
import PrineVel.Scheduling.ScheduleEvent;
import PrideTia.BenchConfig;
import PrideTia.IPersistentSchedulerOperations;
import PrideTia.IReposBenchmark;
import PrideTia.IReposBusObjSpecEnumOperations;
import PrideTia.IReposCollTemplateEnumOperations;
import PrideTia.IReposCollabEnumOperations;
import PrideTia.IReposConnectorEnumOperations;
import PrideTia.IReposRelationshipDefinitionGlobalDefaults;
import PrideTia.IScheduleEventOperations;
import PrideTia.ITimerEvent;
import PrideTia.ITimerEventOperations;
import PrideTia.RelationshipRoleInstanceAttributes;
import PrideTia.RoleBOAttr;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import PrineVel.CxVersion;
import PrideTia.IReposNativeMapDLMInfoOperations;
import PrideTia.IReposNativeMapDefinitionOperations;
import PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations;
import PrideTia.NativeMapDLMInfo;
import PrideTia.NativeMapDLMParmInfo;
import PrideTia.RelationshipDefinitionId;
import PrideTia.IReposProjectOperations;
import PrideTia.ProjElementId;
import java.util.NoSuchElementException;
import java.util.zip.CRC32;
import PrideTia.IReposConnectorOperations;
import PrideTia.IReposResource;
import PrideTia.IReposResourceOperations;
import PrideTia.IResourcePoolAllocation;
import java.util.ArrayList;
import PrideTia.IReposScenarioOperations;
import PrineVel.TimerServices.Recurrence;
import PrideTia.ColumnSpecification;
import PrideTia.IPersistentScheduler;
import java.text.ParseException;
import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.common.ExtendedObject;
import PrideTia.BusinessObjectDefinitionId;
import PrideTia.IReposRelationshipDefinitionOperations;
import PrideTia.IReposRelationshipRole;
import PrideTia.RelationshipRoleStorageSpecification;
import PrideTia.RoleType;
import PrideTia.StoredProcedureSpecification;
import PrideTia.TableSpecification;
import PrideTia.DataSourceDef;
import PrideTia.LoginInfo;
import PrideTia.VersionRelatedInformation;
import PrideTia.IReposNativeMapDLMInfo;
import PrideTia.DlmId;
import java.io.FileInputStream;
import java.io.InputStream;
import PrideTia.IReposBenchmarkOperations;
import java.util.Enumeration;
import PrideTia.BMBOProperty;
import PrideTia.BMComponent;
import PrideTia.BenchProperty;
import java.util.Vector;
import PrideTia.IStringEnumeration;
import PrideTia.IStringEnumerationOperations;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes repository components to a text file. Each component is a tab-indented "[Section]" ...
 * "[End]" block of "Name = value" lines. On a server error, the work saved so far is undone and
 * the process exits with a negative code that identifies the failing step.
 */
public class UpgradeTool {

    static private final String  copyright = "\n\n" +
                                      "Licensed Materials - Property of Example Corp\n5724-C10, 5724-E30, 5724-D17\n(C) Copyright Example Corp 1997, 2003. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp." + "\n\n" ;


    /******************************
     *** Private Instance Variables
     ******************************/

	private int currentLineNumber = 1;


    private CxVector objectsAdded = new CxVector();
    // this vector is to keep track of all "complete" objects added to the
    // reposistory (broker components, eXchanges, collaboration templates

    private CxVector businessObjectsAdded = new CxVector();
    // this vector is to keep track of all business objects added to the
    // reposistory.

    private CxVector busobjsSavedToAddAtTheEnd = new CxVector();

    private IReposSession session;



    private String  inFileVersion = null;

    private String  inFileRepositoryID  = null;

    private Random  rand;


    private boolean converting = false;


    private static boolean  skipMercatorMaps = false;


    private static boolean  genDefaultVals = false;


    private static final String MY_VERSION_NUMBER = "4.2.0";


    private static final String CONVERT_VERSION_NUM1 = "1.0.0";
    private static final String CONVERT_VERSION_NUM2 = "1.0.1";

    private static final String  MY_NAME = "ReposCopy";



    private PrintWriter	conversionOutStream;


    /******************************
     *** Global Variables
     ******************************/

    private String characterEncoding;


    private static Console GenericUIConsole = new GenericUIConsole();
    private static BufferedReader stdinReader;


    private static boolean REPLACE = false;
    private static boolean IGNORE = false;
    private static boolean INTERACT = false;

    private CxVector objectsDeleted = new CxVector();



    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Stands in for line separators inside descriptions, so a multi-line description still fits on
     * one "AttrDescription = " line of the output file.
     */
    private static final String LINE_SEP_PLACEHOLDER = "\036";  // 30 decimal

    private int traceLevel = 0;

    private static final String NULL_STRING = "";


    private static final String MERCATOR_BASE_MAP_NAME = "CxBaseMapInfo";


    /**
     * Relationship names given with -r. It is static and replaced with an empty vector on every
     * construction.
     */
    private static CxVector     relationshipsNotToCreateSchemaFor = new CxVector();


    private CxVector busObjProcessed = new CxVector();



    private static boolean      ignoreMissingObjects = false;



    private StringBuffer        nativeMapHolder = new StringBuffer();
    private StringBuffer        projectHolder = new StringBuffer();


    private static boolean      m_deep = false;

    private static boolean      m_compress = true;

    private String NATIVEMAP = "NativeMap";

    private String UNKNOWN = "Unknown";

    private String INBOUNDTOSERVER = "InBoundToServer";

    private String RETURNTOACCESSCALLER = "ReturnToAccessCaller";


    private static String    repositoryID = null;


    private static final String ACTIVE_STATE         = "Active";
    private static final String IN_ACTIVE_STATE      = "InActive";

    private static final String APPLICATION_PASSWORD = "ApplicationPassword";

    // Names of pools that we've either attempted to add, or that already exist in the repo.

    private HashSet                     m_poolNames = new HashSet();

    private SimpleDateFormat m_dateFormat_old_version =
        new SimpleDateFormat("EEE MMM d hh:mm:ss z yyyy");

    private DateFormat m_dateFormat = DateFormat.getDateTimeInstance(
         DateFormat.FULL, DateFormat.FULL, Locale.US);

    public static native String readPassword();

/******************************
 *** Private methods
 ******************************/

    private static void usage() {
        // Printed at level 2, like the other console error messages in this class.
        GenericUIConsole.printMessage( 2, new StringBuilder().append(LINE_SEPARATOR).append("Usage: upgrade_tool ").append("{-o[outputFile] | -i[inputFile]} "
                ).append(LINE_SEPARATOR).append("    [-sserverName] [-uuserName] [-ppassword] "
                ).append(LINE_SEPARATOR).append("    [-ai] [-ar] [-arp] [-d] [-k] [-v] [-w] "
                ).append(LINE_SEPARATOR).append("    [-eentityType:entityName1[+entityType:entityName2] -deep] "
                ).append(LINE_SEPARATOR).append("    [-fentityFileName] "
                ).append(LINE_SEPARATOR).append("    [-rrelationshipName] "
                ).append(LINE_SEPARATOR).append("    [-xCompileAll] [-xCompileAllCollabs] [-xCompileAllMaps] "
                ).append(LINE_SEPARATOR).append("    [-xCompileUpdated] [-xCompileUpdatedCollabs] [-xCompileUpdatedMaps] "
                ).append(LINE_SEPARATOR).append("    [-xCompileCollab:collabTemplateName[+collabTemplateName]] "
                ).append(LINE_SEPARATOR).append("    [-xCompileMap:nativeMapName[+nativeMapName]] "
                ).append(LINE_SEPARATOR).append("    [-xUnCompress] "
                ).append(LINE_SEPARATOR).toString());
    }


    /**
     * Initializes the default values in case an instance of the repository
     * utility is not instantiated upon successive commands.
     */
    private static void initializeDefaultValues() {

        skipMercatorMaps = false;

        genDefaultVals = false;

        REPLACE = false;

        IGNORE = false;

        INTERACT = false;

        // A fresh vector is created, so relationship names from a previous command are not kept.
        relationshipsNotToCreateSchemaFor = new CxVector();

        ignoreMissingObjects = false;

        m_deep = false;

        m_compress = true;

        repositoryID = null;
    }

    public UpgradeTool (IReposSession session, ProcessingInstructions pi) {
		this (session, pi, new GenericUIConsole());
	}

    /**
     * The order matters. The static options are reset first and then filled from the processing
     * instructions. Reversing the two calls would wipe the -r, -ai and duplicate-handling settings
     * just read.
     */
    protected UpgradeTool (IReposSession session, ProcessingInstructions pi, Console console) {

        // Initialize the default values in case an instance
        // of the repository utility is not instantiated upon successive
        // commands
        initializeDefaultValues();

        this.session = session;

        // The console is static, so each new instance replaces it for every instance, including
        // the static usage() output.
        GenericUIConsole = console;

        processCmdLineInstructions (pi);
    }

    private void processCmdLineInstructions (ProcessingInstructions pi) {

		// -r
		try {
			// An invalid -r value is reported through the usage text for -r. The message from the
			// original exception is not passed on.
			List ignores = pi.doNotCreateRelationshipSchema() ;
			relationshipsNotToCreateSchemaFor.addAll (ignores);
		} catch (IllegalArgumentException ia) {
			throw new IllegalArgumentException ("Usage option -r: [-rrelationshipName1[:relationshipName2]]");
		}

		// -ai
		skipMercatorMaps = pi.shouldIgnoreMercatorMaps();

		IGNORE=pi.shouldIgnoreDuplicateComponents() ;

		// -xEncoding
		String encoding = pi.getReposInEncoding();
		// With no -xEncoding, the encoding of a reader on System.in is used, which is the platform
		// default.
		if (encoding == null)
		    encoding = (new java.io.InputStreamReader(System.in)).getEncoding();
		characterEncoding = encoding ;

		// This is set to true on every construction, whatever the processing instructions say.
		ignoreMissingObjects = true ;
	}
	
    /**
     * A blank or whitespace-only string counts the same as null, so optional fields holding only
     * spaces are left out of the output.
     */
    private boolean isNull(String s) {

        if (s == null || s.trim().equals(""))
            return true;

        return false;
    }

    private void genSyntaxError(BufferedReader instream) throws UIExitException {

        genSyntaxError(instream, "syntax error encountered");
    }

    /**
     * Writes a message, closes the input, and ends the process with -100. Any ORB failure on the
     * way ends it with -101 instead.
     */
    private void genSyntaxError(BufferedReader instream, String s)
        throws UIExitException {

        try {
            // print line number and extra message
            String errmsg =
                new StringBuilder().append(LINE_SEPARATOR).append("Line ").append(currentLineNumber - 1).append(": ").append(s).append(LINE_SEPARATOR).toString();

            // write error msg as command line output
            GenericUIConsole.printMessage(1, errmsg);

            // A failure to close the reader is only printed, so the undo and the exit still
            // happen.
            try {
               instream.close();
            } catch(IOException e) {
                GenericUIConsole.printMessage(1, e);
            }

            // Undo and session close happen only when not converting. While converting, nothing is
            // rolled back and the session is left open before exiting.
            if (!converting) {
                // undo what has been saved
                undo();

                // release the repository session
				((IReposSessionOperations) session).Iclose();
            }

            GenericUIConsole.exitSystem(-100, errmsg);
        }
        catch (SystemException e) {
            GenericUIConsole.printMessage( 2, new StringBuilder().append("ORB exception: ").append(e.toString()).toString());

            GenericUIConsole.exitSystem(-101, new StringBuilder().append("ORB exception: ").append(e.toString()).toString());
        }
    }

    /**
     * Ends the process with -102 when the input file's version is not recognised.
     */
    private void genFileVersionError() throws UIExitException {

        GenericUIConsole.printMessage(2,
                                       "The version of the input file is unknown");

        GenericUIConsole.exitSystem(-102, "The version of the input file is unknown");

    }

    /**
     * Writes one property as a "[Property]" ... "[End]" block. Each attribute becomes AttrName, an
     * optional AttrType, AttrValue and AttrDescription lines. A server error undoes saved work and
     * exits with -11.
     */
    private void printProperty( IReposProperty property,
                                PrintWriter    printStream )
        throws UIExitException {

        IReposAttribute  attr = null;

        String attrValue = null;

        try {
            if (traceLevel > 3)
                GenericUIConsole.printMessage( 2, "Printing properties to output file" );

            // print the PROPERTY TITLE
            printStream.print(LINE_SEPARATOR);

            printStream.print(new StringBuilder().append("\t[Property]").append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\tName = ").append(((IReposPropertyOperations) property).Iname()).append(LINE_SEPARATOR).toString());

            // now print all the ATTRIBUTES of the Property

            IReposAttrEnum attrs = ((IReposPropertyOperations) property).IgetAllAttributes(true);


            while( ((IReposAttrEnumOperations) attrs).IhasMoreElements()) {

                int     type = 0;

                // get the next attribute and print its name and value
                attr = ((IReposAttrEnumOperations) attrs).InextElement();

                type = ((IReposAttributeOperations) attr).IattrType();

                // type 8 holds a password value
                if ( type == 8 ) {
                    attrValue = ((IReposAttributeOperations) attr).Ivalue();

                    if (attrValue != NULL_STRING) {
                        try {
                            CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();

                            // encrypt the attrValue with the repository ID before writing it
                            attrValue = encrypthelper.encrypt(attrValue, repositoryID);
                        } catch (NullPointerException n1) {
                            attrValue = NULL_STRING;
                            GenericUIConsole.printMessage(2, new StringBuilder().append(LINE_SEPARATOR).append("Line ").append(currentLineNumber - 1).append(": ").append(" Unable to encrypt Connector Properties (Application Passwords). Encrypted Connector Properties are wrong in the server. " + "Please reenter all Connector encrypted properties through CSM before running " + "UpgradeTool out command. The current reposcopy output file may contain " + "wrong encrypted Connector properties.").toString());
                        } catch (EncryptionException e2) {
                            attrValue = NULL_STRING;
                            GenericUIConsole.printMessage(2, new StringBuilder().append(LINE_SEPARATOR).append("Line ").append(currentLineNumber - 1).append(": ").append(" Unable to encrypt Connector Properties (Application Passwords) using Repository ID: ").append(((InterchangeExceptions) e2).errorMessage).toString());

                       }
                    } // if (attrValue != NULL_STRING)

                } else
                      attrValue = ((IReposAttributeOperations) attr).Ivalue();

                // A null value is written as an empty value, so the line reads "AttrValue = " and
                // never "AttrValue = null".
                if (attrValue == null)
                    attrValue = "";

                printStream.print(new StringBuilder().append("\tAttrName = ").append(((IReposAttributeOperations) attr)
                                    .Iname()).append(LINE_SEPARATOR).toString());

                // Type 0 is left out of the output, so the AttrType line appears only for non-zero
                // types.
                if (type != 0)
                    printStream.print(new StringBuilder().append("\tAttrType = ").append(type).append(LINE_SEPARATOR).toString());

                printStream.print(new StringBuilder().append("\tAttrValue = ").append(attrValue).append(LINE_SEPARATOR).toString());

                String attrDesc = ((IReposAttributeOperations) attr).Idescription();

                if (attrDesc != null && attrDesc != NULL_STRING)
                    attrDesc = replaceSubstring(attrDesc, LINE_SEPARATOR, LINE_SEP_PLACEHOLDER);

                printStream.print(new StringBuilder().append("\tAttrDescription = ").append(attrDesc).append(LINE_SEPARATOR).toString());

            }

            printStream.print(new StringBuilder().append("\t[End]").append(LINE_SEPARATOR).toString());

            printStream.print(LINE_SEPARATOR);

        } catch (ICxServerError e) {

			GenericUIConsole.printMessage(2, new StringBuilder().append(LINE_SEPARATOR).append("Line ").append(currentLineNumber - 1).append(" Server error: ").append(e
					.IerrorMessage).toString());

			// Unlike genSyntaxError, this rolls back whether or not a conversion is running.
			undo();

            GenericUIConsole.exitSystem(-11, new StringBuilder().append(LINE_SEPARATOR).append("Line ").append((currentLineNumber - 1)+" Server error: ")
				.append(e.IerrorMessage).toString());

       }
    }

    /**
     * Writes the resource and one nested "[ResourcePoolAllocation]" block per allocation, indented
     * by two tabs. allocArray must not be null. An empty array gives a resource block with no
     * allocations.
     */
    private void printResource( IResource   resource,
                                PrintWriter printStream ) {

        if (traceLevel > 3)
            GenericUIConsole.printMessage( 2, "Printing resource to output file" );

        int     numAllocs;

        numAllocs = resource.allocArray.length;

        // print resource title
        printStream.print(new StringBuilder().append("\t[Resource]").append(LINE_SEPARATOR).toString());

        printStream.print(new StringBuilder().append("\tName = ").append(resource.resourceName).append(LINE_SEPARATOR).toString());

        printStream.print(new StringBuilder().append("\tValue = ").append(resource.resourceValue).append(LINE_SEPARATOR).toString());

        printStream.print(LINE_SEPARATOR);

        for (int j=0; j<numAllocs; j++) {
            // print resource pool allocation user-defined datatype
            printStream.print(new StringBuilder().append("\t\t[ResourcePoolAllocation]").append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\t\tResourceClassName = ")
                                .append(resource.allocArray[j].resourceClassName)
                                .append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\t\tTag = ").append(resource.allocArray[j].resourceTag).append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\t\tMinAlloc = ").append(resource.allocArray[j].minAllocValue).append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\t\tMaxAlloc = ").append(resource.allocArray[j].maxAllocValue).append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\t\t[End]").append(LINE_SEPARATOR).toString());

            printStream.print(LINE_SEPARATOR);
        }

        printStream.print(new StringBuilder().append("\t[End]").append(LINE_SEPARATOR).toString());

        printStream.print(LINE_SEPARATOR);
    }

    /**
     * Writes one verb as a two-tab-indented block. ScenarioName is written only when it is
     * non-blank.
     */
    private void printBusObjRefVerb( IReposBusObjSpecVerb  verb,
                                     PrintWriter           printStream ) {

        if (traceLevel > 3)
            GenericUIConsole.printMessage( 2, "Printing verbs of business object reference to output file." );

        printStream.print(new StringBuilder().append(LINE_SEPARATOR).append("\t\t[Verb]").append(LINE_SEPARATOR).toString());

        printStream.print(new StringBuilder().append("\t\tName = ").append(((IReposBusObjSpecVerbOperations) verb).Iname()).append(LINE_SEPARATOR).toString());

        Boolean boolVal = new Boolean(((IReposBusObjSpecVerbOperations) verb)
						                    .IsubscribesEvents());

        printStream.print(new StringBuilder().append("\t\tSubscribesEvents = ").append(boolVal.toString())
                            .append(LINE_SEPARATOR).toString());

        String scenarioName = ((IReposBusObjSpecVerbOperations) verb)
                                    .IscenarioName();

        if (!isNull(scenarioName))
            printStream.print(new StringBuilder().append("\t\tScenarioName = ").append(scenarioName)
                                .append(LINE_SEPARATOR).toString());

        printStream.print(new StringBuilder().append("\t\t[End]").append(LINE_SEPARATOR).toString());

    }

    /**
     * Writes the reference, then its verbs, then its properties, in that order. ConnectorName,
     * BindingRule and RemotePort lines appear only when non-blank. A server error undoes saved
     * work and exits with -12.
     */
    private void printBusObjRef( IReposBusObjReference busObjRef,
                                 PrintWriter           printStream )
        throws UIExitException {

        try {
            if (traceLevel > 3)
                GenericUIConsole.printMessage( 2, "Printing business object reference to output file" );

            printStream.print(new StringBuilder().append("\t[BusinessObjectReference]").append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\tName = ").append(((IReposBusObjReferenceOperations) busObjRef).IbusObjName())
                                    .append(LINE_SEPARATOR).toString());

            String connectorName = ((IReposBusObjReferenceOperations) busObjRef)
                                        .IconnectorName();

            if (!isNull(connectorName))
                printStream.print(new StringBuilder().append("\tConnectorName = ").append(connectorName)
                                .append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\tBusObjType = ").append(((IReposBusObjReferenceOperations) busObjRef).IbusObjType()).append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\tIsRequired = ").append(((IReposBusObjReferenceOperations) busObjRef).IisRequired()).append(LINE_SEPARATOR).toString());

            printStream.print(new StringBuilder().append("\tIsConfigured = ").append(((IReposBusObjReferenceOperations) busObjRef).IisConfigured()).append(LINE_SEPARATOR).toString());

            String bindingRule = ((IReposBusObjReferenceOperations) busObjRef)
                                    .IbindingRule();

            if (!isNull(bindingRule))
                printStream.print(new StringBuilder().append("\tBindingRule = ").append(bindingRule)
                                .append(LINE_SEPARATOR).toString());

            String RemotePort = ((IReposBusObjReferenceOperations) busObjRef)
                                    .IremotePortName();

            if (!isNull(RemotePort))
                printStream.print(new StringBuilder().append("\tRemotePort = ").append(RemotePort)
                                .append(LINE_SEPARATOR).toString());


            // Now do verbs.

            IReposVerbEnum verbs = ((IReposBusObjReferenceOperations) busObjRef)
                                        .IgetAllVerbs();

            IReposBusObjSpecVerb verb;

            while (((IReposVerbEnumOperations) verbs).IhasMoreElements()) {
                verb = ((IReposVerbEnumOperations) verbs).InextElement();

                printBusObjRefVerb(verb, printStream);
            }


            // Now do properties.

            IReposPropEnum properties = ((IReposBusObjReferenceOperations) busObjRef)
                                            .IgetAllProperties();
            IReposProperty  property;

            while (((IReposPropEnumOperations) properties).IhasMoreElements()) {

                // This separator adds to the one printProperty writes first, so two line
                // separators come before each property block.
                printStream.print(LINE_SEPARATOR);

                property = ((IReposPropEnumOperations) properties).InextElement();

                printProperty(property, printStream);
            }

            printStream.print(new StringBuilder().append("\t[End]").append(LINE_SEPARATOR).toString());

            printStream.print(LINE_SEPARATOR);

        } catch (ICxServerError e) {

			GenericUIConsole.printMessage(2, new StringBuilder().append(LINE_SEPARATOR).append("Line ").append(currentLineNumber - 1).append(" Server error: ").append(e
					.IerrorMessage).toString());

            undo();

            GenericUIConsole.exitSystem(-12, new StringBuilder().append(LINE_SEPARATOR).append("Line ").append((currentLineNumber - 1)+" Server error: ")
				.append(e.IerrorMessage).toString());

        }
    }

    /**
     * Writes one "[MapsAssociatedForPort]" block per associated map. An empty array writes
     * nothing. A server error undoes saved work and exits with -13.
     */
    private void printMapsForBusObjRef( IReposBusObjReference busObjRef,
                                        PrintWriter           printStream )
        throws UIExitException {

		try {
            if (traceLevel > 3)
                GenericUIConsole.printMessage( 2, "Printing maps associated to business object reference to output file" );

            MapsAssociated []rtnMapArray;
            MapsAssociated tempObj ;

            rtnMapArray = ((IReposBusObjReferenceOperations) busObjRef)
                                .IgetMaps();

            for (int i=0; i<rtnMapArray.length; i++) {
                tempObj = rtnMapArray[i] ;
                printStream.print(new StringBuilder().append("\t[MapsAssociatedForPort]").append(LINE_SEPARATOR).toString());

                printStream.print(new StringBuilder().append("\tCollaborationName = ").append(tempObj.OwnerName)
                                            .append(LINE_SEPARATOR).toString());

                printStream.print(new StringBuilder().append("\tPortName = ").append(tempObj.AssociatedOwnerName)
                                            .append(LINE_SEPARATOR).toString());

                printStream.print(new StringBuilder().append("\tMapName = ").append(tempObj.MapName)
                                            .append(LINE_SEPARATOR).toString());

                String type = null ;

                // map type 2 is a native map
                if (tempObj.MapType == 2) {
                    type = NATIVEMAP ;
                }
                else {
                    type = UNKNOWN ;
                }

                printStream.print(new StringBuilder().append("\tMapType = ").append(type)
                                           .append(LINE_SEPARATOR).toString());

                type = null ;

                // direction 1 is inbound to the server
                if (tempObj.DirectionOfMap == 1) {
                    type = INBOUNDTOSERVER ;
                }
                else if (tempObj.MapType == 2) {
                    type = RETURNTOACCESSCALLER ;
                }
                else {
                    type = UNKNOWN ;
                }

                printStream.print(new StringBuilder().append("\tMapDirection = ").append(type)
                                            .append(LINE_SEPARATOR).toString());

                printStream.print(new StringBuilder().append("\t[End]").append(LINE_SEPARATOR).toString());

                printStream.print(LINE_SEPARATOR);
            }


       } catch (ICxServerError e) {

            GenericUIConsole.printMessage(2, new StringBuilder().append(LINE_SEPARATOR).append("Line ").append(currentLineNumber - 1).append(" Server error: ").append(e
					.IerrorMessage).toString());

            undo();

            GenericUIConsole.exitSystem(-13, new StringBuilder().append(LINE_SEPARATOR).append("Line ").append((currentLineNumber - 1)+" Server error: ")
				.append(e.IerrorMessage).toString());

        }
    }


	/**
	 * Writes one tab-indented [Mapping] section. On a server error it calls undo() and exits with
	 * code -14 rather than returning.
	 */
	private void printConnMapping(IReposConnMapping mapping, PrintWriter printStream)
		throws UIExitException 
	{
		try
		{
			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing connector mapping to output file");

			printStream.print("\t[Mapping]" + LINE_SEPARATOR);
			printStream.print("\tName = " + mapping.Iname() +
							  LINE_SEPARATOR);
			printStream.print("\tJavaClassName = " + mapping.IjavaClassName() +
							  LINE_SEPARATOR);
			printStream.print("\tJavaClassFileName = " + mapping.IjavaClassFileName() +
							  LINE_SEPARATOR);
			printStream.print("\tVersion = " + mapping.Iversion() +
							  LINE_SEPARATOR);

			IReposPropEnum I = mapping.IgetAllProperties();
			while (I.IhasMoreElements())
			{
				// A blank line separates every property from the line before it.
				printStream.print(LINE_SEPARATOR);
				printProperty(I.InextElement(), printStream);
			}
			printStream.print("\t[End]" + LINE_SEPARATOR);

			printStream.print(LINE_SEPARATOR);
		}
		catch (ICxServerError e)
		{
			// The same error path recurs in every method here; only the exit code differs, from
			// -14 to -18, which tells which section failed.
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
										" Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-14, errmsg);
		}
	}


	/**
	 * Writes one tab-indented [Scenario] section. Server errors end the run with code -15.
	 */
	private void printScenario(IReposScenario scenario, PrintWriter printStream)
									throws SystemException, UIExitException
	{
		String stringField = null;

		try
		{
			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing scenario to output file");

			printStream.print("\t[Scenario]" + LINE_SEPARATOR);
			printStream.print("\tName = " + scenario.Iname() +
							  LINE_SEPARATOR);
			printStream.print("\tVersion = " + scenario.Iversion() +
							  LINE_SEPARATOR);

			stringField = scenario.Idescription();
			if (stringField == null)
				stringField = "";
			else
				stringField = replaceSubstring(stringField, LINE_SEPARATOR, "\u001e");

			if (!isNull(stringField))
			{
				printStream.print("\tDescription = " + stringField +
								  LINE_SEPARATOR);
			}

			stringField = scenario.Icontent();
			if (!isNull(stringField))
			{
				printStream.print("\tContent = " + stringField +
								  LINE_SEPARATOR);
			}

			IReposPropEnum I = scenario.IgetAllProperties();
			while (I.IhasMoreElements())
			{
				printProperty(I.InextElement(), printStream);
			}
			printStream.print("\t[End]" + LINE_SEPARATOR);
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
						    " Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-15, errmsg);
		}
	}


	/**
	 * Writes a top-level [Connector] section with nested subsections. Server errors end the run
	 * with code -16.
	 */
	private void printConnector(IReposConnector connector, PrintWriter printStream)
									  throws UIExitException
	{
		try
		{
			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing connector to output file");

			printStream.print("[Connector]" + LINE_SEPARATOR);
			printStream.print("Name = " + connector.Iname() +
							  LINE_SEPARATOR);
			printStream.print("Version = " + connector.Iversion() +
							  LINE_SEPARATOR);
			printStream.print("ConfiguredStatus = " + connector.IConfiguredStatus() + 
								LINE_SEPARATOR);
			printStream.print("MaxTranLevelSupported = " + connector.ImaxTranLevelSupported() +
							  LINE_SEPARATOR);

			IReposStringEnum I = connector.IgetAllSupportedBusObjSpecs();
			boolean found = false;
			// The subsection header is written only before the first name, and [End] only when at
			// least one name was seen. A connector with no supported specs therefore gets no empty
			// section.
			while (I.IhasMoreElements())
			{
				// The blank line comes before every entry, including ahead of the header on the
				// first pass.
				printStream.print(LINE_SEPARATOR);
				String name = I.InextElement();
				if (!found)
				{
					printStream.print("\t[SupportedBusObjSpecs]" + LINE_SEPARATOR);
					found = true;
				}
				printStream.print("\tName = " + name +
								  LINE_SEPARATOR);

				boolean mappingRequired = connector.IisMapped(name);
				String flag = mappingRequired ? "true" : "false";
				printStream.print("\tMappingRequired = " + flag +
								  LINE_SEPARATOR);
			}
			if (found)
			{
				printStream.print("\t[End]" + LINE_SEPARATOR);
			}

			printStream.print(LINE_SEPARATOR);
			// This list uses the same header-once and [End]-only-if-found rule as the supported
			// specs above.
			I = connector.IgetAllBusObjDeltaSupports();
			found = false;
			while (I.IhasMoreElements())
			{
				printStream.print(LINE_SEPARATOR);
				String name = I.InextElement();
				if (!found)
				{
					printStream.print("\t[DeltaSupport]" + LINE_SEPARATOR);
					found = true;
				}
				printStream.print("\tName = " + name +
								  LINE_SEPARATOR);

				boolean deltaSupport = connector.IisDeltaSupported(name);
				String flag = deltaSupport ? "true" : "false";
				printStream.print("\tDeltaSupport = " + flag +
								  LINE_SEPARATOR);
			}
			if (found)
			{
				printStream.print("\t[End]" + LINE_SEPARATOR);
			}

			printStream.print(LINE_SEPARATOR);
			IReposPropEnum J = connector.IgetAllProperties();
			while (J.IhasMoreElements())
			{
				printProperty(J.InextElement(), printStream);
			}

			IResource[] resources = null;
			// A failure to fetch resources is only reported; the connector is still written
			// without them and closed with [End].
			try
			{
				resources = connector.IgetAllResources();
			}
			catch (ICwServerException e)
			{
				GenericUIConsole.printMessage(2, "Unable to retrieve resources for connector " +
												  connector.Iname() + " from the repository" +
												  e.getMessage());
			}
			if (resources != null)
			{
				for (int count = 0; count < resources.length; count++)
					printResource(resources[count], printStream);
			}

			printStream.print("[End]" + LINE_SEPARATOR);
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
											" Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-16, errmsg);
		}
	}


	/**
	 * Writes one [Attribute] section per attribute. Server errors end the run with code -17.
	 */
	private void printBusObjSpecAttrs(IReposBusObjSpec busObjSpec, PrintWriter printStream)
											throws UIExitException
	{
		try
		{
			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing busobjspec attributes to output file");

			IReposBusObjSpecAttrEnum I = busObjSpec.IgetAllAttributes();
			while (I.IhasMoreElements())
			{
				printStream.print("\t[Attribute]" + LINE_SEPARATOR);
				IReposBusObjSpecAttr attr = I.InextElement();
				printStream.print("\tName = " + attr.Iname() +
								  LINE_SEPARATOR);
				printStream.print("\tType = " + attr.IattrType() +
								  LINE_SEPARATOR);

				// Only non-simple attributes carry a contained-object version and a relationship.
				if (!attr.IisSimpleType())
				{
					printStream.print("\tContainedObjectVersion = " + attr.IbusObjRefVersion() +
									  LINE_SEPARATOR);
					printStream.print("\tRelationship = " + attr.IrelationshipType() +
									  LINE_SEPARATOR);
				}

				String s = attr.Icardinality();
				if (!isNull(s))
				{
					printStream.print("\tCardinality = " + s +
									  LINE_SEPARATOR);
				}

				printStream.print("\tMaxLength = " + attr.ImaxLength() +
								  LINE_SEPARATOR);
				printStream.print("\tIsKey = " + attr.IisKey() +
								  LINE_SEPARATOR);
				printStream.print("\tIsForeignKey = " + attr.IisForeignKey() +
								  LINE_SEPARATOR);
				printStream.print("\tIsRequired = " + attr.IisRequired() +
								  LINE_SEPARATOR);

				s = attr.IappSpecificInfo();
				if (!isNull(s))
				{
					printStream.print("\tAppSpecificInfo = " + s +
									  LINE_SEPARATOR);
				}

				s = attr.IdefaultValue();
				// A random default is made only when generation is on, the attribute has none, is
				// not a key, and is not named ObjectEventId.
				if (genDefaultVals &&
					 isNull(s) &&
					 !attr.IisKey() &&
					 !attr.Iname().equals("ObjectEventId"))
				{
					int maxlen = attr.ImaxLength();
					CxStringBuffer tmpStr = new CxStringBuffer(String.valueOf(rand.nextInt()));
					int deflen = tmpStr.toString().length();
					// A maxlen of zero or less means no length limit. With maxlen 5 and nextInt()
					// = -123456789, the kept text is "-123", the first maxlen - 1 = 4 characters,
					// and the sign counts toward the length.
					if (maxlen > 0 && deflen > maxlen)
						s = tmpStr.toString().substring(0, maxlen - 1);
					else
						s = tmpStr.toString();
				}
				if (!isNull(s))
				{
					printStream.print("\tDefaultValue = " + s +
									  LINE_SEPARATOR);
				}

				printStream.print("\tIsRequiredServerBound = " + attr.IisRequiredServerBound() +
								  LINE_SEPARATOR);

				s = attr.Icomments();
				if (!isNull(s))
				{
					printStream.print("\tComments = " + s +
									  LINE_SEPARATOR);
				}
				printStream.print("\t[End]" + LINE_SEPARATOR);
			}
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
											" Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-17, errmsg);
		}
	}


	/**
	 * Writes a top-level [BusinessObjectDefinition] section. Server errors end the run with code
	 * -18.
	 */
	private void printBusObjSpec(IReposBusObjSpec busObjSpec, PrintWriter printStream)
                   throws UIExitException 
	{
		String s = null;

		try
		{
			// special business object specs are not written to the output
			if (session.IisSpecialBusObjSpec(busObjSpec.Iname()))
				return;

			if (traceLevel > 3)
				GenericUIConsole.printMessage(2, "Printing busobjspec to output file");

			printStream.print("[BusinessObjectDefinition]" + LINE_SEPARATOR);
			printStream.print("Name = " + busObjSpec.Iname() +
			                      LINE_SEPARATOR);
			printStream.print("Version = " + busObjSpec.Iversion() +
							  LINE_SEPARATOR);

			s = busObjSpec.IappSpecificInfo();
			if (!isNull(s))
			{
				printStream.print("AppSpecificInfo = " + s +
								  LINE_SEPARATOR);
			}

			printStream.print(LINE_SEPARATOR);
			// Attributes come before the definition's properties and verbs, so each definition is
			// written in that order.
			printBusObjSpecAttrs(busObjSpec, printStream);
			IReposPropEnum J = busObjSpec.IgetAllProperties();
			while (J.IhasMoreElements())
			{
				printProperty(J.InextElement(), printStream);
			}

			IReposVerbEnum verbs = busObjSpec.IgetAllSpecVerbs();
			while (verbs.IhasMoreElements())
			{
				printStream.print(LINE_SEPARATOR);
				printStream.print("\t[Verb]" + LINE_SEPARATOR);
				IReposBusObjSpecVerb verb = verbs.InextElement();
				printStream.print("\tName = " + verb.Iname() +
								  LINE_SEPARATOR);
				s = verb.IappSpecificInfo();
				if (!isNull(s))
				{
					printStream.print("\tAppSpecificInfo = " + s +
									  LINE_SEPARATOR);
				}
				printStream.print("\t[End]" + LINE_SEPARATOR);
			}
			printStream.print("[End]" + LINE_SEPARATOR);
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
											" Server error: " + e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-18, errmsg);
		}
	}

	

	private void printCollaboration ( IReposCollaborationTemplate collab, PrintWriter printStream, boolean isTemplate ) 
			throws UIExitException
	{
		// Only templates whose structure version is "1.0.0" are written field by field. Newer
		// templates are written as an XML blob. Collaborations, where isTemplate is false, always
		// take the field-by-field branch.
		boolean nonXMLFormat = isTemplate
							   && ((IReposCollaborationTemplateOperations) collab).IgetStructureVersion ().equals ("1.0.0");

				
		try
		{
			if ( isTemplate )
			{
				if(traceLevel > 3)
					GenericUIConsole.printMessage( 2,
												"Printing collaboration template to output file" );
		
		
				printStream.print ( "[CollaborationTemplate]" + LINE_SEPARATOR );	
			}
			else
			{
				if(traceLevel > 3)
					GenericUIConsole.printMessage( 2,
												"Printing collaboration to output file");
						
				printStream.print ( "[Collaboration]" + LINE_SEPARATOR );
			}  
			   
	        ((IReposCollaborationTemplateOperations) collab).Iname ();
	        printStream.print ( "Name = " + ((IReposCollaborationTemplateOperations) collab).Iname () + LINE_SEPARATOR );
			
			if ( !isTemplate )
			{ 
				printStream.print ( "FromTemplate = " + ((IReposCollaboration) collab).IfromTemplate () + LINE_SEPARATOR );
			}
	        printStream.print ( "Version = " + ((IReposCollaborationTemplateOperations) collab).Iversion () + LINE_SEPARATOR );
	        
	        if ( isTemplate )
                printStream.print ( "StrucutureVersion = " + ((IReposCollaborationTemplateOperations) collab).IgetStructureVersion () + LINE_SEPARATOR );
			
			
			String temp;
	
			if ( isTemplate && !nonXMLFormat )
			{
				IReposPropEnum properties = ((IReposCollaborationTemplateOperations) collab).IgetAllProperties ();
    
				while ( ((IReposPropEnumOperations) properties).IhasMoreElements () )
					printProperty ( ((IReposPropEnumOperations) properties).InextElement (), printStream );
					
				if(m_compress)
				{
					printStream.print("Compressed = TRUE" + LINE_SEPARATOR);
				}
				else
				{
					printStream.print("Compressed = FALSE" + LINE_SEPARATOR);
				}
				
				// The XML is requested with the same m_compress value that was just written as the
				// Compressed line, so the flag in the file describes the blob that follows.
				// m_compress is static, so every instance shares it.
				temp = ((IReposCollaborationTemplateOperations) collab).IgetXMLTemplate(m_compress);
				
				// When isNull rejects the XML, the checksum and blob lines are left out, but the
				// [End] marker is still written.
				if (!isNull(temp))
				{
					// The checksum covers exactly the string written between the blob markers. A
					// line separator is added after the blob so that [EndBlob] always starts its
					// own line, even when the XML has no trailing newline.
					printStream.print("Checksum = " + Long.toString(computeCheckSum(temp)) + LINE_SEPARATOR);
					printStream.print("[BeginBlob]" + LINE_SEPARATOR);
					printStream.print(temp);
					printStream.print(LINE_SEPARATOR + "[EndBlob]" + LINE_SEPARATOR);
				}
				printStream.print ( "[End]" + LINE_SEPARATOR );
				// The XML branch stops here. None of the scalar fields, scenarios, business object
				// references or maps below are written for it.
				return;
			}
			else
			{			
				temp = ((IReposCollaborationTemplateOperations) collab).Idescription ();
				
				if ( temp == null )
	    		{
	        		temp = "";
	    		}
	    		else
	    		{
	    			temp = replaceSubstring( temp, LINE_SEPARATOR, "\u001E" );
	    		}
							 
				if ( !isNull ( temp ) )
	        		printStream.print ( "Description = " + temp + LINE_SEPARATOR );
	        
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IinstallDate ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "InstallDate = " + temp + LINE_SEPARATOR );
	
				temp = ((IReposCollaborationTemplateOperations) collab).IcreationTime ();
			    if ( !isNull ( temp ) ) 
	            	printStream.print ( "CreationTime = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IlastModified ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "LastModified = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IstartExecutionTime ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "StartExecutionTime = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IendExecutionTime ();
			    if ( !isNull ( temp ) ) 
	        		printStream.print ( "EndExecutionTime = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).IrecurrenceFactor ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "RecurrenceFactor = " + temp + LINE_SEPARATOR );
	
				printStream.print ( "MaxTranLevel = " + ((IReposCollaborationTemplateOperations) collab).ImaxTranLevel () + LINE_SEPARATOR );
	
				if ( ! isTemplate )
				{
					printStream.print ( "EffectiveTranLevel = " + ((IReposCollaboration) collab).IgetTranLevel () + LINE_SEPARATOR );
				}
	
				temp = ((IReposCollaborationTemplateOperations) collab).IpackageName ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "PackageName = " + temp + LINE_SEPARATOR );
	
			    temp = ((IReposCollaborationTemplateOperations) collab).Iparent ();
			    if ( !isNull ( temp ) )
	        		printStream.print ( "ParentName = " + temp + LINE_SEPARATOR );
		
				temp = ((IReposCollaborationTemplateOperations) collab).IparentVersion ();
			    if ( !isNull ( temp ) ) 
	        		printStream.print ( "ParentVersion = " + temp + LINE_SEPARATOR );
		
				printStream.print ( "TraceLevel = " + ((IReposCollaborationTemplateOperations) collab).ItraceLevel () + LINE_SEPARATOR );
	
	    	    temp = ((IReposCollaborationTemplateOperations) collab).ImessageRecipient ();
			    if ( !isNull ( temp ) ) 
	        		printStream.print ( "MessageRecipient = " + temp + LINE_SEPARATOR );
	
				printStream.print ( LINE_SEPARATOR + " ");
		
				IReposBusObjRefEnum busObjRefEnum = ((IReposCollaborationTemplateOperations) collab).IgetAllBusObjRefs ();

    			while ( ((IReposBusObjRefEnumOperations) busObjRefEnum).IhasMoreElements () )
    				printBusObjRef ( ((IReposBusObjRefEnumOperations) busObjRefEnum).InextElement (), printStream );
    				
    			printStream.print ( LINE_SEPARATOR );
    			
    			IReposScenarioEnum scenarioEnum = ((IReposCollaborationTemplateOperations) collab).IgetAllScenarios ();
    	
    			while ( ((IReposScenarioEnumOperations) scenarioEnum).IhasMoreElements () )
    				printScenario ( ((IReposScenarioEnumOperations) scenarioEnum).InextElement (), printStream );
    			
    			printStream.print ( LINE_SEPARATOR );
    	
				IReposPropEnum properties = ((IReposCollaborationTemplateOperations) collab).IgetAllProperties ();
    
				while ( ((IReposPropEnumOperations) properties).IhasMoreElements () )
					printProperty ( ((IReposPropEnumOperations) properties).InextElement (), printStream );
    				
				busObjRefEnum = null;
				// The first reference enumeration was used up when the references were written. A
				// fresh one is fetched so the maps for each reference can be written after the
				// scenarios and properties.
				busObjRefEnum = ((IReposCollaborationTemplateOperations) collab).IgetAllBusObjRefs ();
    	
				while ( ((IReposBusObjRefEnumOperations) busObjRefEnum).IhasMoreElements () )
					printMapsForBusObjRef ( ((IReposBusObjRefEnumOperations) busObjRefEnum).InextElement (), printStream );
    
				printStream.print ( "[End]" + LINE_SEPARATOR );
			}
    	}
    	catch (ICxServerError cse)
    	{
			// Both kinds of server error end the run with code -19 after the message is shown.
			GenericUIConsole.printMessage ( 2, cse.IerrorMessage );
			GenericUIConsole.exitSystem ( -19, cse.IerrorMessage );
	 	}
		catch ( ICwServerException cse )
		{
			GenericUIConsole.printMessage ( 2, cse.IerrorMessage );
			GenericUIConsole.exitSystem ( -19, cse.IerrorMessage );
	 	}
	}

	
	private void printAllBusObjects(String objName, IReposSession reposSession, PrintWriter outStream, boolean contained)
			throws UIExitException
	{
				
		IReposBusObjSpec busObj = null;
		
		// The name is recorded before the lookup. This stops cycles of contained objects from
		// recursing forever, writes each spec at most once per UpgradeTool instance, and means a
		// name whose lookup failed is never tried again.
		if (busObjProcessed.contains(objName))
			return;
		else
			busObjProcessed.addElement(objName);
			
		try
		{
			busObj = ((IReposSessionOperations) reposSession).IgetBusObjSpec(objName);
		}
		catch(ICxServerError icse)
		{	
			// A missing contained object is only reported and skipped. A missing top-level object
			// ends the run with code 11.
			if(contained)
			{
				GenericUIConsole.printMessage(2, 
					"Could not find business object - " +
					objName + 
					"." +
					" " +
					"ignoring...");
			
				return;
				
			}
			else
			{
				GenericUIConsole.printMessage(2, 
					"Could not find business object - " +
					objName + 
					"." +
					" " +
					"Closing...");
			
				GenericUIConsole.exitSystem(11, 
										"Could not find business object - " +
										objName + 
										"." +
										" " +
										"Closing...");			
			}
		}
		
		try
		{
			IReposBusObjSpecAttrEnum attrs = ((IReposBusObjSpecOperations) busObj).IgetAllAttributes();
			
			while (((IReposBusObjSpecAttrEnumOperations) attrs).IhasMoreElements())
			{
				IReposBusObjSpecAttr attr = ((IReposBusObjSpecAttrEnumOperations) attrs).InextElement();
				
				String attrType = ((IReposBusObjSpecAttrOperations)attr).IattrType();
				
				// Simple types and references to the object itself need no separate spec. Date and
				// LongText are matched ignoring case, while the other type names must match
				// exactly.
				if (((attrType.equals("Boolean")) || 
					 (attrType.equals("Integer")) ||
					 (attrType.equals("Float")) ||
					 (attrType.equals("Double")) ||
					 (attrType.equals("String")) ||
					 (attrType.equalsIgnoreCase("Date")) ||
					 (attrType.equalsIgnoreCase("LongText"))) ||
					 (attrType.equals(objName)))
				{
					continue;
				}
				else
				{
					// The recursion is depth-first, so every contained spec is written before the
					// object that contains it.
					printAllBusObjects(attrType, reposSession, outStream, true);
				}
				
			}
			
			// This runs only after all attributes have been visited, which keeps each dependency
			// ahead of its user in the output.
			printBusObjSpec(busObj, outStream);

		}
		catch(ICxServerError icse)
		{	
			GenericUIConsole.printMessage(2,
										 "Encountered error from server: " +
										 icse.IerrorMessage);
			GenericUIConsole.exitSystem(-20,  
									 "Encountered error from server: " +
									 icse.IerrorMessage);
		}
		
	}

	
	private void printEntity(String entityName, IReposSession reposSession, PrintWriter outStream)
			throws UIExitException
	{
	
		IReposCollaboration collab = null;
		IReposCollaborationTemplate collabTemplate = null;
	    IReposConnector connector = null;
		IReposBusObjSpec bospec = null;
		ScheduleEntryDef sched = null;
		IReposRelationshipDefinition relationDef = null;
		IReposNativeMapDefinition nativeMapDef = null;

		String type = null;
		String name = null;
		// The entity name may be "type:name" and is split at the first colon, so the name part may
		// itself contain colons. With no colon the type stays null, and each kind below is tried
		// in order until one matches: collaboration, template, connector, business object,
		// relationship, map, project.
		int index = entityName.indexOf(':');
		
		if(index != -1)
		{
			type = entityName.substring(0, index);
			name = entityName.substring(index + 1);
		}
		else
		{
			name = entityName;
		}
		    			
		// Connection pools are only collected here and nothing is written for them in this method.
		// The type is matched ignoring case.
		if ("ConnectionPool".equalsIgnoreCase(type))
		{
			m_poolNames.add(name);
			return;
		}    			
		    			
	    if((type == null) || (type.equalsIgnoreCase("Collaboration")))
		{
						
	        try
	        {   
	            collab = ((IReposSessionOperations) reposSession).IgetCollaboration(name);
	            
	            if(collab != null)
	            {
                    GenericUIConsole.printMessage( 2, 
                            "Writing out Collaboration Object " +
                            "\"" +
                            name +
                            "\"");
                            
	                printCollaboration(collab, outStream, false);
	                
	                return;
	            }
	        }
	        catch(ICxServerError icse){}
		}

		/*
		 * Lets try collab template object.
		 */
		
		if((type == null) || (type.equalsIgnoreCase("CollabTemplate")))
		{        	
        	try
        	{
        	    // Templates are looked up through the session field rather than the reposSession
        	    // parameter. The name is matched ignoring case, and the template is then fetched
        	    // by the name as stored.
        	    CollabId[] collabIds = ((IReposSessionOperations) session).IgetAllCollabTemplateNames();
        	    
        	    for(int i = 0 ; i < collabIds.length ; i++)
        	    {
        	        if(collabIds[i].name.equalsIgnoreCase(name))
        	        {
                        GenericUIConsole.printMessage( 2, 
                            "Writing out Collaboration Template " +
                            "\"" +
                            name +
                            "\"");
        	            
        	            collabTemplate = ((IReposSessionOperations) session).IgetCollaborationTemplate(collabIds[i].name);
           	            printCollaboration(collabTemplate, outStream, true);
        	            return;
        	        }
        	    }
        	}
        	catch(ICwServerException icse){}
		}

		/*
		 * Lets try connector object.
		 */
		if((type == null) || (type.equalsIgnoreCase("Connector")))
		{
			try
			{
			    connector = ((IReposSessionOperations) reposSession).IgetConnector(name);
			    
			    if(connector != null)
			    {
                    GenericUIConsole.printMessage( 2, 
                            "Writing out Connector " +
                            "\"" +
                            name +
                            "\"");
                    
			        printConnector(connector, outStream);
			        return;
			    }
			}
			catch(ICxServerError icse){}
		}
		
		/*
		 * lets try out business object
		 */
		
		if((type == null) || (type.equalsIgnoreCase("BusObj")))
		{
			try
			{
				bospec = ((IReposSessionOperations) reposSession).IgetBusObjSpec(name);
				
				if(bospec != null)
				{
                    GenericUIConsole.printMessage( 2, 
                            "Writing out Business Object " +
                            "\"" +
                            name +
                            "\"");
                            
					printAllBusObjects(name, reposSession, outStream, false);
					return;
				}
			}
			catch(ICxServerError icse){}						
		}
		
        /*
         * Lets try Relationship
         */

		if((type == null) || (type.equalsIgnoreCase("Relationship")))
		{
			try
			{
				RelationshipDefinitionInstanceAttributes relationships[] = ((IReposSessionOperations) reposSession).IgetRelationshipDefinitionDescriptions();				
				for(int i = 0 ; i < relationships.length ; i++)
				{
					// Relationship and map names must match exactly, unlike template names.
					if(relationships[i].name.equals(name))
					{
						GenericUIConsole.printMessage( 2, 
													   "Writing out Relationship Defintion " +
													   "\"" +
													   name +
													   "\"");
													   
						printRelationship(relationships[i], outStream);
						return;						
					}
				}
			}
			catch(ICxServerError icse){}
		}
		
		/*
		 * Lets try out Native Map Definition
		 */
		
		if ((type == null) || (type.equalsIgnoreCase("Map")))
		{
			try
			{
				NativeMapId mapIds[] = ((IReposSessionOperations) reposSession).IgetAllNativeMapNames();
				NativeMapWithState nMapStateList[] = ((IReposSessionOperations) reposSession).IgetAllCyteLioWithState();
				
				// Map states are indexed by map name so the state for the matching id can be found
				// below.
				Hashtable mapStateListTbl = new Hashtable();

				for(int i = 0 ; i < nMapStateList.length ; i++)
					mapStateListTbl.put(nMapStateList[i].id.name, nMapStateList[i]);									
									
				for(int i = 0 ; i < mapIds.length ; i++)
				{
					if(mapIds[i].name.equals(name))
					{
					
						GenericUIConsole.printMessage( 2, 
													   "Writing out Native Map Definition " +
													   "\"" +
													   name +
													   "\"");

						NativeMapWithState stateInfo = (NativeMapWithState)mapStateListTbl.get(mapIds[i].name);

						// Maps with structure version "1.0.0" are written from their instance
						// description. Other maps are written from their full definition, fetched
						// through the session field.
						if (stateInfo.id.structureVersion.equals("1.0.0"))
						{
							NativeMapInstanceAttributes instanceAttributes = ((IReposSessionOperations) reposSession).IgetNativeMapDescription(mapIds[i]);										
							printNativeMap(instanceAttributes, stateInfo, outStream);									
						}
						else 
						{								
							try
							{
								IReposNativeMapDefinition helper =  ((IReposSessionOperations) session).IgetNativeMapDefinition(stateInfo.id);	
								printNativeMap(helper, stateInfo, outStream);
							}
							catch ( ICwServerException icse )
							{ }
						}

						return;								
					}
				}								
			}
			catch(ICxServerError icse){}						
		}
		
		//Printing out Project	
		if((type == null) ||(type.equalsIgnoreCase("Project")))
		{
			try
			{							
				IReposProject project = ((IReposSessionOperations) reposSession).IgetProject(name);	
								
				
					// There is no null check here. The project is written whenever IgetProject
					// returns without throwing.
					GenericUIConsole.printMessage( 2, 
			   			"Writing out Project Definition " +
						"\"" +
						name +
						"\"");
																
	            printProject(reposSession, project, outStream);
	            						
				
				return;					
			}	catch(ICwServerException ice)
					{ 	}
		}		
		
		
//		Couldn't find an entity with that name.
	    GenericUIConsole.printMessage( 2, 
	                                    "Entity " +
	                					"\"" +
	                					entityName +
	                					"\"" +
	                					" is of indeterminate type or does not exists" +
	                					LINE_SEPARATOR );
	}


    private void printMyInfo ( PrintWriter printStream )
	{
		if(traceLevel > 3)
			GenericUIConsole.printMessage( 2,
										   "Printing header to output file");
	
		printStream.print ( "[ReposCopy]" + LINE_SEPARATOR );
		// The header version is fixed. repositoryID is a new key for each output, the one that the
		// passwords below are encrypted with; if no key can be made, it is written as "null".
		try {
			repositoryID = new CxEncryptJavaInterface().genkey();
		} catch (EncryptionException e) {
			GenericUIConsole.printMessage(2, "Encryption Error Using Repository ID: " + e.errorMessage);
		}
		printStream.print ( "Version = 4.2.0" + LINE_SEPARATOR );

		printStream.print ( "RepositoryID = " + repositoryID + LINE_SEPARATOR );
		printStream.print ( "[End]" + LINE_SEPARATOR );
    }


    /**
     * With an entity list, only those entities and any collected pools are written and the method
     * exits with code 0. Without one, every kind of object is written in a fixed order: specs,
     * templates, collaborations, connectors, schedules, relationships, global defaults, native
     * maps, projects, pools, then benchmarks.
     */
    protected void writeToOutput(String outfile, boolean entityFileSpecified, String entityListString) throws UIExitException{
        IReposBusObjSpecEnumOperations busObjSpecs;
        IReposBusObjSpec busObjSpec;
        IReposCollTemplateEnumOperations templateEnum;
        IReposCollaborationTemplate template;
        IReposCollabEnumOperations collabEnum;
        IReposCollaboration collaboration = null;
        IReposConnectorEnumOperations connEnum;
        IPersistentSchedulerOperations scheduler;
        RelationshipDefinitionInstanceAttributes[] relationships;
        IReposRelationshipDefinitionGlobalDefaults relationshipGlobalDefaults;
        IReposBusObjReference busObjRef;
        IReposBusObjSpecVerb verb;
        IReposProperty property;
        IReposAttribute attribute;
        IReposConnector connector;
        IReposConnMapping connMapping;
        NativeMapWithState stateInfo;
        NativeMapInstanceAttributes instanceAttributes;
        NativeMapId[] mapIds;

        IReposNativeMapDefinition helper;
        String[] projectNames;
        IReposProject project;
        OutputStream outStream = null;
        Writer writer = null;
        IReposBenchmark benchmark;

        if (genDefaultVals == true) {
            GenericUIConsole.printMessage (2,
                    "UpgradeTool will generate random default values during output.");
            // rand is created only when genDefaultVals is set.
            rand = new Random();
        }

        try{
            if(traceLevel > 3){
                GenericUIConsole.printMessage (2, "Opening output file \"" + outfile + "\"");
            }
            // The name STDOUT, in any letter case, selects the console stream. Any other name is a
            // file written in UTF-8.
            if (outfile.equalsIgnoreCase ("STDOUT")) {
                outStream = GenericUIConsole.GetOutputStream();
            }
            else {
                writer = new OutputStreamWriter(new FileOutputStream(outfile),"UTF8");
            }
        }catch(IOException e){
            GenericUIConsole.printMessage (2,
                                           "Unable to open output file \"" + outfile + "\",  reason: "
                                           + e.toString());
            return;
        } catch (SecurityException e1) {
            GenericUIConsole.printMessage (2,
                                           "Unable to open output file \"" + outfile + "\",  reason: "
                                           + e1.toString());
            return;
        }

        // Exactly one of outStream and writer is set here, and the PrintWriter wraps that one.
        PrintWriter printStream = null;
        if (outStream != null) {
            printStream = new PrintWriter(outStream);
        }
        else {
            printStream = new PrintWriter(writer);
        }

        try{
            printMyInfo(printStream);

            Date aDate = new Date();
            GenericUIConsole.printMessage(2,
                                          "Begin reading from repository at: " + m_dateFormat.format(aDate));

            if (entityListString != null) {
               if (entityFileSpecified == false) {
                   // Tokens are split on "+" and the delimiters are dropped; StringTokenizer skips
                   // empty tokens, so "A+B++C" yields the three entities A, B and C.
                   StringTokenizer tokenizer = new StringTokenizer(entityListString, "+", false);
                   while (tokenizer.hasMoreTokens()) {
                      printEntity(new String(tokenizer.nextToken()), session, printStream);
                   }
               }
               else {
                   try {
                      BufferedReader br = new BufferedReader(new FileReader(entityListString));
                      String nextLine = br.readLine();
                      while (nextLine != null) {
                         // Each line is used as an entity name as read, with no trimming, and
                         // blank lines included.
                         printEntity(nextLine, session, printStream);
                         nextLine = br.readLine();
                      }
                  }
                  catch(FileNotFoundException fnfe) {
                     GenericUIConsole.printMessage (2,
                                                    "Specified file " + entityListString + " was not found");
                     GenericUIConsole.exitSystem (12,
                                                  "Specified file " + entityListString + " was not found");
                  }
                  catch(IOException ioe) {
                     GenericUIConsole.printMessage (2, "Error reading file "+ entityListString);
                     GenericUIConsole.printMessage (2, ioe.getLocalizedMessage());
                     GenericUIConsole.exitSystem (13,
                                  "Error reading file " + entityListString);
                  }
               }

               // The pool name set is the only thing that decides whether a ConnectionPool section
               // follows the entities in this mode; an empty set writes none.
               if (m_poolNames.isEmpty() == false) {
                  printDBConnectionPools(m_poolNames, session, printStream);
               }

               // The stream is flushed and closed before exitSystem(0), so the entity output is
               // written out before the exit call. The full dump below is only for the case with
               // no entity list.
               printStream.flush();
               printStream.close();

               GenericUIConsole.exitSystem (0);
            }

            // get an Enum for the object specs.
            busObjSpecs = ((IReposSessionOperations)session).IgetAllBusObjSpecs();

            // For each BusObjSpec, print it.
            while(busObjSpecs.IhasMoreElements()){
                // Progress dots go straight to System.out, one per object, apart from the output
                // file.
                System.out.print(".");System.out.flush();
                busObjSpec = busObjSpecs.InextElement();
                printBusObjSpec(busObjSpec, printStream);
            }

            printStream.print(LINE_SEPARATOR);


            // For collaboration templates
            templateEnum = ((IReposSessionOperations)session).IgetCollaborationTemplates(false);
            while(templateEnum.IhasMoreElements()){
                System.out.print(".");System.out.flush();
                template = templateEnum.InextElement();
                printCollaboration(template, printStream, true);
            }
            printStream.print(LINE_SEPARATOR);


            // For collaborations
            collabEnum = ((IReposSessionOperations)session).IgetAllCollaborations();
            while(collabEnum.IhasMoreElements()){
                System.out.print(".");System.out.flush();
                collaboration = collabEnum.InextElement();
                printCollaboration(collaboration, printStream, false);
            }
            printStream.print(LINE_SEPARATOR);


            // For each Connector, print it.
            connEnum = ((IReposSessionOperations)session).IgetAllConnectors();
            while(connEnum.IhasMoreElements()){
                System.out.print(".");System.out.flush();
                connector = connEnum.InextElement();
                printConnector(connector, printStream);
            }
            printStream.print(LINE_SEPARATOR);


            // Print the persistent job scheduler entries to the stream.
            ScheduleEntryDef[] schedules = null;
            try {
                scheduler = ((IReposSessionOperations)session).IgetJobScheduler();
                schedules = scheduler.IgetAllSchedules();
            }catch (ICwServerException ice) {
                    String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + ice.IerrorMessage;
                    GenericUIConsole.printMessage(2, errmsg);
                    undo();
                    // Each failure point has its own exit code: 12 and 13 for the entity file, -21
                    // for reading the job scheduler, -22 and -23 for the two server exception
                    // types. undo() runs before each of the negative exits.
                    GenericUIConsole.exitSystem (-21, errmsg);
            }
            for (int i=0; i<schedules.length; i++) {
                System.out.print(".");System.out.flush();
                printScheduleEntries(schedules[i], printStream);
            }

            aDate = new Date();
            printStream.print(LINE_SEPARATOR);


            // Print the relationship descriptions to the stream.
            relationships = ((IReposSessionOperations)session).IgetRelationshipDefinitionDescriptions();
            for (int i=0; i<relationships.length; i++) {
                System.out.print(".");System.out.flush();
                printRelationship(relationships[i], printStream);
            }
            printStream.print(LINE_SEPARATOR);


            //Global relationship defaults
            if(traceLevel > 3){
                GenericUIConsole.printMessage (2, "Printing System glodal defaults");
            }
            relationshipGlobalDefaults = ((IReposSessionOperations)session).IgetExistingRelationshipGlobalDefaults(false);
            // The global defaults section is written only when one exists.
            if (relationshipGlobalDefaults.IcheckGlobalDefaultExists()) {
                printRelationshipGlobalDefaults(relationshipGlobalDefaults, printStream);
                printStream.print(LINE_SEPARATOR);
            }

            //Native maps
            if (traceLevel > 3) {
               GenericUIConsole.printMessage (2, "Printing Native maps to output file");
            }

            mapIds = ((IReposSessionOperations)session).IgetAllNativeMapNames();

            NativeMapWithState[] nMapStateList = ((IReposSessionOperations)session).IgetAllCyteLioWithState();

            // The state list is indexed by map name so each id can be matched in one lookup; if
            // two states share a name, the later one replaces the earlier.
            Hashtable mapStateListTbl = new Hashtable();
            for (int i = 0; i < nMapStateList.length; i++) {
               mapStateListTbl.put(nMapStateList[i].id.name, nMapStateList[i]);
            }

            for (int i=0; i<mapIds.length; i++) {
                System.out.print(".");System.out.flush();
                // This relies on every name from IgetAllNativeMapNames having an entry in the
                // state table, because Hashtable.get returns null for an unknown name and
                // stateInfo is dereferenced at once.
                stateInfo = (NativeMapWithState)mapStateListTbl.get(mapIds[i].name);

                // Maps at structure version "1.0.0" are printed from the description fetched by
                // map id. Every other version is printed from the definition fetched with the full
                // state id.
                if (stateInfo.id.structureVersion.equals("1.0.0") == true) {
                         instanceAttributes = ((IReposSessionOperations)session).IgetNativeMapDescription(mapIds[i]);
                         printNativeMap(instanceAttributes, stateInfo, printStream);
                }
                else {
                         helper = ((IReposSessionOperations)session).IgetNativeMapDefinition(stateInfo.id);
                         printNativeMap(helper, stateInfo, printStream);
                }
            }

            //Projects
            if (traceLevel > 3) {
               GenericUIConsole.printMessage (2, "Printing Projects");
            }

            projectNames = ((IReposSessionOperations)session).IgetAllProjectNames();
            for (int i=0; i<projectNames.length; i++) {
               System.out.print(".");System.out.flush();
               project = ((IReposSessionOperations)session).IgetProject(projectNames[i]);
               printProject(session, project, printStream);
            }

            //Connection pools
            if (traceLevel > 3)
               System.out.println("Printing DB Connection Cache");
            // Passing null queries the whole user connection cache instead of named pools.
            printDBConnectionPools(null, session, printStream);
            printStream.print(LINE_SEPARATOR);


            printStream.print(LINE_SEPARATOR);
            // Print out the benchmarks info ALWAYS AT THE END.
            benchmark = ((IReposSessionOperations)session).IgetBenchmark();
            BenchConfig[] allBenchmarks = benchmark.IgetAllBenchMarks();
            for (int i=0;i < allBenchmarks.length; i++) {
                System.out.print(".");System.out.flush();
                printBenchmark(benchmark, allBenchmarks[i], printStream);
            }
            printStream.print(LINE_SEPARATOR);


            aDate = new Date();
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + LINE_SEPARATOR +
                                                        "Completed reading from repository at: " + m_dateFormat.format(aDate));

            printStream.flush();
        }catch(ICxServerError e){
            String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage;
            GenericUIConsole.printMessage (2, errmsg);
            undo();
            GenericUIConsole.exitSystem (-22, errmsg);
            return;
        }catch(ICwServerException e){
                String errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage;
                GenericUIConsole.printMessage (2, errmsg);
                undo();
                GenericUIConsole.exitSystem (-23, errmsg);
                return;
        }
    }



     private void printDBConnectionPools(Set poolNames, IReposSession reposSession,  PrintWriter printStream){
        String strConfig;

        printStream.print(LINE_SEPARATOR + "[ConnectionPool]" + LINE_SEPARATOR);

        try {
           StringBuffer strQuery = new StringBuffer();

           strQuery.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
           strQuery.append("<RuntimeEntitiesQuery>\n");

           if (poolNames != null) {
              // The pool names are spliced into the query as given. A HashSet yields each name
              // once, in no defined order.
              Iterator it = poolNames.iterator();

              while (it.hasNext()) {
                  strQuery.append("<UserConnectionPoolQuery name=\"");
                  strQuery.append((String)it.next());
                  strQuery.append("\"/>\n");
              }
           }
           else {
              strQuery.append("<UserConnectionCacheQuery/>\n");
           }

           strQuery.append("</RuntimeEntitiesQuery>");

           // m_compress decides whether the returned blob is compressed, and the same flag is
           // written as the Compressed line so a reader knows how to treat the blob.
           strConfig = ((IReposSessionOperations)reposSession).IgetReposCopyRuntimeEntityConfig(strQuery.toString(), m_compress);

          // When isNull reports no configuration, the section holds only its header and [End].
          if (isNull(strConfig) == false) {
              printStream.print("Compressed = ");
              printStream.print(m_compress?"TRUE":" FALSE");
              printStream.print(LINE_SEPARATOR);

              printStream.print("Checksum = ");
              // The checksum is taken over the string exactly as returned, which means the
              // compressed form when m_compress is set.
              printStream.print(Long.toString(computeCheckSum(strConfig)));
              printStream.print(LINE_SEPARATOR);

              printStream.print("[BeginBlob]" + LINE_SEPARATOR);

              // The compressed form has no trailing line break, so one is added for [EndBlob] to
              // start its own line; the plain XML already ends with one.
              printStream.print(strConfig);
              if (!strConfig.endsWith("\n"))
                  printStream.print(LINE_SEPARATOR);
              printStream.print("[EndBlob]" + LINE_SEPARATOR);
           }
        }
        catch (ICwServerException e) {
            // A server error is reported on standard output, and the section is still closed with
            // [End] below, so the file stays well formed.
            System.out.println("Unable to retrieve connection cache information from the repository: " + e.getMessage());
        }

        printStream.print("[End]" + LINE_SEPARATOR);
    }


    private void printScheduleEntries(ScheduleEntryDef schedule, PrintWriter printStream) {

        if(traceLevel > 3){
            GenericUIConsole.printMessage (2, "Printing schedule to output file");
        }

        // A null entry returns before anything is written, so no empty ScheduleEntry section
        // appears.
        if (schedule == null)
            return;

        printStream.print("[ScheduleEntry]" + LINE_SEPARATOR);
        printStream.print("ID = " + schedule.id + LINE_SEPARATOR);
        printStream.print("ComponentType = " + schedule.componentType + LINE_SEPARATOR);
        printStream.print("ComponentName = " + schedule.componentName + LINE_SEPARATOR);
        // ComponentVersion is written only when it is non-null and not blank after trimming.
        if (schedule.componentVersion != null && !(schedule.componentVersion.trim()).equals(""))
            printStream.print("ComponentVersion = " + schedule.componentVersion + LINE_SEPARATOR);
        printStream.print("Status = " + schedule.status + LINE_SEPARATOR);

        // Print the Timer Event contained in the schedule
        ITimerEvent event = schedule.event;
        printStream.print("Action = " + ((IScheduleEventOperations)event).IgetAction() + LINE_SEPARATOR);
        // Dates go through m_dateFormat, FULL style in Locale.US, so the text does not depend on
        // the default locale of the machine.
        printStream.print("InitialDate = " +(m_dateFormat.format(
                 (ScheduleEvent.getDate(((ITimerEventOperations)event).IgetInitialDate())))) + LINE_SEPARATOR);

        printStream.print("NextOccurrence = " +(m_dateFormat.format(
                (ScheduleEvent.getDate(((ITimerEventOperations)event).IgetNextOccurrence())))) + LINE_SEPARATOR);
        printStream.print("RecurrenceType = " + ((ITimerEventOperations)event).IgetRecurrenceType() + LINE_SEPARATOR);
        printStream.print("RecurrencePeriod = " + ((ITimerEventOperations)event).IgetRecurrencePeriod() + LINE_SEPARATOR);
        printStream.print("RecurrenceNumWeeks = " + ((ITimerEventOperations)event).IgetRecurrenceWeeks() + LINE_SEPARATOR);

        printStream.print("UserComments = " + schedule.userComments + LINE_SEPARATOR);

        printStream.print("[End]" + LINE_SEPARATOR);
    }



    /**
     * Roles are nested one tab deep and their attributes two tabs deep, and each level is closed
     * by an [End] at its own indent.
     */
    private void printRelationshipRoles(RelationshipDefinitionInstanceAttributes relationship, PrintWriter printStream) {

        if(traceLevel > 3){
            GenericUIConsole.printMessage (2, "Printing relationship roles to output file");
        }
        //Print out the role list info for the current relationship
        RelationshipRoleInstanceAttributes[] roles = relationship.roleList;
        RelationshipRoleInstanceAttributes role;
        RoleBOAttr[] attributes;
        RoleBOAttr attribute;
        for (int i = 0; i < roles.length; i++) {
            role = roles[i];
            printStream.print("\t[Role]" + LINE_SEPARATOR);
            printStream.print("\tName = " + role.name + LINE_SEPARATOR);
            printStream.print("\tCwManagedIds = " + role.type.isCwManaged + LINE_SEPARATOR);
            printStream.print("\tBusinessObject = " + role.type.busObjDef.name + LINE_SEPARATOR);
            // Storage and stored procedure fields are optional and written only when isNull is
            // false. Name, CwManagedIds and BusinessObject are always written.
            if (!isNull(role.storage.storageTable.owner)) printStream.print("\tTableOwner = " + role.storage.storageTable.owner + LINE_SEPARATOR);
            if (!isNull(role.storage.storageTable.name)) printStream.print("\tTableName = " + role.storage.storageTable.name + LINE_SEPARATOR);
            if (!isNull(role.storage.relInstIdColumn)) printStream.print("\tInstanceIDColumn = " + role.storage.relInstIdColumn + LINE_SEPARATOR);
            if (!isNull(role.storage.statusColumn)) printStream.print("\tStatusColumn = " + role.storage.statusColumn + LINE_SEPARATOR);
            if (!isNull(role.sproc.owner)) printStream.print("\tStoredProcedureOwner = " + role.sproc.owner + LINE_SEPARATOR);
            if (!isNull(role.sproc.name)) printStream.print("\tStoredProcedureName = " + role.sproc.name + LINE_SEPARATOR);

            //Print out the attributes for the current role
            attributes = role.type.busObjAttrs;
            for (int j = 0; j < attributes.length; j++) {
                attribute = attributes[j];
                printStream.print("\t\t[Attribute]" + LINE_SEPARATOR);
                printStream.print("\t\tName = " + attribute.attributeName + LINE_SEPARATOR);
                printStream.print("\t\tIsKey = " + attribute.isKey + LINE_SEPARATOR);
                // ColumnName is the only optional attribute field; Name and IsKey are always
                // written.
                if (!isNull(attribute.columnInfo.name)) printStream.print("\t\tColumnName = " + attribute.columnInfo.name + LINE_SEPARATOR);
                printStream.print("\t\t[End]" + LINE_SEPARATOR);
            }
            printStream.print("\t[End]" + LINE_SEPARATOR);
        }
    }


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


    /**
     * Writes one [ProjectDefinition] block with Name, StructureVersion and, when present, Checksum
     * and the blob, closed by [End]. In deep mode each project element is then printed by
     * category.
     */
    private void printProject(IReposSession session, IReposProject project,
                              PrintWriter printStream) throws UIExitException
    {
        String content = null;
        // Print content only if it is not empty.
        projectHolder.setLength(0);
        projectHolder
                .append("[ProjectDefinition]" + LINE_SEPARATOR);
        projectHolder
                .append("Name = "
                        + ((IReposProjectOperations) project).IgetName()
                        + LINE_SEPARATOR);
        projectHolder.append("StructureVersion = "
                + ((IReposProjectOperations) project).IgetStructureVersion()
                + LINE_SEPARATOR);
        content = ((IReposProjectOperations) project).IgetContent();
        if(!isNull(content))
        {
            // The checksum covers exactly the content written between [BeginBlob] and [EndBlob].
            // The whole block is left out when there is no content.
            projectHolder.append("Checksum = "
                    + Long.toString(computeCheckSum(content))
                    + LINE_SEPARATOR);
            projectHolder.append("[BeginBlob]" + LINE_SEPARATOR);
            projectHolder.append(content);
            projectHolder.append(LINE_SEPARATOR + "[EndBlob]" + LINE_SEPARATOR);
        }

        projectHolder.append("[End]" + LINE_SEPARATOR);
        printStream.print(projectHolder.toString());
        
        // Only the project header is written unless m_deep is set. m_deep is static, so the
        // setting applies to every instance.
        if (!m_deep)
            return;

        // Get the element info and sort
        ProjElementId elementIds[] = ((IReposProjectOperations) project).IgetElementsInfo();
        String elementName;
        String elementType;

        CxVector collabTemplates = new CxVector();
        CxVector collabObjects = new CxVector();
        CxVector busObjs = new CxVector();
        CxVector connectors = new CxVector();
        CxVector theRest = new CxVector();

        for (int i = 0; i < elementIds.length; i++)
        {
            elementName = elementIds[i].name;
            elementType = elementIds[i].type;
            // Type matching ignores case. Each entry is stored as "type:name", for example
            // "BusObj:Order", and passed to printEntity in that form.
            if (elementType.equalsIgnoreCase("CollabTemplate"))
            {
                collabTemplates.addElement(elementType + ":" + elementName);
            }
            else if (elementType.equalsIgnoreCase("Collaboration"))
            {
                collabObjects.addElement(elementType + ":" + elementName);
            }
            else if (elementType.equalsIgnoreCase("BusObj"))
            {
                busObjs.addElement(elementType + ":" + elementName);
            }
            else if (elementType.equalsIgnoreCase("Connector"))
            {
                connectors.addElement(elementType + ":" + elementName);
            }
            else
            {
                theRest.addElement(elementType + ":" + elementName);
            }
        }

        // Go thru each category and print the content
        for (int i = 0; i < busObjs.size(); i++)
        {
            printEntity((String) busObjs.elementAt(i), session, printStream);
        }

        for (int i = 0; i < collabTemplates.size(); i++)
        {
            printEntity((String) collabTemplates.elementAt(i), session,
                    printStream);
        }

        for (int i = 0; i < collabObjects.size(); i++)
        {
            printEntity((String) collabObjects.elementAt(i), session,
                    printStream);
        }

        for (int i = 0; i < connectors.size(); i++)
        {
            printEntity((String) connectors.elementAt(i), session, printStream);
        }

        for (int i = 0; i < theRest.size(); i++)
        {
            printEntity((String) theRest.elementAt(i), session, printStream);
        }
    }


    /**
     * Returns the next token that is not blank after trimming. When the tokenizer runs out, it
     * returns "" rather than null.
     */
    private String getTrimmedToken(StringTokenizer t)
    {
        String nextToken;
        try
        {
            do
            {
                nextToken = t.nextToken().trim();
            }
            while(nextToken.equals(""));

            return nextToken;
        }
        catch(NoSuchElementException ne)
        {
            return "";
        }
    }


    /**
     * Reads the value after "key =" to the end of the line. nextToken("\n") switches this
     * tokenizer's delimiters to newline only, so the returned text starts at the '=' left after
     * the key and may itself contain '='. For "Name = Order=A", the key token is "Name " and this
     * returns "Order=A". Returns null only when nothing follows the key; "Name =" gives "".
     */
    private String getTillEndOfLine(StringTokenizer t)
    {
        try
        {
            String returnToken = t.nextToken("\n");
            // skip the equal sign
            returnToken = returnToken.substring(1);
            return returnToken.trim();
        }
        catch(NoSuchElementException e)
        {
            return null;
        }

    }


    /**
     * Compute checksum of content in a project xml file by removing the new
     * line, tab and space characters and then calculating the checksum using
     * java.util.zip.CRC32
     *
     * @param S
     *            String for which the checksum is to be computed
     */
    private long computeCheckSum(String S)
    {

        StringBuffer buffer = new StringBuffer();
        int SLength = S.length();

        for (int index = 0; index < SLength; ++index)
        {
            char ch = S.charAt(index);
            if (ch != '\r' && ch != '\n' && ch != '\t' && ch != ' ')
                buffer.append(ch);
        }

        CRC32 checkSum = new CRC32();
        try
        {
            checkSum.update(buffer.toString().getBytes(characterEncoding));
        }
        catch(Exception e)
        {
        }

        return checkSum.getValue();
    }


    // if not blank line then return a token value
    private StringTokenizer readLine(BufferedReader instream)
            throws UIExitException
    {
        StringTokenizer spaceTokenizer = null;
        StringTokenizer tokenizer = null;
        try
        {
            // Returns null at end of input. Blank lines are skipped but still counted in
            // currentLineNumber.
            String currentLine = instream.readLine();
            if(currentLine == null)
                return null;
            ++currentLineNumber;
            spaceTokenizer = new StringTokenizer(currentLine, " ", false);
            // Spaces are not delimiters, so tokens keep their spaces and callers trim them. For
            // "Name = Foo" the tokens are "Name " and " Foo".
            tokenizer = new StringTokenizer(currentLine, "\t\n\r=", false);

            // Skips a line when either tokenizer finds nothing in it: empty lines, lines of only
            // spaces, and lines of only tabs, CR, LF or '='. The tokenizer returned is always for
            // a line with at least one token.
            while(!tokenizer.hasMoreElements()
                    || !spaceTokenizer.hasMoreElements())
            {
                currentLine = instream.readLine();
                ++currentLineNumber;

                if(currentLine == null)
                    return null;

                spaceTokenizer = new StringTokenizer(currentLine, " ", false);
                tokenizer = new StringTokenizer(currentLine, "\t\n\r=", false);
            }
            return tokenizer;
        }
        catch(IOException e)
        {
            String errmsg1 = "IOException encountered:" + e.getMessage();
            GenericUIConsole.printMessage(2, errmsg1);
            undo();
            GenericUIConsole.exitSystem(-24, errmsg1);
        }

        return null;
    }


    /**
    Procedure : readConnectorMapping
    Extracts Connector Mapping information 


    * @param instream BufferedReader to read the data
    * @param connector IReposConnector

    Output:
        None
    Return Value:
        None 
    Exceptions:
        UIExitException
    */
    private void readConnectorMapping(BufferedReader instream,
            IReposConnector connector) throws UIExitException
    {
        String token = null;
        StringTokenizer t = null;
        IReposConnMapping m = null;
        String fieldValue = null;
        try
        {
            // Progress messages are printed only when traceLevel is above 2.
            if(traceLevel > 2)
                GenericUIConsole.printMessage(2,
                        "Loading connector mappings");
            t = readLine(instream);
            if(t == null)
            {
                String errmsg = LINE_SEPARATOR
                        + "Unexpected end of file encountered" + LINE_SEPARATOR;
                GenericUIConsole.printMessage(2, errmsg);
                undo();
                GenericUIConsole.exitSystem(-25, errmsg);
            }
            // The first field of a mapping must be "name", matched without regard to case.
            token = getTrimmedToken(t);
            if(!token.equalsIgnoreCase("name"))
                genSyntaxError(instream,
                        "Connector Mappings must have the name as the first field");

            String mapName = getTillEndOfLine(t);
            if(mapName == null)
                genSyntaxError(instream, "Null map name encountered");

            // In conversion mode the mapping is echoed to conversionOutStream and no repository
            // map is created.
            if(converting)
            {
                conversionOutStream.print("\tName = " + mapName
                        + LINE_SEPARATOR);
            }
            else
            {
                m = connector.IcreateEmptyMap(mapName);
            }

            boolean done = false;
            while(!done)
            {
                t = readLine(instream);

                if(t == null)
                {
                    String errmsg = LINE_SEPARATOR
                            + "Unexpected end of file encountered"
                            + LINE_SEPARATOR;
                    GenericUIConsole.printMessage(2, errmsg);
                    undo();
                    GenericUIConsole.exitSystem(-26, errmsg);
                }
                token = getTrimmedToken(t);

                if(token.startsWith("["))
                {
                    // Strips brackets and spaces from a section marker, so "[Property]" and "[ End
                    // ]" become "Property" and "End".
                    StringTokenizer t2 = new StringTokenizer(token, "[] ",
                            false);
                    token = t2.nextToken();
                    if(token.equalsIgnoreCase("Property"))
                    {
                        if(converting)
                            conversionOutStream.print(LINE_SEPARATOR
                                    + "\t[Property]" + LINE_SEPARATOR);

                        readProperty(instream, m);
                    }
                    else
                    {
                        if(token.equalsIgnoreCase("End"))
                        {
                            if(converting)
                                conversionOutStream.print("\t[End]"
                                        + LINE_SEPARATOR);
                            done = true;
                        }
                        else
                            genSyntaxError(instream, "Unknown token \""
                                    + token + "\" encountered.");
                    }
                }
                else if(token.equalsIgnoreCase("JavaClassName"))
                {
                    fieldValue = getTillEndOfLine(t);
                    // A known field with nothing after its key is skipped without an error.
                    if(fieldValue != null)
                    {
                        if(converting)
                            conversionOutStream.print("\tJavaClassName = "
                                    + fieldValue + LINE_SEPARATOR);
                        else
                            m.IjavaClassName(fieldValue);
                    }
                }
                else if(token.equalsIgnoreCase("JavaClassFileName"))
                {
                    fieldValue = getTillEndOfLine(t);
                    if(fieldValue != null)
                    {
                        if(converting)
                            conversionOutStream.print("\tJavaClassFileName = "
                                    + fieldValue + LINE_SEPARATOR);
                        else
                            m.IjavaClassFileName(fieldValue);
                    }
                }
                else if(token.equalsIgnoreCase("Version"))
                {
                    fieldValue = getTillEndOfLine(t);
                    if(fieldValue != null)
                    {
                        if(converting)
                            conversionOutStream.print("\tVersion = "
                                    + fieldValue + LINE_SEPARATOR);
                        else
                            m.Iversion(fieldValue);
                    }
                }
                else
                {
                    genSyntaxError(instream, "Unknown field name \"" + token
                            + "\" encountered.");
                }
            }
            // The map is attached to the connector only after its [End] marker is reached, once
            // all its fields and properties have been read.
            if(!converting)
            {
                connector.IaddMapping(m);
            }
        }
        catch(ICxServerError e)
        {
            // Server errors cite the line just read, then undo() runs before exiting with a code
            // specific to this call site.
            String errmsg = LINE_SEPARATOR + "Line "
                    + (currentLineNumber - 1) + " Server error: "
                    + e.IerrorMessage;
            GenericUIConsole.printMessage(2, errmsg);
            undo();
            GenericUIConsole.exitSystem(-27, errmsg);
        }
        catch(SystemException e)
        {
            String errmsg = "ORB Error: " + e.toString();
            GenericUIConsole.printMessage(2, errmsg);
            GenericUIConsole.exitSystem(-28, errmsg);
        }
    }


    /**
    Procedure : readDeltaSupport
    Extracts Delta Support information 


    * @param instream BufferedReader to read the data
    * @param connector IReposConnector

    Output:
        None
    Return Value:
        None 
    Exceptions:
        UIExitException
    */
    private void readDeltaSupport(BufferedReader instream,
            IReposConnector connector) throws UIExitException
    {
        String token = null;
        StringTokenizer t = null;
        String fieldValue = null;

        String errmsg;

        if(traceLevel > 2)
            GenericUIConsole.printMessage(2,
                    "Loading delta support property ");

        boolean done = false;
        while(!done)
        {
            // The try sits inside the loop, so each entry's server or ORB error is reported
            // against the line being read at that moment.
            try
            {
                t = readLine(instream);
                if(t == null)
                {
                    errmsg = LINE_SEPARATOR
                            + "Unexpected end of file encountered"
                            + LINE_SEPARATOR;
                    GenericUIConsole.printMessage(2, errmsg);
                    undo();
                    GenericUIConsole.exitSystem(-29, errmsg);
                }
                token = getTrimmedToken(t);

                if(token.startsWith("["))
                {
                    StringTokenizer t2 = new StringTokenizer(token, "[] ",
                            false);
                    token = t2.nextToken();
                    if(token.equalsIgnoreCase("End"))
                    {
                        if(converting)
                            conversionOutStream.print("\t[End]"
                                    + LINE_SEPARATOR);
                        done = true;
                    }
                    else
                        genSyntaxError(instream, "Unknown token \"" + token
                                + "\" encountered.");
                }
                else
                {
                    if(!token.equalsIgnoreCase("name"))
                    {
                        genSyntaxError(instream,
                                "Delta Support property must start with a name");
                    }
                    String name = getTillEndOfLine(t);
                    if(name == null)
                        genSyntaxError(instream,
                                "Null business object reference name encountered");
                    if(converting)
                        conversionOutStream.print("\tName = " + name
                                + LINE_SEPARATOR);

                    t = readLine(instream);
                    if(t == null)
                    {
                        errmsg = LINE_SEPARATOR
                                + "Unexpected end of file encountered"
                                + LINE_SEPARATOR;
                        GenericUIConsole.printMessage(2, errmsg);
                        undo();
                        GenericUIConsole.exitSystem(-30, errmsg);
                    }
                    token = getTrimmedToken(t);
                    if(!token.equalsIgnoreCase("DeltaSupport"))
                    {
                        genSyntaxError(instream,
                                "Delta support property must have the delta support defined ");
                    }

                    fieldValue = getTrimmedToken(t);
                    if(fieldValue != null)
                    {
                        // new Boolean(String) is true only for "true" in any case. Any other text,
                        // including "", gives false. For example, "DeltaSupport = TRUE" gives
                        // true.
                        Boolean enabled = new Boolean(fieldValue);
                        if(converting)
                        {
                            // Convert the boolean value
                            if(enabled)
                                conversionOutStream.print("\tDeltaSupport = false"
                                        + LINE_SEPARATOR);
                            else
                                conversionOutStream.print("\tDeltaSupport = true"
                                        + LINE_SEPARATOR);
                        }
                        else
                        {
                            // Registers the delta support flag under the name read on the previous
                            // line.
                            connector.IaddDeltaSupport(name, enabled);
                        }
                    }
                }
            }
            catch(ICxServerError e)
            {
                errmsg = LINE_SEPARATOR + "Line " + (currentLineNumber - 1)
                        + " Server error: " + e.IerrorMessage;
                GenericUIConsole.printMessage(2, errmsg);
                undo();
                GenericUIConsole.exitSystem(-31, errmsg);
            }
            catch(SystemException e)
            {
                errmsg = "ORB Error: " + e.toString();
                GenericUIConsole.printMessage(2, errmsg);
                undo();
                GenericUIConsole.exitSystem(-32, errmsg);
            }
        }
    }


    /**
    Procedure : readSupportedBusObjSpecs
    Extracts Supported business object specification information 


    * @param instream BufferedReader to read the data
    * @param connector IReposConnector

    Output:
        None
    Return Value:
        None 
    Exceptions:
        UIExitException
    */
    private void readSupportedBusObjSpecs(BufferedReader instream,
            IReposConnector connector) throws UIExitException
    {
        String token = null;
        StringTokenizer t = null;
        String fieldValue = null;

        if(traceLevel > 2)
            GenericUIConsole.printMessage(2,
                    "Loading supported business object definitions");

        boolean done = false;
        while(!done)
        {
            try
            {
                t = readLine(instream);
                if(t == null)
                {
                    String errmsg = LINE_SEPARATOR
                            + "Unexpected end of file encountered"
                            + LINE_SEPARATOR;
                    GenericUIConsole.printMessage(2, errmsg);
                    undo();
                    GenericUIConsole.exitSystem(-33, errmsg);
                }
                token = getTrimmedToken(t);

                if(token.startsWith("["))
                {
                    StringTokenizer t2 = new StringTokenizer(token, "[] ",
                            false);
                    token = t2.nextToken();
                    if(token.equalsIgnoreCase("End"))
                    {
                        if(converting)
                            conversionOutStream.print("\t[End]"
                                    + LINE_SEPARATOR);

                        done = true;
                    }
                    else
                        genSyntaxError(instream, "Unknown token \"" + token
                                + "\" encountered.");
                }
                else
                {
                    if(!token.equalsIgnoreCase("name"))
                    {
                        genSyntaxError(
                                instream,
                                "Supported business object specs must have the name as the first field");
                    }
                    String name = getTillEndOfLine(t);
                    if(name == null)
                        genSyntaxError(instream,
                                "Null business object reference name encountered");
                    if(converting)
                        conversionOutStream.print("\tName = " + name
                                + LINE_SEPARATOR);
                    t = readLine(instream);
                    if(t == null)
                    {
                        String errmsg = LINE_SEPARATOR
                                + "Unexpected end of file encountered"
                                + LINE_SEPARATOR;
                        GenericUIConsole.printMessage(2, errmsg);
                        undo();
                        GenericUIConsole.exitSystem(-34, errmsg);
                    }
                    token = getTrimmedToken(t);
                    // In conversion mode, an AppEndSupport line is accepted and written out under
                    // the field name MappingRequired. Outside conversion mode only MappingRequired
                    // is accepted.
                    if (token.equalsIgnoreCase("AppEndSupport") &&
                         converting)
                    {
                       conversionOutStream.print("\tMappingRequired = ");
                    }
                    else if(!token
                            .equalsIgnoreCase("MappingRequired"))
                    {
                        genSyntaxError(
                                instream,
                                "Supported business object specs must have the MappingRequired field");
                    }
                
                    fieldValue = getTrimmedToken(t);
                    if(fieldValue != null)
                    {
                        // Any value other than "true", in any case, counts as false.
                        Boolean enabled = new Boolean(fieldValue);
                        if(converting)
                        {
                            // Convert the boolean value
                            if(enabled)
                                conversionOutStream.print("false"
                                        + LINE_SEPARATOR);
                            else
                                conversionOutStream.print("true"
                                        + LINE_SEPARATOR);
                        }
                        else
                        {
                            // Registers the spec under the name read on the previous line.
                            connector.IaddSupportedSpec(name, enabled);
                        }
                    }
                }
            }
            catch(ICxServerError e)
            {
                GenericUIConsole
                        .printMessage(2, LINE_SEPARATOR + "Line "
                                + (currentLineNumber - 1) + " Server error: "
                                + e.IerrorMessage);
                undo();
                GenericUIConsole.exitSystem(-35, LINE_SEPARATOR + "Line "
                        + (currentLineNumber - 1) + " Server error: "
                        + e.IerrorMessage);
            }
            catch(SystemException e)
            {
                String errmsg = "ORB Error: " + e.toString();
                GenericUIConsole.printMessage(2, errmsg);
                undo();
                GenericUIConsole.exitSystem(-36, errmsg);
            }
        }
    }



	/**
	 * This reads a connector from an input stream and either creates it in the
	 * repository or writes it to the conversion output.
	 */
	private void readConnector(BufferedReader instream) throws UIExitException{
		String				token = null;
		StringTokenizer		currentLine = null;
		IReposConnector connector = null;		// Connector read from the stream
		boolean ignoreDuplicateObject = false;
		boolean isOverWritten = false;
		IReposConnector existingConnector = null;

		if (traceLevel > 2) GenericUIConsole.printMessage(2, "Loading connector");

		try {

			// get the next line with content
			currentLine = readLine(instream);
			if (currentLine == null){
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR; 	
				GenericUIConsole.printMessage(2,errmsg);	
				undo();
				// undo() runs before exitSystem so the repository is rolled back before leaving.
				// Each failure site uses its own exit code (-37 to -46), so the status shows where
				// the run stopped.
				GenericUIConsole.exitSystem(-37, errmsg);
			}
			token = getTrimmedToken(currentLine);

			// THis is the Name value of the object
			if (!token.equalsIgnoreCase("name"))
				genSyntaxError(instream,"Connectors must have the name as the first field");

			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream,"Null connector name encountered");

			GenericUIConsole.printMessage(2,"Connector \""+name+"\"");

			if(converting){
				conversionOutStream.print("Name = "+name+LINE_SEPARATOR);			
			}
			else
			{
				if (IGNORE || REPLACE) 	
				{
					try
					{
						// See if this object exists in the server and if so delete it
						existingConnector = ((IReposSessionOperations) session).IgetConnector(name);
						// IGNORE is tested first, so it wins over REPLACE. An existing connector
						// is then skipped and never touched.
						if (IGNORE) ignoreDuplicateObject = true;
						// If objects exist with the same ID then we either replace them
						// or just ignore all subsequent REVISIONs.
						else
						{
							String userAnswer = "";

							// ID exists so ask to overwrite...
							if (INTERACT)
								try
								{
									userAnswer = getUserInput("Connector ",name);
								} catch (IOException e){}
							// Replacement goes ahead when not interactive, or when the answer is
							// "y" or "c" in any case. Any other answer skips the object. So does
							// the empty answer left when reading input fails.
							if (!INTERACT || (INTERACT && (userAnswer.equalsIgnoreCase("y") || userAnswer.equalsIgnoreCase("c"))))
							{
								// Make sure we always override with 'c' input
								if (userAnswer.equalsIgnoreCase("c")) INTERACT = false;

								// Try to delete the object before inserting the replacement
								try
								{
									((IReposSessionOperations) session).IdeleteConnector(name);
									// The old connector is recorded only after its delete
									// succeeded, so undo() restores only what was really removed.
									// If the delete fails, the new object is skipped rather than
									// created beside the old one.
									objectsDeleted.addElement(existingConnector); // so we can undo
									isOverWritten = true;
									// The replacement is created only after the old one is gone,
									// so the name is never held by two connectors.
									connector = ((IReposSessionOperations) session).IcreateConnector(name);
								}
								catch (ICxServerError e)
								{
									// server error during delete operation
									GenericUIConsole.printMessage(2,"Unable to delete connector "
												+name+" from the repository");
									ignoreDuplicateObject = true;
									
								}
							} else ignoreDuplicateObject = true;  // User doesn't want to replace, so skip the object
						} // end ID exists in repos
					} catch (ICxServerError e) 
					{
						// ICxServerError raised by IgetConnector() if no such connector exists...
						// Simply create the duplicate because it doesn't exist in the repository
						connector = ((IReposSessionOperations) session).IcreateConnector(name);
					}
				} else connector = ((IReposSessionOperations) session).IcreateConnector(name);
			}
			// On the skip path connector is still null. Its body must be consumed by skipObject()
			// so the next read starts at the following object.
			if (!ignoreDuplicateObject)
			{
				boolean done = false;
	
				// Fields and bracketed sections may come in any order and any number of times
				// until [End].
				while(!done) 
				{
					// get the next line with content
					currentLine = readLine(instream);
					if (currentLine == null){
						String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR; 	
						GenericUIConsole.printMessage(2,errmsg);	
						undo();
						GenericUIConsole.exitSystem(-39, errmsg);
					}
					token = getTrimmedToken(currentLine);
	
					// Could be the name of an object or the <End> tag
					if (token.startsWith("["))
					{
						// The delimiters are "[", "]" and space, so "[Property]" yields "Property"
						// and "[ End ]" yields "End".
						StringTokenizer tokenizer = new StringTokenizer(token,"[] ",false);
						token = tokenizer.nextToken();
	
						if (token.equalsIgnoreCase("SupportedBusObjSpecs"))
						{
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[SupportedBusObjSpecs]"+LINE_SEPARATOR);
							}
							readSupportedBusObjSpecs(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("Mapping")){
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[Mapping]"+LINE_SEPARATOR);
							}
							readConnectorMapping(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("DeltaSupport")){
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[DeltaSupport]"+LINE_SEPARATOR);
							}
							readDeltaSupport(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("Property"))
						{
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[Property]"+LINE_SEPARATOR);
							}
							readProperty(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("Resource"))
						{
							if(converting){
								conversionOutStream.print(LINE_SEPARATOR+"	[Resource]"+LINE_SEPARATOR);
							}
							readResource(instream, connector);
						}
						else
						if (token.equalsIgnoreCase("End"))
						{
							if(converting){
								conversionOutStream.print("[End]"+LINE_SEPARATOR);
							}
							done = true;
						}
						else
							genSyntaxError(instream,"Unknown token \""+token+"\" encountered.");
					} 
					else if (token.equalsIgnoreCase("Version"))
					{
						// A Version line with no value is silently ignored, as are empty
						// ListenQueue and SendQueue lines.
						String fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null)
						{
							if(converting){
								conversionOutStream.print("Version = "+fieldValue+LINE_SEPARATOR);
							}else{
								((IReposConnectorOperations) connector).Iversion(fieldValue);
							}
						}
					}
					else if (token.equalsIgnoreCase("isConfigured") || token.equalsIgnoreCase("ConfiguredStatus"))
					{
						String fieldValue = getTillEndOfLine(currentLine);
						String status = "false";
						// The match is case-sensitive. "isConfigured = true" or "ACTIVE" becomes
						// "ACTIVE". "TRUE", any other text or a missing value becomes "false". The
						// old key isConfigured is always written back as ConfiguredStatus.
						if("ACTIVE".equals(fieldValue) || "true".equals(fieldValue))
							status = "ACTIVE";
						if(converting){
							conversionOutStream.print("ConfiguredStatus = "+status+LINE_SEPARATOR);
						}else{
							((IReposConnectorOperations) connector).IConfiguredStatus(status);
						}
					}
					else if (token.equalsIgnoreCase("ListenQueue"))
					{
						String fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null)
						{
							if(converting){
								conversionOutStream.print("ListenQueue = "+fieldValue+LINE_SEPARATOR);
							}else{
								((IReposConnectorOperations) connector).IlistenQueue(fieldValue);
							}
						}
					}
					else if (token.equalsIgnoreCase("SendQueue"))
					{
						String fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null)
						{
							if(converting){
								conversionOutStream.print("SendQueue = "+fieldValue+LINE_SEPARATOR);
							}else{
								((IReposConnectorOperations) connector).IsendQueue(fieldValue);
							}
						}
					}
					else if (token.equalsIgnoreCase("MaxTranLevelSupported"))
					{
						// A line with no value after the key is ignored. A non-integer is a syntax
						// error, but only when writing to the repository. In conversion the text
						// is copied unchecked.
						try
						{
							if(converting){
								conversionOutStream.print("MaxTranLevelSupported = "+getTrimmedToken(currentLine)+LINE_SEPARATOR);
							}else{
								((IReposConnectorOperations)
								connector).ImaxTranLevelSupported(
									new Integer(getTrimmedToken(currentLine)).intValue());
							}
						}
						catch (NoSuchElementException e)
						{
						}
						catch (NumberFormatException e)
						{
							genSyntaxError(instream,"MaxTranLevelSupported must be a valid integer");
						}
					}
					else
						genSyntaxError(instream,"Unknown field name \""+token+"\" encountered.");
				}
			}
			else // Skip the rest of the object
			{
				try 
				{
					// An I/O failure while skipping rolls back everything done so far and exits
					// with -38.
					skipObject(instream);
				}
				catch (IOException e){
					String errmsg = "IOException encountered:" + e.getMessage();
					GenericUIConsole.printMessage(2,errmsg);	
					undo();
					GenericUIConsole.exitSystem(-38, errmsg);
				}
				GenericUIConsole.printMessage(2,"Connector "+name+" skipped");
			}
			//If we are building a new connector, we need to save it in the repository
			if(!converting && !ignoreDuplicateObject)
			{
				((IReposSessionOperations) session).IsaveConn(
					   connector);
				// The connector is recorded only once IsaveConn returned, so undo() never tries to
				// remove a connector that was not saved.
				objectsAdded.addElement(connector);
				if (isOverWritten)
				{
					GenericUIConsole.printMessage(2,"Connector "+name+" is replaced");
				}
			}
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage; 	
			GenericUIConsole.printMessage(2,errmsg);	
			undo();
			GenericUIConsole.exitSystem(-40, errmsg);
			return;
		}
		catch (org.omg.CORBA.SystemException e)
		{
			String errmsg = "ORB Error: "+e.toString();	
			GenericUIConsole.printMessage(2,errmsg);	
			undo();
			GenericUIConsole.exitSystem(-41, errmsg);
		}
	}



	/**
	 * This reads a business object definition attribute and adds it to the given
	 * business object definition, or writes it to the conversion output. Errors may
	 * be thrown if invalid structures are encountered.
	 * <br>
	 *
	 * THIS ASSUMES THAT THE "NAME" ELEMENT IS THE FIRST ELEMENT IN THE ATTRIBUTE
	 */
	private void readBusObjSpecAttribute(BufferedReader instream, IReposBusObjSpec theSpec, int ordinalPosition)
		throws UIExitException
	{
		StringTokenizer currentLine = null;
		String token = null;
		String fieldValue = null;
		boolean done = false;
		Boolean aBoolean = null;
		IReposBusObjSpecAttr attr = null;

		if (traceLevel > 2) GenericUIConsole.printMessage(2,"Loading business object definition attribute");

		try
		{
			// get the next line with content
			currentLine = readLine(instream);
			if (currentLine == null)
			{
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR; 	
				GenericUIConsole.printMessage(2,errmsg);	
				undo();
				GenericUIConsole.exitSystem(-42, errmsg);
			}
			token = getTrimmedToken(currentLine);

			// THis is the Name value of the object
			if (!token.equalsIgnoreCase("Name"))
			{
				genSyntaxError(instream,"The first field of a business object definition must be its name.");
			}
			else
			{
				// The name is the rest of the line. A missing name is a syntax error, because the
				// attribute is created from it together with ordinalPosition.
				String name = getTillEndOfLine(currentLine);
				if (name == null)
					genSyntaxError(instream,"Null \"Name\" field encountered");

				// No attribute object exists while converting, so attr stays null. Every later
				// field must go only to the conversion output in that mode.
				if(converting)
					conversionOutStream.print("	Name = "+name+LINE_SEPARATOR);	
				else
					attr = ((IReposBusObjSpecOperations) theSpec).IcreateEmptyAttribute(name,ordinalPosition);


			}

			while(!done)
			{
				// get the next line with content
				currentLine = readLine(instream);
				if (currentLine == null)
				{
					String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR; 	
					GenericUIConsole.printMessage(2,errmsg);	
					undo();
					GenericUIConsole.exitSystem(-44, errmsg);
				}
				token = getTrimmedToken(currentLine);
				// Could be the name of an object or the <End> tag
				if (token.startsWith("["))
				{
					StringTokenizer tokenizer = new StringTokenizer(token,"[] ",false);
					token = tokenizer.nextToken();
					// Unlike in readConnector, bracketed tags other than [End] are ignored here
					// rather than reported.
					if (token.equalsIgnoreCase("End"))
					{
						if(converting)
							conversionOutStream.print("	[End]"+LINE_SEPARATOR);
						done = true;
					}
				}
				else {
					// The value is read before the key is checked. A null value means the field is
					// skipped, except for a key that is unknown.
					fieldValue = getTillEndOfLine(currentLine);
					if (token.equalsIgnoreCase("Type"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	Type = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IattrType(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("IsRequired"))
					{
						if (fieldValue != null)
						{
							// The Boolean string constructor yields true only for "true" in any
							// case. "yes", "1" or any other text becomes false, and the normalised
							// true/false is what gets written when converting.
							aBoolean = new Boolean(fieldValue);
							if(converting)
								conversionOutStream.print("	IsRequired = "+aBoolean.toString()+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IisRequired(aBoolean.booleanValue());
						}
					}
					else if (token.equalsIgnoreCase("IsKey"))
					{
						if (fieldValue != null)
						{
							aBoolean = new Boolean(fieldValue);
							if(converting)
								conversionOutStream.print("	IsKey = "+aBoolean.toString()+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IisKey(aBoolean.booleanValue());
						}
					}
					else if (token.equalsIgnoreCase("IsForeignKey"))
					{
						if (fieldValue != null)
						{
							// The value is parsed but not written when converting, so IsForeignKey
							// does not appear in the conversion output.
							aBoolean = new Boolean(fieldValue);
							// no attribute object exists while converting
							if(!converting)
								((IReposBusObjSpecAttrOperations)attr).IisForeignKey(aBoolean.booleanValue());
						}
					}
					else if (token.equalsIgnoreCase("AppSpecificInfo"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	AppSpecificInfo = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IappSpecificInfo(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("Cardinality"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	Cardinality = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).Icardinality(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("ContainedObjectVersion"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	ContainedObjectVersion = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IbusObjRefVersion(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("MaxLength"))
					{
						if (fieldValue != null)
						{
							
							if(converting)
								conversionOutStream.print("	MaxLength = "+fieldValue+LINE_SEPARATOR);
							else
							{
								try
								{
									// The integer check applies only when writing to the
									// repository. When converting, a non-numeric MaxLength is
									// copied through as is.
									Integer anInt = new Integer(fieldValue);
									((IReposBusObjSpecAttrOperations)attr).ImaxLength(anInt.intValue());
								}
								catch (NumberFormatException e)
								{
									genSyntaxError(instream,"MaxLength must be a valid integer");
								}
							}
						}
					}
					else if (token.equalsIgnoreCase("Relationship"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	Relationship = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IrelationshipType(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("DefaultValue"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	DefaultValue = "+fieldValue+LINE_SEPARATOR);
							else
								((IReposBusObjSpecAttrOperations)attr).IdefaultValue(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("isRequiredServerBound"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	isRequiredServerBound = "+fieldValue+LINE_SEPARATOR);
							else{
								aBoolean = new Boolean(fieldValue);
								((IReposBusObjSpecAttrOperations)attr).IisRequiredServerBound(aBoolean.booleanValue());
							}
						}
					}
					else if (token.equalsIgnoreCase("Comments"))
					{
						if (fieldValue != null)
						{
							if(converting)
								conversionOutStream.print("	Comments = "+fieldValue+LINE_SEPARATOR);
							else{
								((IReposBusObjSpecAttrOperations)attr).Icomments(fieldValue);
							}
						}
					}
					else
						genSyntaxError(instream,"Unknown field name \""+token+"\" encountered.");
				}
			}
			// Add the attribute just read to the business object definition
			if(!converting)
			{
				((IReposBusObjSpecOperations) theSpec).IaddAttribute(attr);
			}
		}
		catch (ICxServerError e)
		{
			String errmsg = LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage; 	
			GenericUIConsole.printMessage(2,errmsg);	
			undo();
			GenericUIConsole.exitSystem(-45, errmsg);
		}
		catch (org.omg.CORBA.SystemException e)
		{
			String errmsg = "ORB Error: "+e.toString();	
			GenericUIConsole.printMessage(2,errmsg);	
			undo();
			GenericUIConsole.exitSystem(-46, errmsg);
		}
	}

	

	/**
	 * Reads one verb section, from its Name line through [End]. When not converting, the verb goes
	 * into theSpec if it is non-null, otherwise into theBusObjRef. In conversion mode the fields
	 * are only echoed to conversionOutStream, and verb stays null.
	 */
	private void readBusObjSpecVerb(java.io.BufferedReader instream,
								IReposBusObjSpec theSpec,
								IReposBusObjReference theBusObjRef)
		throws Utilities.UIConsole.UIExitException {

		StringTokenizer currentLine = null;
		String token=null;
		Boolean aBoolean = null;
		IReposBusObjSpecVerb verb  = null;
		boolean A4005Verb = false;
		String fieldValue = null;
		if (traceLevel > 2)
			GenericUIConsole.printMessage(2, "Loading business object definition verb");
		try {
			currentLine = readLine(instream);
			if (currentLine == null) {
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
				GenericUIConsole.printMessage(2, errmsg);
				undo();
				// undo() runs before exitSystem so that partial additions are backed out first.
				// Each exit site uses its own code, from -47 to -63, so the code identifies where
				// the load stopped.
				GenericUIConsole.exitSystem(-47, errmsg);
			}
			token = getTrimmedToken(currentLine);
			if (! token.equalsIgnoreCase("Name"))
				genSyntaxError(instream,"The first field of a verb must be its name.");
			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream,"Null verb name encountered");
			if (converting)
				conversionOutStream.print("\tName = " +name+ LINE_SEPARATOR);
			else if (theSpec != null)
				verb = theSpec.IcreateEmptyVerb(name);
			else {
				try {
					verb = theBusObjRef.IgetVerb(name);
					// A verb found on the reference already belongs to it, so the flag stops
					// IaddVerb from adding it a second time. If the lookup fails with a server
					// error, a new empty verb is created instead.
					A4005Verb = true;
				}
				catch (ICxServerError e) {
					verb = theBusObjRef.IcreateEmptyVerb(name);
				}
			}


			boolean done = false;
			while (!done) {
				currentLine = readLine(instream);
				if (currentLine == null) {
					String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
					GenericUIConsole.printMessage(2, errmsg);
					undo();
					GenericUIConsole.exitSystem(-48, errmsg);
				}
				token = getTrimmedToken(currentLine);
				if (token.startsWith("[")) {
					// The brackets and spaces are delimiters, so "[End]" and "[ End ]" both yield
					// "End". A bare "[]" has no token, so nextToken throws NoSuchElementException,
					// which is reported as an unexpected end of file.
					StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
					token = tokenizer.nextToken();
					if (token.equalsIgnoreCase("End")) {
						if (converting)
							conversionOutStream.print("\t[End]"+LINE_SEPARATOR);
						done=true;
						continue;
					}
					genSyntaxError(instream,"Unknown token \"" + token + "\" encountered.");
				}
				else if (token.equalsIgnoreCase("SubscribesEvents")){
					fieldValue = getTillEndOfLine(currentLine); 
					if (fieldValue != null) {
						// The Boolean string constructor yields true only for "true" in any case.
						// Any other text, such as "yes" or "1", is stored as false.
						aBoolean = new Boolean(fieldValue);
						if (converting)
							conversionOutStream.print("\tSubscribesEvents = "+aBoolean.toString()+LINE_SEPARATOR);
						else 
							((IReposBusObjSpecVerbOperations)verb).IsubscribesEvents(aBoolean.booleanValue());
					}
				}
				else if (token.equalsIgnoreCase("AppSpecificInfo")){
					fieldValue = getTillEndOfLine(currentLine);
					if (fieldValue != null) {
						if (converting)
							conversionOutStream.print("\tAppSpecificInfo = "+fieldValue+LINE_SEPARATOR);
						else 
							((IReposBusObjSpecVerbOperations)verb).IappSpecificInfo(fieldValue);
					}
				}
				else if (token.equalsIgnoreCase("ScenarioName")) {
					fieldValue = getTillEndOfLine(currentLine);
					if (fieldValue != null) {
						if (converting)
							conversionOutStream.print("\tScenarioName = "+fieldValue+LINE_SEPARATOR);
						else
							((IReposBusObjSpecVerbOperations)verb).IscenarioName(fieldValue);
					}
				}
				else {
					genSyntaxError(instream,"Expected [End] delimiter for verb");
					GenericUIConsole.exitSystem(-49, "Expected [End] delimiter for verb");
				}
			}
			// Only a verb created here is added. A verb taken from theBusObjRef through IgetVerb
			// is left as it is.
			if (!converting) {
				if (theBusObjRef != null && !A4005Verb)
					theBusObjRef.IaddVerb(verb);
				else if (theSpec != null)
					theSpec.IaddVerb(verb);
			}
		}
		catch (ICxServerError e) {
			String errmsg = LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-50, errmsg);
		}
		catch (org.omg.CORBA.SystemException e) {
			String errmsg = "ORB Error: "+e.toString();
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-51, errmsg);
		}
		catch (java.util.NoSuchElementException e) {
			String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-52, errmsg);
		}
	}


	/**
	 * Conversion-only variant. It writes unconditionally to conversionOutStream, so that stream
	 * must be set. A ScenarioName field in the input is a syntax error here. The supplied
	 * scenarioName is written instead, always just before [End].
	 */
	private void readBusObjSpecVerb(java.io.BufferedReader instream, String scenarioName)
		throws Utilities.UIConsole.UIExitException {

		StringTokenizer currentLine = null;
		String token=null;
		Boolean aBoolean=null;
		String fieldValue=null;
		try {
			currentLine = readLine(instream);
			if (currentLine == null) {
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
				GenericUIConsole.printMessage(2, errmsg);
				undo();
				GenericUIConsole.exitSystem(-53, errmsg);
			}
			token = getTrimmedToken(currentLine);
			if (! token.equalsIgnoreCase("Name"))
				genSyntaxError(instream,"The first field of a verb must be its name.");
			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream,"Null verb name encountered");
			conversionOutStream.print("\tName = " +name+ LINE_SEPARATOR);


			boolean done = false;
			while (!done) {
				currentLine = readLine(instream);
				if (currentLine == null) {
					String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
					GenericUIConsole.printMessage(2, errmsg);
					undo();
					GenericUIConsole.exitSystem(-54, errmsg);
				}
				token = getTrimmedToken(currentLine);
				if (token.startsWith("[")) {
					StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
					token = tokenizer.nextToken();
					if (token.equalsIgnoreCase("End")) {
						conversionOutStream.print("\tScenarioName = "+scenarioName+LINE_SEPARATOR);
						conversionOutStream.print("\t[End]"+LINE_SEPARATOR);
						done=true;
						continue;
					}
					genSyntaxError(instream,"Unknown token \"" + token + "\" encountered.");
				}
				else if (token.equalsIgnoreCase("SubscribesEvents")) {
					fieldValue = getTillEndOfLine(currentLine); 
					if (fieldValue != null) {
						aBoolean = new Boolean(fieldValue);
						conversionOutStream.print("\tSubscribesEvents = "+aBoolean.toString()+LINE_SEPARATOR);
					}
				}
				else if (token.equalsIgnoreCase("AppSpecificInfo")) {
					fieldValue = getTillEndOfLine(currentLine);
					if (fieldValue != null) {
						conversionOutStream.print("\tAppSpecificInfo = "+fieldValue+LINE_SEPARATOR);
					}
				}
				else {
					genSyntaxError(instream,"Expected [End] delimiter for verb");
					GenericUIConsole.exitSystem(-55,"Expected [End] delimiter for verb");
				}
			}
		}
		catch (org.omg.CORBA.SystemException e) {
			String errmsg = "ORB Error: "+e.toString();
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-56, errmsg);
		}
		catch (java.util.NoSuchElementException e) {
			String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
			GenericUIConsole.printMessage(2, errmsg);
			undo();
			GenericUIConsole.exitSystem(-57, errmsg);
		}
	}


	/**
	 * Reads one business object definition through its [End]. It then saves it, defers it, or
	 * skips it, depending on the REPLACE, IGNORE and INTERACT flags and on whether a definition
	 * with this name already exists.
	 */
	private void readBusObjSpec(java.io.BufferedReader instream) throws Utilities.UIConsole.UIExitException {
		StringTokenizer currentLine = null;
		String token=null;
		String fieldValue=null;
		int currentAttrOrdinalPosition=0;
		IReposBusObjSpec theSpec = null;
		boolean ignoreDuplicateObject = false;
		boolean isOverWritten = false;
	    IReposBusObjSpec existingSpec = null;
	    

		if (traceLevel > 2)
			GenericUIConsole.printMessage(2, "Loading business object definition");
		try {
			currentLine = readLine(instream);
			if (currentLine == null) {
				String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
				GenericUIConsole.printMessage(2, errmsg);
				undo();
				GenericUIConsole.exitSystem(-58, errmsg);
			}
			token = getTrimmedToken(currentLine);
			if (! token.equalsIgnoreCase("name"))
				genSyntaxError(instream,"The first field in a business object definition must be its name");
			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream, "Null business object definition name encountered");
			GenericUIConsole.printMessage(2, "Business Object Definition \""+name+"\"");
			if (converting)
				conversionOutStream.print("Name = "+name+LINE_SEPARATOR);
			else if (REPLACE || IGNORE) {
				try {
					existingSpec = session.IgetBusObjSpec(name);
					// IGNORE wins when both IGNORE and REPLACE are set: the existing definition is
					// kept and the input section is skipped.
					if (IGNORE)
						ignoreDuplicateObject = true;
					else {
						String userAnswer = "";
						if (INTERACT) {
							try {
								userAnswer = getUserInput("Business object", name);
							}
							catch (java.io.IOException e) {}
						}
						// be careful that userAnswer is tested iff INTERACT
						if ( !INTERACT || (INTERACT && (userAnswer.equalsIgnoreCase("y") || userAnswer.equalsIgnoreCase("c")) )) {
						  // "c" clears the static INTERACT flag, so every later duplicate in this
						  // run is replaced without asking.
						  if (userAnswer.equalsIgnoreCase("c"))
								// INTERACT = false means that from this point on REPLACE is assumed
								INTERACT = false;
						  try {
								session.IdeleteBusObjSpecWithRefs(name);
								objectsDeleted.addElement(existingSpec);
								isOverWritten = true;
						  }
						  catch (ICwServerException e) {
								GenericUIConsole.printMessage(2, "Unable to delete business object "+name+" from the repository");
								// If the delete fails, the existing definition stays and the
								// incoming section is skipped, even though an empty spec is still
								// created below.
								ignoreDuplicateObject = true;
							}
							theSpec = session.IcreateEmptyBusObjSpec(name);
						}
						else
							ignoreDuplicateObject = true;
					}
				}
				catch (ICxServerError e) {
					// A failed lookup is treated as "no existing definition", so the object is
					// loaded normally.
					theSpec = session.IcreateEmptyBusObjSpec(name);
				}
			}
			else
				// normal
				theSpec = session.IcreateEmptyBusObjSpec(name);

			if (!ignoreDuplicateObject) {
				boolean done = false;
				while (!done) {
					currentLine = readLine(instream);
					if (currentLine == null) {
						String errmsg = LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR;
						GenericUIConsole.printMessage(2, errmsg);
						undo();
						GenericUIConsole.exitSystem(-60, errmsg);
					}
					token = getTrimmedToken(currentLine);
					if (token.startsWith("[")) {
						StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
						token = tokenizer.nextToken();
						if (token.equalsIgnoreCase("Attribute")) {
							if (converting)
								conversionOutStream.print(LINE_SEPARATOR+"\t[Attribute]"+LINE_SEPARATOR);
							// Attributes get ordinal positions 0, 1, 2... in file order. Verb and
							// Property sections do not advance the count.
							readBusObjSpecAttribute(instream, theSpec, currentAttrOrdinalPosition++ );
						}
						else if (token.equalsIgnoreCase("Verb")) {
							if (converting)
								conversionOutStream.print(LINE_SEPARATOR+"\t[Verb]"+LINE_SEPARATOR);
							 readBusObjSpecVerb(instream, theSpec, null);
						}
						else if (token.equalsIgnoreCase("Property")) {
							if (converting)
								conversionOutStream.print(LINE_SEPARATOR+"\t[Property]"+LINE_SEPARATOR);
							readProperty(instream, theSpec);
						}
						else if (token.equalsIgnoreCase("End")) {
							if (converting)
								conversionOutStream.print("[End]"+LINE_SEPARATOR);
							done=true;
						}
						else {
							genSyntaxError(instream,"Unknown token \"" + token + "\" encountered.");
					  }
					}
					else if (token.equalsIgnoreCase("version")){
						fieldValue = getTillEndOfLine(currentLine); 
						if (fieldValue != null) {
							if (converting)
								conversionOutStream.print("Version = "+fieldValue+LINE_SEPARATOR);
							else
								theSpec.Iversion(fieldValue);
						}
					}
					else if (token.equalsIgnoreCase("appspecificinfo")) {
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) {
							if (converting)
								conversionOutStream.print("AppSpecificInfo = "+fieldValue+LINE_SEPARATOR);
							else
								theSpec.IappSpecificInfo(fieldValue);
						}
					}
					else {
						genSyntaxError(instream,"Unknown field name \"" + token + "\" encountered.");
					}
				}
			}
			else {
				try {
					// skipObject has to consume the skipped section so that the next read starts
					// at the following definition.
					skipObject(instream);
				}
				catch (java.io.IOException e) {
					String errmsg = "IOException encountered:" +e.getMessage();
					GenericUIConsole.printMessage(2, errmsg);
					undo();
					GenericUIConsole.exitSystem(-59, errmsg);
				}
				GenericUIConsole.printMessage(2, "Business object definition "+name+" skipped");
			}

			if (!converting && !ignoreDuplicateObject) {
				try {
					session.IsaveBO(theSpec);
					// Only a spec whose save succeeded goes into businessObjectsAdded.
					businessObjectsAdded.addElement(theSpec);
				}
				catch (ICxServerError re) {
					// Server error 2152 defers the save: the spec is queued in
					// busobjsSavedToAddAtTheEnd instead. Any other server error is rethrown to the
					// outer handler, which undoes and exits.
					if (re.IerrorNumber == 2152) {
							busobjsSavedToAddAtTheEnd.addElement(theSpec);
							GenericUIConsole.printMessage(2, "Load of Business Object "+name+" is pending the definiton of its child objects.");
					}
					else
						throw re;
				}
				// This message is printed even when the save was deferred above.
				if (isOverWritten) // already deleted
					GenericUIConsole.printMessage(2, "Business Object "+name+" is replaced");
			}
		}
		catch (ICxServerError e) {
			GenericUIConsole.printMessage(2, LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-61, LINE_SEPARATOR+"Line "+(currentLineNumber-1)+" Server error: "+e.IerrorMessage);
		}

		catch (org.omg.CORBA.SystemException e) {
			GenericUIConsole.printMessage(2, "ORB error: "+e.toString());
			undo();
			GenericUIConsole.exitSystem(-62, "ORB error: "+e.toString());
		}
		catch (java.util.NoSuchElementException e) {
			GenericUIConsole.printMessage(2, LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-63, LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
		}
	}


    /**
     * Reads one business object reference section, whose first field must be the name. Nested
     * [Property] and [Verb] sections are handed to their own readers, and [End] finishes the
     * section. With isTemplate true, an existing reference is never looked up and an empty one is
     * always created.
     */
    private void readBusObjRef(BufferedReader instream, IReposCollaborationTemplate ownerObject, boolean isTemplate) throws UIExitException {

        String                     token = null;
        StringTokenizer            currentLine = null;
        IReposBusObjReference      busObjRef = null;
        boolean                    addNew = true;
        boolean                    haveType = false;
        String                     fieldValue = null;

        if (traceLevel > 2)
            GenericUIConsole.printMessage(2, "Loading business object reference");

        try {

            currentLine = readLine(instream);

            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-64, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }

            token = getTrimmedToken(currentLine); // skip spaces and load the id
            if (!token.equalsIgnoreCase("name"))
                genSyntaxError(instream, "Business Object References must have the name as the first field");

            String busObjRefName = getTillEndOfLine(currentLine); // load the value

            if (busObjRefName == null)
                genSyntaxError(instream, "Null business object reference name encountered");

            if (converting)
                conversionOutStream.print("\tName = " + busObjRefName + LINE_SEPARATOR);

            // reuse the business object reference of the collaboration template
            // if there already is one with this name
            try {
                // Outside templates, an existing reference with this name is reused. addNew
                // becomes false so the final save step does not add it a second time. A server
                // error on lookup falls back to adding a new one.
                if ((isTemplate == false) && (converting == false)) {
                    busObjRef = ((IReposCollaborationTemplateOperations) ownerObject).IgetBusObjRef(busObjRefName);
                    addNew = false;
                }
            } catch (ICxServerError e) {addNew = true;}

            // In converting mode busObjRef stays null, because no repository object is touched.
            if ((busObjRef == null) && (converting != true))
                busObjRef = ((IReposCollaborationTemplateOperations) ownerObject).IcreateEmptyBusObjRef(busObjRefName);

            boolean done = false;

            while (done == false) {

                // Tokens still left on the current line are used before the next line is read, so
                // a field and its value can share one line.
                if (currentLine.hasMoreElements() == false)
                    currentLine = readLine(instream);

                if (currentLine == null) {
                    GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-65, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                }

                token = getTrimmedToken(currentLine); // skip spaces and load the id

                if (token.startsWith("[")) {

                    // Strips the brackets, so "[Verb]" yields "Verb". A bare "[]" has no token
                    // left, and the resulting NoSuchElementException exits with -68 as an
                    // unexpected end of file.
                    StringTokenizer    tokenizer = new StringTokenizer(token, "[] ", false);

                    token = tokenizer.nextToken();

                    if (token.equalsIgnoreCase("Property")) {
                        if (converting)
                            conversionOutStream.print(LINE_SEPARATOR + "\t[Property]" + LINE_SEPARATOR);
                        readProperty(instream, busObjRef);
                        continue;
                    }
                    else if (token.equalsIgnoreCase("Verb")) {
                        if (converting)
                            conversionOutStream.print(LINE_SEPARATOR + "\t[Verb]" + LINE_SEPARATOR);
                        readBusObjSpecVerb(instream, null, busObjRef);
                        continue;
                    }
                    else if (token.equalsIgnoreCase("end")) {
                        if (converting)
                            conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
                        done = true;
                        continue;
                    }
                    else
                        genSyntaxError(instream, "Unknown token \"" + token + "\" encountered.");
                    // Only reached after genSyntaxError for an unknown section name.
                    continue;
                }

                if (token.equalsIgnoreCase("BusObjType")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    // A BusObjType with no value is ignored, so haveType stays false. A new
                    // reference then fails the BusObjType check after [End].
                    if (fieldValue != null) {
                        // Converting echoes the field and skips haveType, so the required-field
                        // check below does not apply in that mode.
                        if (converting) {
                            conversionOutStream.print("\tBusObjType = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveType = true;
                        ((IReposBusObjReferenceOperations) busObjRef).IbusObjType(fieldValue);
                    }
                    continue;
                }

                else if (token.equalsIgnoreCase("IsRequired")) {
                    Boolean   aBoolean;
                    try {
                        // Boolean(String) is true only for "true" in any case, so "yes" or "1"
                        // becomes false. A missing value throws NoSuchElementException, which is
                        // caught here, and the field is left unset.
                        aBoolean = new Boolean(getTrimmedToken(currentLine));
                        if (converting) {
                            conversionOutStream.print("\tIsRequired = " + aBoolean.toString() + LINE_SEPARATOR);
                            continue;
                        }
                        ((IReposBusObjReferenceOperations) busObjRef).IisRequired(aBoolean.booleanValue());
                    } catch (NoSuchElementException e) {}
                    continue;
                }

                else if (token.equalsIgnoreCase("IsConfigured")) {
                    Boolean   aBoolean;
                    try {
                        aBoolean = new Boolean(getTrimmedToken(currentLine));
                        if (converting) {
                            conversionOutStream.print("\tIsConfigured = " + aBoolean.toString() + LINE_SEPARATOR);
                            continue;
                        }
                        ((IReposBusObjReferenceOperations) busObjRef).IisConfigured(aBoolean.booleanValue());
                    } catch (NoSuchElementException e) {}
                    continue;
                }

                else if (token.equalsIgnoreCase("connectorName")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tConnectorName = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        ((IReposBusObjReferenceOperations) busObjRef).IconnectorName(fieldValue);
                    }
                }

                else if (token.equalsIgnoreCase("BindingRule")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null)
                        ((IReposBusObjReferenceOperations) busObjRef).IbindingRule(fieldValue);
                }

                else if (token.equalsIgnoreCase("RemotePort")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null)
                        ((IReposBusObjReferenceOperations) busObjRef).IremotePortName(fieldValue);
                }

                else
                    genSyntaxError(instream, "Unknown field name \"" + token + "\" encountered.");
            }

            // finally we have all the information we need, we go ahead
            // and save the information
            if (converting != true) {
                // BusObjType is required only for newly added references. A reused reference keeps
                // what it already has.
                if (addNew && haveType == false)
                    genSyntaxError(instream, "All business object references must contain a BusObjType field");

                // The reference is added to the template only after [End], once every field has
                // been applied.
                if (addNew)
                    ((IReposCollaborationTemplateOperations) ownerObject).IaddBusObjRef(busObjRef);
            }

        } catch (ICxServerError e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
            undo();
            GenericUIConsole.exitSystem(-66, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
        } catch (SystemException e) {
            GenericUIConsole.printMessage(2, "ORB Error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-67, "ORB Error: " + e.toString());
        } catch (NoSuchElementException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-68, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
        }
    }


    /**
     * Reads one resource section: a Name field, a Value field and any number of nested
     * [ResourcePoolAllocation] sections, closed by [End].
     */
    private void readResource(BufferedReader instream, Object ownerObject) throws UIExitException {

        String                 token = null;
        StringTokenizer        currentLine = null;
        IReposResource         resource = null;
        boolean                addNew = true;
        boolean                haveValue = false;
        String                 fieldValue = null;

        if (traceLevel > 2)
            GenericUIConsole.printMessage(2, "Loading resource");

        try {

            currentLine = readLine(instream);

            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-69, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }

            token = getTrimmedToken(currentLine); // skip spaces and load the id
            if (!token.equalsIgnoreCase("Name"))
                genSyntaxError(instream, "Resources must have the name as the first field");

            String resourceName = getTillEndOfLine(currentLine); // load the value

            if (resourceName == null)
                genSyntaxError(instream, "Null resource name encountered");

            if (converting)
                conversionOutStream.print("\tName = " + resourceName + LINE_SEPARATOR);

            boolean done = false;

            String ownerType = null;
            String ownerName = null;

            // ownerName and ownerType are set only for an IReposConnector owner.
            if (ownerObject instanceof IReposConnector) {
                ownerName = ((IReposConnector)ownerObject).Iname();
                ownerType = Integer.toString(3);
            }

            resource = ((IReposConnector)ownerObject).IgetEmptyResource(resourceName);

            ArrayList allocList = new ArrayList();

            while (done == false) {

                if (currentLine.hasMoreElements() == false)
                    currentLine = readLine(instream);

                if (currentLine == null) {
                    GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-70, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                }

                token = getTrimmedToken(currentLine); // skip spaces and load the id

                if (token.startsWith("[")) {

                    StringTokenizer    tokenizer = new StringTokenizer(token, "[] ", false);

                    token = tokenizer.nextToken();

                    if (token.equalsIgnoreCase("ResourcePoolAllocation")) {
                        if (converting)
                            conversionOutStream.print(LINE_SEPARATOR + "\t[ResourcePoolAllocation]" + LINE_SEPARATOR);
                        // Allocations are collected in file order. In converting mode each entry
                        // is null, but the list is only turned into an array when not converting.
                        allocList.add(readResourcePoolAllocation(instream, resource));
                        continue;
                    }
                    else if (token.equalsIgnoreCase("End")) {
                        if (converting)
                            conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
                        done = true;
                        continue;
                    }
                    else
                        genSyntaxError(instream, "Unknown token \"" + token + "\" encountered.");
                    continue;
                }

                // Value must be an integer. Integer.parseInt throws NumberFormatException on other
                // text, and none of the handlers below catch it.
                if (token.equalsIgnoreCase("Value")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tValue = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveValue = true;
                        ((IReposResourceOperations)resource).Ivalue(Integer.parseInt(fieldValue));
                    }
                    continue;
                }
                else
                    genSyntaxError(instream, "Unknown field name \"" + token + "\" encountered.");
            }

            // finally we have all the information we need, we go ahead
            // and save the information
            if (converting != true) {
                // addNew is never cleared in this method, so this reduces to requiring a Value
                // field.
                if (addNew && haveValue == false)
                    genSyntaxError(instream, "All resources must contain a Value field");

                // replace the resource pool allocation with the one read
                int            numAllocs = allocList.size();
                // Worked example: two [ResourcePoolAllocation] sections give an array of length 2
                // in file order. With none, an empty array is set and no allocations remain.
                IResourcePoolAllocation[]    allocArray = new IResourcePoolAllocation[numAllocs];

                System.arraycopy(allocList.toArray(), 0, allocArray, 0, numAllocs);
                allocList = null;

                ((IReposResourceOperations)resource).IsetResourcePoolAllocation(allocArray);
                ((IReposResourceOperations)resource).Isave();
            }

        } catch (ICwServerException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
            undo();
            GenericUIConsole.exitSystem(-71, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
        } catch (SystemException e) {
            GenericUIConsole.printMessage(2, "ORB Error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-72, "ORB Error: " + e.toString());
        } catch (NoSuchElementException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-73, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
        }

        return;
    }


    /**
     * Reads one resource pool allocation section. ResourceClassName comes first, then Tag,
     * MinAlloc and MaxAlloc in any order, closed by [End]. Returns the built allocation, or null
     * when converting.
     */
    private IResourcePoolAllocation readResourcePoolAllocation(BufferedReader instream, IReposResource resource) throws UIExitException {

        String                      token = null;
        StringTokenizer             currentLine = null;
        boolean                     addNew = true;
        boolean                     haveTag = false;
        boolean                     haveMinAlloc = false;
        boolean                     haveMaxAlloc = false;
        String                      fieldValue = null;

        if (traceLevel > 2)
            GenericUIConsole.printMessage(2, "Loading resource pool allocation");

        try {

            currentLine = readLine(instream);

            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-74, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }

            token = getTrimmedToken(currentLine); // skip spaces and load the id
            if (!token.equalsIgnoreCase("ResourceClassName"))
                genSyntaxError(instream, "Resource pool allocation must have the resource class name as the first field");

            String resourceClassName = getTillEndOfLine(currentLine); // load the value

            if (resourceClassName == null)
                genSyntaxError(instream, "Null resource class name encountered");

            if (converting)
                conversionOutStream.print("\tResourceClassName = " + resourceClassName + LINE_SEPARATOR);

            boolean done = false;

            String tag = null;
            String maxAlloc = null;
            String minAlloc = null;

            while (done == false) {

                if (currentLine.hasMoreElements() == false)
                    currentLine = readLine(instream);

                if (currentLine == null) {
                    GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-75, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                }

                token = getTrimmedToken(currentLine); // skip spaces and load the id

                if (token.startsWith("[")) {

                    StringTokenizer    tokenizer = new StringTokenizer(token, "[] ", false);

                    token = tokenizer.nextToken();

                    // [End] is the only section token allowed here, because allocations have no
                    // nested sections.
                    if (token.equalsIgnoreCase("End")) {
                        if (converting)
                            conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
                        done = true;
                        continue;
                    }
                    else
                        genSyntaxError(instream, "Unknown token \"" + token + "\" encountered.");
                    continue;
                }

                if (token.equalsIgnoreCase("Tag")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tTag = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveTag = true;
                        // The values are held until [End] because the allocation can only be built
                        // once all four are known.
                        tag = fieldValue;
                    }
                    continue;
                }
                else if (token.equalsIgnoreCase("MinAlloc")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tMinAlloc = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveMinAlloc = true;
                        minAlloc = fieldValue;
                    }
                    continue;
                }
                else if (token.equalsIgnoreCase("MaxAlloc")) {
                    fieldValue = getTillEndOfLine(currentLine);
                    if (fieldValue != null) {
                        if (converting) {
                            conversionOutStream.print("\tMaxAlloc = " + fieldValue + LINE_SEPARATOR);
                            continue;
                        }
                        haveMaxAlloc = true;
                        maxAlloc = fieldValue;
                    }
                    continue;
                }
                else
                    genSyntaxError(instream, "Unknown field name \"" + token + "\" encountered.");
            }

            // finally we have all the information we need, we go ahead
            // and save the information
            if (converting != true) {

                // All three fields must be present. A field given with no value counts as missing.
                if (!haveTag || !haveMaxAlloc || !haveMinAlloc)
                    genSyntaxError(instream, "All resource allocations must contain a Tag field, a MinAlloc field and a MaxAlloc field");

                // MinAlloc and MaxAlloc are parsed as integers only here, after [End]. A
                // non-numeric value throws NumberFormatException at this point, not where the
                // field was read.
                return new IResourcePoolAllocation(resourceClassName, tag, Integer.parseInt(minAlloc), Integer.parseInt(maxAlloc));
            }

            // Converting builds no allocation, so the caller's list receives null.
            return null;

        } catch (SystemException e) {
            GenericUIConsole.printMessage(2, "ORB Error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-76, "ORB Error: " + e.toString());
        } catch (NoSuchElementException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-77, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
        }

        // Only reached after one of the catch blocks above, since the try block always returns.
        return null;
    }



	/**
	 * Expects a fixed field order: CollaborationName, PortName, MapName, MapType, MapDirection,
	 * then [End]. It adds one map to the named port's reference. Any server, ORB or end-of-input
	 * failure calls undo and then exits with -1.
	 */
	private void readMapRefForBusObj(BufferedReader instream, IReposCollaborationTemplate ownerObject)
									throws UIExitException
	{
		String token = null;
		StringTokenizer currentLine = null;
		IReposBusObjReference busObjRef = null;
		boolean addNew = true;
		boolean haveType = false;
		String fieldValue = null;

		if (traceLevel > 2) {
			GenericUIConsole.printMessage(2,
					"Loading Maps for business object reference");
		}

		try {

			currentLine = readLine(instream);
			if (currentLine == null)
			{
				GenericUIConsole.printMessage(2,
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1, 
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
			}

			// Only the key is checked. The collaboration name value is never read; the owner name
			// comes from ownerObject instead.
			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("CollaborationName")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the collaboration name as the first field");
			}
			

 
			currentLine = readLine(instream);
			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("PortName")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the port name attribute.");
			}
			String portName = getTillEndOfLine(currentLine);

			if (portName == null) 
			{
				genSyntaxError(instream,
					"Null business object reference name encountered");
			}

			busObjRef = ownerObject.IgetBusObjRef(portName);

			// once we have the busobject reference .. then we need
			//	to get:  1> mapname
			//		 		2> map type
			//			 	3> map direction 
			MapsAssociated tempMap = new MapsAssociated();

			tempMap.OwnerName = ownerObject.Iname();
			tempMap.AssociatedOwnerName = portName;
			tempMap.OwnerType = 1;

			currentLine = readLine(instream); 

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("MapName")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the map name attribute.");
			}
			String mapName = getTillEndOfLine(currentLine);

			if (mapName == null) 
			{
				genSyntaxError(instream,
					"Null map name encountered");
			}

			tempMap.MapName = mapName;

			currentLine = readLine(instream);

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("MapType")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the map type attribute.");
			}
			String mapType = getTillEndOfLine(currentLine);

			if (mapType == null) 
			{
				genSyntaxError(instream,
					"Null map type encountered");
			}

			// The keys match in any case, but the value must match exactly: "NativeMap" gives 2,
			// and any other value, including "nativemap", gives 0.
			if (mapType.equals(NATIVEMAP)) 
			{
				tempMap.MapType = 2;
			} 
			else
			{
				tempMap.MapType = 0;
			}

			currentLine = readLine(instream);

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("MapDirection")) 
			{
				genSyntaxError(instream,
					"MapsAssociated must have the map direction attribute.");
			}
			String mapDirection = getTillEndOfLine(currentLine);

			if (mapDirection == null) 
			{
				genSyntaxError(instream,
					"Null map direction encountered");
			}

			// Exact matches give 1 or 2; any other direction gives 0 and is not an error.
			if (mapDirection.equals(INBOUNDTOSERVER)) 
			{
				tempMap.DirectionOfMap = 1;
			} 
			else if (mapDirection.equals(RETURNTOACCESSCALLER))
			{
				tempMap.DirectionOfMap = 2;
			} 
			else
			{
				tempMap.DirectionOfMap = 0;
			}

			currentLine = readLine(instream);
			token = getTrimmedToken(currentLine);
			// The whole token, brackets included, must match here, whereas the other readers strip
			// the brackets first.
			if (!token.equalsIgnoreCase("[End]")) 
			{
				genSyntaxError(instream, "End missing.");
			}

			// IaddMaps takes an array, so the single map is wrapped in a one-element array.
			MapsAssociated[] mapArray = new MapsAssociated[1];
			mapArray[0] = tempMap;
			((IReposBusObjReferenceOperations)busObjRef).IaddMaps(mapArray);

			// Nothing read by this method is persisted until the owner is saved here.
			ownerObject.Isave();
		}
		catch (ICxServerError e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
		}
		catch (ICwServerException e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
		}
		catch (org.omg.CORBA.SystemException e) {
			GenericUIConsole.printMessage(2,
				"ORB Error: " + e.toString());
			undo();
			GenericUIConsole.exitSystem(-1, 
				"ORB Error: " + e.toString());
		}
		catch (NoSuchElementException e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
		}
	}



	//  Reads a business object reference block.
	private void readBusObjRef(BufferedReader instream, String scenarioName)
									throws UIExitException
	{
		String token = null;
		StringTokenizer currentLine = null;
		String fieldValue = null;
		
		try 
		{
			if(scenarioName == null)
			{
				GenericUIConsole.printMessage(2,
					"FATAL ERROR ENCOUNTERED.  UNABLE TO CONVERT FILE");
				GenericUIConsole.exitSystem(-1, 
					"FATAL ERROR ENCOUNTERED.  UNABLE TO CONVERT FILE");
			}
			
			currentLine = readLine(instream);
			if (currentLine == null)
			{
				GenericUIConsole.printMessage(2,
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1, 
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
			}

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("name")) 
			{
				genSyntaxError(instream,
					"Business Object References must have the name as the first field");
			}
			String busObjRefName = getTillEndOfLine(currentLine);

			if (busObjRefName == null) 
			{
				genSyntaxError(instream,
					"Null business object reference name encountered");
			}

			conversionOutStream.print("	Name = " + busObjRefName 
						+ LINE_SEPARATOR);


			boolean done = false;

			while (!done) {

				// get a new token if the current line is exhausted
				if (!currentLine.hasMoreElements()) {
					currentLine = readLine(instream);
				}

				if (currentLine == null)
				{
					GenericUIConsole.printMessage(2,
						LINE_SEPARATOR + "Unexpected end of file encountered"
						+ LINE_SEPARATOR);
					undo();
					GenericUIConsole.exitSystem(-1, 
						LINE_SEPARATOR + "Unexpected end of file encountered"
						+ LINE_SEPARATOR);
				}

				token = getTrimmedToken(currentLine);
				if (token.startsWith("[")) {
					
					// new sub block, process depending on token
					StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
					// A bare "[" or "[]" leaves no token after stripping, so nextToken throws
					// NoSuchElementException and the outer catch reports it as an unexpected end
					// of file.
					token = tokenizer.nextToken();
					
					if (token.equalsIgnoreCase("Property")) 
					{
						conversionOutStream.print(
							LINE_SEPARATOR + "	[Property]" 
									+ LINE_SEPARATOR);
						// Passes no owner here, unlike readScenario, which passes the scenario.
						readProperty(instream, null);
					} 
					else if (token.equalsIgnoreCase("Verb")) 
					{
						conversionOutStream.print(
							LINE_SEPARATOR + "	[Verb]" 
									+ LINE_SEPARATOR);
						readBusObjSpecVerb(instream,scenarioName);
					}
					else if (token.equalsIgnoreCase("end")) 
					{
						// Unlike the Property and Verb headers, no blank line is written before
						// [End].
						conversionOutStream.print(
							"	[End]" 
									+ LINE_SEPARATOR);
						done = true;
					} 
					else
					{
						genSyntaxError(instream,
							"Unknown token \"" 
							+ token 
							+ "\" encountered.");
					}
					
				} 
				else 
				{
					
					// not a new block, process normally
					if (token.equalsIgnoreCase("BusObjType")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
							conversionOutStream.print("	BusObjType = " + fieldValue 
								+ LINE_SEPARATOR);
						}
					} 
					else if (token.equalsIgnoreCase("IsRequired")) 
					{
						Boolean aBoolean;
						try 
						{
							// new Boolean(String) is true only for "true" in any case; any other
							// value is written as false.
							aBoolean = new Boolean(getTrimmedToken(currentLine));
							conversionOutStream.print("	IsRequired = " 
										+ aBoolean.toString() 
										+ LINE_SEPARATOR);
						}
						catch (NoSuchElementException e) 
						{
							// attribute is missing, but not serious
						}
					} 
					else if (token.equalsIgnoreCase("IsConfigured")) 
					{
						Boolean aBoolean;
						try 
						{
							aBoolean = new Boolean(getTrimmedToken(currentLine));
							conversionOutStream.print("	IsConfigured = " 
										+ aBoolean.toString() 
										+ LINE_SEPARATOR);
						}
						catch (NoSuchElementException e) 
						{
							// attribute is missing, but not serious
						}
					} 
					else if (token.equalsIgnoreCase("connectorName")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
						
							conversionOutStream.print("	ConnectorName = " + fieldValue 
								+ LINE_SEPARATOR);
						}
					} 
					else 
					{
						genSyntaxError(instream,
							"Unknown field name \"" 
							+ token 
							+ "\" encountered.");
					
					}
				}
			} 

		}

		catch (org.omg.CORBA.SystemException e) 
		{
			GenericUIConsole.printMessage(2,
				"ORB Error: " + e.toString());
			undo();
			GenericUIConsole.exitSystem(-1, 
				"ORB Error: " + e.toString());
		}
		catch (NoSuchElementException e) 
		{
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
		}
	}



	//  Reads a scenario block.
	private void readScenario(BufferedReader instream, IReposCollaborationTemplate ownerObject, boolean isTemplate)
									throws UIExitException
	{
		String token = null;
		StringTokenizer currentLine = null;
		IReposScenario scenario = null;
		boolean addNew = true;
		String fieldValue = null;

		if (traceLevel > 2) {
			GenericUIConsole.printMessage(2,
					"Loading scenario");
		}

		try {

			currentLine = readLine(instream);
			if (currentLine == null)
			{
				GenericUIConsole.printMessage(2,
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1, 
					LINE_SEPARATOR + "Unexpected end of file encountered"
					+ LINE_SEPARATOR);
			}

			token = getTrimmedToken(currentLine);
			if (!token.equalsIgnoreCase("name")) 
			{
				genSyntaxError(instream,
					"Scnearios must have the name as the first field");
			}
			String scenarioName = getTillEndOfLine(currentLine);

			if (scenarioName == null) 
			{
				genSyntaxError(instream,
					"Null scenario name encountered");
			}

			try {
				if (!isTemplate) {
					// Only non-templates look up an existing scenario; a template always gets a
					// new empty one that is added at the end.
					scenario = ownerObject.IgetScenario(scenarioName);
					addNew = false;
				}
			} 
			catch (ICxServerError e) 
			{
				// this means the scenario was not found, so add a new one
				addNew = true;
			}
			if (scenario == null) 
			{
				scenario = ownerObject.IcreateEmptyScenario(scenarioName);
			}

			boolean done = false;

			while (!done) {

				// get a new token if the current line is exhausted
				if (!currentLine.hasMoreElements()) {
					currentLine = readLine(instream);
				}

				if (currentLine == null)
				{
					GenericUIConsole.printMessage(2,
						LINE_SEPARATOR + "Unexpected end of file encountered"
						+ LINE_SEPARATOR);
					undo();
					GenericUIConsole.exitSystem(-1, 
						LINE_SEPARATOR + "Unexpected end of file encountered"
						+ LINE_SEPARATOR);
				}

				token = getTrimmedToken(currentLine);
				if (token.startsWith("[")) {
					
					// new sub block, process depending on token
					StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
					token = tokenizer.nextToken();
					
					if (token.equalsIgnoreCase("Property")) 
					{
						readProperty(instream, scenario);
					} 
					else if (token.equalsIgnoreCase("end")) 
					{
						done = true;
					} 
					else
					{
						genSyntaxError(instream,
							"Unknown token \"" 
							+ token 
							+ "\" encountered.");
					}
					
				} 
				else 
				{
					
					// not a new block, process normally
					if (token.equalsIgnoreCase("Description")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
							// Each \036 in the value becomes a platform line break, which lets a
							// multi-line description sit on one input line.
							fieldValue = replaceSubstring(fieldValue,"\036",LINE_SEPARATOR);
							((IReposScenarioOperations)scenario).Idescription(fieldValue);
						}
					} 
					else if (token.equalsIgnoreCase("Version")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
							((IReposScenarioOperations)scenario).Iversion(fieldValue);
						}
					} 
					else if (token.equalsIgnoreCase("Content")) 
					{
						fieldValue = getTillEndOfLine(currentLine);
						if (fieldValue != null) 
						{
							((IReposScenarioOperations)scenario).Icontent(fieldValue);
						}
					} 
					else 
					{
						genSyntaxError(instream,
							"Unknown field name \"" 
							+ token 
							+ "\" encountered.");
					
					}
				}
			} 
			// once read/built the scenario, add it to the template
			if (addNew) {
				ownerObject.IaddScenario(scenario);
			}
		}
		catch (ICxServerError e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Line " + ((Integer)(currentLineNumber - 1)).toString()
				+ " Server error: " + e.IerrorMessage);
		}
		catch (org.omg.CORBA.SystemException e) {
			GenericUIConsole.printMessage(2,
				"ORB Error: " + e.toString());
			undo();
			GenericUIConsole.exitSystem(-1, 
				"ORB Error: " + e.toString());
		}
		catch (NoSuchElementException e) {
			GenericUIConsole.printMessage(2,
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, 
				LINE_SEPARATOR + "Unexpected end of file encountered"
				+ LINE_SEPARATOR);
		}
	}


    /**
     * Reads one [Property] section into the given owner, which must be a template, connector,
     * connector mapping, business object reference, business object spec or scenario. Any server,
     * ORB or format error undoes the run and exits.
     */
    private void readProperty(BufferedReader instream,
			      Object ownerObject) throws UIExitException {
        boolean done;
        StringTokenizer currentLine = null;
        String token = null;
        IReposProperty theProperty = null;
        String fieldValue = null;
        int attrType = 0;
        String attrName = null;
        String attrValue = null;
        boolean haveName;
        boolean haveValue;
        boolean haveAttrDescription;
        boolean propertyUpdate = false;

        boolean haveScannedEndToken;

        if (traceLevel > 2) {
            GenericUIConsole.printMessage(2, "Loading property");
        }
        /* ownerObject determines whether the created property will be a
           template, connector, connector maping, bus. obj ref,
           bus. obj spec or scenario property
        */
        try {
            /* Get the name of the property, which is the first
               element on the line. */
            currentLine = readLine(instream);
            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }
            token = getTrimmedToken(currentLine);

            if (!token.equalsIgnoreCase("name")) {
                genSyntaxError(instream, "Properties must have the property name as the first field");
            }
            String propertyName = getTillEndOfLine(currentLine);
            if (propertyName == null) {
                genSyntaxError(instream, "Null property name encountered");
            }
            // When converting, the field is echoed to the conversion output and no repository
            // object is looked up or created.
            if (converting)
                conversionOutStream.print("\tName = " + propertyName + LINE_SEPARATOR);


            /** Fetch the owner's existing property, or create an empty one
             *	if the owner has none by that name.
             */
            else {
                if (ownerObject instanceof IReposCollaborationTemplate) {
                    try {
                        theProperty = ((IReposCollaborationTemplate)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
                        theProperty = ((IReposCollaborationTemplate)ownerObject).
                            IcreateEmptyProperty(propertyName);
                    }
                }
                else if (ownerObject instanceof IReposConnector) {

                    try {
                        theProperty = ((IReposConnector)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
                        theProperty = ((IReposConnector)ownerObject).
                            IcreateEmptyProperty(propertyName);
                    }

                } else if (ownerObject instanceof IReposConnMapping) {

                    try {
                        theProperty = ((IReposConnMapping)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
                        theProperty = ((IReposConnMapping)ownerObject).
                            IcreateEmptyProperty(propertyName);
                    }
                }
                else if (ownerObject instanceof IReposBusObjReference) {
                    try {
                        theProperty = ((IReposBusObjReference)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
			theProperty = ((IReposBusObjReference)ownerObject).
			    IcreateEmptyProperty(propertyName);
                    }
                }
                else if (ownerObject instanceof IReposBusObjSpec) {
                    try {
                        theProperty = ((IReposBusObjSpec)ownerObject).IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
			theProperty = ((IReposBusObjSpec)ownerObject).IcreateEmptyProperty(propertyName);
                    }
                }
                else if (ownerObject instanceof IReposScenario) {
                    try {
                        theProperty = ((IReposScenario)ownerObject).
                            IgetProperty(propertyName);
                        propertyUpdate = true;
                    } catch (ICxServerError e) {
			theProperty = ((IReposScenario)ownerObject).
			    IcreateEmptyProperty(propertyName);
                    }
                }
                else {
                    GenericUIConsole.printMessage(2, "FATAL INTERNAL ERROR");
                    GenericUIConsole.exitSystem(-1, "FATAL INTERNAL ERROR");
                }
            }

            /* Now, add the attributes to the property. */
            done = false;
            haveName = false;
            haveValue = false;
            haveAttrDescription = false;
            haveScannedEndToken = false;
            // Attributes arrive as AttrName, AttrType, AttrValue and optional AttrDescription
            // lines, closed by [End]. Each attribute is written only when the next AttrName or the
            // [End] is seen, so the values read so far are held in these locals until then.
            while (!done) {

                currentLine = readLine(instream);
                if (currentLine == null) {
                    GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);

                }
                token = getTrimmedToken(currentLine);

                /* Check for [End] Preceded by an AttrName. Set the token
                 *	accordingly.
                 */
                if (token.startsWith("[")) {
                    StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
                    token = tokenizer.nextToken();
                    if (token.equalsIgnoreCase("end")) {
                        if (converting)
                            conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
                        haveScannedEndToken = true;
                    }
                }

                // This is where an attribute is written. It needs a value: a second AttrName
                // before any AttrValue is a syntax error. An [End] with no attribute read at all
                // just finishes the property.
                if (token.equalsIgnoreCase("AttrName") || haveScannedEndToken) {
                    if (haveName) {
                        /* Add the attribute. */
                        if (!haveValue) {
                            genSyntaxError(instream, "Attribute name encountered twice");
                            continue;
                        }
                        /** Care enough not to add any Mercator Map to associations to
                         *	Connectors.
                         */
                        if (ownerObject instanceof IReposConnector &&
                            propertyName.equals("AssociatedMaps") &&
                            attrValue.equals("MercMap")) {
                            String connector_name =
                                ((IReposConnector)ownerObject).Iname();
                            GenericUIConsole.printMessage(2,
							  "WARNING: Ignoring association to Mercator Map \"" +
							  attrName + "\" " +
							  "in Connector \"" + connector_name + "\". " +
							  "Mercator Maps are deprecated; " +
							  "this association is no longer valid.");
                        }

                        else if (propertyUpdate) {

                            // For an existing property, each attribute is updated in place. If the
                            // attribute isn't found, the server error sends it to the add path
                            // below.
                            try {
                                IReposAttribute reposAttr = ((IReposPropertyOperations)theProperty).IfindAttribute (attrName);
                                ((IReposAttributeOperations)reposAttr).IattrType (attrType);
                                ((IReposAttributeOperations)reposAttr).Ivalue (attrValue);

                                // Without a description line the description is set to "", so a
                                // stored description is cleared, not kept.
                                if (haveAttrDescription)
                                    ((IReposAttributeOperations)reposAttr).Idescription(fieldValue);
                                else
                                    ((IReposAttributeOperations)reposAttr).Idescription("");

                            } catch (ICxServerError e) {

                                if(haveAttrDescription)
                                    ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, fieldValue);
                                else
                                    ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, "");
                            }
                        }
                        else if (!converting) {
                            if(haveAttrDescription)
                                ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, fieldValue);
                            else
                                ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, "");
                        }

                        haveAttrDescription = false;
                        haveValue = false;
                        // Type and flags are reset for the next attribute. An attribute with no
                        // AttrType line is stored with type 0.
                        attrType = 0;
                        if (haveScannedEndToken) {
                            done = true;
                            continue;
                        }
                        attrName = getTillEndOfLine(currentLine);
                        if (attrName == null)
                            genSyntaxError(instream, "Null attribute name encountered");
                        haveName = true;
                        if (converting)
                            conversionOutStream.print("\tAttrName = " + attrName + LINE_SEPARATOR);
                        continue;
                    }
                    if (haveScannedEndToken) {
                        done = true;
                        continue;
                    }
                    attrName = getTillEndOfLine(currentLine);
                    if (attrName == null)
                        genSyntaxError(instream, "Null attribute name encountered");
                    haveName = true;
                    if (converting)
                        conversionOutStream.print("\tAttrName = " + attrName + LINE_SEPARATOR);
                    continue;
                }
                else
                    if (token.equalsIgnoreCase("AttrType")) {
                        if (!haveName)
                            genSyntaxError(instream, "The first field of a attribute must be its name");
                        try {
                            attrType = (new Integer(getTillEndOfLine(currentLine))).intValue();
                        } catch (NumberFormatException e) {
                            genSyntaxError(instream,
                                           "Attribute types must be valid integers.");
                        }
                        if (converting)
                            conversionOutStream.print("\tAttrType = " + attrType + LINE_SEPARATOR);
                        continue;
                    }
                    else
                        if (token.equalsIgnoreCase("AttrValue")) {
                            if (!haveName)
                                genSyntaxError(instream, "The first field of a attribute must be its name");
                            attrValue = getTillEndOfLine(currentLine);
                            if (attrValue == null)
                                attrValue = "";

                            haveValue = true;
                            if (!isNull(attrValue)) {

                                /*	Decrypt only if the attribute type is
                                 *	the password type (8)
                                 */
                                if (attrType == 8
                                    && inFileRepositoryID != null)
                                {
                                    try {
                                        CxEncryptJavaInterface encrypthelper =
                                            new CxEncryptJavaInterface();
                                        attrValue = encrypthelper.decrypt
                                            (attrValue, inFileRepositoryID);

                                    } catch (NullPointerException npe) {

                                        genSyntaxError(instream,
                                                       " Unable to decrypt Connector property using the RepositoryID. "+
                                                       "Either RepositoryID or encrypted connector property value is wrong in the repos_copy input file. "+
                                                       "Please make sure encrypted Connector property value is right through CSM and then "+
                                                       "repos_copy out from the server and load the repository. "+
                                                       "if the problem still persist then Please Contact Technical Support for help.");
                                    } catch (EncryptionException encryptionEx) {
                                        genSyntaxError(instream,
                                                       " Unable to decrypt Connector property using the RepositoryID. "+
                                                       "Either RepositoryID or encrypted connector property value is wrong in the repos_copy input file. "+
                                                       "Please make sure encrypted Connector property value is right through CSM and then "+
                                                       "repos_copy out from the server and load the repository. "+
                                                       "if the problem still persist then Please Contact Technical Support for help. "+
                                                       "Server Error: " + ((InterchangeExceptions)encryptionEx).errorMessage);
                                    }
                                }// end if - decryption.
                                else if (attrName.equalsIgnoreCase("ApplicationPassword"))
                                    attrType = 8;
                            }
                            if (converting)
                                conversionOutStream.print("\tAttrValue = " + attrValue + LINE_SEPARATOR);
                            continue;
                        }

                        else
                            if (token.equalsIgnoreCase("AttrDescription")) {
                                if (!haveName)
                                    genSyntaxError(instream, "The first field of a attribute must be its name");
                                fieldValue = getTillEndOfLine(currentLine);
                                if (converting && fieldValue != null)
                                    conversionOutStream.print("\tAttrDescription = " + fieldValue + LINE_SEPARATOR);
                                if(fieldValue != null && fieldValue != "") {
                                    haveAttrDescription = true;
				    // replace all occurrences of record
				    // separator with line separator
				    fieldValue = replaceSubstring (fieldValue,
								   "\u001E",
								   LINE_SEPARATOR);
                                }
                                continue;
                            }

                            else {
                                if (!done) {
                                    genSyntaxError(instream, "The only valid fields for properties are " +
                                                   "either \"AttrName\", \"AttrType\", \"AttrDescription\"" +
                                                   ", or \"AttrValue\".  Encountered \"" + token + "\"");
                                }
                            }
            }

            /* A newly created property still has to be added to its owner. */
            if (!propertyUpdate && !converting) {
                if (ownerObject instanceof IReposCollaborationTemplate)
                    ((IReposCollaborationTemplate)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposConnector)
                    ((IReposConnector)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposConnMapping)
                    ((IReposConnMapping)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposBusObjReference)
                    ((IReposBusObjReference)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposBusObjSpec)
                    ((IReposBusObjSpec)ownerObject).IaddProperty(theProperty);
                else if (ownerObject instanceof IReposScenario)
                    ((IReposScenario)ownerObject).IaddProperty(theProperty);
            }
        } catch (ICxServerError e) {
            // The line counter points one past the line just read. After reading line 12 it holds
            // 13, so the message says Line 12.
            GenericUIConsole.printMessage(2, LINE_SEPARATOR +
					  "Line " + (currentLineNumber - 1) +
					  " Server error: " + e.IerrorMessage);
            undo();
            GenericUIConsole.exitSystem(-1, LINE_SEPARATOR
					+ "Line " + (currentLineNumber - 1) + " Server error: "
					+ e.IerrorMessage);
        } catch (SystemException e) {
            GenericUIConsole.printMessage(2, "ORB Error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-1, "ORB Error: " + e.toString());
        } catch (NoSuchElementException e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
        }
    }


    /**
     * Reads a collaboration template section up to [End]. Its properties are read as they appear,
     * the blob lines are collected, and the template is saved only if the blob matches the
     * Checksum field.
     */
    private void readCollaborationTemplate(BufferedReader instream,
                                           IReposCollaborationTemplate template)
	throws UIExitException {
        boolean done = false;
        StringTokenizer currentLine = null;
        String token = null;
        String stringValue = null;
        // More than one blob section in a template is joined into this one buffer.
        StringBuffer blobHolder = new StringBuffer();
	String fieldValue = null;
	// The default is empty, which no Long.toString result equals. A template with no Checksum line
	// is therefore never loaded.
	String checksumValue = new String();
	// Defaults to compressed. A value other than TRUE or FALSE leaves the previous setting in
	// place.
	boolean compressed = true;

        while (!done) {
            currentLine = readLine(instream);
            if (currentLine == null) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }
            token = getTrimmedToken(currentLine);

            if (token.equalsIgnoreCase("[End]"))
                done = true;
            else
                if(token.equalsIgnoreCase("[Property]")) {
                    readProperty(instream, template);
                }
                else
		    if ("Compressed".equalsIgnoreCase(token)) {
			fieldValue = getTillEndOfLine(currentLine);
			if ("TRUE".equalsIgnoreCase(fieldValue)) {
			    compressed = true;
			} else if ("FALSE".equalsIgnoreCase(fieldValue)) {
			    compressed = false;
			}
			continue;
		    }
                    else
			if(token.equalsIgnoreCase("Checksum")) {
			    fieldValue = getTillEndOfLine(currentLine);
			    if (fieldValue != null) {
				checksumValue = fieldValue;
			    }
			    continue;
			}
			else if (token.equalsIgnoreCase("[BeginBlob]")) {

			    while(true) {

				try {
				    // Blob lines are read raw, not through readLine, so the text is neither split
				    // nor trimmed. The counter still has to be advanced here by hand.
				    stringValue = instream.readLine();
				} catch (IOException e) {
				    GenericUIConsole.printMessage(2, "IOException encountered:" + e.getMessage());
				    undo();
				    GenericUIConsole.exitSystem(-1, "IOException encountered:" + e.getMessage());
				}

				currentLineNumber++;
				currentLine = new StringTokenizer(stringValue, "\t\n\r=", false);

				if (currentLine.hasMoreElements()) {
				    token = getTrimmedToken(currentLine);
				    // A blob line ends the blob when its first field, cut at tab, newline,
				    // carriage return or '=' and then trimmed, is [EndBlob]. Blank lines are kept
				    // as content.
				    if (token.equalsIgnoreCase("[EndBlob]"))
					break;
				    else
					blobHolder.append(stringValue + LINE_SEPARATOR);
				}
				else
				    blobHolder.append(stringValue + LINE_SEPARATOR);
			    }
			}
        }

        long newCheckSum;
        String s = blobHolder.toString();
        newCheckSum = computeCheckSum(s);
        if(checksumValue.equals(Long.toString(newCheckSum))) {
            try {
                ((IReposCollaborationTemplateOperations)template).
		    IsetXMLTemplate(s, compressed);
                ((IReposSessionOperations)session).IsaveTemplate(template);
                // If populating fails, the error is ignored and the saved template is still
                // recorded as added.
                try {
                    ((IReposCollaborationTemplateOperations)template).
                        Ipopulate();
                } catch(ICwServerException e) {}

                // Recorded as added only after it has been saved.
                objectsAdded.addElement(template);
            } catch (ICwServerException e) {
                GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
                undo();
                GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
            }
        } else {
            // A checksum mismatch skips this template with a message. Loading goes on, with no
            // undo and no exit.
            GenericUIConsole.printMessage(2, LINE_SEPARATOR +
					  "The definition for collaboration template " +
					  ((IReposCollaborationTemplateOperations)template).
					  Iname() +
					  " has been modified. Thus, it will not be loaded.");
        }

    }


	/**
	 * Parses one block. The first line must be Name, and for a collaboration the second must be
	 * FromTemplate. The remaining fields and [Section] headers are read up to [End]. Any server,
	 * ORB or end-of-input failure calls undo() and exits with -1.
	 */
	private void readCollaboration( BufferedReader instream, boolean isTemplate )
		throws UIExitException
	{
		String token = null;
		String fromTemplate = null; // collaboration only
		StringTokenizer currentLine = null;
		IReposCollaborationTemplate collab = null;
		String fieldValue = null;
        String scenarioNameForConversion  = null;
        boolean ignoreDuplicateObject = false;
        boolean isOverWritten = false;
        IReposCollaborationTemplate existingCollabTemplate = null;
        IReposCollaboration existingCollab = null;
        if( traceLevel > 2 ){
            if( isTemplate ){
               GenericUIConsole.printMessage( 2 , "Loading collaboration template" );
            }
            else{
               GenericUIConsole.printMessage( 2 , "Loading collaboration" );
            }
        }
		try{
			//Read first field, which must be "Name"
			currentLine = readLine( instream );
			if( currentLine == null ){
				GenericUIConsole.printMessage( 2, LINE_SEPARATOR
											   + "Unexpected end of file encountered"
											   + LINE_SEPARATOR );
                undo();
                GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR
                                           + "Unexpected end of file encountered"
                                           + LINE_SEPARATOR );
			}

			token = getTrimmedToken( currentLine );
			if( ( token != null ) && ( !token.equalsIgnoreCase( "name" ) ) ){
				genSyntaxError( instream,
				"The first field of a collaboration or template must be its name." );
			}

			String name = getTillEndOfLine( currentLine );
			if( isTemplate ){
				if( name == null ){
					genSyntaxError( instream,
					"Null collaboration template name encountered" );
				}
                GenericUIConsole.printMessage(2,"Collaboration Template \""+name+"\"");
			}
			else{
				if( name == null ){
					genSyntaxError( instream,
					"Null collaboration name encountered" );
				}
				GenericUIConsole.printMessage(2,"Collaboration \""+name+"\"");
			}
			if( converting )
				conversionOutStream.print( "Name = " + name + LINE_SEPARATOR );

			if( !isTemplate ){
				//Read "FromTemplate"
				currentLine = readLine( instream );
				if( currentLine == null ){
					GenericUIConsole.printMessage( 2, LINE_SEPARATOR
												   + "Unexpected end of file encountered"
												   + LINE_SEPARATOR );
                    undo();
                    GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR
                                               + "Unexpected end of file encountered"
                                               + LINE_SEPARATOR );
				}

				token = getTrimmedToken( currentLine );
				if( !token.equalsIgnoreCase( "fromtemplate" ) ){
					genSyntaxError(
					instream,
					"The second field of a collaboration must be the name of the "
					+ "template from which to create the collaboration." );
				}

				fromTemplate = getTrimmedToken( currentLine );
				if( converting )
					conversionOutStream.print( "FromTemplate = " + fromTemplate
											   + LINE_SEPARATOR );
			}

			//The collaboration/template is only created in the repository when not converting
			if( !converting ){
                if( ( IGNORE ) || ( REPLACE ) ){
                    // check if the object already exists. if it does: either skip it
                    // or replace it
                    try{
                        if( isTemplate ){
                            existingCollabTemplate =  (( IReposSessionOperations ) session).IgetCollaborationTemplate(name);
                        }
                        else{
                            existingCollab =  (( IReposSessionOperations ) session).IgetCollaboration(name);
                        }
                        if( IGNORE ){
                            //skip the existing object
                              ignoreDuplicateObject = true;
                        }
                        //replace, asking the user first in INTERACT mode
                        else{
                            String userAnswer = "";
                            if( INTERACT ){
                               try{
                                   if( isTemplate )
                                       userAnswer = getUserInput("Collaboration template ", name);
                                   else
                                       userAnswer = getUserInput("Collaboration ", name);
                               }catch( IOException e ){}
                            }
                            // This reduces to INTERACT and an answer other than "y" or "c".
                            // Without INTERACT the answer stays "" and the object is replaced
                            // without asking. An IOException while prompting also leaves "", which
                            // skips the object.
                            if( ( INTERACT) &&
                                ( !INTERACT || !(userAnswer.equalsIgnoreCase( "y" ) || userAnswer.equalsIgnoreCase( "c" )) ) ){
                               ignoreDuplicateObject = true;
                            }
                            else{
                                // "c" replaces this object and also turns prompting off for the
                                // rest of the run.
                                if( userAnswer.equalsIgnoreCase( "c" ) )
                                   INTERACT = false;
                                try{
                                    // keep the deleted object in case the changes
                                    // are undone.
                                    if( isTemplate ){
                                        (( IReposSessionOperations ) session).IdeleteCollaborationTemplateClmOption(
                                                                                      name, false );
                                        // The old object is recorded before the new one is created
                                        // under the same name.
                                        objectsDeleted.addElement( existingCollabTemplate );
                                    }
                                    else{
                                        (( IReposSessionOperations ) session).IdeleteCollaboration( name );
                                        objectsDeleted.addElement( existingCollab );
                                    }
                                   isOverWritten = true;
                                   if( isTemplate )
                                       collab =  (( IReposSessionOperations ) session).IcreateCollaborationTemplate(name);
                                   else
                                    collab =  (( IReposSessionOperations ) session).IcreateCollaboration(name, fromTemplate);

                                }catch( ICxServerError e1 ){
                                  if( isTemplate )
                                      GenericUIConsole.printMessage( 2,
                                               "Unable to delete collaboration template " +
                                               name + " from the repository");
                                  else
                                      GenericUIConsole.printMessage( 2,
                                               "Unable to delete collaboration " +
                                               name + " from the repository");
                                  // A failed delete skips this block rather than aborting the
                                  // whole upgrade.
                                  ignoreDuplicateObject = true;
                                }
                            }
                      }
                   }catch( ICxServerError e){}// errors from the lookup are ignored
                     catch( ICwServerException ex ){}
                 }
                 // collab receives the field values read below. It is handed to IsaveTemplate only
                 // after [End] is reached.
                 if( isTemplate )
                       collab =  (( IReposSessionOperations ) session).IcreateCollaborationTemplate(name);
                 else
                    collab =  (( IReposSessionOperations ) session).IcreateCollaboration(name, fromTemplate);
             }
            // A skipped duplicate still has to be consumed from the input; skipObject does that in
            // the else branch.
            if( !ignoreDuplicateObject ){
			boolean done = false;
			//Read the other fields
			while( !done ){
				currentLine = readLine( instream );
				if( currentLine == null ){
					GenericUIConsole.printMessage( 2, LINE_SEPARATOR
												   + "Unexpected end of file encountered"
												   + LINE_SEPARATOR );
                    undo();
                    GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR
                                               + "Unexpected end of file encountered"
                                               + LINE_SEPARATOR );
				}

				// Only one blank line is passed over before each field or section header.
				if( !currentLine.hasMoreTokens() ){
					currentLine = readLine( instream );
				}

				if( currentLine == null ){
					GenericUIConsole.printMessage( 2, LINE_SEPARATOR
												   + "Unexpected end of file encountered"
												   + LINE_SEPARATOR );
                    undo();
                    GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR
                                                + "Unexpected end of file encountered"
                                                + LINE_SEPARATOR );
				}
				token = getTrimmedToken( currentLine );
				if( token.startsWith( "[" ) ){
					// The delimiters '[', ']' and space strip the brackets, so "[Scenario]" yields
					// "Scenario".
					StringTokenizer tokenizer = new StringTokenizer( token, "[] ",false );
                    token = tokenizer.nextToken();
					//New object
					if( token.equalsIgnoreCase( "BusinessObjectReference" ) ){
						//in the conversion mode, we need to read the objects inside
						//the BusinessObjectReference because these objects belong to
						//the scenario, which is associated with a new collaboration
						if( converting ){
							conversionOutStream.print( LINE_SEPARATOR + "\t[BusinessObjectReference]"
													   + LINE_SEPARATOR );
							// Business objects are attached to the scenario name derived from
							// JavaClassName. JavaClassName must therefore appear before this
							// section, or the name is still null.
							readBusObjRef( instream, scenarioNameForConversion );
						}
						else{
							readBusObjRef( instream, collab , isTemplate);
						}
					}
					else if( token.equalsIgnoreCase( "Property" ) ){
						if( converting )
							conversionOutStream.print( LINE_SEPARATOR + "\t[Property]"
													   + LINE_SEPARATOR );

						readProperty( instream, collab );
					}
					else if( token.equalsIgnoreCase( "Scenario" ) ){
						readScenario( instream, collab,isTemplate );
					}
                    else if( token.equalsIgnoreCase( "MapsAssociatedForPort" ) ){
                        readMapRefForBusObj( instream, collab );
                    }
					else if( token.equalsIgnoreCase( "End" ) ){
						done = true;
					}
					else{
						genSyntaxError( instream, "Unknown token \""
										+ token + "\" encountered." );
					}
				}
				else{
					//New field
					if( token.equalsIgnoreCase("JavaClassName")&&(converting) ){
						fieldValue = getTillEndOfLine( currentLine );
						// Only the first dot splits the value. "pkg.Calc" gives PackageName "pkg"
						// and scenario "Calc"; "a.b.C" gives "a" and "b.C". A value with no dot
						// becomes both the package name and the scenario name.
						int dotSpecifier = fieldValue.indexOf( "." );
						//no package part in the class name
						if( dotSpecifier == -1 ){
							scenarioNameForConversion = fieldValue;
							conversionOutStream.print( "PackageName = " + fieldValue
													   + LINE_SEPARATOR );
						}
						else{
							conversionOutStream.print( "PackageName = " + fieldValue.substring(
													   0, dotSpecifier ) + LINE_SEPARATOR );
							scenarioNameForConversion = fieldValue.substring( dotSpecifier+1,
												fieldValue.length() );
						}
					}
					else if( token.equalsIgnoreCase( "JavaClassFileName" ) ){
						// The value is read and then not used.
						fieldValue = getTillEndOfLine( currentLine );
					}

					else if( token.equalsIgnoreCase( "version" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "Version = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
								collab).Iversion( fieldValue );
							}
						}
					}

                    else if( token.equalsIgnoreCase( "StrucutureVersion" ) ){
                        // any structure version other than 1.0.0 is read by readCollaborationTemplate
                        fieldValue = getTillEndOfLine( currentLine );
                        (( IReposCollaborationTemplateOperations )
                        collab).IsetStructureVersion( fieldValue );
                        // The field name is matched with this spelling and must appear the same
                        // way in the input. For any version other than "1.0.0",
                        // readCollaborationTemplate reads the rest of the block and this method
                        // returns at once. That return skips the save and the [End] handling
                        // below.
                        if( !fieldValue.equals("1.0.0") ){
                            readCollaborationTemplate(instream, collab );
                            return;
                        }
                    }
					else if( token.equalsIgnoreCase( "description" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							// record separators stand for line breaks
							fieldValue = replaceSubstring( fieldValue,
							"\u001e", LINE_SEPARATOR );
							if( converting ){
								conversionOutStream.print( "Description = "
														   + fieldValue + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).Idescription( fieldValue );
							}
						}
					}
					else if( token.equalsIgnoreCase( "installDate" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "InstallDate = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IinstallDate( fieldValue );
							}
						}
					}

					else if( token.equalsIgnoreCase( "maxTranLevel" ) ){
						try{
							token = getTrimmedToken( currentLine );
							// A missing value leaves the field unset without an error. A
							// non-integer value is a syntax error.
							Integer anInteger = new Integer( token );
							if( converting )
								conversionOutStream.print( "MaxTranLevel = " + token
														   + LINE_SEPARATOR );
							else
								(( IReposCollaborationTemplateOperations )
									collab).ImaxTranLevel( anInteger.intValue() );
						}
						catch( NoSuchElementException ex ){}
						catch( NumberFormatException ex ){
							genSyntaxError( instream,
							"MaxTranLevel must be a valid integer" );
						}
					}

					//Read EffectiveTranLevel
					else if( token.equalsIgnoreCase( "EffectiveTranLevel" ) ){
						try{
							token = getTrimmedToken( currentLine );
							// The same rules apply here: a missing value is ignored and a
							// non-integer value is a syntax error.
							Integer anInteger = new Integer( token );
							if( converting )
								conversionOutStream.print( "EffectiveTranLevel = " + token
														   + LINE_SEPARATOR );
							else
								(( IReposCollaboration ) collab).IsetEffectiveTranLevel(
								anInteger );
						}
						catch( NoSuchElementException ex ){}
						catch( NumberFormatException ex ){
							genSyntaxError( instream,
							"EffectiveTranLevel must be a valid integer" );
						}
					}

					else if( token.equalsIgnoreCase( "lastModified" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "LastModified = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IlastModified( fieldValue );
							}
						}
					}

					else if( token.equalsIgnoreCase("creationtime") ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
						if( converting ){
							conversionOutStream.print( "CreationTime = " + fieldValue
											   + LINE_SEPARATOR );
						}
						else{
							(( IReposCollaborationTemplateOperations )
								collab).IcreationTime( fieldValue );
						}
					  }
				   }
					else if( token.equalsIgnoreCase( "startExecutionTime" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "StartExecutionTime = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IstartExecutionTime( fieldValue );
							}
						}
					}
					else if( token.equalsIgnoreCase( "endExecutionTime" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting)
								conversionOutStream.print( "EndExecutionTime = " + fieldValue
														   + LINE_SEPARATOR );
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IendExecutionTime( fieldValue );
							}
						}
					}

					else if( token.equalsIgnoreCase( "recurrenceFactor" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
							if( converting ){
								conversionOutStream.print( "RecurrenceFactor = " + fieldValue
														   + LINE_SEPARATOR );
							}
							else{
								(( IReposCollaborationTemplateOperations )
									collab).IrecurrenceFactor( fieldValue );
							}
						}
					}

					else if( token.equalsIgnoreCase( "packageName" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
									(( IReposCollaborationTemplateOperations )
										collab).IpackageName( fieldValue );
						}
					}

					else if( token.equalsIgnoreCase( "ParentName" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
									(( IReposCollaborationTemplateOperations )
										collab).Iparent( fieldValue );
						}
					}

					else if( token.equalsIgnoreCase( "ParentVersion" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
									(( IReposCollaborationTemplateOperations )
										collab).IparentVersion( fieldValue );
						}
					}

					else if( token.equalsIgnoreCase( "TraceLevel" ) ){
							// TraceLevel must parse as an integer; otherwise it is a syntax error.
							fieldValue = getTillEndOfLine( currentLine );
							if( fieldValue != null ){
								try{
								(( IReposCollaborationTemplateOperations )
									collab).ItraceLevel( new Integer(fieldValue).intValue() );
								}catch( NumberFormatException ex ){
									genSyntaxError( instream,
										"Invalid trace level \""+fieldValue+
										"\" encountered for collabortion." );
								}
							}
					}

					else if( token.equalsIgnoreCase( "MessageRecipient" ) ){
						fieldValue = getTillEndOfLine( currentLine );
						if( fieldValue != null ){
								(( IReposCollaborationTemplateOperations )
								   collab).ImessageRecipient( fieldValue );
						}
					}
					else if( token.equalsIgnoreCase( "isDelegatedTransaction" ) ){
						try{
							if( converting )
								conversionOutStream.print( "IsDelegatedTransaction = " + fieldValue + LINE_SEPARATOR );
						    else{
							    // Only collaborations accept this field. In a template it is a
							    // syntax error.
							    if( collab instanceof IReposCollaboration ){
						            Boolean aBoolean = new Boolean( getTrimmedToken( currentLine ) );
    								( ( IReposCollaboration )collab ).IisDelegatedTransaction(
								         aBoolean.booleanValue() );
                               }
                           else
                                 genSyntaxError( instream, token + " is an invalid field for a collaboration template." );

                           }

						}catch( NoSuchElementException ex ){}
					}
					else if( token.equalsIgnoreCase( "isConfigured" ) ||
							 token.equalsIgnoreCase( "ConfiguredStatus" ) ){
						fieldValue = getTrimmedToken( currentLine );
                        if( collab instanceof IReposCollaboration ){
                            // Only the exact strings "ACTIVE" or "true" give ACTIVE. Anything
                            // else, including "false", "Active" or a null value, gives INACTV. For
                            // templates the value is read and dropped.
                            String status = ( "ACTIVE".equals(fieldValue) || "true".equals(fieldValue) ) ? "ACTIVE" : "INACTV";
                            (( IReposCollaboration )collab).IConfiguredStatus( status );
                        }
					}

					else{
						genSyntaxError( instream, "Unknown field name \"" + token
										+ "\" encountered." );
					}
				}
			}
            }
            else{
                try{
                    skipObject(instream);
                }catch( IOException e ){
                    GenericUIConsole.printMessage( 2 ,"IOException encountered:"+e.getMessage() );
                    undo();
                    GenericUIConsole.exitSystem(-1, "IOException encountered:"+e.getMessage());
                }
                if( isTemplate )
                    GenericUIConsole.printMessage( 2 , "Collaboration template "
                               +      name +" skipped");
                else
                GenericUIConsole.printMessage( 2 , "Collaboration "+ name +" skipped");
            }
            // A converted template also gets an extra [Scenario] section, version 1.0.0, named
            // from JavaClassName, written before its closing [End].
            if( converting ){
                if( isTemplate ){
                    conversionOutStream.print( LINE_SEPARATOR + "\t[Scenario]" + LINE_SEPARATOR );
                    conversionOutStream.print( "\t" + "Name = " + scenarioNameForConversion + LINE_SEPARATOR );
                    conversionOutStream.print( "\t" + "Version = " + "1.0.0" + LINE_SEPARATOR );
                    conversionOutStream.print( "\t[End]" + LINE_SEPARATOR );

					//done with the collaboration template, print [End]
					conversionOutStream.print( LINE_SEPARATOR + "[End]" + LINE_SEPARATOR );
                }
                else{
                    //done with the collaboration, print [End]
					conversionOutStream.print( LINE_SEPARATOR + "[End]" + LINE_SEPARATOR );
                }
			}
			else if( !ignoreDuplicateObject ){
                // Templates saved through this path are always stamped 1.0.0, matching the only
                // structure version this method reads itself.
                if( isTemplate )
                    (( IReposCollaborationTemplateOperations) collab ).IsetStructureVersion("1.0.0");
                (( IReposSessionOperations ) session).IsaveTemplate( collab );
                // Recorded only after the save call returns; a server error from the save leaves
                // it out.
                objectsAdded.addElement( collab );
                if( isOverWritten ){
                    if( isTemplate )
                        GenericUIConsole.printMessage( 2 , "Collaboration template "
                                   +      name +" is replaced");
                    else
                        GenericUIConsole.printMessage( 2 , "Collaboration "
                                   +      name +" is replaced");
                }
		    }

		}
		catch( ICxServerError ex ){
			// The reported line is one less than currentLineNumber, meaning the last line consumed
			// before the failure.
			GenericUIConsole.printMessage( 2,
								   LINE_SEPARATOR + "Line " + ( currentLineNumber - 1 )
								   + " Server error: " + ex.IerrorMessage );
            undo();
            GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + ( currentLineNumber - 1 )
                                                 + " Server error: " + ex.IerrorMessage );
		}
		catch( ICwServerException ex ){
			GenericUIConsole.printMessage( 2,
									LINE_SEPARATOR + "Line " + ( currentLineNumber - 1 )
									+ " Server error: " + ex.IerrorMessage );
			undo();
			GenericUIConsole.exitSystem( -1, LINE_SEPARATOR + "Line " + ( currentLineNumber - 1 )
									 + " Server error: " + ex.IerrorMessage );

		}
		catch( SystemException ex ){
			GenericUIConsole.printMessage( 2, "ORB Error: " + ex.toString() );
			undo();
			GenericUIConsole.exitSystem( -1, "ORB Error: " + ex.toString() );
		}
		catch( NoSuchElementException ex ){
			GenericUIConsole.printMessage( 2, LINE_SEPARATOR
										   + "Unexpected end of file encountered"
										   + LINE_SEPARATOR );
			undo();
			GenericUIConsole.exitSystem( -1,  LINE_SEPARATOR
										 + "Unexpected end of file encountered"
										 + LINE_SEPARATOR );
		}
	}


	/**
	 * This method parses the Collaboration Container section of the
	 * input stream and generates the Collaboration Container object.
	 */
	private void readCollabContainer(BufferedReader instream)
		throws UIExitException
	{
		StringTokenizer currentLine = null;
		String fieldValue = null;
		boolean done;
		// endcount starts at 1 for the container's own section. Each bracketed token other than
		// [end] opens a nested section and [end] closes one. For example, "[Sub] ... [end] [end]"
		// goes 1 -> 2 -> 1 -> 0, and only the container's own [end] stops the loop.
		int endcount = 1;
		String name;
		String token = null;

		try
		{
			// The first line holds a keyword followed by the container name, which runs to the end
			// of that line.
			currentLine = readLine(instream);
			token = getTrimmedToken(currentLine);
			name = getTillEndOfLine(currentLine);

			// The container's attributes are not stored. The loop below only finds the matching
			// [end] so that parsing resumes after this section.
			GenericUIConsole.printMessage(2, "Collaboration Container \"" + name + "\"");

			// Now read in all attributes, we will trace data as it comes in.
			for (done = false; done == false;)
			{
				// A new line is read only after the current one runs out of tokens, so every token
				// on a line is checked for brackets.
				if (currentLine.hasMoreElements() == false)
				{
					currentLine = readLine(instream);
				}

				token = getTrimmedToken(currentLine);
				if (token.startsWith("["))
				{
					// New objects, user data, etc.
					if (token.equalsIgnoreCase("[end]"))
					{
						endcount--;
						if (endcount == 0)
							done = true;
					}
					else
						endcount++;
				}
			}//	for (done = false; done == false;)
		}
		catch (NoSuchElementException nse)
		{
			// A tokenizer running out of elements is treated as end of file. undo() rolls back
			// everything added so far before the process exits.
			GenericUIConsole.printMessage(2, "Unexpected END of file encountered");
			undo();
			GenericUIConsole.exitSystem(-1, "Unexpected END of file encountered");
		}
	}


	private void readMyInfo(BufferedReader instream, String infileName, String conversionFileName) throws UIExitException
	{
		boolean done = false;
		String token = null, fieldValue = null;
		StringTokenizer currentLine = null;

		// This is reset so that a file without a RepositoryID line leaves the field null instead
		// of keeping a value from an earlier read.
		inFileRepositoryID = null;
		// Read in all attributes, we will trace data as it comes in.
		for (; done == false;)
		{
			currentLine = readLine(instream);
			//specially handle EOF while waiting for [end] keyword
			if (currentLine == null)   //EOF
			{
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.startsWith("["))
			{
				// The delimiters "[] " strip the brackets and spaces, so "[End]" and "[end]" both
				// reduce to "end". Any other bracketed token is skipped without effect.
				StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);

				token = tokenizer.nextToken();
				if (token.equalsIgnoreCase("end"))
				{
					if (converting)
						conversionOutStream.print("[End]"+LINE_SEPARATOR);
					done = true;
				}
			}
			else if (token.equalsIgnoreCase("version"))
			{
				fieldValue = getTillEndOfLine(currentLine);
				inFileVersion = fieldValue;
				if (converting)
				{
					// Only 1.0.0 and 1.0.1 files can be converted. The header is rewritten as
					// 4.2.0, but inFileVersion keeps the original value, so later parsing still
					// follows the old format.
					if (inFileVersion.compareTo("1.0.0") != 0 && inFileVersion.compareTo("1.0.1") != 0)
					{
						GenericUIConsole.printMessage(2,"Can only convert files with version numbers 1.0.0, 1.0.1");
						GenericUIConsole.exitSystem(-1,"Can only convert files with version numbers 1.0.0, 1.0.1");
					}
					GenericUIConsole.printMessage(2,"Converting file " + infileName + " from version " + inFileVersion + " to version " + "4.2.0" + ". Resulting file is " + conversionFileName);
					conversionOutStream.print("Version = 4.2.0" + LINE_SEPARATOR);
				}
			}
            else if(token.equalsIgnoreCase("RepositoryID"))
            {
                fieldValue = getTillEndOfLine(currentLine);
                inFileRepositoryID = fieldValue;
            }
		}
	}


	/**
	 * This method parses the schedule entries section of the
	 * input stream and generates the schedule entries and add
	 * them to the scheduler.  It handles Schedule Entries for all version.
	 */
	private void readScheduleEntries(BufferedReader instream)
		throws UIExitException
	{
		StringTokenizer currentLine = null;
		String token = null;
		ScheduleEntryDef theSchedule = new ScheduleEntryDef();
		String version = null;
		int action = 0;
		String eventString = null;
		String typeString = null;
		String initialDateString = null;
		String nextOccurString = null;
		String userCommentsString = null;
		int recurrenceType = 0;
		int recurrencePeriod = 0;
		int recurrenceNumWeeks = 0;
		boolean gotUserComments = false;


		if(traceLevel>2)
			GenericUIConsole.printMessage(2, "Loading schedule Entries");
		try
		{
			//get the id of the scheduler entry
			currentLine = readLine(instream);
			if (currentLine == null) 
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			// The five header fields must come in a fixed order: id, componenttype, componentname,
			// componentversion, status. Any other order is a syntax error.
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("id") == false) //invalid file format and exit
				genSyntaxError(instream, "The first field in a schedule must be its ID");
			String item = getTillEndOfLine(currentLine);
			if (item == null)
				genSyntaxError(instream, "Null ID encountered");
			theSchedule.id = new Integer(item);
			
			//get the component type of the scheduler entry
			currentLine = readLine(instream);
			if (currentLine == null)
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("componenttype") == false) //invalid file format and exit
                genSyntaxError(instream, "The second field in a schedule must be the component type");
			item = getTillEndOfLine(currentLine);
			if (item == null)
				genSyntaxError(instream, "Null Component Type encountered");
			theSchedule.componentType = new Integer(item);
			
			//get the component Name of the componnt that this schedule operates upon
			currentLine = readLine(instream);
			if (currentLine == null)
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("componentname") == false) //invalid file format and exit
                genSyntaxError(instream, "The third field in a schedule must be the component name");
			String name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream, "Null Component Name encountered");
			theSchedule.componentName = name;
			
			
			//get the component version of the component that this schedule operates upon
			currentLine = readLine(instream);
			if (currentLine == null)
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("componentversion") == false) //invalid file format and exit
                genSyntaxError(instream, "The fourth field in a schedule must be the version");
			theSchedule.componentVersion = getTillEndOfLine(currentLine);
			
			//get the status of this schedule entry
			currentLine = readLine(instream);
			if (currentLine == null)
			{ //EOF
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("status") == false) //invalid file format and exit
                genSyntaxError(instream, "The fifth field in a schedule must be the status");
			String status_string = getTillEndOfLine(currentLine);
			if (status_string == null)
				genSyntaxError(instream, "Null status encountered, true or false is expected");
			int status = java.lang.Integer.parseInt(status_string);
			theSchedule.status = status;

			GenericUIConsole.printMessage(2, "Schedule \"" + theSchedule.componentName + ", ID=" + theSchedule.id + "\"");

			//start reading the scheduler entry
			boolean done = false;
			// After the header, the remaining fields may appear in any order until [end]. A field
			// that is absent keeps its default: 0 for the numbers and null for the strings.
			for(; done == false;)
			{
				currentLine = readLine(instream);
				//specially handle EOF while waiting for the scheduler entry to finsish by hitting [end] keyword
				if (currentLine == null)
				{ //EOF
					GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
					undo();
					GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				}
				token = getTrimmedToken(currentLine);
				if (token.equalsIgnoreCase("[end]"))	//meet the end of curent schedule entry
				{
					done = true;	
					new Recurrence(recurrenceType, recurrenceNumWeeks, recurrencePeriod);
				
					//create and set the time event
					ITimerEvent timerEvent = null;
					try
					{
						timerEvent = session.IgetJobScheduler().IgetTimerEvent();
					}
					catch (ICwServerException e)
					{
						GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
								" Server error: " + e.IerrorMessage);
						undo();
						GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
								" Server error: " + e.IerrorMessage);
					}
					// This is a lexicographic string comparison, not a numeric one. "1.0.1" sorts
					// before "4.2.0" and gets the old date format, but "10.0.0" would also sort
					// before "4.2.0". inFileVersion must already have been set by readMyInfo
					// before any schedule entry is read.
					if ((inFileVersion.compareTo("4.2.0")) < 0)
					{//handling of SchedulerEntry in versions before 4.2
						// parse throws ParseException when the text does not match the pattern. It
						// is caught below, and the upload is rolled back.
						timerEvent.IsetInitialDate(ScheduleEvent.getDateDef(m_dateFormat_old_version.parse(initialDateString)));
						timerEvent.IsetNextOccurrence(ScheduleEvent.getDateDef(m_dateFormat_old_version.parse(nextOccurString)));
					}
					else
					{
						//handling of SchedulerEntry in versoin 4.2 and beyond
						timerEvent.IsetInitialDate(ScheduleEvent.getDateDef(m_dateFormat.parse(initialDateString)));
						timerEvent.IsetNextOccurrence(ScheduleEvent.getDateDef(m_dateFormat.parse(nextOccurString)));
					}
					// Recurrence values are copied to the timer event exactly as read, with 0 for
					// any field that was absent.
					timerEvent.IsetRecurrencePeriod(recurrencePeriod);
					timerEvent.IsetRecurrenceType(recurrenceType);
					timerEvent.IsetRecurrenceWeeks(recurrenceNumWeeks);
					((IScheduleEventOperations) timerEvent).IsetAction(action);
					theSchedule.event = timerEvent;
					
					// usercomments is the one optional-looking field that is actually required.
					// Without it the whole upload is rolled back, even though the timer event has
					// already been built.
					if (!gotUserComments)
					{ //this is not a valid schedule entry succh that can not be added to scheduler
						GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Missing event in the schedule entry." + LINE_SEPARATOR);
						undo();
						GenericUIConsole.exitSystem(-1,  LINE_SEPARATOR + "Missing event in the schedule entry." + LINE_SEPARATOR);
					}
				}
				else if (token.equalsIgnoreCase("action"))
				{
					action = java.lang.Integer.parseInt(getTillEndOfLine(currentLine));
				}
				else if (token.equalsIgnoreCase("initialdate"))
				{
					initialDateString = getTillEndOfLine(currentLine);
				}
				else if (token.equalsIgnoreCase("nextoccurrence"))
				{
					nextOccurString = getTillEndOfLine(currentLine);
				}
				else if (token.equalsIgnoreCase("recurrencetype"))
				{
					recurrenceType =Integer.parseInt(getTillEndOfLine(currentLine));
				}
				else if (token.equalsIgnoreCase("recurrenceperiod"))
				{
					recurrencePeriod =Integer.parseInt(getTillEndOfLine(currentLine));
				}
				else if (token.equalsIgnoreCase("recurrencenumweeks"))
				{
					recurrenceNumWeeks =Integer.parseInt(getTillEndOfLine(currentLine));
				}
				else if (token.equalsIgnoreCase("usercomments"))
				{
					userCommentsString = getTillEndOfLine(currentLine);
					theSchedule.userComments = userCommentsString;
					gotUserComments = true;
				}
				else
				{ //invalid file format and exit
					genSyntaxError(instream, "Unknown field name \"" + token + "\" encountered.");
				}
			}//	for(;done == false;)
			
			//add the schedule entry into scheduler if this is not in converting mode
			if (!converting)
			{
				IPersistentScheduler scheduler = session.IgetJobScheduler();
				scheduler.IaddScheduleEntry(theSchedule);
				// The entry is recorded so that undo() can reverse it if a later section fails.
				objectsAdded.addElement(theSchedule);
			}
		}
		catch (ParseException pe)
		{
			// Every failure path prints the message, undoes all added objects, then exits with -1.
			// The same text goes to the console and to the exit call.
			GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
					"ParseException: " + pe.toString());
			undo();
			GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
					"ParseException: " + pe.toString());
		}
		catch (ICwServerException cwe)
		{
			GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
					" Server error: " + cwe.IerrorMessage);
			undo();
			GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) +
					" Server error: " + cwe.IerrorMessage);
		}
		catch (SystemException se)
		{
			GenericUIConsole.printMessage(2, "ORB error: " + se.toString());
			undo();
			GenericUIConsole.exitSystem(-1, "ORB error: " + se.toString());
		} 
		catch (NoSuchElementException nse)
		{
			GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
		}
	}


	/**
	 * This method parsed all attributes of a single role of the role attributes data BO
	 */
	private RoleBOAttr readRoleAttribute(BufferedReader instream)
		throws UIExitException
	{
		StringTokenizer currentLine = null;
		String token = null;
		String fieldValue = null;
		int currentAttrOrdinalPosition = 0;
		String name;
		//The column specification has:  name, type and length
		String columnName = null, columnDataType = null, columnLength = null, isKeyStr = null;
		// If IsKey is never given, the attribute is treated as a key.
		boolean isKey = true;
        // The column length stays -1 when ColumnLength is missing or not a valid integer.
        int columnLengthInt = -1;
		try
		{
			//start reading in this role attribute, first one is name
			currentLine = readLine(instream);
			//specially handle EOF while looking for the keyword "name"
			if (currentLine == null) {
				GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				undo();
				GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			}
			// The name must be the first field of a role attribute. The other fields may follow in
			// any order until [End].
			token = getTrimmedToken(currentLine);
			if (token.equalsIgnoreCase("name") == false) //invalid file format and exit
                genSyntaxError(instream, "The first field in a role attribute definition must be its name");
			name = getTillEndOfLine(currentLine);
			if (name == null)
				genSyntaxError(instream, "Null role attribute name encountered");
			// Converted role attribute fields are written with two tabs, in the same order they
			// appear in the input.
			if (converting)
				conversionOutStream.print("\t\tName = " + name + LINE_SEPARATOR);

			//now read in rest of the fields off this role attribute
			for (boolean done = false; done == false;)
			{
				currentLine = readLine(instream);
				//specially handle EOF while waiting for [end] to mark the end of this schedule role attribute's end
				if (currentLine == null)
				{ //EOF
					GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
					undo();
					GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
				}
				token = getTrimmedToken(currentLine);
				if (token.equalsIgnoreCase("iskey")) 
				{
					isKeyStr = getTillEndOfLine(currentLine);
					// An IsKey line with no value counts as true. Otherwise only "true", in any
					// case, gives true, and any other text gives false.
					if(isKeyStr == null)
						isKey = true;
					else
						isKey = Boolean.valueOf(isKeyStr).booleanValue();
					// The normalized boolean is written, not the raw text. For example, "TRUE" is
					// written as "true" and "yes" is written as "false".
					if (converting)
						conversionOutStream.print("\t\tIsKey = " + isKey + LINE_SEPARATOR);
				}
				else if (token.equalsIgnoreCase("ColumnName")) 
				{
					columnName = getTillEndOfLine(currentLine);
					if (converting)
						conversionOutStream.print("\t\tColumnName = " + columnName + LINE_SEPARATOR);
				}
				else if (token.equalsIgnoreCase("ColumnDataType")) 
				{
					columnDataType = getTillEndOfLine(currentLine);
					if (converting)
						conversionOutStream.print("\t\tColumnDataType = " + columnDataType + LINE_SEPARATOR);
				}
				else if (token.equalsIgnoreCase("ColumnLength")) 
				{
					columnLength = getTillEndOfLine(currentLine);
                    // A non-numeric length is ignored here and columnLengthInt keeps its previous
                    // value. The raw text is still written to the conversion file below.
                    try {
                        columnLengthInt = Integer.parseInt(columnLength);
                    }
                    catch(NumberFormatException nfe)
                    {
                    }
					if (converting)
						conversionOutStream.print("\t\tColumnLength = " + columnLength + LINE_SEPARATOR);
				}
				else if (token.equalsIgnoreCase("[End]"))
				{
					done = true;	//meet the end of curent role attribute will skip this while block
				}
				else
				{
					genSyntaxError(instream, "Invalid token " + token + " encountered for role attribute " + name);	//invalid file format and exit
				}
			}

			// While converting, no RoleBOAttr is built and null is returned, so callers must
			// accept null in that mode.
			if (!converting)
			{
				return new RoleBOAttr(name, isKey, new ColumnSpecification(columnName, columnDataType, columnLengthInt));
			}
			return null;
		}
		catch (SystemException se)
		{
			GenericUIConsole.printMessage(2, "ORB error: " + se.toString());
			undo();
			GenericUIConsole.exitSystem(-1, "ORB error: " + se.toString());
		}
		catch (NoSuchElementException nse)
		{
			GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
			undo();
			GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
		}
		return null;	//either error or converting return null
	}

    /**
     * Read a relationship role definition in from the file.
     */
    private RelationshipRoleInstanceAttributes readRelationshipRole(BufferedReader instream)
            throws UIExitException {
        StringTokenizer currentLine = null;
        String token = null;
        String fieldValue = null;
        int currentAttrOrdinalPosition = 0;
        IReposRelationshipRole theRole = null;
        CxVector roleAttrs = new CxVector();
        String name = null;
        boolean isCwManaged = false;
        String busObj = null;
        String tableOwner = null;
        String tableName = null;
        String instanceIDColumn = null;
        String statusColumn = null;
        String storedProcOwner = null;
        String storedProcName = null;
        try {
            // NAME
            currentLine = readLine(instream);
            if (currentLine == null) {
                GenericUIConsole.printMessage(2,
                        LINE_SEPARATOR + "Unexpected end of file encountered"
                        + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-1,
                        LINE_SEPARATOR + "Unexpected end of file encountered"
                        + LINE_SEPARATOR);
            }
            // The name must be the first field and CwManagedIds the second. All other fields may
            // come in any order until "[End]".
            token = getTrimmedToken(currentLine);
            if (!token.equalsIgnoreCase("name"))
                genSyntaxError(instream, "The first field in a role definition must be its name");
            // The null check below relies on getTillEndOfLine returning null when nothing follows
            // the token.
            name = getTillEndOfLine(currentLine);
            // end of NAME
            if (name == null) {
                genSyntaxError(instream, "Null relationship name encountered");
            }
            GenericUIConsole.printMessage(2, "Role \""+name+"\"" );
            if (converting) {
                conversionOutStream.print("\tName = " + name + LINE_SEPARATOR);
            }
            // CwManagedIds
            currentLine = readLine(instream);
            if (currentLine == null) {
                GenericUIConsole.printMessage(2,
                        LINE_SEPARATOR + "Unexpected end of file encountered"
                        + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-1,
                        LINE_SEPARATOR + "Unexpected end of file encountered"
                        + LINE_SEPARATOR);
            }
            token = getTrimmedToken(currentLine);
            if (!token.equalsIgnoreCase("CwManagedIds")) {
                genSyntaxError(instream, "The second field in a role definition must specify "
                               + "whether its ids are managed by the Interchange Server.");
            }
            String isCwManagedString = getTillEndOfLine(currentLine);
            // A missing value means false. Boolean.valueOf gives true only for "true" in any case,
            // so any other text is also false.
            if (isCwManagedString == null) isCwManaged = false;
            else isCwManaged = Boolean.valueOf(isCwManagedString).booleanValue();
            if (converting) {
                // Echoes the raw text, so a missing value is written as "null".
                conversionOutStream.print("\tCwManagedIds = " + isCwManagedString + LINE_SEPARATOR);
            }
            // end of CwManagedIds

            boolean done = false;

            // Each field may repeat; the last occurrence wins. Only "[Attribute]" blocks are
            // collected.
            while (!done) {
                currentLine = readLine(instream);
                if (currentLine == null) {
                    GenericUIConsole.printMessage(2,
                            LINE_SEPARATOR + "Unexpected end of file encountered"
                            + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-1,
                            LINE_SEPARATOR + "Unexpected end of file encountered"
                            + LINE_SEPARATOR);
                }
                token = getTrimmedToken(currentLine);
                if (token.equalsIgnoreCase("BusinessObject")) {
                    busObj = getTillEndOfLine(currentLine);
                    if (converting) {
                        conversionOutStream.print("\tBusinessObject = " + busObj
                                                  + LINE_SEPARATOR);
                    }
                } else if (token.equalsIgnoreCase("TableOwner")) {
                    tableOwner = getTillEndOfLine(currentLine);
                    if (converting) {
                        conversionOutStream.print("\tTableOwner = " + tableOwner
                                                  + LINE_SEPARATOR);
                    }
                } else if (token.equalsIgnoreCase("TableName")) {
                    tableName = getTillEndOfLine(currentLine);
                    if (converting) {
                        conversionOutStream.print("\tTableName = " + tableName
                                                  + LINE_SEPARATOR);
                    }
                } else if (token.equalsIgnoreCase("InstanceIDColumn")) {
                    instanceIDColumn = getTillEndOfLine(currentLine);
                    if (converting) {
                        conversionOutStream.print("\tInstanceIDColumn = "
                                                  + instanceIDColumn + LINE_SEPARATOR);
                    }
                } else if (token.equalsIgnoreCase("StatusColumn")) {
                    statusColumn = getTillEndOfLine(currentLine);
                    if (converting) {
                        conversionOutStream.print("\tStatusColumn = "
                                                  + statusColumn + LINE_SEPARATOR);
                    }
                } else if (token.equalsIgnoreCase("StoredProcedureOwner")) {
                    storedProcOwner = getTillEndOfLine(currentLine);
                    if (converting) {
                        conversionOutStream.print("\tStoredProcedureOwner = "
                                                  + storedProcOwner + LINE_SEPARATOR);
                    }
                } else if (token.equalsIgnoreCase("StoredProcedureName")) {
                    storedProcName = getTillEndOfLine(currentLine);
                    if (converting) {
                        conversionOutStream.print("\tStoredProcedureName = "
                                                  + storedProcName + LINE_SEPARATOR);
                    }
                } else if (token.startsWith("[")) {
                    // Splitting on "[", "]" and space turns "[Attribute]" into "Attribute" and
                    // "[End]" into "End", which are then compared ignoring case. A bare "[]"
                    // leaves no token, so nextToken throws NoSuchElementException and it is
                    // reported as an unexpected end of file.
                    StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
                    token = tokenizer.nextToken();
                    if (token.equalsIgnoreCase("Attribute")) {
                        roleAttrs.addElement(readRoleAttribute(instream));
                    } else if (token.equalsIgnoreCase("end")) {
                        done = true;
                    } else {
                        genSyntaxError(instream, "Unknown token \"" + token
                                       + "\" encountered when reading role " + name);
                    }
                } else {
                    genSyntaxError(instream, "Unknown field name \"" + token
                                   + "\" encountered when reading role " + name);
                }
            }
            // When only converting, no role object is built and the method falls through to return
            // null, so callers must accept null in that mode.
            if (!converting) {
                int size = roleAttrs.size();
                boolean isDataOnly = false;
                // Without a BusinessObject line the role is not data-only, and its business object
                // id is built from null.
                if (busObj != null)
                    isDataOnly = busObj.equalsIgnoreCase("CwSimpleDataType");
                // RoleType takes an array, so the collected attributes are copied in the order
                // they appeared in the file.
                RoleBOAttr[] roleBOAttrArray = new RoleBOAttr[size];
                for (int i = 0; i < size; i++) {
                    roleBOAttrArray[i] = (RoleBOAttr)roleAttrs.elementAt(i);
                }

                RelationshipRoleInstanceAttributes roleInstanceAttrs =
                    new RelationshipRoleInstanceAttributes(name, new RoleType
                                     (new BusinessObjectDefinitionId(busObj, null),
                                                          roleBOAttrArray, isCwManaged,
                                                          isDataOnly),
                                                  new RelationshipRoleStorageSpecification
                                     (new TableSpecification(tableOwner, tableName),
                                      instanceIDColumn, statusColumn),
                                          new StoredProcedureSpecification(storedProcOwner,
                                                                           storedProcName));

                return roleInstanceAttrs;
            }
        } catch (org.omg.CORBA.SystemException e) {
            GenericUIConsole.printMessage(2, "ORB error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-1, "ORB error: " + e.toString());
        } catch (NoSuchElementException e) {
            GenericUIConsole.printMessage(2,
                    LINE_SEPARATOR + "Unexpected end of file encountered"
                    + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-1,
                    LINE_SEPARATOR + "Unexpected end of file encountered"
                    + LINE_SEPARATOR);
        }

        return null;
    }


    /**
     * Send all relationship definitions in the input file to the destination repository.
     * Each one is saved with or without its runtime schema; relationships that were
     * active are started again after saving when their schema was created.
     */
    private void sendRelationships(CxVector Relationships) throws UIExitException {
        IReposRelationshipDefinition theRelationship = null;
        boolean missingObjects = false;
        boolean skipAllSchemas = false;

        // Every relationship named as not needing a schema must be in the input,
        // unless the wildcard (*) was given.
        validateRelationshipSchemaOption(Relationships);

        // Send each ReposRelDef to the output repository
        for (int i = 0; i < Relationships.size(); i++) {
            // Every element of the vector must be a ReposCopyRelationships, or the cast fails.
            ReposCopyRelationships relElement =
                (ReposCopyRelationships)Relationships.elementAt(i);
            theRelationship = relElement.getIReposRelDef();

            // Determine whether or not to create the runtime schema
            boolean createRuntimeSchema;
            // Without a UI, the command-line list decides; with a UI, the user is asked per
            // relationship unless "c" was already chosen.
            if (GenericUIConsole.isUIEnabled()) {
                if (skipAllSchemas) {
                    createRuntimeSchema = false;
                    ((IReposRelationshipDefinitionOperations)theRelationship).IsetState(6);
                } else {
                    String msgPrompt  = "Do you want to create Schema for Relationship '" +
                        ((IReposRelationshipDefinitionOperations)theRelationship).IgetName() + "'\n";
                    String msgChoices = "\n [Abort] Do not create schema\n" +
                        " [Retry] Create Schema\n" +
                        " [Ignore] Do not create for all\n";
                    String answer = GenericUIConsole.getUserInput(msgPrompt + msgChoices);
                    // Answers are matched ignoring case: "n" skips this schema, "y" creates it,
                    // and "c" skips this and every later schema in the same call.
                    if (answer.compareToIgnoreCase("n") == 0) {
                        createRuntimeSchema = false;
                        ((IReposRelationshipDefinitionOperations)theRelationship).IsetState(6);
                    } else if (answer.compareToIgnoreCase("y") == 0) {
                        createRuntimeSchema = true;
                    } else if (answer.compareToIgnoreCase("c") == 0) {
                        createRuntimeSchema = false;
                        ((IReposRelationshipDefinitionOperations)theRelationship).IsetState(6);
                        // Stays set for the rest of this loop only, because it is a local
                        // variable.
                        skipAllSchemas = true;
                    } else {
                        GenericUIConsole.printMessage(2, "Wrong answer: default to not creating schema");
                        createRuntimeSchema = true;
                    }
                }
            } else {
                createRuntimeSchema = shouldCreateRuntimeSchema(theRelationship);
            }

            // The state is read before it is forced to 6 for the save, so the restart check after
            // saving uses the earlier value. A relationship whose schema was declined has already
            // been set to 6 here and cannot match state 4.
            int state = ((IReposRelationshipDefinitionOperations)theRelationship).IgetState();
            ((IReposRelationshipDefinitionOperations)theRelationship).IsetState(6);

            if (converting) {
                conversionOutStream.print(LINE_SEPARATOR + "[RelationshipDefinition]" + LINE_SEPARATOR);
            }

            try {
                // createRuntimeSchema must be final before this call, because the save is what
                // creates or skips the schema.
                int status = ((IReposRelationshipDefinitionOperations) theRelationship).IsaveIgnore(createRuntimeSchema, ignoreMissingObjects);
                // Missing participants are tracked only when ignoreMissingObjects is set. The
                // warning is printed once, after the whole loop, not per relationship.
                if(ignoreMissingObjects && status != 0){
                    missingObjects = true;
                }
                // Only statuses 0 and 1 are recorded in objectsAdded. Any other status leaves the
                // definition out of what undo() sees.
                if(status <= 1){
                    objectsAdded.addElement(theRelationship);
                }
                // The replacement notice is printed only after the save returned without a server
                // error.
                if(relElement.isReposRelDefOverwritten()){
                    GenericUIConsole.printMessage(2, "Relationship Definition " + ((IReposRelationshipDefinitionOperations) theRelationship).IgetName() + " is replaced");
                }
            } catch (ICxServerError e) {
                // Reports the line before currentLineNumber. Every server error in this class uses
                // the same offset.
                String message = LINE_SEPARATOR + "Line " +
                    (currentLineNumber - 1) // offset the error
                        + " Server error: "
                        + e.IerrorMessage;
                GenericUIConsole.printMessage(1, message);
                undo();
                GenericUIConsole.exitSystem(-1, message);
            }

            // We activate relationships only if we created the runtime schema
            if (state == 4 && createRuntimeSchema) {
                try {
                    ((IReposRelationshipDefinitionOperations) theRelationship).Istart();
                } catch (ICwServerException cwe) {
                    // A relationship that cannot be started does not abort the upgrade;
                    // simply put out a warning message and continue
                    GenericUIConsole.printMessage(2,
                        LINE_SEPARATOR
                        + "Failed to activate relationship "
                        + ((IReposRelationshipDefinitionOperations) theRelationship).IgetName()
                        + LINE_SEPARATOR);
                }
            }
        }
        if(ignoreMissingObjects && missingObjects){
                GenericUIConsole.printMessage(2, LINE_SEPARATOR+ "Some of the participants for relationships were missing.\n" +
                                              "For more info, refer to Interchange server log file." +
                                              LINE_SEPARATOR);


        }
    }


    /**
    * Validate that the relationship names given as not needing a
    * schema do in fact exist in the input repository.  If any
    * relationships listed are not in the repository, then exit
    * out of the utility.
    */
    private void validateRelationshipSchemaOption(CxVector Relationships)
            throws UIExitException {

        // "*" means no schema for any relationship, so there is no name to check against the
        // input.
        if (relationshipsNotToCreateSchemaFor.contains("*"))
            return; // all schemas are not to be created, no need to continue check

        // Works on a copy so the static list is never changed by the check. Names are matched
        // exactly, with case, because List.remove uses equals.
        List doNotCreateList = new ArrayList(relationshipsNotToCreateSchemaFor);

        // go through the list of relationships to load and remove any
        // elements we find from the don't create list
        Iterator it = Relationships.iterator();
        while (it.hasNext()) {
            ReposCopyRelationships rcRel = (ReposCopyRelationships)it.next();
            String name = ((IReposRelationshipDefinitionOperations)rcRel.getIReposRelDef()).IgetName();
            doNotCreateList.remove(name);
        }

        // Any name left over was not found among the relationships being loaded. undo() runs
        // before exitSystem, as on every other failure path here.
        if (!doNotCreateList.isEmpty()) {
            String startMessage = "The specified relationships do not exist in the input repository: ";
            String commaList = ExtendedObject.asCommaSeparatedList(doNotCreateList);
            undo();
            GenericUIConsole.exitSystem(-1, startMessage + commaList);
        }
    }


    /**
    * Determines if the relationship schemas should be created or not.
    * Returns true if the schemas should be created, or false if they
    * should not.  If the relationship is named in the list of relationships
    * not to create schemas for, its state is also set to 6.
    */
    private boolean shouldCreateRuntimeSchema(IReposRelationshipDefinition theRelationship) {
        boolean createRuntimeSchema;
        // With "*" the state is not changed here. sendRelationships sets state 6 before every save
        // anyway.
        if (relationshipsNotToCreateSchemaFor.contains("*")) {
            createRuntimeSchema = false;
        } else if (relationshipsNotToCreateSchemaFor.contains(
                   ((IReposRelationshipDefinitionOperations)theRelationship).IgetName())) {
            createRuntimeSchema = false;
            ((IReposRelationshipDefinitionOperations)theRelationship).IsetState(6);
        } else {
            createRuntimeSchema = true;
        }
        return createRuntimeSchema;
    }


    /**
     * Read in the RelationshipGlobalSystemDefault values from the file
     * and save them to the repository.
     */
    private void readRelationshipGlobalDefaults(BufferedReader instream)
            throws UIExitException {

        StringTokenizer currentLine = null;
        String databaseName = null;
        String databaseType = null;
        String loginName = null;
        String loginPassword = null;
        String dbmsURL = null;
        String token = null;

        if (traceLevel > 2)
            GenericUIConsole.printMessage(2, "Loading RelationshipGlobalSystemDefault");
        try {

            // read in database URL
            currentLine = readLine(instream);
            if (currentLine == null) {
                GenericUIConsole.printMessage(2,
                        LINE_SEPARATOR + "Unexpected end of file encountered"
                        + LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-1,
                        LINE_SEPARATOR + "Unexpected end of file encountered"
                        + LINE_SEPARATOR);
            }
            // DatabaseURL must be the first field; the rest may follow in any order until "[End]".
            token = getTrimmedToken(currentLine);
            if (!token.equalsIgnoreCase("DatabaseURL"))
                genSyntaxError(instream, "The first field in a relationshipGlobalSystemDefaults must be its DatabasURL");
            GenericUIConsole.printMessage(2, "RelationshipGlobalSystemDefault \"RelationshipGlobalSystemDefault\"");
            dbmsURL = getTillEndOfLine(currentLine);
            if (dbmsURL == null) {
                genSyntaxError(instream, "database URL null Encountered");
            }
            if (converting) {
                conversionOutStream.print("DatabaseURL = " + dbmsURL + LINE_SEPARATOR);
            }

            try {
                // A null result keeps the URL from the file unchanged. A conversion failure is
                // reported as a syntax error at the current line.
                String upgradedURL = CxConfig.upgradeJdbcURL(dbmsURL);
                if (upgradedURL != null)
                    dbmsURL = upgradedURL;
            } catch (CxConfigException cce) {
                genSyntaxError(instream, cce.getExceptionObject().getMsg());
            }


            boolean done = false;
            while (!done) {
                currentLine = readLine(instream);
                if (currentLine == null) {
                    GenericUIConsole.printMessage(2,
                            LINE_SEPARATOR + "Unexpected end of file encountered"
                            + LINE_SEPARATOR);
                    undo();
                    GenericUIConsole.exitSystem(-1,
                            LINE_SEPARATOR + "Unexpected end of file encountered"
                            + LINE_SEPARATOR);
                }
                token = getTrimmedToken(currentLine);
                if (token.equalsIgnoreCase("DatabaseType")) {
                    databaseType = getTillEndOfLine(currentLine);
                    if (converting) {
                        conversionOutStream.print("DatabaseType = " + databaseType
                                                  + LINE_SEPARATOR);
                    }
                } else if (token.equalsIgnoreCase("LoginName")) {
                    loginName = getTillEndOfLine(currentLine);
                    if (converting) {
                        conversionOutStream.print("LoginName = " + loginName
                                                  + LINE_SEPARATOR);
                    }
                } else if (token.equalsIgnoreCase("loginpassword")) {
                    loginPassword = getTillEndOfLine(currentLine);
                    // Decryption needs both the repository id read from the input file and a
                    // password. Otherwise the password is kept as read.
                    if (!isNull(inFileRepositoryID) && !isNull(loginPassword)) {
                        try {
                            CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
                            loginPassword = encrypthelper.decrypt(loginPassword,inFileRepositoryID);
                        } catch (EncryptionException e) {
                            genSyntaxError(instream, " Unable to decrypt Relationship password using the RepositoryID. Either RepositoryID or encrypted relationship passwords are wrong in the repos_copy input file. Please try repos_copy out from the server and load the repository and if the problem still persist then Please Contact Technical Support for help. Server error : " + e.errorMessage);
                        }
                    }
                    if (converting) {
                        conversionOutStream.print("LoginPassword = " + loginPassword
                                                  + LINE_SEPARATOR);
                    }
                } else if (token.equalsIgnoreCase("[End]")) {
                    // The defaults are written only when "[End]" is reached, so every field must
                    // come before it. DatabaseType must then be present and an integer, because
                    // Integer.parseInt throws NumberFormatException for null or non-numeric text.
                    done = true;
                    if (converting) {
                        conversionOutStream.print("[End]" + LINE_SEPARATOR);
                    }
                    IReposRelationshipDefinitionGlobalDefaults relationshipGlobalDefaults = ((IReposSessionOperations)session).IgetRelationshipDefinitionGlobalDefaults();
                    ((IReposRelationshipDefinitionGlobalDefaultsOperations) relationshipGlobalDefaults).IsetDbmsURL(dbmsURL);
                    ((IReposRelationshipDefinitionGlobalDefaultsOperations) relationshipGlobalDefaults).IsetDbmsType(Integer.parseInt(databaseType));
                    ((IReposRelationshipDefinitionGlobalDefaultsOperations) relationshipGlobalDefaults).IsetDbmsLoginName(loginName);
                    ((IReposRelationshipDefinitionGlobalDefaultsOperations) relationshipGlobalDefaults).IsetDbmsPassword(loginPassword);

                    ((IReposRelationshipDefinitionGlobalDefaultsOperations) relationshipGlobalDefaults).Isave();
                    // Recorded only after Isave succeeds, so undo() covers the saved defaults.
                    objectsAdded.add(relationshipGlobalDefaults);
                } else {
                    genSyntaxError(instream, "Unknown token \"" + token
                                   + "\" encountered.");
                }
            }
        } catch (ICxServerError e) {
            GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " +
                                (currentLineNumber - 1) // offset the error
                                + " Server error: " + e.IerrorMessage);
            undo();
            GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " +
                                (currentLineNumber - 1) // offset the error
                                         + " Server error: "
                                         + e.IerrorMessage);
        } catch (SystemException e) {
            GenericUIConsole.printMessage(2, "ORB error: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-1, "ORB error: " + e.toString());
        }
    }



    /**
     * Pairs a definition with whether it replaced an existing one, so sendRelationships can report
     * the replacement after saving. Being non-static, each instance belongs to an UpgradeTool.
     */
    class ReposCopyRelationships {
        private IReposRelationshipDefinition newRelationship;
        private boolean isOverwritten;
        public ReposCopyRelationships(IReposRelationshipDefinition newRelationship, boolean isOverwritten) {
            this.newRelationship = newRelationship;
            this.isOverwritten = isOverwritten;
        }
        public IReposRelationshipDefinition getIReposRelDef() {
          return this.newRelationship;
        }
        public boolean isReposRelDefOverwritten() {
          return this.isOverwritten;
        }
    }


  /**
   * Reads one relationship definition: Name, then Version, then other fields and [Role] blocks up
   * to [End]. In conversion mode each field is echoed to conversionOutStream, and duplicates are
   * ignored or replaced according to IGNORE, REPLACE and INTERACT.
   */
  private void readRelationship(BufferedReader instream, CxVector Relationships)
                                                  throws UIExitException
  {
    StringTokenizer currentLine = null;
    String token = null;
    IReposRelationshipDefinition theRelationship = null;

    String   identity = null;
    String   version = null;
    String   database = null;
    String   databaseType = null;
    String   loginName = null;
    String   loginPassword = null;
    String   isStatic = null;
    String   isCached = null;
    int      state = 4;   // Active
    boolean ignoreDuplicateObject = false;

    boolean isOverWritten = false;
    IReposRelationshipDefinition existingRelationship = null;
    
    if (traceLevel > 2)
    {
        GenericUIConsole.
                  printMessage(2, 
                               "Loading relationship definition");
    }
    try
    {
      /** Read in the first line - it should be the Name. */
      currentLine = readLine(instream);

      if (currentLine == null)
      {
        GenericUIConsole.
          printMessage(2,
                       LINE_SEPARATOR + "Unexpected end of file encountered"
                       + LINE_SEPARATOR);
        undo();
        GenericUIConsole.exitSystem(-1,
                       LINE_SEPARATOR + "Unexpected end of file encountered"
                       + LINE_SEPARATOR);
      }

      token = getTrimmedToken(currentLine);
      if (!token.equalsIgnoreCase("name"))
      {
        genSyntaxError(instream,
               "The first field in a relationship definition must be its name");
      }

      // A null name is a syntax error here, whereas readComponentName substitutes "unknown".
      String name = getTillEndOfLine(currentLine);
      if (name == null)
      {
        genSyntaxError(instream,
                        "Null relationship name encountered"); 
      }
      GenericUIConsole.
                  printMessage(2, 
                               "Relationship \"" + name + "\"");

      if (converting)
      {
        conversionOutStream.print("Name = " + name + LINE_SEPARATOR);
      }

      currentLine = readLine(instream);

      if (currentLine == null)
      {
        GenericUIConsole.
          printMessage(2,
           LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
        undo();
        GenericUIConsole.exitSystem(-1,
           LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
      }

      token = getTrimmedToken(currentLine);
      if (!token.equalsIgnoreCase("version"))
      {
        genSyntaxError(instream,
                       "Relationship definition is missing version");
      }

      // Version is not checked for null; it goes straight into the lookup id and the created
      // definition.
      version = getTillEndOfLine(currentLine);
      
      if (converting)
      {
        conversionOutStream.print("Version = " + version + LINE_SEPARATOR);
      }
      // Duplicates are checked only when loading with IGNORE or REPLACE; otherwise creation is
      // attempted even if the definition exists, and a server error from that aborts the run
      // through the catch at the end.
      if (!converting && (IGNORE || REPLACE))
      {
        try
        {
          RelationshipDefinitionId relId =
                 new RelationshipDefinitionId(name, version);

          // The lookup throws ICxServerError when no such definition exists, which the outer catch
          // treats as "nothing to replace"; the duplicate handling below runs only when the lookup
          // succeeds.
          existingRelationship =
             ((IReposSessionOperations) session).IgetRelationshipDefinition(relId);

          // if IGNORE is true ignores the component if already present
          if (IGNORE)
          {
            ignoreDuplicateObject = true;
          }
          else
          {
            String userAnswer = "";
            if (INTERACT)
            {
              try
              {
                userAnswer = getUserInput("Relationship", name);

              }
              catch (IOException ioe)
              {
                // noop
              }
            }

            // if result is coming by getUserInput( ) and
            // it is not a valid option input ignores the
            // component if already present else goes to default.
            if (INTERACT && (!INTERACT
                             || (!userAnswer.equalsIgnoreCase("y")
                             && !userAnswer.equalsIgnoreCase("c"))))
            {
              ignoreDuplicateObject = true;
            }
            else
            {
              // C:Override all objects (Not asked server for delete)
              // Y:Override a single object from repos
              // default:overrides all objects
              if (userAnswer.equalsIgnoreCase("c"))
              {
                // Answering "c" clears the static INTERACT flag for the rest of the run, so every
                // later duplicate of any kind is replaced without prompting.
                INTERACT = false;
              }
              // The definition is stopped before it is deleted; if either call fails the input
              // object is skipped instead of aborting the run, and nothing is recorded as deleted.
              try
              {
                /**
                 * Deactivate the Relationship(Entity Object)
                 * and delete it from the repository.
                 */
               ((IReposRelationshipDefinitionOperations) existingRelationship).Istop();

                ((IReposSessionOperations) session).
                                           IdeleteRelationshipDefinition(relId);
                // Recorded only after both stop and delete succeeded.
                objectsDeleted.addElement(existingRelationship);
                isOverWritten = true;
              }
              catch (ICxServerError see)
              {
                GenericUIConsole.
                  printMessage(2,
                               "Unable to delete relationship " + name
                               + " from the repository");
                ignoreDuplicateObject = true;
              }
              catch (ICwServerException ce)
              {
                GenericUIConsole.
                  printMessage(2,
               "Unable to deactivate relationship " + name + " in order to delete from the repository");
                ignoreDuplicateObject = true;
              }
            }
          }
        }
        catch (ICxServerError e)
        {
          //Relationship doesn't exist. just add the relationship
        }
      }

      // When skipping, skipObject consumes the object's remaining lines so the next read starts at
      // the following object.
      if (!ignoreDuplicateObject)
      {
        boolean done = false;
        // Fields may come in any order until [End], but the definition is created at the first
        // [Role] line from the fields read so far, so fields placed after a role do not reach the
        // definition; only state is applied after the loop.
        while (!done)
        {
          currentLine = readLine(instream);
          if (currentLine == null)
          {
            GenericUIConsole.
              printMessage(2,
              LINE_SEPARATOR + "Unexpected end of file encountered"
              + LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-1,
              LINE_SEPARATOR + "Unexpected end of file encountered"
              + LINE_SEPARATOR);
          }

          token = getTrimmedToken(currentLine);
          if (token.equalsIgnoreCase("state"))
          {
            String stateStr = getTillEndOfLine(currentLine);
            // An unrecognised state string leaves the earlier value, which is 4 (Active) unless a
            // previous State line set another.
            if (stateStr.equalsIgnoreCase("Active"))
            {
              state = 4;
            }
            else if (stateStr.equalsIgnoreCase("InActive"))
            {
              state = 6;
            }
            else if (stateStr.equalsIgnoreCase(UNKNOWN))
            {
              state = 11;
            } 
            if (converting)
            {
             conversionOutStream.print("State = " + stateStr + LINE_SEPARATOR);
            }
          }
          else if (token.equalsIgnoreCase("identity"))
          {
            identity = getTillEndOfLine(currentLine);
            if (converting)
            {
             conversionOutStream.print("Identity = " + identity + LINE_SEPARATOR);
            }
          }
          else if (token.equalsIgnoreCase("static"))
          {
             isStatic = getTillEndOfLine(currentLine);
            if (converting)
            {
             conversionOutStream.print("Static = " + isStatic + LINE_SEPARATOR);
            }
          }
          else if (token.equalsIgnoreCase("cached"))
          {
             isCached = getTillEndOfLine(currentLine);

            if (converting)
            {
             conversionOutStream.print("Cached = " + isCached + LINE_SEPARATOR);
            }
          }
          else if (token.equalsIgnoreCase("databaseURL"))
          {
            database = getTillEndOfLine(currentLine);
            try
            {
              // Weblogic driver URLs are rewritten to their replacement forms; a failed rewrite is
              // reported as a syntax error on the current line.
              if (database.startsWith("jdbc:weblogic:mssqlserver4"))
              {
                database=CxConfig.
                              convertWeblogicToMerantSQLServerURL(database);
              }
              else if (database.startsWith("jdbc:weblogic:oracle"))
              {
                database=CxConfig.
                                convertWeblogicToOracleThinURL(database);
              }
            }
            catch (CxConfigException cce)
            {
              genSyntaxError(instream, 
                                       cce.getExceptionObject().getMsg());
            }   
            if (converting)
            {
             conversionOutStream.print("DatabaseURL = " + database + LINE_SEPARATOR);
            }
          }
          else if (token.equalsIgnoreCase("DatabaseType"))
          {
            databaseType = getTillEndOfLine(currentLine);
            if (converting)
            {
             conversionOutStream.print("DatabaseType = " + databaseType + LINE_SEPARATOR);
            }
          }
          else if (token.equalsIgnoreCase("loginname"))
          {
            loginName = getTillEndOfLine(currentLine);
            if (converting)
            {
             conversionOutStream.print("LoginName = " + loginName + LINE_SEPARATOR);
            }
          }
          else if (token.equalsIgnoreCase("loginpassword"))
          {
            loginPassword = getTillEndOfLine(currentLine);

            // The password is decrypted with the repository ID read from the input file only when
            // both are non-null; otherwise it is used as read, and in conversion mode the value
            // written out is the one after any decryption.
            if (!isNull(inFileRepositoryID) && !isNull(loginPassword))
            {
              try
              {
                CxEncryptJavaInterface encrypthelper = new CxEncryptJavaInterface();
                loginPassword = encrypthelper.decrypt(loginPassword, inFileRepositoryID);
              }
              catch (EncryptionException e )
              {
                genSyntaxError(instream, " Unable to decrypt Relationship password using the RepositoryID. Either RepositoryID or encrypted relationship passwords are wrong in the repos_copy input file. Please make sure relationship passwords are right through CSM and then do repos_copy out from the Interchange Server. If the problem still persist then Please Contact Technical Support for help. Server error : " + ((InterchangeExceptions)e).errorMessage);

              }
            }

            if (converting)
            {
             conversionOutStream.print("LoginPassword = " + loginPassword + LINE_SEPARATOR);
            }
          }
          else if (token.startsWith("["))
          {
            // The delimiters strip brackets and spaces, so "[Role]" yields "Role"; a line of only
            // "[]" leaves no token and nextToken throws NoSuchElementException, reported below as
            // an unexpected end of file.
            StringTokenizer tokenizer = new StringTokenizer(token, "[] ", false);
            token = tokenizer.nextToken();
            if (token.equalsIgnoreCase("Role"))
            {
              if (theRelationship == null)
              {
                // A missing DatabaseType defaults to 0; a non-numeric value makes new Integer
                // throw NumberFormatException, which no catch in this method handles.
                if (databaseType == null)
                {
                  databaseType = String.valueOf(0);
                }
                VersionRelatedInformation ver = 
                     new VersionRelatedInformation(version, false);
                DataSourceDef src = 
                     new DataSourceDef(database, false, 
                                       new Integer(databaseType).intValue(),
                                       false, new LoginInfo(loginName, false, 
                                                         loginPassword, false));

                // new Boolean(String) is true only for "true" in any case, so a missing or
                // misspelled field gives false.
                Boolean cwManaged = new Boolean(identity);
                Boolean staticValue = new Boolean(isStatic);
                Boolean cachedValue = new Boolean(isCached);
                // The definition is created with no roles; each role is then created and added one
                // at a time as its [Role] block is read.
                RelationshipRoleInstanceAttributes[] roleList = 
                  new RelationshipRoleInstanceAttributes[0];   
                  
                RelationshipDefinitionInstanceAttributes relDefAttrs =
                 new RelationshipDefinitionInstanceAttributes(
                    name, ver, roleList, cwManaged.booleanValue(), 
                    staticValue.booleanValue(), cachedValue.booleanValue(), src);
              
                theRelationship =
                   ((IReposSessionOperations) session).IcreateRelationshipDefinition(relDefAttrs);
              }

              RelationshipRoleInstanceAttributes attrs = readRelationshipRole(instream);
              IReposRelationshipRole role = 
                 ((IReposRelationshipDefinitionOperations) theRelationship).
                                    IcreateRelationshipRole(attrs);
              ((IReposRelationshipDefinitionOperations) theRelationship).
                                                             IaddRole(role);

            }
            else if (token.equalsIgnoreCase("end"))
            {
              done = true;
              if (converting)
              {
                conversionOutStream.print("[End]" + LINE_SEPARATOR);
              }
            }
            else
            {
              genSyntaxError(instream,
                             "Unknown token \"" + token + "\" encountered.");
            }
          }
          else
          {
            genSyntaxError(instream,
                           "Unknown field name \"" + token + "\" encountered.");
          }
        } 

        // no role was read: create the relationship definition now
        if (theRelationship == null)
        {
          if (databaseType == null)
          {
            databaseType = String.valueOf(0);
          }
          VersionRelatedInformation ver = 
            new VersionRelatedInformation(version, false);
          DataSourceDef src = 
            new DataSourceDef(database, false, 
                              new Integer(databaseType).intValue(), 
                              false, new LoginInfo(loginName, false,
                                                   loginPassword, false));

          Boolean cwManaged = new Boolean(identity);
          Boolean staticValue = new Boolean(isStatic);
          Boolean cachedValue = new Boolean(isCached);
          RelationshipRoleInstanceAttributes[] roleList = 
            new RelationshipRoleInstanceAttributes[0];

          RelationshipDefinitionInstanceAttributes relDefAttrs =
             new RelationshipDefinitionInstanceAttributes(
               name, ver, roleList, cwManaged.booleanValue(), 
               staticValue.booleanValue(), cachedValue.booleanValue(), src);

          theRelationship = 
            ((IReposSessionOperations) session).IcreateRelationshipDefinition(relDefAttrs);
        }
        ((IReposRelationshipDefinitionOperations) theRelationship).
                                                         IsetState(state);
      }
      else
      {
        try
        {
          skipObject(instream);
        }
        catch (IOException e)
        {
         GenericUIConsole.
                   printMessage(2, "IOException encountered:" +
                                                               e.getMessage());
          undo();
          GenericUIConsole.exitSystem(-1, "IOException encountered:" +
                                                               e.getMessage());
        }
       GenericUIConsole.
                 printMessage(2, 
                              "Relationship definition " +name+" skipped");
      }

      // Only objects actually created while loading are returned, each paired with whether an
      // existing definition was deleted for it.
      if (!(converting) && 
          !ignoreDuplicateObject)
      {
        ReposCopyRelationships relContainer = 
            new ReposCopyRelationships(theRelationship, isOverWritten);

        Relationships.addElement(relContainer);
      }
    }
    catch (ICxServerError e)
    {
      GenericUIConsole.
                printMessage(2,
                             LINE_SEPARATOR + "Line " + (currentLineNumber-1)
                             + " Server error: " + e.IerrorMessage);
      undo();
      GenericUIConsole.exitSystem(-1,LINE_SEPARATOR + "Line "
                                                    + (currentLineNumber-1)
                                                    + " Server error: " + 
                                                    e.IerrorMessage);
    }
    catch (SystemException e)
    {
      GenericUIConsole.
                printMessage(2, "ORB error: " + e.toString());
      undo();
       GenericUIConsole.exitSystem(-1, "ORB error: " + e.toString());
    }
    catch (NoSuchElementException e)
    {
      GenericUIConsole.
                printMessage(2, 
                             LINE_SEPARATOR 
                             + "Unexpected end of file encountered"
                             + LINE_SEPARATOR);
      undo();
       GenericUIConsole.exitSystem(-1, LINE_SEPARATOR
                       + "Unexpected end of file encountered"
                       + LINE_SEPARATOR);
    }
  }


  /**
   * Reads only the leading Name line of a component and returns its value, or "unknown" when the
   * value is null; the rest of the object is left unread.
   */
  private String readComponentName(BufferedReader instream,
                                   String componentType)
                           throws UIExitException
  {
	  StringTokenizer currentLine = null;
	  String token = null;
	  String name = new String();

	  currentLine = readLine(instream);

	  if (currentLine == null)
	  {
		  GenericUIConsole.
		  printMessage(2,
				  LINE_SEPARATOR + "Unexpected end of file encountered"
				  + LINE_SEPARATOR);
		  undo();
		  GenericUIConsole.exitSystem(-1, LINE_SEPARATOR 
				  + "Unexpected end of file encountered"
				  + LINE_SEPARATOR);
	  }

	  token = getTrimmedToken(currentLine);
	  if (!token.equalsIgnoreCase("name"))
    {
      genSyntaxError(instream,
         "The first field in a " + componentType + 
                                        " definition must be its name");
    }
    
		name = getTillEndOfLine(currentLine);
    if (name == null)
    {
      name = "unknown";
    }

		return name;
	}


  /**
   * Reads one native map DLM parameter up to its [End] line; every field is optional and fields
   * may come in any order.
   */
  private NativeMapDLMParmInfo readDlmParm(BufferedReader instream)
                                           throws UIExitException
  {
    StringTokenizer currentLine = null;
    String token = null;
    NativeMapDLMParmInfo parm = new NativeMapDLMParmInfo();

    // parmType must exist before BODName or BODVersion lines assign its fields.
    parm.parmType = new BusinessObjectDefinitionId();

    String stringValue = null;
    
    try
    {
      boolean done = false;
      while (!done)
      {
        currentLine = readLine(instream);

        if (currentLine == null)
        {
          GenericUIConsole.
               printMessage(2,
                            LINE_SEPARATOR 
                            + "Unexpected end of file encountered"
                            + LINE_SEPARATOR);
          undo();
          GenericUIConsole.exitSystem(-1, LINE_SEPARATOR
                                  + "Unexpected end of file encountered"
                                  + LINE_SEPARATOR);
        }

        token = getTrimmedToken(currentLine);
        if (token.equalsIgnoreCase("Name"))
        {
          parm.parmName = getTillEndOfLine(currentLine);
        }
        else if (token.equalsIgnoreCase("IsInput"))
        {
          stringValue = getTillEndOfLine(currentLine);
          // Any value other than "true" in any case gives false.
          parm.isInput = new Boolean(stringValue);
        }
        else if (token.equalsIgnoreCase("Position"))
        {
          stringValue = getTillEndOfLine(currentLine);
          // A non-numeric position throws NumberFormatException, which is not caught here.
          parm.position = new Integer(stringValue);
        }
        else if (token.equalsIgnoreCase("BODName"))
        {
          parm.parmType.name = getTillEndOfLine(currentLine);
        }
        else if (token.equalsIgnoreCase("BODVersion"))
        {
         parm.parmType.version = getTillEndOfLine(currentLine);
        }
        else if (token.equalsIgnoreCase("[End]"))
        {
          done = true;
        }
        else
        {
          genSyntaxError(instream, "Unknown attribute " + token + " in " + 
                                             "Native map ");
        }
      }
      // in conversion mode no parameter is returned
     if (!converting)
     {
       return parm;
     }
     return null;
    }
    catch (SystemException e)
    {
      GenericUIConsole.
               printMessage(2,
                                         "ORB error: " + e.toString());
      undo();
      GenericUIConsole.exitSystem(-1,"ORB error: " + e.toString());
    }
    catch (NoSuchElementException e)
    {
      GenericUIConsole.
               printMessage(2,
                            LINE_SEPARATOR 
                            + "Unexpected end of file encountered"
                            +  LINE_SEPARATOR);
      undo();
      GenericUIConsole.exitSystem(-1,LINE_SEPARATOR
                              + "Unexpected end of file encountered"
                              + LINE_SEPARATOR);
    }
    // Reached only if exitSystem returns after a caught error.
    return null;
  }



    /**
     * Reads one native map section up to [End], checks the blob against its Checksum, then
     * creates, saves and either loads the map or sets its status. A checksum mismatch skips only
     * this map; server errors undo and exit.
     */
    private void readNativeMapDefinition(
                   String mapName, 
                   String version, 
                   String structureVersion, 
                   BufferedReader instream ) throws UIExitException
    {
        // Initialize variables.
        boolean              done      = false;
        StringTokenizer             currentLine = null;
        String               token     = null;
        String               stringValue = null;
        String               stateStr = null;

        // 4 = active, 6 = inactive, 11 = unknown
        int                          state     = 4;

        StringBuffer         blobHolder = new StringBuffer();
        // Long.toString never yields an empty string, so a section without a Checksum line always
        // fails the checksum test below.
        String               checksumValue = new String();

        String               fieldValue = null;

        boolean              compressed = true;

        String               dlmName = null;
        String               dlmVersion = null;
        int                  dlmOwnerType = 0;
        int                  dlmTraceLevel = 0;
        boolean              isFrozen = false;
        boolean              isCompiled = false;
        String               dlmClassPath = null;
        String               dlmMethodName = null;

        // get lines until the [End] keyword 
        while (!done) {
            currentLine = readLine(instream);
            if (currentLine == null) {
                GenericUIConsole.printMessage(
                    2, 
                    LINE_SEPARATOR + "Unexpected end of file encountered" + 
                LINE_SEPARATOR );
                undo();
                GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + 
        LINE_SEPARATOR );
            }

            // Keywords are matched case-insensitively, and lines with an unrecognised keyword are
            // ignored.
            token = getTrimmedToken(currentLine);

            // check for valid keywords
        if (token.equalsIgnoreCase("[End]")) {
            done = true;
        }
        else if (token.equalsIgnoreCase("State")) {
            stateStr = getTillEndOfLine(currentLine).trim();
            // A State value other than these three leaves the earlier state in place.
            if (stateStr.equalsIgnoreCase("Active"))
                state = 4;
            else if (stateStr.equalsIgnoreCase("InActive"))
                state = 6;
            else if (stateStr.equalsIgnoreCase(UNKNOWN))
                state = 11;
        }
        else if (token.equalsIgnoreCase("DLMName")) {
            dlmName = getTillEndOfLine(currentLine);
        }
        else if (token.equalsIgnoreCase("DLMVersion")) {
            dlmVersion = getTillEndOfLine(currentLine);
        }
        else if (token.equalsIgnoreCase("DLMIsFrozen")) {
            fieldValue = getTillEndOfLine(currentLine);
            // Only "TRUE" (any case) sets the flag; any other value, or none, gives false.
            isFrozen = "TRUE".equalsIgnoreCase(fieldValue);
        }
        else if (token.equalsIgnoreCase("DLMOwnerType")) {
            fieldValue = getTillEndOfLine(currentLine);
            // A non-numeric value throws NumberFormatException, which this method does not catch.
            dlmOwnerType = Integer.parseInt(fieldValue);
        }
        else if (token.equalsIgnoreCase("DLMTraceLevel")) {
            fieldValue = getTillEndOfLine(currentLine);
            dlmTraceLevel = Integer.parseInt(fieldValue);
        }
        else if (token.equalsIgnoreCase("DLMIsCompiled")) {
            fieldValue = getTillEndOfLine(currentLine);
            isCompiled = "TRUE".equalsIgnoreCase(fieldValue);
        }
        else if (token.equalsIgnoreCase("DLMClassPath")) {
            dlmClassPath = getTillEndOfLine(currentLine);
        }
        else if (token.equalsIgnoreCase("MethodName")) {
            dlmMethodName = getTillEndOfLine(currentLine);
        }
        else if ("Compressed".equalsIgnoreCase(token)) {
            fieldValue = getTillEndOfLine(currentLine);
            // Values other than TRUE or FALSE keep the current setting, which starts as true.
            if ("TRUE".equalsIgnoreCase(fieldValue))
                compressed = true;
            else if ("FALSE".equalsIgnoreCase(fieldValue))
                compressed = false;
        }
        else if (token.equalsIgnoreCase("Checksum")) {
            fieldValue = getTillEndOfLine(currentLine);
            if (fieldValue != null) {
                checksumValue = fieldValue;
            }
        }
        else if (token.equalsIgnoreCase("[BeginBlob]")) {
            // Blob lines are appended without their line breaks, and blank lines are skipped, so
            // the checksum covers exactly this joined text.
            do {
                try {
                    // read the next blob line
                    stringValue = instream.readLine();
                    if ( stringValue == null )  {
                         genSyntaxError(
                         instream, 
                         " unexpected end of file,  [BeginBlob] is misissing matching [EndBlob]" );
                     }
                }
                catch (IOException e) {
                    GenericUIConsole.printMessage(
                        2, 
                        "IOException encountered:" + e.getMessage());
                        undo();
                        GenericUIConsole.exitSystem(-1, 
                        "IOException encountered:" + e.getMessage());
                }
        
                // Blob lines are read straight from the stream, so the line counter is advanced
                // here.
                currentLineNumber++;
                currentLine = new StringTokenizer(stringValue, "\t\n\r=", false);
                if (currentLine.hasMoreElements()) {
                    token = getTrimmedToken(currentLine);
                    if (token.equalsIgnoreCase("[EndBlob]"))
                        break;
                    else
                        blobHolder.append(stringValue);
                }
    
            } while (stringValue != null);
        }
    }

    try {
        String s = blobHolder.toString();
        long newCheckSum = computeCheckSum(s);
        // The stored checksum must be the decimal string of computeCheckSum over the joined blob.
        if (!checksumValue.equals(Long.toString(newCheckSum))) {
            GenericUIConsole.printMessage(
                2, 
                LINE_SEPARATOR + "The definition for native map " + mapName + 
              " has been modified. Thus, it will not be loaded." );
            return;
        }
        IReposNativeMapDefinition theMap;
    
        theMap = session.IcreateEmptyNativeMapDefinition(mapName, version );
        theMap.IsetStructureVersion( structureVersion );
        theMap.IsetXMLDoc(s, compressed);
        IReposNativeMapDLMInfo reposDlmInfo;
    
        // A map with no MethodName gets no DLM info and is always stored with status 11 (unknown).
        if (!isNull(dlmMethodName))
        {
            reposDlmInfo = theMap.IcreateEmptyDLMInfo( dlmMethodName );
            reposDlmInfo.IsetIsFrozen( isFrozen );
            reposDlmInfo.IsetIsCompiled( isCompiled );
            reposDlmInfo.IsetClassPath( dlmClassPath );
        } else {
            state = 11;
        }
    
        // The map is saved before any load is tried, so it is stored even if loading fails.
        session.IsaveMap(theMap);
        // Only compiled, active maps are loaded. A failed load marks the map 11 and continues
        // instead of exiting. A successful load sets no status here.
        if (isCompiled && state == 4) {
            try {
                NativeMapId mapId = new NativeMapId(mapName, version, structureVersion);
                theMap.IloadMap(mapId);
            } catch (ICxServerError err){
                theMap.IsetStatus(11);
                GenericUIConsole.printMessage(
                    2, 
                    "Fail to load the map " + theMap.IgetName() + " due to the error: " + err.IerrorMessage );
            }
        } else {
            // An uncompiled map is always stored as 11, whatever State said.
            if (!isCompiled)
                state = 11;
            theMap.IsetStatus(state);
        }
        objectsAdded.addElement( theMap );
    }
    catch ( ICxServerError e ) {
        GenericUIConsole.printMessage(
            2, 
            LINE_SEPARATOR + "Line " + (currentLineNumber-1) + " Server error: " + e.IerrorMessage );
            undo();
            GenericUIConsole.exitSystem(-1, 
                    LINE_SEPARATOR + "Line " + (currentLineNumber-1) + " Server error: " + e.IerrorMessage );
        }
    catch ( ICwServerException e ) {
        GenericUIConsole.printMessage(
            2, 
            LINE_SEPARATOR + "Line " + (currentLineNumber-1) + " Server error: " + e.IerrorMessage );
            undo();
            GenericUIConsole.exitSystem(-1, 
                    LINE_SEPARATOR + "Line " + (currentLineNumber-1) + " Server error: " + e.IerrorMessage );
        }
    }



   // This method has the responsibility of reading a complete native map
   // definition. This includes all fields, parameters and properties.
   // It creates a native map and saves it in the repository.
   private void readNativeMapDefinition(BufferedReader instream) throws UIExitException
   {
      StringTokenizer currentLine = null;
      String token = null;
      NativeMapInstanceAttributes map = new NativeMapInstanceAttributes();
      String stringValue = null;
      CxVector inputParms = new CxVector();
      CxVector outputParms = new CxVector();
      boolean seeInputParms = false;
      boolean seeOutputParms = false;
      boolean foundVersion = false;
      String stateStr = null;
      // This defaults to 4, the value an "Active" State line gives. A State value that is not
      // recognised leaves the previous value.
      int state = 4;
      boolean ignoreDuplicateObject = false;
      boolean isOverWritten = false;
      IReposNativeMapDefinition existingMap = null;

      boolean propertyExists = false;
      String propertyName = null;
      String attrName = null;
      int attrType = 0;
      String attrValue = null;
      String attrDesc = null;
      String mapversion = null;

      // The nested objects are allocated first because the body parse assigns straight into their
      // fields.
      map.dlmInfo = new NativeMapDLMInfo();
      map.dlmInfo.dlm = new DlmId();
      map.versionInfo = new VersionRelatedInformation();

      try
      {
         // Good, lets get the actual name
         currentLine = readLine(instream);

         if (currentLine == null)
         {
            GenericUIConsole.printMessage(2,LINE_SEPARATOR +
                                      "Unexpected end of file encountered" +
                                      LINE_SEPARATOR);
            undo();
            GenericUIConsole.exitSystem(-1,
                                    LINE_SEPARATOR +
                                    "Unexpected end of file encountered" +
                                    LINE_SEPARATOR);
         }

         token = getTrimmedToken(currentLine);
         // getTrimmedToken yields the keyword and getTillEndOfLine the rest of the line as its
         // value.
         if (!token.equalsIgnoreCase("name"))
            genSyntaxError(instream, "The first field in a native map definition must be its name");

         map.name = getTillEndOfLine(currentLine);
         if (map.name == null)
            genSyntaxError(instream, "Null native map name encountered");

         GenericUIConsole.printMessage(2, "Native map \"" + map.name + "\"");



         // get the version:

         while(!foundVersion)
         {
            // Every line before the first Version line is discarded. The version must be known
            // before the duplicate lookup, since NativeMapId is built from name and version.
            currentLine = readLine(instream);

            token = getTrimmedToken(currentLine);

            if (token.equalsIgnoreCase("Version"))
            {
               foundVersion = true;
               mapversion = getTillEndOfLine(currentLine);
               map.versionInfo.version = mapversion;
            }
         }


         // An ICwServerException from the lookup is swallowed. ignoreDuplicateObject then stays
         // false, and the map is read and created as new.
         if (!converting && (IGNORE || REPLACE))
         {
            try
            {
               NativeMapId mapId = new NativeMapId(map.name, mapversion, null);
               existingMap = ((IReposSessionOperations) session).IgetNativeMapDefinition(mapId);

               // IGNORE is tested before REPLACE, so when both are set the existing map is kept.
               if (IGNORE)
               {
                  ignoreDuplicateObject = true;
               }
               else // replace/interact
               {
                  // userAnswer starts empty so that the test below passes through !INTERACT when
                  // prompting is off. An IOException while prompting leaves it empty, which counts
                  // as a no and skips the map.
                  String userAnswer = "";
                  if (INTERACT)
                  {
                     try
                     {
                        userAnswer = getUserInput("Native map", map.name);
                     }
                     catch (IOException e) {}
                  }

                  if (!INTERACT || (userAnswer.equalsIgnoreCase("y") ||
                                    userAnswer.equalsIgnoreCase("c")))
                  {
                     // "c" accepts this replacement and turns prompting off for every later object
                     // in the run.
                     if (userAnswer.equalsIgnoreCase("c"))
                        INTERACT = false;

                     try
                     {

                          ((IReposSessionOperations) session).IdeleteNativeMap(mapId);
                          // The existing map is deleted before the new one is created and is kept
                          // in objectsDeleted for undo().
                          objectsDeleted.addElement(existingMap);
                          isOverWritten = true;

                     }
                     catch (ICxServerError e1)
                     {
                        GenericUIConsole.printMessage(2, "Unable to delete native map " + map.name + " from the repository");

                        // If the delete fails, the old map stays and this definition is skipped
                        // instead of aborting the run.
                        ignoreDuplicateObject = true;
                     }
                  }
                  else
                  {
                     ignoreDuplicateObject = true;
                  }
               }
            }
            catch(ICwServerException e)
            {}
         }

         if (!ignoreDuplicateObject)
         {
            boolean done = false;


            // A bare [End] closes the open parameter section first. It ends the definition only
            // when no section is open. Inside a section only [Parameter] entries are accepted.
            while (!done)
            {
               currentLine = readLine(instream);

               if (currentLine == null)
               {
                  GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                  undo();
                  GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
               }

               token = getTrimmedToken(currentLine);

               if (token.equalsIgnoreCase("[End]"))
               {
                  if (seeInputParms)
                     seeInputParms = false;
                  else if (seeOutputParms)
                     seeOutputParms = false;
                  else
                     done = true;
               }
               else if (seeInputParms || seeOutputParms)
               {
                  if (token.equalsIgnoreCase("[Parameter]"))
                  {
                     // readDlmParm consumes the parameter's own lines from the stream.
                     if (seeInputParms)
                        inputParms.addElement(readDlmParm(instream));
                     else if (seeOutputParms)
                        outputParms.addElement(readDlmParm(instream));
                  }
                  else
                  {
                     genSyntaxError(instream,"Should have seen a parameter.  Encountered illegal attribute  " + token);
                  }
               }
               else if (token.equalsIgnoreCase("Version"))
               {
                  // A later Version line overwrites the stored version, but the duplicate lookup
                  // has already used the value from the header.
                  map.versionInfo.version = getTillEndOfLine(currentLine);
               }
               else if (token.equalsIgnoreCase("StrucutureVersion"))
               {
                  stringValue = getTillEndOfLine(currentLine);
                  // Any structure version other than 1.0.0 hands the rest of the stream to the
                  // overload, with the header's name and version, and returns. Nothing parsed so
                  // far in this call is saved.
                  if (!stringValue.equals("1.0.0"))
                  {
                     readNativeMapDefinition(map.name, mapversion, stringValue, instream);
                     return;
                  }
               }
               else if (token.equalsIgnoreCase("IsFrozen"))
               {
                  stringValue = getTillEndOfLine(currentLine);
                  // new Boolean(String) is true only for "true" in any case; every other text
                  // gives false.
                  map.versionInfo.isFrozen = new Boolean(stringValue);
               }
               else if (token.equalsIgnoreCase("State"))
               {
                  stateStr = getTillEndOfLine(currentLine).trim();
                  if (stateStr.equalsIgnoreCase("Active"))
                     state = 4;
                  else if (stateStr.equalsIgnoreCase("InActive"))
                     state = 6;
                  else if (stateStr.equalsIgnoreCase(UNKNOWN))
                     state = 11;
               }
               else if (token.equalsIgnoreCase("DLMName"))
               {
                  map.dlmInfo.dlm.name = getTillEndOfLine(currentLine);
               }
               else if (token.equalsIgnoreCase("DLMVersion"))
               {
                  map.dlmInfo.dlm.version = getTillEndOfLine(currentLine);
               }
               else if (token.equalsIgnoreCase("DLMIsFrozen"))
               {
                  stringValue = getTillEndOfLine(currentLine);
                  map.dlmInfo.isFrozen = new Boolean(stringValue);
               }
               else if (token.equalsIgnoreCase("DLMDescription"))
               {
                  String szDesc = getTillEndOfLine(currentLine);
                  if(szDesc != null)
                  {
                     szDesc = replaceSubstring(szDesc, "\u001E", LINE_SEPARATOR);
                     map.dlmInfo.description = szDesc;
                  }
               }
               else if (token.equalsIgnoreCase("DLMOwnerType"))
               {
                  stringValue = getTillEndOfLine(currentLine);
                  map.dlmInfo.ownerType = new Integer(stringValue);
               }
               else if (token.equalsIgnoreCase("DLMCreationDate"))
               {
                  map.dlmInfo.creationDate = getTillEndOfLine(currentLine);
               }
               else if (token.equalsIgnoreCase("DLMLastModified"))
               {
                  map.dlmInfo.lastModified = getTillEndOfLine(currentLine);
               }
               else if (token.equalsIgnoreCase("DLMTraceLevel"))
               {
                  stringValue = getTillEndOfLine(currentLine);
                  map.dlmInfo.traceLevel = new Integer(stringValue);
               }
               else if (token.equalsIgnoreCase("DLMIsCompiled"))
               {
                  stringValue = getTillEndOfLine(currentLine);
                  map.dlmInfo.isCompiled = new Boolean(stringValue);
               }
               else if (token.equalsIgnoreCase("DLMClassPath"))
               {
                  map.dlmInfo.classPath = getTillEndOfLine(currentLine);
               }
               else if (token.equalsIgnoreCase("MethodName"))
               {
                  map.dlmInfo.methodName = getTillEndOfLine(currentLine);
               }
               else if (token.equalsIgnoreCase("[InputParameters]"))
               {
                  seeInputParms = true;
               }
               else if (token.equalsIgnoreCase("[OutputParameters]"))
               {
                  seeOutputParms = true;
               }
               else if(token.equalsIgnoreCase("[Property]"))
               {
                  String fieldValue = null;
                  boolean readingProperty = true;

                  // Each block overwrites propertyName, attrName, attrValue, attrType and
                  // attrDesc. With several [Property] blocks, the last block's values are the ones
                  // applied.
                  while(readingProperty)
                  {
                     currentLine = readLine(instream);

                     if(currentLine == null)
                     {
                        GenericUIConsole.printMessage(1,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
                        undo();
                        GenericUIConsole.exitSystem(-1,
                                         LINE_SEPARATOR +
                                         "Unexpected end of file encountered" +
                                         LINE_SEPARATOR);
                     }
                     token = getTrimmedToken(currentLine);

                     if(token.equalsIgnoreCase("[End]"))
                        readingProperty = false;

                     else if(token.equalsIgnoreCase("Name"))
                     {
                        // Only supported property for native map is INSTANCE_REUSE
                        // Error out if any other property is encountered in the .def file
                        propertyName = getTillEndOfLine(currentLine);
                        if(!propertyName.equalsIgnoreCase("PropertyValues"))
                        {
                            GenericUIConsole.printMessage(1,"Unsupported native map property " + propertyName + " encountered");
                            undo();
                            GenericUIConsole.exitSystem(-1,
                                       "Unsupported native map property " +
                                        propertyName + " encountered");

                        }
                     }
                     else if(token.equalsIgnoreCase("AttrName"))
                     {
                        attrName = getTillEndOfLine(currentLine);
                        if(!attrName.equalsIgnoreCase("INSTANCE_REUSE"))
                        {
                           GenericUIConsole.printMessage(1,"Unsupported native map property attribute " + attrName + " encountered");
                           undo();
                           GenericUIConsole.exitSystem(-1,
                               "Unsupported native map property attribute " +
                                 attrName + " encountered");
                        }
                     }
                     else if(token.equalsIgnoreCase("AttrValue"))
                        attrValue = getTillEndOfLine(currentLine);

                     else if(token.equalsIgnoreCase("AttrType"))
                     {
                        try
                        {
                           attrType = (new Integer(getTillEndOfLine(currentLine))).intValue();
                        }
                        catch(NumberFormatException e)
                        {
                           genSyntaxError(instream, "Attribute types must be valid integers.");
                        }
                     }
                     else if(token.equalsIgnoreCase("AttrDescription"))
                     {
                           fieldValue = getTillEndOfLine(currentLine);
                        if((fieldValue != null) && (fieldValue != ""))
                        {
                           // line breaks are stored as record separator characters
                           attrDesc = replaceSubstring(fieldValue, "\u001E", LINE_SEPARATOR);
                        }
                        else
                        {
                           attrDesc = "";
                        }

                     }
                     else
                     {
                        genSyntaxError(instream, "Unknown attribute '" + token + "' in Native map ");
                     }
                  }// loop for reading property

                  // The property values are only held here. They are applied after the map exists,
                  // because they go through its DLM interface.
                  propertyExists = true;

               }
               else
               {
                  genSyntaxError(instream, "Unknown attribute '" + token + "' in Native map ");
               }
            } // while
         }
         else
         {
            try
            {
               // skipObject consumes the rest of this definition, so the stream is left at the
               // next object.
               skipObject(instream);
            }
            catch (IOException e)
            {
               GenericUIConsole.printMessage(2, "IOException encountered:" + e.getMessage());
               undo();
               GenericUIConsole.exitSystem(-1, "IOException encountered:" + e.getMessage());
            }

            GenericUIConsole.printMessage(2, "Native map definition " + map.name + " skipped");
         }

         // Now, lets load the data into our data structures - skip if ignoring
         // duplicate object or converting
         if (!converting && !ignoreDuplicateObject)
         {
            // Do input parms first
            int size = inputParms.size();
            // Empty parameter lists give zero-length arrays here, not null.
            NativeMapDLMParmInfo[] inParms = new NativeMapDLMParmInfo[size];

            for(int i = 0; i < size; i++)
            {
               inParms[i] = (NativeMapDLMParmInfo) inputParms.elementAt(i);
            }

            map.dlmInfo.inputParms = inParms;

            // Now output parms
            size = outputParms.size();
            NativeMapDLMParmInfo[] outParms = new NativeMapDLMParmInfo[size];

            for(int i = 0; i < size; i++)
            {
               outParms[i] = (NativeMapDLMParmInfo) outputParms.elementAt(i);
            }

            map.dlmInfo.outputParms = outParms;

            // The order is create, apply property, set status, set structure version, then save.
            // The map reaches objectsAdded only after IsaveMap returns.
            IReposNativeMapDefinition theMap = ((IReposSessionOperations) session).IcreateNativeMapDefinition(map);

            if(propertyExists)
            {
               // read native map property
               IReposNativeMapDLMInfo reposDlmInfo = ((IReposNativeMapDefinitionOperations) theMap).IgetDLMInterface();
               readNativeMapProperty(propertyName,
                                     attrName,
                                     attrValue,
                                     attrType,
                                     attrDesc,
                                     reposDlmInfo);
            }

            // Set native map state
            ((IReposNativeMapDefinitionOperations) theMap).IsetStatus(state);

            if(map.dlmInfo.isCompiled && (state == 4))
            {
            }

            // Set its structure version to 1.0.0
            ((IReposNativeMapDefinitionOperations) theMap).IsetStructureVersion("1.0.0");
            ((IReposSessionOperations) session).IsaveMap(theMap);

            // Keep track of the objects just created
            objectsAdded.addElement(theMap);

            if (isOverWritten)
               GenericUIConsole.printMessage(2, "Native map " + map.name + " is replaced");
         }
      }
      catch (ICxServerError e)
      {
         GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
         undo();
         GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
      }
      catch (ICwServerException e)
      {
         GenericUIConsole.printMessage(2, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
         undo();
         GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
      }
      catch (SystemException e)
      {
         GenericUIConsole.printMessage(2, "ORB error: " + e.toString());
         undo();
         GenericUIConsole.exitSystem(-1, "ORB error: " + e.toString());
      }
      catch (NoSuchElementException e)
      {
         // StringTokenizer throws NoSuchElementException when a line runs out of tokens, and this
         // is reported as an unexpected end of file.
         GenericUIConsole.printMessage(2,LINE_SEPARATOR +
                                   "Unexpected end of file encountered" +
                                   LINE_SEPARATOR);
         undo();
         GenericUIConsole.exitSystem(-1,
                                 LINE_SEPARATOR +
                                 "Unexpected end of file encountered" +
                                 LINE_SEPARATOR);
      }
   }


    /**
     * Reads one project section. The first line must be "name", then fields follow until "[End]".
     * The blob is loaded only if its checksum matches the "Checksum" field.
     */
    private void readProjectDefinition(BufferedReader instream)
     throws UIExitException
    {
      IReposProject project = null;
      StringBuffer blobHolder = new StringBuffer();
      StringTokenizer currentLine = null;
      String token = null;
      String stringValue = null;
      boolean ignoreDuplicateObject = false;
      boolean isOverWritten = false;
      String checksumValue = new String();
      String fieldValue = null;

      if (traceLevel > 2)
      {
          GenericUIConsole.printMessage(2,"Loading Project definition");
      }

      try
      {
          currentLine = readLine(instream);
          if (currentLine == null)
          {
             GenericUIConsole.printMessage(2,LINE_SEPARATOR +
              "Unexpected end of file encountered" + LINE_SEPARATOR);
             undo();
             GenericUIConsole.exitSystem(-1,
              LINE_SEPARATOR + "Unexpected end of file encountered" +
              LINE_SEPARATOR);
          }
          // always the first token is project name
          token = getTrimmedToken(currentLine);
          if (!token.equalsIgnoreCase("name"))
          {
             genSyntaxError(instream, "The first field in a project " +
             "definition must be its name");
          }
          String projectName = getTillEndOfLine(currentLine);
          if (projectName == null)
          {
             genSyntaxError(instream, "Null project name encountered");
          }
          GenericUIConsole.printMessage(2,new String("Project \"")+projectName
           +"\"");
          if (converting)
          {
          }
          else
          // if we are not converting
          {
             // The repository is checked for an existing project only with IGNORE or REPLACE.
             // Otherwise the project is created directly.
             if (IGNORE || REPLACE)
             {
             // check for existence
                try
                {
                   // If this lookup throws, the catch below leaves ignoreDuplicateObject false,
                   // and the project is loaded as new.
                   project = ((IReposSessionOperations) session).IgetProject(projectName);

                   if (IGNORE)
                   {
                       ignoreDuplicateObject = true;
                   }
                   // INTERACT && REPLACE
                   else
                   {

                   // ask the user whether the object should be replaces or not
                       String userAnswer = "";
                       if (INTERACT)
                       {
                          try
                          {
                              userAnswer = getUserInput("Project", projectName);
                          }
                          catch (IOException e1)
                          {
                             // do nothing
                          }
                       }
                       // This is true only when the user was asked and answered neither "y" nor
                       // "c". With REPLACE and no INTERACT, the existing project is always
                       // deleted.
                       if (INTERACT && (!INTERACT || (!userAnswer.equalsIgnoreCase("y") &&
                           !userAnswer.equalsIgnoreCase("c"))))
                       {
                           ignoreDuplicateObject = true;
                       }
                       else
                       {
                            // "c" replaces this project and turns off prompting for every later
                            // object.
                            if(userAnswer.equalsIgnoreCase("c"))
                            {
                                INTERACT = false;
                            }
                            try
                            {
                              ((IReposSessionOperations) session).IdeleteProject(projectName);
                              objectsDeleted.addElement(project);
                              isOverWritten = true;
                              // do nothing - we are going to replace the object
                            }
                            catch (ICwServerException e2)
                            {
                               // could not delete the object
                               GenericUIConsole.printMessage(2,"Unable to" +
                                " delete Ptoject " + projectName + " from the" +
                                " repository");
                               // If the delete fails, the existing project stays and the section
                               // is skipped.
                               ignoreDuplicateObject = true;
                            }
                       }
                    }
                }
                catch (ICwServerException ignore) {}
             }
          }

          // The skip path returns here, before the checksum check.
          if (ignoreDuplicateObject)
          {
             try
             {
                 skipObject(instream);
             }
             catch (IOException e)
             {
                GenericUIConsole.printMessage(2,"IOException encountered:"
                 + e.getMessage());
                undo();
                GenericUIConsole.exitSystem(-1,"IOException encountered:"
                 + e.getMessage());
             }
             GenericUIConsole.printMessage(2,"Project definition " +
              projectName + " skipped");
             return;
          }
          else
          {
          // create a new project
             project = ((IReposSessionOperations) session).IcreateProject(projectName);
             boolean done = false;
             while (!done)
             {
                currentLine = readLine(instream);
                if (currentLine == null)
                {
                   GenericUIConsole.printMessage(2,LINE_SEPARATOR +
                    "Unexpected end of file encountered" + LINE_SEPARATOR);
                   undo();
                   GenericUIConsole.exitSystem(-1,
                    LINE_SEPARATOR + "Unexpected end of file encountered" +
                    LINE_SEPARATOR);
                }
                token = getTrimmedToken(currentLine);
                if (token.equalsIgnoreCase("[End]"))
                {
                   done = true;
                   continue;
                }
                else if (token.equalsIgnoreCase("StrucutureVersion"))
                {
                   stringValue = getTillEndOfLine(currentLine);
                   ((IReposProjectOperations) project).IsetStructureVersion(stringValue);
                }
                else if (token.equalsIgnoreCase("Checksum"))
                {
                     fieldValue = getTillEndOfLine(currentLine);
                     if(fieldValue != null)
                     {
                       checksumValue = fieldValue;
                     }
                }
                else if (token.equalsIgnoreCase("[BeginBlob]"))
                {
                   // Blob lines are read raw, bypassing readLine(), and are appended with no line
                   // separators. A line holding only tabs, "=" or line breaks adds nothing to the
                   // checksum text.
                   while (true)
                   {
                      try
                      {
                         stringValue =instream.readLine();
                      }
                      catch (IOException e)
                      {
                         GenericUIConsole.printMessage(2,"IOException " +
                          "encountered:" + e.getMessage());
                         undo();
                         GenericUIConsole.exitSystem(-1,"IOException " +
                          "encountered:" + e.getMessage());
                      }

                      // the blob ended without its closing tag
                      if (stringValue == null)
                      {
                         GenericUIConsole.printMessage(2,LINE_SEPARATOR +
                          "Unexpected end of file encountered" + LINE_SEPARATOR);
                         undo();
                         GenericUIConsole.exitSystem(-1,
                          LINE_SEPARATOR + "Unexpected end of file encountered" +
                          LINE_SEPARATOR);
                         break;
                      }

                      // Kept in step by hand because readLine() is bypassed here.
                      currentLineNumber++;
                      currentLine = new StringTokenizer(stringValue,"\t\n\r=",false);
                      if (currentLine.hasMoreElements())
                      {
                          token = getTrimmedToken(currentLine);
                          if (token.equalsIgnoreCase("[EndBlob]")) break;
                          blobHolder.append(stringValue);
                      }
                   }
                }
             }
          }
          String s = blobHolder.toString();
          long newCheckSum = computeCheckSum(s);
          // With no Checksum line, checksumValue never equals a Long.toString result, so the
          // project is rejected.
          if(!checksumValue.equals(Long.toString(newCheckSum)))
          {
             GenericUIConsole.printMessage(2,LINE_SEPARATOR +"The definition"
              +" for project " +
              ((IReposProjectOperations) project).IgetName() + " has been modified." +
              " Thus, it will not be loaded.");
             // Returns without IsavePrj, so a project whose checksum does not match is never
             // saved.
             return;
          }
          ((IReposProjectOperations) project).IsetContent(s);
          // ignoreDuplicateObject is always false here, because the skip path has already
          // returned.
          if (!converting && !ignoreDuplicateObject)
          {
              ((IReposSessionOperations) session).IsavePrj(project);
          }
          else if(converting)
          {
             printProject(session, project, conversionOutStream);
          }
          return;
      }
      catch (ICwServerException e) {
        // The line printed is the last one read, since the counter has already moved past it.
        GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
        undo();
        GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Line " + (currentLineNumber - 1) + " Server error: " + e.IerrorMessage);
      }
      catch (SystemException e)
      {
         GenericUIConsole.printMessage(2,"ORB error: " + e.toString());
         undo();
         GenericUIConsole.exitSystem(-1, "ORB error: " + e.toString());
      }
      catch (NoSuchElementException ignore)
      {
         GenericUIConsole.printMessage(2,LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
         undo();
         GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered" + LINE_SEPARATOR);
      }
    }


    /**
     * Records a loaded connection pool document and its compression flag in objectsAdded.
     */
    class ConnectionPoolInfo
    {
        String definition;
        boolean isCompressed;

        public ConnectionPoolInfo(String definition, boolean isCompressed)
        {
            this.definition = definition;
            this.isCompressed = isCompressed;
        }

        public String getDefinition()
        {
            return definition;
        }

        public boolean isCompressed()
        {
            return isCompressed;
        }
    }


    /**
     * Reads the connection pool section up to "[End]". "Compressed" defaults to true, and only the
     * value "FALSE" clears it.
     */
    private void readDBConnectionPools(BufferedReader instream) throws UIExitException
    {
        if (traceLevel > 2)
        {
            GenericUIConsole.printMessage(2,"Loading Connection Pools definition");
        }

        try
        {
            boolean compressed = true;
            String checksumValue = null;
            StringBuffer docBuf = new StringBuffer();
            boolean endOfSection = false;

            StringTokenizer currentTokenizedLine = readLine(instream);
            // If the input ends before "[End]", the loop stops with endOfSection false, and the
            // check below exits.
            while (currentTokenizedLine != null && !endOfSection)
            {
              //get the token for the current line
              String token = getTrimmedToken(currentTokenizedLine);
              if ("[End]".equalsIgnoreCase(token))
              {
                  endOfSection = true;
                  continue;
              }
              else if ("Compressed".equalsIgnoreCase(token))
              {
                  String fieldValue = getTillEndOfLine(currentTokenizedLine);
                  if ("FALSE".equalsIgnoreCase(fieldValue))
                  {
                      compressed = false;
                  }
              }
              else if ("Checksum".equalsIgnoreCase(token))
              {
                  checksumValue = getTillEndOfLine(currentTokenizedLine);
              }
              else if ("[BeginBlob]".equalsIgnoreCase(token))
              {
                  boolean endOfBlob = false;
                  String currentLine = instream.readLine();
                  while (currentLine != null && !endOfBlob)
                  {
                      // The delimiters include spaces here, unlike the project blob. A blank blob
                      // line makes nextToken() throw NoSuchElementException, which ends the load
                      // as an unexpected end of file.
                      StringTokenizer blobTokenizer = new StringTokenizer(currentLine, " \t \n \r = ",false);
                      String blobToken = blobTokenizer.nextToken();
                      if ("[EndBlob]".equalsIgnoreCase(blobToken))
                      {
                          endOfBlob = true;
                          continue;
                      }
                      // Lines are joined without separators, matching how the checksum was
                      // computed.
                      docBuf.append(currentLine);
                      currentLine = instream.readLine();
                  }

              }
              currentTokenizedLine = readLine(instream);
            }

            if (!endOfSection)
            {
                undo();
                GenericUIConsole.exitSystem(-1, LINE_SEPARATOR
                    + "Unexpected end of file encountered" + LINE_SEPARATOR);
            }

            String sDoc = docBuf.toString();
            long newCheckSum = computeCheckSum(sDoc);

            // A missing Checksum field leaves checksumValue null, so equals() is false and the
            // pools are not loaded.
            if (!Long.toString(newCheckSum).equals(checksumValue))
            {
                GenericUIConsole.printMessage(1, LINE_SEPARATOR
                    + "The definition for connection pools "
                    + "has been modified. Thus, it will not " + "be loaded.");
                return;
            }

            // With REPLACE the verb is "update"; otherwise it is "insert_update".
            String verb = "insert_update";
            if (REPLACE)
            {
                verb = "update";
            }

            ((IReposSessionOperations) session).IsetReposCopyRuntimeEntityConfig(verb, sDoc, compressed);

            // Added only after the server call returned without an exception.
            objectsAdded.add(new ConnectionPoolInfo(sDoc, compressed));

        }
        catch (IOException e)
        {
            undo();
            GenericUIConsole.exitSystem(-1, "IOException encountered:"
                    + e.getMessage());
        }
        catch (ICwServerException e)
        {
            // Flags above 2 are reported as a server error and the rest as a server message. Both
            // undo and exit.
            if (e.IexceptionFlags > 2)
            {
                undo();
                GenericUIConsole.exitSystem(-1, "Line " + (currentLineNumber - 1)
                        + " Server error: " + e.IerrorMessage);
            }
            else
            {
                undo();
                GenericUIConsole.exitSystem(-1, "Line " + (currentLineNumber - 1)
                        + " Server message: " + e.IerrorMessage);
            }
        }
        catch (SystemException e)
        {
            undo();
            GenericUIConsole.exitSystem(-1, "ORB error: " + e.toString());
        }
        catch (NoSuchElementException ignore)
        {
            undo();
            GenericUIConsole.exitSystem(-1, LINE_SEPARATOR + "Unexpected end of file encountered"
                    + LINE_SEPARATOR);
        }
    }


    /**
     * Opens the named file and reads it with
     * {@link #readFromInput(String, InputStream, boolean)}.
     */
    public void readFromInput(String infile, boolean conversion)
     throws UIExitException
    {
       FileInputStream inFileStream = null;

       try
       {
         inFileStream = new FileInputStream(infile);
         readFromInput(infile, inFileStream, conversion);
       }
       catch (java.io.IOException ex)
       {
        // An open failure is only printed; unlike the failures inside the reader, it does not
        // exit.
        GenericUIConsole.printMessage(2,"Unable to open input file \"" + infile +
          "\",  reason: " + ex.toString());
       }

    }


    /**
     * Reads the sections of a repository copy and dispatches each one to its
     * reader. <code>input</code> is read with the configured character
     * encoding. In conversion mode the output is written to
     * <code>sourceName</code> + ".convert".
     */
    public void readFromInput(String sourceName, InputStream input, boolean conversion)
     throws UIExitException
    {
       BufferedReader inStream = null;
       StringTokenizer currentLine = null;
       StringTokenizer tokenizer = null;
       String token = null;
       FileOutputStream outStream = null;
       String outfile = null;
       CxVector relationships = new CxVector();

       if(traceLevel > 2)
       {
        GenericUIConsole.printMessage(2, "Loading UpgradeTool version information");
       }

       // used in the error message when the file cannot be opened
       String fileDirection = "";

       try
       {
          // Set before any section is read, because every section reader checks converting.
          converting = conversion;

          if(conversion)
          {
             fileDirection = "output ";
             outfile = new String(sourceName  + ".convert");
             outStream = new FileOutputStream(outfile);
             // Conversion output is always written as UTF-8, whatever characterEncoding is.
             conversionOutStream =
               new PrintWriter(new OutputStreamWriter(outStream, "UTF8"));
             inStream = new BufferedReader(new InputStreamReader(input, characterEncoding));
          }
          else
          {
             fileDirection = "input ";
             InputStreamReader reader;

                   GenericUIConsole.printMessage(2, "Reading with character " +
                           "encoding: " + characterEncoding);

                   reader = new InputStreamReader(input, characterEncoding);

             inStream = new BufferedReader(reader);
             GenericUIConsole.printMessage(2, "Begin loading repository from "
                +"\"" +sourceName + "\"");
          }
       }
       catch (java.io.IOException e)
       {
          GenericUIConsole.exitSystem(
           -1, "Unable to open " + fileDirection + "file \"" + sourceName +
            "\",  reason: " + e.toString());
       }

       // Top-level lines must be bracketed section headers. Anything else is a syntax error.
       while ((currentLine =  readLine(inStream)) != null)
       {
          token = getTrimmedToken(currentLine);

	  if (token.startsWith("[")) {
             // Strips the brackets and spaces, so "[ReposCopy]" gives "ReposCopy". Tags are
             // matched ignoring case.
             StringTokenizer tagTokenizer = new StringTokenizer(token, "[] ", false);
             token = tagTokenizer.nextToken();

             if (token.equalsIgnoreCase("ReposCopy")) {
                 if (converting) {
                     conversionOutStream.print("[ReposCopy]" + LINE_SEPARATOR);
                }
                readMyInfo(inStream, sourceName, outfile);

                // readMyInfo must set inFileVersion. Without it, the session is closed and the run
                // exits.
                if (inFileVersion == null) {
                    GenericUIConsole.printMessage(2, "The version of the input file is unknown");
                    undo();
                    ((IReposSessionOperations) session).Iclose();
                    GenericUIConsole.exitSystem(-1, "The version of the input file is unknown");
                }
             } else if (token.equalsIgnoreCase("collaboration")) {
                 if (converting) {
                     conversionOutStream.print(LINE_SEPARATOR + "[Collaboration]" + LINE_SEPARATOR);
                 }
                 readCollaboration(inStream, false);
             } else if (token.equalsIgnoreCase("collaborationcontainer")) {
                // A collaboration container section is accepted only in conversion mode.
                if (!converting) {
                    GenericUIConsole.printMessage(2, "Fatal error!!!!");
                    GenericUIConsole.exitSystem(-1, "Fatal error!!!!");
                 }
                readCollabContainer(inStream);
             } else if (token.equalsIgnoreCase("collaborationtemplate")) {
                 if (converting) {
                     conversionOutStream.print(LINE_SEPARATOR + "[CollaborationTemplate]"
                         + LINE_SEPARATOR);
                 }
                 readCollaboration(inStream, true);
             } else if (token.equalsIgnoreCase("connector")) {
                 if (converting) {
                     conversionOutStream.print(LINE_SEPARATOR + "[Connector]"
                         + LINE_SEPARATOR);
                 }
                 readConnector(inStream);
             } else if (token.equalsIgnoreCase("businessobjectdefinition")) {
                 if (converting) {
                     conversionOutStream.print(LINE_SEPARATOR
                         + "[BusinessObjectDefinition]" + LINE_SEPARATOR);
                 }
                 readBusObjSpec(inStream);
             } else if (token.equalsIgnoreCase("ScheduleEntry")) {
                 if (converting) {
                     conversionOutStream.print(LINE_SEPARATOR + "[ScheduleEntry]"
                         + LINE_SEPARATOR);
                 }
                 readScheduleEntries(inStream);
             } else if (token.equalsIgnoreCase("relationshipdefinition")) {
                 // Relationships are collected here and sent only after the deferred business
                 // objects, at the end.
                 readRelationship(inStream, relationships);
             } else if (token.equalsIgnoreCase("RelationshipGlobalSystemDefaults")) {
                 readRelationshipGlobalDefaults(inStream);
             } else if (token.equalsIgnoreCase("mercatormapdefinition")) {

                 String map_name = readComponentName(inStream, "Mercator map");

                 // "CxBaseMapInfo" is always skipped silently, whether or not skipMercatorMaps
                 // (the -k option) is set.
                 if ("CxBaseMapInfo".equals(map_name)) {
                     safeSkipObject(inStream);
                 } else if (skipMercatorMaps) {
                     GenericUIConsole.printMessage(2, "WARNING: skipping unsupported" +
                                                   " Mercator map \"" + map_name + "\"");
                     safeSkipObject(inStream);
                 } else {
                     GenericUIConsole.printMessage(1, "UpgradeTool is aborting the load operation. "
                                                   + "Reason: Found a Mercator map \"" + map_name + "\"."
                                                   + " Mercator maps are deprecated; please remove the map from the "
                                                   + "input file, or use the -k option to skip existing "
                                                   + "Mercator Maps and continue loading the Repository."
                                                   + LINE_SEPARATOR);
                     undo();
                     GenericUIConsole.exitSystem(-1, "UpgradeTool is aborting the load operation. "
                                                   + "Reason: Found a Mercator map \"" + map_name + "\"."
                                                   + " Mercator maps are deprecated; please remove the map from the "
                                                   + "input file, or use the -k option to skip existing "
                                                   + "Mercator Maps and continue loading the Repository."
                                                   + LINE_SEPARATOR);
                 }
             } else if (token.equalsIgnoreCase("nativemapdefinition")) {
                 readNativeMapDefinition(inStream);
             } else if (token.equalsIgnoreCase("ProjectDefinition")) {
                 // Project sections are always skipped with a warning at this level, so
                 // readProjectDefinition is not reached from here.
                 String name = readComponentName(inStream, "Project");
                 GenericUIConsole.printMessage(2, "WARNING: skipping unsupported Project " +
                                               "Definition \"" + name + "\".");
                 safeSkipObject(inStream);
             } else if (token.equalsIgnoreCase("ConnectionPool")) {
                 readDBConnectionPools(inStream);
             } else if (token.equalsIgnoreCase("benchmark")) {
                 readBenchmark(inStream);
             } else {
                 genSyntaxError(inStream);
             }
           } else {
              genSyntaxError(inStream);
          }
       }

       // Business objects with child objects are held back until every section has been read, then
       // saved in the order they were deferred.
       if(busobjsSavedToAddAtTheEnd.size() > 0)
       {
          GenericUIConsole.printMessage(2, "\nLoading deferred business objects " +
          "that contained child objects.");
       }
       try
       {
	     for(int i = 0; i< busobjsSavedToAddAtTheEnd.size(); i++)
          {
             IReposBusObjSpec theSpec =
             (IReposBusObjSpec)busobjsSavedToAddAtTheEnd.elementAt(i);
             // Null entries in the deferred list are passed over.
             if(theSpec != null)
             {
                GenericUIConsole.printMessage(2, "Business Object Definition \""
                 + ((IReposBusObjSpecOperations)theSpec).Iname() + "\"");
                ((IReposSessionOperations) session).IsaveBO(theSpec);
             }
          }
       }
       catch (ICxServerError e)
       {
     		GenericUIConsole.printMessage(2," Server error: " +
         	e.IerrorMessage);
     	    undo();
		// Exit codes -61 and -62 distinguish failures while saving deferred objects from the -1
		// used elsewhere.
		GenericUIConsole.exitSystem(-61, " Server error: " +
         	e.IerrorMessage);
       }
       catch (SystemException e)
       {
		GenericUIConsole.printMessage(2,"ORB error: " + e.toString());
  	        undo();
		GenericUIConsole.exitSystem(-62, "ORB error: " + e.toString());
       }

	    // Sent last, after all business objects are saved.
	    sendRelationships(relationships);
	    relationships = null;

	    GenericUIConsole.printMessage(2, LINE_SEPARATOR);
	    if(conversion)
	    {
               GenericUIConsole.printMessage(2, "Conversion complete");
               // The conversion output is flushed and closed only when the whole input has been
               // read.
               conversionOutStream.flush();
               conversionOutStream.close();
	    }
	    else
	    {
               GenericUIConsole.printMessage(2, "Repository loaded\n");
	    }
	    return;
    }


    /**
     * Skips the current object with {@link #skipObject(BufferedReader)},
     * undoing the load and exiting on an I/O error.
     * @param inStream The stream to skip
     */
    private void safeSkipObject(BufferedReader inStream) throws UIExitException {
	try
	{
	    skipObject(inStream);
	}
	catch (IOException e)
	{
	    GenericUIConsole.printMessage(2,"IOException encountered:"
					  + e.getMessage());
	    undo();
	    GenericUIConsole.exitSystem(-1,"IOException encountered:"
					+ e.getMessage());
	}
    }


    //
    // Benchmark definition added to the repository, rolled back by name.
    //
    private class BenchmarkInfo {

        private String name;        // benchmark definition name

        public BenchmarkInfo(String name) {

            this.name = name;
        }

        public String getName() {

            return name;
        }
    }


    /**
     * Rolls back the repository changes made so far and restores deleted objects.
     */
    private void undo () throws UIExitException {

        // Make sure we are not in conversion mode.  if so, no such action is
        // needed.
        if (converting) return;

        // Any server or ORB error in this block ends undo early, so business object definitions
        // stay, deleted objects are not restored and the session is not closed.
        try {
            // Put collaboration templates into the list of objects to be rolled back;
            // they need to be processed later (after the other objects are rolled back)
            List delayedObjects = new ArrayList();
            String nameOfThing;
            Enumeration enumeration = objectsAdded.elements();

            // If there are some objects to roll back we print the following message
            if (enumeration.hasMoreElements())
                GenericUIConsole.printMessage(2, "Rolling back repository changes...");

            while(enumeration.hasMoreElements()){
                Object addedThing = enumeration.nextElement();

                if (addedThing instanceof IReposCollaboration) {
                    nameOfThing = ((IReposCollaboration)addedThing).Iname();
                    GenericUIConsole.printMessage(2, "Rolling back collaboration \"" + nameOfThing + "\"");
                    ((IReposSessionOperations)session).IdeleteCollaboration(nameOfThing);
                }
                else if (addedThing instanceof IReposCollaborationTemplate) {
                    // Templates wait until the loop ends, so every other added object is gone
                    // before any template is deleted.
                    delayedObjects.add(addedThing);
                }
                else if (addedThing instanceof IReposConnector) {
                    nameOfThing = ((IReposConnector)addedThing).Iname();
                    GenericUIConsole.printMessage(2, "Rolling back connector \"" + nameOfThing + "\"");
                    ((IReposSessionOperations)session).IdeleteConnector(nameOfThing);
                }
                else if (addedThing instanceof ScheduleEntryDef) {
                    nameOfThing = ((ScheduleEntryDef)addedThing).componentName;
                    GenericUIConsole.printMessage(2, "Rolling back schedule \"" + nameOfThing + "\"");
                    // A scheduler failure stops undo at this entry; later entries, deferred
                    // templates and business object definitions are left in place.
                    try {
                        ((IPersistentSchedulerOperations)((IReposSessionOperations)session).IgetJobScheduler()).IremoveScheduleEntry((ScheduleEntryDef)addedThing);
                    }catch(ICwServerException ice){
                        GenericUIConsole.printMessage(2,"undo: FATAL INTERNAL ERROR" );
                        return ;
                    }
                }
                else if (addedThing instanceof IReposRelationshipDefinition) {
                    nameOfThing = ((IReposRelationshipDefinition)addedThing).IgetName();
                    String versionOfThing = ((IReposRelationshipDefinition)addedThing).IgetVersionInfo().version;
                    GenericUIConsole.printMessage(2, "Rolling back relationship definition \"" + nameOfThing + "\"");
                    deleteRelationship(nameOfThing, versionOfThing);
                }
                else if (addedThing instanceof IReposRelationshipDefinitionGlobalDefaults) {
                    // The global defaults are always deleted by this fixed name and version, not
                    // by values read from the object.
                    nameOfThing = new String("System Global Defaults");
                    String versionOfThing = new String("1.0.0");
                    GenericUIConsole.printMessage(2, "Rolling back system default relationship definition");
                    deleteRelationship(nameOfThing,versionOfThing);
                }
                else if (addedThing instanceof IReposNativeMapDefinition) {
                    nameOfThing = ((IReposNativeMapDefinition)addedThing).IgetName();
                    GenericUIConsole.printMessage(2, "Rolling back native map definition \"" + nameOfThing + "\"");
                    ((IReposSessionOperations)session).IdeleteNativeMap(new NativeMapId(nameOfThing, ((IReposNativeMapDefinition)addedThing).IgetVersionInfo().version, null));
                }
                else if (addedThing instanceof ConnectionPoolInfo) {
                    ConnectionPoolInfo pool = (ConnectionPoolInfo) addedThing;
                    ((IReposSessionOperations)session).IsetReposCopyRuntimeEntityConfig("delete", pool.getDefinition(), pool.isCompressed());
                }
                else if (addedThing instanceof BenchmarkInfo) {

                    BenchmarkInfo bm = (BenchmarkInfo)addedThing;
                    IReposBenchmark bmHelper = ((IReposSessionOperations)session).IgetBenchmark();
                    ((IReposBenchmarkOperations)bmHelper).Idelete(bm.getName());
                }
                else {
                    // Any other type stops undo here; later entries and deferred templates are not
                    // rolled back.
                    GenericUIConsole.printMessage(2,"undo: FATAL INTERNAL ERROR" );
                    return;
                }
            }

            // Every entry here is a collaboration template; any other type stops undo.
            Iterator i = delayedObjects.iterator();
            while (i.hasNext()) {
                Object delayedObj = i.next();

                if (delayedObj instanceof IReposCollaborationTemplate) {
                    nameOfThing = ((IReposCollaborationTemplate)delayedObj).Iname();
                    GenericUIConsole.printMessage(2, "Rolling back collaboration template \"" + nameOfThing + "\"");
                    ((IReposSessionOperations)session).IdeleteCollaborationTemplate(nameOfThing);
                }
                else {
                    GenericUIConsole.printMessage(2,"undo: FATAL INTERNAL ERROR" );
                    return ;
                }
            }
        } catch (ICxServerError e) {
            GenericUIConsole.printMessage(2,"Server error during undo: " + e.IerrorMessage);
            return;
        } catch ( ICwServerException e ) {
            GenericUIConsole.printMessage(2,"Server  error during undo: " + e.IerrorMessage);
            return ;
        } catch ( SystemException e ) {
            GenericUIConsole.printMessage(2,"ORB error during undo: " + e.toString());
            return ;
        }

        // Roll back the added business object definitions
        try{
            // Business object definitions go last, after everything that may refer to them; this
            // merge changes businessObjectsAdded itself.
            businessObjectsAdded.addAll(busobjsSavedToAddAtTheEnd);

            Iterator i = businessObjectsAdded.iterator();
            while (i.hasNext()) {
                IReposBusObjSpec boSpec = (IReposBusObjSpec)i.next();
                String nameOfThing = ((IReposBusObjSpecOperations)boSpec).Iname();

                GenericUIConsole.printMessage(2, "Rolling back business object definition \"" + nameOfThing + "\"");

                try {
                    ((IReposSessionOperations)session).IdeleteBusObjSpec(nameOfThing);
                } catch(ICwServerException se) {
                    // Error 2011 is reported and skipped, so the definition stays and rollback
                    // goes on; any other server error is rethrown to the handler below.
                    if (se.IerrorNumber == 2011)
                        GenericUIConsole.printMessage(2, "Unable to delete business object definition \"" +
                                                      nameOfThing + "\" " +
                                                      "since there are scenarios which use " +
                                                      "the object as a triggering event.");
                    else
                        throw se;
                }
            }

            // Restore any objects that would have been lost.
            restore();

            ((IReposSessionOperations)session).Iclose();

            // Only this path closes the session; the error handlers below leave it open.
            return;
        } catch ( ICwServerException e ) {
            GenericUIConsole.printMessage(2,"Server error during undo: " + e.IerrorMessage);
        } catch ( SystemException e ) {
            GenericUIConsole.printMessage(2,"ORB error during undo: " + e.toString());
        }
    }


    /**
     * Stops the relationship before deleting it. A failure to stop is only reported and the delete
     * is still tried; errors from the lookup or the delete go to the caller.
     */
    private void deleteRelationship(String nameOfThing, String versionOfThing) throws ICxServerError, UIExitException {
        RelationshipDefinitionId id = new RelationshipDefinitionId(nameOfThing, versionOfThing);
        IReposRelationshipDefinition theRelationship = ((IReposSessionOperations)session).IgetRelationshipDefinition(id);

        try {
            ((IReposRelationshipDefinitionOperations)theRelationship).Istop();
        } catch (ICwServerException cwe) {
            GenericUIConsole.printMessage(2, "Server error during undo: "
                                          + cwe.IerrorMessage);
        }

        ((IReposSessionOperations)session).IdeleteRelationshipDefinition(id);
    }


    /**
    * Replaces all occurrences of a specified substring in one string with a
    * new substring.
    * @param str the input string that was modified
    * @param oldSubstr substring that is going to be replaced
    * @param newSubstr the new string
    */
    public static String replaceSubstring (String str, String oldSubstr, String newSubstr) {
        // Each pass replaces the leftmost match and searches the updated string again from the
        // start. Example: ("a.b.c", ".", "::") gives "a::b::c" after two passes.
        int len = oldSubstr.length();
        int indexOf;

        while ((indexOf = str.indexOf(oldSubstr)) >= 0) {
            // Same result as the general branch with an empty prefix.
            if (indexOf == 0) {
                str = new String(newSubstr + str.substring(len));
            } else {
                str = new String(str.substring(0, indexOf) + newSubstr + str.substring(indexOf+len));
            }
        }

        return str;
    }


    /**
     * Inserts each recorded deleted object again. Types not listed are passed over. The first
     * server error exits the program with status -1, and later entries are not restored.
     */
    private void restore() throws UIExitException {
        String nameOfThing;

        try{

            Enumeration enumeration = objectsDeleted.elements();

            while(enumeration.hasMoreElements()){

                Object deletedThing = enumeration.nextElement();

                if ( deletedThing instanceof IReposBusObjSpec )
                {
                    nameOfThing  = ((IReposBusObjSpec)deletedThing).Iname();
                    GenericUIConsole.printMessage(2, "Restoring business object definition \""+ nameOfThing +"\"" );
                    // Business object definitions are inserted again as they were saved when
                    // deleted.
                    IReposBusObjSpec   newSpec  =   (IReposBusObjSpec) deletedThing;
                    ((IReposBusObjSpecOperations)newSpec).IsaveInsert(true);
                }
                else if (deletedThing instanceof IReposNativeMapDefinition)
                {
                    nameOfThing  = ((IReposNativeMapDefinition)deletedThing).IgetName();
                    GenericUIConsole.printMessage(2, "Restoring native map definition \""+ nameOfThing +"\"" );
                    IReposNativeMapDefinition  newMap  =   (IReposNativeMapDefinition) deletedThing;
                    ((IReposNativeMapDefinitionOperations)newMap).IsaveInsert(true);
                }
                else if (deletedThing instanceof IReposRelationshipDefinition) 
                {
                    nameOfThing  = ((IReposRelationshipDefinition)deletedThing).IgetName();
                    GenericUIConsole.printMessage(2, "Restoring relationship definition \""+ nameOfThing +"\"" );
                    IReposRelationshipDefinition  newRelationship  =   (IReposRelationshipDefinition) deletedThing;
                    ((IReposRelationshipDefinitionOperations)newRelationship).IsaveInsert(true, true, false);
                }
                else if (deletedThing instanceof IReposCollaborationTemplate) 
                {
                    nameOfThing  = ((IReposCollaborationTemplate)deletedThing).Iname();
                    GenericUIConsole.printMessage(2, "Restoring collaboration template definition \""+ nameOfThing 
                                                  +"\"" );
                    IReposCollaborationTemplate newCollabTemplate  =   (IReposCollaborationTemplate) deletedThing;
                    ((IReposCollaborationTemplateOperations)newCollabTemplate).IsaveInsert(true);
                }
                else if (deletedThing instanceof IReposCollaboration) 
                {
                    nameOfThing  = ((IReposCollaboration)deletedThing).Iname();
                    GenericUIConsole.printMessage(2, "Restoring collaboration definition \""+ nameOfThing +"\"" );
                    IReposCollaboration newCollab  =   (IReposCollaboration) deletedThing;
                    ((IReposCollaborationTemplateOperations)newCollab).IsaveInsert(true);
                }
                else if (deletedThing instanceof IReposConnector) 
                {
                    nameOfThing = ((IReposConnector) deletedThing).Iname();
                    GenericUIConsole.printMessage(2, "Restoring connector definition \""+ nameOfThing +"\"" );
                    IReposConnector newConnector = (IReposConnector) deletedThing;
                    ((IReposConnectorOperations)newConnector).IsaveInsert(true);
                }
            }
        }catch(ICwServerException e){
            GenericUIConsole.printMessage(2, "Server error during restore: " + e.getMessage() );
            GenericUIConsole.exitSystem(-1, "Server error during restore: " + e.getMessage());
        }
    }


    /**
     * Asks whether an existing object should be replaced. Without the UI the answer is one line
     * read from standard input, which is null at end of input; the prompt offers y, n and c.
     */
    private String getUserInput(String type, String name) throws IOException {
        String answer;
        if (GenericUIConsole.isUIEnabled()) {
            answer = GenericUIConsole.getUserInput(type + " " + name + " already exists in the repository.\n"+
                                                   "Do you want to replace it?\n" +
                                                   "\n [Abort] to skip\n [Retry] to override\n" +
                                                   " [Ignore] to ovveride all\n");
            if (traceLevel > 4) {
                // The answer is checked only above trace level 4; there an unrecognized answer
                // becomes "n".
                if (answer.compareToIgnoreCase("y") == 0) {
                    GenericUIConsole.printMessage(2, "Replacing the object");
                } else if (answer.compareToIgnoreCase("n") == 0) {
                    GenericUIConsole.printMessage(2, "Skiping the object");
                } else if (answer.compareToIgnoreCase("c") == 0) {
                    GenericUIConsole.printMessage(2, "Replacing all objects");
                } else {
                    GenericUIConsole.printMessage(2, "Wrong answer: default to skiping the object");
                    answer = "n";
                }
            }
        } else {
            System.out.print(type + " " + name + " already exists in the repository. ");
            System.out.print("Do you want to replace it? (Type y - to replace, n - to skip, " +
                             "c - to continue replacing all duplicate objects in non-interactive mode: ");
            if (stdinReader == null)
                stdinReader = new BufferedReader(new InputStreamReader(System.in));
            answer = stdinReader.readLine();
        }
        return answer;
    }


    /**
     * Consumes lines up to and including the next "[End]" line, compared without case. End of
     * input before that rolls back all changes and exits with status -1.
     */
    private void skipObject(BufferedReader instream) throws IOException, UIExitException {
        String line = null;
        boolean done = false;
        // scan to the end of file or the end of the current object section
        while (!done) {
            line = instream.readLine();
            if (line == null) {
                GenericUIConsole.printMessage(2,
                                              LINE_SEPARATOR +
                                              "Unexpected end of file encountered"+
                                              LINE_SEPARATOR);
                undo();
                GenericUIConsole.exitSystem(-1,
                                            LINE_SEPARATOR +
                                            "Unexpected end of file encountered"+
                                            LINE_SEPARATOR);
            }
            if (line.equalsIgnoreCase("[End]")) {
                done = true;
            }
        } // end while

    }


    /**
     * Sets one attribute of the named property on the native map owner, creating the property when
     * needed. Any server or ORB error rolls back all changes and exits with status -1.
     */
    private void readNativeMapProperty(String name, String attrName, String attrValue, int attrType,
            String attrDesc, IReposNativeMapDLMInfo ownerObject) throws UIExitException {

        IReposProperty theProperty = null;
        boolean propertyUpdate = false;

        if (traceLevel > 2)
            GenericUIConsole.printMessage(2, "Loading native map property");

        try {
            try {
                // A server error from this lookup is taken to mean the property does not exist
                // yet.
                theProperty = ((IReposNativeMapDLMInfoOperations)ownerObject).IgetProperty(name);
                // Set only after a successful lookup, so it tells the later steps whether to
                // update or add.
                propertyUpdate = true;
            } catch (ICxServerError e) {
                theProperty = ((IReposNativeMapDLMInfoOperations)ownerObject).IcreateEmptyProperty(name);
            }

            if (propertyUpdate) {
                // An existing attribute gets its type, value and description replaced; if the
                // lookup fails it is added instead.
                try {
                    IReposAttribute reposAttr = ((IReposPropertyOperations)theProperty).IfindAttribute(attrName);
                    ((IReposAttributeOperations)reposAttr).IattrType(attrType);
                    ((IReposAttributeOperations)reposAttr).Ivalue(attrValue);
                    ((IReposAttributeOperations)reposAttr).Idescription(attrDesc);
                } catch (ICxServerError e) {
                    ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, attrDesc);
                }
            } else
                ((IReposPropertyOperations)theProperty).IaddAttrWithDescription(attrName, attrType, attrValue, attrDesc);

            // A new property is attached to the owner only after its attribute is added; an
            // existing one is already attached.
            if (!propertyUpdate)
                ((IReposNativeMapDLMInfoOperations)ownerObject).IaddProperty(theProperty);

        } catch (ICxServerError e) {
            GenericUIConsole.printMessage(1,"Server error: " + e.IerrorMessage);
            undo();
            GenericUIConsole.exitSystem(-1, "Server error: " + e.IerrorMessage);
        } catch ( SystemException e ) {
            GenericUIConsole.printMessage(1,"ORB exception: " + e.toString());
            undo();
            GenericUIConsole.exitSystem(-1, "ORB exception: " + e.toString());
        }
    }


	//Functions To Print out the Objects
    /*
    		@param BenchConfig thisBenchmark represents the BenchConfig Object to be printed
    		@exception UIExitException exitPoint of the UI
    */

	private void printBenchmark(IReposBenchmark benchmarkHelper, BenchConfig thisBenchmark, PrintWriter pStream) throws UIExitException
	{
		BenchProperty[] bmProperties;
		
		if(traceLevel > 3)
			GenericUIConsole.printMessage(2, "Printing Benchmark Config to output file");
	
		//	print the basic information
		pStream.print("[Benchmark]");
		pStream.print(LINE_SEPARATOR);
		pStream.print("\tName = "+thisBenchmark.bmname);
		pStream.print(LINE_SEPARATOR);
		
		pStream.print("\tType = "+thisBenchmark.type);
		pStream.print(LINE_SEPARATOR);
		
		pStream.print("\tStatus = "+thisBenchmark.status);
		pStream.print(LINE_SEPARATOR);
		
		// print the global properties
		
		bmProperties = ((IReposBenchmarkOperations)benchmarkHelper).IgetGlobalProperty(thisBenchmark.bmname);
		// Output order is Name, Type, Status, global properties, components, business objects,
		// then the closing marker. This is the same layout readBenchmark accepts.
		for(int j = 0; j < bmProperties.length; j++)
		{
			pStream.print("\tPropertyName = " +bmProperties[j].propertyName+LINE_SEPARATOR);
			pStream.print("\tPropertyValue = " +bmProperties[j].value+LINE_SEPARATOR);
		}
		// print out the components
		
		BMComponent[] allComponents = null;	

		try
		{
			allComponents = ((IReposBenchmarkOperations)benchmarkHelper).IgetAllComponents(thisBenchmark.bmname);
		}
		catch(ICwServerException ice)
		{
			GenericUIConsole.printMessage(1, "Encountered unexpected exception :" +ice.getMessage());
        	// undo() runs before exitSystem() on this path as on every other fatal path.
        	undo();
        	GenericUIConsole.exitSystem(-82,"Encountered unexpected exception :" +ice.getMessage());
		}
		for(int i =0; i < allComponents.length; i++)
		{
			printBenchComponents(benchmarkHelper, allComponents[i],thisBenchmark.bmname,pStream);
		}
		BMBOProperty[] benchBusObjs = ((IReposBenchmarkOperations)benchmarkHelper).IgetAllBO(thisBenchmark.bmname); 
		for(int k =0; k < benchBusObjs.length; k++)
		{
			pStream.print("\t[BenchBusinessObject]"+LINE_SEPARATOR);
			pStream.print("\t\tName = " +benchBusObjs[k].busobj+LINE_SEPARATOR);
			pStream.print("\t\tVerb = "+benchBusObjs[k].verb+LINE_SEPARATOR);
			pStream.print("\t\tSize = "+benchBusObjs[k].size+LINE_SEPARATOR);
			// Collaboration and port lines are written only when both are non-null, so they appear
			// as a pair or not at all.
			if(benchBusObjs[k].collaboration !=null && benchBusObjs[k].port != null)
			{
				pStream.print("\t\tCollaborationName = " +benchBusObjs[k].collaboration+LINE_SEPARATOR);
				pStream.print("\t\tPort = " +benchBusObjs[k].port+LINE_SEPARATOR);
			}
			pStream.print("\t\tComponentName = " +benchBusObjs[k].componentName+LINE_SEPARATOR);
			pStream.print("\t[END]"+LINE_SEPARATOR);
		}
		pStream.print("[End]"+LINE_SEPARATOR);

			
	}

	
	/**
		printBenchComponents - Prints the information specified into the disk file in the component def format
	 
		@param IreposBenchmark benchHelper -- the benchmark helper interface
		@param BMComponent thisComponent - component Obj to be printed
		@param String BenchmarkName -> Name of the benchmark to which Components belong
		@param PrintWriter printStream - Stream where the component is to be printed
	*/
	private void printBenchComponents(IReposBenchmark benchHelper, BMComponent thisComponent, String benchmarkName, PrintWriter printStream)
	{
		printStream.print("\t[BenchComponent]"+LINE_SEPARATOR);
		printStream.print("\t\tName = "+thisComponent.name);
		printStream.print(LINE_SEPARATOR);
			
		printStream.print("\t\tType = "+thisComponent.type);
		printStream.print(LINE_SEPARATOR);

		// Component properties are fetched by benchmark name, component name and type, the same
		// triple used when they were set.
		BenchProperty[] componentProperties = ((IReposBenchmarkOperations)benchHelper).IgetComponentProperty(benchmarkName,thisComponent.name,thisComponent.type);
		// Print the Properties of the component
		for(int i =0; i < componentProperties.length; i++)
		{
			printStream.print("\t\tPropertyName = "+ componentProperties[i].propertyName+LINE_SEPARATOR);
			printStream.print("\t\tPropertyValue = "+ componentProperties[i].value +LINE_SEPARATOR);
		}
		printStream.print("\t[End]"+LINE_SEPARATOR);
	}

	
	/**
	 reads a benchmark Definition from the flat file
	 undoes the upgrade and exits if the file ends before the closing marker
	 @Param BufferedReader inputStream - the open File Stream
	 */
	private void readBenchmark(BufferedReader inputStream) throws UIExitException
	{
		IReposBenchmark benchmarkHelper = null;
	
		StringTokenizer currentLine = null;
		String token = null;
		// Local trace level, shadows the field
		int traceLevel = 0;
		String type = null;
		int benchTypeInt = 0;
		int status = 0;
		String name = null;
		String propertyName = null,propertyValue = null;
	
		// Vector to hold benchmark Properties
		Vector propertiesVector = new Vector();
		Vector componentsVector = new Vector();
		Vector businessObjectsVector = new Vector();
		Hashtable compPropertiesTable = new Hashtable();		
		if(traceLevel > 2)
			GenericUIConsole.printMessage(2,"\n Loading benchmark Definitions ... ");
	
		try
		{
			currentLine = readLine(inputStream);
			if(currentLine ==  null)
			{
	        	GenericUIConsole.printMessage(1,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
	        	undo();
	        	GenericUIConsole.exitSystem(-82,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
			}
			token=getTrimmedToken(currentLine);
			if(!token.equalsIgnoreCase("name"))
				genSyntaxError(inputStream, "The first field in a Benchmark definition must be its name");
		
			name=getTrimmedToken(currentLine);
			if(name == null)
			{
	        	genSyntaxError(inputStream, "Null benchmark name encountered");
			}
			GenericUIConsole.printMessage(2,"Benchmark "+"\""+name+"\"");

			if(converting == true)
			{
				conversionOutStream.print("[Benchmark]"+LINE_SEPARATOR);
				conversionOutStream.print("\tName = "+name+LINE_SEPARATOR);
			}
				
		//Begin Processing
		boolean done= false;
		while(!done)
		{
			currentLine = readLine(inputStream);
			if(currentLine ==  null)
			{
	        	GenericUIConsole.printMessage(1,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
	        	undo();
	        	GenericUIConsole.exitSystem(-83,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
			}
			token=getTrimmedToken(currentLine);
		
			if(token.equalsIgnoreCase("Tracelevel"))
			{
				token = getTrimmedToken(currentLine);
				if(token == null)
					traceLevel = 0;
				else
				{
					try
					{
						traceLevel=Integer.parseInt(token);
					}
					catch(NumberFormatException ne)
					{
						traceLevel = 0;
					}
				}
				if(converting == true)
					conversionOutStream.print("\tTracelevel = "+traceLevel+LINE_SEPARATOR);
						
				// Tracelevel is also stored as a global property. A missing or unparsable value is
				// stored as "0".
				BenchProperty traceProperty = new BenchProperty("Tracelevel",new Integer(traceLevel).toString());
				propertiesVector.addElement(traceProperty);
				
			}
			else if(token.equalsIgnoreCase("type"))
			{
				type = getTrimmedToken(currentLine);
				if(type == null )
					genSyntaxError(inputStream, "Null Benchmark Type Encountered");
				else
				{
					try
					{
						benchTypeInt = Integer.parseInt(type);
					}
					catch(NumberFormatException nfe)
					{
						genSyntaxError(inputStream, "Invalid benchmark type specified ");
					}
				}
				if(converting == true)
					conversionOutStream.print("\tType = "+type+LINE_SEPARATOR);
			}
			else if(token.equalsIgnoreCase("status"))
			{
				token = getTrimmedToken(currentLine);
				try
				{
					// A missing status token makes parseInt throw NumberFormatException too, so
					// both missing and unparsable status become 1.
					status = Integer.parseInt(token);
				}
				catch(NumberFormatException n1)
				{
					status = 1;
				}

				if(converting == true)
					conversionOutStream.print("\tStatus = "+status+LINE_SEPARATOR);
			}
			else if(token.equalsIgnoreCase("PropertyName"))
			{
				propertyName = getTrimmedToken(currentLine);
				if(propertyName == null)
					genSyntaxError(inputStream," Benchmark PropertyName if present, cannot be null ");
			}
			else if(token.equalsIgnoreCase("PropertyValue"))
			{
				propertyValue = getTrimmedToken(currentLine);
				// Pairs the value with the most recent PropertyName line. The name is not reset,
				// so a later PropertyValue with no new name reuses it.
				BenchProperty thisProperty = new BenchProperty(propertyName,propertyValue);
				propertiesVector.addElement(thisProperty);
			}
			else if(token.equalsIgnoreCase("[BenchComponent]"))
			{
				Vector componentProperties = new Vector();
				// In conversion mode readBenchComponent returns null, so no component is collected
				// and no property vector is stored.
				BMComponent thisComponent = readBenchComponent(inputStream, name,componentProperties);
				if(thisComponent != null)
				{
					componentsVector.addElement(thisComponent);
					// Component properties are keyed by name followed by type, so "Orders" with
					// type 3 gives "Orders3". The lookup when creating the benchmark must build
					// the same key.
					compPropertiesTable.put(thisComponent.name+new Integer(thisComponent.type).toString(),componentProperties);
				}
			}
			else if(token.equalsIgnoreCase("[BenchBusinessObject]"))
			{
				BMBOProperty thisBenchBO = readBenchBusObj(inputStream, name);
				if(thisBenchBO != null)
				{
					businessObjectsVector.addElement(thisBenchBO);
				}
			}
			else if(token.equalsIgnoreCase("[End]"))
			{
				done = true;
			}
			else
			{
				genSyntaxError(inputStream,"Invalid token "+token+" encountered for Benchmark "+name);
				undo();
				GenericUIConsole.exitSystem(-83,"Invalid token "+token+" encountered for Benchmark "+name);			
			}
		}//END WHILE
		// Construct the benchmark
		if(converting == false)
		{
			benchmarkHelper = ((IReposSessionOperations)session).IgetBenchmark();
				
			if (benchmarkHelper != null)
			{
				((IReposBenchmarkOperations)benchmarkHelper).Icreate(name);
				((IReposBenchmarkOperations)benchmarkHelper).IsetType(name, new Integer(type));
				((IReposBenchmarkOperations)benchmarkHelper).IsetStatus(name, status);
				// The zero-length array only fixes the runtime type of toArray's result so the
				// cast holds. An empty vector yields an empty array.
				BenchProperty[] propArray = new BenchProperty[0];
				propArray = (BenchProperty[])(propertiesVector.toArray(propArray));
				((IReposBenchmarkOperations)benchmarkHelper).IsetGlobalProperty(name, propArray);
				BMComponent[] componentArray = new BMComponent[0];
				componentArray = (BMComponent[])(componentsVector.toArray(componentArray));
				((IReposBenchmarkOperations)benchmarkHelper).IaddComponent(name, componentArray);
				for(int i = 0; i < componentArray.length;i++)
				{
					String compName = componentArray[i].name;
					int compType = componentArray[i].type;
					// Same name+type key as when the component was read. Every component in
					// componentArray was put into the table together with its vector.
					Vector componentPropertiesVector = (Vector)compPropertiesTable.get(compName+String.valueOf(compType));
					BenchProperty[] componentPropertiesArray = new BenchProperty[0];
					componentPropertiesArray = (BenchProperty[])(componentPropertiesVector.toArray(componentPropertiesArray));
					((IReposBenchmarkOperations)benchmarkHelper).IsetComponentProperty(name, compName,compType, componentPropertiesArray);						
				}	
				BMBOProperty[] busObjArray = new BMBOProperty[0];
				busObjArray = (BMBOProperty[])(businessObjectsVector.toArray(busObjArray));
				((IReposBenchmarkOperations)benchmarkHelper).IsetAllBO(name,busObjArray);		
				((IReposBenchmarkOperations)benchmarkHelper).Isave();
				// Add it to the objects Added 
				objectsAdded.add(new BenchmarkInfo(name));
			} //END IF(benchmarkHelper != null)
		}
		} 
		catch(ICwServerException icwe)
		{
        	// Each fatal path prints the message, calls undo(), then exits with its own code (-82
        	// to -92), so the exit code identifies the failure point.
        	GenericUIConsole.printMessage(1,"Exception encountered  " +icwe.toString());
        	undo();
        	GenericUIConsole.exitSystem(-84,"Exception encountered  " +icwe.toString());	
		}
		catch (SystemException e)
        {
        	GenericUIConsole.printMessage(1,"ORB error: " + e.toString());
        	undo();
        	GenericUIConsole.exitSystem(-85,"ORB error: " + e.toString());
        }
		catch (NoSuchElementException e)
		{
        	GenericUIConsole.printMessage(1,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
        	undo();
        	GenericUIConsole.exitSystem(-86,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
		}
	}

	/**
	 *  Reads one benchmark component definition and collects its properties.
	 *  Does Actual Construction of the Object too, unless converting.
	 */

	private BMComponent readBenchComponent(BufferedReader inputStream, String benchmarkName, Vector propertiesVector) throws UIExitException
	{
		// Inputs + Error Checking
		StringTokenizer currentLine = null;
		String token = null;
		String name = null;
		int compType = 0;
		String type = null;
		String propertyName = null;
		String propertyValue = null;
	
		try
		{
			currentLine = readLine(inputStream);
			if(currentLine ==  null)
			{
				genSyntaxError(inputStream,"Unexpected End of File encountered while reading Benchmark components");
				GenericUIConsole.exitSystem(-87,"Unexpected End of File encountered while reading Benchmark components");
			}
			token=getTrimmedToken(currentLine);
			if(!token.equalsIgnoreCase("name"))
			{
				genSyntaxError(inputStream, "Benchmak Component Definition must begin with name of the component");
				GenericUIConsole.exitSystem(-88,"Benchmak Component Definition must begin with name of the component");
			}
			name=getTrimmedToken(currentLine);
			if(name == null)
			{
				genSyntaxError(inputStream, "Benchmark component name cannot be null ");
				GenericUIConsole.exitSystem(-89,"Benchmark component name cannot be null ");	
			}
			if(converting == true)
			{
				conversionOutStream.print("\t[BenchComponent]"+LINE_SEPARATOR);
				conversionOutStream.print("\t\tName = "+name+LINE_SEPARATOR);
			}
			// begin Processing
			boolean done = false;
			while(!done)
			{
				currentLine = readLine(inputStream);
				if(currentLine ==  null)
				{
					genSyntaxError(inputStream,"Unexpected End of File encountered reading benchmark component ddefinition ");
					GenericUIConsole.exitSystem(-90,"Unexpected End of File encountered reading benchmark component ddefinition ");
				}
			token=getTrimmedToken(currentLine);
			if(token.equalsIgnoreCase("type"))
			{
				token = getTrimmedToken(currentLine);
				// Component type falls back to 4 when the token is missing or cannot be parsed.
				if(token == null)
					compType = 4;
				else
				{
					try
					{
						compType = Integer.parseInt(token);
					}
					catch(NumberFormatException nfe)
					{
						genSyntaxError(inputStream,"Invalid value specified for a benchmark component type "+name);
						compType = 4;
					}
				}	
				if(converting == true)
					conversionOutStream.print("\t\tType = "+compType+LINE_SEPARATOR);
			}
			// property Name Property Value
			else if(token.equalsIgnoreCase("PropertyName"))
			{
				propertyName = getTrimmedToken(currentLine);
				if(propertyName == null)
				{
					genSyntaxError(inputStream,"No property name specified for Benchmark component ");
					GenericUIConsole.exitSystem(-91,"No property name specified for Benchmark component ");
				}
			}
			else if(token.equalsIgnoreCase("PropertyValue"))
			{
				propertyValue = getTrimmedToken(currentLine);
				// A PropertyValue with no value is not stored, but it is still echoed in
				// conversion mode.
				if(propertyValue != null)
				{
					BenchProperty thisProperty = new BenchProperty(propertyName, propertyValue);
					propertiesVector.addElement(thisProperty);
				}
				if(converting == true)
				{
					conversionOutStream.print("\t\tPropertyName = "+propertyName+LINE_SEPARATOR);
					conversionOutStream.print("\t\tPropertyValue = "+propertyValue+LINE_SEPARATOR);
				}
			}
			else if(token.equalsIgnoreCase("[End]"))
			{
				done = true;
				if(converting == true)
					conversionOutStream.print("\t[End]"+LINE_SEPARATOR);
				
			}
		}	//	END WHILE
			// Returns the component only outside conversion mode. Otherwise the method ends with
			// null.
			if(converting == false)
			{
				BMComponent thisComponent = new BMComponent(compType,name,false);
				return thisComponent;
			}
		}
		catch (SystemException e)
		{
			GenericUIConsole.printMessage(1,"ORB error: " + e.toString());
        	undo();
        	GenericUIConsole.exitSystem(-91,"ORB error: " + e.toString());		
		}
		catch (NoSuchElementException e)
		{
        	GenericUIConsole.printMessage(1,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
        	undo();
        	GenericUIConsole.exitSystem(-92,LINE_SEPARATOR+"Unexpected end of file encountered"+LINE_SEPARATOR);
		}
		return null;
	}


	/**
	 * Reads one benchmark business object, one key/value line at a time, until a line whose first
	 * token is [End]. Each syntax error, ORB error or token underflow exits with its own code from
	 * -93 to -99.
	 */
	private BMBOProperty readBenchBusObj(BufferedReader inputStream,
			String benchmarkName) throws UIExitException {
		StringTokenizer currentLine = null;

		String token = null;
		String name = null;
		String verb = null;

		String strSize = null;

		int size = 0;

		String collabName = null;
		String portName = null;
		String componentName = null;
		BMBOProperty returnObj = null;
		if (traceLevel > 3) {
			GenericUIConsole.printMessage(2,
					"Loading Benchmark business Objects ... ");
		}

		try {
			boolean done = false;
			while (!done) {
				currentLine = readLine(inputStream);
				if (currentLine == null) {
					// should not be here - we expect [End] first
					genSyntaxError(inputStream,
							"Unexpected End of File Encountered");

					// undo() runs before every exitSystem call in this method, so what this run
					// added is rolled back before the exit code is reported.
					undo();
					GenericUIConsole.exitSystem(
							-93,
							"Unexpected End of File Encountered");
				}

				token = getTrimmedToken(currentLine);

				if (token == null) // should not be here : must be name= ..
				{
					genSyntaxError(inputStream,
							"Benchmark Business Object Definition must begin with business object name ");

					undo();
					GenericUIConsole.exitSystem(
							-94,
							"Benchmark Business Object Definition must begin with business object name ");
				}

				// Keys are matched case-insensitively. Unrecognised keys are ignored, and a
				// repeated key overwrites the earlier value.
				if (token.equalsIgnoreCase("name")) {
					// get object name
					name = getTrimmedToken(currentLine);

					if (name == null) {
						genSyntaxError(inputStream,
								"Benchmark Business Object Name cannot be null ");

						undo();
						GenericUIConsole.exitSystem(
								-95,
								"Benchmark Business Object Name cannot be null ");
					}

					if (converting) {
						conversionOutStream.print("\t[BenchBusObj]"
								+ LINE_SEPARATOR);
						conversionOutStream.print("\t\tName = " + name
								+ LINE_SEPARATOR);

					}
				} else if (token.equalsIgnoreCase("verb")) {
					// get verb name
					verb = getTrimmedToken(currentLine);

					// A verb key with no value defaults to "create"; if the key is absent, verb
					// stays null.
					if (verb == null) // not specified - default it to "create"
					{
						verb = "create";
					}

					if (converting) {
						conversionOutStream.print("\t\tVerb = " + verb
								+ LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("size")) {
					// get size value
					strSize = getTrimmedToken(currentLine);

					// convert to int
					try {
						// A missing value arrives as null, which parseInt also rejects, so it gets
						// the same -96 exit.
						size = (Integer.parseInt(strSize));
					} catch (NumberFormatException nfe) {
						genSyntaxError(
								inputStream,
								"Unable to read business object Size for "
										+ name);

						undo();
						GenericUIConsole.exitSystem(
								-96,
								"Unable to read business object Size for "
										+ name);
					}

					if (converting) {
						conversionOutStream.print("\t\tSize = " + size
								+ LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("collaborationname")) {
					// get collaboration name
					collabName = getTrimmedToken(currentLine);

					if (converting) {
						conversionOutStream.print("\t\tCollaborationName = "
								+ collabName + LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("port")) {
					// get port name
					portName = getTrimmedToken(currentLine);

					if (converting) {
						conversionOutStream.print("\t\tPort = " + portName
								+ LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("ComponentName")) {
					// get component name
					componentName = getTrimmedToken(currentLine);

					if (componentName == null) {
						genSyntaxError(
								inputStream,
								" Name of component associated with benchmark business object not specified");

						undo();
						GenericUIConsole.exitSystem(
								-97,
								" Name of component associated with benchmark business object not specified");
					}

					if (converting) {
						conversionOutStream.print("\t\tComponentName = "
								+ componentName + LINE_SEPARATOR);
					}
				} else if (token.equalsIgnoreCase("[End]")) {
					done = true;
					if (converting) {
						conversionOutStream.print("\t[End]" + LINE_SEPARATOR);
					}
				}
			} // done

			// In conversion mode the definition is only echoed to conversionOutStream and null is
			// returned; otherwise fields never given stay null and size stays 0.
			if (converting == false) {
				BMBOProperty thisBO = new BMBOProperty(collabName, portName,
						name, verb, size, componentName);
				return thisBO;
			} else {
				return returnObj;
			}
		} catch (NoSuchElementException nse) {
			GenericUIConsole.printMessage(1, nse);
			undo();
			GenericUIConsole.exitSystem(-98, nse
					.toString());
		} catch (SystemException e) {
			GenericUIConsole.printMessage(1,
					"ORB error: " + e.toString());
			undo();
			GenericUIConsole.exitSystem(-99, "ORB error: " + e.toString());
		}

		return returnObj;
	}


	/*
	 * Compiles the selected Collaboration templates: all of them, the newly
	 * added ones and/or those named in the '+'-separated list.
	 */
	public void compileCollaborationTemplates(boolean compileAll,
			boolean compileNew, String listString) {
		try {
			// Keyed by name, so if two added templates share a name, the later one wins.
			TreeMap collabObjs = new TreeMap();

			if (compileNew) {
				Enumeration enumeration = objectsAdded.elements();
				while (enumeration.hasMoreElements()) {
					Object addedThing = enumeration.nextElement();
					if (addedThing instanceof IReposCollaborationTemplate) {
						IReposCollaborationTemplate collab = ((IReposCollaborationTemplate) addedThing);
						String collabName = ((IReposCollaborationTemplateOperations) collab)
								.Iname();
						collabObjs.put(collabName, collab);
					}
				}
			}

			Collection collabs = getCompileCollabNames(compileAll,
					collabObjs.keySet(), listString);

			if (!collabs.isEmpty()) {
				compileCollabs(collabs, collabObjs);

				GenericUIConsole.printMessage(2,
						"\nFinished compiling Collaboration templates\n");
			}
		} catch (ICxServerError e) {
			GenericUIConsole.printMessage(1,
					e.IerrorMessage);
		} catch (ICwServerException e) {
			GenericUIConsole.printMessage(1,
					e.IerrorMessage);
		}
	}


	public void compileNativeMapDefinitions(boolean compileAll,
			boolean compileNew, String listString) {
		try {
			// Keyed by name, so if two added maps share a name, the later one wins.
			TreeMap mapObjs = new TreeMap();

			if (compileNew) {
				Enumeration enumeration = objectsAdded.elements();
				while (enumeration.hasMoreElements()) {
					Object addedThing = enumeration.nextElement();
					if (addedThing instanceof IReposNativeMapDefinition) {
						IReposNativeMapDefinition map = ((IReposNativeMapDefinition) addedThing);
						String mapName = ((IReposNativeMapDefinitionOperations) map)
								.IgetName();
						mapObjs.put(mapName, map);
					}
				}
			}

			Collection maps = getCompileMapNames(compileAll, mapObjs.keySet(),
					listString);

			if (!maps.isEmpty()) {
				compileMaps(maps, mapObjs);

				GenericUIConsole.printMessage(2,
						"\nFinished compiling Native Maps\n");
			}
		} catch (ICxServerError e) {
			GenericUIConsole.printMessage(1,
					e.IerrorMessage);
		} catch (ICwServerException e) {
			GenericUIConsole.printMessage(1,
					e.IerrorMessage);
		}
	}


	private Collection getCompileCollabNames(boolean compileAll,
			Set newNames, String listString)
			throws ICxServerError, ICwServerException {
		TreeMap allNames = new TreeMap();

		// The repository is queried only when something is selected; otherwise the empty map's
		// values come back and nothing is compiled.
		if (compileAll || !newNames.isEmpty() || listString != null) {
			CollabId[] entityIds = ((IReposSessionOperations) session)
					.IgetAllCollabTemplateNames();

			for (int i = 0; i < entityIds.length; ++i) {
				CollabId entityId = entityIds[i];
				allNames.put(entityId.name, entityId);
			}

			// compileAll overrides both the new names and the list. TreeMap values come back
			// sorted by name.
			if (compileAll) {
				return allNames.values();
			}

			return extractCompileNames("Collaboration template", allNames,
					newNames, listString);
		} else {
			return allNames.values();
		}
	}


	private Collection getCompileMapNames(boolean compileAll,
			Set newNames, String listString)
			throws ICxServerError, ICwServerException {
		TreeMap allNames = new TreeMap();

		if (compileAll || !newNames.isEmpty() || listString != null) {
			NativeMapId[] entityIds = ((IReposSessionOperations) session)
					.IgetAllNativeMapNames();

			for (int i = 0; i < entityIds.length; ++i) {
				NativeMapId entityId = entityIds[i];
				allNames.put(entityId.name, entityId);
			}

			if (compileAll) {
				return allNames.values();
			}

			return extractCompileNames("Native map", allNames, newNames,
					listString);
		} else {
			return allNames.values();
		}
	}


	private Collection extractCompileNames(String entityTypeDesc, Map allNames,
			Set newNames, String listString) {
		ArrayList names = new ArrayList();

		for (Iterator it = newNames.iterator(); it.hasNext();) {
			String name = (String) it.next();
			Object entityId = allNames.get(name);

			// New names that are not in the repository are dropped without a message.
			if (entityId != null) {
				names.add(entityId);
			}
		}

		if (listString != null) {
			// StringTokenizer drops empty tokens, so "A++B" yields only A and B. A name repeated
			// in the list is added once per occurrence.
			StringTokenizer tokenizer = new StringTokenizer(listString, "+",
					false);

			while (tokenizer.hasMoreTokens()) {
				String name = tokenizer.nextToken();

				// A listed name already in newNames was added above, so it is skipped here to
				// avoid compiling it twice. For example, new {A}, list "A+B+X", repository {A, B}
				// gives [A, B] and a "does not exist" message for X.
				if (!newNames.contains(name)) {
					Object entityId = allNames.get(name);

					if (entityId != null) {
						names.add(entityId);
					} else {
						GenericUIConsole.printMessage(
								1, entityTypeDesc
										+ " \"" + name + "\" does not exist");
					}
				}
			}

			return names;
		} else {
			return names;
		}
	}


	private void compileCollabs(Collection collabs, Map collabObjs)
			throws ICxServerError, ICwServerException {
		GenericUIConsole.printMessage(2,
				"Compiling a total of " + collabs.size()
						+ " Collaboration template(s)...");

		for (Iterator it = collabs.iterator(); it.hasNext();) {
			CollabId id = (CollabId) it.next();
			String name = id.name;

			try {
				// Templates whose structureVersion is "1.0.0" are reported and skipped, never
				// compiled.
				if ("1.0.0".equals(id.structureVersion)) {
					GenericUIConsole.printMessage(
							2,
							"Skipping compilation of old format Collaboration template \""
									+ name + "\"");
				} else {
					GenericUIConsole.printMessage(
							2,
							"Compiling Collaboration template \"" + name
									+ "\"...");

					IReposCollaborationTemplate collab = (IReposCollaborationTemplate) collabObjs
							.get(name);

					// An object added in this run is compiled as held in memory; anything else is
					// fetched from the repository by name.
					if (collab == null) {
						// This one was not recently added or imported - try
						// getting
						// the collab from the repository
						collab = ((IReposSessionOperations) session)
								.IgetCollaborationTemplate(name);
					}

					IStringEnumeration enumeration = ((IReposCollaborationTemplateOperations) collab)
							.Icompile();

					// Drains the messages from Icompile() to the console.
					while (((IStringEnumerationOperations) enumeration)
							.IhasMoreElements()) {
						GenericUIConsole
								.printMessage(
										2,
										((IStringEnumerationOperations) enumeration)
												.InextElement());
					}
				}
			} catch (ICwServerException e) {
				GenericUIConsole.printMessage(1,
						e.IerrorMessage);
			}
		}
	}


	private void compileMaps(Collection maps, Map mapObjs)
			throws ICxServerError, ICwServerException {
		GenericUIConsole.printMessage(2,
				"Compiling a total of " + maps.size() + " Native Map(s)...");

		for (Iterator it = maps.iterator(); it.hasNext();) {
			NativeMapId id = (NativeMapId) it.next();
			String name = id.name;

			try {
				// Same old-format skip and per-map error handling as compileCollabs.
				if ("1.0.0".equals(id.structureVersion)) {
					GenericUIConsole.printMessage(
							2,
							"Skipping compilation of old format Native Map \""
									+ name + "\"");
				} else {
					GenericUIConsole.printMessage(
							2, "Compiling Native Map \""
									+ name + "\"...");

					IReposNativeMapDefinition map = (IReposNativeMapDefinition) mapObjs
							.get(name);

					// An object added in this run is compiled as held in memory; anything else is
					// fetched from the repository by its NativeMapId.
					if (map == null) {
						// This one was not recently added or imported - try
						// getting the map from the repository
						map = ((IReposSessionOperations) session)
								.IgetNativeMapDefinition(id);
					}

					IStringEnumeration enumeration = ((IReposNativeMapDefinitionOperations) map)
							.Icompile();

					while (((IStringEnumerationOperations) enumeration)
							.IhasMoreElements()) {
						GenericUIConsole
								.printMessage(
										2,
										((IStringEnumerationOperations) enumeration)
												.InextElement());
					}
				}
			} catch (ICwServerException e) {
				GenericUIConsole.printMessage(1,
						e.IerrorMessage);
			}
		}
	}
}
