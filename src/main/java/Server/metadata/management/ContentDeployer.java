package Server.metadata.management;

import Collaboration.CollaborationManager;

import PrineVel.ConstantDispenser;
import PrineVel.CxConfig;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxHashMap;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.DomainStateManager;
import PrineVel.SystemManagement.MemberStatus;
import PrineVel.metadata.client.ConstantMaps;
import PrineVel.metadata.client.ErrorMessages;
import PrineVel.metadata.client.MMSConstants;
import PrineVel.metadata.client.ProcessingInstructions;
import PrineVel.metadata.model.Artifact;
import PrineVel.metadata.model.ComponentInfo;
import PrineVel.xbom.BusObjDocumentException;

import Server.Engine;
import Server.RepositoryServices.RelnDefinitionGlobalDefaults;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposBusObjSpecification;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposCollaborationTemplate;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposDBConnectionPoolManager;
import Server.RepositoryServices.ReposMapDependency;
import Server.RepositoryServices.ReposNativeMapDefinition;
import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposScheduleEntry;
import Server.RepositoryServices.RepositoryEntity;
import Server.metadata.Messages;
import Server.metadata.XmlZipEntry;
import Server.metadata.analysis.ReferentialIntegrityAnalysis;
import Server.metadata.components.Compilable;
import Server.metadata.components.ComponentInSetInfo;
import Server.metadata.components.ComponentSet;
import Server.metadata.components.CwRunnable;

import com.ibm.btools.entity.Benchmark.Benchmark;
import com.ibm.btools.entity.CWTypeLibrary.TypeConstants;
import com.ibm.btools.entity.CWTypeLibrary.property;
import com.ibm.btools.entity.Collaboration.Collaboration_2;
import com.ibm.btools.entity.Connector.ContainerConfig;
import com.ibm.btools.entity.ObjectProperties.ObjectProperties;
import com.ibm.btools.entity.ObjectProperties.object;
import com.ibm.btools.entity.Relationship.Relationship;
import com.ibm.btools.entity.RepositoryAPI.RepositorySummary;
import com.ibm.btools.entity.Schedule.Schedule;
import com.ibm.btools.orion.SerializationException;
import com.ibm.btools.orion.XmlEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;

/**
 * Deploys Object Configuration, Business Objects, Connectors, Maps, and Collaboration Objects
 * found in DeployContentReader.
 */
