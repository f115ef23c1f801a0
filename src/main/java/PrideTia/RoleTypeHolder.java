/*
 * Holds one RoleType for out or inout parameters and Any storage, and hands stream reading,
 * writing and its TypeCode to RoleTypeHelper.
 */
package PrideTia;

/** 
 *	Generated from IDL definition of struct "RoleType"
 */

public final class RoleTypeHolder	implements org.omg.CORBA.portable.Streamable{
	public RoleType value;

	public RoleTypeHolder ()
	{
	}
	public RoleTypeHolder (final RoleType initial)
	{
		value = initial;
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = RoleTypeHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		RoleTypeHelper.write(out,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return RoleTypeHelper.type();
	}
}
