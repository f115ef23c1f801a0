/*
 * Adds paired setters and getters to the shared element accessors: code fragment, iterator
 * variable, iterator business object and int iterator type, plus name, verb and reference-name
 * pairs for both RegBusObj and CompBusObj. None of these calls declares a checked exception.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IModelNode, as the stub sends them and the POA dispatches them.
 */
public interface IModelNodeOperations extends IModelActivityElementOperations
{
	void IsetCodeFragment(String codeFragment);
	String IgetCodeFragment();
	void IsetIteratorVariable(String name);
	String IgetIteratorVariable();
	void IsetIteratorBusinessObj(String name);
	String IgetIteratorBusinessObj();
	void IsetIteratorType(int type);
	int IgetIteratorType();
	void IsetRegBusObjName(String name);
	String IgetRegBusObjName();
	void IsetRegBusObjVerb(String verb);
	String IgetRegBusObjVerb();
	void IsetCompBusObjName(String name);
	String IgetCompBusObjName();
	void IsetCompBusObjVerb(String verb);
	String IgetCompBusObjVerb();
	void IsetRegBusObjRefName(String name);
	String IgetRegBusObjRefName();
	void IsetCompBusObjRefName(String name);
	String IgetCompBusObjRefName();
}
