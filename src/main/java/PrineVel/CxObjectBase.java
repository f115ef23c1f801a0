package PrineVel;

import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Exceptions.SetDefaultFailedException;

import java.util.Enumeration;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * The implementation for a CxObject.   Please note that the CxObjectBase class
 * should not typically be used by user code.  The BusinessObject class(es) should
 * be used instead.  The CxObjectSpec class should also not typically be used by
 * user code.  The "spec" stuff is used by the framework.
 */
public class CxObjectBase extends PrineVelObjectBase implements CxObject
{

  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
  /**
  *Here for performance reasons.  Note that the Object"s should only
  *hold String or CxObject derivations.
  **/
  protected Object []Values;
  /**
   * Holds the result of calling actualGetKeyAttrs.  Stored as a CxVector.
   *
   */
  protected CxVector keyValues;

  /**
  *
  * NULL_VALUE is used to indicate that this attribute is not covered by
  * this object.
  *
  */
  public static String NULL_VALUE;
  /**
  *
  * BLANK_VALUE is used to indicate that this object needs to clear this
  * attribute to null or blanks.
  *
  */
  public static String BLANK_VALUE;

  protected static String nullStr;

  protected static String DUMP_FORMAT_HEADER;
  protected static String HEADER_MARKER;

  /**
   * BO spec so we dont need singleton lookup
   */
  protected CxObjectSpec theSpec;
  
  /**
   * Pointer to the parent of this object within a tree if applicable
   */
  protected CxObject Parent;
  
  /**
   * The following two constants are used to split up multiple tokens in an attribute name string
   */
  public static final String SUBSCRIPT_START = "[";
  public static final String SUBSCRIPT_END = "]";
  /**
   * Single value for compares/get/etc with subscript
   */
  public static final int SUBSCRIPT_NONE = -1;
  /**
   * Attribute name separator
   */
  public static final String FIELD_SEPARATOR = ".";
  public static final String NULL_ATTRIBUTE_SPECIFICATION = "<null attribute name specified>";

  static
  {
    NULL_VALUE = null;
    BLANK_VALUE = "";
    nullStr = "";
    DUMP_FORMAT_HEADER = "CxObjectBase Dump";
    HEADER_MARKER = "CxObjectBase";
  }

  /**
  *
  * Standard constructor for creating a CxObject via factory.  All base constructors
  * should have the same signature eventually.
  */
  CxObjectBase()
  {
  }

  /**
  *
  * @param spec the description of the CxObject being constructed
  * @param values an array of values to set intially into the object
  * @exception CxObjectInvalidAttrException if there is an error setting values in the constructor
  *
  */
  CxObjectBase(CxObjectSpec spec, Object[] values)
  throws CxObjectInvalidAttrException
  {
    // The spec must be set before setAttrValues, which checks the array length against the spec's
    // attribute count. The key cache is built last because it reads the new values.
    theSpec = spec;
    setAttrValues(values);
    // cache the set of key attrs, now that we've got our attrs
    cacheKeyAttrs();
  }

  /**
   * Create a CxObject from a StringMessage
   */
  CxObjectBase(StringMessage specString)
  throws SerializationVersionFormatException
  {
    super(specString);
  }

  /**
  *
  * @return the name of the CxObjectSpec describing this object.
  *
  */
  public String getName()
  {
    return theSpec.getName();
  }

  /**
  *
  * @return the cxversion specifying this versioned entry in spec manager for this object.
  *
  */
  public CxVersion getVersion()
  {
    return theSpec.getVersion();
  }

  public CxObjectSpec getSpecFor()
  {
    return theSpec;
  }

  /**
   * Only the spec is replaced; Values and the key cache are left untouched. The array length must
   * therefore still match the new spec's attribute count for positional lookups to stay in range.
   */
  public void setSpecFor(CxObjectSpec newSpec)
  {
    theSpec = newSpec;
  }

  /**
  *
  * @param name the text name of the object attribute
  * @return the value of the specified object attribute
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public Object getAttrValue(String name)
  throws CxObjectNoSuchAttributeException
  {
    int i = theSpec.getAttributeIndex(name);
    return Values[i];
  }

  /**
  *
  * @return The list of attribute values for this object. This is
  *         made protected because attributes must be encapsulated within
  *         context, with the assumption that there will be another method
  *         provided to get the attribute values when necessary.
  */
  protected Object[] getAttrValues()
  {
    return Values;
  }

  /**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @return the value of the specified object attribute
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public Object getAttrValue(int pos)
  throws CxObjectNoSuchAttributeException
  {
    // Valid positions are 0 to Values.length - 1. The message carries the position, the object
    // name and the length, e.g. position 7 on a 5-attribute object.
    if (pos < Values.length && pos >= 0)
    {
      return Values[pos];
    }

    Integer lengthI = new Integer(Values.length);
    Integer posI = new Integer(pos);
    throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(67, 6,posI.toString(),getName(),lengthI.toString()));
  }

  /**
  *
  * @param name the text name of the object attribute
  * @param subscript the subscript of the container containing the Xxobjects
  * @return the value of the specified object attribute
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public Object getAttrValue(String name, int subscript)
  throws CxObjectNoSuchAttributeException
  {
    int i = theSpec.getAttributeIndex(name);
    return getAttrValue(i,subscript);
  }

  /**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @param subscript the subscript of the container containing the Xxobjects
  * @return the value of the specified object attribute
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public Object getAttrValue(int pos, int subscript)
  throws CxObjectNoSuchAttributeException
  {
    CxObjectAttr theAttr = theSpec.getAttribute(pos);

    // For a multiple-cardinality object attribute the subscript indexes the container, and an
    // absent container gives null rather than an error. Every other attribute holds exactly one
    // value, reachable only at subscript 0.
    if (theAttr.isObjectType() == true && theAttr.isMultipleCard())
    {
      // If the contained object is there, return it
	  if (Values[pos] != null)
	  {
        return ((CxObjectContainer)Values[pos]).getObject(subscript);
	  } 
	  return null;
    }
    if(subscript==0)
    {
      return Values[pos];
    }
    CxVector params = new CxVector(3);
    params.addElement(Integer.toString(subscript));
    params.addElement(theAttr.getName());
    params.addElement("1");
    throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(67, 7, params));
  }

  /**
  *
  * This method will instantaite an object representing the type of object that is valid
  * for the specified attribute
  * @param pos the attribute position to use
  * @return the instantiated object or null if error
  *
  */
  public Object makeNewAttrObject(int pos)
  throws CxObjectNoSuchAttributeException
  {
    CxObjectAttr theAttr = theSpec.getAttribute(pos);

    // Type 0 builds a BusinessObject from the attribute's type name and BO version. Any other type
    // is loaded by class name and created through its no-argument constructor. Every failure ends
    // in null.
    switch (theAttr.getTypeNum())
    {
    case 0:
      try
      {
        return new BusinessObject(theAttr.getTypeName(), theAttr.getBOVersion(), true);
      } catch (BusObjSpecNameNotFoundException e) {}
      break;
    default:
      try
      {
        // generic implementation for general objects
        Class t = Class.forName(theAttr.getTypeName());
        return t.newInstance();
      } catch (Exception e) {}
      break;
    }
    return null;
  }

    /**
     * @param name the name of the attribute relative
     * @return the instantiated object or null if error
     * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
     */
    public Object makeNewAttrObject(String name) throws CxObjectNoSuchAttributeException
    {
        return makeNewAttrObject(theSpec.getAttributeIndex(name));
    }

