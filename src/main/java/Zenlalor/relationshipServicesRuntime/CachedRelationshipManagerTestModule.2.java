package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test has run and clean-up methods, and some have a setup method. Every one returns
 * "SUCCESS" or an error string carrying a location code, and catches all exceptions itself. The
 * codes rise through the file (41 to 84) and appear once each, so a failure string points to
 * exactly one return.
 */
public class CachedRelationshipManagerTestModule
{
    //----------------------------------------------------------------------------------------------
    // Test 5
    //
    // Add a bus obj (participant) to a bus obj relationship.  Retrieve the participants and ensure
    // that they match what was added.  Then add the same participant again and ensure that no
    // exception is thrown.
    //----------------------------------------------------------------------------------------------
    public String test5RunMethod()
    {
        // Adds and deletes go through IdlRelationshipServices, while reads go through the static
        // Relationship calls. Each check therefore compares what the service returned with what
        // the runtime reads back.
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

        String attrValue1 = "value1";
        String attrValue2 = "value2";

        // This is declared outside the try blocks so the instance ID and echoed participants stay
        // available to later blocks.
        RelationshipInstance relationshipInstance = null;

        // Create a single bus obj-based participant and attach it to a relationship.
        //
        try
        {
            // Create the bus obj.
            //
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            // The participant is passed to the service as the string form of the bus obj content.
            StringMessage sm = busObj.getContent().toStringMessage();

            // Let's create a relationship and add a participant in one fell swoop.
            //
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                1,
                sm.toString());

            // Let's retrieve the participants and ensure that they are what we expect.
            //
            Participant[] retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);

            // Ensure that we have one and only one result.
            //
            if (retrieveResults.length != 1)
            {
                // Exactly one participant is expected, because the relationship instance was just
                // created with a single participant.
                return "Error at location: 41 -- Invalid result sets encountered.";
            }

            // Extract the bus obj from the result.
            //
            BusObj result = retrieveResults[0].getBusObj();

            // Ensure that the bus objs in question have the same data.
            //
            BusObj retValue =
                Relationship.string2BusObj(
                    RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                    relationshipInstance.participantInstances[0].participantDataObject);

            // The participant echoed in the returned instance is parsed back through string2BusObj
            // and compared field by field with the one read back by retrieveParticipants. The
            // literal attrValue1 and attrValue2 are not compared directly.
            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            // If either attribute on the echoed object is null, equals throws
            // NullPointerException. That is reported at 43 as an unknown exception, not at 42.
            if (s1.equals(s3) == false || s2.equals(s4) == false)
            {
                return "Error at location: 42 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return "Error at location: 43 -- Unknown exception encountered: " + e.toString();
        }

        // Add a second bus obj-based participant with the same data to the relationship.
        //
        try
        {
            // Create the bus obj.
            //
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            // A fresh BusObj with identical attribute values is built, so the second add carries
            // equal serialized data rather than the same object.
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            StringMessage sm = busObj.getContent().toStringMessage();

            // Let's create a relationship and add a participant in one fell swoop.
            //
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                1,
                sm.toString());

