/*
 * A pair of int ids marking a range, with toString printing both and equals requiring both to
 * match. The fields are public and set without checks, so any pair, including a start above the
 * end, can be stored.
 */
package PrideTia;

public final class InstanceIdRange implements org.omg.CORBA.portable.IDLEntity
{
  public int startId;
  public int endId;

  public InstanceIdRange ()
  {
  } // ctor

  public InstanceIdRange (int _startId, int _endId)
  {
    startId = _startId;
    endId = _endId;
  } // ctor

  public String toString()
  {
    StringBuffer ret = new StringBuffer ("struct PrideTia.InstanceIdRange {");
    ret.append("\n");

    ret.append("int startId=");
    ret.append(startId);
    ret.append(",\n");

    ret.append("int endId=");
    ret.append(endId);
    ret.append("\n");
    ret.append("}");
    return ret.toString();
  }

  public boolean equals(Object o)
  {
    if (this == o) return true;

    if (o == null) return false;

    if (!(o instanceof InstanceIdRange))
      return false;

    PrideTia.InstanceIdRange obj = (PrideTia.InstanceIdRange) o;

    boolean res = true;
    // startId is compared first, and endId only when the starts match.
    res = this.startId == obj.startId;
    if (res)
    {
      res = this.endId == obj.endId;
    }
    return res;
  }
} // class InstanceIdRange
