/*
 * Mutable Streamable box for an IModelNode reference in out or inout arguments; reading, writing
 * and its TypeCode all come from IModelNodeHelper, including that helper's stream checks.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IModelNodeHolder implements Streamable
{
   public  IModelNode value;
   public IModelNodeHolder ()
   {
   }

   public IModelNodeHolder (final  IModelNode _v)
   {
      this.value = _v;
   }

   public void _read (final InputStream _input)
   {
      value = IModelNodeHelper.read (_input);
   }

   public void _write (final OutputStream _output)
   {
      IModelNodeHelper.write (_output, value);
   }

   public TypeCode _type ()
   {
      return IModelNodeHelper.type ();
   }
}
