/*
 * Wraps a caller-supplied Enumeration as the IReposBusObjSpecEnum servant, forwarding both
 * operations and casting every element to IReposBusObjSpec.
 */
package Server.RepositoryServices;

import PrideTia.IReposBusObjSpecEnumPOA;
import PrideTia.IReposBusObjSpec;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposBusObjSpec references that the caller has collected.
 */
public class IdlReposBusObjSpecEnum extends IReposBusObjSpecEnumPOA
{
    private final Enumeration elements;

    public IdlReposBusObjSpecEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposBusObjSpec InextElement()
    {
        Object element = elements.nextElement();
        // A non-IReposBusObjSpec element fails here with ClassCastException, and the enumeration
        // has already advanced past it.
        return (IReposBusObjSpec) element;
    }
}
