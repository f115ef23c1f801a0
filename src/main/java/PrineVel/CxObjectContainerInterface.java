/*
 * Lets a connector walk, add, replace and remove the child business objects of one
 * multiple-cardinality attribute, by index or through an Enumeration.
 */
package PrineVel;

import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import java.util.Enumeration;

/**
 * What connectors see of the value of a multiple-cardinality attribute: an ordered
 * list of child business objects (implemented by CxObjectContainer).
 */
public interface CxObjectContainerInterface
{
    Enumeration getObjectList();
    /**
     * Adding or setting an object can throw CxObjectInvalidAttrException, while removing at an
     * index throws CxObjectNoSuchAttributeException instead.
     */
    void insertBusinessObject(BusinessObjectInterface obj) throws CxObjectInvalidAttrException;
    BusinessObjectInterface setBusinessObject(int index, BusinessObjectInterface obj) throws CxObjectInvalidAttrException;
    void removeBusinessObjectAt(int index) throws CxObjectNoSuchAttributeException;
    void removeAllObjects();
    BusinessObjectInterface getBusinessObject(int index);
    int getObjectCount();
}
