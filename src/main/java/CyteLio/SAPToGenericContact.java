package CyteLio;

import Collaboration.BusObj;
import Collaboration.BusObjArray;

import PrineVel.BaseRunTimes.RunTimeContinuationCtx;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Dtp.MapExeContext;

import DLM.BaseDLM;

import Server.RelationshipServices.Relationship;

import java.util.Hashtable;

//class definition
public class SAPToGenericContact extends BaseDLM {

    //member variables
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    // declare the member variables
    private static Hashtable htMethodDispatcher = new Hashtable();

    // map instance of a "private member variable": _executionPathSeqNum
    protected int _executionPathSeqNum = 0;
    /**
     * Overwritten by every executeMethod call; the map method reads the context passed as its own
     * parameter, not this field.
     */
    CxExecutionContext cwExecCtx;

    // constructor
    public SAPToGenericContact() throws RunTimeEntityException {
        // The empty helper declares RunTimeEntityException so this catch compiles, since Java
        // rejects catching a checked exception that nothing in the try can throw. Nothing is
        // thrown here, so construction completes normally.
        try {
            _dummyException();
        } catch (RunTimeEntityException e) {
            throw e;
        }
    } // constructor

    /**
     * Declares the checked exception without ever throwing it, which keeps the constructor's
     * try/catch legal.
     */
    void _dummyException() throws RunTimeEntityException {
    }

    // definition
    public Object[] executeMethod(String strMethodName, Object[] rInputObjects, CxExecutionContext cwExecCtx)
        throws RunTimeEntityException {
        Integer intMethodID;
        this.runningMethod = strMethodName;
        this.cwExecCtx = cwExecCtx;

        // The name must match a key put in the static initializer. Only "SAPToGenericContact_map"
        // is registered, with id 0.
        intMethodID = (Integer) htMethodDispatcher.get(strMethodName);

        switch (intMethodID.intValue()) {
            case 0 : // SAPToGenericContact
                return SAPToGenericContact_map(rInputObjects, cwExecCtx);
            // Unreachable while the dispatch table holds only id 0.
            default :
                //code should never reach here.
                System.out.println("ASSERT: Incorrect generated code.");
                return null;
        }
    }

    static { // initializer list
        // Associate method names with method Ids
        htMethodDispatcher.put("SAPToGenericContact_map", new Integer(0));
    }

