/*
 * Applies a zipped packet of XML deployment metadata to the repository and, where the objects are
 * loaded, to the running engine. process hands the packet to _process, which reads entries one by
 * one through the shared XmlZipReader and opens an update session on a first packet or on a
 * single-packet full update. repositoryUpdate sends each entry by its type code to
 * update_connector, update_map or update_collab. Each of these gets a repository session through
 * getConnection, begins work, writes its changes, commits and releases m_ps; on failure abort
 * rolls back and frees it, and the failure surfaces as an UpdateHaltException. Failed entries
 * become Artifact records in m_updateResults, the list that process returns, and openPacketSession
 * must supply the zipfile before process reads it.
 */
package Server.RepositoryServices;

import Collaboration.CollaborationException;
import Collaboration.CollaborationManager;

import Connector.BusObjManager;
import Connector.ControllerEndConfig;

import PrineVel.Connectors.ConnUpgradeTemplate;
import PrineVel.ConstantDispenser;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.CxProperty;
import PrineVel.CxVector;
import PrineVel.Dtp.DtpSplitString;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidMetadataException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Exceptions.UnsupportedZipEntryException;
import PrineVel.Exceptions.UpdateHaltException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.Tracing.BaseTrace;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;
import PrineVel.metadata.client.ConstantMaps;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.model.Artifact;

import Server.Engine;
import Server.metadata.XmlObjectHandler;
import Server.metadata.XmlZipEntry;
import Server.metadata.XmlZipReader;
import Server.metadata.ZipEntryHandler;

import com.ibm.btools.entity.CWTypeLibrary.baseComponent;
import com.ibm.btools.entity.CWTypeLibrary.configProperties;
import com.ibm.btools.entity.CWTypeLibrary.propertySet;
import com.ibm.btools.entity.CWTypeLibrary.resource;
import com.ibm.btools.entity.CWTypeLibrary.simpleProperty;
import com.ibm.btools.entity.Collaboration.Collaboration_2;
import com.ibm.btools.entity.Collaboration.collaborationConfig;
import com.ibm.btools.entity.Connector.Connector_2;
import com.ibm.btools.entity.Connector.ContainerConfig;
import com.ibm.btools.entity.Connector.associatedMaps;
import com.ibm.btools.entity.Connector.mapDescription;
import com.ibm.btools.entity.Connector.resources;
import com.ibm.btools.entity.RepositoryAPI.zipfile;
import com.ibm.btools.orion.SerializationException;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Extends BaseTrace so every trace(level, text) call goes to the METADATA subsystem; session state
 * (packet counter, open flag, results, m_ps) lives in fields and carries over between calls to
 * process.
 */
public class MetadataUpdateManager extends BaseTrace implements ReposAPIConstants {

    private static final String copyright = "(C) Copyright Acme Ltd 1997, 2003.";

    /**
     * Passed to the BaseTrace constructor as the trace subsystem name.
     */
    private static final String TRACE_SUBSYSTEM = "METADATA";
    /**
     * _process compares the caller's packet argument with these two values to decide whether to
     * open a new update session.
     */
    private static final int FIRST_PACKET = 0;
    private static final int LAST_PACKET = -1;
    /**
     * Turns entry type codes into type names for log messages and Artifacts; the same dispenser is
     * given to the zip reader.
     */
    private static final ConstantDispenser m_typeDispenser = ConstantMaps.deployTypeDispenser;
    protected CxMsgFormat msg = CxContext.msgs;
    /**
     * Set by update_connector to the type name of the connector entry it handles; update_map and
     * the connector configure methods use whatever value it holds in their error messages.
     */
    private String myType = null;
    /**
     * True while no update session is open: openSession clears it, closeSession and the error
     * paths set it, and process counts a packet only while it is false.
     */
    private boolean closedFlag;
    /**
     * Set by processError for the entry that failed; the loop in _process skips repositoryUpdate
     * while it is set and clears it after each pass, and reset clears it too.
     */
    private boolean m_wasErrorEntry;
    /**
     * Returned to the caller of process; only openSession clears it, so Artifacts and errors from
     * later packets are appended to the same list.
     */
    private List m_updateResults = new ArrayList();
    /**
     * Number of packets counted since the session opened; process raises it in its finally block
     * while the session is open, and reset and closeSession put it back to zero.
     */
    private int m_packetNumber;
    /**
     * Repository session for the entry being written: getConnection creates it only when null, and
     * each updater sets it back to null after commit or after abort(true).
     */
    private PersistentSession m_ps;
    private XmlZipReader m_zipReader;
    /**
     * Each element is cast to ReposBusObjSpecification and gets updateBOSpecDir(false) once all
     * entries of a packet have been processed.
     */
    private CxVector reposBOSpecs = new CxVector();

    /**
     * The reader is created before reset and initZipReader because initZipReader registers
     * handlers and the type dispenser on it; the manager starts with the session marked closed.
     */
    public MetadataUpdateManager() {
        super(TRACE_SUBSYSTEM);

        m_zipReader = new XmlZipReader(); // XmlZipReader needs types
        closedFlag = true;
        reset();

        initZipReader();
    }

    private void initZipReader() {
        ZipEntryHandler xmlHandler = new XmlObjectHandler(); // handles xml entities
        // One XmlObjectHandler instance is registered for every entry type code from 0 to 13, so
        // all these types share the same handler.
        for (int i = 0; i != 14; ++i) {
            m_zipReader.addZipEntryHandler(xmlHandler, i);
        }
        m_zipReader.setTypeDispenser(m_typeDispenser);
    }

    /**
     * Clears only the packet counter and the error-entry flag; closedFlag and m_updateResults are
     * left as they are.
     */
    private final void reset() {
        m_packetNumber = 0;
        m_wasErrorEntry = false;
    }

