/*
 * Marshals the IDL struct ProjElementId, which holds two strings named name and type, to and from
 * CORBA streams and Any values. type() lazily builds a struct TypeCode with both members as
 * primitive string TypeCodes and caches it. read and write handle the fields in the same fixed
 * order. ProjElementIdArrayHelper reuses read, write and type() for each element of its array.
 */
package PrideTia;

public final class ProjElementIdHelper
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
   * This is a Helper for IDL structure PrideTia.ProjElementId.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    // This uses double-checked locking on the TypeCode class. The outer test avoids the lock once
    // _type is set, and the inner test stops a duplicate build.
    if (_type == null)  {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)  {
          // Re-entry while the members are being built returns a recursive TypeCode for id()
          // instead of starting the build again.
          if (_initializing)  {
            return _orb().create_recursive_tc (id ());
          }  else  {
            _initializing = true;
            {
              // Create members
              org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember [2];
              members[0] = new org.omg.CORBA.StructMember ("name", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string), null);
              members[1] = new org.omg.CORBA.StructMember ("type", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_string), null);

              _type = _orb().create_struct_tc (id (), "ProjElementId", members);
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
    return "IDL:PrideTia/ProjElementId:1.0";
  } // id

  public static ProjElementId read (org.omg.CORBA.portable.InputStream _input)
  {
    ProjElementId _result = new ProjElementId();
    // name is read before type, and write mirrors that order. Swapping either side would exchange
    // the two strings on the other end.
    _result.name = _input.read_string();
    _result.type = _input.read_string();
    return _result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, ProjElementId _vis_value)
  {
    _output.write_string(_vis_value.name);
    _output.write_string(_vis_value.type);
  } // write

  public static void insert (org.omg.CORBA.Any any, ProjElementId _vis_value)
  {
    any.insert_Streamable(new ProjElementIdHolder(_vis_value));
  } // insert

  public static ProjElementId extract (org.omg.CORBA.Any any)
  {
    ProjElementId _vis_value = null;

    // For the com.inprise.vbroker Any, the struct comes out through a holder. Otherwise it is
    // decoded from the Any's input stream.
    if (any instanceof com.inprise.vbroker.CORBA.Any)  {
      ProjElementIdHolder _vis_holder = new ProjElementIdHolder();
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

} // class ProjElementIdHelper
