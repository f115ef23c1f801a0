/*
 * Server-side skeleton for IobjectUpdateCallback that concrete servants extend and complete with
 * the two operations. The ORB calls the instance _invoke with an operation name. The name is
 * looked up in a static table, and the static _invoke then reads the arguments, calls the servant
 * and writes the reply. _this activates or looks up the servant through the ORB and narrows the
 * result through the helper.
 */
package PrideTia;



public abstract class IobjectUpdateCallbackPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler,IobjectUpdateCallbackOperations
{
  public IobjectUpdateCallback _this()
  {
    return IobjectUpdateCallbackHelper.narrow(super._this_object());
  }
  public IobjectUpdateCallback _this(org.omg.CORBA.ORB orb)
  {
    return IobjectUpdateCallbackHelper.narrow(super._this_object(orb));
  }
public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] oid)
  {
     return __ids;
  }

  private static String[] __ids;
/**
 * Maps each operation name to {interface index, method index}. The first number selects the branch
 * in the instance _invoke and the second selects the case in the static _invoke; for example,
 * "InotifyCallback" maps to {0, 1} and reaches case 1.
 */
private static java.util.Dictionary _methods;

  static
  {
    __ids = new String[]{"IDL:PrideTia/IobjectUpdateCallback:1.0" };
    _methods = new java.util.Hashtable( );
    _methods.put("IgetClientID", new int[]{0, 0});
    _methods.put("InotifyCallback", new int[]{0, 1});
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                                org.omg.CORBA.portable.InputStream _input,
                                                org.omg.CORBA.portable.ResponseHandler handler)
  {
    int[] method = (int[])_methods.get(opName);
    // Operation names that are not in the table raise BAD_OPERATION.
    if (method == null)
      throw new org.omg.CORBA.BAD_OPERATION();
    switch (method[0])
    {
      case 0:
        return _invoke(this, method[1], _input, handler);
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  /**
   * Static and typed on the Operations interface, so this dispatch also works for an object that
   * is not a subclass of this skeleton.
   */
  public static org.omg.CORBA.portable.OutputStream _invoke(IobjectUpdateCallbackOperations _self, int _method_id,
                                              org.omg.CORBA.portable.InputStream _input,
                                              org.omg.CORBA.portable.ResponseHandler _handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    switch (_method_id)
    {
      case 0:
      {
        String _result = _self.IgetClientID();
        // The reply stream is created only after the call returns, so an exception from the
        // servant propagates before any reply is started.
        _output = _handler.createReply();
        _output.write_string(_result);
        break;
      }

      case 1:
      {
        // The struct argument is read from the request before the call. The reply for this void
        // operation has no body.
        IobjectUpdateDef updateData = IobjectUpdateDefHelper.read(_input);
        _self.InotifyCallback(updateData);
        _output = _handler.createReply();
        break;
      }

      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _output;
  }

}
