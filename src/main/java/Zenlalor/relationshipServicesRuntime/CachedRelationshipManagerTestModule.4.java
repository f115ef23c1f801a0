package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

// Test steps that set up, run and clean up relationship participant checks,
// using the runtime test utility and the relationship services.
public class CachedRelationshipManagerTestModule {

    /**
     * Teardown for test case 11. It removes the relationship before the business object, the
     * reverse of the install order, and reports the outcome as a string instead of throwing.
     */
    public String test11CleanUp (){
    
        try
        {
        	// The utility exception is caught ahead of the general Exception so that it reports
        	// under its own location code.
        	RelationshipRuntimeTestUtility.unInstallRelationship();
	    RelationshipRuntimeTestUtility.unInstallBusObj();
	    return "SUCCESS";
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{	
	    return "Error at location: 133 -- Test utility service exception encountered: " + rrue.toString();
	}
	catch (Exception e)
	{
	    return "Error at location: 134 -- Unknown exception encountered: " + e.toString();
	}
    }


     // Setup method for test case 12.
    public String test12Setup (){
    
        try
        {
	    RelationshipRuntimeTestUtility.installBusObj();
	    // Participants of this relationship use the CwSimpleDataType type, so the run methods pass
	    // plain values rather than serialized business objects. The business object is still
	    // installed so that cleanup can uninstall both.
	    RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);
	    return "SUCCESS";
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{	
	    return "Error at location: 135 -- Test utility service exception encountered: " + rrue.toString();
	}
	catch (Exception e)
	{
	    return "Error at location: 136 -- Unknown exception encountered: " + e.toString();
	}
    }


    // Run method for test case 12, deleting participants hard.
    public String test12RunMethodHard(){
    
        IdlRelationshipServices irs = new IdlRelationshipServices();
	String  stringString = "string data";
	long longData = 42;
	RelationshipInstance relationship = null;
	int instanceOne;
	int instanceTwo;

	Participant[] result;

	// First, add a parent to a relationship (a string) and check.
	try
	{
	    relationship
		= irs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						  stringString
						  );
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    relationship.instanceId);
	    if (result.length != 1)
	    {
		return "Error at location: 137 -- Invalid result sets encountered.";
	    }
	    // The check compares against the value the create call returned, not the local literal, so
	    // it tests the round trip through retrieval.
	    if ( !(result[0].getString().equals(relationship.participantInstances[0].participantDataObject)) )
	    {
		return "Error at location: 138 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return "Error at location: 141 -- Unknown exception encountered: " + e.toString();
	}

	// create a second instance (a long) and check
	instanceOne = relationship.instanceId;
	try
	{
	    relationship
		= irs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						  String.valueOf(longData)
						  );
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    relationship.instanceId);
	    
