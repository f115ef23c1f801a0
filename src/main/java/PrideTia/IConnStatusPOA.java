/*
 * Server-side skeleton for IConnStatus with a single read-only attribute. The ORB's _invoke looks
 * up the operation name in a static table, and the static _invoke calls Status() on the servant
 * and returns its int in a reply. The tie class reuses this dispatch through the static _invoke.
 */
package PrideTia;

import org.omg.CORBA.portable.OutputStream;

/**
 * Servant class for        : PrideTia.IConnStatus
 * 
 *      (IDL:PrideTia/IConnStatus:1.0)
 */
abstract public class IConnStatusPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IConnStatusOperations
{
    /**
     * Typed reference for this servant, obtained through the checked narrow.
     */
    public IConnStatus _this() 
    {
        return IConnStatusHelper.narrow(super._this_object());
    }
    
    public IConnStatus _this(org.omg.CORBA.ORB orb) 
    {
        return IConnStatusHelper.narrow(super._this_object(orb));
    }
    
    /**
     * Always reports the one repository id, ignoring the POA and object id.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
                                    byte[] objectId)
    {
        return __ids;
    }

    private static String[] __ids = { 
        "IDL:PrideTia/IConnStatus:1.0"
    };

    
    /**
     * Operation name to {group, case index}; only _get_Status is registered, so any other name,
     * including a setter, fails with BAD_OPERATION.
     */
    private static java.util.Dictionary _methods = new java.util.Hashtable();
    static
    {
        _methods.put("_get_Status", new int[] {0, 0});
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                                       org.omg.CORBA.portable.InputStream _input,
                                                       org.omg.CORBA.portable.ResponseHandler handler)
    {
        // A missing entry comes back as null and is turned into BAD_OPERATION.
        int [] method = (int [])_methods.get(opName);
        if(method == null)
            throw new org.omg.CORBA.BAD_OPERATION();
        
        switch(method[0])
        {
            case 0:
                return _invoke(this, method[1], _input, handler);
    
            default:
                throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

/**
 * _invoke() is a static method which is used in the attribute and operation dispatching
 * of the servant.
 *
 * |_self    - IN    : The Servant itself
 * |_method  - IN    : The method to be invoked.
 * |_input   - INOUT : The input stream.
 * |_handler - IN    : The response handler
 *
 */

    public static org.omg.CORBA.portable.OutputStream _invoke(IConnStatusOperations _self, 
                                                              int _method, 
                                                              org.omg.CORBA.portable.InputStream _input,
                                                              org.omg.CORBA.portable.ResponseHandler _handler)
    {
        // Reply stream returned to the caller.
        OutputStream _output = null;
        
        // Case 0 is the only index; it creates the reply only after Status() returns, so a servant
        // exception leaves no reply stream behind.
        switch(_method)
        {
            case 0:
            {
              int _result = _self.Status();
              _output = _handler.createReply();
              // The int result is written with write_long, IDL's 32-bit long.
              _output.write_long(_result);
              return _output;
            }
            default:
                throw new org.omg.CORBA.BAD_OPERATION();

        }

    }

    /**
     * Implemented by subclasses; the tie version forwards it to its delegate.
     */
    public abstract int Status();

}
