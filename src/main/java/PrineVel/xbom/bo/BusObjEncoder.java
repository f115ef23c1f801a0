/*
 * Walks a BusinessObject against its schema definitions and reports it as nested callbacks to a
 * BusObjHandler. The sequence is definition begin, one callback per attribute in definition order,
 * then definition end. Each child attribute is wrapped in child definition begin/end, and each
 * child object inside it in child object begin/end, with readBusObj recursing into the child. Each
 * child attribute gets its own BusObjContext, built from the schema definition named by the
 * attribute's type description.
 */
package PrineVel.xbom.bo;

import PrineVel.BusinessObject;
import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.bx.BusObjSpecConstants;
import PrineVel.xbom.model.BusObjSchema;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

/**
 * Reads BusinessObject(s) and reports their content through BusObjHandler callbacks.
 *
 */

public class BusObjEncoder implements BusObjSpecConstants
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	private final BusObjSchema m_bsDir;
	private final BusObjHandler m_delegate;
	private final boolean m_debug = false;

	/**
	 * 
	 * @param bsDir
	 * @param delegate Receives the callbacks
	 */
	public BusObjEncoder(BusObjSchema bsDir, BusObjHandler delegate)
	{
		this.m_bsDir = bsDir;
		this.m_delegate = delegate;
	}

	/**
	 * @param bo
	 * @throws BusObjDocumentException
	 * @throws IOException
	 */
	public void read(BusinessObject bo) throws BusObjDocumentException, IOException
	{
		try
		{
			String boType = bo.getName();
			Locale boLocale = bo.getLocale();

			// The top context is named after the object's type, whereas child contexts are named
			// after their attribute.
			BusObjContext context = new BusObjContext(this.m_bsDir.getBusObjSpecDefinition(boType), boType);

			this.m_delegate.onBusObjDefinitionBegin(
				context, 
				bo.getBusinessObjectVersion(),
				bo.getVerb(), 
				boLocale != null ? boLocale.toString() : null, 
				bo.isDelta());

			readBusObj(bo, context);

			this.m_delegate.onBusObjDefinitionEnd(context);
		} catch(InterchangeExceptions e)
		{
			// BusObjDocumentException is itself an InterchangeExceptions, so exceptions thrown by
			// the handler are also caught here and rewrapped around their exception object.
			throw new BusObjDocumentException(e.getExceptionObject()); 
		}
	}

	/**
	 * @param bo
	 * @param context
	 * @throws InterchangeExceptions
	 * @throws IOException
	 */
	private void readBusObj(BusinessObject bo, BusObjContext context) throws InterchangeExceptions, IOException
	{
		BusObjSpecDefinition bs = context.getBusObjDefinition();
		
		// Attributes are visited in the order the definition returns them, and each is dispatched
		// by whether it is a business object and by its cardinality.
		for(Iterator it = bs.getAttributes().iterator(); it.hasNext();)
		{
			BusObjSpecAttribute attr = (BusObjSpecAttribute)it.next();
			if(!attr.isBusObj())
				readDataAttribute(bo, context, attr);
			else if(!attr.isMulitpleCardinality())
				readChildAttribute(bo, context, attr);
			else
				readChildrenAttribute(bo, context, attr);
		}
	}

	/**
	 * @param bo
	 * @param context
	 * @param attr
	 * @throws InterchangeExceptions
	 * @throws IOException
	 */
	private void readDataAttribute(BusinessObject bo, BusObjContext context, BusObjSpecAttribute attr) throws InterchangeExceptions, IOException
	{
		int pos = attr.getOrdinalPosition();
		Object attrValue = bo.getAttrValue(pos);
		// Values go to the handler as toString text; a null value stays null, so the handler can
		// tell an absent value from an empty string.
		String value = attrValue == null ? null : attrValue.toString();

		this.m_delegate.onBusObjAttribute(context, pos, value);
	}

	/**
	 * Reports a single cardinality child Business Object attribute.
	 */
	private void readChildAttribute(BusinessObject bo, BusObjContext context, BusObjSpecAttribute attr) throws InterchangeExceptions, IOException
	{
		int pos = attr.getOrdinalPosition();
		BusObjSpecDefinition bs = this.m_bsDir.getBusObjSpecDefinition(attr.getTypeDesc());

		BusinessObject child = (BusinessObject)bo.getAttrValue(pos);
		// A null child gives a null context and a count of 0, so the handler receives a begin/end
		// pair with no object callbacks in between.
		BusObjContext childContext = child == null ? null : new BusObjContext(bs, attr.getName()); 

		this.m_delegate.onBusObjChildDefinitionBegin(context, pos, childContext, child == null ? 0 : 1);

		if(child != null)
		{
			// A single child is always reported with index 0.
			this.m_delegate.onBusObjChildObjectBegin(childContext, 0, 
				child.getBusinessObjectVersion(),
				child.getVerb(), child.isDelta());

			readBusObj(child, childContext);
		
			this.m_delegate.onBusObjChildObjectEnd(childContext);
		}

		// The end callback is sent even when the child is absent, passing the same possibly null
		// context given to begin.
		this.m_delegate.onBusObjChildDefinitionEnd(context, childContext);		
	}

	/**
	 * Reports a multiple cardinality child Business Object attribute.
	 */
	private void readChildrenAttribute(BusinessObject bo, BusObjContext context, BusObjSpecAttribute attr) throws InterchangeExceptions, IOException
	{
		int pos = attr.getOrdinalPosition();
		BusObjSpecDefinition bs = this.m_bsDir.getBusObjSpecDefinition(attr.getTypeDesc());

		CxObjectContainer container = (CxObjectContainer)bo.getAttrValue(pos);

		BusObjContext childContext = container == null ? null : new BusObjContext(bs, attr.getName()); 
		// A missing container gives a null context, while an empty container gives a non-null
		// context with a count of 0.
		int count = container == null ? 0 : container.getObjectCount();

		this.m_delegate.onBusObjChildDefinitionBegin(context, pos, childContext, count);

		for(int i = 0; i < count; i++)
		{
			// Children are visited in container order and all share childContext, so the handler
			// tells them apart only by index.
			BusinessObject child = (BusinessObject)container.getBusinessObject(i);
			this.m_delegate.onBusObjChildObjectBegin(childContext, i, 
				child.getBusinessObjectVersion(),
				child.getVerb(), child.isDelta());

			readBusObj(child, childContext);
		
			this.m_delegate.onBusObjChildObjectEnd(childContext);
		}

		this.m_delegate.onBusObjChildDefinitionEnd(context, childContext);		
	}
}
