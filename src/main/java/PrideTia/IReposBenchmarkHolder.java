/*
 * Holds one IReposBenchmark reference so it can travel as a CORBA out or inout argument, with
 * reading, writing and the TypeCode all delegated to IReposBenchmarkHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposBenchmarkHolder
    implements Streamable
{
    /**
     * Stays null until it is set directly, by the constructor or by _read.
     */
    public IReposBenchmark value;

    public IReposBenchmarkHolder()
    {
    }

    public IReposBenchmarkHolder(IReposBenchmark initialValue)
    {
	value = initialValue;
    }

    public void _read(InputStream input)
    {
	value = IReposBenchmarkHelper.read(input);
    }

    public void _write(OutputStream output)
    {
	IReposBenchmarkHelper.write(output, value);
    }

    public TypeCode _type()
    {
	return IReposBenchmarkHelper.type();
    }
}
