/*
 * Server-side skeleton that turns incoming CORBA requests for IDL:PrideTia/IReposScenario:1.0 into
 * calls on a servant. The ORB hands each request to the instance _invoke, which looks the
 * operation name up in the static _methods table and passes the numeric method id to the static
 * _invoke. That method reads the arguments from the request stream and calls the matching abstract
 * operation. It then writes either the result or an ICxServerError into a reply obtained from the
 * ResponseHandler. Concrete subclasses supply the fourteen abstract operations.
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

//---------------------------------------------------------
/**
* This class implements the PrideTia/IReposScenario interface.
*
*/
//---------------------------------------------------------
public abstract class IReposScenarioPOA extends Servant implements InvokeHandler, IReposScenarioOperations{
    /**
    * Selects the _this() stub to narrow to the most derived interface type.
    */
    public IReposScenario _this() {
        // Asks the Servant base class for this servant's object reference and narrows it through
        // IReposScenarioHelper, so callers receive the typed IReposScenario interface rather than
        // a plain CORBA object.
        return IReposScenarioHelper.narrow(super._this_object());
    }
    /**
    * Selects the _this() stub to narrow to the most derived interface type.
    */
    public IReposScenario _this(ORB orb) {
        // Same as _this(), but obtains the reference through the given ORB, for servants that must
        // be tied to that ORB instance.
        return IReposScenarioHelper.narrow(super._this_object(orb));
    }
    /**
    * Returns the interfaces supported by this class.
    */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // The answer ignores poa and objectId: every object served through this skeleton reports
        // the single repository id held in __ids.
        return __ids;
    }
    /**
     * The only repository id this skeleton reports to clients that ask which interfaces the object
     * supports.
     */
    private static String[] __ids = { "IDL:PrideTia/IReposScenario:1.0" };

    /**
     * Maps each operation name as it arrives in a request to {interface index, method index}.
     * Attribute accessors appear under the CORBA _get_/_set_ names, and Iname has only a _get_
     * entry, so a request for _set_Iname is not found and is rejected. Example:
     * "_set_Idescription" maps to {0,4}, which selects case 4 in the static _invoke.
     */
    private static Dictionary _methods = new Hashtable();
    static {
        _methods.put("_get_Iname",new int[] {0,0});
        _methods.put("_get_Iversion",new int[] {0,1});
        _methods.put("_set_Iversion",new int[] {0,2});
        _methods.put("_get_Idescription",new int[] {0,3});
        _methods.put("_set_Idescription",new int[] {0,4});
        _methods.put("_get_Icontent",new int[] {0,5});
        _methods.put("_set_Icontent",new int[] {0,6});
        _methods.put("IcreateEmptyProperty",new int[] {0,7});
        _methods.put("IaddProperty",new int[] {0,8});
        _methods.put("IdeleteProperty",new int[] {0,9});
        _methods.put("IgetProperty",new int[] {0,10});
        _methods.put("IgetAllProperties",new int[] {0,11});
        _methods.put("IcreateEmptyModelScenario",new int[] {0,12});
        _methods.put("IgetModelScenario",new int[] {0,13});
    }
    /**
     * Entry point the ORB calls for each request made on this servant.
     */
    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler) {
        int[] method = (int[])_methods.get(opName);
        // Unknown operation names, including setters for read-only attributes, reach the client as
        // the standard BAD_OPERATION system exception.
        if (method == null) {
            throw new BAD_OPERATION();
        }
        // Index 0 is the only interface index in the table, so any other first element means the
        // table and this switch disagree, and it also raises BAD_OPERATION.
        switch (method[0]) {
            case 0: // PrideTia.IReposScenario
                return _invoke(this,method[1],_input,handler);
            default:
                throw new BAD_OPERATION();
        }
    }
    /**
     * Static, so it can dispatch to any IReposScenarioOperations and not only to this servant. In
     * every case the arguments are read from _input first and the operation runs next. Only then
     * is a reply stream created, so an exception from the servant never leaves a partly written
     * normal reply. Returns the reply stream for the ORB to send back.
     */
    public static OutputStream _invoke(IReposScenarioOperations _self, int _method_id, InputStream _input, ResponseHandler _handler) {
        OutputStream _output = null;
        switch (_method_id) {
        case 0:     // PrideTia/IReposScenario/_get_Iname
            {
                String _result = _self.Iname();
                _output = _handler.createReply();
                // Iname and Iversion travel as narrow CORBA strings, while Idescription and
                // Icontent use wide strings (write_wstring/read_wstring); the client side must use
                // the same encoding for each attribute or the values will not unmarshal.
                _output.write_string(_result);
            }
            break;
        case 1:     // PrideTia/IReposScenario/_get_Iversion
            {
                String _result = _self.Iversion();
                _output = _handler.createReply();
                _output.write_string(_result);
            }
            break;
        case 2:     // PrideTia/IReposScenario/_set_Iversion
            {
                String Iversion = _input.read_string();
                _self.Iversion(Iversion);
                // Void operations still call createReply, because the empty reply body is what
                // tells the client that the call completed.
                _output = _handler.createReply();
            }
            break;
        case 3:     // PrideTia/IReposScenario/_get_Idescription
            {
                String _result = _self.Idescription();
                _output = _handler.createReply();
                _output.write_wstring(_result);
            }
            break;
        case 4:     // PrideTia/IReposScenario/_set_Idescription
            {
                String Idescription = _input.read_wstring();
                _self.Idescription(Idescription);
                _output = _handler.createReply();
            }
            break;
        case 5:     // PrideTia/IReposScenario/_get_Icontent
            {
                String _result = _self.Icontent();
                _output = _handler.createReply();
                _output.write_wstring(_result);
            }
            break;
        case 6:     // PrideTia/IReposScenario/_set_Icontent
            {
                String Icontent = _input.read_wstring();
                _self.Icontent(Icontent);
                _output = _handler.createReply();
            }
            break;
        case 7:     // PrideTia/IReposScenario/IcreateEmptyProperty
            {
                // ICxServerError is the only exception turned into a user-exception reply. It is
                // written with its helper so the client can unmarshal it as the declared
                // exception. Any other exception thrown by the servant is not caught here and
                // leaves this method.
                try {
                    String propertyName = _input.read_string();
                    IReposProperty _result = _self.IcreateEmptyProperty(propertyName);
                    _output = _handler.createReply();
                    IReposPropertyHelper.write(_output,_result);
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
            }
            break;
        case 8:     // PrideTia/IReposScenario/IaddProperty
            {
                try {
                    IReposProperty property = IReposPropertyHelper.read(_input);
                    _self.IaddProperty(property);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
            }
            break;
        case 9:     // PrideTia/IReposScenario/IdeleteProperty
            {
                try {
                    String propname = _input.read_string();
                    _self.IdeleteProperty(propname);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
            }
            break;
        case 10:     // PrideTia/IReposScenario/IgetProperty
            {
                try {
                    String propname = _input.read_string();
                    IReposProperty _result = _self.IgetProperty(propname);
                    _output = _handler.createReply();
                    IReposPropertyHelper.write(_output,_result);
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
            }
            break;
        case 11:     // PrideTia/IReposScenario/IgetAllProperties
            {
                // IgetAllProperties declares no user exception, so there is no try/catch, and the
                // enumeration result is written by its own helper.
                IReposPropEnum _result = _self.IgetAllProperties();
                _output = _handler.createReply();
                IReposPropEnumHelper.write(_output,_result);
            }
            break;
        case 12:     // PrideTia/IReposScenario/IcreateEmptyModelScenario
            {
                // Unlike IgetModelScenario in case 13, creating an empty model scenario declares
                // no ICxServerError, so it has no exception reply path.
                IModelScenario _result = _self.IcreateEmptyModelScenario();
                _output = _handler.createReply();
                IModelScenarioHelper.write(_output,_result);
            }
            break;
        case 13:     // PrideTia/IReposScenario/IgetModelScenario
            {
                try {
                    IModelScenario _result = _self.IgetModelScenario();
                    _output = _handler.createReply();
                    IModelScenarioHelper.write(_output,_result);
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output,_exception);
                }
            }
            break;
        // Reached only when the method id falls outside 0..13, for example when a caller uses this
        // static method directly with an id that is not in the table.
        default:
            throw new BAD_OPERATION();
        }
        return _output;
    }
    /**
     * Operations a concrete servant must supply; the throws clauses match exactly the cases above
     * that catch ICxServerError.
     */
    public abstract String Iname();
    public abstract String Iversion();
    public abstract void Iversion(String Iversion);
    public abstract String Idescription();
    public abstract void Idescription(String Idescription);
    public abstract String Icontent();
    public abstract void Icontent(String Icontent);
    public abstract IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;
    public abstract void IaddProperty(IReposProperty property) throws ICxServerError;
    public abstract void IdeleteProperty(String propname) throws ICxServerError;
    public abstract IReposProperty IgetProperty(String propname) throws ICxServerError;
    public abstract IReposPropEnum IgetAllProperties();
    public abstract IModelScenario IcreateEmptyModelScenario();
    public abstract IModelScenario IgetModelScenario() throws ICxServerError;
}
