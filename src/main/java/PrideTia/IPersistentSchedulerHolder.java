/*
 * Holds one IPersistentScheduler reference in its public value field for use as an out or inout
 * parameter; reading, writing and the TypeCode all go through IPersistentSchedulerHelper, so its
 * checks apply here too.
 */
package PrideTia;

public final class IPersistentSchedulerHolder
    implements org.omg.CORBA.portable.Streamable {
    public IPersistentScheduler value;

    public IPersistentSchedulerHolder() {
    }

    public IPersistentSchedulerHolder(IPersistentScheduler _vis_value) {
        value = _vis_value;
    }


    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = IPersistentSchedulerHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        IPersistentSchedulerHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IPersistentSchedulerHelper.type();
    }
}
