package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test has Setup, RunMethod and CleanUp methods that never throw. They return "SUCCESS" or an
 * error string tagged with a location code, so the failing step can be found.
 */
public class CachedRelationshipManagerTestModule {
	/**
	 * Removes the relationship before the business object, the reverse of the order in which setup
	 * installs them.
	 */
	public String test19CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			// The utility exception is caught ahead of the catch-all so it reports its own
			// location code.
			return "Error at location: 248 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 249 -- Unknown exception encountered: " + e.toString();
		}
		return ("SUCCESS");
	}
	
// //////////////////////////////////////////////////////////////////
//
// TEST 20
// Member BusObj participant
//         Tests:
//   -Create a single relationship instance / retrieve single instance
//   -Delete a participant instance / retrieve remaining participant instances
//   -Activate a participant instance / retrieve single participant instance
//   -Activating an already active participant instance must fail
//   -Activating with a non-matching data object must fail
// 	
// //////////////////////////////////////////////////////////////////
	public String test20Setup()
	{
		try
		{
			//Install the relationship
			RelationshipRuntimeTestUtility.installBusObj();
			// Differs from the test 21 setup only in the first flag, which is false here.
			RelationshipRuntimeTestUtility.installRelationship(false,
															false,
															RelationshipRuntimeTestUtility.BASE_BO_NAME,
															true,
															true
															);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 250 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 251 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	/**
	 * Walks one participant through create, delete and reactivate, then checks that two invalid
	 * activations are rejected.
	 */
	public String test20RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices =
			new IdlRelationshipServices();

		String attrValue1 = "value1";
		String attrValue2 = "value2";

		
		RelationshipInstance relationshipInstance = null;
		
		StringMessage sm = null;

		
		try
		{
			// Create with Bus Obj
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			// Key gets value1 and non-key gets value2. The last negative case swaps them.
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			// Kept for the whole test. The delete and activate calls below must pass this same
			// serialized object to hit the created participant.
			sm = busObj.getContent().toStringMessage();			
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
					(
						RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						sm.toString()
					);

			// Creation goes through the IDL service but retrieval uses the Relationship API, so
			// this checks that both paths see the same participant.
			Participant [] retrieveResults = Relationship.retrieveParticipants
					(
						RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId
					);

			// To see if the result sets match, first check that there is only
			// one participant, then check that the attributes match
			if(retrieveResults.length != 1)
			{
				return "Error at location: 252 -- Invalid result sets encountered.";
			}

			// Index 0 is safe only because of the length check above.
			BusObj result = retrieveResults[0].getBusObj();

			// Convert the data string returned upon instance
			// creation to a BusObj

			BusObj retValue = Relationship.string2BusObj
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					relationshipInstance.participantInstances[0].participantDataObject
				);

			// Round-trips the data string returned at creation back into a BusObj. Its attributes
			// are then compared with the retrieved participant's.
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(s1.equals(s3) && s2.equals(s4))
			{
				//ok, so I delete this instance, and have a look for any ramifications
			}
			else
			{
				return "Error at location: 253 -- Invalid result sets encountered.";
			}
			
		}
		catch(Exception e)
		{
			return "Error at location: 254 -- Unknown exception encountered: " + e.toString();
		}

		// relationshipInstance is non-null here, because every failure in the block above has
		// already returned.
		int instanceId = relationshipInstance.instanceId;


		// Pause before working on the freshly cached participant again
		try
		{
			// Each run method sleeps twice for 2000 ms, so it takes at least 4 s. An interrupt
			// fails the test with its own location code instead of skipping the wait.
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 667 -- Unknown exception encountered: " + e.toString();
		}
				
		try
		{	
			// The participant is named by the same data string it was created with. After the
			// delete, a retrieve for this instance must return zero participants.
			idlRelationshipServices.IdeleteASpecificParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString(),
					true
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId
				);
			// An empty array, not an exception, is the expected result after the delete.
			if(retrieveResults.length != 0)
			{
				return "Error at location: 256 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 257 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 669 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			// Reactivating with the original data must bring the participant back, so exactly one
			// is expected. The next steps depend on it being active again.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
							(
								RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
								RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
								instanceId
							);
			// Exactly one participant after activation means the deleted one was restored rather
			// than duplicated.
			if(retrieveResults.length != 1)
			{
				return "Error at location: 257 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 258 -- Unknown exception encountered: " + e.toString();
		}
			
		// Negative test case for activating a participant instance for a participant instance which is already active.
		boolean exceptionedOut = false;

		try
		{
			// Activating the now active participant a second time must throw ICwServerException.
			// Any other exception counts as a failure, not a pass.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 259 -- Unknown exception encountered: " + e.toString();
		}

		// Reaching here without the expected exception means the server accepted the duplicate
		// activation.
		if (!exceptionedOut)
		{
			return "Error at location: 260 -- A negative test case succeeded when it should have failed";
		}
		// Reset so that the next negative case is judged only on its own outcome.
		exceptionedOut = false;
		
		try		
		{
			// Key and non-key values are swapped from the creation values, so this data object
			// does not match the stored participant.
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);

			// Replaces sm. This must stay after every step that needs the original data string.
			sm = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 261 -- Unknown exception encountered: " + e.toString();
		}

		// Reaching here without the expected exception means the server accepted a non-matching
		// data object.
		if (!exceptionedOut)
		{
			return "Error at location: 262 -- A negative test case succeeded when it should have failed";
		}
				
		return ("SUCCESS");
	}
	/**
	 * Same teardown order as the other business object tests: relationship first, then business
	 * object.
	 */
	public String test20CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 263 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 264 -- Unknown exception encountered: " + e.toString();
		}
		return ("SUCCESS");
	}
