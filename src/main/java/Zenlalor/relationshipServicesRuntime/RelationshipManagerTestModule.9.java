package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test is split into Setup, RunMethod and CleanUp steps that report through their return
 * value: "SUCCESS" or an "Error at location: N" text, where N is different for every check.
 * Exceptions are caught inside each step and turned into that text, never thrown.
 */
public class RelationshipManagerTestModule
{

	/**
	 * Runs a participant through its full life cycle: create it, check it, delete it with the flag
	 * set to true, find it among the deactivated instances, activate it again, then expect the
	 * deactivated lookup to fail.
	 */
	public String test26RunMethod()
	{
		IdlRelationshipServices irs = new IdlRelationshipServices();
		String baseKeyValue = "value1";
		String baseNonKeyValue = "value2";
		RelationshipInstance ri = null;
		RelationshipInstance[] ria = null;
		StringMessage sm = null;
		Participant[] pa;
		int instanceId;
		try
		{
			BusObj bo = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			bo.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, baseKeyValue);
			bo.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, baseNonKeyValue);
			// The same serialized content is passed again to the delete and activate calls further
			// down, so those calls name the very participant created here.
			sm = bo.getContent().toStringMessage();
			ri = irs.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				sm.toString());
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.instanceId);
			if (pa.length != 1)
				return ("Error at location: 349 -- Invalid result sets encountered.");
			BusObj bo2 = pa[0].getBusObj();
			// bo3 is rebuilt from the data string the create call returned, while bo2 comes from
			// the stored participant. Comparing their key and non-key values checks that the data
			// survives a round trip through storage.
			BusObj bo3 = Relationship.string2BusObj(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.participantInstances[0].participantDataObject);		
				String s1 = bo3.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = bo3.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = bo2.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = bo2.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				
			// A null s1 or s2 throws here and is reported as location 351, not 350.
			if (!s1.equals(s3) || !s2.equals(s4))
				return ("Error at location: 350 -- Invalid result sets encountered.");
			instanceId = ri.instanceId;
		}
		catch(Exception e)
		{
			// Every catch in the first block returns, so instanceId is definitely assigned when
			// the later blocks use it. A catch that falls through would stop this from compiling.
			return ("Error at location: 351 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			// Thread.sleep counts in milliseconds. An interrupt ends the test under its own
			// location code instead of skipping the pause.
			return ("Error at location: 664 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			// With the flag set to true, the test expects the participant to vanish from
			// retrieveParticipants but still be reachable as a deactivated instance below.
			irs.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString(),
				true);
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 0)
				return ("Error at location: 352 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 353 -- Unknown exception encountered: " + e.toString());
		}
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			// An empty result array throws ArrayIndexOutOfBoundsException here, which is reported
			// as location 356, not 354.
			if (ria[0].instanceId != instanceId)
				return ("Error at location: 354 -- Invalid result sets encountered.");
			// Only the lowest bit of logicalState is checked. A value of 3 passes, 2 fails.
			if (!((ria[0].participantInstances[0].logicalState & 1) == 1))
				return ("Error at location: 355 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 356 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 more secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 675 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			ri = irs.IactivateParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString());
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 1)
				return ("Error at location: 357 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 358 -- Unknown exception encountered: " + e.toString());
		}
		// This is the negative case. Only an ICwServerException counts as the expected failure.
		// Any other exception returns 359, and a normal return returns 360.
		boolean exceptionedOut = false;
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return ("Error at location: 359 -- Unknown exception encountered: " + e.toString());
		}
		if (!exceptionedOut)
			return "Error at location: 360 -- A negative test case succeeded when it should have failed";
		return ("SUCCESS");
	}
	
	public String test26CleanUp()
	{
		// The relationship is removed before the business object. This is the reverse of the
		// install order, because the relationship was installed against BASE_BO_NAME.
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 361 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch (Exception e1)
		{
			return ("Error at location: 362 -- Unknown exception encountered: " + e1.toString());
		}
		return ("SUCCESS");		
	}
	
	/**
	 * The business object has to exist before installRelationship is called with its name.
	 */
	public String test27Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(
				true,
				false,
				RelationshipRuntimeTestUtility.BASE_BO_NAME);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 363 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 364 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}
	
	/**
	 * Same sequence as test26RunMethod, with its own location codes, so a failure can be traced to
	 * this test alone.
	 */
	public String test27RunMethod()
	{
		IdlRelationshipServices irs = new IdlRelationshipServices();
		String baseKeyValue = "value1";
		String baseNonKeyValue = "value2";
		RelationshipInstance ri = null;
		RelationshipInstance[] ria = null;
		StringMessage sm = null;
		Participant[] pa;
		int instanceId;
		try
		{
			BusObj bo = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			bo.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, baseKeyValue);
			bo.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, baseNonKeyValue);
			sm = bo.getContent().toStringMessage();
			ri = irs.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				sm.toString());
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.instanceId);
			if (pa.length != 1)
				return ("Error at location: 365 -- Invalid result sets encountered.");
			BusObj bo2 = pa[0].getBusObj();
			BusObj bo3 = Relationship.string2BusObj(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.participantInstances[0].participantDataObject);		
				String s1 = bo3.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = bo3.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = bo2.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = bo2.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);				
			if (!s1.equals(s3) || !s2.equals(s4))
				return ("Error at location: 366 -- Invalid result sets encountered.");
			instanceId = ri.instanceId;
		}
		catch(Exception e)
		{
			return ("Error at location: 367 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 676 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			irs.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString(),
				true);
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 0)
				return ("Error at location: 368 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 369 -- Unknown exception encountered: " + e.toString());
		}
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			if (ria[0].instanceId != instanceId)
				return ("Error at location: 370 -- Invalid result sets encountered.");
			if (!((ria[0].participantInstances[0].logicalState & 1) == 1))
				return ("Error at location: 371 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 372 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 more secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 677 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			ri = irs.IactivateParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString());
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 1)
				return ("Error at location: 373 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 374 -- Unknown exception encountered: " + e.toString());
		}
		boolean exceptionedOut = false;
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return ("Error at location: 375 -- Unknown exception encountered: " + e.toString());
		}
		if (!exceptionedOut)
			return "Error at location: 376 -- A negative test case succeeded when it should have failed";
		return ("SUCCESS");
	}
	
	public String test27CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 377 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 378 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}
	
	/**
	 * Installs the relationship over "CwSimpleDataType" without any business object. That is why
	 * test28CleanUp removes only the relationship.
	 */
	public String test28Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installRelationship(
					true,
					false,
					"CwSimpleDataType");
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 379 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 380 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}
	
	/**
	 * Same life cycle as test26RunMethod, but the participant data is a plain string rather than a
	 * serialized business object.
	 */
	public String test28RunMethod()
	{
		IdlRelationshipServices irs = new IdlRelationshipServices();
		String stringData = "string data";
		RelationshipInstance ri = null;
		RelationshipInstance[] ria = null;
		Participant[] pa;
		int instanceId;
		try
		{
			ri = irs.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringData);
			// instanceId is taken right after creation, before the checks. The catch below returns
			// on any failure, so later blocks still only run with it assigned.
			instanceId = ri.instanceId;
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.instanceId);
			if (pa.length != 1)
				return ("Error at location: 381 -- Invalid result sets encountered.");
			// For simple data the stored participant string must equal the data string returned by
			// the create call.
			String s4 = pa[0].getString();
			String s5 = ri.participantInstances[0].participantDataObject;
			if (!s4.equals(s5))
				return ("Error at location: 382 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 383 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 678 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			// stringData is passed unchanged so the delete call names the same participant that
			// was created.
			irs.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				stringData,
				true);
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 0)
				return ("Error at location: 384 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 385 -- Unknown exception encountered: " + e.toString());
		}
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			if (ria[0].instanceId != instanceId)
				return ("Error at location: 386 -- Invalid result sets encountered.");
			if (!((ria[0].participantInstances[0].logicalState & 1) == 1))
				return ("Error at location: 387 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 388 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 more secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 679 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			// After the prior deletion, activation is expected to bring retrieveParticipants back
			// to exactly one result.
			ri = irs.IactivateParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				stringData);
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 1)
				return ("Error at location: 389 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 390 -- Unknown exception encountered: " + e.toString());
		}
		// Once the only deactivated participant has been activated again, the deactivated lookup
		// must throw ICwServerException for this test to pass.
		boolean exceptionedOut = false;
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return ("Error at location: 391 -- Unknown exception encountered: " + e.toString());
		}
		if (!exceptionedOut)
			return "Error at location: 392 -- A negative test case succeeded when it should have failed";
		return ("SUCCESS");
	}
	
	public String test28CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 393 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 394 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}
	
	/**
	 * Installs the same "CwSimpleDataType" relationship as test28Setup. That only works if
	 * test28CleanUp has already removed it.
	 */
	public String test29Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installRelationship(
					true,
					false,
					"CwSimpleDataType");
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 395 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 396 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}

}
