/*
 * Marshals an IDL alias for an unbounded octet sequence to and from CORBA streams and Any values.
 * The wire form is a length prefix followed by the raw bytes. read and write carry that format,
 * and insert wraps the array in byteArrayHolder, whose _read and _write call back into them. type
 * lazily builds the alias TypeCode once under a lock and caches it in _type.
 */
package PrideTia;

public final class byteArrayHelper {
  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _initializing = false;

  private static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static byte[] read(org.omg.CORBA.portable.InputStream _in) {
    byte[] _result;
    // The length comes first as a CORBA long, so a 3-byte array travels as 3 followed by those 3
    // octets; a negative count makes the array allocation throw.
    int _size45 = _in.read_long();
    _result = new byte[_size45];
    _in.read_octet_array(_result, 0, _size45);
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, byte[] _s) {
    // _s must be non-null, because its length is read before anything is written.
    _out.write_long(_s.length);
    _out.write_octet_array(_s, 0, _s.length);
  }

  public static void insert(org.omg.CORBA.Any any, byte[] _s) {
    any.type(type());
    any.insert_Streamable(new byteArrayHolder(_s));
  }

  public static byte[] extract(org.omg.CORBA.Any any) {
    byte[] _s;
    if(any instanceof com.inprise.vbroker.CORBA.Any) { // VisiBroker Any fills the holder directly
        byteArrayHolder _st = new byteArrayHolder();
        ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_st);
        _s = _st.value;
    } else {
        // Other Any implementations expose their contents as a stream, which is decoded in the
        // same format that write produces.
        org.omg.CORBA.portable.InputStream _in = any.create_input_stream();
        _s = read(_in);
    }
    return _s;
  }

  public static org.omg.CORBA.TypeCode type() {
    if(_type == null) 
    {
        // Double-checked: the outer test skips locking once _type is built. The lock is the
        // TypeCode Class object, loaded on first use.
        synchronized(typeCodeClass==null?(typeCodeClass=loadClass("org.omg.CORBA.TypeCode")):typeCodeClass){
	  if(_type==null)
          {
		// Bound 0 makes the sequence unbounded, and the alias attaches this helper's repository id
		// to it.
		org.omg.CORBA.TypeCode _other = _orb().create_sequence_tc(0,
		    _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)
		);
		_type = _orb().create_alias_tc(id(), "byteArray", _other);
	  }
        }
    }
    return _type;
  }

  public static String id() {
    return "IDL:PrideTia/byteArray:1.0";
  };

  static Class loadClass(String className) {
      try {
	  return Class.forName(className);
      }
      catch(ClassNotFoundException e) {
	  throw new NoClassDefFoundError(e.getMessage());
      }
  }
  static Class typeCodeClass;

}
