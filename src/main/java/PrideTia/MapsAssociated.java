/*
 * Carries one record as a CORBA IDL struct: three strings, OwnerName, AssociatedOwnerName and
 * MapName, each followed by an int, all public and mutable. MapsAssociatedHelper marshals them in
 * declaration order, alternating string and long, and toString and equals visit them in the same
 * order.
 */
package PrideTia;

public final class MapsAssociated implements org.omg.CORBA.portable.IDLEntity {
    public String OwnerName;
    public int OwnerType;
    public String AssociatedOwnerName;
    public int DirectionOfMap;
    public String MapName;
    public int MapType;

    public MapsAssociated() {
    }

    /**
     * Stores each argument as given; the int fields take any int value, since nothing here
     * restricts their range.
     */
    public MapsAssociated(String OwnerName, int OwnerType, String AssociatedOwnerName, int DirectionOfMap, String MapName, int MapType) {
        this.OwnerName = OwnerName;
        this.OwnerType = OwnerType;
        this.AssociatedOwnerName = AssociatedOwnerName;
        this.DirectionOfMap = DirectionOfMap;
        this.MapName = MapName;
        this.MapType = MapType;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("struct PrideTia.MapsAssociated {");
        ret.append("\n");
        ret.append("java.lang.String OwnerName=");
        // Non-null strings print in double quotes, so abc shows as "abc"; a null prints as the
        // bare word null, which keeps a null apart from the string "null".
        ret.append(this.OwnerName != null ? new StringBuffer().append('"').append(this.OwnerName).append('"').toString() : null);
        ret.append(",\n");
        ret.append("int OwnerType=");
        // Ints print as plain decimal, for instance OwnerType 3 gives int OwnerType=3.
        ret.append(this.OwnerType);
        ret.append(",\n");
        ret.append("java.lang.String AssociatedOwnerName=");
        ret.append(this.AssociatedOwnerName != null ? new StringBuffer().append('"').append(this.AssociatedOwnerName).append('"').toString() : null);
        ret.append(",\n");
        ret.append("int DirectionOfMap=");
        ret.append(this.DirectionOfMap);
        ret.append(",\n");
        ret.append("java.lang.String MapName=");
        ret.append(this.MapName != null ? new StringBuffer().append('"').append(this.MapName).append('"').toString() : null);
        ret.append(",\n");
        ret.append("int MapType=");
        ret.append(this.MapType);
        ret.append("\n");
        ret.append("}");
        return ret.toString();
    }

    public boolean equals(Object o) {
        if(this == o) {
             return true;
        }
        if(o == null) {
             return false;
        }
        // The class is final, so only exact MapsAssociated instances reach the field comparison;
        // other objects compare unequal.
        if(o instanceof MapsAssociated) {
            MapsAssociated obj = (MapsAssociated)o;
            boolean res = true;
            // Each string pair matches when both are null or equal by content; comparison stops at
            // the first field that differs, so a different OwnerName decides without looking at
            // the ints.
            res = this.OwnerName == obj.OwnerName || (this.OwnerName != null && obj.OwnerName != null && this.OwnerName.equals(obj.OwnerName));
            if(res) {
                res = this.OwnerType == obj.OwnerType;
                if(res) {
                    res = this.AssociatedOwnerName == obj.AssociatedOwnerName || (this.AssociatedOwnerName != null && obj.AssociatedOwnerName != null && this.AssociatedOwnerName.equals(obj.AssociatedOwnerName));
                    if(res) {
                        res = this.DirectionOfMap == obj.DirectionOfMap;
                        if(res) {
                            res = this.MapName == obj.MapName || (this.MapName != null && obj.MapName != null && this.MapName.equals(obj.MapName));
                            if(res) {
                                res = this.MapType == obj.MapType;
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
