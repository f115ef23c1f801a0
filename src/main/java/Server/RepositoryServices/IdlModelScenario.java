/*
 * Serves a ModelScenario to CORBA clients as an IModelScenario servant. Diagram edits, client
 * data, the declaration block and byte-array serialization are forwarded to the scenario, and
 * nodes, links and composite lists are handed back as new CORBA objects. Lookups that return
 * objects build a wrapper servant around the model result, activate it on the root POA with
 * servant_to_reference, and narrow the reference to the typed interface. Most calls turn any
 * exception into an ICxServerError with code 0 that carries only the message, so callers lose the
 * original exception type.
 */
package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ICxServerError;
import PrideTia.IModelLink;
import PrideTia.IModelLinkHelper;
import PrideTia.IModelNode;
import PrideTia.IModelNodeHelper;
import PrideTia.IModelScenarioPOA;
import PrideTia.IStringEnumeration;
import PrideTia.IStringEnumerationHelper;

import Model.ModelDiagram;
import Model.ModelScenario;

import Server.IdlStringEnumeration;

/**
 * This class implements communication with the ModelScenario.
 * @see ModelScenario
 */
public class IdlModelScenario extends IModelScenarioPOA
{
	private final static String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
		
	/**
	 * The wrapped scenario, held by reference from the creator, so every method here acts directly
	 * on that same object.
	 */
	private ModelScenario scenario;


	public IdlModelScenario(ModelScenario scenario){
	this.scenario = scenario;
	}
	
		/**
		 * This method, IgetGraphicsIdFromUid and the declaration block accessors have no try
		 * block, so unchecked exceptions from the scenario propagate unchanged instead of becoming
		 * ICxServerError.
		 */
		public boolean IisUniqueId(int id)
		{
		return scenario.isIdUnique(id);
		}
	
		public int IgetGraphicsIdFromUid(String uid) throws ICxServerError
		  {
		return scenario.getGraphicsIdFromUid(uid);
		  }
		  
		  public String IgetUidFromGraphicsId(int graphicsId) throws ICxServerError
		  {
			try
			{
				return scenario.getUidFromGraphicsId(graphicsId);
			}
			catch(Exception e)
			{
				throw new ICxServerError(e.getMessage(), 0);
			}
	  	  }
		  
