/*
 * Adds one scenario to a collaboration template from a Scenario element. Name and Version arrive
 * through setAttribute before open, which creates the scenario and adds it to the template taken
 * from the base delegate. Desc text is gathered by setProperty and applied in close. While the
 * element is open, getDelegate hands the scenario to the ModelScenario child processor.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposCollaborationTemplate;
import Server.RepositoryServices.ReposScenario;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLCollabScenario extends XMLBaseProcessor 
{	
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	private	static final String[]	CHILD_TAG_NAMES    =
	{
			"Header",
			"GUIDiagrams",
			"ModelScenario"
	};

	/**
	 * A null entry makes the factory cache XMLEmptyProcessor for that tag instead of loading a
	 * class, so the tag still claims every nested event and none of its text reaches setProperty
	 * here.
	 */
	private	static final String[]	HANDLER_CLASS_NAMES =
	{
			null,
			null,
			"XMLModelScenario"
	};
	
	private	static final XMLProcessorFactory	m_processorFactory = 
						new XMLProcessorFactory(CHILD_TAG_NAMES,HANDLER_CLASS_NAMES);

	
	
	private	static final String	ATTRIBUTE_NAME	= "Name";
	private	static final String	ATTRIBUTE_VERSION	= "Version";
	
	private	static final String	PROPERTY_DESC	= "Desc";
	

	/**
	 *  Attribute and property values.
	 */
	private	String	m_name;
	private	String	m_desc;
	private	String	m_version;
	
	/**
	 * Property tag names.
	 */
	private	static final String[]	PROPERTY_TAG_NAMES	=
	{
			PROPERTY_DESC
	};
	
	/**
	 * Delegate.
	 */
	private	ReposScenario		m_reposScenario;
	
	/**
	 * Create a XML collaboration definition processor that
	 * parses and creates definitions according to the structure
	 * defined by the XML DTD.
	 */
	public XMLCollabScenario () {

		super(m_processorFactory,PROPERTY_TAG_NAMES);

		return;
	}


	
	@Override
	public void reset() {
		m_name = null;
		m_desc = null;
		m_version = null;
		return;
	}

	

	@Override
	public void setAttribute (String key, String value) throws InterchangeExceptions
	{
		if (ATTRIBUTE_NAME.equals(key)) {
			m_name = value;
		} else if (ATTRIBUTE_VERSION.equals(key)) {
			m_version = value;
		}
		return;
	}

	

	@Override
	public void setProperty (String key, String value) throws InterchangeExceptions
	{
		if (PROPERTY_DESC.equals(key)) {
			m_desc = XMLBaseProcessor.append(m_desc,value);
		}
		return;
    }

	
	@Override
    public void open() throws InterchangeExceptions {

		ReposCollaborationTemplate	collabTemplate = 
						(ReposCollaborationTemplate)super.getDelegate();
		
		m_reposScenario = collabTemplate.createEmptyScenario(m_name);
		// The version is set even when the attribute was absent, in which case null is passed.
		m_reposScenario.setVersion(m_version);
		collabTemplate.addScenario(m_reposScenario);
		return;
    }

	
	
	@Override
    public void close() throws InterchangeExceptions {

		// Desc arrives as child text after open has run, which is why the description is applied
		// here rather than in open.
		if (m_desc != null) {
			m_reposScenario.setDescription(m_desc);
		}
		return;
    }

	

	@Override
	public Object getDelegate() {
		return m_reposScenario;
   	}

	

	@Override
	public void removeDelegate () {
		m_reposScenario = null;
		super.removeDelegate();
		return;
	}
}
