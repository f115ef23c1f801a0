package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Static helpers to narrow, bind, stream and wrap in an Any the ITimerEvent object references.
 */
public final class ITimerEventHelper
{
  private static TypeCode _type;
  private static boolean _initializing;


  /**
   * Narrow method to convert the passed Object to the type ITimerEvent.
   * If the Object is not of the correct type, BAD_PARAM is thrown.
   */

  public static ITimerEvent narrow (org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }


  /**
   * Method to unchecked_narrow the passed Object to type ITimerEvent
   * without checking its repository id.
   */

  public static ITimerEvent unchecked_narrow (org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }


  /**
   * Helper method for both narrow and unchecked_narrow.
   */
  private static ITimerEvent narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    // A null reference narrows to null instead of throwing.
    if (obj == null)
      return null;

    // An object that already implements ITimerEvent is returned directly without a stub.
    if (obj instanceof ITimerEvent)
      return (ITimerEvent)obj;


    // The checked path asks the object about this repository id, which can be a remote call. The
    // unchecked path skips that and trusts the caller.
    if (is_a || obj._is_a(id()))
    {
  	// The cast assumes a non-local reference is an ObjectImpl; otherwise ClassCastException.
  	ObjectImpl _obj = (ObjectImpl)obj;
  	_ITimerEventStub result = new _ITimerEventStub();
  	// The stub takes over the original delegate, so it reaches the same target object.
  	org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
  	((ObjectImpl) result)._set_delegate(_delegate);
  	return result;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM();

  }


  /**
   * Method to bind to a ITimerEvent with no name, host or options.
   */

  public static ITimerEvent bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }


  /**
   * Method to bind to a ITimerEvent by name, with no host or options.
   */

  public static ITimerEvent bind(org.omg.CORBA.ORB orb, String name)
  {
    return bind(orb, name, null, null);
  }


  /**
   * Method to bind to a ITimerEvent by name on the given host.
   * The ORB must be a VisiBroker ORB.
   */

  public static ITimerEvent bind(org.omg.CORBA.ORB orb, String name, String host, BindOptions _options)
  {
    // Only an ORB of class com.inprise.vbroker.CORBA.ORB can bind. Others get BAD_PARAM.
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();
    // The bind already used this interface's id, so the result is narrowed unchecked.
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
  }


  /**
   * Method to bind to a ITimerEvent by POA name and object id, with no host or options.
   */

  public static ITimerEvent bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
  {
    return bind(orb, fullPoaName, oid, null, null);
  }


  /**
   * Method to bind to a specified ITimerEvent.
   * Calling bind with a poaName set to a valid poaName and an oid set to a valid oid on the specified host.
   */

  public static ITimerEvent bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();
    // The object is located by POA name and object id; its type is not verified by this unchecked
    // narrow.
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
  }


  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
  {
    return (java.lang.Object) read(istream);
  }


  public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
  {
    if (!(obj instanceof ITimerEvent))
      throw new org.omg.CORBA.BAD_PARAM();
    write(ostream, (ITimerEvent)obj);
  }


  public java.lang.String get_id()
  {
    return id();
  }


  public org.omg.CORBA.TypeCode get_type()
  {
    return type();
  }

  private static ORB _orb()
  {
    // The argument-less ORB.init() gives the singleton ORB, used only to build the TypeCode.
    return ORB.init();
  }

  /**
   * Read the ITimerEvent from a stream.
   */

  public static ITimerEvent read(org.omg.CORBA.portable.InputStream _input)
  {
    // The stub class is resolved once and cached for read_Object. The result is narrowed
    // unchecked.
    return ITimerEventHelper.narrow(_input.read_Object(ITimerEventStubClass == null ? (ITimerEventStubClass = loadClass("PrideTia._ITimerEventStub")) : ITimerEventStubClass), true);
  }


  /**
   * Write the ITimerEvent to a stream.
   */

  public static void write(org.omg.CORBA.portable.OutputStream _output, ITimerEvent _vis_value)
  {
    // A plain portable OutputStream is rejected; a CORBA 2.3 stream is required.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new org.omg.CORBA.BAD_PARAM();
    // Null is allowed through; a non-null value must be an ObjectImpl.
    if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
      throw new org.omg.CORBA.BAD_PARAM();
    _output.write_Object(_vis_value);
  }


  public static void insert(org.omg.CORBA.Any any, ITimerEvent _vis_value)
  {
    any.insert_Object(_vis_value, type());
  }


  public static ITimerEvent extract(org.omg.CORBA.Any any)
  {
    org.omg.CORBA.Object _obj = any.extract_Object();
    // The checked narrow throws BAD_PARAM if the Any holds a different interface.
    ITimerEvent _vis_value = narrow(_obj);
    return _vis_value;
  }


  public static TypeCode type()
  {
    if (_type == null)
    {
    // Double-checked lazy init under a lock on the TypeCode class object, so the TypeCode is
    // created at most once.
    synchronized ( typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
    {
      if (_type == null)
      {
       _type = _orb().create_interface_tc(id(), "ITimerEvent");
      }
    }
    }
    return _type;
  }

  /**
   * Returns a constant string with the ID of the object.
   */

  public static java.lang.String id()
  {
    return "IDL:PrideTia/ITimerEvent:1.0";
  }

	// cached class objects, loaded on first use
	static Class ITimerEventStubClass;
	static Class typeCodeClass;
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so callers handle no checked
	 * exception.
	 */
	static Class loadClass(String className) 
	{
			 try
			 {
				return Class.forName(className);
			 }	 
			 catch ( ClassNotFoundException e )	 
			 {
				   throw new NoClassDefFoundError(e.getMessage());
			 }
	}	

}
