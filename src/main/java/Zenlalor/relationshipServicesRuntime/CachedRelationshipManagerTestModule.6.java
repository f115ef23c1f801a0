package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test method reports its outcome as a return value rather than by throwing. It returns
 * "SUCCESS" or an "Error at location" string, and every exception is caught and converted to that
 * text. The run methods assume the relationship definition they name is already installed.
 */
public class CachedRelationshipManagerTestModule
{

	///////////////////////////////////////////////////////////////////////////////////////////////
	// test16 - participant reset test, hard delete, simple data relationship
	//-------------------------------------------------------------------------------------------
	//
	// Description:
	// This test ensures that all participants of a relationship can be reset.  A simple
	// relationship with simple data is used for this test.  The test calls
	// IdeleteAllParticipantInstances() with the hard delete flag, then checks that no
	// participants remain.
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test16RunMethodHard()
	{
		IdlRelationshipServices idlCrm = new IdlRelationshipServices();

		String stringData1 = "string data1";
		String stringData2 = "string data2";

		long longData1 = 42;
		long longData2 = 24;

		RelationshipInstance cwRelInst1 = null;
		// These ids are assigned only inside the try block. They stay definitely assigned for the
		// reads below only because every catch returns. A catch that falls through would stop this
		// method from compiling.
		int relInstId1;
		int relInstId2;

		// Create two instances of the relationship, each with one participant for each
		// of two roles.
		try
		{
				cwRelInst1 = idlCrm.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
																RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																stringData1);
				cwRelInst1 = idlCrm.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
															cwRelInst1.instanceId,
															stringData2);
				// cwRelInst1 is reused for the second instance, so this id must be read before the
				// next create overwrites the reference.
				relInstId1 = cwRelInst1.instanceId;

