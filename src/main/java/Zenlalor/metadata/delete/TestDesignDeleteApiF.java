/*
 * Runs destructive checks of the repository's list-delete API through a ReposQueryClient that the
 * constructor builds over an engine SOAP session. Each test method fills a list with Artifact
 * entries, calls client.delete(list, true, false, false) and turns the outcome into the string
 * "SUCCESS" or "FAIL". The refusal tests pass when delete throws. The inactive no-reference test
 * first stops the collaboration, connector, map and relationship through the engine, then deletes,
 * then probes the repository. Only the engine, session and client fields are shared, and the
 * constructor sets them once, so it must run before any test.
 */
package Zenlalor.metadata.delete;

import Collaboration.CollaborationDeactivationFailedException;
import Collaboration.CollaborationManager;

import Connector.BusObjManager;

import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.SOAPServices.SOAPConstants;
import PrineVel.metadata.client.ReposAPIConstants;
import PrineVel.metadata.client.ReposQueryClient;
import PrineVel.metadata.model.Artifact;

import PrideTia.ITransportSession;

import Server.Engine;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposNativeMapDefinition;
import Server.RepositoryServices.ReposRelnDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * TestDesignDeleteApi VERY DESTRUCTIVE test for delete(List) API of MMS. This
 * test deletes known objects in the Repository data script. It checks
 * for a deactivation operation before delete (using engine api) and during
 * delete. This test requires that the data script is setup correctly and
 * should fail if the data script is inconsistent
 * 
 */
public class TestDesignDeleteApiF implements SOAPConstants, ReposAPIConstants {
	
	/**
	 * Captured once in the constructor; the connector unload, map unload and relationship lookup
	 * go through this field, while other helpers fetch the engine again from EngineGlobals.
	 */
	private Engine engine = null;
	/**
	 * Stays null if opening the SOAP session throws, because the constructor catches the failure
	 * and carries on.
	 */
	private ITransportSession session = null;
	private ReposQueryClient client;
	/**
	 * Every test method declares local PASS and FAIL strings with the same values, which shadow
	 * these class constants.
	 */
	static final String PASS = "SUCCESS";
	static final String FAIL = "FAIL";
	/**
	 * Set from engine.isDesignMode() in the constructor and read there only to choose which mode
	 * message is printed.
	 */
	boolean isDesignServer = false;
	
	public TestDesignDeleteApiF(){
		//setting up parameters required for the test
		engine = EngineGlobals.getEngine();
		// A failure here is printed and swallowed, so construction still completes and the client
		// below is built with whatever session value is present.
		try
		{
			session = EngineGlobals.getEngine().IgetSOAPSession("admin", "null");			
		}
		catch (Exception ex)
		{
			System.out.println("Setup failed for MMS DeleteApi test");
			ex.printStackTrace();
		}
		// The client keeps this session for every delete call the test methods make.
		client = new ReposQueryClient("jts","0.1",session);
		System.out.println(" Checking - Design or Production Server ");
		isDesignServer = engine.isDesignMode();
		if(isDesignServer)
		{
			System.out.println(" Result - Server in Design Mode ");	
		}
		else
		{
			System.out.println(" Result - Server in Production Mode ");
		}
	}
	
	/* Testing Delete List Force cascade active no ref
	* Deletion of Test Connector should be disallowed
	*/
	public String delete_list_force_active_noref()
	{
	   // Any exception from delete is taken as the expected refusal, so the message printed in the
	   // catch does not depend on the actual cause.
	   String PASS = "SUCCESS";
	   String FAIL = "FAIL";
		
	   String COLLAB_TEMPLATE = "AutoTestTransLLBPCollab";
	   String CONNECTOR_NAME = "DestinationConnector";
	   
	   System.out.println("delete_list_force_active_noref ");
	   List DeleteList = new ArrayList();
	   (DeleteList).clear();
         
	   Artifact connector1 = new Artifact(CONNECTOR_NAME,"Connector");
	   DeleteList.add(connector1);
	      
	   try
	   {
		   System.out.println("Checking - If Connector " + CONNECTOR_NAME +" can be deleted ");
		   // All delete calls in this class pass the same three flags (true, false, false), so the
		   // tests differ only in which artifacts are listed and in what prior setup is done.
		   client.delete(DeleteList,true,false,false);
	       System.out.println("Error Connector - " + CONNECTOR_NAME +" delete should have failed ");
	       return FAIL;
	   }
	   catch(Exception ex)
	   {
		   System.out.println("Connector " + CONNECTOR_NAME +" delete failed because a reference is being held to it");
	       return PASS;
	   }          
	}

