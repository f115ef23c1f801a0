/*
 * Wraps a caller-supplied Enumeration as the IReposScenarioEnum servant, forwarding both
 * operations and casting each element to IReposScenario.
 */
package Server.RepositoryServices;

import PrideTia.IReposScenarioEnumPOA;
import PrideTia.IReposScenario;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposScenario references that the caller has collected.
 */
public class IdlReposScenarioEnum extends IReposScenarioEnumPOA
{
    /**
     * Stored as given, with no null check and no copy, so the caller's later use of the same
     * Enumeration shares its position.
     */
    private final Enumeration elements;

    public IdlReposScenarioEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposScenario InextElement()
    {
        Object element = elements.nextElement();
        return (IReposScenario) element;
    }
}