	    if (result.length != 1)
	    {
		return "Error at location: 139 -- Invalid result sets encountered.";
	    }
	    // The stored value is read back through getLong and compared with the returned data parsed
	    // as a long. Text that does not parse throws NumberFormatException, which the catch below
	    // reports.
	    if (result[0].getLong() != Long.parseLong(relationship.participantInstances[0].participantDataObject))
	    {
		return "Error at location: 140 -- Invalid result sets encountered.";
	    }
	    instanceTwo = relationship.instanceId;
	}
	catch (Exception e)
	{
	    return "Error at location: 141 -- Unknown exception encountered: " + e.toString();
	}

	// Now delete the parents one by one.
	// First delete the string one and verify it is gone.
	try
	{
	    // A participant is picked out by definition, role, instance id and the exact data value
	    // used at creation. The final false selects the hard delete that this method exercises.
	    irs.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceOne,
						    stringString, false);
	}
	catch (Exception e)
	{
	    return "Error at location: 142 -- Unknown exception encountered: " + e.toString();
	}

	try
	{
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceOne);

	    // An empty result means the participant is gone. Because this expects zero rather than
	    // one, a delete that silently does nothing fails here.
	    if (result.length != 0)
	    {
		return "Error at location: 143 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return "Error at location: 144 -- Unknown exception encountered: " + e.toString();
	}

	try
	{
	    // The second delete runs only after the first is confirmed, so a failure points to the
	    // participant that did not go away.
	    irs.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceTwo, String.valueOf(longData), false);
	}
	catch (Exception e)
	{
	    return "Error at location: 145 -- Unknown exception encountered: " + e.toString();
	}

	try
	{
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceTwo);

	    if (result.length != 0)
	    {
		return "Error at location: 146 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return "Error at location: 147 -- Unknown exception encountered: " + e.toString();
	}

	return "SUCCESS";
    }


    // Run method for test case 12, deleting participants soft.
    public String test12RunMethodSoft(){
    
        IdlRelationshipServices irs = new IdlRelationshipServices();
	String  stringString = "string data";
	long longData = 42;
	RelationshipInstance relationship = null;
	int instanceOne;
	int instanceTwo;

	Participant[] result;

	// First, add a parent to a relationship (a string) and check.
	try
	{
	    relationship
		= irs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						  stringString
						  );
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    relationship.instanceId);
	    if (result.length != 1)
	    {
		return "Error at location: 148 -- Invalid result sets encountered.";
	    }
	    if ( !(result[0].getString().equals(relationship.participantInstances[0].participantDataObject)) )
	    {
		return "Error at location: 149 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return "Error at location: 152 -- Unknown exception encountered: " + e.toString();
	}

	// create a second instance (a long) and check
	instanceOne = relationship.instanceId;
	try
	{
	    relationship
		= irs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						  String.valueOf(longData)
						  );
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    relationship.instanceId);
	    
	    if (result.length != 1)
	    {
		return "Error at location: 150 -- Invalid result sets encountered.";
	    }
	    if (result[0].getLong() != Long.parseLong(relationship.participantInstances[0].participantDataObject))
	    {
		return "Error at location: 151 -- Invalid result sets encountered.";
	    }
	    instanceTwo = relationship.instanceId;
	}
	catch (Exception e)
	{
	    return "Error at location: 152 -- Unknown exception encountered: " + e.toString();
	}

	// Now delete the parents one by one.
	// First delete the string one and verify it is gone.
	try
	{
	    // The final true selects the soft delete. The checks that follow still expect zero
	    // participants, so a soft-deleted participant must not be returned by
	    // retrieveParticipants.
	    irs.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceOne,
						    stringString, true);
	}
	catch (Exception e)
	{
	    return "Error at location: 153 -- Unknown exception encountered: " + e.toString();
	}

	try
	{
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceOne);
	    if (result.length != 0)
	    {
		return "Error at location: 154 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return "Error at location: 155 -- Unknown exception encountered: " + e.toString();
	}
	try
	{
	    irs.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceTwo,
						    String.valueOf(longData), true);
	}
	catch (Exception e)
	{
	    return "Error at location: 156 -- Unknown exception encountered: " + e.toString();
	}

	try
	{
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceTwo);
	    if (result.length != 0)
	    {
		return "Error at location: 157 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return "Error at location: 158 -- Unknown exception encountered: " + e.toString();
	}

	return "SUCCESS";
    }


    /**
     * Teardown for test case 12. It uses the same order as case 11: the relationship first, then
     * the business object.
     */
    public String test12CleanUp (){
    
        try
        {
        	RelationshipRuntimeTestUtility.unInstallRelationship();
	    RelationshipRuntimeTestUtility.unInstallBusObj();
	    return "SUCCESS";
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{	
	    return "Error at location: 159 -- Test utility service exception encountered: " + rrue.toString();
	}
	catch (Exception e)
	{
	    return "Error at location: 160 -- Unknown exception encountered: " + e.toString();
	}
    }


    // Setup method for test case 13.
    public String test13Setup (){
    
        try
        {
	    RelationshipRuntimeTestUtility.installBusObj();
	    // This relationship takes the installed business object type as its participant type. That
	    // is why installBusObj has to run first.
	    RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
	    return "SUCCESS";
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{	
	    return "Error at location: 161 -- Test utility service exception encountered: " + rrue.toString();
	}
	catch (Exception e)
	{
	    return "Error at location: 162 -- Unknown exception encountered: " + e.toString();
	}
    }


    // Run method for test case 13, deleting participants hard.
    public String test13RunMethodHard(){
    
        IdlRelationshipServices irs = new IdlRelationshipServices();
	String keyValue1 = "value1";
	String keyValue2 = "value2";
	String keyValue3 = "value3";
	String keyValue4 = "value4";
	RelationshipInstance relationship = null;
	BusObj busObj;
	// One StringMessage is reused for each participant. Each business object is serialized right
	// after its attributes are set, and that text is passed as the participant data.
	StringMessage sm = null;
	int instanceOne;
	int instanceTwo;

	Participant[] result;


	// creation 1
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, keyValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, keyValue2);
	    sm = busObj.getContent().toStringMessage();
	    relationship
		= irs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						  sm.toString());
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, keyValue3);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, keyValue4);
	    sm = busObj.getContent().toStringMessage();
	    // This adds a second participant under ROLE_NAME2 to the instance just created, giving one
	    // instance with a participant in each role.
	    relationship
		= irs.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					      RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
					      relationship.instanceId, sm.toString());	    
	    // The id is taken from the instance returned by the add, after both roles are filled.
	    instanceOne = relationship.instanceId;
	}
	catch (Exception e)
	{
	    return "Error at location: 163 -- Unknown exception encountered: " + e.toString();
	}

	// and 2
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    // Key and non-key values are swapped relative to instance one. As a result the four
	    // participants carry four different key values: value1 and value3 in instance one, value2
	    // and value4 in instance two.
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, keyValue2);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, keyValue1);
	    sm = busObj.getContent().toStringMessage();
	    relationship
		= irs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						  sm.toString());	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, keyValue4);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, keyValue3);
	    sm = busObj.getContent().toStringMessage();
	    relationship
		= irs.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					      RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
					      relationship.instanceId, sm.toString());
	    instanceTwo = relationship.instanceId;
	}
	catch(Exception e)
	{
	    return "Error at location: 163 -- Unknown exception encountered: " + e.toString();
	}

	// Now delete all participant instances at once,
	// then verify that none remain in either role.
	try
	{
	    // This call names only the relationship definition, with no role or instance. The checks
	    // below therefore cover both roles of both instances, four lookups in all, each expecting
	    // none.
	    irs.IdeleteAllParticipantInstances(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, false);
	}
	catch (Exception e)
	{
	    return "Error at location: 164 -- Unknown exception encountered: " + e.toString();
	}

	try
	{
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceOne);
	    if (result.length != 0)
	    {
		return "Error at location: 165 -- Invalid result sets encountered.";
	    }
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
						    instanceOne);
	    if (result.length != 0)
	    {
		return "Error at location: 166 -- Invalid result sets encountered.";
	    }
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceTwo);
	    if (result.length != 0)
	    {
		return "Error at location: 167 -- Invalid result sets encountered.";
	    }
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
						    instanceTwo);
	    if (result.length != 0)
	    {
		return "Error at location: 168 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return "Error at location: 169 -- Unknown exception encountered: " + e.toString();
	}

	return "SUCCESS";
    }


    // Run method for test case 13, deleting participants soft.
    public String test13RunMethodSoft(){
    
        // Same flow as test13RunMethodHard. The only difference is that the bulk delete is called
        // with true, the soft variant.
        IdlRelationshipServices irs = new IdlRelationshipServices();
	String keyValue1 = "value1";
	String keyValue2 = "value2";
	String keyValue3 = "value3";
	String keyValue4 = "value4";
	RelationshipInstance relationship = null;
	BusObj busObj;
	StringMessage sm = null;
	int instanceOne;
	int instanceTwo;

	Participant[] result;


	// creation 1
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, keyValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, keyValue2);
	    sm = busObj.getContent().toStringMessage();
	    relationship
		= irs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						  sm.toString());
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, keyValue3);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, keyValue4);
	    sm = busObj.getContent().toStringMessage();
	    relationship
		= irs.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					      RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
					      relationship.instanceId, sm.toString());
	    instanceOne = relationship.instanceId;
	}
	catch (Exception e)
	{
	    return "Error at location: 169 -- Unknown exception encountered: " + e.toString();
	}

	// and 2
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, keyValue2);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, keyValue1);
	    sm = busObj.getContent().toStringMessage();
	    relationship
		= irs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						  sm.toString());
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, keyValue4);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, keyValue3);
	    sm = busObj.getContent().toStringMessage();
	    relationship
		= irs.IaddParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					      RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
					      relationship.instanceId, sm.toString());
	    instanceTwo = relationship.instanceId;
	}
	catch(Exception e)
	{
	    return "Error at location: 169 -- Unknown exception encountered: " + e.toString();
	}

	// Now delete all participant instances at once,
	// then verify that none remain in either role.
	try
	{
	    // Soft variant. The same four empty lookups follow, so soft-deleted participants must also
	    // be absent from retrieval.
	    irs.IdeleteAllParticipantInstances(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, true);
	}
	catch (Exception e)
	{
	    return "Error at location: 170 -- Unknown exception encountered: " + e.toString();
	}

	try
	{
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceOne);
	    if (result.length != 0)
	    {
		return "Error at location: 171 -- Invalid result sets encountered.";
	    }
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
						    instanceOne);
	    if (result.length != 0)
	    {
		return "Error at location: 172 -- Invalid result sets encountered.";
	    }
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						    instanceTwo);
	    if (result.length != 0)
	    {
		return "Error at location: 173 -- Invalid result sets encountered.";
	    }
	    result
		= Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						    RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
						    instanceTwo);
	    if (result.length != 0)
	    {
		return "Error at location: 174 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return "Error at location: 175 -- Unknown exception encountered: " + e.toString();
	}

	return "SUCCESS";
    }

}
