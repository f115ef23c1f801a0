/*
 * Server-side skeleton. The ORB calls _invoke with an operation name, which is looked up in a
 * static table and dispatched by number to the static _invoke. That method unmarshals the
 * arguments, calls one of the abstract operations and marshals the reply or a declared exception.
 * Concrete subclasses or the tie class supply the four operations. _this returns a typed reference
 * to the servant through the helper's checked narrow.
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

public abstract class IReposNativeMapDLMParmPOA extends Servant
    implements InvokeHandler, IReposNativeMapDLMParmOperations
{
    public IReposNativeMapDLMParm _this()
    {
        return IReposNativeMapDLMParmHelper.narrow(super._this_object ());
    }

    public IReposNativeMapDLMParm _this(ORB orb)
    {
        return IReposNativeMapDLMParmHelper.narrow(super._this_object (orb));
    }

    public abstract void IsetInstanceAttributes (NativeMapDLMParmInfo entityInstanceAttributes) throws ICxServerError;
    public abstract NativeMapDLMParmInfo IgetInstanceAttributes ();
    public abstract String IgetName ();
    public abstract BusinessObjectDefinitionId IgetBOId ();

    /**
     * Returns the same repository id array whatever POA and object id are passed; these are the
     * ids this servant reports supporting.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return __ids;
    }

    private static String[] __ids = {
        "IDL:PrideTia/IReposNativeMapDLMParm:1.0"};
    /**
     * Maps each operation name to {group, index}. Group 0 goes to the static _invoke and the index
     * picks its case, so a new operation needs both an entry here and a matching case there.
     */
    private static Dictionary _methods = new Hashtable ();
    static
    {
        _methods.put ("IsetInstanceAttributes", new int[] {0, 0});
        _methods.put ("IgetInstanceAttributes", new int[] {0, 1});
        _methods.put ("IgetName", new int[] {0, 2});
        _methods.put ("IgetBOId", new int[] {0, 3});
    }
    /**
     * Unknown names give BAD_OPERATION, as does any group other than 0. For example, "IgetName"
     * maps to {0, 2} and reaches case 2 of the static _invoke.
     */
    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler _handler)
    {
        // Check whether the method name is valid
        int[] method = (int[])_methods.get (opName);

        if (method == null) {
          throw new BAD_OPERATION();
        }
        switch (method[0]) {
            case 0:
                return _invoke (this, method[1], _input, _handler);
            default :
                throw new BAD_OPERATION();
        }
    }

    /**
     * Takes the operations object as a parameter, so it can dispatch to any
     * IReposNativeMapDLMParmOperations implementation, not only this servant.
     */
    public static OutputStream _invoke(IReposNativeMapDLMParmOperations _self, int _method_id,
                                       InputStream _input, ResponseHandler _handler)
    {
        OutputStream _output = null;
        switch (_method_id) {

            // This is the only operation that declares ICxServerError. That error becomes an
            // exception reply written by ICxServerErrorHelper, while any other exception
            // propagates to the ORB.
            case 0:
                try {
                    NativeMapDLMParmInfo entityInstanceAttributes = NativeMapDLMParmInfoHelper.read (_input);
                    _self.IsetInstanceAttributes (entityInstanceAttributes);

                    // The normal reply is created only after the call returns, so a thrown error
                    // never leaves a normal reply half started.
                    _output = _handler.createReply();
                } catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write (_output, _exception);
                }
                break;

            // The result is obtained before the reply stream is created, so the reply begins only
            // after the servant has returned.
            case 1:
                NativeMapDLMParmInfo _result = _self.IgetInstanceAttributes ();
                _output = _handler.createReply();
                NativeMapDLMParmInfoHelper.write (_output, _result);
                break;

            case 2:
                String _result1 = _self.IgetName ();
                _output = _handler.createReply();
                _output.write_string (_result1);
                break;

            case 3:
                BusinessObjectDefinitionId _result2 = _self.IgetBOId ();
                _output = _handler.createReply();
                BusinessObjectDefinitionIdHelper.write (_output, _result2);
                break;
            default :
                throw new BAD_OPERATION();
        }

        return _output;
    }

}
