/*
 * Wraps an array of NativeMapDLMInfo as a Streamable so it can travel in an Any or as an out or
 * inout argument; reading, writing and the TypeCode all come from NativeMapDLMInfoArrayHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class NativeMapDLMInfoArrayHolder implements Streamable {

    public NativeMapDLMInfo[] value;

    public NativeMapDLMInfoArrayHolder() {
    }

    public NativeMapDLMInfoArrayHolder(NativeMapDLMInfo[] value) {
        this.value = value;
    }

    public void _read(InputStream _in) {
        value = NativeMapDLMInfoArrayHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        NativeMapDLMInfoArrayHelper.write(_out, value);
    }

    public TypeCode _type() {
        return NativeMapDLMInfoArrayHelper.type();
    }

}
