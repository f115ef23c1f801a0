package Server.RepositoryServices;

import PrineVel.Base64;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ZipIO;

import Server.metadata.components.Compilable;

import JallaLin.XMLReposEntities.XMLCollabProcessor;

import com.ibm.btools.entity.CWTypeLibrary.mapHeader;
import com.ibm.btools.entity.CollabTemplate.CollabTemplate;
import com.ibm.btools.entity.CollabTemplate.Scenario;
import com.ibm.btools.entity.CollabTemplate.Scenarios;
import com.ibm.btools.entity.CollabTemplate.TemplateDefinition;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlSerializer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class represents a collaboration template.
 */
public class ReposCollaborationTemplate extends ReposBaseCollaboration implements Compilable{

	private static final String	copyright	=
		"(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * True until the first successful insert. It decides whether write inserts a row or updates
	 * it, and whether the XML blob is inserted or updated.
	 */
	private boolean m_isNewObject = false;
	
	public final static String	PASSIVE_COLLAB_STATUS					= "PASSIV";
	public final static String PACKAGE_NAME                             = "TorteNix";
	public final static String PACKAGE_PREFIX                           = "TorteNix";
	public static final String CT_MESSAGE_PREFIX= "Colaboration template";   

	public static final String  PROP_PROPERTY_VALUES	= "PropertyValues";
	public static final String  PROP_SYSTEM_PROPERTIES	= "SystemProperties";

	public static final String ATTR_CLASS_NAME                     = "ClassName";
	public static final  String ATTR_COMPENSATION_MISSING          = "IsCompensationMissing";
	public static final  String ATTR_LLBP                          = "LongLivedBusinessProcess"; 
	
	/**
	 * Generated Java brackets regions with this text followed by " begin" or " end" and a region
	 * type. Split on spaces, the marker and the word begin take four tokens, so the region type is
	 * the fifth.
	 */
	private final static String GENCODEMARKER = "//**+**+** gencode marker:";

	private String               updateSyncQuery;

// >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> XML persistence support >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

	private String  m_templateXML;    // XML definitions blob as an XML String
	private boolean m_xmlWritten  = false;  // has the xmlString been written out?
	private boolean m_newXMLBlob  = true;   // xmlString for a new blob (no update)
	private boolean m_preXML      = false;  // xmlString regards a pre- XML document (needs blob update instead of write)
    /**
     * Bit 0 of m_xmlCompressed, which is stored with the blob as its client flags.
     */
    public static final int COMPRESSED_CONTENT =  (1 << 0);
	private int     m_xmlCompressed;  // m_xmlCompressed contains processing hints such as if the content is compressed or not. ( Bit 0 represents the compressing status )
	
	private static final String JAVA_FILE_EXTENSION  = ".java" ;
	private static final String CLASS_FILE_EXTENSION = ".class";


	/**
	 * Constructor.
	 */
	public ReposCollaborationTemplate() {
		super();
		setReposObjType(REPOS_COLLAB_TEMPLATES);
		initAccessors();
		initSpecialAccessors();
	}

	/**
	 * Constructor.
	 */
	public ReposCollaborationTemplate(String name) {
		super(name);
		setReposObjType(REPOS_COLLAB_TEMPLATES);
		if (isTraceEnabled(5)) {
			printTrace("Creating collaboration template " + name);
		}
		// A template built from a name has no repository row yet, so the next write inserts the
		// row and its blob.
		m_isNewObject = true;
		setNewXMLBlob(true);
		initAccessors();
		initSpecialAccessors();
	}

	/** Creates a collaboration template from a repository result row. */
	public ReposCollaborationTemplate(CxVector fromVector) throws RepositoryException {
		super();
		setReposObjType(REPOS_COLLAB_TEMPLATES);
		initAccessors();
		initSpecialAccessors();
		// The values come from an existing repository row, so m_isNewObject stays false and later
		// writes become updates.
		mapFromVector(fromVector);	
	}

	public String getComponentName(){
		return getEntityName();
	}

	public String getComponentType(){
		return "CollaborationTemplate";
	}
	
	/**
	 * This initializes an instance of this class with the collaboration template
	 * XML passed as a String.
	 * 
	 * @param xmlString
	 *                  the XML containing the collaboration template definition
	 * @param comp
	 *                  not used
	 * 
	 */
	public void initFromXML(String xmlString, boolean comp) {
		// convert string to CollabTemplate and call the next initFromXml method

		// create a repository XML serializer
		try {
			CollabTemplate c = new CollabTemplate();
			XmlSerializer s = new XmlSerializer();
			// The XML is handed to the deserializer as UTF-8 bytes. A RepositoryException from
			// parsing is caught and logged here, so the object may be left uninitialized.
			s.deserialize(new ByteArrayInputStream(xmlString.getBytes("UTF8")), c);
			initFromXml(c);
		}
		catch(RepositoryException exio) {
			CxContext.log.logMsg(exio.getMessage());
		} 
        catch (UnsupportedEncodingException uee) {
            CxContext.log.logMsg(uee.getMessage());
        }
	}

	public void initFromXml(CollabTemplate aTemplate) throws RepositoryException {

		setReposObjType(REPOS_COLLAB_TEMPLATES);
		setEntityName( ((XmlEntity)aTemplate.Name).getValue());
		if (isTraceEnabled(5)) {
			printTrace("Creating collaboration template " + ((XmlEntity)aTemplate.Name).getValue());
		}
		m_isNewObject = true;
		initAccessors();
		initSpecialAccessors();
		
		try {
			// Without a Version element, entityVersion keeps its previous value, and parentVersion
			// below copies that value.
			if (aTemplate.Version != null) {
				entityVersion = new CxVersion((((XmlEntity)aTemplate.Version).getValue()));
			}
		} 
    	catch (CxVersionFormatException ex) {
			throw new RepositoryException(ex.getExceptionObject());
		}
		
		// determine if the structure version is available (definitions prior to 2.0.0)
		// assume 2.0.0 (no rename) if no Format Version is available
		if (aTemplate.FormatVersion != null) {
			setStructureVersion(((XmlEntity)aTemplate.FormatVersion).getValue());
		} else {
			setStructureVersion("2.0.0");
		}

		// A template is its own parent: parent and parentVersion mirror its own name and version.
		setParentVersion(entityVersion.toString());
		parent = getEntityName();

		// Map the header data to appropriate private variables
		populateDataFromHeader(aTemplate.Header);
		
		// Map the Template data to appropriate private data members
		populateDataFromTemplate(aTemplate.TemplateDefinition);

		// reconstruct the xml as a string
		try {
			// The parsed object is serialized back to a string so the stored blob matches this
			// definition. It is kept uncompressed and marked as a new blob.
			XmlSerializer s = new XmlSerializer();
			StringWriter w = new StringWriter();
			s.serialize(aTemplate, w);
			String myXMLString = w.toString();
			w.close();
			setXMLTemplate(myXMLString, false);
			setNewXMLBlob(true);
		} catch(IOException exio) {  
			// should never get here
		}

	}  // end of initFromXml


	/**
	 * This processes the Header data from the XML persistent format
	 */
	protected void populateDataFromHeader(mapHeader aHeader) {
		// A missing header leaves all three fields as empty strings, never null.
		if (aHeader == null) {
			description  = "";
			creationTime = "";
			lastModified = "";
		} else {
			description  = (aHeader.Desc != null ? ((XmlEntity)aHeader.Desc).getValue() : "");
			creationTime = (aHeader.CreateTime != null ? ((XmlEntity)aHeader.CreateTime).getValue() : "");
			lastModified = (aHeader.ModifyTime != null ? ((XmlEntity)aHeader.ModifyTime).getValue() : "");
		}
	} // populateDataFromHeader


	/**
	 * This processes the CollabTemplate data from the XML persistent format
	 */
	protected void populateDataFromTemplate(TemplateDefinition aDefn) {
		
		if (aDefn == null) {
			packageName  = "";
		} else {
			packageName  = (aDefn.Package != null ? ((XmlEntity)aDefn.Package).getValue() : "");
			// This runs after the header was applied, so a present definition replaces the header
			// description. If its Desc is absent, the description becomes an empty string.
			setDescription (aDefn.Desc != null ? ((XmlEntity)aDefn.Desc).getValue() : "");		}
	} // populateDataFromTemplate

