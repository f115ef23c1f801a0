/*
 * Server-side base for IConnAgentApplicationSession servants: _invoke maps the operation name
 * through a static table to a case number, then the static _invoke unmarshals that operation's
 * arguments, calls the servant and marshals the result. The three operations, IsendCommand,
 * IrecvCommandResult and IexecuteCommand, can each raise ICxServerError, which is turned into an
 * exception reply rather than escaping.
 */
package PrideTia;

public abstract class IConnAgentApplicationSessionPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IConnAgentApplicationSessionOperations
{

  /**
   * The second number of each pair is the case in the static _invoke switch; the first selects the
   * interface group and is 0 for all three.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();
  static
  {
    _methods.put ("IsendCommand", new int[] {0, 0});
    _methods.put ("IrecvCommandResult", new int[] {0, 1});
    _methods.put ("IexecuteCommand", new int[] {0, 2});
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    int[] method = (int[])_methods.get (opName);
    if (method == null)
      throw new org.omg.CORBA.BAD_OPERATION();
    switch (method[0])
    {
      case 0:  // PrideTia/IConnAgentApplicationSession operations
      {
        _output = _invoke (this, method[1], _input, handler);
        break;
      }

      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _output;
  }

  public static org.omg.CORBA.portable.OutputStream _invoke (IConnAgentApplicationSessionOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    switch (_method_id)
    {
      case 0:  // PrideTia/IConnAgentApplicationSession/IsendCommand
      {
        // Arguments are read before the call, in the order the client wrote them; IsendCommand
        // returns nothing, so its reply carries no body.
        try {
          String command = _input.read_string();
          _self.IsendCommand(command);
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          // The exception reply replaces the normal one and ICxServerErrorHelper writes the
          // exception into it; exceptions of any other type are not caught and leave this method.
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 1:  // PrideTia/IConnAgentApplicationSession/IrecvCommandResult
      {
        try {
          // wait is the only argument; the servant's answer is written as a string only after
          // createReply succeeds.
          boolean wait = _input.read_boolean();
          String _result = _self.IrecvCommandResult(wait);
          _output = _handler.createReply();
          _output.write_string (_result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 2:  // PrideTia/IConnAgentApplicationSession/IexecuteCommand
      {
        try {
          String command = _input.read_string();
          String _result = _self.IexecuteCommand(command);
          _output = _handler.createReply();
          _output.write_string (_result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _output;
  }

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:PrideTia/IConnAgentApplicationSession:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  public IConnAgentApplicationSession _this() 
  {
    return IConnAgentApplicationSessionHelper.narrow(
    super._this_object());
  }

  public IConnAgentApplicationSession _this(org.omg.CORBA.ORB orb) 
  {
    return IConnAgentApplicationSessionHelper.narrow(
    super._this_object(orb));
  }


} // class IConnAgentApplicationSessionPOA
