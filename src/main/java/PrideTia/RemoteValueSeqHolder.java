/*
 * Streamable wrapper for an array of RemoteValue that delegates reading, writing and its type code
 * to RemoteValueSeqHelper. _read replaces the held array with a newly read one, and value is null
 * until it is set.
 */
package PrideTia;

public final class RemoteValueSeqHolder implements org.omg.CORBA.portable.Streamable {
    public PrideTia.RemoteValue[] value;

    public RemoteValueSeqHolder() {
    }

    public RemoteValueSeqHolder(PrideTia.RemoteValue[] newValue) {
        value = newValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = RemoteValueSeqHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        RemoteValueSeqHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return RemoteValueSeqHelper.type();
    }
}
