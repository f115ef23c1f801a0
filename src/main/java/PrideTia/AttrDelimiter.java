/*
 * Holds a string strCharacter and an int iPosition as public mutable fields, which
 * AttrDelimiterHelper marshals in declaration order; toString and equals treat the fields one by
 * one.
 */
package PrideTia;

public final class AttrDelimiter implements org.omg.CORBA.portable.IDLEntity {
    public String strCharacter;

    public int iPosition;

    public AttrDelimiter() {
    }

    public AttrDelimiter(String strCharacter, int iPosition) {
        this.strCharacter = strCharacter;
        this.iPosition = iPosition;
    }

    public String toString() {
        StringBuffer _ret = new StringBuffer("struct PrideTia.AttrDelimiter {");

        _ret.append("\n");
        _ret.append("java.lang.String strCharacter=");
        // Non-null strings print quoted and null prints as the bare word null, so new
        // AttrDelimiter(",", 3) shows strCharacter="," and then iPosition=3.
        _ret.append(this.strCharacter != null ? ("\"" + this.strCharacter + "\"") : null);
        _ret.append(',');
        _ret.append("\n");
        _ret.append("int iPosition=");
        _ret.append(this.iPosition);
        _ret.append("\n");

        _ret.append("}");
        return _ret.toString();
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;
        if (o instanceof AttrDelimiter) {
            AttrDelimiter obj = (AttrDelimiter) o;
            boolean res = true;
            // Two null strings count as equal but one null does not; iPosition is compared only if
            // the strings match.
            res = (this.strCharacter == obj.strCharacter
                    || (this.strCharacter != null && obj.strCharacter != null && this.strCharacter
                                                                                     .equals(obj.strCharacter)));
            if (res) {
                res = (this.iPosition == obj.iPosition);
            }
            return res;
        }

        return false;
    }

}
