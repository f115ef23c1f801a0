/*
 * Streamable wrapper around one ISubmission reference. Its stream reads, writes and TypeCode all
 * come from ISubmissionHelper, so null and type checks follow that helper.
 */
package PrideTia;

final public class ISubmissionHolder implements org.omg.CORBA.portable.Streamable
{
   public ISubmission value;
   public ISubmissionHolder()
   {
   }

   public ISubmissionHolder(ISubmission _vis_value)
   {
      value = _vis_value;
   }

   public void _read(org.omg.CORBA.portable.InputStream input)
   {
      value = ISubmissionHelper.read(input);

   }

   public void _write(org.omg.CORBA.portable.OutputStream output)
   {
      ISubmissionHelper.write(output, value);

   }

   public org.omg.CORBA.TypeCode _type()
   {
      return ISubmissionHelper.type();

   }

}
