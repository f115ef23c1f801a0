/*
 * Session operations: create business objects or arrays by name, optionally with a verb or from
 * serialized data; run a collaboration through a named port, with either an object or serialized
 * text; and release objects when they are no longer needed.
 */
package SydeFen;

/**
 * Operations of IDL interface SydeFen::IInterchangeAccessSession, as the stub sends them and the POA dispatches them.
 */
public interface IInterchangeAccessSessionOperations
{
	void setLocale(String locStr);
	SydeFen.IBusinessObject IexecuteCollaboration(String collaborationName, String portName, SydeFen.IBusinessObject busObj) throws SydeFen.IExecuteCollaborationError;
	/**
	 * The text variant names the MIME type and verb explicitly and returns a String instead of an
	 * object reference.
	 */
	String IexecuteCollaborationExtFmt(String collaborationName, String portName, String serializedData, String mimeType, String verb) throws SydeFen.IExecuteCollaborationError;
	SydeFen.IBusinessObject IcreateBusinessObjectWithVerb(String busObjName, String verb) throws SydeFen.ICxAccessError;
	SydeFen.IBusinessObjectArray IcreateBusinessObjectArray(String busObjName) throws SydeFen.ICxAccessError;
	SydeFen.IBusinessObject IcreateBusinessObject(String busObjName) throws SydeFen.ICxAccessError;
	SydeFen.IBusinessObject IcreateBusinessObjectFrom(String serializedData, String mimeType) throws SydeFen.ICxAccessError;
	/**
	 * The release calls declare no exception, so a failure to release is not reported through a
	 * checked type.
	 */
	void IreleaseBusinessObject(SydeFen.IBusinessObject releaseObject);
	void IreleaseBusinessObjectArray(SydeFen.IBusinessObjectArray releaseObject);
	String IgetICSVersion();
}
