/*
 * Drives a saga-style transaction through a TransactionContext for tests and checks the outcome.
 * The call order is beginSaga, then for each step getTransactionObject, compStateFetchNeeded,
 * startStep, getNextSequenceNumber, saveAllObjects and endStep, and finally commitAsyncTran. The
 * transaction state is checked between these calls. A caller can request a rollback at one of five
 * points. The code then snapshots the compensation objects from the repository, rolls back, and
 * throws TransactionServiceTestRollbackException carrying that snapshot. verifyRollbackWork
 * compares the snapshot with what the TransactionClientStub recorded as submitted, and
 * verifyRepositoryCleared requires the three persistent object tables to be empty.
 */
package Zenlalor.transactionservices;

import PrineVel.BusinessObject;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.TransactionBusinessObject;

import Server.TransactionServices.TransactionClient;
import Server.TransactionServices.TransactionContext;
import Server.TransactionServices.TransactionState;
import Server.TransactionServices.TransactionStep;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

/**
 * Stateless holder of static helpers; every call takes the collaboration and transaction names it
 * works on, and the persistent tables it reads are keyed by those names.
 */
public class TransactionServiceTestUtility 
{

	public static final String copyrights1 = "Licensed Material - Property of Example Vendor - Adapters";
	public static final String copyrights = "Licensed Material - Property of Example Vendor - Servers";
    /**
     * Spec name and verb given to every randomly generated business object in the scenario.
     */
    public static final String DEFAULT_SPEC = "Address";
    public static final String DEFAULT_VERB = "Create";
	public static final String DEFAULT_COMPENSATION_CONNECTOR_NAME = "CompensationConnector";
	public static final String DEFAULT_ACTION_CONNECTOR_NAME = "ActionConnector";
	public static final String COLON_SPACE = ": ";
	/**
	 * Failure message prefixes; each throw site appends its own location number, so
	 * TRAN_STATE_CHECK_FAIL plus "3" identifies the check after saveAllObjects, and "5" the check
	 * right after beginSaga.
	 */
	public static final String STEP_INFO_FAIL = "Repository step information verification failed, location: ";
	public static final String REPOS_NOT_CLEARED = "Repository not cleared, location: ";
	public static final String PERSISTENT_SERVICE_FAILURE = "Persistent service failure encountered, location:  ";
	public static final String FAILED_OBJECT_GENERATION = "Failure during object generation, location: ";
	public static final String TX_OBJECT_VERIFICATION_FAILED = "Transactional object verification failed, location: ";
	public static final String TRAN_STATE_CHECK_FAIL = "Transactional state verification failed, location: ";
     public static final String FAILED_GETTING_PERSISTENT_SESSION ="Failure trying to acquire persistent session. ";

    
	//Constants for supporting injection of rollbacks
	public static final int NO_ROLLBACK = 0;
	/**
	 * Rollback points, numbered in the order they occur in a saga. Points 1 and 5 are tested in
	 * performTransactionScenario. Points 2 to 4 are tested inside doTransactionStep, and only on
	 * the last step.
	 */
	public static final int ROLLBACK_BEFORE_TRANSTEP = 1;
	public static final int ROLLBACK_BEFORE_SEQNO_UPDATE = 2;
	public static final int ROLLBACK_BEFORE_OBJECT_SAVE= 3;
	public static final int ROLLBACK_BEFORE_END_STEP = 4;
	public static final int ROLLBACK_BEFORE_COMMIT_SAGA = 5;
	/**
	 * Display texts returned by rollbackPointString for the matching codes.
	 */
	public static final String NO_ROLLBACK_STRING = "NO ROLLBACK";
	public static final String ROLLBACK_BEFORE_TRANSTEP_STRING = "ROLLBACK BEFORE TRANSACTION STEP";
	public static final String ROLLBACK_BEFORE_SEQNO_UPDATE_STRING = "ROLLBACK BEFORE SEQUENCE NUMBER UPDATE";
	public static final String ROLLBACK_BEFORE_OBJECT_SAVE_STRING = "ROLLBACK BEFORE STEP DATA SAVED";
	public static final String ROLLBACK_BEFORE_END_STEP_STRING = "ROLLBACK BEFORE END OF STEP CALL";
	public static final String ROLLBACK_BEFORE_COMMIT_SAGA_STRING = "ROLLBACK BEFORE SAGA COMMITTED";

	/**
	 * The scenario expects a context from here to report the given names and zero total steps
	 * before any step runs.
	 */
	public static TransactionContext beginSaga(String transactionName,
										String collaborationName,
										TransactionClient tranClient,
										int isolationLevel) throws Exception
	{
		return new TransactionContext(transactionName, collaborationName, tranClient, isolationLevel);
	}

