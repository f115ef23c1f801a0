/*
 * Exposes a caller-supplied Enumeration through the IReposPropEnum servant: both calls forward to
 * it, and elements are cast to IReposProperty.
 */
package Server.RepositoryServices;

import PrideTia.IReposPropEnumPOA;
import PrideTia.IReposProperty;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposProperty references that the caller has collected.
 */
public class IdlReposPropEnum extends IReposPropEnumPOA
{
    private final Enumeration elements;

    public IdlReposPropEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposProperty InextElement()
    {
        Object element = elements.nextElement();
        // An element that is not an IReposProperty throws ClassCastException here, and that
        // element is already consumed.
        return (IReposProperty) element;
    }
}