// //////////////////////////////////////////////////////////////////
//
// TEST 21
// Same steps as test 20, with a differently installed relationship
// 	
// //////////////////////////////////////////////////////////////////
	public String test21Setup()
	{
		try
		{
			//Install the relationship
			RelationshipRuntimeTestUtility.installBusObj();
			// The first flag is true here, unlike test 20. Everything else in the setup matches.
			RelationshipRuntimeTestUtility.installRelationship
				(
					true,
					false,
					RelationshipRuntimeTestUtility.BASE_BO_NAME,
					true,
					true
				);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 265 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 266 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}
	
	/**
	 * The same steps and checks as test20RunMethod, against the relationship installed by
	 * test21Setup.
	 */
	public String test21RunMethod()
	{

		IdlRelationshipServices idlRelationshipServices =
			new IdlRelationshipServices();

		String attrValue1 = "value1";
		String attrValue2 = "value2";

		
		RelationshipInstance relationshipInstance = null;
		
		StringMessage sm = null;

		try
		{
			// Create with Bus Obj
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);


			// sm is reused for delete and activate, so it must be the exact string the participant
			// was created with.
			sm = busObj.getContent().toStringMessage();
			
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
					(
						RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						sm.toString()
					);

			Participant [] retrieveResults = Relationship.retrieveParticipants
					(
						RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId
					);

			// To see if the result sets match, first check that there is only
			// one participant, then check that the attributes match
			if(retrieveResults.length != 1)
			{
				return "Error at location: 267 -- Invalid result sets encountered.";
			}

			BusObj result = retrieveResults[0].getBusObj();

			// Convert the data string returned upon instance
			// creation to a BusObj

			BusObj retValue = Relationship.string2BusObj
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					relationshipInstance.participantInstances[0].participantDataObject
				);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(s1.equals(s3) && s2.equals(s4))
			{
				//ok, so I delete this instance, and have a look for any ramifications
			}
			else
			{
				return "Error at location: 268 -- Invalid result sets encountered.";
			}		
		}
		catch(Exception e)
		{
			return "Error at location: 269 -- Unknown exception encountered: " + e.toString();
		}

		int instanceId = relationshipInstance.instanceId;

		// Pause before working on the freshly cached participant again
		try
		{
			// Two seconds, as in test 20. The two pauses add at least 4 s to the run.
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 670 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			idlRelationshipServices.IdeleteASpecificParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString(),
					true
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId
				);
			if(retrieveResults.length != 0)
			{
				return "Error at location: 270 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 271 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 671 -- Unknown exception encountered: " + e.toString();
		}
		
		
		try
		{
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
							(
								RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
								RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
								instanceId
							);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 272 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 273 -- Unknown exception encountered: " + e.toString();
		}
			
		// Negative test case for activating a participant instance for a participant instance which is already active.
		boolean exceptionedOut = false;

		try
		{
			// Must fail with ICwServerException because the participant was activated just above.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 274 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 275 -- A negative test case succeeded when it should have failed";
		}
		exceptionedOut = false;
		
		try		
		{
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			// Swapped values make a data object that matches no participant of this instance.
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);

			sm = busObj.getContent().toStringMessage();
			
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 276 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 277 -- A negative test case succeeded when it should have failed";
		}
				
		return ("SUCCESS");
	}
	public String test21CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 278 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 279 -- Unknown exception encountered: " + e.toString();
		}
		return ("SUCCESS");
	}
