package Zenlalor.relationshipServicesRuntime;

import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_BO_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_KEY_ATTR;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_ROLE_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each method returns "SUCCESS" or an "Error at location: N -- ..." string, and every exception is
 * caught and turned into such a string, so none escapes to the caller. The location numbers are
 * all distinct, so a failure string points to exactly one check; new checks need numbers not
 * already used.
 */
public class CachedRelationshipManagerTestModule
{

/**
 * Runs create, retrieve by id, delete, then a retrieve that must fail, all on one simple-data
 * participant. Each stage returns at its first mismatch, so later stages only run on a state that
 * passed the earlier checks.
 */
public String test32RunMethod()
	{

	// Simple data type test

	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

	String stringData = new String("string data");

	RelationshipInstance relationshipInstance = null;
	Participant retrieveResults[] = null;
	int instanceId;



	//
	// Create
	//

	try
		{
		// The returned instance carries the cached copy of the participant data. The checks below
		// compare it with what Relationship.retrieveParticipants returns for the same instance id.
		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, stringData );
		// instanceId is assigned inside the try, but every catch returns. That is what lets the
		// later blocks read it as definitely assigned.
		instanceId = relationshipInstance.instanceId;
		
		retrieveResults = Relationship.retrieveParticipants( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId );

		if	( retrieveResults.length != 1 ) return "Error at location: 439 -- Invalid result sets encountered.";

		String retValue = retrieveResults[0].getString();
		// Assumes at least one participant instance. An empty array throws here, and the catch
		// below reports it as location 441.
		String cacheValue = relationshipInstance.participantInstances[0].participantDataObject;

		if	( !retValue.equals(cacheValue) ) return "Error at location: 440 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 441 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Retrieve
	//

	try
		{
		// Passes the same string that was used at creation, so the cached entry can be matched by
		// id and data.
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, stringData );

		if	( relationshipInstance.instanceId != instanceId ) return "Error at location: 442 -- Invalid result sets encountered.";
		
		String cacheValue = relationshipInstance.participantInstances[0].participantDataObject;

		if	( !stringData.equals(cacheValue) ) return "Error at location: 443 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 444 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Delete
	//

	try
		{
		// Must use the same instance id and data as creation so that this exact participant is
		// deleted. The check below expects no participants left for the id.
		idlRelationshipServices.IdeleteASpecificParticipantInstance( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, stringData, true );

		retrieveResults = Relationship.retrieveParticipants( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId );

		if	( retrieveResults.length != 0 ) return "Error at location: 445 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 446 -- Unknown exception encountered: " + e.toString() );
		}

	boolean exceptionedOut = false;

	//
	// test behavior after delete
	//

	try
		{
		// Negative case: after the delete, this lookup must throw ICwServerException. Returning
		// normally fails at 448, and any other exception type fails at 447.
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, stringData );
		}
	catch ( ICwServerException cwe )
		{
		exceptionedOut = true;
		}
	catch ( Exception e )
		{
		return( "Error at location: 447 -- Unknown exception encountered: " + e.toString() );
		}

	if	( !exceptionedOut ) return "Error at location: 448 -- A negative test case succeeded when it should have failed";

	//
	// successfully completed
	//

	return "SUCCESS";
	}


