package Zenlalor.relationshipServicesRuntime;

import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_BO_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_KEY_ATTR;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_ROLE_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_ROLE_NAME2;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Every test step reports through its return value, "SUCCESS" or an "Error at location: N" string,
 * so no exception leaves these methods and a failure can be traced by its location number.
 */
public class RelationshipManagerTestModule
{
		////////////////////////////////uninstall rel test /////////////////////////////////////
	
		public String test16RunMethodHard()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				String stringData1 = "string data1";
				String stringData2 = "string data2";
				long longData1 = 42;
				long longData2 = 24;
		
				RelationshipInstance relInst = null;
				int pInstId1, pInstId2;
		
				// Do the setup
				try
				{
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								stringData1);
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								stringData2);
				
						// The id is read from the add result; the add was given the id returned by
						// the create, so both participants belong to this one instance.
						pInstId1 = relInst.instanceId;
				
						// The long values go in as their decimal text ("42", "24"), because the
						// simple-data relationship takes participant data as strings here.
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								String.valueOf(longData1));
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								String.valueOf(longData2));
				
						pInstId2 = relInst.instanceId;
		
				} catch (Exception e)
				{
						return "Error at location: 214 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// Only this flag differs from test16RunMethodSoft, which passes true; both
						// variants expect no participants afterwards, whichever role or instance
						// is queried.
						relMgr.IdeleteAllParticipantInstances(
							BASE_SIMPLE_DATA_RELDEF_NAME,
							false);
				} catch (Exception e)
				{
						return "Error at location: 215 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// All four queries, both roles for both instances, must come back empty;
						// one leftover participant anywhere fails the test at its own location.
						Participant[] parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId1);
						if (parts.length != 0)
								return "Error at location: 216 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId1);
						if (parts.length != 0)
								return "Error at location: 217 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId2);
						if (parts.length != 0)
								return "Error at location: 218 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId2);
						if (parts.length != 0)
								return "Error at location: 219 -- Invalid result sets encountered.";
		
				} catch (Exception e)
				{
						return "Error at location: 220 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		public String test16RunMethodSoft()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				String stringData1 = "string data1";
				String stringData2 = "string data2";
				long longData1 = 42;
				long longData2 = 24;
		
				RelationshipInstance relInst = null;
				int pInstId1, pInstId2;
		
				// Do the setup
				try
				{
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								stringData1);
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								stringData2);
				
						pInstId1 = relInst.instanceId;
				
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								String.valueOf(longData1));
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								String.valueOf(longData2));
				
						pInstId2 = relInst.instanceId;
		
				} catch (Exception e)
				{
						return "Error at location: 221 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// Same checks as the Hard variant, with only the delete flag set to true.
						relMgr.IdeleteAllParticipantInstances(
							BASE_SIMPLE_DATA_RELDEF_NAME,
							true);
				} catch (Exception e)
				{
						return "Error at location: 222 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						Participant[] parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId1);
						if (parts.length != 0)
								return "Error at location: 223 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId1);
						if (parts.length != 0)
								return "Error at location: 224 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId2);
						if (parts.length != 0)
								return "Error at location: 225 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId2);
						if (parts.length != 0)
								return "Error at location: 226 -- Invalid result sets encountered.";
		
				} catch (Exception e)
				{
						return "Error at location: 227 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		/**
		 * Only the relationship is uninstalled here; the cleanups for tests 17 to 18 also remove
		 * the business object their setup installed.
		 */
		public String test16CleanUp()
		{
				try
				{
						RelationshipRuntimeTestUtility.unInstallRelationship();
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 228 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 229 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}

		///////////////////// Update of a simple data participant (negative test) /////////////////////////////

		public String test17Setup()
		{
				try
				{
						RelationshipRuntimeTestUtility.installBusObj();
						// Unlike tests 18 and 19, this relationship is built on "CwSimpleDataType"
						// rather than the business object, so its participants carry plain string
						// data.
						RelationshipRuntimeTestUtility.installRelationship(
								false,
								false,
								"CwSimpleDataType");
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 230 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 231 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		public String test17RunMethod()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				String str1 = "string data1";
				String str2 = "string data2";
		
				RelationshipInstance relInst = null;
				int pInstID;
				boolean caughtException;
		
				try
				{
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								str1);
						// Both variables are assigned inside the try; the catch always returns, so
						// the compiler treats them as definitely assigned below.
						pInstID = relInst.instanceId;
						caughtException = false;
				} catch (Exception e)
				{
						return "Error at location: 232 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// this should fail
						relMgr.IupdateParticipantInstance(
							BASE_SIMPLE_DATA_RELDEF_NAME,
							BASE_ROLE_NAME,
							pInstID,
							str2);
				} catch (ICwServerException cwe)
				{
						caughtException = true;
				} catch (Exception e)
				{
						return "Error at location: 14 -- Unknown exception encountered: " + e.toString();
				}
		
				if (!caughtException)
						return "Error at location: 15 -- A negative test case succeeded when it should have failed";
		
				return "SUCCESS";
		}
		public String test17CleanUp()
		{
				try
				{
						RelationshipRuntimeTestUtility.unInstallRelationship();
						RelationshipRuntimeTestUtility.unInstallBusObj();
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 228 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 229 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}

		///////////////////// Update no keys i different obj /////////////////////////////

		public String test18Setup()
		{
				try
				{
						RelationshipRuntimeTestUtility.installBusObj();
						// This differs from test19Setup only in the first argument, true here and
						// false there; both run methods expect the same outcomes.
						RelationshipRuntimeTestUtility.installRelationship(
								true,
								false,
								BASE_BO_NAME);
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 230 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 231 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		public String test18RunMethod()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				BusObj bo;
				String attr1 = "value1";
				String attr2 = "value2";
				String attr3 = "value3";
				String attr4 = "value4";
		
				RelationshipInstance relInst = null;
				StringMessage inst = null;
				int pInstId;
		
				try
				{
						// BO1 has key "value1" and non-key "value2"; BO2, added under the second
						// role, has key "value3" and non-key "value4".
						bo = new BusObj(BASE_BO_NAME);
						bo.set(BASE_KEY_ATTR, attr1);
						bo.set(BASE_NONKEY_ATTR, attr2);
						// The business object is handed to the service as the string form of its
						// content, not as the object.
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								inst.toString());
						bo = new BusObj(BASE_BO_NAME);
						bo.set(BASE_KEY_ATTR, attr3);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								inst.toString());
						// pInstId comes from the add result, which names the same instance the
						// create returned.
						pInstId = relInst.instanceId;
				} catch (Exception e)
				{
						return "Error at location: 232 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// change BO1 non-key attribute ONLY
						bo = new BusObj(BASE_BO_NAME);
						// The key stays "value1", so this update only replaces the non-key value
						// "value2" with "value4" and must be accepted.
						bo.set(BASE_KEY_ATTR, attr1);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IupdateParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId,
								inst.toString());
				
						Participant[] parts =
							Relationship.retrieveParticipants(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId);
						// Exactly one participant is expected for this role; parts[0] is read only
						// after that holds.
						if (parts.length != 1)
								return "Error at location: 233 -- Invalid result sets encountered.";
						BusObj retBo = parts[0].getBusObj();
						String str1 = retBo.getString(BASE_KEY_ATTR);
						String str2 = retBo.getString(BASE_NONKEY_ATTR);
						// A null attribute here would throw from equals and be reported at
						// location 235, not 234.
						if (!str1.equals(attr1) || !str2.equals(attr4))
						{
								return "Error at location: 234 -- Invalid result sets encountered.";
						}
				} catch (Exception e)
				{
						return "Error at location: 235 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// now, change BO2 key ONLY
						bo = new BusObj(BASE_BO_NAME);
						// The key of BO2 changes from "value3" to "value2" while the non-key stays
						// "value4".
						bo.set(BASE_KEY_ATTR, attr2);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IupdateParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId,
								inst.toString());
						// A key change must be rejected by returning instance id -1, not by
						// throwing; an exception here fails the test at location 237.
						if (relInst.instanceId != -1)
						{
								return "Error at location: 236 -- Invalid result sets encountered.";
						}
				} catch (Exception e)
				{
						return "Error at location: 237 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}

		public String test18CleanUp()
		{
				try
				{
						RelationshipRuntimeTestUtility.unInstallRelationship();
						RelationshipRuntimeTestUtility.unInstallBusObj();
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 238 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 239 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		///////////////////// Update no keys same obj /////////////////////////////
		
		public String test19Setup()
		{
				try
				{
						RelationshipRuntimeTestUtility.installBusObj();
						RelationshipRuntimeTestUtility.installRelationship(
								false,
								false,
								BASE_BO_NAME);
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 240 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 241 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		public String test19RunMethod()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				BusObj bo;
				String attr1 = "value1";
				String attr2 = "value2";
				String attr3 = "value3";
				String attr4 = "value4";
		
				RelationshipInstance relInst = null;
				StringMessage inst = null;
				int pInstId;
		
				try
				{
						// Same data as test18RunMethod: BO1 has key "value1" and non-key "value2",
						// and BO2 has key "value3" and non-key "value4".
						bo = new BusObj(BASE_BO_NAME);
						bo.set(BASE_KEY_ATTR, attr1);
						bo.set(BASE_NONKEY_ATTR, attr2);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								inst.toString());
						bo = new BusObj(BASE_BO_NAME);
						bo.set(BASE_KEY_ATTR, attr3);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								inst.toString());
						pInstId = relInst.instanceId;
				} catch (Exception e)
				{
						return "Error at location: 242 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// change BO1 non-key attribute only
						bo = new BusObj(BASE_BO_NAME);
						// The key is unchanged, so the update must succeed and store non-key
						// "value4".
						bo.set(BASE_KEY_ATTR, attr1);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IupdateParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId,
								inst.toString());
				
						Participant[] parts =
							Relationship.retrieveParticipants(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId);
						if (parts.length != 1)
								return "Error at location: 243 -- Invalid result sets encountered.";
						BusObj retBo = parts[0].getBusObj();
						String str1 = retBo.getString(BASE_KEY_ATTR);
						String str2 = retBo.getString(BASE_NONKEY_ATTR);
						if (!str1.equals(attr1) || !str2.equals(attr4))
						{
								return "Error at location: 244 -- Invalid result sets encountered.";
						}
				} catch (Exception e)
				{
						return "Error at location: 245 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// change BO2 key only
						bo = new BusObj(BASE_BO_NAME);
						// Changing BO2's key from "value3" to "value2" must return instance id -1,
						// as in test18RunMethod.
						bo.set(BASE_KEY_ATTR, attr2);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IupdateParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId,
								inst.toString());
						if (relInst.instanceId != -1)
						{
								return "Error at location: 246 -- Invalid result sets encountered.";
						}
				} catch (Exception e)
				{
						return "Error at location: 247 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}


}
