/*
 * Handles a Diagram element for a ModelDiagram delegate. Its Name attribute is set on the diagram
 * at once. The ModelStructureElement, Declaration and DiagramBody children are dispatched through
 * the factory to their handlers.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelDiagram;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelDiagram extends XMLBaseProcessor  
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"ModelStructureElement", "Declaration", "DiagramBody"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLModelStructureElement", "XMLModelDeclaration", "XMLModelDiagramBody"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
	
	private static final String ATTRIBUTE_NAME = "Name";
	private String m_name;	
		
	public XMLModelDiagram()
	{
		super(m_processorFactory, null);
	}

	public void reset()
	{
		m_name = null;
	}

	public void setAttribute(String name, String value) throws InterchangeExceptions
	{
		if (ATTRIBUTE_NAME.equals(name))
		{
			ModelDiagram diagram = (ModelDiagram)super.getDelegate();
			// The name must be set before the DiagramBody child opens, because XMLModelDiagramBody
			// looks up composite nodes by this diagram name.
			diagram.setDiagramName(value);
		}
	}	
}
