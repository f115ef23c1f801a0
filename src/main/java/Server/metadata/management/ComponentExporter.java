package Server.metadata.management;

import PrineVel.ConstantDispenser;
import PrineVel.CxConfig;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.DeployHaltException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Tracing.BaseTrace;
import PrineVel.metadata.client.ConstantMaps;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.model.Artifact;
import PrineVel.metadata.model.ComponentInfo;
import PrineVel.xbom.BusObjSpecDefinitionNotFoundException;
import PrineVel.xbom.bx.BusObjSpecXMLWriter;
import PrineVel.xbom.model.BusObjSchema;

import Server.RepositoryServices.RelnDefinitionGlobalDefaults;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposBusObjSpecification;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposCollaborationTemplate;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposDBConnectionPoolManager;
import Server.RepositoryServices.ReposNativeMapDefinition;
import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposScheduleEntry;
import Server.metadata.MessageFileFilter;
import Server.metadata.Messages;
import Server.metadata.components.Artifacts;
import Server.metadata.components.ComponentInSetInfo;
import Server.metadata.components.ComponentSet;

import com.ibm.btools.entity.ObjectProperties.ObjectProperties;
import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;
import com.ibm.btools.orion.XmlSerializer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ComponentExporter extends BaseTrace implements ReposAPIConstants, Messages {
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
    private static final String TRACE_SUBSYSTEM = "REPOS_EXPORT";

    private ConstantDispenser mTypeDispenser = ConstantMaps.cwTypeDispenser;

    // Repository deployment structure version currently
    // supported by repositories of this or higher version.
    public static final CxVersion SUPPORTED_STRUCTURE_VERSION;
    static {
        try {
            SUPPORTED_STRUCTURE_VERSION = new CxVersion("4.2.0");
        } catch (CxVersionFormatException e) {
            e.printStackTrace();
            // The field is final, so every path through this initializer must either assign it or
            // throw. Throwing makes the class fail to initialize rather than run with no version.
            throw new IllegalStateException();
        }
    }

    private ObjectProperties objProperties = new ObjectProperties();
    private final Set componentKeys;
    private final boolean getPrerequisiteComponents;
    private final ExecutionReport report;
    private final BusObjSchema bsr;
    private final BusObjSpecXMLWriter bsx;

    public ComponentExporter(Set keys,
                             boolean getPrerequisiteComponents,
                             ExecutionReport report)
            throws Exception {
        super(TRACE_SUBSYSTEM);
        // The export trace directory under user.home is configured only at trace level 5.
        if (isTraceEnabled(5)) {
            String tracePath = System.getProperty("user.home")
                    + File.separator + "repository"
                    + File.separator + "trace"
                    + File.separator + "export";
            configureTraceDirectory(tracePath);
        }

        componentKeys = keys;
        this.getPrerequisiteComponents = getPrerequisiteComponents;
        this.report = report;

        // The schema and its writer are built once per exporter and reused for every business
        // object it exports. A failure here fails the constructor.
        bsr = getBusObjSchema();
        bsx = new BusObjSpecXMLWriter(bsr);
    }



    /**
     * Builds a fresh ReposBusObjSpecification only to obtain the business object schema.
     */
    private BusObjSchema getBusObjSchema() throws Exception {
        ReposBusObjSpecification Thelper = new ReposBusObjSpecification();
        return Thelper.getBusObjSchema();
    }

    public File process() throws InterchangeExceptions {
        ZipOutputStream lExportZip = null;
        try {
            File tmpFile = createTempExport();
            lExportZip = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(tmpFile)));

            // generate the dependency artifacts
            HashMap dependencyXMLArtifacts = new HashMap();
            // rcs holds the repository's dependency information, and artifacts is built from it;
            // both are reused by the deep export in the second pass.
            ComponentSet rcs = ComponentSet.home.newRepositoryComponentSet();
            Artifacts artifacts = Artifacts.home.createArtifacts(rcs);
            Iterator it = componentKeys.iterator();
            while (it.hasNext()) {
                ComponentInfo c = (ComponentInfo) it.next();
                String type = c.getComponentType();

                try {
                    // special case the export all components in repository
                    if (type.compareTo("*t") == 0) {
                        generateAllDependencyArtifacts(artifacts, dependencyXMLArtifacts);
                        continue;
                    }
                    // These three types are left out of the dependency summary only. ServerConfig
                    // and Schedule keys still reach export in the second pass;
                    // SystemRelationshipDefault is skipped there too.
                    if (type.equals("ServerConfig") ||
                        type.equals("SystemRelationshipDefault")  ||
                        type.equals("Schedule")) {
                        // these components have no corresponding back-end components
                        continue;
                    }

                    // Prerequisite mode adds each component's available prerequisites to the
                    // dependency summary; otherwise only the named component is added, and it must
                    // itself be available.
                    if (getPrerequisiteComponents) {
                        generateDeepDependencyArtifacts(c.getComponentName(), type, rcs, artifacts, dependencyXMLArtifacts);
                    } else {
                        generateDependencyArtifact(c.getComponentName(), type, rcs, artifacts, dependencyXMLArtifacts);
                    }
                } catch (Exception ex) {
                    appendErrorToResponse(c, ex.getMessage());
                }
            }

            // Any message recorded in the report by the first pass aborts the export here with
            // 2508. This happens before writeDependencyArtifacts, so a failed lookup leaves no
            // entries in the zip.
            assertNoExportErrors();
            assertExportPreconditions(dependencyXMLArtifacts.values());
            // META-INF/ReposDependency.xml is always the first entry in the archive, ahead of
            // every component entry. It lists every artifact collected in the first pass,
            // including prerequisites in deep mode.
            writeDependencyArtifacts(dependencyXMLArtifacts, lExportZip);

            // create the export zip file
            HashMap deepExportMap = new HashMap();
            ReposBusObjSpecification boHelper = new ReposBusObjSpecification();
            ReposRelnDefinition relnHelper = new ReposRelnDefinition();

            boolean objPropsWritten = false;

            it = componentKeys.iterator();
            while (it.hasNext()) {
                ComponentInfo c = (ComponentInfo) it.next();

                String type = c.getComponentType();

                try {
                    // Entry names must be unique within one ZipOutputStream; a second putNextEntry
                    // with the same name throws ZipException. exportall writes
                    // ObjectProperties.xml itself, so objPropsWritten stops the
                    // selected-properties entry from being written a second time after the loop.
                    if (type.compareTo("*t") == 0) {
                        exportall(lExportZip);
                        objPropsWritten = true;
                    }
                    else if (!type.equals("SystemRelationshipDefault")) {

                        if (getPrerequisiteComponents && !type.equals("ServerConfig") && !type.equals("Schedule")) {
                            // In prerequisite mode only ServerConfig and Schedule are written during
                            // this loop. Other components are only collected, so a prerequisite
                            // shared by several keys is exported once, after errors from this pass
                            // have been checked.
                            deepExport(c.getComponentName(), type, rcs, deepExportMap);
                        } else {
                            export(c.getComponentName(), type, lExportZip);
                            if (type.equals("BusinessObject"))
                                boHelper.getBOProperties(objProperties, c.getComponentName());
                            if (type.equals("Relationship"))
                                relnHelper.getRelnProperties(objProperties, c.getComponentName());
                        }
                    }
                } catch (BusObjSpecDefinitionNotFoundException bonf) {
                    CxContext.log.logMsg(bonf.toString());
                } catch (Exception ex) {
                    appendErrorToResponse(c, ex.getMessage());
                }
            } // end while

            // Second checkpoint: errors recorded while exporting or collecting the selected keys
            // abort before the deep-export entries and the properties entry are written.
            assertNoExportErrors();

            // when deep exporting, export the collected components and their prerequisites
            if (getPrerequisiteComponents) {
                String name = "";
                String type = "";

                // HashMap order is unspecified, so deep-exported entries appear in no fixed order.
                // An exception here is not caught per component and ends the whole export through
                // the outer catch.
                Iterator ite = deepExportMap.values().iterator();
                while (ite.hasNext()) {
                    ComponentInSetInfo ci = (ComponentInSetInfo) ite.next();

                    name = ci.getComponentName();
                    type = ci.getComponentType();
                    export(name, type, lExportZip);
                    if (type.equals("BusinessObject"))
                        boHelper.getBOProperties(objProperties, name);
                    if (type.equals("Relationship"))
                        relnHelper.getRelnProperties(objProperties, name);
                } // end while
            } // end if

            if (!objPropsWritten) {
                // The properties entry is written only if at least one BusinessObject or
                // Relationship property was collected above.
                if (objProperties.object.size() > 0)
                    exportSelObjProperties(lExportZip);
            }
            return tmpFile;
        } catch (ServiceFailedException sfe) {
            throw sfe;
        } catch (Exception ex) {
            report.setError(2506, ex.getMessage());
            throw new ServiceFailedException();
        } finally {
            try {
                // The stream is still null here if createTempExport or the FileOutputStream
                // constructor threw. The resulting exception is caught just below and only traced.
                // On success this close writes the zip's central directory, and the finally block
                // runs before the caller receives tmpFile, so the returned file is a complete
                // archive.
                lExportZip.close();
            } catch (Exception closeError) {
                trace(2, closeError.toString());
            }
        }
    }

    private void assertNoExportErrors() {
        // terminate the export, returning error information for affected components.
        if (report.getResults().size() > 0) {
            // The per-component details are already in the report; 2508 marks the export as a
            // whole as failed.
            report.setError(2508);
            throw new ServiceFailedException();
        }
    }

    private File createTempExport() {
        String dir = System.getProperty("user.home") + File.separator + CxConstant.EXPORT_WORK_DIRECTORY;
        try {
            // The temp file is created as export_<random>.jar in the export work directory under
            // user.home. The directory must already exist; otherwise createTempFile throws and the
            // export fails with 2507. The file is not deleted here, so the caller owns it.
            return File.createTempFile("export_", ".jar", new File(dir));
        } catch (IOException e) {
            report.setError(2507, e.getLocalizedMessage());
            throw new ServiceFailedException();
        }
    }

    private void deepExport(String name, String type, ComponentSet rcs, HashMap exportMap) throws Exception {
        // very similar to generateDeepDependencyArtifacts, except we don't bother again with the dependencies xml part
        ComponentInSetInfo ci = rcs.lookup(name, type);
        if (ci != null) {
            // This uses lookup and the available prerequisites, mirroring
            // generateDeepDependencyArtifacts. The first pass has already confirmed each requested
            // key, so the halt below is reached only if the set changed.
            Set prereqs = ci.getAllAvailablePrerequisites();

            // log
            StringBuffer buf = new StringBuffer();
            for (Iterator ite = prereqs.iterator(); ite.hasNext();) {
                ComponentInSetInfo prereqci = (ComponentInSetInfo) ite.next();
                buf.append(prereqci.getComponentName()).append(", ");
            }
            CxContext.log.logMsg(CxContext.msgs.generateMsg(
                    2800, 5, name, type, buf.toString()));

            // Keys are name followed by type, for example "Order" + "BusinessObject" gives
            // "OrderBusinessObject". A component reached through several requested keys is stored
            // once.
            exportMap.put(name + type, ci);
            // add the prerequisites as well
            for (Iterator ite = prereqs.iterator(); ite.hasNext();) {
                ComponentInSetInfo prereqci = (ComponentInSetInfo) ite.next();
                exportMap.put(prereqci.getComponentName() + prereqci.getComponentType(), prereqci);

            }
        } else {
            CxExceptionObject exo = CxContext.msgs.generateMsg(
                    2808, 6, name);
            throw new DeployHaltException(exo, 2813, null);
        }
    }

    private void assertExportPreconditions(Collection components) throws Exception {
        boolean hasErrors = false;
        Iterator it = components.iterator();
        while (it.hasNext()) {
            // Every artifact is checked before failing, so the report names all offending
            // components, not just the first.
            Artifact component = (Artifact) it.next();
            if (!hasSupportedStructureVersion(component)) {
                hasErrors = true;
                component.setErrorCode(2836); // so, we won't send it for export
                report.addMessage(component, 6);
            }
        }
        if (hasErrors) {
            report.setError(2508);
            throw new ServiceFailedException();
        }
    }

    private boolean hasSupportedStructureVersion(Artifact component) throws CxVersionFormatException {
        String type = component.getType();
        // Only NativeMap and CollaborationTemplate artifacts carry a structure version that is
        // checked. Every other type passes unconditionally.
        if (!(
                ("NativeMap".equals(type)
                || "CollaborationTemplate".equals(type)))) {
            return true;
        }
        String structureVersion = component.getStructureVersion();
        // The component passes only when its structure version is at least 4.2.0. For example,
        // "4.1.0" is rejected, while "4.2.0" and "5.0.0" pass. A version string that CxVersion
        // cannot parse throws out of the precondition check.
        return (SUPPORTED_STRUCTURE_VERSION.compareTo(new CxVersion(structureVersion)) <= 0);
    }

    //call the right export routine based on component type
    private void export(String name, String type, ZipOutputStream zo) throws Exception {
        // The case labels below must match the integer codes that ConstantMaps.cwTypeDispenser
        // assigns to type names. A type without a case is traced and produces no entry.
        int iType = mTypeDispenser.type2int(type);

        switch (iType) {
            case 0:
                exportBusinessObject(zo, name);
                break;
            case 2:
                exportMap(zo, name);
                break;
            case 5:
                exportRelationship(zo, name);
                break;
            case 7:
                exportDBConnection(zo, name);
                break;
            case 8:
                exportCollabTemplate(zo, name);
                break;
            case 6:
                exportCollabObject(zo, name);
                break;
            case 1:
                exportConnector(zo, name);
                break;
            case 9:
                exportBenchmark(zo, name);
                break;
            case 10:
                // Schedules are exported as one Schedule.xml holding all schedules, whatever name
                // was requested.
                exportAllSchedules(zo);
                break;
            case 11:
                exportSystemRelnDefault(zo);
                break;
            case 13:
                exportServerConfig(zo);
                break;
            default:
                trace(3, "... ignored");
        } // end switch
    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportall
     *
     * DESCRIPTION  : Call the routine to export all components of all types
     *
     *	INPUTS       : Zipoutputstream object
     *
     *	OUTPUTS      : Zipoutputstream entries are written.
     *
     *	RETURNS      : void
     *
     **************************************************************************/
    private void exportall(ZipOutputStream zo) throws Exception {
        // ObjectProperties.xml is written last and gathers the properties of all business objects
        // and relationships itself. The caller relies on this entry being written here.
        exportAllBusinessObjects(zo);
        exportAllMaps(zo);
        exportAllConnectors(zo);
        exportAllCollabTemplates(zo);
        exportAllCollabObjects(zo);
        exportAllRelationships(zo);
        exportAllSchedules(zo);
        exportAllDBConnections(zo);
        exportAllBenchmarks(zo);

        // Written separately because exportAllRelationships leaves out the "System Global
        // Defaults" relationship.
        exportSystemRelnDefault(zo);
        exportAllObjectsProperties(zo);
    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportCollabTemplate
     *
     * DESCRIPTION  : Routine to write the xml metadata export of a collaboration template
     *                from the repository db, followed by the template's java
     *                and message files.
     *
     *	INPUTS       : Zipoutputstream,  TemplateName - the template name
     *
     *	RETURNS      : void.  ZO variable is updated with the entries
     *
     *
     **************************************************************************/

    private void exportCollabTemplate(ZipOutputStream zo, String TemplateName)
            throws Exception {
        ReposCollaborationTemplate Thelper = new ReposCollaborationTemplate();
        ReposCollaborationTemplate eTempl = Thelper.retrieve(TemplateName);
        // A non-exportable template fails with 2504 before any of its entries is written.
        if (!eTempl.isExportable()) {
            throw new RepositoryException(CxContext.msgs.generateMsg(
                    2504, 6));
        }

        String TemplateMetadata = eTempl.toXML();
        // Entry order per template: the .cwt metadata, then the .java source, then its message
        // files.
        writezipentry(zo, "CollaborationTemplate/" + TemplateName + ".cwt", TemplateMetadata.getBytes("UTF8"));
        exportTemplateFiles(zo, TemplateName);

    } //-end of exportCollabTemplate method



    /**************************************************************************
     *
     * FUNCTION NAME: exportTemplateFiles
     *
     * DESCRIPTION  : Routine to write the java file of a collaboration template
     *                to the zip. Also the same for the message files of the
     *                template.
     *
     *	INPUTS       : Zipoutputstream,  TemplateName - the template name
     *
     *	RETURNS      : void.  ZO variable is updated with the entries
     *
     *
     **************************************************************************/
    private void exportTemplateFiles(ZipOutputStream zo, String TemplateName)
            throws Exception {

        // get the java files too
        String home = System.getProperty("user.home");
        String filename = home + File.separator + "collaborations"
                + File.separator + "classes"
                + File.separator + "TorteNix" + File.separator
                + TemplateName + ".java";
        // A missing Java source file throws from readfile and fails the component, whereas an
        // unreadable message file is only logged.
        byte[] javafilebytes = readfile(filename);
        writezipentry(zo, "CollaborationTemplate/" + TemplateName + ".java", javafilebytes);

        // get the message files too
        File srcDir = new File(home, CxConstant.COLLAB_T_MSGS_DIRECTORY);
        exportMessageFiles(TemplateName, "CollaborationTemplate", zo, srcDir);

    }

    private void exportMessageFiles(String componentName, String componentType, ZipOutputStream zo, File homeDir) {
        FilenameFilter messageFileFilter =
                new MessageFileFilter(componentName);
        String[] messageFiles = homeDir.list(messageFileFilter);
        // File.list returns null when the directory does not exist or cannot be read, which is
        // treated as fatal. An existing directory with no matching files just writes no message
        // entries.
        if (messageFiles == null) {
            throw new IllegalStateException("Missing message directory: " + homeDir.getPath());
        } else {
            for (int i = 0; i < messageFiles.length; i++) {
                String messageFile = messageFiles[i];
                File msgfile = new File(homeDir, messageFile);
                try {
                    byte[] msgfilebytes = readfile(msgfile.getAbsolutePath());
                    writezipentry(zo, componentType + "/" + messageFile, msgfilebytes);
                } catch (Exception e) {
                    CxContext.log.logMsg(e.toString());
                }
            }
        }
    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportAllCollabTemplates
     *
     * DESCRIPTION  : Routine to write the xml metadata export of all
     *                available collaboration templates from the
     *                repository db, along with their java and message files.
     *                Fails if any template is not exportable.
     *
     *	INPUTS       : Zipoutputstream
     *
     *	RETURNS		: void.
     *                ZO variable is updated with the metadata entries
     *
     **************************************************************************/
    private void exportAllCollabTemplates(ZipOutputStream zo) throws Exception {
        ReposCollaborationTemplate Thelper = new ReposCollaborationTemplate();
        Enumeration eTempl = Thelper.retrieve();

        // All templates are read into a list first, so the exportable check covers every template
        // before any entry is written. Templates are then exported all-or-nothing.
        ArrayList templList = new ArrayList();
        while (eTempl.hasMoreElements()) {
            ReposCollaborationTemplate nTempl = (ReposCollaborationTemplate) eTempl.nextElement();
            templList.add(nTempl);
        } // failure if any of the templates is not exportable
        String errorParams = new String("");
        for (int i = 0; i < templList.size(); i++) {
            ReposCollaborationTemplate checkedTempl = (ReposCollaborationTemplate) templList.get(i);
            if ((checkedTempl != null) && (!checkedTempl.isExportable())) {
                if (i >= 1)
                    errorParams += new String(", ");
                errorParams += checkedTempl.getEntityName();
            }
        }
        // Any non-exportable template aborts with RepositoryException 2505, naming the offending
        // templates, before any entry is written.
        if (errorParams.trim().length() >= 1) {
            throw new RepositoryException(CxContext.msgs.generateMsg(
                    2505, 6, errorParams));
        }

        // ok, all templates are fully exportable.
        for (int j = 0; j < templList.size(); j++) {
            ReposCollaborationTemplate nextTempl = (ReposCollaborationTemplate) templList.get(j);
            String TemplateName = nextTempl.getEntityName();
            String TemplMetadata = nextTempl.getXMLTemplate(false);
            writezipentry(zo, "CollaborationTemplate/" + TemplateName + ".cwt", TemplMetadata.getBytes("UTF8"));
            exportTemplateFiles(zo, TemplateName);
        }
    }




    /**************************************************************************
     *
     * FUNCTION NAME: exportCollabObject
     *
     * DESCRIPTION  : Routine to write the xml export of a collaboration object
     *                from the repository.
     *
     *	INPUTS		: Zipoutputstream,  CollabName - the object name
     *
     *	RETURNS      : void.  ZO variable is updated with the metadata entries
     *
     **************************************************************************/

    private void exportCollabObject(ZipOutputStream zo, String CollabName)
            throws Exception {
        ReposCollaboration Thelper = new ReposCollaboration();
        ReposCollaboration theCollab = Thelper.retrieve(CollabName);
        String CollabMetadata = theCollab.toXml();
        writezipentry(zo, "Collaboration/" + CollabName + ".xml", CollabMetadata.getBytes("UTF8"));
    }


    /**************************************************************************
     *
     * FUNCTION NAME: exportAllCollabObjects
     *
     * DESCRIPTION  : Routine to write the xml export of all collaboration
     *                objects from the repository.
     *
     *	INPUTS		: Zipoutputstream
     *
     *	RETURNS		: void.
     *                 ZO variable is updated with the metadata entries
     *
     **************************************************************************/
    private void exportAllCollabObjects(ZipOutputStream zo) throws Exception {
        ReposCollaboration Thelper = new ReposCollaboration();
        Enumeration eTempl = Thelper.retrieve();

        while (eTempl.hasMoreElements()) {
            ReposCollaboration nextTempl = (ReposCollaboration) eTempl.nextElement();

            String CollabName = nextTempl.getEntityName();
            String CollabMetadata = nextTempl.toXml();
            writezipentry(zo, "Collaboration/" + CollabName + ".xml", CollabMetadata.getBytes("UTF8"));
        }
    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportAllSchedules
     *
     * DESCRIPTION  : Routine to write the xml export of schedules that
     *                exist in the repository.
     *
     *	INPUTS       : ZipOutputstream
     *
     *	RETURNS      : void ZO variable is updated with the Schedule.xml
     *                 entry.
     *
     **************************************************************************/
    private void exportAllSchedules(ZipOutputStream zo) throws Exception {
        String scheduleData = null;
        ReposScheduleEntry Thelper = new ReposScheduleEntry();
        if (Thelper.doSchedulesExist()) {
            scheduleData = Thelper.toXml();
            writezipentry(zo, "Schedule.xml", scheduleData.getBytes("UTF8"));
        }
    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportConnector
     *
     * DESCRIPTION  : Routine to write the xml metadata export of the connector.
     *
     *	INPUTS		: Zipoutputstream,  ConnectorName - the name of the connector.
     *
     *	RETURNS      : void.  ZO variable is updated with additional entry
     *                 added under the connector directory.
     *
     *
     **************************************************************************/

    private void exportConnector(ZipOutputStream zo, String ConnectorName)
            throws Exception {
        //connector name + .xml goes to zip, under the "Connector" dir.
        ReposConnector Thelper = new ReposConnector();
        ReposConnector eTempl = Thelper.retrieve(ConnectorName);
        String ConnectorMetadata = eTempl.toXML();
        writezipentry(zo, "Connector/" + ConnectorName + ".xml", ConnectorMetadata.getBytes("UTF8"));


    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportAllConnectors
     *
     * DESCRIPTION  : Routine to write the xml metadata export of all connectors.
     *
     *	INPUTS       : Zipoutputstream
     *
     *	RETURNS      : void. ZO variable is updated with additional entry
     *                 added under the connector directory.
     *
     **************************************************************************/
    private void exportAllConnectors(ZipOutputStream zo) throws Exception {
        ReposConnector Thelper = new ReposConnector();
        Enumeration eTempl = Thelper.retrieve();

        while (eTempl.hasMoreElements()) {
            ReposConnector nextTempl = (ReposConnector) eTempl.nextElement();

            String ConnectorName = nextTempl.getEntityName();
            String ConnectorMetadata = nextTempl.toXML();
            writezipentry(zo, "Connector/" + ConnectorName + ".xml", ConnectorMetadata.getBytes("UTF8"));
        }
    }



    /**************************************************************************
     *
     * FUNCTION NAME: exportBusinessObject
     *
     * DESCRIPTION  : Routine to write the xml metadata export of a bus obj
     *                from the repository db.
     *
     *	INPUTS       : Zipoutputstream,  name - the BO name
     *
     *	RETURNS      : void.  ZO variable is updated with the metadata entries
     *
     *
     **************************************************************************/
    private void exportBusinessObject(ZipOutputStream zo, String name)
            throws Exception {
        // Create the business object schema xml.
        Writer output = new StringWriter();
        bsx.write(name, output, true, true);
        output.close();
        String BOData = output.toString();

        writezipentry(zo, "BusinessObject/" + name + ".xsd", BOData.getBytes("UTF8"));

    }


    /**************************************************************************
     *
     * FUNCTION NAME: exportAllBusinessObjects
     *
     * DESCRIPTION  : Routine to write the metadata export of the business objects.
     *
     *	INPUTS       :  Zipoutputstream object
     *
     *	RETURNS      : void.  ZO variable is updated with the entries.
     *
     **************************************************************************/
    private void exportAllBusinessObjects(ZipOutputStream zo) throws Exception {
        ReposBusObjSpecification Thelper = new ReposBusObjSpecification();
        // The schemas are already serialized strings keyed by business object name, so no
        // per-object writer call is needed.
        Hashtable allbos = Thelper.getAllBusinessObjectSchemas(false);
        Enumeration eTempl = allbos.keys();

        while (eTempl.hasMoreElements()) {
            String nextBO = (String) eTempl.nextElement();
            String schema = (String) allbos.get(nextBO);
            writezipentry(zo, "BusinessObject/" + nextBO + ".xsd", schema.getBytes("UTF8"));
        }
    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportAllObjectProperties
     *
     * DESCRIPTION  : Routine to write the metadata export of the properties
     *                of all business objects and relationships.
     *
     *	INPUTS       :  Zipoutputstream object
     *
     *	RETURNS      : void.  ZO variable is updated with the ObjectProperties entry.
     *
     **************************************************************************/
    private void exportAllObjectsProperties(ZipOutputStream zo) throws Exception
    {
        ReposBusObjSpecification boHelper = new ReposBusObjSpecification();

        // Properties of all business objects and relationships are added to the shared
        // objProperties before serializing.
        boHelper.getAllBOsProperties(objProperties);

        ReposRelnDefinition relHelper = new ReposRelnDefinition();

        relHelper.getAllRelnsProperties(objProperties);

        XmlSerializer xs = new XmlSerializer();
        final int XML_BUFLEN = 2048;
        // 2048 is only the initial capacity; the writer grows as needed.
        Writer out = new StringWriter(XML_BUFLEN);

        xs.serialize(objProperties, out);

        String props = out.toString();

        writezipentry(zo, "ObjectProperties.xml", props.getBytes("UTF8"));
    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportSelObjProperties
     *
     * DESCRIPTION  : Routine to write the metadata export of the properties
     *                collected for the selected components.
     *
     *	INPUTS       :  Zipoutputstream object
     *
     *	RETURNS      : void.  ZO variable is updated with the ObjectProperties entry.
     *
     **************************************************************************/
    private void exportSelObjProperties(ZipOutputStream zo) throws Exception
    {
        XmlSerializer xs = new XmlSerializer();
        final int XML_BUFLEN = 2048;
        Writer out = new StringWriter(XML_BUFLEN);

        // Serializes only the properties collected for the selected business objects and
        // relationships.
        xs.serialize(objProperties, out);

        String props = out.toString();

        writezipentry(zo, "ObjectProperties.xml", props.getBytes("UTF8"));
    }


    /**************************************************************************
     *
     * FUNCTION NAME: exportMap
     *
     * DESCRIPTION  : Routine to write the xml metadata export of a map
     *                from the repository.  Also write the associated
     *                java files (map source code) to the zip.
     *
     *	INPUTS       : Zipoutputstream,  name - the map name
     *
     *	RETURNS      : void.  ZO variable is updated with the entries
     *
     *
     **************************************************************************/
    private void exportMap(ZipOutputStream zo, String name)
            throws Exception {
        // get the map metadata and map java file,
        // and write them to the zip

        ReposNativeMapDefinition Thelper = new ReposNativeMapDefinition();
        ReposNativeMapDefinition theMap = Thelper.retrieve(name);

        String MapMetaData = theMap.toXml();
        writezipentry(zo, "NativeMap/" + name + ".xml", MapMetaData.getBytes("UTF8"));
        // Entry order per map: the .xml metadata, then the .java source from
        // DLMs/classes/CyteLio, then its message files.
        exportMapfiles(zo, name);
    }


    /**************************************************************************
     *
     * FUNCTION NAME: exportAllMaps
     *
     * DESCRIPTION  : Routine to write the xml metadata export of all maps
     *                from the repository, along with their files.
     *
     *	INPUTS       : Zipoutputstream,
     *
     *	RETURNS      : void.  ZO variable is updated with the metadata entries
     *
     *
     **************************************************************************/
    private void exportAllMaps(ZipOutputStream zo) throws Exception {
        ReposNativeMapDefinition Thelper = new ReposNativeMapDefinition();
        Enumeration eTempl = ReposNativeMapDefinition.retrieveAll();

        while (eTempl.hasMoreElements()) {
            ReposNativeMapDefinition nextTempl = (ReposNativeMapDefinition) eTempl.nextElement();
            String TemplateName = nextTempl.getEntityName();
            String TemplMetadata = nextTempl.toXml();
            writezipentry(zo, "NativeMap/" + TemplateName + ".xml", TemplMetadata.getBytes("UTF8"));
            exportMapfiles(zo, TemplateName);

        } //-end of while loop processing all map entries
    } //-end of method


    /**************************************************************************
     *
     * FUNCTION NAME: exportMapfiles
     *
     * DESCRIPTION  : Routine to write the java file of a map to the zip.
     *                Also the same for the message files of the map.
     *
     *	INPUTS       : Zipoutputstream,  MapName - the map name
     *
     *	RETURNS      : void.  ZO variable is updated with the entries
     *
     *
     **************************************************************************/
    private void exportMapfiles(ZipOutputStream zo, String MapName)
            throws Exception {

        // get the java files too
        String home = System.getProperty("user.home");
        String filename = home + File.separator + "DLMs"
                + File.separator + "classes"
                + File.separator + "CyteLio" + File.separator
                + MapName + ".java";
        byte[] javafilebytes = readfile(filename);
        writezipentry(zo, "NativeMap/" + MapName + ".java", javafilebytes);

        // get the message files too
        File homeDir = new File(home, CxConstant.DLM_MSGS_DIRECTORY);
        exportMessageFiles(MapName, "NativeMap", zo, homeDir);
    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportRelationship
     *
     * DESCRIPTION  : Routine to write the metadata export of a relationship
     *                from the repository db.
     *
     *	INPUTS       : Zipoutputstream,  name - the relationship name
     *
     *	RETURNS      : void.  ZO variable is updated with the metadata entries
     *
     *
     **************************************************************************/
    private void exportRelationship(ZipOutputStream zo, String name)
            throws Exception {

        ReposRelnDefinition Thelper = new ReposRelnDefinition();
        ReposRelnDefinition reln = Thelper.retrieve(name);

        String relndata = reln.toXml();
        writezipentry(zo, "Relationship/" + name + ".xml", relndata.getBytes("UTF8"));
    }




    /**************************************************************************
     *
     * FUNCTION NAME: exportSystemRelnDefault
     *
     * DESCRIPTION  : Writes the xml metadata export of the relationship global
     *                defaults from the repository db, if they exist.
     *
     *	INPUTS       : Zipoutputstream
     *
     *	RETURNS      : void.  ZO variable is updated with qualifying entries.
     *
     *
     **************************************************************************/
    private void exportSystemRelnDefault(ZipOutputStream zo)
            throws Exception {

        RelnDefinitionGlobalDefaults helper = new RelnDefinitionGlobalDefaults(false);

        // Nothing is written when no global defaults exist.
        if (helper.isGlobalDefaultExists() == true) {
            String relndata = helper.toXml();
            writezipentry(zo, "SystemRelationshipDefault.xml", relndata.getBytes("UTF8"));
        }

    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportAllRelationships
     *
     * DESCRIPTION  : Writes the xml metadata export of all relationships
     *                from the repository db.
     *
     *	INPUTS       : Zipoutputstream
     *
     *	RETURNS      : void ZO variable is updated with the metadata entries
     *                 added under Relationship directory.
     *
     **************************************************************************/
    private void exportAllRelationships(ZipOutputStream zo) throws Exception {

        ReposRelnDefinition Thelper = new ReposRelnDefinition();
        Enumeration eTempl = Thelper.retrieve();

        while (eTempl.hasMoreElements()) {
            ReposRelnDefinition nextTempl = (ReposRelnDefinition) eTempl.nextElement();

            String relnName = nextTempl.getEntityName();
            // The relationship named "System Global Defaults" is left out of the Relationship
            // directory. exportall writes the global defaults through exportSystemRelnDefault
            // instead.
            if (!relnName.equals("System Global Defaults")) {
                String relnMetadata = nextTempl.toXml();
                writezipentry(zo, "Relationship/" + relnName + ".xml", relnMetadata.getBytes("UTF8"));
            }
        } //-end of while loop processing all reln entries
    } //-end of method

    /**************************************************************************
     *
     * FUNCTION NAME: exportDBConnection
     *
     * DESCRIPTION  : Routine to write the db entry metadata export of a
     *                db connection to the output zip.  The path is
     *                DBConnection/[dbconnectionname].xml
     *
     *	INPUTS       : Zipoutputstream,  name - the db connection name
     *
     *	RETURNS      : void ZO variable is updated with the metadata entry
     *                 added under DBConnection directory.
     *
     *
     **************************************************************************/
    private void exportDBConnection(ZipOutputStream zo, String name)
            throws Exception {
        ReposDBConnectionPoolManager DBConn = ReposDBConnectionPoolManager.getInstance();
        // The connection definition is written exactly as returned by the pool manager.
        String DBConnData = DBConn.queryDBConnection(name);
        writezipentry(zo, "DBConnection" + "/" + name + ".xml", DBConnData.getBytes("UTF8"));
    }

    /**************************************************************************
     *
     * FUNCTION NAME: exportAllDBConnections
     *
     * DESCRIPTION  : Routine to write the metadata export of all db connections to the
     *                output zip, under the metadata dbconnection directory path.
     *
     *	INPUTS       : Zipoutputstream,
     *
     *	RETURNS      : void ZO variable is updated with multiple metadata entries
     *                 under DBConnection directory.
     *
     *
     **************************************************************************/
    private void exportAllDBConnections(ZipOutputStream zo)
            throws Exception {
        ReposDBConnectionPoolManager DBConnMgr = ReposDBConnectionPoolManager.getInstance();
        String name = null;
        String DBConnData = null;
        Collection c = DBConnMgr.findAllDBConnectionNames();
        for (Iterator DBIter = c.iterator(); DBIter.hasNext();) {
            name = (String) DBIter.next();
            DBConnData = DBConnMgr.queryDBConnection(name);
            writezipentry(zo, "DBConnection" + "/" + name + ".xml", DBConnData.getBytes("UTF8"));
        }
    }


    /**************************************************************************
     *
     * FUNCTION NAME: writezipentry
     *
     * DESCRIPTION  : Routine to write a named zip entry into the zip stream.
     *                As input, the caller sends the byte data to put under the
     *                entry's path name.
     *
     *	INPUTS		: Zipoutputstream,  entryname - the zip entry pathname,
     *                 bytestowrite - entry data in bytes.
     *
     *	RETURNS		: void.
     *                 ZO variable is updated with new entry.
     *
     *
     **************************************************************************/
    private void writezipentry(ZipOutputStream zo, String entryname, byte[] bytestowrite)
            throws Exception {
        // The trace copy is written before the zip entry. Trace failures never affect the export.
        traceEntry(entryname, bytestowrite);

        ZipEntry lentry = new ZipEntry( entryname );
        // putNextEntry closes any open entry first. An entry name already used in this stream
        // makes it throw ZipException.
        zo.putNextEntry( lentry );
        zo.write( bytestowrite, 0, bytestowrite.length);
        zo.closeEntry();
    }

    /**
     * Writes the elements of a zip entry to disk using the entry
     * name as a relative file path. Useful for debugging.
     *
     * @param entryPath the entry to process
     * @param data the data of the entry
     */
    private void traceEntry(String entryPath, byte[] data) {
        // Entries are mirrored to disk only at trace level 3 or above and only when a trace
        // directory is configured.
        if (!isTraceEnabled(3))
            return;
        File baseDir = getTraceDirectory();
        if (baseDir == null)
            return;

        // The path is split at the first '/' only. "BusinessObject/Order.xsd" becomes file
        // "Order.xsd" in subdirectory "BusinessObject", while "Schedule.xml" stays in the base
        // directory. With sep > 0, a leading '/' is not treated as a directory.
        int sep = entryPath.indexOf('/');
        String filename = entryPath;
        if (sep > 0) {
            String typeDirName = entryPath.substring(0, sep);
            baseDir = new File(baseDir, typeDirName);
            filename = entryPath.substring(sep + 1);
        }

        if (!baseDir.exists()) {
            boolean dirOK = false;
            try {
                // mkdirs failing or being refused by a security manager only skips the trace copy.
                dirOK = baseDir.mkdirs();
            } catch (SecurityException se) {
                // no big deal, just don't write to disk
            }
            if (!dirOK) {
                trace("unable to create trace directory '" + baseDir.getAbsolutePath() + "'");
                return;
            }

        }
        File f = new File(baseDir, filename);
        if (f.exists()) {
            // An existing trace file is replaced, so the trace holds the last export of each entry
            // name.
            f.delete();
        }
        try {
            FileOutputStream sink = new FileOutputStream(f);
            sink.write(data);
            sink.flush();
            sink.close();
        } catch (IOException e) {
            trace("unable to write trace file '" + f.getAbsolutePath() + "'");
        }
    }

    /**************************************************************************
     *
     * FUNCTION NAME: readfile
     *
     * DESCRIPTION  : Routine to read the named file and return the
     *                byte array to the caller.
     *
     *	INPUTS       : filename - path of the file to read.
     *
     *	RETURNS      : the file contents as bytes.
     *
     *
     **************************************************************************/
    private byte[] readfile(String filename) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();

        // Opened before the try block, so only a successfully opened stream is closed in the
        // finally block. The file is read in 1024-byte chunks until read returns -1; an empty file
        // yields an empty array.
        FileInputStream fin = new FileInputStream(filename);

        byte[] readbuf = new byte[1024];
        int offset = 0, bytesread = 0;

        try {
            while ((bytesread = fin.read(readbuf, 0, 1024)) != -1) {
                bytestream.write(readbuf, 0, bytesread);
                offset += bytesread;
            }
        } finally {
            fin.close();
        }

        return bytestream.toByteArray();

    }


    /**
     * Every call adds a message to the report, and any message makes assertNoExportErrors stop the
     * export.
     */
    private void appendErrorToResponse(ComponentInfo c, String desc) {
        Artifact artifact = new Artifact(c, false);
        artifact.setErrorCode(2837);
        report.addMessage(artifact, 2837, 6, desc);
    }


    /**
     * Exports the server configuration, if one is available.
     *
     */
    private void exportServerConfig(ZipOutputStream zo)
            throws Exception {
        String configData = null;
        CxConfig theHelper = null;
        try {
            // A toXml failure is only traced at level 5. When CxContext.config is null, no
            // ServerConfig entry is written.
            theHelper = CxContext.config;
            if (theHelper != null) {
                configData = theHelper.toXml();
            }
        } catch (Exception e) {
            trace(5, e.toString());
        }
        if (theHelper != null) {
            writezipentry(zo, "ServerConfig/ServerConfig.xml", configData.getBytes("UTF8"));
        }
    }

    /**
     * Exports all Benchmarks in the existing repository.
     * @param zo a ZipOutputStream to write data to.
     * @throws Exception if a benchmark cannot be serialized or written.
     */
    private void exportAllBenchmarks(ZipOutputStream zo) throws Exception {

        ReposBenchMark benchmarkHelper = new ReposBenchMark();
        Enumeration allBenchmarks = benchmarkHelper.retrieveAll();

        while (allBenchmarks.hasMoreElements()) {
            ReposBenchMark nextBenchmark = (ReposBenchMark) allBenchmarks.nextElement();
            String benchmarkName = nextBenchmark.getEntityName();
            String benchmarkMetadata;
            // A benchmark that cannot be serialized is traced and rethrown, which stops this
            // export. Benchmarks already written stay in the stream.
            try {
                benchmarkMetadata = nextBenchmark.toXml();
            } catch (Exception e) {
                e.printStackTrace();
                trace(5, e.toString());
                throw e;
            }
            writezipentry(zo, "Benchmark/" + benchmarkName + ".xml", benchmarkMetadata.getBytes("UTF8"));
        }
    }

    /**
     * Exports the specified Benchmark to the Zip output stream.
     * @param zo a ZipOutputStream to write data to.
     * @param name the name of the Benchmark
     * @throws Exception if the benchmark cannot be retrieved, serialized or written.
     */
    private void exportBenchmark(ZipOutputStream zo, String name)
            throws Exception {
        ReposBenchMark benchmarkHelper = new ReposBenchMark();
        ReposBenchMark bm = benchmarkHelper.retrieve(name);
        String benchmarkMetadata;

        try {
            benchmarkMetadata = bm.toXml();
        } catch (Exception e) {
            e.printStackTrace();
            trace(5, e.toString());
            throw e;
        }

        writezipentry(zo, "Benchmark/" + name + ".xml", benchmarkMetadata.getBytes("UTF8"));

    }

    /**
     * Generate dependency entries corresponding to the given component.
     *
     * @param name of component to process.
     * @param type of component to process.
     * @param rcs all component dependency information
     * @param artifactset from which to put all available components
     * @param artifactMap containing components intended for export
     *
     * @throws Exception when requested artifact cannot be found.
     */
    private void generateDependencyArtifact(String name,
                                            String type,
                                            ComponentSet rcs,
                                            Artifacts artifactset,
                                            HashMap artifactMap)
            throws Exception {
        // Unlike generateDeepDependencyArtifacts, this requires the component itself to be
        // available. An unavailable one halts with 2813 just as an unknown one does.
        ComponentInSetInfo cinfo = rcs.lookupAvailable(name, type);
        if (cinfo != null) {
            Artifact afact = artifactset.getArtifact(cinfo);
            artifactMap.put(name + type, afact);
        } else {
            CxExceptionObject exo = CxContext.msgs.generateMsg(
                    2808, 6, name);
            throw new DeployHaltException(exo, 2813, null);
        }
    }

    /**
     * Generate dependency entries corresponding to the given component
     * and all of its available prerequisites.
     *
     * @param name of component to process.
     * @param type of component to process.
     * @param rcs all component dependency information
     * @param artifactset from which to put all available components
     * @param artifactMap containing components intended for export
     *
     * @throws Exception when requested artifact cannot be found.
     */
    private void generateDeepDependencyArtifacts(String name,
                                                 String type,
                                                 ComponentSet rcs,
                                                 Artifacts artifactset,
                                                 HashMap artifactMap)
            throws Exception {
        ComponentInSetInfo cinfo = rcs.lookup(name, type);
        if (cinfo != null) {
            Artifact afact = artifactset.getArtifact(cinfo);
            artifactMap.put(name + type, afact);
            // All prerequisites are gathered and then filtered to the available ones, so
            // unavailable prerequisites are left out silently rather than failing.
            Set prereqset = cinfo.getAllPrerequisites();
            Set prereqArts = artifactset.getAvailableArtifacts(prereqset);
            for (Iterator ite = prereqArts.iterator(); ite.hasNext();) {
                afact = (Artifact) ite.next();
                artifactMap.put(afact.getComponentName() + afact.getComponentType(), afact);
            }
        } else {
            CxExceptionObject exo = CxContext.msgs.generateMsg(
                    2808, 6, name);
            throw new DeployHaltException(exo, 2813, null);
        }
    }

    /**
     * Generates all dependency entries corresponding to all components in the repository.
     *
     * @param artifactset existing components in repository.
     * @param artifactMap containing all components in the repository.
     *
     */
    private void generateAllDependencyArtifacts(Artifacts artifactset,
                                                HashMap artifactMap)
            throws Exception {
        Set allcomps = artifactset.getAvailableArtifacts();
        // An empty or null set adds nothing, leaving the summary with whatever other keys
        // contributed.
        if (allcomps == null || allcomps.size() <= 0)
            return;

        for (Iterator ite = allcomps.iterator(); ite.hasNext();) {
            Artifact afact = (Artifact) ite.next();
            artifactMap.put(afact.getComponentName() + afact.getComponentType(), afact);
        }
    }

    /**
     *
     * Add the collected list of dependency artifacts to the zipped
     * deployment artifact.
     *
     * @param artifactMap containing all components in the repository.
     * @param zo to which to persist the collected dependencies.
     *
     */
    private void writeDependencyArtifacts(HashMap artifactMap, ZipOutputStream zo)
            throws Exception {
        RepositorySummary summary = new RepositorySummary();
        // One summary artifact per map value; duplicates were already merged by the name-plus-type
        // keys.
        for (Iterator ite = artifactMap.values().iterator(); ite.hasNext();) {
            summary.addArtifact(((Artifact) ite.next()).toXmlArtifact());
        }
        XmlSerializer xmlwriter = new XmlSerializer();
        StringWriter stringwrtr = new StringWriter();
        xmlwriter.serialize(summary, stringwrtr);

        writezipentry(zo, "META-INF/" + "ReposDependency.xml",
                      stringwrtr.toString().getBytes("UTF8"));
    }


} //end of class
