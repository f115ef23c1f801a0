/*
 * Mutable box around a BusObjAttr array that lets the ORB read or write it as a Streamable; _read,
 * _write and _type all delegate to BOAttrArrayHelper.
 */
package PrideTia;

public final class BOAttrArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public BusObjAttr[] value;
    public BOAttrArrayHolder()
    {
    }
    public BOAttrArrayHolder (BusObjAttr[] _vis_value)
    {
        this.value = _vis_value;
    }
    public void _read(final org.omg.CORBA.portable.InputStream input) {
        value = PrideTia.BOAttrArrayHelper.read(input);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream output) {
        PrideTia.BOAttrArrayHelper.write(output,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.BOAttrArrayHelper.type();
    }
}
