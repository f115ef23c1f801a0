/*
 * Sets and gets an int flow trace level per BusObjName, and lists statuses as an
 * IflowExecContextStruct array; all three may raise ICwServerException.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ICxFlowTracing, as the stub sends them and the POA dispatches them.
 */
public interface ICxFlowTracingOperations
{
	void IsetBusObjFlowTraceLevel(String BusObjName, int FlowTraceLevel) throws ICwServerException;
	int IgetBusObjFlowTraceLevel(String BusObjName) throws ICwServerException;
	IflowExecContextStruct[] IgetAllFlowExecStatusesArray() throws ICwServerException;
}
