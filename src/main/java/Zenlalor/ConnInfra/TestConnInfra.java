/*
 * Checks on the running server that a connector's subscription to a collaboration's business
 * object follows the collaboration's lifecycle. The constructor looks up the connector, the
 * collaboration and the business object spec from the engine once and keeps them in fields.
 * cancelAddSubscriptionTest then deactivates and reactivates the connector and deactivates the
 * collaboration group, expecting the subscription to be gone. It then reloads and reactivates the
 * collaboration and expects the subscription back. Results come back as SUCCESS or FAIL strings
 * rather than exceptions.
 */
package Zenlalor.ConnInfra;

import Collaboration.CollaborationActivationFailedException;
import Collaboration.CollaborationDeactivationFailedException;
import Collaboration.CollaborationGroup;
import Collaboration.CollaborationManager;

import Connector.BusObjManager;

import PrineVel.BusObjSpec;
import PrineVel.BusObjSpecDirectory;
import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.LoaderFailure;

import Server.Engine;

public class TestConnInfra {
    public static final String copyrights1 = "Licensed Material - Property of IBM " +
    "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "+
    "(C) Copyright IBM Corp. 1997-2002 - "+
    "All Rights Reserved. US Government Users Restricted Rights - "+
    "Use, duplication or"+
    "disclosure restricted by GSA ADP Schedule "+
    "Contract with IBM Corp.";

    public static final String copyrights = "Licensed Material - Property of IBM " +
    "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, "+
    "5724-C10. (C) Copyright IBM Corp. 1997-2002 - "+
    "All Rights Reserved. US Government Users Restricted Rights - "+
    "Use, duplication or"+
    "disclosure restricted by GSA ADP Schedule "+
    "Contract with IBM Corp.";

    private final static String SUCCESS = "SUCCESS";
    private final static String FAIL = "FAIL";

    private final static String CONNECTOR_NAME = "Loopback1Connector";
    private final static String COLLAB_NAME = "PingPongCollaboration";
    private final static String BO_NAME = "GenEmployee";

    private BusObjManager connector = null;
    private CollaborationManager collab = null;
    private BusObjSpec busObjSpec = null;

    public TestConnInfra() {
	super();
	EngineInterface engine = EngineGlobals.getEngine();
	// Lookup failures are only printed, so the fields stay null. A later call to
	// cancelAddSubscriptionTest then throws a NullPointerException from the null connector instead
	// of returning FAIL.
	try {
	    connector = engine.getConnector(CONNECTOR_NAME);
	    collab = engine.getCollaboration(COLLAB_NAME);
	    BusObjSpecDirectory busObjSpecDir = CxContext.getSpecDir();
	    busObjSpec = busObjSpecDir.find(BO_NAME);
	} catch (CxEngineObjectNotFound e) {
	    System.out.println("Setup for serverside test failed -Could not find an essential engine object :"+e.toString());
	} catch (Exception e) {
	    System.out.println("Setup for serverside test failed :"+e.toString());
	}
    }


    public  String cancelAddSubscriptionTest() {
	// rc starts as SUCCESS and the later checks only ever move it to FAIL, so any one failed step
	// decides the result.
	String rc = SUCCESS;

	Engine engine = EngineGlobals.getEngine();

	try {
	    connector.deactivate(null);
	} catch (InterchangeExceptions ie) {
	    rc = FAIL;
	}
	if(connector.isSubscribed(collab,BO_NAME) && !FAIL.equals(rc)) 
	    rc = SUCCESS;

	// Activate connector
	connector.activate();
	
	//deactivate collaboration
	try {
	    CollaborationGroup.deactivateCollabGroup(false,true,collab);
	} catch (CollaborationDeactivationFailedException e) {
	    rc = FAIL;
	    System.out.println("Collaboration deactivation failed :"+e.toString());
	}

	// assert that the subscription has bee undone.
	if(connector.isSubscribed(collab,BO_NAME)) 
	    rc = FAIL;

	// re-init collab
	try {
	    // A reload failure is printed but leaves rc unchanged; only the activation and
	    // subscription checks that follow can mark the test as failed.
	    engine.loadCollaboration(COLLAB_NAME);
	} catch (LoaderFailure lf) {
	    System.out.println(lf.toString());
	}

	// activate collaboration
	try {
	    CollaborationGroup.activateCollabGroup(collab);
	} catch (CollaborationActivationFailedException e) {
	    rc = FAIL;
	    System.out.println("Collaboration activation failed :"+e.toString());
	}

	// assert that the subscription has been re-requested.
	if(!connector.isSubscribed(collab,BO_NAME)) 
	    rc = FAIL;    

	return rc;
    }
}
