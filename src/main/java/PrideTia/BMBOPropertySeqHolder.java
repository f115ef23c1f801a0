/*
 * Wraps a BMBOProperty array as a Streamable so a whole sequence can travel in an Any. _read
 * replaces value with a freshly read array, while _write and _type defer to BMBOPropertySeqHelper.
 */
package PrideTia;

public final class BMBOPropertySeqHolder implements org.omg.CORBA.portable.Streamable {

    public BMBOProperty value[];

    public BMBOPropertySeqHolder() {
    }

    public BMBOPropertySeqHolder(BMBOProperty _vis_value[]) {
        this.value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        this.value = BMBOPropertySeqHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        BMBOPropertySeqHelper.write(output, this.value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return BMBOPropertySeqHelper.type();
    }
}
