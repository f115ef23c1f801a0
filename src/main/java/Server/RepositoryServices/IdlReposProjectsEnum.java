/*
 * Adapts a caller-supplied Enumeration to the IReposProjectsEnum servant, forwarding both
 * operations and casting each element to IReposProject.
 */
package Server.RepositoryServices;

import PrideTia.IReposProjectsEnumPOA;
import PrideTia.IReposProject;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposProject references that the caller has collected.
 */
public class IdlReposProjectsEnum extends IReposProjectsEnumPOA
{
    /**
     * The same object the caller passed in, advanced in place and never rewound, so the servant
     * can be traversed only once.
     */
    private final Enumeration elements;

    public IdlReposProjectsEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposProject InextElement()
    {
        Object element = elements.nextElement();
        return (IReposProject) element;
    }
}
