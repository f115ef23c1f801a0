/*
 * Marshals a FailedEventDef[] as a CORBA sequence. read and write put a long length first and then
 * each element through FailedEventDefHelper. type() lazily builds and caches an alias TypeCode
 * named FailedEventDefArray over an unbounded sequence of the struct TypeCode. insert and extract
 * move arrays through an Any by way of FailedEventDefArrayHolder.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class FailedEventDefArrayHelper
{
  private static ORB _orb()
  {
    return ORB.init();
  }
  private static TypeCode _type = null;
  private static boolean _initializing = false;
  static Class typeCodeClass = null;

  public static FailedEventDef[] read (InputStream _input)
  {
    FailedEventDef[] result = null;
    // The array size comes from the stream; a length of zero yields an empty array.
    int _len0 = _input.read_long();
    result = (FailedEventDef[])new FailedEventDef[_len0];
    for (int i=0; i<result.length;i++)
      result[i] = FailedEventDefHelper.read(_input);
    return result;
  } // read

  public static void write (OutputStream _output, FailedEventDef[] _value)
  {
    // The length is written before the elements, which is the order read expects.
    _output.write_long(_value.length);
    for (int i=0; i< _value.length; i++)
      FailedEventDefHelper.write(_output, _value[i]);
  } // write

  public static void insert (Any any, FailedEventDef[] _value)
  {
    any.type(type());
    any.insert_Streamable(new FailedEventDefArrayHolder(_value));
  } // insert  

  public static FailedEventDef[] extract(Any any)
  {
    FailedEventDef[] _result;
    // The ORB-specific Any subclass can fill a holder directly; any other Any is decoded by
    // reading its input stream.
    if ((Object)any instanceof com.inprise.vbroker.CORBA.Any) {
      FailedEventDefArrayHolder _h = new FailedEventDefArrayHolder();
      ((com.inprise.vbroker.CORBA.Any)(Object)any).extract_Streamable(_h);
      _result = _h.value;
    } else {
      _result = FailedEventDefArrayHelper.read(any.create_input_stream());
    }
    return _result;
  } // extract

  public static TypeCode type()
  {
    if (_type == null) {
      // The TypeCode class object, loaded once and cached in typeCodeClass, serves as the lock,
      // and the second null check ensures _type is built only once.
      synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
        if (_type == null) {
          // A bound of 0 makes the sequence unbounded.
          TypeCode _ot = _orb().create_sequence_tc(0, FailedEventDefHelper.type());
          _type  = _orb().create_alias_tc(PrideTia.FailedEventDefArrayHelper.id(), "FailedEventDefArray", _ot);
        }
      }
    }
    return _type;
  } // type

  public static String id()
  {
    return "IDL:PrideTia/FailedEventDefArray:1.0";
  } // id

  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      // A missing class is turned into an Error rather than a checked exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  } // loadClass

} // class FailedEventDefArrayHelper
