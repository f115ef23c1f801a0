package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_BO_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_KEY_ATTR;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_ROLE_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME;
import PrineVel.Scheduling.ScheduleEvent;
import PrideTia.DateDef;
import PrideTia.ParticipantInstance;
import java.util.Date;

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

	/**
	 * Each test has run and clean-up methods, and some have a setup method. Every one returns
	 * "SUCCESS" or an error string carrying a location code, and catches all exceptions itself. The
	 * codes rise through the file (41 to 84) and appear once each, so a failure string points to
	 * exactly one return.
	 */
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


	/**
	 * The tests for this module exercise operations on the IDL Relationship Services Interface
	 * that affect cached relationship instances.  The delete specific participant instance operation
	 * is of particular interest because of the "soft delete" option for this operation.
	 */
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


	// Test steps that set up, run and clean up relationship participant checks,
	// using the runtime test utility and the relationship services.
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


	// setup, run and cleanup test steps for relationship services, covering hard and
	// soft participant deletion and the relationship-definition installs they depend on.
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


	/**
	 * Each test method reports its outcome as a return value rather than by throwing. It returns
	 * "SUCCESS" or an "Error at location" string, and every exception is caught and converted to that
	 * text. The run methods assume the relationship definition they name is already installed.
	 */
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


	/**
	 * Each test has Setup, RunMethod and CleanUp methods that never throw. They return "SUCCESS" or an
	 * error string tagged with a location code, so the failing step can be found.
	 */
	/**
	 * Removes the relationship before the business object, the reverse of the order in which setup
	 * installs them.
	 */
	public String test19CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			// The utility exception is caught ahead of the catch-all so it reports its own
			// location code.
			return "Error at location: 248 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 249 -- Unknown exception encountered: " + e.toString();
		}
		return ("SUCCESS");
	}
	
// //////////////////////////////////////////////////////////////////
//
// TEST 20
// Member BusObj participant
//         Tests:
//   -Create a single relationship instance / retrieve single instance
//   -Delete a participant instance / retrieve remaining participant instances
//   -Activate a participant instance / retrieve single participant instance
//   -Activating an already active participant instance must fail
//   -Activating with a non-matching data object must fail
// 	
// //////////////////////////////////////////////////////////////////
	public String test20Setup()
	{
		try
		{
			//Install the relationship
			RelationshipRuntimeTestUtility.installBusObj();
			// Differs from the test 21 setup only in the first flag, which is false here.
			RelationshipRuntimeTestUtility.installRelationship(false,
															false,
															RelationshipRuntimeTestUtility.BASE_BO_NAME,
															true,
															true
															);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 250 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 251 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	/**
	 * Walks one participant through create, delete and reactivate, then checks that two invalid
	 * activations are rejected.
	 */
	public String test20RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices =
			new IdlRelationshipServices();

		String attrValue1 = "value1";
		String attrValue2 = "value2";

		
		RelationshipInstance relationshipInstance = null;
		
		StringMessage sm = null;

		
		try
		{
			// Create with Bus Obj
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			// Key gets value1 and non-key gets value2. The last negative case swaps them.
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			// Kept for the whole test. The delete and activate calls below must pass this same
			// serialized object to hit the created participant.
			sm = busObj.getContent().toStringMessage();			
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
					(
						RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						sm.toString()
					);

			// Creation goes through the IDL service but retrieval uses the Relationship API, so
			// this checks that both paths see the same participant.
			Participant [] retrieveResults = Relationship.retrieveParticipants
					(
						RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId
					);

			// To see if the result sets match, first check that there is only
			// one participant, then check that the attributes match
			if(retrieveResults.length != 1)
			{
				return "Error at location: 252 -- Invalid result sets encountered.";
			}

			// Index 0 is safe only because of the length check above.
			BusObj result = retrieveResults[0].getBusObj();

			// Convert the data string returned upon instance
			// creation to a BusObj

			BusObj retValue = Relationship.string2BusObj
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					relationshipInstance.participantInstances[0].participantDataObject
				);

			// Round-trips the data string returned at creation back into a BusObj. Its attributes
			// are then compared with the retrieved participant's.
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(s1.equals(s3) && s2.equals(s4))
			{
				//ok, so I delete this instance, and have a look for any ramifications
			}
			else
			{
				return "Error at location: 253 -- Invalid result sets encountered.";
			}
			
		}
		catch(Exception e)
		{
			return "Error at location: 254 -- Unknown exception encountered: " + e.toString();
		}

		// relationshipInstance is non-null here, because every failure in the block above has
		// already returned.
		int instanceId = relationshipInstance.instanceId;


		// Pause before working on the freshly cached participant again
		try
		{
			// Each run method sleeps twice for 2000 ms, so it takes at least 4 s. An interrupt
			// fails the test with its own location code instead of skipping the wait.
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 667 -- Unknown exception encountered: " + e.toString();
		}
				
		try
		{	
			// The participant is named by the same data string it was created with. After the
			// delete, a retrieve for this instance must return zero participants.
			idlRelationshipServices.IdeleteASpecificParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString(),
					true
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId
				);
			// An empty array, not an exception, is the expected result after the delete.
			if(retrieveResults.length != 0)
			{
				return "Error at location: 256 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 257 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 669 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			// Reactivating with the original data must bring the participant back, so exactly one
			// is expected. The next steps depend on it being active again.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
							(
								RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
								RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
								instanceId
							);
			// Exactly one participant after activation means the deleted one was restored rather
			// than duplicated.
			if(retrieveResults.length != 1)
			{
				return "Error at location: 257 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 258 -- Unknown exception encountered: " + e.toString();
		}
			
		// Negative test case for activating a participant instance for a participant instance which is already active.
		boolean exceptionedOut = false;

		try
		{
			// Activating the now active participant a second time must throw ICwServerException.
			// Any other exception counts as a failure, not a pass.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 259 -- Unknown exception encountered: " + e.toString();
		}

		// Reaching here without the expected exception means the server accepted the duplicate
		// activation.
		if (!exceptionedOut)
		{
			return "Error at location: 260 -- A negative test case succeeded when it should have failed";
		}
		// Reset so that the next negative case is judged only on its own outcome.
		exceptionedOut = false;
		
		try		
		{
			// Key and non-key values are swapped from the creation values, so this data object
			// does not match the stored participant.
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);

			// Replaces sm. This must stay after every step that needs the original data string.
			sm = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 261 -- Unknown exception encountered: " + e.toString();
		}

		// Reaching here without the expected exception means the server accepted a non-matching
		// data object.
		if (!exceptionedOut)
		{
			return "Error at location: 262 -- A negative test case succeeded when it should have failed";
		}
				
		return ("SUCCESS");
	}
	/**
	 * Same teardown order as the other business object tests: relationship first, then business
	 * object.
	 */
	public String test20CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 263 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 264 -- Unknown exception encountered: " + e.toString();
		}
		return ("SUCCESS");
	}
// //////////////////////////////////////////////////////////////////
//
// TEST 21
// Same steps as test 20, with a differently installed relationship
// 	
// //////////////////////////////////////////////////////////////////
	public String test21Setup()
	{
		try
		{
			//Install the relationship
			RelationshipRuntimeTestUtility.installBusObj();
			// The first flag is true here, unlike test 20. Everything else in the setup matches.
			RelationshipRuntimeTestUtility.installRelationship
				(
					true,
					false,
					RelationshipRuntimeTestUtility.BASE_BO_NAME,
					true,
					true
				);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 265 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 266 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}
	
	/**
	 * The same steps and checks as test20RunMethod, against the relationship installed by
	 * test21Setup.
	 */
	public String test21RunMethod()
	{

		IdlRelationshipServices idlRelationshipServices =
			new IdlRelationshipServices();

		String attrValue1 = "value1";
		String attrValue2 = "value2";

		
		RelationshipInstance relationshipInstance = null;
		
		StringMessage sm = null;

		try
		{
			// Create with Bus Obj
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);


			// sm is reused for delete and activate, so it must be the exact string the participant
			// was created with.
			sm = busObj.getContent().toStringMessage();
			
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
					(
						RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						sm.toString()
					);

			Participant [] retrieveResults = Relationship.retrieveParticipants
					(
						RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId
					);

			// To see if the result sets match, first check that there is only
			// one participant, then check that the attributes match
			if(retrieveResults.length != 1)
			{
				return "Error at location: 267 -- Invalid result sets encountered.";
			}

			BusObj result = retrieveResults[0].getBusObj();

			// Convert the data string returned upon instance
			// creation to a BusObj

			BusObj retValue = Relationship.string2BusObj
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					relationshipInstance.participantInstances[0].participantDataObject
				);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(s1.equals(s3) && s2.equals(s4))
			{
				//ok, so I delete this instance, and have a look for any ramifications
			}
			else
			{
				return "Error at location: 268 -- Invalid result sets encountered.";
			}		
		}
		catch(Exception e)
		{
			return "Error at location: 269 -- Unknown exception encountered: " + e.toString();
		}

		int instanceId = relationshipInstance.instanceId;

		// Pause before working on the freshly cached participant again
		try
		{
			// Two seconds, as in test 20. The two pauses add at least 4 s to the run.
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 670 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			idlRelationshipServices.IdeleteASpecificParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString(),
					true
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId
				);
			if(retrieveResults.length != 0)
			{
				return "Error at location: 270 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 271 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 671 -- Unknown exception encountered: " + e.toString();
		}
		
		
		try
		{
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
							(
								RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
								RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
								instanceId
							);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 272 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 273 -- Unknown exception encountered: " + e.toString();
		}
			
		// Negative test case for activating a participant instance for a participant instance which is already active.
		boolean exceptionedOut = false;

		try
		{
			// Must fail with ICwServerException because the participant was activated just above.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 274 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 275 -- A negative test case succeeded when it should have failed";
		}
		exceptionedOut = false;
		
		try		
		{
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			// Swapped values make a data object that matches no participant of this instance.
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);

			sm = busObj.getContent().toStringMessage();
			
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					sm.toString()
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 276 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 277 -- A negative test case succeeded when it should have failed";
		}
				
		return ("SUCCESS");
	}
	public String test21CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 278 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 279 -- Unknown exception encountered: " + e.toString();
		}
		return ("SUCCESS");
	}
