/*
 * Receives incoming CORBA requests for the IReposBenchmark interface and routes them to abstract
 * benchmark operations that a subclass implements. The ORB calls _invoke with the operation name,
 * and the static _methods table turns that name into a pair of interface index and method id. The
 * static _invoke then reads the arguments in wire order, calls the operation, and writes either
 * the result or an ICwServerException into the reply. Because that static method accepts any
 * IReposBenchmarkOperations, a tie class can reuse the same dispatch. _this narrows the servant's
 * object reference to IReposBenchmark through IReposBenchmarkHelper.
 */
package PrideTia;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Subclasses supply the twenty-two operations declared below, and this class supplies the request
 * decoding and reply encoding around them.
 */
public abstract class IReposBenchmarkPOA
    extends Servant
    implements InvokeHandler, IReposBenchmarkOperations
{
    /**
     * Takes the object reference the Servant base produces for this servant and narrows it with
     * IReposBenchmarkHelper, so callers get a typed IReposBenchmark instead of a plain CORBA
     * object.
     */
    public IReposBenchmark _this()
    {
        return IReposBenchmarkHelper.narrow(super._this_object());
    }

    /**
     * Works like the no-argument form, except that the given ORB is passed on to _this_object.
     */
    public IReposBenchmark _this(ORB orb)
    {
        return IReposBenchmarkHelper.narrow(super._this_object(orb));
    }

    /**
     * Returns the same single repository id whatever POA or object id is passed, so every object
     * served by this class reports exactly one interface.
     */
    public String[] _all_interfaces(POA poa, byte[] oid)
    {
	return __ids;
    }

    /**
     * The one entry must match the repository id that clients and the helper use for
     * IReposBenchmark, or interface queries will not line up.
     */
    private static String[] __ids =
    {
	"IDL:PrideTia/IReposBenchmark:1.0" 
    };

    /**
     * The lookup yields {interface index, method id}. For example, "IsetStatus" maps to {0, 4}, so
     * the switch takes case 0 and the static _invoke runs case 4. A name missing from _methods
     * raises BAD_OPERATION before any argument is read from the stream.
     */
    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
    {
        int[] method = (int[]) _methods.get(opName);
        if (method == null)
            throw new BAD_OPERATION();

        // The table registers only interface index 0, so any other first value is rejected with
        // BAD_OPERATION.
        switch (method[0]) {
        case 0: // PrideTia/IReposBenchmark

            return _invoke(this, method[1], _input, handler);
        default:
            throw new BAD_OPERATION();
        }
    }

    /**
     * Each case must read arguments in exactly the order and types the client wrote them, because
     * the stream is read sequentially and one wrong read misparses every later field. A normal
     * reply is created only after the operation returns, so a thrown ICwServerException never
     * leaves a half-built reply. Instead an exception reply is made and the exception is written
     * into it. Exceptions of other types are not caught here and propagate out of this method.
     */
    public static OutputStream _invoke(IReposBenchmarkOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
    {	OutputStream _output = null;
        switch (_method_id)
	{
	    // Isave takes no arguments, so nothing is read from the input before the call.
	    case 21:
		try
		{
		    _self.Isave();
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 20:
		try
		{
		    String bmName1 = _input.read_string();
		    // The operation runs before createReply, so if it throws, the catch builds an
		    // exception reply and no result is written.
		    BenchmarkResultProperty _result = _self.IgetBenchOutputFile(bmName1);
		    _output = _handler.createReply();
		    BenchmarkResultPropertyHelper.write(_output, _result);
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 19:
		try
		{
		    String bmName1 = _input.read_string();
		    // The workload sequence follows the name string on the wire, and
		    // BenchWorkloadGenSeqHelper reads its length and elements from the stream.
		    BenchWorkloadGen components1[] = BenchWorkloadGenSeqHelper.read(_input);
		    _self.IgenerateWorkload(bmName1, components1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 18:
		try
		{
		    String bmName1 = _input.read_string();
		    BMBOProperty propList1[] = BMBOPropertySeqHelper.read(_input);
		    _self.IdeleteBO(bmName1,  propList1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 17:
		try
		{
		    String bmName1 = _input.read_string();
		    BMBOProperty boProp1[] = BMBOPropertySeqHelper.read(_input);
		    _self.IsetAllBO(bmName1,  boProp1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    // There is no try block because IgetAllBO declares no ICwServerException, so this case has
	    // only the normal reply path.
	    case 16:
	    {
		String bmName1 = _input.read_string();
		BMBOProperty _result[] = _self.IgetAllBO(bmName1);
		_output = _handler.createReply();
		BMBOPropertySeqHelper.write(_output, _result);
	    }
	    break;

	    case 15:
	    {
		String bmName1 			= _input.read_string();
		String componentName1 	= _input.read_string();
		// read_long reads a 32-bit CORBA long, which maps exactly to a Java int; both strings must
		// be read before it to keep the stream aligned.
		int 	 componentType1 	= _input.read_long();
		BenchProperty _result[] = _self.IgetComponentProperty(bmName1, componentName1, componentType1);
		_output = _handler.createReply();
		BenchPropertySeqHelper.write(_output, _result);
	    }
	    break;

	    case 14:
		try
		{
		    String bmName1 			= _input.read_string();
		    String componentName1 	= _input.read_string();
		    int 	 componentType1 	= _input.read_long();
		    // The properties to remove arrive as a sequence after the benchmark name, component
		    // name and component type.
		    BenchProperty property[] = BenchPropertySeqHelper.read(_input);
		    _self.IremoveComponentProperty(bmName1, componentName1, componentType1, property);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 13:
		try
		{
		    String bmName1 			= _input.read_string();
		    String componentName1 	= _input.read_string();
		    int 	 componentType1 	= _input.read_long();
		    BenchProperty componentProperties1[] = BenchPropertySeqHelper.read(_input);
		    _self.IsetComponentProperty(bmName1,componentName1,componentType1,componentProperties1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 12:
		try
		{
		    String bmName1 = _input.read_string();
		    BenchProperty propertiesToRemove1[] = BenchPropertySeqHelper.read(_input);
		    _self.IremoveGlobalProperty(bmName1, propertiesToRemove1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    // IgetGlobalProperty declares no ICwServerException, so this case builds only a normal
	    // reply.
	    case 11:
	    {
		String bmName1 = _input.read_string();
		BenchProperty _result[] = _self.IgetGlobalProperty(bmName1);
		_output = _handler.createReply();
		BenchPropertySeqHelper.write(_output, _result);
	    }
	    break;

	    case 10:
		try
		{
		    String bmName1 = _input.read_string();
		    BenchProperty properties1[] = BenchPropertySeqHelper.read(_input);
		    _self.IsetGlobalProperty(bmName1, properties1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 9:
		try
		{
		    String bmName1 				 = _input.read_string();
		    BMComponent components1[]  = BMComponentSeqHelper.read(_input);
		    _self.IremoveComponent(bmName1, components1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 8:
		try
		{
		    String bmName1 				= _input.read_string();
		    BMComponent components1[]  	= BMComponentSeqHelper.read(_input);
		    _self.IaddComponent(bmName1, components1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    // The extra braces only limit variable scope; the handling is the same as in the other
	    // cases that can throw.
	    case 7:
	    {
		try
		{
		    String bmName1 	= _input.read_string();
		    BMComponent _result[] = _self.IgetAllComponents(bmName1);
		    _output = _handler.createReply();
		    BMComponentSeqHelper.write(_output, _result);
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
	    }
	    break;

	    case 6:
		try
		{
		    String bmName1 		= _input.read_string();
		    // The type is read as a 32-bit CORBA long after the benchmark name.
		    int type1 	= _input.read_long();
		    _self.IsetType(bmName1, type1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    // IgetType declares no checked exception, and its int result is written directly as a
	    // CORBA long without a helper.
	    case 5:
	    {
		String bmName1 	= _input.read_string();
		int _result = _self.IgetType(bmName1);
		_output = _handler.createReply();
		_output.write_long(_result);
	    }
	    break;

	    case 4:
		try
		{
		    String bmName1 			= _input.read_string();
		    int on1 	= _input.read_long();
		    _self.IsetStatus(bmName1, on1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    // Like case 5, this has no exception path and writes the int status straight to the reply.
	    case 3:
	    {
		String bmName1= _input.read_string();
		int _result = _self.IgetStatus(bmName1);
		_output = _handler.createReply();
		_output.write_long(_result);
	    }
	    break;

	    case 2:
		try
		{
		    String bmName1 = _input.read_string();
		    _self.Idelete(bmName1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 1:
		try
		{
		    String bmName1 = _input.read_string();
		    _self.Icreate(bmName1);
		    _output = _handler.createReply();
		}
		catch (ICwServerException _exception)
		{
		    _output = _handler.createExceptionReply();
		    ICwServerExceptionHelper.write(_output, _exception);
		}
		break;

	    case 0:
	    {
		// IgetAllBenchMarks takes no arguments, so the input stream is not read.
		BenchConfig _result[] = _self.IgetAllBenchMarks();
		_output = _handler.createReply();
		BenchConfigSeqHelper.write(_output, _result);
	    }
	    break;

	    // Ids from the table are always in 0 to 21, so this branch is reached only when the static
	    // method is called directly with another id.
	    default:
		throw new BAD_OPERATION();
	}
	// Every listed case assigns _output before its break, either a normal reply or an exception
	// reply, unless an uncaught exception leaves the method first.
	return _output;
    }

    /**
     * Filled once by the static block when the class loads and only read afterwards; Hashtable
     * methods are synchronized, so request threads can share the lookups.
     */
    private static Dictionary _methods = new Hashtable();

    /**
     * Each id here must match a case label in the static _invoke, because renumbering only one
     * side would send requests to the wrong operation.
     */
    static
    {
	_methods.put("IgetAllBenchMarks", new int[] {0, 0});
         _methods.put("Icreate", new int[] {0, 1});
         _methods.put("Idelete", new int[] {0, 2});
         _methods.put("IgetStatus", new int[] {0, 3});
         _methods.put("IsetStatus", new int[] {0, 4});
         _methods.put("IgetType", new int[] {0, 5});
         _methods.put("IsetType", new int[] {0, 6});
         _methods.put("IgetAllComponents", new int[] {0, 7});
         _methods.put("IaddComponent", new int[] {0, 8});
         _methods.put("IremoveComponent", new int[] {0, 9});
	   _methods.put("IsetGlobalProperty", new int[] {0, 10});
         _methods.put("IgetGlobalProperty", new int[] {0, 11});
         _methods.put("IremoveGlobalProperty", new int[] {0, 12});
         _methods.put("IsetComponentProperty", new int[] {0, 13});
         _methods.put("IremoveComponentProperty", new int[] {0, 14});
         _methods.put("IgetComponentProperty", new int[] {0, 15});
	   _methods.put("IgetAllBO", new int[] {0, 16});
         _methods.put("IsetAllBO", new int[] {0, 17});
         _methods.put("IdeleteBO", new int[] {0, 18});
         _methods.put("IgenerateWorkload", new int[] {0, 19});
         _methods.put("IgetBenchOutputFile", new int[] {0, 20});
	   _methods.put("Isave", new int[] {0, 21});
    }

    // returns all benchmarks

    public abstract BenchConfig[] IgetAllBenchMarks();

    // creates a benchmark with the given name

    public abstract void Icreate(String bmName) throws  ICwServerException;

    // deletes the benchmark with the given name

    public abstract void Idelete(String bmName) throws  ICwServerException;

    // returns the status of a given benchmark
    public abstract int IgetStatus(String bmName);

    // sets the status of a given benchmark
    public abstract void IsetStatus(String bmName, int on) throws  ICwServerException;

    // returns the type of a given benchmark
    public abstract int IgetType(String bmName);

    // sets the type of a given benchmark
    public abstract void IsetType(String bmName, int type) throws  ICwServerException;

    // returns all components of the named benchmark
    public abstract BMComponent[] IgetAllComponents(String bmName) throws  ICwServerException;

    // adds the given components to the named benchmark
    public abstract void IaddComponent(String bmName,  BMComponent components[]) throws  ICwServerException;

    // removes the given components from the named benchmark
    public abstract void IremoveComponent(String bmName,  BMComponent components[]) throws  ICwServerException;

    // sets properties at the benchmark level
    public abstract void IsetGlobalProperty(String bmName,  BenchProperty properties[]) throws  ICwServerException;

    // gets the properties at the benchmark level
    public abstract  BenchProperty[] IgetGlobalProperty(String bmName);

    // removes benchmark level properties
    public abstract void IremoveGlobalProperty(String bmName,  BenchProperty propertiesToRemove[]) throws  ICwServerException;

    //set the component property
    public abstract void IsetComponentProperty(String bmName, String componentName, int componentType,  BenchProperty componentProperties[]) throws  ICwServerException;


    //remove the component property
    public abstract void IremoveComponentProperty(String bmName, String componentName, int componentType,  BenchProperty property[]) throws  ICwServerException;

    //get the component property
    public abstract  BenchProperty[] IgetComponentProperty(String bmName, String componentName, int componentType);

    // returns the BO properties
    public abstract  BMBOProperty[] IgetAllBO(String bmName) ;

    // sets the BO properties
    public abstract void IsetAllBO(String bmName,  BMBOProperty boProp[]) throws  ICwServerException;

    // removes the given BO properties
    public abstract void IdeleteBO(String bmName,  BMBOProperty propList[]) throws  ICwServerException;

    // generates the workload for the named benchmark
    public abstract void IgenerateWorkload(String bmName,  BenchWorkloadGen components[]) throws  ICwServerException;

    /**
     * Dispatched as method id 20, and the returned BenchmarkResultProperty is written into the
     * reply with BenchmarkResultPropertyHelper.
     */
    public abstract  BenchmarkResultProperty IgetBenchOutputFile(String bmName) throws  ICwServerException;

    // saves the benchmark information
    public abstract void Isave() throws  ICwServerException;
}
