/*
 * Turns generic CORBA object references into typed IDomainStateManager references and marshals
 * them. narrow checks the type with an _is_a query, which unchecked_narrow skips, and then wraps
 * the reference's delegate in a new _IDomainStateManagerStub. The bind overloads locate a server
 * through the com.inprise.vbroker ORB, either by repository id with an optional name or by POA
 * name and object id. read and write, insert and extract, and type() handle streams, Any values
 * and the interface TypeCode.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Interface definition: IDomainStateManager.
 */

public final class IDomainStateManagerHelper
{
	//
	// private member variables
	//
	private static TypeCode _type;
	private static boolean _initializing = false;

	//
	// Narrow methods
	//
	public static IDomainStateManager narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IDomainStateManager unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	private static IDomainStateManager narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		// A null reference narrows to null rather than raising an error.
		if (obj == null) return null;
		// A reference that already implements the interface, such as a local servant or an
		// existing stub, is returned unchanged.
		if (obj instanceof IDomainStateManager)
		{
			return(IDomainStateManager)obj;
		}
		else if (is_a || obj._is_a(id()))
		{
			// When is_a is true the _is_a query is skipped, so a reference of the wrong type is
			// accepted here and only fails on its first call. The new stub shares the delegate, so
			// it reaches the same target object.
			ObjectImpl _obj = (ObjectImpl)obj;
			_IDomainStateManagerStub result = new _IDomainStateManagerStub();
			Delegate _delegate = _obj._get_delegate();
			result._set_delegate(_delegate);
			return result;
		}
		// A checked narrow of an object that reports a different type ends here.
		throw new BAD_PARAM();
	} // narrow()

	//
	// Bind helper.
	//
	public static IDomainStateManager bind(ORB orb)
	{
		// Passes null for the name, host and options, so the choice of server is left to the ORB's
		// bind.
		return bind(orb, null, null, null);
	}

	public static IDomainStateManager bind(ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}

	public static IDomainStateManager bind(ORB orb, String name, String host, BindOptions _options)
	{
		// Check for VisiBroker ORB
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new BAD_PARAM();
		// An unchecked narrow is used because the ORB looked the object up by this interface's own
		// repository id.
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(
							id(), name, host, _options), true);
	}

	public static IDomainStateManager bind(ORB orb, String fullPoaName, byte[] oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}

	public static IDomainStateManager bind(ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
	{
		// Check for VisiBroker ORB
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new BAD_PARAM();
		// This overload locates the object by POA name and object id, and its result is also
		// narrowed without an _is_a query.
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(
							fullPoaName, oid, host, _options), true);
	}

	public Object read_Object(InputStream istream)
	{
		return read(istream);
	}

	public void write_Object(OutputStream ostream, Object obj)
	{
		// The instance form accepts only IDomainStateManager values; anything else raises
		// BAD_PARAM before any byte is written.
		if (!(obj instanceof IDomainStateManager)) throw new BAD_PARAM();
		write(ostream, (IDomainStateManager)obj);
	}

	public String get_id()
	{
		return id();
	}

	public TypeCode get_type()
	{
		return type();
	}

	/** Supplies ORB */
	private static ORB _orb()
	{
		return ORB.init();
	}

	//
	// Read/write methods.
	//
	/** Read method */
	public static IDomainStateManager read(InputStream _input)
	{
		// The stub class tells the stream which proxy type to build. The result is then narrowed
		// without a further _is_a query.
		return narrow(_input.read_Object(PrideTia._IDomainStateManagerStub.class), true);
	}

	/** Write method */
	public static void write(OutputStream _output, IDomainStateManager _vis_value)
	{
		// Requires a CORBA 2.3 output stream. A non-null value must be an ObjectImpl, while null
		// is passed through to write_Object.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) throw new BAD_PARAM();
		if (_vis_value != null && !(_vis_value instanceof ObjectImpl)) throw new BAD_PARAM();
		_output.write_Object(_vis_value);
	} // write()

	/** insert method */
	public static void insert(Any any, IDomainStateManager _vis_value)
	{
		any.insert_Object(_vis_value, type());
	} // insert()

	/** extract method */
	public static IDomainStateManager extract(Any any)
	{
		final org.omg.CORBA.Object _obj = any.extract_Object();
		// Uses the checked narrow, so an _is_a query may be sent when the extracted reference is
		// not yet typed.
		IDomainStateManager _vis_value = narrow(_obj);
		return _vis_value;
	} // extract()

	/** type method */
	public static TypeCode type()
	{
		if (_type == null)
		{
			synchronized (TypeCode.class)
			{
				if (_type == null)
				{
					// An interface TypeCode holds only the id and name, so it needs no recursion
					// guard.
					_type = _orb().create_interface_tc(id(), "IDomainStateManager");
				}
			}
		}
		return _type;
	} // type()

	public static String id()
	{
		return "IDL:PrideTia/IDomainStateManager:1.0";
	} // id()

} // class IDomainStateManagerHelper
