/*
 * Converts ReturnBusObjOfEventDef values to and from CORBA streams and Any values, and builds the
 * struct's TypeCode once. read and write handle the two fields in one fixed order, an IDL long and
 * then a wide string, so they must change together and keep matching the member order in type().
 * insert wraps the value in a holder whose _type() calls back into type(), and extract either
 * takes that holder out of the vendor ORB's Any subclass or decodes the Any's input stream through
 * read. Every ORB call goes through the argument-less ORB.init(), which returns the process-wide
 * singleton ORB.
 */
package PrideTia;

/** 
 *	Generated from IDL definition of struct "ReturnBusObjOfEventDef"
 */

public final class ReturnBusObjOfEventDefHelper
{

	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static ReturnBusObjOfEventDef read(org.omg.CORBA.portable.InputStream _input)
	{  
		ReturnBusObjOfEventDef _result = new ReturnBusObjOfEventDef();		
		// The IDL long is 32 bits and fits a Java int; it comes first because write emits it
		// first.
		_result.length = _input.read_long();
		// read_wstring pairs with write_wstring below and with the tk_wstring member declared in
		// type().
		_result.serializedBusObj = _input.read_wstring();
		return _result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, ReturnBusObjOfEventDef _vis_value)
	{
		_output.write_long(_vis_value.length);
		_output.write_wstring(_vis_value.serializedBusObj);
	}

	public static void insert(org.omg.CORBA.Any any, ReturnBusObjOfEventDef _vis_value)
	{
		any.insert_Streamable(new ReturnBusObjOfEventDefHolder(_vis_value));
	}

	public static ReturnBusObjOfEventDef extract(org.omg.CORBA.Any any)
	{
		ReturnBusObjOfEventDef _vis_value;
// The vendor Any can hand back the stored holder directly, while any other Any is decoded field by
// field through read.
if (any instanceof com.inprise.vbroker.CORBA.Any)
			{
				ReturnBusObjOfEventDefHolder _vis_holder = new ReturnBusObjOfEventDefHolder();
				((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder);
				_vis_value = _vis_holder.value;
			}
			else
				_vis_value = read(any.create_input_stream());
		return _vis_value;
	}

	private static boolean _inited = false;

	private static boolean _initing = false;

	private static org.omg.CORBA.TypeCode _type;

	private static boolean _initializing = false;

    public ReturnBusObjOfEventDefHelper ()
    {
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// The TypeCode is built lazily under a lock on TypeCode.class, which every helper here
		// shares, and _type is checked again inside because another thread may have finished
		// building it while this one waited.
		if (_type == null)
		{
			synchronized (org.omg.CORBA.TypeCode.class)

			{
				if (_type == null)
				{
   					// Java locks are reentrant, so if building a member TypeCode leads back into
   					// this method on the same thread, _initializing is already true and a
   					// recursive placeholder for this repository id is returned in place of a
   					// second build.
   					if( _initializing )
   					{
						return _orb().create_recursive_tc(id());
   					}

   					_initializing = true;
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
					org.omg.CORBA.TypeCode _tcOf_members;
_tcOf_members = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);

					members[0] = new org.omg.CORBA.StructMember(
 						"length",
						_tcOf_members,
						null);
_tcOf_members = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring);

					members[1] = new org.omg.CORBA.StructMember(
 						"serializedBusObj",
						_tcOf_members,
						null);
					// The struct TypeCode lists its members in the same order that read and write
					// process them.
					_type = _orb().create_struct_tc(id(),"ReturnBusObjOfEventDef",members);
   					_initializing = false;
					
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return _id;
	}

	private final static String _id = "IDL:PrideTia/ReturnBusObjOfEventDef:1.0";

	static Class class$(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
