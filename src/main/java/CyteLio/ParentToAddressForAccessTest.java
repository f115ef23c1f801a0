/*
 * Maps one incoming business object onto a new "Address" business object and returns it as the
 * only output. executeMethod reads two validation settings from configuration, then dispatches by
 * name to ParentToAddressForAccessTest_map. That method runs a node loop driven by continuation
 * contexts inherited from BaseDLM: node 1 leads to node 2, which copies the verb and KeyAttr into
 * AddressId; node 7 then copies CustomerId into City; node 8 ends the path and returns the output.
 * The two transformation methods read dataValidationLevel and failOnInvalidData, so those fields
 * must be set by executeMethod before any mapping runs.
 */
package CyteLio;

import Collaboration.BusObj;
import Collaboration.BusObjArray;

import PrineVel.BaseRunTimes.RunTimeContinuationCtx;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;
import PrineVel.Dtp.DtpDataConversion;
import PrineVel.Dtp.MapExeContext;
import PrineVel.Exceptions.MapFailureException;

import DLM.BaseDLM;

import java.util.Hashtable;

public class ParentToAddressForAccessTest extends BaseDLM
{
	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, " +
	"5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users " +
	"Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule " +
	"Contract with IBM Corp.";

	/**
	 * Maps a map-method name to the numeric id that executeMethod switches on; only the single
	 * name registered in the static block reaches a map method.
	 */
	private static Hashtable htMethodDispatcher = new Hashtable();

	static
	{
		htMethodDispatcher.put("ParentToAddressForAccessTest_map", new Integer (0));
	}

	/**
	 * Post-incremented each time a continuation context is created, so the first context of this
	 * instance gets sequence number 0.
	 */
	protected int _executionPathSeqNum = 0;

	CxExecutionContext cwExecCtx;

	/**
	 * Set from DATA_VALIDATION_LEVEL in executeMethod; a value of 1 or more makes each
	 * transformation call validData before assigning.
	 */
	private int dataValidationLevel = 0;

	/**
	 * Set from FAIL_ON_INVALID_DATA; when true, an invalid value stops the mapping with
	 * MapFailureException instead of only logging a warning.
	 */
	boolean failOnInvalidData = false;

	public ParentToAddressForAccessTest () throws RunTimeEntityException
	{
		super();
		try
		{
			_dummyException();
		}
		catch (RunTimeEntityException rtee)
		{
			throw rtee;
		}
	}


	void _dummyException () throws RunTimeEntityException
	{
	}

	/**
	 * Reads the validation settings and dispatches to the named map method.
	 */
	public Object[] executeMethod (String strMethodName, Object[] rInputObjects, CxExecutionContext cwExecCtx) throws RunTimeEntityException
	{
		runningMethod = strMethodName;

	    // A missing or unparsable setting is swallowed, so the field keeps its previous value,
	    // which is 0 (no validation) on the first call.
	    String dataValidationLevelValue = getConfigProperty("DATA_VALIDATION_LEVEL");
	    try 
	    {
	        dataValidationLevel = DtpDataConversion.toPrimitiveInt(dataValidationLevelValue);
	    }
	    catch (Exception e)
	    {
	    }
	    
	    String failOnInvalidDataValue = getConfigProperty("FAIL_ON_INVALID_DATA");
	    try 
	    {
	        failOnInvalidData = DtpDataConversion.toPrimitiveBoolean(failOnInvalidDataValue);
	    }
	    catch (Exception e)
	    {
	    }
		this.cwExecCtx = cwExecCtx;
		// The looked-up id selects the map method; an id with no matching case falls through to
		// the printed message and a null result.
		Integer intMethodID = (Integer) htMethodDispatcher.get (strMethodName);
		switch (intMethodID.intValue ()) 
		{
			case 0:
				return ParentToAddressForAccessTest_map (rInputObjects, cwExecCtx);
		}

		// Give a message that you can't find the method name specified.
		System.out.println ("ASSERT: Incorrect generated code.");
		return null;
	}

