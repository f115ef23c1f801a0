package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.ICxServerError;
import PrideTia.IModelScenario;
import PrideTia.IModelScenarioHelper;
import PrideTia.IReposPropEnum;
import PrideTia.IReposPropEnumHelper;
import PrideTia.IReposProperty;
import PrideTia.IReposPropertyHelper;
import PrideTia.IReposScenarioPOA;

import Server.OrbObjActivator;

import java.util.Enumeration;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * CORBA servant wrapping a ReposScenario. Each call that returns a property, enumeration or model
 * scenario wraps the result in a new servant and registers it, so repeated calls return distinct
 * references.
 */
public class IdlReposScenario extends IReposScenarioPOA
{
   private static final String copyright =
      "(C) Copyright IBM Corporation 1997, 2003.";



   private ReposScenario reposScenario;

   /**
    * This constructor leaves reposScenario null. setReposScenario must be called before any
    * I-operation, or that operation throws NullPointerException.
    */
   public IdlReposScenario() throws org.omg.CORBA.SystemException
   {
   }

   public IdlReposScenario(
	  ReposScenario reposScenario)
	  throws org.omg.CORBA.SystemException
   {
	  this.reposScenario = reposScenario;
   }

   /**
	* Get the name of this Repos Scenario.
	*
	* @return
	*   A String containing the name of this Repos Scenario
	*/
   public final String Iname()
   {
	  return reposScenario.getEntityName();
   }

   /*
	* Get the version
	*
	* @return
	*   A String containing the version
	*/
   public final String Iversion()
   {
       return reposScenario.getVersion();
   }

   // set version
   public final void Iversion(String value)
   {
       try
       {
           reposScenario.setEntityVersion(new CxVersion(value));
       }
       catch (InterchangeExceptions eie)
       {
       }
   }
   /*
	* Get the description
	*
	* @return
	*   A String containing the description
	*/
   public final String Idescription()
   {
       return reposScenario.getDescription();
   }

   // set description
   public final void Idescription(String val)
   {
       reposScenario.setDescription(val);
   }
   
   /*
	  * Get the content of this repos entity.
	  * XML
	  *
	  */
	 public final String Icontent()
	 {
		 return null;
	 }
	 
	 
	 /*
	  * Set the content of this repos entity.
	  * XML
	  *
	  */
	 public final void Icontent(String val)
	 {
	 }
	 
   /**
	* Create an empty Repos Property and return a reference to it.
	*
	* @return
	*   An empty Repos Property reference
	*/
   public final IReposProperty IcreateEmptyProperty(String name)
	  throws org.omg.CORBA.SystemException, ICxServerError
   {
	  try
	  {
		 IdlReposProperty propertyImpl =
			new IdlReposProperty(
			   reposScenario.createEmptyProperty(
				  name, reposScenario.getMsgPrefix()));

		 IReposProperty property =
			IReposPropertyHelper.narrow(
			   OrbObjActivator.registerObject(propertyImpl));

		 return property;
	  }
	  catch (CorbaActiveObjException e)
	  {
		 // Both failure kinds become ICxServerError with code 0, so the client sees only the
		 // message text.
		 throw new ICxServerError(e.getMessage(), 0);
	  }
	  catch (InterchangeExceptions e)
	  {
		 throw new ICxServerError(e.getMessage(), 0);
	  }
   }

   /**
	* Adds a Repos Property to the existing Repos Scenario.
	*
	* @param
	*   New Property reference
	*/
   public final void IaddProperty(IReposProperty property)
	  throws ICxServerError
   {
	  try
	  {
		 // reference_to_servant maps the CORBA reference back to its local servant. It throws
		 // WrongAdapter for a reference not made by the root POA and ObjectNotActive for an
		 // inactive one. The cast requires that the servant is an IdlReposProperty.
		 IdlReposProperty propertyImpl = (IdlReposProperty)
			CxCorbaConfig.getRootPOA().reference_to_servant(property);

		 reposScenario.addProperty(propertyImpl.getReposProperty());
	  }
	  catch (ObjectNotActive ona)
	  {
		 throw new ICxServerError(ona.getMessage(), 0);
	  }
	  catch (WrongAdapter wa)
	  {
		 throw new ICxServerError(wa.getMessage(), 0);
	  }
	  catch (WrongPolicy wp)
	  {
		 throw new ICxServerError(wp.getMessage(), 0);
	  }
	  catch (InterchangeExceptions e)
	  {
		 throw new ICxServerError(e.getMessage(), 0);
	  }
   }

