/*
 * Exercises the repository client's delete call from inside a running server, with no forced
 * delete, and reports each test case as "SUCCESS" or "FAIL". The constructor takes the engine from
 * EngineGlobals, opens a SOAP session as "admin" and wraps it in the ReposQueryClient that every
 * delete goes through. Each test method builds Artifact lists and calls client.delete with all
 * three boolean flags false, then judges the case by whether that call threw. The inactive tests
 * must first take artifacts down through the check_* helpers, which deactivate or unload through
 * the engine and return false on any handled error so the test stops with FAIL. The
 * *_found_inrepos helpers then confirm a removal by retrieving from the repository, where a
 * RepositoryException means the item is gone.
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
 * TestProductionDeleteApiNF contains server side test cases for the DeleteApi
 * call of the Repository Services API
 */
public class TestProductionDeleteApiNF implements SOAPConstants, ReposAPIConstants {
    /**
     * Engine captured once in the constructor; map unload, connector unload and relationship
     * lookup go through this field, while the collaboration and connector lookups call
     * EngineGlobals.getEngine() again.
     */
    private Engine engine = null;
    /**
     * Stays null if opening the SOAP session throws, because the constructor only prints that
     * failure.
     */
    private ITransportSession session = null;
    /**
     * The single client that every test method deletes through; it is built from whatever session
     * the constructor obtained.
     */
    private ReposQueryClient client;
    /**
     * Result strings returned by the test methods; each test method also declares local PASS and
     * FAIL constants with the same values, and those are what it returns.
     */
    final static String PASS = "SUCCESS";
    final static String FAIL = "FAIL";
    /**
     * Set once in the constructor from engine.isDesignMode(); here it only chooses which mode
     * message is printed.
     */
    boolean isDesignServer = false;


    /**
     * Session creation must come before the client, since the client is built from this.session; a
     * failed login is printed and swallowed, so construction always finishes and the client may
     * hold a null session.
     */
    public TestProductionDeleteApiNF() {
        this.engine = EngineGlobals.getEngine();
        try {
            this.session = EngineGlobals.getEngine().IgetSOAPSession("admin", "null");
        } catch (Exception ex) {
            System.out.println("Setup failed for MMS DeleteApi test");
            ex.printStackTrace();
        }
        // Both arguments besides the session are fixed literals, so every instance builds an
        // identical client.
        client = new ReposQueryClient("jts", "0.1",this.session);

        System.out.println(" Checking - Design or Production Server ");

        isDesignServer = this.engine.isDesignMode();
        if ( isDesignServer ){
           System.out.println (" Result - Server in Design Mode ");
          
        }else {
           System.out.println (" Result - Server in Production Mode ");
         
        }


    }

    /**
     * check to see if referenced artifacts can be tested from this side*
     */
    public String delete_list_noforce_active_noref() {

        // Two single-artifact deletes run in order, collaboration template then connector, and
        // each is expected to throw; a normal return from either gives FAIL at once. SUCCESS is
        // returned only from the connector's catch block, and any exception type counts as the
        // expected rejection.
        final String PASS = "SUCCESS";
        final String FAIL = "FAIL";
        final String COLLAB_TEMPLATE = "AutoTestTransLLBPCollab";
        final String CONNECTOR_NAME = "DestinationConnector";

        System.out.println("delete_list_noforce_active_noref ");

        List DeleteList = new ArrayList();

        //construct the collab template Artifact, add object to delete list
        Artifact collab_t1 = new Artifact(COLLAB_TEMPLATE,"CollaborationTemplate");
        // The same list is reused for every call in this method, so it holds exactly one artifact
        // per delete.
        DeleteList.add(collab_t1);

        //try to delete collab template, expected to fail
        try {
            System.out.println("Checking - If CT" + COLLAB_TEMPLATE + " can be deleted ");
            // The last flag is labelled forceNotify; it and the two unlabelled flags are false in
            // every delete in this class.
            client.delete(DeleteList, false,false, /*forceNotify =*/ false);
            System.out.println("Error CT - " + COLLAB_TEMPLATE + " delete should have failed ");
                        return FAIL;
             }
        catch (Exception ex){
            System.out.println("CT " + COLLAB_TEMPLATE + " delete failed because a reference is being held to it");
        }

        // Without this clear, the connector call would resend the template as well, and a
        // rejection could then come from either artifact.
        DeleteList.clear();


         //construct the connector Artifact, add object to delete list
        Artifact connector1 = new Artifact(CONNECTOR_NAME,"Connector");
        DeleteList.add(connector1);

        //try to delete connector, expected to fail
        try {
           System.out.println("Checking - If Connector " + CONNECTOR_NAME + " can be deleted ");
           client.delete(DeleteList, false,false, /*forceNotify =*/ false);

           System.out.println("Error Connector - " + CONNECTOR_NAME + " delete should have failed ");
           return FAIL;
        }
        catch (Exception ex){
           System.out.println("Connector " + CONNECTOR_NAME + " delete failed because a reference is being held to it");
            
           // Returning from the catch is the only way this method reaches SUCCESS, so both deletes
           // must have thrown.
           return PASS;
        }

       

    }

