package Server.RepositoryServices;

import PrineVel.CxVector;
import PrideTia.ICxServerError;
import PrideTia.IReposConnMapping;
import PrideTia.IReposConnector;
import PrideTia.IReposProject;
import PrideTia.IReposProjectOperations;
import PrideTia.IReposSession;
import PrideTia.ProjElementId;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.zip.CRC32;

import org.omg.CORBA.SystemException;

//--------------------------------------------------------------------------------
// This class is an upgrader utility tool.
//--------------------------------------------------------------------------------
public class UpgradeTool
{
    private int traceLevel = 0;
    // Used during conversion
    private PrintWriter conversionOutStream;
    /**
     * When true, the read methods write their input to conversionOutStream in the converted layout
     * instead of calling the repository.
     */
    private boolean converting = false;

    /**
     * Shared console used for all messages and for exitSystem. Each failure site passes its own
     * negative exit code.
     */
    private static Console GenericUIConsole = new GenericUIConsole();

    private static boolean m_deep = false;
    private String characterEncoding;
    private StringBuffer projectHolder = new StringBuffer();
    
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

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

    /**
     * Counts one ahead of the line just read, so messages report currentLineNumber - 1. After the
     * first line is read, this is 2 and errors cite line 1.
     */
    private int currentLineNumber = 1;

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
                                conversionOutStream.print("false"
                                        + LINE_SEPARATOR);
                            else
                                conversionOutStream.print("true"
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

}
