/*
 * Base class for server-side IConnAgent implementations: a subclass supplies the operations, and
 * the ORB calls _invoke with the name of each incoming request. _invoke looks the name up in
 * _methods to get an interface index and a method number. The static _invoke then reads the
 * arguments from the request in wire order, calls the operation, and writes the return value
 * followed by any out or inout values into a reply from the ResponseHandler. Operations that
 * declare ICwServerException turn it into an exception reply instead. _this returns the servant's
 * own reference, narrowed through IConnAgentHelper.
 */
package PrideTia;

/**
 * Interface definition: IConnAgent.
 */
public abstract class IConnAgentPOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, IConnAgentOperations
{
        /**
         * The single repository id is the same as IConnAgentHelper.id(); _all_interfaces returns
         * it whatever POA and object id it is given.
         */
        static private final String[] _type_ids = {
        "IDL:PrideTia/IConnAgent:1.0"};

        public IConnAgent _this()
        {
            // The servant's reference is passed through the checked narrow of IConnAgentHelper, so
            // it is either returned as is or wrapped in a stub.
            return IConnAgentHelper.narrow(super._this_object());
        }

        public IConnAgent _this(org.omg.CORBA.ORB orb)
        {
            // Same as the no-argument form, except that the reference is obtained with the given
            // ORB.
            return IConnAgentHelper.narrow(super._this_object(orb));
        }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte [] objectId)
    {
        return _type_ids;
    }

    /**
     * Maps each operation name, exactly as it arrives in the request, to a pair: interface index,
     * then method number. The map is shared by all servants and is filled once by the static block
     * below.
     */
    private static java.util.Dictionary _methods = new java.util.Hashtable();

    /**
     * The first number selects the interface branch in _invoke (0 for every entry here); the
     * second is the case label in the static _invoke. For example, "IPoll" maps to {0,21}, which
     * runs case 21. Adding an operation needs both an entry here and a matching case there, or
     * requests for it get BAD_OPERATION.
     */
    static
    {
        _methods.put("testAlive", new int[]{0,0});
        _methods.put("IinitDone", new int[]{0,1});
        _methods.put("Isuspend", new int[]{0,2});
        _methods.put("Iresume", new int[]{0,3});
        _methods.put("Ideactivate", new int[]{0,4});
        _methods.put("Iactivate", new int[]{0,5});
        _methods.put("IshutdownImmediate", new int[]{0,6});
        _methods.put("Iterminate", new int[]{0,7});
        _methods.put("IpostNewSubBOSpec", new int[]{0,8});
        _methods.put("IpostNewSub", new int[]{0,9});
        _methods.put("IpostUpdateSub", new int[]{0,10});
        _methods.put("IcancelSub", new int[]{0,11});
        _methods.put("IpostBusObj", new int[]{0,12});
        _methods.put("IgetStatus", new int[]{0,13});
        _methods.put("IgetApplicationSession", new int[]{0,14});
        _methods.put("IupdateConfigProp", new int[]{0,15});
        _methods.put("IupdateConfigProperty", new int[]{0,16});
        _methods.put("IgetConfigProp", new int[]{0,17});
        _methods.put("IdeleteConfigProp", new int[]{0,18});
        _methods.put("ImaintainAgentConnection", new int[]{0,19});
        _methods.put("IgetAllSubscriptions", new int[]{0,20});
        _methods.put("IPoll", new int[]{0,21});
        _methods.put("IgetSlaveController", new int[]{0,22});
        _methods.put("IsendPollKey", new int[]{0,23});
        _methods.put("IgetSerializedAgentMonitors", new int[]{0,24});
        _methods.put("IgetSerializedAgentPerfMonitors", new int[]{0,25});
        _methods.put("IupdateResources", new int[]{0,26});
        _methods.put("ItIgetProcessTestDriver", new int[]{0,27});
        _methods.put("IgetAgentSlaveName", new int[]{0,28});
        _methods.put("IgetResourceClassName", new int[]{0,29});
        _methods.put("IgetCurrentRestartRetryNumber", new int[]{0,30});
        _methods.put("IcheckIfAnySubscriptionsWereObtained", new int[]{0,31});
        _methods.put("IcheckIfRequestProcessedDuringMetadataSync", new int[]{0,32});
    }

    public org.omg.CORBA.portable.OutputStream _invoke(
        String opName,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler handler)
    {
        // Lookup is case-sensitive, and an unknown name fails before any input is read.
        int[] method = (int[])_methods.get(opName);
        if (method == null)
            throw new org.omg.CORBA.BAD_OPERATION();

        switch (method[0])
        {
            case 0:  // PrideTia/IConnAgent
                // The static form accepts any IConnAgentOperations, so the same dispatch can also
                // drive an object other than this servant.
                return _invoke(this, method[1], _input, handler);

            default:
                throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    /**
     * Arguments must be read in exactly the order the client wrote them, and the reply is created
     * only after the operation returns. If the operation throws an unchecked exception, no reply
     * is built here and the exception propagates to the ORB. Reply order is the return value
     * first, then out and inout values in parameter order.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(
        IConnAgentOperations _self,
        int _method_id,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler _handler)
    {
        // Every case either assigns this or throws, so null is never returned.
        org.omg.CORBA.portable.OutputStream _output = null;

        switch(_method_id)
        {
            case 0: // PrideTia/IConnAgent.testAlive
            {
                // No arguments and no result: the reply only signals completion.
                _self.testAlive();
                _output = _handler.createReply();
                break;
            }

            case 1: // PrideTia/IConnAgent.IinitDone
            {
                // IDL long maps to Java int, so the cast changes nothing.
                int status = (int)_input.read_long();
                _self.IinitDone(status);
                _output = _handler.createReply();
                break;
            }

            case 2: // PrideTia/IConnAgent.Isuspend
            {
                _self.Isuspend();
                _output = _handler.createReply();
                break;
            }

            case 3: // PrideTia/IConnAgent.Iresume
            {
                _self.Iresume();
                _output = _handler.createReply();
                break;
            }

            case 4: // PrideTia/IConnAgent.Ideactivate
            {
                _self.Ideactivate();
                _output = _handler.createReply();
                break;
            }

            case 5: // PrideTia/IConnAgent.Iactivate
            {
                _self.Iactivate();
                _output = _handler.createReply();
                break;
            }

            case 6: // PrideTia/IConnAgent.IshutdownImmediate
            {
                _self.IshutdownImmediate();
                _output = _handler.createReply();
                break;
            }

            case 7: // PrideTia/IConnAgent.Iterminate
            {
                // Only ICwServerException is caught. It becomes an exception reply, written by its
                // helper so that the client can rethrow it; other exceptions propagate.
                try
                {
                    _self.Iterminate();
                    _output = _handler.createReply();
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            case 8: // PrideTia/IConnAgent.IpostNewSubBOSpec
            {
                // A single narrow string is read; a wide string sent by the client would not
                // match.
                String boSpecStr = (String)_input.read_string();
                _self.IpostNewSubBOSpec(boSpecStr);
                _output = _handler.createReply();
                break;
            }

            case 9: // PrideTia/IConnAgent.IpostNewSub
            {
                // The reads follow parameter order (BOName, BOVerb, perfTraceLevel), so swapping
                // them would give the operation the wrong strings.
                String BOName = (String)_input.read_string();
                String BOVerb = (String)_input.read_string();
                int perfTraceLevel = (int)_input.read_long();
                _self.IpostNewSub(BOName, BOVerb, perfTraceLevel);
                _output = _handler.createReply();
                break;
            }

            case 10: // PrideTia/IConnAgent.IpostUpdateSub
            {
                // Two strings and two longs are read in parameter order; status comes before
                // perfTraceLevel.
                String boName = (String)_input.read_string();
                String boVerb = (String)_input.read_string();
                int status = (int)_input.read_long();
                int perfTraceLevel = (int)_input.read_long();
                _self.IpostUpdateSub(boName, boVerb, status, perfTraceLevel);
                _output = _handler.createReply();
                break;
            }

            case 11: // PrideTia/IConnAgent.IcancelSub
            {
                // All three strings are read in declared order; BOVer sits between BOName and
                // BOVerb.
                String BOName = (String)_input.read_string();
                String BOVer = (String)_input.read_string();
                String BOVerb = (String)_input.read_string();
                _self.IcancelSub(BOName, BOVer, BOVerb);
                _output = _handler.createReply();
                break;
            }

            case 12: // PrideTia/IConnAgent.IpostBusObj
            {
                // bo and rtnStatusDesc are inout. Each holder is first loaded with the client's
                // value, the operation may replace it, and the final value is sent back. The
                // request order is bo, cookie, isTranBO, requestTag, rtnStatusDesc.
                PrideTia.byteArrayHolder bo = new PrideTia.byteArrayHolder();
                bo.value = (byte[])byteArrayHelper.read(_input);
                String cookie = (String)_input.read_string();
                boolean isTranBO = (boolean)_input.read_boolean();
                String requestTag = (String)_input.read_string();
                org.omg.CORBA.StringHolder rtnStatusDesc = new org.omg.CORBA.StringHolder();
                // rtnStatusDesc is a wide string, unlike the other strings in this request, and
                // must be read and written with the wstring calls on both sides.
                rtnStatusDesc.value = (String)_input.read_wstring();
                int _result = _self.IpostBusObj(bo, cookie, isTranBO, requestTag, rtnStatusDesc);
                _output = _handler.createReply();
                // The reply carries the int result first, then the updated bo, then rtnStatusDesc.
                _output.write_long(_result);
                byteArrayHelper.write(_output,bo.value);
                _output.write_wstring(rtnStatusDesc.value);                
                break;
            }

            case 13: // PrideTia/IConnAgent.IgetStatus
            {
                // Both holders are out-only: nothing is read from the request, they start at 0,
                // and they are written as connState and then appState.
                org.omg.CORBA.IntHolder connState = new org.omg.CORBA.IntHolder();
                org.omg.CORBA.IntHolder appState = new org.omg.CORBA.IntHolder();
                _self.IgetStatus(connState, appState);
                _output = _handler.createReply();
                _output.write_long(connState.value);
                _output.write_long(appState.value);
                break;
            }

            case 14: // PrideTia/IConnAgent.IgetApplicationSession
            {
                PrideTia.IConnAgentApplicationSession _result = _self.IgetApplicationSession();
                _output = _handler.createReply();
                // The struct result is written through its helper, which fixes its field order on
                // the wire.
                PrideTia.IConnAgentApplicationSessionHelper.write(_output, _result);
                break;
            }

            case 15: // PrideTia/IConnAgent.IupdateConfigProp
            {
                // Both name and value are narrow strings, unlike IupdateConfigProperty.
                String name = (String)_input.read_string();
                String value = (String)_input.read_string();
                _self.IupdateConfigProp(name, value);
                _output = _handler.createReply();
                break;
            }

            case 16: // PrideTia/IConnAgent.IupdateConfigProperty
            {
                String name = (String)_input.read_string();
                // xmlString is read as a wide string, while name stays narrow.
                String xmlString = (String) _input.read_wstring();
                _self.IupdateConfigProperty(name, xmlString);
                _output = _handler.createReply();
                break;
            }

            case 17: // PrideTia/IConnAgent.IgetConfigProp
            {
                // A narrow name goes in and a wide-string result comes back.
                String name = (String)_input.read_string();
                String _result = _self.IgetConfigProp(name);
                _output = _handler.createReply();
                _output.write_wstring(_result);
                break;
            }

            case 18: // PrideTia/IConnAgent.IdeleteConfigProp
            {
                String name = (String)_input.read_string();
                _self.IdeleteConfigProp(name);
                _output = _handler.createReply();
                break;
            }

            case 19: // PrideTia/IConnAgent.ImaintainAgentConnection
            {
                try
                {
                    // Only ICwServerException is turned into an exception reply; there is no input
                    // to read.
                    _self.ImaintainAgentConnection();
                    _output = _handler.createReply();
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            case 20: // PrideTia/IConnAgent.IgetAllSubscriptions
            {
                PrideTia.AgentSubInfo[] _result = _self.IgetAllSubscriptions();
                _output = _handler.createReply();
                // The array is written through its helper, so the client must read it with the
                // matching helper.
                PrideTia.AgentSubInfoArrayHelper.write(_output,_result);
                break;
            }

            case 21: // PrideTia/IConnAgent.IPoll
            {
                int _result = _self.IPoll();
                _output = _handler.createReply();
                // The int result is the only reply content.
                _output.write_long(_result);
                break;
            }

            case 22: // PrideTia/IConnAgent.IgetSlaveController
            {
                try
                {
                    // Reading slaveName inside the try does not matter: an unmarshalling failure
                    // is not an ICwServerException and propagates.
                    String slaveName = (String)_input.read_string();
                    PrideTia.IControllerWrapper _result = _self.IgetSlaveController(slaveName);
                    _output = _handler.createReply();
                    PrideTia.IControllerWrapperHelper.write(_output,_result);
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            case 23: // PrideTia/IConnAgent.IsendPollKey
            {
                // IDL char is read and passed straight through.
                char c = (char)_input.read_char();
                _self.IsendPollKey(c);
                _output = _handler.createReply();
                break;
            }

            case 24: // PrideTia/IConnAgent.IgetSerializedAgentMonitors
            {
                try
                {
                    byte[] _result = _self.IgetSerializedAgentMonitors();
                    _output = _handler.createReply();
                    // The byte result is written with IByteArrayHelper, the same helper case 26
                    // uses to read its argument.
                    PrideTia.IByteArrayHelper.write(_output,_result);
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            case 25: // PrideTia/IConnAgent.IgetSerializedAgentPerfMonitors
            {
                try
                {
                    // The array result is written through AgentSubMonitorInfoArrayHelper.
                    perfMonitorInfo[] _result = _self.IgetSerializedAgentPerfMonitors();
                    _output = _handler.createReply();
                    PrideTia.AgentSubMonitorInfoArrayHelper.write(_output,_result);
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            case 26: // PrideTia/IConnAgent.IupdateResources
            {
                try
                {
                    // The serialized resources come in as one byte array and are handed to the
                    // operation unchanged; the reply is empty unless the operation throws.
                    byte[] serializedResources = (byte[])PrideTia.IByteArrayHelper.read(_input);
                    _self.IupdateResources(serializedResources);
                    _output = _handler.createReply();
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            case 27: // PrideTia/IConnAgent.ItIgetProcessTestDriver
            {
                // The result is a reference from the GalnoBex package, written by its helper; no
                // user exception is declared, so there is no try.
                GalnoBex.ItIProcessTestDriver _result = _self.ItIgetProcessTestDriver();
                _output = _handler.createReply();
                GalnoBex.ItIProcessTestDriverHelper.write(_output,_result);
                break;
            }

            case 28: // PrideTia/IConnAgent.IgetAgentSlaveName
            {
                try
                {
                    // The result is sent as a narrow string.
                    String _result = _self.IgetAgentSlaveName();
                    _output = _handler.createReply();
                    _output.write_string(_result);
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            case 29: // PrideTia/IConnAgent.IgetResourceClassName
            {
                try
                {
                    // Reads one narrow string and returns one narrow string; ICwServerException
                    // becomes an exception reply.
                    String slaveName = (String)_input.read_string();
                    String _result = _self.IgetResourceClassName(slaveName);
                    _output = _handler.createReply();
                    _output.write_string(_result);
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            case 30: // PrideTia/IConnAgent.IgetCurrentRestartRetryNumber
            {
                try
                {
                    // The slave name goes in and the retry count comes back as an IDL long.
                    String slaveName = (String)_input.read_string();
                    int _result = _self.IgetCurrentRestartRetryNumber(slaveName);
                    _output = _handler.createReply();
                    _output.write_long(_result);
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            case 31: // PrideTia/IConnAgent.IcheckIfAnySubscriptionsWereObtained
            {
                // No user exception is declared, so the boolean is written directly.
                boolean _result = _self.IcheckIfAnySubscriptionsWereObtained();
                _output = _handler.createReply();
                _output.write_boolean(_result);
                break;
            }

            case 32: // PrideTia/IConnAgent.IcheckIfRequestProcessedDuringMetadataSync
            {
                try
                {
                    // Same reply shape as case 31, but ICwServerException is turned into an
                    // exception reply.
                    boolean _result = _self.IcheckIfRequestProcessedDuringMetadataSync();
                    _output = _handler.createReply();
                    _output.write_boolean(_result);
                }
                catch (PrideTia.ICwServerException X1)
                {
                    _output = _handler.createExceptionReply();
                    PrideTia.ICwServerExceptionHelper.write(_output,X1);
                }
                break;
            }

            default:
                // Reached only when the static form is called with a number that has no case,
                // either directly or from a _methods entry that has no case below.
                throw new org.omg.CORBA.BAD_OPERATION();
        }

        // The ORB sends this stream back to the client as the reply.
        return _output;
    }



}
