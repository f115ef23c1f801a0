/*
 * Server-side skeleton for IBenchCoordinator's five operations. The instance _invoke maps each
 * name to {group, method id} from a static table. The static _invoke reads any arguments in their
 * declared order, calls the matching abstract method, and replies either with an empty body or
 * with a marshalled ICwServerException. Three operations take no arguments,
 * IsyncWithSampleProviders reads a boolean, and IunsyncWithSampleProviders reads a double sequence
 * and then a string. None returns a value, and the static dispatcher accepts any
 * IBenchCoordinatorOperations so the tie class can reuse it.
 */
package PrideTia;

import org.omg.PortableServer.Servant;

public abstract class IBenchCoordinatorPOA extends Servant
        implements org.omg.CORBA.portable.InvokeHandler, IBenchCoordinatorOperations
{
  public IBenchCoordinator _this() { return IBenchCoordinatorHelper.narrow(super._this_object()); }
  public IBenchCoordinator _this(org.omg.CORBA.ORB orb) { return IBenchCoordinatorHelper.narrow(super._this_object(orb)); }

  public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) { return __ids; }

  private static String []__ids = { "IDL:PrideTia/IBenchCoordinator:1.0"};

  /**
   * Ids 0 to 4 here must match the case labels in the static _invoke. For example "IBenchShut"
   * maps to {0, 2}, so its request runs case 2.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();

  static {
    _methods.put( "IsyncWithParticipants", new int[]{0, 0});
    _methods.put( "IsyncWithSampleProviders", new int[]{0, 1});
    _methods.put( "IBenchShut", new int[]{0, 2});
    _methods.put( "IunsyncWithParticipants", new int[]{0, 3});
    _methods.put( "IunsyncWithSampleProviders", new int[]{0, 4});
  }

  public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream _input
    , org.omg.CORBA.portable.ResponseHandler handler) {
    int[] method = (int[])_methods.get(opName);
    // Unknown operation names and unknown groups both end in BAD_OPERATION.
    if (method == null) throw new org.omg.CORBA.BAD_OPERATION();
    switch(method[0]) {
    case 0: return _invoke(this, method[1], _input, handler);
    default:  throw new org.omg.CORBA.BAD_OPERATION();
    } }

  public static org.omg.CORBA.portable.OutputStream _invoke(IBenchCoordinatorOperations _self, int _method_id,
    org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler) {
    org.omg.CORBA.portable.OutputStream _output = null;
    switch(_method_id) {
      case 0:
        try {
          // No arguments are read here, so the input stream is left untouched.
          _self.IsyncWithParticipants();
          _output = _handler.createReply();
        } catch (PrideTia.ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          PrideTia.ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      case 1:
        try {
          boolean __isSampleProvider;
          __isSampleProvider = _input.read_boolean();
          _self.IsyncWithSampleProviders(__isSampleProvider);
          _output = _handler.createReply();
        } catch (PrideTia.ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          PrideTia.ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      case 2:
        try {
          _self.IBenchShut();
          _output = _handler.createReply();
        } catch (PrideTia.ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          PrideTia.ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      case 3:
        try {
          _self.IunsyncWithParticipants();
          _output = _handler.createReply();
        } catch (PrideTia.ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          PrideTia.ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      case 4:
        try {
          double[] __sampleSet;
          // Arguments must be read in the order the client wrote them, the double sequence first
          // and then the string. Reading them the other way round would misparse the request.
          __sampleSet = doubleSeqHelper.read(_input);
          java.lang.String __sampleProviderName;
          // The provider name is read with read_string, a narrow string, unlike the wide strings
          // read by the IBOFormatter skeleton.
          __sampleProviderName = _input.read_string();
          _self.IunsyncWithSampleProviders(__sampleSet, __sampleProviderName);
          _output = _handler.createReply();
        } catch (PrideTia.ICwServerException _exception) {
          _output = _handler.createExceptionReply();
          PrideTia.ICwServerExceptionHelper.write(_output, _exception);
        }
        break;
      default:  throw new org.omg.CORBA.BAD_OPERATION();
    } return _output; } public abstract void IunsyncWithSampleProviders(double[] sampleSet, java.lang.String sampleProviderName) throws PrideTia.ICwServerException

    ;
  public abstract void IunsyncWithParticipants() throws PrideTia.ICwServerException;
  public abstract void IBenchShut() throws PrideTia.ICwServerException;
  public abstract void IsyncWithSampleProviders(boolean isSampleProvider) throws PrideTia.ICwServerException;
  public abstract void IsyncWithParticipants() throws PrideTia.ICwServerException;

}
