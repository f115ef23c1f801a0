/*
 * Client-side proxy that sends each IReposResource call either to a remote object over CORBA or
 * straight to a servant in the same process. Every method follows one pattern. When _is_local() is
 * false, it builds a request named for the IDL operation or attribute accessor, marshals any
 * argument, invokes it, unmarshals the reply and releases it in finally, resending on
 * RemarshalException. When local, it gets the servant through _servant_preinvoke, casts it to the
 * operations interface, calls it directly and pairs the call with _servant_postinvoke. User
 * exceptions other than a declared ICwServerException reach the caller as org.omg.CORBA.UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Client stub for IReposResource
 * 
 **/
public class _IReposResourceStub extends ObjectImpl
	implements IReposResource {

	/**
	 * Passed to every _servant_preinvoke call so the ORB can check that a colocated servant
	 * implements the operations interface before the cast on the servant field.
	 */
	public static final Class _opsClass = (Class) PrideTia.IReposResourceOperations.class;
	/**
	 * Repository IDs this stub answers to; _ids() returns this shared array itself, not a copy, so
	 * callers must not change its contents.
	 */
	private static java.lang.String __ids[] = { "IDL:PrideTia/IReposResource:1.0"};

	public java.lang.String[] _ids() {
		return __ids;
	}

	/**
	 * Get the IDL attribute Iname 
	 **/
	public java.lang.String Iname() {
	// Remote path; the else branch dispatches to a servant living in this process.
	if (!_is_local()) {
	    // The loop only serves retries: a RemarshalException leaves the try without returning, so
	    // the request is rebuilt and sent again, while every other outcome returns or throws out
	    // of the loop.
	    while (true) {
		OutputStream _output = null;
		InputStream _input = null;

		try {
		    // Attribute reads go out as operations named "_get_" plus the attribute name; true
		    // means a reply is expected.
		    _output = _request("_get_Iname", true);
		    _input = _invoke(_output);
		    // The reply body is one IDL string, which maps to java.lang.String.
		    java.lang.String Iname_result = _input.read_string();
		    return (Iname_result);
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
		    _exception.getInputStream();
		    // This getter declares no user exceptions, so any exception id is wrapped in UNKNOWN
		    // with the id kept in the message.
		    java.lang.String _exception_id = _exception.getId();
		    throw new org.omg.CORBA.UNKNOWN(
			"Unexpected User Exception: " + _exception_id);
		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
		} finally {
		    // Runs on return, throw and retry alike; _input stays null if _invoke threw before
		    // assigning it.
		    _releaseReply(_input);
		}
	    }
	} else {
		// The operation name given here must match the one the remote path sends.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
			"_get_Iname", _opsClass);
		// Null means direct dispatch is not possible right now; calling the method again reruns
		// the _is_local() check, so the call may go out remotely instead.
		if (_so == null) {
			return Iname();
		}
		// The servant field is typed Object, hence the cast, which relies on the _opsClass check
		// above.
		IReposResourceOperations _self = (IReposResourceOperations) _so.servant;
		try {
			return _self.Iname();
		} finally {
			// Each non-null preinvoke is balanced by postinvoke, even when the servant throws.
			_servant_postinvoke(_so);
		}
	}
	}


	/**
	 * Get the IDL attribute IownerName 
	 **/
	public java.lang.String IownerName() {
	if (!_is_local()) {
	    while (true) {
		OutputStream _output = null;
		InputStream _input = null;

		try {
		    // Same accessor pattern as Iname, with only the operation name changed.
		    _output = _request("_get_IownerName", true);
		    _input = _invoke(_output);
		    java.lang.String IownerName_result = _input.read_string();
		    return (IownerName_result);
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
		    _exception.getInputStream();
		    java.lang.String _exception_id = _exception.getId();
		    throw new org.omg.CORBA.UNKNOWN(
			"Unexpected User Exception: " + _exception_id);
		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
		} finally {
		    _releaseReply(_input);
		}
	    }
	} else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
			"_get_IownerName", _opsClass);
		if (_so == null) {
			return IownerName();
		}
		IReposResourceOperations _self = (IReposResourceOperations) _so.servant;
		try {
			return _self.IownerName();
		} finally {
			_servant_postinvoke(_so);
		}
	}
	}


	/**
	 * Get the IDL attribute IownerType 
	 **/
	public java.lang.String IownerType() {
	if (!_is_local()) {
	    while (true) {
		OutputStream _output = null;
		InputStream _input = null;

		try {
		    // Same accessor pattern as Iname, with only the operation name changed.
		    _output = _request("_get_IownerType", true);
		    _input = _invoke(_output);
		    java.lang.String IownerType_result = _input.read_string();
		    return (IownerType_result);
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
		    _exception.getInputStream();
		    java.lang.String _exception_id = _exception.getId();
		    throw new org.omg.CORBA.UNKNOWN(
			"Unexpected User Exception: " + _exception_id);
		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
		} finally {
		    _releaseReply(_input);
		}
	    }
	} else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
			"_get_IownerType", _opsClass);
		if (_so == null) {
			return IownerType();
		}
		IReposResourceOperations _self = (IReposResourceOperations) _so.servant;
		try {
			return _self.IownerType();
		} finally {
			_servant_postinvoke(_so);
		}
	}
	}


	/**
	 * Get the IDL attribute Ivalue 
	 **/
	public int Ivalue() {
	if (!_is_local()) {
	    while (true) {
		OutputStream _output = null;
		InputStream _input = null;

		try {
		    _output = _request("_get_Ivalue", true);
		    _input = _invoke(_output);
		    // An IDL long is 32 bits and maps directly to a Java int.
		    int Ivalue_result = _input.read_long();
		    return (Ivalue_result);
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
		    _exception.getInputStream();
		    java.lang.String _exception_id = _exception.getId();
		    throw new org.omg.CORBA.UNKNOWN(
			"Unexpected User Exception: " + _exception_id);
		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
		} finally {
		    _releaseReply(_input);
		}
	    }
	} else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
			"_get_Ivalue", _opsClass);
		if (_so == null) {
			return Ivalue();
		}
		IReposResourceOperations _self = (IReposResourceOperations) _so.servant;
		try {
			return _self.Ivalue();
		} finally {
			_servant_postinvoke(_so);
		}
	}
	}


	/**
	 * Set the IDL attribute Ivalue 
	 **/
	public void Ivalue(int Ivalue) {
	if (!_is_local()) {
	    while (true) {
		OutputStream _output = null;
		InputStream	_input = null;

		try {
		    // Writes go out as "_set_" plus the attribute name.
		    _output = _request("_set_Ivalue", true);
		    // The new value is the only argument and must be written after _request and before
		    // _invoke; the reply has no body, so _input is only released.
		    _output.write_long(Ivalue);
		    _input = _invoke(_output);
		    return;
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
		    _exception.getInputStream();
		    java.lang.String _exception_id = _exception.getId();
		    throw new org.omg.CORBA.UNKNOWN(
			"Unexpected User Exception: " + _exception_id);
		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
		} finally {
		    _releaseReply(_input);
		}
	    }
	} else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
			"_set_Ivalue", _opsClass);
		if (_so == null) {
			// Like the getters, re-entering rechecks locality before passing the value on.
			Ivalue(Ivalue);
			return;
		}
		IReposResourceOperations _self = (IReposResourceOperations) _so.servant;
		try {
			_self.Ivalue(Ivalue);
			return;
		} finally {
			_servant_postinvoke(_so);
		}
	}
	}


	/**
	 * Op IgetResourcePoolAllocation
	 **/
	public IResourcePoolAllocation[] IgetResourcePoolAllocation(
	) throws ICwServerException 
	{

	if (!_is_local()) {
	    while (true) {
		OutputStream _output = null;
		InputStream _input = null;

		try {
		    _output = _request("IgetResourcePoolAllocation", true);
		    _input = _invoke(_output);
		    // The helper unmarshals the whole sequence in the reply into a Java array.
		    IResourcePoolAllocation[] _result = IResourcePoolAllocationArrayHelper.read(_input);
		    return _result;
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
		    _exception.getInputStream();
		    java.lang.String _exception_id = _exception.getId();
		    // Only the declared ICwServerException is rebuilt from the reply stream and rethrown
		    // as its typed exception; any other id becomes UNKNOWN.
		    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
			throw ICwServerExceptionHelper.read(_exception.getInputStream());
		    } else {
			throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
		    }
		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
		} finally {
		    _releaseReply(_input);
		}
	    }
	} else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetResourcePoolAllocation", _opsClass);

		if (_so == null) {
		    return IgetResourcePoolAllocation();
		}
		IReposResourceOperations _self = (IReposResourceOperations) _so.servant;

		try {
		    return _self.IgetResourcePoolAllocation();
		} finally {
		    _servant_postinvoke(_so);
		}
	}
	}


	/**
	 * Op IsetResourcePoolAllocation
	 **/
	public void IsetResourcePoolAllocation(
	IResourcePoolAllocation[] resourcePoolAllocationArray) throws ICwServerException 
	{
	if (!_is_local()) {
	    while (true) {
		OutputStream _output = null;
		InputStream _input = null;

		try {
		    _output = _request("IsetResourcePoolAllocation", true);
		    // The full array is marshaled before _invoke; after a RemarshalException the loop
		    // marshals it again from the same array reference.
		    IResourcePoolAllocationArrayHelper.write(_output,resourcePoolAllocationArray);
		    _input = _invoke(_output);
		    return;
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
		    _exception.getInputStream();
		    java.lang.String _exception_id = _exception.getId();
		    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
			throw ICwServerExceptionHelper.read(_exception.getInputStream());
		    } else {
			throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
		    }
		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
		} finally {
		    _releaseReply(_input);
		}
	    }
	} else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "IsetResourcePoolAllocation", _opsClass);

		if (_so == null) {
		    // Falls back by re-entering with the same array, which may then be marshaled remotely.
		    IsetResourcePoolAllocation(resourcePoolAllocationArray);
		    return;
		}
		IReposResourceOperations _self = (IReposResourceOperations) _so.servant;

		try {
		    // In-process calls pass the caller's array reference to the servant without marshaling
		    // it.
		    _self.IsetResourcePoolAllocation(resourcePoolAllocationArray);
		    return;
		} finally {
		    _servant_postinvoke(_so);
		}
	}
	}


	/**
	 * Op Isave
	 **/
	public void Isave() throws ICwServerException 
	{
	if (!_is_local()) {
	    while (true) {
		OutputStream _output = null;
		InputStream _input = null;

		try {
		    // Isave has no arguments or result, so a normal return from _invoke is the whole
		    // success signal.
		    _output = _request("Isave", true);
		    _input = _invoke(_output);
		    return;
		} catch (org.omg.CORBA.portable.ApplicationException _exception) {
		    _exception.getInputStream();
		    java.lang.String _exception_id = _exception.getId();
		    // Same mapping as the other operations: a matching id yields ICwServerException, and
		    // anything else yields UNKNOWN.
		    if (_exception_id.equals(ICwServerExceptionHelper.id())) {
			throw ICwServerExceptionHelper.read(_exception.getInputStream());
		    } else {
			throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _exception_id);
		    }
		} catch (org.omg.CORBA.portable.RemarshalException _rm) {
		} finally {
		    _releaseReply(_input);
		}
	    }
	} else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Isave", _opsClass);

		if (_so == null) {
		    // Re-entry after a null ServantObject lets the call take the remote path.
		    Isave();
		    return;
		}
		IReposResourceOperations _self = (IReposResourceOperations) _so.servant;

		try {
		    _self.Isave();
		    return;
		} finally {
		    // Releases the servant after Isave, whether it returned or threw ICwServerException.
		    _servant_postinvoke(_so);
		}
	}
	}
}
