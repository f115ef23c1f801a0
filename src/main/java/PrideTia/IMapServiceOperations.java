/*
 * Remote map lookups and runs. IrunMap and IrunSpecificMap take srcBOs strings plus a genericBO
 * and an initiator and return a string array. The other calls look up DtpMapNameType or
 * DtpMapAttributes values by source and destination BO type arrays or by connector name, and
 * IchooseMap adds a refresh flag. Every call declares ICxServerError, so a caller must handle a
 * server-side failure as a checked exception.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IMapService, as the stub sends them and the POA dispatches them.
 */
public interface IMapServiceOperations
{
	String[] IrunSpecificMap(String mapName, String mapType, String[] srcBOs, String genericBO, String initiator) throws ICxServerError;
	String[] IrunMap(String connName, String[] srcBOs, String genericBO, String initiator) throws ICxServerError;
	DtpMapNameType[] IgetMapNames(String[] srcBOTypes, String[] destBOTypes) throws ICxServerError;
	DtpMapAttributes IgetRunTimeBoundMap(String[] srcBOTypes, String connName) throws ICxServerError;
	DtpMapAttributes[] IgetRunTimeSameSrcBOsMaps(String[] srcBOTypes, String connName) throws ICxServerError;
	DtpMapAttributes IchooseMap(String connName, String[] supportedBOTypes, String[] srcBOTypes, boolean refresh) throws ICxServerError;
	DtpMapAttributes IgetImplicitMap(String connName, String[] supportedBOTypes, String[] srcBOTypes) throws ICxServerError;
	DtpMapAttributes[] IgetSameSrcBOsMaps(String[] srcBOTypes) throws ICxServerError;
	DtpMapAttributes[] IgetAllToBeDeployedMaps(String connName) throws ICxServerError;
	DtpMapNameType[] IgetMapsForConnectorDestBO(String connName, String destBO) throws ICxServerError;
}