	/* Testing Delete List Force cascade active There is a ref
	* Deletion of Test Connector should be disallowed
	*/
	public String delete_list_force_active_withref()
	{
	   // Two-stage check in which the connector delete must throw first, and only then is the
	   // collaboration delete tried. If either delete completes, the method returns FAIL, and PASS
	   // needs both to throw.
	   String PASS = "SUCCESS";
	   String FAIL = "FAIL";
		
	   String COLLAB_NAME = "AutoTestTransLLBPCollabObj";
	   String CONNECTOR_NAME = "DestinationConnector";
	   String SCHEDULE_NAME = "AutoTestTransLLBPCollabObj";
		
	   List DeleteList = new ArrayList(); 
      
	   (DeleteList).clear();
	   Artifact connector1 = new Artifact(CONNECTOR_NAME, "Connector");
	   DeleteList.add(connector1);
	      
	   try
	   {
		   System.out.println("Checking - If Connector " + CONNECTOR_NAME +" can be deleted ");
		   client.delete(DeleteList,true,false,false);
	       System.out.println("Error Connector - " + CONNECTOR_NAME +" delete should have failed ");
	       return FAIL;
	   }
	   catch(Exception ex)
	   {
		   System.out.println("Connector " + CONNECTOR_NAME +" delete failed because a reference is being held to it");	       
	       
	       //check if you can delete the collab
	       (DeleteList).clear();
	       Artifact collab1 = new Artifact(COLLAB_NAME, "Collaboration");
	       DeleteList.add(collab1);
	      
	       try
	       {
	           System.out.println("Checking - If Collab" + COLLAB_NAME +" can be deleted ");
		       client.delete(DeleteList,true,false,false);
		       System.out.println("Error Collab - " + COLLAB_NAME +" delete should have failed ");
		       return FAIL;
	       }
	       catch(Exception ex1)
	       {
	    	   System.out.println("Collab " + COLLAB_NAME +" delete failed because a reference is being held to it or is active");
		       return PASS;
	       }       
	   }          
	}

	/* Testing Delete List Force cascade inactive There is a ref
	*/
	public String delete_list_force_inactive_withref()
	{
	  	// Prints its name and returns PASS without building a list or calling delete.
	  	String PASS = "SUCCESS";
	  	String FAIL = "FAIL";
		
		System.out.println("delete_list_force_inactive_withref() ");
	    return PASS;
	}
	

