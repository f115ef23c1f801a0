package Server.RepositoryServices;

import Connector.BusObjManager;
import Connector.ControllerEndConfig;

import PrineVel.Connectors.ConnUpgradeTemplate;
import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxProperty;
import PrineVel.CxPropertyAccessor;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.PropertyConvertionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.StatePersistenceException;
import PrineVel.Exceptions.XMLException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ResourceManagement.ResourceAllocationInfo;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MemberStatus;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;

import PrideTia.ICwServerException;

import Server.Engine;

import com.ibm.btools.entity.CWTypeLibrary.baseComponent;
import com.ibm.btools.entity.CWTypeLibrary.configProperties;
import com.ibm.btools.entity.CWTypeLibrary.configuration;
import com.ibm.btools.entity.CWTypeLibrary.header;
import com.ibm.btools.entity.CWTypeLibrary.nameElement;
import com.ibm.btools.entity.CWTypeLibrary.resource;
import com.ibm.btools.entity.CWTypeLibrary.resourceAllocation;
import com.ibm.btools.entity.CWTypeLibrary.state;
import com.ibm.btools.entity.Connector.Connector_2;
import com.ibm.btools.entity.Connector.ContainerConfig;
import com.ibm.btools.entity.Connector.associatedMaps;
import com.ibm.btools.entity.Connector.boDetails;
import com.ibm.btools.entity.Connector.dataHandler;
import com.ibm.btools.entity.Connector.mapDescription;
import com.ibm.btools.entity.Connector.messaging;
import com.ibm.btools.entity.Connector.resources;
import com.ibm.btools.entity.Connector.supportedBusinessObjects;
import com.ibm.btools.entity.HierarchicalProperty.property;
import com.ibm.btools.orion.IXmlDeserializable;
import com.ibm.btools.orion.PrimitiveXmlObject;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObject;
import com.ibm.btools.orion.XmlObjectVector;
import com.ibm.btools.orion.XmlSerializer;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Responsible for accessing the CxReposConnectors table.  Contains all the
 * information for an connector record in the repository.
 */
public class ReposConnector extends ReposEntityWithProperties {

   /**
    * Configured flag of the connector (not used by this class).
    */
   private boolean isConfigured;

   /**
    * The configured state of the connector (ACTIVE, INACTV, PAUSED or UNAVAL).
    */
   private String configuredStatus;

   /**
    * Maintains the listen queue address of a connector.
    */
   private String listenQueue;

   /**
    * Maintains the send queue address of a connector.
    */
   private String sendQueue;

   /**
    * Maintains the maximum transaction level supported by a connector.
    */
   private int maxTranLevelSupported = 2;

   /**
    * This vector holds the results of a retrieve.
    */
   private CxVector retrievalVector;

   /**
    * The static copyright string...
    */
   private static final String copyright = "(C) Copyright Example Corporation 1997, 2003."; //$NON-NLS-1$

   /**
    * This boolean keeps track of whether this is a new connector that's
    * never been stored in the repository.
    */
   private boolean isNewObject = false;

   /**
    * The boolean to check if supported BO is Added . This will be used to refresh BoManager Object
    */
   private boolean isSupportedBOSpecAdded;

   /**
    * The boolean to check if supported BO is deleted . This will be used to refresh BoManager Object
    */
   private boolean isSupportedBOSpecDeleted;
   /**
    * The current schema version of the connectors table.
    */
   private static final String REPOSITORY_VERSION_NUMBER = "4.2.0"; //$NON-NLS-1$

   /**
    * The table name for the CxReposConnectors table.
    */
   protected static final String MY_TABLE_NAME = "CxReposConnectors"; //$NON-NLS-1$

   /**
    * The name of the property specifying the BO types that the connector supports.
    */
   public static final String BUSOBJ_SUPPORTED_PROPERTY = "BusObjSpecSupported"; //$NON-NLS-1$

   /**
    * The name of the property specifying the BO types that the connector supports for delta.
    */
   private static final String BUSOBJ_DELTA_SUPPORT = "DeltaSupport"; //$NON-NLS-1$

   /**
    * The name of the property specifying the maps that the connector is associated with.
    * These maps are different from the Mercator map metadata associated with the connecor.
    */
   public static final String ASSOCIATED_MAPS_PROPERTY = "AssociatedMaps"; //$NON-NLS-1$

   /**
    * The separator between map name and type that appears in the list returned by
    * getAllAssocMaps().
    */
   public static final String MAP_NAME_TYPE_SEPARATOR = "$"; //$NON-NLS-1$

   /**
    * Uses the connector name retrieval service.
    */
   private String NAME_RETRIEVAL;

   /**
    * Retrieves all the connectors from the repository
    * and only returns their names
    */
   private String NAME_RETRIEVAL_ACCESSOR;

   /**
    * Uses the connector state retrieval service.
    */
   private String STATE_RETRIEVAL;

   /**
    * Implements the connector state retrieval service.
    */
   private String STATE_RETRIEVAL_ACCESSOR;

   /**
    * Uses the connector state update service.
    */
   private String STATE_UPDATE;

   /**
    * Implements the connector state update service.
    */
   private String STATE_UPDATE_ACCESSOR;

   /**
    * The connector is active.
    */
   public static final String ACTIVE_CONN_STATE = "ACTIVE"; //$NON-NLS-1$

   /**
    * The connector is inactive.
    */
   public static final String INACTIVE_CONN_STATE = "INACTV"; //$NON-NLS-1$

   /**
    * The connector is paused.
    */
   public static final String PAUSED_CONN_STATE = "PAUSED"; //$NON-NLS-1$

   /**
    * The connector is unavailable.
    */
   public static final String UNAVAIL_CONN_STATE = "UNAVAL"; //$NON-NLS-1$

   /**
    * The value used for an invalid connector state.
    */
   public static final String INVALID_CONN_STATE = "false"; //$NON-NLS-1$

   /**
    * The mercator map metadata for the connector is organized into a hash table with the
    * map name as the key. This improves search access to a particular map.
    */
   Hashtable maps;

   /**
    * The properties document for this connector. It is set by configureProperties or
    * setConfigInfoDoc and written through convertToGrandScheme.
    */
   CxPropertyXMLDocHandler m_configInfo;

   /**
    * The model object representing the Connector Repository entity. This is
    * set during initialize when the grand scheme Configuration.xml is available.
    * Later this will be set at the time of persistence when the connector & its
    * mutable state (eg., resources, new BOs) has been updated.
    */
   protected Connector_2 xmlConnectorModel = null;

   /**
    * The XML document of the complete connector configuration as kept in the repository.
    */
   CxPropertyXMLDocHandler mReposInfo;

   /**
    * The resource information that was read off the Repository and populated into the model on the fly during write.
    */
   ResourceInfo[] localResourceInfo = null;

   /**
    * The resource information to save away into the model.
    */
   ResourceInfo[] xmlResourceToSave = null;

   /**
    * Set once a resource has been added.
    */
   protected boolean mResourceAdded = false;

   /** Loader needs an expansive default Messaging section */
   protected messaging localMessaging = null;

   /**
    * Creates a new, empty connector.
    */
   public ReposConnector() {

      // Initialize the accessor names used by the various
      // sql statements
      init();

   }

   /**
    * Creates a new connector with the specified name.
    *
    * @param name java.lang.String
    */
   public ReposConnector(String name) {
      this();
      if (isTraceEnabled(5)) {
         printTrace("Create new repository connector " + name); //$NON-NLS-1$
      }

      // Marked new so that the first write inserts the row.
      isNewObject = true;
      setEntityName(name);
   }

   /**
    * Creates a new connector with the specified attributes.
    *
    * @param fromVector If this vector contains unexpected values for
    *   any expected elements or incomplete values, an exception is thrown.
    * @exception RepositoryException An unexpected value was found in the vector.
    */
   public ReposConnector(CxVector fromVector) throws RepositoryException {
      this();
      // Built from a table row, so isNewObject stays false and write takes the update path.
      mapFromVector(fromVector);
   }

   /**
    * A common constructor used to initialize the connector's object variables.
    */
   private void init() {

      setReposObjType(REPOS_CONNECTORS);

      // initialize the transaction accessors
      initAccessors();

      // initialize the additional accessors needed by connectors
      initSpecialAccessors();

      // null out the messaging section
      localMessaging = null;
   }

   /**
    * Parses a ContainerConfig document and initializes this connector from its ConnectorConfig
    * section.
    */
   public void initFromXML(String xmlString, boolean compressed)
      throws ICwServerException {

      // A null string leaves this object unchanged.
      try {
         // Can happen legitimately eg., when creating stub library
         if (xmlString == null)
            return;

         ContainerConfig cc = new ContainerConfig();
         ((XmlEntity)cc).setName("ContainerConfig");

         XmlSerializer s = new XmlSerializer();
         // The text is encoded as UTF-8 before parsing.
         s.deserialize(new ByteArrayInputStream(xmlString.getBytes("UTF8")), cc);

         initFromXml(cc.ConnectorConfig);

      } catch (InterchangeExceptions e) {
         // Both parse and encoding failures are reported as the same ICwServerException.
         throw new ICwServerException(e.getLocalizedMessage(), 0, 7, 0);
      } catch (UnsupportedEncodingException uee) {
         throw new ICwServerException(uee.getLocalizedMessage(), 0, 7, 0);
      }
   }

   /**
    * This is the "setup config file" top-level initialization method.
    *
    */
   public void initFromXml(ContainerConfig cc) throws RepositoryException {
      if(cc.ConnectorConfig != null)
         initFromXml(cc.ConnectorConfig);

   }

   /**
    * This is the "setup config file" top-level initialization method.
    *
    */
   public void initFromXml(Connector_2 aConn) throws RepositoryException {

      // Initialize the accessor names used by the various // sql statements
      init();

      // Marked new so that the first write inserts the row instead of updating it.
      isNewObject = true;

      xmlConnectorModel = aConn;

      if(((baseComponent)aConn).header != null && ((baseComponent)aConn).header.name != null)
         setEntityName(((XmlEntity)((baseComponent)aConn).header.name).getValue());
      try {
         // Without a header version, entityVersion keeps its previous value, which may be null.
         // mapToVector rejects a null version on write.
         if(((baseComponent)aConn).header != null && ((baseComponent)aConn).header.version != null)
            entityVersion = new CxVersion(((XmlEntity)((baseComponent)aConn).header.version).getValue());
      } catch (CxVersionFormatException ex) {
         throw new RepositoryException(msg.generateMsg(2001, 7, ((XmlEntity)((baseComponent)aConn).header.version).getValue()));
      }

      if (isTraceEnabled(5)) {
         printTrace("Create new repository connector " + getEntityName()); //$NON-NLS-1$
      }

      // Now initialize the supported business objects
      if (aConn.supportedBusinessObjects != null)
         configureSupportedBOs(aConn.supportedBusinessObjects);

      // Now do resources
      if (aConn.resources != null)
         configureResources(aConn.resources);

      // Now do associated maps
      if (aConn.associatedMaps != null)
         configureAssocMaps(aConn.associatedMaps);

      // Now do configuration state
      configureConfigurationState(aConn.ConfigurationState);

      // Now do properties
      if (aConn.properties != null) {
         String inst = null;
         // The install ID from ConfigurationInfo becomes the key of m_configInfo.
         if(aConn.ConfigurationInfo != null && aConn.ConfigurationInfo.installID != null)
            inst = ((XmlEntity)aConn.ConfigurationInfo.installID).getValue();
         configureProperties(aConn.properties, inst);

         ((baseComponent)aConn).header.installID = null;
      }

      // Finally we save away the model to the Repository
      xmlConnectorModel = aConn;    // This will be the common case!

      XmlSerializer s = new XmlSerializer();
      StringWriter w = new StringWriter();
      s.serialize(aConn, w);
      try {
         // Save away the XML for later updates to connector configuration.
         mReposInfo = new CxPropertyXMLDocHandler("Connector", this.getEntityName(), w.toString());
      }
      catch (XMLException ex) {
         throw new RepositoryException(ex.getExceptionObject());
      }

      // The queues are tied to the server name.
      String serv = EngineGlobals.getEngine() != null ?
            EngineGlobals.getEngine().getServerName() : "valredor";
      // For example, server S1 and connector C1 give listen queue "IC/S1/C1" and send queue
      // "AP/C1/S1".
      setListenQueue("IC/" + serv + "/" + getEntityName());
      setSendQueue("AP/" + getEntityName() + "/" + serv);

      if (isTraceEnabled(5)) {
         printTrace("Done Create new repository connector " + getEntityName()); //$NON-NLS-1$
      }
   }

   /**
    * Method to setup Supported Business Object Specifications when creating a stub library
    *
    */
   public void configureSupportedBOs(supportedBusinessObjects bos)
      throws RepositoryException {

       if(bos.boDetails == null)
          return;

      boDetails bod;

      Enumeration e = bos.boDetails.elements();

      while (e.hasMoreElements()) {
         bod = (boDetails) e.nextElement();

         String boName = (bod.name == null ? null : ((XmlEntity)bod.name).getValue());
         // Entries without a name are skipped. A missing isMappingRequired counts as false.
         if (boName == null)
            continue;

         boolean mappReqd = bod.isMappingRequired == null ? false : ((XmlEntity)bod.isMappingRequired).getBoolValue();

         addSupportedBusObjSpec(boName, mappReqd);
      }

      if (isTraceEnabled(5)) {
         printTrace("Configure supported BOs " + getEntityName()); //$NON-NLS-1$
      }
   }

   public void populateModelBos(supportedBusinessObjects bos) {

      if(bos == null)
         return;

      // The detail list is initialized before any entries are added.
      bos.initializeArray("boDetails");

      Enumeration e1 = null;

      try {
         // A lookup failure is swallowed and leaves the model unchanged.
         e1 = getSupportedBusObjSpecs();
      } catch (RepositoryException rex1) {
      }
      if(e1 == null)
         return;

      while(e1.hasMoreElements()) {
         String n = (String) e1.nextElement();
         boolean lMpReqd = false;

         try {
            // A lookup failure is swallowed, and the business object is then listed as not
            // requiring mapping.
            lMpReqd = isMapped(n);
         } catch (RepositoryException rex2) {
         }
         boDetails bod = new boDetails();

         ((XmlEntity)bod.name).setValue(n);
         ((XmlEntity)bod.isMappingRequired).setBoolValue(lMpReqd);
         bos.boDetails.add(bod);
      }
   }

   public void populateModelMaps(associatedMaps aMaps) {

      ReposProperty assocMaps = null;
      try {
         assocMaps = getProperty(ASSOCIATED_MAPS_PROPERTY);
      } catch (RepositoryException e) {
      }

      if(assocMaps == null)
         return;
      Hashtable ht = assocMaps.getAttributes();

      if(ht == null)
         return;

      // With no associated maps stored, the model is left unchanged.
      if(ht.isEmpty())
         return;

      Enumeration e = ht.elements();
      boolean mapAdded = false;
      while (e.hasMoreElements()) {
         ReposAttribute tMap = (ReposAttribute) e.nextElement();
         mapAdded = false;

         // Replace a map of the same name, otherwise add it
         mapDescription md = new mapDescription();

         ((XmlEntity)md.name).setValue(tMap.getAttributeName());
         ((XmlEntity)md.value).setValue(tMap.getAttributeValue());
         ((XmlEntity)md.description).setValue(tMap.getDescription());

         // The names are compared exactly, including case. For example, a model holding M1 and a
         // repository holding M1 and M2 end with M1 replaced in place and M2 appended.
         for(int i=0; i < aMaps.mapDescription.size(); i++) {
            mapDescription currentMap = (mapDescription) aMaps.mapDescription.getAt(i);
            String nameOfMap = ((XmlEntity)currentMap.name).getValue();
            if(nameOfMap.compareTo(tMap.getAttributeName())== 0){
               aMaps.mapDescription.setAt(i, md);
               mapAdded = true;
               break;
            }
         }
         if (!mapAdded) {
            aMaps.mapDescription.add(md);
         }
      }
   }

   /**
    * Method responsible for configuring resources into propinit when creating a stub library
    *
    */
   public void configureResources(resources res)
         throws RepositoryException {

      if(res.resource == null)
         return;

      // Always equal to res.resource.size() here, because a null list already returned above.
      int numResources = (res.resource != null) ? res.resource.size() : 0;

      xmlResourceToSave = new ResourceInfo[numResources];
      Enumeration e = res.resource.elements();

      int i = 0;
      while (e.hasMoreElements()) {
         // Iterate through every resource
         resource r = (resource) e.nextElement();
         xmlResourceToSave[i++] = new ResourceInfo(r);
      }
   }

