package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test runs as Setup, RunMethod, CleanUp, and each returns SUCCESS_STRING or a LOCATION
 * message. Location numbers are unique across the class, so one number points to exactly one
 * return statement.
 */
public class CachedRelationshipManagerTestModule {
    
    public static final String copyrights1 = "Licensed Material - Property of Acme "
        + "Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Inc. "
        + "1997-2002 - All Rights Reserved. US Government Users Restricted Rights - "
        + "Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with "
        + "Acme Inc.";
        
    public static final String copyrights = "Licensed Material - Property of Acme "
        + "Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Acme Inc. "
        + "1997-2002 - All Rights Reserved. US Government Users Restricted Rights - "
        + "Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with "
        + "Acme Inc.";
    
    public static final String SUCCESS_STRING          = "SUCCESS";
    public static final String TEST_UTILITY_EXCEPTION  = "Test utility service exception encountered: ";
    public static final String UNKNOWN_EXCEPTION_ENCOUNTERED = "Unknown exception encountered: ";
    public static final String NEGATIVE_TEST_CASE_SUCCEEDED = "A negative test case succeeded when it should have failed";
    public static final String INVALID_VALUES = "Invalid result sets encountered.";
    /**
     * Messages read like "Error at location: 3 -- Invalid result sets encountered." Keep new
     * numbers unique when adding returns.
     */
    public static final String LOCATION       = "Error at location: ";
    
