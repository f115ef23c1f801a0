/*
 * Reads one DLM information element into a repository DLM created from the native map definition
 * that is the inherited delegate. The Name and Version attributes are used in open to create the
 * DLM. Property text and the IsFrozen property attribute are buffered as strings, and close copies
 * only the ones that were present onto the DLM. While open, the DLM replaces the map definition as
 * this processor's delegate. Close finally records the name of the first DLM method on the map
 * definition.
 */
package JallaLin.XMLReposEntities;

import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposDLM;
import Server.RepositoryServices.ReposDLMMethod;
import Server.RepositoryServices.ReposNativeMapDefinition;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

import java.util.Enumeration;

public class XMLDLMInfo extends XMLBaseProcessor
{
	private final static String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	private static final String[] CHILD_TAG_NAMES = new String[] { "Property", "DLMMethod" };
	private static final String[] HANDLER_CLASS_NAMES = new String[] { "XMLEntityProperty", "XMLDLMMethod" };
	/**
	 * The two arrays line up entry by entry: Property goes with XMLEntityProperty, and DLMMethod
	 * goes with XMLDLMMethod.
	 */
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory( CHILD_TAG_NAMES, HANDLER_CLASS_NAMES );

	// Attributes
	private static final String ATTRIBUTE_NAME = "Name";
	private static final String ATTRIBUTE_VERSION = "Version";

	// Properties
	private static final String PROPERTY_DESC = "Desc";
	private static final String PROPERTY_CREATION_DATE = "CreationDate";
	private static final String PROPERTY_LAST_MODIFIED = "LastModified";
	private static final String PROPERTY_OWNER_TYPE = "OwnerType";
	private static final String PROPERTY_TRACE_LEVEL = "TraceLevel";
	private static final String PROPERTY_DLM_CLASSPATH = "DLMClassPath";
	private static final String PROPERTY_PARENT_NAME = "ParentName";
	private static final String PROPERTY_PARENT_VERSION = "ParentVersion";
	private static final String PROPERTY_ATTRIBUTE_IS_FROZEN = "IsFrozen";

	private static final String[] PROPERTY_TAG_NAMES = new String[]{
		PROPERTY_DESC,
		PROPERTY_CREATION_DATE,
		PROPERTY_LAST_MODIFIED,
		PROPERTY_OWNER_TYPE,
		PROPERTY_TRACE_LEVEL,
		PROPERTY_DLM_CLASSPATH,
		PROPERTY_PARENT_NAME,
		PROPERTY_PARENT_VERSION
	};

	/**
	 * IsFrozen is passed to the base class separately from the plain property tags. Its text is
	 * still buffered in setProperty like the others.
	 */
	private static final String[] PROPERTY_ATTRIBUTE_TAG_NAMES = new String[]{
		PROPERTY_ATTRIBUTE_IS_FROZEN
	};

	private String m_name;
	private String m_version;
	private String m_desc;
	private String m_creationDate;
	private String m_lastModified;
	private String m_ownerType;
	private String m_traceLevel;
	private String m_dlmClassPath;
	private String m_parentName;
	private String m_parentVersion;
	private String m_isForzen;

	private ReposDLM m_reposDLM;

	public XMLDLMInfo()
	{
		super( m_processorFactory, PROPERTY_TAG_NAMES, PROPERTY_ATTRIBUTE_TAG_NAMES );
	}

	/**
	 * Clears every buffered value, while m_reposDLM is cleared only by removeDelegate.
	 */
	public void reset()
	{
		m_name = null;
		m_version = null;
		m_desc = null;
		m_creationDate = null;
		m_lastModified = null;
		m_ownerType = null;
		m_traceLevel = null;
		m_dlmClassPath = null;
		m_parentName = null;
		m_parentVersion = null;
		m_isForzen = null;
	}

	public void setAttribute(String name, String value)
		throws InterchangeExceptions
	{
		if( ATTRIBUTE_NAME.equals( name ) )
		{
			m_name = value;
		}
		else if( ATTRIBUTE_VERSION.equals( name ) )
		{
			m_version = value;
		}
	}

