/*
 * Builds one business object reference inside a collaboration template from a BusObjRef element.
 * The parent sets the template as delegate and passes each attribute through setAttribute before
 * calling open, so open can create and add the reference from the collected name, type and flags.
 * ConnectorName text gathered by setProperty is applied in close. While the element is open,
 * getDelegate returns the new reference, so Verb children handled by XMLCollabVerb receive it
 * rather than the template.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposBusinessObjectReference;
import Server.RepositoryServices.ReposCollaborationTemplate;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLCollabBusObjRef extends XMLBaseProcessor 
{	
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	private	static final String[]	CHILD_TAG_NAMES    =
	{
			"Verb"
	};

	private	static final String[]	HANDLER_CLASS_NAMES =
	{
			"XMLCollabVerb"
	};
	
	private	static final XMLProcessorFactory	m_processorFactory = 
				new XMLProcessorFactory(CHILD_TAG_NAMES,HANDLER_CLASS_NAMES);

	
	
	private	static final String	ATTRIBUTE_NAME	= "Name";
	private	static final String	ATTRIBUTE_BUSOBJTYPE	= "BusObjType";
	private	static final String	ATTRIBUTE_ISREQUIRED	= "IsRequired";
	private	static final String	ATTRIBUTE_ISCONFIGURED	= "IsConfigured";
	
	
	/**
	 *  Attribute and property values.
	 */
	private	String	m_name;
	private	String	m_busObjType;
	private	String	m_isRequired;
	private	String	m_isConfigured;
	
	private	String	m_connectorName;
	
	private	static final String	PROPERTY_CONNECTORNAME	= "ConnectorName";
	
	private	static final String[]	PROPERTY_TAG_NAMES	=
	{
			PROPERTY_CONNECTORNAME
	};
	
	/**
	 * Delegate.
	 */
	private	ReposBusinessObjectReference		m_busObjRef;
	
	/**
	 * Create a XML collaboration definition processor that
	 * parses and creates definitions according to the structure
	 * defined by the XML DTD.
	 */
	public XMLCollabBusObjRef () {

		super(m_processorFactory,PROPERTY_TAG_NAMES);

		return;
	}


	
	/**
	 * The parent calls this before attributes are set and again after close, so values from one
	 * BusObjRef element never carry into the next; m_busObjRef is cleared separately by
	 * removeDelegate.
	 */
	@Override
	public void reset() {
		m_name = null;
		m_busObjType = null;
		m_isRequired = null;
		m_isConfigured = null;
		m_connectorName = null;
		return;
	}

	

	@Override
	public void setAttribute (String key, String value) throws InterchangeExceptions
	{
		if (ATTRIBUTE_NAME.equals(key)) {
			m_name = value;
		} else if (ATTRIBUTE_BUSOBJTYPE.equals(key)) {
			m_busObjType = value;
		} else if (ATTRIBUTE_ISREQUIRED.equals(key)) {
			m_isRequired = value;
		} else if (ATTRIBUTE_ISCONFIGURED.equals(key)) {
			m_isConfigured = value;
		}
		return;
	}

	

	@Override
	public void setProperty (String key, String value) throws InterchangeExceptions
	{
		if (PROPERTY_CONNECTORNAME.equals(key)) {
			// SAX may split one text node over several characters calls, so the pieces are joined:
			// "Conn" then "ector1" gives "Connector1".
			m_connectorName = XMLBaseProcessor.append(m_connectorName,value);
		}
		return;
    }

	
	@Override
    public void open() throws InterchangeExceptions {

		// The base getDelegate returns the template set by the parent, whereas this class's own
		// getDelegate returns the reference.
		ReposCollaborationTemplate	collabTemplate = 
						(ReposCollaborationTemplate)super.getDelegate();

		m_busObjRef = collabTemplate.createEmptyBusObjRef(m_name);
		// Each flag is true only for the exact text "Yes"; a missing attribute or "yes" gives
		// false.
		m_busObjRef.setIsConfigured(XML_YES.equals(m_isConfigured));
		m_busObjRef.setIsRequired(XML_YES.equals(m_isRequired));
		if (m_busObjType != null) {
				m_busObjRef.setBusObjType(m_busObjType);
		}
		collabTemplate.addBusObjReference(m_busObjRef);
		return;
    }

	
	
	@Override
    public void close() throws InterchangeExceptions {

		if (m_connectorName != null) {
			m_busObjRef.setConnectorName(m_connectorName);
		}
		return;
    }

	

	@Override
	public Object getDelegate() {
		return m_busObjRef;
   	}

	

	/**
	 * Clears both the reference and the template delegate held by the base class.
	 */
	@Override
	public void removeDelegate () {
		m_busObjRef = null;
		super.removeDelegate();
		return;
	}
}
