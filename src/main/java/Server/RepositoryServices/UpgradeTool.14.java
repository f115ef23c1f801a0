package Server.RepositoryServices;

import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxVector;
import PrineVel.Exceptions.EncryptionException;
import PrineVel.common.ExtendedObject;
import PrideTia.BusinessObjectDefinitionId;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.IReposRelationshipDefinitionGlobalDefaults;
import PrideTia.IReposRelationshipDefinitionGlobalDefaultsOperations;
import PrideTia.IReposRelationshipDefinitionOperations;
import PrideTia.IReposRelationshipRole;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.RelationshipRoleInstanceAttributes;
import PrideTia.RelationshipRoleStorageSpecification;
import PrideTia.RoleBOAttr;
import PrideTia.RoleType;
import PrideTia.StoredProcedureSpecification;
import PrideTia.TableSpecification;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.omg.CORBA.SystemException;

public class UpgradeTool {
    /**
     * Starts at 1. Error messages report one less than this value.
     */
    private int currentLineNumber = 1;
    private CxVector objectsAdded = new CxVector();
    private IReposSession session;
    private String inFileRepositoryID = null;
    private boolean converting = false;
    private PrintWriter conversionOutStream;
    private static Console GenericUIConsole = new GenericUIConsole();
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private int traceLevel = 0;
    /**
     * Static, so the list is shared by every UpgradeTool in the process. "*" in it means no
     * relationship gets a schema.
     */
    private static CxVector relationshipsNotToCreateSchemaFor = new CxVector();
    /**
     * Static and passed to every relationship save. When set, saves report missing participants
     * through their status instead of failing.
     */
    private static boolean ignoreMissingObjects = false;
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
}
