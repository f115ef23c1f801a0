package Server.RelationshipServices;

import Collaboration.BusObj;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RelationshipRuntimeCachedDataException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralDBAccessException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;

/**
 * Static entry points to relationship participant data. Each method looks up the relationship
 * definition, takes a session from it and hands that session to a worker overload. It releases the
 * session on every exit. Relationship exceptions pass through unchanged, and any other Throwable
 * is wrapped as a database access error.
 */
public class Relationship
{

    /**
     * Update participant in Relationship from a string (only String Attributes Allowable).
     * The string is converted into a business object of the role first.
     * @param relDefName  The relationship definition name
     * @param role		The name of the role the participant is associated with
     * @param instanceId The internal instance id of the database record
     * @param newPartValue The data to be updated in the participant
     *
     */
    public static void updateParticipantByInstance(String relDefName, String role, int instanceId, String newPartValue) throws RelationshipRuntimeException
    {

        // The string is converted to a business object of the role first. A null result is
        // reported as a user error naming the relationship and role, and no update is attempted.
        BusObj businessObject = string2BusObj(relDefName,role,newPartValue);

        if(businessObject != null)
        {
            updateParticipantByInstance(relDefName,role,instanceId,businessObject);
        }
        else
        {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26246,6,relDefName,role));
        }
    }

    /**
     * Update participants in relationship from a BusObj via the data.
     * For this the data is used in the update process to find the participant(s) to update.
     * @param relDefName  The relationship definition name
     * @param role		The name of the role the participant is associated with
     * @param businessObject The data to be updated in the participant
     *
     */

    public static void updateParticipant(String relDefName, String role, BusObj businessObject) throws RelationshipRuntimeException
    {
        // An instance id of -1 makes the update locate its participant(s) from the data itself, as
        // described above.
        updateParticipantByInstance(relDefName,role,-1,businessObject);
    }

    /**
     * Update a participant in Relationship from an instance id only.
     * @param relDefName  The relationship definition name
     * @param role		The name of the role the participant is associated with
     * @param instanceId The instance id of the participant
     *
     */
    public static void updateParticipantByInstance(String relDefName,
            String role, int instanceId) throws RelationshipRuntimeException
    {

        // The cast to BusObj is required. With a bare null the call would match both the String
        // and the BusObj overload and would not compile. Null data leaves the update to go by the
        // instance id alone.
        updateParticipantByInstance(relDefName, role, instanceId, (BusObj)null);
    }

    /**
     * Update a participant and reload the cache of the relationship if it is cached.
     * @param participant The participant to be updated
     *
     */
    public static void updateParticipant(Participant participant) throws RelationshipRuntimeException
    {
        PersistentSession ps = null;
        boolean psOpened = false;
        PersistentSession synchronizationPS = null;
        boolean fromCache = false;
        String relDefName = participant.getRelationshipDefinition();

        // Start timestamping
        CxContext.startTimeStamping(relDefName,"RelationshipUpdateParticipantTime", false,1);

        // Give notice for callstack cycle detection
        addFlowExecStatusEntry(relDefName, participant.getParticipantDefinition());

        try
        {
            validateParticipant(participant);

            RelationshipEntry relationshipEntry;
            ReposRelnDefinition relDefDescriptor;
            try
            {
                relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
                relDefDescriptor = relationshipEntry.getRelationshipDefinition();
                fromCache = relDefDescriptor.getIsCached();
            }
            catch(MetaDataNotFoundException mdnfe)
            {
                throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
            }

            // The accessor name is worked out from the instance id and data before any connection
            // is taken. It is used only to name the operation in the connection error below.
            String operationString = ReposRelnRole.getAccessorName(determineUpdateOperation(participant.getInstanceId(),participant._getData()),participant.getRoleDescriptor());

            // Create the connection
            try
            {
                ps = relDefDescriptor.getRelationshipConnection();
                psOpened = true;
                // A second session is taken for synchronization. If obtaining it fails, the catch
                // below releases the first one, which psOpened marks as held.
                synchronizationPS = relDefDescriptor.getRelationshipConnection();
            }
            catch(RepositoryException re)
            {
                if(psOpened) ps.release();
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,participant.getRelationshipDefinition(),operationString,re.getMessage()));
            }
            try
            {
                // On any failure both sessions are released before rethrowing. Runtime errors that
                // are not relationship exceptions are reported as a database access error under
                // "Update a participant".
                updateParticipant(participant,ps,synchronizationPS);
            }
            catch(Throwable e)
            {
                synchronizationPS.release();
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,participant.getRelationshipDefinition(),participant.getRole(),"Update a participant",e.toString()));
                }
            }
            // Both sessions are released before the cache reload, so a reload failure needs no
            // session cleanup.
            ps.release();
            synchronizationPS.release();
            // Cached relationships reload this participant definition so that cached reads through
            // retrieveParticipants with an instance id see the change. A failed reload is rethrown
            // with the relationship and role in its message.
            if(fromCache)
            {
                try
                {
                    relationshipEntry.loadParticipants(relDefName, participant.getParticipantDefinition());
                }
                catch(RelationshipRuntimeCachedDataException e)
                {
                    throw new RelationshipRuntimeCachedDataException(CxContext.msgs.generateMsg(26257,6,relDefName,participant.getRole(),"Loading participants into cache failed ",e.toString()));
                }
            }
        }
        catch(RelationshipRuntimeException re)
        {
            throw re;
        }
        finally
        {
            CxContext.finishTimeStamping(participant.getRelationshipDefinition(),"RelationshipUpdateParticipantTime", true,1);
            removeFlowExecStatusEntry();
        }
    }

    /**
     * Obtain a reference to inoperative participants related to a particular role
     * by matching the role data value.
     *
     * @param relDefName - The name of the relationship to search for participants
     * @param role - The name of the relationship role with which the participant is associated
     * @param roleData - The role data contents.
     *
     * @return Participant[] - The array of participants
     *
     * @exception RelationshipRuntimeException
     */
    public static Participant[] retrieveDeActivatedParticipantsByValue(
            String relDefName,
            String role,
            BusObj roleData) throws RelationshipRuntimeException
    {
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
        PersistentSession ps;

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        Participant[] ParticipantList;
        try
        {
            // The session belongs to this method. It is released on the failure path and on the
            // normal return, never by the worker.
            ParticipantList = retrieveDeActivatedParticipantsByValue(relDefName,role,roleData,ps);
        }
        catch(Throwable e)
        {
            ps.release();
            if(e instanceof RelationshipRuntimeException)
            {
                throw(RelationshipRuntimeException)e;
            }
            else
            {
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,role,"Retrieving DeActivated participants",e.toString()));
            }
        }
        ps.release();
        return (Participant[])ParticipantList;
    }


    // This is the workhorse method for retrieveDeActivatedParticipantsByValue
    private static Participant[] retrieveDeActivatedParticipantsByValue(
            String relDefName,
            String role,
            BusObj roleData,
            PersistentSession ps) throws RelationshipRuntimeException
    {
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            // The descriptor is looked up again because only the session is passed in, not the
            // caller's descriptor.
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        // Get the role descriptor
        ReposRelnRole roleDescriptor;
        try
        {
            roleDescriptor = relationshipDescriptor.findRole(role);
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
        }

        // If it is a generic Identity relationship that is an error
        if(relationshipDescriptor.getRelationshipType().equals("Identity")&&roleDescriptor.getRoleType().equals("Generic"))
        {
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222,6,relDefName));
        }

        try
        {
            // Only roles of identity relationships reach the query. Any other role is a user
            // error.
            if(!roleDescriptor.isIdentityRelationship())
            {
                throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26256,6));
            }
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
        }

        // Create the input read object to pass to the persistent session
        CxVector inputData;
        try
        {
            // The query input is built from the role data, so the match is by the role data value.
            inputData = roleDescriptor.getRetrieveInputVector(roleData);
        }
        catch(RepositoryException e)
        {
            throw new RelationshipRuntimeMetaDataErrorException(e.getExceptionObject());
        }

        try
        {
            ps.doService(roleDescriptor.RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE, inputData);
        }
        catch(PersistentSessionException pse)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,relationshipDescriptor.getEntityName(),pse.getMessage()));
        }

        // Now interpret returned participants(s)
        CxVector participantVector = new CxVector();
        try
        {
            // The rows are read through the session, so the caller must keep it open until this
            // loop ends.
            while(ps.hasMoreElements())
            {
                CxVector rowVector = (CxVector) ps.nextElement();
                Participant participant = mapRowVectorToParticipant(rowVector,relationshipDescriptor,roleDescriptor,-1);
                participantVector.addElement(participant);
            }//end of while loop
        }
        catch(PersistentSessionException pse)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215,6,ReposRelnRole.RETRIEVE_ERROR_STRING,relationshipDescriptor.getEntityName(),pse.getMessage()));
        }
        catch(Throwable e)
        {
            if(e instanceof RelationshipRuntimeException)
            {
                throw(RelationshipRuntimeException)e;
            }
            else
            {
                throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,role,"Retrieving DeActivated participants",e.toString()));
            }
        }

        // place the participant vector into an array and return it.
        Participant participantArray[] = new Participant[participantVector.size()];
        participantVector.copyInto(participantArray);

        return participantArray;

    }


    /**
     * Retrieve all inoperative participants associated with any of the given roles
     *
     * @param relDefName The name of the relationship
     * @param roleList The names of the relationship roles the participants to be returned may be associated with
     *
     * @return Participant[] - The array of participants
     *
     * @exception RelationshipRuntimeException
     */
    public static Participant[] retrieveDeActivatedParticipants(String relDefName, String[] roleList)
        throws RelationshipRuntimeException
    {
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
        PersistentSession ps;

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        // One session serves every role. Results are appended in role order without merging, so a
        // role listed twice contributes its participants twice.
        CxVector unionParticipantVector = new CxVector();
        // roleList must not be null. An empty list returns an empty array after the connection has
        // been taken and released.
        int numParticipants = roleList.length;
        for(int i=0; i<numParticipants; i++)
        {
            Participant[] intermediateParticipantList;
            try
            {
                intermediateParticipantList = retrieveDeActivatedParticipants(relDefName,roleList[i],ps);
            }
            catch(Throwable e)
            {
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving DeActivated participants",e.toString()));
                }
            }
            int numIntermediates = intermediateParticipantList.length;
            for(int j=0; j<numIntermediates; j++)
            {
                unionParticipantVector.addElement(intermediateParticipantList[j]);
            }
        }
        ps.release();
        Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
        unionParticipantVector.copyInto(unionParticipantList);
        return (Participant[]) unionParticipantList;
    }

    /**
     * Retrieve Inoperative Participants based upon just a single role
     *
     * @param relDefName the name of the relationship from which content is desired
     * @param role the name of the role the participant must be linked to
     *
     * @return an array of participant objects
     */
    public static Participant[] retrieveDeActivatedParticipants(String relDefName, String role)
        throws RelationshipRuntimeException
    {
        // A single role is wrapped in a one-element list so both forms share the same connection
        // handling.
        String[] partList = new String[1];
        partList[0] = role;
        return retrieveDeActivatedParticipants(relDefName,partList);
    }

    /**
     * Retrieve the participants of the given roles whose instance ids lie in the given range
     *
     * @param relDefName The name of the relationship
     * @param roleList The names of the roles
     * @param startId The first instance id of the range
     * @param endId The last instance id of the range
     *
     * @return Participant[] - The array of participants
     *
     * @exception RelationshipRuntimeException
     */
    public static Participant[] retrieveParticipantsByIdRange(String relDefName, String[] roleList, int startId,
            int endId) throws RelationshipRuntimeException
    {
        PersistentSession ps = null;
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            if(ps != null) ps.release();
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        // One session serves every role, and results are appended in role order. startId and endId
        // are passed unchanged to each role's query.
        CxVector unionParticipantVector = new CxVector();
        int numParticipants = roleList.length;
        for(int i=0; i<numParticipants; i++)
        {
            Participant[] intermediateParticipantList;
            try
            {
                intermediateParticipantList = retrieveParticipantsByIdRange(relDefName,roleList[i],startId,endId,ps);
            }
            catch(Throwable e)
            {
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving participants",e.toString()));
                }
            }
            int numIntermediates = intermediateParticipantList.length;
            for(int j=0; j<numIntermediates; j++)
            {
                unionParticipantVector.addElement(intermediateParticipantList[j]);
            }
        }
        ps.release();
        Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
        unionParticipantVector.copyInto(unionParticipantList);
        return (Participant[]) unionParticipantList;
    }

    /**
     * Count the participants in the given instance id range; the largest count of any single role is returned
     *
     * @param relDefName The name of the relationship
     * @param roleList The names of the roles
     * @param startId The first instance id of the range
     * @param endId The last instance id of the range
     *
     * @return the largest participant count found for one role
     *
     * @exception RelationshipRuntimeException
     */
    public static int countParticipantsByIdRange(String relDefName, String[] roleList, int startId, int endId)
        throws RelationshipRuntimeException
    {
        PersistentSession ps = null;
        boolean psOpened = false;
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
            psOpened = true;
        }
        catch(RepositoryException re)
        {
            if(psOpened) ps.release();
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        int tempCount = 0;
        int partCount = 0;
        int numParticipants = roleList.length;
        // Every role is counted on the same session. The first failure releases it and stops the
        // loop.
        for(int i=0; i<numParticipants; i++)
        {
            try
            {
                tempCount = countParticipantsByIdRange(relDefName,roleList[i],startId,endId,ps);
            }
            catch(Throwable e)
            {
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving participants",e.toString()));
                }
            }
            // The result is the largest count for any single role, not the sum. For example,
            // counts of 3, 7 and 5 for three roles return 7. An empty roleList returns 0, and
            // counts below 0 never replace the starting 0.
            if(tempCount > partCount)
            {
                partCount = tempCount;
            }
        }
        ps.release();
        return partCount;
    }

    /**
     * Retrieve the participants of a single role with the given instance id
     */
    public static Participant[] retrieveParticipants(String relDefName, String role, int instanceId)
        throws RelationshipRuntimeException
    {
        String[] roleList = new String[1];
        roleList[0] = role;
        return retrieveParticipants(relDefName,roleList,instanceId);
    }

    /**
     * Retrieve the participants of the given roles with the given instance id,
     * from the cache when the relationship is cached.
     */
    public static Participant[] retrieveParticipants(String relDefName, String[] roleList, int instanceId)
        throws RelationshipRuntimeException
    {
        PersistentSession ps = null;
        PersistentSession psForRelnSync = null;
        boolean psOpened = false;
        boolean fromCache = false;
        RelationshipEntry relationshipEntry;
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
            relationshipDescriptor = relationshipEntry.getRelationshipDefinition();
            fromCache = relationshipDescriptor.getIsCached();
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        // Start timestamping
        CxContext.startTimeStamping(relDefName,"RelationshipRetrieveParticipantTime", true,1);

        // Give notice for callstack cycle detection
        addFlowExecStatusEntry(relDefName, roleList[0]);

        //Create the connections
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
            psOpened = true;
            // Both sessions are taken even when the relationship is cached, although the cached
            // path below does not use them. They are released on every exit either way.
            psForRelnSync = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            // This method has no finally block, so each exit must itself release the sessions,
            // remove the flow entry and finish timestamping. Keep this path, the loop's catch and
            // the normal return in step when changing any of them.
            if(psOpened) ps.release();
            removeFlowExecStatusEntry();
            CxContext.finishTimeStamping(relDefName,"RelationshipRetrieveParticipantTime", true,1);
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        // Results from cache and database are appended in role order without merging.
        CxVector unionParticipantVector = new CxVector();
        int numParticipants = roleList.length;
        for(int i=0; i<numParticipants; i++)
        {
            Participant[] intermediateParticipantList;
            if(fromCache)
            {
                // A cached relationship is read from the in-memory entry, not the database. That
                // entry is refreshed by updateParticipant after each change.
                intermediateParticipantList = relationshipEntry.retrieveParticipants(relDefName,roleList[i],instanceId);
            }
            else
            {
                try
                {
                    intermediateParticipantList = retrieveParticipants(relDefName,roleList[i],instanceId,ps,psForRelnSync);
                }
                catch(Throwable e)
                {
                    ps.release();
                    psForRelnSync.release();
                    removeFlowExecStatusEntry();
                    CxContext.finishTimeStamping(relDefName,"RelationshipRetrieveParticipantTime", true,1);
                    if(e instanceof RelationshipRuntimeException)
                    {
                        throw(RelationshipRuntimeException)e;
                    }
                    else
                    {
                        throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving participants",e.toString()));
                    }
                }
            }
            int numIntermediates = intermediateParticipantList.length;
            for(int j=0; j<numIntermediates; j++)
            {
                unionParticipantVector.addElement(intermediateParticipantList[j]);
            }
        }
        // The release, flow entry removal and timestamp finish mirror the two error paths above.
        ps.release();
        psForRelnSync.release();
        removeFlowExecStatusEntry();
        CxContext.finishTimeStamping(relDefName,"RelationshipRetrieveParticipantTime", true,1);
        Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
        unionParticipantVector.copyInto(unionParticipantList);
        return (Participant[]) unionParticipantList;
    }

    /**
     * Retrieve all participants of the given roles without loading the cache
     */
    public static Participant[] retrieveParticipants(String relDefName, String[] roleList)
        throws RelationshipRuntimeException
    {
        // loadCache false marks this as an ordinary read rather than a cache load.
        return (Participant[]) retrieveParticipants(relDefName,roleList,false);
    }

    /**
     * Retrieve all participants of the given roles
     *
     * @param relDefName The name of the relationship
     * @param roleList The names of the roles
     * @param loadCache Whether the retrieval is done to load the cache
     *
     * @return Participant[] - The array of participants
     *
     * @exception RelationshipRuntimeException
     */
    public static Participant[] retrieveParticipants(String relDefName, String[] roleList, boolean loadCache)
        throws RelationshipRuntimeException
    {
        ReposRelnDefinition relationshipDescriptor;
        try
        {
            relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch(MetaDataNotFoundException mdnfe)
        {
            throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
        PersistentSession ps;

        //Create the connection
        try
        {
            ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch(RepositoryException re)
        {
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206,6,relationshipDescriptor.getEntityName(),ReposRelnRole.RETRIEVE_ERROR_STRING,re.getMessage()));
        }

        CxVector unionParticipantVector = new CxVector();
        int numParticipants = roleList.length;
        // Every role is read on the same session. The loadCache flag is passed to each role's read
        // unchanged.
        for(int i=0; i<numParticipants; i++)
        {
            Participant[] intermediateParticipantList;
            try
            {
                intermediateParticipantList = retrieveParticipants(relDefName,roleList[i],ps,loadCache);
            }
            catch(Throwable e)
            {
                ps.release();
                if(e instanceof RelationshipRuntimeException)
                {
                    throw(RelationshipRuntimeException)e;
                }
                else
                {
                    throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,6,relDefName,roleList[i],"Retrieving participants",e.toString()));
                }
            }
            int numIntermediates = intermediateParticipantList.length;
            for(int j=0; j<numIntermediates; j++)
            {
                unionParticipantVector.addElement(intermediateParticipantList[j]);
            }
        }
        ps.release();
        Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
        unionParticipantVector.copyInto(unionParticipantList);
        return (Participant[]) unionParticipantList;
    }

    /**
     * Retrieve all participants of a single role
     */
    public static Participant[] retrieveParticipants(String relDefName, String role)
        throws RelationshipRuntimeException
    {
        String[] partList = new String[1];
        partList[0] = role;
        return retrieveParticipants(relDefName,partList);
    }

    /**
     * Retrieve all participants of all roles of the relationship
     */
    public static Participant[] retrieveParticipants(String relDefName) throws RelationshipRuntimeException
    {
        // The role list comes from buildPartList for this relationship. All of the overloads that
        // take no roles use it the same way.
        String[] partList = buildPartList(relDefName);
        return retrieveParticipants(relDefName,partList);
    }

    /**
     * Retrieve the participants of all roles of the relationship with the given instance id
     */
    public static Participant[] retrieveParticipants(String relDefName, int instanceId)
        throws RelationshipRuntimeException
    {
        String[] partList = buildPartList(relDefName);
        return retrieveParticipants(relDefName,partList,instanceId);
    }

    /**
     * Retrieve the participants of all roles of the relationship in the given instance id range
     */
    public static Participant[] retrieveParticipantsByIdRange(String relDefName, int startId, int endId)
        throws RelationshipRuntimeException
    {
        String[] partList = buildPartList(relDefName);
        return retrieveParticipantsByIdRange(relDefName,partList,startId,endId);
    }

    /**
     * Count the participants of all roles of the relationship in the given instance id range
     */
    public static int countParticipantsByIdRange(String relDefName, int startId, int endId)
        throws RelationshipRuntimeException
    {
        String[] partList = buildPartList(relDefName);
        return countParticipantsByIdRange(relDefName,partList,startId,endId);
    }

    /**
     * Retrieves instance ids by search value for one role. The numeric and boolean overloads below
     * all turn their value into text and land here.
     */
    public static int[] retrieveInstances(String relDefName,String role,String searchArgs) throws RelationshipRuntimeException
    {
        return retrieve(relDefName,role,searchArgs);
    }

    public static int[] retrieveInstances(String relDefName,String role,long searchArgs) throws RelationshipRuntimeException
    {
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }

    public static int[] retrieveInstances(String relDefName,String role,int searchArgs) throws RelationshipRuntimeException
    {
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }

    public static int[] retrieveInstances(String relDefName,String role,double searchArgs) throws RelationshipRuntimeException
    {
        // String.valueOf gives Java's text form, so a whole-number double searches for "1.0"
        // rather than "1". A float behaves the same way.
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }

    public static int[] retrieveInstances(String relDefName,String role,float searchArgs) throws RelationshipRuntimeException
    {
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }

    /**
     * A boolean searches for the text "true" or "false".
     */
    public static int[] retrieveInstances(String relDefName,String role,boolean searchArgs) throws RelationshipRuntimeException
    {
        return retrieveInstances(relDefName,role,String.valueOf(searchArgs));
    }

    /**
     * A business object is passed through as is, not turned into text.
     */
    public static int[] retrieveInstances(String relDefName,String role,BusObj searchArgs) throws RelationshipRuntimeException
    {
        return retrieve(relDefName,role,searchArgs);
    }

    /**
     * Searches several roles with the same text value.
     */
    public static int[] retrieveInstances(String relDefName,String[] roleList,String searchArgs) throws RelationshipRuntimeException
    {
        return retrieve(relDefName,roleList, searchArgs);
    }

}
