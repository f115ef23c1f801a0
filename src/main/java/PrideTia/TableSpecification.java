/*
 * A value struct holding a table's owner and name in public mutable fields, with a readable
 * toString and a field-wise equals. TableSpecificationHelper reads and writes the two fields in
 * this order.
 */
package PrideTia;

public final class TableSpecification
        implements org.omg.CORBA.portable.IDLEntity {
    public String owner;
    public String name;

    /**
     * Leaves both fields null; the helper's read uses this constructor before filling the fields.
     */
    public TableSpecification() {
    }

    public TableSpecification(
            String owner,
            String name) {
        this.owner = owner;
        this.name = name;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("struct PrideTia.TableSpecification {");
        ret.append("\n");

        ret.append("java.lang.String owner=");
        // Non-null values are quoted and null prints bare, so an empty owner shows as "" and
        // cannot be confused with null.
        ret.append(owner != null ? (new StringBuffer())
                .append('"')
                .append(owner)
                .append('"').toString() : null);
        ret.append(',');
        ret.append('\n');

        ret.append("java.lang.String name=");
        ret.append(name != null ? (new StringBuffer())
                .append('"')
                .append(name)
                .append('"').toString() : null);
        ret.append('\n');

        ret.append("}");
        return ret.toString();
    }

    public boolean equals(Object o) {
        // A reference match returns true at once, with no field comparison.
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (o instanceof PrideTia.TableSpecification) {
            PrideTia.TableSpecification obj = (PrideTia.TableSpecification) o;
            boolean res = true;

            // A field matches if both sides are null, or both are non-null and String.equals
            // agrees; name is only compared once owner has matched.
            res =
                    (owner == obj.owner) ||
                            ((owner != null) && (obj.owner != null) && owner.equals(obj.owner));
            if (res) {
                res =
                        (name == obj.name) ||
                                ((name != null) && (obj.name != null) && name.equals(obj.name));
            }

            return res;
        }

        return false;
    }
}
