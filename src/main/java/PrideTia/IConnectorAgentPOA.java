/*
 * Server-side base for IConnectorAgent servants. The ORB calls _invoke with an operation name,
 * which is looked up in a static table and dispatched by index to one of seven abstract
 * operations; a return value or a declared ICxServerError is then marshalled into the reply.
 * Subclasses implement the operations, or IConnectorAgentPOATie forwards them to a delegate.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.PortableServer.POA;

public abstract class IConnectorAgentPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IConnectorAgentOperations
{
	public IConnectorAgent _this()
	{
		return IConnectorAgentHelper.narrow(super._this_object());
	}

	public IConnectorAgent _this(org.omg.CORBA.ORB orb)
	{
		return IConnectorAgentHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(POA poa, byte objectId[])
	{
		return __ids;
	}

	private static String[] __ids =
	{
		"IDL:PrideTia/IConnectorAgent:1.0"
	};

	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		// A name with no table entry is rejected with BAD_OPERATION; for example "Isuspend" maps
		// to {0, 1}, so case 0 passes method index 1 to the static dispatcher, which calls
		// Isuspend.
		int _method_type[] = (int[])_methods.get(method);
		if(_method_type == null)
			throw new org.omg.CORBA.BAD_OPERATION();
		switch(_method_type[0])
		{
		case 0:
			_output = _invoke(this, _method_type[1], _input, handler);
			break;

		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}

	/**
	 * Static so any IConnectorAgentOperations object can be dispatched, not only a servant
	 * subclass. Only Iactivate, Irestart and IgetStatus catch ICxServerError and turn it into an
	 * exception reply; any other exception leaves this method and goes to the ORB.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(IConnectorAgentOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		switch(_method_id)
		{
		case 0:
			try
			{
				_self.Iactivate();
				_output = _handler.createReply();
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		case 1:
			_self.Isuspend();
			_output = _handler.createReply();
			break;
		case 2:
			_self.Iresume();
			_output = _handler.createReply();
			break;
		case 3:
			_self.Ideactivate();
			_output = _handler.createReply();
			break;
		case 4:
			_self.Iterminate();
			_output = _handler.createReply();
			break;
		case 5:
			try
			{
				_self.Irestart();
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
				// The status is written after createReply so it follows the reply header; if
				// IgetStatus throws, no normal reply is created and the exception reply is built
				// instead.
				IConnStatus _result = _self.IgetStatus();
				_output = _handler.createReply();
				IConnStatusHelper.write(_output, _result);
			}
			catch(ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}

	public abstract IConnStatus IgetStatus() throws ICxServerError;

	public abstract void Irestart() throws ICxServerError;

	public abstract void Iterminate();

	public abstract void Ideactivate();

	public abstract void Iresume();

	public abstract void Isuspend();

	public abstract void Iactivate() throws ICxServerError;

	// operation name -> { interface index, method index }
	private static Dictionary _methods;

	/**
	 * Filled once at class load; each second index must match a case number in the static _invoke,
	 * or a request would run a different operation.
	 */
	static
	{
		_methods = new Hashtable();
		_methods.put("Iactivate", new int[] {
			0, 0
		});
		_methods.put("Isuspend", new int[] {
			0, 1
		});
		_methods.put("Iresume", new int[] {
			0, 2
		});
		_methods.put("Ideactivate", new int[] {
			0, 3
		});
		_methods.put("Iterminate", new int[] {
			0, 4
		});
		_methods.put("Irestart", new int[] {
			0, 5
		});
		_methods.put("IgetStatus", new int[] {
			0, 6
		});
	}
}
