/*
 * A Streamable wrapper for a single ScheduleEntryDef, used to pass it through a CORBA Any or an
 * out/inout parameter. All three stream methods forward to ScheduleEntryDefHelper, and value is
 * null until set.
 */
package PrideTia;

public final class ScheduleEntryDefHolder implements org.omg.CORBA.portable.Streamable {
    public PrideTia.ScheduleEntryDef value;

    public ScheduleEntryDefHolder() {
    }

    public ScheduleEntryDefHolder(PrideTia.ScheduleEntryDef _value) {
        value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream _istream) {
        value = PrideTia.ScheduleEntryDefHelper.read(_istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _ostream) {
        PrideTia.ScheduleEntryDefHelper.write(_ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.ScheduleEntryDefHelper.type();
    }
}
