/*
 * Server-side skeleton for IReposRelationshipRole. The ORB hands each request to the instance
 * _invoke, which looks up the operation name in a static table. The entry's index selects a case
 * in the static _invoke. That case reads the arguments, calls the matching abstract operation, and
 * writes either a normal reply or an ICxServerError exception reply. Subclasses, such as the tie
 * class, supply the nineteen abstract operations. The table indices and the case labels must stay
 * in step for requests to reach the right method.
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

public abstract class IReposRelationshipRolePOA extends Servant
    implements InvokeHandler, IReposRelationshipRoleOperations {
    /**
     * The reference from _this_object is passed through the checked narrow, which raises BAD_PARAM
     * if the reference does not report this interface.
     */
    public IReposRelationshipRole _this() {
        return IReposRelationshipRoleHelper.narrow(super._this_object());
    }

    /**
     * Same as above, but the given ORB is passed to _this_object.
     */
    public IReposRelationshipRole _this(ORB orb) {
        return IReposRelationshipRoleHelper.narrow(super._this_object(orb));
    }

    /**
     * Returns the one repository id for every POA and object id, so each object this servant
     * incarnates reports only this interface.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return __ids;
    }

    private static String[] __ids = { "IDL:PrideTia/IReposRelationshipRole:1.0" };

    public OutputStream _invoke(String opName, InputStream _input, ResponseHandler handler) {
        // Example: "IgetName" maps to {0, 3}. Slot 0 picks the target, and 0, the implementation,
        // is the only one handled. Slot 3 selects case 3 of the static _invoke, which runs
        // IgetName and writes the string. An unknown name gives null and then BAD_OPERATION.
        int[] method = (int[])_methods.get(opName);
        if (method == null) {
            throw new BAD_OPERATION();
        }
        switch (method[0]) {
        case 0: // impl
            return _invoke(this, method[1], _input, handler);
        }
        throw new BAD_OPERATION(); // shouldn't happen
    }

    /**
     * Maps operation names to {target, method index} pairs and is filled once by the static block.
     * Hashtable methods are synchronized, so concurrent requests can look it up.
     */
    private static Dictionary _methods = new Hashtable();

    static {
        // Nineteen entries with indices 0 through 18, all with target 0. Each index must equal the
        // case label in the static _invoke that handles that operation.
        _methods.put("IsetInstanceAttributes",
                new int[] { 0, 0 });
        _methods.put("IgetInstanceAttributes",
                new int[] { 0, 1 });
        _methods.put("IsetName",
                new int[] { 0, 2 });
        _methods.put("IgetName",
                new int[] { 0, 3 });
        _methods.put("IsetType",
                new int[] { 0, 4 });
        _methods.put("IgetType",
                new int[] { 0, 5 });
        _methods.put("IsetStorage",
                new int[] { 0, 6 });
        _methods.put("IgetStorage",
                new int[] { 0, 7 });
        _methods.put("IsetSproc",
                new int[] { 0, 8 });
        _methods.put("IgetSproc",
                new int[] { 0, 9 });
        _methods.put("IaddBOAttr",
                new int[] { 0, 10 });
        _methods.put("IaddBOAttrs",
                new int[] { 0, 11 });
        _methods.put("IupdateBOAttr",
                new int[] { 0, 12 });
        _methods.put("IupdateBOAttrs",
                new int[] { 0, 13 });
        _methods.put("IremoveBOAttr",
                new int[] { 0, 14 });
        _methods.put("IremoveBOAttrs",
                new int[] { 0, 15 });
        _methods.put("IgetRoleBOAttr",
                new int[] { 0, 16 });
        _methods.put("IgetRoleBOAttrs",
                new int[] { 0, 17 });
        _methods.put("isNewObject",
                new int[] { 0, 18 });
    }

    /**
     * Static, so any IReposRelationshipRoleOperations implementation can be driven, not only this
     * servant. In every case the arguments are read from _input before the call. The reply is
     * created only after the call returns, so a failing call never leaves a half-built normal
     * reply.
     */
    public static OutputStream _invoke(IReposRelationshipRoleOperations _self, int _method_id,
            InputStream _input, ResponseHandler _handler) {
        OutputStream _output = null;
        switch (_method_id) {
        // Setter pattern: an ICxServerError thrown by the implementation becomes an exception
        // reply carrying that error. Any other exception is not caught here and leaves _invoke.
        case 0: // IsetInstanceAttributes
            {
                try {
                    RelationshipRoleInstanceAttributes entityInstanceAttributes = RelationshipRoleInstanceAttributesHelper.read(_input);
                    _self.IsetInstanceAttributes(entityInstanceAttributes);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        // Getter pattern: the operation declares no ICxServerError, so there is no try block, and
        // the result is written to the reply with its type's helper.
        case 1: // IgetInstanceAttributes
            {
                RelationshipRoleInstanceAttributes _result = _self.IgetInstanceAttributes();
                _output = _handler.createReply();
                RelationshipRoleInstanceAttributesHelper.write(_output, _result);
                return _output;
            }
        case 2: // IsetName
            {
                try {
                    // A plain IDL string is read straight from the stream, with no helper.
                    String name = _input.read_string();
                    _self.IsetName(name);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 3: // IgetName
            {
                String _result = _self.IgetName();
                _output = _handler.createReply();
                _output.write_string(_result);
                return _output;
            }
        case 4: // IsetType
            {
                try {
                    RoleType type = RoleTypeHelper.read(_input);
                    _self.IsetType(type);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 5: // IgetType
            {
                RoleType _result = _self.IgetType();
                _output = _handler.createReply();
                RoleTypeHelper.write(_output, _result);
                return _output;
            }
        case 6: // IsetStorage
            {
                try {
                    RelationshipRoleStorageSpecification storage = RelationshipRoleStorageSpecificationHelper.read(_input);
                    _self.IsetStorage(storage);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 7: // IgetStorage
            {
                RelationshipRoleStorageSpecification _result = _self.IgetStorage();
                _output = _handler.createReply();
                RelationshipRoleStorageSpecificationHelper.write(_output, _result);
                return _output;
            }
        case 8: // IsetSproc
            {
                try {
                    StoredProcedureSpecification storedProcedure = StoredProcedureSpecificationHelper.read(_input);
                    _self.IsetSproc(storedProcedure);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 9: // IgetSproc
            {
                StoredProcedureSpecification _result = _self.IgetSproc();
                _output = _handler.createReply();
                StoredProcedureSpecificationHelper.write(_output, _result);
                return _output;
            }
        case 10: // IaddBOAttr
            {
                try {
                    RoleBOAttr attr = RoleBOAttrHelper.read(_input);
                    _self.IaddBOAttr(attr);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 11: // IaddBOAttrs
            {
                try {
                    // Several attributes travel as one RoleBOAttr array via RoleBOAttrArrayHelper;
                    // the single and plural add, update and remove cases share the same
                    // read-call-reply shape.
                    RoleBOAttr[] setOfBOAttrs = RoleBOAttrArrayHelper.read(_input);
                    _self.IaddBOAttrs(setOfBOAttrs);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 12: // IupdateBOAttr
            {
                try {
                    RoleBOAttr attr = RoleBOAttrHelper.read(_input);
                    _self.IupdateBOAttr(attr);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 13: // IupdateBOAttrs
            {
                try {
                    RoleBOAttr[] setOfBOAttrs = RoleBOAttrArrayHelper.read(_input);
                    _self.IupdateBOAttrs(setOfBOAttrs);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 14: // IremoveBOAttr
            {
                try {
                    // Removal goes by attribute name, so a string is read instead of a whole
                    // RoleBOAttr.
                    String attrName = _input.read_string();
                    _self.IremoveBOAttr(attrName);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 15: // IremoveBOAttrs
            {
                try {
                    String[] setOfBOAttrNames = StringArrayHelper.read(_input);
                    _self.IremoveBOAttrs(setOfBOAttrNames);
                    _output = _handler.createReply();
                }
                catch (ICxServerError _exception) {
                    _output = _handler.createExceptionReply();
                    ICxServerErrorHelper.write(_output, _exception);
                }
                return _output;
            }
        case 16: // IgetRoleBOAttr
            {
                // The argument is read outside any try block because IgetRoleBOAttr declares no
                // ICxServerError.
                String name = _input.read_string();
                RoleBOAttr _result = _self.IgetRoleBOAttr(name);
                _output = _handler.createReply();
                RoleBOAttrHelper.write(_output, _result);
                return _output;
            }
        case 17: // IgetRoleBOAttrs
            {
                RoleBOAttr[] _result = _self.IgetRoleBOAttrs();
                _output = _handler.createReply();
                RoleBOAttrArrayHelper.write(_output, _result);
                return _output;
            }
        case 18: // isNewObject
            {
                boolean _result = _self.isNewObject();
                _output = _handler.createReply();
                // Booleans are written directly to the stream, with no helper.
                _output.write_boolean(_result);
                return _output;
            }
        }
        // Reached only when _method_id matches no case, for example a direct call with an id above
        // 18.
        throw new BAD_OPERATION(); // shouldn't happen
    }

    /**
     * Only the operations declaring ICxServerError have matching catch blocks in _invoke, so
     * adding a throws clause here also needs a try block there.
     */
    public abstract boolean isNewObject();

    public abstract RoleBOAttr[] IgetRoleBOAttrs();

    public abstract RoleBOAttr IgetRoleBOAttr(String name);

    public abstract void IremoveBOAttrs(String[] setOfBOAttrNames) throws ICxServerError;

    public abstract void IremoveBOAttr(String attrName) throws ICxServerError;

    public abstract void IupdateBOAttrs(RoleBOAttr[] setOfBOAttrs) throws ICxServerError;

    public abstract void IupdateBOAttr(RoleBOAttr attr) throws ICxServerError;

    public abstract void IaddBOAttrs(RoleBOAttr[] setOfBOAttrs) throws ICxServerError;

    public abstract void IaddBOAttr(RoleBOAttr attr) throws ICxServerError;

    public abstract StoredProcedureSpecification IgetSproc();

    public abstract void IsetSproc(StoredProcedureSpecification storedProcedure) throws ICxServerError;

    public abstract RelationshipRoleStorageSpecification IgetStorage();

    public abstract void IsetStorage(RelationshipRoleStorageSpecification storage) throws ICxServerError;

    public abstract RoleType IgetType();

    public abstract void IsetType(RoleType type) throws ICxServerError;

    public abstract String IgetName();

    public abstract void IsetName(String name) throws ICxServerError;

    public abstract RelationshipRoleInstanceAttributes IgetInstanceAttributes();

    public abstract void IsetInstanceAttributes(RelationshipRoleInstanceAttributes entityInstanceAttributes) throws ICxServerError;
}
