/*
 * Exposes one BusinessObject to remote CORBA clients as a servant of the IBusinessObjectPOA
 * skeleton, and every method reads or changes that single wrapped object, theObj. The typed
 * getters fetch the raw attribute value, reject the ignore and blank markers, then return or parse
 * the stored string. The setters turn the argument into a string, or into the wrapped local
 * object, and store it through setAttributeWithCreate. Nested objects and containers leaving the
 * servant are wrapped in new servants and activated on the root POA. Incoming references are
 * mapped back to their local servants through reference_to_servant. Local exceptions are rethrown
 * as IDL exceptions carrying the original message, and schema questions such as key, required,
 * type, default and count are answered from getSpecFor() rather than from the instance.
 */
package PrineVel.IdlBusinessObjectClasses;

import PrineVel.BusinessObject;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxLogging;
import PrineVel.CxObjectBase;
import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import SydeFen.IAttributeBlankException;
import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IBusinessObjectArray;
import SydeFen.IBusinessObjectArrayHelper;
import SydeFen.IBusinessObjectHelper;
import SydeFen.IBusinessObjectPOA;
import SydeFen.ICxAccessError;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;
import SydeFen.IInvalidIndexException;
import SydeFen.IInvalidVerbException;
import SydeFen.IMalFormedDataException;
import SydeFen.IValueNotSetException;
import SydeFen.IVerbNotSetException;

import Server.AccessInterfaces.InterchangeAccessSession;

import com.valredor.DataHandlers.DataHandler;

import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * A servant holds its BusinessObject for its whole life, and no method shown replaces theObj after
 * construction, so all calls on one servant act on the same object.
 */
public class IdlBusinessObject extends IBusinessObjectPOA
{
  public static final String copyrights =
    "Licensed Material - Property of Example Vendor Example Vendor(R) Integration(R) Servers(R) Version 4.1, 5724-C10" +
    ". (C) Copyright Example Vendor 1997-2002 - All Rights Reserved. US Government " +
    "Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        

  // instance variables
  private BusinessObject theObj = null;

  /**
   * Label passed into message 30019 when ItoExternalForm fails, so the generated text names the
   * method that raised it.
   */
  private static String ITOEXTERNALFROM = "ItoExternalForm";