		  public IModelNode IgetNode(int id) throws ICxServerError
		  {
			
			try
			{
				// A new servant is built on every call, and servant_to_reference on the root POA
				// activates it implicitly, so repeated lookups of one id give separate CORBA
				// objects over the same model node.
				IdlModelNode idlNodeImpl = new IdlModelNode(scenario.getNode(id));
				IModelNode idlNode = IModelNodeHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(idlNodeImpl));
				return idlNode;
			}
			catch(org.omg.PortableServer.POAPackage.ServantNotActive ona)
			{
				// ServantNotActive and WrongPolicy are the POA's own failure cases; they are
				// mapped to the same ICxServerError as any other exception.
				throw new ICxServerError(ona.getMessage(), 0);
			}
			catch(org.omg.PortableServer.POAPackage.WrongPolicy wp)
			{
				throw new ICxServerError(wp.getMessage(), 0);
			}
			catch(Exception e)
			{
				throw new ICxServerError(e.getMessage(), 0);
			} 
		  }
	  
	  	  public IModelLink IgetLink(int id) throws ICxServerError{
		    
			try
			{
				// Same pattern as IgetNode: each call creates a fresh IdlModelLink servant and
				// activates it on the root POA.
				IdlModelLink idlLinkImpl = new IdlModelLink(scenario.getLink(id));
				IModelLink idlLink = IModelLinkHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(idlLinkImpl));
				return idlLink;
			}
			catch(org.omg.PortableServer.POAPackage.ServantNotActive ona)
			{
				throw new ICxServerError(ona.getMessage(), 0);
			}
			catch(org.omg.PortableServer.POAPackage.WrongPolicy wp)
			{
				throw new ICxServerError(wp.getMessage(), 0);
			}
			catch(Exception e)
			{
				throw new ICxServerError(e.getMessage(), 0);
			} 
		}
		
			public void IaddNode(int nodeType, int id) throws ICxServerError
			{
				try
				{
					scenario.addNode(nodeType, id);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
			
			public void IaddNodeUnder(int nodeType, int id, int parentId) throws ICxServerError
			{
				try
				{
					// Passes the parent id through to the scenario's three-argument addNode, so
					// the node is added under that parent.
					scenario.addNode(nodeType, id, parentId);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
		
			public void IremoveNode( int id) throws ICxServerError
			{
				try
				{
					scenario.removeNode( id);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
			
			public void IaddLink(int linkType, int id, int parentId, int fromId, int toId) throws ICxServerError
			{
				try
				{
					scenario.addLink(linkType, id, parentId, fromId, toId);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
			
			public void IremoveLink(int id) throws ICxServerError
			{
				try
				{
					scenario.removeLink(id);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
			
			public void IsetOutgoingLink(int id, int linkId) throws ICxServerError
			{  
				try
				{
					scenario.setOutgoingLink(id, linkId);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
			
			public void IsetIncomingLink(int id, int linkId) throws ICxServerError
			{
				try
				{
					scenario.setIncomingLink(id, linkId);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
			
			public void IsetClientData(int id, byte[] data) throws ICxServerError
			{

				try
				{
					scenario.setClientData(id, data);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
			
			public byte[] IgetClientData(int id) throws ICxServerError
			{ 
				try
				{
					return scenario.getClientData(id);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
			
			public boolean IClientDataExists(int id) throws ICxServerError
			{
				try
				{
					return scenario.clientDataExists(id);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				}
			}
			
			public IStringEnumeration IgetComposites(int id) throws ICxServerError
			{ 
				try
				{
					// The getComposites(id) result is wrapped in an IdlStringEnumeration servant
					// and activated on the root POA in the same way as nodes and links.
					IdlStringEnumeration enumImpl = new IdlStringEnumeration( scenario.getComposites(id));
					IStringEnumeration enumeration = IStringEnumerationHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(enumImpl));
					return enumeration;
				}
				catch(org.omg.PortableServer.POAPackage.ServantNotActive ona)
				{
					throw new ICxServerError(ona.getMessage(), 0);
				}
				catch(org.omg.PortableServer.POAPackage.WrongPolicy wp)
				{
					throw new ICxServerError(wp.getMessage(), 0);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				} 
			} 
			
			/*
				Declaration block.
			*/
			
			public void IsetDeclarationBlock(String _declarationBlock)
			{ 
				scenario.setDeclarationBlock(_declarationBlock);
			}
			
			public java.lang.String IgetDeclarationBlock()
			{
				return scenario.getDeclarationBlock();
			} 
			
			/*
			 	Serialize / Deserialze to / from Byte Array
			*/
			
			public byte[] IserializeToByteArray()throws ICxServerError
			{ 
				try
				{
					return scenario.serializeToByteArray();
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				} 
			}
			
			public void IdeserializeFromByteArray(byte[] bytes) throws ICxServerError
			{
				try
				{
					// Rebuilds the scenario from bytes such as those from IserializeToByteArray;
					// any failure comes back as ICxServerError with code 0.
					scenario.deserializeFromByteArray(bytes);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				} 
			}
			
			/**
			 * clear is reached through a cast to ModelDiagram, so the scenario must be a
			 * ModelDiagram at run time; otherwise the ClassCastException is caught below and
			 * reported as ICxServerError.
			 */
			public void IclearDiagram(int id) throws ICxServerError
			{
				try
				{
					((ModelDiagram)scenario).clear(id);
				}
				catch(Exception e)
				{
					throw new ICxServerError(e.getMessage(), 0);
				} 
			}
}
