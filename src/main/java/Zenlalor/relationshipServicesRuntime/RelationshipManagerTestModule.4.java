package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each public method is one test step that returns "SUCCESS" or an error string tagged with a
 * location code. No method lets an exception escape, so callers must inspect the returned text.
 * The run methods use definitions that the matching setup installs, so setup must run first and
 * cleanup last.
 */
public class RelationshipManagerTestModule
{
    /**
     * Removes the relationship before the bus object definition, the reverse of the order the
     * setup methods install them. test12CleanUp does the same and differs only in its location
     * codes.
     */
    public String test11CleanUp()
    {
    	try
 		{
    		RelationshipRuntimeTestUtility.unInstallRelationship();
    		RelationshipRuntimeTestUtility.unInstallBusObj();
    		return "SUCCESS";
 		}
    	catch (RelationshipRuntimeUtilityException rrue)
    	{
    		// Utility failures are caught ahead of the general handler, so they report 133 rather
    		// than 134.
    		return "Error at location: 133 -- " + "Test utility service exception encountered: " + rrue.toString();
    	}
    	catch (Exception e)
 		{
    		return "Error at location: 134 -- " + "Unknown exception encountered: " + e.toString();
 		}
    }
    
    /**
     * Installs the bus object definition, then the relationship with "CwSimpleDataType", where
     * test13Setup passes BASE_BO_NAME. This matches the plain string participants created by the
     * test12 run methods.
     */
    public String test12Setup()
    {
    	try
 		{
 			RelationshipRuntimeTestUtility.installBusObj();
 			RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType");
 			
 			return "SUCCESS";
 		}
 		catch(RelationshipRuntimeUtilityException rrue)
 		{
 			return "Error at location: 135 -- " + "Test utility service exception encountered: " + rrue.toString();
 		}
 		catch(Exception e)
 		{
 			return "Error at location: 136 -- " + "Unknown exception encountered: " + e.toString();
 		}
    }
    
