/*
 * Wraps one ICxFlowTracing reference in a mutable Streamable, so it can be streamed or placed in
 * an Any; every method delegates to ICxFlowTracingHelper.
 */
package PrideTia;

 public final class ICxFlowTracingHolder
         implements org.omg.CORBA.portable.Streamable
 {
   public PrideTia.ICxFlowTracing value;

   public
   ICxFlowTracingHolder()
   {
   }

   public
   ICxFlowTracingHolder(final PrideTia.ICxFlowTracing initial)
   {
     value = initial;
   }

   public void
   _read(final org.omg.CORBA.portable.InputStream in)
   {
     value = PrideTia.ICxFlowTracingHelper.read(in);
   }

   public void
   _write(final org.omg.CORBA.portable.OutputStream out)
   {
     PrideTia.ICxFlowTracingHelper.write(out, value);
   }

   public org.omg.CORBA.TypeCode
   _type()
   {
     return PrideTia.ICxFlowTracingHelper.type();
   }
 }
