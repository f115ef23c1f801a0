/*
 * Streamable wrapper around a ConnectorSubInfo array, delegating reading, writing and the TypeCode
 * to ConnectorSubInfoArrayHelper so the format lives in one place.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConnectorSubInfoArrayHolder implements Streamable {
  public ConnectorSubInfo[] value;

  public ConnectorSubInfoArrayHolder() {
  }

  public ConnectorSubInfoArrayHolder(ConnectorSubInfo[] _arg) {
    value = _arg;
  }

  public void _read(InputStream in) {
    value = PrideTia.ConnectorSubInfoArrayHelper.read(in);
  }

  /**
   * value must be non-null, since the helper reads its length.
   */
  public void _write(OutputStream out) {
    PrideTia.ConnectorSubInfoArrayHelper.write(out, value);
  }

  public TypeCode _type() {
    return PrideTia.ConnectorSubInfoArrayHelper.type();
  }
}
