/*
 * Streamable wrapper around a ConnectorPropsDef array; reading, writing and the TypeCode all come
 * from ConnectorPropsDefArrayHelper, so the sequence format is kept in one place.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConnectorPropsDefArrayHolder implements Streamable {
  public ConnectorPropsDef[] value;

  public ConnectorPropsDefArrayHolder() {
  }

  public ConnectorPropsDefArrayHolder(ConnectorPropsDef[] _arg) {
    value = _arg;
  }

  public void _read(InputStream in) {
    value = PrideTia.ConnectorPropsDefArrayHelper.read(in);
  }

  /**
   * value must be non-null here, because the helper reads its length.
   */
  public void _write(OutputStream out) {
    PrideTia.ConnectorPropsDefArrayHelper.write(out, value);
  }

  public TypeCode _type() {
    return PrideTia.ConnectorPropsDefArrayHelper.type();
  }
}
