/*
 * Client-side CORBA stub that reads three attributes of a remote statistics object: a name, a
 * version and a subscriber count. When the object is remote, each getter marshals a request,
 * invokes it and reads the reply. When the servant is co-located, it fetches the servant through
 * the ORB and calls the operations interface directly. Both paths retry by calling the same method
 * again.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

public class _IConnBOStatisticsStub extends ObjectImpl implements IConnBOStatistics {
    
    /**
     * opsClassCache is declared below this field, so it still holds its default null when this
     * initializer runs; loadClass therefore runs once at class load, and the result is stored both
     * here and in the cache.
     */
    public static final Class _opsClass =
        (_IConnBOStatisticsStub.opsClassCache == null ?
         (_IConnBOStatisticsStub.opsClassCache =
          _IConnBOStatisticsStub.loadClass("PrideTia.IConnBOStatisticsOperations")) :
         _IConnBOStatisticsStub.opsClassCache);
    
    /**
     * The ORB uses this repository ID list to match the stub against the object's type.
     */
    private static String[] ids = {
                                   "IDL:PrideTia/IConnBOStatistics:1.0"
                                   };
    
    // cached operations interface class, filled on first use
    static Class opsClassCache;
    
    public String[] _ids() {
        return ids;
    }
    
    
    public String name() {
        if (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                // "_get_name" is the wire name of the IDL attribute's read accessor; true asks for
                // a reply.
                org.omg.CORBA.portable.OutputStream _out = _request("_get_name", true);
                _in = _invoke(_out);
                java.lang.String                     _result = _in.read_string();
                return _result;
            } catch (ApplicationException _ex) {
                _ex.getInputStream();
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _rm) {
                // The ORB asked for the request to be sent again, so the recursive call builds a
                // fresh request; repeated remarshals recurse deeper.
                return name();
            } finally {
                // This runs on every outcome, including the retry and the thrown UNKNOWN; _in is
                // still null if _invoke never returned.
                _releaseReply(_in);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_name", _IConnBOStatisticsStub._opsClass);
            // A null ServantObject means the servant can't be used in-process right now, so the
            // call restarts and checks locality again.
            if (_so == null)
                return name();
            IConnBOStatisticsOperations _self = (IConnBOStatisticsOperations) _so.servant;
            try {
                return _self.name();
            }
            finally {
                // This pairs with _servant_preinvoke even when the servant throws.
                _servant_postinvoke(_so);
            }
        }
    }
    
    public String version() {
        if (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("_get_version", true);
                _in = _invoke(_out);
                java.lang.String                     _result = _in.read_string();
                return _result;
            } catch (ApplicationException _ex) {
                _ex.getInputStream();
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _rm) {
                return version();
            } finally {
                _releaseReply(_in);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_version", _IConnBOStatisticsStub._opsClass);
            if (_so == null)
                return version();
            IConnBOStatisticsOperations _self = (IConnBOStatisticsOperations) _so.servant;
            try {
                return _self.version();
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    public int totalSubscribers() {
        if (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("_get_totalSubscribers", true);
                _in = _invoke(_out);
                // An IDL long is 32 bits, matching the Java int.
                int                     _result = _in.read_long();
                return _result;
            } catch (ApplicationException _ex) {
                _ex.getInputStream();
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception: " + _id);
            } catch (RemarshalException _rm) {
                return totalSubscribers();
            } finally {
                _releaseReply(_in);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_totalSubscribers", _IConnBOStatisticsStub._opsClass);
            if (_so == null)
                return totalSubscribers();
            IConnBOStatisticsOperations _self = (IConnBOStatisticsOperations) _so.servant;
            try {
                return _self.totalSubscribers();
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**
     * The checked ClassNotFoundException is wrapped in an unchecked error so it can escape the
     * static initializer of _opsClass; a missing operations interface then stops this stub class
     * from initializing.
     */
    static Class loadClass(String cname) {
	try {
	    return Class.forName(cname);
	} catch (ClassNotFoundException err) {
	    throw new NoClassDefFoundError(err.getMessage());
	}
    }
}
