/*
 * Carries one IRelationshipServices reference in a mutable field for out and inout parameters.
 * Streaming and the TypeCode come from IRelationshipServicesHelper.
 */
package PrideTia;

public final class IRelationshipServicesHolder implements org.omg.CORBA.portable.Streamable
{
  public PrideTia.IRelationshipServices value = null;

  public IRelationshipServicesHolder ()
  {
  }

  public IRelationshipServicesHolder (PrideTia.IRelationshipServices initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces any previous value with a reference read and narrowed by the helper.
    value = PrideTia.IRelationshipServicesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    PrideTia.IRelationshipServicesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return PrideTia.IRelationshipServicesHelper.type ();
  }

}
