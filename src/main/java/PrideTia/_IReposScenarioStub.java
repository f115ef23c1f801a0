/*
 * Forwards each IReposScenario attribute access and operation either over the ORB or to a servant
 * in the same process, choosing again on every attempt. Remote calls marshal arguments into a
 * request stream, invoke it, read the reply and always release the reply stream; a
 * RemarshalException restarts the attempt. Local calls get the servant through _servant_preinvoke
 * with the operations class resolved at class initialization, call it directly, and always pair
 * that with _servant_postinvoke. Declared ICxServerError user exceptions are rebuilt from the
 * reply, and any other user exception id becomes UNKNOWN.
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
 * Client stub for IDL interface PrideTia::IReposScenario. Each operation is sent as a request
 * marshalled the way IReposScenarioPOA reads it, or handed straight to a servant in this process.
 */
public class _IReposScenarioStub
	extends ObjectImpl
	implements IReposScenario
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IReposScenarioOperations.
	 */
	public static final Class _opsClass =
		_IReposScenarioStub.operationsClass == null
		? _IReposScenarioStub.operationsClass = classForName("PrideTia.IReposScenarioOperations")
		: _IReposScenarioStub.operationsClass;

	/**
	 * Creates an unbound stub; the inherited methods used below need a delegate set on this object
	 * before the first operation is called.
	 */
	public _IReposScenarioStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IReposScenario:1.0"
	};

	/**
	 * Callers get the shared array, so writing into it changes the ids reported by every stub of
	 * this type.
	 */
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Reads the Iname attribute: remotely as operation _get_Iname with no arguments and a narrow
	 * string reply, locally by calling the servant's Iname().
	 */
	public String Iname()
	{
		// Each pass makes one attempt. Only a result or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			// _is_local is asked on each pass, so a retry may take the other branch from the one
			// the previous pass took.
			if (!_is_local())
			{
				OutputStream output = null;
				// Declared before the try so the finally block can release input even when
				// _request or _invoke throws.
				InputStream input = null;

				try
				{
					// The true flag asks for a reply, so _invoke waits and returns the reply
					// stream that holds the result.
					output = _request("_get_Iname",true);

					input = _invoke(output);
					// Narrow string read for the IDL string type; Idescription and Icontent use
					// read_wstring instead, and each read must match what the server writes.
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

				// The continue jumps to the loop test, so the next pass checks _is_local again and
				// may send the call remotely instead.
				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

				try
				{
					// No marshalling happens here: the servant's result is returned as it is, and
					// any exception it throws reaches the caller unchanged after postinvoke.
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
	 * Overloaded with the setter Iversion(String); this getter sends _get_Iversion and, like
	 * Iname, expects a narrow string reply.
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

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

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
	 * Setter for Iversion: the value is written as a narrow string into _set_Iversion, and the
	 * reply carries no result.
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
					// Arguments must be written after _request and before _invoke, in the order
					// the server reads them.
					output.write_string(Iversion);

					// The reply is not read, but it is kept in input so the finally block releases
					// it.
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

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

				try
				{
					// The local path hands the caller's String object to the servant; this stub
					// makes no copy of it.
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
	 * Reads Idescription as a wide string through _get_Idescription, the same encoding the setter
	 * Idescription(String) writes with write_wstring.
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

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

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
	 * Writes the value with write_wstring, the wide encoding that the getter Idescription() reads
	 * back.
	 */
	public void Idescription(String Idescription)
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
					output.write_wstring(Idescription);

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

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

				try
				{
					servant.Idescription(Idescription);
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
	 * Getter for Icontent; same pattern as Idescription, with a wide string reply read by
	 * read_wstring.
	 */
	public String Icontent()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_Icontent",true);

					input = _invoke(output);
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
					_servant_preinvoke("_get_Icontent",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

				try
				{
					String ret = servant.Icontent();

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
	 * Setter for Icontent; the remote path marshals the text as a wide string, while the local
	 * path passes the caller's String to the servant.
	 */
	public void Icontent(String Icontent)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_Icontent",true);
					output.write_wstring(Icontent);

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
					_servant_preinvoke("_set_Icontent",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

				try
				{
					servant.Icontent(Icontent);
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
	 * Asks for a new property named propertyName and returns the IReposProperty the call yields;
	 * both the remote and local paths can raise ICxServerError.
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
					// IReposPropertyHelper.read decodes the rest of the reply into the
					// IReposProperty result.
					IReposProperty ret = IReposPropertyHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					// The exception stream is read only when the id is ICxServerError; otherwise
					// it is left unread and only the id goes into the UNKNOWN message.
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Repository ids are compared exactly, so any id other than ICxServerError's
					// falls through to UNKNOWN below.
					if (id.equals(ICxServerErrorHelper.id()))
					{
						// Throws the decoded ICxServerError; the finally block still runs, and
						// input is null here because _invoke threw instead of returning.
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

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

				try
				{
					// On the local path an ICxServerError from the servant propagates directly,
					// with none of the id matching used on the remote path.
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
	 * Sends a property to the server with IReposPropertyHelper.write; the operation returns
	 * nothing but can raise ICxServerError.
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

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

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
	 * Deletes the property named propname; the name is sent as a narrow string, and ICxServerError
	 * is the only user exception rebuilt.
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

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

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
	 * Fetches one property by name; same marshalling as IcreateEmptyProperty, but under the
	 * operation name IgetProperty.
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

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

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
	 * Returns all properties as an IReposPropEnum; no user exception is declared, so any
	 * ApplicationException becomes UNKNOWN.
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

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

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
	 * Takes no arguments and declares no user exception, unlike IgetModelScenario, which can raise
	 * ICxServerError.
	 */
	public IModelScenario IcreateEmptyModelScenario()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IcreateEmptyModelScenario",true);

					input = _invoke(output);
					IModelScenario ret = IModelScenarioHelper.read(input);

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
					_servant_preinvoke("IcreateEmptyModelScenario",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

				try
				{
					IModelScenario ret = servant.IcreateEmptyModelScenario();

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
	 * Same marshalling as IcreateEmptyModelScenario, but the reply is also checked for an
	 * ICxServerError user exception.
	 */
	public IModelScenario IgetModelScenario()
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
					output = _request("IgetModelScenario",true);

					input = _invoke(output);
					IModelScenario ret = IModelScenarioHelper.read(input);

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
					_servant_preinvoke("IgetModelScenario",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposScenarioOperations servant =
					(IReposScenarioOperations)dispatch.servant;

				try
				{
					IModelScenario ret = servant.IgetModelScenario();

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
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so this can be called
	 * from a static field initializer; being an Error, it leaves class initialization as it is and
	 * makes the stub class unusable.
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
	 * Has no initializer, so the value stored here by the _opsClass initializer, which runs
	 * earlier in class initialization, is kept; an explicit "= null" here would run later and
	 * reset it.
	 */
	static Class operationsClass;
}
