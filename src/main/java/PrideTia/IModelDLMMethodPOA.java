/*
 * A server-side base class for the IModelDLMMethod interface. Its twenty operations add, look up
 * and remove nodes and links by integer id, attach byte-array client data to ids, hold a
 * declaration block, and serialize the whole model to bytes. A concrete subclass implements the
 * abstract operations. The ORB calls _invoke with an operation name, and the static _methods table
 * maps that name to an index for the static _invoke. The static _invoke decodes the arguments,
 * calls the target, and writes either the result or an exception reply. ICxServerError becomes a
 * user-exception reply; IisUniqueId, IsetDeclarationBlock and IgetDeclarationBlock declare no
 * exception and have no catch.
 */
package PrideTia;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class IModelDLMMethodPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IModelDLMMethodOperations
{
	public IModelDLMMethod _this()
	{
		return IModelDLMMethodHelper.narrow(super._this_object());
	}
	public IModelDLMMethod _this(org.omg.CORBA.ORB orb)
	{
		return IModelDLMMethodHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}
	/**
	 * A single entry: the repository id of IModelDLMMethod itself.
	 */
	private static String[] __ids =
	{
		"IDL:PrideTia/IModelDLMMethod:1.0",
	};
	public abstract boolean IisUniqueId(int iId);
	public abstract int IgetGraphicsIdFromUid(String strUid) throws ICxServerError;
	public abstract String IgetUidFromGraphicsId(int iGraphicsId) throws ICxServerError;
	public abstract IModelNode IgetNode(int iId) throws ICxServerError;
	public abstract IModelLink IgetLink(int iId) throws ICxServerError;
	public abstract void IaddNode(int iNodeType, int iId) throws ICxServerError;
	public abstract void IaddNodeWLabel(int iNodeType, int iId, String iLabel) throws ICxServerError;
	public abstract void IaddNodeUnder(int iNodeType, int iId, int iParentId) throws ICxServerError;
	public abstract void IremoveNode(int iId) throws ICxServerError;
	public abstract void IaddLink(int iLinkType, int iId, int iParentId, int iFromId, int iToId) throws ICxServerError;
	public abstract void IremoveLink(int iId) throws ICxServerError;
	public abstract void IsetOutgoingLink(int iId, int iLinkId) throws ICxServerError;
	public abstract void IsetIncomingLink(int iId, int iLinkId) throws ICxServerError;
	public abstract void IsetClientData(int iId, byte[] byteData) throws ICxServerError;
	public abstract byte[] IgetClientData(int iId) throws ICxServerError;
	public abstract boolean IClientDataExists(int iId) throws ICxServerError;
	public abstract void IsetDeclarationBlock(String strBlock);
	public abstract String IgetDeclarationBlock();
	public abstract byte[] IserializeToByteArray() throws ICxServerError;
	public abstract void IdeserializeFromByteArray(byte[] byteData) throws ICxServerError;
	/**
	 * The second value of each entry selects the case in the static _invoke. Adding an operation
	 * therefore needs both a new entry here and a case there with the same index.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	static
	{
		_methods.put("IisUniqueId",new int[] {0,0});
		_methods.put("IgetGraphicsIdFromUid",new int[] {0,1});
		_methods.put("IgetUidFromGraphicsId",new int[] {0,2});
		_methods.put("IgetNode",new int[] {0,3});
		_methods.put("IgetLink",new int[] {0,4});
		_methods.put("IaddNode",new int[] {0,5});
		_methods.put("IaddNodeWLabel",new int[] {0,6});
		_methods.put("IaddNodeUnder",new int[] {0,7});
		_methods.put("IremoveNode",new int[] {0,8});
		_methods.put("IaddLink",new int[] {0,9});
		_methods.put("IremoveLink",new int[] {0,10});
		_methods.put("IsetOutgoingLink",new int[] {0,11});
		_methods.put("IsetIncomingLink",new int[] {0,12});
		_methods.put("IsetClientData",new int[] {0,13});
		_methods.put("IgetClientData",new int[] {0,14});
		_methods.put("IClientDataExists",new int[] {0,15});
		_methods.put("IsetDeclarationBlock",new int[] {0,16});
		_methods.put("IgetDeclarationBlock",new int[] {0,17});
		_methods.put("IserializeToByteArray",new int[] {0,18});
		_methods.put("IdeserializeFromByteArray",new int[] {0,19});
	}
	/**
	 * Lookup is by exact, case-sensitive name. An unlisted name, or a first index other than 0,
	 * gives BAD_OPERATION.
	 */
	public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
	{
		int[] method = (int[])_methods.get(opName);
		if(method == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		switch(method[0])
		{
			case 0: return _invoke(this,method[1],_input,handler);
			default: throw new org.omg.CORBA.BAD_OPERATION();
		}
	}
	/**
	 * Arguments are read in the order the client wrote them, because the stream carries values
	 * without names. Swapping two reads, for example among IaddLink's five longs, would silently
	 * give the values to the wrong parameters.
	 */
	public static OutputStream _invoke(IModelDLMMethodOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
	{
		OutputStream _output = null;
		switch(_method_id)
		{
			// IisUniqueId declares no user exception, so this case needs no try block. The IDL
			// long read here fits a Java int exactly.
			case 0:
				{
					int iId = _input.read_long();
					boolean _result = _self.IisUniqueId(iId);
					_output = _handler.createReply();
					_output.write_boolean(_result);
				}
				break;
			case 1:
				try
				{
					String strUid = _input.read_string();
					int _result = _self.IgetGraphicsIdFromUid(strUid);
					_output = _handler.createReply();
					_output.write_long(_result);
				}
				catch(ICxServerError _exception)
				{
					// createReply follows the call, so no normal reply exists yet when
					// ICxServerError is caught. The handler's exception reply then carries the
					// error, marshalled by ICxServerErrorHelper. Any other exception propagates to
					// the ORB.
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 2:
				try
				{
					int iGraphicsId = _input.read_long();
					String _result = _self.IgetUidFromGraphicsId(iGraphicsId);
					_output = _handler.createReply();
					_output.write_string(_result);
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 3:
				try
				{
					int iId = _input.read_long();
					IModelNode _result = _self.IgetNode(iId);
					// Node and link results are marshalled by their own helper classes rather than
					// written as primitives.
					_output = _handler.createReply();
					IModelNodeHelper.write(_output,_result);
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 4:
				try
				{
					int iId = _input.read_long();
					IModelLink _result = _self.IgetLink(iId);
					_output = _handler.createReply();
					IModelLinkHelper.write(_output,_result);
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 5:
				try
				{
					int iNodeType = _input.read_long();
					int iId = _input.read_long();
					_self.IaddNode(iNodeType,iId);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 6:
				try
				{
					int iNodeType = _input.read_long();
					int iId = _input.read_long();
					String iLabel = _input.read_string();
					_self.IaddNodeWLabel(iNodeType,iId,iLabel);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 7:
				try
				{
					// The new node's type and id are read first, then the parent id, matching the
					// parameter order of IaddNodeUnder.
					int iNodeType = _input.read_long();
					int iId = _input.read_long();
					int iParentId = _input.read_long();
					_self.IaddNodeUnder(iNodeType,iId,iParentId);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 8:
				try
				{
					int iId = _input.read_long();
					_self.IremoveNode(iId);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 9:
				try
				{
					// For example, "IaddLink" maps to {0,9}, and its request carries five longs in
					// this order: link type, id, parent id, from id, to id.
					int iLinkType = _input.read_long();
					int iId = _input.read_long();
					int iParentId = _input.read_long();
					int iFromId = _input.read_long();
					int iToId = _input.read_long();
					_self.IaddLink(iLinkType,iId,iParentId,iFromId,iToId);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 10:
				try
				{
					int iId = _input.read_long();
					_self.IremoveLink(iId);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 11:
				try
				{
					int iId = _input.read_long();
					int iLinkId = _input.read_long();
					_self.IsetOutgoingLink(iId,iLinkId);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 12:
				try
				{
					int iId = _input.read_long();
					int iLinkId = _input.read_long();
					_self.IsetIncomingLink(iId,iLinkId);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 13:
				try
				{
					int iId = _input.read_long();
					// Client data is decoded with IByteArrayHelper, the same codec used by cases
					// 14, 18 and 19, so senders must encode byte arrays the same way.
					byte[] byteData = IByteArrayHelper.read(_input);
					_self.IsetClientData(iId,byteData);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 14:
				try
				{
					int iId = _input.read_long();
					byte[] _result = _self.IgetClientData(iId);
					_output = _handler.createReply();
					IByteArrayHelper.write(_output,_result);
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 15:
				try
				{
					int iId = _input.read_long();
					boolean _result = _self.IClientDataExists(iId);
					_output = _handler.createReply();
					_output.write_boolean(_result);
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			// The declaration block uses wide strings in both directions. Having no user
			// exception, both of its cases run without a try block.
			case 16:
				{
					String strBlock = _input.read_wstring();
					_self.IsetDeclarationBlock(strBlock);
					_output = _handler.createReply();
				}
				break;
			case 17:
				{
					String _result = _self.IgetDeclarationBlock();
					_output = _handler.createReply();
					_output.write_wstring(_result);
				}
				break;
			case 18:
				try
				{
					// Serialization reads no arguments. The whole result is produced before
					// createReply, so a failure part-way yields only an exception reply.
					byte[] _result = _self.IserializeToByteArray();
					_output = _handler.createReply();
					IByteArrayHelper.write(_output,_result);
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			case 19:
				try
				{
					// The whole byte array is read before the target call, so any decoding failure
					// happens before the model is touched.
					byte[] byteData = IByteArrayHelper.read(_input);
					_self.IdeserializeFromByteArray(byteData);
					_output = _handler.createReply();
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			// Reached only if _methods holds an index with no case. Every entry from 0 to 19 has a
			// case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
		// Every case either assigns _output or throws, so the reply returned is the one the
		// handler created for this request.
		return _output;
	}
}
