/*
 * Stores one context object and hands it back, with a copy method that also copies that object as
 * a MapExeContext. The name argument is ignored, so every name reads and writes the same slot.
 */
package PrineVel;

import PrineVel.Dtp.MapExeContext;

public class CxExecutionContext implements Cloneable
{
	private static final String copyright =
	"(C) Copyright Example Software 1997, 2003.";

	public static final String MAPCONTEXT = "MAPCONTEXT";

	Object mapContext = null;

	/**
	 * contextName is not used: any name returns the one stored object.
	 */
	public Object getContext(String contextName)
	{
		return mapContext;
	}

	public void setContext(String contextName, Object context)
	{
		mapContext = context;
	}

	public CxExecutionContext copyOf()
	{
		CxExecutionContext copy = null;
		// clone only copies fields, so the stored object would be shared until the line below
		// replaces it with its own copy.
		try  { copy = (CxExecutionContext)clone(); } catch (CloneNotSupportedException cnse) {}

		if (copy != null)
		{
			// The cast requires any stored object to be a MapExeContext; anything else fails with
			// a ClassCastException.
			if (mapContext != null)
				copy.setContext(MAPCONTEXT, ((MapExeContext) mapContext).copyOf());
		}

		return copy;
	}
}
