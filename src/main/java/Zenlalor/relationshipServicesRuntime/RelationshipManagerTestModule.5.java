package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Test steps for the relationship runtime. Every method reports its outcome as a return value and
 * never throws: "SUCCESS", or a message with a location number that identifies the step that
 * failed.
 */
public class RelationshipManagerTestModule
{
  /**
   * Removes what the test 13 setup installed. It stops at the first failure, so if removing the
   * relationship throws, the business object stays installed.
   */
  public String test13CleanUp()
  {
    try
    {
      // The relationship is removed before the business object, which is the reverse of the
      // install order in test14Setup.
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      // The utility exception is caught ahead of the general Exception so that its message is
      // labelled as a utility failure. Reversing the two catch blocks would not compile.
      return "Error at location: 176 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 177 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }


   /**
   * Show work of relationship deletion.  This test will use 2 business object relationship instances.
   */

   public String test14Setup()
  {
     try
     {
      // The business object is installed before the relationship whose installation receives its
      // name, BASE_BO_NAME. test15Setup passes "CwSimpleDataType" instead and installs no business
      // object.
      RelationshipRuntimeTestUtility.installBusObj();
      RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 176 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 177 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

  /**
   * Builds two relationship instances with two participants each, hard-deletes every participant
   * of the definition, and then expects no participant in either role of either instance.
   */
  public String test14RunMethodHard()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";
    RelationshipInstance relationshipInstance = null;
    BusObj busObj = null;
    StringMessage sm = null;
    // These are left unassigned here. Reading them after the first try compiles only because every
    // catch block returns. If a catch fell through instead, the later reads would be a compile
    // error.
    int instanceId1;
    int instanceId2;

    try
    {
      // First instance, first role: key "value1", nonkey "value2". The participant data is the
      // business object content serialized with toStringMessage.
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           sm.toString());

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);
      sm = busObj.getContent().toStringMessage();
      // Adds the second role's participant to the instance created just above. The id taken from
      // this result is the one the checks below look up.
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           sm.toString());
      instanceId1 = relationshipInstance.instanceId;

      // The second instance swaps the values, so its keys are "value2" and "value4". No key
      // repeats the first instance's keys ("value1" and "value3"). A fresh BusObj is built each
      // time, so no attribute carries over from the previous participant.
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           sm.toString());

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue4);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue3);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           sm.toString());
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: 178 -- Unknown exception encountered: " + e.toString();
    }

    // Creation, deletion and checking each have their own try block, so the location number shows
    // which phase failed. Only the definition name is passed to the delete, so this single call
    // must clear both instances.
    try
    {
      // Now, delete all participant instances (hard delete)
      idlRelationshipServices.IdeleteAllParticipantInstances(
                        RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, false);
    }
    catch(Exception e)
    {
      return "Error at location: 179 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // Runs four lookups, one for each role of each instance. Any non-empty array fails with its
      // own location. A null return would throw NullPointerException and end up at location 184.
      Participant retrieveResults[] = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 180 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 181 -- Invalid result sets encountered.";

      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 182 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 183 -- Invalid result sets encountered.";
    }
    catch(Exception e)
    {
      return "Error at location: 184 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

   /**
    * Same steps as test14RunMethodHard, except the delete flag is true. The checks therefore
    * expect retrieveParticipants to leave out soft-deleted participants in the same way it leaves
    * out hard-deleted ones.
    */
   public String test14RunMethodSoft()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";
    RelationshipInstance relationshipInstance = null;
    BusObj busObj = null;
    StringMessage sm = null;
    int instanceId1;
    int instanceId2;

    try
    {
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           sm.toString());

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           sm.toString());
      instanceId1 = relationshipInstance.instanceId;

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           sm.toString());

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue4);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue3);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           sm.toString());
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: 185 -- Unknown exception encountered: " + e.toString();
    }

    // Same as the hard version: one call on the definition name must clear both instances.
    try
    {
      // Now, delete all participant instances (soft delete)
      idlRelationshipServices.IdeleteAllParticipantInstances(
                        RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, true);
    }
    catch(Exception e)
    {
      return "Error at location: 186 -- Unknown exception encountered: " + e.toString();
    }
    
    try
    {
      // An empty array is required even after the soft delete. A null return would end up at
      // location 191.
      Participant retrieveResults[] = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 187 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 188 -- Invalid result sets encountered.";

      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 189 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 190 -- Invalid result sets encountered.";
    }
    catch(Exception e)
    {
      return "Error at location: 191 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }  

  /**
   * Removes the relationship and then the business object, the reverse of test14Setup. If the
   * first removal fails, the business object is left installed.
   */
  public String test14CleanUp()
  {
    try
    {
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 192 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 193 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  } 


   /**
   * Show work of relationship deletion.  This test will use 2 simple data type relationship instances.
   */

   public String test15Setup()
  {
     try
     {
      // Installs no business object. The participants are plain values of type "CwSimpleDataType",
      // so test15CleanUp only uninstalls the relationship.
      RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType");
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 194 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 195 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

  /**
   * Same shape as test14RunMethodHard, but the participant data is passed straight in as strings
   * with no business object serialization.
   */
  public String test15RunMethodHard()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String stringData1 = "string data1";
    String stringData2 = "string data2";
    long longData1 = 42;
    long longData2 = 24;
    RelationshipInstance relationshipInstance = null;
    int instanceId1;
    int instanceId2;

    try
    {
      // First instance: "string data1" in the first role and "string data2" in the second.
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           stringData1);
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           stringData2);
      instanceId1 = relationshipInstance.instanceId;

      // The second instance's data are long values converted to text. String.valueOf(42) gives
      // "42" and String.valueOf(24) gives "24", so the stored participants are those strings.
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           String.valueOf(longData1));
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           String.valueOf(longData2));
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: 196 -- Unknown exception encountered: " + e.toString();
    }

    // Hard delete on the simple-data definition. One call must clear both instances.
    try
    {
      // Now, delete all participant instances (hard delete)
      idlRelationshipServices.IdeleteAllParticipantInstances(
                        RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, false);
    }
    catch(Exception e)
    {
      return "Error at location: 197 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // Four lookups, each of which must return an empty array. A null return would end up at
      // location 202.
      Participant retrieveResults[] = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 198 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 199 -- Invalid result sets encountered.";

      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 200 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 201 -- Invalid result sets encountered.";
    }
    catch(Exception e)
    {
      return "Error at location: 202 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

   /**
    * Same as test15RunMethodHard with the delete flag set to true. The checks expect soft-deleted
    * simple-data participants to be absent from retrieveParticipants.
    */
   public String test15RunMethodSoft()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String stringData1 = "string data1";
    String stringData2 = "string data2";
    long longData1 = 42;
    long longData2 = 24;
    RelationshipInstance relationshipInstance = null;
    int instanceId1;
    int instanceId2;

    try
    {
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           stringData1);
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           stringData2);
      instanceId1 = relationshipInstance.instanceId;

      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           String.valueOf(longData1));
      // "24" goes into the second role of the instance that holds "42".
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           String.valueOf(longData2));
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: 203 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // Now, delete all participant instances (soft delete)
      idlRelationshipServices.IdeleteAllParticipantInstances(
                        RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, true);
    }
    catch(Exception e)
    {
      return "Error at location: 204 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // Any non-empty result fails with its own location, 205 to 208. An exception, including one
      // from a null result, ends up at location 209.
      Participant retrieveResults[] = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 205 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 206 -- Invalid result sets encountered.";

      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 207 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 208 -- Invalid result sets encountered.";
    }
    catch(Exception e)
    {
      return "Error at location: 209 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

  public String test15CleanUp()
  {
    try
    {
      // Only the relationship is uninstalled, because test15Setup installed no business object.
      RelationshipRuntimeTestUtility.unInstallRelationship();
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 210 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 211 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

  
   public String test16Setup()
  {
     try
     {
      // Differs from test15Setup only in that the first argument is false. The participant type is
      // still "CwSimpleDataType", and no business object is installed.
      RelationshipRuntimeTestUtility.installRelationship(false, false, "CwSimpleDataType");
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 212 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 213 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

  
}