// //////////////////////////////////////////////////////////////////
//
// TEST 22
// Member Java String with simple data type
//       Tests
//   -Create a single relationship instance / retrieve single instance
//   -Delete a participant instance / retrieve remaining participant instances
//   -Activate a participant instance / retrieve single participant instance
//   -Activating an already active participant instance must fail
//   -Activating with a non-matching data object must fail
// 	
// //////////////////////////////////////////////////////////////////
	public String test22Setup()
	{
		// No business object is installed, because this relationship uses "CwSimpleDataType".
		// Cleanup likewise only uninstalls the relationship.
		try
		{
			//Install the relationship
			RelationshipRuntimeTestUtility.installRelationship
				(
					true,
					false,
					"CwSimpleDataType",
					true,
					true
				);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 280 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 281 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}
	
	public String test22RunMethod()
	{

		IdlRelationshipServices idlRelationshipServices =
			new IdlRelationshipServices();

		// The plain string is itself the participant data. Delete and activate below must pass it
		// unchanged.
		String stringData = "string data";
		
		RelationshipInstance relationshipInstance = null;

		// Declared outside the try and assigned inside it. This compiles only because every catch
		// path returns before the later use.
		int instanceId;
		
		try
		{
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
					(
						RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						stringData
					);		
			instanceId = relationshipInstance.instanceId;

			Participant [] retrieveResults = Relationship.retrieveParticipants
					(
						RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId
					);

			// To see if the result sets match, first check that there is only
			// one participant, then check that the attributes match
			if(retrieveResults.length != 1)
			{
				return "Error at location: 282 -- Invalid result sets encountered.";
			}
			
			// Simple data comes back as a string, so it is compared directly with the creation
			// result without converting to a BusObj.
			String s1 = retrieveResults[0].getString();
			
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;

			if(s1.equals(s2))
			{
				//ok, so I delete this instance, and have a look for any ramifications
			}
			else
			{
				return "Error at location: 283 -- Invalid result sets encountered.";
			}		
		}
		catch(Exception e)
		{
			return "Error at location: 284 -- Unknown exception encountered: " + e.toString();
		}

		// Pause before working on the freshly cached participant again
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 672 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			// Uses the same stringData as creation to name the participant being deleted.
			idlRelationshipServices.IdeleteASpecificParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					stringData,
					true
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId
				);
			if(retrieveResults.length != 0)
			{
				return "Error at location: 285 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 286 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 673 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// Reactivating with the original string must restore exactly one participant.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					stringData
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
							(
								RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
								RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
								instanceId
							);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 287 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 288 -- Unknown exception encountered: " + e.toString();
		}
			
		// Negative test case for activating a participant instance for a participant instance which is already active.
		boolean exceptionedOut = false;

		try
		{
			// The participant is already active here, so this call must throw ICwServerException.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					stringData
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 289 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 290 -- A negative test case succeeded when it should have failed";
		}
		exceptionedOut = false;
		
		try		
		{
			// Differs from stringData, so activating with it must be rejected.
			String stringData2 = "String Data2";
			
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					stringData2
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 291 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 292 -- A negative test case succeeded when it should have failed";
		}
				
		return ("SUCCESS");
	}
	public String test22CleanUp()
	{
		try
		{
			// Only the relationship is removed, since test22Setup installed no business object.
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 293 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 294 -- Unknown exception encountered: " + e.toString();
		}
		return ("SUCCESS");
	}

}
