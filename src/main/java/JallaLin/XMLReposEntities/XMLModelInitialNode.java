/*
 * Creates the Initial node of the ModelProcess delegate on open and registers it with the process
 * through setInitialNode. getDelegate then returns that node, so nested PseudoState children,
 * handled by XMLModelPseudoState, work on it rather than on the process. removeDelegate clears the
 * node.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Initial;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelInitialNode extends XMLBaseProcessor {
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"PseudoState"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLModelPseudoState"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
	
	private Initial m_initialNode;
	
	public XMLModelInitialNode() {
		super(m_processorFactory, null);
	}
	
	public void open() throws InterchangeExceptions {
		ModelProcess mp = (ModelProcess) super.getDelegate();
		m_initialNode = new Initial(mp);
		mp.setInitialNode(m_initialNode);
	}
	
	public Object getDelegate() {
		return m_initialNode;
	}

	public void removeDelegate() {
		m_initialNode = null;
		super.removeDelegate();
	}	
}
