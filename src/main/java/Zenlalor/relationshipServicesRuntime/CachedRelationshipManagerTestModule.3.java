package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * The tests for this module exercise operations on the IDL Relationship Services Interface
 * that affect cached relationship instances.  The delete specific participant instance operation
 * is of particular interest because of the "soft delete" option for this operation.
 */

public class CachedRelationshipManagerTestModule
{

  /////////////////////////////////////////////////////////////////////////////////
  //   Exercise deleting a specific participant instance with soft delete option.
  //   The test does the following:
  //   1. instantiate an IDL relationship services object
  //   2. create a relationship instance
  //   3. retrieve the participants from above created instance
  //   4. verify the the retrieved participant is what was just created
  //   5. soft delete the participant
  //   6. retrieve the participants for the relationship instance
  //   7. verify that the retrieved set is empty
  /////////////////////////////////////////////////////////////////////////////////

  public String test9RunMethodSoft()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    RelationshipInstance relationshipInstance = null;
    StringMessage sm = null;
    Participant[] retrieveResults;

    // Each phase has its own try, so a failure is reported with the location number of the step
    // that threw rather than one shared message.
    try {
      // build up the business object with some data and instantiate a relationship using this object
      BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
      // The serialized form is captured once and reused both to create the instance and later to
      // name the participant to delete.
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

      // retrieve the participants using local relationship services object
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

      // verify the that the participant retrieved is as expected
      if (retrieveResults.length != 1)
        return "Error at location: 85 -- Invalid result sets encountered.";
      BusObj result = retrieveResults[0].getBusObj();
      // Decodes the participant text returned by the create call so it can be compared attribute
      // by attribute with what the local retrieve returned. This reads participantInstances[0], so
      // an empty array throws and is reported at 87.
      BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
      String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      // equals is called on the values decoded from the create result, so a null attribute there
      // throws and lands in the catch rather than returning 86.
      if (!(s1.equals(s3)) || !(s2.equals(s4)))
        return "Error at location: 86 -- Invalid result sets encountered.";

    } catch (Exception e) {
      // Any exception in creation, retrieval or comparison ends the test here. The delete step
      // below therefore only runs once relationshipInstance and sm have been assigned.
      return ("Error at location: 87 -- Unknown exception encountered: " + e.toString());
    }

    // delete the participant that was just created
    try {
      // The participant to delete is named by the same serialized business object text that
      // created it, so sm is kept from the block above rather than rebuilt. The final true selects
      // the soft delete path.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId, sm.toString(), true);
    } catch (Exception e) {
      return ("Error at location: 88 -- Unknown exception encountered: " + e.toString());
    }

    // retrieve the participants using local relationship services object and verify that none are left
    try {
      // After a soft delete the participant must no longer be returned by retrieveParticipants. An
      // empty array is the only passing outcome, and any other length fails at 89.
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
      if (retrieveResults.length != 0)
        return "Error at location: 89 -- Invalid result sets encountered.";
    } catch (Exception e) {
      return ("Error at location: 90 -- Unknown exception encountered: " + e.toString());
    }

