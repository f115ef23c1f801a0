/*
 * Exposes a caller-supplied Enumeration as the IReposVerbEnum servant, forwarding both operations
 * and casting each element to IReposBusObjSpecVerb.
 */
package Server.RepositoryServices;

import PrideTia.IReposVerbEnumPOA;
import PrideTia.IReposBusObjSpecVerb;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposBusObjSpecVerb references that the caller has collected.
 */
public class IdlReposVerbEnum extends IReposVerbEnumPOA
{
    private final Enumeration elements;

    public IdlReposVerbEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposBusObjSpecVerb InextElement()
    {
        Object element = elements.nextElement();
        // A wrongly typed element throws ClassCastException here, after nextElement has already
        // moved past it.
        return (IReposBusObjSpecVerb) element;
    }
}
