/*
 * Adds one method to the DLM that is the inherited delegate, using the DLMMethodName and Desc
 * property text. The method is created lazily, on the first getDelegate call after a name is
 * known. From then on it is what this processor exposes as its delegate to its ModelDLMMethod and
 * DLMParmRef children.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposDLM;
import Server.RepositoryServices.ReposDLMMethod;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLDLMMethod extends XMLBaseProcessor
{
	private final static String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	private static final String[] CHILD_TAG_NAMES = new String[] { "ModelDLMMethod", "DLMParmRef" };
	private static final String[] HANDLER_CLASS_NAMES = new String[] { "XMLModelDLMMethod", "XMLDLMParamRef" };
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory( CHILD_TAG_NAMES, HANDLER_CLASS_NAMES );

	private static final String PROPERTY_DESC = "Desc";
	private static final String PROPERTY_DLM_METHOD_NAME = "DLMMethodName";

	private static final String[] PROPERTY_TAG_NAMES = new String[] { PROPERTY_DESC, PROPERTY_DLM_METHOD_NAME };

	private String m_desc;
	private String m_dlmMethodName;
	private ReposDLMMethod m_dlmMethod;

	public XMLDLMMethod()
	{
		super( m_processorFactory, PROPERTY_TAG_NAMES );
	}

	public void reset()
	{
		m_desc = null;
		m_dlmMethodName = null;
	}

	public void setProperty(String name, String value)
		throws InterchangeExceptions
	{
		if( PROPERTY_DESC.equals( name ) )
		{
			m_desc = append(m_desc, value);
		}
		else if( PROPERTY_DLM_METHOD_NAME.equals( name ) )
		{
			m_dlmMethodName = append(m_dlmMethodName, value);
		}
	}

	public Object getDelegate()
		throws InterchangeExceptions
	{
		// Creates and attaches the method at most once until removeDelegate. Before DLMMethodName
		// has been read, this returns null. Desc is applied only if it was read before this first
		// creating call.
		if( m_dlmMethod == null && m_dlmMethodName != null )
		{
			ReposDLM dlm = ( ReposDLM )super.getDelegate();
			m_dlmMethod = dlm.createEmptyDLMMethod( m_dlmMethodName );
			dlm.addDLMMethod( m_dlmMethod );

			if( m_desc != null )
			{
				m_dlmMethod.setDescription( m_desc );
			}
		}

		return m_dlmMethod;
	}

	public void removeDelegate()
	{
		// Clearing the method lets a later element create a fresh one in getDelegate.
		m_dlmMethod = null;
		super.removeDelegate();
	}
}
