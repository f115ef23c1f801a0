/*
 * Wraps one ColumnSpecification as a Streamable so it can ride in an Any or an out-parameter.
 * _read, _write and _type all delegate to ColumnSpecificationHelper, so the wire format and
 * TypeCode are defined in one place.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ColumnSpecificationHolder implements Streamable {
  public ColumnSpecification value;

  public ColumnSpecificationHolder() {
  }

  public ColumnSpecificationHolder(ColumnSpecification _arg) {
    value = _arg;
  }

  public void _read(InputStream in) {
    value = PrideTia.ColumnSpecificationHelper.read(in);
  }

  /**
   * value must be set first; the helper dereferences it.
   */
  public void _write(OutputStream out) {
    PrideTia.ColumnSpecificationHelper.write(out, value);
  }

  public TypeCode _type() {
    return PrideTia.ColumnSpecificationHelper.type();
  }
}
