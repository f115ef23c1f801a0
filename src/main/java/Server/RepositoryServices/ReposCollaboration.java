/*
 * Stores, loads and converts collaboration definitions kept in the repository table
 * CxReposCollabs, where every row this class reads or writes has isTemplate set to "false". An
 * instance is built empty, from a template, from an XML Collaboration_2 element through
 * initFromXml, or from a retrieved row through mapFromVector. write, update and mapToVector send
 * it back, and toXml turns it into XML again. Runtime settings live as attributes of named
 * properties (SystemProperty, RunTimeAttributesProperty, TranStatesProperty and PropertyValues),
 * which the setters find or add. The isNewObject flag decides whether write inserts a row or
 * updates one, and upgrade migrates older table layouts and property defaults step by step.
 */
package Server.RepositoryServices;

import Collaboration.CollaborationGroup;
import Collaboration.CollaborationManager;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MemberStatus;

import FlowControl.FCSConstants;

import PrideTia.MapsAssociated;

import Server.Engine;

import com.ibm.btools.entity.CWTypeLibrary.NameSpace;
import com.ibm.btools.entity.CWTypeLibrary.propertySet;
import com.ibm.btools.entity.CWTypeLibrary.simpleProperty;
import com.ibm.btools.entity.Collaboration.Collaboration_2;
import com.ibm.btools.entity.Collaboration.collaborationConfig;
import com.ibm.btools.entity.Collaboration.mapInfo;
import com.ibm.btools.entity.Collaboration.port;
import com.ibm.btools.entity.Collaboration.scenario;
import com.ibm.btools.entity.Collaboration.verb;
import com.ibm.btools.orion.Attribute;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlSerializer;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * collaboration repository object
 */
