/*
 * Fills a ModelActivityElement delegate from XML. The UniqID attribute is converted and set as its
 * id straight away. The Label text is gathered and set on close. Nested ModelElement children go
 * to XMLModelElement. reset clears only the gathered label.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelActivityElement;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelActivityElement extends XMLBaseProcessor 
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"ModelElement"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLModelElement"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
	
	private static final String ATTRIBUTE_UNIQ_ID = "UniqID";
			
	private static final String PROPERTY_LABEL = "Label";
	private static final String[] PROPERTY_TAG_NAMES = { PROPERTY_LABEL };
	
	String m_label;
	
	public XMLModelActivityElement()
	{
		super(m_processorFactory, PROPERTY_TAG_NAMES);
	}
	
	public void reset()
	{
		m_label = null;
	}
	
	public void setAttribute(String name, String value) throws InterchangeExceptions {
		if (ATTRIBUTE_UNIQ_ID.equals(name)) {
			ModelActivityElement m = (ModelActivityElement)super.getDelegate();
			// The id is written at once rather than held until close. The UniqID text is first
			// converted by getGraphicsIdFromUid.
			m.setId(ModelActivityElement.getGraphicsIdFromUid(value));
		}
	}

	public void setProperty(String name, String value)throws InterchangeExceptions {
		if (PROPERTY_LABEL.equals(name)) {
			m_label = append(m_label, value);
		}
	}
	
	public void close() throws InterchangeExceptions
	{
		// A missing Label leaves the element's label unchanged.
		if (m_label != null) 
		{			
			ModelActivityElement m = (ModelActivityElement)super.getDelegate();
			m.setLabel( m_label);
		}		
	}
}
