/*
 * Key name and value pair struct. KeyAttrDefHelper writes keyName as a narrow string and keyValue
 * as a wide string. toString and equals cover both fields.
 */
package PrideTia;


public final class KeyAttrDef implements org.omg.CORBA.portable.IDLEntity
{
  public String keyName = null;
  public String keyValue = null;

  public KeyAttrDef ()
  {
  }

  public KeyAttrDef (String _keyName, String _keyValue)
  {
    keyName = _keyName;
    keyValue = _keyValue;
  }

  public String toString()
  {
    // Null fields are printed as a bare null and others in double quotes, so ("k", null) gives
    // keyName="k" and keyValue=null.
    StringBuffer _ret = new StringBuffer("struct " + "PrideTia.KeyAttrDef" + " {");

    _ret.append("\n");
    _ret.append("java.lang.String keyName=");
    _ret.append(keyName == null ? (String)null : '"' + keyName + '"');
    _ret.append(",\n");
    _ret.append("java.lang.String keyValue=");
    _ret.append(keyValue == null ? (String)null : '"' + keyValue + '"');

    _ret.append("\n");
    _ret.append("}");

    return _ret.toString();
  }

  /**
   * Two KeyAttrDef objects are equal when both fields match by value, with two nulls counting as
   * equal. The first mismatching field returns false.
   */
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null)
    {
      return false;
    }
    if (o instanceof KeyAttrDef)
    {
      KeyAttrDef obj = (KeyAttrDef)o;
      boolean res = true;

      res = obj.keyName == this.keyName || (obj.keyName != null && obj.keyName.equals(this.keyName));
      if (!res)
      {
        return false;
      }
      res = obj.keyValue == this.keyValue || (obj.keyValue != null && obj.keyValue.equals(this.keyValue));
      if (!res)
      {
        return false;
      }
      return res;
    }
    else
    {
      return false;
    }
  }
}
