package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Setup, run and cleanup methods for the cached relationship manager tests, which create,
 * retrieve, and delete relationship instances and check the results against expected values.
 */
public class CachedRelationshipManagerTestModule
{

    /**
     * Runs the create, retrieve, delete and negative-retrieve checks for a plain string
     * participant. Returns "SUCCESS", or an "Error at location" string naming the first check that
     * failed. Each block returns on failure, so later blocks only run after earlier checks pass.
     */
    public String test29RunMethod()
    {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String stringData = "string data";
        RelationshipInstance relationshipInstance = null;
        RelationshipInstance[] relationshipInstanceArray = null;
        int instanceId;
        Participant[] retrieveResults;

        try
        {
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
            instanceId = relationshipInstance.instanceId;
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

            // A single participant was passed to create, so exactly one participant must come back
            // for the new instance.
            if ((retrieveResults.length != 1))
            {
                return "Error at location: 397 -- Invalid result sets encountered.";
            }

            String s1 = retrieveResults[0].getString();
            String s2 = relationshipInstance.participantInstances[0].participantDataObject;

            // The string read back through retrieveParticipants must equal the participant data
            // that create returned.
            if (!s1.equals(s2))
            {
                return "Error at location: 398 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 399 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        try
        {
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);

            // Only index 0 is read, so an empty array throws ArrayIndexOutOfBoundsException. That
            // is caught below and reported at 401, not at 399.
            if ((relationshipInstanceArray[0].instanceId != instanceId))
            {
                return "Error at location: 399 -- Invalid result sets encountered.";
            }

            String s2 = relationshipInstanceArray[0].participantInstances[0].participantDataObject;

            if (!stringData.equals(s2))
            {
                return "Error at location: 400 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 401 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        try
        {
            // Deletes the only participant of this instance. Afterwards, retrieving participants
            // by instance id must yield an empty array rather than throw.
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData, true);
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

            if ((retrieveResults.length != 0))
            {
                return "Error at location: 402 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 403 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        boolean exceptionedOut = false;

        try
        {
            // This is the negative case. Once the only participant holding this value is deleted,
            // a by-value lookup must throw ICwServerException. Any other exception fails at 404. A
            // normal return, even with an empty array, fails at 405.
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
        }
        catch (ICwServerException cwe)
        {
            exceptionedOut = true;
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 404 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        if (!exceptionedOut)
        {
            return "Error at location: 405 -- A negative test case succeeded when it should have failed";
        }

        return "SUCCESS";
    }

    /**
     * Removes only the relationship. Unlike the later cleanups, this one does not uninstall a
     * business object.
     */
    public String test29CleanUp()
    {
        try
        {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            return "SUCCESS";
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return new StringBuffer().append("Error at location: 406 -- Test utility service exception encountered: ").append(rrue.toString()).toString();
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 407 -- Unknown exception encountered: ").append(e.toString()).toString();
        }
    }

    /**
     * Installs the business object before the relationship, because the relationship is installed
     * with BASE_BO_NAME as its participant type.
     */
    public String test30Setup()
    {
        try
        {
            RelationshipRuntimeTestUtility.installBusObj();
            // The five arguments must stay in step with test31Setup, which differs only in the
            // first argument.
            RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);

            return "SUCCESS";
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return new StringBuffer().append("Error at location: 408 -- Test utility service exception encountered: ").append(rrue.toString()).toString();
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 409 -- Unknown exception encountered: ").append(e.toString()).toString();
        }
    }

    /**
     * Repeats the create, retrieve, delete and negative-retrieve sequence with a business-object
     * participant serialized to a string. Returns "SUCCESS", or the first "Error at location"
     * string.
     */
    public String test30RunMethod()
    {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String attrValue1 = "value1";
        String attrValue2 = "value2";
        RelationshipInstance relationshipInstance = null;
        RelationshipInstance[] relationshipInstanceArray = null;
        Participant[] retrieveResults;
        StringMessage sm = null;
        BusObj retValue;
        BusObj result;
        int instanceId;

        try
        {
            // The key and non-key attributes get distinct values, so a swap between them fails the
            // comparison at 411.
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

            // The serialized content is kept in sm and reused for create, the by-value lookup and
            // the delete. Each call then passes the same string that was stored.
            sm = busObj.getContent().toStringMessage();
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

            if ((retrieveResults.length != 1))
            {
                return "Error at location: 410 -- Invalid result sets encountered.";
            }

            result = retrieveResults[0].getBusObj();
            // Converts the participant data returned by create back into a BusObj. The test then
            // compares key and non-key attribute values rather than raw strings.
            retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            // Both the key and the non-key attribute must match, so a round trip that keeps only
            // the key still fails at 411.
            if ((!s1.equals(s3)) || (!s2.equals(s4)))
            {
                return "Error at location: 411 -- Invalid result sets encountered.";
            }

            // Assigned only after every check above passes. Any failure returns first, so the
            // later blocks only run once instanceId is set.
            instanceId = relationshipInstance.instanceId;
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 412 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        try
        {
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

            // The first by-value match must be the instance created above.
            if ((relationshipInstanceArray[0].instanceId != instanceId))
            {
                return "Error at location: 413 -- Invalid result sets encountered.";
            }

            retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstanceArray[0].participantInstances[0].participantDataObject);

            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            // result comes from the first block and stays the expected value here. That block only
            // falls through to this point after assigning it.
            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            if ((!s1.equals(s3)) || (!s2.equals(s4)))
            {
                return "Error at location: 414 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 415 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        try
        {
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

            if ((retrieveResults.length != 0))
            {
                return "Error at location: 416 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 417 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        boolean exceptionedOut = false;

        // Same negative case as in test29RunMethod. Only ICwServerException is accepted as the
        // expected outcome.
        try
        {
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
        }
        catch (ICwServerException cwe)
        {
            exceptionedOut = true;
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 418 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        if (!exceptionedOut)
        {
            return "Error at location: 419 -- A negative test case succeeded when it should have failed";
        }

        return "SUCCESS";
    }

    /**
     * Uninstalls in the reverse of setup order: the relationship first, then the business object
     * it was installed against.
     */
    public String test30CleanUp()
    {
        try
        {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
            return "SUCCESS";
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return new StringBuffer().append("Error at location: 420 -- Test utility service exception encountered: ").append(rrue.toString()).toString();
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 421 -- Unknown exception encountered: ").append(e.toString()).toString();
        }
    }

    /**
     * Same installation as test30Setup except that the first argument to installRelationship is
     * false.
     */
    public String test31Setup()
    {
        try
        {
            RelationshipRuntimeTestUtility.installBusObj();
            RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);

            return "SUCCESS";
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return new StringBuffer().append("Error at location: 422 -- Test utility service exception encountered: ").append(rrue.toString()).toString();
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 423 -- Unknown exception encountered: ").append(e.toString()).toString();
        }
    }

    /**
     * Creates two relationship instances with identical participant data and checks that value
     * lookups return both of them. It then deletes both and requires a later value lookup to
     * throw.
     */
    public String test31RunMethod()
    {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String attrValue1 = "value1";
        String attrValue2 = "value2";
        RelationshipInstance relationshipInstance = null;
        RelationshipInstance[] relationshipInstanceArray = null;
        Participant[] retrieveResults;
        BusObj retValue;
        BusObj result;
        StringMessage sm = null;
        int instanceId1;
        int instanceId2;

        try
        {
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            sm = busObj.getContent().toStringMessage();
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
            instanceId1 = relationshipInstance.instanceId;
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
            instanceId2 = relationshipInstance.instanceId;
            // Both instances were created from the same busObj content, so the by-value lookup
            // must return exactly 2 participants.
            retrieveResults = Relationship.retrieveParticipantsByValue(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, busObj);

            if ((retrieveResults.length != 2))
            {
                return "Error at location: 424 -- Invalid result sets encountered.";
            }

            result = retrieveResults[0].getBusObj();
            // relationshipInstance now holds the second created instance, not the first. Both were
            // created from the same serialized content, so either one serves as the expected value
            // against retrieveResults[0].
            retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            if ((!s1.equals(s3)) || (!s2.equals(s4)))
            {
                return "Error at location: 425 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 426 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        try
        {
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

            if ((relationshipInstanceArray.length != 2))
            {
                return "Error at location: 427 -- Invalid result sets encountered.";
            }

            // Expects by-value results in creation order: instanceId1 first, then instanceId2. A
            // different order fails at 428 even when both instances are present.
            if ((relationshipInstanceArray[0].instanceId != instanceId1) || (relationshipInstanceArray[1].instanceId != instanceId2))
            {
                return "Error at location: 428 -- Invalid result sets encountered.";
            }

            retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstanceArray[0].participantInstances[0].participantDataObject);

            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            if ((!s1.equals(s3)) || (!s2.equals(s4)))
            {
                return "Error at location: 429 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 430 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        try
        {
            // Both instances are deleted before any check, so the negative lookup below starts
            // with no participant holding this value.
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1, sm.toString(), true);
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2, sm.toString(), true);
            // Only instanceId1 is checked for zero participants here. The by-value lookup below
            // must throw once neither instance holds the value, which covers instanceId2.
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);

            if ((retrieveResults.length != 0))
            {
                return "Error at location: 431 -- Invalid result sets encountered.";
            }
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 432 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        boolean exceptionedOut = false;

        try
        {
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
        }
        catch (ICwServerException cwe)
        {
            exceptionedOut = true;
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 433 -- Unknown exception encountered: ").append(e.toString()).toString();
        }

        if (!exceptionedOut)
        {
            return "Error at location: 434 -- A negative test case succeeded when it should have failed";
        }

        return "SUCCESS";
    }

    /**
     * Uninstalls in the reverse of test31Setup: the relationship, then the business object.
     */
    public String test31CleanUp()
    {
        try
        {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
            return "SUCCESS";
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return new StringBuffer().append("Error at location: 435 -- Test utility service exception encountered: ").append(rrue.toString()).toString();
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 436 -- Unknown exception encountered: ").append(e.toString()).toString();
        }
    }

    public String test32Setup()
    {
        try
        {
            // The participant type is given as the name "CwSimpleDataType" rather than
            // BASE_BO_NAME, and no business object is installed first.
            RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);

            return "SUCCESS";
        }
        catch (RelationshipRuntimeUtilityException rrue)
        {
            return new StringBuffer().append("Error at location: 437 -- Test utility service exception encountered: ").append(rrue.toString()).toString();
        }
        catch (Exception e)
        {
            return new StringBuffer().append("Error at location: 438 -- Unknown exception encountered: ").append(e.toString()).toString();
        }
    }

}
