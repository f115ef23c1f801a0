/*
 * Value type for one benchmark configuration entry, holding a name and three int codes, with a
 * readable toString and a field-by-field equals.
 */
package PrideTia;

/**
* <p>单个基准测试配置条目</p>
*/
public final class BenchConfig implements org.omg.CORBA.portable.IDLEntity
{
    public String bmname = null;
    public int type = (int)0;
    public int status = (int)0;
    public int tracelevel = (int)0;
    public BenchConfig() {
    }
    /** java toString**/
    public String toString(){
        // Strings are shown in double quotes, and a null name prints as the bare word null. For
        // example, new BenchConfig("b1",1,0,2) prints bmname="b1", then type=1, status=0 and
        // tracelevel=2, one per line.
        StringBuffer _ret = new StringBuffer("struct PrideTia.BenchConfig {");
        _ret.append("\n");
        _ret.append("java.lang.String bmname=");
        _ret.append(bmname!=null?new StringBuffer().append('"').append(bmname).append('"').toString():null);
        _ret.append(",\n");
        _ret.append("int type=");
        _ret.append(type);
        _ret.append(",\n");
        _ret.append("int status=");
        _ret.append(status);
        _ret.append(",\n");
        _ret.append("int tracelevel=");
        _ret.append(tracelevel);
        _ret.append("\n");
        _ret.append("}");
        return _ret.toString();
    }
    public BenchConfig (String bmname, int type, int status, int tracelevel)
    {
        this.bmname = bmname;
        this.type = type;
        this.status = status;
        this.tracelevel = tracelevel;
    }
    /** java equals**/
    public boolean equals(Object o){
        if(this==o) return true;
        if(o==null) return false;
        if (o instanceof PrideTia.BenchConfig) {
        PrideTia.BenchConfig obj = ((PrideTia.BenchConfig)o);
        boolean res = true;
        // Two null names count as equal, but a null against a non-null does not. Each check
        // returns at the first mismatch, so the int fields are compared only after the names
        // match.
        res = bmname==obj.bmname||(bmname!=null&&obj.bmname!=null&&bmname.equals(obj.bmname));
        if (! res ) return res;
        res = type==obj.type;
        if (! res ) return res;
        res = status==obj.status;
        if (! res ) return res;
        res = tracelevel==obj.tracelevel;
        if (! res ) return res;
        return res;
        } else {
        return false;
        }
    }
}
