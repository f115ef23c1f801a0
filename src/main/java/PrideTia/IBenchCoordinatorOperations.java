/*
 * Five void operations, all declared to raise ICwServerException; two of them take the same
 * arguments as IBenchAdmin's Isync and Iunsync.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IBenchCoordinator, as the stub sends them and the POA dispatches them.
 */
public interface IBenchCoordinatorOperations
{
	void IsyncWithParticipants() throws PrideTia.ICwServerException;
	void IsyncWithSampleProviders(boolean isSampleProvider) throws PrideTia.ICwServerException;
	void IBenchShut() throws PrideTia.ICwServerException;
	void IunsyncWithParticipants() throws PrideTia.ICwServerException;
	/**
	 * sampleProviderName is the one argument with no counterpart on IBenchAdmin's Iunsync.
	 */
	void IunsyncWithSampleProviders(double[] sampleSet, java.lang.String sampleProviderName) throws PrideTia.ICwServerException;
}
