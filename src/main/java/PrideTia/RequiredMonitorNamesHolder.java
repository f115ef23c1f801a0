/*
 * Streamable wrapper for one RequiredMonitorNames value, used by the helper's insert and extract.
 * _read, _write and _type delegate to RequiredMonitorNamesHelper, and value is null until it is
 * assigned or read.
 */
package PrideTia;

public final class RequiredMonitorNamesHolder implements org.omg.CORBA.portable.Streamable {
    public PrideTia.RequiredMonitorNames value;

    public RequiredMonitorNamesHolder() {
    }

    public RequiredMonitorNamesHolder(PrideTia.RequiredMonitorNames newValue) {
        value = newValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = RequiredMonitorNamesHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        RequiredMonitorNamesHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return RequiredMonitorNamesHelper.type();
    }
}
