/*
 * Serves IReposBusObjSpecAttr references from a caller-supplied Enumeration: IhasMoreElements and
 * InextElement forward to it, and each element is cast on its way out.
 */
package Server.RepositoryServices;

import PrideTia.IReposBusObjSpecAttrEnumPOA;
import PrideTia.IReposBusObjSpecAttr;

import java.util.Enumeration;

/**
 * Hands out, through the CORBA interface, the IReposBusObjSpecAttr references that the caller has collected.
 */
public class IdlReposBusObjSpecAttrEnum extends IReposBusObjSpecAttrEnumPOA
{
    /**
     * A null Enumeration is accepted by the constructor and fails only later, with
     * NullPointerException, on the first call.
     */
    private final Enumeration elements;

    public IdlReposBusObjSpecAttrEnum(Enumeration elements)
    {
        this.elements = elements;
    }

    public boolean IhasMoreElements()
    {
        return elements.hasMoreElements();
    }

    /** Calling past the end throws NoSuchElementException from the enumeration. */
    public IReposBusObjSpecAttr InextElement()
    {
        Object element = elements.nextElement();
        return (IReposBusObjSpecAttr) element;
    }
}
