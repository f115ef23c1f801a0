/*
 * Maps one input business object into a new ParentTestAccessBusObj output by running a node-driven
 * continuation loop. executeMethod loads two config settings into instance fields, then dispatches
 * by method name through a static table to the map method. The map method registers the input and
 * output objects and queues one continuation at node 1. The loop then dequeues continuations and
 * switches on nextNode through the chain 1, 2, 4, 149, 150. Nodes 2, 4 and 149 call
 * transformation2, transformation4 and transformation149, which copy CustomerId, CustomerName and
 * the verb, and node 150 returns the one-element output array.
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

public class CustToParentForAccessTest extends DLM.BaseDLM
{

   public static final String copyrights1 = "Licensed Material - Property of "+
                                         "IBM "+
                                "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "+
                                "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "+
                                "US Government Users Restricted Rights - "+
                                "Use, duplication or"+
                                "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


public static final String copyrights = "Licensed Material - Property of "+
                                         "IBM "+
                                "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "+
                                "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "+
                                "US Government Users Restricted Rights - "+
                                "Use, duplication or"+
                               "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Maps a method name to an integer id for the switch in executeMethod; being static, all
	 * instances share the single entry added in the static block.
	 */
	private static Hashtable htMethodDispatcher = new Hashtable();
	/**
	 * Sequence number given to each new continuation; as an instance field it keeps counting
	 * across calls on the same object, so a first call's path gets 0 and a second call's gets 1.
	 */
	protected int _executionPathSeqNum = 0;
        CxExecutionContext cwExecCtx;
        /**
         * Read by transformation2 and transformation4, where a value of 1 or more turns on
         * validData checks; it stays 0 if the property never converts.
         */
        private int dataValidationLevel = 0;
	/**
	 * When true, invalid data throws MapFailureException instead of only logging a warning; it is
	 * consulted only when dataValidationLevel is at least 1.
	 */
	boolean failOnInvalidData = false;

	static 
	{
		// The key must match the name passed to executeMethod exactly; id 0 selects the map
		// method.
		htMethodDispatcher.put(new String("CustToParentForAccessTest_map"), new Integer(0));
	}

	// constructor
	public CustToParentForAccessTest() throws RunTimeEntityException
	{
		try
		{
			_dummyException();
		}
		catch (RunTimeEntityException rte)
		{
			throw rte;
		}
	}
	
	/**
	 * Empty, but declared to throw RunTimeEntityException so the constructor's catch of that
	 * checked exception compiles.
	 */
	void _dummyException() throws RunTimeEntityException
	{
		
	}

	public Object[] executeMethod(String strMethodName, Object[] rInputObjects, CxExecutionContext cwExecCtx) throws RunTimeEntityException
	{
		runningMethod = strMethodName;
		// Config is reread on every call, so a changed property applies to the next run; if
		// conversion throws, the empty catch leaves the field at its previous value, initially 0
		// or false.
		String dataValidationLevelValue = getConfigProperty("DATA_VALIDATION_LEVEL");
		try {
			dataValidationLevel = DtpDataConversion.toPrimitiveInt(dataValidationLevelValue);
		} catch ( Exception e ) { }

		String failOnInvalidDataValue = getConfigProperty("FAIL_ON_INVALID_DATA");
		try {
			failOnInvalidData = DtpDataConversion.toPrimitiveBoolean(failOnInvalidDataValue);
		} catch ( Exception e ) { }

		// Both settings must be loaded before dispatch because the transformations read them
		// during the map.
		this.cwExecCtx = cwExecCtx;
		Integer intMethodID = (Integer)htMethodDispatcher.get(strMethodName);

		switch(intMethodID.intValue())
		{
			case 0:
                            return CustToParentForAccessTest_map(rInputObjects, cwExecCtx);
                        default:
                               // Any id other than 0 prints this message and yields null instead
                               // of an output array.
                               System.out.println("ASSERT: Incorrect generated code.");
                               return null;
                }
	}

	public Object[] CustToParentForAccessTest_map(Object[] rInputObjects, CxExecutionContext cwExecCtx) throws RunTimeEntityException
	{
	try
	{
		// The map context is fetched under the MAPCONTEXT key, and its initiator and generic
		// object are passed down to each transformation.
		MapExeContext cwMapCtx = (MapExeContext)cwExecCtx.getContext("MAPCONTEXT");
		String strInitiator = cwMapCtx.getInitiator();
		BusObj cwGenericBO = cwMapCtx.getGenericBO();
		// Only the first element of the input array is read, cast to BusObj.
		BusObj ObjCustomer = (BusObj) rInputObjects[0];
		_addVariable("ObjCustomer", ObjCustomer);
		BusObj ObjParentTestAccessBusObj;
		BusObj[] rOutputObjects = new BusObj[1];
		// The output is created empty and stored in the array before any node runs, so the array
		// returned at node 150 holds the same object the transformations fill.
		ObjParentTestAccessBusObj = new BusObj("ParentTestAccessBusObj");
		rOutputObjects[0] = ObjParentTestAccessBusObj;
		_addVariable("ObjParentTestAccessBusObj", ObjParentTestAccessBusObj);

		// One path is counted and one continuation is queued at node 1; node 150 decrements this
		// count to decide when the loop ends.
		_executionPathCount++;
		_enqueueCC(new RunTimeContinuationCtx(_executionPathSeqNum++, 1, -1, -1));

		for (;;)
		{
			// Each pass takes the next continuation; if the exit status is set, the map returns
			// null rather than the output array.
			_currCC = _dequeueCC();
			if (_getExitStatus())
			{
				return null;
			}
			// There is no default case, so a nextNode not listed here falls out of the switch and
			// the loop dequeues again.
			switch (_currCC.nextNode)
			{

				// Node 0 turns the exception type and message stored on the continuation into a
				// thrown exception, which the outer catch rewraps.
				case 0:
				{
					throw new RunTimeEntityException(_currCC.exceptionType,_currCC.exceptionMsg);
				}
				case 1:
				{ 
					_codeNext(2, _currCC);
					continue;
				}
				case 2:
				{
					try
					{
						// The transformation runs only when internalState is 0; _codeReqDone and
						// the branch to the next node happen in either case.
						if(_currCC.internalState==0)
						{

				transformation2(ObjCustomer, ObjParentTestAccessBusObj, strInitiator, cwGenericBO, cwMapCtx);
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						// A failing transformation, including a MapFailureException from
						// validation, goes to _codeException with the current continuation and
						// skips the branch to node 4.
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					// Node numbers written into _bcNext match case labels in this switch, which is
					// what links 2 to 4, 4 to 149 and 149 to 150.
					_bcNext[0] = 4;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 4:
				{
					try
					{
						if(_currCC.internalState==0)
						{

				transformation4(ObjCustomer, ObjParentTestAccessBusObj, strInitiator, cwGenericBO, cwMapCtx);
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 149;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 149:
				{
					try
					{
						if(_currCC.internalState==0)
						{


                  transformation149(ObjCustomer, ObjParentTestAccessBusObj, strInitiator, cwGenericBO, cwMapCtx);
	                     }
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 150;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 150:
				{ 
					// Pre-decrement: with the single path counted at the start, the count drops
					// from 1 to 0, 0 < 1 holds, and the filled output array is returned.
					if((--_executionPathCount)<1)
					{
						return rOutputObjects;
					}
					continue;
				}
			}
		}
		}
	 	catch (Exception e)
	 	{
		// Every exception, including the one thrown at node 0, is rewrapped carrying only its
		// toString text.
		throw new RunTimeEntityException(e.toString());
		}
	}
	/**
	 * Copies the input's CustomerId into the output's KeyAttr; it runs first in the chain.
	 */
	protected void transformation2(BusObj ObjCustomer, BusObj ObjParentTestAccessBusObj, String strInitiator, BusObj cwGenericBO, MapExeContext cwMapCtx) throws Exception
	{
	
		Object srcVal;
		BusObj destBusObj;
		String destAttr;
		Object sourceValue=null;
		
		sourceValue=ObjCustomer.get("CustomerId");
		srcVal = sourceValue;
		destBusObj = ObjParentTestAccessBusObj;
		destAttr = "KeyAttr";

				// Nothing is written when the source value is null.
				if ((srcVal != null) && (destBusObj != null)) {
                                        if ( dataValidationLevel >= 1 ) {
						// At level 1 or above an invalid value is logged, and it throws only when
						// failOnInvalidData is true; otherwise it falls through and is still
						// written, so level 1 with the flag false logs once and sets KeyAttr
						// anyway.
						if ( !ObjParentTestAccessBusObj.validData(destAttr, srcVal) ) {
							String warningMessage = new StringBuffer()
                                                                .append("Invalid data encountered when attempting to set the value of the \"")
                                                                .append(destAttr)
                                                                .append("\" attribute of BusObj '")
                                                                .append("ObjParentTestAccessBusObj")
                                                                .append("' while running map '")
                                                                .append(getName()).append("'.  The invalid value was '")
                                                                .append(srcVal).append("'.").toString();
							logWarning(warningMessage);
							if ( failOnInvalidData )
								throw new MapFailureException(warningMessage);
						}
					}
					if (srcVal != null) {
				  		// Business objects and arrays are stored as the result of duplicate()
				  		// rather than the source instance; any other value is stored as read.
				  		if (srcVal instanceof BusObj)
							destBusObj.setWithCreate(destAttr, ((BusObj)srcVal).duplicate());
						else if (srcVal instanceof BusObjArray)
                                                    destBusObj.setWithCreate(destAttr, ((BusObjArray)srcVal).duplicate());
                                                else
							destBusObj.setWithCreate(destAttr, srcVal);
                                          }
                                }
        }
	/**
	 * Follows the same null and validation rules as transformation2, but reads CustomerName and
	 * writes it into the output's CustomerId attribute.
	 */
	protected void transformation4(BusObj ObjCustomer, BusObj ObjParentTestAccessBusObj, String strInitiator, BusObj cwGenericBO, MapExeContext cwMapCtx) throws Exception
	{
		Object srcVal;
                BusObj destBusObj;
                String destAttr;
                Object sourceValue=null;
                
		sourceValue=ObjCustomer.get("CustomerName");
		srcVal = sourceValue;
		destBusObj = ObjParentTestAccessBusObj;
		destAttr = "CustomerId";

				if ((srcVal != null) && (destBusObj != null)) {
                                        if ( dataValidationLevel >= 1 ) {
						if ( !ObjParentTestAccessBusObj.validData(destAttr, srcVal) ) {
							String warningMessage = new StringBuffer()
                                                                .append("Invalid data encountered when attempting to set the value of the \"")
                                                                        .append(destAttr).append("\" attribute of BusObj '")
                                                                        .append("ObjParentTestAccessBusObj")
                                                                        .append("' while running map '")
                                                                        .append(getName()).append("'.  The invalid value was '")
                                                                        .append(srcVal).append("'.").toString();
							logWarning(warningMessage);
							if ( failOnInvalidData )
								throw new MapFailureException(warningMessage);
						}
					}
					if (srcVal != null) {
				  		if (srcVal instanceof BusObj)
							destBusObj.setWithCreate(destAttr, ((BusObj)srcVal).duplicate());
						else if (srcVal instanceof BusObjArray)
                                                    destBusObj.setWithCreate(destAttr, ((BusObjArray)srcVal).duplicate());
                                                else
							destBusObj.setWithCreate(destAttr, srcVal);
                                        }
                                }
        }

	/**
	 * Copies the input's verb onto the output; it is the last transformation before node 150
	 * returns the array.
	 */
	protected void transformation149(BusObj ObjCustomer, BusObj ObjParentTestAccessBusObj, String strInitiator, BusObj cwGenericBO, MapExeContext cwMapCtx) throws Exception
	{
	ObjParentTestAccessBusObj.setVerb(ObjCustomer.getVerb());

	}
}
