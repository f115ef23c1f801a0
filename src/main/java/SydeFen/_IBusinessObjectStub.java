/*
 * Client-side CORBA stub for the IBusinessObject interface: each public method sends one named
 * operation, either straight to a servant in the same process or across the ORB. Every method runs
 * the same retry loop. On the local path it borrows the servant with _servant_preinvoke, calls it
 * through IBusinessObjectOperations, and hands it back with _servant_postinvoke in a finally
 * block. On the remote path it writes the arguments in declaration order, invokes, reads the reply
 * and maps user-exception repository ids to typed exceptions through helper classes. All methods
 * share two static values: the repository id list and the lazily loaded operations class passed to
 * every preinvoke.
 */
package SydeFen;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * The plumbing comes from ObjectImpl: _is_local, _request, _invoke, _releaseReply and servant
 * pre/postinvoke all work through the delegate the ORB attaches to this object. The stub declares
 * no instance fields, so all per-call state lives in each method's locals.
 */
public class _IBusinessObjectStub extends ObjectImpl implements IBusinessObject
{

	/**
	 * Fetches the name as an IDL narrow string. The operation declares no user exceptions, so on
	 * the remote path any user exception the server sends back reaches the caller as a CORBA
	 * UNKNOWN system exception that carries the exception's id.
	 */
	public String IgetName()
	{
		// The loop ends only by return or throw. It goes round again when no local servant could
		// be obtained or when the ORB asks for the request to be remarshalled, so each pass starts
		// with a fresh locality check and fresh streams.
		while (true) {
			if (_is_local()) {
				// Passing the operation name and the expected operations class lets the ORB return
				// the servant for a direct Java call. A null result means no usable local servant
				// was available on this pass.
				ServantObject serverObject = _servant_preinvoke("IgetName", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					// The cast depends on preinvoke having been given _opsClass, the
					// IBusinessObjectOperations class loaded at class initialisation, as the type
					// the servant must have.
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						// Nothing is marshalled here: the call runs in this thread on the servant
						// object, and its return value is handed back unchanged.
						String string = operations.IgetName();
						return string;
					} finally {
						// This runs whether the servant call returns or throws, so each successful
						// preinvoke is matched by exactly one postinvoke. Without it, the ORB's
						// per-call servant bookkeeping would stay open after the call.
						_servant_postinvoke(serverObject);
					}
				} else {
					// Going round again re-runs _is_local instead of dropping straight into the
					// remote branch, so the locality decision is made afresh each time.
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					// The true flag asks for a two-way request, so _invoke below waits for the
					// reply and returns it as a stream.
					stream = _request("IgetName", true);
					// A normal reply returns as the input stream. A user exception raised by the
					// server arrives as ApplicationException, and a request the ORB wants sent
					// again arrives as RemarshalException.
					stream_ = _invoke(stream);
					// The result is read as a narrow string, which must match the type the server
					// wrote; the reply is read fully before finally releases it.
					String string = stream_.read_string();
					return string;
				}

				catch (ApplicationException ex) {
					ex.getInputStream();
					// The repository id names the exception the server raised. This operation
					// declares none, so the id is matched against nothing and only ends up in the
					// UNKNOWN message.
					String id = ex.getId();
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					// Retries the whole call. The request stream built on this pass is dropped,
					// and a new one is built on the next pass.
					continue;
				} finally {
					// Runs on every exit from the remote branch. stream_ is still null when
					// _invoke threw before assigning it, as it does for both ApplicationException
					// and RemarshalException.
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Reads the verb as a narrow string. Its single declared user exception, IVerbNotSetException,
	 * is rebuilt from the reply and rethrown; any other id becomes UNKNOWN.
	 */
	public String IgetVerb() throws IVerbNotSetException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetVerb", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						// On the local path the servant's exceptions, checked or unchecked,
						// propagate unchanged because this branch catches nothing. Only the remote
						// branch translates exceptions.
						String string = operations.IgetVerb();
						return string;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetVerb", true);
					stream_ = _invoke(stream);
					String string = stream_.read_string();
					return string;
				}

				catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					// The match is on the exact repository id string the helper reports, so the
					// helper's id and the id the server raises must be identical for the typed
					// exception to be chosen.
					if (id.equals(IVerbNotSetExceptionHelper.id())) {
						// The helper rebuilds the exception's members from the reply, producing a
						// checked exception the caller can catch by type.
						throw IVerbNotSetExceptionHelper.read(ex.getInputStream());
					}
					// An id that matches none of the checks above is wrapped in UNKNOWN, an
					// unchecked CORBA system exception, so code that catches only the declared
					// exception will not intercept it.
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Sends the verb as the only argument and reads no result. The reply is still awaited, so a
	 * rejection from the server reaches the caller as IInvalidVerbException.
	 */
	public void IsetVerb(String verb) throws IInvalidVerbException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetVerb", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetVerb(verb);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetVerb", true);
					// Arguments must be written in the same order and wire types the server reads
					// them; here the request carries a single narrow string.
					stream.write_string(verb);
					// The reply is assigned even though nothing is read from it, so that the
					// finally block can release it.
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					// Only IInvalidVerbException is recognised for this operation; every other id
					// is wrapped in UNKNOWN below.
					if (id.equals(IInvalidVerbExceptionHelper.id())) {
						throw IInvalidVerbExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Looks up an attribute by name and returns it as an int. On the wire the value is an IDL
	 * long, which is 32 bits and so maps exactly onto a Java int. Four declared user exceptions
	 * can come back from the remote path, each recognised by its repository id.
	 */
	public int IgetIntAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
			IAttributeBlankException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetIntAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						// On the local path the name String is handed to the servant as-is, and
						// the servant's own exceptions pass through without any id matching.
						int intAttribute = operations.IgetIntAttribute(attributeName);
						return intAttribute;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetIntAttribute", true);
					// The attribute name goes out as a narrow string, the encoding every
					// name-taking operation in this stub uses.
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					// read_long reads the IDL 32-bit long, not a Java long; a 64-bit read here
					// would consume more bytes than the server wrote.
					int intAttribute = stream_.read_long();
					return intAttribute;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					// The four id checks are separate ifs, and each one throws when it matches, so
					// at most one applies. Control falls through to UNKNOWN only when none match.
					if (id.equals(IAttributeNotSetExceptionHelper.id())) {
						throw IAttributeNotSetExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IAttributeBlankExceptionHelper.id())) {
						throw IAttributeBlankExceptionHelper.read(ex.getInputStream());
					}
					// Ids outside the four declared exceptions end here, wrapped in UNKNOWN with
					// the id kept in the message for diagnosis.
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Same lookup as the int getter, but the reply is a 32-bit IDL float. The same four user
	 * exceptions are mapped in the same order.
	 */
	public float IgetFloatAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
			IAttributeBlankException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetFloatAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						float floatAttribute = operations.IgetFloatAttribute(attributeName);
						return floatAttribute;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetFloatAttribute", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					// The value must be read as a float. Reading a double would take eight bytes
					// where the server wrote four, and would misplace anything after it.
					float floatAttribute = stream_.read_float();
					return floatAttribute;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IAttributeNotSetExceptionHelper.id())) {
						throw IAttributeNotSetExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IAttributeBlankExceptionHelper.id())) {
						throw IAttributeBlankExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the named attribute as a 64-bit IDL double. The name marshalling and exception
	 * mapping are the same as in the other typed getters.
	 */
	public double IgetDoubleAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
			IAttributeBlankException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetDoubleAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						double doubleAttribute = operations.IgetDoubleAttribute(attributeName);
						return doubleAttribute;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetDoubleAttribute", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					// read_double pairs with a double written by the server; the float and double
					// getters are not interchangeable on the wire.
					double doubleAttribute = stream_.read_double();
					return doubleAttribute;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IAttributeNotSetExceptionHelper.id())) {
						throw IAttributeNotSetExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IAttributeBlankExceptionHelper.id())) {
						throw IAttributeBlankExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the named attribute's text, read as a wide string. The name, verb and date getters
	 * use narrow strings instead.
	 */
	public String IgetStringAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
			IAttributeBlankException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetStringAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String stringAttribute = operations.IgetStringAttribute(attributeName);
						return stringAttribute;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetStringAttribute", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					// read_wstring must pair with a wide string written by the server; mixing
					// narrow and wide forms breaks reading of the reply.
					String stringAttribute = stream_.read_wstring();
					return stringAttribute;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IAttributeNotSetExceptionHelper.id())) {
						throw IAttributeNotSetExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IAttributeBlankExceptionHelper.id())) {
						throw IAttributeBlankExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Has the same wire shape as the string getter: a narrow-string name goes out and a
	 * wide-string value comes back. The same four exceptions are mapped.
	 */
	public String IgetLongTextAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
			IAttributeBlankException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetLongTextAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String longTextAttribute = operations.IgetLongTextAttribute(attributeName);
						return longTextAttribute;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetLongTextAttribute", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					// A wide string again, so long-text values and string values travel in the
					// same character form.
					String longTextAttribute = stream_.read_wstring();
					return longTextAttribute;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IAttributeNotSetExceptionHelper.id())) {
						throw IAttributeNotSetExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IAttributeBlankExceptionHelper.id())) {
						throw IAttributeBlankExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the date attribute as a plain string rather than a date type; this stub does no
	 * parsing or format checking.
	 */
	public String IgetDateAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
			IAttributeBlankException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetDateAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String dateAttribute = operations.IgetDateAttribute(attributeName);
						return dateAttribute;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetDateAttribute", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					// Read as a narrow string, unlike the string and long-text getters;
					// IsetDateAttribute writes date values in the same narrow form.
					String dateAttribute = stream_.read_string();
					return dateAttribute;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IAttributeNotSetExceptionHelper.id())) {
						throw IAttributeNotSetExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IAttributeBlankExceptionHelper.id())) {
						throw IAttributeBlankExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns a boolean attribute. The name marshalling and the four-way exception mapping are the
	 * same as in the other typed getters.
	 */
	public boolean IgetBooleanAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException, IInvalidAttributeTypeException,
			IAttributeBlankException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetBooleanAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						boolean booleanAttribute = operations.IgetBooleanAttribute(attributeName);
						return booleanAttribute;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetBooleanAttribute", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					// An IDL boolean is read back as a Java boolean; the type must match what the
					// server wrote for this operation.
					boolean booleanAttribute = stream_.read_boolean();
					return booleanAttribute;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IAttributeNotSetExceptionHelper.id())) {
						throw IAttributeNotSetExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IAttributeBlankExceptionHelper.id())) {
						throw IAttributeBlankExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the business object held in the named attribute. The remote result is read by
	 * IBusinessObjectHelper, while the local path returns whatever object the servant returns.
	 */
	public IBusinessObject IgetBusinessObjectAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException,
			IInvalidAttributeTypeException, IAttributeBlankException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetBusinessObjectAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						IBusinessObject _result = operations.IgetBusinessObjectAttribute(attributeName);
						return _result;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = _request("IgetBusinessObjectAttribute", true);
					_output.write_string(attributeName);
					_input = _invoke(_output);
					// The helper reads the value from the reply stream; this must happen before
					// the finally block releases that stream.
					IBusinessObject _result = IBusinessObjectHelper.read(_input);
					return _result;
				} catch (ApplicationException _ex) {
					_ex.getInputStream();
					String _id = _ex.getId();
					// Written as an else-if chain, which behaves the same as the separate ifs in
					// the other getters, since every branch ends in a throw.
					if (_id.equals(IAttributeNotSetExceptionHelper.id())) {
						throw IAttributeNotSetExceptionHelper.read(_ex.getInputStream());
					} else if (_id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(_ex.getInputStream());
					} else if (_id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(_ex.getInputStream());
					} else if (_id.equals(IAttributeBlankExceptionHelper.id())) {
						throw IAttributeBlankExceptionHelper.read(_ex.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _id);
					}
				} catch (RemarshalException _ex) {
					continue;
				} finally {
					_releaseReply(_input);
				}
			}
		}
	}

	/**
	 * Returns an IBusinessObjectArray, read as a whole by its helper. The exception mapping is the
	 * same as in the single-object getter.
	 */
	public IBusinessObjectArray IgetBusinessObjectArrayAttribute(String attributeName) throws IAttributeNotSetException, IInvalidAttributeNameException,
			IInvalidAttributeTypeException, IAttributeBlankException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetBusinessObjectArrayAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						IBusinessObjectArray _result = operations.IgetBusinessObjectArrayAttribute(attributeName);
						return _result;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = _request("IgetBusinessObjectArrayAttribute", true);
					_output.write_string(attributeName);
					_input = _invoke(_output);
					// The array helper reads the entire value in one call, so the reply must hold
					// the array's complete encoding.
					IBusinessObjectArray _result = IBusinessObjectArrayHelper.read(_input);
					return _result;
				} catch (ApplicationException _ex) {
					_ex.getInputStream();
					String _id = _ex.getId();
					if (_id.equals(IAttributeNotSetExceptionHelper.id())) {
						throw IAttributeNotSetExceptionHelper.read(_ex.getInputStream());
					} else if (_id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(_ex.getInputStream());
					} else if (_id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(_ex.getInputStream());
					} else if (_id.equals(IAttributeBlankExceptionHelper.id())) {
						throw IAttributeBlankExceptionHelper.read(_ex.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _id);
					}
				} catch (RemarshalException _ex) {
					continue;
				} finally {
					_releaseReply(_input);
				}
			}
		}
	}

	/**
	 * Sets the named attribute from a float and returns nothing. The type exception is checked
	 * before the name exception, and any other id becomes UNKNOWN.
	 */
	public void IsetFloatAttribute(String attributeName, float value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetFloatAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetFloatAttribute(attributeName, value);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetFloatAttribute", true);
					// The name is written first, then the value, because the server reads the two
					// arguments in that order; swapping the writes would garble the request.
					stream.write_string(attributeName);
					// The value is written as a 32-bit IDL float, the counterpart of read_float in
					// IgetFloatAttribute.
					stream.write_float(value);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Sets the named attribute from an int, sent as an IDL long, the 32-bit type, to match the int
	 * getter.
	 */
	public void IsetIntAttribute(String attributeName, int value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetIntAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetIntAttribute(attributeName, value);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetIntAttribute", true);
					stream.write_string(attributeName);
					// write_long takes the Java int unchanged, so every int value, negative ones
					// included, fits without truncation.
					stream.write_long(value);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Sets a string attribute. The name is sent narrow and the value wide, mirroring
	 * IgetStringAttribute.
	 */
	public void IsetStringAttribute(String attributeName, String value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetStringAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetStringAttribute(attributeName, value);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetStringAttribute", true);
					stream.write_string(attributeName);
					// The value is sent as a wide string, the counterpart of read_wstring in
					// IgetStringAttribute.
					stream.write_wstring(value);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Sets a long-text attribute with the same wire shape as IsetStringAttribute: a narrow name
	 * and a wide value.
	 */
	public void IsetLongTextAttribute(String attributeName, String value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetLongTextAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetLongTextAttribute(attributeName, value);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetLongTextAttribute", true);
					stream.write_string(attributeName);
					// A wide string, so long text shares the string setter's character range.
					stream.write_wstring(value);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Sets a date attribute given as a string; both the name and the value go out as narrow
	 * strings.
	 */
	public void IsetDateAttribute(String attributeName, String value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetDateAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetDateAttribute(attributeName, value);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetDateAttribute", true);
					stream.write_string(attributeName);
					// Narrow here, matching IgetDateAttribute's read_string; changing one side
					// without the other would break date round trips.
					stream.write_string(value);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Sets a double attribute; the value travels as a 64-bit IDL double after the name.
	 */
	public void IsetDoubleAttribute(String attributeName, double value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetDoubleAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetDoubleAttribute(attributeName, value);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetDoubleAttribute", true);
					stream.write_string(attributeName);
					// write_double pairs with read_double in IgetDoubleAttribute.
					stream.write_double(value);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Sets a boolean attribute after the narrow-string name. The type and name exceptions are
	 * mapped in that order.
	 */
	public void IsetBooleanAttribute(String attributeName, boolean value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetBooleanAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetBooleanAttribute(attributeName, value);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetBooleanAttribute", true);
					stream.write_string(attributeName);
					// The boolean is written in its IDL form, matching read_boolean in
					// IgetBooleanAttribute.
					stream.write_boolean(value);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Stores a business object in the named attribute. Remotely the value is written by
	 * IBusinessObjectHelper; locally the Java reference is passed to the servant as-is.
	 */
	public void IsetBusinessObjectAttribute(String attributeName, IBusinessObject value) throws IInvalidAttributeTypeException, IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetBusinessObjectAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetBusinessObjectAttribute(attributeName, value);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetBusinessObjectAttribute", true);
					stream.write_string(attributeName);
					// The helper writes value in IBusinessObject's wire form; it must follow the
					// name because the server reads the arguments in that order.
					IBusinessObjectHelper.write(stream, value);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Stores an IBusinessObjectArray in the named attribute. The array helper writes the value
	 * after the name, and the exception mapping matches the other setters.
	 */
	public void IsetBusinessObjectArrayAttribute(String attributeName, IBusinessObjectArray value) throws IInvalidAttributeTypeException,
			IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetBusinessObjectArrayAttribute", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetBusinessObjectArrayAttribute(attributeName, value);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetBusinessObjectArrayAttribute", true);
					stream.write_string(attributeName);
					// The whole array is written by its helper in one call, mirroring the single
					// read in IgetBusinessObjectArrayAttribute.
					IBusinessObjectArrayHelper.write(stream, value);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeTypeExceptionHelper.id())) {
						throw IInvalidAttributeTypeExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Asks the target for a duplicate and returns it as an IBusinessObject. ICxAccessError is the
	 * only user exception mapped; any other id becomes UNKNOWN.
	 */
	public IBusinessObject Iduplicate() throws ICxAccessError
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("Iduplicate", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						IBusinessObject _result = operations.Iduplicate();
						return _result;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream _output = null;
				InputStream _input = null;
				try {
					_output = _request("Iduplicate", true);
					_input = _invoke(_output);
					// The duplicate is read through IBusinessObjectHelper, the same way
					// IgetBusinessObjectAttribute reads its result.
					IBusinessObject _result = IBusinessObjectHelper.read(_input);
					return _result;
				} catch (ApplicationException _ex) {
					_ex.getInputStream();
					String _id = _ex.getId();
					if (_id.equals(ICxAccessErrorHelper.id())) {
						throw ICxAccessErrorHelper.read(_ex.getInputStream());
					} else {
						throw new UNKNOWN("Unexpected User Exception: " + _id);
					}
				} catch (RemarshalException _ex) {
					continue;
				} finally {
					_releaseReply(_input);
				}
			}
		}
	}

	/**
	 * Sends a key as a narrow string and reads the matching info back as a wide string.
	 * IInvalidAttributeNameException and IValueNotSetException are the two exceptions mapped.
	 */
	public String IgetAppSpecificInfo(String key) throws IInvalidAttributeNameException, IValueNotSetException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetAppSpecificInfo", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String appSpecificInfo = operations.IgetAppSpecificInfo(key);
						return appSpecificInfo;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetAppSpecificInfo", true);
					// The key is marshalled exactly like an attribute name, as a narrow string.
					stream.write_string(key);
					stream_ = _invoke(stream);
					String appSpecificInfo = stream_.read_wstring();
					return appSpecificInfo;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IValueNotSetExceptionHelper.id())) {
						throw IValueNotSetExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Takes no arguments and reads a wide string. IValueNotSetException is the only user exception
	 * recognised.
	 */
	public String IgetBOAppSpecificInfo() throws IValueNotSetException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetBOAppSpecificInfo", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String info = operations.IgetBOAppSpecificInfo();
						return info;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetBOAppSpecificInfo", true);
					stream_ = _invoke(stream);
					// A wide string, the same form IgetAppSpecificInfo uses for its result.
					String info = stream_.read_wstring();
					return info;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IValueNotSetExceptionHelper.id())) {
						throw IValueNotSetExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the attribute's default value as a wide string whatever the attribute's own type, so
	 * a caller that needs a number must parse the text.
	 */
	public String IgetDefaultValue(String attributeName) throws IInvalidAttributeNameException, IValueNotSetException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetDefaultValue", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String defaultValue = operations.IgetDefaultValue(attributeName);
						return defaultValue;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetDefaultValue", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					// The value is always read as a wide string, so the server must send text here
					// even for numeric attributes.
					String defaultValue = stream_.read_wstring();
					return defaultValue;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IValueNotSetExceptionHelper.id())) {
						throw IValueNotSetExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Asks the target for a boolean flag on the named attribute. Unlike IisBlankValue, it also
	 * maps IValueNotSetException.
	 */
	public boolean IisIgnoreValue(String attributeName) throws IInvalidAttributeNameException, IValueNotSetException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IisIgnoreValue", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						boolean ignoreValue = operations.IisIgnoreValue(attributeName);
						return ignoreValue;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IisIgnoreValue", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					// The flag comes straight from the reply; the stub keeps no state, so each
					// query goes to the target again.
					boolean ignoreValue = stream_.read_boolean();
					return ignoreValue;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					if (id.equals(IValueNotSetExceptionHelper.id())) {
						throw IValueNotSetExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns a boolean for the named attribute; only the name exception is declared, so no
	 * value-not-set case can reach the caller as a typed exception.
	 */
	public boolean IisBlankValue(String attributeName) throws IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IisBlankValue", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						boolean blankValue = operations.IisBlankValue(attributeName);
						return blankValue;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IisBlankValue", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					boolean blankValue = stream_.read_boolean();
					return blankValue;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Sends only the attribute name and returns nothing; the target changes its own state, and the
	 * stub keeps no copy.
	 */
	public void IsetAttributeToBlank(String attributeName) throws IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetAttributeToBlank", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetAttributeToBlank(attributeName);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetAttributeToBlank", true);
					stream.write_string(attributeName);
					// The reply is still awaited and assigned, so an
					// IInvalidAttributeNameException raised by the server reaches the caller.
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Sends only the attribute name and returns nothing; its wire shape and exception mapping are
	 * the same as IsetAttributeToBlank.
	 */
	public void IsetAttributeToIgnore(String attributeName) throws IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetAttributeToIgnore", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetAttributeToIgnore(attributeName);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetAttributeToIgnore", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the target's text form as a wide string. This is a separate operation from Java's
	 * toString, which this stub does not override.
	 */
	public String ItoString()
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("ItoString", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String string = operations.ItoString();
						return string;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("ItoString", true);
					stream_ = _invoke(stream);
					// Read as a wide string, unlike IgetName's narrow read, so the two text
					// results cannot be swapped on the wire.
					String string = stream_.read_wstring();
					return string;
				}

				catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					// No user exceptions are declared for this operation, so any id from the
					// server is reported through UNKNOWN.
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Asks whether the named attribute is a key; the boolean is produced by the target, and
	 * unknown names come back as IInvalidAttributeNameException.
	 */
	public boolean IisKey(String attributeName) throws IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IisKey", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						boolean key = operations.IisKey(attributeName);
						return key;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IisKey", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					boolean key = stream_.read_boolean();
					return key;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Asks whether the named attribute is required. Its wire shape is the same as IisKey: a narrow
	 * name goes out and a boolean comes back.
	 */
	public boolean IisRequired(String attributeName) throws IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IisRequired", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						boolean required = operations.IisRequired(attributeName);
						return required;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IisRequired", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					boolean required = stream_.read_boolean();
					return required;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * The comparison runs on the target. The remote path writes obj2 through IBusinessObjectHelper
	 * and reads back a boolean, while the local path passes obj2 directly. No user exceptions are
	 * declared.
	 */
	public boolean Iequals(IBusinessObject obj2)
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("Iequals", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						boolean equals = operations.Iequals(obj2);
						return equals;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("Iequals", true);
					// obj2 is the only argument and goes out through the helper, so what the
					// server compares is whatever that helper encodes.
					IBusinessObjectHelper.write(stream, obj2);
					stream_ = _invoke(stream);
					boolean equals = stream_.read_boolean();
					return equals;
				}

				catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Same wire shape as Iequals, but a separate operation name, so the target decides what "keys"
	 * covers; no user exceptions are declared.
	 */
	public boolean IequalsKeys(IBusinessObject obj2)
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IequalsKeys", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						boolean equalsKeys = operations.IequalsKeys(obj2);
						return equalsKeys;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IequalsKeys", true);
					IBusinessObjectHelper.write(stream, obj2);
					stream_ = _invoke(stream);
					boolean equalsKeys = stream_.read_boolean();
					return equalsKeys;
				}

				catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the named attribute's type as an int code, read as an IDL long; this stub passes the
	 * code through and does not interpret it.
	 */
	public int IgetAttributeType(String attributeName) throws IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetAttributeType", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						int attributeType = operations.IgetAttributeType(attributeName);
						return attributeType;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetAttributeType", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					int attributeType = stream_.read_long();
					return attributeType;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the same kind of type code, but the attribute is chosen by position. The position is
	 * written as an IDL long, and a position the server rejects comes back as
	 * IInvalidIndexException.
	 */
	public int IgetAttributeTypeAtIndex(int position) throws IInvalidIndexException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetAttributeTypeAtIndex", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						int typeAtIndex = operations.IgetAttributeTypeAtIndex(position);
						return typeAtIndex;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetAttributeTypeAtIndex", true);
					// The position is the only argument; a Java int fits the 32-bit IDL long
					// without conversion.
					stream.write_long(position);
					stream_ = _invoke(stream);
					int typeAtIndex = stream_.read_long();
					return typeAtIndex;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidIndexExceptionHelper.id())) {
						throw IInvalidIndexExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Asks whether the named attribute holds multiple values; the boolean answer and the name
	 * exception follow the pattern of IisKey.
	 */
	public boolean IisAttributeMultipleCardinality(String attributeName) throws IInvalidAttributeNameException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IisAttributeMultipleCardinality", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						boolean attributeMultipleCardinality = operations.IisAttributeMultipleCardinality(attributeName);
						return attributeMultipleCardinality;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IisAttributeMultipleCardinality", true);
					stream.write_string(attributeName);
					stream_ = _invoke(stream);
					boolean attributeMultipleCardinality = stream_.read_boolean();
					return attributeMultipleCardinality;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidAttributeNameExceptionHelper.id())) {
						throw IInvalidAttributeNameExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Loads attribute values from externally formatted data. The data goes as a wide string and
	 * the mime type as a narrow string, in that order, and malformed input comes back as
	 * IMalFormedDataException.
	 */
	public void IsetAttributes(String externalData, String mimeType) throws IMalFormedDataException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IsetAttributes", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						operations.IsetAttributes(externalData, mimeType);
						return;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IsetAttributes", true);
					// The data comes before the mime type, and the data is written wide while the
					// mime type is narrow; both the order and the string forms must match the
					// server.
					stream.write_wstring(externalData);
					stream.write_string(mimeType);
					stream_ = _invoke(stream);
					return;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IMalFormedDataExceptionHelper.id())) {
						throw IMalFormedDataExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Works in the opposite direction to IsetAttributes: the mime type goes out as a narrow string
	 * and the formatted data comes back as a wide string.
	 */
	public String ItoExternalForm(String mimeType) throws IMalFormedDataException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("ItoExternalForm", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String ouput = operations.ItoExternalForm(mimeType);
						return ouput;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("ItoExternalForm", true);
					stream.write_string(mimeType);
					stream_ = _invoke(stream);
					// The wide form here matches the wide form IsetAttributes uses for incoming
					// data.
					String ouput = stream_.read_wstring();
					return ouput;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IMalFormedDataExceptionHelper.id())) {
						throw IMalFormedDataExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Takes no arguments and returns the target's serialized form as a wide string; no user
	 * exceptions are declared, so server-side failures appear as UNKNOWN or as other system
	 * exceptions.
	 */
	public String Iserialize()
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("Iserialize", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String string = operations.Iserialize();
						return string;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("Iserialize", true);
					stream_ = _invoke(stream);
					String string = stream_.read_wstring();
					return string;
				}

				catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the attribute count as an IDL long. Together with IgetAttributeName and
	 * IgetAttributeTypeAtIndex, it supports looking up attributes by position.
	 */
	public int IgetAttributeCount()
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetAttributeCount", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						int count = operations.IgetAttributeCount();
						return count;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetAttributeCount", true);
					stream_ = _invoke(stream);
					// The count is read as a 32-bit value; no range check is done here, so a
					// negative value would reach the caller unchanged.
					int count = stream_.read_long();
					return count;
				}

				catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * Returns the name at a position. The position goes out as an IDL long, the name comes back as
	 * a narrow string, and a position the server rejects is reported as IInvalidIndexException.
	 */
	public String IgetAttributeName(int position) throws IInvalidIndexException
	{
		while (true) {
			if (_is_local()) {
				ServantObject serverObject = _servant_preinvoke("IgetAttributeName", _IBusinessObjectStub._opsClass);
				if (serverObject != null) {
					IBusinessObjectOperations operations = (IBusinessObjectOperations) serverObject.servant;
					try {
						String attributeName = operations.IgetAttributeName(position);
						return attributeName;
					} finally {
						_servant_postinvoke(serverObject);
					}
				} else {
					continue;
				}
			} else {
				OutputStream stream = null;
				InputStream stream_ = null;
				try {
					stream = _request("IgetAttributeName", true);
					stream.write_long(position);
					stream_ = _invoke(stream);
					// A narrow string, the same form used wherever this stub sends an attribute
					// name, so a returned name can be passed straight back to the name-based
					// methods.
					String attributeName = stream_.read_string();
					return attributeName;
				} catch (ApplicationException ex) {
					ex.getInputStream();
					String id = ex.getId();
					if (id.equals(IInvalidIndexExceptionHelper.id())) {
						throw IInvalidIndexExceptionHelper.read(ex.getInputStream());
					}
					throw new UNKNOWN("Unexpected User Exception: " + id);
				} catch (RemarshalException ex) {
					continue;
				} finally {
					_releaseReply(stream_);
				}
			}
		}
	}

	/**
	 * The repository ids this stub reports through _ids; the single entry names the IDL interface
	 * this stub speaks for.
	 */
	private static String[] _ids_list = { "IDL:SydeFen/IBusinessObject:1.0" };
	/**
	 * This runs at class initialisation. opsClassCache is declared further down with no
	 * initializer, so it is still null here, the first branch runs, and the operations class is
	 * loaded by name. If that class is missing, class initialisation fails with the
	 * NoClassDefFoundError from loadClass.
	 */
	public static final Class _opsClass = _IBusinessObjectStub.opsClassCache == null ? (_IBusinessObjectStub.opsClassCache = _IBusinessObjectStub
			.loadClass("SydeFen.IBusinessObjectOperations")) : _IBusinessObjectStub.opsClassCache;

	/**
	 * Returns the shared static array itself rather than a copy, so a caller that writes into it
	 * changes the ids every instance reports.
	 */
	public String[] _ids()
	{
		return _IBusinessObjectStub._ids_list;
	}

	// Cached operations class, filled in while _opsClass is initialised
	static Class opsClassCache;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * the method can be called from a static field initializer, which may not throw checked
	 * exceptions. The exception message is kept.
	 */
	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
