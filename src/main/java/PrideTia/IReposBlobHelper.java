/*
 * Converts generic CORBA object references into typed IReposBlob references and moves them through
 * streams and Any values. narrow returns the object itself if it already implements IReposBlob.
 * Otherwise it builds an _IReposBlobStub that shares the original reference's delegate, and checks
 * the repository id remotely first unless the unchecked path is taken. The bind methods get
 * references through the vbroker ORB's bind calls and narrow them unchecked. The stub class and
 * the TypeCode are created lazily on first use and cached in static fields.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IReposBlobHelper
{
    private static TypeCode _type;
    private static boolean _initializing = false;

    static Class reposBlobStubClass;
    static Class typeCodeClass;

    public static IReposBlob narrow (org.omg.CORBA.Object obj)
    {
	return narrow (obj, false);
    }

    public static IReposBlob unchecked_narrow (org.omg.CORBA.Object obj)
    {
	return narrow (obj, true);
    }

    /**
     * When the flag named is_a is true, the remote _is_a check is skipped; unchecked_narrow, read
     * and every bind overload pass true. If the check runs and fails, BAD_PARAM is thrown.
     */
    private static IReposBlob narrow (org.omg.CORBA.Object obj, boolean is_a)
    {
	if (obj == null)
	    return null;

	if (obj instanceof IReposBlob)
	    return (IReposBlob) obj;

	if (!is_a && !obj._is_a (id()))
	    throw  new BAD_PARAM ();

	ObjectImpl _obj  = (ObjectImpl) obj;

	_IReposBlobStub result;

	result = new _IReposBlobStub ();

	// Giving the stub the same delegate as obj makes calls on the stub reach the same object that
	// obj refers to.
	Delegate _delegate = _obj._get_delegate();
	((ObjectImpl) result)._set_delegate(_delegate);

	return  (IReposBlob) result;
    }

    public static IReposBlob bind (ORB orb)
    {
	return bind (orb, null, null, null);
    }

    public static IReposBlob bind (ORB orb, String name)
    {
	return bind (orb, name, null, null);
    }

    public static IReposBlob bind (ORB orb, String name, String host, BindOptions _options)
    {
	// Only the vbroker ORB subclass provides bind, so any other ORB instance gets BAD_PARAM.
	if (!((Object) orb instanceof com.inprise.vbroker.CORBA.ORB))
	    throw new BAD_PARAM ();
	return narrow (((com.inprise.vbroker.CORBA.ORB) (Object) orb)
			.bind (id(), name, host, _options), true);
    }

    public static IReposBlob bind (ORB orb, String fullPoaName, byte[] oid)
    {
	return bind (orb, fullPoaName, oid, null, null);
    }
    public static IReposBlob bind (ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
    {
	if (!((Object) orb instanceof com.inprise.vbroker.CORBA.ORB))
	    throw new BAD_PARAM ();
	return narrow (((com.inprise.vbroker.CORBA.ORB) (Object) orb).bind(fullPoaName, oid, host, _options), true);
    }
    public Object read_Object (InputStream istream)
    {
	return read (istream);
    }

    public void write_Object (OutputStream ostream, Object obj)
    {
	if (!(obj instanceof IReposBlob))
	    throw new BAD_PARAM ();
	write (ostream, (IReposBlob) obj);
    }

    public String get_id()
    {
	return id();
    }

    public TypeCode get_type()
    {
	return type();
    }

    /**
     * Calls the no-argument ORB.init() on each use; here it is needed only to build the TypeCode.
     */
    private static org.omg.CORBA.ORB _orb()
    {
            return ORB.init();
    }

    /**
     * The stub class is looked up by name on the first read and then cached, so later reads skip
     * Class.forName.
     */
    public static IReposBlob read(InputStream _input)
    {
	return narrow(_input.read_Object(reposBlobStubClass == null ?
					 (reposBlobStubClass = classForName("PrideTia._IReposBlobStub")) : reposBlobStubClass), true);
    }

    public static void write(OutputStream _output, IReposBlob value)
    {
	// A null value passes both checks and is written as a null object reference.
	if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
	    throw new BAD_PARAM();
	if (value != null && !(value instanceof ObjectImpl))
	    throw new BAD_PARAM();
	_output.write_Object(value);
    }

    public static void insert(Any any, IReposBlob value)
    {
	any.insert_Object(value, type());
    }

    public static IReposBlob extract(Any any)
    {
	org.omg.CORBA.Object _obj  = any.extract_Object();
	// Uses the checked narrow, so an Any holding a reference of another interface raises
	// BAD_PARAM.
	IReposBlob value = narrow(_obj);
	return  value;
    }

    public static TypeCode type()
    {
	// Locks on the TypeCode Class object. The second check inside the lock stops a thread that
	// waited on the lock from building the TypeCode again.
	if (_type == null)
	    synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
	    {
		if (_type == null)
		    _type = _orb().create_interface_tc(id(), "IReposBlob");
	    }
	return  _type;
    }

    public static String id()
    {
	return  "IDL:PrideTia/IReposBlob:1.0";
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so read and
     * type can do their lazy lookups without a throws clause.
     */
    static Class classForName(String className)
    {
	try
	{
	    return  Class.forName(className);
	}
	catch (ClassNotFoundException e)
	{
	    throw  new NoClassDefFoundError (e.getMessage());
	}
    }
}
