/*
 * Moves a single KeyAttrDef between CORBA streams, Anys and a lazily built struct TypeCode.
 * KeyAttrDefArrayHelper calls write and read once per element. The two string kinds used on the
 * wire also appear in the TypeCode members.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;


public final class KeyAttrDefHelper
{
  private static boolean _inited = false;
  private static boolean _initing = false;
  private static TypeCode _type;
  private static boolean _initializing;
private static org.omg.CORBA.ORB _orb()
  {
          return org.omg.CORBA.ORB.init();
        }

public KeyAttrDefHelper ()
  {
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, PrideTia.KeyAttrDef s)
  {
    // keyName goes out as a narrow string and keyValue as a wide string. read and the TypeCode
    // members must keep this same pairing.
    out.write_string(s.keyName);
    out.write_wstring(s.keyValue);
  }

  public static PrideTia.KeyAttrDef read (org.omg.CORBA.portable.InputStream in)
  {
    // Each read returns a new struct that the caller owns.
    PrideTia.KeyAttrDef result = new PrideTia.KeyAttrDef();
    result.keyName = in.read_string();
    result.keyValue = in.read_wstring();
    return result;
  }

  public static void insert(org.omg.CORBA.Any any, PrideTia.KeyAttrDef s)
  {
    any.insert_Streamable(new KeyAttrDefHolder(s));
  }

  public static KeyAttrDef extract(final org.omg.CORBA.Any any)
  {
    // A vendor Any fills a holder through extract_Streamable. Any other Any is decoded by reading
    // its stream.
    if(any instanceof com.inprise.vbroker.CORBA.Any)
    {
    PrideTia.KeyAttrDefHolder s_holder = new KeyAttrDefHolder();
    ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(s_holder);
    return s_holder.value;
    }
    else
      return read(any.create_input_stream());
  }

  // Class object cached after its first lookup by name
  static Class typeCodeClass;

  public static TypeCode type()
  {
    if (_type == null)
    {
      synchronized(typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
      {
        if (_type == null)
        {
          // A nested call made while the members are being built gets a recursive TypeCode
          // referring to id() instead of building again.
          if (_initializing)
          {
            return _orb().create_recursive_tc( id() );
          }
          _initializing = true;
          // Member 0 is tk_string and member 1 is tk_wstring, matching write and read.
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
          _members[0] = new org.omg.CORBA.StructMember("keyName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
          _members[1] = new org.omg.CORBA.StructMember("keyValue", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
          _type = _orb().create_struct_tc(KeyAttrDefHelper.id(), "KeyAttrDef", _members);
          _initializing = false;
        }
      }
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/KeyAttrDef:1.0";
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
