package PrineVel.xbom.bo;

import PrineVel.xbom.BusObjSpecAttributeNotFoundException;
import PrineVel.xbom.model.BusObjSpecAttribute;
import PrineVel.xbom.model.BusObjSpecDefinition;

/**
 * Holds context during BOBX document read/write processing.
 *
 */

public class BusObjContext
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	private final BusObjSpecDefinition m_bs;

	private final String m_name;

	/**
	 * Null until a handler sets it; BusObjDecoder stores a ContextData here.
	 */
	private Object m_userData;

    /**
     * Constructor.
     */ 
    BusObjContext(BusObjSpecDefinition bs, String name)
    {
        this.m_bs = bs;
		this.m_name = name;
	}

    BusObjSpecDefinition getBusObjDefinition()
    {
    	return this.m_bs;
    }

	/**
	 * For child contexts the encoder passes the attribute name, so this can differ from getType.
	 */
	String getName()
	{
		return this.m_name;
	}

	/**
	 * The name of the definition, not the name given to the constructor.
	 */
	String getType()
	{
		return this.m_bs.getName();
	}

	/**
	 * Handler specific data associated with this context.
	 */
	Object getUserData()
	{
		return this.m_userData;
	}

	/**
	 * Handler specific data associated with this context.
	 */
	void setUserData(Object userData)
	{
		this.m_userData = userData;
	}

	/**
	 * Resolve attribute within current context.
	 */
	BusObjSpecAttribute getAttribute(String name) throws BusObjSpecAttributeNotFoundException
	{
		// A missing attribute is reported by the definition through the declared exception.
		return this.m_bs.getAttribute(name);
	}

	/**
	 * Resolve attribute within current context.
	 */
	BusObjSpecAttribute getAttribute(int pos) throws BusObjSpecAttributeNotFoundException
	{
		return this.m_bs.getAttribute(pos);
	}
}
