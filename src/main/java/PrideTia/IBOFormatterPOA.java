/*
 * Server-side skeleton for the IBOFormatter CORBA interface. The ORB hands each incoming request
 * to the instance _invoke, which looks up the operation name in a static table and passes the
 * method id to the static _invoke. That method reads the wide-string argument, calls the matching
 * abstract method on the servant, and writes either the wide-string result or a marshalled
 * ICxServerError into a reply stream obtained from the response handler. Subclasses implement
 * Iload and Isave. The static dispatcher accepts any IBOFormatterOperations, which is how the tie
 * class reuses it.
 */
package PrideTia;

import org.omg.PortableServer.Servant;

public abstract class IBOFormatterPOA extends Servant
        implements org.omg.CORBA.portable.InvokeHandler, IBOFormatterOperations
{
  public IBOFormatter _this() { return IBOFormatterHelper.narrow(super._this_object()); }
  public IBOFormatter _this(org.omg.CORBA.ORB orb) { return IBOFormatterHelper.narrow(super._this_object(orb)); }

  public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) { return __ids; }

  private static String []__ids = { "IDL:PrideTia/IBOFormatter:1.0"};

  /**
   * Maps each operation name to {group, method id}. Only group 0 is dispatched, and the id selects
   * a case in the static _invoke; for example "Isave" maps to {0, 1} and so runs case 1.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();

  static {
    _methods.put( "Iload", new int[]{0, 0});
    _methods.put( "Isave", new int[]{0, 1});
  }

  public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream _input
    , org.omg.CORBA.portable.ResponseHandler handler) {
    int[] method = (int[])_methods.get(opName);
    if (method == null) throw new org.omg.CORBA.BAD_OPERATION();
    switch(method[0]) {
    case 0: return _invoke(this, method[1], _input, handler);
    default:  throw new org.omg.CORBA.BAD_OPERATION();
    } }

  public static org.omg.CORBA.portable.OutputStream _invoke(IBOFormatterOperations _self, int _method_id,
    org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler) {
    org.omg.CORBA.portable.OutputStream _output = null;
    switch(_method_id) {
      case 0:
        try {
          java.lang.String __boFile;
          __boFile = _input.read_wstring();
          java.lang.String _result = _self.Iload(__boFile);
          // The normal reply is created only after Iload returns, so an ICxServerError never
          // leaves a half-built success reply; the catch creates an exception reply instead.
          _output = _handler.createReply();
          _output.write_wstring(_result);
        } catch (PrideTia.ICxServerError _exception) {
          _output = _handler.createExceptionReply();
          PrideTia.ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      case 1:
        try {
          java.lang.String __boDef;
          __boDef = _input.read_wstring();
          java.lang.String _result = _self.Isave(__boDef);
          _output = _handler.createReply();
          _output.write_wstring(_result);
        } catch (PrideTia.ICxServerError _exception) {
          _output = _handler.createExceptionReply();
          PrideTia.ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      default:  throw new org.omg.CORBA.BAD_OPERATION();
    } return _output; } public abstract java.lang.String Isave(java.lang.String boDef) throws PrideTia.ICxServerError

    ;
  public abstract java.lang.String Iload(java.lang.String boFile) throws PrideTia.ICxServerError;


}
