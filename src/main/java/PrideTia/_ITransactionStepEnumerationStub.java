/*
 * Client-side proxy for a remote enumeration of transaction steps, built on the same
 * remote-or-local retry pattern as the transaction-state proxy. IhasMoreElements and InextElement
 * are independent calls, each a separate request when the object is remote.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;

public class _ITransactionStepEnumerationStub extends ObjectImpl implements ITransactionStepEnumeration {
    /**
     * Repository id the ORB uses for type checks; _ids returns this same shared array.
     */
    private static String[] __ids = {
	"IDL:PrideTia/ITransactionStepEnumeration:1.0"
    };

    public String[] _ids() {
	return __ids;
    }

    public boolean IhasMoreElements() {
	// The loop ends only by return or throw; a remarshal request or a null servant repeats the
	// attempt.
	while (true) {
	    if (!_is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream _input = null;
		try {
		    _output = this._request("IhasMoreElements", true);
		    _input = this._invoke(_output);
		    // The reply carries a single boolean.
		    boolean _result = _input.read_boolean();
		    return _result;
		} catch(org.omg.CORBA.portable.ApplicationException userException) {
		    org.omg.CORBA.portable.InputStream _userInput = userException.getInputStream();
		    String _userExceptionId = userException.getId();
		    // No user exceptions are declared here, so any id arriving is turned into UNKNOWN.
		    throw new UNKNOWN("Unexpected User Exception: " + _userExceptionId); 
		} catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
		} finally {
		    this._releaseReply(_input);
		}
	    } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IhasMoreElements", _opsClass);
		// A null servant means the local call cannot go ahead now, so the loop re-checks locality
		// and tries again.
		if (_so == null) continue;
		ITransactionStepEnumerationOperations _self = (ITransactionStepEnumerationOperations) _so.servant;
		try {
		    return _self.IhasMoreElements();
		} finally {
		    _servant_postinvoke(_so);
		}
	    }
	}
    }

    public PrideTia.ITransactionStep InextElement() throws PrideTia.ICxServerError {
	while (true) {
	    if (!_is_local()) {
		org.omg.CORBA.portable.OutputStream _output = null;
		org.omg.CORBA.portable.InputStream _input = null;
		try {
		    _output = this._request("InextElement", true);
		    _input = this._invoke(_output);
		    // ITransactionStepHelper unmarshals the step from the reply.
		    PrideTia.ITransactionStep _result = PrideTia.ITransactionStepHelper.read(_input);
		    return _result;
		} catch(org.omg.CORBA.portable.ApplicationException userException) {
		    org.omg.CORBA.portable.InputStream _userInput = userException.getInputStream();
		    String _userExceptionId = userException.getId();
		    // Only ICxServerError is declared; its helper rebuilds it from the exception's stream.
		    if (_userExceptionId.equals(PrideTia.ICxServerErrorHelper.id())) {
			throw PrideTia.ICxServerErrorHelper.read(userException.getInputStream());
		    } else
			throw new UNKNOWN("Unexpected User Exception: " + _userExceptionId); 
		} catch(org.omg.CORBA.portable.RemarshalException remarshalException) {
		} finally {
		    // Runs on every exit; _input stays null when the invoke failed.
		    this._releaseReply(_input);
		}
	    } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("InextElement", _opsClass);
		if (_so == null) continue;
		ITransactionStepEnumerationOperations _self = (ITransactionStepEnumerationOperations) _so.servant;
		try {
		    return _self.InextElement();
		} finally {
		    _servant_postinvoke(_so);
		}
	    }
	}
    }

    /**
     * opsClassCache is still null during static initialization, so the class is loaded once here
     * and cached.
     */
    public static final Class _opsClass = _ITransactionStepEnumerationStub.opsClassCache == null 
						? (_ITransactionStepEnumerationStub.opsClassCache = classForName("PrideTia.ITransactionStepEnumerationOperations")) 
						: _ITransactionStepEnumerationStub.opsClassCache;
 static Class opsClassCache;

    /**
     * Turns the checked ClassNotFoundException into an unchecked error so it can be used in a
     * static field initializer.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch(ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

}
