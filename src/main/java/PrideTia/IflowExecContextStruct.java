/*
 * Holds an event id and an array of flow status records as a data struct, with toString and equals
 * that walk into the nested records. Both methods use a per-instance Hashtable keyed by the
 * calling thread, created lazily. The entry is set before descending into the array and removed
 * afterwards, so a re-entrant call on the same thread for this instance stops early instead of
 * recursing. Both maps are transient, so Java serialization skips them.
 */
package PrideTia;

public final class IflowExecContextStruct implements org.omg.CORBA.portable.IDLEntity
{
  public String objectEventId = null;
  public PrideTia.IflowExecStatusStruct[] flowStatusTable = null;

  public IflowExecContextStruct ()
  {
  } // ctor

  public IflowExecContextStruct (String _objectEventId, PrideTia.IflowExecStatusStruct[] _flowStatusTable)
  {
    objectEventId = _objectEventId;
    flowStatusTable = _flowStatusTable;
  } // ctor

  // per-thread marker so that a cyclic structure prints "..." instead of recursing forever
  private transient java.util.Hashtable printMap = null;

  public String toString()
  {
    StringBuffer ret = new StringBuffer ("struct PrideTia.IflowExecContextStruct {");
    Thread currentThread = Thread.currentThread();
    boolean justCreated = false;

    // The map is created under a lock on this instance and checked twice, so concurrent first
    // calls cannot each replace it; justCreated lets the creating thread skip the lookup.
    if (printMap == null)
    {
      synchronized (this)
      {
        if (printMap == null)
        {
          justCreated = true;
          printMap = new java.util.Hashtable();
        }
      }
    }

    // A non-null entry for this thread means toString is already running on this instance higher
    // in the stack, so the body is replaced by "...".
    if (justCreated || (printMap.get(currentThread) == null))
    {
      printMap.put(currentThread, this);
      ret.append("\n");

      ret.append("java.lang.String objectEventId=");
      // Strings print in double quotes; a null prints as null without quotes.
      ret.append ((objectEventId != null ? new StringBuffer().append('"').append(objectEventId ).append('"').toString() : null));
      ret.append(",\n");

      ret.append("PrideTia.IflowExecStatusStruct[] flowStatusTable=");
      ret.append("{");
      // Elements print through their own toString, separated by commas; a null array prints as
      // {null} and an empty array as {}.
      if ((flowStatusTable) != null)
      {
        for (int i=0; i < (flowStatusTable).length; i++)
        {
          ret.append(flowStatusTable[i]);
          if (i < (flowStatusTable).length -1)
            ret.append (",");
        }
      }
      else ret.append(flowStatusTable);
      ret.append("}");
      ret.append("\n");
      // Removing the entry lets later calls on this thread print the full body again.
      printMap.remove(currentThread);
    }
    else
      ret.append("...");
    ret.append("}");
    return ret.toString();
  }

  // per-thread marker so that comparing cyclic structures does not recurse forever
  private transient java.util.Hashtable cmpMap = null;

  public boolean equals(Object o)
  {
    boolean res = true;
    if (this == o) return true;

    if (o == null) return false;

    Thread currentThread = Thread.currentThread();
    boolean justCreated = false;

    if (cmpMap == null)
    {
      synchronized (this)
      {
        if (cmpMap == null)
        {
          justCreated = true;
          cmpMap = new java.util.Hashtable();
        }
      }
    }

    // If this thread is already comparing this instance, the nested call answers by identity with
    // the recorded partner instead of recursing: during a.equals(b), an inner a.equals(x) returns
    // true only when x is that same b.
    if (!justCreated)
    {
      Object cmpObj = cmpMap.get(currentThread);
      if (cmpObj != null) return (o == cmpObj);

    }

    if (!(o instanceof IflowExecContextStruct))
      return false;

    // The entry is recorded only after the type check, so a mismatched argument leaves nothing
    // behind.
    cmpMap.put(currentThread, o);

    PrideTia.IflowExecContextStruct obj = (PrideTia.IflowExecContextStruct) o;

    res = (this.objectEventId == obj.objectEventId) || (this.objectEventId != null && obj.objectEventId != null && this.objectEventId.equals(obj.objectEventId));

    if (res)
    {
      // Arrays match when both are null, or when they have the same length and pairwise-equal
      // elements; a null array against a non-null one, even an empty one, is unequal.
      res = (this.flowStatusTable == obj.flowStatusTable) || (this.flowStatusTable != null && obj.flowStatusTable != null && this.flowStatusTable.length == obj.flowStatusTable.length);
      for (int i=0; res && this.flowStatusTable != null && i < this.flowStatusTable.length; i++)
      {
        res = (this.flowStatusTable[i] == obj.flowStatusTable[i]) || (this.flowStatusTable[i] != null && obj.flowStatusTable[i] != null && this.flowStatusTable[i].equals(obj.flowStatusTable[i]));
      }
    }

    // Cleared before returning so the next comparison on this thread starts fresh.
    cmpMap.remove(currentThread);
    return res;
  }
} // class IflowExecContextStruct
