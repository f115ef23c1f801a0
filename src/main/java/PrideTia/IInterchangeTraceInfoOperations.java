/*
 * Remote trace controls: an int level through IsetTraceFor and IgetLevel, filters set or removed
 * by name and listed as an ITracingFilterEnum, plus name, type and enabled queries.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IInterchangeTraceInfo, as the stub sends them and the POA dispatches them.
 */
public interface IInterchangeTraceInfoOperations
{
	void IsetTraceFor(int level);
	void IsetFilter(java.lang.String filterName);
	void IremoveFilter(java.lang.String filterName);
	boolean IisEnabled();
	java.lang.String IgetName();
	java.lang.String IgetType();
	int IgetLevel();
	ITracingFilterEnum IgetAllFilters();
}
