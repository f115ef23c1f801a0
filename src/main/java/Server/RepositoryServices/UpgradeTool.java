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

}
