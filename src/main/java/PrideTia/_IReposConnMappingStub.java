/*
 * Client-side proxy for the IDL interface PrideTia::IReposConnMapping. Each Java call becomes
 * either a CORBA request or, when the servant lives in this process, a direct call on that
 * servant. Every operation runs the same loop: each pass asks _is_local which route to take,
 * marshals the arguments in declared order, reads the reply and maps user exceptions. It always
 * gives back the reply stream or the servant handle before leaving. Attribute reads and writes
 * travel as _get_<name> and _set_<name> requests. The static _opsClass, resolved once through
 * classForName, is the interface a colocated servant is cast to.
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
 * Client stub for IDL interface PrideTia::IReposConnMapping. Each operation is sent as a request
 * marshalled the way IReposConnMappingPOA reads it, or handed straight to a servant in this process.
 */
public class _IReposConnMappingStub
	extends ObjectImpl
	implements IReposConnMapping
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IReposConnMappingOperations.
	 */
	public static final Class _opsClass =
		_IReposConnMappingStub.operationsClass == null
		? _IReposConnMappingStub.operationsClass = classForName("PrideTia.IReposConnMappingOperations")
		: _IReposConnMappingStub.operationsClass;

	/**
	 * Holds no state of its own. Every operation goes through the ORB delegate kept by the
	 * ObjectImpl base, so that delegate has to be attached before the first call.
	 */
	public _IReposConnMappingStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IReposConnMapping:1.0"
	};

	/**
	 * Reports the single repository id of this interface. Because the array itself is handed out,
	 * writing into the result changes it for every instance of the stub.
	 */
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Reads the IDL attribute Iname. The remote route sends _get_Iname with no arguments and
	 * decodes one string from the reply; the local route calls the servant's getter directly.
	 */
	public String Iname()
	{
		// Each pass makes one attempt. Only a result or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			// Checked on every pass, not once, so a pass that follows a remarshal or a missing
			// servant may switch between the remote and the local route.
			if (!_is_local())
			{
				// Declared before try so the finally block can reach input.
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// The true flag asks for a reply, so the call waits for the server's answer
					// instead of being sent one-way.
					output = _request("_get_Iname",true);

					// Sends the request and blocks for the reply. A user exception from the server
					// arrives as ApplicationException, and a request the ORB wants resent arrives
					// as RemarshalException.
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
				// Asks the ORB for the colocated servant, with _opsClass as the expected type. A
				// null result means none is usable for this call right now.
				ServantObject dispatch =
					_servant_preinvoke("_get_Iname",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				// _opsClass was passed as the expected type, which is why this cast to
				// IReposConnMappingOperations is made without a check.
				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

				try
				{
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
	 * Writes the attribute Iname as the only argument of _set_Iname. The reply carries no body,
	 * yet the call still waits for it, so a failure the ORB reports surfaces here. input is kept
	 * only so the finally block can release it.
	 */
	public void Iname(String Iname)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_Iname",true);
					output.write_string(Iname);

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
					_servant_preinvoke("_set_Iname",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

				try
				{
					servant.Iname(Iname);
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
	 * Attribute getter for IjavaClassName, following the same route choice and retry loop as
	 * Iname; the reply body is a single string.
	 */
	public String IjavaClassName()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IjavaClassName",true);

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
					_servant_preinvoke("_get_IjavaClassName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

				try
				{
					String ret = servant.IjavaClassName();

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
	 * Attribute setter for IjavaClassName: one string argument in _set_IjavaClassName and no reply
	 * body. No user exception is declared, so any ApplicationException becomes UNKNOWN.
	 */
	public void IjavaClassName(String IjavaClassName)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IjavaClassName",true);
					output.write_string(IjavaClassName);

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
					_servant_preinvoke("_set_IjavaClassName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

				try
				{
					servant.IjavaClassName(IjavaClassName);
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
	 * Getter for IjavaClassFileName. Remote callers get the string decoded from the reply; local
	 * callers get the servant's own return value unchanged.
	 */
	public String IjavaClassFileName()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_get_IjavaClassFileName",true);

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
					_servant_preinvoke("_get_IjavaClassFileName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

				try
				{
					String ret = servant.IjavaClassFileName();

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
	 * Setter for IjavaClassFileName, sent as a one-string _set_IjavaClassFileName request.
	 */
	public void IjavaClassFileName(String IjavaClassFileName)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("_set_IjavaClassFileName",true);
					output.write_string(IjavaClassFileName);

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
					_servant_preinvoke("_set_IjavaClassFileName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

				try
				{
					servant.IjavaClassFileName(IjavaClassFileName);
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
	 * Getter for Iversion, a plain string read like the other attributes.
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

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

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
	 * Setter for Iversion. Like the other setters, it returns only after the reply arrives.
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

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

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
	 * Declares ICxServerError, so unlike the attribute accessors its ApplicationException branch
	 * can rethrow a typed exception. propertyName is the only request argument, and the reply body
	 * is decoded by IReposPropertyHelper.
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
					// input is still null in this branch because _invoke threw, so the exception's
					// data comes from the stream the ApplicationException carries.
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Only a matching ICxServerError id is decoded and rethrown; any other id
					// falls through to UNKNOWN carrying that id in its message.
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

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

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
	 * Same shape as IcreateEmptyProperty under a different operation name: one string goes out,
	 * one IReposProperty comes back, and ICxServerError is mapped.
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

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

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
					// IReposPropertyHelper.write marshals the property as the single argument. On
					// the local route the same object is handed straight to the servant with no
					// marshalling.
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

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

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
	 * Removes by name. The result is void, and ICxServerError is decoded as above.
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

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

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
	 * Takes no arguments; the reply is decoded by IReposPropEnumHelper. This interface declares
	 * ICxServerError here, whereas IReposConnector's IgetAllProperties reports every user
	 * exception as UNKNOWN.
	 */
	public IReposPropEnum IgetAllProperties()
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
					output = _request("IgetAllProperties",true);

					input = _invoke(output);
					IReposPropEnum ret = IReposPropEnumHelper.read(input);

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
					_servant_preinvoke("IgetAllProperties",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposConnMappingOperations servant =
					(IReposConnMappingOperations)dispatch.servant;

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
	 * Turns a failed lookup into NoClassDefFoundError. Since that is an Error, it leaves the
	 * static initializer of _opsClass unwrapped and the stub class fails to initialize.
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
	 * Has no initializer, so it is still null when _opsClass, declared earlier, is initialized.
	 * That initializer therefore always calls classForName and also stores the result here.
	 */
	static Class operationsClass;
}
