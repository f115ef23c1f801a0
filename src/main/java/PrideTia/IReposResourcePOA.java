/*
 * Server-side skeleton for the IReposResource interface. The ORB calls _invoke with an operation
 * name. The name is looked up in the static _methods table and dispatched by numeric id to the
 * abstract operations that a subclass implements. Each case reads any arguments from the request
 * stream, calls the operation, then creates a normal reply and writes the result. The three
 * operations that declare ICwServerException produce an exception reply carrying that exception
 * instead. _this narrows the servant's activated reference to the typed interface.
 */
package PrideTia;

public abstract class IReposResourcePOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,
		       IReposResourceOperations
{
	public IReposResource _this() 
	{
		return IReposResourceHelper.narrow(super._this_object());
	}
	
	public IReposResource _this(org.omg.CORBA.ORB orb) 
	{
		return IReposResourceHelper.narrow(super._this_object(orb));
	}
	
	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa , byte[] objectId)
	{
		return __ids;
	}

	/**
	 * A single repository id is reported for every object of this servant, whatever POA or object
	 * id is passed to _all_interfaces.
	 */
	private static String[] __ids = {
		"IDL:PrideTia/IReposResource:1.0"
	};

	// operation name -> {dispatch group, method id}
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	static
	{
		// Attribute reads use _get_ names and writes use _set_ names. Ivalue has both, so it is
		// writable, while Iname, IownerName and IownerType have only getters here.
		_methods.put("_get_Iname", new int[]{0, 0});
		_methods.put("_get_IownerName", new int[]{0, 1});
		_methods.put("_get_IownerType", new int[]{0, 2});
		_methods.put("_get_Ivalue", new int[]{0, 3});
		_methods.put("_set_Ivalue", new int[]{0, 4});
		_methods.put("IgetResourcePoolAllocation", new int[]{0, 5});
		_methods.put("IsetResourcePoolAllocation", new int[]{0, 6});
		_methods.put("Isave", new int[]{0, 7});
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		String method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh)
	{
		// An unknown operation name yields null and is rejected as BAD_OPERATION before any
		// argument is read.
		int[] __method = (int[])_methods.get(method);
		if (__method == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		// Every table entry is in group 0, so the default branch is reached only if the table and
		// this switch fall out of step.
		switch (__method[0])
		{
			case 0:
				return _invoke(this, __method[1], in, rh);
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * Static and taking the operations object as a parameter, so it can dispatch to any
	 * implementation. Ids outside 0..7 throw BAD_OPERATION.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(
		IReposResourceOperations _self,
		int _method_id,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		switch (_method_id)
		{
			case 0: // _get_Iname
			{
				String $result = null;
				$result = _self.Iname();
				out = rh.createReply();
				out.write_string($result);
				break;
			}
			case 1: // _get_IownerName
			{
				String $result = null;
				$result = _self.IownerName();
				out = rh.createReply();
				out.write_string($result);
				break;
			}
			case 2: // _get_IownerType
			{
				String $result = null;
				$result = _self.IownerType();
				out = rh.createReply();
				out.write_string($result);
				break;
			}
			case 3: // _get_Ivalue
			{
				int $result = (int)0;
				$result = _self.Ivalue();
				out = rh.createReply();
				// An IDL long is 32 bits, so the Java int travels with write_long.
				out.write_long($result);
				break;
			}
			case 4: // _set_Ivalue
			{
				int Ivalue = in.read_long();
				_self.Ivalue(Ivalue);
				// The setter still creates an empty reply so the caller learns the call completed.
				out = rh.createReply();
				break;
			}
			case 5: // IgetResourcePoolAllocation
			{
				PrideTia.IResourcePoolAllocation $result[] = null;
				try
				{
					$result = _self.IgetResourcePoolAllocation();
					// The reply is created only after the call returns. A thrown
					// ICwServerException therefore leaves no half-written normal reply and gets an
					// exception reply instead.
					out = rh.createReply();
					PrideTia.IResourcePoolAllocationArrayHelper.write(out,$result);
				}
				catch(PrideTia.ICwServerException $ex)
				{
					out = rh.createExceptionReply();
					PrideTia.ICwServerExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 6: // IsetResourcePoolAllocation
			{
				// The sequence is read before the try, so failures while reading it are not caught
				// by the ICwServerException handler.
				PrideTia.IResourcePoolAllocation[] allocations = PrideTia.IResourcePoolAllocationArrayHelper.read(in);
				try
				{
					_self.IsetResourcePoolAllocation(allocations);
					out = rh.createReply();
				}
				catch(PrideTia.ICwServerException $ex)
				{
					out = rh.createExceptionReply();
					PrideTia.ICwServerExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 7: // Isave
			{
				try
				{
					// Isave takes no arguments, so nothing is read from the stream; a successful
					// call sends an empty reply.
					_self.Isave();
					out = rh.createReply();
				}
				catch(PrideTia.ICwServerException $ex)
				{
					out = rh.createExceptionReply();
					PrideTia.ICwServerExceptionHelper.write(out,$ex);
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

	public abstract String Iname()
	;

	public abstract String IownerName()
	;

	public abstract String IownerType()
	;

	public abstract int Ivalue()
	;

	public abstract void Ivalue(int $value)
	;

	public abstract IResourcePoolAllocation[] IgetResourcePoolAllocation()
		throws ICwServerException;

	public abstract void IsetResourcePoolAllocation(IResourcePoolAllocation[] allocations)
		throws ICwServerException;

	public abstract void Isave()
		throws ICwServerException;

}
