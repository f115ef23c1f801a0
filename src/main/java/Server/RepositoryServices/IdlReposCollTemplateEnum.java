/*
 * Presents a caller-supplied Enumeration through the IReposCollTemplateEnum servant: both
 * operations forward to it, and each element is cast to IReposCollaborationTemplate.
 */
package Server.RepositoryServices;

import PrideTia.IReposCollTemplateEnumPOA;
import PrideTia.IReposCollaborationTemplate;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposCollaborationTemplate references that the caller has collected.
 */
public class IdlReposCollTemplateEnum extends IReposCollTemplateEnumPOA
{
    /**
     * Holds the caller's own Enumeration, so the caller and this servant consume the same cursor,
     * and the servant can be walked only once.
     */
    private final Enumeration elements;

    public IdlReposCollTemplateEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposCollaborationTemplate InextElement()
    {
        Object element = elements.nextElement();
        return (IReposCollaborationTemplate) element;
    }
}