   /**
    * Method responsible for setting resources from propinit into the model when creating config.xml
    *
    */
   public void populateModelResources(resources res) {

      // A model that already lists resources is left untouched.
      if(res != null && res.resource != null && res.resource.size() > 0) // saved away stuff from before!
         return;

      if(localResourceInfo == null || localResourceInfo.length <= 0) {
         // A new connector takes the upgrade default resources. A stored connector reads its own
         // from the repository, and a read failure leaves nothing to add.
         if(getIsNewObject()) {
            // The first time round!
            localResourceInfo = ControllerEndConfig.getAllResourcesToAddForUpgrade();
         } else {
            try {
               localResourceInfo = getAllResources();
            } catch (RepositoryException rex) {
            }
         }
      }

      if(localResourceInfo == null)
         return;

      if(localResourceInfo.length <= 0)
         return;

      for(int i=0; i < localResourceInfo.length; i++) {
         // Iterate through every resource
         resource r = new resource();

         ((XmlEntity)r.name).setValue(localResourceInfo[i].resourceName);
         ((XmlEntity)r.count).setIntValue(localResourceInfo[i].resourceValue);

         // Iterate through every allocation...
         if(localResourceInfo[i].resAllocInfo != null) {
            for(int j=0; j < localResourceInfo[i].resAllocInfo.length; j++) {
               resourceAllocation ra = new resourceAllocation();

               ((XmlEntity)ra.className).setValue(localResourceInfo[i].resAllocInfo[j].resourceClassName);
               ((XmlEntity)ra.tag).setValue(localResourceInfo[i].resAllocInfo[j].resourceTag);
               ((XmlEntity)ra.minimum).setIntValue(localResourceInfo[i].resAllocInfo[j].resourceMinAllocValue);
               ((XmlEntity)ra.maximum).setIntValue(localResourceInfo[i].resAllocInfo[j].resourceMaxAllocValue);

               r.allocation.add(ra);
            }
         }
         res.resource.add(r);
      }
      // Cleared so that the next call reads the resources afresh.
      localResourceInfo = null;
   }

   /**
    * Method responsible for configuring associated maps into propinit when creating a schflow
    *
    */
   public void configureAssocMaps(associatedMaps maps)
          throws RepositoryException {
      if(maps.mapDescription == null)
         return;

      Enumeration e = maps.mapDescription.elements();
      while(e.hasMoreElements()) {
         mapDescription md = (mapDescription) e.nextElement();
         // A missing description is stored without one.
         if (md.description == null) {
            this.addAssociatedMapWithDescription((((XmlEntity)md.name).getValue()), ((XmlEntity)md.value).getValue(), null);
            continue;
         }

         this.addAssociatedMapWithDescription((((XmlEntity)md.name).getValue()), ((XmlEntity)md.value).getValue(), ((XmlEntity)md.description).getValue());
      }
   }

   // This is to support the dataHandlers section
   public void configureDataHandler(dataHandler dh) {

      if(dh.property == null)
         return;

      Enumeration e = dh.property.elements();

      while(e.hasMoreElements()) {
         property p = (property) e.nextElement();
         CxProperty cp = new CxProperty(((XmlEntity)p.name).getValue(), (Element)null);
         CxPropertyAccessor cpa = new CxPropertyAccessor(cp);
         Object[] o = new Object[1];
         if (p.value != null && p.value.size() > 0 && p.value.getAt(0) != null && ((XmlEntity)p.value.getAt(0)).getValue() != null) {
            o[0] = ((XmlEntity)p.value.getAt(0)).getValue();
         } else {
            o[0] = null;
         }
         cpa.setValues(o);
      }
   }

   // This is to support all the configProperties
   public void configureProperties(configProperties props, String installid)
         throws RepositoryException {

      try {
         XmlSerializer s = new XmlSerializer();
         StringWriter w = new StringWriter();
         s.serialize(props, w);

         // The properties subtree becomes m_configInfo. The install ID, when present, is its key.
         m_configInfo =
               new CxPropertyXMLDocHandler("Connector", this.getEntityName(), w.toString());
         if(installid != null)
            m_configInfo.setKey(installid);

         w.close();
      } catch (Exception ex) {
         // Any failure here is wrapped as message 17211.
         throw new RepositoryException(CxContext.msgs.generateMsg(17211, 6, ex.getMessage()));
      }

   }

   public CxPropertyXMLDocHandler getConfigInfo() {
      return m_configInfo;
   }

   private void loadConfigInfo() throws RepositoryException, XMLException {

      loadConfigInfo(null);
   }
   /**
    * Responsible for loading the m_configInfo.
    *
    * @param ps persistent session.
    *
    * @exception RepositoryException Thrown if reading model into Repository failed.
    */

   private void loadConfigInfo(PersistentSession ps)
         throws RepositoryException, XMLException {

      CxPropertyXMLDocHandler lDh = null;
      // With a session, the document is read through that session. Without one, the handler reads
      // it on its own.
      if (ps == null)
               lDh = new CxPropertyXMLDocHandler("Connector", this.getEntityName());
      else
               lDh = new CxPropertyXMLDocHandler(ps, "Connector", this.getEntityName());

      Connector_2 c = getNewModelConnector();
      XmlSerializer s = new XmlSerializer();
      try {
         // An encoding failure is only logged, and parsing is then skipped.
         if (lDh.getXMLDoc() != null)
            s.deserialize(new ByteArrayInputStream(lDh.getXMLDoc().getBytes("UTF8")), c);
      } catch (UnsupportedEncodingException uee) {
         CxContext.log.logMsg(uee.getMessage());
      }

      xmlConnectorModel = c;    // This will be the common case!
      String id = null;
      // The install ID from ConfigurationInfo takes precedence, and the header install ID is the
      // fallback.
      if(c.ConfigurationInfo != null && c.ConfigurationInfo.installID != null)
         id = ((XmlEntity)c.ConfigurationInfo.installID).getValue();

      if(id == null && ((baseComponent)c).header != null && ((baseComponent)c).header.installID != null)
         id = ((XmlEntity)((baseComponent)c).header.installID).getValue();

      if(c.properties != null)
         configureProperties(c.properties,id);

         StringWriter w = new StringWriter();
         XmlSerializer s2 = new XmlSerializer();
         s2.serialize(c, w);

         try {
            // Save away the XML for later updates to connector configuration.
            mReposInfo = new CxPropertyXMLDocHandler("Connector", this.getEntityName(), w.toString());
            if(id != null)
               mReposInfo.setKey(id);
         }
         catch (XMLException ex) {
            throw new RepositoryException(ex.getExceptionObject());
         }
   }

   public void setConfigInfoDoc(String xmlString)	{
      try {
         // m_configInfo must already be set, as it is after a load or configureProperties.
         m_configInfo.setXMLDoc(xmlString);
         // Flags the document as not yet stored, as updateAlreadyInTransaction does when no stored
         // document exists.
         m_configInfo.setIsNew();
      }
      catch (XMLException e) {
         e.printStackTrace();
      }
   }

