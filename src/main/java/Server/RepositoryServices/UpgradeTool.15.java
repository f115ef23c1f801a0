package Server.RepositoryServices;

import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxVector;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrideTia.BusinessObjectDefinitionId;
import PrideTia.DataSourceDef;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.IReposRelationshipDefinitionOperations;
import PrideTia.IReposRelationshipRole;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.LoginInfo;
import PrideTia.NativeMapDLMParmInfo;
import PrideTia.RelationshipDefinitionId;
import PrideTia.RelationshipDefinitionInstanceAttributes;
import PrideTia.RelationshipRoleInstanceAttributes;
import PrideTia.VersionRelatedInformation;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.omg.CORBA.SystemException;

public class UpgradeTool
{
  private int currentLineNumber = 1;     //lineNumber being read from the file
  private IReposSession session;
  private String inFileRepositoryID = null;
  private boolean converting = false;   // conversion mode
  private PrintWriter conversionOutStream;
  private static Console GenericUIConsole = new GenericUIConsole();
  /**
   * These mode flags are static, so they are shared by every instance, and INTERACT can be cleared
   * during a run.
   */
  private static boolean REPLACE = false;
  private static boolean IGNORE = false;
  private static boolean INTERACT = false;
  
  /**
   * Holds each existing relationship definition deleted from the repository to make room for its
   * replacement.
   */
  private CxVector objectsDeleted = new CxVector();
  private final static String LINE_SEPARATOR = 
                              System.getProperty("line.separator");
  private int traceLevel = 0;
  private String UNKNOWN = "Unknown";
/**
* RelationshipDefinitionid and bit flag to check overwriting of
* the Relationship Definition in the Input file as well as the Repository
*/
class ReposCopyRelationships
{
    private IReposRelationshipDefinition newRelationship;
    private boolean isOverwritten; 

    public ReposCopyRelationships(IReposRelationshipDefinition newRelationship, boolean 
                                                             isOverwritten)
    {
        this.newRelationship = newRelationship; 
        this.isOverwritten = isOverwritten;
    }
    public IReposRelationshipDefinition getIReposRelDef() 
    {
        return newRelationship;
    }
    public boolean isReposRelDefOverwritten() 
    {
        return isOverwritten;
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

}
