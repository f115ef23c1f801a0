/*
 * Server-side dispatch for the IModelScenario CORBA interface. The ORB hands the instance
 * `_invoke` an operation name, and the static `_methods` table turns that name into a method
 * index. The static `_invoke` then reads the arguments from the request stream in declaration
 * order and calls the matching method on an `IModelScenarioOperations` implementation. It writes
 * either the result or a raised `ICxServerError` into a reply obtained from the response handler.
 * Subclasses supply the operations themselves; `IModelScenarioPOATie` does so by forwarding to a
 * delegate.
 */
package PrideTia;

public abstract class IModelScenarioPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IModelScenarioOperations
{
	/**
	 * Narrows the reference that the servant base class produces for this servant, so callers get
	 * a typed IModelScenario instead of a plain CORBA object.
	 */
	public IModelScenario _this()
	{
		return IModelScenarioHelper.narrow(super._this_object());
	}
	/**
	 * Same as the no-argument form, but the reference is obtained in the context of the given ORB.
	 */
	public IModelScenario _this(org.omg.CORBA.ORB orb)
	{
		return IModelScenarioHelper.narrow(super._this_object(orb));
	}
	/**
	 * Both arguments are ignored, so every object this servant incarnates reports the same single
	 * repository id.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}
	/**
	 * The repository id follows the IDL:module/interface:version form and must match the id
	 * clients narrow against.
	 */
	private static String[] __ids =
	{
		"IDL:PrideTia/IModelScenario:1.0"
	};
	// operation name -> {dispatch group, method index}
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	/**
	 * Every entry uses group 0, so only one branch of the instance `_invoke` switch is ever taken.
	 * The second number must equal the case label in the static `_invoke`, so adding or
	 * renumbering an operation means changing both places. Keys are matched exactly and
	 * case-sensitively, so a client must send "IClientDataExists" with its capital C.
	 */
	static
	{
		_methods.put("IisUniqueId", new int[] {0, 0});
		_methods.put("IgetGraphicsIdFromUid", new int[] {0, 1});
		_methods.put("IgetUidFromGraphicsId", new int[] {0, 2});
		_methods.put("IgetNode", new int[] {0, 3});
		_methods.put("IgetLink", new int[] {0, 4});
		_methods.put("IaddNode", new int[] {0, 5});
		_methods.put("IaddNodeUnder", new int[] {0, 6});
		_methods.put("IremoveNode", new int[] {0, 7});
		_methods.put("IaddLink", new int[] {0, 8});
		_methods.put("IremoveLink", new int[] {0, 9});
		_methods.put("IsetOutgoingLink", new int[] {0, 10});
		_methods.put("IsetIncomingLink", new int[] {0, 11});
		_methods.put("IsetClientData", new int[] {0, 12});
		_methods.put("IgetClientData", new int[] {0, 13});
		_methods.put("IClientDataExists", new int[] {0, 14});
		_methods.put("IgetComposites", new int[] {0, 15});
		_methods.put("IsetDeclarationBlock", new int[] {0, 16});
		_methods.put("IgetDeclarationBlock", new int[] {0, 17});
		_methods.put("IserializeToByteArray", new int[] {0, 18});
		_methods.put("IdeserializeFromByteArray", new int[] {0, 19});
		_methods.put("IclearDiagram", new int[] {0, 20});
	}
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream _output;
		// An operation name missing from the table yields null here; it is reported to the client
		// as the CORBA system exception BAD_OPERATION.
		int[] method = (int[])_methods.get(opName);
		if(method == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		switch(method[0])
		{
		case 0:
			// Passing `this` as the implementation is what routes the request into the subclass's
			// concrete operation methods.
			_output = _invoke(this, method[1], _input, handler);
			break;
		default:
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		}
		return _output;
	}
	/**
	 * Static and parameterised on `_self`, so any `IModelScenarioOperations` object can serve the
	 * request, not only this servant. `_method_id` is the second number from `_methods`.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(IModelScenarioOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		switch(_method_id)
		{
		case 0:
		{
			// Arguments must be read in exactly the order the client wrote them. An IDL long
			// travels as a 32-bit value and maps to a Java int.
			int id = _input.read_long();
			
			boolean _result = _self.IisUniqueId(id);
			// The reply is created only after the call returns normally, so an exception thrown by
			// the operation never leaves a half-written normal reply.
			_output = _handler.createReply();
			_output.write_boolean(_result);
			break;
		}
		case 1:
		{
			try
			{
				String uid = _input.read_string();
				
				int _result = _self.IgetGraphicsIdFromUid(uid);
				_output = _handler.createReply();
				_output.write_long(_result);
			}
			catch(ICxServerError _exception)
			{
				// Only the declared user exception is turned into an exception reply here. Any
				// other runtime exception escapes to the ORB, which reports it as a system
				// exception.
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 2:
		{
			try
			{
				int graphicsId = _input.read_long();
				
				String _result = _self.IgetUidFromGraphicsId(graphicsId);
				_output = _handler.createReply();
				_output.write_string(_result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 3:
		{
			try
			{
				int id = _input.read_long();
				
				IModelNode _result = _self.IgetNode(id);
				_output = _handler.createReply();
				IModelNodeHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 4:
		{
			try
			{
				int id = _input.read_long();
				
				IModelLink _result = _self.IgetLink(id);
				_output = _handler.createReply();
				IModelLinkHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 5:
		{
			try
			{
				// The node type comes before the id on the wire, matching the parameter order of
				// `IaddNode`.
				int nodeType = _input.read_long();
				int id = _input.read_long();
				
				_self.IaddNode(nodeType, id);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 6:
		{
			try
			{
				int nodeType = _input.read_long();
				int id = _input.read_long();
				int parentId = _input.read_long();
				
				_self.IaddNodeUnder(nodeType, id, parentId);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 7:
		{
			try
			{
				int id = _input.read_long();
				
				_self.IremoveNode(id);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 8:
		{
			try
			{
				// Five longs are read in this fixed sequence: link type, id, parent id, from id,
				// to id.
				int linkType = _input.read_long();
				int id = _input.read_long();
				int parentId = _input.read_long();
				int fromId = _input.read_long();
				int toId = _input.read_long();
				
				_self.IaddLink(linkType, id, parentId, fromId, toId);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 9:
		{
			try
			{
				int id = _input.read_long();
				
				_self.IremoveLink(id);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 10:
		{
			try
			{
				int id = _input.read_long();
				int linkId = _input.read_long();
				
				_self.IsetOutgoingLink(id, linkId);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 11:
		{
			try
			{
				int id = _input.read_long();
				int linkId = _input.read_long();
				
				_self.IsetIncomingLink(id, linkId);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 12:
		{
			try
			{
				int id = _input.read_long();
				// The byte sequence follows the id on the wire and is decoded by
				// `IByteArrayHelper`.
				byte[] data = IByteArrayHelper.read(_input);
				
				_self.IsetClientData(id, data);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 13:
		{
			try
			{
				int id = _input.read_long();
				
				byte[] _result = _self.IgetClientData(id);
				_output = _handler.createReply();
				IByteArrayHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 14:
		{
			try
			{
				int id = _input.read_long();
				
				boolean _result = _self.IClientDataExists(id);
				_output = _handler.createReply();
				_output.write_boolean(_result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 15:
		{
			try
			{
				int id = _input.read_long();
				
				IStringEnumeration _result = _self.IgetComposites(id);
				_output = _handler.createReply();
				IStringEnumerationHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 16:
		{
			// This case has no try block because `IsetDeclarationBlock` declares no
			// `ICxServerError`. The block also uses wide-string encoding, unlike the narrow
			// strings in cases 1 and 2.
			String block = _input.read_wstring();
			
			_self.IsetDeclarationBlock(block);
			_output = _handler.createReply();
			break;
		}
		case 17:
		{
			// Nothing is read from the input because the operation takes no arguments; the result
			// goes back as a wide string.
			String _result = _self.IgetDeclarationBlock();
			_output = _handler.createReply();
			_output.write_wstring(_result);
			break;
		}
		case 18:
		{
			try
			{
				byte[] _result = _self.IserializeToByteArray();
				_output = _handler.createReply();
				IByteArrayHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 19:
		{
			try
			{
				// The whole serialized scenario arrives as one byte sequence and is handed over
				// unchanged.
				byte[] bytes = IByteArrayHelper.read(_input);
				
				_self.IdeserializeFromByteArray(bytes);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		case 20:
		{
			try
			{
				int id = _input.read_long();
				
				_self.IclearDiagram(id);
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		default:
		{
			// The instance `_invoke` cannot reach this branch, since the table only holds ids 0 to
			// 20. It can be reached when the static method is called directly with any other id.
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		}
		// Every case either assigns `_output` or throws, so a normal return never yields the
		// initial null.
		return _output;
	}
}
