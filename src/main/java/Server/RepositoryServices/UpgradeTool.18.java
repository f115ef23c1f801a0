package Server.RepositoryServices;
import PrineVel.CxVector;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecOperations;
import PrideTia.IReposProject;
import PrideTia.IReposProjectOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.omg.CORBA.SystemException;

/**
 * Loads a repository copy file into the repository session, or, when converting, rewrites it to a
 * ".convert" file. Any section that fails calls undo() and then exits through the console.
 */
public class UpgradeTool
{

    /**
     * Starts at 1 and is advanced after each read, so error messages print currentLineNumber - 1
     * as the line just read.
     */
    private int currentLineNumber = 1;

    /**
     * These flags are static, so every instance shares them. Answering "c" clears INTERACT for the
     * rest of the run.
     */
    private static boolean REPLACE = false;
    private static boolean IGNORE = false;
    private static boolean INTERACT = false;

    private CxVector objectsAdded = new CxVector();
    private CxVector busobjsSavedToAddAtTheEnd = new CxVector();

    private IReposSession session;

    private String inFileVersion = null;

    // true if converting the input file instead of loading it
    private boolean converting = false;
    private static boolean skipMercatorMaps = false;
    private PrintWriter conversionOutStream;

    // character encoding used to read the input
    private String characterEncoding;

    /**
     * This field has the same name as the class GenericUIConsole. Java resolves
     * GenericUIConsole.printMessage(...) to this field rather than to the type.
     */
    static private Console GenericUIConsole = new GenericUIConsole();

    private CxVector objectsDeleted = new CxVector();

    // the current line separator
    private final static String LINE_SEPARATOR =
      System.getProperty("line.separator");


    // the trace level of the application
    private int traceLevel = 0;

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
     * reader. In conversion mode the output is written to
     * <code>sourceName</code> + ".convert"; otherwise <code>input</code> is
     * read with the configured character encoding.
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
}
