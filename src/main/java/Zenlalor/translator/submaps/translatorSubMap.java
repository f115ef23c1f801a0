/*
 * Map that copies attribute attr1 from the input business object into a new TranslatorBase2Child
 * object and returns that object. executeMethod reads the DATA_VALIDATION_LEVEL and
 * FAIL_ON_INVALID_DATA config properties into fields, then dispatches by method name through a
 * static table. translatorSubMap_map runs an event loop over continuation contexts from BaseDLM:
 * node 1 is the entry, node 3 performs the copy, and node 4 ends the path and returns the output.
 * When the validation level is at least 1, invalid data is logged, and it becomes a
 * MapFailureException when failing on invalid data is enabled.
 */
package Zenlalor.translator.submaps;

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

public class translatorSubMap extends BaseDLM
{
	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Maps method names to the case numbers of the switch in executeMethod. Only
     * "translatorSubMap_map" is registered, as 0.
     */
    private static Hashtable htMethodDispatcher;
    static {
        htMethodDispatcher = new Hashtable();
        htMethodDispatcher.put("translatorSubMap_map", new Integer(0));
    }
    protected int _executionPathSeqNum = 0;
	CxExecutionContext cwExecCtx;

	private int dataValidationLevel = 0;
	boolean failOnInvalidData = false;

	public translatorSubMap() throws RunTimeEntityException {
		try {
			_dummyException();
		} catch(RunTimeEntityException rte) {
			throw rte;
		}
	}

	void _dummyException() throws RunTimeEntityException{}

	/**
	 * The executeMethod implementation of the map.
	 */
	public Object [] executeMethod(String strMethodName, Object [] rInputObjects, CxExecutionContext cwExecCtx) throws RunTimeEntityException
	{
		runningMethod = strMethodName;

        // Both config reads ignore conversion failures. A missing or unparsable value leaves the
        // field unchanged, which is 0 or false before any successful read.
        String _cw_AssignmentSrcValue = getConfigProperty("DATA_VALIDATION_LEVEL");
        try {
        	dataValidationLevel = DtpDataConversion.toPrimitiveInt(_cw_AssignmentSrcValue);
        } catch(Exception dataConvEx) {
        }

        String _cw_AssignmentSrcValue1 = getConfigProperty("FAIL_ON_INVALID_DATA");
        try {
        	failOnInvalidData = DtpDataConversion.toPrimitiveBoolean(_cw_AssignmentSrcValue1);
        } catch(Exception dataConvEx) {
        }

		this.cwExecCtx = cwExecCtx ;

		// A name missing from the table gives null here, so intValue() throws NullPointerException
		// before the default branch can be reached.
		Integer intMethodID = (Integer)htMethodDispatcher.get(strMethodName) ;

		switch ( intMethodID.intValue() )
		{
			case 0:
		 		return translatorSubMap_map(rInputObjects, cwExecCtx);
			default:
				System.out.println("ASSERT: Incorrect generated code.") ;
				return null;
		} // switch methodID
	}

