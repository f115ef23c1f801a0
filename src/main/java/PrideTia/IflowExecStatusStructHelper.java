/*
 * Marshals IflowExecStatusStruct values for CORBA. It builds and caches a struct TypeCode of five
 * members, moves values into and out of an Any, and reads or writes the fields in declaration
 * order on portable streams. IflowExecStatusSeqHelper calls type, read and write here for each
 * element, so any change to the field order or types here changes the sequence encoding too.
 */
package PrideTia;

public final class IflowExecStatusStructHelper
{
  private static boolean inited = false;
  private static boolean initing = false;
  private static boolean initializing;
  private static org.omg.CORBA.ORB orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Built once under a lock on the TypeCode class, which the other helpers share; the inner
      // null check stops a second thread from rebuilding it.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)
        {
          // a nested request while the type is being built gets a recursive reference
          if (initializing)
          {
            return orb().create_recursive_tc(id());
          }
          // Set while the members are built, so a re-entrant type() on this thread returns a
          // recursive reference instead of starting over.
          initializing = true;
          // The members are a long long start time and four strings, in the same order read and
          // write use.
          _type = orb().create_struct_tc(IflowExecStatusStructHelper.id(), 
          "IflowExecStatusStruct", new org.omg.CORBA.StructMember[]{
          new org.omg.CORBA.StructMember("componentStartExecDateTime",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong), null),
          new org.omg.CORBA.StructMember("componentType",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null),
          new org.omg.CORBA.StructMember("componentName",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null),
          new org.omg.CORBA.StructMember("initiator",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null),
          new org.omg.CORBA.StructMember("relParticipantName",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null)
          });
          initializing = false;
        }
      }
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, PrideTia.IflowExecStatusStruct that)
  {
    a.insert_Streamable(new PrideTia.IflowExecStatusStructHolder(that));
  }

  public static PrideTia.IflowExecStatusStruct extract (org.omg.CORBA.Any a)
  {
    // An Any that is not the broker-specific class is decoded from its input stream; the broker's
    // own Any fills a holder directly.
    if (!(a instanceof com.inprise.vbroker.CORBA.Any)) {
      return read(a.create_input_stream());
    }
    PrideTia.IflowExecStatusStructHolder _w_holder = new PrideTia.IflowExecStatusStructHolder();
    com.inprise.vbroker.CORBA.Any internal = (com.inprise.vbroker.CORBA.Any)a;
    internal.extract_Streamable(_w_holder);
    return _w_holder.value;
  }

  public static String id()
  {
    return "IDL:PrideTia/IflowExecStatusStruct:1.0";
  }

  public static PrideTia.IflowExecStatusStruct read (org.omg.CORBA.portable.InputStream in)
  {
    PrideTia.IflowExecStatusStruct result = new PrideTia.IflowExecStatusStruct ();
    // The stream carries no field tags, so this order must mirror write exactly.
    result.componentStartExecDateTime = in.read_longlong();
    result.componentType = in.read_string();
    result.componentName = in.read_string();
    result.initiator = in.read_string();
    result.relParticipantName = in.read_string();
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, PrideTia.IflowExecStatusStruct s)
  {
    // s must be non-null; the start time goes out as an 8-byte long long before the four strings.
    out.write_longlong (s.componentStartExecDateTime);
    out.write_string (s.componentType);
    out.write_string (s.componentName);
    out.write_string (s.initiator);
    out.write_string (s.relParticipantName);
  }

}
