package Server.RepositoryServices;
import PrineVel.CxVector;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposNativeMapDLMInfo;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposSession;
import PrideTia.NativeMapId;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class UpgradeTool
{
    private int currentLineNumber = 1;
    private CxVector objectsAdded = new CxVector();
    private IReposSession session;
    private static Console GenericUIConsole = new GenericUIConsole();
    private static final String LINE_SEPARATOR = System.getProperty( "line.separator" );
    private String UNKNOWN = "Unknown";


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
}
