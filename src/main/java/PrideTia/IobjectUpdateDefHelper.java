/*
 * Moves IobjectUpdateDef between CORBA streams, Anys and a lazily built struct TypeCode. The wire
 * form has no field names, so write and read must use the same field order and types: three
 * strings and two 32-bit CORBA longs. insert wraps the value in an IobjectUpdateDefHolder. extract
 * either fills a holder or reads the Any's stream directly.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;


public final class IobjectUpdateDefHelper
{
  private static boolean _inited = false;
  private static boolean _initing = false;
  private static TypeCode _type;
  private static boolean _initializing;
private static org.omg.CORBA.ORB _orb()
  {
          return org.omg.CORBA.ORB.init();
        }

public IobjectUpdateDefHelper ()
  {
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, IobjectUpdateDef s)
  {
    // The order is senderID, icsName, action, objectType, objectName, and read uses the same
    // order. s must not be null, or s.senderID throws NullPointerException.
    out.write_string(s.senderID);
    out.write_string(s.icsName);
    out.write_long(s.action);
    out.write_long(s.objectType);
    out.write_string(s.objectName);
  }

  public static IobjectUpdateDef read (org.omg.CORBA.portable.InputStream in)
  {
    // Each read builds a new struct, so the caller owns the result.
    IobjectUpdateDef result = new IobjectUpdateDef();
    result.senderID = in.read_string();
    result.icsName = in.read_string();
    result.action = in.read_long();
    result.objectType = in.read_long();
    result.objectName = in.read_string();
    return result;
  }

  public static void insert(org.omg.CORBA.Any any, IobjectUpdateDef s)
  {
    any.insert_Streamable(new IobjectUpdateDefHolder(s));
  }

  public static IobjectUpdateDef extract(final org.omg.CORBA.Any any)
  {
    // A vendor Any fills a holder through extract_Streamable. Any other Any is decoded by reading
    // its input stream with read.
    if(any instanceof com.inprise.vbroker.CORBA.Any)
    {
    IobjectUpdateDefHolder s_holder = new IobjectUpdateDefHolder();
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
          // _initializing is true only while the members are being built. A nested call on the
          // same thread, which the reentrant monitor lets through, gets a recursive TypeCode
          // referring to id() instead of building again.
          if (_initializing)
          {
            return _orb().create_recursive_tc( id() );
          }
          _initializing = true;
          // The member order and kinds match write and read. Both int fields map to tk_long.
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];
          _members[0] = new org.omg.CORBA.StructMember("senderID", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
          _members[1] = new org.omg.CORBA.StructMember("icsName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
          _members[2] = new org.omg.CORBA.StructMember("action", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          _members[3] = new org.omg.CORBA.StructMember("objectType", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
          _members[4] = new org.omg.CORBA.StructMember("objectName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
          _type = _orb().create_struct_tc(IobjectUpdateDefHelper.id(), "IobjectUpdateDef", _members);
          _initializing = false;
        }
      }
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:PrideTia/IobjectUpdateDef:1.0";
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
