/*
 * Exercises the repository delete API through a ReposQueryClient and reports each scenario as the
 * string "SUCCESS" or "FAIL". The constructor binds to the engine, opens a SOAP session and builds
 * the client that all four scenario methods call. Scenarios 1 and 2 first use the check_* helpers
 * to deactivate or unload runtime objects, then submit Artifact lists to client.delete with the
 * flags (true, false, false). Depending on the case, a thrown exception or a completed call counts
 * as the expected outcome. In scenario 2, collab_found_inrepos and connector_found_inrepos confirm
 * that deleted objects can no longer be retrieved from the repository.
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

public class TestProductionDeleteApiF implements SOAPConstants, ReposAPIConstants
{	
	/**
	 * Taken from EngineGlobals once, then used directly by the connector, map and relationship
	 * helpers.
	 */
	private Engine engine=null;
	/**
	 * Stays null if the SOAP login in the constructor throws, and the client is then built with
	 * that null session.
	 */
	private ITransportSession session=null;
	/**
	 * Built once in the constructor, and every scenario sends its delete calls through it.
	 */
	private ReposQueryClient client;

	/**
	 * Each scenario declares local PASS and FAIL constants with the same values, which shadow
	 * these fields inside that method.
	 */
	static final String PASS="SUCCESS";
	static final String FAIL="FAIL";

	//runtime state of the server
	boolean isDesignServer=false;

	/**
	 * Does not stop if the session setup fails: the exception is printed and construction carries
	 * on, so callers cannot tell from the object whether setup succeeded.
	 */
	public TestProductionDeleteApiF()
	{
		engine=EngineGlobals.getEngine();

		//set up SOAP session
		try{
			session=(EngineGlobals.getEngine()).IgetSOAPSession("admin","null");
		}
		catch(Exception ex)
		{
			System.out.println("Setup failed for MMS DeleteApi test");
			ex.printStackTrace();
		}
		//get hold of client
		//do this only once so that we dont
		//get more than one SOAP session
		client=new ReposQueryClient("jts","0.1",session);

		//get the server's runtime state
		System.out.println(" Checking  - Server Mode ");
		// Within this class the mode is only used to pick the message printed below; no scenario
		// branches on it.
		isDesignServer=engine.isDesignMode();
		if(isDesignServer)
     System.out.println(" Result - Server in Design Mode ");
    else
		System.out.println(" Result - Server in Production Mode ");

	}
	/**
			1  **/
	public String delete_list_force_inactive_withref()
	{
		// Local copies shadow the class constants; the values are identical, so the returned
		// strings do not change.
		final String PASS="SUCCESS";
		final String FAIL="FAIL";

		System.out.println("delete_list_force_inactive_withref() ");
		System.out.println("delete_list_noforce_inactive_withref()");

		CollaborationManager t_collab=null;

		final String COLLAB_NAME="AutoTestTransLLBPCollabObj";
		final String COLLAB_TEMPLATE="AutoTestTransLLBPCollab";
		final String BO_NAME="SimpleBO";
		final String CONNECTOR_NAME="DestinationConnector";
		final String RELATIONSHIP_NAME="Contact";
		final String RELATIONSHIP_VERSION="1.0.0";
		final String MAP_NAME="AddressMap";
		final String MAP_VERSION="2.0.0";
		final String SCHEDULE_NAME="AutoTestTransLLBPCollabObj";


		// Raw list of Artifact objects, all sent together in the single delete call below.
		List DeleteList=new ArrayList();

		// Runtime objects are stopped in the order relationship, map, connector, collaboration.
		// The first failure returns FAIL before any delete is tried. Steps that already succeeded
		// are not reversed.
		if(check_reln_and_deactivate(RELATIONSHIP_NAME)==false)
			return FAIL;
		if(check_map_and_deactivate(MAP_NAME,MAP_VERSION)==false)
			return FAIL;
		if(check_connector_and_unload(CONNECTOR_NAME)==false)
			return FAIL;
		if(check_collab_and_deactivate(COLLAB_NAME)==false)
			return FAIL;	


		// Only this artifact uses the four-argument Artifact constructor. The other four use name
		// and type only.
		Artifact relname=new Artifact(RELATIONSHIP_NAME,"Relationship","1.0.0","a");
		DeleteList.add(relname);

		Artifact BO=new Artifact(BO_NAME,"BusinessObject");
		DeleteList.add(BO);

		Artifact collab_t1=new Artifact(COLLAB_TEMPLATE,"CollaborationTemplate");
		DeleteList.add(collab_t1);

		Artifact connector1=new Artifact(CONNECTOR_NAME,"Connector");
		DeleteList.add(connector1);

		Artifact collab1=new Artifact(COLLAB_NAME,"Collaboration");
		DeleteList.add(collab1);


		System.out.println("Testing delete API");

		try
		{
			// All five artifacts go in one call. The scenario expects the server to reject the
			// batch, so a normal return is reported as FAIL.
			client.delete(DeleteList,true,false,false);
			//if no exception then delete succeeded,
			//which is a failure for this test
			return FAIL;

		}
		catch (Exception ex)
		{
			// Any exception type counts as PASS here, including one unrelated to references,
			// because the catch is not narrowed.
			return PASS;
		}

	}

	/**
			2  **/
	public String delete_list_force_inactive_noref()
	{

		CollaborationManager t_collab=null;

		final String PASS="SUCCESS";
		final String FAIL="FAIL";

		final String COLLAB_NAME="AutoTestTransCollabObj";
		final String COLLAB_TEMPLATE="AutoTestTransCollab";
		final String BO_NAME="SimpleBO";
		final String CONNECTOR_NAME="AutoTestConnector";
		final String RELATIONSHIP_NAME="Contact";
		final String RELATIONSHIP_VERSION="1.0.0";
		final String MAP_NAME="AddressMap";
		final String MAP_VERSION="2.0.0";
		final String SCHEDULE_NAME="AutoTestConnector";

		List DeleteList=new ArrayList();

		System.out.println(" delete_list_force_inactive_noref() ");

		// Unlike scenario 1, only the collaboration and the connector are stopped before deleting.
		if(check_collab_and_deactivate(COLLAB_NAME)==false)
			return FAIL;

		if(check_connector_and_unload(CONNECTOR_NAME)==false)
			return FAIL;

		// The schedule is deleted first, on its own, before the collaboration, template and
		// connector. Each of these sits in its own single-item call so a failure message names
		// exactly which artifact was refused.
		Artifact schedname=new Artifact(SCHEDULE_NAME,"Schedule","1.0.0","4","4");
		DeleteList.add(schedname);
		try
		{
			System.out.println("Checking - If Sched "+SCHEDULE_NAME+" can be deleted ");
			client.delete(DeleteList, true, false, false);
		}
		catch (Exception e)
		{
			System.out.println("Schedule "+ SCHEDULE_NAME+ " delete failed -Bad ");
			return FAIL;
		}

		// Cleared after each call so the next delete carries only the next artifact. Without this,
		// items already deleted would be resubmitted.
		DeleteList.clear();

		Artifact collab1=new Artifact(COLLAB_NAME,"Collaboration");
		DeleteList.add(collab1);

		try{
			System.out.println("Checking - If Collab "+COLLAB_NAME+" can be deleted ");
			client.delete(DeleteList, true,false, false);	
		}
		catch (Exception ex)
		{
			System.out.println("Collab "+ COLLAB_NAME + " delete failed -Bad ");
			return FAIL;
		}
		
		DeleteList.clear();
	
		Artifact collab_t1=new Artifact(COLLAB_TEMPLATE, "CollaborationTemplate");
		DeleteList.add(collab_t1);

		try{
			System.out.println("Checking - If CT "+COLLAB_TEMPLATE+" can be deleted ");
			client.delete(DeleteList, true,false, false);	
		}
		catch (Exception ex)
		{
			System.out.println("CT "+ COLLAB_TEMPLATE + " delete failed -Bad ");
			return FAIL;
		}

		DeleteList.clear();

		Artifact connector1=new Artifact(CONNECTOR_NAME,"Connector");
		DeleteList.add(connector1);
		try{
			System.out.println("Checking - If Connector "+CONNECTOR_NAME+" can be deleted ");
		    client.delete(DeleteList, true,false, false);
		}
		catch (Exception ex)
		{
			System.out.println("Connector "+ CONNECTOR_NAME + " delete failed -Bad ");
			return FAIL;
		}
		DeleteList.clear();
		
// The delete calls returning is not taken as proof. The scenario passes only if both the
// collaboration and the connector are also absent from the repository.
if(collab_found_inrepos(COLLAB_NAME)==true)
			return FAIL;
if(connector_found_inrepos(CONNECTOR_NAME)==true)
			return FAIL;
		return PASS;
	
	}
	


	/**
			3 **/
	public String delete_list_force_active_noref()
	{
		final String PASS="SUCCESS";
		final String FAIL="FAIL";


		final String COLLAB_TEMPLATE="AutoTestTransLLBPCollab";
		final String CONNECTOR_NAME="DestinationConnector";			
     
		// No deactivation is done, so the template and connector are still held by active objects
		// and each delete is expected to throw.
		System.out.println("delete_list_noforce_active_noref ");

		List DeleteList=new ArrayList();
		//Check the delete on CT - it should fail

		Artifact collab_t1=new Artifact(COLLAB_TEMPLATE, "CollaborationTemplate");
		DeleteList.add(collab_t1);

		// Inverted pattern: reaching the line after delete means the server accepted the delete,
		// which is the failure case.
		try{
			System.out.println("Checking - If CT"+COLLAB_TEMPLATE+" can be deleted ");
			client.delete(DeleteList, true, false, false);
			System.out.println("Error CT - "+COLLAB_TEMPLATE+ " delete should have failed ");
			return FAIL;
		}
		catch(Exception ex)
		{
			System.out.println("CT "+COLLAB_TEMPLATE+ " delete failed because a reference is being held to it");
		}
     

		//try deleting the connector -- it should fail
		DeleteList.clear();

		Artifact connector1=new Artifact(CONNECTOR_NAME,"Connector");
		DeleteList.add(connector1);


		try
		{
			System.out.println("Checking - If Connector "+CONNECTOR_NAME+" can be deleted ");
			client.delete(DeleteList, true, false, false);
			System.out.println("Error Connector - "+ CONNECTOR_NAME+ " delete should have failed ");
			return FAIL;
		}
		catch(Exception ex)
		{
			System.out.println("Connector "+ CONNECTOR_NAME+ " delete failed because a reference is being held to it");
		}
		// Reached only when both the template and the connector deletes threw.
		return PASS;

	}

	/**  4  **/
	public String delete_list_force_active_withref()
	{
		final String PASS="SUCCESS";
		final String FAIL="FAIL";

		CollaborationManager t_collab=null;

		// A different business object from scenario 1, deleted alone to check that a referenced BO
		// is refused.
		final String BO_NAME="ContactCustomer";
		final String COLLAB_NAME="AutoTestTransLLBPCollabObj";
		final String COLLAB_TEMPLATE="AutoTestTransLLBPCollab";
		final String CONNECTOR_NAME="DestinationConnector";	
		final String SCHEDULE_NAME="AutoTestTransLLBPCollabObj";	
		
		List DeleteList=new ArrayList();


		//delete a referred BO - it should fail

		Artifact BO=new Artifact(BO_NAME,"BusinessObject");
		DeleteList.add(BO);
		System.out.println("delete_list_noforce_active_withref ");

		// Each of the four artifacts below is tried separately and must throw. The first one the
		// server accepts ends the scenario with FAIL, and later artifacts are not tried.
		try
		{
			System.out.println("Checking - If "+BO_NAME+" can be deleted ");
			client.delete(DeleteList, true, false, false);
			System.out.println("Error "+BO_NAME+ " delete should have failed ");
			return FAIL;
		}
		catch(Exception ex)
		{
			System.out.println(BO_NAME+ " delete failed because a reference is being held to it");
		}


		DeleteList.clear();

		Artifact collab_t1=new Artifact(COLLAB_TEMPLATE, "CollaborationTemplate");
		DeleteList.add(collab_t1);

		try{
			System.out.println("Checking - If CT"+COLLAB_TEMPLATE+" can be deleted ");

			client.delete(DeleteList, true, false , false  );
			System.out.println("Error CT - "+COLLAB_TEMPLATE+ " delete should have failed ");
			return FAIL;
		}
		catch(Exception ex)
		{
			System.out.println("CT "+COLLAB_TEMPLATE+ " delete failed because a reference is being held to it");
		}
     

     
		DeleteList.clear();

		Artifact connector1=new Artifact(CONNECTOR_NAME,"Connector");
		DeleteList.add(connector1);


		try
		{
			System.out.println("Checking - If Connector "+CONNECTOR_NAME+" can be deleted ");
			client.delete(DeleteList, true, false, false);
			System.out.println("Error Connector - "+ CONNECTOR_NAME+ " delete should have failed ");
			return FAIL;
		}
		catch(Exception ex)
		{
			System.out.println("Connector "+ CONNECTOR_NAME+ " delete failed because a reference is being held to it");
		}
     

		DeleteList.clear();

		//checkdelete on collab

		Artifact collab1=new Artifact(COLLAB_NAME,"Collaboration");
		DeleteList.add(collab1);


		try
		{
			System.out.println("Checking - If Collab"+COLLAB_NAME+" can be deleted ");   
			// The collaboration was not deactivated in this scenario, so a refusal may come from
			// its being active as well as from references.
			client.delete(DeleteList, true, false, false);
			System.out.println("Error Collab - "+COLLAB_NAME+ " delete should have failed ");
			return FAIL;
		}
		catch(Exception ex)
		{
			System.out.println("Collab "+ COLLAB_NAME+ " delete failed because a reference is being held to it or is active");
		}
     

     // Reached only when all four single-item deletes threw.
     return PASS;
     
 }



	/**
	 * Returns true only if the collaboration is found and deactivateWithUndo(false) completes.
	 * Every failure is printed and turned into false rather than propagated.
	 */
	public boolean check_collab_and_deactivate(String collab)
	{
		CollaborationManager collab_helper=null;

		try
		{
			System.out.println("Checking - Does Collab "+collab+" exist? ");
			collab_helper=EngineGlobals.getEngine().getCollaboration(collab);
			System.out.println("Result - "+ collab + " found ");
			System.out.println("Checking - If we could deactivate Collab"+collab);
			collab_helper.deactivateWithUndo(false);
			System.out.println("Result - Collab Deactivate successful ");
			return true;
		}   
		catch(PrineVel.Exceptions.CxEngineObjectNotFound e)
		{
			System.out.println("Error - Setup for DeleteApi test failed - Could not find the collab "+collab);
			return false;
		}
		catch(Collaboration.CollaborationDeactivationFailedException e)
		{
			System.out.println("Error - Deactivating the collab "+ collab +"failed" + e.toString());
			return false;
		}
		catch(Exception e)
		{
			System.out.println("Error - Setup for serverside test failed :"+ e.toString());
			return false;
		}


	}
	/**
	 * Deactivates and then unloads the connector, and returns true only if both succeed. Only
	 * CxEngineObjectNotFound and InterchangeExceptions are caught, so other exception types reach
	 * the calling scenario.
	 */
	public boolean check_connector_and_unload(String connector)
	{
		BusObjManager connector_helper=null;

		try
		{
			System.out.println("Checking - Does the Connector "+ connector + " exist? ");
			connector_helper=(EngineGlobals.getEngine()).getConnector(connector);
			System.out.println("Trying to deactivate "+connector);
			// Deactivation comes before the unload call below.
			connector_helper.deactivate(null);
			System.out.println("Result - "+connector + " deactivate successful ");
			System.out.println("Trying to unload "+connector);
			//------weird api: takes the helper obj still as param
			engine.unloadConnector(connector_helper);
			System.out.println("Result - "+connector + " unload successful ");
			return true;
		}
		catch(CxEngineObjectNotFound e)
		{
			System.out.println("Error - Setup for DeleteApi test failed - Could not find the connector "+connector);
			return false;
		}

		catch(InterchangeExceptions e)
		{
			System.out.println("Error - Dactivating "+connector + "Failed" + e.toString());
			return false;
		}

	}

	/**
	 * Despite the method name, the work is engine.unloadMap for the given name and version. Any
	 * exception yields false.
	 */
	public boolean check_map_and_deactivate(String map_name,String map_version)
	{
		try
		{ 
			System.out.println("Checking - If we could unload Map "+map_name);
			engine.unloadMap(map_name,map_version,true);
			System.out.println("Result - Map unload successful ");
			return true;
		}
		catch(Exception e)
		{
			System.out.println("Setup for serverside test failed, Map unload failed");
			return false;
		}
	}

	/**
	 * Returns true when the collaboration is still retrievable, so for callers true means the
	 * delete did not take effect. A RepositoryException from retrieve is read as "not found".
	 * Other exceptions are not caught here.
	 */
	public boolean collab_found_inrepos(String collab)
	{
		try
		{
			ReposCollaboration helper_reposcollab=new ReposCollaboration();
			System.out.println("Checking - If "+collab+ " is deleted ");
			helper_reposcollab.retrieve(collab);
			System.out.println("Error - "+collab+" NOT deleted ");
			return true;
		}
		catch(RepositoryException re)
			{
			System.out.println("Result - "+collab+" has been deleted ");
			return false;
			}

	}

	/**
	 * Same inverted contract as collab_found_inrepos: retrieve succeeding means the connector
	 * still exists, which the caller treats as failure.
	 */
	public boolean connector_found_inrepos(String connector)
	{
		try
		{
			ReposConnector helper_connector=new ReposConnector();
			System.out.println("Checking - If "+connector+ " is deleted ");
			//throws exception if object is not found
			helper_connector.retrieve(connector);
			System.out.println("Error - "+connector+" NOT deleted ");
			return true;
		}
		catch(RepositoryException re)
			{
			System.out.println("Result - "+connector+" has been deleted ");
			return false;
			}

	}

	/**
	 * Looks the relationship up through the engine and stops it. A missing relationship
	 * (MetaDataNotFoundException), a repository error or any other exception each print their own
	 * message and return false.
	 */
	public boolean check_reln_and_deactivate(String reln)
	{
		ReposRelnDefinition reln_helper=null;

		try
		{
			System.out.println("Checking - Does Relationship "+reln+" exist? ");
			reln_helper=engine.getRelationship(reln);
			System.out.println("Result - "+ reln + " found ");
			System.out.println("Checking - If we could deactivate relationship"+reln);
			reln_helper.stop();
			System.out.println("Result - Relationship deactivate successful ");
			return true;
		}
		catch(MetaDataNotFoundException e)
		{
			System.out.println("Error - Setup for DeleteApi test failed - Could not find the Relationship "+reln);
			return false;
		}
		catch(RepositoryException e)
		{
			System.out.println("Error - Deactivating the Relationship "+ reln +"failed" + e.toString());
			return false;
		}
		catch(Exception e)
		{
			System.out.println("Error - Setup for serverside test failed :"+ e.toString());
			return false;
		}

	}

	/**
	 * Returns true if the relationship can still be retrieved by name, and false when retrieve
	 * throws RepositoryException.
	 */
	public boolean reln_found_inrepos(String reln,String version)
	{
		try
		{
			ReposRelnDefinition helper_reln=new ReposRelnDefinition();
			System.out.println("Checking - If Relationship"+reln+ " is deleted ");
			//Returns object if found else throws exception repos
			helper_reln.retrieve(reln);
			System.out.println("Error - Relationship "+reln+" NOT deleted ");
			return true;
		}
		catch(RepositoryException re)
			{
			System.out.println("Result - Relationship "+reln+" has been deleted ");
			return false;
			}

	}

	/**
	 * The map lookup is the static findInstance, keyed by both name and version. True means the
	 * map is still present.
	 */
	public boolean map_found_inrepos(String map_name,String version)
	{
		try
		{
			new ReposNativeMapDefinition();
			System.out.println("Checking - If Map "+map_name+ " is deleted ");
			ReposNativeMapDefinition.findInstance(map_name,version);
			System.out.println("Error - Map "+map_name+" NOT deleted ");
			return true;
		}
		catch(RepositoryException re)
			{
			System.out.println("Result - Map "+map_name+" has been deleted ");
			return false;
			}

	}

}
