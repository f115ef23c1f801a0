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

//class definition
public class SAPToGenContactAddress extends BaseDLM {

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
    public SAPToGenContactAddress() throws RunTimeEntityException {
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

        // The name must match a key put in the static initializer. Only
        // "SAPToGenContactAddress_map" is registered, with id 0.
        intMethodID = (Integer) htMethodDispatcher.get(strMethodName);

        switch (intMethodID.intValue()) {
            case 0 : // SAPToGenContactAddress
                return SAPToGenContactAddress_map(rInputObjects, cwExecCtx);
            // Unreachable while the dispatch table holds only id 0.
            default :
                //code should never reach here.
                System.out.println("ASSERT: Incorrect generated code.");
                return null;
        }
    }

    static { // initializer list
        // Associate method names with method Ids
        htMethodDispatcher.put("SAPToGenContactAddress_map", new Integer(0));
    }

    //first code node in Map
    public Object[] SAPToGenContactAddress_map(Object[] rInputObjects, CxExecutionContext cwExecCtx)
        throws RunTimeEntityException {
        try {

            // The map context is stored on the execution context under the key "MAPCONTEXT".
            MapExeContext cwMapCtx = (MapExeContext) cwExecCtx.getContext("MAPCONTEXT");
            cwMapCtx.getInitiator();
            cwMapCtx.getGenericBO();

            // Element 0 must be a BusObj holding the source address. A wrong type raises
            // ClassCastException, which the outer catch rewraps.
            BusObj ObjSAP_ContactAddresses = (BusObj) rInputObjects[0];
            _addVariable("ObjSAP_ContactAddresses", ObjSAP_ContactAddresses);

            // The array holds a reference to ObjAddress, so every field the nodes below set on
            // ObjAddress is visible through rtn[0] when it is returned.
            BusObj[] rtn = new BusObj[1];

            BusObj ObjAddress = new BusObj("Address");
            rtn[0] = ObjAddress;
            _addVariable("ObjAddress", ObjAddress);

            // One execution path starts at node 1, the START case below. The counter raised here
            // is lowered at the STOP node, and the map returns once it drops below 1.
            _executionPathCount++;
            _enqueueCC(new RunTimeContinuationCtx(_executionPathSeqNum++, 1, -1, -1));

            //map execution loop
            while (true) {
                // Each pass handles one queued continuation. When the exit status is set, the map
                // returns null instead of rtn.
                _currCC = _dequeueCC();
                if (_getExitStatus() == true) {
                    return null;
                }

                // Nodes run in the order 1, 2 through 13, 17, 22, 23, and each one names its
                // successor through _codeNext or _bcNext. Numbers not listed have no case.
                switch (_currCC.nextNode) {
                    case 0 : // ERROR :
                        // A continuation that reaches node 0 carries an error type and message.
                        // They are rethrown here and then rewrapped by the outer catch.
                        throw new RunTimeEntityException(_currCC.exceptionType, _currCC.exceptionMsg);

                    case 1 : //START :
                        // code to propagate context
                        _codeNext(2, _currCC);
                        // START does no work; it only hands the path to node 2.
                        break;

                    // Every ASSIGN and UPDATE node follows one pattern. The work runs only when
                    // internalState is 0, _codeReqDone and _bc[0] mark the request done, and
                    // _codeBranch routes the path to _bcNext[0].
                    case 2 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // AddressLine1 takes the source Name1 field; AddressLine2 is
                                // filled from Street_HseNum1 at node 7.
                                ObjAddress.setWithCreate("AddressLine1", ObjSAP_ContactAddresses.getString("Name1"));
                                // anything required/allowed within hook

                            }

                            //user didn't choose to pause/return;
                            _codeReqDone(_currCC);

                            //reply back
                            _bc[0] = true;

                        } catch (Exception e) {
                            // On failure the exception goes to the handler, and the break skips
                            // the branch below, so the path is not routed on to node 3 from here.
                            _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                            break;
                        }

                        // pick a node where this thread will go next
                        _bcNext[0] = 3;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        // Returns to the loop, which dequeues the continuation queued by
                        // _codeBranch.
                        break;

                    case 3 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                ObjAddress.setWithCreate("PostalCode1", ObjSAP_ContactAddresses.getString("PostalCode"));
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
                        _bcNext[0] = 4;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 4 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                ObjAddress.setWithCreate("City", ObjSAP_ContactAddresses.getString("City"));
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
                        _bcNext[0] = 5;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 5 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                ObjAddress.setWithCreate("District", ObjSAP_ContactAddresses.getString("District"));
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
                        _bcNext[0] = 6;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 6 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                ObjAddress.setWithCreate("POBox", ObjSAP_ContactAddresses.getString("POBox"));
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
                        _bcNext[0] = 7;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 7 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                ObjAddress.setWithCreate("AddressLine2", ObjSAP_ContactAddresses.getString("Street_HseNum1"));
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
                        _bcNext[0] = 8;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 8 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // State is filled from the source Region field.
                                ObjAddress.setWithCreate("State", ObjSAP_ContactAddresses.getString("Region"));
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
                        _bcNext[0] = 9;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 9 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                ObjAddress.setWithCreate("PhoneNumber1", ObjSAP_ContactAddresses.getString("Tel1"));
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
                        _bcNext[0] = 10;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 10 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                ObjAddress.setWithCreate("FaxNumber", ObjSAP_ContactAddresses.getString("FaxNum"));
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
                        _bcNext[0] = 11;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 11 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // PhoneNumber2 is filled from TelexNum2, while PhoneNumber1 came
                                // from Tel1 at node 9.
                                ObjAddress.setWithCreate("PhoneNumber2", ObjSAP_ContactAddresses.getString("TelexNum2"));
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

                    case 12 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // Copies the source ObjectEventId, so the output carries the same
                                // event id.
                                ObjAddress.setWithCreate("ObjectEventId", ObjSAP_ContactAddresses.getString("ObjectEventId"));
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
                        _bcNext[0] = 13;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 13 : // UPDATE :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // The verb is copied before the relationship call, so ObjAddress
                                // already carries it when passed in. The fields from nodes 2 to 12
                                // are also set by then.
                                ObjAddress.setVerb(ObjSAP_ContactAddresses.getVerb());
                                // Maintains the "Address" identity relationship with the source on
                                // the "SAPSide" participant. Country and PrimaryAddressFlag are
                                // set later, at nodes 17 and 22, so they are not yet on ObjAddress
                                // during this call.
                                Relationship.maintainSimpleIdentityRelationship("Address", "SAPSide", ObjSAP_ContactAddresses, ObjAddress, cwExecCtx);
				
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
                        _bcNext[0] = 17;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    case 17 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // Country is always "US", whatever the source holds.
                                ObjAddress.setWithCreate("Country", DtpDataConversion.toString("US"));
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
                        _bcNext[0] = 22;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;


					// Set the PrimaryAddressFlag depending upon
					// the value of the AddressType property of the source address
                    case 22 : // ASSIGN :
                        // code to perform actual
                        // operation
                        try {
                            //interrupted?
                            if (_currCC.internalState == 0) {

                                // Only an exact "Business" gives "Yes"; any other value, including
                                // a difference in case, gives "No". A null AddressType throws
                                // inside the try and goes to the handler, so the flag stays unset.
                                if ((ObjSAP_ContactAddresses.get("AddressType")).equals("Business")) {
                                    ObjAddress.set("PrimaryAddressFlag", "Yes");
                                } else {
                                    ObjAddress.set("PrimaryAddressFlag", "No");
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
                        _bcNext[0] = 23;

                        // code to route the thread to the came back
                        // from the user
                        _codeBranch(_bc, _bcNext, 1, _currCC);

                        break;

                    // STOP lowers the path count. With the single path started above, it goes from
                    // 1 to 0 and the filled rtn is returned.
                    case 23 : // STOP :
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

    } //SAPToGenContactAddress_map

}