     /**
     * check to see if referenced artifacts can be tested from this side *
     */
    public String delete_list_noforce_active_withref() {

        // Four single-artifact deletes run in a fixed order: business object, template, connector,
        // then collaboration. Each must throw; the first normal return gives FAIL and skips the
        // rest. Nothing is deactivated beforehand, so the artifacts stay in whatever state the
        // engine holds them.
        CollaborationManager t_collab = null;
        final String PASS = "SUCCESS";
        final String FAIL = "FAIL";
        final String BO_NAME = "ContactCustomer";
        final String COLLAB_NAME = "AutoTestTransLLBPCollabObj";
        final String COLLAB_TEMPLATE = "AutoTestTransLLBPCollab";
        final String CONNECTOR_NAME = "DestinationConnector";
        final String SCHEDULE_NAME = "AutoTestTransLLBPCollabObj";

        List DeleteList = new ArrayList();

        //construct the business object Artifact, add object to delete list
        Artifact BO = new Artifact(BO_NAME,"BusinessObject");
        // For example, with ContactCustomer in the list, a throw from delete prints the rejection
        // and moves on to the template, while a normal return ends the method with FAIL.
        DeleteList.add(BO);

        System.out.println("delete_list_noforce_active_withref ");
        //try to delete BO, expected to fail
        try {
            System.out.println("Checking - If " + BO_NAME + " can be deleted ");
            client.delete(DeleteList, false,false, /*forceNotify =*/ false);
            System.out.println("Error " + BO_NAME + " delete should have failed ");
            return FAIL;
        } catch (Exception ex) {
            System.out.println(BO_NAME + " delete failed because a reference is being held to it");
            // The clear sits inside the catch because only the rejection path continues to the
            // next artifact.
            DeleteList.clear(); 
        }

        //construct the collab template Artifact, add object to delete list
        Artifact collab_t1 = new Artifact(COLLAB_TEMPLATE,"CollaborationTemplate");
        DeleteList.add(collab_t1);

        //try to delete collab template, expected to fail
        try {
            System.out.println("Checking - If CT" + COLLAB_TEMPLATE + " can be deleted ");
            client.delete(DeleteList, false,false, /*forceNotify =*/ false);
            System.out.println("Error CT - " + COLLAB_TEMPLATE + " delete should have failed ");
            return FAIL;

        } catch (Exception ex) {
            System.out.println("CT " + COLLAB_TEMPLATE + " delete failed because a reference is being held to it");
            // Cleared again so the connector call carries the connector alone.
            DeleteList.clear();
        }

        //construct the connector Artifact, add object to delete list
        Artifact connector1 = new Artifact(CONNECTOR_NAME,"Connector");
        DeleteList.add(connector1);

        //try to delete connector, expected to fail
        try {
            System.out.println("Checking - If Connector " + CONNECTOR_NAME + " can be deleted ");
            client.delete(DeleteList, false,false, /*forceNotify =*/ false);

            System.out.println("Error Connector - " + CONNECTOR_NAME + " delete should have failed ");

            return FAIL;
        } catch (Exception ex) {
            System.out.println("Connector " + CONNECTOR_NAME + " delete failed because a reference is being held to it");

            DeleteList.clear();
        }

        //construct the collab Artifact, add object to delete list
        Artifact collab1 = new Artifact(COLLAB_NAME,"Collaboration");
        DeleteList.add(collab1);

        //try to delete collab, expected to fail
        try {
            System.out.println("Checking - If Collab" + COLLAB_NAME + " can be deleted ");
            client.delete(DeleteList, false,false, /*forceNotify =*/ false);
            System.out.println("Error Collab - " + COLLAB_NAME + " delete should have failed ");

            return FAIL;
        } catch (Exception ex) {
            // A rejected collaboration counts as a pass whether the repository refused it for a
            // reference or because it is still active; the exception is not inspected.
            System.out.println("Collab " + COLLAB_NAME + " delete failed because a reference is being held to it or is active");
           return PASS;
        }

    }


