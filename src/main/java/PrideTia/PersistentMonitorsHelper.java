/*
 * Converts the IDL struct PersistentMonitors between Java objects, CORBA streams, Any values and a
 * TypeCode. read and write use the same field order: the monitorName string, then a long element
 * count, then each PersistentMonitorValues element through that type's helper. Because of this,
 * the two methods must change together. type() builds the struct TypeCode once under a lock and
 * caches it in _type. PersistentMonitorsHolder wraps a value so that insert and extract can move
 * it through an Any.
 */
package PrideTia;

public final class PersistentMonitorsHelper
{
  private static boolean _inited = false;
  // A standard routine obtaining an ORB instance
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  private static boolean _initing = false;
  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  /**
   * This is a Helper for IDL structure PrideTia.PersistentMonitors.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    // The unlocked null test skips the lock once _type is cached. The second test inside the lock
    // stops two threads from both building the TypeCode.
    if (_type == null)  {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)  {
          // _initializing is true only while this thread is building the members. If building a
          // member TypeCode leads back here through the reentrant lock, a recursive TypeCode keyed
          // by id() is returned so the build does not loop.
          if (_initializing)  {
            return _orb().create_recursive_tc (id ());
          }  else  {
            _initializing = true;
            {
              // Create members
              org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember [2];
              members[0] = new org.omg.CORBA.StructMember ("monitorName", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string), null);
              // Bound 0 makes this an unbounded sequence, and its element TypeCode is built first
              // by PersistentMonitorValuesHelper.
              members[1] = new org.omg.CORBA.StructMember ("monitorValuesForTimeStamp", _orb().create_sequence_tc (0, PersistentMonitorValuesHelper.type ()), null);

              _type = _orb().create_struct_tc (id (), "PersistentMonitors", members);
            }
            _initializing = false;
          } 
        } 
      }
    } 
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:PrideTia/PersistentMonitors:1.0";
  } // id

  public static PersistentMonitors read (org.omg.CORBA.portable.InputStream _input)
  {
    PersistentMonitors _result = new PersistentMonitors();
    _result.monitorName = _input.read_string();
    // The count read here sizes the array, so a count of 0 gives an empty array rather than null.
    int $length24 = _input.read_long();
    _result.monitorValuesForTimeStamp = new PrideTia.PersistentMonitorValues[$length24];

    for (int $counter25 = 0; $counter25 < $length24; ++$counter25)
    {
      _result.monitorValuesForTimeStamp[$counter25] = PersistentMonitorValuesHelper.read(_input);
    }

    return _result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, PersistentMonitors _vis_value)
  {
    _output.write_string(_vis_value.monitorName);
    // The count is written before the elements to match read, and a null array throws
    // NullPointerException here.
    _output.write_long(_vis_value.monitorValuesForTimeStamp.length);

    for (int $counter26 = 0; $counter26 < _vis_value.monitorValuesForTimeStamp.length; ++$counter26)
    {
      PersistentMonitorValuesHelper.write (_output, _vis_value.monitorValuesForTimeStamp[$counter26]);
    }

  } // write

  public static void insert (org.omg.CORBA.Any any, PersistentMonitors _vis_value)
  {
    any.insert_Streamable(new PersistentMonitorsHolder(_vis_value));
  } // insert

  public static PersistentMonitors extract (org.omg.CORBA.Any any)
  {
    PersistentMonitors _vis_value = null;

    // For the com.inprise.vbroker Any, the value is pulled out through a holder. Any other Any is
    // decoded from its input stream by read.
    if (any instanceof com.inprise.vbroker.CORBA.Any)  {
      PersistentMonitorsHolder _vis_holder = new PersistentMonitorsHolder();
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

} // class PersistentMonitorsHelper
