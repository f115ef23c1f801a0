/*
 * Plain data struct naming a business object and a verb, plus an integer perfTraceLevel, mapped
 * from an IDL struct, with field-by-field printing and comparison.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

public final class ConnectorSubInfo implements IDLEntity {
  public String boname;

  public String verb;

  public int perfTraceLevel;

  public ConnectorSubInfo() {
  }

  public ConnectorSubInfo(String boname, String verb, int perfTraceLevel) {
    this.boname = boname;
    this.verb = verb;
    this.perfTraceLevel = perfTraceLevel;
  }

  /**
   * Non-null strings print in quotes and nulls print as bare null. For example, boname "Order",
   * verb null and level 2 print java.lang.String boname="Order", java.lang.String verb=null and
   * int perfTraceLevel=2 on separate lines inside the struct header and closing brace.
   */
  public String toString() {
	StringBuffer _ret = new StringBuffer("struct PrideTia.ConnectorSubInfo {");

    _ret.append("\n");
    _ret.append("java.lang.String boname=");
    _ret.append((boname != null) ? new StringBuffer().append('"').append(boname).append('"').toString() : null);
    _ret.append(",\n");

    _ret.append("java.lang.String verb=");
    _ret.append((verb != null) ? new StringBuffer().append('"').append(verb).append('"').toString() : null);
    _ret.append(",\n");

    _ret.append("int perfTraceLevel=");
    _ret.append(perfTraceLevel);
    _ret.append("\n");

    _ret.append("}");
    return _ret.toString();
  }

  /**
   * Compares boname, then verb, then perfTraceLevel, stopping at the first mismatch; matching
   * nulls count as equal, but a null against a non-null does not.
   */
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (obj instanceof ConnectorSubInfo) {
      ConnectorSubInfo _obj = (ConnectorSubInfo) obj;
      boolean _res = true;
      _res = (boname == _obj.boname) || (boname != null && _obj.boname != null && boname.equals(_obj.boname));
      if (_res) {
        _res = (verb == _obj.verb) || (verb != null && _obj.verb != null && verb.equals(_obj.verb));
        if (_res)
          _res = perfTraceLevel == _obj.perfTraceLevel;
      }
      return _res;
    } else
      return false;
  }
}
