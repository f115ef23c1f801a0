/*
 * Forwards the IModelDLMMethod operations, whose arguments are int ids, narrow strings, one wide
 * string and byte arrays, to a target object that is either remote or in this process. Every
 * method retries in a loop. On the remote path it writes the arguments in declaration order,
 * invokes the request and decodes the reply. On the local path it obtains a servant via
 * _servant_preinvoke, checked against _opsClass, and calls that servant directly. _opsClass is
 * resolved once through classForName and cached in operationsClass. Declared ICxServerError
 * replies are rethrown, and any other user exception id becomes UNKNOWN.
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
 * Client stub for IDL interface PrideTia::IModelDLMMethod. Each operation is sent as a request
 * marshalled the way IModelDLMMethodPOA reads it, or handed straight to a servant in this process.
 */
public class _IModelDLMMethodStub
	extends ObjectImpl
	implements IModelDLMMethod
{
	/**
	 * Passed to _servant_preinvoke, so a colocated servant must implement IModelDLMMethodOperations.
	 */
	public static final Class _opsClass =
		_IModelDLMMethodStub.operationsClass == null
		? _IModelDLMMethodStub.operationsClass = classForName("PrideTia.IModelDLMMethodOperations")
		: _IModelDLMMethodStub.operationsClass;

	/**
	 * The stub keeps no state of its own; transport, locality checks and servant lookup all come
	 * from the inherited ObjectImpl.
	 */
	public _IModelDLMMethodStub() {}

	/**
	 * Repository ids this stub answers to. _ids returns this shared array itself.
	 */
	private static String[] ids =
	{
		"IDL:PrideTia/IModelDLMMethod:1.0"
	};

	/**
	 * Callers receive the shared array itself, so writing into it alters the ids reported by every
	 * instance.
	 */
	public String[] _ids()
	{
		return ids;
	}

	public boolean IisUniqueId(int iId)
	{
		// Each pass makes one attempt. Only a result or a thrown exception ends the loop;
		// remarshal and a missing local servant both retry.
		do
		{
			// This is re-evaluated on each pass, so after a remarshal or a missing servant the
			// retry may take the other path.
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					// Passing true marks the request as expecting a reply, which _invoke waits
					// for.
					output = _request("IisUniqueId",true);
					// iId is sent as a 32-bit IDL long, and the reply carries a single boolean.
					output.write_long(iId);

					// Only RemarshalException and ApplicationException are caught. A system
					// exception from _invoke propagates straight to the caller once finally has
					// released input.
					input = _invoke(output);
					boolean ret = input.read_boolean();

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
				// A null result means that no servant compatible with _opsClass can serve this
				// call locally right now.
				ServantObject dispatch =
					_servant_preinvoke("IisUniqueId",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					// Local calls skip marshalling entirely; whatever the servant throws,
					// including runtime exceptions, reaches the caller as it is.
					boolean ret = servant.IisUniqueId(iId);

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

	public int IgetGraphicsIdFromUid(String strUid)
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
					output = _request("IgetGraphicsIdFromUid",true);
					// The uid goes out as a narrow IDL string and the answer comes back as a
					// 32-bit long, the mirror image of IgetUidFromGraphicsId's signature.
					output.write_string(strUid);

					input = _invoke(output);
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
						// The helper reads the exception's fields from the reply body, and the
						// result is thrown as the declared checked ICxServerError.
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
					_servant_preinvoke("IgetGraphicsIdFromUid",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					// On this path an ICxServerError thrown by the servant passes through
					// directly, with no helper involved.
					int ret = servant.IgetGraphicsIdFromUid(strUid);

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

	public String IgetUidFromGraphicsId(int iGraphicsId)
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
					output = _request("IgetUidFromGraphicsId",true);
					// Only the int id is sent; read_string then decodes a narrow-string reply.
					output.write_long(iGraphicsId);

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
					_servant_preinvoke("IgetUidFromGraphicsId",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetUidFromGraphicsId(iGraphicsId);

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

	public IModelNode IgetNode(int iNodeId)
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
					output = _request("IgetNode",true);
					// The node id is the only argument, written as a 32-bit long.
					output.write_long(iNodeId);

					input = _invoke(output);
					// IModelNodeHelper must decode exactly the encoding the servant side writes
					// for a node, or the reply is misread.
					IModelNode ret = IModelNodeHelper.read(input);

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
					_servant_preinvoke("IgetNode",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					IModelNode ret = servant.IgetNode(iNodeId);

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

	public IModelLink IgetLink(int iLinkId)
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
					output = _request("IgetLink",true);
					output.write_long(iLinkId);

					input = _invoke(output);
					// The reply is decoded by IModelLinkHelper; apart from that helper, the wire
					// form matches IgetNode's.
					IModelLink ret = IModelLinkHelper.read(input);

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
					_servant_preinvoke("IgetLink",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					IModelLink ret = servant.IgetLink(iLinkId);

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

	public void IaddNode(int iType, int iParentId)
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
					// Type and then parent id are written, both as 32-bit longs, in the order the
					// servant side reads them.
					output = _request("IaddNode",true);
					output.write_long(iType);
					output.write_long(iParentId);

					// The reply holds no result, but keeping it in input lets finally release it.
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
					_servant_preinvoke("IaddNode",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					servant.IaddNode(iType, iParentId);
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

	public void IaddNodeWLabel(int iType, int iParentId, String strLabel)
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
					// Writes the same two longs as IaddNode and then appends the label as a narrow
					// IDL string.
					output = _request("IaddNodeWLabel",true);
					output.write_long(iType);
					output.write_long(iParentId);
					output.write_string(strLabel);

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
					_servant_preinvoke("IaddNodeWLabel",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					servant.IaddNodeWLabel(iType, iParentId, strLabel);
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

	public void IaddNodeUnder(int iType, int iParentId, int iAnchorId)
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
					// Three longs go out in the order type, parent id, anchor id. Because all
					// three share one type, swapping two would still marshal but would deliver the
					// wrong ids.
					output = _request("IaddNodeUnder",true);
					output.write_long(iType);
					output.write_long(iParentId);
					output.write_long(iAnchorId);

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
					_servant_preinvoke("IaddNodeUnder",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					servant.IaddNodeUnder(iType, iParentId, iAnchorId);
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

	public void IremoveNode(int iId)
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
					// The single id is the whole request; nothing is read back.
					output = _request("IremoveNode",true);
					output.write_long(iId);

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
					_servant_preinvoke("IremoveNode",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					servant.IremoveNode(iId);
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

	public void IaddLink(int iType, int iParentId, int iAnchorId, int iLeftNodeId, int iRightNodeId)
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
					// Five longs go out in the order type, parent, anchor, left node, right node.
					// Since all five are ints, a misordered write compiles and marshals but hands
					// the servant, for example, the left node id as the anchor.
					output = _request("IaddLink",true);
					output.write_long(iType);
					output.write_long(iParentId);
					output.write_long(iAnchorId);
					output.write_long(iLeftNodeId);
					output.write_long(iRightNodeId);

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
					_servant_preinvoke("IaddLink",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					servant.IaddLink(iType, iParentId, iAnchorId, iLeftNodeId, iRightNodeId);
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

	public void IremoveLink(int iId)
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
					// The wire form is identical to IremoveNode's, so the operation name alone
					// selects which servant method receives the id.
					output = _request("IremoveLink",true);
					output.write_long(iId);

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
					_servant_preinvoke("IremoveLink",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					servant.IremoveLink(iId);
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

	public void IsetOutgoingLink(int iLinkId, int iTargetId)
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
					// The link id is written first and the target id second.
					output = _request("IsetOutgoingLink",true);
					output.write_long(iLinkId);
					output.write_long(iTargetId);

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
					_servant_preinvoke("IsetOutgoingLink",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					servant.IsetOutgoingLink(iLinkId, iTargetId);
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

	public void IsetIncomingLink(int iLinkId, int iSourceId)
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
					// The shape matches IsetOutgoingLink: link id first, then source id, with only
					// the operation name telling them apart.
					output = _request("IsetIncomingLink",true);
					output.write_long(iLinkId);
					output.write_long(iSourceId);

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
					_servant_preinvoke("IsetIncomingLink",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					servant.IsetIncomingLink(iLinkId, iSourceId);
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

	public void IsetClientData(int iId, byte[] data)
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
					output = _request("IsetClientData",true);
					output.write_long(iId);
					// IByteArrayHelper marshals the array, so the remote servant works on bytes
					// decoded from the request, not on the caller's array.
					IByteArrayHelper.write(output,data);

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
					_servant_preinvoke("IsetClientData",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					// Here the servant receives the caller's own array object, so any later change
					// to it by either side is visible to the other, unlike on the remote path.
					servant.IsetClientData(iId, data);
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

	public byte[] IgetClientData(int iId)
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
					output = _request("IgetClientData",true);
					output.write_long(iId);

					input = _invoke(output);
					// The reply bytes are decoded into an array that belongs to this call alone.
					byte[] ret = IByteArrayHelper.read(input);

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
					_servant_preinvoke("IgetClientData",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					// Locally the servant's array is returned as it is, so the caller and the
					// servant may share it.
					byte[] ret = servant.IgetClientData(iId);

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

	public boolean IClientDataExists(int iId)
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
					output = _request("IClientDataExists",true);
					output.write_long(iId);

					input = _invoke(output);
					// The reply carries a single boolean.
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
					_servant_preinvoke("IClientDataExists",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					boolean ret = servant.IClientDataExists(iId);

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

	public void IsetDeclarationBlock(String strDeclarationBlock)
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IsetDeclarationBlock",true);
					// The block is sent with write_wstring, the wide-string encoding, unlike the
					// narrow strings of the other operations; the servant side must read it as a
					// wstring as well.
					output.write_wstring(strDeclarationBlock);

					input = _invoke(output);

					return;
				}

				catch (ApplicationException ex)
				{
					// No user exception is declared for this operation, so the exception body is
					// left unread.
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
					_servant_preinvoke("IsetDeclarationBlock",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					servant.IsetDeclarationBlock(strDeclarationBlock);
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

	public String IgetDeclarationBlock()
	{
		do
		{
			if (!_is_local())
			{
				OutputStream output = null;
				InputStream input = null;

				try
				{
					output = _request("IgetDeclarationBlock",true);

					input = _invoke(output);
					// The result is read with read_wstring, matching the wide encoding used by
					// IsetDeclarationBlock.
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
					_servant_preinvoke("IgetDeclarationBlock",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					String ret = servant.IgetDeclarationBlock();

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

	public byte[] IserializeToByteArray()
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
					// There are no arguments; the whole result is one byte sequence, read by
					// IByteArrayHelper.
					output = _request("IserializeToByteArray",true);

					input = _invoke(output);
					byte[] ret = IByteArrayHelper.read(input);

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
					_servant_preinvoke("IserializeToByteArray",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					byte[] ret = servant.IserializeToByteArray();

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

	public void IdeserializeFromByteArray(byte[] arr)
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
					output = _request("IdeserializeFromByteArray",true);
					// The array is written with IByteArrayHelper, the same encoding that
					// IserializeToByteArray reads back.
					IByteArrayHelper.write(output,arr);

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
					_servant_preinvoke("IdeserializeFromByteArray",_opsClass);

				if (dispatch == null)
				{
					// no local servant available, try again
					continue;
				}

				IModelDLMMethodOperations servant =
					(IModelDLMMethodOperations)dispatch.servant;

				try
				{
					// The servant receives the caller's own array, not a decoded copy.
					servant.IdeserializeFromByteArray(arr);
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
	 * Turns a missing class into NoClassDefFoundError. Because this runs while _opsClass is being
	 * initialized, the Error stops the stub class from initializing at all.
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
	 * The _opsClass initializer fills this cache. The field has no initializer of its own, so
	 * nothing runs afterwards to reset it to null.
	 */
	static Class operationsClass;
}
