/*
 * Wraps the ModelProcess delegate in a new ModelReceiveCall on open. That node is offered to
 * nested ServiceNode children, which XMLModelServiceNode handles. MatchingAttributes property
 * values are added to a Vector that reset recreates, and close does no work.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Model.ModelProcess;
import Model.ModelReceiveCall;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLProcessorFactory;

import java.util.Vector;

public class XMLModelInBoundServiceNode extends XMLBaseProcessor
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String[] CHILD_TAG_NAMES = {"ServiceNode"};
	private static final String[] HANDLER_CLASS_NAMES = {"XMLModelServiceNode"};
	private static final XMLProcessorFactory m_processorFactory =
		new XMLProcessorFactory(CHILD_TAG_NAMES, HANDLER_CLASS_NAMES);
	
	private ModelReceiveCall m_inBoundServiceNode;
	private static String MATCHING_ATTRS_NAME = "MatchingAttributes";
	private Vector matchingAttrs; 
	
	public XMLModelInBoundServiceNode()
	{
		super(m_processorFactory, null);
	}
	
	public void reset()
	{		
		// setProperty adds to this Vector. It therefore depends on reset having run since the last
		// removeDelegate, which sets the Vector to null.
		matchingAttrs = new Vector();
	}

	public void setProperty(String name, String value) throws InterchangeExceptions
	{
		if (MATCHING_ATTRS_NAME.equals(name))
		{
			matchingAttrs.addElement(value);
		}						
		
	}

	public void open() throws InterchangeExceptions
	{		
		m_inBoundServiceNode = new ModelReceiveCall((ModelProcess)super.getDelegate());					
	}		

	public void close() throws InterchangeExceptions
	{
	}

	public Object getDelegate()
	{
		return m_inBoundServiceNode;
	}	

	public void removeDelegate()
	{
		m_inBoundServiceNode = null;
		matchingAttrs = null;
		super.removeDelegate();
	}		
}
