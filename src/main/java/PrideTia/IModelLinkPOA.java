/*
 * Server-side skeleton for IModelLink. The ORB hands each incoming request to _invoke by operation
 * name. _invoke looks the name up in _methods and sends the request either to this class's static
 * decoder or, for inherited operations, to IModelActivityElementPOA's decoder. Each decoder reads
 * the arguments from the request, calls the abstract operation that a subclass implements, and
 * writes the result into the reply. _this narrows the servant's reference to IModelLink, and
 * _all_interfaces reports both repository ids, so the object answers _is_a for either interface.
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

public abstract class  IModelLinkPOA extends Servant
	implements InvokeHandler,  IModelLinkOperations
{

	/**
	 * Obtains the servant's object reference from the base Servant and converts it with the
	 * checked narrow.
	 */
	public  IModelLink _this()
	{
		return  IModelLinkHelper.narrow(super._this_object());
	}

	public  IModelLink _this(ORB orb)
	{
		return  IModelLinkHelper.narrow(super._this_object(orb));
	}

        /**
         * Ignores both arguments, so every object of this servant type reports the same ids, most
         * derived first.
         */
        @Override
        public String[] _all_interfaces(POA poa, byte[] objectId) {
            return __ids;
        }

        
	private static String[] __ids = 
    {
  "IDL:PrideTia/IModelLink:1.0", "IDL:PrideTia/IModelActivityElement:1.0"
    };

	// operation name -> {0 = own operation, 1 = inherited from IModelActivityElement; method index}
	private static Dictionary _methods = new Hashtable();
	static
	{
		_methods.put("IsetEvent", new int[]{0, 0});
		_methods.put("IgetEvent", new int[]{0, 1});
		_methods.put("IsetGuardCondition", new int[]{0, 2});
		_methods.put("IgetGuardCondition", new int[]{0, 3});
		_methods.put("IsetExceptionName", new int[]{0, 4});
		_methods.put("IgetExceptionName", new int[]{0, 5});
		_methods.put("IgetType", new int[]{1, 0});
		_methods.put("IgetId", new int[]{1, 1});
		_methods.put("IsetLabel", new int[]{1, 2});
		_methods.put("IgetLabel", new int[]{1, 3});
		_methods.put("IsetDescription", new int[]{1, 4});
		_methods.put("IgetDescription", new int[]{1, 5});
	}

	/**
	 * Example: "IgetLabel" maps to {1, 3}, so IModelActivityElementPOA decodes index 3, while
	 * "IgetEvent" maps to {0, 1} and is handled by case 1 below. A name missing from the table, or
	 * an unknown group number, raises BAD_OPERATION.
	 */
	public OutputStream _invoke(String method, 
		final InputStream _input, 
		final ResponseHandler _handler)
	{
		final int [] tmp = (int [])_methods.get(method);
 		if (tmp == null)
 		{
 			throw new BAD_OPERATION();
 		}
 		switch (tmp[0])
 		{
 		case 0:
			return _invoke(this, tmp[1], _input, _handler);
		case 1:
			return IModelActivityElementPOA._invoke(this, tmp[1], _input, _handler);
 		default:
 			throw new BAD_OPERATION();
 		}
 	}

	/**
	 * The case numbers must match the second value stored in _methods for group 0. Setters read
	 * their single string argument before calling the operation and send an empty reply. Getters
	 * call the operation first and then write the returned string into the reply.
	 */
	public static OutputStream _invoke(
		final  IModelLinkOperations _self, 
         final int _method_id, 
         final InputStream _input,
         final ResponseHandler _handler)
     {
       OutputStream _output = null ;
       switch(_method_id)
        {

          case 0: {
             final java.lang.String event = _input.read_string();
             _self.IsetEvent(event);
             _output = _handler.createReply();
             return  _output;
            }

          case 1: {

              final java.lang.String _result = _self.IgetEvent();
              _output = _handler.createReply();
              _output.write_string(_result);
              return  _output;
            }

          case 2: {
             final java.lang.String condition = _input.read_string();
             _self.IsetGuardCondition(condition);
             _output = _handler.createReply();
             return  _output;
            }

          case 3: {

              final java.lang.String _result = _self.IgetGuardCondition();
              _output = _handler.createReply();
              _output.write_string(_result);
              return  _output;
            }

          case 4: {
             final java.lang.String name = _input.read_string();
             _self.IsetExceptionName(name);
             _output = _handler.createReply();
             return  _output;
            }

          case 5: {

              final java.lang.String _result = _self.IgetExceptionName();
              _output = _handler.createReply();
              _output.write_string(_result);
              return  _output;
            }

          // Reached only if _methods holds a group 0 index that has no case here.
          default:
              throw new org.omg.CORBA.BAD_OPERATION();
           } // End switch 
       } 

  // methods from  IModelLink
  public abstract java.lang.String IgetExceptionName();
  /**
   * Implemented by a subclass such as IModelLinkPOATie and called by the decoders above.
   */
  public abstract void IsetExceptionName(java.lang.String name);
  public abstract java.lang.String IgetGuardCondition();
  public abstract void IsetGuardCondition(java.lang.String condition);
  public abstract java.lang.String IgetEvent();
  public abstract void IsetEvent(java.lang.String event);

  // methods from  IModelActivityElement
  public abstract int IgetType();
  public abstract int IgetId();
  public abstract void IsetLabel(java.lang.String label);
  public abstract java.lang.String IgetLabel();
  public abstract void IsetDescription(java.lang.String description);
  public abstract java.lang.String IgetDescription();
} // class  IModelLinkPOA
