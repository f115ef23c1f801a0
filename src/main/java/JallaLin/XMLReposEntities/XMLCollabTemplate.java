/*
 * Copies the attributes of a CollabTemplate element straight onto the collaboration template
 * received as delegate, and routes its TemplateDefinition, Scenario and Messages children to their
 * handler classes. It keeps no state of its own, so it needs no reset, open or close. The template
 * reaches every child processor unchanged through the inherited getDelegate.
 */
package JallaLin.XMLReposEntities;

import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposCollaborationTemplate;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

/**
 * Processor for the collaboration template root node.
 */
public class XMLCollabTemplate extends XMLBaseProcessor 
{	
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	private	static final String[]	CHILD_TAG_NAMES    =
	{
			"Header",
			"TemplateDefinition",
			"Scenario",
			"Messages"
	};

	/**
	 * Header has no handler class, so the factory gives it XMLEmptyProcessor, which then receives
	 * all of Header's nested events.
	 */
	private	static final String[]	HANDLER_CLASS_NAMES =
	{
			null,
			"XMLCollabTemplateDefinition",
			"XMLCollabScenario",
			"XMLEntityMessages"
	};
	
	private	static final XMLProcessorFactory	m_processorFactory = 
						new XMLProcessorFactory(CHILD_TAG_NAMES,HANDLER_CLASS_NAMES);

	private	static final String	ATTRIBUTE_NAME	= "Name";
	private	static final String	ATTRIBUTE_VERSION	= "Version";
	private	static final String	ATTRIBUTE_FORMAT_VERSION	= "FormatVersion";
	

	/**
	 * Create a XML collaboration definition processor that
	 * parses and creates definitions according to the structure
	 * defined by the XML DTD.
	 */
	public XMLCollabTemplate () {

		super(m_processorFactory,null);

		return;
	}


	
	@Override
	public void setAttribute (String key, String value) throws InterchangeExceptions
	{
		ReposCollaborationTemplate	collabTemplate = 
						(ReposCollaborationTemplate)super.getDelegate();
		
		if (ATTRIBUTE_NAME.equals(key)) {
			collabTemplate.setEntityName(value);
		} else if (ATTRIBUTE_VERSION.equals(key)) {
			collabTemplate.setEntityVersion(new CxVersion(value));
		} else if (ATTRIBUTE_FORMAT_VERSION.equals(key)) {
			collabTemplate.setStructureVersion(value);
		}
		return;
    }
}
