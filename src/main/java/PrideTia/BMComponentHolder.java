/*
 * Carries one BMComponent as a Streamable for Any insertion and extraction. value is public and
 * may be null, and reading, writing and the typecode all come from BMComponentHelper.
 */
package PrideTia;

public final class BMComponentHolder implements org.omg.CORBA.portable.Streamable {

    public BMComponent value;

    public BMComponentHolder() {
    }

    public BMComponentHolder(BMComponent _vis_value) {
        this.value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        this.value = BMComponentHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        BMComponentHelper.write(output, this.value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return BMComponentHelper.type();
    }
}
