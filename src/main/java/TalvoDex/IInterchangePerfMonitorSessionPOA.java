/*
 * Server-side skeleton for the session interface. The ORB calls _invoke with an operation name,
 * which is looked up in a static table and dispatched to the static _invoke. That method
 * unmarshals the arguments, calls the subclass's implementation and marshals the reply. A declared
 * user exception becomes an exception reply; any other exception propagates. Subclasses or the tie
 * class supply the two operations.
 */
package TalvoDex;

import PrideTia.ICxServerError;
import PrideTia.ICxServerErrorHelper;
import PrideTia.IMonitorManager;
import PrideTia.IMonitorManagerHelper;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IInterchangePerfMonitorSessionPOA
	extends Servant
	implements InvokeHandler, IInterchangePerfMonitorSessionOperations
{
	public IInterchangePerfMonitorSession _this()
	{
		return IInterchangePerfMonitorSessionHelper.narrow(super._this_object());
	}

	public IInterchangePerfMonitorSession _this(org.omg.CORBA.ORB orb)
	{
		return IInterchangePerfMonitorSessionHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
			return __ids;
	}

	private static String[] __ids = {"IDL:TalvoDex/IInterchangePerfMonitorSession:1.0"};

	private static Dictionary _methods = new Hashtable();
	/**
	 * Each entry maps an operation name to {interface slot, method index}. Slot 0 is this
	 * interface, and the index picks the case in the static _invoke; for example,
	 * IgetMonitorManager maps to case 1.
	 */
	static
	{
		_methods.put("IsetCollaborationTraceLevel", new int[] {0,  0 } );
		_methods.put("IgetMonitorManager", new int[] {0,  1 } );
	} 

	public org.omg.CORBA.portable.OutputStream _invoke(String opName,
			org.omg.CORBA.portable.InputStream _input,
			ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		int[] method = (int[]) _methods.get( opName );
		// An unknown operation name yields BAD_OPERATION instead of a reply.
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

	public static org.omg.CORBA.portable.OutputStream _invoke(IInterchangePerfMonitorSessionOperations _self,int _method_id,org.omg.CORBA.portable.InputStream _input,ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		switch (_method_id)
		{
			case 0:
			{
				try
				{
					// Arguments must be read in the order the caller wrote them: the collaboration
					// name string, then the 32-bit trace level.
					String collaborationName = (String) _input.read_string();
					int perfTraceLevel = (int) _input.read_long();
					_self.IsetCollaborationTraceLevel(collaborationName, perfTraceLevel);

					// The empty reply is created only after the call returns, so a thrown
					// ICxAccessError produces an exception reply instead.
					_output = _handler.createReply();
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
				try
				{
					// The result is marshalled into the reply after createReply; an ICxServerError
					// thrown by the call is written as the exception reply instead.
					IMonitorManager _result = _self.IgetMonitorManager();
					_output = _handler.createReply();
					IMonitorManagerHelper.write(_output, _result);
				}
				catch(ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}

	public abstract IMonitorManager IgetMonitorManager() throws ICxServerError;
	public abstract void IsetCollaborationTraceLevel(String collaborationName, int perfTraceLevel) throws ICxAccessError;
}
