/*
 * Converts CORBA object references to the ICollaboration interface and moves them through streams
 * and Any values. Every path that yields an ICollaboration ends in the private narrow. That method
 * returns null for null, returns an existing ICollaboration unchanged, and otherwise wraps the
 * reference's delegate in a new _ICollaborationStub. The checked paths (narrow, extract) first ask
 * the remote object whether it supports id(), while bind, read and unchecked_narrow skip that
 * round trip. The TypeCode is built once, on first request, and then reused.
 */
package PrideTia;

// Marshal/Unmarshal
public final class ICollaborationHelper
{
  public static ICollaboration narrow(org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  } // static narrow

  //	Generic Narrow method
  public static ICollaboration unchecked_narrow(org.omg.CORBA.Object obj)
  {
    return narrow (obj, true);
  }

  /**
   * When is_a is false, a reference that is not already an ICollaboration must pass a remote _is_a
   * check against id(), or BAD_PARAM is thrown; when true, that check is skipped.
   */
  private static ICollaboration narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    if (obj == null)
    {
      return null;
    }
    else if (obj instanceof ICollaboration)
    {
      return (ICollaboration) obj;
    }
    else if (!is_a && !obj._is_a(id()))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    else
    {
      // The new stub shares the original delegate, so it talks to the same remote object without
      // another lookup.
      org.omg.CORBA.portable.ObjectImpl objectImpl = (org.omg.CORBA.portable.ObjectImpl) obj;
      _ICollaborationStub stub = new _ICollaborationStub();
      org.omg.CORBA.portable.Delegate delegate = objectImpl._get_delegate();
      stub._set_delegate(delegate);
      return (ICollaboration) stub;
    }
  }


  public static ICollaboration bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }

  public static ICollaboration bind(org.omg.CORBA.ORB orb, java.lang.String name)
  {
    return bind(orb, name, null, null);
  }

  public static ICollaboration bind(org.omg.CORBA.ORB orb, java.lang.String name, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions options)
  {
    // Binding by name, or by POA name and object id, relies on the VisiBroker ORB's bind; any
    // other ORB yields BAD_PARAM.
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    else
    {
      org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, options);
      // The bound reference is narrowed without the remote type check.
      return narrow(obj, true);
    }
  }

  public static ICollaboration bind(org.omg.CORBA.ORB orb, java.lang.String poa_name, byte[] oid)
  {
    return bind(orb, poa_name, oid, null, null);
  }

  public static ICollaboration bind(org.omg.CORBA.ORB orb, java.lang.String poa_name, byte[] oid, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    else
    {
      org.omg.CORBA.Object obj = ((com.inprise.vbroker.CORBA.ORB)orb).bind(poa_name, oid, host, options);
      return narrow(obj, true);
    }
  }

  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream in)
  {
    return read((org.omg.CORBA.portable.InputStream)in);
  }

  public void write_Object(org.omg.CORBA.portable.OutputStream out, java.lang.Object obj)
  {
    if (!(obj instanceof ICollaboration))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    write(out, (ICollaboration)obj);
  } // write_Object

  public java.lang.String get_id()
  {
    return id();
  }

  public org.omg.CORBA.TypeCode get_type()
  {
    return type();
  }

  //	Internal reference to the ORB
  private static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  //	Read the IDL type into the Java value
  static Class stubClass = null;
  public static ICollaboration read(org.omg.CORBA.portable.InputStream in)
  {
    // The stub class is loaded once and cached, then handed to read_Object so the stream can build
    // a typed stub; the result is narrowed unchecked.
    return narrow(in.read_Object(stubClass == null ? (stubClass = classForName("PrideTia._ICollaborationStub")) : stubClass), true);
  } // read

  // Write the Java value into the stream
  public static void write(org.omg.CORBA.portable.OutputStream out, ICollaboration val)
  {
    // Writing needs a CORBA 2.3 stream; a null value passes both checks and is written as a null
    // reference.
    if (!(out instanceof org.omg.CORBA_2_3.portable.OutputStream))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    else if (val != null && !(val instanceof org.omg.CORBA.portable.ObjectImpl))
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
    else
    {
      out.write_Object(val);
    }
  } // write

  // Insert the Java value into the Any
  public static void insert(org.omg.CORBA.Any any, ICollaboration val)
  {
    any.insert_Object((org.omg.CORBA.Object)val, type());
  }

  // Extract the Java value from the Any
  public static ICollaboration extract(org.omg.CORBA.Any any)
  {
    org.omg.CORBA.Object obj = any.extract_Object();
    return narrow(obj);
  }

  // Return the TypeCode for this type
  private static org.omg.CORBA.TypeCode typeCode = null;
  private static boolean initializing = false;
  static Class typeCodeClass = null;
  public static org.omg.CORBA.TypeCode type()
  {
    // Checked once without locking, then again inside the lock, so two threads racing on first use
    // create only one TypeCode; the lock is the TypeCode class object.
    if (typeCode == null)
    {
      synchronized (typeCodeClass != null ? typeCodeClass :
			       (typeCodeClass = classForName("org.omg.CORBA.TypeCode")))
      {
	if (typeCode == null)
	  typeCode = _orb().create_interface_tc ( id(), "ICollaboration" );
      }
    }
    return typeCode;
  }

  public static java.lang.String id()
  {
    return "IDL:PrideTia/ICollaboration:1.0";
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
       // A missing class surfaces as an Error rather than a checked exception, so callers need no
       // throws clause.
       throw new NoClassDefFoundError(cnfe.getMessage());
     }
   }

} // class ICollaborationHelper
