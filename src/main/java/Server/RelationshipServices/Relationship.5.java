package Server.RelationshipServices;

import Collaboration.BusObj;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RelationshipRuntimeCachedDataException;
import PrineVel.Exceptions.RelationshipRuntimeDuplicateIdentityEntryException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralDBAccessException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;
import java.util.Date;
import java.util.Enumeration;

/**
 * Static helpers that run relationship participant operations on a persistent session. Each entry
 * point begins work, does the database work, then commits or rolls back and releases the session
 * before returning or throwing.
 */
public class Relationship {

    /**
     * Rejects a null participant, a missing relationship definition or role descriptor, and a
     * Generic role in an Identity relationship, then checks the data against the role.
     */
    private static void validateParticipant(Participant participant)
         throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        ReposRelnDefinition relDefDescriptor;
        ReposRelnRole       roleDescriptor;

        if (participant == null)
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26202, 6, "all information (participant specification was empty/null)"));

        if ((relDefDescriptor = participant.getRelationshipDefinitionDescriptor()) == null)
            throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26202, 6, "relationship definition information"));

        if ((roleDescriptor = participant.getRoleDescriptor()) == null)
            throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26202, 6, "role information"));

        if (relDefDescriptor.getRelationshipType().equals("Identity") &&
            roleDescriptor.getRoleType().equals("Generic"))
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));
         
        validateData(roleDescriptor, participant._getData());
    }


    /**
     * Null data is accepted without checks. A simple-type role needs a String of at most 255
     * characters; a 255-character string passes and a 256-character one fails. Any other role
     * needs a BusObj.
     */
    private static void validateData(ReposRelnRole roleDescriptor, Object dataObject)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        if (dataObject == null)
            return;

        if (roleDescriptor.isSimpleDataType()) {
            if (!(dataObject instanceof String))
                throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26219, 6));
            if (((String)dataObject).length() > 255)
                throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26218, 6, String.valueOf(255)));
        }
        else {
            if (!(dataObject instanceof BusObj))
                throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26219, 6));
        }
    }

   /**
    * Validates the participant, then brackets operation 39 in its own unit of work. On any failure
    * it rolls back and then releases the session. A RelationshipRuntimeException is rethrown
    * unchanged and anything else is wrapped.
    */
   private static void reverseSoftDeleteParticipant(Participant participant)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        PersistentSession ps = null;
        
        validateParticipant(participant);
        String operationString = ReposRelnRole.getAccessorName(39, participant.getRoleDescriptor());
        ReposRelnDefinition relDefDescriptor = participant.getRelationshipDefinitionDescriptor();
        try {
           // If no connection is obtained, no work has begun and nothing needs releasing.
           ps = relDefDescriptor.getRelationshipConnection();
        }
        catch (RepositoryException re) {
           throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, participant.getRelationshipDefinition(), operationString, re.getMessage()));
        }

        beginWork(ps, operationString, participant.getRelationshipDefinition());
        try {
           reverseSoftDeleteParticipant(participant, ps);
        }
        catch (Throwable e) {
           rollback(ps, operationString, participant.getRelationshipDefinition());
           ps.release();
           if (e instanceof RelationshipRuntimeException)
              throw (RelationshipRuntimeException) e;
           else
              throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, participant.getRelationshipDefinition(), participant.getRole(), "Activating and already DeActivated participant", e.toString()));
        }
        commit(ps, operationString, participant.getRelationshipDefinition());
        ps.release();
    }

    /**
     * Holds the participant's use count and lock around doDbWork. On any failure the participant
     * goes to finishRequest on the global instance queue instead of unLockAndDecrementUseCount.
     * InterchangeExceptions keep their exception object; anything else is wrapped with message
     * 26204.
     */
    private static void reverseSoftDeleteParticipant(Participant participant, PersistentSession ps)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        int operation = 39;

        try {
           incrementUseCountAndLock(participant);
           doDbWork(participant, operation, ps);
           unLockAndDecrementUseCount(participant);
        }
        catch (Throwable e) {
           CxContext.getGlobalInstanceQueue().finishRequest(participant);
           if (e instanceof InterchangeExceptions)
              throw new RelationshipRuntimeException( ((InterchangeExceptions) e).getExceptionObject() );
           else
              throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, ReposRelnRole.getAccessorName(operation, participant.getRoleDescriptor()), participant.getRelationshipDefinition(), e.toString()));
        }
    }

    /**
     * Resolves the definition and role by name and maps metadata lookup failures to metadata
     * errors. The statement text built from endTime also serves as the label passed to beginWork,
     * rollback and commit.
     */
    public static void deleteHardDeActivatedParticipantsByTime(String relDefName, String roleName,
       Date endTime) throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        String delStmt;
        ReposRelnDefinition relationshipDescriptor;
        ReposRelnRole roleDescriptor;
        try {
           relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
        }
        catch (MetaDataNotFoundException mdnfe) {
           throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        try {
           roleDescriptor = relationshipDescriptor.findRole(roleName);
        }
        catch (RepositoryException re) {
           throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
        }
        // Same rule as in validateParticipant: a Generic role is rejected in an Identity
        // relationship.
        if (relationshipDescriptor.getRelationshipType().equals("Identity") &&
            roleDescriptor.getRoleType().equals("Generic"))
            throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));
         
        delStmt =  roleDescriptor.formHardDeleteDeActivatedParticipantsByTime(endTime);
        PersistentSession ps;
        try {
           ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch (RepositoryException re) {
           throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, relationshipDescriptor.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
        }
        beginWork(ps, delStmt, relDefName);
        try {
           ps.executeImmediate(delStmt);
        }
        catch (PersistentSessionException pse) {
           rollback(ps, delStmt, relDefName);
           ps.release();
           throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26252, 6, "Delete DeActivated participants", relationshipDescriptor.getEntityName(), pse.getMessage()));
        }
        commit(ps, delStmt, relDefName);
        ps.release();
    } 

    public static void deleteAllParticipants(String relDefName, boolean performHardDelete)
         throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        boolean               fromCache = false;
        RelationshipEntry     relationshipEntry;
        ReposRelnDefinition   relationshipDescriptor;

        try {
           relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
           relationshipDescriptor = relationshipEntry.getRelationshipDefinition();
           fromCache = relationshipDescriptor.getIsCached();
        }
        catch (MetaDataNotFoundException mdnfe) {
           throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }
 
        int operation; 
        // Operation 33 is used for a hard delete and 38 otherwise.
        if(performHardDelete)
           operation = 33;
        else
           operation = 38;

        Enumeration partEnumeration = relationshipDescriptor.getAllRoles();

        // A relationship with no roles returns before any connection or unit of work is opened.
        if (!partEnumeration.hasMoreElements())
           return;

        String partName = ((ReposRelnRole) partEnumeration.nextElement()).getEntityName();
        Participant participant = new Participant(relDefName, partName, (String) null);

        // The operation string comes from the first role's descriptor and labels the begin,
        // rollback and commit for every role.
        String operationString = ReposRelnRole.getAccessorName(operation, participant.getRoleDescriptor());
        PersistentSession ps;
        try {
           ps = relationshipDescriptor.getRelationshipConnection();
        }
        catch (RepositoryException re) {
           throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, relDefName, operationString, re.getMessage()));
        }

        beginWork(ps, operationString, relDefName);

        // The first pass uses the participant built before the loop. Setting it to null at the end
        // of each pass makes the next pass build one for the next role. All roles share one unit
        // of work, so a failure on any role rolls back every role's deletion.
        do {
            if (participant == null) {
               partName = ((ReposRelnRole) partEnumeration.nextElement()).getEntityName();
               participant = new Participant(relDefName, partName, (String) null);
            }
            try {
               doDbWork(participant, operation, ps);
            }
            catch (Throwable e) {
               rollback(ps, operationString, relDefName);
               ps.release();
               if (e instanceof RelationshipRuntimeException) {
                   throw (RelationshipRuntimeException) e;
               }
               else
                   throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, participant.getRelationshipDefinition(), participant.getRole(), "Deleting a participant", e.toString()));
            }
            participant = null;
        } while (partEnumeration.hasMoreElements());

        commit(ps, operationString, relDefName);
        ps.release();

        // delete it from the cache also
        if (fromCache)
           relationshipEntry.initTables();
    }
   


    /**
     * The add operation depends on the instance id. With -1, the new id is read from the output
     * data. The id is resolved before the duplicate check so the exception can carry it.
     */
    private static int addParticipant(Participant participant, PersistentSession ps)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        int            instanceId;
        CxVector       outputData;
        ReposRelnRole  roleDescriptor;
        int            operation;
        boolean        isLocked = false;
 
        roleDescriptor = participant.getRoleDescriptor();
        instanceId = participant.getInstanceId();
        operation = determineAddOperation(instanceId);
        
        try {
           outputData = doDbOperationWithRetry(participant, operation, ps, null, false);
        }
        catch (Throwable e) {
           // The database access timing is closed here only on failure.
           CxContext.finishTimeStamping(participant.getRelationshipDefinition(), 
                                        "RelationshipDatabaseAcessTime", true, 1);
           if (e instanceof InterchangeExceptions) {
              throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
           }
           else {
              throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, "synchronized retrieval", participant.getRelationshipDefinition(), e.toString()));
           }
        }

        if (instanceId == -1)
           instanceId = getInstanceId(roleDescriptor, outputData);

        // Result code 2 means the identity entry already exists.
        if (getResultCode(roleDescriptor, outputData) == 2) {
           throw new RelationshipRuntimeDuplicateIdentityEntryException(CxContext.msgs.generateMsg(26223, 5), instanceId);
        }
       
        return instanceId;
    }

    /**
     * Uses two sessions: ps carries the delete and is the only one rolled back, and
     * synchronizingPS is passed to the retry helper. Both are released on success and on failure.
     * The cache is reloaded only after both are released.
     */
    private static void deleteParticipant(Participant participant, boolean performHardDelete)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        PersistentSession     ps = null;
        PersistentSession     synchronizingPS = null;
        boolean               openedPS = false;
        String                relDefName = participant.getRelationshipDefinition();
        boolean               fromCache = false;
        RelationshipEntry     relationshipEntry;
        ReposRelnDefinition   relDefDescriptor;

        validateParticipant(participant);
        String operationString = ReposRelnRole.getAccessorName(determineDeleteOperation(participant.getInstanceId(),
                                     participant._getData(), performHardDelete), participant.getRoleDescriptor());
        CxContext.startTimeStamping(relDefName, "RelationshipDeleteParticipantTime", true, 1);
        addFlowExecStatusEntry(participant.getRelationshipDefinition(), participant.getParticipantDefinition());

        try {
           relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
           relDefDescriptor = relationshipEntry.getRelationshipDefinition();
           fromCache = relDefDescriptor.getIsCached();
        }
        catch (MetaDataNotFoundException mdnfe) {
           throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        try {
           // The descriptor used for connections comes from the participant, while fromCache and
           // relationshipEntry come from the engine lookup above.
           relDefDescriptor = participant.getRelationshipDefinitionDescriptor();
           try {
              ps = relDefDescriptor.getRelationshipConnection();
              // Set between the two connection calls so the catch below releases ps only when the
              // first call succeeded.
              openedPS = true;
              synchronizingPS = relDefDescriptor.getRelationshipConnection();
           }
           catch (RepositoryException re) {
              if (openedPS)
                 ps.release();
              throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6, participant.getRelationshipDefinition(), operationString, re.getMessage()));
           }

           try {
              deleteParticipant(participant, ps, synchronizingPS, performHardDelete);
           }
           catch (Throwable e) {
              rollback(ps, operationString, relDefName);
              ps.release();
              synchronizingPS.release();
              if (e instanceof RelationshipRuntimeException)
                 throw (RelationshipRuntimeException) e;
              else
                 throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, participant.getRelationshipDefinition(), participant.getRole(), "Deleting a participant", e.toString()));
           }
           ps.release();
           synchronizingPS.release();

           // reload the participants into the cache
           if (fromCache) {
              try {
                 relationshipEntry.loadParticipants(relDefName, participant.getParticipantDefinition());
              }
              catch (RelationshipRuntimeCachedDataException e) {
                 throw new RelationshipRuntimeCachedDataException(CxContext.msgs.generateMsg(26257, 6, relDefName, participant.getRole(), "Loading participants into cache failed ", e.toString()));
              }
           }
        }
        catch (RelationshipRuntimeException re) {
           throw re;
        }
        finally {
           // Pairs with the flow entry and timing started before the try, and runs whether the
           // delete succeeds or throws.
           removeFlowExecStatusEntry();
           CxContext.finishTimeStamping(participant.getRelationshipDefinition(), "RelationshipDeleteParticipantTime", true, 1);
        }
    }

    /**
     * The delete operation is chosen from the instance id, the data and the hard-delete flag, the
     * same way the outer method chose it for its messages.
     */
    private static void deleteParticipant(Participant participant, PersistentSession ps,
       PersistentSession synchronizationPS, boolean performHardDelete)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        Participant[] instancesToLock = null;
        int operation = determineDeleteOperation(participant.getInstanceId(), participant._getData(), performHardDelete);

        try {
           doDbOperationWithRetry(participant, operation, ps, synchronizationPS, true);
        }
        catch (Throwable e) {
           CxContext.finishTimeStamping(participant.getRelationshipDefinition(),
                                        "RelationshipDatabaseAcessTime", true, 1);
           if (e instanceof InterchangeExceptions)
              throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
           else
              throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, ReposRelnRole.getAccessorName(operation, participant.getRoleDescriptor()), participant.getRelationshipDefinition(), e.toString()));
        }
    }

    /**
     * The update operation is chosen from the instance id and the data. Failures are reported the
     * same way as in the inner deleteParticipant.
     */
    private static void updateParticipant(Participant participant, PersistentSession ps,
       PersistentSession synchronizationPS)
        throws PrineVel.Exceptions.RelationshipRuntimeException
    {
        Participant[] instancesToLock = null;
        int operation = determineUpdateOperation(participant.getInstanceId(), participant._getData());

        try {
           doDbOperationWithRetry(participant, operation, ps, synchronizationPS, true);
        }
        catch (Throwable e) {
           CxContext.finishTimeStamping(participant.getRelationshipDefinition(),
                                        "RelationshipDatabaseAcessTime", true, 1);
           if (e instanceof InterchangeExceptions)
              throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
           else
              throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, ReposRelnRole.getAccessorName(operation, participant.getRoleDescriptor()), participant.getRelationshipDefinition(), e.toString()));
        }
    }
    

   /**
    * Wraps the single role in a one-element list so the multi-role retrieve handles it.
    */
   private static int[] retrieve(String relDefName, String roleName, Object dataObject)
         throws PrineVel.Exceptions.RelationshipRuntimeException
   {
      String[] roleList = new String[1];
      roleList[0] = roleName;

      return retrieve(relDefName, roleList, dataObject);
   }

    // This method is used to get all the participants satisfying
    // the roleName and dataObject
    private static int[] retrieve(String relDefName, String[] roleList, Object dataObject)
         throws RelationshipRuntimeException
    {
        int[] instances;
        boolean fromCache = false;
        RelationshipEntry relationshipEntry;
        ReposRelnDefinition relationshipDescriptor;

        try  {
           relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relDefName);
           relationshipDescriptor = relationshipEntry.getRelationshipDefinition();
           fromCache = relationshipDescriptor.getIsCached();
        }
        catch (MetaDataNotFoundException mdnfe) {
           throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
        }

        CxContext.startTimeStamping(relDefName, "RelationshipRetrieveTime", true, 1);
        // roleList must have at least one element because roleList[0] is read here. Timing and the
        // flow entry start only after the metadata lookup, so the finally block below always has a
        // matching start to close.
        addFlowExecStatusEntry(relDefName, roleList[0]);
          
        int[] intermediateInstanceIdList;
        Integer instanceObject;

        try {
           PersistentSession ps;
           try {
              // A session is opened even when the relationship is cached. It is released after the
              // loop on success, or before rethrowing when a database retrieve fails.
              ps = relationshipDescriptor.getRelationshipConnection();
           }
           catch (RepositoryException re) {
              throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(26206, 6, relationshipDescriptor.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
           }

           // Union keeps first-seen order and drops ids repeated across roles. For example, role A
           // giving [5, 7] and role B giving [7, 9] yields [5, 7, 9]. contains is a linear scan,
           // so cost grows with the square of the id count.
           CxVector unionInstanceIdVector = new CxVector();

           int numParticipants = roleList.length;

           for (int i = 0; i < numParticipants; i++) {
               if (fromCache) {
                  intermediateInstanceIdList = relationshipEntry.retrieveInstances(
                        relDefName, roleList[i], dataObject);
               } else {
                  try {
                     intermediateInstanceIdList = retrieve(relDefName, roleList[i], dataObject, ps);
                  } catch (Throwable e) {
                     ps.release();
                     if (e instanceof RelationshipRuntimeException)
                         throw (RelationshipRuntimeException) e;
                     else
                         throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250,
                                   6, relDefName, roleList[i], "Retrieving participant instance Id",
                                   e.toString()));
                  }
               }

               // collect the union of the instance ids over all roles
               int numIntermediates = intermediateInstanceIdList.length;
               for (int j = 0; j < numIntermediates; j++) {
                   instanceObject = new Integer(intermediateInstanceIdList[j]);

                   if (!unionInstanceIdVector.contains(instanceObject)) {
                      unionInstanceIdVector.addElement(instanceObject);
                   }
               }
           }

           ps.release();

           // make integer array out of vector
           int numInstanceIds = unionInstanceIdVector.size();
           instances = new int[numInstanceIds];
           for (int i = 0; i < numInstanceIds; i++) {
               instances[i] = ((Integer) unionInstanceIdVector.elementAt(i)).intValue();
           }
        }
        finally {
           removeFlowExecStatusEntry();
           CxContext.finishTimeStamping(relDefName, "RelationshipRetrieveTime", true, 1);
        }
        return instances;
    }    

    /*
     * This method is used to get all the participants satisfying
     * the dataObject. Irrespective of the role of the participants.
     *
     * To do that, we have to send a list of all participants of
     * the relationship.
     */
    private static int[] retrieve(String relDefName, Object dataObject)
         throws PrineVel.Exceptions.RelationshipRuntimeException
    {
       String[] roleList; 

       // Builds the list of every role in the relationship so the lookup ignores roles.
       roleList = buildPartList(relDefName);

       return retrieve(relDefName, roleList, dataObject);
    }
}