	/**
	 * Runs one step and asserts the transaction state around each call. totalSteps must stay at
	 * currentStepNumber until endStep and be currentStepNumber+1 afterwards. The three mid-step
	 * rollback points fire only when currentStepNumber >= maxStepNumber-1, which is the last step.
	 * For example, with maxStepNumber 3, steps 0 and 1 finish normally and the injection happens
	 * during step 2.
	 */
	public static void doTransactionStep(String collaborationName,
										 String tranName, 
										 TransactionClient tranClient, 
										 int isolationLevel, 
										 TransactionContext xactHdl,
										 TransactionStepMetaData stepData,
										 int rollbackPoint,
										 int currentStepNumber,
										 int maxStepNumber) throws Exception
	{
		//Verify that the transaction state is as expected
		if (!checkTransactionState(xactHdl, collaborationName, tranName,currentStepNumber)) 
		{
			throw new TransactionUtilityException(TRAN_STATE_CHECK_FAIL+Integer.toString(1));		
		}

		xactHdl.startStep();

		//Rollback at this point leaves the step in a partially started state
		if(rollbackPoint==ROLLBACK_BEFORE_SEQNO_UPDATE && currentStepNumber>=(maxStepNumber-1))
		{
	   		Vector compensationBusinessObjects = new Vector();
	   		Vector compensationStateBusinessObjects = new Vector();
	   		Vector actionStateBusinessObjects = new Vector();

	  		retrieveStepMetaData(collaborationName, 
								 tranName, 
								 compensationBusinessObjects,
							 	 compensationStateBusinessObjects,
							 	 actionStateBusinessObjects);
			xactHdl.rollback();
			throw new TransactionServiceTestRollbackException(collaborationName,
												 tranName, 
												 tranClient, 
												 isolationLevel,
												 compensationBusinessObjects,
												 rollbackPoint);
		}

		// This number is handed to saveAllObjects below. verifyStepInformation later requires a
		// step's sequence number to equal its zero-based step index.
		int sequenceNumber=xactHdl.getNextSequenceNumber();

		//Rollback at this point leaves the step in a sequence number updated but data unsaved state
		if(rollbackPoint==ROLLBACK_BEFORE_OBJECT_SAVE && currentStepNumber>=(maxStepNumber-1))
		{
	   		Vector compensationBusinessObjects = new Vector();
	   		Vector compensationStateBusinessObjects = new Vector();
	   		Vector actionStateBusinessObjects = new Vector();

	  		retrieveStepMetaData(collaborationName, 
								 tranName, 
								 compensationBusinessObjects,
							 	 compensationStateBusinessObjects,
							 	 actionStateBusinessObjects);
			xactHdl.rollback();
			throw new TransactionServiceTestRollbackException(collaborationName,
												 tranName, 
												 tranClient, 
												 isolationLevel,
												 compensationBusinessObjects,
												 rollbackPoint);
		}
		// Location 2: fetching a sequence number must not change the step count.
		if (!checkTransactionState(xactHdl, collaborationName, tranName,currentStepNumber)) 
		{
			throw new TransactionUtilityException(TRAN_STATE_CHECK_FAIL+Integer.toString(2));		
		}

		// The argument order here is compensation object, action state, compensation state, action
		// connector, compensation connector. It differs from the TransactionStepMetaData
		// constructor order used elsewhere.
		xactHdl.saveAllObjects(
			 				   stepData.compensationBusinessObject,
							   stepData.actionStateBusinessObject,
							   stepData.compensationStateBusinessObject,
							   stepData.actionConnectorName,
							   stepData.compensationConnectorName,
							   sequenceNumber);
		if (!checkTransactionState(xactHdl, collaborationName, tranName,currentStepNumber)) 
		{
			throw new TransactionUtilityException(TRAN_STATE_CHECK_FAIL+Integer.toString(3));		
		}

		// The only rollback point where this step's objects are already saved but the step is
		// unfinished. rollbackInTranStep makes verifyRollbackWork expect one fewer submitted
		// compensation object than this snapshot holds.
		if(rollbackPoint==ROLLBACK_BEFORE_END_STEP && currentStepNumber>=(maxStepNumber-1))
		{
	   		Vector compensationBusinessObjects = new Vector();
	   		Vector compensationStateBusinessObjects = new Vector();
	   		Vector actionStateBusinessObjects = new Vector();

	  		retrieveStepMetaData(collaborationName, 
								 tranName, 
								 compensationBusinessObjects,
							 	 compensationStateBusinessObjects,
							 	 actionStateBusinessObjects);
			xactHdl.rollback();
			throw new TransactionServiceTestRollbackException(collaborationName,
												 tranName, 
												 tranClient, 
												 isolationLevel,
												 compensationBusinessObjects,
												 rollbackPoint);
		}

		// Closing the step is what advances totalSteps; location 4 checks the count is now
		// currentStepNumber+1.
		xactHdl.endStep();
		if (!checkTransactionState(xactHdl, collaborationName, tranName,currentStepNumber+1)) 
		{
			throw new TransactionUtilityException(TRAN_STATE_CHECK_FAIL+Integer.toString(4));		
		}
	}

