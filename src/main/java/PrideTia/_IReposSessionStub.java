/*
 * Forwards every IReposSession operation either to a remote object through the ORB or to a servant
 * in the same process, choosing again on each attempt with _is_local. On the remote path each
 * method creates a request named after the operation and writes the arguments in declaration
 * order, directly or through the type's Helper. It then invokes the request, decodes any result
 * from the reply and rebuilds a user exception only when its repository id matches the exception
 * that method declares; every other id becomes UNKNOWN. On the colocated path the method gets the
 * servant from _servant_preinvoke, calls it directly and always pairs that call with
 * _servant_postinvoke. Both paths sit in an endless do-while that only a return or a thrown
 * exception leaves, and the only state shared across calls is the static id array and the
 * operations Class.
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
 * Client stub for IDL interface PrideTia::IReposSession. Each operation is sent as a request
 * marshalled the way IReposSessionPOA reads it, or handed straight to a servant in this process.
 */
public class _IReposSessionStub
	extends ObjectImpl
	implements IReposSession
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IReposSessionOperations.
	 */
	public static final Class _opsClass =
		_IReposSessionStub.operationsClass == null
		? _IReposSessionStub.operationsClass = classForName("PrideTia.IReposSessionOperations")
		: _IReposSessionStub.operationsClass;

	/**
	 * Adds no state of its own. Every call below goes through the ObjectImpl base and its
	 * delegate, so instances differ only in the delegate they are bound to.
	 */
	public _IReposSessionStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IReposSession:1.0"
	};

	/**
	 * No copy is made, so a caller that writes into the returned array changes the ids reported by
	 * every instance of this stub.
	 */
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Marshals id as a CORBA string and then updateCallback through IobjectUpdateCallbackHelper;
	 * the receiving side must read them in that order. On the colocated branch both arguments go
	 * to the servant as given, without marshalling.
	 */
	public void IsubscribeUpdate(String id, IobjectUpdateCallback updateCallback)
	{
		// Each pass makes one attempt. Only a return or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			// Evaluated again on every pass, so a pass that follows a remarshal can take the
			// colocated branch instead of the remote one.
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// Passing true asks for a reply, so _invoke waits for the server's answer and
					// can surface user exceptions as ApplicationException. The string is the
					// operation name on the wire and must match the name the server dispatches on
					// exactly.
					output = _request("IsubscribeUpdate",true);
					output.write_string(id);
					IobjectUpdateCallbackHelper.write(output,updateCallback);

					// The operation returns nothing, so the reply body is not read. The reply is
					// still released in finally.
					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String exceptionId = ex.getId();

					// No user exception is declared, so every id is reported as UNKNOWN.
					throw new UNKNOWN(
						"Unexpected User Exception: " + exceptionId);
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
				// Handing in _opsClass lets the base class check the servant's type. A null result
				// means the servant can't take this call now, and the loop goes round again.
				ServantObject dispatch =
					_servant_preinvoke("IsubscribeUpdate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				// There is no catch on this branch. Any exception the servant throws, checked or
				// unchecked, reaches the caller unchanged after _servant_postinvoke has run.
				try
				{
					servant.IsubscribeUpdate(id, updateCallback);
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
	 * Sends only updateCallback, through IobjectUpdateCallbackHelper, and reads nothing back. It
	 * declares no user exception, so it has the same error mapping as IsubscribeUpdate.
	 */
	public void IunSubscribeUpdate(IobjectUpdateCallback updateCallback)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IunSubscribeUpdate",true);
					IobjectUpdateCallbackHelper.write(output,updateCallback);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();

					// UNKNOWN is a CORBA system exception and unchecked, so the caller receives it
					// without having declared it. The message carries the repository id that was
					// received.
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
					_servant_preinvoke("IunSubscribeUpdate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IunSubscribeUpdate(updateCallback);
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
	 * Writes bospec through IReposBusObjSpecHelper and expects an empty reply. The only user
	 * exception decoded is ICxServerError, recognised by comparing its repository id with the id
	 * carried by the ApplicationException.
	 */
	public void IsaveBO(IReposBusObjSpec bospec)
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
					output = _request("IsaveBO",true);
					IReposBusObjSpecHelper.write(output,bospec);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					// The stream holds the marshalled user exception. It is read only when the id
					// names the declared exception; otherwise it is left unread.
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Exact string comparison: an id that differs in any character, such as a
					// different version suffix, fails the test and falls through to UNKNOWN.
					if (id.equals(ICxServerErrorHelper.id()))
					{
						// The decoded exception is thrown as is. finally then calls _releaseReply
						// with input still null, because _invoke threw before it could assign it.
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
					_servant_preinvoke("IsaveBO",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IsaveBO(bospec);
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
	 * Same structure as IsaveBO, but collab is written with IReposCollaborationHelper and the
	 * declared user exception is ICwServerException. For example, a reply that raises
	 * ICxServerError for this operation fails the id test and reaches the caller as UNKNOWN.
	 */
	public void IsaveCollab(IReposCollaboration collab)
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
					output = _request("IsaveCollab",true);
					IReposCollaborationHelper.write(output,collab);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Only ICwServerException's repository id is accepted for this operation.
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
					_servant_preinvoke("IsaveCollab",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// On this branch an ICwServerException thrown by the servant passes straight
					// through; the id comparison and the UNKNOWN mapping apply only to the remote
					// branch.
					servant.IsaveCollab(collab);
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
	 * Writes conn through IReposConnectorHelper with an empty reply. A user exception with
	 * ICxServerError's id is rebuilt from the exception stream, and any other id becomes UNKNOWN.
	 */
	public void IsaveConn(IReposConnector conn)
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
					output = _request("IsaveConn",true);
					IReposConnectorHelper.write(output,conn);

					// Nothing is read from this reply; it is assigned only so that finally can
					// release it.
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
					_servant_preinvoke("IsaveConn",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IsaveConn(conn);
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
	 * Writes map through IReposNativeMapDefinitionHelper and reads nothing back.
	 * IsaveMapProperties below sends exactly the same argument under another operation name, so
	 * only the name string tells the server which of the two to run.
	 */
	public void IsaveMap(IReposNativeMapDefinition map)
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
					output = _request("IsaveMap",true);
					IReposNativeMapDefinitionHelper.write(output,map);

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
					_servant_preinvoke("IsaveMap",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// On the colocated branch the servant receives the same map reference the
					// caller passed, since nothing is marshalled here.
					servant.IsaveMap(map);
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
	 * Same wire format as IsaveMap: one IReposNativeMapDefinition argument, an empty reply and
	 * ICwServerException as the declared failure. Only the operation name differs, so swapping the
	 * two name strings would silently run the other operation.
	 */
	public void IsaveMapProperties(IReposNativeMapDefinition map)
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
					output = _request("IsaveMapProperties",true);
					IReposNativeMapDefinitionHelper.write(output,map);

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
						// Reading eis consumes the exception body; the stream is not used again
						// after this throw.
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
					_servant_preinvoke("IsaveMapProperties",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IsaveMapProperties(map);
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
	 * Writes prj through IReposProjectHelper and expects an empty reply. ICwServerException is
	 * declared, as it is for IcreateProject, IgetProject and IdeleteProject further down.
	 */
	public void IsavePrj(IReposProject prj)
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
					output = _request("IsavePrj",true);
					IReposProjectHelper.write(output,prj);

					// If the ORB answers with a remarshal instead of a reply, the whole request,
					// prj included, is written again from scratch on the next pass.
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
					_servant_preinvoke("IsavePrj",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IsavePrj(prj);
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
	 * Writes rel through IReposRelationshipDefinitionHelper and then createRuntimeSchema as a
	 * CORBA boolean, so the flag must come after the definition on the wire. ICxServerError is the
	 * declared failure.
	 */
	public void IsaveRel(IReposRelationshipDefinition rel, boolean createRuntimeSchema)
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
					output = _request("IsaveRel",true);
					IReposRelationshipDefinitionHelper.write(output,rel);
					// A CORBA boolean takes one octet. It is written after rel, so the receiving
					// side reads it second.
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
					_servant_preinvoke("IsaveRel",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// Both arguments reach the servant as given; the stub attaches no meaning to
					// createRuntimeSchema.
					servant.IsaveRel(rel, createRuntimeSchema);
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
	 * Writes templ through IReposCollaborationTemplateHelper and expects no result.
	 * IcompileTemplate below sends the same argument but reads an IStringEnumeration back.
	 */
	public void IsaveTemplate(IReposCollaborationTemplate templ)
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
					output = _request("IsaveTemplate",true);
					IReposCollaborationTemplateHelper.write(output,templ);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Only ICwServerException is decoded; an ICxServerError or any other id
					// arriving here becomes UNKNOWN.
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
					_servant_preinvoke("IsaveTemplate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IsaveTemplate(templ);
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
	 * First operation here with a result. After _invoke returns, the IStringEnumeration is decoded
	 * from the reply with its Helper, and the decoded object is what the caller gets.
	 */
	public IStringEnumeration IcompileTemplate(IReposCollaborationTemplate templ)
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
					output = _request("IcompileTemplate",true);
					IReposCollaborationTemplateHelper.write(output,templ);

					input = _invoke(output);
					// The read has to happen inside try: the return value is computed first and
					// only then does finally release the reply stream.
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
					_servant_preinvoke("IcompileTemplate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// The colocated branch returns the servant's own result object; no Helper
					// takes part.
					IStringEnumeration ret = servant.IcompileTemplate(templ);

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
	 * Sends map through IReposNativeMapDefinitionHelper and decodes an IStringEnumeration,
	 * mirroring IcompileTemplate for map definitions. ICwServerException is the declared failure.
	 */
	public IStringEnumeration IcompileMap(IReposNativeMapDefinition map)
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
					output = _request("IcompileMap",true);
					IReposNativeMapDefinitionHelper.write(output,map);

					input = _invoke(output);
					// If decoding throws a system exception, nothing here catches it; it
					// propagates to the caller, and finally still releases the reply.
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
					_servant_preinvoke("IcompileMap",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IStringEnumeration ret = servant.IcompileMap(map);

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
	 * Sends a request with no body and reads nothing back. Because no user exception is declared,
	 * the only way out besides a normal return is a system exception.
	 */
	public void InotifyDropRepository()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// With no arguments to write, the request is invoked right after it is
					// created.
					output = _request("InotifyDropRepository",true);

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
					_servant_preinvoke("InotifyDropRepository",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// Takes no arguments and returns nothing, so the only outcome other than a
					// return is an exception from the servant.
					servant.InotifyDropRepository();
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
	 * Writes login and then passwd as two CORBA strings, in that order, and expects an empty
	 * reply. ICxServerError is the declared failure and is rebuilt from the exception stream.
	 */
	public void Iopen(String login, String passwd)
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
					output = _request("Iopen",true);
					output.write_string(login);
					// Both values are plain strings, so only their position tells the receiving
					// side which is login and which is passwd.
					output.write_string(passwd);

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
					_servant_preinvoke("Iopen",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.Iopen(login, passwd);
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
	 * No arguments and no result. Unlike Iopen it declares no user exception, so a server-side
	 * ICxServerError still reaches the caller as UNKNOWN.
	 */
	public void Iclose()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("Iclose",true);

					// A RemarshalException at this point causes Iclose to be sent again on the
					// next pass.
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
					_servant_preinvoke("Iclose",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.Iclose();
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
	 * Sends no arguments and reads a single CORBA string from the reply as the result.
	 * ICxServerError is the declared failure.
	 */
	public String IgetRepositoryVersion()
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
					output = _request("IgetRepositoryVersion",true);

					input = _invoke(output);
					// The string is read before finally releases the reply stream.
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
					_servant_preinvoke("IgetRepositoryVersion",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetRepositoryVersion();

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
	 * Writes projName as a string and decodes the result with IReposProjectHelper;
	 * ICwServerException is the declared failure. IgetProject below has the same wire shape under
	 * a different operation name.
	 */
	public IReposProject IcreateProject(String projName)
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
					output = _request("IcreateProject",true);
					output.write_string(projName);

					input = _invoke(output);
					// Reached only when _invoke returned normally; a user exception skips this
					// line and lands in the catch below.
					IReposProject ret = IReposProjectHelper.read(input);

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
					_servant_preinvoke("IcreateProject",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposProject ret = servant.IcreateProject(projName);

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
	 * Same argument and result types as IcreateProject; only the operation name sent to the server
	 * differs.
	 */
	public IReposProject IgetProject(String projName)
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
					output = _request("IgetProject",true);
					output.write_string(projName);

					input = _invoke(output);
					IReposProject ret = IReposProjectHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Only ICwServerException's id matches here. The server must raise exactly
					// that type for the caller to receive it as a checked exception.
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
					_servant_preinvoke("IgetProject",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposProject ret = servant.IgetProject(projName);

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
	 * Writes projName and expects an empty reply. ICwServerException is decoded, and any other
	 * user exception id becomes UNKNOWN.
	 */
	public void IdeleteProject(String projName)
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
					output = _request("IdeleteProject",true);
					output.write_string(projName);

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
					_servant_preinvoke("IdeleteProject",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// The colocated servant is handed projName exactly as the caller gave it.
					servant.IdeleteProject(projName);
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
	 * No arguments. The reply is decoded as a string sequence through stringSeqHelper into a
	 * String[], and ICwServerException is the declared failure.
	 */
	public String[] IgetAllProjectNames()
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
					output = _request("IgetAllProjectNames",true);

					input = _invoke(output);
					// Results of type String[] are read with stringSeqHelper, while the String[]
					// argument of IgetEventAttributesNames is written with StringArrayHelper.
					String[] ret = stringSeqHelper.read(input);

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
					_servant_preinvoke("IgetAllProjectNames",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					String[] ret = servant.IgetAllProjectNames();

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
	 * No arguments; decodes an array of CollabAndDescription with CollabAndDescriptionArrayHelper.
	 * It declares ICxServerError, whereas the single-item IgetTemplateInfo declares
	 * ICwServerException.
	 */
	public CollabAndDescription[] IgetCollaborationTemplateInfo()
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
					output = _request("IgetCollaborationTemplateInfo",true);

					input = _invoke(output);
					CollabAndDescription[] ret = CollabAndDescriptionArrayHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// An ICwServerException id arriving for this operation is not recognised and
					// becomes UNKNOWN.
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
					_servant_preinvoke("IgetCollaborationTemplateInfo",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					CollabAndDescription[] ret = servant.IgetCollaborationTemplateInfo();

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
	 * Writes name as a string and decodes one CollabAndDescription with
	 * CollabAndDescriptionHelper. The array form above uses a separate array Helper.
	 */
	public CollabAndDescription IgetTemplateInfo(String name)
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
					output = _request("IgetTemplateInfo",true);
					output.write_string(name);

					input = _invoke(output);
					// A single struct is decoded here, not a sequence.
					CollabAndDescription ret = CollabAndDescriptionHelper.read(input);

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
					_servant_preinvoke("IgetTemplateInfo",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					CollabAndDescription ret = servant.IgetTemplateInfo(name);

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
	 * No arguments; reads a CollaborationDetailedDescription array through its array Helper.
	 * ICxServerError is decoded on failure.
	 */
	public CollaborationDetailedDescription[] IgetAllCollaborationDescriptions()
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
					output = _request("IgetAllCollaborationDescriptions",true);

					input = _invoke(output);
					CollaborationDetailedDescription[] ret = CollaborationDetailedDescriptionArrayHelper.read(input);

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
					_servant_preinvoke("IgetAllCollaborationDescriptions",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// The colocated branch returns the array exactly as the servant built it.
					CollaborationDetailedDescription[] ret = servant.IgetAllCollaborationDescriptions();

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
	 * Writes templateName and reads back an IReposCollaborationTemplate. This create call declares
	 * ICxServerError, while IgetCollaborationTemplate, with the same argument and result, declares
	 * ICwServerException.
	 */
	public IReposCollaborationTemplate IcreateCollaborationTemplate(String templateName)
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
					output = _request("IcreateCollaborationTemplate",true);
					output.write_string(templateName);

					input = _invoke(output);
					IReposCollaborationTemplate ret = IReposCollaborationTemplateHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// Only ICxServerError is recognised for this create call.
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
					_servant_preinvoke("IcreateCollaborationTemplate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposCollaborationTemplate ret = servant.IcreateCollaborationTemplate(templateName);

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
	 * Sends xmlDoc as one CORBA string and reads nothing back, so success shows only as a normal
	 * return. ICxServerError is the declared failure.
	 */
	public void IcreateCollaboration2(String xmlDoc)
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
					output = _request("IcreateCollaboration2",true);
					// The whole document travels as a single string value; the stub neither parses
					// nor checks it.
					output.write_string(xmlDoc);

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
					_servant_preinvoke("IcreateCollaboration2",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IcreateCollaboration2(xmlDoc);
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
	 * Writes templateName and decodes an IReposCollaborationTemplate, the same shape as
	 * IcreateCollaborationTemplate but with ICwServerException as the declared failure.
	 */
	public IReposCollaborationTemplate IgetCollaborationTemplate(String templateName)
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
					output = _request("IgetCollaborationTemplate",true);
					output.write_string(templateName);

					input = _invoke(output);
					IReposCollaborationTemplate ret = IReposCollaborationTemplateHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// The id comparison selects ICwServerException here, so an ICxServerError from
					// the server would surface as UNKNOWN.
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
					_servant_preinvoke("IgetCollaborationTemplate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposCollaborationTemplate ret = servant.IgetCollaborationTemplate(templateName);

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
	 * Writes templateName only and expects an empty reply; ICxServerError is declared.
	 * IdeleteCollaborationTemplateClmOption below adds a trailing boolean under a different
	 * operation name.
	 */
	public void IdeleteCollaborationTemplate(String templateName)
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
					output = _request("IdeleteCollaborationTemplate",true);
					output.write_string(templateName);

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
					_servant_preinvoke("IdeleteCollaborationTemplate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// On this branch any ICxServerError the servant throws is seen by the caller
					// unchanged.
					servant.IdeleteCollaborationTemplate(templateName);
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
	 * Writes templateName and then deleteCLM as a boolean, with an empty reply and ICxServerError
	 * declared. The argument list is tied to the operation name: IdeleteCollaborationTemplate
	 * sends the same string without the flag.
	 */
	public void IdeleteCollaborationTemplateClmOption(String templateName, boolean deleteCLM)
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
					output = _request("IdeleteCollaborationTemplateClmOption",true);
					output.write_string(templateName);
					// The boolean goes after the string; the receiving side must read them in this
					// order.
					output.write_boolean(deleteCLM);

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
					_servant_preinvoke("IdeleteCollaborationTemplateClmOption",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IdeleteCollaborationTemplateClmOption(templateName, deleteCLM);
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
	 * Sends no arguments and decodes an IReposCollTemplateEnum. IgetCollaborationTemplates below
	 * returns the same type but also sends a loadDiagrams flag.
	 */
	public IReposCollTemplateEnum IgetAllCollaborationTemplates()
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
					output = _request("IgetAllCollaborationTemplates",true);

					input = _invoke(output);
					// The same IReposCollTemplateEnumHelper reader serves both template-listing
					// operations.
					IReposCollTemplateEnum ret = IReposCollTemplateEnumHelper.read(input);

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
					_servant_preinvoke("IgetAllCollaborationTemplates",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposCollTemplateEnum ret = servant.IgetAllCollaborationTemplates();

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
	 * Writes loadDiagrams as its only argument, a boolean, and decodes an IReposCollTemplateEnum.
	 * ICxServerError is the declared failure.
	 */
	public IReposCollTemplateEnum IgetCollaborationTemplates(boolean loadDiagrams)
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
					output = _request("IgetCollaborationTemplates",true);
					output.write_boolean(loadDiagrams);

					input = _invoke(output);
					IReposCollTemplateEnum ret = IReposCollTemplateEnumHelper.read(input);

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
					_servant_preinvoke("IgetCollaborationTemplates",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// The flag reaches the servant unchanged; the stub attaches no meaning to it.
					IReposCollTemplateEnum ret = servant.IgetCollaborationTemplates(loadDiagrams);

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
	 * Writes newCollaborationName and then collTemplate, both as strings, and decodes an
	 * IReposCollaboration. Because both are plain strings, passing them in the wrong order would
	 * not be caught here.
	 */
	public IReposCollaboration IcreateCollaboration(String newCollaborationName, String collTemplate)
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
					output = _request("IcreateCollaboration",true);
					output.write_string(newCollaborationName);
					// This is the second string, and its position alone makes the receiving side
					// treat it as collTemplate.
					output.write_string(collTemplate);

					input = _invoke(output);
					IReposCollaboration ret = IReposCollaborationHelper.read(input);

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
					_servant_preinvoke("IcreateCollaboration",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposCollaboration ret = servant.IcreateCollaboration(newCollaborationName, collTemplate);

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
	 * Writes collaborationName and decodes an IReposCollaboration; ICxServerError is declared.
	 */
	public IReposCollaboration IgetCollaboration(String collaborationName)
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
					output = _request("IgetCollaboration",true);
					output.write_string(collaborationName);

					input = _invoke(output);
					// Decoded by IReposCollaborationHelper, the same Helper that writes
					// IsaveCollab's argument.
					IReposCollaboration ret = IReposCollaborationHelper.read(input);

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
					_servant_preinvoke("IgetCollaboration",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposCollaboration ret = servant.IgetCollaboration(collaborationName);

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
	 * Writes collaborationName and expects an empty reply. ICxServerError is decoded, and other
	 * ids become UNKNOWN.
	 */
	public void IdeleteCollaboration(String collaborationName)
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
					output = _request("IdeleteCollaboration",true);
					output.write_string(collaborationName);

					// A remarshal at this point sends the delete request again on the next pass.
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
					_servant_preinvoke("IdeleteCollaboration",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IdeleteCollaboration(collaborationName);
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
	 * No arguments; decodes an IReposCollabEnum. The name-only listings IgetAllCollaborationNames
	 * and IgetAllCollaborationNamesOnly return other types.
	 */
	public IReposCollabEnum IgetAllCollaborations()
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
					output = _request("IgetAllCollaborations",true);

					input = _invoke(output);
					IReposCollabEnum ret = IReposCollabEnumHelper.read(input);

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
					_servant_preinvoke("IgetAllCollaborations",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposCollabEnum ret = servant.IgetAllCollaborations();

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
	 * Writes specName and decodes an IReposBusObjSpec with the same Helper that IsaveBO and
	 * IaddBusObjSpec use to write one. ICxServerError is declared.
	 */
	public IReposBusObjSpec IcreateEmptyBusObjSpec(String specName)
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
					output = _request("IcreateEmptyBusObjSpec",true);
					output.write_string(specName);

					input = _invoke(output);
					// The returned spec is built from the reply by IReposBusObjSpecHelper.
					IReposBusObjSpec ret = IReposBusObjSpecHelper.read(input);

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
					_servant_preinvoke("IcreateEmptyBusObjSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposBusObjSpec ret = servant.IcreateEmptyBusObjSpec(specName);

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
	 * Writes busObjSpec through IReposBusObjSpecHelper and expects an empty reply. On the wire it
	 * matches IsaveBO except for the operation name.
	 */
	public void IaddBusObjSpec(IReposBusObjSpec busObjSpec)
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
					output = _request("IaddBusObjSpec",true);
					IReposBusObjSpecHelper.write(output,busObjSpec);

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
						// Only ICxServerError is mapped here; the delete variants below declare
						// ICwServerException instead.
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
					_servant_preinvoke("IaddBusObjSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IaddBusObjSpec(busObjSpec);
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
	 * Writes specName and expects no result. The three delete variants (this one, WithRefs and
	 * NoDirUpdate) send the same single string and differ only in operation name.
	 */
	public void IdeleteBusObjSpec(String specName)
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
					output = _request("IdeleteBusObjSpec",true);
					output.write_string(specName);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// ICwServerException is the declared user exception for all three delete
					// variants.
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
					_servant_preinvoke("IdeleteBusObjSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IdeleteBusObjSpec(specName);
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
	 * Same request body as IdeleteBusObjSpec, so on the remote branch the operation name alone
	 * selects this variant.
	 */
	public void IdeleteBusObjSpecWithRefs(String specName)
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
					output = _request("IdeleteBusObjSpecWithRefs",true);
					output.write_string(specName);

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
					_servant_preinvoke("IdeleteBusObjSpecWithRefs",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// The colocated branch calls the matching servant method directly, so no
					// operation name is involved.
					servant.IdeleteBusObjSpecWithRefs(specName);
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
	 * Third delete variant: one string argument, an empty reply and ICwServerException declared.
	 */
	public void IdeleteBusObjSpecNoDirUpdate(String specName)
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
					output = _request("IdeleteBusObjSpecNoDirUpdate",true);
					output.write_string(specName);

					// On a RemarshalException the catch below swallows it and the request is
					// rebuilt from scratch on the next pass.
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
					_servant_preinvoke("IdeleteBusObjSpecNoDirUpdate",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IdeleteBusObjSpecNoDirUpdate(specName);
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
	 * Writes specName and decodes an IReposBusObjSpec. ICxServerError is declared, unlike the
	 * delete variants above.
	 */
	public IReposBusObjSpec IgetBusObjSpec(String specName)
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
					output = _request("IgetBusObjSpec",true);
					output.write_string(specName);

					input = _invoke(output);
					IReposBusObjSpec ret = IReposBusObjSpecHelper.read(input);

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
					_servant_preinvoke("IgetBusObjSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposBusObjSpec ret = servant.IgetBusObjSpec(specName);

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
	 * No arguments; decodes an IReposBusObjSpecEnum. IgetAllBusObjSpecNames further down returns
	 * only names, as an IReposStringEnum.
	 */
	public IReposBusObjSpecEnum IgetAllBusObjSpecs()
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
					output = _request("IgetAllBusObjSpecs",true);

					input = _invoke(output);
					IReposBusObjSpecEnum ret = IReposBusObjSpecEnumHelper.read(input);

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
					_servant_preinvoke("IgetAllBusObjSpecs",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					// The colocated branch returns the servant's own enum object.
					IReposBusObjSpecEnum ret = servant.IgetAllBusObjSpecs();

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
	 * Writes specName and reads a single CORBA boolean as the result. No user exception is
	 * declared, so any ApplicationException becomes UNKNOWN.
	 */
	public boolean IisSpecialBusObjSpec(String specName)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IisSpecialBusObjSpec",true);
					output.write_string(specName);

					input = _invoke(output);
					// The boolean is read from the reply before finally releases it.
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
					_servant_preinvoke("IisSpecialBusObjSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					boolean ret = servant.IisSpecialBusObjSpec(specName);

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
	 * Writes boList through StringArrayHelper as a single sequence argument and decodes an
	 * IStringEnumeration. ICxServerError is declared.
	 */
	public IStringEnumeration IgetEventAttributesNames(String[] boList)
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
					output = _request("IgetEventAttributesNames",true);
					// The Helper marshals the whole array; the stub does not inspect its elements.
					StringArrayHelper.write(output,boList);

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
					_servant_preinvoke("IgetEventAttributesNames",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IStringEnumeration ret = servant.IgetEventAttributesNames(boList);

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
	 * Writes specName and then the compressed flag, and decodes an IReposStringEnum.
	 * IsaveBusinessObjectSchema below sends a schema string with the same kind of flag.
	 */
	public IReposStringEnum IgetBusinessObjectSchema(String specName, boolean compressed)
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
					output = _request("IgetBusinessObjectSchema",true);
					output.write_string(specName);
					// The flag follows the name on the wire.
					output.write_boolean(compressed);

					input = _invoke(output);
					IReposStringEnum ret = IReposStringEnumHelper.read(input);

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
					_servant_preinvoke("IgetBusinessObjectSchema",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposStringEnum ret = servant.IgetBusinessObjectSchema(specName, compressed);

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
	 * Writes bxSchema and then compressed, both forwarded as given; the stub does not compress or
	 * expand the string itself. Empty reply; ICwServerException is declared.
	 */
	public void IsaveBusinessObjectSchema(String bxSchema, boolean compressed)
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
					output = _request("IsaveBusinessObjectSchema",true);
					output.write_string(bxSchema);
					output.write_boolean(compressed);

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
					_servant_preinvoke("IsaveBusinessObjectSchema",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IsaveBusinessObjectSchema(bxSchema, compressed);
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
	 * Writes connectorName and decodes an IReposConnector with the Helper that IsaveConn uses to
	 * write one. ICxServerError is declared.
	 */
	public IReposConnector IcreateConnector(String connectorName)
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
					output = _request("IcreateConnector",true);
					output.write_string(connectorName);

					input = _invoke(output);
					IReposConnector ret = IReposConnectorHelper.read(input);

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
					_servant_preinvoke("IcreateConnector",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposConnector ret = servant.IcreateConnector(connectorName);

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
	 * Same shape as IcreateConnector: one string out, one IReposConnector back and ICxServerError
	 * on failure; only the operation name differs.
	 */
	public IReposConnector IgetConnector(String connectorName)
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
					output = _request("IgetConnector",true);
					output.write_string(connectorName);

					input = _invoke(output);
					IReposConnector ret = IReposConnectorHelper.read(input);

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
					_servant_preinvoke("IgetConnector",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposConnector ret = servant.IgetConnector(connectorName);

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
	 * Writes connectorName and expects an empty reply. ICxServerError is decoded, and any other
	 * user exception becomes UNKNOWN.
	 */
	public void IdeleteConnector(String connectorName)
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
					output = _request("IdeleteConnector",true);
					output.write_string(connectorName);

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
					_servant_preinvoke("IdeleteConnector",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IdeleteConnector(connectorName);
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
	 * No arguments; decodes an IReposConnectorEnum. IgetAllConnectorNames further down returns
	 * just the names.
	 */
	public IReposConnectorEnum IgetAllConnectors()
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
					output = _request("IgetAllConnectors",true);

					input = _invoke(output);
					IReposConnectorEnum ret = IReposConnectorEnumHelper.read(input);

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
					_servant_preinvoke("IgetAllConnectors",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposConnectorEnum ret = servant.IgetAllConnectors();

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
	 * No arguments; decodes an IResource array through IResourceArrayHelper. It declares
	 * ICwServerException, unlike the other connector reads, which declare ICxServerError.
	 */
	public IResource[] IgetDefaultConnectorResources()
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
					output = _request("IgetDefaultConnectorResources",true);

					input = _invoke(output);
					IResource[] ret = IResourceArrayHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String id = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					// An ICxServerError id does not match here and would surface as UNKNOWN.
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
					_servant_preinvoke("IgetDefaultConnectorResources",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IResource[] ret = servant.IgetDefaultConnectorResources();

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
	 * Writes the NativeMapInstanceAttributes struct through its Helper and decodes an
	 * IReposNativeMapDefinition. ICxServerError is declared.
	 */
	public IReposNativeMapDefinition IcreateNativeMapDefinition(NativeMapInstanceAttributes attributes)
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
					output = _request("IcreateNativeMapDefinition",true);
					// The whole struct travels as one argument; the layout of its fields is left
					// to its Helper.
					NativeMapInstanceAttributesHelper.write(output,attributes);

					input = _invoke(output);
					IReposNativeMapDefinition ret = IReposNativeMapDefinitionHelper.read(input);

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
					_servant_preinvoke("IcreateNativeMapDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposNativeMapDefinition ret = servant.IcreateNativeMapDefinition(attributes);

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
	 * Writes strMapName and then strVersion as strings and decodes an IReposNativeMapDefinition.
	 * The two strings are told apart only by position.
	 */
	public IReposNativeMapDefinition IcreateEmptyNativeMapDefinition(String strMapName, String strVersion)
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
					output = _request("IcreateEmptyNativeMapDefinition",true);
					output.write_string(strMapName);
					output.write_string(strVersion);

					input = _invoke(output);
					IReposNativeMapDefinition ret = IReposNativeMapDefinitionHelper.read(input);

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
					_servant_preinvoke("IcreateEmptyNativeMapDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposNativeMapDefinition ret = servant.IcreateEmptyNativeMapDefinition(strMapName, strVersion);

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
	 * Writes id through NativeMapIdHelper and decodes an IReposNativeMapDefinition. It declares
	 * ICwServerException, while the other native map lookups by NativeMapId declare
	 * ICxServerError.
	 */
	public IReposNativeMapDefinition IgetNativeMapDefinition(NativeMapId id)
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
					output = _request("IgetNativeMapDefinition",true);
					NativeMapIdHelper.write(output,id);

					input = _invoke(output);
					IReposNativeMapDefinition ret = IReposNativeMapDefinitionHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					// Named exceptionId because the parameter id is already in scope.
					String exceptionId = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (exceptionId.equals(ICwServerExceptionHelper.id()))
					{
						throw ICwServerExceptionHelper.read(eis);
					}

					throw new UNKNOWN(
						"Unexpected User Exception: " + exceptionId);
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
					_servant_preinvoke("IgetNativeMapDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposNativeMapDefinition ret = servant.IgetNativeMapDefinition(id);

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
	 * Writes id with NativeMapIdHelper and decodes one NativeMapInstanceAttributes struct, the
	 * type IcreateNativeMapDefinition accepts. ICxServerError is declared.
	 */
	public NativeMapInstanceAttributes IgetNativeMapDescription(NativeMapId id)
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
					output = _request("IgetNativeMapDescription",true);
					NativeMapIdHelper.write(output,id);

					input = _invoke(output);
					NativeMapInstanceAttributes ret = NativeMapInstanceAttributesHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String exceptionId = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (exceptionId.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

					throw new UNKNOWN(
						"Unexpected User Exception: " + exceptionId);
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
					_servant_preinvoke("IgetNativeMapDescription",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					NativeMapInstanceAttributes ret = servant.IgetNativeMapDescription(id);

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
	 * No arguments; decodes an array of NativeMapInstanceAttributes through
	 * NativeMapInstanceAttributeArrayHelper. ICxServerError is declared.
	 */
	public NativeMapInstanceAttributes[] IgetNativeMapDescriptions()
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
					output = _request("IgetNativeMapDescriptions",true);

					input = _invoke(output);
					NativeMapInstanceAttributes[] ret = NativeMapInstanceAttributeArrayHelper.read(input);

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
					_servant_preinvoke("IgetNativeMapDescriptions",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					NativeMapInstanceAttributes[] ret = servant.IgetNativeMapDescriptions();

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
	 * Writes id through NativeMapIdHelper and expects an empty reply; ICxServerError is declared.
	 */
	public void IdeleteNativeMap(NativeMapId id)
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
					output = _request("IdeleteNativeMap",true);
					NativeMapIdHelper.write(output,id);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String exceptionId = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (exceptionId.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

					throw new UNKNOWN(
						"Unexpected User Exception: " + exceptionId);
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
					_servant_preinvoke("IdeleteNativeMap",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IdeleteNativeMap(id);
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
	 * Writes MercatorMapInstanceAttributes through its Helper and decodes an
	 * IReposMercatorMapDefinition. Every Mercator map operation below that declares a user
	 * exception declares ICxServerError.
	 */
	public IReposMercatorMapDefinition IcreateMercatorMapDefinition(MercatorMapInstanceAttributes attributes)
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
					output = _request("IcreateMercatorMapDefinition",true);
					MercatorMapInstanceAttributesHelper.write(output,attributes);

					input = _invoke(output);
					IReposMercatorMapDefinition ret = IReposMercatorMapDefinitionHelper.read(input);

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
					_servant_preinvoke("IcreateMercatorMapDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposMercatorMapDefinition ret = servant.IcreateMercatorMapDefinition(attributes);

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
	 * Looks the map up by a plain name string, whereas native maps are keyed by a NativeMapId
	 * struct. Decodes an IReposMercatorMapDefinition.
	 */
	public IReposMercatorMapDefinition IgetMercatorMapDefinition(String name)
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
					output = _request("IgetMercatorMapDefinition",true);
					output.write_string(name);

					input = _invoke(output);
					IReposMercatorMapDefinition ret = IReposMercatorMapDefinitionHelper.read(input);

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
					_servant_preinvoke("IgetMercatorMapDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposMercatorMapDefinition ret = servant.IgetMercatorMapDefinition(name);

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
	 * Writes only strMapName; the native-map counterpart also sends a version string. Decodes an
	 * IReposMercatorMapDefinition.
	 */
	public IReposMercatorMapDefinition IcreateEmptyMercatorMapDefinition(String strMapName)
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
					output = _request("IcreateEmptyMercatorMapDefinition",true);
					output.write_string(strMapName);

					input = _invoke(output);
					IReposMercatorMapDefinition ret = IReposMercatorMapDefinitionHelper.read(input);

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
					_servant_preinvoke("IcreateEmptyMercatorMapDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposMercatorMapDefinition ret = servant.IcreateEmptyMercatorMapDefinition(strMapName);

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
	 * No arguments; decodes one IReposMercatorMapDefinition. IgetMercBaseMapName returns only a
	 * name and declares no user exception.
	 */
	public IReposMercatorMapDefinition IgetBaseMercatorMapDefinition()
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
					output = _request("IgetBaseMercatorMapDefinition",true);

					input = _invoke(output);
					IReposMercatorMapDefinition ret = IReposMercatorMapDefinitionHelper.read(input);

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
					_servant_preinvoke("IgetBaseMercatorMapDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposMercatorMapDefinition ret = servant.IgetBaseMercatorMapDefinition();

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
	 * Writes name and decodes one MercatorMapInstanceAttributes struct, the type
	 * IcreateMercatorMapDefinition takes as input.
	 */
	public MercatorMapInstanceAttributes IgetMercatorMapDescription(String name)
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
					output = _request("IgetMercatorMapDescription",true);
					output.write_string(name);

					input = _invoke(output);
					MercatorMapInstanceAttributes ret = MercatorMapInstanceAttributesHelper.read(input);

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
					_servant_preinvoke("IgetMercatorMapDescription",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					MercatorMapInstanceAttributes ret = servant.IgetMercatorMapDescription(name);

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
	 * No arguments; decodes a MercatorMapInstanceAttributes array through
	 * MercatorMapInstanceAttributeArrayHelper.
	 */
	public MercatorMapInstanceAttributes[] IgetMercatorMapDescriptions()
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
					output = _request("IgetMercatorMapDescriptions",true);

					input = _invoke(output);
					MercatorMapInstanceAttributes[] ret = MercatorMapInstanceAttributeArrayHelper.read(input);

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
					_servant_preinvoke("IgetMercatorMapDescriptions",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					MercatorMapInstanceAttributes[] ret = servant.IgetMercatorMapDescriptions();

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
	 * Writes name and expects an empty reply; ICxServerError is decoded from the exception stream.
	 */
	public void IdeleteMercatorMap(String name)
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
					output = _request("IdeleteMercatorMap",true);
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
					_servant_preinvoke("IdeleteMercatorMap",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IdeleteMercatorMap(name);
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
	 * No arguments; reads one CORBA string. No user exception is declared, so any
	 * ApplicationException becomes UNKNOWN.
	 */
	public String IgetMercBaseMapName()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetMercBaseMapName",true);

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
					_servant_preinvoke("IgetMercBaseMapName",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetMercBaseMapName();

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
	 * Writes relationshipId through RelationshipDefinitionIdHelper and decodes an
	 * IReposRelationshipDefinition. The parameter is not named id, so the catch block is free to
	 * use id for the exception id.
	 */
	public IReposRelationshipDefinition IcreateEmptyRelationshipDefinition(RelationshipDefinitionId relationshipId)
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
					output = _request("IcreateEmptyRelationshipDefinition",true);
					RelationshipDefinitionIdHelper.write(output,relationshipId);

					input = _invoke(output);
					IReposRelationshipDefinition ret = IReposRelationshipDefinitionHelper.read(input);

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
					_servant_preinvoke("IcreateEmptyRelationshipDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposRelationshipDefinition ret = servant.IcreateEmptyRelationshipDefinition(relationshipId);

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
	 * Writes the RelationshipDefinitionInstanceAttributes struct and decodes an
	 * IReposRelationshipDefinition. ICxServerError is declared, as for every relationship
	 * operation here.
	 */
	public IReposRelationshipDefinition IcreateRelationshipDefinition(RelationshipDefinitionInstanceAttributes attributes)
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
					output = _request("IcreateRelationshipDefinition",true);
					RelationshipDefinitionInstanceAttributesHelper.write(output,attributes);

					input = _invoke(output);
					IReposRelationshipDefinition ret = IReposRelationshipDefinitionHelper.read(input);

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
					_servant_preinvoke("IcreateRelationshipDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposRelationshipDefinition ret = servant.IcreateRelationshipDefinition(attributes);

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
	 * Writes id through RelationshipDefinitionIdHelper and decodes an IReposRelationshipDefinition
	 * with the same Helper that writes IsaveRel's first argument.
	 */
	public IReposRelationshipDefinition IgetRelationshipDefinition(RelationshipDefinitionId id)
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
					output = _request("IgetRelationshipDefinition",true);
					RelationshipDefinitionIdHelper.write(output,id);

					input = _invoke(output);
					IReposRelationshipDefinition ret = IReposRelationshipDefinitionHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String exceptionId = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (exceptionId.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

					throw new UNKNOWN(
						"Unexpected User Exception: " + exceptionId);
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
					_servant_preinvoke("IgetRelationshipDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposRelationshipDefinition ret = servant.IgetRelationshipDefinition(id);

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
	 * Writes id and decodes the RelationshipDefinitionInstanceAttributes struct that
	 * IcreateRelationshipDefinition accepts.
	 */
	public RelationshipDefinitionInstanceAttributes IgetRelationshipDefinitionDescription(RelationshipDefinitionId id)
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
					output = _request("IgetRelationshipDefinitionDescription",true);
					RelationshipDefinitionIdHelper.write(output,id);

					input = _invoke(output);
					RelationshipDefinitionInstanceAttributes ret = RelationshipDefinitionInstanceAttributesHelper.read(input);

					return ret;
				}

				catch (ApplicationException ex)
				{
					String exceptionId = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (exceptionId.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

					throw new UNKNOWN(
						"Unexpected User Exception: " + exceptionId);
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
					_servant_preinvoke("IgetRelationshipDefinitionDescription",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					RelationshipDefinitionInstanceAttributes ret = servant.IgetRelationshipDefinitionDescription(id);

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
	 * Writes id and reads the result as a CORBA long, which maps to a 32-bit Java int. The stub
	 * passes the number through without interpreting it.
	 */
	public int IgetRelationshipDefinitionState(RelationshipDefinitionId id)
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
					output = _request("IgetRelationshipDefinitionState",true);
					RelationshipDefinitionIdHelper.write(output,id);

					input = _invoke(output);
					// read_long reads a 32-bit value, which fills the whole int range.
					int ret = input.read_long();

					return ret;
				}

				catch (ApplicationException ex)
				{
					String exceptionId = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (exceptionId.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

					throw new UNKNOWN(
						"Unexpected User Exception: " + exceptionId);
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
					_servant_preinvoke("IgetRelationshipDefinitionState",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					int ret = servant.IgetRelationshipDefinitionState(id);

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
	 * No arguments; decodes an array of RelationshipDefinitionInstanceAttributes with its array
	 * Helper.
	 */
	public RelationshipDefinitionInstanceAttributes[] IgetRelationshipDefinitionDescriptions()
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
					output = _request("IgetRelationshipDefinitionDescriptions",true);

					input = _invoke(output);
					RelationshipDefinitionInstanceAttributes[] ret = RelationshipDefinitionInstanceAttributeArrayHelper.read(input);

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
					_servant_preinvoke("IgetRelationshipDefinitionDescriptions",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					RelationshipDefinitionInstanceAttributes[] ret = servant.IgetRelationshipDefinitionDescriptions();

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
	 * Writes id and expects an empty reply; ICxServerError is rebuilt from the exception stream.
	 */
	public void IdeleteRelationshipDefinition(RelationshipDefinitionId id)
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
					output = _request("IdeleteRelationshipDefinition",true);
					RelationshipDefinitionIdHelper.write(output,id);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					String exceptionId = ex.getId();
					InputStream eis =
						(InputStream)ex.getInputStream();

					if (exceptionId.equals(ICxServerErrorHelper.id()))
					{
						throw ICxServerErrorHelper.read(eis);
					}

					throw new UNKNOWN(
						"Unexpected User Exception: " + exceptionId);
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
					_servant_preinvoke("IdeleteRelationshipDefinition",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IdeleteRelationshipDefinition(id);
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
	 * No arguments; decodes an IReposRelationshipDefinitionGlobalDefaults. The next operation
	 * returns the same type but sends a createGlobalDefaults flag.
	 */
	public IReposRelationshipDefinitionGlobalDefaults IgetRelationshipDefinitionGlobalDefaults()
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
					output = _request("IgetRelationshipDefinitionGlobalDefaults",true);

					input = _invoke(output);
					IReposRelationshipDefinitionGlobalDefaults ret = IReposRelationshipDefinitionGlobalDefaultsHelper.read(input);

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
					_servant_preinvoke("IgetRelationshipDefinitionGlobalDefaults",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposRelationshipDefinitionGlobalDefaults ret = servant.IgetRelationshipDefinitionGlobalDefaults();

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
	 * Writes createGlobalDefaults as a boolean and decodes the same defaults type; the stub
	 * attaches no meaning to the flag.
	 */
	public IReposRelationshipDefinitionGlobalDefaults IgetExistingRelationshipGlobalDefaults(boolean createGlobalDefaults)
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
					output = _request("IgetExistingRelationshipGlobalDefaults",true);
					output.write_boolean(createGlobalDefaults);

					input = _invoke(output);
					IReposRelationshipDefinitionGlobalDefaults ret = IReposRelationshipDefinitionGlobalDefaultsHelper.read(input);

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
					_servant_preinvoke("IgetExistingRelationshipGlobalDefaults",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposRelationshipDefinitionGlobalDefaults ret = servant.IgetExistingRelationshipGlobalDefaults(createGlobalDefaults);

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
	 * Writes userName and then password as two strings, in that order, with an empty reply.
	 * ICxServerError is declared.
	 */
	public void IcreateUser(String userName, String password)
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
					output = _request("IcreateUser",true);
					output.write_string(userName);
					output.write_string(password);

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
					_servant_preinvoke("IcreateUser",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IcreateUser(userName, password);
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
	 * Writes userName only and expects an empty reply; ICxServerError is declared.
	 */
	public void IdeleteUser(String userName)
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
					output = _request("IdeleteUser",true);
					output.write_string(userName);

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
					_servant_preinvoke("IdeleteUser",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IdeleteUser(userName);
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
	 * Writes username, oldPassword and newPassword as three strings in this order. Since all three
	 * are strings, only their position tells the receiving side which is which.
	 */
	public void IchangePassword(String username, String oldPassword, String newPassword)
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
					output = _request("IchangePassword",true);
					output.write_string(username);
					output.write_string(oldPassword);
					output.write_string(newPassword);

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
					_servant_preinvoke("IchangePassword",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IchangePassword(username, oldPassword, newPassword);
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
	 * No arguments and no result; ICxServerError is the declared failure.
	 */
	public void ICreateRepository()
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
					output = _request("ICreateRepository",true);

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
					_servant_preinvoke("ICreateRepository",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.ICreateRepository();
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
	 * No arguments and no result; ICxServerError is declared. InotifyDropRepository near the top
	 * is a separate operation and declares no user exception.
	 */
	public void IDeleteRepository()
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
					output = _request("IDeleteRepository",true);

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
					_servant_preinvoke("IDeleteRepository",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IDeleteRepository();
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
	 * No arguments; decodes a CollabId array with CollabIdArrayHelper. ICwServerException is
	 * declared, whereas the NamesOnly variant returns an IReposStringEnum and declares
	 * ICxServerError.
	 */
	public CollabId[] IgetAllCollabTemplateNames()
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
					output = _request("IgetAllCollabTemplateNames",true);

					input = _invoke(output);
					CollabId[] ret = CollabIdArrayHelper.read(input);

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
					_servant_preinvoke("IgetAllCollabTemplateNames",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					CollabId[] ret = servant.IgetAllCollabTemplateNames();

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
	 * Same wire shape as IgetAllCollabTemplateNames: an empty request, a CollabId array back and
	 * ICwServerException on failure.
	 */
	public CollabId[] IgetAllCollaborationNames()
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
					output = _request("IgetAllCollaborationNames",true);

					input = _invoke(output);
					CollabId[] ret = CollabIdArrayHelper.read(input);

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
					_servant_preinvoke("IgetAllCollaborationNames",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					CollabId[] ret = servant.IgetAllCollaborationNames();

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
	 * No arguments; decodes an IReposStringEnum, and ICxServerError is declared.
	 */
	public IReposStringEnum IgetAllCollabTemplateNamesOnly()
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
					output = _request("IgetAllCollabTemplateNamesOnly",true);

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
					_servant_preinvoke("IgetAllCollabTemplateNamesOnly",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposStringEnum ret = servant.IgetAllCollabTemplateNamesOnly();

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
	 * Same shape as IgetAllCollabTemplateNamesOnly: empty request, IReposStringEnum result,
	 * ICxServerError on failure; only the operation name differs.
	 */
	public IReposStringEnum IgetAllCollaborationNamesOnly()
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
					output = _request("IgetAllCollaborationNamesOnly",true);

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
					_servant_preinvoke("IgetAllCollaborationNamesOnly",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposStringEnum ret = servant.IgetAllCollaborationNamesOnly();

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
	 * No arguments; decodes an IReposStringEnum of names, whereas IgetAllConnectors returns an
	 * IReposConnectorEnum. ICxServerError is declared.
	 */
	public IReposStringEnum IgetAllConnectorNames()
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
					output = _request("IgetAllConnectorNames",true);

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
					_servant_preinvoke("IgetAllConnectorNames",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposStringEnum ret = servant.IgetAllConnectorNames();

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
	 * No arguments; decodes an IReposStringEnum, whereas IgetAllBusObjSpecs returns an
	 * IReposBusObjSpecEnum. ICxServerError is declared.
	 */
	public IReposStringEnum IgetAllBusObjSpecNames()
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
					output = _request("IgetAllBusObjSpecNames",true);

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
					_servant_preinvoke("IgetAllBusObjSpecNames",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposStringEnum ret = servant.IgetAllBusObjSpecNames();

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
	 * No arguments; decodes a String[] with stringSeqHelper. It declares ICxServerError, while
	 * IgetAllProjectNames uses the same reader and declares ICwServerException.
	 */
	public String[] IgetAllMercatorMapNames()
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
					output = _request("IgetAllMercatorMapNames",true);

					input = _invoke(output);
					String[] ret = stringSeqHelper.read(input);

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
					_servant_preinvoke("IgetAllMercatorMapNames",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					String[] ret = servant.IgetAllMercatorMapNames();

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
	 * No arguments; decodes a NativeMapId array, the key type that IgetNativeMapDefinition and
	 * IdeleteNativeMap accept.
	 */
	public NativeMapId[] IgetAllNativeMapNames()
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
					output = _request("IgetAllNativeMapNames",true);

					input = _invoke(output);
					NativeMapId[] ret = NativeMapIdArrayHelper.read(input);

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
					_servant_preinvoke("IgetAllNativeMapNames",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					NativeMapId[] ret = servant.IgetAllNativeMapNames();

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
	 * No arguments; decodes a NativeMapWithState array with its array Helper. ICxServerError is
	 * declared.
	 */
	public NativeMapWithState[] IgetAllCyteLioWithState()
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
					output = _request("IgetAllCyteLioWithState",true);

					input = _invoke(output);
					NativeMapWithState[] ret = NativeMapWithStateArrayHelper.read(input);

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
					_servant_preinvoke("IgetAllCyteLioWithState",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					NativeMapWithState[] ret = servant.IgetAllCyteLioWithState();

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
	 * Writes boName as a string and then boType as a CORBA long, and decodes a NativeMapId array.
	 * The stub forwards boType without any range check.
	 */
	public NativeMapId[] IgetRelatedMapNames(String boName, int boType)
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
					output = _request("IgetRelatedMapNames",true);
					output.write_string(boName);
					// A CORBA long is 32 bits, so every Java int value fits.
					output.write_long(boType);

					input = _invoke(output);
					NativeMapId[] ret = NativeMapIdArrayHelper.read(input);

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
					_servant_preinvoke("IgetRelatedMapNames",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					NativeMapId[] ret = servant.IgetRelatedMapNames(boName, boType);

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
	 * Writes name and decodes a String[] through stringSeqHelper; ICxServerError is declared.
	 */
	public String[] IgetConnsThatSupportSpec(String name)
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
					output = _request("IgetConnsThatSupportSpec",true);
					output.write_string(name);

					input = _invoke(output);
					String[] ret = stringSeqHelper.read(input);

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
					_servant_preinvoke("IgetConnsThatSupportSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					String[] ret = servant.IgetConnsThatSupportSpec(name);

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
	 * Same shape as IgetConnsThatSupportSpec: one string out, a string sequence back,
	 * ICxServerError on failure.
	 */
	public String[] IgetCollabsThatSupportSpec(String strSpecName)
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
					output = _request("IgetCollabsThatSupportSpec",true);
					output.write_string(strSpecName);

					input = _invoke(output);
					String[] ret = stringSeqHelper.read(input);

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
					_servant_preinvoke("IgetCollabsThatSupportSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					String[] ret = servant.IgetCollabsThatSupportSpec(strSpecName);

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
	 * Writes strSpecName and decodes a CollabAndPortForSpec array through
	 * CollabAndPortArrayHelper. ICxServerError is declared.
	 */
	public CollabAndPortForSpec[] IgetCollabsAndPortsForSpec(String strSpecName)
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
					output = _request("IgetCollabsAndPortsForSpec",true);
					output.write_string(strSpecName);

					input = _invoke(output);
					CollabAndPortForSpec[] ret = CollabAndPortArrayHelper.read(input);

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
					_servant_preinvoke("IgetCollabsAndPortsForSpec",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					CollabAndPortForSpec[] ret = servant.IgetCollabsAndPortsForSpec(strSpecName);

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
	 * No arguments; reads a string. Unlike IgetRepositoryVersion it declares no user exception, so
	 * every ApplicationException becomes UNKNOWN.
	 */
	public String IgetModelVersion()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetModelVersion",true);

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
					_servant_preinvoke("IgetModelVersion",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetModelVersion();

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
	 * No arguments; decodes an IPersistentScheduler with its Helper. ICwServerException is
	 * declared.
	 */
	public IPersistentScheduler IgetJobScheduler()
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
					output = _request("IgetJobScheduler",true);

					input = _invoke(output);
					IPersistentScheduler ret = IPersistentSchedulerHelper.read(input);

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
					_servant_preinvoke("IgetJobScheduler",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IPersistentScheduler ret = servant.IgetJobScheduler();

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
	 * No arguments; decodes an IReposBenchmark with its Helper. ICwServerException is declared.
	 */
	public IReposBenchmark IgetBenchmark()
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
					output = _request("IgetBenchmark",true);

					input = _invoke(output);
					IReposBenchmark ret = IReposBenchmarkHelper.read(input);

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
					_servant_preinvoke("IgetBenchmark",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposBenchmark ret = servant.IgetBenchmark();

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
	 * Writes compType and decodes an IReposBlob. IretrieveReposBlob below writes an Id string
	 * after compType and reads the same type.
	 */
	public IReposBlob IcreateReposBlob(String compType)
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
					output = _request("IcreateReposBlob",true);
					output.write_string(compType);

					input = _invoke(output);
					IReposBlob ret = IReposBlobHelper.read(input);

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
					_servant_preinvoke("IcreateReposBlob",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposBlob ret = servant.IcreateReposBlob(compType);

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
	 * Writes compType and then Id as strings. The catch block can use id for the exception id
	 * because Java names are case-sensitive and the parameter is spelled Id.
	 */
	public IReposBlob IretrieveReposBlob(String compType, String Id)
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
					output = _request("IretrieveReposBlob",true);
					output.write_string(compType);
					output.write_string(Id);

					input = _invoke(output);
					IReposBlob ret = IReposBlobHelper.read(input);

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
					_servant_preinvoke("IretrieveReposBlob",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IReposBlob ret = servant.IretrieveReposBlob(compType, Id);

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
	 * No arguments; decodes an IDependencyGeneration with its Helper. ICwServerException is
	 * declared.
	 */
	public IDependencyGeneration IcreateDependencyGeneration()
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
					output = _request("IcreateDependencyGeneration",true);

					input = _invoke(output);
					IDependencyGeneration ret = IDependencyGenerationHelper.read(input);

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
					_servant_preinvoke("IcreateDependencyGeneration",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					IDependencyGeneration ret = servant.IcreateDependencyGeneration();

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
	 * Writes query and reads a string result. IgetReposCopyRuntimeEntityConfig below sends the
	 * same query plus a compressed flag.
	 */
	public String IgetRuntimeEntityConfig(String query)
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
					output = _request("IgetRuntimeEntityConfig",true);
					output.write_string(query);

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
					_servant_preinvoke("IgetRuntimeEntityConfig",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetRuntimeEntityConfig(query);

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
	 * Writes verb and then config as strings and expects an empty reply; ICwServerException is
	 * declared.
	 */
	public void IsetRuntimeEntityConfig(String verb, String config)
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
					output = _request("IsetRuntimeEntityConfig",true);
					output.write_string(verb);
					output.write_string(config);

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
					_servant_preinvoke("IsetRuntimeEntityConfig",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IsetRuntimeEntityConfig(verb, config);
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
	 * Writes query and then compressed and reads a string result. ICwServerException is declared.
	 */
	public String IgetReposCopyRuntimeEntityConfig(String query, boolean compressed)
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
					output = _request("IgetReposCopyRuntimeEntityConfig",true);
					output.write_string(query);
					output.write_boolean(compressed);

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
					_servant_preinvoke("IgetReposCopyRuntimeEntityConfig",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetReposCopyRuntimeEntityConfig(query, compressed);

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
	 * Writes verb, config and compressed in that order, three arguments with no result;
	 * ICwServerException is declared.
	 */
	public void IsetReposCopyRuntimeEntityConfig(String verb, String config, boolean compressed)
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
					output = _request("IsetReposCopyRuntimeEntityConfig",true);
					output.write_string(verb);
					output.write_string(config);
					output.write_boolean(compressed);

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
					_servant_preinvoke("IsetReposCopyRuntimeEntityConfig",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IsetReposCopyRuntimeEntityConfig(verb, config, compressed);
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
	 * Writes strConnectorName and expects an empty reply; ICxServerError is declared.
	 */
	public void IloadConnector(String strConnectorName)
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
					output = _request("IloadConnector",true);
					output.write_string(strConnectorName);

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
					_servant_preinvoke("IloadConnector",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IReposSessionOperations servant =
					(IReposSessionOperations)dispatch.servant;

				try
				{
					servant.IloadConnector(strConnectorName);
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
	 * Loads the named class with Class.forName, which uses this class's loader and initialises the
	 * loaded class. It runs during static initialisation, where a checked exception can't escape,
	 * so a missing class becomes a NoClassDefFoundError instead.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}

		catch (ClassNotFoundException cnfe)
		{
			// Keeps only the message of the ClassNotFoundException; the original exception is not
			// attached as a cause.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Cache read and filled by the _opsClass initializer near the top. It has no initializer of
	 * its own; one would run after _opsClass's, because static initialisers run in textual order,
	 * and would overwrite the value stored there.
	 */
	static Class operationsClass;
}
