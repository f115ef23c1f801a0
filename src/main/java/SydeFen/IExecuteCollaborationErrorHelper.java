/*
 * Converts IExecuteCollaborationError to and from CORBA streams and Any values. write puts the
 * repository id first, then IerrorMessage as a wstring, then status as a long, and read expects
 * exactly that order before building a fresh exception. insert wraps the value in a holder, so the
 * Any marshals it through the holder, and extract gets it back either from a holder or from the
 * Any's input stream. type builds one shared exception TypeCode on first use.
 */
package SydeFen;

public final class IExecuteCollaborationErrorHelper
{
  private static String  _id = "IDL:SydeFen/IExecuteCollaborationError:1.0";

  public static void insert (org.omg.CORBA.Any a, IExecuteCollaborationError that)
  {
    a.insert_Streamable (new IExecuteCollaborationErrorHolder (that));
  }

  public static IExecuteCollaborationError extract (org.omg.CORBA.Any a)
  {
    // VisiBroker anys hand out the held streamable directly
    if (a instanceof com.inprise.vbroker.CORBA.Any)
    {
      // For that Any class, a fresh holder is filled and its value returned instead of reading the
      // stream.
      IExecuteCollaborationErrorHolder holder = new IExecuteCollaborationErrorHolder ();
      ((com.inprise.vbroker.CORBA.Any) a).extract_Streamable (holder);
      return holder.value;
    }
    // Any other Any is read from its stream, which begins with the repository id that read checks.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Built once under the class lock; every later call returns the same cached TypeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (IExecuteCollaborationErrorHelper.id (), "IExecuteCollaborationError", new org.omg.CORBA.StructMember[] {
        new org.omg.CORBA.StructMember (
          "IerrorMessage",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_wstring),
          null),
        new org.omg.CORBA.StructMember (
          "status",
          org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
          null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static IExecuteCollaborationError read (org.omg.CORBA.portable.InputStream istream)
  {
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("Mismatched repository id");
    // The read order must mirror write, message then status; swapping them would misread the
    // stream.
    IExecuteCollaborationError value = new IExecuteCollaborationError ();

    value.IerrorMessage = istream.read_wstring ();
    value.status = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IExecuteCollaborationError value)
  {
    // write the repository ID
    ostream.write_string (id ());

    ostream.write_wstring (value.IerrorMessage);
    ostream.write_long (value.status);
  }

}
