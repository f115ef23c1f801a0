/*
 * Two void operations, each passed an IDomainMemberDef named changedMember.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IDomainStateCallback, as the stub sends them and the POA dispatches them.
 */
public interface IDomainStateCallbackOperations
{
	void InotifyCallback(PrideTia.IDomainMemberDef changedMember);
	void InotifyDeleteCallback(PrideTia.IDomainMemberDef changedMember);
}
