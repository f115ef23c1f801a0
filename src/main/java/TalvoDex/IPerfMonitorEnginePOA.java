/*
 * Server-side skeleton for the engine interface. The instance _invoke maps the operation name
 * through a static table to a method index. The static _invoke then reads the arguments in wire
 * order, calls the subclass, and writes either a normal reply or, for a declared ICxAccessError,
 * an exception reply. A tie or a subclass provides the two operations.
 */
package TalvoDex;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IPerfMonitorEnginePOA
	extends Servant
	implements InvokeHandler, IPerfMonitorEngineOperations
{
	public IPerfMonitorEngine _this()
	{
		return IPerfMonitorEngineHelper.narrow(super._this_object());
	}

	public IPerfMonitorEngine _this(org.omg.CORBA.ORB orb)
	{
		return IPerfMonitorEngineHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
			return __ids;
	}

	private static String[] __ids = {"IDL:TalvoDex/IPerfMonitorEngine:1.0"};

	private static Dictionary _methods = new Hashtable();
	/**
	 * Each entry maps an operation name to {interface slot, method index}; for example,
	 * IcloseSession maps to slot 0, case 1.
	 */
	static
	{
		_methods.put("IgetInterchangePerfMonitorSession", new int[] {0,  0 } );
		_methods.put("IcloseSession", new int[] {0,  1 } );
	} 

	public org.omg.CORBA.portable.OutputStream _invoke(String opName,
			org.omg.CORBA.portable.InputStream _input,
			ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		int[] method = (int[]) _methods.get( opName );
		// An operation name missing from the table is answered with BAD_OPERATION.
		if( method == null )
			throw new org.omg.CORBA.BAD_OPERATION();
		switch(method[0])
		{
			case 0:
				_output = _invoke (this, method[1], _input, handler );
				break;
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}

	public static org.omg.CORBA.portable.OutputStream _invoke(IPerfMonitorEngineOperations _self,int _method_id,org.omg.CORBA.portable.InputStream _input,ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		switch (_method_id)
		{
			case 0:
			{
				try
				{
					// The user name and password arrive as two strings in that order. An
					// ICxAccessError from the call becomes an exception reply.
					String userName = (String) _input.read_string();
					String password = (String) _input.read_string();
					IInterchangePerfMonitorSession _result = _self.IgetInterchangePerfMonitorSession(userName, password);
					_output = _handler.createReply();
					IInterchangePerfMonitorSessionHelper.write(_output, _result);
				}
				catch(ICxAccessError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxAccessErrorHelper.write(_output, _exception);
				}
				break;
			}
			case 1:
			{
				// Closing reads the session reference without a remote type check and declares no
				// user exceptions, so nothing thrown by IcloseSession is caught here.
				IInterchangePerfMonitorSession session = (IInterchangePerfMonitorSession) IInterchangePerfMonitorSessionHelper.read(_input);
				_self.IcloseSession(session);

				// The reply has no body and is created only after IcloseSession returns.
				_output = _handler.createReply();
				break;
			}
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}

	public abstract void IcloseSession(IInterchangePerfMonitorSession session);
	public abstract IInterchangePerfMonitorSession IgetInterchangePerfMonitorSession(String userName, String password) throws ICxAccessError;
}
