/*
 * Server-side skeleton for an enumeration of IReposScenario objects. _invoke maps the operation
 * name through _methods to a method id, and the static _invoke runs the matching abstract
 * operation and marshals its reply. IhasMoreElements answers with a boolean. InextElement answers
 * with a scenario reference, or with an exception reply when the implementation throws
 * ICxServerError.
 */
package PrideTia;

public abstract class IReposScenarioEnumPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,
		       IReposScenarioEnumOperations
{
	public IReposScenarioEnum _this() 
	{
		return IReposScenarioEnumHelper.narrow(super._this_object());
	}
	
	public IReposScenarioEnum _this(org.omg.CORBA.ORB orb) 
	{
		return IReposScenarioEnumHelper.narrow(super._this_object(orb));
	}
	
	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa , byte[] objectId)
	{
		return __ids;
	}

	private static String[] __ids = {
		"IDL:PrideTia/IReposScenarioEnum:1.0"
	};

	// operation name -> {dispatch group, method id}
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	static
	{
		_methods.put("IhasMoreElements", new int[]{0, 0});
		_methods.put("InextElement", new int[]{0, 1});
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh)
	{
		// Unknown names are rejected with BAD_OPERATION before any input is read.
		int[] __method = (int[])_methods.get(method);
		if (__method == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		// Both entries sit in group 0, so only a table edit could reach the default branch.
		switch (__method[0])
		{
			case 0:
				return _invoke(this, __method[1], in, rh);
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	public static org.omg.CORBA.portable.OutputStream _invoke(
		IReposScenarioEnumOperations _self,
		int _method_id,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		switch (_method_id)
		{
			case 0: // IhasMoreElements
			{
				boolean $result = false;
				$result = _self.IhasMoreElements();
				out = rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 1: // InextElement
			{
				IReposScenario $result = null;
				try
				{
					$result = _self.InextElement();
					// The reply stream is created only after InextElement returns, so an
					// ICxServerError switches to an exception reply. The reference is written
					// through IReposScenarioHelper.write, which lets null through.
					out = rh.createReply();
					PrideTia.IReposScenarioHelper.write(out,$result);
				}
				catch(PrideTia.ICxServerError $ex)
				{
					out = rh.createExceptionReply();
					PrideTia.ICxServerErrorHelper.write(out,$ex);
				}
				break;
			}
			default:
			{
				throw new org.omg.CORBA.BAD_OPERATION();
			}
		}
		return out;
	}

	public abstract boolean IhasMoreElements()
	;

	public abstract IReposScenario InextElement()
		throws ICxServerError;

}
