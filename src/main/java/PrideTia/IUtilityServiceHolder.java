/*
 * Carries an IUtilityService reference for out and inout parameters and for Any insertion;
 * reading, writing and the TypeCode all come from IUtilityServiceHelper, so _read replaces value
 * with a freshly read stub.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
*    Generated from IDL interface "IUtilityService"
*/

public final class IUtilityServiceHolder implements Streamable
{
	public IUtilityService value;

	public IUtilityServiceHolder()
	{
	}
	public IUtilityServiceHolder(IUtilityService initial)
	{
		value = initial;
	}
	public void _read(InputStream in)
	{
		value = IUtilityServiceHelper.read(in);
	}
	public void _write(OutputStream out)
	{
		// A null value is written as a null object reference, which the helper's write allows.
		IUtilityServiceHelper.write(out, value);
	}
	public TypeCode _type()
	{
		return IUtilityServiceHelper.type();
	}
}
