/*
 * Streamable wrapper holding one RemoteValue, used by the helper's insert and extract. _read,
 * _write and _type all delegate to RemoteValueHelper, and value stays null until it is set or
 * read.
 */
package PrideTia;

public final class RemoteValueHolder implements org.omg.CORBA.portable.Streamable {
    public PrideTia.RemoteValue value;

    public RemoteValueHolder() {
    }

    public RemoteValueHolder(PrideTia.RemoteValue newValue) {
        value = newValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = RemoteValueHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        RemoteValueHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return RemoteValueHelper.type();
    }
}
