package PrideTia;

// Marshal/Unmarshal
public final class IByteArrayHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  private static boolean _working = false;

  //	Internal reference to the ORB
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  //	Read the IDL type into the Java value
  public static byte[] read(org.omg.CORBA.portable.InputStream _in)
  {
    // The length is a signed 32-bit prefix, so a negative value makes the array allocation throw
    // NegativeArraySizeException.
    int size = _in.read_long();

    byte[] seq0 = new byte[size];
    _in.read_octet_array(seq0, 0, size);
    return seq0;
  }

  //	Write the Java value into the stream
  public static void write(org.omg.CORBA.portable.OutputStream _out, byte[] val)
  {
    // The length prefix must come before the bytes, because read expects the same order; a null
    // array throws NullPointerException here.
    _out.write_long(val.length);
    _out.write_octet_array(val, 0, val.length);
  }

  //	Insert the Java value into the Any
  public static void insert(org.omg.CORBA.Any any, byte[] val)
  {
    any.type(type());
    any.insert_Streamable(new IByteArrayHolder(val));
  }

  //	Extract the Java value from the Any
  public static byte[] extract(org.omg.CORBA.Any any)
  {
    // A VisiBroker Any can hand back its streamable directly; any other Any is decoded from its
    // input stream.
    if (any instanceof com.inprise.vbroker.CORBA.Any)
    {
      IByteArrayHolder holder = new IByteArrayHolder();
      ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
      return holder.value;
    }

    return IByteArrayHelper.read(any.create_input_stream());
  }

  /**
   * Returns the (cached) TypeCode for PrideTia/IByteArray.
   * @return The TypeCode for this type.
   */
  static Class typeCodeClass = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // Locks on the TypeCode class object, so every helper that uses the same lock serialises
      // here.
      synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
      {
        if (_type == null) // Thread-safe
        {
          // Create the TypeCode
            org.omg.CORBA.TypeCode t1 = _orb().create_sequence_tc ( 0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet));
            _type = _orb().create_alias_tc ( id(), "IByteArray", t1 );
        }
      }
    }

    return _type;
  }

  /**
   * Returns the RepositoryId for this type.
   * @return The RepositoryId for this type.
   */
  public static String id()
  {
    return "IDL:PrideTia/IByteArray:1.0";
  } // id


  /*
   * Loads a class by name, rethrowing a missing class as NoClassDefFoundError
   */
   static Class classForName(String s)
   {
     try
     {
       return Class.forName(s);
     }
     catch (ClassNotFoundException cnfe)
     {
       throw new NoClassDefFoundError(cnfe.getMessage());
     }
   }

}