public class
ReposCollaboration extends ReposBaseCollaboration
{
   private static final String 		copyright = "(C) Copyright Sample Vendor 1997, 2003."; 
   /**
    * Name of the template this collaboration was created from. It is written to the fromTemplate
    * column and XML element, and getDirectPrerequisiteKeys reports it as a prerequisite.
    */
   private String					fromTemplate;
   /**
    * Stored status code. From XML it is always ACTIVE, INACTV or PAUSED, but from a row it is
    * whatever the column holds. fillConfiguration calls equals on it, so it must be non-null
    * before toXml runs.
    */
   private String					configuredStatus;
   /**
    * Values of the configuredStatus column. populateConfiguration maps the XML words "active" and
    * "paused" to ACTIVE and PAUSED, and any other word to INACTV.
    */
   public static final String		ACTIVE_COLLAB_STATUS = "ACTIVE";
   public static final String		INACTIVE_COLLAB_STATUS = "INACTV";
   public static final String		PAUSED_COLLAB_STATUS = "PAUSED";
   private	boolean 				isConfigured;		
   /**
    * Decides whether write() inserts a new row or updates the existing one. The name and template
    * constructors and reset set it true, and only a committed insert clears it.
    */
   private	boolean					isNewObject=false;
   /**
    * Cached copy of the EffectiveTransactionLevel attribute. The attribute in
    * RunTimeAttributesProperty is the stored value; the getter refreshes this field from it and
    * the setters assign it.
    */
   private	int						effectiveTranLevel;
   /**
    * Cached copy of the CollaborationTraceLevel attribute, refreshed by its getter and assigned by
    * each setter.
    */
   private	int						collabTraceLevel;				
   /**
    * Names of the properties a collaboration keeps. getAllProperties leaves out TranStatesProperty
    * and RunTimeAttributesProperty because they hold internal runtime state, and toXml leaves out
    * TranStatesProperty.
    */
   public	static final String		SYSTEM_PROPERTY = "SystemProperty";
   public	static final String		TRAN_STATES_PROPERTY = "TranStatesProperty";
   public	static final String		RUNTIME_ATTRIBUTES_PROPERTY = "RunTimeAttributesProperty";
   /**
    * Attribute names kept inside RunTimeAttributesProperty; the effective transaction level and
    * the collaboration trace level are stored there as decimal strings.
    */
   public	static final String		EFFECTIVE_TRAN_LEVEL_ATTRIBUTE = "EffectiveTransactionLevel";
   public	static final String		COLLABORATION_TRACE_LEVEL_ATTRIBUTE = "CollaborationTraceLevel";
   /**
    * Attribute names inside SystemProperty. setupCollabSystemProperty writes a default value for
    * each of these except EffectiveTransactionLevel-style runtime values, which live elsewhere.
    */
   public	static final String		MAX_NUM_THREADS_ATTRIBUTE = "MaxNumThreads";
   public	static final String		SUSPEND_ON_CRITICAL_ERROR_ATTRIBUTE = "SuspendOnCriticalError";
   public	static final String		IMPLICIT_DB_TRANSACTION_BRACKETING = "ImplicitDBTransactionBracketing";
   public	static final String		PROP_PROPERTY_VALUES = "PropertyValues";
   public	static final String		LONG_LIVED_BUSINESS_PROCESS = "LongLivedBusinessProcess";
   public	static final String		IN_TRANSIT_PERSISTENCE_ATTRIBUTE = "InTransitPersistence";
   /**
    * Joined with the quoted collaboration name to form the message prefix of owned properties,
    * references and scenarios, for example Collaboration "Sync".
    */
   public	static final String 	COLLABORATION_PREFIX = "Collaboration ";
   public static final String        RECOVERYMODE_ATTRIBUTE = "RecoveryMode";



   /**
    * Single-column update statements built in initAccessors. The message recipient and trace level
    * statements take their parameters as value, "false", name, matching their where clause.
    */
   private	String					UPDATE_MIN_TRAN_LEVEL_ACCESSOR;
   private	String					UPDATEMRQUERY;
   private	String					UPDATETLQUERY;

   /**
    * Creates a new ReposCollaboration object.
    */
   public ReposCollaboration()
   {
      // Builds an unnamed helper used to run retrieve and the other queries. isNewObject stays
      // false, so a write on it would take the update path.
      super();
      // The repository type and SQL strings must be in place before any query runs, so every
      // constructor sets them first.
      this.setReposObjType(REPOS_COLLABORATIONS);
      this.initAccessors();
      this.initSpecialAccessors();
   }

   /**
    * Creates a new ReposCollaboration object.
    * @param name java.lang.String
    */
   public ReposCollaboration(String name)
   {
      super(name);
      this.setReposObjType(REPOS_COLLABORATIONS);
      this.initAccessors();
      this.initSpecialAccessors();
	  // A named collaboration starts as new, so its first write inserts a row instead of updating
	  // one.
	  isNewObject = true;
   }

   /**
    * Creates a new ReposCollaboration object from a template.
    * @param template the collaboration template
    * @param collabName java.lang.String
    * @exception RepositoryException
    */
   public ReposCollaboration(ReposCollaborationTemplate template, String collabName) throws RepositoryException
   {
	  if (this.isTraceEnabled(5))
		  this.printTrace("Creating repository collaboration " + collabName + " from template " + template.getEntityName());
      this.setReposObjType(REPOS_COLLABORATIONS);
      this.initAccessors();
      this.initSpecialAccessors();   
	  this.isNewObject = true;
	  // The name is set before any step that embeds it: the TranStates message prefix, the default
	  // properties and the ownership changes at the end all use getEntityName.
	  setEntityName(collabName);
      setDescription(template.getDescription());
      setInstallDate(template.getInstallDate());
      setCreationTime(template.getCreationTime());
      setLastModified(template.getLastModified());
      setStartExecutionTime(template.getStartExecutionTime());
      setEndExecutionTime(template.getEndExecutionTime());
      setRecurrenceFactor(template.getRecurrenceFactor());
      setPackageName(template.getPackageName());
      setParent(template.getParent());
      setParentVersion(template.getParentVersion());
      setMaxTranLevel(template.getMaxTranLevel());
      setProperties(template.getProperties());
      setScenarios(template.getScenarios());			
	  // Records the source template so it is written to the fromTemplate column and reported as a
	  // prerequisite.
	  this.fromTemplate = template.getEntityName();
	  // Each collaboration gets its own empty TranStatesProperty. modifyTransactionState later
	  // adds one attribute per scenario to it.
	  ReposProperty newProperty = this.createEmptyProperty(TRAN_STATES_PROPERTY, COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"");
	  this.addProperty(newProperty);
	  // The effective level starts equal to the template's maximum. For example, a template with
	  // maxTranLevel 3 yields EffectiveTransactionLevel "3" in RunTimeAttributesProperty.
	  this.setEffectiveTranLevel(template.getMaxTranLevel());
	  // Rewrites the SystemProperty attributes to their defaults, replacing any values of those
	  // attributes carried over from the template.
	  this.setupCollabSystemProperty();
	  // The ownership steps run only after all properties, references and scenarios are attached.
	  // This way each one is written as a new row keyed by this collaboration's name instead of
	  // the template's.
	  this.markPropsAsNew();
      this.setBusinessObjects(template.getBusinessObjects());
      this.markBusObjRefsAsNew();
      this.markScenariosAsNew();
   }

   /**
    * Constructor for creating from CxVector
    */
   public ReposCollaboration(CxVector fromVector) throws RepositoryException
   {
      this.setReposObjType(REPOS_COLLABORATIONS);
      this.initAccessors();
      this.initSpecialAccessors();
      // Fills the fields from a row in RETRIEVE_ACCESSOR column order. isNewObject stays false
      // because the row already exists, so a later write() updates it.
      this.mapFromVector(fromVector);
   }

   /**
    * Returns every field to the blank state of a new collaboration: marked new, collections and
    * texts null, levels zero, delegated transaction on and description marked as not yet escaped.
    */
   private void reset() {
	  isNewObject=true;
      msgPrefix = "Collaboration";
      properties=null;
      businessObjects=null;
      scenarios=null;
      messageRecipient=null;
   

      parent=null;
      packageName=null;
      recurrenceFactor=null;             
      endExecutionTime=null;                 
      startExecutionTime=null;               
      lastModified=null;                     
      creationTime=null;                     
      installDate=null;   
                
      description=null;
       
      m_structureVersion=null;
      parentVersion=null;
   
      traceLevel=0;
      maxTranLevel=0;
      isDelegatedTransaction=true; 
       
      hasDescBeenEscaped=false;   
   }

   /**
    * Builds the collaboration from a parsed XML element, and the order matters. The name comes
    * first because later steps embed it. The SystemProperty defaults are set before the XML
    * property sets, so XML values for SystemProperty override the defaults. The configuration and
    * then the ports are read last, and each port creates a business object reference with its
    * verbs and scenarios.
    */
   public void initFromXml(Collaboration_2 collab) throws RepositoryException
   {
	   //Name
	   this.setEntityName(collab.name.getValue());

	   //initialize the System Properties
	   this.setupCollabSystemProperty();

	   //initialize the TranStates Property

       ReposProperty transStates = this.createEmptyProperty(ReposCollaboration.TRAN_STATES_PROPERTY, "Collaboration \"" + this.getEntityName() + "\"");

       this.addProperty(transStates);

	   //VersionName
	   try {
	   	   // A badly formed version string is wrapped, so callers see only RepositoryException.
	   	   this.setEntityVersion(new CxVersion(collab.version.getValue()));
       } catch (CxVersionFormatException ex) {
		   throw new RepositoryException(ex.getExceptionObject());
	   }

	   //add property sets
	   if(collab.propertySet!=null) {
		   // Each property set is merged through addProperty with this collaboration as owner, so
		   // a set named like an existing property updates it instead of adding a second one.
		   Iterator it = collab.propertySet.iterator();
		   while(it.hasNext()) {
			   propertySet pSet = (propertySet) it.next();
			   this.addProperty(pSet, this);
			  }
		}
	   //add configuration stuff here
	   if (collab.configuration!=null) {
		   this.populateConfiguration(collab.configuration);
		}	
	   if (collab.port!=null)
	   {
	   		// Each port becomes one business object reference, in the order the XML lists them.
	   		Iterator it = collab.port.iterator();
		   	while(it.hasNext()) {
			   	this.populatePort((port) it.next());
			}
		}
   }

   /**
    * Copies only the configuration elements that are present, so absent ones keep their current
    * values. Negative levels are clamped to zero; for example, a traceLevel of -2 is stored as 0.
    */
   protected void populateConfiguration(collaborationConfig aConfig) throws RepositoryException {
	   	if (aConfig.description!=null)
		   this.setDescription(aConfig.description.getValue());
	   	if (aConfig.fromTemplate!=null)
	   	   this.setFromTemplate(aConfig.fromTemplate.getValue());
	   	if (aConfig.parentVersion!=null)
		   this.setParentVersion(aConfig.parentVersion.getValue());	
		if (aConfig.maxTranLevel!=null)
		   this.setMaxTranLevel(aConfig.maxTranLevel.getIntValue());	
		if (aConfig.effectiveTranLevel!=null)
		{
			int value=aConfig.effectiveTranLevel.getIntValue();
		   this.setEffectiveTranLevel(value>0?value:0);	
		}
		if (aConfig.collaborationTraceLevel!=null)
		{
		   int value=aConfig.collaborationTraceLevel.getIntValue();
		   // Passing false keeps the trace level in memory, so importing XML writes nothing to the
		   // repository.
		   this.setCollaborationTraceLevel(value>0?value:0,false);
		}		
		if (aConfig.traceLevel!=null)
		{
		   int value=aConfig.traceLevel.getIntValue();
		   // Stores the level through the base class setter rather than setSystemTraceLevel, so no
		   // update statement runs during import.
		   super.setTraceLevel(value>0?value:0);
		}		
		if (aConfig.messageRecipient!=null)
		   this.setMessageRecipientValueNoReposUpdate(aConfig.messageRecipient.getValue());
		// The XML state word is matched case-sensitively. "active" gives ACTIVE and "paused" gives
		// PAUSED. Any other word, such as "Active", or a missing state gives INACTV.
		if(aConfig.state==null)
		   this.setConfiguredStatus(INACTIVE_COLLAB_STATUS);
		else
		{
		   String state = aConfig.state.getValue();
		   if(state.equals("active")) state = ACTIVE_COLLAB_STATUS;
		   else if (state.equals("paused")) state = PAUSED_COLLAB_STATUS;
		   else state = INACTIVE_COLLAB_STATUS;
	   	   this.setConfiguredStatus(state);
		}
   }

   /**
    * Turns one XML port into a business object reference named after the port and adds it to this
    * collaboration, then attaches its verbs and scenarios. Each optional element that is present
    * is copied; absent ones leave the reference's defaults.
    */
   protected void populatePort(port aPort) throws RepositoryException {
	   String boSpecName = null;
       if (aPort.name!=null)
	   {
	   	   if (aPort.name.getValue()!=null)
			   boSpecName = aPort.name.getValue();		   			   
	   }
	   //create the business object reference from the port
	   ReposBusinessObjectReference boRef = this.createEmptyBusObjRef(aPort.name.getValue());
		
	   if (aPort.busObjType!=null)
	   	  boRef.setBusObjType(aPort.busObjType.getValue());
	   if (aPort.connectorName!=null)
          boRef.setConnectorName(aPort.connectorName.getValue());
   	   String connName=null;
	   if (aPort.connectorName!=null)
	   {
	   	   if (aPort.connectorName.getValue()!=null)
	   	      connName=aPort.connectorName.getValue();
	   }
	   if (aPort.isRequired!=null)
	   	  boRef.setIsRequired(aPort.isRequired.getBoolValue());
	   if (aPort.isConfigured!=null)
	   	  boRef.setIsConfigured(aPort.isConfigured.getBoolValue());
	   if (aPort.bindingRule!=null)
	   	  boRef.setBindingRule(aPort.bindingRule.getValue());
	   if (aPort.remotePort!=null)
	   	  boRef.setRemotePortName(aPort.remotePort.getValue());

   		// Each associated map is recorded with its name, a direction code (1 for "inbound", 2 for
   		// "outbound", 0 for any other word) and this port and collaboration as its owners.
   		if (aPort.associatedMap!=null) 
	  		{
	  			MapsAssociated []maps = new MapsAssociated[aPort.associatedMap.size()];
	  			int i=0;
	  			Iterator it = aPort.associatedMap.iterator();
	  			while(it.hasNext())
	  			{
	  				mapInfo map = (mapInfo) it.next();
	  				maps[i] = new MapsAssociated();
	  				maps[i].MapName=map.name.getValue();
	  				String val = map.direction.getValue();
	  				int iVal=0;
	  				if (val.equals("inbound")) iVal=1;
	  				else if (val.equals("outbound")) iVal=2;
	  				maps[i].DirectionOfMap=iVal;
	  				maps[i].MapType=2;
	  				maps[i].AssociatedOwnerName=aPort.name.getValue();
	  				maps[i].OwnerType=1;
	  				maps[i].OwnerName=this.getEntityName();
	  				i++;
	  			}
	  			boRef.addMaps(maps);
	  		}
		//add the reference to the business object portion of the collab						
		this.addBusObjReference(boRef);
		Enumeration verbElements = aPort.verb.elements();
		while (verbElements.hasMoreElements())
		{
			verb lVerb = (verb) verbElements.nextElement();	
			//directly create the verb from the bo reference
			ReposVerb v1 = boRef.createVerb(lVerb.name.getValue());	
			  if(lVerb.appSpecificInfo!=null && lVerb.appSpecificInfo.size()>0)
			{
	
				// Only the first appSpecificInfo element is used.
				v1.setAppSpecificInfo(((XmlEntity) lVerb.appSpecificInfo.getAt(0)).getValue());
			}
			if(lVerb.scenarioName!=null)
			  v1.setScenarioName(lVerb.scenarioName.getValue());
			if(lVerb.subscribesEvents!=null)
			  v1.setSubscribesEvents(lVerb.subscribesEvents.getBoolValue());
			// The join key joins port name and collaboration name with no separator. For example,
			// port "FromCustomer" in collaboration "Sync" gives "FromCustomerSync".
			v1.setJoinKey(boSpecName+this.getEntityName());
			boRef.addVerb(v1);
		}
		//add the scenarios to the port
		Enumeration scenarioElements = aPort.scenario.elements();
		while (scenarioElements.hasMoreElements())
		{
	   		scenario sc = (scenario) scenarioElements.nextElement();
	   		ReposScenario rsc = this.createEmptyScenario(sc.name.getValue());
	   		if (sc.version!=null)
	   			rsc.setVersion(sc.version.getValue());
	   		try 
	   		{
	   			if (sc.content!=null)
	   			{
	   				if (sc.content.getValue()!=null)
	   	   				rsc.setContent(sc.content.getValue().getBytes("UTF8"));
	   			}
	   		}
	   		catch (UnsupportedEncodingException uee)
	   		{
	   			CxContext.log.logMsg(uee.getMessage());
	   		}
	   		if (sc.description!=null)
	   			rsc.setDescription(sc.description.getValue());
	   		//add the property set
	   		Enumeration propSetElements = sc.propertySet.elements();	      
	   		while (propSetElements.hasMoreElements())
	   		{
	   			 propertySet pSet = (propertySet) propSetElements.nextElement();
	   			 // Each scenario property set is built by the scenario as owner but lands in the
	   			 // collaboration's property collection through addProperty.
	   			 this.addProperty(pSet, rsc);
	   		}
	   	}
   }

   /**
    * Merges one XML property set. Entries of SystemProperty are applied one attribute at a time
    * through updateSystemAttribute, and an entry with no value is treated as "". Any other set
    * updates the same-named existing property from the XML; when no such property exists, the
    * owner creates it with its attributes and it is added here.
    */
   public void addProperty(propertySet pSet, ReposEntityWithProperties owner) throws RepositoryException {
       if (SYSTEM_PROPERTY.equals(pSet.name.getValue())) {
           Iterator it = pSet.property.iterator();
           while (it.hasNext()) {
               simpleProperty p = (simpleProperty) it.next();
               String val = "";
               if (p.value != null)
               val = p.value.getValue();
               ReposProperty sp = null;
               try {
                   sp = this.getProperty(SYSTEM_PROPERTY);
               } catch (RepositoryException e) {
                   String msgPrefix = "Collaboration \"";
                   sp = this.createEmptyProperty(SYSTEM_PROPERTY, msgPrefix);
                   this.addProperty(sp);
                   continue;
               }
               this.updateSystemAttribute(sp, p.name.getValue(), val);
           }
       } else {
           ReposProperty p = null;
           try {
               // A failed lookup is treated as a missing property, so the step below creates it.
               p = this.getProperty(pSet.name.getValue());
           } catch (RepositoryException re) {
           }
           if (p == null) {
               p = owner.createPropertyWithAttrs(pSet);
               this.addProperty(p);
           } else
               this.updateFromXmlProperty(p, pSet);
       }
   }

   /**
    * Turns the collaboration into an XML string: header fields, configuration, one port per
    * business object reference, and every property set except TranStatesProperty. The structure
    * version is always written as 4.2.0, whatever m_structureVersion holds. Because
    * fillConfiguration reads the effective level through getEffectiveTranLevel, this method also
    * reloads properties from the repository.
    */
   public String toXml() {
       Collaboration_2 collab = new Collaboration_2();
       collab.name.setValue(this.getEntityName());
       collab.type.setValue("Collaboration");
       collab.version.setValue(this.getEntityVersion().toString());
       collab.structureVersion.setValue("4.2.0");
       this.fillConfiguration(collab);
       Enumeration e = this.getAllBusinessObjects();
       while (e.hasMoreElements()) {
           ReposBusinessObjectReference boRef = (ReposBusinessObjectReference) e.nextElement();
           port port = boRef.toXmlObject();
           // Every port receives the full list of the collaboration's scenarios. For example,
           // three references and two scenarios give six scenario elements.
           this.fillScenarios(port);
           collab.port.add(port);
       }
       String[] ignores =
           {
           TRAN_STATES_PROPERTY };
       collab.propertySet = this.toXmlPropertySet(ignores);
       XmlSerializer xs = new XmlSerializer();
       // The writer starts with room for 2048 characters and grows as the output needs.
       int XML_BUFLEN = 2048;
       Writer out = new StringWriter(XML_BUFLEN);
       xs.serialize(collab, out);
       return out.toString();
   }

   /**
    * Converts each scenario on its own; the port only collects the results.
    */
   private void fillScenarios(port port) {
       Enumeration e = this.getAllScenarios();
       while (e.hasMoreElements()) {
           ReposScenario rs = (ReposScenario) e.nextElement();
           scenario xs = rs.toXmlObject();
           port.scenario.add(xs);
       }
   }

   /**
    * Fills the configuration element. A failing collaboration trace level lookup leaves that
    * element as constructed, a failing effective level lookup writes 0, and a null parentVersion
    * removes the element altogether.
    */
   private void fillConfiguration(Collaboration_2 collab) {
       collab.configuration.traceLevel.setIntValue(this.getTraceLevel());
       try {
           collab.configuration.collaborationTraceLevel.setIntValue(this.getCollaborationTraceLevel());
       } catch (RepositoryException re) {
       }
       String status;
       // Reverses the mapping in populateConfiguration. INACTV and any other stored code become
       // "inactive".
       if (configuredStatus.equals(ACTIVE_COLLAB_STATUS))
           status = "active";
       else if (configuredStatus.equals(PAUSED_COLLAB_STATUS))
           status = "paused";
       else
           status = "inactive";
       collab.configuration.state.setValue(status);
       if (description != "") {
           collab.configuration.description = new Attribute(NameSpace.value);
           collab.configuration.description.setValue(description);
       }
       collab.configuration.fromTemplate.setValue(this.getFromTemplate());
       if (parentVersion == null)
           collab.configuration.parentVersion = null;
       else
           collab.configuration.parentVersion.setValue(parentVersion.toString());
       collab.configuration.maxTranLevel.setIntValue(this.getMaxTranLevel());
       int tranLevel = 0;
       try {
           tranLevel = this.getEffectiveTranLevel();
       } catch (RepositoryException re) {
       }
       collab.configuration.effectiveTranLevel.setIntValue(tranLevel);
       // The messageRecipient element is created only when a recipient is set.
       if (messageRecipient != null && messageRecipient != "") {
           collab.configuration.messageRecipient = new Attribute(NameSpace.value);
           collab.configuration.messageRecipient.setValue(messageRecipient);
       }
   }

   /**
    * Sets the table name and the SQL used by every query. RETRIEVE and PREDICATE_RETRIEVE are the
    * service names passed to doService. The two select strings list 19 columns in exactly the
    * order mapFromVector consumes them.
    */
   public final void initAccessors()
   {
      myTableName = "CxReposCollabs";
      RETRIEVE = "Collaborations Retrieve";
      PREDICATE_RETRIEVE = "Collaborations PredRetrieve";
      RETRIEVE_ACCESSOR = "select name, version, description, configuredStatus,"
         + " installDate, creationTime, lastModified, startExecutionTime,"
         + " endExecutionTime, recurrenceFactor, maxTranLevel, isDelTransaction,"
         + " packageName, parent, parentVersion, fromTemplate, traceLevel, messageRecipient, structureVersion"
         + " from " + myTableName + " where isTemplate = ?";
      RETRIEVE_ACCESSOR_WITH_PREDICATE = "select name, version, description,"
         + " configuredStatus, installDate, creationTime, lastModified,"
         + " startExecutionTime, endExecutionTime, recurrenceFactor,"
         + " maxTranLevel, isDelTransaction, packageName, parent,"
         + " parentVersion, fromTemplate, traceLevel, messageRecipient, structureVersion"
         + " from " + myTableName + " where isTemplate = ? and name = ?";
      // The update sets 17 columns and then binds isTemplate and name. updateRow reorders the
      // output of mapToVector to match this order.
      updateQuery = "update " + myTableName + " set"
         + " version = ?, description = ?, configuredStatus = ?,"
         + " installDate = ?, creationTime = ?, lastModified = ?,"
         + " startExecutionTime = ?, endExecutionTime = ?,"
         + " recurrenceFactor = ?, maxTranLevel = ?, isDelTransaction = ?,"
         + " packageName = ?, parent = ?, parentVersion = ?,"
         + " fromTemplate = ?, traceLevel = ?, messageRecipient = ?"
         + " where isTemplate = ? and name = ?";
      // The insert names no columns, so its 21 values follow the table's column order as produced
      // by mapToVector(false).
      writeQuery = "insert into " + myTableName + " values "
         + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
      deleteQuery = "delete from " + myTableName + " where name = ? and isTemplate = ?";

      UPDATE_MIN_TRAN_LEVEL_ACCESSOR = "update " + myTableName 
         + " set maxTranLevel = ? where isTemplate = ? and name = ?";
	  UPDATEMRQUERY = "update "+myTableName+" set messageRecipient = ? "+" where isTemplate = ? and name = ? ";
	  UPDATETLQUERY = "update "+myTableName+" set traceLevel = ? "+" where isTemplate = ? and name = ? ";
   }
		
   /**
    * Static form for callers that hold only the property. It borrows the repository session from
    * EngineGlobals and releases it on both the success and the failure path.
    */
   public static final void modifyTransactionState(String scenario, int newState, ReposProperty tranStates, String entityName) throws RepositoryException
   {
      PersistentSession persistentSession;
      try
      {
		  persistentSession = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
      }
      catch(InterchangeExceptions e)
      {
         throw new RepositoryException(e.getExceptionObject());
      }
      try
      {
         modifyTransactionState(scenario, newState, tranStates, persistentSession, entityName);
      }
      catch(RepositoryException e)
      {
         persistentSession.release();
         throw e;
      }
      persistentSession.release();
   }	

   /**
    * Instance form that uses this collaboration's own TranStatesProperty and connection. The
    * finally block releases the connection even when the property is missing.
    */
   public final void modifyTransactionState(String scenario, int newState) throws RepositoryException
   {	
      PersistentSession persistentSession = getConnection();
      try
      {
         ReposProperty tranStates = this.getProperty(ReposCollaboration.TRAN_STATES_PROPERTY);
         this.modifyTransactionState(scenario, newState, tranStates, persistentSession, getEntityName());
      }
      finally
      {
         persistentSession.release();
      }
   }

   /**
    * Records one scenario's state as an attribute of TranStatesProperty and persists it with the
    * given session. An existing attribute gets the new value. A missing one is created only when
    * newState is 1, so any other state for an unknown scenario does nothing. For example, ("S1",
    * 1) with no S1 adds S1 = "1", and a later ("S1", 2) changes it to "2".
    */
   public static final void modifyTransactionState(String scenario, int newState, ReposProperty tranStates, 
	   PersistentSession persistentSession, String entityName) throws RepositoryException
   {
      CxVector attributeValues = new CxVector();
      ReposAttribute tranStateAttr = null;
      Integer newStateVal = new Integer(newState);
      try
      {
         try
         {
            tranStateAttr = tranStates.findAttribute(scenario);
            tranStateAttr.setAttributeValue(newStateVal.toString());
         }
         catch (RepositoryException e)
         {
            if (newState == 1)
            {
               tranStates.addAttribute(scenario, 0, newStateVal.toString(), "");
               tranStateAttr = tranStates.findAttribute(scenario);
            }
         }
         // Only an attribute that was found or just created is written. The session belongs to the
         // caller and is not released here.
         if (tranStateAttr != null)
            tranStateAttr.update(persistentSession);
      }
      catch (RepositoryException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         // Other failures are wrapped with the collaboration name and the cause's message.
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(entityName);
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(((InterchangeExceptions)e).getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(2160, 6, errorParms));
      }
   }

   /**
    * retrieve local collaborations to list at runtime
    * @return java.util.Enumeration
    * @exception RepositoryException
    */
   public final Enumeration retrieve() throws RepositoryException
   {
      // Returns every non-template collaboration in retrieval order, with no coordinator moved to
      // the front.
      return this.retrieve(false);
   }

   /**
    * retrieve local collaborations to list at runtime - optionally, order them
    * so the leading coordinator collaboration comes first
    * @param markLeadingCoordinator if true, order the leading coordinator
    * collaboration first in the list
    * @return java.util.Enumeration
    * @exception RepositoryException
    */
   public final Enumeration retrieve(boolean markLeadingCoordinator) throws RepositoryException
   {
	   // The session is released in finally. Any failure, including a RepositoryException raised
	   // while loading, is rewrapped with the cause's message.
	   PersistentSession ps = this.getConnection();
	   try
	   {
         return this.retrieve(ps, markLeadingCoordinator);
	   }
	   catch (Exception e)
	   {
         CxVector errorParms = new CxVector(3);
         errorParms.addElement("");
         errorParms.addElement("collaborations");         
         errorParms.addElement(e.getMessage());
         throw new RepositoryException(msg.generateMsg(2113, 
            6, errorParms));
      }
      finally
      {
         ps.release();
      }       	
   }

   /**
    * retrieve local collaborations to list at runtime
    * @param ps the persistent session to use
    * @return java.util.Enumeration
    * @exception RepositoryException
    */
  
   private final Enumeration retrieve(PersistentSession ps) throws RepositoryException
   {
      // Used by upgrade so that loading collaborations shares the migration's session.
      try
      {
		  boolean markLeadingCoordinator=false;
         return this.retrieve(ps, markLeadingCoordinator);
      }
      catch (InterchangeExceptions ie)
      {
         throw new RepositoryException(ie.getExceptionObject());
      }
   }
   
   /**
    * retrieve a named collaboration using the given session
    * @param ps the persistent session to use
    * @param name the collaboration name
 	* @exception RepositoryException
    */
   public final ReposCollaboration retrieve(PersistentSession ps, String name) throws RepositoryException, PersistentSessionException
   {
      // Expects exactly one non-template row with this name: none throws
      // ReposEntityNotFoundException and more than one throws RepositoryException. The row is
      // mapped first, then its properties, references and scenarios are loaded through the
      // caller's session, which stays open afterwards.
      if(this.isTraceEnabled())
         this.printTrace("Retrieving collaboration " + name);
      CxVector errorParms = new CxVector(3);
      errorParms.addElement("");
      errorParms.addElement("collaboration");
      errorParms.addElement(name);
      CxVector parms = new CxVector(2);
      // Parameters follow PREDICATE_RETRIEVE: isTemplate "false" first, then the name.
      parms.addElement("false");	
      parms.addElement(name);		
      ps.doService(PREDICATE_RETRIEVE, parms);
      if (!ps.hasMoreElements())
         throw new ReposEntityNotFoundException(
            msg.generateMsg(2102, 
            6, errorParms));
      ReposCollaboration collab = new ReposCollaboration((CxVector)ps.nextElement());
      if (ps.hasMoreElements())
         throw new RepositoryException(
            msg.generateMsg(2103, 
            6, errorParms));
	  collab.loadProperties(ps, COLLABORATION_PREFIX+"\""+collab.getEntityName()+"\"", collab.getEntityName());
      collab.loadBusObjReferences(ps);
      collab.loadScenarios(ps);
      return collab;
   }

    /**
     * Returns only the names, from the first column, of non-template collaborations created from
     * the given template; no collaboration objects are built. Parameters go template name first,
     * then "false".
     */
    public final Enumeration retrieveWithTemplateName(String fromTemplate) throws RepositoryException
    {
    		PersistentSession persistentSession = null;
        	String cname = null;
        	ReposCollaboration coordCollab = null;
        	CxVector retrievalVector= new CxVector();

        	if(this.isTraceEnabled())
	    		this.printTrace("Retrieving all collaborations... ");
        	persistentSession = getConnection();
    		try
    		{
				CxVector parms = new CxVector(2);
	   			parms.addElement(fromTemplate);	
	   			parms.addElement("false");	
				persistentSession.doService(NAME_RETRIEVAL_ON_TEMPLATENAME, parms);
				while(persistentSession.hasMoreElements())
				{
					String CName = (String) ((CxVector) persistentSession.nextElement()).elementAt(0);
					retrievalVector.addElement(CName);
				}
			}
			catch (PersistentSessionException e)
			{
            	CxVector errorParms = new CxVector(3);
            	errorParms.addElement("");
            	errorParms.addElement("collaborations");         
            	errorParms.addElement(e.getMessage());
            	throw new RepositoryException(msg.generateMsg(2113, 
               		6, errorParms));
         	}
         	finally
         	{
            	// The session is released whether or not the query succeeded.
            	persistentSession.release();
         	}
        	return retrievalVector.elements();
    }

   /**
    * retrieve local collaborations to list at runtime - optionally, order them
    * so the leading coordinator collaboration comes first
    * @param markLeadCoordinator if true, order the leading coordinator
    * collaboration first in the list
    * @return java.util.Enumeration
    * @exception RepositoryException
    */
   public final Enumeration retrieve(PersistentSession ps, boolean markLeadCoordinator) throws RepositoryException, PersistentSessionException
   {
      // Builds a collaboration for every non-template row and loads its properties, references and
      // scenarios. With markLeadCoordinator, a collaboration whose PropertyValues attribute
      // BenchCoordinator holds its own name is held back and inserted at index 0. For example,
      // rows A, B, C where B's BenchCoordinator is "B" come back as B, A, C.
      String cname = null;
      ReposCollaboration coordCollab = null;
	  if (this.isTraceEnabled()) {
          this.printTrace("Retrieving all collaborations... ");
	  }

      CxVector parms = new CxVector(1);
      parms.addElement("false");	
      ps.doService(RETRIEVE, parms);
      CxVector retrievalVector = new CxVector();
      while (ps.hasMoreElements()) 
      {
         ReposCollaboration collab = new ReposCollaboration((CxVector)ps.nextElement());
         cname = collab.getEntityName(); 
		 if(this.isTraceEnabled())
            this.printTrace(cname);
		 collab.loadProperties(COLLABORATION_PREFIX+"\""+cname+"\"", cname);
         collab.loadBusObjReferences();
         collab.loadScenarios();
		 if (markLeadCoordinator)
         {
         	try
         	{
		 		// A missing property or attribute raises RepositoryException. It is ignored here,
		 		// so that collaboration is simply not the coordinator.
		 		if (collab.getProperty(PROP_PROPERTY_VALUES).findAttribute("BenchCoordinator").getAttributeValue().equals(cname))
                	coordCollab = collab;
		 	}
         	catch(RepositoryException e) {}
         }
		 if (collab != coordCollab)
            retrievalVector.addElement(collab);
      }
      if (coordCollab != null)
         retrievalVector.insertElementAt(coordCollab, 0);
      return retrievalVector.elements();
   }
	
	/**
    * retrieve a named collaboration
    * @param name java.lang.String
    * @return ReposCollaboration
    * @exception RepositoryException
    */
	public final ReposCollaboration retrieve(String name) throws RepositoryException
	{
      CxVector errorParms;
	  PersistentSession persistentSession = null;		
      CxVector parms = new CxVector(2);
      // Same lookup as retrieve(ps, name), but on its own connection, which is released on every
      // path. Session failures are rewrapped with the name and cause, while a RepositoryException
      // passes through unchanged.
      if (this.isTraceEnabled())
         this.printTrace("Retrieving collaboration " + name);
      parms.addElement("false");
      parms.addElement(name);	
	  persistentSession = this.getConnection();
	  try
	  {
		  persistentSession.doService(PREDICATE_RETRIEVE, parms);
		  if (!persistentSession.hasMoreElements())
		  {
	         errorParms = new CxVector(3);
             errorParms.addElement("");
             errorParms.addElement("collaboration");
             errorParms.addElement(name);
             throw new ReposEntityNotFoundException(
                msg.generateMsg(2102, 
				6, errorParms));
 		  }
		  ReposCollaboration collab = new ReposCollaboration((CxVector)persistentSession.nextElement());
          // The flag is copied from this helper to the new object before its references are
          // loaded, so loadBusObjReferences sees it.
          if (this.getCollabOnlyBusObjRefs())
             collab.setCollabOnlyBusObjRefs(true);               
		  if (persistentSession.hasMoreElements())
 		  {
	         errorParms = new CxVector(3);
             errorParms.addElement("collaboration");
             errorParms.addElement(name);
             throw new RepositoryException(
                msg.generateMsg(2103, 
				6, errorParms));
 		  }
		  collab.loadProperties(COLLABORATION_PREFIX+"\""+collab.getEntityName()+"\"", collab.getEntityName());
		  collab.loadBusObjReferences();
		  collab.loadScenarios();
		  persistentSession.release();
		  return collab;		
	   }
  	   catch (PersistentSessionException e)
 	   {
	         errorParms = new CxVector(4);
			 persistentSession.release();
             errorParms.addElement("");
             errorParms.addElement("collaboration");
             errorParms.addElement(name);
			 errorParms.addElement(e.getMessage());
             throw new RepositoryException(
                msg.generateMsg(2111, 
				6, errorParms));
 	   }
       catch (RepositoryException e)
 	   {
		 persistentSession.release();
		 throw e;
 	   }
	  catch (Exception e)
 	  {
	         errorParms = new CxVector(4);
			 persistentSession.release();
             errorParms.addElement("");
             errorParms.addElement("collaboration");
             errorParms.addElement(name);
			 if (e instanceof InterchangeExceptions)
		     	errorParms.addElement(((InterchangeExceptions)e).getMessage());
		 	 else
		     	errorParms.addElement(e.toString());
             throw new RepositoryException(
                msg.generateMsg(2111, 
				6, errorParms));
 	   }
	}	
	
   /**
    * update all the application specific table data
    * @throws RepositoryException
    */
	protected final void update(PersistentSession ps) throws RepositoryException
   	{
      	// Runs updateRow inside one transaction on the given session and takes ownership of that
      	// session. The finally block rolls back if commit was not reached and then releases the
      	// session, so callers must not use it afterwards.
      	try
      	{
     		ps.beginWork();
	 		this.updateRow(ps);
	 		ps.commit();
      	}
      	catch (InterchangeExceptions re)
      	{
         	// A RepositoryException is rethrown as it is; other InterchangeExceptions are wrapped
         	// with their exception object.
         	if (re instanceof RepositoryException)
            	throw (RepositoryException)re;
         	throw new RepositoryException(re.getExceptionObject());
      	}
      	catch (Exception e)
      	{
 			CxVector errs = new CxVector(4);
 			errs.addElement(this.msgPrefix);
 			errs.addElement("collaboration");
 			errs.addElement(this.getEntityName());
		 	if (e instanceof InterchangeExceptions)
		    	errs.addElement(((InterchangeExceptions)e).getMessage());
		 	else
		    	errs.addElement(e.toString());
         	throw new RepositoryException(
            	msg.generateMsg(2116, 6, errs));
      	}
	  	finally
        {
           	try
           	{
              	// inTransaction is still true only when commit did not run, so this undoes a
              	// partial update.
              	if (ps!=null && ps.inTransaction())
               	ps.rollback();
           	}
           	catch (PersistentSessionException pe)
           	{
              	CxVector errorParms = new CxVector(2);
              	errorParms.addElement(pe.getMessage());
              	throw new RepositoryException(msg.generateMsg(2003,
                 	7, errorParms));
           	}
     		finally
     		{
	 			if (ps!=null)
	        		ps.release();
	 		}
       	}
   }

	/**
	 * Writes properties and references first, then updates the collaboration row.
	 * mapToVector(true) starts with the name and "false", and both are moved to the end to match
	 * the where clause. For example, [name, "false", version, …, messageRecipient] becomes
	 * [version, …, messageRecipient, "false", name], which is 19 values for 19 placeholders.
	 */
	protected final void updateRow(PersistentSession ps) throws RepositoryException
	{
 		this.writeAllProperties(ps);
		this.writeBusObjReferences(ps);
      
 		CxVector parms = this.mapToVector(true);
 		String name = (String)parms.firstElement();
 		parms.removeElementAt(0);
 		String isTemplate = (String)parms.firstElement();
 		parms.removeElementAt(0);
 		parms.addElement(isTemplate);
 		parms.addElement(name);
        if (this.isTraceEnabled(3))
            this.printTrace("Updating collaboration " + this.getEntityName());
 		try
 		{
 			ps.executeImmediate(updateQuery, parms);
 		}
 		catch (PersistentSessionException pe)
 		{
 			throw new RepositoryException(pe.getExceptionObject());
 		}
	}	
	
   /**
    * writes the object to persistence
    * @exception RepositoryException
    */
   public final void write() throws RepositoryException
   {
	  PersistentSession persistentSession = null;		  
      CxVector errorParms;
	  // An existing object goes through update, which manages its own transaction and releases the
	  // session. A new object is inserted in a transaction, and isNewObject is cleared only after
	  // commit, so a failed insert is retried as an insert.
	  persistentSession = this.getConnection();
	  if (!isNewObject)
	  {
		  this.update(persistentSession);
		  return;
	  }
       try
       {
          persistentSession.beginWork();
	      this.write(persistentSession);
	      persistentSession.commit();
	      persistentSession.release();
	      isNewObject=false;
       }
       catch (RepositoryException e)
       {
          // Rollback and release come before the rethrow. If the rollback itself fails, the
          // session is still released and a message carrying the original error is thrown.
          try
          {
             persistentSession.rollback();
	         persistentSession.release();
             throw e;
          }
          catch (PersistentSessionException e1)
          {
             errorParms = new CxVector(2);
			 persistentSession.release();
             errorParms.addElement(e.getMessage());
             throw new RepositoryException(msg.generateMsg(2003,
                7, errorParms));
          }
       }
       catch (Exception e)
       {
          try
          {
            errorParms = new CxVector(5);
            persistentSession.rollback();
			persistentSession.release();
            errorParms.addElement("collaboration");
            errorParms.addElement(this.getEntityName());
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(((InterchangeExceptions)e).getMessage());
            else
               errorParms.addElement(e.toString());
            throw new RepositoryException(
               msg.generateMsg(2118, 6, errorParms));
          }
          catch (PersistentSessionException e1)
          {
            errorParms = new CxVector(2);
			persistentSession.release();
		    errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2003,
               7, errorParms));
          }
       }
   }

   public final void write(PersistentSession persistentSession) throws RepositoryException
   {
	  // Properties and references are written before the row, all within the caller's transaction;
	  // the caller commits or rolls back.
	  this.writeAllProperties(persistentSession);
      this.writeBusObjReferences(persistentSession);
       if(this.isTraceEnabled(2))
 			this.printTrace("Writing collaboration " + this.getEntityName());
       try
       {
          // mapToVector can itself throw, for an overlong name or a missing version, before
          // anything reaches the table.
          persistentSession.executeImmediate(writeQuery, this.mapToVector(false));
       }
       catch (PersistentSessionException pe)
       {
          throw new RepositoryException(pe.getExceptionObject());
       }
   }
	
    /**
    * wraps the write method, and optionally can set up trackable identity
    * @exception RepositoryException
    * @param withSideEffects if true, side effects like trackable identity will occur
    */
   	public final void write(boolean withSideEffects) throws RepositoryException
   	{
		// Saves first, then registers or removes the domain member to match the new binding state.
		this.write();
		this.createDomainMember();
	}

    /**
     * registers the collaboration with the domain state manager when it is
     * fully bound, otherwise removes its domain member
     */
   public void createDomainMember()
   {
      DomainMember myIdentity = null;
      MemberStatus memStatus = null;
      // A fully bound collaboration is added to the domain state manager only when no member with
      // this name and version exists yet. A collaboration that is not fully bound has any existing
      // member removed.
      if (this.isFullyBound())
      {
         if(CxContext.domainStateManager.getMember(this.getEntityName(), getEntityVersion().toString(), 1) == null)
         {
            CxExceptionObject excpObj = CxContext.msgs.generateMsg(156, 5, this.getEntityName(), this.getEntityVersion().toString());
            memStatus = new MemberStatus(6, excpObj);
            myIdentity = new DomainMember(this.getEntityName(), this.getEntityVersion().toString(), 1, memStatus);
            CxContext.domainStateManager.addMember(myIdentity);
         }
      }
      else
      {
         myIdentity = CxContext.domainStateManager.getMember(this.getEntityName(), this.getEntityVersion().toString(), 1);
         if (myIdentity != null)
         {
            CxContext.domainStateManager.removeMember(myIdentity);
         }
      }				   		
   }

   /**
    * this method will upate schema or data of this specific repository object type
    * if the repository version number is lower than the installed product version number
    * @throws RepositoryException
    */
   public void upgrade() throws RepositoryException
   {
	  // Migrates the table and properties in steps chosen by the version stored for
	  // CxReposCollaborations, re-reading it after each step that records one. Starting from
	  // 1.2.0, every step runs: it records 2.0.0, then 2.0.1, adds the columns, records 3.1.2,
	  // then refreshes defaults. Starting from 3.5.0, only the column check and the final refresh
	  // run. A failure rolls back and releases the session before rethrowing.
	  PersistentSession ps = null;
      CxVector params = new CxVector();
      try
      {
         ReposVersion version = new ReposVersion();
         version = version.retrieve("CxReposCollaborations");
         CxVersion verStr = version.getVersion();
         ps = this.getConnection();
          // Updates for repositories older than 4.2.0
         if (verStr.compareTo ("4.2.0") < 0)
		 {
            CxContext.log.logMsg(msg.generateMsg(97, 5, myTableName));
			Enumeration collabs = null;
			ReposCollaboration nextCollab = null;
            if (verStr.compareTo("2.0.0") < 0)
            {
               ps.beginWork();
               // When the configured DBMS is REPOS_DB_ORACLE, the key columns are made not null;
               // other databases skip this.
               if (this.getConfiguredDbms() == REPOS_DB_ORACLE)
               {
                  ps.executeImmediate("alter table " + myTableName + " modify name not null");
                  ps.executeImmediate("alter table " + myTableName + " modify isTemplate not null");
                  ps.executeImmediate("alter table " + myTableName + " modify version not null");
                  ps.executeImmediate("alter table " + myTableName + " modify fromTemplate not null");
               }
			   // Collaborations are loaded through the migration's session. Each one gets its
			   // effective level from maxTranLevel and its system defaults rewritten, and then its
			   // properties are written.
			   collabs = this.retrieve(ps);
			   nextCollab = null;
			   while (collabs.hasMoreElements())
			   {
			     nextCollab=(ReposCollaboration) collabs.nextElement();
                 nextCollab.setEffectiveTranLevel(nextCollab.maxTranLevel);
				 nextCollab.setupCollabSystemProperty();
                 nextCollab.updateAllProperties(ps);
			   }
		       version.setEntityVersion(new CxVersion("2.0.0"));
			   version.update(ps);
               if (ps.inTransaction())
            	  ps.commit();	
         	   verStr = version.getVersion();
            }
            // The status conversion runs for versions below 1.3.3 and for exactly 2.0.0, the
            // version the previous step records, so a repository that went through that step is
            // converted too. A stored "true" becomes ACTIVE for collaborations and PASSIV for
            // templates, and "false" becomes INACTV.
            if (verStr.compareTo("1.3.3") < 0 || verStr.compareTo("2.0.0") == 0)
            {
               if (!ps.inTransaction())
               {
				   ps.beginWork();
               }
	     	   ps.executeImmediate("update " + myTableName + " set ConfiguredStatus = 'ACTIVE' where ConfiguredStatus = 'true' and isTemplate = 'false'");
               ps.executeImmediate("update " + myTableName + " set ConfiguredStatus = 'INACTV' where ConfiguredStatus = 'false'");
               ps.executeImmediate("update " + myTableName + " set ConfiguredStatus = 'PASSIV' where ConfiguredStatus = 'true' and isTemplate = 'true'");
               version.setEntityVersion(new CxVersion("2.0.1"));
               version.update(ps);
               if (ps.inTransaction())
            	  ps.commit();	
               verStr = version.getVersion();
            }
            // Each column is added only if it is missing, so repeating this step does not fail on
            // existing columns. Existing rows get structureVersion 1.0.0, the same value
            // mapFromVector assumes for a null column.
            if(verStr.compareTo("4.0.0") < 0)
            {
               // alter table add column structureVersion
               if (!ps.existsColumn(null, myTableName, "structureVersion"))
      		 	{
                  ps.executeImmediate("alter table " + myTableName + " add structureVersion varchar(30)null");
                  params.addElement("1.0.0");
                  ps.executeImmediate("update " + myTableName + " set structureVersion = ?", params);               
               }
                     
               // alter table add column inSync
      		 	if (!ps.existsColumn(null, myTableName, "inSync"))
      		 	{
                  ps.executeImmediate("alter table " + myTableName + " add inSync int null");
               }				
           }
            // For versions strictly between 2.0.0 and 3.1.2, the system property defaults of every
            // collaboration are rewritten and 3.1.2 is recorded.
            if (verStr.compareTo("2.0.0") > 0 && verStr.compareTo("3.1.2") < 0)
            {
               if (!ps.inTransaction())
               {
				   ps.beginWork();
               }
               // refresh the collaboration system properties
               collabs = this.retrieve(ps);
               nextCollab = null;
               nextCollab = null;
               while (collabs.hasMoreElements())
               {
                  nextCollab = (ReposCollaboration) collabs.nextElement();
				  nextCollab.setupCollabSystemProperty();
                  nextCollab.updateAllProperties(ps);
               }
               version.setEntityVersion(new CxVersion("3.1.2"));
               version.update(ps);
               if (ps.inTransaction())
                  ps.commit();            
                  verStr = version.getVersion();
            }
            // Rewrites the system defaults, including the flow control attributes, for every
            // collaboration.
            if(verStr.compareTo("4.2.0") < 0)
            {
               if (!ps.inTransaction())
               {
				   ps.beginWork();
               }
               // refresh the default system property values, including the flow control attributes
               collabs = this.retrieve(ps);
               nextCollab = null;
               nextCollab = null;
               while (collabs.hasMoreElements())
               {
                  nextCollab = (ReposCollaboration) collabs.nextElement();
                  nextCollab.setupCollabSystemProperty();
                  nextCollab.updateAllProperties(ps);
               }		
            }		
         }  
      }
      catch (InterchangeExceptions e)
      {
         if (ps != null)
         {
            try
            {
               if (ps.inTransaction())
                  ps.rollback();
               ps.release();
            }
            catch (PersistentSessionException pe)
            {
                CxVector errorParms = new CxVector(2);
                errorParms.addElement(e.getMessage());
            	throw new RepositoryException(msg.generateMsg(2003, 
               		7, errorParms));
            }
         }
         throw new RepositoryException(e.getExceptionObject());
      }
      super.upgrade(ps);
   }

   /**
    * @return true if the collaboration is fully bound
    */
   public boolean isFullyBound()
   {
      // True only when every business object reference is configured. A collaboration with no
      // references counts as fully bound.
      Enumeration allBusObjRef= this.getAllBusinessObjects();
      ReposBusinessObjectReference theBusObjRef = null;
      while(allBusObjRef.hasMoreElements())
      {
         theBusObjRef = (ReposBusinessObjectReference)allBusObjRef.nextElement();
         if (!theBusObjRef.getIsConfigured())
            return false;
      }
      return true;
   }

   /**
    * fills the member data from a repository row held in a CxVector
    * @exception RepositoryException
    */
   private final void mapFromVector(CxVector fromVector) throws RepositoryException
   {
	  // Reads the fields in select column order. Every branch advances currIndex exactly once, so
	  // a null column never shifts later fields. Null text columns become "", a null maxTranLevel
	  // becomes 0, and a null structureVersion becomes 1.0.0. Too few columns or a bad version
	  // string throws RepositoryException naming the collaboration, or the class name if the name
	  // was not read yet.
	  int currIndex = 0;
      CxVector errorParms;
      try 
      {
         this.setEntityName((String)fromVector.elementAt(currIndex++)); 
         this.entityVersion =  new CxVersion((String)fromVector.elementAt(currIndex++));
         if(fromVector.elementAt(currIndex) != null)
            this.description = (String)fromVector.elementAt(currIndex++); 
         else { 
            this.description = ""; 
            currIndex++;
         }
         this.configuredStatus = (String)fromVector.elementAt(currIndex++); 
         if(fromVector.elementAt(currIndex) != null)
            this.installDate = (String)fromVector.elementAt(currIndex++); 
         else { 
            this.installDate =""; currIndex++;
         }
         if(fromVector.elementAt(currIndex) != null)
            this.creationTime = (String)fromVector.elementAt(currIndex++); 
         else { 
            this.creationTime = ""; currIndex++;
         }
         if(fromVector.elementAt(currIndex) != null)
            this.lastModified = (String)fromVector.elementAt(currIndex++); 
         else { 
             this.lastModified = ""; currIndex++;
         }
         if(fromVector.elementAt(currIndex) != null)
            this.startExecutionTime = (String)fromVector.elementAt(currIndex++);
         else { 
             this.startExecutionTime = ""; currIndex++;
         }
          if(fromVector.elementAt(currIndex) != null)
            this.endExecutionTime = (String)fromVector.elementAt(currIndex++);
         else { 
             this.endExecutionTime = ""; currIndex++;
         }
         if(fromVector.elementAt(currIndex) != null)
            this.recurrenceFactor = (String)fromVector.elementAt(currIndex++); 
         else { 
             this.recurrenceFactor = ""; currIndex++;
         }
         Integer tempIntVal = (Integer)fromVector.elementAt(currIndex++);
         this.maxTranLevel = tempIntVal == null ? 0 : tempIntVal.intValue();
         // Building a Boolean from a string gives true only for "true" in any case; null gives
         // false.
         Boolean boolVal = new Boolean((String)fromVector.elementAt(currIndex++));
         this.isDelegatedTransaction = boolVal == null ? false : boolVal.booleanValue(); 
         this.packageName = (String)fromVector.elementAt(currIndex++); 
         this.parent = (String)fromVector.elementAt(currIndex++); 
 		 String parentVers =  (String)fromVector.elementAt(currIndex++); 
		 // A null parentVersion leaves the field as it was.
		 if (parentVers!=null)
         	this.parentVersion = new CxVersion(parentVers); 
		 this.fromTemplate = (String)fromVector.elementAt(currIndex++);	
         this.traceLevel = (Integer)fromVector.elementAt(currIndex++);
         this.messageRecipient = (String)fromVector.elementAt(currIndex++);
         if(fromVector.elementAt(currIndex) != null)
			{
				try 
				{
           		 	m_structureVersion = new CxVersion((String)fromVector.elementAt(currIndex++));
				}
				catch(CxVersionFormatException ve)
				{
                	throw new RepositoryException(ve.getExceptionObject());
				}
			}
         else { 
				try 
				{
                	m_structureVersion = new CxVersion("1.0.0");
					currIndex++;
				}
				catch(CxVersionFormatException ve)
				{
                	throw new RepositoryException(ve.getExceptionObject());
				}
			}		
       }
       catch (ArrayIndexOutOfBoundsException e)
       {
         errorParms = new CxVector(2);
         if (this.getEntityName() == null)
            errorParms.addElement("ReposCollaboration");
         else
            errorParms.addElement(this.getEntityName());
         throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
	   }
	   catch (CxVersionFormatException e2)
	   {
         errorParms = new CxVector(2);
         if (this.getEntityName() == null)
            errorParms.addElement("ReposCollaboration");
         else
            errorParms.addElement(this.getEntityName());
         throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));			
	   }
	}

	/**
	 * convert member data of Collaboration repository object
	 * to a CxVector
	 * @param isUpdate
	 * @return CxVector
	 */
	private final CxVector mapToVector(boolean isUpdate) throws RepositoryException
	{
      // Builds the parameters in insert order: name, isTemplate "false", version, then the 16
      // other update columns, with CxSqlNull standing for null values. Names longer than 80
      // characters and a missing version are rejected with a RepositoryException before any
      // statement can run.
      CxVector returnVector = new CxVector();
      CxSqlNull nullObj = new CxSqlNull(5);
      CxVector errorParms;
      if (this.getEntityName().length() > 80)
      {
         // Don't attempt to write strings that are too long to the repository.
         errorParms = new CxVector(4);
         errorParms.addElement("");
         errorParms.addElement("collaboration");
         errorParms.addElement(this.getEntityName());
         errorParms.addElement((new Integer(80)).toString());
         throw new RepositoryException(msg.generateMsg(2154, 
            6, errorParms));
      }
      returnVector.addElement(this.getEntityName());
      returnVector.addElement("false");
      CxVersion entityVersion = this.getEntityVersion();
      if (entityVersion == null)
      {
         errorParms = new CxVector(2);
         errorParms.addElement("Collaborations: ");
         errorParms.addElement("Collaboration");
         errorParms.addElement(this.getEntityName());
         throw new RepositoryException(msg.generateMsg(2123, 
            6, errorParms));
      }
      returnVector.addElement(entityVersion.toString());
      // Quotes are escaped only once. The flag stops a second write from escaping the already
      // escaped description again.
      if (this.description != null && !this.hasDescBeenEscaped)
      {
         this.description = this.escapeQuotes(this.description);
         this.hasDescBeenEscaped = true;
      }
      returnVector.addElement(this.description == null ? nullObj : this.description);
      returnVector.addElement(this.configuredStatus);
	  String dateField = this.getInstallDate();
      returnVector.addElement(dateField == null ? nullObj : dateField);
   	  dateField= this.getCreationTime();
      returnVector.addElement(dateField == null ? nullObj : dateField);
  	  dateField= this.getLastModified();
      returnVector.addElement(dateField == null ? nullObj : dateField);
   	  dateField= this.getStartExecutionTime();
      returnVector.addElement(dateField == null ? nullObj : dateField);
  	  dateField= this.getEndExecutionTime();
      returnVector.addElement(dateField == null ? nullObj : dateField);
	  String stringField = this.getRecurrenceFactor();
	  returnVector.addElement(stringField == null ? nullObj : stringField);
  	  returnVector.addElement(new Integer(this.getMaxTranLevel()));
	  Boolean boolVal = new Boolean(this.getIsDelegatedTransaction());
      returnVector.addElement(boolVal.toString());
      stringField = this.getPackageName();
	  returnVector.addElement(stringField == null ? nullObj : stringField);
  	  stringField=  this.getParent();
	  returnVector.addElement(stringField == null ? nullObj : stringField);
  	  stringField=  this.getParentVersion();
	  returnVector.addElement(stringField == null ? nullObj : stringField);
  	  returnVector.addElement(this.fromTemplate);
	  returnVector.addElement(new Integer(this.getTraceLevel()));
      stringField = this.getMessageRecipient();
	  returnVector.addElement(stringField == null ? nullObj : stringField);
	  // Only inserts carry structureVersion, defaulting to 4.2.0, and a trailing SQL null. This
	  // gives 21 values for the insert's 21 placeholders.
	  if (!isUpdate)
      {
		  returnVector.addElement(this.m_structureVersion == null ? "4.2.0" : this.m_structureVersion.toString());
          returnVector.addElement(nullObj);

      }
      return returnVector;
	}
	
	/**
	 * @param objRefName - The name of the ReposBusinessObjectReference to be updated.
	 * @param connectorName - The name of the connector to be added to the ReposBusinessObjectReference.
	 * @throws RepositoryException
	 */
	public final void updateConnectorNames(String objRefName, String connectorName) throws RepositoryException
	{
      // The helper reference exists only to compute the hash key under which the named reference
      // is stored in the businessObjects table. A missing reference throws, naming both the
      // reference and the collaboration.
      ReposBusinessObjectReference helper = new ReposBusinessObjectReference(
         this.getEntityName(), objRefName, 
         COLLABORATION_PREFIX +
         this.getEntityName());
      ReposBusinessObjectReference refToUpdate =
         (ReposBusinessObjectReference)this.getBusinessObjects().get(helper.getBusObjRefHashKey());
      if (refToUpdate == null)
      {
         // the business object reference was not found in this collaboration
         CxVector errorParms = new CxVector(5);
         errorParms.addElement("business object reference");
         errorParms.addElement(objRefName);
         errorParms.addElement("collaboration");
         errorParms.addElement(this.getEntityName());
         throw new RepositoryException(msg.generateMsg(2101, 
            6, errorParms));
      }
      refToUpdate.updateAllConnectors(connectorName);
	}

	/**
	 * Gives every property this collaboration's name as owner, so it is stored under the new
	 * collaboration.
	 */
	private final void markPropsAsNew()
	{
		Enumeration propEnum = this.getProperties().elements();
		while(propEnum.hasMoreElements())
		{
			ReposProperty property = (ReposProperty)propEnum.nextElement();
			if (this.isTraceEnabled(7))
            {
    	        this.printTrace("Changing property ownership on "+property.getEntityName()+" to "+this.getEntityName());
            }
			property.changeOwnerShip(this.getEntityName(), 1);
		}
    }
	
	/**
	 * Marks each copied reference as new, re-keys it and its verbs to this collaboration, and
	 * resets its message prefix, so writing inserts fresh rows instead of touching the template's.
	 */
	private final void markBusObjRefsAsNew()
	{
		Enumeration busObjsEnum = this.getBusinessObjects().elements();
		while(busObjsEnum.hasMoreElements())
		{
			ReposBusinessObjectReference busObjRef = (ReposBusinessObjectReference)busObjsEnum.nextElement();
			if (this.isTraceEnabled(7))
            {
    	        this.printTrace("Changing business object reference ownership on "+busObjRef.getEntityName()+" to "+this.getEntityName());
            }
			busObjRef.setIsNewObject(true);
			busObjRef.setKey(this.getEntityName());	
            busObjRef.transferVerbOwnership(this.getEntityName());
            busObjRef.setMsgPrefix(COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"");
		}
    }

	/**
	 * Does the same for scenarios, also flagging that each has a stored blob and moving its
	 * properties to the new owner.
	 */
	private final void markScenariosAsNew()
	{
		Enumeration scenariosEnum = this.getScenarios().elements();
		while(scenariosEnum.hasMoreElements())
		{
			ReposScenario scenario = (ReposScenario)scenariosEnum.nextElement();
			if (this.isTraceEnabled(7))
            {
    	        this.printTrace("Changing scenario object reference ownership on "+scenario.getEntityName()+" to "+this.getEntityName());
            }
			scenario.setIsNewObject(true);
			scenario.setKey(this.getEntityName());	
            scenario.setBlobExists(true);
            scenario.transferProperties(this.getEntityName());
            scenario.setMsgPrefix(COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"");
       }
	}
	
   /**
    * Method that returns an Enumeration of all TransationState attribute names
    * @return Enumeration
    * @exception RepositoryException
    */
   public final Enumeration getAllTranStateNames() throws RepositoryException
   {
      // Returns the names of the TranStatesProperty attributes, which are the scenario names
      // modifyTransactionState has recorded. A missing property throws.
      CxVector names = new CxVector();

      ReposProperty tranStates = this.getProperty(ReposCollaboration.TRAN_STATES_PROPERTY);
      Enumeration attrEnumerator = tranStates.getAttrEnumerator(false);
      while(attrEnumerator.hasMoreElements())
      {
		 ReposAttribute attr = (ReposAttribute) attrEnumerator.nextElement();
 	     names.addElement(attr.getAttributeName());
      }
      return names.elements();
   }

   public final Enumeration getTranStates() throws RepositoryException
   {
      ReposProperty tranStates = this.getProperty(ReposCollaboration.TRAN_STATES_PROPERTY);
      return tranStates.getAttrEnumerator(false);
   }

	/**
    * check to see if the current object is in the requested state
    * it is possible that multiple states are already open, so
	* test to see if the requested state is inside such a composite
    * @param stateToCheck integer value of the state to check
    * @return boolean: true if in the state, false if not
    * @exception RepositoryException
    */
	public final boolean inState(int stateToCheck) throws RepositoryException
	{
      // no recorded states counts as being in state 0
      ReposProperty tranStates = this.getProperty(ReposCollaboration.TRAN_STATES_PROPERTY);
      // With no recorded states, the collaboration counts as being in state 0 only. Otherwise each
      // attribute value is parsed as an integer and compared, stopping at the first match. For
      // example, states {S1:"1", S2:"3"} give true for 3 and false for 0.
      if (stateToCheck == 0 && tranStates.getAttributes().isEmpty())
         return true;
      Enumeration attrEnumerator = tranStates.getAttrEnumerator(false);
      boolean inState = false;
      while (attrEnumerator.hasMoreElements() && !inState)
      {
         ReposAttribute attr = (ReposAttribute)attrEnumerator.nextElement();
         Integer state = new Integer(attr.getAttributeValue());
         if (state.intValue() == stateToCheck)
            inState = true;
      }
		return inState;
	}
	
	/**
    * Method that returns all properties except the transaction state and runtime attribute properties
    * @return Enumeration
    */

	public final Enumeration getAllProperties()
	{
         CxVector allProperties = new CxVector();
		// A collaboration whose properties were never loaded yields an empty enumeration instead
		// of failing.
		if (properties == null)
			return allProperties.elements();
		Enumeration propEnum = properties.elements();
		while (propEnum.hasMoreElements())
		{
            ReposProperty property = (ReposProperty)propEnum.nextElement();
            
            // Do not add the TranStatesProperty or RunTimeAttributesProperty
            // property to the returned collection of properties
            
            String propName = property.getEntityName();

            if (!propName.equals(ReposCollaboration.TRAN_STATES_PROPERTY) &&
                !propName.equals(ReposCollaboration.RUNTIME_ATTRIBUTES_PROPERTY))
            {
               allProperties.addElement(property);
            }
      }
		return allProperties.elements();
	}	

    /** 
     * gets the names of all collaborations related to the passed in busobjspec
     * @param specName business object specification name
     * @throws RepositoryException
     */
         
 	public final Vector getAllCollabsForBusObj(String specName) throws RepositoryException
	{		 
		 // Loads every collaboration in full, then adds a collaboration's name once if any of its
		 // references has the given type. For example, two matching ports in one collaboration
		 // still add its name only once.
		 Enumeration e = this.retrieve();
	     Vector v = new Vector();
		 ReposBusinessObjectReference boRef = null;
		 while(e.hasMoreElements())
		 {
			ReposCollaboration collab = (ReposCollaboration)e.nextElement();
			Enumeration e1 = collab.getAllBusinessObjects();
			while(e1.hasMoreElements())
			{
		   		boRef = (ReposBusinessObjectReference)e1.nextElement();					
				if(boRef.getBusObjType().equals(specName))
				{	
					if(!v.contains(collab.getEntityName()))
                  		v.addElement(collab.getEntityName());
				}
			}
		 }
		 return v;
	}	
	
	/** 
     * gets all the collaborations and their ports related to the passed in busobjspec
     * @param specName business object specification name
     * @throws RepositoryException
     */
         
 	public final CxVector[] getAllCollabsAndPortsForBusObj(String specName) throws RepositoryException
	{		 
		 // Returns two parallel vectors: element i of the first is a collaboration name and
		 // element i of the second is its matching port. A collaboration with two matching ports
		 // therefore appears twice.
		 Enumeration e = this.retrieve();
		 CxVector[] vCollabsAndPorts = new CxVector[2];

	     CxVector vCollabs = new CxVector();
	     CxVector vBoRefs = new CxVector();
		 ReposBusinessObjectReference boRef = null;
		 while(e.hasMoreElements())
		 {
			ReposCollaboration collab = (ReposCollaboration)e.nextElement();
			String collabName = collab.getEntityName();
			Enumeration e1 = collab.getAllBusinessObjects();
			while(e1.hasMoreElements())
			{
		   		boRef = (ReposBusinessObjectReference)e1.nextElement();					
				if(boRef.getBusObjType().equals(specName))
				{	
					vCollabs.addElement(collabName);
					vBoRefs.addElement(boRef.getEntityName());

	            }
			}
		 }

        vCollabsAndPorts[0] = vCollabs;
	    vCollabsAndPorts[1] =  vBoRefs;

        return vCollabsAndPorts;
	}	
   				   	
	/**
    * This method returns the ConfiguredStatus (ACTIVE, INACTV or PAUSED).
    * @return java.lang.String
    */
   public final String getConfiguredStatus()
   {
      return this.configuredStatus;
   }

   /**
    * This method sets the ConfiguredStatus
    * @param configuredStatus_ The configuredStatus to set
    */
   public final void setConfiguredStatus(String configuredStatus_)
   {
      // Marking the object dirty records that the row differs from what is stored.
      this.configuredStatus = configuredStatus_;
	  this.dirty = true;
   }

   /** 
    * gets the fromTemplate value field
    * @return template's name
    */
   public final String getFromTemplate()
   {
      return this.fromTemplate;
   }

   /** 
    * sets the fromTemplate value field
    * @param fromTemplate_ The fromTemplate to set.
    */
   public final void setFromTemplate(String fromTemplate_)
   {
      this.fromTemplate = fromTemplate_;
	  this.dirty = true;
   }

   /**
    * Returns whether or not the object is a newly created object.
    * @return boolean
    */
   public final boolean getIsNewObject()
   {
	   return this.isNewObject;
   }

   /**
    * Sets the creation flag.
    * @param isNewObject_ The isNewObject to set
    */
   public final void setIsNewObject(boolean isNewObject_)
   {
	   this.isNewObject = isNewObject_;
   }

   /**
    * Returns the Effective Transaction Level.
    * @return int
    */
   public int getEffectiveTranLevel() throws RepositoryException
   {
	  // reload the properties so the value is read from the repository
	   ReposAttribute effectiveTranLevelAttr = null;
	   // A missing property or attribute throws RepositoryException, and a non-numeric value
	   // raises NumberFormatException. The parsed result is also cached in effectiveTranLevel.
	   this.loadProperties(COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"", this.getEntityName());
	   ReposProperty runtimeAttrsProp = this.getProperty(RUNTIME_ATTRIBUTES_PROPERTY);
	   effectiveTranLevelAttr = runtimeAttrsProp.findAttribute(EFFECTIVE_TRAN_LEVEL_ATTRIBUTE);
	   effectiveTranLevel = Integer.parseInt(effectiveTranLevelAttr.getAttributeValue()); 
	   return effectiveTranLevel;			
   }

   /**
    * Sets the Effective Transaction Level.
    * @param effectiveTranLevel_ The effectiveTranLevel to set
    */
   public void setEffectiveTranLevel(int effectiveTranLevel_)
      throws RepositoryException
   {
      // Changes only the in-memory attribute, creating RunTimeAttributesProperty and the attribute
      // when they are missing; callers persist with updateAllProperties. For example,
      // setEffectiveTranLevel(2) on a collaboration without the property creates it holding
      // EffectiveTransactionLevel "2".
      ReposProperty runtimeAttrsProp;
      try
      {
         runtimeAttrsProp = this.getProperty(RUNTIME_ATTRIBUTES_PROPERTY);
      }
      catch (RepositoryException e)
      {
         runtimeAttrsProp = this.createEmptyProperty(RUNTIME_ATTRIBUTES_PROPERTY,
            COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"");
         this.addProperty(runtimeAttrsProp);
      }

      ReposAttribute effectiveTranLevelAttr = null;
      try
      {
         effectiveTranLevelAttr = runtimeAttrsProp.findAttribute(EFFECTIVE_TRAN_LEVEL_ATTRIBUTE);
         effectiveTranLevelAttr.setAttributeValue(Integer.toString(effectiveTranLevel_));
      }
      catch (RepositoryException e)
      {
         runtimeAttrsProp.addAttribute(EFFECTIVE_TRAN_LEVEL_ATTRIBUTE, 0, 
            Integer.toString(effectiveTranLevel_), ""); 
         effectiveTranLevelAttr = runtimeAttrsProp.findAttribute(EFFECTIVE_TRAN_LEVEL_ATTRIBUTE);
      }  
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(((InterchangeExceptions)e).getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      }    

      this.effectiveTranLevel = effectiveTranLevel_;
   }
   /**
    * Same as the previous method, except that an existing attribute is written through the given
    * session. A newly added attribute stays in memory only.
    */
   public void setEffectiveTranLevel(int effectiveTranLevel_, PersistentSession ps)
      throws RepositoryException
   {
      ReposProperty runtimeAttrsProp;
      try
      {
         runtimeAttrsProp = this.getProperty(RUNTIME_ATTRIBUTES_PROPERTY);
      }
      catch (RepositoryException e)
      {
         runtimeAttrsProp = this.createEmptyProperty(RUNTIME_ATTRIBUTES_PROPERTY,
            COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"");
         this.addProperty(runtimeAttrsProp);
      }

      ReposAttribute effectiveTranLevelAttr = null;
      try
      {
         effectiveTranLevelAttr = runtimeAttrsProp.findAttribute(EFFECTIVE_TRAN_LEVEL_ATTRIBUTE);
         effectiveTranLevelAttr.setAttributeValue(ps, Integer.toString(effectiveTranLevel_));
      }
      catch (RepositoryException e)
      {
         runtimeAttrsProp.addAttribute(EFFECTIVE_TRAN_LEVEL_ATTRIBUTE, 0, 
            Integer.toString(effectiveTranLevel_), ""); 
         effectiveTranLevelAttr = runtimeAttrsProp.findAttribute(EFFECTIVE_TRAN_LEVEL_ATTRIBUTE);
      }     
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(((InterchangeExceptions)e).getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      }    
      this.effectiveTranLevel = effectiveTranLevel_;
   }


   /**
    * Sets an attribute of the System Property for the Collaboration and persists all properties.
    * @param attributeName The name of the system property attibute to set
    * @param attributeValue The value of the system property attibute to set
    */
   public final void setSystemProperty(String attributeName, String attributeValue)
      throws RepositoryException
   { 
      // stateCount records how far the lookup got. At 0, SystemProperty was missing, so it is
      // created and the attribute added. At 1, the attribute was missing and is added. At 2,
      // setting the value failed and the failure is reported. All properties are then written on a
      // fresh connection.
      int stateCount = 0;
      ReposProperty SystemProperty = null ;
      ReposAttribute attribute = null;
      try
      {
         SystemProperty = this.getProperty(SYSTEM_PROPERTY);
         stateCount++;
         attribute = SystemProperty.findAttribute(attributeName);
         stateCount++;
       attribute.setAttributeValue(attributeValue);
      }
      catch (RepositoryException e)
      {
         if (stateCount==0)
         {
            String msgPrefix = "Collaboration \""; //$NON-NLS-1$
            SystemProperty = this.createEmptyProperty(SYSTEM_PROPERTY, msgPrefix);
            this.addProperty(SystemProperty);
            stateCount++;
         }
         if (stateCount==1)
            SystemProperty.addAttribute(attributeName, 1, attributeValue);
         if (stateCount>1)
         {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement(this.getEntityName());
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(e.getMessage());
            else
               errorParms.addElement(e.toString());
            throw new RepositoryException(CxContext.msgs.generateMsg(32, 
               6, errorParms));
         }
      }
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(e.getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      } 
      PersistentSession persistentSession = getConnection();
      this.updateAllProperties(persistentSession);
      persistentSession.release();
   }

   /**
    * Sets an attribute of the System Property for the Collaboration without persisting it.
    * @param attributeName The name of the system property attibute to set
    * @param attributeValue The value of the system property attibute to set
    */
   public final void setSystemProperty(String attributeName, String attributeValue, PersistentSession ps)
      throws RepositoryException
   { 
      // Uses the same recovery steps as the two-argument form and leaves persistence to the
      // caller.
      int stateCount = 0;
      ReposProperty SystemProperty = null ;
      ReposAttribute attribute = null;
      try
      {
         SystemProperty = this.getProperty(SYSTEM_PROPERTY);
         stateCount++;
         attribute = SystemProperty.findAttribute(attributeName);
         stateCount++;
       attribute.setAttributeValue(attributeValue);
      }
      catch (RepositoryException e)
      {
         if (stateCount==0)
         {
            String msgPrefix = "Collaboration \""; //$NON-NLS-1$
            SystemProperty = this.createEmptyProperty(SYSTEM_PROPERTY, msgPrefix);
            this.addProperty(SystemProperty);
            stateCount++;
         }
         if (stateCount==1)
            SystemProperty.addAttribute(attributeName, 1, attributeValue);
         if (stateCount>1)
         {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement(this.getEntityName());
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(e.getMessage());
            else
               errorParms.addElement(e.toString());
            throw new RepositoryException(CxContext.msgs.generateMsg(32, 
               6, errorParms));
         }
      }
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(e.getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      }  
   }   
   /**
    * Sets an attribute of the PropertyValues property for the Collaboration and persists all properties.
    * @param attributeName The name of the attibute to set
    * @param attributeValue The value of the attibute to set
    */
   public final void setProperty(String attributeName, String attributeValue)
      throws RepositoryException
   { 
      // Applies the same stateCount scheme to PropertyValues. After the property is created, it is
      // looked up again so the attribute goes onto the instance the collaboration holds. All
      // properties are then written on a fresh connection.
      int stateCount = 0;
      ReposProperty userProperty = null ;
      try
      {
         userProperty = this.getProperty(PROP_PROPERTY_VALUES);
         stateCount++;
         ReposAttribute attribute = userProperty.findAttribute(attributeName);
         stateCount++;
       attribute.setAttributeValue(attributeValue);
      }
      catch (RepositoryException e)
      {
         if (stateCount==0)
         {
            String msgPrefix =  COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"";
            userProperty = this.createEmptyProperty(PROP_PROPERTY_VALUES, msgPrefix);
            this.addProperty(userProperty);
            userProperty = this.getProperty(PROP_PROPERTY_VALUES);
            stateCount++;
         }
         if (stateCount==1)
            userProperty.addAttribute(attributeName, 1, attributeValue);
         if (stateCount>1)
         {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement(this.getEntityName());
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(e.getMessage());
            else
               errorParms.addElement(e.toString());
            throw new RepositoryException(CxContext.msgs.generateMsg(32, 
               6, errorParms));
         }
      }
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(e.getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      } 
         
      PersistentSession persistentSession = getConnection();
      this.updateAllProperties(persistentSession);
      persistentSession.release();
   }

   /**
    * Sets an attribute of the PropertyValues property for the Collaboration without persisting it.
    * @param attributeName The name of the attibute to set
    * @param attributeValue The value of the attibute to set
    */
   public final void setProperty(String attributeName, String attributeValue, PersistentSession ps)
      throws RepositoryException
   { 
      // Same steps as the two-argument form, but without writing the properties afterwards.
      int stateCount = 0;
      ReposProperty userProperty = null ;
      try
      {
         userProperty = this.getProperty(PROP_PROPERTY_VALUES);
         stateCount++;
         ReposAttribute attribute = userProperty.findAttribute(attributeName);
         stateCount++;
       attribute.setAttributeValue(attributeValue);
      }
      catch (RepositoryException e)
      {
         if (stateCount==0)
         {
            String msgPrefix =  COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"";
            userProperty = this.createEmptyProperty(PROP_PROPERTY_VALUES, msgPrefix);
            this.addProperty(userProperty);
            userProperty = this.getProperty(PROP_PROPERTY_VALUES);
            stateCount++;
         }
         if (stateCount==1)
            userProperty.addAttribute(attributeName, 1, attributeValue);
         if (stateCount>1)
         {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement(this.getEntityName());
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(e.getMessage());
            else
               errorParms.addElement(e.toString());
            throw new RepositoryException(CxContext.msgs.generateMsg(32, 
               6, errorParms));
         }
      }
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(e.getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      }  
   }

   /**
    * Returns the value of the attribute on the Property Values property
    * @param attributeName The name of the attribute to return
    */
   public final String getPropertyValue(String attributeName)
      throws RepositoryException
   { 
      // Any failure, whether a missing property or a missing attribute, is reported under one
      // message with the collaboration name.
      String val = null;
      ReposProperty userProperty = null;
      try
      {
         userProperty = this.getProperty(PROP_PROPERTY_VALUES);
         ReposAttribute attribute = userProperty.findAttribute(attributeName);
         val = attribute.getAttributeValue();
      }   
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(e.getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      }
      return val;   
   }

   /**
    * getSystemPropertyValue returns the value of the passed in attribute name on the system property.
    * @param attributeName The name of the system attribute to return
    */
   public final String getSystemPropertyValue(String attributeName)
      throws RepositoryException
   { 
      // As with getPropertyValue, a missing SystemProperty or attribute is reported under one
      // message with the collaboration name.
      String val = null;
      ReposProperty systemProperty = null;
      try
      {
         systemProperty = this.getProperty(SYSTEM_PROPERTY);
         ReposAttribute attribute = systemProperty.findAttribute(attributeName);
         val = attribute.getAttributeValue();
      }   
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(e.getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      }
      return val;   
   }

   /**
    * Sets the Transaction Level of every member of a Collaboration Group.
    * @param tranLevel The transaction level to set
    */
   public void setTranLevel(int tranLevel) throws RepositoryException
   {
	  // Outside a group, only this collaboration changes, and it is persisted. For a group,
	  // members are loaded by name before the transaction starts, then all are updated in a single
	  // transaction, so a failure on any member rolls back every change.
	  PersistentSession persistentSession = null;
      CxVector errorParms;
      Enumeration collabNameEnum = CollaborationGroup.memberNames(this.getEntityName());
	  persistentSession = this.getConnection();
      if (!collabNameEnum.hasMoreElements())
      {
         this.setEffectiveTranLevel(tranLevel);
         updateAllProperties(persistentSession);
       persistentSession.release();		 
         return;
      }
      try
      {
         CxVector collabs = new CxVector();
         while (collabNameEnum.hasMoreElements())
         {
            ReposCollaboration collab = new ReposCollaboration((String)collabNameEnum.nextElement());
            collab.loadProperties(COLLABORATION_PREFIX+"\""+collab.getEntityName()+"\"", collab.getEntityName());
            collabs.addElement(collab);
         }
         Enumeration collabEnum = collabs.elements();
    	 persistentSession.beginWork();
         while (collabEnum.hasMoreElements())
         {
            ReposCollaboration collab = (ReposCollaboration)collabEnum.nextElement();
            collab.setEffectiveTranLevel(tranLevel);
            collab.updateAllProperties(persistentSession);
         }
    	 persistentSession.commit();
         persistentSession.release();
      }
      catch (InterchangeExceptions e)
      {
    	 // If rollback itself fails, the session is still released and both messages are combined
    	 // into the thrown error.
    	 try
		 {
		    if (persistentSession.inTransaction())
               persistentSession.rollback();
            persistentSession.release();
            throw new RepositoryException(msg.generateMsg(2163, 
               6, e.getMessage()));
         }
         catch (PersistentSessionException pe)
         {
		    persistentSession.release();
            throw new RepositoryException(msg.generateMsg(2003,
               7, e.getMessage() +
               pe.getMessage()));
         }
      }
      catch (Exception e)
      {
		  try
		  {
		     if (persistentSession.inTransaction())
                persistentSession.rollback();
				 persistentSession.release();
                 throw new RepositoryException(msg.generateMsg(2163, 
                    6, e.getMessage()));
             }
             catch (PersistentSessionException pe)
             {
		        persistentSession.release();
                throw new RepositoryException(msg.generateMsg(2003,
                   7, e.getMessage() +
                   pe.getMessage()));
             }
         
      }
   }			

   /**
    * Gets the Collaboration Trace Level
    * @return the Collaboration Trace Level
    */
   public int getCollaborationTraceLevel() throws RepositoryException
   {
	   // A missing RunTimeAttributesProperty throws. A missing attribute is added in memory with
	   // "0", so a collaboration whose trace level was never set reports 0.
	   ReposAttribute collabTraceLevelAttr = null;
	   ReposProperty runtimeAttrsProp = this.getProperty(RUNTIME_ATTRIBUTES_PROPERTY);
	   try 
	   {
		collabTraceLevelAttr = runtimeAttrsProp.findAttribute(COLLABORATION_TRACE_LEVEL_ATTRIBUTE);
	   } 
	   catch(RepositoryException e)
	   {
		     // the attribute is missing, so add it with a level of 0
		     runtimeAttrsProp.addAttribute(COLLABORATION_TRACE_LEVEL_ATTRIBUTE, 0, 
		     "0","");
			 collabTraceLevelAttr = runtimeAttrsProp.findAttribute(COLLABORATION_TRACE_LEVEL_ATTRIBUTE);
	   }   
       catch (Exception e)
       {
           CxVector errorParms = new CxVector(2);
           errorParms.addElement(this.getEntityName());
           if (e instanceof InterchangeExceptions)
              errorParms.addElement(((InterchangeExceptions)e).getMessage());
           else
              errorParms.addElement(e.toString());
           throw new RepositoryException(CxContext.msgs.generateMsg(32, 
              6, errorParms));
        }          
	collabTraceLevel = Integer.parseInt(collabTraceLevelAttr.getAttributeValue()); 
	return collabTraceLevel;
   }

   /**
    * Sets the Collaboration Trace Level
    * @param collabTraceLevel_ The Collaboration Trace Level to set
    */
   public void setCollaborationTraceLevel(int collabTraceLevel_)
      throws RepositoryException
   {
      // The public setter always persists the change.
      this.setCollaborationTraceLevel(collabTraceLevel_, true);
   }

   /**
    * Sets the Collaboration Trace Level
    * @param collabTraceLevel_ The Collaboration Trace Level to set
    * @param persist Should we persist the effect into the repository
    */
   protected void setCollaborationTraceLevel(int collabTraceLevel_, boolean persist)
      throws RepositoryException
   {
      // Creates the property and attribute when they are missing and updates the cache. With
      // persist true, it writes all properties on a connection released in finally;
      // populateConfiguration passes false to stay in memory.
      ReposProperty runtimeAttrsProp;
      try
      {
         runtimeAttrsProp = this.getProperty(RUNTIME_ATTRIBUTES_PROPERTY);
      }
      catch (RepositoryException e)
      {
         runtimeAttrsProp = this.createEmptyProperty(RUNTIME_ATTRIBUTES_PROPERTY,
            COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"");
         this.addProperty(runtimeAttrsProp);
      }

      ReposAttribute collabTraceLevelAttr = null;
      try
      {
         collabTraceLevelAttr = runtimeAttrsProp.findAttribute(COLLABORATION_TRACE_LEVEL_ATTRIBUTE);
         collabTraceLevelAttr.setAttributeValue(Integer.toString(collabTraceLevel_));
      }
      catch (RepositoryException e)
      {
         runtimeAttrsProp.addAttribute(COLLABORATION_TRACE_LEVEL_ATTRIBUTE, 0, 
            Integer.toString(collabTraceLevel_), ""); 
         collabTraceLevelAttr = runtimeAttrsProp.findAttribute(COLLABORATION_TRACE_LEVEL_ATTRIBUTE);
      }     
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(((InterchangeExceptions)e).getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      }    
      
	  this.collabTraceLevel = collabTraceLevel_;
            if(persist)
            {
         PersistentSession persistentSession = getConnection();
         try
         {
      this.updateAllProperties(persistentSession);
         }
         finally
         {
      persistentSession.release();
         }
            }
   }

   /**
    * Session overload: an existing attribute is written through the session, while a newly added
    * one stays in memory. The properties are not written as a whole.
    */
   protected void setCollaborationTraceLevel(int collabTraceLevel_, PersistentSession ps)
   throws RepositoryException
   {
      ReposProperty runtimeAttrsProp;
      try
      {
         runtimeAttrsProp = this.getProperty(RUNTIME_ATTRIBUTES_PROPERTY);
      }
      catch (RepositoryException e)
      {
         runtimeAttrsProp = this.createEmptyProperty(RUNTIME_ATTRIBUTES_PROPERTY,
            COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"");
         this.addProperty(runtimeAttrsProp);
      }

      ReposAttribute collabTraceLevelAttr = null;
      try
      {
         collabTraceLevelAttr = runtimeAttrsProp.findAttribute(COLLABORATION_TRACE_LEVEL_ATTRIBUTE);
         collabTraceLevelAttr.setAttributeValue(ps, Integer.toString(collabTraceLevel_));
      }
      catch (RepositoryException e)
      {
         runtimeAttrsProp.addAttribute(COLLABORATION_TRACE_LEVEL_ATTRIBUTE, 0, 
            Integer.toString(collabTraceLevel_), ""); 
         collabTraceLevelAttr = runtimeAttrsProp.findAttribute(COLLABORATION_TRACE_LEVEL_ATTRIBUTE);
      }     
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(((InterchangeExceptions)e).getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
      }   
      
      this.collabTraceLevel = collabTraceLevel_;      
   }

    /**
     * Updates the message recipient of the collaboration in the repository
     * @param mr the message recipient
     */
    public void setMessageRecipientValue(String mr) throws RepositoryException 
    {
  	    // Updates only the messageRecipient column of this non-template row. A zero update count
  	    // or any other failure ends in the catch, which rethrows with the parameter name and
  	    // cause. The in-memory value changes only after the update succeeds, and the session is
  	    // released in finally.
  	    CxVector sqlParms = new CxVector();
 		PersistentSession ps = this.getConnection();	 
  	    sqlParms.addElement(mr);
  	    sqlParms.addElement("false");
	    sqlParms.addElement(this.getEntityName());
  	    CxVector errorParms;
  	    try
        {
 		    if (this.isTraceEnabled(3))
               this.printTrace("Updating Collaboration "
				        + this.getEntityName() + " for Message Recipient "+mr);
     	    ps.executeImmediate(UPDATEMRQUERY, sqlParms);
	        if(ps.getUpdateCount() <= 0)
            {
 	            errorParms = new CxVector(4);
 	            errorParms.addElement(this.getEntityName() + ": ");
 	            errorParms.addElement("input " + "parameter " + "\""
                    + "MessageRecipient" + "\", ");
 	   	        errorParms.addElement("Collaboration");
 			    throw new RepositoryException(
                    msg.generateMsg(2114, 
  	                6, errorParms));
        	}
      	}
  	    catch (Exception e)
        {
           e.printStackTrace();
  	   	   errorParms = new CxVector(5);
           errorParms.addElement(this.getEntityName() + ": ");
      	   String szTemp = "input ";
 	      	errorParms.addElement(szTemp + "parameter "
              + "\"" + "MessageRecipient" + "\", ");
      	    errorParms.addElement("Collaboration");
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(e.getMessage());
            else
               errorParms.addElement(e.toString());
            throw new RepositoryException(
               msg.generateMsg(2003, 6,
              	   errorParms));
        }
        finally
        {
           ps.release();
        }
  	    super.setMessageRecipient(mr);
    }

    /**
     * Updates the message recipient of the collaboration in the repository using the given session
     * @param mr the message recipient
     * @param ps the persistent session to use
     */
    public void setMessageRecipientValue(String mr,PersistentSession ps) throws RepositoryException 
    {
  	    // Same update on the caller's session, which is left open. The in-memory value is set only
  	    // after success.
  	    CxVector sqlParms = new CxVector();
 		 	 
  	    sqlParms.addElement(mr);
  	    sqlParms.addElement("false");
	    sqlParms.addElement(this.getEntityName());
  	    CxVector errorParms;
  	    try
        {
 		    if (this.isTraceEnabled(3))
               this.printTrace("Updating Collaboration "
				        + this.getEntityName() + " for Message Recipient "+mr);
     	    ps.executeImmediate(UPDATEMRQUERY, sqlParms);
	        if(ps.getUpdateCount() <= 0)
            {
 	            errorParms = new CxVector(4);
 	            errorParms.addElement(this.getEntityName() + ": ");
 	            errorParms.addElement("input " + "parameter " + "\""
                    + "MessageRecipient" + "\", ");
 	   	        errorParms.addElement("Collaboration");
 			    throw new RepositoryException(
                    msg.generateMsg(2114, 
  	                6, errorParms));
        	}
      	}
  	    catch (Exception e)
        {
           e.printStackTrace();
  	   	   errorParms = new CxVector(5);
           errorParms.addElement(this.getEntityName() + ": ");
      	   String szTemp = "input ";
 	      	errorParms.addElement(szTemp + "parameter "
              + "\"" + "MessageRecipient" + "\", ");
      	    errorParms.addElement("Collaboration");
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(e.getMessage());
            else
               errorParms.addElement(e.toString());
            throw new RepositoryException(
               msg.generateMsg(2003, 6,
              	   errorParms));
        }
  	    super.setMessageRecipient(mr);
    }

    /**
     * sets the message recipient without updating the repository
    */
    public void setMessageRecipientValueNoReposUpdate(String mr) 
    {
		// Used by XML import; no statement is run.
		super.setMessageRecipient(mr);
	}

    /**
     * Updates the system trace level of the collaboration in the repository
     * @param tl the trace level
     */
    public void setSystemTraceLevel(int tl) throws RepositoryException 
    {
  	    // Updates only the traceLevel column, following the same pattern as
  	    // setMessageRecipientValue: the in-memory level changes after success, and the session is
  	    // released in finally.
  	    CxVector sqlParms = new CxVector();
 		PersistentSession ps = this.getConnection();	 
  		Integer tlInteger = new Integer(tl);
  	    sqlParms.addElement(tlInteger);
  	    sqlParms.addElement("false");
	    sqlParms.addElement(this.getEntityName());
  	    CxVector errorParms;
  	    try
        {
 		    if (this.isTraceEnabled(3))
               this.printTrace("Updating Collaboration "
				        + this.getEntityName() + " for System Trace level "+tlInteger);
     	    ps.executeImmediate(UPDATETLQUERY, sqlParms);
	        if(ps.getUpdateCount() <= 0)
            {
 	            errorParms = new CxVector(4);
 	            errorParms.addElement(this.getEntityName() + ": ");
 	            errorParms.addElement("input " + "parameter " + "\""
                    + "TraceLevel" + "\", ");
 	   	        errorParms.addElement("Collaboration");
 			    throw new RepositoryException(
                    msg.generateMsg(2114, 
  	                6, errorParms));
        	}
      	}
  	    catch (Exception e)
        {
           e.printStackTrace();
  	   	   errorParms = new CxVector(5);
           errorParms.addElement(this.getEntityName() + ": ");
      	   String szTemp = "input ";
 	      	errorParms.addElement(szTemp + "parameter "
              + "\"" + "TraceLevel" + "\", ");
      	    errorParms.addElement("Collaboration");
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(e.getMessage());
            else
               errorParms.addElement(e.toString());
            throw new RepositoryException(
               msg.generateMsg(2003, 6,
              	   errorParms));
        }
        finally
        {
           ps.release();
        }
  	    super.setTraceLevel(tl);
    }

    /**
     * Updates the system trace level of the collaboration in the repository using the given session
     * @param tl the trace level
     * @param ps the persistent session to use
     */
    public void setSystemTraceLevel(int tl, PersistentSession ps) throws RepositoryException 
    {
  	    // Same update on the caller's session, which is left open.
  	    CxVector sqlParms = new CxVector();
 		 	 
  		Integer tlInteger = new Integer(tl);
  	    sqlParms.addElement(tlInteger);
  	    sqlParms.addElement("false");
	    sqlParms.addElement(this.getEntityName());
  	    CxVector errorParms;
  	    try
        {
 		    if (this.isTraceEnabled(3))
               this.printTrace("Updating Collaboration "
				        + this.getEntityName() + " for System Trace level "+tlInteger);
     	    ps.executeImmediate(UPDATETLQUERY, sqlParms);
	        if(ps.getUpdateCount() <= 0)
            {
 	            errorParms = new CxVector(4);
 	            errorParms.addElement(this.getEntityName() + ": ");
 	            errorParms.addElement("input " + "parameter " + "\""
                    + "TraceLevel" + "\", ");
 	   	        errorParms.addElement("Collaboration");
 			    throw new RepositoryException(
                    msg.generateMsg(2114, 
  	                6, errorParms));
        	}
      	}
  	    catch (Exception e)
        {
           e.printStackTrace();
  	   	   errorParms = new CxVector(5);
           errorParms.addElement(this.getEntityName() + ": ");
      	   String szTemp = "input ";
 	      	errorParms.addElement(szTemp + "parameter "
              + "\"" + "TraceLevel" + "\", ");
      	    errorParms.addElement("Collaboration");
            if (e instanceof InterchangeExceptions)
               errorParms.addElement(e.getMessage());
            else
               errorParms.addElement(e.toString());
            throw new RepositoryException(
               msg.generateMsg(2003, 6,
              	   errorParms));
        }
  	    super.setTraceLevel(tl);
    }
	    /**
  	 * Sets up the non-configurable system property attributes with their default values.
     * @exception RepositoryException This exception is thrown if the attribute cannot be added to the property.
	 */
    private final void setupCollabSystemProperty() throws RepositoryException 
    {
      // Writes the default values into SystemProperty, overwriting any existing values of these
      // attributes, so every caller resets them. The defaults are MaxNumThreads 1,
      // SuspendOnCriticalError false, ImplicitDBTransactionBracketing true,
      // LongLivedBusinessProcess false, RecoveryMode Always and InTransitPersistence false. The
      // event capacity is read from configuration, and the blocked status is set below.
      ReposProperty SystemProperty = null;
      try
      {
         // use the existing system property if there is one
         SystemProperty = this.getProperty(SYSTEM_PROPERTY);
      }
      catch (RepositoryException e)
      {
          // The property was not found so we need to add it now.
          String msgPrefix = "Collaboration \""; //$NON-NLS-1$
          SystemProperty = this.createEmptyProperty(SYSTEM_PROPERTY, msgPrefix);
          this.addProperty(SystemProperty);
      }
      this.updateSystemAttribute(SystemProperty, MAX_NUM_THREADS_ATTRIBUTE, "1");
      this.updateSystemAttribute(SystemProperty, SUSPEND_ON_CRITICAL_ERROR_ATTRIBUTE, "false");
      this.updateSystemAttribute(SystemProperty, IMPLICIT_DB_TRANSACTION_BRACKETING, "true");
      this.updateSystemAttribute(SystemProperty, LONG_LIVED_BUSINESS_PROCESS, "false");
	  this.updateSystemAttribute(SystemProperty, RECOVERYMODE_ATTRIBUTE, "Always");
	  this.updateSystemAttribute(SystemProperty, IN_TRANSIT_PERSISTENCE_ATTRIBUTE, "false");
	  this.updateSystemAttribute(SystemProperty, FCSConstants.MAX_EVENT_CAPACITY.getName() , 
	                                            FCSConstants.COLLABDEFEVENTCAPACITY.readCFGVal().toString());
      // The blocked status attribute is "true" unless the NonBlocking branch is taken, which sets
      // it to "false".
      String blockedStatus = "true";
      if(FCSConstants.COLLAB_BLOCKED_STATUS.getDefValue() == "NonBlocking") {
         blockedStatus = "false";
      }   
      this.updateSystemAttribute(SystemProperty, FCSConstants.COLLAB_BLOCKED_STATUS.getName(), blockedStatus);
    }

    /**
     * updates system attribute with given property and defaultStr
     * @param SystemProperty
     * @param attributeName
     * @param defaultStr
     * @throws RepositoryException
     */
    private final void updateSystemAttribute (ReposProperty SystemProperty, String attributeName, String defaultStr) throws RepositoryException
    {
	   //find the attribute
      try
      {
         // An existing attribute gets the value and a missing one is added. Other failures are
         // wrapped with the collaboration name.
         ReposAttribute attribute = SystemProperty.findAttribute(attributeName);
         attribute.setAttributeValue(defaultStr);
      }
      catch (RepositoryException e)
      {
         SystemProperty.addAttribute(attributeName, 1, defaultStr);
		}
	  catch (Exception e)
	  {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(((InterchangeExceptions)e).getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 
            6, errorParms));
       }       
	}   

	/**
	 * Deletes a Transaction State in the TranStatesProperty of the repository object.
	 * @param tranID the transaction id whose state attribute is deleted
	 */	
	public final void deleteTransactionState(String tranID) throws RepositoryException
	{
	  // Looks up this collaboration's TranStatesProperty and delegates to the static form. The
	  // connection obtained here is released on every path.
	  PersistentSession persistentSession = this.getConnection();
	  ReposProperty tranStates;
	  try
	  {
        tranStates = this.getProperty(TRAN_STATES_PROPERTY);
	  }
	  catch (RepositoryException e)
	  {
		 persistentSession.release();
		 throw e;
	  }
	  try
	  {
	     this.deleteTransactionState(tranID, tranStates);
      }
      catch (RepositoryException e)
	  {
		 persistentSession.release();
		 throw e;
	  }
      persistentSession.release();
	}

	/**
	 * Deletes the attribute named by tranID using the repository session from EngineGlobals,
	 * releasing the session on every path. Unexpected failures are reported with the transaction
	 * id.
	 */
	public static final void deleteTransactionState(String tranID, ReposProperty tranStates) throws RepositoryException
   {
      ReposAttribute tranStateAttr = null;
      PersistentSession persistentSession;
      try
      {
          persistentSession = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
	  }
      catch(InterchangeExceptions e)
      {
          throw new RepositoryException(e.getExceptionObject());
      }
      try
      {
       tranStates.deleteAttribute(tranID, persistentSession);
      }
      catch (RepositoryException e)
      {
       persistentSession.release();
       throw e;
      }
      catch (Exception e)
      {
       persistentSession.release();
       Vector errorParms = new Vector(1);
       errorParms.addElement(tranID);
       if (e instanceof InterchangeExceptions)
          errorParms.addElement(((InterchangeExceptions)e).getMessage());
       else
          errorParms.addElement(e.toString());
       throw new RepositoryException(CxContext.msgs.generateMsg(2250, 6, errorParms));
      }
      persistentSession.release();
   }

	/**
    * @return the inTransitPersistence setting, false if it is not set
    */
   public boolean getInTransitPersistence() throws RepositoryException {
      // Reloads the properties and then reads the attribute. A missing attribute gives false, as
      // does any value other than "true" in any case. A missing SystemProperty still throws.
      ReposAttribute inTransitPersitenceAttr = null;
      this.loadProperties(COLLABORATION_PREFIX+"\""+this.getEntityName()+"\"", this.getEntityName());
      ReposProperty systemProperty = this.getProperty(SYSTEM_PROPERTY);
	  try
	  {
		  inTransitPersitenceAttr = systemProperty.findAttribute(IN_TRANSIT_PERSISTENCE_ATTRIBUTE);
	  }
	  catch(RepositoryException re)
	  {
		return false;	
	  }

	  return new Boolean(inTransitPersitenceAttr.getAttributeValue()).booleanValue();
   }
   
  
   /**
    * Sets the inTransitPersistence.
    * @param inTransitPersistence_ The inTransitPersistence to set
    */
   public void setInTransitPersistence(boolean inTransitPersistence_, PersistentSession ps)
      throws RepositoryException {
      // Creates SystemProperty when it is missing. An existing attribute is written through the
      // session, while a missing one is added in memory only.
      ReposProperty systemProperty;
      try {
         systemProperty = this.getProperty(SYSTEM_PROPERTY);
      } catch (RepositoryException e) {
         String msgPrefix = "Collaboration \""; //$NON-NLS-1$
         systemProperty = this.createEmptyProperty(SYSTEM_PROPERTY, msgPrefix);
         this.addProperty(systemProperty);
      }

      ReposAttribute inTransitPersistenceAttr = null;
      try {
         inTransitPersistenceAttr = systemProperty.findAttribute(IN_TRANSIT_PERSISTENCE_ATTRIBUTE);
         inTransitPersistenceAttr.setAttributeValue(ps, new Boolean(inTransitPersistence_).toString());
      } catch (RepositoryException e) {
         systemProperty.addAttribute(IN_TRANSIT_PERSISTENCE_ATTRIBUTE, 0, new Boolean(
         inTransitPersistence_).toString(),"");
      } catch (Exception e) {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(((InterchangeExceptions) e).getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 6, errorParms));
      }
   }
   
   /**
    * Sets the inTransitPersistence.
    * @param inTransitPersistence_ The inTransitPersistence to set
    */
   public void setInTransitPersistence(boolean inTransitPersistence_)
   throws RepositoryException {
      // In-memory only: creates SystemProperty or the attribute when missing, and leaves writing
      // to the caller.
      ReposProperty systemProperty;
      try {
         systemProperty = this.getProperty(SYSTEM_PROPERTY);
      } catch (RepositoryException e) {
         String msgPrefix = "Collaboration \""; //$NON-NLS-1$
         systemProperty = this.createEmptyProperty(SYSTEM_PROPERTY, msgPrefix);
         this.addProperty(systemProperty);
      }

      ReposAttribute inTransitPersistenceAttr = null;
      try {
         inTransitPersistenceAttr = systemProperty.findAttribute(IN_TRANSIT_PERSISTENCE_ATTRIBUTE);
         inTransitPersistenceAttr.setAttributeValue(new Boolean(inTransitPersistence_).toString());
      } catch (RepositoryException e) {
         systemProperty.addAttribute(IN_TRANSIT_PERSISTENCE_ATTRIBUTE, 0, new Boolean(
         inTransitPersistence_).toString(), "");
      } catch (Exception e) {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(this.getEntityName());
         if (e instanceof InterchangeExceptions)
            errorParms.addElement(((InterchangeExceptions) e).getMessage());
         else
            errorParms.addElement(e.toString());
         throw new RepositoryException(CxContext.msgs.generateMsg(32, 6, errorParms));
      }
   }

   /**
    * Sets the inTransitPersistence of every member of a Collaboration Group.
    * @param inTransitPersistence_ The inTransitPersistence to set
    */
   public void setInTransitPersistenceAcrossGroup(boolean inTransitPersistence_) throws RepositoryException
   {
	  // Follows the same pattern as setTranLevel. Outside a group, this collaboration is changed
	  // and persisted. For a group, members are loaded first and then updated together in one
	  // transaction that rolls back on any failure.
	  PersistentSession persistentSession = null;
      CxVector errorParms;
      Enumeration collabNameEnum = CollaborationGroup.memberNames(this.getEntityName());
	  persistentSession = this.getConnection();
      if (!collabNameEnum.hasMoreElements())
      {
         this.setInTransitPersistence(inTransitPersistence_);
         updateAllProperties(persistentSession);
       persistentSession.release();		 
         return;
      }
      try
      {
         CxVector collabs = new CxVector();
         while (collabNameEnum.hasMoreElements())
         {
            ReposCollaboration collab = new ReposCollaboration((String)collabNameEnum.nextElement());
            collab.loadProperties(COLLABORATION_PREFIX+"\""+collab.getEntityName()+"\"", collab.getEntityName());
            collabs.addElement(collab);
         }
         Enumeration collabEnum = collabs.elements();
    	 persistentSession.beginWork();
         while (collabEnum.hasMoreElements())
         {
            ReposCollaboration collab = (ReposCollaboration)collabEnum.nextElement();
            collab.setInTransitPersistence(inTransitPersistence_);
            collab.updateAllProperties(persistentSession);
         }
    	 persistentSession.commit();
         persistentSession.release();
      }
      catch (InterchangeExceptions e)
      {
    	 try
		 {
		    if (persistentSession.inTransaction())
               persistentSession.rollback();
            persistentSession.release();
            throw new RepositoryException(msg.generateMsg(2163, 
               6, e.getMessage()));
         }
         catch (PersistentSessionException pe)
         {
		    persistentSession.release();
            throw new RepositoryException(msg.generateMsg(2003,
               7, e.getMessage() +
               pe.getMessage()));
         }
      }
      catch (Exception e)
      {
		  try
		  {
		     if (persistentSession.inTransaction())
                persistentSession.rollback();
				 persistentSession.release();
                 throw new RepositoryException(msg.generateMsg(2163, 
                    6, e.getMessage()));
             }
             catch (PersistentSessionException pe)
             {
		        persistentSession.release();
                throw new RepositoryException(msg.generateMsg(2003,
                   7, e.getMessage() +
                   pe.getMessage()));
             }
         
      }
   }
	
   /**
    * Asks the engine for its loaded collaboration manager. A collaboration that is not loaded in
    * the engine is reported as not in recovery.
    */
   boolean isInRecoveryState()
   {
	   CollaborationManager collabMan = null;
	   boolean toReturn;
	   try 
	   {
		collabMan = EngineGlobals.getEngine().getCollaboration(this.getEntityName());
	    toReturn = collabMan.isInRecovery();
       }
	   catch(CxEngineObjectNotFound e)
	   {
		 toReturn = false;   
	   }
       return toReturn;
   }

   /**
    *  Methods added to implement the abstract and interface methods.
    */
   public Set  getDirectDependentKeys() throws RepositoryException
   {
        // Dependents are the collaborations bound to this one through a connector name, keyed as
        // collaborations, plus the schedule entries found for this component.
        Set returnSet = new HashSet();
        ReposBusinessObjectReference helper = new ReposBusinessObjectReference();

        Enumeration names = helper.getCollaborationNamesForBinder(this.getComponentName());
		
        returnSet.addAll(RepositoryEntity.createComponentDescriptorKeys(Server.RepositoryServices.ReposCollaboration.class, names));

        ReposScheduleEntry schedulerHelper = new ReposScheduleEntry();
             Enumeration enumObjs = schedulerHelper.getScheduleEntries(1 , this.getComponentName());

        
        RepositoryEntity.addEnumToASet(returnSet, enumObjs);
        
        return returnSet; 
   }
   
   public Set getDirectPrerequisiteKeys() throws RepositoryException
   {
      // Prerequisites are the business object specifications and bound collaborations or
      // connectors of every reference, the source template, and every native map associated with
      // this collaboration as owner.
      Set returnSet = new HashSet();
      Enumeration busObjs = this.getAllBusinessObjects();
      returnSet.addAll(this.distinctCollabAndConnectNames(busObjs));
      returnSet.add(new ReposComponentKey(Server.RepositoryServices.ReposCollaborationTemplate.class,  this.getFromTemplate()));
      ReposAssociatedMaps mapHelper = new ReposAssociatedMaps();
      Enumeration mapNames = mapHelper.getMapNamesForOwner(this.getComponentName(), 1);

      while(mapNames.hasMoreElements())
      {
        String name = (String) mapNames.nextElement();
        ComponentDescriptorKey key = new ReposComponentKey(Server.RepositoryServices.ReposNativeMapDefinition.class,  name);
        returnSet.add(key);
      }
      
      return returnSet;
   }
   public Boolean isInUse() throws RepositoryException
   {
      // True when the event count reported for this collaboration's name is above zero. A failure
      // in the state store is rewrapped as RepositoryException.
      PersistentBusObjState helper = new PersistentBusObjState();
      int eventCount = 0;
      try
      {
         eventCount = helper.getEventCountForOwnerForStatus(-1, this.getEntityName());
      }
      catch (PersistentBusObjStateException ex)
      {
         throw new RepositoryException(ex.getExceptionObject());

      }
      return eventCount > 0 ? Boolean.TRUE : Boolean.FALSE; 
   }

   private Set distinctCollabAndConnectNames(Enumeration busObjEnum)
      throws RepositoryException
   {
      // All collaboration and connector names are loaded once, before the references are scanned.
      // A non-null connector name that matches a collaboration gives a collaboration key, even if
      // a connector has the same name. A name matching neither adds nothing, and the Set drops
      // duplicates.
      Set returnSet = new HashSet();

      // Collect the business object specifications of the references, and for each
      // bound connector name the collaboration or connector that carries that name.
      ReposCollaboration collabHelper = new ReposCollaboration();
      ReposConnector connHelper = new ReposConnector();

      Enumeration collabNameEnum = collabHelper.getAllNamesOnly();
      CxVector collabNames = new CxVector();
      while (collabNameEnum.hasMoreElements())
         collabNames.addElement(collabNameEnum.nextElement());
      Enumeration connNameEnum = connHelper.getAllNames();
      CxVector connNames = new CxVector();
      while (connNameEnum.hasMoreElements())
         connNames.addElement(connNameEnum.nextElement());

      while (busObjEnum.hasMoreElements())
      {
         ReposBusinessObjectReference busobjRef = 
            (ReposBusinessObjectReference)busObjEnum.nextElement();
         returnSet.add(new ReposComponentKey(Server.RepositoryServices.ReposBusObjSpecification.class,  busobjRef.getBusObjType()));
         String name = busobjRef.getConnectorName();
         if (name == null)
            continue;
         if (collabNames.indexOf(name) != -1)
            returnSet.add(new ReposComponentKey(Server.RepositoryServices.ReposCollaboration.class,  name));
         else if (connNames.indexOf(name) != -1)
            returnSet.add(new ReposComponentKey(Server.RepositoryServices.ReposConnector.class,  name));
         
      }
      
      return returnSet;
   }

    
   public ComponentDescriptor getAComponentDescriptor(String name) throws RepositoryException
   {
      // The lookup goes through retrieve(String), so a missing collaboration throws
      // ReposEntityNotFoundException.
      return this.retrieve(name);
   }
   
   public DomainMember createDomainIdentity() throws InterchangeExceptions
   {
      // Builds the same member that createDomainMember registers, but without registering it. A
      // collaboration that is not fully bound throws instead.
      if (isFullyBound())
      {
         CxExceptionObject excpObj = CxContext.msgs.generateMsg(156, 5, this.getEntityName(), this.getEntityVersion().toString());
         MemberStatus memStatus = new MemberStatus(6, excpObj);
         DomainMember myIdentity = new DomainMember(this.getEntityName(), this.getEntityVersion().toString(), 1, memStatus);
         return myIdentity;
      }
      throw new InterchangeExceptions(CxContext.msgs.generateMsg(149, 5, this.getEntityName()));
   }

   public void start() throws InterchangeExceptions
   {
        // Loads the collaboration into the engine with activation requested.
        Engine engine = EngineGlobals.getEngine();
        boolean activate = true;
        engine.loadCollaboration(getComponentName(), activate);
   }
   
   public void stop() throws InterchangeExceptions
   {
       // A collaboration not loaded in the engine is left alone. Otherwise it is unloaded with
       // both saveState and graceful set to false.
       Engine engine = EngineGlobals.getEngine();
       CollaborationManager mgr = null;
           try
       {
           mgr = engine.getCollaboration(this.getComponentName());
       }
           catch (CxEngineObjectNotFound found)
       {
           return;
       }
       boolean saveState = false;
       boolean graceful = false;
       engine.unloadCollaboration(mgr, saveState, graceful);    	
   }

   public String getComponentType()
   {
      return "Collaboration";
   }
}
