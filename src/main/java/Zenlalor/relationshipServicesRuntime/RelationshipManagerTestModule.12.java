package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test has a Setup, RunMethod and CleanUp step, and each returns "SUCCESS" or an error
 * string. No step lets an exception escape. Every failure carries a distinct location number, 491
 * to 536 across this class. New checks should take unused numbers so a failure still points to one
 * spot.
 */
public class RelationshipManagerTestModule {
    /**
     * Only the relationship is removed here. The business object is not uninstalled by this step.
     */
    public String test35CleanUp()
	{
 		try
		{
		RelationshipRuntimeTestUtility.unInstallRelationship();
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 491 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 492 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test36Setup()
	{
		try
		{
		RelationshipRuntimeTestUtility.installBusObj();
		// The business object is installed first because the relationship is installed against
		// BASE_BO_NAME. test36CleanUp removes them in the reverse order.
		RelationshipRuntimeTestUtility.installRelationship(true,false,RelationshipRuntimeTestUtility.BASE_BO_NAME);
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 493 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 494 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test36RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		StringMessage sm = null;
		// Left unassigned on purpose. Every path through the first try block that does not set it
		// returns, so the later blocks can read it. Adding a path that falls through without a
		// return would stop this from compiling.
		int instanceId;
		
		Participant[] retrieveResults;
		// This is assigned only when exactly one participant comes back. The later by-name check
		// compares against it, which relies on every other path in the first block returning.
		BusObj result;
		try 
		{
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			// This is kept after the first block because the delete step identifies the
			// participant by this exact string.
			sm = busObj.getContent().toStringMessage();

			// Add a participant to the relationship instance.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,sm.toString());
			instanceId = relationshipInstance.instanceId;
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

			// There should now be one participant in the relationship
			if (retrieveResults.length == 1)
			{
				result = retrieveResults[0].getBusObj();

                                // Now let us make sure the BusObj retrieved matches the one stored
				BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);
				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				if (( (s1.equals(s3)) &&
					(s2.equals(s4)) ))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 496 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 495 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 497 -- Unknown exception encountered: " + e.toString();
		}

                //  Now test with name
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// This assumes the by-name lookup returns at least one instance and that the first one
			// is the one just created. An empty array throws here, and the catch below reports it
			// as location 500.
			if (relationshipInstanceArray[0].instanceId == instanceId)
			{
				//  Success, instanceID matches

                                // Now let us make sure the BusObj retrieved matches the one stored
				BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[0].participantInstances[0].participantDataObject);
				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				if (( (s1.equals(s3)) &&
					(s2.equals(s4)) ))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 499 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 498 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 500 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// Now delete the participant and verify that there are no participants
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);

			// There should now be no participant
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			// A lookup by instance id after the delete must return an empty array, not throw. A
			// throw lands in the catch as location 502.
			if (retrieveResults.length != 0)
			{
				return "Error at location: 501 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 502 -- Unknown exception encountered: " + e.toString();
		}

		//  Test with name to verify nothing is in use
		boolean exceptionedOut = false;
		try
		{
			// After the delete, the by-name lookup must throw ICwServerException rather than
			// return an empty array. A normal return is reported as 504, and any other exception
			// as 503.
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			//  This is a negative test case.  We do not use the value here 
		}
		catch(ICwServerException cwe)
		{
		     //  The negative test is expected to end up here
		     exceptionedOut = true;
		}	
		catch(Exception e)
		{
			return "Error at location: 503 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 504 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";

	}

	public String test36CleanUp()
	{
		try
		{
		// The relationship is removed before the business object, which is the reverse of the
		// setup order.
		RelationshipRuntimeTestUtility.unInstallRelationship();
		RelationshipRuntimeTestUtility.unInstallBusObj();
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 505 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 506 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test37Setup()
	{
		try
		{
		RelationshipRuntimeTestUtility.installBusObj();
		// The only setup difference from test36 is the first flag, false here. The run method
		// repeats test36's checks unchanged.
		RelationshipRuntimeTestUtility.installRelationship(false,false,RelationshipRuntimeTestUtility.BASE_BO_NAME);
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 507 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 508 -- Unknown exception encountered: " + e.toString();
		}
	}


	public String test37RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		StringMessage sm = null;
		int instanceId;
		
		Participant[] retrieveResults;
		BusObj result;
		try 
		{
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			sm = busObj.getContent().toStringMessage();

			// Add a participant to the relationship instance.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,sm.toString());
			instanceId = relationshipInstance.instanceId;
			retrieveResults = Relationship.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

			// There should now be one participant in the relationship
			if (retrieveResults.length == 1)
			{
				result = retrieveResults[0].getBusObj();

                                // Now let us make sure the BusObj retrieved matches the one stored
				BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);
				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				if (( (s1.equals(s3)) &&
					(s2.equals(s4)) ))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 510 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 509 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 511 -- Unknown exception encountered: " + e.toString();
		}

                //  Now test with name
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// As in test36, an empty result throws here and is reported through the catch, as 514.
			if (relationshipInstanceArray[0].instanceId == instanceId)
			{
				//  Success, instanceID matches

                                // Now let us make sure the BusObj retrieved matches the one stored
				BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[0].participantInstances[0].participantDataObject);
				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				if (( (s1.equals(s3)) &&
					(s2.equals(s4)) ))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 513 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 512 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 514 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// Now delete the participant and verify that there are no participants
			idlRelationshipServices.IdeleteASpecificParticipantInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);

			// There should now be no participant
			retrieveResults = Relationship.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if (retrieveResults.length != 0)
			{
				return "Error at location: 515 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 516 -- Unknown exception encountered: " + e.toString();
		}

		//  Test with name to verify nothing is in use
		boolean exceptionedOut = false;
		try
		{
			// This must throw ICwServerException. A normal return is reported as 518.
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			//  This is a negative test case.  We do not use the value here 
		}
		catch(ICwServerException cwe)
		{
		     //  The negative test is expected to end up here
		     exceptionedOut = true;
		}	
		catch(Exception e)
		{
			return "Error at location: 517 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 518 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";

	}

	public String test37CleanUp()
	{
		try
		{
		RelationshipRuntimeTestUtility.unInstallRelationship();
		RelationshipRuntimeTestUtility.unInstallBusObj();
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 519 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 520 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test38Setup()
	{
		try
		{
		// No business object is installed here. The relationship is built on "CwSimpleDataType",
		// so participants are plain strings and the cleanup only uninstalls the relationship.
		RelationshipRuntimeTestUtility.installRelationship(true,false,"CwSimpleDataType");
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 521 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 522 -- Unknown exception encountered: " + e.toString();
		}
	}


	public String test38RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String  stringData = "string data";
		String  stringData2 = "string data2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		String  s2;
		int instanceId1, instanceId2;
		
		Participant[] retrieveResults;
		try 
		{
			// Add a participant to the relationship instance.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME ,stringData);
			instanceId1 = relationshipInstance.instanceId;

			// Add another participant to the relationship instance.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME ,stringData2);
			instanceId2 = relationshipInstance.instanceId;

			// Retrieval without an instance id covers every instance in the role. Exactly two are
			// expected, so participants left over from an earlier test make this fail as location
			// 523.
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// There should now be both participants in the relationship
			if (retrieveResults.length == 2)
			{
                                // Now let us make sure the string data retrieved matches the one stored
				String s1 = retrieveResults[0].getString();
				if (s1.equals(stringData)) 
				{
					//  Values match
				}
				else
				{
					return "Error at location: 524 -- Invalid result sets encountered.";		
				}
			}
			else
			{
				return "Error at location: 523 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 525 -- Unknown exception encountered: " + e.toString();
		}

                //  Now test with name
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);

			// This assumes the by-name array is in creation order and holds at least two entries.
			// A shorter array throws and is reported as 528.
			if (relationshipInstanceArray[0].instanceId == instanceId1 &&
				relationshipInstanceArray[1].instanceId == instanceId2)
			{

                                // Now let us make sure the string data retrieved matches the one stored
				s2 = relationshipInstanceArray[0].participantInstances[0].participantDataObject;
                        	if (stringData.equals(s2))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 527 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 526 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 528 -- Unknown exception encountered: " + e.toString();
		}


		try
		{
			// Now delete both participants
		 	idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME ,instanceId1, stringData,true);
		 	idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME ,instanceId2, stringData2, true);

			// There should now be no participant
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			// With both deleted, the role-wide retrieval must return an empty array.
			if (retrieveResults.length != 0)
			{
				return "Error at location: 529 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 530 -- Unknown exception encountered: " + e.toString();
		}

		//  Test with name to verify nothing is in use
		boolean exceptionedOut = false;
		try
		{
			// This is a negative case. With no instances left, the lookup must throw
			// ICwServerException.
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);

			//  This is a negative test case.  We do not use the value here 
		}
		catch(ICwServerException cwe)
		{
		     //  The negative test is expected to end up here
		     exceptionedOut = true;
		}	
		catch(Exception e)
		{
			return "Error at location: 531 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 532 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";

	}

	public String test38CleanUp()
	{
		try
		{
		RelationshipRuntimeTestUtility.unInstallRelationship();
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 533 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 534 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test39Setup()
	{
		try
		{
		// The business object comes first because the relationship is installed against
		// BASE_BO_NAME.
		RelationshipRuntimeTestUtility.installBusObj();
		RelationshipRuntimeTestUtility.installRelationship(true,false,RelationshipRuntimeTestUtility.BASE_BO_NAME);
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 535 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 536 -- Unknown exception encountered: " + e.toString();
		}
	}

}
