/*
 * Wraps one ICwServerException in a mutable Streamable, so the helper's insert can place it in an
 * Any; reading, writing and the TypeCode all delegate to ICwServerExceptionHelper.
 */
package PrideTia;

 public final class ICwServerExceptionHolder
         implements org.omg.CORBA.portable.Streamable
 {
   public PrideTia.ICwServerException value;

   public
   ICwServerExceptionHolder()
   {
   }

   public
   ICwServerExceptionHolder(final PrideTia.ICwServerException initial)
   {
     value = initial;
   }

   public void
   _read(final org.omg.CORBA.portable.InputStream in)
   {
     value = PrideTia.ICwServerExceptionHelper.read(in);
   }

   public void
   _write(final org.omg.CORBA.portable.OutputStream out)
   {
     PrideTia.ICwServerExceptionHelper.write(out, value);
   }

   public org.omg.CORBA.TypeCode
   _type()
   {
     return PrideTia.ICwServerExceptionHelper.type();
   }
 }
