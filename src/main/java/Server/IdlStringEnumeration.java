/*
 * A CORBA servant that walks a wrapped Enumeration once; each element comes back through toString,
 * and a null element is returned as null.
 */
package Server;

import PrideTia.IStringEnumerationPOA;

import java.util.Enumeration;

/**
 * Hands out the elements of an Enumeration as strings through the CORBA interface.
 */
public class IdlStringEnumeration extends IStringEnumerationPOA
{
    private final Enumeration elements;

    public IdlStringEnumeration(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public String InextElement()
    {
        Object element = elements.nextElement();
        // An Integer 5, for example, comes back as "5".
        return element == null ? null : element.toString();
    }
}
