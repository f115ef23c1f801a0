package Server.RepositoryServices;
import PrineVel.CxVector;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IPersistentSchedulerOperations;
import PrideTia.IReposAttribute;
import PrideTia.IReposAttributeOperations;
import PrideTia.IReposBenchmark;
import PrideTia.IReposBenchmarkOperations;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecOperations;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposConnector;
import PrideTia.IReposConnectorOperations;
import PrideTia.IReposNativeMapDLMInfo;
import PrideTia.IReposNativeMapDLMInfoOperations;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposNativeMapDefinitionOperations;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyOperations;
import PrideTia.IReposRelationshipDefinition;
import PrideTia.IReposRelationshipDefinitionGlobalDefaults;
import PrideTia.IReposRelationshipDefinitionOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.NativeMapId;
import PrideTia.RelationshipDefinitionId;
import PrideTia.ScheduleEntryDef;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.omg.CORBA.SystemException;

/**
 * Records every object it adds to the repository (objectsAdded, businessObjectsAdded,
 * busobjsSavedToAddAtTheEnd) so undo can delete them, and every object it deletes (objectsDeleted)
 * so restore can insert it again.
 */
public class UpgradeTool {
    private CxVector objectsAdded = new CxVector();
    private CxVector businessObjectsAdded = new CxVector();
    private CxVector busobjsSavedToAddAtTheEnd = new CxVector();
    private IReposSession session;
    /**
     * While true, undo returns at once and neither deletes nor restores anything.
     */
    private boolean converting = false;
    private static Console GenericUIConsole = new GenericUIConsole();
    private CxVector objectsDeleted = new CxVector(); // Deleted repository objects, restored on undo.
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private int traceLevel = 0;

    /**
     * Runtime entity configuration added to the repository; undo removes it by passing "delete"
     * with the stored definition and compression flag.
     */
    class ConnectionPoolInfo {
        String  definition;
        boolean isCompressed;

        public ConnectionPoolInfo (String definition, boolean isCompressed) {
            this.definition = definition;
            this.isCompressed = isCompressed;
        }

        public String getDefinition() {
            return definition;
        }

        public boolean isCompressed() {
            return isCompressed;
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
            BufferedReader userInput = new BufferedReader(new InputStreamReader(System.in));
            answer = userInput.readLine();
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
     * Holds a relationship definition together with a flag telling whether it overwrote one
     * already in the repository.
     */
    class  ReposCopyRelationships {
        private IReposRelationshipDefinition newRelationship;
        private boolean isOverwritten;

        public ReposCopyRelationships (IReposRelationshipDefinition newRelationship, boolean isOverwritten) {
            this.newRelationship = newRelationship;
            this.isOverwritten = isOverwritten;
        }

        public IReposRelationshipDefinition getIReposRelDef() {
            return newRelationship;
        }

        public boolean isReposRelDefOverwritten() {
            return isOverwritten;
        }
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
}
