package PrineVel;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.SerializationVersionFormatException;

/**
 * A business object carrying a second "reference" value array next to the base Values, one slot
 * per spec attribute.
 */
public class TransactionBusinessObject extends BusinessObject
{
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

  /**
   * Simple attributes hold strings. Object attributes hold a BusinessObject when the cardinality
   * is "1", otherwise a CxObjectContainer. An object slot is null when there is no value.
   */
  protected Object[] refValues;

  protected static String DUMP_FORMAT_HEADER = "Transaction Business Object Dump";
  protected static String REFVAL_FORMAT_HEADER = "Transaction Referenced Values Dump";
  protected static String SUBHEADER_MARKER = "TransactionBusinessObject";


  protected static String REFERENCE_VALUES = "Reference Values";


  /**
   * Constructor of transaction object.
   * Initializes the new TransactionBusinessObject with values from the two specified
   * parameter business objects.
   *
   * @param baseBusObj business object with values which are considered to be the
   *                   "base" values for the new TransactionBusinessObject (ie. the
   *                   values subsequently returned by getAttrValue())
   * @param refBusObj  business object with values which are considered to be the
   *                   "reference" values for the new TransactionBusinessObject (ie.
   *                   the values subsequently returned by getRefAttrValue() )
   */
  public TransactionBusinessObject(BusinessObject baseBusObj, BusinessObject refBusObj)
    throws BusObjSpecNameNotFoundException,
           BusObjInvalidVerbException, CxObjectInvalidAttrException
  {
    // setRefAttrValues rejects a reference array whose length differs from the base object's spec
    // attribute count.
    super(baseBusObj.getSpecFor(), (Object[])baseBusObj.cloneValues(), baseBusObj.getVerb());
    setRefAttrValues( (Object[]) refBusObj.cloneValues() );
  }

  public TransactionBusinessObject(StringMessage specString)
               throws BusObjSpecNameNotFoundException,
                      BusObjInvalidVerbException,
                      CxObjectInvalidAttrException,
                      CxObjectInvalidAttrException,SerializationVersionFormatException
  {
     super(specString);

     // The position is taken before and after reading the reference block, so the stringified
     // length grows by exactly what was consumed. For example, 40 before and 95 after adds 55.
     int previousStringSize = specString.getCurrentPosition();
     initrefValues(specString);

     // adjust the stringifiedLength retrieved from the stringMessage by the
     // additional values that were processed while reading the reference values
     int afterStringSize = specString.getCurrentPosition();
     this.setStringifiedLength(stringifiedLength + (afterStringSize - previousStringSize));

  }

