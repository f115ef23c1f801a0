package Server;

import java.util.Enumeration;

/**
*  The purpose of this class is to conceal the real implementation of
*  registry enumeration from its callers.  We do this so we are able
*  to change the implementation at a later date.
*
*
*/

public class RegistryEnumeration implements Enumeration
{
    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";
    public RegistryEnumeration(Enumeration enumerator)
    {
		this.enumerator = enumerator;
	}

    public boolean hasMoreElements() 
    { 
        return enumerator.hasMoreElements(); 
    }

	public Object nextElement()
    {
		// Every element must be a RegistryEntry, otherwise ClassCastException escapes. A reference
		// that is not an InterchangeObject yields a new plain Object instead of the stored value.
		// A null reference is returned as null.
		RegistryEntry currElement = (RegistryEntry) enumerator.nextElement();
 
		try
        {
	        return ((InterchangeObject) currElement.objRef);
	    }
        catch (ClassCastException e)
        {
	        return(new Object());
	    }
	}

	public Enumeration getEnumerator() { return enumerator; }
	public void setEnumerator(Enumeration enumerator_)
    {
		enumerator = enumerator_;
	}


	private Enumeration enumerator;
}
