package Server.RepositoryServices;
import PrineVel.Scheduling.ScheduleEvent;
import PrideTia.BenchConfig;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IPersistentSchedulerOperations;
import PrideTia.IReposAttribute;
import PrideTia.IReposBenchmark;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjSpec;
import PrideTia.IReposBusObjSpecEnumOperations;
import PrideTia.IReposBusObjSpecVerb;
import PrideTia.IReposCollTemplateEnumOperations;
import PrideTia.IReposCollabEnumOperations;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationTemplate;
import PrideTia.IReposConnMapping;
import PrideTia.IReposConnector;
import PrideTia.IReposConnectorEnumOperations;
import PrideTia.IReposNativeMapDefinition;
import PrideTia.IReposProject;
import PrideTia.IReposProperty;
import PrideTia.IReposRelationshipDefinitionGlobalDefaults;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;
import PrideTia.IScheduleEventOperations;
import PrideTia.ITimerEvent;
import PrideTia.ITimerEventOperations;
import PrideTia.NativeMapId;
import PrideTia.NativeMapInstanceAttributes;
import PrideTia.NativeMapWithState;
import PrideTia.RelationshipDefinitionInstanceAttributes;
import PrideTia.RelationshipRoleInstanceAttributes;
import PrideTia.RoleBOAttr;
import PrideTia.ScheduleEntryDef;

import Utilities.UIConsole.Console;
import Utilities.UIConsole.GenericUIConsole;
import Utilities.UIConsole.UIExitException;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Writes repository contents as text sections, each opened by a bracketed header and closed by
 * [End].
 */
public class UpgradeTool {
    private int currentLineNumber = 1;
    private IReposSession session;
    private Random rand;
    private static boolean genDefaultVals = false;

    private static Console GenericUIConsole = new GenericUIConsole();
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private int traceLevel = 0;

    private static boolean m_compress = true;        // Whether to compress output from the IgetReposCopyRuntimeEntityConfig call

    /**
     * Pool names are kept in a set, so a pool named more than once is queried once.
     */
    private HashSet m_poolNames = new HashSet();
    /**
     * DateFormat.FULL for both date and time gives full weekday and time zone names in the output.
     */
    private DateFormat m_dateFormat = DateFormat.getDateTimeInstance(
                                    DateFormat.FULL, DateFormat.FULL, Locale.US);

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

              printStream.print(strConfig);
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


}
