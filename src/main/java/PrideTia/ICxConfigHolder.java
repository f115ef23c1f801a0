/*
 * Wraps one ICxConfig reference in a mutable Streamable; reading, writing and the TypeCode all
 * delegate to ICxConfigHelper.
 */
package PrideTia;

 public final class ICxConfigHolder
         implements org.omg.CORBA.portable.Streamable
 {
   public PrideTia.ICxConfig value;

   public
   ICxConfigHolder()
   {
   }

   public
   ICxConfigHolder(final PrideTia.ICxConfig initial)
   {
     value = initial;
   }

   public void
   _read(final org.omg.CORBA.portable.InputStream in)
   {
     value = PrideTia.ICxConfigHelper.read(in);
   }

   public void
   _write(final org.omg.CORBA.portable.OutputStream out)
   {
     PrideTia.ICxConfigHelper.write(out, value);
   }

   public org.omg.CORBA.TypeCode
   _type()
   {
     return PrideTia.ICxConfigHelper.type();
   }
 }
