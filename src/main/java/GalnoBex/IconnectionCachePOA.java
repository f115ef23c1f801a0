/*
 * Dispatches incoming remote requests for the IconnectionCache interface to an implementation of
 * its operations. The ORB calls the instance _invoke with an operation name, which is looked up in
 * the static _methods table to get a numeric id. The static _invoke then decodes the arguments
 * from the request stream, calls the matching abstract method, and writes the result or a declared
 * exception into the reply. Subclasses supply the seventeen abstract operations, either directly
 * or through the tie class, which forwards them to a separate delegate.
 */
package GalnoBex;

public abstract class IconnectionCachePOA
extends org.omg.PortableServer.Servant
implements org.omg.CORBA.portable.InvokeHandler, IconnectionCacheOperations
{
    /**
     * super._this_object yields an untyped CORBA reference to this servant, and
     * IconnectionCacheHelper.narrow gives it the IconnectionCache type.
     */
    public IconnectionCache _this()
    {
        return IconnectionCacheHelper.narrow(super._this_object());
    }

    /**
     * Same as the no-argument form, except that the given ORB is used to obtain the reference.
     */
    public IconnectionCache _this(org.omg.CORBA.ORB orb)
    {
        return IconnectionCacheHelper.narrow(super._this_object(orb));
    }

    /**
     * Returns the single id in __ids whatever POA or object id is passed, so each object served
     * through this class claims exactly this one interface.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return __ids;
    }

    /**
     * Repository id of the interface, reported by _all_interfaces.
     */
    private static String[] __ids = {
        "IDL:GalnoBex/IconnectionCache:1.0"
    };

    /**
     * Maps each operation name as it arrives on the wire to {group, method id}. The group is 0 for
     * every entry, and the method id selects the case in the static _invoke, so the two must be
     * kept in step when an operation is added or renumbered. For example, "IsetIdleTimeOut" maps
     * to {0, 7}, and case 7 reads a longlong and calls IsetIdleTimeOut.
     */
    static private java.util.Dictionary _methods = new java.util.Hashtable();
    static {
        _methods.put("IgetConnection", new int[] {0, 0});
        _methods.put("IgetOpenConnections", new int[] {0, 1});
        _methods.put("IgetAvailConnections", new int[] {0, 2});
        _methods.put("IgetInUseConnections", new int[] {0, 3});
        _methods.put("IgetScavengedConnections", new int[] {0, 4});
        _methods.put("IgetIdleTimeOut", new int[] {0, 5});
        _methods.put("IgetScavengeRate", new int[] {0, 6});
        _methods.put("IsetIdleTimeOut", new int[] {0, 7});
        _methods.put("IsetScavengeRate", new int[] {0, 8});
        _methods.put("IgetMaxConnections", new int[] {0, 9});
        _methods.put("IsetMaxConnections", new int[] {0, 10});
        _methods.put("IgetMinConnsOnPool", new int[] {0, 11});
        _methods.put("IgetMaxConnsOnPool", new int[] {0, 12});
        _methods.put("IsetMinConnsOnPool", new int[] {0, 13});
        _methods.put("IsetMaxConnsOnPool", new int[] {0, 14});
        _methods.put("IstartTests", new int[] {0, 15});
        _methods.put("IendTests", new int[] {0, 16});
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // Hashtable lookup is exact, so a misspelled or differently cased name finds no entry and
        // raises BAD_OPERATION.
        int[] method = (int[])_methods.get(opName);
        if (method == null)
            throw new org.omg.CORBA.BAD_OPERATION();
        // Group 0 is the only group in the table; any other first element also ends in
        // BAD_OPERATION.
        switch (method[0])
        {
        case 0:
            return _invoke(this, method[1], _input, handler);
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    /**
     * Static, so it can decode requests for any IconnectionCacheOperations, not only this class.
     * Arguments are read in the same order the caller wrote them, and the reply stream is
     * returned. A declared IConnCacheException becomes an exception reply carrying the marshalled
     * exception; any other runtime exception thrown by _self propagates out of this method.
     */
    public static org.omg.CORBA.portable.OutputStream _invoke(IconnectionCacheOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        switch (_method_id)
        {
        case 0: 
        {
            try {
                // The reply stream is created only after the call succeeds, so a failed call
                // writes only the exception reply.
                String poolName = _input.read_string();
                Iconnection _result = _self.IgetConnection(poolName);
                _output = _handler.createReply();
                IconnectionHelper.write(_output, _result);
            }
            catch (IConnCacheException _exception) {
                _output = _handler.createExceptionReply();
                IConnCacheExceptionHelper.write(_output, _exception);
            }
            break;
        }

        case 1: 
        {
            // CORBA long is 32 bits, matching Java int, so the count is written with write_long.
            int _result = _self.IgetOpenConnections();
            _output = _handler.createReply();
            _output.write_long(_result);
            break;
        }

        case 2: 
        {
            int _result = _self.IgetAvailConnections();
            _output = _handler.createReply();
            _output.write_long(_result);
            break;
        }

        case 3: 
        {
            int _result = _self.IgetInUseConnections();
            _output = _handler.createReply();
            _output.write_long(_result);
            break;
        }

        case 4: 
        {
            int _result = _self.IgetScavengedConnections();
            _output = _handler.createReply();
            _output.write_long(_result);
            break;
        }

        case 5: 
        {
            // The Java long timeout travels as a 64-bit CORBA long long.
            long _result = _self.IgetIdleTimeOut();
            _output = _handler.createReply();
            _output.write_longlong(_result);
            break;
        }

        case 6: 
        {
            // The rate is a double on both sides.
            double _result = _self.IgetScavengeRate();
            _output = _handler.createReply();
            _output.write_double(_result);
            break;
        }

        case 7: 
        {
            // Setters produce an empty reply; createReply is still needed so the caller gets a
            // normal completion.
            long newTimeout = _input.read_longlong();
            _self.IsetIdleTimeOut(newTimeout);
            _output = _handler.createReply();
            break;
        }

        case 8: 
        {
            double newRate = _input.read_double();
            _self.IsetScavengeRate(newRate);
            _output = _handler.createReply();
            break;
        }

        case 9: 
        {
            int _result = _self.IgetMaxConnections();
            _output = _handler.createReply();
            _output.write_long(_result);
            break;
        }

        case 10: 
        {
            // The new limit arrives as a 32-bit CORBA long.
            int newMaxConns = _input.read_long();
            _self.IsetMaxConnections(newMaxConns);
            _output = _handler.createReply();
            break;
        }

        case 11: 
        {
            try {
                String poolName = _input.read_string();
                int _result = _self.IgetMinConnsOnPool(poolName);
                _output = _handler.createReply();
                _output.write_long(_result);
            }
            catch (IConnCacheException _exception) {
                _output = _handler.createExceptionReply();
                IConnCacheExceptionHelper.write(_output, _exception);
            }
            break;
        }

        case 12: 
        {
            try {
                String poolName = _input.read_string();
                int _result = _self.IgetMaxConnsOnPool(poolName);
                _output = _handler.createReply();
                _output.write_long(_result);
            }
            catch (IConnCacheException _exception) {
                _output = _handler.createExceptionReply();
                IConnCacheExceptionHelper.write(_output, _exception);
            }
            break;
        }

        case 13: 
        {
            try {
                // The pool name must be read before newMin because the caller marshalled them in
                // that order; swapping the two reads would misdecode the stream.
                String poolname = _input.read_string();
                int newMin = _input.read_long();
                _self.IsetMinConnsOnPool(poolname, newMin);
                _output = _handler.createReply();
            }
            catch (IConnCacheException _exception) {
                _output = _handler.createExceptionReply();
                IConnCacheExceptionHelper.write(_output, _exception);
            }
            break;
        }

        case 14: 
        {
            try {
                // Same argument order as case 13: name first, then the 32-bit limit.
                String poolname = _input.read_string();
                int newMax = _input.read_long();
                _self.IsetMaxConnsOnPool(poolname, newMax);
                _output = _handler.createReply();
            }
            catch (IConnCacheException _exception) {
                _output = _handler.createExceptionReply();
                IConnCacheExceptionHelper.write(_output, _exception);
            }
            break;
        }

        case 15: 
        {
            // Takes no arguments and returns nothing; the reply only signals completion.
            _self.IstartTests();
            _output = _handler.createReply();
            break;
        }

        case 16: 
        {
            _self.IendTests();
            _output = _handler.createReply();
            break;
        }

        // An id with no case here, such as one added to _methods without a matching case, raises
        // BAD_OPERATION.
        default:
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return _output;
    }

    public abstract void IendTests();

    public abstract void IstartTests();

    public abstract void IsetMaxConnsOnPool(String poolname, int newMax) throws IConnCacheException;

    public abstract void IsetMinConnsOnPool(String poolname, int newMin) throws IConnCacheException;

    public abstract int IgetMaxConnsOnPool(String poolName) throws IConnCacheException;

    public abstract int IgetMinConnsOnPool(String poolName) throws IConnCacheException;

    public abstract void IsetMaxConnections(int newMaxConns);

    public abstract int IgetMaxConnections();

    public abstract void IsetScavengeRate(double newRate);

    public abstract void IsetIdleTimeOut(long newTimeout);

    public abstract double IgetScavengeRate();

    public abstract long IgetIdleTimeOut();

    public abstract int IgetScavengedConnections();

    public abstract int IgetInUseConnections();

    public abstract int IgetAvailConnections();

    public abstract int IgetOpenConnections();

    public abstract Iconnection IgetConnection(String poolName) throws IConnCacheException;

} // class IconnectionCachePOA
