/*
 * Server skeleton for IReposBusObjSpecEnum, whose two operations are IhasMoreElements and
 * InextElement. The instance _invoke maps the operation name to an index through _methods. The
 * static _invoke then calls the implementation, which needs no arguments read from the input for
 * either operation, and marshals the result into the reply. The same static dispatcher serves any
 * IReposBusObjSpecEnumOperations object.
 */
package PrideTia;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

public abstract class IReposBusObjSpecEnumPOA extends Servant implements InvokeHandler, IReposBusObjSpecEnumOperations
{
	public PrideTia.IReposBusObjSpecEnum _this()
	{
		return PrideTia.IReposBusObjSpecEnumHelper.narrow(
				super._this_object());
	}

	public PrideTia.IReposBusObjSpecEnum _this(org.omg.CORBA.ORB orb)
	{
		return PrideTia.IReposBusObjSpecEnumHelper.narrow(
						super._this_object(orb));
	}

	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	private static java.lang.String[] __ids = {
		"IDL:PrideTia/IReposBusObjSpecEnum:1.0"};


	// Operation name -> {dispatch group, method index}
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	/**
	 * These indexes must match the case labels in the static _invoke.
	 */
	static
	{
		_methods.put("IhasMoreElements", new int[]{0, 0});
		_methods.put("InextElement", new int[]{0, 1});
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName,
			org.omg.CORBA.portable.InputStream _input,
			org.omg.CORBA.portable.ResponseHandler handler)
	{
		int[] method = (int[])_methods.get(opName);
		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();
		switch (method[0])
		{
		case 0:
			return _invoke(this,
				method[1], _input, handler);

		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	public static org.omg.CORBA.portable.OutputStream _invoke(
		PrideTia.IReposBusObjSpecEnumOperations _self,
		int _method_id,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		switch (_method_id)
		{
		case 0: // IhasMoreElements
		{

			boolean _result;
			_result = _self.IhasMoreElements();
			_output = _handler.createReply();
			_output.write_boolean(_result);
			break;
		}

		case 1: // InextElement
		{

			// If InextElement throws the declared ICxServerError, it is caught and returned to the
			// client as an exception reply, written with its helper, in place of a normal result.
			try
			{

				IReposBusObjSpec _result;
				_result = _self.InextElement();
				_output = _handler.createReply();
				// The returned IReposBusObjSpec is written as an object reference by its own
				// helper.
				PrideTia.IReposBusObjSpecHelper.write(_output, _result);
			}
			catch (PrideTia.ICxServerError _exception)
			{
				_output = _handler.createExceptionReply();
				PrideTia.ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}

		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}

	public abstract IReposBusObjSpec InextElement() throws PrideTia.ICxServerError;


	public abstract boolean IhasMoreElements();

}
