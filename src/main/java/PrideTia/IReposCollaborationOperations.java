/*
 * Adds operations specific to a collaboration on top of every inherited template operation:
 * configured status, delegated-transaction flag, transaction and trace levels, in-transit
 * persistence, message recipient and properties. Most of these are explicit Iset and Iget
 * operations that can raise server exceptions.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposCollaboration, as the stub sends them and the POA dispatches them.
 */
public interface IReposCollaborationOperations extends IReposCollaborationTemplateOperations
{
	/**
	 * IfromTemplate has no writer, so it is read-only.
	 */
	String IfromTemplate();
	String IConfiguredStatus();
	void IConfiguredStatus(String status);
	boolean IisDelegatedTransaction();
	void IisDelegatedTransaction(boolean status);
	void IupdateConnectorNames(String BusObjName, String newExtClassName) throws ICxServerError;
	void IsetTranLevel(int tranLevel) throws ICxServerError;
	int IgetTranLevel() throws ICxServerError;
	/**
	 * IsetEffectiveTranLevel has no matching getter; IgetTranLevel pairs with IsetTranLevel.
	 */
	void IsetEffectiveTranLevel(int tranLevel) throws ICxServerError;
	void IsetCollaborationTraceLevel(int traceLevel) throws ICxServerError, ICwServerException;
	int IgetCollaborationTraceLevel() throws ICxServerError;
	void IsetInTransitPersistence(boolean inTransitPersistence) throws ICxServerError;
	boolean IgetInTransitPersistence() throws ICxServerError;
	void IsetSystemTraceLevel(int traceLevel) throws ICxServerError, ICwServerException;
	void IsetMessageRecipient(String msgRecipient) throws ICxServerError, ICwServerException;
	String IgetMessageRecipient() throws ICxServerError, ICwServerException;
	/**
	 * Ordinary properties and system properties are read and written through separate operations,
	 * each keyed by the property name.
	 */
	String IgetPropertyValue(String propname) throws ICxServerError;
	String IgetSystemPropertyValue(String propname) throws ICxServerError;
	void IsetProperty(String propname, String value) throws ICxServerError, ICwServerException;
	void IsetSystemProperty(String propname, String value) throws ICxServerError, ICwServerException;
}