    /**
     * Creates two instances, each with a single participant: one from a string and one from the
     * number 42 as text. It deletes each participant with the final flag false and checks that
     * none remains. test12RunMethodSoft is the same except it passes true.
     */
    public String test12RunMethodHard()
    {
    	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    	    	
    	//Make some data keys for indexing
    	String stringData = "string data";
    	long longData = 42;
    	
    	//Make stuff to use in calls on the relationship services
    	RelationshipInstance relationshipInstance = null;
    	Participant[] retrieveResults = null;
    	String s1 = null;
    	String s2 = null;
    	// -1 means not yet assigned. Any failure while creating returns before the delete calls,
    	// so both ids are always overwritten by then.
    	int instanceId1 = -1;
    	int instanceId2 = -1;
    	
    	//Create 2 relationship instances for testing
    	try
    	{
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
	    	// Exactly one participant is expected because the instance was created with a single
	    	// participant under one role.
	    	if(retrieveResults.length != 1)
	    		return "Error at location: 137 -- " + "Invalid result sets encountered.";
	    	// A null from getString would throw at the equals check and report location 141, not
	    	// 138.
	    	s1 = retrieveResults[0].getString();
	    	s2 = relationshipInstance.participantInstances[0].participantDataObject;
	    	if(!s1.equals(s2))
	    		return "Error at location: 138 -- " + "Invalid result sets encountered.";
	    	instanceId1 = relationshipInstance.instanceId;
	    	
	    	relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, String.valueOf(longData));
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
	    	if(retrieveResults.length != 1)
	    		return "Error at location: 139 -- " + "Invalid result sets encountered.";
	    	// 42 was stored as the text "42" and is read back with getLong, so the comparison is
	    	// numeric. Data that does not parse as a long throws and reports 141 through the
	    	// catch, not 140.
	    	if(retrieveResults[0].getLong() != Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject))
	    		return "Error at location: 140 -- " + "Invalid result sets encountered.";
	    	instanceId2 = relationshipInstance.instanceId;
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 141 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	//Chop the first relationship, make sure it gets chopped
    	try
    	{
    		// Passes the same instance id and data value that created the participant.
    		idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
    				instanceId1, stringData, false);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 142 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	// Lookup has its own try block so a failed lookup (144) is told apart from a failed delete
    	// (142).
    	try
    	{
    		retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
	    	// An empty array, not an exception, is the expected result once the participant is
	    	// deleted.
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 143 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 144 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	//Chop the second relationship, make sure it gets chopped
    	try
    	{
    		idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
    				instanceId2, String.valueOf(longData), false);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 145 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	try
    	{
    		retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 146 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 147 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
		return "SUCCESS";
    }
    
    
    
    
    /**
     * Same steps as test12RunMethodHard, but the final argument to the delete calls is true.
     * Location codes are 148 to 158.
     */
    public String test12RunMethodSoft()
    {
    	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    	    	
    	//Make some data keys for indexing
    	String stringData = "string data";
    	long longData = 42;
    	
    	//Make stuff to use in calls on the relationship services
    	RelationshipInstance relationshipInstance = null;
    	Participant[] retrieveResults = null;
    	String s1 = null;
    	String s2 = null;
    	int instanceId1 = -1;
    	int instanceId2 = -1;
    	
    	//Create 2 relationship instances for testing
    	try
    	{
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
	    	if(retrieveResults.length != 1)
	    		return "Error at location: 148 -- " + "Invalid result sets encountered.";
	    	s1 = retrieveResults[0].getString();
	    	s2 = relationshipInstance.participantInstances[0].participantDataObject;
	    	if(!s1.equals(s2))
	    		return "Error at location: 149 -- " + "Invalid result sets encountered.";
	    	instanceId1 = relationshipInstance.instanceId;
	    	
	    	relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, String.valueOf(longData));
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
	    	if(retrieveResults.length != 1)
	    		return "Error at location: 150 -- " + "Invalid result sets encountered.";
	    	if(retrieveResults[0].getLong() != Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject))
	    		return "Error at location: 151 -- " + "Invalid result sets encountered.";
	    	instanceId2 = relationshipInstance.instanceId;
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 152 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	//Chop the first relationship, make sure it gets chopped
    	try
    	{
    		idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
    				instanceId1, stringData, true);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 153 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	try
    	{
    		retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 154 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 155 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	//Chop the second relationship, make sure it gets chopped
    	try
    	{
    		idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
    				instanceId2, String.valueOf(longData), true);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 156 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	try
    	{
    		retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 157 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 158 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
		return "SUCCESS";
    }
    
    public String test12CleanUp()
    {
    	try
 		{
    		RelationshipRuntimeTestUtility.unInstallRelationship();
    		RelationshipRuntimeTestUtility.unInstallBusObj();
    		return "SUCCESS";
 		}
    	catch (RelationshipRuntimeUtilityException rrue)
    	{
    		return "Error at location: 159 -- " + "Test utility service exception encountered: " + rrue.toString();
    	}
    	catch (Exception e)
 		{
    		return "Error at location: 160 -- " + "Unknown exception encountered: " + e.toString();
 		}
    }
    
    /**
     * The relationship is installed with BASE_BO_NAME, so its participants are serialized BusObj
     * content. The bus object definition is installed first because the relationship refers to it.
     */
    public String test13Setup()
    {
    	try
 		{
 			RelationshipRuntimeTestUtility.installBusObj();
 			RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
 			
 			return "SUCCESS";
 		}
 		catch(RelationshipRuntimeUtilityException rrue)
 		{
 			return "Error at location: 161 -- " + "Test utility service exception encountered: " + rrue.toString();
 		}
 		catch(Exception e)
 		{
 			return "Error at location: 162 -- " + "Unknown exception encountered: " + e.toString();
 		}
    }
    
    /**
     * Builds two instances, each with one participant in BASE_ROLE_NAME and one in
     * BASE_ROLE_NAME2. One definition-wide delete with the final flag false then runs, and all
     * four role and instance pairs are checked empty.
     */
    public String test13RunMethodHard()
    {
    	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    	    	
    	//Make some keys for indexing
    	String attr_val1 = "value1";
    	String attr_val2 = "value2";
    	String attr_val3 = "value3";
    	String attr_val4 = "value4";
    	BusObj busObj;
    	
    	//Make stuff to use in calls on the relationship services
    	RelationshipInstance relationshipInstance = null;
    	Participant[] retrieveResults = null;
    	StringMessage sm= null;
    	int instanceId1 = -1;
    	int instanceId2 = -1;
    	
    	//Create 2 relationship instances for testing
    	try
    	{
    		// The BusObj is serialized into a StringMessage and passed as text, so the service
    		// receives the object's content rather than the BusObj itself.
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val2);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val3);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val4);
			sm = busObj.getContent().toStringMessage();
    		// The BASE_ROLE_NAME2 participant joins the instance just created, by its instanceId.
    		// The returned instance replaces the local one, so instanceId1 is read after the add.
    		relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, relationshipInstance.instanceId,
    				sm.toString());
    		instanceId1 = relationshipInstance.instanceId;
    		
