/*
 * Wraps an array of MonitorValue nodes as a Streamable for Any values and out or inout arguments,
 * delegating reading, writing and the TypeCode to MonitorValueSeqHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MonitorValueSeqHolder implements Streamable {

    public MonitorValue[] value;

    public MonitorValueSeqHolder() {
    }

    public MonitorValueSeqHolder(MonitorValue[] value) {
        this.value = value;
    }

    public void _read(InputStream _in) {
        value = MonitorValueSeqHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        MonitorValueSeqHelper.write(_out, value);
    }

    public TypeCode _type() {
        return MonitorValueSeqHelper.type();
    }

}
