/*
 * Marshals arrays of NativeMapId as a CORBA sequence: a length prefix, then each identifier
 * through NativeMapIdHelper. type() builds an alias TypeCode over an unbounded sequence once and
 * caches it, and insert and extract route arrays through NativeMapIdArrayHolder.
 */
package PrideTia;

public final class NativeMapIdArrayHelper
{
  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static PrideTia.NativeMapId[] read(org.omg.CORBA.portable.InputStream _input)
{
  // The count is read first and sizes the array. For example, 3 leads to three NativeMapIdHelper
  // reads, and a negative count throws NegativeArraySizeException.
  int _len0 = _input.read_long();
  PrideTia.NativeMapId[] _result = new PrideTia.NativeMapId[_len0];
  for (int _o1 = 0;_o1 < _result.length; ++_o1)
    _result[_o1] = PrideTia.NativeMapIdHelper.read(_input);
  return _result;
}

  public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.NativeMapId[] value)
{
  // value must be non-null; an empty array writes only the count 0.
  _output.write_long(value.length);
  for (int _i0 = 0;_i0 < value.length; ++_i0)
    PrideTia.NativeMapIdHelper.write(_output, value[_i0]);
}

  public static void insert(org.omg.CORBA.Any any, PrideTia.NativeMapId[] value)
{
  // The alias TypeCode is set on the Any before the holder goes in.
  any.type(type());
  any.insert_Streamable(new PrideTia.NativeMapIdArrayHolder(value));
}

  public static PrideTia.NativeMapId[] extract(org.omg.CORBA.Any any)
{
  if ( any instanceof com.inprise.vbroker.CORBA.Any) {
    PrideTia.NativeMapIdArrayHolder h = new PrideTia.NativeMapIdArrayHolder();
    ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(h);
    return h.value;
  } else
    return read (any.create_input_stream ());
}

  public static org.omg.CORBA.TypeCode type()
{
  if (_type == null)
    {
        // Double-checked build under the TypeCode class lock that the other helpers also use.
        synchronized (org.omg.CORBA.TypeCode.class)
        {
          if (_type == null)
          {
            // Unbounded sequence aliased under its IDL name.
            org.omg.CORBA.TypeCode _ot = _orb().create_sequence_tc(0, PrideTia.NativeMapIdHelper.type());
            _type = _orb().create_alias_tc(PrideTia.NativeMapIdArrayHelper.id(), "NativeMapIdArray", _ot);
          }
        }
      }
    return _type;
}

  public static String id()
{
  return "IDL:PrideTia/NativeMapIdArray:1.0";
}
}
