package com.valredor.utilities.relationship;

import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import PrineVel.BusObjSpec;
import PrineVel.CxContext;
import PrineVel.CxExecutionContext;
import PrineVel.CxObjectAttr;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Dtp.MapExeContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.RelationshipRuntimeDuplicateIdentityEntryException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.Exceptions.RepositoryException;

import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;
import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;
import Server.RepositoryServices.ReposRelnRoleBOAttr;

import java.util.Enumeration;
import java.util.Vector;

public class IdentityRelationship {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Calling this method at the end of a map that handles the interaction of a
	 * SimpleIdentity relationship
	 *
	 * @param String
	 *            relationshipName - the name of the relationship definition
	 * @param String
	 *            roleName - the name of the Application Applications role.
	 * @param BusObj
	 *            applicationObject - the application-specific business object
	 *            holding the Role data. This business object is the same object
	 *            passed into the map's execute ( <cwDefault name="AppData"
	 *            businessObjectEvent="MyAppTest"
	 *            application="SAPConnector"></cwDefault>).
	 * @param BusObj
	 *            genericObject - the NJ generic object passed into the map's
	 *            execute.
	 */
	public static void maintainSimpleIdentityRelationship(String relationshipName, String roleName,
			BusObj applicationObject, BusObj genericObject, CxExecutionContext execContext)
			throws RelationshipRuntimeException, CxMissingIDException {
		// useDeactivatedPart defaults to false, so a DELETE with no active participant leaves the
		// generic id unset.
		maintainSimpleIdentityRelationship(relationshipName, roleName, applicationObject, genericObject, execContext,
				false);
	}

	/**
	 * Calling this method at the end of a map that handles the interaction of a
	 * SimpleIdentity relationship
	 *
	 * @param String
	 *            relationshipName - the name of the relationship definition
	 * @param String
	 *            roleName - the name of the Application Applications role.
	 * @param BusObj
	 *            applicationObject - the application-specific business object
	 *            holding the Role data. This business object is the same object
	 *            passed into the map's execute ( <cwDefault name="AppData"
	 *            businessObjectEvent="MyAppTest"
	 *            application="SAPConnector"></cwDefault>).
	 * @param BusObj
	 *            genericObject - the NJ generic object passed into the map's
	 *            execute.
	 * @param boolean
	 *            useDeactivatedPart - whether a DELETE with no active instance
	 *            falls back to the deactivated participants to find the
	 *            instance id
	 *
	 */
	public static void maintainSimpleIdentityRelationship(String relationshipName, String roleName,
			BusObj applicationObject, BusObj genericObject, CxExecutionContext execContext, boolean useDeactivatedPart)
			throws RelationshipRuntimeException, CxMissingIDException {
		// -1 marks "no instance resolved yet". It is checked only in the SUBSCRIPTION_DELIVERY section.
		int instanceId = -1;
		ReposRelnDefinition relationshipDefinition = null;
		ReposRelnRole roleDefinition = null;

		// The initiator selects exactly one of the context sections below, compared
		// case-insensitively. An initiator matching none of them is rejected by the check below.
		MapExeContext mapContext = (MapExeContext) execContext.getContext("MAPCONTEXT");
		String callingContext = mapContext.getInitiator();

		// Get the relationship definition object
		try {
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relationshipName);
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}

		// retrieve the role Definition from the relationship definition
		try {
			// The role is resolved before the relationship type is checked, so an unknown role is
			// reported as a metadata error even for a non-Identity relationship.
			roleDefinition = relationshipDefinition.findRole(roleName);
		} catch (RepositoryException re) {
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}

		// check to make sure that the passed in relationship is an Identity
		// relationship
		if (!relationshipDefinition.getRelationshipType().equalsIgnoreCase("Identity")) {

			throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26224, 6, relationshipName,
					"maintainSimpleIdentityRelationship"));
		}

		// check to make sure the calling context is valid
		if (!Relationship._isSupportedCallingContext(callingContext)) {
			throw new RelationshipRuntimeGeneralUserErrorException(
					CxContext.msgs.generateMsg(26226, 6, callingContext, "maintainSimpleIdentityRelationship"));

		}

		//////////////////////////
		// Calling Context specific code Section
		//////////////////////////

		String applicableVerb;
		Participant[] participants;

		if (callingContext.equalsIgnoreCase("SUBSCRIPTION_DELIVERY") == true) {

			applicableVerb = applicationObject.getVerb();

			if (!Relationship._isSupportedVerb(applicableVerb)) {
				String verb = null;
				// A null or empty verb is reported in the message as the text "null".
				if ((applicableVerb == null) || (applicableVerb.length() == 0)) {
					verb = "null"; // maybe we should throw a specific error
					// here instead
				} else {
					verb = applicableVerb;
				}
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26227, 6, verb, "maintainSimpleIdentityRelationship"));
			}

			// VERB IS CREATE
			if (applicableVerb.equalsIgnoreCase("CREATE")) {
				// If a participant with the same key already exists, the create fails with a
				// duplicate exception that carries the existing instance id. A repeated CREATE
				// therefore reuses that instance instead of failing.
				try {
					instanceId = Relationship.create(relationshipName, roleName, applicationObject);

				} catch (RelationshipRuntimeDuplicateIdentityEntryException rrdiee) {
					instanceId = rrdiee.getInstanceId();
				}
			}

			// VERB IS UPDATE
			// No inactive participants allowed.
			if (applicableVerb.equalsIgnoreCase("UPDATE")) {
				// UPDATE creates the relationship entry when none exists. When several instances
				// match, the first one is used.
				int[] instanceIds = Relationship.retrieveInstances(relationshipName, roleName, applicationObject);

				if (instanceIds.length == 0) {
					instanceId = Relationship.create(relationshipName, roleName, applicationObject);
				} else {
					instanceId = instanceIds[0];
				}

			}

			// VERB IS DELETE
			if (applicableVerb.equalsIgnoreCase("DELETE")) {
				// DELETE takes the instance id before deactivating the participant, so the generic
				// object still receives that id.
				int[] instanceIds = Relationship.retrieveInstances(relationshipName, roleName, applicationObject);
				// we want to get the instanceId and mark it to be deleted
				if (instanceIds.length >= 1) {
					instanceId = instanceIds[0];
					Relationship.deactivateParticipant(relationshipName, roleName, applicationObject);
				} else {
					// This fallback only finds an instance id. Nothing is deactivated again.
					if (useDeactivatedPart) {
						participants = Relationship.retrieveDeActivatedParticipantsByValue(relationshipName, roleName,
								applicationObject);
						if (participants.length > 0)
							instanceId = participants[0].getInstanceId();
					}
				}
			}

			// VERB is RETRIEVE
			if (applicableVerb.equalsIgnoreCase("Retrieve")) {
				// A missing entry on RETRIEVE raises CxMissingIDException rather than a general
				// relationship error.
				int[] instanceIds = Relationship.retrieveInstances(relationshipName, roleName, applicationObject);
				if (instanceIds.length <= 0) {
					throw new CxMissingIDException(
							CxContext.msgs.generateMsg(26228, 6, relationshipName, roleName));
				} else {
					instanceId = instanceIds[0];
				}
			}

			// instanceId stays at the -1 sentinel when a DELETE finds neither an active
			// participant nor, if allowed, a deactivated one. In that case the generic object's id
			// is left untouched.
			if (instanceId != -1)
				Relationship._setGenericObjectId(relationshipDefinition, genericObject, instanceId);

		} // SUBSCRIPTION_DELIVERY context

		if (callingContext.equalsIgnoreCase("DELIVERBUSOBJ") == true) {

			applicableVerb = applicationObject.getVerb();

			if (!Relationship._isSupportedVerb(applicableVerb)) {
				String verb = null;
				if ((applicableVerb == null) || (applicableVerb.length() == 0)) {
					verb = "null"; // maybe we should throw a specific error
					// here instead
				} else {
					verb = applicableVerb;
				}
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26227, 6, verb, "maintainSimpleIdentityRelationship"));
			}

			BusObj genbo = mapContext.getOriginalRequestBO();

			// With no original request, a non-CREATE verb must already have an entry for the
			// application key. CREATE goes on with instanceId still at -1.
			if ((genbo == null) && (!applicableVerb.equalsIgnoreCase("CREATE"))) {
				int[] relIDs = Relationship.retrieveInstances(relationshipName, roleName, applicationObject);
				if (relIDs.length >= 1) {
					instanceId = relIDs[0];
				} else {
					throw new RelationshipRuntimeException(
							CxContext.msgs.generateMsg(26228, 6, relationshipName, roleName));
				}

			}

			if (genbo != null) {
				String genIDStr = Relationship._getGenericObjectId(relationshipDefinition,
						mapContext.getOriginalRequestBO());
				String appidIndicator = "_CWAPPIDHOLDER_" + mapContext.getConnName();
				// A placeholder generic id on RETRIEVE means the generic side has no instance yet,
				// so a new participant is added. A duplicate entry reuses the existing instance
				// id.
				if (genIDStr.startsWith(appidIndicator) && applicableVerb.equalsIgnoreCase("RETRIEVE")) {
					try {
						instanceId = Relationship.addParticipant(relationshipName, roleName, applicationObject);
					} catch (RelationshipRuntimeDuplicateIdentityEntryException rrdiee) {
						instanceId = rrdiee.getInstanceId();
					}

				} else {
					// Any parse failure, including a null id, is rethrown as a relationship
					// runtime error.
					try {
						instanceId = Integer.parseInt(genIDStr);
					} catch (Exception badNum_e) {
						throw new RelationshipRuntimeException(badNum_e.getMessage());
					}
				}
			}

			if (applicableVerb.equalsIgnoreCase("CREATE")) {
				try {
					// CREATE attaches the application participant to the resolved instance. A
					// duplicate is ignored and instanceId keeps its value.
					instanceId = Relationship.addParticipant(relationshipName, roleName, instanceId, applicationObject);
				} catch (RelationshipRuntimeDuplicateIdentityEntryException rrdiee) {
				}
			}

			// DELETE only deactivates the participant, and the generic id is still set below.
			if (applicableVerb.equalsIgnoreCase("DELETE")) {
				Relationship.deactivateParticipant(relationshipName, roleName, applicationObject);
			}

			Relationship._setGenericObjectId(relationshipDefinition, genericObject, instanceId);

		} // DELIVERBUSOBJ context

		if (callingContext.equalsIgnoreCase("CONSUME")) {

			// get the genericObjectId
			String genIDStr = Relationship._getGenericObjectId(relationshipDefinition, genericObject);

			String appidIndicator = "_CWAPPIDHOLDER_" + mapContext.getConnName();
			// This connector's placeholder prefix must be tested before the bare prefix below,
			// since every such id also starts with "_CWAPPIDHOLDER_". For connector "Conn1", the
			// id "_CWAPPIDHOLDER_Conn1ABC" yields the application id "ABC".
			if (genIDStr.startsWith(appidIndicator)) {
				String appId = null;
				appId = genIDStr.substring(appidIndicator.length());
				Relationship._setXrefAttr(relationshipName, roleDefinition, applicationObject, appId);
				// A placeholder id carries the application id itself. It is written straight into
				// the cross-reference attribute and no instance lookup or verb check takes place.
				return;
			}
			// A placeholder belonging to another connector cannot be resolved here, so it is
			// reported as a missing id.
			if (genIDStr.startsWith("_CWAPPIDHOLDER_")) { // do not allow
				// app-specific id
				// doing a lookup
				throw new CxMissingIDException(
						CxContext.msgs.generateMsg(26228, 6, relationshipName, roleName));
			}

			try {
				instanceId = Integer.parseInt(genIDStr);
			} catch (NumberFormatException badNum_e) {
				throw new RelationshipRuntimeException(badNum_e.getMessage());
			}

			// VERB is UPDATE/DELETE/RETRIEVE
			// create the value of the target Participant and apply to the
			// InstanceId
			applicableVerb = genericObject.getVerb();

			// In CONSUME the verb comes from the generic object and is checked only after the id
			// parses, so a bad id fails first.
			if (!Relationship._isSupportedVerb(applicableVerb)) {
				String verb = null;
				if ((applicableVerb == null) || (applicableVerb.length() == 0)) {
					verb = "null"; // maybe we should throw a specific error
					// here instead
				} else {
					verb = applicableVerb;
				}
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26227, 6, verb, "maintainSimpleIdentityRelationship"));
			}

			if ((applicableVerb.equalsIgnoreCase("UPDATE")) || (applicableVerb.equalsIgnoreCase("DELETE"))
					|| (applicableVerb.equalsIgnoreCase("RETRIEVE"))) {
				participants = Relationship.retrieveParticipants(relationshipName, roleName, instanceId);
				// Exactly one participant is required. Zero or several raise a runtime error for
				// UPDATE and DELETE and a missing id for RETRIEVE. CREATE does nothing beyond the
				// id parse.
				if (participants.length == 1) {
					Relationship._applyParticipantAttributes(roleDefinition, participants[0].getBusObj(),
							applicationObject);
				} else {
					if ((applicableVerb.equalsIgnoreCase("UPDATE")) || (applicableVerb.equalsIgnoreCase("DELETE"))) {
						throw new RelationshipRuntimeException(
								CxContext.msgs.generateMsg(26228, 6, relationshipName, roleName));
					} else {
						throw new CxMissingIDException(
								CxContext.msgs.generateMsg(26228, 6, relationshipName, roleName));
					}
				}
			}

		} // CONSUME context

		if (callingContext.equalsIgnoreCase("ACCESS_RETURN_REQUEST")) {
			applicableVerb = genericObject.getVerb();

			if (!Relationship._isSupportedVerb(applicableVerb)) {
				String verb = null;
				if ((applicableVerb == null) || (applicableVerb.length() == 0)) {
					verb = "null"; // maybe we should throw a specific error
					// here instead
				} else {
					verb = applicableVerb;
				}
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26227, 6, verb, "maintainSimpleIdentityRelationship"));
			}

			BusObj origRequestBO = mapContext.getOriginalRequestBO();
			// The generic id must parse as an integer even when the original request object is
			// used.
			try {
				instanceId = Integer
						.parseInt(Relationship._getGenericObjectId(relationshipDefinition, genericObject));
			} catch (NumberFormatException badNum_e) {
				throw new RelationshipRuntimeException(badNum_e.getMessage());
			}

			// VERB is CREATE/RETRIEVE/DELETE/UPDATE

			if ((applicableVerb.equalsIgnoreCase("Create")) || (applicableVerb.equalsIgnoreCase("Retrieve"))
					|| ((applicableVerb.equalsIgnoreCase("Delete")) || (applicableVerb.equalsIgnoreCase("Update")))) {
				// Key values come from the original request when there is one. Otherwise they come
				// from the stored participant, but only if exactly one exists; in any other case
				// the application object is left unchanged.
				if (origRequestBO != null) {
					applyAccessReturnAttributes(roleDefinition, origRequestBO, applicationObject);
				} else {
					participants = Relationship.retrieveParticipants(relationshipName, roleName, instanceId);

					if (participants.length == 1) {
						Relationship._applyParticipantAttributes(roleDefinition, participants[0].getBusObj(),
								applicationObject);
					}
				}

			}

		} // ACCESS_RETURN_REQUEST context

		if (callingContext.equalsIgnoreCase("CONSUME_FAILED") == true) {
			// the instance id to be used is found in mapContext
			instanceId = Relationship._getGenericObjectId(relationshipDefinition, mapContext);
			// CONSUME_FAILED takes the instance id from the map context and performs no verb
			// check.
			Relationship._setGenericObjectId(relationshipDefinition, genericObject, instanceId);

		} // CONSUME_FAILED context

	}

	/**
	 * Maintains the SimpleIdentity relationship for each generic child and its
	 * application child. For every pair the application child is swapped into
	 * position instanceIndex before the call; the original order of the
	 * application children is restored afterwards.
	 */
	private static void maintainMultiChildrenIdentityRelationship(String relName, String roleName, BusObj appBO,
			int instanceIndex, BusObj[] genChildren, BusObjArray appChildren, boolean maintainOrder,
			CxExecutionContext ctx)
			throws RelationshipRuntimeException, CollaborationException, CxMissingIDException {

		int curAppIndex = 0, curGenIndex = 0, curIndex;
		BusObj[] origAppOrder = appChildren.getElements();
		// Only as many pairs as the shorter side holds are processed. For example, 3 generic
		// children and 2 application children give 2 calls, and the third generic child gets no
		// relationship entry.
		int numOfObjs = origAppOrder.length > genChildren.length ? genChildren.length : origAppOrder.length;
		for (curIndex = 0; curIndex < numOfObjs;) {
			CxExecutionContext currExecCtx = ctx;
			if (maintainOrder) {
				// Generic and application children are paired by a case-insensitive match on
				// ObjectEventId, not by position. A generic child with no matching application
				// child stops the whole pass with an error.
				String genObjEventId = (String) genChildren[curIndex].get("ObjectEventId");
				for (curAppIndex = 0; curAppIndex < origAppOrder.length; curAppIndex++) {
					String appObjEventId = (String) appChildren.elementAt(curAppIndex).get("ObjectEventId");
					if (genObjEventId.equalsIgnoreCase(appObjEventId)) {
						break;
					}
				}
				if (curAppIndex == origAppOrder.length) {
					throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26254, 6,
							"maintainCompositeRelationship()"));
				}
				{
					// The per-child call runs on a copy of the context whose original request
					// object is cleared. Otherwise the parent's original request would be read as
					// if it belonged to this child. The parent's original content is registered
					// under the child's event id instead.
					CxExecutionContext dummy = ctx.copyOf();
					MapExeContext dummyMEC = (MapExeContext) dummy.getContext("MAPCONTEXT");
					BusObj origGenBO = dummyMEC.getOriginalRequestBO();
					dummyMEC.setOriginalRequestBO(null);
					if (origGenBO != null) {
						DtpMapService.setCorrespondingGenericObject(genObjEventId, origGenBO.getContent(),
								dummyMEC);
					}
					currExecCtx = dummy;
				}
			} else {
				curAppIndex = curIndex;
			}

			// The role's key attributes address the application children at the fixed position
			// instanceIndex, so the matched child is swapped into that slot before each call and
			// swapped back after it.
			if (curAppIndex != instanceIndex) {
				appChildren.swap(curAppIndex, instanceIndex);
			}
			// appBO temporarily carries the child's verb, because
			// maintainSimpleIdentityRelationship reads the verb from the application object it is
			// given. maintainCompositeRelationship restores the original verb in its finally
			// block.
			appBO.setVerb(appChildren.elementAt(instanceIndex).getVerb());
			maintainSimpleIdentityRelationship(relName, roleName, appBO, genChildren[curIndex], currExecCtx);
			if (curAppIndex != instanceIndex) {
				appChildren.swap(curAppIndex, instanceIndex);
			}
			curIndex++;
		} // for curIndex
		// This puts the snapshot in origAppOrder back by position, so the caller sees the children in
		// their original order no matter how many swaps took place.
		for (curAppIndex = 0; curAppIndex < origAppOrder.length; curAppIndex++) {
			appChildren.setElementAt(curAppIndex, origAppOrder[curAppIndex]);
		}
	}

	/**
	 * Calling this method at the end of a map that handles the interaction of a
	 * Composite relationship. This method expects the Child BussObjects to be
	 * SimpleIdentity relationships
	 *
	 * @param String
	 *            relName - the name of the relationship definition
	 * @param String
	 *            roleName - the name of the Application Applications Parent role
	 * @param BusObj
	 *            appBO - the application-specific business object holding the
	 *            Role data. This business object is the same object passed into
	 *            the map's execute ( <cwDefault name="AppData"
	 *            businessObjectEvent="MyAppTest"
	 *            application="SAPConnector"></cwDefault>).
	 * @param Object
	 *            genBOs - The single (Single Cardinality) or an array of
	 *            (Different children roles) BussObjects that represent the
	 *            children roles {App1, App2 ..} that are part of the parents
	 *            role
	 * @param CxExecutionContext
	 *            context
	 */
	public static void maintainCompositeRelationship(String relName, String roleName, BusObj appBO, Object genBOs,
			CxExecutionContext ctx) throws RelationshipRuntimeException, CxMissingIDException {

		ReposRelnDefinition relationshipDef = null;
		ReposRelnRole roleDef = null;
		BusObj[] genChildren = null;
		// The verb is saved so it can be restored in the finally block, because the child-handling
		// paths overwrite appBO's verb.
		String originalAppVerb = appBO.getVerb();

		// A null generic argument does nothing. This return comes before the try, so the verb
		// restore is not involved.
		if (genBOs == null) {
			return;
		}

		try {
			if (genBOs instanceof BusObj) {
				genChildren = new BusObj[1];
				genChildren[0] = (BusObj) genBOs;
			} else if (genBOs instanceof BusObjArray) {
				genChildren = ((BusObjArray) genBOs).getElements();
			} else {
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26231, 6, "maintainCompositeRelationship()"));
			}

			// get the relationship definition
			relationshipDef = EngineGlobals.getEngine().getRelationship(relName);

			// get the role definition
			roleDef = relationshipDef.findRole(roleName);

			// check if the role has SubObj attrs as keys( SubCardianlity of
			// attrs to
			// sub-objects)
			if (roleDef.hasSubObjectAttrsAsKeys() == false) {
				// Without sub-object keys the role is a plain identity role, and only the first
				// generic object is used.
				maintainSimpleIdentityRelationship(relName, roleName, appBO, genChildren[0], ctx);
				return;
			} else {

				Enumeration roleAttrList = roleDef.getAllRoleBOAttrs();
				String attrToSubObj = null;
				int attrToSubObjLen = 0;
				int instanceIndex = -1;

				String curAttrToSubObj = null;

				// Key attributes named like "Lines[0].Id" or "Lines.Id" refer into a sub-object.
				// Attributes without a dot are skipped. All dotted keys must name the same
				// sub-object attribute, compared case-insensitively, and the same bracket index.
				while (roleAttrList.hasMoreElements()) {
					ReposRelnRoleBOAttr roleAttr = (ReposRelnRoleBOAttr) roleAttrList.nextElement();
					String roleAttrName = roleAttr.getEntityName();
					attrToSubObjLen = roleAttrName.indexOf(".");
					if (attrToSubObjLen == -1) {
						continue;
					}

					String tempStr = roleAttrName.substring(0, attrToSubObjLen);
					// Without brackets instanceIndex stays -1. "Lines[0].Id" gives the attribute
					// "Lines" and the index 0.
					int start = tempStr.indexOf("[");
					if (start == -1) {
						curAttrToSubObj = tempStr;
					} else {
						curAttrToSubObj = tempStr.substring(0, start);
						int end = tempStr.indexOf("]");
						if (end == -1) {
							throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26232, 6,
									"maintainCompositeRelationship()", relName, roleName, roleAttrName));
						}
						String instanceIndexStr = tempStr.substring(start + 1, end);
						int tempIndex = -1;
						try {
							tempIndex = Integer.parseInt(instanceIndexStr);
						} catch (NumberFormatException badNum_e) {
							throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26232, 6,
									"maintainCompositeRelationship()", relName, roleName, roleAttrName));
						}
						if (instanceIndex == -1) {
							instanceIndex = tempIndex;
						} else if (instanceIndex != tempIndex) {
							throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs
									.generateMsg(26232, 6, "maintainCompositeRelationship()", relName, roleName,
											roleAttrName));
						}
					}

					if (attrToSubObj == null) {
						attrToSubObj = curAttrToSubObj;
					} else if (!attrToSubObj.equalsIgnoreCase(curAttrToSubObj)) {
						throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26232, 6,
								"maintainCompositeRelationship()", relName, roleName, roleAttrName));
					}
				}
				Object childrenToBeXref = appBO.get(attrToSubObj);

				// finished doing validation, let's do the maintaining now.
				if (childrenToBeXref instanceof BusObj) { // single cardi.
					// For a single child the generic id is resolved through the first generic
					// object only.
					MapExeContext mapContext = (MapExeContext) ctx.getContext("MAPCONTEXT");
					String callingContext = mapContext.getInitiator();
					if (callingContext.equalsIgnoreCase("CONSUME")) {
						// In CONSUME the event ids of the single application child and the first
						// generic child are aligned before the lookup.
						BusObj[] appChild = { (BusObj) childrenToBeXref };
						BusObj[] genChild = { genChildren[0] };
						Relationship._setObjEventId(appChild, genChild);
					}
					if (callingContext.equalsIgnoreCase("CONSUME")
							|| callingContext.equalsIgnoreCase("ACCESS_RETURN_REQUEST")
							|| callingContext.equalsIgnoreCase("DELIVERBUSOBJ")) {
						{
							CxExecutionContext dummy = ctx.copyOf();
							MapExeContext dummyMEC = (MapExeContext) dummy
									.getContext("MAPCONTEXT");
							BusObj origReqBO = dummyMEC.getOriginalRequestBO();
							dummyMEC.setOriginalRequestBO(null);
							String genObjEventId = ((BusObj) childrenToBeXref)
									.getString("ObjectEventId");
							if (origReqBO != null) {
								DtpMapService.setCorrespondingGenericObject(genObjEventId, origReqBO.getContent(),
										dummyMEC);
							}
							// ctx is reassigned to a copy, so the caller's context keeps its
							// original request object.
							ctx = dummy;
						}
					}
					appBO.setVerb(((BusObj) childrenToBeXref).getVerb());
					maintainSimpleIdentityRelationship(relName, roleName, appBO, genChildren[0], ctx);
				} else {
					MapExeContext mapContext = (MapExeContext) ctx.getContext("MAPCONTEXT");
					String callingContext = mapContext.getInitiator();
					// CONSUME first aligns event ids and then pairs by event id. DELIVERBUSOBJ and
					// ACCESS_RETURN_REQUEST pair by event id as they stand. Every other initiator
					// pairs the children by position.
					if (callingContext.equalsIgnoreCase("CONSUME")) {
						Relationship
								._setObjEventId(((BusObjArray) childrenToBeXref).getElements(), genChildren);
						maintainMultiChildrenIdentityRelationship(relName, roleName, appBO, instanceIndex, genChildren,
								(BusObjArray) childrenToBeXref, true, ctx);
					} else if (callingContext.equalsIgnoreCase("DELIVERBUSOBJ")
							|| callingContext.equalsIgnoreCase("ACCESS_RETURN_REQUEST")) {
						maintainMultiChildrenIdentityRelationship(relName, roleName, appBO, instanceIndex, genChildren,
								(BusObjArray) childrenToBeXref, true, ctx);
					} else {
						maintainMultiChildrenIdentityRelationship(relName, roleName, appBO, instanceIndex, genChildren,
								(BusObjArray) childrenToBeXref, false, ctx);
					}
				}

			} // multiple sub objects

		} // try

		catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		} catch (CollaborationException bo_e) {
			// Failures while reading or setting business object attributes surface as relationship
			// runtime errors.
			throw new RelationshipRuntimeException(bo_e.getExceptionObject());
		} catch (RepositoryException re) {
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		} finally {
			// An exception thrown while restoring the verb replaces any exception already leaving
			// the try block.
			try {
				appBO.setVerb(originalAppVerb);
			} catch (CollaborationException ce) {
				throw new RelationshipRuntimeException(ce.getExceptionObject());
			}
		}
	}

	/**
	 * Adds a child participant to the parent's instance of a Composite
	 * relationship, creating the parent participant first if none exists.
	 *
	 * @param String
	 *            relationshipName - the name of the relationship definition
	 * @param String
	 *            parentRole - the name of the parent role
	 * @param BusObj
	 *            parentObj - the application-specific business object holding
	 *            the parent Role data.
	 * @param String
	 *            childRole - the name of the Application child role that would
	 *            be maintained as part of the Xref
	 * @param BusObj
	 *            childObj - the child business object to be added
	 * @param CxExecutionContext
	 *            context
	 */

	private static void addMyChildren(String relationshipName, String parentRole, BusObj parentObj, String childRole,
			BusObj childObj, CxExecutionContext ctx) throws RelationshipRuntimeException {

		addMyChildren(relationshipName, parentRole, parentObj, childRole, childObj, ctx, true);
	}

	private static void addMyChildren(String relationshipName, String parentRole, BusObj parentObj, String childRole,
			BusObj childObj, CxExecutionContext ctx, boolean validate) throws RelationshipRuntimeException {

		ReposRelnDefinition relationshipDef = null;
		ReposRelnRole parentRoleDef = null;
		ReposRelnRole childRoleDef = null;

		// A null child is ignored silently.
		if (childObj == null) {
			return;
		}

		// validate is true only for the first child of a list. Later children skip the definition
		// and role lookups.
		if (validate) {
			// getting the relationship definition

			try {
				relationshipDef = EngineGlobals.getEngine().getRelationship(relationshipName);
			} catch (MetaDataNotFoundException mdnfe) {
				throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
			}

			// check to make sure that the passed in relationship is Composite
			if (relationshipDef.getRelationshipType().equalsIgnoreCase("Identity")) {
				// These helpers accept only non-Identity relationships.
				throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26233, 6,
						relationshipName, "addMyChildren"));

			}

			try {
				parentRoleDef = relationshipDef.findRole(parentRole);
				childRoleDef = relationshipDef.findRole(childRole);
			} catch (RepositoryException re) {
				throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
			}
		}

		// Get the parent participant instance first
		int[] ids = null;
		try {
			ids = Relationship.retrieveInstances(relationshipName, parentObj);

			// The parent is looked up across the whole relationship. If it is missing, it is
			// added, which creates the instance the child then joins.
			if (ids.length == 0) { // create the parent participant
				ids = new int[1];
				ids[0] = Relationship.addParticipant(relationshipName, parentRole, parentObj);
			}

			// add the child participant to the parent's instance

			Relationship.addParticipant(relationshipName, childRole, ids[0], childObj);

		} // try
		catch (RelationshipRuntimeException rel_e) {
			throw rel_e;
		}
	}

	public static void addMyChildren(String relationshipName, String parentRole, BusObj parentObj, String childRole,
			Object childBOList, CxExecutionContext ctx) throws RelationshipRuntimeException {

		// Arguments are evaluated before the call, so index has already been incremented when a
		// child fails. The number in the error is therefore one-based: a failure on the third
		// child reports "3".
		int index = 0;
		try {
			BusObj[] childObjs = null;

			if (childBOList instanceof BusObjArray) {
				childObjs = ((BusObjArray) childBOList).getElements();
			} else if (childBOList instanceof BusObj) {
				childObjs = new BusObj[1];
				childObjs[0] = (BusObj) childBOList;
			} else {
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26231, 6, "addMyChildren()"));
			}

			// An empty array is rejected, although a null element inside a list is skipped by the
			// helper.
			if (childObjs.length <= 0) {
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26231, 6, "addMyChildren()"));
			}

			addMyChildren(relationshipName, parentRole, parentObj, childRole, childObjs[index++], ctx, true);

			while (index < childObjs.length) {
				addMyChildren(relationshipName, parentRole, parentObj, childRole, childObjs[index++], ctx, false);
			}
		} // try

		catch (RelationshipRuntimeException rel_e) {
			throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26234, 6, "addMyChildren()",
					Integer.toString(index), rel_e.getMessage()));
		} catch (CollaborationException col_e) {
			throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26234, 6, "addMyChildren()",
					Integer.toString(index), col_e.getMessage()));
		}

	}

	/**
	 * This method allocates child Participants that belong to a particular Role
	 * beloronging to a CompositeRelationship. It deletes Participants that have
	 * already been added as part of the Xref, but are not new part of the the
	 * childBOList Object.
	 *
	 *
	 * @param String
	 *            parentChildRel - the name of the parent/child relationship
	 * @param String
	 *            parentRole - the name of the parent role belonging to the Xref
	 * @param BusObj
	 *            parentObj - the application-specific business object holding
	 *            the parent Role data. This business object is the same object
	 *            passed into the map's execute ( <cwDefault name="AppData"
	 *            businessObjectEvent="MyAppTest"
	 *            application="SAPConnector"></cwDefault>).
	 * @param String
	 *            childRole - the name of the Application child role that would
	 *            be maintained as part of the Xref
	 * @param String
	 *            attrName - the name of the attr that identifies the children
	 *            part of the xref.
	 * @param String
	 *            childIDRel - the name of the child ID relationship
	 * @param String
	 *            childIDRole - the name of the Role belonging to the child ID
	 *            relationship
	 * @param CxExecutionContext
	 *        ctx.
	 */

	public static void updateMyChildren(String parentChildRel, String parentRole, BusObj parentObj, String childRole,
			String attrName, String childIDRel, String childIDRole, CxExecutionContext ctx)
			throws RelationshipRuntimeException {

		Object childObjs = null;
		String parentBOName = null;
		String childBOName = null;
		boolean singleCardi = false;
		int instanceIndexInChildRole = -1;

		boolean xrefUseParentKey = true;
		int boListSize = 0;

		MapExeContext mapCtx = (MapExeContext) ctx.getContext("MAPCONTEXT");
		String initiator = mapCtx.getInitiator();
		// These two initiators leave the child cross-references as they are.
		if (initiator.equalsIgnoreCase("CONSUME") || initiator.equalsIgnoreCase("ACCESS_RETURN_REQUEST")) {
			// nothing is updated for CONSUME and ACCESS_RETURN_REQUEST
			return;
		}

		try {

			// attrName must be a direct attribute of the parent, not a dotted path.
			if (attrName.indexOf(".") != -1) {
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26235, 6, "updateMyChildren()", childRole));
			}

			parentBOName = parentObj.getName();
			childObjs = parentObj.get(attrName);
			// A null child attribute takes the child type from the parent's spec, and boListSize
			// stays 0.
			if (childObjs == null) {
				BusObjSpec parentSpec = (BusObjSpec) parentObj.getContent().getSpecFor();
				CxObjectAttr attrDesc = parentSpec.getAttribute(attrName);
				childBOName = attrDesc.getTypeName();
			} else if (childObjs instanceof BusObj) {
				childBOName = ((BusObj) childObjs).getName();
				singleCardi = true;
				boListSize = 1;
			} else if (childObjs instanceof BusObjArray) {
				BusObj tempBO = ((BusObjArray) childObjs).elementAt(0);
				childBOName = tempBO.getName();
				singleCardi = false;
				boListSize = ((BusObjArray) childObjs).size();
			} else {
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26231, 6, "updateMyChildren()"));
			}
		} catch (CollaborationException col_e) {
			throw new RelationshipRuntimeException(col_e.getExceptionObject());
		} catch (InterchangeExceptions Icx_e) {
			throw new RelationshipRuntimeException(Icx_e.getExceptionObject());
		}

		ReposRelnDefinition parentChildRelDef = null;
		ReposRelnDefinition childIDRelDef = null;
		ReposRelnRole parentRoleDef = null;
		ReposRelnRole childRoleDef = null;
		ReposRelnRole childIDRoleDef = null;

		try {
			parentChildRelDef = EngineGlobals.getEngine().getRelationship(parentChildRel);
			childIDRelDef = EngineGlobals.getEngine().getRelationship(childIDRel);
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}

		if (parentChildRelDef.getRelationshipType().equalsIgnoreCase("Identity")) {
			throw new RelationshipRuntimeGeneralUserErrorException(
					CxContext.msgs.generateMsg(26233, 6, parentChildRel, "updateMyChildren()"));
		}

		if (!childIDRelDef.getRelationshipType().equalsIgnoreCase("Identity")) {
			throw new RelationshipRuntimeGeneralUserErrorException(
					CxContext.msgs.generateMsg(26224, 6, childIDRel, "updateMyChildren()"));
		}

		try {
			parentRoleDef = parentChildRelDef.findRole(parentRole);
			childRoleDef = parentChildRelDef.findRole(childRole);
			childIDRoleDef = childIDRelDef.findRole(childIDRole);
		} catch (RepositoryException re) {
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}

		// check for validity of Ref Int Relationship

		String childRoleBODef = childIDRoleDef.getBusObjDefName();
		Enumeration childIDRoleAttrList = childIDRoleDef.getAllRoleBOAttrs();

		// There are two accepted shapes. Either the child ID role is keyed on the child object
		// itself, without sub-object keys, or it is keyed on the parent object through keys inside
		// attrName.
		if (childRoleBODef.equalsIgnoreCase(childBOName)) { // check SubCardi
															// roles

			if (childIDRoleDef.hasSubObjectAttrsAsKeys()) {
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26235, 6, "updateMyChildren()", childIDRole));
			}

			xrefUseParentKey = false;

		} else if (childRoleBODef.equalsIgnoreCase(parentBOName)) { // check
																	// attrs to
																	// sub
																	// objects
																	// roles

			if (childIDRoleDef.hasSubObjectAttrsAsKeys() == false) {
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26231, 6, "updateMyChildren()"));
			}

			String subAttr = null;
			int subAttrLen = 0;
			String roleAttrName = null;
			while (childIDRoleAttrList.hasMoreElements()) {
				ReposRelnRoleBOAttr roleAttr = (ReposRelnRoleBOAttr) childIDRoleAttrList.nextElement();
				roleAttrName = roleAttr.getEntityName();
				subAttrLen = roleAttrName.indexOf(".");
				if (subAttrLen == -1) {
					continue;
				}

				String tempStr = roleAttrName.substring(0, subAttrLen);
				int start = tempStr.indexOf("[");
				if (start == -1) {
					subAttr = tempStr;
				} else {
					subAttr = tempStr.substring(0, start);
					int end = tempStr.indexOf("]");
					if (end == -1) {
						throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26232, 6,
								"updateMyChildren()", childIDRole, childIDRel, roleAttrName));
					}
					String instanceIndex = tempStr.substring(start + 1, end);
					int tempIndex = -1;
					try {
						tempIndex = Integer.parseInt(instanceIndex);
					} catch (NumberFormatException badNum_e) {
						throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26232, 6,
								"updateMyChildren()", childIDRole, childIDRel, roleAttrName));
					}
					if (instanceIndexInChildRole == -1) {
						instanceIndexInChildRole = tempIndex;
					} else if (instanceIndexInChildRole != tempIndex) {
						throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26232, 6,
								"updateMyChildren()", childIDRole, childIDRel, roleAttrName));
					}
				}

				// Every dotted key of the child ID role must point into attrName, compared
				// case-insensitively.
				if (!attrName.equalsIgnoreCase(subAttr)) {
					throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26232, 6,
							"updateMyChildren()", childIDRole, childIDRel, roleAttrName));
				}

			}

		} else {
			// A child ID role defined on neither the child type nor the parent type is rejected.
			throw new RelationshipRuntimeGeneralUserErrorException(
					CxContext.msgs.generateMsg(26231, 6, "updateMyChildren()"));
		}

		// When the child ID role is keyed through the parent and the child attribute holds a list,
		// the role must name an explicit index such as "Lines[0].Id". Otherwise the key position
		// is unknown.
		if ((xrefUseParentKey) && (!singleCardi) && (instanceIndexInChildRole == -1)) {
			throw new RelationshipRuntimeGeneralUserErrorException(
					CxContext.msgs.generateMsg(26232, 6, "updateMyChildren()", childIDRole, childIDRel, attrName));
		}

		int[] ids = null;
		try {
			ids = Relationship.retrieveInstances(parentChildRel, parentObj);

			// With no parent instance, or none of its children recorded yet, all children are
			// simply added.
			if (ids.length == 0) { // create the parent participant

				addMyChildren(parentChildRel, parentRole, parentObj, childRole, childObjs, ctx);

			} else {
				Participant[] childP = Relationship.retrieveParticipants(parentChildRel, childRole, ids[0]);
				if ((childP == null || childP.length == 0)) {
					addMyChildren(parentChildRel, parentRole, parentObj, childRole, childObjs, ctx);
				}

				else { // we have a parent and the child IDs added.
					BusObj xrefBO = null;
					if (xrefUseParentKey) {
						xrefBO = parentObj.duplicate();
					}

					// A null child attribute removes every recorded child, both from this
					// relationship and from the child ID relationship.
					if (childObjs == null) { // Delete all child xrefs

						BusObj toBeDelFromXref = null;
						String attr;
						int i = -1;

						while (++i < childP.length) {
							toBeDelFromXref = childP[i].getBusObj();

							if (xrefUseParentKey) {
								// The duplicate parent carries the child at attrName[index]. This
								// gives the child ID relationship the parent-plus-child key it was
								// defined on. The same duplicate is overwritten for each child.
								attr = attrName + "[" + instanceIndexInChildRole + "]";
								xrefBO.setWithCreate(attr, toBeDelFromXref);
								Relationship.deleteParticipant(childIDRel, childIDRole, xrefBO);
							} else {
								Relationship.deleteParticipant(childIDRel, childIDRole, toBeDelFromXref);
							}
							Relationship.deleteParticipant(childP[i]);
						}

						return;
					} // End delete all child xrefs

					// Existing participants are matched to incoming children only on the child
					// role's key attributes.
					Enumeration attrList = childRoleDef.getAllRoleBOAttrs();
					int existNumOfChild = childP.length;
					Vector vecOfAttrs = new Vector();
					while (attrList.hasMoreElements()) {
						ReposRelnRoleBOAttr roleAttr = (ReposRelnRoleBOAttr) attrList.nextElement();
						if (roleAttr.getIsKey()) {
							String roleAttrName = roleAttr.getEntityName();
							vecOfAttrs.addElement(roleAttrName);
						}
					}

					String[] attrNames = new String[vecOfAttrs.size()];
					vecOfAttrs.copyInto(attrNames);

					// Every incoming child starts out marked to add. Matches found below clear the
					// mark.
					boolean[] toBeAdded = new boolean[boListSize];
					int index = 0;
					while (index < boListSize) {
						toBeAdded[index++] = true;
					}

					index = 0;
					int childObjIndex = 0;

					while (index < existNumOfChild) { // See if we have more
														// child
														// participants in our
														// DB then in the
														// childObjs ...etc.
														// Then delete these
														// extra child
														// participants.
						childObjIndex = Relationship._isPartOfTheChildList(childP[index], childObjs, attrNames);
						// A stored child participant that matches none of the incoming children is
						// removed, together with its entry in the child ID relationship. For
						// example, stored A and B with incoming B and C deletes A, keeps B, and
						// adds C in the add loop below.
						if (childObjIndex < 0) { // do not have this
													// childParticipant
													// anymore.
													// Delete this
													// participant then.

							BusObj toBeDelFromXref = childP[index].getBusObj();
							Relationship.deleteParticipant(childP[index]);

							if (xrefUseParentKey) {
								String attr = attrName + "[" + instanceIndexInChildRole + "]";
								xrefBO.setWithCreate(attr, toBeDelFromXref);
								Relationship.deleteParticipant(childIDRel, childIDRole, xrefBO);
							} else {
								Relationship.deleteParticipant(childIDRel, childIDRole, toBeDelFromXref);
							}
						} else {
							// This marks the matching incoming child as already cross-referenced,
							// so the add loop below skips it.
							toBeAdded[childObjIndex] = false;
						}

						index++;

					} // End :: While index < childP.length

					index = -1;
					while (++index < boListSize) { // add the child objs that
													// are not yet part of
													// the xref
						if (!toBeAdded[index]) {
							continue;
						}

						// With single cardinality, boListSize is 1 and the only child is the
						// attribute value itself.
						BusObj theChildToBeAdded = singleCardi ? (BusObj) childObjs
								: ((BusObjArray) childObjs).elementAt(index);
						addMyChildren(parentChildRel, parentRole, parentObj, childRole, theChildToBeAdded, ctx, false);
					} // end while
				}

			}

		} // try

		catch (RelationshipRuntimeException rel_e) {
			throw rel_e;
		} catch (CollaborationException badAttr_e) {
			throw new RelationshipRuntimeException(badAttr_e.getExceptionObject());
		}
	}

	private static void deleteMyChildren(String relationshipName, String parentRole, BusObj parentObj, String childRole,
			BusObj childObj, CxExecutionContext ctx) throws RelationshipRuntimeException {

		ReposRelnDefinition relationshipDef = null;
		ReposRelnRole parentRoleDef = null;
		ReposRelnRole childRoleDef = null;

		// getting the relationship definition

		try {
			relationshipDef = EngineGlobals.getEngine().getRelationship(relationshipName);
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}

		// check to make sure that the passed in relationship is Composite
		if (relationshipDef.getRelationshipType().equalsIgnoreCase("Identity")) {
			throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26233, 6,
					relationshipName, "maintainSimpleIdentityRelationship"));

		}

		try {
			parentRoleDef = relationshipDef.findRole(parentRole);
			childRoleDef = relationshipDef.findRole(childRole);
		} catch (RepositoryException re) {
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}

		// Get the parent participant instance first
		int[] ids = null;
		try {
			ids = Relationship.retrieveInstances(relationshipName, parentObj);

			// Without a parent instance there is no child to delete.
			if (ids.length == 0) {
				return; // Means we have no parent instance , so can't be any
						// child here.
			}

			// delete the child participant from the parent's instance

			Relationship.deleteParticipantByInstance(relationshipName, childRole, ids[0], childObj);

		} // try
		catch (RelationshipRuntimeException rel_e) {
			throw rel_e;
		}

	}

	public static void deleteMyChildren(String relationshipName, String parentRole, BusObj parentObj, String childRole,
			Object childBOList, CxExecutionContext ctx) throws RelationshipRuntimeException {

		BusObj[] childObjs = null;
		// index is pre-incremented in the loop, so unlike addMyChildren the number in the error is
		// zero-based: a failure on the third child reports "2".
		int index = -1;

		try {
			// A null list is rejected, while an empty array deletes nothing.
			if (childBOList instanceof BusObj) {
				childObjs = new BusObj[1];
				childObjs[0] = (BusObj) childBOList;
			} else if (childBOList instanceof BusObjArray) {
				childObjs = ((BusObjArray) childBOList).getElements();
			} else {
				throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(26231, 6, relationshipName, "deleteMyChildren"));
			}

			while (++index < childObjs.length) {
				deleteMyChildren(relationshipName, parentRole, parentObj, childRole, childObjs[index], ctx);

			}
		} // try
		catch (RelationshipRuntimeException rel_e) {
			String warningMsg = new String(
					CxContext.msgs.generateMsg(26241, 6, relationshipName, "deleteMyChildren", String.valueOf(index))
							.getMsg());
			warningMsg += rel_e.getMessage();
			throw new RelationshipRuntimeException(warningMsg);
		} catch (CollaborationException col_e) {
			String warningMsg = new String(
					CxContext.msgs.generateMsg(26241, 6, relationshipName, "deleteMyChildren", String.valueOf(index))
							.getMsg());
			warningMsg += col_e.getMessage();
			throw new RelationshipRuntimeException(warningMsg);
		}
	}

	/**
	 * This removes every participant of the child role from the parent's first instance.
	 */
	public static void deleteMyChildren(String relationshipName, String parentRole, BusObj parentObj, String childRole,
			CxExecutionContext ctx) throws RelationshipRuntimeException {
		ReposRelnDefinition relationshipDef = null;
		ReposRelnRole parentRoleDef = null;
		ReposRelnRole childRoleDef = null;

		// getting the relationship definition

		try {
			relationshipDef = EngineGlobals.getEngine().getRelationship(relationshipName);
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}

		// check to make sure that the passed in relationship is Composite
		if (relationshipDef.getRelationshipType().equalsIgnoreCase("Identity")) {
			throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26233, 6,
					relationshipName, "maintainSimpleIdentityRelationship"));

		}

		try {
			parentRoleDef = relationshipDef.findRole(parentRole);
			childRoleDef = relationshipDef.findRole(childRole);
		} catch (RepositoryException re) {
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}

		// Get the parent participant instance first
		int[] ids = null;
		try {
			ids = Relationship.retrieveInstances(relationshipName, parentObj);

			if (ids.length == 0) {
				return; // Means we have no parent instance , so can't be any
						// child here.
			}

			// delete the child role's participants from the parent's instance

			Relationship.deleteParticipantByInstance(relationshipName, childRole, ids[0]);

		} // try
		catch (RelationshipRuntimeException rel_e) {
			throw rel_e;
		}
	}

	public static void foreignKeyLookup(String relName, String appPartName, BusObj appBO, String appForeignAttr,
			BusObj genBO, String genForeignAttr, CxExecutionContext ctx) throws RelationshipRuntimeException {
		ReposRelnDefinition relationshipDefinition = null;
		ReposRelnRole roleDefinition = null;

		MapExeContext mapContext = (MapExeContext) ctx.getContext("MAPCONTEXT");
		String callingContext = mapContext.getInitiator();

		// Get the relationship definition object
		try {
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relName);
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
		// retrieve the role Definition from the relationship definition
		try {
			roleDefinition = relationshipDefinition.findRole(appPartName);
		} catch (RepositoryException re) {
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}

		// check to make sure that the passed in relationship is an Identity
		// relationship
		if (!relationshipDefinition.getRelationshipType().equalsIgnoreCase("Identity")) {
			throw new RelationshipRuntimeGeneralUserErrorException(
					CxContext.msgs.generateMsg(26224, 6, relName, "foreignKeyLookup()"));
		}

		String applicableVerb;
		// In outbound contexts the single key attribute of the role is filled from appForeignAttr.
		// The first matching instance id is then written into the generic object as a string.
		// Initiators other than these four change nothing.
		if (callingContext.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")
				|| callingContext.equalsIgnoreCase("DELIVERBUSOBJ")) {
			applicableVerb = appBO.getVerb();

			String foreignBOName = roleDefinition.getBusObjDefName();
			Enumeration attrList = roleDefinition.getAllRoleBOAttrs();

			String xrefAttr = null;

			// The role must have at most one key attribute, otherwise the value has no unique
			// target.
			while (attrList.hasMoreElements()) {
				ReposRelnRoleBOAttr roleAttr = (ReposRelnRoleBOAttr) attrList.nextElement();
				if (roleAttr.getIsKey()) {
					if (xrefAttr != null) {
						throw new RelationshipRuntimeGeneralUserErrorException(
								CxContext.msgs.generateMsg(26236, 6, appPartName, relName, "foreignKeyLookup()"));
					}
					xrefAttr = roleAttr.getEntityName();
				}
			}

			try {
				// The probe object has only the key set. For example, CustId "C7" gives the probe
				// Id=C7, and if that resolves to instance 42, genForeignAttr is set to "42".
				BusObj foreignBO = new BusObj(foreignBOName);
				foreignBO.setWithCreate(xrefAttr, appBO.get(appForeignAttr));
				int[] genIds = Relationship.retrieveInstances(relName, appPartName, foreignBO);
				if ((genIds == null) || (genIds.length <= 0)) {
					throw new RelationshipRuntimeException(
							CxContext.msgs.generateMsg(26240, 6, appPartName, relName, "foreignKeyLookup()"));
				}

				genBO.setWithCreate(genForeignAttr, Integer.toString(genIds[0]));
			} catch (CollaborationException bo_e) {
				throw new RelationshipRuntimeException(bo_e.getExceptionObject());
			}
		} else if (callingContext.equalsIgnoreCase("CONSUME") || callingContext.equalsIgnoreCase("ACCESS_RETURN_REQUEST")) {
			try {
				applicableVerb = genBO.getVerb();

				Enumeration attrList = roleDefinition.getAllRoleBOAttrs();

				String xrefAttr = null;

				while (attrList.hasMoreElements()) {
					ReposRelnRoleBOAttr roleAttr = (ReposRelnRoleBOAttr) attrList.nextElement();
					if (roleAttr.getIsKey()) {
						if (xrefAttr != null) {
							throw new RelationshipRuntimeGeneralUserErrorException(
									CxContext.msgs.generateMsg(26236, 6, appPartName, relName, "foreignKeyLookup()"));
						}
						xrefAttr = roleAttr.getEntityName();
					}
				}
				String genIDStr = (String) genBO.get(genForeignAttr);
				int instanceId = -1;
				try {
					// Inbound, the foreign attribute must hold an integer instance id, and that
					// participant's key value is copied back into appForeignAttr.
					instanceId = Integer.parseInt(genIDStr);
				} catch (NumberFormatException badNum_e) {
					throw new RelationshipRuntimeGeneralUserErrorException(
							CxContext.msgs.generateMsg(26237, 6, genForeignAttr, genBO.getName(), "foreignKeyLookup()"));
				}
				Participant[] participants = Relationship.retrieveParticipants(relName, appPartName, instanceId);
				if ((participants == null) || (participants.length <= 0)) {
					throw new RelationshipRuntimeException(
							CxContext.msgs.generateMsg(26240, 6, appPartName, relName, "foreignKeyLookup()"));
				} else {
					BusObj foreignBO = participants[0].getBusObj();
					appBO.setWithCreate(appForeignAttr, foreignBO.get(xrefAttr));
				}
			} catch (CollaborationException bo_e) {
				throw new RelationshipRuntimeException(bo_e.getExceptionObject());
			}
		}

	}

	public static void foreignKeyXref(String relName, String appPartName, String genPartName, BusObj appBO,
			String appForeignAttr, BusObj genBO, String genForeignAttr, CxExecutionContext ctx)
			throws RelationshipRuntimeException {
		ReposRelnDefinition relationshipDefinition = null;
		ReposRelnRole appRoleDefinition = null;
		ReposRelnRole genRoleDefinition = null;

		MapExeContext mapContext = (MapExeContext) ctx.getContext("MAPCONTEXT");
		String callingContext = mapContext.getInitiator();

		// Get the relationship definition object
		try {
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relName);
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
		// retrieve the role Definition from the relationship definition
		try {
			appRoleDefinition = relationshipDefinition.findRole(appPartName);
			genRoleDefinition = relationshipDefinition.findRole(genPartName);
		} catch (RepositoryException re) {
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}

		// check to make sure that the passed in relationship is an Identity
		// relationship
		if (!relationshipDefinition.getRelationshipType().equalsIgnoreCase("Identity")) {
			throw new RelationshipRuntimeGeneralUserErrorException(
					CxContext.msgs.generateMsg(26224, 6, relName, "foreignKeyLookup()"));
		}

		String applicableVerb;
		if (callingContext.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")
				|| callingContext.equalsIgnoreCase("DELIVERBUSOBJ")) {
			applicableVerb = appBO.getVerb();

			String foreignAppBOName = appRoleDefinition.getBusObjDefName();
			String foreignGenBOName = genRoleDefinition.getBusObjDefName();

			Enumeration attrList = appRoleDefinition.getAllRoleBOAttrs();

			String appXrefAttr = null;

			while (attrList.hasMoreElements()) {
				ReposRelnRoleBOAttr appRoleAttr = (ReposRelnRoleBOAttr) attrList.nextElement();
				if (appRoleAttr.getIsKey()) {
					if (appXrefAttr != null) {
						throw new RelationshipRuntimeGeneralUserErrorException(
								CxContext.msgs.generateMsg(26236, 6, appPartName, relName, "foreignKeyXref()"));
					}
					appXrefAttr = appRoleAttr.getEntityName();
				}
			}

			String genXrefAttr = null;
			attrList = genRoleDefinition.getAllRoleBOAttrs();

			if (attrList.hasMoreElements()) {
				ReposRelnRoleBOAttr genRoleAttr = (ReposRelnRoleBOAttr) attrList.nextElement();
				genXrefAttr = genRoleAttr.getEntityName();
			}

			try {
				BusObj foreignAppBO = new BusObj(foreignAppBOName);
				BusObj foreignGenBO = new BusObj(foreignGenBOName);
				foreignAppBO.setVerb(applicableVerb);
				foreignAppBO.setWithCreate(appXrefAttr, appBO.get(appForeignAttr));
				int generic_id[] = Relationship.retrieveInstances(relName, appPartName, foreignAppBO);
				if ((generic_id == null) || (generic_id.length == 0)) {
					// Only SUBSCRIPTION_DELIVERY with Create or Update adds a missing participant.
					// Every other case without an entry is an error.
					if (callingContext.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")
							&& ((applicableVerb.equalsIgnoreCase("Create")) || ((applicableVerb
									.equalsIgnoreCase("Update"))))) {
						int gen_id = Relationship.addParticipant(relName, appPartName, foreignAppBO);
						// The new id is written only when it is positive. Unlike foreignKeyLookup,
						// the value is stored as an int and not as a string.
						if (gen_id > 0) {
							genBO.setWithCreate(genForeignAttr, gen_id);
						}
					} else {
						throw new RelationshipRuntimeException(
								CxContext.msgs.generateMsg(26240, 6, appPartName, relName, "foreignKeyXref()"));
					}
				} else {
					genBO.setWithCreate(genForeignAttr, generic_id[0]);
				}
			} catch (CollaborationException bo_e) {
				throw new RelationshipRuntimeException(bo_e.getExceptionObject());
			}
		} else if (callingContext.equalsIgnoreCase("CONSUME") || callingContext.equalsIgnoreCase("ACCESS_RETURN_REQUEST")) {
			try {
				applicableVerb = genBO.getVerb();

				Enumeration attrList = appRoleDefinition.getAllRoleBOAttrs();

				String xrefAttr = null;

				while (attrList.hasMoreElements()) {
					ReposRelnRoleBOAttr roleAttr = (ReposRelnRoleBOAttr) attrList.nextElement();
					if (roleAttr.getIsKey()) {
						if (xrefAttr != null) {
							throw new RelationshipRuntimeGeneralUserErrorException(
									CxContext.msgs.generateMsg(26236, 6, appPartName, relName, "foreignKeyXref()"));
						}
						xrefAttr = roleAttr.getEntityName();
					}
				}
				String genIDStr = (String) genBO.get(genForeignAttr);
				int instanceId = -1;
				try {
					instanceId = Integer.parseInt(genIDStr);
				} catch (NumberFormatException badNum_e) {
					throw new RelationshipRuntimeGeneralUserErrorException(
							CxContext.msgs.generateMsg(26237, 6, genForeignAttr, genBO.getName(), "foreignKeyXref()"));
				}
				Participant[] participants = Relationship.retrieveParticipants(relName, appPartName, instanceId);
				if ((participants == null) || (participants.length <= 0)) {
					throw new RelationshipRuntimeException(
							CxContext.msgs.generateMsg(26240, 6, appPartName, relName, "foreignKeyXref()"));
				} else {
					BusObj foreignBO = participants[0].getBusObj();
					appBO.setWithCreate(appForeignAttr, foreignBO.get(xrefAttr));
				}
			} catch (CollaborationException bo_e) {
				throw new RelationshipRuntimeException(bo_e.getExceptionObject());
			}
		}

	}

	public static void maintainChildVerb(String relName, String appPartName, String genPartName, BusObj appBO,
			String appChildBOName, BusObj genBO, String genChildBOName, CxExecutionContext ctx, boolean toRetrieve,
			boolean isComposite) throws RelationshipRuntimeException {
		ReposRelnDefinition relationshipDefinition = null;
		ReposRelnRole appRoleDefinition = null;
		ReposRelnRole genRoleDefinition = null;

		MapExeContext mapContext = (MapExeContext) ctx.getContext("MAPCONTEXT");
		String callingContext = mapContext.getInitiator();
		// Get the relationship definition object
		try {
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relName);
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
		// retrieve the role Definition from the relationship definition
		try {
			appRoleDefinition = relationshipDefinition.findRole(appPartName);
			genRoleDefinition = relationshipDefinition.findRole(genPartName);
		} catch (RepositoryException re) {
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}

		// check to make sure that the passed in relationship is an Identity
		// relationship
		if (!relationshipDefinition.getRelationshipType().equalsIgnoreCase("Identity")) {
			throw new RelationshipRuntimeGeneralUserErrorException(
					CxContext.msgs.generateMsg(26224, 6, relName, "maintainChildVerb()"));
		}

		String applicableVerb;
		// && binds tighter than ||. SUBSCRIPTION_DELIVERY therefore always enters this branch,
		// while DELIVERBUSOBJ enters only when toRetrieve is true. DELIVERBUSOBJ with toRetrieve
		// false falls through every branch and changes nothing.
		if (callingContext.equalsIgnoreCase("SUBSCRIPTION_DELIVERY")
				|| callingContext.equalsIgnoreCase("DELIVERBUSOBJ") && toRetrieve) {
			applicableVerb = appBO.getVerb();
			try {
				Object srcChildren = appBO.get(appChildBOName);
				BusObj[] children = null;
				int numberOfChildren = 0;

				// A null or unexpected child attribute raises a user error.
				if (srcChildren instanceof BusObj) {
					children = new BusObj[1];
					children[0] = (BusObj) srcChildren;
					numberOfChildren = 1;
				} else if (srcChildren instanceof BusObjArray) {
					children = ((BusObjArray) srcChildren).getElements();
					numberOfChildren = children.length;
				} else {
					throw new RelationshipRuntimeGeneralUserErrorException(
							CxContext.msgs.generateMsg(26231, 6, "maintainChildVerb()"));
				}

				if (children != null) {
					// On Update each child is classified separately: Create when it has no
					// relationship entry yet, Update when it does. Any other verb is copied
					// unchanged to all children.
					if (applicableVerb.equalsIgnoreCase("Update")) {
						BusObj currentParent = appBO.duplicate();
						int generic_id[];

						for (int i = 0; i < numberOfChildren; i++) {
							BusObj currentChild = children[i];
							if (isComposite) {
								// For composite roles the child is placed at index 0 of a
								// duplicate of the parent, so the lookup uses the
								// parent-plus-child key. Each child overwrites that slot.
								currentParent.set(appChildBOName + "[0]", currentChild);
								generic_id = Relationship.retrieveInstances(relName, appPartName, currentParent);
							} else {
								generic_id = Relationship.retrieveInstances(relName, appPartName, currentChild);
							}

							if ((generic_id == null) || (generic_id.length == 0)) {
								currentChild.setVerb("Create");
							} else {
								currentChild.setVerb("Update");
							}

						}
					} else
						for (int i = 0; i < numberOfChildren; i++) {
							BusObj currentChild = children[i];
							currentChild.setVerb(applicableVerb);
						}
				}
			} catch (CollaborationException bo_e) {
				throw new RelationshipRuntimeException(bo_e.getExceptionObject());
			}
		} else if (callingContext.equalsIgnoreCase("CONSUME")) {
			applicableVerb = genBO.getVerb();

			try {
				Object srcChildren = genBO.get(genChildBOName);
				BusObj[] children = null;
				int numberOfChildren = 0;

				if (srcChildren instanceof BusObj) {
					children = new BusObj[1];
					children[0] = (BusObj) srcChildren;
					numberOfChildren = 1;
				} else if (srcChildren instanceof BusObjArray) {
					children = ((BusObjArray) srcChildren).getElements();
					numberOfChildren = children.length;

				} else {
					throw new RelationshipRuntimeGeneralUserErrorException(
							CxContext.msgs.generateMsg(26231, 6, "maintainChildVerb()"));
				}

				if (children != null) {
					if (applicableVerb.equalsIgnoreCase("Update")) {
						// The first attribute of the generic role is taken to hold the child's
						// generic instance id.
						Enumeration attrList = genRoleDefinition.getAllRoleBOAttrs();
						String genXrefAttr = null;

						if (attrList.hasMoreElements()) {
							ReposRelnRoleBOAttr genRoleAttr = (ReposRelnRoleBOAttr) attrList.nextElement();
							genXrefAttr = genRoleAttr.getEntityName();
						}
						for (int i = 0; i < numberOfChildren; i++) {

							BusObj currentChild = children[i];

							String genIDStr = (String) currentChild.get(genXrefAttr);
							int instanceId = -1;
							try {
								instanceId = Integer.parseInt(genIDStr);
							} catch (NumberFormatException badNum_e) {
								throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26237,
										6, genChildBOName, genBO.getName(), "maintainChildVerb()"));
							}

							// This decides Create or Update from whether the application role has
							// any participant for that instance.
							Participant[] participants = Relationship.retrieveParticipants(relName, appPartName,
									instanceId);

							if ((participants == null) || (participants.length <= 0)) {
								currentChild.setVerb("Create");
							} else {
								currentChild.setVerb("Update");
							}
						}
					} else
						for (int i = 0; i < numberOfChildren; i++) {
							children[i].setVerb(applicableVerb);
						}
				}
			} catch (CollaborationException bo_e) {
				throw new RelationshipRuntimeException(bo_e.getExceptionObject());
			}
		} else if (callingContext.equalsIgnoreCase("ACCESS_RETURN_REQUEST")) {
			// Here the generic verb is copied to every child without any lookup.
			applicableVerb = genBO.getVerb();

			try {
				Object srcChildren = genBO.get(genChildBOName);
				BusObj[] children = null;
				int numberOfChildren = 0;

				if (srcChildren instanceof BusObj) {
					children = new BusObj[1];
					children[0] = (BusObj) srcChildren;
					numberOfChildren = 1;
				} else if (srcChildren instanceof BusObjArray) {
					children = ((BusObjArray) srcChildren).getElements();
					numberOfChildren = children.length;

				} else {
					throw new RelationshipRuntimeGeneralUserErrorException(
							CxContext.msgs.generateMsg(26231, 6, "maintainChildVerb()"));
				}

				if (children != null) {
					for (int i = 0; i < numberOfChildren; i++) {
						children[i].setVerb(applicableVerb);
					}
				}
			} catch (CollaborationException bo_e) {
				throw new RelationshipRuntimeException(bo_e.getExceptionObject());
			}
		}

	}

	/**
	 * This method retrieves the appropriate attributes from the provided Role
	 * and sets them the applicationObject Gets attributes from a
	 * BusObjectInstance that was not previously put into a participant. Gets
	 * the first key attribute It is used by ACCESS_RETURN_REQUEST in
	 * maintainSimpleIdentityRelationship.
	 *
	 * @param roleDefinition
	 *            the RoleDefinition of the participant
	 * @param inputObject
	 *            a partial Busobj containing only key values
	 * @param outputObject
	 *            the bus object to be applied
	 */
	private static void applyAccessReturnAttributes(ReposRelnRole roleDefinition, BusObj inputObject,
			BusObj outputObject) throws RelationshipRuntimeException {

		if (roleDefinition.hasSubObjectAttrsAsKeys()) {
			String attributeName = null;
			Enumeration roleEnum;
			ReposRelnRoleBOAttr roleBOAttr;
			String currName = null;

			roleEnum = roleDefinition.getAllRoleBOAttrs();
			while (roleEnum.hasMoreElements()) {
				roleBOAttr = (ReposRelnRoleBOAttr) roleEnum.nextElement();

				currName = roleBOAttr.getEntityName();
				if (roleBOAttr.getIsKey()) {
					// Only the first dotted key attribute is used. Its last segment is read from
					// the top level of inputObject and written at the full path in outputObject.
					// For example, "Lines[0].Id" reads "Id" and writes "Lines[0].Id".
					if (currName.indexOf(".") != -1) {
						// we know we have a key  attribute in a sub object
						// get the name of the attribute
						attributeName = currName.substring(currName.lastIndexOf(".") + 1);
						break;
					}
				}
			}
			// If no dotted key attribute exists, nothing is applied.
			if (attributeName != null) {
				try {
					Object attrValue = inputObject.get(attributeName);
					outputObject._setAttributeWithCreate(currName, attrValue);
				} catch (CollaborationException ce) {
					throw new RelationshipRuntimeException(ce.getExceptionObject());
				}
			}
		} else { // use simple attrs
			// Without sub-object keys, all role attributes are applied as they are for a stored
			// participant.
			Relationship._applyParticipantAttributes(roleDefinition, inputObject, outputObject);
		}
	}
}
