/*
 * Describes an object's layout so callers can look up an attribute by name or by position, count
 * and list the attributes in order, and write the spec out as a StringMessage.
 */
package PrineVel;

import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

/**
 * The layout of a CxObject: its name, version and ordered attributes
 * (implemented by CxObjectSpecBase, and so by BusObjSpec).
 */
public interface CxObjectSpec
{
    String getName();

    CxVersion getVersion();

    CxObjectAttr getAttribute(String name) throws CxObjectNoSuchAttributeException;

    CxObjectAttr getAttribute(int pos) throws CxObjectNoSuchAttributeException;

    /**
     * An unknown name throws CxObjectNoSuchAttributeException rather than returning a sentinel
     * index.
     */
    int getAttributeIndex(String name) throws CxObjectNoSuchAttributeException;

    int getAttributeCount();

    /** The attributes (CxObjectAttr) in their order. */
    java.util.Enumeration getAttributeList();

    StringMessage toStringMessage();
}
