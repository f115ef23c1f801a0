/*
 * Wraps a BMComponent array as a Streamable so a whole sequence can be carried in an Any. _read
 * swaps in a newly read array, while _write and _type defer to BMComponentSeqHelper.
 */
package PrideTia;

public final class BMComponentSeqHolder implements org.omg.CORBA.portable.Streamable {

    public BMComponent value[];

    public BMComponentSeqHolder() {
    }

    public BMComponentSeqHolder(BMComponent _vis_value[]) {
        this.value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        this.value = BMComponentSeqHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        BMComponentSeqHelper.write(output, this.value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return BMComponentSeqHelper.type();
    }
}
