/*
 * Holds one IBusObjSpecSession reference for out and inout parameters, reading, writing and typing
 * it through IBusObjSpecSessionHelper.
 */
package PrideTia;

public final class IBusObjSpecSessionHolder implements org.omg.CORBA.portable.Streamable {
   public PrideTia.IBusObjSpecSession value;

   public IBusObjSpecSessionHolder() {}

   public IBusObjSpecSessionHolder(PrideTia.IBusObjSpecSession initialValue) {
      value = initialValue;
   }

   public void _read(org.omg.CORBA.portable.InputStream i) {
      value = PrideTia.IBusObjSpecSessionHelper.read(i);
   }

   public void _write(org.omg.CORBA.portable.OutputStream o) {
      // A null value is accepted and written as a null reference.
      PrideTia.IBusObjSpecSessionHelper.write(o, value);
   }

   public org.omg.CORBA.TypeCode _type() {
      return PrideTia.IBusObjSpecSessionHelper.type();
   }
}
