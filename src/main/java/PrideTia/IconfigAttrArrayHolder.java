/*
 * Carries an IconfigAttr array for out and inout parameters and Any insertion; every stream and
 * TypeCode operation goes through IconfigAttrArrayHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
*    Generated from IDL alias "IconfigAttrArray"
*/

public final class IconfigAttrArrayHolder implements Streamable
{
	public IconfigAttr[] value;

	public IconfigAttrArrayHolder()
	{
	}
	public IconfigAttrArrayHolder(IconfigAttr[] initial)
	{
		value = initial;
	}
	public void _read(InputStream in)
	{
		// Replaces value with a new array of the length read from the stream.
		value = IconfigAttrArrayHelper.read(in);
	}
	public void _write(OutputStream out)
	{
		IconfigAttrArrayHelper.write(out, value);
	}
	public TypeCode _type()
	{
		return IconfigAttrArrayHelper.type();
	}
}