	/**
	 * The actual implementation of method translatorSubMap_map .
	 */
	public Object [] translatorSubMap_map(Object [] rInputObjects, CxExecutionContext cwExecCtx) throws RunTimeEntityException
	{
		try
		{
        MapExeContext cwMapCtx = (MapExeContext)cwExecCtx.getContext("MAPCONTEXT") ;

        BusObj ObjTranslatorBase2Child;

        cwMapCtx.getInitiator();
        cwMapCtx.getGenericBO();

			BusObj ObjTranslatorSubMap3 = (BusObj) rInputObjects[0];
			_addVariable("ObjTranslatorSubMap3", ObjTranslatorSubMap3);

			// The output array is created before the loop and is what node 4 returns, so the attr1
			// value written at node 3 appears in the result.
			BusObj [] rOutputObjects = new BusObj[1];
			rOutputObjects[0] = new BusObj("TranslatorBase2Child");

			ObjTranslatorBase2Child = rOutputObjects[0];
			_addVariable("ObjTranslatorBase2Child", ObjTranslatorBase2Child);

			// Counts live execution paths. Node 4 decrements the count and returns once it drops
			// below 1, so with this single path the first arrival at node 4 returns the output.
			_executionPathCount ++ ;

			// Seeds the queue with one context whose next node is 1, the entry, and advances the
			// sequence number for any later context.
			_enqueueCC(new RunTimeContinuationCtx(_executionPathSeqNum++, 1, -1, -1)) ;
			while(true) // Main event-loop.
			{
				_currCC = _dequeueCC () ;
				// If the exit status is set, the map returns null instead of the output array.
				if( _getExitStatus() )
				{
					return null ;
				}
				switch ( _currCC.nextNode )
				{
					// Node 0 is where a context that carries an exception ends up. It is rethrown
					// with the stored type and message.
					case 0:
						throw new RunTimeEntityException(_currCC.exceptionType, _currCC.exceptionMsg);
					case 1:
						/*1:1:1:0:ENTRY:ENTRY:*/
						_codeNext ( 3, _currCC ) ;
						break ;
					case 3:
						/*4:1:1:0:TRANSFORMATION:REQUEST:*/
						try
						{
							
							// The copy runs only when this context's internal state is 0.
							if ( _currCC.internalState == 0	)
							{
							Object _cw_CpBTBSourceValue = null;
_cw_CpBTBSourceValue = ObjTranslatorSubMap3.get("attr1");
Object _cw_SetSrcVal = _cw_CpBTBSourceValue;
BusObj _cw_SetDestBusObj = ObjTranslatorBase2Child;
String _cw_SetDestAttr = "attr1";
// Nothing is written when the source attr1 is null, so the new output object keeps that attribute
// as it was created.
if (_cw_SetSrcVal != null && _cw_SetDestBusObj != null) {
	// Validation is checked only at level 1 or higher. With FAIL_ON_INVALID_DATA false, the value
	// is logged and then still set below.
	if(dataValidationLevel >= 1) {
		if(!_cw_SetDestBusObj.validData(_cw_SetDestAttr, _cw_SetSrcVal)) {
			String warningMessage = "Invalid data encountered when attempting to set the value " +
				"of the '_cw_SetDestAttr' attribute of BusObj '_cw_SetDestBusObj' while running " +
				"map '" + getName() + "'.  The invalid value was '" + _cw_SetSrcVal + "'.";
			logWarning(warningMessage);
			if(failOnInvalidData) throw new MapFailureException(warningMessage);
		}
	}
	if (_cw_SetSrcVal != null) {
		// BusObj and BusObjArray values are stored through their duplicate() result; any other
		// value is stored as it is.
		if(_cw_SetSrcVal instanceof BusObj) {
			_cw_SetDestBusObj.setWithCreate(_cw_SetDestAttr,((BusObj)_cw_SetSrcVal).duplicate());
		} else {
			if(_cw_SetSrcVal instanceof BusObjArray) {
				_cw_SetDestBusObj.setWithCreate(_cw_SetDestAttr,((BusObjArray)_cw_SetSrcVal).duplicate());
			} else {
				_cw_SetDestBusObj.setWithCreate(_cw_SetDestAttr,_cw_SetSrcVal);
			}
		}
	}
}

							}
							_codeReqDone ( _currCC ) ;
							_bc[0] = true ;
						}
						catch (Exception e)
						{
							// Any exception from the copy, including MapFailureException, goes to
							// _codeException with the handler tables. The break skips the branch
							// to node 4 below.
							_codeException(e,_exp,_expHdl,0,_currCC,-1) ;
							break;
						}
						// Together with _bc[0] set above, this routes the context to node 4 after
						// a successful copy.
						_bcNext[0] = 4 ;
						_codeBranch ( _bc, _bcNext, 1, _currCC ) ;
						break ;
					case 4:
						_executionPathCount -- ;
						if( _executionPathCount < 1 )
						{
							return rOutputObjects ;
						}
						break ;
					default:
						break;
				} // switch
			} // while true
		}
		catch(Exception e)
		{
	    	// Anything that escapes the loop, including the RunTimeEntityException from node 0, is
	    	// rewrapped with only its toString text.
	    	throw new RunTimeEntityException(e.toString());
		}
	}
}
