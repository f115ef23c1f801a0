/*
 * Copies a source contact business object into a new "Contact" object, one field at a time, and
 * keeps an identity relationship between the two. executeMethod reads two configuration
 * properties, stores the execution context and dispatches by method name to ClarToGenContact_map.
 * That method runs a node loop from the base class. Each dequeued continuation context names a
 * node. The node does one assignment and passes the number of the next node to _codeBranch, so the
 * steps run in the fixed chain 1, 2, 3, 5, 7 … 64, 65. Node 65 returns the one-element output
 * array.
 */
package CyteLio;

import Collaboration.BusObj;

import PrineVel.BaseRunTimes.RunTimeContinuationCtx;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;
import PrineVel.Dtp.DtpDataConversion;
import PrineVel.Dtp.MapExeContext;

import DLM.BaseDLM;

import Server.RelationshipServices.Relationship;

import java.util.Hashtable;

public class ClarToGenContact extends DLM.BaseDLM{
	public final static String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  public final static String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Maps each method name accepted by executeMethod to a case number in its switch; only
   * ClarToGenContact_map is registered, as 0.
   */
  private static Hashtable htMethodDispatcher = new Hashtable();
  static {
    htMethodDispatcher.put("ClarToGenContact_map", new Integer(0));
 
  }
  /**
   * Sequence number given to each new RunTimeContinuationCtx; the post-increment gives the first
   * one 0 and moves the counter on.
   */
  protected int  _executionPathSeqNum = 0;
  /**
   * Set by each executeMethod call before the mapping runs, so it holds the context of the most
   * recent call.
   */
  CxExecutionContext cwExecCtx;
  /**
   * Read from DATA_VALIDATION_LEVEL on every executeMethod call; stays 0 until a readable value
   * arrives.
   */
  private int       dataValidationLevel = 0;
  /**
   * Read from FAIL_ON_INVALID_DATA on every call; false until a readable value arrives.
   */
  boolean           failOnInvalidData	= false;

  /**
   * _dummyException has an empty body, so nothing is ever caught here and the constructor
   * completes normally.
   */
  public ClarToGenContact() throws RunTimeEntityException{
    try {
      _dummyException();
    } catch (RunTimeEntityException e) {
      throw e;
    }
  }

  void _dummyException() throws RunTimeEntityException {
    // Intentionally empty.
  }

  /**
   * Refreshes the two configuration fields, stores the context, then runs the method whose name is
   * looked up in htMethodDispatcher; strMethodName is expected to be a name registered there,
   * since the lookup result is unboxed directly.
   */
  public Object[] executeMethod(String strMethodName, Object[] rInputObjects,
  CxExecutionContext cwExecCtx)    throws RunTimeEntityException{
	// DatavalidationLevel Parameter code starts here..
	runningMethod = strMethodName;

	String _cw_AssignmentSrcValue = getConfigProperty("DATA_VALIDATION_LEVEL");
	// If the property cannot be converted, the field keeps what it held before: 0 on the first
	// call, or the value from an earlier call.
	try {
	  dataValidationLevel = DtpDataConversion.toPrimitiveInt( _cw_AssignmentSrcValue);
	} catch (Exception generatedExceptionName) {
	  // Keep the default on an unreadable value.
	}

	// failOnInvalidData Parameter code starts here..
	String _cw_AssignmentSrcValue1 = getConfigProperty("FAIL_ON_INVALID_DATA");
	// An unreadable value likewise leaves the previous flag in place.
	try {
	  failOnInvalidData = DtpDataConversion.toPrimitiveBoolean( _cw_AssignmentSrcValue1);
	} catch (Exception generatedExceptionName1) {
	  // Keep the default on an unreadable value.
	}

    this.cwExecCtx = cwExecCtx;

	
    Integer intMethodID = (Integer)htMethodDispatcher.get(strMethodName);
    switch(intMethodID.intValue()) {
      case 0:
        return ClarToGenContact_map(rInputObjects, cwExecCtx);
    // Reached only for an id with no case; the caller then gets null instead of output objects.
    default:
        System.out.println("ASSERT: Incorrect generated code.");
        return null;
    }
  }

