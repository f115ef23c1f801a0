package Jaltato.JcdkAPITest;

import JalvoDor.AppEnd;
import JalvoDor.BOHandlerBase;
import JalvoDor.ConnectorBase;
import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.ReturnStatusDescriptor;

import PrideTia.ICollaboration;
import PrideTia.ICollaborationOperations;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;

import foundation.JtsException;
import foundation.Result;

import org.omg.CORBA.SystemException;

/**
* This class includes a set of Functional tests for Connectorbase class API
* methods of JCDK.
* 
*/
public class ConnectorBaseClassTest
{
	public static final String copyrights1 = "Licensed Material - Property of Acme "
	+ "Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
	+ "(C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";

	public static final String copyrights = "Licensed Material - Property of Acme "
	+ "Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
	+ "(C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";

	/**
	 * One status descriptor is shared by every consumeSync test; each reads it right after its own
	 * call overwrites it.
	 */
	protected static ReturnStatusDescriptor rtnStatus = new ReturnStatusDescriptor();

	protected static BOHandlerBase objBOHandlerBase = new BOHandlerBase();
	protected static BOHandlerBase objBOHandlerBase1 = new BOHandlerBase();

	/**
	 * The static fields below are filled only by the constructor, so it must run before any static
	 * test method is called.
	 */
	protected static ConnectorBase connBaseObj = null;

	protected static BusinessObjectInterface contactBO = null;
	protected static BusinessObjectInterface bo = null;

	protected static ICollaboration iCollab = null;    
	protected static IEngine serverEngine = null;
	static String serverName = AppEnd.getTheEnd().getInterchangeName();

	final static String collabName = "JcdkTestCollabObj";
	final static String busObjName = "Contact";
	final static String verbName   = "Create";

	private static final String SUCCESS        = "SUCCESS";
	private static final String FAILURE        = "FAILURE";


	/**
	 * TestCases Implementation for ConnectorbaseClassTest.
	 */

	public ConnectorBaseClassTest()
	{
		// Create the business objects and the connector
		try
		{
			contactBO = JavaConnectorUtil.createBusinessObject("Contact");
			bo = JavaConnectorUtil.createBusinessObject("Contact");
			// The connector is created after both business objects, so if either lookup throws,
			// connBaseObj stays null.
			connBaseObj = new JcdkTestAppConn();
		}
		catch(BusObjSpecNameNotFoundException ex)
		{
			System.out.println("Exception: BusObjSpecNameNotFoundException");
			System.out.println (ex.getFormattedMessage ());
			contactBO = null;
		}

		try
		{	
			String[] args =  null;

			// The ORB has to be set up before cxBind can resolve the server engine.
			CxCorbaConfig.setOrb(null, args);
			
			// If the server does not answer, serverEngine stays null.
			serverEngine = (IEngine)CxCorbaConfig.cxBind(serverName,PrideTia.IEngineHelper.class);
		}
		catch (SystemException bex)
		{
			System.err.println (bex);
			System.err.println ("No response from server " + serverName +
				". It is probably not running yet.");
		}
			
		//get the collaboation object
		try
		{
			if (serverEngine != null)
				iCollab = ((IEngineOperations)serverEngine).IgetCollaboration("JcdkTestCollabObj");
		}
		catch (ICxServerError icxe)
		{
			System.out.println(icxe);
			System.out.println("Unable to get collaboration object.");
			// Tests that need the collaboration check for null and report failure instead of
			// calling it.
			iCollab=null;
		}
	}

    /**
     * Test Scenario:
	 *		Avaliable business objects are to be retrived
	 *	Expected Return Value:
	 *		Should return List of Business Object names
     *
     * @return result
     */
    public static Result getSupportedBusObjNames()
	{
		Result result = new Result();

		String[] busObjNames = connBaseObj.getSupportedBusObjNames();

		if (busObjNames != null)	{		
			result.actual = SUCCESS;
		}
		else 	{
			result.actual = FAILURE;
		}

        return (result);
    }

