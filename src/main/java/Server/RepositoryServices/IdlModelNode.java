/*
 * Exposes a ModelNode to CORBA clients as an IModelNode servant, forwarding the code fragment,
 * label and description accessors and the read-only type and id to the wrapped node. Two further
 * groups of accessors reach subtype data by casting. The iterator methods treat the node as a
 * RepeatedActivity, and the business-object methods treat it as a ModelService, so a caller must
 * only use the group that matches the node's actual class.
 */
package Server.RepositoryServices;

import PrideTia.IModelNodePOA;

import Model.ModelNode;
import Model.ModelService;
import Model.RepeatedActivity;

/**
 * This class is an OA&D Idl wrapper for ModelNode.
 * @see ModelNode
 */
public class IdlModelNode extends IModelNodePOA
{ 

 	private static final String copyright =
    "(C) Copyright Sample Vendor 1997, 2003.";
    
	/**
	 * Held by reference from the constructor, so every setter mutates the caller's node.
	 */
	private Model.ModelNode node; 

	public IdlModelNode(ModelNode node)
	{
	this.node = node;
	}

		public void IsetCodeFragment(String codeFragment)
		{
			node.setCodeFragment(codeFragment);
		}
	
		public java.lang.String IgetCodeFragment()
		{
			return node.getCodeFragment();
		}
		
		public int IgetType()
		{
			return node.getType();
		}
			
		public int IgetId()
		{
			return node.getId();
		}
		
		public void IsetLabel(String label)
		{
			node.setLabel(label);
		}
		
		public java.lang.String IgetLabel()
		{
			return node.getLabel();  
		}
		
		public void IsetDescription(String description)
		{
			node.setDescription(description);
		}
		
		public java.lang.String IgetDescription()
		{
			return node.getDescription();
		}
		
		/*
			RepeatedActivity
		*/
		
		public void IsetIteratorVariable( String name)
		{
			((RepeatedActivity)node).setIteratorVariable(name);
		}
		
		/**
		 * The cast to RepeatedActivity throws ClassCastException for any other kind of node, and
		 * nothing here catches it, so the exception leaves this method unconverted; the same holds
		 * for the other iterator accessors.
		 */
		public java.lang.String IgetIteratorVariable()
		{
			return ((RepeatedActivity)node).getIteratorVariable();
		}
		
		public void IsetIteratorBusinessObj( String name)
		{
			((RepeatedActivity)node).setIteratorBusinessObj(name);
		}
		
		public java.lang.String IgetIteratorBusinessObj()
		{
			return ((RepeatedActivity)node).getIteratorBusinessObj();
		}
		
		public void IsetIteratorType(int type)
		{
			((RepeatedActivity)node).setIteratorType(type);
		}
		
		public int IgetIteratorType()
		{
			return ((RepeatedActivity)node).getIteratorType();
		}
		
		/*
			Service
		*/
		public void IsetRegBusObjName( java.lang.String name)
		{
			((ModelService)node).setRegBusObjName(name);
		}

		/**
		 * The service group follows the same rule: the cast to ModelService fails with
		 * ClassCastException unless the node is a ModelService, and this includes the request and
		 * reference name accessors below.
		 */
		public java.lang.String IgetRegBusObjName()
		{
			return ((ModelService)node).getRegBusObjName();  
		}
		

		public void IsetRegBusObjVerb( java.lang.String verb)
		{
			((ModelService)node).setRegBusObjVerb(verb);
		}
		
		public java.lang.String IgetRegBusObjVerb()
		{
			return ((ModelService)node).getRegBusObjVerb();  
		}
		
		public void IsetCompBusObjName( java.lang.String name) 
		{
			((ModelService)node).setCompBusObjName(name);
		}
		
		public java.lang.String IgetCompBusObjName() 
		{
			return ((ModelService)node).getCompBusObjName();
		}

		public void IsetCompBusObjVerb(java.lang.String verb)
		{
			((ModelService)node).setCompBusObjVerb(verb);
		}
		
		public java.lang.String IgetCompBusObjVerb()
		{
			return ((ModelService)node).getCompBusObjVerb();
		}
		
		public java.lang.String IgetRegBusObjRefName()
		{
			return ((ModelService)node).getRegBusObjRefName();
		}
		
		public void IsetRegBusObjRefName( java.lang.String _regBusObjRefName)
		{
			((ModelService)node).setRegBusObjRefName( _regBusObjRefName);
		}
		
		public java.lang.String IgetCompBusObjRefName()
		{
			return ((ModelService)node).getCompBusObjRefName();
		}
		
		public void IsetCompBusObjRefName( java.lang.String _compBusObjRefName) 
		{
			((ModelService)node).setCompBusObjRefName( _compBusObjRefName);
		}
}
