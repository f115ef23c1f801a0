/*
 * Streamable wrapper for one ConnectorSubInfo; _read, _write and _type delegate to
 * ConnectorSubInfoHelper so an Any or out-parameter can carry it.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConnectorSubInfoHolder implements Streamable {
  public ConnectorSubInfo value;

  public ConnectorSubInfoHolder() {
  }

  public ConnectorSubInfoHolder(ConnectorSubInfo _arg) {
    value = _arg;
  }

  public void _read(InputStream in) {
    value = PrideTia.ConnectorSubInfoHelper.read(in);
  }

  /**
   * value must be set before writing.
   */
  public void _write(OutputStream out) {
    PrideTia.ConnectorSubInfoHelper.write(out, value);
  }

  public TypeCode _type() {
    return PrideTia.ConnectorSubInfoHelper.type();
  }
}
