/*
 * Maps an SAP contact person business object onto a generic Contact business object, one field or
 * a few fields per step. executeMethod refreshes two validation settings from configuration, then
 * dispatches by method name through a static table to the single map method. The map method
 * creates the output Contact and drives a queue of continuation contexts through a switch of
 * numbered nodes. Each node copies or derives fields and then branches to its successor. The nodes
 * form a fixed chain from node 1 to node 66: the contact ID is set first through relationship
 * registration, and the Contact is returned when the last execution path reaches node 66.
 */
package CyteLio;

import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.BaseRunTimes.RunTimeContinuationCtx;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;
import PrineVel.Dtp.DtpDataConversion;
import PrineVel.Dtp.MapExeContext;
import PrineVel.Exceptions.RelationshipRuntimeDuplicateIdentityEntryException;

import DLM.BaseDLM;

import Server.RelationshipServices.Relationship;

import java.util.Hashtable;

/**
 * The continuation queue, path counter, branch helpers, logging and configuration lookup used
 * below are inherited through BaseDLM.
 */
public class SAPToGenContact extends BaseDLM {

        public static final String copyrights1 = "Licensed Material - Property of " +
            "IBM IBM(R) WebSphere(R) Business Integration Adapters, " +
            "5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights " +
            "Reserved. US Government Users Restricted Rights - Use, " +
            "duplication ordisclosure restricted by GSA ADP " +
            "Schedule Contract with IBM Corp.";
        public static final String copyrights = "Licensed Material - Property of " +
            "IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, " +
              "5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights " +
            "Reserved. US Government Users Restricted Rights - Use, " +
            "duplication ordisclosure restricted by GSA ADP " +
            "Schedule Contract with IBM Corp.";

    /**
     * Maps each dispatchable method name to the case number used by the switch in executeMethod,
     * and is filled once in the static block.
     */
    private static Hashtable    htMethodDispatcher  = new Hashtable();
    /**
     * Sequence number given to each new continuation context; it grows by one per enqueued context
     * and persists across calls on the same instance.
     */
    protected int               _executionPathSeqNum= 0;

    static {
            htMethodDispatcher.put("SAPToGenContact_map", new Integer(0));
    }

    public SAPToGenContact() throws PrineVel.BaseRunTimes.RunTimeEntityException
    {
    try
    {
        _dummyException();
    }
    catch(PrineVel.BaseRunTimes.RunTimeEntityException e)
    {
        throw e;
    }
    }

    void _dummyException() throws PrineVel.BaseRunTimes.RunTimeEntityException
    {
    return;
    }

    CxExecutionContext cwExecCtx;
    /**
     * Set on each executeMethod call from DATA_VALIDATION_LEVEL; when the property does not
     * convert to an int, it keeps its earlier value, which is 0 before any successful conversion.
     */
    private int dataValidationLevel = 0;
    /**
     * Set on each executeMethod call from FAIL_ON_INVALID_DATA; when the property does not convert
     * to a boolean, it keeps its earlier value, which is false before any successful conversion.
     */
    boolean failOnInvalidData = false;

    public Object[] executeMethod
    (
            String strMethodName,
            Object[] rInputObjects,
            CxExecutionContext cwExecCtx
        ) throws RunTimeEntityException {

        runningMethod                       = strMethodName;

        String validationLevelValue = getConfigProperty ("DATA_VALIDATION_LEVEL");
        try
        {
            dataValidationLevel = DtpDataConversion.toPrimitiveInt(validationLevelValue);
        }
        catch (Exception ex)
        {
            // We will leave the dataValidationLevel as 0, which means it is "off".
        }

        String failOnInvalidValue = getConfigProperty ("FAIL_ON_INVALID_DATA");
        try
        {
            failOnInvalidData = DtpDataConversion.toPrimitiveBoolean(failOnInvalidValue);
        }
        catch (Exception ex)
        {
            // We will leave failOnInvalidData as false (off).
        }

        this.cwExecCtx                      = cwExecCtx;
        // A method name missing from the table gives null here, so the intValue call below throws
        // NullPointerException rather than reaching the default case.
        Integer intMethodID                 = (Integer)htMethodDispatcher.get(strMethodName);

        switch(intMethodID.intValue()) {

               case 0:

                return SAPToGenContact_map(rInputObjects, cwExecCtx);
                    default:
                            // Reached only if the table holds an ID that the switch has no case
                            // for; the method then returns null.
                            System.out.println("ASSERT: Incorrect generated code.");
                            break;
        }

        return null;
    }

