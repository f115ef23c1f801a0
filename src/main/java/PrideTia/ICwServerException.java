/*
 * A CORBA user exception that carries an error message, an error number, flags and a status.
 * ICwServerExceptionHelper marshals these four fields, and the ICxConfig skeleton writes them into
 * exception replies. Every constructor sets the superclass message to the repository id, and one
 * of them appends a reason after it. toString renders all four fields, and equals compares them by
 * value.
 */
package PrideTia;

 public final class ICwServerException extends org.omg.CORBA.UserException
 {
   /**
    * The four public fields are read and assigned directly by the helper, always in the order
    * message, number, flags, status.
    */
   public java.lang.String IerrorMessage;
   public int IerrorNumber;
   public int IexceptionFlags;
   public int Istatus;

   public
   ICwServerException()
   {
     super(PrideTia.ICwServerExceptionHelper.id());
   }

   public
   ICwServerException(final java.lang.String IerrorMessage, final int IerrorNumber,
     final int IexceptionFlags, final int Istatus)
   {
     // The no-argument constructor runs first, so the superclass message is the bare repository id
     // before any field is assigned.
     this();
     this.IerrorMessage = IerrorMessage;
     this.IerrorNumber = IerrorNumber;
     this.IexceptionFlags = IexceptionFlags;
     this.Istatus = Istatus;
   }

   public
   ICwServerException(final java.lang.String __reason, final java.lang.String IerrorMessage,
     final int IerrorNumber, final int IexceptionFlags, final int Istatus)
   {
     // The message is the repository id, a space, then the reason, e.g.
     // "IDL:PrideTia/ICwServerException:1.0 timeout"; a null reason appends "null".
     super((new StringBuffer()).append(PrideTia.ICwServerExceptionHelper.id()).append(' ').append(__reason).toString());
     this.IerrorMessage = IerrorMessage;
     this.IerrorNumber = IerrorNumber;
     this.IexceptionFlags = IexceptionFlags;
     this.Istatus = Istatus;
   }

   public java.lang.String
   toString()
   {
     StringBuffer __ret = new StringBuffer("exception PrideTia.ICwServerException {");
     // A non-null message is wrapped in double quotes, as in IerrorMessage="disk full", while a
     // null message prints as null with no quotes.
     __ret.append("\n"); __ret.append("java.lang.String IerrorMessage="); __ret.append((IerrorMessage != null) ? (new StringBuffer()).append('"').append(IerrorMessage).append('"').toString() : null); __ret.append(",\n"); __ret.append("int IerrorNumber="); __ret.append(IerrorNumber); __ret.append(",\n"); __ret.append("int IexceptionFlags="); __ret.append(IexceptionFlags); __ret.append(",\n"); __ret.append("int Istatus="); __ret.append(Istatus); __ret.append("\n"); __ret.append("}");    return __ret.toString();
   }

   public boolean
   equals(final java.lang.Object __obj)
   {
     if (this == __obj) return true;
     if (__obj == null) return false;
     if (__obj instanceof PrideTia.ICwServerException) {
       final PrideTia.ICwServerException __o = (PrideTia.ICwServerException)__obj;
       boolean __res = true;
     // Two messages match when both are null or the strings are equal. Each int is compared only
     // while every earlier field has matched.
     __res = this.IerrorMessage == __o.IerrorMessage || (this.IerrorMessage != null && __o.IerrorMessage != null && IerrorMessage.equals(__o.IerrorMessage)); if (__res) { __res = IerrorNumber == __o.IerrorNumber; if (__res) { __res = IexceptionFlags == __o.IexceptionFlags; if (__res) { __res = Istatus == __o.Istatus; } } }        return __res;
     } else return false;
   }

 }