    /**
  *
  *
  * @return a unique string representing the key attributes of the object
  */
  public synchronized String getKeyStr()
  {
    // Built from the cached keyValues, not from Values. Nothing in this class refreshes the cache
    // after it is built, so key strings replaced later through setAttrValue or setKeyAttrs do not
    // show here. Parts are joined with no separator: keys "12" and "AB" give "12AB".
    CxStringBuffer sb = new CxStringBuffer();
    CxVector keys = getKeyAttrs();
    int numKeys = (keys == null) ? 0 : keys.size();
    for (int i = 0 ; i < numKeys ; i++)
    {
      Object keyElem = keyValues.elementAt(i);

      if (keyElem instanceof BusinessObject) {
        sb.append(((BusinessObject)keyElem).getChildKey());
      } else if (keyElem instanceof CxObjectContainer) {
        // A container key contributes only the child key of its first element, index 0.
        sb.append(((BusinessObject)((CxObjectContainer)keyElem).getObject(0)).
                  getChildKey());
      } else {
        sb.append((String)keyElem);
      }
    }

    return (sb.toString());

  }

/**
  *
  *
  * @return the key value of the attribute name.
     * @param keyAttrName the name of the key attribute whose value should be returned
     *
  *Currently only works on One key value returns
  */
    public synchronized String getKeyValueByName(String keyAttrName)
    {
      String stringKey = null;
      CxObjectAttr curAttr = null;

      // Every position is scanned and the last match is kept, so with duplicate names the later
      // key attribute wins. A matching name that is not a key, or no match at all, gives null.
      for (int i = 0; i < Values.length; i++)
      {

        try
        {
          curAttr = theSpec.getAttribute(i);
        }
        catch (CxObjectNoSuchAttributeException e)
        {
          return null;
        }

        if ((curAttr.getName()).equals(keyAttrName) && curAttr.isKeyAttr())
        {
          Object key = Values[i];
          if (key instanceof BusinessObject) {
            stringKey = ((BusinessObject)key).getChildKey();
          } else if (key instanceof CxObjectContainer) {
            stringKey = ((BusinessObject)((CxObjectContainer)key).getObject(0)).getChildKey();
          } else {
           stringKey = (String)key;
          }
        }

     }
     return stringKey;
    }

    public synchronized CxVector getKeyAttrs()
    {
      // The cache is filled lazily. When the spec has no key attributes it stays null and is
      // rebuilt on every call, because actualGetKeyAttrs returns null in that case.
      if (keyValues == null)
        cacheKeyAttrs();
      return keyValues;
    }

    /**
     * Calculate the set of key attrs for this object, and
     * save the values obtained.  This calls actualGetKeyAttrs
     * which creates a new CxVector each time, and saves us CPU
     * cycles when this is repeatedly called.
     *
     */
    private synchronized void cacheKeyAttrs()
    {
      keyValues = actualGetKeyAttrs();
    }

    /**
    *
    *
    * @return a vector of key attributes for the object
    */
    private synchronized CxVector actualGetKeyAttrs()
    {
      // Key values are collected in attribute order. The result is null, not an empty vector, when
      // there are no key attributes or a position cannot be resolved.
      CxVector tmp = new CxVector();
      CxObjectAttr curAttr;

      for (int i = 0; i < Values.length; i++)
      {

        try
        {
          curAttr = theSpec.getAttribute(i);
        }
        catch (CxObjectNoSuchAttributeException e)
        {
          return null;
        }

        if (curAttr.isKeyAttr())
        {
          tmp.addElement(Values[i]);
        }

     }

     if (tmp.size() > 0)
        return (tmp);

     return null;
    }

  /**
  *
  * @return A unique string used to identify this object to a parent or
  *         within an object container.
  */
  public String getChildKey()
  {
    String    stringKey   = null;
    // Key values are concatenated in attribute order with no separator. Nested objects contribute
    // their own child key, so keys of a hierarchy nest into one string.
    String    keyToReturn = new String();
    CxVector     keys    = this.getKeyAttrs();
    if (keys == null) return keyToReturn;
    Enumeration enumeration = keys.elements();

    while(enumeration.hasMoreElements())
    {
      Object key = enumeration.nextElement();
      if (key instanceof BusinessObject) {
        stringKey = ((BusinessObject)key).getChildKey();
      } else if (key instanceof CxObjectContainer) {
        stringKey = ((BusinessObject)((CxObjectContainer)key).getObject(0)).getChildKey();
      } else {
        stringKey = (String)key;
      }

      keyToReturn = keyToReturn+stringKey;
    }

    return(keyToReturn);
  }


  /**
   *
   * @return Returns a vector of CxAttrNameValueString, containing the key atributes name/values (pairs) for an object
   */
    public synchronized CxVector getKeyAttrPairs()
    {
      CxVector tmp = new CxVector();
      CxAttrNameValueString keyattrPair = null;
      CxObjectAttr curAttr;

      for (int i = 0; i < Values.length; i++)
      {

        try
        {
          curAttr = theSpec.getAttribute(i);
        }
        catch (CxObjectNoSuchAttributeException e)
        {
          return null;
        }

        if (curAttr.isKeyAttr())
        {
          keyattrPair = new CxAttrNameValueString();

          keyattrPair.keyName = new String(curAttr.AttribName);

          // An unset key is reported as BLANK_VALUE, so the pairs never carry a null value.
          if (Values[i] == null)
            keyattrPair.keyValue = new String(BLANK_VALUE);
          else
            keyattrPair.keyValue = new String(Values[i].toString());

          tmp.addElement(keyattrPair);
        }
      }

      // Null rather than an empty vector when the object has no key attributes.
      if (tmp.size() > 0)
         return (tmp);
      else
      {
        return null;
      }
    }

    public int hashCode()
    {
      // Depends on the key string only, so objects with the same key values hash alike whatever
      // their other attributes hold.
      return getKeyStr().hashCode();
    }

  /**
  *
  * @param keyValues give this object's key vector values.
  * @exception CxObjectNoSuchAttributeException if object's key vector changes
  * @exception CxObjectInvalidAttrException if there is an error setting values in the keyvector
  *
  */
    public void setKeyAttrs(CxVector keyValues)
  throws CxObjectNoSuchAttributeException,
  CxObjectInvalidAttrException
  {
      Enumeration enumeration = keyValues.elements();
      CxObjectAttr curAttr;
      // The vector is consumed one element per key position, in attribute order, and non-key
      // positions consume nothing. The vector must therefore list key values in the same order as
      // the spec's key attributes.
      for (int i = 0; (enumeration.hasMoreElements()) && (i <= Values.length);  i++)
      {
          curAttr = theSpec.getAttribute(i);
          if (curAttr.isKeyAttr())
              setAttrValue(i, enumeration.nextElement());
      }

  }

  /**
  *
  * @param name the text name of the object attribute
  * @return the type object describing the specified object attribute
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public CxObjectAttr getAttrType(String name)
  throws CxObjectNoSuchAttributeException
  {
    return theSpec.getAttribute(name);
  }

  /**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @return the type object describing the specified object attribute
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public CxObjectAttr getAttrType(int pos)
  throws CxObjectNoSuchAttributeException
  {
    return theSpec.getAttribute(pos);
  }

  /**
  *
  * @param name the text name of the object attribute
  * @return the object descriptor containing the specified object attributes definition
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public CxObjectAttr getAttrDesc(String name)
  throws CxObjectNoSuchAttributeException
  {
    // A null name is rejected here, with a message naming this object, before it reaches the spec
    // lookup.
    if (name == null){
      throw new CxObjectNoSuchAttributeException(
          CxContext.msgs.generateMsg(17129,6,"Null",this.getName()));
    }

    return getAttrType(name);
  }

  /**
  *
  * @param position the position relative to ZERO of the object attribute
  * @return the object descriptor containing the specified object attributes definition
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public CxObjectAttr getAttrDesc(int position)
  throws CxObjectNoSuchAttributeException
  {

    return getAttrType(position);
  }

  /**
  *
  * @param name the text name of the object attribute
  * @param new value the value to be written to the object attribute
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  * @exception CxObjectInvalidAttrException when the new value cannot be validated against the specification.
  *
  */
  public void setAttrValue( String name, Object newval)
  throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
  {
    setAttrValue(theSpec.getAttributeIndex(name), newval);
  }

