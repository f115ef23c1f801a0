package Server.RelationshipServices;

import Collaboration.BusObj;
import Collaboration.CollaborationException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.Dtp.MapExeContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.EventSequencingException;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RelationshipRuntimeCachedDataException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralDBAccessException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.FlowExecContext;
import PrineVel.FlowExecStatus;
import PrineVel.PersistentServices.PersistentSession;

import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;
import Server.RepositoryServices.ReposRelnRoleBOAttr;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;

public class Relationship
{

    //Helper method to map one row result from the returned participants table
    // to one participants in the participants vector.
    private static Participant mapRowVectorToParticipantActivity(CxVector rowVector, ReposRelnDefinition relationshipDescriptor, ReposRelnRole roleDescriptor) throws RelationshipRuntimeException
    {
        // Each row starts with five fixed columns in this order: action, instance id, status,
        // logical state and modified timestamp. Any remaining columns hold the participant data.
        int elementIndex = 0;
        int Action;
        int instanceId;
        int status;
        int logicalState;
        java.util.Date modifiedDate;
        BusObj participantBO = null;
        String participantData = null;


        try
        {
            // elementIndex ends at 5 after these reads, so the data columns start at index 5.
            Action = ((Integer)rowVector.elementAt(elementIndex++)).intValue();
            instanceId = ((Integer)rowVector.elementAt(elementIndex++)).intValue();
            status = ((Integer)rowVector.elementAt(elementIndex++)).intValue();
            logicalState = ((Integer)rowVector.elementAt(elementIndex++)).intValue();
            modifiedDate = Timestamp2Date((Timestamp)rowVector.elementAt(elementIndex++));
        }
        catch(java.lang.ArrayIndexOutOfBoundsException arrayE)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(2001, 6, relationshipDescriptor.getEntityName()));
        }

        // Try to create the BO structure.
        if(!roleDescriptor.isSimpleDataType())
        {
            // Map returned data into the Business Object.Get the descriptor so you can create
            // a BusObj of the correct type.
            //Make sure that the number of remaining rows matches the number of entries in the orderedAttrList.
            ReposRelnRoleBOAttr[] orderedAttrList = (ReposRelnRoleBOAttr[])roleDescriptor.getOrderedAttrList();
            // After the fixed columns, there must be exactly one column per ordered role
            // attribute. For example, 3 attributes need 8 columns in total. This check also keeps
            // orderedAttrList[i] in bounds in the loop below.
            if (orderedAttrList.length != (rowVector.size() - elementIndex))
            {
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26216, 6, relationshipDescriptor.getEntityName()));
            }

            BusObj busObj;
            try
            {
                busObj = new BusObj(roleDescriptor.getBusObjDefName());
            }
            catch(CollaborationException ce)
            {
                throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26217, 6, relationshipDescriptor.getEntityName(), ce.getMessage()));
            }

            //Set all the attributes in the busObj from the data rows returned from the query.
            boolean allKeyAttrNull = true;

            int i=0;
            int max = rowVector.size();
            // i and elementIndex advance together, so i is always elementIndex - 5. The column
            // order must match getOrderedAttrList().
            while(elementIndex < max)
            {
                ReposRelnRoleBOAttr currentAttr = orderedAttrList[i];
                Object nextPV = rowVector.elementAt(elementIndex);

                // A null column leaves its attribute unset on the BO, and a null key column does
                // not count as a key value.
                if(nextPV != null)
                {
                    try
                    {
                        // Not every attribute of the BO maps to a column one by one, so set with create
                         busObj._setAttributeWithCreate(currentAttr.getEntityName(), nextPV);
                         if (currentAttr.getIsKey())
                         {
                           allKeyAttrNull = false;
                         }
                     
                     }
                    catch(InterchangeExceptions ie)
                    {
						throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26217, 6, relationshipDescriptor.getEntityName(), ie.getMessage()));
                    }
                }
                elementIndex++; 
                i ++;
            }

            participantBO = busObj;
            Participant participant = new Participant(Action,
                                                      relationshipDescriptor.getEntityName(),
                                                      roleDescriptor.getEntityName(),
                                                      instanceId,
                                                      status,
                                                      logicalState,
                                                      modifiedDate,
                                                      participantBO);
            // A participant whose key columns are all null is marked empty but is still returned.
            if (allKeyAttrNull) participant.setEmptyParticipantFlag();
            return participant; 
        }
        else
        {
            // Map returned data into the String version of the data.
            Object objData = rowVector.elementAt(elementIndex);
            if (objData != null)
                participantData = objData.toString();

            Participant participant = new Participant(Action,
                                                      relationshipDescriptor.getEntityName(),
                                                      roleDescriptor.getEntityName(),
                                                      instanceId,
                                                      status,
                                                      logicalState,
                                                      modifiedDate,
                                                      participantData);
            // A null value column yields an empty participant with null data.
            if (objData == null)
                participant.setEmptyParticipantFlag();
            return participant; 
        }
    }

    // Extracts the instance id from a row that must hold exactly one Integer column.
    private static int mapRowVectorToInstanceId(ReposRelnDefinition relationshipDescriptor, CxVector rowVector)  throws RelationshipRuntimeException
    {
        // The row must hold exactly one column, and it must be an Integer. Both failures raise the
        // same column-mismatch error.
        if (rowVector.size() != 1)
        {                
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26216, 6, relationshipDescriptor.getEntityName()));
        }

        Object columnEntry = rowVector.firstElement();

        if (!(columnEntry instanceof Integer))
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26216, 6, relationshipDescriptor.getEntityName()));
        }

        return (((Integer)columnEntry).intValue());
    }




    // Helper method to begin a transaction.
    private static void beginWork(PersistentSession ps, String accessorName, String relationshipName) throws RelationshipRuntimeException
    {
        try
        {
            ps.beginWork();
        }
        catch (PersistentSessionException pse)
        {
            // The original session exception is kept as the cause.
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26205, 6, accessorName, relationshipName, pse.getMessage()), pse);
        }
    }
    // Helper method to roll back a transaction.
    private static void rollback(PersistentSession ps, String accessorName, String relationshipName) throws RelationshipRuntimeException
    {
        try
        {
            // Does nothing when no transaction is open, so callers can roll back on any error
            // path.
            if (ps.inTransaction())
                ps.rollback();
        }
        catch (PersistentSessionException pse)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26205, 6, accessorName, relationshipName, pse.getMessage()), pse);
        }
    }
    // Helper method to commit a transaction.
    private static void commit(PersistentSession ps, String accessorName, String relationshipName) throws RelationshipRuntimeException
    {
        try
        {
            // Like rollback, this is a no-op outside a transaction.
            if (ps.inTransaction())
                ps.commit();
        }
        catch (PersistentSessionException pse)
        {
            CxExceptionObject exObj = CxContext.msgs.generateMsg(26205, 6, accessorName, relationshipName, pse.getMessage());
            throw new RelationshipRuntimeGeneralDBAccessException(exObj, pse);
        }
    }

    /**
     * Sets the id on the first role attribute of the Generic role of the relationship.
     */
    public static void _setGenericObjectId(ReposRelnDefinition relationshipDefinition, BusObj genericObject, int id) throws RelationshipRuntimeException
    {
        ReposRelnRole roleDefinition = null;
        Enumeration roleDefEnum = relationshipDefinition.getAllRoles();
        while (roleDefEnum.hasMoreElements())
        {
            ReposRelnRole currRole = (ReposRelnRole) roleDefEnum.nextElement();
            // The role type is matched ignoring case, and only the first Generic role is used.
            if (currRole.getRoleType().equalsIgnoreCase("Generic"))
            {
                roleDefinition = currRole;
                break;
            }
        }

        if (roleDefinition == null)
        {
            // The message always names maintainSimpleIdentityRelationship, whichever caller
            // reached this point.
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26230, 6,relationshipDefinition.getEntityName(), "maintainSimpleIdentityRelationship"));
        }

        Enumeration roleEnum = roleDefinition.getAllRoleBOAttrs();
        if (!roleEnum.hasMoreElements())
        {
            throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26229, 6, relationshipDefinition.getEntityName(),roleDefinition.getEntityName()) );
        }
        // Only the first role BO attribute of the Generic role holds the id.
        ReposRelnRoleBOAttr roleBOAttr = (ReposRelnRoleBOAttr) roleEnum.nextElement();
        try
        {
            // The id is stored as a decimal string. For example, 42 becomes "42".
            genericObject._setAttributeWithCreate(roleBOAttr.getEntityName(), String.valueOf(id));
        }
        catch (Exception e)
        {
            throw new RelationshipRuntimeException(e.toString());
        }
    }

    /**
     * This is a helper function that gets the Generic BusObj String identifier.
     */
    public static String _getGenericObjectId(ReposRelnDefinition relationshipDefinition, BusObj genericObject) throws RelationshipRuntimeException
    {
        ReposRelnRole roleDefinition = null;
        Enumeration roleDefEnum = relationshipDefinition.getAllRoles();
        while (roleDefEnum.hasMoreElements())
        {
            ReposRelnRole currRole = (ReposRelnRole) roleDefEnum.nextElement();
            if (currRole.getRoleType().equalsIgnoreCase("Generic"))
            {
                roleDefinition = currRole;
                break;
            }
        }

        if (roleDefinition == null)
        {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26230, 6,relationshipDefinition.getEntityName(), "maintainSimpleIdentityRelationship"));
        }

        Enumeration roleEnum = roleDefinition.getAllRoleBOAttrs();
        if (!roleEnum.hasMoreElements())
        {
            throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26229, 6, relationshipDefinition.getEntityName(),roleDefinition.getEntityName()) );
        }

        ReposRelnRoleBOAttr roleBOAttr = (ReposRelnRoleBOAttr) roleEnum.nextElement();
        try
        {
            // Any failure, including a non-String attribute value, is rethrown as
            // RelationshipRuntimeException.
            String attrValue = (String) genericObject.get(roleBOAttr.getEntityName());
            return attrValue;
        }
        catch (Exception e)
        {
            throw new RelationshipRuntimeException(e.toString());
        }
    }

    /**
     * Parses the Generic object id of the map context's generic BO as an int.
     */
    public static int _getGenericObjectId(ReposRelnDefinition relationshipDefinition, MapExeContext mapContext) throws RelationshipRuntimeException
    {
        int genId = -1;
        String genIdStr = _getGenericObjectId(relationshipDefinition,mapContext.getGenericBO());
        try{
            // A null or non-numeric id reaches NumberFormatException and is rethrown, so -1 is
            // never returned.
            genId = Integer.parseInt(genIdStr);
        }
        catch (NumberFormatException badNum_e){
            throw new RelationshipRuntimeException(badNum_e.getMessage());
        }
        return genId;

    }

    /**
     * Each role attribute is read from inputObject and written to outputObject under the same
     * name. A role with no attributes leaves outputObject unchanged.
     */
    public static void _applyParticipantAttributes(ReposRelnRole roleDefinition, BusObj inputObject, BusObj outputObject) throws RelationshipRuntimeException
    {
        // Iterate through each of the roleBOAttrs that need to be set for the Generic role. Do not warn if there
        // are no roleBOAttrs to set, because in some cases this is possible. Get the attribute name from the roleBOAttr
        // and get the value from the application object. Set the value on the new generic BusObj for that role.
        Enumeration roleEnum = roleDefinition.getAllRoleBOAttrs();
        while (roleEnum.hasMoreElements())
        {
             // Extract the RoleBOAttr
            ReposRelnRoleBOAttr roleBOAttr = (ReposRelnRoleBOAttr) roleEnum.nextElement();
            try
            {
                Object attrValue = inputObject.get(roleBOAttr.getEntityName());
                outputObject._setAttributeWithCreate(roleBOAttr.getEntityName(), attrValue);
            }
            catch (Exception e)
            {
                throw new RelationshipRuntimeException(e.toString());
            }
        }
    }

    /**
     * Exactly one key attribute is expected. A second key attribute raises a user error before
     * anything is set.
     */
    public static void _setXrefAttr(String relName, ReposRelnRole roleDefinition, BusObj dest, Object value) throws RelationshipRuntimeException
    {
        // The role must have exactly one key attribute, which receives the value.
        Enumeration attrList = roleDefinition.getAllRoleBOAttrs();
        String xrefAttr = null;
        while (attrList.hasMoreElements())
        {
            ReposRelnRoleBOAttr roleAttr = (ReposRelnRoleBOAttr) attrList.nextElement();
            if (roleAttr.getIsKey())
            {
                if (xrefAttr != null)
                {
                    throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26236, 6, roleDefinition.getEntityName(), relName, "maintainSimpleIdentityRelationship()"));
                }
                xrefAttr = roleAttr.getEntityName();
            }
        }

        try
        {
            dest.setWithCreate(xrefAttr, value);
        }
        catch (Exception e)
        {
            throw new RelationshipRuntimeException(e.toString());
        }
    }

    /**
     * Performs the following checks against the callback
     * 1: SUBSCRIPTION_DELIVERY is supported
     * 2: CONSUME is supported
     * 3: CONSUME_FAILED is supported
     * 4: DELIVERBUSOBJ is supported
     * 5: ACCESS_RETURN_REQUEST is supported
     * @param callingContext the caller specified callback
     * @return a boolean indicating whether the callback is supported.
     */
    public static boolean _isSupportedCallingContext(String callingContext)
    {
        // The names are compared ignoring case. A null callingContext throws NullPointerException.
        return (callingContext.equalsIgnoreCase("SUBSCRIPTION_DELIVERY") ||
            callingContext.equalsIgnoreCase("CONSUME") ||
            callingContext.equalsIgnoreCase("CONSUME_FAILED") ||
            callingContext.equalsIgnoreCase("DELIVERBUSOBJ") ||
            callingContext.equalsIgnoreCase("ACCESS_RETURN_REQUEST"));
    }

    public static boolean _isSupportedVerb(String verb)
    {
        // The verbs are compared ignoring case. A null verb throws NullPointerException.
        return (verb.equalsIgnoreCase("CREATE") ||
            verb.equalsIgnoreCase("UPDATE") ||
            verb.equalsIgnoreCase("DELETE") ||
            verb.equalsIgnoreCase("RETRIEVE"));
    }

    public static void _setObjEventId(BusObj[] appObjs, BusObj[] genObjs) throws RelationshipRuntimeException, CollaborationException
    {
        String RELN_OBJEVENTID= "ObjectEventId";
        String genObjEventId;
        String appObjEventId;
        // Pairs are matched by index, up to the shorter array. Extra objects in the longer array
        // are left untouched.
        int numOfObjs = appObjs.length > genObjs.length ?  genObjs.length : appObjs.length;
        for (int curIndex = 0; curIndex < numOfObjs; curIndex++)
        {
            genObjEventId = null;
            appObjEventId = null;

            genObjEventId = (String) genObjs[curIndex].get(RELN_OBJEVENTID);
            // An empty event id counts as absent, the same as null.
            if (genObjEventId != null && genObjEventId.length() == 0)
                genObjEventId = null;

            appObjEventId = (String) appObjs[curIndex].get(RELN_OBJEVENTID);
            if (appObjEventId != null && appObjEventId.length() == 0)
                appObjEventId = null;

            // If neither id is present, the generic object's content string becomes the shared id.
            // If only one is present, it is copied to the other object. If both are present, they
            // must match ignoring case.
            if(genObjEventId == null && appObjEventId == null)
            {
                genObjEventId = genObjs[curIndex].getContent().toString();
                genObjs[curIndex].setWithCreate(RELN_OBJEVENTID, genObjEventId);
                appObjs[curIndex].setWithCreate(RELN_OBJEVENTID, genObjEventId);
            }
            else if (genObjEventId != null && appObjEventId == null)
                appObjs[curIndex].setWithCreate(RELN_OBJEVENTID, genObjEventId);
            else if (genObjEventId == null && appObjEventId != null)
                genObjs[curIndex].setWithCreate(RELN_OBJEVENTID, appObjEventId);
            else if (!genObjEventId.equalsIgnoreCase(appObjEventId))
                throw new RelationshipRuntimeException("Obj Event Ids did not match");
        }
    }

    /**
     * Increments the snapshot use count of the participant's relationship and, if the participant
     * holds a business object, locks it through the global instance queue.
     */
    public static void incrementUseCountAndLock(Participant participant) throws RelationshipRuntimeException, EventSequencingException
    {
        if (participant == null) return;

        // The use count is raised before any lock is taken. If the increment fails, nothing is
        // locked.
        if (!ReposRelnDefinition.incrementSnapshotUseCount(participant.getRelationshipDefinition()))
            throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26251, 6, participant.getRelationshipDefinition()));

        // Only participants that carry a business object are sequenced through the global instance
        // queue.
        if (participant.getBusinessObject() != null)
            CxContext.getGlobalInstanceQueue().sequenceRequest(participant, true);
    }

    /**
     * Increments the use count and locks each participant of the list.
     */

    public static void incrementUseCountAndLock(Participant[] partList) throws RelationshipRuntimeException, EventSequencingException
    {
        if (partList == null) return;

        int numParts = partList.length;
        // If one participant fails, the earlier ones stay incremented and locked. The caller has
        // to release them.
        for (int i=0; i<numParts; i++)
            incrementUseCountAndLock(partList[i]);
    }
    /**
     * Method to unlock and decrement the use count of the participants once they are no longer needed by the relationship.
     */
    public static void unLockAndDecrementUseCount(Participant participant)
    {
        if (participant == null) return;

        // Releases the lock only if one was taken. The use count is decremented either way.
        if (participant.getLockObject() != null)
        {
            CxContext.getGlobalInstanceQueue().finishRequest(participant);
        }
        try
        {
            // A failed decrement is swallowed, so releasing a list always reaches every
            // participant.
            ReposRelnDefinition.decrementSnapshotUseCount(participant.getRelationshipDefinition());
        }
        catch (RelationshipRuntimeException rre)
        {
            // Ignored.
        }

    }
    /**
     * Method to unlock and decrement the use count of the participants once they are no longer needed by the relationship.
     */
    public static void unLockAndDecrementUseCount(Participant[] partList)
    {
        if (partList == null) return;

        int numParts = partList.length;
        for (int i=0; i<numParts; i++)
            unLockAndDecrementUseCount(partList[i]);
    }

    public static void addFlowExecStatusEntry(String relName,String partName)
    {
        try
        {
            FlowExecContext execCtx = CxContext.getFlowContext();
            // The start time is wall-clock milliseconds since the epoch.
            long startDateTime =  System.currentTimeMillis();
            FlowExecStatus statusEntry = new FlowExecStatus(relName, "Relationship", startDateTime);
            statusEntry.setParticipantName(partName);
            execCtx.addFlowExecStatusEntry(statusEntry);
            // The modified context is stored back so the new entry is visible to later calls.
            CxContext.setFlowContext(execCtx);
        } catch (FlowExecContextException e)
        {
            // Failures are only logged, so relationship processing goes on without the status
            // entry.
            CxContext.log.logMsg(e.getExceptionObject());
        }
    }

    public static void removeFlowExecStatusEntry()
    {
        try
        {
            FlowExecContext execCtx = CxContext.getFlowContext();
            // Removes the most recent entry, so calls must pair with addFlowExecStatusEntry in
            // last-in, first-out order.
            execCtx.removeLastFlowExecStatusEntry();
            CxContext.setFlowContext(execCtx);
        } catch (FlowExecContextException e)
        {
            CxContext.log.logMsg(e.getExceptionObject());
        }
    }
    public static void reloadRelationshipCache(String relDefName) throws RelationshipRuntimeException
    {
    	//check if is it cached
    	RelationshipEntry  relationshipEntry;
    	boolean fromCache =false;

		try {
			relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
			ReposRelnDefinition relDefDescriptor = relationshipEntry.getRelationshipDefinition();
			// Only cached relationships are reloaded. An unknown definition becomes a metadata
			// error.
			fromCache = relDefDescriptor.getIsCached();
		}
		catch (MetaDataNotFoundException mdnfe)
		{
				  throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
		if (fromCache)
		{
			String[] partList = Relationship.buildPartList(relDefName);
			int numParticipants = partList.length;
			for (int i = 0;i < numParticipants; i++ ) {
				try {
					// Participants load in buildPartList order. The first failure stops the loop,
					// and the error names the relationship and participant.
					relationshipEntry.loadParticipants(relDefName,partList[i]);
				}
				catch (RelationshipRuntimeCachedDataException e) {
					throw new RelationshipRuntimeCachedDataException(CxContext.msgs.generateMsg(26257, 6, relDefName, partList[i], "Loading participants into cache failed ", e.toString()));
				}
			}
		}
		else
		{
			// A non-cached relationship is left as is, and no exception is thrown.
			CxContext.msgs.generateMsg(26259, 6, relDefName, "Reload participants from cache not allowed for non cached relationship. ");
		}
    }

    public static void unloadRelationshipCache(String relDefName) throws RelationshipRuntimeException
    {
    	//check if is it cached
		try {
			RelationshipEntry relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
			ReposRelnDefinition relDefDescriptor = relationshipEntry.getRelationshipDefinition();
			boolean fromCache = relDefDescriptor.getIsCached();
			if ( fromCache){
				// For a cached relationship, the participant tables are reinitialised. A
				// non-cached one is left as is, and no exception is thrown.
				relationshipEntry.initTables();
			}
			else{
				CxContext.msgs.generateMsg(26258, 6, relDefName, "Unload participants from cache not allowed for non cached relationship. ");
		}
		}
		catch (MetaDataNotFoundException mdnfe)
		{
				  throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
    }


}
