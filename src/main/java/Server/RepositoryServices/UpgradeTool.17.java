package Server.RepositoryServices;
import PrineVel.CxVector;
import PrideTia.DlmId;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposNativeMapDLMInfo;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposNativeMapDefinitionOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.NativeMapDLMInfo;
import PrideTia.NativeMapDLMParmInfo;
import PrideTia.NativeMapId;
import PrideTia.NativeMapInstanceAttributes;
import PrideTia.VersionRelatedInformation;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.omg.CORBA.SystemException;

/**
 * Loads object definitions from a text stream into the repository through session. Maps created
 * are recorded in objectsAdded and maps deleted in objectsDeleted, and every fatal path calls
 * undo() before exitSystem.
 */
public class UpgradeTool
{
   /**
    * Error messages report currentLineNumber - 1 as the line at fault.
    */
   private int currentLineNumber = 1;
   private CxVector objectsAdded = new CxVector();
   private IReposSession session;
   /**
    * When converting is true, a definition is parsed but no duplicate lookup is made and nothing
    * is created or saved.
    */
   private boolean converting = false;
   private static Console GenericUIConsole = new GenericUIConsole();

   /**
    * These flags are static, so every UpgradeTool in the process shares them. A "c" answer clears
    * INTERACT for the rest of the run.
    */
   private static boolean REPLACE = false;
   private static boolean IGNORE = false;
   private static boolean INTERACT = false;
   private CxVector objectsDeleted = new CxVector();

   private static final String LINE_SEPARATOR = System.getProperty("line.separator");
   private String UNKNOWN = "Unknown";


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

}
