package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelCompositeNode;
import Model.ModelDiagram;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

import java.util.HashMap;

/**
 * Picks the ModelProcess that activity elements, nodes and links of this body are added to.
 */
public class XMLModelDiagramBody extends XMLBaseProcessor 
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"ModelActivityElement", "Nodes", "Links"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLModelActivityElement", "XMLModelNodes", "XMLModelLinks"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
		
	private ModelProcess m_modelProcess;
		
	public XMLModelDiagramBody()
	{
		super(m_processorFactory, null);
	}

	/**
	 * The lookup finds a composite node only if one with a matching DiagramRef was read before
	 * this body. Otherwise the body goes to the diagram's own implementation.
	 */
	public void open() throws InterchangeExceptions
	{
		ModelDiagram diagram = (ModelDiagram) super.getDelegate();
		String name = diagram.getDiagramName();		
		
		HashMap map = (HashMap) getContext();
		ModelCompositeNode cmpNode = (ModelCompositeNode) map.get(name);
		
		if ( cmpNode == null) {
			//if there is no composite node by the name of this diagram name
			//continue with this diagram process
			m_modelProcess = diagram.getImplementation();					
		}
		else{
			//nested diagram: continue with the child process of the
			//composite node that references it
			m_modelProcess = cmpNode.getChild();			
		}		
	}

	/**
	 * Children see the chosen ModelProcess, not the diagram.
	 */
	public Object getDelegate()
	{
		return m_modelProcess;
	}	

	public void removeDelegate()
	{
		m_modelProcess = null;
		super.removeDelegate();
	}
}
