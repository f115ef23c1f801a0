/*
 * Marshals the SQLResults type, a string sequence aliased under its own repository id. read and
 * write move a length-prefixed run of strings, insert and extract move the array into and out of
 * an Any through SQLResultsHolder, and type builds the alias TypeCode once.
 */
package GalnoBex;

import org.omg.CORBA.Any;

final public class SQLResultsHelper
{
  private static org.omg.CORBA.ORB orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String[] read(org.omg.CORBA.portable.InputStream _input)
  {
    String _result[];
    // The count comes first as a CORBA long, so a stream holding 2, "a", "b" yields a two-element
    // array.
    int size = _input.read_long();
    _result = new String[size];
    for (int i = 0; i < _result.length; i += 1)
    {
      _result[i] = (String) _input.read_string();
    };
    return _result;
  }


  public static void write(org.omg.CORBA.portable.OutputStream _output, String value[])
  {
    // Writes the count before the elements, which is the layout read expects.
    _output.write_long(value.length);
    for (int i = 0; i < value.length; i += 1)
    {
      _output.write_string((String) value[i]);
    }
  }


  public static void insert(Any any, String[] value)
  {
    any.type( type() );
    any.insert_Streamable( new SQLResultsHolder(value) );
  }

  public static String[] extract(Any any)
  {
    String[] value;
    // The vbroker Any can hand its content directly to a Streamable holder; any other Any is
    // decoded from its input stream with read.
    if (any instanceof com.inprise.vbroker.CORBA.Any)
    {
      SQLResultsHolder holder = new SQLResultsHolder();
      ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
      value = holder.value;
    }
    else
    {
      value = read (any.create_input_stream());
    }

    return value;
  };

  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _initializing = false;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      synchronized (typeCodeClass==null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass)
      {
        // Checked again inside the lock so that concurrent first calls build the TypeCode only
        // once.
        if (_type == null)
        {
          // A bound of 0 makes the sequence unbounded.
          org.omg.CORBA.TypeCode originalType = orb().create_sequence_tc(0, orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

          _type = orb().create_alias_tc(id(), "SQLResults", originalType);
        }
      }
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:GalnoBex/SQLResults:1.0";
  }

  static java.lang.Class typeCodeClass;

  static java.lang.Class loadClass(java.lang.String className)
  {
    try {
      return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

}
