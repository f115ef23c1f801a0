/*
 * Server-side base for IReposConnMappingEnum servants. The ORB calls _invoke with an operation
 * name, which a static table maps to a method index. The call is then dispatched to the subclass's
 * IhasMoreElements or InextElement, and the result or an ICxServerError is written to the reply
 * stream. _this turns the servant into an object reference through the helper's narrow.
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

public abstract class IReposConnMappingEnumPOA
    extends Servant
    implements InvokeHandler,
               IReposConnMappingEnumOperations

{
    public IReposConnMappingEnum _this()
    {
        return IReposConnMappingEnumHelper.narrow(super._this_object());
    }

    public IReposConnMappingEnum _this(ORB orb)
    {
        return IReposConnMappingEnumHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return __ids;
    }

    public abstract IReposConnMapping InextElement()
        throws ICxServerError;
    public abstract boolean IhasMoreElements();

    private static String[] __ids =
        {
            "IDL:PrideTia/IReposConnMappingEnum:1.0"
        };
    /**
     * Maps each operation name to a pair: the first number selects the branch in the instance
     * _invoke, the second the case in the static _invoke. Lookup is by exact, case-sensitive name,
     * and any other name gives BAD_OPERATION.
     */
    private static Dictionary _methods = new Hashtable();
    static
    {
        _methods.put("IhasMoreElements", new int[] {0, 0});
        _methods.put("InextElement", new int[] {0, 1});
    }

    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
    {
        int[] method = (int [])_methods.get(opName);
        if (method == null)
        {
            throw new BAD_OPERATION();
        }
        switch (method[0])
        {
        case 0:
            return _invoke(this, method[1], _input, handler);
        }
        throw new BAD_OPERATION();
    }

    /**
     * Being static, this works on any IReposConnMappingEnumOperations, not only this servant. For
     * example, InextElement maps to {0, 1} and lands in case 1, where a thrown ICxServerError
     * becomes an exception reply instead of a normal one.
     */
    public static OutputStream _invoke(IReposConnMappingEnumOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
    {
        OutputStream _output = null;
        switch (_method_id)
        {
        case 0: // IhasMoreElements
        {
            boolean _result = _self.IhasMoreElements();
            _output = (OutputStream) _handler.createReply();
            _output.write_boolean(_result);
            return _output;
        }

        case 1: // InextElement
        {
            try
            {
                IReposConnMapping _result = _self.InextElement();
                _output = (OutputStream) _handler.createReply();
                IReposConnMappingHelper.write(_output, _result);
            }
            catch(ICxServerError _exception)
            {
                _output = (OutputStream) _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            return _output;
        }

        default:
        {
            throw new BAD_OPERATION();
        }
        }
    }
} // class IReposConnMappingEnumPOA