final class ContentDeployer extends DeploymentManager
    implements Messages, ErrorMessages, DeploymentContentTypes, MMSConstants, TypeConstants
{
    private static final String copyright = "(C) Copyright Example Corp 1997, 2003.";
    
    //-----------------------------------------------------------
    //  Class Constants
    //-----------------------------------------------------------
    private static final String m_userHome = new StringBuffer()
        .append(System.getProperty("user.home")).append(File.separator).toString();    
    
    private static final ConstantDispenser m_typeDispenser = ConstantMaps.deployTypeDispenser;
    private static final ConstantDispenser m_typeDescriptions = ConstantMaps.deployTypeDescriptions;

    //-----------------------------------------------------------
    //  Instance Members
    //-----------------------------------------------------------
    /** reference to engine */
    private final Engine m_engine = EngineGlobals.getEngine();			      
        
    /** true if the engine runs in design mode */
    private final boolean m_isDesignMode;

    /** is True if a server reboot is required to activate the deployed components */    
    private boolean m_requiresReboot;

   /**
    * Persistent session used for the whole deployment.
    */
	private PersistentSession m_ps;

	/**
	 * Deployed components grouped by type.
	 */
	private final DeployRecordHolder m_deployRecords = new DeployRecordHolder();
    
    private ReferentialIntegrityAnalysis ria;
	
	//-----------------------------------------------------------
	//  Inner Class:  DeployRecordHolder
	//-----------------------------------------------------------
	final class DeployRecordHolder
	{
		private final Map m_records = new CxHashMap();
		
		/**
		 * Records keep insertion order per type, so compiling and activation follow the order in
		 * which entries appeared in the archive.
		 */
		final void add(int cwType, DeployRecord record)
		{
			Integer key = new Integer(cwType);
			List components = (List)m_records.get(key);
			if(components == null)
			{
				components = new ArrayList();
				m_records.put(key, components);
			}
			components.add(record);
		}
		
		final List get(int cwType)
		{
			List records = (List)m_records.get(new Integer(cwType));
			// This never returns null: a type with no records yields an empty list. The view is
			// read-only, so records are added only through add.
			if(records == null) records = Collections.EMPTY_LIST;
			return Collections.unmodifiableList(records);
		}
	}
	
	//-----------------------------------------------------------
	//  Inner Class:  DeployRecord
	//-----------------------------------------------------------
	final class DeployRecord extends XmlZipEntry
	{
		private final RepositoryEntity impl;
		private final int deployAction;

		public DeployRecord(String name, int type, String ownerName, int ownerType, RepositoryEntity impl, int deployAction) {
			super(name,type);
			m_ownerName = ownerName;
			m_ownerType = ownerType;
			this.impl = impl;
			this.deployAction = deployAction;
			// A null name is rejected because equals dereferences m_name.
			if(m_name == null) throw new IllegalArgumentException("null name specified");
		}
		
		public DeployRecord(XmlZipEntry entry, RepositoryEntity impl, int deployAction) {
			this(entry.getComponentName(), entry.getType(), entry.getOwnerName(), entry.getOwnerType(), impl, deployAction);
		}
		
		public final RepositoryEntity getImpl() { return impl; }
		public final int getDeployAction() { return deployAction; }
		
		public boolean equals(Object o)
		{
			if(o == this) return true;
			if(!(o instanceof DeployRecord)) return false;
			DeployRecord r = (DeployRecord)o;
			// Equality ignores the record's own type and deploy action. It compares only owner
			// type and name, so a map or template definition record equals an implementation
			// record with the same owner type and name, even though their types differ.
			// List.contains in validateImpls and insertObjectsProperties relies on this.
			return m_ownerType == r.getOwnerType() && m_name.equals(r.getComponentName());
		}
	}

	//-----------------------------------------------------------
	//  Constructor
	//-----------------------------------------------------------
	public ContentDeployer(DeployContentReader contents, ProcessingInstructions pi, ExecutionReport report)
		throws InterchangeExceptions
	{
		super(contents, pi, report);
		m_isDesignMode = m_engine.isDesignMode();
		// Session 2 is held from construction until release() at the end of process().
		m_ps = m_engine.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
	}

	//-----------------------------------------------------------
	//  Instance Methods
	//-----------------------------------------------------------
	private final void updateRuntime()
	{
		CxContext.log.logMsg(CxContext.msgs.generateMsg(2787, 5));
		// Business object definitions load before relationships and connectors. Maps and templates
		// are compiled before collaborations are registered, and activation comes last.
		loadBODefinitions();

		loadRelationships();
		
		loadConnectors();
		// Maps (2) are compiled before collaboration templates (8).
		compile(2);
		compile(8);		
		loadCollaborations();
		activateComponents();
	}

	private void activateComponents()
	{
		// Activation order is relationships, then maps, then collaborations. Only records with
		// deploy action 0 are started: maps parsed with status 4, relationships whose state maps
		// to domain state 4, and collaborations configured ACTIVE.
		int[] types = {5, 2, 6};
		for(int i=0; i<types.length; i++)
		{
			int type = types[i];
			List records = m_deployRecords.get(type);
			Iterator it = records.iterator();
			while(it.hasNext())
			{
				DeployRecord r = (DeployRecord)it.next();
				if(r.getDeployAction() == 0)
				{
					CwRunnable runnable = (CwRunnable)r.getImpl();
					try
					{
						// A failed start is logged as a component warning, and the remaining
						// components are still started.
						runnable.start();
					}
					catch(InterchangeExceptions ex)
					{
						logComponentError(r.getComponentName(), type, ex.getExceptionObject());
					}
				}
			}
		}
	}	
	
	private void logRuntimeSuccess()
	{
		CxContext.log.logMsg(CxContext.msgs.generateMsg(2793, 5));
	}

	private final void loadBODefinitions()
	{
		List allBOs = m_deployRecords.get(0);
		Iterator it = allBOs.iterator();
		while(it.hasNext())
		{
			DeployRecord r = (DeployRecord)it.next();
			ReposBusObjSpecification bo = (ReposBusObjSpecification)r.getImpl();
			try
			{
				bo.updateBOSpecDir(false);
			}
			catch(InterchangeExceptions ex)
			{
				logComponentError(bo.getEntityName(), 0, ex.getExceptionObject());
			}
		}
	}

	private final void loadRelationships()
	{
		List allRels = m_deployRecords.get(5);
		// Returning early skips reading the do-not-create list when no relationships were
		// deployed.
		if(allRels.isEmpty()) return;
		
		//if doNotCreateRelationshipsForAll, just return now.
		if(super.pi.doNotCreateRelationshipsForAll()) return;

		//For any remaining relationship types, we have to check
		//if they match doNotCreateRelationshipSchemaList
		List doNotCreateSchema = getSafeDoNotCreateSchema();
		
		Iterator it = allRels.iterator();
		while(it.hasNext())
		{
			DeployRecord rec = (DeployRecord)it.next();
			ReposRelnDefinition r = (ReposRelnDefinition)rec.getImpl();
			try
			{
				// Relationships named in the list are skipped; the others are written again as
				// existing objects.
				if(doNotCreateSchema.contains(r.getEntityName()))
				{
					continue;
				}
				r.setIsNewObject(false);
				r.write(true);
			}
			catch(RepositoryException re)
			{
				logComponentError(r.getEntityName(), 5, re.getExceptionObject());
			}
		}
	}

	private List getSafeDoNotCreateSchema()
	{
		try
		{
			return super.pi.doNotCreateRelationshipSchema();
		}
		catch(IllegalArgumentException ex)
		{
			// A malformed list surfaces as IllegalArgumentException and fails with error 2789.
			super.report.setError(2789);
			throw new ServiceFailedException();
		}
	}

	private final void compile(int componentType)
	{
		if(!shouldCompile()) return;
		
		List records = m_deployRecords.get(componentType);
		Iterator it = records.iterator();
		while(it.hasNext())
		{
			DeployRecord r = (DeployRecord)it.next();
			RepositoryEntity re = r.getImpl();
			Compilable c = (Compilable)re;			
			try {
				c.compile();
				if(!super.pi.shouldIgnoreCompileWarnings()) logCompileWarnings(c, componentType);
			} catch(InterchangeExceptions e) {
				logComponentError( c.getComponentName(), componentType, e.getExceptionObject());
			}
		}
	}

	private void logCompileWarnings(Compilable c, int cwType)
	{
		StringBuffer buf = new StringBuffer();
		boolean foundWarning = false;
		// Messages are concatenated without separators into one warning. If there are no messages,
		// nothing is logged.
		for(Enumeration messages = c.getCompileMessages(); messages.hasMoreElements(); )
		{
			buf.append(messages.nextElement());
			foundWarning = true;
		}
		if(foundWarning)
		{
			logComponentError(c.getComponentName(), cwType, buf.toString());
		}
	}

	private boolean shouldCompile()
	{
		// Outside design mode, maps and templates are always compiled; in design mode, only when
		// the instructions ask for it.
		return !m_isDesignMode ? true : super.pi.shouldCompilePackage();		
	}

	private final void loadConnectors()
	{
		List allConnectors = m_deployRecords.get(1);
		Iterator it = allConnectors.iterator();
		while(it.hasNext())
		{
			DeployRecord r = (DeployRecord)it.next();
			ReposConnector c = (ReposConnector)r.getImpl();
			c.createDomainMember();
		}
	}

	private final void loadCollaborations()
	{
		List allCollabs = m_deployRecords.get(6);
		Iterator it = allCollabs.iterator();
		while(it.hasNext())
		{
			ReposCollaboration collab = (ReposCollaboration)((DeployRecord)it.next()).getImpl();
			String name = collab.getEntityName();
			
			try 
			{
				CxContext.domainStateManager.addMember(collab.createDomainIdentity());
			}
			catch(InterchangeExceptions ex)
			{
				logComponentError(name, 6, ex.getExceptionObject());
			}
		}
	}

	/**
	 * Verify that the maps and templates in the deployment archive are matched by
	 * definitions added to the repository.
	 */
	private void validateCompilableComponents()
	{
		List mapRecords = m_deployRecords.get(2);
		List mapImplRecords = m_deployRecords.get(16);
		boolean missingMaps = validateImpls(mapRecords, mapImplRecords);
		
		List templateRecords = m_deployRecords.get(8);
		List templateImplRecords = m_deployRecords.get(18);
		boolean missingTemplates =validateImpls(templateRecords, templateImplRecords);		
		
		if(!(missingMaps || missingTemplates)) return;
		super.report.setError(2791);
		throw new ServiceFailedException();
	}
	
	/**
	 * Log a fatal error for each map definition that does not have an accompanying
	 * implementation and a fatal error for each implementation that does not have an
	 * accompanying definition.
	 * 
	 * @param names			the deployed maps or templates
	 * @param impls			the deployed implementations of those maps or templates
	 * @return				True if a fatal error occurred
	 */	
	private final boolean validateImpls(List names, List impls)
	{
		boolean isMissing = false;
		if(names != null)
		{
			Iterator it = names.iterator();
			while(it.hasNext())
			{
				DeployRecord defRecord = (DeployRecord)it.next();
				if(impls == null || !impls.contains(defRecord))
				{
					isMissing = true;
					logComponentError(defRecord.getComponentName(), defRecord.getType(),
									  CxContext.msgs.generateMsg(2784, 6,
							          defRecord.getComponentType(), defRecord.getComponentName()));
				}
			}
		}
		if(impls != null)
		{
			if(names == null)
			{
				Iterator jt = impls.iterator();
				while(jt.hasNext())
				{
					DeployRecord defRecord = (DeployRecord)jt.next();
					isMissing = true;
					logComponentError(defRecord.getComponentName(), defRecord.getType(),
									  CxContext.msgs.generateMsg(2785, 6,
									          defRecord.getComponentType(), defRecord.getComponentName()));
				}
			}
			else
			{
				Iterator kt = impls.iterator();
				while(kt.hasNext())
				{
					DeployRecord implRecord = (DeployRecord)kt.next();
					if(!names.contains(implRecord))
					{
						isMissing = true;
						logComponentError(implRecord.getComponentName(), implRecord.getType(),
								          CxContext.msgs.generateMsg(2785, 6,
								                  implRecord.getComponentType(), implRecord.getComponentName()));
					}
				}
			}
		}
		return isMissing;
	}
	
	/**
	 * Log a error in the repository deployment.
	 * 
	 * @param name   			the component name.
	 * @param cwType 			the CWType type key.
	 * @param exo    			the exception object.
	 */
	private final void logComponentError(String name, int cwType, CxExceptionObject exo)
	{
		// Type 12, the summary entry, never produces a component warning.
		if(cwType == 12) return;
		Artifact x = new Artifact(name, m_typeDispenser.int2type(cwType), "*v", "*v", 2813, exo.getMsg());
		super.report.addComponentDeploymentWarning(x);
	}

	/**
	 * Logs errors for repository deployment
	 * 
	 * @param name  			the component name.
	 * @param cwType 			the CWType type key.
	 * @param errorMessage 		the error message
	 */
	private final void logComponentError(String name, int cwType, String errorMessage)
	{
		// Plain text, such as concatenated compile messages, is wrapped into an exception object
		// so both overloads produce the same Artifact.
		CxExceptionObject exo = new CxExceptionObject("Error", 0, 1, errorMessage);
		logComponentError(name, cwType, exo);
	}

	private final ComponentInSetInfo cacheLookup(XmlZipEntry entry)
	{
		// Duplicates are looked up by the entry's owner name and owner type, not by its own name
		// and type.
		String name = entry.getOwnerName();
		String type = m_typeDispenser.int2type(entry.getOwnerType());
		ComponentInSetInfo c = super.m_reposCache.lookup(name, type);

		// A cached component that is not available is treated as absent, so the entry is inserted
		// rather than handled as a duplicate.
		if (c != null && !c.isAvailable()) c = null;
		
		return  c;
	}
   /* Determines whether the entry overwrites an existing component, is ignored,
    * or fails the deployment, depending on the ProcessingInstructions. */
	private boolean shouldOverwriteComponent(XmlZipEntry entry)
	{
		String typeDesc = m_typeDescriptions.int2type(entry.getType());
		boolean overwrite;
		// Overwrite wins when both options are set. With neither set, the first duplicate fails
		// the deployment with error 2107.
		if (super.pi.shouldOverwriteComponents())
		{
			overwrite = true;
		}
		else if(super.pi.shouldIgnoreDuplicateComponents())
		{
			logIgnoringDuplicate(typeDesc, entry);
			overwrite = false;
		}
		else
		{
			super.report.setError(2107,"",typeDesc,entry.getName());
			throw new ServiceFailedException();
		}
		return overwrite;
	}
	
	private void logIgnoringDuplicate(String typeDesc, XmlZipEntry entry)
	{
		CxContext.log.logMsg(CxContext.msgs.generateMsg(2764, 5, typeDesc, entry.getName()));
	}

	private final boolean deploy(XmlZipEntry entry) throws InterchangeExceptions
	{
		int cwType = entry.getType();
		ComponentInSetInfo duplicate = cacheLookup(entry); //check the cache to see if this component exists
		boolean overwrite = false;
		if(duplicate != null)
		{	
			// Dup component validation.
			overwrite = shouldOverwriteComponent(entry);		
			if(!overwrite) return false; // Just ignores duplicate as specified by pi.
			// Only an overwrite reaches these checks; ignored duplicates have already returned
			// false without touching the repository.
			if (reportIsActive(duplicate))
			{	
				super.report.setError(2881);
				throw new ServiceFailedException();
			}
			if(reportIsInUse(duplicate))
			{
					super.report.setError(2840);
					throw new ServiceFailedException();
			}		
		}
		try
		{
			tryToInsert(entry, overwrite, cwType);
			return true;
		}
		catch(NullPointerException npe)
		{
			// A NullPointerException during insertion is reported as error 2819 against the
			// entry's file.
			super.report.setError(2819, entry.getComponentType(), entry.getComponentName(), entry.getFilename());
			throw new ServiceFailedException();
		}
	}

	private void tryToInsert(XmlZipEntry entry, boolean overwrite, int cwType) throws InterchangeExceptions
	{
		logInsertMessage(entry, overwrite);
		switch(cwType)
		{
			case 0:
			{
			    insertBO(entry, overwrite);
				break;
			}
			case 2:
			{
				insertMap(entry, overwrite);
				break;
			}
			case 8:
			{				
				insertCollabTemplate(entry, overwrite);
				break;
			}			
			case 6:
			{				
				insertCollaboration(entry, overwrite);
				break;
			}			
			case 5:
			{
				insertRelationship(entry, overwrite);
				break;
			}
			case 1:
			{
				insertConnector(entry, overwrite);
				break;
			}
			case 7:
			{
				insertDBConnection(entry, overwrite);
				break;
			}
			case 13:
			{
				insertServerConfig(entry);
				break;
			}			
			case 11:
			{
				insertSystemRelnDefaults(entry, overwrite);
				break;
			}
			case 10:
			{
				insertSchedule(entry);
				break;
			}			
			case 9:
			{
				insertBenchmark(entry, overwrite);
				break;
			}
			case 16:
			case 18:
			{
				writeImpl(entry);
				break;
			}
			case 19:
			case 17:
			{
				writeMessages(entry);
				break;
			}
			case 23:
			{
				insertObjectsProperties(entry);
				break;
			}
			default :
			{
				logUnsupportedComponentType(entry);
			}
		}
	}

	private void logUnsupportedComponentType(XmlZipEntry entry)
	{
		CxContext.log.logMsg(CxContext.msgs.generateMsg(2817, 1, entry.toString()));
	}
	
	private final void logInsertMessage(XmlZipEntry entry, boolean overwrite)
	{
		CxExceptionObject msg = null;
		int cwType = entry.getType();
				
		// Need to construct the select the appropriate message key.
		int INSERT_MESSAGE_KEY = 2761;
		int OVERWRITE_MESSAGE_KEY = 2790;
		
		// Overwrites log message 2790 and new inserts log 2761. Implementations and message files
		// are logged by file name instead.
		int msgKey = overwrite ? OVERWRITE_MESSAGE_KEY : INSERT_MESSAGE_KEY;

		switch(cwType)
		{
			case 12 :
				break;
			case 15:
			{
				msg = CxContext.msgs.generateMsg(2781, 5);
				break;
			}
			case 17:
			case 16:
			case 19:
			case 18:
			{
				msg = CxContext.msgs.generateMsg(2782, 5, entry.getFilename());				
				break;
			}
			default:
			{		
				msg = CxContext.msgs.generateMsg(msgKey, 5, m_typeDescriptions.int2type(cwType), entry.getName());
				break;
			}			
		}
		CxContext.log.logMsg(msg);
	}

	/**
	 * Used to write either a native map implementation or a collaboration
	 * template implementation (a java file) directly to the file system.	 
	 * 
	 * @param entry the deployment content
	 * 
	 * @exception InterchangeExceptions
	 *                Thrown if the specified implementation cannot be written to
	 *                the file system.
	 */
	private final void writeImpl(XmlZipEntry entry) throws InterchangeExceptions
	{
		int cwType = entry.getType();

		String targetDir;
		if(cwType == 16)
		{
			targetDir = new StringBuffer().append(m_userHome).append(CxConstant.DLM_CLASS_DIRECTORY).append(File.separator).
						append("CyteLio").toString();
		}		
		else
		{
			targetDir = new StringBuffer().append(m_userHome).append(CxConstant.COLLAB_T_CLASS_DIRECTORY).append(File.separator).
						append("TorteNix").toString();			
		}
		writeFile(entry, targetDir);
		
		// An implementation record carries no repository entity and action 3. It is read only by
		// validateImpls, which pairs it with its definition.
		m_deployRecords.add(cwType, new DeployRecord(entry, null, 3));
	}

	/**
	 * Used to write either the native map messages (messages.properties) or the
	 * collaboration object's messages to the file system.	 
	 * 
	 * @param entry the deployment content
	 * 
	 * @exception InterchangeExceptions
	 *                Thrown if the specified messages cannot be written to the
	 *                file system.
	 */	
	private final void writeMessages(XmlZipEntry entry) throws InterchangeExceptions
	{
		String targetDir;

		if(entry.getType() == 17)
		{
			targetDir = new StringBuffer().append(m_userHome).append(CxConstant.DLM_MSGS_DIRECTORY).toString();
		}
		else
		{
			targetDir = new StringBuffer().append(m_userHome).append(CxConstant.COLLAB_T_MSGS_DIRECTORY).toString();
		}
		
		// Message files are written but not recorded, so validateImpls does not consider them.
		writeFile(entry, targetDir);
	}
	
	/**
	 * Writes a file to the File System.
	 * 
	 * @param entry          the deployment content
	 * @param targetDir      the target directory
	 * 
	 * @exception InterchangeExceptions
	 *                Thrown if the file cannot be written to the file system.
	 */
	private final void writeFile(XmlZipEntry entry, String targetDir)
	    throws InterchangeExceptions
	{
		// Get a reference to the resulting file, which must lie within the target directory.
		String targetPath = new StringBuffer().append(targetDir).append(File.separator).append(entry.getFilename()).toString();
		File target = new File(targetPath);
		try
		{
			// This check runs before openFile, so a filename that resolves outside targetDir fails
			// before any existing file is deleted.
			if(!isWithinDirectory(new File(targetDir), target))
			{
				throw new RepositoryException(CxContext.msgs.generateMsg(5, 6, target.getAbsolutePath(),
						new StringBuffer().append("not within ").append(targetDir).toString()));
			}
		} catch(IOException ex) {
			throw new RepositoryException(CxContext.msgs.generateMsg(5, 6, target.getAbsolutePath(), ex.getMessage()));
		}
		File f = openFile(targetPath);
		
		// Write the contents of the entry to the file.
		try
		{
			byte[] data = (byte[])entry.getData();
			FileOutputStream sink = new FileOutputStream(f);
			sink.write(data);
			sink.flush();
			sink.close();			
		} catch(IOException ex) {
			throw new RepositoryException(CxContext.msgs.generateMsg(4, 6, f.getAbsolutePath(), ex.getMessage()));
		}
	}
	
	private static boolean isWithinDirectory(File dir, File file) throws IOException
	{
		String base = dir.getCanonicalPath();
		if(!base.endsWith(File.separator)) base = base + File.separator;
		// The appended separator stops a sibling with a longer name from passing the prefix test.
		// With base "/h/CyteLio/", the canonical path "/h/CyteLioOld/a.java" is rejected.
		// Canonical paths also resolve ".." in the entry's filename before the comparison.
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * Verifies that the specified file either does not exist or, if it does,
	 * replaces it with an empty File and returns a reference to it.
	 * 
	 * @param targetFile     the path to the target file.
	 * 
	 * @return the resulting File.
	 * @exception throws RepositoryException
	 */
	private final File openFile(String targetFile) throws RepositoryException
	{
		File f = new File(targetFile);
		// An existing file is deleted and recreated empty. If deletion fails, the write fails
		// before any data is written.
		if(f.exists() && !f.delete()) 
		{
			throw new RepositoryException(CxContext.msgs.generateMsg(6, 6, f.getAbsolutePath()));
		}
		try
		{
			f.createNewFile();
		} catch(IOException ex) {
			throw new RepositoryException(CxContext.msgs.generateMsg(5, 6, f.getAbsolutePath(), ex.getMessage()));
		}
		return f;
	}

	/**
	 * Saves a Business Object to the repository.
	 * 
	 * @param entry  the entry to save.
	 * @param overwrite flag for overwrite.
	 * 
	 * @exception InterchangeExceptions
	 *                Thrown if a repository-related error occurs.

	 */
	private final void insertBO(XmlZipEntry entry, boolean overwrite)
	    throws InterchangeExceptions
	{	
		ReposBusObjSpecification helper = new ReposBusObjSpecification();
		String name = entry.getName();
		if(overwrite)
		{			
			// The old definition is deleted through m_ps inside the open transaction, so the
			// delete and the new save commit or roll back together.
			ReposBusObjSpecification oldSpec = helper.retrieve(m_ps, name);
			oldSpec.delete(m_ps);			
		}
		
		try
		{
			ReposBusObjSpecification r = helper.saveBusinessObjectSchema((String)entry.getData(), false, m_ps);
			//Something went wrong!
			if (r == null)
			{
				// A null result means the schema was not saved, and the whole deployment fails
				// with error 2819.
				super.report.setError(2819, "Business Object Definition", name, entry.getFilename());
				throw new ServiceFailedException();
			}
			// Action 3 means business objects are loaded by loadBODefinitions but never started.
			m_deployRecords.add(0, new DeployRecord(entry, r, 3));
			}
			catch(IOException ex)
			{
				// shouldn't happen
                ex.printStackTrace();
				throw new IllegalStateException();
			}
		
	}

	/**
	 * Saves a Native Map to the repository and stores its submap dependencies.
	 * 
	 * @param entry the entry to save.
	 * @param overwrite flag for overwrite.
	 *            
	 * @exception InterchangeExceptions
	 *                Thrown if a repository-related error occurs.
	 */
	private final void insertMap(XmlZipEntry entry, boolean overwrite)        
		throws RepositoryException, PersistentSessionException 
	{
		String mapName  = entry.getName();
	
		if(overwrite)
		{
			ReposNativeMapDefinition repos = new ReposNativeMapDefinition();			
			repos = repos.retrieve(mapName, m_ps);
			//delete bo associations and do not delete Java File ('false').
			repos.delete(m_ps, true, false);			
		}
		ReposNativeMapDefinition helper = new ReposNativeMapDefinition(mapName);

       boolean isCompressed = false;
        
       helper.setXMLDoc((String)entry.getData(), false);

		int deployAction = 1;
		ReposMapDependency rmd = new ReposMapDependency();
       // Submap names are collected before parsing. Without ria, an empty set is stored as the
       // map's dependencies and warning 2838 is added to the report.
       Set submapNames = getSubmapsFromDeployment(mapName);
       try
       {
			helper.parseDocument(m_ps);
			if(helper.getStatus() == 4)
			{
				// Runnable maps are stored with status 6 and started after deployment.
				deployAction = 0;
				helper.setStatus(6);
			}
			boolean shouldPopulate = false; 
               helper.writeAndPopulate(m_ps, shouldPopulate);
                                                       
			// save Map dependencies to the repository
			rmd.storeDependencies(mapName, submapNames, m_ps);
			} 
		catch(Exception ex) 
		 { 
			// genRepositoryException always throws, so setSyncOut and the deploy record below are
			// reached only when parsing, writing and dependency storage all succeeded.
			genRepositoryException(ex, mapName, "NativeMap"); 
		} 
	
		helper.setSyncOut();
		m_deployRecords.add(2, new DeployRecord(entry, helper, deployAction));
	}

        private Set getSubmapsFromDeployment (String mapName)
           {
           if (ria == null)
           {
              // Without a referential integrity analysis the submaps cannot be determined.
              Artifact error = new Artifact(mapName,"NativeMap");
              error.setErrorCode(2838);
              String msg =ExecutionReport.getMessage(2838, 6, mapName);
              super.report.addMessage(error,msg);
              return  Collections.EMPTY_SET ;
           }
           ComponentSet deployedComponents =  ria.getIncrementSet();
           ComponentInSetInfo cis = deployedComponents.lookup(mapName,"NativeMap");

            Set submaps = cis.getDirectPrerequisitesOfType("NativeMap");
            
    		// The TreeSet keeps the direct submap names sorted and without duplicates.
    		Set submapNames = new TreeSet();
    		for (Iterator it = submaps.iterator(); it.hasNext();) 
    			{
    			ComponentInSetInfo submap = (ComponentInSetInfo) it.next();
    			submapNames.add(submap.getComponentName());
    			}

            return submapNames;
           }

	/**
	 * Saves the connector to the repository.
	 * 
	 * @param entry  the entry to save.
	 * @param overwrite flag for overwrite.
	 * 
	 * @exception InterchangeExceptions
	 *                Thrown if updating connector fails for some reason	 
	 */
	private final void insertConnector(XmlZipEntry entry, boolean overwrite)
	throws InterchangeExceptions
	{
		String name = entry.getName();
		ReposConnector helper = new ReposConnector();		
		if(overwrite)
		{
			ReposConnector old = helper.retrieve(m_ps, name);
			old.delete(m_ps);
			// Replacing a connector requires a server reboot; a new connector does not.
			m_requiresReboot = true;	// requires server reboot	
		}	
		helper.initFromXml((ContainerConfig) entry.getData());
		helper.write(m_ps);
		// Connectors get domain members in loadConnectors but are never started by
		// activateComponents.
		int deployAction = 3;
		m_deployRecords.add(1, new DeployRecord(entry, helper, deployAction));		
	}

	/**
	 * Updates the CxConfig with the XmL entry that contains the Server Configuration File
	 * @param entry  the entry to save.
	 */
	private final void insertServerConfig(XmlZipEntry entry) throws InterchangeExceptions
	{
		CxConfig theHelper = CxContext.config;
		// Without a loaded configuration, the entry is skipped.
		if(theHelper == null) return;
		theHelper.initFromXml((com.ibm.btools.entity.ConfigFile.ContainerConfig )entry.getData());  
	}


	/**
	 * Saves a relationship to the repository.
	 * 
	 * @param entry
	 *            the entry to save.
	 * @param overwrite
	 *            a flag that determines if we are overwriting or saving. 
	 * @exception InterchangeExceptions
	 *                Thrown if a repository-related error occurs.
	 */
	private final void insertRelationship(XmlZipEntry entry, boolean overwrite) throws InterchangeExceptions
	{
		ReposRelnDefinition helper = new ReposRelnDefinition();
		if(overwrite)
		{
			ReposRelnDefinition old = helper.retrieve(m_ps, entry.getName());
			old.delete(m_ps);
		}		
		
		helper.initFromXml(m_ps, (Relationship)entry.getData());	
		// Action 0 marks the relationship for start in activateComponents.
		int deployAction = helper.mapState2DomainState()==4 ? 0 : 1;
		helper.write(m_ps, false, true);
				
		m_deployRecords.add(5, new DeployRecord(entry, helper, deployAction));
		// Every deployed relationship, new or replaced, requires a reboot.
		m_requiresReboot = true;		
	}
	
	/**
	 * Saves the relationship defaults to the repository.
	 * 
	 * @param entry  the entry to save.
	 * @param overwrite flag for overwrite.
	 * 
	 * @exception InterchangeExceptions
	 *                Thrown if updating properties fails for some reason	 
	 */
	private final void insertSystemRelnDefaults(XmlZipEntry entry, boolean overwrite)
	throws InterchangeExceptions
	{
		RelnDefinitionGlobalDefaults helper = new RelnDefinitionGlobalDefaults(m_ps, true);
		helper.initFromXml(m_ps, (Relationship)entry.getData());
		helper.write(m_ps);
		// The defaults are always written and never recorded. They require a reboot only when they
		// replace existing ones.
		if(overwrite) m_requiresReboot = true;
	}

	/**
	 * Used to persist new database connection definitions
	 * into the repository's RDBMS.
	 * 
	 * @param entry the entry to insert into the database.
	 * 
	 * @exception InterchangeExceptions
	 *                in the event that the deployment archive is
	 *                misconstructed or that an internal error occurs.
	 *  
	 */
	private final void insertDBConnection(XmlZipEntry entry, boolean overwrite)
	    throws InterchangeExceptions
	{
		// Retrieve a reference to the persistent store maanger.
		ReposDBConnectionPoolManager manager = ReposDBConnectionPoolManager.getInstance();
		try
		{
			// Delete all existing entries for the given database
			// connection.
			if (overwrite)
			{
				String connName = entry.getName();
				// Any exception, including one from the delete, is rethrown as a
				// RepositoryException through genRepositoryException.
				manager.deleteDBConnection(connName);
			}
			
			// Add the referenced database connections to the database.
			manager.updateDBConnection(m_ps, (String)entry.getData());
		} catch(Exception ex) {
			genRepositoryException(ex, entry.getName(), m_typeDescriptions.int2type(entry.getType()));
		}
	}
	
	/**
	 * Persists the specified collaboration
	 * to the repository.
	 * 
	 * @param entry the entry to persist
	 * 
	 * @exception InterchangeExceptions
	 *                in the event that an RDBMS access error
	 *                occurs.
	 */	
    private final void insertCollaboration(XmlZipEntry entry, boolean overwrite)
	 throws InterchangeExceptions
	{		
		// Initialize the helper.
	    ReposCollaboration helper = new ReposCollaboration();
		
		if(overwrite)
		{
			ReposCollaboration old = helper.retrieve(m_ps, entry.getName());		
			old.delete(m_ps);
		}
		
		// Deploy the specified Collaboration.
		helper.initFromXml((Collaboration_2) entry.getData());

		// An active collaboration is stored as INACTV and started after deployment.
        int deployAction = 1;
		if ( "ACTIVE".equals(helper.getConfiguredStatus()) )
		{
			deployAction = 0;
			helper.setConfiguredStatus("INACTV");
		}
		
		// The collaboration is written after the status change, so the repository holds INACTV
		// until activateComponents starts it.
		helper.write(m_ps);

		m_deployRecords.add(6, new DeployRecord(entry, helper, deployAction));
	}

   	/**
	 * Persists the specified Collaboration Template
	 * to the repository.
	 * 
	 * @param entry the entry to persist
	 * 
	 * @exception InterchangeExceptions
	 *                in the event that an RDBMS access error
	 *                occurs.
	 */	
	private final void insertCollabTemplate(XmlZipEntry entry, boolean overwrite)
	 throws InterchangeExceptions
	{
		ReposCollaborationTemplate helper = new ReposCollaborationTemplate();		
		String name = entry.getName();
		if(overwrite)
		{
			ReposCollaborationTemplate old = helper.retrieve(m_ps, name);
			old.delete(m_ps);
			// Replacing a template requires a reboot; a new template does not.
			m_requiresReboot = true;
		}	
		helper.setEntityName(name);
		// Do not parse the document.
		helper.setXMLTemplate((String)entry.getData(), false);
		try
		{						
			helper.populate(m_ps);
		}
		catch(RepositoryException re)
		{
			// Repository errors from populate are ignored.
		}
		catch(Exception ex)
		{
			genRepositoryException(ex, name, "Colaboration template");
		}
		helper.setIsNewObject(true);
		helper.write(m_ps);
		m_deployRecords.add(8, new DeployRecord(entry, helper, 3));		
	}
	
	
	private final void insertBenchmark(XmlZipEntry entry, boolean overwrite)
	throws InterchangeExceptions
	{
		ReposBenchMark helper = new ReposBenchMark();		
		if(overwrite)
		{
			ReposBenchMark old = helper.retrieve(m_ps, entry.getName());
			old.deleteBenchmark(m_ps);
		}
		helper.initFromXml((Benchmark)entry.getData());
		helper.benchSave(m_ps);
		// Benchmarks always require a reboot and are not recorded.
		m_requiresReboot = true;
	}

	/**
	 * Deletes all existing schedule entries and inserts the new schedule.
	 */
	private final void insertSchedule(XmlZipEntry entry)
	throws InterchangeExceptions
	{		
		ReposScheduleEntry helper = new ReposScheduleEntry();
		// All schedule entries are removed, not only those in this entry. The duplicate choice
		// made in deploy is the only check applied.
		helper.deleteAllTx(m_ps);		
		helper.initFromXml(m_ps, (Schedule)entry.getData());		
	}

	/**
	 * This returns 2783 when the component is not passive in the monitor, 2881 when it is passive
	 * in the monitor but not in the server, and 2812 when it is passive in both. Both checks run
	 * before the branch, so both lookups happen every time.
	 */
	private int getErrorActive(ComponentInSetInfo csi) throws InterchangeExceptions
 	{
		boolean passiveInServer = isPassiveInServer(csi);
		boolean passiveInMonitor = isPassiveInMonitor(csi);
		if(passiveInMonitor)
		{
			if (!passiveInServer)
			{
				return 2881;
			}
			else
			{
				return 2812;
			}
		}
		else 
		{
			return 2783;
		}
	}
	
	private boolean reportIsInUse(ComponentInSetInfo csi)
	{
	    Set dependentsInUse = csi.getSelfAndDependentsInUse();
	    if (dependentsInUse.isEmpty())
	    {
			return false;
	    }

        // One message lists the component and every dependent in use. An empty set adds nothing
        // and returns false.
        Artifact artifact = new Artifact(csi);
        String Message = CxContext.msgs.generateMsg(2839, 6, componentsPrintstring(dependentsInUse)).getMsg();
        super.report.addMessage(artifact, Message);
        return true;
	}

		/**
		 * For example, two components give {Connector "A", Collaboration "B"}; an empty set gives
		 * "{}".
		 */
		private static String componentsPrintstring(Set components)
		{
			StringBuffer buf = new StringBuffer();
			buf.append('{');
			for(Iterator it = components.iterator(); it.hasNext();)
			{
				ComponentInSetInfo cis = (ComponentInSetInfo)it.next();
				buf.append(cis.getComponentType());
				buf.append(" \"");
				buf.append(cis.getComponentName());
				buf.append('"');
				if(it.hasNext())
				{
					buf.append(", ");
				}
			}
			buf.append('}');
			return buf.toString();
		}


	// Returns true if the connector, relationship or collaboration is not active in the server.
	private boolean isPassiveInServer(ComponentInSetInfo csi) throws InterchangeExceptions
	{
		String type = csi.getComponentType();
		if (type.equals("Connector") ) 
		{
			try
			{
				int status = this.m_engine.getConnector(csi.getComponentName()).getStatus().getStatus();
				return isStatusPassive(status);	
 			} 
			catch (CxEngineObjectNotFound e)
			{
				// Can always add a connector if it doesnt exist in the server
				return true;
 			} 
		}
		else if (type.equals("Relationship") ) 
		{
			ReposRelnDefinition helper = new ReposRelnDefinition();
			// A relationship is judged by its repository definition, not by the engine.
			ReposRelnDefinition delegate = helper.retrieve(m_ps, csi.getComponentName());
			// Can add a new relationship, or update one that is not active
			return (delegate.isDeActive()); 
		}
		else if (type.equals("Collaboration") ) 
		{
			try
			{
				CollaborationManager CollabMgr = m_engine.getCollaboration(csi.getComponentName());				
				return (CollabMgr.isDeActive());
			}
			catch (CxEngineObjectNotFound e)
			{
				// Can always add a collaboration if it doesnt exist in the server.
				return true;
 			}
		}
		// For all other types, return true. We dont care 
		return true;
	}

	private boolean isStatusPassive(int status)
	{
		switch(status) 
		{	
			// Only statuses 6, 10 and 11 count as passive; every other status counts as active.
			case 6:			
			case 10:
			case 11: 
				return true;
		}
		return false;
	}
	
	// Returns true if the connector, relationship or collaboration is not active in the monitor.
	private boolean isPassiveInMonitor(ComponentInSetInfo csi) throws InterchangeExceptions
	{
		DomainStateManager dsm = CxContext.domainStateManager;
		DomainMember member = null;
		MemberStatus status = null;
		String name = csi.getComponentName();
		String type = csi.getComponentType();
		if (type.equals("Connector") ) 
		{
			ReposConnector cn = new ReposConnector();
			cn = cn.retrieve(m_ps, name);
			member = dsm.getMember(name, cn.getEntityVersion().toString(), 2);
		}
		if (type.equals("Relationship") )
		{
			ReposRelnDefinition reln = new ReposRelnDefinition();
			reln = reln.retrieve(m_ps, name);
			member = dsm.getMember(name, reln.getEntityVersion().toString(), 7);
		}
		if (type.equals("Collaboration") )
		{
			ReposCollaboration collab = new ReposCollaboration();
			collab = collab.retrieve(m_ps, name);
			member = dsm.getMember(name, collab.getEntityVersion().toString(), 1);
		}
		// Types other than connector, relationship and collaboration leave member null and
		// therefore count as passive.
		if (member != null)
		{
			status = member.getMemberStatus();
			return (isStatusPassive(status.status));
		}
		else
		{
			// This means the member is not found in the monitor
			// can always add this.
			return true;
		}
	}



	/**
	 * Used to append repository-related data to an existing Exception and translate it
	 * to a RepositoryException.
	 * 
	 * @param ex    the exception to append
	 * @param name  the resource
	 * @param type  the type of entity 
	 * 
	 * @exception RepositoryException  Always thrown.  RepositoryException is a subclass
	 *             of InterchangeExceptions.
	 *  
	 */
	private final void genRepositoryException(Exception ex, String name, String type)
		throws RepositoryException
	{
		CxVector errs = new CxVector(4);
		errs.add("");
		errs.add(type);
		errs.add(name);
		errs.add(ex.getMessage());		
		// This always throws. Message 2118 gets an empty first argument, then the type, the name
		// and the cause's message.
		throw new RepositoryException(CxContext.msgs.generateMsg(2118, 6, errs));
	}

	private void release()
	{
		if (m_ps == null) return;
		try {
			// Rollback happens only when a transaction is still open, that is, after a failure
			// before commit. The session is released and cleared in all cases, so a second call
			// returns at once.
			if(m_ps.inTransaction())
			{
				logRollback();
				m_ps.rollback();
			}
		}
		catch(PersistentSessionException pe)
		{
			CxContext.log.logMsg(CxContext.msgs.generateMsg(2813, 6, pe.getExceptionObject().getMsg()));
		}
		finally
		{
			m_ps.release();
			m_ps = null;
		}		
	}

	private void logRollback()
	{
	    CxContext.log.logMsg(CxContext.msgs.generateMsg(2786, 5));
	}

	/**
	 * Determines if the deployment content requires analysis for referential integrity
	 * 
	 * @return true if the content must be analyzed
	 */
	private boolean shouldAnalyze()
	{
		// Outside design mode, analysis is always required; in design mode, only when validation
		// is requested.
		return !m_isDesignMode ? true : super.pi.shouldValidate();
	}
				
	/**	 
	 * Reads the dependency graph, if present, and builds the referential integrity analysis.
	 */
	private void processTableOfContents() throws InterchangeExceptions
	{
		Collection toc = null;
		XmlZipEntry entry = super.contents.peek();
		// Only a summary (type 12) in first position is treated as the table of contents. It is
		// consumed here so the main loop never sees it.
		if(entry.getType() == 12)
		{
			RepositorySummary xsum = (RepositorySummary)entry.getData();
			super.contents.next();
			toc = getArtifactsFromSummary(xsum);
		}			

        // Without a dependency graph the deployment fails unless in design mode.
		if(toc == null)
		{
            // In design mode a missing summary is allowed and ria stays null. Later steps then
            // skip the analysis-based checks, or fail if validation is requested.
            if(! m_isDesignMode)
            {
                super.report.setMissingDependencyGraph();
                throw new ServiceFailedException();    
            }
		}
		else
		{
			ComponentSet incrementSet = ComponentSet.home.newComponentSet(toc);
			ria = ReferentialIntegrityAnalysis.manager.newAnalysis(super.m_reposCache, incrementSet);            
		}
	}

	//-----------------------------------------------------------
	//  Abstract Methods
	//-----------------------------------------------------------
	public void process() throws InterchangeExceptions
    {
		boolean prechecksPassed = false;
		try
		{
        // look for dependency graph for incremental archives
 		processTableOfContents();

        // processTableOfContents must run first. It consumes a leading summary entry so the loop
        // below never deploys it, and it builds ria, which the validation and duplicate checks
        // read.
        validateDeploymentIfRequired();
        if (! super.pi.shouldIgnoreDuplicateComponents())
	    {
            // Active and in-use duplicates are checked first, so their errors take precedence over
            // the plain duplicate error from failOnUnexpectedDuplicates. Both checks are skipped
            // when duplicates are to be ignored.
            failOnActiveOrInUseDuplicates();
			failOnUnexpectedDuplicates();
        }
			prechecksPassed = true;
		}
		finally
		{
			if(!prechecksPassed) release();
		}

		XmlZipEntry entry = null;		
        XmlZipEntry objPropEntry = null;
        
		try
		{
			// Deploy the contents, ensuring that they are saved to their appropriate
			// locations.		
			//All insert/update methods use the global ps and do not 
			//begin their own tx.  This means tx is started here, and 
			//commited when we know we've deployed the entire content.
			m_ps.beginWork();
			// This is set only when deploy returns true. Entries ignored as duplicates return
			// false, so a run that ignores everything reports a warning instead of updating the
			// runtime.
			boolean hasDeployedSomeComponents = false;
			while(super.contents.hasNext())
			{
				entry = super.contents.next();
                // Skip the object properties manifest, deploy it as the last item, when all objects are already present in the repository.
                if(entry.getFilename().equals("ObjectProperties.xml"))
                {
                    // The manifest is held back so it is deployed after every business object;
                    // insertObjectsProperties only touches business objects already recorded in
                    // this run.
                    objPropEntry = entry;
                    continue;
                }
				if(deploy(entry)) hasDeployedSomeComponents = true;
                       
			}

            // Deploy the object properties manifest, when all objects are already present in the repository.
            //If objPropEntry is null, then manifest is not present in the deployment content. No properties will be updated.
            if(objPropEntry != null)
            {
                if(deploy(objPropEntry)) hasDeployedSomeComponents = true;
            }
                        
			// This runs before commit. A definition without its implementation, or the reverse,
			// then throws while the transaction is still open, and release() rolls it back.
			validateCompilableComponents();
			m_ps.commit();
			// The runtime is updated only after the commit, and only when at least one entry was
			// actually deployed.
			if(hasDeployedSomeComponents)
			{			
				logRepositorySuccess();
				updateRuntime();
				logRuntimeSuccess();			
				if(m_requiresReboot)
				{
					super.report.setWarningServerNeedsReboot();
				}
            }
            else
            {    
                super.report.setWarningIgnoredAllComponents();         
            }                   
		}
		catch(SerializationException ex)
		{
			super.report.setError(2819, entry.getComponentType(), entry.getComponentName(), entry.getFilename());
			throw new ServiceFailedException();
		}
		catch(BusObjDocumentException ex)
		{
			super.report.setError(2819, entry.getComponentType(), entry.getComponentName(), entry.getFilename());
			throw new ServiceFailedException();
		}		
		catch(InterchangeExceptions ex)
		{
			super.report.setErrorDeploymentFailed(ex.getMessage(), entry.getComponentType(), entry.getComponentName());
			throw new ServiceFailedException();
		}
		catch(NoSuchElementException ex)
		{
			ex.printStackTrace();
			throw new IllegalStateException(ex.getMessage());		
		}
		finally
		{

			// Any work still in the transaction is rolled back here. Files already written by
			// writeFile are not part of the transaction and stay on disk.
			release();
		}
	}

	private void failOnUnexpectedDuplicates()
	{
		// When overwriting is allowed, duplicates are not an error. Otherwise every duplicate is
		// added to the report before the single invalid-content failure.
		if(super.pi.shouldOverwriteComponents()) return;
		if(ria == null) return;

		Map duplicates = ria.getDuplicates();

		for(Iterator i=duplicates.values().iterator(); i.hasNext(); ) {
			ComponentInfo info = (ComponentInfo) i.next();

			String message = ExecutionReport.getMessage(2107, 6, "", info.getComponentType(), info.getComponentName());
			Artifact artifact = new Artifact (info);
			artifact.setErrorCode(2107);                   
			super.report.addMessage(artifact, message);
		}
		
		if(! duplicates.isEmpty()) {			
			super.report.setErrorInvalidContent();
			throw new ServiceFailedException();
		}
	}

	private void failOnActiveOrInUseDuplicates() throws InterchangeExceptions
	{
	    if(ria == null) return;
	    Map duplicates = ria.getDuplicates();
		boolean hasActiveComponents = false;
		boolean hasInUseComponents = false;
		// All duplicates are checked before failing, so the report lists every offender. The
		// active error takes precedence over the in-use error.
		for(Iterator it = duplicates.values().iterator(); it.hasNext();)
		{
			ComponentInSetInfo csi = (ComponentInSetInfo)it.next();
			try 
			{
				// Because of the else-if, a component already reported active is not also checked
				// for in-use, so each duplicate gets at most one report entry.
				if(reportIsActive(csi))
				{
					hasActiveComponents = true;
				}
				else if(reportIsInUse(csi))
				{
					hasInUseComponents = true;
				}
			}
			catch(InterchangeExceptions ex)
			{
				throw ex;
			}			
		}
		if(hasActiveComponents)
		{ 
			super.report.setError(2811);
			throw new ServiceFailedException();
		}
		if(hasInUseComponents)
		{ 
			super.report.setError(2840);
			throw new ServiceFailedException();
		}
	}
	
	/**
	 * Check if the component is currently active and add and adds
     * the Active error message to the report.
	 * @param csi duplicate component info
     * @return true if the component is currently active
	 * @throws InterchangeExceptions
	 */
	private boolean reportIsActive(ComponentInSetInfo csi) throws InterchangeExceptions
	{
        int errorCode = getErrorActive(csi);
		// Only 2812 (passive in both monitor and server) counts as not active. Codes 2881 and 2783
		// add an error to the report and return true.
		if(errorCode == 2812)
		{
			return false;
		}

        Artifact artifact = new Artifact(csi);
        artifact.setErrorCode(errorCode);
        super.report.addError(artifact);
        return true;        
	}

	private void validateDeploymentIfRequired()
    {
        if(shouldAnalyze())
		{
			// Fail if no Table of Contents,
			// because it is needed to have XBOM to check for
			// dependencies.
			if(ria == null)
	        {
				// This is reached only in design mode with validation requested, because outside
				// design mode processTableOfContents has already failed when no summary was
				// present.
				super.report.setError(2751);
				throw new ServiceFailedException();
			}

			validateDoNotCreateRelationshipSchema();
			validateDeployment(ria, 6, true);

		} else if(ria != null) {
            
			validateDeployment(ria, 1,false);
		}
    }

	/**
	 * Validates the DoNotCreateRelationshipSchema list
	 * if used.
	 */
	private void validateDoNotCreateRelationshipSchema()
	{
		boolean isValid = true;
		if(super.pi.doNotCreateRelationshipsForAll())
		{
			return;
		}
		ComponentSet cs = ria.getIncrementSet();
		// Every name in the list must be a relationship in the increment set. All unknown names
		// are reported before the single failure 2843.
		List ignores = super.pi.doNotCreateRelationshipSchema();
		for(Iterator it = ignores.iterator(); it.hasNext();)
		{
			String relName = (String)it.next();
			Artifact relnArtifact = new Artifact(relName, "Relationship");
			ComponentInSetInfo csiRelationships = cs.lookup(relnArtifact);
			if(csiRelationships == null)
			{
				String message = ExecutionReport.getMessage(2842, 6, new String[]{relName});
				super.report.addMessage(relnArtifact, message);
				isValid = false;
			}
		}
		if(!isValid)
		{
			super.report.setError(2843);
			throw new ServiceFailedException();
		}
	}
	
	private void logRepositorySuccess()
	{
	    CxContext.log.logMsg(CxContext.msgs.generateMsg(2757, 5));
	}
	
    private final void insertObjectsProperties(XmlZipEntry entry)
    throws InterchangeExceptions
    {
        ObjectProperties objProperties = (ObjectProperties) entry.getData();
        // A manifest without objects changes nothing.
        if(objProperties.object==null) return;
        
        List boRecords = m_deployRecords.get(0);
        for(Enumeration objects = objProperties.object.elements(); objects.hasMoreElements(); )
        {
            object objectEntry = (object) objects.nextElement();
            String type = ((XmlEntity) objectEntry.type).getValue();
            // Only business object entries are applied; other object types are ignored.
            if("BusinessObject".equals(type))
            {
                String boName = ((XmlEntity) objectEntry.name).getValue();
                // Apply properties only to business objects deployed in this run.
                DeployRecord lookup =
                    new DeployRecord(boName, 0, boName, 0, null, 3);
                // The probe record has owner type 0 and the business object's name, so under
                // DeployRecord.equals it matches a business object record from this run with that
                // owner type and name. Properties for objects not deployed in this run are
                // skipped.
                if(boRecords.contains(lookup))
                {
                    setBusinessObjectProperties(objectEntry, boName);
                }
            }
        }          
    }
    
    private void setBusinessObjectProperties(object objectEntry, String boName)
    throws InterchangeExceptions
    {
        ReposBusObjSpecification boHelper = new ReposBusObjSpecification();
        // Only the flow trace level can be applied to a Business Object Definition.
        for(Enumeration props = objectEntry.property.elements(); props.hasMoreElements(); )
        {
            property prop = (property) props.nextElement();
            String propName = ((XmlEntity) prop.name).getValue();
            if("flowTraceLevel".equals(propName)){
            	int traceLevel = ((XmlEntity) prop.value).getIntValue();
            	// Trace levels set before an unknown property are already written through m_ps.
            	// They are rolled back with the transaction when release() runs before commit.
            	boHelper.setReposBusObjFlowTraceLevel(m_ps, boName, traceLevel);
			}
			else 
			{
                // Unknown properties fail the deployment.
                super.report.setError( 2880, propName, "Business Object Definition", boName );
                throw new ServiceFailedException();		
            }
        }
    }
}