	public static void commitSaga(TransactionContext xactHdl) throws Exception
	{
		xactHdl.commitAsyncTran();
	}

	/**
	 * Convenience overload that runs the full scenario with NO_ROLLBACK.
	 */
	public static void performTransactionScenario(String collaborationName,
										String tranName, 
										TransactionClient tranClient, 
										int isolationLevel,
										int numSteps,
										boolean randomizeObjects) throws Exception
	{
		performTransactionScenario(collaborationName,
								   tranName,
								   tranClient,
								   isolationLevel,
								   numSteps,
								   randomizeObjects,
								   NO_ROLLBACK);
	}

	/**
	 * Runs numSteps steps in one saga, verifies each, then commits and requires the repository to
	 * be empty. An injected rollback ends the call with TransactionServiceTestRollbackException
	 * instead. With isolation level 0 no context is created. The call returns at once, or, if a
	 * rollback point was requested, throws the exception with the current repository contents and
	 * no rollback call.
	 */
	public static void performTransactionScenario(String collaborationName,
										String tranName, 
										TransactionClient tranClient, 
										int isolationLevel,
										int numSteps,
										boolean randomizeObjects,
										int rollbackPoint) throws Exception
	{

		TransactionContext xactHdl=null;
		int currentStepNumber = 0;
		// One generator is shared by every object created in this scenario.
		Random rand = new Random();

		if (isolationLevel == 0)
		{
			//No saga is started without isolation
			if(rollbackPoint!=NO_ROLLBACK)
			{
	   			Vector compensationBusinessObjects = new Vector();
   		 		Vector compensationStateBusinessObjects = new Vector();
   		 		Vector actionStateBusinessObjects = new Vector();

   		 		retrieveStepMetaData(collaborationName,
								 	 tranName, 
									 compensationBusinessObjects,
								 	 compensationStateBusinessObjects,
								 	 actionStateBusinessObjects);
				throw new TransactionServiceTestRollbackException(collaborationName,
												 tranName, 
												 tranClient, 
												 isolationLevel,
												 compensationBusinessObjects,
												 rollbackPoint);
			}
			return;
		}
		else
		{
			//Get a handle to transaction context
			xactHdl = beginSaga(tranName,
								collaborationName,
								tranClient, 
								isolationLevel);
				
				// Location 5: a fresh saga must report zero steps.
				if (!checkTransactionState(xactHdl, collaborationName, tranName,0)) 
				{
					throw new TransactionUtilityException(TRAN_STATE_CHECK_FAIL+Integer.toString(5));		
				}

			//Generate random business objects to manipulate in transaction
			BusinessObject compBO = randomBusinessObject(rand, DEFAULT_SPEC, DEFAULT_VERB); 
			// The compensation state object is the same instance as the compensation object. The
			// state lookup in verifyStepInformation therefore searches by the compensation
			// object's keys.
			BusinessObject compStateBO = compBO; 
			BusinessObject actionStateBO = randomBusinessObject(rand, DEFAULT_SPEC, DEFAULT_VERB); 

			TransactionStepMetaData currentStepMetaData = 
				new TransactionStepMetaData(compBO,
									compStateBO,
									DEFAULT_COMPENSATION_CONNECTOR_NAME,
									actionStateBO,
									DEFAULT_ACTION_CONNECTOR_NAME);

			// A separate metadata instance holding the same objects, so nulling the state object
			// of currentStepMetaData below leaves the baseline used for verification intact.
			TransactionStepMetaData baselineMetaData = 
				new TransactionStepMetaData(compBO,
								compStateBO,
								DEFAULT_COMPENSATION_CONNECTOR_NAME,
								actionStateBO,
								DEFAULT_ACTION_CONNECTOR_NAME);

			// Rolls back after the saga starts but before any step, so the snapshot is taken with
			// no steps done.
			if(rollbackPoint == ROLLBACK_BEFORE_TRANSTEP)
			{
		   		Vector compensationBusinessObjects = new Vector();
		   		Vector compensationStateBusinessObjects = new Vector();
		   		Vector actionStateBusinessObjects = new Vector();

		  		retrieveStepMetaData(collaborationName, 
									 tranName,
									 compensationBusinessObjects,
								 	 compensationStateBusinessObjects,
								 	 actionStateBusinessObjects);
				xactHdl.rollback();
				throw new TransactionServiceTestRollbackException(collaborationName,
												 tranName, 
												 tranClient, 
												 isolationLevel,
												 compensationBusinessObjects,
												 rollbackPoint);
			}

			while (currentStepNumber < numSteps) //while more steps to process...
			{
				//Get a reference to the transactional business object to be operated on in the transaction
				BusinessObject transactionalObject = xactHdl.getTransactionObject(currentStepMetaData.actionStateBusinessObject,
														currentStepMetaData.actionConnectorName);

				//Check whether the returned object is transactional as expected for this isolation level and step
				if (!verifyTransactionalObject(transactionalObject, 
											   isolationLevel, 
											   randomizeObjects, 
											   currentStepNumber)) 
				{
					throw new TransactionUtilityException(TX_OBJECT_VERIFICATION_FAILED+Integer.toString(1));
				}

				//See if the compensation state business object is needed for this transaction step
				if (!xactHdl.compStateFetchNeeded(currentStepMetaData.compensationBusinessObject,
									 currentStepMetaData.compensationConnectorName,
									 currentStepMetaData.actionStateBusinessObject,
									 currentStepMetaData.actionConnectorName))
				{
					currentStepMetaData.compensationStateBusinessObject = null;
				}

				//Attempt to update objects in the transaction.
				doTransactionStep(collaborationName, 
								  tranName, 
								  tranClient, 
								  isolationLevel, 
								  xactHdl, 
								  currentStepMetaData,
								  rollbackPoint,
								  currentStepNumber,
								  numSteps);

				//Make sure sequence numbers, step count, step data are all as expected
				verifyStepInformation(xactHdl, 
									  collaborationName, 
									  tranName, 
									  currentStepNumber, 
									  baselineMetaData,
									  isolationLevel);

				//Should be ready to perform the next step
				if (!checkTransactionState(xactHdl, collaborationName, tranName,currentStepNumber+1)) 
				{
					throw new TransactionUtilityException(TRAN_STATE_CHECK_FAIL+Integer.toString(6));		
				}

				//Update state vars based on whether we are randomizing objects
				currentStepNumber++;		
				// With randomization each step gets new objects; without it the same objects are
				// reused every step. At isolation 2 and above, that reuse is what makes later
				// steps expect a TransactionBusinessObject.
				if (randomizeObjects)
				{
					compBO = randomBusinessObject(rand, DEFAULT_SPEC, DEFAULT_VERB); 
					compStateBO = compBO; 
					actionStateBO = randomBusinessObject(rand, DEFAULT_SPEC, DEFAULT_VERB); 

					currentStepMetaData = 
						new TransactionStepMetaData(compBO,
											compStateBO,
											DEFAULT_COMPENSATION_CONNECTOR_NAME,
											actionStateBO,
											DEFAULT_ACTION_CONNECTOR_NAME);

					baselineMetaData = 
						new TransactionStepMetaData(compBO,
										compStateBO,
										DEFAULT_COMPENSATION_CONNECTOR_NAME,
										actionStateBO,
										DEFAULT_ACTION_CONNECTOR_NAME);
				}
			}
		}
		// Reached only with a context, since isolation 0 returned earlier. The snapshot here
		// covers all numSteps completed steps.
		if(rollbackPoint == ROLLBACK_BEFORE_COMMIT_SAGA)
		{
	   		Vector compensationBusinessObjects = new Vector();
	   		Vector compensationStateBusinessObjects = new Vector();
	   		Vector actionStateBusinessObjects = new Vector();

	  		retrieveStepMetaData(collaborationName, 
								 tranName,
								 compensationBusinessObjects,
							 	 compensationStateBusinessObjects,
							 	 actionStateBusinessObjects);
			xactHdl.rollback();
			throw new TransactionServiceTestRollbackException(collaborationName,
												 tranName, 
												 tranClient, 
												 isolationLevel,
												 compensationBusinessObjects,
												 rollbackPoint);
		}
		// After commit every stored step object for this collaboration and transaction must be
		// gone (location 1).
		commitSaga(xactHdl);

		if(!verifyRepositoryCleared(collaborationName, tranName))
		{
			throw new TransactionUtilityException(REPOS_NOT_CLEARED+Integer.toString(1));
		}

		return;
	}

