/*
 * Acts as the client-side proxy for the ISequencedItem CORBA interface, which exposes eight
 * operations that take no arguments and each return a string. Every method runs the same loop.
 * When the reference is remote, it sends a request named after the operation through the ORB and
 * reads one string from the reply. When the reference is collocated, it asks the ORB for the local
 * servant, casts it to ISequencedItemOperations and calls the matching method directly. The static
 * _opsClass, resolved once at class initialization, is the type handed to the ORB for that local
 * lookup, and _ids supplies the repository ID of the interface.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Inherits from the ORB's ObjectImpl the delegate-backed helpers _request, _invoke, _releaseReply,
 * _is_local and the servant pre/post-invoke pair that every method here relies on.
 */
public class _ISequencedItemStub extends ObjectImpl implements ISequencedItem
{

    /**
     * Returns the shared static array itself rather than a copy, so a caller that writes into it
     * changes the IDs seen by every stub instance.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * Remote path writes no arguments and expects a single string back; local path bypasses
     * marshalling and calls the servant in the same process.
     */
    public String IgetName()
    {
        // The loop is what makes both retry cases work: after a remarshal request or a vanished
        // local servant, control restarts here and re-checks _is_local, so the call can switch
        // between the remote and local paths.
        while(true)
        {
            if(!_is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    // The operation name must match what the server dispatches on, and true marks
                    // a two-way call, so _invoke blocks until a reply arrives.
                    _output = _request("IgetName", true);
                    _input = _invoke(_output);
                    // The reply body holds exactly one string, read in the same order the server
                    // wrote it; nothing else is read from the stream.
                    String s = _input.read_string();
                    return s;
                }
                catch(ApplicationException _exception)
                {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // Any user exception in the reply becomes a CORBA UNKNOWN system exception
                    // whose message is the fixed prefix followed by the exception's repository ID,
                    // so callers never receive a typed application exception from this method.
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                }
                catch(RemarshalException _remarshal)
                {
                    // resend the request
                    continue;
                }
                finally
                {
                    // Runs on return, on the thrown UNKNOWN and on continue alike, so each reply
                    // stream is handed back before the method exits or sends a retry; if _request
                    // itself failed, _input is still null here.
                    _releaseReply(_input);
                }
            }
            // Passing _opsClass lets the ORB return the collocated servant only when it implements
            // the operations interface; a null result sends control back to the top of the loop.
            ServantObject _so = _servant_preinvoke("IgetName", _opsClass);
            // no local servant available, start over
            if(_so == null)
                continue;
            // The cast depends on the servant being an ISequencedItemOperations, which is why
            // _opsClass names exactly that type.
            ISequencedItemOperations _self = (ISequencedItemOperations)_so.servant;
            try
            {
                return _self.IgetName();
            }
            finally
            {
                // Must pair with the successful _servant_preinvoke even when the servant throws,
                // so the ORB can release whatever it set up for the local call.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same remote-or-local loop as IgetName, but for the IgetExecUnitName operation; the request
     * name and the servant method must stay in step.
     */
    public String IgetExecUnitName()
    {
        while(true)
        {
            if(!_is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = _request("IgetExecUnitName", true);
                    _input = _invoke(_output);
                    // One string is the whole reply; any other layout from the server would
                    // misread the stream.
                    String s = _input.read_string();
                    return s;
                }
                catch(ApplicationException _exception)
                {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                }
                catch(RemarshalException _remarshal)
                {
                    // resend the request
                    continue;
                }
                finally
                {
                    // Releases the reply on return, throw and retry alike.
                    _releaseReply(_input);
                }
            }
            ServantObject _so = _servant_preinvoke("IgetExecUnitName", _opsClass);
            // no local servant available, start over
            if(_so == null)
                continue;
            ISequencedItemOperations _self = (ISequencedItemOperations)_so.servant;
            try
            {
                return _self.IgetExecUnitName();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same loop for the IgetVerb operation, returning the server's string unchanged.
     */
    public String IgetVerb()
    {
        while(true)
        {
            if(!_is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = _request("IgetVerb", true);
                    _input = _invoke(_output);
                    String s = _input.read_string();
                    return s;
                }
                catch(ApplicationException _exception)
                {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                }
                catch(RemarshalException _remarshal)
                {
                    // resend the request
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            // A null servant means no usable local object right now, so the loop starts over and
            // may take the remote path instead.
            ServantObject _so = _servant_preinvoke("IgetVerb", _opsClass);
            // no local servant available, start over
            if(_so == null)
                continue;
            ISequencedItemOperations _self = (ISequencedItemOperations)_so.servant;
            try
            {
                return _self.IgetVerb();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same loop for the IgetBusObjKeys operation; the keys arrive as one string, and this stub
     * does no splitting or parsing of it.
     */
    public String IgetBusObjKeys()
    {
        while(true)
        {
            if(!_is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = _request("IgetBusObjKeys", true);
                    _input = _invoke(_output);
                    String s = _input.read_string();
                    return s;
                }
                catch(ApplicationException _exception)
                {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // As in every method here, any application exception is reported only by its
                    // repository ID inside UNKNOWN.
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                }
                catch(RemarshalException _remarshal)
                {
                    // resend the request
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            ServantObject _so = _servant_preinvoke("IgetBusObjKeys", _opsClass);
            // no local servant available, start over
            if(_so == null)
                continue;
            ISequencedItemOperations _self = (ISequencedItemOperations)_so.servant;
            try
            {
                return _self.IgetBusObjKeys();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same loop for the IgetSleepingThread operation, returning one string.
     */
    public String IgetSleepingThread()
    {
        while(true)
        {
            if(!_is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = _request("IgetSleepingThread", true);
                    _input = _invoke(_output);
                    String s = _input.read_string();
                    return s;
                }
                catch(ApplicationException _exception)
                {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                }
                catch(RemarshalException _remarshal)
                {
                    // resend the request
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            // The operation name given to the ORB here matches the one used in the remote request
            // above.
            ServantObject _so = _servant_preinvoke("IgetSleepingThread", _opsClass);
            // no local servant available, start over
            if(_so == null)
                continue;
            ISequencedItemOperations _self = (ISequencedItemOperations)_so.servant;
            try
            {
                return _self.IgetSleepingThread();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same loop for the IgetRunningThread operation, returning one string.
     */
    public String IgetRunningThread()
    {
        while(true)
        {
            if(!_is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = _request("IgetRunningThread", true);
                    _input = _invoke(_output);
                    String s = _input.read_string();
                    return s;
                }
                catch(ApplicationException _exception)
                {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                }
                catch(RemarshalException _remarshal)
                {
                    // resend the request
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            ServantObject _so = _servant_preinvoke("IgetRunningThread", _opsClass);
            // no local servant available, start over
            if(_so == null)
                continue;
            ISequencedItemOperations _self = (ISequencedItemOperations)_so.servant;
            try
            {
                return _self.IgetRunningThread();
            }
            finally
            {
                // Post-invoke runs even if the servant call throws, keeping each preinvoke
                // balanced.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same loop for the IgetIsSync operation; the result is a string, not a boolean, so any
     * interpretation is left to the caller.
     */
    public String IgetIsSync()
    {
        while(true)
        {
            if(!_is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = _request("IgetIsSync", true);
                    _input = _invoke(_output);
                    String s = _input.read_string();
                    return s;
                }
                catch(ApplicationException _exception)
                {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                }
                catch(RemarshalException _remarshal)
                {
                    // resend the request
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            ServantObject _so = _servant_preinvoke("IgetIsSync", _opsClass);
            // no local servant available, start over
            if(_so == null)
                continue;
            ISequencedItemOperations _self = (ISequencedItemOperations)_so.servant;
            try
            {
                return _self.IgetIsSync();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Same loop for the IgetTime operation; the value arrives as a string and is returned without
     * conversion.
     */
    public String IgetTime()
    {
        while(true)
        {
            if(!_is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = _request("IgetTime", true);
                    _input = _invoke(_output);
                    String s = _input.read_string();
                    return s;
                }
                catch(ApplicationException _exception)
                {
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception: ").append(_exception_id).toString());
                }
                catch(RemarshalException _remarshal)
                {
                    // resend the request
                    continue;
                }
                finally
                {
                    _releaseReply(_input);
                }
            }
            ServantObject _so = _servant_preinvoke("IgetTime", _opsClass);
            // no local servant available, start over
            if(_so == null)
                continue;
            ISequencedItemOperations _self = (ISequencedItemOperations)_so.servant;
            try
            {
                return _self.IgetTime();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can run
     * inside the static initializer; because that is an Error, it propagates unwrapped and the
     * stub class fails to initialize.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * The operations interface handed to _servant_preinvoke in every method; it is final and set
     * once during class initialization.
     */
    public static final Class _opsClass;
    /**
     * The single repository ID this stub reports through _ids; it has to match the ID the server
     * side registers for the interface.
     */
    private static String __ids[] = {
        "IDL:PrideTia/ISequencedItem:1.0"
    };

    /**
     * Package-visible cache for the loaded operations class, filled in by the static initializer
     * below.
     */
    static Class _opsClassCache;

    static 
    {
        // Within this initializer the cache field has not yet been assigned, so the conditional
        // loads the class by name and stores the result in both the cache and _opsClass.
        _opsClass = _opsClassCache != null ? _opsClassCache : (_opsClassCache = loadClass("PrideTia.ISequencedItemOperations"));
    }
}
