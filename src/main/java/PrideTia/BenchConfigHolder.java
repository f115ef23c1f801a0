/*
 * Mutable box holding one BenchConfig so the ORB can stream it; _read, _write and _type delegate
 * to BenchConfigHelper. A holder built with the no-argument constructor has a null value until
 * _read fills it.
 */
package PrideTia;

/**
* <p>单个基准测试配置条目</p>
*/
public final class BenchConfigHolder implements org.omg.CORBA.portable.Streamable
{
    public BenchConfig value;
    public BenchConfigHolder()
    {
    }
    public BenchConfigHolder (BenchConfig _vis_value)
    {
        this.value = _vis_value;
    }
    public void _read(final org.omg.CORBA.portable.InputStream input) {
        value = PrideTia.BenchConfigHelper.read(input);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream output) {
        PrideTia.BenchConfigHelper.write(output,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.BenchConfigHelper.type();
    }
}
