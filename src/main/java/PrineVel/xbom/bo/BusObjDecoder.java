/*
 * Rebuilds a BusinessObject tree from the ordered callbacks of a BusObjHandler. Definition begin
 * creates the top object, and attribute callbacks write values into whichever object is current.
 * Child definition callbacks create children and move that current pointer down; child definition
 * end moves it back up using the ContextData stored on the child context. The callbacks must
 * arrive properly nested in begin/end pairs, because m_currBo is the only cursor and it is shared
 * by every callback.
 */
package PrineVel.xbom.bo;

import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.CxObjectContainer;
import PrineVel.CxObjectSpec;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.xbom.BusObjDocumentException;
import PrineVel.xbom.model.BusObjSchema;

/**
 * Decodes BOBX document into BusinessObject(s).
 *
 */

public class BusObjDecoder implements BusObjHandler
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	/**
	 * Stored as a child context's user data. It holds the object that was current before the
	 * children were entered, so the end callback can restore it. It also holds the container of
	 * created children, which is null for a single child.
	 */
	static class ContextData
	{
		private final BusinessObject m_bo;
		private final CxObjectContainer m_container;

		ContextData(BusinessObject bo, CxObjectContainer container)
		{
			this.m_bo = bo;
			this.m_container = container;
		}

		BusinessObject getBusinessObject()
		{
			return this.m_bo;
		}

		CxObjectContainer getContainer()
		{
			return this.m_container;
		}

	}


    private final BusObjSchema m_bs;
	private BusinessObject m_topBo;
	/**
	 * Object that attribute values are written to; it moves into children and back out through
	 * ContextData.
	 */
	private BusinessObject m_currBo;

	public BusObjDecoder(BusObjSchema bs)
	{
		this.m_bs = bs;
	}

	/**
	 * Returns top level Business Object decoded from BOBX document.
	 */
	public BusinessObject getBusinessObject()
	{
		return this.m_topBo;
	}

	public void onBusObjDefinitionBegin(BusObjContext context, String version, String verb, String locale, boolean delta) throws BusObjDocumentException
	{
		try
		{
			// Each definition begin replaces the top object, so one decoder instance yields one
			// tree per document.
			this.m_currBo = this.m_topBo = new BusinessObject(context.getType());
			if(verb != null && !"".equals(verb))
				this.m_currBo.setVerb(verb);
			if(locale != null && !"".equals(locale))
				this.m_currBo.setLocale(locale);
			this.m_currBo.setDelta(delta);
		} catch(InterchangeExceptions e)
		{
			// Rewrapping keeps the original exception object instead of flattening it to a
			// message.
			throw new BusObjDocumentException(e.getExceptionObject()); 
		}
	}

	public void onBusObjAttribute(BusObjContext context, int ordinalPosition, String value) throws BusObjDocumentException
	{
		try
		{
			// m_currBo is null before any definition begin has run; attribute values are ignored
			// in that case.
			if(this.m_currBo != null)
				this.m_currBo.setAttrValue(ordinalPosition, value);
		} catch(InterchangeExceptions e)
		{
			throw new BusObjDocumentException(e.getExceptionObject()); 
		}
	}

	public void onBusObjDefinitionEnd(BusObjContext context) throws BusObjDocumentException
	{
	}

	/**
	 * Creates the child object(s) up front; single children become the current object,
	 * multiple children are selected later per index in onBusObjChildObjectBegin.
	 */
	public void onBusObjChildDefinitionBegin(BusObjContext context, int ordinalPosition, BusObjContext childContext, int count) throws BusObjDocumentException
	{
		// With count zero or no child context, the attribute stays unset and no user data is
		// attached, so the matching end callback leaves m_currBo unchanged.
		if(!(count > 0 && childContext != null))
			return;

		try
		{
			String boType = childContext.getType();
			
			// Cardinality comes from the parent's attribute definition, not from count; a multiple
			// cardinality attribute with count 1 still gets a container.
			if(context.getAttribute(ordinalPosition).isMulitpleCardinality())
			{
				CxObjectContainer container = new CxObjectContainer((CxObjectSpec)null);
				childContext.setUserData(new ContextData(this.m_currBo, container));

				for(int i = 0; i < count; i++)
				{
					BusinessObject bo = new BusinessObject(boType);
					bo.setParent(this.m_currBo);

					// The container spec is set again on every insert, taken from the child just
					// created.
					container.setTheSpec((BusObjSpec)bo.getSpecFor());
					container.insertObject(bo);
				}

				// The cursor stays on the parent here; onBusObjChildObjectBegin later selects each
				// child by its index.
				this.m_currBo.setAttrValue(ordinalPosition, container);
			}
			else
			{
				childContext.setUserData(new ContextData(this.m_currBo, null));
	
				BusinessObject bo = new BusinessObject(boType);
				bo.setParent(this.m_currBo);
							
				this.m_currBo.setAttrValue(ordinalPosition, bo);
	
				// For a single child the cursor moves at once, so the following object begin finds
				// a null container and only sets verb and delta.
				this.m_currBo = bo;
			}
		} catch(InterchangeExceptions e)
		{
			throw new BusObjDocumentException(e.getExceptionObject()); 
		}
	}

	public void onBusObjChildDefinitionEnd(BusObjContext context, BusObjContext childContext) throws BusObjDocumentException
	{
		ContextData ctxData = null;

		if(childContext != null)
			ctxData = (ContextData)childContext.getUserData();

		// Restores the parent saved at child definition begin, climbing out of the single child or
		// out of the last selected child of a container.
		if(ctxData != null)
			this.m_currBo = ctxData.getBusinessObject();
	}

	public void onBusObjChildObjectBegin(BusObjContext childContext, int index, String version, String verb, boolean delta) throws BusObjDocumentException
	{
		try
		{
			ContextData ctxData = (ContextData)childContext.getUserData();

			if(ctxData != null)
			{
				CxObjectContainer container = ctxData.getContainer();
				if(container != null)
					this.m_currBo = (BusinessObject)container.getObject(index);
			}

			if(this.m_currBo != null)
			{
				// Unlike definition begin, verb is set here even when null or empty; the version
				// argument is not used.
				this.m_currBo.setVerb(verb);
				this.m_currBo.setDelta(delta);
			}
		} catch(InterchangeExceptions e)
		{
			throw new BusObjDocumentException(e.getExceptionObject()); 
		}
	}

	public void onBusObjChildObjectEnd(BusObjContext childContext) throws BusObjDocumentException
	{
	}
}
