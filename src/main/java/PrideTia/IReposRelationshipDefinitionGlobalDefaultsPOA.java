/*
 * Server-side skeleton: a servant subclasses it, implements the ten operations, and the ORB calls
 * _invoke with each request's operation name. The name is looked up in _methods to get an
 * interface index and an operation id. The static _invoke then reads the arguments from the
 * request, calls the servant, and writes the return value or an ICxServerError into a reply
 * stream. _this gets the servant's reference through _this_object and types it with the helper's
 * checked narrow.
 */
package PrideTia;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class IReposRelationshipDefinitionGlobalDefaultsPOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, IReposRelationshipDefinitionGlobalDefaultsOperations {

  public IReposRelationshipDefinitionGlobalDefaults _this () {
    return IReposRelationshipDefinitionGlobalDefaultsHelper.narrow(super._this_object());
  }

  public IReposRelationshipDefinitionGlobalDefaults _this (org.omg.CORBA.ORB orb) {
    return IReposRelationshipDefinitionGlobalDefaultsHelper.narrow(super._this_object(orb));
  }

  /**
   * Both arguments are ignored, because every servant of this class supports only the one
   * repository id in __ids.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId) {
    return __ids;
  }

  private static String[] __ids = {
    "IDL:PrideTia/IReposRelationshipDefinitionGlobalDefaults:1.0"};

  /**
   * Maps each operation name to an interface index and an operation id; the second value selects
   * the case in the static _invoke. A new operation needs both an entry here and a matching case.
   * For example, "IgetDbmsType" maps to {0, 7}, which reads no arguments and writes the int result
   * with write_long.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();
  static
  {
    _methods.put("IsetDbmsURL", new int[]{0, 0});
    _methods.put("IgetDbmsURL", new int[]{0, 1});
    _methods.put("IsetDbmsLoginName", new int[]{0, 2});
    _methods.put("IgetDbmsLoginName", new int[]{0, 3});
    _methods.put("IsetDbmsPassword", new int[]{0, 4});
    _methods.put("IgetDbmsPassword", new int[]{0, 5});
    _methods.put("IsetDbmsType", new int[]{0, 6});
    _methods.put("IgetDbmsType", new int[]{0, 7});
    _methods.put("IcheckGlobalDefaultExists", new int[]{0, 8});
    _methods.put("Isave", new int[]{0, 9});
  }

  /**
   * An unknown operation name, or an interface index other than 0, gives BAD_OPERATION.
   */
  public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler) {
    int[] method = (int[])_methods.get(opName);
    if (method == null) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    switch (method[0]) {
      case 0:
        return _invoke(this, method[1], _input, handler);
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  /**
   * Dispatches the operation with the given id to _self.
   */
  public static OutputStream _invoke(IReposRelationshipDefinitionGlobalDefaultsOperations _self, int _method_id, InputStream _input, ResponseHandler _handler) {
    // These argument variables are shared by the cases. Each setter reads its string argument
    // before calling the servant.
    String url;
    String loginName;
    String password;
    // Every case assigns a reply stream, normal or exception, before its break.
    org.omg.CORBA.portable.OutputStream _output = null;

    switch (_method_id)
    {
      // An ICxServerError thrown by the servant is sent back as an exception reply instead of
      // leaving the method. createReply is called only after the servant call returns, so a failed
      // call never starts a normal reply.
      case 0:
        try {
          url = _input.read_string();
          _self.IsetDbmsURL (url);
          _output = _handler.createReply();
        } catch (ICxServerError _exception) {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      // The URL, login name and password getters and the existence check declare no exception, so
      // they have no try. A runtime exception from them propagates out of _invoke.
      case 1:

        {
          java.lang.String _result = _self.IgetDbmsURL();
          _output = _handler.createReply();
          _output.write_string(_result);
        }
        break;

      case 2:
        try {
          loginName = _input.read_string();
          _self.IsetDbmsLoginName (loginName);
          _output = _handler.createReply();
        } catch (ICxServerError _exception) {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      case 3:

        {
          java.lang.String _result = _self.IgetDbmsLoginName();
          _output = _handler.createReply();
          _output.write_string(_result);
        }
        break;

      case 4:
        try {
          password = _input.read_string();
          _self.IsetDbmsPassword (password);
          _output = _handler.createReply();
        } catch (ICxServerError _exception) {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      case 5:

        {
          java.lang.String _result = _self.IgetDbmsPassword();
          _output = _handler.createReply();
          _output.write_string(_result);
        }
        break;

      case 6:
        try {
          // An IDL long maps to a Java int, so the type travels as a 32-bit value.
          int type = _input.read_long();
          _self.IsetDbmsType (type);
          _output = _handler.createReply();
        } catch (ICxServerError _exception) {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;

      // Unlike the other getters, IgetDbmsType can throw ICxServerError, so its result is written
      // only when it succeeds.
      case 7:
        try {

          int _result = _self.IgetDbmsType();
          _output = _handler.createReply();
          _output.write_long(_result);
        } catch (ICxServerError _exception) {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;

      case 8:

        {
          boolean _result = _self.IcheckGlobalDefaultExists();
          _output = _handler.createReply();
          _output.write_boolean(_result);
        }
        break;

      // Isave takes no arguments, and its reply carries no data unless the servant throws.
      case 9:
        try {
          _self.Isave();
          _output = _handler.createReply();
        } catch (ICxServerError _exception) {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      // This guards direct calls with other ids, because _methods holds only ids 0 to 9.
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _output;
  }

  /**
   * Each ICxServerError declared on these abstract operations is caught by the matching case in
   * _invoke.
   */
  public abstract void IsetDbmsURL (String url) throws ICxServerError;

  public abstract String IgetDbmsURL ();

  public abstract void IsetDbmsLoginName (String loginName) throws ICxServerError;

  public abstract String IgetDbmsLoginName ();

  public abstract void IsetDbmsPassword (String password) throws ICxServerError;

  public abstract String IgetDbmsPassword ();

  public abstract void IsetDbmsType (int type) throws ICxServerError;

  public abstract int IgetDbmsType () throws ICxServerError;

  public abstract boolean IcheckGlobalDefaultExists ();

  public abstract void Isave () throws ICxServerError;

}
