/*
 * Streamable wrapper for an array of RequiredMonitorNames that delegates reading, writing and its
 * type code to RequiredMonitorNamesSeqHelper. _read replaces the held array with a freshly read
 * one, and value is null until it is set.
 */
package PrideTia;

public final class RequiredMonitorNamesSeqHolder implements org.omg.CORBA.portable.Streamable {
    public PrideTia.RequiredMonitorNames[] value;

    public RequiredMonitorNamesSeqHolder() {
    }

    public RequiredMonitorNamesSeqHolder(PrideTia.RequiredMonitorNames[] newValue) {
        value = newValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = RequiredMonitorNamesSeqHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        RequiredMonitorNamesSeqHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return RequiredMonitorNamesSeqHelper.type();
    }
}