    /**
     * Installs the bus object before the relationship that is built on BASE_BO_NAME. The first
     * flag is false here; test2Setup differs only by passing true, and that is what decides
     * whether a duplicate create must succeed or fail.
     */
    public String test1Setup() {
        try {
            RelationshipRuntimeTestUtility.installBusObj();
            RelationshipRuntimeTestUtility.installRelationship(false, false,
                RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
        }
        catch(RelationshipRuntimeUtilityException rrue) {
            return LOCATION + "1 -- " + TEST_UTILITY_EXCEPTION + rrue.toString();
        }
        catch(Exception e) {
            return LOCATION + "2 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        return SUCCESS_STRING;
    }

    /**
     * Creates a participant from a bus object and checks that the stored copy matches the returned
     * one. It then creates an identical second one, which must succeed under test1's setup.
     */
    public String test1RunMethod() {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String attrValue1 = "value1";
        String attrValue2 = "value2";
        RelationshipInstance relationshipInstance = null;
        // Declared outside the try so the second block can reuse it.
        BusObj busObj;
        
        try {
            busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            
            StringMessage sm = busObj.getContent().toStringMessage();
                
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   sm.toString());
                   
            // Looks up by the new instance id, so exactly one participant is expected.
            Participant[] retrieveResults = Relationship.retrieveParticipants(
                    RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                    relationshipInstance.instanceId);

            if (retrieveResults.length != 1) {
                return LOCATION + "3 -- " + INVALID_VALUES;
            }

            BusObj result = retrieveResults[0].getBusObj();
            // Rebuilds a bus object from the serialized data in the returned instance. It is
            // compared attribute by attribute with what retrieveParticipants produced.
            BusObj retValue = Relationship.string2BusObj(
                    RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                    relationshipInstance.participantInstances[0].participantDataObject);
            
            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            // Both key and non-key attributes must match. A null from getString on s1 or s2 throws
            // inside the try and is reported at location 5, not 4.
            if (!(s1.equals(s3)) || !(s2.equals(s4))) {
                return LOCATION + "4 -- " + INVALID_VALUES;
            }
        } catch (Exception e) {
            return LOCATION + "5 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        
        // now make a second one
        try {
            // Same key and non-key values as the first create. With the first setup flag false,
            // this duplicate must not throw; the returned instance is not inspected.
            busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            
            StringMessage sm = busObj.getContent().toStringMessage();
                
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   sm.toString());
        }
        catch(Exception e) {
            return LOCATION + "6 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        
        return SUCCESS_STRING;
    }

    /**
     * Removes in reverse of the setup order: relationship first, then bus object.
     */
    public String test1CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
        }
        catch(RelationshipRuntimeUtilityException rrue) {
            return LOCATION + "7 -- " + TEST_UTILITY_EXCEPTION + rrue.toString();
        }
        catch(Exception e) {
            return LOCATION + "8 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        
        return SUCCESS_STRING;
    }

    /**
     * Make sure trying to add 2 entries for
     * a reldef that doesn't support multiple participants, fails.
     */
    public String test2Setup() {
        try {
            RelationshipRuntimeTestUtility.installBusObj();
            RelationshipRuntimeTestUtility.installRelationship(true, false,
                RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
        }
        catch(RelationshipRuntimeUtilityException rrue) {
            return LOCATION + "9 -- " + TEST_UTILITY_EXCEPTION + rrue.toString();
        }
        catch(Exception e) {
            return LOCATION + "10 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        return SUCCESS_STRING;
    }

    /**
     * Identical to test1RunMethod up to the duplicate create. Here the duplicate must be rejected.
     */
    public String test2RunMethod() {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String attrValue1 = "value1";
        String attrValue2 = "value2";
        RelationshipInstance relationshipInstance = null;
        BusObj busObj;
        
        try {
            busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            
            StringMessage sm = busObj.getContent().toStringMessage();
                
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   sm.toString());
                   
            Participant[] retrieveResults = Relationship.retrieveParticipants(
                    RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                    relationshipInstance.instanceId);

            if (retrieveResults.length != 1) {
                return LOCATION + "11 -- " + INVALID_VALUES;
            }

            BusObj result = retrieveResults[0].getBusObj();
            BusObj retValue = Relationship.string2BusObj(
                    RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                    relationshipInstance.participantInstances[0].participantDataObject);
            
            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            if (!(s1.equals(s3)) || !(s2.equals(s4))) {
                return LOCATION + "12 -- " + INVALID_VALUES;
            }
        } 
        catch (Exception e) {
            return LOCATION + "13 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
          
        // The duplicate create sits in its own try so that only ICwServerException counts as the
        // expected failure. Any other exception still fails at location 14, and no exception fails
        // at 15.
        boolean exceptionedOut = false;
        try {
            busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
            
            StringMessage sm = busObj.getContent().toStringMessage();
                
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   sm.toString());
        }
        catch(ICwServerException cwe) {
            exceptionedOut = true;
        }
        catch(Exception e) {
            return LOCATION + "14 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        if(!exceptionedOut) {
            return LOCATION + "15 -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        
        return SUCCESS_STRING;
    }

    public String test2CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
        }
        catch(RelationshipRuntimeUtilityException rrue) {
            return LOCATION + "16 -- " + TEST_UTILITY_EXCEPTION + rrue.toString();
        }
        catch(Exception e) {
            return LOCATION + "17 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        
        return SUCCESS_STRING;
    }
    
    /**
     * This test case looks to see if multiple entries satisfy unique constraint and if different
     * entries are handled correctly.
     */
    public String test3Setup() {
        try {
            RelationshipRuntimeTestUtility.installRelationship(false, false, 
                "CwSimpleDataType", true, true);
         }
        catch(RelationshipRuntimeUtilityException rrue) {
            return LOCATION + "18 -- " + TEST_UTILITY_EXCEPTION + rrue.toString();
        }
        catch(Exception e) {
            return LOCATION + "19 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
         }
        return SUCCESS_STRING;
    }
    
    /**
     * This test case looks to see if multiple entries satisfy unique constraint and if different
     * entries are handled correctly.
     */
    public String test3RunMethod() {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String stringData = "string data";
        long longData = 42;
        RelationshipInstance relationshipInstance = null;
  
        try {  
            // checking to see if multiple entries satisfy unique constraint and return same 
            // participant back
            stringData = "string data "; 
       
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   stringData);
                       
            // Second create with identical data. Only this call's instance id is checked below.
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   stringData);
                   
            Participant[] retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

            // Exactly one participant is expected for this instance id even though the same data
            // was created twice.
            retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);
 
            if (retrieveResults.length != 1) {
                return LOCATION + "20 -- " + INVALID_VALUES;
            }

            // The stored string must equal the data carried back in the returned instance,
            // character for character, including the trailing space.
            String s1 = retrieveResults[0].getString();
            String s2 = relationshipInstance.participantInstances[0].participantDataObject;

            if (!s1.equals(s2)) {
                return LOCATION + "21 -- " + INVALID_VALUES;
            }
                
            
            // checking to see if different entries satisfy unique constraint and return same 
            // participant back
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   String.valueOf(longData));
                   
            retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);
                
            if (retrieveResults.length != 1) {
                return (LOCATION + "22 -- " + INVALID_VALUES);
            }

            // Read back as a long and compared with the returned text parsed as decimal, so "42"
            // gives 42L. Non-numeric text throws NumberFormatException, which is reported at
            // location 24.
            long l1 = retrieveResults[0].getLong();
            long l2 = Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject);

            if (!(l1 == l2)) {
                return LOCATION + "23 -- " + INVALID_VALUES;
            }
        } catch (Exception e) {
            return LOCATION + "24 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        
        // now for the case of simple type cases, make sure adding a second entry 
        // still works
        try {
            // Third create of the same string. Under this setup it must succeed, whereas test4
            // expects the same call to throw.
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   stringData);
        }
        catch(Exception e) {
            return LOCATION + "25 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        return SUCCESS_STRING;
    }

    public String test3CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
        }
        catch(RelationshipRuntimeUtilityException rrue) {
            return LOCATION + "26 -- " + TEST_UTILITY_EXCEPTION + rrue.toString();
        }
        catch(Exception e) {
            return LOCATION + "27 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        
        return SUCCESS_STRING;
    }
    
    /**
     * Make sure trying to add 2 entries (of simple data type) for
     * a reldef that doesn't support multiple participants, fails.
     */
    public String test4Setup() {
        try {
            RelationshipRuntimeTestUtility.installRelationship(true, false,
                "CwSimpleDataType", true, true);
        }
        catch(RelationshipRuntimeUtilityException rrue) {
            return LOCATION + "28 -- " + TEST_UTILITY_EXCEPTION + rrue.toString();
        }
        catch(Exception e) {
            return LOCATION + "29 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }

        return SUCCESS_STRING;
    }

    /**
     * First proves that two different simple values are accepted. Then it proves that re-adding
     * the first value throws ICwServerException.
     */
    public String test4RunMethod() {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String stringData = "string data";
        long longData = 42;
        RelationshipInstance relationshipInstance = null;

        // first make sure adding simple type entries works.
        try {
            // Uses "string data" without the trailing space used in test3.
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   stringData);
                   
            Participant[] retrieveResults = Relationship.retrieveParticipants(
                    RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                    relationshipInstance.instanceId);
 
            if (retrieveResults.length != 1) {
                return LOCATION + "30 -- " + INVALID_VALUES;
            }

            String s1 = retrieveResults[0].getString();
            String s2 = relationshipInstance.participantInstances[0].participantDataObject;

            if (!s1.equals(s2)) {
                return LOCATION + "31 -- " + INVALID_VALUES;
            }
                
            // checking to see if different entries satisfy unique constraint and return same 
            // participant back
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   String.valueOf(longData));
                   
            retrieveResults = Relationship.retrieveParticipants(
                RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                relationshipInstance.instanceId);
                
            if (retrieveResults.length != 1) {
                return (LOCATION + "32 -- " + INVALID_VALUES);
            }

            long l1 = retrieveResults[0].getLong();
            long l2 = Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject);

            if (!(l1 == l2)) {
                return LOCATION + "33 -- " + INVALID_VALUES;
            }
        }
        catch (Exception e) {
            return LOCATION + "34 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }

        // Only ICwServerException counts as the expected rejection. Other exceptions fail at 35,
        // and success fails at 36.
        boolean exceptionedOut = false;
        try {
            // Same stringData as the first create above, so this is the duplicate.
            relationshipInstance = 
                idlRelationshipServices.IcreateRelationshipInstance(
                   RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                   stringData);
        }
        catch(ICwServerException cwe) {
            exceptionedOut = true;
        }
        catch(Exception e) {
            return LOCATION + "35 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        if(!exceptionedOut) {
            return LOCATION + "36 -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        
        return SUCCESS_STRING;
    }

    public String test4CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
        }
        catch(RelationshipRuntimeUtilityException rrue) {
            return LOCATION + "37 -- " + TEST_UTILITY_EXCEPTION + rrue.toString();
        }
        catch(Exception e) {
            return LOCATION + "38 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        return SUCCESS_STRING;
    }

    /**
     * Same install as test1Setup: bus object first, then relationship with the first flag false.
     * Only the location numbers differ.
     */
    public String test5Setup() {
        try {
            RelationshipRuntimeTestUtility.installBusObj();
            RelationshipRuntimeTestUtility.installRelationship(false, false, 
                RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
      }
        catch(RelationshipRuntimeUtilityException rrue) {
            return LOCATION + "39 -- " + TEST_UTILITY_EXCEPTION + rrue.toString();
        }
        catch(Exception e) {
            return LOCATION + "40 -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
        }
        return SUCCESS_STRING;
    }
}
