/*
 * Remote editing of one relationship definition. Scalar settings come as get/set pairs: name,
 * version info, identity, static and cached flags, and data source. Roles are built by the create
 * methods, then added or removed singly or in bulk. Save variants, Istart/Istop and an int state
 * follow. Most mutators raise ICxServerError, but IsaveInsert, Istart and Istop raise
 * ICwServerException, so a caller using both must catch both types.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposRelationshipDefinition, as the stub sends them and the POA dispatches them.
 */
public interface IReposRelationshipDefinitionOperations
{
	/**
	 * Takes the whole RelationshipDefinitionInstanceAttributes struct in one call;
	 * IgetInstanceAttributes returns the same struct type.
	 */
	void IsetInstanceAttributes(RelationshipDefinitionInstanceAttributes entityInstanceAttributes) throws ICxServerError;
	RelationshipDefinitionInstanceAttributes IgetInstanceAttributes() throws ICxServerError;
	void IsetName(String name) throws ICxServerError;
	String IgetName();
	void IsetVersionInfo(VersionRelatedInformation versionInfo) throws ICxServerError;
	VersionRelatedInformation IgetVersionInfo();
	void IsetIsIdentity(boolean isIdentity) throws ICxServerError;
	boolean IgetIsIdentity();
	void IsetIsStatic(boolean isStatic) throws ICxServerError;
	boolean IgetIsStatic();
	void IsetIsCached(boolean isCached) throws ICxServerError;
	boolean IgetIsCached();
	void IsetDataSource(DataSourceDef dataSource) throws ICxServerError;
	DataSourceDef IgetDataSource();
	/**
	 * Takes role attribute structs, not the IReposRelationshipRole references that IaddRole and
	 * IaddRoles accept.
	 */
	void IsetRoleList(RelationshipRoleInstanceAttributes[] roleList) throws ICxServerError;
	/**
	 * Builds a role reference from a name alone; IcreateRelationshipRole below builds one from a
	 * full RelationshipRoleInstanceAttributes struct instead.
	 */
	IReposRelationshipRole IcreateEmptyRelationshipRole(String roleName) throws ICxServerError;
	IReposRelationshipRole IcreateRelationshipRole(RelationshipRoleInstanceAttributes roleAttributes) throws ICxServerError;
	void IaddRole(IReposRelationshipRole relationshipRole) throws ICxServerError;
	void IaddRoles(IReposRelationshipRole[] setOfRelationshipRoles) throws ICxServerError;
	/**
	 * Roles are removed by name, though they are added by reference.
	 */
	void IremoveRole(String name) throws ICxServerError;
	void IremoveRoles(String[] setOfRoleNames) throws ICxServerError;
	IReposRelationshipRole IgetRole(String roleName) throws ICxServerError;
	/**
	 * Unlike IgetRole, this declares no exception and returns an array of references.
	 */
	IReposRelationshipRole[] IgetRoles();
	/**
	 * All three save variants take createRuntimeSchema. IsaveInsert adds doInsert and
	 * ignoreMissingObjects and raises ICwServerException. IsaveIgnore adds ignoreMissingObjects
	 * and returns an int.
	 */
	void Isave(boolean createRuntimeSchema) throws ICxServerError;
	void IsaveInsert(boolean doInsert, boolean createRuntimeSchema, boolean ignoreMissingObjects) throws ICwServerException;
	int IsaveIgnore(boolean createRuntimeSchema, boolean ignoreMissingObjects) throws ICxServerError;
	boolean IhasCompatibleRuntimeSchema();
	void Istart() throws ICwServerException;
	void Istop() throws ICwServerException;
	/**
	 * State is a plain int read back through IgetState; neither accessor declares an exception.
	 */
	void IsetState(int newState);
	int IgetState();
}
