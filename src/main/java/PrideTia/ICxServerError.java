/*
 * User exception carrying a message and a numeric code. Its repository id comes from the helper,
 * so the id used for marshalling and the one in the exception's message match. Value equality
 * compares both fields, and toString renders them in an IDL-like block.
 */
package PrideTia;

import org.omg.CORBA.UserException;

public final class ICxServerError extends UserException {
    //--------------------------------------------------------------------------
    //    Fields:    
    //--------------------------------------------------------------------------
    public String IerrorMessage;
    /**
     * Travels as a CORBA long, so the full int range passes unchanged.
     */
    public int IerrorNumber;

    //--------------------------------------------------------------------------
    //    Exception initialization:    
    //--------------------------------------------------------------------------
    public ICxServerError() {
        // The exception message is just the repository id; the fields stay null and zero until
        // set.
        super(ICxServerErrorHelper.id());
    }

    public ICxServerError(String IerrorMessage, int IerrorNumber) {
        // Chains to the no-argument constructor so the message is the repository id, then sets
        // both fields.
        this();
        this.IerrorMessage = IerrorMessage;
        this.IerrorNumber = IerrorNumber;
    }

    /**
     * The reason follows the repository id after one space. For example, reason "timeout" gives
     * the message "IDL:PrideTia/ICxServerError:1.0 timeout".
     */
    public ICxServerError(String _reason, String IerrorMessage,
        int IerrorNumber) {
        super(new StringBuffer().append(ICxServerErrorHelper.id())
                                .append(' ').append(_reason).toString());
        this.IerrorMessage = IerrorMessage;
        this.IerrorNumber = IerrorNumber;
    }

    //--------------------------------------------------------------------------
    //    Operations:    
    //--------------------------------------------------------------------------
    public String toString() {
        StringBuffer _ret = new StringBuffer("exception PrideTia.ICxServerError {");

        _ret.append("\n");

        _ret.append("java.lang.String IerrorMessage=");

        // A null message prints as null without quotes, while the literal text "null" prints with
        // quotes, so the two remain distinguishable.
        _ret.append((IerrorMessage != null) ? new StringBuffer().append('"')
                                                                .append(IerrorMessage)
                                                                .append('"')
                                                                .toString()
                                                : null);

        _ret.append(",\n");

        _ret.append("int IerrorNumber=");

        _ret.append(IerrorNumber);

        _ret.append("\n");

        _ret.append("}");

        return _ret.toString();
    }

    /**
     * Equality ignores the message passed to the superclass, so two errors built with different
     * reasons but the same fields are equal.
     */
    public boolean equals(Object o) {
        // The first iteration is to speedup comparison 
        // for a very common case                        			 
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (o instanceof ICxServerError) {
            ICxServerError obj = (ICxServerError) o;

            boolean res = true;

            // Two null messages count as equal; a null and a non-null message never do.
            res = (((IerrorMessage == obj.IerrorMessage) ||
                (IerrorMessage != null) && (obj.IerrorMessage != null) &&
                IerrorMessage.equals(obj.IerrorMessage)));

            // The number is compared only when the messages already match.
            if (res) {
                res = (IerrorNumber == obj.IerrorNumber);
            }

            return res;
        }

        return false;
    }
}