  /**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @param new value the value to be written to the object attribute
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  * @exception CxObjectInvalidAttrException when the new value cannot be validated against the specification.
  *
  */
  public void setAttrValue( int pos, Object newval)
  throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
  {

    CxObjectAttr theAttr = theSpec.getAttribute(pos);

    // Type number 0 marks an object-reference attribute. Numbers 1 through 7 are stored as
    // strings, and any other number is rejected.
    switch(theAttr.getTypeNum())
    {
    case 0:
      // allow null to be set
      if ( newval == null )
      {
        Values[pos] = null;
        break;
      }
      // Spec names are matched against the attribute's type name without regard to case. The
      // child's parent is set to this object so dirty flags propagate upward.
      if ( theAttr.hasCardinality("1"))
      {
        // verify that the object is a valid object
        if( newval instanceof CxObjectBase &&
            ((CxObjectBase)newval).getName().equalsIgnoreCase(theAttr.getTypeName()))
        {
          Values[pos] = newval;
          // set the link back to create a doubly linked list
          ((CxObjectBase)newval).setParent(this);
        }
        else
        {
          throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(58, 6));
        }
      }
      else if( newval instanceof CxObjectContainer || newval instanceof CxObjectBase )
      {
        // cardinality > 1, validate the container

        if( newval instanceof CxObjectContainer )
        {
          CxObjectSpec  containerSpec;
          containerSpec = ((CxObjectContainer)newval).getTheSpec();
          if (containerSpec != null &&
            containerSpec.getName().equalsIgnoreCase(theAttr.getTypeName()))
          {
            Values[pos] = newval;
            // set the link back to create a doubly linked list
            ((CxObjectContainer)newval).setParent(this);
          }
          else
          {
            throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(58, 6));
          }
        }
        else // newval instanceof CxObjectBase
        {
          if (((CxObjectBase)newval).getName().equalsIgnoreCase(theAttr.getTypeName()))
          {
            if (Values[pos] == null)
            {
              Values[pos] = new CxObjectContainer(((CxObject)newval).getSpecFor());
            }
            ((CxObjectContainer)Values[pos]).insertObject((CxObject) newval);
            // set the link back to create a doubly linked list
            ((CxObjectBase)newval).setParent(this);
          }
          else
          {
            throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(58, 6));
          }
        }
      }
      else
      {
        throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(58, 6));
      }
      break;
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
      // At this point, all types other than object types are strings but we should
      //    add validating logic for these types
      Values[pos] = ( newval != null ) ? newval.toString() : newval ;
      break;
    default:

      CxVector params = new CxVector(3);
      params.addElement(newval.toString());
      params.addElement(theSpec.getAttribute(pos).AttribName);
      params.addElement(getName());
      throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(58, 6));
    }

    // flag the stringified dirty flag (and parent's)
    this.setStringifiedDirtyFlag(true);
  }

  /**
  *
  * @param name the text name of the object attribute
  * @param subscript the subscript of the container containing the Xxobjects
  * @param new value the value to be written to the object attribute
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  * @exception CxObjectInvalidAttrException when the new value cannot be validated against the specification.
  *
  */
  public void setAttrValue( String name, int subscript, Object newval)
  throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
  {
    setAttrValue(theSpec.getAttributeIndex(name), subscript, newval);
  }

/**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @param subscript the subscript of the container containing the Xxobjects
  * @param new value the value to be written to the object attribute.
     * 					This might need to be type cast into the desired object type by caller.
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  * @exception CxObjectInvalidAttrException when the new value cannot be validated against the specification.
  *
  */
  public void setAttrValue( int pos, int subscript, Object newval)
  throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
  {

    CxObjectAttr theAttr = theSpec.getAttribute(pos);
    // Only a CxObjectBase can go into a subscripted slot. Null and strings are rejected with a
    // message naming the attribute and the subscript.
    if ( newval == null || newval instanceof CxObjectBase != true )
    {
      CxVector params=new CxVector(3);
      params.addElement(theAttr.getName());
      params.addElement(Integer.toString(subscript));
      throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(106, 6, params));
    }

    if(theAttr.isObjectType() != true)
    {
      CxVector params=new CxVector(3);
      params.addElement(Integer.toString(subscript));
      params.addElement(theAttr.getName());
      params.addElement("1");
      throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(67, 7, params));
    }
    ((CxObjectBase)newval).setParent(this);
    // For a container, the element at the subscript is set through CxObjectContainer.setObject. A
    // single-cardinality object attribute accepts subscript 0 only. Both branches require isType
    // to accept the value.
    if(theAttr.isMultipleCard() == true && theAttr.isType(newval) == true)
    {
      if(Values[pos]==null)
      {
        Values[pos]=new CxObjectContainer(((CxObject)newval).getSpecFor());
      }
      ((CxObjectContainer)Values[pos]).setObject(subscript, (CxObject)newval);
    }
    else if(subscript==0 && theAttr.isType(newval) == true)
    {
      Values[pos] = newval;
    }
    else
    {
      CxVector params=new CxVector(3);
      params.addElement(Integer.toString(subscript));
      params.addElement(theAttr.getName());
      params.addElement("1");
      throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(67, 7, params));
    }

    // flag the stringified dirty flag (and parent's)
    this.setStringifiedDirtyFlag(true);
  }

