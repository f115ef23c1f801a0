package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Holds the relationship runtime tests 23 to 26. Each test has a Setup, a RunMethod and a CleanUp
 * method. None of them throws: each returns exactly "SUCCESS" or a message starting "Error at
 * location: NNN". Every location number is unique, so keep new ones unique to trace a failure to
 * one check.
 */
public class RelationshipManagerTestModule 
{
	/*********************************************/
	/*         Test 23                           */
	/*********************************************/

	/**
	 * Setup
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test23Setup()
	{
		try 
		{
			/////
			//
			// Install the relationship and initialize the DAO
			//
			/////
			RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType");
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 295 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 296 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		
		return "SUCCESS";
	} //end method
	
	/**
	 * Run method
	 * <p>
	 * @return a String specifying either FAILTURE or SUCCESS
	 */
	public String test23RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = null;
		idlRelationshipServices = new IdlRelationshipServices();
		
		String stringData = "string data";
		
		/////
		//
		// Create a RelationshipInstance and retrieve the participant instances to check
		// that they exist.
		// 
		/////
		int instanceId = -1;
		RelationshipInstance relationshipInstance = null;
		Participant[] retrieveResults = null;
		try
		{
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
			// The id is kept outside the try because every later step addresses the participant by
			// this id. It stays -1 only when the create fails, and in that case the method has
			// already returned.
			instanceId = relationshipInstance.instanceId;
			
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			// A newly created instance must have exactly one participant, in the role it was
			// created with.
			if(retrieveResults.length != 1)
			{
				return "Error at location: 297 -- Invalid result sets encountered.";
			} //end if
			
			//Check data
			String s1 = retrieveResults[0].getString();
			// This reads participantInstances[0] without checking the array length. An empty array
			// throws, and the catch below reports it as location 299. A null s1 is reported there
			// too.
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if(!(s1.equals(s2)))
			{
				return "Error at location: 298 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 299 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			// Waits 2000 ms between state changes. If the sleep is interrupted, the test fails
			// with its own location code instead of going on with a shorter pause.
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 674 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
		
		/////
		//
		// Invalidate a participant instance explicitly.
		//
		/////
		try
		{
			// The delete, retrieve and activate calls all pass the same stringData used at
			// creation. The participant is identified by this data together with the instance id.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData, true);
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			// Passing true to the delete is expected to hide the participant from
			// retrieveParticipants. The row count must drop from 1 to 0, while the instance itself
			// must still be retrievable in the next step.
			if(retrieveResults.length != 0)
			{
				return "Error at location: 300 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 301 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Retrieve the current participant instance and check that it is invalid.
		//
		/////
		try
		{
			// The current instance must still come back under the same id after the delete. This
			// shows the participant was marked rather than removed.
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 302 -- Invalid result sets encountered.";
			} //end if
			// After the delete, only the lowest bit of logicalState is tested, and it must be set.
			// The other bits are ignored, so a state value with extra bits set still passes.
			if((relationshipInstance.participantInstances[0].logicalState & 1) != 1)
			{
				return "Error at location: 303 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 304 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 659 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
		
		/////
		//
		// Validate the participant instance explicitly.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
			
			//Check participant data
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			// After activation the participant must be visible to retrieveParticipants again, so
			// the count returns to exactly 1.
			if(retrieveResults.length != 1)
			{
				return "Error at location: 305 -- Invalid result sets encountered.";
			} //end if			
		}
		catch(Exception e)
		{
			return "Error at location: 306 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Retrieve the current participant instance and check that it is valid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 307 -- Invalid result sets encountered.";
			} //end if
			// After activation the lowest bit of logicalState must be clear again. This is the
			// inverse of the check made after the delete, and the two checks together prove the
			// state round trip.
			if((relationshipInstance.participantInstances[0].logicalState & 1) == 1)
			{
				return "Error at location: 308 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 309 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		return "SUCCESS";
	} //end method
	
	/**
	 * Cleanup
	 * <p>
	 * @return a String specifying either FAILTURE or SUCCESS
	 */
	public String test23CleanUp()
	{
		try
		{
			// Removes what test23Setup installed. A failure here is reported with its own location
			// code.
			RelationshipRuntimeTestUtility.unInstallRelationship();
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 310 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 311 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method
	
	/**********************************************/
	/*        Test 24                             */
	/**********************************************/
	
	/**
	 * Setup
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test24Setup()
	{
		try 
		{
			/////
			//
			// Reinstall the BO utility and the relationship utility and the
			// relationship.  Note that we do not install a BO role on this
			// relationship.
			//
			/////
			RelationshipRuntimeTestUtility.installBusObj();
			// This differs from test 25's setup only in the first argument, which is true here.
			RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
			
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 312 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 313 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		
		return "SUCCESS";
	} //end method
	
	/**
	 * Run Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test24RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = null;
		idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		
		int instanceId = -1;
		RelationshipInstance relationshipInstance = null;
		StringMessage sm = null;
		Participant[] retrieveResults = null;
		try
		{
			/////
			//
			// Create a BusObj and map it into a StringMessage.  Then create a Relationship
			// instance with that data and retrieve the participants.
			// 
			/////
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			// The serialized business object becomes the participant data. The same sm.toString()
			// value is reused in every later call so that each call addresses the same
			// participant.
			sm = busObj.getContent().toStringMessage();
			
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 314 -- Invalid result sets encountered.";
			} //end if
			
			//Check participant data
			BusObj result = retrieveResults[0].getBusObj();
			// The stored participantDataObject string is turned back into a BusObj. Both the key
			// and non-key attributes must match what retrieveParticipants returned. A null
			// attribute on retValue throws and is reported as location 316.
			BusObj retValue =  Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			if(!(s1.equals(s3)) || !(s2.equals(s4)))
			{
				return "Error at location: 315 -- Invalid result sets encountered.";				
			} //end if
			// The id is recorded only after the data checks pass. Any earlier failure has already
			// returned, so later steps never see -1.
			instanceId = relationshipInstance.instanceId; //Get id for later
		} //end try
		catch(Exception e)
		{
			return "Error at location: 316 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 660 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
		
		/////
		//
		// Invalidate a participant instance explicitly.
		//
		/////
		try
		{
			// The same steps as test 23, but using the business object string as participant data.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);		
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if(retrieveResults.length != 0)
			{
				return "Error at location: 317 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 318 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Retrieve the current participant instance and check that it is invalid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 319 -- Invalid result sets encountered.";
			} //end if
			// The lowest bit of logicalState must be set after the delete, the same check as in
			// test 23.
			if((relationshipInstance.participantInstances[0].logicalState & 1) != 1)
			{
				return "Error at location: 320 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 321 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 661 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
		
		/////
		//
		// Validate the participant instance explicitly.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 322 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 323 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Retrieve the current participant instance and check that it is valid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 324 -- Invalid result sets encountered.";
			} //end if
			// The lowest bit must be clear after activation. Here SUCCESS is returned inside the
			// try, so an exception in this block still yields location 326.
			if((relationshipInstance.participantInstances[0].logicalState & 1) == 1)
			{
				return "Error at location: 325 -- Invalid result sets encountered.";
			} //end if
			
			/////
			//
			// If we get through the above, then the test was successful.
			//
			/////
			return "SUCCESS";
		} //end try
		catch(Exception e)
		{
			return "Error at location: 326 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	} //end method
	
	/**
	 * Cleanup Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test24CleanUp()
	{
		try	
		{
			// The relationship is removed before the business object, the reverse of setup order.
			// If unInstallRelationship throws, unInstallBusObj is skipped.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 327 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 328 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method

	/**********************************************/
	/*        Test 25                             */
	/**********************************************/
	
	/**
	 * Setup Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test25Setup()
	{
		try 
		{
			/////
			//
			// Reinstall the BO utility and the relationship utility and the
			// relationship.  Note that we do not install a BO role on this
			// relationship and that we set the master validation to false.
			//
			/////
			RelationshipRuntimeTestUtility.installBusObj();
			// Passing false as the first argument is the only difference from test 24's setup. The
			// run steps that follow repeat test 24 and expect the same results.
			RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 329 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 330 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method
	
	/**
	 * Run Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test25RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = null;
		idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		
		int instanceId = -1;
		RelationshipInstance relationshipInstance = null;
		StringMessage sm = null;
		Participant[] retrieveResults = null;
		try
		{
			/////
			//
			// Create a BusObj and map it into a StringMessage.  Then create a Relationship
			// participant instance with that string message and retrieve
			// the participants.
			// 
			/////
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			sm = busObj.getContent().toStringMessage();
			
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
			
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 331 -- Invalid result sets encountered.";
			} //end if
			
			//Check participant data
			BusObj result = retrieveResults[0].getBusObj();
			BusObj retValue =  Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			if(!(s1.equals(s3)) || !(s2.equals(s4)))
			{
				return "Error at location: 332 -- Invalid result sets encountered.";				
			} //end if
			instanceId = relationshipInstance.instanceId; //Get id for later
		} //end try
		catch(Exception e)
		{
			return "Error at location: 333 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 662 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
	
		/////
		//
		// Invalidate a participant instance explicitly.
		//
		/////
		try
		{
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if(retrieveResults.length != 0)
			{
				return "Error at location: 334 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 335 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	
		/////
		//
		// Retrieve the current participant instance and check that it is invalid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 336 -- Invalid result sets encountered.";
			} //end if
			// With the first setup argument false, the delete is still expected to set the lowest
			// bit of logicalState.
			if((relationshipInstance.participantInstances[0].logicalState & 1) != 1)
			{
				return "Error at location: 337 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 338 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 663 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
	
		/////
		//
		// Validate the participant instance explicitly.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 339 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 340 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	
		/////
		//
		// Retrieve the current participant instance and check that it is valid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 341 -- Invalid result sets encountered.";
			} //end if
			// Activation is still expected to clear the lowest bit under this setup.
			if((relationshipInstance.participantInstances[0].logicalState & 1) == 1)
			{
				return "Error at location: 342 -- Invalid result sets encountered.";
			} //end if
			
			/////
			//
			// If we get through the above, then the test was successful.
			//
			/////
			return "SUCCESS";
		} //end try			
		catch(Exception e)
		{
			return "Error at location: 343 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	} //end method
	
	/**
	 * Cleanup Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test25CleanUp()
	{
		try	
		{
			// Same teardown order as test 24: the relationship first, then the business object.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 345 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 346 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method

	/**********************************************/
	/*        Test 26                             */
	/**********************************************/
	
	/**
	 * Setup Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test26Setup()
	{
		try 
		{
			/////
			//
			// Reinstall the BO utility and the relationship utility and the
			// relationship.  Note that we do not install a BO role on this
			// relationship and that we set the master validation to false.
			//
			/////
			RelationshipRuntimeTestUtility.installBusObj();
			// This setup is identical to test 25's, with the first argument false.
			RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 347 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 348 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method
}
