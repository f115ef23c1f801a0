/*
 * Client-side proxy that carries out each relationship-definition operation either as a remote
 * request or as a direct call on a servant in the same process. Every operation runs the same
 * loop. When _is_local() is false it writes the arguments into a request in parameter order,
 * invokes it, reads any result and releases the reply. When it is true it gets the servant through
 * _servant_preinvoke with _opsClass and pairs that call with _servant_postinvoke. A
 * RemarshalException or a null dispatch sends control round the loop again, possibly down the
 * other branch. Declared user exceptions are rebuilt from the reply by their helpers, any other
 * user exception id becomes a CORBA UNKNOWN, and the static operationsClass is filled once during
 * class initialization to back _opsClass.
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
 * Client stub for IDL interface PrideTia::IReposRelationshipDefinition. Each operation is sent as a request
 * marshalled the way IReposRelationshipDefinitionPOA reads it, or handed straight to a servant in this process.
 */
public class _IReposRelationshipDefinitionStub
	extends ObjectImpl
	implements IReposRelationshipDefinition
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IReposRelationshipDefinitionOperations.
	 */
	public static final Class _opsClass =
		_IReposRelationshipDefinitionStub.operationsClass == null
		? _IReposRelationshipDefinitionStub.operationsClass = classForName("PrideTia.IReposRelationshipDefinitionOperations")
		: _IReposRelationshipDefinitionStub.operationsClass;

	/**
	 * Sets no state of its own. Each operation reaches its target through the delegate held by the
	 * ObjectImpl base, so a stub built here needs a delegate attached before any operation is
	 * called.
	 */
	public _IReposRelationshipDefinitionStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IReposRelationshipDefinition:1.0"
	};

	/**
	 * Reports the single declared repository id. The returned array is the static field itself, so
	 * every instance reports the same ids, and a caller that writes into the array changes them
	 * for all instances.
	 */
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Sends one RelationshipDefinitionInstanceAttributes value, written by its helper, and expects
	 * an empty reply. An ICxServerError raised by the server reaches the caller as that type, and
	 * the local branch hands the caller's object to the servant directly.
	 */
	public void IsetInstanceAttributes(RelationshipDefinitionInstanceAttributes entityInstanceAttributes)
		throws ICxServerError
	{
		// Each pass makes one attempt. Only a return or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			// The test is repeated on every pass, so a retry after a remarshal or a null dispatch
			// may move the call from the remote branch to the local one or back.
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// Passing true asks for a response, so _invoke waits for the server's reply
					// and can raise user exceptions. The operation name must match the name the
					// server dispatches on.
					output = _request("IsetInstanceAttributes",true);
					// Arguments are written after the request header, and their order must match
					// the order in which the server reads them.
					RelationshipDefinitionInstanceAttributesHelper.write(output,entityInstanceAttributes);

					// The operation returns nothing, so the reply body is not read. The reply is
					// still released in finally.
					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					// The reply stream carried by the exception is positioned at the exception
					// body, so the matching helper can read the exception's fields straight from
					// it.
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// ICxServerError is the only declared user exception. Any other id is
					// reported as UNKNOWN.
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
					// Runs on every exit path; input is still null if _invoke never returned.
					_releaseReply(input);
				}
			}

			else
			{
				// The operation name and _opsClass are handed to the ORB, which decides whether a
				// colocated servant can be used for this call right now.
				ServantObject dispatch =
					_servant_preinvoke("IsetInstanceAttributes",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				// The servant receives the caller's argument objects themselves, with nothing
				// marshalled, so changes made on either side after the call are visible to the
				// other, unlike on the remote branch.
				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsetInstanceAttributes(entityInstanceAttributes);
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
	 * Sends a request with no arguments and reads the attributes struct from the reply with its
	 * helper.
	 */
	public RelationshipDefinitionInstanceAttributes IgetInstanceAttributes()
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
					output = _request("IgetInstanceAttributes",true);

					input = _invoke(output);
					// The struct is read inside the try, before finally releases the reply,
					// because the stream must not be read after _releaseReply has taken it back.
					RelationshipDefinitionInstanceAttributes ret = RelationshipDefinitionInstanceAttributesHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// For example, an exception whose id equals ICxServerErrorHelper.id() is
					// rethrown as ICxServerError, while one carrying any other id produces UNKNOWN
					// with the message "Unexpected User Exception: " followed by that id.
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
				// On this branch no request is built and nothing is marshalled, so _releaseReply
				// is not involved.
				ServantObject dispatch =
					_servant_preinvoke("IgetInstanceAttributes",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					// The servant's returned object goes back to the caller unchanged. On the
					// remote branch the helper builds a fresh object from the reply bytes instead.
					RelationshipDefinitionInstanceAttributes ret = servant.IgetInstanceAttributes();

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
	 * Sends the name as one IDL string and expects an empty reply, with ICxServerError as the only
	 * user exception translated back to its own type.
	 */
	public void IsetName(String name)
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
					output = _request("IsetName",true);
					// IDL strings have no null value, so a null name cannot be sent on this
					// branch, whereas the local branch below passes whatever reference it is
					// given.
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
					_servant_preinvoke("IsetName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsetName(name);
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
	 * No user exception is declared, so every ApplicationException, whatever its id, ends as
	 * UNKNOWN and its body is never read.
	 */
	public String IgetName()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetName",true);

					input = _invoke(output);
					// The string is read before the reply is released in finally. Because IDL
					// strings cannot be null, this branch does not return null, while the local
					// branch returns whatever the servant gives back.
					String ret = input.read_string();

					return ret;
				}

				catch (ApplicationException ex)
				{
					// Only the id is kept, to build the UNKNOWN message. The exception's input
					// stream is left unread.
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
					_servant_preinvoke("IgetName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetName();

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
	 * Same shape as IsetInstanceAttributes, except that VersionRelatedInformationHelper writes the
	 * single argument.
	 */
	public void IsetVersionInfo(VersionRelatedInformation versionInfo)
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
					output = _request("IsetVersionInfo",true);
					VersionRelatedInformationHelper.write(output,versionInfo);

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
					_servant_preinvoke("IsetVersionInfo",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsetVersionInfo(versionInfo);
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
	 * Declares no user exception, so any user exception the server sends, including one whose id
	 * is ICxServerError's, reaches the caller as UNKNOWN carrying that id.
	 */
	public VersionRelatedInformation IgetVersionInfo()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetVersionInfo",true);

					input = _invoke(output);
					// Reads a complete VersionRelatedInformation value from the reply. The stream
					// must hold the fields in the same order in which the server's helper wrote
					// them.
					VersionRelatedInformation ret = VersionRelatedInformationHelper.read(input);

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
					_servant_preinvoke("IgetVersionInfo",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					VersionRelatedInformation ret = servant.IgetVersionInfo();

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
	 * Sends one flag as a CORBA boolean and expects an empty reply. ICxServerError is the only
	 * exception rebuilt from its reply body.
	 */
	public void IsetIsIdentity(boolean isIdentity)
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
					output = _request("IsetIsIdentity",true);
					// A single boolean is the whole request body, so the server reads exactly one
					// value after the header.
					output.write_boolean(isIdentity);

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
					_servant_preinvoke("IsetIsIdentity",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsetIsIdentity(isIdentity);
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
	 * Reads one boolean from the reply. With no declared user exception, every
	 * ApplicationException turns into UNKNOWN.
	 */
	public boolean IgetIsIdentity()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetIsIdentity",true);

					input = _invoke(output);
					boolean ret = input.read_boolean();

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
					_servant_preinvoke("IgetIsIdentity",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					boolean ret = servant.IgetIsIdentity();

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
	 * Identical marshalling to IsetIsIdentity: one boolean argument, an empty reply, and
	 * ICxServerError mapped back to its own type.
	 */
	public void IsetIsStatic(boolean isStatic)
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
					output = _request("IsetIsStatic",true);
					output.write_boolean(isStatic);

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
					_servant_preinvoke("IsetIsStatic",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsetIsStatic(isStatic);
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
	 * Returns the boolean read from the reply, or on the local branch the servant's result
	 * directly.
	 */
	public boolean IgetIsStatic()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetIsStatic",true);

					input = _invoke(output);
					boolean ret = input.read_boolean();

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
					_servant_preinvoke("IgetIsStatic",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					boolean ret = servant.IgetIsStatic();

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
	 * One boolean argument and an empty reply. A remarshal leaves input null, so finally releases
	 * nothing and the loop sends the request again.
	 */
	public void IsetIsCached(boolean isCached)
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
					output = _request("IsetIsCached",true);
					output.write_boolean(isCached);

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
					_servant_preinvoke("IsetIsCached",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsetIsCached(isCached);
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
	 * Reads one boolean result. Like the other getters without a throws clause, it reports any
	 * user exception as UNKNOWN.
	 */
	public boolean IgetIsCached()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetIsCached",true);

					input = _invoke(output);
					boolean ret = input.read_boolean();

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
					_servant_preinvoke("IgetIsCached",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					boolean ret = servant.IgetIsCached();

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
	 * DataSourceDefHelper writes the whole DataSourceDef value, so the server receives a copy, and
	 * later changes the caller makes to the object are not seen remotely.
	 */
	public void IsetDataSource(DataSourceDef dataSource)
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
					output = _request("IsetDataSource",true);
					DataSourceDefHelper.write(output,dataSource);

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
					_servant_preinvoke("IsetDataSource",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsetDataSource(dataSource);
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
	 * The reply is decoded by DataSourceDefHelper into a new DataSourceDef. No user exception is
	 * declared, so any ApplicationException becomes UNKNOWN.
	 */
	public DataSourceDef IgetDataSource()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetDataSource",true);

					input = _invoke(output);
					DataSourceDef ret = DataSourceDefHelper.read(input);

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
					_servant_preinvoke("IgetDataSource",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					DataSourceDef ret = servant.IgetDataSource();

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
	 * Writes the whole array as one value through RelationshipRoleInstanceAttributeArrayHelper and
	 * expects an empty reply. The local branch passes the caller's array itself, so the servant
	 * shares it with the caller.
	 */
	public void IsetRoleList(RelationshipRoleInstanceAttributes[] roleList)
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
					output = _request("IsetRoleList",true);
					RelationshipRoleInstanceAttributeArrayHelper.write(output,roleList);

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
					_servant_preinvoke("IsetRoleList",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsetRoleList(roleList);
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
	 * Sends the role name and reads back an object reference through IReposRelationshipRoleHelper.
	 * Calls made later on the returned role go to that object rather than through this stub.
	 */
	public IReposRelationshipRole IcreateEmptyRelationshipRole(String roleName)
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
					output = _request("IcreateEmptyRelationshipRole",true);
					// The name is the only argument, written as an IDL string, so a null roleName
					// cannot be sent on this branch.
					output.write_string(roleName);

					input = _invoke(output);
					// The reference is read before finally releases the reply, which is why the
					// return value is taken inside the try.
					IReposRelationshipRole ret = IReposRelationshipRoleHelper.read(input);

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
					_servant_preinvoke("IcreateEmptyRelationshipRole",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					IReposRelationshipRole ret = servant.IcreateEmptyRelationshipRole(roleName);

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
	 * Takes the full role attributes instead of just a name. The struct is written by
	 * RelationshipRoleInstanceAttributesHelper, and the new role comes back as an object
	 * reference.
	 */
	public IReposRelationshipRole IcreateRelationshipRole(RelationshipRoleInstanceAttributes roleAttributes)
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
					output = _request("IcreateRelationshipRole",true);
					RelationshipRoleInstanceAttributesHelper.write(output,roleAttributes);

					input = _invoke(output);
					IReposRelationshipRole ret = IReposRelationshipRoleHelper.read(input);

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
					_servant_preinvoke("IcreateRelationshipRole",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					IReposRelationshipRole ret = servant.IcreateRelationshipRole(roleAttributes);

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
	 * The role is written as an object reference rather than by value, so the server receives a
	 * reference to the same role object and its state stays where that object lives.
	 */
	public void IaddRole(IReposRelationshipRole relationshipRole)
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
					output = _request("IaddRole",true);
					// IReposRelationshipRoleHelper writes the reference, which is the form the
					// server side reads back for this parameter.
					IReposRelationshipRoleHelper.write(output,relationshipRole);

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
					_servant_preinvoke("IaddRole",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IaddRole(relationshipRole);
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
	 * Sends several role references in one request, written as a single value by
	 * IReposRelationshipRoleArrayHelper, and expects an empty reply.
	 */
	public void IaddRoles(IReposRelationshipRole[] setOfRelationshipRoles)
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
					output = _request("IaddRoles",true);
					IReposRelationshipRoleArrayHelper.write(output,setOfRelationshipRoles);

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
					_servant_preinvoke("IaddRoles",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IaddRoles(setOfRelationshipRoles);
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
	 * Sends one role name as an IDL string. Whether the name matches a role is decided by the
	 * receiver, and only an ICxServerError reply is rebuilt as its own type.
	 */
	public void IremoveRole(String name)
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
					output = _request("IremoveRole",true);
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
					_servant_preinvoke("IremoveRole",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IremoveRole(name);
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
	 * All names go in one request, written together by StringArrayHelper, so the server handles
	 * them in a single call rather than one request per name.
	 */
	public void IremoveRoles(String[] setOfRoleNames)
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
					output = _request("IremoveRoles",true);
					StringArrayHelper.write(output,setOfRoleNames);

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
					_servant_preinvoke("IremoveRoles",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IremoveRoles(setOfRoleNames);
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
	 * Looks a role up by name and returns the object reference read from the reply. An
	 * ICxServerError raised by the server is rethrown as that type.
	 */
	public IReposRelationshipRole IgetRole(String roleName)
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
					output = _request("IgetRole",true);
					output.write_string(roleName);

					input = _invoke(output);
					IReposRelationshipRole ret = IReposRelationshipRoleHelper.read(input);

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
					_servant_preinvoke("IgetRole",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					IReposRelationshipRole ret = servant.IgetRole(roleName);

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
	 * Returns every role as an array of object references, decoded by
	 * IReposRelationshipRoleArrayHelper. No user exception is declared, so failures on the server
	 * side surface as UNKNOWN.
	 */
	public IReposRelationshipRole[] IgetRoles()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetRoles",true);

					input = _invoke(output);
					IReposRelationshipRole[] ret = IReposRelationshipRoleArrayHelper.read(input);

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
					_servant_preinvoke("IgetRoles",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					IReposRelationshipRole[] ret = servant.IgetRoles();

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
	 * Sends the createRuntimeSchema flag as the request's only argument and expects an empty
	 * reply.
	 */
	public void Isave(boolean createRuntimeSchema)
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
					output.write_boolean(createRuntimeSchema);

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
					_servant_preinvoke("Isave",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.Isave(createRuntimeSchema);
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
	 * Declares ICwServerException instead of ICxServerError. On the remote branch only that
	 * exception's id is rebuilt, so a reply carrying ICxServerError's id becomes UNKNOWN.
	 */
	public void IsaveInsert(boolean doInsert, boolean createRuntimeSchema, boolean ignoreMissingObjects)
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
					// The three booleans share a type, so their order is all that tells them
					// apart. Writing them in any order other than doInsert, createRuntimeSchema,
					// ignoreMissingObjects would silently swap their meaning on the server.
					output.write_boolean(doInsert);
					output.write_boolean(createRuntimeSchema);
					output.write_boolean(ignoreMissingObjects);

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

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsaveInsert(doInsert, createRuntimeSchema, ignoreMissingObjects);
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
	 * Sends two flags and returns the int result the server sends back, while an ICxServerError
	 * reply is rethrown as its own type.
	 */
	public int IsaveIgnore(boolean createRuntimeSchema, boolean ignoreMissingObjects)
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
					output = _request("IsaveIgnore",true);
					output.write_boolean(createRuntimeSchema);
					output.write_boolean(ignoreMissingObjects);

					input = _invoke(output);
					// read_long reads an IDL long, a 32-bit value, which matches Java int exactly,
					// so no range check or narrowing is needed.
					int ret = input.read_long();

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
					_servant_preinvoke("IsaveIgnore",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					int ret = servant.IsaveIgnore(createRuntimeSchema, ignoreMissingObjects);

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
	 * Sends no arguments and returns the boolean from the reply. Any user exception is reported as
	 * UNKNOWN.
	 */
	public boolean IhasCompatibleRuntimeSchema()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IhasCompatibleRuntimeSchema",true);

					input = _invoke(output);
					boolean ret = input.read_boolean();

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
					_servant_preinvoke("IhasCompatibleRuntimeSchema",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					boolean ret = servant.IhasCompatibleRuntimeSchema();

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
	 * Sends no arguments and expects an empty reply. ICwServerException is the one user exception
	 * rebuilt, and every other id ends as UNKNOWN.
	 */
	public void Istart()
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
					output = _request("Istart",true);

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
					_servant_preinvoke("Istart",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.Istart();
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
	 * Same shape as Istart under its own operation name: no arguments, an empty reply, and
	 * ICwServerException mapped back from its id.
	 */
	public void Istop()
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
					output = _request("Istop",true);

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
					_servant_preinvoke("Istop",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.Istop();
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
	 * Sends the int as an IDL long, 32 bits, so every Java int value, negative ones included,
	 * crosses unchanged. No user exception is declared.
	 */
	public void IsetState(int newState)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IsetState",true);
					// The int is the entire request body, which is what the server reads for this
					// operation.
					output.write_long(newState);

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
					_servant_preinvoke("IsetState",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					servant.IsetState(newState);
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
	 * Reads one IDL long back into an int. Both branches return the value as received, without
	 * checking its range.
	 */
	public int IgetState()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetState",true);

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
					_servant_preinvoke("IgetState",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposRelationshipDefinitionOperations servant =
					(IReposRelationshipDefinitionOperations)dispatch.servant;

				try
				{
					int ret = servant.IgetState();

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
	 * Used only while _opsClass is initialized. A missing class is rethrown as
	 * NoClassDefFoundError, so a failed lookup aborts loading this stub class instead of leaving
	 * _opsClass null.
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
	 * Has no initializer, so it is still null when the _opsClass initializer above runs. That
	 * initializer assigns it the looked-up class, and the ternary stops a second lookup if the
	 * field was already set.
	 */
	static Class operationsClass;
}
