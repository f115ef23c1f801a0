/*
 * Registers the ModelCompositeNode delegate in the shared context map under its DiagramRef value.
 * XMLModelDiagramBody can then find the node by diagram name and continue with its child process.
 * Nested ProcessStep children go to XMLModelProcessStep.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelCompositeNode;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

import java.util.HashMap;

public class XMLModelCompositeNode extends XMLBaseProcessor 
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"ProcessStep"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLModelProcessStep"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
	private static final String ATTRIBUTE_DIAGRAM_REF = "DiagramRef";
				
	public XMLModelCompositeNode()
	{
		super(m_processorFactory, null);
	}
		
	public void setAttribute(String name, String value)throws InterchangeExceptions
	{
		if (ATTRIBUTE_DIAGRAM_REF.equals(name)) 
		{			
			// The context is expected to be the HashMap installed by XMLModelDLMMethod.open. A
			// repeated DiagramRef overwrites the earlier entry.
			HashMap map = (HashMap) getContext();
			map.put(value, (ModelCompositeNode) getDelegate());
		}
	}
	
   
}
