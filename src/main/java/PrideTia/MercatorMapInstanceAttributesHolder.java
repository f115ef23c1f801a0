/*
 * Wraps one MercatorMapInstanceAttributes value as a Streamable for CORBA streams and Any values.
 * _read, _write and _type each delegate to the helper, and the public value field is null after
 * the no-argument constructor.
 */
package PrideTia;

public final class MercatorMapInstanceAttributesHolder implements org.omg.CORBA.portable.Streamable
    {
    public PrideTia.MercatorMapInstanceAttributes value;

    public MercatorMapInstanceAttributesHolder () { }

    public MercatorMapInstanceAttributesHolder(PrideTia.MercatorMapInstanceAttributes _vis_value)
    {
        value = _vis_value;
    }

    public void _read ( org.omg.CORBA.portable.InputStream input )
    {
        value = MercatorMapInstanceAttributesHelper.read( input );
    }

    public void _write ( org.omg.CORBA.portable.OutputStream output )
    {
        MercatorMapInstanceAttributesHelper.write( output, value );
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return MercatorMapInstanceAttributesHelper.type();
    }
}
