/*
 * Wraps an IModelLink reference in a mutable Streamable for out or inout arguments; _read, _write
 * and _type all defer to IModelLinkHelper, so its stream checks apply.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IModelLinkHolder implements Streamable
{
   public  IModelLink value;
   public IModelLinkHolder ()
   {
   }

   public IModelLinkHolder (final  IModelLink _v)
   {
      this.value = _v;
   }

   public void _read (final InputStream _input)
   {
      value = IModelLinkHelper.read (_input);
   }

   public void _write (final OutputStream _output)
   {
      IModelLinkHelper.write (_output, value);
   }

   public TypeCode _type ()
   {
      return IModelLinkHelper.type ();
   }
}
