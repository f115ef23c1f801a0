/*
 * Marshals the IDL alias PersistentMonitorsSeq, an unbounded sequence of PersistentMonitors, as a
 * plain Java array. On the wire it is a long count followed by each element as
 * PersistentMonitorsHelper writes it, so read and write must keep that order. type() lazily builds
 * a sequence TypeCode wrapped in an alias TypeCode named by id() and caches it. insert and extract
 * move arrays through an Any via PersistentMonitorsSeqHolder.
 */
package PrideTia;

public final class PersistentMonitorsSeqHelper
{
  // A standard routine obtaining an ORB instance
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  /**
   * This is a Helper for IDL alias PrideTia.PersistentMonitorsSeq.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)  {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)  {
          // The element TypeCode comes from PersistentMonitorsHelper. Bound 0 marks the sequence
          // as unbounded, and the alias gives it its own repository id.
          org.omg.CORBA.TypeCode type = _orb().create_sequence_tc (0, PersistentMonitorsHelper.type ());
          _type = _orb().create_alias_tc (id (), "PersistentMonitorsSeq", type);
        } 
      }
    } 
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:PrideTia/PersistentMonitorsSeq:1.0";
  } // id

  public static PersistentMonitors[] read (org.omg.CORBA.portable.InputStream _input)
  {
    // For example, a count of 3 allocates a three-slot array and reads three structs in order.
    int $length29 = _input.read_long();
    PersistentMonitors[] result = new PersistentMonitors[$length29];
    for (int $counter30 = 0; $counter30 < $length29; ++$counter30)
    {
      result[$counter30] = PersistentMonitorsHelper.read(_input);
    }

    return result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, PersistentMonitors[] _vis_value)
  {
    _output.write_long(_vis_value.length);

    for (int $counter31 = 0; $counter31 < _vis_value.length; ++$counter31)
    {
      PersistentMonitorsHelper.write (_output, _vis_value[$counter31]);
    }

  } // write

  public static void insert (org.omg.CORBA.Any any, PersistentMonitors[] _vis_value)
  {
    // The Any's type is set to the alias TypeCode before the holder goes in, so the Any reports
    // the alias and not only the struct type.
    any.type (type ());
    any.insert_Streamable(new PersistentMonitorsSeqHolder(_vis_value));
  } // insert

  public static PersistentMonitors[] extract (org.omg.CORBA.Any any)
  {
    PersistentMonitors[] _vis_value = null;

    if (any instanceof com.inprise.vbroker.CORBA.Any)  {
      PersistentMonitorsSeqHolder _vis_holder = new PersistentMonitorsSeqHolder();
      ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable (_vis_holder);
      _vis_value = _vis_holder.value;
    }
    else
      _vis_value = read (any.create_input_stream());
    return _vis_value;
  } // extract
  static Class typeCodeClass;
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  } // classForName

} // class PersistentMonitorsSeqHelper
