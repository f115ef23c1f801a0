/*
 * Server-side skeleton that takes IInterchangeAccessSession requests by operation name, unmarshals
 * their arguments, calls the subclass's operations and writes the reply. The instance _invoke maps
 * the name to a pair of indexes through _methods. The static _invoke then switches on the method
 * index, reading arguments in declared order and answering with a normal or an exception reply.
 * Subclasses supply the ten operations, and _this turns the servant into a typed object reference.
 */
package SydeFen;

public abstract class IInterchangeAccessSessionPOA extends org.omg.PortableServer.Servant
 implements SydeFen.IInterchangeAccessSessionOperations, org.omg.CORBA.portable.InvokeHandler
{

  // operation name -> {interface index, method index}
  private static java.util.Dictionary _methods = new java.util.Hashtable ();
  /**
   * Filled once at class load; names must match what clients send exactly, case included, or
   * dispatch fails with BAD_OPERATION.
   */
  static
  {
    _methods.put ("setLocale", new int[] {0, 0});
    _methods.put ("IexecuteCollaboration", new int[] {0, 1});
    _methods.put ("IexecuteCollaborationExtFmt", new int[] {0, 2});
    _methods.put ("IcreateBusinessObjectWithVerb", new int[] {0, 3});
    _methods.put ("IcreateBusinessObjectArray", new int[] {0, 4});
    _methods.put ("IcreateBusinessObject", new int[] {0, 5});
    _methods.put ("IcreateBusinessObjectFrom", new int[] {0, 6});
    _methods.put ("IreleaseBusinessObject", new int[] {0, 7});
    _methods.put ("IreleaseBusinessObjectArray", new int[] {0, 8});
    _methods.put ("IgetICSVersion", new int[] {0, 9});
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // An unknown operation name gets null from the table and is refused.
    int[] __method = (int[])_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ();

    // The first index picks the interface, and this skeleton only has interface 0. For example,
    // "IcreateBusinessObject" maps to {0, 5} and reaches case 5 of the static _invoke.
    switch (__method[0])
    {
       case 0:
         return _invoke (this, __method[1], in, $rh);

       default:
         throw new org.omg.CORBA.BAD_OPERATION ();
    }
  } // _invoke

  /**
   * Static and taking _self, so any IInterchangeAccessSessionOperations can be served through it.
   * Each case reads parameters in the same order the client wrote them. The reply stream is
   * created only after the operation returns, so a thrown exception leaves no half-written normal
   * reply.
   */
  public static org.omg.CORBA.portable.OutputStream _invoke (SydeFen.IInterchangeAccessSessionOperations _self,
                                int __methodId,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;

    switch (__methodId)
    {

       case 0:  // SydeFen/IInterchangeAccessSession/setLocale
       {
         // Void operations still create an empty normal reply so the call completes for the
         // client.
         String locStr = in.read_string ();
         _self.setLocale (locStr);
         out = $rh.createReply();
         break;
       }

       case 1:  // SydeFen/IInterchangeAccessSession/IexecuteCollaboration
       {
         try {
           String collaborationName = in.read_string ();
           String portName = in.read_string ();
           SydeFen.IBusinessObject busObj = SydeFen.IBusinessObjectHelper.read (in);
           SydeFen.IBusinessObject $result = null;
           // If this throws IExecuteCollaborationError, no reply exists yet, so the catch can open
           // an exception reply instead.
           $result = _self.IexecuteCollaboration (collaborationName, portName, busObj);
           out = $rh.createReply();
           SydeFen.IBusinessObjectHelper.write (out, $result);
         }
         catch (SydeFen.IExecuteCollaborationError $ex)
         {
           // The exception reply carries the repository id, the message and the status, from which
           // the client rebuilds the exception.
           out = $rh.createExceptionReply ();
           SydeFen.IExecuteCollaborationErrorHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // SydeFen/IInterchangeAccessSession/IexecuteCollaborationExtFmt
       {
         try {
           String collaborationName = in.read_string ();
           String portName = in.read_string ();
           // serializedData travels as a wide string while the other text arguments are narrow
           // strings; the client must send the same kinds.
           String serializedData = in.read_wstring ();
           String mimeType = in.read_string ();
           String verb = in.read_string ();
           String $result = null;
           $result = _self.IexecuteCollaborationExtFmt (collaborationName, portName, serializedData, mimeType, verb);
           out = $rh.createReply();
           // The result goes back as a wide string, matching the input data.
           out.write_wstring ($result);
         }
         catch (SydeFen.IExecuteCollaborationError $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.IExecuteCollaborationErrorHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // SydeFen/IInterchangeAccessSession/IcreateBusinessObjectWithVerb
       {
         try {
           String busObjName = in.read_string ();
           String verb = in.read_string ();
           SydeFen.IBusinessObject $result = null;
           $result = _self.IcreateBusinessObjectWithVerb (busObjName, verb);
           out = $rh.createReply();
           SydeFen.IBusinessObjectHelper.write (out, $result);
         }
         catch (SydeFen.ICxAccessError $ex)
         {
           // The creation operations declare ICxAccessError, so only that user exception becomes
           // an exception reply here; other exceptions leave _invoke to the ORB.
           out = $rh.createExceptionReply ();
           SydeFen.ICxAccessErrorHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // SydeFen/IInterchangeAccessSession/IcreateBusinessObjectArray
       {
         try {
           String busObjName = in.read_string ();
           SydeFen.IBusinessObjectArray $result = null;
           $result = _self.IcreateBusinessObjectArray (busObjName);
           out = $rh.createReply();
           SydeFen.IBusinessObjectArrayHelper.write (out, $result);
         }
         catch (SydeFen.ICxAccessError $ex)
         {
           out = $rh.createExceptionReply ();
           SydeFen.ICxAccessErrorHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // SydeFen/IInterchangeAccessSession/IcreateBusinessObject
       {
         try {
           String busObjName = in.read_string ();
           SydeFen.IBusinessObject $result = null;
           $result = _self.IcreateBusinessObject (busObjName);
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

       case 6:  // SydeFen/IInterchangeAccessSession/IcreateBusinessObjectFrom
       {
         try {
           // For this operation the wide-string data comes first, then the narrow MIME type.
           String serializedData = in.read_wstring ();
           String mimeType = in.read_string ();
           SydeFen.IBusinessObject $result = null;
           $result = _self.IcreateBusinessObjectFrom (serializedData, mimeType);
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

       case 7:  // SydeFen/IInterchangeAccessSession/IreleaseBusinessObject
       {
         // The release operations declare no user exception, so there is no catch and any
         // exception propagates out of _invoke.
         SydeFen.IBusinessObject releaseObject = SydeFen.IBusinessObjectHelper.read (in);
         _self.IreleaseBusinessObject (releaseObject);
         out = $rh.createReply();
         break;
       }

       case 8:  // SydeFen/IInterchangeAccessSession/IreleaseBusinessObjectArray
       {
         SydeFen.IBusinessObjectArray releaseObject = SydeFen.IBusinessObjectArrayHelper.read (in);
         _self.IreleaseBusinessObjectArray (releaseObject);
         out = $rh.createReply();
         break;
       }

       case 9:  // SydeFen/IInterchangeAccessSession/IgetICSVersion
       {
         String $result = null;
         $result = _self.IgetICSVersion ();
         out = $rh.createReply();
         // The version goes back as a narrow string, unlike the wide results of the format
         // operations.
         out.write_string ($result);
         break;
       }

       default:
         // Only indexes 0 to 9 have cases; an index with no case is refused the same way as an
         // unknown name.
         throw new org.omg.CORBA.BAD_OPERATION ();
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SydeFen/IInterchangeAccessSession:1.0"};

  /**
   * Returns the same shared array whatever the poa and objectId; it lists the one interface this
   * servant supports.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  public IInterchangeAccessSession _this()
  {
    // _this_object yields an untyped reference, which narrow checks with _is_a and wraps in a stub
    // if needed.
    return IInterchangeAccessSessionHelper.narrow(super._this_object());
  }

  public IInterchangeAccessSession _this(org.omg.CORBA.ORB orb)
  {
    // Same conversion, with the reference obtained through the given ORB.
    return IInterchangeAccessSessionHelper.narrow(super._this_object(orb));
  }

} // class IInterchangeAccessSessionPOA
