/*
 * Client-side proxy for IBOFormatter in which each call loops until it returns or throws. For a
 * remote object it marshals the wide-string argument, invokes, and reads a wide-string reply. For
 * a colocated one it calls the servant directly between preinvoke and postinvoke. An
 * ICxServerError reply is rethrown as that exception, and any other user exception becomes UNKNOWN
 * carrying its repository id.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IBOFormatterStub
	extends ObjectImpl
	implements IBOFormatter
{
	/**
	 * Resolved once at class load and passed to _servant_preinvoke to type the local servant; a
	 * missing class raises NoClassDefFoundError.
	 */
	public static final Class _opsClass =
		_IBOFormatterStub.operationsClass == null
		? _IBOFormatterStub.operationsClass = classForName("PrideTia.IBOFormatterOperations")
		: _IBOFormatterStub.operationsClass;

	public _IBOFormatterStub() {}

	private static String[] ids =
	{
		"IDL:PrideTia/IBOFormatter:1.0"
	};

	public String[] _ids()
	{
		return ids;
	}

	public String Iload(String boFile)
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
					// true asks for a response, so _invoke waits for the reply.
					output = _request("Iload",true);
					output.write_wstring(boFile);

					input = _invoke(output);
					String ret = input.read_wstring();

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Only a matching repository id decodes the reply as the declared exception.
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
					// Runs on return, throw and remarshal retry alike; input is still null when
					// the failure came before _invoke.
					_releaseReply(input);
				}
			}

			else
			{
				ServantObject dispatch =
					_servant_preinvoke("Iload",_opsClass);

				// Looping back re-tests _is_local, so the call may switch to the remote path.
				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBOFormatterOperations servant =
					(IBOFormatterOperations)dispatch.servant;

				try
				{
					String ret = servant.Iload(boFile);

					return ret;
				}

				finally
				{
					// Paired with preinvoke on every exit, including when the servant throws.
					_servant_postinvoke(dispatch);
				}
			}
		}

		while (true);
	}

	public String Isave(String boDef)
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
					// Isave follows Iload step for step; only the operation name and argument
					// differ.
					output = _request("Isave",true);
					output.write_wstring(boDef);

					input = _invoke(output);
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
					_servant_preinvoke("Isave",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBOFormatterOperations servant =
					(IBOFormatterOperations)dispatch.servant;

				try
				{
					String ret = servant.Isave(boDef);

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
	 * Turns a missing class into an Error so it can run inside the static initializer of
	 * _opsClass, which cannot throw checked exceptions.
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

	static Class operationsClass;
}