    //first code node in Map
    public Object[] SAPToGenericContact_map(Object[] rInputObjects, CxExecutionContext cwExecCtx)
        throws RunTimeEntityException {
        try {

            MapExeContext cwMapCtx = (MapExeContext) cwExecCtx.getContext("MAPCONTEXT");
            cwMapCtx.getInitiator();
            // Kept because node 12 passes this generic object, not ObjContact, to the relationship
            // call.
            BusObj cwGenericBO = cwMapCtx.getGenericBO();

            // Element 0 must be a BusObj holding the source contact person. A wrong type raises
            // ClassCastException, which the outer catch rewraps.
            BusObj ObjSAP_ContactPerson = (BusObj) rInputObjects[0];
            _addVariable("ObjSAP_ContactPerson", ObjSAP_ContactPerson);

            // The array holds a reference to ObjContact, so every field the nodes below set on
            // ObjContact is visible through rtn[0].
            BusObj[] rtn = new BusObj[1];

            BusObj ObjContact = new BusObj("Contact");
            rtn[0] = ObjContact;
            _addVariable("ObjContact", ObjContact);

            // One execution path starts at node 1, the START case below. It is counted here and
            // uncounted at the STOP node.
            _executionPathCount++;
            _enqueueCC(new RunTimeContinuationCtx(_executionPathSeqNum++, 1, -1, -1));

            //map execution loop
            while (true) {
                _currCC = _dequeueCC();
                if (_getExitStatus() == true) {
                    return null;
                }

                // Nodes run in the order 1, 5, 12, 19, 20, 24, 26, 34, 42, 64, 65. On failure a
                // node skips its branch, so the path is not routed on.
                switch (_currCC.nextNode) {
                    case 0 : // ERROR :
                        throw new RunTimeEntityException(_currCC.exceptionType, _currCC.exceptionMsg);

                    case 1 : //START :
                        // code to propagate context
                        _codeNext(5, _currCC);
                        break;

                    case 5 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // The same value fills both ends of Hours, so "0800" gives
                                // "0800-0800". With no value, Hours is not set.
                                String hrs = (String) ObjSAP_ContactPerson.get("SAP_ContactDetails[1]" + "." + "AMHrsFromMon");
                                if (hrs != null)
                                    ObjContact.set("Hours", hrs + "-" + hrs);
                                // anything required/allowed within hook

                            }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 12;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 12 : // UPDATE :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                ObjContact.setVerb(ObjSAP_ContactPerson.getVerb());
                                // Maintains the "Contact" identity relationship on "SAPSide". At
                                // this point at most Hours and the verb have been set on ObjContact.
                                Relationship.maintainSimpleIdentityRelationship("Contact", "SAPSide", ObjSAP_ContactPerson, cwGenericBO, cwExecCtx);
				
                                // anything required/allowed within hook

                            }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 19;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 19 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                ObjContact.setWithCreate("FirstName", (String) ObjSAP_ContactPerson.get("SAP_ContactDetails" + "[" + "1" + "]" + "." + "FirstName"));
                                // anything required/allowed within hook

                            }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 20;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 20 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

			// A null Tel1 leaves OfficePhoneArea unset here.
			String phone = (String) ObjSAP_ContactPerson.get("SAP_ContactDetails" + "[" + "1" + "]" + "." + "Tel1");
			// For more than 10 characters, the first three become the area, so "12345678901" gives
			// "123". Node 64 sets OfficePhone later in the path.
			if(phone != null && phone.length()>10){
                                ObjContact.set("OfficePhoneArea", phone.substring(0, 3));
                        	}
                                // anything required/allowed within hook

                            }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 24;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 24 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // EmailAddr is filled from the source Notes field.
                                ObjContact.set("EmailAddr", ObjSAP_ContactPerson.get("SAP_ContactDetails[1]" + "." + "Notes"));
                                // anything required/allowed within hook

                            }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 26;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 26 : // MAP :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {
                                BusObjArray addrs = null;
                                BusObj[] outObjs = null;
                                BusObj[] input = new BusObj[1];
                                // Nothing below runs unless the first contact detail exists, so
                                // Address stays unset when it is missing.
                                BusObj contactDetail = (BusObj)ObjSAP_ContactPerson.get("SAP_ContactDetails[1]");
				
				if(contactDetail != null) {
					addrs = (BusObjArray) contactDetail.get("SAP_ContactAddresses");
			
					if(addrs != null) {
						// Element 1 is mapped only when its AddressType is "1". If it exists with
						// another type, element 2 is not tried.
						BusObj theAddr = addrs.elementAt(1);
						if(theAddr != null) {
							if (theAddr.get("AddressType").equals("1")){
								input[0] = theAddr;
								// Runs the SAPToGenContactAddress map on the single address. That
								// map builds a one-element result, so outObjs[0] is taken as its
								// Address object.
								outObjs = DtpMapService.runMap("SAPToGenContactAddress", "CwMap", input, cwExecCtx);
								ObjContact.setWithCreate("Address", outObjs[0]);
							}
						}
						else{
							//since first address is null, look if second address is not null, and take that instead of first. 
							theAddr = addrs.elementAt(2);
							// Element 2 is used only when element 1 is null, and under the same
							// AddressType "1" test.
							if(theAddr != null) {
								if (theAddr.get("AddressType").equals("1")){
									input[0] = theAddr;
									outObjs = DtpMapService.runMap("SAPToGenContactAddress", "CwMap", input, cwExecCtx);
									ObjContact.setWithCreate("Address", outObjs[0]);
								}
							}
						}	
					}
				}
			    }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 34;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 34 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // LastName is filled from the last name of the first contact
                                // detail.
                                ObjContact.setWithCreate("LastName", (String) ObjSAP_ContactPerson.get("SAP_ContactDetails[1]" + "." + "LastName"));
                                // anything required/allowed within hook

                            }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 42;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 42 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // Department comes from the source DepartmentAtCust field.
                                ObjContact.set("Department", ObjSAP_ContactPerson.get("SAP_ContactDetails[1]" + "." + "DepartmentAtCust"));
                                // anything required/allowed within hook

                            }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 64;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 64 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                String phone1 = (String) ObjSAP_ContactPerson.get("SAP_ContactDetails[1]" + "." + "Tel1");
				// Over 10 characters, this keeps characters 5 up to 14, capped at the length.
				// "12345678901" gives "678901", and "1234567890123456" gives "678901234". A number
				// of 10 characters or fewer is stored whole.
				if(phone1 != null && phone1.length()>10){
                                	ObjContact.set("OfficePhone", phone1.substring(5, Math.min(14, phone1.length())));
				}else{	
                                	ObjContact.set("OfficePhone", phone1);
				}
				
                                // anything required/allowed within hook

                            }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 65;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    // STOP lowers the path count. With the single path started above, it goes from
                    // 1 to 0 and the filled rtn is returned.
                    case 65 : // STOP :
                        // code to propagate context
                        _executionPathCount--;
                        if (_executionPathCount < 1) {

                            return rtn;
                        }
                        // Reached only while other paths are still counted; the loop then dequeues
                        // the next one.
                        break;

                } //_currCC.nextNode

            } //while

        } catch (Exception exp) {
            // Every failure, including the rethrow at node 0, leaves as a new
            // RunTimeEntityException carrying only the original exception's toString text.
            throw new RunTimeEntityException(exp.toString());
        }

    } //SAPToGenericContact_map

}