	/**
	 * Maps a rollback code to its display text. NO_ROLLBACK and any unknown code both map to
	 * NO_ROLLBACK_STRING.
	 */
	public static String rollbackPointString(int rollbackPoint)
	{
		String rollbackString;

		switch (rollbackPoint) {
           		case ROLLBACK_BEFORE_TRANSTEP: 
					rollbackString = ROLLBACK_BEFORE_TRANSTEP_STRING; 
					break;
           		case ROLLBACK_BEFORE_SEQNO_UPDATE: 
					rollbackString = ROLLBACK_BEFORE_SEQNO_UPDATE_STRING;
					break;
           		case ROLLBACK_BEFORE_OBJECT_SAVE: 
					rollbackString = ROLLBACK_BEFORE_OBJECT_SAVE_STRING;
					break;
           		case ROLLBACK_BEFORE_END_STEP: 
					rollbackString = ROLLBACK_BEFORE_END_STEP_STRING;
					break;
           		case ROLLBACK_BEFORE_COMMIT_SAGA: 
					rollbackString = ROLLBACK_BEFORE_COMMIT_SAGA_STRING;
					break;
           		default: 
					rollbackString = NO_ROLLBACK_STRING;
					break;
		}
		
		return rollbackString;
	}

	/**
	 * Deletes all stored objects for the collaboration and transaction from the three tables in
	 * one unit of work. These are the same tables retrieveStepMetaData reads. It gives a test a
	 * clean repository. On failure it rolls back any open work, releases the session and throws
	 * with the original exception text.
	 */
	public static void clearTranInfo(String collaborationName, String transactionName) throws TransactionUtilityException
	{
		PersistentBusinessObject 	compHelper;
		PersistentBusinessObject	compStateHelper;
		PersistentBusinessObject	actStateHelper;
	 	PersistentSession			persistentSession;

		compHelper				= new PersistentBusinessObject("CxCompBusObjs");
		compStateHelper			= new PersistentBusinessObject("CxCStateBusObjs");
		actStateHelper			= new PersistentBusinessObject("CxAStateBusObjs");

		try
		{
			// Failure to get a session is reported separately, before any work begins.
			persistentSession =	EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_BUSOBJS);
		} 
		catch (Exception e)
		{		
			throw new TransactionUtilityException(FAILED_GETTING_PERSISTENT_SESSION+COLON_SPACE+e.toString());
		}  
		
