/*
 * Client-side proxy for walking a remote sequence of IScenarioState values through the CORBA
 * portable stub API: IhasMoreElements tests for another element and InextElement fetches it. Each
 * method loops until it returns or throws. A non-local target gets a marshalled request that is
 * invoked and whose reply is unmarshalled, while a colocated target is called directly on its
 * servant between preinvoke and postinvoke. Both paths share the static _opsClass, which names the
 * operations interface a local servant must implement.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IScenarioStateEnumerationStub extends ObjectImpl
        implements IScenarioStateEnumeration {
    /**
     * Evaluated during class initialisation, before the cache field below is reached in textual
     * order, so the cache is still null and loadClass runs once; the stored class stays in the
     * cache because that field has no initialiser of its own.
     */
    public static final Class _opsClass = _IScenarioStateEnumerationStub.scenarioStateEnumerationOperationsClass == null
            ? (_IScenarioStateEnumerationStub.scenarioStateEnumerationOperationsClass = loadClass("PrideTia.IScenarioStateEnumerationOperations"))
            : _IScenarioStateEnumerationStub.scenarioStateEnumerationOperationsClass;
    private static String[] __ids = {"IDL:PrideTia/IScenarioStateEnumeration:1.0"};

    static Class scenarioStateEnumerationOperationsClass;

    public String[] _ids() {
        return __ids;
    }

    /**
     * The loop ends only by return or throw; a RemarshalException or a null ServantObject falls
     * through to another pass, which checks again whether the target is local.
     */
    public boolean IhasMoreElements() {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("IhasMoreElements", true);
                    _input = _invoke(_output);
                    return _input.read_boolean();
                } catch (ApplicationException _exception) {
                    // get the body of the exception
                    _exception.getInputStream();
                    // This operation declares no user exceptions, so any application exception id
                    // becomes a CORBA UNKNOWN system exception naming that id.
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception: "
                            + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("IhasMoreElements", _opsClass);
                // A null ServantObject means there is no usable local servant, so the loop starts
                // over and may take the remote path instead.
                if (_so == null)
                    continue;
                IScenarioStateEnumerationOperations _self = (IScenarioStateEnumerationOperations) _so.servant;
                try {
                    return _self.IhasMoreElements();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public IScenarioState InextElement()
            throws ICxServerError {
        while (true) {
            if (!_is_local()) {
                OutputStream _output = null;
                InputStream _input = null;
                try {
                    _output = _request("InextElement", true);
                    _input = _invoke(_output);
                    IScenarioState _result = IScenarioStateHelper.read(_input);
                    return _result;
                } catch (ApplicationException _exception) {
                    // get the body of the exception
                    _exception.getInputStream();
                    String _exception_id = _exception.getId();
                    // Only ICxServerError is turned back into its typed exception, read from the
                    // exception body; any other id becomes UNKNOWN.
                    if (_exception_id.equals(ICxServerErrorHelper.id()))
                        throw ICxServerErrorHelper.read(_exception.getInputStream());
                    else
                        throw new UNKNOWN("Unexpected User Exception: "
                                + _exception_id);
                } catch (RemarshalException _exception) {
                    // retry the request
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so = _servant_preinvoke("InextElement", _opsClass);
                if (_so == null)
                    continue;
                IScenarioStateEnumerationOperations _self = (IScenarioStateEnumerationOperations) _so.servant;
                try {
                    return _self.InextElement();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, so a missing operations interface
     * makes class initialisation of this stub fail.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}// class _IScenarioStateEnumerationStub
