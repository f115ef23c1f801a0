/*
 * Wraps a single MonitorValue as a Streamable so the ORB can carry it in an Any or as an out or
 * inout argument; each method delegates to MonitorValueHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MonitorValueHolder implements Streamable {

    public MonitorValue value;

    public MonitorValueHolder() {
    }

    public MonitorValueHolder(MonitorValue value) {
        this.value = value;
    }

    public void _read(InputStream _in) {
        value = MonitorValueHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        MonitorValueHelper.write(_out, value);
    }

    public TypeCode _type() {
        return MonitorValueHelper.type();
    }

}
