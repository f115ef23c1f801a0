/*
 * Converts IInvalidAttributeNameException to and from CORBA streams and Any values. write sends
 * the repository id, then IerrorMessage as a wstring, and read checks the id before rebuilding the
 * exception. insert wraps the value in a holder, and extract takes it from a holder or reads it
 * from the Any's stream. type builds the exception TypeCode, with its single member, once and then
 * reuses it.
 */
package SydeFen;

public final class IInvalidAttributeNameExceptionHelper
{
  private static String  _id = "IDL:SydeFen/IInvalidAttributeNameException:1.0";

  public static void insert (org.omg.CORBA.Any a, IInvalidAttributeNameException that)
  {
    a.insert_Streamable (new IInvalidAttributeNameExceptionHolder (that));
  }

  public static IInvalidAttributeNameException extract (org.omg.CORBA.Any a)
  {
    // VisiBroker anys hand out the held streamable directly
    if (a instanceof com.inprise.vbroker.CORBA.Any)
    {
      // For that Any class, a fresh holder is filled directly instead of parsing the stream.
      IInvalidAttributeNameExceptionHolder holder = new IInvalidAttributeNameExceptionHolder ();
      ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable (holder);
      return holder.value;
    }
    // Any other Any is decoded from its stream, which must start with this exception's repository
    // id.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Cached after the first call; the class lock keeps two threads from building it at once.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (IInvalidAttributeNameExceptionHelper.id (), "IInvalidAttributeNameException", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
          "IerrorMessage",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_wstring),
          null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static IInvalidAttributeNameException read (org.omg.CORBA.portable.InputStream istream)
  {
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("Mismatched repository id");
    IInvalidAttributeNameException value = new IInvalidAttributeNameException ();

    // The message is the only field, so read and write must each handle exactly one wstring after
    // the id.
    value.IerrorMessage = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IInvalidAttributeNameException value)
  {
    // write the repository ID
    ostream.write_string (id ());

    ostream.write_wstring (value.IerrorMessage);
  }

}
