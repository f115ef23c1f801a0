/*
 * Declares the operations on a business object: its verb, attributes read and written by name or
 * by position, with or without a subscript, comparison, default and random values, locale, and
 * text dumps. Attribute accessors throw CxObjectNoSuchAttributeException for an unknown name or
 * position, and setters also throw CxObjectInvalidAttrException for a rejected value.
 */
package PrineVel;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.IllegalLocaleException;

import java.util.Locale;
import java.util.Random;

/**
 * What connectors, data handlers and collaborations see of a business object.
 * BusinessObject implements it; attribute values of object type are CxObjectContainers
 * of BusinessObjectInterface instances.
 */
public interface BusinessObjectInterface extends CxObject
{
    String getVerb();
    /**
     * Can throw BusObjInvalidVerbException; isVerbSupported lets a caller check a verb first.
     */
    void setVerb(String newVerb) throws BusObjInvalidVerbException;
    /**
     * An overload, not Object.equals(Object), so hash collections never see these flags; the
     * five-argument form below adds searchShallow and keyOnly.
     */
    boolean equals(Object obj, boolean nullsEqual, boolean checkVerb);
    int doVerbFor(ReturnStatusDescriptor rtnObj);
    /**
     * Returns nothing: the values go into the array the caller passes in.
     */
    void getAttrValues(Object[] actValue) throws CxObjectNoSuchAttributeException;
    String getPrintableKeys();
    String dump();
    void setObjectEventId(String id);
    String getBusinessObjectVersion();
    BusinessObjectInterface getParentBusinessObject();
    String getVerbAppText(String verb);
    boolean isVerbSupported(String verb);
    int getAttributeType(String name) throws CxObjectNoSuchAttributeException;
    int getAttributeType(int position) throws CxObjectNoSuchAttributeException;
    Locale getLocale();
    void setLocale(Locale loc);
    /**
     * Unlike the Locale form, the String form can reject its input with IllegalLocaleException.
     */
    void setLocale(String loc) throws IllegalLocaleException;
    String getName();
    CxObjectSpec getSpecFor();
    /**
     * Each attribute accessor comes as a name form and a position form; getAttributeIndex and
     * getAttrName convert between the two.
     */
    Object getAttrValue(String name) throws CxObjectNoSuchAttributeException;
    Object getAttrValue(int pos) throws CxObjectNoSuchAttributeException;
    Object getAttrValue(String name, int subscript) throws CxObjectNoSuchAttributeException;
    Object getAttrValue(int pos, int subscript) throws CxObjectNoSuchAttributeException;
    Object makeNewAttrObject(int pos) throws CxObjectNoSuchAttributeException;
    Object makeNewAttrObject(String name) throws CxObjectNoSuchAttributeException;
    /**
     * getAttrType and getAttrDesc both hand back a CxObjectAttr, by name or by position.
     */
    CxObjectAttr getAttrType(String name) throws CxObjectNoSuchAttributeException;
    CxObjectAttr getAttrType(int pos) throws CxObjectNoSuchAttributeException;
    CxObjectAttr getAttrDesc(String name) throws CxObjectNoSuchAttributeException;
    CxObjectAttr getAttrDesc(int position) throws CxObjectNoSuchAttributeException;
    void setAttrValue(String name, Object newval) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;
    void setAttrValue(int pos, Object newval) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;
    void setAttrValue(String name, int subscript, Object newval) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;
    void setAttrValue(int pos, int subscript, Object newval) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;
    void setDefaultAttrValues();
    void setDefaultAttrValues(int numContainedObjs);
    /**
     * The caller supplies the Random, so the caller chooses its seed.
     */
    void randomizeKeyAttrs(Random randomKeyGenerator, boolean doSubObjects);
    String getDefaultAttrValue(int pos) throws CxObjectNoSuchAttributeException;
    String getDefaultAttrValue(String name) throws CxObjectNoSuchAttributeException;
    boolean isBlank(String name);
    boolean isBlank(int pos);
    boolean isIgnore(String name);
    boolean isIgnore(int pos);
    int getAttrCount();
    boolean equals(Object obj, boolean searchShallow, boolean keyOnly, boolean nullsEqual, boolean checkVerb);
    void setParent(CxObject Parent_);
    /**
     * Besides the two attribute exceptions it can throw BusObjSpecNameNotFoundException.
     */
    void setAttributeWithCreate(String attrName , Object value) throws CxObjectNoSuchAttributeException , CxObjectInvalidAttrException , BusObjSpecNameNotFoundException;
    Object getAttribute(String attrName) throws CxObjectNoSuchAttributeException;
    int getAttributeIndex(String name) throws CxObjectNoSuchAttributeException;
    String getAttrName(int pos) throws CxObjectNoSuchAttributeException;
    String getAppText();
    /**
     * This dump overload writes into a caller's CxStringBuffer instead of returning a String; the
     * toStringMessage pair below splits the same way with StringMessage.
     */
    void dump(CxStringBuffer dumpBuffer);
    StringMessage toStringMessage();
    void toStringMessage(StringMessage msg);
}
