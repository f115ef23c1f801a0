/*
 * Server-side skeleton that turns incoming remote requests for the IReposNativeMapDefinition
 * interface into calls on an implementation, then marshals the results back. The instance _invoke
 * looks the operation name up in the static _methods table, which is built once when the class
 * loads. It passes the numeric id to the static _invoke, which reads the arguments from the
 * request stream in their declared order and calls the matching abstract operation. It then writes
 * the return value into a reply, or a declared exception into an exception reply. Subclasses
 * supply the operations; the tie class forwards them to a separate delegate.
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
 * Abstract because every operation stays unimplemented here; a concrete subclass or the tie
 * supplies them, while this class supplies request dispatch and the interface id list the POA asks
 * for.
 */
public abstract class IReposNativeMapDefinitionPOA extends Servant
    implements InvokeHandler, IReposNativeMapDefinitionOperations
{

    /**
     * Returns a typed reference to this servant by narrowing the generic object reference from
     * Servant._this_object(), so the result can be called as an IReposNativeMapDefinition.
     */
    public IReposNativeMapDefinition _this()
    {
        return IReposNativeMapDefinitionHelper.narrow(_this_object());
    }

    /**
     * Same as the no-argument form, but passes the ORB to _this_object so the reference is
     * obtained through that ORB.
     */
    public IReposNativeMapDefinition _this(ORB orb)
    {
        return IReposNativeMapDefinitionHelper.narrow(_this_object(orb));
    }

    /**
     * Entry point the ORB calls for each request: opName is the operation name sent by the client
     * and must match a key in _methods exactly, including case. For example "IgetName" maps to {0,
     * 3}, so control goes to the static _invoke with id 3.
     */
    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler)
    {
        // An unknown name gives null here, which becomes BAD_OPERATION rather than a
        // NullPointerException on the next line.
        int method[] = (int[])_methods.get(opName);
        if(method == null)
            throw new BAD_OPERATION();
        // The first slot of each table entry selects a handler; every entry the static block
        // stores has 0 there, so all known names go to the single static dispatcher.
        switch(method[0])
        {
        case 0:
            // method[1] is the operation id that the static _invoke switches on.
            return _invoke(this, method[1], _input, handler);
        }
        // Reached only if a table entry carried a first slot other than 0.
        throw new BAD_OPERATION();
    }

    /**
     * Static so the same unmarshal-call-marshal code can serve any
     * IReposNativeMapDefinitionOperations object, not only this servant. Each case reads the
     * arguments from _input in the order the client wrote them, calls the operation, then creates
     * the reply and writes the result. Cases wrapped in try turn the operation's declared
     * exception (ICxServerError or ICwServerException, as each operation declares) into an
     * exception reply; any other exception, including anything thrown in the unwrapped cases,
     * leaves this method uncaught.
     */
    public static OutputStream _invoke(IReposNativeMapDefinitionOperations _self, int _method_id, InputStream _input, ResponseHandler _handler)
    {
        // Each case that completes normally replaces this with a reply or exception-reply stream.
        OutputStream _output = null;
        switch(_method_id)
        {
        case 0:
            try
            {
                // Arguments are read before the operation runs, so a request that fails to
                // unmarshal never reaches the implementation, and that failure is not caught by
                // the ICxServerError handler.
                NativeMapInstanceAttributes entityInstanceAttributes = NativeMapInstanceAttributesHelper.read(_input);
                _self.IsetInstanceAttributes(entityInstanceAttributes);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                // createExceptionReply starts a reply that carries an exception instead of a
                // result; the helper then marshals the exception so the client can rebuild the
                // same ICxServerError.
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 1:
            try
            {
                // The operation runs before createReply, so if it throws, no normal reply has been
                // started and the catch builds only the exception reply.
                NativeMapInstanceAttributes _result = _self.IgetInstanceAttributes();
                _output = _handler.createReply();
                NativeMapInstanceAttributesHelper.write(_output, _result);
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 2:
            try
            {
                // Plain strings use read_string; the XML document operations use read_wstring
                // instead, and each must match what the client wrote.
                String name = _input.read_string();
                _self.IsetName(name);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 3:
            {
                // No try here: IgetName declares no exception, so anything it throws propagates
                // out of _invoke.
                String _result = _self.IgetName();
                _output = _handler.createReply();
                _output.write_string(_result);
            }
            break;

        case 4:
            {
                String _result = _self.IgetVersion();
                _output = _handler.createReply();
                _output.write_string(_result);
            }
            break;

        case 5:
            {
                String _result = _self.IgetStructureVersion();
                _output = _handler.createReply();
                _output.write_string(_result);
            }
            break;

        case 6:
            try
            {
                // Unlike most setters here, this one catches ICwServerException, matching what
                // IsetStructureVersion declares.
                String structureVersion = _input.read_string();
                _self.IsetStructureVersion(structureVersion);
                _output = _handler.createReply();
            }
            catch(ICwServerException _exception)
            {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            break;

        case 7:
            {
                // read_long reads a 32-bit value, which maps to a Java int; the status is passed
                // on with no range check here.
                int state = _input.read_long();
                _self.IsetStatus(state);
                _output = _handler.createReply();
            }
            break;

        case 8:
            {
                int _result = _self.IgetStatus();
                _output = _handler.createReply();
                _output.write_long(_result);
            }
            break;

        case 9:
            {
                // IgetSyncValue takes no arguments; its int result goes back with write_long, the
                // same 32-bit encoding used for the status.
                int _result = _self.IgetSyncValue();
                _output = _handler.createReply();
                _output.write_long(_result);
            }
            break;

        case 10:
            try
            {
                String propertyName = _input.read_string();
                // Creation and marshalling share one try, so if IcreateEmptyProperty fails, an
                // exception reply is sent and no property is written.
                IReposProperty _result = _self.IcreateEmptyProperty(propertyName);
                _output = _handler.createReply();
                IReposPropertyHelper.write(_output, _result);
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 11:
            try
            {
                IReposProperty property = IReposPropertyHelper.read(_input);
                _self.IaddProperty(property);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 12:
            try
            {
                String propname = _input.read_string();
                _self.IdeleteProperty(propname);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 13:
            try
            {
                String propname = _input.read_string();
                IReposProperty _result = _self.IgetProperty(propname);
                _output = _handler.createReply();
                IReposPropertyHelper.write(_output, _result);
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 14:
            {
                // IgetAllProperties declares no exception, so this case has no catch.
                IReposPropEnum _result = _self.IgetAllProperties();
                _output = _handler.createReply();
                IReposPropEnumHelper.write(_output, _result);
            }
            break;

        case 15:
            try
            {
                VersionRelatedInformation versionInfo = VersionRelatedInformationHelper.read(_input);
                _self.IsetVersionInfo(versionInfo);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 16:
            {
                VersionRelatedInformation _result = _self.IgetVersionInfo();
                _output = _handler.createReply();
                VersionRelatedInformationHelper.write(_output, _result);
            }
            break;

        case 17:
            try
            {
                NativeMapDLMInfo dlmInfo = NativeMapDLMInfoHelper.read(_input);
                _self.IsetDLMInfo(dlmInfo);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 18:
            {
                NativeMapDLMInfo _result = _self.IgetDLMInfo();
                _output = _handler.createReply();
                NativeMapDLMInfoHelper.write(_output, _result);
            }
            break;

        case 19:
            try
            {
                String methodName = _input.read_string();
                // methodName is the only argument; the created IReposNativeMapDLMInfo is written
                // back only when creation succeeds.
                IReposNativeMapDLMInfo _result = _self.IcreateEmptyDLMInfo(methodName);
                _output = _handler.createReply();
                IReposNativeMapDLMInfoHelper.write(_output, _result);
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 20:
            try
            {
                IReposNativeMapDLMInfo dlmInfo = IReposNativeMapDLMInfoHelper.read(_input);
                _self.IaddNativeMapDLMInfo(dlmInfo);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 21:
            try
            {
                IReposNativeMapDLMInfo _result = _self.IgetDLMInterface();
                _output = _handler.createReply();
                IReposNativeMapDLMInfoHelper.write(_output, _result);
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 22:
            try
            {
                // No argument to read and no result to write: a normal reply with an empty body
                // signals success.
                _self.IdeleteDLMInfo();
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 23:
            try
            {
                String methodName = _input.read_string();
                IModelDLMMethod _result = _self.IcreateEmptyModelDLMMethod(methodName);
                _output = _handler.createReply();
                IModelDLMMethodHelper.write(_output, _result);
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 24:
            try
            {
                String methodName = _input.read_string();
                IModelDLMMethod _result = _self.IgetModelDLMMethod(methodName);
                _output = _handler.createReply();
                IModelDLMMethodHelper.write(_output, _result);
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 25:
            try
            {
                // Icompile reports failure through ICwServerException; on success the returned
                // enumeration is written as the reply value.
                IStringEnumeration _result = _self.Icompile();
                _output = _handler.createReply();
                IStringEnumerationHelper.write(_output, _result);
            }
            catch(ICwServerException _exception)
            {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            break;

        case 26:
            try
            {
                NativeMapId id = NativeMapIdHelper.read(_input);
                _self.IloadMap(id);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 27:
            try
            {
                NativeMapId id = NativeMapIdHelper.read(_input);
                _self.IunloadMap(id);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 28:
            try
            {
                // The result goes out through StringArrayHelper, the same helper case 29 uses to
                // read the list passed to IbindConns.
                String _result[] = _self.IgetBoundConns();
                _output = _handler.createReply();
                StringArrayHelper.write(_output, _result);
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 29:
            try
            {
                String connNameList[] = StringArrayHelper.read(_input);
                _self.IbindConns(connNameList);
                _output = _handler.createReply();
            }
            catch(ICxServerError _exception)
            {
                _output = _handler.createExceptionReply();
                ICxServerErrorHelper.write(_output, _exception);
            }
            break;

        case 30:
            try
            {
                // A single boolean argument, passed to IsaveInsert as read.
                boolean doInsert = _input.read_boolean();
                _self.IsaveInsert(doInsert);
                _output = _handler.createReply();
            }
            catch(ICwServerException _exception)
            {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            break;

        case 31:
            try
            {
                _self.Isave();
                _output = _handler.createReply();
            }
            catch(ICwServerException _exception)
            {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            break;

        case 32:
            try
            {
                _self.IsaveProperties();
                _output = _handler.createReply();
            }
            catch(ICwServerException _exception)
            {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            break;

        case 33:
            {
                // Two arguments in order: the document as a wide string, then the compressed flag;
                // reading them in the other order would misparse the request. IsetXMLDoc declares
                // no exception, so nothing is caught.
                String xmlDoc = _input.read_wstring();
                boolean compressed = _input.read_boolean();
                _self.IsetXMLDoc(xmlDoc, compressed);
                _output = _handler.createReply();
            }
            break;

        case 34:
            try
            {
                // The flag is read before the call, and the result is written with write_wstring,
                // mirroring the wide-string read in case 33.
                boolean compress = _input.read_boolean();
                String _result = _self.IgetXMLDoc(compress);
                _output = _handler.createReply();
                _output.write_wstring(_result);
            }
            catch(ICwServerException _exception)
            {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            break;

        case 35:
            try
            {
                _self.Ipopulate();
                _output = _handler.createReply();
            }
            catch(ICwServerException _exception)
            {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            break;

        case 36:
            try
            {
                _self.IsaveAndCompile();
                _output = _handler.createReply();
            }
            catch(ICwServerException _exception)
            {
                _output = _handler.createExceptionReply();
                ICwServerExceptionHelper.write(_output, _exception);
            }
            break;

        case 37:
            {
                String _result = _self.IgetMessageFile();
                _output = _handler.createReply();
                _output.write_string(_result);
            }
            break;

        case 38:
            {
                try
                {
                    // The extra braces only scope the block; the try/catch behaves like the other
                    // ICwServerException cases.
                    _self.IdeleteDLMFile();
                    _output = _handler.createReply();
                }
                catch(ICwServerException _exception)
                {
                    _output = _handler.createExceptionReply();
                    ICwServerExceptionHelper.write(_output, _exception);
                }

             }
            break;

        default:
            // Ids outside 0 to 38 can only arrive through a direct call to this public static
            // method, since the table holds no others.
            throw new BAD_OPERATION();
        }
        // Returned to the ORB, which sends the reply built above.
        return _output;
    }

    /**
     * Operations called by the static dispatcher; each throws clause decides which catch the
     * matching case in _invoke has, so a change to a declared exception must be mirrored there.
     */
    public abstract void IdeleteDLMFile()
        throws ICwServerException;

    public abstract String IgetMessageFile();

    public abstract void IsaveAndCompile()
        throws ICwServerException;

    public abstract void Ipopulate()
        throws ICwServerException;

    public abstract String IgetXMLDoc(boolean compress)
        throws ICwServerException;

    public abstract void IsetXMLDoc(String xmlDoc, boolean compressed);

    public abstract void IsaveProperties()
        throws ICwServerException;

    public abstract void Isave()
        throws ICwServerException;

    public abstract void IsaveInsert(boolean doInsert)
        throws ICwServerException;

    public abstract void IbindConns(String connNameList[])
        throws ICxServerError;

    public abstract String[] IgetBoundConns()
        throws ICxServerError;

    public abstract void IunloadMap(NativeMapId id)
        throws ICxServerError;

    public abstract void IloadMap(NativeMapId id)
        throws ICxServerError;

    public abstract IStringEnumeration Icompile()
        throws ICwServerException;

    public abstract IModelDLMMethod IgetModelDLMMethod(String methodName)
        throws ICxServerError;

    public abstract IModelDLMMethod IcreateEmptyModelDLMMethod(String methodName)
        throws ICxServerError;

    public abstract void IdeleteDLMInfo()
        throws ICxServerError;

    public abstract IReposNativeMapDLMInfo IgetDLMInterface()
        throws ICxServerError;

    public abstract void IaddNativeMapDLMInfo(IReposNativeMapDLMInfo dlmInfo)
        throws ICxServerError;

    public abstract IReposNativeMapDLMInfo IcreateEmptyDLMInfo(String methodName)
        throws ICxServerError;

    public abstract NativeMapDLMInfo IgetDLMInfo();

    public abstract void IsetDLMInfo(NativeMapDLMInfo dlmInfo)
        throws ICxServerError;

    public abstract VersionRelatedInformation IgetVersionInfo();

    public abstract void IsetVersionInfo(VersionRelatedInformation versionInfo)
        throws ICxServerError;

    public abstract IReposPropEnum IgetAllProperties();

    public abstract IReposProperty IgetProperty(String propname)
        throws ICxServerError;

    public abstract void IdeleteProperty(String propname)
        throws ICxServerError;

    public abstract void IaddProperty(IReposProperty property)
        throws ICxServerError;

    public abstract IReposProperty IcreateEmptyProperty(String propertyName)
        throws ICxServerError;

    public abstract int IgetSyncValue();

    public abstract int IgetStatus();

    public abstract void IsetStatus(int state);

    public abstract void IsetStructureVersion(String structureVersion)
        throws ICwServerException;

    public abstract String IgetStructureVersion();

    public abstract String IgetVersion();

    public abstract String IgetName();

    public abstract void IsetName(String name)
        throws ICxServerError;

    public abstract NativeMapInstanceAttributes IgetInstanceAttributes()
        throws ICxServerError;

    public abstract void IsetInstanceAttributes(NativeMapInstanceAttributes eia)
        throws ICxServerError;

    /**
     * Repository id of the one interface this servant implements, in the
     * IDL:module/interface:version form.
     */
    private static String __ids[] = {
        "IDL:PrideTia/IReposNativeMapDefinition:1.0"
    };

    /**
     * Returns the shared static array itself, the same for every POA and object id, since the
     * servant implements only this one interface.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return __ids;
    }

    /**
     * Maps each operation name to {handler, operation id}; the ids must equal the case labels in
     * the static _invoke, so adding or renumbering an operation means changing both places.
     */
    private static Dictionary _methods = new Hashtable();

    /**
     * Runs once when the class is initialised, so the table is full before any request can be
     * dispatched; a name put twice would keep only the later entry.
     */
    static 
    {
        _methods.put("IsetInstanceAttributes", new int[] {
            0, 0
        });
        _methods.put("IgetInstanceAttributes", new int[] {
            0, 1
        });
        _methods.put("IsetName", new int[] {
            0, 2
        });
        _methods.put("IgetName", new int[] {
            0, 3
        });
        _methods.put("IgetVersion", new int[] {
            0, 4
        });
        _methods.put("IgetStructureVersion", new int[] {
            0, 5
        });
        _methods.put("IsetStructureVersion", new int[] {
            0, 6
        });
        _methods.put("IsetStatus", new int[] {
            0, 7
        });
        _methods.put("IgetStatus", new int[] {
            0, 8
        });
        _methods.put("IgetSyncValue", new int[] {
            0, 9
        });
        _methods.put("IcreateEmptyProperty", new int[] {
            0, 10
        });
        _methods.put("IaddProperty", new int[] {
            0, 11
        });
        _methods.put("IdeleteProperty", new int[] {
            0, 12
        });
        _methods.put("IgetProperty", new int[] {
            0, 13
        });
        _methods.put("IgetAllProperties", new int[] {
            0, 14
        });
        _methods.put("IsetVersionInfo", new int[] {
            0, 15
        });
        _methods.put("IgetVersionInfo", new int[] {
            0, 16
        });
        _methods.put("IsetDLMInfo", new int[] {
            0, 17
        });
        _methods.put("IgetDLMInfo", new int[] {
            0, 18
        });
        _methods.put("IcreateEmptyDLMInfo", new int[] {
            0, 19
        });
        _methods.put("IaddNativeMapDLMInfo", new int[] {
            0, 20
        });
        _methods.put("IgetDLMInterface", new int[] {
            0, 21
        });
        _methods.put("IdeleteDLMInfo", new int[] {
            0, 22
        });
        _methods.put("IcreateEmptyModelDLMMethod", new int[] {
            0, 23
        });
        _methods.put("IgetModelDLMMethod", new int[] {
            0, 24
        });
        _methods.put("Icompile", new int[] {
            0, 25
        });
        _methods.put("IloadMap", new int[] {
            0, 26
        });
        _methods.put("IunloadMap", new int[] {
            0, 27
        });
        _methods.put("IgetBoundConns", new int[] {
            0, 28
        });
        _methods.put("IbindConns", new int[] {
            0, 29
        });
        _methods.put("IsaveInsert", new int[] {
            0, 30
        });
        _methods.put("Isave", new int[] {
            0, 31
        });
        _methods.put("IsaveProperties", new int[] {
            0, 32
        });
        _methods.put("IsetXMLDoc", new int[] {
            0, 33
        });
        _methods.put("IgetXMLDoc", new int[] {
            0, 34
        });
        _methods.put("Ipopulate", new int[] {
            0, 35
        });
        _methods.put("IsaveAndCompile", new int[] {
            0, 36
        });
        _methods.put("IgetMessageFile", new int[] {
            0, 37
        });
        // Highest id, 38, handled by the last case before default in the static _invoke.
        _methods.put("IdeleteDLMFile", new int[] {
            0, 38
        });
    }
}
