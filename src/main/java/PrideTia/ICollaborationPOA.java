/*
 * Dispatches incoming CORBA requests for the PrideTia ICollaboration interface to a Java servant.
 * The ORB calls the instance _invoke with an operation name. It looks the name up in the shared
 * _methods table and passes the operation index to the static _invoke. That method reads the
 * arguments from the request stream in declaration order, calls the matching abstract operation,
 * and writes either a normal reply with the result or an exception reply carrying ICxServerError.
 * Concrete subclasses, such as the tie class, supply the operations themselves.
 */
package PrideTia;

public abstract class ICollaborationPOA extends org.omg.PortableServer.Servant
 implements ICollaborationOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Wraps the servant's object reference as a typed ICollaboration stub by narrowing the generic
   * reference that Servant._this_object returns through ICollaborationHelper.
   */
  public ICollaboration _this()
  {
    return ICollaborationHelper.narrow(super._this_object());
  }

  /**
   * Same as the no-argument form, but the ORB is passed in so the servant can first be associated
   * with that ORB, as the standard CORBA Java mapping does for _this_object(orb).
   */
  public ICollaboration _this(org.omg.CORBA.ORB orb)
  {
    return ICollaborationHelper.narrow(super._this_object(orb));
  }


  /**
   * Returns the same repository ID list whatever POA or object ID is given, so every object this
   * servant incarnates reports only the ICollaboration interface.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte [] objectId)
  { return __ids; }

  /**
   * The repository IDs this servant supports, in the form the ORB compares against in is_a checks.
   */
  private static String[] __ids = {
    "IDL:PrideTia/ICollaboration:1.0"};

  /**
   * A static, shared table from operation name to {interface index, operation index}. It is filled
   * once in the static block and only read afterwards; Hashtable's synchronized get lets
   * concurrent request threads look names up.
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();
  /**
   * Each key must match the IDL operation name exactly, case included, because _invoke looks up
   * the raw name from the request. Each second index must match a case label in the static
   * _invoke. All entries use interface index 0 because this servant has only one interface.
   */
  static
  {
    // Example: a request named "Iactivate" maps to {0, 0}, which selects case 0 in both switches.
    _methods.put ("Iactivate", new int[]{0, 0});
    _methods.put ("Isuspend", new int[]{0, 1});
    _methods.put ("Iresume", new int[]{0, 2});
    _methods.put ("Ideactivate", new int[]{0, 3});
    _methods.put ("IgetState", new int[]{0, 4});
    _methods.put ("IgetName", new int[]{0, 5});
    _methods.put ("IgetVersion", new int[]{0, 6});
    _methods.put ("IgetScenarioStates", new int[]{0, 7});
    _methods.put ("IgetScenarioState", new int[]{0, 8});
    _methods.put ("IgetProperty", new int[]{0, 9});
    _methods.put ("IsetProperty", new int[]{0, 10});
    _methods.put ("IgetMaxNumThreadsUpperLimit", new int[]{0, 11});
    _methods.put ("IsetMinTranLevelRequired", new int[]{0, 12});
    _methods.put ("IgetSystemProperty", new int[]{0, 13});
    _methods.put ("IsetSystemProperty", new int[]{0, 14});
    _methods.put ("IgetInstanceQueueEnum", new int[]{0, 15});
    _methods.put ("IRunTimeDdlkChk", new int[]{0, 16});
    _methods.put ("IRunDiagnostics", new int[]{0, 17});
    _methods.put ("Iabort", new int[]{0, 18});
    _methods.put ("IgetTransactionStates", new int[]{0, 19});
    _methods.put ("IremoveTran", new int[]{0, 20});
    _methods.put ("IexecuteTran", new int[]{0, 21});
    _methods.put ("IopenSession", new int[]{0, 22});
    _methods.put ("IcloseSession", new int[]{0, 23});
    _methods.put ("IdebugAttach", new int[]{0, 24});
    _methods.put ("IdebugDetach", new int[]{0, 25});
    _methods.put ("IdebugIsAttached", new int[]{0, 26});
    _methods.put ("IdebugSetBreakpoint", new int[]{0, 27});
    _methods.put ("IdebugClearBreakpoint", new int[]{0, 28});
    _methods.put ("IdebugClearAllBreakpoints", new int[]{0, 29});
    _methods.put ("IdebugGetAllBreakpoints", new int[]{0, 30});
    _methods.put ("IdebugGo", new int[]{0, 31});
    _methods.put ("IdebugStepInto", new int[]{0, 32});
    _methods.put ("IdebugStepOver", new int[]{0, 33});
    _methods.put ("IdebugGetAllVariables", new int[]{0, 34});
    _methods.put ("IdebugGetVariable", new int[]{0, 35});
    _methods.put ("IdebugSetVariable", new int[]{0, 36});
    _methods.put ("IsetInTransitPersistence", new int[]{0, 37});
    _methods.put ("IgetInTransitPersistence", new int[]{0, 38});
    _methods.put ("IgetMessageRecipient", new int[]{0, 39});
  }

  /**
   * The ORB entry point for every request on this servant. It turns the operation name into
   * indices and hands off to the static dispatcher with this servant as the target.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // entry: {interface index, operation index}
    int[] __method = (int[])_methods.get ($method);
    // An unknown operation name, including a wrong-case spelling, gets no entry and is answered
    // with the CORBA BAD_OPERATION system exception.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION();

    // Only interface index 0 is handled; any other value in the table would also end in
    // BAD_OPERATION.
    switch (__method[0])
    {
       case 0:
       {
         // The static form takes an ICollaborationOperations target, so the same decoding can
         // drive any object implementing the operations, not only this servant.
         return _invoke(this, __method[1], in, $rh);
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION();
    }
  }
  /**
   * Decodes one request and produces its reply stream. Each case reads its parameters in the exact
   * order the client wrote them, because the stream has no field names. Each case creates the
   * reply only after the operation has returned. Operations that declare ICxServerError catch it
   * and send it as a user exception reply. Any other exception escapes to the ORB with no reply
   * stream created.
   */
  public static org.omg.CORBA.portable.OutputStream _invoke(
    ICollaborationOperations _self,
    int _method_id,
    org.omg.CORBA.portable.InputStream _input,
    org.omg.CORBA.portable.ResponseHandler _handler)
  {
    // It stays null until a case creates a reply; every case that does not throw assigns it before
    // break.
    org.omg.CORBA.portable.OutputStream _output = null;
    switch (_method_id)
    {
      // The call comes before createReply. If Iactivate throws, the handler has not yet started a
      // normal reply, so an exception reply can be created in its place.
      case 0:  // PrideTia/ICollaboration/Iactivate
      {
        try
        {
          _self.Iactivate();
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          // Marks the reply as a user exception; the helper then marshals the ICxServerError
          // fields so the client stub can rethrow it.
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // No try block here because Isuspend declares no ICxServerError. The boolean must be read
      // before the call, since it is the operation's only argument.
      case 1:  // PrideTia/ICollaboration/Isuspend
      {
        boolean waitFlag = _input.read_boolean();
        _self.Isuspend(waitFlag);
        _output = _handler.createReply();
        break;
      }

      case 2:  // PrideTia/ICollaboration/Iresume
      {
        try
        {
          _self.Iresume();
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 3:  // PrideTia/ICollaboration/Ideactivate
      {
        try
        {
          _self.Ideactivate();
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // The result is written after createReply, so the reply body holds just the marshalled
      // ICollaborationState.
      case 4:  // PrideTia/ICollaboration/IgetState
      {
        ICollaborationState _result = _self.IgetState();
        _output = _handler.createReply();
        ICollaborationStateHelper.write(_output, _result);
        break;
      }

      case 5:  // PrideTia/ICollaboration/IgetName
      {
        String _result = _self.IgetName();
        _output = _handler.createReply();
        _output.write_string(_result);
        break;
      }

      case 6:  // PrideTia/ICollaboration/IgetVersion
      {
        String _result = _self.IgetVersion();
        _output = _handler.createReply();
        _output.write_string(_result);
        break;
      }

      case 7:  // PrideTia/ICollaboration/IgetScenarioStates
      {
        try
        {
          IScenarioStateEnumeration _result = _self.IgetScenarioStates();
          _output = _handler.createReply();
          IScenarioStateEnumerationHelper.write(_output, _result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // Worked trace: "IgetScenarioState" maps to {0, 8}, so case 8 reads one string,
      // scenarioName, calls the servant with it, and writes the returned IScenarioState. A
      // ICxServerError instead yields an exception reply.
      case 8:  // PrideTia/ICollaboration/IgetScenarioState
      {
        try
        {
          String scenarioName = _input.read_string();
          IScenarioState _result = _self.IgetScenarioState(scenarioName);
          _output = _handler.createReply();
          IScenarioStateHelper.write(_output, _result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // The property name travels as a narrow string, but the value is returned as a wide string
      // (write_wstring). Client and server must agree on this mix.
      case 9:  // PrideTia/ICollaboration/IgetProperty
      {
        try
        {
          String propertyName = _input.read_string();
          String _result = _self.IgetProperty(propertyName);
          _output = _handler.createReply();
          _output.write_wstring(_result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // The name is read as string and then the value as wstring, in that order. Swapping the
      // reads would misparse the request.
      case 10:  // PrideTia/ICollaboration/IsetProperty
      {
        try
        {
          String propertyName = _input.read_string();
          String value = _input.read_wstring();
          _self.IsetProperty(propertyName, value);
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // A CORBA long is 32 bits, which matches Java int, so write_long carries the full int range.
      case 11:  // PrideTia/ICollaboration/IgetMaxNumThreadsUpperLimit
      {
        int _result = _self.IgetMaxNumThreadsUpperLimit();
        _output = _handler.createReply();
        _output.write_long(_result);
        break;
      }

      // No try block: IsetMinTranLevelRequired declares no user exception. The int arrives as a
      // 32-bit CORBA long.
      case 12:  // PrideTia/ICollaboration/IsetMinTranLevelRequired
      {
        int value = _input.read_long();
        _self.IsetMinTranLevelRequired(value);
        _output = _handler.createReply();
        break;
      }

      case 13:  // PrideTia/ICollaboration/IgetSystemProperty
      {
        try
        {
          String propertyName = _input.read_string();
          String _result = _self.IgetSystemProperty(propertyName);
          _output = _handler.createReply();
          _output.write_wstring(_result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 14:  // PrideTia/ICollaboration/IsetSystemProperty
      {
        try
        {
          String propertyName = _input.read_string();
          String value = _input.read_wstring();
          _self.IsetSystemProperty(propertyName, value);
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 15:  // PrideTia/ICollaboration/IgetInstanceQueueEnum
      {
        try
        {
          IInstanceQueueEnumeration _result = _self.IgetInstanceQueueEnum();
          _output = _handler.createReply();
          IInstanceQueueEnumerationHelper.write(_output, _result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 16:  // PrideTia/ICollaboration/IRunTimeDdlkChk
      {
        try
        {
          _self.IRunTimeDdlkChk();
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 17:  // PrideTia/ICollaboration/IRunDiagnostics
      {
        try
        {
          String _result = _self.IRunDiagnostics();
          _output = _handler.createReply();
          _output.write_wstring(_result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 18:  // PrideTia/ICollaboration/Iabort
      {
        try
        {
          _self.Iabort();
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 19:  // PrideTia/ICollaboration/IgetTransactionStates
      {
        try
        {
          ITransactionStateEnumeration _result = _self.IgetTransactionStates();
          _output = _handler.createReply();
          ITransactionStateEnumerationHelper.write(_output, _result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // scenarioName comes first and token second, matching the parameter order of IremoveTran;
      // IexecuteTran below uses the same layout.
      case 20:  // PrideTia/ICollaboration/IremoveTran
      {
        try
        {
          String scenarioName = _input.read_string();
          String token = _input.read_string();
          _self.IremoveTran(scenarioName, token);
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 21:  // PrideTia/ICollaboration/IexecuteTran
      {
        try
        {
          String scenarioName = _input.read_string();
          String token = _input.read_string();
          _self.IexecuteTran(scenarioName, token);
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // A string token followed by a boolean force flag is read in that order before the session
      // is opened.
      case 22:  // PrideTia/ICollaboration/IopenSession
      {
        try
        {
          String token = _input.read_string();
          boolean force = _input.read_boolean();
          _self.IopenSession(token, force);
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      case 23:  // PrideTia/ICollaboration/IcloseSession
      {
        try
        {
          String token = _input.read_string();
          _self.IcloseSession(token);
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // After the string ID, the callback object reference is unmarshalled with
      // IDebuggerCallbackHelper.read, which yields a reference the servant can call back on the
      // client.
      case 24:  // PrideTia/ICollaboration/IdebugAttach
      {
        try
        {
          String clientCallbackId = _input.read_string();
          IDebuggerCallback cb = IDebuggerCallbackHelper.read(_input);
          _self.IdebugAttach(clientCallbackId, cb);
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // Like the other debug operations declared without ICxServerError, this case has no try, so
      // any exception it raises goes straight to the ORB.
      case 25:  // PrideTia/ICollaboration/IdebugDetach
      {
        _self.IdebugDetach();
        _output = _handler.createReply();
        break;
      }

      case 26:  // PrideTia/ICollaboration/IdebugIsAttached
      {
        boolean _result = _self.IdebugIsAttached();
        _output = _handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      // The breakpoint is addressed by scenario name plus a 32-bit step ID. The boolean result is
      // echoed to the client as the reply body.
      case 27:  // PrideTia/ICollaboration/IdebugSetBreakpoint
      {
        String scenarioName = _input.read_string();
        int stepGraphicId = _input.read_long();
        boolean _result = _self.IdebugSetBreakpoint(scenarioName, stepGraphicId);
        _output = _handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 28:  // PrideTia/ICollaboration/IdebugClearBreakpoint
      {
        String scenarioName = _input.read_string();
        int stepGraphicId = _input.read_long();
        boolean _result = _self.IdebugClearBreakpoint(scenarioName, stepGraphicId);
        _output = _handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      case 29:  // PrideTia/ICollaboration/IdebugClearAllBreakpoints
      {
        _self.IdebugClearAllBreakpoints();
        _output = _handler.createReply();
        break;
      }

      case 30:  // PrideTia/ICollaboration/IdebugGetAllBreakpoints
      {
        IStringEnumeration _result = _self.IdebugGetAllBreakpoints();
        _output = _handler.createReply();
        IStringEnumerationHelper.write(_output, _result);
        break;
      }

      // IdebugGo, IdebugStepInto and IdebugStepOver each read a single stopPointHandle string and
      // send back an empty reply.
      case 31:  // PrideTia/ICollaboration/IdebugGo
      {
        String stopPointHandle = _input.read_string();
        _self.IdebugGo(stopPointHandle);
        _output = _handler.createReply();
        break;
      }

      case 32:  // PrideTia/ICollaboration/IdebugStepInto
      {
        String stopPointHandle = _input.read_string();
        _self.IdebugStepInto(stopPointHandle);
        _output = _handler.createReply();
        break;
      }

      case 33:  // PrideTia/ICollaboration/IdebugStepOver
      {
        String stopPointHandle = _input.read_string();
        _self.IdebugStepOver(stopPointHandle);
        _output = _handler.createReply();
        break;
      }

      case 34:  // PrideTia/ICollaboration/IdebugGetAllVariables
      {
        String stopPointHandle = _input.read_string();
        IStringEnumeration _result = _self.IdebugGetAllVariables(stopPointHandle);
        _output = _handler.createReply();
        IStringEnumerationHelper.write(_output, _result);
        break;
      }

      // Both the handle and the variable name are narrow strings, while the variable's value is
      // returned as a wide string.
      case 35:  // PrideTia/ICollaboration/IdebugGetVariable
      {
        try
        {
          String stopPointHandle = _input.read_string();
          String varName = _input.read_string();
          String _result = _self.IdebugGetVariable(stopPointHandle, varName);
          _output = _handler.createReply();
          _output.write_wstring(_result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // Three arguments are read in order: handle (string), name (string), then value (wstring).
      case 36:  // PrideTia/ICollaboration/IdebugSetVariable
      {
        try
        {
          String stopPointHandle = _input.read_string();
          String varName = _input.read_string();
          String varValue = _input.read_wstring();
          _self.IdebugSetVariable(stopPointHandle, varName, varValue);
          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // The flag is read as the only argument; the reply carries no body.
      case 37:  // PrideTia/ICollaboration/IsetInTransitPersistence
      {
        boolean inTransitPersistence = _input.read_boolean();
        _self.IsetInTransitPersistence(inTransitPersistence);
        _output = _handler.createReply();
        break;
      }

      case 38:  // PrideTia/ICollaboration/IgetInTransitPersistence
      {
        boolean _result = _self.IgetInTransitPersistence();
        _output = _handler.createReply();
        _output.write_boolean(_result);
        break;
      }

      // Unlike the property getters, this result is written as a narrow string (write_string), not
      // a wide one.
      case 39:  // PrideTia/ICollaboration/IgetMessageRecipient
      {
        try
        {
          String _result = _self.IgetMessageRecipient();
          _output = _handler.createReply();
          _output.write_string(_result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();
          ICxServerErrorHelper.write(_output, _exception);
        }
        break;
      }

      // Reached only if an operation index has no case, for example a table entry whose index has
      // no matching label here.
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    // Null is never returned from this point: each case either assigns _output or throws.
    return _output;
  }





  // Type-specific CORBA::Object operations
  public abstract void Iactivate() throws ICxServerError;
  /**
   * Abstract operations that a concrete servant must implement. Only those declaring
   * ICxServerError have that error turned into an exception reply by the dispatcher. The rest pass
   * any failure to the ORB as an uncaught exception.
   */
  public abstract void Isuspend(boolean waitFlag);
  public abstract void Iresume() throws ICxServerError;
  public abstract void Ideactivate() throws ICxServerError;
  public abstract ICollaborationState IgetState();
  public abstract String IgetName();
  public abstract String IgetVersion();
  public abstract IScenarioStateEnumeration IgetScenarioStates() throws ICxServerError;
  public abstract IScenarioState IgetScenarioState(String scenarioName) throws ICxServerError;
  public abstract String IgetProperty(String propertyName) throws ICxServerError;
  public abstract void IsetProperty(String propertyName, String value) throws ICxServerError;
  public abstract int IgetMaxNumThreadsUpperLimit();
  public abstract void IsetMinTranLevelRequired(int value);
  public abstract String IgetSystemProperty(String propertyName) throws ICxServerError;
  public abstract void IsetSystemProperty(String propertyName, String value) throws ICxServerError;
  public abstract IInstanceQueueEnumeration IgetInstanceQueueEnum() throws ICxServerError;
  public abstract void IRunTimeDdlkChk() throws ICxServerError;
  public abstract String IRunDiagnostics() throws ICxServerError;
  public abstract void Iabort() throws ICxServerError;
  public abstract ITransactionStateEnumeration IgetTransactionStates() throws ICxServerError;
  public abstract void IremoveTran(String scenarioName, String token) throws ICxServerError;
  public abstract void IexecuteTran(String scenarioName, String token) throws ICxServerError;
  public abstract void IopenSession(String token, boolean force) throws ICxServerError;
  public abstract void IcloseSession(String token) throws ICxServerError;
  public abstract void IdebugAttach(String clientCallbackId, IDebuggerCallback cb) throws ICxServerError;
  public abstract void IdebugDetach();
  public abstract boolean IdebugIsAttached();
  public abstract boolean IdebugSetBreakpoint(String scenarioName, int stepGraphicId);
  public abstract boolean IdebugClearBreakpoint(String scenarioName, int stepGraphicId);
  public abstract void IdebugClearAllBreakpoints();
  public abstract IStringEnumeration IdebugGetAllBreakpoints();
  public abstract void IdebugGo(String stopPointHandle);
  public abstract void IdebugStepInto(String stopPointHandle);
  public abstract void IdebugStepOver(String stopPointHandle);
  public abstract IStringEnumeration IdebugGetAllVariables(String stopPointHandle);
  public abstract String IdebugGetVariable(String stopPointHandle, String varName) throws ICxServerError;
  public abstract void IdebugSetVariable(String stopPointHandle, String varName, String varValue) throws ICxServerError;
  public abstract void IsetInTransitPersistence(boolean inTransitPersistence);
  public abstract boolean IgetInTransitPersistence();
  public abstract String IgetMessageRecipient() throws ICxServerError;
} // class ICollaborationPOA
