/*
 * Copies the Version attribute and Desc text of a model element onto its ModelElement delegate.
 * The version is parsed and set at once, while the description is gathered and set on close.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelElement;

import JallaLin.XMLBaseProcessor;

public class XMLModelElement extends XMLBaseProcessor 
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String ATTRIBUTE_VERSION = "Version";
	
	private static final String PROPERTY_DESC = "Desc";
	private static final String[] PROPERTY_TAG_NAMES = { PROPERTY_DESC };
	
	private String m_desc;
	
	public XMLModelElement()
	{
		super(null, PROPERTY_TAG_NAMES);
	}
	
	public void reset()
	{
		m_desc = null;
	}
	
	public void setAttribute(String name, String value) throws InterchangeExceptions {
		if (ATTRIBUTE_VERSION.equals(name)) {
			ModelElement m = (ModelElement)super.getDelegate();
			m.setVersion(parseSafeInt(value));
		}
	}

	public void setProperty(String name, String value)throws InterchangeExceptions {
		if (PROPERTY_DESC.equals(name)) {
			m_desc = append(m_desc, value);
		}
	}
	
	public void close() throws InterchangeExceptions
	{
		// Without Desc text, the element's description is left unchanged. reset clears the
		// gathered text for the next element.
		if (m_desc != null) 
		{			
			ModelElement m = (ModelElement)super.getDelegate();
			m.setDescription( m_desc);
		}		
	}
}
