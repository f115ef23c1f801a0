/*
 * Base accessors shared by IModelLinkOperations and IModelNodeOperations: read-only int type and
 * id, plus label and description strings that each have a setter and a getter.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IModelActivityElement, as the stub sends them and the POA dispatches them.
 */
public interface IModelActivityElementOperations
{
	int IgetType();
	int IgetId();
	void IsetLabel(String label);
	String IgetLabel();
	void IsetDescription(String description);
	String IgetDescription();
}
