/*
 * Converts NativeMapDLMInfo records to and from CORBA streams and Any values, and builds the
 * struct TypeCode that describes them. read and write handle the twelve fields in one fixed order.
 * They hand the DlmId field to DlmIdHelper and the two parameter lists to
 * NativeMapDLMParmArrayHelper. insert and extract go through NativeMapDLMInfoHolder, and type()
 * builds the TypeCode once and caches it for later callers.
 */
package PrideTia;

public final class NativeMapDLMInfoHelper
{
  private static boolean _inited = false;
  /**
   * The flag is true only while type() is inside its locked build, so a true value seen there can
   * only come from a re-entrant call on the same thread.
   */
  private static boolean _initing = false;
  /**
   * Stays null until the first type() call finishes building the struct TypeCode.
   */
  private        static org.omg.CORBA.TypeCode _type;

  /**
   * ORB.init() with no arguments returns the singleton ORB, which is used here only as a TypeCode
   * factory.
   */
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static PrideTia.NativeMapDLMInfo read(org.omg.CORBA.portable.InputStream _input)
{
  // Fields are read in exactly the order write emits them and the TypeCode lists them; changing
  // one of the three orders alone misaligns every later field on the wire.
  PrideTia.NativeMapDLMInfo _result = new PrideTia.NativeMapDLMInfo();
  _result.dlm = PrideTia.DlmIdHelper.read(_input);
  _result.isFrozen = _input.read_boolean();
  _result.description = _input.read_wstring();
  _result.ownerType = _input.read_long();
  // creationDate and lastModified travel as plain narrow strings, so no date parsing or checking
  // happens here.
  _result.creationDate = _input.read_string();
  _result.lastModified = _input.read_string();
  _result.traceLevel = _input.read_long();
  _result.isCompiled = _input.read_boolean();
  _result.classPath = _input.read_string();
  _result.methodName = _input.read_string();
  // Each parameter list is a sequence: its helper reads a length prefix and then that many
  // NativeMapDLMParmInfo records.
  _result.inputParms = PrideTia.NativeMapDLMParmArrayHelper.read(_input);
  _result.outputParms = PrideTia.NativeMapDLMParmArrayHelper.read(_input);
  return _result;
}

  public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.NativeMapDLMInfo value)
{
  PrideTia.DlmIdHelper.write(_output, value.dlm);
  _output.write_boolean(value.isFrozen);
  _output.write_wstring(value.description);
  _output.write_long(value.ownerType);
  _output.write_string(value.creationDate);
  _output.write_string(value.lastModified);
  _output.write_long(value.traceLevel);
  _output.write_boolean(value.isCompiled);
  _output.write_string(value.classPath);
  _output.write_string(value.methodName);
  PrideTia.NativeMapDLMParmArrayHelper.write(_output, value.inputParms);
  PrideTia.NativeMapDLMParmArrayHelper.write(_output, value.outputParms);
}

  public static void insert(org.omg.CORBA.Any any, PrideTia.NativeMapDLMInfo value)
{
  // The holder carries the value into the Any, and its _type() supplies this struct's TypeCode.
  any.insert_Streamable(new PrideTia.NativeMapDLMInfoHolder(value));
}

  public static PrideTia.NativeMapDLMInfo extract(org.omg.CORBA.Any any)
{
  // For the ORB's own Any subclass, the value is pulled out through a holder. Any other Any is
  // decoded by running read over a fresh input stream of its contents.
  if ( any instanceof com.inprise.vbroker.CORBA.Any) {
    PrideTia.NativeMapDLMInfoHolder h = new PrideTia.NativeMapDLMInfoHolder();
    ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(h);
    return h.value;
  } else
    return read(any.create_input_stream());
}

  public static org.omg.CORBA.TypeCode type()
{

  // The unsynchronized check skips the lock once the TypeCode exists, and the second check inside
  // the lock stops two threads from both building it.
  if (_type == null)
  {
        // The lock is the TypeCode class object, which the other helpers' type() methods also use.
        // Java monitors are reentrant, so the nested DlmIdHelper and sequence-helper calls below
        // can take it again on the same thread.
        synchronized (org.omg.CORBA.TypeCode.class)
        {
            if (_type == null)
            {
                // A nested request while building the type gets a recursive TypeCode.
                if(_initing)
                {
                    return _orb().create_recursive_tc(id());
                }
                // Set before any member TypeCode is requested, so a call that re-enters while
                // those are being built sees the flag.
                _initing = true;
                org.omg.CORBA.ORB orb = _orb();
                // Twelve members, listed in the same order that read and write use.
                org.omg.CORBA.StructMember [] _members_ = new org.omg.CORBA.StructMember[12];

                _members_[0] = new org.omg.CORBA.StructMember("dlm", PrideTia.DlmIdHelper.type(), null);
                _members_[1] = new org.omg.CORBA.StructMember("isFrozen", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
                _members_[2] = new org.omg.CORBA.StructMember("description", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
                _members_[3] = new org.omg.CORBA.StructMember("ownerType", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                _members_[4] = new org.omg.CORBA.StructMember("creationDate", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                _members_[5] = new org.omg.CORBA.StructMember("lastModified", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                _members_[6] = new org.omg.CORBA.StructMember("traceLevel", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                _members_[7] = new org.omg.CORBA.StructMember("isCompiled", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
                _members_[8] = new org.omg.CORBA.StructMember("classPath", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                _members_[9] = new org.omg.CORBA.StructMember("methodName", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                _members_[10] = new org.omg.CORBA.StructMember("inputParms", PrideTia.NativeMapDLMParmArrayHelper.type(), null);
                _members_[11] = new org.omg.CORBA.StructMember("outputParms", PrideTia.NativeMapDLMParmArrayHelper.type(), null);
                _type = orb.create_struct_tc(PrideTia.NativeMapDLMInfoHelper.id(), "NativeMapDLMInfo", _members_);
                _initing = false;
            }
        }

  }

  return _type;
}

  public static String id()
{
  // Repository ID that names this struct in its TypeCode and in the alias and struct checks done
  // by the ORB.
  return "IDL:PrideTia/NativeMapDLMInfo:1.0";
}
}