     /**
     * check to see if referenced artifacts can be tested from this side
     */
    public String delete_list_noforce_inactive_withref() {

         // Takes down the relationship, map, connector and collaboration through the helpers, then
         // sends five artifacts in one delete call that must throw. A false from any helper
         // returns FAIL before anything is deleted.
         final String PASS = "SUCCESS";
         final String FAIL = "FAIL";

        System.out.println("delete_list_noforce_inactive_withref()");

        CollaborationManager t_collab = null;
        final String COLLAB_NAME = "AutoTestTransCollabObj";
        final String COLLAB_TEMPLATE = "AutoTestTransCollab";
        final String BO_NAME = "SimpleBO";
        final String CONNECTOR_NAME = "AutoTestConnector";
        final String RELATIONSHIP_NAME = "Customer";
        final String RELATIONSHIP_VERSION = "1.0.0";
        final String MAP_NAME = "AddressMap";
        final String MAP_VERSION = "2.0.0";
        final String SCHEDULE_NAME = "AutoTestTransCollabObj";
        
        
        List DeleteList = new ArrayList();

        //deactivate relationship, unload map, unload connector, deactivate collab
        if ( ! check_reln_and_deactivate ( RELATIONSHIP_NAME) ) return FAIL;
        // Map unload is called with force set true, unlike the repository deletes.
        if ( ! check_map_and_deactivate ( MAP_NAME, MAP_VERSION ))  return FAIL;
        if ( ! check_connector_and_unload ( CONNECTOR_NAME) ) return FAIL;
        if ( ! check_collab_and_deactivate ( COLLAB_NAME)) return FAIL;

        //construct the relationship  Artifact, add object to delete list
        Artifact relname = new Artifact(RELATIONSHIP_NAME,"Relationship","1.0.0","a");
        // The relationship uses the four-argument Artifact constructor, whose version literal
        // equals RELATIONSHIP_VERSION; the other artifacts here are identified by name and type
        // only.
        DeleteList.add(relname);

        // construct the business object Artifact, add object to delete list
        Artifact BO = new Artifact(BO_NAME,"BusinessObject");
        DeleteList.add(BO);

        //construct the CT object Artifact, add object to delete list
        Artifact collab_t1 = new Artifact(COLLAB_TEMPLATE,"CollaborationTemplate");
        DeleteList.add(collab_t1);

        //construct the connector object Artifact, add object to delete list
        Artifact connector1 = new Artifact(CONNECTOR_NAME,"Connector");
        DeleteList.add(connector1);

        //construct the collab object Artifact, add object to delete list
        Artifact collab1 = new Artifact(COLLAB_NAME,"Collaboration");
        DeleteList.add(collab1);

        System.out.println("Testing delete API");

        // All five artifacts go in one batch call. While references are held, this non-forced
        // delete is expected to throw. Returning normally means the repository allowed it, so the
        // test fails.
        try{
            client.delete(DeleteList, false,false, /*forceNotify =*/ false);
            System.out.println("Error - batch delete should have failed ");
            return FAIL;
        }
        catch (Exception ex){
            // Any exception counts as the expected rejection; the list is local, so it needs no
            // clearing.
            return PASS;
        }
           
    }


