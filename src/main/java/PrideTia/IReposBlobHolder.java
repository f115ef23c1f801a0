/*
 * Holds one IReposBlob reference for use as a CORBA out or inout argument, and delegates stream
 * reads, writes and the TypeCode to IReposBlobHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposBlobHolder
    implements Streamable
{
    /**
     * Stays null until it is assigned directly, by the constructor or by _read.
     */
    public IReposBlob value;

    public IReposBlobHolder()
    {
    }

    public IReposBlobHolder(IReposBlob initialValue)
    {
	value = initialValue;
    }

    public void _read(InputStream input)
    {
	value = IReposBlobHelper.read(input);
    }

    public void _write(OutputStream output)
    {
	IReposBlobHelper.write(output, value);
    }

    public TypeCode _type()
    {
	return IReposBlobHelper.type();
    }
}
