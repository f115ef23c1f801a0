/*
 * Mutable wrapper that lets an ICxAccessError be passed as a streamable value, for example inside
 * an Any; reading, writing and type lookup all go through ICxAccessErrorHelper.
 */
package TalvoDex;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ICxAccessErrorHolder
	implements Streamable
{
	public ICxAccessError value;

	public ICxAccessErrorHolder ()
	{
	}

	public ICxAccessErrorHolder (ICxAccessError initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = ICxAccessErrorHelper.read(in);
	}

	public void _write (org.omg.CORBA.portable.OutputStream _out)
	{
		ICxAccessErrorHelper.write(_out,value);
	}

	public TypeCode _type ()
	{
		return ICxAccessErrorHelper.type();
	}

}
