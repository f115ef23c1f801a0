/*
 * Server-side skeleton for ItIProcessTestDriver. An incoming request's operation name is looked up
 * in a static table, then the static _invoke reads the arguments from the request stream, calls
 * the operation and writes the reply. Subclasses supply the two abstract operations. Because the
 * static _invoke accepts any ItIProcessTestDriverOperations, a tie can reuse it with a delegate.
 */
package GalnoBex;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ItIProcessTestDriverPOA extends Servant implements InvokeHandler, ItIProcessTestDriverOperations {

	/**
	 * Return Object reference
	 */
	public ItIProcessTestDriver _this() {
		return ItIProcessTestDriverHelper.narrow(super._this_object());
	}

	/**
	 * Return Object Reference
	 * 
	 * @param orb
	 */
	public ItIProcessTestDriver _this(org.omg.CORBA.ORB orb) {
		return ItIProcessTestDriverHelper.narrow(super._this_object(orb));
	}

	/**
	 * Get interface ids
	 * 
	 * @param poa
	 * @param objectId
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return (String[]) __ids;
	}

	private static String[] __ids = {"IDL:GalnoBex/ItIProcessTestDriver:1.0"};

	/**
	 * Maps each operation name to a pair: the first entry selects the interface (only 0 here) and
	 * the second is the case number in the static _invoke; for example, "ItIinvokeMethod" maps to
	 * {0, 1}.
	 */
	private static Dictionary _methods = new Hashtable();

	static {
		_methods.put("ItIuseTestModule", new int[] {0, 0});
		_methods.put("ItIinvokeMethod", new int[] {0, 1});
	}

	public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler) {
		int[] method = (int[]) _methods.get(opName);
		// Unknown operation names are rejected with BAD_OPERATION before any argument is read.
		if (method == null) {
			throw new BAD_OPERATION();
		}
		switch (method[0]) {
		case 0:
			return _invoke(this, method[1], _input, handler);
		default:
			throw new BAD_OPERATION();
		}
	}

	public static OutputStream _invoke(ItIProcessTestDriverOperations _self, int _method_id, InputStream _input,
			ResponseHandler _handler) {
		OutputStream _output = null;
		switch (_method_id) {
		case 0: // ItIuseTestModule
		{
			try {
				String testModuleName = (java.lang.String) _input.read_string();
				_self.ItIuseTestModule(testModuleName);
				// The normal reply is created only after the call returns; an
				// IGenericDriverException instead produces an exception reply carrying the
				// marshalled exception.
				_output = _handler.createReply();
			} catch (GalnoBex.IGenericDriverException _exception) {
				_output = _handler.createExceptionReply();
				GalnoBex.IGenericDriverExceptionHelper.write(_output, _exception);
			}
			break;
		}

		case 1: // ItIinvokeMethod
		{
			String testMethodName = (java.lang.String) _input.read_string();
			String _result = _self.ItIinvokeMethod(testMethodName);
			_output = _handler.createReply();
			_output.write_string((java.lang.String) _result);
			break;
		}

		default:
			throw new BAD_OPERATION();
		}
		return _output;
	}

	public abstract void ItIuseTestModule(String testModuleName) throws GalnoBex.IGenericDriverException;

	public abstract String ItIinvokeMethod(String testMethodName);
}