    // Every failure returns an "Error at location" string whose number is unique in this class, so
    // this value is the only sign that all steps passed.
    return "SUCCESS";

  }

  public String test9CleanUp()
  {
    try {
      // Removes the relationship before the business object, the reverse of the order test10Setup
      // installs them. A utility failure is reported at 91, separately from other exceptions at
      // 92.
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
    } catch (RelationshipRuntimeUtilityException rrue) {
      return ("Error at location: 91 -- Test utility service exception encountered: " + rrue.toString());
    } catch (Exception e) {
      return ("Error at location: 92 -- Unknown exception encountered: " + e.toString());
    }

    return "SUCCESS";

  }

  /////////////////////////////////////////////////////////////////////////////////
  //   Exercise deleting a specific participant instance with and without the
  //   soft delete option.  The set up method installs the business object and
  //   the relationship.
  //   The test does the following:
  //   1. instantiate an IDL relationship services object
  //   2. create a relationship instance
  //   3. retrieve the participants from above created instance
  //   4. verify the the retrieved participant is what was just created
  //   5. delete the participant (hard or soft delete)
  //   6. retrieve the participants from above created instance
  //   7. verify that the retrieved set is empty
  /////////////////////////////////////////////////////////////////////////////////

  public String test10Setup()
  {
    try {
      // The business object is installed before the relationship that is defined over
      // BASE_BO_NAME.
      RelationshipRuntimeTestUtility.installBusObj();
      RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
    } catch (RelationshipRuntimeUtilityException rrue) {
      return ("Error at location: 93 -- Test utility service exception encountered: " + rrue.toString());
    } catch (Exception e) {
      return ("Error at location: 94 -- Unknown exception encountered: " + e.toString());
    }

    return "SUCCESS";

  }

  public String test10RunMethodHard()
  {
    // Same sequence as test10RunMethodSoft except that the delete passes false, so the hard and
    // soft paths are held to the same expected empty result.
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    RelationshipInstance relationshipInstance = null;
    StringMessage sm = null;
    Participant[] retrieveResults;

    try {
      // build up the business object with some data and instantiate a relationship using this object
      BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

      // retrieve the participants using local relationship services object
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

      // verify the that the participant retrieved is as expected
      if (retrieveResults.length != 1)
        return "Error at location: 95 -- Invalid result sets encountered.";
      BusObj result = retrieveResults[0].getBusObj();
      BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
      String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      if (!(s1.equals(s3)) || !(s2.equals(s4)))
        return "Error at location: 96 -- Invalid result sets encountered.";

    } catch (Exception e) {
      return ("Error at location: 97 -- Unknown exception encountered: " + e.toString());
    }

    // delete the participant that was just created
    try {
      // false selects the hard delete. The participant is again named by the serialized text from
      // sm.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId, sm.toString(), false);
    } catch (Exception e) {
      return ("Error at location: 98 -- Unknown exception encountered: " + e.toString());
    }

    // retrieve the participants using local relationship services object and verify that none are left
    try {
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
      if (retrieveResults.length != 0)
        return "Error at location: 99 -- Invalid result sets encountered.";
    } catch (Exception e) {
      return ("Error at location: 100 -- Unknown exception encountered: " + e.toString());
    }

    return "SUCCESS";

  }

  /**
   * Soft-delete variant of test10RunMethodHard. The only difference is the final true passed to
   * the delete call, and both expect no participants afterwards.
   */
  public String test10RunMethodSoft()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    RelationshipInstance relationshipInstance = null;
    StringMessage sm = null;
    Participant[] retrieveResults;

    try {
      // build up the business object with some data and instantiate a relationship using this object
      BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

      // retrieve the participants using local relationship services object
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

      // verify the that the participant retrieved is as expected
      if (retrieveResults.length != 1)
        return "Error at location: 101 -- Invalid result sets encountered.";
      BusObj result = retrieveResults[0].getBusObj();
      BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
      String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      if (!(s1.equals(s3)) || !(s2.equals(s4)))
        return "Error at location: 102 -- Invalid result sets encountered.";

    } catch (Exception e) {
      return ("Error at location: 103 -- Unknown exception encountered: " + e.toString());
    }

    // delete the participant that was just created
    try {
      // true selects the soft delete, and the participant is identified by the same serialized
      // text used to create it.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId, sm.toString(), true);
    } catch (Exception e) {
      return ("Error at location: 104 -- Unknown exception encountered: " + e.toString());
    }

    // retrieve the participants using local relationship services object and verify that none are left
    try {
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
      if (retrieveResults.length != 0)
        return "Error at location: 105 -- Invalid result sets encountered.";
    } catch (Exception e) {
      return ("Error at location: 106 -- Unknown exception encountered: " + e.toString());
    }

    return "SUCCESS";

  }

  /**
   * Same teardown as test9CleanUp, run after the test10 methods. It reports utility failures at
   * 107 and other exceptions at 108.
   */
  public String test10CleanUp()
  {
    try {
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
    } catch (RelationshipRuntimeUtilityException rrue) {
      return ("Error at location: 107 -- Test utility service exception encountered: " + rrue.toString());
    } catch (Exception e) {
      return ("Error at location: 108 -- Unknown exception encountered: " + e.toString());
    }

    return "SUCCESS";

  }

  /////////////////////////////////////////////////////////////////////////////////
  //   Exercise the simple data type case for deleting a specific participant
  //   instance with and without the soft delete option.  The set up method
  //   installs a relationship over the CwSimpleDataType.
  //   The test does the following:
  //   1. instantiate an IDL relationship services object
  //   2. create a string relationship instance
  //   3. retrieve the participants from above created instance
  //   4. verify the the retrieved string participant is as expected
  //   5. create a long relationship instance
  //   6. retrieve the participants from above created instance
  //   7. verify the the retrieved long participant is as expected
  //   8. delete the string participant
  //   9. retrieve the participants for the relationship instance
  //   10. verify that the retrieved set is empty
  //   11. delete the long participant
  //   12. retrieve the participants for the relationship instance
  //   13. verify that the retrieved set is empty
  /////////////////////////////////////////////////////////////////////////////////

  public String test11Setup()
  {
    try {
      RelationshipRuntimeTestUtility.installBusObj();
      // The relationship here is installed over "CwSimpleDataType", so its participants are plain
      // values rather than business objects.
      RelationshipRuntimeTestUtility.installRelationship(false, false, "CwSimpleDataType", true, true);
    } catch (RelationshipRuntimeUtilityException rrue) {
      return ("Error at location: 109 -- Test utility service exception encountered: " + rrue.toString());
    } catch (Exception e) {
      return ("Error at location: 110 -- Unknown exception encountered: " + e.toString());
    }

    return "SUCCESS";

  }

  /**
   * Creates two instances under the simple-data relationship definition, one holding plain text
   * and one holding a long passed as its decimal string. It then hard deletes each one and checks
   * that its instance has no participants left.
   */
  public String test11RunMethodHard()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String stringData = "string data";
    // 42 is sent as the text "42" through String.valueOf and read back with both getLong and
    // Long.parseLong.
    long longData = 42;
    RelationshipInstance relationshipInstance = null;
    Participant[] retrieveResults;
    // Left unassigned on purpose: the try block below either assigns both ids or returns, which
    // satisfies Java's definite-assignment rule for the delete calls that follow it.
    int instanceId1;
    int instanceId2;

    try {
      // instantiate a string relationship
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);

      // retrieve the participants using local relationship services object
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

      // verify the that the participant retrieved is as expected
      if (retrieveResults.length != 1)
        return "Error at location: 111 -- Invalid result sets encountered.";
      // For simple data the participant is compared as text directly, without decoding it into a
      // business object.
      String s1 = retrieveResults[0].getString();
      String s2 = relationshipInstance.participantInstances[0].participantDataObject;
      if (!(s1.equals(s2)))
        return "Error at location: 112 -- Invalid result sets encountered.";

      // Saved before relationshipInstance is overwritten by the second create. Without it the
      // string instance could not be named in the delete and empty check below.
      instanceId1 = relationshipInstance.instanceId;

      // instantiate a long relationship
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, String.valueOf(longData));

      // retrieve the participants using local relationship services object
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

      // verify the that the participant retrieved is as expected
      if (retrieveResults.length != 1)
        return "Error at location: 113 -- Invalid result sets encountered.";
      // getLong must give the same value as parsing the text returned by the create call, so for
      // longData 42 both sides are 42. Long.parseLong throws NumberFormatException on non-numeric
      // text, which the catch reports at 115.
      long l1 = retrieveResults[0].getLong();
      long l2 = Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject);
      if (l1 != l2)
        return "Error at location: 114 -- Invalid result sets encountered.";

      instanceId2 = relationshipInstance.instanceId;

    } catch (Exception e) {
      return ("Error at location: 115 -- Unknown exception encountered: " + e.toString());
    }

    // delete the string participant that was just created - hard delete
    try {
      // Hard delete (false) of the string participant, keyed by instanceId1 and its original text.
      // The long instance under instanceId2 is untouched here and is deleted in the next step.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1, stringData, false);
    } catch (Exception e) {
      return ("Error at location: 116 -- Unknown exception encountered: " + e.toString());
    }

    // retrieve the participants using local relationship services object and verify that none are left
    try {
      // Checked against instanceId1 only; instanceId2 is checked after its own delete below.
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 117 -- Invalid result sets encountered.";
    } catch (Exception e) {
      return ("Error at location: 118 -- Unknown exception encountered: " + e.toString());
    }

    // delete the long participant that was just created - hard delete
    try {
      // The value is passed as String.valueOf(longData), the same text "42" used at creation, so
      // the delete names exactly the participant that was created.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2, String.valueOf(longData), false);
    } catch (Exception e) {
      return ("Error at location: 119 -- Unknown exception encountered: " + e.toString());
    }

    // retrieve the participants using local relationship services object and verify that none are left
    try {
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 120 -- Invalid result sets encountered.";
    } catch (Exception e) {
      return ("Error at location: 121 -- Unknown exception encountered: " + e.toString());
    }

    return "SUCCESS";

  }

  /**
   * Soft-delete counterpart of test11RunMethodHard. Every step is the same except that the delete
   * calls pass true.
   */
  public String test11RunMethodSoft()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String stringData = "string data";
    long longData = 42;
    RelationshipInstance relationshipInstance = null;
    Participant[] retrieveResults;
    int instanceId1;
    int instanceId2;

    try {
      // instantiate a string relationship
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);

      // retrieve the participants using local relationship services object
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

      // verify the that the participant retrieved is as expected
      if (retrieveResults.length != 1)
        return "Error at location: 122 -- Invalid result sets encountered.";
      String s1 = retrieveResults[0].getString();
      String s2 = relationshipInstance.participantInstances[0].participantDataObject;
      if (!(s1.equals(s2)))
        return "Error at location: 123 -- Invalid result sets encountered.";

      // Saved before relationshipInstance is overwritten by the second create, because the soft
      // delete of the string participant needs this id.
      instanceId1 = relationshipInstance.instanceId;

      // instantiate a long relationship
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, String.valueOf(longData));

      // retrieve the participants using local relationship services object
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

      // verify the that the participant retrieved is as expected
      if (retrieveResults.length != 1)
        return "Error at location: 124 -- Invalid result sets encountered.";
      long l1 = retrieveResults[0].getLong();
      long l2 = Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject);
      if (l1 != l2)
        return "Error at location: 125 -- Invalid result sets encountered.";

      instanceId2 = relationshipInstance.instanceId;

    } catch (Exception e) {
      return ("Error at location: 126 -- Unknown exception encountered: " + e.toString());
    }

    // delete the string participant that was just created - soft delete
    try {
      // Soft delete of the string participant, named by instanceId1 and the same text passed at
      // creation.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1, stringData, true);
    } catch (Exception e) {
      return ("Error at location: 127 -- Unknown exception encountered: " + e.toString());
    }

    // retrieve the participants using local relationship services object and verify that none are left
    try {
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 128 -- Invalid result sets encountered.";
    } catch (Exception e) {
      return ("Error at location: 129 -- Unknown exception encountered: " + e.toString());
    }

    // delete the long participant that was just created - soft delete
    try {
      // Soft delete of the long participant, using the same decimal text "42" that created it.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2, String.valueOf(longData), true);
    } catch (Exception e) {
      return ("Error at location: 130 -- Unknown exception encountered: " + e.toString());
    }

    // retrieve the participants using local relationship services object and verify that none are left
    try {
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 131 -- Invalid result sets encountered.";
    } catch (Exception e) {
      return ("Error at location: 132 -- Unknown exception encountered: " + e.toString());
    }

    return "SUCCESS";

  }

}
