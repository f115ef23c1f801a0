/*
 * Creates a Transition in the ModelProcess delegate for an exception link. getDelegate exposes it
 * to the nested Link child, which XMLModelLink handles. The ExceptionName text is gathered during
 * parsing and written to the transition on close. removeDelegate drops the transition.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelLink;
import Model.ModelProcess;
import Model.Transition;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLModelExceptionLink extends XMLBaseProcessor 
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"Link"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLModelLink"};
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
	
	private static final String PROPERTY_EXCEPTION_NAME = "ExceptionName";
	private static final String[] PROPERTY_TAG_NAMES = { PROPERTY_EXCEPTION_NAME };
				
	private String m_exceptionName;			
	private Transition m_transitionLink;	
	
	public XMLModelExceptionLink()
	{
		super(m_processorFactory, PROPERTY_TAG_NAMES);				
	}	

	public void reset()
	{
		m_exceptionName = null;
	}

	public void setProperty(String name, String value)throws InterchangeExceptions {
		if (PROPERTY_EXCEPTION_NAME.equals(name)) {
			m_exceptionName = append(m_exceptionName, value);
		}
	}

	public void open() throws InterchangeExceptions
	{		
		Object delegate = super.getDelegate();
		// The delegate must be a ModelProcess; any other non-null type fails this cast with a
		// ClassCastException.
		m_transitionLink = new Transition((ModelProcess)delegate);							
	}		

	public void close() throws InterchangeExceptions
	{
		// The name is set through the ModelLink type, which the cast requires Transition to be.
		// Without ExceptionName text, nothing is set.
		if (null != m_exceptionName)
		{
			((ModelLink)m_transitionLink).setExceptionName(m_exceptionName);
		}							
	}

	public Object getDelegate()
	{
		return m_transitionLink;
	}	

	public void removeDelegate()
	{
		m_transitionLink = null;
		super.removeDelegate();
	}			
}
