/*
 * Returns IDomainMemberDef values by name, version and int type, by name and type alone, by type,
 * or all at once, and takes listeners as IDomainStateListenerDef structs.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IDomainStateManager, as the stub sends them and the POA dispatches them.
 */
public interface IDomainStateManagerOperations
{
	PrideTia.IDomainMemberDef IgetMember(String name, String version, int type) throws PrideTia.ICxServerError;
	PrideTia.IDomainMemberDef IgetMemberIgnoreVersion(String name, int type) throws PrideTia.ICxServerError;
	PrideTia.IDomainMemberDef[] IgetMembers(int type);
	PrideTia.IDomainMemberDef[] IgetAllMembers();
	void IaddListener(PrideTia.IDomainStateListenerDef requestor);
	void IremoveListener(PrideTia.IDomainStateListenerDef requestor);
}
