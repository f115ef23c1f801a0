/*
 * Serves IReposConnector references from a caller-supplied Enumeration, forwarding both operations
 * and casting each element on the way out.
 */
package Server.RepositoryServices;

import PrideTia.IReposConnectorEnumPOA;
import PrideTia.IReposConnector;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposConnector references that the caller has collected.
 */
public class IdlReposConnectorEnum extends IReposConnectorEnumPOA
{
    private final Enumeration elements;

    public IdlReposConnectorEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposConnector InextElement()
    {
        Object element = elements.nextElement();
        // A non-IReposConnector element makes this cast throw ClassCastException once nextElement
        // has already consumed it.
        return (IReposConnector) element;
    }
}
