/*
 * Remote editing of a graph of nodes and links addressed by int ids. Nodes and links are added
 * under a parent id, optionally at an anchor id, and a link joins a left and a right node id. Any
 * id can carry opaque client byte data. The whole model round-trips through IserializeToByteArray
 * and IdeserializeFromByteArray, and graphics ids map to and from string uids.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IModelDLMMethod, as the stub sends them and the POA dispatches them.
 */
public interface IModelDLMMethodOperations
{
	boolean IisUniqueId(int iId);
	int IgetGraphicsIdFromUid(String strUid) throws ICxServerError;
	String IgetUidFromGraphicsId(int iGraphicsId) throws ICxServerError;
	IModelNode IgetNode(int iNodeId) throws ICxServerError;
	IModelLink IgetLink(int iLinkId) throws ICxServerError;
	void IaddNode(int iType, int iParentId) throws ICxServerError;
	void IaddNodeWLabel(int iType, int iParentId, String strLabel) throws ICxServerError;
	void IaddNodeUnder(int iType, int iParentId, int iAnchorId) throws ICxServerError;
	void IremoveNode(int iId) throws ICxServerError;
	void IaddLink(int iType, int iParentId, int iAnchorId, int iLeftNodeId, int iRightNodeId) throws ICxServerError;
	void IremoveLink(int iId) throws ICxServerError;
	void IsetOutgoingLink(int iLinkId, int iTargetId) throws ICxServerError;
	void IsetIncomingLink(int iLinkId, int iSourceId) throws ICxServerError;
	void IsetClientData(int iId, byte[] data) throws ICxServerError;
	byte[] IgetClientData(int iId) throws ICxServerError;
	boolean IClientDataExists(int iId) throws ICxServerError;
	/**
	 * The declaration block is a plain string property; unlike most calls here, its setter and
	 * getter declare no ICxServerError.
	 */
	void IsetDeclarationBlock(String strDeclarationBlock);
	String IgetDeclarationBlock();
	byte[] IserializeToByteArray() throws ICxServerError;
	void IdeserializeFromByteArray(byte[] arr) throws ICxServerError;
}
