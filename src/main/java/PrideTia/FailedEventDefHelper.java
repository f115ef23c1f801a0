/*
 * Marshals a single FailedEventDef. read and write move its thirteen fields in declaration order:
 * strMessage as a wide string, the ints as CORBA longs, and the keys through
 * KeyAttrDefArrayHelper. That order must match both the member list built in type() and what the
 * peer sends. type() builds the struct TypeCode once under a class lock, and _initializing turns a
 * re-entrant call into a recursive TypeCode.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class FailedEventDefHelper
{
  private static boolean _inited = false;
  private static boolean _initing = false;
  private static ORB _orb()
  {
    return ORB.init();
  } // _orb
  private static TypeCode _type = null;
  private static boolean _initializing = false;
  static Class typeCodeClass = null;

  public static FailedEventDef read (InputStream _input)
  {
    // Each read must stay in the same order and use the same kind as write. Swapping two reads
    // would misalign every field that follows.
    FailedEventDef _result = new FailedEventDef();

    _result.nameOwner = _input.read_string();

    _result.nameConnector = _input.read_string();

    _result.nameBusObj = _input.read_string();

    _result.nameVerb = _input.read_string();

    _result.strTime = _input.read_string();

    // strMessage is the only wide-string field, matching the tk_wstring member in type().
    _result.strMessage = _input.read_wstring();

    _result.wipIndex = _input.read_long();

    // The key array is read as a length followed by its elements, at the same position where write
    // places it.
    _result.strbusObjKeys = KeyAttrDefArrayHelper.read(_input);

    _result.nKeys = _input.read_long();

    _result.eventStatus = _input.read_long();

    _result.expirationTime = _input.read_string();

    _result.scenarioName = _input.read_string();

    _result.scenarioState = _input.read_long();
    return _result;
  } // read

  public static void write (OutputStream _output, FailedEventDef _value)
  {

    // The fields are written without null checks, so every string and the key array must be set
    // before writing.
    _output.write_string(_value.nameOwner);

    _output.write_string(_value.nameConnector);

    _output.write_string(_value.nameBusObj);

    _output.write_string(_value.nameVerb);

    _output.write_string(_value.strTime);

    _output.write_wstring(_value.strMessage);

    _output.write_long(_value.wipIndex);

    KeyAttrDefArrayHelper.write(_output, _value.strbusObjKeys);

    _output.write_long(_value.nKeys);

    _output.write_long(_value.eventStatus);

    _output.write_string(_value.expirationTime);

    _output.write_string(_value.scenarioName);

    _output.write_long(_value.scenarioState);
  } // write

  public static void insert (Any any, FailedEventDef _value)
  {
    // Leaves the Any's type to the holder, whose _type returns this helper's struct TypeCode.
    any.insert_Streamable(new FailedEventDefHolder(_value));
  } // insert  

  public static FailedEventDef extract(Any any)
  {
    FailedEventDef _result;
    // The ORB-specific Any subclass fills the holder directly; any other Any is decoded by reading
    // its input stream.
    if ((Object)any instanceof com.inprise.vbroker.CORBA.Any) {
      FailedEventDefHolder _h = new FailedEventDefHolder();
      ((com.inprise.vbroker.CORBA.Any)(Object)any).extract_Streamable(_h);
      _result = _h.value;
    } else {
      _result = FailedEventDefHelper.read(any.create_input_stream());
    }
    return _result;
  } // extract

  public static TypeCode type()
  {
    if (_type == null) {
      synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
        if (_type == null) {
          // Because synchronized is re-entrant, building a member TypeCode that calls back into
          // type() on this thread reaches this line. It then gets a recursive TypeCode by id
          // instead of looping.
          if (_initializing) return _orb().create_recursive_tc(id());
          _initializing = true;
          // Members 0 to 12 follow the field order: member 5 is a wide string, member 7 comes from
          // KeyAttrDefArrayHelper, and the rest are strings or longs.
          StructMember _members0[] = new StructMember[13];
          TypeCode _tcOf_members0 = null;
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_string);
          _members0[0] = new StructMember("nameOwner", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_string);
          _members0[1] = new StructMember("nameConnector", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_string);
          _members0[2] = new StructMember("nameBusObj", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_string);
          _members0[3] = new StructMember("nameVerb", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_string);
          _members0[4] = new StructMember("strTime", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_wstring);
          _members0[5] = new StructMember("strMessage", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_long);
          _members0[6] = new StructMember("wipIndex", _tcOf_members0, null);
          _tcOf_members0 = PrideTia.KeyAttrDefArrayHelper.type();
          _members0[7] = new StructMember("strbusObjKeys", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_long);
          _members0[8] = new StructMember("nKeys", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_long);
          _members0[9] = new StructMember("eventStatus", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_string);
          _members0[10] = new StructMember("expirationTime", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_string);
          _members0[11] = new StructMember("scenarioName", _tcOf_members0, null);
          _tcOf_members0 = _orb().get_primitive_tc(TCKind.tk_long);
          _members0[12] = new StructMember("scenarioState", _tcOf_members0, null);
          _type = _orb().create_struct_tc(PrideTia.FailedEventDefHelper.id(), "FailedEventDef", _members0);
          // The flag is cleared only after _type is set, so later calls return the cached
          // TypeCode.
          _initializing = false;
        }
      }
    }
    return _type;
  } // type

  public static String id()
  {
    return "IDL:PrideTia/FailedEventDef:1.0";
  } // id

  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  } // loadClass

} // class FailedEventDefHelper
