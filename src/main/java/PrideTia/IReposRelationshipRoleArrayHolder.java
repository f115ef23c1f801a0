/*
 * Mutable box for a role-reference array, so it can be passed as an out or inout parameter or
 * placed in an Any; reading, writing and the TypeCode all come from the array helper.
 */
package PrideTia;

public final class IReposRelationshipRoleArrayHolder implements org.omg.CORBA.portable.Streamable
{
  public IReposRelationshipRole value[] = null;

  public IReposRelationshipRoleArrayHolder ()
  {
  }

  public IReposRelationshipRoleArrayHolder (IReposRelationshipRole[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IReposRelationshipRoleArrayHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IReposRelationshipRoleArrayHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IReposRelationshipRoleArrayHelper.type ();
  }

}
