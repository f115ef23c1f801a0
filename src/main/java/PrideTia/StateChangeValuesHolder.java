/*
 * A Streamable wrapper for one StateChangeValues, used to pass it through a CORBA Any or an
 * out/inout parameter. _read, _write and _type forward to StateChangeValuesHelper, and value is
 * null until set.
 */
package PrideTia;

public final class StateChangeValuesHolder implements org.omg.CORBA.portable.Streamable {
    public PrideTia.StateChangeValues value;

    public StateChangeValuesHolder() {
    }

    public StateChangeValuesHolder(PrideTia.StateChangeValues _value) {
        value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream _istream) {
        value = PrideTia.StateChangeValuesHelper.read(_istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _ostream) {
        PrideTia.StateChangeValuesHelper.write(_ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.StateChangeValuesHelper.type();
    }
}
