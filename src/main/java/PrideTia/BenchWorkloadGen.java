/*
 * Value type naming a workload generator by component name and file name, with a readable toString
 * and a field-by-field equals.
 */
package PrideTia;

/**
* <p>基准测试工作负载生成器</p>
*/
public final class BenchWorkloadGen implements org.omg.CORBA.portable.IDLEntity
{
    public String componentName = null;
    public String filename = null;
    public BenchWorkloadGen() {
    }
    /** java toString**/
    public String toString(){
        // Non-null strings are wrapped in double quotes and nulls print as null. For example, new
        // BenchWorkloadGen("gen", null) shows componentName="gen" and filename=null.
        StringBuffer _ret = new StringBuffer("struct PrideTia.BenchWorkloadGen {");
        _ret.append("\n");
        _ret.append("java.lang.String componentName=");
        _ret.append(componentName!=null?new StringBuffer().append('"').append(componentName).append('"').toString():null);
        _ret.append(",\n");
        _ret.append("java.lang.String filename=");
        _ret.append(filename!=null?new StringBuffer().append('"').append(filename).append('"').toString():null);
        _ret.append("\n");
        _ret.append("}");
        return _ret.toString();
    }
    public BenchWorkloadGen (String componentName, String filename)
    {
        this.componentName = componentName;
        this.filename = filename;
    }
    /** java equals**/
    public boolean equals(Object o){
        if(this==o) return true;
        if(o==null) return false;
        if (o instanceof PrideTia.BenchWorkloadGen) {
        PrideTia.BenchWorkloadGen obj = ((PrideTia.BenchWorkloadGen)o);
        boolean res = true;
        // Matching nulls count as equal, but a null against a string does not. filename is
        // compared only once the component names agree.
        res = componentName==obj.componentName||(componentName!=null&&obj.componentName!=null&&componentName.equals(obj.componentName));
        if (! res ) return res;
        res = filename==obj.filename||(filename!=null&&obj.filename!=null&&filename.equals(obj.filename));
        if (! res ) return res;
        return res;
        } else {
        return false;
        }
    }
}
