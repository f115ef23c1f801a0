/*
 * Streamable holder for an IGenericDriverException, so the exception can be carried where a
 * Streamable is needed, such as an Any. Its read, write and TypeCode calls all go to
 * IGenericDriverExceptionHelper.
 */
package GalnoBex;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IGenericDriverExceptionHolder implements Streamable
{
	
	public IGenericDriverException value;

	public IGenericDriverExceptionHolder()
	{
	}

	public IGenericDriverExceptionHolder(IGenericDriverException value)
	{
		this.value = value;
	}

	public void _read(InputStream input)
	{
		value = IGenericDriverExceptionHelper.read(input);
	}

	public void _write(OutputStream output)
	{
		IGenericDriverExceptionHelper.write(output, value);
	}


	public TypeCode _type()
	{
		return IGenericDriverExceptionHelper.type();
	}
}
