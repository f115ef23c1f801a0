/*
 * Server-side skeleton for IConnStatistics. The ORB calls _invoke with an operation name, which is
 * looked up in a static table of attribute getter names. The static _invoke then runs the matching
 * getter on the servant and writes its value into a reply. Subclasses supply the ten getters;
 * because the static _invoke accepts any IConnStatisticsOperations, the tie class reuses the same
 * dispatch.
 */
package PrideTia;

import org.omg.CORBA.portable.OutputStream;

/**
 * Servant class for        : PrideTia.IConnStatistics
 * 
 *      (IDL:PrideTia/IConnStatistics:1.0)
 */
abstract public class IConnStatisticsPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IConnStatisticsOperations
{
    /**
     * Turns this servant's reference from _this_object() into a typed reference using the checked
     * narrow.
     */
    public IConnStatistics _this() 
    {
        return IConnStatisticsHelper.narrow(super._this_object());
    }
    
    public IConnStatistics _this(org.omg.CORBA.ORB orb) 
    {
        return IConnStatisticsHelper.narrow(super._this_object(orb));
    }
    
    /**
     * Reports the single supported repository id, whatever POA or object id is passed.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
                                    byte[] objectId)
    {
        return __ids;
    }

    private static String[] __ids = { 
        "IDL:PrideTia/IConnStatistics:1.0"
    };

    
    /**
     * Maps each operation name to an {interface group, case index} pair; names use the _get_
     * prefix for attribute reads, and no _set_ entries are registered.
     */
    private static java.util.Dictionary _methods = new java.util.Hashtable();
    static
    {
        // Group 0 is the only group, and the second number must equal a case in the static
        // _invoke; for example, _get_totalMapExecutions maps to {0, 5}, which reaches case 5 and
        // calls totalMapExecutions().
        _methods.put("_get_startTime", new int[] {0, 0});
        _methods.put("_get_lastPingTime", new int[] {0, 1});
        _methods.put("_get_lastPingRespTime", new int[] {0, 2});
        _methods.put("_get_totalSubDevFromConnector", new int[] {0, 3});
        _methods.put("_get_totalSubDevToCollabs", new int[] {0, 4});
        _methods.put("_get_totalMapExecutions", new int[] {0, 5});
        _methods.put("_get_totalMapFailures", new int[] {0, 6});
        _methods.put("_get_totalDeliveryFailures", new int[] {0, 7});
        _methods.put("_get_totalConsumes", new int[] {0, 8});
        _methods.put("_get_currentConsumesPending", new int[] {0, 9});
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                                       org.omg.CORBA.portable.InputStream _input,
                                                       org.omg.CORBA.portable.ResponseHandler handler)
    {
        // An unknown operation name gives null from the table and becomes BAD_OPERATION.
        int [] method = (int [])_methods.get(opName);
        if(method == null)
            throw new org.omg.CORBA.BAD_OPERATION();
        
        // Group 0 is the only group registered; any other value throws BAD_OPERATION.
        switch(method[0])
        {
            case 0:
                return _invoke(this, method[1], _input, handler);
    
            default:
                throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

/**
 * _invoke() is a static method which is used in the attribute and operation dispatching
 * of the servant.
 *
 * |_self    - IN    : The Servant itself
 * |_method  - IN    : The method to be invoked.
 * |_input   - INOUT : The input stream.
 * |_handler - IN    : The response handler
 *
 */

    public static org.omg.CORBA.portable.OutputStream _invoke(IConnStatisticsOperations _self, 
                                                              int _method, 
                                                              org.omg.CORBA.portable.InputStream _input,
                                                              org.omg.CORBA.portable.ResponseHandler _handler)
    {
        // Reply stream returned to the caller.
        OutputStream _output = null;
        
        // Each case calls the getter before creating the reply, so an exception from the servant
        // propagates before any reply stream exists.
        switch(_method)
        {
            case 0:
            {
              long _result = _self.startTime();
              _output = _handler.createReply();
              // startTime, lastPingTime and lastPingRespTime are Java long values, sent as IDL
              // long long (64-bit) through write_longlong.
              _output.write_longlong(_result);
              return _output;
            }
            case 1:
            {
              long _result = _self.lastPingTime();
              _output = _handler.createReply();
              _output.write_longlong(_result);
              return _output;
            }
            case 2:
            {
              long _result = _self.lastPingRespTime();
              _output = _handler.createReply();
              _output.write_longlong(_result);
              return _output;
            }
            case 3:
            {
              int _result = _self.totalSubDevFromConnector();
              _output = _handler.createReply();
              // The int counters in cases 3 through 9 use write_long, which is IDL's 32-bit long.
              _output.write_long(_result);
              return _output;
            }
            case 4:
            {
              int _result = _self.totalSubDevToCollabs();
              _output = _handler.createReply();
              _output.write_long(_result);
              return _output;
            }
            case 5:
            {
              int _result = _self.totalMapExecutions();
              _output = _handler.createReply();
              _output.write_long(_result);
              return _output;
            }
            case 6:
            {
              int _result = _self.totalMapFailures();
              _output = _handler.createReply();
              _output.write_long(_result);
              return _output;
            }
            case 7:
            {
              int _result = _self.totalDeliveryFailures();
              _output = _handler.createReply();
              _output.write_long(_result);
              return _output;
            }
            case 8:
            {
              int _result = _self.totalConsumes();
              _output = _handler.createReply();
              _output.write_long(_result);
              return _output;
            }
            case 9:
            {
              int _result = _self.currentConsumesPending();
              _output = _handler.createReply();
              _output.write_long(_result);
              return _output;
            }
            // An index with no matching case, reached only if the table and the switch disagree or
            // a caller passes an arbitrary index, throws BAD_OPERATION.
            default:
                throw new org.omg.CORBA.BAD_OPERATION();

        }

    }

    /**
     * Getters that subclasses must implement; the tie subclass forwards each one to its delegate.
     */
    public abstract int currentConsumesPending();

    public abstract int totalConsumes();

    public abstract int totalDeliveryFailures();

    public abstract int totalMapFailures();

    public abstract int totalMapExecutions();

    public abstract int totalSubDevToCollabs();

    public abstract int totalSubDevFromConnector();

    public abstract long lastPingRespTime();

    public abstract long lastPingTime();

    public abstract long startTime();

}
