/*
 * Proxies a debugger callback object with three void operations that report an exception event,
 * console text and a breakpoint hit. Remotely each writes its arguments into the request in
 * declaration order, all strings except the final int of IbreakpointEvent, and waits for the empty
 * reply. Locally the arguments go straight to the servant between _servant_preinvoke and
 * _servant_postinvoke. The shared loop retries on a remarshal or a null dispatch and ends only on
 * a return or an exception.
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
 * Client stub for IDL interface PrideTia::IRTEDebuggerCallback. Each operation is sent as a request
 * marshalled the way IRTEDebuggerCallbackPOA reads it, or handed straight to a servant in this process.
 */
public class _IRTEDebuggerCallbackStub
	extends ObjectImpl
	implements IRTEDebuggerCallback
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IRTEDebuggerCallbackOperations.
	 */
	public static final Class _opsClass =
		_IRTEDebuggerCallbackStub.operationsClass == null
		? _IRTEDebuggerCallbackStub.operationsClass = classForName("PrideTia.IRTEDebuggerCallbackOperations")
		: _IRTEDebuggerCallbackStub.operationsClass;

	/**
	 * No delegate is set here; _set_delegate must attach one before any callback is sent.
	 */
	public _IRTEDebuggerCallbackStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IRTEDebuggerCallback:1.0"
	};

	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Writes serverName, encodedFormat and errorText as three strings in this order. The stream
	 * carries no field names, so the receiving side must read them in the same order or the values
	 * shift.
	 */
	public void IexceptionEvent(String serverName, String encodedFormat, String errorText)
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
					output = _request("IexceptionEvent",true);
					output.write_string(serverName);
					output.write_string(encodedFormat);
					output.write_string(errorText);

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
					_servant_preinvoke("IexceptionEvent",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IRTEDebuggerCallbackOperations servant =
					(IRTEDebuggerCallbackOperations)dispatch.servant;

				try
				{
					servant.IexceptionEvent(serverName, encodedFormat, errorText);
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
	 * Same three-string layout as IexceptionEvent under the name IprintToConsole; swapping two
	 * arguments would go unnoticed, since all three have the same type.
	 */
	public void IprintToConsole(String serverName, String encodedFormat, String text)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IprintToConsole",true);
					output.write_string(serverName);
					output.write_string(encodedFormat);
					output.write_string(text);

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
					_servant_preinvoke("IprintToConsole",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IRTEDebuggerCallbackOperations servant =
					(IRTEDebuggerCallbackOperations)dispatch.servant;

				try
				{
					servant.IprintToConsole(serverName, encodedFormat, text);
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
	 * Carries seven strings followed by one int. The write order of the remote path and the
	 * argument order of the local call both follow the parameter list, so the two paths deliver
	 * the same values.
	 */
	public void IbreakpointEvent(String stopPointHandle, String clientCallbackId, String timeStamp, String rteObjName, String rteObjInstanceId, String rteMethodName, String serverDiagramPath, int graphicId)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IbreakpointEvent",true);
					output.write_string(stopPointHandle);
					output.write_string(clientCallbackId);
					output.write_string(timeStamp);
					output.write_string(rteObjName);
					output.write_string(rteObjInstanceId);
					output.write_string(rteMethodName);
					output.write_string(serverDiagramPath);
					// write_long sends graphicId as a 32-bit IDL long, which matches Java int
					// exactly, so any value, negatives included, arrives unchanged.
					output.write_long(graphicId);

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
					_servant_preinvoke("IbreakpointEvent",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IRTEDebuggerCallbackOperations servant =
					(IRTEDebuggerCallbackOperations)dispatch.servant;

				try
				{
					// The local path passes all eight arguments as given, without marshalling and
					// without checking them.
					servant.IbreakpointEvent(stopPointHandle, clientCallbackId, timeStamp, rteObjName, rteObjInstanceId, rteMethodName, serverDiagramPath, graphicId);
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
	 * A missing operations class becomes NoClassDefFoundError, which leaves the _opsClass
	 * initializer directly because it is an Error.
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
	 * Filled in by the _opsClass initializer, which finds it still null during class
	 * initialization.
	 */
	static Class operationsClass;
}
