/*
 * Wraps an IConnCacheException in a Streamable so it can go where a Streamable is required, such
 * as an Any. Reading, writing and the TypeCode all go to IConnCacheExceptionHelper.
 */
package GalnoBex;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IConnCacheExceptionHolder implements Streamable
{
	
	public IConnCacheException value;

	public IConnCacheExceptionHolder()
	{
	}

	public IConnCacheExceptionHolder(IConnCacheException value)
	{
		this.value = value;
	}

	public void _read(InputStream input)
	{
		value = IConnCacheExceptionHelper.read(input);
	}

	public void _write(OutputStream output)
	{
		IConnCacheExceptionHelper.write(output, value);
	}


	public TypeCode _type()
	{
		return IConnCacheExceptionHelper.type();
	}
}