	/**
	 * process multiple scenarios from the repositories XML persistent data - there could be zero or more.
	 * 
	 */
	protected void populateScenarios(Scenarios aScenarios) throws RepositoryException {
		// if no scenario data in the Template, we're done.
		if (aScenarios == null) {
			return;
		}
		
		// process each Scenario in the list
		for (Enumeration e = aScenarios.Scenario.elements(); e.hasMoreElements(); ) {
			Scenario s = (Scenario) e.nextElement();
			populateOneScenario(s);
		}
	} // populateScenarios


	/** 
	 * process one Scenario from the repositories XML persistent data.
	 * 
	 */
	protected void populateOneScenario(Scenario aScenario) throws RepositoryException {
		ReposScenario r = new ReposScenario();
		// Name, Desc and Version are read without null checks, so each Scenario must carry all
		// three.
		r.setEntityName( ((XmlEntity)aScenario.Name).getValue() );
		r.setDescription(((XmlEntity)aScenario.Desc).getValue() );
		r.setVersion(((XmlEntity)aScenario.Version).getValue() );
		addScenario(r);
	}


	/**
	 * produce the repositories XML persistent representation of the object.
	 * 
	 */
	public String toXML() {
		String doc;
		try {
			doc = getXMLTemplate(false);
		} catch(RepositoryException re) {
			// This is the fallback when no XML can be loaded: a minimal element carrying only the
			// name.
			doc = new StringBuffer("<CollabTemplate Name=").append(getEntityName()).append(" />").toString();
		}
		return doc;
	} // toXML

	/** Initializes the CxReposCollabs table SQL accessors with values suitable
	 *  to this CollabTemplate*/
	public final void initAccessors() {
		// Set the table accessor string variables.
		myTableName                    = "CxReposCollabs";

		RETRIEVE                       = "CollTemplate Retrieve";
		PREDICATE_RETRIEVE             = "CollTemplate PredRetrieve";
		// mapFromVector reads the selected columns by position, so this list and the predicate
		// list below must keep the same column order.
		RETRIEVE_ACCESSOR              =
			"select name, version, description, installDate, " +
			"creationTime, lastModified, " +
			"startExecutionTime, endExecutionTime, recurrenceFactor, maxTranLevel, " +
			"packageName, parent, "+
			"parentVersion, traceLevel, messageRecipient, structureVersion, " +
			"inSync from CxReposCollabs where " + "isTemplate = ?";
			
		RETRIEVE_ACCESSOR_WITH_PREDICATE =
			"select name, version, description, installDate, " +
			"creationTime, lastModified, " + 
			"startExecutionTime, endExecutionTime, recurrenceFactor, maxTranLevel, " +
			"packageName, parent, " +
			"parentVersion, traceLevel, messageRecipient, structureVersion, " +
			"inSync from CxReposCollabs " +
			"where " + "isTemplate = ? " + "and " + "name = ?";
			
		// Parameters bind in the order update produces: the 18 set columns as mapToVector(true)
		// emits them, then isTemplate, then name.
		updateQuery                      	=
			"update CxReposCollabs set " + "version = ?, " + "description = ?, " +
			"configuredStatus = ?, " + "installDate = ?, " + "creationTime = ?, " +
			"lastModified = ?, " + "startExecutionTime = ?, " +
			"endExecutionTime = ?, " + "recurrenceFactor = ?, maxTranLevel = ?, " +
			"packageName = ?, parent = ?, " +
			"parentVersion = ?, " + "fromTemplate = ?, " + 
			"traceLevel = ?, " +
			"messageRecipient = ?,  structureVersion = ?, inSync = ? " +
			"where " + "isTemplate = ? " + "and " + "name = ?";
			
		// No column list is given, so the 21 values from mapToVector(false) must follow the
		// table's column order.
		writeQuery                       = 
			"insert into CxReposCollabs values" +
			"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

		deleteQuery                    =
			"delete from CxReposCollabs where " + "name = ? and " + "isTemplate = ?";
		// Parameters are the inSync value, the isTemplate flag and the name, in that order; see
		// updateSyncState.
		updateSyncQuery                 =
			"update CxReposCollabs set inSync = ? where isTemplate = ? and name = ?";
	}


	/** Initializes the table SQL accessors for all containees of this Collaboration */
	public void registerSpecialAccessors(PersistentSession ps)
		throws RepositoryException {
	}

	/**
	 * retrieves the generated XML representation of this Collaboration Template from the repository.  
	 * 
	 * @return the XML representation of the object as a String.
	 * 
	 * @exception  RepositoryException  if the XML cannot be retrieved
	 */
	private final String retrieveXML() throws RepositoryException {
		return retrieveXML(null);
	} // retrieveXML

	
	/**
	 * retrieves the generated XML representation of this Collaboration Template from the repository.  
	 * 
	 * @return the XML representation of the object as a String.
	 * 
	 * @exception  RepositoryException  if the XML cannot be retrieved
	 */
	private final String retrieveXML(PersistentSession ps) throws RepositoryException {
		String templateXML = null;

		// Create a ReposBlob object, and retrieve it using this object's entity name
		ReposBlob xmlHolder = new ReposBlob("CollabTemplate", getEntityName());
		if (ps == null) {
			xmlHolder.retrieveIt();
		} else {
			xmlHolder.retrieve(ps);
		}
		
		// Determine if the blob retrieved contained data
		if (xmlHolder.getDataType() == 0) {
			// Did not retrieve data, so throw exception
			throw new RepositoryException(msg.generateMsg(2243, 6, CT_MESSAGE_PREFIX));
		}
		
		// The client flags travel with the blob. Bit 0 tells later readers whether the text is
		// zipped and Base64 encoded.
		m_xmlCompressed = xmlHolder.getClientFlags();

		// convert the byte array to a String, and return it
		byte[] xmlBlob = xmlHolder.getBlob();
		if (xmlBlob == null || xmlBlob.length == 0) {
			throw new RepositoryException(CxContext.msgs.generateMsg(70,6,getEntityName()));
		} 

		templateXML = null;
		try {
			// The UTF8 charset is always present in Java, so this catch is not expected to fire.
			templateXML = new String(xmlBlob, "UTF8");
		} catch (Exception e) { }

		// The text just read is already stored, so writeXML skips it until setXMLTemplate supplies
		// new text. New text then updates the existing blob.
		setXMLWritten(true);
		setNewXMLBlob(false);
		return templateXML;

	} // retrieveXML


	/** Retrieves all CollabTemplates. */
	public final Enumeration retrieve() throws RepositoryException {
		PersistentSession persistentSession = null;
		ReposCollaborationTemplate template = null;

		if ( isTraceEnabled() ) {
			printTrace("Retrieving all collaboration templates...");
		}

		persistentSession = getConnection();

		try {

			// Execute the retrieval query
			CxVector parms = new CxVector(1);
			// This binds isTemplate, so only rows stored as "true" are returned.
			parms.addElement ( "true" );
			persistentSession.doService( RETRIEVE , parms );

			// Get the POR objects and stick 'em in a vector
			CxVector retrievalVector_ = new CxVector();
			while ( persistentSession.hasMoreElements() ) {
				template = new ReposCollaborationTemplate((CxVector)persistentSession.nextElement());

				if ( isTraceEnabled() ) {
					printTrace(template.getEntityName());
				}

				// Get the properties, etc. from the other tables
				template.loadProperties("Collaboration template \"" + template.getEntityName() + "\"",
										template.getEntityName());
				// load references to business objects
				template.loadBusObjReferences();
				// Structure versions 2.0.0 and later keep their definition in an XML blob.
				boolean isXML = (template.getStructureVersion().compareTo("2.0.0") >= 0);
				template.loadScenarios(isXML);

				// Add the template to the list of objects to return
				retrievalVector_.addElement ( template );
			}

			// Return an enumeration of the stuff we retrieved
			return retrievalVector_.elements();

		} catch ( RepositoryException re ) {
			throw re;
		} catch ( Exception e ) {
			CxVector errorParms = new CxVector(2);
			persistentSession.release();
			errorParms.addElement( "collaboration templates" );
			throw new RepositoryException(msg.generateMsg(2113, 6, errorParms ));
		} finally {
			if ( persistentSession != null ) {
				persistentSession.release();
				persistentSession = null;
			}
		}

	} // retrieve