    /**
     * Test Scenario:
	 *		Consume Sync method is used to consume the business object to the collaboration
	 *	Expected Return Value:
	 *		Should delivered business object with value SUCCESS
     *
     * @return result
     */
    public static Result ConsumeSyncAs1()
	{
		Result result = new Result();
		String sVerbBefore = null;

		// The shared bo is used by later tests, so its verb is saved here and put back after the
		// call.
		sVerbBefore = bo.getVerb();
		try {
			bo.setVerb ("Create");
		} catch (BusObjInvalidVerbException invalidVerbException) {
			result.actual = "EXCEPTION: BusObjInvalidVerbException.";
			result.error = new JtsException(invalidVerbException);
			return result;
		}

		connBaseObj.consumeSync(collabName,bo, rtnStatus);

		// Status 0 is read as delivered; the failure cases below expect -1.
		result.actual = ( rtnStatus.getStatus() == 0 ) ? SUCCESS : FAILURE;
	
		try {
			bo.setVerb(sVerbBefore);
		} catch (BusObjInvalidVerbException invalidVerbException) {
			// A failed restore replaces the consumeSync outcome, because the shared bo may now
			// carry the wrong verb.
			result.actual = "EXCEPTION: BusObjInvalidVerbException.";
			result.error = new JtsException(invalidVerbException);
			return result;
		}
	
        return (result);
    }

    /**
     * Test Scenario:
	 *		Pass Invalid collaboration name to consume sync
	 *	Expected Return:
	 *		Should return corresponding return status
     *
     * @return result
     */
    public static Result ConsumeSyncAs2()
	{
		Result result = new Result();

		connBaseObj.consumeSync("invalid",bo,rtnStatus);

		result.actual = ( rtnStatus.getStatus() == -1 ) ? SUCCESS : FAILURE;
	
        return (result);
    }

    /**
     * Test Scenario:
	 *		Pass NULL Business object as parameter to consumeSync method.
	 *	Expected Return:
	 *		Should return corresponding return status
     *
     * @return result
     */
    public static Result ConsumeSyncAs3()
	{
		Result result = new Result();

		connBaseObj.consumeSync(collabName,null,rtnStatus);
	
		result.actual = ( rtnStatus.getStatus() == -1 ) ? SUCCESS : FAILURE;
	
        return (result);        
    }

    /**
     * Test Scenario:
	 *		Abort the collaboration and consume the business object to it.
	 *	Expected Return:
	 *		Should return Return status as Failure
     *
     * @return result
     */
    public static Result ConsumeSyncAs4()
	 {
		 Result result = new Result();

		 // Guard against a collaboration lookup that failed in the constructor.
		 if (iCollab==null){
			result.actual = "FAILURE: null collaboration object";
			result.error  = new JtsException("null Collaboration object");
			return result;
		}
		
		try {
			((ICollaborationOperations)iCollab).Iabort();
		} catch (ICxServerError icxe) {
			result.actual ="Exception: IcxServerError";
			result.error = new JtsException(icxe);
			return result;
		}

		connBaseObj.consumeSync(collabName,bo,rtnStatus);

		// The collaboration is reactivated after the check. A failure there only sets error and
		// leaves the recorded outcome alone.
		result.actual = ( rtnStatus.getStatus() == -1 ) ? SUCCESS : FAILURE;
		
		try {
			((ICollaborationOperations)iCollab).Iactivate();
		}
		catch (ICxServerError icxe) {
			result.error = new JtsException(icxe);
		}		

        return (result);
    }    
	
    /**
     * Test Scenario:
	 *		GetBOHandlerForBO method is to get the business object handler .
	 *	Expected Return Value:
	 *		Should return business object handler value
     *
     * @return result
     */
    public static Result GetBOHandlerForBOAs1()
	{
		Result result = new Result();

		// Replaces the shared handler field, so later tests see whatever this call returned.
		objBOHandlerBase = connBaseObj.getBOHandlerForBO(busObjName);

		result.actual = (objBOHandlerBase == null) ? FAILURE : SUCCESS;

        return (result);
    }


    /**
     * Test Scenario:
	 *		GetBOHandlerForBO method is to get the business object handler .
	 *	Expected Return Value:
	 *		Should consider earlier caching value for the handler
     *
     * @return result
     */
    public static Result GetBOHandlerForBOAs2()
	{
		Result result = new Result();

		objBOHandlerBase  = connBaseObj.getBOHandlerForBO(busObjName);
		objBOHandlerBase1 = connBaseObj.getBOHandlerForBO(busObjName);

		// Reference equality: passes only when the second lookup returns the same cached handler
		// instance.
		result.actual = ( objBOHandlerBase == objBOHandlerBase1 ) ? 
									SUCCESS : FAILURE;

        return (result);
    }

