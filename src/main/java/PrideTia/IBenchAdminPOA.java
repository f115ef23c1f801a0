/*
 * Server-side skeleton for IBenchAdmin. The instance _invoke maps the operation name through a
 * static table to a method id. The static _invoke then reads the argument, calls the abstract
 * Isync or Iunsync, and builds either an empty normal reply or an ICwServerException reply.
 * Neither operation returns a value, so a successful reply carries no body. A subclass or the tie
 * class supplies the implementations.
 */
package PrideTia;

import org.omg.PortableServer.Servant;

public abstract class IBenchAdminPOA extends Servant
        implements org.omg.CORBA.portable.InvokeHandler, IBenchAdminOperations
{
  public IBenchAdmin _this() { return IBenchAdminHelper.narrow(super._this_object()); }
  public IBenchAdmin _this(org.omg.CORBA.ORB orb) { return IBenchAdminHelper.narrow(super._this_object(orb)); }

  public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) { return __ids; }

  private static String []__ids = { "IDL:PrideTia/IBenchAdmin:1.0"};

  /**
   * Maps each name to {group, method id}. Only group 0 is dispatched, and each id must match a
   * case label in the static _invoke.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();

  static {
    _methods.put( "Isync", new int[]{0, 0});
    _methods.put( "Iunsync", new int[]{0, 1});
  }

  public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream _input
    , org.omg.CORBA.portable.ResponseHandler handler) {
    int[] method = (int[])_methods.get(opName);
    if (method == null) throw new org.omg.CORBA.BAD_OPERATION();
    switch(method[0]) {
    case 0: return _invoke(this, method[1], _input, handler);
    default:  throw new org.omg.CORBA.BAD_OPERATION();
    } }

  public static org.omg.CORBA.portable.OutputStream _invoke(IBenchAdminOperations _self, int _method_id,
    org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler) {
    org.omg.CORBA.portable.OutputStream _output = null;
    switch(_method_id) {
      case 0:
        try {
          boolean __isSampleProvider;
          __isSampleProvider = _input.read_boolean();
          _self.Isync(__isSampleProvider);
          _output = _handler.createReply();
        } catch (PrideTia.ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          PrideTia.ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      case 1:
        try {
          double[] __sampleSet;
          // The sample set arrives as a double sequence and is decoded by doubleSeqHelper before
          // Iunsync is called.
          __sampleSet = doubleSeqHelper.read(_input);
          _self.Iunsync(__sampleSet);
          _output = _handler.createReply();
        } catch (PrideTia.ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          PrideTia.ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      // An id with no matching case, such as one added to the table without a new branch, raises
      // BAD_OPERATION.
      default:  throw new org.omg.CORBA.BAD_OPERATION();
    } return _output; } public abstract void Iunsync(double[] sampleSet) throws PrideTia.ICwServerException

    ;
  public abstract void Isync(boolean isSampleProvider) throws PrideTia.ICwServerException;


}