   /**
    * Initializes the SQL statements for retrieval, writing, updating and deleting
    * connectors from the database.
    *
    */
   public final void initAccessors() {
      // writeQuery takes six values in mapToVector order. updateQuery takes the five non-key
      // columns and then the name, which is why updateAlreadyInTransaction reorders the vector.
      myTableName           = MY_TABLE_NAME;
      RETRIEVE              = "Connectors Retrieve"; //$NON-NLS-1$
      PREDICATE_RETRIEVE    = "Connectors PredRetrieve"; //$NON-NLS-1$
      RETRIEVE_ACCESSOR     = "select * from " + MY_TABLE_NAME; //$NON-NLS-1$
      RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from " + MY_TABLE_NAME + " where name = ?"; //$NON-NLS-1$ //$NON-NLS-2$
      writeQuery            = "insert into " + MY_TABLE_NAME + " values (?, ?, ?, ?, ?, ?)"; //$NON-NLS-1$ //$NON-NLS-2$
      updateQuery           = "update " + MY_TABLE_NAME + " set isConfigured = ?, sendQueue = ?, listenQueue = ?, maxTranSupported = ?, connectorVersion = ? where name = ?"; //$NON-NLS-1$ //$NON-NLS-2$
      deleteQuery           = "delete from " + MY_TABLE_NAME + " where name = ?"; //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Initializes the names used by the SQL statements for retrieving connectors
    * and their state.
    *
    */
   public final void initSpecialAccessors() {
      NAME_RETRIEVAL = "ConnRetrieveName"; //$NON-NLS-1$
      NAME_RETRIEVAL_ACCESSOR = "select name from " + MY_TABLE_NAME; //$NON-NLS-1$

      STATE_RETRIEVAL = "ConnRetrieveState"; //$NON-NLS-1$
      STATE_RETRIEVAL_ACCESSOR = "select isConfigured from " + MY_TABLE_NAME + " where name = ?"; //$NON-NLS-1$ //$NON-NLS-2$

      STATE_UPDATE = "ConnUpdateState"; //$NON-NLS-1$
      // The placeholders are the state and then the name. persistStateChange builds its parms in
      // that order.
      STATE_UPDATE_ACCESSOR = "update " + MY_TABLE_NAME + " set isConfigured = ? where name = ?"; //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Registers the special SQL statements used to retrieve all connectors
    * and to get that state of a connector.
    *
    * @param ps A persistent session.
    * @exception RepositoryException An error occurred registering the accessors.
    */
   public final void registerSpecialAccessors(PersistentSession ps) throws RepositoryException {
      try {
         // All three names are registered on the given session. A failure is reported as message
         // 2004.
         ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);
         ps.registerAccessor(STATE_RETRIEVAL, STATE_RETRIEVAL_ACCESSOR);
         ps.registerAccessor(STATE_UPDATE, STATE_UPDATE_ACCESSOR);
      } catch (PersistentSessionException e) {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement("ReposConnector"); //$NON-NLS-1$
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
      }
   }

   /**
    * Creates the repository connector table.
    * Use the configured DBMS type to decide which of several formats to use for
    * the CREATE TABLE statement.
    *
    * @param ps where you are creating the Table
    * @exception RepositoryException A system exception occurred.
    */
   public final void createSchema(PersistentSession ps) throws RepositoryException {
      if (isTraceEnabled(6)) {
         printTrace("Create schema for " + MY_TABLE_NAME); //$NON-NLS-1$
      }

      // The four DBMS variants create the same columns. Only the column types and the unique index
      // syntax differ. Any other type fails with message 2139.
      if (getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
          getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
         try {
            ps.executeImmediate("create table " + MY_TABLE_NAME + " " +//$NON-NLS-1$ //$NON-NLS-2$
                  "(name nvarchar(80)not null, " +//$NON-NLS-1$
                  "isConfigured nvarchar(6) not null, " +//$NON-NLS-1$
                  "sendQueue nvarchar(255) null, " +//$NON-NLS-1$
                  "listenQueue nvarchar(255) null, " +//$NON-NLS-1$
                  "maxTranSupported integer, " +//$NON-NLS-1$
                  "connectorVersion nvarchar(30)not null)"); //$NON-NLS-1$

            //Create index for the connectors
            ps.executeImmediate("create unique clustered index ConnIndex on " + MY_TABLE_NAME + "(name)"); //$NON-NLS-1$ //$NON-NLS-2$
         } catch (InterchangeExceptions e) {
            e.printStackTrace();
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
         }
      } else if (getConfiguredDbms() == REPOS_DB_ORACLE) {
         try {
            ps.executeImmediate("create table " + MY_TABLE_NAME + " " + //$NON-NLS-1$ //$NON-NLS-2$
                  "(name varchar(80)not null, " + //$NON-NLS-1$
                  "isConfigured varchar(6) not null, " + //$NON-NLS-1$
                  "sendQueue varchar(255) null, " + //$NON-NLS-1$
                  "listenQueue varchar(255) null, " + //$NON-NLS-1$
                  "maxTranSupported integer, " + //$NON-NLS-1$
                  "connectorVersion varchar(30)not null)"); //$NON-NLS-1$

            //Create index for the connectors
            ps.executeImmediate("create unique index ConnIndex on " + MY_TABLE_NAME + "(name)"); //$NON-NLS-1$ //$NON-NLS-2$
         } catch (InterchangeExceptions e) {
            e.printStackTrace();
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
         }
      } else if (getConfiguredDbms() == REPOS_DB_DB2) {
         try {
            ps.executeImmediate("create table " + MY_TABLE_NAME + " " + //$NON-NLS-1$ //$NON-NLS-2$
                  "(name varchar(80)not null, " +//$NON-NLS-1$
                  "isConfigured varchar(6) not null, " + //$NON-NLS-1$
                  "sendQueue varchar(255), " + //$NON-NLS-1$
                  "listenQueue varchar(255), " + //$NON-NLS-1$
                  "maxTranSupported integer, " + //$NON-NLS-1$
                  "connectorVersion varchar(30)not null)"); //$NON-NLS-1$

            //Create index for the connectors
            ps.executeImmediate("create unique index ConnIndex on " + MY_TABLE_NAME + "(name) cluster allow reverse scans"); //$NON-NLS-1$ //$NON-NLS-2$
         } catch (InterchangeExceptions e) {
            e.printStackTrace();
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
         }
      } else if(getConfiguredDbms() == REPOS_DB_INFORMIX) {
         try {
            ps.executeImmediate("create table " + MY_TABLE_NAME + " " + //$NON-NLS-1$ //$NON-NLS-2$
                  "(name varchar(80)not null, " +//$NON-NLS-1$
                  "isConfigured varchar(6) not null, " +//$NON-NLS-1$
                  "sendQueue varchar(255) null, " + //$NON-NLS-1$
                  "listenQueue varchar(255) null, " + //$NON-NLS-1$
                  "maxTranSupported integer, " +//$NON-NLS-1$
                  "connectorVersion varchar(30)not null)"); //$NON-NLS-1$

            //Create index for the connectors
            ps.executeImmediate("create unique cluster index ConnIndex on " + MY_TABLE_NAME + "(name)"); //$NON-NLS-1$ //$NON-NLS-2$
         } catch(InterchangeExceptions e) {
            e.printStackTrace();
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
         }

      } else {
         throw new RepositoryException(msg.generateMsg(2139, 6));
      }
      // Set the version of the new table.
      //  1. look to see if there is a version record
      //  2. if so, and the version is not correct, drop it and put in the new one
      //  3. if not, put in a new one
      ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
      versionHelper.registerAccessors(ps);

      try {
         // An existing version record is kept when it matches and replaced when it does not, so
         // createSchema can run more than once.
         ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);
         // Check Db Version, the schema creation can be run more than once.
         if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0) {
            version.delete(ps);
            versionHelper.write(ps);
         }
      }
      catch (ReposEntityNotFoundException e) {
         versionHelper.write(ps);
      }
   }

   /**
    * Retrieves all connectors from the repository.
    *
    * @return enumeration containing all of the connectors stored in the
    *   repository.
    * @exception RepositoryException A system exception occurred.
    */
   public final Enumeration retrieve() throws RepositoryException {
      return retrieve(false);
   }

   /**
    * Retrieves all connectors from the repository without loading their
    * configuration documents.
    *
    * @return enumeration containing all of the connectors stored in the
    *   repository.
    * @exception RepositoryException A system exception occurred.
    */
   private final Enumeration retrieveForUpgrade() throws RepositoryException {
      return retrieve(true);
   }

   /**
    * Retrieves all connectors from the repository.
    *
    * @param forUpgrade Whether the configuration documents are to be skipped.
    *
    * @return enumeration containing all of the connectors stored in the
    *   repository.
    * @exception RepositoryException A system exception occurred.
    */
   private final Enumeration retrieve(boolean forUpgrade) throws RepositoryException {

      PersistentSession persistentSession = null;
      if (isTraceEnabled()) {
         printTrace("Retrieving all repository connectors..."); //$NON-NLS-1$
      }

      // get a connection to the database and access the connectors table.
      // Assign the connectors to a Vector that is to be returned.
      persistentSession = getConnection();
      try {
         persistentSession.doService(RETRIEVE, null);

         // retrievalVector is an instance field and is replaced on every call.
         retrievalVector = new CxVector();

         while (persistentSession.hasMoreElements()) {
            ReposConnector connector = new ReposConnector((CxVector)persistentSession.nextElement());
            if (isTraceEnabled()) {
               printTrace(connector.getEntityName());
            }
            // Each connector loads its properties and maps through its own calls, outside this
            // session.
            connector.loadProperties("Connector \"" + connector.getEntityName() + "\"", connector.getEntityName()); //$NON-NLS-1$ //$NON-NLS-2$
            connector.loadSupportedMaps();
            if (!forUpgrade)  // During upgrade the configuration documents are not read
               connector.loadConfigInfo();
            retrievalVector.addElement(connector);
         }
         // The session is released before the enumeration is returned, because everything has been
         // read into memory by then.
         persistentSession.release();
         return retrievalVector.elements();
      } catch (RepositoryException e) {
         persistentSession.release();
         throw e;
      } catch(Exception e) {
         CxVector errorParms = new CxVector(2);
         persistentSession.release();
         errorParms.addElement("connectors"); //$NON-NLS-1$
         throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));
      }
   }

   /**
    * Retrieves an connector from the repository.
    *
    * @param connectorName The name of the connector to be retrieved
    *    from the database.
    * @return New object representing the connector.
    * @exception RepositoryException A system exception occurred.
    */
   public final ReposConnector retrieve(String connectorName) throws RepositoryException {
      PersistentSession persistentSession = null;
      CxVector errorParms = new CxVector(4);
      errorParms.addElement(""); //$NON-NLS-1$
      errorParms.addElement("connector"); //$NON-NLS-1$
      errorParms.addElement(connectorName);

      if (isTraceEnabled()) {
         printTrace("Retrieving repository connector " + connectorName); //$NON-NLS-1$
      }

      // create a connection to the database.
      persistentSession = getConnection();
      // The finally block releases the session on every path, including the rethrows.
      try {
         // Get the connector from the database and return, if successful.
         return retrieve(persistentSession, connectorName);
      } catch (PersistentSessionException e) {
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
      } catch (RepositoryException e) {
         throw e;
      } catch (Exception e) {
         if (e instanceof InterchangeExceptions) {
            errorParms.addElement(e.getMessage());
         } else {
            errorParms.addElement(e.toString());
         }
         throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
      } finally {
         // Release the connection.
         persistentSession.release();
      }
   }

   /**
    * Retrieves an connector from the repository, using a passed
    * in database connection. This is identical to retrieve(String)
    * except for the connection is in the arg list!
    *
    * @param ps A persistent connection opened by the caller.
    * @param connectorName The name of the connector to be retrieved
    *    from the database.
    * @return New object representing the connector.
    * @exception RepositoryException A system exception occurred.
    */
   public final ReposConnector retrieve(PersistentSession ps, String connectorName)
         throws RepositoryException, PersistentSessionException, XMLException {

      CxVector errorParms = new CxVector(3);
      errorParms.addElement(""); //$NON-NLS-1$
      errorParms.addElement("connector"); //$NON-NLS-1$
      errorParms.addElement(connectorName);

      // Create the stuff to get this record from the database. Then
      // execute the statement. Read the results from the passed in CxVector.
      // Return the resulting object.
      CxVector parms = new CxVector(1);
      parms.addElement(connectorName);
      // No exception handling here, as the handling is done in handle a level up.
      ps.doService(PREDICATE_RETRIEVE, parms);

      // No row is a not-found error. More than one row is a separate error, which the unique index
      // on name normally rules out.
      if (!ps.hasMoreElements()) {
         throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6, errorParms));
      }

      ReposConnector connector = new ReposConnector((CxVector)ps.nextElement());
      if (ps.hasMoreElements()) {
         throw new RepositoryException(msg.generateMsg(2103, 6, errorParms));
      }

      // Maps are not loaded on this path, so maps stays null for a connector fetched by name.
      connector.loadProperties(ps, "Connector \"" + //$NON-NLS-1$
            connector.getEntityName() + "\"", connector.getEntityName()); //$NON-NLS-1$
      connector.loadConfigInfo(ps);
      return connector;
   }

   /**
    * Retrieves all names of existing connectors from the repository
    *
    * @return collection of names of connectors
    * @exception RepositoryException if the service has failed (e.g., database error)
    */
   public final Enumeration getAllNames() throws RepositoryException
   {
      PersistentSession persistentSession = null;
      CxVector names = new CxVector();

      // get the connection and execute the accessor
      persistentSession = getConnection();
      try {
         persistentSession.doService(NAME_RETRIEVAL, null);

         while(persistentSession.hasMoreElements()) {
            CxVector returnVect = (CxVector)persistentSession.nextElement();
            // Only the first column, the name, is kept.
            names.addElement(returnVect.firstElement());

         }
         persistentSession.release();
         return (names.elements());
      } catch (InterchangeExceptions e)	{
         persistentSession.release();
         CxVector errorParms = new CxVector(3);
         errorParms.addElement("Connectors"); //$NON-NLS-1$
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
      } catch(Exception e) {
         persistentSession.release();
         CxVector errorParms = new CxVector(3);
         errorParms.addElement("Connectors"); //$NON-NLS-1$
         errorParms.addElement(e.toString());
         throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
      }
   }

   /**
    * Loads up the Mercator map metadata for an connector. It creates a
    * hash table with map name as the key and Mercator map meta-data
    * object as the value.
    *
    * @exception RepositoryException A system exception occurred.
    */
   private final void loadSupportedMaps() throws RepositoryException {
      // To start with, create the hash table with the initial hash table size set
      // via a repository constant.
      maps = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);

      // Now load up the information from the database into the map hash table.
      ReposMercMap mapping = new ReposMercMap();
      mapping.loadMapsForConnector(this, maps);
   }

   /**
    * Writes the Mercator maps of this connector to the database.
    *
    * @param ps A persistent session.
    * @exception RepositoryException A system exception occurred.
    */
   private final void writeMaps(PersistentSession ps)
         throws RepositoryException {

      // If this connector doesn't specify any Mercator maps, just return.
      if (maps == null)
         return;

      // Iterate through the mappings specified for this connector and write
      // out the map structures.
      Enumeration mapEnum = maps.elements();
      while (mapEnum.hasMoreElements()) {
         ReposMercMap map = (ReposMercMap)mapEnum.nextElement();

         // Call update instead of write because the ReposMercMap is overloaded
         // and supports all of the persistance behavior.
         map.update(ps);
      }
   }

   /**
    * Maps the connector values from the specified vector into
    * the connector instance variables.
    *
    * @param fromVector The vector containing all of the connector
    *   values that should be mapped to the instance variables.
    * @exception RepositoryException An unexpected value was encountered
    *   in the input vector.
    */
   private final void mapFromVector(CxVector fromVector) throws RepositoryException {
      // The vector follows the column order of select *: name, isConfigured, sendQueue,
      // listenQueue, maxTranSupported and connectorVersion, at indices 0 to 5. Every branch below
      // advances currIndex, so a null column never shifts the columns after it.
      int currIndex = 0; // current index of vector
      CxVector errorParms;

      try {
         // Map all the attributes of ReposConnector
         setEntityName((String)fromVector.elementAt(currIndex++));
         configuredStatus = (String)fromVector.elementAt(currIndex++);

         // A null queue column leaves the field untouched, but the index still moves on so the
         // next column stays in place.
         if (fromVector.elementAt(currIndex) == null) {
            currIndex++;
         } else {
            sendQueue = (String)fromVector.elementAt(currIndex++);
         }

         if (fromVector.elementAt(currIndex) == null) {
            currIndex++;
         } else {
            listenQueue = (String)fromVector.elementAt(currIndex++);
         }

         // A null maxTranSupported column keeps the field default of 2.
         if (fromVector.elementAt(currIndex) != null) {
            maxTranLevelSupported = ((Integer)fromVector.elementAt(currIndex++)).intValue();
         } else {
            currIndex++;
         }

         // A vector with fewer than six entries ends in the ArrayIndexOutOfBoundsException
         // handler. An unparsable version ends in the CxVersionFormatException handler. Both
         // report message 2001 with the name, or with the class name if the name was not read yet.
         entityVersion = new CxVersion((String)fromVector.elementAt(currIndex++));

      } catch (ArrayIndexOutOfBoundsException e) {
         errorParms = new CxVector(2);
         // Use the name of the service as the connector name if the
         // name hasn't been mapped yet.
         if (getEntityName() == null) {
            errorParms.addElement("ReposConnector"); //$NON-NLS-1$
         } else {
            errorParms.addElement(getEntityName());
         }
         throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
      } catch (CxVersionFormatException e) {
         errorParms = new CxVector(2);
         // Use the name of the service as the connector name if the
         // name hasn't been mapped yet.
         if (getEntityName() == null) {
            errorParms.addElement("ReposConnector"); //$NON-NLS-1$
         } else {
            errorParms.addElement(getEntityName());
         }
         throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
      }
   }

   /**
    * Converts the instance variables of this connector into
    * a vector.
    *
    * @return CxVector containing this connector's instance variables.
    * @exception RepositoryException An unexpected value
    *   was found in the vector.
    */
   private final CxVector mapToVector() throws RepositoryException {
      CxVector returnVector = new CxVector();
      CxVector errorParms;

      // make sure the name of the connector isn't too long
      if (getEntityName().length() > 80) {
         errorParms = new CxVector(4);
         errorParms.addElement(""); //$NON-NLS-1$
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         errorParms.addElement(new Integer(80));
         throw new RepositoryException(msg.generateMsg(2154, 6, errorParms));
      }

      // map all the attributes into the resulting CxVector
      returnVector.addElement(getEntityName());
      returnVector.addElement(getConfiguredStatus());

      // A null queue is bound as CxSqlNull. The queue columns are the only nullable text columns
      // in the table.
      if (sendQueue == null) {
         returnVector.addElement(new CxSqlNull(5));
      } else {
         returnVector.addElement(sendQueue);
      }

      if (listenQueue == null) {
         returnVector.addElement(new CxSqlNull(5));
      } else {
         returnVector.addElement(listenQueue);
      }

      returnVector.addElement(new Integer(maxTranLevelSupported));

      CxVersion entityVersion = getEntityVersion();
      // connectorVersion is not null in every schema variant, so a connector without a version is
      // never written and fails with message 2123.
      if (entityVersion == null) {
         errorParms = new CxVector(2);
         errorParms.addElement("Connectors: "); //$NON-NLS-1$
         errorParms.addElement("Connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         throw new RepositoryException(msg.generateMsg(2123, 6, errorParms));
      }

      returnVector.addElement(entityVersion.toString());

      return returnVector;
   }

   /**
    * Writes the connector to the repository.
    *
    * @param persistentSession A persistent session.
    * @exception RepositoryException A system exception occurred.
    */
   public final void write(PersistentSession persistentSession)
         throws RepositoryException {

      try {
         // A connector read from the repository takes the update path, which expects the row to
         // exist already. A new connector inserts the row first and then writes everything that
         // hangs off its name.
         if (isNewObject == false) {
            //call update, if the persistent session has an uninterrupted transaction
            updateAlreadyInTransaction(persistentSession);
         } else {
            if (isTraceEnabled(2)) {
               printTrace("Writing repository connector " + getEntityName()); //$NON-NLS-1$
            }
            persistentSession.executeImmediate(writeQuery, this.mapToVector());

            // Now write all of the connector's properties to the database.
            writeAllProperties(persistentSession);
            writeMaps(persistentSession);

            // Now write the configuration document
            if(m_configInfo != null) {
               // The document saved is the full connector model built around m_configInfo by
               // convertToGrandScheme, not m_configInfo itself. A null result means there was no
               // property document, and then nothing is saved.
               mReposInfo = convertToGrandScheme(m_configInfo);
               if(mReposInfo != null)
                  mReposInfo.save(persistentSession);
            }
            // Finally the job of storing the resources information into the Repository Database
            writeXmlResources(persistentSession);
            // Cleared only after the row, properties, maps, document and resources were all
            // written. An exception before this point leaves the object on the insert path for the
            // next write.
            isNewObject = false;
         }
      } catch (Exception e) {
         CxVector errorParms = new CxVector(4);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         if (e instanceof InterchangeExceptions) {
            errorParms.addElement(e.getMessage());
         } else {
            errorParms.addElement(e.toString());
         }
         throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
      }
   }

   /**
    * Writes the connector to the repository.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void write() throws RepositoryException {
      CxVector errorParms = null;
      PersistentSession persistentSession = null;

      // get a connection from the database
      persistentSession = getConnection();

      // modify the repository to have this new connector
      // and commit the database changes
      try {
         persistentSession.beginWork();
         write(persistentSession);
         persistentSession.commit();
         persistentSession.release();
      } catch (RepositoryException e) {
         try {
            persistentSession.rollback();
            persistentSession.release();
            throw e;
         } catch (PersistentSessionException e1) {
            errorParms = new CxVector(2);
            errorParms.addElement(e.getMessage());
            persistentSession.release();
            throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
         }
      } catch (Exception e) {
         try {
            errorParms = new CxVector(4);
            persistentSession.rollback();
            persistentSession.release();
            errorParms.addElement("connector"); //$NON-NLS-1$
            errorParms.addElement(getEntityName());
            if (e instanceof InterchangeExceptions) {
               errorParms.addElement(e.getMessage());
            } else {
               errorParms.addElement(e.toString());
            }
            throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
         } catch (PersistentSessionException e1) {
            errorParms = new CxVector(2);
            persistentSession.release();
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
         }
      }
   }

   /**
    * Writes the connector to the repository.
    *
    * @param withSideEffects True if this is used to facilitate upgrade, install, export, or migrate,
    *                  in which case the creation of a connector object in the Repository also spawns the creation
    *                  of the dependent objects such as a Domain member.
    *                  False if used for vanilla runtime type writes.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void write(boolean withSideEffects) throws RepositoryException {
      PersistentSession ps = null;

      boolean newConnFlag = false;
      boolean sessionOpen = false;
      try {
         ps = getConnection();
         sessionOpen = true;
         ps.beginWork();

         // On an update SKIP much of this....
         if (withSideEffects && isNewObject) {
            // Records that this call inserts a new connector. That choice selects message 2258 on
            // failure and causes the domain members to be created after the commit.
            newConnFlag = true;

            // The legacy AppEndConfInfo attributes are pruned, renamed and completed before
            // migrateConfigInfo turns that property into m_configInfo and deletes it, so the
            // migrated document carries the upgraded attribute set.
            deleteUpgradeAttributes(this, ps);
            updateUpgradeAttributes(this, ps);
            addUpgradeAttributes(this);
            addUpgradeResources(this, ps);
            migrateConfigInfo(ps);
         }
         // The row insert runs in the same transaction as the upgrade steps that take ps. A
         // failure in any of them rolls back the insert with them.
         write(ps);

         ps.commit();
         ps.release();

         sessionOpen = false;
      }
      catch (PersistentSessionException pe) {
         String reason = pe.getMessage();
         // sessionOpen is true only between a successful getConnection and the final release. This
         // keeps the handlers from rolling back or releasing a session that was never obtained or
         // was already released.
         if (sessionOpen) {
            try {
               // A rollback failure is appended to the reason instead of replacing it, so the
               // original cause still reaches the caller.
               if (ps.inTransaction()) {
                  ps.rollback();
               }
            }
            catch (PersistentSessionException pe2) {
               reason += " : " + pe2.getMessage(); //$NON-NLS-1$
            }
            ps.release();
         }
         throw new RepositoryException(CxContext.msgs.generateMsg(2116, 6,
               "Write failed", "Connector", getEntityName(), reason));
      }
      catch (RepositoryException re) {
         // The same rollback and release rules as for PersistentSessionException apply. Only the
         // message key and parameters differ, depending on whether this call inserted a new
         // connector.
         String reason_txt = re.getMessage();
         if (sessionOpen) {
            try {
               if (ps.inTransaction()) {
                  ps.rollback();
               }
            }
            catch (PersistentSessionException pe) {
               reason_txt += " : " + pe.getMessage(); //$NON-NLS-1$
            }
            ps.release();
         }
         int msgKey;
         CxVector params;
         if (newConnFlag) {
            msgKey = 2258; // "Could not add new connector &1. &2"
            params = new CxVector(2);
            params.add(getEntityName());
            params.add(reason_txt);
         }
         else {
            msgKey = 2116; // "Write Failed for &1 &2. Reason &3"
            params = new CxVector(4);
            params.add("Write failed"); //$NON-NLS-1$
            params.add("Connector"); //$NON-NLS-1$
            params.add(getEntityName());
            params.add(reason_txt);
         }
         CxExceptionObject oops = CxContext.msgs.generateMsg(msgKey, 6, params);
         throw new RepositoryException(oops);
      }

      // Domain members are added only after a successful commit, so a failed write never registers
      // them.
      if (newConnFlag) {
         createDomainMember();
      }
   }

   /**
    * Create the domain state manager members
    *
    */
   public void createDomainMember() {
      // Add the new connector controller using the current software version.
      DomainMember myIdentity = null;
      MemberStatus memStatus = null;
      String version = null;
      if (getEntityVersion() == null)
         version = "UNKNOWN"; //$NON-NLS-1$
      else
         version = getEntityVersion().toString();

      // The same status object is shared by all the members created below. "UNKNOWN" stands in for
      // the version when the connector has none.
      CxExceptionObject excpObj =
            CxContext.msgs.generateMsg(157, 5, getEntityName(), version);
      memStatus = new MemberStatus(11, excpObj);
      // Types 2 and 3 are keyed by connector name and version. deleteDomainMembers looks up these
      // same triples, so the name, version and type used here and there must stay in step.
      myIdentity =
            new DomainMember(this.getEntityName(),
                  version,
                  2,
                  memStatus);

      CxContext.domainStateManager.addMember(myIdentity);

      // A Domain member of connector-agent type is created as well.
      myIdentity =
            new DomainMember(this.getEntityName(),
                  version,
                  3,
                  memStatus);

      CxContext.domainStateManager.addMember(myIdentity);

      // A connector membership is also associated with an Application, which is
      // added to the domain state manager as well.
      String appName = this.getApplicationName();

      // The application member is keyed by getApplicationName with the fixed version "UNKNOWN".
      // deleteDomainMembers looks it up with the same pair, so a changed ApplicationName between
      // create and delete misses this member.
      myIdentity =
            new DomainMember(appName,
                  "UNKNOWN", //$NON-NLS-1$
                  5,
                  memStatus);

      CxContext.domainStateManager.addMember(myIdentity);

      // Write the member into the repository to persist it via the listener's
      // interface.
      myIdentity =
            new DomainMember(this.getEntityName(),
                  version,
                  4,
                  memStatus);

      // This member is only passed to the listener to be persisted. It is not added to the domain
      // state manager like the three above.
      CxContext.domainStateManager.notifyListener(myIdentity);
   }

   /**
    *
    * @return The application associated with this Connector, or the connector
    *   name if none is configured.
    */

   public String getApplicationName() {
      // The entity name is used when there is no properties document, no ApplicationName property,
      // or an empty value. A null first value is returned as it is.
      String appName = null;
      CxProperty appNameProp = null;
      if (this.m_configInfo == null)
         return this.getEntityName();
      appNameProp = m_configInfo.getProp("ApplicationName"); //$NON-NLS-1$

      if (appNameProp == null)
         return this.getEntityName();

      String name = appNameProp.getFirstValue();

      if ("".equals(name)) { //$NON-NLS-1$
         return this.getEntityName();
      } else
         return name;
   }

   /**
    * Updates the connector in the repository.
    *
    * @param ps A persistent session.
    * @exception RepositoryException A system exception occurred.
    */
   public final void update(PersistentSession ps) throws RepositoryException {
      CxVector errorParms;

      // begin a database transaction and update the connector.
      try {
         ps.beginWork();
         updateAlreadyInTransaction(ps);

         // Commit the database changes.
         ps.commit();
      } catch (PersistentSessionException e) {
         try {
            errorParms = new CxVector(4);
            ps.rollback();
            ps.release();
            errorParms.addElement("connector"); //$NON-NLS-1$
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2116, 6, errorParms));
         } catch (PersistentSessionException e1) {
            errorParms = new CxVector(2);
            ps.release();
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2003, 7, errorParms));
         }
      }
   }

   /**
    * Updates the connector in the repository.
    * Assume the persistent session has an existing transaction.
    *
    * @param ps A persistent session.
    * @exception RepositoryException A system exception occurred.
    */
   public final void updateAlreadyInTransaction(PersistentSession ps) throws RepositoryException {
      CxVector errorParms;

      // Update the connector's info and properties in the database.
      try {

         writeMaps(ps);

         writeAllProperties(ps);

         // Write Connector Configuration Information
         if (m_configInfo != null) {
            boolean exists = false;
            try {
               CxPropertyXMLDocHandler tmpHandler = new CxPropertyXMLDocHandler(ps, "Connector", this.getEntityName());
               if(tmpHandler.getXMLDoc() == null)
                  exists = false;
               else
                  exists = true;
            } catch (RepositoryException re) {
            } catch (XMLException xe) {
               errorParms =
                  new CxVector(4);
               errorParms.addElement("connector");
               errorParms.addElement(getEntityName());
               errorParms.addElement(xe.getMessage());
               throw new RepositoryException(
                  msg.generateMsg(2116, 6, errorParms));
            }

            try {
               // Persist the Controller-End version of ConfigInfo
               CxPropertyXMLDocHandler d = convertToGrandScheme(m_configInfo);
               if(false == exists)
                  d.setIsNew();
               else
                  d.resetIsNew();
               d.save(ps);
            } catch (PropertyConvertionException e) {
               errorParms =
                  new CxVector(4);
               errorParms.addElement("connector");
               errorParms.addElement(getEntityName());
               errorParms.addElement(e.getMessage());
               throw new RepositoryException(
                  msg.generateMsg(2116, 6, errorParms));
            }
         }
         // Only the table row depends on dirty. The maps, the properties and the configuration
         // document above are written on every call, even when no setter has run since the last
         // write.
         if (false == dirty)
            return;

         // Copy the vector and move the name for the predicate
         // to the end of the vector.
         CxVector parms = this.mapToVector();
         // mapToVector lists the name first, which suits the insert statement, but updateQuery
         // binds the name last in its where clause, so the name is moved to the end. For example,
         // [C1, ACTIVE, sq, lq, 2, 4.2.0] becomes [ACTIVE, sq, lq, 2, 4.2.0, C1].
         String name = (String)parms.firstElement();
         parms.removeElementAt(0);
         parms.addElement(name);

         if (isTraceEnabled(3)) {
            printTrace("Updating repository connector " + getEntityName()); //$NON-NLS-1$
         }
         ps.executeImmediate(updateQuery, parms);

         // if no rows were updated, the connector wasn't in the database.
         if (ps.getUpdateCount() <= 0) {
            errorParms = new CxVector(3);
            errorParms.addElement("connector"); //$NON-NLS-1$
            errorParms.addElement(name);
            throw new RepositoryException(msg.generateMsg(2114, 6, errorParms));
         }
      } catch (PersistentSessionException e) {
         errorParms = new CxVector(4);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2116, 6, errorParms));
      }
   }

   /**
    * Updates the connector's state in the repository.
    *
    * @param ps A persistent session.
    * @exception RepositoryException A system exception occurred.
    */
   public void updateState(PersistentSession ps, CxVector parms) throws RepositoryException {
      try {
         ps.doService(STATE_UPDATE, parms);
         updateStateInXmlDoc(ps, parms);
      } catch (PersistentSessionException e) {
         CxVector errorParms = new CxVector(4);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2116, 6, errorParms));
      }
   }

   /**
    * Deletes the connector from the repository. Also deletes any business
    * object specs, properties and schdeuler entries for that connector.
    *
    * @exception RepositoryException A system exception occurred.
    */

   public final void delete() throws RepositoryException {
      PersistentSession ps = null;
      CxVector errorParms;

      // begin a database transaction and delete the connector.
      ps = getConnection();

      try {
         ps.beginWork();
         // The whole delete runs in one transaction. A RepositoryException is rethrown unchanged
         // after rollback. Any other exception is wrapped as message 2117.
         delete(ps);
         ps.commit();
         ps.release();
      } catch (RepositoryException e) {
         try {
            ps.rollback();
            ps.release();
            throw e;
         } catch (PersistentSessionException e1) {
            errorParms = new CxVector(2);
            ps.release();
            errorParms.addElement(e1.getMessage());
            throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
         }
      } catch (Exception e) {
         try {
            errorParms = new CxVector(4);
            ps.rollback();
            ps.release();
            errorParms.addElement("connector"); //$NON-NLS-1$
            errorParms.addElement(getEntityName());
            if (e instanceof InterchangeExceptions) {
               errorParms.addElement(e.getMessage());
            } else {
               errorParms.addElement(e.toString());
            }
            throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
         } catch (PersistentSessionException e1) {
            errorParms = new CxVector(2);
            ps.release();
            errorParms.addElement(e1.getMessage());
            throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
         }
      }
   }

   /**
    * Deletes the connector from the repository. Also deletes any business
    * object specs, properties and schdeuler entries for that connector.
    *
    * @param ps a valid persistent session in the context of a transaction
    * @exception RepositoryException A system exception occurred.
    */

   public void delete(PersistentSession ps) throws RepositoryException {
      CxVector parms = new CxVector();
      String appName = null;
      //
      // get Application Name so that you can delete the applicatin
      // domain membership
      //
      appName = this.getApplicationName();
      parms.addElement(getEntityName());

      if (isTraceEnabled(4)) {
         printTrace("Deleting repository connector " + getEntityName()); //$NON-NLS-1$
      }

      try {
         // Delete all properties.
         deleteAllProperties(ps);

         // delete the appspecific entry
         CxPropertyXMLDocHandler xmlHandler = new CxPropertyXMLDocHandler();
         xmlHandler.delete("Connector", this.getEntityName(), ps);

         // Loop through all the mercator mappings and delete them one at a time
         if (maps != null) {
            Enumeration enumeration = maps.elements();
            while (enumeration.hasMoreElements()) {
               ReposMercMap map = (ReposMercMap)enumeration.nextElement();
               map.delete(ps);
            }
         }
         // Delete the scheduler entry for this connector
      ReposScheduleEntry reposSchedule = new ReposScheduleEntry();
      // Schedule entries are matched by name and version, so getEntityVersion must be non-null
      // when a connector is deleted.
      reposSchedule.deleteAll(ps, 4,
            this.getEntityName(), this.getEntityVersion().toString());

      // Delete all the resources for that connector
      deleteAllResources(ps);

         // The connector row goes last, after its properties, document, maps, schedule entries and
         // resources, which are all keyed by the connector name.
         ps.executeImmediate(deleteQuery, parms);

      } catch (RepositoryException e) {
         throw e;
      } catch (Exception e) {
         CxVector errorParms = new CxVector(4);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         if (e instanceof InterchangeExceptions) {
            errorParms.addElement(e.getMessage());
         } else {
            errorParms.addElement(e.toString());
         }
         throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
      }
         // delete the connnector apps membership
         this.deleteDomainMembers(appName);
   }

   /**
    * delete the Domain membership instances.
    *
    * @param appName the application associated with this connector
    */
   private void deleteDomainMembers(String appName) {
      /* Delete the connector controller using the current software version. */
      DomainMember myIdentity = null;
      myIdentity =
            CxContext.domainStateManager.getMember(
                  this.getEntityName(),
                  this.getEntityVersion().toString(),
                  2);
      if (myIdentity == null) {
         CxContext.log.logMsg(CxContext.msgs.generateMsg(26007, 8, getEntityName(), getEntityVersion().toString(), "connector controller")); //$NON-NLS-1$
      }
      CxContext.domainStateManager.removeMember(myIdentity);
      myIdentity = null;
      /* Delete the connector agent */
      myIdentity =
            CxContext.domainStateManager.getMember(
                  this.getEntityName(),
                  this.getEntityVersion().toString(),
                  3);
      if (myIdentity == null) {
         CxContext.log.logMsg(CxContext.msgs.generateMsg(26007, 8, getEntityName(), getEntityVersion().toString(), "connector agent")); //$NON-NLS-1$
      }
      CxContext.domainStateManager.removeMember(myIdentity);
      myIdentity = null;

      myIdentity =
            CxContext.domainStateManager.getMember(
                  appName,
                  "UNKNOWN", //$NON-NLS-1$
                  5);

      if (myIdentity == null) {
         CxContext.log.logMsg(CxContext.msgs.generateMsg(26007, 8, appName, "UNKNOWN", "application")); //$NON-NLS-1$ //$NON-NLS-2$
      }
      CxContext.domainStateManager.removeMember(myIdentity);
   }

   /**
    * Deletes all the connectors from the repository.
    *
    * @param ps PersistentSession to perform the delete in
    * @exception RepositoryException if the delete fails.
    */
   public final void deleteAll(PersistentSession ps) throws RepositoryException {

      if (isTraceEnabled(4)) {
         printTrace("Deleting all repository connectors"); //$NON-NLS-1$
      }

      try {
         // register it, just in case you don't have it from an earlier
         // execution. This allows the delete to be processed correctly.
         try {
            // Accessors are registered per session. A duplicate means an earlier call on this
            // session already registered it, and the existing statement is used.
            ps.registerAccessor("ConnDelAll", "delete from " + MY_TABLE_NAME); //$NON-NLS-1$ //$NON-NLS-2$
         } catch (DuplicateAccessorException e) {
            // Already registered, so no worries...
         }

        ps.doService("ConnDelAll", null); //$NON-NLS-1$

      } catch (InterchangeExceptions e) {
         throw new RepositoryException(msg.generateMsg(2117, 6,
               "connectors", e.getMessage())); //$NON-NLS-1$
      }
   }

   /**
    * Perform an upgrade of the connector schema from previous versions
    * to the current version.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void upgrade() throws RepositoryException {
      PersistentSession ps = null;

      try {
         // Get a version for the current version of the db table.
         ReposVersion version = new ReposVersion();
         version = version.retrieve(MY_TABLE_NAME);
         CxVersion verStr = version.getVersion();
         // Only a table whose recorded version is below REPOSITORY_VERSION_NUMBER is touched. An
         // equal or newer version leaves the table and all its connectors as they are.
         if (verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0) {
             CxContext.log.logMsg(msg.generateMsg(97, 5, MY_TABLE_NAME));
             ps = getConnection();

            // change schema of tables older than 2.0.0
            if (verStr.compareTo("2.0.0") < 0) { //$NON-NLS-1$

               // Set changes
               if (getConfiguredDbms() == REPOS_DB_ORACLE) {
                  // Only DBMS type 3 gets these not-null alters. The other types are not altered
                  // in this block.
                  CxContext.log.logMsg(msg.generateMsg(97, 5, MY_TABLE_NAME));
                  ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify name not null"); //$NON-NLS-1$  //$NON-NLS-2$
                  ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify connectorVersion not null"); //$NON-NLS-1$  //$NON-NLS-2$
                  ps.executeImmediate("alter table " + MY_TABLE_NAME + " modify isConfigured not null"); //$NON-NLS-1$  //$NON-NLS-2$
               }

               // Update version record.
               try {
                  // This block updates and commits the version record on its own.
                  ps.beginWork();
                  version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
                  version.update(ps);
                  ps.commit();
               } catch (InterchangeExceptions e) {
                  // Note that because the update may be in-progress when you reach
                  //  this routine, the database version will not necessarily show
                  //  the previous state until after a rollback.
                  if (ps.inTransaction()) {
                     try {
                        ps.rollback();
                        ps.release();
                     } catch (PersistentSessionException e1) {
                        ps.release();
                        throw new RepositoryException(e1.getExceptionObject());
                     }
                  }
                  else {
                     ps.release();
                  }
                  throw new RepositoryException(e.getExceptionObject());
               }
            }

            // Now update all the connectors using the upgrade tables
            // defined by ConnUpgradeTemplate.
            if (! ps.inTransaction())
               ps.beginWork();

            // Every stored connector is reworked and rewritten inside the transaction opened
            // above, so the row updates, the state conversion and the version update commit
            // together.
            this.upgradeAttrsForAllConnectors(ps);

            // Convert legacy 'true' state values to ACTIVE
            ps.executeImmediate("update " + MY_TABLE_NAME + " set isConfigured = 'ACTIVE' where isConfigured = 'true'");

            // Widen the columns to nvarchar on DBMS types 1 and 2
            if (verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0) {
               if (getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
                  getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
                  alterSQLTableSchema(ps);
               }
            }
            // Update version record...
            version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
            // The version record is updated in the same transaction as the connector rewrite. A
            // failure before the commit leaves the old version recorded, so upgrade runs again
            // next time.
            version.update(ps);

            if (ps.inTransaction()) {
               ps.commit();
            }
            ps.release();
         }
      } catch (InterchangeExceptions e) {
         // On failure the session is rolled back only if a transaction is open, and released in
         // either case.
         if (ps != null) {
            if (ps.inTransaction()) {
               try {
                  ps.rollback();
                  ps.release();
               } catch (PersistentSessionException e1) {
                  ps.release();
                  throw new RepositoryException(e1.getExceptionObject());
               }
            }
            ps.release();
         }
         throw new RepositoryException(e.getExceptionObject());
      }
   }

   /**
    * This method will drop and re-create the index for the column of existing connector table.
    *
    * @param ps the persistent session
    *
    * @exception RepositoryException
    */
    private void alterSQLTableSchema(PersistentSession ps) throws RepositoryException
    {
         try {
            // The unique index on name is dropped before the name column is altered. It is
            // recreated afterwards with the same clustered form createSchema uses for DBMS types 1
            // and 2.
            if (ps.existsIndex(null, MY_TABLE_NAME, "ConnIndex"))
            {
                ps.executeImmediate("Drop Index " + MY_TABLE_NAME +".ConnIndex"); // $NON-NLS-1$
            }
            ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column name nvarchar(80)not null"); //$NON-NLS-1$  //$NON-NLS-2$,

            ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column isConfigured nvarchar(6) not null"); //$NON-NLS-1$  //$NON-NLS-2$,

            ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column sendQueue nvarchar(255) "); //$NON-NLS-1$  //$NON-NLS-2$,

            ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column listenQueue nvarchar(255) "); //$NON-NLS-1$  //$NON-NLS-2$,

            ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column connectorVersion nvarchar(30) not null"); //$NON-NLS-1$  //$NON-NLS-2$

            //Create index for the connectors
            ps.executeImmediate("create unique clustered index ConnIndex on " + MY_TABLE_NAME + "(name)"); //$NON-NLS-1$ //$NON-NLS-2$
         } catch (Exception ex) {
            // Any failure, including one after the index drop, is reported as message 2260 with
            // the table name.
            throw new RepositoryException(msg.generateMsg(2260, 7,MY_TABLE_NAME, ex.toString()));
         }
    }

   /**
    * Upgrades propertyInit data for all connectors.
    *
    * @param ps
    *
    * @exception RepositoryException
    */
   private void upgradeAttrsForAllConnectors(PersistentSession ps) throws RepositoryException {
      // Grab all the connectors, delete their "old" attributes
      // and then add back all their "new" attributes in one go
      ReposConnector currentConnector = null;
      // A separate helper does the retrieval. retrieveForUpgrade skips the configuration
      // documents, which have not been migrated yet.
      ReposConnector connectorHelper = new ReposConnector();
      Enumeration connList = connectorHelper.retrieveForUpgrade(); // Not the regular retrieve since that also loads the configuration document

      while (connList.hasMoreElements()) {
         currentConnector = (ReposConnector) connList.nextElement();

         // Neither the add step nor the rename step overwrites an attribute that is already
         // present. So if a new name is listed by both templates, whichever step runs first
         // decides its value.
         this.addUpgradeAttributes(currentConnector);
         this.deleteUpgradeAttributes(currentConnector, ps);
         this.updateUpgradeAttributes(currentConnector, ps);
         this.addUpgradeResources(currentConnector, ps);
         // Now proceed to convert into the KeyedXML object
         currentConnector.migrateConfigInfo(ps);

         // Retrieved connectors are not new, so write(ps) takes the update path inside the
         // caller's transaction.
         currentConnector.write(ps);
      }
   }

   /**
    * Migrates AppEndConfInfo/old configInfo and Propinit configurations to XMLPropertyDocHandler-based configurations.
    *
    * @param ps
    *
    * @exception RepositoryException
    */
   private void migrateConfigInfo(PersistentSession ps) throws RepositoryException {
      // Transfer the AppEndConfInfo properties to the new m_configInfo.
      try {
            // If the legacy data cannot be converted, the failure is logged and the rest of the
            // migration is skipped. AppEndConfInfo, the resources and the messaging section are
            // then left as they were.
            String xmlString = configInfo2XML();
            m_configInfo =
               new CxPropertyXMLDocHandler("Connector", this.getEntityName(), xmlString);
      } catch(Exception e) {
         CxContext.log.logMsg(e.getMessage());
         return;
      }
      try {
         // AppEndConfInfo is deleted only after its contents were carried into m_configInfo. An
         // absent property is not an error. deleteMigProperty uses its own connection, not ps.
         deleteMigProperty("AppEndConfInfo");
      } catch (ReposEntityNotFoundException e) {
      }

      try {
         // Picked up by populateModelResources, so the migrated document lists the resources
         // already stored for this connector.
         localResourceInfo =
            ReposResource.getAllResourceInfoForOwner(this.getEntityName(), Integer.toString(3), ps);
      } catch (ReposEntityNotFoundException e) {
          CxContext.log.logMsg("migrateConfigInfo(): exception = [" + e.getMessage() + "]");
      }

      // Provide a default messaging section
      localMessaging = new messaging();
      this.populateDefaultMessagingSection(localMessaging);
   }

   private void deleteMigProperty(String propertyName) throws RepositoryException {
      PersistentSession persistentSession = null;

      if (isTraceEnabled(4)) {
         printTrace("Deleting property " + propertyName + " from " + getEntityName()); //$NON-NLS-1$ //$NON-NLS-2$
      }

      Vector errorParms;
      if (properties == null) {
         errorParms = new Vector(5);
         errorParms.addElement(msgPrefix + ": ");  //$NON-NLS-1$
         errorParms.addElement("property"); //$NON-NLS-1$
         errorParms.addElement(propertyName);
         errorParms.addElement("business object reference"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
      }

      // The property leaves the in-memory table before the database delete runs.
      ReposProperty propToDelete = (ReposProperty)properties.remove(propertyName);
      if (propToDelete == null) {
         errorParms = new Vector(5);
         errorParms.addElement(msgPrefix + ": ");  //$NON-NLS-1$
         errorParms.addElement("property"); //$NON-NLS-1$
         errorParms.addElement(propertyName);
         errorParms.addElement("business object reference"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
      }

      persistentSession = getConnection();
      try {
         propToDelete.migrationDelete(persistentSession, getEntityName());
         persistentSession.release();
      } catch (RepositoryException e) {
         persistentSession.release();
         throw e;
      } catch (Exception e) {
         errorParms = new Vector(6);
         errorParms.addElement(msgPrefix);
         errorParms.addElement("property"); //$NON-NLS-1$
         errorParms.addElement(propertyName);
         errorParms.addElement(""); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.toString());
         throw new RepositoryException(msg.generateMsg(2120, 6, errorParms));
      }
   }

   /**
    * Converts old configInfo and related "historical" attributes into a
    * new configProperty for subsequent upgrading.
    *
    * @exception RepositoryException
    */
   private String configInfo2XML() throws RepositoryException, Exception {
      // Nothing to do! Outta here!
      if (m_configInfo != null) {
         // An already loaded document takes precedence. The legacy property is read only when no
         // document exists.
         String s = m_configInfo.getXMLDoc();
         if (s != null)
            return s;
      }

      ReposProperty connProp = null;
      try {
         connProp = this.getProperty("AppEndConfInfo");
      } catch (ReposEntityNotFoundException e) {
      }

      // The connProp might have nothing in it, useless
      if (connProp == null)
         return null;

      // These are three parallel lists. Index i of each one describes the same attribute.
      ArrayList pNames = new ArrayList();
      ArrayList pValues = new ArrayList();
      ArrayList pValueTypes = new ArrayList();

      Hashtable properties = connProp.getAttributes();
      Enumeration p = properties.elements();

      while (p.hasMoreElements()) {
         ReposAttribute attr = (ReposAttribute) p.nextElement();

         String propName = attr.getAttributeName();
         String propValue = attr.getAttributeValue();
         int propValueType = attr.getAttrType();

         pNames.add(propName);
         pValues.add(propValue);
         pValueTypes.add(new Integer(propValueType));
      }

      String propString = null;
      try {
         // The arrays keep the order in which the attribute table enumerated the attributes.
         propString = ConnUpgradeTemplate.upgradeToXML(this.getEntityName(), (String[])pNames.toArray(new String[0]),
                                                 (String[])pValues.toArray(new String[0]),
                                                 (Integer[])pValueTypes.toArray(new Integer[0]),
                                                 CxContext.config.getFileKey(false));
         return propString;
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * Renames the upgrade attributes of the connector, keeping their old values
    * or using the defaults.
    */
   private void updateUpgradeAttributes(ReposConnector theConnector, PersistentSession ps) throws RepositoryException {
      // Each template row is {old name, new name, default value}.
      int OLD_NAME = 0;
      int NEW_NAME = 1;
      int DEFAULT_VALUE = 2;

      ReposProperty connProp = null;
      try {
         connProp = theConnector.getProperty("AppEndConfInfo");
      } catch (ReposEntityNotFoundException e) {
         // Otherwise create an empty Property
         connProp = createEmptyProperty("AppEndConfInfo", "Connector");
         addProperty(connProp);
      }

      // Now iterate through all the items that need to be updated
      String[][] attrsToUpdate = ConnUpgradeTemplate.getAllAttrsToUpdateForUpgrade();
      String[] theAttrToUpdate = null;

      ReposAttribute oldAttr = null;

      for (int i=0; i< attrsToUpdate.length;i++) {
         theAttrToUpdate = attrsToUpdate[i];

         // The old value is captured before the old attribute is deleted below.
         try {
            oldAttr =
               connProp.findAttribute(theAttrToUpdate[OLD_NAME]);
         } catch (ReposEntityNotFoundException e) {
            oldAttr = null;
         }

         try {
            // Errors are ignored because the delete also throws when the attribute is absent.
            connProp.deleteAttribute(theAttrToUpdate[OLD_NAME], ps);
         } catch (RepositoryException e) {
            // Exception will be thrown even if it's not found...
         }

         // The second time around the old name for the attribute won't exist, so looking for the newer one will help!
         if (!connProp.attributeExists(theAttrToUpdate[NEW_NAME])) {
            // The old value carries over under the new name, and the default is used only when
            // there is no old attribute or its value is null. For example, with the row {A, B,
            // "x"}, a connector with A="y" ends up with B="y", and one without A ends up with
            // B="x".
            if (oldAttr == null || (oldAttr != null && oldAttr.getAttributeValue() == null)) {
               // no old info, so create new entry with default value
               connProp.addAttribute(theAttrToUpdate[NEW_NAME], theAttrToUpdate[DEFAULT_VALUE], 0);
            } else { // old info exists, so create new entry and set new value w/old value
               String oldValue = oldAttr.getAttributeValue();
               connProp.addAttribute(theAttrToUpdate[NEW_NAME], oldValue, 0);
            }
         }
      }
   }

   /**
    * Deletes the specified attributes from the connector's AppEndConfInfo ReposProperty
    */
   private void deleteUpgradeAttributes(ReposConnector theConnector, PersistentSession ps) throws RepositoryException {
      ReposProperty connProp = null;
      try {
         connProp = theConnector.getProperty("AppEndConfInfo"); //$NON-NLS-1$
      } catch (ReposEntityNotFoundException e) {
         // A connector without AppEndConfInfo has nothing to delete.
         return;
      }

      String[] attrsToDelete = ConnUpgradeTemplate.getAllAttrsToDeleteForUpgrade();
      for (int i=0; i< attrsToDelete.length;i++) {
         try {
            // Errors are ignored because the delete also throws when the attribute is absent.
            connProp.deleteAttribute(attrsToDelete[i],ps);
         } catch (RepositoryException e) {
            // Exception will be thrown even if it's not found...
         }
      }
   }

   /**
    * Upgrades resources as necessary.
    *
    * @param ps
    *
    * @exception RepositoryException
    */
  private void addUpgradeResources(ReposConnector theConnector, PersistentSession ps)
         throws RepositoryException {
      ResourceInfo[] newResources = ControllerEndConfig.getAllResourcesToAddForUpgrade();
      for (int i=0; i< newResources.length;i++) {
         // updateIfExists is false here, but this overload never looks the resource up or writes
         // it. It only builds it and sets mResourceAdded.
         this.addResource(theConnector, newResources[i], false, ps);
      }
   }

   /**
    * Adds or replaces the resource parameters for a connector.
    *
    * @param theConnector connector to which resource belongs
    * @param resInfo the resource (resource name, local value, and allocation parameters)
    * @param updateIfExists whether an existing resource for the connector
    *                        is updated; otherwise it is ignored.
    * @exception RepositoryException
    */
   public void addResource(ReposConnector theConnector, ResourceInfo resInfo,
         boolean updateIfExists)
         throws RepositoryException {
      ReposResource resToAdd = null;

      resToAdd = new ReposResource(
            resInfo.resourceName, theConnector.getEntityName(),
            Integer.toString(3),
            resInfo.resourceValue);

         // exists and update are called without a session, so they do not use any transaction the
         // caller holds.
         boolean resExists = resToAdd.exists();
         // An existing resource is left untouched, and mResourceAdded is left unset, unless
         // updateIfExists is true.
         if (resExists && (! updateIfExists)) {
            return;  // resource already exists for this connector, ignore
         }
         // Set the local repository attribute value
         if (resExists) {
            resToAdd.setResourceValue(resInfo.resourceValue);
         }

         // resAllocInfo must be non-null. An empty array yields a resource with no pool
         // allocations.
         int numAllocs = resInfo.resAllocInfo.length;
         ReposResourcePoolAllocation[] resPoolArray =
            new ReposResourcePoolAllocation[numAllocs];
         for (int j=0; j<numAllocs; j++) {
            resPoolArray[j] = new ReposResourcePoolAllocation(
               resInfo.resourceName, theConnector.getEntityName(),
               Integer.toString(3),
               resInfo.resAllocInfo[j].resourceClassName,
               resInfo.resAllocInfo[j].resourceMinAllocValue,
               resInfo.resAllocInfo[j].resourceMaxAllocValue);
            // Allocations of an existing resource are flagged dirty and not new, so they are
            // updated rather than inserted alongside the old ones.
            if (resExists) {   //  Resource already exists, just updating
               resPoolArray[j].dirty = true;
               resPoolArray[j].setIsNewObject(false);
            }
         }
         resToAdd.setResourcePoolAllocations(resPoolArray);
         resToAdd.update();
         mResourceAdded = true;
   }

   /**
    * Builds the resource and its pool allocations for a connector. The resource
    * is neither looked up nor written here; updateIfExists and ps are not used.
    *
    * @param theConnector connector to which resource belongs
    * @param aResource the resource (resource name, local value, and allocation parameters)
    * @param updateIfExists not used
    * @param ps not used
    * @exception RepositoryException
    */
   public void addResource(ReposConnector theConnector, ResourceInfo aResource,
         boolean updateIfExists, PersistentSession ps)
         throws RepositoryException {
      ReposResource resToAdd = null;

      resToAdd = new ReposResource(
            aResource.resourceName, theConnector.getEntityName(),
            Integer.toString(3),
            aResource.resourceValue);

         // Always false, so no allocation built here is flagged as an update.
         boolean resExists = false;

         int numAllocs = aResource.resAllocInfo.length;
         ReposResourcePoolAllocation[] resPoolArray =
            new ReposResourcePoolAllocation[numAllocs];
         for (int j=0; j<numAllocs; j++) {
            resPoolArray[j] = new ReposResourcePoolAllocation(
               aResource.resourceName, theConnector.getEntityName(),
               Integer.toString(3),
               aResource.resAllocInfo[j].resourceClassName,
               aResource.resAllocInfo[j].resourceMinAllocValue,
               aResource.resAllocInfo[j].resourceMaxAllocValue);
            if (resExists) {   //  Resource already exists, just updating
               resPoolArray[j].dirty = true;
               resPoolArray[j].setIsNewObject(false);
            }
         }
         resToAdd.setResourcePoolAllocations(resPoolArray);
         // Set even though nothing is written by this overload.
         mResourceAdded = true;
   }

   /**
    * Adds the resource parameters for this connector.
    *
    * @param resInfo the resource
    * @param updateIfExists passed on to addResource
    * @exception RepositoryException
    */
   public void addResource(ResourceInfo resInfo, boolean updateIfExists) throws RepositoryException {
      // No session is passed, and that overload does not use one anyway.
      addResource(this, resInfo, updateIfExists, null);
      mResourceAdded = true;
   }

   /**
    * Method responsible for writing XML resources back out into the properties
    *
    * @exception RepositoryException Thrown if reading XML resources into model failed
    *
    */
   public void writeXmlResources(PersistentSession ps) throws RepositoryException {
      if(xmlResourceToSave == null)
         return;

      if(xmlResourceToSave.length <= 0)
         return;

      // Each entry was collected by configureResources from the setup XML and is saved with the
      // caller's session.
      for(int i=0; i < xmlResourceToSave.length; i++) {
         ResourceInfo reso = xmlResourceToSave[i];
            convertResourceInfoAndSave(reso, ps);
      }
      // No need to keep this info around any longer!
      xmlResourceToSave = null;
   }

   /**
    * Saves a ResourceInfo read from config.xml to persistence.
    *
    * @exception RepositoryException Thrown if saving the resource failed
    *
    */
   public void convertResourceInfoAndSave(ResourceInfo resInfo, PersistentSession ps) throws RepositoryException {
      ReposResource resToAdd = null;

      //  Create the new repository resource
      //  Then create all of its new allocations at same time
      //  This is done in order to save on lookups of the resource
      //  before writing the resource out to DB
      resToAdd = new ReposResource(
            resInfo.resourceName, this.getEntityName(),
            Integer.toString(3),
            resInfo.resourceValue);

         // The existence check uses the caller's session, like the update below.
         boolean resExists = resToAdd.exists(ps);
         // If resource already exists for this connector, update it
         if (resExists) {
            resToAdd.setResourceValue(resInfo.resourceValue);
         }

         int numAllocs = resInfo.resAllocInfo.length;
         ReposResourcePoolAllocation[] resPoolArray =
            new ReposResourcePoolAllocation[numAllocs];
         for (int j=0; j<numAllocs; j++) {
            resPoolArray[j] = new ReposResourcePoolAllocation(
               resInfo.resourceName, this.getEntityName(),
               Integer.toString(3),
               resInfo.resAllocInfo[j].resourceClassName,
               resInfo.resAllocInfo[j].resourceMinAllocValue,
               resInfo.resAllocInfo[j].resourceMaxAllocValue);
            // Allocations of an existing resource are flagged dirty and not new, so they are
            // updated rather than inserted.
            if (resExists) {   //  Resource already exists, just updating
               resPoolArray[j].dirty = true;
               resPoolArray[j].setIsNewObject(false);
            }
         }
         resToAdd.setResourcePoolAllocations(resPoolArray);
         resToAdd.update(ps);
   }

   /**
    * Adds new information for this connector that was added for Controller-Connector integration.
    *
    */
   private void addUpgradeAttributes(ReposConnector theConnector) throws RepositoryException {
      // Each template row is {new name, default value}. Existing attributes keep their values, so
      // running this again adds nothing.
      int NEW_NAME = 0;
      int DEFAULT_VALUE = 1;

      String[][] newAttrs = ConnUpgradeTemplate.getAllAttrsToAddForUpgrade(theConnector.getEntityName());
      ReposProperty connProp = null;
      try {
         connProp = theConnector.getProperty("AppEndConfInfo");
      } catch (ReposEntityNotFoundException e) {
         // Otherwise create an empty Property
         connProp = theConnector.createEmptyProperty("AppEndConfInfo", "Connector");
         theConnector.addProperty(connProp);
      }

      // Now iterate through all the items that need to be added
      String[] theAttrToAdd = null;

      for (int i=0; i< newAttrs.length;i++) {
         theAttrToAdd = newAttrs[i];
         if (!connProp.attributeExists(theAttrToAdd[NEW_NAME])) {
            // no old info, so create new entry with default value
            connProp.addAttribute(theAttrToAdd[NEW_NAME], theAttrToAdd[DEFAULT_VALUE], 0);
         }
      }
   }

   /**
    * Adds the name of a business object specification that this
    * connector is able to support.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void addSupportedBusObjSpec(String name, boolean mappingRequired)
         throws RepositoryException {

      if (isTraceEnabled(2)) {
         printTrace("Adding supported business object " + name + " to " + getEntityName()); //$NON-NLS-1$ //$NON-NLS-2$
      }

      ReposProperty supportedBusObjSpecs;

      try {
         // Attemt to retrieve the already existing supported business object
         // specifications property from the connector
         supportedBusObjSpecs = getProperty(BUSOBJ_SUPPORTED_PROPERTY);
      } catch (RepositoryException e) {
         // If it doesn't exist, create the property and add the attribute
         supportedBusObjSpecs = new ReposProperty(getEntityName(), BUSOBJ_SUPPORTED_PROPERTY,
               3, "Connector " + getEntityName()); //$NON-NLS-1$
         addProperty(supportedBusObjSpecs);
      }
      //  In order for attribute values to be used by location dependencies,
      //  values must be represented as a string.  Here we convert the
      //  boolean to a string, usinging standard JDK mechanism.
      Boolean boolVal = new Boolean(mappingRequired);
      // Stored as "true" or "false". getAllConnsForBusObj searches for exactly these strings, and
      // isMapped parses them back.
      supportedBusObjSpecs.addAttribute(name, 0,
            boolVal.toString());

      // Read and cleared by updateBusObjManager to refresh the engine's business object manager.
      this.isSupportedBOSpecAdded = true;
   }

   /**
    * Adds the name of a business object specification that this
    * connector is able to support for delta processing
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void addDeltaSupport(String name, boolean deltaSupport)
         throws RepositoryException {

      if (isTraceEnabled(2)) {
         printTrace("Adding delta support for business object " + name + " to " + getEntityName()); //$NON-NLS-1$ //$NON-NLS-2$
      }

      ReposProperty deltaSupportForBusObj;

      try {
         // Attemt to retrieve the already existing structure for all business
         // object specifications name and delte support together.
         deltaSupportForBusObj = getProperty(ReposConnector.BUSOBJ_DELTA_SUPPORT);
      } catch (RepositoryException e) {
         // If it doesn't exist, create the structure and add the attribute
         deltaSupportForBusObj = new ReposProperty(getEntityName(), ReposConnector.BUSOBJ_DELTA_SUPPORT,
               3, "Connector " + getEntityName()); //$NON-NLS-1$
         addProperty(deltaSupportForBusObj);
      }

      //  In order for attribute values to be used by location dependencies,
      //  values must be represented as a string.  Here we convert the
      //  boolean to a string, usinging standard JDK mechanism.
      Boolean boolVal = new Boolean(deltaSupport);
      // Stored as "true" or "false". isDeltaSupported parses the value back.
      deltaSupportForBusObj.addAttribute(name, 0,
            boolVal.toString());

   }

   /**
    * Removes the name of a business object specification that this
    * connector is able to support.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void deleteSupportedBusObjSpec(String name) throws RepositoryException {
      ReposProperty supportedBusObjSpecs = null;

      if (isTraceEnabled(4)) {
         printTrace("Deleting supported business object " + name + " from " + getEntityName()); //$NON-NLS-1$ //$NON-NLS-2$
      }

      try {
         // Attemt to retrieve the already existing supported business object
         // specifications property from the connector
         supportedBusObjSpecs = getProperty(BUSOBJ_SUPPORTED_PROPERTY);
      } catch (RepositoryException e) {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement("supported business object definition"); //$NON-NLS-1$
         errorParms.addElement(name);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
      }

      // Delete the supported business object specification property
      supportedBusObjSpecs.deleteAttribute(name);

      // Read and cleared by updateBusObjManager.
      this.isSupportedBOSpecDeleted = true;
   }

    /**
    * Checks whether the name of a business object specification that this
    * connector is supports has a map .
    *
    * @return true if the business object is marked for mapping, false otherwise.
    * @exception RepositoryException A system exception occurred.
    */
   public final boolean isMapped(String specName) throws RepositoryException {
      ReposProperty supportedBusObjSpecs = null;

      // Be sure that the properties aren't null
      if (properties == null) {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement("supported business object definition"); //$NON-NLS-1$
         errorParms.addElement(specName);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6, errorParms));
      }

      try {
         // Attemt to retrieve the already existing supported business object
         // specifications property from the connector
         supportedBusObjSpecs = getProperty(BUSOBJ_SUPPORTED_PROPERTY);
      } catch (RepositoryException e) {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement("supported business object definition"); //$NON-NLS-1$
         errorParms.addElement(specName);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6, errorParms));
      }

      // Look up the supported business object specification attribute
      ReposAttribute attr = supportedBusObjSpecs.findAttribute(specName);
      // new Boolean(String) is true only for "true", ignoring case. Any other value, including
      // null, gives false.
      Boolean boolVal = new Boolean(attr.getAttributeValue());
      return boolVal.booleanValue();
   }

      /**
    * Checks whether the delta support for the business object is set
    *
    * @return true if delta is supported for the business object, otherwise false.
    * @exception RepositoryException A system exception occurred.
    */
   public final boolean isDeltaSupported(String specName) throws RepositoryException {
      ReposProperty deltaSupportForBusObj = null;

      // Be sure that the properties aren't null
      if (properties == null) {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement("delta supported for business object definition");
         errorParms.addElement(specName);
         errorParms.addElement("connector");
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6, errorParms));
      }

      try {
         // Attemt to retrieve the already existing delta support
         // property from the connector
         deltaSupportForBusObj = getProperty(BUSOBJ_DELTA_SUPPORT);
      } catch (RepositoryException e) {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement("delta support for business object definition");
         errorParms.addElement(specName);
         errorParms.addElement("connector");
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6, errorParms));
      }

      // Look up the delta support attribute
      ReposAttribute attr = deltaSupportForBusObj.findAttribute(specName);
      // new Boolean(String) is true only for "true", ignoring case.
      Boolean boolVal = new Boolean(attr.getAttributeValue());
      return boolVal.booleanValue();
   }

   /**
    * Return an enumeration with all the supported business object
    * specifications.
    *
    * @return enumeration of supported business object specifications.
    * @exception RepositoryException A system exception occurred.
    */
   public final Enumeration getSupportedBusObjSpecs() throws RepositoryException {
      ReposProperty supportedBusObjSpecs = null;

      // Be sure that the properties aren't null
      if (properties == null) {
         // No properties and no supported-BO property both give an empty enumeration, never an
         // exception.
         CxVector temp = new CxVector(1);
         return temp.elements();
      }

      // Create a new Vector to return to the caller
      CxVector specs = new CxVector();

      try {
         // Attemt to retrieve the already existing supported business object
         // specifications property from the connector
         supportedBusObjSpecs = getProperty(BUSOBJ_SUPPORTED_PROPERTY);
      } catch (RepositoryException e) {
         CxVector temp = new CxVector(1);
         return temp.elements();
      }

      // Get all the attribute for the supported business object specification
      // property and add them to the vector for returning to the caller
      Enumeration attrEnum = supportedBusObjSpecs.getAttrEnumerator(false);
      while (attrEnum.hasMoreElements()) {
         ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
         specs.addElement(attr.getAttributeName());
      }

      return specs.elements();
   }

    /**
    * Return a vector with all the supported business object
    * specifications.
    *
    * @return vector of supported business object specifications.
    * @exception RepositoryException A system exception occurred.
    */
   public final Vector getSupportedBusObjSpecsVector() throws RepositoryException {
      ReposProperty supportedBusObjSpecs = null;

      // Be sure that the properties aren't null
      if (properties == null) {
         // No properties and no supported-BO property both give an empty vector.
         return new Vector(1);
      }

      // Create a new Vector to return to the caller
      Vector specs = new Vector();

      try {
         // Attemt to retrieve the already existing supported business object
         // specifications property from the connector
         supportedBusObjSpecs = getProperty(BUSOBJ_SUPPORTED_PROPERTY);
      } catch (RepositoryException e) {
         return new Vector(1);
      }

      // Get all the attribute for the supported business object specification
      // property and add them to the vector for returning to the caller
      Enumeration attrEnum = supportedBusObjSpecs.getAttrEnumerator(false);
      while (attrEnum.hasMoreElements()) {
         ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
         specs.addElement(attr.getAttributeName());
      }

      return specs;
   }
   /**
    * Return an enumeration with all the delta support
    * business object for the connector
    *
    * @return enumeration of delta support of business object.
    * @exception RepositoryException A system exception occurred.
    */
   public final Enumeration getAllBusObjDeltaSupports() throws RepositoryException {
      ReposProperty deltaSupportForBusObj = null;

      // Be sure that the properties aren't null
      if (properties == null) {
         // No properties and no DeltaSupport property both give an empty enumeration.
         CxVector temp = new CxVector(1);
         return temp.elements();
      }

      // Create a new Vector to return to the caller
      CxVector specs = new CxVector();

      try {
         // Attemt to retrieve the already existing delta support
         // property from the connector
         deltaSupportForBusObj = getProperty(ReposConnector.BUSOBJ_DELTA_SUPPORT);
      } catch (RepositoryException e) {
         CxVector temp = new CxVector(1);
         return temp.elements();
      }

      // Get all the attribute for the delta support
      // property and add them to the vector for returning to the caller
      Enumeration attrEnum = deltaSupportForBusObj.getAttrEnumerator(false);
      while (attrEnum.hasMoreElements()) {
         ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
         specs.addElement(attr.getAttributeName());
      }

      return specs.elements();
   }

   /**
    * Returns a hash table containing the delta supports (either true or false)
    *
    */
   public final Hashtable getDeltaSupports() {
      ReposProperty getDeltaSupports = null;

      // Be sure that the properties aren't null
      if (properties == null) {
         // Returns null when no properties are loaded, but an empty table when only the
         // DeltaSupport property is missing. Callers have to handle both cases.
         return null;
      }

      // Create a new Hashtable to return to the caller
      Hashtable specs = new Hashtable();

      try {
         // Attemt to retrieve the already existing delta support
         // property from the connector
         getDeltaSupports = getProperty(ReposConnector.BUSOBJ_DELTA_SUPPORT);
      } catch (RepositoryException e) {
         return specs;
      }

      // Get all the attribute for the delta support
      // property and add them to the hashtable for returning to the caller
      Enumeration attrEnum = getDeltaSupports.getAttrEnumerator(false);
      while (attrEnum.hasMoreElements()) {
         ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();
         // The values are the stored strings "true" or "false", not Boolean objects.
         specs.put(attr.getAttributeName(), attr.getAttributeValue());
      }

      return specs;

     }

   /**
    * Returns the list of connectors that support the business object.
    *
    * @return Vector object with each entry representing a connector.
    * @exception RepositoryException A system exception occurred.
    */
   public CxVector getAllConnsForBusObj(String specName)
      throws RepositoryException {

      ReposAttribute helper = new ReposAttribute();
      // Connectors with the spec marked as mapped come first, then the unmapped ones. The value
      // must match exactly the "true" or "false" written by addSupportedBusObjSpec.
      Enumeration connsWithSpecMapped = helper.getOwnerNames(3,
        BUSOBJ_SUPPORTED_PROPERTY, specName, "true");
      Enumeration connsWithSpecUnMapped = helper.getOwnerNames(3,
        BUSOBJ_SUPPORTED_PROPERTY, specName, "false");
      CxVector v = new CxVector();
      while(connsWithSpecMapped.hasMoreElements()) {
         v.addElement(connsWithSpecMapped.nextElement());
      }
      while(connsWithSpecUnMapped.hasMoreElements()) {
         v.addElement(connsWithSpecUnMapped.nextElement());
      }
      return v;
   }
   /**
    * Return an enumeration with all the associated Maps as specified for
    * this connector.
    *
    * @return enumeration of "name$type$description" entries.
    */
   public Enumeration getAllAssocMaps() {
      ReposProperty associatedMaps = null;

      // Be sure that the properties aren't null
      if (properties == null) {
         CxVector temp = new CxVector(1);
         return temp.elements();
      }

      // Create a new Vector to return to the caller
      CxVector maps = new CxVector();

      try {
         // Attemt to retrieve the already existing associated maps
         // property from the connector
         associatedMaps = getProperty(ASSOCIATED_MAPS_PROPERTY);
      } catch (RepositoryException e) {
         CxVector temp = new CxVector(1);
         return temp.elements();
      }

      // Get all the attribute for the associated maps
      // property and add them to the vector for returning to the caller
      Enumeration attrEnum = associatedMaps.getAttrEnumerator(false);
      while (attrEnum.hasMoreElements()) {
         ReposAttribute attr = (ReposAttribute)attrEnum.nextElement();

         // For example, map M1 with type T1 and description D gives "M1$T1$D". A map without a
         // description yields the text "null" in the last place.
         maps.addElement(attr.getAttributeName() + MAP_NAME_TYPE_SEPARATOR + attr.getAttributeValue() + MAP_NAME_TYPE_SEPARATOR + attr.getDescription());
      }

      return maps.elements();
   }

   /**
    * Adds the connector's associated map specification to the AssociatedMaps property and the map name to the type.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void addAssociatedMapWithDescription(String mapName, String mapType, String mapDescription)
         throws RepositoryException {
      ReposProperty assocMaps = null;

      if (isTraceEnabled(2)) {
         printTrace("Associating the map " + mapName + " to " //$NON-NLS-1$ //$NON-NLS-2$
                     + getEntityName());
      }

      try {
         //  Attemt to retrieve the particular component's already existing
         //  "AssociatedMaps" property
         assocMaps = getProperty("AssociatedMaps"); //$NON-NLS-1$
      } catch (RepositoryException e) {
         //  If it doesn't exist, create it
         assocMaps = new ReposProperty(getEntityName(), "AssociatedMaps", //$NON-NLS-1$
               3, "Connector " + getEntityName()); //$NON-NLS-1$
         addProperty(assocMaps);
      }

      if (mapDescription != null)
         assocMaps.addAttribute(mapName, 0, mapType, mapDescription);
      else
         assocMaps.addAttribute(mapName, 0, mapType);
   }


   /**
    * Adds the connector's associated map specification to the AssociatedMaps property and the map name to the type.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void addAssociatedMapWithDescriptionAndPs(String mapName, String mapType, String mapDescription, PersistentSession ps)
         throws RepositoryException {
      // Without a session, the in-memory variant is used instead.
      if (ps == null) {
         this.addAssociatedMapWithDescription(mapName, mapType, mapDescription);
         return;
      }
      ReposProperty assocMaps = null;

      if (isTraceEnabled(2)) {
         printTrace("Associating the map " + mapName + " to " //$NON-NLS-1$ //$NON-NLS-2$
                     + getEntityName());
      }

      try {
         //  Attemt to retrieve the particular component's already existing
         //  "AssociatedMaps" property
         assocMaps = getProperty("AssociatedMaps"); //$NON-NLS-1$
      } catch (RepositoryException e) {
         //  If it doesn't exist, create it
         assocMaps = new ReposProperty(getEntityName(), "AssociatedMaps", //$NON-NLS-1$
               3, "Connector " + getEntityName()); //$NON-NLS-1$
         addProperty(assocMaps);
      }

      if (mapDescription != null)
         assocMaps.addAttribute(ps,mapName, 0, mapType, mapDescription);
      else
         assocMaps.addAttribute(ps,mapName, 0, mapType);
   }

   /**
    * Adds the connector's associated map specification to the AssociatedMaps property and the map name to the type.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void addAssociatedMap(String mapName, String mapType, PersistentSession ps)
         throws RepositoryException {
      ReposProperty assocMaps = null;

      if (isTraceEnabled(2)) {
         printTrace("Associating the map " + mapName + " to " //$NON-NLS-1$ //$NON-NLS-2$
                     + getEntityName());
      }

      try {
         //  Attempt to retrieve the particular component's already existing
         //  "AssociatedMaps" property
         assocMaps = getProperty("AssociatedMaps"); //$NON-NLS-1$
      } catch (RepositoryException e) {
         //  If it doesn't exist, create it
         assocMaps = new ReposProperty(getEntityName(), "AssociatedMaps", //$NON-NLS-1$
               3, "Connector " + getEntityName()); //$NON-NLS-1$
         addProperty(assocMaps);
      }

      assocMaps.addAttribute(ps, mapName, 0, mapType);
   }

   /**
    * Deletes a connector's associated map.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void deleteAssociatedMap(String name) throws RepositoryException {
      PersistentSession ps = getConnection();
      deleteAssociatedMap(name, ps);
      ps.release();
   }


   /**
    * Deletes a connector's associated map, using the passed in session.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void deleteAssociatedMap(String name, PersistentSession ps) throws RepositoryException {
      ReposProperty assocMaps = null;
         boolean tempConnection = false;

         if (isTraceEnabled(4)) {
            printTrace("Deleting associated map " + name + " from " //$NON-NLS-1$ //$NON-NLS-2$
                     + getEntityName());
         }

         try {
            //Attemt to retrieve the already existing associated maps
            //property from the connector
            assocMaps = getPropertyIgnoreNotFound(ASSOCIATED_MAPS_PROPERTY);
         } catch (RepositoryException e) {
            CxVector errorParms = new CxVector(5);
            errorParms.addElement("associated map");
            errorParms.addElement(name);
            errorParms.addElement("connector");
            errorParms.addElement(getEntityName());
            throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
         }

         // Use a temporary session if none was passed in
         if (ps == null) {
            ps = getConnection();
            tempConnection = true;
         }

         try {
            if(assocMaps != null)
               assocMaps.deleteAttributeIgnoreNotFound(name, ps);
         } catch (RepositoryException re) {

            throw re;
         } finally {
            if (tempConnection)
               ps.release();
         }
   }

   /**
    * Return an enumeration of all the Mercator mappings for this
    * connector.
    *
    * @return Enumeration containing all the connector's Mercator mapping
    *   objects or an empty CxVector's enumeration if it doesn't have any.
    */
   public Enumeration getAllMercMappings() {
      // If there are no mappings for this connector, just return an
      // empty vector's enumeration, otherwise return the Hashtable's enumeration.
      CxVector temp = new CxVector(0);
      // Maps are loaded only by the all-connector retrieve or added through addMapping, so a
      // connector fetched by name reports none here.
      if (maps == null) {
         return temp.elements();
      }

      return maps.elements();
   }

   /**
    * Add the specified ReposMercMap.
    *
    * @exception RepositoryException A map of the same name already exists.
    */
   public void addMapping(ReposMercMap map) throws RepositoryException {
      if (maps == null) {
         maps = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);
      }

      // Mercator maps are keyed by their entity name.
      Object previousMap = maps.put(map.getEntityName(), map);
      if (previousMap != null) {
         throw new RepositoryException(msg.generateMsg(2107, 6,
               getEntityName() + ":", "Mercator map meta-data", map.getEntityName())); //$NON-NLS-1$ //$NON-NLS-2$
      }
   }

   /**
    * Deletes a particular mapping with the specified name. It will not
    * remove its' children.
    *
    * @exception RepositoryException A system exception occurred.
    */
   public final void deleteMapping(String name) throws RepositoryException {
      PersistentSession persistentSession = null;

      if (isTraceEnabled(4)) {
         printTrace("Deleting mapping " + name + " from " + getEntityName()); //$NON-NLS-1$ //$NON-NLS-2$
      }

      CxVector errorParms;
      if (maps == null) {
         errorParms = new CxVector(5);
         errorParms.addElement("mapping"); //$NON-NLS-1$
         errorParms.addElement(name);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2109, 7, errorParms));
      }

      ReposMercMap mapToDelete = (ReposMercMap)maps.remove(name);
      if (mapToDelete == null) {
         errorParms = new CxVector(5);
         errorParms.addElement("mapping"); //$NON-NLS-1$
         errorParms.addElement(name);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         throw new ReposEntityNotFoundException(msg.generateMsg(2109, 7, errorParms));
      }

      persistentSession = getConnection();
      try {
         mapToDelete.delete(persistentSession);
         persistentSession.release();
      } catch (RepositoryException e) {
         persistentSession.release();
         throw e;
      } catch (Exception e) {
         errorParms = new CxVector(5);
         persistentSession.release();
         errorParms.addElement("mapping"); //$NON-NLS-1$
         errorParms.addElement(name);
         errorParms.addElement("connector"); //$NON-NLS-1$
         errorParms.addElement(getEntityName());
         throw new RepositoryException(msg.generateMsg(2120, 7, errorParms));
      }
   }


   /**
    * Return an enumeration of all of this connector's properties, sans
    * the business object specification property.
    *
    * @return enumeration of all properties supported by the connector.
    */
   public final Enumeration getAllProperties() {
      // Create a new Vector to return to the caller
      CxVector allProperties = new CxVector();

      // Be sure that the properties aren't null
      if (properties == null) {
         return allProperties.elements();
      }

      // Loop through all of the properties and add them to the
      // Vector for returning to the caller.
      Enumeration propEnum = properties.elements();
      while (propEnum.hasMoreElements()) {
         ReposProperty property = (ReposProperty)propEnum.nextElement();
         // Only the supported business object property is left out. DeltaSupport and
         // AssociatedMaps are included.
         if (!property.getEntityName().equals(BUSOBJ_SUPPORTED_PROPERTY)) {
            allProperties.addElement(property);
         }
      }

      return allProperties.elements();
   }

   /**
    * Gets all the resource information for this connector.
    *
    * @return Array of ResourceInfo objects.
    * @exception RepositoryException
    */
   public final ResourceInfo[] getAllResources() throws RepositoryException {
      return ReposResource.getAllResourceInfoForOwner(getEntityName(),
            Integer.toString(3));
   }

   /**
    * Gets the complete resource with the resource quantity and all of the
    * resource pool allocations.
    *
    * @param resourceName is the name of the resource
    * @return the resource
    * @exception RepositoryException is thrown if the database operation fails
    */
   public final ReposResource getResource(String resourceName) throws RepositoryException {
      // The returned resource has its value read from the repository.
      ReposResource reposRes = getEmptyResource(resourceName);
      reposRes.retrieveValue();     // get repository attribute
      return reposRes;
   }

   /**
    * Creates an empty resource with no quantity or allocation information.
    *
    * @param resourceName is the name of the resource
    * @return An empty ReposResource object
    * @exception RepositoryException is thrown if the database operation fails
    */
   public final ReposResource getEmptyResource(String resourceName)
         throws RepositoryException {
      ReposResource reposRes = null;

      reposRes = new ReposResource(resourceName, getEntityName(),
            Integer.toString(3));
      return reposRes;
   }
   /**
    * Deletes all resources for this connector.
    *
    * @param ps the persistent session
    * @exception RepositoryException is thrown if the database operation fails
    */
   public void deleteAllResources(PersistentSession ps) throws RepositoryException, PersistentSessionException {
      // The lookup and each delete run in the caller's session, so they share its transaction.
      ReposResource reposRes = new ReposResource();
      Vector reposResVector = reposRes.retrieveResourcesForOwner(ps, getEntityName(),
            Integer.toString(3));

      Enumeration resEnum = reposResVector.elements();

       while (resEnum.hasMoreElements()) {
         ReposResource currRes = (ReposResource)resEnum.nextElement();
         currRes.delete(ps);
      }
   }

   /**
   *  WorkflowService persists state changes
   *  for this client to the persistent storage
   *  By calling this method.
   */
  public void persistStateChange (int newState) throws
     StatePersistenceException
  {
    PersistentSession ps = null;
    CxVector parms = new CxVector(2);

    try
    {
      ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
    }
    catch (InterchangeExceptions ie)
    {
      throw new StatePersistenceException(
      CxContext.msgs.generateMsg(ie.getMessage(), 6));
    }

    // Only states 6, 4, 10 and 8 are persisted, as INACTV, ACTIVE, UNAVAL and PAUSED. Any other
    // value changes nothing but still releases the session. parms holds the state and then the
    // name, matching the placeholders of STATE_UPDATE_ACCESSOR.
    switch (newState) {
      case 6:
        parms.addElement(INACTIVE_CONN_STATE);
        parms.addElement(getEntityName());
        try
        {
          updateState(ps, parms);
        }
        catch (RepositoryException re)
        {
          // The session is released before rethrowing, because the release at the end is not
          // reached on this path.
          ps.release();
          throw new StatePersistenceException(
          CxContext.msgs.generateMsg(re.getMessage(), 6));
        }
        break;

      case 4:
        parms.addElement(ACTIVE_CONN_STATE);
        parms.addElement(getEntityName());
        try
        {
          updateState(ps, parms);
        }
        catch (RepositoryException re)
        {
          ps.release();
          throw new StatePersistenceException(
          CxContext.msgs.generateMsg(re.getMessage(), 6));
        }
        break;

      case 10:
        parms.addElement(UNAVAIL_CONN_STATE);
        parms.addElement(getEntityName());
        try
        {
          updateState(ps, parms);
        }
        catch (RepositoryException re)
        {
          ps.release();
          throw new StatePersistenceException(
          CxContext.msgs.generateMsg(re.getMessage(), 6));
        }
        break;

      case 8:
        parms.addElement(PAUSED_CONN_STATE);
        parms.addElement(getEntityName());
        try
        {
          updateState(ps, parms);
        }
        catch (RepositoryException re)
        {
          ps.release();
          throw new StatePersistenceException(
          CxContext.msgs.generateMsg(re.getMessage(), 6));
        }
        break;

      default:
        // none handled
        break;
    }
    // Reached only after a successful update or an unhandled state.
    ps.release();
    ps = null;
    parms = null;
  }

   /**
    * Updates the local manager in response to a change in the BusinessObject specifications associated
    * with an Connector object.
    * @exception RepositoryException
    */
   public void updateBusObjManager()
   throws RepositoryException, CxEngineObjectNotFound {
       // The flags are cleared even when the engine has no running connector of this name. That
       // case is ignored.
       if (this.isSupportedBOSpecAdded ||this.isSupportedBOSpecDeleted) {
           Engine engine = EngineGlobals.getEngine();
           try {
               BusObjManager boManager = engine.getConnector (this.getEntityName ());
               boManager.updateSupportedBOSpecList (this);
           }
           catch (CxEngineObjectNotFound ce) {
           }
       }
       this.isSupportedBOSpecAdded = false;
       this.isSupportedBOSpecDeleted = false;
   }

   /**
    * Gets the configured state of this connector object.
    *
    * @return String containing the configured state of this
    *   connector object.
    */
   public String getConfiguredStatus() {
      return configuredStatus;
   }

   /**
    * Sets the configured state of this connector object.
    *
    * @param status The state to set that field of this object with.
    */
   public void setConfiguredStatus(String status) {
      configuredStatus = status;
      // dirty makes the next updateAlreadyInTransaction write the connector row.
      dirty = true;
   }
   /**
    * Gets the listen queue of this connector object.
    *
    * @return String containing the value of the listen queue field of this
    *   connector object.
    */
   public final String getListenQueue() {
      return listenQueue;
   }

   /**
    * Sets the listen queue field of this connector object.
    *
    * @param listenQueue_ The string to set that field of this object with.
    */
   public final void setListenQueue(String listenQueue_) {
      listenQueue = listenQueue_;
      // dirty makes the next updateAlreadyInTransaction write the connector row.
      dirty = true;
   }

   /**
    * Gets the send queue of this connector object.
    *
    * @return String containing the value of the send queue field of this
    *   connector object.
    */
   public final String getSendQueue() {
      return sendQueue;
   }

   /**
    * Sets the send queue field of this connector object.
    *
    * @param sendQueue_ The string to set that field of this object with.
    */
   public final void setSendQueue(String sendQueue_)
   {
      sendQueue = sendQueue_;
      // dirty makes the next updateAlreadyInTransaction write the connector row.
      dirty = true;
   }

   /**
    * Gets the maximum transaction level of this connector object.
    *
    * @return the value of the maximum transaction level field of this
    *   connector object.
    */
   public final int getMaxTranLevelSupported() {
      return maxTranLevelSupported;
   }

   /**
    * Sets the maximum transaction level field of this connector object.
    *
    * @param maxTranLevelSupported_ The integer to set that field of this object with.
    */
   public final void setMaxTranLevelSupported(int maxTranLevelSupported_)
   {
      maxTranLevelSupported = maxTranLevelSupported_;
      // dirty makes the next updateAlreadyInTransaction write the connector row.
      dirty = true;
   }

   /**
    * Gets the value of isNewObject for this object.
    *
    * @return boolean true if this is a newly created connector that
    *   hasn't been stored in the repository yet. False otherwise.
    */
   public final boolean getIsNewObject() {
      return isNewObject;
   }

   /**
    * Sets the value of isNewObject for this object.
    *
    * @param isNewObject_ Set to true if the object is newly created and
    *   false otherwise.
    */
   public final void setIsNewObject(boolean isNewObject_) {
      isNewObject = isNewObject_;
   }

   public final String getXMLPropertyString() {
      return m_configInfo != null ? m_configInfo.getXMLDoc() : null;
   }

   public final String getXMLReposString() {
      return mReposInfo != null ? mReposInfo.getXMLDoc() : null;
   }


   /**
    * This is the "convert entire connector to XML " top-level method.
    *
    * @return A document handler with all of the connector information by Connector.dtd, or null.
    * @param pH the handler holding the configuration properties
    */
   protected CxPropertyXMLDocHandler convertToGrandScheme(CxPropertyXMLDocHandler pH) {

      // Returns null when the handler holds no document. Otherwise a new handler is returned, and
      // pH is left unchanged.
      String t = pH.getXMLDoc();
      if (t == null) {
         return null;
      }
      // Reuse the model if there is one
      Connector_2 c = xmlConnectorModel == null ?
                                  getNewModelConnector() : xmlConnectorModel;

      // The header gets replaced by up-to-date values
		c.maxTranLevel = null;
      ((baseComponent) c).header = new header();
      ((baseComponent) c).header.installID = null;
      ((baseComponent) c).setHeader(this.getEntityName(),
                               this.getEntityVersion().toString());
      ((XmlEntity)c.ConfigurationInfo.name).setValue(this.getEntityName());
      // The install ID comes from the handler key when there is one, otherwise from the configured
      // file key. A failure to read the file key is only logged.
      if(c.ConfigurationInfo.installID == null)
         c.ConfigurationInfo.installID = new PrimitiveXmlObject();

      if(pH.getKey() != null)
         ((XmlEntity)c.ConfigurationInfo.installID).setValue(pH.getKey());
      else {
         try {
            String myId = CxContext.config.getFileKey(false);
            ((XmlEntity)c.ConfigurationInfo.installID).setValue(myId);
         } catch(Exception el) {
            CxContext.log.logMsg(el.getMessage());
         }
      }

      // Now perform the actual translation here.
      populateModelBos(c.supportedBusinessObjects);
      // Maps already in the model are replaced by name, and new ones are appended.
      populateModelMaps(c.associatedMaps);
      // This is skipped when the model already lists resources. Otherwise the resources come from
      // localResourceInfo, the upgrade defaults, or the repository.
      populateModelResources(c.resources);

      // Without parms, the state written is the current configuredStatus.
      populateModelConfigurationState(c.ConfigurationState, (CxVector) null);

      // Messaging
      if(this.localMessaging != null) {
         // A messaging section prepared by migrateConfigInfo is used once and then dropped.
         c.MESSAGING = localMessaging;
         this.localMessaging = null;
      }

      XmlSerializer s = new XmlSerializer();
      StringWriter w = new StringWriter();

      // Properties are a special case since they are not in Connector.dtd but instead in configProperties.dtd.
      configProperties props = new configProperties();
      try {
         // The property document is parsed as configProperties on its own and then attached to the
         // connector model in place of its properties section.
         s.deserialize(new ByteArrayInputStream(t.getBytes("UTF-8")), props);
      }  catch(UnsupportedEncodingException uee) {
         CxContext.log.logMsg(uee);
      }
      XmlSerializer temps = new XmlSerializer();
      StringWriter tempw = new StringWriter();
      temps.serialize(props, tempw);

      c.properties = props;    // Plug into the tree!
      // Now we go build our returnable document
      XmlSerializer s2 = new XmlSerializer();
      s2.serialize(c, w);

      CxPropertyXMLDocHandler ret = null;
      try {
         // The key is copied from the model so that callers saving this handler keep the install
         // ID.
         ret = new CxPropertyXMLDocHandler("Connector", this.getEntityName(), w.toString());
         // Reset the key once more from the translated model
         if(c.ConfigurationInfo.installID != null)
            ret.setKey(((XmlEntity)c.ConfigurationInfo.installID).getValue());
      } catch (XMLException ex) {
         CxContext.log.logMsg(ex);
      }
      if (this.isTraceEnabled(6))
         printTrace("Done converting to new schema, doc " + ret.getXMLDoc());
      return ret;
   }

   /**
    * Convert a connector to an XML document
    *
    * @return XML document reprsenting this connector
    * @exception ICwServerException A Server Component exception occurred.
    */
   public String toXML()
      throws ICwServerException {

         try {
            // The stored document is read without the caller's session. When there is none, the
            // output holds the empty model from getNewModelConnector.
            CxPropertyXMLDocHandler lDh =
               new CxPropertyXMLDocHandler("Connector", this.getEntityName());

            Connector_2 c = getNewModelConnector();
            XmlSerializer s = new XmlSerializer();

            // Handle case where no ConfigurationInfo has been stored for the connector
            // and merely the Properties section exists to be output
            if(lDh != null && lDh.getXMLDoc() != null)
               s.deserialize(new ByteArrayInputStream(lDh.getXMLDoc().getBytes("UTF8")), c);

            ContainerConfig cc = new ContainerConfig();
            ((XmlEntity)cc).setName("ContainerConfig");

            cc.ConnectorConfig = c;
            XmlSerializer s2 = new XmlSerializer();
            StringWriter w = new StringWriter();
            s2.serialize(cc, w);

            return w.toString();
         }
         catch(InterchangeExceptions e) {
            throw new ICwServerException(e.getLocalizedMessage(),0,7,0);
         }
         catch(UnsupportedEncodingException uee) {
            throw new ICwServerException(uee.getLocalizedMessage(),0,7,0);
         }
   }

   /**
    * Creates a new, empty connector model with its sections initialized.
    *
    */
   protected Connector_2 getNewModelConnector() {
      Connector_2 c = new Connector_2();
      ((XmlEntity)c).setName("ConnectorConfig");
      c.maxTranLevel = null;
      // header may not be present!
      if(((baseComponent)c).header != null)
         ((baseComponent)c).header.installID = null;

      IXmlDeserializable dummy = null;

      // Initialize the scalar sections of the model
      dummy = c.initializeScalar("ConfigurationInfo");
      dummy = c.initializeScalar("supportedBusinessObjects");
      dummy = c.initializeScalar("resources");
      dummy = c.initializeScalar("associatedMaps");
      dummy = c.initializeScalar("LOGGING");
      dummy = c.initializeScalar("TRACING");
      dummy = c.initializeScalar("MESSAGING");
      dummy = c.initializeScalar("DATAHANDLERS");

      dummy = c.initializeScalar("ConfigurationState");
      // Log and trace mirroring to stdout are switched on in every fresh model.
      if(c.LOGGING != null && c.LOGGING.MIRROR_LOG_TO_STDOUT != null)
         ((XmlEntity)c.LOGGING.MIRROR_LOG_TO_STDOUT).setBoolValue(true);
      if(c.TRACING != null && c.TRACING.MIRROR_TRACE_TO_STDOUT != null)
         ((XmlEntity)c.TRACING.MIRROR_TRACE_TO_STDOUT).setBoolValue(true);

      return c;
   }

   /**
    * Get a set of the direct owned components
    * @return Set of component keys
    */
   public Set getDirectDependentKeys()
   throws RepositoryException
   {
      Set returnSet = new HashSet(); // Linked or HashSet...

      ReposBusinessObjectReference helper = new ReposBusinessObjectReference();
      Enumeration names = helper.getCollaborationNamesForBinder(getComponentName());
      returnSet.addAll(createComponentDescriptorKeys(
          ReposCollaboration.class, names));

      ReposScheduleEntry schedulerHelper = new ReposScheduleEntry();
      Enumeration enumObjs = schedulerHelper.getScheduleEntries(3, this.getComponentName());
      addEnumToASet(returnSet, enumObjs);

      return returnSet;
   }

   /**
    * Get a set of the direct prerequisite components
    * @return Set of component keys
    */
   public Set getDirectPrerequisiteKeys()
   throws RepositoryException
   {
       Set returnSet = new HashSet(); // only want key

       ReposAttribute attrHelper = new ReposAttribute ();
       // The prerequisites are the business objects named in BusObjSpecSupported and the maps
       // named in AssociatedMaps.
       Enumeration boNames = attrHelper.getDependedComponentNames (getComponentName(),
           3, BUSOBJ_SUPPORTED_PROPERTY);
       while (boNames.hasMoreElements ()) {
           String name = (String) boNames.nextElement ();
           returnSet.add(new ReposComponentKey(
               ReposBusObjSpecification.class, name));
       }

       Enumeration mapNames = attrHelper.getDependedComponentNames (getComponentName(),
           3, ASSOCIATED_MAPS_PROPERTY);
       while (mapNames.hasMoreElements()) {
           String name = (String) mapNames.nextElement ();
           returnSet.add(new ReposComponentKey(
               ReposNativeMapDefinition.class, name));
       }

       return returnSet;
   }

   /**
    * Get an indication of whether the component is in use
    * @return Boolean - true if events are recorded for the connector;
    *   otherwise false.
    */
   public Boolean isInUse()
   throws RepositoryException
   {
       PersistentBusObjState helper = new PersistentBusObjState();
       int eventCount = 0;
       try {
           // Any recorded event count above zero means the connector is in use.
           eventCount = helper.getEventCountForOwnerForStatus(-1, this.getEntityName());
       }
       catch (PersistentBusObjStateException ex) {
           throw new RepositoryException(ex.getExceptionObject());
       }
       if (eventCount > 0)
           return Boolean.TRUE;
       else
           return Boolean.FALSE;
   }

   /**
    * Get a semantic comparable component
    * @param name String, name of component to look up
    * @return ComponentDescriptor of the connector
    */
   public ComponentDescriptor getAComponentDescriptor (String name)
   throws RepositoryException
   {
       // This is a full retrieve, including properties and the configuration document.
       return retrieve (name);
   }


   /**
    * Writes the configured state into the configuration model.
    *
    */
   public void populateModelConfigurationState(configuration conf, CxVector parms) {
      if(conf == null)
         return;
      if (conf.state == null)
         conf.state = new state();

      populateModelConfiguredState(conf.state, parms);
   }

   public void populateModelConfiguredState(state st, CxVector parms) {
      if(st == null)
         return;

      // The value to set.
      String myState = getConfiguredStatus();

      // Use a state value passed in with the update, if any
      if (parms != null) {
         // persistStateChange passes [state, name]. The first entry that differs from the
         // connector name, ignoring case, is the state. For example, [PAUSED, C1] for connector C1
         // gives PAUSED.
         Object[] items = parms.toArray();
         if (items != null)
         {
          // The first item that is not the connector name is the state.
          for (int i = 0; i < items.length; i++)
          {
           String newState = (String)items[i];
           if (!newState.equalsIgnoreCase(getEntityName()))
           {
            myState = newState;
            break;
           }
          }
         }
      }

      // The comparisons ignore case. UNAVAL is written as active, and anything unrecognised is
      // written as unknown.
      if(myState.equalsIgnoreCase(ACTIVE_CONN_STATE))
         (((XmlEntity)st)).setValue("active");
      else if(myState.equalsIgnoreCase(INACTIVE_CONN_STATE))
         (((XmlEntity)st)).setValue("inactive");
      else if(myState.equalsIgnoreCase(PAUSED_CONN_STATE))
         (((XmlEntity)st)).setValue("paused");
      else if(myState.equalsIgnoreCase(UNAVAIL_CONN_STATE))
         // If the state is unavailable move it to active for controller so that an update will work
         (((XmlEntity)st)).setValue("active");
      else
         (((XmlEntity)st)).setValue("unknown");
   }


   /**
    * Sets the configured state as read from config.xml.
    *
    */
   public void configureConfigurationState(configuration conf) {
      // A missing configuration section, like a missing state below, means ACTIVE.
      if (conf == null) {
        setConfiguredStatus(ACTIVE_CONN_STATE);
        return;
      }
      this.configureConfiguredState(conf.state);
   }

   public void configureConfiguredState(state st) {
      if(st == null) {
         setConfiguredStatus(ACTIVE_CONN_STATE);
         return;
      }

      // Any value other than active, inactive or paused, ignoring case, is stored as ACTIVE.
      if((((XmlEntity)st)).getValue().equalsIgnoreCase("active"))
         setConfiguredStatus(ACTIVE_CONN_STATE);
      else if((((XmlEntity)st)).getValue().equalsIgnoreCase("inactive"))
         setConfiguredStatus(INACTIVE_CONN_STATE);
      else if((((XmlEntity)st)).getValue().equalsIgnoreCase("paused"))
         setConfiguredStatus(PAUSED_CONN_STATE);
      else
         setConfiguredStatus(ACTIVE_CONN_STATE); // Need to do this so that subsequent update will work...
   }

   /**
    * Updates resource information
    * @param ps
    * @param ri
    **/
   public void updateResourcesInXmlDoc(PersistentSession ps, ResourceInfo[] ri) throws RepositoryException {
      if(mReposInfo == null)
         return;

      XmlObjectVector resVector = null;
      resources oldResources = null;

		// A missing or empty stored document means there is nothing to update, and the call
		// returns silently.
		String lXmlString = mReposInfo.getXMLDoc();
		if(lXmlString != null && lXmlString.length() > 0) {
	      try {
		      Connector_2 c = new Connector_2();
            XmlSerializer s = new XmlSerializer();

            s.deserialize(new ByteArrayInputStream(lXmlString.getBytes("UTF8")), c);

            // loop through the resources & fill up their details
            // so that they can be inserted into the tree all at once!

            oldResources = c.resources;

            // The resource list is rebuilt from scratch
            resVector = new XmlObjectVector(resource.class);

            for(int i=0; i < ri.length; i++) {

               ResourceInfo resInfo = ri[i];

               resource newResource = new resource();

                ((XmlEntity)newResource.name).setValue(resInfo.resourceName);
                ((XmlEntity)newResource.count).setIntValue(resInfo.resourceValue);

                ResourceAllocationInfo[] resAlloc = resInfo.resAllocInfo;

               // Now construct the set of allocation for this resource
               XmlObjectVector resourceAlloc =  new XmlObjectVector(resourceAllocation.class);
                for(int k=0; k < resAlloc.length; k++) {
                   resourceAllocation resourceAllocObj = new resourceAllocation();
                    ((XmlEntity)resourceAllocObj.minimum).setIntValue(resAlloc[k].resourceMinAllocValue);
                    ((XmlEntity)resourceAllocObj.maximum).setIntValue(resAlloc[k].resourceMaxAllocValue);

                    ((XmlEntity)resourceAllocObj.className).setValue(resAlloc[k].resourceClassName);
                    ((XmlEntity)resourceAllocObj.tag).setValue(resAlloc[k].resourceTag);
                    // Then add the type to the actual resource allocation list.
                   resourceAlloc.add(resourceAllocObj);
                }
                newResource.allocation = resourceAlloc;
               resVector.add(newResource);

            }
            // Now replace the resource list in the model
            oldResources.resource = resVector;
            // The cached model is replaced with the one just rebuilt from the stored document.
            xmlConnectorModel = c;    // This will be the common case!

            XmlSerializer s2 = new XmlSerializer();
            StringWriter w = new StringWriter();
            s2.serialize(c, w);

            // Save away the XML for later updates to connector configuration.
            mReposInfo = new CxPropertyXMLDocHandler("Connector", this.getEntityName(), w.toString());
            // resetIsNew makes save update the stored document rather than insert a new one.
            mReposInfo.resetIsNew();

            mReposInfo.save(ps);
         }
       catch (Exception e) {
         CxVector errorParms = new CxVector(4);
         errorParms.addElement("connector");
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(
            msg.generateMsg(2116, 6, errorParms));
       }
      }
   }

   /**
    * Update state information
    *
    * @param ps
    * @param parms state parameters
    **/
   public void updateStateInXmlDoc(PersistentSession ps, CxVector parms) throws RepositoryException {
      if(mReposInfo == null)
         return;

		// A missing or empty stored document means there is nothing to update, and the call
		// returns silently.
		String lXmlString = mReposInfo.getXMLDoc();
		if(lXmlString != null && lXmlString.length() > 0) {

   	   try {
		      Connector_2 c = new Connector_2();
            XmlSerializer s = new XmlSerializer();

            s.deserialize(new ByteArrayInputStream(lXmlString.getBytes("UTF8")), c);

            // parms carries the new state, which takes precedence over configuredStatus. See
            // populateModelConfiguredState.
            populateModelConfigurationState(c.ConfigurationState, parms);

            XmlSerializer s2 = new XmlSerializer();
            StringWriter w = new StringWriter();
            s2.serialize(c, w);

            // Save away the XML for later updates to connector configuration.
            mReposInfo = new CxPropertyXMLDocHandler("Connector", this.getEntityName(), w.toString());
            // resetIsNew makes save update the stored document rather than insert a new one.
            mReposInfo.resetIsNew();

            mReposInfo.save(ps);
         }
       catch (Exception e) {
         CxVector errorParms = new CxVector(4);
         errorParms.addElement("connector");
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(
            msg.generateMsg(2116, 6, errorParms));
       }
      }
   }

   /**
    * Update associated mapping file information
    *
    * @param parms updated associated maps information
    **/
   public void updateAssocMapsInXmlDoc(associatedMaps parms) throws RepositoryException {

		// The rebuilt document replaces mReposInfo in memory only. Nothing is saved by this
		// method.
		String lXmlString = mReposInfo.getXMLDoc();
		if(lXmlString != null && lXmlString.length() > 0) {
	      try {
		      Connector_2 c = new Connector_2();
            XmlSerializer s = new XmlSerializer();

            s.deserialize(new ByteArrayInputStream(lXmlString.getBytes("UTF8")), c);

            c.associatedMaps = parms;

            XmlSerializer s2 = new XmlSerializer();
            StringWriter w = new StringWriter();
            s2.serialize(c, w);

            // Save away the XML for later updates to connector configuration.
            mReposInfo = new CxPropertyXMLDocHandler("Connector", this.getEntityName(), w.toString());
         }
       catch (Exception e) {
         CxVector errorParms = new CxVector(4);
         errorParms.addElement("connector");
         errorParms.addElement(getEntityName());
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(
            msg.generateMsg(2116, 6, errorParms));
       }
      }
   }

   /**
    * Populates a messaging object:
    * - Adds Entries for: HOST_NAME, MESSAGING_TYPE, PORT
    * - QUEUE_MANAGER and CLIENT_CHANNEL
    *
    * @param msg messaging object representing messaging section for config.xml
    */
   public void populateDefaultMessagingSection(messaging msg) {
      if (msg == null)
         return;
      populateDefaultHostName(msg);
      populateDefaultMessagingType(msg);
      populateDefaultPort(msg);
      populateDefaultQueueManager(msg);
      populateDefaultChannel(msg);
   }

   public void populateDefaultHostName(messaging msg) {
      if (msg == null)
         return;

      // An existing HOST_NAME entry is kept. Otherwise the configured value is used, then the
      // local host name, then "localhost".
      if (msg.HOST_NAME != null && msg.HOST_NAME.size() > 0)
         return;

      String lHostName = "localhost";
      boolean hostnameConfigured = true;
      try {
         lHostName = CxContext.config.getAttrValue(CxConfig.MESSAGING_SECTION,
               CxConfig.HOST_NAME);
      } catch (CxConfigException e) {
         hostnameConfigured = false;
      }
      if (false == hostnameConfigured) {
         try {
            // A lookup failure leaves "localhost" in place.
            InetAddress iA = InetAddress.getLocalHost();
            lHostName = iA.getHostName();
         } catch (Exception e) {
         }
      }
      try {
         if (msg.HOST_NAME != null) {
            nameElement oHostName = new nameElement();
            ((XmlObject) oHostName).setElementValue(lHostName);
            msg.HOST_NAME.add(oHostName);
         }
      } catch (Exception e) {
         CxContext.log.logMsg(e.getMessage());
      }
   }

   public void populateDefaultMessagingType(messaging msg) {
      if (msg == null)
         return;

      // An existing entry is kept. Otherwise the configured value is used, and the literal default
      // when none is configured.
      if (msg.MESSAGING_TYPE != null && msg.MESSAGING_TYPE.size() > 0)
         return;

      String lMsgType = "MQSERIES";
      try {
         lMsgType = CxContext.config.getAttrValue(CxConfig.MESSAGING_SECTION,
               CxConfig.MESSAGING_TYPE);
      } catch (CxConfigException e) {
      }
      try {
         if (msg.MESSAGING_TYPE != null) {
            nameElement oMesgType = new nameElement();
            ((XmlObject) oMesgType).setElementValue(lMsgType);
            msg.MESSAGING_TYPE.add(oMesgType);
         }
      } catch (Exception e) {
         CxContext.log.logMsg(e.getMessage());
      }
   }

   public void populateDefaultPort(messaging msg) {
      if (msg == null)
         return;

      // An existing entry is kept. Otherwise the configured value is used, and "1414" when none is
      // configured.
      if (msg.PORT != null && msg.PORT.size() > 0)
         return;

      String lPort = "1414";

      try {
         lPort = CxContext.config.getAttrValue(CxConfig.MESSAGING_SECTION,
               CxConfig.PORT);
      } catch (CxConfigException e) {
      }
      try {
         if (msg.PORT != null) {
            nameElement oPort = new nameElement();
            ((XmlEntity) oPort).setIntValue(Integer.parseInt(lPort));
            msg.PORT.add(oPort);
         }
      } catch (Exception e) {
         CxContext.log.logMsg(e.getMessage());
      }
   }

   public void populateDefaultQueueManager(messaging msg) {
      if (msg == null)
         return;

      // An existing entry is kept. Otherwise the configured value is used, and the literal default
      // when none is configured.
      if (msg.QUEUE_MANAGER != null && msg.QUEUE_MANAGER.size() > 0)
         return;

      String lQueue = "valredor.queue.manager";
      try {
         lQueue = CxContext.config.getAttrValue(
               CxConfig.MESSAGING_SECTION,
               CxConfig.QUEUE_MANAGER);
      } catch (CxConfigException e) {
      }
      try {
         if (msg.QUEUE_MANAGER != null) {
            nameElement oQueue = new nameElement();
            ((XmlObject) oQueue).setElementValue(lQueue);
            msg.QUEUE_MANAGER.add(oQueue);
         }
      } catch (Exception e) {
         CxContext.log.logMsg(e.getMessage());
      }
   }

   public void populateDefaultChannel(messaging msg) {
      if (msg == null)
         return;

      // An existing entry is kept. Otherwise the configured value is used, and "CHANNEL1" when
      // none is configured.
      if (msg.CLIENT_CHANNEL != null && msg.CLIENT_CHANNEL.size() > 0)
         return;

      String lChannel = "CHANNEL1";
      try {
         lChannel = CxContext.config.getAttrValue(
            CxConfig.MESSAGING_SECTION,
            CxConfig.CLIENT_CHANNEL);
      } catch (CxConfigException e) {
      }
      try {
         if (msg.CLIENT_CHANNEL != null) {
            nameElement oChannel = new nameElement();
            ((XmlObject) oChannel).setElementValue(lChannel);
            msg.CLIENT_CHANNEL.add(oChannel);
         }
      } catch (Exception e) {
         CxContext.log.logMsg(e.getMessage());
      }
   }

}
