/*
 * Holds an int type, a String name and a boolean isWorkGenerator as public mutable fields, which
 * BMComponentHelper marshals in this order; toString and equals treat the fields one by one.
 */
package PrideTia;

public final class BMComponent implements org.omg.CORBA.portable.IDLEntity {
    public int type;

    public String name;

    public boolean isWorkGenerator;

    public BMComponent() {
    }

    public BMComponent(int type, String name, boolean isWorkGenerator) {
        this.type = type;
        this.name = name;
        this.isWorkGenerator = isWorkGenerator;
    }

    public String toString() {
        StringBuffer _ret = new StringBuffer("struct PrideTia.BMComponent {");

        _ret.append("\n");
        _ret.append("int type=");
        _ret.append(this.type);
        _ret.append(',');
        _ret.append("\n");
        _ret.append("java.lang.String name=");
        // name prints quoted when set and as a bare null when not, so new BMComponent(2, "x",
        // true) shows type=2, name="x" and isWorkGenerator=true.
        _ret.append(this.name != null ? ("\"" + this.name + "\"") : null);
        _ret.append(',');
        _ret.append("\n");
        _ret.append("boolean isWorkGenerator=");
        _ret.append(this.isWorkGenerator);
        _ret.append("\n");

        _ret.append("}");
        return _ret.toString();
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;
        if (o instanceof BMComponent) {
            BMComponent obj = (BMComponent) o;
            boolean res = true;
            // The int is compared first, and name only when the ints match; two null names count
            // as equal, but one null name does not.
            res = (this.type == obj.type);
            if (res) {
                res = (this.name == obj.name || (this.name != null && obj.name != null && this.name.equals(obj.name)));
                if (res) {
                    res = (this.isWorkGenerator == obj.isWorkGenerator);
                }
            }
            return res;
        }

        return false;
    }

}
