package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

// setup, run and cleanup test steps for relationship services, covering hard and
// soft participant deletion and the relationship-definition installs they depend on.
public class CachedRelationshipManagerTestModule
{
  /**
   * Removes the relationship definition, then the business object, the reverse of the order
   * test14Setup installs them. Returns "SUCCESS" or an error string carrying a location code.
   */
  public String test13CleanUp()
  {
    try
    {
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
    }
    catch(RelationshipRuntimeUtilityException rrue) 
    {
      return "Error at location: "+ "176" + " -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: "+ "177" + " -- Unknown exception encountered: " + e.toString();
    }

    return "SUCCESS";
  }

  /**
   * The business object is installed first because installRelationship is given BASE_BO_NAME.
   */
  public String test14Setup()
  {
    // RelationshipRuntimeUtilityException is caught ahead of Exception so that utility failures
    // get their own location code.
    try
    {
      RelationshipRuntimeTestUtility.installBusObj();

      RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);

    }
    catch(RelationshipRuntimeUtilityException rrue) 
    {
      return "Error at location: "+ "176" + " -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: "+ "177" + " -- Unknown exception encountered: " + e.toString();
    }

    return "SUCCESS";
  }

  /**
   * Builds two relationship instances with two participants each, deletes all participants of the
   * definition with the flag false, then expects no participant under either role of either
   * instance. Only the delete flag and location codes differ from test14RunMethodSoft.
   */
  public String test14RunMethodHard()
  {
    String busObjName = RelationshipRuntimeTestUtility.BASE_BO_NAME;
    
    String relDefName = RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME;
    String roleName = RelationshipRuntimeTestUtility.BASE_ROLE_NAME;
    String roleName2 = RelationshipRuntimeTestUtility.BASE_ROLE_NAME2;

    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";

    RelationshipInstance relationshipInstance=null;
    // These are assigned only inside the first try. Its catch must keep returning, or the reads in
    // the verification block fail definite assignment and won't compile.
    int instanceId1, instanceId2;

    BusObj busObj = null;
    StringMessage sm = null;
    try
    {
      busObj = new BusObj(busObjName);
      // The key values across the four participants are value1, value3, value2 and value4, all
      // distinct. The non-key values reuse the same set in swapped pairs.
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

      // The business object is turned into its string message form, and that text is the
      // participant data the relationship services receive.
      sm = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(relDefName, roleName, sm.toString());      
      
      busObj = new BusObj(busObjName);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);

      sm = busObj.getContent().toStringMessage();

      // The participant joins the instance created just above. The id is taken from this call's
      // result, and that id is what the checks below query.
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(relDefName, roleName2, relationshipInstance.instanceId, sm.toString());
      instanceId1 = relationshipInstance.instanceId;


      busObj = new BusObj(busObjName);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);

      sm = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(relDefName, roleName, sm.toString());      
      
      busObj = new BusObj(busObjName);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue4);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue3);

      sm = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(relDefName, roleName2, relationshipInstance.instanceId, sm.toString());
      instanceId2 = relationshipInstance.instanceId;

    }
    catch(Exception e)
    {
      return "Error at location: "+ "178" + " -- Unknown exception encountered: " + e.toString();
    }
    
    // Create, delete and verify run in separate try blocks, so the location code shows which phase
    // failed.
    try
    {
      // The false flag here, against true in test14RunMethodSoft, is the only behavioural
      // difference between the two methods.
      idlRelationshipServices.IdeleteAllParticipantInstances(relDefName, false);      
    }
    catch(Exception e)
    {
      return "Error at location: "+ "179" + " -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      Participant[] retrieveResults;

      // Each of the four role and instance lookups must return an empty array. A null result would
      // throw on length and be reported as location 184, not here.
      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName, instanceId1);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "180" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName2, instanceId1);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "181" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName, instanceId2);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "182" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName2, instanceId2);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "183" + " -- Invalid result sets encountered.";
      }

    }
    catch(Exception e)
    {
      return "Error at location: "+ "184" + " -- Unknown exception encountered: " + e.toString();
    }
    
    return "SUCCESS";
  }

  /**
   * Same steps as test14RunMethodHard, but the delete flag is true. The checks still expect
   * nothing to be retrieved afterwards.
   */
  public String test14RunMethodSoft()
  {
    String busObjName = RelationshipRuntimeTestUtility.BASE_BO_NAME;
    
    String relDefName = RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME;
    String roleName = RelationshipRuntimeTestUtility.BASE_ROLE_NAME;
    String roleName2 = RelationshipRuntimeTestUtility.BASE_ROLE_NAME2;

    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";

    RelationshipInstance relationshipInstance=null;
    int instanceId1, instanceId2;

    BusObj busObj = null;
    StringMessage sm = null;
    try
    {
      busObj = new BusObj(busObjName);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

      sm = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(relDefName, roleName, sm.toString());      
      
      busObj = new BusObj(busObjName);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);

      sm = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(relDefName, roleName2, relationshipInstance.instanceId, sm.toString());
      instanceId1 = relationshipInstance.instanceId;


      busObj = new BusObj(busObjName);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);

      sm = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(relDefName, roleName, sm.toString());      
      
      busObj = new BusObj(busObjName);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue4);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue3);

      sm = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(relDefName, roleName2, relationshipInstance.instanceId, sm.toString());
      instanceId2 = relationshipInstance.instanceId;

    }
    catch(Exception e)
    {
      return "Error at location: "+ "185" + " -- Unknown exception encountered: " + e.toString();
    }
    
    try
    {
      // true is the only behavioural difference from test14RunMethodHard.
      idlRelationshipServices.IdeleteAllParticipantInstances(relDefName, true);      
    }
    catch(Exception e)
    {
      return "Error at location: "+ "186" + " -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      Participant[] retrieveResults;

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName, instanceId1);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "187" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName2, instanceId1);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "188" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName, instanceId2);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "189" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName2, instanceId2);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "190" + " -- Invalid result sets encountered.";
      }

    }
    catch(Exception e)
    {
      return "Error at location: "+ "191" + " -- Unknown exception encountered: " + e.toString();
    }
    
    return "SUCCESS";
  }

  public String test14CleanUp()
  {
    
    try
    {
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
    }
    catch(RelationshipRuntimeUtilityException rrue) 
    {
      return "Error at location: "+ "192" + " -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: "+ "193" + " -- Unknown exception encountered: " + e.toString();
    }
    
    return "SUCCESS";
  }

  /**
   * Installs only the relationship definition, with "CwSimpleDataType" where test14Setup passes a
   * business object name, so no business object is installed.
   */
  public String test15Setup()
  {
    try
    {
      RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);
    }
    catch(RelationshipRuntimeUtilityException rrue) 
    {
      return "Error at location: "+ "194" + " -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: "+ "195" + " -- Unknown exception encountered: " + e.toString();
    }
    
    return "SUCCESS";
  }

  /**
   * Same create, delete and verify pattern on the simple-data definition. Participant data is
   * passed as plain strings instead of serialized business objects.
   */
  public String test15RunMethodHard()
  {
    
    String relDefName = RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME;
    
    String roleName = RelationshipRuntimeTestUtility.BASE_ROLE_NAME;
    String roleName2 = RelationshipRuntimeTestUtility.BASE_ROLE_NAME2;

    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

    String stringData1 = "string data1";
    String stringData2 = "string data2";

    long longData1 = 42;
    long longData2 = 24;

    RelationshipInstance relationshipInstance=null;
    int instanceId1, instanceId2;

    try
    {
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(relDefName, roleName, stringData1);      
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(relDefName, roleName2, relationshipInstance.instanceId, stringData2);
      instanceId1 = relationshipInstance.instanceId;

      // Long values go in as text, so 42 becomes "42" and 24 becomes "24".
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(relDefName, roleName, String.valueOf(longData1));      
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(relDefName, roleName2, relationshipInstance.instanceId, String.valueOf(longData2));
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: "+ "196" + " -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // false here, against true in test15RunMethodSoft, is the only behavioural difference
      // between the two methods.
      idlRelationshipServices.IdeleteAllParticipantInstances(relDefName, false);
    }
    catch(Exception e)
    {
      return "Error at location: "+ "197" + " -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      Participant[] retrieveResults;

      // Both roles of both instances must come back empty. A null result would throw on length and
      // be reported as location 202.
      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName, instanceId1);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "198" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName2, instanceId1);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "199" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName, instanceId2);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "200" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName2, instanceId2);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "201" + " -- Invalid result sets encountered.";
      }
    }
    catch(Exception e)
    {
      return "Error at location: "+ "202" + " -- Unknown exception encountered: " + e.toString();
    }

    return "SUCCESS";
  }

  /**
   * Same steps as test15RunMethodHard, but the delete flag is true, and the same empty results are
   * expected.
   */
  public String test15RunMethodSoft()
  {
    
    String relDefName = RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME;
    
    String roleName = RelationshipRuntimeTestUtility.BASE_ROLE_NAME;
    String roleName2 = RelationshipRuntimeTestUtility.BASE_ROLE_NAME2;

    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

    String stringData1 = "string data1";
    String stringData2 = "string data2";

    long longData1 = 42;
    long longData2 = 24;

    RelationshipInstance relationshipInstance=null;
    int instanceId1, instanceId2;

    try
    {
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(relDefName, roleName, stringData1);      
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(relDefName, roleName2, relationshipInstance.instanceId, stringData2);
      instanceId1 = relationshipInstance.instanceId;

      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(relDefName, roleName, String.valueOf(longData1));      
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(relDefName, roleName2, relationshipInstance.instanceId, String.valueOf(longData2));
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: "+ "203" + " -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      idlRelationshipServices.IdeleteAllParticipantInstances(relDefName, true);
    }
    catch(Exception e)
    {
      return "Error at location: "+ "204" + " -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      Participant[] retrieveResults;

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName, instanceId1);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "205" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName2, instanceId1);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "206" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName, instanceId2);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "207" + " -- Invalid result sets encountered.";
      }

      retrieveResults = Relationship.retrieveParticipants(relDefName, roleName2, instanceId2);
      if(retrieveResults.length != 0)
      {
        return "Error at location: "+ "208" + " -- Invalid result sets encountered.";
      }
    }
    catch(Exception e)
    {
      return "Error at location: "+ "209" + " -- Unknown exception encountered: " + e.toString();
    }

    return "SUCCESS";
  }

  /**
   * Only the relationship is uninstalled, matching test15Setup, which installs no business object.
   */
  public String test15CleanUp()
  {
    try
    {
      RelationshipRuntimeTestUtility.unInstallRelationship();
    }
    catch(RelationshipRuntimeUtilityException rrue) 
    {
      return "Error at location: "+ "210" + " -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: "+ "211" + " -- Unknown exception encountered: " + e.toString();
    }
    
    return "SUCCESS";
  }

  /**
   * Differs from test15Setup only in the first flag, false instead of true.
   */
  public String test16Setup()
  {
    try
    {
      RelationshipRuntimeTestUtility.installRelationship(false, false, "CwSimpleDataType", true, true);
    }
    catch(RelationshipRuntimeUtilityException rrue) 
    {
      return "Error at location: "+ "212" + " -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: "+ "213" + " -- Unknown exception encountered: " + e.toString();
    }
    
    return "SUCCESS";
  }

}
