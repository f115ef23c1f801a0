/*
 * Adapts an Enumeration given at construction to the IReposAttrEnum servant: both operations
 * forward to it, and each element is cast to IReposAttribute as it is handed out.
 */
package Server.RepositoryServices;

import PrideTia.IReposAttrEnumPOA;
import PrideTia.IReposAttribute;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposAttribute references that the caller has collected.
 */
public class IdlReposAttrEnum extends IReposAttrEnumPOA
{
    /**
     * Stored, not copied, so advancing it here also advances the caller's Enumeration; it is never
     * reset.
     */
    private final Enumeration elements;

    public IdlReposAttrEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposAttribute InextElement()
    {
        Object element = elements.nextElement();
        return (IReposAttribute) element;
    }
}