    /**
     * check to see if referenced artifacts can be tested from this side*
     */
    public String delete_list_noforce_inactive_noref() {

        // Only the collaboration is deactivated and the connector unloaded here; the map and
        // relationship are left as they are. Then schedule, collaboration, template and connector
        // are deleted one at a time, and here a throw is the failure case, the reverse of the
        // active tests. The method finishes by confirming the collaboration and connector are gone
        // from the repository.
        CollaborationManager t_collab = null;
        final String PASS = "SUCCESS";
        final String FAIL = "FAIL";
        final String COLLAB_NAME = "AutoTestTransCollabObj";
        final String COLLAB_TEMPLATE = "AutoTestTransCollab";
        final String BO_NAME = "SimpleBO";
        final String CONNECTOR_NAME = "AutoTestConnector";
        final String RELATIONSHIP_NAME = "Contact";
        final String RELATIONSHIP_VERSION = "1.0.0";
        final String MAP_NAME = "AddressMap";
        final String MAP_VERSION = "2.0.0";
        final String SCHEDULE_NAME = "AutoTestConnector";

        List DeleteList = new ArrayList();

        System.out.println(" delete_list_noforce_inactive_noref() ");

        //deactivate collab, unload connector
        if (!check_collab_and_deactivate(COLLAB_NAME)) {
            return FAIL;
        }
        if (!check_connector_and_unload(CONNECTOR_NAME)) {
            return FAIL;
        }


        //construct the schedule Artifact, add object to delete list
        Artifact schedname = new Artifact(SCHEDULE_NAME, "Schedule", "1.0.0", "4", "4");
        DeleteList.add(schedname);

        try {
            System.out.println("Checking - If Sched " + SCHEDULE_NAME + " can be deleted ");
            client.delete(DeleteList, false, false, /*forceNotify =*/false);
        } catch (Exception e) {
            System.out.println("Schedule " + SCHEDULE_NAME + " delete failed -Bad ");
            return FAIL;
        }

        // Each successful delete is followed by a clear so the next call carries one artifact.
        DeleteList.clear();

        //construct the collab Artifact, add object to delete list
        Artifact collab1 = new Artifact(COLLAB_NAME,"Collaboration");
        DeleteList.add(collab1);

        //try to delete collab, expected to succeed
        try {
            System.out.println("Checking - If Collab " + COLLAB_NAME + " can be deleted ");
            client.delete(DeleteList, false,false, /*forceNotify =*/ false);

        } catch (Exception ex) {
            System.out.println("Collab " + COLLAB_NAME + " delete failed -Bad ");
            return FAIL;
        }

        DeleteList.clear();

        //construct the collab template Artifact, add object to delete list
        Artifact collab_t1 = new Artifact(COLLAB_TEMPLATE,"CollaborationTemplate");
        DeleteList.add(collab_t1);

        //try to delete collab template, expected to succeed
        try {
            System.out.println("Checking - If CT " + COLLAB_TEMPLATE + " can be deleted ");
            client.delete(DeleteList, false,false, /*forceNotify =*/ false);
        } catch (Exception ex) {
            System.out.println("CT " + COLLAB_TEMPLATE + " delete failed -Bad ");
            return FAIL;
        }

        DeleteList.clear();

        //construct the connector Artifact, add object to delete list
        Artifact connector1 = new Artifact(CONNECTOR_NAME,"Connector");
        DeleteList.add(connector1);

        //try to delete connector, expected to succeed
        try {
            System.out.println("Checking - If Connector " + CONNECTOR_NAME + " can be deleted ");
            client.delete(DeleteList, false, false, /*forceNotify =*/ false);
        } catch (Exception ex) {
            System.out.println("Connector " + CONNECTOR_NAME + " delete failed -Bad ");
            return FAIL;
        }
        DeleteList.clear();

        //the deleted collab and connector must no longer be in the repository
        if (collab_found_inrepos(COLLAB_NAME)) {
            return FAIL;
        }
        if (connector_found_inrepos(CONNECTOR_NAME)) {
            return FAIL;
        }

        // Reached only when every delete returned normally and neither retrieval found its
        // artifact.
        return PASS;
    }

    /**
     * Looks the collaboration up by name, then calls deactivateWithUndo(false); returns true only
     * if both complete. Not-found, deactivation failure and any other exception each print a
     * message and return false, so every caller treats all three as a failed setup.
     */
    public boolean check_collab_and_deactivate(String collab) {
        CollaborationManager collab_helper = null;

        try {
            System.out.println("Checking - Does Collab " + collab + " exist? ");
            collab_helper = EngineGlobals.getEngine().getCollaboration(collab);

            System.out.println("Result - " + collab + " found ");


            System.out.println("Checking - If we could deactivate Collab" + collab);
            // Reached only after a successful lookup, since a missing collaboration throws
            // CxEngineObjectNotFound first.
            collab_helper.deactivateWithUndo(false);

            System.out.println("Result - Collab Deactivate successful ");

            return true;

        } catch (CxEngineObjectNotFound e) {

            System.out.println("Error - Setup for DeleteApi test failed - Could not find the collab " + collab);
            return false;

        } catch (CollaborationDeactivationFailedException e) {

            System.out.println("Error - Deactivating the collab " + collab + "failed" + e.toString());
            return false;

        } catch (Exception e) {

            System.out.println("Error - Setup for serverside test failed :" + e.toString());
            return false;
        }
    }

    /**
     * Deactivates the connector and then unloads it through the engine; a throw from deactivate
     * skips the unload. Only CxEngineObjectNotFound and InterchangeExceptions are caught and
     * turned into false; any other exception propagates to the calling test.
     */
    public boolean check_connector_and_unload(String connector) {
        BusObjManager connector_helper = null;

        try {
            System.out.println("Checking - Does the Connector " + connector + " exist? ");
            connector_helper = EngineGlobals.getEngine().getConnector(connector);

            System.out.println("Trying to deactivate " + connector);
            // Deactivation is called with a null argument.
            connector_helper.deactivate(null);
            System.out.println("Result - " + connector + " deactivate successful ");

            System.out.println("Trying to unload " + connector);
            // The unload is passed the same manager object the lookup returned.
            this.engine.unloadConnector(connector_helper);
            System.out.println("Result - " + connector + " unload successful ");

            return true;

        } catch (CxEngineObjectNotFound e) {
            System.out.println("Error - Setup for DeleteApi test failed - Could not find the connector " + connector);
            return false;

        } catch (InterchangeExceptions e) {

            System.out.println("Error - Dactivating " + connector + "Failed" + e.toString());
            return false;

        }

    }

