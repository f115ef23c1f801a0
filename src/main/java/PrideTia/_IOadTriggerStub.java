/*
 * Proxies a trigger object with two void operations that take no arguments, start and testAlive.
 * Each call either sends a request with an empty body and waits for the reply, or, when the
 * servant lives in this process, invokes it between _servant_preinvoke and _servant_postinvoke. A
 * remarshal or a null dispatch makes the loop rebuild the call from the start, and only a return
 * or an exception leaves it.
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
 * Client stub for IDL interface PrideTia::IOadTrigger. Each operation is sent as a request
 * marshalled the way IOadTriggerPOA reads it, or handed straight to a servant in this process.
 */
public class _IOadTriggerStub
	extends ObjectImpl
	implements IOadTrigger
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IOadTriggerOperations.
	 */
	public static final Class _opsClass =
		_IOadTriggerStub.operationsClass == null
		? _IOadTriggerStub.operationsClass = classForName("PrideTia.IOadTriggerOperations")
		: _IOadTriggerStub.operationsClass;

	/**
	 * Starts with no delegate; it must be attached with _set_delegate before start or testAlive is
	 * called.
	 */
	public _IOadTriggerStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IOadTrigger:1.0"
	};

	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Sends start with no arguments. The reply is still awaited, so a system exception raised by
	 * the server surfaces here and not later.
	 */
	public void start()
	{
		// Each pass makes one attempt. Only a return or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("start",true);

					// The operation returns nothing, so the reply body is not read. The reply is
					// still released in finally.
					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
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
				ServantObject dispatch =
					_servant_preinvoke("start",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IOadTriggerOperations servant =
					(IOadTriggerOperations)dispatch.servant;

				try
				{
					servant.start();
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
	 * Has the same shape as start. A normal return means the reply arrived or the local servant
	 * returned; any failure reaches the caller as an exception from _invoke or from the servant.
	 */
	public void testAlive()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("testAlive",true);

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
					_servant_preinvoke("testAlive",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IOadTriggerOperations servant =
					(IOadTriggerOperations)dispatch.servant;

				try
				{
					servant.testAlive();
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
	 * Wraps ClassNotFoundException in NoClassDefFoundError, which escapes the static initializer
	 * of _opsClass directly because it is an Error.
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
	 * Assigned by the _opsClass initializer while still null, which leaves both fields holding the
	 * same Class.
	 */
	static Class operationsClass;
}
