/*
 * Gets and sets the settings of one map definition, either all together as a
 * MercatorMapInstanceAttributes value or one at a time through IsetX and IgetX pairs, and saves it
 * with Isave or IsaveInsert. Every setter except IsetIsConfigured declares ICxServerError, and no
 * getter declares an exception.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposMercatorMapDefinition, as the stub sends them and the POA dispatches them.
 */
public interface IReposMercatorMapDefinitionOperations
{
	void IsetInstanceAttributes(PrideTia.MercatorMapInstanceAttributes entityInstanceAttributes) throws ICxServerError;
	PrideTia.MercatorMapInstanceAttributes IgetInstanceAttributes() throws ICxServerError;
	void IsetName(String name) throws ICxServerError;
	String IgetName();
	void IsetPathToMercMap(String path) throws ICxServerError;
	String IgetPathToMercMap();
	void IsetStatus(int status) throws ICxServerError;
	int IgetStatus();
	void IsetAuditOpt(String auditOpt) throws ICxServerError;
	java.lang.String IgetAuditOpt();
	void IsetSrcOverride(String srcOverride) throws ICxServerError;
	java.lang.String IgetSrcOverride();
	void IsetDestOverride(String destOverride) throws ICxServerError;
	java.lang.String IgetDestOverride();
	void IsetOutputOpt(String outputOpt) throws ICxServerError;
	java.lang.String IgetOutputOpt();
	void IsetInputOpt(String inputOpt) throws ICxServerError;
	java.lang.String IgetInputOpt();
	void IsetTraceOpt(String traceOpt) throws ICxServerError;
	java.lang.String IgetTraceOpt();
	void IsetODBCDataSrc(String odbcDataSrc) throws ICxServerError;
	java.lang.String IgetODBCDataSrc();
	void IsetODBCUserName(String odbcUserName) throws ICxServerError;
	java.lang.String IgetODBCUserName();
	void IsetODBCPassword(String odbcPassword) throws ICxServerError;
	java.lang.String IgetODBCPassword();
	void IsetSrcBusObj(String srcBusObj) throws ICxServerError;
	String IgetSrcBusObj();
	void IsetDestBusObj(String destBusObj) throws ICxServerError;
	String IgetDestBusObj();
	/**
	 * Boolean settings also use IsetX and IgetX pairs rather than overloaded attribute accessors.
	 */
	void IsetConsumeFailSupported(boolean consumeFailSupported) throws ICxServerError;
	boolean IgetConsumeFailSupported();
	void IsetIsConfigured(boolean isConfigured);
	boolean IgetIsConfigured();
	/**
	 * Isave declares ICxServerError, whereas IsaveInsert declares ICwServerException.
	 */
	void Isave() throws ICxServerError;
	void IsaveInsert(boolean doInsert) throws ICwServerException;
}
