/*
 * Lets a client call the six IDomainStateManager operations on an object that may live in another
 * process or in this one. Every method loops over the same steps. When _is_local() is false, it
 * writes the arguments into a request, invokes it and decodes the reply with the matching helper.
 * Otherwise it gets a servant through _servant_preinvoke, checked against _opsClass, and calls
 * that servant directly. _opsClass is resolved once through classForName and cached in
 * operationsClass. User exception replies become ICxServerError where one is declared and UNKNOWN
 * otherwise, while system exceptions from _invoke pass through untouched.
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
 * Client stub for IDL interface PrideTia::IDomainStateManager. Each operation is sent as a request
 * marshalled the way IDomainStateManagerPOA reads it, or handed straight to a servant in this process.
 */
public class _IDomainStateManagerStub
	extends ObjectImpl
	implements IDomainStateManager
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IDomainStateManagerOperations.
	 */
	public static final Class _opsClass =
		_IDomainStateManagerStub.operationsClass == null
		? _IDomainStateManagerStub.operationsClass = classForName("PrideTia.IDomainStateManagerOperations")
		: _IDomainStateManagerStub.operationsClass;

	/**
	 * The stub keeps no fields of its own; _is_local, _request, _invoke and the servant calls all
	 * come from the inherited ObjectImpl.
	 */
	public _IDomainStateManagerStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IDomainStateManager:1.0"
	};

	/**
	 * Writing into the returned array changes the ids reported by every instance of this stub.
	 */
	public String[] _ids()
	{
		return ids;
	}

	public IDomainMemberDef IgetMember(String name, String version, int type)
		throws ICxServerError
	{
		// Each pass makes one attempt. Only a result or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			// This test is made again on every pass, so a retried call can switch between the
			// remote path and the local path.
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// Passing true asks for a reply; _invoke blocks until it arrives and returns
					// it as the stream the result is read from.
					output = _request("IgetMember",true);
					// The arguments go out in declaration order: name, version, then type as a
					// 32-bit IDL long. The servant side must read them in the same order, or every
					// later value is misread.
					output.write_string(name);
					output.write_string(version);
					output.write_long(type);

					// Only RemarshalException and ApplicationException are caught below. A system
					// exception from _invoke leaves the loop at once, after finally releases
					// input.
					input = _invoke(output);
					IDomainMemberDef ret = IDomainMemberDefHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// ICxServerError is the only declared user exception. Any other id is
					// reported as UNKNOWN.
					if (id.equals(ICxServerErrorHelper.id()))
					{
						// The helper rebuilds the exception's fields from the reply body, and the
						// stub throws that ICxServerError to the caller as the declared checked
						// exception.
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
					// Runs on every exit path; input is still null if _invoke never returned.
					_releaseReply(input);
				}
			}

			else
			{
				// A null result means that no servant matching _opsClass can take this call
				// locally at the moment.
				ServantObject dispatch =
					_servant_preinvoke("IgetMember",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IDomainStateManagerOperations servant =
					(IDomainStateManagerOperations)dispatch.servant;

				try
				{
					// No marshalling happens here: the servant receives the caller's own
					// references. Any exception it throws, checked or runtime, reaches the caller
					// unchanged rather than being mapped to UNKNOWN.
					IDomainMemberDef ret = servant.IgetMember(name, version, type);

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

	public IDomainMemberDef IgetMemberIgnoreVersion(String name, int type)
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
					// The request has the same shape as IgetMember but without the version: only
					// name and then type are written.
					output = _request("IgetMemberIgnoreVersion",true);
					output.write_string(name);
					output.write_long(type);

					input = _invoke(output);
					IDomainMemberDef ret = IDomainMemberDefHelper.read(input);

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
					_servant_preinvoke("IgetMemberIgnoreVersion",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IDomainStateManagerOperations servant =
					(IDomainStateManagerOperations)dispatch.servant;

				try
				{
					IDomainMemberDef ret = servant.IgetMemberIgnoreVersion(name, type);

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

	public IDomainMemberDef[] IgetMembers(int type)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetMembers",true);
					output.write_long(type);

					input = _invoke(output);
					// The reply is a sequence, which DomainMemberSeqHelper decodes into an array.
					IDomainMemberDef[] ret = DomainMemberSeqHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					// No user exception is declared for this operation, so the exception body is
					// left unread and every id is reported as UNKNOWN.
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
					_servant_preinvoke("IgetMembers",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IDomainStateManagerOperations servant =
					(IDomainStateManagerOperations)dispatch.servant;

				try
				{
					IDomainMemberDef[] ret = servant.IgetMembers(type);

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

	public IDomainMemberDef[] IgetAllMembers()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// There are no arguments, so the request carries only the operation name.
					output = _request("IgetAllMembers",true);

					input = _invoke(output);
					IDomainMemberDef[] ret = DomainMemberSeqHelper.read(input);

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
					_servant_preinvoke("IgetAllMembers",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IDomainStateManagerOperations servant =
					(IDomainStateManagerOperations)dispatch.servant;

				try
				{
					IDomainMemberDef[] ret = servant.IgetAllMembers();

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

	public void IaddListener(IDomainStateListenerDef requestor)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IaddListener",true);
					// The listener is encoded by IDomainStateListenerDefHelper, which must match
					// what the servant side reads for this operation.
					IDomainStateListenerDefHelper.write(output,requestor);

					// Nothing is read from the reply, but storing it in input lets finally release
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
					_servant_preinvoke("IaddListener",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IDomainStateManagerOperations servant =
					(IDomainStateManagerOperations)dispatch.servant;

				try
				{
					servant.IaddListener(requestor);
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

	public void IremoveListener(IDomainStateListenerDef requestor)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// The wire form is identical to IaddListener's, so only the operation name
					// tells the servant which of the two actions to perform.
					output = _request("IremoveListener",true);
					IDomainStateListenerDefHelper.write(output,requestor);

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
					_servant_preinvoke("IremoveListener",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IDomainStateManagerOperations servant =
					(IDomainStateManagerOperations)dispatch.servant;

				try
				{
					servant.IremoveListener(requestor);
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
	 * Turns a missing class into NoClassDefFoundError. Because this runs during the stub's static
	 * initialization, that Error stops the class from initializing, and later uses of the stub
	 * fail as well.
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
	 * The _opsClass initializer fills this cache. The field deliberately has no initializer of its
	 * own: one would run after _opsClass and reset the cache to null.
	 */
	static Class operationsClass;
}
