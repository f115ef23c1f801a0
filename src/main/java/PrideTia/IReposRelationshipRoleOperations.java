/*
 * Remote editing of one relationship role. Instance attributes, name, RoleType, storage
 * specification and stored-procedure specification come as get/set pairs. RoleBOAttr entries are
 * added, updated and removed singly or as arrays. Every mutator declares ICxServerError, while no
 * getter declares an exception.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposRelationshipRole, as the stub sends them and the POA dispatches them.
 */
public interface IReposRelationshipRoleOperations
{
	void IsetInstanceAttributes(RelationshipRoleInstanceAttributes entityInstanceAttributes) throws PrideTia.ICxServerError;
	RelationshipRoleInstanceAttributes IgetInstanceAttributes();
	void IsetName(String name) throws PrideTia.ICxServerError;
	String IgetName();
	void IsetType(RoleType type) throws PrideTia.ICxServerError;
	RoleType IgetType();
	void IsetStorage(RelationshipRoleStorageSpecification storage) throws PrideTia.ICxServerError;
	RelationshipRoleStorageSpecification IgetStorage();
	void IsetSproc(StoredProcedureSpecification storedProcedure) throws PrideTia.ICxServerError;
	StoredProcedureSpecification IgetSproc();
	/**
	 * RoleBOAttr entries are added and updated by value but removed by attribute name.
	 */
	void IaddBOAttr(RoleBOAttr attr) throws PrideTia.ICxServerError;
	void IaddBOAttrs(RoleBOAttr[] setOfBOAttrs) throws PrideTia.ICxServerError;
	void IupdateBOAttr(RoleBOAttr attr) throws PrideTia.ICxServerError;
	void IupdateBOAttrs(RoleBOAttr[] setOfBOAttrs) throws PrideTia.ICxServerError;
	void IremoveBOAttr(String attrName) throws PrideTia.ICxServerError;
	void IremoveBOAttrs(String[] setOfBOAttrNames) throws PrideTia.ICxServerError;
	RoleBOAttr IgetRoleBOAttr(String name);
	RoleBOAttr[] IgetRoleBOAttrs();
	boolean isNewObject();
}
