/*
 * Marshals InstanceIdRange values for CORBA. It builds and caches a struct TypeCode with two
 * 32-bit members, moves values into and out of an Any, and reads or writes start then end on
 * portable streams.
 */
package PrideTia;

public final class InstanceIdRangeHelper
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
      // Built once under a lock on the TypeCode class, which the other helpers share; the double
      // check avoids a second build.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)
        {
          // a nested request while the type is being built gets a recursive reference
          if (initializing)
          {
            return orb().create_recursive_tc(id());
          }
          // While set, a re-entrant type() on this thread gets a recursive reference.
          initializing = true;
          // Both members are CORBA long, the 32-bit type that maps to Java int.
          _type = orb().create_struct_tc(InstanceIdRangeHelper.id(), 
          "InstanceIdRange", new org.omg.CORBA.StructMember[]{
          new org.omg.CORBA.StructMember("startId",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null),
          new org.omg.CORBA.StructMember("endId",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null)
          });
          initializing = false;
        }
      }
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, PrideTia.InstanceIdRange that)
  {
    a.insert_Streamable(new PrideTia.InstanceIdRangeHolder(that));
  }

  public static PrideTia.InstanceIdRange extract (org.omg.CORBA.Any a)
  {
    // A non-broker Any is decoded from its input stream; the broker's Any fills a holder.
    if (!(a instanceof com.inprise.vbroker.CORBA.Any)) {
      return read(a.create_input_stream());
    }
    PrideTia.InstanceIdRangeHolder _w_holder = new PrideTia.InstanceIdRangeHolder();
    com.inprise.vbroker.CORBA.Any internal = (com.inprise.vbroker.CORBA.Any)a;
    internal.extract_Streamable(_w_holder);
    return _w_holder.value;
  }

  public static String id()
  {
    return "IDL:PrideTia/InstanceIdRange:1.0";
  }

  public static PrideTia.InstanceIdRange read (org.omg.CORBA.portable.InputStream in)
  {
    PrideTia.InstanceIdRange result = new PrideTia.InstanceIdRange ();
    // The two values are read in the order write emits them: the range 5..9 is written as 5 then 9
    // and read back the same way.
    result.startId = in.read_long();
    result.endId = in.read_long();
    return result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, PrideTia.InstanceIdRange s)
  {
    out.write_long (s.startId);
    out.write_long (s.endId);
  }

}