public String test32CleanUp()
	{
	try
		{
		// RelationshipRuntimeUtilityException is caught ahead of the general handler, so utility
		// failures get their own location.
		RelationshipRuntimeTestUtility.unInstallRelationship();
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 449 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 450 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}




public String test33Setup()
	{
	try
		{
		RelationshipRuntimeTestUtility.installBusObj();
		// The relationship is installed with BASE_BO_NAME, so the business object is installed
		// first.
		RelationshipRuntimeTestUtility.installRelationship( true, false, BASE_BO_NAME, true, true );
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 451 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 452 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}

/**
 * Same create, retrieve, delete and retrieve-after-delete sequence as test32, but with a business
 * object serialized to a string as the participant.
 */
public String test33RunMethod()
	{
	// BO test

	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

	String attrValue1 = "value1";
	String attrValue2 = "value2";

	RelationshipInstance relationshipInstance = null;
	Participant retrieveResults[] = null;
	BusObj retValue, result;
	int instanceId;
	StringMessage sm = null;
	try
		{

		BusObj busObj = new BusObj(BASE_BO_NAME);
		busObj.set(BASE_KEY_ATTR, attrValue1);
		busObj.set(BASE_NONKEY_ATTR, attrValue2);

		// sm is the single serialized form of busObj. The create, retrieve and delete calls below
		// all pass sm.toString(), so they refer to the same participant data.
		sm = busObj.getContent().toStringMessage();

		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, sm.toString());

		retrieveResults = Relationship.retrieveParticipants( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId );

		if	( retrieveResults.length != 1 ) return "Error at location: 453 -- Invalid result sets encountered.";

		result = retrieveResults[0].getBusObj();

		// Parses the cached string back into a business object. Key and non-key attributes are
		// compared with the object from retrieveParticipants, not with busObj itself.
		retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

		String a, b, c, d;
		a = retValue.getString(BASE_KEY_ATTR);
		b = retValue.getString(BASE_NONKEY_ATTR);
		c = result.getString(BASE_KEY_ATTR);
		d = result.getString(BASE_NONKEY_ATTR);

		if	( !a.equals(c) || !b.equals(d) ) return "Error at location: 454 -- Invalid result sets encountered.";

		// Assigned only after every check in this block has passed. Any earlier exit returns, so
		// later blocks see a value. result is definitely assigned in the same way.
		instanceId = relationshipInstance.instanceId;
		}
	catch ( Exception e )
		{
		return( "Error at location: 455 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Retrieve recently created object
	//

	try
		{
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString() );

		if	( relationshipInstance.instanceId != instanceId ) return "Error at location: 456 -- Invalid result sets encountered.";

		retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

		String a, b, c, d;
		a = retValue.getString(BASE_KEY_ATTR);
		b = retValue.getString(BASE_NONKEY_ATTR);
		// Compares with result from the create stage, so it checks that the by-id retrieve returns
		// the same attribute values the database returned after creation.
		c = result.getString(BASE_KEY_ATTR);
		d = result.getString(BASE_NONKEY_ATTR);

		if	( !a.equals(c) || !b.equals(d) ) return "Error at location: 457 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 458 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Delete
	//

	try
		{
		idlRelationshipServices.IdeleteASpecificParticipantInstance( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString(), true );

		retrieveResults = Relationship.retrieveParticipants( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId );

		if	( retrieveResults.length != 0 ) return "Error at location: 459 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 460 -- Unknown exception encountered: " + e.toString() );
		}
	
	// 
	// test behavior after delete
	//

	boolean exceptionedOut = false;
	
	try
		{
		// Negative case: an ICwServerException is the expected outcome. Normal return fails at
		// 462, and any other exception type fails at 461.
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString() );
		}
	catch ( ICwServerException cwe )
		{
		exceptionedOut = true;
		}
	catch ( Exception e )
		{
		return( "Error at location: 461 -- Unknown exception encountered: " + e.toString() );
		}

	if	( !exceptionedOut ) return "Error at location: 462 -- A negative test case succeeded when it should have failed";

	//
	// successfully completed
	//

	return "SUCCESS";
	}

public String test33CleanUp()
	{
	try
		{
		// The relationship is removed before the business object it was installed with. If the
		// first call throws, unInstallBusObj is skipped and the failure is reported.
		RelationshipRuntimeTestUtility.unInstallRelationship();
		RelationshipRuntimeTestUtility.unInstallBusObj();
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 463 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 464 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}


public String test34Setup()
	{
	try
		{
		RelationshipRuntimeTestUtility.installBusObj();
		// Same as test33Setup except the first argument is false. test34RunMethod repeats test33's
		// sequence, so any difference in outcome comes from this setting.
		RelationshipRuntimeTestUtility.installRelationship( false, false, BASE_BO_NAME, true, true );
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 465 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 466 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}


public String test34RunMethod()
	{
	// BO test

	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

	String attrValue1 = "value1";
	String attrValue2 = "value2";

	RelationshipInstance relationshipInstance = null;
	Participant retrieveResults[] = null;
	BusObj retValue, result;
	int instanceId;
	StringMessage sm = null;
	try
		{

		BusObj busObj = new BusObj(BASE_BO_NAME);
		busObj.set(BASE_KEY_ATTR, attrValue1);
		busObj.set(BASE_NONKEY_ATTR, attrValue2);

		sm = busObj.getContent().toStringMessage();

		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, sm.toString());

		// Read right after creation, unlike test33, where it is taken at the end of the block.
		instanceId = relationshipInstance.instanceId;
		
		retrieveResults = Relationship.retrieveParticipants( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId );

		if	( retrieveResults.length != 1 ) return "Error at location: 467 -- Invalid result sets encountered.";

		result = retrieveResults[0].getBusObj();

		retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

		String a, b, c, d;
		a = retValue.getString(BASE_KEY_ATTR);
		b = retValue.getString(BASE_NONKEY_ATTR);
		c = result.getString(BASE_KEY_ATTR);
		d = result.getString(BASE_NONKEY_ATTR);

		if	( !a.equals(c) || !b.equals(d) ) return "Error at location: 468 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 469 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Retrieve recently created object
	//

	try
		{
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString() );

		if	( relationshipInstance.instanceId != instanceId ) return "Error at location: 470 -- Invalid result sets encountered.";

		retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

		String a, b, c, d;
		a = retValue.getString(BASE_KEY_ATTR);
		b = retValue.getString(BASE_NONKEY_ATTR);
		c = result.getString(BASE_KEY_ATTR);
		d = result.getString(BASE_NONKEY_ATTR);

		if	( !a.equals(c) || !b.equals(d) ) return "Error at location: 471 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 472 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Delete
	//

	try
		{
		idlRelationshipServices.IdeleteASpecificParticipantInstance( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString(), true );

		retrieveResults = Relationship.retrieveParticipants( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId );

		if	( retrieveResults.length != 0 ) return "Error at location: 473 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 474 -- Unknown exception encountered: " + e.toString() );
		}

	// 
	// test behavior after delete
	//

	boolean exceptionedOut = false;
	
	try
		{
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString() );
		}
	catch ( ICwServerException cwe )
		{
		exceptionedOut = true;
		}
	catch ( Exception e )
		{
		return( "Error at location: 475 -- Unknown exception encountered: " + e.toString() );
		}

	if	( !exceptionedOut ) return "Error at location: 476 -- A negative test case succeeded when it should have failed";

	//
	// successfully completed
	//

	return "SUCCESS";
	}

public String test34CleanUp()
	{
	try
		{
		RelationshipRuntimeTestUtility.unInstallRelationship();
		RelationshipRuntimeTestUtility.unInstallBusObj();
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 477 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 478 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}


public String test35Setup()
	{
	try
		{
		
		// Installs no business object and passes the type name "CwSimpleDataType" as a literal,
		// not a BASE_ constant.
		RelationshipRuntimeTestUtility.installRelationship( true, false, "CwSimpleDataType", true, true );
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 479 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 480 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}

/**
 * Like test32, but the retrieve stages look up instances by relationship and role name, without an
 * instance id.
 */
public String test35RunMethod()
	{
	// simple data type test
	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

	String stringData = new String("string data");

	RelationshipInstance relationshipInstance = null;
	Participant retrieveResults[] = null;
	int instanceId;

	RelationshipInstance relationshipInstanceArray[] = null;
	//
	// Create
	//

	try
		{
		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, stringData );

		instanceId = relationshipInstance.instanceId;

		retrieveResults = Relationship.retrieveParticipants( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId );

		if	( retrieveResults.length != 1 ) return "Error at location: 481 -- Invalid result sets encountered.";

		String a, b;
		a = retrieveResults[0].getString();
		b = relationshipInstance.participantInstances[0].participantDataObject;

		if	( !a.equals(b) ) return "Error at location: 482 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 483 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Retrieve
	//

	try
		{
		// Expects the new instance at index 0 of the returned array. An empty array throws, and
		// the catch reports it as location 486.
		relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME );

		if	( relationshipInstanceArray[0].instanceId != instanceId ) return "Error at location: 484 -- Invalid result sets encountered.";

		String b;
		b = relationshipInstanceArray[0].participantInstances[0].participantDataObject;

		if	( !stringData.equals(b) ) return "Error at location: 485 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 486 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Delete
	//

	try
		{
		idlRelationshipServices.IdeleteASpecificParticipantInstance( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, stringData, true );

		retrieveResults = Relationship.retrieveParticipants( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId );

		if	( retrieveResults.length != 0 ) return "Error at location: 487 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 488 -- Unknown exception encountered: " + e.toString() );
		}

	boolean exceptionedOut = false;

	//
	// test behavior after delete
	//

	try
		{
		// After the delete, the lookup by name must throw ICwServerException. Getting back an
		// empty array without an exception counts as a failure at 490.
		relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME );
		}
	catch ( ICwServerException cwe )
		{
		exceptionedOut = true;
		}
	catch ( Exception e )
		{
		return( "Error at location: 489 -- Unknown exception encountered: " + e.toString() );
		}

	if	( !exceptionedOut ) return "Error at location: 490 -- A negative test case succeeded when it should have failed";

	//
	// successfully completed
	//

	return "SUCCESS";
	}

}
