/*
 * A server-side base class for the IModelActivityElement CORBA interface. A concrete servant
 * subclass implements the six abstract accessors, and the ORB hands each request to _invoke by
 * operation name. _invoke looks that name up in the static _methods table. The static _invoke then
 * reads any argument from the request stream, calls the matching method on the target, and writes
 * the result into a reply that the response handler creates. Because the static dispatcher accepts
 * any IModelActivityElementOperations, it does not depend on the target being this class.
 */
package PrideTia;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class IModelActivityElementPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IModelActivityElementOperations
{
	public IModelActivityElement _this()
	{
		return IModelActivityElementHelper.narrow(super._this_object());
	}
	public IModelActivityElement _this(org.omg.CORBA.ORB orb)
	{
		return IModelActivityElementHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}
	/**
	 * _all_interfaces returns this single repository id whatever POA or object id it is given.
	 */
	private static String[] __ids =
	{
		"IDL:PrideTia/IModelActivityElement:1.0",
	};
	public abstract int IgetType();
	public abstract int IgetId();
	public abstract void IsetLabel(String label);
	public abstract String IgetLabel();
	public abstract void IsetDescription(String description);
	public abstract String IgetDescription();
	/**
	 * Filled once in the static initializer and only read afterwards. Each entry is {interface
	 * index, operation index}, and the second value selects the case in the static _invoke.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	static
	{
		_methods.put("IgetType",new int[] {0,0});
		_methods.put("IgetId",new int[] {0,1});
		_methods.put("IsetLabel",new int[] {0,2});
		_methods.put("IgetLabel",new int[] {0,3});
		_methods.put("IsetDescription",new int[] {0,4});
		_methods.put("IgetDescription",new int[] {0,5});
	}
	/**
	 * An unknown name, or an entry whose first index is not 0, raises BAD_OPERATION. Every entry
	 * here has first index 0, so each known name reaches the static dispatcher.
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
	 * Arguments are read before the call, and the reply is created only after it returns. An
	 * exception from the target therefore propagates before any reply exists. For example,
	 * "IgetLabel" maps to {0,3}, which reaches case 3 and writes the label as a narrow string.
	 */
	public static OutputStream _invoke(IModelActivityElementOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
	{
		OutputStream _output = null;
		switch(_method_id)
		{
			case 0:
				{
					// The int results of IgetType and IgetId go out as IDL longs, which are 32
					// bits like Java int.
					int _result = _self.IgetType();
					_output = _handler.createReply();
					_output.write_long(_result);
				}
				break;
			case 1:
				{
					int _result = _self.IgetId();
					_output = _handler.createReply();
					_output.write_long(_result);
				}
				break;
			case 2:
				{
					String label = _input.read_string();
					_self.IsetLabel(label);
					_output = _handler.createReply();
				}
				break;
			case 3:
				{
					String _result = _self.IgetLabel();
					_output = _handler.createReply();
					_output.write_string(_result);
				}
				break;
			case 4:
				{
					// The description is read and written as a wide string, while the label uses
					// narrow strings, so clients must marshal the two differently.
					String description = _input.read_wstring();
					_self.IsetDescription(description);
					_output = _handler.createReply();
				}
				break;
			case 5:
				{
					String _result = _self.IgetDescription();
					_output = _handler.createReply();
					_output.write_wstring(_result);
				}
				break;
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}
}
