/*
 * Serves remote calls on a business object: each incoming request names an operation, the static
 * name table turns that name into a case number, and the static _invoke reads the arguments from
 * the request stream, calls the matching abstract operation, then writes either the result or a
 * declared exception into the reply. Concrete servants subclass this and supply the operations;
 * the dispatch code never holds per-object state. The two static tables are filled once when the
 * class loads and only read afterwards. Within each operation, arguments are read in the same
 * order, and with the same string kinds, as the caller wrote them.
 */
package SydeFen;

/**
 * Abstract servant base: it extends the POA Servant so it can be activated and receive requests,
 * and it implements InvokeHandler so the ORB hands every request for this object to _invoke.
 */
public abstract class IBusinessObjectPOA extends org.omg.PortableServer.Servant
 implements SydeFen.IBusinessObjectOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Repository ID list reported by _all_interfaces; its one entry means this servant claims a
   * single IDL interface and no inherited ones.
   */
  private static java.lang.String[] ids = {"IDL:SydeFen/IBusinessObject:1.0"};

  /**
   * Returns a typed object reference for this servant: Servant._this_object gives a generic
   * reference and the helper's narrow turns it into an IBusinessObject. This form needs the
   * servant to be usable without naming an ORB, for example while it is handling a request or
   * after it has been activated.
   */
  public SydeFen.IBusinessObject _this() 
  {
    return IBusinessObjectHelper.narrow(
    super._this_object());
  }

  /**
   * Same as _this, but _this_object(orb) first ties the servant to the given ORB, so it can be
   * used before the servant is otherwise bound to one.
   */
  public SydeFen.IBusinessObject _this(org.omg.CORBA.ORB orb) 
  {
    return IBusinessObjectHelper.narrow(
    super._this_object(orb));
  }

  /**
   * The POA and object ID are ignored: every object served by this class reports the same
   * interface list.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }

  // operation name -> case index in the static _invoke
  private static java.util.Dictionary methods = new java.util.Hashtable();
  /**
   * Each name must match the operation name the caller sends exactly, including case, and each
   * number must equal a case label in the static _invoke. The 42 entries use 0 through 41 with no
   * gaps. A repeated put with the same key would silently replace the earlier mapping.
   */
  static
  {
    // Operations that take no arguments, such as this one, still get an entry. The lookup depends
    // only on the name, not on argument count or types.
    methods.put ("IgetName", Integer.valueOf (0));
    methods.put ("IgetVerb", Integer.valueOf (1));
    methods.put ("IsetVerb", Integer.valueOf (2));
    methods.put ("IgetIntAttribute", Integer.valueOf (3));
    methods.put ("IgetFloatAttribute", Integer.valueOf (4));
    methods.put ("IgetDoubleAttribute", Integer.valueOf (5));
    methods.put ("IgetStringAttribute", Integer.valueOf (6));
    methods.put ("IgetLongTextAttribute", Integer.valueOf (7));
    methods.put ("IgetDateAttribute", Integer.valueOf (8));
    methods.put ("IgetBooleanAttribute", Integer.valueOf (9));
    methods.put ("IgetBusinessObjectAttribute", Integer.valueOf (10));
    methods.put ("IgetBusinessObjectArrayAttribute", Integer.valueOf (11));
    methods.put ("IsetFloatAttribute", Integer.valueOf (12));
    methods.put ("IsetIntAttribute", Integer.valueOf (13));
    methods.put ("IsetStringAttribute", Integer.valueOf (14));
    methods.put ("IsetLongTextAttribute", Integer.valueOf (15));
    methods.put ("IsetDateAttribute", Integer.valueOf (16));
    methods.put ("IsetDoubleAttribute", Integer.valueOf (17));
    methods.put ("IsetBooleanAttribute", Integer.valueOf (18));
    methods.put ("IsetBusinessObjectAttribute", Integer.valueOf (19));
    methods.put ("IsetBusinessObjectArrayAttribute", Integer.valueOf (20));
    // Index 21 is the only operation whose declared failure is ICxAccessError rather than one of
    // the attribute, value or index exceptions.
    methods.put ("Iduplicate", Integer.valueOf (21));
    methods.put ("IgetAppSpecificInfo", Integer.valueOf (22));
    methods.put ("IgetBOAppSpecificInfo", Integer.valueOf (23));
    methods.put ("IgetDefaultValue", Integer.valueOf (24));
    methods.put ("IisIgnoreValue", Integer.valueOf (25));
    methods.put ("IisBlankValue", Integer.valueOf (26));
    methods.put ("IsetAttributeToBlank", Integer.valueOf (27));
    methods.put ("IsetAttributeToIgnore", Integer.valueOf (28));
    methods.put ("ItoString", Integer.valueOf (29));
    methods.put ("IisKey", Integer.valueOf (30));
    methods.put ("IisRequired", Integer.valueOf (31));
    methods.put ("Iequals", Integer.valueOf (32));
    methods.put ("IequalsKeys", Integer.valueOf (33));
    methods.put ("IgetAttributeType", Integer.valueOf (34));
    methods.put ("IgetAttributeTypeAtIndex", Integer.valueOf (35));
    methods.put ("IisAttributeMultipleCardinality", Integer.valueOf (36));
    methods.put ("IsetAttributes", Integer.valueOf (37));
    methods.put ("ItoExternalForm", Integer.valueOf (38));
    methods.put ("Iserialize", Integer.valueOf (39));
    methods.put ("IgetAttributeCount", Integer.valueOf (40));
    methods.put ("IgetAttributeName", Integer.valueOf (41));
  }

  /**
   * Entry point the ORB calls for each request. Example: the name "IsetIntAttribute" maps to 13,
   * so case 13 reads a string and then a 32-bit integer from in.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // An operation name that is absent from the table gives null here rather than a number.
    java.lang.Integer __method = (java.lang.Integer)methods.get ($method);
    // An unknown name is reported as the CORBA system exception BAD_OPERATION. It is thrown to the
    // ORB, not written as a reply.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ();

    // Passes this as the implementation. The static overload accepts any
    // IBusinessObjectOperations, so dispatch does not depend on the servant being this class.
    return _invoke (this, __method.intValue (), in, $rh);
  } // _invoke

  /**
   * For a given methodId, the code reads that operation's arguments, calls self, and only after
   * the call returns creates a normal reply and writes the result. Because of that order, a
   * declared exception thrown by self leaves no normal reply started, and its catch block creates
   * an exception reply instead. Any exception the catch blocks do not name, including every
   * runtime exception, propagates out of this method to the ORB.
   */
  public static org.omg.CORBA.portable.OutputStream _invoke (SydeFen.IBusinessObjectOperations self,
                                int methodId,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Starts as null. Every case that finishes normally assigns out in its try path or in one of
    // its catch paths before it breaks.
    org.omg.CORBA.portable.OutputStream out = null;

    switch (methodId)
    {
       // Takes no arguments and declares no exceptions, so a failure in IgetName escapes the
       // switch and reaches the ORB directly.
       case 0:  // IgetName
       {
         String $result = null;
         $result = self.IgetName ();
         out = $rh.createReply();
         // Written with write_string, a narrow string, so the caller must read it with
         // read_string. Other string results below use the wide form.
         out.write_string ($result);
         break;
       }

       case 1:  // IgetVerb
       {
         // The only exception this operation can report to the caller is IVerbNotSetException.
         // Anything else thrown by IgetVerb propagates out of _invoke.
         try {
           String $result = null;
           $result = self.IgetVerb ();
           out = $rh.createReply();
           out.write_string ($result);
         }
         catch (SydeFen.IVerbNotSetException $ex)
         {
           // createExceptionReply opens a reply marked as a user exception, and the helper writes
           // the exception's repository ID and fields. The caller uses that ID to rethrow the
           // right type.
           out = $rh.createExceptionReply ();
           SydeFen.IVerbNotSetExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // IsetVerb
       {
         try {
           // The new verb is a narrow string. The reply carries no body, only success or the
           // IInvalidVerbException.
           String Verb = in.read_string ();
           self.IsetVerb (Verb);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidVerbException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidVerbExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Typed getters, cases 3 to 11, share one shape: read the attribute name, call the getter,
       // and write the typed value. Each of the four declared exceptions becomes its own exception
       // reply.
       case 3:  // IgetIntAttribute
       {
         try {
           String attribute_name = in.read_string ();
           int $result = (int)0;
           $result = self.IgetIntAttribute (attribute_name);
           out = $rh.createReply();
           // The IDL long is 32 bits and maps to a Java int, so write_long sends the full int
           // range unchanged.
           out.write_long ($result);
         }
         catch (SydeFen.IAttributeNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeNotSetExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IAttributeBlankException $ex)
         {
           out = $rh.createExceptionReply ();
           // A blank attribute is reported as a distinct exception, separate from an attribute
           // that is not set, so the caller can tell the two states apart.
           SydeFen.IAttributeBlankExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // IgetFloatAttribute
       {
         try {
           String attribute_name = in.read_string ();
           float $result = (float)0;
           $result = self.IgetFloatAttribute (attribute_name);
           out = $rh.createReply();
           // Sent as a 32-bit float. The setter in case 12 reads it back with read_float, so the
           // two sides agree on width.
           out.write_float ($result);
         }
         catch (SydeFen.IAttributeNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeNotSetExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IAttributeBlankException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeBlankExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // IgetDoubleAttribute
       {
         try {
           String attribute_name = in.read_string ();
           double $result = 0.0;
           $result = self.IgetDoubleAttribute (attribute_name);
           out = $rh.createReply();
           // Sent as a 64-bit double, matching read_double in case 17.
           out.write_double ($result);
         }
         catch (SydeFen.IAttributeNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeNotSetExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IAttributeBlankException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeBlankExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 6:  // IgetStringAttribute
       {
         try {
           String attribute_name = in.read_string ();
           String $result = null;
           $result = self.IgetStringAttribute (attribute_name);
           out = $rh.createReply();
           // String attributes travel as wide strings (write_wstring), while the attribute name
           // sent in the request is a narrow string. A caller must use read_wstring here, or the
           // reply will be misread.
           out.write_wstring ($result);
         }
         catch (SydeFen.IAttributeNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeNotSetExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IAttributeBlankException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeBlankExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // IgetLongTextAttribute
       {
         try {
           String attribute_name = in.read_string ();
           String $result = null;
           $result = self.IgetLongTextAttribute (attribute_name);
           out = $rh.createReply();
           // Long text uses the wide string form, the same as ordinary string attributes.
           out.write_wstring ($result);
         }
         catch (SydeFen.IAttributeNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeNotSetExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IAttributeBlankException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeBlankExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 8:  // IgetDateAttribute
       {
         try {
           String attribute_name = in.read_string ();
           String $result = null;
           $result = self.IgetDateAttribute (attribute_name);
           out = $rh.createReply();
           // Date values travel as narrow strings, unlike string and long-text values, and the
           // date setter in case 16 likewise reads a narrow string.
           out.write_string ($result);
         }
         catch (SydeFen.IAttributeNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeNotSetExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IAttributeBlankException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeBlankExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // IgetBooleanAttribute
       {
         try {
           String attribute_name = in.read_string ();
           boolean $result = false;
           $result = self.IgetBooleanAttribute (attribute_name);
           out = $rh.createReply();
           // Written as a single CORBA boolean.
           out.write_boolean ($result);
         }
         catch (SydeFen.IAttributeNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeNotSetExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IAttributeBlankException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeBlankExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 10:  // IgetBusinessObjectAttribute
       {
         try {
           String attribute_name = in.read_string ();
           SydeFen.IBusinessObject $result = null;
           $result = self.IgetBusinessObjectAttribute (attribute_name);
           out = $rh.createReply();
           // The result is an object reference written by the helper. The caller receives a
           // reference to that object, not a copy of its attributes.
           SydeFen.IBusinessObjectHelper.write (out, $result);
         }
         catch (SydeFen.IAttributeNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeNotSetExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IAttributeBlankException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeBlankExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 11:  // IgetBusinessObjectArrayAttribute
       {
         try {
           String attribute_name = in.read_string ();
           SydeFen.IBusinessObjectArray $result = null;
           $result = self.IgetBusinessObjectArrayAttribute (attribute_name);
           out = $rh.createReply();
           // The array value is encoded entirely by IBusinessObjectArrayHelper. The matching
           // setter in case 20 decodes it with the same helper's read.
           SydeFen.IBusinessObjectArrayHelper.write (out, $result);
         }
         catch (SydeFen.IAttributeNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeNotSetExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IAttributeBlankException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IAttributeBlankExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Typed setters, cases 12 to 20, read the attribute name and then the value, in that order,
       // and reply with no body. They declare only two exceptions, so not-set and blank conditions
       // cannot be reported to the caller from a setter.
       case 12:  // IsetFloatAttribute
       {
         try {
           String attribute_name = in.read_string ();
           float value = in.read_float ();
           self.IsetFloatAttribute (attribute_name, value);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 13:  // IsetIntAttribute
       {
         try {
           String attribute_name = in.read_string ();
           // A 32-bit IDL long read straight into a Java int, so no narrowing takes place.
           int value = in.read_long ();
           self.IsetIntAttribute (attribute_name, value);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 14:  // IsetStringAttribute
       {
         try {
           String attribute_name = in.read_string ();
           // A single request mixes string kinds: the name is read as narrow and the value as
           // wide. Swapping either read would misparse the stream.
           String value = in.read_wstring ();
           self.IsetStringAttribute (attribute_name, value);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 15:  // IsetLongTextAttribute
       {
         try {
           String attribute_name = in.read_string ();
           String value = in.read_wstring ();
           self.IsetLongTextAttribute (attribute_name, value);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 16:  // IsetDateAttribute
       {
         try {
           String attribute_name = in.read_string ();
           // Both the attribute name and the date value are narrow strings.
           String value = in.read_string ();
           self.IsetDateAttribute (attribute_name, value);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 17:  // IsetDoubleAttribute
       {
         try {
           String attribute_name = in.read_string ();
           // Reads the 64-bit value that follows the attribute name.
           double value = in.read_double ();
           self.IsetDoubleAttribute (attribute_name, value);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 18:  // IsetBooleanAttribute
       {
         try {
           String attribute_name = in.read_string ();
           // A single boolean follows the attribute name.
           boolean value = in.read_boolean ();
           self.IsetBooleanAttribute (attribute_name, value);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 19:  // IsetBusinessObjectAttribute
       {
         try {
           String attribute_name = in.read_string ();
           // Reads an object reference from the request. The IBusinessObject handed to the setter
           // refers to the caller's object rather than holding a copy of its data.
           SydeFen.IBusinessObject value = IBusinessObjectHelper.read (in);
           self.IsetBusinessObjectAttribute (attribute_name, value);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 20:  // IsetBusinessObjectArrayAttribute
       {
         try {
           String attribute_name = in.read_string ();
           // The helper consumes all of the array's encoding from in before the setter is called.
           SydeFen.IBusinessObjectArray value = IBusinessObjectArrayHelper.read (in);
           self.IsetBusinessObjectArrayAttribute (attribute_name, value);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeTypeExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes no arguments. The new object is returned as a reference, and an ICxAccessError
       // raised while duplicating becomes an exception reply.
       case 21:  // Iduplicate
       {
         try {
           SydeFen.IBusinessObject $result = null;
           $result = self.Iduplicate ();
           out = $rh.createReply();
           SydeFen.IBusinessObjectHelper.write (out, $result);
         }
         catch (SydeFen.ICxAccessError $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.ICxAccessErrorHelper.write (out, $ex);
         }
         break;
       }

       // Cases 22 to 25 report a missing value with IValueNotSetException, a different type from
       // the IAttributeNotSetException that the typed getters use.
       case 22:  // IgetAppSpecificInfo
       {
         try {
           String attribute_name = in.read_string ();
           String $result = null;
           $result = self.IgetAppSpecificInfo (attribute_name);
           out = $rh.createReply();
           out.write_wstring ($result);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IValueNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IValueNotSetExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Object-level information takes no attribute name, so the only failure it can report is a
       // missing value.
       case 23:  // IgetBOAppSpecificInfo
       {
         try {
           String $result = null;
           $result = self.IgetBOAppSpecificInfo ();
           out = $rh.createReply();
           out.write_wstring ($result);
         }
         catch (SydeFen.IValueNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IValueNotSetExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 24:  // IgetDefaultValue
       {
         try {
           String attribute_name = in.read_string ();
           String $result = null;
           $result = self.IgetDefaultValue (attribute_name);
           out = $rh.createReply();
           // The default value travels as a wide string, whatever the attribute's own type.
           out.write_wstring ($result);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IValueNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IValueNotSetExceptionHelper.write (out, $ex);
         }
         break;
       }

       // A boolean query that can still fail with IValueNotSetException, unlike IisBlankValue
       // below, which declares only the name exception.
       case 25:  // IisIgnoreValue
       {
         try {
           String attribute_name = in.read_string ();
           boolean $result = false;
           $result = self.IisIgnoreValue (attribute_name);
           out = $rh.createReply();
           out.write_boolean ($result);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         catch (SydeFen.IValueNotSetException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IValueNotSetExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 26:  // IisBlankValue
       {
         try {
           String attribute_name = in.read_string ();
           boolean $result = false;
           $result = self.IisBlankValue (attribute_name);
           out = $rh.createReply();
           out.write_boolean ($result);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Cases 27 and 28 change an attribute's state without taking a value. The reply is empty
       // unless the name is rejected.
       case 27:  // IsetAttributeToBlank
       {
         try {
           String attribute_name = in.read_string ();
           self.IsetAttributeToBlank (attribute_name);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 28:  // IsetAttributeToIgnore
       {
         try {
           String attribute_name = in.read_string ();
           self.IsetAttributeToIgnore (attribute_name);
           out = $rh.createReply();
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Declares no exceptions, so any failure escapes _invoke. The text is sent as a wide
       // string.
       case 29:  // ItoString
       {
         String $result = null;
         $result = self.ItoString ();
         out = $rh.createReply();
         out.write_wstring ($result);
         break;
       }

       // Cases 30 and 31 answer per-attribute questions as booleans, and the only failure they
       // report is an invalid name.
       case 30:  // IisKey
       {
         try {
           String attribute_name = in.read_string ();
           boolean $result = false;
           $result = self.IisKey (attribute_name);
           out = $rh.createReply();
           out.write_boolean ($result);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 31:  // IisRequired
       {
         try {
           String attribute_name = in.read_string ();
           boolean $result = false;
           $result = self.IisRequired (attribute_name);
           out = $rh.createReply();
           out.write_boolean ($result);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       // The object to compare arrives as a reference read from the request. No exception is
       // declared, so a failure during the comparison propagates to the ORB.
       case 32:  // Iequals
       {
         SydeFen.IBusinessObject obj = IBusinessObjectHelper.read (in);
         boolean $result = false;
         $result = self.Iequals (obj);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // Unpacked the same way as Iequals. Which attributes count as keys is decided by the
       // implementation's IequalsKeys.
       case 33:  // IequalsKeys
       {
         SydeFen.IBusinessObject obj = IBusinessObjectHelper.read (in);
         boolean $result = false;
         $result = self.IequalsKeys (obj);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 34:  // IgetAttributeType
       {
         try {
           String attribute_name = in.read_string ();
           int $result = (int)0;
           $result = self.IgetAttributeType (attribute_name);
           out = $rh.createReply();
           // The attribute type is sent as a 32-bit integer code. This code does not interpret its
           // meaning.
           out.write_long ($result);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 35:  // IgetAttributeTypeAtIndex
       {
         try {
           // The position is read as a 32-bit int. Out-of-range handling belongs to the
           // implementation, which can reject a position with IInvalidIndexException.
           int index = in.read_long ();
           int $result = (int)0;
           $result = self.IgetAttributeTypeAtIndex (index);
           out = $rh.createReply();
           out.write_long ($result);
         }
         catch (SydeFen.IInvalidIndexException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidIndexExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 36:  // IisAttributeMultipleCardinality
       {
         try {
           String attribute_name = in.read_string ();
           boolean $result = false;
           $result = self.IisAttributeMultipleCardinality (attribute_name);
           out = $rh.createReply();
           out.write_boolean ($result);
         }
         catch (SydeFen.IInvalidAttributeNameException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidAttributeNameExceptionHelper.write (out, $ex);
         }
         break;
       }

       // The request carries the external data as a wide string first, then the MIME type as a
       // narrow string. The caller must write them in exactly that order and with those kinds.
       case 37:  // IsetAttributes
       {
         try {
           String external_data = in.read_wstring ();
           String mime_type = in.read_string ();
           self.IsetAttributes (external_data, mime_type);
           out = $rh.createReply();
         }
         catch (SydeFen.IMalFormedDataException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IMalFormedDataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 38:  // ItoExternalForm
       {
         try {
           // Only the MIME type is read, and the external form comes back as a wide string.
           // Failures are reported as IMalFormedDataException, the same type IsetAttributes uses.
           String mime_type = in.read_string ();
           String $result = null;
           $result = self.ItoExternalForm (mime_type);
           out = $rh.createReply();
           out.write_wstring ($result);
         }
         catch (SydeFen.IMalFormedDataException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IMalFormedDataExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Takes no arguments and declares no exceptions. The serialized text is sent as a wide
       // string.
       case 39:  // Iserialize
       {
         String $result = null;
         $result = self.Iserialize ();
         out = $rh.createReply();
         out.write_wstring ($result);
         break;
       }

       case 40:  // IgetAttributeCount
       {
         // The count is a plain 32-bit result, and no failure can be reported to the caller.
         int $result = (int)0;
         $result = self.IgetAttributeCount ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       // Takes a position and returns the attribute name as a narrow string, which is the same
       // string kind that callers use for names in requests.
       case 41:  // IgetAttributeName
       {
         try {
           int index = in.read_long ();
           String $result = null;
           $result = self.IgetAttributeName (index);
           out = $rh.createReply();
           out.write_string ($result);
         }
         catch (SydeFen.IInvalidIndexException $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IInvalidIndexExceptionHelper.write (out, $ex);
         }
         break;
       }

       // The instance _invoke passes only values from the table, which are 0 to 41, so this branch
       // runs only when the static method is called directly with another number.
       default:
         throw new org.omg.CORBA.BAD_OPERATION ();
    }

    // Either a normal reply or an exception reply. When self throws an undeclared exception, this
    // line is never reached.
    return out;
  } // _invoke

  /**
   * A concrete servant must implement each operation below. Each throws clause matches exactly the
   * exceptions that the static _invoke catches for that operation, so a subclass cannot add
   * another checked exception that the dispatch would leave unhandled.
   */
  public abstract String IgetAttributeName (int position) throws IInvalidIndexException;

  /**
   * Declares no exceptions, so case 40 has no exception reply path.
   */
  public abstract int IgetAttributeCount ();

  /**
   * Result is sent as a wide string.
   */
  public abstract String Iserialize ();

  /**
   * The returned text goes back as a wide string. A malformed-data failure becomes an exception
   * reply.
   */
  public abstract String ItoExternalForm (String mime_type) throws IMalFormedDataException;

  /**
   * Parameter order matches the order case 37 reads from the request: data first, then the MIME
   * type.
   */
  public abstract void IsetAttributes (String external_data, String mime_type) throws IMalFormedDataException;

  public abstract boolean IisAttributeMultipleCardinality (String attribute_name) throws IInvalidAttributeNameException;

  /**
   * Takes an int position, as read by case 35, rather than an attribute name.
   */
  public abstract int IgetAttributeTypeAtIndex (int index) throws IInvalidIndexException;

  public abstract int IgetAttributeType (String attribute_name) throws IInvalidAttributeNameException;

  /**
   * Has no throws clause, so any failure must be unchecked and then propagates out of _invoke.
   */
  public abstract boolean IequalsKeys (IBusinessObject obj);

  /**
   * Receives the reference read from the request in case 32. It is not a local copy of the other
   * object.
   */
  public abstract boolean Iequals (IBusinessObject obj);

  public abstract boolean IisRequired (String attribute_name) throws IInvalidAttributeNameException;

  public abstract boolean IisKey (String attribute_name) throws IInvalidAttributeNameException;

  public abstract String ItoString ();

  public abstract void IsetAttributeToIgnore (String attribute_name) throws IInvalidAttributeNameException;

  public abstract void IsetAttributeToBlank (String attribute_name) throws IInvalidAttributeNameException;

  /**
   * Declares only the name exception. An attribute that is not set cannot be reported through
   * IValueNotSetException here.
   */
  public abstract boolean IisBlankValue (String attribute_name) throws IInvalidAttributeNameException;

  /**
   * The second declared exception lets the implementation report a missing value, which case 25
   * turns into an exception reply.
   */
  public abstract boolean IisIgnoreValue (String attribute_name)
      throws IInvalidAttributeNameException, IValueNotSetException;

  public abstract String IgetDefaultValue (String attribute_name)
      throws IInvalidAttributeNameException, IValueNotSetException;

  /**
   * Object-level information with no attribute argument. Its only reported failure is a missing
   * value.
   */
  public abstract String IgetBOAppSpecificInfo () throws IValueNotSetException;

  public abstract String IgetAppSpecificInfo (String attribute_name)
      throws IInvalidAttributeNameException, IValueNotSetException;

  /**
   * The returned IBusinessObject is written back as a reference by the helper in case 21.
   */
  public abstract IBusinessObject Iduplicate () throws ICxAccessError;

  /**
   * Setters declare only type and name failures, and case 20 catches exactly those two.
   */
  public abstract void IsetBusinessObjectArrayAttribute (String attribute_name, IBusinessObjectArray value)
      throws IInvalidAttributeTypeException, IInvalidAttributeNameException;

  public abstract void IsetBusinessObjectAttribute (String attribute_name, IBusinessObject value)
      throws IInvalidAttributeTypeException, IInvalidAttributeNameException;

  public abstract void IsetBooleanAttribute (String attribute_name, boolean value)
      throws IInvalidAttributeTypeException, IInvalidAttributeNameException;

  public abstract void IsetDoubleAttribute (String attribute_name, double value)
      throws IInvalidAttributeTypeException, IInvalidAttributeNameException;

  /**
   * The date value is a plain Java String, read from the request as a narrow string.
   */
  public abstract void IsetDateAttribute (String attribute_name, String value)
      throws IInvalidAttributeTypeException, IInvalidAttributeNameException;

  public abstract void IsetLongTextAttribute (String attribute_name, String value)
      throws IInvalidAttributeTypeException, IInvalidAttributeNameException;

  public abstract void IsetStringAttribute (String attribute_name, String value)
      throws IInvalidAttributeTypeException, IInvalidAttributeNameException;

  public abstract void IsetIntAttribute (String attribute_name, int value)
      throws IInvalidAttributeTypeException, IInvalidAttributeNameException;

  public abstract void IsetFloatAttribute (String attribute_name, float value)
      throws IInvalidAttributeTypeException, IInvalidAttributeNameException;

  /**
   * Getters declare four exception types, and cases 3 to 11 each catch all four.
   */
  public abstract IBusinessObjectArray IgetBusinessObjectArrayAttribute (String attribute_name)
      throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
      IAttributeBlankException;

  public abstract IBusinessObject IgetBusinessObjectAttribute (String attribute_name)
      throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
      IAttributeBlankException;

  public abstract boolean IgetBooleanAttribute (String attribute_name)
      throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
      IAttributeBlankException;

  public abstract String IgetDateAttribute (String attribute_name)
      throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
      IAttributeBlankException;

  public abstract String IgetLongTextAttribute (String attribute_name)
      throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
      IAttributeBlankException;

  public abstract String IgetStringAttribute (String attribute_name)
      throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
      IAttributeBlankException;

  public abstract double IgetDoubleAttribute (String attribute_name)
      throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
      IAttributeBlankException;

  public abstract float IgetFloatAttribute (String attribute_name)
      throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
      IAttributeBlankException;

  /**
   * Returns a Java int, sent as a 32-bit IDL long in case 3.
   */
  public abstract int IgetIntAttribute (String attribute_name)
      throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
      IAttributeBlankException;

  /**
   * The argument is the narrow string read in case 2. A rejected verb must be signalled with
   * IInvalidVerbException to reach the caller as a user exception.
   */
  public abstract void IsetVerb (String Verb) throws IInvalidVerbException;

  /**
   * Case 1 turns an IVerbNotSetException into an exception reply rather than sending an empty
   * string.
   */
  public abstract String IgetVerb () throws IVerbNotSetException;

  /**
   * Declares no exceptions, so case 0 has no exception reply path.
   */
  public abstract String IgetName ();

} // class IBusinessObjectPOA
