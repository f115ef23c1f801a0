package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Static helpers to narrow, bind, stream and wrap in an Any the ITimeOutEvent object references.
 */
public final class ITimeOutEventHelper
{
  private static TypeCode _type;
  private static boolean _initializing;


  /**
   * Narrow method to convert the passed Object to the type ITimeOutEvent.
   * If the Object is not of the correct type, BAD_PARAM is thrown.
   */

  public static ITimeOutEvent narrow (org.omg.CORBA.Object obj)
  {
    return narrow(obj, false);
  }


  /**
   * Helper method for both narrow and unchecked_narrow.
   */
  private static ITimeOutEvent narrow (org.omg.CORBA.Object obj, boolean is_a)
  {
    // A null reference narrows to null instead of throwing.
    if (obj == null)
      return null;

    // An object that already implements the interface, such as a local one, is returned as is and
    // no stub is created.
    if (obj instanceof ITimeOutEvent)
      return (ITimeOutEvent)obj;


    // A checked narrow asks the object whether it supports this repository id, which can be a
    // remote call. An unchecked narrow trusts the caller and skips that.
    if (is_a || obj._is_a(id()))
    {
  	// The cast assumes every reference reaching this point is an ObjectImpl; anything else fails
  	// with ClassCastException.
  	ObjectImpl _obj = (ObjectImpl)obj;
  	_ITimeOutEventStub result = new _ITimeOutEventStub();
  	// The new stub shares the original delegate, so both refer to the same target object.
  	org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
  	((ObjectImpl) result)._set_delegate(_delegate);
  	return result;
    }
    else
      throw new org.omg.CORBA.BAD_PARAM();

  }


  /**
   * Method to unchecked_narrow the passed Object to type ITimeOutEvent
   * without checking its repository id.
   */

  public static ITimeOutEvent unchecked_narrow (org.omg.CORBA.Object obj)
  {
    return narrow(obj, true);
  }


  /**
   * Method to bind to a ITimeOutEvent with no name, host or options.
   */

  public static ITimeOutEvent bind(org.omg.CORBA.ORB orb)
  {
    return bind(orb, null, null, null);
  }


  /**
   * Method to bind to a ITimeOutEvent by name, with no host or options.
   */

  public static ITimeOutEvent bind(org.omg.CORBA.ORB orb, String name)
  {
    return bind(orb, name, null, null);
  }


  /**
   * Method to bind to a ITimeOutEvent by name on the given host.
   * The ORB must be a VisiBroker ORB.
   */

  public static ITimeOutEvent bind(org.omg.CORBA.ORB orb, String name, String host, BindOptions _options)
  {
    // Binding works only with an ORB of class com.inprise.vbroker.CORBA.ORB. Any other ORB is
    // rejected with BAD_PARAM.
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();
    // Narrowed unchecked because the bind already named this interface's repository id.
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
  }


  /**
   * Method to bind to a ITimeOutEvent by POA name and object id, with no host or options.
   */

  public static ITimeOutEvent bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
  {
    return bind(orb, fullPoaName, oid, null, null);
  }


  /**
   * Method to bind to a specified ITimeOutEvent.
   * Calling bind with a poaName set to a valid poaName and an oid set to a valid oid on the specified host.
   */

  public static ITimeOutEvent bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
  {
    if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
      throw new org.omg.CORBA.BAD_PARAM();
    // This bind locates the object by POA name and object id, not by repository id. Its type is
    // still not checked by the unchecked narrow.
    return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
  }


  public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
  {
    return (java.lang.Object) read(istream);
  }


  public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
  {
    if (!(obj instanceof ITimeOutEvent))
      throw new org.omg.CORBA.BAD_PARAM();
    write(ostream, (ITimeOutEvent)obj);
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
    // The argument-less ORB.init() returns the process-wide singleton ORB, used here only to
    // create the TypeCode.
    return ORB.init();
  }

  /**
   * Read the ITimeOutEvent from a stream.
   */

  public static ITimeOutEvent read(org.omg.CORBA.portable.InputStream _input)
  {
    // The stub class is looked up once and cached, then passed to read_Object. The result is
    // narrowed unchecked.
    return ITimeOutEventHelper.narrow(_input.read_Object(ITimeOutEventStubClass == null ? (ITimeOutEventStubClass = loadClass("PrideTia._ITimeOutEventStub")) : ITimeOutEventStubClass), true);
  }


  /**
   * Write the ITimeOutEvent to a stream.
   */

  public static void write(org.omg.CORBA.portable.OutputStream _output, ITimeOutEvent _vis_value)
  {
    // Only a CORBA 2.3 portable stream is accepted.
    if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
      throw new org.omg.CORBA.BAD_PARAM();
    // Null passes this check; a non-null value must be an ObjectImpl.
    if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
      throw new org.omg.CORBA.BAD_PARAM();
    _output.write_Object(_vis_value);
  }


  public static void insert(org.omg.CORBA.Any any, ITimeOutEvent _vis_value)
  {
    any.insert_Object(_vis_value, type());
  }


  public static ITimeOutEvent extract(org.omg.CORBA.Any any)
  {
    org.omg.CORBA.Object _obj = any.extract_Object();
    // Uses the checked narrow, so an Any holding some other interface gives BAD_PARAM.
    ITimeOutEvent _vis_value = narrow(_obj);
    return _vis_value;
  }


  public static TypeCode type()
  {
    if (_type == null)
    {
    // Lazy creation under a lock on the TypeCode class object. The inner check keeps two threads
    // that both passed the outer check from creating it twice.
    synchronized ( typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
    {
      if (_type == null)
      {
       _type = _orb().create_interface_tc(id(), "ITimeOutEvent");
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
    return "IDL:PrideTia/ITimeOutEvent:1.0";
  }

	// cached class objects, loaded on first use
	static Class ITimeOutEventStubClass;
	static Class typeCodeClass;
	/**
	 * ClassNotFoundException is rethrown as an Error, so callers need not handle a checked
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
