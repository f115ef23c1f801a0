/*
 * Wraps a String array for CORBA out and inout parameters, with WStringArrayHelper doing the wire
 * encoding and supplying the TypeCode.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class WStringArrayHolder
	implements Streamable
{
	/**
	 * Holds the array reference as given; the constructor makes no copy.
	 */
	public String[] value;

	public WStringArrayHolder() {}

	public WStringArrayHolder(String[] initial)
	{
		value = initial;
	}

	public void _read(InputStream input)
	{
		value = WStringArrayHelper.read(input);
	}

	public void _write(OutputStream output)
	{
		WStringArrayHelper.write(output,value);
	}

	public TypeCode _type()
	{
		return WStringArrayHelper.type();
	}
}