// //////////////////////////////////////////////////////////////////
//
// TEST 22
// Member Java String with simple data type
//       Tests
//   -Create a single relationship instance / retrieve single instance
//   -Delete a participant instance / retrieve remaining participant instances
//   -Activate a participant instance / retrieve single participant instance
//   -Activating an already active participant instance must fail
//   -Activating with a non-matching data object must fail
// 	
// //////////////////////////////////////////////////////////////////
	public String test22Setup()
	{
		// No business object is installed, because this relationship uses "CwSimpleDataType".
		// Cleanup likewise only uninstalls the relationship.
		try
		{
			//Install the relationship
			RelationshipRuntimeTestUtility.installRelationship
				(
					true,
					false,
					"CwSimpleDataType",
					true,
					true
				);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 280 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 281 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}
	
	public String test22RunMethod()
	{

		IdlRelationshipServices idlRelationshipServices =
			new IdlRelationshipServices();

		// The plain string is itself the participant data. Delete and activate below must pass it
		// unchanged.
		String stringData = "string data";
		
		RelationshipInstance relationshipInstance = null;

		// Declared outside the try and assigned inside it. This compiles only because every catch
		// path returns before the later use.
		int instanceId;
		
		try
		{
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
					(
						RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						stringData
					);		
			instanceId = relationshipInstance.instanceId;

			Participant [] retrieveResults = Relationship.retrieveParticipants
					(
						RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId
					);

			// To see if the result sets match, first check that there is only
			// one participant, then check that the attributes match
			if(retrieveResults.length != 1)
			{
				return "Error at location: 282 -- Invalid result sets encountered.";
			}
			
			// Simple data comes back as a string, so it is compared directly with the creation
			// result without converting to a BusObj.
			String s1 = retrieveResults[0].getString();
			
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;

			if(s1.equals(s2))
			{
				//ok, so I delete this instance, and have a look for any ramifications
			}
			else
			{
				return "Error at location: 283 -- Invalid result sets encountered.";
			}		
		}
		catch(Exception e)
		{
			return "Error at location: 284 -- Unknown exception encountered: " + e.toString();
		}

		// Pause before working on the freshly cached participant again
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 672 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			// Uses the same stringData as creation to name the participant being deleted.
			idlRelationshipServices.IdeleteASpecificParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					stringData,
					true
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId
				);
			if(retrieveResults.length != 0)
			{
				return "Error at location: 285 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 286 -- Unknown exception encountered: " + e.toString();
		}
		
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return "Error at location: 673 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// Reactivating with the original string must restore exactly one participant.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					stringData
				);
			Participant [] retrieveResults = Relationship.retrieveParticipants
							(
								RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
								RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
								instanceId
							);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 287 -- Invalid result sets encountered.";
			}
		}
		
		catch(Exception e)
		{
			return "Error at location: 288 -- Unknown exception encountered: " + e.toString();
		}
			
		// Negative test case for activating a participant instance for a participant instance which is already active.
		boolean exceptionedOut = false;

		try
		{
			// The participant is already active here, so this call must throw ICwServerException.
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					stringData
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 289 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 290 -- A negative test case succeeded when it should have failed";
		}
		exceptionedOut = false;
		
		try		
		{
			// Differs from stringData, so activating with it must be rejected.
			String stringData2 = "String Data2";
			
			relationshipInstance = idlRelationshipServices
				.IactivateParticipantInstance
				(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId,
					stringData2
				);
		}
		catch (ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch (Exception e)
		{
			return "Error at location: 291 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 292 -- A negative test case succeeded when it should have failed";
		}
				
		return ("SUCCESS");
	}
	public String test22CleanUp()
	{
		try
		{
			// Only the relationship is removed, since test22Setup installed no business object.
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 293 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 294 -- Unknown exception encountered: " + e.toString();
		}
		return ("SUCCESS");
	}


	/**
	 * Each test has a Setup, RunMethod and CleanUp method that return "SUCCESS" or an error string
	 * with a location number, so no exception escapes to the caller. Every run method creates an
	 * instance, deletes its participant, reads it back, activates it and reads it again, and each step
	 * depends on the previous one.
	 */
   //
   // ~ USE SIMPLEDATATYPE AS DATA TYPE
   //   * Participant has no active-state
   //   * Test with correct participant data object
   //   * IcreateRelationshipInstance
   //   * retrieveParticipants
   //   * IdeleteASpecificParticipantInstance
   //   * IretrieveCurrentParticipantInstance
   //   * IactivateParticipantInstance
   //
   public String test23Setup() {
      // test preamble
      try {
         // Install relationship definition
         RelationshipRuntimeTestUtility.installRelationship(true, false,
            "CwSimpleDataType", true, true);
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         // This catch must stay ahead of the general Exception catch, or the general one would
         // take every exception first. It lets utility failures report a separate location code.
         return new StringBuffer().append("Error at location: 295 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 296 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   /**
    * Uses the plain string "string data" as the participant data object. The same value identifies
    * the participant in every later call.
    */
   public String test23RunMethod() {
      // data structures and variables used within method
      IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
      RelationshipInstance relationshipInstance = null;
      Participant[] retrieveResults = null;

      int instanceId = 0;
      String stringData = "string data";

      // New relationship instance
      try {
         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            stringData);
         // Saved right after creation. The later steps use this copy because relationshipInstance
         // is overwritten by the retrieve and activate calls.
         instanceId = relationshipInstance.instanceId;

         // retrieve should find new instance, verify value is there
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            relationshipInstance.instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 297 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // Compares the retrieved string with the data object of the first participant in the
         // created instance. An empty participantInstances array throws here, and the general
         // catch reports it as location 299.
         if (!retrieveResults[0].getString().equals(
            relationshipInstance.participantInstances[0].
            participantDataObject)) {
            return new StringBuffer().append("Error at location: 298 -- ").
               append("Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 299 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to delete
      try {
         // Pauses for 2000 ms (2 s) before the delete. An interrupt ends the test with its own
         // location code instead of going on to the delete.
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 674 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         // The same instanceId and stringData used at creation are passed, so the delete targets
         // the participant created above. If creation failed, the method has already returned, so
         // instanceId is never the initial 0 here.
         idlRelationshipServices.IdeleteASpecificParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            stringData,
            true);

         // retrieve should not find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         if (retrieveResults.length != 0) {
            return new StringBuffer().append("Error at location: 300 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 301 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         // The instance must come back with the same instanceId. Only the first participant's
         // state is examined, so this relies on the instance holding at least one participant.
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            stringData);
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 302 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // After the delete, retrieveParticipants finds nothing, yet
         // IretrieveCurrentParticipantInstance still returns the instance. The test expects bit 0
         // of logicalState to be set at this point; the check after activation expects it clear.
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) != 1) {
            return new StringBuffer().append("Error at location: 303 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 304 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to activate
      try {
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 659 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         // The activate result is stored, but only the retrieve that follows and the next lookup
         // check the outcome.
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            stringData);

         // retrieve should now find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 305 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 306 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            stringData);
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 307 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // This is the reverse of the check made after the delete: once activated, bit 0 of
         // logicalState must be clear. The retrieve just above must also find the participant
         // again.
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) == 1) {
            return new StringBuffer().append("Error at location: 308 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 309 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // test postamble
      return "SUCCESS";
   }

   /**
    * If unInstallRelationship throws, nothing else is undone, and the definition may remain
    * installed for the next test.
    */
   public String test23CleanUp() {
      // test postamble
      try {
         // Uninstall relationship definition
         RelationshipRuntimeTestUtility.unInstallRelationship();
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 310 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 311 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   //
   // ~ USE BO AS DATA TYPE
   //   * Participant has no active-state
   //   * Test with correct participant data object
   //   * IcreateRelationshipInstance
   //   * retrieveParticipants
   //   * IdeleteASpecificParticipantInstance
   //   * IretrieveCurrentParticipantInstance
   //   * IactivateParticipantInstance
   //
   public String test24Setup() {
      // test preamble
      try {
         // Install business object and relationship definition
         RelationshipRuntimeTestUtility.installBusObj();
         // The business object is installed first, so the name passed as the data type argument
         // already exists. The first argument is true here; test25 passes false, which its header
         // describes as no-ttl.
         RelationshipRuntimeTestUtility.installRelationship(true, false,
            RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 312 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 313 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   public String test24RunMethod() {
      // data structures and variables used within method
      IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
      RelationshipInstance relationshipInstance = null;
      Participant[] retrieveResults = null;

      int instanceId = 0;
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      BusObj busObj = null;
      BusObj result = null;
      BusObj retValue = null;
      StringMessage sm = null;
      String elem1 = null;
      String elem2 = null;
      String elem3 = null;
      String elem4 = null;

      // New relationship instance
      try {
         busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
         busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
         busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,
            attrValue2);
         // Serialized once and reused for create, delete, lookup and activate, so every call
         // carries identical participant data.
         sm = busObj.getContent().toStringMessage();

         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            sm.toString());

         // retrieve should find new instance, verify value is there
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            relationshipInstance.instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 314 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // Two copies are compared: result is the business object from retrieveParticipants, and
         // retValue is rebuilt from the string stored in the created instance. Both must agree on
         // the key and non-key attributes.
         result = retrieveResults[0].getBusObj();
         retValue = ( Relationship.string2BusObj(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            relationshipInstance.participantInstances[0].
            participantDataObject));
         elem1 = retValue.getString(RelationshipRuntimeTestUtility.
            BASE_KEY_ATTR);
         elem2 = retValue.getString(RelationshipRuntimeTestUtility.
            BASE_NONKEY_ATTR);
         elem3 = result.getString(RelationshipRuntimeTestUtility.
            BASE_KEY_ATTR);
         elem4 = result.getString(RelationshipRuntimeTestUtility.
            BASE_NONKEY_ATTR);
         // The empty branch is the success case and falls through. A null attribute value on
         // retValue throws NullPointerException, which is reported as location 316.
         if (elem1.equals(elem3) && elem2.equals(elem4)) {
         }
         else {
            return new StringBuffer().append("Error at location: 315 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // Assigned only after the checks pass, unlike test23, which saves the id right after
         // creation. On any failure above, the method returns before instanceId is used.
         instanceId = relationshipInstance.instanceId;
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 316 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to delete
      try {
         // Same 2000 ms pause as in test23. Its interrupt location is distinct from the other
         // sleeps, so a failure string shows which pause was interrupted.
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 660 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         // The data argument must be the same serialized string used at creation. A freshly
         // serialized business object is not guaranteed to produce the same text.
         idlRelationshipServices.IdeleteASpecificParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString(),
            true);

         // retrieve should not find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         if (retrieveResults.length != 0) {
            return new StringBuffer().append("Error at location: 317 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 318 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         // As in test23, the participant must still be readable here with bit 0 of logicalState
         // set, even though retrieveParticipants no longer returns it.
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 319 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) != 1) {
            return new StringBuffer().append("Error at location: 320 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 321 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to activate
      try {
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 661 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());

         // retrieve should now find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 322 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 323 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         // Final state check. The instanceId must be unchanged, and bit 0 must now be clear after
         // the activation above.
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 324 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) == 1) {
            return new StringBuffer().append("Error at location: 325 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 326 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // test postamble
      return "SUCCESS";
   }

   public String test24CleanUp() {
      // test postamble
      try {
         // Uninstall relationship definition and business object definition
         RelationshipRuntimeTestUtility.unInstallRelationship();
         // Runs after unInstallRelationship, the reverse of the setup order. If the relationship
         // uninstall throws, the business object definition is left installed.
         RelationshipRuntimeTestUtility.unInstallBusObj();
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 327 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 328 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   //
   // ~ USE BO AS DATA TYPE
   //   * Participant has no active-state
   //   * Test with correct participant data object, and no-ttl
   //   * IcreateRelationshipInstance
   //   * retrieveParticipants
   //   * IdeleteASpecificParticipantInstance
   //   * IretrieveCurrentParticipantInstance
   //   * IactivateParticipantInstance
   //
   public String test25Setup() {
      // test preamble
      try {
         // Install business object and relationship definition
         RelationshipRuntimeTestUtility.installBusObj();
         // Differs from test24Setup only in the first argument, false instead of true. The header
         // describes this as the no-ttl case, but the run method still performs the same 2000 ms
         // pauses.
         RelationshipRuntimeTestUtility.installRelationship(false, false,
            RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 329 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 330 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   /**
    * Repeats test24RunMethod step for step against the definition installed with the first
    * argument false. Each check has its own location code, so results from the two tests can be
    * told apart.
    */
   public String test25RunMethod() {
      // data structures and variables used within method
      IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
      RelationshipInstance relationshipInstance = null;
      Participant[] retrieveResults = null;

      int instanceId = 0;
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      BusObj busObj = null;
      BusObj result = null;
      BusObj retValue = null;
      StringMessage sm = null;
      String elem1 = null;
      String elem2 = null;
      String elem3 = null;
      String elem4 = null;

      // New relationship instance
      try {
         busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
         busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
         busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,
            attrValue2);
         sm = busObj.getContent().toStringMessage();

         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            sm.toString());

         // retrieve should find new instance, verify value is there
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            relationshipInstance.instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 331 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         result = retrieveResults[0].getBusObj();
         // The stored participant data is parsed back into a business object so it can be compared
         // by attribute with the retrieved one. Comparing the raw objects is not used.
         retValue = ( Relationship.string2BusObj(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            relationshipInstance.participantInstances[0].
            participantDataObject));
         elem1 = retValue.getString(RelationshipRuntimeTestUtility.
            BASE_KEY_ATTR);
         elem2 = retValue.getString(RelationshipRuntimeTestUtility.
            BASE_NONKEY_ATTR);
         elem3 = result.getString(RelationshipRuntimeTestUtility.
            BASE_KEY_ATTR);
         elem4 = result.getString(RelationshipRuntimeTestUtility.
            BASE_NONKEY_ATTR);
         if (elem1.equals(elem3) && elem2.equals(elem4)) {
         }
         else {
            return new StringBuffer().append("Error at location: 332 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         instanceId = relationshipInstance.instanceId;
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 333 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to delete
      try {
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 662 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         idlRelationshipServices.IdeleteASpecificParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString(),
            true);

         // retrieve should not find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         // A non-empty result means the participant is still listed after the delete.
         if (retrieveResults.length != 0) {
            return new StringBuffer().append("Error at location: 334 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 335 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 336 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) != 1) {
            return new StringBuffer().append("Error at location: 337 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 338 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to activate
      try {
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 663 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());

         // retrieve should now find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         // Exactly one participant is expected after activation. Zero or more than one fails with
         // location 339.
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 339 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 340 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 341 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // Bit 0 must be clear after activation, as in the other two run methods.
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) == 1) {
            return new StringBuffer().append("Error at location: 342 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 343 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // test postamble
      return "SUCCESS";
   }

   /**
    * Same order as test24CleanUp: the relationship is removed before the business object, and a
    * failure in the first call skips the second.
    */
   public String test25CleanUp() {
      // test postamble
      try {
         // Uninstall relationship definition and business object definition
         RelationshipRuntimeTestUtility.unInstallRelationship();
         RelationshipRuntimeTestUtility.unInstallBusObj();
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 345 -- ").
            append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 346 -- ").
            append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   //
   // ~ USE BO AS DATA TYPE
   //
   public String test26Setup() {
      // test preamble
      try {
         // Install business object and relationship definition
         RelationshipRuntimeTestUtility.installBusObj();
         // Uses the same arguments as test25Setup, so the business object is installed before the
         // relationship definition that names it as its data type.
         RelationshipRuntimeTestUtility.installRelationship(false, false,
            RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 347 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 348 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }


	/**
	 * Setup, run and clean-up methods for cached relationship manager test cases.
	 * Each run method creates a relationship instance, deactivates and reactivates it,
	 * and checks the results, returning a status string.
	 */
    /***************************************************************************/
    /*----------------------------- Begin Test 26-----------------------------*/
    /***************************************************************************/
    public String test26RunMethod() {
        // This runs one full cycle: create, check, deactivate, check the deactivated list,
        // reactivate, then confirm the deactivated list query throws. The method returns "SUCCESS"
        // or the first failure, each with its own location code. Every code in this class is
        // unique, so a failure can be traced to one check. Keep new codes unique.
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String attrValue1 = "value1";
        String attrValue2 = "value2";
        RelationshipInstance relationshipInstance = null;
        RelationshipInstance[] relationshipInstanceArray = null;
        StringMessage sm = null;
        Participant[] retrieveResults;
        int instanceId;

        try {
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

            sm = busObj.getContent().toStringMessage();
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 349" + " -- Invalid result sets encountered.";
            }

            // Now read out instances and check key/non-key attribute equality
            //
            BusObj result = retrieveResults[0].getBusObj();
            // The participant data in the create result is turned back into a BusObj. It must
            // match the participant fetched from the store on both the key and the non-key
            // attribute.
            BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            // failure check #2
            if (!s1.equals(s3) || !s2.equals(s4)) {
                return "Error at location: 350" + " -- Invalid result sets encountered.";
            }

            // instanceId is assigned only here, at the end of the try. This compiles only because
            // every catch above returns, so the later blocks can rely on it. Removing a return
            // from a catch breaks definite assignment.
            instanceId = relationshipInstance.instanceId ;
        }catch (Exception e) {
            return "Error at location: 351" + " -- Unknown exception encountered: " + e.toString();
        }

        // At this point we've created an instance, and at least the cache has the
        // instance in it.  Pause briefly before deactivating it.
        try {
            // The steps must run in order, because deactivation, reactivation and both
            // deactivated-list checks all use the instanceId captured above. An interrupt during
            // the 2000 ms pause ends the run with 664.
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 664" + " -- Unknown exception encountered: " + e.toString();
        }

        // Now let's deactivate it
        try {
            // The same serialized string used at creation is passed again to select the
            // participant. After this call, retrieving by instanceId must return zero
            // participants.
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 0) {
                return "Error at location: 352" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 353" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            // Retrieve the deactivated instances to verify
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
            // Indexing [0] assumes the deactivated list is non-empty and that this instance comes
            // first. An empty array throws ArrayIndexOutOfBoundsException, which the catch below
            // reports as 356 rather than 354.
            if (relationshipInstanceArray[0].instanceId != instanceId) {
                return "Error at location: 354" + " -- Invalid result sets encountered.";
            }
            // Only the lowest bit of logicalState is tested, and other bits are ignored. A state
            // of 3 passes and a state of 2 fails with 355.
            if ((relationshipInstanceArray[0].participantInstances[0].logicalState & 1) != 1) {
                return "Error at location: 355" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 356" + " -- Unknown exception encountered: " + e.toString();
        }

        // Okay, re-activate the sucker
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 675" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            // After reactivation, the same instanceId must again yield exactly one participant.
            relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 357" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 358" + " -- Unknown exception encountered: " + e.toString();
        }

        // The instance was re-activated, so retrieving deactivated instances should now fail
        boolean exceptionedOut = false;
        try {
            // This is a negative check. Only ICwServerException counts as a pass. Any other
            // exception fails with 359, and a normal return, even with an empty array, fails with
            // 360.
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
        } catch (ICwServerException cwe) {
            exceptionedOut = true;
        } catch (Exception e) {
            return "Error at location: 359" + " -- Unknown exception encountered: " + e.toString();
        }
        if (!exceptionedOut) {
            return "Error at location: 360" + " -- A negative test case succeeded when it should have failed";
        }
        return "SUCCESS";
    }

    /**
     * The relationship is removed before the business object type it uses. If
     * unInstallRelationship throws, unInstallBusObj is skipped and the business object stays
     * installed. SUCCESS means both calls returned.
     */
    public String test26CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 361" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 362" + " -- Unknown exception encountered: " + e.toString();
        }
    }

    /***************************************************************************/
    /*----------------------------- End Test 26 ------------------------------*/
    /***************************************************************************/


    /***************************************************************************/
    /*----------------------------- Begin Test 27-----------------------------*/
    /***************************************************************************/
    public String test27Setup() {
        // The business object is installed first, because the relationship is installed with
        // BASE_BO_NAME as its participant type. Clean-up removes them in the reverse order. If
        // installBusObj throws, no relationship is installed.
        try {
            RelationshipRuntimeTestUtility.installBusObj();
            RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 363" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 364" + " -- Unknown exception encountered: " + e.toString();
        }
    }

    /**
     * This is the same cycle as test26RunMethod, using the relationship installed by test27Setup.
     * It differs only in its location codes, 365 to 376 and 676 to 677.
     */
    public String test27RunMethod() {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String attrValue1 = "value1";
        String attrValue2 = "value2";
        RelationshipInstance relationshipInstance = null;
        RelationshipInstance[] relationshipInstanceArray = null;
        StringMessage sm = null;
        Participant[] retrieveResults;
        int instanceId;

        try {
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

            sm = busObj.getContent().toStringMessage();
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 365" + " -- Invalid result sets encountered.";
            }

            // Now read out instances and check key/non-key attribute equality
            //
            BusObj result = retrieveResults[0].getBusObj();
            // The participant data from the create result is deserialized for the same key and
            // non-key comparison as in test 26.
            BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            // failure check #2
            if (!s1.equals(s3) || !s2.equals(s4)) {
                return "Error at location: 366" + " -- Invalid result sets encountered.";
            }

            instanceId = relationshipInstance.instanceId ;

        }catch (Exception e) {
            return "Error at location: 367" + " -- Unknown exception encountered: " + e.toString();
        }

        // At this point we've created an instance, and at least the cache has the
        // instance in it.  Pause briefly before deactivating it.
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 676" + " -- Unknown exception encountered: " + e.toString();
        }

        // Now let's deactivate it
        try {
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 0) {
                return "Error at location: 368" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 369" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            // Retrieve the deactivated instances to verify
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
            // This assumes at least one deactivated instance, with this one first. An empty result
            // is reported as 372 by the catch.
            if (relationshipInstanceArray[0].instanceId != instanceId) {
                return "Error at location: 370" + " -- Invalid result sets encountered.";
            }
            if ((relationshipInstanceArray[0].participantInstances[0].logicalState & 1) != 1) {
                return "Error at location: 371" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 372" + " -- Unknown exception encountered: " + e.toString();
        }

        // Okay, re-activate the sucker
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 677" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 373" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 374" + " -- Unknown exception encountered: " + e.toString();
        }

        // The instance was re-activated, so retrieving deactivated instances should now fail
        boolean exceptionedOut = false;
        try {
            // Only ICwServerException means success here. A normal return fails with 376.
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
        } catch (ICwServerException cwe) {
            exceptionedOut = true;
        } catch (Exception e) {
            return "Error at location: 375" + " -- Unknown exception encountered: " + e.toString();
        }
        if (!exceptionedOut) {
            return "Error at location: 376" + " -- A negative test case succeeded when it should have failed";
        }
        return "SUCCESS";

    }

    /**
     * The relationship is uninstalled before the business object. A failure in the first call
     * leaves the business object installed.
     */
    public String test27CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 377" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 378" + " -- Unknown exception encountered: " + e.toString();
        }
    }
    /***************************************************************************/
     /*----------------------------- End Test 27 ------------------------------*/
     /***************************************************************************/


    /**
     * test 28
     */
     public String test28Setup() {
        // The participant type here is "CwSimpleDataType", so no business object is installed.
        // test28CleanUp removes only the relationship.
        try {
            RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 379" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 380" + " -- Unknown exception encountered: " + e.toString();
        }
     }

     /**
      * This is the same cycle as test 26, but the participant data is a plain string, not a
      * serialized BusObj. The string is compared directly, without string2BusObj.
      */
     public String test28RunMethod() {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String stringData = "string data";
        RelationshipInstance relationshipInstance = null;
        RelationshipInstance[] relationshipInstanceArray = null;
        int instanceId;
        Participant[] retrieveResults;

        try {
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
            // Unlike tests 26 and 27, instanceId is set right after creation. This is still safe
            // because the catch returns.
            instanceId = relationshipInstance.instanceId;
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

            // A count other than 1 fails with 381. A single participant whose string differs from
            // the created data fails with 382.
            if (retrieveResults.length == 1) {
                // s1.equals throws on a null string, and the catch reports that as 383.
                String s1 = retrieveResults[0].getString();
                String s2 = relationshipInstance.participantInstances[0].participantDataObject;
                if (!s1.equals(s2)) {
                    return "Error at location: 382" + " -- Invalid result sets encountered.";
                }
            } else {
                return "Error at location: 381" + " -- Invalid result sets encountered.";
            }

        } catch (Exception e) {
            return "Error at location: 383" + " -- Unknown exception encountered: " + e.toString();
        }

        // At this point we've created an instance, and at least the cache has the
        // instance in it.  Pause briefly before deactivating it.
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 678" + " -- Unknown exception encountered: " + e.toString();
        }

        // Now let's deactivate it
        try {
            // The same string passed at creation identifies the participant being deactivated.
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData, true);

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 0) {
                return "Error at location: 384" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 385" + " -- Unknown exception encountered: " + e.toString();
        }


        try {
            // Retrieve the deactivated instances to verify
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
            // An empty deactivated list throws here and is reported as 388, not 386.
            if (relationshipInstanceArray[0].instanceId != instanceId) {
                return "Error at location: 386" + " -- Invalid result sets encountered.";
            }
            // As in test 26, only the lowest bit of logicalState must be set after deactivation.
            if ((relationshipInstanceArray[0].participantInstances[0].logicalState & 1) != 1) {
                return "Error at location: 387" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 388" + " -- Unknown exception encountered: " + e.toString();
        }

        // Okay, re-activate the sucker
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 679" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            // The reactivated instance must again be retrievable by the same instanceId.
            relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 389" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 390" + " -- Unknown exception encountered: " + e.toString();
        }

        // The instance was re-activated, so retrieving deactivated instances should now fail
        boolean exceptionedOut = false;
        try {
            // This negative check passes only on ICwServerException. A normal return fails with
            // 392.
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
        } catch (ICwServerException cwe) {
            exceptionedOut = true;
        } catch (Exception e) {
            return "Error at location: 391" + " -- Unknown exception encountered: " + e.toString();
        }
        if (!exceptionedOut) {
            return "Error at location: 392" + " -- A negative test case succeeded when it should have failed";
        }
        return "SUCCESS";

     }

     /**
      * Only the relationship is uninstalled, because test28Setup installed no business object.
      */
     public String test28CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 393" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 394" + " -- Unknown exception encountered: " + e.toString();
        }
     }


     /***************************************************************************/
     /*----------------------------- Begin Test 29 ----------------------------*/
     /***************************************************************************/

     public String test29Setup() {
        // This matches test28Setup, installing the relationship over "CwSimpleDataType" with no
        // business object.
        try {
            RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 395" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 396" + " -- Unknown exception encountered: " + e.toString();
        }
     }


	/**
	 * Setup, run and cleanup methods for the cached relationship manager tests, which create,
	 * retrieve, and delete relationship instances and check the results against expected values.
	 */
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


	/**
	 * Each method returns "SUCCESS" or an "Error at location: N -- ..." string, and every exception is
	 * caught and turned into such a string, so none escapes to the caller. The location numbers are
	 * all distinct, so a failure string points to exactly one check; new checks need numbers not
	 * already used.
	 */
/**
 * Runs create, retrieve by id, delete, then a retrieve that must fail, all on one simple-data
 * participant. Each stage returns at its first mismatch, so later stages only run on a state that
 * passed the earlier checks.
 */
public String test32RunMethod()
	{

	// Simple data type test

	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

	String stringData = new String("string data");

	RelationshipInstance relationshipInstance = null;
	Participant retrieveResults[] = null;
	int instanceId;



	//
	// Create
	//

	try
		{
		// The returned instance carries the cached copy of the participant data. The checks below
		// compare it with what Relationship.retrieveParticipants returns for the same instance id.
		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, stringData );
		// instanceId is assigned inside the try, but every catch returns. That is what lets the
		// later blocks read it as definitely assigned.
		instanceId = relationshipInstance.instanceId;
		
		retrieveResults = Relationship.retrieveParticipants( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId );

		if	( retrieveResults.length != 1 ) return "Error at location: 439 -- Invalid result sets encountered.";

		String retValue = retrieveResults[0].getString();
		// Assumes at least one participant instance. An empty array throws here, and the catch
		// below reports it as location 441.
		String cacheValue = relationshipInstance.participantInstances[0].participantDataObject;

		if	( !retValue.equals(cacheValue) ) return "Error at location: 440 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 441 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Retrieve
	//

	try
		{
		// Passes the same string that was used at creation, so the cached entry can be matched by
		// id and data.
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, stringData );

		if	( relationshipInstance.instanceId != instanceId ) return "Error at location: 442 -- Invalid result sets encountered.";
		
		String cacheValue = relationshipInstance.participantInstances[0].participantDataObject;

		if	( !stringData.equals(cacheValue) ) return "Error at location: 443 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 444 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Delete
	//

	try
		{
		// Must use the same instance id and data as creation so that this exact participant is
		// deleted. The check below expects no participants left for the id.
		idlRelationshipServices.IdeleteASpecificParticipantInstance( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, stringData, true );

		retrieveResults = Relationship.retrieveParticipants( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId );

		if	( retrieveResults.length != 0 ) return "Error at location: 445 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 446 -- Unknown exception encountered: " + e.toString() );
		}

	boolean exceptionedOut = false;

	//
	// test behavior after delete
	//

	try
		{
		// Negative case: after the delete, this lookup must throw ICwServerException. Returning
		// normally fails at 448, and any other exception type fails at 447.
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, stringData );
		}
	catch ( ICwServerException cwe )
		{
		exceptionedOut = true;
		}
	catch ( Exception e )
		{
		return( "Error at location: 447 -- Unknown exception encountered: " + e.toString() );
		}

	if	( !exceptionedOut ) return "Error at location: 448 -- A negative test case succeeded when it should have failed";

	//
	// successfully completed
	//

	return "SUCCESS";
	}


public String test32CleanUp()
	{
	try
		{
		// RelationshipRuntimeUtilityException is caught ahead of the general handler, so utility
		// failures get their own location.
		RelationshipRuntimeTestUtility.unInstallRelationship();
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 449 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 450 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}




public String test33Setup()
	{
	try
		{
		RelationshipRuntimeTestUtility.installBusObj();
		// The relationship is installed with BASE_BO_NAME, so the business object is installed
		// first.
		RelationshipRuntimeTestUtility.installRelationship( true, false, BASE_BO_NAME, true, true );
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 451 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 452 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}

/**
 * Same create, retrieve, delete and retrieve-after-delete sequence as test32, but with a business
 * object serialized to a string as the participant.
 */
public String test33RunMethod()
	{
	// BO test

	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

	String attrValue1 = "value1";
	String attrValue2 = "value2";

	RelationshipInstance relationshipInstance = null;
	Participant retrieveResults[] = null;
	BusObj retValue, result;
	int instanceId;
	StringMessage sm = null;
	try
		{

		BusObj busObj = new BusObj(BASE_BO_NAME);
		busObj.set(BASE_KEY_ATTR, attrValue1);
		busObj.set(BASE_NONKEY_ATTR, attrValue2);

		// sm is the single serialized form of busObj. The create, retrieve and delete calls below
		// all pass sm.toString(), so they refer to the same participant data.
		sm = busObj.getContent().toStringMessage();

		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, sm.toString());

		retrieveResults = Relationship.retrieveParticipants( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId );

		if	( retrieveResults.length != 1 ) return "Error at location: 453 -- Invalid result sets encountered.";

		result = retrieveResults[0].getBusObj();

		// Parses the cached string back into a business object. Key and non-key attributes are
		// compared with the object from retrieveParticipants, not with busObj itself.
		retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

		String a, b, c, d;
		a = retValue.getString(BASE_KEY_ATTR);
		b = retValue.getString(BASE_NONKEY_ATTR);
		c = result.getString(BASE_KEY_ATTR);
		d = result.getString(BASE_NONKEY_ATTR);

		if	( !a.equals(c) || !b.equals(d) ) return "Error at location: 454 -- Invalid result sets encountered.";

		// Assigned only after every check in this block has passed. Any earlier exit returns, so
		// later blocks see a value. result is definitely assigned in the same way.
		instanceId = relationshipInstance.instanceId;
		}
	catch ( Exception e )
		{
		return( "Error at location: 455 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Retrieve recently created object
	//

	try
		{
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString() );

		if	( relationshipInstance.instanceId != instanceId ) return "Error at location: 456 -- Invalid result sets encountered.";

		retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

		String a, b, c, d;
		a = retValue.getString(BASE_KEY_ATTR);
		b = retValue.getString(BASE_NONKEY_ATTR);
		// Compares with result from the create stage, so it checks that the by-id retrieve returns
		// the same attribute values the database returned after creation.
		c = result.getString(BASE_KEY_ATTR);
		d = result.getString(BASE_NONKEY_ATTR);

		if	( !a.equals(c) || !b.equals(d) ) return "Error at location: 457 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 458 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Delete
	//

	try
		{
		idlRelationshipServices.IdeleteASpecificParticipantInstance( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString(), true );

		retrieveResults = Relationship.retrieveParticipants( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId );

		if	( retrieveResults.length != 0 ) return "Error at location: 459 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 460 -- Unknown exception encountered: " + e.toString() );
		}
	
	// 
	// test behavior after delete
	//

	boolean exceptionedOut = false;
	
	try
		{
		// Negative case: an ICwServerException is the expected outcome. Normal return fails at
		// 462, and any other exception type fails at 461.
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString() );
		}
	catch ( ICwServerException cwe )
		{
		exceptionedOut = true;
		}
	catch ( Exception e )
		{
		return( "Error at location: 461 -- Unknown exception encountered: " + e.toString() );
		}

	if	( !exceptionedOut ) return "Error at location: 462 -- A negative test case succeeded when it should have failed";

	//
	// successfully completed
	//

	return "SUCCESS";
	}

public String test33CleanUp()
	{
	try
		{
		// The relationship is removed before the business object it was installed with. If the
		// first call throws, unInstallBusObj is skipped and the failure is reported.
		RelationshipRuntimeTestUtility.unInstallRelationship();
		RelationshipRuntimeTestUtility.unInstallBusObj();
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 463 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 464 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}


public String test34Setup()
	{
	try
		{
		RelationshipRuntimeTestUtility.installBusObj();
		// Same as test33Setup except the first argument is false. test34RunMethod repeats test33's
		// sequence, so any difference in outcome comes from this setting.
		RelationshipRuntimeTestUtility.installRelationship( false, false, BASE_BO_NAME, true, true );
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 465 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 466 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}


public String test34RunMethod()
	{
	// BO test

	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

	String attrValue1 = "value1";
	String attrValue2 = "value2";

	RelationshipInstance relationshipInstance = null;
	Participant retrieveResults[] = null;
	BusObj retValue, result;
	int instanceId;
	StringMessage sm = null;
	try
		{

		BusObj busObj = new BusObj(BASE_BO_NAME);
		busObj.set(BASE_KEY_ATTR, attrValue1);
		busObj.set(BASE_NONKEY_ATTR, attrValue2);

		sm = busObj.getContent().toStringMessage();

		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, sm.toString());

		// Read right after creation, unlike test33, where it is taken at the end of the block.
		instanceId = relationshipInstance.instanceId;
		
		retrieveResults = Relationship.retrieveParticipants( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId );

		if	( retrieveResults.length != 1 ) return "Error at location: 467 -- Invalid result sets encountered.";

		result = retrieveResults[0].getBusObj();

		retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

		String a, b, c, d;
		a = retValue.getString(BASE_KEY_ATTR);
		b = retValue.getString(BASE_NONKEY_ATTR);
		c = result.getString(BASE_KEY_ATTR);
		d = result.getString(BASE_NONKEY_ATTR);

		if	( !a.equals(c) || !b.equals(d) ) return "Error at location: 468 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 469 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Retrieve recently created object
	//

	try
		{
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString() );

		if	( relationshipInstance.instanceId != instanceId ) return "Error at location: 470 -- Invalid result sets encountered.";

		retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

		String a, b, c, d;
		a = retValue.getString(BASE_KEY_ATTR);
		b = retValue.getString(BASE_NONKEY_ATTR);
		c = result.getString(BASE_KEY_ATTR);
		d = result.getString(BASE_NONKEY_ATTR);

		if	( !a.equals(c) || !b.equals(d) ) return "Error at location: 471 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 472 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Delete
	//

	try
		{
		idlRelationshipServices.IdeleteASpecificParticipantInstance( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString(), true );

		retrieveResults = Relationship.retrieveParticipants( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId );

		if	( retrieveResults.length != 0 ) return "Error at location: 473 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 474 -- Unknown exception encountered: " + e.toString() );
		}

	// 
	// test behavior after delete
	//

	boolean exceptionedOut = false;
	
	try
		{
		relationshipInstance = idlRelationshipServices.IretrieveParticipantByID( BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, sm.toString() );
		}
	catch ( ICwServerException cwe )
		{
		exceptionedOut = true;
		}
	catch ( Exception e )
		{
		return( "Error at location: 475 -- Unknown exception encountered: " + e.toString() );
		}

	if	( !exceptionedOut ) return "Error at location: 476 -- A negative test case succeeded when it should have failed";

	//
	// successfully completed
	//

	return "SUCCESS";
	}

public String test34CleanUp()
	{
	try
		{
		RelationshipRuntimeTestUtility.unInstallRelationship();
		RelationshipRuntimeTestUtility.unInstallBusObj();
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 477 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 478 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}


public String test35Setup()
	{
	try
		{
		
		// Installs no business object and passes the type name "CwSimpleDataType" as a literal,
		// not a BASE_ constant.
		RelationshipRuntimeTestUtility.installRelationship( true, false, "CwSimpleDataType", true, true );
		}
	catch ( RelationshipRuntimeUtilityException rrue )
		{
		return( "Error at location: 479 -- Test utility service exception encountered: " + rrue.toString() );
		}
	catch ( Exception e )
		{
		return( "Error at location: 480 -- Unknown exception encountered: " + e.toString() );
		}

	return "SUCCESS";
	}

/**
 * Like test32, but the retrieve stages look up instances by relationship and role name, without an
 * instance id.
 */
public String test35RunMethod()
	{
	// simple data type test
	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

	String stringData = new String("string data");

	RelationshipInstance relationshipInstance = null;
	Participant retrieveResults[] = null;
	int instanceId;

	RelationshipInstance relationshipInstanceArray[] = null;
	//
	// Create
	//

	try
		{
		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, stringData );

		instanceId = relationshipInstance.instanceId;

		retrieveResults = Relationship.retrieveParticipants( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId );

		if	( retrieveResults.length != 1 ) return "Error at location: 481 -- Invalid result sets encountered.";

		String a, b;
		a = retrieveResults[0].getString();
		b = relationshipInstance.participantInstances[0].participantDataObject;

		if	( !a.equals(b) ) return "Error at location: 482 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 483 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Retrieve
	//

	try
		{
		// Expects the new instance at index 0 of the returned array. An empty array throws, and
		// the catch reports it as location 486.
		relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME );

		if	( relationshipInstanceArray[0].instanceId != instanceId ) return "Error at location: 484 -- Invalid result sets encountered.";

		String b;
		b = relationshipInstanceArray[0].participantInstances[0].participantDataObject;

		if	( !stringData.equals(b) ) return "Error at location: 485 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 486 -- Unknown exception encountered: " + e.toString() );
		}

	//
	// Delete
	//

	try
		{
		idlRelationshipServices.IdeleteASpecificParticipantInstance( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId, stringData, true );

		retrieveResults = Relationship.retrieveParticipants( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, instanceId );

		if	( retrieveResults.length != 0 ) return "Error at location: 487 -- Invalid result sets encountered.";
		}
	catch ( Exception e )
		{
		return( "Error at location: 488 -- Unknown exception encountered: " + e.toString() );
		}

	boolean exceptionedOut = false;

	//
	// test behavior after delete
	//

	try
		{
		// After the delete, the lookup by name must throw ICwServerException. Getting back an
		// empty array without an exception counts as a failure at 490.
		relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName( BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME );
		}
	catch ( ICwServerException cwe )
		{
		exceptionedOut = true;
		}
	catch ( Exception e )
		{
		return( "Error at location: 489 -- Unknown exception encountered: " + e.toString() );
		}

	if	( !exceptionedOut ) return "Error at location: 490 -- A negative test case succeeded when it should have failed";

	//
	// successfully completed
	//

	return "SUCCESS";
	}


	/**
	 * Each test method reports through its return value instead of throwing. It returns "SUCCESS" on a
	 * pass, and otherwise a message with a location number. Location numbers rise through the file
	 * (491 to 536 here), one per return, so a failure message points to exactly one check. Keep any
	 * new ones unique.
	 */
	//test35CleanUp(): Uninstall the relationship.
	public String test35CleanUp()
	{
		// Only the relationship is uninstalled here. Unlike test36CleanUp, unInstallBusObj is not
		// called.
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 491 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 492 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	//test36Setup(): Install the business object and relationship
	public String test36Setup()
	{
		//First install the business object, then install the relationship on it.

		try
		{
			// The business object goes in first because the relationship is installed on
			// BASE_BO_NAME.
			RelationshipRuntimeTestUtility.installBusObj();
			// The first argument is true here. test37Setup is the same except for false in that
			// position, so tests 36 and 37 run the same body under those two settings.
			RelationshipRuntimeTestUtility.installRelationship(true, false,
					RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 493 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 494 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test36RunMethod(): Positive and negative test cases for a relationship def
	//  on a business object.
	public String test36RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		StringMessage sm = null;
		BusObj result = null;
		Participant[] retrieveResults = null;
		int instanceId;

		try
		{
			//create a new busObj and use it to create a new relationship instance.
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);

			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			// The serialized content is kept in sm because the delete step later must pass the
			// same string that created the instance.
			sm = busObj.getContent().toStringMessage();

			relationshipInstance =
				idlRelationshipServices.IcreateRelationshipInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					sm.toString());

			//Using Relationship.retrieveParticipants, retrieve the participant by its relationship name and
			//  instance id and verify this is the one that we expect.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId);

			// Retrieval is by the new instance id, so exactly one participant is expected. Zero or
			// several both fail at 495.
			if(retrieveResults.length != 1)
			{
				return "Error at location: 495 -- Invalid result sets encountered.";
			}
			result = retrieveResults[0].getBusObj();
			// The participant data returned by the create call is turned back into a business
			// object. It is then compared attribute by attribute with what retrieveParticipants
			// gave back. A null value in s1 or s2 throws a NullPointerException, reported at 497.
			BusObj retValue =
					Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																		relationshipInstance.participantInstances[0].participantDataObject);
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if (!s1.equals(s3) || !s2.equals(s4))
			{
				return "Error at location: 496 -- Invalid result sets encountered." ;
			}

			//Save this instance id for use in later tests.
			instanceId = relationshipInstance.instanceId;
		}
		catch(Exception e)
		{
			return "Error at location: 497 -- Unknown exception encountered: " + e.toString();
		}

		// This block uses result and instanceId from the first block. Every failure path there
		// returns, so both are assigned whenever execution gets here.
		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveParticipantInstanceByName(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// Only the first instance returned for the role is checked, so the one just created
			// must come back first. An empty array throws ArrayIndexOutOfBoundsException, reported
			// at 500.
			if (relationshipInstanceArray[0].instanceId != instanceId)
				return "Error at location: 498 -- Invalid result sets encountered." ;
			BusObj retValue =
					Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																		relationshipInstanceArray[0].participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if (!s1.equals(s3) || !s2.equals(s4))
			{
				return "Error at location: 499 -- Invalid result sets encountered." ;
			}
		}
		catch(Exception e)
		{
			return "Error at location: 500 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// The delete uses the same instance id and serialized content that were used at
			// creation.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString(),
				true);

			//Verify that the instance is no longer in the database.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						instanceId);

			// Querying the deleted id must now return an empty array rather than throw.
			if(retrieveResults.length != 0)
			{
				return "Error at location: 501 -- Invalid result sets encountered.";
			}

		}
		catch(Exception e)
		{
			return "Error at location: 502 -- Unknown exception encountered: " + e.toString();
		}

		// Negative case: with the only instance deleted, retrieving by name must throw
		// ICwServerException. Any other exception fails at 503. A normal return, even with an
		// empty array, fails at 504.
		boolean exceptionedOut = false;
		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveParticipantInstanceByName(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 503 -- Unknown exception encountered: " + e.toString();
		}

		if(!exceptionedOut)
		{
			return "Error at location: 504 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";
	}

	//test36CleanUp(): Uninstall the relationship and the business object
	public String test36CleanUp()
	{
		try
		{
			// Reverse of the setup order: the relationship is removed before the business object
			// it was installed on. If the first call throws, the business object stays installed.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 505 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 506 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	//test37Setup(): Install the business object and relationship
	public String test37Setup()
	{
		//First install the business object, then install the relationship on it.

		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			// Same as test36Setup except for false as the first argument.
			RelationshipRuntimeTestUtility.installRelationship(false, false,
					RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 507 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 508 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test37RunMethod(): Positive and negative test cases for a relationship def
	//  on a business object.
	public String test37RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		StringMessage sm = null;
		BusObj result = null;
		Participant[] retrieveResults = null;
		int instanceId;

		try
		{
			//create a new busObj and use it to create a new relationship instance.
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);

			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			sm = busObj.getContent().toStringMessage();

			relationshipInstance =
				idlRelationshipServices.IcreateRelationshipInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					sm.toString());

			//Save this instance id for use in later tests.
			instanceId = relationshipInstance.instanceId;

			//Using Relationship.retrieveParticipants, retrieve the participant by its relationship name and
			//  instance id and verify this is the one that we expect.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
			{
				return "Error at location: 509 -- Invalid result sets encountered.";
			}
			result = retrieveResults[0].getBusObj();

			BusObj retValue =
					Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																		relationshipInstance.participantInstances[0].participantDataObject);
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if (!s1.equals(s3) || !s2.equals(s4))
			{
				return "Error at location: 510 -- Invalid result sets encountered." ;
			}
		}
		catch(Exception e)
		{
			return "Error at location: 511 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveParticipantInstanceByName(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			if (relationshipInstanceArray[0].instanceId != instanceId)
				return "Error at location: 512 -- Invalid result sets encountered." ;

			BusObj retValue =
					Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																		relationshipInstanceArray[0].participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if (!s1.equals(s3) || !s2.equals(s4))
			{
				return "Error at location: 513 -- Invalid result sets encountered." ;
			}
		}
		catch(Exception e)
		{
			return "Error at location: 514 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			idlRelationshipServices.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString(),
				true);

			//Verify that the instance is no longer in the database.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						instanceId);

			if(retrieveResults.length != 0)
			{
				return "Error at location: 515 -- Invalid result sets encountered.";
			}

		}
		catch(Exception e)
		{
			return "Error at location: 516 -- Unknown exception encountered: " + e.toString();
		}

		boolean exceptionedOut = false;
		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveParticipantInstanceByName(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 517 -- Unknown exception encountered: " + e.toString();
		}

		if(!exceptionedOut)
		{
			return "Error at location: 518 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";
	}

	//test37CleanUp(): Uninstall the relationship and the business object
	public String test37CleanUp()
	{
		try
		{
			// Same order and consequence as test36CleanUp: if the relationship uninstall throws,
			// the business object is left installed.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 519 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 520 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	//test38Setup(): Install the relationship based on the "CwSimpleDataType" string.
	public String test38Setup()
	{
		try
		{
			// No business object is installed for this test. The relationship goes on the
			// "CwSimpleDataType" type name and participants are plain strings, so test38CleanUp
			// only uninstalls the relationship.
			RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 521 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 522 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test38RunMethod(): Positive and negative test cases for a relationship def
	//  with a data type of "CwSimpleDataType"
	public String test38RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String stringData = "string data";
		String stringData2 = "string data2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		Participant[] retrieveResults = null;

		int instanceId1, instanceId2;

		try
		{
			//create a new relationship instance.
			relationshipInstance =
				idlRelationshipServices.IcreateRelationshipInstance(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					stringData);

			//Save this instance id for use in later tests.
			instanceId1 = relationshipInstance.instanceId;

			//create a second new relationship instance.
			relationshipInstance =
				idlRelationshipServices.IcreateRelationshipInstance(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					stringData2);

			//Save this instance id for use in later tests.
			instanceId2 = relationshipInstance.instanceId;

			//Using Relationship.retrieveParticipants, retrieve the participants by their relationship name
			//  and verify this is what we expect.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// Exactly two participants are expected, the two just created. Any participant left
			// over under this definition and role makes this fail at 523.
			if(retrieveResults.length != 2)
			{
				return "Error at location: 523 -- Invalid result sets encountered.";
			}

			// Only the first participant is checked, and it must equal stringData. This assumes
			// results come back in creation order.
			String s1 = retrieveResults[0].getString();

			if (!s1.equals(stringData))
			{
				return "Error at location: 524 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 525 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);

			// Instances must come back in creation order, instanceId1 at index 0 and instanceId2
			// at index 1. Fewer than two elements throws, reported at 528.
			if (relationshipInstanceArray[0].instanceId != instanceId1
			 || relationshipInstanceArray[1].instanceId != instanceId2)
				return "Error at location: 526 -- Invalid result sets encountered." ;

			// Only the first instance's first participant is compared. stringData2 is not checked
			// here.
			String s2 = relationshipInstanceArray[0].participantInstances[0].participantDataObject;

			if (!stringData.equals(s2))
			{
				return "Error at location: 527 -- Invalid result sets encountered." ;
			}
		}
		catch(Exception e)
		{
			return "Error at location: 528 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// Both instances are deleted, each with the string it was created with. The check
			// below covers the whole role, so either one remaining fails at 529.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId1,
				stringData,
				true);

			idlRelationshipServices.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId2,
				stringData2,
				true);

			//Verify that the instances are no longer in the database.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			if(retrieveResults.length != 0)
			{
				return "Error at location: 529 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 530 -- Unknown exception encountered: " + e.toString();
		}

		// Same negative case as in test36RunMethod, but the lookup is by relationship name only.
		// With both instances gone, IretrieveRelationshipInstancesByName must throw
		// ICwServerException. Another exception fails at 531, and a normal return fails at 532.
		boolean exceptionedOut = false;
		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 531 -- Unknown exception encountered: " + e.toString();
		}

		if(!exceptionedOut)
		{
			return "Error at location: 532 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";
	}

	//test38CleanUp(): Uninstall the relationship.
	public String test38CleanUp()
	{
		try
		{
			// Only the relationship is uninstalled, matching test38Setup, which installed no
			// business object.
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 533 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 534 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	//test39Setup(): Install the business object and relationship
	public String test39Setup()
	{
		//First install the business object, then install the relationship on it.

		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			// Same arguments as test36Setup.
			RelationshipRuntimeTestUtility.installRelationship(true, false,
					RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 535 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 536 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}


	/**
	 * Each test N has a Setup, RunMethod and CleanUp method. None of them throws: each returns
	 * "SUCCESS" or an "Error at location: <n>" string, and the number <n> is different at every return
	 * point so a failure can be traced to one check. Run methods expect Setup to have installed the
	 * business object and relationship definitions.
	 */
	///// cache specific negative test case /////
	// create data BusObj relationship, attempt to retrieve the participant of the
	// relationship after it has been deleted using IdeleteASpecificParticipantInstance;
	// do this for multiple instances of a relationship
	// craft both positive and negative test cases
	public String test39RunMethod()
	{
		// instantiate the server-side IDL API
		IdlRelationshipServices idlRelationshipServices;
		idlRelationshipServices = new IdlRelationshipServices();

		// base BO specific locals
		String attrValue1,
				attrValue2,
				attrValue3,
				attrValue4;
		attrValue1 = "value1";
		attrValue2 = "value2";
		attrValue3 = "value3";
		attrValue4 = "value4";

		// misc. locals
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;

		// Both messages are kept past the create phase because the delete calls pass the same
		// serialized content to pick the participant to remove.
		StringMessage stringMessage1 = null;
		StringMessage stringMessage2 = null;

		// These are left uninitialized on purpose. Java accepts the reads in later blocks only
		// because every catch of the first try returns. If a catch stopped returning, those reads
		// would no longer compile.
		int instanceId1;
		Participant[] retrieveResults;
		BusObj result0;
		int instanceId2;
		BusObj result1;

		///// CREATE 2 RELATIONSHIP DATA INSTANCES /////
		// positive test case - check the contents of the created relationship instance
		try
		{
			// use the content of one BusObj to get a Data PDO, then change its
			// attribute values to get a second, different Data PDO

			// create a BusObj first
			BusObj busObj;
			busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);

			// Serialize before the attributes are overwritten for the second object, so
			// stringMessage1 holds value1/value2.
			stringMessage1 = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringMessage1.toString());

			// Save the id now because relationshipInstance is replaced by the second create below.
			instanceId1 = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.instanceId);
			// The length check guards the [0] index below. Any count other than one is treated as
			// a failure.
			if(retrieveResults.length != 1)
				return "Error at location: 537 -- Invalid result sets encountered.";

			result0 = retrieveResults[0].getBusObj();

			// compare the attribute values of the created instance's participant
			// with those of the retrieved participant
			BusObj retValue;
			// Decode the participant data string carried in the returned instance back into a
			// BusObj, so it can be compared attribute by attribute with the retrieved participant.
			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result0.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 538 -- Invalid result sets encountered.";

			// second object

			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue3);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue4);

			// busObj was changed in place to value3/value4, so this message and the second
			// participant differ from the first in both key and non-key values.
			stringMessage2 = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringMessage2.toString());

			instanceId2 = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
				return "Error at location: 605 -- Invalid result sets encountered.";

			result1 = retrieveResults[0].getBusObj();

			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);

			s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s4 = result1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 606 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			// Any exception from create, retrieve or decode ends the test here. Later phases never
			// run with unset ids.
			return "Error at location: 539 -- Unknown exception encountered: " + e.toString();
		}

		///// RETRIEVE BOTH RELATIONSHIP DATA INSTANCES /////
		try
		{
			// retrieves all instances of the relationship
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
			if( (relationshipInstanceArray[0].instanceId != instanceId1     && relationshipInstanceArray[1].instanceId != instanceId2) )
				return "Error at location: 540 -- Invalid result sets encountered.";

			BusObj retValue;
			// Index 0 is compared with result0 and index 1 with result1. This assumes instances
			// come back in creation order.
			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[0].participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result0.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 541 -- Invalid result sets encountered.";

			// second object

			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[1].participantInstances[0].participantDataObject);

			s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s4 = result1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 607 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 542 -- Unknown exception encountered: " + e.toString();
		}

		///// CHECK CACHE /////
		// negative test case - after both participants are deleted using
		// IdeleteASpecificParticipantInstance, no participants may be retrieved
		// and retrieving the relationship instances must fail

		try
		{
			// deletes the first relationship instance
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1,
				stringMessage1.toString(), true);

			// delete the second relationship instance
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2,
				stringMessage2.toString(), true);

			// retrieve the participants of the role - none should be left, as there
			// has been a delete operation executed on both instances
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			// This retrieve gives no instance id, so it covers the whole role. Zero is expected
			// only if no other instance of this role exists when the test runs.
			if(retrieveResults.length != 0)
				return "Error at location: 543 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 544 -- Unknown exception encountered: " + e.toString();
		}

		// Only ICwServerException counts as the expected failure. Any other exception returns
		// location 545 instead.
		boolean exceptionedOut = false;
		try
		{
			// retrieve both instances
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 545 -- Unknown exception encountered: " + e.toString();
		}

		// Reaching here without an exception means the deleted instances were still returned by
		// name.
		if( !exceptionedOut )
			return "Error at location: 546 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";
	}

    /**
     * Removes the relationship before the business object, the reverse of the install order. The
     * relationship is installed with the business object name.
     */
    public String test39CleanUp()
	{
		try
		{
			// unInstall sequence
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			// The utility's own exception is caught first so it is reported apart from any other
			// error.
			return "Error at location: 547 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 548 -- Unknown exception encountered: " + e.toString();
		}
	}

	/**
	 * Installs the business object first because installRelationship is given BASE_BO_NAME as the
	 * participant type.
	 */
	public String test40Setup()
	{
		try
		{
			// install sequence
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(false,false,RelationshipRuntimeTestUtility.BASE_BO_NAME,true,true);
			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 549 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 550 -- Unknown exception encountered: " + e.toString();
		}
	}

	///// cache specific negative test case /////
	// create data BusObj relationship, attempt to retrieve the participant of the
	// relationship after it has been deleted using IdeleteASpecificParticipantInstance;
	// craft both positive and negative test cases
	public String test40RunMethod()
	{
		// instantiate the server-side IDL API
		IdlRelationshipServices idlRelationshipServices;
		idlRelationshipServices = new IdlRelationshipServices();

		// base BO specific locals
		String attrValue1,
				attrValue2;
		attrValue1 = "value1";
		attrValue2 = "value2";

		// misc. locals
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;

		StringMessage stringMessage = null;

		int instanceId;
		Participant[] retrieveResults;
		BusObj result;

		///// CREATE RELATIONSHIP DATA INSTANCE /////
		// positive test case - check the contents of the created relationship instance
		try
		{
			// create a BusObj first
			BusObj busObj;
			busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);

			// Kept for the delete call, which has to pass the same content that was used to create
			// the participant.
			stringMessage = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringMessage.toString());

			instanceId = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
				return "Error at location: 551 -- Invalid result sets encountered.";

			result = retrieveResults[0].getBusObj();

			// compare the attribute values of the created instance's participant
			// with those of the retrieved participant
			BusObj retValue;
			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 552 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 553 -- Unknown exception encountered: " + e.toString();
		}

		///// RETRIEVE THE RELATIONSHIP DATA INSTANCE /////
		try
		{
			// retrieves all instances of the relationship
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
			// Only index 0 is checked, so the freshly created instance must be the first one
			// returned.
			if( relationshipInstanceArray[0].instanceId != instanceId )
				return "Error at location: 554 -- Invalid result sets encountered.";

			BusObj retValue;
			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[0].participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 555 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 556 -- Unknown exception encountered: " + e.toString();
		}

		///// CHECK CACHE /////
		// negative test case - after the only participant is deleted, no participant
		// may be retrieved for the instance and retrieving the relationship
		// instances must fail
		try
		{
			// delete the one and only relationship instance
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId,
				stringMessage.toString(), true);

			// retrieve the participants of the deleted instance - none should be left
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,instanceId);
			// Retrieval is by the deleted instance's id, so participants of other instances do not
			// affect this count.
			if(retrieveResults.length != 0)
				return "Error at location: 557 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 558 -- Unknown exception encountered: " + e.toString();
		}

		// The run passes only if retrieval by name throws ICwServerException after the only
		// participant is gone.
		boolean exceptionedOut = false;
		try
		{
			// retrieve the instances of the relationship
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 559 -- Unknown exception encountered: " + e.toString();
		}

		if( !exceptionedOut )
			return "Error at location: 560 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";
	}

    public String test40CleanUp()
	{
		try
		{
			// unInstall sequence
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 561 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 562 -- Unknown exception encountered: " + e.toString();
		}
	}

	/**
	 * No installBusObj here: the participant type is CwSimpleDataType, so no business object is
	 * involved. test41CleanUp therefore removes only the relationship.
	 */
	public String test41Setup()
	{
		try
		{
			// install sequence
			RelationshipRuntimeTestUtility.installRelationship(true,false,"CwSimpleDataType",true,true);
			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 563 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 564 -- Unknown exception encountered: " + e.toString();
		}
	}

	///// cache specific negative test case /////
	// create data simple datatype relationship, attempt to retrieve the participant of the
	// relationship after it has been deleted using IdeleteASpecificParticipantInstance;
	// craft both positive and negative test cases
	public String test41RunMethod()
	{
		// instantiate the server-side IDL API
		IdlRelationshipServices idlRelationshipServices;
		idlRelationshipServices = new IdlRelationshipServices();

		// misc. locals
		RelationshipInstance relationshipInstance = null;
		int instanceId;
		String stringData = "string data";
		Participant[] retrieveResults;

		///// CREATE RELATIONSHIP DATA INSTANCE /////
		// positive test case - check the contents of the created relationship instance
		try
		{
			// The participant data is passed as a raw string with no BusObj serialization. The
			// same string identifies the participant in the delete below.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringData);

			instanceId = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
				return "Error at location: 565 -- Invalid result sets encountered.";

			// Simple participants are read with getString, not getBusObj, and compared directly
			// with the stored data string.
			String s1 = retrieveResults[0].getString();
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if(!s1.equals(s2))
				return "Error at location: 566 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 567 -- Unknown exception encountered: " + e.toString();
		}

		///// RETRIEVE THE RELATIONSHIP DATA INSTANCE /////
		try
		{
			// retrieves the created relationship instance by its id
			relationshipInstance = idlRelationshipServices.IretrieveRelationshipInstanceByID(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				instanceId);

			// Checks that lookup by id returns the same instance whose id was requested.
			if( relationshipInstance.instanceId != instanceId )
				return "Error at location: 568 -- Invalid result sets encountered.";

			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if(!stringData.equals(s2))
				return "Error at location: 569 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 570 -- Unknown exception encountered: " + e.toString();
		}

		///// CHECK CACHE /////
		// negative test case - after the only participant is deleted, no participant
		// may be retrieved for the instance and retrieving the instance by id
		// must fail
		try
		{
			// delete the one and only relationship instance
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId,
				stringData, true);

			// retrieve the participants of the deleted instance - none should be left
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,instanceId);
			if(retrieveResults.length != 0)
				return "Error at location: 571 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 572 -- Unknown exception encountered: " + e.toString();
		}

		// A successful lookup by id after the only participant is deleted fails the test. Only
		// ICwServerException is accepted.
		boolean exceptionedOut = false;
		try
		{
			// retrieve the deleted instance
			relationshipInstance = idlRelationshipServices.IretrieveRelationshipInstanceByID(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				instanceId);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 573 -- Unknown exception encountered: " + e.toString();
		}

		if( !exceptionedOut )
			return "Error at location: 574 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";
	}

    /**
     * Only the relationship is removed, matching test41Setup, which installed no business object.
     */
    public String test41CleanUp()
	{
		try
		{
			// unInstall sequence
			RelationshipRuntimeTestUtility.unInstallRelationship();
			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 575 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 576 -- Unknown exception encountered: " + e.toString();
		}
	}

	/**
	 * Same install order as test40Setup, business object before relationship. The only difference
	 * is the first flag passed to installRelationship.
	 */
	public String test42Setup()
	{
		try
		{
			// install sequence
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(true,false,RelationshipRuntimeTestUtility.BASE_BO_NAME,true,true);
			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 577 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 578 -- Unknown exception encountered: " + e.toString();
		}
	}


	/**
	 * Each test has setup, run and cleanup methods. They return "SUCCESS", or an error message with a
	 * location code in place of a thrown exception.
	 */
	/**
	 * Creates a relationship instance with one business-object participant and reads it back two
	 * ways. It then deletes the participant and checks that the instance can no longer be
	 * retrieved by ID.
	 */
	public String test42RunMethod()
	{
        IdlRelationshipServices idrs = new IdlRelationshipServices();
        String attr1Value = "value1";
        String attr2Value = "value2";
        RelationshipInstance ri = null;
        StringMessage sm = null;
        Participant [] resultsArray;
        BusObj boResult;
        int instanceId;
        
        try
        {
        	
            BusObj obj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            obj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr1Value);
            obj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr2Value);
            sm = obj.getContent().toStringMessage();
            
            ri = idrs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
            
            // Reads the participants through the server-side API. They are compared below with the
            // participant returned by the IDL call, so both paths must agree on the key and
            // non-key attributes.
            resultsArray = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, ri.instanceId);
            
            if(resultsArray.length!=1)
            	return "Error at location: 579 -- Invalid result sets encountered.";
            
            boResult = resultsArray[0].getBusObj();
            BusObj bo1 = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
            		ri.participantInstances[0].participantDataObject);
            
            String part1 = bo1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String part2 = bo1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String part3 = boResult.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String part4 = boResult.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            
            // If an attribute read from bo1 is null, equals throws a NullPointerException, which
            // the catch below reports as an unknown exception.
            if(!part1.equals(part3)||!part2.equals(part4))
            	return "Error at location: 580 -- Invalid result sets encountered.";
            
            instanceId = ri.instanceId;
            
        }
        catch(Exception e)
        {
            return "Error at location: 581 -- Unknown exception encountered: " + e.toString();
        }
        
        try
        {

            // boResult and instanceId are set only in the first try. They count as definitely
            // assigned here because every catch above returns. If a catch stopped returning, this
            // block would not compile.
            ri = idrs.IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,instanceId);
                 
            // The lookup by ID must return the same instance, with a participant equal to the one
            // read back after creation.
            if(ri.instanceId!=instanceId)
            	return "Error at location: 582 -- Invalid result sets encountered.";
            
            BusObj bo1 = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
            		ri.participantInstances[0].participantDataObject);
            
            String part1 = bo1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String part2 = bo1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String part3 = boResult.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String part4 = boResult.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            
            if(!part1.equals(part3)||!part2.equals(part4))
            	return "Error at location: 583 -- Invalid result sets encountered.";
            
        }
        catch(Exception e)
        {
            return "Error at location: 584 -- Unknown exception encountered: " + e.toString();
        }
        
        try
        {
            
            // The serialized string used to create the participant also identifies it for
            // deletion. Afterwards no participants may remain for the instance.
            idrs.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, 
            		sm.toString(), true);
            
            resultsArray = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            
            if(resultsArray.length!=0)
            	return "Error at location: 585 -- Invalid result sets encountered.";
            
        }
        catch(Exception e)
        {
            return "Error at location: 586 -- Unknown exception encountered: " + e.toString();
        }
        
        boolean exceptionedOut = false;
        
        try
        {
            
            // The only participant was deleted, so a lookup by ID must throw ICwServerException. A
            // normal return or any other exception fails the test.
            ri = idrs.IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,instanceId);
            
        }
        catch(ICwServerException cwe)
        {
        	exceptionedOut = true;
        }
        catch(Exception e)
        {
            return "Error at location: 587 -- Unknown exception encountered: " + e.toString();
        }
        
        if(!exceptionedOut)
        	return "Error at location: 588 -- A negative test case succeeded when it should have failed";
        
        return "SUCCESS";
		
	};
	
	
	public String test42CleanUp()
	{
		
        try
        {
            // Uninstalls in reverse order of installation: the relationship that names
            // BASE_BO_NAME goes first, then the business object.
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
        }
        catch(RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 589 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch(Exception e)
        {
            return "Error at location: 590 -- Unknown exception encountered: " + e.toString();
        }
        
        return "SUCCESS";
		
	};
	

	/**
	 * The business object is installed before the relationship that is given its name. Cleanup
	 * removes them in the opposite order.
	 */
	public String test43Setup()
	{
		
		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(false, false, 
					RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 591 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 592 -- Unknown exception encountered: " + e.toString();
		}
		
		return "SUCCESS";
		
	};
	
	
	/**
	 * Same sequence as test42RunMethod, run against the relationship installed by test43Setup.
	 */
	public String test43RunMethod()
	{
		
        IdlRelationshipServices idrs = new IdlRelationshipServices();
        String attr1Value = "value1";
        String attr2Value = "value2";
        RelationshipInstance ri = null;
        StringMessage sm = null;
        int instanceId;
        Participant [] resultsArray;
        BusObj boResult;

        try
        {
            
            BusObj obj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            obj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr1Value);
            obj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr2Value);
            sm = obj.getContent().toStringMessage();
            
            ri = idrs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
            
            instanceId = ri.instanceId;
            resultsArray = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
            		ri.instanceId);
            
            if(resultsArray.length!=1)
            	return "Error at location: 593 -- Invalid result sets encountered.";
            
            boResult = resultsArray[0].getBusObj();
            BusObj bo1 = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
            		ri.participantInstances[0].participantDataObject);
            
            String part1 = bo1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String part2 = bo1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String part3 = boResult.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String part4 = boResult.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            
            if(!part1.equals(part3)||!part2.equals(part4))
            	return "Error at location: 594 -- Invalid result sets encountered.";
            
        }
        catch(Exception e)
        {
            return "Error at location: 595 -- Unknown exception encountered: " + e.toString();
        }
        
        try
        {
            
            ri = idrs.IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,instanceId);
            if(ri.instanceId!=instanceId)
    			return "Error at location: 596 -- Invalid result sets encountered.";
    		
            BusObj bo1 = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
            		ri.participantInstances[0].participantDataObject);
            
            String part1 = bo1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String part2 = bo1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String part3 = boResult.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String part4 = boResult.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            
            if(!part1.equals(part3)||!part2.equals(part4))
            	return "Error at location: 597 -- Invalid result sets encountered.";
            
        }
        catch(Exception e)
        {
            return "Error at location: 598 -- Unknown exception encountered: " + e.toString();
        }
        
        try
        {
            
            idrs.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, 
            		sm.toString(), true);
            
            resultsArray = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            
            if(resultsArray.length!=0)
            	return "Error at location: 599 -- Invalid result sets encountered.";
            
        }
        catch(Exception e)
        {
            return "Error at location: 600 -- Unknown exception encountered: " + e.toString();
        }
        
        boolean exceptionedOut = false;
        
        try
        {
            
            ri = idrs.IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,instanceId);
            
        }
        catch(ICwServerException cwe)
        {
        	exceptionedOut = true;
        }
        catch(Exception e)
        {
            return "Error at location: 601 -- Unknown exception encountered: " + e.toString();
        }
        
        if(!exceptionedOut)
        	return "Error at location: 602 -- A negative test case succeeded when it should have failed";
		
        return "SUCCESS";
		
	};
	
	
	public String test43CleanUp()
	{
		
        try
        {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
        }
        catch(RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 603 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch(Exception e)
        {
            return "Error at location: 604 -- Unknown exception encountered: " + e.toString();
        }
		
        return "SUCCESS";
        
	};
	
	
	/**
	 * The participant type is "CwSimpleDataType", so no business object is installed, and cleanup
	 * only removes the relationship.
	 */
	public String test44Setup()
	{
		
        try
        {
            RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);
        }
        catch(RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 608 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch(Exception e)
        {
            return "Error at location: 609 -- Unknown exception encountered: " + e.toString();
        }
        
        return "SUCCESS";
		
	};
	
	/**
	 * Creates a simple-data participant, then deletes it, reactivates it, deletes it and
	 * reactivates it, with sleeps between the events. Finally checks the activity log between two
	 * captured timestamps, and checks that a reversed range is rejected.
	 */
	public String test44RunMethod()
	{
		
        IdlRelationshipServices idrs = new IdlRelationshipServices();
        String stringData = "string data";
        RelationshipInstance ri = null;
        ParticipantInstance [] activityResults = null;
        int instanceId;
        Participant [] resultsArray;

        try
        {
            
            ri = idrs.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
            instanceId = ri.instanceId;
            resultsArray = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
            		ri.instanceId);
            
            if(resultsArray.length!=1)
            	return "Error at location: 610 -- Invalid result sets encountered.";
            
            // A simple-data participant holds a plain string, so it is compared directly and not
            // through a business object.
            String part1 = resultsArray[0].getString();
            String part2 = ri.participantInstances[0].participantDataObject;
            
            if(!part1.equals(part2))
            	return "Error at location: 611 -- Invalid result sets encountered.";
            
        }
        catch(Exception e)
        {
            return "Error at location: 612 -- Unknown exception encountered: " + e.toString();
        }
        
        try
        {
        	// Sleeps of 100000 ms (100 s) keep each event well apart from the timestamps that
        	// bound the activity window.
        	Thread.sleep(100000);
        }
        catch(InterruptedException ie)
        {
        	return "Error at location: 613 -- Unknown exception encountered: " + ie.toString();
        }
        
        // The timestamp sits between two 100-second sleeps so that the creation above falls before
        // the activity window and the first deletion falls inside it, even if server timestamps
        // are coarse. Each sleep lasts 100 s, so this method runs for at least 500 s.
        Date relDeActivationDate = new Date();
        
        try
        {
        	Thread.sleep(100000);
        }
        catch(InterruptedException ie)
        {
        	return "Error at location: 682 -- Unknown exception encountered: " + ie.toString();
        }
        
        try
        {
            
            idrs.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
            		instanceId, stringData, true);
            
            resultsArray = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            
            if(resultsArray.length!=0)
            	return "Error at location: 614 -- Invalid result sets encountered.";
            
        }
        catch(Exception e)
        {
            return "Error at location: 615 -- Unknown exception encountered: " + e.toString();
        }
        
        try
        {
        	Thread.sleep(100000);
        }
        catch(InterruptedException ie)
        {
        	return "Error at location: 613 -- Unknown exception encountered: " + ie.toString();
        }
        
        try
        {
        
        	// Reactivating the deleted participant with the same data brings the count for the
        	// same instance ID back to one.
        	ri = idrs.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
        			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
        	
        	resultsArray = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
        			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
        	
        	if(resultsArray.length!=1)
        		return "Error at location: 616 -- Invalid result sets encountered.";
        	
        }
        catch(Exception e)
        {
            return "Error at location: 617 -- Unknown exception encountered: " + e.toString();
        }
        
        try
        {
            
            // Deleting again puts a second deactivation inside the window.
            idrs.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, 
            		stringData, true);
            
            resultsArray = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
            		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            		instanceId);
            
            if(resultsArray.length!=0)
            	return "Error at location: 618 -- Invalid result sets encountered.";
            
        }
        catch(Exception e)
        {
            return "Error at location: 619 -- Unknown exception encountered: " + e.toString();
        }
        
        try
        {
        	Thread.sleep(100000);
        }
        catch(InterruptedException ie)
        {
        	return "Error at location: 666 -- Unknown exception encountered: " + ie.toString();
        }

        // The same bracketing closes the window. The second deletion lands before this timestamp
        // and the next activation lands after it, so the window from relDeActivationDate to
        // relActivationDate holds delete, activate, delete.
        Date relActivationDate = new Date();
        DateDef actDateStart = ScheduleEvent.getDateDef(relDeActivationDate);
        DateDef actDateEnd = ScheduleEvent.getDateDef(relActivationDate);
        
        try
        {
        	Thread.sleep(100000);
        }
        catch(InterruptedException ie)
        {
        	return "Error at location: 630 -- Unknown exception encountered: " + ie.toString();
        }
        
        try
        {
        
        	// This activation comes after relActivationDate, so it must not be counted by the
        	// activity query below.
        	ri = idrs.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
        			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
        	
        	resultsArray = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
        			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
        	
        	if(resultsArray.length!=1)
        		return "Error at location: 621 -- Invalid result sets encountered.";
        	
        }
        catch(Exception e)
        {
            return "Error at location: 622 -- Unknown exception encountered: " + e.toString();
        }
        
        try
        {
        	
        	activityResults = idrs.IretrieveParticipantActivity(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
        			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
        			actDateStart, actDateEnd);

        	// Three entries are expected: the first deletion, the reactivation and the second
        	// deletion. The creation and the final activation lie outside the window.
        	if(activityResults.length!=3)
        		return "Error at location: 623 -- Invalid result sets encountered.";
        	
        	int activation = 0;
        	int deActivation = 0;
            
        	// action 1 counts as a deactivation, action 2 as an activation
        	for(int i=0; i<activityResults.length; i++)
        	{
        		if(activityResults[i].action==1)
        			deActivation++;
        		
        		if(activityResults[i].action==2)
        			activation++;
        	}
        	
        	// The counts must match the events inside the window: two deactivations and one
        	// activation. An entry with any other action code counts toward neither.
        	if(activation!=1||deActivation!=2)
        		return "Error at location: 631 -- Invalid result sets encountered.";
        	
        }
        catch(Exception e)
        {
            return "Error at location: 624 -- Unknown exception encountered: " + e.toString();
        }
        
        boolean exceptionedOut = false;
        
        try
        {
        	
        	// Start and end are swapped here, so the end comes before the start. Only an
        	// ICwServerException passes; normal return or any other exception fails the test.
        	activityResults = idrs.IretrieveParticipantActivity(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
        			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
        			actDateEnd, actDateStart);

        }
        catch(ICwServerException cwe)
        {
            exceptionedOut = true;
        }
        catch(Exception e)
        {
            return "Error at location: 625 -- Unknown exception encountered: " + e.toString();
        }
        
        if(!exceptionedOut)
        	return "Error at location: 626 -- A negative test case succeeded when it should have failed";
		
        return "SUCCESS";
        
	};
	
	
	/**
	 * Only the relationship was installed in test44Setup, so only the relationship is removed.
	 */
	public String test44CleanUp()
	{
		
        try
        {
        	RelationshipRuntimeTestUtility.unInstallRelationship();
        }
        catch(RelationshipRuntimeUtilityException rrue)
        {
            return "Error at location: 627 -- Test utility service exception encountered: " + rrue.toString();
        }
        catch(Exception e)
        {
            return "Error at location: 628 -- Unknown exception encountered: " + e.toString();
        }
        
        return "SUCCESS";
		
	};


	/**
	 * Setup, run and cleanup for test 45 each return "SUCCESS" or an error string with a location
	 * code, and never throw. The run method waits about 406 seconds in all (four 100 s sleeps and
	 * three 2 s sleeps).
	 */
  
  public String test45Setup(){
    String result = "";
    try{
          RelationshipRuntimeTestUtility.installBusObj();
          // The relationship is installed for BASE_BO_NAME, so the business object is installed
          // first.
          RelationshipRuntimeTestUtility.installRelationship(true,false,RelationshipRuntimeTestUtility.BASE_BO_NAME,
                                                             true,true);
          result = "SUCCESS";
    } catch (RelationshipRuntimeUtilityException rrue){
      // Utility failures and other exceptions get different location codes so a failing run shows
      // where it stopped.
      result = "Error at location: 632 -- Test utility service exception encountered: " + rrue.toString();
    }catch(Exception e){
      result = "Error at location: 633 -- Unknown exception encountered: " + e.toString();
    }
    return result;
  }
  
  /**
   * Checks that retrieving participant activity over a time window reports exactly the events
   * inside it. The first create comes before startDate and the last delete comes after endDate, so
   * only the four events between them may be counted.
   */
  public String test45RunMethod(){
    String result = "";
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";
    RelationshipInstance relationshipInstance = null;
    RelationshipInstance[] relationshipInstanceArray = null;
    StringMessage sm1 = null;
    StringMessage sm2 = null;
    
    ParticipantInstance[] participantInstanceArray = null;
    
    BusObj busObj;
    int instanceId1;
    Participant[] retrieveResults;
    int instanceId2;
    try{
      //Creating a busobj and giving values
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);
      sm1 = busObj.getContent().toStringMessage();
    
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                 sm1.toString());
      instanceId1 = relationshipInstance.instanceId;
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          relationshipInstance.instanceId);
      if (retrieveResults.length != 1){
        result = "Error at location: 634 -- Invalid result sets encountered.";
        return result;
      }
      BusObj result0 = retrieveResults[0].getBusObj();
      // Rebuilds the participant from the data returned by the create call. It must agree on both
      // key and non-key values with what retrieveParticipants returns.
      BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                                          relationshipInstance.participantInstances[0].participantDataObject);
      String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      String s3 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s4 = result0.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      if (!(s1.equals(s3)) || !(s2.equals(s4))){
        result = "Error at location: 635 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 636 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      Thread.sleep(100000);
    } catch(InterruptedException e){
      result = "Error at location: 636 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    // The window opens 100 s after the first create and 100 s before the second, so neither create
    // sits on the boundary. Shortening the sleeps around it can pull the first create into the
    // window and make the count 5.
    Date startDate = new Date();
    
    try{
      Thread.sleep(100000);
    } catch(InterruptedException e){
      result = "Error at location: 637 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // Reuses the same object with a new key (value3), so this create makes a second, separate
      // instance rather than touching instanceId1.
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue3);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue4);
      sm2 = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                 sm2.toString());
      instanceId2 = relationshipInstance.instanceId;
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          relationshipInstance.instanceId);
      if (retrieveResults.length != 1){
        result = "Error at location: 638 -- Invalid result sets encountered.";
        return result;
      }
      BusObj result1 = retrieveResults[0].getBusObj();
      BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                                          relationshipInstance.participantInstances[0].participantDataObject);
      String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      String s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s4 = result1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      if (!(s1.equals(s3)) || !(s2.equals(s4))){
        result = "Error at location: 639 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 640 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // Short pauses keep the deactivate, activate and update as separate, ordered activity
      // entries.
      Thread.sleep(2000);
    } catch(InterruptedException e){
      result = "Error at location: 680 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // Deactivates the first participant. Afterwards retrieveParticipants must return none for
      // instanceId1, so inactive participants are not listed.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                  instanceId1,
                                                                  sm1.toString(),
                                                                  true);
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          instanceId1);
      if (retrieveResults.length != 0){
        result = "Error at location: 641 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 642 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      Thread.sleep(2000);
    } catch(InterruptedException e){
      result = "Error at location: 667 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // Reactivating with the same data as the original create must make the participant visible
      // again.
      relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                  instanceId1,
                                                                                  sm1.toString());
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          instanceId1);
      if (retrieveResults.length != 1){
        result = "Error at location: 643 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 644 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      Thread.sleep(2000);
    } catch(InterruptedException e){
      result = "Error at location: 681 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // A fresh object keeps the key of instanceId1 (value1) but changes the non-key to value4, so
      // the update below must replace only the non-key value.
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue4);
      sm1 = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IupdateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                instanceId1,
                                                                                sm1.toString());
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          instanceId1);
      if (retrieveResults.length != 1){
        result = "Error at location: 645 -- Invalid result sets encountered.";
        return result;
      }
      BusObj result2 = retrieveResults[0].getBusObj();
      String s1 = result2.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s2 = result2.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      // The stored participant must now hold value1 and value4, which proves the update reached
      // the retrieved data.
      if (!(s1.equals(attrValue1)) || !(s2.equals(attrValue4))){
        result = "Error at location: 646 -- Invalid result sets encountered.";
        return result;
      }


    }catch(Exception e){
      result = "Error at location: 647 -- Unknown exception encountered: " + e.toString();
      return result;
    }

    try{
      Thread.sleep(100000);
    } catch(InterruptedException e){
      result = "Error at location: 648 -- Unknown exception encountered: " + e.toString();
      return result;
    }

    Date endDate = new Date();

    DateDef startDateDef = ScheduleEvent.getDateDef(startDate);
    DateDef endDateDef = ScheduleEvent.getDateDef(endDate);
    try{
      // Leaves a gap after endDate so the following delete of instanceId2 stays outside the window
      // checked below.
      Thread.sleep(100000);
    } catch(InterruptedException e){
      result = "Error at location: 649 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    //Now a few operations
    try{
      // Happens after endDate, so this deactivate must not appear in the activity counted below.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                  instanceId2,
                                                                  sm2.toString(),
                                                                  true);
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          instanceId2);
      if (retrieveResults.length != 0){
        result = "Error at location: 650 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 651 -- Unknown exception encountered: " + e.toString();
      return result;
    }

    try{
      participantInstanceArray = idlRelationshipServices.IretrieveParticipantActivity(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                      startDateDef,
                                                                                      endDateDef);

      if (participantInstanceArray.length != 4){
        result = "Error at location: 652 -- Invalid result sets encountered.";
        return result;
      }
      int activate = 0;
      int deActivate = 0;
      int update = 0;
      int create = 0;
      // action codes: 0 create, 1 deactivate, 2 activate, 3 update
      for (int i =0;i < participantInstanceArray.length; i++){
        if (participantInstanceArray[i].action == 1){
          deActivate++;
        }
        if (participantInstanceArray[i].action == 2){
          activate++;
        }

        if (participantInstanceArray[i].action == 0){
          create++;
        }
        if (participantInstanceArray[i].action == 3){
          update++;
        }
      }
      // Exactly one of each action must fall in the window: the second create, then the
      // deactivate, activate and update of instanceId1. A duplicate of any one would also fail the
      // length check above.
      if (!(activate == 1 && deActivate == 1 && create == 1 && update == 1)){
        result = "Error at location: 653 -- Invalid result sets encountered.";
        return result;
      }
    }catch(Exception e){
      result = "Error at location: 654 -- Unknown exception encountered: " + e.toString();
      return result;
    }

    boolean exceptionedOut = false;
    try{
      // Start and end are swapped on purpose. Only ICwServerException counts as the expected
      // failure. Any other exception, or a normal return, fails the test.
      participantInstanceArray = idlRelationshipServices.IretrieveParticipantActivity(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                      endDateDef,
                                                                                      startDateDef);
    } catch(ICwServerException cwe){
      exceptionedOut = true;
    }catch(Exception e){
      result = "Error at location: 655 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    if (exceptionedOut == false){
      result = "Error at location: 656 -- A negative test case succeeded when it should have failed";
      return result;
    }
    result = "SUCCESS";
    return result;
  }
    
  public String test45CleanUp(){
    String result = "";
    try{
      // Removes the relationship before the business object, the reverse of setup order.
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
      result = "SUCCESS";
    }catch (RelationshipRuntimeUtilityException rrue){
      result = "Error at location: 657 -- Test utility service exception encountered: " + rrue.toString();
    }catch(Exception e){
      result = "Error at location: 658 -- Unknown exception encountered: " + e.toString();
    }
    return result;
  }

}
