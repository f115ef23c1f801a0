/*
 * Proxies a collaboration template object: a long run of paired getters and setters for its
 * attributes, then operations that load, save, compile and check it and that manage its business
 * object references, properties and scenarios. Attribute accessors go out under _get_ and _set_
 * operation names, so overloaded Java methods such as Iversion() and Iversion(String) become
 * different requests. Every call follows one loop: marshal the arguments in declaration order,
 * invoke, decode the reply before it is released, or else call a colocated servant checked against
 * _opsClass. Declared user exceptions are rebuilt from the reply through their helpers, and every
 * other id becomes UNKNOWN.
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
 * Client stub for IDL interface PrideTia::IReposCollaborationTemplate. Each operation is sent as a request
 * marshalled the way IReposCollaborationTemplatePOA reads it, or handed straight to a servant in this process.
 */
public class _IReposCollaborationTemplateStub
	extends ObjectImpl
	implements IReposCollaborationTemplate
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IReposCollaborationTemplateOperations.
	 */
	public static final Class _opsClass =
		_IReposCollaborationTemplateStub.operationsClass == null
		? _IReposCollaborationTemplateStub.operationsClass = classForName("PrideTia.IReposCollaborationTemplateOperations")
		: _IReposCollaborationTemplateStub.operationsClass;

	/**
	 * Starts without a delegate; ObjectImpl needs one for _request and _is_local, so the reference
	 * must be attached with _set_delegate before any accessor below is used.
	 */
	public _IReposCollaborationTemplateStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IReposCollaborationTemplate:1.0"
	};

	/**
	 * Only this interface's own id is listed; no inherited ids are added.
	 */
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Iname has only this getter here, so through this stub the name can be read but not set. The
	 * request body is empty and the reply is one narrow string.
	 */
	public String Iname()
	{
		// Each pass makes one attempt. Only a result or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// The _get_ prefix, not the Java method name, is what the server dispatches
					// on; changing this string changes which operation runs, and renaming the Java
					// method does not.
					output = _request("_get_Iname",true);

					input = _invoke(output);
					String ret = input.read_string();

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
				ServantObject dispatch =
					_servant_preinvoke("_get_Iname",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					// The colocated call skips marshalling entirely, and an exception from the
					// servant propagates unchanged rather than as UNKNOWN.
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
	 * Reads the version attribute through _get_Iversion. The Java getter and setter share the name
	 * Iversion and differ only in their parameter lists, while on the wire they are two separate
	 * operations.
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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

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
	 * Writes the new version as the only string of _set_Iversion. Nothing is read back, so success
	 * shows only as the absence of an exception.
	 */
	public void Iversion(String version)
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
					output.write_string(version);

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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.Iversion(version);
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
	 * Unlike most attributes here, the description travels as a wide string, so the reply is read
	 * with read_wstring; read_string would not match what the reply holds.
	 */
	public String Idescription()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_Idescription",true);

					input = _invoke(output);
					// The read must match the server's encoding of this attribute; both accessors
					// of Idescription use the wide form.
					String ret = input.read_wstring();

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
					_servant_preinvoke("_get_Idescription",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.Idescription();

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
	 * Sends the description with write_wstring, mirroring the getter, so both directions of this
	 * attribute use the wide string encoding.
	 */
	public void Idescription(String description)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_Idescription",true);
					output.write_wstring(description);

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
					_servant_preinvoke("_set_Idescription",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.Idescription(description);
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
	 * Returns the install date exactly as the server sent it, as a narrow string; the stub neither
	 * parses nor checks its format.
	 */
	public String IinstallDate()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IinstallDate",true);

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
					_servant_preinvoke("_get_IinstallDate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IinstallDate();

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
	 * Sends the install value as the one string of _set_IinstallDate; the local path hands the
	 * same String object to the servant.
	 */
	public void IinstallDate(String install)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IinstallDate",true);
					output.write_string(install);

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
					_servant_preinvoke("_set_IinstallDate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IinstallDate(install);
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
	 * The maximum transaction level is an IDL long. read_long yields a Java int, so the full
	 * 32-bit range comes back unchanged; a server value of -1 is returned as -1.
	 */
	public int ImaxTranLevel()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_ImaxTranLevel",true);

					input = _invoke(output);
					// Decoding happens before finally releases the reply, which is why the value
					// is held in ret inside the try.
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
					_servant_preinvoke("_get_ImaxTranLevel",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					int ret = servant.ImaxTranLevel();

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
	 * Writes tranLevel with write_long, four bytes in the stream's byte order, so any int is
	 * accepted here without range checks.
	 */
	public void ImaxTranLevel(int tranLevel)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_ImaxTranLevel",true);
					// No bounds are applied before writing; whatever int the caller passes is what
					// the server receives.
					output.write_long(tranLevel);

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
					_servant_preinvoke("_set_ImaxTranLevel",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.ImaxTranLevel(tranLevel);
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
	 * Reads the creation time as a narrow string; no conversion to a date happens in the stub.
	 */
	public String IcreationTime()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IcreationTime",true);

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
					_servant_preinvoke("_get_IcreationTime",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IcreationTime();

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
	 * Sets the creation time by sending the string as given under _set_IcreationTime; a remarshal
	 * writes it again on the next pass.
	 */
	public void IcreationTime(String time)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IcreationTime",true);
					output.write_string(time);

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
					_servant_preinvoke("_set_IcreationTime",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IcreationTime(time);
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
	 * Reads the last modified value through _get_IlastModified as a single narrow string.
	 */
	public String IlastModified()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IlastModified",true);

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
					_servant_preinvoke("_get_IlastModified",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IlastModified();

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
	 * Writes lastModified as the only argument of _set_IlastModified; a void reply means only that
	 * no exception came back.
	 */
	public void IlastModified(String lastModified)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IlastModified",true);
					output.write_string(lastModified);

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
					_servant_preinvoke("_set_IlastModified",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IlastModified(lastModified);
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
	 * Returns the start execution time string from _get_IstartExecutionTime without interpreting
	 * it.
	 */
	public String IstartExecutionTime()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IstartExecutionTime",true);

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
					_servant_preinvoke("_get_IstartExecutionTime",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IstartExecutionTime();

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
	 * Sends the start execution time through _set_IstartExecutionTime. The end time has its own
	 * setter with an identically named parameter, so callers must pick the right method.
	 */
	public void IstartExecutionTime(String executionTime)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IstartExecutionTime",true);
					output.write_string(executionTime);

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
					_servant_preinvoke("_set_IstartExecutionTime",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IstartExecutionTime(executionTime);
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
	 * Reads the end execution time through _get_IendExecutionTime, the counterpart of
	 * IstartExecutionTime.
	 */
	public String IendExecutionTime()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IendExecutionTime",true);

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
					_servant_preinvoke("_get_IendExecutionTime",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IendExecutionTime();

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
	 * Sets the end execution time; the request layout is the same as the start-time setter and
	 * only the operation name differs.
	 */
	public void IendExecutionTime(String executionTime)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IendExecutionTime",true);
					output.write_string(executionTime);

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
					_servant_preinvoke("_set_IendExecutionTime",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IendExecutionTime(executionTime);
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
	 * Returns the recurrence factor as a string, not a number, so any parsing is left to the
	 * caller.
	 */
	public String IrecurrenceFactor()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IrecurrenceFactor",true);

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
					_servant_preinvoke("_get_IrecurrenceFactor",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IrecurrenceFactor();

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
	 * Writes factor as a narrow string under _set_IrecurrenceFactor, with no validation in the
	 * stub.
	 */
	public void IrecurrenceFactor(String factor)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IrecurrenceFactor",true);
					output.write_string(factor);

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
					_servant_preinvoke("_set_IrecurrenceFactor",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IrecurrenceFactor(factor);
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
	 * Reads the package name through _get_IpackageName as one narrow string.
	 */
	public String IpackageName()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IpackageName",true);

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
					_servant_preinvoke("_get_IpackageName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IpackageName();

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
	 * Sends the package name under _set_IpackageName; the local path calls the servant with the
	 * same String object.
	 */
	public void IpackageName(String packageName)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IpackageName",true);
					output.write_string(packageName);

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
					_servant_preinvoke("_set_IpackageName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IpackageName(packageName);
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
	 * Returns the parent attribute as a string read from the reply, not as an object reference.
	 */
	public String Iparent()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_Iparent",true);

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
					_servant_preinvoke("_get_Iparent",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.Iparent();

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
	 * Sets the parent string through _set_Iparent. It is independent of IparentVersion, which
	 * needs its own call.
	 */
	public void Iparent(String parent)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_Iparent",true);
					output.write_string(parent);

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
					_servant_preinvoke("_set_Iparent",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.Iparent(parent);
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
	 * Reads the parent version through _get_IparentVersion as a narrow string.
	 */
	public String IparentVersion()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IparentVersion",true);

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
					_servant_preinvoke("_get_IparentVersion",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IparentVersion();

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
	 * Writes the parent version as the single argument of _set_IparentVersion.
	 */
	public void IparentVersion(String parentVersion)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IparentVersion",true);
					output.write_string(parentVersion);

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
					_servant_preinvoke("_set_IparentVersion",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IparentVersion(parentVersion);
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
	 * The trace level comes back as an IDL long read into a Java int, just like ImaxTranLevel.
	 */
	public int ItraceLevel()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_ItraceLevel",true);

					input = _invoke(output);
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
					_servant_preinvoke("_get_ItraceLevel",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					int ret = servant.ItraceLevel();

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
	 * Sends traceLevel with write_long; every int value is accepted by the stub as is.
	 */
	public void ItraceLevel(int traceLevel)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_ItraceLevel",true);
					output.write_long(traceLevel);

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
					_servant_preinvoke("_set_ItraceLevel",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.ItraceLevel(traceLevel);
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
	 * Reads the message recipient through _get_ImessageRecipient as one narrow string.
	 */
	public String ImessageRecipient()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_ImessageRecipient",true);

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
					_servant_preinvoke("_get_ImessageRecipient",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.ImessageRecipient();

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
	 * Sends recp as the only string of _set_ImessageRecipient.
	 */
	public void ImessageRecipient(String recp)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_ImessageRecipient",true);
					output.write_string(recp);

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
					_servant_preinvoke("_set_ImessageRecipient",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.ImessageRecipient(recp);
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
	 * Writes the XML text as a narrow string and then the unzip flag as an IDL boolean, in that
	 * order. Unlike IsetXMLTemplate, which uses write_wstring, this call sends its XML with
	 * write_string. A reply carrying ICwServerException is rebuilt and thrown; any other user
	 * exception id becomes UNKNOWN.
	 */
	public void IinitFromXML(String xmlData, boolean unzip)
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
					output = _request("IinitFromXML",true);
					output.write_string(xmlData);
					// The flag must follow the string, because the server reads the arguments
					// positionally.
					output.write_boolean(unzip);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Only an exact id match is rebuilt through the helper, which decodes the
					// exception from the reply stream the ApplicationException carries; every
					// other id falls through to UNKNOWN.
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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IinitFromXML(xmlData, unzip);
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
	 * Sends the version to compare against and returns the int the server computes, read with
	 * read_long; the stub gives the number no meaning of its own. No user exception is mapped.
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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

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
	 * Has no arguments and no result. The caller learns only whether the call returned normally,
	 * threw ICwServerException or threw a system exception.
	 */
	public void IsaveAll()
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
					output = _request("IsaveAll",true);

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
					_servant_preinvoke("IsaveAll",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IsaveAll();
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
	 * The isNewObject flag is written with write_boolean, so the server receives just true or
	 * false; ICwServerException is the only user exception rebuilt.
	 */
	public void IsaveInsert(boolean isNewObject)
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
					output.write_boolean(isNewObject);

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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IsaveInsert(isNewObject);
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
	 * Sends the bus object name and decodes the reply with IReposBusObjReferenceHelper.
	 * ICxServerError is the mapped user exception here, not ICwServerException, so callers must
	 * catch the right one.
	 */
	public IReposBusObjReference IcreateEmptyBusObjRef(String busObjName)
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
					output = _request("IcreateEmptyBusObjRef",true);
					output.write_string(busObjName);

					input = _invoke(output);
					// The helper reads from the reply before finally releases it; the decoded
					// reference is what the caller gets.
					IReposBusObjReference ret = IReposBusObjReferenceHelper.read(input);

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
					_servant_preinvoke("IcreateEmptyBusObjRef",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IReposBusObjReference ret = servant.IcreateEmptyBusObjRef(busObjName);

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
	 * Adds a bus object reference. Remotely the reference is marshalled by its helper; locally the
	 * servant receives the same Java object the caller passed.
	 */
	public void IaddBusObjRef(IReposBusObjReference busObjRef)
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
					output = _request("IaddBusObjRef",true);
					// The encoding is left entirely to IReposBusObjReferenceHelper, so the server
					// must decode it with the matching type.
					IReposBusObjReferenceHelper.write(output,busObjRef);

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
					_servant_preinvoke("IaddBusObjRef",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IaddBusObjRef(busObjRef);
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
	 * Looks up a bus object reference by name and returns what IReposBusObjReferenceHelper decodes
	 * from the reply; a server-side error arrives as ICxServerError.
	 */
	public IReposBusObjReference IgetBusObjRef(String busObjNname)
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
					output = _request("IgetBusObjRef",true);
					output.write_string(busObjNname);

					input = _invoke(output);
					IReposBusObjReference ret = IReposBusObjReferenceHelper.read(input);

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
					_servant_preinvoke("IgetBusObjRef",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IReposBusObjReference ret = servant.IgetBusObjRef(busObjNname);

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
	 * Writes connectorName first and busObjName second. Both are strings, so swapping them would
	 * send a different request without any type error.
	 */
	public void IdeleteBusObjRef(String connectorName, String busObjName)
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
					output = _request("IdeleteBusObjRef",true);
					output.write_string(connectorName);
					output.write_string(busObjName);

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
					_servant_preinvoke("IdeleteBusObjRef",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IdeleteBusObjRef(connectorName, busObjName);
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
	 * Returns every bus object reference as an IReposBusObjRefEnum decoded by its helper. No user
	 * exception is declared, so any that arrives becomes UNKNOWN.
	 */
	public IReposBusObjRefEnum IgetAllBusObjRefs()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetAllBusObjRefs",true);

					input = _invoke(output);
					IReposBusObjRefEnum ret = IReposBusObjRefEnumHelper.read(input);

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
					_servant_preinvoke("IgetAllBusObjRefs",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IReposBusObjRefEnum ret = servant.IgetAllBusObjRefs();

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
	 * Sends the property name and decodes an IReposProperty from the reply; ICxServerError is
	 * rebuilt and thrown.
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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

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
	 * Marshals the whole property through IReposPropertyHelper.write; on the colocated path the
	 * servant receives the caller's object itself.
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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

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
	 * Removes a property by name, sent as one narrow string; nothing is returned.
	 */
	public void IdeleteProperty(String propname)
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
					output.write_string(propname);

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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IdeleteProperty(propname);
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
	 * Fetches one property by name; the reply is decoded with IReposPropertyHelper while the
	 * stream is still open.
	 */
	public IReposProperty IgetProperty(String propname)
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
					output.write_string(propname);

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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IReposProperty ret = servant.IgetProperty(propname);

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
	 * Returns all properties as an IReposPropEnum. Like IgetAllBusObjRefs, it maps no user
	 * exception.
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

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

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
	 * Sends the scenario name and returns the IReposScenario decoded from the reply;
	 * ICxServerError is the mapped failure.
	 */
	public IReposScenario IcreateEmptyScenario(String name)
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
					output = _request("IcreateEmptyScenario",true);
					output.write_string(name);

					input = _invoke(output);
					IReposScenario ret = IReposScenarioHelper.read(input);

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
					_servant_preinvoke("IcreateEmptyScenario",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IReposScenario ret = servant.IcreateEmptyScenario(name);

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
	 * Marshals the scenario with IReposScenarioHelper.write; locally the servant gets the same
	 * object.
	 */
	public void IaddScenario(IReposScenario scenario)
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
					output = _request("IaddScenario",true);
					IReposScenarioHelper.write(output,scenario);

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
					_servant_preinvoke("IaddScenario",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IaddScenario(scenario);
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
	 * Deletes a scenario by name; only a thrown exception signals failure.
	 */
	public void IdeleteScenario(String name)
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
					output = _request("IdeleteScenario",true);
					output.write_string(name);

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
					_servant_preinvoke("IdeleteScenario",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IdeleteScenario(name);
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
	 * Looks up one scenario by name; the reply is decoded through IReposScenarioHelper.
	 */
	public IReposScenario IgetScenario(String name)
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
					output = _request("IgetScenario",true);
					output.write_string(name);

					input = _invoke(output);
					IReposScenario ret = IReposScenarioHelper.read(input);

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
					_servant_preinvoke("IgetScenario",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IReposScenario ret = servant.IgetScenario(name);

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
	 * Returns all scenarios as an IReposScenarioEnum; no user exception is declared for it.
	 */
	public IReposScenarioEnum IgetAllScenarios()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetAllScenarios",true);

					input = _invoke(output);
					IReposScenarioEnum ret = IReposScenarioEnumHelper.read(input);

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
					_servant_preinvoke("IgetAllScenarios",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IReposScenarioEnum ret = servant.IgetAllScenarios();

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
	 * Sends the connector name and returns an IRange decoded by IRangeHelper from the reply.
	 */
	public IRange InegotiateTranRangeWithConn(String connectorName)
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
					output = _request("InegotiateTranRangeWithConn",true);
					output.write_string(connectorName);

					input = _invoke(output);
					// The range is decoded before finally releases the reply, as with every result
					// in this stub.
					IRange ret = IRangeHelper.read(input);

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
					_servant_preinvoke("InegotiateTranRangeWithConn",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IRange ret = servant.InegotiateTranRangeWithConn(connectorName);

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
	 * Same layout as InegotiateTranRangeWithConn, but the single string names a collaboration and
	 * the operation name differs.
	 */
	public IRange InegotiateTranRangeWithCollab(String collaborationName)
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
					output = _request("InegotiateTranRangeWithCollab",true);
					output.write_string(collaborationName);

					input = _invoke(output);
					IRange ret = IRangeHelper.read(input);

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
					_servant_preinvoke("InegotiateTranRangeWithCollab",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IRange ret = servant.InegotiateTranRangeWithCollab(collaborationName);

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
	 * The new name is the only argument. The reply holds a template reference decoded with
	 * IReposCollaborationTemplateHelper, which is returned as the server's result.
	 */
	public IReposCollaborationTemplate Iclone(String newName)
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
					output = _request("Iclone",true);
					output.write_string(newName);

					input = _invoke(output);
					IReposCollaborationTemplate ret = IReposCollaborationTemplateHelper.read(input);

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
					_servant_preinvoke("Iclone",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IReposCollaborationTemplate ret = servant.Iclone(newName);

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
	 * Returns the message file string from an empty request; no user exception is declared.
	 */
	public String IgetMessageFile()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetMessageFile",true);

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
					_servant_preinvoke("IgetMessageFile",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetMessageFile();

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
	 * Like IsaveAll, it sends no arguments and maps only ICwServerException; the two differ only
	 * in operation name.
	 */
	public void Isave()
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
					output = _request("Isave",true);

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
					_servant_preinvoke("Isave",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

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
	 * Sends the XML as a wide string followed by the unzip flag. No user exception is declared, so
	 * any failure reported by the server arrives as UNKNOWN.
	 */
	public void IsetXMLTemplate(String xmlData, boolean unzip)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IsetXMLTemplate",true);
					// The wide form here matches IgetXMLTemplate, which reads its result with
					// read_wstring.
					output.write_wstring(xmlData);
					output.write_boolean(unzip);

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
					_servant_preinvoke("IsetXMLTemplate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IsetXMLTemplate(xmlData, unzip);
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
	 * Sends the zip flag and reads the template back as a wide string. ICwServerException is
	 * rebuilt from the reply.
	 */
	public String IgetXMLTemplate(boolean zip)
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
					output = _request("IgetXMLTemplate",true);
					output.write_boolean(zip);

					input = _invoke(output);
					// read_wstring must stay in step with the wide write in IsetXMLTemplate's
					// counterpart on the server.
					String ret = input.read_wstring();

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
					_servant_preinvoke("IgetXMLTemplate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetXMLTemplate(zip);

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
	 * Has no arguments and no result; ICwServerException is the only user exception rebuilt.
	 */
	public void Ipopulate()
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
					output = _request("Ipopulate",true);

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
					_servant_preinvoke("Ipopulate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.Ipopulate();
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
	 * Returns an IStringEnumeration decoded by its helper from the reply; failures arrive as
	 * ICwServerException.
	 */
	public IStringEnumeration Icompile()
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
					output = _request("Icompile",true);

					input = _invoke(output);
					IStringEnumeration ret = IStringEnumerationHelper.read(input);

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
					_servant_preinvoke("Icompile",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IStringEnumeration ret = servant.Icompile();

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
	 * Sends IdeleteCLMFile with an empty body and returns nothing; ICwServerException is mapped.
	 */
	public void IdeleteCLMFile()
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
					output = _request("IdeleteCLMFile",true);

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
					_servant_preinvoke("IdeleteCLMFile",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IdeleteCLMFile();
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
	 * Writes portInsName and then action as two strings and returns one string. No user exception
	 * is declared.
	 */
	public String IgenBusObjReference(String portInsName, String action)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgenBusObjReference",true);
					output.write_string(portInsName);
					output.write_string(action);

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
					_servant_preinvoke("IgenBusObjReference",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IgenBusObjReference(portInsName, action);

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
	 * Returns an IStringEnumeration like Icompile but maps ICxServerError instead of
	 * ICwServerException.
	 */
	public IStringEnumeration Icheck()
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
					output = _request("Icheck",true);

					input = _invoke(output);
					IStringEnumeration ret = IStringEnumerationHelper.read(input);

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
					_servant_preinvoke("Icheck",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					IStringEnumeration ret = servant.Icheck();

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
	 * Reads the structure version as a narrow string; no user exception is declared for the
	 * getter.
	 */
	public String IgetStructureVersion()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetStructureVersion",true);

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
					_servant_preinvoke("IgetStructureVersion",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetStructureVersion();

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
	 * Sends the version string and maps ICwServerException, whereas the matching getter maps none.
	 */
	public void IsetStructureVersion(String version)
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
					output = _request("IsetStructureVersion",true);
					output.write_string(version);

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
					_servant_preinvoke("IsetStructureVersion",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					servant.IsetStructureVersion(version);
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
	 * Returns an int read with read_long from an empty request; no user exception is declared.
	 */
	public int IgetSyncValue()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetSyncValue",true);

					input = _invoke(output);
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
					_servant_preinvoke("IgetSyncValue",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

				try
				{
					int ret = servant.IgetSyncValue();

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
	 * Returns the template as a narrow string read with read_string, unlike IgetXMLTemplate's wide
	 * string; failures arrive as ICxServerError.
	 */
	public String ItoXML()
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
					_servant_preinvoke("ItoXML",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposCollaborationTemplateOperations servant =
					(IReposCollaborationTemplateOperations)dispatch.servant;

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
	 * A missing operations class surfaces as NoClassDefFoundError straight out of the _opsClass
	 * initializer, because it is an Error and is not wrapped.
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
	 * Still null when the _opsClass initializer runs, which then assigns it, so both fields end up
	 * holding the same Class.
	 */
	static Class operationsClass;
}
