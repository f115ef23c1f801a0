/*
 * Two void operations, one taking a boolean and one a double array, and both may raise
 * ICwServerException.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IBenchAdmin, as the stub sends them and the POA dispatches them.
 */
public interface IBenchAdminOperations
{
	void Isync(boolean isSampleProvider) throws PrideTia.ICwServerException;
	void Iunsync(double[] sampleSet) throws PrideTia.ICwServerException;
}
