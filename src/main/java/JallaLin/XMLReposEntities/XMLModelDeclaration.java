/*
 * Gathers a diagram's declaration text and, on close, sets it as the declaration block of the
 * ModelDiagram delegate.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelDiagram;

import JallaLin.XMLBaseProcessor;

public class XMLModelDeclaration extends XMLBaseProcessor  
{	
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String PROPERTY_SECTION1 = "Section1";
	private static final String PROPERTY_SECTION2 = "Section2";
	private static final String[] PROPERTY_TAG_NAMES = {PROPERTY_SECTION1, PROPERTY_SECTION2};
	
	String m_section;
	
	public XMLModelDeclaration()
	{
		super(null, PROPERTY_TAG_NAMES);
	}
	
	public void reset()
	{
		m_section = null;
	}
	
	public void setProperty(String name, String value)throws InterchangeExceptions {
		// Section1 and Section2 text both go into the single m_section, which is the only text
		// passed to setDeclarationBlock.
		if (PROPERTY_SECTION1.equals(name) ||
		    PROPERTY_SECTION2.equals(name)) {
			m_section = append(m_section, value);
		}
	}
	
	public void close() throws InterchangeExceptions
	{
		// If neither section is present, the diagram's block is not touched.
		if (m_section != null) 
		{			
			ModelDiagram modelDiagram = (ModelDiagram) super.getDelegate();
			modelDiagram.setDeclarationBlock(m_section);
		}		
	}	
}
