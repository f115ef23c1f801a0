package CyteLio;

import Collaboration.BusObj;
import Collaboration.BusObjArray;

import PrineVel.BaseRunTimes.RunTimeContinuationCtx;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;
import PrineVel.Dtp.DtpSplitString;
import PrineVel.Dtp.MapExeContext;
import PrineVel.Exceptions.MapFailureException;

import DLM.BaseDLM;

/**
 * Maps a Clarify_Contact business object to a new Contact object. The nodes run in a fixed order,
 * 1, 3, 5, 7, 9, 11: set the verb, copy the contact id, set LastName from the first ';' part,
 * overwrite LastName with the joined last and first names, then end.
 */
public class ClarifyCntToCnt extends BaseDLM {
	
	 
	 
	/**
	 * Returns the node numbers visited by the last run, in order. A normal run gives 1, 3, 5, 7,
	 * 9, 11. The result is null until the map method has run once, and each run replaces it with a
	 * new Vector.
	 */
	public java.util.Vector getResults()
	{
	    return nodeIndices;
	}
	
	 	

	 public ClarifyCntToCnt() throws RunTimeEntityException {
        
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

	 /**
	  * Only this class can change this field, and it never does. So every "dataValidationLevel >=
	  * 1" check below is false and no validData warning is issued.
	  */
	 private int dataValidationLevel = 0;
     boolean     failOnInvalidData = false;
	
   

	  /*
	   ** Populated by the map
	   */
	private  java.util.Vector nodeIndices;

	private  static java.util.Hashtable htMethodDispatcher = new java.util.Hashtable();
 
	static {

		htMethodDispatcher.put("ClarifyCntToCnt_map", new Integer(0));
  
	}

	
	/*****************************************
	*   execute method
	*****************************************/

	CxExecutionContext cwExecCtx;

	
	/**
	 * strMethodName must be a key put into htMethodDispatcher by the static block. For any other
	 * name get returns null and intValue throws NullPointerException.
	 */
	public java.lang.Object[] executeMethod(String strMethodName, java.lang.Object[] rInputObjects, CxExecutionContext cwExecCtx ) throws RunTimeEntityException {

		this.runningMethod = strMethodName;

	this.cwExecCtx = cwExecCtx;

	Integer intMethodID;


	
		intMethodID = (Integer) htMethodDispatcher.get(strMethodName);

		switch (intMethodID.intValue()){

		case 0:
			return ClarifyCntToCnt_map(rInputObjects, cwExecCtx);
		
		default:
			this.logWarning("ASSERT: Incorrect generated code.");
			return null;

		}

	}



	 public java.lang.Object[] ClarifyCntToCnt_map(java.lang.Object[] rInputObjects, CxExecutionContext cwExecCtx )   throws RunTimeEntityException  {

		try {



	BusObj ObjClarify_Contact;

		
	
		BusObj  ObjContact;

		
		
 	//+++++++ system variables ++++++++++++++++

        java.lang.String curLabel = null; // global label when executing code

        java.lang.String prevLabel = null;



// If the context has no "MAPCONTEXT" entry, the next line throws and the outer catch turns that
// into a RunTimeEntityException.
MapExeContext cwMapCtx =  (MapExeContext)cwExecCtx.getContext("MAPCONTEXT");	
		String strInitiator = cwMapCtx.getInitiator();
		BusObj cwGenericBO =  cwMapCtx.getGenericBO();
				
		
	// Expects at least one input, and the first must be a BusObj. Otherwise the index or the cast
	// fails and the outer catch wraps it.
	ObjClarify_Contact = (BusObj)rInputObjects[0];
_addVariable("ObjClarify_Contact",ObjClarify_Contact);
	    BusObj[] rOutputObjects = new BusObj[1];
	
		ObjContact = new BusObj("Contact");
		rOutputObjects[0] = ObjContact;
		
		_addVariable("ObjContact",ObjContact);
	
 	//+++++++ code statements  start here ++++++++++++++++

	    // increment the active execution path count
    	_executionPathCount++;

	// begin transitioning code for each node

    RunTimeContinuationCtx nCC = new RunTimeContinuationCtx(_executionPathSeqNum++, 1, -1, -1);
    // The count raised above is lowered only by the END node 11. The map returns its output once
    // the count drops below 1.
    _enqueueCC(nCC);

	// +++++ Code path branches
    nodeIndices = new java.util.Vector( );

	while (true) {

		 _currCC = _dequeueCC( curLabel  );
		if ( _getExitStatus() ) {

			// the runtime signalled an exit
			return null;

		}
		
		// Recorded before the switch, so a node that fails, or the case 0 path, still appears in
		// getResults.
		nodeIndices.add(new Integer(_currCC.nextNode));

	switch (_currCC.nextNode) {

 	case 0:
                //at this point we can bubble up the exception
                //from some previous node.

                throw new RunTimeEntityException( _currCC.exceptionType, _currCC.exceptionMsg );

      case 1:
			//'VerbNode' entry 

			curLabel = "VerbNode";

            // code next node in the path
		 _codeNext(3, _currCC);

            break;

	case 3:
			//'VerbNode' action 

		try {					

	        if (_currCC.internalState == 0 ){


			
				// The transformation runs only when internalState is 0, but _codeReqDone is
				// reached either way.
				transformation3(ObjClarify_Contact, ObjContact, strInitiator, cwGenericBO, cwMapCtx);

				
			

		    }

			_codeReqDone(_currCC);

			// activate this set of unconditional branches
			_bc[0] = true;

		}
		catch (java.lang.Exception ee ) {

        	   //handle the local exception
              	    // transitioning code to error
                        _codeException(ee, _exp, _expHdl, 0, _currCC, -1, curLabel);

                        // Leaves the switch without running the branch code, so a failing node
                        // never enqueues its successor.
                        break;

            	}

                    // ************ unconditional branches *****************

	           curLabel = "ContactId";

		// curLabel now names the next node. If node 5 fails, _dequeueCC and _codeException are
		// given "ContactId" rather than the label of this node.
		_bcNext[0] = 5;
            
            
                _codeBranch(_bc, _bcNext, 1, _currCC, "VerbNode");
           

            break;

	case 5:
			//'ContactId' action 

		try {					

	        if (_currCC.internalState == 0 ){


			
				transformation5(ObjClarify_Contact, ObjContact, strInitiator, cwGenericBO, cwMapCtx);

				
			

		    }

			_codeReqDone(_currCC);

			// activate this set of unconditional branches
			_bc[0] = true;

		}
		catch (java.lang.Exception ee ) {

        	   //handle the local exception
              	    // transitioning code to error
                        _codeException(ee, _exp, _expHdl, 0, _currCC, -1, curLabel);

                        break;

            	}

                    // ************ unconditional branches *****************

	           curLabel = "LastName";

		_bcNext[0] = 7;
            
            
                _codeBranch(_bc, _bcNext, 1, _currCC, "ContactId");
           

            break;

	case 7:
			//'LastName' action 

		try {					

	        if (_currCC.internalState == 0 ){


			
				transformation7(ObjClarify_Contact, ObjContact, strInitiator, cwGenericBO, cwMapCtx);

				
			

		    }

			_codeReqDone(_currCC);

			// activate this set of unconditional branches
			_bc[0] = true;

		}
		catch (java.lang.Exception ee ) {

        	   //handle the local exception
              	    // transitioning code to error
                        _codeException(ee, _exp, _expHdl, 0, _currCC, -1, curLabel);

                        break;

            	}

                    // ************ unconditional branches *****************

	           curLabel = "JTS_LastName";

		_bcNext[0] = 9;
            
            
                _codeBranch(_bc, _bcNext, 1, _currCC, "LastName");
           

            break;

	case 9:
			//'JTS_LastName' action 

		try {					

	        if (_currCC.internalState == 0 ){


			
				// Runs after node 7 and always replaces the LastName that node set, so the final
				// LastName is the joined value from transformation9.
				transformation9(ObjClarify_Contact, ObjContact, strInitiator, cwGenericBO, cwMapCtx);

				
			

		    }

			_codeReqDone(_currCC);

			// activate this set of unconditional branches
			_bc[0] = true;

		}
		catch (java.lang.Exception ee ) {

        	   //handle the local exception
              	    // transitioning code to error
                        _codeException(ee, _exp, _expHdl, 0, _currCC, -1, curLabel);

                        break;

            	}

                    // ************ unconditional branches *****************

	           curLabel = "SuccessNode";

		_bcNext[0] = 11;
            
            
                _codeBranch(_bc, _bcNext, 1, _currCC, "LastName");
           

            break;

	case 11:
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

		 catch (RunTimeEntityException exp) {

              // Rebuilds the exception from its type, subtype and object. Any other exception
              // keeps only its toString() text.
              throw new RunTimeEntityException(exp.getType(), exp.getSubType(), exp.getExceptionObject());

       } catch (java.lang.Exception exp) {

                throw new RunTimeEntityException(exp.toString());

        }

	} // end of process

	/*****************************************
	*   map transformation methods
	********	 *********************************/

   /**
 	* transformation3 method provides an implementation to establish the desired behavior
	* @param  [in] ObjClarify_Contact
	* @param  [out] ObjContact
  	* @return none 
  	* @throws Exception causes exit from map processing
	*/
	protected void transformation3(BusObj ObjClarify_Contact, BusObj ObjContact, String strInitiator, BusObj cwGenericBO, MapExeContext cwMapCtx)
			throws java.lang.Exception {






		java.lang.String  verbSourceValue = null;
		
		
   // The verb is always the constant "Create". When called from the map the destination is the new
   // Contact, so neither null check fires and setVerb always runs.
   verbSourceValue = "Create";




        if( dataValidationLevel >= 1 && verbSourceValue == null ){


            java.lang.String warningMessage = new java.lang.StringBuffer("Invalid data encountered when attempting to set the verb of business object 'ObjContact' while running map '").append( getName() ).append("'. The source value was 'null'." ).toString();


            logWarning( warningMessage );


            if( failOnInvalidData ){


                throw new MapFailureException( warningMessage );


            }


        }
        BusObj verbDestBusObj = null;


verbDestBusObj = ObjContact;

        if( dataValidationLevel >= 1 && verbDestBusObj == null ){


            java.lang.String warningMessage = new java.lang.StringBuffer("Invalid data encountered when attempting to set the verb of business object 'ObjContact' while running map '").append( getName() ).append("'. The destination business object was 'null'." ).toString();


            logWarning( warningMessage );


            if( failOnInvalidData ){


                throw new MapFailureException( warningMessage );


            }


        }
        if (verbSourceValue != null && verbDestBusObj != null) {


            verbDestBusObj.setVerb( verbSourceValue );


        }	
		
		
  }

  

   /**
 	* transformation5 method provides an implementation to establish the desired behavior
	* @param  [in] ObjClarify_Contact
	* @param  [out] ObjContact
  	* @return none 
  	* @throws Exception causes exit from map processing
	*/
	protected void transformation5(BusObj ObjClarify_Contact, BusObj ObjContact, String strInitiator, BusObj cwGenericBO, MapExeContext cwMapCtx)
			throws java.lang.Exception {






		java.lang.Object  sourceValue = null;
		
		
		// no precondition









sourceValue = ObjClarify_Contact.get("ContactID" );








		java.lang.Object setSrcVal = sourceValue;
	
	BusObj setDestBusObj = ObjContact;	
		
		java.lang.String setDestAttr = "ContactId";

		
	// A null ContactID leaves ContactId unset, and no warning is logged for it. Note the source
	// name "ContactID" differs in case from the destination "ContactId".
	if (setSrcVal != null && setDestBusObj != null){



  if( dataValidationLevel >= 1 && !ObjContact.validData( "ContactId", setSrcVal ) ){


            java.lang.String warningMessage = new java.lang.StringBuffer("Invalid data encountered when attempting to set the value of the \"ContactId\" attribute of BusObj 'ObjContact' while running map '").append( getName() ).append("'.  The invalid value was '").append( setSrcVal ).append("'." ).toString();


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
	* @param  [in] ObjClarify_Contact
	* @param  [out] ObjContact
  	* @return none 
  	* @throws Exception causes exit from map processing
	*/
	protected void transformation7(BusObj ObjClarify_Contact, BusObj ObjContact, String strInitiator, BusObj cwGenericBO, MapExeContext cwMapCtx)
			throws java.lang.Exception {






		java.lang.Object  sourceValue = null;
		
		
		// no precondition









java.lang.Object lastNameValue = null;
// A LastName that is not a String makes the cast throw. The node's catch then passes that to
// _codeException.
lastNameValue = ObjClarify_Contact.get("LastName" );
if (lastNameValue != null)
	sourceValue = (java.lang.String)lastNameValue;

java.lang.String delimitedString =  (java.lang.String)sourceValue ;
int k = 1;
int stringCount = 0;
DtpSplitString rString = null;
if(delimitedString != null)
{
   // Keeps only the first ';'-separated part, so "Smith;John" gives "Smith". If the split yields
   // no elements the value becomes null and LastName is left unset.
   rString = new DtpSplitString(delimitedString,";");
   stringCount = rString.getElementCount();
   if(stringCount >= k)
   {
	java.lang.String substring =  null;
substring = rString.elementAt(k-1);
sourceValue = substring;

	}
else{
    sourceValue = null;
}
}

		java.lang.String contactLastName = null;
		
   contactLastName = (java.lang.String)sourceValue;










		java.lang.Object setSrcVal = contactLastName;
	
	BusObj setDestBusObj = ObjContact;	
		
		java.lang.String setDestAttr = "LastName";

		
	if (setSrcVal != null && setDestBusObj != null){



  if( dataValidationLevel >= 1 && !ObjContact.validData( "LastName", setSrcVal ) ){


            java.lang.String warningMessage = new java.lang.StringBuffer("Invalid data encountered when attempting to set the value of the \"LastName\" attribute of BusObj 'ObjContact' while running map '").append( getName() ).append("'.  The invalid value was '").append( setSrcVal ).append("'." ).toString();


            logWarning( warningMessage );


            if( failOnInvalidData ){


                throw new MapFailureException( warningMessage );


            }


        }
        	
		
			setDestBusObj.setWithCreate(setDestAttr, setSrcVal);
			
			
		}	
		
		
  }

  

   /**
 	* transformation9 method provides an implementation to establish the desired behavior
	* @param  [in] ObjClarify_Contact
	* @param  [out] ObjContact
  	* @return none 
  	* @throws Exception causes exit from map processing
	*/
	protected void transformation9(BusObj ObjClarify_Contact, BusObj ObjContact, String strInitiator, BusObj cwGenericBO, MapExeContext cwMapCtx)
			throws java.lang.Exception {












		java.lang.Object  sourceValue = null;
		
		
		// no precondition




java.io.StringWriter System_Output = new java.io.StringWriter();
java.lang.Object System_Input	= null;



System_Input = null;
java.lang.Object lastNameValue = null;
lastNameValue = ObjClarify_Contact.get("LastName" );
if (lastNameValue != null)
	System_Input = (java.lang.String)lastNameValue;

if (System_Input != null){
	System_Output.write((java.lang.String)System_Input);
}
// The ';' is written even when a name is missing. "Smith" and "John" give "Smith;John", a missing
// last name gives ";John", and both missing give ";".
System_Output.write(";");



System_Input = null;
java.lang.Object firstNameValue = null;
firstNameValue = ObjClarify_Contact.get("FirstName" );
if (firstNameValue != null)
	System_Input = (java.lang.String)firstNameValue;

if (System_Input != null){
	System_Output.write((java.lang.String)System_Input);
}

   sourceValue = System_Output.toString();  
java.lang.String joinedValue = (java.lang.String)sourceValue;

int joinedLength = joinedValue.length();
// The separator makes the length at least 1. So this branch is always taken and LastName is always
// set, at minimum to ";".
if( joinedLength > 0){
   java.lang.String joinedResult = null;
joinedResult = (java.lang.String)sourceValue;

   sourceValue = joinedResult;
}
else{
   sourceValue = null;
}

		java.lang.String contactLastName = null;
		
   contactLastName = (java.lang.String)sourceValue;










		java.lang.Object setSrcVal = contactLastName;
	
	BusObj setDestBusObj = ObjContact;	
		
		java.lang.String setDestAttr = "LastName";

		
	if (setSrcVal != null && setDestBusObj != null){



  if( dataValidationLevel >= 1 && !ObjContact.validData( "LastName", setSrcVal ) ){


            java.lang.String warningMessage = new java.lang.StringBuffer("Invalid data encountered when attempting to set the value of the \"JTS_LastName\" attribute of BusObj 'ObjContact' while running map '").append( getName() ).append("'.  The invalid value was '").append( setSrcVal ).append("'." ).toString();


            logWarning( warningMessage );


            if( failOnInvalidData ){


                throw new MapFailureException( warningMessage );


            }


        }
        	
		
			setDestBusObj.setWithCreate(setDestAttr, setSrcVal);
			
			
		}	
		
		
  }

  

}
