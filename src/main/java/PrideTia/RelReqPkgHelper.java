/*
 * Marshals the IDL struct RelReqPkg, which has three fields: a long bitMask, an InstanceIdRange
 * and a participantValue. The nested fields use their own helpers for both encoding and TypeCodes.
 * type() builds the struct TypeCode once, caches it, and returns a recursive TypeCode if it is
 * re-entered during construction. read and write handle the fields in the same order, and insert
 * and extract route a value through an Any.
 */
package PrideTia;

public final class RelReqPkgHelper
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
   * This is a Helper for IDL structure PrideTia.RelReqPkg.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    // Double-checked locking means the member TypeCodes are built only once, even when callers run
    // concurrently.
    if (_type == null)  {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (_type == null)  {
          // A nested helper that calls back into this type() during member construction gets a
          // recursive TypeCode for id().
          if (_initializing)  {
            return _orb().create_recursive_tc (id ());
          }  else  {
            _initializing = true;
            {
              // Create members
              org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember [3];
              // bitMask uses the 32-bit IDL long TypeCode, which matches read_long and write_long
              // in read and write.
              members[0] = new org.omg.CORBA.StructMember ("bitMask", _orb().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
              members[1] = new org.omg.CORBA.StructMember ("idRangeReq", InstanceIdRangeHelper.type (), null);
              members[2] = new org.omg.CORBA.StructMember ("partValueReq", participantValueHelper.type (), null);

              _type = _orb().create_struct_tc (id (), "RelReqPkg", members);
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
    return "IDL:PrideTia/RelReqPkg:1.0";
  } // id

  public static RelReqPkg read (org.omg.CORBA.portable.InputStream _input)
  {
    RelReqPkg _result = new RelReqPkg();
    // The field order is bitMask, then idRangeReq, then partValueReq. write uses the same order,
    // and any change must be made on both sides.
    _result.bitMask = _input.read_long();
    _result.idRangeReq = InstanceIdRangeHelper.read(_input);
    _result.partValueReq = participantValueHelper.read(_input);
    return _result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, RelReqPkg _vis_value)
  {
    _output.write_long(_vis_value.bitMask);
    InstanceIdRangeHelper.write (_output, _vis_value.idRangeReq);
    participantValueHelper.write (_output, _vis_value.partValueReq);
  } // write

  public static void insert (org.omg.CORBA.Any any, RelReqPkg _vis_value)
  {
    any.insert_Streamable(new RelReqPkgHolder(_vis_value));
  } // insert

  public static RelReqPkg extract (org.omg.CORBA.Any any)
  {
    RelReqPkg _vis_value = null;

    // A com.inprise.vbroker Any is unpacked through a holder. Any other Any is read back from its
    // input stream.
    if (any instanceof com.inprise.vbroker.CORBA.Any)  {
      RelReqPkgHolder _vis_holder = new RelReqPkgHolder();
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

} // class RelReqPkgHelper
