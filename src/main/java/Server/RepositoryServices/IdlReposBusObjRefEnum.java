/*
 * Exposes a caller-supplied Enumeration as the IReposBusObjRefEnum servant, forwarding the two
 * operations one-for-one and casting each element to IReposBusObjReference.
 */
package Server.RepositoryServices;

import PrideTia.IReposBusObjRefEnumPOA;
import PrideTia.IReposBusObjReference;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposBusObjReference references that the caller has collected.
 */
public class IdlReposBusObjRefEnum extends IReposBusObjRefEnumPOA
{
    private final Enumeration elements;

    public IdlReposBusObjRefEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposBusObjReference InextElement()
    {
        Object element = elements.nextElement();
        // An element of another type makes this cast throw ClassCastException after the
        // enumeration has already moved past it.
        return (IReposBusObjReference) element;
    }
}
