/*
 * Holds one IReposBusObjSpec reference in the public value field so it can be passed as an out or
 * inout argument, reading, writing and describing it through IReposBusObjSpecHelper.
 */
package PrideTia;

public final class IReposBusObjSpecHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.IReposBusObjSpec value = null;

    public IReposBusObjSpecHolder() {
    }

    public IReposBusObjSpecHolder( PrideTia.IReposBusObjSpec _vis_value ) {
        value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = IReposBusObjSpecHelper.read( input );
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        IReposBusObjSpecHelper.write( output, value );
    }

    public org.omg.CORBA.TypeCode _type() {
        return IReposBusObjSpecHelper.type();
    }

}
