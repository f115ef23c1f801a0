/*
 * A Streamable wrapper that carries a ScheduleEntryDef array through a CORBA Any or an out/inout
 * parameter. _read, _write and _type all forward to ScheduleEntryDefArrayHelper, and value stays
 * null until the constructor or _read sets it.
 */
package PrideTia;

public final class ScheduleEntryDefArrayHolder implements org.omg.CORBA.portable.Streamable {
    public PrideTia.ScheduleEntryDef value[];

    public ScheduleEntryDefArrayHolder() {
    }

    public ScheduleEntryDefArrayHolder(PrideTia.ScheduleEntryDef[] _value) {
        value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream _istream) {
        value = PrideTia.ScheduleEntryDefArrayHelper.read(_istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _ostream) {
        PrideTia.ScheduleEntryDefArrayHelper.write(_ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.ScheduleEntryDefArrayHelper.type();
    }
}