	/** Retrieves all CollabTemplates; diagrams are loaded only for pre-XML templates
	 *  and only if loadDiagrams is set. */
	public final Enumeration _retrieve(boolean loadDiagrams) throws RepositoryException {
		PersistentSession persistentSession = null;
		ReposCollaborationTemplate template = null;

		if ( isTraceEnabled() ) {
			printTrace("Retrieving all collaboration templates...");
		}

		persistentSession = getConnection();

		try {

			// Execute the retrieval query
			CxVector parms = new CxVector(1);
			parms.addElement ( "true" );
			persistentSession.doService( RETRIEVE , parms );

			// Get the POR objects and stick 'em in a vector
			CxVector retrievalVector_ = new CxVector();
			while ( persistentSession.hasMoreElements() ) {
				template = new ReposCollaborationTemplate((CxVector)persistentSession.nextElement());

				if ( isTraceEnabled() ) {
					printTrace(template.getEntityName());
				}

				// Get the properties, etc. from the other tables
				template.loadProperties("Collaboration template \"" + template.getEntityName() + "\"",
										template.getEntityName());
				// load references to business objects
				template.loadBusObjReferences();
				// ensure that we do not load diagrams for collaborations with XML definitions
				boolean preXML = (template.getStructureVersion().compareTo("2.0.0") < 0);
				boolean loadOption = (preXML ? loadDiagrams : false);
				template.loadScenarios(loadOption);

				// Add the template to the list of objects to return
				retrievalVector_.addElement ( template );
			}

			// Return an enumeration of the stuff we retrieved
			return retrievalVector_.elements();

		} catch ( RepositoryException re ) {
			persistentSession.release();
			throw re;
		} catch ( Exception e ) {
			CxVector errorParms = new CxVector(2);
			persistentSession.release();
			errorParms.addElement( "collaboration templates" );
			throw new RepositoryException(msg.generateMsg(2113, 6, errorParms ));
		} finally {
			if ( persistentSession != null ) {
				persistentSession.release();
				persistentSession = null;
			}
		}

	} // _retrieve

	/** User gave a name, so just get that one - but get all the containees too */
	public final ReposCollaborationTemplate retrieve( String name ) throws RepositoryException {

		ReposCollaborationTemplate returnObj = null;
		PersistentSession persistentSession = null;
		// The slots are empty, type and name, followed by the failure text appended below. Message
		// 2111 formats all four.
		CxVector errorParms = new CxVector(4);
		errorParms.addElement("");
		errorParms.addElement("collaboration template");
		errorParms.addElement(name);

		persistentSession = getConnection();
		try {
			returnObj = retrieve( persistentSession, name );
		} catch ( RepositoryException re ) {
			throw re;
		} catch ( PersistentSessionException pse ) {
			errorParms.addElement( pse.getMessage() );
			throw new RepositoryException( msg.generateMsg(2111, 6, errorParms));
		} catch ( Exception e ) {
			if ( e instanceof InterchangeExceptions ) {
				errorParms.addElement (e.getMessage() );				
			} else { 
				errorParms.addElement( e.toString() );
			}
			throw new RepositoryException( msg.generateMsg(2111, 6, errorParms));
		} finally {
			if ( persistentSession != null ) {
				persistentSession.release();
				persistentSession = null;
			}
		}

		return returnObj;
	} // retrieve


