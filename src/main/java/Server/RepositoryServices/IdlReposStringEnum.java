/*
 * Serves strings from a caller-supplied Enumeration through the IReposStringEnum servant,
 * forwarding IhasMoreElements and converting each element in InextElement.
 */
package Server.RepositoryServices;

import PrideTia.IReposStringEnumPOA;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the String references that the caller has collected.
 */
public class IdlReposStringEnum extends IReposStringEnumPOA
{
    private final Enumeration elements;

    public IdlReposStringEnum(Enumeration elements)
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
        // Elements need not be Strings, since any object is rendered with toString: an Integer 42
        // comes out as "42", and a null element stays null rather than throwing.
        return element == null ? null : element.toString();
    }
}
