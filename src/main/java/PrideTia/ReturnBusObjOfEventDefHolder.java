/*
 * Wraps a ReturnBusObjOfEventDef in a mutable value slot so it can travel as an out or inout
 * argument or be stored in an Any; _read, _write and _type all delegate to
 * ReturnBusObjOfEventDefHelper.
 */
package PrideTia;

/** 
 *	Generated from IDL definition of struct "ReturnBusObjOfEventDef"
 */

public final class ReturnBusObjOfEventDefHolder	implements org.omg.CORBA.portable.Streamable{
	public ReturnBusObjOfEventDef value;

	public ReturnBusObjOfEventDefHolder ()
	{
	}
	public ReturnBusObjOfEventDefHolder (final ReturnBusObjOfEventDef initial)
	{
		value = initial;
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = ReturnBusObjOfEventDefHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		ReturnBusObjOfEventDefHelper.write(out,value);
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return ReturnBusObjOfEventDefHelper.type();
	}
}
