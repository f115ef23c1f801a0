/*
 * Wraps a RelationshipDefinitionId array as a Streamable so the ORB can marshal it. _read, _write
 * and _type each delegate to RelationshipDefinitionIdArrayHelper, which keeps the count-prefixed
 * layout.
 */
package PrideTia;

public final class RelationshipDefinitionIdArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public RelationshipDefinitionId[] value = null;

  public RelationshipDefinitionIdArrayHolder ()
  {
  }

  public RelationshipDefinitionIdArrayHolder (RelationshipDefinitionId[] _vis_value)
  {
    value = _vis_value;
  }

  public void _read (org.omg.CORBA.portable.InputStream input)
  {
    value = RelationshipDefinitionIdArrayHelper.read(input);
  }

  public void _write (org.omg.CORBA.portable.OutputStream output)
  {
    RelationshipDefinitionIdArrayHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RelationshipDefinitionIdArrayHelper.type ();
  }

}
