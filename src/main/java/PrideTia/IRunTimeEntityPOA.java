/*
 * Dispatches incoming remote requests for the IRunTimeEntity interface to Java method calls on a
 * servant. A request reaches the instance _invoke with an operation name. The static _methods
 * table turns that name into a pair of interface index and method index. The static _invoke then
 * reads the arguments from the input stream in wire order, calls the matching
 * IRunTimeEntityOperations method, and writes the result into a reply from the response handler.
 * Operations declared to throw ICxServerError send that exception back in an exception reply
 * instead. Subclasses supply the operations, either directly or by forwarding as the tie class
 * does.
 */
package PrideTia;

public abstract class IRunTimeEntityPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, PrideTia.IRunTimeEntityOperations
{
  /**
   * Gets the reference for this servant from the servant base class and narrows it through
   * IRunTimeEntityHelper to the typed interface.
   */
  public IRunTimeEntity _this() 
  {
    return IRunTimeEntityHelper.narrow(
    super._this_object());
  }
  /**
   * Works like the no-argument form, but obtains the reference in the context of the given ORB.
   */
  public IRunTimeEntity _this(org.omg.CORBA.ORB orb) 
  {
    return IRunTimeEntityHelper.narrow(
    super._this_object(orb));
  }
  /**
   * Ignores both arguments, so every object served by this class reports the single repository id
   * in __ids.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  private static String[] __ids = {
    "IDL:PrideTia/IRunTimeEntity:1.0"
  };
  /**
   * Maps each operation name to {interface index, method index}. The first element is 0 in every
   * entry because only one interface is dispatched, and the second selects the case in the static
   * _invoke. Entries are added once in the static initializer and only read afterwards.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();

  static
  {
    _methods.put("IgetName", new int[]{0, 0});
    _methods.put("IgetVersion", new int[]{0, 1});
    _methods.put("IgetProperty", new int[]{0, 2});
    _methods.put("IsetProperty", new int[]{0, 3});
    _methods.put("IgetSystemProperty", new int[]{0, 4});
    _methods.put("IsetSystemProperty", new int[]{0, 5});
    _methods.put("IgetMethodState", new int[]{0, 6});
    _methods.put("IdebugAttach", new int[]{0, 7});
    _methods.put("IdebugDetach", new int[]{0, 8});
    _methods.put("IdebugIsAttached", new int[]{0, 9});
    _methods.put("IdebugSetBreakpoint", new int[]{0, 10});
    _methods.put("IdebugClearBreakpoint", new int[]{0, 11});
    _methods.put("IdebugClearAllBreakpoints", new int[]{0, 12});
    _methods.put("IdebugGetAllBreakpoints", new int[]{0, 13});
    _methods.put("IdebugGo", new int[]{0, 14});
    _methods.put("IdebugStepInto", new int[]{0, 15});
    _methods.put("IdebugStepOver", new int[]{0, 16});
    _methods.put("IdebugGetAllVariables", new int[]{0, 17});
    _methods.put("IdebugGetVariable", new int[]{0, 18});
    _methods.put("IdebugSetVariable", new int[]{0, 19});
  }

  /**
   * For example, "IdebugGo" looks up {0, 14} and passes case 0 here. It then reaches case 14 of
   * the static method, which reads one string, calls IdebugGo and returns an empty reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    // An unknown operation name gives null here and is answered with BAD_OPERATION before any
    // argument is read.
    int[] method = (int[])_methods.get( opName);
    if( method == null)
    	throw new org.omg.CORBA.BAD_OPERATION();

    switch( method[0])
    {
      case 0:  // PrideTia/IRunTimeEntity
        return _invoke( this, method[1], _input, handler);
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  /**
   * Is static and takes the operations object as a parameter, so any IRunTimeEntityOperations
   * implementation can be driven by the same unmarshalling code. Each case must read arguments in
   * the order and string kind the caller wrote them, narrow with read_string or wide with
   * read_wstring. Otherwise later reads pick up misaligned data.
   */
  public static org.omg.CORBA.portable.OutputStream _invoke(IRunTimeEntityOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    switch (_method_id)
    {
      case 0:  // PrideTia/IRunTimeEntity/IgetName
      {
        String _result = _self.IgetName();
        _output = _handler.createReply();
        _output.write_string(_result);
        break;
      }

      case 1:  // PrideTia/IRunTimeEntity/IgetVersion
      {
        String _result = _self.IgetVersion();
        _output = _handler.createReply();
        _output.write_string(_result);
        break;
      }

      case 2:  // PrideTia/IRunTimeEntity/IgetProperty
      {
       // Catches only ICxServerError, so other exceptions from reading or from the call propagate
       // out of _invoke unchanged.
       try {
        String propertyName = _input.read_string();
        String _result = _self.IgetProperty(propertyName);
        _output = _handler.createReply();
        // The property name travels as a narrow string, while the returned value is written as a
        // wide string.
        _output.write_wstring(_result);
       } catch (PrideTia.ICxServerError _exception) {
        // The exception reply replaces the normal one. Because createReply runs only after the
        // call returns, a failing call never leaves a half-written normal reply.
        _output = _handler.createExceptionReply();
        PrideTia.ICxServerErrorHelper.write(_output, _exception);
       }
        break;
      }

      case 3:  // PrideTia/IRunTimeEntity/IsetProperty
      {
       try {
        String propertyName = _input.read_string();
        // Reads the name before the wide-string value, because that is how the two are laid out in
        // the request.
        String value = _input.read_wstring();
        _self.IsetProperty(propertyName, value);
        _output = _handler.createReply();
       } catch (PrideTia.ICxServerError _exception) {
        _output = _handler.createExceptionReply();
        PrideTia.ICxServerErrorHelper.write(_output, _exception);
       }
        break;
      }

      case 4:  // PrideTia/IRunTimeEntity/IgetSystemProperty
      {
       try {
        String propertyName = _input.read_string();
        String _result = _self.IgetSystemProperty(propertyName);
        _output = _handler.createReply();
        _output.write_wstring(_result);
       } catch (PrideTia.ICxServerError _exception) {
        _output = _handler.createExceptionReply();
        PrideTia.ICxServerErrorHelper.write(_output, _exception);
       }
        break;
      }

      case 5:  // PrideTia/IRunTimeEntity/IsetSystemProperty
      {
       try {
        String propertyName = _input.read_string();
        String value = _input.read_wstring();
        _self.IsetSystemProperty(propertyName, value);
        _output = _handler.createReply();
       } catch (PrideTia.ICxServerError _exception) {
        _output = _handler.createExceptionReply();
        PrideTia.ICxServerErrorHelper.write(_output, _exception);
       }
        break;
      }

      case 6:  // PrideTia/IRunTimeEntity/IgetMethodState
      {
       try {
        String methodName = _input.read_string();
        PrideTia.IRTEMethodState _result = _self.IgetMethodState(methodName);
        _output = _handler.createReply();
        PrideTia.IRTEMethodStateHelper.write(_output, _result);
       } catch (PrideTia.ICxServerError _exception) {
        _output = _handler.createExceptionReply();
        PrideTia.ICxServerErrorHelper.write(_output, _exception);
       }
        break;
      }

      case 7:  // PrideTia/IRunTimeEntity/IdebugAttach
      {
       try {
        String clientCallbackId = _input.read_string();
        // The callback arrives as an object reference and is turned into a typed
        // IRTEDebuggerCallback by its helper before being handed to the servant.
        PrideTia.IRTEDebuggerCallback cb = PrideTia.IRTEDebuggerCallbackHelper.read(_input);
        _self.IdebugAttach(clientCallbackId, cb);
        _output = _handler.createReply();
       } catch (PrideTia.ICxServerError _exception) {
        _output = _handler.createExceptionReply();
        PrideTia.ICxServerErrorHelper.write(_output, _exception);
       }
        break;
      }

      case 8:  // PrideTia/IRunTimeEntity/IdebugDetach
      {
        // Operations without a declared user exception have no try block, so anything they throw
        // leaves _invoke directly.
        _self.IdebugDetach();
        _output = _handler.createReply();
        break;
      }

      case 9:  // PrideTia/IRunTimeEntity/IdebugIsAttached
      {
        boolean _result = _self.IdebugIsAttached();
        _output = _handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 10:  // PrideTia/IRunTimeEntity/IdebugSetBreakpoint
      {
        String rteMethodName = _input.read_string();
        // An IDL long is 32 bits, so it maps to a Java int.
        int stepGraphicId = _input.read_long();
        boolean _result = _self.IdebugSetBreakpoint(rteMethodName, stepGraphicId);
        _output = _handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 11:  // PrideTia/IRunTimeEntity/IdebugClearBreakpoint
      {
        String rteMethodName = _input.read_string();
        int stepGraphicId = _input.read_long();
        boolean _result = _self.IdebugClearBreakpoint(rteMethodName, stepGraphicId);
        _output = _handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 12:  // PrideTia/IRunTimeEntity/IdebugClearAllBreakpoints
      {
        _self.IdebugClearAllBreakpoints();
        _output = _handler.createReply();
        break;
      }

      case 13:  // PrideTia/IRunTimeEntity/IdebugGetAllBreakpoints
      {
        PrideTia.IStringEnumeration _result = _self.IdebugGetAllBreakpoints();
        _output = _handler.createReply();
        PrideTia.IStringEnumerationHelper.write(_output, _result);
        break;
      }

      case 14:  // PrideTia/IRunTimeEntity/IdebugGo
      {
        String stopPointHandle = _input.read_string();
        _self.IdebugGo(stopPointHandle);
        _output = _handler.createReply();
        break;
      }

      case 15:  // PrideTia/IRunTimeEntity/IdebugStepInto
      {
        String stopPointHandle = _input.read_string();
        _self.IdebugStepInto(stopPointHandle);
        _output = _handler.createReply();
        break;
      }

      case 16:  // PrideTia/IRunTimeEntity/IdebugStepOver
      {
        String stopPointHandle = _input.read_string();
        _self.IdebugStepOver(stopPointHandle);
        _output = _handler.createReply();
        break;
      }

      case 17:  // PrideTia/IRunTimeEntity/IdebugGetAllVariables
      {
        String stopPointHandle = _input.read_string();
        PrideTia.IStringEnumeration _result = _self.IdebugGetAllVariables(stopPointHandle);
        _output = _handler.createReply();
        PrideTia.IStringEnumerationHelper.write(_output, _result);
        break;
      }

      case 18:  // PrideTia/IRunTimeEntity/IdebugGetVariable
      {
       try {
        String stopPointHandle = _input.read_string();
        String varName = _input.read_string();
        String _result = _self.IdebugGetVariable(stopPointHandle, varName);
        _output = _handler.createReply();
        _output.write_wstring(_result);
       } catch (PrideTia.ICxServerError _exception) {
        _output = _handler.createExceptionReply();
        PrideTia.ICxServerErrorHelper.write(_output, _exception);
       }
        break;
      }

      case 19:  // PrideTia/IRunTimeEntity/IdebugSetVariable
      {
       try {
        String stopPointHandle = _input.read_string();
        String varName = _input.read_string();
        String varValue = _input.read_wstring();
        _self.IdebugSetVariable(stopPointHandle, varName, varValue);
        _output = _handler.createReply();
       } catch (PrideTia.ICxServerError _exception) {
        _output = _handler.createExceptionReply();
        PrideTia.ICxServerErrorHelper.write(_output, _exception);
       }
        break;
      }

      // Reached only for a method index outside 0 to 19. The instance _invoke never passes one
      // from the table, but direct callers of this static method can.
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    // Holds either a normal reply or an exception reply, and this is what goes back to the caller.
    return _output;
  }

} // class IRunTimeEntityPOA
