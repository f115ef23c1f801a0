package PrideTia;

/**
 * Used for out and inout parameters and for Any insertion; it delegates to the helper so the wire
 * format stays in one place.
 */
public final class IByteArrayHolder
  implements org.omg.CORBA.portable.Streamable
{
  public byte[] value = null;

  // Default Constructor
  public IByteArrayHolder()
  {
  } // Constructor

  // Constructor w/value
  public IByteArrayHolder(byte[] val)
  {
    this.value = val;
  } // Constructor

  // The internal (read) Read method
  public void _read(org.omg.CORBA.portable.InputStream is)
  {
    this.value = IByteArrayHelper.read(is);
  } // read

  // The internal (write) Write method
  public void _write(org.omg.CORBA.portable.OutputStream os)
  {
    // A null value reaches the helper's write and fails there.
    IByteArrayHelper.write(os, this.value);
  } // write

  // The internal (type) Type method
  public org.omg.CORBA.TypeCode _type()
  {
    return IByteArrayHelper.type();
  } // type

} // class IByteArrayHolder
