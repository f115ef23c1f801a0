/*
 * Marshals NativeMapDLMParmInfo records field by field over CORBA streams, wraps them in Any
 * values through NativeMapDLMParmInfoHolder, and builds one cached struct TypeCode on first use.
 * The field order in read, write and the TypeCode member list forms the wire contract and must
 * stay identical in all three. In each of them, the parmType field is handled by
 * BusinessObjectDefinitionIdHelper.
 */
package PrideTia;

public final class NativeMapDLMParmInfoHelper
{
  private static boolean _inited = false;
  /**
   * True only while this thread is inside the TypeCode build below.
   */
  private static boolean _initing = false;
  private        static org.omg.CORBA.TypeCode _type;

  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static PrideTia.NativeMapDLMParmInfo read(org.omg.CORBA.portable.InputStream _input)
{
  // Starts from the no-arg constructor and overwrites each field from the stream in turn: string,
  // boolean, 32-bit long, then the nested identifier.
  PrideTia.NativeMapDLMParmInfo _result = new PrideTia.NativeMapDLMParmInfo();
  _result.parmName = _input.read_string();
  _result.isInput = _input.read_boolean();
  _result.position = _input.read_long();
  _result.parmType = PrideTia.BusinessObjectDefinitionIdHelper.read(_input);
  return _result;
}

  public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.NativeMapDLMParmInfo value)
{
  // value must not be null, since its fields are read directly.
  _output.write_string(value.parmName);
  _output.write_boolean(value.isInput);
  _output.write_long(value.position);
  PrideTia.BusinessObjectDefinitionIdHelper.write(_output, value.parmType);
}

  public static void insert(org.omg.CORBA.Any any, PrideTia.NativeMapDLMParmInfo value)
{
  // Only the holder is inserted; its _type() supplies the TypeCode.
  any.insert_Streamable(new PrideTia.NativeMapDLMParmInfoHolder(value));
}

  public static PrideTia.NativeMapDLMParmInfo extract(org.omg.CORBA.Any any)
{
  // For the ORB's own Any subclass, the value is extracted through a holder. Otherwise the Any's
  // contents are decoded with read.
  if ( any instanceof com.inprise.vbroker.CORBA.Any) {
    PrideTia.NativeMapDLMParmInfoHolder h = new PrideTia.NativeMapDLMParmInfoHolder();
    ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(h);
    return h.value;
  } else 
    return read(any.create_input_stream());
}

  public static org.omg.CORBA.TypeCode type()
{
  // The unsynchronized check avoids the lock once the TypeCode is cached, and the inner check
  // stops a second build by another thread.
  if (_type == null)
  {
        synchronized (org.omg.CORBA.TypeCode.class)
        {
          if (_type == null)
          {
            // A nested request while building the type gets a recursive TypeCode.
            if(_initing)
            {
              return _orb().create_recursive_tc(id());
            }
             // Set before the member TypeCodes are requested, so a re-entrant call made while they
             // are being built sees the flag.
             _initing = true;
            org.omg.CORBA.ORB orb = _orb();
            org.omg.CORBA.StructMember [] _members_ = new org.omg.CORBA.StructMember[4];

              _members_[0] = new org.omg.CORBA.StructMember("parmName", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
              _members_[1] = new org.omg.CORBA.StructMember("isInput", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
              _members_[2] = new org.omg.CORBA.StructMember("position", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
              _members_[3] = new org.omg.CORBA.StructMember("parmType", PrideTia.BusinessObjectDefinitionIdHelper.type(), null);
              // The TypeCode is cached only after all four members exist.
              _type = orb.create_struct_tc(PrideTia.NativeMapDLMParmInfoHelper.id(), "NativeMapDLMParmInfo", _members_);
            _initing = false;
          }
        }
     }
   return _type;
}

  public static String id()
{
  return "IDL:PrideTia/NativeMapDLMParmInfo:1.0";
}
}
