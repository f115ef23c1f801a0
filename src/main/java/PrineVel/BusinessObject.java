package PrineVel;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.Exceptions.IllegalLocaleException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.SerializationVersionFormatException;

import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

/**
 * <b>Implementation of the core business object</b>
 *
 * This class defines the code required to represent a business object. It
 * is an extension of the CxObjectBase class.  The business object is a generic
 * way of representing a business object from some application together with its
 * content: a value for each of the attributes of its BusObjSpec (the object
 * descriptor), a verb, a delta flag and a locale.<br>
 * An application needs to know what business object type it is working with
 * if it wants to operate on the information in a business object.  It gets
 * the values by attribute name or position and casts them to the appropriate type.
 */
public class BusinessObject extends CxObjectBase implements BusinessObjectInterface
{
  /** Copyright notice constant string */
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  /** The associates objects verb */
  protected String verb;

  /** Flag that states whether the Business Object is a Delta*/
  protected boolean isDelta;

  /** Internal context object*/
  private FlowExecContext flowExecCtx = CxContext.UNKNOWN_FLOW_CONTEXT;

  /** Constant String for object event id used by flow tracing*/
  private static final String OBJECT_EVENT_ID = "ObjectEventId";

  /** Constant String to mark the start of a Business Object Dump*/
  protected static String DUMP_FORMAT_HEADER = "Business Object Dump";

  /** Multiplier used to estimate the size of a Business Object Dump*/
  private static final int DUMP_SIZE_MULTIPLIER_HEURISTIC = 3;

  /** Put out with StringMessage and CxObjectContainer*/
  protected static String HEADER_MARKER = "BusinessObject";

  /** The length of the Header marker to avoid calling length in the checking code*/
  protected static int HEADER_MARKER_LENGTH = 14;

  /** verb we always check for delta function */
  private static String UPDATE_VERB = "Update";

  /** verb we check for delta function */
  private static String DELETE_VERB = "Delete";

  /** The string representing this object's locale */
  protected Locale locale = CxContext.getLocale();  // Use Default

  public static final String OLD_SERIALIZATION_FORMAT = "OldSerFormat";
  public static final String NEW_SERIALIZATION_FORMAT = "NewSerFormat";

  /**
   * <b>Constructor</b>
   *
   */
  public BusinessObject()
  {
  }
  /**
   * Create an instnace of a business object from it's spec with the requested Locale.
   * During initialization sets the delta flag to false.
   * @param name   name of the spec
   * @param  locale  locale for the cx object
   */

  public BusinessObject(String name, Locale locale)
  throws BusObjSpecNameNotFoundException
  {
    // Delegates to the lookup at the latest spec version, which also takes the thread's flow
    // context. A null locale leaves the context locale from the field initializer.
    this(name, CxVersion.LATESTVERSION);
    setDelta(false);
    setLocale(locale);
  }
  /**
   * Create an instnace of a business object from it's spec with the requested Locale.
   * During initialization sets the delta flag to false.
   * @param name   name of the spec
   * @param locale the object's locale name
   * @throws IllegalLocaleException when co-erced locale name is an illegal name
   */

  public BusinessObject(String name, String locale)
  throws BusObjSpecNameNotFoundException,
  IllegalLocaleException
  {
    // An illegal locale name throws after the spec lookup, so construction fails as a whole.
    this(name, CxVersion.LATESTVERSION);

    setDelta(false);
    setLocale(locale);
  }

  /**
  * Create an instanceof  a business object from Constructor.
  * During initialization sets the delta flag to false.
  * @param name   The name of the BusinessObjectSpec the constructor
  *                              wants to build a new instance of.
  * @exception BusObjSpecNameNotFoundException The name passed in is not found in the directory.
  */
  public BusinessObject(String name) throws BusObjSpecNameNotFoundException
  {
    this(name,CxVersion.LATESTVERSION);
    setDelta(false);
  }

  /**
   * Create an instnace of a business object from it's spec.
   * During initialization sets the delta flag to false.
   * @param name   name of the spec
   * @param ver    version of spec requested
   */
  public BusinessObject(String name,CxVersion ver)
  throws BusObjSpecNameNotFoundException
  {
    // The spec must exist for this exact name and version, or message 64 is thrown. Values is
    // sized from the spec, so every attribute starts null, and the flow context comes from the
    // current thread.
    BusObjSpecDirectory theDir = CxContext.getSpecDir();

    theSpec = theDir.find(name,ver);
    if (theSpec == null)
    {
     throw new BusObjSpecNameNotFoundException(
                                        CxContext.msgs.generateMsg(64, 6,
                                                        ver.toString(), name));
    }
    Values = new Object[theSpec.getAttributeCount()];
    setDelta(false);

    // set the flowExecCtx member to the thread local context
    setFlowContext(getGlobalFlowContext());
  }


   /**
   * Create an instnace of a business object from it's spec.
   * During initialization sets the delta flag to false.
   * @param name   name of the spec
   * @param ver    version of spec requested
   * @param ignoreMultBusObjSpecs passed on to the spec directory lookup
   */
  public BusinessObject(String name,CxVersion ver, boolean ignoreMultBusObjSpecs)
  throws BusObjSpecNameNotFoundException
  {
    BusObjSpecDirectory theDir = CxContext.getSpecDir();

    // ignoreMultBusObjSpecs is only passed on to the directory lookup; otherwise this matches the
    // constructor above.
    theSpec = theDir.find(name,ver, ignoreMultBusObjSpecs);
    if (theSpec == null)
    {
     throw new BusObjSpecNameNotFoundException(
                                        CxContext.msgs.generateMsg(64, 6,
                                                        ver.toString(), name));
    }
    Values = new Object[theSpec.getAttributeCount()];
    setDelta(false);

    // set the flowExecCtx member to the thread local context
    setFlowContext(getGlobalFlowContext());
  }



  /**
   * Create an instance of a business object from an existing attrValueSet.
   * During initialization sets the delta flag to false.
   * @param specName           spec object descibing this object instance
   * @param values             values of the attributes to add
   * @exception BusObjSpecNameNotFoundException The name passed in is not found in the directory.
   * @exception CxObjectInvalidAttrException (if we are doing a delta array or one of the required values is missing. )
   */
  public BusinessObject(String specName, Object[] values) throws BusObjSpecNameNotFoundException,
  CxObjectInvalidAttrException
  {
    BusObjSpecDirectory theDir = CxContext.getSpecDir();

    // This always looks up the latest version. Values is not sized from the spec here; it comes
    // from setAttrValues.
    theSpec = theDir.find(specName,CxVersion.LATESTVERSION);
    if(theSpec == null)
    {
      throw new BusObjSpecNameNotFoundException(
                                        CxContext.msgs.generateMsg(64, 6,
                                                        CxVersion.LATESTVERSION.toString(),
                                                        specName));
    }

    setAttrValues(values);
    setDelta(false);

    // set the flowExecCtx member to the thread local context
    setFlowContext(getGlobalFlowContext());
  }


  /**
   * Create an instance of a business object from an existing attrValueSet.
   * During initialization sets the delta flag to false.
   * @param specName           spec object descibing this object instance
   * @param version            The version of the BusinessObjec the caller is after.
   * @param values             values of the attributes to add
   * @exception BusObjSpecNameNotFoundException The name passed in is not found in the directory.
   * @exception CxObjectInvalidAttrException (if we are doing a delta array or one of the required values is missing. )
   */
  public BusinessObject(String specName, CxVersion version, Object[] values) throws BusObjSpecNameNotFoundException,
  CxObjectInvalidAttrException
  {
    BusObjSpecDirectory theDir = CxContext.getSpecDir();

    // Same as above, but for the given version; message 64 names that version when the lookup
    // fails.
    theSpec = theDir.find(specName, version);
    if(theSpec == null)
    {
      throw new BusObjSpecNameNotFoundException(
                                        CxContext.msgs.generateMsg(64, 6,
                                                        version.toString(),
                                                        specName));
    }

    setAttrValues(values);
    setDelta(false);

    // set the flowExecCtx member to the thread local context
    setFlowContext(getGlobalFlowContext());
  }

