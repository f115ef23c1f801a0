/*
 * Mutable box for a BenchConfig array so the ORB can stream it as one value. _read replaces value
 * with a freshly read array, _write sends the current array, and _type returns
 * BenchConfigSeqHelper's alias TypeCode.
 */
package PrideTia;

/**
* <p>基准测试配置序列</p>
*/
public final class BenchConfigSeqHolder implements org.omg.CORBA.portable.Streamable
{
    public BenchConfig[] value;
    public BenchConfigSeqHolder()
    {
    }
    public BenchConfigSeqHolder (BenchConfig[] _vis_value)
    {
        this.value = _vis_value;
    }
    public void _read(final org.omg.CORBA.portable.InputStream input) {
        value = PrideTia.BenchConfigSeqHelper.read(input);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream output) {
        PrideTia.BenchConfigSeqHelper.write(output,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.BenchConfigSeqHelper.type();
    }
}
