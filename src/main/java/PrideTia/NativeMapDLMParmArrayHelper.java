/*
 * Marshals arrays of NativeMapDLMParmInfo as a CORBA sequence: a length prefix followed by each
 * element, written or read through NativeMapDLMParmInfoHelper. type() caches an alias TypeCode
 * over an unbounded sequence of the element struct, and insert and extract move arrays through
 * NativeMapDLMParmArrayHolder.
 */
package PrideTia;

public final class NativeMapDLMParmArrayHelper
{
  private static org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static PrideTia.NativeMapDLMParmInfo[] read(org.omg.CORBA.portable.InputStream _input)
{
  // The count comes first. A count of 2 yields a two-slot array filled by two element reads, and a
  // negative count makes the allocation throw NegativeArraySizeException.
  int _len0 = _input.read_long();
  PrideTia.NativeMapDLMParmInfo[] _result = new PrideTia.NativeMapDLMParmInfo[_len0];
  for (int _o1 = 0;_o1 < _result.length; ++_o1)
    _result[_o1] = PrideTia.NativeMapDLMParmInfoHelper.read(_input);
  return _result;
}

  public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.NativeMapDLMParmInfo[] value)
{
  // value must be non-null; an empty array writes only the count 0.
  _output.write_long(value.length);
  for (int _i0 = 0;_i0 < value.length; ++_i0)
    PrideTia.NativeMapDLMParmInfoHelper.write(_output, value[_i0]);
}

  public static void insert(org.omg.CORBA.Any any, PrideTia.NativeMapDLMParmInfo[] value)
{
  // The alias TypeCode is set on the Any before the holder is inserted.
  any.type(type());
  any.insert_Streamable(new PrideTia.NativeMapDLMParmArrayHolder(value));
}

  public static PrideTia.NativeMapDLMParmInfo[] extract(org.omg.CORBA.Any any)
{
  if ( any instanceof com.inprise.vbroker.CORBA.Any) {
    PrideTia.NativeMapDLMParmArrayHolder h = new PrideTia.NativeMapDLMParmArrayHolder();
    ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(h);
    return h.value;
  } else
    return read (any.create_input_stream ());
}

  public static org.omg.CORBA.TypeCode type()
{
  if (_type == null)
    {
        // Uses the same shared TypeCode class lock as the struct helpers.
        synchronized (org.omg.CORBA.TypeCode.class)
        {
          if (_type == null)
          {
            // Unbounded sequence aliased under its IDL name.
            org.omg.CORBA.TypeCode _ot = _orb().create_sequence_tc(0, PrideTia.NativeMapDLMParmInfoHelper.type());
            _type = _orb().create_alias_tc(PrideTia.NativeMapDLMParmArrayHelper.id(), "NativeMapDLMParmArray", _ot);
          }
        }
      }
    return _type;
}

  public static String id()
{
  return "IDL:PrideTia/NativeMapDLMParmArray:1.0";
}
}