  /**
   * Create an instance of a business object from an existing attributeValueSet
   * @param s          a reference to the spec which this object is
     derived from.
   * @param values     and array of object containing the initial values for the each
     attribute in the object.The order of the attributes in the spec and within
     the values array must match.
   * @param verb       the value must be one of the verb's supported
   *                   by the Object.
   * @exception CxObjectInvalidAttrException  if the value's are not the correct size for the matching
                                attribute or one of the key value is missing.
   * @exception BusObjInvalidVerbException   The verb passed in does not match that valid verbs for the BusinessObject
   */
  public BusinessObject(CxObjectSpec s,Object[] values, String verb)
  throws CxObjectInvalidAttrException,BusObjInvalidVerbException
  {
    // The verb is checked only after the values are set, so an unsupported verb fails construction
    // with BusObjInvalidVerbException.
    super(s,values);
    setVerb(verb);
    setDelta(false);

    // set the flowExecCtx member to the thread local context
    setFlowContext(getGlobalFlowContext());
  }
  /**
   * Create a Business Object from a StringMessage.
   * The string contains enough information to construct a new instance of a business object.
   * @param specString - Output from the toString method
   * @param isChild - Boolean indicating if the Object is a child, or
   *                   if it is a top level object.
   * @exception BusObjSpecNameNotFoundException Thrown if the spec name in the string message is not found
   *                             in the spec directory.
   * @exception CxObjectInvalidAttrException Thrown when attribute is not correct size or one of the required values is missing.
   */
 private BusinessObject(StringMessage specString, boolean isChild)
  throws BusObjSpecNameNotFoundException ,
   CxObjectInvalidAttrException,
   SerializationVersionFormatException
  {
    // Child form of the full-layout reader. It reads the same fields as the public constructor,
    // except that the serialization version is not compared and an illegal locale only gets
    // logged.
    int previousStringSize, afterStringSize;

    // at head of Business Object
    previousStringSize = specString.getCurrentPosition();
    // keep track of the initial position of the StringMessage passed in.
    String temp = specString.nextToken();
    if (!(temp.equals(HEADER_MARKER)))
    {
      // a missing header marker is tolerated
    }
    // Skips the serialization version field without checking it.
    specString.nextToken();
    String specName = specString.nextToken();
    CxVersion myVer;
    try
    {
      myVer = new CxVersion( specString.nextToken());
    }
    catch ( CxVersionFormatException e )
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(88, 6, specString.toString()));
      throw new CxObjectInvalidAttrException( CxContext.msgs.generateMsg(88, 6, specString.toString()) );
    }
    boolean setVerb = false;
    // A value other than true or false is the verb. In that case isDelta keeps its default, no
    // verb field follows, and containers carry no delta field.
    String testVerbOrIsDelta = specString.nextToken();
    if ((!testVerbOrIsDelta.equalsIgnoreCase("true"))&&
        (!testVerbOrIsDelta.equalsIgnoreCase("false")))
    {
      // The verb is assigned without a spec check; the spec is looked up only further down.
      verb = testVerbOrIsDelta;
      if (testVerbOrIsDelta.equals(PrineVelObjectBase.NULL_MARKER))
      {
        verb = null;
      }
      setVerb = true;
    }
    else
    {
      if (testVerbOrIsDelta.equalsIgnoreCase("true"))
      {
        isDelta = true;
      }
      else
      {
        isDelta = false;
      }
    }
    if (!setVerb)
    {
      verb = specString.nextToken();
      if (verb.equals(PrineVelObjectBase.NULL_MARKER))
      {
        verb = null;
      }
    }
    String locStr = specString.nextToken();
    try 
    {
      setLocale(locStr);
    }
    catch (IllegalLocaleException ile) 
    {
      // the object's locale stays the context locale
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80015, 6));
    }
    BusObjSpecDirectory  theDir = CxContext.getSpecDir();
    theSpec = theDir.find(specName,myVer);

    if(theSpec == null)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      throw  new BusObjSpecNameNotFoundException(
                                                 CxContext.msgs.generateMsg(
                                64, 6, myVer.toString(),
                                specName));

    }

    Values = new Object[theSpec.getAttributeCount()];

    // make sure this is the right amount.
    int attrCount = Integer.parseInt(specString.nextToken());

    if (attrCount != theSpec.getAttributeCount())
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      throw  new CxObjectInvalidAttrException(
                                              CxContext.msgs.generateMsg(
                              57, 6, specName));

    }
    try
    {
      CxObjectAttr attrDesc;
      int attrType;
      String theAttr;

      for(int i=0;i<attrCount;i++)
      {
        attrDesc = theSpec.getAttribute(i);
        attrType = attrDesc.getTypeNum();

        theAttr = specString.nextToken();

        // The slot stays null as allocated. It is not set to an ignore value.
        if (theAttr.equals("CxIgnore"))
          continue;

        try
        {
          if (theAttr.equals("CxBlank"))
          {
            setAttrValue(i,getBLANK_VALUE());
          }
          else
          {
            switch (attrType)
            {
              case 0: // object attribute
              {
                // get the # of child cases
                int count = Integer.parseInt(theAttr);

                // A positive count on a multiple attribute builds a container. A positive count on
                // a single attribute reads one child. Zero or a negative count leaves the slot
                // null.
                if (count > 0 && attrDesc.isMultipleCard())
                {
                  // need to build container and all children objects
                  CxObjectContainer theCont = new CxObjectContainer((CxObjectSpec)null);// make it the specFor which may be null

                  // The delta field for the container exists only when the header slot held a
                  // delta flag.
                  if (!setVerb)
                  {
                    // the container's delta flag follows the count
                    String delta = specString.nextToken();
                    // new Boolean gives true only for the text true in any case; any other text
                    // yields false.
                    Boolean _delta = new Boolean(delta);
                    boolean _isdelta = _delta.booleanValue();
                    theCont.setDelta(_isdelta);
                  }
                  Values[i] = theCont;

                  for(int j = 0;j<count;j++)
                  {
                    BusinessObject tempObj = new BusinessObject(specString, true);

                    tempObj.setParent(this);// to maintain Parent's linkage intact
                    // Each child overwrites the container spec, so the last child's spec wins.
                    theCont.setTheSpec((BusObjSpec)tempObj.getSpecFor());// needed for mixing verbs in single container
                    theCont.insertObject(tempObj);// adopt the new object into the container
                  }
                }
                else// its not multiple or its zero cardinality
                if (count > 0)// for zero nothing in the object to add
                {
                  Values[i] = new BusinessObject(specString, true);
                  ((BusinessObject)Values[i]).setParent(this);
                }
              }
              break;
              // Simple types store the field text. Other type numbers consume the field and store
              // nothing.
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                setAttrValue(i,theAttr);
            }
          }
        }
        catch(CxObjectNoSuchAttributeException e2)
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                          specName,
                                                          specString.toString()));
          throw  new CxObjectInvalidAttrException(e2.getExceptionObject());
        }
      }
    }
    catch (CxObjectInvalidAttrException e)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(53, 7,
                                                      theSpec.getName()));
      throw e;
    }
    catch (Exception e2)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(81, 6,
                                                      e2.toString()));
      // Any other failure, such as a count that is not a number, is logged and turned into
      // CxObjectInvalidAttrException without a message.
      throw  new CxObjectInvalidAttrException(null);
    }
    // at tail of Business Object
    afterStringSize = specString.getCurrentPosition();
    // The length covers this object and every nested child read from the same message.
    setStringifiedLength(afterStringSize - previousStringSize);
  }

  /**
   * Create a Business Object from a DelimBasedStringMessage.
   * The string contains enough information to construct a new instance of a business object.
   * @param specString - Output from the toDelimBasedString method
   * @param isChild - Boolean indicating if the Object is a child, or
   *                   if it is a top level object.
   * @exception BusObjSpecNameNotFoundException Thrown if the spec name in the string message is not found
   *                             in the spec directory.
   * @exception CxObjectInvalidAttrException Thrown when attribute is not correct size or one of the required values is missing.
   */
 private BusinessObject(DelimBasedStringMessage specString, boolean isChild)
  throws BusObjSpecNameNotFoundException ,
   CxObjectInvalidAttrException
  {
    // Child form of the delimited reader. It reads the same fields as the public one, except that
    // the locale field is always present and an illegal locale is only logged.
    int previousStringSize, afterStringSize;

    // at head of Business Object
    previousStringSize = specString.getCurrentPosition();
    // keep track of the initial position of the StringMessage passed in.
    String temp = specString.nextToken(false);
    if (!(temp.equals(HEADER_MARKER)))
    {
      // a missing header marker is tolerated
    }
    String specName = specString.nextToken(false);
    CxVersion myVer;
    try
    {
      myVer = new CxVersion( specString.nextToken(false));
    }
    catch ( CxVersionFormatException e )
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(88, 6, specString.toString()));
      throw new CxObjectInvalidAttrException( CxContext.msgs.generateMsg(88, 6, specString.toString()) );
    }
    boolean setVerb = false;
    // A value other than true or false is the verb, and then no separate verb field follows.
    String testVerbOrIsDelta = specString.nextToken(false);
    if ((!testVerbOrIsDelta.equalsIgnoreCase("true"))&&
        (!testVerbOrIsDelta.equalsIgnoreCase("false")))
    {
      verb = testVerbOrIsDelta;
      if (testVerbOrIsDelta.equals(PrineVelObjectBase.NULL_MARKER))
      {
        verb = null;
      }
      setVerb = true;
    }
    else
    {
      if (testVerbOrIsDelta.equalsIgnoreCase("true"))
      {
        isDelta = true;
      }
      else
      {
        isDelta = false;
      }
    }
    if (!setVerb)
    {
      verb = specString.nextToken(false);
      if (verb.equals(PrineVelObjectBase.NULL_MARKER))
      {
        verb = null;
      }
    }
    String locStr = specString.nextToken(false);
    try 
    {
      setLocale(locStr);
    }
    catch (IllegalLocaleException ile) 
    {
      // the object's locale stays the context locale
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80015, 6));
    }
    BusObjSpecDirectory  theDir = CxContext.getSpecDir();
    theSpec = theDir.find(specName,myVer);

    if(theSpec == null)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      throw  new BusObjSpecNameNotFoundException(
                                                 CxContext.msgs.generateMsg(
                                64, 6, myVer.toString(),
                                specName));

    }

    Values = new Object[theSpec.getAttributeCount()];

    // make sure this is the right amount.
    int attrCount = Integer.parseInt(specString.nextToken(false));

    if (attrCount != theSpec.getAttributeCount())
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      throw  new CxObjectInvalidAttrException(
                                              CxContext.msgs.generateMsg(
                              57, 6, specName));

    }
    try
    {
      CxObjectAttr attrDesc;
      int attrType;
      String theAttr;

      for(int i=0;i<attrCount;i++)
      {
        // Missing tokens fail with message 56 before the spec attribute is read.
        if (!specString.hasMoreTokens())
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                          specName,
                                                          specString.toString()));
          throw  new CxObjectInvalidAttrException(
                                                  CxContext.msgs.generateMsg(
                                  56, 6, Integer.toString(i),
                                  specName));
        }
        attrDesc = theSpec.getAttribute(i);
        attrType = attrDesc.getTypeNum();

          theAttr = specString.nextToken(false);

        if (theAttr.equals("CxIgnore"))
          continue;

        try
        {
          if (theAttr.equals("CxBlank"))
          {
            setAttrValue(i,getBLANK_VALUE());
          }
          else
          {
            switch (attrType)
            {
              case 0: // object attribute
              {
                // get the # of child cases
                int count = Integer.parseInt(theAttr);

                if (count > 0 && attrDesc.isMultipleCard())
                {
                  // need to build container and all children objects
                  CxObjectContainer theCont = new CxObjectContainer((CxObjectSpec)null);// make it the specFor which may be null

                  if (!setVerb)
                  {
                    // the container's delta flag follows the count
                    String delta = specString.nextToken(false);
                    Boolean _delta = new Boolean(delta);
                    boolean _isdelta = _delta.booleanValue();
                    theCont.setDelta(_isdelta);
                  }
                  Values[i] = theCont;

                  for(int j = 0;j<count;j++)
                  {
                    BusinessObject tempObj = new BusinessObject(specString, true);

                    tempObj.setParent(this);// to maintain Parent's linkage intact
                    theCont.setTheSpec((BusObjSpec)tempObj.getSpecFor());// needed for mixing verbs in single container
                    theCont.insertObject(tempObj);// adopt the new object into the container
                  }
                }
                else// its not multiple or its zero cardinality
                if (count > 0)// for zero nothing in the object to add
                {
                  Values[i] = new BusinessObject(specString, true);
                  ((BusinessObject)Values[i]).setParent(this);
                }
              }
              break;
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                setAttrValue(i,theAttr);
            }
          }
        }
        catch(CxObjectNoSuchAttributeException e2)
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                          specName,
                                                          specString.toString()));
          throw  new CxObjectInvalidAttrException(e2.getExceptionObject());
        }
      }
    }
    catch (CxObjectInvalidAttrException e)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(53, 7,
                                                      theSpec.getName()));
      throw e;
    }
    catch (Exception e2)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(81, 6,
                                                      e2.toString()));
      throw  new CxObjectInvalidAttrException(null);
    }
    // at tail of Business Object
    afterStringSize = specString.getCurrentPosition();
    setStringifiedLength(afterStringSize - previousStringSize);
  }

  /**
   * Create a Business Object from a StringMessage.
   * The string contains enough information to construct a new instance of a business object.
   * The content of this string should have the same format as build by toStringMessage of a CxObjectBase.
   * Unlike the other child constructor, no serialization version and no locale are read.
   * @param isGlobalized passed on to the child objects
   * @param specString - Output from the toStringMessage method.
   * @param isChild - Boolean indicating if the Object is a child, or
   *                   if it is a top level object.
   * @exception BusObjSpecNameNotFoundException Thrown if the spec name in the string message is not found
   *                             in the spec directory.
   * @exception CxObjectInvalidAttrException Thrown when attribute is not correct size or one of the required values is missing.
   */
 private BusinessObject(boolean isGlobalized, StringMessage specString, boolean isChild)
  throws BusObjSpecNameNotFoundException ,
   CxObjectInvalidAttrException,
   SerializationVersionFormatException
  {
    // Child reader for the layout used with isGlobalized: header marker, spec name, spec version,
    // delta flag or verb, verb, attribute count, then the attributes. There is neither a
    // serialization version nor a locale field, so the locale keeps its initial value.
    // isGlobalized is only passed on to nested children.
    int previousStringSize, afterStringSize;

    // at head of Business Object
    previousStringSize = specString.getCurrentPosition();
    // keep track of the initial position of the StringMessage passed in.
    String temp = specString.nextToken();
    if (!(temp.equals(HEADER_MARKER)))
    {
      // a missing header marker is tolerated
    }

    String specName = specString.nextToken();
    CxVersion myVer;
    try
    {
      myVer = new CxVersion( specString.nextToken());
    }
    catch ( CxVersionFormatException e )
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(88, 6, specString.toString()));
      throw new CxObjectInvalidAttrException( CxContext.msgs.generateMsg(88, 6, specString.toString()) );
    }
    boolean setVerb = false;
    // The same delta-or-verb rule applies: any value other than true or false is the verb, and
    // then no verb field follows.
    String testVerbOrIsDelta = specString.nextToken();
    if ((!testVerbOrIsDelta.equalsIgnoreCase("true"))&&
        (!testVerbOrIsDelta.equalsIgnoreCase("false")))
    {
      verb = testVerbOrIsDelta;
      if (testVerbOrIsDelta.equals(PrineVelObjectBase.NULL_MARKER))
      {
        verb = null;
      }
      setVerb = true;
    }
    else
    {
      if (testVerbOrIsDelta.equalsIgnoreCase("true"))
      {
        isDelta = true;
      }
      else
      {
        isDelta = false;
      }
    }
    if (!setVerb)
    {
      verb = specString.nextToken();
      if (verb.equals(PrineVelObjectBase.NULL_MARKER))
      {
        verb = null;
      }
    }

    // The spec lookup happens only after the verb is read, so the verb is never checked against
    // it.
    BusObjSpecDirectory  theDir = CxContext.getSpecDir();
    theSpec = theDir.find(specName,myVer);

    if(theSpec == null)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      throw  new BusObjSpecNameNotFoundException(
                                                 CxContext.msgs.generateMsg(
                                64, 6, myVer.toString(),
                                specName));

    }

    Values = new Object[theSpec.getAttributeCount()];

    // make sure this is the right amount.
    int attrCount = Integer.parseInt(specString.nextToken());

    if (attrCount != theSpec.getAttributeCount())
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      throw  new CxObjectInvalidAttrException(
                                              CxContext.msgs.generateMsg(
                              57, 6, specName));

    }
    try
    {
      CxObjectAttr attrDesc;
      int attrType;
      String theAttr;

      for(int i=0;i<attrCount;i++)
      {
        attrDesc = theSpec.getAttribute(i);
        attrType = attrDesc.getTypeNum();

        theAttr = specString.nextToken();

        if (theAttr.equals("CxIgnore"))
          continue;

        try
        {
          if (theAttr.equals("CxBlank"))
          {
            setAttrValue(i,getBLANK_VALUE());
          }
          else
          {
            switch (attrType)
            {
              case 0: // object attribute
              {
                // get the # of child cases
                int count = Integer.parseInt(theAttr);

                if (count > 0 && attrDesc.isMultipleCard())
                {
                  // need to build container and all children objects
                  CxObjectContainer theCont = new CxObjectContainer((CxObjectSpec)null);// make it the specFor which may be null

                  // The container delta field is read only when the header held a delta flag.
                  if (!setVerb)
                  {
                    // the container's delta flag follows the count
                    String delta = specString.nextToken();
                    Boolean _delta = new Boolean(delta);
                    boolean _isdelta = _delta.booleanValue();
                    theCont.setDelta(_isdelta);
                  }
                  Values[i] = theCont;

                  for(int j = 0;j<count;j++)
                  {
                    // Nested children are read in the same layout, with no version or locale
                    // field.
                    BusinessObject tempObj = new BusinessObject(isGlobalized, specString, true);

                    tempObj.setParent(this);// to maintain Parent's linkage intact
                    theCont.setTheSpec((BusObjSpec)tempObj.getSpecFor());// needed for mixing verbs in single container
                    theCont.insertObject(tempObj);// adopt the new object into the container
                  }
                }
                else// its not multiple or its zero cardinality
                if (count > 0)// for zero nothing in the object to add
                {
                  Values[i] = new BusinessObject(isGlobalized, specString, true);
                  ((BusinessObject)Values[i]).setParent(this);
                }
              }
              break;
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                setAttrValue(i,theAttr);
            }
          }
        }
        catch(CxObjectNoSuchAttributeException e2)
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                          specName,
                                                          specString.toString()));
          throw  new CxObjectInvalidAttrException(e2.getExceptionObject());
        }
      }
    }
    catch (CxObjectInvalidAttrException e)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(53, 7,
                                                      theSpec.getName()));
      throw e;
    }
    catch (Exception e2)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                      specName,
                                                      specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(81, 6,
                                                      e2.toString()));
      throw  new CxObjectInvalidAttrException(null);
    }
    // at tail of Business Object
    afterStringSize = specString.getCurrentPosition();
    setStringifiedLength(afterStringSize - previousStringSize);
  }

  /**
   * Create a business object from a string.
   * The string contains enough information to construct a new instance of a business object.
   * The content of this string should have the same format as build by toStringMessage of a CxObjectBase.
   * @param specString - Output from the toStringMessage method.
   * @exception BusObjSpecNameNotFoundException  The name passed in does not exist in the directory
   * @exception CxObjectInvalidAttrException (if we are doing a delta array or one of the required values is missing. )
   * @exception SerializationVersionFormatException the serialization version is not the supported one
   */
  public BusinessObject(StringMessage specString)
  throws BusObjSpecNameNotFoundException,
  CxObjectInvalidAttrException,
  SerializationVersionFormatException
  {
    // Reads the full layout written by processToStringMessage: header marker, serialization
    // version, spec name, spec version, delta flag, verb, locale, attribute count, then one field
    // per attribute. Children are read from the same message, so the position ends up past the
    // whole tree.
    int previousStringSize, afterStringSize;
    String specName = null;

    try
    {
      // at head of Business Object
      previousStringSize = specString.getCurrentPosition();
      // keep track of the initial position of the StringMessage passed in.
      String temp = specString.nextToken();
      if (!(temp.equals(HEADER_MARKER)))
      {
        // a missing header marker is tolerated
      }

      String serializationVersion = specString.nextToken();

      if (serializationVersion == null ||
          !serializationVersion.equalsIgnoreCase("4.2.0.0")) {
        throw new SerializationVersionFormatException(
                                CxContext.msgs.generateMsg(202, 6));
      }

      specName = specString.nextToken();
      CxVersion myVer;
      try
      {
        myVer = new CxVersion( specString.nextToken());
      }
      catch ( CxVersionFormatException e )
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(88, 6, specString.toString()));
        throw new CxObjectInvalidAttrException( CxContext.msgs.generateMsg(88, 6, specString.toString()) );
      }
      boolean setVerb = false;
      String testVerbOrIsDelta = specString.nextToken();
      // This slot normally holds the delta flag. Any value other than true or false, in any case,
      // is taken as the verb instead. isDelta then keeps its default false, no second verb field
      // is read, and containers below carry no delta field. For example "Customer 1.0.0 true
      // Create en_US" reads as a delta with verb Create, while "Customer 1.0.0 Create en_US" reads
      // as an after image with verb Create.
      if ((!testVerbOrIsDelta.equalsIgnoreCase("true"))&&
          (!testVerbOrIsDelta.equalsIgnoreCase("false")))
      {
        // The verb is stored directly, not through setVerb, so it is not checked against the
        // supported verbs. The spec has not been looked up yet at this point.
        verb = testVerbOrIsDelta;
        if (testVerbOrIsDelta.equals(PrineVelObjectBase.NULL_MARKER))
        {
          verb = null;
        }
        setVerb = true;
      }
      else
      {
        if (testVerbOrIsDelta.equalsIgnoreCase("true"))
        {
          isDelta = true;
        }
        else
        {
          isDelta = false;
        }
      }
      if (!setVerb)
      {
        verb = specString.nextToken();
        if (verb.equals(PrineVelObjectBase.NULL_MARKER))
        {
          verb = null;
        }
      }
      String locStr = specString.nextToken();
      // An illegal locale name is not caught here. IllegalLocaleException reaches the generic
      // handler and the whole parse fails with CxObjectInvalidAttrException, whereas the child
      // readers log it and keep the context locale.
      setLocale(locStr);

      BusObjSpecDirectory  theDir = CxContext.getSpecDir();
      theSpec = theDir.find(specName,myVer);

      if(theSpec == null)
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                        specName,
                                                        specString.toString()));
        throw  new BusObjSpecNameNotFoundException(
                                                   CxContext.msgs.generateMsg(
                                  64, 6, myVer.toString(),
                                  specName));

      }

      // Every slot starts null, so a CxIgnore field below leaves its attribute null.
      Values = new Object[theSpec.getAttributeCount()];

      // make sure this is the right amount.
      int attrCount = Integer.parseInt(specString.nextToken());

      // The count in the message must equal the attribute count of the spec found for this name
      // and version; otherwise message 57 is thrown before any attribute is read.
      if (attrCount != theSpec.getAttributeCount())
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                        specName,
                                                        specString.toString()));
        throw  new CxObjectInvalidAttrException(
                                                CxContext.msgs.generateMsg(
                                57, 6, specName));

      }
      int nextToLast = attrCount - 2 ;
      boolean canSkip;
      CxObjectAttr attrDesc;
      int attrType;
      String theAttr;

      for(int i=0;i<attrCount;i++)
      {
        attrDesc = theSpec.getAttribute(i);
        attrType = attrDesc.getTypeNum();

        canSkip = !(attrType == 0);

        theAttr = specString.nextToken();

        if (theAttr.equals("CxIgnore"))
          continue;

        try
        {
          if (theAttr.equals("CxBlank"))
          {
            setAttrValue(i,getBLANK_VALUE());
          }
          else
          {
            switch (attrType)
            {
              // For an object attribute the field is a child count. A positive count on a
              // multiple-cardinality attribute builds a container, and a positive count on a
              // single attribute reads exactly one child. Zero or a negative count leaves the slot
              // null and reads nothing more. A field that is not a number ends the parse through
              // the generic handler.
              case 0: // object attribute
              {
                // get the # of child cases
                int count = Integer.parseInt(theAttr);

                if (count > 0 && attrDesc.isMultipleCard())
                {
                  // need to build container and all children objects
                  CxObjectContainer theCont = new CxObjectContainer((CxObjectSpec)null);// make it the specFor which may be null

                  // The container's delta flag is present only when the header carried a delta
                  // flag. This matches processToStringMessage, which writes the flag after a
                  // non-zero count.
                  if (!setVerb)
                  {
                    // the container's delta flag follows the count
                    String delta = specString.nextToken();
                    Boolean _delta = new Boolean(delta);
                    boolean _isdelta = _delta.booleanValue();
                    theCont.setDelta(_isdelta);
                  }
                  Values[i] = theCont;

                  for(int j = 0;j<count;j++)
                  {
                    // Children are read with the private child reader. That reader skips its own
                    // serialization version field without a check, and it only logs an illegal
                    // locale.
                    BusinessObject tempObj = new BusinessObject(specString, true);

                    tempObj.setParent(this);// to maintain Parent's linkage intact
                    // Each child replaces the container's spec, so the container ends up with the
                    // spec of its last child.
                    theCont.setTheSpec((BusObjSpec)tempObj.getSpecFor());// needed for mixing verbs in single container
                    theCont.insertObject(tempObj);// adopt the new object into the container
                  }
                }
                else// its not multiple or its zero cardinality
                if (count > 0)// for zero nothing in the object to add
                {
                  Values[i] = new BusinessObject(specString, true);
                  ((BusinessObject)Values[i]).setParent(this);
                }
              }
              break;
              // Types 1 to 7 store the field text as it stands. Any other type number consumes the
              // field and stores nothing.
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                setAttrValue(i,theAttr);
            }
          }
        }
        catch(CxObjectNoSuchAttributeException e2)
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                          specName,
                                                          specString.toString()));
          throw new CxObjectInvalidAttrException(e2.getExceptionObject());
        }
      }
    }
    catch (CxObjectInvalidAttrException e)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                       specName,
                                                       specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(53, 7,
                                                       (theSpec != null ? theSpec.getName() : specName)));
      throw e;
    }
    catch (Exception e2)
    {
      // This check must come first, because the code below would turn a version mismatch into
      // CxObjectInvalidAttrException.
      if (e2 instanceof SerializationVersionFormatException) {
        throw (SerializationVersionFormatException)e2;
      }
      if (e2 instanceof BusObjSpecNameNotFoundException) {
        throw (BusObjSpecNameNotFoundException)e2;
      }

      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                       specName,
                                                       specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(81, 6,
                                                      e2.toString()));
      throw  new CxObjectInvalidAttrException(
              CxContext.msgs.generateMsg(81, 6,
                                                      e2.toString()));
    }
    // at tail of Business Object
    afterStringSize = specString.getCurrentPosition();
    // Records how many positions this object and its children took in the message. For example, a
    // start at 120 and an end at 480 give 360. estimateDumpSize and toStringMessageParentAndKeys
    // size their buffers from this value.
    setStringifiedLength(afterStringSize - previousStringSize);
  }

  /**
   * Create a business object from a DelimBasedStringMessage.
   * The string contains enough information to construct a new instance of a business object.
   * The content of this string should have the same format as build by toDelimBasedString of a CxObjectBase.
   * @param specString - Output from the toDelimBasedString method.
   * @exception BusObjSpecNameNotFoundException  The name passed in does not exist in the directory
   * @exception CxObjectInvalidAttrException (if we are doing a delta array or one of the required values is missing. )
   */
  public BusinessObject(DelimBasedStringMessage specString)
  throws BusObjSpecNameNotFoundException,
  CxObjectInvalidAttrException
  {
    // Reads the delimited layout: header marker, spec name, spec version, delta flag or verb,
    // verb, an optional locale, attribute count, then the attributes. There is no serialization
    // version field.
    int previousStringSize, afterStringSize;
    String specName = null;

    try
    {
      // at head of Business Object
      previousStringSize = specString.getCurrentPosition();
      // keep track of the initial position of the DelimBasedStringMessage passed in.
      String temp = specString.nextToken(false);
      if (!(temp.equals(HEADER_MARKER)))
      {
        // a missing header marker is tolerated
      }

      specName = specString.nextToken(false);
      CxVersion myVer;
      try
      {
        myVer = new CxVersion( specString.nextToken(false));
      }
      catch ( CxVersionFormatException e )
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(88, 6, specString.toString()));
        throw new CxObjectInvalidAttrException( CxContext.msgs.generateMsg(88, 6, specString.toString()) );
      }
      boolean setVerb = false;
      String testVerbOrIsDelta = specString.nextToken(false);
      if ((!testVerbOrIsDelta.equalsIgnoreCase("true"))&&
          (!testVerbOrIsDelta.equalsIgnoreCase("false")))
      {
        verb = testVerbOrIsDelta;
        if (testVerbOrIsDelta.equals(PrineVelObjectBase.NULL_MARKER))
        {
          verb = null;
        }
        setVerb = true;
      }
      else
      {
        if (testVerbOrIsDelta.equalsIgnoreCase("true"))
        {
          isDelta = true;
        }
        else
        {
          isDelta = false;
        }
      }
      if (!setVerb)
      {
        verb = specString.nextToken(false);
        if (verb.equals(PrineVelObjectBase.NULL_MARKER))
        {
          verb = null;
        }
      }

      // a number here means there is no locale field and it is the attribute count
      String locStr = specString.nextToken(false);
      // If the token after the verb parses as an integer, the message has no locale field and the
      // token is the attribute count; the locale is then set from Locale.US. Otherwise the token
      // is the locale name, and an illegal name fails the whole parse through the generic handler.
      int intVal = -1;
      try
      {
        intVal = Integer.parseInt(locStr);
        CxContext.getLocale();
        setLocale(Locale.US.toString());
      }
      catch (NumberFormatException nfe)
      {
        setLocale(locStr);
      }

      BusObjSpecDirectory  theDir = CxContext.getSpecDir();
      theSpec = theDir.find(specName,myVer);

      if(theSpec == null)
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                        specName,
                                                        specString.toString()));
        throw  new BusObjSpecNameNotFoundException(
                                                   CxContext.msgs.generateMsg(
                                  64, 6, myVer.toString(),
                                  specName));

      }

      Values = new Object[theSpec.getAttributeCount()];

      // make sure this is the right amount.
      int attrCount;
      // Only a positive parsed value is used as the count; otherwise the count is read from the
      // next token.
      if (intVal > 0)
        attrCount = intVal;
      else
        attrCount = Integer.parseInt(specString.nextToken(false));

      if (attrCount != theSpec.getAttributeCount())
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                        specName,
                                                        specString.toString()));
        throw  new CxObjectInvalidAttrException(
                                                CxContext.msgs.generateMsg(
                                57, 6, specName));

      }
      // This is the index of the next-to-last attribute; with 10 attributes it is 8.
      int nextToLast = attrCount - 2 ;
      boolean canSkip;
      CxObjectAttr attrDesc;
      int attrType;
      String theAttr;

      for(int i=0;i<attrCount;i++)
      {
        // Running out of tokens before every attribute is read fails with message 56, which names
        // the index reached.
        if (!specString.hasMoreTokens())
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                          specName,
                                                          specString.toString()));
          throw  new CxObjectInvalidAttrException(
                                                  CxContext.msgs.generateMsg(
                                  56, 6, Integer.toString(i),
                                  specName));
        }
        attrDesc = theSpec.getAttribute(i);
        attrType = attrDesc.getTypeNum();

        canSkip = !(attrType == 0);

          // true is passed to nextToken only at the next-to-last index, and only for a non-object
          // attribute.
          theAttr = specString.nextToken(
                                       canSkip &&
                                       (i == nextToLast));

        if (theAttr.equals("CxIgnore"))
          continue;

        try
        {
          if (theAttr.equals("CxBlank"))
          {
            setAttrValue(i,getBLANK_VALUE());
          }
          else
          {
            switch (attrType)
            {
              case 0: // object attribute
              {
                // get the # of child cases
                int count = Integer.parseInt(theAttr);

                if (count > 0 && attrDesc.isMultipleCard())
                {
                  // need to build container and all children objects
                  CxObjectContainer theCont = new CxObjectContainer((CxObjectSpec)null);// make it the specFor which may be null

                  // As in the full layout, the container's delta flag follows the count only when
                  // the header carried a delta flag.
                  if (!setVerb)
                  {
                    // the container's delta flag follows the count
                    String delta = specString.nextToken(false);
                    Boolean _delta = new Boolean(delta);
                    boolean _isdelta = _delta.booleanValue();
                    theCont.setDelta(_isdelta);
                  }
                  Values[i] = theCont;

                  for(int j = 0;j<count;j++)
                  {
                    // Children of a delimited message are read with the delimited child reader,
                    // which always expects a locale field.
                    BusinessObject tempObj = new BusinessObject(specString, true);

                    tempObj.setParent(this);// to maintain Parent's linkage intact
                    theCont.setTheSpec((BusObjSpec)tempObj.getSpecFor());// needed for mixing verbs in single container
                    theCont.insertObject(tempObj);// adopt the new object into the container
                  }
                }
                else// its not multiple or its zero cardinality
                if (count > 0)// for zero nothing in the object to add
                {
                  Values[i] = new BusinessObject(specString, true);
                  ((BusinessObject)Values[i]).setParent(this);
                }
              }
              break;
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                setAttrValue(i,theAttr);
            }
          }
        }
        catch(CxObjectNoSuchAttributeException e2)
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                          specName,
                                                          specString.toString()));
          throw  new CxObjectInvalidAttrException(e2.getExceptionObject());
        }
      }
    }
    catch (CxObjectInvalidAttrException e)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                       specName,
                                                       specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(53, 7,
                                                       (theSpec != null ? theSpec.getName() : specName)));
      throw e;
    }
    catch (Exception e2)
    {
      if (e2 instanceof BusObjSpecNameNotFoundException) {
        throw (BusObjSpecNameNotFoundException)e2;
      }
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                       specName,
                                                       specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(81, 6,
                                                      e2.toString()));
      throw  new CxObjectInvalidAttrException(
              CxContext.msgs.generateMsg(81, 6,
                                                      e2.toString()));
    }
    // at tail of Business Object
    afterStringSize = specString.getCurrentPosition();
    setStringifiedLength(afterStringSize - previousStringSize);
  }



  /**
   * Create a business object from a string message.
   * The string contains enough information to construct a new instance of a business object.
   * The content of this string should have the same format as build by toStringMessage of a CxObjectBase.
   * The serialization version is skipped and no locale is read.
   *
   * @param isGlobalized - passed on to the child objects
   * @param specString - Output from the toStringMessage method.
   * @exception BusObjSpecNameNotFoundException  The name passed in does not exist in the directory
   * @exception CxObjectInvalidAttrException (if we are doing a delta array or one of the required values is missing. )
   */
  public BusinessObject(boolean isGlobalized, StringMessage specString)
  throws BusObjSpecNameNotFoundException,
  CxObjectInvalidAttrException
  {
    // Reads header marker, serialization version, spec name, spec version, delta flag or verb,
    // verb, attribute count, then the attributes. No locale field is read, and the version is not
    // compared with 4.2.0.0.
    int previousStringSize, afterStringSize;
    String specName = null;

    try
    {
      // at head of Business Object
      previousStringSize = specString.getCurrentPosition();
      // keep track of the initial position of the StringMessage passed in.
      String temp = specString.nextToken();
      if (!(temp.equals(HEADER_MARKER)))
      {
        // a missing header marker is tolerated
      }

      // A failure to read the version becomes SerializationVersionFormatException, which this
      // constructor does not declare. The generic handler below turns it into
      // CxObjectInvalidAttrException.
      try {
        specString.nextToken(); // skip the serialization version
      }
      catch (Exception iae) {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(202, 6));
        throw new SerializationVersionFormatException(
                                CxContext.msgs.generateMsg(202, 6));
      }

      specName = specString.nextToken();
      CxVersion myVer;
      try
      {
        myVer = new CxVersion( specString.nextToken());
      }
      catch ( CxVersionFormatException e )
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(88, 6, specString.toString()));
        throw new CxObjectInvalidAttrException( CxContext.msgs.generateMsg(88, 6, specString.toString()) );
      }
      boolean setVerb = false;
      // Any value other than true or false is the verb. In that case isDelta stays false and
      // containers carry no delta field.
      String testVerbOrIsDelta = specString.nextToken();
      if ((!testVerbOrIsDelta.equalsIgnoreCase("true"))&&
          (!testVerbOrIsDelta.equalsIgnoreCase("false")))
      {
        verb = testVerbOrIsDelta;
        if (testVerbOrIsDelta.equals(PrineVelObjectBase.NULL_MARKER))
        {
          verb = null;
        }
        setVerb = true;
      }
      else
      {
        if (testVerbOrIsDelta.equalsIgnoreCase("true"))
        {
          isDelta = true;
        }
        else
        {
          isDelta = false;
        }
      }
      if (!setVerb)
      {
        verb = specString.nextToken();
        if (verb.equals(PrineVelObjectBase.NULL_MARKER))
        {
          verb = null;
        }
      }


      BusObjSpecDirectory  theDir = CxContext.getSpecDir();
      theSpec = theDir.find(specName,myVer);

      if(theSpec == null)
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                        specName,
                                                        specString.toString()));
        throw  new BusObjSpecNameNotFoundException(
                                                   CxContext.msgs.generateMsg(
                                  64, 6, myVer.toString(),
                                  specName));

      }

      // Slots start null, so CxIgnore fields leave their attribute null.
      Values = new Object[theSpec.getAttributeCount()];

      // make sure this is the right amount.
      int attrCount = Integer.parseInt(specString.nextToken());

      if (attrCount != theSpec.getAttributeCount())
      {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                        specName,
                                                        specString.toString()));
        throw  new CxObjectInvalidAttrException(
                                                CxContext.msgs.generateMsg(
                                57, 6, specName));

      }
      int nextToLast = attrCount - 2 ;
      boolean canSkip;
      CxObjectAttr attrDesc;
      int attrType;
      String theAttr;

      for(int i=0;i<attrCount;i++)
      {
        attrDesc = theSpec.getAttribute(i);
        attrType = attrDesc.getTypeNum();

        canSkip = !(attrType == 0);

        theAttr = specString.nextToken();

        if (theAttr.equals("CxIgnore"))
          continue;

        try
        {
          if (theAttr.equals("CxBlank"))
          {
            setAttrValue(i,getBLANK_VALUE());
          }
          else
          {
            switch (attrType)
            {
              case 0: // object attribute
              {
                // get the # of child cases
                int count = Integer.parseInt(theAttr);

                if (count > 0 && attrDesc.isMultipleCard())
                {
                  // need to build container and all children objects
                  CxObjectContainer theCont = new CxObjectContainer((CxObjectSpec)null);// make it the specFor which may be null

                  // The container delta field is present only when the header slot held a delta
                  // flag.
                  if (!setVerb)
                  {
                    // the container's delta flag follows the count
                    String delta = specString.nextToken();
                    Boolean _delta = new Boolean(delta);
                    boolean _isdelta = _delta.booleanValue();
                    theCont.setDelta(_isdelta);
                  }
                  Values[i] = theCont;

                  for(int j = 0;j<count;j++)
                  {
                    // Children are read by the private isGlobalized reader, whose layout has no
                    // serialization version field.
                    BusinessObject tempObj = new BusinessObject(isGlobalized, 
                             specString, true);

                    tempObj.setParent(this);// to maintain Parent's linkage intact
                    theCont.setTheSpec((BusObjSpec)tempObj.getSpecFor());// needed for mixing verbs in single container
                    theCont.insertObject(tempObj);// adopt the new object into the container
                  }
                }
                else// its not multiple or its zero cardinality
                if (count > 0)// for zero nothing in the object to add
                {
                  Values[i] = new BusinessObject(isGlobalized, 
                     specString, true);
                  ((BusinessObject)Values[i]).setParent(this);
                }
              }
              break;
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                setAttrValue(i,theAttr);
            }
          }
        }
        catch(CxObjectNoSuchAttributeException e2)
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                          specName,
                                                          specString.toString()));
          throw  new CxObjectInvalidAttrException(e2.getExceptionObject());
        }
      }
    }
    catch (CxObjectInvalidAttrException e)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                       specName,
                                                       specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(53, 7,
                                                       (theSpec != null ? theSpec.getName() : specName)));
      throw e;
    }
    catch (Exception e2)
    {
      if (e2 instanceof BusObjSpecNameNotFoundException) {
        throw (BusObjSpecNameNotFoundException)e2;
      }
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80, 6,
                                                       specName,
                                                       specString.toString()));
      CxContext.log.logMsg(CxContext.msgs.generateMsg(81, 6,
                                                      e2.toString()));
      throw  new CxObjectInvalidAttrException(
              CxContext.msgs.generateMsg(81, 6,
                                                      e2.toString()));
    }
    // at tail of Business Object
    afterStringSize = specString.getCurrentPosition();
    setStringifiedLength(afterStringSize - previousStringSize);
  }


  /**
   * Return a copy of the object.
   * Create a copy of the object includes of the values of the attributes and the verb and the delta paramemter.
   * @return Object copy of the object within a generic Object.
   */
  public Object clone()
  {
    try
    {

      // The copy is built from the spec name at the latest version, not this object's spec
      // version, and values are copied by position. The verb is validated against that spec. A
      // missing spec, an unsupported verb or a missing attribute makes clone return null instead
      // of throwing.
      BusinessObject theObj = new BusinessObject(getName());
      theObj.setVerb(verb);
      theObj.setDelta(isDelta());
      // The flow context is cloned rather than shared, unlike copy, which hands over the same
      // context object.
      theObj.flowExecCtx = (FlowExecContext) flowExecCtx.clone();
      theObj.setLocale(getLocale());

      CxObjectAttr curAttr;

      // now walk all the attributes, copying those that are not object types as
      // they are, and for those that are object types, allowing them to clone themselves
      // appropriately
      for(int i=0;i<getAttrCount();i++)
      {
        curAttr = getAttrType(i);

        // Only non-null object attributes are cloned. Every other slot, including null ones, is
        // copied as the same reference.
        if (curAttr.isObjectType() && (Values[i] != null))
        {
          if (curAttr.isMultipleCard())
            theObj.Values[i] = ((CxObjectContainer)Values[i]).clone();
          else
            theObj.Values[i] = ((BusinessObject)Values[i]).clone();
        }
        else
          theObj.Values[i] = Values[i];       // use the strings as is
      }
      return theObj;
    }
    catch(BusObjSpecNameNotFoundException e3)
    {
      return (Object)null;
    }
    catch(CxObjectNoSuchAttributeException e)
    {
      return (Object)null;
    }
    catch(BusObjInvalidVerbException e2)
    {
      return (Object)null;
    }

  }

  /**
   * Return a copy of the object.
   * Create a shallow copy of the object includes only the values of the attributes and the verb.
   * @return BusinessObject copy of the object as this type for possilbe faster manipulation.
   */
  public BusinessObject cloneShallow()
  {
    try
    {
      // The constructor sets the delta flag to false, takes the flow context from the current
      // thread and leaves the context locale, so none of these is carried over. Any failure
      // returns null.
      return new BusinessObject(theSpec,Values,verb);
    }
    catch(CxObjectInvalidAttrException e)
    {
      return (BusinessObject)null;
    }
    catch(BusObjInvalidVerbException e2)
    {
      return (BusinessObject)null;
    }
  }

  /**
   * Copy the contents of this object into another one.
   * Coping the content to another object includes of the values of the attributes and the verb and the delta parameter.
   * This method requires an existing object to copy the content into as the object could be a sub class.
   * @param srcBO - the object to copy the attribute into.
   * @exception CxObjectInvalidAttrException - Thrown when attribute is not correct size or one of the required values is missing.
   */
  public void copy(BusinessObject srcBO)
  throws CxObjectInvalidAttrException
  {
    try
    {

      // srcBO is the object written to. Its verb is set first and checked against srcBO's spec; if
      // that fails, the method returns with srcBO unchanged.
      srcBO.setVerb(getVerb());
      srcBO.setDelta(isDelta());

      // srcBO's values are replaced by a new array sized from this object's attribute count, then
      // filled by position below.
      Object[] newValues = new Object[getAttrCount()];
      srcBO.setAttrValues(newValues);

      // The same flow context object is shared with srcBO; it is not cloned.
      srcBO.setFlowContext(getFlowContext());

      srcBO.setLocale(getLocale());

      CxObjectAttr curAttr;

      //now walk all the attributes, copying those that are not object types as
      //they are, and for those that are object types, allowing them to clone themselves
      //appropriately
      for(int i=0;i<getAttrCount();i++)
      {
        curAttr = getAttrType(i);

        if (curAttr.isObjectType() && (Values[i] != null))
        {
          if (curAttr.isMultipleCard())
            srcBO.Values[i] = ((CxObjectContainer)Values[i]).clone();
          else
            srcBO.Values[i] = ((BusinessObject)Values[i]).clone();
        }
        else
          srcBO.Values[i] = Values[i];       //use the strings as is

      }
    }
    catch(CxObjectNoSuchAttributeException e3)
    {
      // A missing attribute ends the copy silently, leaving srcBO partly filled.
      return;
    }
    catch(BusObjInvalidVerbException e)
    {
      return;
    }
  }

  /**
   * Return the base type for the business object
   * @param name - name of the business object to look at
   */
  public static String getBaseType(String name)
  throws BusObjSpecNameNotFoundException
  {
    BusObjSpec theSpec = CxContext.getSpecDir().find(name,CxVersion.LATESTVERSION);

    // Returns null when the name is not in the directory, even though the method declares the
    // not-found exception.
    if (theSpec != null)
    {
      return theSpec.getBaseType();
    }
    return null;// no such object in the directory
  }

  /**
   * Return the base type for the business object
   */
  public String getBaseType()
  throws BusObjSpecNameNotFoundException
  {
    return ((BusObjSpec)theSpec).getBaseType();
  }


  /**
   * Retrieve the verb that is currently set for the object.
   * @return String name of the verb
   */
  public String getVerb()
  {
    if (verb != null)
    {
      return verb;
    }
    // This never returns null. An unset verb comes back as nullStr, which equals and doVerbFor
    // rely on.
    return nullStr;
  }

  /**
   * Retrieve the Object Event Id that is set for the object if it is set, else this returns null.
   * @return String Object Event Id
   */
  public String getObjectEventId()
  {
    String obj_event_id = null;
    try 
    {
      obj_event_id = (String)getAttrValue(OBJECT_EVENT_ID);

      // A blank or whitespace-only id is reported as null.
      if (obj_event_id == null || obj_event_id.trim().length() == 0)
        obj_event_id = null;
    }
    catch (Throwable e) 
    {
      // Any failure, including a spec without ObjectEventId or a value that is not a String,
      // returns this fixed text rather than null.
      obj_event_id = "look up for objecteventid failed";
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80259, 5,e.toString()));
    }
    return obj_event_id;
  }


  /**
   * Set the verb on the object.
   * @param newVerb name of the verb.
   * @exception BusObjInvalidVerbException Thrown when name of verb is not supported for it's object type.
   */
  public void setVerb(String newVerb)
  throws BusObjInvalidVerbException
  {
    // null or nullStr clears the verb without a spec check.
    if (newVerb == null || newVerb.equals(nullStr))
    {
      verb = null;
      return;
    }
    // Any other verb must be supported by the spec. On failure the current verb is kept.
    if (false == ((BusObjSpec)theSpec).isVerbSupported(newVerb))
    {
      throw  new BusObjInvalidVerbException(
                                            CxContext.msgs.generateMsg(
                            62, 6, newVerb,
                            getName()));
    }
    verb = newVerb;
  }

  /**
   * Compare this object to another to see if they are equal.
   * The objects are equal if all of the objects in the object can be compared with the other object.
   * For Business Object the verbs must match as well as the contents of the attributes.
   * @param obj Object to compare the interior objects with.
   * @return boolean True if objects are equal and same verb.
   */
  public boolean equals(Object obj)
  {
    // The result is false when either object is a delta. The verbs are compared as well as the
    // contents.
    if (checkForAfterImageObjects(obj))
    {
      return equals(obj, true, true);
    }
    else
    {
    return false;
    }
  }

  /**
   * Compare this delta object to another delta to see if they are equal.
   * The objects are equal if all of the objects in the object can be compared with the other object.
   * For a delta Business Object the verbs must match as well as the contents of the attributes, skipping the ingnore values.
   * @param obj Object to compare the interior objects with.
   * @return boolean True if objects are equal.
   */
  public boolean equalsDelta(Object obj)
  {
    return equals(obj, true, true);
  }
  /**
   * Compare this object to another to see if they are equal.
   * The objects are equal if all of the objects in the object can be compared with the other object.
   * For Business Object only the contents of the attributes is compared, ignoring the verb..
   * @param obj Object to compare the interior objects with.
   * @return boolean True if objects are equal.
   */
  public boolean equalsContent( Object obj )
  {
    if (checkForAfterImageObjects(obj))
    {
      return equals(obj, true, false);
    }
    else
    {
      return false;
    }
  }
  /**
   * Compare this delta object to another to see if they are equal.
   * The objects are equal if all of the objects in the object can be compared with the other object.
   * For a delta Business Object only the contents of the attributes are compared, skipping ignore.
   * @param obj Object to compare the interior objects with.
   * @return boolean True if objects are equal.
   */
  public boolean equalsDeltaContent( Object obj )
  {
    return equals(obj, true, false);
  }

  /**
   * Compare this object to another to see if they are equal.
   * Both objects must be after images, or both deltas.  A null object is equal if nullsEqual is set.
   * @param obj Object to compare the interior objects with.
   * @param nullsEqual whether null values are considered equal
   * @param checkVerb is true if the equals method should compare the verbs of the
   * two BusinessObjects.
   * @return boolean True if objects are equal.
   */
  public boolean equals( Object obj, boolean nullsEqual, boolean checkVerb )
  {
    // The result is false when only one of the objects is a delta.
    if (checkForAfterImageObjects(obj) ||
        (isDelta() && (obj instanceof BusinessObject) && ((BusinessObject)obj).isDelta()))
    {
      // A null argument counts as equal only when nullsEqual is true.
      if (obj == null)
    {
      return nullsEqual;
    }
      if ( obj instanceof BusinessObject)
      {
        if ( equals(obj, false, false, nullsEqual, checkVerb) )
        {
          if (checkVerb)
          {
            if (verb != null)
            {
              return verb.equals(((BusinessObject)obj).getVerb());
            }
            else
            {
              // getVerb returns the nullStr field itself when the verb is unset, so this identity
              // test matches an object whose verb field is null.
              return nullStr == ((BusinessObject)obj).getVerb();
            }
          }
          else
          {
            return true;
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
    }
    else
    {
      return false;
    }
  }

  /**
   * Creates the header for the CxObjectBase.dump() routine.
   * BusinessObject creates the correct header.
   * @param dumpBuffer contains the final output String.
   *
   */
  protected void processDumpHeader(CxStringBuffer dumpBuffer)
  {
    dumpBuffer.append(DUMP_FORMAT_NEWLINE);
    dumpBuffer.append(DUMP_FORMAT_HEADER);
  }

  /**
   * <p>Utility for the toStringMessage() method.</p>
   * <p>A typical thing to do is override toStringMessage(), call the Super
   * for parts of the serialization, and processToStringMessage() doing
   * the custom processing for this class. </p>
   *
   * <p>Each object's processToStringMessage should include all of the data
   * of superclasses.</p>
   *
   * @param msg is the StringMessage
   */
  protected void processToStringMessage(StringMessage msg)
  {
    // Writes the full layout read back by the public StringMessage constructor. The field order
    // must stay in step with that reader and with the child readers.
    msg.appendField(HEADER_MARKER);

    // append the version of the string routine!
    msg.appendField("4.2.0.0");
 
    // add on the object
    msg.appendField(theSpec.getName());
    msg.appendField(theSpec.getVersion().toString());
    // The delta flag is written before the verb, so readers find true or false in that slot and
    // then read the verb from the next field.
    msg.appendField((new Boolean(isDelta())).toString());
    msg.appendField(verb);

    // The locale falls back from the object's own, to the context locale, to the JVM default, so a
    // locale field is always written.
    Locale temp = getLocale();

    if (temp == null)
      temp = CxContext.getLocale();

    if (temp == null)
      temp = Locale.getDefault();

    msg.appendField(temp.toString());

    // Readers compare this count with their own spec's attribute count and reject a mismatch.
    msg.appendField(String.valueOf(theSpec.getAttributeCount()));

    for(int i=0;i<Values.length;i++)
    {
      Object attrTemp = Values[i];
      CxObjectAttr attrDesc;
      
      try {
          attrDesc = theSpec.getAttribute(i);
      }
      catch (CxObjectNoSuchAttributeException e) {
          attrDesc = null;
      }

      if (attrDesc.getTypeNum() == 0) // object attribute
      {
        if (attrTemp != null)
        {
          // A cardinality of exactly 1 writes ONE_COUNT_MARKER followed by the child. Any other
          // cardinality is treated as a container: its object count, then the container delta flag
          // only when the count is not zero, then each child. Readers read that flag only for a
          // positive count on a multiple-cardinality attribute, so the two tests must agree.
          if (attrDesc.getCardinality().equals("1"))
          {
            msg.appendField(ONE_COUNT_MARKER);
            ((BusinessObject)attrTemp).toStringMessage(msg);
          }
          else
          {
            CxObjectContainer cont = (CxObjectContainer)attrTemp;
            int objCount = cont.getObjectCount();
            msg.appendField(String.valueOf(objCount));
            if(objCount !=0)
            {
              msg.appendField((new Boolean(cont.isDelta())).toString());
            }
            for(int j=0;j<objCount;j++)
            {
              ((BusinessObject)cont.getObject(j)).toStringMessage(msg);
            }
          }
        }
        else
        {
          // A missing child or container is written as the zero count, which readers turn back
          // into a null slot.
          msg.appendField(ZERO_COUNT_MARKER);
        }
      }
      else
      {
        // CxIgnore and CxBlank are the literals the readers compare against; any other value is
        // written with toString.
        if (CxObjectBase.isIgnoreValue(attrTemp))
        {
          msg.appendField("CxIgnore");
        }
        else if (CxObjectBase.isBlankValue(attrTemp))
        {
          msg.appendField("CxBlank");
        }
        else
        {
          msg.appendField(attrTemp.toString());
        }
      }
    }
  }
  
  
  /**
 * Can be used for toStringMesssage of the Object with parent and keys
 * @return StringMessage
 */
public StringMessage toStringMessageParentAndKeys( )
  {
    // This StringMessage is returned by this method and it contains the 
    // Parent and key information
    StringMessage msg;

    // The starting size comes from the stringified length recorded by the parsing constructors.
    int msgLength = getStringifiedLength();

    msg = new StringMessage( msgLength );

      // This layout has no serialization version and no delta flag: header marker, spec name, spec
      // version, verb, locale, attribute count, attributes. The verb therefore sits in the slot
      // that the full layout uses for the delta flag.
      msg.appendField(HEADER_MARKER);

    // add on the object
    // spec name and version
    msg.appendField(theSpec.getName());
    msg.appendField(theSpec.getVersion().toString());
    // verb
      msg.appendField(verb);

    Locale temp = getLocale();

    if (temp == null)
      temp = CxContext.getLocale();

    if (temp == null)
      temp = Locale.getDefault();

    msg.appendField(temp.toString());

    msg.appendField(String.valueOf(theSpec.getAttributeCount()));

    for(int i=0;i<Values.length;i++)
    {
      Object attrTemp = Values[i];
      CxObjectAttr attrDesc;
      
      try {
          attrDesc = theSpec.getAttribute(i);
      }
      catch (CxObjectNoSuchAttributeException e) {
          attrDesc = null;
      }

      // Children are never written. Every object attribute goes out as a zero count, so a reader
      // rebuilds this object without its children.
      if (attrDesc.getTypeNum() == 0) // object attribute
      {
          // child objects are not included
          msg.appendField(ZERO_COUNT_MARKER);
      }
      else
      {
        if (CxObjectBase.isIgnoreValue(attrTemp))
        {
          msg.appendField("CxIgnore");
        }
        else if (CxObjectBase.isBlankValue(attrTemp))
        {
          msg.appendField("CxBlank");
        }
        else
        {
          // Only key attributes keep their values. Every other simple attribute is written as
          // CxIgnore, which readers leave null.
          if (attrDesc.isKeyAttr())
            msg.appendField(attrTemp.toString());
          else
            msg.appendField("CxIgnore");
        }
      }
    }
    return msg;
  }


  /**
   * Utility for the dump() routine which allows a fast estimate of the total
   * size needed.  We take the stringified length and multiply it by 3.
   */
  protected int estimateDumpSize()
  {
    // For a stringified length of 360 the estimate is 1080.
    return getStringifiedLength() *3;
  }

  /**
   * <b>Internal build for the attributes of the business object</b>
   * @param dumpBuffer string buffer with the build up string
   */
  protected void processDumpAttributes(CxStringBuffer dumpBuffer)
  {
    // Do the name so we can get a pretty name printed on it
    dumpBuffer.append(DUMP_FORMAT_NEWLINE);
    // The order is name, verb, Delta or AfterImage, then simple attributes before object
    // attributes.
    dumpBuffer.append(DUMP_FORMAT_NAME + getName());

    // Do verb which is a normal string column.
    dumpBuffer.append(DUMP_FORMAT_NEWLINE);
    dumpBuffer.append(DUMP_FORMAT_VERB);
      if (verb != null)
        dumpBuffer.append(verb);
      else
        dumpBuffer.append(DUMP_FORMAT_NULL);

	// And similarly for isDelta
	dumpBuffer.append(DUMP_FORMAT_NEWLINE);
	dumpBuffer.append(DUMP_FORMAT_TYPE);

	if (isDelta())
		dumpBuffer.append(DUMP_FORMAT_DELTA);
	else
		dumpBuffer.append(DUMP_FORMAT_AFTERIMAGE);

    // Now do the rest of the attributes
    processDumpSimpleAttributes( dumpBuffer );
    processDumpObjectAttributes( dumpBuffer );
  }

  /**
  * <b> perform the Verb for the businessObject.</b>
  * <p>This method finds the handler class for the BusinessObject.
  * For a delta object with the Update verb, it calls doDeltaWork unless the
  * handler's delta check passes, in which case doVerbFor is called.
  * Otherwise it calls the doVerbFor method for the Business Object.
  * If doVerbFor returns the work in process code (9999) it is called once more;
  * a second work in process code gives -1.
  * </p>
  *
  * @param  rtnObj - result object to be input to the Verb
  * @return (int) statusCode for the doVerbFor or doDeltaWork method
  */
  public int doVerbFor(ReturnStatusDescriptor rtnObj)
  {
    BOHandlerInterface theIF = ((BusObjSpec)theSpec).getVerbHandler();

    boolean status = false;
    int returnStatus = -1;

    // Without a verb handler the result is -1 and no handler method is called.
    if (theIF == null)
    {
      // no verb handler for this business object
      CxContext.log.logMsg(CxContext.msgs.generateMsg(80260, 5,
                                                      theSpec.getName()));
      return -1;// error
    }
    // if the business object is a delta and the verb for the object is Update
    // check if the delta verb handler class is initiated
    if ((this.getVerb().equalsIgnoreCase(UPDATE_VERB))&&(this.isDelta()))
    {
      // Only a delta object whose verb is Update, in any case, takes this path. A passing delta
      // check runs doVerbFor; a failing one runs doDeltaWork instead.
      status = theIF.doDeltaCheck(this);
      // if the delta check passes call doVerbFor, if not then call doDeltaWork
      if (status)
      {
        returnStatus = theIF.doVerbFor(this, rtnObj);
        // 9999 means work in process, and the handler is called exactly once more. For example,
        // 9999 then 0 returns 0, while 9999 then 9999 returns -1.
        if (returnStatus == 9999) // work in process
        {
          returnStatus = theIF.doVerbFor(this, rtnObj);
          if (returnStatus == 9999)
          {
            return -1;
          }
          return returnStatus;
        }
        else
        {
          // doVerbFor returned something other than the work in process code
          return returnStatus;
        }
      }
      else
      {
        // doDeltaWork gets no work in process retry; its result is returned as is.
        returnStatus = theIF.doDeltaWork(this, rtnObj);
        return returnStatus;
      }
    }
    else
    {
      // Same single retry on 9999 as the delta path, with a second 9999 turned into -1.
      returnStatus = theIF.doVerbFor(this, rtnObj);
      if (returnStatus == 9999) // work in process
      {
        returnStatus = theIF.doVerbFor(this, rtnObj);
        if (returnStatus == 9999)
        {
          return -1;
        }
        return returnStatus;
      }
      else
      {
        // doVerbFor returned something other than the work in process code
        return returnStatus;
      }
    }
  }

  /**
   * Builds a new flow execution context from this business object and the
   * given originator, and sets it on this object, its children and the
   * current thread.
   */
  public void updateFlowExecContext(String originatorName, String originatorType, String initiatorName)
  {
    FlowExecContext flowCtx = new FlowExecContext();
    String objectEventId = null;
    int traceLevel = 0;
    String originatorDefinitionName = null;
    String keys = null;
    // This local shadows the verb field. It holds getVerb(), so an unset verb is passed on as
    // nullStr.
    String verb = null;
    String originatorConnector = null;
    String originatorServerName = null;
    String startDateTime = null;
    String timeZone = null;
    String version = null;
    String originatorCollabName = null;
    String flowType = originatorType;
    Date currentDate = null;

    //Get the business object objectEventId
    try
    {
      // A spec without ObjectEventId is logged and the id stays null; the context is still built.
      objectEventId = (String)getAttrValue(OBJECT_EVENT_ID);
    }
    catch (Exception e)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(168, 6,
                                              " Object Event Id ",
                                              e.toString()));
    }

    //Get the business object name
    originatorDefinitionName = getName();

    // trace level is looked up by the business object name
    try
    {
      // If the trace level lookup fails, the level stays 0.
      traceLevel = CxContext.flowTrace.getBusObjFlowTraceLevel(originatorDefinitionName);
    }
    catch (Exception e)
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(169, 6,
                                              "Business Object " + getName(),
                                              e.toString()));
    }

    //Get the business object printable keys
    keys = getPrintableKeys(); 
 
    //Get the business object verb
    verb = getVerb();

    // originatorServerName and originatorCollabName stay null

    currentDate = new Date();
    // The start time is Date.toString in the JVM default time zone, and the timeZone field is left
    // null.
    startDateTime = currentDate.toString(); 
    version = getVersion().toString();

    originatorConnector = originatorName;
    timeZone = null;

    flowCtx.setFlowExecContext(objectEventId,
                               traceLevel,
                               originatorDefinitionName,
                               keys,
                               verb,
                               originatorConnector,
                               originatorServerName,
                               startDateTime,
                               timeZone,
                               version,
                               originatorCollabName,
                               flowType );

    flowCtx.setBaseFlowExecStatusStackEntry();

    flowCtx.addFlowExecStatusEntry( originatorName,
                                      originatorType,
                                      initiatorName );

    // The context is set on this object and its children first, then on the current thread, so
    // objects constructed later on this thread pick it up.
    setFlowContext(flowCtx);

    // update the thread local context
    setGlobalFlowContext(getFlowContext());
  } // updateFlowExecContext

  /**
   * This method will call the setFlowContext on any child business objects.
   * The last attribute is not visited.
   */
  private void setChildrenFlowExecContext(FlowExecContext flowCtx)
  throws CxObjectNoSuchAttributeException
  {
    // The last attribute is skipped: with 5 attributes only positions 0 to 3 are visited, and with
    // 1 none. Each child's setFlowContext walks that child's own children.
    int attrCount = getAttrCount() -1;
    CxObjectAttr curAttr;
    int i;
    int j;
    BusinessObject tempBo;

    for(i=0;i<attrCount;i++)
    {
      if (Values[i] != null)
      {
        curAttr = getAttrType(i);
        if (curAttr.isObjectType())
        {
          if (curAttr.isMultipleCard())
          {
            CxObjectContainer tempCont = (CxObjectContainer)Values[i];
            for (j=0;j<tempCont.getObjectCount();j++)
            {
              tempBo = (BusinessObject) tempCont.getObject(j);
              // Null entries in a container are skipped.
              if (tempBo != null)
                tempBo.setFlowContext(flowCtx);             
            }
          }
          else
          {
            BusinessObject tempSingle = (BusinessObject)Values[i];
            tempSingle.setFlowContext(flowCtx);
          }
        }
      }
    }
  } // setChildrenFlowExecContext

  /**
   * This will fill in the array with the all the values in the object.
   * @param actValue array to return values in.  Must be the correct size to
   *               hold all of the values in the business object.
   */
  public void getAttrValues(Object[] actValue)
  throws CxObjectNoSuchAttributeException
  {
    // actValue must hold at least the spec's attribute count, or indexing it throws.
    for(int i=0;i<theSpec.getAttributeCount();i++)
    {
      actValue[i] = getAttrValue(i);
    }
  }


  /**
   * Get the values of key attributes and return them as a printable string.
   * This will get all of the key attribute and return them in the string buffer format of,
   * " KEYATTR1=VALUE1 KEYATTR2=VALUE2 ...".
   * @return String attribute that can be printed for debugging.
   */
  public String getPrintableKeys()
  {
    // Each key adds a leading space, for example " Id=42 Region=EU". A spec without keys gives an
    // empty string.
    CxStringBuffer sb = new CxStringBuffer();
    Enumeration attributeList = theSpec.getAttributeList();
    CxObjectAttr attr;

    while (attributeList.hasMoreElements())
    {
      attr = (CxObjectAttr)attributeList.nextElement();
      if (attr.isKeyAttr())
      {
        sb.append(" ");
        sb.append(attr.getName());
        sb.append("=");
        sb.append(getKeyValueByName(attr.getName()));
      }
    }
    return sb.toString();
  }

  /**
   * checks if all attributes but the last one are null.
   * @return true if none of the attributes are set
   */
  public boolean isEmptyObject()
  {
    // The last attribute is not checked, so an object with only that attribute set counts as
    // empty, and a one-attribute object always does. A position that cannot be read is treated as
    // unset.
    for (int i = 0; i < getAttrCount() - 1; i++)
    {
      Object curAttr;
      try
      {
        curAttr = getAttrValue(i);
        if (curAttr != null)
          return false;
      }
      catch (CxObjectNoSuchAttributeException e)
      {}
    }
    return true;
  }

  /**
   * Return true if this is the Delta version of the Business Object.
   * @return boolean If the business object is a delta object, true; false af the
   *                 object is the after image object.
   */
  public boolean isDelta()
  {
    return isDelta;
  }

  /**
   * Set the delta flag for the object.
   * This will set the delta flag for a status of the object as a Delta object.
   * @param _isDelta Boolean value that will set the delta flag for the object.
   */
  public void setDelta( boolean _isDelta )
  {
    isDelta = _isDelta;
  }

  /**
   * Returns true for null and false for anything that is not a BusinessObject. It also returns
   * false when either side is a delta, so it is true only for two after images.
   */
  private boolean checkForAfterImageObjects(Object obj)
  {
    if (obj == null)
    {
      return true;
    }
    else if (!(obj instanceof BusinessObject))
    {
      return false;
    }
    if ( (((BusinessObject)obj).isDelta() ? true : isDelta() )  )
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  /**
   * Turn this object into an "action" object by comparing it to a retrieved
   * BusinessObject with the same keys.  The verb is set to Update and child
   * objects and containers are compared with the retrieved ones.
   * @param retObj the retrieved business object.
   */
  public void createActionObject(BusinessObject retObj)
  throws InterchangeExceptions
  {
    retObj.getSpecFor();
    // Nothing changes unless the keys match.
    if (equalKeys(retObj,false))
{
      int count = this.theSpec.getAttributeCount();
      // Throws BusObjInvalidVerbException if the spec does not support Update.
      this.setVerb(UPDATE_VERB);
      for(int i=0;i<count;i++)
      {
        CxObjectAttr theAttr = null;
        theAttr = this.theSpec.getAttribute(i);

      if (theAttr.isObjectType() && theAttr.isMultipleCard())
      {
        CxObjectContainer cont = null;
        CxObjectContainer retCont = null;
        cont = (CxObjectContainer) this.getAttrValue(i);
        retCont = (CxObjectContainer)retObj.getAttrValue(i);
         // Containers are compared with false here, while createActionObjectFromDelta passes true
         // for an after-image container.
         if (!CxObjectBase.isIgnoreValue(cont) && !CxObjectBase.isIgnoreValue(retCont))
         cont.cmpToFigureOutDeletes(retCont,this, false);
      }
      else
        if (theAttr.isObjectType())
        {
          BusinessObject retTemp1 = null;
          BusinessObject temp1 = null;
          temp1 = (BusinessObject) this.getAttrValue(i);
          retTemp1 = (BusinessObject) retObj.getAttrValue(i);
          // A child recurses only when neither side holds the ignore value.
          if (!CxObjectBase.isIgnoreValue(temp1) && !CxObjectBase.isIgnoreValue(retTemp1))
        temp1.createActionObject(retTemp1);
      }
    }
  }
  }

  /**
   * Applies a delta BusinessObject with the same keys to this after image
   * BusinessObject, creating an action object with the Update verb.
   * This will also work if the delta businessObject contains the after image instead.
   * @param deltaBusinessObject Object for comparing attribute changes
   */
  public void createActionObjectFromDelta(BusinessObject deltaBusinessObject)
  throws InterchangeExceptions
  {
    // Nothing changes unless the keys of the two objects match.
    if (equalKeys(deltaBusinessObject,false))
    {
      this.setVerb(this.UPDATE_VERB);

      int count = this.theSpec.getAttributeCount();

      for(int i=0;i<count;i++)
      {
        CxObjectAttr theAttr = null;
        theAttr = this.theSpec.getAttribute(i);

        if (!theAttr.isObjectType())
        {
          // String Attribute
          String attrValue = null;

          // Non-object attributes are cast to String. A delta value is copied unless it is the
          // NULL_VALUE object itself, compared by identity.
          attrValue = (String) deltaBusinessObject.getAttrValue(i);
          if (attrValue != CxObjectBase.NULL_VALUE)
            this.setAttrValue(i, attrValue);
        }
        else if (theAttr.isObjectType() && !theAttr.isMultipleCard())
        {
          BusinessObject attrDeltaObject = (BusinessObject) deltaBusinessObject.getAttrValue(i);
          BusinessObject attrAfterObject = (BusinessObject) this.getAttrValue(i);

          // A child missing from this object is filled with a clone of the delta child.
          if (CxObjectBase.isIgnoreValue(attrAfterObject) && !CxObjectBase.isIgnoreValue(attrDeltaObject)) // we have to also add the child Business Object to AfterImage object
          {
            BusinessObject tempObj = (BusinessObject) attrDeltaObject.clone();
            tempObj.setParent(this);
            this.setAttrValue(i, tempObj);
          }
          else if (!CxObjectBase.isIgnoreValue(attrDeltaObject))
          {

            if (attrDeltaObject.equalKeys(attrAfterObject,false))
            {
              String verb = attrDeltaObject.getVerb();
              // The Delete check is case sensitive, and a Delete child replaces the current one.
              if ((verb != null) && (verb.equals(DELETE_VERB))) // replace the object with the delete object
              {
                BusinessObject tempObj = (BusinessObject) attrDeltaObject.clone();
                tempObj.setParent(this);
                this.setAttrValue(i, tempObj);
              }
              else
              {
                // A delta child is applied recursively to the current child. An after-image child
                // is cloned, made into an action object against the current child, and takes its
                // place.
                if (attrDeltaObject.isDelta()) // delta leads to an Update Object
                {
                  attrAfterObject.createActionObjectFromDelta(attrDeltaObject);
                  this.setAttrValue(i, attrAfterObject);
                }
                else // After Image leads to an Action Object
                {
                  BusinessObject cloneDelta = (BusinessObject) attrDeltaObject.clone();
                  cloneDelta.createActionObject(attrAfterObject);
                  cloneDelta.setParent(this);
                  this.setAttrValue(i, cloneDelta);
                }
              }
            }
            else// The keys are different: the delta object replaces the child
            {
              BusinessObject tempObj = (BusinessObject) attrDeltaObject.clone();
              tempObj.setParent(this);
              this.setAttrValue(i, tempObj);
            }
          }
        }
        else if (theAttr.isObjectType() && theAttr.isMultipleCard())
        {
          CxObjectContainer attrDeltaContainer = (CxObjectContainer) deltaBusinessObject.getAttrValue(i);
          CxObjectContainer attrAfterContainer = (CxObjectContainer) this.getAttrValue(i);

          if (!CxObjectBase.isIgnoreValue(attrDeltaContainer))
          {
            // When this container is the ignore value, each delta child is cloned and stored
            // through setAttrValue at the same position.
            if (CxObjectBase.isIgnoreValue(attrAfterContainer))
            {
              // Add all the objects in the container to the AfterImage
              int childCount = attrDeltaContainer.getObjectCount();
              for (int j = 0; j < childCount; j++)
              {
                BusinessObject childObj = (BusinessObject) attrDeltaContainer.getObject(j);
                BusinessObject cloneChildObj = (BusinessObject) childObj.clone();
                cloneChildObj.setParent(this);
                this.setAttrValue(i, cloneChildObj);
              }
            }
            else
            {
              // both the containers have values
              if (attrDeltaContainer.isDelta()) // create an Update Object
              { // the delta container is a delta container
                // A delta container is merged with actualCmpDeltaAndAfterImage, and an after-image
                // container goes through cmpToFigureOutDeletes with true.
                attrAfterContainer.actualCmpDeltaAndAfterImage(attrDeltaContainer, this);
              }
              else // AfterImage Container object to add AcionVerb's to objects
                attrAfterContainer.cmpToFigureOutDeletes(attrDeltaContainer, this, true);
            }
          }
        }
      }
    }
  }

  /**
   * Turns this object into an after image by applying the given delta to it.
   * The verb is set to Update.
   * @param deltaBusinessObject  The delta business object to apply.
   */
  public void createAfterImageFromDelta(BusinessObject deltaBusinessObject)
  throws InterchangeExceptions
  {
    // Unlike createActionObjectFromDelta, the keys of the two top-level objects are not compared;
    // the delta is applied regardless. The spec must support Update.
    this.setVerb(this.UPDATE_VERB);

    int count = this.theSpec.getAttributeCount();

    for(int i=0;i<count;i++)
    {
      CxObjectAttr theAttr = null;
      theAttr = this.theSpec.getAttribute(i);

      if (!theAttr.isObjectType())
      {
        // String Attribute
        String attrValue = null;

        attrValue = (String) deltaBusinessObject.getAttrValue(i);
        if (attrValue != CxObjectBase.NULL_VALUE)
          this.setAttrValue(i, attrValue);
      }
      else if (theAttr.isObjectType() && !theAttr.isMultipleCard())
      {
        BusinessObject attrDeltaObject = (BusinessObject) deltaBusinessObject.getAttrValue(i);
        BusinessObject attrAfterObject = (BusinessObject) this.getAttrValue(i);

        // A child missing from this object is filled with a clone of the delta child.
        if (CxObjectBase.isIgnoreValue(attrAfterObject) && !CxObjectBase.isIgnoreValue(attrDeltaObject)) // we have to also add the child Business Object to AfterImage object
        {
          BusinessObject tempObj = (BusinessObject) attrDeltaObject.clone();
          tempObj.setParent(this);
          this.setAttrValue(i, tempObj);
        }
        else if (!CxObjectBase.isIgnoreValue(attrDeltaObject))
        {
            
          if (attrDeltaObject.equalKeys(attrAfterObject,false))
          {
            String verb = attrDeltaObject.getVerb();
            if ((verb != null) && (verb.equals(DELETE_VERB))) // replace the object with the delete object
            {
              // A Delete child replaces the current one.
              BusinessObject tempObj = (BusinessObject) attrDeltaObject.clone();
              this.setAttrValue(i, tempObj);
            }
            else
            {
              // A delta child is applied recursively into the existing child, while an after-image
              // child replaces it with a clone.
              if (attrDeltaObject.isDelta()) // delta leads to an Amend Object
              {
                attrAfterObject.createAfterImageFromDelta(attrDeltaObject);
                attrAfterObject.setParent(this);
                this.setAttrValue(i, attrAfterObject);
              }
              else // After Image Leads to replace of the Afterimage Object
              {
                BusinessObject tempObj = (BusinessObject) attrDeltaObject.clone();
                tempObj.setParent(this);
                this.setAttrValue(i, tempObj);
              }
            }
          }
          else// The keys are different: the delta object replaces the child
          {
            BusinessObject tempObj = (BusinessObject) attrDeltaObject.clone();
            tempObj.setParent(this);
            this.setAttrValue(i, tempObj);
          }
        }
      }
      else if (theAttr.isObjectType() && theAttr.isMultipleCard())
      {
        CxObjectContainer attrDeltaContainer = (CxObjectContainer) deltaBusinessObject.getAttrValue(i);
        CxObjectContainer attrAfterContainer = (CxObjectContainer) this.getAttrValue(i);

        if (!CxObjectBase.isIgnoreValue(attrDeltaContainer))
        {
          if (CxObjectBase.isIgnoreValue(attrAfterContainer))
          {
            // Add all the objects in the container to the AfterImage
            int childCount = attrDeltaContainer.getObjectCount();
            for (int j = 0; j < childCount; j++)
            {
              BusinessObject childObj = (BusinessObject) attrDeltaContainer.getObject(j);
              BusinessObject cloneChildObj = (BusinessObject) childObj.clone();
              cloneChildObj.setParent(this);
              this.setAttrValue(i, cloneChildObj);
            }
          }
          else
          {
            // both the containers have values
                 if(!attrDeltaContainer.isDelta())
                 {
                   // the delta container is an afterimage container: it replaces the children
                   attrAfterContainer.removeAllObjects();

                   // An after-image container replaces every child. The existing container is
                   // emptied first, then each delta child is cloned and stored through
                   // setAttrValue at this position.
                   int childCount = attrDeltaContainer.getObjectCount();
          for (int j = 0; j < childCount; j++)
          {
            BusinessObject childObj = (BusinessObject) attrDeltaContainer.getObject(j);
            BusinessObject cloneChildObj = (BusinessObject) childObj.clone();
                   cloneChildObj.setParent(this);
            this.setAttrValue(i, cloneChildObj);
          }
                 }
              else  // the delta container is a delta container
        attrAfterContainer.makeDeltaIntoAfterImage( attrDeltaContainer, this);
          }
        }
      }
    }
  }

    /**
     * Returns a dump of the content of the business object as produced by NameFormatHandler.
     */
    public String dump()
    {
      // If the formatter fails, the message is logged and an empty string is returned.
      String dumpString = new String();

        NameFormatHandler dumpObject = new NameFormatHandler();

        try
        {
            dumpString = dumpObject.dumpBO( this );
        }
        catch( BOFormatException e )
        {
        // Log the message from the exception.
          CxContext.log.logMsg(e.getMessage());
        }
        // Return the large string.
        return( dumpString );
  }

  /**
   * Return a business object Spec Name from the busObjStr given.
   *
   * @param busObjStr, a business object MQStfreg or Delim String
   * @return specName of the business object embedded in the string.
   */

  public static String getSpecNameFromBusObjString( String busObjStr )
  {
      String specName;
      try 
      {
        // In the full layout the fields are header 0, serialization version 1, spec name 2, spec
        // version 3, delta flag 4 and verb 5. A SerializationVersionFormatException from this
        // parse sends the text to the delimited layout, which has no version field, so one token
        // fewer is skipped.
        StringMessage bosMsg = new StringMessage(busObjStr, true);
        bosMsg.skipTokens(2);
        specName = bosMsg.nextToken( );
      }
      catch (SerializationVersionFormatException se) 
      {
             DelimBasedStringMessage bosMsg = new DelimBasedStringMessage(busObjStr, true);
        bosMsg.skipTokens(1);
        specName = bosMsg.nextToken( false );
      }
      String copyOfspecName = new String(specName.toCharArray());
      return copyOfspecName;

  }

  /**
   * Get version from business object string
   *
   * @param busObjStr, a business object MQStfreg String or Delim String
   * @return version of the business object embedded in the string.
   */

  public static String getVersionFromBusObjString( String busObjStr )
  {
      String version;

      try 
      {
        StringMessage bosMsg = new StringMessage(busObjStr, true);
        // The spec version is field 3 in the full layout and field 2 in the delimited one.
        bosMsg.skipTokens(3);
        version = bosMsg.nextToken(  );
      }
      catch (SerializationVersionFormatException se) 
      {
        DelimBasedStringMessage bosMsg = new DelimBasedStringMessage(busObjStr, true);
        bosMsg.skipTokens(2);
        version = bosMsg.nextToken( false );
      }

      return version;
  }


  /**
   * Get isDelta flag from business object string
   *
   * @param busObjStr, a business object MQStfreg or Delim String
   * @return isDelta flag of the business object embedded in the string.
   * Sample Usage: getIsDeltaFlagFromBusObjString(delimStr)
   */

  public static String getIsDeltaFlagFromBusObjString( String busObjStr )
  {
      String isDeltaFlag;
      try 
      {
        StringMessage bosMsg = new StringMessage(busObjStr, true);
        // The delta flag is field 4, or 3 in the delimited layout, and it is returned as text.
        bosMsg.skipTokens(4);
        isDeltaFlag = bosMsg.nextToken();
      }
      catch (SerializationVersionFormatException se) 
      {
             DelimBasedStringMessage bosMsg = new DelimBasedStringMessage(busObjStr, true);
        bosMsg.skipTokens(3);
        isDeltaFlag = bosMsg.nextToken(false);
      }
      return isDeltaFlag;
  }

  /**
   * Get verb from business object string
   *
   * @param busObjStr, a business object MQStfreg or Delim String
   * @return the verb (e.g. Create, Delete) of the business object embedded
   * in the string.
   * Sample usage: BusinessObject.getVerbFromBusObjString(delimStr)
   */

  public static String getVerbFromBusObjString( String busObjStr )
  {
      String verb;

      try 
      {
        StringMessage bosMsg = new StringMessage(busObjStr, true);
        // The verb is field 5, or 4 in the delimited layout.
        bosMsg.skipTokens(5);
        verb = bosMsg.nextToken(  );
      }
      catch (SerializationVersionFormatException se) 
      {
             DelimBasedStringMessage bosMsg = new DelimBasedStringMessage(busObjStr, true);
        bosMsg.skipTokens(4);
        verb = bosMsg.nextToken( false );
      }
      String copyOfVerb = new String(verb.toCharArray());
      return copyOfVerb;

  }

  /**
   * Get attribute count from business object string
   *
   * @param busObjStr, a business object MQStfreg or Delim String
   * @return number of attributes of the business object embedded
   * in the string.
   */

  public static int getAttrCountFromBusObjString( String busObjStr )
  {
    int attrCount;

      try 
      {
        StringMessage bosMsg = new StringMessage(busObjStr, true);
        bosMsg.skipTokens(7);
        attrCount = Integer.parseInt( bosMsg.nextToken(  ));
      }
      catch (SerializationVersionFormatException se) 
      {
        DelimBasedStringMessage bosMsg = new DelimBasedStringMessage(busObjStr, true);
        bosMsg.skipTokens(5);
        attrCount = Integer.parseInt( bosMsg.nextToken( false ) );
      }
      return attrCount;

  }


  /**
   * Set objecteventId if not set
   */
  public void setObjectEventIds()
  {
    try
    {
      String value = (String) this.getAttrValue(OBJECT_EVENT_ID);
      // An existing id is kept; only the ignore value is replaced, using this object's toString.
      if (CxObjectBase.isIgnoreValue(value))
      {
        this.setAttrValue(OBJECT_EVENT_ID, this.toString());
      }
    }
    catch (CxObjectNoSuchAttributeException ignore) {}
    catch (CxObjectInvalidAttrException ignore) {}
  }


  /**
   * Set objectevent ID with the passed in id
   * @param id, objectEventId to set
   */
  public void setObjectEventId(String id)
  {
    try
    {
      // A spec without ObjectEventId, or a rejected value, is ignored silently.
      this.setAttrValue(OBJECT_EVENT_ID, id);
    }
    catch (CxObjectNoSuchAttributeException e) {}
    catch (CxObjectInvalidAttrException e) {}
  }


 /**
  * Implement the Getter method for the versionr of the business object.
  * @return the versoin of the BusinessObject
  */
public String getBusinessObjectVersion()
  {
    return theSpec.getVersion().toString();
  }

  /** This returnt he business object parent, if there is one
  * @return BusinessObjectInterface the parent of this object.
  */
public BusinessObjectInterface getParentBusinessObject()
  {
    return (BusinessObjectInterface)Parent;
  }

  /**
   * Returns Verb application-specific text field.
   * @param verb is business verb whose application-specific text to be returned.
   * @return applicaiton-specific text for the business verb.
   */
  public String getVerbAppText(String verb)
  {
    // A null verb returns null without a spec lookup.
    if (verb == null) return null;

    BusObjSpec theBusObjSpec = (BusObjSpec)getSpecFor();
    return theBusObjSpec.getVerbAppText(verb);
  }

  /**
   * Returns true if the business verb is supported by this business object.
   * @param verb is the business object verb.
   * @return true if the verb is supported by this business object.
   */
  public boolean isVerbSupported(String verb)
  {
    // A null verb is never supported and skips the spec lookup.
    if (verb == null) return false;

    BusObjSpec theBusObjSpec = (BusObjSpec)getSpecFor();
    return theBusObjSpec.isVerbSupported(verb);
  }

  /**
   * Returns the attribute type, given attribute name.
   */
  public int getAttributeType(String name)
    throws CxObjectNoSuchAttributeException
  {
    return theSpec.getAttribute(name).getTypeNum();
  }

  /**
   * Returns the attribute type, given attribute position.
   */
  public int getAttributeType(int position)
    throws CxObjectNoSuchAttributeException
  {
    return theSpec.getAttribute(position).getTypeNum();
  }

  /**
   * Set objecteventIds if not set, built from the flow context's hash code
   * and the given object.
   */
  public void setObjectEventIds(Object hashCodeObject)
  {
    try
    {
      String value = (String) this.getAttrValue(OBJECT_EVENT_ID);
      FlowExecContext flwXContext = this.getFlowContext();
      CxStringBuffer newIDBuf = new CxStringBuffer();
      // The id is the flow context hash, an underscore, then hashCodeObject's text, for example
      // 12345_7. hashCodeObject must not be null, because it is used before the ignore check.
      // getFlowContext may adopt the thread's context as a side effect.
      newIDBuf.append( flwXContext.hashCode( ) );
      newIDBuf.append( "_" );
      newIDBuf.append(hashCodeObject.toString());

      if (CxObjectBase.isIgnoreValue(value))
      {
        this.setAttrValue(OBJECT_EVENT_ID, newIDBuf.toString( ));
      }
    }
    catch (CxObjectNoSuchAttributeException ignore) {}
    catch (CxObjectInvalidAttrException ignore) {}
  }

  /**
   * Clear the object to have all of it's values null.
   * Sets all of the values and the verb to null, but retains the object spec information.
   */
  public void clear()
  {
    // Only the values and the verb are reset; the delta flag, locale and flow context are kept.
    Values = new Object[theSpec.getAttributeCount()];
    verb = null;
  }

  /**
   * <b>Provides access to global Thread FlowExecContext</b>
   *
   * <p>Provides a FlowExecContext reference from a globally accessible storage
   * area.  We define this storage to be one Object per Thread.
   *
   */
  private FlowExecContext getGlobalFlowContext( )
  {
    return(CxContext.getFlowContext( ) );
  }

  /**
   * <b>Provides set access to global Thread FlowExecContext</b>
   *
   * <p>Provides a FlowExecContext reference to a globally accessible storage
   * area.  We define this storage to be one Object per Thread.
   *
   */
  private void setGlobalFlowContext( FlowExecContext ctx )
  {
    try
    {
      // A refusal from the thread context store is logged, not thrown.
      CxContext.setFlowContext(ctx );
    }
    catch (FlowExecContextException fec )
    {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(11141, 1,
                                                              Thread.currentThread( ).toString( ),
                                                              fec.getMessage( ) ));

    }
  }

  /**
   * Gets the flow Context object.  If none is set, the thread's flow context
   * is taken and set on this object.
   * @return the flow execution context
   */
  public FlowExecContext getFlowContext( )
  {
    // Both null and the UNKNOWN_FLOW_CONTEXT sentinel, compared by identity, mean unset. In that
    // case the thread's context is adopted and also pushed to the children.
    if (flowExecCtx == null || flowExecCtx == CxContext.UNKNOWN_FLOW_CONTEXT)
    {
      // assume the flow context came from the same thread as this object
      FlowExecContext ctx = CxContext.getFlowContext();
      setFlowContext(ctx);
      return ctx;
    }
    else
    {
      return flowExecCtx;
    }
  }
  /**
   * Set the object's flow execution context.
   * @param ctx the flow execution context
   */
  public void setFlowContext(FlowExecContext ctx)
  {
    flowExecCtx = ctx;
    // the children are updated as well
    try
    {
      // A missing attribute while walking the children is swallowed, and any children after it are
      // left unchanged.
      setChildrenFlowExecContext(ctx);
    }
    catch (CxObjectNoSuchAttributeException e)
    {
    }
  }
  /**
   * Gets the object's locale.
   * @return the object's locale
   */
  public Locale getLocale()
  {
    return locale;
  }
  /**
   * Sets the object's locale.
   * If null is passed in, return without setting any locale. 
   * @param loc object's locale  
   */
  public void setLocale(Locale loc) 
  {
    if (loc == null) return;
    locale = loc;
  }
  /**
   * Sets the object's Locale. 
   * @exception IllegalLocaleException raised when given locale name is illegal.
   */
  public void setLocale (String loc) 
  throws IllegalLocaleException 
  {
    if (loc == null) return;
    int len = loc.length(); 
    // "en_US" gives language en and country US; "_US" gives country US with no language; "en"
    // gives language en. Any other text containing an underscore, such as "en_US_POSIX", is used
    // whole as the language. Anything else, including an empty string or "eng", throws
    // IllegalLocaleException, and null is ignored.
    if ((len == 5) && (loc.indexOf('_') == 2)) 
      locale = new Locale(loc.substring(0,2), loc.substring(3,5));
    else if ((len == 3) && (loc.startsWith("_")))  
      locale = new Locale("", loc.substring(1));
    else if ((len == 2) || (loc.indexOf('_') != -1)) 
      locale = new Locale(loc,"");
    else throw new IllegalLocaleException();
  }
}
