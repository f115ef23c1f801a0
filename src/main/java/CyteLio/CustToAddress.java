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

/**
 * Maps a Customer business object to a new Address object. Node 2 copies the verb, and CustomerId
 * into AddressId. Node 7 copies CustomerName into City. Node 8 ends the run.
 */
public class CustToAddress extends BaseDLM {
	
	public static final String copyrights1 = "Licensed Material - Property of IBM " +

		"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +

		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +

		"US Government Users Restricted Rights - " +

	    "Use, duplication or" +

		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String copyrights = "Licensed Material - Property of IBM " + 

		"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +

		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +

		"US Government Users Restricted Rights - " +

	    "Use, duplication or" +

		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	 

	 public CustToAddress() throws RunTimeEntityException {
        
		 super();
        
		 try {

			 // _dummyException declares RunTimeEntityException, so it can be caught and rethrown here
            	_dummyException();

        	} catch (RunTimeEntityException e) {
            		throw e;
        		}

		 
   }
    
    /*
    ** make exception available for map to use
	*/
    void _dummyException() throws RunTimeEntityException {
    }



	 protected int _executionPathSeqNum = 0;

	 private int dataValidationLevel = 0;
     boolean     failOnInvalidData = false;
	
	

	private  static java.util.Hashtable htMethodDispatcher = new java.util.Hashtable();
 
	static {

		htMethodDispatcher.put("CustToAddress_map", new Integer(0));
  
	}

	
	/*****************************************
	*   execute method
	*****************************************/

	CxExecutionContext cwExecCtx;

	
	public java.lang.Object[] executeMethod(String strMethodName, java.lang.Object[] rInputObjects, CxExecutionContext cwExecCtx ) throws RunTimeEntityException {

		this.runningMethod = strMethodName;

	// Both settings are reread from configuration on every call. If a value fails to convert, the
	// field keeps what it had: 0 or false on the first call, or the value from an earlier call on
	// the same instance.
	String propertyValue = this.getConfigProperty("DATA_VALIDATION_LEVEL");


	try {

 		dataValidationLevel = DtpDataConversion.toPrimitiveInt( propertyValue );


	} catch( java.lang.Exception ee ) {

	//some kind of problem.  Probably it was null
	// so just go with the defaults.  There's nothing
	// we can report with here
 
 	}
  propertyValue = this.getConfigProperty("FAIL_ON_INVALID_DATA");


	try {

 		failOnInvalidData = DtpDataConversion.toPrimitiveBoolean( propertyValue );


	} catch( java.lang.Exception ee ) {

	//some kind of problem.  Probably it was null
	// so just go with the defaults.  There's nothing
	// we can report with here
 
 	}
  this.cwExecCtx = cwExecCtx;

	Integer intMethodID;

	
		intMethodID = (Integer) htMethodDispatcher.get(strMethodName);

		// strMethodName must be "CustToAddress_map". Any other name makes get return null and
		// intValue throw NullPointerException.
		switch (intMethodID.intValue()){

		case 0:
			return CustToAddress_map(rInputObjects, cwExecCtx);
		
		default:
			System.out.println("ASSERT: Incorrect generated code.");
			return null;

		}

	}



