/*
 * Server-side skeleton for the IConnector CORBA interface: the ORB hands each incoming request to
 * _invoke with an operation name, which is looked up in the static _methods table to get a case
 * number. The static _invoke then reads the arguments from the request stream in IDL order, calls
 * the matching abstract operation, and writes either the result or a declared user exception into
 * a reply stream. Subclasses, such as the tie class, supply the nineteen operations, and _this
 * narrows the servant's object reference to IConnector through IConnectorHelper.
 */
package PrideTia;

public abstract class IConnectorPOA
	extends org.omg.PortableServer.Servant
	implements IConnectorOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Returns a typed reference for this servant, narrowed by IConnectorHelper from the generic
   * reference the Servant base class produces.
   */
  public IConnector _this()
  {
    return IConnectorHelper.narrow(super._this_object());
  }

  /**
   * Same as the no-argument form, but the Servant base class obtains the reference through the
   * given ORB.
   */
  public IConnector _this(org.omg.CORBA.ORB orb)
  {
    return IConnectorHelper.narrow(super._this_object(orb));
  }

  /**
   * Reports the single repository id this servant supports; the POA and object id arguments are
   * not consulted.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[]) __ids;
  }

  /**
   * Repository id list returned by _all_interfaces; its one entry names the IDL interface this
   * skeleton serves.
   */
  private static String[] __ids =
    {
      "IDL:PrideTia/IConnector:1.0"
    };

  /**
   * Maps each IDL operation name to a pair {interface group, case number}; group 0 is this
   * interface, and the case number selects the branch in the static _invoke. Keys are case
   * sensitive, so a request for "Istart" would not find "IStart".
   */
  private static java.util.Dictionary _methods = new java.util.Hashtable();

  /**
   * Filled once at class load; each case number here must equal the case label that handles the
   * operation, for example "IgetStatus" maps to {0, 3}, and case 3 below calls IgetStatus.
   */
  static
  {
    _methods.put("Iactivate", new int[]{0, 0});
    _methods.put("Ideactivate", new int[]{0, 1});
    _methods.put("IgetConnectorAgent", new int[]{0, 2});
    _methods.put("IgetStatus", new int[]{0, 3});
    _methods.put("IgetStatistics", new int[]{0, 4});
    _methods.put("IgetBOStatistics", new int[]{0, 5});
    _methods.put("IgetApplicationSession", new int[]{0, 6});
    _methods.put("IsetProperty", new int[]{0, 7});
    _methods.put("IsetPropertyValueAndType", new int[]{0, 8});
    _methods.put("IgetProperty", new int[]{0, 9});
    _methods.put("IdeleteProperty", new int[]{0, 10});
    _methods.put("IgetInstanceQueueEnum", new int[]{0, 11});
    _methods.put("IgetAllProperties", new int[]{0, 12});
    _methods.put("IStart", new int[]{0, 13});
    _methods.put("IStop", new int[]{0, 14});
    _methods.put("IPause", new int[]{0, 15});
    _methods.put("IgetAllResources", new int[]{0, 16});
    _methods.put("IupdateResources", new int[]{0, 17});
    _methods.put("IrefreshConnector", new int[]{0, 18});
  }

  /**
   * Entry point the ORB calls for each request: a name missing from _methods, or a group other
   * than 0, raises BAD_OPERATION before any argument is read.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(final String opName, final org.omg.CORBA.portable.InputStream _input, final org.omg.CORBA.portable.ResponseHandler handler)
  {
    final int[] method = (int[]) _methods.get(opName);

    if (method == null)
      throw new org.omg.CORBA.BAD_OPERATION();

    switch (method[0])
    {
      case 0:

        // Passes this servant as the implementation, so the concrete subclass's overrides of the
        // abstract operations run.
        return _invoke(this, method[1], _input, handler);

      default:

        throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  /**
   * Static, so any IConnectorOperations implementation can be driven by the same marshalling code.
   * Each case reads arguments in the order the caller wrote them, invokes the operation, and only
   * then creates the reply, so an exception thrown by the operation produces an exception reply
   * rather than a half-written normal one. Runtime exceptions and undeclared exceptions are not
   * caught here and leave the method.
   */
  public static org.omg.CORBA.portable.OutputStream _invoke(final IConnectorOperations _self, final int _method_id, final org.omg.CORBA.portable.InputStream _input, final org.omg.CORBA.portable.ResponseHandler _handler)
  {
    // Every case below either assigns a reply stream or lets an exception escape, so this null is
    // not what gets returned.
    org.omg.CORBA.portable.OutputStream _output = null;

    switch (_method_id)
    {
      case 0: // PrideTia/IConnector/Iactivate

        try
        {
          _self.Iactivate();

          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          // The exception reply carries the ICxServerError written by its helper, so the client
          // side can rebuild and rethrow it.
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      case 1: // PrideTia/IConnector/Ideactivate

        // Ideactivate declares no user exception, so there is no catch; anything it throws
        // propagates out of _invoke.
        _self.Ideactivate();

        _output = _handler.createReply();

        break;

      case 2: // PrideTia/IConnector/IgetConnectorAgent

        try
        {
          IConnectorAgent _result = _self.IgetConnectorAgent();

          _output = _handler.createReply();

          IConnectorAgentHelper.write(_output, _result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      case 3: // PrideTia/IConnector/IgetStatus

        try
        {
          IConnStatus _result = _self.IgetStatus();

          _output = _handler.createReply();

          IConnStatusHelper.write(_output, _result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      case 4: // PrideTia/IConnector/IgetStatistics

        try
        {
          IConnStatistics _result = _self.IgetStatistics();

          _output = _handler.createReply();

          IConnStatisticsHelper.write(_output, _result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      case 5: // PrideTia/IConnector/IgetBOStatistics

        try
        {
          // The business object name and version are both plain strings and must be read in this
          // order.
          String BOName = _input.read_string();
          String BOVer = _input.read_string();

          IConnBOStatistics _result = _self.IgetBOStatistics(BOName, BOVer);

          _output = _handler.createReply();

          IConnBOStatisticsHelper.write(_output, _result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      // IgetApplicationSession also declares no user exception, so only its result is marshalled.
      case 6: // PrideTia/IConnector/IgetApplicationSession
        {
          IConnControllerApplicationSession _result = _self.IgetApplicationSession();

          _output = _handler.createReply();

          IConnControllerApplicationSessionHelper.write(_output, _result);
        }

        break;

      case 7: // PrideTia/IConnector/IsetProperty

        try
        {
          // The property name travels as a narrow string but the value as a wide string; swapping
          // read_string and read_wstring would misread the stream.
          String name = _input.read_string();
          String value = _input.read_wstring();

          _self.IsetProperty(name, value);

          _output = _handler.createReply();
        }
        catch (INoRuntimeUpdateException _exception)
        {
          // INoRuntimeUpdateException and ICxServerError are distinct declared exceptions, and
          // each catch writes its own helper's encoding after opening an exception reply.
          _output = _handler.createExceptionReply();

          INoRuntimeUpdateExceptionHelper.write(_output, _exception);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      case 8: // PrideTia/IConnector/IsetPropertyValueAndType

        try
        {
          String name = _input.read_string();
          String value = _input.read_wstring();
          // IDL long maps to a 32-bit Java int, read after the name and value.
          int type = _input.read_long();

          _self.IsetPropertyValueAndType(name, value, type);

          _output = _handler.createReply();
        }
        catch (INoRuntimeUpdateException _exception)
        {
          _output = _handler.createExceptionReply();

          INoRuntimeUpdateExceptionHelper.write(_output, _exception);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      case 9: // PrideTia/IConnector/IgetProperty

        try
        {
          String name = _input.read_string();

          String _result = _self.IgetProperty(name);

          _output = _handler.createReply();

          // The property value goes back as a wide string, matching how IsetProperty receives it.
          _output.write_wstring(_result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      case 10: // PrideTia/IConnector/IdeleteProperty

        try
        {
          String name = _input.read_string();

          _self.IdeleteProperty(name);

          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      case 11: // PrideTia/IConnector/IgetInstanceQueueEnum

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

      case 12: // PrideTia/IConnector/IgetAllProperties

        try
        {
          // The single boolean argument is passed straight through as getOrdered; this code gives
          // it no further meaning.
          boolean getOrdered = _input.read_boolean();

          PrideTia.ConnectorPropsDef[] _result = _self.IgetAllProperties(getOrdered);

          _output = _handler.createReply();

          ConnectorPropsDefArrayHelper.write(_output, _result);
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      case 13: // PrideTia/IConnector/IStart

        try
        {
          // The start, stop and pause operations and the two resource operations declare
          // ICwServerException rather than ICxServerError, so their catch blocks use a different
          // helper.
          _self.IStart();

          _output = _handler.createReply();
        }
        catch (ICwServerException _exception)
        {
          _output = _handler.createExceptionReply();

          ICwServerExceptionHelper.write(_output, _exception);
        }

        break;

      case 14: // PrideTia/IConnector/IStop

        try
        {
          _self.IStop();

          _output = _handler.createReply();
        }
        catch (ICwServerException _exception)
        {
          _output = _handler.createExceptionReply();

          ICwServerExceptionHelper.write(_output, _exception);
        }

        break;

      case 15: // PrideTia/IConnector/IPause

        try
        {
          _self.IPause();

          _output = _handler.createReply();
        }
        catch (ICwServerException _exception)
        {
          _output = _handler.createExceptionReply();

          ICwServerExceptionHelper.write(_output, _exception);
        }

        break;

      case 16: // PrideTia/IConnector/IgetAllResources

        try
        {
          PrideTia.IResource[] _result = _self.IgetAllResources();

          _output = _handler.createReply();

          IResourceArrayHelper.write(_output, _result);
        }
        catch (ICwServerException _exception)
        {
          _output = _handler.createExceptionReply();

          ICwServerExceptionHelper.write(_output, _exception);
        }

        break;

      case 17: // PrideTia/IConnector/IupdateResources

        try
        {
          // The array is read with IResourceArrayHelper, the same helper that writes the result of
          // IgetAllResources.
          PrideTia.IResource[] resourceArray = IResourceArrayHelper.read(_input);

          _self.IupdateResources(resourceArray);

          _output = _handler.createReply();
        }
        catch (ICwServerException _exception)
        {
          _output = _handler.createExceptionReply();

          ICwServerExceptionHelper.write(_output, _exception);
        }

        break;

      case 18: // PrideTia/IConnector/IrefreshConnector

        try
        {
          _self.IrefreshConnector();

          _output = _handler.createReply();
        }
        catch (ICxServerError _exception)
        {
          _output = _handler.createExceptionReply();

          ICxServerErrorHelper.write(_output, _exception);
        }

        break;

      // Reached only when a caller of the static _invoke passes a number outside 0 to 18.
      default:
        throw new org.omg.CORBA.BAD_OPERATION();
    }

    return _output;
  }

  /**
   * These abstract operations restate IConnectorOperations; their throws clauses decide which
   * catch blocks the dispatcher above needs.
   */
  public abstract void IrefreshConnector() throws ICxServerError;

  public abstract void IupdateResources(IResource[] resourceArray) throws ICwServerException;

  public abstract IResource[] IgetAllResources() throws ICwServerException;

  public abstract void IPause() throws ICwServerException;

  public abstract void IStop() throws ICwServerException;

  public abstract void IStart() throws ICwServerException;

  public abstract ConnectorPropsDef[] IgetAllProperties(boolean getOrdered) throws ICxServerError;

  public abstract IInstanceQueueEnumeration IgetInstanceQueueEnum() throws ICxServerError;

  public abstract void IdeleteProperty(String name) throws ICxServerError;

  public abstract String IgetProperty(String name) throws ICxServerError;

  public abstract void IsetPropertyValueAndType(String name, String value, int type) throws INoRuntimeUpdateException, ICxServerError;

  public abstract void IsetProperty(String name, String value) throws INoRuntimeUpdateException, ICxServerError;

  public abstract IConnControllerApplicationSession IgetApplicationSession();

  public abstract IConnBOStatistics IgetBOStatistics(String BOName, String BOVer) throws ICxServerError;

  public abstract IConnStatistics IgetStatistics() throws ICxServerError;

  public abstract IConnStatus IgetStatus() throws ICxServerError;

  public abstract IConnectorAgent IgetConnectorAgent() throws ICxServerError;

  public abstract void Ideactivate();

  public abstract void Iactivate() throws ICxServerError;
} // class IConnectorPOA
