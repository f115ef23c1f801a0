/*
 * Tie servant that connects an existing implementation to the skeleton without subclassing it. The
 * inherited _invoke dispatches each request to the methods here, and each one forwards unchanged
 * to the held delegate, returning its result and letting its declared exceptions pass through. An
 * optional POA given at construction becomes this servant's default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposRelationshipDefinitionPOATie extends IReposRelationshipDefinitionPOA {
    /**
     * Every forwarded call dereferences this without a check, so it must be non-null before the
     * first request arrives.
     */
    private IReposRelationshipDefinitionOperations _delegate;
    /**
     * Null when the one-argument constructor is used, which makes _default_POA fall back to the
     * base class's choice.
     */
    private POA _poa;

    //constructor
    public IReposRelationshipDefinitionPOATie (IReposRelationshipDefinitionOperations delegate) {
	this._delegate = delegate;
    }

    public IReposRelationshipDefinitionPOATie (IReposRelationshipDefinitionOperations delegate, org.omg.PortableServer.POA poa) {
	this._delegate = delegate;
	this._poa = poa;
    }

    public IReposRelationshipDefinitionOperations _delegate() {
	return this._delegate;
    }
    /**
     * Changes the target of all later calls while the servant stays in place; a call already
     * inside the old delegate finishes there.
     */
    public void _delegate(IReposRelationshipDefinitionOperations delegate) {
	this._delegate = delegate;
    }
    /**
     * A POA passed at construction takes precedence; otherwise the inherited default is returned.
     */
    public org.omg.PortableServer.POA _default_POA() {
	if (_poa != null) {
	    return _poa;
	} else {
	    return super._default_POA();
	}
    }
    /**
     * Pure forwarding with no argument checks, copies or exception translation, so behaviour,
     * including any ICxServerError, is exactly the delegate's.
     */
    public void IsetInstanceAttributes(RelationshipDefinitionInstanceAttributes entityInstanceAttributes) throws ICxServerError {
	_delegate.IsetInstanceAttributes(entityInstanceAttributes);
    }

    public RelationshipDefinitionInstanceAttributes IgetInstanceAttributes() throws ICxServerError {
	return _delegate.IgetInstanceAttributes();
    }

    public void IsetName(String name) throws ICxServerError {
	_delegate.IsetName(name);
    }

    public String IgetName() {
	return _delegate.IgetName();
    }

    public void IsetVersionInfo(VersionRelatedInformation versionInfo) throws ICxServerError {
	_delegate.IsetVersionInfo(versionInfo);
    }

    public VersionRelatedInformation IgetVersionInfo() {
	return _delegate.IgetVersionInfo();
    }

    public void IsetIsIdentity(boolean isIdentity) throws ICxServerError {
	_delegate.IsetIsIdentity(isIdentity);
    }

    public boolean IgetIsIdentity() {
	return _delegate.IgetIsIdentity();
    }

    public void IsetIsStatic(boolean isStatic) throws ICxServerError {
	_delegate.IsetIsStatic(isStatic);
    }

    public boolean IgetIsStatic() {
	return _delegate.IgetIsStatic();
    }

    public void IsetIsCached(boolean isCached) throws ICxServerError {
	_delegate.IsetIsCached(isCached);
    }

    public boolean IgetIsCached() {
	return _delegate.IgetIsCached();
    }

    public void IsetDataSource(DataSourceDef dataSource) throws ICxServerError {
	_delegate.IsetDataSource(dataSource);
    }

    public DataSourceDef IgetDataSource() {
	return _delegate.IgetDataSource();
    }

    public void IsetRoleList(RelationshipRoleInstanceAttributes[] roleList) throws ICxServerError {
	_delegate.IsetRoleList(roleList);
    }

    public IReposRelationshipRole IcreateEmptyRelationshipRole(String roleName) throws ICxServerError {
	return _delegate.IcreateEmptyRelationshipRole(roleName);
    }

    public IReposRelationshipRole IcreateRelationshipRole(RelationshipRoleInstanceAttributes roleAttributes) throws ICxServerError {
	return _delegate.IcreateRelationshipRole(roleAttributes);
    }

    public void IaddRole(IReposRelationshipRole relationshipRole) throws ICxServerError {
	_delegate.IaddRole(relationshipRole);
    }

    public void IaddRoles(IReposRelationshipRole[] setOfRelationshipRoles) throws ICxServerError {
	_delegate.IaddRoles(setOfRelationshipRoles);
    }

    public void IremoveRole(String name) throws ICxServerError {
	_delegate.IremoveRole(name);
    }

    public void IremoveRoles(String[] setOfRoleNames) throws ICxServerError {
	_delegate.IremoveRoles(setOfRoleNames);
    }

    public IReposRelationshipRole IgetRole(String roleName) throws ICxServerError {
	return _delegate.IgetRole(roleName);
    }

    public IReposRelationshipRole[] IgetRoles() {
	return _delegate.IgetRoles();
    }

    public void Isave(boolean createRuntimeSchema) throws ICxServerError {
	_delegate.Isave(createRuntimeSchema);
    }

    /**
     * Passes ICwServerException through rather than ICxServerError, matching the catch the
     * skeleton uses for this operation.
     */
    public void IsaveInsert(boolean doInsert, boolean createRuntimeSchema, boolean ignoreMissingObjects) throws ICwServerException {
	_delegate.IsaveInsert(doInsert, createRuntimeSchema, ignoreMissingObjects);
    }

    public int IsaveIgnore(boolean createRuntimeSchema, boolean ignoreMissingObjects) throws ICxServerError {
	return _delegate.IsaveIgnore(createRuntimeSchema, ignoreMissingObjects);
    }

    public boolean IhasCompatibleRuntimeSchema() {
	return _delegate.IhasCompatibleRuntimeSchema();
    }

    /**
     * Istart and Istop likewise let the delegate's ICwServerException pass through.
     */
    public void Istart() throws ICwServerException {
	_delegate.Istart();
    }

    public void Istop() throws ICwServerException {
	_delegate.Istop();
    }

    /**
     * Declares no exception, so whatever the delegate throws reaches the skeleton unconverted.
     */
    public void IsetState(int newState) {
	_delegate.IsetState(newState);
    }

    public int IgetState() {
	return _delegate.IgetState();
    }

} // class IReposRelationshipDefinitionPOATie
