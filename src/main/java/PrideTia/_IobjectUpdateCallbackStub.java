/*
 * Client-side proxy for an IobjectUpdateCallback object, with one operation that returns a client
 * id string and one that delivers an IobjectUpdateDef and returns nothing. Both go directly to a
 * collocated servant when the ORB can provide one. Otherwise they marshal a request and wait for
 * the reply, looping again on a missing servant or a remarshal request. Neither operation declares
 * user exceptions, so any user exception from the server surfaces as UNKNOWN.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

    // instance of Stub
    public class _IobjectUpdateCallbackStub extends ObjectImpl
	implements PrideTia.IobjectUpdateCallback {


	//////////////////////////// interface stubs /////////////////////////////
	// operations
	public String IgetClientID() {
	 while (true) {
	 String result = null;
	 if (_is_local()) {
	     // direct invocation
	     org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IgetClientID",_opsClass);
	     // A null servant sends control back to the top of the loop, where locality is checked
	     // afresh.
	     if (_so == null) {
		 // servant not available locally, try again
		 continue;
	     }
	     PrideTia.IobjectUpdateCallbackOperations _self = (PrideTia.IobjectUpdateCallbackOperations) _so.servant;
	     try {
		 result = _self.IgetClientID();
	     } finally {
		 // Pairs the earlier _servant_preinvoke even when the servant throws.
		 _servant_postinvoke(_so);
	     }
	     return result;
	 } else {
	     InputStream _is = null;
	     try {
		 OutputStream _os = _request("IgetClientID",true);
		 _is = _invoke(_os);
		 // The whole reply is a single string.
		 result = _is.read_string();
		 return result;
	     } catch(RemarshalException _ex) {
		 // retry the request
	     } catch(ApplicationException _ex) {
			_ex.getInputStream();
			String _id = _ex.getId();
			throw new UNKNOWN ("Unexpected User Exception: " + _id);
	     } finally {
		 // The reply stream is released on every exit, including the silent retry after a
		 // RemarshalException.
		 _releaseReply(_is);
	     }
	 }
	 }
	}
										
										
	public void InotifyCallback(PrideTia.IobjectUpdateDef updateData) {
	 while (true) {
	 if (_is_local()) {
	     // direct invocation
	     org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("InotifyCallback",_opsClass);
	     if (_so == null) {
		 // servant not available locally, try again
		 continue;
	     }
	     PrideTia.IobjectUpdateCallbackOperations _self = (PrideTia.IobjectUpdateCallbackOperations) _so.servant;
	     try {
		 // The update object is passed as is, without marshalling, in the local branch.
		 _self.InotifyCallback(updateData);
	     } finally {
		 _servant_postinvoke(_so);
	     }
	     // A void operation ends the loop here, once the servant has run and postinvoke has been
	     // called.
	     return;
	 } else {
	     InputStream _is = null;
	     try {
		 // Although nothing is returned, the true flag asks for a reply, so the caller waits for
		 // the server to finish and server-side exceptions still come back.
		 OutputStream _os = _request("InotifyCallback",true);
		     PrideTia.IobjectUpdateDefHelper.write(_os,updateData);
		 // The reply carries no data; it is kept in _is only so the finally block can release it.
		 _is = _invoke(_os);
		 return;
	     } catch(RemarshalException _ex) {
		 // retry the request
	     } catch(ApplicationException _ex) {
			_ex.getInputStream();
			String _id = _ex.getId();
			throw new UNKNOWN ("Unexpected User Exception: " + _id);
	     } finally {
		 _releaseReply(_is);
	     }
	 }
	 }
	}
										
									
	/**
	 * Evaluated while cachedOpsClass is still null, so loadClass runs once and both fields receive
	 * the loaded class.
	 */
	public static final Class _opsClass = (_IobjectUpdateCallbackStub.cachedOpsClass == null)
	 ? (_IobjectUpdateCallbackStub.cachedOpsClass = loadClass("PrideTia.IobjectUpdateCallbackOperations"))
	 : _IobjectUpdateCallbackStub.cachedOpsClass;

	//////////////////////////// internal methods /////////////////////////////

	public String[] _ids() {
	 return __ids;
	}

	/**
	 * The ORB compares this repository id with the target object's type, so it must equal the
	 * server's id exactly.
	 */
	private static String[] __ids = {
	 "IDL:PrideTia/IobjectUpdateCallback:1.0"};

	static Class cachedOpsClass;
	static Class loadClass (String className) {
	 try {
	     return Class.forName (className);
	 } catch (ClassNotFoundException ex) {
	     // Turning the checked exception into an Error makes static initialization of the stub
	     // fail when the operations class is absent.
	     throw new NoClassDefFoundError (ex.getMessage());
	 } 
	}

    }  // of _IobjectUpdateCallbackStub
