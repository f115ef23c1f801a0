/*
 * Turns any IReposRelationshipRoleOperations object into a servant. The inherited skeleton decodes
 * each request and calls an operation here, which forwards it unchanged to the held delegate. The
 * delegate's result returns to the skeleton, and any ICxServerError it throws propagates back
 * there. The delegate can be replaced at runtime, and a POA given at construction overrides the
 * servant's default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposRelationshipRolePOATie extends IReposRelationshipRolePOA {
    //--------------------------------------------------------------------
    // Private internal data
    //--------------------------------------------------------------------
    private IReposRelationshipRoleOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used.
     */
    private POA _poa;
    //--------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------
    public IReposRelationshipRolePOATie(IReposRelationshipRoleOperations delegate) {
        // No null check is made; a null delegate only shows up as a NullPointerException when an
        // operation is dispatched.
        _delegate = delegate;
    }

    public IReposRelationshipRolePOATie(IReposRelationshipRoleOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }
    //--------------------------------------------------------------------
    // Methods required by Servant
    //--------------------------------------------------------------------
    public IReposRelationshipRoleOperations _delegate() {
        return _delegate;
    }

    /**
     * Redirects every later call. Each forwarding method reads the field once per call, so a call
     * already running keeps the object it read.
     */
    public void _delegate(IReposRelationshipRoleOperations delegate) {
        _delegate = delegate;
    }

    /**
     * Uses the POA given to the constructor when there is one, otherwise the default that Servant
     * supplies.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }
    //--------------------------------------------------------------------
    // Methods corresponding to IDL operations
    //--------------------------------------------------------------------
    public void IsetInstanceAttributes(RelationshipRoleInstanceAttributes entityInstanceAttributes) throws
    PrideTia.ICxServerError {
        // Each operation below is a single forward with no state or checks of its own. Arguments
        // and results are passed through as received.
        _delegate.IsetInstanceAttributes(entityInstanceAttributes);
    }

    public RelationshipRoleInstanceAttributes IgetInstanceAttributes() {
        return _delegate.IgetInstanceAttributes();
    }

    public void IsetName(String name) throws
    PrideTia.ICxServerError {
        _delegate.IsetName(name);
    }

    public String IgetName() {
        return _delegate.IgetName();
    }

    public void IsetType(RoleType type) throws
    PrideTia.ICxServerError {
        _delegate.IsetType(type);
    }

    public RoleType IgetType() {
        return _delegate.IgetType();
    }

    public void IsetStorage(RelationshipRoleStorageSpecification storage) throws
    PrideTia.ICxServerError {
        _delegate.IsetStorage(storage);
    }

    public RelationshipRoleStorageSpecification IgetStorage() {
        return _delegate.IgetStorage();
    }

    public void IsetSproc(StoredProcedureSpecification storedProcedure) throws
    PrideTia.ICxServerError {
        _delegate.IsetSproc(storedProcedure);
    }

    public StoredProcedureSpecification IgetSproc() {
        return _delegate.IgetSproc();
    }

    public void IaddBOAttr(RoleBOAttr attr) throws
    PrideTia.ICxServerError {
        _delegate.IaddBOAttr(attr);
    }

    public void IaddBOAttrs(RoleBOAttr[] setOfBOAttrs) throws
    PrideTia.ICxServerError {
        _delegate.IaddBOAttrs(setOfBOAttrs);
    }

    public void IupdateBOAttr(RoleBOAttr attr) throws
    PrideTia.ICxServerError {
        _delegate.IupdateBOAttr(attr);
    }

    public void IupdateBOAttrs(RoleBOAttr[] setOfBOAttrs) throws
    PrideTia.ICxServerError {
        _delegate.IupdateBOAttrs(setOfBOAttrs);
    }

    public void IremoveBOAttr(String attrName) throws
    PrideTia.ICxServerError {
        _delegate.IremoveBOAttr(attrName);
    }

    public void IremoveBOAttrs(String[] setOfBOAttrNames) throws
    PrideTia.ICxServerError {
        _delegate.IremoveBOAttrs(setOfBOAttrNames);
    }

    public RoleBOAttr IgetRoleBOAttr(String name) {
        return _delegate.IgetRoleBOAttr(name);
    }

    public RoleBOAttr[] IgetRoleBOAttrs() {
        return _delegate.IgetRoleBOAttrs();
    }

    public boolean isNewObject() {
        return _delegate.isNewObject();
    }
}