   /**
	* Deletes a Repos Property from this scenario.
	*
	* @param
	*   Name of the property to be deleted from this model scenario.
	*/
   public final void IdeleteProperty(String name) throws ICxServerError
   {
	  try
	  {
		 reposScenario.deleteProperty(name);
	  }
	  catch (InterchangeExceptions e)
	  {
		 throw new ICxServerError(e.getMessage(), 0);
	  }
   }

   /**
	* Returns an existing Repos Property if it exists for the repos scenario.
	*
	* @param
	*   Property name
	*/
   public final IReposProperty IgetProperty(String name)
	  throws org.omg.CORBA.SystemException, ICxServerError
   {
	  try
	  {
		 IdlReposProperty propertyImpl =
			new IdlReposProperty(reposScenario.getProperty(name));

		 IReposProperty property =
			IReposPropertyHelper.narrow(
			   OrbObjActivator.registerObject(propertyImpl));

		 return property;
	  }
	  catch (CorbaActiveObjException e)
	  {
		 throw new ICxServerError(e.getMessage(), 0);
	  }
	  catch (InterchangeExceptions e)
	  {
		 throw new ICxServerError(e.getMessage(), 0);
	  }
   }

   /**
	* Returns an enumeration of the Properties for this scenario.
	*
	* @return
	*   A enumeration of all properties
	*/
   public final IReposPropEnum IgetAllProperties()
	  throws org.omg.CORBA.SystemException
   {
	  // Unlike the other getters, an activation failure here is only logged, and the client
	  // receives null.
	  IReposPropEnum returnEnum = null;
	  
	  CxVector properties = new CxVector();
	  Enumeration allProperties = this.reposScenario.getAllProperties();
	  try{
	   
	     // All properties are wrapped and registered before the enumeration servant is built. One
	     // activation failure therefore skips the rest of the list.
	     while(allProperties.hasMoreElements()){
	    	 IdlReposProperty propToReturnImpl = new IdlReposProperty((ReposProperty) allProperties.nextElement());
	    	 IReposProperty propToReturn=IReposPropertyHelper.narrow(OrbObjActivator.registerObject(propToReturnImpl));
	    	 properties.addElement(propToReturn);
	     }
	     IdlReposPropEnum returnEnumImpl =
		  	        new IdlReposPropEnum(properties.elements());
	     returnEnum =
		        IReposPropEnumHelper.narrow(
		          OrbObjActivator.registerObject(returnEnumImpl));
	  	return returnEnum;  
	  	
	  }catch(CorbaActiveObjException e){
		  CxContext.log.logMsg(e.getMessage());
	  }
	  
	   return returnEnum;
   }

   /**
	* Gives access to the ReposScenario object stored inside this entity
	* wrapper.
	*
	* @return
	*   The wrapped ReposScenario object stored within this entity wrapper.
	*/
   public final ReposScenario getReposScenario()
   {
	  return reposScenario;
   }

   /**
	* Informs this entity wrapper that it should wrap this ReposScenario
	* entity.
	*
	* @param
	*   Wrapped ReposScenario to be contained within this entity wrapper
	*/
   public final void setReposScenario(ReposScenario reposScenario_)
   {
	  reposScenario = reposScenario_;
   }

   public IModelScenario IcreateEmptyModelScenario()
   {
	  // An activation failure is logged and null is returned; no ICxServerError is raised.
	  IModelScenario scenario = null;

	  try
	  {
		 IdlModelScenario scenarioImpl =
			new IdlModelScenario(reposScenario.createEmptyModelScenario());

		 scenario =
			IModelScenarioHelper.narrow(
			   OrbObjActivator.registerObject(scenarioImpl));
	  }
	  catch (CorbaActiveObjException e)
	  {
		  CxContext.log.logMsg(e.getMessage());
	  }

	  return scenario;
   }

   public IModelScenario IgetModelScenario() throws ICxServerError
   {
	  try
	  {
		 IdlModelScenario scenarioImpl =
			new IdlModelScenario(reposScenario.getModelScenario());

		 IModelScenario scenario =
			IModelScenarioHelper.narrow(
			   OrbObjActivator.registerObject(scenarioImpl));

		 return scenario;
	  }
	  catch (CorbaActiveObjException e)
	  {
		 throw new ICxServerError(e.getMessage(), 0);
	  }
	  catch (InterchangeExceptions e)
	  {
		 throw new ICxServerError(e.getMessage(), 0);
	  }
   }
}
