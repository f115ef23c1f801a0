/*
 * Mutable box for a BenchProperty array that lets the ORB read or write the whole sequence as one
 * Streamable. _read overwrites value with a new array from BenchPropertySeqHelper, _write sends
 * value through it, and _type returns its alias TypeCode.
 */
package PrideTia;

/**
* <p>配置属性序列</p>
*/
public final class BenchPropertySeqHolder implements org.omg.CORBA.portable.Streamable
{
    public BenchProperty[] value;
    public BenchPropertySeqHolder()
    {
    }
    public BenchPropertySeqHolder (BenchProperty[] _vis_value)
    {
        this.value = _vis_value;
    }
    public void _read(final org.omg.CORBA.portable.InputStream input) {
        value = PrideTia.BenchPropertySeqHelper.read(input);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream output) {
        PrideTia.BenchPropertySeqHelper.write(output,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.BenchPropertySeqHelper.type();
    }
}
