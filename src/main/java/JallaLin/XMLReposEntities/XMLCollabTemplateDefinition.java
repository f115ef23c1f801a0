/*
 * Fills the description and package name of the collaboration template from a TemplateDefinition
 * element. Desc and Package child text is collected by setProperty and written to the template in
 * close, once the whole element has been read. Property, MinTransactionLevel and BusObjRef
 * children go to their own processors, which receive the same template because getDelegate is not
 * overridden; GeneratedVars gets XMLEmptyProcessor.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposCollaborationTemplate;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLCollabTemplateDefinition extends XMLBaseProcessor 
{	
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	private	static final String[]	CHILD_TAG_NAMES    =
	{
			"Property",
			"MinTransactionLevel",
			"GeneratedVars",
			"BusObjRef"
	};

	private	static final String[]	HANDLER_CLASS_NAMES =
	{
			"XMLEntityProperty",
			"XMLCollabMinTransactionLevel",
			null,
			"XMLCollabBusObjRef"
	};
	
	private	static final XMLProcessorFactory	m_processorFactory = 
						new XMLProcessorFactory(CHILD_TAG_NAMES,HANDLER_CLASS_NAMES);

	
	private	static final String	PROPERTY_DESC	= "Desc";
	private	static final String	PROPERTY_PACKAGE	= "Package";
	


	/**
	 *  Property values.
	 */
	private	String	m_desc;
	private	String	m_packageName;
	
	/**
	 * Property tag names.
	 */
	private	static final String[]	PROPERTY_TAG_NAMES	=
	{
			PROPERTY_DESC,
			PROPERTY_PACKAGE
	};

	/**
	 * Create a XML collaboration definition processor that
	 * parses and creates definitions according to the structure
	 * defined by the XML DTD.
	 */
	public XMLCollabTemplateDefinition () {

		super(m_processorFactory,PROPERTY_TAG_NAMES);

		return;
	}


	
	@Override
	public void reset() {
		m_desc = null;
		m_packageName = null;
		return;
	}

	

	@Override
	public void setProperty (String key, String value) throws InterchangeExceptions
	{
		ReposCollaborationTemplate	collabTemplate = 
						(ReposCollaborationTemplate)super.getDelegate();

		if (PROPERTY_DESC.equals(key)) {
			// Text split across several characters calls is joined, so "A " then "flow" gives "A
			// flow".
			m_desc = XMLBaseProcessor.append(m_desc,value);
		}
		else if (PROPERTY_PACKAGE.equals(key)) {
			m_packageName = XMLBaseProcessor.append(m_packageName,value);
		}
		return;
    }

	
	
	@Override
    public void close() throws InterchangeExceptions {

		ReposCollaborationTemplate	collabTemplate = 
						(ReposCollaborationTemplate)super.getDelegate();
		// Only tags that appeared are written; a definition without Desc leaves the template's
		// existing description unchanged.
		if (m_desc != null) {
			collabTemplate.setDescription(m_desc);
		}
		if (m_packageName != null) {
			collabTemplate.setPackageName(m_packageName);
		}
		return;
    }

	
}
