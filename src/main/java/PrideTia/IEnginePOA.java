/*
 * Receives remote IEngine calls through the CORBA Portable Object Adapter and forwards each one to
 * the concrete subclass, which must implement IEngineOperations. The ORB calls the instance
 * _invoke with an operation name. That name is looked up in the static _methods table, which
 * yields an interface index and a method id, and the static _invoke then switches on the id. Each
 * branch reads the operation's arguments from the request stream in declared order, calls the
 * matching operation, opens a normal reply and writes any result through the type's Helper class.
 * Declared user exceptions are caught and written into an exception reply, while unknown names or
 * ids raise BAD_OPERATION; the static tables __ids and _methods are filled once and only read
 * afterwards.
 */
package PrideTia;

import GalnoBex.IconnectionCache;
import GalnoBex.IconnectionCacheHelper;
import GalnoBex.ItIProcessTestDriver;
import GalnoBex.ItIProcessTestDriverHelper;

/**
 * Interface definition: IEngine.
 */

public abstract class IEnginePOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IEngineOperations
{
    /**
     * Narrows the generic reference from Servant._this_object to IEngine so callers get the typed
     * operations. The no-argument form relies on the servant already being associated with an ORB,
     * through the current invocation or an earlier activation.
     */
    public IEngine _this()
    {
        return IEngineHelper.narrow(_this_object());
    }

    /**
     * Same narrowing, but the ORB is passed in so the servant can be associated with it before the
     * reference is built. Use this form when the servant has not yet been given an ORB.
     */
    public IEngine _this(org.omg.CORBA.ORB orb)
    {
        return IEngineHelper.narrow(_this_object(orb));
    }

    /**
     * Ignores both the POA and the object id, so every object this servant incarnates reports the
     * same single interface. The shared static array itself is returned, so a caller that writes
     * into it changes the answer for every instance.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return __ids;
    }

    /**
     * The single repository id served here, in the IDL:module/interface:version form. Clients
     * narrowing a reference compare against this exact string.
     */
    private static String[] __ids = { "IDL:PrideTia/IEngine:1.0" };

    // operation name -> { interface index, method id }
    private static java.util.Dictionary _methods = new java.util.Hashtable();

    /**
     * Fills the dispatch table once at class initialization, before any request can reach _invoke.
     * Keys must equal the IDL operation names exactly, including case, because the ORB passes the
     * name unchanged; a misspelled key turns that call into BAD_OPERATION. Every entry uses
     * interface index 0, and the method ids run from 0 to 40 without gaps. Each id pairs with the
     * case of the same number in the static _invoke, so a new operation needs both a key here and
     * a case there.
     */
    static
    {
        _methods.put("testAlive", new int[] { 0, 0 });
        _methods.put("IgetServerVersion", new int[] { 0, 1 });
        _methods.put("IfindRunningObjects", new int[] { 0, 2 });
        _methods.put("IobjectIsUpdated", new int[] { 0, 3 });
        _methods.put("IgetInterchangeObject", new int[] { 0, 4 });
        _methods.put("Iload", new int[] { 0, 5 });
        _methods.put("Iunload", new int[] { 0, 6 });
        _methods.put("Irelease", new int[] { 0, 7 });
        _methods.put("IgetRepositorySession", new int[] { 0, 8 });
        _methods.put("IgetBusObjSpecSession", new int[] { 0, 9 });
        _methods.put("IgetRelationshipServices", new int[] { 0, 10 });
        _methods.put("IgetUtilityService", new int[] { 0, 11 });
        _methods.put("IgetAllTraceObjects", new int[] { 0, 12 });
        _methods.put("IgetTraceObject", new int[] { 0, 13 });
        _methods.put("IloadCollaboration", new int[] { 0, 14 });
        _methods.put("IgetCollaboration", new int[] { 0, 15 });
        _methods.put("IgetRunTimeEntity", new int[] { 0, 16 });
        _methods.put("IgetConnector", new int[] { 0, 17 });
        _methods.put("IgetDomainStateManager", new int[] { 0, 18 });
        _methods.put("IgetMonitorManager", new int[] { 0, 19 });
        _methods.put("IgetSOAPSession", new int[] { 0, 20 });
        _methods.put("IunloadCollaboration", new int[] { 0, 21 });
        _methods.put("IgetCollaborations", new int[] { 0, 22 });
        _methods.put("IgetSubmissionManager", new int[] { 0, 23 });
        _methods.put("IgetCxConfig", new int[] { 0, 24 });
        _methods.put("IgetFlowTracing", new int[] { 0, 25 });
        _methods.put("IgetMapService", new int[] { 0, 26 });
        _methods.put("IshutdownGraceful", new int[] { 0, 27 });
        _methods.put("IshutdownImmediate", new int[] { 0, 28 });
        _methods.put("IshutdownComplete", new int[] { 0, 29 });
        _methods.put("IserverUp", new int[] { 0, 30 });
        _methods.put("IgetConnController", new int[] { 0, 31 });
        _methods.put("IfreeMemory", new int[] { 0, 32 });
        _methods.put("ItotalMemory", new int[] { 0, 33 });
        _methods.put("Iuptime", new int[] { 0, 34 });
        _methods.put("IgetLocale", new int[] { 0, 35 });
        _methods.put("IgetConfiguredMessaging", new int[] { 0, 36 });
        _methods.put("ItIgetProcessTestDriver", new int[] { 0, 37 });
        _methods.put("IgetConnectionCache", new int[] { 0, 38 });
        _methods.put("IgetBOFormatter", new int[] { 0, 39 });
        _methods.put("IgetBenchCoordinator", new int[] { 0, 40 });
    }

