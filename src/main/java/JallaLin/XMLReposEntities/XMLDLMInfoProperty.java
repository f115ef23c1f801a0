/*
 * Updates only the trace level of the DLM already attached to the native map definition delegate.
 * Open fetches that DLM with getDLM instead of creating one, TraceLevel text is buffered, and
 * close applies it as an int. While open, that DLM replaces the inherited delegate.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposDLM;
import Server.RepositoryServices.ReposNativeMapDefinition;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLDLMInfoProperty extends XMLBaseProcessor
{
	private final static String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	private static final String[] CHILD_TAG_NAMES = new String[] { "Property", "DLMMethod" };
	/**
	 * DLMMethod is listed as a child tag but given no handler class name, unlike in XMLDLMInfo.
	 */
	private static final String[] HANDLER_CLASS_NAMES = new String[] { "XMLEntityProperty", null };
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory( CHILD_TAG_NAMES, HANDLER_CLASS_NAMES );

	private static final String PROPERTY_TRACE_LEVEL = "TraceLevel";

	private static final String[] PROPERTY_TAG_NAMES = new String[]{
		PROPERTY_TRACE_LEVEL
	};

	private String m_traceLevel;

	private ReposDLM m_reposDLM;

	public XMLDLMInfoProperty()
	{
		super( m_processorFactory, PROPERTY_TAG_NAMES );
	}

	public void reset()
	{
		m_traceLevel = null;
	}

	public void setProperty(String name, String value)
		throws InterchangeExceptions
	{
		if( PROPERTY_TRACE_LEVEL.equals( name ) )
		{
			m_traceLevel = append(m_traceLevel, value);
		}
	}

	public void open()
		throws InterchangeExceptions
	{
		ReposNativeMapDefinition mapDef = ( ReposNativeMapDefinition )super.getDelegate();
		m_reposDLM = mapDef.getDLM();
	}

	public void close()
		throws InterchangeExceptions
	{
		// With no TraceLevel property, the DLM keeps its current trace level.
		if( m_traceLevel != null )
		{
			m_reposDLM.setTraceLevel( parseSafeInt( m_traceLevel ) );
		}
	}

	public Object getDelegate()
	{
		return m_reposDLM;
	}

	public void removeDelegate()
	{
		m_reposDLM = null;
		super.removeDelegate();
	}
}