	 public java.lang.Object[] CustToAddress_map(java.lang.Object[] rInputObjects, CxExecutionContext cwExecCtx )   throws RunTimeEntityException  {

		try {



	BusObj ObjCustomer;

		
	
		BusObj  ObjAddress;

		
		

MapExeContext cwMapCtx =  (MapExeContext)cwExecCtx.getContext("MAPCONTEXT");	
		String strInitiator = cwMapCtx.getInitiator();
		BusObj cwGenericBO =  cwMapCtx.getGenericBO();
				
		
	// Expects at least one input, and the first must be a BusObj. Otherwise the failure is wrapped
	// by the outer catch.
	ObjCustomer = (BusObj)rInputObjects[0];
_addVariable("ObjCustomer",ObjCustomer);
	    BusObj[] rOutputObjects = new BusObj[1];
	
		ObjAddress = new BusObj("Address");
		rOutputObjects[0] = ObjAddress;
		
		_addVariable("ObjAddress",ObjAddress);
	
 	//+++++++ code statements  start here ++++++++++++++++

	    // increment the active execution path count
    	_executionPathCount++;

	// begin transitioning code for each node

    RunTimeContinuationCtx nCC = new RunTimeContinuationCtx(_executionPathSeqNum++, 1, -1, -1);
    // The path starts at node 1. The count raised above is lowered only by node 8, which returns
    // the output when the count drops below 1.
    _enqueueCC(nCC);

	// +++++ Code path branches

	while (true) {

		 _currCC = _dequeueCC();
		if ( _getExitStatus() ) {

			// the runtime signalled an exit
			return null;

		}
		

	switch (_currCC.nextNode) {

 	case 0:
                //at this point we can bubble up the exception
                //from some previous node.

                throw new RunTimeEntityException( _currCC.exceptionType, _currCC.exceptionMsg );

      case 1:
			//'Start' entry 

            // code next node in the path
		 _codeNext(2, _currCC);

            break;

	case 2:
			//'CustomerId' action 

		try {					

	        if (_currCC.internalState == 0 ){


			
				transformation2(ObjCustomer, ObjAddress, strInitiator, cwGenericBO, cwMapCtx);

				
			

		    }

			_codeReqDone(_currCC);

			// activate this set of unconditional branches
			_bc[0] = true;

		}
		catch (java.lang.Exception ee ) {

        	   //handle the local exception
              	    // transitioning code to error
                        _codeException(ee, _exp, _expHdl, 0, _currCC, -1);

                        // Leaves the switch before the branch code, so node 7 is not reached after
                        // a failure here.
                        break;

            	}

                    // ************ unconditional branches *****************

		_bcNext[0] = 7;
            
           _codeBranch(_bc, _bcNext, 1, _currCC);
           

            break;

	case 7:
			//'City' action 

		try {					

	        if (_currCC.internalState == 0 ){


			
				transformation7(ObjCustomer, ObjAddress, strInitiator, cwGenericBO, cwMapCtx);

				
			

		    }

			_codeReqDone(_currCC);

			// activate this set of unconditional branches
			_bc[0] = true;

		}
		catch (java.lang.Exception ee ) {

        	   //handle the local exception
              	    // transitioning code to error
                        _codeException(ee, _exp, _expHdl, 0, _currCC, -1);

                        break;

            	}

                    // ************ unconditional branches *****************

		_bcNext[0] = 8;
            
           _codeBranch(_bc, _bcNext, 1, _currCC);
           

            break;

	case 8:
		// END action.
		// remove an active execution path
		_executionPathCount--;
		// if this is the last path out,
		// then return the reply message
		// otherwise break out of the case.
		if ( _executionPathCount < 1 )
			return rOutputObjects;
	
		break;

		} // end of case statement

	} // end of while

		} // end of try

		 catch (java.lang.Exception exp) {

                // Any exception leaving the loop is rethrown as a RunTimeEntityException holding
                // only its toString() text.
                throw new RunTimeEntityException(exp.toString());

        }

	} // end of process

	/*****************************************
	*   map transformation methods
	********	 *********************************/

  

