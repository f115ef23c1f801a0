/*
 * Gives clients a typed proxy for a link object: getters and setters for its event, guard
 * condition and exception name, each a single string. Each call either marshals its argument into
 * a request named after the operation and reads back a string reply, or, when the target lives in
 * this process, calls the servant directly. Both paths run inside a loop that ends only on a
 * return or an exception, so a remarshal or a missing local servant rebuilds the whole call. The
 * static _opsClass is resolved once when the class loads and is the type the local servant is
 * checked against.
 */
package PrideTia;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for IDL interface PrideTia::IModelLink. Each operation is sent as a request
 * marshalled the way IModelLinkPOA reads it, or handed straight to a servant in this process.
 */
public class _IModelLinkStub
	extends _IModelActivityElementStub
	implements IModelLink
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IModelLinkOperations.
	 */
	public static final Class _opsClass =
		_IModelLinkStub.operationsClass == null
		? _IModelLinkStub.operationsClass = classForName("PrideTia.IModelLinkOperations")
		: _IModelLinkStub.operationsClass;

	/**
	 * Builds a stub with no delegate; ObjectImpl needs one for _is_local, _request and
	 * _servant_preinvoke, so the reference must be attached with _set_delegate before any
	 * operation is called.
	 */
	public _IModelLinkStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IModelLink:1.0",
		"IDL:PrideTia/IModelActivityElement:1.0"
	};

	/**
	 * Lists the IModelLink id ahead of the inherited IModelActivityElement id, so this reference
	 * answers to both interfaces.
	 */
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Sets the link's event. Remotely the one string argument is written right after the request
	 * header. Locally the same String object is handed to the servant's IsetEvent without
	 * marshalling.
	 */
	public void IsetEvent(String event)
	{
		// Each pass makes one attempt. Only a return or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			// _is_local is asked again on every pass, so a retry can move a call between the
			// remote and the colocated path.
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// The true flag asks for a reply, so _invoke waits for the server's answer or
					// raises a system exception, even though nothing is read from the reply.
					output = _request("IsetEvent",true);
					output.write_string(event);

					// The operation returns nothing, so the reply body is not read. The reply is
					// still released in finally.
					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					// The id only goes into the message; the exception body in the reply is never
					// read.
					String id = ex.getId();

					// No user exception is declared, so every id is reported as UNKNOWN.
					throw new UNKNOWN(
						"Unexpected User Exception: " + id);
				}

				catch (RemarshalException re)
				{
					// the request is sent again on the next pass
				}

				finally
				{
					// Runs on every exit path; input is still null if _invoke never returned.
					_releaseReply(input);
				}
			}

			else
			{
				// The operation name and _opsClass let the ORB check that the servant implements
				// IModelLinkOperations before handing it back.
				ServantObject dispatch =
					_servant_preinvoke("IsetEvent",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				// The cast holds because _servant_preinvoke was given _opsClass for this type.
				IModelLinkOperations servant =
					(IModelLinkOperations)dispatch.servant;

				try
				{
					// An exception thrown by the servant reaches the caller unchanged, whereas on
					// the remote path a user exception turns into UNKNOWN.
					servant.IsetEvent(event);
					return;
				}

				finally
				{
					// Paired with _servant_preinvoke and runs even when the servant throws.
					_servant_postinvoke(dispatch);
				}
			}
		}

		while (true);
	}

	/**
	 * Reads the event back. The request body is empty and the reply holds one string, returned as
	 * sent, empty string included.
	 */
	public String IgetEvent()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetEvent",true);

					input = _invoke(output);
					// The value is read inside the try because finally releases the reply stream;
					// moving the read after the try would read a released stream.
					String ret = input.read_string();

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();

					throw new UNKNOWN(
						"Unexpected User Exception: " + id);
				}

				catch (RemarshalException re)
				{
					// the request is sent again on the next pass
				}

				finally
				{
					_releaseReply(input);
				}
			}

			else
			{
				ServantObject dispatch =
					_servant_preinvoke("IgetEvent",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelLinkOperations servant =
					(IModelLinkOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetEvent();

					return ret;
				}

				finally
				{
					_servant_postinvoke(dispatch);
				}
			}
		}

		while (true);
	}

	/**
	 * Same request layout as IsetEvent, but sent as IsetGuardCondition with the condition as the
	 * only string.
	 */
	public void IsetGuardCondition(String condition)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IsetGuardCondition",true);
					output.write_string(condition);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();

					throw new UNKNOWN(
						"Unexpected User Exception: " + id);
				}

				catch (RemarshalException re)
				{
					// the request is sent again on the next pass
				}

				finally
				{
					_releaseReply(input);
				}
			}

			else
			{
				ServantObject dispatch =
					_servant_preinvoke("IsetGuardCondition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelLinkOperations servant =
					(IModelLinkOperations)dispatch.servant;

				try
				{
					servant.IsetGuardCondition(condition);
					return;
				}

				finally
				{
					_servant_postinvoke(dispatch);
				}
			}
		}

		while (true);
	}

	/**
	 * Mirror of IgetEvent for the guard condition: an empty request and one string read from the
	 * reply before it is released.
	 */
	public String IgetGuardCondition()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetGuardCondition",true);

					input = _invoke(output);
					String ret = input.read_string();

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();

					throw new UNKNOWN(
						"Unexpected User Exception: " + id);
				}

				catch (RemarshalException re)
				{
					// the request is sent again on the next pass
				}

				finally
				{
					_releaseReply(input);
				}
			}

			else
			{
				ServantObject dispatch =
					_servant_preinvoke("IgetGuardCondition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelLinkOperations servant =
					(IModelLinkOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetGuardCondition();

					return ret;
				}

				finally
				{
					_servant_postinvoke(dispatch);
				}
			}
		}

		while (true);
	}

	/**
	 * Sends the exception name as the single string of IsetExceptionName; a remarshal writes it
	 * again on the next pass.
	 */
	public void IsetExceptionName(String name)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IsetExceptionName",true);
					output.write_string(name);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();

					throw new UNKNOWN(
						"Unexpected User Exception: " + id);
				}

				catch (RemarshalException re)
				{
					// the request is sent again on the next pass
				}

				finally
				{
					_releaseReply(input);
				}
			}

			else
			{
				ServantObject dispatch =
					_servant_preinvoke("IsetExceptionName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelLinkOperations servant =
					(IModelLinkOperations)dispatch.servant;

				try
				{
					servant.IsetExceptionName(name);
					return;
				}

				finally
				{
					_servant_postinvoke(dispatch);
				}
			}
		}

		while (true);
	}

	/**
	 * Returns the exception name read as one narrow string; the colocated path returns the
	 * servant's value without any copy through a stream.
	 */
	public String IgetExceptionName()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetExceptionName",true);

					input = _invoke(output);
					String ret = input.read_string();

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();

					throw new UNKNOWN(
						"Unexpected User Exception: " + id);
				}

				catch (RemarshalException re)
				{
					// the request is sent again on the next pass
				}

				finally
				{
					_releaseReply(input);
				}
			}

			else
			{
				ServantObject dispatch =
					_servant_preinvoke("IgetExceptionName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelLinkOperations servant =
					(IModelLinkOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetExceptionName();

					return ret;
				}

				finally
				{
					_servant_postinvoke(dispatch);
				}
			}
		}

		while (true);
	}

	/**
	 * Turns a missing operations class into NoClassDefFoundError. Because that is an Error, it
	 * leaves the _opsClass initializer unwrapped, and after that the class is in an erroneous
	 * state and later uses fail too.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}

		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Holds its default null while the _opsClass initializer runs first, which then assigns it, so
	 * both fields refer to the same Class.
	 */
	static Class operationsClass;
}
