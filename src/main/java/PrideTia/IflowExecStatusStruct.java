package PrideTia;

/**
 * Data record for one component's execution status: a 64-bit start time and four strings. toString
 * prints each field on its own line, and equals compares the fields in declaration order, so its
 * results hold only while the field list and equals stay in step.
 */
public final class IflowExecStatusStruct implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Marshalled as a CORBA long long, so the full 64-bit range survives a round trip through the
   * helper.
   */
  public long componentStartExecDateTime;
  public String componentType = null;
  public String componentName = null;
  public String initiator = null;
  public String relParticipantName = null;

  public IflowExecStatusStruct ()
  {
  } // ctor

  public IflowExecStatusStruct (long _componentStartExecDateTime, String _componentType, String _componentName, String _initiator, String _relParticipantName)
  {
    componentStartExecDateTime = _componentStartExecDateTime;
    componentType = _componentType;
    componentName = _componentName;
    initiator = _initiator;
    relParticipantName = _relParticipantName;
  } // ctor

  public String toString()
  {
    // Output is a header, then one "type name=value" line per field; strings are quoted and nulls
    // print as null.
    StringBuffer ret = new StringBuffer ("struct PrideTia.IflowExecStatusStruct {");
    ret.append("\n");

    ret.append("long componentStartExecDateTime=");
    ret.append(componentStartExecDateTime);
    ret.append(",\n");

    ret.append("java.lang.String componentType=");
    ret.append ((componentType != null ? new StringBuffer().append('"').append(componentType ).append('"').toString() : null));
    ret.append(",\n");

    ret.append("java.lang.String componentName=");
    ret.append ((componentName != null ? new StringBuffer().append('"').append(componentName ).append('"').toString() : null));
    ret.append(",\n");

    ret.append("java.lang.String initiator=");
    ret.append ((initiator != null ? new StringBuffer().append('"').append(initiator ).append('"').toString() : null));
    ret.append(",\n");

    ret.append("java.lang.String relParticipantName=");
    ret.append ((relParticipantName != null ? new StringBuffer().append('"').append(relParticipantName ).append('"').toString() : null));
    ret.append("\n");
    ret.append("}");
    return ret.toString();
  }

  public boolean equals(Object o)
  {
    if (this == o) return true;

    if (o == null) return false;

    if (!(o instanceof IflowExecStatusStruct))
      return false;

    PrideTia.IflowExecStatusStruct obj = (PrideTia.IflowExecStatusStruct) o;

    boolean res = true;
    // Comparison stops at the first field that differs; a string pair matches when both are null,
    // or both are non-null and equal. For example, componentType null against "" is unequal, while
    // null against null is equal.
    res = this.componentStartExecDateTime == obj.componentStartExecDateTime;
    if (res)
    {
      res = (this.componentType == obj.componentType) || (this.componentType != null && obj.componentType != null && this.componentType.equals(obj.componentType));
      if (res)
      {
        res = (this.componentName == obj.componentName) || (this.componentName != null && obj.componentName != null && this.componentName.equals(obj.componentName));
        if (res)
        {
          res = (this.initiator == obj.initiator) || (this.initiator != null && obj.initiator != null && this.initiator.equals(obj.initiator));
          if (res)
          {
            res = (this.relParticipantName == obj.relParticipantName) || (this.relParticipantName != null && obj.relParticipantName != null && this.relParticipantName.equals(obj.relParticipantName));
          }
        }
      }
    }
    return res;
  }
} // class IflowExecStatusStruct
