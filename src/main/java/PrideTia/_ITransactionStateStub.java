/*
 * Client-side proxy for a remote transaction-state object. Each method either marshals a request
 * and reads the reply, or, when the object lives in this process, calls the servant directly
 * between the ORB's preinvoke and postinvoke calls. Every method runs in a retry loop that repeats
 * when the ORB asks for remarshalling or cannot supply the local servant. An ICxServerError is
 * rebuilt from the reply and rethrown; any other user exception becomes CORBA UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;

public class _ITransactionStateStub extends ObjectImpl implements ITransactionState {
    /**
     * Repository id the ORB uses for type checks on this reference; _ids returns this same shared
     * array to every instance.
     */
    private static String[] __ids = {
	"IDL:PrideTia/ITransactionState:1.0"
    };

    public String[] _ids() {
	return __ids;
    }

    public java.lang.String IgetTransactionName() {
	// The loop ends only by return or throw; a RemarshalException or a null servant sends control
	// round again to re-test locality.
	while (true) {
	    // Remote path: the request name must match the operation name the server dispatches on,
	    // and true asks for a reply.
	    if (!_is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream _input = null;
		try {
		    _output = this._request("IgetTransactionName", true);
		    _input = this._invoke(_output);
		    // The reply body holds only the string result.
		    String _result = _input.read_string();
		    return _result;
		} catch(org.omg.CORBA.portable.ApplicationException userException) {
		    org.omg.CORBA.portable.InputStream _userInput = userException.getInputStream();
		    String _userExceptionId = userException.getId();
		    // This operation declares no user exceptions, so any id that arrives is reported as a
		    // system exception.
		    throw new UNKNOWN("Unexpected User Exception: " + _userExceptionId); 
		} catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
		} finally {
		    // Runs on every exit, including the remarshal retry; _input is still null if _invoke
		    // threw before a reply arrived.
		    this._releaseReply(_input);
		}
	    } else {
		// Local path: the ORB checks the servant against _opsClass and may return null, in which
		// case the loop retries instead of calling it.
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetTransactionName", _opsClass);
		if (_so == null) continue;
		ITransactionStateOperations _self = (ITransactionStateOperations) _so.servant;
		try {
		    return _self.IgetTransactionName();
		} finally {
		    // Matches the preinvoke even when the servant throws.
		    _servant_postinvoke(_so);
		}
	    }
	}
    }

    public int IgetTotalSteps() {
	while (true) {
	    if (!_is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream _input = null;
		try {
		    _output = this._request("IgetTotalSteps", true);
		    _input = this._invoke(_output);
		    // An IDL long is 32 bits, so it maps to a Java int.
		    int _result = _input.read_long();
		    return _result;
		} catch(org.omg.CORBA.portable.ApplicationException userException) {
		    org.omg.CORBA.portable.InputStream _userInput = userException.getInputStream();
		    String _userExceptionId = userException.getId();
		    throw new UNKNOWN("Unexpected User Exception: " + _userExceptionId); 
		} catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
		} finally {
		    this._releaseReply(_input);
		}
	    } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetTotalSteps", _opsClass);
		if (_so == null) continue;
		ITransactionStateOperations _self = (ITransactionStateOperations) _so.servant;
		try {
		    return _self.IgetTotalSteps();
		} finally {
		    _servant_postinvoke(_so);
		}
	    }
	}
    }

    public PrideTia.ITransactionStepEnumeration IgetTransactionSteps() throws PrideTia.ICxServerError {
	while (true) {
	    if (!_is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream _input = null;
		try {
		    _output = this._request("IgetTransactionSteps", true);
		    _input = this._invoke(_output);
		    // The helper unmarshals the returned enumeration from the reply stream.
		    PrideTia.ITransactionStepEnumeration _result = PrideTia.ITransactionStepEnumerationHelper.read(_input);
		    return _result;
		} catch(org.omg.CORBA.portable.ApplicationException userException) {
		    org.omg.CORBA.portable.InputStream _userInput = userException.getInputStream();
		    String _userExceptionId = userException.getId();
		    // ICxServerError is the only declared user exception; a matching id selects its
		    // helper, which rebuilds the exception from the stream.
		    if (_userExceptionId.equals(PrideTia.ICxServerErrorHelper.id())) {
			throw PrideTia.ICxServerErrorHelper.read(userException.getInputStream());
		    } else
			throw new UNKNOWN("Unexpected User Exception: " + _userExceptionId); 
		} catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
		} finally {
		    this._releaseReply(_input);
		}
	    } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetTransactionSteps", _opsClass);
		if (_so == null) continue;
		ITransactionStateOperations _self = (ITransactionStateOperations) _so.servant;
		try {
		    return _self.IgetTransactionSteps();
		} finally {
		    _servant_postinvoke(_so);
		}
	    }
	}
    }

    public void IremoveStep(java.lang.String token) throws PrideTia.ICxServerError {
	while (true) {
	    if (!_is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream _input = null;
		try {
		    _output = this._request("IremoveStep", true);
		    // Arguments go into the request after the header and before _invoke, in the order the
		    // server reads them.
		    _output.write_string(token);
		    _input = this._invoke(_output);
		    // A void operation reads nothing from the reply, but _invoke still returns only once
		    // the reply or an exception has arrived.
		    return;
		} catch(org.omg.CORBA.portable.ApplicationException userException) {
		    org.omg.CORBA.portable.InputStream _userInput = userException.getInputStream();
		    String _userExceptionId = userException.getId();
		    if (_userExceptionId.equals(PrideTia.ICxServerErrorHelper.id())) {
			throw PrideTia.ICxServerErrorHelper.read(userException.getInputStream());
		    } else
			throw new UNKNOWN("Unexpected User Exception: " + _userExceptionId); 
		} catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
		} finally {
		    this._releaseReply(_input);
		}
	    } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IremoveStep", _opsClass);
		if (_so == null) continue;
		ITransactionStateOperations _self = (ITransactionStateOperations) _so.servant;
		try {
		    // On the local path an ICxServerError from the servant passes through unchanged.
		    _self.IremoveStep(token);
		    return;
		} finally {
		    _servant_postinvoke(_so);
		}
	    }
	}
    }

    public void IexecuteStep(java.lang.String token) throws PrideTia.ICxServerError {
	while (true) {
	    if (!_is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream _input = null;
		try {
		    _output = this._request("IexecuteStep", true);
		    // The token is sent exactly as given; it is the only argument.
		    _output.write_string(token);
		    _input = this._invoke(_output);
		    return;
		} catch(org.omg.CORBA.portable.ApplicationException userException) {
		    org.omg.CORBA.portable.InputStream _userInput = userException.getInputStream();
		    String _userExceptionId = userException.getId();
		    if (_userExceptionId.equals(PrideTia.ICxServerErrorHelper.id())) {
			throw PrideTia.ICxServerErrorHelper.read(userException.getInputStream());
		    } else
			throw new UNKNOWN("Unexpected User Exception: " + _userExceptionId); 
		} catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
		} finally {
		    this._releaseReply(_input);
		}
	    } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IexecuteStep", _opsClass);
		if (_so == null) continue;
		ITransactionStateOperations _self = (ITransactionStateOperations) _so.servant;
		try {
		    _self.IexecuteStep(token);
		    return;
		} finally {
		    _servant_postinvoke(_so);
		}
	    }
	}
    }

    /**
     * Static initializers run in text order and opsClassCache has no initializer of its own, so it
     * is still null here; the first branch loads the class once and caches it. The local path
     * passes _opsClass to _servant_preinvoke.
     */
    public static final Class _opsClass = _ITransactionStateStub.opsClassCache == null 
						? (_ITransactionStateStub.opsClassCache = classForName("PrideTia.ITransactionStateOperations")) 
						: _ITransactionStateStub.opsClassCache;
 static Class opsClassCache;

    /**
     * NoClassDefFoundError is unchecked, so a missing operations interface makes class
     * initialization fail without a throws clause on a static field initializer.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch(ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

}