    /**
     * Does nothing, not even reset, when m_ps is null. The finally block makes reset and, when
     * freeResources is true, release and nulling of m_ps happen even if rollback throws; that
     * rollback exception still propagates to the caller after the cleanup.
     */
    private final void abort(boolean freeResources) throws PersistentSessionException {
        if (m_ps != null) {
            try {
                if (m_ps.inTransaction()) {
                    m_ps.rollback();
                }
            } finally {
                reset();
                if (freeResources) {
                    m_ps.release();
                    m_ps = null;
                }
            }
        }
    }

    /**
     * Gives the reader the zipfile of the next packet; process closes the reader at the end of
     * each call.
     */
    public void openPacketSession(zipfile xzip) throws IOException {
        m_zipReader.setZipfile(xzip);
    }

    /**
     * Starts a session: clears results and counters, then rolls back any transaction left on m_ps
     * while keeping the session for reuse; a failure of that rollback is only logged, so the
     * session still opens.
     */
    private final void openSession(XmlZipEntry e) throws UpdateHaltException, InvalidMetadataException {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(2775, 5));
        m_updateResults.clear();
        reset();
        try {
            // false keeps m_ps allocated, so the next getConnection reuses it instead of asking
            // EngineGlobals for another.
            abort(false);
        } catch (PersistentSessionException pe) {
            CxContext.log.logMsg(pe.getExceptionObject());
        }

