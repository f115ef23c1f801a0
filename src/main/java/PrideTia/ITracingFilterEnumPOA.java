/*
 * Server-side skeleton for the enumeration interface whose remote calls return a boolean
 * more-elements flag and a string element. The ORB hands each request to the instance _invoke.
 * That method turns the operation name into an index through the shared static table and passes it
 * to the static _invoke, which calls the implementation and marshals its result into a reply.
 * Subclasses supply the two abstract operations, and the static dispatcher also accepts any other
 * implementation of the operations interface.
 */
package PrideTia;

public abstract class ITracingFilterEnumPOA extends org.omg.PortableServer.Servant
 implements PrideTia.ITracingFilterEnumOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Shared by all instances and filled once when the class loads; each index must match a case
   * label in the static _invoke.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("IhasMoreElements", Integer.valueOf(0));
    _methods.put ("InextElement", Integer.valueOf(1));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // Names not in the table are refused with BAD_OPERATION before any implementation code runs,
    // and the lookup is case-sensitive.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ();

    return _invoke (this, __method.intValue (), in, $rh);
  } // _invoke

  // Dispatches the operation with the given index to the given implementation
  public static org.omg.CORBA.portable.OutputStream _invoke (PrideTia.ITracingFilterEnumOperations $self,
                                int $methodId,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;

    switch ($methodId)
    {
       case 0:  // PrideTia/ITracingFilterEnum/IhasMoreElements
       {
         boolean $result = false;
         $result = $self.IhasMoreElements ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 1:  // PrideTia/ITracingFilterEnum/InextElement
       {
         String $result = null;
         $result = $self.InextElement ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION ();
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:PrideTia/ITracingFilterEnum:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  public ITracingFilterEnum _this() 
  {
    return ITracingFilterEnumHelper.narrow(
    super._this_object());
  }

  public ITracingFilterEnum _this(org.omg.CORBA.ORB orb) 
  {
    return ITracingFilterEnumHelper.narrow(
    super._this_object(orb));
  }

  public abstract String InextElement ();

  public abstract boolean IhasMoreElements ();

} // class ITracingFilterEnumPOA
