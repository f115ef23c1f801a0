/*
 * A Streamable wrapper for one StoredProcedureSpecification, used to pass it through a CORBA Any
 * or an out/inout parameter. _read, _write and _type all forward to
 * StoredProcedureSpecificationHelper, and value is null until the constructor or _read sets it.
 */
package PrideTia;

public final class StoredProcedureSpecificationHolder implements org.omg.CORBA.portable.Streamable {
    public PrideTia.StoredProcedureSpecification value;

    public StoredProcedureSpecificationHolder() {
    }

    public StoredProcedureSpecificationHolder(PrideTia.StoredProcedureSpecification _value) {
        value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream _istream) {
        value = PrideTia.StoredProcedureSpecificationHelper.read(_istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _ostream) {
        PrideTia.StoredProcedureSpecificationHelper.write(_ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.StoredProcedureSpecificationHelper.type();
    }
}