  // Constructors
  public IdlBusinessObject(String busObjName, String verb) throws ICxAccessError
  {
    // Builds a fresh object from its spec name and then sets the verb; an unknown spec name or a
    // rejected verb makes the constructor throw ICxAccessError with the local message.
    try {
      theObj = new BusinessObject(busObjName);
      theObj.setVerb(verb);
    }
    catch (BusObjInvalidVerbException e) {
      throw new ICxAccessError(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new ICxAccessError(e.getMessage());
    }
  }
  /**
   * Wraps the given object by reference without copying it, so edits made through this servant are
   * seen by whoever else holds busObj, and the other way round.
   */
  public IdlBusinessObject(BusinessObject busObj)
  {
    theObj = busObj;
  }

  // IBO methods
  public String IgetName()
  {
    return theObj.getName();
  }
  public String IgetVerb() throws IVerbNotSetException
  {
    String verb = theObj.getVerb();
    // Null and the empty string both count as not set and raise message 30011, so callers never
    // receive an empty verb.
    if (verb == null || verb.equals(""))
      throw new IVerbNotSetException(CxContext.msgs.generateMsg(30011, 
                    5).getMsg());
    else {
      return verb;
    }
  }

  public void IsetVerb(String verb) throws IInvalidVerbException
  {
    try {
      theObj.setVerb(verb);
    }
    catch (BusObjInvalidVerbException e) {
      throw new IInvalidVerbException(e.getMessage());
    }
  }
  /**
   * The typed getters follow one pattern: an unknown name gives IInvalidAttributeNameException,
   * the ignore marker gives IAttributeNotSetException (30000), the blank marker gives
   * IAttributeBlankException (30001), and anything else is converted to the requested type.
   */
  public int IgetIntAttribute(String attributeName)
    throws IAttributeNotSetException, IInvalidAttributeNameException,
    IInvalidAttributeTypeException, IAttributeBlankException
  {
    Object value = null;
    try {
      value = theObj.getAttribute(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
       throw new IInvalidAttributeNameException(e.getMessage());
    }
    // The ignore check runs before the blank check, so a value that matched both tests would be
    // reported as not set.
    if (CxObjectBase.isIgnoreValue(value)) {
      throw new IAttributeNotSetException(
          CxContext.msgs.generateMsg(30000, 
               5, attributeName).getMsg());
    }
    else if (CxObjectBase.isBlankValue(value)) {
      throw new IAttributeBlankException(
          CxContext.msgs.generateMsg(30001, 
               5, attributeName).getMsg());
    }
    else {
      // Initial -1 is only a placeholder; the method either returns the parsed value or throws.
      int intValue = -1;
      try {
        // The stored value is read as a decimal string, for example "42" gives 42, while "4.2",
        // "abc" or " 42" with a space make Integer throw NumberFormatException, which is reported
        // as a type error.
        intValue = (new Integer((String)value)).intValue();
        return intValue;
      }
      catch (NumberFormatException e) {
        throw new IInvalidAttributeTypeException(e.getMessage());
      }
    }
  }

  public float IgetFloatAttribute(String attributeName)
    throws IAttributeNotSetException, IInvalidAttributeNameException,
    IInvalidAttributeTypeException, IAttributeBlankException
  {
    Object value = null;
    try {
      value = theObj.getAttribute(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    if (CxObjectBase.isIgnoreValue(value)) {
      throw new IAttributeNotSetException(
         CxContext.msgs.generateMsg(30000, 
              5, attributeName).getMsg());
    }
    else if (CxObjectBase.isBlankValue(value)) {
      throw new IAttributeBlankException(
         CxContext.msgs.generateMsg(30001, 
              5, attributeName).getMsg());
    }
    else {
      float floatValue = -1;
      try {
        // Float parsing trims surrounding whitespace and accepts exponent forms, so "1e3" gives
        // 1000.0 and " 2.5 " gives 2.5, while "abc" becomes IInvalidAttributeTypeException.
        floatValue = (new Float((String)value)).floatValue();
        return floatValue;
      }
      catch (NumberFormatException e) {
        throw new IInvalidAttributeTypeException(e.getMessage());
      }
    }
  }

  public double IgetDoubleAttribute(String attributeName)
    throws IAttributeNotSetException, IInvalidAttributeNameException,
    IInvalidAttributeTypeException, IAttributeBlankException
  {
    Object value = null;
    try {
      value = theObj.getAttribute(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    if (CxObjectBase.isIgnoreValue(value)) {
      throw new IAttributeNotSetException(
           CxContext.msgs.generateMsg(30000, 
                5, attributeName).getMsg());
    }
    else if (CxObjectBase.isBlankValue(value)) {
      throw new IAttributeBlankException(
           CxContext.msgs.generateMsg(30001, 
                5, attributeName).getMsg());
    }
    else {
      double doubleValue = -1;
      try {
        // Same parsing rules as the float getter but at double precision, so "0.1" keeps more
        // significant digits than the float version returns.
        doubleValue = (new Double((String)value)).doubleValue();
        return doubleValue;
      }
      catch (NumberFormatException e) {
        throw new IInvalidAttributeTypeException(e.getMessage());
      }
    }
  }

  public String IgetStringAttribute(String attributeName)
    throws IAttributeNotSetException, IInvalidAttributeNameException,
    IInvalidAttributeTypeException, IAttributeBlankException
  {
    Object value = null;
    try {
      value = theObj.getAttribute(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    if (CxObjectBase.isIgnoreValue(value)) {
      throw new IAttributeNotSetException(
         CxContext.msgs.generateMsg(30000, 
              5, attributeName).getMsg());
    }
    else if (CxObjectBase.isBlankValue(value)) {
      throw new IAttributeBlankException(
          CxContext.msgs.generateMsg(30001, 
                5, attributeName).getMsg());
    }
    else if (value instanceof String) {
      return (String)value;
    }
    else {
      throw new IInvalidAttributeTypeException(
           CxContext.msgs.generateMsg(30002, 
               6, attributeName, "String").getMsg());
    }
  }

  public String IgetLongTextAttribute(String attributeName)
    throws IAttributeNotSetException, IInvalidAttributeNameException,
    IInvalidAttributeTypeException, IAttributeBlankException
  {
    Object value = null;
    try {
      value = theObj.getAttribute(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    if (CxObjectBase.isIgnoreValue(value)) {
      throw new IAttributeNotSetException(
         CxContext.msgs.generateMsg(30000, 
               5, attributeName).getMsg());
    }
    else if (CxObjectBase.isBlankValue(value)) {
      throw new IAttributeBlankException(
           CxContext.msgs.generateMsg(30001, 
                5, attributeName).getMsg());
    }
    else if (value instanceof String) {
      return (String)value;
    }
    else {
      throw new IInvalidAttributeTypeException(
           CxContext.msgs.generateMsg(30002, 
               6, attributeName, "LongText").getMsg());
    }
  }

  public String IgetDateAttribute(String attributeName)
    throws IAttributeNotSetException, IInvalidAttributeNameException,
    IInvalidAttributeTypeException, IAttributeBlankException
  {
    Object value = null;
    try {
      value = theObj.getAttribute(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    if (CxObjectBase.isIgnoreValue(value)) {
      throw new IAttributeNotSetException(
           CxContext.msgs.generateMsg(30000, 
                5, attributeName).getMsg());
    }
    else if (CxObjectBase.isBlankValue(value)) {
      throw new IAttributeBlankException(
           CxContext.msgs.generateMsg(30001, 
                5, attributeName).getMsg());
    }
    else if (value instanceof String) {
      return ((String)value);
    }
    else {
      throw new IInvalidAttributeTypeException(
           CxContext.msgs.generateMsg(30002, 
               6, attributeName, "Date").getMsg());
    }
  }

  public boolean IgetBooleanAttribute(String attributeName)
    throws IAttributeNotSetException, IInvalidAttributeNameException,
    IInvalidAttributeTypeException, IAttributeBlankException
  {
    Object value = null;
    try {
      value = theObj.getAttribute(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    if (CxObjectBase.isIgnoreValue(value)) {
      throw new IAttributeNotSetException(
          CxContext.msgs.generateMsg(30000, 
               5, attributeName).getMsg());
    }
    else if (CxObjectBase.isBlankValue(value)) {
      throw new IAttributeBlankException(
           CxContext.msgs.generateMsg(30001, 
              5, attributeName).getMsg());
    }
    else {
      boolean booleanValue = false;
      try {
        // Boolean parsing gives true only for "true" in any letter case, so "TRUE" gives true
        // while "yes", "1" and "false" all give false.
        booleanValue = (new Boolean((String)value)).booleanValue();
        return booleanValue;
      }
      catch (NumberFormatException e) {
        throw new IInvalidAttributeTypeException(e.getMessage());
      }
    }
  }

  /**
   * Hands out a single nested business object as a remote reference instead of a copy of its data.
   */
  public IBusinessObject IgetBusinessObjectAttribute(String attributeName)
    throws IAttributeNotSetException, IInvalidAttributeNameException,
    IInvalidAttributeTypeException, IAttributeBlankException
  {
    Object value = null;
    try {
      value = theObj.getAttribute(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    if (CxObjectBase.isIgnoreValue(value)) {
      throw new IAttributeNotSetException(
          CxContext.msgs.generateMsg(30000, 
               5, attributeName).getMsg());
    }
    else if (CxObjectBase.isBlankValue(value)) {
      throw new IAttributeBlankException(
          CxContext.msgs.generateMsg(30001, 
              5, attributeName).getMsg());
    }
    else if (value instanceof BusinessObject) {
      // Each call creates and activates a new servant around the same child object, so two calls
      // give two references that both edit the child held inside this parent.
      try {
        IdlBusinessObject rtnImpl =
          new IdlBusinessObject((BusinessObject)value);
        IBusinessObject rtn =
          IBusinessObjectHelper.narrow(
            CxCorbaConfig.getRootPOA().servant_to_reference(rtnImpl));
        return rtn;
      }
      catch (ServantNotActive ona) {
        CxContext.log.logMsg(ona.getMessage());
      }
      catch (WrongPolicy wp) {
        CxContext.log.logMsg(wp.getMessage());
      }
    }
    else {
      throw new IInvalidAttributeTypeException(
            CxContext.msgs.generateMsg(30002, 
              6, attributeName, "SingleCardinality").getMsg());
    }
    // Reached only when servant_to_reference threw one of the two POA exceptions; the message was
    // logged and the caller receives a null reference instead of an exception.
    return null;
  }

  public IBusinessObjectArray IgetBusinessObjectArrayAttribute(String attributeName)
    throws IAttributeNotSetException, IInvalidAttributeNameException,
    IInvalidAttributeTypeException, IAttributeBlankException
  {
    Object value = null;
    try {
      value = theObj.getAttribute(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    if (CxObjectBase.isIgnoreValue(value)) {
       throw new IAttributeNotSetException(
          CxContext.msgs.generateMsg(30000, 
              5, attributeName).getMsg());
    }
    else if (CxObjectBase.isBlankValue(value)) {
      throw new IAttributeBlankException(
        CxContext.msgs.generateMsg(30001, 
             5, attributeName).getMsg());
    }
    else if (value instanceof CxObjectContainer) {
      // Wraps the container in an IdlBusinessObjectArray servant; any failure while wrapping,
      // activating or narrowing returns null without logging.
      try {
        IdlBusinessObjectArray rtnObjImpl =
          new IdlBusinessObjectArray((CxObjectContainer)value);
        IBusinessObjectArray rtnObj =
          IBusinessObjectArrayHelper.narrow(
            CxCorbaConfig.getRootPOA().servant_to_reference(rtnObjImpl));
        return rtnObj;
      }
      catch (Exception e) {
        return null;
      }
    }
    else {
      throw new IInvalidAttributeTypeException(
          CxContext.msgs.generateMsg(30002, 
             6, attributeName, "MultipleCardinality").getMsg());
    }
  }

  /**
   * The scalar setters convert to text with String.valueOf and map all three local exceptions to
   * IInvalidAttributeNameException, including a rejected value.
   */
  public void IsetFloatAttribute(String attributeName, float value)
    throws IInvalidAttributeTypeException, IInvalidAttributeNameException
  {
    // For example 1.5f is stored as "1.5", which IgetFloatAttribute parses back to 1.5.
    String attrValue = String.valueOf(value);
    try {
      theObj.setAttributeWithCreate(attributeName, attrValue);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }

  public void IsetIntAttribute(String attributeName, int value)
    throws IInvalidAttributeTypeException, IInvalidAttributeNameException
  {
    // For example 42 is stored as "42" and -7 as "-7", both readable again by IgetIntAttribute.
    String attrValue = String.valueOf(value);
    try {
      theObj.setAttributeWithCreate(attributeName, attrValue);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }

  public void IsetStringAttribute(String attributeName, String value)
    throws IInvalidAttributeTypeException, IInvalidAttributeNameException
  {
    try {
      // The string is passed through unchanged, so the same text is returned by
      // IgetStringAttribute afterwards.
      theObj.setAttributeWithCreate(attributeName, value);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }

  public void IsetLongTextAttribute(String attributeName, String value)
    throws IInvalidAttributeTypeException, IInvalidAttributeNameException
  {
    try {
      theObj.setAttributeWithCreate(attributeName, value);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }

  public void IsetDateAttribute(String attributeName, String value)
    throws IInvalidAttributeTypeException, IInvalidAttributeNameException
  {
    try {
      // No date validation happens here; whatever text is given is stored and later returned as is
      // by IgetDateAttribute.
      theObj.setAttributeWithCreate(attributeName, value);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }

  public void IsetDoubleAttribute(String attributeName, double value)
    throws IInvalidAttributeTypeException, IInvalidAttributeNameException
  {
    // For example 0.1 is stored as "0.1" and 1e20 as "1.0E20", both of which Double parsing reads
    // back.
    String attrValue = String.valueOf(value);
    try {
      theObj.setAttributeWithCreate(attributeName, attrValue);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }

  public void IsetBooleanAttribute(String attributeName, boolean value)
    throws IInvalidAttributeTypeException, IInvalidAttributeNameException
  {
    // Stores "true" or "false", the only two strings IgetBooleanAttribute turns back into the same
    // boolean.
    String attrValue = String.valueOf(value);
    try {
      theObj.setAttributeWithCreate(attributeName, attrValue);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }

  /**
   * The reference must belong to an IdlBusinessObject servant active in the root POA; its wrapped
   * BusinessObject itself, not a copy, is stored, so later edits through that reference change
   * this attribute too.
   */
  public void IsetBusinessObjectAttribute(String attributeName, IBusinessObject value)
    throws IInvalidAttributeTypeException, IInvalidAttributeNameException
  {
    IdlBusinessObject attrValue = null;
    try {
      attrValue = (IdlBusinessObject)
        CxCorbaConfig.getRootPOA().reference_to_servant(value);
      theObj.setAttributeWithCreate(attributeName, attrValue.getContent());
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      // Unlike the scalar setters, a rejected value here is reported as an attribute type error
      // rather than a name error.
      throw new IInvalidAttributeTypeException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (ObjectNotActive ona) {
      throw new IInvalidAttributeNameException(ona.getMessage());
    }
    catch (WrongAdapter wa) {
      throw new IInvalidAttributeNameException(wa.getMessage());
    }
    catch (WrongPolicy wp) {
      throw new IInvalidAttributeNameException(wp.getMessage());
    }
  }

  /**
   * Works like IsetBusinessObjectAttribute but expects an IdlBusinessObjectArray servant and
   * stores its container by reference.
   */
  public void IsetBusinessObjectArrayAttribute(String attributeName,
    IBusinessObjectArray value)
    throws IInvalidAttributeTypeException, IInvalidAttributeNameException
  {
    IdlBusinessObjectArray attrValue;
    try {
      attrValue = (IdlBusinessObjectArray)
        CxCorbaConfig.getRootPOA().reference_to_servant(value);
      theObj.setAttributeWithCreate(attributeName, attrValue.getContent());
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeTypeException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (ObjectNotActive ona) {
      throw new IInvalidAttributeNameException(ona.getMessage());
    }
    catch (WrongAdapter wa) {
      throw new IInvalidAttributeNameException(wa.getMessage());
    }
    catch (WrongPolicy wp) {
      throw new IInvalidAttributeNameException(wp.getMessage());
    }
  }

  /**
   * Clones the wrapped object and exposes the clone through a newly activated servant; any
   * Throwable, including a failed clone or activation, becomes ICxAccessError carrying the
   * exception's toString text.
   */
  public IBusinessObject Iduplicate() throws ICxAccessError {
    BusinessObject temp = null;
    try {
      temp = (BusinessObject)theObj.clone();
      IdlBusinessObject rtnObjImpl = new IdlBusinessObject(temp);
      IBusinessObject rtnObj = IBusinessObjectHelper.narrow(
               CxCorbaConfig.getRootPOA().servant_to_reference(rtnObjImpl)); 

      return rtnObj;
    }
    catch (Throwable e) {
      throw new ICxAccessError(e.toString());
    }
  }
  /**
   * Reads the attribute's application text from the spec, so every object of the same spec returns
   * the same value; null or empty gives message 30020.
   */
  public String IgetAppSpecificInfo(String attributeName)
    throws IInvalidAttributeNameException, IValueNotSetException
  {
    try {
      String value =
        theObj.getSpecFor().getAttribute(attributeName).getAppText();
      if (value == null || value.equals("")) {
        throw new IValueNotSetException(
           CxContext.msgs.generateMsg(30020, 
               5, attributeName).getMsg());
      }
      return value;
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }

  /**
   * Object-level application text; when null or empty, message 30013 names the object rather than
   * an attribute.
   */
  public String IgetBOAppSpecificInfo() throws IValueNotSetException {
    String value = theObj.getAppText();
    if (value == null || value.equals("")) {
      throw new IValueNotSetException(
         CxContext.msgs.generateMsg(30013, 
              5, theObj.getName()).getMsg());
    }
    return value;
  }

  /**
   * The default comes from the spec, not from the current value; a null or empty default raises
   * message 30012.
   */
  public String IgetDefaultValue(String attributeName)
    throws IInvalidAttributeNameException, IValueNotSetException
  {
    try {
      String value = theObj.getSpecFor().getAttribute(attributeName).getDefault();

      if (value == null || value.equals(""))
        throw new IValueNotSetException(
              CxContext.msgs.generateMsg(30012, 
                   5, attributeName).getMsg());
      else
        return value;
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }
  /**
   * Uses the variant that throws on unknown names, so a misspelt name surfaces as
   * IInvalidAttributeNameException instead of a plain false.
   */
  public boolean IisIgnoreValue(String attributeName)
    throws IInvalidAttributeNameException
  {
    try {
      return theObj.isIgnoreWithException(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }
  /**
   * Same as IisIgnoreValue but tests the blank state through isBlankWithException.
   */
  public boolean IisBlankValue(String attributeName)
    throws IInvalidAttributeNameException
  {
    try {
      return theObj.isBlankWithException(attributeName);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }
  /**
   * Stores CxObjectBase.BLANK_VALUE through the same create-capable setter as the typed setters,
   * with all local errors mapped to name errors.
   */
  public void IsetAttributeToBlank(String attributeName)
    throws IInvalidAttributeNameException
  {
    try {
      theObj.setAttributeWithCreate(attributeName, CxObjectBase.BLANK_VALUE);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }
  /**
   * Stores CxObjectBase.NULL_VALUE rather than removing the attribute, so the name stays known to
   * the object.
   */
  public void IsetAttributeToIgnore(String attributeName)
    throws IInvalidAttributeNameException
  {
    try {
      theObj.setAttributeWithCreate(attributeName, CxObjectBase.NULL_VALUE);
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (CxObjectInvalidAttrException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
    catch (BusObjSpecNameNotFoundException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }
  /**
   * Human-readable dump of the object, distinct from the message form returned by Iserialize.
   */
  public String ItoString() {
    return theObj.dump();
  }
  /**
   * Produces the same text as ItoExternalForm with the "ValreDorBoFormat" type, without creating a
   * data handler.
   */
  public String Iserialize() {
    return theObj.toStringMessage().toString();
  }
  /**
   * Key status is a property of the spec's attribute definition, not of the value currently held.
   */
  public boolean IisKey(String attributeName)
    throws IInvalidAttributeNameException
  {
    try {
      return theObj.getSpecFor().getAttribute(attributeName).isKeyAttr();
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }
  public boolean IisRequired(String attributeName)
    throws IInvalidAttributeNameException
  {
    try {
      return theObj.getSpecFor().getAttribute(attributeName).isRequiredAttr();
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }
  /**
   * Maps the reference back to its local servant and compares the two wrapped objects with
   * BusinessObject.equals; POA lookup failures are only logged.
   */
  public boolean Iequals(IBusinessObject obj2) {
    IdlBusinessObject obj2Impl = null;
    try {
      obj2Impl = (IdlBusinessObject)
        CxCorbaConfig.getRootPOA().reference_to_servant(obj2);
    }
    catch (ObjectNotActive ona) {
      CxContext.log.logMsg(ona.getMessage());
    }
    catch (WrongAdapter wa) {
      CxContext.log.logMsg(wa.getMessage());
    }
    catch (WrongPolicy wp) {
      CxContext.log.logMsg(wp.getMessage());
    }
    BusinessObject y = obj2Impl.getContent();
    return theObj.equals(y);
  }
  /**
   * Same lookup as Iequals, but compares through equalKeys, so objects that differ only outside
   * their key attributes can still match.
   */
  public boolean IequalsKeys(IBusinessObject obj2) {
    IdlBusinessObject obj2Impl = null;
    try {
      obj2Impl = (IdlBusinessObject)
        CxCorbaConfig.getRootPOA().reference_to_servant(obj2);
    }
    catch (ObjectNotActive ona) {
    CxContext.log.logMsg(ona.getMessage());
    }
    catch (WrongAdapter wa) {
      CxContext.log.logMsg(wa.getMessage());
    }
    catch (WrongPolicy wp) {
      CxContext.log.logMsg(wp.getMessage());
    }
    BusinessObject temp = obj2Impl.getContent();
    return theObj.equalKeys(temp);
  }
  /**
   * Returns the spec's numeric type code for the attribute; the meaning of each number is defined
   * by the spec classes.
   */
  public int IgetAttributeType(String attributeName)
    throws IInvalidAttributeNameException
  {
    try {
      return theObj.getSpecFor().getAttribute(attributeName).getTypeNum();
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }
  public int IgetAttributeTypeAtIndex(int index)
    throws IInvalidIndexException
  {
    try {
      // Looks up the attribute by position in the spec; an out-of-range position arrives as
      // CxObjectNoSuchAttributeException and is rethrown as an index error.
      return theObj.getSpecFor().getAttribute(index).getTypeNum();
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidIndexException(e.getMessage());
    }
  }
  public boolean IisAttributeMultipleCardinality(String attributeName)
    throws IInvalidAttributeNameException
  {
    try {
      return theObj.getSpecFor().getAttribute(attributeName).isMultipleCard();
    }
    catch (CxObjectNoSuchAttributeException e) {
      throw new IInvalidAttributeNameException(e.getMessage());
    }
  }
  /**
   * Parses externalData into the existing theObj rather than a new object, so on success the
   * servant's current attributes are overwritten in place.
   */
  public void IsetAttributes(String externalData, String mimeType) 
      throws IMalFormedDataException {
    DataHandler dtHandler = null;
    try {
      // A new handler is created for the given MIME type on every call, and tracing is routed to
      // the data-handler subsystem before parsing starts.
      dtHandler = DataHandler.createHandler(null,mimeType,null,null);
      dtHandler.setOption(InterchangeAccessSession.TRACINGSUBSYSTEM,
                        InterchangeAccessSession.DATAHANDLERS);
      dtHandler.getBO(externalData,theObj,null);
      dtHandler = null ;
    }
    catch (Throwable e) {
      // Any Throwable, including an unknown MIME type or a parse error, is reported as
      // IMalFormedDataException with the exception's toString text.
      throw new IMalFormedDataException(e.toString());
    }
  }
  public String ItoExternalForm(String mimeType) 
      throws IMalFormedDataException {
    DataHandler dtHandler = null;
    try {
      // The native format name is matched ignoring case, so "valredorboformat" also skips the data
      // handlers; a null mimeType throws NullPointerException here, which the catch below turns
      // into IMalFormedDataException.
      if (mimeType.equalsIgnoreCase("ValreDorBoFormat")) {
        return theObj.toStringMessage().toString();
      }
      else {
        dtHandler = DataHandler.createHandler(null,mimeType,null,null);
        dtHandler.setOption(InterchangeAccessSession.TRACINGSUBSYSTEM,
                        InterchangeAccessSession.DATAHANDLERS);
        // The handler renders theObj without changing it and the result is returned directly.
        String result = dtHandler.getStringFromBO(theObj,null);
        dtHandler = null ;
        return result;
      }
    }
    catch (Throwable e) {
      // Builds message 30019 from the method label and the full exception text before throwing the
      // IDL exception.
      CxContext.msgs.generateMsg(30019, 6, 
         ITOEXTERNALFROM, CxLogging.getExceptionString(e));

      throw new IMalFormedDataException(e.toString());
    }
  }

  public int IgetAttributeCount()
  {
    // The count comes from the spec, so it covers every defined attribute whether or not this
    // instance has values set.
    return (theObj.getSpecFor().getAttributeCount());
  }

  public String IgetAttributeName(int position) throws IInvalidIndexException
  {
    try {
      // Resolves the name by position; a position the object cannot resolve raises
      // IInvalidIndexException.
      return(theObj.getAttrType(position).getName());
    }
    catch(CxObjectNoSuchAttributeException e) {
      throw new IInvalidIndexException(e.getMessage());
    }
  }

  /**
   * Gives local code the wrapped object itself; the setters and equality methods use it after
   * reference_to_servant to reach the BusinessObject behind another servant.
   */
  public BusinessObject getContent() {
    return theObj;
  }
}