    /**
     * Unloads the map by name and version with the force argument true, and returns false on any
     * exception; the map's existence is not checked first.
     */
    public boolean check_map_and_deactivate(String map_name, String map_version) {
        try {
            System.out.println("Checking - If we could unload Map " + map_name);
            this.engine.unloadMap(map_name, map_version, true /*force =*/ );
            System.out.println("Result - Map unload successful ");
            return true;
        } catch (Exception e) {
            System.out.println("Setup for serverside test failed, Map unload failed");
            return false;
        }
    }

    /**
     * Tests presence by retrieval: a normal return from retrieve means the collaboration still
     * exists and yields true, while a RepositoryException yields false. For example, once
     * AutoTestTransCollabObj has been deleted, retrieve throws and the caller continues.
     * Exceptions of other types propagate.
     */
    public boolean collab_found_inrepos(String collab) {
        try {
            ReposCollaboration helper_reposcollab = new ReposCollaboration();
            System.out.println("Checking - If " + collab + " is deleted ");
            helper_reposcollab.retrieve(collab);
            System.out.println("Error - " + collab + " NOT deleted ");
            return true;
        } catch (RepositoryException re) {
            System.out.println("Result - " + collab + " has been deleted ");

            return false;
        }
    }

    /**
     * Same retrieval pattern as the collaboration check, using ReposConnector; true means the
     * connector was still found.
     */
    public boolean connector_found_inrepos(String connector) {
        try {
            ReposConnector helper_connector = new ReposConnector();
            System.out.println("Checking - If " + connector + " is deleted ");
            helper_connector.retrieve(connector);
            System.out.println("Error - " + connector + " NOT deleted ");
            return true;
        } catch (RepositoryException re) {
            System.out.println("Result - " + connector + " has been deleted ");

            return false;
        }
    }

    /**
     * Fetches the relationship definition through the engine and calls stop() on it.
     * MetaDataNotFoundException reports a missing relationship, RepositoryException a failed stop,
     * and any other exception a general setup failure; every path but success returns false.
     */
    public boolean check_reln_and_deactivate(String reln) {
        ReposRelnDefinition reln_helper = null;

        try {
            System.out.println("Checking - Does Relationship " + reln + " exist? ");
            reln_helper = this.engine.getRelationship(reln);

            System.out.println("Result - " + reln + " found ");


            System.out.println("Checking - If we could deactivate relationship" + reln);
            reln_helper.stop();
            System.out.println("Result - Relationship deactivate successful ");

            return true;

        } catch (MetaDataNotFoundException e) {

            System.out.println("Error - Setup for DeleteApi test failed - Could not find the Relationship " + reln);
            return false;

        } catch (RepositoryException e) {

            System.out.println("Error - Deactivating the Relationship " + reln + "failed" + e.toString());
            return false;

        } catch (Exception e) {

            System.out.println("Error - Setup for serverside test failed :" + e.toString());
            return false;
        }
    }

    /**
     * Same presence pattern as the other repository checks; retrieval here is by name alone.
     */
    public boolean reln_found_inrepos(String reln, String version) {
        try {
            ReposRelnDefinition helper_reln = new ReposRelnDefinition();
            System.out.println("Checking - If Relationship" + reln + " is deleted ");
            helper_reln.retrieve(reln);
            System.out.println("Error - Relationship " + reln + " NOT deleted ");
            return true;
        } catch (RepositoryException re) {
            System.out.println("Result - Relationship " + reln + " has been deleted ");
            return false;
        }
    }

    /**
     * Presence is checked through the static findInstance lookup with both name and version; a
     * normal return means the map was found and yields true, and a RepositoryException yields
     * false.
     */
    public boolean map_found_inrepos(String map_name, String version) {
        try {
            new ReposNativeMapDefinition();
            System.out.println("Checking - If Map " + map_name + " is deleted ");


            ReposNativeMapDefinition.findInstance(map_name, version);

            System.out.println("Error - Map " + map_name + " NOT deleted ");
            return true;
        } catch (RepositoryException re) {
            System.out.println("Result - Map " + map_name + " has been deleted ");
            return false;
        }
    }

}