/**
  *
  * @param new set of values to be loaded into all the object attributes.  Used by the constructor.
  * @exception CxObjectInvalidAttrException if there is an error setting values in the values array.
  *
  */
  public void setAttrValues(Object []values)
  throws CxObjectInvalidAttrException
  {
    // A non-null array must have exactly one entry per spec attribute. The array is cloned so this
    // object never shares its slots with the caller. The elements themselves (strings, child
    // objects, containers) are shared, not copied.
    if( values != null && values.length != theSpec.getAttributeCount() )
    {
      throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(59, 6));
    }

    /*
     * If this CxObjectBase is BusinessObject, it must have
     * distinct values[] array from the values[] in the newly created
     * Attr. If not the BusinessObject in Attr and the BusinessObject
     * outside Attr are identical.
     */
    Object [] tempVals = values.clone();

    Values = tempVals;
  }

  /**
   * Sets up object attributes with their defaults.
   * 1. Every simple attribute with a non-empty default is set to that default.
   * 2. If necessary, allocate empty containers
   * 3. Child objects are processed the same way.
   */
  public void setDefaultAttrValues()
  {
    try
    {
      // Any lookup or validation failure ends the whole pass quietly, leaving later attributes and
      // children untouched.
      for(int i = 0; i < getAttrCount(); ++i)
      { 
        CxObjectAttr theAttr = theSpec.getAttribute(i);
        if ( theAttr.isObjectType() ) // Reference
        { 
          Object curAttrVal;
          // An empty container is allocated for each unset multiple-cardinality attribute. The
          // BusinessObject built here serves only to obtain the spec for that container.
          if (theAttr.isMultipleCard() && getAttrValue(i) == null)
          {
            BusinessObject temp = null;
            try
            {
              temp = new BusinessObject(theAttr.getTypeName());
            }
            catch (BusObjSpecNameNotFoundException e) {}
            CxObjectContainer container = new CxObjectContainer(temp.getSpecFor());
            Values[i] = container;
          }
          if ( null != (curAttrVal = getAttrValue(i)) )
          {
            if ( theAttr.isMultipleCard() ) // Container
            { 
              CxObjectContainer container = (CxObjectContainer) curAttrVal;
              for (int j=0; j<container.getObjectCount(); j++)
              {
                CxObjectBase childObj = (CxObjectBase)container.getObject(j);
                childObj.setDefaultAttrValues();
              }
            }
            else // Root to Child or Sibling object, eg. Ordering Customer or SalesRep
            {
              CxObjectBase childObj = (CxObjectBase) curAttrVal;
              childObj.setDefaultAttrValues();
            }
          }
        }
        else
        {
          String defaultVal;
          // Only non-empty defaults are applied; an empty default leaves the attribute as it is.
          // Single-cardinality children that are unset stay unset.
          if ( null != (defaultVal = theAttr.getDefault()) && defaultVal.length() > 0 )
            this.setAttrValue(i, defaultVal);
        }
      }
    }
    catch (CxObjectNoSuchAttributeException e) {}
    catch (CxObjectInvalidAttrException i) {}
  }


  /**
   * Sets up object attributes with their defaults.
   * 1. Simple attributes with a non-empty default are set to that default.
   * 2. n = numObjects ie populate all containers with this many contained objects.
   */

   public void setDefaultAttrValues(int numContainedObjs)
  {
    try
    {
      // Every object attribute gets newly built children: a single child is replaced and
      // containers are appended to. The count is passed down unchanged, so with 2 per container
      // and containers three levels deep, the bottom level holds 2 × 2 × 2 = 8 objects.
      for(int i = 0; i < getAttrCount(); ++i)
      { 

        CxObjectAttr curAttr = getAttrType(i);
        if ( curAttr.isObjectType() ) // Reference
        { 
          if ( curAttr.isMultipleCard() ) // Container
          { 
            for (int j=0; j<numContainedObjs; j++)
            {
              CxObjectBase temp = (CxObjectBase) makeNewAttrObject(i);
              temp.setDefaultAttrValues(numContainedObjs);
              this.setAttrValue(i,temp);
            }
          }
          else
          {
            CxObjectBase temp = (CxObjectBase) makeNewAttrObject(i);
            temp.setDefaultAttrValues(numContainedObjs);
            this.setAttrValue(i,temp);
          }
        }
        else
        {
          String defaultVal;
          if ( null != (defaultVal = curAttr.getDefault()) )
          {
            if ( defaultVal.length() > 0 )
            {
              setAttrValue(i, defaultVal);
            }
          }
        }
      }
    }
    catch (CxObjectNoSuchAttributeException e) {}
    catch (CxObjectInvalidAttrException i) {}
  }

  /**
   * Sets the key and object event id attributes to random values,
   * optionally also in the child objects.
   *
   */

  public void randomizeKeyAttrs(Random randomKeyGenerator, boolean doSubObjects)
  {
    try
    {
      // Key and object event id attributes receive a random int as a string, e.g. "-1548023".
      // Object attributes are descended only when doSubObjects is set. The first failure ends the
      // pass silently.
      for(int i = 0; i < getAttrCount(); ++i)
      {
        CxObjectAttr curAttr = getAttrType(i);

        if (curAttr.isObjectType() && doSubObjects)
        {
          if (curAttr.isMultipleCard())
          {
            CxObjectContainer theCont = (CxObjectContainer)(Values[i]);
            if (theCont == null) continue;
            Enumeration objectList = theCont.getObjectList();

			while ( objectList.hasMoreElements() )
            {
              CxObjectBase pCurObj = (CxObjectBase)objectList.nextElement();
              pCurObj.randomizeKeyAttrs(randomKeyGenerator, doSubObjects);
            }
          }
          else
          {
            CxObjectBase pChildObj = (CxObjectBase) (Values[i]);
            if (pChildObj != null)
              pChildObj.randomizeKeyAttrs(randomKeyGenerator, doSubObjects);
          }
        }
        else if (curAttr.isKeyAttr() || curAttr.isObjectEventIdAttr())
        {
          setAttrValue(i, String.valueOf(randomKeyGenerator.nextInt()));
        }
      }
    }

    catch (CxObjectNoSuchAttributeException e)
    {

    }
    catch (CxObjectInvalidAttrException i)
    {

    }
  }

/**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @return the default value
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public String getDefaultAttrValue(int pos)
  throws CxObjectNoSuchAttributeException
  {
    if (pos < Values.length && pos >= 0)
    {
      return theSpec.getAttribute(pos).getDefault();
    }

    Integer lengthI = new Integer(Values.length);
    Integer posI = new Integer(pos);
    throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(67, 6,posI.toString(),getName(),lengthI.toString()));

  }

/**
  *
  * @param name the text name of the object attribute
  * @return the default value
  * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
  *
  */
  public String getDefaultAttrValue(String name)
  throws CxObjectNoSuchAttributeException
  {
    int i = theSpec.getAttributeIndex(name);
    return getDefaultAttrValue(i);
  }


/**
  *
  * @param name the text name of the object attribute
  * @return true if the attribute is set to blank
  *
  */
  public boolean isBlank( String name)
  {
    boolean ret = false;

    try
    {
      // This is an identity comparison: only a value that is the same instance as BLANK_VALUE
      // counts, and an equal string built at run time does not. isBlankValue also accepts equal
      // strings. An unknown name gives false.
      ret = (getAttrValue(name) == BLANK_VALUE);
    }
    catch (CxObjectNoSuchAttributeException e) {}

    return ret;
  }

/**
  * This call throws error if attribute is not found.
*
  * @param name the text name of the object attribute
  * @return true if the attribute is set to blank
  * @exception CxObjectNoSuchAttributeException, when unable to find the object attribute.
  *
  */
  public boolean isBlankWithException( String name) throws
  	 CxObjectNoSuchAttributeException
  {
    return (getAttrValue(name) == BLANK_VALUE);
  }


/**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @return true if the attribute is set to blank
  *
  */
  public boolean isBlank( int pos)
  {

    boolean ret = false;

    try
    {
      ret = (getAttrValue(pos) == BLANK_VALUE);
    }
    catch (CxObjectNoSuchAttributeException e) {}

    return ret;
  }


/**
  *
  * @param name the text name of the object attribute
  * @return true if the desired value is NULL_VALUE, false for all other cases
  *
  */
  public boolean isIgnore( String name)
  {
    boolean ret = false;

    try
    {
      // With the default null NULL_VALUE this is true for any unset attribute. An unknown name
      // gives false.
      ret = (getAttrValue(name) == NULL_VALUE);
    }
    catch (CxObjectNoSuchAttributeException e) { }

    return ret;
  }

/**
  * This call throws error if attribute is not found.
*
  * @param attrName the text name of the object attribute
  * @return true if the desired value is NULL_VALUE, false for all other cases
  * @exception CxObjectNoSuchAttributeException, when unable to find the object attribute.
  *
  */
  public boolean isIgnoreWithException( String attrName)
  	throws CxObjectNoSuchAttributeException
  {
    return (getAttrValue(attrName) == NULL_VALUE);
  }
/**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @return true if the desired value is NULL_VALUE, false for all other cases
  *
  */
  public boolean isIgnore( int pos)
  {
    boolean ret = false;

    try
    {
      ret = (getAttrValue(pos) == NULL_VALUE);
    }
    catch (CxObjectNoSuchAttributeException e) {}

    return ret;
  }


/**
  *
  * @param value the value to test for blank
  * @return true if the desired value is BLANK_VALUE
  *
  */
  public static boolean isBlankValue( Object value)
  {
    if (value == null) return false;
    // Matches by identity or by equals, so with BLANK_VALUE as "" any empty string counts as
    // blank. Null is never blank.
    return (value == BLANK_VALUE || value.equals(BLANK_VALUE));
  }

/**
  *
  * @param value the value to test for null
  * @return true if the desired value is NULL_VALUE, false for all other cases
  *
  */
  public static boolean isIgnoreValue( Object value)
  {
    // Null always counts as ignore, even after NULL_VALUE has been replaced.
    return (value == NULL_VALUE || value == null);
  }


  /**
   * @param the CxObjectBase to compare this CxObjectBase too.
   * @return a list/enumeration of attributes positions which do not match the target object.
   * @exception CxObjectNoSuchAttributeException to throw by getAttrValue(i)
   */
    public Enumeration findUnequalAttributes(CxObjectBase objToCompareTo)
        throws CxObjectNoSuchAttributeException
  {
    CxVector unequalAttributes = new CxVector();
    // A null target gives an empty enumeration, but a target of a different spec gives null, so
    // callers must handle both. Positions come back as Integer objects in ascending order.
    if ( objToCompareTo == null ) return unequalAttributes.elements();

    CxObjectSpec mySpec = objToCompareTo.getSpecFor();
    if (!mySpec.equals(theSpec)) return null;

    for ( int i=0; i < Values.length; i++ ) {
        Object curAttr = objToCompareTo.getAttrValue(i);

        if (Values[i] != null) {
            if (!Values[i].equals(curAttr)) {
                unequalAttributes.addElement(new Integer(i));
          }
        } else {
            if (curAttr != null) {
            unequalAttributes.addElement(new Integer(i));
          }
        }

    }
    return unequalAttributes.elements();
  }

