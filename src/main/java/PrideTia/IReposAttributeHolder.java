package PrideTia;

/**
 * Holder class definition for IReposAttribute:
 */

public final class IReposAttributeHolder
    implements org.omg.CORBA.portable.Streamable
{
        /**
         * The enclosed value.
         */
        public PrideTia.IReposAttribute value;

        /**
         * Default constructor.
         */
        public IReposAttributeHolder() {
        }

        /**
         * Constructor using a supplied value.
         * @param value The value with which the holder is intialized.
         */
        public IReposAttributeHolder(final PrideTia.IReposAttribute value) {
                // The value may be null, and _write then sends a nil reference.
                this.value = value;
        }

        /**
         * Extract the holder's value.
         * @param input The input stream from which the holder's value will
         *              be extracted
         */
        public void _read(final org.omg.CORBA.portable.InputStream input) {
                // Overwrites any previous value, and a nil reference read in becomes null.
                this.value = PrideTia.IReposAttributeHelper.read(input);
        }

        /**
         * Insert the holder's value into an output stream.
         * @param output The output stream into which the holder's value
         *                    will be inserted.
         */
        public void _write(final org.omg.CORBA.portable.OutputStream output) {
                // Throws BAD_PARAM unless the stream is a CORBA 2.3 output stream.
                PrideTia.IReposAttributeHelper.write(output,this.value);
        }

        /**
         * Get the typecode associated with the holder.
         * @return The TypeCode for this holder.
         */
        public org.omg.CORBA.TypeCode _type() {
                // Reuses the helper's cached TypeCode.
                return PrideTia.IReposAttributeHelper.type();
        }
}
