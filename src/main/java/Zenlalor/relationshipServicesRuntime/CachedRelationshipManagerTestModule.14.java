package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;

import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.StringMessage;

import PrideTia.DateDef;
import PrideTia.ICwServerException;
import PrideTia.ParticipantInstance;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

import java.util.Date;

/**
 * Each test has setup, run and cleanup methods. They return "SUCCESS", or an error message with a
 * location code in place of a thrown exception.
 */
public class CachedRelationshipManagerTestModule 
{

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

}