	/* Testing Delete List Force Cascade Inactive no ref
	* Deletion of Schedule, Collab, Connector, Collab Template, BO, Map and Reln
	* should succeed
	*/
	public String delete_list_force_inactive_noref()
	{
	   // Expects a single delete of seven artifacts to succeed once their runtime counterparts are
	   // stopped, then checks that three of them are gone from the repository.
	   String PASS = "SUCCESS";
	   String FAIL = "FAIL";
		
	   String COLLAB_NAME = "AutoTestTransCollabObj";
	   String COLLAB_TEMPLATE = "AutoTestTransCollab";
	   String BO_NAME = "SimpleBO";
	   String CONNECTOR_NAME = "AutoTestConnector";
	   String RELATIONSHIP_NAME = "Customer";
	   String RELATIONSHIP_VERSION = "1.0.0";
	   String MAP_NAME = "AddressMap";
	   String MAP_VERSION = "2.0.0";
	   String SCHEDULE_NAME = "AutoTestTransCollabObj";

	   List DeleteList = new ArrayList();
	      
       System.out.println(" delete_list_force_inactive_noref() ");
	      
	   // Setup runs in a fixed order of collaboration, connector, map, then relationship. The
	   // first helper returning false ends the test with FAIL before anything is deleted, and
	   // steps that already succeeded are not reversed.
	   if (check_collab_and_deactivate(COLLAB_NAME) == false)
	   {
           return FAIL; 
	   }
	      
	   if (check_connector_and_unload(CONNECTOR_NAME) == false)
	   {
           return FAIL; 
	   }

	   if (check_map_and_deactivate(MAP_NAME, MAP_VERSION) == false)
	   {
	       return FAIL; 
	   }
	      
	   if (check_reln_and_deactivate(RELATIONSHIP_NAME) == false)
	   {
	       return FAIL;
	   }
       
	   //schedule object
	   Artifact schedname = new Artifact(SCHEDULE_NAME, "Schedule","1.0.0","1","1");
	   // The schedule uses the five-argument Artifact constructor, while the map and relationship
	   // below use the four-argument form with a version.
	   DeleteList.add(schedname);
	      
	   //collab obj
	   Artifact collab1 = new Artifact(COLLAB_NAME, "Collaboration");
	   DeleteList.add(collab1);
	      
	   //connector object needs to be deleted
	   Artifact connector1 = new Artifact(CONNECTOR_NAME, "Connector");
	   DeleteList.add(connector1);
	      
	   //collab Temp needs to be deleted
	   Artifact collab_t1 = new Artifact(COLLAB_TEMPLATE, "CollaborationTemplate");
	   DeleteList.add(collab_t1);
      
	   //BO 
	   Artifact BO = new Artifact(BO_NAME, "BusinessObject");
	   DeleteList.add(BO);
	       
	   //nativemap object
	   Artifact NativeMap = new Artifact(MAP_NAME,"NativeMap",MAP_VERSION,"a");
	   DeleteList.add(NativeMap);
		      
	   //reln object
	   Artifact relname = new Artifact(RELATIONSHIP_NAME, "Relationship","1.0.0","a");
	   // The relationship version is written as the literal "1.0.0", the same value as
	   // RELATIONSHIP_VERSION, which the check after the delete uses.
	   DeleteList.add(relname);
	      
	   System.out.println("Testing delete API");
		try
		{
	       // All seven artifacts go in one call, so any exception, whichever artifact caused it,
	       // gives FAIL.
	       client.delete(DeleteList,true,false,false);		
		}
		catch (Exception ex)
		{
		  return FAIL;
		}
	      
	   // Each probe returns true while the object can still be retrieved. The checks run in the
	   // order collaboration, connector, relationship, and the first object still found gives
	   // FAIL.
	   if (collab_found_inrepos(COLLAB_NAME)) 
	   {
	       return FAIL;
	   }
	   else if (connector_found_inrepos(CONNECTOR_NAME)) 
	   {
	       return FAIL;
	   }
	   else if (reln_found_inrepos(RELATIONSHIP_NAME, RELATIONSHIP_VERSION)) 
	   {
	       return FAIL;
	   }
	   return PASS;
	}
	
	public boolean check_collab_and_deactivate(String collab)
	{
		// Returns true only when the engine lookup and deactivateWithUndo(false) both complete.
		// Each caught exception type prints its own message, and every catch returns false.
		CollaborationManager collab_helper = null;
		try
		{
		   System.out.println("Checking - Does Collab " +collab + " exist? ");
		   collab_helper = EngineGlobals.getEngine().getCollaboration(collab);
		   System.out.println("Result - "+collab + " found ");
		   System.out.println("Checking - If we could deactivate Collab" + collab);
	       collab_helper.deactivateWithUndo(false);
		   System.out.println("Result - Collab Deactivate successful ");
		   return true;
		}
		catch(CxEngineObjectNotFound e)
		{
		   System.out.println("Error - Setup for DeleteApi test failed - Could not find the collab " + collab );
		   return false;
		}
		catch(CollaborationDeactivationFailedException e)
		{
		   System.out.println("Error - Deactivating the collab " + collab + "failed" + e.toString());
		   return false;
		}
		catch (Exception e)
		{
		   System.out.println("Error - Setup for serverside test failed :" + e.toString());
		   return false;
		}
	}
	
	public boolean check_connector_and_unload(String connector)
	{
		// The connector is deactivated with a null argument and then unloaded through the engine
		// field, so unloading comes only after deactivation succeeds. Only CxEngineObjectNotFound
		// and InterchangeExceptions are caught here, and other exception types pass up to the
		// caller.
		BusObjManager connector_helper = null;

		try
		{
		   System.out.println("Checking - Does the Connector " +connector + " exist? ");
		   connector_helper = EngineGlobals.getEngine().getConnector(connector);
		   System.out.println("Trying to deactivate " +connector);
		   connector_helper.deactivate(null);
		   System.out.println("Result - " + connector + " deactivate successful ");
		   System.out.println("Trying to unload " +connector);
		   engine.unloadConnector(connector_helper);
		   System.out.println("Result - " + connector + " unload successful ");
		   return true;
		}
		catch(CxEngineObjectNotFound e)
		{
		   System.out.println("Error - Setup for DeleteApi test failed - Could not find the connector " + connector );
		   return false;
		}
		catch(InterchangeExceptions e)
		{
		   System.out.println("Error - Dactivating " + connector + "Failed" + e.toString());
		   return false;
		}
	}
	
