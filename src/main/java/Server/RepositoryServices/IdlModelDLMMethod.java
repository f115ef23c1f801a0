package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.Exceptions.CorbaActiveObjException;

import PrideTia.ICxServerError;
import PrideTia.IModelDLMMethodPOA;
import PrideTia.IModelLink;
import PrideTia.IModelLinkHelper;
import PrideTia.IModelNode;
import PrideTia.IModelNodeHelper;

import Model.ModelDLMMethod;
import Model.ModelDiagram;

import Server.OrbObjActivator;

/**
 * This class is an OA&D Idl wrapper for ModelDLMMethod.
 * @see ModelDLMMethod
 */
public class IdlModelDLMMethod extends IModelDLMMethodPOA
{ 

 	private static final String copyright =
    "(C) Copyright Sample Vendor 1997, 2003.";
 	
 	/**
 	 * The wrapped method. Every call below casts it to ModelDiagram, so it must be one or each
 	 * call throws ClassCastException.
 	 */
 	private ModelDLMMethod cwDLMMethod;
	
	/**
	 * Constructor for IdlModelDLMMethod.
	 */
	public IdlModelDLMMethod(ModelDLMMethod cwDLMMethod)
	{
		this.cwDLMMethod = cwDLMMethod;
	}

	/**
	* Is the ID unique?
	* @return boolean
	* @param Int : iId
	*/
	public boolean IisUniqueId( int iId ){
	
		// There is no try block here, so any runtime failure reaches the caller unwrapped rather
		// than as ICxServerError.
		return (( ModelDiagram) cwDLMMethod).isIdUnique(iId);
	}

	
	/**
	* The graphics id
	* @return Int : IgetGraphicsIdFromUid
	* @param String : uId
	* @throws ICxServerError
	*/
	public int IgetGraphicsIdFromUid( String uId ) throws ICxServerError
	{
		// This also has no try block, so a failed lookup propagates unwrapped.
		return ((ModelDiagram)cwDLMMethod).getGraphicsIdFromUid(uId);
	}
	
	/**
	* The Uid from graphics id
	* @return String : IgetUidFromGraphicsId
	* @param Int : iGraphicsId
	* @throws ICxServerError
	*/
	public String IgetUidFromGraphicsId(int iGraphicsId) throws ICxServerError
	{ 
		try
		{
		return ((ModelDiagram)cwDLMMethod).getUidFromGraphicsId(iGraphicsId);
		}
		catch(Exception e)
		{
		// Every failure is reported with code 0 and only the original message. The exception type
		// and stack trace are not carried over.
		throw new ICxServerError(e.getMessage(),0);
		}
	}
	
	/**
	* Get the node
	* @return IModelNode : IgetNode
	* @param Int : iId
	* @throws ICxServerError
	*/
	public IModelNode IgetNode(int iId) throws ICxServerError
	{
	try
		{
			IdlModelNode cwIdlNodeImpl = new IdlModelNode(((ModelDiagram)cwDLMMethod).getNode(iId));
			// Each call wraps the node in a new servant and registers it, so repeated calls for
			// one id yield distinct CORBA references.
			IModelNode cwIdlNode = IModelNodeHelper.narrow(OrbObjActivator.registerObject(cwIdlNodeImpl));
		return cwIdlNode;
		}
		catch(CorbaActiveObjException e )
		{
		// Activation failures and any other failure end in the same code 0 error.
		throw new ICxServerError( e.getMessage(), 0);
		}
		catch(Exception e)
		{
		throw new ICxServerError( e.getMessage(), 0);
		}
		
	}
	
	/**
	* Get the link
	* @return IModelLink : IgetLink
	* @param Int : iId
	* @throws ICxServerError
	*/
	public IModelLink IgetLink(int iId) throws ICxServerError
	{
	try
		{
				IdlModelLink cwIdlLinkImpl = new IdlModelLink(((ModelDiagram)cwDLMMethod).getLink(iId));
				IModelLink cwIdlLink = IModelLinkHelper.narrow(OrbObjActivator.registerObject(cwIdlLinkImpl));
		return cwIdlLink;
		}
		catch(CorbaActiveObjException e )
		{
		throw new ICxServerError( e.getMessage(), 0);
		}
		catch(Exception e)
		{
		throw new ICxServerError( e.getMessage(), 0);
		}
	}
	
