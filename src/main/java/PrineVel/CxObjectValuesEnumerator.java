package PrineVel;

import java.util.Enumeration;

/**
This class is used to enumerate values within a CxObject.
It implements the standard Enumeration methods.
@see CxObject
*/

public class CxObjectValuesEnumerator implements Enumeration
{
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Position of the next element; it equals Values.length once the enumeration is exhausted.
     */
    private int index;
    // copy of the values being enumerated
    private Object [] Values;  


    /**
    Constructor to return an instance of this class over a copy of the
    given values.
    @param Vals An array of Objects to enumerate over.
    */
    public CxObjectValuesEnumerator(Object [] Vals)
    {
        // The array is copied, so later changes to the source array do not affect the enumeration.
        // The elements are shared.
        Values = Vals.clone();

        index = 0;
    }

    /**
    Returns a boolean value indicating whether or not a call to nextElement 
    will succeed.
    @return boolean true if another object exists, false if not.
    */
    public boolean hasMoreElements()
    {
        if (index < Values.length)
            return true;
        else
            return false;
    }

    /**
    Returns the next object to be enumerated over.
    @return Object next enumerated object.
    */
    public Object nextElement()
    {
        // Past the end this throws ArrayIndexOutOfBoundsException, so check hasMoreElements first.
        return Values[index++];
    }
}