   /**
 	* transformation2 method provides an implementation to establish the desired behavior
	* @param  [in] ObjCustomer
	* @param  [out] ObjAddress
  	* @return none 
  	* @throws Exception causes exit from map processing
	*/
	protected void transformation2(BusObj ObjCustomer, BusObj ObjAddress, String strInitiator, BusObj cwGenericBO, MapExeContext cwMapCtx)
			throws java.lang.Exception {






		java.lang.Object  sourceValue = null;
		
		
		// no precondition









sourceValue = ObjCustomer.get("CustomerId" );






		
		 // The verb is copied before the CustomerId null check, so it is set even when CustomerId
		 // is null.
		 ObjAddress.setVerb(ObjCustomer.getVerb());
		java.lang.Object setSrcVal = sourceValue;
	
	BusObj setDestBusObj = ObjAddress;	
		
		java.lang.String setDestAttr = "AddressId";

		
	// A null CustomerId leaves AddressId unset without any warning.
	if (setSrcVal != null && setDestBusObj != null){



  // This applies only when DATA_VALIDATION_LEVEL is 1 or more. FAIL_ON_INVALID_DATA then decides
  // between a logged warning and a MapFailureException, which the node's catch passes to
  // _codeException.
  if( dataValidationLevel >= 1 && !ObjAddress.validData( "AddressId", setSrcVal ) ){


            java.lang.String warningMessage = new java.lang.StringBuffer("Invalid data encountered when attempting to set the value of the \"AddressId\" attribute of BusObj 'ObjAddress' while running map '").append( getName() ).append("'.  The invalid value was '").append( setSrcVal ).append("'." ).toString();


            logWarning( warningMessage );


            if( failOnInvalidData ){


                throw new MapFailureException( warningMessage );


            }


        }
        	
		
		// Set a BusObj to a local variable, or a local variable to a BusObj
		
			if (setSrcVal instanceof BusObj) {
				// BusObj and BusObjArray values are stored through duplicate(). Plain values are
				// stored as returned by get.
				setDestBusObj.setWithCreate(setDestAttr, ((BusObj) setSrcVal).duplicate());
			}
			
			// Set a BusObjArray to a local variable, or a ;local variable to a BusObjArray
			else if (setSrcVal instanceof BusObjArray) {
				setDestBusObj.setWithCreate(setDestAttr, ((BusObjArray) setSrcVal).duplicate());
			}
			
			else {
				setDestBusObj.setWithCreate(setDestAttr, setSrcVal);
			}
		}	
		
		
  }

  

   /**
 	* transformation7 method provides an implementation to establish the desired behavior
	* @param  [in] ObjCustomer
	* @param  [out] ObjAddress
  	* @return none 
  	* @throws Exception causes exit from map processing
	*/
	protected void transformation7(BusObj ObjCustomer, BusObj ObjAddress, String strInitiator, BusObj cwGenericBO, MapExeContext cwMapCtx)
			throws java.lang.Exception {






		java.lang.Object  sourceValue = null;
		
		
		// no precondition









sourceValue = ObjCustomer.get("CustomerName" );






		java.lang.Object setSrcVal = sourceValue;
	
	BusObj setDestBusObj = ObjAddress;	
		
		// City is filled from CustomerName. A null CustomerName leaves City unset.
		java.lang.String setDestAttr = "City";

		
	if (setSrcVal != null && setDestBusObj != null){



  if( dataValidationLevel >= 1 && !ObjAddress.validData( "City", setSrcVal ) ){


            java.lang.String warningMessage = new java.lang.StringBuffer("Invalid data encountered when attempting to set the value of the \"City\" attribute of BusObj 'ObjAddress' while running map '").append( getName() ).append("'.  The invalid value was '").append( setSrcVal ).append("'." ).toString();


            logWarning( warningMessage );


            if( failOnInvalidData ){


                throw new MapFailureException( warningMessage );


            }


        }
        	
		
		// Set a BusObj to a local variable, or a local variable to a BusObj
		
			if (setSrcVal instanceof BusObj) {
				setDestBusObj.setWithCreate(setDestAttr, ((BusObj) setSrcVal).duplicate());
			}
			
			// Set a BusObjArray to a local variable, or a ;local variable to a BusObjArray
			else if (setSrcVal instanceof BusObjArray) {
				setDestBusObj.setWithCreate(setDestAttr, ((BusObjArray) setSrcVal).duplicate());
			}
			
			else {
				setDestBusObj.setWithCreate(setDestAttr, setSrcVal);
			}
		}	
		
		
  }

  

}
