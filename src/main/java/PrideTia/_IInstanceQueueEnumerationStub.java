/*
 * Client-side proxy for an enumeration object that may live in another process or in this one.
 * Each call checks _is_local. If it is false, the call sends a request by operation name through
 * the ORB and reads a boolean or ISequencedItem from the reply. Otherwise it fetches the servant
 * with _servant_preinvoke and calls its operations interface directly. Both methods share the
 * retry loop, the operations class loaded at class initialization and the unchecked rethrow
 * helper.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IInstanceQueueEnumerationStub extends ObjectImpl implements IInstanceQueueEnumeration {
	/**
	 * Runs during static initialization. opsClassCache is declared later and has no initializer,
	 * so it is still null here; loadClass therefore runs, and its result stays cached afterwards.
	 */
	public static final Class _opsClass = _IInstanceQueueEnumerationStub.opsClassCache == null ? (_IInstanceQueueEnumerationStub.opsClassCache = loadClass("PrideTia.IInstanceQueueEnumerationOperations")) : _IInstanceQueueEnumerationStub.opsClassCache;
	private static String[] repositoryIds = new String[]{"IDL:PrideTia/IInstanceQueueEnumeration:1.0"};
	static Class opsClassCache;

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] _ids() {
		return repositoryIds;
	}

	public boolean IhasMoreElements() {
		// The loop ends only by returning or throwing. A RemarshalException on the remote path, or
		// a null servant on the local path, falls through to another attempt.
		while(true) {
			try {
				if(!this._is_local()) {
					OutputStream output = null;
					InputStream input = null;
					try {
						// Passing true marks the request as expecting a reply, which is read from
						// the stream _invoke returns.
						output = this._request("IhasMoreElements", true);
						input = this._invoke(output);
						boolean result = input.read_boolean();
						boolean value = result;
						return value;
					} catch(ApplicationException exception) {
						exception.getInputStream();
						String exceptionId = exception.getId();
						// No user exception is mapped here, so any ApplicationException becomes a
						// CORBA UNKNOWN carrying the received repository id.
						throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
					} catch(RemarshalException exception) {
						// the request has to be sent again
					} finally {
						// Runs on every exit, including the retry path; input is still null if
						// _request or _invoke threw.
						this._releaseReply(input);
					}
					continue;
				}

				// A null result means no local servant is usable for this call, and the loop tries
				// again.
				ServantObject servantObject = this._servant_preinvoke("IhasMoreElements", _opsClass);
				if(servantObject != null) {
					boolean value;
					IInstanceQueueEnumerationOperations self;
					self = (IInstanceQueueEnumerationOperations)servantObject.servant;
					boolean result;
					try {
						result = self.IhasMoreElements();
					} finally {
						// Postinvoke sits in finally so that it pairs with preinvoke even when the
						// servant throws.
						this._servant_postinvoke(servantObject);
					}

					value = result;
					return value;
				}
			}catch(Throwable thrown){
				// Passes the original throwable on unwrapped, including the UNKNOWN built above
				// and any checked exception.
				throw rethrow(thrown);
			}
		}
	}

	public ISequencedItem InextElement() {
		while(true) {
			try {
				if(!this._is_local()) {
					OutputStream output = null;
					InputStream input = null;
					try {
						output = this._request("InextElement", true);
						input = this._invoke(output);
						ISequencedItem result = ISequencedItemHelper.read(input);
						ISequencedItem value = result;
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

				ServantObject servantObject = this._servant_preinvoke("InextElement", _opsClass);
				if(servantObject != null) {
					ISequencedItem value;
					IInstanceQueueEnumerationOperations self;
					self = (IInstanceQueueEnumerationOperations)servantObject.servant;
					ISequencedItem result;
					try {
						result = self.InextElement();
					} finally {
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

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException exception) {
			// A missing class becomes an Error, which fails this stub's class initialization.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	// throws any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
		// T is inferred as RuntimeException at the call site and the cast is erased, so no throws
		// clause is needed while the object thrown stays unchanged. The return type only lets
		// callers write throw rethrow(...).
		throw (T)t;
	}
}
