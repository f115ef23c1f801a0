/*
 * Wraps one IReposResource reference in a Streamable so CORBA out and inout parameters can carry
 * it, handing marshalling and TypeCode lookup to IReposResourceHelper.
 */
package PrideTia;

public final class IReposResourceHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IReposResource value;

	public IReposResourceHolder()
	{
	}
	
	public IReposResourceHolder(final IReposResource initial)
	{
		value = initial;
	}

	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = IReposResourceHelper.read(in);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		IReposResourceHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IReposResourceHelper.type();
	}
}
