/*
 * Server-side skeleton for IAccessEngine. The ORB passes each request to _invoke by operation
 * name, and a static table maps that name to a group and a method id. The static dispatcher then
 * unmarshals the arguments, calls the operation on the target and writes the reply. Subclasses
 * supply the two operations, but the static dispatcher accepts any IAccessEngineOperations, so a
 * target need not extend this class.
 */
package SydeFen;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IAccessEnginePOA extends Servant implements InvokeHandler, IAccessEngineOperations {

  // Get the IAccessEngine to which this servant belongs.
  public IAccessEngine _this() {
    return IAccessEngineHelper.narrow(super._this_object());
  }
  
  // Get the IAccessEngine to which this servant belongs and the ORB which owns it.
  public IAccessEngine _this(org.omg.CORBA.ORB orb) {
    return IAccessEngineHelper.narrow(super._this_object(orb));
  }
  
  // Repository ids of the supported interfaces
  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return __ids;
  }

  /**
   * This single repository id is returned by _all_interfaces whatever POA or object id is passed.
   */
  private static String[] __ids = {
    "IDL:SydeFen/IAccessEngine:1.0"
  };
  
  // Dispatch table mapping operation names to {group, method id}
  private static Dictionary _methods = new Hashtable();
  static {
    // Both operations are in group 0. Method ids 0 and 1 select the cases of the static _invoke,
    // so a new operation needs an entry here and a matching case there.
    _methods.put("IgetInterchangeAccessSession", new int[] {0, 0});
    _methods.put("IcloseSession", new int[] {0, 1});
  }

  // Dispatch by operation name
  public OutputStream _invoke(String opName, InputStream _input, 
                              ResponseHandler handler) {
    int[] method = (int[])_methods.get(opName);
    // An operation name that is not in the table throws BAD_OPERATION before any input is read.
    if (method == null)
      throw new org.omg.CORBA.BAD_OPERATION();
    switch (method[0]) {
      case 0:
        return _invoke(this, method[1], _input, handler);
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  // Operation dispatcher
  public static OutputStream _invoke(IAccessEngineOperations _self, int _method_id,
                              InputStream _input, ResponseHandler _handler) {
    OutputStream _output = null;
    switch (_method_id) {
      case 0: /* IgetInterchangeAccessSession */
      {
        try {
          // Arguments are read in wire order, userName first and then password.
          String userName = _input.read_string();
          String password = _input.read_string();
          IInterchangeAccessSession _result = _self.IgetInterchangeAccessSession(userName, password);
          _output = _handler.createReply();
          IInterchangeAccessSessionHelper.write(_output, _result);
        } catch (ICxAccessError _exception) {
          _output = _handler.createExceptionReply();
          ICxAccessErrorHelper.write(_output, _exception);
        }
        break;
      }
      case 1: /* IcloseSession */
      {
        IInterchangeAccessSession session = IInterchangeAccessSessionHelper.read(_input);
        _self.IcloseSession(session);
        // The reply has no body because IcloseSession returns nothing.
        _output = _handler.createReply();
        break;
      }
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _output;
  }

  public abstract IInterchangeAccessSession IgetInterchangeAccessSession(String userName, String password)
    throws ICxAccessError;

  public abstract void IcloseSession(IInterchangeAccessSession session);


}
