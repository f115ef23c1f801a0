/*
 * Server-side skeleton for the IBusinessObjectArray CORBA interface. The ORB hands each request to
 * the instance _invoke by operation name. That method looks up a two-int code in _methods and
 * passes the second int to the static _invoke. There, a switch reads the arguments from the input
 * stream, calls the matching abstract operation and writes either the result or a declared user
 * exception into a reply built by the ResponseHandler. The static map is filled once in the static
 * block and only read afterwards.
 */
package SydeFen;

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

public abstract class IBusinessObjectArrayPOA
 extends Servant
 implements InvokeHandler, IBusinessObjectArrayOperations
{

	/**
	 *  @return IBusinessObjectArray instance of IBusinessObjectArray
	 */
	public IBusinessObjectArray _this()
	{
			// super._this_object() gives the reference bound to this servant, and the helper's
			// narrow turns it into the typed interface.
			return IBusinessObjectArrayHelper.narrow(super._this_object());
	}
	
	/**
	 *  @return IBusinessObjectArray instance of IBusinessObjectArray
	 */
	public IBusinessObjectArray _this(ORB orb)
	{
			return IBusinessObjectArrayHelper.narrow(super._this_object(orb));
	}


public String[] _all_interfaces(POA poa, byte[] objectId)
{
	// The same static single-id array is returned whatever POA or object id is passed.
	return __ids;
}

	private static String[] __ids = 
	{
		"IDL:SydeFen/IBusinessObjectArray:1.0"
	};
		
	/** our dispatch map is a dictionary mapping of method names to integers
	 *  and then we use a switch
	 */
	  private static Dictionary _methods = new Hashtable<>();

	/**
	 * Each entry maps an operation name to {interface slot, method id}. The first value picks the
	 * case in the instance _invoke, where 0 means this interface. The second picks the case in the
	 * static _invoke. A new operation therefore needs an entry here and a case in both switches.
	 */
	static
	{
	    // 0
	    _methods.put("IdeleteBusinessObjectAtIndex",new int[]
	        { 0,0 });
	    // 1
	    _methods.put("IsetBusinessObjectAtIndex",new int[]
	        { 0,1 });
	    // 2
	    _methods.put("IgetSize",new int[]
	        { 0,2 });
	    // 3
	    _methods.put("Iduplicate",new int[]
	        { 0,3 });
	    // 4
	    _methods.put("IsetBusinessObject",new int[]
	        { 0,4 });
	    // 5
	    _methods.put("IgetBusinessObjectAtIndex",new int[]
	        { 0,5 });
	    // 6
	    _methods.put("IremoveAllElements",new int[]
	        { 0,6 });
	}

	public OutputStream _invoke(String opName,
							    InputStream _input,
							    ResponseHandler handler)
	{
	  // An unknown operation name yields null here, which is turned into BAD_OPERATION rather than
	  // left to fail with a NullPointerException.
	  int[] method = (int[]) _methods.get(opName);
	  
	  if( method == null )
	  	throw new BAD_OPERATION();

	  switch( method[0] )
	  {
	    case 0:  // SydeFen/IBusinessObjectArrayPOA
	      // Passing this as the operations target lets the static dispatcher serve any
	      // IBusinessObjectArrayOperations implementation.
	      return _invoke(this,method[1],_input,handler);
	    default:
	      throw new BAD_OPERATION();
	  }
	}
	
// methods for dispatching requests
public static OutputStream _invoke(
IBusinessObjectArrayOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
{
    OutputStream _output = null;
    // Arguments are read from _input in parameter order before the call. The normal reply stream
    // is created only after the operation returns, so a thrown declared exception gets an
    // exception reply instead. Any undeclared exception propagates out of this method.
    switch( _method_id )
    {
    // 0, IdeleteBusinessObjectAtIndex
        case 0: 
        {
            try
            {
		// An IDL long is read as a 32-bit Java int.
		int index = _input.read_long();
                _self.IdeleteBusinessObjectAtIndex(index);
                // A void operation gets a reply with no body.
                _output = _handler.createReply();
            }
            catch(IInvalidIndexException _exception )
            {
                // The exception reply body is written by the exception's helper, starting with its
                // repository id.
                _output = _handler.createExceptionReply();
                IInvalidIndexExceptionHelper.write(_output,_exception);
            }
            
            return _output;
        }
        // 1, IsetBusinessObjectAtIndex
        case 1: 
        {
            try
            {
		int index = _input.read_long();
		// The index must be read before the object, matching the order the caller wrote them.
		IBusinessObject inObj = IBusinessObjectHelper.read(_input);
                _self.IsetBusinessObjectAtIndex(index, inObj);
                _output = _handler.createReply();
            }
            catch(IInvalidIndexException _exception )
            {
                _output = _handler.createExceptionReply();
                IInvalidIndexExceptionHelper.write(_output,_exception);
            }
            catch(IInvalidBusinessObjectTypeException _exception )
            {
                _output = _handler.createExceptionReply();
                IInvalidBusinessObjectTypeExceptionHelper.write(_output,_exception);
            }
            
            return _output;
        }
        // 2, IgetSize
        case 2: 
        {
            // There is no try block because IgetSize declares no user exception.
            int _result =  _self.IgetSize();
            _output = _handler.createReply();
	    _output.write_long(_result);
            return _output;
        }
        // 3, Iduplicate
        case 3: 
        {
            try
            {
                IBusinessObjectArray _result =  _self.Iduplicate();
                _output = _handler.createReply();
                // The duplicate is sent back as an object reference, not by value.
                IBusinessObjectArrayHelper.write(_output,_result);
            }
            catch(ICxAccessError _exception )
            {
                _output = _handler.createExceptionReply();
                ICxAccessErrorHelper.write(_output,_exception);
            }
            
            return _output;
        }
        // 4, IsetBusinessObject
        case 4: 
        {
            try
            {
		IBusinessObject value = IBusinessObjectHelper.read(_input);
                _self.IsetBusinessObject(value);
                _output = _handler.createReply();
            }
            catch(IInvalidBusinessObjectTypeException _exception )
            {
                _output = _handler.createExceptionReply();
                IInvalidBusinessObjectTypeExceptionHelper.write(_output,_exception);
            }
            
            return _output;
        }
        // 5, IgetBusinessObjectAtIndex
        case 5: 
        {
            try
            {
		int index = _input.read_long();
                IBusinessObject _result =  _self.IgetBusinessObjectAtIndex(index);
                _output = _handler.createReply();
                IBusinessObjectHelper.write(_output,_result);
            }
            catch(IInvalidIndexException _exception )
            {
                _output = _handler.createExceptionReply();
                IInvalidIndexExceptionHelper.write(_output,_exception);
            }
            
            return _output;
        }
        // 6, IremoveAllElements
        case 6: 
        {
            // This operation takes no arguments, declares no exception and returns nothing, so the
            // reply is empty.
            _self.IremoveAllElements();
            _output = _handler.createReply();
            return _output;
        }
    default:
        // Reached for any method id outside 0 to 6.
        throw new BAD_OPERATION();
    }
}

	/**
	 * Subclasses supply these operations. Only the exceptions declared here are caught by the
	 * dispatcher and turned into exception replies.
	 */
	public abstract void IdeleteBusinessObjectAtIndex(int index) throws IInvalidIndexException;
	public abstract void IsetBusinessObjectAtIndex(int index,IBusinessObject inObj) throws IInvalidIndexException,IInvalidBusinessObjectTypeException;
	public abstract int IgetSize() ;
	public abstract IBusinessObjectArray Iduplicate() throws ICxAccessError;
	public abstract void IsetBusinessObject(IBusinessObject value) throws IInvalidBusinessObjectTypeException;
	public abstract IBusinessObject IgetBusinessObjectAtIndex(int index) throws IInvalidIndexException;
	public abstract void IremoveAllElements() ;
}
