/*
 * Holds one IOadTrigger reference in its public value field so it can serve as an out or inout
 * parameter, reading, writing and typing it through IOadTriggerHelper.
 */
package PrideTia;

public final class IOadTriggerHolder implements org.omg.CORBA.portable.Streamable {
    public IOadTrigger value;

    public IOadTriggerHolder() {
    }

    public IOadTriggerHolder(IOadTrigger _vis_value) {
        value = _vis_value;
    }


    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = IOadTriggerHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        IOadTriggerHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IOadTriggerHelper.type();
    }
}