            // This is reached only if the repeated add with the same data and instance ID 1
            // returned normally. Any exception, including ICwServerException, fails at 44.
            return "SUCCESS";
        }
        catch (Exception e)
        {
            return "Error at location: 44 -- Unknown exception encountered: " + e.toString();
        }
    }
    // public String test5RunMethod()
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Test 5
    //----------------------------------------------------------------------------------------------
    public String test5CleanUp()
    {
        try
        {
            // Removal runs in the reverse order of setup, relationship first and then bus obj.
            // Both calls share one try, so if the relationship uninstall throws, the bus obj is
            // left installed.
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 45 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch (Exception e)
        {
            return "Error at location: 46 -- Unknown exception encountered: " + e.toString();
        }

        return "SUCCESS";
    }
    // public String test5CleanUp()
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Test 6
    //
    // Add a participant to a bus obj-based relationship type with instance ID 1 and ensure that you
    // can retrieve it.  Then add a participant with instance ID 2 and ensure that an exception is
    // thrown.
    //----------------------------------------------------------------------------------------------
    public String test6Setup()
    {
        // This install differs from test9Setup only in its first argument (true here).
        // test6RunMethod relies on it rejecting the same bus obj data under instance ID 2. The bus
        // obj is installed before the relationship whose participant type names it.
        try
        {
            // Install our bus obj.
            //
            RelationshipRuntimeTestUtility.installBusObj();

            // Install the relationship.
            //
            RelationshipRuntimeTestUtility.installRelationship(
                true,
                false,
                RelationshipRuntimeTestUtility.BASE_BO_NAME,
                true,
                true);
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 47 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch (Exception e)
        {
            return "Error at location: 48 -- Unknown exception encountered: " + e.toString();
        }

        return "SUCCESS";
    }
    // public String test6Setup()
    //----------------------------------------------------------------------------------------------
    public String test6RunMethod()
    {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

        String attrValue1 = "value1";
        String attrValue2 = "value2";

        RelationshipInstance relationshipInstance = null;

        // Create a single bus obj-based participant and attach it to a relationship.
        //
        try
        {
            // Create the bus obj.
            //
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            StringMessage sm = busObj.getContent().toStringMessage();

            // Let's create a relationship and add a participant in one fell swoop.
            //
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                1,
                sm.toString());

            // Let's retrieve the participants and ensure that they are what we expect.
            //
            Participant[] retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);

            // Ensure that we have one and only one result.
            //
            if (retrieveResults.length != 1)
            {
                return "Error at location: 49 -- Invalid result sets encountered.";
            }

            // Extract the bus obj from the result.
            //
            BusObj result = retrieveResults[0].getBusObj();

            // Ensure that the bus objs in question have the same data.
            //
            BusObj retValue =
                Relationship.string2BusObj(
                    RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                    relationshipInstance.participantInstances[0].participantDataObject);

            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            if (s1.equals(s3) == false || s2.equals(s4) == false)
            {
                return "Error at location: 50 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return "Error at location: 51 -- Unknown exception encountered: " + e.toString();
        }

        // Now, let's add a second participant with instance ID 2 and ensure that an exception is
        // thrown.
        //
        boolean exceptionedOut = false;
        // The flag is set only by ICwServerException. A different exception type returns at 52
        // rather than passing the negative case.
        try
        {
            // Create the bus obj.
            //
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            StringMessage sm = busObj.getContent().toStringMessage();

            // Let's create a relationship and add a participant in one fell swoop.
            //
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                2,
                sm.toString());
        }
        catch (ICwServerException cwe)
        {
            exceptionedOut = true;
        }
        catch (Exception e)
        {
            return "Error at location: 52 -- Unknown exception encountered: " + e.toString();
        }

        // The add returned normally, so the duplicate data under a second instance ID was
        // accepted, which this test treats as a failure.
        if (exceptionedOut == false)
        {
            return "Error at location: 53 -- A negative test case succeeded when it should have failed";
        }

        return "SUCCESS";
    }
    // public String test6RunMethod()
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Test 6
    //----------------------------------------------------------------------------------------------
    public String test6CleanUp()
    {
        try
        {
            // Removal runs in the reverse order of test6Setup. A failure in the first call skips
            // the bus obj uninstall.
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 54 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch (Exception e)
        {
            return "Error at location: 55 -- Unknown exception encountered: " + e.toString();
        }

        return "SUCCESS";
    }
    // public String test6CleanUp()
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Test 7
    //
    // Install a simple data relationship.  Add a string participant and a long participant in
    // their own respective separate relationship instances and ensure that those participants have
    // the values we expect.  Then re-add the string participant and ensure that no exception is
    // thrown.
    //----------------------------------------------------------------------------------------------
    public String test7Setup()
    {
        try
        {
            // No bus obj is installed for this test. The relationship uses the simple data type
            // "CwSimpleDataType", so test7CleanUp removes only the relationship.
            RelationshipRuntimeTestUtility.installRelationship(
                false,
                false,
                "CwSimpleDataType",
                true,
                true);
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 56 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch (Exception e)
        {
            return "Error at location: 57 -- Unknown exception encountered: " + e.toString();
        }

        return "SUCCESS";
    }
    // public String test7Setup()
    //----------------------------------------------------------------------------------------------
    public String test7RunMethod()
    {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

        String stringData = "string data";
        // This is sent as its decimal string: String.valueOf(42) gives "42", and the retrieved
        // getLong() must equal 42 after parsing.
        long longData = 42;

        RelationshipInstance relationshipInstance = null;

        // Let's add the string participant and retrieve it to ensure that we get the string we expect.
        //
        try
        {
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                1,
                stringData);

            // Let's retrieve the participants and ensure that they are what we expect.
            //
            Participant[] retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);

            // Ensure that we have one and only one result.
            //
            if (retrieveResults.length != 1)
            {
                return "Error at location: 58 -- Invalid result sets encountered.";
            }

            // Ensure that the string data in question match.
            //
            String s1 = retrieveResults[0].getString();
            // The retrieved string is checked against the data echoed in the returned instance,
            // not against stringData itself.
            String s2 = relationshipInstance.participantInstances[0].participantDataObject;

            // A mismatch means the data stored for instance 1 differs from what the add call
            // returned.
            if (s1.equals(s2) == false)
            {
                return "Error at location: 59 -- Invalid result sets encountered.";
            }

            // Now, let's add a long participant to the same relationship and ensure that the long data
            // that we get back from addition matches what we get back from retrieval.
            //
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                2, // new instance ID
                String.valueOf(longData));

            // Let's retrieve the participants and ensure that they are what we expect.
            //
            retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);

            // Ensure that we have one and only one result.
            //
            if (retrieveResults.length != 1)
            {
                return "Error at location: 60 -- Invalid result sets encountered.";
            }

            // Ensure that the long data in question match.
            //
            long l1 = retrieveResults[0].getLong();
            // The returned participant data is parsed back to a long. If it is not a decimal
            // number, NumberFormatException is caught as location 62.
            long l2 = Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject);

            // Both values come from instance 2, which was created for the long participant.
            if (l1 != l2)
            {
                return "Error at location: 61 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return "Error at location: 62 -- Unknown exception encountered: " + e.toString();
        }

        // This reuses instance ID 1, under which the same string was first stored. In test 7 this
        // must not throw, and any exception fails at 63.
        try
        {
            // Let's add the string participant again and ensure that no exception is thrown.
            //
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                1,
                stringData);
        }
        catch (Exception e)
        {
            return "Error at location: 63 -- Unknown exception encountered: " + e.toString();
        }

        // We're now done.
        //
        return "SUCCESS";
    }
    // public String test7RunMethod()
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Test 7
    //----------------------------------------------------------------------------------------------
    public String test7CleanUp()
    {
        try
        {
            // Only the relationship is removed, matching test7Setup, which installed no bus obj.
            RelationshipRuntimeTestUtility.unInstallRelationship();
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 64 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch (Exception e)
        {
            return "Error at location: 65 -- Unknown exception encountered: " + e.toString();
        }

        return "SUCCESS";
    }
    // public String test7CleanUp()
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Test 8
    //
    // Install a simple data relationship.  Add a string participant and a long participant in
    // their own respective separate relationship instances and ensure that those participants have
    // the values we expect.  Then attempt to add the string participant with instance ID 3 and
    // ensure that an exception is thrown.
    //----------------------------------------------------------------------------------------------
    public String test8Setup()
    {
        try
        {
            // Only the first argument differs from test7Setup (true here, false there). Test 8
            // relies on this install rejecting string data that already exists under instance 1
            // when it arrives under the fresh instance ID 3.
            RelationshipRuntimeTestUtility.installRelationship(
                true,
                false,
                "CwSimpleDataType",
                true,
                true);
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 66 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch (Exception e)
        {
            return "Error at location: 67 -- Unknown exception encountered: " + e.toString();
        }

        return "SUCCESS";
    }
    // public String test8Setup()
    //----------------------------------------------------------------------------------------------
    public String test8RunMethod()
    {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

        String stringData = "string data";
        long longData = 42;

        RelationshipInstance relationshipInstance = null;

        // Let's add the string participant and retrieve it to ensure that we get the string we expect.
        //
        try
        {
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                1,
                stringData);

            // Let's retrieve the participants and ensure that they are what we expect.
            //
            Participant[] retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);

            // Ensure that we have one and only one result.
            //
            if (retrieveResults.length != 1)
            {
                return "Error at location: 68 -- Invalid result sets encountered.";
            }

            // Ensure that the string data in question match.
            //
            String s1 = retrieveResults[0].getString();
            String s2 = relationshipInstance.participantInstances[0].participantDataObject;

            if (s1.equals(s2) == false)
            {
                return "Error at location: 69 -- Invalid result sets encountered.";
            }

            // Now, let's add a long participant to the same relationship and ensure that the long data
            // that we get back from addition matches what we get back from retrieval.
            //
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                2, // new instance ID
                String.valueOf(longData));

            // Let's retrieve the participants and ensure that they are what we expect.
            //
            retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);

            // Ensure that we have one and only one result.
            //
            if (retrieveResults.length != 1)
            {
                return "Error at location: 70 -- Invalid result sets encountered.";
            }

            // Ensure that the long data in question match.
            //
            long l1 = retrieveResults[0].getLong();
            long l2 = Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject);

            if (l1 != l2)
            {
                return "Error at location: 71 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return "Error at location: 72 -- Unknown exception encountered: " + e.toString();
        }

        boolean exceptionedOut = false;
        // The string already stored under instance 1 is sent again under ID 3, which no earlier
        // add used. Only ICwServerException counts as the expected rejection. Any other exception
        // type fails at 73, and a normal return fails at 74.
        try
        {
            // Let's add the string participant again and ensure that an exception is thrown.
            //
            relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                3,
                stringData);
        }
        catch (ICwServerException cwe)
        {
            exceptionedOut = true;
        }
        catch (Exception e)
        {
            return "Error at location: 73 -- Unknown exception encountered: " + e.toString();
        }

        if (exceptionedOut == false)
        {
            return "Error at location: 74 -- A negative test case succeeded when it should have failed";
        }

        // We're now done.
        //
        return "SUCCESS";
    }
    // public String test8RunMethod()
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Test 8
    //----------------------------------------------------------------------------------------------
    public String test8CleanUp()
    {
        try
        {
            // Only the relationship is removed, matching test8Setup.
            RelationshipRuntimeTestUtility.unInstallRelationship();
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 75 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch (Exception e)
        {
            return "Error at location: 76 -- Unknown exception encountered: " + e.toString();
        }

        return "SUCCESS";
    }
    // public String test8CleanUp()
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Test 9
    //
    // Add a bus obj-based participant to a new relationship instance and retrieve it.  Then delete
    // the participant and ensure that we can no longer retrieve it.
    //----------------------------------------------------------------------------------------------
    public String test9Setup()
    {
        // These are the same install arguments as test7Setup except for the participant type,
        // which here is the bus obj installed just before.
        try
        {
            // Install our bus obj.
            //
            RelationshipRuntimeTestUtility.installBusObj();

            // Install the relationship.
            //
            RelationshipRuntimeTestUtility.installRelationship(
                false,
                false,
                RelationshipRuntimeTestUtility.BASE_BO_NAME,
                true,
                true);
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 77 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch (Exception e)
        {
            return "Error at location: 78 -- Unknown exception encountered: " + e.toString();
        }

        return "SUCCESS";
    }
    // public String test9Setup()
    //----------------------------------------------------------------------------------------------
    public String test9RunMethodHard()
    {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

        String attrValue1 = "value1";
        String attrValue2 = "value2";

        RelationshipInstance relationshipInstance = null;

        // Create a single bus obj participant and attach it to a relationship.
        //
        StringMessage sm = null;
        // This is declared outside the try so the post-delete check can reuse it.
        Participant[] retrieveResults;
        try
        {
            // Create the bus obj.
            //
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            sm = busObj.getContent().toStringMessage();

            // Let's create a relationship and add a participant in one fell swoop.
            //
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                sm.toString());

            // Let's retrieve the participants and ensure that they are what we expect.
            //
            retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);

            // Ensure that we have one and only one result.
            //
            if (retrieveResults.length != 1)
            {
                return "Error at location: 79 -- Invalid result sets encountered.";
            }

            // Extract the bus obj from the result.
            //
            BusObj result = retrieveResults[0].getBusObj();

            // Ensure that the bus objs in question have the same data.
            //
            BusObj retValue =
                Relationship.string2BusObj(
                    RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                    relationshipInstance.participantInstances[0].participantDataObject);

            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            if (s1.equals(s3) == false || s2.equals(s4) == false)
            {
                return "Error at location: 80 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return "Error at location: 81 -- Unknown exception encountered: " + e.toString();
        }

        // Now, let's destroy the participant.
        //
        try
        {
            // This runs only if the first block finished without returning, so
            // relationshipInstance and sm are both set. The participant is named by the same
            // serialized string that created it, and the instance ID is the one the create call
            // assigned.
            idlRelationshipServices.IdeleteASpecificParticipantInstance(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId,
                sm.toString(),
                false);
        }
        catch (Exception e)
        {
            return "Error at location: 82 -- Unknown exception encountered: " + e.toString();
        }

        // After the delete, retrieval must succeed and return an empty array. An exception here is
        // a failure (84), not a sign the participant is gone.
        try
        {
            // Let's re-retrieve the participants and ensure that none remain.
            //
            retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);

            // Ensure that we have no results.
            //
            if (retrieveResults.length != 0)
            {
                return "Error at location: 83 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return "Error at location: 84 -- Unknown exception encountered: " + e.toString();
        }

        // We're now done.
        //
        return "SUCCESS";
    }
    // public String test9RunMethodHard()
    //----------------------------------------------------------------------------------------------
}
