/*
 * Marshals the IDL alias ProjElementIdArray, an unbounded sequence of ProjElementId structs, as a
 * Java array. write sends a long count and then each struct through ProjElementIdHelper, and read
 * reverses that exact order. type() builds and caches an alias TypeCode over the sequence under a
 * class-wide lock. insert and extract carry arrays through an Any using ProjElementIdArrayHolder.
 */
package PrideTia;

public final class ProjElementIdArrayHelper
{
  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  // A standard routine obtaining an ORB instance
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  /**
   * This is a Helper for IDL alias PrideTia.ProjElementIdArray.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)  {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)  {
          // The element TypeCode is built first, and bound 0 means the sequence has no upper
          // length.
          org.omg.CORBA.TypeCode type = _orb().create_sequence_tc (0, ProjElementIdHelper.type ());
          _type = _orb().create_alias_tc (id (), "ProjElementIdArray", type);
        } 
      }
    } 
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:PrideTia/ProjElementIdArray:1.0";
  } // id

  public static ProjElementId[] read (org.omg.CORBA.portable.InputStream _input)
  {
    // The array length comes straight from the stream. For example, 2 means two name/type pairs
    // follow.
    int $length158 = _input.read_long();
    ProjElementId[] result = new ProjElementId[$length158];
    for (int $counter159 = 0; $counter159 < $length158; ++$counter159)
    {
      result[$counter159] = ProjElementIdHelper.read(_input);
    }

    return result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, ProjElementId[] _vis_value)
  {
    // The element count must come before the elements so that read can size its array.
    _output.write_long(_vis_value.length);

    for (int $counter160 = 0; $counter160 < _vis_value.length; ++$counter160)
    {
      ProjElementIdHelper.write (_output, _vis_value[$counter160]);
    }

  } // write

  public static void insert (org.omg.CORBA.Any any, ProjElementId[] _vis_value)
  {
    // The alias TypeCode is set on the Any before inserting, so receivers see ProjElementIdArray
    // as the type.
    any.type (type ());
    any.insert_Streamable(new ProjElementIdArrayHolder(_vis_value));
  } // insert

  public static ProjElementId[] extract (org.omg.CORBA.Any any)
  {
    ProjElementId[] _vis_value = null;

    // A com.inprise.vbroker Any is unpacked through a holder. Any other Any is decoded from its
    // stream.
    if (any instanceof com.inprise.vbroker.CORBA.Any)  {
      ProjElementIdArrayHolder _vis_holder = new ProjElementIdArrayHolder();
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

} // class ProjElementIdArrayHelper
