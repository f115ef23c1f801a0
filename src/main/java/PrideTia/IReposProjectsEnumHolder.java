/*
 * Carries an IReposProjectsEnum reference as an out or inout parameter. _read, _write and _type
 * delegate to IReposProjectsEnumHelper, and a null value is marshalled as a null reference.
 */
package PrideTia;

public final class IReposProjectsEnumHolder
    implements org.omg.CORBA.portable.Streamable
{
    public IReposProjectsEnumHolder()
    {
    }

    public IReposProjectsEnumHolder(PrideTia.IReposProjectsEnum value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = PrideTia.IReposProjectsEnumHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        PrideTia.IReposProjectsEnumHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return PrideTia.IReposProjectsEnumHelper.type();
    }

    public PrideTia.IReposProjectsEnum value;
}
