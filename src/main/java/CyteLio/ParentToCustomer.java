/*
 * Maps one incoming business object onto a new "Customer" business object and returns it as the
 * only output. executeMethod loads the data-validation settings from configuration, then
 * dispatches by name to ParentToCustomer_map. That method walks a chain of numbered nodes through
 * continuation contexts held by BaseDLM: node 2 copies KeyAttr into CustomerId, node 7 copies
 * CustomerId into CustomerName, node 8 copies the verb, and node 9 closes the path and returns the
 * result. The transformations read dataValidationLevel and failOnInvalidData, so executeMethod
 * must assign them first.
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

public class ParentToCustomer extends BaseDLM
{
	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, " +
	"5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users " +
	"Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule " +
	"Contract with IBM Corp.";

	/**
	 * Holds the name-to-id table used by executeMethod; only the single name added in the static
	 * block leads to a map method.
	 */
	private static Hashtable htMethodDispatcher = new Hashtable();

	static
	{
		htMethodDispatcher.put("ParentToCustomer_map", new Integer (0));
	}

	/**
	 * Incremented after each use, so the single continuation created by the map method is numbered
	 * 0 on the first run of this instance.
	 */
	protected int _executionPathSeqNum = 0;

	CxExecutionContext cwExecCtx;

	/**
	 * Filled from DATA_VALIDATION_LEVEL; at 1 or above, every transformation checks the value with
	 * validData before setting it.
	 */
	private int dataValidationLevel = 0;

	/**
	 * Filled from FAIL_ON_INVALID_DATA; true turns an invalid value from a logged warning into a
	 * MapFailureException.
	 */
	boolean failOnInvalidData = false;

	public ParentToCustomer () throws RunTimeEntityException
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

	    // Parse failures are swallowed, leaving the previous value, so an absent setting means
	    // level 0 and no failure on invalid data.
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
		// The id from the table picks the case; an id without a case prints the message below and
		// returns null.
		Integer intMethodID = (Integer) htMethodDispatcher.get (strMethodName);
		switch (intMethodID.intValue ()) 
		{
			case 0:
				return ParentToCustomer_map (rInputObjects, cwExecCtx);
		}

		// Give a message that you can't find the method name specified.
		System.out.println ("ASSERT: Incorrect generated code.");
		return null;
	}

	public Object[] ParentToCustomer_map (Object[] rInputObjects, CxExecutionContext cwExecCtx) throws RunTimeEntityException
	{
		try
		{
			// The initiator and generic business object come from the map context and are passed
			// unchanged to each transformation.
			MapExeContext cwMapCtx = (MapExeContext)cwExecCtx.getContext("MAPCONTEXT");
			String strInitiator = cwMapCtx.getInitiator();
			BusObj cwGenericBO = cwMapCtx.getGenericBO();

			// The source must be at index 0; the one-element output array holds the new Customer
			// object that the loop returns.
			BusObj ObjParentTestAccessBusObj = (BusObj) rInputObjects[0];
			_addVariable("ObjParentTestAccessBusObj",ObjParentTestAccessBusObj);
			BusObj[] rOutputObjects = new BusObj[1];
			BusObj ObjCustomer;
			ObjCustomer = new BusObj ("Customer");
			rOutputObjects[0] = ObjCustomer;
			_addVariable("ObjCustomer",ObjCustomer);
			// Opens one execution path, closed again at node 9; the loop returns once the count
			// falls below 1.
			_executionPathCount++;
			_enqueueCC (new RunTimeContinuationCtx(_executionPathSeqNum++,1,-1,-1));

			// Each pass dequeues a continuation and runs its node, giving the order 1, 2, 7, 8, 9.
			while(true)
			{
				_currCC = _dequeueCC();
				if (_getExitStatus ()) break;
				switch (_currCC.nextNode)
				{
					case 0:
						// Node 0 raises the error stored in the context; being inside the outer
						// try, it is rewrapped there.
						throw new RunTimeEntityException(_currCC.exceptionType, _currCC.exceptionMsg);

					case 1:
					_codeNext (2,_currCC);
					break;

					case 2:
// ObjParentTestAccessBusObj[Y]  ---->  ObjCustomer
						try
						{
							// Copies only when the context's internal state is 0; in any other
							// state the node is marked done with no copy.
							if (_currCC.internalState == 0) transformation2(ObjParentTestAccessBusObj, ObjCustomer, strInitiator, cwGenericBO, cwMapCtx);
							_codeReqDone (_currCC);
							_bc[0]=true;
						}
						catch (Exception e)
						{
							// On failure the exception goes to _codeException with handler index 0
							// and the break skips the branch to node 7.
							_codeException (e,_exp,_expHdl,0,_currCC,-1);
							break;
						}
						_bcNext[0]=7;
						_codeBranch (_bc,_bcNext,1,_currCC);
					break;

					case 7:
// ObjParentTestAccessBusObj[Y]  ---->  ObjCustomer
						try
						{
							if (_currCC.internalState == 0) transformation7(ObjParentTestAccessBusObj, ObjCustomer, strInitiator, cwGenericBO, cwMapCtx);
							_codeReqDone (_currCC);
							_bc[0]=true;
						}
						catch (Exception e)
						{
							// The break here skips the branch to node 8, so the verb copy does not
							// run after a failed CustomerName copy.
							_codeException (e,_exp,_expHdl,0,_currCC,-1);
							break;
						}
						_bcNext[0]=8;
						_codeBranch (_bc,_bcNext,1,_currCC);
					break;

					case 8:
// ObjParentTestAccessBusObj[]  ---->  ObjCustomer
						try
						{
							// The verb is copied last, after both attribute copies, unlike the
							// Address map where it is copied first.
							if (_currCC.internalState == 0) transformation8(ObjParentTestAccessBusObj, ObjCustomer, strInitiator, cwGenericBO, cwMapCtx);
							_codeReqDone (_currCC);
							_bc[0]=true;
						}
						catch (Exception e)
						{
							_codeException (e,_exp,_expHdl,0,_currCC,-1);
							break;
						}
						_bcNext[0]=9;
						_codeBranch (_bc,_bcNext,1,_currCC);
					break;

					case 9:
						// With one open path the count goes from 1 to 0, so the Customer object is
						// returned here.
						--_executionPathCount;
						if (_executionPathCount<1) return rOutputObjects;
					break;

				}
			}
		}
		catch (Exception e)
		{
			// Every exception escaping the loop, MapFailureException included, becomes a
			// RunTimeEntityException holding just its toString text.
			throw new RunTimeEntityException(e.toString());
		}
		// Only reached when _getExitStatus breaks the loop before node 9.
		return null;
	}

	/**
	 * Copies the source's KeyAttr value into CustomerId; a null value leaves CustomerId unset.
	 */
	protected void transformation2(BusObj ObjParentTestAccessBusObj, BusObj ObjCustomer,String strInitiator, BusObj cwGenericBO,MapExeContext cwMapCtx) throws Exception
	{

	Object sourceValue = null;
	sourceValue = ObjParentTestAccessBusObj.get("KeyAttr");
    {
        Object srcValue = sourceValue;

        BusObj destBusObj = ObjCustomer;
        String destAttr = "CustomerId";
        
        if (srcValue != null && destBusObj != null)
        {
            // For example, with level 1, a value that validData rejects is logged and, unless
            // failOnInvalidData is true, still assigned below.
            if ((dataValidationLevel >= 1) && 
                (!ObjCustomer.validData(destAttr, srcValue)))
            {
                String warningMessage = new StringBuffer("Invalid data encountered when attempting to set the value of the \"")
                    .append(destAttr).append("\" attribute of BusObj 'ObjCustomer' while running map '")
                    .append(getName()).append("'.  The invalid value was '").append(srcValue).append("'.").toString();
                logWarning(warningMessage);
                if (failOnInvalidData)
                {
                    throw new MapFailureException(warningMessage);
                }
            }
            if (srcValue != null)
            {
                // BusObj and BusObjArray values go through duplicate(); all other values are
                // assigned as returned by get.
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
	 * Copies the source's CustomerId value into CustomerName, following the same null, validation
	 * and duplicate rules as transformation2.
	 */
	protected void transformation7(BusObj ObjParentTestAccessBusObj, BusObj ObjCustomer,String strInitiator, BusObj cwGenericBO,MapExeContext cwMapCtx) throws Exception
	{

		Object sourceValue = null;
		sourceValue = ObjParentTestAccessBusObj.get("CustomerId");
    {
        Object srcValue = sourceValue;

        BusObj destBusObj = ObjCustomer;
        String destAttr = "CustomerName";
        
        if (srcValue != null && destBusObj != null)
        {
            if ((dataValidationLevel >= 1) && 
                (!ObjCustomer.validData(destAttr, srcValue)))
            {
                String warningMessage = new StringBuffer("Invalid data encountered when attempting to set the value of the \"")
                    .append(destAttr).append("\" attribute of BusObj 'ObjCustomer' while running map '")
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

	/**
	 * Sets the Customer object's verb to the source object's verb; run as node 8, after both
	 * attribute copies.
	 */
	protected void transformation8(BusObj ObjParentTestAccessBusObj, BusObj ObjCustomer,String strInitiator, BusObj cwGenericBO,MapExeContext cwMapCtx) throws Exception
	{
	ObjCustomer.setVerb(ObjParentTestAccessBusObj.getVerb());
	}
}
