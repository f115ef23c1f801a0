/*
 * Two void operations, testAlive and IshutdownImmediate, and IisAlive, which returns a boolean.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ISnmpAgent, as the stub sends them and the POA dispatches them.
 */
public interface ISnmpAgentOperations
{
	void testAlive();
	void IshutdownImmediate();
	boolean IisAlive();
}
