/*
 * IDL struct that pairs a name string with a value string, held as plain public fields, with
 * value-based equality and a readable text dump.
 */
package PrideTia;

public final class participantValue
    implements org.omg.CORBA.portable.IDLEntity
{
    public java.lang.String partName;
    public java.lang.String partValue;

    public participantValue()
    {
    }

    public participantValue(java.lang.String partName, java.lang.String partValue)
    {
        this.partName = partName;
        this.partValue = partValue;
    }

    public java.lang.String toString()
    {
	StringBuffer _ret = new StringBuffer("struct PrideTia.participantValue {");
	_ret.append("\n");
	_ret.append("java.lang.String partName=");
	// A null field prints as bare unquoted null, so partName "a" with partValue null produces
	// partName="a" and partValue=null.
	_ret.append(partName != null ? '"' + partName + '"' : null);
	_ret.append(",\n");
	_ret.append("java.lang.String partValue=");
	_ret.append(partValue != null ? '"' + partValue + '"' : null);
	_ret.append("\n");
	_ret.append("}");
        return _ret.toString();
    }

    public boolean equals(java.lang.Object o)
    {
		if(this == o) return true;
		if(o == null) return false;

        if (o instanceof participantValue) {
            participantValue obj = (participantValue)o;
            boolean res = true;
            // Null-safe field match: two nulls count as equal, one null does not. partValue is
            // compared only if the names already match.
            res = (this.partName == obj.partName) || (this.partName != null && obj.partName != null && partName.equals(obj.partName));
            if (res) res = (this.partValue == obj.partValue) || (this.partValue != null && obj.partValue != null && partValue.equals(obj.partValue));
            return res;
        }
        return false;
    }
}
