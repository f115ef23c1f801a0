package Server.RelationshipServices;

import Collaboration.BusObj;
import PrineVel.CxConfig;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralDBAccessException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;
import java.util.Random;

/**
 * Static helpers that read the participants or instance IDs of one role of a relationship through
 * a PersistentSession. Each resolves the relationship and role definitions first and turns
 * metadata lookup failures into RelationshipRuntimeMetaDataErrorException before touching the
 * database.
 */
public class Relationship
{
  /**
   * Reads all participants of the role, or the full set when loadCache is true, retrying on
   * database deadlocks. On success the flow execution status entry added below stays in place; it
   * is removed only on the failure paths.
   */
  private static Participant[] retrieveParticipants(String relDefName, String roleName, PersistentSession ps,
      boolean loadCache)
      throws RelationshipRuntimeException
  {
    Participant[] participantArray = null;

    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    // Identity relationships cannot be queried through a Generic role; this is rejected before any
    // database access.
    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    // Add flowExecutable to flowExecutionStatus Object
    addFlowExecStatusEntry(relDefName, roleName);

    // get the deadLock retry count and interval.
    int retryCount = CxConfig.getDeadlockRetryCount();
    int retryInterval = CxConfig.getDeadlockRetryInterval();

    int counter = 0;
    // Random waits spread out retries, so sessions that deadlocked together do not all retry at
    // the same moment.
    Random randomNumberGenerator = new Random(System.currentTimeMillis());

    // Whether the flow execution status entry must be removed on exit
    boolean removeFlowEntry = false;
    // Only a continue reaches the while check. Any pass that gets through both reads returns at
    // the bottom of the body.
    do
    {
      try
      {

        try
        {
          CxContext.startTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
          if (loadCache)
            ps.doService(roleDescriptor.RETRIEVE_ALL_PARTICIPANT);
          else
            ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT);
          CxContext.finishTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
        }

        catch (PersistentSessionException pse)
        {
          // check for the deadlock exception
          if (pse.isThisADeadlockException())
          {
            // retryCount 0 disables retrying. With retryCount 3, a deadlock is retried three times
            // (four attempts in all), and the fourth deadlock throws.
            if ((retryCount != 0) && (counter != retryCount))
            {
              // increment the counter
              counter++;

              // calculate sleep time
              int sleepTime = randomNumberGenerator.nextInt(retryInterval);
              CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, pse.getMessage()));
              CxContext.log.logMsg("Sleeping for : " + (sleepTime * 1000) + " ms");
              try
              {
                Thread.currentThread();
                Thread.sleep(sleepTime * 1000);
              }
              catch (InterruptedException ie)
              {
              }
              // go thru the do while loop once more.
              continue;
            }
            else
            {
              CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 7, pse.getMessage()));
              // Set before the throw so the finally block removes the flow entry on this exit.
              removeFlowEntry = true;
              throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
                  ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
            }
          }
          else
          {
            removeFlowEntry = true;
            CxContext.finishTimeStamping(relDefName, "RelationshipDatabaseAcessTime", false, 1);
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
                ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
          }
        }

        // A deadlock can also surface while the rows are being fetched, so this phase has its own
        // retry logic, identical to the one above.
        CxVector participantVector = new CxVector();
        try
        {
          while (ps.hasMoreElements())
          {
            CxVector rowVector = (CxVector) ps.nextElement();
            Participant participant = mapRowVectorToParticipant(rowVector, relationshipDescriptor, roleDescriptor, -1);
            participantVector.addElement(participant);
          }
        }
        catch (PersistentSessionException pse)
        {
          // check for the deadlock exception
          if (pse.isThisADeadlockException())
          {
            if ((retryCount != 0) && (counter != retryCount))
            {
              counter++;
              // Kept false so the finally block leaves the flow entry in place for the retry.
              removeFlowEntry = false;
              int sleepTime = randomNumberGenerator.nextInt(retryInterval);
              CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, pse.getMessage()));
              CxContext.log.logMsg("Sleeping for : " + (sleepTime * 1000) + " ms");
              try
              {
                Thread.currentThread();
                Thread.sleep(sleepTime * 1000);
              }
              catch (InterruptedException ie)
              {
              }
              // go thru the do while loop once more.
              continue;
            }
            else
            {
              CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 7, pse.getMessage()));
              removeFlowEntry = true;
              throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
                  ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
            }
          }
          else
          {
            removeFlowEntry = true;
            throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
                ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
          }
        }
        catch (Throwable e)
        {
          removeFlowEntry = true;
          // Relationship exceptions, for example from mapping a row, pass through unchanged.
          // Anything else is wrapped with the relationship and role names.
          if (e instanceof RelationshipRuntimeException)
            throw (RelationshipRuntimeException) e;
          throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
              relDefName, roleName, "Retrieving participants", e.toString()));
        }
        participantArray = new Participant[participantVector.size()];
        participantVector.copyInto(participantArray);
      }
      catch (RelationshipRuntimeException re)
      {
        // Any relationship failure from the steps above marks the entry for removal before it
        // propagates.
        removeFlowEntry = true;
        throw re;
      }
      finally
      {
        // Runs on continue as well. It removes the entry only when a failure path asked for it.
        if (removeFlowEntry)
          removeFlowExecStatusEntry();
      }

      return participantArray;
    }
    while (counter <= retryCount);
    // Reached only when a continue finds the loop condition false; participantArray is then still
    // null.
    return participantArray;
  }

  /**
   * Reads the participants whose instance IDs fall in the range built from startId and endId.
   * Unlike the method above, it has no deadlock retry and no flow entry.
   */
  private static Participant[] retrieveParticipantsByIdRange(String relDefName, String roleName, int startId,
      int endId, PersistentSession ps)
      throws RelationshipRuntimeException
  {
    Participant[] participantArray = null;

    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    CxVector inputData = roleDescriptor.getRetrieveInputVector(startId, endId);

    try
    {
      ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE, inputData);
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }

    CxVector participantVector = new CxVector();
    Participant participant = null;
    try
    {
      while (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        participant = mapRowVectorToParticipant(rowVector, relationshipDescriptor, roleDescriptor, -1);
        participantVector.addElement(participant);
      }
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      // InterchangeExceptions keep their own exception object; other errors get a generic
      // synchronized-retrieval message.
      if (e instanceof InterchangeExceptions)
        throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
      throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, "synchronized retrieval",
          participant.getRelationshipDefinition(), e.toString()));
    }
    participantArray = new Participant[participantVector.size()];
    participantVector.copyInto(participantArray);
    return participantArray;
  }

  /**
   * Counts the participants in an instance ID range with a count query, without loading them.
   */
  private static int countParticipantsByIdRange(String relDefName, String roleName, int startId, int endId,
      PersistentSession ps)
      throws RelationshipRuntimeException
  {
    int partCount = 0;
    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    CxVector inputData = roleDescriptor.getRetrieveInputVector(startId, endId);

    try
    {
      ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE, inputData);
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }

    try
    {
      // The count is the first column of the only row. If no row comes back, the result stays 0.
      if (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        // The column must hold an Integer. Any other type throws ClassCastException, which the
        // Throwable handler below wraps with message 26250.
        Integer partCountObject = (Integer) rowVector.firstElement();
        partCount = partCountObject.intValue();
      }
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      if (e instanceof RelationshipRuntimeException)
        throw (RelationshipRuntimeException) e;
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
          relDefName, roleName, "Counting number of participants", e.toString()));
    }
    return partCount;
  }

  /**
   * Reads the deactivated participants of the role. Failures are mapped to the same exceptions as
   * the other retrievals, but nothing is retried.
   */
  private static Participant[] retrieveDeActivatedParticipants(String relDefName, String roleName,
      PersistentSession ps)
      throws RelationshipRuntimeException
  {
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      // Extract the relationship descriptor.
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    try
    {
      ps.doService(roleDescriptor.RETRIEVE_DEACTIVATED_PARTICIPANT);
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }

    CxVector participantVector = new CxVector();
    try
    {
      while (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        Participant participant = mapRowVectorToParticipant(rowVector, relationshipDescriptor, roleDescriptor, -1);
        participantVector.addElement(participant);
      }
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      if (e instanceof RelationshipRuntimeException)
        throw (RelationshipRuntimeException) e;
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
          relDefName, roleName, "Retrieving DeActivated participants", e.toString()));
    }

    Participant[] participantArray = new Participant[participantVector.size()];
    participantVector.copyInto(participantArray);
    return participantArray;
  }

  /**
   * Reads the participants with the given instance ID. A participant with a business object is
   * kept only if the lookup through synchronizingPS also finds it. Participants without a business
   * object are always kept.
   */
  private static Participant[] retrieveParticipants(String relDefName, String roleName, int instanceId,
      PersistentSession ps, PersistentSession synchronizingPS)
      throws RelationshipRuntimeException
  {
    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;
    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    CxVector inputData = roleDescriptor.getRetrieveInputVector(instanceId);

    try
    {
      ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID, inputData);
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }

    CxVector participantVector = new CxVector();
    Participant participant = null;
    try
    {
      while (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        participant = mapRowVectorToParticipant(rowVector, relationshipDescriptor, roleDescriptor, instanceId);

        // The participant stays locked, with its use count raised, while it is checked. Every way
        // out of this row must pair this with unLockAndDecrementUseCount.
        incrementUseCountAndLock(participant);

        // Extract only synchronized participants, if the business object is not null
        if (participant.getBusinessObject() != null)
        {
          try
          {
            // Look the participant up again using synchronizingPS
            Participant[] participantToCheck = retrieve(relDefName, roleName, participant
                .getInstanceId(), participant._getData(), synchronizingPS);

            // An empty result means the participant is not confirmed, so it is dropped.
            if (participantToCheck.length != 0)
            {
              participantVector.addElement(participant);
            }

          }
          catch (Throwable e)
          {
            unLockAndDecrementUseCount(participant);

            if (e instanceof InterchangeExceptions)
              throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
            throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, "synchronized retrieval",
                participant.getRelationshipDefinition(), e.toString()));
          }
        }
        else
        {
          // Do not ignore non-synchronized participants
          participantVector.addElement(participant);
        }

        // Releases the lock for this row before the next row is mapped and locked.
        unLockAndDecrementUseCount(participant);

      }
    }
    catch (PersistentSessionException pse)
    {
      unLockAndDecrementUseCount(participant);

      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      unLockAndDecrementUseCount(participant);

      if (e instanceof InterchangeExceptions)
        throw new RelationshipRuntimeException(((InterchangeExceptions) e).getExceptionObject());
      throw new RelationshipRuntimeException(CxContext.msgs.generateMsg(26204, 6, "synchronized retrieval",
          participant.getRelationshipDefinition(), e.toString()));
    }

    Participant[] participantArray = new Participant[participantVector.size()];
    participantVector.copyInto(participantArray);
    return participantArray;
  }

  /**
   * Returns the distinct instance IDs whose participant data matches dataObject. A business object
   * of a type other than the role's yields an empty array without validation or database access.
   */
  private static int[] retrieve(String relDefName, String roleName, Object dataObject, PersistentSession ps)
      throws RelationshipRuntimeException
  {

    // Stays null for non-business-object data; it is used only as the trace label.
    String businessObjectName = null;

    // Extract the relationship descriptor.
    ReposRelnDefinition relationshipDescriptor;
    try
    {
      relationshipDescriptor = EngineGlobals.getEngine().getRelationship(relDefName);
    }
    catch (MetaDataNotFoundException mdnfe)
    {
      throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
    }

    ReposRelnRole roleDescriptor;

    try
    {
      // Extract the role descriptor of interest.
      roleDescriptor = relationshipDescriptor.findRole(roleName);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
    }

    if (dataObject instanceof BusObj)
    {
      BusObj inputBO = (BusObj) dataObject;
      businessObjectName = inputBO.getType();
      // A business object of another type than the role's has no instances here
      if (!roleDescriptor.getBusObjDefName().equals(inputBO.getType()))
        return new int[0];
    }

    // Validation runs after the type check, so a mismatched business object returns an empty
    // result instead of failing here.
    validateData(roleDescriptor, dataObject);
    if ((relationshipDescriptor.getRelationshipType().equals("Identity"))
        && (roleDescriptor.getRoleType().equals("Generic")))
      throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));

    CxVector inputData;
    try
    {
      inputData = roleDescriptor.getRetrieveInputVector(dataObject);
    }
    catch (RepositoryException re)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), re.getMessage()));
    }

    // The trace is written only at flow trace level 2 or higher, before and after the query.
    if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
      CxContext.trace.write(businessObjectName, 0, "Relationship Services",
          " Performing Relationship retrieve operation on " + relDefName + " Participant " + roleName + " Object ");

    // get the deadLock retry count and interval.
    int retryCount = CxConfig.getDeadlockRetryCount();
    int retryInterval = CxConfig.getDeadlockRetryInterval();
    int counter = 0;
    Random randomNumberGenerator = new Random(System.currentTimeMillis());

    try
    {
      ps.doService(roleDescriptor.RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT, inputData);
    }
    catch (PersistentSessionException pse)
    {
      // check for the deadlock exception.
      if (pse.isThisADeadlockException())
      {
        if ((counter != retryCount) && (retryCount != 0))
        {
          // increment the counter.
          counter++;
          // calculate the sleep time.
          int sleepTime = randomNumberGenerator.nextInt(retryInterval);

          CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, pse.getMessage()));
          CxContext.log.logMsg("Sleeping for : " + (sleepTime * 1000) + " ms");

          try
          {
            Thread.currentThread();
            Thread.sleep(sleepTime * 1000);
          }
          catch (InterruptedException ie)
          {
          }
        }
        else
        {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 6, pse.getMessage()));
          throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
              ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
        }
      }
      else
      {
        throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
            ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
      }
    }

    if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
      CxContext.trace.write(businessObjectName, 0, "Relationship Services",
          " Successfully performed Relationship retrieve operation on " + relDefName + " Participant " + roleName
          + " Object ");

    CxVector instanceIdVector = new CxVector();

    try
    {
      while (ps.hasMoreElements())
      {
        CxVector rowVector = (CxVector) ps.nextElement();
        int instanceId = mapRowVectorToInstanceId(relationshipDescriptor, rowVector);
        Integer instanceObject = new Integer(instanceId);
        // Several rows can carry the same instance ID, and each is kept once in first-seen order.
        // contains scans the vector, so this costs quadratic time in the number of rows.
        if (!instanceIdVector.contains(instanceObject))
          instanceIdVector.addElement(instanceObject);
      }
    }
    catch (PersistentSessionException pse)
    {
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
          ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDescriptor.getEntityName(), pse.getMessage()));
    }
    catch (Throwable e)
    {
      if (e instanceof RelationshipRuntimeException)
        throw (RelationshipRuntimeException) e;
      throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6,
          relDefName, roleName, "Retrieving participants", e.toString()));
    }

    // Unboxes the collected IDs into the int array returned to callers. If no rows match, the
    // array has length 0.
    int numInstanceIds = instanceIdVector.size();
    int[] instanceIdArray = new int[numInstanceIds];
    for (int i = 0; i < numInstanceIds; i++)
      instanceIdArray[i] = ((Integer) instanceIdVector.elementAt(i)).intValue();

    return instanceIdArray;
  }

}
