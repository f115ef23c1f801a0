/*
 * Client proxy for an array of business objects. Each operation loops until it returns or throws,
 * choosing on every pass between a remote request and a direct call on a servant in the same
 * process. Remote calls marshal arguments with write_long or IBusinessObjectHelper, invoke, decode
 * the reply, turn declared user exceptions back into their Java types through their helpers and
 * everything else into UNKNOWN, and release the reply in finally. Local calls bracket the servant
 * call with _servant_preinvoke and _servant_postinvoke. Every method shares the static _opsClass,
 * loaded once during class initialisation through classForName.
 */
package SydeFen;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for IDL interface SydeFen::IBusinessObjectArray. Each operation is sent as a request
 * marshalled the way IBusinessObjectArrayPOA reads it, or handed straight to a servant in this process.
 */
public class _IBusinessObjectArrayStub
	extends ObjectImpl
	implements IBusinessObjectArray
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IBusinessObjectArrayOperations.
	 */
	public static final Class _opsClass =
		_IBusinessObjectArrayStub.operationsClass == null
		? _IBusinessObjectArrayStub.operationsClass = classForName("SydeFen.IBusinessObjectArrayOperations")
		: _IBusinessObjectArrayStub.operationsClass;

	/**
	 * Builds a stub with no delegate; like any ObjectImpl, it can make calls only once the ORB has
	 * set one on it.
	 */
	public _IBusinessObjectArrayStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:SydeFen/IBusinessObjectArray:1.0"
	};

	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Sends one int argument and expects an empty reply; IInvalidIndexException is the only
	 * checked failure.
	 */
	public void IdeleteBusinessObjectAtIndex(int index)
		throws IInvalidIndexException
	{
		// Each pass makes one attempt. Only a return or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			// Remote branch: marshal, send and read the reply; the else branch calls a servant in
			// this process instead.
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// true requests a reply, which is what lets a user exception come back as
					// ApplicationException.
					output = _request("IdeleteBusinessObjectAtIndex",true);
					// The Java int goes out as a 32-bit IDL long, and the receiver must read it
					// back with read_long at the same position.
					output.write_long(index);

					// The operation returns nothing, so the reply body is not read. The reply is
					// still released in finally.
					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// IInvalidIndexException is the only declared user exception. Any other id is
					// reported as UNKNOWN.
					if (id.equals(IInvalidIndexExceptionHelper.id()))
					{
						throw IInvalidIndexExceptionHelper.read(eis);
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
					// Runs on every exit path; input is still null if _invoke never returned.
					_releaseReply(input);
				}
			}

			else
			{
				ServantObject dispatch =
					_servant_preinvoke("IdeleteBusinessObjectAtIndex",_opsClass);

				// continue in a do-while jumps to the while (true) test and so back to the top,
				// where _is_local chooses the path again.
				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				// The servant is called directly, so index arrives unmarshalled, and whatever the
				// servant throws propagates as is instead of going through the UNKNOWN mapping of
				// the remote branch.
				IBusinessObjectArrayOperations servant =
					(IBusinessObjectArrayOperations)dispatch.servant;

				try
				{
					servant.IdeleteBusinessObjectAtIndex(index);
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

	public void IsetBusinessObjectAtIndex(int index, IBusinessObject inObj)
		throws IInvalidIndexException, IInvalidBusinessObjectTypeException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// Arguments are marshalled in declaration order, index and then inObj, and the
					// receiver must read them in that same order.
					output = _request("IsetBusinessObjectAtIndex",true);
					output.write_long(index);
					IBusinessObjectHelper.write(output,inObj);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Two user exceptions are declared, so the id is tested against each helper in
					// turn before falling back to UNKNOWN.
					if (id.equals(IInvalidIndexExceptionHelper.id()))
					{
						throw IInvalidIndexExceptionHelper.read(eis);
					}

					if (id.equals(IInvalidBusinessObjectTypeExceptionHelper.id()))
					{
						throw IInvalidBusinessObjectTypeExceptionHelper.read(eis);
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
					_servant_preinvoke("IsetBusinessObjectAtIndex",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBusinessObjectArrayOperations servant =
					(IBusinessObjectArrayOperations)dispatch.servant;

				try
				{
					// inObj reaches the colocated servant as the caller's own reference, with no
					// copy made by this stub.
					servant.IsetBusinessObjectAtIndex(index, inObj);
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

	public int IgetSize()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// The request carries no arguments after its header.
					output = _request("IgetSize",true);

					input = _invoke(output);
					// The reply body is a single IDL long, read back as the int result; finally
					// still releases the reply after this return value is computed.
					int ret = input.read_long();

					return ret;
				}

				catch (ApplicationException ex)
				{
					// No user exceptions are declared, so the exception stream is never read, and
					// every ApplicationException becomes UNKNOWN carrying its id in the message.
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
					_servant_preinvoke("IgetSize",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBusinessObjectArrayOperations servant =
					(IBusinessObjectArrayOperations)dispatch.servant;

				try
				{
					int ret = servant.IgetSize();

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

	public IBusinessObjectArray Iduplicate()
		throws ICxAccessError
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("Iduplicate",true);

					input = _invoke(output);
					// The reply holds an object reference, decoded by IBusinessObjectArrayHelper
					// into the returned IBusinessObjectArray.
					IBusinessObjectArray ret = IBusinessObjectArrayHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// ICxAccessError is the single user exception declared for this operation.
					if (id.equals(ICxAccessErrorHelper.id()))
					{
						throw ICxAccessErrorHelper.read(eis);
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
					_servant_preinvoke("Iduplicate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBusinessObjectArrayOperations servant =
					(IBusinessObjectArrayOperations)dispatch.servant;

				try
				{
					// Locally, the servant's returned reference is handed back unchanged, with no
					// marshalling in between.
					IBusinessObjectArray ret = servant.Iduplicate();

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

	public void IsetBusinessObject(IBusinessObject value)
		throws IInvalidBusinessObjectTypeException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IsetBusinessObject",true);
					// Only the object reference is sent, with no index, unlike
					// IsetBusinessObjectAtIndex.
					IBusinessObjectHelper.write(output,value);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// IInvalidBusinessObjectTypeException is the only id recognised; any other
					// becomes UNKNOWN.
					if (id.equals(IInvalidBusinessObjectTypeExceptionHelper.id()))
					{
						throw IInvalidBusinessObjectTypeExceptionHelper.read(eis);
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
					_servant_preinvoke("IsetBusinessObject",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBusinessObjectArrayOperations servant =
					(IBusinessObjectArrayOperations)dispatch.servant;

				try
				{
					servant.IsetBusinessObject(value);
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

	public IBusinessObject IgetBusinessObjectAtIndex(int index)
		throws IInvalidIndexException
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetBusinessObjectAtIndex",true);
					// Same argument encoding as IdeleteBusinessObjectAtIndex: one IDL long index.
					output.write_long(index);

					input = _invoke(output);
					// Read only after _invoke returns normally; an ApplicationException skips this
					// and goes to the catch below.
					IBusinessObject ret = IBusinessObjectHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (id.equals(IInvalidIndexExceptionHelper.id()))
					{
						throw IInvalidIndexExceptionHelper.read(eis);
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
					_servant_preinvoke("IgetBusinessObjectAtIndex",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBusinessObjectArrayOperations servant =
					(IBusinessObjectArrayOperations)dispatch.servant;

				try
				{
					// The colocated servant's result is returned directly, without being
					// marshalled.
					IBusinessObject ret = servant.IgetBusinessObjectAtIndex(index);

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

	public void IremoveAllElements()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IremoveAllElements",true);

					// With no arguments and no result, success is simply _invoke returning without
					// an exception.
					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();

					// As with IgetSize, no user exception is declared, so any id ends up in an
					// UNKNOWN system exception.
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
					_servant_preinvoke("IremoveAllElements",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IBusinessObjectArrayOperations servant =
					(IBusinessObjectArrayOperations)dispatch.servant;

				try
				{
					// On the local path this runs on the servant in the caller's thread, with
					// postinvoke following whether or not it throws.
					servant.IremoveAllElements();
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
	 * Turns a missing class into NoClassDefFoundError, an Error, so a failure while _opsClass is
	 * initialised propagates as is and leaves the stub class unusable, rather than being caught as
	 * an ordinary exception.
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
	 * Declared after _opsClass but without an initializer, so the _opsClass initializer sees its
	 * default null, loads the class, stores it here, and no later step overwrites it.
	 */
	static Class operationsClass;
}
