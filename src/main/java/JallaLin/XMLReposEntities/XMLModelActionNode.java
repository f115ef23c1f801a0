/*
 * Supplies an Action for a model step and fills in its code fragment. open either reuses an Action
 * delegate or wraps a ModelProcess delegate in a new Action. getDelegate then exposes that Action
 * to nested ProcessStep children. setProperty gathers the CodeFragment text, and close writes it
 * to the Action.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.Action;
import Model.ModelProcess;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelActionNode extends XMLBaseProcessor 
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"ProcessStep"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLModelProcessStep"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
	
	private static final String PROPERTY_CODE_FRAGMENT = "CodeFragment";
	private static final String[] PROPERTY_TAG_NAMES = { PROPERTY_CODE_FRAGMENT };
	
	String m_codeFragment;
	private Action m_actionNode;
	
	public XMLModelActionNode()
	{
		super(m_processorFactory, PROPERTY_TAG_NAMES);
	}
	
	public void reset()
	{
		m_codeFragment = null;
	}
	
	public void setProperty(String name, String value)throws InterchangeExceptions {
		if (PROPERTY_CODE_FRAGMENT.equals(name)) {
			m_codeFragment = append(m_codeFragment, value);
		}
	}
	
	public void open() throws InterchangeExceptions
	{
		Object delegate = super.getDelegate();
				
			// Any other delegate type leaves m_actionNode as it was, which is null unless an
			// earlier open set it and removeDelegate has not run since.
			if(delegate instanceof Action)
			{
				m_actionNode = (Action) delegate;
			}
			else if(delegate instanceof ModelProcess)
			{
				m_actionNode = new Action((ModelProcess)delegate);
			}
	}
	
	public void close() throws InterchangeExceptions
	{
		// Without CodeFragment text, close does not touch the Action's fragment.
		if (m_codeFragment != null) 
		{			
			m_actionNode.setCodeFragment( m_codeFragment);
		}		
	}
	
	public Object getDelegate()
	{
		return m_actionNode;
	}

	public void removeDelegate()
	{
		m_actionNode = null;
		super.removeDelegate();
	}		
}
