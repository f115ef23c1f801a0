/*
 * Marshals KeyAttrDef arrays as a CORBA sequence: a 32-bit count followed by each element written
 * by KeyAttrDefHelper. The TypeCode is an alias named KeyAttrDefArray over an unbounded sequence
 * of the element's struct TypeCode. insert sets that alias type on the Any before storing a
 * holder.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;


public final class KeyAttrDefArrayHelper
{
private static org.omg.CORBA.ORB _orb()
  {
          return org.omg.CORBA.ORB.init();
        }

  public KeyAttrDefArrayHelper ()
  {
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, PrideTia.KeyAttrDef[] s)
  {
    // s must not be null. An empty array writes only the count 0. Two elements write the count 2
    // and then two string and wstring pairs.
    out.write_long(s.length);
    for (int i=0; i<s.length; ++i)
    {
      PrideTia.KeyAttrDefHelper.write(out, s[i]);
    }
  }

  public static PrideTia.KeyAttrDef[] read (org.omg.CORBA.portable.InputStream in)
  {
    KeyAttrDef result[] = null;
    // The count read from the stream sizes the array. A zero count gives an empty array, and a
    // negative count makes the allocation throw NegativeArraySizeException.
    int s2 = in.read_long();
    result = new KeyAttrDef[s2];
    for (int i=0; i<result.length; ++i)
    {
      result[i] = KeyAttrDefHelper.read(in);
    }
    return result;
  }

  public static void insert(org.omg.CORBA.Any any, PrideTia.KeyAttrDef[] s)
  {
    // The alias type is set first, so the Any reports KeyAttrDefArray rather than a plain
    // sequence.
    any.type(type());
    any.insert_Streamable(new KeyAttrDefArrayHolder(s));
  }

  public static KeyAttrDef[] extract(final org.omg.CORBA.Any any)
  {
    // A vendor Any fills a holder through extract_Streamable. Any other Any is decoded by reading
    // its stream.
    if(any instanceof com.inprise.vbroker.CORBA.Any)
    {
    PrideTia.KeyAttrDefArrayHolder s_holder = new KeyAttrDefArrayHolder();
    ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(s_holder);
    return s_holder.value;
    }
    else
      return read(any.create_input_stream());
  }

  // Class object cached after its first lookup by name
  static Class typeCodeClass;
  private static TypeCode _type;
  private static boolean _initializing;

  public static TypeCode type()
  {
    if (_type == null)
    {
      synchronized(typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
      {
        if (_type == null)
        {
          // A bound of 0 makes the sequence unbounded, and the alias wraps it under this helper's
          // repository id.
          TypeCode originalType = _orb().create_sequence_tc(0, KeyAttrDefHelper.type());
          _type = _orb().create_alias_tc(id(), "KeyAttrDefArray", originalType);
        }
      }
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/KeyAttrDefArray:1.0";
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