  /**
   * Takes the source contact from rInputObjects[0] and returns a one-element array holding the
   * filled "Contact" object.
   */
  public Object[] ClarToGenContact_map(Object[] rInputObjects,
    CxExecutionContext cwExecCtx)    throws RunTimeEntityException{
	
    try{	
	    // The generic object from this context is used only in the log message at node 2.
	    MapExeContext cwMapCtx = (MapExeContext)cwExecCtx.getContext("MAPCONTEXT");	       

		cwMapCtx.getInitiator();
	    BusObj cwGenericBO = cwMapCtx.getGenericBO();	
		
BusObj ObjClarify_Contact= (BusObj) rInputObjects[0];

    // _addVariable registers the source and target under these names with the base class before
    // the node loop starts.
    _addVariable("ObjClarify_Contact", ObjClarify_Contact);

BusObj[] rOutputObjects = new BusObj[1];

BusObj ObjContact= new BusObj("Contact");
   rOutputObjects[0] = ObjContact;

    _addVariable("ObjContact", ObjContact);

    // One execution path is counted here and the first context points at node 1; node 65
    // decrements this count.
    _executionPathCount++;
    _enqueueCC(new RunTimeContinuationCtx(_executionPathSeqNum++, 1,-1, -1));
    while (true) {
      _currCC = _dequeueCC();

      // When the base class reports an exit status, the method returns null instead of the output
      // array.
      if (_getExitStatus()) {
        return null;
      }

      switch(_currCC.nextNode) {
      // Node 0 turns the exception stored in the current context back into a
      // RunTimeEntityException, which the outer catch then wraps again.
      case 0:
        throw
          new RunTimeEntityException(_currCC.exceptionType, _currCC.exceptionMsg);
      
      
      case 1:
      // Node 1 maps nothing and only passes control on to node 2.
      _codeNext(2, _currCC);
      break;

      case 2:
      try {
        // Each node does its work only when internalState is 0; _codeReqDone and the branch run in
        // either case.
        if (_currCC.internalState == 0) {
          ObjContact.setVerb(ObjClarify_Contact.getVerb());
          
          // ContactId here comes from the context's generic object, not from ObjContact, which
          // holds only its verb at this point.
          logInfo( "Clarify to Generic, objecteventid: " +  ObjClarify_Contact.getString("ObjectEventId") + ", generic id: " + 
          cwGenericBO.getString("ContactId") + ", app id: " + ObjClarify_Contact.getString("ContactID") + ", verb: " + ObjClarify_Contact.getVerb() );

          // Runs before any field is copied, so the relationship call sees ObjContact with just
          // the verb set on the line above.
          Relationship.maintainSimpleIdentityRelationship("Contact", 
                                                             "ClarSide", 
                                                             ObjClarify_Contact, 
                                                             ObjContact, 
                                                             cwExecCtx);
        }
        _codeReqDone(_currCC);
        _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            // On failure, break skips the branch below, so no next node is named here; what runs
            // next is left to _codeException and the queue.
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }
// _bcNext holds the node to run after this one; with _bc[0] true and a count of 1, _codeBranch
// takes that single branch.
_bcNext[0] = 3;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 3:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          ObjContact.setWithCreate("FirstName", ObjClarify_Contact.getString("FirstName"));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }

_bcNext[0] = 5;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 5:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          ObjContact.setWithCreate("LastName", ObjClarify_Contact.getString("LastName"));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }

_bcNext[0] = 7;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 7:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          ObjContact.setWithCreate("Salutation", ObjClarify_Contact.getString("Salutation"));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }

_bcNext[0] = 10;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 10:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          // Source and target names may differ; here Phone is written to OfficePhone.
          ObjContact.setWithCreate("OfficePhone", ObjClarify_Contact.getString("Phone"));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }

_bcNext[0] = 18;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 18:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          ObjContact.setWithCreate("FaxPhone", ObjClarify_Contact.getString("FaxNumber"));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }

_bcNext[0] = 31;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 31:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          ObjContact.setWithCreate("Title", ObjClarify_Contact.getString("Title"));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }
      
_bcNext[0] = 32;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 32:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          ObjContact.setWithCreate("EmailAddr", ObjClarify_Contact.getString("EMail"));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }
      
_bcNext[0] = 33;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 33:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          // The integer attribute is turned into its text form because the target is set from a
          // string, e.g. 3 becomes "3".
          ObjContact.setWithCreate("ExpertiseLevel", DtpDataConversion.toString(ObjClarify_Contact.getInt("Expertise_Level")));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }
      
_bcNext[0] = 42;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      // Node 42 assigns nothing and just forwards to node 59.
      case 42:
      try {
          if (_currCC.internalState == 0) {
            // Nothing is mapped at this node.
          }
        _codeReqDone(_currCC);
        _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }
      
_bcNext[0] = 59;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 59:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          // Only element 0 of Clarify_Contact_Role is read, so values from any further roles are
          // not copied; the dotted target path writes into ContactCustomer.
          ObjContact.setWithCreate("ContactCustomer.ContactCustomerID", DtpDataConversion.toString(ObjClarify_Contact.getInt("Clarify_Contact_Role[0].SiteId")));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }
      
_bcNext[0] = 62;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 62:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          ObjContact.setWithCreate("ContactCustomer.RoleName", ObjClarify_Contact.getString("Clarify_Contact_Role[0].RoleName"));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }
      
_bcNext[0] = 63;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 63:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          // PrimarySite is read as an integer and stored as text, e.g. 1 becomes "1".
          ObjContact.setWithCreate("ContactCustomer.PrimaryFlag", DtpDataConversion.toString(ObjClarify_Contact.getInt("Clarify_Contact_Role[0].PrimarySite")));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }
      
_bcNext[0] = 64;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      
      case 64:
      try  // basicrules
        {
        if (_currCC.internalState == 0) {
          ObjContact.setWithCreate("ContactCustomer.ObjectEventId", ObjClarify_Contact.getString("Clarify_Contact_Role[0].ObjectEventId"));
        }
        _codeReqDone(_currCC);
      _bc[0] = true;
      } catch (Exception _cwG_fklud_ex) {
            _codeException(_cwG_fklud_ex, _exp, _expHdl,0, _currCC, -1);
			break;
      }
      
_bcNext[0] = 65;
      _codeBranch(_bc, _bcNext, 1, _currCC);
      break;
      case 65:
       // With the single path counted before the loop, the first arrival at node 65 drops the
       // count to 0 and returns the filled array.
       if (--_executionPathCount < 1) { // Last execution path.
          return rOutputObjects;
        }
        break;
      }
    }
    }
    catch (Exception e){
        // Any exception, including the one built at node 0, is replaced by a
        // RunTimeEntityException that carries only its toString text.
        throw new RunTimeEntityException(e.toString());
    }

  }

}