    		// The second instance swaps values between key and non-key attributes. The first
    		// instance has keys value1 and value3 and the second has value2 and value4, so no key
    		// value repeats across the four participants.
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val2);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val1);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val4);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val3);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, relationshipInstance.instanceId,
    				sm.toString());
    		instanceId2 = relationshipInstance.instanceId;
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 163 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	try
    	{
    		// One call clears every participant of the definition, so neither instance id is
    		// passed.
    		idlRelationshipServices.IdeleteAllParticipantInstances(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, false);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 164 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	
    	try
    	{
    		//make sure that the first parent got chopped
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
	    	// Both roles are checked for each instance because the delete covers the whole
	    	// definition. An empty first role alone would not show that the second role was
	    	// cleared.
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 165 -- " + "Invalid result sets encountered.";
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, instanceId1);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 166 -- " + "Invalid result sets encountered.";
	    	
	    	//make sure that the second parent got chopped
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 167 -- " + "Invalid result sets encountered.";
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 168 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 169 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
		return "SUCCESS";
    }
    
    
    
    
    /**
     * Same steps as test13RunMethodHard, but the final argument to IdeleteAllParticipantInstances
     * is true.
     */
    public String test13RunMethodSoft()
    {
    	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    	    	
    	//Make some keys for indexing
    	String attr_val1 = "value1";
    	String attr_val2 = "value2";
    	String attr_val3 = "value3";
    	String attr_val4 = "value4";
    	BusObj busObj;
    	
    	//Make stuff to use in calls on the relationship services
    	RelationshipInstance relationshipInstance = null;
    	Participant[] retrieveResults = null;
    	StringMessage sm= null;
    	int instanceId1 = -1;
    	int instanceId2 = -1;
    	
    	//Create 2 relationship instances for testing
    	try
    	{
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val2);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val3);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val4);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, relationshipInstance.instanceId,
    				sm.toString());
    		instanceId1 = relationshipInstance.instanceId;
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val2);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val1);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val4);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val3);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, relationshipInstance.instanceId,
    				sm.toString());
    		instanceId2 = relationshipInstance.instanceId;
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 169 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	try
    	{
    		idlRelationshipServices.IdeleteAllParticipantInstances(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, true);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 170 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	
    	try
    	{
    		//make sure that the first parent got chopped
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 171 -- " + "Invalid result sets encountered.";
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, instanceId1);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 172 -- " + "Invalid result sets encountered.";
	    	
	    	//make sure that the second parent got chopped
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 173 -- " + "Invalid result sets encountered.";
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 174 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 175 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
		return "SUCCESS";
    }
}
