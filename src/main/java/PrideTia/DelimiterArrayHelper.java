/*
 * Marshals an AttrDelimiter array as the IDL alias DelimiterArray over an unbounded sequence. On
 * the wire the sequence is its element count as an IDL long, followed by each element as
 * AttrDelimiterHelper writes it; read reverses this. The TypeCode is built once, under the
 * TypeCode Class lock, as an alias wrapping the sequence TypeCode.
 */
package PrideTia;

public final class DelimiterArrayHelper
{
  private static     org.omg.CORBA.TypeCode _type;
  private static boolean _initializing;
  private static org.omg.CORBA.ORB _orb() {return org.omg.CORBA.ORB.init();}

  public static PrideTia.AttrDelimiter[] read (org.omg.CORBA.portable.InputStream _input)
  {
    PrideTia.AttrDelimiter _result[] = null;
    // The count read here sizes the array directly: 0 gives an empty array, and a negative count
    // makes the allocation throw NegativeArraySizeException.
    int _l_result0 =  _input.read_long ();
    _result = new PrideTia.AttrDelimiter [_l_result0];
    for (int i = 0; i < _result.length; i++)         _result[i] = PrideTia.AttrDelimiterHelper.read (_input);
    return _result;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream _output, PrideTia.AttrDelimiter[] _vis_value)
  {
    _output.write_long (_vis_value.length);
    for (int i = 0; i < _vis_value.length; i++)
          PrideTia.AttrDelimiterHelper.write (_output, _vis_value[i]);
  } // write

  public static void insert (org.omg.CORBA.Any any, PrideTia.AttrDelimiter[] _vis_value) {
    // Unlike the struct helpers above, insert sets the Any's TypeCode explicitly before storing
    // the holder.
    any.type(type());
    any.insert_Streamable(new PrideTia.DelimiterArrayHolder (_vis_value));
  } // insert

  public static PrideTia.AttrDelimiter[] extract (org.omg.CORBA.Any any) {
    PrideTia.AttrDelimiter[] _vis_value;
    if ((any instanceof com.inprise.vbroker.CORBA.Any))
    {
        PrideTia.DelimiterArrayHolder _vis_holder = new PrideTia.DelimiterArrayHolder ();
        ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable (_vis_holder);
        _vis_value = _vis_holder.value;
    }
    else
    {
        _vis_value = read (any.create_input_stream ());
    }
    return _vis_value;
  } // extract

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
		synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
	      if (_type == null) {
		    // A bound of 0 marks the sequence as unbounded.
		    org.omg.CORBA.TypeCode _array_type = (_orb()).create_sequence_tc ( 0, PrideTia.AttrDelimiterHelper.type());
		    _type = _orb().create_alias_tc (PrideTia.DelimiterArrayHelper.id (), "DelimiterArray", _array_type);
	      }
      }
    }
    return _type;
  } // type

  public static String id () {
    return "IDL:PrideTia/DelimiterArray:1.0";
  } // id

  // TypeCode class, used as the lock while building the type code
  static Class typeCodeClass;
  static Class classForName(String className) {
	try {return Class.forName(className);}
	catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
  }

} // class DelimiterArrayHelper
