/*
 * Three argumentless getters returning name and version strings and an int totalSubscribers.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IConnBOStatistics, as the stub sends them and the POA dispatches them.
 */
public interface IConnBOStatisticsOperations
{
	java.lang.String name();
	java.lang.String version();
	int totalSubscribers();
}