    public  Object[]    SAPToGenContact_map
    (
            Object[]             rInputObjects,
            CxExecutionContext   cwExecCtx
        ) throws RunTimeEntityException {

            try {

    MapExeContext mapCtx                = (MapExeContext)cwExecCtx.getContext("MAPCONTEXT");
	mapCtx.getInitiator();
    mapCtx.getGenericBO();
	// The first input must be the SAP contact person object; any other type fails the cast, and
	// the outer catch turns that failure into RunTimeEntityException.
	BusObj ObjSAP_ContactPerson = (BusObj)rInputObjects[0];
	_addVariable("ObjSAP_ContactPerson", ObjSAP_ContactPerson);
// The output array holds exactly one element, the new Contact, which the nodes below fill in place
// before it is returned.
Object[] outputObjects = new BusObj[1];
BusObj ObjContact = new BusObj("Contact");
outputObjects[0] = ObjContact;
	_addVariable("ObjContact", ObjContact);

						// One execution path is counted and one context is queued, beginning at
						// node 1, the only node that no other node branches to.
						_executionPathCount++;
                                        int i0 = -1;
                                        int i1 = -1;
					_enqueueCC(new RunTimeContinuationCtx(_executionPathSeqNum++, 1, i0, i1));

				// Each pass takes the next queued context and runs the node named by its nextNode;
				// a node that succeeds calls _codeReqDone and then hands _bc and _bcNext to
				// _codeBranch to move on to its successor node.
				while (true) {
							_currCC = _dequeueCC();
								// When the exit status is set, the map stops and returns null
								// instead of the output array.
								if (_getExitStatus()) {
									 return null;
								}

					switch(_currCC.nextNode) {
					case 1 :
						_codeNext(2, _currCC);
                                                break;

					case 66 :


							// Each path ends here, and the output is returned only when the count
							// drops below 1; with the single path started above, the first arrival
							// returns the Contact.
							if(--_executionPathCount < 1) {
						return outputObjects;
							}
                                                break;

					case 0 :
						// Raises the exception type and message recorded on the current context.
						throw new RunTimeEntityException(_currCC.exceptionType,_currCC.exceptionMsg);
						
					case 5 :
						try {
							// The field work runs only when the context's internalState is 0, and
							// every node below uses the same guard.
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("LastName",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].LastName"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							// On any failure the exception goes to _codeException, and continue
							// skips this node's branch, so the successor node is not reached from
							// here.
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=9;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 9 :
						try {
							if(_currCC.internalState==0) {
// A missing Tel1 gives null, so the length call throws NullPointerException, which this node's
// catch passes to _codeException.
String phone = (String)(ObjSAP_ContactPerson.get("SAP_ContactDetails[0].Tel1"));

// Only numbers longer than 10 characters yield an area code, which is the first three characters;
// for example, 12345678901 (11 characters) gives 123, while a 10-character number sets nothing.
if (phone.length() > 10)
	ObjContact.set("OfficePhoneArea",phone.substring(0,3));

							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=10;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 10 :
						try {
							if(_currCC.internalState==0) {
// This node runs after node 9 and writes the OfficePhone field, leaving node 9's OfficePhoneArea
// value in place.
String phone = (String)(ObjSAP_ContactPerson.get("SAP_ContactDetails[0].Tel1"));

// The number is taken from position 5 up to position 14, or to the end of a shorter Tel1.
if (phone.length() > 10)
	ObjContact.set("OfficePhone",phone.substring(5,Math.min(14,phone.length())));

							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=30;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 30 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.set("Department",ObjSAP_ContactPerson.get("SAP_ContactDetails[0].DepartmentAtCust"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=31;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 31 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Title",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].FunctionTitle"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=32;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 32 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("EmailAddr",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].Notes"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=36;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 36 :
						try {
							if(_currCC.internalState==0) {
								// This node and the following address nodes read only the first
								// SAP address of the first contact detail; no other address is
								// mapped.
								ObjContact.setWithCreate("Address.AddressLine1",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].Name1"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=37;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 37 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Address.AddressLine2",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].Street_HseNum1"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=40;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 40 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Address.City",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].City"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=42;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 42 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Address.State",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].Region"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=43;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 43 :
						try {
							if(_currCC.internalState==0) {
								// Country is the constant US for every contact, whatever the SAP
								// address holds.
								ObjContact.setWithCreate("Address.Country",DtpDataConversion.toString("US"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=44;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 44 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Address.District",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].District"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=46;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 46 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Address.FaxNumber",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].FaxNum"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=48;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 48 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Address.PhoneNumber1",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].Tel1"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=50;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 50 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Address.PhoneNumber2",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].TelexNum2"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=52;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 52 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Address.PostalCode1",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].PostalCode"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=54;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 54 :
						try {
							if(_currCC.internalState==0) {
String addrType;

try
{
	addrType = ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].AddressType");

}

catch (CollaborationException ce)
{
	//	on failure the value is treated as null,
	//	which is handled below.
	addrType = null;
}

// check to see if a value was obtained from SAP
if (addrType != null)
{
	// The comparison is case-sensitive, so any value other than exactly Business, such as
	// business, gives No, while a null type leaves the flag unset.
	if (addrType.equals("Business"))
	{
		ObjContact.setWithCreate("Address.PrimaryAddressFlag",  "Yes");
	}
	else
	{
		ObjContact.setWithCreate("Address.PrimaryAddressFlag",  "No");
	}
}
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=56;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 56 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("Address.ObjectEventId",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].SAP_ContactAddresses[0].ObjectEventId"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=57;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 57 :
						try {
							if(_currCC.internalState==0) {
// The same value is used on both sides of the dash. For example, "0800" gives "0800-0800".
// With no value, Hours is not set.
String hrs = (String) ObjSAP_ContactPerson.get("SAP_ContactDetails[0].AMHrsFromMon");

if (hrs != null)
ObjContact.set("Hours", hrs + "-" + hrs);

							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=59;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 59 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("ContactCustomer.ContactCustomerID",ObjSAP_ContactPerson.getString("CustomerId"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=63;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 63 :
						try {
							if(_currCC.internalState==0) {
								// PrimaryFlag is always Yes.
								ObjContact.setWithCreate("ContactCustomer.PrimaryFlag",DtpDataConversion.toString("Yes"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=64;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 64 :
						try {
							if(_currCC.internalState==0) {
								// The customer link gets the event ID unchanged, while node 65
								// writes the same ID with a SAP_ prefix on the Contact itself; for
								// example, ABC gives ABC here and SAP_ABC there.
								ObjContact.setWithCreate("ContactCustomer.ObjectEventId",ObjSAP_ContactPerson.getString("ObjectEventId"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=65;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 65 :
						try {
							if(_currCC.internalState==0) {
								ObjContact.setWithCreate("ObjectEventId","SAP_"+ObjSAP_ContactPerson.getString("ObjectEventId"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=66;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 3 :
						try {
							if(_currCC.internalState==0) {
								// Node 3 runs after relationship registration in node 2 and before
								// LastName in node 5, whatever its position in the switch.
								ObjContact.setWithCreate("FirstName",ObjSAP_ContactPerson.getString("SAP_ContactDetails[0].FirstName"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=5;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;

					case 2 :
						try {
							if(_currCC.internalState==0) {
int contactId;
try {
	// Registers the SAP object as a participant of the Contact relationship on SAPSide and uses
	// the returned instance ID as the generic ContactId.
	contactId = Relationship.addParticipant("Contact", "SAPSide", ObjSAP_ContactPerson);
}
catch (RelationshipRuntimeDuplicateIdentityEntryException e) {
	// An input that is already registered raises the duplicate identity exception, and its
	// instance ID is reused, so repeated input keeps the same ContactId.
	contactId  = e.getInstanceId();
}
ObjContact.set("ContactId",contactId);
// Logs the SAP event ID, the generic ID read back from the Contact just set, and the SAP
// CustomerId.
logInfo("SAP to Generic, objecteventid: " + ObjSAP_ContactPerson.getString("ObjectEventId") + ", generic id: " + ObjContact.getString("ContactId") + ", app id: " + ObjSAP_ContactPerson.getString("CustomerId"));
							}
						_codeReqDone(_currCC);
						_bc[0]=true;
						} catch (Exception e) {
							_codeException(e,_exp,_expHdl,0,_currCC,-1);
					continue;
						}
						_bcNext[0]=3;
						_codeBranch(_bc,_bcNext,1,_currCC);
					break;
					}
				}
			}
			    catch (Exception e) {
                // Any exception escaping the loop, including the one thrown by node 0, is wrapped
                // in a new RunTimeEntityException whose message is its toString text.
                throw new RunTimeEntityException(e.toString());
					}

		}
	}
