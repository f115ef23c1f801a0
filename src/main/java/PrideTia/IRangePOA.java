/*
 * Server-side base for IRange objects. The ORB calls _invoke with an operation name, which
 * _methods maps to an interface index and a method index. The static _invoke then calls the
 * matching getter on any IRangeOperations and writes its int into a reply. Subclasses supply
 * minValue and maxValue.
 */
package PrideTia;

public abstract class IRangePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, PrideTia.IRangeOperations
{

  public PrideTia.IRange _this()
  {
    // Activates or looks up this servant through its POA, then narrows the resulting reference
    // with a type check.
    return PrideTia.IRangeHelper.narrow(super._this_object());
  }

  public PrideTia.IRange _this(org.omg.CORBA.ORB orb)
  {
    return PrideTia.IRangeHelper.narrow(super._this_object(orb));
  }

  // Get a list of the IDs supported by this servant.
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  { return __ids; }
  private static String [] __ids = { "IDL:PrideTia/IRange:1.0" };

  // Each entry maps an operation name to {interface index, method index}.
  private static java.util.Dictionary _methods = new java.util.Hashtable();
  static
  {
    // A _get_ prefix names a read of an IDL attribute. For example, "_get_maxValue" maps to {0,
    // 1}.
    _methods.put ("_get_minValue", new int[] { 0, 0 });
    _methods.put ("_get_maxValue", new int[] { 0, 1 });
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Any name missing from the table, including operations of other interfaces, yields
    // BAD_OPERATION.
    int[] __method = (int[])_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION();

    // Index 0 is the only interface this servant supports.
    switch (__method[0])
    {
       case 0:
         return _invoke (this, __method[1], in, $rh);

       default:
         throw new org.omg.CORBA.BAD_OPERATION();
    }
  } // _invoke

  /**
   * Static and typed on IRangeOperations, so any implementation can reuse this dispatch. Neither
   * getter reads arguments from _input.
   */
  public static org.omg.CORBA.portable.OutputStream _invoke (PrideTia.IRangeOperations _self,
                                int _method_id,
                                org.omg.CORBA.portable.InputStream _input,
                                org.omg.CORBA.portable.ResponseHandler _handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    switch (_method_id)
    {


  // attribute long minValue
       case 0:  // PrideTia/IRange/_get_minValue
       {
         int _result = _self.minValue ();
         // createReply opens a normal, non-exception reply. The result is written into it as an
         // IDL long.
         out = _handler.createReply();
         out.write_long (_result);
         return out;
       }


  // attribute long maxValue
       case 1:  // PrideTia/IRange/_get_maxValue
       {
         int _result = _self.maxValue ();
         out = _handler.createReply();
         out.write_long (_result);
         return out;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION();
    }
  } // _invoke

  public abstract int maxValue ();

  public abstract int minValue ();

} // class IRangePOA
