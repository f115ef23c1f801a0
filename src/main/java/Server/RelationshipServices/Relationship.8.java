package Server.RelationshipServices;

import Collaboration.BusObj;
import Collaboration.CollaborationException;
import PrineVel.CxConfig;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.EventSequencingException;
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
import Server.RepositoryServices.ReposRelnRoleBOAttr;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Random;

/**
 * Static relationship runtime operations. Each one resolves the relationship and role metadata,
 * runs the persistent-session services for the role, and maps the result rows to Participant
 * objects.
 */
public class Relationship
{

	/**
	 * Returns the participants matching data for each role in order, concatenated into one array.
	 * Duplicates across roles are kept. An empty roles array yields an empty result.
	 */
	private static Participant[] retrieveParticipantsByValue(String relationshipName, 
		String[] roles, Object data)
		throws RelationshipRuntimeException
	{
		RelationshipEntry relationshipEntry=null;
		ReposRelnDefinition relationshipDefinition = null;

		try
		{
			relationshipEntry = EngineGlobals.getEngine().getRelationshipEntry(relationshipName);
			relationshipDefinition = relationshipEntry.getRelationshipDefinition();
		}
		catch (MetaDataNotFoundException mdnfe)
		{
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
		PersistentSession ps = null;
		try
		{
			ps = relationshipDefinition.getRelationshipConnection();
		}
		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6,
				relationshipDefinition.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
		}
		// A single session serves every role. It is released on both the failure path and the
		// success path, so each return or throw releases it exactly once.
		CxVector unionParticipantVector = new CxVector();

		int numParticipants = roles.length;

		for (int i=0; i<numParticipants; ++i)
		{
			Participant [] intermediateParticipantList = null;
			try
			{
				intermediateParticipantList = retrieveParticipantsByValue(relationshipName, roles[i], data, ps); 
			}
			catch (Throwable e)
			{
				ps.release();
				if (e instanceof RelationshipRuntimeException)
				{
					throw (RelationshipRuntimeException)e;
				}
				else
				{
					throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, 
						relationshipName, roles[i], "Retrieving participant by value",  e.toString()));
				}
			}
			int numIntermediates = intermediateParticipantList.length;
			for (int j=0;j<numIntermediates;++j)
			{
				unionParticipantVector.addElement(intermediateParticipantList[j]);
			}
		}
		ps.release();
		Participant[] unionParticipantList = new Participant[unionParticipantVector.size()];
		unionParticipantVector.copyInto(unionParticipantList);
		return unionParticipantList;
	}

	/**
	 * Counts the participants of one role matching data. It takes and releases its own session in
	 * the same way as retrieveParticipantsByValue.
	 */
	private static int countParticipantsByValue
		(
			String relationshipName,
			String parameterRole,
			Object data
		)
		throws RelationshipRuntimeException
	{
		int partCount = 0;
		ReposRelnDefinition relationshipDefinition = null;

		try
		{
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relationshipName);
		}

		catch (MetaDataNotFoundException mdnfe)
		{
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}
		PersistentSession ps = null;
		try
		{
			ps = relationshipDefinition.getRelationshipConnection();
		}
		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26206, 6,
				relationshipDefinition.getEntityName(), ReposRelnRole.RETRIEVE_ERROR_STRING, re.getMessage()));
		}
		try
		{
			partCount = countParticipantsByValue(relationshipName, parameterRole, data, ps);
		}
		catch (Throwable e)
		{
			ps.release();
			if (e instanceof RelationshipRuntimeException)
			{
				throw (RelationshipRuntimeException)e;
			}
			else
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, 
					relationshipName, parameterRole,"Retrieving participant by value",  e.toString()));
			}
		}
		ps.release();
		return partCount;
	}

	/**
	 * Retrieve the participants of all roles of the relationship
	 */
	private static Participant[] retrieveParticipants(String relationshipName, int instanceId, Object data)
		throws RelationshipRuntimeException
	{
		// assemble list of participants to get them
		String[] partList;

		// buildPartList supplies the roles of the relationship, so the result covers all of them.
		partList = buildPartList(relationshipName);

		// retrieve the participants of every role in the list
		return retrieveParticipants(relationshipName, partList, instanceId, data);
	}


	/**
	 * Retrieves the participants of the given role that match the instance id
	 * and the data, using the given session.
	 */
	private static Participant[] retrieve(String relationshipName, String role, int instanceId, 
		Object data, PersistentSession ps)
		throws RelationshipRuntimeException
	{
		String busObjName = null;
		if (data instanceof BusObj)
		{
			BusObj inputBODownCaseName = (BusObj)data;
			busObjName = inputBODownCaseName.getType();
		}

		// retrieve relationship definition
		ReposRelnDefinition relationshipDefinition;
		try
		{
			relationshipDefinition = EngineGlobals.getEngine().getRelationship(relationshipName);
		}

		catch (MetaDataNotFoundException mdnfe)
		{
			throw new RelationshipRuntimeMetaDataErrorException(mdnfe.getExceptionObject());
		}

		ReposRelnRole roleDescriptor;

		// get role definition from role
		try
		{
			roleDescriptor = relationshipDefinition.findRole(role);
		}

		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeMetaDataErrorException(re.getExceptionObject());
		}
		validateData(roleDescriptor, data);

		// a generic role of an Identity relationship cannot be retrieved this way
		if (relationshipDefinition.getRelationshipType().equals("Identity") && roleDescriptor.getRoleType().equals("Generic"))
		{
			throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26222, 6));
		}

		// form input vector checking for INSTANCE_ID
		CxVector inputData;

		try
		{
			inputData = roleDescriptor.getRetrieveInputVector(instanceId, data);
		}
		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
				ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDefinition.getEntityName(),
				re.getMessage()));
		}
		if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
			CxContext.trace.write(busObjName, 0, "Relationship Services", " Performing Relationship retrieve operation on " + 
				relationshipName + " Participant " + role + " Object with keys participant.getAttrValues() ");

		// perform the database retrieve
		addFlowExecStatusEntry(relationshipName, role);
		try
		{
			try
			{
				ps.doService(roleDescriptor.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT, inputData);
			}
			catch (PersistentSessionException pse)
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
					ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDefinition.getEntityName(),
					pse.getMessage()));
			}
			if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
				CxContext.trace.write(busObjName, 0, "Relationship Services", " Successfully performed Relationship retrieve operation on " + 
					relationshipName + " Participant " + role + " Object ");

			// Form a participants vector from the output
			CxVector participantVector = new CxVector();

			try
			{
				// loop over rows of database table
				while (ps.hasMoreElements())
				{
					CxVector rowVector = (CxVector)ps.nextElement();
					Participant participant = mapRowVectorToParticipant(rowVector, 
						relationshipDefinition, roleDescriptor, instanceId);
					participantVector.addElement(participant);
				}
			}
			catch (PersistentSessionException pse)
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26215, 6,
					ReposRelnRole.RETRIEVE_ERROR_STRING, relationshipDefinition.getEntityName(),
					pse.getMessage()));
			}
			catch (Throwable e)
			{
				if (e instanceof RelationshipRuntimeException)
				{
					throw (RelationshipRuntimeException)e;
				}
				else
				{
					throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26250, 6, 
						relationshipName, role, "Retrieving participants",  e.toString()));
				}
			}

			// make an array of participants out of the vector
			Participant[] participantArray = new Participant[participantVector.size()];
			participantVector.copyInto(participantArray);
			return participantArray;
		}
		finally
		{
			removeFlowExecStatusEntry();
		}
	}


	/*
	 * The method which does the actual database operation.
	 * It has the retry logic built-in while performing the database operation.
	 */
	private static CxVector doDbOperationWithRetry(Participant participant, 
		int method, PersistentSession ps, PersistentSession synchronizingPS, 
		boolean mutexParticipantLocally)
		throws RelationshipRuntimeException
	{
		//Used for deadlock retry
		int retryCount = CxConfig.getDeadlockRetryCount();
		int retryInterval = CxConfig.getDeadlockRetryInterval();
		int counter=0;

		CxVector outputData = null;

		//set use count and lock participants to stop collisions
		boolean isLocked = false;

		Participant[] instancesToLock = null;

		String operationString = null;

		Random randomNumberGenerator = new Random(System.currentTimeMillis());

		operationString = ReposRelnRole.getAccessorName(method, participant.getRoleDescriptor());

		TryBlock: 
		while (true)
		{
			try
			{
				// start the transaction
				beginWork(ps, operationString, participant.getRelationshipDefinition());

				// get participants to mutex
				if (participant._getData() == null && mutexParticipantLocally)
				{
					instancesToLock = retrieveParticipants(participant.getRelationshipDefinition(),
						participant.getRole(), participant.getInstanceId(),
						ps, synchronizingPS);
				}
				else
				{
					instancesToLock = new Participant[1];
					instancesToLock[0] = participant;
				}
				// and lock them
				incrementUseCountAndLock(instancesToLock);
				isLocked = true;
				//write a trace if flow trace level is 2 or higher
				if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
					CxContext.trace.write(participant.getBusinessObjectName(), 0, 
						"Relationship Services", "" + " Performing Relationship operation " + method + 
						"on " + participant.getRelationshipDefinition() + " Participant " + 
						participant.getRole() + " Object with keys " + participant.getAttrValues());

				//Perform the business logic and do the database transactions
				CxContext.startTimeStamping(participant.getRelationshipDefinition(), "RelationshipDatabaseAcessTime", true, 1);

				outputData = doDbWork(participant, method, ps);

				CxContext.finishTimeStamping(participant.getRelationshipDefinition(), "RelationshipDatabaseAcessTime", true, 1);

				// commit the transaction
				commit(ps, operationString, participant.getRelationshipDefinition());

				//Unlock the changes
				unLockAndDecrementUseCount(instancesToLock);
				isLocked = false;

				//write trace
				if (CxContext.trace.getFlowTraceLevelFromCurrentThread() >= 2)
					CxContext.trace.write(participant.getBusinessObjectName(), 0, 
						"Relationship Services", "" + " Successfully performed Relationship operation " + 
						method + " on " + participant.getRelationshipDefinition() + " Participant " + 
						participant.getRole() + " Object with keys " + participant.getAttrValues());

				return outputData;
			}
			catch (EventSequencingException ese)
			{
				throw new RelationshipRuntimeException(ese.getExceptionObject());
			}

			catch (RelationshipRuntimeException rrte)
			{
				PersistentSessionException pse = rrte.getPersistentSessionExceptionObject();
				// The locks are released and the transaction rolled back before any retry, so each
				// attempt starts with a fresh beginWork and relocks from scratch.
				isLocked = false;
				unLockAndDecrementUseCount(instancesToLock);
				try
				{
					ps.rollback();
				}

				catch (Throwable t)
				{
					//throw the original exception if rollback fails
					throw rrte;
				}
				// Only a deadlock reported by the session exception carried inside rrte leads to a
				// retry; every other RelationshipRuntimeException is rethrown at once. Retries
				// stop when counter reaches retryCount, and a retryCount of 0 disables them. With
				// retryCount 3, the operation runs at most 4 times.
				if (pse != null && pse.isThisADeadlockException())
				{
					if (counter == retryCount || retryCount == 0)
					{
						CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 7, rrte.getMessage()));

						throw rrte;
					}
					++counter;

					// This is a random back-off in whole seconds from 0 up to retryInterval - 1,
					// so colliding threads are unlikely to retry in step. With an interval of 5,
					// the sleep is 0 to 4 seconds. Random.nextInt needs retryInterval to be
					// positive.
					int sleepTime = randomNumberGenerator.nextInt(retryInterval);

					CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, rrte.getMessage()));

					try
					{
						Thread.currentThread();
						Thread.sleep(sleepTime * 1000);
					}
					catch (InterruptedException ie)
					{
					}
					if (counter <= retryCount)
					{
						continue TryBlock;
					}
				}
				else
				{
					throw rrte;
				}

			}
			return outputData;
		}
	}

	/*
	 * This method does the actual database transaction for the associated
	 * participant.
	 */
	private static CxVector doDbWork(Participant participant,
		int method, PersistentSession ps)
		throws RelationshipRuntimeException
	{
		ReposRelnRole roleDescriptor = participant.getRoleDescriptor();

		String accessor=ReposRelnRole.getAccessorName(method, roleDescriptor);

		Object data = participant._getData();

		CxVector inputData;

		try
		{
			inputData = roleDescriptor.getRuntimeStoredProcedureInputVector(data, participant, method);
		}

		catch (RepositoryException re)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26203, 6,
				accessor, participant.getRelationshipDefinition(), re.getMessage()));
		}

		CxVector outputData;

		try
		{
			outputData = roleDescriptor.getOutputVector();
		}
		catch (Exception e)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26204, 6,
				accessor, participant.getRelationshipDefinition(), e.getMessage()));
		}

		try
		{
			ps.doService(accessor, inputData, outputData, (CxVector)null);
		}

		catch (PersistentSessionException pse)
		{
			// Only this wrap passes pse along. The retry loop in doDbOperationWithRetry reads the
			// session exception back from the thrown exception to detect a deadlock, so a failure
			// raised anywhere else here is never retried.
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(26205, 6,
				accessor, participant.getRelationshipDefinition(), pse.getMessage()), pse);
		}

		// check the output for errors
		performErrorChecking(participant, outputData, method);
		return outputData;
	}

	/**
	 * An instanceId of -1 selects 21. Any other value, including 0, selects 20.
	 */
	private static int determineAddOperation(int instanceId)
	{
		int operation;

		if( instanceId == -1 )
		{
			operation = 21;
		}
		else
		{
			operation = 20;
		}
		return operation;
	}

	/**
	 * An instanceId of -1 gives 30 or 35 whatever the data. Otherwise null data gives 31 or 36 and
	 * non-null data gives 32 or 37. The lower code of each pair is the hard delete.
	 */
	private static int determineDeleteOperation(int instanceId, Object data, 
			boolean isHardDelete)
	{
		int operation;

		if (instanceId == -1)
		{
			if (isHardDelete)
			{
				operation = 30;
			}
			else
			{
				// soft delete
				operation = 35;
			}
		}
		else
		{
			if(data == null)
			{
				if (isHardDelete)
				{
					operation = 31;
				}
				else
				{
					// soft delete
					operation = 36;
				}
			}
			else
			{
				if (isHardDelete)
				{
					operation = 32;
				}
				else
				{
					// soft delete
					operation = 37;
				}
			}
		}
		return operation;
	}

	/**
	 * An instanceId of -1 gives 40. Otherwise null data gives 41 and non-null data gives 42.
	 */
	private static int determineUpdateOperation(int instanceId, Object data)
	{
		int operation;
		if (instanceId == -1)
		{

			operation = 40;
		}
		else
		{
			if(data == null)
			{//No data.Update state values
				operation = 41;
			}
			else
			{
				operation = 42;
			}
		}
		return operation;
	}

	/**
	 * A null timestamp gives null. Otherwise the nanos field, cut to whole milliseconds, is added
	 * to getTime(). For example, nanos of 123,456,789 adds 123.
	 */
	private static Date Timestamp2Date(Timestamp tStamp)
	{
		if (tStamp == null)
			return (Date)null;
		long milSeconds;
		milSeconds = tStamp.getTime();
		int nanos = tStamp.getNanos();
		milSeconds += (long)(nanos/1000000);
		Date dateValue = new Date(milSeconds);

		return dateValue;

	} 
	/**
	 * maps a row vector in result set to a participant 
	 * @param rowVector the vector of values of row in result
	 * @param relationshipDefinition the relationship Definition
	 * @param roleDescriptor the role Defintion
	 * @param instanceId the instance id, or -1 to read it from the row
	 * @return Participant the participant built out of the row vector
	 */
	private static Participant mapRowVectorToParticipant(
		CxVector rowVector, 
		ReposRelnDefinition relationshipDefinition, 
		ReposRelnRole roleDescriptor,
		int instanceId)
		throws RelationshipRuntimeException
	{
		int elementIndex=0;
		Date logicalStateTimeStatmp;
		Date updtTimeStatmp;
		Date crtTimeStatmp;
		Participant participant;

		int status;
		int logicalState;

		try
		{
			// row string Format : INSTANCE_ID ENTITY_STATUS LOGICAL_STATE STATE_TIMESTAMP MODIFICATION_DATE CREATION_DATE ATTR1... ATTRn
			if (instanceId == -1)   //not passed in; get from result set
			{
				Integer Intg;
				Intg = (Integer)rowVector.elementAt(elementIndex++);
				instanceId = Intg.intValue();
			}

			// status
			Integer iStatus = (Integer)rowVector.elementAt(elementIndex++);
			status = iStatus.intValue();

			// logical state
			Integer logicalStateInt = (Integer)(rowVector.elementAt(elementIndex++));
			logicalState = logicalStateInt.intValue();

			//getting them as java.sql.Timestamp
			logicalStateTimeStatmp = Timestamp2Date((Timestamp)(rowVector.elementAt(elementIndex++)));

			updtTimeStatmp = Timestamp2Date((Timestamp)(rowVector.elementAt(elementIndex++)));

			crtTimeStatmp = Timestamp2Date((Timestamp)(rowVector.elementAt(elementIndex++)));
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(
				2001, 6, relationshipDefinition.getEntityName()));
		}

		if (!roleDescriptor.isSimpleDataType())
		{
			ReposRelnRoleBOAttr[] orderedAttrList = roleDescriptor.getOrderedAttrList();

			// check len of orderedattrlist same as remaining elts on row
			if (orderedAttrList.length != (rowVector.size() - elementIndex))
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(
					26216, 6, relationshipDefinition.getEntityName()));
			}
			BusObj busObj;
			try
			{
				busObj = new BusObj(roleDescriptor.getBusObjDefName());
			}
			catch (CollaborationException ce)
			{
				throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(
					26217, 6, 
					relationshipDefinition.getEntityName(), ce.getMessage()));
			}

			boolean allKeyAttrNull = true;

			ReposRelnRoleBOAttr currentAttr;
			for (int i=0; elementIndex<rowVector.size(); ++i, ++elementIndex)
			{
				currentAttr = orderedAttrList[i];
				Object currentColumnValue = rowVector.elementAt(elementIndex);
				// A null column leaves the attribute unset on the new BusObj.
				if (currentColumnValue != null)
				{
					try
					{
						busObj._setAttributeWithCreate(currentAttr.getEntityName(), currentColumnValue);

						if (currentAttr.getIsKey())
						{
							allKeyAttrNull = false;
						}
					}
					catch (InterchangeExceptions ie)
					{
						throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(
							26217, 6, relationshipDefinition.getEntityName(), ie.getMessage()));
					}
				}
			}

			// participant with BO as data
			participant = new Participant(
				relationshipDefinition.getEntityName(),
				roleDescriptor.getEntityName(), 
				instanceId, 
				status, 
				logicalState, 
				logicalStateTimeStatmp,
				updtTimeStatmp,
				crtTimeStatmp,
				busObj);

			if (allKeyAttrNull)
			{
				participant.setEmptyParticipantFlag();
			}
		}

		else
		{
			Object currentColumnValue = rowVector.elementAt(elementIndex);
			String dataString;

			if (currentColumnValue != null)
			{
				dataString = currentColumnValue.toString();
			}
			else
			{
				dataString = (String)null;
			}

			// participant with GENERIC as data
			participant = new Participant(
				relationshipDefinition.getEntityName(),
				roleDescriptor.getEntityName(), 
				instanceId, 
				status, 
				logicalState, 
				logicalStateTimeStatmp,
				updtTimeStatmp,
				crtTimeStatmp,
				dataString);
			if (dataString == null) 
			{
				participant.setEmptyParticipantFlag();
			}
		}

		return participant;
	}

	/**
	 * maps a row vector in result set to a participant 
	 * @param rowVector the vector of values of row in result
	 * @param relationshipDefinition the relationship Definition
	 * @param roleDescriptor the role Defintion
	 * @return Participant the participant built out of the row vector
	 */
	private static Participant mapRowVectorToParticipant(
		CxVector rowVector, 
		ReposRelnDefinition relationshipDefinition, 
		ReposRelnRole roleDescriptor)
		throws RelationshipRuntimeException
	{
		int elementIndex=0;
		Participant participant;

		int status;
		int instanceId;
		int logicalState;
		Date modifiedDate;

		try
		{
			// row string Format : INSTANCE_ID ENTITY_STATUS LOGICAL_STATE MODIFICATION_DATE ATTR1... ATTRn
			// instance id
			Integer Intg = (Integer)rowVector.elementAt(elementIndex++);
			instanceId = Intg.intValue();

			// status
			Integer iStatus = (Integer)rowVector.elementAt(elementIndex++);
			status = iStatus.intValue();

			// logical state
			Integer logicalStateInt = (Integer)(rowVector.elementAt(elementIndex++));
			logicalState = logicalStateInt.intValue();

			//modification stamp, getting as java.sql.Timestamp
			modifiedDate = Timestamp2Date((Timestamp)(rowVector.elementAt(elementIndex++)));
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(
				2001, 6, relationshipDefinition.getEntityName()));
		}

		if (!roleDescriptor.isSimpleDataType())
		{
			ReposRelnRoleBOAttr[] orderedAttrList = roleDescriptor.getOrderedAttrList();

			// check len of orderedattrlist same as remaining elts on row
			if (orderedAttrList.length != (rowVector.size() - elementIndex))
			{
				throw new RelationshipRuntimeGeneralDBAccessException(CxContext.msgs.generateMsg(
					26216, 6, relationshipDefinition.getEntityName()));
			}
			BusObj busObj;
			try
			{
				busObj = new BusObj(roleDescriptor.getBusObjDefName());
			}
			catch (CollaborationException ce)
			{
				throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(
					26217, 6, 
					relationshipDefinition.getEntityName(), ce.getMessage()));
			}

			boolean allKeyAttrNull = true;

			ReposRelnRoleBOAttr currentAttr;
			for (int i=0; elementIndex<rowVector.size(); ++i, ++elementIndex)
			{
				currentAttr = orderedAttrList[i];
				Object currentColumnValue = rowVector.elementAt(elementIndex);
				if (currentColumnValue != null)
				{
					try
					{
						busObj._setAttributeWithCreate(currentAttr.getEntityName(), currentColumnValue);

						if (currentAttr.getIsKey())
						{
							allKeyAttrNull = false;
						}
					}
					catch (InterchangeExceptions ie)
					{
						throw new RelationshipRuntimeMetaDataErrorException(CxContext.msgs.generateMsg(
							26217, 6, relationshipDefinition.getEntityName(), ie.getMessage()));
					}
				}
			}

			// participant with BO as data
			participant = new Participant(
				relationshipDefinition.getEntityName(),
				roleDescriptor.getEntityName(), 
				instanceId, 
				status, 
				logicalState, 
				modifiedDate,
				busObj);

			if (allKeyAttrNull)
			{
				participant.setEmptyParticipantFlag();
			}

		}
		else
		{
			Object currentColumnValue = rowVector.elementAt(elementIndex);
			String dataString;

			if (currentColumnValue != null)
			{
				dataString = currentColumnValue.toString();
			}
			else
			{
				dataString = (String)null;
			}

			// participant with GENERIC as data
			participant = new Participant(
				relationshipDefinition.getEntityName(),
				roleDescriptor.getEntityName(), 
				instanceId, 
				status, 
				logicalState, 
				modifiedDate,
				dataString);
			if (dataString == null) 
			{
				participant.setEmptyParticipantFlag();
			}
		}

		return participant;
	}


}
