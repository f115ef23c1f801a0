/*
 * Serves remote calls for the PrideTia/IModelNode interface, which also carries the operations of
 * IModelActivityElement. An incoming request's operation name is looked up in a static table that
 * yields an interface group and an operation index. Group 0 is decoded by the static _invoke in
 * this class, and group 1 is passed to IModelActivityElementPOA._invoke. Each case reads its
 * arguments from the request stream, calls the matching abstract operation on the target, and
 * writes any result into a reply stream taken from the response handler. A concrete subclass, or
 * the tie subclass that forwards to a delegate, supplies all 26 operations.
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

public abstract class IModelNodePOA extends Servant
    implements InvokeHandler, IModelNodeOperations
{
    /**
     * Gets this servant's object reference from the Servant base and narrows it through
     * IModelNodeHelper to the IModelNode type.
     */
    public IModelNode _this() {
        return IModelNodeHelper.narrow(super._this_object());
    }

    /**
     * Same as the no-argument form, but the reference is obtained through the given ORB.
     */
    public IModelNode _this(ORB orb) {
        return IModelNodeHelper.narrow(super._this_object(orb));
    }

    /**
     * Returns the repository ids of the interfaces supported by this servant.
     */
    public String[] _all_interfaces(POA poa, byte[] objectID) {
        // Hands every caller the same static array. The most derived interface comes first, then
        // the inherited one.
        return __ids;
    }

    /**
     * These are the two repository ids, one for each dispatch group in _methods: group 0 is this
     * interface and group 1 is the inherited element interface.
     */
    private static String[] __ids = { 
        "IDL:PrideTia/IModelNode:1.0", 
        "IDL:PrideTia/IModelActivityElement:1.0"
    };

    // Static Structures

    private static Dictionary _methods = new Hashtable();
    static {
        // Each value is {group, index}. Group 0 indexes 0 to 19 must equal the case labels of the
        // static _invoke below, so renumbering one side without the other sends requests to the
        // wrong operation.
        _methods.put("IsetCodeFragment", new int[]{0, 0});
        _methods.put("IgetCodeFragment", new int[]{0, 1});
        _methods.put("IsetIteratorVariable", new int[]{0, 2});
        _methods.put("IgetIteratorVariable", new int[]{0, 3});
        _methods.put("IsetIteratorBusinessObj", new int[]{0, 4});
        _methods.put("IgetIteratorBusinessObj", new int[]{0, 5});
        _methods.put("IsetIteratorType", new int[]{0, 6});
        _methods.put("IgetIteratorType", new int[]{0, 7});
        _methods.put("IsetRegBusObjName", new int[]{0, 8});
        _methods.put("IgetRegBusObjName", new int[]{0, 9});
        _methods.put("IsetRegBusObjVerb", new int[]{0, 10});
        _methods.put("IgetRegBusObjVerb", new int[]{0, 11});
        _methods.put("IsetCompBusObjName", new int[]{0, 12});
        _methods.put("IgetCompBusObjName", new int[]{0, 13});
        _methods.put("IsetCompBusObjVerb", new int[]{0, 14});
        _methods.put("IgetCompBusObjVerb", new int[]{0, 15});
        _methods.put("IsetRegBusObjRefName", new int[]{0, 16});
        _methods.put("IgetRegBusObjRefName", new int[]{0, 17});
        _methods.put("IsetCompBusObjRefName", new int[]{0, 18});
        _methods.put("IgetCompBusObjRefName", new int[]{0, 19});
        // The inherited operations use group 1. Their indexes belong to IModelActivityElementPOA's
        // own dispatcher. For example, "IgetLabel" maps to {1, 3}, so it is handled by case 3
        // there.
        _methods.put("IgetType", new int[]{1, 0});
        _methods.put("IgetId", new int[]{1, 1});
        _methods.put("IsetLabel", new int[]{1, 2});
        _methods.put("IgetLabel", new int[]{1, 3});
        _methods.put("IsetDescription", new int[]{1, 4});
        _methods.put("IgetDescription", new int[]{1, 5});
    }

    // Method for DSI dispatching

    public OutputStream _invoke(String opName, 
                                InputStream _input,
                                ResponseHandler handler)
    {
        // Operation names must match exactly. A name that is not in the table gives null, and the
        // request fails with BAD_OPERATION.
        int[] method = (int[])_methods.get(opName);
        if(method == null)
            throw new BAD_OPERATION();

        // The first element picks the class whose dispatcher decodes the request, and the second
        // element is passed through as the operation index.
        switch(method[0]) {
            case 0: // PrideTia/IModelNode
                return _invoke(this, method[1], _input, handler);
            case 1: // PrideTia/IModelActivityElement
                return IModelActivityElementPOA._invoke(this, method[1], _input, handler);
        }

        // to prevent compiler from complaining...
        throw new BAD_OPERATION();
    }

    // Helper method for dispatching between the classes for operations

    public static OutputStream _invoke(IModelNodeOperations _self, 
                                      int _method_id, 
                                      InputStream _input, 
                                      ResponseHandler _handler)
    {
        // Every case either sets the reply stream or throws, so a normal return never yields null.
        OutputStream _output = null;
        switch(_method_id) {
            case 0: // IsetCodeFragment
            {
                // The argument is read before the call, and the reply is created only after the
                // call returns. If the operation throws, no reply stream is made here and the
                // exception goes back to the ORB.
                String codeFragment = _input.read_string();
                _self.IsetCodeFragment(codeFragment);
                _output = _handler.createReply();
                break;
            }

            case 1: // IgetCodeFragment
            {
                // For getters, the result is computed first and then written into the reply. The
                // write has to come after createReply, because the stream comes from the handler.
                String _result = _self.IgetCodeFragment();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }

            case 2: // IsetIteratorVariable
            {
                String name = _input.read_string();
                _self.IsetIteratorVariable(name);
                _output = _handler.createReply();
                break;
            }

            case 3: // IgetIteratorVariable
            {
                String _result = _self.IgetIteratorVariable();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }

            case 4: // IsetIteratorBusinessObj
            {
                String name = _input.read_string();
                _self.IsetIteratorBusinessObj(name);
                _output = _handler.createReply();
                break;
            }

            case 5: // IgetIteratorBusinessObj
            {
                String _result = _self.IgetIteratorBusinessObj();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }

            case 6: // IsetIteratorType
            {
                // The IDL long travels as a 32-bit value and maps to a Java int, so the iterator
                // type is read with read_long and written back with write_long.
                int type = _input.read_long();
                _self.IsetIteratorType(type);
                _output = _handler.createReply();
                break;
            }

            case 7: // IgetIteratorType
            {
                int _result = _self.IgetIteratorType();
                _output = _handler.createReply();
                _output.write_long(_result);
                break;
            }

            case 8: // IsetRegBusObjName
            {
                String name = _input.read_string();
                _self.IsetRegBusObjName(name);
                _output = _handler.createReply();
                break;
            }

            case 9: // IgetRegBusObjName
            {
                String _result = _self.IgetRegBusObjName();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }

            case 10: // IsetRegBusObjVerb
            {
                String verb = _input.read_string();
                _self.IsetRegBusObjVerb(verb);
                _output = _handler.createReply();
                break;
            }

            case 11: // IgetRegBusObjVerb
            {
                String _result = _self.IgetRegBusObjVerb();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }

            case 12: // IsetCompBusObjName
            {
                String name = _input.read_string();
                _self.IsetCompBusObjName(name);
                _output = _handler.createReply();
                break;
            }

            case 13: // IgetCompBusObjName
            {
                String _result = _self.IgetCompBusObjName();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }

            case 14: // IsetCompBusObjVerb
            {
                String verb = _input.read_string();
                _self.IsetCompBusObjVerb(verb);
                _output = _handler.createReply();
                break;
            }

            case 15: // IgetCompBusObjVerb
            {
                String _result = _self.IgetCompBusObjVerb();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }

            case 16: // IsetRegBusObjRefName
            {
                String name = _input.read_string();
                _self.IsetRegBusObjRefName(name);
                _output = _handler.createReply();
                break;
            }

            case 17: // IgetRegBusObjRefName
            {
                String _result = _self.IgetRegBusObjRefName();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }

            case 18: // IsetCompBusObjRefName
            {
                String name = _input.read_string();
                _self.IsetCompBusObjRefName(name);
                _output = _handler.createReply();
                break;
            }

            case 19: // IgetCompBusObjRefName
            {
                String _result = _self.IgetCompBusObjRefName();
                _output = _handler.createReply();
                _output.write_string(_result);
                break;
            }

            // Reached only by a group-0 index that has no case here, because unknown names are
            // rejected earlier.
            default:
                throw new BAD_OPERATION();
        }

        // The filled reply stream goes back to the ORB, which sends it to the caller.
        return _output;
    }

    // Type-specific CORBA::Object operations

    public abstract String IgetCompBusObjRefName();

    /**
     * The dispatcher calls these abstract operations on _self. The setters return nothing, so
     * their replies carry no body.
     */
    public abstract void IsetCompBusObjRefName(String name);

    public abstract String IgetRegBusObjRefName();

    public abstract void IsetRegBusObjRefName(String name);

    public abstract String IgetCompBusObjVerb();

    public abstract void IsetCompBusObjVerb(String verb);

    public abstract String IgetCompBusObjName();

    public abstract void IsetCompBusObjName(String name);

    public abstract String IgetRegBusObjVerb();

    public abstract void IsetRegBusObjVerb(String verb);

    public abstract String IgetRegBusObjName();

    public abstract void IsetRegBusObjName(String name);

    public abstract int IgetIteratorType();

    public abstract void IsetIteratorType(int type);

    public abstract String IgetIteratorBusinessObj();

    public abstract void IsetIteratorBusinessObj(String name);

    public abstract String IgetIteratorVariable();

    public abstract void IsetIteratorVariable(String name);

    public abstract String IgetCodeFragment();

    public abstract void IsetCodeFragment(String codeFragment);

    public abstract String IgetDescription();

    public abstract void IsetDescription(String description);

    public abstract String IgetLabel();

    public abstract void IsetLabel(String label);

    /**
     * IgetId and IgetType have no setters in this interface. Remote callers reach them only
     * through the element group, {1, 1} and {1, 0}.
     */
    public abstract int IgetId();

    public abstract int IgetType();

}
