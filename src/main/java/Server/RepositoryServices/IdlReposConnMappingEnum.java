/*
 * Turns a caller-supplied Enumeration into the IReposConnMappingEnum servant: calls forward
 * one-for-one, and each element is cast to IReposConnMapping.
 */
package Server.RepositoryServices;

import PrideTia.IReposConnMappingEnumPOA;
import PrideTia.IReposConnMapping;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposConnMapping references that the caller has collected.
 */
public class IdlReposConnMappingEnum extends IReposConnMappingEnumPOA
{
    /**
     * The constructor does not check for null; a null value surfaces as NullPointerException on
     * the first IhasMoreElements or InextElement.
     */
    private final Enumeration elements;

    public IdlReposConnMappingEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposConnMapping InextElement()
    {
        Object element = elements.nextElement();
        return (IReposConnMapping) element;
    }
}
