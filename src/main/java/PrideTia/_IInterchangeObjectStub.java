/*
 * Client-side proxy whose IgetName returns a string and whose IreadyToStop returns a boolean. When
 * _is_local is false, each call marshals a request by operation name and unmarshals the reply.
 * Otherwise it calls the in-process servant's operations interface between _servant_preinvoke and
 * _servant_postinvoke. Retrying on RemarshalException or a null servant, loading the operations
 * class once, and rethrowing unchecked all work as in the enumeration stub.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IInterchangeObjectStub extends ObjectImpl implements IInterchangeObject {
	/**
	 * opsClassCache is still null when this initializer runs, because that field is declared below
	 * it without a value, so the class is always loaded here.
	 */
	public static final Class _opsClass = _IInterchangeObjectStub.opsClassCache == null ? (_IInterchangeObjectStub.opsClassCache = loadClass("PrideTia.IInterchangeObjectOperations")) : _IInterchangeObjectStub.opsClassCache;
	private static String[] repositoryIds = new String[]{"IDL:PrideTia/IInterchangeObject:1.0"};
	static Class opsClassCache;

	public String[] _ids() {
		return repositoryIds;
	}

	public String IgetName() {
		// Repeats until a reply or servant result is returned or an exception escapes.
		while(true) {
			try {
				if(!this._is_local()) {
					OutputStream output = null;
					InputStream input = null;
					try {
						output = this._request("IgetName", true);
						input = this._invoke(output);
						// read_string consumes the reply body; the finally block below then
						// releases the reply.
						String result = input.read_string();
						String value = result;
						return value;
					} catch(ApplicationException exception) {
						exception.getInputStream();
						String exceptionId = exception.getId();
						// Any user exception reported by the server surfaces as UNKNOWN with its
						// repository id.
						throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
					} catch(RemarshalException exception) {
						// the request has to be sent again
					} finally {
						this._releaseReply(input);
					}
					continue;
				}

				// Null means the local path is unavailable for this attempt; control loops back
				// and checks _is_local again.
				ServantObject servantObject = this._servant_preinvoke("IgetName", _opsClass);
				if(servantObject != null) {
					String value;
					IInterchangeObjectOperations self;
					self = (IInterchangeObjectOperations)servantObject.servant;
					String result;
					try {
						result = self.IgetName();
					} finally {
						// Always runs after the servant call, so the ORB's local-call state is
						// closed even on failure.
						this._servant_postinvoke(servantObject);
					}

					value = result;
					return value;
				}
			}catch(Throwable thrown){
				throw rethrow(thrown);
			}
		}
	}

	public boolean IreadyToStop() {
		while(true) {
			try {
				if(!this._is_local()) {
					OutputStream output = null;
					InputStream input = null;
					try {
						output = this._request("IreadyToStop", true);
						input = this._invoke(output);
						boolean result = input.read_boolean();
						boolean value = result;
						return value;
					} catch(ApplicationException exception) {
						exception.getInputStream();
						String exceptionId = exception.getId();
						throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
					} catch(RemarshalException exception) {
						// the request has to be sent again
					} finally {
						this._releaseReply(input);
					}
					continue;
				}

				ServantObject servantObject = this._servant_preinvoke("IreadyToStop", _opsClass);
				if(servantObject != null) {
					boolean value;
					IInterchangeObjectOperations self;
					self = (IInterchangeObjectOperations)servantObject.servant;
					boolean result;
					try {
						result = self.IreadyToStop();
					} finally {
						this._servant_postinvoke(servantObject);
					}

					value = result;
					return value;
				}
			}catch(Throwable thrown){
				// Rethrows unchanged, so callers see the original system or checked exception.
				throw rethrow(thrown);
			}
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException exception) {
			// Converts the checked lookup failure into an Error, which aborts static
			// initialization of this stub.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	// throws any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
		// The cast is unchecked and erased, so the original throwable leaves without wrapping.
		throw (T)t;
	}
}
