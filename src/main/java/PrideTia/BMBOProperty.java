/*
 * Holds six values as public mutable fields with no checks: collaboration, port, busobj, verb, an
 * int size and componentName. Any of the strings may be null, and size may be any int.
 * BMBOPropertyHelper marshals the fields in this declaration order. toString lists them one per
 * line, and equals compares them in the same order.
 */
package PrideTia;

public final class BMBOProperty implements org.omg.CORBA.portable.IDLEntity {
    public String collaboration;

    public String port;

    public String busobj;

    public String verb;

    public int size;

    public String componentName;

    public BMBOProperty() {
    }

    public BMBOProperty(String collaboration, String port, String busobj, String verb, int size, String componentName) {
        this.collaboration = collaboration;
        this.port = port;
        this.busobj = busobj;
        this.verb = verb;
        this.size = size;
        this.componentName = componentName;
    }

    public String toString() {
        StringBuffer _ret = new StringBuffer("struct PrideTia.BMBOProperty {");

        _ret.append("\n");
        _ret.append("java.lang.String collaboration=");
        // Each string field prints in quotes when set and as the bare word null when not, so a
        // field that holds the text "null" can still be told apart from a missing one.
        _ret.append(this.collaboration != null ? ("\"" + this.collaboration + "\"") : null);
        _ret.append(',');
        _ret.append("\n");
        _ret.append("java.lang.String port=");
        _ret.append(this.port != null ? ("\"" + this.port + "\"") : null);
        _ret.append(',');
        _ret.append("\n");
        _ret.append("java.lang.String busobj=");
        _ret.append(this.busobj != null ? ("\"" + this.busobj + "\"") : null);
        _ret.append(',');
        _ret.append("\n");
        _ret.append("java.lang.String verb=");
        _ret.append(this.verb != null ? ("\"" + this.verb + "\"") : null);
        _ret.append(',');
        _ret.append("\n");
        _ret.append("int size=");
        _ret.append(this.size);
        // Every field but the last is followed by a comma. componentName ends the list with only a
        // newline, so a value with size 5 and componentName "c" ends with size=5, then
        // componentName="c", then the closing brace.
        _ret.append(',');
        _ret.append("\n");
        _ret.append("java.lang.String componentName=");
        _ret.append(this.componentName != null ? ("\"" + this.componentName + "\"") : null);
        _ret.append("\n");

        _ret.append("}");
        return _ret.toString();
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;
        // Any object not of this class compares unequal; since the class is final, it has no
        // subclasses to consider.
        if (o instanceof BMBOProperty) {
            BMBOProperty obj = (BMBOProperty) o;
            boolean res = true;
            // The chain stops at the first field that differs. Each string matches if both
            // references are the same, including both null, or if both are non-null and equal by
            // content.
            res = (this.collaboration == obj.collaboration
                    || (this.collaboration != null && obj.collaboration != null && this.collaboration
                                                                                       .equals(obj.collaboration)));
            if (res) {
                res = (this.port == obj.port || (this.port != null && obj.port != null && this.port.equals(obj.port)));
                if (res) {
                    res = (this.busobj == obj.busobj
                            || (this.busobj != null && obj.busobj != null && this.busobj.equals(obj.busobj)));
                    if (res) {
                        res = (this.verb == obj.verb
                                || (this.verb != null && obj.verb != null && this.verb.equals(obj.verb)));
                        if (res) {
                            res = (this.size == obj.size);
                            if (res) {
                                res = (this.componentName == obj.componentName
                                        || (this.componentName != null && obj.componentName != null && this.componentName
                                                                                                              .equals(obj.componentName)));
                            }
                        }
                    }
                }
            }
            return res;
        }

        return false;
    }

}
