/*
 * Client-side proxy for the IDL interface PrideTia::IReposConnector, turning each Java call into a
 * CORBA request or a direct call on a servant colocated in this process. Every method loops: each
 * pass asks _is_local for the route, marshals arguments in declared order, and decodes the reply
 * or the one user exception the operation declares. It always gives back the reply stream or
 * servant handle before leaving. Attributes travel as _get_/_set_ requests, and operations travel
 * under their own names. Some results, such as IReposConnMapping and IReposResource, are decoded
 * by their helpers. _opsClass fixes the interface local servants must implement.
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
 * Client stub for IDL interface PrideTia::IReposConnector. Each operation is sent as a request
 * marshalled the way IReposConnectorPOA reads it, or handed straight to a servant in this process.
 */
public class _IReposConnectorStub
	extends ObjectImpl
	implements IReposConnector
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IReposConnectorOperations.
	 */
	public static final Class _opsClass =
		_IReposConnectorStub.operationsClass == null
		? _IReposConnectorStub.operationsClass = classForName("PrideTia.IReposConnectorOperations")
		: _IReposConnectorStub.operationsClass;

	/**
	 * Stateless apart from the ObjectImpl base. Every operation calls through the ORB delegate
	 * that base holds, so the stub has to be given one before its first call.
	 */
	public _IReposConnectorStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IReposConnector:1.0"
	};

	/**
	 * Returns the single repository id of IReposConnector. The static array itself is returned, so
	 * all instances share whatever a caller writes into it.
	 */
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Only a getter exists for Iname on this interface; this stub never builds a _set_Iname
	 * request.
	 */
	public String Iname()
	{
		// Each pass makes one attempt. Only a result or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			// Re-evaluated on each pass, so after a remarshal or a null dispatch the next attempt
			// can take the other route.
			if (!_is_local())
			{
				OutputStream output = null;
				// Declared outside try so the finally block can release the reply whichever way
				// the try ends.
				InputStream input = null;

				try
				{
					// _get_Iname is the request name for reading the attribute; the true flag
					// makes the ORB wait for a reply.
					output = _request("_get_Iname",true);

					// Blocks until the reply arrives. A server user exception comes back as
					// ApplicationException and a resend request as RemarshalException, both caught
					// below.
					input = _invoke(output);
					// The reply body is exactly one string; reading a different type here would
					// not match what the reply holds.
					String ret = input.read_string();

					// Returning from inside try still runs the finally block, so the reply is
					// released after ret has been read.
					return ret;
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
				// Obtains the in-process servant for _get_Iname, which must implement
				// IReposConnectorOperations through _opsClass; null makes the loop try again.
				ServantObject dispatch =
					_servant_preinvoke("_get_Iname",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				// The cast relies on _opsClass having been passed as the expected type to
				// _servant_preinvoke.
				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					// An exception thrown by the servant propagates as it is; the
					// ApplicationException and UNKNOWN mapping happens only on the remote route.
					String ret = servant.Iname();

					return ret;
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
	 * Getter for Iversion; the reply is read as a plain string.
	 */
	public String Iversion()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_Iversion",true);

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
					_servant_preinvoke("_get_Iversion",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					String ret = servant.Iversion();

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
	 * Setter for Iversion. The new value is the only argument of _set_Iversion, and the call
	 * returns only after the empty reply arrives.
	 */
	public void Iversion(String Iversion)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_Iversion",true);
					output.write_string(Iversion);

					// The reply has no body; input is assigned only so the finally block hands it
					// back to the ORB.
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
					_servant_preinvoke("_set_Iversion",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.Iversion(Iversion);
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
	 * Getter for IConfiguredStatus, a string attribute read through _get_IConfiguredStatus.
	 */
	public String IConfiguredStatus()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IConfiguredStatus",true);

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
					_servant_preinvoke("_get_IConfiguredStatus",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					String ret = servant.IConfiguredStatus();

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
	 * Setter for IConfiguredStatus. No user exception is declared, so any ApplicationException
	 * from the server becomes UNKNOWN with the id in its message.
	 */
	public void IConfiguredStatus(String IConfiguredStatus)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IConfiguredStatus",true);
					output.write_string(IConfiguredStatus);

					// A RemarshalException thrown here skips the return, falls through the finally
					// block and starts the next pass.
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
					_servant_preinvoke("_set_IConfiguredStatus",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IConfiguredStatus(IConfiguredStatus);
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
	 * Getter for IlistenQueue. Local callers receive the servant's return value as it is; remote
	 * callers receive the decoded reply string.
	 */
	public String IlistenQueue()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IlistenQueue",true);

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
					_servant_preinvoke("_get_IlistenQueue",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					String ret = servant.IlistenQueue();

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
	 * Setter for IlistenQueue, one string argument in _set_IlistenQueue.
	 */
	public void IlistenQueue(String IlistenQueue)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IlistenQueue",true);
					output.write_string(IlistenQueue);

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
					_servant_preinvoke("_set_IlistenQueue",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IlistenQueue(IlistenQueue);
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
	 * Getter for IsendQueue, with the same route and retry handling as the other string
	 * attributes.
	 */
	public String IsendQueue()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IsendQueue",true);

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
					_servant_preinvoke("_get_IsendQueue",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					String ret = servant.IsendQueue();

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
	 * Setter for IsendQueue. The argument is written into a request made on this pass, so after a
	 * remarshal the next pass calls _request again and writes the value afresh.
	 */
	public void IsendQueue(String IsendQueue)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IsendQueue",true);
					output.write_string(IsendQueue);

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
					_servant_preinvoke("_set_IsendQueue",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IsendQueue(IsendQueue);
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
	 * Getter for the int attribute ImaxTranLevelSupported.
	 */
	public int ImaxTranLevelSupported()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_ImaxTranLevelSupported",true);

					input = _invoke(output);
					// IDL long maps to Java int, so the 32-bit value is read with read_long, not
					// read_longlong.
					int ret = input.read_long();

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
					_servant_preinvoke("_get_ImaxTranLevelSupported",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					int ret = servant.ImaxTranLevelSupported();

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
	 * Setter for ImaxTranLevelSupported. No range check is made here, so any int, for example -1
	 * or 2147483647, is sent unchanged.
	 */
	public void ImaxTranLevelSupported(int ImaxTranLevelSupported)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_ImaxTranLevelSupported",true);
					// Written as a 32-bit IDL long, the counterpart of read_long in the getter.
					output.write_long(ImaxTranLevelSupported);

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
					_servant_preinvoke("_set_ImaxTranLevelSupported",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.ImaxTranLevelSupported(ImaxTranLevelSupported);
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
	 * Sends xmlData and then compressed, the order in which the receiving side must read them. It
	 * declares ICwServerException rather than ICxServerError, so the id check below uses
	 * ICwServerExceptionHelper.
	 */
	public void IinitFromXML(String xmlData, boolean compressed)
		throws ICwServerException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// The operation name IinitFromXML selects the method on the receiving side;
					// the arguments follow in the same request.
					output = _request("IinitFromXML",true);
					output.write_string(xmlData);
					output.write_boolean(compressed);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					// input is null here because _invoke threw, so the exception's fields are read
					// from the stream carried by ex.
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Only the declared ICwServerException is decoded; an ICxServerError id or any
					// other id ends as UNKNOWN.
					if (id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(eis);
					}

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
					_servant_preinvoke("IinitFromXML",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					// On the local route both arguments reach the servant unmarshalled. An
					// ICwServerException it throws passes to the caller after the finally block
					// has run.
					servant.IinitFromXML(xmlData, compressed);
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
	 * Takes no arguments and returns one string from the reply, with the same ICwServerException
	 * mapping as IinitFromXML.
	 */
	public String ItoXML()
		throws ICwServerException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("ItoXML",true);

					input = _invoke(output);
					String ret = input.read_string();

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(eis);
					}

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
					_servant_preinvoke("ItoXML",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					String ret = servant.ItoXML();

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
	 * Sends one string and reads back an int. Nothing is declared, so every user exception becomes
	 * UNKNOWN; the meaning of the returned int comes from the servant, not from this stub.
	 */
	public int IcompareVersionTo(String versionToCompareTo)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IcompareVersionTo",true);
					output.write_string(versionToCompareTo);

					input = _invoke(output);
					// Read with read_long as a 32-bit IDL long, as for ImaxTranLevelSupported.
					int ret = input.read_long();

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
					_servant_preinvoke("IcompareVersionTo",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					int ret = servant.IcompareVersionTo(versionToCompareTo);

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
	 * Takes no arguments and returns nothing, but still waits for the reply, so an ICxServerError
	 * raised on the server reaches the caller.
	 */
	public void Isave()
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("Isave",true);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// ICxServerError is matched here, while IsaveInsert below matches
					// ICwServerException; each operation decodes only the exception its own
					// signature declares.
					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("Isave",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.Isave();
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
	 * A single boolean argument; declares ICwServerException.
	 */
	public void IsaveInsert(boolean doInsert)
		throws ICwServerException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IsaveInsert",true);
					// Encoded as an IDL boolean, one octet in the request.
					output.write_boolean(doInsert);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(eis);
					}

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
					_servant_preinvoke("IsaveInsert",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IsaveInsert(doInsert);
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
	 * Two arguments, specName then mappingRequired, marshalled in the order the receiver reads
	 * them.
	 */
	public void IaddSupportedSpec(String specName, boolean mappingRequired)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IaddSupportedSpec",true);
					output.write_string(specName);
					output.write_boolean(mappingRequired);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IaddSupportedSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IaddSupportedSpec(specName, mappingRequired);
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
	 * Removes by specName. The result is void, and ICxServerError is decoded as in
	 * IaddSupportedSpec.
	 */
	public void IdeleteSupportedSpec(String specName)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IdeleteSupportedSpec",true);
					output.write_string(specName);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IdeleteSupportedSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IdeleteSupportedSpec(specName);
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
	 * Sends specName and reads back a boolean. ICxServerError is decoded, and other ids become
	 * UNKNOWN.
	 */
	public boolean IisMapped(String specName)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IisMapped",true);
					output.write_string(specName);

					input = _invoke(output);
					// The boolean is the whole reply body.
					boolean ret = input.read_boolean();

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IisMapped",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					boolean ret = servant.IisMapped(specName);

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
	 * No arguments; the reply is decoded by IReposStringEnumHelper.
	 */
	public IReposStringEnum IgetAllSupportedBusObjSpecs()
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetAllSupportedBusObjSpecs",true);

					input = _invoke(output);
					IReposStringEnum ret = IReposStringEnumHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IgetAllSupportedBusObjSpecs",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					IReposStringEnum ret = servant.IgetAllSupportedBusObjSpecs();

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
	 * Same request layout as IaddSupportedSpec: a string, then a boolean.
	 */
	public void IaddDeltaSupport(String specName, boolean deltaSupport)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IaddDeltaSupport",true);
					output.write_string(specName);
					output.write_boolean(deltaSupport);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IaddDeltaSupport",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IaddDeltaSupport(specName, deltaSupport);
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
	 * Boolean query keyed by specName, with the same layout as IisMapped.
	 */
	public boolean IisDeltaSupported(String specName)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IisDeltaSupported",true);
					output.write_string(specName);

					input = _invoke(output);
					boolean ret = input.read_boolean();

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IisDeltaSupported",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					boolean ret = servant.IisDeltaSupported(specName);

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
	 * No arguments; the result is decoded by IReposStringEnumHelper, like
	 * IgetAllSupportedBusObjSpecs.
	 */
	public IReposStringEnum IgetAllBusObjDeltaSupports()
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetAllBusObjDeltaSupports",true);

					input = _invoke(output);
					IReposStringEnum ret = IReposStringEnumHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IgetAllBusObjDeltaSupports",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					IReposStringEnum ret = servant.IgetAllBusObjDeltaSupports();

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
	 * Same request and reply layout as IcreateEmptyProperty on IReposConnMapping: one string goes
	 * out, one IReposProperty comes back via IReposPropertyHelper, and ICxServerError is decoded.
	 */
	public IReposProperty IcreateEmptyProperty(String propertyName)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IcreateEmptyProperty",true);
					output.write_string(propertyName);

					input = _invoke(output);
					IReposProperty ret = IReposPropertyHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IcreateEmptyProperty",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					IReposProperty ret = servant.IcreateEmptyProperty(propertyName);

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
	 * Returns configuration text; the remote route reads it as a wide string.
	 */
	public String IgetAppEndConfigInfo()
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetAppEndConfigInfo",true);

					input = _invoke(output);
					// Uses read_wstring rather than read_string, unlike every other string result
					// here, so the reply must hold an IDL wstring; reading it the other way would
					// misread the reply body.
					String ret = input.read_wstring();

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IgetAppEndConfigInfo",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetAppEndConfigInfo();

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
	 * Looks up one property by name; the reply is decoded by IReposPropertyHelper.
	 */
	public IReposProperty IgetProperty(String propertyName)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetProperty",true);
					output.write_string(propertyName);

					input = _invoke(output);
					IReposProperty ret = IReposPropertyHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IgetProperty",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					IReposProperty ret = servant.IgetProperty(propertyName);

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
	 * The property is marshalled by IReposPropertyHelper on the remote route and passed as the
	 * same object on the local route.
	 */
	public void IaddProperty(IReposProperty property)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IaddProperty",true);
					IReposPropertyHelper.write(output,property);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IaddProperty",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IaddProperty(property);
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
	 * Deletes the named property. The result is void, and ICxServerError is decoded.
	 */
	public void IdeleteProperty(String propertyName)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IdeleteProperty",true);
					output.write_string(propertyName);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IdeleteProperty",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IdeleteProperty(propertyName);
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
	 * Creates a mapping by name and returns an IReposConnMapping, the interface
	 * _IReposConnMappingStub implements; the reply is decoded by IReposConnMappingHelper.
	 */
	public IReposConnMapping IcreateEmptyMap(String name)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IcreateEmptyMap",true);
					output.write_string(name);

					input = _invoke(output);
					IReposConnMapping ret = IReposConnMappingHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IcreateEmptyMap",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					// The local route returns whatever the servant returns, with no helper
					// involved.
					IReposConnMapping ret = servant.IcreateEmptyMap(name);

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
	 * IReposConnMappingHelper.write marshals newMapping as the single argument.
	 */
	public void IaddMapping(IReposConnMapping newMapping)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IaddMapping",true);
					IReposConnMappingHelper.write(output,newMapping);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IaddMapping",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IaddMapping(newMapping);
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
	 * Removes the mapping identified by the string mapping; ICxServerError is decoded.
	 */
	public void IdeleteMapping(String mapping)
		throws ICxServerError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IdeleteMapping",true);
					output.write_string(mapping);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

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
					_servant_preinvoke("IdeleteMapping",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IdeleteMapping(mapping);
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
	 * Declares no user exception, so any ApplicationException, ICxServerError included, is
	 * reported as UNKNOWN; the IReposConnMapping stub's IgetAllProperties decodes ICxServerError
	 * instead.
	 */
	public IReposPropEnum IgetAllProperties()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetAllProperties",true);

					input = _invoke(output);
					IReposPropEnum ret = IReposPropEnumHelper.read(input);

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
					_servant_preinvoke("IgetAllProperties",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					IReposPropEnum ret = servant.IgetAllProperties();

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
	 * No arguments and no declared exception; the reply is decoded by IReposConnMappingEnumHelper.
	 */
	public IReposConnMappingEnum IgetAllMappings()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetAllMappings",true);

					input = _invoke(output);
					IReposConnMappingEnum ret = IReposConnMappingEnumHelper.read(input);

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
					_servant_preinvoke("IgetAllMappings",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					IReposConnMappingEnum ret = servant.IgetAllMappings();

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
	 * Returns an array decoded by IResourceArrayHelper. ICwServerException is decoded, and other
	 * ids become UNKNOWN.
	 */
	public IResource[] IgetAllResources()
		throws ICwServerException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetAllResources",true);

					input = _invoke(output);
					IResource[] ret = IResourceArrayHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(eis);
					}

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
					_servant_preinvoke("IgetAllResources",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					// The local route returns the servant's array itself; nothing here copies it.
					IResource[] ret = servant.IgetAllResources();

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
	 * Sends the whole array as one argument through IResourceArrayHelper; the local route passes
	 * the same array object to the servant.
	 */
	public void IupdateResources(IResource[] resourceArray)
		throws ICwServerException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IupdateResources",true);
					IResourceArrayHelper.write(output,resourceArray);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(eis);
					}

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
					_servant_preinvoke("IupdateResources",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					servant.IupdateResources(resourceArray);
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
	 * Fetches one resource by name. The reply is decoded by IReposResourceHelper, and
	 * ICwServerException is mapped.
	 */
	public IReposResource IgetResource(String resourceName)
		throws ICwServerException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetResource",true);
					output.write_string(resourceName);

					input = _invoke(output);
					IReposResource ret = IReposResourceHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(eis);
					}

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
					_servant_preinvoke("IgetResource",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					IReposResource ret = servant.IgetResource(resourceName);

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
	 * Same request and reply layout as IgetResource, under the operation name IgetEmptyResource.
	 */
	public IReposResource IgetEmptyResource(String resourceName)
		throws ICwServerException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetEmptyResource",true);
					output.write_string(resourceName);

					input = _invoke(output);
					IReposResource ret = IReposResourceHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(eis);
					}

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
					_servant_preinvoke("IgetEmptyResource",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnectorOperations servant =
					(IReposConnectorOperations)dispatch.servant;

				try
				{
					IReposResource ret = servant.IgetEmptyResource(resourceName);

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
	 * Wraps a missing class as NoClassDefFoundError, an Error, so it leaves the static initializer
	 * of _opsClass unwrapped and this stub class fails to initialize.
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
	 * Has no initializer, so it is null while _opsClass, declared earlier, is computed. That
	 * expression therefore always resolves the class and also stores it here.
	 */
	static Class operationsClass;
}