	/**
	* Add a node
	* @return void : IaddNode
	* @param Int : iNodeType, iId
	* @throws ICxServerError
	*/
	public void IaddNode(int iNodeType, int iId) throws ICxServerError
	{
		try
		{
			((ModelDiagram)cwDLMMethod).addNode(iNodeType, iId);
		}
		catch(Exception e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	
	/**
	* Add node to be painted with label
	* @return void : IaddNodeWLabel
	* @param String : iLabel, Int : iId, iNodeType
	* @throws ICxServerError
	*/
	public void IaddNodeWLabel(int iNodeType, int iId, String iLabel) throws ICxServerError
	{
		try
		{
			((ModelDiagram)cwDLMMethod).addNode(iNodeType, iId, iLabel);
		}
		catch(Exception e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	
	/**
	* Add node to be painted as child/under another model elemnet
	* @return void : IaddNodeUnder
	* @param Int : iParentId, iId, Int : iNodeType
	* @throws ICxServerError
	*/
	public void IaddNodeUnder(int iNodeType, int iId, int iParentId) throws ICxServerError
	{
		// This passes a null label, so the node is added under iParentId with no label.
		try
		{
			((ModelDiagram)cwDLMMethod).addNode(iNodeType, iId,null, iParentId);
		}
		catch(Exception e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	
	/**
	* Remove the node
	* @return void : IremoveNode
	* @param Int : iId
	* @throws ICxServerError
	*/
	public void IremoveNode(int iId) throws ICxServerError
	{
		try
		{
			(( ModelDiagram)cwDLMMethod).removeNode(iId);
		}
		catch(Exception e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	
	/**
	* Add link
	* @return void : IaddLink
	* @param Int : iLinkType, iId, iParentId, iFromId, iToId
	* @throws ICxServerError
	*/
	public void IaddLink( int iLinkType, int iId, int iParentId, int iFromId, int iToId) throws ICxServerError
	{
	
	try
		{
			((ModelDiagram)cwDLMMethod).addLink(iLinkType, iId, iParentId, iFromId, iToId);
		}
		catch(Exception e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
		
	}
	
	/**
	* Remove the link
	* @return void : IremoveLink
	* @param Int : iId
	* @throws ICxServerError
	*/
	public void IremoveLink(int iId) throws ICxServerError
	{
	
	try
		{
			(( ModelDiagram)cwDLMMethod).removeLink(iId);
		}
		catch(Exception e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	
	}
	
	/**
	* Set outgoing link
	* @return void : IsetOutgoingLink
	* @param Int : iId, iLinkId
	* @throws ICxServerError
	*/
	public void IsetOutgoingLink( int iId, int iLinkId) throws ICxServerError
	{
	
		try
		{
			( ( ModelDiagram)cwDLMMethod).setOutgoingLink(iId, iLinkId);
		}
		catch(Exception e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	
	}
	
	/**
	* Set incoming link
	* @return void : IsetIncomingLink
	* @param Int : iId, iLinkId
	* @throws ICxServerError
	*/
	public void IsetIncomingLink( int iId, int iLinkId) throws ICxServerError
	{
	
		try
		{
			(( ModelDiagram)cwDLMMethod).setIncomingLink(iId, iLinkId);
		}
		catch(Exception e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	
	}
	
	/**
	* IdlClientBlob setter
	* @return void : IsetClientData
	* @param int : iid, byte[] : byteData
	* @throws ICxServerError
	*/
	public void IsetClientData(int iid, byte[] byteData) throws ICxServerError
	{
		try
		{
			((ModelDiagram)cwDLMMethod).setClientData(iid, byteData);
		}
		catch(Exception e)
		{
			throw new ICxServerError( e.getMessage(), 0);
		}
	}
	
	/**
	* IdlClientBlob getter
	* @return byte[] : IgetClientData
	* @param int : iId
	* @throws ICxServerError
	*/
	public byte[] IgetClientData(int iId) throws ICxServerError
	{ 
		byte[] rval;
		try
		{
			rval = ((ModelDiagram)cwDLMMethod).getClientData(iId);
			if(rval == null)
			{
				// A missing blob is an error rather than a null return, and it is reported with
				// message 13105 and that same code.
				String errmsg = CxContext.msgs.generateMsg(13105, 6).getMsg(); // client blob unavailable
				throw new ICxServerError( errmsg, 13105);
			}
			return rval;
		}
		catch(ICxServerError e)
		{
			// Rethrow it untouched so the generic handler below does not rewrap it with code 0 and
			// lose 13105.
			throw e; 
		}
		catch(Exception e)
		{
			throw new ICxServerError( e.getMessage(), 0);
		}
	}
	
	/**
	* Does this client data exist?
	* @return boolean : IClientDataExists
	* @param int : iId
	* @throws ICxServerError
	*/
	public boolean IClientDataExists(int iId) throws ICxServerError
	{
		try
		{
			return ((ModelDiagram)cwDLMMethod).clientDataExists(iId);
		}
		catch(Exception e)
		{
			throw new ICxServerError( e.getMessage(), 0);
		}
	}
	
	/**
	* Get, Set Declaration Block
	* @return String :  IgetDeclarationBlock
	* @param void
	*/
	
	public void IsetDeclarationBlock(String strDeclarationBlock)
	{ 
		((ModelDiagram)cwDLMMethod).setDeclarationBlock(strDeclarationBlock);
	}
	
	/**
	 * The declaration block getter and setter have no try block, so their failures propagate
	 * unwrapped.
	 */
	public String IgetDeclarationBlock()
	{
		return ((ModelDiagram)cwDLMMethod).getDeclarationBlock(); 
	}
	
	/**
	* Serialize/DeSerialize to byte array
	* @return byte[] :  IserializeToByteArray
	* @param void
	*/
	
	public byte[] IserializeToByteArray() throws ICxServerError
	{
		try
		{
			return ((ModelDiagram)cwDLMMethod).serializeToByteArray();
		}
		catch(Exception e)
		{
			throw new ICxServerError( e.getMessage(), 0);
		}
	}
	
	/**
	 * Any failure while reading byteData surfaces as a code 0 ICxServerError with the original
	 * message.
	 */
	public void IdeserializeFromByteArray(byte[] byteData) throws ICxServerError
	{
		try
		{
			((ModelDiagram)cwDLMMethod).deserializeFromByteArray(byteData);
		}
		catch(Exception e)
		{
			throw new ICxServerError( e.getMessage(), 0);
		}
	}
}
