/*
 * The operations of a connector controller reference: logging, delivery, subscription and state
 * queries, specs, properties, resources and bench access. IntHolder and StringHolder parameters
 * carry values back to the caller.
 */
package PrideTia;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Operations of IDL interface PrideTia::IConnController, as the stub sends them and the POA dispatches them.
 */
public interface IConnControllerOperations
{
	void IlogMsg(String msg);
	void IlogMsgWithSeverity(String wmsg, int severity);
	int IdeliverBusObj(byte[] busObj, String cookie);
	void IgetStatus(IntHolder connState);
	/**
	 * Has no return value, so rtnStatusDesc is the StringHolder through which a status description
	 * comes back.
	 */
	void IconsumeSync(String collabName, byteArrayHolder b, StringHolder rtnStatusDesc);
	String[] IgetCollabNames();
	void IsetAgentDomainState(int state);
	void IsetAppDomainState(int state);
	ConnectorSubInfo[] IgetAllSubscriptions();
	/**
	 * CORBA sends the int by position, not by parameter name, so delvieryTransport can be renamed
	 * without affecting callers.
	 */
	void ImaintainControllerConnection(int delvieryTransport) throws ICxServerError;
	void IkeepAliveConnection();
	void IpostPassPhrase(String passPhrase) throws ICwServerException;
	java.lang.String[] IgetAllSerializedSpecs() throws ICwServerException;
	java.lang.String IgetAllProperties(java.lang.String propName) throws ICwServerException;
	ConnectorPropsDef[] IgetDeltaSupportForAgentBOs();
	IResource[] IgetAllResourceInfo() throws ICwServerException;
	/**
	 * Hands out an IBenchAdmin reference, whose Isync and Iunsync take the same arguments as the
	 * coordinator's sample-provider calls.
	 */
	IBenchAdmin IgetBenchAdmin() throws ICwServerException;
	BenchProperty[] IgetBenchProperties() throws ICwServerException;
	void ItraceInMaster(String indent, String msg, String tm);
	int IgetMasterConnStatus();
}
