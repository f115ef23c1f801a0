/*
 * Streamable wrapper for one ConnectorPropsDef, delegating _read, _write and _type to
 * ConnectorPropsDefHelper so an Any or out-parameter can carry it.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ConnectorPropsDefHolder implements Streamable {
  public ConnectorPropsDef value;

  public ConnectorPropsDefHolder() {
  }

  public ConnectorPropsDefHolder(ConnectorPropsDef _arg) {
    value = _arg;
  }

  public void _read(InputStream in) {
    value = PrideTia.ConnectorPropsDefHelper.read(in);
  }

  /**
   * value must be set before writing.
   */
  public void _write(OutputStream out) {
    PrideTia.ConnectorPropsDefHelper.write(out, value);
  }

  public TypeCode _type() {
    return PrideTia.ConnectorPropsDefHelper.type();
  }
}
