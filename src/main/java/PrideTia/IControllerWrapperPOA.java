/*
 * Server-side skeleton for IControllerWrapper: _invoke maps the operation name through _methods to
 * a case number, and the static _invoke calls IgetIdlController on the implementation. The
 * returned IConnController is then written into the reply with its helper. There is one operation,
 * so the table and the switch each hold a single entry.
 */
package PrideTia;

public abstract class IControllerWrapperPOA
	extends org.omg.PortableServer.Servant
	implements IControllerWrapperOperations, org.omg.CORBA.portable.InvokeHandler
{

  public IControllerWrapper _this()
  {
    return IControllerWrapperHelper.narrow(super._this_object());
  }

  public IControllerWrapper _this(org.omg.CORBA.ORB orb)
  {
    return IControllerWrapperHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[]) __ids;
  }

  private static String[] __ids =
    {
      "IDL:PrideTia/IControllerWrapper:1.0"
    };

  private static java.util.Dictionary _methods = new java.util.Hashtable();

  static
  {
    _methods.put("IgetIdlController", new int[]{0, 0});
  }

  /**
   * Any name other than IgetIdlController raises BAD_OPERATION.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(final String opName, final org.omg.CORBA.portable.InputStream _input, final org.omg.CORBA.portable.ResponseHandler handler)
  {
    final int[] method = (int[]) _methods.get(opName);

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

  public static org.omg.CORBA.portable.OutputStream _invoke(final IControllerWrapperOperations _self, final int _method_id, final org.omg.CORBA.portable.InputStream _input, final org.omg.CORBA.portable.ResponseHandler _handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;

    switch (_method_id)
    {
      // No arguments are read and no catch is needed, since the operation declares no user
      // exception; a runtime exception it throws leaves _invoke.
      case 0: // PrideTia/IControllerWrapper/IgetIdlController
        {
          IConnController _result = _self.IgetIdlController();

          _output = _handler.createReply();

          IConnControllerHelper.write(_output, _result);
        }

        break;

      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }

    return _output;
  }

  public abstract IConnController IgetIdlController();
} // class IControllerWrapperPOA
