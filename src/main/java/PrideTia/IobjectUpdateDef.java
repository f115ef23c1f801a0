/*
 * Value struct for one update notification: two sender strings, two int codes and an object name.
 * IobjectUpdateDefHelper marshals the fields in declaration order. toString and equals both cover
 * all five fields.
 */
package PrideTia;


public final class IobjectUpdateDef implements org.omg.CORBA.portable.IDLEntity
{
  public String senderID = null;
  public String icsName = null;
  public int action = (int)0;
  public int objectType = (int)0;
  public String objectName = null;

  public IobjectUpdateDef ()
  {
  }

  public IobjectUpdateDef (String _senderID, String _icsName, int _action, int _objectType, String _objectName)
  {
    senderID = _senderID;
    icsName = _icsName;
    action = _action;
    objectType = _objectType;
    objectName = _objectName;
  }

  public String toString()
  {
    // Null strings are printed as a bare null and non-null strings in double quotes, so senderID
    // "a" gives the line java.lang.String senderID="a", and a null senderID gives java.lang.String
    // senderID=null.
    StringBuffer _ret = new StringBuffer("struct " + "PrideTia.IobjectUpdateDef" + " {");

    _ret.append("\n");
    _ret.append("java.lang.String senderID=");
    _ret.append(senderID == null ? (String)null : '"' + senderID + '"');
    _ret.append(",\n");
    _ret.append("java.lang.String icsName=");
    _ret.append(icsName == null ? (String)null : '"' + icsName + '"');
    _ret.append(",\n");
    _ret.append("int action=");
    _ret.append(action);
    _ret.append(",\n");
    _ret.append("int objectType=");
    _ret.append(objectType);
    _ret.append(",\n");
    _ret.append("java.lang.String objectName=");
    _ret.append(objectName == null ? (String)null : '"' + objectName + '"');

    _ret.append("\n");
    _ret.append("}");

    return _ret.toString();
  }

  /**
   * Compares the fields in declaration order and returns false at the first mismatch. Strings
   * compare by value, and two null strings count as equal. Ints compare with ==.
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
    if (o instanceof IobjectUpdateDef)
    {
      IobjectUpdateDef obj = (IobjectUpdateDef)o;
      boolean res = true;

      // The reference test covers the case where both are null. If obj's field is null and this
      // one is not, the result is false.
      res = obj.senderID == this.senderID || (obj.senderID != null && obj.senderID.equals(this.senderID));
      if (!res)
      {
        return false;
      }
      res = obj.icsName == this.icsName || (obj.icsName != null && obj.icsName.equals(this.icsName));
      if (!res)
      {
        return false;
      }
      res = obj.action == this.action;
      if (!res)
      {
        return false;
      }
      res = obj.objectType == this.objectType;
      if (!res)
      {
        return false;
      }
      res = obj.objectName == this.objectName || (obj.objectName != null && obj.objectName.equals(this.objectName));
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
