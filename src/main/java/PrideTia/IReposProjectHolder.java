/*
 * Lets an IReposProject reference travel as an out or inout parameter in a mutable value field.
 * _read, _write and _type all delegate to IReposProjectHelper, so a null value is written as a
 * null reference.
 */
package PrideTia;

public final class IReposProjectHolder
    implements org.omg.CORBA.portable.Streamable
{
    public IReposProjectHolder()
    {
    }

    public IReposProjectHolder(PrideTia.IReposProject value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = PrideTia.IReposProjectHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        PrideTia.IReposProjectHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return PrideTia.IReposProjectHelper.type();
    }

    public PrideTia.IReposProject value;
}