        closedFlag = false;
    }

    /**
     * Zeroes the packet counter and marks the session closed; callers on error paths also set
     * closedFlag themselves, which leaves the same state.
     */
    private final void closeSession() {
        m_packetNumber = 0;
        closedFlag = true;
        CxContext.log.logMsg(CxContext.msgs.generateMsg(2776, 5));
    }

    /**
     * Public entry point for one packet. The finally block counts the packet only if the session
     * is still open when _process returns or throws, and always closes the reader. Catching
     * Throwable and passing it to rethrow lets any exception, checked ones included, reach the
     * caller unchanged even though only UpdateHaltException is declared.
     */
    public final List process(int packet) throws UpdateHaltException {
        try {
            List l;
            try {
                l = _process(packet);
            } finally {
                if (!closedFlag) {
                    ++m_packetNumber;
                }
                m_zipReader.close(); // may throw a checked exception not declared here
            }
            return l;
        } catch (Throwable t) {
            // rethrow never returns; writing throw before it only tells the compiler that this
            // path ends here.
            throw rethrow(t);
        }
    }

    /**
     * Returns normally only when every entry was applied: each handled exception type either goes
     * to processError, which always throws UpdateHaltException, or is rethrown as one.
     * RepositoryException, InvalidMetadataException, zip, serialization and IO errors add an
     * Artifact for the current entry; any other Exception closes the session and is wrapped
     * without one.
     */
    private final List _process(int packet) throws UpdateHaltException {
        boolean firstEntry = true;
        trace(5, "Processing ... " + packet);
        // A single entry object is reused: each read fills it with the next entry, so the name and
        // type used in the error messages below are those of the last entry read.
        XmlZipEntry entry = new XmlZipEntry("--empty--", 20);
        // Holds the message substitution values that each catch block adds before calling
        // processError.
        CxVector errs = new CxVector(3); // re-usable place for error substitution
        try {
            // read the first entry in the stream - if there isn't one either an empty
            // zip or an error has occurred at the zip level
            if (firstEntry) {
                boolean hasEntry = m_zipReader.read(entry);
                if (!hasEntry) { // TODO: exception type and message
                    // The halt carries an empty result list, and the UpdateHaltException catch
                    // below closes the session, if open, before rethrowing.
                    throw new UpdateHaltException(CxContext.msgs.generateMsg(2767, 6), 2765, Collections.EMPTY_LIST);
                }
            }
            // first packet or full update (init on first full update entry)
            if (firstEntry && (packet == FIRST_PACKET || packet == LAST_PACKET && m_packetNumber == FIRST_PACKET)) {
                firstEntry = false;
                openSession(entry);
            }
            // do-while because the first entry was already read above; each later read refills the
            // same entry and returns false once the zip has no more entries.
            do {
                if (!m_wasErrorEntry) {
                    repositoryUpdate(entry);
                }
                m_wasErrorEntry = false;
            }
            while (m_zipReader.read(entry));
            // The session is closed before the business object spec directories are updated, so a
            // failure in that update is handled by the catch blocks with the session already
            // closed.
            closeSession();
            // Update the business object specs directories
            for (int i = 0; i < reposBOSpecs.size(); i++) {
                ((ReposBusObjSpecification) reposBOSpecs.elementAt(i)).updateBOSpecDir(false);
            }
            trace(5, "Finished processing ... " + packet);
        } catch (RepositoryException re) {
            // Substitution order here is type name, entry name, message; the
            // InvalidMetadataException case below uses name first, then type.
            errs.add(m_typeDispenser.int2type(entry.getType()));
            errs.add(entry.getName());
            errs.add(re.getMessage());
            re.printStackTrace();
            processError(2768, 2768, errs, entry); // TODO: exception type and message
        } catch (InvalidMetadataException me) {
            // The exception's own error list is appended before processError adds the Artifact for
            // the entry itself, so both appear in the results returned with the halt.
            m_updateResults.addAll(me.getErrors());
            errs.add(entry.getName());
            errs.add(m_typeDispenser.int2type(entry.getType()));
            errs.add(me.getExceptionObject().getMsg());
            me.printStackTrace();
            processError(2751, 2768, errs, entry); // TODO: exception type and message
        } catch (UpdateHaltException ue) {
            // A halt thrown by an updater passes through unchanged; its result list is whatever
            // the thrower attached (the updaters attach an empty list), not m_updateResults.
            if (!closedFlag) {
                closeSession();
                closedFlag = true;
            }
            throw ue;
        } catch (UnsupportedZipEntryException ze) {
            errs.add(ze.getMessage());
            ze.printStackTrace();
            processError(2752, 2769, errs, entry); // TODO: exception type and message
        } catch (SerializationException se) {
            errs.add(se.getMessage() + ": " + se.innerException.getMessage()) ;
            se.printStackTrace();
            processError(2752, 2769, errs, entry); // TODO: exception type and message
        } catch (IOException ioe) {
            errs.add(ioe.getMessage()) ;
            ioe.printStackTrace();
            ioe.printStackTrace();
            processError(2752, 2769, errs, entry); // TODO: exception type and message
        } catch (Exception ex) {
            errs.add(entry.getName());
            errs.add(m_typeDispenser.int2type(entry.getType()));
            // InterchangeExceptions carry a formatted exception object, so its message text is
            // used instead of getMessage.
            if (ex instanceof InterchangeExceptions) {
                InterchangeExceptions ie = (InterchangeExceptions) ex;
                errs.add(ie.getExceptionObject().getMsg());
            } else {
                errs.add(ex.getMessage());
            }
            if (!closedFlag) {
                closeSession();
                closedFlag = true;
            }
            ex.printStackTrace();
            throw new UpdateHaltException(CxContext.msgs.generateMsg(2770, 6, ex.getMessage()), 2770, m_updateResults);
        }
        // Returns the field itself, so the caller's list is the one the next openSession clears.
        return m_updateResults;
    }

    /**
     * Builds a severity 6 message from messageKey and errs, logs it, records an Artifact for the
     * failed entry with errorCode, marks the entry as an error, closes the session if open and
     * always throws UpdateHaltException carrying all results so far.
     */
    private final void processError(int errorCode, int messageKey, CxVector errs, XmlZipEntry e) throws UpdateHaltException {
        int severity = 6;
        CxExceptionObject exo = CxContext.msgs.generateMsg(messageKey, severity, errs);
        CxContext.log.logMsg(exo);
        // The Artifact records the entry name, its type name, errorCode and the logged message
        // text.
        Artifact x = new Artifact(e.getName(), m_typeDispenser.int2type(e.getType()), "*v", "*v", errorCode, exo.getMsg());
        m_updateResults.add(x);
        m_wasErrorEntry = true;
        if (!closedFlag) {
            closeSession();
            closedFlag = true;
        }
        throw new UpdateHaltException(exo, errorCode, m_updateResults);
    }

    /**
     * Only type codes 1, 2 and 6 lead to an update; entries of any other type are traced and
     * skipped without error, so they never produce an Artifact.
     */
    private final void repositoryUpdate(XmlZipEntry entry) throws RepositoryException, UpdateHaltException {
        trace(3, "updating ... " + entry.getName());
        switch (entry.getType()) {
            case 1: // Connector
                update_connector(entry);
                break;
            case 2: // Map
                update_map(entry);
                break;
            case 6: // Collaboration
                update_collab(entry);
                break;
            default:
                trace(3, "... ignored");
        }
        trace(3, "Finished updating ... " + entry.getName());
    }

    /**
     * One transaction per map entry: retrieve the stored definition by the entry name, apply the
     * entry data (cast to String) as its properties, mark it sync-compiled, then commit. Any
     * exception triggers abort(true); an abort failure is only logged, so the original failure
     * still surfaces as an UpdateHaltException with an empty result list.
     */
    private final void update_map(XmlZipEntry entry) throws UpdateHaltException {
        trace(4, "updating map for " + entry.getName());
        ReposNativeMapDefinition helper = new ReposNativeMapDefinition();
        try {
            getConnection();
            m_ps.beginWork();
            ReposNativeMapDefinition oldMap = helper.retrieve(entry.getName());
            CxContext.log.logMsg(CxContext.msgs.generateMsg(2835, 5, entry.getName()));
            
            oldMap.updateProperties((String) entry.getData(), m_ps); // cast should be OK
            oldMap.setSyncCompiled();
            // Commit, release and null in this order so the next entry's getConnection obtains a
            // fresh session.
            m_ps.commit();
            m_ps.release();
            m_ps = null;
        } catch (Exception ex) {
            try{
                abort(true);
            }catch(PersistentSessionException abortEx){
                CxContext.log.logMsg((CxContext.msgs.generateMsg(2766, 6, abortEx.getExceptionObject().getMsg())));
            }
            throw new UpdateHaltException(CxContext.msgs.generateMsg(2770, 6, myType, entry.getName(), ex.getMessage()), 2765, Collections.EMPTY_LIST);
        }
        trace(4, "exiting updating map for " + entry.getName());
    }

    /**
     * The repository copy is retrieved before the transaction starts, so a RepositoryException
     * from retrieve reaches _process directly and becomes an Artifact through processError.
     * Associated maps, properties and resources are then applied in one transaction, and the
     * connector is written and committed.
     */
    private final void update_connector(XmlZipEntry entry) throws RepositoryException, UpdateHaltException {
        trace(4, "updating connector for " + entry.getName());
        ReposConnector helper = new ReposConnector();

        String connectorName = entry.getName();
        CxVector parms = new CxVector(1);
        parms.add(connectorName);
        CxContext.log.logMsg(CxContext.msgs.generateMsg(2832, 5, parms));
        // Stored in the field so configureProperties and configureResources can put the type name
        // into their halt messages.
        myType = m_typeDispenser.int2type(entry.getType());

        Engine engine = EngineGlobals.getEngine();
        ReposConnector oldConnector = helper.retrieve(connectorName);
        BusObjManager theBusObjManager;
        // If the connector is not loaded in the engine, a BusObjManager built from the repository
        // copy supplies the configuration object the updates below write to.
        try {
            theBusObjManager = engine.getConnector(connectorName);
        } catch (CxEngineObjectNotFound ex) {
            theBusObjManager = new BusObjManager(oldConnector);
        }

        try {
            getConnection();
            m_ps.beginWork();
            ContainerConfig aContainerConfig = (ContainerConfig) entry.getData(); // cast should be OK
            com.ibm.btools.entity.Connector.Connector_2 aConn = aContainerConfig.ConnectorConfig;

            // Each section of the new configuration is optional; a missing section leaves the
            // existing settings untouched.
            if (aConn.associatedMaps != null) {
                this.configureAssocMaps(aConn.associatedMaps, oldConnector);
            }

            ControllerEndConfig connFig = null;
            connFig = (ControllerEndConfig)theBusObjManager.getConfig();

            if (aConn.properties != null) {
                // The install ID comes from the header of the new configuration, read through the
                // baseComponent view of the connector entity.
                this.configureProperties(oldConnector, theBusObjManager, connFig, aConn.properties, ((XmlEntity) ((baseComponent)aConn).header.installID).getValue());
            }

            if (aConn.resources != null) {
                this.configureResources(aConn.resources, oldConnector, theBusObjManager);
            }

            trace(5, "write the connector " + oldConnector.getEntityName()); // TODO: persistence
            oldConnector.write(m_ps);
            m_ps.commit();
            m_ps.release();
            m_ps = null;
        } catch (PersistentSessionException pe) {
            try{
                abort(true);
            }catch(PersistentSessionException abortEx){
                CxContext.log.logMsg((CxContext.msgs.generateMsg(2766, 6, abortEx.getExceptionObject().getMsg())));
            }
            CxVector errorParms = new CxVector(3);
            errorParms.add(myType);
            errorParms.add(oldConnector.getEntityName());
            errorParms.add(pe.getExceptionObject().getMsg());
            throw new UpdateHaltException(CxContext.msgs.generateMsg(2770, 6, errorParms) , 2765, Collections.EMPTY_LIST);
        } catch (Exception ex) {
            try{
                abort(true);
            }catch(PersistentSessionException abortEx){
                CxContext.log.logMsg((CxContext.msgs.generateMsg(2766, 6, abortEx.getExceptionObject().getMsg())));
            }
            CxVector errorParms = new CxVector(3);
            errorParms.add(myType);
            errorParms.add(oldConnector.getEntityName());
            errorParms.add(ex.getMessage());
            throw new UpdateHaltException(CxContext.msgs.generateMsg(2770, 6, errorParms), 2765, Collections.EMPTY_LIST);
        }

        trace(4, "exiting update of connector for " + entry.getName());
    }

    /**
     * Stores the new properties on the repository connector, then walks the runtime-updateable,
     * no-refresh property names. For each one present in the new set it logs the change, updates
     * the controller configuration and, if the agent is reachable, pushes the value to the agent
     * too. Properties outside that list are only stored in the repository, and exceptions raised
     * in the try block are rethrown as RepositoryException.
     */
    public void configureProperties(ReposConnector theConnector, BusObjManager theBusObjMgr, ControllerEndConfig connFig,
                                    configProperties props, String installid)
    throws RepositoryException {
        trace(4, "configuring properties for "+theConnector.getEntityName());

        String pValue="";
        boolean updateAgent = true;
        try {
            theConnector.configureProperties(props, installid);

            // Construct a CXPropertyXMLDocHandler
            XmlSerializer s = new XmlSerializer();
            StringWriter  w = new StringWriter();
            s.serialize(props, w);
            // The properties are serialized back to XML and parsed into a CxPropertyXMLDocHandler
            // so that standard properties can be looked up by name below.
            CxPropertyXMLDocHandler m_configInfo = new CxPropertyXMLDocHandler(
                    "Connector",
                    theConnector.getEntityName(), w.toString());
            w.close();

            ClientProxy agentProxy =null;
        	ServerTransportManager transportManager  = (ServerTransportManager)theBusObjMgr.getTransportManager();
    		// Without a transport manager the controller side is still updated; only the pushes to
    		// the agent are turned off.
    		if(transportManager == null) {
    			trace(5, "No transport Manager for connector "+ theConnector.getEntityName());
    			updateAgent=false;	
    		}
    		else {
                //Note: we can only update those properties the agent cares about
    			//If it is running. So, if agent is not connected yet, just
    			//dont bother
                agentProxy = transportManager.getClientProxy();
                if(agentProxy.getConnectedState() == 0) {
                	trace(5, "Agent not connected for connector "+ theConnector.getEntityName());
                	updateAgent= false;
                } 
    		}

            // Loop through the properties and update the controller and implementation

            String[] rtProperties = ConnUpgradeTemplate.getRuntimeUpdateableNoRefreshProps();
            // A name missing from the new property set is skipped, leaving its current controller
            // value unchanged.
            for (int j = 0; j < rtProperties.length; j++) {
                CxProperty cProperty = m_configInfo.getStdProp(rtProperties[j]);
                if (cProperty != null) {
                    pValue = cProperty.getFirstValue();
                	trace(5, "Updating property "+rtProperties[j] + " for connector " + theConnector.getEntityName() + "with new value " + pValue);
                    CxVector parms = new CxVector(3);
                    parms.add(theConnector.getEntityName());
                    parms.add(rtProperties[j]);
                    parms.add(pValue);
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(2834, 5, parms));
                    connFig.updateConfigProperty(rtProperties[j], pValue, 5);

                    // Push this property out to the agent if AGENT running,
                    // with the exception of DeliveryTransport
	                if (updateAgent==true && ! rtProperties[j].equalsIgnoreCase("DeliveryTransport")) {
	                   	try {
	                	trace(5, "Updating agent for connector " +theConnector.getEntityName() + "'s  property "+ rtProperties[j] + " with value " + pValue);
	                	// Runs only when updateAgent is true, which guarantees agentProxy was
	                	// obtained above; DeliveryTransport is never pushed to the agent.
	                	agentProxy.updateAgentConfigProp(rtProperties[j], pValue);
	                	} catch (TransportException te) {
	                        CxVector errorParms = new CxVector(3);
	                        errorParms.add(myType);
	                        errorParms.add(theConnector.getEntityName());
	                        errorParms.add(te.getMessage());
	                        throw new UpdateHaltException(CxContext.msgs.generateMsg(2770, 6, errorParms), 2765, Collections.EMPTY_LIST);
	                	}
	                }
                }
            }
        } catch (Exception ex) {
            throw new RepositoryException(CxContext.msgs.generateMsg(2766, 6, ex.getMessage()));
        }

        trace(4, "exiting configuration of properties for " + theConnector.getEntityName());
    }

    /**
     * Reads the current ParallelProcessDegree from the controller configuration, builds
     * ResourceInfo objects from the new resources and finds the new degree. A switch between
     * degree 1 and a degree above 1 is refused. Otherwise stored resources are deleted and
     * rewritten inside the caller's transaction, the controller configuration is updated, and the
     * serialized array is sent to the agent if one is connected.
     */
    public void configureResources(resources res, ReposConnector theConnector, BusObjManager theBusObjMgr)
    throws RepositoryException, UpdateHaltException
    {
        trace(4, "Configuring resources  for " + theConnector.getEntityName());

        ControllerEndConfig conEndConfig = (ControllerEndConfig)theBusObjMgr.getConfig();
        ResourceInfo[] currResInfo = null;
        int oldParallelDegree = 0;
        int newParallelDegree = 0;
        currResInfo = conEndConfig.getAllResourceInfo();
        // Sized to the number of new resources, so it is empty when the configuration has none.
        ResourceInfo ri[] = new ResourceInfo[res.resource != null ? res.resource.size() : 0];
        // Look if the old resources had the parallelDegree already configured
        for (int j = 0; j < currResInfo.length; j++) {
            // Names are compared ignoring case; if several match, the last one wins. A degree that
            // was never configured stays 0.
            if (currResInfo[j].resourceName.equalsIgnoreCase("ParallelProcessDegree")) {
               oldParallelDegree = currResInfo[j].resourceValue;
            } // if ParallelProcessDegree
        } // for old Resources

        // Now go through the new resources and determine the parallel degree
        if (res.resource != null) {
            Enumeration e = res.resource.elements();
            int j=0;
            while (e.hasMoreElements()) {
                resource r = (resource)e.nextElement();
                // This is XML representation of resource
                // TODO: First convert the object
                ResourceInfo resInfo = new ResourceInfo(r);
                ri[j] = resInfo;
                j++;
                if (resInfo.resourceName.equalsIgnoreCase("ParallelProcessDegree")) {
                   newParallelDegree = resInfo.resourceValue;

                } // if parallel degree found
            }  // while there are resources
        } // if there are resources

        // If we see that we are switching from Sequential to Parallel mode or from Parallel
        // to Sequential we will prevent this from happening ... by throwing UpdateHaltException.
        if ((oldParallelDegree == 1 && newParallelDegree > 1) || (oldParallelDegree > 1 && newParallelDegree == 1)) {
           // We are moving from single lane to multi lane or vice versa ..?
           // Not supported
            throw new UpdateHaltException(CxContext.msgs.generateMsg(17520, 6), 2765, Collections.EMPTY_LIST);
        }

        // The loop below rebuilds ri in the same order, replacing the objects from the first pass
        // with new ones that are also written to persistence.
        try {
            // Before we update the resources in memory, first
            // delete all the existing resources from the persistent
            // layer.. and reinsert them
            theConnector.deleteAllResources(m_ps);
            if (res.resource != null) {
                Enumeration e = res.resource.elements();
                int j = 0;
                trace(5, "Adding Resources to connector" + theConnector.getEntityName());
                while (e.hasMoreElements()) {
                    resource r = (resource)e.nextElement();
                    // This is XML representation of resource
                    // TODO: First convert the object
                    ResourceInfo resInfo = new ResourceInfo(r);
                    ri[j] = resInfo;
                    j++;
                    // This method will write the resource to persistence
                    // This is right place since resources will be stored as child of Connector
                    theConnector.addResource(theConnector, resInfo, true, m_ps);
                } //while for adding all resources
                trace(5, "Configuring Resources on connector " + theConnector.getEntityName());
                theConnector.configureResources(res);


                theConnector.writeXmlResources(m_ps);

                trace(5, "Updating the resources in the XML document for " + theConnector.getEntityName());
                theConnector.updateResourcesInXmlDoc(m_ps, ri);
            } // if there are resources in the config data
        }
        catch (Exception ex) {
            CxVector errorParms = new CxVector(3);
            errorParms.add(myType);
            errorParms.add(theConnector.getEntityName());
            errorParms.add(ex.getMessage());
            throw new UpdateHaltException(CxContext.msgs.generateMsg(2770, 6, errorParms), 2765, Collections.EMPTY_LIST);

        }

        // Update the Config Object
        // Finally update the resource info object
        conEndConfig.updateResources(ri, m_ps);

    	//Now, attempt to update the agent of this new data.

    	ServerTransportManager transportManager  = (ServerTransportManager)theBusObjMgr.getTransportManager();
    	// The controller configuration has already been updated; only the agent push is skipped
    	// when there is no transport manager or no connected agent.
    	if(transportManager == null) {
			trace(4, "Finished configuring resources  for " + theConnector.getEntityName());
    		return;
    	}
    	ClientProxy agentProxy = transportManager.getClientProxy();
    	if(agentProxy.getConnectedState() == 0) {
			trace(4, "Finished configuring resources  for "+ theConnector.getEntityName());
    		return;
    	}

    	// The ResourceInfo array is turned into bytes with standard Java object serialization, and
    	// those bytes are what updateResources sends to the agent.
    	byte[] bytes=null;
        ByteArrayOutputStream bos= null;
        ObjectOutputStream oos = null;
        try{
			bos = new ByteArrayOutputStream();
	        oos = new ObjectOutputStream(bos);
	        oos.writeObject(ri);
	        bytes = bos.toByteArray();
	        oos.close();
	        bos.close();
	     } catch(IOException ioe) {
            CxVector errorParms = new CxVector(3);
            errorParms.add(myType);
            errorParms.add(theConnector.getEntityName());
         	errorParms.add(ioe.getMessage());
			throw new UpdateHaltException(CxContext.msgs.generateMsg(2770, 6, errorParms) , 2765, Collections.EMPTY_LIST);
		}

        try {
	        trace(5, "Updating the agent proxy" );
	    	agentProxy.updateResources(bytes);
	     } catch(TransportException te) {
            CxVector errorParms = new CxVector(3);
            errorParms.add(myType);
            errorParms.add(theConnector.getEntityName());
        	errorParms.add(te.getMessage());
	    	throw new UpdateHaltException(CxContext.msgs.generateMsg(2770, 6, errorParms), 2765, Collections.EMPTY_LIST);
		}
        trace(4, "Finished configuring resources  for " + theConnector.getEntityName());
    }

    /**
     * With map descriptions present, stored associations missing from the new list are removed,
     * then each listed map is deleted and re-added with its value and description. With none,
     * every stored association is removed. Either way the connector's XML document is updated from
     * maps, and any failure is logged and rethrown as RepositoryException with the same message.
     */
    public void configureAssocMaps(associatedMaps maps, ReposConnector theConnector)
    throws RepositoryException
    {

        trace(4, "Configuration of maps for " + theConnector.getEntityName());

        // Get all of the mappings that are in the XML document.  If the map exists in
        // the set of associated maps for the connector but in the maps currently
        // assigned to the connector, then the map description will be updated.

        com.ibm.btools.entity.Connector.mapDescription md;
        String userChosenMap = "";  // May not really need this
        try {
            if(maps.mapDescription != null && maps.mapDescription.size() > 0) {
                // Update the map description or add if it doesnt exist
                // Store a list of old maps
                CxVector oldMaps = new CxVector();
                // Only the names are collected here, so the removal pass can check each stored
                // association against the new list.
                Enumeration e = maps.mapDescription.elements();
                while (e.hasMoreElements()) {
                   md = (com.ibm.btools.entity.Connector.mapDescription)e.nextElement();
                   trace(5, "Adding associated map" + ((XmlEntity)md.name).getValue() + " from connector " + theConnector.getEntityName());
                   oldMaps.add(((XmlEntity)md.name).getValue());
                } // while
                ////Now go through the old maps and remove those which dont exist any more, such as old maps from old BO
                Enumeration assocMapsEnum = theConnector.getAllAssocMaps();
                while (assocMapsEnum.hasMoreElements()) {
                    // Each stored association string is split on "$" and its first component is
                    // taken as the map name compared with the new list.
                    DtpSplitString mapNameComponent = new DtpSplitString((String)assocMapsEnum.nextElement(), "$");
                    if (mapNameComponent.getElementCount() >= 1) {
                       userChosenMap = mapNameComponent.elementAt(0);
                       if (oldMaps.indexOf(userChosenMap) < 0) {
                            //Remove the association from Persistence
                            trace(5, "Removing associated map" + userChosenMap + " from connector " + theConnector.getEntityName());
                            theConnector.deleteAssociatedMap(userChosenMap, m_ps);

                       } //if associated maps found
                    } //if the user chose map exists
                } //while associated maps exist //for deleting all maps



                // Now iterate through the new maps and call the addmap on the connector
                e = maps.mapDescription.elements();
                // Deleting before adding makes an existing map get replaced with the new value and
                // description instead of being added a second time.
                while (e.hasMoreElements()) {
                   md = (com.ibm.btools.entity.Connector.mapDescription)e.nextElement();
                   trace(5, "Adding associated map" + ((XmlEntity)md.name).getValue() + " to connector " + theConnector.getEntityName());
                   CxVector parms = new CxVector(2);
                   parms.add(((XmlEntity)md.name).getValue());
                   parms.add(theConnector.getEntityName());
                   CxContext.log.logMsg(CxContext.msgs.generateMsg(2833, 5, parms));
                   // First delete the map and description if it exists
                   theConnector.deleteAssociatedMap(((XmlEntity)md.name).getValue(), m_ps);
                   theConnector.addAssociatedMapWithDescriptionAndPs(((XmlEntity)md.name).getValue(), ((XmlEntity)md.value).getValue(), ((XmlEntity)md.description).getValue(), m_ps);
                }

            } else {
                //Remove all maps
                Enumeration assocMapsEnum = theConnector.getAllAssocMaps();
                while (assocMapsEnum.hasMoreElements()) {
                    DtpSplitString mapNameComponent = new DtpSplitString((String)assocMapsEnum.nextElement(), "$");
                    if (mapNameComponent.getElementCount() >= 1) {
                       userChosenMap = mapNameComponent.elementAt(0);
                       trace(5, "Removing associated map" + userChosenMap + " from connector " + theConnector.getEntityName());
                       theConnector.deleteAssociatedMap(userChosenMap, m_ps);
                    }
                } //while for deleting all maps

            } // if old case .. when there are new maps


            //Now update the XML document of assoc maps with the old
            // assoc maps as well.
            theConnector.updateAssocMapsInXmlDoc(maps);
         } catch(Exception e) {
            // An error occurred while trying to add the map to the connection
            CxVector errParms = new CxVector(2);
            errParms.add(theConnector.getEntityName());
            errParms.add(e.getMessage());
            CxContext.log.logMsg(CxContext.msgs.generateMsg(2773, 6, errParms));
            throw new RepositoryException(CxContext.msgs.generateMsg(2773, 6, errParms));
         }
        trace(4, "exiting configuration of associated maps for " + theConnector.getEntityName());
    }

    /**
     * Retrieves the repository collaboration before the transaction, so a RepositoryException
     * there goes straight to _process. In one transaction it applies the transaction level, both
     * trace levels, the message recipient and the property sets to the repository copy and, when
     * the collaboration is loaded, to its running manager. CollaborationException becomes
     * RepositoryException; other failures are rethrown unchanged after abort.
     */
    private final void update_collab(XmlZipEntry entry) throws RepositoryException, UpdateHaltException {
        trace(4, "updating collaboration " + entry.getName());
        CollaborationManager collabManager = null;
        ReposCollaboration helper = new ReposCollaboration();

        Engine engine = EngineGlobals.getEngine();
        String collabName = entry.getName();

        CxVector parms = new CxVector(1);
        parms.add(collabName);
        CxContext.log.logMsg(CxContext.msgs.generateMsg(2825, 5, parms));

        ReposCollaboration oldReposCollab = helper.retrieve(collabName);
        Collaboration_2 aCollab = (Collaboration_2) entry.getData(); // cast should be OK
        collaborationConfig aConfig = aCollab.configuration;
        oldReposCollab.setIsNewObject(false);
        // When the engine has no such collaboration, collabManager stays null and each step below
        // updates only the repository copy.
        try {
            collabManager = engine.getCollaboration(collabName);
         } catch(CxEngineObjectNotFound ex) {
            // not loaded in the engine; only the repository copy is updated
         }

        try {
            getConnection();
            m_ps.beginWork();

            int tempint=0;
            if (aConfig.effectiveTranLevel != null){
                tempint = ((XmlEntity)aConfig.effectiveTranLevel).getIntValue();
                // Values below 1 are stored as 0: for example -3 and 0 both give 0, while 2 stays
                // 2. The trace levels below use the same rule.
                if (tempint < 1 )tempint = 0;
                trace(5, "Setting effective transaction level of collaboration " + collabName + " to " + tempint);
                parms = new CxVector(2);
                parms.add(collabName);
                parms.add(new Integer(tempint));
                CxContext.log.logMsg(CxContext.msgs.generateMsg(2826, 5, parms));
                oldReposCollab.setEffectiveTranLevel(tempint, m_ps);
                if (collabManager != null) {
                   collabManager.setEffectiveTranLevel(tempint);
                }
            } // if
            if (aConfig.traceLevel != null){
               tempint = ((XmlEntity)aConfig.traceLevel).getIntValue();
               if (tempint < 1 )tempint = 0;
               parms = new CxVector(2);
               parms.add(collabName);
               parms.add(new Integer(tempint));
               CxContext.log.logMsg(CxContext.msgs.generateMsg(2827, 5, parms));
               trace(5, "Setting system trace level level of collaboration " + collabName + " to " + tempint);
               oldReposCollab.setSystemTraceLevel(tempint, m_ps);
               if (collabManager != null) {
                  collabManager.setSystemTraceLevel(tempint);
               }
            } // if
            if (aConfig.collaborationTraceLevel != null){
               tempint = ((XmlEntity)aConfig.collaborationTraceLevel).getIntValue();
               if (tempint < 1 )tempint = 0;
               parms = new CxVector(2);
               parms.add(collabName);
               parms.add(new Integer(tempint));
               CxContext.log.logMsg(CxContext.msgs.generateMsg(2828, 5, parms));
               trace(5, "Setting collaboration trace level of collaboration " + collabName + " to " + tempint);
               oldReposCollab.setCollaborationTraceLevel(tempint, m_ps);
               if (collabManager != null) {
                  collabManager.setCollaborationTraceLevel(tempint);
               }
            } // if

            if (aConfig.messageRecipient != null) {
                  String address = ((XmlEntity)aConfig.messageRecipient).getValue();
                  trace(5, "Setting email address  of collaboration " + collabName + " to " + address);
                  parms = new CxVector(2);
                  parms.add(collabName);
                  parms.add(address);
                  CxContext.log.logMsg(CxContext.msgs.generateMsg(2829, 5, parms));
                  oldReposCollab.setMessageRecipientValue(address, m_ps);
                  if (collabManager != null) {
                     collabManager.setMessageRecipient(address);
                  }
            }// if msg recipient not null
            else {
              // If it is null, then setting it to empty string.
              String address = "";
              trace(5, "Setting effective transaction level of collaboration " + collabName + " to empty string");
              parms = new CxVector(2);
              parms.add(collabName);
              parms.add("");
              CxContext.log.logMsg(CxContext.msgs.generateMsg(2829, 5, parms));
              oldReposCollab.setMessageRecipientValue(address, m_ps);
              if (collabManager != null) {
                 parms = new CxVector(2);
                 collabManager.setMessageRecipient(address);
              }
            }


            // Now set the properties
            if(aCollab.propertySet != null) {
               Iterator it = aCollab.propertySet.iterator();
                while (it.hasNext()) {
                   propertySet pSet = (propertySet) it.next();
                   // Each set goes to addProperty, which changes the repository copy in memory;
                   // updateAllProperties then writes all of them through m_ps in this transaction.
                   addProperty(pSet, collabManager, oldReposCollab);
                }
                oldReposCollab.updateAllProperties(m_ps);
            } // if property set..

            m_ps.commit();
            m_ps.release();
            m_ps = null;
        } catch(PersistentSessionException pe) {
            try{
                abort(true);
            }catch(PersistentSessionException abortEx){
                CxContext.log.logMsg((CxContext.msgs.generateMsg(2766, 6, abortEx.getExceptionObject().getMsg())));
            }
            CxVector errorParms = new CxVector(3);
            errorParms.add(myType);
            errorParms.add(collabName);
            errorParms.add(pe.getExceptionObject().getMsg());
            throw new UpdateHaltException(CxContext.msgs.generateMsg(2770, 6, errorParms) , 2765, Collections.EMPTY_LIST);
        }
        catch(CollaborationException cex) {
            try{
                abort(true);
            }catch(PersistentSessionException abortEx){
                CxContext.log.logMsg((CxContext.msgs.generateMsg(2766, 6, abortEx.getExceptionObject().getMsg())));
            }
            CxVector errorParms = new CxVector(3);
            errorParms.add(m_typeDispenser.int2type(entry.getType()));
            errorParms.add(entry.getName());
            errorParms.addElement(cex.toString());
            throw new RepositoryException(msg.generateMsg(2770, 6, errorParms));
         }
        catch(Exception ex) {
            try{
                abort(true);
            }catch(PersistentSessionException abortEx){
                CxContext.log.logMsg((CxContext.msgs.generateMsg(2766, 6, abortEx.getExceptionObject().getMsg())));
            }
            // Rethrown as is, so _process can still handle it by its exact type.
            throw rethrow(ex);
         }
        trace(4, "exiting updating of collaboration " + entry.getName());
    }
    
    /**
     * Only sets named SystemProperty and PropertyValues are applied; other sets are ignored.
     * System properties are set one by one, except LongLivedBusinessProcess, with a null value
     * stored as the empty string. For PropertyValues, attributes of the stored PropertyValues
     * property that are not in the new set are deleted, then every new property is set. Example:
     * stored a, b, c and new b, d delete a and c, then set b and d.
     */
    private void addProperty (propertySet pSet, CollaborationManager collabManager, ReposCollaboration reposCollab)
        throws RepositoryException, CollaborationException {
    	
    	trace(4, "Adding properties to collaboration " + reposCollab.getEntityName());
    	CxVector parms=null;
    	if ("SystemProperty".equals(((XmlEntity) pSet.name).getValue())) {
    		trace(5, "Setting system properties for Collaboration " + reposCollab.getEntityName());
    		Iterator it = pSet.property.iterator();
    		while (it.hasNext()) {
    			simpleProperty p = (simpleProperty) it.next();
				String val = p.value != null ? (((XmlEntity) p.value).getValue()) : "";
				if (!((XmlEntity) p.name).getValue().equals("LongLivedBusinessProcess")) {	
					trace(5, "Setting system property for Collaboration " + reposCollab.getEntityName() + ", property name = " + ((XmlEntity) p.name).getValue() + ", value = " + val);
					parms = new CxVector(3);
					parms.add(reposCollab.getEntityName());
					parms.add(((XmlEntity) p.name).getValue());
					parms.add(val);
					CxContext.log.logMsg(CxContext.msgs.generateMsg(2830, 5, parms));
					reposCollab.setSystemProperty(((XmlEntity) p.name).getValue(), val);
					if (collabManager != null) {
						collabManager.setSystemProperty(((XmlEntity) p.name).getValue(), val);
					}
				}	
			}
    		
		} else if ("PropertyValues".equals(((XmlEntity) pSet.name).getValue())) {
			// vector holds the names in the new set; removeVector collects the names to delete, so
			// deletion happens only after the attribute enumeration is finished.
			CxVector vector = new CxVector();
			CxVector removeVector = new CxVector();
			Iterator it = pSet.property.iterator();
			while (it.hasNext()) {
				simpleProperty p = (simpleProperty) it.next();
				vector.add(((XmlEntity)p.name).getValue());
			}
			// remove old attributes
			Enumeration ennum = reposCollab.getAllProperties();
			while (ennum.hasMoreElements()){
				ReposProperty rProperty = (ReposProperty)ennum.nextElement();
				String name = rProperty.getEntityName();
				if(name.equals("PropertyValues")){
					Enumeration attrEnum = rProperty.getAttrEnumerator(false);
					while(attrEnum.hasMoreElements()){
						ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
						String aName = attr.getAttributeName();
						// for each attribute that is not in property list - delete it
						if(!vector.contains(aName)) {
							removeVector.add(aName);
						}
					}
					if(!removeVector.isEmpty()){
						// so if anything needs to be removed - remove it from the property
						Iterator removeIt = removeVector.iterator();
						while(removeIt.hasNext()){
							String aName = (String)removeIt.next();
							trace(5, "Removing property for Collaboration " + reposCollab.getEntityName() + ", property name = " + aName);
							rProperty.deleteAttribute(aName);
						}
					}  // if removeVector not empty
				} //if logic for PropertyValues
			}// while for getting all properties
			Iterator propIt = pSet.property.iterator();
			while (propIt.hasNext()) {
				simpleProperty p = (simpleProperty) propIt.next();
				String val = p.value != null ? (((XmlEntity) p.value).getValue()) : "";
	        	reposCollab.setProperty(((XmlEntity) p.name).getValue(), val);
	        	// The repository copy is always set; the log message and the running collaboration
	        	// update happen only when the collaboration is loaded.
	        	if (collabManager != null) {
	        		trace(5, "Adding property for Collaboration " + reposCollab.getEntityName() + ", property name = " + ((XmlEntity) p.name).getValue() + ", value = " + val);
					parms = new CxVector(3);
					parms.add(reposCollab.getEntityName());
					parms.add(((XmlEntity) p.name).getValue());
					parms.add(val);
					CxContext.log.logMsg(CxContext.msgs.generateMsg(2831, 5, parms));
	        		collabManager.setProperty(((XmlEntity) p.name).getValue(), val);
	        	}
	        }
		}
    	trace(4, "Exiting adding properties to collaboration " + reposCollab.getEntityName());
    }

    /**
     * Creates the repository session only when none is held, so a session kept by abort(false) is
     * reused; a failure to obtain it halts the update with an empty result list.
     */
    private final void getConnection() throws UpdateHaltException {
        try {
            if (m_ps == null) {
                m_ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
            }
        } catch (InterchangeExceptions re) {
            throw new UpdateHaltException(CxContext.msgs.generateMsg(206, 6, re.getMessage()), 206, Collections.EMPTY_LIST);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is;
        // because T is inferred as an unchecked type at each call, callers need not declare
        // checked exceptions.
        throw (T) thrown;
    }
}
