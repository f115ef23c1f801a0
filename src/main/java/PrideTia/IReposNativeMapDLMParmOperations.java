/*
 * Exposes one DLM parameter: its NativeMapDLMParmInfo as a whole, its name and its
 * BusinessObjectDefinitionId. Only the setter declares ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposNativeMapDLMParm, as the stub sends them and the POA dispatches them.
 */
public interface IReposNativeMapDLMParmOperations
{
	void IsetInstanceAttributes(NativeMapDLMParmInfo entityInstanceAttributes) throws ICxServerError;
	NativeMapDLMParmInfo IgetInstanceAttributes();
	String IgetName();
	BusinessObjectDefinitionId IgetBOId();
}