/**
  *
  * @return the number of attributes for this object
  *
  */
  public int getAttrCount()
  {
    // Once setAttrValues has accepted an array, this equals the spec's attribute count.
    return (Values.length);
  }


  /**
     * @return An enumeration of the values for all the attributes in use
     */
  public Enumeration getAttrValueList()
  {
    return(new CxObjectValuesEnumerator(Values));
  }


    // helper method for equals that compares business ID at the current level against the conditions at the target
    private boolean isIdentityEqual(CxObject targetObj, CxObject srcObj, BusObjSpec targetSpec, String targetParentKey, String srcMyKey, boolean nullsEqual)
    {
        // verify base objects are the same
        try
        {
            // Both objects must share a base type. The walk then climbs targetSpec's parent specs
            // until one declares targetParentKey, and compares the target's value for that
            // attribute with the source's value of srcMyKey. Any failed lookup gives false.
            if (!((BusObjSpec)targetObj.getSpecFor()).getBaseType().equals(((BusObjSpec)srcObj.getSpecFor()).getBaseType()))
                return false;
            BusObjSpec parentSpec = targetSpec.getParentSpec(targetSpec);
            // getParentSpec returning its own argument marks the root of the hierarchy, where no
            // link can exist.
            if (parentSpec.equals(targetSpec)) return false; // at root of business object hierarchy
            try
            {
                parentSpec.getAttribute(targetParentKey);
            }
            catch (CxObjectNoSuchAttributeException parentNoEx)
            {
                return isIdentityEqual(targetObj, srcObj, parentSpec, targetParentKey, srcMyKey, nullsEqual);
            }
            try
            {
                Object targetAttrVal = targetObj.getAttrValue(targetParentKey);
                Object srcAttrVal = srcObj.getAttrValue(srcMyKey);
                if (!nullsEqual && ((targetAttrVal == NULL_VALUE) || (srcAttrVal == NULL_VALUE)))
                    return false;
                return (srcAttrVal == null) ? nullsEqual : srcAttrVal.equals(targetAttrVal);
            }
            catch (CxObjectNoSuchAttributeException myNoEx) { return false; }
        }
        catch (BusObjSpecNameNotFoundException e)
        {
            return false;
        }
    }

 /**
  * Compare an existing business object to another business object.  This compares object names and attribute
  * values.  The equality must be based on the contents of the passed object.  That is, if I have an object
  * with 5 attributes set, but the passed object has only 2 of those 5 attributes set, the equals should return
  * true if the 2 attributes compare to each other.  The rationale is that subsets should be able to compare
  * themselves.  If we need to objects with a different set of attrs to compare there are different processing
  * requirements that need to be performed.
  *
  * @param obj Passed business object to compare to.
  * @return    Boolean of true or false
  */
  public boolean equals(Object obj, boolean searchShallow, boolean keyOnly, boolean nullsEqual, boolean checkVerb)
  {
    int		    i = 0;
    int		    maxLength = 0;
    CxObjectAttr		curAttrType;
    Object      curAttrVal;
    Object	    ourAttrVal;

    // satisfy the quick checks
    if (obj == NULL_VALUE) return (nullsEqual);
    if (!(obj instanceof CxObject)) return(false);
    CxObject targetObject = (CxObject) obj;
    CxObjectSpec mySpec = targetObject.getSpecFor();

    // first ensure the objects regard each other as the same name or are of the same family to start
    if (!mySpec.equals(theSpec))
    {
        if (keyOnly)
        {
            // run through the check both directions
            return (isIdentityEqual(targetObject, this, (BusObjSpec)theSpec, ((BusObjSpec)theSpec).getParentKey(), ((BusObjSpec)theSpec).getMyKey(), nullsEqual)
                || isIdentityEqual(this, targetObject, (BusObjSpec)mySpec, ((BusObjSpec)mySpec).getParentKey(), ((BusObjSpec)mySpec).getMyKey(), nullsEqual));
        }
        return(false);
    }

    // now check the attributes (non-object ones are compared in a shallow Sense, child objects are compared down)
    // search the attributes of this attr looking for the values in the target array
    maxLength = this.Values.length;
    // Positions are walked by this object's array length. The spec check above makes both sides
    // the same spec, so the indices line up. Object event id attributes are always skipped.
    // keyOnly skips non-key attributes, and searchShallow skips object-reference attributes (type
    // number 0).
    for (i = 0 ; i < maxLength ; i++)
    {

      // ensure the attr is the same in all cases and that the current attribute isn't an object with multiple cardinality
      try
      {
        curAttrType = targetObject.getAttrType(i);
      } catch (CxObjectNoSuchAttributeException e) {return false;}
      if (curAttrType.isObjectEventIdAttr())
      {
        continue;
      }
      boolean isObjectType = curAttrType.getTypeNum() == 0;
      if ((keyOnly && !curAttrType.isKeyAttr()) || (searchShallow && isObjectType)) continue;

      // ensure the values are equal (if either object is not populated, blow out)
      try
      {
        curAttrVal = targetObject.getAttrValue(i);
      } catch (CxObjectNoSuchAttributeException e) {return false;}
      // Only a NULL_VALUE held by this object is passed over. A NULL_VALUE in the target against a
      // value set here still reaches the comparison below, where a simple string never equals
      // null. So the skipping is one-sided: this object's unset attributes are the ones treated as
      // "don't care" when nullsEqual is true.
      ourAttrVal = this.Values[i];

      // if either is NULL (ie, not used by this interaction) they automatically - nullsEqual determines if they are considered the same (the default)
      if (!nullsEqual && ((curAttrVal == NULL_VALUE) || (ourAttrVal == NULL_VALUE))) return false;
      if (ourAttrVal != NULL_VALUE)
      {

      // if we are comparing child objects use the base object compare - otherwise handle simple attribute comparisons
      // we need to do polymorphic compares (real child might be subclass of BO) which is different for 1 vs Many here
      if (isObjectType)
      {
        // A single child must be a BusinessObject here, so anything else, including a blank
        // string, makes the compare fail. Containers delegate to CxObjectContainer.equals with the
        // same flags.
        if (curAttrType.getCardinality().equals("1"))
        {
          if (!(ourAttrVal instanceof BusinessObject))
          {
            return (false);
          }
          if (!((BusinessObject)ourAttrVal).equals(curAttrVal, nullsEqual, checkVerb))
          {
            return (false);
          }
        }
        else
        {
          if (!((CxObjectContainer)ourAttrVal).equals(curAttrVal, nullsEqual, checkVerb)) return(false);
        }
      }
      else if (!ourAttrVal.equals(curAttrVal)) return(false);
      }
    }

    // if we made it here then everything has to be the same!
    return(true);

  }

  /**
   * Compare an existing business object to another business object.  This compares object names and attribute
   * values.  The equality must be based on the contents of the passed object.  That is, if I have an object
   * with 5 attributes set, but the passed object has only 2 of those 5 attributes set, the equals should return
   * true if the 2 attributes compare to each other.  The rationale is that subsets should be able to compare
   * themselves.  If we need to objects with a different set of attrs to compare there are different processing
   * requirements that need to be performed.  This is a DEEP compare.
   *
   * @param obj Passed business object to compare to.
   * @return    Boolean of true or false
   */
  public boolean equals(Object obj)
  {
    return(equals(obj, false, false, true, true));
  }

  /**
   * Compare an existing business object's key attributes to another business object.  This compares object names and attribute
   * values of the key attributes.  The equality must be based on the contents of the passed object.  That is, if I have an object
   * with 5 attributes set, but the passed object has only 2 of those 5 attributes set, the equals should return
   * true if the 2 attributes compare to each other.  The rationale is that subsets should be able to compare
   * themselves.  This is a DEEP compare on the key attributes.
   *
   * @param obj Passed business object to compare to.
   * @return    Boolean of true or false
   */
      public boolean equalKeys(CxObject obj)
    {
    return(equals(obj, false, true, true, false));
  }

  /**
   * Compare an existing business object's key attributes to another business object.  This compares object names and attribute
   * values of the key attributes.  The equality must be based on the contents of the passed object.  That is, if I have an object
   * with 5 attributes set, but the passed object has only 2 of those 5 attributes set, the equals should return
   * true if the 2 attributes compare to each other.  The rationale is that subsets should be able to compare
   * themselves.  This is a DEEP compare on the key attributes.
   *
   * @param obj Passed business object to compare to.
   * @return    Boolean of true or false
   *
   * Set this to do loose "object" comparisons where we only require value compares
   */
    public boolean equalKeys(CxObject obj, boolean nullEqual)
    {
    return(equals(obj, false, true, nullEqual, false));
  }

  /**
   * Compare an existing business object to another business object.  This compares object names and attribute
   * values.  The equality must be based on the contents of the passed object.  That is, if I have an object
   * with 5 attributes set, but the passed object has only 2 of those 5 attributes set, the equals should return
   * true if the 2 attributes compare to each other.  The rationale is that subsets should be able to compare
   * themselves.  If we need to objects with a different set of attrs to compare there are different processing
   * requirements that need to be performed.  This is a shallow compare and it uses the check verb calculation for the 0 1 case.
   *
   * @param obj Passed business object to compare to.
   * @return    Boolean of true or false
   */
  public boolean equalsShallow(CxObject obj)
  {
    return(equals(obj, true, false, true, true));
  }

  /**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @return true if the attribute is equal to the passed value
  * to be compatible we must do some type checking and conversion
  *
  */
  public boolean equalAttr(int pos, Object value)
  {
    // A NULL_VALUE argument matches anything, as does a NULL_VALUE stored here. Any failure,
    // including a bad position, yields false.
    if (value == NULL_VALUE) return true;

    try
    {
      CxObjectAttr theAttr = theSpec.getAttribute(pos);
      // Container attributes skip isType; they accept only a CxObjectContainer or null.
      if (theAttr.isObjectType() == true && theAttr.isMultipleCard() == true)
      {
        if (value != null && value instanceof CxObjectContainer != true)
        {
          return false;
        }
      }
      else if (theAttr.isType(value) == false)
      {
        return false;
      }
      if (Values[pos] == NULL_VALUE) return true;
      if (Values[pos].equals(value) == false) return false;
      return true;
    }
    catch (Exception e) {}
    return false;
  }

  /**
  *
  * @param name the text name of the object attribute
  * @return true if the attribute is equal to the passed value
  * to be compatible we must do some type checking and conversion
  *
  */
  public boolean equalAttr(String name, Object value)
  {
    try
    {
      return (equalAttr(theSpec.getAttributeIndex(name), value));
    }
    catch (CxObjectNoSuchAttributeException e) {}
    return false;
  }

  /**
  *
  * @param pos the position relative to ZERO of the object attribute
  * @return postive number if this.value is greater than value
  *         zero if this.value is equal to value
  *         negative number if this.value is less than value
  *         MIN_VALUE is not a valid comparison
  *
  */
  public int compareAttr( int pos, Object value)
  throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
  {

    // A NULL_VALUE argument compares as equal.
    if (value == NULL_VALUE) return (0);

    // Everything thrown inside this try, including the two exceptions raised below, is caught at
    // the end. Object attributes, type mismatches and bad positions therefore all come back as
    // Integer.MIN_VALUE rather than as exceptions.
    try
    {
      CxObjectAttr theAttr = theSpec.getAttribute(pos);
      if (theAttr.isObjectType() == true)
      {
        CxVector params = new CxVector(3);
        params.addElement(value.toString());
        params.addElement(theAttr.AttribName);
        params.addElement(getName());
        throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(58, 6));
      }
      if (theAttr.isType(value) == false)
      {
        CxVector params = new CxVector(3);
        params.addElement(value.toString());
        params.addElement(theAttr.AttribName);
        params.addElement(getName());
        throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(58, 6));
      }
            if (Values[pos] != NULL_VALUE)
            {
          if (value != null)
          {
            // The comparison is on the string forms, so it is lexicographic: "10" against "9" is
            // negative.
            return Values[pos].toString().compareTo(value.toString());
          }
          else
          {
            return Integer.MIN_VALUE;
          }
        }
      // An unset stored value compares as equal to anything.
      return 0;
    }
    catch (Exception e) {}
    return Integer.MIN_VALUE;
  }

  /**
  *
  * @param name the text name of the object attribute
  * @return the comparison result, as for compareAttr(int, Object)
  *
  */
  public int compareAttr( String name, Object value)
  throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
  {
    return (compareAttr(theSpec.getAttributeIndex(name), value));
  }

  /**
  *
  * @param obj the CxObject to compare this object to
  * @return true if this object describes the same object as the obj argument.
  *
  */
  public boolean sameKind(CxObject obj)
  {
    if ( obj != null )
      return theSpec.equals(obj.getSpecFor());
    else
      return false;
  }

 /**
  *
  * Method to dump the attributes to DUMP_FORMAT
  * @param dumpBuffer a completely constructed dump buffer.
  *
  */
  protected void processDumpAttributes(CxStringBuffer dumpBuffer)
  {
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NAME + getName());


    // Simple attributes are written before object attributes, whatever their order in the spec.
    processDumpSimpleAttributes(dumpBuffer);
    processDumpObjectAttributes(dumpBuffer);
  }

  /**
  *
  * Method to dump the non-object attributes to DUMP_FORMAT
  * @param dumpBuffer a completely constructed dump buffer.
  *
  */
  protected void processDumpSimpleAttributes(CxStringBuffer dumpBuffer)
  {
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_ATTRHDR);
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);


    CxObjectAttr		attrib;

    int attribCount = theSpec.getAttributeCount();

    for (int i = 0; i < attribCount; i++)
    {
      try
      {
        attrib = theSpec.getAttribute(i);

        if (attrib.isObjectType() == false)
        {
          dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NEWLINE );
          dumpBuffer.append( attrib.toString());
          dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_COMMA );
          // Null and NULL_VALUE are tested before blank, so an unset attribute always prints as
          // the null marker.
          if (isIgnoreValue(Values[i]) == true)
          {
            dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NULL );
          }
          else if (isBlankValue(Values[i]) == true)
          {
            dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_BLANK );
          }
          else
          {
            dumpBuffer.append( Values[i]);
          }
        }
      }
      catch (CxObjectNoSuchAttributeException e)
      {
        dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NEWLINE );
        dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NULL );
      }

    }
  }

  /**
  *
  * Method to dump the object attributes to DUMP_FORMAT
  * @param dumpBuffer a completely constructed dump buffer.
  *
  */
  protected void processDumpObjectAttributes(CxStringBuffer dumpBuffer)
  {
    CxObjectAttr		curAttr;
    CxObjectContainer	cont;

    int attribCount = theSpec.getAttributeCount();

    for (int i = 0; i < attribCount; i++)
    {
      try
      {
        curAttr = theSpec.getAttribute(i);

        if (curAttr.isObjectType() == false)
          continue;

        dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NEWLINE );
        dumpBuffer.append( curAttr.toString());
        dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_COMMA );

        if (curAttr.getCardinality().equals("1") == true)
        {
          if (isBlankValue(Values[i]) == true)
          {
            dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_BLANK );
          }
          else if (isIgnoreValue(Values[i]) == true)
          {
            dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NULL );
          }
          else
          {
            ((CxObject) Values[i]).dump(dumpBuffer);
          }
        }
        else
        {
          if (isBlankValue(Values[i]) == true)
          {
            dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_BLANK );
          }
          else
          {
            cont = (CxObjectContainer) Values[i];
            // An unset container writes nothing after the comma.
            if (isIgnoreValue(cont) == true)
            {
              continue;
            }

            dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NEWLINE );
            dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_TYPE );

            if (cont.isDelta() == true)
            {
              dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_DELTA );
            }
            else
            {
              dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_AFTERIMAGE );
            }

            int objectCount = cont.getObjectCount();

            for (int j = 0; j < objectCount; j++)
            {
              cont.getObject(j).dump( dumpBuffer);
            }
          }
        }

      }
      catch (CxObjectNoSuchAttributeException e)
      {
        dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NEWLINE );
        dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NULL );
      }
      catch (NullPointerException e)
      {
        // A null element reached while dumping a container lands here and adds the null marker.
        dumpBuffer.append( PrineVelObjectBase.DUMP_FORMAT_NULL );
      }
    }
  }

  /**
   *
   * Method to process "my" contents from a StringMessage
   * @param messageBuffer a completely constructed StringMessage.
   *
   */
  protected void processFromStringMessage(StringMessage messageBuffer)
  {
    // noop
  }


  /**
   *
   * Method to process "my" contents to a StringMessage
   * @param messageBuffer a completely constructed StringMessage.
   *
   */
  protected void processToStringMessage(StringMessage messageBuffer)
  {
    // noop
  }


    /**
     * A version of the clone() method that returns an object instead
     * of casting it down and throwing exceptions
     * @return cloned object
     */
    public Object cloneValues()
    {
      // The copy is shallow: the returned array holds the same element references as this object.
      return (Values.clone());
    }

    public Object clone()
    {
        try
        {
            // Always builds a plain CxObjectBase, whatever the runtime class of this. The values
            // array is copied, but child objects and containers are shared with the original and
            // their parent links are left as they are. Returns null if the values are rejected.
            CxObjectBase newObj = new CxObjectBase(theSpec, Values);
            return (newObj);
        }
        catch (CxObjectInvalidAttrException e)
        {
            return (null);
        }
    }


  /**
   * Return the parent of this object within an object
   * composition
   *
   * @return CxObject parent of this
   */
  public CxObject getParent()
  {
    return (Parent);
  }


  /**
   * Set the stringified dirty flag.  If it changes, we need to notify this object's
   * parent as well
   *
   * @param flag dirty flag setting
   */
  public void setStringifiedDirtyFlag(boolean flag)
  {
    // The flag propagates only on a change, so the walk up stops at the first ancestor already in
    // that state. The parent must be a CxObjectBase.
    if (this.getStringifiedDirtyFlag() != flag)
    {
      super.setStringifiedDirtyFlag(flag);
      CxObjectBase parent = (CxObjectBase) getParent ();
      if (parent != null)
      {
        parent.setStringifiedDirtyFlag(flag);
      }//if (parent != null)...
    }
  }

  public static String getNULL_VALUE() {
    return NULL_VALUE;
  }

  /**
   * These markers are static, so replacing one changes its meaning for every object at once.
   * Values stored under the old marker are no longer recognised by the identity checks.
   */
  public static void setNULL_VALUE(String NULL_VALUE_) {
    NULL_VALUE = NULL_VALUE_;
  }

  public static String getBLANK_VALUE() {
    return BLANK_VALUE;
  }

  public static void setBLANK_VALUE(String BLANK_VALUE_) {
    BLANK_VALUE = BLANK_VALUE_;
  }

  public void setParent(CxObject Parent_) {
    Parent = Parent_;
  }

  /**
   * Sets the value of an attribute specified in dot-separated format.
   * Attribute names in the string must start at the same level as in this object.  
   * Tokens such as "[X]" should specify a container element when one is 
   * encountered.  If an intermediate token points to a contained object that 
   * isn't present (unallocated), it is created and inserted by this method.  
   * 
   * For example, "cartItems[1].carrierCode.x"
   *
   * @param attrName An object name hierarchy.
   * @param value The attribute value
   * @throws CxObjectNoSuchAttributeException Thrown if the object/attribute
   *         doesn't exist in this object's hierarchy.
   */
  public final void setAttributeWithCreate(String attrName , Object value)
    throws CxObjectNoSuchAttributeException
           , CxObjectInvalidAttrException
           , BusObjSpecNameNotFoundException
  {
    if (attrName == null)
    {
      throw new CxObjectNoSuchAttributeException(CxContext.
        msgs.
        generateMsg(17129,
                    6,
                    CxMsgFormat.
                    createParamList("Null", this.getName())));
    }
    CxObjectBase curObject = this;
    StringTokenizer st     = new StringTokenizer(attrName,
                                                 FIELD_SEPARATOR);

    BusinessObject bo = null;
    while (st.hasMoreTokens())
    {
      int subStart;
      int subscript;
      String name, fieldName = st.nextToken();
      // "cartItems[1]" splits into the name "cartItems" and subscript 1. The token must end with
      // "]" and the name before "[" must be non-empty. A non-numeric subscript makes
      // Integer.parseInt throw NumberFormatException, which is not caught here. StringTokenizer
      // drops empty tokens, so "a..b" reads as "a.b".
      if ((subStart = fieldName.indexOf(SUBSCRIPT_START)) != -1)
      {
        name = fieldName.substring(0, subStart);
        if (name.length() == 0)
        {
          throw new CxObjectNoSuchAttributeException(CxContext.
            msgs.generateMsg(11047,
                             6,
                             CxMsgFormat.
                             createParamList(attrName, this.getName())));
        }
        int subEnd;
        if ( (subEnd = fieldName.indexOf(SUBSCRIPT_END)) == -1 ||
            subEnd <= subStart ||
            !fieldName.endsWith(SUBSCRIPT_END))
        {
          throw new CxObjectNoSuchAttributeException(CxContext.
            msgs.generateMsg(11047,
                             6,
                             CxMsgFormat.
                             createParamList(attrName, this.getName())));
        }
        subscript = Integer.parseInt(fieldName.substring(subStart + 1,
          subEnd));
      }
      else {
        name = fieldName;
        subscript = SUBSCRIPT_NONE;
      }

      CxObjectAttr attr = curObject.getSpecFor().
                                   getAttribute(name);
      if (attr.isObjectType())
      {
        // An intermediate object is fetched or created, then the walk descends into it. A missing
        // child is built from the attribute's type name alone. Without a subscript it is set
        // directly, which for a container attribute appends it.
        if (st.hasMoreElements()) {
          Object obj = curObject.getAttrValue(name);
          if (obj == null) {
            bo = new BusinessObject(attr.getTypeName());
            if (subscript == SUBSCRIPT_NONE) {
              curObject.setAttrValue(name, bo);
            }
            else {
              curObject.setAttrValue(name, subscript, bo);
            }
          }
          else if (attr.isMultipleCard()) {
            // An existing container can only be entered with a subscript.
            if (!(obj instanceof CxObjectContainer) || subscript == SUBSCRIPT_NONE)
            {
              throw new CxObjectNoSuchAttributeException(CxContext.
                  msgs.generateMsg(11047,
                                   6,
                                   CxMsgFormat.
                                   createParamList(attrName, this.getName())));
            }
            obj = curObject.getAttrValue(name, subscript);
            if (obj == null) {
              bo = new BusinessObject(attr.getTypeName());
              curObject.setAttrValue(name, subscript, bo);
            }
            else {
              bo = (BusinessObject)obj;
            }
          }
          else {
            if (!(obj instanceof BusinessObject))
            {
              throw new CxObjectNoSuchAttributeException(CxContext.
                  msgs.generateMsg(11047,
                                   6,
                                   CxMsgFormat.
                                   createParamList(attrName, this.getName())));
            }
            bo = (BusinessObject)obj;
          }
          curObject = bo;
          continue;
        }
        // When an object attribute is the last token, the value itself is stored, so it must be
        // something setAttrValue accepts for that attribute.
        if (subscript == SUBSCRIPT_NONE) {
          curObject.setAttrValue(name, value);
        }
        else {
          curObject.setAttrValue(name, subscript, value);
        }
        continue;
      }
      // A simple attribute must be the last token; anything after it is rejected.
      if (st.hasMoreTokens())
      {
        throw new CxObjectNoSuchAttributeException(CxContext.
          msgs.generateMsg(11047,
                           6,
                           CxMsgFormat.
                           createParamList(attrName, this.getName())));
      }
      curObject.setAttrValue(name, value);
    }
    bo = null;
    st = null;
  }

  /**
   * This method returns ONLY the specified attribute within
   * this object hierarchy.
   *
   * @param attrName The attribute or object to get from this object.
   * @return The Object with the attribute value
   */
  public final Object getAttribute(String attrName)
    throws CxObjectNoSuchAttributeException
  {
    if (attrName == null)
    {
      throw new CxObjectNoSuchAttributeException(CxContext.
        msgs.generateMsg(17129,
                         6,
                         CxMsgFormat.createParamList("Null", this.getName())));
    }
    String name = null, totalName = new String("");
    int tokenCount         = 0;
    Object attribute = null;
    CxObjectBase curObject = this;

    StringTokenizer st = new StringTokenizer(attrName,
                                             FIELD_SEPARATOR);
    while (st.hasMoreTokens())
    {
      totalName = name = st.nextToken();
      // A null intermediate value makes the whole lookup return null rather than throw. Each
      // intermediate value must be a BusinessObject, so a container can only be passed through
      // with a subscript.
      if (attribute == null && tokenCount >= 1)
      {
        return (null);
      }
      if (attribute != null)
      {
        if (attribute instanceof BusinessObject)
        {
          curObject = (BusinessObject) attribute;
        }
        else {
          throw new CxObjectNoSuchAttributeException(CxContext.
            msgs.generateMsg(11047,
                             6,
                             CxMsgFormat.createParamList(totalName, this.getName())));
        }
      }
      int subscript = SUBSCRIPT_NONE, subStart;
      if ((subStart = totalName.indexOf(SUBSCRIPT_START)) != SUBSCRIPT_NONE)
      {
        name = totalName.substring(0, subStart);
        if (name.length() == 0)
        {
          throw new CxObjectNoSuchAttributeException(CxContext.
            msgs.generateMsg(11047,
                             6,
                             CxMsgFormat.createParamList(totalName, this.getName())));
        }
        int subEnd;
        if ( (subEnd = totalName.indexOf(SUBSCRIPT_END)) == SUBSCRIPT_NONE ||
            subEnd <= subStart ||
            !totalName.endsWith(SUBSCRIPT_END))
        {
          throw new CxObjectNoSuchAttributeException(CxContext.
            msgs.generateMsg(11047,
                             6,
                             CxMsgFormat.createParamList(totalName, this.getName())));
        }
        subscript = Integer.parseInt(totalName.substring(subStart + 1, subEnd));
      }
      totalName += FIELD_SEPARATOR;
      if (subscript == SUBSCRIPT_NONE)
      {
        attribute = curObject.getAttrValue(name);
      }
      else {
        attribute = curObject.getAttrValue(name, subscript);
      }
      ++tokenCount;
    }
    return (attribute);
  }


    /**
     * Get the position of a named attribute, relative from ZERO, fo this CxObject
     *
     * @param name Name of attribute for which to get the index
     * @return The attribtue's index * @throws CxObjectNoSuchAttributeException If this attribute does not exist in this object
     */
    public int getAttributeIndex(String name) throws CxObjectNoSuchAttributeException
    {
      return theSpec.getAttributeIndex(name);
    }


    /**
     *
     * @param pos the position relative to ZERO of the object attribute
     * @return the name of the attribute in this object
     * @exception CxObjectNoSuchAttributeException when unable to find the object attribute.
     * 
     */
    public String getAttrName(int pos)
            throws CxObjectNoSuchAttributeException
    {
        return theSpec.getAttribute(pos).getName();
    }


    public String getAppText()
    {
        // The spec is looked up in the spec directory by this object's spec name and version.
        BusObjSpec theBusObjSpec = CxContext.getSpecDir().find(theSpec.getName(), theSpec.getVersion());
        return theBusObjSpec.getAppText();
    }


    /**
    *Fills in default values for required simple attributes that are not set,
    *and processes the child objects in the hierarchy the same way.
    *@param useDefaults  Indicates filling in default value
    *@exception BusObjSpecNameNotFoundException if the spec of this object cannot be found
    *@exception SetDefaultFailedException if a required attribute cannot be given a default
    **/
    public void initAndValidateAttributes( boolean useDefaults ) throws BusObjSpecNameNotFoundException,
                                                                        SetDefaultFailedException
    {
      // The attribute count comes from the spec held in the spec directory, not from theSpec.
      BusObjSpec theBusObjSpec = CxContext.getSpecDir().find(theSpec.getName(), theSpec.getVersion());
      if (theBusObjSpec == null) {
        throw new BusObjSpecNameNotFoundException(CxContext.msgs.
                                                  generateMsg(64, 6,
                            new String(CxVersion.LATESTVERSION.toString()),
                            getName()));
        }
        CxObjectAttr theAttr;
        int posLast = theBusObjSpec.getAttributeCount();
        try
        {
            // The last position is read as a String and left out of the validation loop below.
            String objectEventId = (String) getAttrValue(posLast - 1);
            // validate all attributes except the last (already valid since it was string)
            for ( int pos = 0; pos < posLast - 1; pos++)
            {
                theAttr = getAttrType(pos);
                Object  attrVal = getAttrValue(pos);

                switch (theAttr.getTypeNum())
                {
                    // All type numbers take this one branch. Only required simple attributes that
                    // are unset get filled. Without useDefaults they fail, and a null default
                    // fails. An empty default counts as set and is stored.
                    default:
                        //Object's can be null because they were NOT_KEPT when received from other
                        //system. Object with cardinality=1 are more likely to be NULL than Object container
                        // example TestMessage has two object attrs, and let us say that
                        //it receives some other system, my user code may not always set the
                        //contained objects.
                        if(isIgnoreValue(attrVal) == true)
                        {
                            // only required non-object attributes get a default
                            if(theAttr.isRequiredAttr() == true &&
                               theAttr.isObjectType() == false)
                            {
                                if(useDefaults == false)
                                {
                                    throw new SetDefaultFailedException(CxContext.msgs.
                                      generateMsg(17205, 6,
                                                  theBusObjSpec.getName(),
                                                  getAttrName(pos)));
                                }
                                String  defaultVal = getDefaultAttrValue(pos);
                                if(isIgnoreValue(defaultVal) == true)
                                {
                                    throw new SetDefaultFailedException(CxContext.msgs.
                                      generateMsg(17206, 6,
                                                  theBusObjSpec.getName(),
                                                  getAttrName(pos)));
                                }
                                try
                                {
                                  setAttrValue(pos, defaultVal );
                                }
                                // shouldnt happen - processing should be ok
                                catch (CxObjectInvalidAttrException e)
                                {
                                }
                            }
                        }
                        else if (theAttr.isObjectType()) {


                        // Children are validated recursively with the same flag. Null container
                        // elements and an unset single child are skipped. A missing attribute ends
                        // the whole pass silently.
                        if(theAttr.isMultipleCard() == true)
                        {
                            CxObjectContainerInterface  theCont = ((CxObjectContainer)attrVal);
                            for ( int i=0 ; i < theCont.getObjectCount(); i++)
                            {
                              BusinessObjectInterface pCurObj = theCont.getBusinessObject(i);
                              if ( pCurObj != null )
                              {
                                ((BusinessObject)pCurObj).initAndValidateAttributes(useDefaults);
                              }
                            }
                        }

                        else
                        {
                          BusinessObjectInterface pChildObj = (BusinessObjectInterface) attrVal;
                          if (pChildObj != null)
                          {
                            ((BusinessObject)pChildObj).initAndValidateAttributes(useDefaults);
                          }
                        }
                    }
                }
            }
        }
        catch (CxObjectNoSuchAttributeException e) {}
    }

}
