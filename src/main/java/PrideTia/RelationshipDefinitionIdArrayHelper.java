/*
 * Marshals the IDL alias RelationshipDefinitionIdArray, an unbounded sequence of
 * RelationshipDefinitionId, as a Java array. The wire form is a long count followed by each
 * element written by RelationshipDefinitionIdHelper, and read consumes it in that order. type()
 * lazily builds and caches an alias TypeCode over the sequence. insert and extract pass arrays
 * through an Any via RelationshipDefinitionIdArrayHolder.
 */
package PrideTia;

public final class RelationshipDefinitionIdArrayHelper
{
  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  // A standard routine obtaining an ORB instance
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  /**
   * This is a Helper for IDL alias PrideTia.RelationshipDefinitionIdArray.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)  {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)  {
          // The element TypeCode comes from RelationshipDefinitionIdHelper, and bound 0 leaves the
          // sequence unbounded.
          org.omg.CORBA.TypeCode type = _orb().create_sequence_tc (0, RelationshipDefinitionIdHelper.type ());
          _type = _orb().create_alias_tc (id (), "RelationshipDefinitionIdArray", type);
        } 
      }
    } 
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:PrideTia/RelationshipDefinitionIdArray:1.0";
  } // id

  public static RelationshipDefinitionId[] read (org.omg.CORBA.portable.InputStream _input)
  {
    // The stream's count fixes the array size. For example, 0 yields an empty array, and 4 reads
    // four structs.
    int $length106 = _input.read_long();
    RelationshipDefinitionId[] result = new RelationshipDefinitionId[$length106];
    for (int $counter107 = 0; $counter107 < $length106; ++$counter107)
    {
      result[$counter107] = RelationshipDefinitionIdHelper.read(_input);
    }

    return result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, RelationshipDefinitionId[] _vis_value)
  {
    // The count is written first so that the reader can allocate before it reads the elements.
    _output.write_long(_vis_value.length);

    for (int $counter108 = 0; $counter108 < _vis_value.length; ++$counter108)
    {
      RelationshipDefinitionIdHelper.write (_output, _vis_value[$counter108]);
    }

  } // write

  public static void insert (org.omg.CORBA.Any any, RelationshipDefinitionId[] _vis_value)
  {
    // The Any's type is set to the alias TypeCode before the holder is inserted.
    any.type (type ());
    any.insert_Streamable(new RelationshipDefinitionIdArrayHolder(_vis_value));
  } // insert

  public static RelationshipDefinitionId[] extract (org.omg.CORBA.Any any)
  {
    RelationshipDefinitionId[] _vis_value = null;

    // A com.inprise.vbroker Any extracts through a holder. Any other Any is decoded by read from
    // its stream.
    if (any instanceof com.inprise.vbroker.CORBA.Any)  {
      RelationshipDefinitionIdArrayHolder _vis_holder = new RelationshipDefinitionIdArrayHolder();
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

} // class RelationshipDefinitionIdArrayHelper
