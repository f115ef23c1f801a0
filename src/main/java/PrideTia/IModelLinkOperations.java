/*
 * Adds three settable string properties to the shared element accessors: event, guard condition
 * and exception name, each with a matching getter.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IModelLink, as the stub sends them and the POA dispatches them.
 */
public interface IModelLinkOperations extends IModelActivityElementOperations
{
	void IsetEvent(java.lang.String event);
	java.lang.String IgetEvent();
	void IsetGuardCondition(java.lang.String condition);
	java.lang.String IgetGuardCondition();
	void IsetExceptionName(java.lang.String name);
	java.lang.String IgetExceptionName();
}
