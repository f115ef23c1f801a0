/*
 * Streamable wrapper for an IconnectionCache reference, so the reference can be passed where a
 * Streamable is required. Its read, write and TypeCode calls go to IconnectionCacheHelper.
 */
package GalnoBex;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IconnectionCacheHolder implements Streamable
{
	public IconnectionCache value;

	public IconnectionCacheHolder()
	{
	}

	public IconnectionCacheHolder(IconnectionCache value)
	{
		this.value = value;
	}

	public void _read(InputStream input)
	{
		value = IconnectionCacheHelper.read(input);
	}

	public void _write(OutputStream output)
	{
		IconnectionCacheHelper.write(output, value);
	}


	public TypeCode _type()
	{
		return IconnectionCacheHelper.type();
	}
}
