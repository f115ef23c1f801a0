/*
 * Reads the root attributes of a native map element and writes them onto the
 * ReposNativeMapDefinition delegate when open runs. DLMInfo children go to XMLDLMInfo and Messages
 * children to XMLEntityMessages, while Header and GUIBody are given no handler class name. The
 * class does not override getDelegate, which fits XMLDLMInfo casting its inherited delegate to
 * ReposNativeMapDefinition.
 */
package JallaLin.XMLReposEntities;

import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposNativeMapDefinition;
import Server.RepositoryServices.RepositoryEntity;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLDLMNativeMap extends XMLBaseProcessor
{
	private final static String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	private static final String[] CHILD_TAG_NAMES = new String[] { "Header", "GUIBody", "DLMInfo", "Messages" };
	private static final String[] HANDLER_CLASS_NAMES = new String[] { null, null, "XMLDLMInfo", "XMLEntityMessages" };
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory( CHILD_TAG_NAMES, HANDLER_CLASS_NAMES );

	private static final String ATTRIBUTE_NAME = "Name";
	private static final String ATTRIBUTE_VERSION = "Version";
	private static final String ATTRIBUTE_FORMAT_VERSION = "FormatVersion";
    private static final String ATRIBUTE_STATE = "ConfigurationState";
	private String m_name;
	private String m_version;
	private String m_formatVersion;
	/**
	 * Defaults to 4, the active status the note below keeps. Reset restores the same value, so a
	 * previous element's state does not carry over.
	 */
	private int    m_ConfigState=0x04;

	public XMLDLMNativeMap()
	{
		super( m_processorFactory, null );
	}

	public void reset()
	{
		m_name = null;
		m_version = null;
		m_formatVersion = null;
		m_ConfigState = 4;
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
		else if( ATTRIBUTE_FORMAT_VERSION.equals( name ) )
		{
			m_formatVersion = value;
		}
        else if( ATRIBUTE_STATE.equals( name) ) {
            /*
              NOTE: any value other than inactive or unknown keeps
              the default active status
            */

            if(value.equalsIgnoreCase("inactive") ) {
                // Matching ignores case, so "INACTIVE" also gives 6.
                m_ConfigState = 6;
            } else if(value.equalsIgnoreCase("unknown") ) {
                m_ConfigState = 2;
            }

        }
	}

	public void open()
		throws InterchangeExceptions
	{
		// Get the delegate map def object and set the name, version, format version and status
		ReposNativeMapDefinition mapDef = ( ReposNativeMapDefinition )super.getDelegate();
		( ( RepositoryEntity )mapDef ).setEntityName( m_name );
		( ( RepositoryEntity )mapDef ).setEntityVersion( new CxVersion( m_version ) );
		mapDef.setStructureVersion( m_formatVersion );
        // All four values come from attributes, so those must be set before open. The status stays
        // 4 unless ConfigurationState said inactive or unknown.
        mapDef.setStatus(m_ConfigState);
	}
}