  /**
   * Reads the block written by toStringMessageT in the same token order: marker, format version,
   * spec name, spec version, verb, attribute count, then one entry per attribute. Both methods
   * must change together.
   */
  public void initrefValues(StringMessage specString)
         throws BusObjSpecNameNotFoundException,
                BusObjInvalidVerbException,
                CxObjectInvalidAttrException,
                CxObjectInvalidAttrException,SerializationVersionFormatException
  {
    // the subheader marker is read but a mismatch is not acted upon
    if (!specString.nextToken().equals(SUBHEADER_MARKER))
    {
    }

    // skip the format version marker; it is not checked
    specString.nextToken();

    // get the speciication name
    String specName = specString.nextToken();

    // get the specification version
    CxVersion myVer;

    try
    {
      // A malformed version is logged and rethrown as an invalid attribute exception.
      myVer = new CxVersion(specString.nextToken());
    }
    catch(CxVersionFormatException e)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(88,6,specString.toString()));
      throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(88,6,specString.toString()));
    }

    // get the specification verb
    this.verb = specString.nextToken();

    // Find the Specification
    BusObjSpecDirectory theDir = CxContext.getSpecDir();
    // The spec read from the stream replaces the one set by the superclass constructor.
    this.theSpec=theDir.find(specName, myVer);
    if (theSpec == null)
    {
       throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(64,6,myVer.toString(),specName));
    }

    // Create an empty array of reference values
    this.refValues = new Object[theSpec.getAttributeCount()];

    // For the number of attrubutes in the specification, find the values
    // for those attributes within the string, intantiating them as required.
    int attrCount = Integer.parseInt(specString.nextToken());
    // This check sits outside the try below, so a count mismatch reaches the caller instead of
    // being only logged.
    if (attrCount != theSpec.getAttributeCount())
    {
      // The number of attributes in the spec.string should match the number
      // of attribute sstored in the internal specification arrays...
      throw new CxObjectInvalidAttrException(null);
    }

    try
    {
        for (int i=0; i < attrCount; ++i)
        {
            //get the next attribute from the specString
            String theAttr = specString.nextToken();

            try
            {                 //Based on the typenum for the nth attribute, init as proper class
                CxObjectAttr attrDesc = theSpec.getAttribute(i);
                switch (attrDesc.getTypeNum())
                {
                case 0:
                {
                    // object attribute: the token is the count of objects

                    int count = Integer.parseInt(theAttr);

                    // A count of 0 leaves the slot null. This matches the zero count written for a
                    // null object.
                    if ( count > 0 )
                    {
                        // Any cardinality other than "1" is read as a container. Each nested
                        // object consumes its own tokens from the same stream.
                        if (!attrDesc.getCardinality().equals("1"))
                        {
                            //create the container
                            CxObjectContainer theCont = new CxObjectContainer((CxObjectSpec) null);

                            // insert container into refValues Array
                            this.refValues[i] = theCont;

                            int j = 0;

                            //Get the object(s)
                            for (j=0; j < count; ++j)
                            {
                                BusinessObject tempObj = new BusinessObject(specString);
                                theCont.setTheSpec((BusObjSpec) tempObj.getSpecFor());
                                theCont.insertObject(tempObj);
                            }
                        }
                        else
                        {
                            this.refValues[i] = new BusinessObject(specString);
                        }
                    }
                    break;
                }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                {
                    // Type numbers 1 to 7 are stored through setRefAttrValue. Any other type
                    // number consumes its token and leaves the slot null.
                    setRefAttrValue(i, theAttr.toString());
                    break;
                }
                }
           }
           catch (SerializationVersionFormatException svfe)
           {
              throw new CxObjectInvalidAttrException(svfe.getExceptionObject());
           }
           catch (CxObjectNoSuchAttributeException e)
           {
                throw new CxObjectInvalidAttrException(e.getExceptionObject());
            }
        } //for
    }
    catch (CxObjectInvalidAttrException e)
    {
      // An invalid attribute stops the loop here. It is logged, not rethrown, and later slots stay
      // null.
      CxContext.log.logMsg(CxContext.msgs.generateMsg(53,7,theSpec.getName()));
    }
 }

 /**
  * Fills the caller's array, which must have at least one slot per spec attribute. Object values
  * are cloned, and a null object value leaves the caller's slot untouched.
  */
 public void getRefAttrValues(Object[] refsValue) throws CxObjectNoSuchAttributeException
 {
   CxObjectSpec tempSpec = this.theSpec;
   CxObjectAttr tempAttr = null;
   Object v = null;

   for (int i = 0; i < theSpec.getAttributeCount(); i++)
   {
      tempAttr = tempSpec.getAttribute(i);

      if (tempAttr.getTypeNum() != 0)
      {
         refsValue[i] = getRefAttrValue(i);
      }
      // object values are copied rather than shared
      else if ( tempAttr.getTypeNum() == 0 &&
                tempAttr.getCardinality().equals("1"))
      {
         v = getRefAttrValue(i);

         if( v != null)
         {
            BusinessObject bv = (BusinessObject)v;
            refsValue[i] = bv.clone();
         }
      }
      else if ( tempAttr.getTypeNum() == 0 &&
                !tempAttr.getCardinality().equals("1"))
      {
         v = getRefAttrValue(i);

         if( v != null)
         {
            CxObjectContainer cont = (CxObjectContainer)v;
            refsValue[i] = cont.clone();
         }
      }
   }
 }

 /**
   * Get reference attribute value from this TransactionBusinessObject, by name.
   *
   * @param name - the name of the attribute
   * @return Object - the reference value for the specified attribute
   * @exception CxObjectNoSuchAttributeException - if the specified attribute
   *                    cannot be found on this business object
  */
  public Object getRefAttrValue(String name)
                     throws CxObjectNoSuchAttributeException
  {
    // retrieve the attribute
    int i = theSpec.getAttributeIndex(name);

    // return the value or null
    return refValues[i];
  }

 /**
  * Get reference attribute value from this business object, by position
  *
  * @param pos - the position of the attribute in the specification
  * @return the reference value for the specified attribute
  * @exception CxObjectNoSuchAttributeException - if the position is
  * outside the range of the attribute count
 */
 public Object getRefAttrValue(int pos)
      throws CxObjectNoSuchAttributeException
 {

  // Valid positions are 0 to refValues.length - 1.
  if (pos >= refValues.length || pos < 0)
  {
    // not a valid attribute number
    Integer lengthI = new Integer(refValues.length);

    Integer posI = new Integer(pos);

    throw (new CxObjectNoSuchAttributeException(
       CxContext.msgs.generateMsg(67,6,posI.toString(),this.getName(),lengthI.toString())));
  }

  // ok, it's a valid index, so return the value for the attribute
  return refValues[pos];
 }


  /**
   * Set the reference value for the specified attribute.  A non-null simple
   * value is stored as its string form; an object value is stored as given.
   * @param name - the name of the attribute
   * @param newval - the new value for the attribute
   * @exception CxObjectNoSuchAttributeException - if the named attribute
   *                          does not exist in the specification for this
   *                          business object.
   * @exception CxObjectInvalidAttrException - if the attribute type is not
   *                          one that accepts a value through this method.
   */
   public void setRefAttrValue(String name, Object newval)
              throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
   {
     switch ( theSpec.getAttribute(name).getTypeNum() )
     {
     case 0:
      {
          refValues[theSpec.getAttributeIndex(name)] = newval;
          return;
      }
     case 1:
     case 2:
     case 3:
     case 4:
     case 5:
     case 6:
     case 7:
      {

          refValues[theSpec.getAttributeIndex(name)] =  newval!=null ? newval.toString() : newval;
          return;
      }

     default:
         {
         CxVector params = new CxVector(3);
         params.addElement(newval.toString());
         params.addElement(name);
         params.addElement(getName());
         throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(58,6,params));
      }

    }

  }

  /**
   * Get a BusinessObject associated with this Transaction, containing values from
   * the <I>refValues</I> array.
   * @return BusinessObject whose values represent reference values,
   *                        or null if it could not be constructed
   */
  public BusinessObject getRefBusObj()
  {
    // Returns null if the construction fails.
    BusinessObject returnObj = null;

    try
    {
      returnObj = new BusinessObject(super.getSpecFor(), refValues, super.getVerb());
    }
    catch (CxObjectInvalidAttrException ce)
    {} // ignore since there is no where to put the failure
    catch (BusObjInvalidVerbException be)
    {} // ignore since there is no where to put the failure

    return returnObj;
  }

  // deep copy of both the base and the reference values
  public Object clone()
  {
    try
    {
      // Both arrays go through the transaction constructor first. Object-typed slots of the copy
      // are then set to clones of this object's nested objects and containers.
      BusinessObject baseObject = new BusinessObject(theSpec, Values, verb);
      BusinessObject tranObject = new BusinessObject(theSpec, refValues, verb);

      TransactionBusinessObject theObj = new TransactionBusinessObject(baseObject, tranObject) ;

      // Base values: containers for multiple cardinality, single objects otherwise.
      for( int i = 0; i < getAttrCount(); i++)
      {
         CxObjectAttr curAttr = getAttrType(i);
         if( curAttr.isObjectType() )
         {
            if( Values[i] != null )
            {
               if( curAttr.isMultipleCard() )
                  theObj.Values[i] = ((CxObjectContainer)Values[i]).clone();
               else
                  theObj.Values[i] = ((BusinessObject)Values[i]).clone();
            }
         }
      }

      // Same for the reference values.
      for( int i = 0; i < getAttrCount(); i++)
      {
         CxObjectAttr curAttr = getAttrType(i);
         if( curAttr.isObjectType() )
         {
            if( refValues[i] != null )
            {
               if( curAttr.isMultipleCard() )
                  theObj.refValues[i] = ((CxObjectContainer)refValues[i]).clone();
               else
                  theObj.refValues[i] = ((BusinessObject)refValues[i]).clone();
            }
         }
      }
      return (Object) theObj;
    }
    catch( CxObjectInvalidAttrException e )
    {
      // Any failure while copying returns null instead of throwing.
      return null;
    }
    catch( CxObjectNoSuchAttributeException e )
    {
      return null;
    }
    catch( BusObjSpecNameNotFoundException e )
    {
      return null;
    }
    catch(BusObjInvalidVerbException e)
    {
      return null;
    }
  }

