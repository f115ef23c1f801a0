/*
 * Holds one IBusObjSpecAttrStruct for out and inout parameters and for Any insertion, delegating
 * marshalling and its TypeCode to IBusObjSpecAttrStructHelper.
 */
package PrideTia;

public final class IBusObjSpecAttrStructHolder implements org.omg.CORBA.portable.Streamable {
   public PrideTia.IBusObjSpecAttrStruct value;

   public IBusObjSpecAttrStructHolder() {}

   public IBusObjSpecAttrStructHolder(PrideTia.IBusObjSpecAttrStruct initialValue) {
      value = initialValue;
   }

   /**
    * Replaces value with a newly read struct.
    */
   public void _read(org.omg.CORBA.portable.InputStream i) {
      value = PrideTia.IBusObjSpecAttrStructHelper.read(i);
   }

   public void _write(org.omg.CORBA.portable.OutputStream o) {
      PrideTia.IBusObjSpecAttrStructHelper.write(o, value);
   }

   public org.omg.CORBA.TypeCode _type() {
      return PrideTia.IBusObjSpecAttrStructHelper.type();
   }
}