				cwRelInst1 = idlCrm.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
																RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																String.valueOf(longData1));
				cwRelInst1 = idlCrm.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
															cwRelInst1.instanceId,
															String.valueOf(longData2));
				relInstId2 = cwRelInst1.instanceId;
		}
		catch(Exception e)
		{
			return "Error at location: 214 -- Unknown exception encountered: " + e.toString();
		}

		// Now reset *all* the participant instances (hard delete).
		try
		{
				// The second argument selects the delete mode: false is the hard delete tested
				// here, and test16RunMethodSoft passes true. Swapping the literal silently turns
				// this into the soft test.
				idlCrm.IdeleteAllParticipantInstances(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, false);
		}
		catch(Exception e)
		{
			return "Error at location: 215 -- Unknown exception encountered: " + e.toString();
		}

		// Verify that no role has any participant instances.
		try
		{
				// All four role and instance combinations are checked, so a delete that clears
				// only one role or one instance still fails. An empty array is the pass condition.
				// A null result would throw here and be reported at location 220.
				Participant[] results = null;
				results = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
															relInstId1);
				if(results.length != 0) return "Error at location: 216 -- Invalid result sets encountered.";
				results = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
															relInstId1);
				if(results.length != 0) return "Error at location: 217 -- Invalid result sets encountered.";
				results = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
															relInstId2);
				if(results.length != 0) return "Error at location: 218 -- Invalid result sets encountered.";
				results = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
															relInstId2);
				if(results.length != 0) return "Error at location: 219 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 220 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// test16RunMethodSoft - participant reset test, soft delete, simple data relationship
	//-------------------------------------------------------------------------------------------
	//
	// Description:
	// This test ensures that all participants of a relationship can be reset.  A simple
	// relationship with simple data is used for this test.  The test calls
	// IdeleteAllParticipantInstances() with the soft delete flag, then checks that no
	// participants remain.
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test16RunMethodSoft()
	{
		IdlRelationshipServices idlCrm = new IdlRelationshipServices();

		String stringData1 = "string data1";
		String stringData2 = "string data2";

		long longData1 = 42;
		long longData2 = 24;

		RelationshipInstance cwRelInst1 = null;
		int relInstId1;
		int relInstId2;

		// Create two instances of the relationship, each with one participant for each
		// of two roles.
		try
		{
				cwRelInst1 = idlCrm.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
																RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																stringData1);
				cwRelInst1 = idlCrm.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
															cwRelInst1.instanceId,
															stringData2);
				relInstId1 = cwRelInst1.instanceId;

				cwRelInst1 = idlCrm.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
																RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																String.valueOf(longData1));
				cwRelInst1 = idlCrm.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
															cwRelInst1.instanceId,
															String.valueOf(longData2));
				relInstId2 = cwRelInst1.instanceId;
		}
		catch(Exception e)
		{
			return "Error at location: 221 -- Unknown exception encountered: " + e.toString();
		}

		// Now reset *all* the participant instances (soft delete).
		try
		{
				idlCrm.IdeleteAllParticipantInstances(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, true);
		}
		catch(Exception e)
		{
			return "Error at location: 222 -- Unknown exception encountered: " + e.toString();
		}

		// Verify that there are no roles with any participant instances.
		try
		{
				// Same four checks as the hard variant. After a soft delete, retrieveParticipants
				// must also return zero participants for every role and instance.
				Participant[] results = null;
				results = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
															relInstId1);
				if(results.length != 0) return "Error at location: 223 -- Invalid result sets encountered.";
				results = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
															relInstId1);
				if(results.length != 0) return "Error at location: 224 -- Invalid result sets encountered.";
				results = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
															relInstId2);
				if(results.length != 0) return "Error at location: 225 -- Invalid result sets encountered.";
				results = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
															RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
															relInstId2);
				if(results.length != 0) return "Error at location: 226 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 227 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}


	///////////////////////////////////////////////////////////////////////////////////////////////
	// test16CleanUp - participant reset test, cleanup
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test16CleanUp()
	{
		try
		{
				// Only the relationship is uninstalled here.
				RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch(RelationshipRuntimeUtilityException rrue )
		{
				return "Error at location: 228 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
				return "Error at location: 229 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}


	///////////////////////////////////////////////////////////////////////////////////////////////
	// test17Setup - updating a simple data participant instance, setup
	//-------------------------------------------------------------------------------------------
	//
	// Description
	//  Installs the business object and a simple data relationship definition.
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test17Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			// test17 installs a simple data definition, "CwSimpleDataType", so that its run method
			// can exercise the update rejection.
			RelationshipRuntimeTestUtility.installRelationship(false,
															   false,
															   "CwSimpleDataType",
															   true,
															   true );
		}
		catch(RelationshipRuntimeUtilityException rrue )
		{
			return "Error at location: 230 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 231 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// test17RunMethod - updateParticipantInstance negative test with simple data
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test17RunMethod()
	{
		IdlRelationshipServices idlCrm = new IdlRelationshipServices();

		String oldDataValue = "string data1";
		String newDataValue = "string data2";

		boolean exceptionEncountered = false;

		int idOfPart1ToBeUpdated = 0;

		RelationshipInstance insertedRelInst = null;

		// Create an instance of a relationship
		// with one participant instance
		try
		{
				insertedRelInst = idlCrm.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
																	 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																	 oldDataValue);
				// The id comes from the relationship instance that was just created. The update
				// below names the participant by role plus this instance id.
				idOfPart1ToBeUpdated = insertedRelInst.instanceId;
		}
		catch(Exception e)
		{
			return "Error at location: 232 -- Unknown exception encountered: " + e.toString();
		}

		// Update the participant instance within a simple data environment.
		// It should fail as designed.
		try
		{
				// The relationship here uses simple data, and updating a participant is expected
				// to throw ICwServerException. Only that type counts as the expected failure. Any
				// other exception is reported as location 14.
				idlCrm.IupdateParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
												  idOfPart1ToBeUpdated,
												  newDataValue);
		}
		catch(ICwServerException cwe)
		{
				exceptionEncountered = true;
		}
		catch(Exception e)
		{
			return "Error at location: 14 -- Unknown exception encountered: " + e.toString();
		}

		// Reaching here without the server exception means the update was accepted, which this
		// negative test treats as an error.
		if (exceptionEncountered == false) return "Error at location: 15 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// test17CleanUp - updating a simple data participant instance, cleanup
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test17CleanUp()
	{
		try
		{
				// The relationship is uninstalled before the business object, the reverse of the
				// setup order.
				RelationshipRuntimeTestUtility.unInstallRelationship();
				RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue )
		{
				return "Error at location: 228 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
				return "Error at location: 229 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// test18Setup - test to ensure that the participant instance values can be updated paired with non-key attributes, setup
	//-------------------------------------------------------------------------------------------
	//
	// Description
	//  Installs the business object and a business object relationship definition.
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test18Setup()
	{
		try
		{
				RelationshipRuntimeTestUtility.installBusObj();

				// test18Setup and test19Setup differ only in this first argument, true here and
				// false there. Both then run the same update scenario.
				RelationshipRuntimeTestUtility.installRelationship(true,
																   false,
																   RelationshipRuntimeTestUtility.BASE_BO_NAME,
																   true,
																   true );
		}
		catch(RelationshipRuntimeUtilityException rrue )
		{
				return "Error at location: 230 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
				return "Error at location: 231 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}


	///////////////////////////////////////////////////////////////////////////////////////////////
	// test18RunMethod - updateParticipantInstance test with non-key attributes, business object data
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test18RunMethod()
	{
		IdlRelationshipServices idlCrm = new IdlRelationshipServices();

		int idOfPart1ToBeUpdated = 0;

		String attrValue1Create = "value1";
		String attrValue2Create = "value2";
		String attrValue3Create = "value3";

		String attrValue4Update = "value4";
		StringMessage sm = null;

		RelationshipInstance relInstanceNew = null;

		BusObj dataBO = null;

		// Creating BusObj to reflect value1Create for key attr and value2Create for non key attr
		try
		{
				dataBO = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1Create);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2Create);
				// Participant data is passed as the string form of the business object's content,
				// so each data change needs a fresh serialization.
				sm = dataBO.getContent().toStringMessage();

				// Create the relationship instance with the first participant
				relInstanceNew = idlCrm.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																	RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																	sm.toString());
		}
		catch(Exception e)
		{
			return "Error at location: 232 -- Unknown exception encountered: " + e.toString();
		}

		// Creating BusObj to reflect value3Create for key attr and value4Update for non key attr
		try
		{
				// A new BusObj is built for each step, so values from the previous participant
				// cannot carry over. sm is re-derived from it before use.
				dataBO = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3Create);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4Update);
				sm = dataBO.getContent().toStringMessage();

				// Add the second participant to the relationship instance
				relInstanceNew = idlCrm.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
																relInstanceNew.instanceId,
																sm.toString());
				// This is the relationship instance id returned by the add, not a participant id.
				// The later updates and retrieves identify the participant by definition, role and
				// this id together.
				idOfPart1ToBeUpdated = relInstanceNew.instanceId;
		}
		catch(Exception e)
		{
			return "Error at location: 232 -- Unknown exception encountered: " + e.toString();
		}

		// Creating BusObj to reflect value1Create for key attr and value4Update for non key attr
		try
		{
				// Key "value1" identifies the BASE_ROLE_NAME participant created first, and
				// non-key "value4" is the new value.
				dataBO = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1Create);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4Update);
				sm = dataBO.getContent().toStringMessage();

				// This should work
				relInstanceNew = idlCrm.IupdateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																   idOfPart1ToBeUpdated,
																   sm.toString());


				// Now checking the results of the updates
				Participant[] dse = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																	  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																	  idOfPart1ToBeUpdated);
				// The role must hold exactly one participant for this instance. This length check
				// is what makes the dse[0] read below valid.
				if (dse.length != 1) return "Error at location: 233 -- Invalid result sets encountered.";

				BusObj dataBO2 = dse[0].getBusObj();

				String newAttr1Value = dataBO2.getString( RelationshipRuntimeTestUtility.BASE_KEY_ATTR );
				// getString may give back a value that is then dereferenced by equals. A null
				// would throw and be reported at location 235 rather than 234.
				String newAttr2Value =  dataBO2.getString( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR );
				// Pass condition: the key keeps its created value "value1" and the non-key
				// attribute carries the updated "value4".
				if(!newAttr1Value.equals(attrValue1Create)||!newAttr2Value.equals(attrValue4Update))
					return "Error at location: 234 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 235 -- Unknown exception encountered: " + e.toString();
		}

		// This should fail: the update is expected to return instance id -1
		try
		{
				// The key "value2" does not match the "value3" stored for BASE_ROLE_NAME2.
				dataBO = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2Create);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4Update);
				sm = dataBO.getContent().toStringMessage();

				// Role2's participant was stored with key "value3", but this update sends key
				// "value2". The run expects no exception and an instance id of -1. Any exception,
				// including one used to report the mismatch, lands at location 237 instead.
				relInstanceNew = idlCrm.IupdateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																   RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
																   idOfPart1ToBeUpdated,
																   sm.toString());

				// -1 is the instance id this test expects from an update that does not apply.
				if(relInstanceNew.instanceId != -1)
					return "Error at location: 236 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 237 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// test18CleanUp - test to ensure that the participant instance values can be updated paired with non-key attributes, cleanup
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test18CleanUp()
	{
		try
		{
				RelationshipRuntimeTestUtility.unInstallRelationship();
				RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue )
		{
				return "Error at location: 238 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
				return "Error at location: 239 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// test19Setup - test to ensure that the participant instance values can be updated paired with non-key attributes, setup
	//-------------------------------------------------------------------------------------------
	//
	// Description
	//  Installs the business object and a business object relationship definition.
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test19Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			// Same call as test18Setup except the first argument is false.
			RelationshipRuntimeTestUtility.installRelationship(false,
															   false,
															   RelationshipRuntimeTestUtility.BASE_BO_NAME,
															   true,
															   true );
		}
		catch(RelationshipRuntimeUtilityException rrue )
		{
			return "Error at location: 240 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 241 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// test19RunMethod - updateParticipantInstance test with non-key attributes, business object data
	///////////////////////////////////////////////////////////////////////////////////////////////

	public String test19RunMethod()
	{
		IdlRelationshipServices idlCm = new IdlRelationshipServices();

		int idOfPart1ToBeUpdated = 0;

		String attrValue1Create = "value1";
		String attrValue2Create = "value2";
		String attrValue3Create = "value3";

		String attrValue4Update = "value4";
		StringMessage sm = null;

		RelationshipInstance relInstanceNew = null;
		BusObj dataBO = null;

		// Creating BusObj to reflect value1Create for key attr and value2Create for non key attr
		try
		{
				dataBO = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1Create);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2Create);
				sm = dataBO.getContent().toStringMessage();

				// This should work
				relInstanceNew = idlCm.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																   sm.toString());
		}
		catch(Exception e)
		{
			return "Error at location: 242 -- Unknown exception encountered: " + e.toString();
		}

		// Creating BusObj to reflect value3Create for key attr and value4Update for non key attr
		try
		{
				dataBO = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3Create);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4Update);
				sm = dataBO.getContent().toStringMessage();

				// This should work
				relInstanceNew = idlCm.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
															   RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
															   relInstanceNew.instanceId,
															   sm.toString());
				idOfPart1ToBeUpdated = relInstanceNew.instanceId;
		}
		catch(Exception e)
		{
			return "Error at location: 242 -- Unknown exception encountered: " + e.toString();
		}

		// Creating BusObj to reflect value1Create for key attr and value4Update for non key attr
		try
		{
						// The key matches the BASE_ROLE_NAME participant and the non-key changes
						// to "value4". The result is checked in the next block.
						dataBO = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
						dataBO.set( RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1Create);
						dataBO.set( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4Update);
						sm = dataBO.getContent().toStringMessage();

						// This should work
						relInstanceNew = idlCm.IupdateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																		  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																		  idOfPart1ToBeUpdated,
																		  sm.toString());
		}
		catch(Exception e)
		{
			return "Error at location: 245 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
				// Now checking the results of the updates
				Participant[] dse = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																	  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																	  idOfPart1ToBeUpdated);
				if (dse.length != 1) return "Error at location: 243 -- Invalid result sets encountered.";

				BusObj dataBO2 = dse[0].getBusObj();

				String newAttr1Value = dataBO2.getString( RelationshipRuntimeTestUtility.BASE_KEY_ATTR );
				String newAttr2Value =  dataBO2.getString( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR );
				// Same pass condition as test18: key "value1" unchanged, non-key updated to
				// "value4".
				if(!newAttr1Value.equals(attrValue1Create)||!newAttr2Value.equals(attrValue4Update))
					return "Error at location: 244 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 245 -- Unknown exception encountered: " + e.toString();
		}

		// This should fail: the update is expected to return instance id -1
		try
		{
				// The key "value2" is sent against the BASE_ROLE_NAME2 participant stored with
				// "value3". An instance id of -1 is expected, not an exception.
				dataBO = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue2Create);
				dataBO.set( RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4Update);
				sm = dataBO.getContent().toStringMessage();

				relInstanceNew = idlCm.IupdateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																  RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
																  idOfPart1ToBeUpdated,
																  sm.toString());
				if(relInstanceNew.instanceId != -1)
					return "Error at location: 246 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 247 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

}
