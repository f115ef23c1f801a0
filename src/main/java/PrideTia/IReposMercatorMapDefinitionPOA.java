/*
 * Server-side skeleton for the map-definition interface: a concrete servant subclass supplies the
 * abstract operations, and the ORB delivers each incoming request to the instance _invoke by
 * operation name. A static table turns that name into a numeric id. The static _invoke then reads
 * the arguments from the request stream, calls the operation, and writes either a normal reply
 * holding the result or an exception reply holding the declared error. The _this methods hand out
 * typed references to the servant through the helper's checked narrow.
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
 * Subclasses must implement every abstract operation below; the throws clauses on those
 * declarations decide which cases in the static _invoke catch which exception.
 */
public abstract class IReposMercatorMapDefinitionPOA extends Servant
        implements InvokeHandler, IReposMercatorMapDefinitionOperations
{
    /**
     * Gets a reference for this servant from the servant base class, then narrows it through the
     * helper's checked path.
     */
    public IReposMercatorMapDefinition _this()
    {
        return IReposMercatorMapDefinitionHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but the reference is obtained through the given ORB.
     */
    public IReposMercatorMapDefinition _this(ORB orb)
    {
        return IReposMercatorMapDefinitionHelper.narrow(super._this_object(orb));
    }

    /**
     * Ignores poa and objectId and returns the static array itself, not a copy, so changing its
     * contents would affect every later call.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return __ids;
    }

    /**
     * Holds the single repository id this servant supports; it equals the string returned by the
     * helper's id().
     */
    private static String[] __ids = {
        "IDL:PrideTia/IReposMercatorMapDefinition:1.0"};

    /**
     * Maps each operation name to a pair {group, id}. The id picks the case in the static _invoke,
     * and every entry uses group 0. The table is filled once in the static initializer and only
     * read afterwards.
     */
    private static Dictionary _methods = new Hashtable();
    static
    {
        // The second number must equal the case label that handles this operation; if the two
        // disagree, a request runs a different operation and misreads its arguments.
        _methods.put("IsetInstanceAttributes", new int[]{0, 0});
        _methods.put("IgetInstanceAttributes", new int[]{0, 1});
        _methods.put("IsetName", new int[]{0, 2});
        _methods.put("IgetName", new int[]{0, 3});
        _methods.put("IsetPathToMercMap", new int[]{0, 4});
        _methods.put("IgetPathToMercMap", new int[]{0, 5});
        _methods.put("IsetStatus", new int[]{0, 6});
        _methods.put("IgetStatus", new int[]{0, 7});
        _methods.put("IsetAuditOpt", new int[]{0, 8});
        _methods.put("IgetAuditOpt", new int[]{0, 9});
        _methods.put("IsetSrcOverride", new int[]{0, 10});
        _methods.put("IgetSrcOverride", new int[]{0, 11});
        _methods.put("IsetDestOverride", new int[]{0, 12});
        _methods.put("IgetDestOverride", new int[]{0, 13});
        _methods.put("IsetOutputOpt", new int[]{0, 14});
        _methods.put("IgetOutputOpt", new int[]{0, 15});
        _methods.put("IsetInputOpt", new int[]{0, 16});
        _methods.put("IgetInputOpt", new int[]{0, 17});
        _methods.put("IsetTraceOpt", new int[]{0, 18});
        _methods.put("IgetTraceOpt", new int[]{0, 19});
        _methods.put("IsetODBCDataSrc", new int[]{0, 20});
        _methods.put("IgetODBCDataSrc", new int[]{0, 21});
        _methods.put("IsetODBCUserName", new int[]{0, 22});
        _methods.put("IgetODBCUserName", new int[]{0, 23});
        _methods.put("IsetODBCPassword", new int[]{0, 24});
        _methods.put("IgetODBCPassword", new int[]{0, 25});
        _methods.put("IsetSrcBusObj", new int[]{0, 26});
        _methods.put("IgetSrcBusObj", new int[]{0, 27});
        _methods.put("IsetDestBusObj", new int[]{0, 28});
        _methods.put("IgetDestBusObj", new int[]{0, 29});
        _methods.put("IsetConsumeFailSupported", new int[]{0, 30});
        _methods.put("IgetConsumeFailSupported", new int[]{0, 31});
        _methods.put("IsetIsConfigured", new int[]{0, 32});
        _methods.put("IgetIsConfigured", new int[]{0, 33});
        // Isave and IsaveInsert take ids 34 and 35. A new operation needs both an entry here and a
        // matching case in the static _invoke.
        _methods.put("Isave", new int[]{0, 34});
        _methods.put("IsaveInsert", new int[]{0, 35});
    }

    /**
     * Example: a request named "IgetStatus" finds {0, 7}, group 0 passes the switch, and case 7
     * runs. A name missing from the table makes get return null, which raises BAD_OPERATION.
     */
    public OutputStream _invoke(String opName,
                                InputStream _input,
                                ResponseHandler handler)
    {
        int[] method = (int[]) _methods.get(opName);
        if (method == null)
            throw new BAD_OPERATION();
        // The first element selects a dispatch group; group 0 is the only one handled, and any
        // other value raises BAD_OPERATION.
        switch (method[0])
        {
            case 0:
                return _invoke(this, method[1], _input, handler);
            default:
                throw new BAD_OPERATION();
        }
    }

    /**
     * Takes the operations interface rather than the servant, so any implementation can be driven
     * through it. Each case must assign _output, because that stream is what the ORB sends back.
     */
    public static OutputStream _invoke(IReposMercatorMapDefinitionOperations _self,
                                       int _method_id,
                                       InputStream _input,
                                       ResponseHandler _handler)
    {
        OutputStream _output = null;
        switch (_method_id)
        {
            // Pattern for operations that declare an exception: read the arguments, call the
            // operation, and only then create the normal reply. If the call throws ICxServerError,
            // an exception reply is created instead and the error is marshalled into it. Unchecked
            // exceptions are not caught and leave _invoke.
            case 0: // IsetInstanceAttributes
                try
                {
                    // The structure is decoded by its own helper before the call, so a badly
                    // formed argument fails before the servant is touched.
                    MercatorMapInstanceAttributes entityInstanceAttributes = MercatorMapInstanceAttributesHelper.read(_input);

                    _self.IsetInstanceAttributes(entityInstanceAttributes);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 1: // IgetInstanceAttributes
                try
                {
                    // The result is obtained before createReply, so an ICxServerError from the
                    // getter still leads to an exception reply and no half-written normal reply is
                    // left behind.
                    MercatorMapInstanceAttributes _result = _self.IgetInstanceAttributes();

                    _output = _handler.createReply();
                    // The result is written into the reply body only after createReply has given
                    // the stream.
                    MercatorMapInstanceAttributesHelper.write(_output, _result);

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 2: // IsetName
                try
                {
                    // Decodes the CORBA string argument; for the string setters, the value reaches
                    // the servant unchanged.
                    java.lang.String name = _input.read_string();

                    _self.IsetName(name);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            // Getters whose declarations throw no checked exception have no try block; anything
            // they throw propagates out of _invoke.
            case 3: // IgetName
            {
                java.lang.String _result = _self.IgetName();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 4: // IsetPathToMercMap
                try
                {
                    java.lang.String path = _input.read_string();

                    _self.IsetPathToMercMap(path);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;

            case 5: // IgetPathToMercMap
            {
                java.lang.String _result = _self.IgetPathToMercMap();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 6: // IsetStatus
                try
                {
                    // IDL long is 32 bits wide, matching Java int, so the status value passes
                    // through without narrowing or widening.
                    int status = _input.read_long();

                    _self.IsetStatus(status);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 7: // IgetStatus
            {
                int _result = _self.IgetStatus();

                _output = _handler.createReply();
                // The status goes back as a 32-bit long, the same encoding IsetStatus reads.
                _output.write_long(_result);

                break;
            }
            case 8: // IsetAuditOpt
                try
                {
                    java.lang.String auditOpt = _input.read_string();

                    _self.IsetAuditOpt(auditOpt);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 9: // IgetAuditOpt
            {
                java.lang.String _result = _self.IgetAuditOpt();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 10: // IsetSrcOverride
                try
                {
                    java.lang.String srcOverride = _input.read_string();

                    _self.IsetSrcOverride(srcOverride);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 11: // IgetSrcOverride
            {
                java.lang.String _result = _self.IgetSrcOverride();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 12: // IsetDestOverride
                try
                {
                    java.lang.String destOverride = _input.read_string();

                    _self.IsetDestOverride(destOverride);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 13: // IgetDestOverride
            {
                java.lang.String _result = _self.IgetDestOverride();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 14: // IsetOutputOpt
                try
                {
                    java.lang.String outputOpt = _input.read_string();

                    _self.IsetOutputOpt(outputOpt);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 15: // IgetOutputOpt
            {
                java.lang.String _result = _self.IgetOutputOpt();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 16: // IsetInputOpt
                try
                {
                    java.lang.String inputOpt = _input.read_string();

                    _self.IsetInputOpt(inputOpt);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 17: // IgetInputOpt
            {
                java.lang.String _result = _self.IgetInputOpt();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 18: // IsetTraceOpt
                try
                {
                    java.lang.String traceOpt = _input.read_string();

                    _self.IsetTraceOpt(traceOpt);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 19: // IgetTraceOpt
            {
                java.lang.String _result = _self.IgetTraceOpt();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 20: // IsetODBCDataSrc
                try
                {
                    java.lang.String odbcDataSrc = _input.read_string();

                    _self.IsetODBCDataSrc(odbcDataSrc);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 21: // IgetODBCDataSrc
            {
                java.lang.String _result = _self.IgetODBCDataSrc();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 22: // IsetODBCUserName
                try
                {
                    java.lang.String odbcUserName = _input.read_string();

                    _self.IsetODBCUserName(odbcUserName);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 23: // IgetODBCUserName
            {
                java.lang.String _result = _self.IgetODBCUserName();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            // Follows the same read, call and reply sequence as the other string setters.
            case 24: // IsetODBCPassword
                try
                {
                    java.lang.String odbcPassword = _input.read_string();

                    _self.IsetODBCPassword(odbcPassword);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 25: // IgetODBCPassword
            {
                java.lang.String _result = _self.IgetODBCPassword();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 26: // IsetSrcBusObj
                try
                {
                    java.lang.String srcBusObj = _input.read_string();

                    _self.IsetSrcBusObj(srcBusObj);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 27: // IgetSrcBusObj
            {
                java.lang.String _result = _self.IgetSrcBusObj();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 28: // IsetDestBusObj
                try
                {
                    java.lang.String destBusObj = _input.read_string();

                    _self.IsetDestBusObj(destBusObj);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 29: // IgetDestBusObj
            {
                java.lang.String _result = _self.IgetDestBusObj();

                _output = _handler.createReply();
                _output.write_string(_result);

                break;
            }
            case 30: // IsetConsumeFailSupported
                try
                {
                    // Booleans are read and written as single CORBA booleans in both directions.
                    boolean consumeFailSupported = _input.read_boolean();

                    _self.IsetConsumeFailSupported(consumeFailSupported);
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            case 31: // IgetConsumeFailSupported
            {
                boolean _result = _self.IgetConsumeFailSupported();

                _output = _handler.createReply();
                _output.write_boolean(_result);

                break;
            }
            // IsetIsConfigured declares no checked exception, so it is the only setter without a
            // try block, and any failure propagates instead of becoming an exception reply.
            case 32: // IsetIsConfigured
            {
                boolean isConfigured = _input.read_boolean();

                _self.IsetIsConfigured(isConfigured);
                _output = _handler.createReply();

                break;
            }
            case 33: // IgetIsConfigured
            {
                boolean _result = _self.IgetIsConfigured();

                _output = _handler.createReply();
                _output.write_boolean(_result);

                break;
            }
            // Isave takes no arguments, so nothing is read from _input before the call.
            case 34: // Isave
                try
                {
                    _self.Isave();
                    _output = _handler.createReply();

                }
                catch (ICxServerError _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                break;
            // IsaveInsert is the only operation that declares ICwServerException rather than
            // ICxServerError, so this case catches that type and marshals it with its own helper.
            case 35: // IsaveInsert
                try
                {
                    boolean doInsert = _input.read_boolean();

                    _self.IsaveInsert(doInsert);
                    _output = _handler.createReply();

                }
                catch (ICwServerException _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }
                break;
            // Never reached through the instance _invoke with the current table, but a direct
            // caller of the static method that passes another id gets BAD_OPERATION.
            default:
                throw new BAD_OPERATION();
        }
        // Returns either the normal or the exception reply stream, already filled by the case that
        // ran.
        return _output;
    }

    /**
     * Its throws clause is what makes case 35 catch ICwServerException.
     */
    public abstract void IsaveInsert(boolean doInsert) throws ICwServerException;

    public abstract void Isave() throws ICxServerError;

    /**
     * No checked exception is declared, so case 33 has no try block.
     */
    public abstract boolean IgetIsConfigured();

    public abstract void IsetIsConfigured(boolean isConfigured);

    public abstract boolean IgetConsumeFailSupported();

    public abstract void IsetConsumeFailSupported(boolean consumeFailSupported) throws ICxServerError;

    public abstract String IgetDestBusObj();

    public abstract void IsetDestBusObj(String destBusObj) throws ICxServerError;

    public abstract String IgetSrcBusObj();

    public abstract void IsetSrcBusObj(String srcBusObj) throws ICxServerError;

    public abstract String IgetODBCPassword();

    public abstract void IsetODBCPassword(String odbcPassword) throws ICxServerError;

    public abstract String IgetODBCUserName();

    public abstract void IsetODBCUserName(String odbcUserName) throws ICxServerError;

    public abstract String IgetODBCDataSrc();

    public abstract void IsetODBCDataSrc(String odbcDataSrc) throws ICxServerError;

    public abstract String IgetTraceOpt();

    public abstract void IsetTraceOpt(String traceOpt) throws ICxServerError;

    public abstract String IgetInputOpt();

    public abstract void IsetInputOpt(String inputOpt) throws ICxServerError;

    public abstract String IgetOutputOpt();

    public abstract void IsetOutputOpt(String outputOpt) throws ICxServerError;

    public abstract String IgetDestOverride();

    public abstract void IsetDestOverride(String destOverride) throws ICxServerError;

    public abstract String IgetSrcOverride();

    public abstract void IsetSrcOverride(String srcOverride) throws ICxServerError;

    public abstract String IgetAuditOpt();

    public abstract void IsetAuditOpt(String auditOpt) throws ICxServerError;

    public abstract int IgetStatus();

    public abstract void IsetStatus(int status) throws ICxServerError;

    public abstract String IgetPathToMercMap();

    public abstract void IsetPathToMercMap(String path) throws ICxServerError;

    public abstract String IgetName();

    public abstract void IsetName(String name) throws ICxServerError;

    /**
     * IgetInstanceAttributes is the only getter that declares ICxServerError, which is why case 1
     * is the only getter case wrapped in a try block.
     */
    public abstract MercatorMapInstanceAttributes IgetInstanceAttributes() throws ICxServerError;

    public abstract void IsetInstanceAttributes(MercatorMapInstanceAttributes entityInstanceAttributes) throws ICxServerError;

}
