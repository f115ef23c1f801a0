/*
 * Builds a correlation set under the current model node. Open asks the inherited delegate, which
 * may be an Initial or a ModelService, for an empty set; the IsInit attribute records whether it
 * is an initial set; and close applies that flag. The created set is exposed through getDelegate
 * in place of the inherited delegate. Nested CorrelationSet elements are handled by this same
 * class.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.CorrelationSet;
import Model.Initial;
import Model.ModelNode;
import Model.ModelService;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

public class XMLCorrelationSet extends XMLBaseProcessor
{
	private final static String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	
	private static final String[] CHILD_TAG_NAMES = new String[] { "CorrelationSet" };
	private static final String[] HANDLER_CLASS_NAMES = new String[] { "XMLCorrelationSet" };
	private static final XMLProcessorFactory m_processorFactory = new XMLProcessorFactory( CHILD_TAG_NAMES, HANDLER_CLASS_NAMES );

	private static final String ATTRIBUTE_ISINIT = "IsInit";

	private String m_isInit;
	private CorrelationSet m_correlSet;

	public XMLCorrelationSet()
	{
		super( m_processorFactory, null );
	}

	public void reset()
	{
		// Defaults to "Yes", so an element without an IsInit attribute closes as an initial set.
		m_isInit = "Yes";
	}
	
	public void setAttribute(String name, String value)
		throws InterchangeExceptions
	{
		if( ATTRIBUTE_ISINIT.equals( name ) )
		{
			m_isInit = value;
		}
	}

	public void open()
		throws InterchangeExceptions
	{
		ModelNode node = ( ModelNode )super.getDelegate();
		if( node instanceof Initial )
		{
			m_correlSet = ((Initial)node).createEmptySet();
		}
		else if( (Object)node instanceof ModelService )
		{
			m_correlSet = ((ModelService)(Object)node).createEmptySet();
		}
	}

	public void close()
		throws InterchangeExceptions
	{
		// If the delegate was neither Initial nor ModelService, no set is created here and the
		// flag is not applied.
		if( m_correlSet != null )
		{
			m_correlSet.setIsInit(m_isInit.equals("Yes"));
		}
	}

	public Object getDelegate()
	{
		// Returning the set rather than the inherited delegate is what removeDelegate later
		// clears.
		return m_correlSet;
	}

	public void removeDelegate()
	{
		m_correlSet = null;
		super.removeDelegate();
	}
}
