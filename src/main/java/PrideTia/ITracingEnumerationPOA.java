/*
 * Skeleton for the tracing enumeration: the operation name selects a case, the abstract
 * IhasMoreElements or InextElement runs on the subclass, and its result is written into the reply.
 * Neither operation takes arguments, so nothing is read from the request stream.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ITracingEnumerationPOA extends Servant
	implements InvokeHandler, ITracingEnumerationOperations 
{
	// Type-specific CORBA::Object operations
	public ITracingEnumeration _this() {
		return ITracingEnumerationHelper.narrow(super._this_object());
	}
	
	public ITracingEnumeration _this(ORB orb) {
		return ITracingEnumerationHelper.narrow(super._this_object(orb));
	}
	
	/**
	 * Returns the same single-id list whatever POA or object id is passed.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return __ids;
	}
	
	private static String[] __ids = { "IDL:PrideTia/ITracingEnumeration:1.0" };
	
	/**
	 * Maps an operation name to {interface index, method index}; only interface 0 exists here.
	 */
	private static Dictionary _methods = new Hashtable();
	
	static
	{
		// 0:PrideTia/ITracingEnumeration
		_methods.put("IhasMoreElements", new int[]{0,0});
		_methods.put("InextElement", new int[]{0,1});
	}
	
	public OutputStream _invoke(String opName, InputStream _input,
									 ResponseHandler handler)
	{
		int[] method = (int[]) _methods.get(opName);
		// An unknown operation name throws BAD_OPERATION.
		if (method == null)
			throw new BAD_OPERATION();
		
		switch (method[0]) {
		case 0: // PrideTia/ITracingEnumeration
			return _invoke(this, method[1], _input, handler);
		default:
			throw new BAD_OPERATION();
		}
	}
	
	/**
	 * Static so that any operations implementation can be dispatched; ids other than 0 and 1 throw
	 * BAD_OPERATION.
	 */
	public static OutputStream _invoke(ITracingEnumerationOperations _self,
											int _method_id, InputStream _input,
											ResponseHandler _handler)
	{
		OutputStream _output = null;
		switch (_method_id) {
		case 0: // PrideTia/ITracingEnumeration.IhasMoreElements
		{
			boolean _result = _self.IhasMoreElements();
			_output = _handler.createReply();
			_output.write_boolean(_result);
			break;
		}
		case 1: // PrideTia/ITracingEnumeration.InextElement
		{
			IInterchangeTraceInfo _result = _self.InextElement();
			_output = _handler.createReply();
			// The element is marshalled through its helper once the reply stream exists.
			IInterchangeTraceInfoHelper.write(_output, _result);
			break;
		}
		default:
			throw new BAD_OPERATION();
		}
		
		return _output;
	}
	
	public abstract IInterchangeTraceInfo InextElement();
	
	public abstract boolean IhasMoreElements();
}
