/*
 * Lets code read a spec-shaped object by attribute name or by position, reach its parent, fill in
 * default values, dump it into a CxStringBuffer and clone it. Lookups by name and by position
 * throw CxObjectNoSuchAttributeException when the attribute is not found.
 */
package PrineVel;

import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

/**
 * An object whose values are laid out by a CxObjectSpec: a business object
 * (CxObjectBase) or a spec that carries its own values (CxObjectValsWithSpecBase).
 * Attribute values of object type hold CxObject instances.
 */
public interface CxObject
{
    CxObjectSpec getSpecFor();

    String getName();

    Object getAttrValue(String name) throws CxObjectNoSuchAttributeException;

    Object getAttrValue(int pos) throws CxObjectNoSuchAttributeException;

    CxObjectAttr getAttrType(String name) throws CxObjectNoSuchAttributeException;

    CxObjectAttr getAttrType(int pos) throws CxObjectNoSuchAttributeException;

    CxObject getParent();

    void setParent(CxObject parent);

    void setDefaultAttrValues();

    void dump(CxStringBuffer dumpBuffer);

    Object clone();
}