	public void setProperty(String name, String value)
		throws InterchangeExceptions
	{
		if( PROPERTY_DESC.equals( name ) )
		{
			// Each property is built up with append from its previous value, which is null after
			// reset.
			m_desc = append(m_desc, value);
		}
		else if( PROPERTY_CREATION_DATE.equals( name ) )
		{
			m_creationDate = append(m_creationDate, value);
		}
		else if( PROPERTY_LAST_MODIFIED.equals( name ) )
		{
			m_lastModified = append(m_lastModified, value);
		}
		else if( PROPERTY_OWNER_TYPE.equals( name ) )
		{
			m_ownerType = append(m_ownerType, value);
		}
		else if( PROPERTY_TRACE_LEVEL.equals( name ) )
		{
			m_traceLevel = append(m_traceLevel, value);
		}
		else if( PROPERTY_DLM_CLASSPATH.equals( name ) )
		{
			m_dlmClassPath = append(m_dlmClassPath, value);
		}
		else if( PROPERTY_PARENT_NAME.equals( name ) )
		{
			m_parentName = append(m_parentName, value);
		}
		else if( PROPERTY_PARENT_VERSION.equals( name ) )
		{
			m_parentVersion = append(m_parentVersion, value);
		}
		else if( PROPERTY_ATTRIBUTE_IS_FROZEN.equals( name ) )
		{
			m_isForzen = append(m_isForzen, value);
		}
	}

	public void open()
		throws InterchangeExceptions
	{
		ReposNativeMapDefinition mapDef = ( ReposNativeMapDefinition )super.getDelegate();
		// Uses the Name and Version attributes, so both must be set before open runs.
		m_reposDLM = mapDef.createDLMInfo( m_name, m_version );
	}

	public void close()
		throws InterchangeExceptions
	{
		// Only properties that were present are copied, and absent ones leave the DLM as
		// createDLMInfo made it.
		if (m_desc != null)
		{
			m_reposDLM.setDescription( m_desc );
		}

		if (m_creationDate != null)
		{
			m_reposDLM.setCreationDate( m_creationDate );
		}

		if (m_lastModified != null)
		{
			m_reposDLM.setLastModified( m_lastModified );
		}

		if (m_ownerType != null)
		{
			m_reposDLM.setOwnerType( parseSafeInt( m_ownerType ) );
		}

		if (m_traceLevel != null)
		{
			m_reposDLM.setTraceLevel( parseSafeInt( m_traceLevel ) );
		}

		// Unlike the other properties, the class path is set in both cases: a missing DLMClassPath
		// falls back to a fixed default string.
		if (m_dlmClassPath != null)
		{
			m_reposDLM.setClassPath( m_dlmClassPath );
		}
		else
		{
			// Default class path
			m_reposDLM.setClassPath( "CyteLio" );
		}

		if (m_parentName != null)
		{
			m_reposDLM.setParentName( m_parentName );
		}

		if (m_parentVersion != null)
		{
			m_reposDLM.setParentVersion( new CxVersion( m_parentVersion ) );
		}

		if (m_isForzen != null)
		{
			// Only an exact, case-sensitive "Yes" freezes the DLM. Any other value that is
			// present, such as "yes", sets it unfrozen.
			m_reposDLM.setIsFrozen( "Yes".equals( m_isForzen ) );
		}

		Enumeration allDLMMethods = m_reposDLM.getAllDLMMethods();

		// Only the first method the enumeration returns is looked at. With two DLMMethod children,
		// just the first one's name is recorded; with none, the map definition's method name is
		// left unchanged.
		if( allDLMMethods.hasMoreElements() )
		{
			ReposDLMMethod dlmMethod = ( ReposDLMMethod )allDLMMethods.nextElement();

			if( dlmMethod != null )
			{
				// Here super.getDelegate is the map definition, since this class's own getDelegate
				// returns the DLM.
				ReposNativeMapDefinition mapDef = ( ReposNativeMapDefinition )super.getDelegate();
				mapDef.setDLMMethodName( dlmMethod.getEntityName() );
			}
		}
	}

	public Object getDelegate()
	{
		// Returning the DLM here matches XMLDLMMethod, which casts its inherited delegate to
		// ReposDLM.
		return m_reposDLM;
	}

	public void removeDelegate()
	{
		m_reposDLM = null;
		super.removeDelegate();
	}
}