    /**
     * Test Scenario:
	 *		GetBOHandlerForBO method is called with an empty business object name.
	 *	Expected Return Value:
	 *		Should return NULL value
     *
     * @return result
     */
    public static Result GetBOHandlerForBOAs3()
	{
		Result result = new Result();
		objBOHandlerBase = connBaseObj.getBOHandlerForBO("");

		result.actual = (objBOHandlerBase == null) ? SUCCESS : FAILURE;

        return (result);
    }

    /**
     * Test Scenario:
	 *		All available collaboratin names are to be retrived
	 *	Expected Return Value:
	 *		should return the list of avaliable collaborations
     *
     * @return result
     */
    public static Result GetCollabNamesAs1()
	{
		Result result  = new Result();
		String[] strArrayCollabNames = null;

		strArrayCollabNames = connBaseObj.getCollabNames();

		result.actual = (strArrayCollabNames == null) ? FAILURE : SUCCESS;

        return (result);
    }
    /**
     * Test Scenario:
	 *		Deactivate and unload the Collaboration object and Try to get the collaboration names
	 *	Expected Return Value:
	 *		should not contain the unloaded collaboration
     *
     * @return result
     */    
    public static Result GetCollabNamesAs2()
	{
		Result result = new Result();
		String[] strArrayCollabNames = null;
		int index = 0;
		
		if (iCollab==null){
			result.actual = "FAILURE: null collaboration object";
			result.error  = new JtsException("null Collaboration object");
			return result;
		}
		try {
			((ICollaborationOperations)iCollab).Ideactivate();
						
			((IEngineOperations)serverEngine).IunloadCollaboration(iCollab,true);
		}
		catch (ICxServerError icxse) {
			result.actual = "FAILURE ICxServerError";
			result.error  =  new JtsException(icxse);
			return result;
		}

		strArrayCollabNames = connBaseObj.getCollabNames();
		
		if ((strArrayCollabNames != null)&&(strArrayCollabNames.length >0))
		{
			for (index = 0; index < strArrayCollabNames.length; index ++)
			{
				// The name match ignores case.
				if (strArrayCollabNames[index].equalsIgnoreCase(collabName))
				{
					result.actual = FAILURE;	
					break;	
				}
			}
			
			// index reaches the array length only when the loop ran to the end without a match.
			// With {"A","B"} and no match, index ends at 2 == length, so the test passes. A break
			// leaves index below length.
			if(index == strArrayCollabNames.length)
				result.actual = SUCCESS;		
		}
		else
			result.actual = SUCCESS;
					
		try {
			((IEngineOperations)serverEngine).IloadCollaboration(collabName);
	
			((ICollaborationOperations) iCollab).Iactivate();
		}
		catch (ICxServerError icxse) {
			result.error = new JtsException(icxse);
		}
        return (result);
    }	

    /**
     * Test Scenario:
	 *		Deactivate the Collaboration object and Try to get the collaboration names
	 *	Expected Return Value:
	 *		should return NULL or an empty list
	 *
     * @return result
     */
    public static Result GetCollabNamesAs3()
	{
		Result result  = new Result();
		String[] strArrayCollabNames = null;
				
		if (iCollab == null){
			result.actual = "FAILURE: null collaboration object";
			result.error = new JtsException("null Collaboration object");
			return result;
		}
		try {
			((ICollaborationOperations)iCollab).Ideactivate();
		}catch (ICxServerError icxse) {
			result.actual = "FAILURE ICxServerError";
			result.error  =  new JtsException(icxse);
			return result;
		}

		strArrayCollabNames = connBaseObj.getCollabNames();

		// Either null or an empty array counts as no collaborations listed.
		result.actual = ((strArrayCollabNames == null)||(strArrayCollabNames.length == 0))? SUCCESS : FAILURE;

		try {
			((ICollaborationOperations) iCollab).Iactivate();
		}
		catch (ICxServerError icxse) {
			result.error = new JtsException(icxse);
		}
		return (result);
     }
	
    /**
     * Test Scenario:
	 *		Get the version of the connector
	 *	Expected Return Value:
	 *		Should return connector version name
     *
     * @return result
     */
    public static Result GetVersionAs1()
	{
		Result result = new Result();

		String strVersion = connBaseObj.getVersion();

		result.actual = (strVersion == null) ? FAILURE : SUCCESS;

        return (result);
    }

