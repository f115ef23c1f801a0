/*
 * Holds an ISQLException as a Streamable for places such as an Any. Its read, write and TypeCode
 * calls go to ISQLExceptionHelper.
 */
package GalnoBex;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ISQLExceptionHolder implements Streamable
{
	
	public ISQLException value;

	public ISQLExceptionHolder()
	{
	}

	public ISQLExceptionHolder(ISQLException value)
	{
		this.value = value;
	}

	public void _read(InputStream input)
	{
		value = ISQLExceptionHelper.read(input);
	}

	public void _write(OutputStream output)
	{
		ISQLExceptionHelper.write(output, value);
	}


	public TypeCode _type()
	{
		return ISQLExceptionHelper.type();
	}
}
