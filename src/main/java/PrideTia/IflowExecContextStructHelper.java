/*
 * Marshals IflowExecContextStruct values for CORBA. It builds and caches the type's TypeCode,
 * moves values into and out of an Any, and reads or writes the two fields in a fixed order on
 * portable streams. The struct TypeCode nests the sequence TypeCode from IflowExecStatusSeqHelper,
 * so building one builds the other. Field order in read and write must match each other and the
 * TypeCode member list.
 */
package PrideTia;

public final class IflowExecContextStructHelper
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
      // Built once under a lock on the TypeCode class, which the other helpers share, and reused
      // afterwards; the inner null check stops two threads from both building it.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)
        {
          // a nested request while the type is being built gets a recursive reference
          if (initializing)
          {
            return orb().create_recursive_tc(id());
          }
          // The flag stays set while the members are built, so a re-entrant type() on this thread
          // during construction takes the recursive branch.
          initializing = true;
          _type = orb().create_struct_tc(IflowExecContextStructHelper.id(), 
          "IflowExecContextStruct", new org.omg.CORBA.StructMember[]{
          new org.omg.CORBA.StructMember("objectEventId",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null),
          new org.omg.CORBA.StructMember("flowStatusTable",PrideTia.IflowExecStatusSeqHelper.type(), null)
          });
          initializing = false;
        }
      }
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, PrideTia.IflowExecContextStruct that)
  {
    a.insert_Streamable(new PrideTia.IflowExecContextStructHolder(that));
  }

  public static PrideTia.IflowExecContextStruct extract (org.omg.CORBA.Any a)
  {
    // An Any that is not the broker-specific class is decoded from its input stream; the broker's
    // own Any hands its contents to a holder instead.
    if (!(a instanceof com.inprise.vbroker.CORBA.Any)) {
      return read(a.create_input_stream());
    }
    PrideTia.IflowExecContextStructHolder _w_holder = new PrideTia.IflowExecContextStructHolder();
    com.inprise.vbroker.CORBA.Any internal = (com.inprise.vbroker.CORBA.Any)a;
    internal.extract_Streamable(_w_holder);
    return _w_holder.value;
  }

  public static String id()
  {
    return "IDL:PrideTia/IflowExecContextStruct:1.0";
  }

  public static PrideTia.IflowExecContextStruct read (org.omg.CORBA.portable.InputStream in)
  {
    PrideTia.IflowExecContextStruct result = new PrideTia.IflowExecContextStruct ();
    result.objectEventId = in.read_string();
    // The sequence reads its own length prefix and then each element.
    result.flowStatusTable = PrideTia.IflowExecStatusSeqHelper.read(in);
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, PrideTia.IflowExecContextStruct s)
  {
    out.write_string (s.objectEventId);
    PrideTia.IflowExecStatusSeqHelper.write(out, s.flowStatusTable);
  }

}
