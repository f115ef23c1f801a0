/*
 * A CORBA user exception that carries an error message and an error number. Its repository id from
 * ITclExceptionHelper becomes the exception message, and equals and toString look only at the two
 * fields.
 */
package TorvoTec;

public final class ITclException
   extends org.omg.CORBA.UserException
{


    public ITclException() {
        super(ITclExceptionHelper.id());
    }

    /**
     * this() first sets the exception message to the bare repository id.
     */
    public ITclException(String IerrorMessage, int IerrorNumber) {
        this();
        this.IerrorMessage = IerrorMessage;
        this.IerrorNumber = IerrorNumber;
    }


    /**
     * Message is the id, then a space, then the reason. For example, reason "x" gives
     * "IDL:TorvoTec/ITclException:1.0 x".
     */
    public ITclException(String _reason, String IerrorMessage, int IerrorNumber) {
        super(ITclExceptionHelper.id() + " " + _reason);
        this.IerrorMessage = IerrorMessage;
        this.IerrorNumber = IerrorNumber;
    }
    public java.lang.String IerrorMessage;
    public int IerrorNumber;
    public String toString()
    {
        StringBuffer _ret = new StringBuffer("exception TorvoTec.ITclException {");
        _ret.append("\n");
        _ret.append("java.lang.String IerrorMessage=");
        // A null message is printed as the word null with no quotes, and any other message appears
        // in quotes.
        _ret.append(IerrorMessage!=null?("\""+IerrorMessage+"\""):null);
        _ret.append(",\n");
        _ret.append("int IerrorNumber=");
        _ret.append(IerrorNumber);
        _ret.append("\n");
        _ret.append("}");
        return _ret.toString();
    }
    public boolean equals(Object o)
    {
        // Two instances are equal when both messages are null or are equal strings and the numbers
        // match; the super message, which may hold a reason, is not compared.
        if ( this == o) return true;
        if ( o == null) return false;
        if ( o instanceof ITclException) {
            ITclException obj=(ITclException)o;
            boolean res=true;
            res=(IerrorMessage==obj.IerrorMessage) || (IerrorMessage!=null && obj.IerrorMessage!=null && IerrorMessage.equals(obj.IerrorMessage));
            if (res)
                res=(IerrorNumber==obj.IerrorNumber);
            return res;
        }
        return false;
    }
}
