/*
 * Server-side skeleton for the IDomainStateCallback CORBA interface. A subclass supplies the two
 * notification operations, and the ORB hands each incoming request to the instance _invoke by
 * operation name. That method looks the name up in a static table that gives an interface index
 * and an operation index. The static _invoke then unmarshals one IDomainMemberDef argument, calls
 * the matching operation and creates an empty reply. The _this methods narrow the servant's object
 * reference to the typed interface.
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

/**
 * Interface definition: IDomainStateCallback.
 */

public abstract class IDomainStateCallbackPOA
	extends Servant
	implements InvokeHandler, IDomainStateCallbackOperations
{
	// constructors
	/** Default constructor */
	public IDomainStateCallbackPOA()
	{
		super();
	}

	//
	// IDL operations
	//

	/**
	 * Operation: InotifyCallback
	 */
	public abstract void InotifyCallback(PrideTia.IDomainMemberDef changedMember);

	/**
	 * Operation: InotifyDeleteCallback
	 */
	public abstract void InotifyDeleteCallback(PrideTia.IDomainMemberDef changedMember);

	//
	// Helpers
	//
	/** Narrow helper method */
	public IDomainStateCallback _this()
	{
		return IDomainStateCallbackHelper.narrow(_this_object());
	}

	public IDomainStateCallback _this(ORB orb)
	{
		return IDomainStateCallbackHelper.narrow(_this_object(orb));
	}

	/** _all_interfaces method */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// Returns the same single repository id whatever POA or object id is passed, so the
		// servant claims exactly one interface.
		return __ids;
	}

	//
	// Support subclass invoker
	//
	private static Dictionary _methods = new Hashtable();
	static
	{
		// Each entry is {interface index, operation index}. A first slot of 0 marks an operation
		// declared on this interface, and the second slot picks the case in the static _invoke;
		// for example "InotifyDeleteCallback" maps to {0, 1}, which reaches case 1.
		_methods.put("InotifyCallback", new int[]
			{
				0,
				0
			});
		_methods.put("InotifyDeleteCallback", new int[]
			{
				0,
				1
			});
	}

	/** InvokeHandler method */
	public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
	{
		int[] method = (int[])_methods.get(opName);
		if (method == null)
		{
			// An unknown operation name is rejected here, before any argument bytes are read from
			// the request.
			throw new BAD_OPERATION();
		}
		switch (method[0])
		{
			case 0 : // operations defined on this interface
				return _invoke(this, method[1], _input, handler);

			default : // no inherited operations
				throw new BAD_OPERATION();
		}
	}

	// invoke of own functions
	public static OutputStream _invoke(IDomainStateCallbackOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
	{
		PrideTia.IDomainMemberDef changedMember;
		OutputStream _output = null;
		switch (_method_id)
		{
			case 0 : // own function InotifyCallback
			{
				// The argument must be fully read before the operation runs. The reply is created
				// only after the operation returns, so an exception thrown by the implementation
				// leaves this method without creating a reply.
				changedMember = IDomainMemberDefHelper.read(_input);
				_self.InotifyCallback(changedMember);
				// The reply has no body because both operations return void and declare no out
				// parameters.
				_output = _handler.createReply();
				break;
			}
			case 1 : // own function InotifyDeleteCallback
			{
				changedMember = IDomainMemberDefHelper.read(_input);
				_self.InotifyDeleteCallback(changedMember);
				_output = _handler.createReply();
				break;
			}

			default : // unknown operation
			{
				throw new BAD_OPERATION();
			}
		}
		return _output;
	}

	private static String[] __ids = { "IDL:PrideTia/IDomainStateCallback:1.0"};
} // class IDomainStateCallbackPOA