    /**
     * Test Scenario:
	 *		GotApplEvent method is to be called with valid business object as botype
	 *	Expected Return Value:
	 *		Should return Return status as SUCCESS
     *
     * @return result
     */
    public static Result GotApplEventAs1()
	{
		Result result = new Result();

		int intReturnVal = connBaseObj.gotApplEvent(bo);

		result.actual = ( intReturnVal == 0 ) ? SUCCESS : FAILURE;

        return (result);
    }
    /**
     * Test Scenario:
	 *		GotApplEvent method is to be called with the business object
	 *	Expected Return Value:
	 *		Should return Return status as Failure
     *
     * @return result
     */    
    public static Result GotApplEventAs2()
	{
		Result result =new Result();

		// Same call and business object as GotApplEventAs1 but expects -1. Which result occurs
		// depends on the collaboration and connector state when the runner calls it.
		int intReturnVal = connBaseObj.gotApplEvent(bo);

		result.actual = ( intReturnVal == -1 ) ? SUCCESS : FAILURE;

        return (result);
    } 

    /**
     * Test Scenario:
	 *		GotApplEvent method is to be called with valid business object and deactivate the collab
	 *	Expected Return Value:
	 *		Should return Return status as Failure
     *
     * @return result
     */    
    public static Result GotApplEventAs3()
	{
		Result result = new Result();
	
		if (iCollab == null){
			result.actual = "FAILURE: null collaboration object";
			result.error  = new JtsException("null Collaboration object");
			return result;
		}
		try {
			((ICollaborationOperations)iCollab).Ideactivate();
		} catch (ICxServerError icxse) {
			result.actual  = "FAILURE ICxServerError";
			result.error   =  new JtsException(icxse);
			return result;
		}
		
		int intReturnVal = connBaseObj.gotApplEvent(bo);
		
		result.actual = (intReturnVal == -1 ) ? SUCCESS : FAILURE;
					
		try {
			((ICollaborationOperations)iCollab).Iactivate();
		}
		catch (ICxServerError icxse) {
			result.error = new JtsException(icxse);
		}
		
        return (result);
    } 
	
    /**
     * Test Scenario:
	 *		IsSubscribed method is to be called with valid business object and valid verb names 
	 *	Expected Return Value:
	 *		Should return connector return status
     *
     * @return result
     */
    public static Result IsSubscribedAs1()
	{
		Result result = new Result();

		boolean boolStatus = connBaseObj.isSubscribed(busObjName,verbName);

		// true is expected for the "Contact" object with the "Create" verb.
		result.actual = boolStatus ? SUCCESS : FAILURE;

        return (result);
    }

    /**
     * Test Scenario:
	 *		Abort the collab and call IsSubscribed method with valid business object and another verb name 
	 *	Expected Return Value:
	 *		Should return Return status as Failure
     *
     * @return result
     */    
    public static Result IsSubscribedAs2()
 	{
		Result result =  new Result();
		
		if (iCollab==null){
			result.actual = "FAILURE: null collaboration object";
			result.error = new JtsException("null Collaboration object");
			return result;
		}
		try {
			((ICollaborationOperations)iCollab).Iabort();
		} catch (ICxServerError icxse) {
			result.actual = "FAILURE ICxServerError";
			result.error  = new JtsException(icxse);
			return result;
		}

		// Checked with "Retrieve" rather than the subscribed "Create" verb while the collaboration
		// is aborted; false counts as success.
		boolean boolStatus = connBaseObj.isSubscribed(busObjName,"Retrieve");

		result.actual = boolStatus ? FAILURE : SUCCESS;
		
		try {
			((ICollaborationOperations)iCollab).Iactivate();
		}
		catch (ICxServerError icxse) {
			result.error = new JtsException(icxse);
		}
		
        return (result);
    } 

    /**
     * Test Scenario:
	 *		IsSubscribed method is to be called with empty business object and valid verb names 
	 *	Expected Return Value:
	 *		Should return Return status as Failure
     *
     * @return result
     */    
    public static Result IsSubscribedAs3()
	{
		Result result =  new Result();
		// An empty business object name must not be reported as subscribed.
		boolean boolStatus = connBaseObj.isSubscribed("",verbName);
		
		result.actual = boolStatus ? FAILURE : SUCCESS;

		return (result);
    }

    /**
     * Test Scenario:
	 *		IsSubscribed method is to be called with valid business object and empty verb names 
	 *	Expected Return Value:
	 *		Should return Return status as Failure
     *
     * @return result
     */    
    public static Result IsSubscribedAs4()
	{
		Result result =  new Result();
		// An empty verb must not be reported as subscribed.
		boolean boolStatus = connBaseObj.isSubscribed(busObjName,"");

		result.actual = boolStatus ? FAILURE : SUCCESS;

        return (result);
    } 	

}
