/*
 * Follows the IDL attribute mapping: Iname is read-only, while IattrType, Ivalue and Idescription
 * each pair a getter with a same-named setter.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposAttribute, as the stub sends them and the POA dispatches them.
 */
public interface IReposAttributeOperations
{
	String Iname();
	int IattrType();
	void IattrType(int IattrType);
	String Ivalue();
	void Ivalue(java.lang.String Ivalue);
	String Idescription();
	void Idescription(java.lang.String Idescription);
}
