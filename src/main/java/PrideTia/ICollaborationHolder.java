package PrideTia;

// Holder for ICollaboration values
public final class ICollaborationHolder
  implements org.omg.CORBA.portable.Streamable
{
  /**
   * May be null; write hands null to the helper, which accepts it.
   */
  public ICollaboration value = null;

  // Default Constructor
  public ICollaborationHolder()
  {
  } // Constructor

  // Constructor w/value
  public ICollaborationHolder(ICollaboration val)
  {
    this.value = val;
  } // Constructor

  // The internal (read) Read method
  public void _read(org.omg.CORBA.portable.InputStream is)
  {
    // Reading goes through the helper's unchecked narrow, so no remote type check happens here.
    this.value = ICollaborationHelper.read(is);
  } // read

  // The internal (write) Write method
  public void _write(org.omg.CORBA.portable.OutputStream os)
  {
    ICollaborationHelper.write(os, this.value);
  } // write

  // The internal (type) Type method
  public org.omg.CORBA.TypeCode _type()
  {
    return ICollaborationHelper.type();
  } // type

} // class ICollaborationHolder