	public Object[] ParentToAddressForAccessTest_map (Object[] rInputObjects, CxExecutionContext cwExecCtx) throws RunTimeEntityException
	{
		try
		{
			// The map context supplies the initiator and the generic business object, which are
			// passed to every transformation.
			MapExeContext cwMapCtx = (MapExeContext)cwExecCtx.getContext("MAPCONTEXT");
			String strInitiator = cwMapCtx.getInitiator();
			BusObj cwGenericBO = cwMapCtx.getGenericBO();

			// The source object is expected at index 0, and the output array holds exactly one new
			// Address object, which is what the loop returns.
			BusObj ObjParentTestAccessBusObj = (BusObj) rInputObjects[0];
			_addVariable("ObjParentTestAccessBusObj",ObjParentTestAccessBusObj);
			BusObj[] rOutputObjects = new BusObj[1];
			BusObj ObjAddress;
			ObjAddress = new BusObj ("Address");
			rOutputObjects[0] = ObjAddress;
			_addVariable("ObjAddress",ObjAddress);
			// One execution path is opened here and closed again at node 8; the loop returns only
			// when this count drops below 1.
			_executionPathCount++;
			_enqueueCC (new RunTimeContinuationCtx(_executionPathSeqNum++,1,-1,-1));

			// Each pass takes the next continuation context and runs the node it names, so the
			// nodes execute in the order 1, 2, 7, 8.
			while(true)
			{
				_currCC = _dequeueCC();
				if (_getExitStatus ()) break;
				switch (_currCC.nextNode)
				{
					case 0:
						// Node 0 carries an error recorded in the context; the throw is inside the
						// outer try, so it is rewrapped there with only its toString text.
						throw new RunTimeEntityException(_currCC.exceptionType, _currCC.exceptionMsg);

					case 1:
					_codeNext (2,_currCC);
					break;

					case 2:
// ObjParentTestAccessBusObj[Y]  ---->  ObjAddress
						try
						{
							// The transformation runs only when the context's internal state is 0;
							// otherwise the node is marked done without copying anything.
							if (_currCC.internalState == 0) transformation2(ObjParentTestAccessBusObj, ObjAddress, strInitiator, cwGenericBO, cwMapCtx);
							_codeReqDone (_currCC);
							_bc[0]=true;
						}
						catch (Exception e)
						{
							// A failing transformation is handed to _codeException with handler
							// index 0, and the break skips the branch to node 7.
							_codeException (e,_exp,_expHdl,0,_currCC,-1);
							break;
						}
						_bcNext[0]=7;
						_codeBranch (_bc,_bcNext,1,_currCC);
					break;

					case 7:
// ObjParentTestAccessBusObj[Y]  ---->  ObjAddress
						try
						{
							if (_currCC.internalState == 0) transformation7(ObjParentTestAccessBusObj, ObjAddress, strInitiator, cwGenericBO, cwMapCtx);
							_codeReqDone (_currCC);
							_bc[0]=true;
						}
						catch (Exception e)
						{
							_codeException (e,_exp,_expHdl,0,_currCC,-1);
							break;
						}
						_bcNext[0]=8;
						_codeBranch (_bc,_bcNext,1,_currCC);
					break;

					case 8:
						// With the single path opened above, the count goes from 1 to 0 here, so
						// the output array is returned.
						--_executionPathCount;
						if (_executionPathCount<1) return rOutputObjects;
					break;

				}
			}
		}
		catch (Exception e)
		{
			// Any exception, including MapFailureException from a transformation, leaves this
			// method as a RunTimeEntityException carrying only the original's toString text.
			throw new RunTimeEntityException(e.toString());
		}
		// Reached only when _getExitStatus ends the loop before node 8 returns.
		return null;
	}

	/**
	 * Copies the source verb onto ObjAddress, then copies the source's KeyAttr value into the
	 * AddressId attribute.
	 */
	protected void transformation2(BusObj ObjParentTestAccessBusObj, BusObj ObjAddress,String strInitiator, BusObj cwGenericBO,MapExeContext cwMapCtx) throws Exception
	{
	Object sourceValue = null;
	ObjAddress.setVerb(ObjParentTestAccessBusObj.getVerb());
	sourceValue = ObjParentTestAccessBusObj.get("KeyAttr");
    {
        Object srcValue = sourceValue;

        BusObj destBusObj = ObjAddress;
        String destAttr = "AddressId";
        
        // A null KeyAttr skips the assignment, leaving AddressId unset rather than cleared.
        if (srcValue != null && destBusObj != null)
        {
            // For example, with level 1 and failOnInvalidData false, a value rejected by validData
            // is logged as a warning and still assigned below.
            if ((dataValidationLevel >= 1) && 
                (!ObjAddress.validData(destAttr, srcValue)))
            {
                String warningMessage = new StringBuffer("Invalid data encountered when attempting to set the value of the \"")
                    .append(destAttr).append("\" attribute of BusObj 'ObjAddress' while running map '")
                    .append(getName()).append("'.  The invalid value was '").append(srcValue).append("'.").toString();
                logWarning(warningMessage);
                if (failOnInvalidData)
                {
                    throw new MapFailureException(warningMessage);
                }
            }
            if (srcValue != null)
            {
                // Business objects and arrays are passed through duplicate() before assignment;
                // other values are stored as returned by get.
                if (srcValue instanceof BusObj)
                    destBusObj.setWithCreate(destAttr, ((BusObj)srcValue).duplicate());
                else if (srcValue instanceof BusObjArray)
                    destBusObj.setWithCreate(destAttr, ((BusObjArray)srcValue).duplicate());
                else
                    destBusObj.setWithCreate(destAttr, srcValue);
            }
        }
    }
	}

	/**
	 * Copies the source's CustomerId value into the City attribute of ObjAddress, with the same
	 * null, validation and duplicate rules as transformation2 and no verb copy.
	 */
	protected void transformation7(BusObj ObjParentTestAccessBusObj, BusObj ObjAddress,String strInitiator, BusObj cwGenericBO,MapExeContext cwMapCtx) throws Exception
	{

	Object sourceValue = null;
	sourceValue = ObjParentTestAccessBusObj.get("CustomerId");
    {
        Object srcValue = sourceValue;

        BusObj destBusObj = ObjAddress;
        String destAttr = "City";
        
        if (srcValue != null && destBusObj != null)
        {
            if ((dataValidationLevel >= 1) && 
                (!ObjAddress.validData(destAttr, srcValue)))
            {
                String warningMessage = new StringBuffer("Invalid data encountered when attempting to set the value of the \"")
                    .append(destAttr).append("\" attribute of BusObj 'ObjAddress' while running map '")
                    .append(getName()).append("'.  The invalid value was '").append(srcValue).append("'.").toString();
                logWarning(warningMessage);
                if (failOnInvalidData)
                {
                    throw new MapFailureException(warningMessage);
                }
            }
            if (srcValue != null)
            {
                if (srcValue instanceof BusObj)
                    destBusObj.setWithCreate(destAttr, ((BusObj)srcValue).duplicate());
                else if (srcValue instanceof BusObjArray)
                    destBusObj.setWithCreate(destAttr, ((BusObjArray)srcValue).duplicate());
                else
                    destBusObj.setWithCreate(destAttr, srcValue);
            }
        }
    }
	}
}
