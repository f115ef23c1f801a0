/*
 * Wraps one IReposStringEnum reference so it can be passed as a CORBA out or inout parameter, with
 * reading, writing and the type code all delegated to IReposStringEnumHelper.
 */
package PrideTia;

/**
 * Holder class for : IReposStringEnum
 *  
 * @see PrideTia._IReposStringEnumStub
 */
public final class IReposStringEnumHolder
    implements org.omg.CORBA.portable.Streamable
{

    // Instance Variables
    public IReposStringEnum value;

    // Constructors
    public IReposStringEnumHolder()
    {
    }

    public IReposStringEnumHolder(IReposStringEnum value)
    {
        this.value = value;
    }

    public void _read(org.omg.CORBA.portable.InputStream is)
    {
        // Overwrites value with the reference read, which is null when the stream holds a nil
        // reference.
        value = IReposStringEnumHelper.read(is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream os)
    {
        IReposStringEnumHelper.write(os, this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IReposStringEnumHelper.type();
    }

}
