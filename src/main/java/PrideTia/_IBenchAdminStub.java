/*
 * Client-side proxy for IBenchAdmin whose two operations return nothing: Isync sends one boolean
 * and Iunsync sends a double array through doubleSeqHelper. Each call loops, taking either the
 * remote path of request, invoke and reply release, or the colocated path of calling the servant
 * between preinvoke and postinvoke. An ICwServerException reply is rethrown as such, and other
 * user exceptions become UNKNOWN naming the id.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IBenchAdminStub
	extends ObjectImpl
	implements IBenchAdmin
{
	public static final Class _opsClass =
		_IBenchAdminStub.operationsClass == null
		? _IBenchAdminStub.operationsClass = classForName("PrideTia.IBenchAdminOperations")
		: _IBenchAdminStub.operationsClass;

	public _IBenchAdminStub() {}

	private static String[] ids =
	{
		"IDL:PrideTia/IBenchAdmin:1.0"
	};

	public String[] _ids()
	{
		return ids;
	}

	public void Isync(boolean isSampleProvider)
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
					output = _request("Isync",true);
					output.write_boolean(isSampleProvider);

					// The reply holds no result, but waiting on _invoke still surfaces server
					// exceptions before returning.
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
					// Frees the reply stream on return, throw or remarshal retry alike.
					_releaseReply(input);
				}
			}

			else
			{
				ServantObject dispatch =
					_servant_preinvoke("Isync",_opsClass);

				// Returning to the loop top re-checks _is_local instead of calling through a null
				// dispatch.
				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBenchAdminOperations servant =
					(IBenchAdminOperations)dispatch.servant;

				try
				{
					servant.Isync(isSampleProvider);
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

	public void Iunsync(double sampleSet[])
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
					output = _request("Iunsync",true);
					// Encoding the array is left to doubleSeqHelper; the local path below passes
					// the same array reference to the servant, so changes made there are visible
					// to the caller.
					doubleSeqHelper.write(output,sampleSet);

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
					_servant_preinvoke("Iunsync",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBenchAdminOperations servant =
					(IBenchAdminOperations)dispatch.servant;

				try
				{
					servant.Iunsync(sampleSet);
					return;
				}

				finally
				{
					// Balances _servant_preinvoke even when the servant throws.
					_servant_postinvoke(dispatch);
				}
			}
		}

		while (true);
	}

	/**
	 * Wraps the checked ClassNotFoundException in an Error so it can run in the static initializer
	 * of _opsClass.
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
