/*
 * Read-only remote values: a method-name string and two ints, IrteMethodStateValue and Istatus.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IRTEMethodState, as the stub sends them and the POA dispatches them.
 */
public interface IRTEMethodStateOperations
{
	String IrteMethodName();
	int IrteMethodStateValue();
	int Istatus();
}
