/*
 * Exposes a caller-supplied Enumeration as the IReposCollabEnum servant, forwarding both
 * operations and casting each element to IReposCollaboration.
 */
package Server.RepositoryServices;

import PrideTia.IReposCollabEnumPOA;
import PrideTia.IReposCollaboration;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposCollaboration references that the caller has collected.
 */
public class IdlReposCollabEnum extends IReposCollabEnumPOA
{
    private final Enumeration elements;

    public IdlReposCollabEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposCollaboration InextElement()
    {
        Object element = elements.nextElement();
        // An element of another type throws ClassCastException here, after nextElement has already
        // consumed it.
        return (IReposCollaboration) element;
    }
}