		try 
		{		
			persistentSession.beginWork();
			//Make sure we don't have any transaction data left
			compHelper.deleteAllCollabsBusObjs(persistentSession, transactionName , collaborationName );
			actStateHelper.deleteAllCollabsBusObjs(persistentSession, transactionName , collaborationName );
			compStateHelper.deleteAllCollabsBusObjs(persistentSession, transactionName , collaborationName );

			persistentSession.commit();
			persistentSession.release();
		}
		catch (Exception e) 
		{
			try 
			{
				// Rollback is only attempted while work is still open, for example when a delete
				// threw before commit.
				if(persistentSession.inTransaction())
				{
					persistentSession.rollback();
				}
				persistentSession.release();
				throw new TransactionUtilityException(PERSISTENT_SERVICE_FAILURE+"1"+COLON_SPACE+e.toString());
			} 
			catch (PersistentSessionException pe) 
			{	
				persistentSession.release();
				throw new TransactionUtilityException(PERSISTENT_SERVICE_FAILURE+"1"+COLON_SPACE+e.toString());	
			}
		}
	}

	/**
	 * Below isolation 2 the object must not be a TransactionBusinessObject. At 2 or above it must
	 * be one only for steps after the first when objects are not randomized; otherwise it must not
	 * be. For example, at isolation 2 without randomization, step 0 expects a plain object and
	 * step 1 expects a TransactionBusinessObject.
	 */
	private static boolean verifyTransactionalObject(BusinessObject transactionalObject,
										int isolationLevel,
										boolean objectsRandomized,
										int currentStepNumber) throws TransactionUtilityException
	{
		if(isolationLevel < 2)
		{
			if(transactionalObject instanceof TransactionBusinessObject)
			{
				return false;
			}
		}
		else
		{
			if (isolationLevel > 1)
			{
				if(currentStepNumber > 0 && !objectsRandomized)
				{
					return (transactionalObject instanceof TransactionBusinessObject);
				}
				else
				{
					return !(transactionalObject instanceof TransactionBusinessObject);
				}
			}
			return !(transactionalObject instanceof TransactionBusinessObject);
		}
		return true;
	}

	/**
	 * True only when all three tables hold no objects for this collaboration and transaction.
	 */
	public static boolean verifyRepositoryCleared(String collaborationName, String tranName) throws TransactionUtilityException
	{
   		Vector compensationBusinessObjects = new Vector();
   		Vector compensationStateBusinessObjects = new Vector();
   		Vector actionStateBusinessObjects = new Vector();

   		retrieveStepMetaData(collaborationName, tranName ,compensationBusinessObjects,
							 compensationStateBusinessObjects, actionStateBusinessObjects);
		if ((compensationBusinessObjects.size() == 0) && 
			(compensationStateBusinessObjects.size() == 0) &&
			(actionStateBusinessObjects.size() == 0))
		{
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds the current step's data from the repository. The compensation object is taken at
	 * index currentStepNumber, and the state objects are found by key match. This data is compared
	 * with the baseline under per-isolation rules. The context must then report
	 * currentStepNumber+1 steps, and the step at that position must carry the right names,
	 * sequence number and compensation connector.
	 */
	private static void verifyStepInformation(TransactionContext xactHdl, 
										  String collaborationName, 
										  String transactionName, 
										  int currentStepNumber, 
										  TransactionStepMetaData baseLine,
										  int isolationLevel) throws Exception
	{
		TransactionStepMetaData actualData = 
			new TransactionStepMetaData(null, null, null, null, null);

		PersistentBusinessObject CompPBO;

   		Vector compensationBusinessObjects = new Vector();
   		Vector compensationStateBusinessObjects = new Vector();
   		Vector actionStateBusinessObjects = new Vector();

   		retrieveStepMetaData(collaborationName, transactionName, compensationBusinessObjects,
							 compensationStateBusinessObjects, actionStateBusinessObjects);
		// If fewer compensation objects are stored than the step index, the compensation fields
		// stay null and the isolation checks below fail on them.
		if (compensationBusinessObjects.size() > currentStepNumber )
		{
			CompPBO = (PersistentBusinessObject) compensationBusinessObjects.elementAt(currentStepNumber);
			actualData.compensationBusinessObject = CompPBO.getBusinessObject();
			actualData.compensationConnectorName = CompPBO.getConnectorName();
		}

		BusObjAndConnector busObjAndConnector = 
			findStateObject(baseLine.compensationStateBusinessObject, 
							compensationStateBusinessObjects, 
							actionStateBusinessObjects);

		// The connector found with the compensation state object is discarded, so actualData
		// carries only the action state connector.
		actualData.compensationStateBusinessObject = busObjAndConnector.businessObject;

		busObjAndConnector = 
			findStateObject(baseLine.actionStateBusinessObject, 
							compensationStateBusinessObjects, 
							actionStateBusinessObjects);

		actualData.actionStateBusinessObject = busObjAndConnector.businessObject;
		actualData.actionConnectorName = busObjAndConnector.connectorName;

		// Isolation 0 expects nothing stored. Isolation 1 expects only the compensation object and
		// its connector, with no state objects. Isolation 2 and above expects every field present
		// and equal to the baseline.
		if(isolationLevel == 0)
		{
			if(!actualData.equalsNull())
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(1));
			}
		}
		else if(isolationLevel == 1)
		{
			if (actualData.compensationBusinessObject == null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(2));
			}

			if (baseLine.compensationBusinessObject == null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(3));
			}

			if (!actualData.compensationBusinessObject.equals(baseLine.compensationBusinessObject))
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(4));
			}

			if (actualData.compensationStateBusinessObject != null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(5));
			}

			if (!actualData.compensationConnectorName.equals(baseLine.compensationConnectorName))
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(6));
			}

			if (actualData.actionStateBusinessObject != null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(7));
			}

			if (actualData.actionConnectorName != null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(8));
			}
		}
		else if(isolationLevel >= 2)
		{
			if (actualData.compensationBusinessObject == null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(18));
			}

			if (actualData.compensationStateBusinessObject == null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(19));
			}

			if (actualData.compensationConnectorName == null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(20));
			}

			if (actualData.actionStateBusinessObject == null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(21));
			}

			if (actualData.actionConnectorName == null)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(22));
			}

			if (!actualData.equals(baseLine))
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(23));
			}
		}

		//Make sure the transaction step count is as expected
		if (xactHdl.getNumOfTranSteps() != currentStepNumber +1)
		{
			throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(24));
		}

		//Get an enumeration for the transaction steps
		Enumeration tranSteps = xactHdl.getTransactionSteps();
		int i = 0;
		// Skips the first currentStepNumber steps so the next element is this step. With
		// currentStepNumber 2, two are skipped and the third is examined. A list that runs out
		// gives location 29.
		while (i < currentStepNumber && tranSteps.hasMoreElements())
		{
			i++;
			tranSteps.nextElement();
		}

		if (tranSteps.hasMoreElements())
		{
			TransactionStep tranStep = (TransactionStep)tranSteps.nextElement();

			if(!tranStep.collabName.equals(collaborationName))
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(25));
			}

			if (!tranStep.name.equals(transactionName))
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(26));
			}

			if(tranStep.sequenceNumber!=currentStepNumber)
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(27));
			}

			if (!tranStep.connectorName.equals(baseLine.compensationConnectorName))
			{
				throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(28));
			}
		}
		else
		{
			throw new TransactionUtilityException(STEP_INFO_FAIL+Integer.toString(29));
		}
		return;
	}

	/**
	 * Unpacks the data carried by the rollback exception into the full check.
	 */
	public static boolean verifyRollbackWork(TransactionServiceTestRollbackException tstre) throws TransactionUtilityException
	{
		return verifyRollbackWork(tstre.collaborationName,
								  tstre.transactionName, 
								  tstre.transactionClient, 
								  tstre.isolationLevel,
								  tstre.compensationBusinessObjects,
								  tstre.rollbackPoint);
	}

	/**
	 * Requires tranClient to be a TransactionClientStub, which records submitted compensations.
	 * Isolation 0 expects none. For levels 1 to 3 the counts must match and the submissions must
	 * mirror the snapshot in reverse order. Finally the repository must be empty. Any other level
	 * returns false.
	 */
	public static boolean verifyRollbackWork(String collaborationName,
										 String transactionName, 
										 TransactionClient tranClient, 
										 int isolationLevel,
										 Vector compensationBusinessObjects,
										 int rollbackPoint) throws TransactionUtilityException
	{
		int submittedIndex = 0;
		int actualIndex = 0;
		BusObjAndConnector boac;
		BusinessObject actualBO;
		int numCompBO = 0;
		String actualConnectorName;
		BusinessObject submittedBO;
		String submittedConnectorName;

		Vector submittedCompensationObjects = 
			((TransactionClientStub)tranClient).getSubmittedCompensationObjects();

		if(isolationLevel == 0)
		{
			return submittedCompensationObjects.size() == 0;
		}
		else if (isolationLevel == 1 ||
			     isolationLevel == 2 || 
				 isolationLevel == 3)
		{
			// For the in-step rollback, the last snapshot entry belongs to the unfinished step and
			// is excluded from the count.
			if (rollbackInTranStep(rollbackPoint)) //If a partial step is backed out
			{
				numCompBO = compensationBusinessObjects.size()-1;
			}
			else //If whole transaction steps were backed out
			{
				numCompBO = compensationBusinessObjects.size();
			}	
	
			if (numCompBO != submittedCompensationObjects.size())
			{
				return false;
			}

			// Verify the business objects that were submitted in the compensation are as expected
			for (submittedIndex = 0, actualIndex = numCompBO-1; 
			 	 submittedIndex < numCompBO; 
			 	 submittedIndex++, actualIndex--)
			{
				PersistentBusinessObject pbo = 
					(PersistentBusinessObject)compensationBusinessObjects.elementAt(actualIndex);
				actualBO = pbo.getBusinessObject();
				actualConnectorName = pbo.getConnectorName();

				boac = 
					(BusObjAndConnector)submittedCompensationObjects.elementAt(submittedIndex);
				submittedBO = boac.businessObject;
				submittedConnectorName = boac.connectorName;

				// At isolation 2 or 3 each submitted object must be a TransactionBusinessObject;
				// at isolation 1 none may be.
				if(isolationLevel == 2 ||
					isolationLevel == 3)
				{
					if(!(submittedBO instanceof TransactionBusinessObject))
					{
						return false;
					}
				}
				else if(isolationLevel == 1)
				{
					if((submittedBO instanceof TransactionBusinessObject))
					{
						return false;
					}
				}
	
				if(!actualBO.equals(submittedBO) || !actualConnectorName.equals(submittedConnectorName))
				{
					return false;
				}
			}
		}
		else
		{
			return false;
		}
		return verifyRepositoryCleared(collaborationName, transactionName);
	}

	/**
	 * Creates a new Random per call; pass one in to share a sequence across calls.
	 */
	public static BusinessObject randomBusinessObject(String fromSpec, String verb) throws TransactionUtilityException
	{
		Random         rand = new Random();
		return randomBusinessObject(rand, fromSpec, verb);
	}

	/**
	 * Builds an object of the given spec with the verb, default attribute values and randomized
	 * key attributes. Any failure is rethrown as FAILED_OBJECT_GENERATION with location 1.
	 */
	public static BusinessObject randomBusinessObject(Random rand, String fromSpec, String verb) throws TransactionUtilityException
	{
		try
		{
			BusinessObject randomBO = new BusinessObject(fromSpec);
			randomBO.setVerb(verb);
			randomBO.setDefaultAttrValues();
			randomBO.randomizeKeyAttrs(rand,false);
			return randomBO;
		}
		catch (Exception e)
		{
			throw new TransactionUtilityException(FAILED_OBJECT_GENERATION+"1"+COLON_SPACE+e.toString());
		}
	}

	/**
	 * Fills the three caller-supplied vectors with the stored compensation, compensation state and
	 * action state objects for the collaboration and transaction. Every caller here passes new
	 * empty vectors. Interchange failures are rethrown with location 2.
	 */
	private static void retrieveStepMetaData(String collaborationName, 
										String xactName,
							   			Vector compensationBusinessObjects,
							   			Vector compensationStateBusinessObjects,
							   			Vector actionStateBusinessObjects) throws TransactionUtilityException
	{
		try
		{
			PersistentBusinessObject actStateHelper = new PersistentBusinessObject("CxAStateBusObjs");
			PersistentBusinessObject compStateHelper= new PersistentBusinessObject("CxCStateBusObjs");
			PersistentBusinessObject compHelper		= new PersistentBusinessObject("CxCompBusObjs");

			compHelper.loadObjectsForScenario(compensationBusinessObjects, collaborationName, xactName,PersistentBusinessObject.BUSOBJ_TYPE_COMPENSATION_OBJECT);
			compStateHelper.loadObjectsForScenario(compensationStateBusinessObjects, collaborationName, xactName,PersistentBusinessObject.BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE);
			actStateHelper.loadObjectsForScenario(actionStateBusinessObjects, collaborationName, xactName,PersistentBusinessObject.BUSOBJ_TYPE_ACTION_OBJECT_STATE);
		}
		catch (InterchangeExceptions e)
		{
			throw new TransactionUtilityException(PERSISTENT_SERVICE_FAILURE+"2"+COLON_SPACE+e.toString());		
		}
	}

	/**
	 * Returns the first stored state object whose keys equal the baseline's, searching the
	 * compensation state list before the action state list. If a key appears in both, the
	 * compensation state entry wins. If no match exists, both fields of the result are null.
	 */
	private static BusObjAndConnector findStateObject(BusinessObject baseLine, Vector compensationStateBusinessObjects, Vector actionStateBusinessObjects)
	{
		BusinessObject stateBO = null;
		String         connectorName= null;
		PersistentBusinessObject pbo;
		BusinessObject currentBO;
		String         currentConnectorName;
		int            currentIndex;

		if (compensationStateBusinessObjects.size() != 0)
		{
			for (currentIndex = 0; 
				currentIndex < compensationStateBusinessObjects.size(); 
				currentIndex++)
			{
				pbo = 
					(PersistentBusinessObject)compensationStateBusinessObjects.elementAt(currentIndex);
				currentBO = pbo.getBusinessObject();
				currentConnectorName = pbo.getConnectorName();

				if (currentBO.equalKeys(baseLine))
				{
					stateBO = currentBO;
					connectorName = currentConnectorName;
					break;
				}
			}
		}
		if (stateBO == null && connectorName == null)
		{
			if (actionStateBusinessObjects.size()!=0)
			{
				for (currentIndex = 0; 
					currentIndex < actionStateBusinessObjects.size(); 
					currentIndex++)
				{
					pbo = 
						(PersistentBusinessObject)actionStateBusinessObjects.elementAt(currentIndex);
					currentBO = pbo.getBusinessObject();
					currentConnectorName = pbo.getConnectorName();

					if (currentBO.equalKeys(baseLine))
					{
						stateBO = currentBO;
						connectorName = currentConnectorName;
						break;
					}
				}
			}
		}
		return new BusObjAndConnector(stateBO, connectorName);
	}

	/**
	 * Only the point after objects are saved and before endStep counts as rolling back inside a
	 * step.
	 */
	private static boolean rollbackInTranStep(int rollbackPoint)
	{
		return(rollbackPoint == ROLLBACK_BEFORE_END_STEP);
	}

	/**
	 * True when the context's collaboration name, transaction name and total completed steps all
	 * match; numSteps is the expected count of finished steps.
	 */
	private static boolean checkTransactionState(TransactionContext xactHdl, 
										  String collaborationName, 
										  String tranName, 
										  int numSteps) throws Exception
	{
		TransactionState tranState = xactHdl.getTransactionState();
		return(tranState.collabName.equals(collaborationName) &&
				tranState.name.equals(tranName) &&
				tranState.totalSteps == numSteps);
	}
}