	/**
	 * This retrieves the data for a particular Collaboration based on the 
	 * collaboration name the Collaboration itself and all the objects it owns.
	 * @param ps          Indicates the persistent session to use for getting
	 *                    the collaboration.
	 * @param name        indicates the name of the collaboration to get.
	 *
	 * @return  The retrieved collaboration.
	 *
	 * @exception RepositoryException
	 * @exception PersistentSessionException
	 */
	public final ReposCollaborationTemplate retrieve( PersistentSession ps, String name )
		throws RepositoryException, PersistentSessionException {

		ReposCollaborationTemplate template = null;
		CxVector errorParms = new CxVector(3);
		errorParms.addElement("");
		errorParms.addElement("collaboration template");
		errorParms.addElement(name);
		// Just need to execute the query
		CxVector parms = new CxVector();
		parms.addElement ( "true" );
		parms.addElement ( name );
		// This also renames this object. The template that is returned is a separate instance
		// built from the row.
		setEntityName( name );

		if (isTraceEnabled() ) {
			printTrace( "Retrieving collaboration template " + name );
		}

		// Execute the predicate retrieval query
		ps.doService( PREDICATE_RETRIEVE , parms );

		// Should have 1 guy in the box!
		if ( ps.hasMoreElements() ) {
			// Exactly one row is expected. None raises ReposEntityNotFoundException, and more than
			// one raises message 2103.
			template = new ReposCollaborationTemplate((CxVector)ps.nextElement());
		} else {
			throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6 ,errorParms));
		}

		// Just to be sure!
		if ( ps.hasMoreElements() ) {
			throw new RepositoryException(msg.generateMsg(2103, 6, errorParms));
		}

		// Get the properties, etc. from the other tables
		template.loadProperties( ps, "Collaboration template \"" + name + "\"", name );
		// load references to business objects
		template.loadBusObjReferences( ps );
		boolean isXML = (template.getStructureVersion().compareTo("2.0.0") >= 0);
		template.loadScenarios( ps, true);

		return template;
	} // retrieve

	/////////////////////////////////////////////////////
	///// methods unique to CollabTemplate.java /////////
	/////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////
	// This sets the "newXMLBlob" indicator.  TRUE indicates that the contained blob
	// has not yet been stored.  FALSE indicates that the string has already been stored.
	public final void setNewXMLBlob ( boolean newXMLBlob ) {
		m_newXMLBlob      = newXMLBlob;
	}

	///////////////////////////////////////////////////////////////////////////////////
	// This returns the "newXMLBlob" indicator.
	private final boolean isXMLBlobNew( ) {
		return m_newXMLBlob;
	}

	////////////////////////////////////////////////////////////////////////////////////
	// This sets the "written" indicator.  TRUE indicates that the contained XMLBlob
	// has been stored.  FALSE indicates that it has not yet been stored.
	private final void setXMLWritten ( boolean written ) {
		m_xmlWritten = written;
	}

	///////////////////////////////////////////////////////////////////////////////////
	// This returns the "written" indicator.
	private final boolean isXMLWritten( ) {
		return m_xmlWritten;
	}

	////////////////////////////////////////////////////////////////////////////////////
	// This updates the sync state for this Collaboration in the repositories Collabs table.
	private final void updateSyncState() throws RepositoryException {

		// A new object has no row yet, so there is no inSync column to update.
		if ( m_isNewObject )
			return;

		// This runs in its own transaction. A rollback error is ignored so that the original
		// exception is the one thrown.
		PersistentSession ps = getConnection();
		try {
			ps.beginWork();
			updateSyncState( ps );
			ps.commit();
		} catch (InterchangeExceptions e) {

			try {
				if ( ps.inTransaction() ) {
					ps.rollback();
				}
			} catch (PersistentSessionException pe) {
			}

			if (e instanceof RepositoryException) {
				throw (RepositoryException) e;
			} else {
				throw new RepositoryException(e.getExceptionObject());
			}
		} finally {
			ps.release();
			ps = null;
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	// This method writes the sync state indicator for the currently contained
	// Collaboration to the database.
	private final void updateSyncState( PersistentSession ps ) throws RepositoryException {

		if ( m_isNewObject )
			return;

		CxVector parms = new CxVector();
		// Put the newly updated "in sync" indicator as the first guy, ...
		parms.addElement ( new Integer(getSyncValue()));
		// ... second is the isTemplate occurrence, ...
		parms.addElement ( "true" );
		// ... and third is the name of the template we're updating.
		parms.addElement ( getEntityName() );
		try {
			ps.executeImmediate( updateSyncQuery, parms );
		} catch ( PersistentSessionException pe ) {
			throw new RepositoryException( pe.getExceptionObject() );
		}

	}

	//////////////////////////////////////////////////////////////////
	// This updates a template in the table
	protected final void update(PersistentSession ps) throws RepositoryException {

		// The update vector has 20 values, because the insert-only "false" column is left out.
		CxVector parms = mapToVector( true );
		try {
			// blob updates for preXML instances
			boolean preXML = (getStructureVersion() == null || getStructureVersion().compareTo("2.0.0") < 0 );
			// the xml contents could already be in the blob, or the xml contents could
			// be defined by an object.
			if (!preXML) {
				// write out the generated XML from this object off to an XML blob
				writeXML(ps);
			}
			// Update POR containees
			writeAllProperties(ps);
			writeBusObjReferences(ps);
			writeScenarios(ps);

			// Update us
			if ( dirty ) {
				// mapToVector puts name and isTemplate first, but the update statement binds them
				// last, isTemplate before name. For example, [Orders, true, 1.0.0, …, 0] becomes
				// [1.0.0, …, 0, true, Orders]. Containees above are written even when the row
				// itself is not dirty.
				String name = (String)parms.firstElement();
				parms.removeElementAt( 0 );
				String isTemplate = (String)parms.firstElement();
				parms.removeElementAt( 0 );
				parms.addElement( isTemplate );
				parms.addElement( name );

				if ( isTraceEnabled(3)) {
					printTrace( "Updating collaboration template " + getEntityName() );
				}

				ps.executeImmediate( updateQuery, parms );

				// Nothing was updated, so the template row was not found
				if ( ps.getUpdateCount() <= 0 ) {
					CxVector errorParms = new CxVector(3);
					errorParms.addElement("");
					errorParms.addElement("collaboration template");
					errorParms.addElement(name);

					throw new RepositoryException(msg.generateMsg(2114, 6, errorParms));
				}
			}

		} catch (InterchangeExceptions e) {

			if (e instanceof RepositoryException) {
				throw (RepositoryException) e;
			} else {
				throw new RepositoryException(e.getExceptionObject());
			}
		}
	} // update

	/**
	 * Deletes the serialized files of this template's scenarios
	 */	
	public void deleteClmFiles() throws RepositoryException {
	  // Only scenarios held in memory are covered; null means none were loaded.
	  if (scenarios == null) return;	  	
	  for (Enumeration enumeration = scenarios.elements();
		 enumeration.hasMoreElements();) {
		 ReposScenario scenario = (ReposScenario) enumeration.nextElement();
		 String scenarioName = scenario.getEntityName();
		 delSerializedFile(scenarioName);
	  }		 
	}	

	//////////////////////////////////////////////////////////////////
	// This removes this collaboration template from the repository
	// in its own transaction.
	public final void delete() throws RepositoryException {

		PersistentSession ps = null;
		try {
			ps = getConnection();
			ps.beginWork();
			delete(ps);
			ps.commit();
		} catch (Exception e) {

			if ( ps != null && ps.inTransaction() ) {
				try {
					ps.rollback();
				} catch (PersistentSessionException pe) {
					// don't do anything, we're already in trouble.
				}
			}

			if (e instanceof RepositoryException) {
				throw (RepositoryException) e;
			} else {
				CxVector errorParms = new CxVector(4);
				errorParms.addElement("");
				errorParms.addElement("Colaboration template");
				errorParms.addElement(getEntityName());
				if (e instanceof InterchangeExceptions) {
					errorParms.addElement(e.getMessage());
				} else {
					errorParms.addElement(e.toString());
				}
				throw new RepositoryException( msg.generateMsg(2117, 6,errorParms));
			}
		} finally {
			if ( ps != null ) {
				ps.release();
				ps = null;
			}
		}
	}

	/**
	 * Files are removed after the rows but before the caller commits. A later rollback restores
	 * the rows but not the files.
	 */
	public final void delete( PersistentSession ps ) throws RepositoryException {

		// For XML based templates (structure version 2.0.0 and later), delete the stored XML as well
		if (getStructureVersion().compareTo("2.0.0") >= 0) {
			ReposBlob xmlHolder = new ReposBlob("CollabTemplate", getEntityName());
			xmlHolder.delete(ps);
		}

		// Let's do the rest of the normal work, ...
		super.delete( ps );

		// delete generated java files
		DeleteJavaFiles();
	}

    /**
     * Removes TorteNix[.package].<name> .java and .class under
     * user.home/collaborations/classes. For example, with home /home/u, package "orders" and name
     * "My Collab", the source is
     * /home/u/collaborations/classes/TorteNix/orders/My_Collab.java. Any exception is
     * only logged, and a file that cannot be deleted stays in place.
     */
    private void DeleteJavaFiles() {
        try {
            String baseTargetPath = System.getProperty("user.home");
            CxStringBuffer strBuf = new CxStringBuffer(baseTargetPath);

            int length = strBuf.length();

            // A trailing separator is dropped so the joined path has no doubled separator.
            if (strBuf.charAt(length - 1) == File.separatorChar) {
                strBuf.deleteCharAt(length - 1);

                baseTargetPath = strBuf.toString();
            }

            baseTargetPath = baseTargetPath + File.separatorChar
                    + "collaborations";
            baseTargetPath = baseTargetPath + File.separatorChar + "classes";

            String packageName = getPackageName();

            if (packageName == null) {
                packageName = "";
            }

            String userPkgName = packageName.trim();

            String pkgName;

            if (userPkgName.length() > 0) {
                pkgName = PACKAGE_PREFIX + "." + userPkgName;
            } else {
                pkgName = PACKAGE_PREFIX;
            }

            String collaborationName = getEntityName().trim();
            String className = collaborationName.replace(' ', '_');
            String pkg_ClassName = pkgName + "." + className;
            
            String collPackagePath = baseTargetPath + File.separatorChar
            + pkgName.replace('.', File.separatorChar);
            String collJavaFileName = collPackagePath
            + File.separatorChar
            + className + JAVA_FILE_EXTENSION;
            String collClassFileName = collPackagePath
            + File.separatorChar
            + className + CLASS_FILE_EXTENSION;


            // delete the generated class and source files
            File classFile = new File(collClassFileName);
            classFile.delete();

            File javaFile = new File(collJavaFileName);
            javaFile.delete();

        } catch (Exception e) {
			CxContext.log.logMsg(e.toString());
		}
        

    }

	////////////////////////////////////////////////////////////////////////////////////
	// This writes the XML document for this CollabTemplate.
	/////////////////////////////////////////////////////////////////////////////////
	private final void writeXML() throws RepositoryException {
		writeXML(null);
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	// This writes the XML document for this CollabTemplate.
	private final void writeXML(PersistentSession ps) throws RepositoryException {

		// There is nothing to store, for example after an earlier write cleared the text.
		if (m_templateXML == null || m_templateXML.length() == 0) {
				return;
		}
						
		// we've already written it.
		if (isXMLWritten()) {
			return;
		}

		ReposBlob xmlHolder = new ReposBlob("CollabTemplate", getEntityName());
		try {
			xmlHolder.setBlob(m_templateXML.getBytes("UTF8"));
		} catch (Exception e) {}

		xmlHolder.setClientFlags(m_xmlCompressed);				
		// Write the blob...
		if (ps == null) {
			// Existing pre-XML templates have no blob row yet, so theirs is inserted. Existing XML
			// templates update theirs, and new templates always insert.
			if (!m_isNewObject) {
				if (m_preXML) {
					xmlHolder.write();
				} else {
					xmlHolder.update();
				}
			} else {
				xmlHolder.write();
			}
		} else {
			if (!m_isNewObject) {
				if (m_preXML) {
					xmlHolder.write(ps);
				} else {
					xmlHolder.update(ps);
				}
			} else {
				xmlHolder.write(ps);
			}
		}

		// Later reads fetch the stored copy through retrieveXML instead of this string.
		m_templateXML  = null;  // reset after writing
		m_preXML       = false; // reset after writing

		setXMLWritten(true);
		setNewXMLBlob(false);
	} // writeXML


	//////////////////////////////////////////////////////////////////////////////////
	// This writes the guy out to the collabs table in its own transaction.
	// If this object is new it will be inserted as a new tuple, otherwise it will be updated.
	public final void write() throws RepositoryException {
		PersistentSession persistentSession = null;

		try {
			persistentSession = getConnection();
			persistentSession.beginWork();
			write(persistentSession);
			persistentSession.commit();
		} catch (Exception e) {

			// Rollback is tried only while the transaction is open. A rollback error is ignored so
			// that the original failure is reported.
			if ( persistentSession != null && persistentSession.inTransaction() ) {
				try {
					persistentSession.rollback();
				} catch (PersistentSessionException pe) {
					// don't do anything, we're already in trouble.
				}
			}

			if (e instanceof RepositoryException) {
				throw (RepositoryException) e;
			} else {
				CxVector errorParms = new CxVector(4);
				errorParms.addElement("");
				errorParms.addElement("collaboration template");
				errorParms.addElement(getEntityName());
				if (e instanceof InterchangeExceptions ) {
					errorParms.addElement(e.getMessage());
				} else {
					errorParms.addElement(e.toString());
				}
				throw new RepositoryException( msg.generateMsg(2118, 6, errorParms));
			}
		} finally {
			if ( persistentSession != null ) {
				persistentSession.release();
				persistentSession = null;
			}
		}
	} // endof Write


	////////////////////////////////////////////////////////////////////////////////
	// This writes the guy out to the collabs table.
	// First, this checks to see if this object is new or not.  If it's new,
	// then it will be inserted as a new tuple.  If not, it will be updated.
	// This sets the clone status to false for this object
	public final void write(PersistentSession ps) throws RepositoryException {

		// Just update if not new
		if (!m_isNewObject) {
			// Existing objects go through update, which also writes the blob and all containees.
			update(ps);
			return;
		}

		// Set up the parms for the write.
		CxVector parms = mapToVector( false );

		try {
			if (isTraceEnabled(2)) {
				printTrace("Writing collaboration template " + getEntityName());
			}

			// blob storage for xml 2.0.0 and later instances
			boolean preXML = (getStructureVersion() == null || getStructureVersion().compareTo("2.0.0") < 0);
			// the xml contents could already be in the blob, or the xml contents could
			// be defined by an object.
			if (!preXML) {
				// write out the generated XML from this object off to an XML blob
				writeXML(ps);
			}
			// We've got the parms, all we have to do is write it out
			ps.executeImmediate(writeQuery , parms);

			writeAllProperties(ps);
			writeBusObjReferences(ps);
			
			// save scenario info.
			writeScenarios(ps);

			// This is set only after every insert succeeded. A failure leaves the object new, so a
			// retry inserts again.
			m_isNewObject = false;
			// Finally, set the clone status back to false
			if ( getIsClone() ) {
				setIsClone( false );
			}
		} catch (PersistentSessionException pe) {
			CxVector errorParms = new CxVector(4);
			errorParms.addElement("");
			errorParms.addElement("collaboration template");
			errorParms.addElement(getEntityName());
			errorParms.addElement(pe.getMessage());
			throw new RepositoryException( msg.generateMsg(2118, 6, errorParms));
		}
	} // write

	/////////////////////////////////////////////////////////////////////////////////////////////
	// This takes an input CxVector and puts its values against the attributes in this class.
	// Use this method to translate an incoming result set into a collabs tuple in the repositories.
	private final void mapFromVector ( CxVector fromVector )
		throws RepositoryException {

		// Columns are read by position in the select order of RETRIEVE_ACCESSOR. Every null branch
		// still advances the index so later columns stay aligned.
		int currIndex = 0;

		try {
			setEntityName( (String) fromVector.elementAt( currIndex++ ) );

			try {
				entityVersion = new CxVersion( (String) fromVector.elementAt( currIndex++ ) );
			}
			catch (CxVersionFormatException ve) { 
				throw new RepositoryException (ve.getExceptionObject()); 
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				description = (String) fromVector.elementAt( currIndex++ );
			} else {
				description = "";
				currIndex++;
			}

                if ( fromVector.elementAt( currIndex ) != null ) {
                    installDate = (String) fromVector.elementAt( currIndex++ );
                } else {
                    installDate = "";
                    currIndex++;
                }
                
			if ( fromVector.elementAt( currIndex ) != null ) {
				creationTime = (String) fromVector.elementAt( currIndex++ );
			} else {
				creationTime = "";
				currIndex++;
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				lastModified = (String) fromVector.elementAt( currIndex++ );
			} else {
				lastModified = "";
				currIndex++;
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				startExecutionTime = (String) fromVector.elementAt( currIndex++ );
			} else {
				startExecutionTime = "";
				currIndex++;
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				endExecutionTime = (String) fromVector.elementAt( currIndex++ );
			} else {
				endExecutionTime = "";
				currIndex++;
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				recurrenceFactor = (String) fromVector.elementAt( currIndex++ );
			} else {
				recurrenceFactor = "";
				currIndex++;
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				Object o = fromVector.elementAt( currIndex++ );

				// numeric columns may be returned as BigDecimal.
				if ( o instanceof BigDecimal ) {
					BigDecimal bd = (BigDecimal) o;
					maxTranLevel = bd.intValue();
				} else {
					maxTranLevel = ( ( Integer ) o ).intValue();
				}
			} else {
				// A null maxTranLevel leaves the field's current value.
				currIndex++;
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				packageName = (String) fromVector.elementAt( currIndex++ );
			} else {
				packageName = "";
				currIndex++;
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				parent = (String) fromVector.elementAt( currIndex++ );
			} else {
				parent = "";
				currIndex++;
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				try {
					parentVersion = new CxVersion( (String) fromVector.elementAt( currIndex++ ) );
				} catch (CxVersionFormatException ve) { 
					throw new RepositoryException (ve.getExceptionObject()); 
				}
			} else {
				currIndex++;
			}

			// traceLevel has no null branch, so the column must hold a number.
			Object o = fromVector.elementAt( currIndex++ );
			if ( o instanceof BigDecimal ) {
				BigDecimal bd = (BigDecimal) o;
				traceLevel = bd.intValue();
			} else {
				traceLevel = ( ( Integer ) o ).intValue();
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				messageRecipient = (String) fromVector.elementAt( currIndex++ );
			} else {
				currIndex++;
			}

			if ( fromVector.elementAt( currIndex ) != null ) {
				setStructureVersion ( (String) fromVector.elementAt( currIndex++ ) );
			} else {
				// it must be a really old repository so make the default structure 1.0.0
				setStructureVersion("1.0.0");
				currIndex++;
			}

		    if ( fromVector.elementAt (currIndex) != null) {
		        o = fromVector.elementAt(currIndex++);
				if ( o instanceof BigDecimal ) {
					BigDecimal bd = (BigDecimal) o;
					m_inSync  = bd.intValue();
				} else {
					m_inSync = ( ( Integer ) o ).intValue();
				}
			} else {
				m_inSync = 0;
				currIndex++;
			}

		} catch ( ArrayIndexOutOfBoundsException ae ) {
			// A row shorter than the select list fails here. The message names the template if its
			// name was already read.
			CxVector errorParms = new CxVector(2);
			if (getEntityName() == null) {
				errorParms.addElement("ReposCollaborationTemplate");
			} else {
				errorParms.addElement(getEntityName());
			}
			throw new RepositoryException (msg.generateMsg(2001, 7, errorParms));
		}
	} // mapFromVector


	///////////////////////////////////////////////////////////////////////////////////////////
	// This converts the CollabTemplate values to a CxVector.
	private final CxVector mapToVector ( boolean isUpdate )
		throws RepositoryException {

		CxVector returnVector = new CxVector();
		String stringField;

		CxSqlNull nullObj = new CxSqlNull( 5 );
		CxVector errorParms;    //used so that we're fast and we don't re-allocate CxVectors all the time.

		// The name from GenericReposEntity.getEntityName() is unrestricted in length,
		// but the repositories allocates 80 bytes for the name, so we must check to make
		// sure that it is okay.  If not, throw an exception.
		if (getEntityName().length() > 80) {

			errorParms = new CxVector(4);
			errorParms.addElement("");
			errorParms.addElement("collaboration template");
			errorParms.addElement(getEntityName());
			errorParms.addElement(new Integer(80));
			throw new RepositoryException(msg.generateMsg(2154, 6, errorParms));
		}

		// The name has to be the first attribute
		returnVector.addElement( getEntityName() );

		// This is a template!  Not an instance!!
		returnVector.addElement( "true" );

		CxVersion entityVersion = getEntityVersion();
		if( entityVersion == null ) {
			errorParms = new CxVector(2);
			errorParms.addElement("Collaboration templates: ");
			errorParms.addElement(CT_MESSAGE_PREFIX);
			errorParms.addElement(getEntityName());
			throw new RepositoryException(msg.generateMsg(2123, 6, errorParms));
		}
		returnVector.addElement( entityVersion.toString() );

		// Now the rest of the guys.  Check if they're empty or not.
		// Description
		if ( description != null && ! hasDescBeenEscaped ) {
			// hasDescBeenEscaped keeps a second write from escaping the same description twice.
			description = escapeQuotes( description );
			hasDescBeenEscaped = true;
		}
		returnVector.addElement( description == null ? nullObj : description );

		// Configured status is always passive
		returnVector.addElement ( PASSIVE_COLLAB_STATUS );

		// Install date
		String aDate = getInstallDate();
		returnVector.addElement( aDate == null ? nullObj : aDate );

		aDate = getCreationTime();
		returnVector.addElement( aDate == null ? nullObj : aDate );

		aDate = getLastModified();
		returnVector.addElement( aDate == null ? nullObj : aDate );

		aDate = getStartExecutionTime();
		returnVector.addElement( aDate == null ? nullObj : aDate );

		aDate = getEndExecutionTime();
		returnVector.addElement( aDate == null ? nullObj : aDate );

		stringField = getRecurrenceFactor();
		returnVector.addElement( stringField == null ? nullObj : stringField );

		returnVector.addElement( new Integer( getMaxTranLevel()) );

		// This column is only written on insert; the update statement does not contain it
		if ( ! isUpdate ) {
			// This is false.
			returnVector.addElement( "false" );
		}
		
		stringField = getPackageName();
		returnVector.addElement( stringField == null ? nullObj : stringField );

		stringField = getParent();
		returnVector.addElement( stringField == null ? nullObj : stringField );

		if (getParentVersion() == null) {
			returnVector.addElement ( nullObj );
		}
		else {
			returnVector.addElement( getParentVersion().toString() );
		}

		// This binds the fromTemplate column; a template stores its own name there.
		returnVector.addElement( getEntityName() );

		returnVector.addElement( new Integer( getTraceLevel()) );

		stringField = getMessageRecipient();
		returnVector.addElement( stringField == null ? nullObj : stringField );

		// the structure version can be null, though it should never be.
		returnVector.addElement( (m_structureVersion == null ? "4.2.0" : m_structureVersion.toString()) );
		returnVector.addElement( new Integer( getSyncValue()) );

		return returnVector;
	}

	public final boolean getIsNewObject() {
		return m_isNewObject;
	}

	public final void setIsNewObject( boolean isNewObject_ ) {
		m_isNewObject = isNewObject_;
	}

	/**
	 * The CHECK operation is not supported; this always returns null.
	 */
	public  final Enumeration check() {
		return null;
	}
 

	/**
	 * This sets the structure version of the blob access.
	 */
	public void setStructureVersion(String structureVersion) throws RepositoryException {
		// A malformed version string becomes a RepositoryException.
		try {  m_structureVersion = new CxVersion(structureVersion); } 
		catch (CxVersionFormatException ve) { throw new RepositoryException (ve.getExceptionObject()); }
	}

	/////////////////////////////////////////////////////////////////////////////////////////
	// This sets the string containing the generated XML definitions.
	public void setXMLTemplate(String templateXML, boolean compressed) {
		// This depends on the structure version already being set, so callers set it before the
		// XML. Below 2.0.0, a later writeXML inserts the blob rather than updating it.
		m_preXML         = (getStructureVersion().compareTo("2.0.0") < 0 );
		m_templateXML    = (templateXML != null ? templateXML : "" );
		setSyncOut();
		// New text must be stored again, so the written flag is cleared.
		setXMLWritten( false );
		//set the flag collaboration was compressed
		if (compressed)
		  m_xmlCompressed |=  COMPRESSED_CONTENT;
		else  
		  m_xmlCompressed &=  ~COMPRESSED_CONTENT;
		  
	}

	/*
	 * getXMLTemplate
	 * @param compress : indicates whether or not to compress it result
	 * @return String
	 */
	public String getXMLTemplate(boolean compress) throws RepositoryException {
		// Uses the unsaved text if present; otherwise it reads the stored blob.
		String templateXML = (m_templateXML != null ? m_templateXML : retrieveXML());
		
		// This compares the whole flag value with 1, not only bit 0. There are four cases.
		// Compressed text wanted compressed is returned as is. Plain text wanted compressed is
		// zipped, then Base64 encoded. Compressed text wanted plain is decoded and unzipped.
		// Anything else is returned unchanged.
		if (compress && m_xmlCompressed == COMPRESSED_CONTENT) 
          return templateXML;  
		else if (compress && m_xmlCompressed != COMPRESSED_CONTENT) {
		   if (templateXML == null) 
             return templateXML;  
           else {
             byte[] zipedContent = null;  
             try {
		       zipedContent = ZipIO.compressData(getEntityName(), templateXML.getBytes("UTF8") );
		     } catch (IOException ioe) {
                 // If zipping fails, the plain text is returned.
                 return templateXML;
             }
		     return Base64.encode(zipedContent, true);
		   }
        }
		else if (!compress && m_xmlCompressed == COMPRESSED_CONTENT){
    		byte [] zipedContent = Base64.decode(templateXML, false);
    		try {
                byte [] uncompressedContent = ZipIO.unCompress(zipedContent);
    		    return new String(uncompressedContent, "UTF8");
    		} catch (IOException ioe) {
                // If unzipping fails, the stored text is returned unchanged.
                return templateXML;
            }
        } 
		return templateXML;
	}

	///////////////////////////////////////////////////////////////////////////////////////////
	// This populates the internal data structures within this collaboration template based on
	// the XML definitions it has.
	//
	// Extracts the xml, creates an xml document, and parses it into objects
	// searches the xml for collaboration level properties, such as 
	// custom properties and system properties.
	public final void populate( ) throws RepositoryException {
		
		// save collaboration object in case of exceptions.
		Hashtable tmpProperties      = properties;
		Hashtable tmpScenarios       = scenarios;
		Hashtable tmpBusinessObjects = businessObjects;
		// These are saved so the finally block can restore the object when the work is not
		// committed.
		boolean   isNewObject        = m_isNewObject;
		
		PersistentSession ps = null;
		// Delete, parse and rewrite share one transaction. The structure version is copied before
		// parsing and put back afterwards, because parsing may replace it and write uses it to
		// choose between blob insert and update.
		try {
			ps = getConnection();
			ps.beginWork();
			// delete existing scenario, property and busobj rows. (Doesn't delete xml blob row).
			if ( ! m_isNewObject ) {
				// Removes the scenario, property and business object rows. Marking the object new
				// makes write insert them again.
				super.delete(ps);
				setIsNewObject(true);
			}
			// save the structure version, because write will use it to decide whether or not the xml blob
			// should be updated ( only for post XML versions).
			CxVersion tmpStructureVersion = new CxVersion(m_structureVersion.toString());

			// do the work
			populate(ps);
			// set back the saved structure version.
			m_structureVersion = tmpStructureVersion;
			// for save, we need to set isNewObject so that the other tables are re-written
			write(ps);
			
			ps.commit();

		} catch (Exception e) {
			// A RepositoryException passes through unchanged. Other failures become message 2244
			// with the failure text.
			if (e instanceof RepositoryException) {
		        throw (RepositoryException) e;
			} else {
			    CxVector errorParms = new CxVector(2);
				errorParms.addElement("Colaboration template");
				if (e instanceof InterchangeExceptions) {
					errorParms.addElement(e.getMessage());
				} else {
					errorParms.addElement(e.toString());
				}
				throw new RepositoryException( msg.generateMsg(2244, 7, errorParms));
			}
		} finally {
			try {
				// restore collaboration to it's entry state
				if ( ps != null && ps.inTransaction() ) {
					// A transaction still open here means no commit happened. The fields are
					// restored to their entry values to match the rolled-back rows.
					m_isNewObject           = isNewObject;
					properties      = tmpProperties;
					scenarios       = tmpScenarios;
					businessObjects = tmpBusinessObjects;
					setSyncOut();  // reset sync state - any rollback conditions are reported already
					ps.rollback();
				}
			} catch (PersistentSessionException e1) {
				 // A rollback failure is thrown in place of any exception already leaving the
				 // method.
				 throw new RepositoryException(msg.generateMsg(2003, 6, e1.getMessage()));
			} finally {
				if (ps != null) {  // release connection
					ps.release();
				}
			}			
		}
	}


	/////////////////////////////////////////////////////////////////////////////////////////////////
	// This is an implementation of populate that assumes the use of an external ps.
	// It a) gets the XML for this object (from this object or from the database) 
	// b) parses it into this object via the XML collaboration processor
	// c) sets the system properties related to generated code
	//
	// pre XML versions ( prior to release 2.0.0 ) are no longer supported
	public final void  populate ( PersistentSession ps) throws Exception {

		// These values are read before the properties are cleared below, then written back after
		// parsing replaces them. Without a stored class name the default is
		// TorteNix.<name>, for example TorteNix.Orders.
		String collabClassName = getSafeAttributeValue(PROP_PROPERTY_VALUES, ATTR_CLASS_NAME);
		if ((collabClassName == null) || ("".equals(collabClassName)) ) {
			collabClassName = PACKAGE_NAME + "." + getEntityName();
		}
		String strCompensationMissing = getSafeAttributeValue(PROP_SYSTEM_PROPERTIES, ATTR_COMPENSATION_MISSING);
		boolean isCompensationMissing = "true".equalsIgnoreCase(strCompensationMissing);
		String strLLBP = getSafeAttributeValue(PROP_SYSTEM_PROPERTIES, ATTR_LLBP);
		boolean isLLBP = "true".equalsIgnoreCase(strLLBP);
		
		// cleanup existing data
		this.businessObjects = null;
		this.scenarios       = null;
		this.properties      = null;
		
		String      xmlDoc = m_templateXML != null ? m_templateXML : retrieveXML(ps);
		// This tests bit 0 only, whereas getXMLTemplate compares the whole flag value.
		boolean compressed = (m_xmlCompressed & COMPRESSED_CONTENT) == COMPRESSED_CONTENT;
		InputStream in = RepositoryEntity.getReposInputStream(xmlDoc, compressed);
		
		// parse the document into the collaboration, 
		XMLCollabProcessor xp = XMLCollabProcessor.createInstance(this);		
		RepositoryEntity.parseRepositoryDocument(in, xp);
		
		// need to set any properties which are needed by the system related to generated code.
		// this will be resaved to the xml as well
		setGeneratedCodeInfo(collabClassName, isCompensationMissing, isLLBP);		
		
		// set all in sync indicators as populated
		this.setSyncPopulated();
		saveMsgFileContent();
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////
	// This sets attributes needed by the system related to generated code
	// 1. collaboration className
	// 2. isCompensationMissing
	// (isLLBP is not stored)
	 
	private void setGeneratedCodeInfo(String fullClassname, boolean isCompensationMissing, boolean isLLBP) throws RepositoryException {
		String msgPrefix = "Collaboration Template \"" + getEntityName() + "\"";
		ReposProperty prop = getSafeProperty(PROP_PROPERTY_VALUES, msgPrefix);
		prop.setSafeAttributeValue(ATTR_CLASS_NAME, 0, fullClassname );

		prop = getSafeProperty(PROP_SYSTEM_PROPERTIES, msgPrefix);
		prop.setSafeAttributeValue(ATTR_COMPENSATION_MISSING, 0, isCompensationMissing ? "true"  : "false" );
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// This is the front end implementation to save generated code information without populating
	// the collaboration, using 
    // 1. fullClassname
    // 2. isCompensationMissing
	// 3. isLLBP
	 
	
	public void saveGeneratedCodeInfo(String fullClassname, boolean isCompensationMissing, boolean isLLBP) throws RepositoryException {
		// Writes only the two property rows. The template row and XML blob are left as they are,
		// and no transaction is begun here.
		PersistentSession ps = null;
		try {
			ps = getConnection();
			// set in memory
			setGeneratedCodeInfo(fullClassname, isCompensationMissing, isLLBP);
			// write properties directly.
			getProperty(PROP_PROPERTY_VALUES).write(ps);
			getProperty(PROP_SYSTEM_PROPERTIES).write(ps);
		} finally {
			if (ps != null) {
				ps.release();
				ps = null;
			}
		}
	}
	
	/**
	 * Returns the path of the generated source without its extension:
	 * user.home/COLLAB_T_CLASS_DIRECTORY/TorteNix[/package]/<name>. The entity name is
	 * used unchanged, spaces included.
	 */
	private String getJavaDirName() {
		String outputDirName = System.getProperty("user.home");
		StringBuffer strBuf = new StringBuffer(outputDirName);
		int length = strBuf.length();
		// A separator is appended only when user.home lacks one.
		if (strBuf.charAt(length - 1) != File.separatorChar) {
			outputDirName += File.separatorChar;				
		}
		// tack on another dir to the end
		outputDirName +=  CxConstant.COLLAB_T_CLASS_DIRECTORY;

		// set the full path name to the desired file
		String packageName = getPackageName();
		if (packageName == null) {
			packageName = "";
		}

		String userPkgName = packageName.trim ();
		String pkgName = null;
		if (userPkgName.length() > 0) {
			pkgName = PACKAGE_PREFIX + "." + userPkgName;
		} else {
			pkgName = PACKAGE_PREFIX;
		}
		String collaborationName = getEntityName ();
		String className = collaborationName.replace (' ', '_');
		String pkg_ClassName = pkgName + "." + getEntityName();

		String javaDirName = outputDirName
				   + File.separatorChar
				   + pkgName.replace ('.', File.separatorChar);
		return javaDirName + File.separatorChar + getEntityName();

	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Error handling
        
	protected void addReturnMessage (String type, int nodeId, String msg) {
		String errstr = null;
		// Only nodeId -2 builds a text, and every call in this class passes -2.
		if (nodeId == -2) {
		errstr = new StringBuffer(type).append(": ").append(msg).toString();
		}
		errors.addElement(errstr);
	}
	
	// for Compilable interface
	public Enumeration getCompileMessages() {
		return errors.elements();
	}

	public boolean getCompileSucceeded() {
		return compileSuceeded;
	}

	// compilation state and messages
	boolean compileSuceeded  = false;
	Vector  errors           = new Vector();

	
	public void compileJava() {
		String collPackage_ClassName = getJavaDirName ();
		String javaFileName = collPackage_ClassName + ".java";
		String collCompiledClassName = collPackage_ClassName + ".class";
	
		Runtime runtime = Runtime.getRuntime ();
		String classpath = System.getProperty("java.class.path");                
		// javac reads the generated file as UTF-8 and uses this process's classpath.
		String commandArgs[] = {"javac", "-encoding", "UTF8", "-deprecation", "-classpath", classpath, javaFileName};
					
		if(this.isTraceEnabled(3)) {
			StringBuffer buffer= new StringBuffer(256);
			for (int i = 0; i < commandArgs.length; i++) {
				buffer.append(commandArgs[i]);
				buffer.append(' ');
			}
			printTrace(buffer.toString());
		} 
	    
		// Templates below structure 4.2.0 are refused before javac runs.
		if (m_structureVersion.compareTo ("4.2.0") < 0) {
			compileSuceeded = false;
			String strFailure = "The CollaborationTemplate \"" + getEntityName() + "\" is in an old format, It cannot be compiled";
			addReturnMessage ("error", -2 , "Failed to compile.  " + strFailure);
			CxContext.log.logMsg (CxContext.msgs.generateMsg (3003, 6, strFailure ));

			return;
		}	
		  
		Process process;
		try {
			process = runtime.exec(commandArgs);
		} catch (IOException e) {
			compileSuceeded = false;
			addReturnMessage ("Compilation", -2, "Fail to create a subprocess to run the Java compiler.  " + e.toString());
			return;
		} catch (SecurityException e) {
			compileSuceeded = false;
			addReturnMessage ("Compilation", -2, "Fail to create a subprocess to run the Java compiler.  " + e.toString());
			return;
		}
		compileSuceeded = true;
		try {
			// javac diagnostics are read from stderr to the end before waitFor, so the child
			// cannot block on a full pipe.
			InputStreamReader err = new InputStreamReader(process.getErrorStream());
			BufferedReader readerErr = new BufferedReader(err);
			String javacErrStr = javaFileName + ":";
			String sjErrStr = javaFileName + "(";
		
			// write all errors out
			String s;
		
			while ((s = readerErr.readLine()) != null) {
				int index1, index2;
				String lineNumberStr, msg;
				
				if (isTraceEnabled(3)) {
					printTrace(s);
				} 

				// Two diagnostic forms are parsed: "file:line: text" and "file(line) text". Lines
				// containing neither form of the file name are skipped.
				if ((index1 = s.indexOf(javacErrStr)) == -1) {
					if ((index1 = s.indexOf(sjErrStr)) == -1) {
						continue;
					} else {
						// The line number is taken at a fixed offset, so the file name must start
						// the line. For example, "A.java(12) text" gives "12" and "text".
						index1 = sjErrStr.length();
						index2 = s.indexOf(")",index1+1);
						lineNumberStr = s.substring(index1, index2);
						msg = s.substring(index2+2);
					}
				} else {
					// Check to see the type of error message
					if ((s.indexOf("warning") == -1) && (s.indexOf("deprecated") == -1)) {
						// Lines containing neither "warning" nor "deprecated" count as errors.
						addReturnMessage ("error", -2, "Failed to compile.  " + s);
					}
					else {
					  	addReturnMessage ("warning", -2, s);
					}
					// For example, with file A.java, "A.java:12: x" gives lineNumberStr "12" and
					// msg "x". The +2 skips the colon and the space.
					index1 = javacErrStr.length();
					index2 = s.indexOf(":",index1+1);
					lineNumberStr = s.substring(index1, index2);
					msg = s.substring(index2+2);
				}
				handleCompileErrorString(javaFileName, lineNumberStr, msg);
			}
			readerErr.close();
			err.close();
		} catch (IOException e) {
			compileSuceeded = false;
			addReturnMessage ("Compilation", -2, "Fail to get Java compilation result.");
			return;
		}
		// make sure the compile is done.
		try {
		    // waitFor runs after stderr is drained, and the exit status is not examined.
		    process.waitFor ();
		} catch (InterruptedException e) {
		    compileSuceeded = false;
		    addReturnMessage ("Compilation", -2, "The compiling subprocess has been interrupted.");
		    return;
		}
			
		if (compileSuceeded) {
		  // Make sure we didn't bomb.
			File compiledClassFile = new File(collCompiledClassName);
			if (compiledClassFile ==  null) {
				compileSuceeded = false;
				addReturnMessage ("Compilation", -2, CxContext.msgs.generateMsg(11078, 6).getFormattedMsg());
				return;
			}
		  
			File sourceJavaFile = new File(javaFileName);
			if (sourceJavaFile == null) {
				compileSuceeded = false;
				addReturnMessage ("Compilation", -2, CxContext.msgs.generateMsg(11079, 6).getFormattedMsg());
				return;
			}
		  
			// A class file older than its source means javac produced no new output.
			if (compiledClassFile.lastModified() < sourceJavaFile.lastModified()) {
				compileSuceeded = false;
				addReturnMessage ("Compilation", -2, CxContext.msgs.generateMsg(11078, 6).getFormattedMsg());
				return;
			}
		}
	}
	
	
	protected void handleCompileErrorString(String javaFileName, String lineNumberStr, String msg) {
		String str, str1, type, rest = "";
		int offset = 0;
		// lineNumberStr must be a decimal number; otherwise a NumberFormatException propagates.
		int lineNumber = Integer.valueOf( lineNumberStr ).intValue();
		int lineCount = 0, lineMarker = 0;
		InputStreamReader reader;
		BufferedReader bufReader;
		Stack markers = new Stack();
		Stack markersLineNumber = new Stack();
		
		int index1;
		
		// Read all buffered lines of new java file until we reach the same
		// line number as compile error
		try {
			File javaFile = new File (javaFileName);

			reader = new InputStreamReader (new FileInputStream (javaFile));
			bufReader = new BufferedReader (reader);
		}
		catch (IOException e) { return; }

		try {
			// Markers are read only above the error line. A begin pushes and an end pops, so the
			// top of the stack is the innermost region still open at the error. An end with no
			// matching begin is ignored.
			while ((str = bufReader.readLine()) != null) {
				lineCount++;
				if (lineCount < lineNumber) {
					if ((index1 = str.indexOf(GENCODEMARKER+" begin")) > -1) {
						markers.push(str);
						markersLineNumber.push(new Integer(lineCount));
					}
					if ((index1 = str.indexOf(GENCODEMARKER+" end")) > -1) {
						try {
							markers.pop();
							markersLineNumber.pop();
						}
						catch (EmptyStackException e) { continue; }
					}
				}
				else break;
			}
			bufReader.close();
			reader.close();
		}
		catch (IOException e) { return; }

		try {
			if (markers.empty()) {
				addReturnMessage ("Compilation", -2, "Error at indeterminate location, " + msg);
				addReturnMessage ("\tadditional", -2, "Indeterminate location is often due to a missing scope terminator (e.g. \")\" or \"}\" ) in USER code or declaration");

				return;
			}
			str = (String) markers.pop();
			lineMarker = ((Integer) markersLineNumber.pop()).intValue();
			// The offset is counted from the marker line. For example, a marker at line 120 and an
			// error at line 125 give offset 5.
			offset = lineNumber - lineMarker;
		}
		catch (EmptyStackException e) {
		    compileSuceeded = false;
		    addReturnMessage ("Compilation", -2, "Internal error at line " + lineNumberStr + ", " + msg);
		}

		StringTokenizer tokens;

		str1 = str.trim();
		tokens = new StringTokenizer(str1, " ");
		// Skips the marker text and "begin" to reach the region type.
		tokens.nextToken();
		tokens.nextToken();
		tokens.nextToken();
		tokens.nextToken();
		
		type = tokens.nextToken();

		if (type.equals("CODE")) {
			// Switching the delimiter to "." returns the text up to the next dot, which names the
			// node.
			rest = tokens.nextToken( "." );
			compileSuceeded = false;
			addReturnMessage ("Action Node", -2 , rest + ":" + offset + "; line " + offset + ", " + msg);

			return;
		}
		else if (type.equals("USER-IMPORTS")) {
			compileSuceeded = false;
			addReturnMessage ("User Import", -2, "line " + offset + ", " + msg);
			
			return;
		}
		else if (type.equals("USER-DECLARATION-COLLABORATION")) {
			compileSuceeded = false;
			addReturnMessage ("Collaboration Declaration", -2, "line " + offset + ", " + msg);

			return;
		}
		else if (type.equals("USER-DECLARATION-SCENARIO")) {
			compileSuceeded = false;
			addReturnMessage ("Scenario Declaration", -2, msg);
			return;
		}
		else if (type.equals("SERVICE-PORT")) {
			rest = tokens.nextToken( "." );
			compileSuceeded = false;
			addReturnMessage ("Service Node", -2, rest + "; " + msg);

			return;
		}
		else if (type.equals("BRANCH")) {
			rest = tokens.nextToken( "." );
			compileSuceeded = false;
			addReturnMessage ("Transition Evaluation", -2, rest + "; " + msg);

			return;
		}
		else {
			compileSuceeded = false;
			addReturnMessage ("Compilation", -2, "Internal error near line " + lineNumberStr + ", " + msg);

			return;
		}
	}
	
	/* Create executable java for Collaboration Template
	*	@return errors		error messages
	*/
	public final Enumeration compile() {	
		compileJava();
		// Only templates at 2.0.0 or later are marked compiled. The template is then written, and
		// a write failure is ignored, so the result holds only compile messages.
		if( getStructureVersion().compareTo( "2.0.0" ) >= 0 ) {
			setSyncCompiled();
		}
		try {
		    write();
		} catch (InterchangeExceptions cw_e) {}
		return getCompileMessages();
	}



	//////////////////////////////////////////////////////////////////
	// This creates a copy of this template under a new name and
	// changes the ownership of its containees to the new name.
	public final ReposCollaborationTemplate copyObject( String newName ) throws RepositoryException {

		try {

			// Ownership of containees moves to the new name and the copy is marked new, so its
			// write inserts rows instead of updating the original's.
			ReposCollaborationTemplate newTemplate = ((ReposCollaborationTemplate) clone());

			// Change me to something else!
			newTemplate.setEntityName( newName );

			// Set the parent name of all the other guys that this guy owns
			newTemplate.changeEmbeddedObjectOwnership( newName );

			// Set me up so that I know that I'm a new object
			newTemplate.setIsNewObject( true );

			return newTemplate;
		} catch (Exception e) {

			if ( e instanceof InterchangeExceptions ) {
				throw new RepositoryException( ((InterchangeExceptions)e).getExceptionObject() );
			} else {
				throw new RepositoryException(msg.generateMsg(2216, 6, newName,e.toString()));
			}
		}
	}


	public Object clone() throws CloneNotSupportedException {
		// The clone flag is set on this object before copying. write clears it after a successful
		// insert.
		setIsClone( true );  // set the clone state for all objects cloned
		return super.clone();
	}

    public Set getDirectDependentKeys() throws RepositoryException {
        // The dependents are the collaborations created from this template, looked up by template
        // name.
        ReposBaseCollaboration helper = new ReposBaseCollaboration();
        Enumeration names = helper.getCollabNamesByTemplate(getComponentName());
        return RepositoryEntity.createComponentDescriptorKeys(ReposCollaboration.class, names);
    }
    
    public Set getDirectPrerequisiteKeys() throws RepositoryException{
    	Set returnSet = new HashSet();
    	// Each referenced business object type becomes a prerequisite key.
    	Enumeration busObjs = getAllBusinessObjects();
    	while(busObjs.hasMoreElements()){
    		ReposBusinessObjectReference busobjRef = (ReposBusinessObjectReference)busObjs.nextElement();
    		returnSet.add(new ReposComponentKey(ReposBusObjSpecification.class, busobjRef.getBusObjType()));
    	}
    	return returnSet;
    }

	public ComponentDescriptor getAComponentDescriptor(String name) throws RepositoryException {
		return retrieve(name);
	}

	public boolean isExportable() {
		// The component can be exported only if its structure version is 4.2.0 or later.
		return getStructureVersion().compareTo("4.2.0") >= 0;
	}

}
