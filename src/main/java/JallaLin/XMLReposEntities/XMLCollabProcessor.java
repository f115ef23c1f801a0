/*
 * Entry point for parsing a collaboration template. createInstance builds the processor, prepares
 * its factory and binds the target template as delegate, after which the processor can serve as a
 * SAX handler. A CollabTemplate element is handed to an XMLCollabTemplate processor that fills the
 * template, and other top-level elements are ignored because no property tags are configured.
 */
package JallaLin.XMLReposEntities;

import Server.RepositoryServices.ReposCollaborationTemplate;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;
import JallaLin.XMLProcessorFactoryException;

public class XMLCollabProcessor extends XMLBaseProcessor 
{	
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	private	static final String[]	CHILD_TAG_NAMES    =
	{
			"CollabTemplate"
	};

	private	static final String[]	HANDLER_CLASS_NAMES =
	{
			"XMLCollabTemplate"
	};
	
	private	static final XMLProcessorFactory	m_processorFactory = 
						new XMLProcessorFactory(CHILD_TAG_NAMES,HANDLER_CLASS_NAMES);

	
	
	/**
	 * Instances are obtained through createInstance().
	 */
	private XMLCollabProcessor () {
			super(m_processorFactory);
			return;
	}

	public static XMLCollabProcessor createInstance (ReposCollaborationTemplate collabTemplate)
		throws XMLProcessorFactoryException
	{
		XMLCollabProcessor		xp = new XMLCollabProcessor();
		xp.initialize(collabTemplate);
		return xp;
	}


	private void initialize (ReposCollaborationTemplate collabTemplate)
	 	throws XMLProcessorFactoryException
	{	

		// The prefix becomes this package plus ".", for example "JallaLin.XMLReposEntities.",
		// so handler names resolve in this package.
		String	sPackage = this.getClass().getPackage().getName();
		
		// Loads each handler class under this prefix and recurses into their own factories, so a
		// missing class fails here as XMLProcessorFactoryException rather than during parsing; the
		// factory is static, so later instances skip the loading.
		super.initializeNodeProcessorFactory(sPackage+".");

		super.setDelegate(collabTemplate);

		return;
	}
}
