package Server.RepositoryServices;

import PrineVel.Base64;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ZipIO;

import DLM.DLMManager;

import Model.ModelConstant;
import Model.ModelDLMMethod;

import Server.Engine;
import Server.MapMetaData;
import Server.metadata.components.Compilable;
import Server.metadata.components.CwRunnable;

import JallaLin.XMLProcessorFactoryException;
import JallaLin.XMLReposEntities.XMLDLMProcessor;
import JallaLin.XMLReposEntities.XMLDLMPropertyProcessor;

import com.ibm.btools.entity.CWTypeLibrary.PropAttribute;
import com.ibm.btools.entity.CWTypeLibrary.mapProperty;
import com.ibm.btools.entity.CWTypeLibrary.state;
import com.ibm.btools.entity.NativeMap.NativeMap;
import com.ibm.btools.entity.NativeMap2.NativeMap2;
import com.ibm.btools.orion.NoNameSpaceXmlSerializer;
import com.ibm.btools.orion.XmlEntity;
import com.ibm.btools.orion.XmlObjectVector;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import org.xml.sax.SAXException;

public class ReposNativeMapDefinition extends ReposEntityWithProperties implements ReposStorable, MapMetaData, ModelConstant, Compilable, CwRunnable
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	private int status;

	private static final String m_dummyName = new String("_CW_UnKNOWN_");

	private String dlmName = m_dummyName;

	private CxVersion dlmVersion = new CxVersion(0, 0, 0);

	private boolean isFrozenVersion = false;

	private String dlmMethod = m_dummyName;

	private static final int OUT_OF_SYNC = 0;
	private static final int POPULATED = 1;
	private static final int COMPILED = 2;
	private int m_inSync;

	private Vector boundConns;

	private boolean m_isNewObject = false;

	private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
	protected static final String MY_TABLE_NAME = "CxReposCyteLio";
	private static final String STRUCTURE_VERSION_3_0_0 = "1.0.0";

	private static final String STRUCTURE_VERSION_4_0_0 = "2.0.0";
	private static final String STRUCTURE_VERSION_4_2_0 = "4.2.0";
	public static final String CURRENT_STRUCTURE_VERSION = STRUCTURE_VERSION_4_2_0;

	private CxVersion m_structureVersion;
	private String NAME_RETRIEVAL;
	private String NAME_RETRIEVAL_ACCESSOR;
	private String RETRIEVE_BY_NAME_ONLY;
	private String RETRIEVE_BY_NAME_ONLY_ACCESSOR;

	public final String DATA_VALIDATION_LEVEL = "DATA_VALIDATION_LEVEL";

	public final String FAIL_ON_INVALID_DATA = "FAIL_ON_INVALID_DATA";

	public final String MAPPING_DIRECTION = "MAPPING_DIRECTION";

	public final String IMPLICIT_DB_TRANSACTION = "ImplicitDBTransactionBracketing";

	public final String RT_ENTITY_POOL_SIZE = "RT_ENTITY_POOL_SIZE";

	public final String INSTANCE_REUSE = "INSTANCE_REUSE";

	public final String PROPERTY_VALUES = "PropertyValues";

	public final String SYSTEM_PROPERTIES = "SystemProperty";

	public final String IMPORTS = "Imports";

	private boolean overWrite = false;

	private boolean overWrite2 = false;

	// Property values pushed to the running DLM manager
	public final String PROPVALS[] =
	{ DATA_VALIDATION_LEVEL, FAIL_ON_INVALID_DATA, RT_ENTITY_POOL_SIZE, INSTANCE_REUSE, MAPPING_DIRECTION };

	private ReposDLM theMapDlm;

	public static final int ACTIVE = 0;
	public static final int INACTIVE = 1;
	public static final int UNKNOWN = 2;

	private String m_xmlDoc = null;
	private boolean m_xmlWritten = false;
	private boolean m_newXMLBlob = true;
	private boolean m_preXML = false;
	private boolean m_populated = false;

	// Variable indicating that the Map content (in the database) is compressed.
	public static final int COMPRESSED_CONTENT = 1;

	// The actual blob may or may not be compressed. So, store its flag here.
	private int m_xmlCompressed;

	private String updateSyncQuery;
	private String updateStateQuery;

	private static final String MAP_KEY_DELIMITER = "\u0004";

	private static HashMap m_objectPool = new HashMap();
	private static boolean m_objectPoolLoaded = false;

	// Native map definition error parms layout
	private static final int ERRORPARMS_VECTOR_LENGTH = 4;
	private static final String ERRORPARMS_ELEMENT_STRING = "native map definition";

	private SortedMap mKeyedErrors = new TreeMap();
	
	private boolean compileSucceeded = true;

	private static final String DISPLAY_NAME = "NativeMap";
	private static final String COMPILE_ERROR_KEY = "error  ";
	

	public static ReposNativeMapDefinition createInstance(String name, String version) throws RepositoryException
	{
		String key = getMapKey(name, version);

		synchronized (m_objectPool)
		{
			if (!m_objectPoolLoaded)
				retrieveAll();

			validateUniqueInstance(m_objectPool, key, name, "Native Map Definition");
			return new ReposNativeMapDefinition(name, version);
		}
	}

	public static final ReposNativeMapDefinition findInstance(String mapName, String version) throws RepositoryException
	{
		String key = getMapKey(mapName, version);

		synchronized (m_objectPool)
		{
			if (!m_objectPoolLoaded)
				retrieveAll();

			ReposNativeMapDefinition reposMap = (ReposNativeMapDefinition) m_objectPool.get(key);

			if (reposMap == null)
			{
				ReposNativeMapDefinition helper = new ReposNativeMapDefinition();
				reposMap = helper.retrieve(mapName, version);
				m_objectPool.put(key, reposMap);
			}

			return reposMap;
		}
	}

	public static final Enumeration retrieveAll() throws RepositoryException
	{
		ReposNativeMapDefinition helper = new ReposNativeMapDefinition();
		return helper.retrieve();
	}

	private static String getMapKey(String name, String version) throws RepositoryException
	{
		if (name == null)
			throw new RepositoryException(CxContext.msgs.generateMsg(2500, 6));

		return new StringBuffer().append(name).append(MAP_KEY_DELIMITER).append(version).toString();
	}

	private static void validateUniqueInstance(Map objectPool, String key, String name, String objectTypeDesc)
			throws RepositoryException
	{
		if (objectPool.containsKey(key))
			throw new RepositoryException(CxContext.msgs.generateMsg(2107, 6, "", objectTypeDesc, name));
	}

	private void init()
	{
		status = UNKNOWN;

		setReposObjType(REPOS_NATIVE_MAPS);

		try
		{
			setStructureVersion(CURRENT_STRUCTURE_VERSION);
		}
		catch (RepositoryException ex)
		{
			// the current structure version is always well formed.
		}

		initAccessors();
		initSpecialAccessors();
	}

	public ReposNativeMapDefinition()
	{
		init();
	}

	public ReposNativeMapDefinition(String name)
	{
		this();

		if (isTraceEnabled(5))
			printTrace("Create new native map definition " + name);

		m_isNewObject = true;
		setNewXMLBlob(true);

		setEntityName(name);
	}

	private ReposNativeMapDefinition(String name, String version) throws RepositoryException
	{
		this(name);

		try
		{
			entityVersion = new CxVersion(version);
		}
		catch (CxVersionFormatException e)
		{
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	private ReposNativeMapDefinition(CxVector fromVector) throws RepositoryException
	{
		this();
		mapFromVector(fromVector);
	}

	public String getComponentName()
	{
		return getEntityName();
	}

	public String getComponentType()
	{
		return DISPLAY_NAME;
	}

	public final void initAccessors()
	{
		myTableName = MY_TABLE_NAME;

		RETRIEVE = "NMRet";
		PREDICATE_RETRIEVE = "NMPredRet";
		RETRIEVE_ACCESSOR = "select * from " + MY_TABLE_NAME;
		RETRIEVE_ACCESSOR_WITH_PREDICATE = RETRIEVE_ACCESSOR + " where name = ? and version = ?";
		writeQuery = "insert into " + MY_TABLE_NAME + " values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
		updateQuery = "update "
				+ MY_TABLE_NAME
				+ " set status = ?, dlmName = ?, dlmVersion = ?, dlmMethod = ?, isFrozenVersion = ?, structureVersion = ?, inSync = ? where name = ? and version = ?";
		deleteQuery = "delete from" + " " + MY_TABLE_NAME + " " + "where" + " " + "name = ? and version = ?";

		updateSyncQuery = "update " + MY_TABLE_NAME + " " + "set inSync = ? where name = ? and version = ?";
		updateStateQuery = "update " + MY_TABLE_NAME + " " + "set status = ? where name = ? and version = ?";
	}

	public final void initSpecialAccessors()
	{
		NAME_RETRIEVAL = "NMName";
		NAME_RETRIEVAL_ACCESSOR =
			"select name, version, structureVersion from " + "CxReposCyteLio";

		RETRIEVE_BY_NAME_ONLY = "RetriveByNameOnly";
		RETRIEVE_BY_NAME_ONLY_ACCESSOR = RETRIEVE_ACCESSOR + " " + "where name = ? ";
	}

	public final void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
	{
		try
		{
			ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);
			ps.registerAccessor(RETRIEVE_BY_NAME_ONLY, RETRIEVE_BY_NAME_ONLY_ACCESSOR);
		}
		catch (PersistentSessionException e)
		{
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	public final void createSchema(PersistentSession ps) throws RepositoryException
	{
		String cmd = null;

		if (isTraceEnabled(6))
			printTrace("Create schema for " + MY_TABLE_NAME);

		// The table layout depends on the configured DBMS
		if (getConfiguredDbms() == REPOS_DB_ORACLE)
		{
			try
			{
				cmd =
					"create table " + MY_TABLE_NAME + " "
							+ "(name varchar(80)not null, version varchar(30) not null, status integer, "
							+ " dlmName varchar(80)not null, dlmVersion varchar(30) not null, dlmMethod varchar(80)not null, isFrozenVersion varchar(6) not null, structureVersion varchar(30)not null, "
							+ "inSync int null)";
				ps.executeImmediate(cmd);

				cmd = "create unique index NMIndex on " + MY_TABLE_NAME + "(name, version)";
				ps.executeImmediate(cmd);
			}
			catch (InterchangeExceptions e)
			{
				throw new RepositoryException(e.getExceptionObject());
			}
		}
		else if (getConfiguredDbms() == REPOS_DB_DB2)
		{
			try
			{
				cmd =
					"create table "
							+ MY_TABLE_NAME
							+ "(name varchar(80)not null, version varchar(30) not null, status integer , dlmName varchar(80)not null, dlmVersion varchar(30) not null, dlmMethod varchar(80)not null, isFrozenVersion varchar(6) not null, structureVersion varchar(30)not null, "
							+ "inSync int )";
				ps.executeImmediate(cmd);

				cmd = "create unique index NMIndex on " + MY_TABLE_NAME + "(name, version) cluster allow reverse scans";
				ps.executeImmediate(cmd);
			}
			catch (InterchangeExceptions e)
			{
				throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
			}
		}
		else if (getConfiguredDbms() == REPOS_DB_INFORMIX)
		{
			try
			{
				ps.executeImmediate("create table "
						+ MY_TABLE_NAME
						+ " "
						+ "(name varchar(80)not null, version varchar(30) not null, status integer,  dlmName varchar(80)not null, "
						+ "dlmVersion varchar(30) not null, dlmMethod varchar(80)not null, isFrozenVersion varchar(6) not null, "
						+ "structureVersion varchar(30)not null, "
						+ "inSync integer )");

				ps.executeImmediate("create unique cluster index NMIndex on " + MY_TABLE_NAME + "(name, version)");
			}
			catch (InterchangeExceptions e)
			{
				throw new RepositoryException(e.getExceptionObject());
			}
		}
		else if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER)
				|| (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
		{
			// name (80), version(30), dlm name(80), dlm version (30), dlm
			// method name (80), is frozen version(6)

			try
			{

				cmd =
					"create table " + MY_TABLE_NAME + " "
							+ "(name nvarchar(80)not null, version nvarchar(30) not null, status integer, "
							+ " dlmName nvarchar(80)not null, dlmVersion nvarchar(30) not null, dlmMethod nvarchar(80)not null, isFrozenVersion nvarchar(6) not null, structureVersion nvarchar(30)not null, "
							+ "inSync int null)";
				ps.executeImmediate(cmd);

				cmd = "create unique clustered index NMIndex on " + MY_TABLE_NAME + "(name, version)";
				ps.executeImmediate(cmd);
			}
			catch (InterchangeExceptions e)
			{
				throw new RepositoryException(e.getExceptionObject());
			}
		}
		else
		{
			throw new RepositoryException(msg.generateMsg(2139, 6));
		}

		// create the version table.
		ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
		versionHelper.registerAccessors(ps);

		try
		{
			ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);

			// If the stored version differs, replace it in the version table.
			if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0)
			{
				version.delete(ps);
				versionHelper.write(ps);
			}
		}
		catch (ReposEntityNotFoundException e)
		{
			versionHelper.write(ps);
		}

	}

	private final String retrieveXML() throws RepositoryException
	{
		return retrieveXML(null);
	}

	private final String retrieveXML(PersistentSession ps) throws RepositoryException
	{
		// the XML of the map definition is retrieved as a blob.
		ReposBlob xmlHolder = new ReposBlob("Map", getEntityName());

		if (ps == null)
		{
			xmlHolder.retrieveIt();
		}
		else
		{
			xmlHolder.retrieve(ps);
		}

		if (xmlHolder.getDataType() == 0)
		{
			throw new RepositoryException(msg.generateMsg(2243, 6, "Map definition"));
		}

		// Save the compression flag of the blob,
		// so that we don't have to retrieve it in subsequent calls.
		m_xmlCompressed = xmlHolder.getClientFlags();

		// the map definition document is read from the DB
		byte[] xmlBlob = xmlHolder.getBlob();

		if (xmlBlob == null || xmlBlob.length == 0)
		{
			throw new RepositoryException(CxContext.msgs.generateMsg(70, 6, getEntityName()));
		}

		String xmlDoc = null;

		// Decode the UTF8 bytes.
		try
		{
			xmlDoc = new String(xmlBlob, "UTF8");
		}
		catch (Exception ex)
		{
		}

		setXMLWritten(true);
		setNewXMLBlob(false);

		return xmlDoc;
	}

	protected final Enumeration retrieve() throws RepositoryException
	{
		if (isTraceEnabled(1))
			printTrace("Retrieving all repository native maps definitions...");

		PersistentSession persistentSession = null;

		try
		{
			synchronized (m_objectPool)
			{
				if (!m_objectPoolLoaded)
				{
					persistentSession = getConnection();
					persistentSession.doService(RETRIEVE, null);

					while (persistentSession.hasMoreElements())
					{
						CxVector v = (CxVector) persistentSession.nextElement();
						String key = getMapKey(v.elementAt(0).toString(), v.elementAt(1).toString());
						ReposNativeMapDefinition map = new ReposNativeMapDefinition(v);

						if (isTraceEnabled(1))
							printTrace(map.getEntityName());

						map.loadProperties("Native map definition \"" + map.getEntityName() + "\"", map.getEntityName());

						if (!map.dlmName.equals(m_dummyName))
						{
							ReposDLM helper = new ReposDLM("Native Map " + map.getEntityName());
							map.theMapDlm = helper.retrieve(map.dlmName, map.dlmVersion.toString(), map.isPreXML());
						}

						m_objectPool.put(key, map);
					}

					m_objectPoolLoaded = true;
				}

				CxVector v = new CxVector();

				for (Iterator it = m_objectPool.values().iterator(); it.hasNext();)
					v.addElement(it.next());

				return v.elements();
			}
		}
		catch (Exception failure)
		{
			if (persistentSession != null)
			{
				persistentSession.release();
				persistentSession = null;
			}

			if (failure instanceof RepositoryException)
			{
				throw (RepositoryException) failure;
			}
			else
			{
				throw new RepositoryException(msg.generateMsg(2113, 6, "native map definitions"));
			}
		}
		finally
		{
			if (persistentSession != null)
			{
				persistentSession.release();
				persistentSession = null;
			}
		}
	}

	private final ReposNativeMapDefinition retrieve(String mapName, String version) throws RepositoryException
	{
		if (isTraceEnabled(1))
			printTrace("Retrieving repository native map definition " + mapName);

		PersistentSession persistentSession = getConnection();

		try
		{
			CxVector parms = new CxVector(2);
			parms.addElement(mapName);
			parms.addElement(version);

			persistentSession.doService(PREDICATE_RETRIEVE, parms);

			if (persistentSession.hasMoreElements() == false)
			{
				throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6, "", version + " native map definition ", mapName));
			}

			ReposNativeMapDefinition map = new ReposNativeMapDefinition((CxVector) persistentSession.nextElement());
			map.loadProperties("Native map definition \"" + map.getEntityName() + "\"", map.getEntityName());

			if (persistentSession.hasMoreElements())
			{
				throw new RepositoryException(msg.generateMsg(2103, 6, "", version + "native map definition ", mapName));
			}

			boolean preXML = map.isPreXML();

			if (!preXML)
			{
				map.retrieveXML();
			}

			if (!map.dlmName.equals(m_dummyName))
			{
				ReposDLM helper = new ReposDLM("Native Map " + map.getEntityName());
				map.theMapDlm = helper.retrieve(map.dlmName, map.dlmVersion.toString(), preXML);
			}
			return map;
		}
		catch (PersistentSessionException failure)
		{
			throw new RepositoryException(msg.generateMsg(2111, 6, "", version + " native map definition ", mapName, failure.getMessage()));
		}
		catch (Exception failure)
		{
			if (failure instanceof RepositoryException)
			{
				throw (RepositoryException) failure;
			}
			else
			{
				CxVector errorParms = new CxVector(ERRORPARMS_VECTOR_LENGTH);
				errorParms.addElement("");
				errorParms.addElement(version + " native map definition ");
				errorParms.addElement(mapName);

				if (failure instanceof InterchangeExceptions)
				{
					errorParms.addElement(failure.getMessage());
				}
				else
				{
					errorParms.addElement(failure.toString());
				}

				throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
			}
		}
		finally
		{
			if (persistentSession != null)
			{
				persistentSession.release();
				persistentSession = null;
			}
		}
	}

	public final ReposNativeMapDefinition retrieve(String mapName) throws RepositoryException
	{
		PersistentSession ps = getConnection();
		try
		{
			return retrieve(mapName, ps);
		}
		catch (Exception failure)
		{
			if (failure instanceof RepositoryException)
			{
				throw (RepositoryException) failure;
			}
			else
			{
				CxVector errorParms = new CxVector(ERRORPARMS_VECTOR_LENGTH);
				errorParms.addElement("");
				errorParms.addElement(" native map definition ");
				errorParms.addElement(mapName);

				if (failure instanceof InterchangeExceptions)
				{
					errorParms.addElement(failure.getMessage());
				}
				else
				{
					errorParms.addElement(failure.toString());
				}

				throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.release();
				ps = null;
			}
		}
	}

	public final ReposNativeMapDefinition retrieve(String mapName, PersistentSession ps) throws RepositoryException,
			PersistentSessionException
	{
		if (isTraceEnabled(1))
			printTrace("Retrieving repository native map definition " + mapName);

		CxVector parms = new CxVector(2);
		parms.addElement(mapName);

		ps.doService(RETRIEVE_BY_NAME_ONLY, parms);

		ReposNativeMapDefinition map = null;
		CxVersion maxVersion = new CxVersion(0, 0, 0);

		while (ps.hasMoreElements())
		{
			ReposNativeMapDefinition tempMap = new ReposNativeMapDefinition((CxVector) ps.nextElement());
			if (tempMap.getEntityVersion().compareTo(maxVersion) >= 0)
			{
				map = tempMap;
				maxVersion = tempMap.getEntityVersion();
			}
		}

		if (map == null)
			throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6, "", " native map definition ", mapName));

		map.loadProperties(ps, "Native map definition \"" + map.getEntityName() + "\"", map.getEntityName());

		boolean preXML = map.isPreXML();

		if (!preXML)
		{
			map.retrieveXML(ps);
		}

		if (!map.dlmName.equals(m_dummyName))
		{
			ReposDLM helper = new ReposDLM("Native Map " + map.getEntityName());
			map.theMapDlm = helper.retrieve(map.dlmName, map.dlmVersion.toString(), preXML, ps);
		}
		return map;
	}

	public final static CxVector getAllNames() throws RepositoryException
	{
		PersistentSession persistentSession = null;

		try
		{
			ReposNativeMapDefinition helper = new ReposNativeMapDefinition();
			persistentSession = helper.getConnection();
			return helper.getAllNames(persistentSession);
		}
		catch (Exception failure)
		{
			if (failure instanceof RepositoryException)
			{
				throw (RepositoryException) failure;
			}
			else
			{
				String s;

				if (failure instanceof InterchangeExceptions)
				{
					s = failure.getMessage();
				}
				else
				{
					s = failure.toString();
				}
				throw new RepositoryException(CxContext.msgs.generateMsg(2100, 6, "native map definitions", s));
			}
		}
		finally
		{
			if (persistentSession != null)
			{
				persistentSession.release();
				persistentSession = null;
			}
		}
	}

	private final CxVector getAllNames(PersistentSession ps) throws RepositoryException
	{
		CxVector names = new CxVector();

		try
		{
			ps.doService(NAME_RETRIEVAL, null);

			while (ps.hasMoreElements())
			{
				CxVector returnVect = (CxVector) ps.nextElement();
				names.addElement(returnVect);
			}
			return names;
		}
		catch (Exception e)
		{
			if (e instanceof RepositoryException)
			{
				throw (RepositoryException) e;
			}

			String s;

			if (e instanceof InterchangeExceptions)
			{
				s = e.getMessage();
			}
			else
			{
				s = e.toString();
			}

			throw new RepositoryException(msg.generateMsg(2100, 6, "native map definitions", s));
		}
	}

	private final void mapFromVector(CxVector fromVector) throws RepositoryException
	{
		int currIndex = 0;

		try
		{
			setEntityName((String) fromVector.elementAt(currIndex++));
			entityVersion = new CxVersion((String) fromVector.elementAt(currIndex++));
			setIsNewObject(false);

			// JDBC drivers differ here: some return an Integer, others a
			// BigDecimal.
			Object o = fromVector.elementAt(currIndex++);

			if (o instanceof BigDecimal)
			{
				BigDecimal bd = (BigDecimal) o;
				status = bd.intValue();
			}
			else
			{
				status = ((Integer) o).intValue();
			}

			dlmName = (String) fromVector.elementAt(currIndex++);
			dlmVersion = new CxVersion((String) fromVector.elementAt(currIndex++));
			dlmMethod = (String) fromVector.elementAt(currIndex++);

			// The frozen flag is stored as a string.
			Boolean boolVal = new Boolean((String) fromVector.elementAt(currIndex++));
			isFrozenVersion = (boolVal == null) ? false : boolVal.booleanValue();

			if (fromVector.elementAt(currIndex) != null)
				setStructureVersion((String) fromVector.elementAt(currIndex++));
			else
			{
				setStructureVersion(STRUCTURE_VERSION_3_0_0);
				currIndex++; // just for the sake of completeness.
			}

			if (fromVector.elementAt(currIndex) != null)
			{
				o = fromVector.elementAt(currIndex++);

				if (o instanceof BigDecimal)
				{
					BigDecimal bd = (BigDecimal) o;
					m_inSync = bd.intValue();
				}
				else
				{
					m_inSync = ((Integer) o).intValue();
				}
			}
			else
			{
				m_inSync = OUT_OF_SYNC;
				currIndex++; // just for the sake of completeness.
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			CxVector errorParms = new CxVector(2);

			if (getEntityName() == null)
			{
				errorParms.addElement("Native map definition");
			}
			else
			{
				errorParms.addElement(getEntityName());
			}

			errorParms.addElement(e.toString());
			throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
		}
		catch (CxVersionFormatException e)
		{
			CxVector errorParms = new CxVector(2);

			if (getEntityName() == null)
			{
				errorParms.addElement("Native map definition");
			}
			else
			{
				errorParms.addElement(getEntityName());
			}

			errorParms.addElement(e.getMessage());
			throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
		}
	}

	private final CxVector mapToVector() throws RepositoryException
	{
		CxVector returnVector = new CxVector();

		validateObjectAttributes();

		returnVector.addElement(getEntityName());
		returnVector.addElement(getEntityVersion().toString());

		// convert unknown to inactive
		int curStatus;

		if (status == UNKNOWN)
		{
			curStatus = INACTIVE;
		}
		else
		{
			curStatus = status;
		}

		returnVector.addElement(new Integer(curStatus));

		returnVector.addElement(dlmName);
		returnVector.addElement(dlmVersion.toString());
		returnVector.addElement(dlmMethod);
		returnVector.addElement(String.valueOf(isFrozenVersion));

		if (m_structureVersion == null)
		{
			returnVector.addElement(CURRENT_STRUCTURE_VERSION);
		}
		else
		{
			returnVector.addElement(m_structureVersion.toString());
		}

		returnVector.addElement(new Integer(getSyncValue()));

		return returnVector;
	}

	private void validateObjectAttributes() throws RepositoryException
	{
		if (getEntityName().length() > 80)
		{
			CxVector errp = new CxVector();
			errp.addElement("");
			errp.addElement(getEntityVersion().toString() + " native map definition");
			errp.addElement(getEntityName());
			errp.addElement(new Integer(80));
			throw new RepositoryException(msg.generateMsg(2154, 6, errp));
		}

		if (entityVersion == null)
		{
			throw new RepositoryException(msg.generateMsg(2123, 6, "", "native map definition", getEntityName()));
		}

		if (dlmName == null)
		{
			throw new RepositoryException(msg.generateMsg(2172, 6, getEntityName(), "native map definition", "DLM Name"));
		}

		if (dlmVersion == null)
		{
			throw new RepositoryException(msg.generateMsg(2172, 6, getEntityName(), "native map definition", "DLM Version"));
		}

		if (dlmMethod == null)
		{
			throw new RepositoryException(msg.generateMsg(2172, 6, getEntityName(), "native map definition", "DLM Method"));
		}
	}

	private final void writeXML() throws RepositoryException
	{
		writeXML(null);
	}

	private final void writeXML(PersistentSession ps) throws RepositoryException
	{
		// the map definition document is written to the DB
		if (m_xmlDoc == null || m_xmlDoc.length() == 0)
			return;

		// if the blob is already written then do not write it again.
		if (isXMLWritten())
			return;

		ReposBlob xmlHolder = new ReposBlob("Map", getEntityName());

		try
		{
			xmlHolder.setBlob(m_xmlDoc.getBytes("UTF8"));
		}
		catch (Exception ex)
		{
		}

		// Set the flag indicating if the m_xmlDoc is compressed or not.
		xmlHolder.setClientFlags(m_xmlCompressed);

		if (ps == null)
		{
			if (m_isNewObject)
			{
				xmlHolder.write();
			}
			else
			{
				xmlHolder.update();
			}
		}
		else
		{
			if (m_isNewObject)
			{
				xmlHolder.write(ps);
			}
			else
			{
				xmlHolder.update(ps);
			}
		}

		// we are done with the string here so set it to null
		m_xmlDoc = null;
		m_preXML = false;

		// we have written the blob now.
		setXMLWritten(true);
		setNewXMLBlob(false);
	}

	/**
	 * This method causes the properties stored with this map to be written out
	 * into the repository.
	 */
	public final synchronized void writeProperties() throws RepositoryException
	{
		if (theMapDlm == null)
		{
			// the map is in old structure version. populate all properties.
			writeAndPopulate();
			return;
		}

		if (m_isNewObject)
			throw new RepositoryException(CxContext.msgs.generateMsg(70, 6, getEntityName()));

		// backup the current set of properties before changing the database.
		Hashtable tmpProperties = theMapDlm.properties;
		PersistentSession ps = null;

		try
		{
			ps = getConnection();
			ps.beginWork();

			// delete all properties.
			theMapDlm.deleteAllProperties(ps);
			theMapDlm.properties = null;

			// fetch the old xml document into members.
			String xmlDoc = m_xmlDoc != null ? m_xmlDoc : retrieveXML(ps);

			// Pass the right value for compressed, based on the data already
			// got from the blob
			boolean compressed =
				(m_xmlCompressed & COMPRESSED_CONTENT) == COMPRESSED_CONTENT;

			// the map definition document is converted to an Xml object tree
			InputStream instream = getReposInputStream(xmlDoc, compressed);
			XMLDLMPropertyProcessor xp = XMLDLMPropertyProcessor.createInstance(this);
			parseRepositoryDocument(instream, xp);
			instream.close();

			theMapDlm.write(ps);
			writeXML(ps);

			ps.commit();
		}
		catch (Throwable e)
		{
			// Restore the original Hash for properties so that a new
			// transaction can be started
			// without losing any information.
			theMapDlm.properties = tmpProperties;
			handlePersistentException(ps, e);
		}
		finally
		{
			if (ps != null)
				ps.release();
		}
	}

	public final synchronized void write() throws RepositoryException
	{
		if (isTraceEnabled(2))
			printTrace("Writing native map definition " + getEntityName());

		PersistentSession persistentSession = null;

		try
		{
			persistentSession = getConnection();
			persistentSession.beginWork();

			if (!m_isNewObject)
			{
				update(persistentSession);
			}
			else
			{
				insert(persistentSession, true);
			}

			persistentSession.commit();
		}
		catch (Exception e)
		{
			handlePersistentException(persistentSession, e);
		}
		finally
		{
			if (persistentSession != null)
			{
				persistentSession.release();
				persistentSession = null;
			}
		}
	}

	private final void insert(PersistentSession ps, boolean validateUniquess) throws RepositoryException
	{
		synchronized (m_objectPool)
		{
			String key = getMapKey(getMapName(), getVersion());

			if (validateUniquess)
			{
				validateUniqueInstance(m_objectPool, key, getMapName(), "Native Map Definition");
			}

			try
			{
				ps.executeImmediate(writeQuery, mapToVector());

				// write the map definition blob if not already written.
				boolean preXML = isPreXML();

				if (!preXML)
				{
					writeXML(ps);
				}

				bindConnsActual(ps);

				if (theMapDlm != null)
				{
					// persist the mapDlm properties.
					theMapDlm.write(ps);
				}

				writeAllProperties(ps);

				setIsNewObject(false);

				m_objectPool.put(key, this);
			}
			catch (PersistentSessionException e)
			{
				CxVector errorParms = new CxVector(ERRORPARMS_VECTOR_LENGTH);
				errorParms.addElement("");
				errorParms.addElement(ERRORPARMS_ELEMENT_STRING);
				errorParms.addElement(getEntityName());
				errorParms.addElement(e.getMessage());
				throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
			}
		}
	}

	protected final void update(PersistentSession ps) throws RepositoryException
	{
		try
		{
			// update the map definition blob if not already written.
			boolean preXML = isPreXML();

			if (!preXML)
			{
				writeXML(ps);
			}

			bindConnsActual(ps);

			// update any properties.
			writeAllProperties(ps);

			if (theMapDlm != null)
			{
				// persist the mapDlm properties.
				theMapDlm.write(ps);
			}

			// Nothing more to do unless the definition itself changed.
			if (!dirty)
			{
				return;
			}

			CxVector parms = mapToVector();

			String name = (String) parms.firstElement();
			parms.removeElementAt(0);

			String version = (String) parms.firstElement();
			parms.removeElementAt(0);

			parms.addElement(name);
			parms.addElement(version);

			if (isTraceEnabled(3))
				printTrace("Updating native map definition " + getEntityName());

			ps.executeImmediate(updateQuery, parms);

			if (ps.getUpdateCount() <= 0)
			{
				throw new RepositoryException(msg.generateMsg(2114, 6, "", "native map definition ", name));
			}
		}
		catch (Exception e)
		{
			if (e instanceof RepositoryException)
			{
				throw (RepositoryException) e;
			}
			else if (e instanceof InterchangeExceptions)
			{
				throw new RepositoryException(msg.generateMsg(2117, 6, "",
						"native map definition ", getEntityName(), e.getMessage()));
			}
			else
			{
				throw new RepositoryException(msg.generateMsg(2117, 6, "",
						"native map definition ", getEntityName(), e.toString()));
			}
		}
	}

	protected final void delete() throws RepositoryException
	{
		PersistentSession ps = null;

		try
		{
			ps = getConnection();
			ps.beginWork();

			delete(ps, true);

			ps.commit();
		}
		catch (Exception e)
		{
			try
			{
				if (ps.inTransaction())
				{
					ps.rollback();
				}
			}
			catch (PersistentSessionException pe)
			{
				// We generate the original exception, so ignore this, and
				// go onwards and upwards
			}

			if (e instanceof RepositoryException)
			{
				throw (RepositoryException) e;
			}

			// Handle non repository exceptions by creating a repository error
			// with default error string
			CxVector errorParms = new CxVector(ERRORPARMS_VECTOR_LENGTH);
			errorParms.addElement("");
			errorParms.addElement(ERRORPARMS_ELEMENT_STRING);
			errorParms.addElement(getEntityName());

			if (e instanceof InterchangeExceptions)
			{
				errorParms.addElement(e.getMessage());
			}
			else
			{
				errorParms.addElement(e.toString());
			}

			throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
		}
		finally
		{
			if (ps != null)
			{
				ps.release();
				ps = null;
			}
		}
	}

	public final void delete(PersistentSession ps, boolean deleteAssocObjs) throws RepositoryException
	{
		delete(ps, deleteAssocObjs, deleteAssocObjs);
	}

	public final void delete(PersistentSession ps, boolean deleteAssocObjs, boolean deleteAssocConnectors)
			throws RepositoryException
	{
		CxVector parms = new CxVector();

		if (isTraceEnabled(4))
			printTrace("Deleting native map definition " + getEntityName());

		String key = getMapKey(getMapName(), getVersion());

		synchronized (m_objectPool)
		{
			ReposMapDependency rmd = new ReposMapDependency();
			rmd.deleteDependencies(getEntityName(), ps);

			// Unload the running map.
			try
			{
				Engine cwEngine = EngineGlobals.getEngine();
				cwEngine.unloadMap(dlmName, dlmVersion.toString(), deleteAssocObjs, ps);
			}
			catch (Exception e)
			{ // Ignore the exception
			}
			parms.addElement(getEntityName());
			parms.addElement(getEntityVersion().toString());

			try
			{

				// delete connector relationship
				if (deleteAssocConnectors == true)
					deleteAssocWithConnectors(ps);

				// delete the DLM on this map if it exists.
				if (theMapDlm != null)
				{
					theMapDlm.delete(ps);
				}

				deleteAllProperties(ps);
				ps.executeImmediate(deleteQuery, parms);

				// Delete the blob if it existed.
				if (!isPreXML())
				{
					ReposBlob xmlHolder = new ReposBlob("Map", getEntityName());
					xmlHolder.delete(ps);
				}

				m_objectPool.remove(key);
			}
			catch (Exception e)
			{
				if (e instanceof RepositoryException)
				{
					throw (RepositoryException) e;
				}
				else
				{
					CxVector errorParms = new CxVector(ERRORPARMS_VECTOR_LENGTH);
					errorParms.addElement("");
					errorParms.addElement(ERRORPARMS_ELEMENT_STRING);
					errorParms.addElement(getEntityName());

					if (e instanceof InterchangeExceptions)
					{
						errorParms.addElement(e.getMessage());
					}
					else
					{
						errorParms.addElement(e.toString());
					}

					throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
				}
			}
		}
	}

	public final void deleteAll(PersistentSession ps) throws RepositoryException
	{
		if (isTraceEnabled(4))
			printTrace("Deleting all native map definitions");

		try
		{
			synchronized (m_objectPool)
			{
				ps.executeImmediate("delete from " + MY_TABLE_NAME);

				// Delete all of the map blobs as well.
				ReposBlob mapBlobs = new ReposBlob("Map");
				mapBlobs.deletebyType(ps);
				mapBlobs = null;

				// also clear the objects from the in-memory object pool
				m_objectPool.clear();
			}
		}
		catch (InterchangeExceptions e)
		{
			throw new RepositoryException(msg.generateMsg(2142, 6, "native map definitions", e.getMessage()));
		}
	}

	public final synchronized void upgrade() throws RepositoryException
	{
		PersistentSession ps = null;
		CxVector params = new CxVector();

		String alterTableString = null;

		try
		{
			ReposVersion version = new ReposVersion();
			version = version.retrieve(MY_TABLE_NAME);

			// every step below the current version is applied in order.
			CxVersion verStr = version.getVersion();
			ps = getConnection();

			if (verStr.compareTo(CURRENT_STRUCTURE_VERSION) < 0)
			{
				if (verStr.compareTo("2.1.0") < 0)
				{
					upgradeStatus();
				}

				if (verStr.compareTo("4.0.0") < 0)
				{
					if (!ps.inTransaction())
						ps.beginWork();

					if (!ps.existsColumn(null, "CxReposCyteLio", "structureVersion"))
					{
						ps.executeImmediate("alter table CxReposCyteLio add structureVersion varchar(30)null");

						params.addElement(STRUCTURE_VERSION_3_0_0);
						ps.executeImmediate("update CxReposCyteLio set structureVersion = ?", params);
					}

					if (!ps.existsColumn(null, "CxReposCyteLio", "inSync"))
					{
						ps.executeImmediate("alter table CxReposCyteLio add inSync int null");
					}

				}

				// Unicode character sets
				if (verStr.compareTo("4.1.1") < 0)
				{
					if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER)
							|| (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
					{
						if (!ps.inTransaction())
							ps.beginWork();

						if (ps.existsIndex(null, "CxReposCyteLio", "NMIndex"))
						{
							String dropIndex = "Drop Index CxReposCyteLio.NMIndex";
							ps.executeImmediate(dropIndex);
						}

						alterTableString = "alter table CxReposCyteLio alter column name nvarchar(80)not null";
						ps.executeImmediate(alterTableString);

						alterTableString = "alter table CxReposCyteLio alter column version nvarchar(30) not null";
						ps.executeImmediate(alterTableString);

						alterTableString = "alter table CxReposCyteLio alter column dlmName nvarchar(80)not null";
						ps.executeImmediate(alterTableString);

						alterTableString = "alter table CxReposCyteLio alter column dlmVersion nvarchar(30) not null";
						ps.executeImmediate(alterTableString);

						alterTableString = "alter table CxReposCyteLio alter column dlmMethod nvarchar(80)not null";
						ps.executeImmediate(alterTableString);

						alterTableString = "alter table CxReposCyteLio alter column isFrozenVersion nvarchar(6) not null";
						ps.executeImmediate(alterTableString);

						alterTableString = "alter table CxReposCyteLio alter column structureVersion nvarchar(30)not null";
						ps.executeImmediate(alterTableString);

						if (!ps.existsIndex(null, "CxReposCyteLio", "NMIndex"))
						{
							String cmd = "create unique clustered index NMIndex on CxReposCyteLio(name, version)";
							ps.executeImmediate(cmd);
						}
					}
				}
			}

			version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
			version.update(ps);

			// persist the change.
			if (ps.inTransaction())
				ps.commit();
		}
		catch (InterchangeExceptions e)
		{
			throw new RepositoryException(e.getExceptionObject());
		}
		finally
		{
			if (ps != null)
			{
				ps.release();
				ps = null;
			}
		}
	}

	private void upgradeStatus() throws RepositoryException
	{
		Enumeration mapEnum;
		new CxVector();

		ReposNativeMapDefinition helper = new ReposNativeMapDefinition();
		mapEnum = helper.retrieve();

		while (mapEnum.hasMoreElements())
		{
			ReposNativeMapDefinition currentElem = (ReposNativeMapDefinition) mapEnum.nextElement();
			ReposDLM dlmRepos = currentElem.getDLM();

			if (dlmRepos == null)
				continue;

			boolean mapIsCompiled = dlmRepos.getIsCompiled();

			// uncompiled maps get the unknown status.
			if (mapIsCompiled == false && currentElem.status != UNKNOWN)
			{
				currentElem.status = UNKNOWN;
				currentElem.dirty = true;

				try
				{
					currentElem.write();
				}
				catch (RepositoryException repos_e)
				{
					// ignore
				}
			}
		}
	}

	public synchronized ModelDLMMethod createEmptyModelDLMMethod(String methodName) throws RepositoryException
	{
		return theMapDlm.createEmptyModelDLMMethod(methodName);
	}

	public synchronized ModelDLMMethod getModelDLMMethod(String methodName) throws RepositoryException
	{
		boolean preXML = getStructureVersion().compareTo(STRUCTURE_VERSION_4_0_0) < 0;
		return theMapDlm.getModelDLMMethod(methodName, preXML);
	}

	public final synchronized void setNewXMLBlob(boolean newXMLBlob)
	{
		m_newXMLBlob = newXMLBlob;
	}

	private final boolean isXMLBlobNew()
	{
		return m_newXMLBlob;
	}

	private final void setXMLWritten(boolean written)
	{
		m_xmlWritten = written;
	}

	private final boolean isXMLWritten()
	{
		return m_xmlWritten;
	}

	private final void updateSyncState() throws RepositoryException
	{
		if (m_isNewObject)
			return;

		PersistentSession ps = getConnection();

		try
		{
			ps.beginWork();
			updateSyncState(ps);
			ps.commit();
		}
		catch (InterchangeExceptions e)
		{
			try
			{
				if (ps.inTransaction())
				{
					ps.rollback();
				}
			}
			catch (PersistentSessionException pe)
			{
				// We generate the original exception, so ignore this, and
				// go onwards and upwards
			}

			if (e instanceof RepositoryException)
			{
				throw (RepositoryException) e;
			}
			else
			{
				throw new RepositoryException(e.getExceptionObject());
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.release();
				ps = null;
			}
		}
	}

	private final void updateSyncState(PersistentSession ps) throws RepositoryException
	{
		if (m_isNewObject)
			return;

		CxVector parms = new CxVector();
		parms.addElement(new Integer(getSyncValue()));
		parms.addElement(getEntityName());
		parms.addElement(getEntityVersion().toString());

		try
		{
			ps.executeImmediate(updateSyncQuery, parms);
		}
		catch (PersistentSessionException e)
		{
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	public final synchronized void updateState() throws RepositoryException
	{
		if (m_isNewObject)
			return;

		PersistentSession ps = getConnection();

		try
		{
			ps.beginWork();
			updateState(ps);
			ps.commit();
		}
		catch (InterchangeExceptions e)
		{
			try
			{
				if (ps.inTransaction())
				{
					ps.rollback();
				}
			}
			catch (PersistentSessionException pe)
			{
				// We generate the original exception, so ignore this, and
				// go onwards and upwards
			}

			if (e instanceof RepositoryException)
			{
				throw (RepositoryException) e;
			}
			else
			{
				throw new RepositoryException(e.getExceptionObject());
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.release();
				ps = null;
			}
		}
	}

	private final void updateState(PersistentSession ps) throws RepositoryException
	{
		if (m_isNewObject)
			return;

		CxVector parms = new CxVector();
		parms.addElement(new Integer(getStatus()));
		parms.addElement(getEntityName());
		parms.addElement(getEntityVersion().toString());

		try
		{
			ps.executeImmediate(updateStateQuery, parms);
		}
		catch (PersistentSessionException e)
		{
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	/**
	 * setXMLDoc This method sets the entire Xml document of the Nativemap .
	 */
	public synchronized void setXMLDoc(String xmlDoc, boolean compressed)
	{
		if (isPreXML())
		{
			// a pre-XML map is being migrated to the XML structure
			try
			{
				m_preXML = true;
				setStructureVersion(STRUCTURE_VERSION_4_0_0);
			}
			catch (RepositoryException e)
			{ // do nothing
			}
		}

		m_xmlDoc = xmlDoc != null ? xmlDoc : "";

		m_populated = false;
		setSyncOut();
		setXMLWritten(false);

		// remember whether the given document is compressed.
		if (compressed)
			m_xmlCompressed |= COMPRESSED_CONTENT;
		else
			m_xmlCompressed &= ~COMPRESSED_CONTENT;
	}

	/**
	 * Returns the uncompressed XML document of this map; old structure
	 * versions are rejected.
	 */
	public String toXml() throws RepositoryException
	{
		if (getStructureVersion().toString().compareTo(STRUCTURE_VERSION_4_0_0) <= 0)
			throw new RepositoryException(CxContext.msgs.generateMsg(2503, 6));

		// Always return an uncompressed string.
		return getXMLDoc(false);
	}

	/**
	 * getXMLDoc This method gets the XML document of the Map
	 */
	public synchronized String getXMLDoc(boolean compress)
			throws RepositoryException
	{
		// If there is no document then load it from the repository into
		// a string so that it can be presented
		String xmlDoc = m_xmlDoc != null ? m_xmlDoc : retrieveXML();

		// the stored doc is compressed and we want a compressed doc
		if (compress && m_xmlCompressed == COMPRESSED_CONTENT)
		{
			return xmlDoc;
		}
		else if ( // the stored doc is uncompressed and we want
					// compressed
		compress && m_xmlCompressed != COMPRESSED_CONTENT)
		{
			if (xmlDoc == null)
				return xmlDoc;

			// add property state to this map.
			xmlDoc = this.setStatusInXML(xmlDoc);

			// the string will have to be compressed
			byte[] zipedContent;

			try
			{
				zipedContent =
					ZipIO.compressData(getEntityName(), xmlDoc.getBytes("UTF8"));
			}
			catch (IOException ioe)
			{
				return xmlDoc;
			}

			// encode the zipped file into Base64 format.
			return Base64.encode(zipedContent, true);
		}
		else if ( // the stored doc is compressed and we want
					// uncompressed
		!compress && m_xmlCompressed == COMPRESSED_CONTENT)
		{
			byte[] zipedContent = Base64.decode(xmlDoc, false);

			try
			{
				byte[] uncompressedContent = ZipIO.unCompress(zipedContent);

				return setStatusInXML(new String(uncompressedContent, "UTF8"));
			}
			catch (IOException ioe)
			{
				return xmlDoc;
			}
		}

		// the stored doc is uncompressed and we want uncompressed.
		xmlDoc = setStatusInXML(xmlDoc);
		return xmlDoc;
	}

	/**
	 * Sets the Overwrite Flag.
	 */
	public void setOverwrite(boolean val)
	{
		overWrite2 = val;
	}

	// Status fields

	public synchronized int getSyncValue()
	{
		return m_inSync;
	}

	private boolean isOutOfSync()
	{
		return m_inSync == OUT_OF_SYNC;
	}

	public void setSyncOut()
	{
		m_inSync = OUT_OF_SYNC;
		dirty = true;
	}

	private boolean isPopulated()
	{
		return (m_inSync & POPULATED) == POPULATED;
	}

	private void setSyncPopulated()
	{
		m_inSync |= POPULATED;
	}

	private boolean isCompiled()
	{
		return (m_inSync & COMPILED) == COMPILED;
	}

	public void setSyncCompiled()
	{
		m_inSync |= COMPILED;
		dirty = true;
	}

	public final synchronized void writeAndPopulate() throws RepositoryException
	{
		PersistentSession ps = null;
		boolean isNewObject = m_isNewObject;
		ReposDLM tmpMapDlm = theMapDlm;
		Hashtable tmpProperties = super.properties;

		try
		{
			ps = getConnection();
			ps.beginWork();

			if ((theMapDlm != null) && (tmpMapDlm != null))
			{
				theMapDlm.setIsFrozen(tmpMapDlm.getIsFrozen());
				theMapDlm.setIsCompiled(tmpMapDlm.getIsCompiled());
				theMapDlm.setClassPath(tmpMapDlm.getClassPath());
			}

			boolean shouldParse = true;
			writeAndPopulate(ps, shouldParse);

			ps.commit();
		}
		catch (Exception e)
		{
			// Restore the original Hash for properties and revert the DLM
			// so that a new transaction can be started
			// without losing any information.
			m_isNewObject = isNewObject;
			theMapDlm = tmpMapDlm;
			super.properties = tmpProperties;
			setSyncOut();
			handlePersistentException(ps, e);
		}
		finally
		{
			if (null != ps)
				ps.release();
		}
	}

	public final synchronized void writeAndPopulate(PersistentSession ps, boolean shouldParse) throws Exception
	{
		if (isPreXML() == true)
		{
			if (m_isNewObject)
				insert(ps, true);
			else
				update(ps);

			return;
		}

		overWrite = false;

		// backup the structure version.
		CxVersion tmpStructureVersion = new CxVersion(m_structureVersion.toString());

		// populate the map
		populate(ps, shouldParse);

		writeXML(ps);

		// restore the structure version if this call did not wish to overwrite.
		if (overWrite == false && overWrite2 == false)
			m_structureVersion = tmpStructureVersion;

		// store the structure version into the database
		update(ps);
	}

	private final void populate() throws RepositoryException
	{
		PersistentSession ps = null;
		boolean isNewObject = m_isNewObject;
		ReposDLM tmpMapDlm = theMapDlm;
		Hashtable tmpProperties = super.properties;

		try
		{
			ps = getConnection();
			ps.beginWork();

			if ((theMapDlm != null) && (tmpMapDlm != null))
			{
				theMapDlm.setIsFrozen(tmpMapDlm.getIsFrozen());
				theMapDlm.setIsCompiled(tmpMapDlm.getIsCompiled());
				theMapDlm.setClassPath(tmpMapDlm.getClassPath());
			}

			populate(ps, false);

			ps.commit();
		}
		catch (Exception e)
		{
			// Restore the original Hash for properties and revert the DLM
			// so that a new transaction can be started
			// without losing any information.
			m_isNewObject = isNewObject;
			theMapDlm = tmpMapDlm;
			super.properties = tmpProperties;
			setSyncOut();
			handlePersistentException(ps, e);
		}
		finally
		{
			if (null != ps)
			{
				ps.release();
				ps = null;
			}
		}
	}

	protected final void populate(PersistentSession ps, boolean shouldParse) throws IOException,
			XMLProcessorFactoryException, RepositoryException,
			ClassNotFoundException, IllegalAccessException,
			InstantiationException, RunTimeEntityException,
			SAXException, DependencyAnalysisException
	{
		if (m_populated)
			return;

		// delete the map if it already exists.
		if (m_isNewObject == false)
		{
			delete(ps, false);
			overWrite = true;

			// this is as well as deleting it from the DB
			setIsNewObject(true);
		}

		ReposDLM oldMapDlm = theMapDlm;

		// just done for properties
		if (shouldParse)
		{
			theMapDlm = null;
			super.properties = null;
			parseDocument(ps);

			// The frozen, classpath and compiled attributes of the DLM
			// must be preserved.
			if ((theMapDlm != null) && (oldMapDlm != null))
			{
				theMapDlm.setIsFrozen(oldMapDlm.getIsFrozen());
				theMapDlm.setIsCompiled(oldMapDlm.getIsCompiled());
				theMapDlm.setClassPath(oldMapDlm.getClassPath());
			}
		}

		setSyncPopulated();
		insert(ps, false);

		// Next make sure the message file (if any) is in the repository.
		saveMsgFileContent();

		m_populated = true;

		// if newly inserted then the trace level will be unavailable. so we don't
		// read from theMapDlm if it isn't available.
		// we don't update the trace level either if it isn't available
		if (theMapDlm != null)
		{
			int traceLevel = theMapDlm.getTraceLevel();

			if (oldMapDlm != null && traceLevel != oldMapDlm.getTraceLevel())
			{
				Engine cwEngine = EngineGlobals.getEngine();

				try
				{
					DLMManager dlmm = cwEngine.getDlmManager(dlmName);

					if (dlmm != null)
						dlmm.setTraceLevel(traceLevel);
				}
				catch (CxEngineObjectNotFound cxe)
				{ // do nothing
				}
			}
		}
	}

	public void parseDocument(PersistentSession ps) throws RepositoryException,
			IOException, XMLProcessorFactoryException,
			ClassNotFoundException, IllegalAccessException,
			InstantiationException, SAXException,
			DependencyAnalysisException
	{
		// fetch the old xml document into members.
		String xmlDoc = m_xmlDoc != null ? m_xmlDoc : retrieveXML(ps);

		boolean compressed = (m_xmlCompressed & COMPRESSED_CONTENT) == COMPRESSED_CONTENT;

		// the map definition document is converted to an Xml object tree
		InputStream instream = RepositoryEntity.getReposInputStream(xmlDoc, compressed);
		XMLDLMProcessor xp = XMLDLMProcessor.createInstance(this);
		RepositoryEntity.parseRepositoryDocument(instream, xp);
		instream.close();

		MapDependencyTraversal dependencyTraversal = new MapDependencyTraversal(this);
		dependencyTraversal.process(new MapDAParser(), ps);

	}

	private final void handlePersistentException(PersistentSession persistentSession, Throwable e)
			throws RepositoryException
	{
		try
		{
			if (persistentSession.inTransaction())
			{
				persistentSession.rollback();
			}
		}
		catch (PersistentSessionException pe)
		{
			// We generate the original exception, so ignore this, and
			// go onwards and upwards
		}

		if (e instanceof RepositoryException)
		{
			throw (RepositoryException) e;
		}

		CxVector errorParms = new CxVector(ERRORPARMS_VECTOR_LENGTH);
		errorParms.addElement("");
		errorParms.addElement(ERRORPARMS_ELEMENT_STRING);
		errorParms.addElement(getEntityName());

		if (e instanceof InterchangeExceptions)
		{
			errorParms.addElement(e.getMessage());
		}
		else
		{
			errorParms.addElement(e.toString());
		}

		throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
	}

	private final void handlePersistentException(Throwable e) throws RepositoryException
	{
		if (e instanceof RepositoryException)
		{
			throw (RepositoryException) e;
		}

		CxVector errorParms = new CxVector(ERRORPARMS_VECTOR_LENGTH);
		errorParms.addElement("");
		errorParms.addElement(ERRORPARMS_ELEMENT_STRING);
		errorParms.addElement(getEntityName());
		errorParms.addElement(e instanceof InterchangeExceptions ? e.getMessage() : e.toString());

		throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
	}

	// Methods to support compile messages

	private void addReturnMessage(String strType, int iNodeId, String strMsg)
	{
		// all return messages go in the same key
		addSortedMessage("z",strType,iNodeId,strMsg);
	}

	private void addSortedMessage(String key, String type, int node_id, String msg)
	{
		String strErr = null;

		// only messages not tied to a node are formatted
		if (node_id == -2)
		{
			strErr = (type + "\t" + msg);
		}

		Vector errors;
		if (mKeyedErrors.containsKey(key))
			errors = (Vector) mKeyedErrors.get(key);
		else
		{
			errors = new Vector();
			mKeyedErrors.put(key,errors);
		}
		errors.add(strErr);
	}

	
	public Enumeration getCompileMessages()
	{

		Vector allErrors = new Vector();

		// the sorted keys determine the order of the messages in the
		// final list.
		Iterator i = mKeyedErrors.entrySet().iterator();

		while (i.hasNext())
		{
			Map.Entry e = (Map.Entry) i.next();
			allErrors.addAll((Vector) e.getValue());
		}

		return allErrors.elements();

	}

	public boolean getCompileSucceeded()
	{
		return compileSucceeded;
	}

	private boolean compileMap()
	{

		compileJava();

		try
		{
			MapDependencyTraversal dependencyTraversal = new MapDependencyTraversal(this);
			dependencyTraversal.process(new MapDAParser());
		}
		catch (DependencyAnalysisException ex)
		{
			addReturnMessage(DISPLAY_NAME, -2, "Code generation succeeded.");
			addReturnMessage(DISPLAY_NAME, -2, " But Map Dependency Analysis FAILED.");		
		}
		
		if (!compileSucceeded)
		{
			addReturnMessage(DISPLAY_NAME, -2, "Code generation failed.");
		}
		

		return compileSucceeded;
	}

	private String getJavaDirName()
	{
		String outputDirName = System.getProperty("user.home");

		StringBuffer strBuf = new StringBuffer(outputDirName);
		int length = strBuf.length();
		if (strBuf.charAt(length - 1) != File.separatorChar)
			outputDirName = outputDirName + File.separatorChar;

		outputDirName = outputDirName + CxConstant.DLM_CLASS_DIRECTORY;

		// put the compiled native maps in a package.
		String packageName = theMapDlm.getClassPath();
		if (packageName == null)
			packageName = "";

		String userPkgName = packageName.trim();

		String pkgName;
		if (userPkgName.length() > 0)
			pkgName = userPkgName;
		else
			pkgName = "CyteLio";

		getEntityName().replace(' ', '_');
		String classname =
			pkgName + "." + getEntityName();

		String javaDirName = outputDirName + File.separatorChar
				// For package reference
				+ pkgName.replace('.', File.separatorChar);

		return javaDirName;
	}

	private void compileJava()
	{
		if (m_structureVersion.compareTo(STRUCTURE_VERSION_4_2_0) < 0)
		{
			compileSucceeded = false;
			String strFailure = "The Map \"" + getEntityName() + "\" is in an old format. It cannot be compiled";
			addReturnMessage(COMPILE_ERROR_KEY, -2, strFailure);
			CxContext.log.logMsg(CxContext.msgs.generateMsg(3003, 6, strFailure));
			return;
		}

		String dlmPackage = getJavaDirName() + File.separatorChar + getEntityName();

		String strDLMJavaFilename = dlmPackage + ".java";

		String strDLMCompiledClassName = dlmPackage + ".class";

		Runtime runtime = Runtime.getRuntime();

		String strClasspath = System.getProperty("java.class.path");

		String commandArgs[] =
		{ "javac",
		  "-encoding",
		  "UTF8",
		  "-deprecation",
		  "-classpath",
		  strClasspath,
		  strDLMJavaFilename };

		if (isTraceEnabled(3))
		{
			StringBuffer buffer = new StringBuffer(256);
			for (int i = 0; i < commandArgs.length; i++)
			{
				buffer.append(commandArgs[i]);
				buffer.append(" ");
			}
			printTrace(buffer.toString());
		}

		Process process;

		try
		{
			// Run Java compiler.
			process = runtime.exec(commandArgs);
		}
		catch (Exception e)
		{
			compileSucceeded = false;
			addReturnMessage("Compilation", -2, "Failed to create a subprocess to run the Java compiler.  " + e.toString());
			return;
		}

		try
		{
			// Get Java compilation results from the error stream.
			InputStreamReader isreaderErr = new InputStreamReader(process.getErrorStream());
			BufferedReader bufreaderErr = new BufferedReader(isreaderErr);

			String s;
			String strJavacErr = strDLMJavaFilename + ":";
			String strSJErr = strDLMJavaFilename + "(";

			while ((s = bufreaderErr.readLine()) != null)
			{
				if (isTraceEnabled(3))
					printTrace(s);

				int iIndex1, iIndex2;
				String strMsg;
				String strLineNumberStr;

				addReturnMessage("error  ", -2, s);

				compileSucceeded = false;

				// "file:line:" style error message.
				iIndex1 = s.indexOf(strJavacErr);

				if (iIndex1 == -1)
				{
					// "file(line)" style error message.
					iIndex1 = s.indexOf(strSJErr);

					if (iIndex1 == -1)
						continue;

					iIndex1 = strSJErr.length();
					iIndex2 = s.indexOf(")", iIndex1 + 1);

					strLineNumberStr = s.substring(iIndex1, iIndex2);
					strMsg = s.substring(iIndex2 + 2);
				}
				else
				{
					iIndex1 = strJavacErr.length();
					iIndex2 = s.indexOf(":", iIndex1 + 1);

					strLineNumberStr = s.substring(iIndex1, iIndex2);
					strMsg = s.substring(iIndex2 + 2);
				}

				handleCompileErrorString(strDLMJavaFilename, strLineNumberStr, strMsg);
			}

			bufreaderErr.close();
			isreaderErr.close();
		}
		catch (IOException e)
		{
			compileSucceeded = false;
			addReturnMessage("Compilation", -2, "Failed to get Java compile result.");
			return;
		}

		try
		{
			process.waitFor();
		}
		catch (InterruptedException e)
		{
			compileSucceeded = false;
			addReturnMessage("Compilation", -2, "The compiling subprocess was interrupted.");
			return;
		}

		if (compileSucceeded)
		{
			File compiledClassFile = new File(strDLMCompiledClassName);

			if (compiledClassFile == null)
			{
				compileSucceeded = false;
				addReturnMessage("Compilation", -2, CxContext.msgs
						.generateMsg(11078, 6).getFormattedMsg());

				return;
			}

			File sourceJavaFile = new File(strDLMJavaFilename);
			if (sourceJavaFile == null)
			{
				compileSucceeded = false;
				addReturnMessage("Compilation", -2, CxContext.msgs
						.generateMsg(11079, 6).getFormattedMsg());
				return;
			}

			if (compiledClassFile.lastModified() < sourceJavaFile.lastModified())
			{
				// The compiled class file was NOT created at or after the
				// Java source file was modified.
				compileSucceeded = false;
				addReturnMessage("Compilation", -2, CxContext.msgs
						.generateMsg(11078, 6).getFormattedMsg());
			}
		}
	}

	private void addCompileMessage(String type, int node_id, String msg)
	{
		// default is to put all messages in the same key bucket
		addCompileMessage("z", type, node_id, msg);
	}

	private void addCompileMessage(String key, String type, int node_id, String msg)
	{
		compileSucceeded = false;
		addSortedMessage(key,"\t" + type,node_id,msg);
	}

	private String formatError(String error_loc, int iOffset, String err_msg)
	{
		return error_loc + "\t" + "line " + iOffset + ", " + err_msg;
	}

	private void handleCompileErrorString(String strDLMJavaFilename, String strLineNumberStr, String strMsg)
	{
		int iLineNumber = Integer.valueOf(strLineNumberStr).intValue();
		int iLineCount = 0;
		int iLineMarker = 0;
		String strError;
		int iIndex;
		Stack stackMarkers = new Stack();
		Stack stackMarkersLineNumber = new Stack();
		InputStreamReader isreaderErr;
		BufferedReader bufreaderErr;

		// Go through the generated Java file and find the code marker on or
		// immediately before the code error

		try
		{
			File fileJava = new File(strDLMJavaFilename);
			isreaderErr = new InputStreamReader(new FileInputStream(fileJava));
			bufreaderErr = new BufferedReader(isreaderErr);
		}
		catch (IOException e)
		{
			return;
		}

		try
		{
			String s;

			// If the following sequence is found in the file
			// <error at this line>
			// <code marker>
			// <code marker>
			// <code marker>
			// we need to map this Java line number to the innermost code marker
			// which will be the last one encountered.

			while ((s = bufreaderErr.readLine()) != null)
			{
				// one-base compatible
				if (++iLineCount >= iLineNumber)
					break;

				// Find the start of a code marker block.
				iIndex = s.indexOf("//**+**+** gencode marker: begin");

				if (iIndex > -1)
				{
					// A marker range has started -- push.
					stackMarkers.push(s);
					stackMarkersLineNumber.push(new Integer(iLineCount));
				}

				// Find the end of a code marker block.
				iIndex = s.indexOf("//**+**+** gencode marker: end");

				if (iIndex > -1)
				{
					// A marker range has finished -- pop.
					try
					{
						stackMarkers.pop();
						stackMarkersLineNumber.pop();
					}
					catch (EmptyStackException e)
					{
					}
				}
			}

			bufreaderErr.close();
			isreaderErr.close();
		}
		catch (IOException e)
		{
			return;
		}

		try
		{
			strError = (String) stackMarkers.pop();
			if (strError == null)
			{
				compileSucceeded = false;
				addReturnMessage("Compilation", -2, "Malformed generated code at line " + strLineNumberStr + ", " + strMsg);
				return;
			}
			else
			{
				iLineMarker = ((Integer) stackMarkersLineNumber.pop()).intValue();
			}
		}
		catch (EmptyStackException e)
		{
			compileSucceeded = false;
			addReturnMessage("Compilation", -2, "Malformed generated code at line " + strLineNumberStr + ", " + strMsg);
			return;
		}

		strError = strError.trim();
		StringTokenizer tokens = new StringTokenizer(strError, " ");

		try
		{
			// Expecting a marker of the form
			// //**+**+** gencode marker: begin <TYPE> <location>
			String strType;

			tokens.nextToken();
			tokens.nextToken();
			tokens.nextToken();
			tokens.nextToken();
			strType = tokens.nextToken();

			// line of the error relative to the marker
			int iOffset = iLineNumber - iLineMarker;

			if (strType.equals("CODE"))
			{
				String dlm_name = tokens.nextToken("\t").trim();
				String gid = tokens.nextToken().trim();
				String error_loc = dlm_name + "\t" + gid + "\t" + (tokens.nextToken(".").trim());
				addCompileMessage(gid, DISPLAY_NAME, -2, formatError(error_loc, iOffset, strMsg));
			}
			else if (strType.equals("USER-IMPORTS"))
			{
				addCompileMessage("User Import", -2, formatError("", iOffset, strMsg));
			}
			else if (strType.equals("USER-DECLARATION-DLM"))
			{
				addCompileMessage(DISPLAY_NAME, -2, formatError("", iOffset, strMsg));
			}
			else if (strType.equals("USER-DECLARATION-METHOD"))
			{
				addCompileMessage("Method Declaration", -2, formatError("", iOffset, strMsg));
			}
			else if (strType.equals("SERVICE-PORT"))
			{
				String strErrorLoc = tokens.nextToken(".");
				addCompileMessage("Service Node", -2, formatError(strErrorLoc, iOffset, strMsg));
			}
			else if (strType.equals("BRANCH"))
			{
				String strErrorLoc = tokens.nextToken(".");
				addCompileMessage("Transition Evaluation", -2, formatError(strErrorLoc, iOffset, strMsg));
			}
			else
			{
				// Expect to find above tokens.
				compileSucceeded = false;
				addReturnMessage("Compilation", -2, "Internal error at line " + strLineNumberStr + ", " + strMsg);
			}
		}
		catch (NoSuchElementException ne)
		{
			compileSucceeded = false;
			addReturnMessage("Compilation", -2, "Internal error: unable to parse code location. Original error at line "
					+ strLineNumberStr + ", " + strMsg);
		}
	}

	public final synchronized Enumeration compile() throws InterchangeExceptions
	{
		Engine cwEngine = EngineGlobals.getEngine();

		cwEngine.unloadMap(getMapName(), getVersion(), true);

		setStatus(11);

		// Generating and compiling code will also generate return messages.
		if (compileMap())
		{
			// Set the isCompiled flag before setting the status
			if (theMapDlm != null)
			{
				theMapDlm.setIsCompiled(true);
			}

			setStatus(6);

			if (!isPreXML())
			{
				setSyncCompiled();
			}

			write();
		}

		return getCompileMessages();
	}

	public synchronized String getMapName()
	{
		return getEntityName();
	}

	public synchronized String getVersion()
	{
		return getEntityVersion().toString();
	}

	public synchronized String[] getSrcBOs()
	{
		// BOs in the correct order (according to the seqNo of the BO in the
		// DLMMethod), not in some order gotten by enumerating keys
		Enumeration e = theMapDlm.getAllDLMMethods();
		ReposDLMMethod method = (ReposDLMMethod) e.nextElement();
		String[] srcBOs = new String[method.getNumInputParms()];

		e = method.getInputParms();
		int i = 0;
		while (e.hasMoreElements())
		{
			ReposDLMParmReference parm = (ReposDLMParmReference) e.nextElement();
			srcBOs[parm.getseqNo()] = parm.getParmObjType();
		}
		return srcBOs;
	}

	public synchronized String[] getDestBOs()
	{
		// BOs in the correct order (according to the seqNo in the DLMMethod),
		// not in some order gotten by enumerating keys
		Enumeration e = theMapDlm.getAllDLMMethods();
		ReposDLMMethod method = (ReposDLMMethod) e.nextElement();
		String[] destBOs = new String[method.getNumOutputParms()];

		e = method.getOutputParms();
		int i = 0;
		while (e.hasMoreElements())
		{
			ReposDLMParmReference parm = (ReposDLMParmReference) e.nextElement();
			destBOs[parm.getseqNo()] = parm.getParmObjType();
		}
		return destBOs;
	}

	public final synchronized int getStatus()
	{
		// The stored state values are remapped
		// so that 6 and 4 can be saved in the Repository.
		switch (status)
		{
			case ACTIVE:
				return 4;

			case INACTIVE:
				return 6;

			default:
				return 11;
		}
	}

	public final synchronized void setStatus(int newStatus)
	{
		// The stored state values are remapped
		// so that 6 and 4 can be saved in the Repository.
		switch (newStatus)
		{
			case 4:
				status = ACTIVE;
				break;

			case 6:
				status = INACTIVE;
				break;

			default:
				status = UNKNOWN;
				break;
		}

		dirty = true;
	}

	public final synchronized void setDLMName(String name)
	{
		dlmName = name;
	}

	public final synchronized void setDLMMethodName(String name)
	{
		dlmMethod = name;
	}

	public final synchronized String getDLMMethodName()
	{
		return dlmMethod;
	}

	public final synchronized String getDLMName()
	{
		return dlmName;
	}

	public final synchronized String getDLMVersion()
	{
		return dlmVersion.toString();
	}

	public final synchronized void setDLMVersion(String val) throws RepositoryException
	{
		try
		{
			dlmVersion = new CxVersion(val);
			dirty = true;
		}
		catch (CxVersionFormatException e)
		{
			throw new RepositoryException(e.getExceptionObject());
		}
	}

	public synchronized void addDLMInfo(ReposDLM aDLM)
	{
		theMapDlm = aDLM;
	}

	public synchronized ReposDLM createDLMInfo(String dlmName, String dlmVersion, String methodName) throws RepositoryException
	{
		theMapDlm = createDLMInfo(dlmName, dlmVersion);
		dlmMethod = methodName;
		ReposDLMMethod method = theMapDlm.createEmptyDLMMethod(methodName);

		theMapDlm.addDLMMethod(method);
		return theMapDlm;
	}

	public synchronized ReposDLM createDLMInfo(String dlmName, String dlmVersion) throws RepositoryException
	{
		theMapDlm = new ReposDLM(getEntityName(), dlmVersion, "Native Map " + getEntityName());
		theMapDlm.setOwnerType(0);
		this.dlmName = dlmName;
		this.dlmVersion = theMapDlm.getEntityVersion();

		return theMapDlm;
	}

	public synchronized ReposDLM getDLM()
	{
		return theMapDlm;
	}

	protected void setDLM(ReposDLM mapDLM)
	{
		theMapDlm = mapDLM;
	}

	public synchronized void deleteDLM() throws RepositoryException
	{
		if (theMapDlm != null)
		{
			theMapDlm.delete();
		}
	}

	public final synchronized void setIsFrozenVersion(boolean val)
	{
		isFrozenVersion = val;
	}

	public final synchronized boolean getIsFrozenVersion()
	{
		return isFrozenVersion;
	}

	public final synchronized void setIsNewObject(boolean isNewObject_)
	{
		m_isNewObject = isNewObject_;
	}

	public final synchronized Enumeration getInputParms(String methodName) throws RepositoryException
	{
		if (theMapDlm == null)
		{
			/*
			 * this happens in the old structure version. we need to wait and ask
			 * this only after the population is done. So return an empty vector
			 * for the time being.
			 */
			CxVector v = new CxVector(1);
			return v.elements();
		}
		else
		{
			ReposDLMMethod method = theMapDlm.getDLMMethod(methodName);
			return method.getInputParms();
		}
	}

	public final synchronized Enumeration getOutputParms(String methodName) throws RepositoryException
	{
		if (theMapDlm == null)
		{
			/*
			 * this happens in the old structure version. we need to wait and ask
			 * this only after the population is done. So return an empty vector
			 * for the time being.
			 */
			CxVector v = new CxVector(1);
			return v.elements();
		}
		else
		{
			ReposDLMMethod method = theMapDlm.getDLMMethod(methodName);
			return method.getOutputParms();
		}
	}

	public final synchronized void setNativeMapName(String name) throws RepositoryException
	{

		setEntityName(name);
	}

	public synchronized void deleteAssocWithConnectors(PersistentSession ps) throws RepositoryException
	{
		try
		{
			ReposConnector connHelper = new ReposConnector();
			String[] conns = getBoundConns(ps);

			for (int index = 0; index < conns.length; index++)
			{
				ReposConnector connRepos = connHelper.retrieve(ps, conns[index]);
				connRepos.deleteAssociatedMap(getMapName(), ps);
			}
		}
		catch (InterchangeExceptions ie)
		{
			throw new RepositoryException(ie.getExceptionObject());
		}

	}

	public synchronized String[] getBoundConns(PersistentSession ps) throws RepositoryException
	{
		ReposAttribute helper = new ReposAttribute();
		Enumeration connList =
				helper.getOwnerNames(3, "AssociatedMaps", getEntityName(), "CwMap", ps);

		CxVector resultHolder = new CxVector();
		while (connList.hasMoreElements())
		{
			// each element is a connector name
			resultHolder.addElement(connList.nextElement());
		}

		String results[] = new String[resultHolder.size()];
		resultHolder.copyInto(results);

		return results;
	}

	public synchronized void bindConns(String connNameList[]) throws RepositoryException
	{
		if (boundConns == null)
		{
			boundConns = new Vector();
		}

		int numConns = connNameList.length;
		for (int i = 0; i < numConns; i++)
			boundConns.addElement(connNameList[i]);
	}

	private void bindConnsActual(PersistentSession ps) throws RepositoryException
	{
		if (boundConns == null)
			return;

		// Now actually persist the connectors to the map.
		ReposConnector helper = new ReposConnector();

		int numConns = boundConns.size();
		for (int i = 0; i < numConns; i++)
		{
			ReposConnector currentConnector = helper.retrieve((String) (boundConns.elementAt(i)));
			currentConnector.addAssociatedMapWithDescription(getEntityName(), "CwMap", null);
			currentConnector.write(ps);
		}

		boundConns = null;
	}

	/**
	 * This function compares the input or output BO's for a pair of Native Maps.
	 * 
	 * @param map1
	 *            Native Map 1
	 * @param map2
	 *            Native Map 2
	 * @param boType
	 *            0 compares map1's source BOs with map2's destination BOs,
	 *            1 compares map1's destination BOs with map2's source BOs
	 * @return boolean true, for a correct match. false otherwise
	 */
	public static boolean compareSrcDestBOs(ReposNativeMapDefinition map1, ReposNativeMapDefinition map2, int boType)
	{
		String map1BOs[] = null;
		String map2BOs[] = null;

		// compare map1's input BO and map2's output BO.
		if (boType == 0)
		{
			map1BOs = map1.getSrcBOs();
			map2BOs = map2.getDestBOs();
		}
		else if (boType == 1)
		{
			// compare map1's output BO and map2's input BO.
			map1BOs = map1.getDestBOs();
			map2BOs = map2.getSrcBOs();
		}

		// first match the lengths.
		if (map1BOs.length != map2BOs.length)
			return false;

		// we have to break as soon as one match is found.
		boolean matchFound = false;
		for (int i = 0; i < map1BOs.length; i++)
		{
			for (int k = 0; k < map2BOs.length; k++)
			{
				if (map1BOs[i].equals(map2BOs[k]))
				{
					matchFound = true;
					break; // break the inner loop
				}
			}

			if (matchFound == false)
				return false;

			// once we are here we will have to reset
			matchFound = false;
		}

		return true;
	}

	public synchronized boolean isPreXML()
	{
		return m_structureVersion == null || m_structureVersion.compareTo(STRUCTURE_VERSION_4_0_0) < 0;
	}

	public synchronized CxVersion getStructureVersion()
	{
		return m_structureVersion;
	}

	public synchronized void setStructureVersion(String structureVersion) throws RepositoryException
	{
		try
		{
			m_structureVersion = new CxVersion(structureVersion);
		}
		catch (CxVersionFormatException ve)
		{
			throw new RepositoryException(ve.getExceptionObject());
		}
	}

	/**
	 * Returns the contents of the message file stored within the repository.
	 * 
	 * @return the message file contents.
	 */
	public final synchronized String getMsgFile()
	{
		return getMsgFileContent();
	}

	/**
	 * Returns a Set containing the names of the immediate dependents of this NativeMapDefinition.
	 */
	public Set getDirectDependentKeys() throws RepositoryException
	{
		Set returnSet = new HashSet();

		ReposAssociatedMaps associatedMapHelper = new ReposAssociatedMaps();
		Enumeration collabNames = associatedMapHelper.getOwnerNamesByMap(getComponentName(), 1);

		returnSet.addAll(RepositoryEntity.createComponentDescriptorKeys(ReposCollaboration.class,
				collabNames));

		ReposAttribute attributeHelper = new ReposAttribute();

		Enumeration connNames = attributeHelper.getOwnerNames(3, "AssociatedMaps", getComponentName());

		returnSet.addAll(RepositoryEntity.createComponentDescriptorKeys(ReposConnector.class,
				connNames));

		ReposDependency mapHelper = new ReposDependency();
		String nativeMapType = String.valueOf(6);
		Enumeration parentmaps = mapHelper.retrieveParents(nativeMapType, getComponentName());

		while (parentmaps.hasMoreElements())
		{
			ReposDependency map = (ReposDependency) parentmaps.nextElement();

			if (nativeMapType.equals(map.getChildType()))
			{
				returnSet.add(new ReposComponentKey(ReposNativeMapDefinition.class, map.getParentName()));
			}
		}

		return returnSet;
	}

	/**
	 * Returns a Set containing the names of the components that are prerequisites for this NativeMapDefinition.
	 */
	public Set getDirectPrerequisiteKeys() throws RepositoryException
	{
		Set returnSet = new HashSet();

		ReposDLMParmReference dlm = new ReposDLMParmReference();

		Enumeration boNames = dlm.retrieveParmObjTypesForDLM(getComponentName());

		while (boNames.hasMoreElements())
		{
			String name = (String) boNames.nextElement();
			returnSet.add(new ReposComponentKey(ReposBusObjSpecification.class, name));
		}

		ReposDependency submapHelper = new ReposDependency();
		String nativeMapType = DISPLAY_NAME;
		Enumeration submaps = submapHelper.retrieve(nativeMapType, getComponentName());

		while (submaps.hasMoreElements())
		{
			ReposDependency map = (ReposDependency) submaps.nextElement();
			
			if (nativeMapType.equals(map.getChildType()))
			{
				returnSet.add(new ReposComponentKey(ReposNativeMapDefinition.class, map.getChildName()));
			}
		}

		return returnSet;
	}

	public ComponentDescriptor getAComponentDescriptor(String name) throws RepositoryException
	{
		return retrieve(name);
	}

	protected final void updateProperties(String xmlDoc, PersistentSession ps) throws RepositoryException
	{
		try
		{
			populateProps(ps, xmlDoc);
		}
		catch (Exception e)
		{
			CxVector errorParms = new CxVector(ERRORPARMS_VECTOR_LENGTH);
			errorParms.addElement("");
			errorParms.addElement(ERRORPARMS_ELEMENT_STRING);
			errorParms.addElement(getEntityName());

			if (e instanceof InterchangeExceptions)
			{
				errorParms.addElement(e.getMessage());
			}
			else
			{
				errorParms.addElement(e.toString());
			}

			throw new RepositoryException(msg.generateMsg(2119, 6, errorParms));
		}
	}

	private final ReposProperty toReposProperty(PersistentSession ps, mapProperty property) throws RepositoryException
	{
		int t0, type;
		ReposProperty target =
				new ReposProperty(getEntityName(), property.Name.getValue(), getReposObjType(), msgPrefix);

		for (Iterator it = property.Attributes.Attribute.iterator(); it.hasNext();)
		{
			PropAttribute pa = (PropAttribute) it.next();
			t0 = pa.Type.getIntValue();
			type = t0 < 0 ? 0 : t0;

			target.addAttribute(ps, pa.Name.getValue(), type, pa.Value.getValue(), pa.Desc.getValue());
		}
		return target;
	}

	private final void populateProps(PersistentSession ps, String newXmlDoc)
			throws XMLProcessorFactoryException, RepositoryException,
			RunTimeEntityException
	{
		if (m_structureVersion == null || m_structureVersion.compareTo(STRUCTURE_VERSION_4_2_0) < 0)
			throw new RepositoryException(msg.generateMsg(2795, 6, this.getEntityName()));

		NativeMap nMap = new NativeMap();
		NativeMap oldMap = new NativeMap();

		// get the original document.
		String oldDoc = m_xmlDoc == null ? retrieveXML() : m_xmlDoc;

		XmlSerializer s = new XmlSerializer();
		s.deserialize(new ByteArrayInputStream(oldDoc.getBytes()), oldMap);
		s.deserialize(new ByteArrayInputStream(newXmlDoc.getBytes()), nMap);

		// transfer all XML properties on the DLMInfo element.
		transferXmlProperties(nMap, oldMap);

		// transfer properties now.
		transferReposProperties(ps, nMap);

		// write the merged document back.
		StringWriter w = new StringWriter();
		new NoNameSpaceXmlSerializer().serialize(oldMap, w);

		// set the XMLDoc now, better to do this at this point in time than
		// later.
		setXMLDoc(w.toString(), false);
		setIsNewObject(false);
		writeXML(ps);

		theMapDlm.setIsNewObject(false);
		theMapDlm.update(ps);

		writeAllProperties(ps);
		m_populated = true;

		setSyncPopulated();

		String key = getMapKey(getMapName(), getVersion());
		m_objectPool.put(key, this);

		Engine cwEngine = EngineGlobals.getEngine();
		int traceLevel = ((XmlEntity) nMap.DLMInfo.TraceLevel).getIntValue();

		try
		{
			DLMManager dlmm = cwEngine.getDlmManager(dlmName);
			PropAttribute attribute;

			// put all required property values.
			for (int i = 0; i < PROPVALS.length; i++)
			{
				attribute = findAttribute(PROPERTY_VALUES, PROPVALS[i], nMap);

				if (attribute != null)
				{
					try
					{
						dlmm.setProperty(PROPVALS[i], ((XmlEntity) attribute.Value).getValue());
					}
					catch (RunTimeEntityException e)
					{
					}
				}
			}

			attribute =
				findAttribute(SYSTEM_PROPERTIES, IMPLICIT_DB_TRANSACTION,
						nMap);

			if (attribute != null)
				dlmm.setSystemProperty(IMPLICIT_DB_TRANSACTION, ((XmlEntity) attribute.Value).getValue());

			// the final thing to do is send the traceLevel in.
			dlmm.setTraceLevel(traceLevel);
		}
		catch (CxEngineObjectNotFound cxe)
		{ // do nothing
		}
	}

	private void transferReposProperties(PersistentSession ps, NativeMap nMap) throws RepositoryException
	{
		ReposAttribute oldAttr;
		XmlObjectVector srcProps = nMap.DLMInfo.Properties.Property;

		for (Iterator it = srcProps.iterator(); it.hasNext();)
		{
			mapProperty newProperty = (mapProperty) it.next();

			try
			{
				ReposProperty oldProperty = theMapDlm.getProperty(newProperty.Name.getValue());

				for (Iterator newAttrs = newProperty.Attributes.Attribute.iterator(); newAttrs.hasNext();)
				{
					PropAttribute newAttr = (PropAttribute) newAttrs.next();

					try
					{
						int t0, type;
						oldAttr = oldProperty.findAttribute(newAttr.Name.getValue());

						oldAttr.setAttributeValue(ps, newAttr.Value.getValue());
						t0 = newAttr.Type.getIntValue();
						type = t0 < 0 ? 0 : t0;
						oldAttr.setAttrType(type);
						oldAttr.setDescription(newAttr.Desc.getValue());
					}
					catch (ReposEntityNotFoundException e)
					{
						oldProperty.addAttribute(ps, newAttr.Name.getValue(),
								newAttr.Type.getIntValue() < 0 ? 0 : newAttr.Type.getIntValue(), newAttr.Value.getValue(),
								newAttr.Desc.getValue());
					}
				}
			}
			catch (ReposEntityNotFoundException e)
			{
				theMapDlm.addProperty(toReposProperty(ps, newProperty));
			}
		}

		// the final transfer is of the trace level
		int traceLevel = ((XmlEntity) nMap.DLMInfo.TraceLevel).getIntValue();
		theMapDlm.setTraceLevel(traceLevel);
	}

	private void transferXmlProperties(NativeMap src, NativeMap dst)
	{
		transferMapProperty(PROPERTY_VALUES, src, dst);
		transferMapProperty(SYSTEM_PROPERTIES, src, dst);

		// add transfer of the trace level.
		int traceLevel = ((XmlEntity) src.DLMInfo.TraceLevel).getIntValue();
		((XmlEntity) dst.DLMInfo.TraceLevel).setIntValue(traceLevel);
	}

	private void transferMapProperty(String propertyName, NativeMap src, NativeMap dst)
	{
		mapProperty srcPropValues = findProperty(propertyName, src);
		mapProperty dstPropValues = findProperty(propertyName, dst);

		if (dstPropValues != null)
		{
			dst.DLMInfo.Properties.Property.remove(dstPropValues);
		}

		if (srcPropValues != null)
		{
			dst.DLMInfo.Properties.Property.add(srcPropValues);
		}
	}

	private mapProperty findProperty(String name, NativeMap src)
	{
		XmlObjectVector props = src.DLMInfo.Properties.Property;

		for (Iterator it = props.iterator(); it.hasNext();)
		{
			mapProperty property = (mapProperty) it.next();

			if (name.equals(property.Name.getValue()))
				return property;
		}

		return null;
	}

	private PropAttribute findAttribute(String propertyKey, String attributeName, NativeMap src)
	{
		XmlObjectVector props = src.DLMInfo.Properties.Property;

		for (Iterator it = props.iterator(); it.hasNext();)
		{
			mapProperty mp = (mapProperty) it.next();

			if (propertyKey.equals(mp.Name.getValue()))
			{
				for (Iterator jt = mp.Attributes.Attribute.iterator(); jt.hasNext();)
				{
					PropAttribute attr = (PropAttribute) jt.next();

					if (attributeName.equals(attr.Name.getValue()))
						return attr;
				}
			}
		}

		return null;
	}

	public String setStatusInXML(String aXmlDoc)
	{
		if (aXmlDoc == null)
			return aXmlDoc;

		if (aXmlDoc.length() <= 1)
			return aXmlDoc;

		if (getStructureVersion().compareTo(STRUCTURE_VERSION_4_2_0) < 0)
			return aXmlDoc; // can't set this.

		NativeMap2 map = new NativeMap2();
		XmlSerializer s = new XmlSerializer();

		try
		{
			String myState = "active";
			if (getStatus() == 6)
				myState = "inactive";
			if (getStatus() == 11)
				myState = "inactive";

			s.deserialize(new ByteArrayInputStream(aXmlDoc.getBytes("UTF8")), map);

			if (map.ConfigurationState == null)
			{
				map.ConfigurationState = new state();
			}
			map.ConfigurationState.setValue(myState);
		}
		catch (UnsupportedEncodingException uee)
		{
			CxContext.log.logMsg(uee.getMessage());
		}
		catch (Exception e)
		{
			CxContext.log.logMsg(e.getMessage());
		}

		StringWriter w = new StringWriter();
		XmlSerializer s2 = new NoNameSpaceXmlSerializer();
		s2.serialize(map, w);

		return w.toString();
	}

	public void start() throws InterchangeExceptions
	{
		Engine cwEngine = EngineGlobals.getEngine();
		cwEngine.loadMap(getComponentName(), getVersion());
	}

	public void stop() throws InterchangeExceptions
	{
		Engine cwEngine = EngineGlobals.getEngine();
		cwEngine.unloadMap(getComponentName(), getVersion(), false);
	}

}
