/*
 * Marshals arrays of IInterchangeObject references as a length-prefixed sequence. read takes a
 * long count and then decodes that many references through IInterchangeObjectHelper, and write
 * mirrors it. insert and extract move an array into or out of a CORBA Any, going through
 * IInterchangeObjArrayHolder. type builds the alias TypeCode for the sequence on first call and
 * caches it in a static field.
 */
package PrideTia;

public final class IInterchangeObjArrayHelper {

  private static org.omg.CORBA.ORB orb() {
    return org.omg.CORBA.ORB.init();
  }


  public static PrideTia.IInterchangeObject[] read(org.omg.CORBA.portable.InputStream in) {
    PrideTia.IInterchangeObject[] _result;
    // A count of 0 yields an empty array; a negative count makes the allocation throw
    // NegativeArraySizeException.
    int _len0 = in.read_long();
    _result = new IInterchangeObject[_len0];
    for (int _o1 = 0; _o1 < _result.length; ++_o1) {
      _result[_o1] = PrideTia.IInterchangeObjectHelper.read(in);
    }
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, PrideTia.IInterchangeObject[] s) {
    // s must be non-null, but null elements are passed on to the element helper, which accepts
    // them.
    out.write_long(s.length);
    for (int _i0 = 0; _i0 < s.length; ++_i0) {
      PrideTia.IInterchangeObjectHelper.write(out, s[_i0]);
    }
  }


  public static void insert(org.omg.CORBA.Any any, PrideTia.IInterchangeObject[] s) {
    any.type(type());
    any.insert_Streamable(new PrideTia.IInterchangeObjArrayHolder(s));
  }

  public static PrideTia.IInterchangeObject[] extract(org.omg.CORBA.Any any) {
    PrideTia.IInterchangeObject[] s;
    // A vendor Any hands its value out through a Holder; any other Any is decoded from its input
    // stream with read.
    if (any instanceof com.inprise.vbroker.CORBA.Any) {
      PrideTia.IInterchangeObjArrayHolder holder = new PrideTia.IInterchangeObjArrayHolder();
      ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
      s = holder.value;
    } else {
      s = read(any.create_input_stream());
    }
    return s;
  }

  private static org.omg.CORBA.TypeCode cachedType = null;
  private static boolean initializing = false;

  static Class typeCodeClass;
  public static org.omg.CORBA.TypeCode type() {
    if (cachedType == null) {
      // The lock is the TypeCode Class object, looked up and stored on first use; the inner null
      // test stops a thread that waited on the lock from building the TypeCode a second time.
      synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
        if (cachedType == null) {

          org.omg.CORBA.TypeCode _type0 = null;
          // Bound 0 makes the sequence unbounded; the alias gives it this type's repository id and
          // name.
          _type0 = orb().create_sequence_tc(0, PrideTia.IInterchangeObjectHelper.type());
          cachedType = orb().create_alias_tc(id(), "IInterchangeObjArray", _type0);
        }
      }
    }
    return cachedType;
  }

  public static String id() {
    return "IDL:PrideTia/IInterchangeObjArray:1.0";
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