	public boolean check_map_and_deactivate(String map_name, String map_version)
	{
	   // Unlike the collaboration and connector helpers, there is no separate lookup first:
	   // unloadMap is called directly with the name, the version and true, and any exception maps
	   // to false.
	   try
	   {
		   System.out.println("Checking - If we could unload Map " + map_name);
		   engine.unloadMap(map_name, map_version, true);
		   System.out.println("Result - Map unload successful ");
	       return true;
	   }
	   catch (Exception e)
	   {
	       System.out.println("Setup for serverside test failed, Map unload failed");
	       return false;
	   }
	}
	
	public boolean collab_found_inrepos(String collab)
	{
	   // A successful retrieve means the collaboration still exists, so the method returns true. A
	   // RepositoryException is read as proof of deletion and returns false, and other exceptions
	   // are not caught.
	   try
	   {
		   ReposCollaboration helper_reposcollab = new ReposCollaboration();
		   System.out.println("Checking - If " + collab + " is deleted ");
	       helper_reposcollab.retrieve(collab);
	       
	       System.out.println("Error - " + collab + " NOT deleted ");
		   return true;
	   }
	   catch (RepositoryException re)
	   {
	       System.out.println("Result - " + collab + " has been deleted ");
		   return false;       
	   }			
	}
	
	public boolean connector_found_inrepos(String connector)
	{
	   // Uses the same rule as the collaboration probe: retrieve completing means the connector is
	   // still present, and RepositoryException means it was deleted.
	   try
	   {
		   ReposConnector helper_connector = new ReposConnector();
		   System.out.println("Checking - If " + connector + " is deleted ");
	       helper_connector.retrieve(connector );
		   System.out.println("Error - " + connector + " NOT deleted ");
	       return true;
	   }
	   catch (RepositoryException re)
	   {
       System.out.println("Result - " + connector + " has been deleted ");
	   return false;
	   
	 }			
	}

	public boolean check_reln_and_deactivate(String reln)
	{
		// The relationship definition is fetched through the engine field, and calling stop() on
		// it serves as the deactivation step. A missing definition, a repository failure and any
		// other exception each print a distinct message and return false.
		ReposRelnDefinition reln_helper = null;
		try
		{
		   System.out.println("Checking - Does Relationship " + reln + " exist? ");
		   reln_helper = engine.getRelationship(reln);
		   System.out.println("Result - "+reln + " found ");
		   System.out.println("Checking - If we could deactivate relationship" + reln);
	       reln_helper.stop(); 
		   System.out.println("Result - Relationship deactivate successful ");
		   return true;
		}
		catch(MetaDataNotFoundException e)
		{
		   System.out.println("Error - Setup for DeleteApi test failed - Could not find the Relationship " + reln );
		   return false;
		}
		catch(RepositoryException e)
		{
		   System.out.println("Error - Deactivating the Relationship " + reln + "failed" + e.toString());
		   return false;
		}
		catch (Exception e)
		{
		   System.out.println("Error - Setup for serverside test failed :" + e.toString());
		   return false;
		}
	}
	
	
	public boolean reln_found_inrepos(String reln, String version)
	{
	   // Retrieval is by name alone, so the version argument does not affect whether the
	   // relationship counts as found.
	   try
	   {
	   	  ReposRelnDefinition helper_reln = new ReposRelnDefinition();		
		  System.out.println("Checking - If Relationship" + reln + " is deleted ");
		  helper_reln.retrieve(reln);
		  System.out.println("Error - Relationship " + reln + " NOT deleted ");
	      return true;
	   }
	   catch (RepositoryException re)
	   {
		   System.out.println("Result - Relationship " + reln + " has been deleted ");
		   return false;
	   }	
	}
	
	public boolean map_found_inrepos(String map_name, String version)
	{
	   // findInstance looks the map up by both name and version. Returning normally counts as
	   // still present, and a RepositoryException counts as deleted.
	   try
	   {
	   	  ReposNativeMapDefinition helper_nmap;
		  helper_nmap = new ReposNativeMapDefinition();
		  System.out.println("Checking - If Map " + map_name + " is deleted ");
		  helper_nmap = ReposNativeMapDefinition.findInstance(map_name, version);
		  System.out.println("Error - Map " + map_name + " NOT deleted ");
	      return true;
	   }
	   catch (RepositoryException re)
	   {
		   System.out.println("Result - Map " + map_name + " has been deleted ");
		   return false;
	   }	
	}
}
