/*
 * Plain data struct holding a name, a value and an int type, mapped from an IDL struct, with
 * field-by-field printing and comparison.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

public final class ConnectorPropsDef implements IDLEntity {
  public String name;

  public String value;

  public int type;

  public ConnectorPropsDef() {
  }

  public ConnectorPropsDef(String name, String value, int type) {
    this.name = name;
    this.value = value;
    this.type = type;
  }

  /**
   * Strings print quoted and null fields print as bare null. For example, name "a", value null and
   * type 3 give a header line followed by java.lang.String name="a", java.lang.String value=null
   * and int type=3 on separate lines, then a closing brace.
   */
  public String toString() {
	StringBuffer _ret = new StringBuffer("struct PrideTia.ConnectorPropsDef {");

    _ret.append("\n");
    _ret.append("java.lang.String name=");
    _ret.append((name != null) ? new StringBuffer().append('"').append(name).append('"').toString() : null);
    _ret.append(",\n");

    _ret.append("java.lang.String value=");
    _ret.append((value != null) ? new StringBuffer().append('"').append(value).append('"').toString() : null);
    _ret.append(",\n");

    _ret.append("int type=");
    _ret.append(type);
    _ret.append("\n");

    _ret.append("}");
    return _ret.toString();
  }

  /**
   * Fields are compared in order, stopping at the first mismatch; two null strings count as equal,
   * but a null and a non-null string do not.
   */
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (obj instanceof ConnectorPropsDef) {
      ConnectorPropsDef _obj = (ConnectorPropsDef) obj;
      boolean _res = true;
      _res = (name == _obj.name) || (name != null && _obj.name != null && name.equals(_obj.name));
      if (_res) {
        _res = (value == _obj.value) || (value != null && _obj.value != null && value.equals(_obj.value));
        if (_res)
          _res = type == _obj.type;
      }
      return _res;
    } else
      return false;
  }
}
