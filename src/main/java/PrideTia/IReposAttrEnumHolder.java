package PrideTia;

/**
 * Holder class definition for IReposAttrEnum:
 */

public final class IReposAttrEnumHolder
    implements org.omg.CORBA.portable.Streamable
{
        /**
         * The enclosed value.
         */
        public PrideTia.IReposAttrEnum value;

        /**
         * Default constructor.
         */
        public IReposAttrEnumHolder() {
        }

        /**
         * Constructor using a supplied value.
         * @param value The value with which the holder is intialized.
         */
        public IReposAttrEnumHolder(final PrideTia.IReposAttrEnum value) {
                // The value may be null, in which case _write sends a nil reference.
                this.value = value;
        }

        /**
         * Extract the holder's value.
         * @param input The input stream from which the holder's value will
         *              be extracted
         */
        public void _read(final org.omg.CORBA.portable.InputStream input) {
                // Replaces any previous value, and a nil reference read in yields null.
                this.value = PrideTia.IReposAttrEnumHelper.read(input);
        }

        /**
         * Insert the holder's value into an output stream.
         * @param output The output stream into which the holder's value
         *                    will be inserted.
         */
        public void _write(final org.omg.CORBA.portable.OutputStream output) {
                // Fails with BAD_PARAM unless the stream is a CORBA 2.3 output stream.
                PrideTia.IReposAttrEnumHelper.write(output,this.value);
        }

        /**
         * Get the typecode associated with the holder.
         * @return The TypeCode for this holder.
         */
        public org.omg.CORBA.TypeCode _type() {
                // Shares the helper's cached TypeCode.
                return PrideTia.IReposAttrEnumHelper.type();
        }
}
