/*
 * Exposes a ModelLink to CORBA clients as an IModelLink servant, forwarding reads and writes of
 * the guard condition, label, description and exception name to the wrapped link, and reading its
 * type and id.
 */
package Server.RepositoryServices;

import PrideTia.IModelLinkPOA;

import Model.ModelLink;

/**
 * This class is an OA&D Idl wrapper for ModelLink.
 * @see ModelLink
 */
public class IdlModelLink extends IModelLinkPOA
{ 

 	private static final String copyright =
    "(C) Copyright Sample Vendor 1997, 2003.";
    
	/**
	 * The constructor stores the caller's link reference itself, so the setters here change that
	 * same ModelLink object.
	 */
	private Model.ModelLink link; 

	public IdlModelLink(ModelLink node)
	{
	this.link = node;
	}

		public void IsetEvent(String event)
		{}
	
		public java.lang.String IgetEvent()
		{
			return null;
		}
		
		public void IsetGuardCondition(String condition)
		{
			link.setGuardCondition(condition);
		}
		
		public java.lang.String IgetGuardCondition()
		{
			return link.getGuardCondition();
		}
		public int IgetType()
		{
			return link.getType();
		}
		
		/**
		 * Id and type are read-only through this interface; no setter here forwards them.
		 */
		public int IgetId()
		{
			return link.getId();
		}
		
		public void IsetLabel(String label)
		{
			link.setLabel(label);
		}
		
		public java.lang.String IgetLabel()
		{
			return link.getLabel();  
		}
		
		public void IsetDescription(String description)
		{
			link.setDescription(description);
		}
		
		public java.lang.String IgetDescription()
		{
			return link.getDescription();
		}
		
		/*
			setExceptionName
		*/
		public void IsetExceptionName( String name)
		{
			link.setExceptionName(name);
		}
		
		/*
			getExceptionName
		*/
		public java.lang.String IgetExceptionName()
		{
			return link.getExceptionName();
		}
}