    /**
     * Entry point the ORB calls for each incoming request on this servant. The branches use the
     * response handler to open either a normal reply or an exception reply, and the returned
     * stream carries that reply back to the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input,
            org.omg.CORBA.portable.ResponseHandler handler)
    {
        // Example: "Iload" yields {0, 5}, so the request passes the interface check with index 0
        // and reaches method id 5, which reads one string and calls Iload with it. The table is
        // private and only written in the static initializer, so lookups never race with updates.
        int[] method = (int[]) _methods.get(opName);

        // A name absent from the table, whether unknown or misspelled by the client, is rejected
        // as a CORBA system exception before any argument is read.
        if (method == null)
            throw new org.omg.CORBA.BAD_OPERATION();

        // Only one interface is served, so 0 is the sole accepted index. Any other index could
        // only come from a table entry that breaks that rule, and it is reported the same way.
        switch (method[0])
        {
            case 0:
                // Passes this servant as the implementation, so the call lands in the subclass's
                // methods.
                return _invoke(this,method[1],_input,handler);
            default:
                throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    /**
     * Takes the implementation as a parameter instead of using this, so any IEngineOperations
     * object can go through the same unmarshal, call and marshal sequence. Arguments are read in
     * exactly the order the client wrote them. The reply is created only after the operation
     * returns, so a thrown user exception never leaves a half-written normal reply. Other
     * exceptions are not caught here and propagate to the ORB; these include unchecked ones from
     * the implementation and failures while reading the stream.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(IEngineOperations _self, int _method_id,
            org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
    {
        // Starts empty. Each case that reaches its break has assigned a normal or an exception
        // reply, and default throws, so the value returned at the end is always a created reply
        // stream.
        org.omg.CORBA.portable.OutputStream _output = null;

        switch (_method_id)
        {
        // Operations with no arguments and no result, such as testAlive, still send an empty
        // normal reply so the caller learns the call completed. No user exception is declared, so
        // any failure propagates out of this method.
        case  0:
             {
                _self.testAlive();
                _output = _handler.createReply();
                break;
             }

        case  1:
             {
                String _result = _self.IgetServerVersion();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
             }

        case  2:
             {
                // The whole array is marshaled as one sequence by IInterchangeObjArrayHelper after
                // the reply is opened.
                IInterchangeObject[] _result = _self.IfindRunningObjects();
                _output = _handler.createReply();
                IInterchangeObjArrayHelper.write(_output, _result);
                break;
             }

        case  3:
             {
                // A try block catches only the user exception the operation declares. Here an
                // ICxServerError from IobjectIsUpdated becomes an exception reply whose body
                // ICxServerErrorHelper writes, so the client receives that same exception type
                // rather than a system exception.
                try
                {
                    // The read sits inside the try, but read_string declares no user exception, so
                    // the catch only sees failures from the operation call itself.
                    String name = _input.read_string();
                    _self.IobjectIsUpdated(name);
                    _output = _handler.createReply();
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  4:
             {
                try
                {
                    String name = _input.read_string();
                    IInterchangeObject _result = _self.IgetInterchangeObject(name);
                    _output = _handler.createReply();
                    IInterchangeObjectHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  5:
             {
                try
                {
                    // The name is the request's only argument; Iunload in the next branch reads
                    // its argument the same way.
                    String name = _input.read_string();
                    _self.Iload(name);
                    _output = _handler.createReply();
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  6:
             {
                try
                {
                    String name = _input.read_string();
                    _self.Iunload(name);
                    _output = _handler.createReply();
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  7:
             {
                try
                {
                    // The argument is read as a plain org.omg.CORBA.Object and passed without
                    // narrowing, so Irelease receives the reference as whatever interface it
                    // actually is.
                    org.omg.CORBA.Object obj = _input.read_Object();
                    _self.Irelease(obj);
                    _output = _handler.createReply();
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  8:
             {
                try
                {
                    // User name is read before password, matching the parameter order. Swapping
                    // these reads would hand each value to the wrong parameter with no error
                    // raised.
                    String userName = _input.read_string();
                    String passWord = _input.read_string();
                    IReposSession _result = _self.IgetRepositorySession(userName, passWord);
                    _output = _handler.createReply();
                    IReposSessionHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  9:
             {
                // This operation declares ICwServerException rather than ICxServerError, so a
                // different helper writes its exception reply. The relationship services, SOAP
                // session, configuration, flow tracing and bench coordinator branches follow the
                // same pattern.
                try
                {
                    String name = _input.read_string();
                    String passWord = _input.read_string();
                    IBusObjSpecSession _result = _self.IgetBusObjSpecSession(name, passWord);
                    _output = _handler.createReply();
                    IBusObjSpecSessionHelper.write(_output, _result);
                }
                catch (PrideTia.ICwServerException _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output,_exception);
                }
                break;
             }

        case  10:
             {
                try
                {
                    String userName = _input.read_string();
                    String passWord = _input.read_string();
                    IRelationshipServices _result = _self.IgetRelationshipServices(userName, passWord);
                    _output = _handler.createReply();
                    IRelationshipServicesHelper.write(_output, _result);
                }
                catch (PrideTia.ICwServerException _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output,_exception);
                }
                break;
             }

        case  11:
             {
                try
                {
                    // No arguments are read; the result goes out through IUtilityServiceHelper
                    // once the reply is open.
                    IUtilityService _result = _self.IgetUtilityService();
                    _output = _handler.createReply();
                    IUtilityServiceHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  12:
             {
                try
                {
                    ITracingEnumeration _result = _self.IgetAllTraceObjects();
                    _output = _handler.createReply();
                    ITracingEnumerationHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  13:
             {
                try
                {
                    // Two strings are read, name first and then type, before IgetTraceObject is
                    // called with them in that order.
                    String name = _input.read_string();
                    String type = _input.read_string();
                    IInterchangeTraceInfo _result = _self.IgetTraceObject(name, type);
                    _output = _handler.createReply();
                    IInterchangeTraceInfoHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  14:
             {
                try
                {
                    String name = _input.read_string();
                    // This branch and the IgetCollaboration branch below both read one name and
                    // return an ICollaboration written by ICollaborationHelper; they differ only
                    // in which operation the implementation runs.
                    ICollaboration _result = _self.IloadCollaboration(name);
                    _output = _handler.createReply();
                    ICollaborationHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  15:
             {
                try
                {
                    String name = _input.read_string();
                    ICollaboration _result = _self.IgetCollaboration(name);
                    _output = _handler.createReply();
                    ICollaborationHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  16:
             {
                try
                {
                    String name = _input.read_string();
                    IRunTimeEntity _result = _self.IgetRunTimeEntity(name);
                    _output = _handler.createReply();
                    IRunTimeEntityHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  17:
             {
                try
                {
                    String name = _input.read_string();
                    IConnector _result = _self.IgetConnector(name);
                    _output = _handler.createReply();
                    IConnectorHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  18:
             {
                try
                {
                    IDomainStateManager _result = _self.IgetDomainStateManager();
                    _output = _handler.createReply();
                    IDomainStateManagerHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  19:
             {
                try
                {
                    IMonitorManager _result = _self.IgetMonitorManager();
                    _output = _handler.createReply();
                    IMonitorManagerHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  20:
             {
                try
                {
                    String login = _input.read_string();
                    String password = _input.read_string();
                    ITransportSession _result = _self.IgetSOAPSession(login, password);
                    _output = _handler.createReply();
                    ITransportSessionHelper.write(_output, _result);
                }
                catch (PrideTia.ICwServerException _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output,_exception);
                }
                break;
             }

        case  21:
             {
                try
                {
                    // The collaboration is read as a typed value with ICollaborationHelper and
                    // then the boolean flag. Both must be read in this order before
                    // IunloadCollaboration is called.
                    ICollaboration collaboration = ICollaborationHelper.read(_input);
                    boolean gracefulFlag = _input.read_boolean();
                    _self.IunloadCollaboration(collaboration, gracefulFlag);
                    _output = _handler.createReply();
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  22:
             {
                try
                {
                    // The collaboration names come back as an IStringEnumeration written by its
                    // helper, not as a string array.
                    IStringEnumeration _result = _self.IgetCollaborations();
                    _output = _handler.createReply();
                    IStringEnumerationHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  23:
             {
                try
                {
                    ISubmission _result = _self.IgetSubmissionManager();
                    _output = _handler.createReply();
                    ISubmissionHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  24:
             {
                try
                {
                    ICxConfig _result = _self.IgetCxConfig();
                    _output = _handler.createReply();
                    ICxConfigHelper.write(_output, _result);
                }
                catch (PrideTia.ICwServerException _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output,_exception);
                }
                break;
             }

        case  25:
             {
                try
                {
                    ICxFlowTracing _result = _self.IgetFlowTracing();
                    _output = _handler.createReply();
                    ICxFlowTracingHelper.write(_output, _result);
                }
                catch (PrideTia.ICwServerException _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output,_exception);
                }
                break;
             }

        case  26:
             {
                try
                {
                    IMapService _result = _self.IgetMapService();
                    _output = _handler.createReply();
                    IMapServiceHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  27:
             {
                // The shutdown requests take no arguments, return nothing and declare no user
                // exception. The empty reply is opened only after IshutdownGraceful returns, so
                // the client is answered once the implementation call has completed.
                _self.IshutdownGraceful();
                _output = _handler.createReply();
                break;
             }

        case  28:
             {
                _self.IshutdownImmediate();
                _output = _handler.createReply();
                break;
             }

        case  29:
             {
                // IshutdownComplete, and IserverUp below, answer with a single boolean written
                // after the reply is opened.
                boolean _result = _self.IshutdownComplete();
                _output = _handler.createReply();
                _output.write_boolean(_result);
                break;
             }

        case  30:
             {
                boolean _result = _self.IserverUp();
                _output = _handler.createReply();
                _output.write_boolean(_result);
                break;
             }

        case  31:
             {
                try
                {
                    String name = _input.read_string();
                    IControllerWrapper _result = _self.IgetConnController(name);
                    _output = _handler.createReply();
                    IControllerWrapperHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  32:
             {
                // Memory figures are Java longs sent with write_longlong, the 64-bit CORBA
                // integer, so values above the 32-bit range arrive without truncation.
                long _result = _self.IfreeMemory();
                _output = _handler.createReply();
                _output.write_longlong(_result);
                break;
             }

        case  33:
             {
                long _result = _self.ItotalMemory();
                _output = _handler.createReply();
                _output.write_longlong(_result);
                break;
             }

        case  34:
             {
                // Uptime, locale and configured messaging are all argument-free operations that
                // return a string, written with write_string and no exception reply path.
                String _result = _self.Iuptime();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
             }

        case  35:
             {
                String _result = _self.IgetLocale();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
             }

        case  36:
             {
                String _result = _self.IgetConfiguredMessaging();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
             }

        case  37:
             {
                // These two operations return types from GalnoBex, hence the extra imports.
                // They declare no user exception, so there is no exception reply path.
                ItIProcessTestDriver _result = _self.ItIgetProcessTestDriver();
                _output = _handler.createReply();
                ItIProcessTestDriverHelper.write(_output, _result);
                break;
             }

        case  38:
             {
                // Any exception thrown by IgetConnectionCache propagates out of this method to the
                // ORB unchanged.
                IconnectionCache _result = _self.IgetConnectionCache();
                _output = _handler.createReply();
                IconnectionCacheHelper.write(_output, _result);
                break;
             }

        case  39:
             {
                try
                {
                    // IgetBOFormatter takes no argument but declares ICxServerError, so unlike the
                    // argument-free branches just above it has an exception reply path.
                    IBOFormatter _result = _self.IgetBOFormatter();
                    _output = _handler.createReply();
                    IBOFormatterHelper.write(_output, _result);
                }
                catch (PrideTia.ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
                break;
             }

        case  40:
             {
                try
                {
                    // The benchmark name is the sole argument, and an ICwServerException raised
                    // for it is returned to the client as an exception reply.
                    String benchmarkName = _input.read_string();
                    IBenchCoordinator _result = _self.IgetBenchCoordinator(benchmarkName);
                    _output = _handler.createReply();
                    IBenchCoordinatorHelper.write(_output, _result);
                }
                catch (PrideTia.ICwServerException _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output,_exception);
                }
                break;
             }

        // Every id from 0 to 40 has a case, so dispatch from the table never reaches this branch.
        // Because this method is public, a direct caller passing any other id lands here and gets
        // BAD_OPERATION.
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        // Hands the reply stream back to the ORB, which sends it to the client.
        return _output;
    }
}
