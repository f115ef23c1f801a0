/*
 * Builds a new output business object from one input contact object by running a fixed chain of
 * nodes in a continuation loop. executeMethod loads validation settings from config and dispatches
 * by name through a static table to the map method. Most nodes copy one input attribute, or write
 * a constant, into the output. Node 12 copies the verb and calls the relationship service, and
 * node 13 supplies a default phone. Node 27 ends the single path and returns the one-element
 * output array, while node failures go to _codeException and any other exception is rewrapped as
 * RunTimeEntityException.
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

public class GenToClarContact extends DLM.BaseDLM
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
	 * Static and shared by all instances; it holds the single name-to-id entry added in the static
	 * block.
	 */
	private static Hashtable htMethodDispatcher = new Hashtable();
	/**
	 * Sequence number for new continuations; it keeps counting across calls on the same instance.
	 */
	protected int _executionPathSeqNum = 0;
        CxExecutionContext cwExecCtx;
        private int dataValidationLevel = 0;
	boolean failOnInvalidData = false;

	static 
	{
		// The key must equal the name passed to executeMethod exactly; id 0 selects the map
		// method.
		htMethodDispatcher.put(new String("GenToClarContact_map"), new Integer(0));
	}

	// constructor
	public GenToClarContact() throws RunTimeEntityException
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
		// Config is reread on every call; a value that fails to convert leaves the field at its
		// previous value, initially 0 or false.
		String dataValidationLevelValue = getConfigProperty("DATA_VALIDATION_LEVEL");
		try {
			dataValidationLevel = DtpDataConversion.toPrimitiveInt(dataValidationLevelValue);
		} catch ( Exception e ) { }

		String failOnInvalidDataValue = getConfigProperty("FAIL_ON_INVALID_DATA");
		try {
			failOnInvalidData = DtpDataConversion.toPrimitiveBoolean(failOnInvalidDataValue);
		} catch ( Exception e ) { }

		this.cwExecCtx = cwExecCtx;
		Integer intMethodID = (Integer)htMethodDispatcher.get(strMethodName);

		switch(intMethodID.intValue())
		{
			case 0:
                            return GenToClarContact_map(rInputObjects, cwExecCtx);
                        default:
                               // Any id other than 0 prints this message and yields null instead
                               // of an output array.
                               System.out.println("ASSERT: Incorrect generated code.");
                               return null;
                }
	}

	public Object[] GenToClarContact_map(Object[] rInputObjects, CxExecutionContext cwExecCtx) throws RunTimeEntityException
	{
	try
	{
		// The context is fetched under the MAPCONTEXT key; the initiator and generic object are
		// read from it, and the nodes below use only the input, the output and cwExecCtx.
		MapExeContext cwMapCtx = (MapExeContext)cwExecCtx.getContext("MAPCONTEXT");
		String strInitiator = cwMapCtx.getInitiator();
		BusObj cwGenericBO = cwMapCtx.getGenericBO();
		// Only the first input element is read, cast to BusObj.
		BusObj ObjContact = (BusObj) rInputObjects[0];
		_addVariable("ObjContact", ObjContact);
		BusObj ObjClarify_Contact;
		BusObj[] rOutputObjects = new BusObj[1];
		// The output is created empty and placed in the array before any node runs, so the array
		// returned at node 27 holds the object the nodes fill.
		ObjClarify_Contact = new BusObj("Clarify_Contact");
		rOutputObjects[0] = ObjClarify_Contact;
		_addVariable("ObjClarify_Contact", ObjClarify_Contact);

		// One path is counted and one continuation is queued at node 1; node 27 decrements the
		// count to end the loop.
		_executionPathCount++;
		_enqueueCC(new RunTimeContinuationCtx(_executionPathSeqNum++, 1, -1, -1));

		for (;;)
		{
			// If the exit status is set after dequeuing, the map returns null rather than the
			// output array.
			_currCC = _dequeueCC();
			if (_getExitStatus())
			{
				return null;
			}
			// With no default case, an unlisted nextNode falls through and the loop simply
			// dequeues again.
			switch (_currCC.nextNode)
			{

				case 0:
				{
					// Node 0 raises the exception type and message stored on the continuation; the
					// outer catch then rewraps it.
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
						// Each copy runs only when internalState is 0, while _codeReqDone and the
						// branch still run otherwise.
						if(_currCC.internalState==0)
						{
							
	ObjClarify_Contact.setWithCreate("FirstName", ObjContact.getString("FirstName"));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						// A failed copy hands the exception and the current continuation to
						// _codeException and skips the branch, so the chain does not advance from
						// this node.
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					// Each _bcNext value names the case label that runs next, which fixes the
					// order of the attribute copies.
					_bcNext[0] = 3;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 3:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	ObjClarify_Contact.setWithCreate("LastName", ObjContact.getString("LastName"));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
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
							
	ObjClarify_Contact.setWithCreate("Salutation", ObjContact.getString("Salutation"));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 5;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 5:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	// Source and target attribute names differ here: FaxPhone feeds FaxNumber, and node 7 likewise
	// maps EmailAddr to EMail.
	ObjClarify_Contact.setWithCreate("FaxNumber", ObjContact.getString("FaxPhone"));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 6;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 6:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	ObjClarify_Contact.setWithCreate("Title", ObjContact.getString("Title"));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 7;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 7:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	ObjClarify_Contact.setWithCreate("EMail", ObjContact.getString("EmailAddr"));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 8;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 8:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	ObjClarify_Contact.setWithCreate("Hours", ObjContact.getString("Hours"));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 9;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 9:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	// The ContactCustomer.ContactCustomerID string is converted to a primitive int before being
	// stored; a value that fails conversion throws here and goes to _codeException instead of
	// reaching node 10.
	ObjClarify_Contact.setWithCreate("Clarify_Contact_Role[0].SiteId", DtpDataConversion.toPrimitiveInt(ObjContact.getString("ContactCustomer.ContactCustomerID")));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 10;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 10:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	// Index [0] in the path addresses the first role child, which nodes 9, 10, 17, 18, 23 and 26
	// all fill.
	ObjClarify_Contact.setWithCreate("Clarify_Contact_Role[0].ObjectEventId", ObjContact.getString("ContactCustomer.ObjectEventId"));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 11;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 11:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	ObjClarify_Contact.setWithCreate("ObjectEventId", ObjContact.getString("ObjectEventId"));
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 12;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 12:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	// The verb is copied before the relationship call, so the output passed to it already carries
	// the input's verb and every attribute set at nodes 2 to 11.
	ObjClarify_Contact.setVerb(ObjContact.getVerb());
						// Takes the output object before the input object, plus the execution
						// context; an exception from it is caught below like any other node
						// failure.
						Relationship.maintainSimpleIdentityRelationship("Contact", "ClarSide", ObjClarify_Contact, ObjContact, cwExecCtx);
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 13;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 13:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	// The cast needs OfficePhone to hold a String; any other type throws ClassCastException and
	// goes to _codeException.
	String phone = (String)ObjContact.get("OfficePhone");
									// A null office phone becomes the fixed text 000-0000, so
									// Phone is written either way; this node uses plain set rather
									// than setWithCreate.
									if (phone == null)
									{
										ObjClarify_Contact.set("Phone", "000-0000");
									} else
									{
										ObjClarify_Contact.set("Phone", phone);
									}
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 14;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 14:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	// The float constant 0.0F is converted through toPrimitiveInt, giving the int 0 stored in
	// Expertise_Level.
	float fConst0 = 0.0F;
					int iConst0 = DtpDataConversion.toPrimitiveInt(fConst0);
	ObjClarify_Contact.setWithCreate("Expertise_Level", iConst0);
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					// The branch jumps from 14 to 17, and the remaining chain is 17, 18, 23, 26,
					// 27.
					_bcNext[0] = 17;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 17:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	String sConst0 = "Default";
					// Converting the String constant through toString yields the value written to
					// RoleName on the first role.
					String sVal0 = DtpDataConversion.toString(sConst0);
	ObjClarify_Contact.setWithCreate("Clarify_Contact_Role[0].RoleName",  sVal0);
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 18;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 18:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	// The constant 1.0F converts to the int 1 stored in PrimarySite.
	float fConst0 = 1.0F;
					int iConst0 = DtpDataConversion.toPrimitiveInt(fConst0);
	ObjClarify_Contact.setWithCreate("Clarify_Contact_Role[0].PrimarySite", iConst0);
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 23;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 23:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	// This value and the one at node 26 are fixed constants written whatever the input holds.
	String sConst0 = "CA";
					String sVal0 = DtpDataConversion.toString(sConst0);
	ObjClarify_Contact.setWithCreate("Clarify_Contact_Role[0].AddressState_prov",  sVal0);
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 26;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 26:
				{
					try
					{
						if(_currCC.internalState==0)
						{
							
	String sConst0 = "USA";
					String sVal0 = DtpDataConversion.toString(sConst0);
	ObjClarify_Contact.setWithCreate("Clarify_Contact_Role[0].CountryName",  sVal0);
								
						}
						 _codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch (Exception caughtException)
					{
						_codeException(caughtException, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 27;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				}
				case 27:
				{ 
					// Pre-decrement: the single counted path drops the count from 1 to 0, 0 < 1
					// holds, and the filled output array is returned.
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
		// Every exception, including the one raised at node 0, is rewrapped carrying only its
		// toString text.
		throw new RunTimeEntityException(e.toString());
		}
	}
	
}
