/*
 * Mutable box holding one BenchProperty for the ORB to stream; _read, _write and _type each
 * delegate to BenchPropertyHelper. Calling _write while value is still null throws
 * NullPointerException inside the helper's write.
 */
package PrideTia;

/**
* <p>配置项目属性</p>
*/
public final class BenchPropertyHolder implements org.omg.CORBA.portable.Streamable
{
    public BenchProperty value;
    public BenchPropertyHolder()
    {
    }
    public BenchPropertyHolder (BenchProperty _vis_value)
    {
        this.value = _vis_value;
    }
    public void _read(final org.omg.CORBA.portable.InputStream input) {
        value = PrideTia.BenchPropertyHelper.read(input);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream output) {
        PrideTia.BenchPropertyHelper.write(output,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.BenchPropertyHelper.type();
    }
}
