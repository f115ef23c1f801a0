/*
 * Holds one ICollaborationState reference in the public value field so it can be passed as an out
 * or inout argument; reading, writing and the TypeCode all go through ICollaborationStateHelper.
 */
package PrideTia;

public final class ICollaborationStateHolder
    implements org.omg.CORBA.portable.Streamable {
  public ICollaborationState value;
  
  public ICollaborationStateHolder()
  {
  }

  public ICollaborationStateHolder(ICollaborationState _vis_value)
  {
    value = _vis_value;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = ICollaborationStateHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    ICollaborationStateHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return ICollaborationStateHelper.type();
  }
}
