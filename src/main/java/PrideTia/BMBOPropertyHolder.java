/*
 * Carries one BMBOProperty as a Streamable for Any insertion and extraction. value is public and
 * may be null, and the read, write and typecode calls all delegate to BMBOPropertyHelper.
 */
package PrideTia;

public final class BMBOPropertyHolder implements org.omg.CORBA.portable.Streamable {

    public BMBOProperty value;

    public BMBOPropertyHolder() {
    }

    public BMBOPropertyHolder(BMBOProperty _vis_value) {
        this.value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        this.value = BMBOPropertyHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        BMBOPropertyHelper.write(output, this.value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return BMBOPropertyHelper.type();
    }
}