/**
 * Executes the BOHandler verb handler for this object. If none exists,
 * an error is logged and -1 is returned.
 */
  public int doVerbFor(ReturnStatusDescriptor rtnObj)
  {
    // Uses the verb handler registered on the spec. Without one, the error is logged and -1
    // returned.
    BOHandlerInterface theIF = ((BusObjSpec)theSpec).getVerbHandler();
    if (theIF == null)
    {
         // did not find a handler, so generate an error message and return
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80260,5,theSpec.getName()));
         return-1;
    }
     else
     {
       return theIF.doBestEffort(this,rtnObj);
     }
  }

  /**
   * Set reference value for this TransactionBusinessObject, by index.  A
   * non-null simple value is stored as its string form; an object value is stored as given.
   *
   * @param pos - the position of the attribute within its specification
   * @param newval - the new value for the attribute
   * @exception CxObjectNoSuchAttributeException - when <i>pos</i> doesn't match
   *                                               the range of attributes in this object's spec
   * @exception CxObjectInvalidAttrException - if the attribute type is not one that
   *                                           accepts a value through this method
   */
  public void setRefAttrValue(int pos, Object newval)
   throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException
  {

    // getAttribute checks the position before anything is stored.
    switch ( theSpec.getAttribute(pos).getTypeNum() )
    {
      case 0:
      {
        refValues[pos] = newval;
        return;
      }
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      {

        refValues[pos] = newval!=null ? newval.toString() : newval;
        return;
      }
      default:
       {
        CxVector params = new CxVector(3);
        params.addElement(newval.toString());
        params.addElement(theSpec.getAttribute(pos).AttribName);
        params.addElement(getName());
        throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(59,6));
      }

    }
  }

  /**
   * The length must equal the spec attribute count. The array is cloned, which in Java copies only
   * the references, so later changes to the caller's array do not reach refValues.
   */
  public void setRefAttrValues(Object[] values) throws CxObjectInvalidAttrException
  {
    if (values != null && values.length != theSpec.getAttributeCount())
    {
       throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(59,6));
    }
		if (values.length != theSpec.getAttributeCount())
		{
      throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(59,6));
		}
    Object[] tempVals = values.clone();
      refValues = tempVals;
  }

  /**
   * Determine whether all of the reference attribute values of this
   * TransactionBusinessObject and all the attribute values of the
   * specified parameter business object are equal.
   * <i>Only</i> the non-empty entries in the calling object are compared
   * against the corresponding entry in the parameter object.  In other words,
   * where an attribute in the calling object is null, and the corresponding
   * attribute in the parameter object is not null, <I>no conflict is
   * assumed</I>...
   * this method will return TRUE.
   *
   * @param obj business object with values used in conflict testing
   * @return boolean - did not find any fields in conflict
   */
  public boolean equalsRefAttrs(BusinessObject obj)
  {
      // The spec must be equal. A null on either side counts as no conflict, and only a pair of
      // non-null, unequal values fails.
      Object curAttr = null;
      if ((obj != null) && (obj instanceof CxObject))
      {
          BusObjSpec mySpec = ((BusObjSpec)obj.getSpecFor());
          // check that the spec is the same.
          if (mySpec.equals(this.theSpec))
          {
              // iterate and compare values, skipping the last attribute
              for (int i=0; i < (this.refValues.length - 1); i++)
              {
                  try
                  {
                    // can't use the clone of the object values here, or the 'blank'
                    // value will blow away the transaction values.... which kinda defeats
                    // the purpose.  Therefore, get the real thing. - for speed and access
                    // convenience
                    curAttr = obj.getAttrValue(i);
                  }
                  catch (CxObjectNoSuchAttributeException e)
                  {
                      return false;
                  }
                  if ((curAttr != null) && ((this.refValues[i]) != null) &&
                      (!(this.refValues[i]).equals(curAttr)))
                  {
                      return false;
                  }
              }
          }
          else
          {
              return false;
          }
      }
      else
      {
          return false;
      }
      //no conflict detected - return TRUE
      return true;
  }

  /**
   * The reference block is written after the base object. The StringMessage constructor reads it
   * back in that same order.
   */
  protected void processToStringMessage(StringMessage msg)
  {
    super.processToStringMessage(msg);
    this.toStringMessageT(msg);
  }

  protected void processDumpAttributes(CxStringBuffer dumpBuffer)
  {
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NAME + getName());
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);

    // the verb line ............... begin.
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_VERB);
    if (verb != null)
    {
       dumpBuffer.append(verb);
    }
    else
    {
       dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NULL);
    }

    // the verb line ............... end.

    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);

    // the type line ............... begin.
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_TYPE);
    if (isDelta())
    {
       dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_DELTA);
    }
    else
    {
       dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_AFTERIMAGE);
    }
    // the type line ................ end.

    this.processDumpSimpleAttributes(dumpBuffer);
    this.processDumpObjectAttributes(dumpBuffer);

    // The reference values follow the base values under their own heading.
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
    dumpBuffer.append(REFERENCE_VALUES);
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NAME + getName());

    this.processDumpSimpleOldValues(dumpBuffer);
    this.processDumpObjectOldValues(dumpBuffer);
  }

  private void processDumpSimpleOldValues(CxStringBuffer dumpBuffer)
  {
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_ATTRHDR);
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);

    int attribCount = theSpec.getAttributeCount();
    for (int i = 0; i < attribCount; i++)
    {
      try
      {
        CxObjectAttr attrib = theSpec.getAttribute(i);
        if (attrib.isObjectType() == false)
        {
          dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
          dumpBuffer.append(attrib.toString());
          dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_COMMA);
          // For simple values the ignore check runs before the blank check.
          if (CxObjectBase.isIgnoreValue(refValues[i]))
          {
            dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NULL);
          }
          else
          {
            if (CxObjectBase.isBlankValue(refValues[i]))
            {
              dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_BLANK);
            }
            else
            {
              dumpBuffer.append(refValues[i]);
            }
          }
        }
      }
      catch (CxObjectNoSuchAttributeException e)
      {
        dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
        dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NULL);
      }
    }
  }

  private void processDumpObjectOldValues(CxStringBuffer dumpBuffer)
  {
    int attribCount = theSpec.getAttributeCount();
    for (int i = 0; i < attribCount; i++)
    {
      try
      {
        CxObjectAttr attrib = theSpec.getAttribute(i);
        if (attrib.isObjectType() != false)
        {
          dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
          dumpBuffer.append(attrib.toString());
          dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_COMMA);
          if (attrib.getCardinality().equals("1"))
          {
            // For single objects the blank check runs before the ignore check.
            if (CxObjectBase.isBlankValue(refValues[i]))
              dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_BLANK);
            else if (CxObjectBase.isIgnoreValue(refValues[i]))
              dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NULL);
            else
            {
                CxObject obj = (CxObject)refValues[i];
                obj.dump(dumpBuffer);
            }
          }
          else
          {
              // For containers only blank is tested before the contents are dumped.
              if (!CxObjectBase.isBlankValue(refValues[i]))
              {
                  CxObjectContainer cont = (CxObjectContainer)refValues[i];

                  dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
                  dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_TYPE);
                  if (cont.isDelta())
                  {
                      dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_DELTA);
                  }
                  else
                  {
                      dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_AFTERIMAGE);
                  }
                  int objectCount = cont.getObjectCount();
                  for (int j = 0; j < objectCount; j++)
                  {
                      cont.getObject(j).dump(dumpBuffer);
                  }
              }
              else
              {
                  dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_BLANK);
              }
         }
        }
      }
      catch (CxObjectNoSuchAttributeException e)
      {
        dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
        dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NULL);
     }
     catch (NullPointerException e)
     {
       // A null pointer while dumping an entry writes the null marker without a leading newline.
       dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NULL);
     }
    }
  }

  protected void processDumpHeader(CxStringBuffer dumpBuffer)
  {
    dumpBuffer.append(PrineVelObjectBase.DUMP_FORMAT_NEWLINE);
    dumpBuffer.append(DUMP_FORMAT_HEADER);
  }


  /**
   * Writes the reference block read by initrefValues. The token order here and there must stay the
   * same.
   */
  private void toStringMessageT(StringMessage temp)
  {
    Object attrTemp = null;

    // subheader
    temp.appendField(SUBHEADER_MARKER);

    // format version marker of the stored subheader data
    temp.appendField("4.2.0.0");

    // spec name
    temp.appendField(theSpec.getName());
    // spec version
    temp.appendField(theSpec.getVersion().toString());
    // spec verb
    temp.appendField(verb);
    // attribute count
    temp.appendField(String.valueOf(theSpec.getAttributeCount()));

      // attributes
    for (int i = 0; i < refValues.length; ++i)
    {
      attrTemp = refValues[i];

      CxObjectAttr attrDesc;
      try
      {
          attrDesc = theSpec.getAttribute(i);
      }
      catch (CxObjectNoSuchAttributeException e)
      {
          attrDesc = null;
      }

      // marshal out by their type
      if (attrDesc.getTypeNum() != 0)
      {
          if (attrTemp != null)
          {
              temp.appendField(attrTemp.toString());
          }
          else
          {
              temp.appendField(PrineVelObjectBase.CXNULL_MARKER);
          }
      }
      else if (attrTemp != null) // object is here
      {
          // A container writes its object count followed by each object.
          if (!attrDesc.getCardinality().equals("1"))
         {
          // container
          CxObjectContainer cont = (CxObjectContainer)attrTemp;
          int objCount = cont.getObjectCount();
          // count of objects
          temp.appendField(String.valueOf(objCount));
          for (int j = 0; j < objCount; ++j)
          {
              ((BusinessObject)cont.getObject(j)).toStringMessage(temp);
          }
         }
         else  // single cardinality type
         {
          // object, but not a container
          // just write a container count of one
          temp.appendField(PrineVelObjectBase.ONE_COUNT_MARKER);
          ((BusinessObject)attrTemp).toStringMessage(temp);
         }
      }
      else  // null
      {
        // even though the value is null, we still write a zero count
        // so that we know how to read this in again.
        temp.appendField(PrineVelObjectBase.ZERO_COUNT_MARKER);
      }
    }
   }
}
