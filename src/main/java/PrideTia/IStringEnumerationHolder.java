/*
 * Streamable box for one IStringEnumeration reference, for parameters passed by reference. _read
 * and _write hand the marshalling to the helper, so the helper's null and type rules apply here.
 */
package PrideTia;

final public class IStringEnumerationHolder implements org.omg.CORBA.portable.Streamable
{
   public IStringEnumeration value;
   public IStringEnumerationHolder()
   {
   }

   public IStringEnumerationHolder(IStringEnumeration _vis_value)
   {
      value = _vis_value;
   }

   public void _read(org.omg.CORBA.portable.InputStream input)
   {
      value = IStringEnumerationHelper.read(input);

   }

   public void _write(org.omg.CORBA.portable.OutputStream output)
   {
      IStringEnumerationHelper.write(output, value);

   }

   public org.omg.CORBA.TypeCode _type()
   {
      return IStringEnumerationHelper.type();

   }

}
