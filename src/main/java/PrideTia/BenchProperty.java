/*
 * Value type pairing a property name with its string value, with a readable toString and a
 * field-by-field equals.
 */
package PrideTia;

/**
* <p>配置项目属性</p>
*/
public final class BenchProperty implements org.omg.CORBA.portable.IDLEntity
{
    public String propertyName = null;
    public String value = null;
    public BenchProperty() {
    }
    /** java toString**/
    public String toString(){
        // Both strings appear in quotes, and null ones print as the bare word null. For example,
        // new BenchProperty("threads", "8") prints propertyName="threads" and value="8" on
        // separate lines inside the braces.
        StringBuffer _ret = new StringBuffer("struct PrideTia.BenchProperty {");
        _ret.append("\n");
        _ret.append("java.lang.String propertyName=");
        _ret.append(propertyName!=null?new StringBuffer().append('"').append(propertyName).append('"').toString():null);
        _ret.append(",\n");
        _ret.append("java.lang.String value=");
        _ret.append(value!=null?new StringBuffer().append('"').append(value).append('"').toString():null);
        _ret.append("\n");
        _ret.append("}");
        return _ret.toString();
    }
    public BenchProperty (String propertyName, String value)
    {
        this.propertyName = propertyName;
        this.value = value;
    }
    /** java equals**/
    public boolean equals(Object o){
        if(this==o) return true;
        if(o==null) return false;
        if (o instanceof PrideTia.BenchProperty) {
        PrideTia.BenchProperty obj = ((PrideTia.BenchProperty)o);
        boolean res = true;
        // Two nulls compare equal, but null against a string does not. value is checked only when
        // the names match.
        res = propertyName==obj.propertyName||(propertyName!=null&&obj.propertyName!=null&&propertyName.equals(obj.propertyName));
        if (! res ) return res;
        res = value==obj.value||(value!=null&&obj.value!=null&&value.equals(obj.value));
        if (! res ) return res;
        return res;
        } else {
        return false;
        }
    }
}
