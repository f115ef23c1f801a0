/*
 * Holds a four-field IDL struct with an integer type, a name, a description and a null flag, and
 * gives it field-wise printing and equality. Its fields are only primitives and strings, so unlike
 * the storage specification struct it keeps no per-thread maps.
 */
package PrideTia;

public final class RemoteValue implements org.omg.CORBA.portable.IDLEntity {
    public int type;
    public java.lang.String name;
    public java.lang.String description;
    public boolean isNull;

    public RemoteValue() {
    }

    public RemoteValue(int type, java.lang.String name, java.lang.String description, boolean isNull) {
        this.type = type;
        this.name = name;
        this.description = description;
        this.isNull = isNull;
    }

    /**
     * Strings print quoted and the other fields print plainly, so type 3 with name A prints int
     * type=3 and java.lang.String name="A"; a null string prints as null.
     */
    public java.lang.String toString() {
        StringBuffer _ret = new StringBuffer("struct PrideTia.RemoteValue" + " {");
        _ret.append("\n");
        _ret.append("int type=");
        _ret.append(type);
        _ret.append(",\n");
        _ret.append("java.lang.String name=");
        _ret.append(name != null ? '"' + name + '"' : null);
        _ret.append(",\n");
        _ret.append("java.lang.String description=");
        _ret.append(description != null ? '"' + description + '"' : null);
        _ret.append(",\n");
        _ret.append("boolean isNull=");
        _ret.append(isNull);
        _ret.append("\n");
        _ret.append("}");
        return _ret.toString();
    }

    /**
     * Compares type, name, description, then isNull, stopping at the first difference. Two null
     * strings count as equal, a null and a non-null do not, and isNull is compared as a plain flag
     * regardless of whether the strings are null.
     */
    public boolean equals(java.lang.Object o) {
        boolean res = true;
        if (this == o) return true;

        if (o == null) return false;

        if (o instanceof PrideTia.RemoteValue) {
            PrideTia.RemoteValue obj = (PrideTia.RemoteValue) o;
            res = (type == obj.type);
            if (res) {
                res = (name == obj.name) || ((name != null) && (obj.name != null) && (name.equals(obj.name)));
                if (res) {
                    res = (description == obj.description) || ((description != null) && (obj.description != null) && (description.equals(obj.description)));
                    if (res) {
                        res = (isNull == obj.isNull);
                    }
                }
            }
        } else {
            res = false;
        }

        return res;
    }
}
