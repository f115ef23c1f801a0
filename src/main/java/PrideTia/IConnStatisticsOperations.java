/*
 * Argumentless getters: three times as long values and seven int counters.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IConnStatistics, as the stub sends them and the POA dispatches them.
 */
public interface IConnStatisticsOperations
{
	long startTime();
	long lastPingTime();
	long lastPingRespTime();
	int totalSubDevFromConnector();
	int totalSubDevToCollabs();
	int totalMapExecutions();
	int totalMapFailures();
	int totalDeliveryFailures();
	int totalConsumes();
	int currentConsumesPending();
}
