package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

// Test methods of the relationship manager: each returns "SUCCESS" or a
// descriptive error string.
public class RelationshipManagerTestModule
{
    /**
     * Runs tests 5A and 5B, then returns "SUCCESS" or the first error string reached, so no later
     * step runs after a failure. Each location number appears once in the class, so a returned
     * string points to a single check.
     */
    public String test5RunMethod()
    {
	IdlRelationshipServices	idlRelationshipServices	=
				    new IdlRelationshipServices();

	String		attrValue1	= "value1";
	String		attrValue2	= "value2";
	
	StringMessage		sm;
	BusObj				busObj;
	Participant[]		retrieveResults;

	//
	// Test 5: Add a participant instance using
	//		   IdlRelationshipServices.IaddParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 5A: add a participant instance and read it back.
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
		       attrValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
		       attrValue2);
	    
	    // The participant is passed as the serialized string form of the business object, not as
	    // the object itself.
	    sm = busObj.getContent().toStringMessage();
	    
	    // Uses instance id 1. Test 5B adds the same data to id 1 again, and test 6B adds it to id
	    // 2.
	    relationshipInstance =
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		1,
		sm.toString());
		
	    retrieveResults = 
		Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    // Exactly one participant is expected for the role. Zero or several means the add did not
	    // store just what was sent.
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 41 -- Invalid result sets encountered.";
	    }
	    
	    BusObj result = retrieveResults[0].getBusObj();
	    
	    // This is a round trip. The object read back from storage is compared with the one parsed
	    // from the participantDataObject returned by the add, not with attrValue1 and attrValue2
	    // directly. An empty participantInstances array throws here and is reported as location
	    // 43.
	    BusObj retValue = Relationship.string2BusObj(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.participantInstances[0].participantDataObject);
	    
	    String s1 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s2 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    String s3 = result.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s4 = result.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    // Both the key and non-key attributes must match. A null in s1 or s2 throws and is
	    // reported as location 43.
	    if (!s1.equals(s3) ||
		!s2.equals(s4))
	    {
		return "Error at location: 42 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 43 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	// Test 5B: Add the same participant to instance 1 again; no
		// exception is expected.
	try
		{
		// Uses the same key and values as 5A. Adding identical data to the same instance again
		// must not raise.
		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
		
		busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
				   attrValue1);
		busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
				   attrValue2);
		
		sm = busObj.getContent().toStringMessage();
		
		relationshipInstance =
			idlRelationshipServices.IaddParticipantInstance(
			RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
			RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
			1,
			sm.toString());
		}
		catch (Exception e)
		{
			return new StringBuffer().append(
			"Error at location: 44 -- Unknown exception encountered: ")
			.append(e.toString()).toString();
		}
		
		return "SUCCESS";
    }
    
    /** tearDown method of test. */
    public String test5CleanUp()
    {
	try
	{
	    // Undoes setup in reverse order. The relationship is installed against BASE_BO_NAME, so it
	    // is removed before the business object.
	    RelationshipRuntimeTestUtility.unInstallRelationship();
	    RelationshipRuntimeTestUtility.unInstallBusObj();
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    // Utility failures get their own location, separate from any other exception.
	    return new StringBuffer().append(
		"Error at location: 45 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 46 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** setUp method of test. */
    public String test6Setup()
    {
	try
	{
	    RelationshipRuntimeTestUtility.installBusObj();
	    // The first argument is true here, unlike test9Setup. Under this setup, test 6B expects
	    // adding the same data to a second instance to fail.
	    RelationshipRuntimeTestUtility.installRelationship(
		true,
		false,
		RelationshipRuntimeTestUtility.BASE_BO_NAME);
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 47 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 48 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** run method of test. */
    public String test6RunMethod()
    {
	IdlRelationshipServices idlRelationshipServices =
				    new IdlRelationshipServices();
	
	String		attrValue1	= "value1";
	String		attrValue2	= "value2";
	
	StringMessage		sm;
	BusObj				busObj;
	Participant[]		retrieveResults;
	
	//
	// Test 6: Add a participant instance using
	//		IdlRelationshipServices.IaddParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 6A: add a participant instance and read it back.
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
		       attrValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
		       attrValue2);
	    
	    sm = busObj.getContent().toStringMessage();
	    
	    relationshipInstance =
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		1,
		sm.toString());
		
	    retrieveResults = 
		Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 49 -- Invalid result sets encountered.";
	    }
	    
	    BusObj result = retrieveResults[0].getBusObj();
	    
	    BusObj retValue = Relationship.string2BusObj(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.participantInstances[0].participantDataObject);
	    
	    String s1 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s2 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    String s3 = result.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s4 = result.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    if (!s1.equals(s3) ||
		!s2.equals(s4))
	    {
		return "Error at location: 50 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 51 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	// Test 6B: Add the participant to instance 2; this is expected to
	//			raise an ICwServerException.
	boolean exceptionedOut = false;
	// Negative test. Only ICwServerException counts as a pass. Any other exception returns
	// location 52, and a normal return leaves exceptionedOut false and yields location 53.
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
		       attrValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
		       attrValue2);
	    
	    sm = busObj.getContent().toStringMessage();
	    
	    // Same data as 6A, but instance id 2.
	    relationshipInstance =
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		2,
		sm.toString());
	}
	catch (ICwServerException cwe)
	{
	    // If we trapped an exception, everything is OK.
	    exceptionedOut = true;
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 52 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	if (!exceptionedOut)
	{
	    return "Error at location: 53 -- A negative test case succeeded when it should have failed";
	}
		
	return "SUCCESS";
    }
    
    /** tearDown method of test. */
    public String test6CleanUp()
    {
	try
	{
	    RelationshipRuntimeTestUtility.unInstallRelationship();
	    RelationshipRuntimeTestUtility.unInstallBusObj();
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 54 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 55 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** setUp method of test. */
    public String test7Setup()
    {
	try
	{
	    // Simple-data relationship with no business object installed, so test7CleanUp removes only
	    // the relationship.
	    RelationshipRuntimeTestUtility.installRelationship(false, 
							       false, 
							       "CwSimpleDataType");
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 56 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 57 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** run method of test. */
    public String test7RunMethod()
    {
	IdlRelationshipServices idlRelationshipServices =
				    new IdlRelationshipServices();
	
	String		stringData	= "string data";
	// Passed as String.valueOf(42), that is "42". It is read back with getLong and compared
	// against Long.parseLong of the returned data string, so a non-numeric string throws and is
	// reported as location 62.
	long		longData	= 42;
	
	Participant[]		retrieveResults;
	
	//
	// Test 7: Add simple-data participant instances using
	//		IdlRelationshipServices.IaddParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 7A: add string and long participant instances and read them back.
	try
	{
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		1,
		stringData);
		
	    retrieveResults = Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 58 -- Invalid result sets encountered.";
	    }
	    
	    // String participants are compared as plain strings, with no business-object parsing.
	    String s1 = retrieveResults[0].getString();
	    String s2 = relationshipInstance.participantInstances[0].
		participantDataObject;
	    if (!s1.equals(s2))
	    {
		return "Error at location: 59 -- Invalid result sets encountered.";
	    }
	    
	    // The long goes to instance 2, so the two participants sit in separate instances and each
	    // retrieve should still return exactly one.
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		2,
		String.valueOf(longData));
	    
	    retrieveResults = Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 60 -- Invalid result sets encountered.";
	    }
	    
	    if (retrieveResults[0].getLong() !=
		Long.parseLong(relationshipInstance.participantInstances[0].
			       participantDataObject))
	    {
		return "Error at location: 61 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 62 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	// Test 7B: Add the string participant to instance 1 again; no
		// exception is expected.
	try
		{
		// Adding "string data" to instance 1 again must succeed under test7Setup, whose first
		// installRelationship argument is false.
		relationshipInstance = 
			idlRelationshipServices.IaddParticipantInstance(
			RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
			RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
			1,
			stringData);
		}
		catch (Exception e)
		{
		return new StringBuffer().append(
			"Error at location: 63 -- Unknown exception encountered: ")
			.append(e.toString()).toString();
		}
		
		return "SUCCESS";
    }
    
    /** tearDown method of test. */
    public String test7CleanUp()
    {
	try
	{
	    RelationshipRuntimeTestUtility.unInstallRelationship();
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 64 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 65 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }

    /** setUp method of test. */
    public String test8Setup()
    {
	try
	{
	    // Same as test7Setup except that the first argument is true. Test 8B depends on this to
	    // expect a failure.
	    RelationshipRuntimeTestUtility.installRelationship(true, 
							       false, 
							       "CwSimpleDataType");
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 66 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 67 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** run method of test. */
    public String test8RunMethod()
    {
	IdlRelationshipServices idlRelationshipServices =
				    new IdlRelationshipServices();
	
	String		stringData	= "string data";
	long		longData	= 42;
	
	Participant[]		retrieveResults;
	
	//
	// Test 8: Add simple-data participant instances using
	//		IdlRelationshipServices.IaddParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 8A: add string and long participant instances and read them back.
	try
	{
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		1,
		stringData);
		
	    retrieveResults = Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 68 -- Invalid result sets encountered.";
	    }
	    
	    String s1 = retrieveResults[0].getString();
	    String s2 = relationshipInstance.participantInstances[0].
		participantDataObject;
	    if (!s1.equals(s2))
	    {
		return "Error at location: 69 -- Invalid result sets encountered.";
	    }
	    
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		2,
		String.valueOf(longData));
	    
	    retrieveResults = Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 70 -- Invalid result sets encountered.";
	    }
	    
	    if (retrieveResults[0].getLong() !=
		Long.parseLong(relationshipInstance.participantInstances[0].
			       participantDataObject))
	    {
		return "Error at location: 71 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 72 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	// Test 8B: Add the string participant to instance 3; this is
	//			expected to raise an ICwServerException.
	boolean exceptionedOut = false;
	try
	{
	    // "string data" already belongs to instance 1 from 8A, and instance 2 holds "42". Adding
	    // the string to instance 3 is therefore expected to raise ICwServerException.
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		3,
		stringData);
	}
	catch (ICwServerException cwe)
	{
	    // If we trapped an exception, everything is OK.
	    exceptionedOut = true;
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 73 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	if (!exceptionedOut)
	{
	    return "Error at location: 74 -- A negative test case succeeded when it should have failed";
	}
		
	return "SUCCESS";
    }
    
    /** tearDown method of test. */
    public String test8CleanUp()
    {
	try
	{
	    RelationshipRuntimeTestUtility.unInstallRelationship();
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 75 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 76 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
	
    /** setUp method of test. */
    public String test9Setup()
    {
	try
	{
	    RelationshipRuntimeTestUtility.installBusObj();
	    RelationshipRuntimeTestUtility.installRelationship(
		false,
		false,
		RelationshipRuntimeTestUtility.BASE_BO_NAME);
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 77 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 78 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }

    /** run method of test. */
    public String test9RunMethodHard()
    {
	IdlRelationshipServices idlRelationshipServices =
	    new IdlRelationshipServices();

	String		attrValue1	= "value1";
	String		attrValue2	= "value2";

	// Declared outside the try and set to null because the delete step below reuses sm. If the try
	// fails, the method has already returned, so sm is set before it is used.
	StringMessage		sm = null;
	Participant[]		retrieveResults;
	
	//
	// Test 9: Create a relationship instance, then delete its participant
	//		with IdlRelationshipServices.IdeleteASpecificParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 9A: create a relationship instance and read it back.
	try
	{
	    BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.
				       BASE_BO_NAME);

	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
		       attrValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
		       attrValue2);

	    sm = busObj.getContent().toStringMessage();

	    // Unlike tests 5 to 8, the instance id comes from the create call rather than being chosen
	    // by the test.
	    relationshipInstance = 
		idlRelationshipServices.IcreateRelationshipInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		sm.toString());

	    retrieveResults = 
		Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);

	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 79 -- Invalid result sets encountered.";
	    }

	    BusObj result = retrieveResults[0].getBusObj();

	    BusObj retValue = Relationship.string2BusObj(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.participantInstances[0].participantDataObject);

	    String s1 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s2 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    String s3 = result.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s4 = result.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    if (!s1.equals(s3) ||
		!s2.equals(s4))
	    {
		return "Error at location: 80 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 81 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	try
	{
	    // Deletes using the instance id and the same serialized data that created the participant.
	    idlRelationshipServices.IdeleteASpecificParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId,
		sm.toString(),
		false);
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 82 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}

	try
	{
	    retrieveResults = 
		Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);

	    // After the delete, the role must have no participants left. A null result throws and is
	    // reported as location 84.
	    if (retrieveResults.length != 0)
	    {
		return "Error at location: 83 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 84 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}

	return "SUCCESS";
    }

}
