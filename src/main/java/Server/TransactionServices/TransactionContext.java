package Server.TransactionServices;

import Collaboration.CollaborationManager;

import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.CxObjectContainer;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EncryptInterface;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TransactionClientException;
import PrineVel.Exceptions.TransactionServicesException;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Tracing.Trace;
import PrineVel.Tracing.TraceObject;
import PrineVel.TransactionBusinessObject;

import Server.Engine;
import Server.RepositoryServices.ReposCollaboration;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Holds the persisted undo data of one transaction of a collaboration and runs its compensation.
 * Three vectors are indexed by step sequence number: the compensation objects to apply, the
 * expected action states and the expected compensation states. The two state vectors exist only at
 * isolation level 2 or higher. busObjectsHash maps the key of a saved object to its index in one
 * of the state vectors. As a Runnable it performs the recovery rollback on its own thread.
 */
public class TransactionContext implements Runnable, Configurable, EncryptInterface 
{
	private final static String copyright = "(C) Copyright Sample Works 1997, 2003.";

	private String collaborationName;
	private String transactionName= null;
	private TransactionClient transactionClient = null;
	private int isolationLevel;
	private int sequenceNumber = 0;
	private boolean warmStart = false;
	private boolean loadedFromStore = false;
	ReposCollaboration reposCollab = null;
	
	CollaborationManager newCollaboration;

	private boolean intranStep;
	private int numOfGoodTranSteps, currentNumOfGoodTranSteps = -1;
	
	//Vectors of persistent transaction objects.  Their contents are
	//described by the object type constants below
	private Vector busObjsCurrentState,
				   compensationObjsCurrentState,
				   compensationBusObjs;
				    
	private PersistentSession persistentSession;
	private Trace trace;
	private TraceObject traceObject;
	
	//For saving Transaction Objects
	private static final int DEFAULT_HASHTABLE_SIZE = 50;
	private Hashtable busObjectsHash;
	
	//Rules for how much data to store in the system repository
	//for each level of transaction.
	/** 
	 * Nothing is saved for compensation
	 **/		
	public final static int ISOLATION_LEVEL_NO_EFFORT = 0;
	/** 
	 * Only the compensation objects are saved
	 **/
	public final static int ISOLATION_LEVEL_MINIMAL_EFFORT = 1;
	/**
	 * Compensation objects and the state objects are saved
	 **/ 
	public final static int ISOLATION_LEVEL_BEST_EFFORT = 2;
		
	/**
	 * Like best effort, compensation objects and the state
	 * objects are saved
	 **/ 
	public final static int ISOLATION_LEVEL_STRINGENT = 3;	
		
	/**
	 * Expected state of an action (forward progress) object
	 **/
	public final static int BUSOBJ_TYPE_ACTION_OBJECT_STATE = 1;
	/**
	 * Expected state of a compensation object
	 **/
	public final static int BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE = 2;
	/**
	 * Compensation object to be applied
	 **/
	public final static int BUSOBJ_TYPE_COMPENSATION_OBJECT = 3;
	/**
	 * Update of the in-memory state of an already saved object
	 **/
	public final static int BUSOBJ_TYPE_COMPENSATION_MEM_STATE_UPDATE = 4;
	/** 
	 * Used for the transaction state of a collaboration
	 * **/
	public final static int TRAN_STATE_NOT_IN_TRANSACTION = 0;
	/** 
	 * Used for the transaction state of a collaboration
	 * **/
	public final static int TRAN_STATE_IN_TRANSACTION = 1;
	/** 
	 * Used for the transaction state of a collaboration
	 * **/
	public final static int TRAN_STATE_IN_RECOVERY = 2;

	private CxMsgFormat msgs = CxContext.msgs;

	/** 
	* public Constants
	*	
	**/

	public static final String TRAN_SUBSYSTEM_NAME = "TRANSACTIONS";
	public static final String TRAN_TRACE_NAME = "TRANSACTIONS";
	public static final String TRAN_CONN_POOL_SIZE = "NUM_CONNECTIONS";
	public static final String TRAN_DBMS_CONN_NAME = "DATA_SOURCE_NAME";
	public static final String TRAN_DBMS = "DBMS_NAME";
	public static final int TRAN_DEFAULT_CONN_POOL_SIZE = 5;
	public static final String DBMS_PASSWORD = "PASSWORD";

	
	
	/**
	 * Empty constructor.
	 **/
	public TransactionContext(){}

	/**
	 * Class constructor.
	 * Assumes the usage of the default sequence number
	 *
	 * @param	transactionName	The marker used in storing and retrieving
	 *							transaction steps
	 * @param	collaborationName	The string name of the collab using this
	 * @param	tranClient	The client handle to use if compensation is
	 *						Necessary.  This is on the transactor endpoint
	 * @param	isolationLevel	The rules for how much data should be
	 *							tracked
	 **/

	 public TransactionContext(String transactionName, 
	 						String collaborationName,
							TransactionClient tranClient,
							int isolationLevel)
	{
	    // Starts at sequence 0, with no step open and no good steps counted.
	    this(transactionName, collaborationName,
			 tranClient, isolationLevel, 0, false, 0);
	}

	/**
	 * Class constructor.
	 *
	 * @param	transactionName	The marker used in storing and retrieving
	 *							transaction steps
	 * @param	collaborationName	The string name of the collab using this
	 * @param	tranClient	The client handle to use if compensation is
	 *						Necessary.  This is on the transactor endpoint
	 * @param	isolationLevel	The rules for how much data should be
	 *							tracked
	 * @param	sequenceNumber	The starting sequence number
	 * @param	intranStep	Whether a transaction step is in progress
	 * @param	numOfGoodTranSteps	The number of completed transaction steps
	 **/

	 public TransactionContext(String transactionName, 
	 						String collaborationName,
							TransactionClient tranClient,
							int isolationLevel,
							int sequenceNumber,
							boolean intranStep,
							int numOfGoodTranSteps)
	{
		this.collaborationName = collaborationName;
		this.transactionName = transactionName;
		this.transactionClient = tranClient;
		this.isolationLevel = isolationLevel;
		this.sequenceNumber = sequenceNumber;
		this.intranStep = intranStep;
		this.numOfGoodTranSteps = numOfGoodTranSteps;

	    // A failed trace lookup is only logged. trace and traceObject then stay null,
	    // isTraceEnabled returns false, and printTrace is never reached.
	    try
	    {
	   		Engine engine = EngineGlobals.getEngine();
	   		trace = (Trace)engine.getInterchangeObject("TraceHandle");
	   		traceObject =
				trace.getMyTraceObject(TRAN_TRACE_NAME );
	    }catch(InterchangeExceptions e)
	   	{
		    CxContext.log.logMsg(msgs.generateMsg(7028, 1,
			collaborationName, e.getMessage()));
		}
		
	 	//best effort or stringent also keep the state objects
	 	if(isolationLevel > ISOLATION_LEVEL_MINIMAL_EFFORT)
	 	{
			busObjsCurrentState = new Vector();
			compensationObjsCurrentState = new Vector();
	 	}
	 	// The compensation vector exists at every level, including no effort.
	 	compensationBusObjs = new Vector();
		
	 	if(isTraceEnabled(1))
	 	{
	 	    printTrace("Begin isolation level \"" + isolationLevel +
					   "\" transaction");
		}
		
		// Only this constructor creates the hash table. Recovery contexts build it when state
		// objects are loaded.
		busObjectsHash = new Hashtable(DEFAULT_HASHTABLE_SIZE);
	}

	/**
	 * Class constructor used at collab's init for recovery
	 *
	 * @param	transactionName	The marker used in storing and retrieving
	 *							transaction steps
	 * @param	collab	The repository definition of the collaboration
	 * @param	newCollaboration	The collaboration to resume after recovery
	 **/
	 public TransactionContext(	String transactionName,
				ReposCollaboration collab,
				CollaborationManager newCollaboration)
	 {
		this.transactionName = transactionName;
		initForRecovery(collab, newCollaboration);
	 }

    /*
	 * @param newCollaboration, the new completely loaded collaboration.
	 **/
	private void initForRecovery(ReposCollaboration collab, 
					CollaborationManager newCollaboration)
	{
		collaborationName = collab.getEntityName();
	 	
		// If this lookup fails, isolationLevel keeps its default 0, and only the compensation
		// vector is created below.
		try{isolationLevel = collab.getEffectiveTranLevel();}

 	    catch (RepositoryException e)
	    {
		    //Logged only, not rethrown
		  CxContext.log.logMsg(msgs.generateMsg(11114, 1,
				      		collaborationName, e.getMessage()));
		}

	  	// warmStart selects the recovery paths: loading from the store, state lookup through the
	  	// hash table, and compensation through the collaboration manager.
	  	warmStart = true;

		this.reposCollab = collab;

		this.newCollaboration = newCollaboration;

	   try
	    {
	  		 Engine engine = EngineGlobals.getEngine();
	  		 trace = (Trace)engine.getInterchangeObject("TraceHandle");
	  		 traceObject =
		    			trace.getMyTraceObject(TRAN_TRACE_NAME);
	    }catch(InterchangeExceptions e)
	   		{
		   		 CxContext.log.logMsg(msgs.generateMsg(7028, 1,
					collaborationName, e.getMessage()));
			}

		if(isolationLevel >= 2)
		{
		  		compensationObjsCurrentState = new Vector();
				busObjsCurrentState = new Vector();
		}
				 
		compensationBusObjs = new Vector();

	}
	/**
	 * Retrieve the data load from the repository.
	 **/
	public void load() throws TransactionServicesException
	{
		// Runtime contexts return at once, because the save methods fill their vectors.
		if(!warmStart)
		{
			return;
		}

		retrieve();
	}
	/**
	 * Retrieve the data from the repository.
	 **/
	public void retrieve() throws TransactionServicesException
	{
		// Loading runs only once. loadedFromStore is set only after every vector has loaded, so a
		// failed load can be retried, and every vector starts again empty.
		if(loadedFromStore)
		{
			return;//don't bother
		}

		PersistentBusinessObject compHelper =
        new PersistentBusinessObject("CxCompBusObjs");
		PersistentBusinessObject actStateHelper =
			new PersistentBusinessObject("CxAStateBusObjs");
		PersistentBusinessObject compStateHelper =
			new PersistentBusinessObject("CxCStateBusObjs");

		try
		{
			// A null transaction name loads the objects of every transaction of the collaboration.
			if(transactionName != null)
			{
			 	if(isTraceEnabled(5))
				{
					printTrace("Loading compensation objects for transaction = " +
								transactionName);
				}

	            compHelper.loadObjectsForScenario
	            		(compensationBusObjs,collaborationName, transactionName,
	            		BUSOBJ_TYPE_COMPENSATION_OBJECT);
	        }
			else
			{
			 	if(isTraceEnabled(5))
				{
					printTrace("Loading all compensation objects for collab = " +
								collaborationName);
				}

	            compHelper.load
	            		(compensationBusObjs,collaborationName,
	              		 BUSOBJ_TYPE_COMPENSATION_OBJECT);
			}
			if(isTraceEnabled(5))
			{
				printTrace("Number of compensation objects loaded = " +
							compensationBusObjs.size());
			}
		}catch(InterchangeExceptions e)
		{
			compensationBusObjs.removeAllElements();
			throw new TransactionServicesException(e.getExceptionObject());
		}

		try
		{
			if(isolationLevel >= 2)
			{
			 	if(isTraceEnabled(5))
				{
					printTrace(collaborationName + ": Loading state objects");
				}
				if(transactionName != null)
				 {
				 	actStateHelper.loadStateObjectsForScenario
	                		(busObjsCurrentState,collaborationName,
	                 		 transactionName, BUSOBJ_TYPE_ACTION_OBJECT_STATE);
	                compStateHelper.loadStateObjectsForScenario
	                 		(compensationObjsCurrentState,collaborationName,
	                 		 transactionName,
	                 		 BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE);
				 }
				 else
				{
				 	actStateHelper.loadStateObjects
	                		(busObjsCurrentState,collaborationName,
	                 		 BUSOBJ_TYPE_ACTION_OBJECT_STATE);
	                compStateHelper.loadStateObjects
	                		(compensationObjsCurrentState,
	                		 collaborationName,
	                 		 BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE);
				}

     	     	//Rebuild the hash table - During  load from
				//persistent store, the persistent business objects are in the
				//Vector we want them in the hashtable.
				rebuildHashTable( busObjsCurrentState);
				rebuildHashTable( compensationObjsCurrentState);
			 	if(isTraceEnabled(5))
				{
					printTrace("Number of state objects loaded = " +
							 	compensationObjsCurrentState.size());
				}
			}
		}catch(InterchangeExceptions e)
		{
			compensationBusObjs.removeAllElements();

			busObjsCurrentState.removeAllElements();

			compensationObjsCurrentState.removeAllElements();

			throw new TransactionServicesException(e.getExceptionObject());
		 }

		 loadedFromStore = true;
	}

	/**
	 * run(): The thread runs asynchronously and performs the rollback
	 * operation.
	 **/
	public void run()
	{
		// Runs the recovery rollback. Rollback failures are already logged and registered as
		// in-doubt inside rollback, so they are dropped here. The thread count is decremented and
		// the collaboration resumed whatever the outcome. newCollaboration is set only by the
		// recovery constructor.
		try
		{
			rollback();
			if(isTraceEnabled(4))
			{
		   		printTrace( CxContext.msgs.generateMsg(7035,5,
							 getName()).getMsg() );

			}
				//Also print to log file w/o trace being set
	        CxContext.log.logMsg(msgs.generateMsg(7035,5,getName()));
		}catch (Exception e) {}
		//Don't care either way
		try
		{
		 	//Decrement the thread count and
			//resume the collaboration
			newCollaboration.decRecoverThreadCount();
			newCollaboration.resumeAfterRecovery();
		}catch (Exception e) {}
	}


	/**
	 * Checks to see if an object is already in the queue
	 *
	 * @param persistentBusObj		The PersistentBO
	 *								returned if none is found
	 * @param connectorName		The name of the connector applying the request.
	 * @param busObj				The original transaction BO that is
	 * 								checked for in the hash
	 *
	 * @return						The PersistentBO already saved
	 *
	 * @throws TransactionServicesException	The hashed entry has no object
	 **/
	private PersistentBusinessObject findIfObjectExists
					(PersistentBusinessObject persistentBusObj,
					 String connectorName,
					 BusinessObject busObj)
	 throws TransactionServicesException
	{
		String hashKey;
		CxVector errorParms;
		
		// A hash hit is resolved to the stored persistent object. With no hit the argument comes
		// back as given, so callers pass null and read a null result as "not saved yet". A hit
		// whose slot holds null raises 7002.
		hashKey = this.getHashKey(busObj,connectorName);
		
		TransactionHashObj hashedObj =
			(TransactionHashObj)busObjectsHash.get(hashKey);
			
		if(hashedObj != null)
		{
			persistentBusObj = 
								(PersistentBusinessObject)
								hashedObj.whichVec.elementAt(hashedObj.indexOf);
			if(persistentBusObj == null)
			{
				errorParms = new CxVector(3);
				errorParms.addElement(collaborationName);
				errorParms.addElement("state");
				errorParms.addElement((new Integer(hashedObj.indexOf)).toString());
				throw new TransactionServicesException
						(msgs.generateMsg(7002, 7,
						 errorParms) );
			}
		}
		
		return persistentBusObj;
	}
	/**
	 * Records that the object under this key sits at index seq of busObjVec. A key can be
	 * registered only once per context. If an earlier step saved the same object through the same
	 * connector, message 7037 is thrown and the table is left unchanged.
	 */
	private void saveInHashTable
				(int seq, Vector busObjVec, BusinessObject busObj,
				  String connectorName)
	throws TransactionServicesException
	{
		String hashKey = getHashKey(busObj,connectorName);
		
		TransactionHashObj tempObj =
			(TransactionHashObj)busObjectsHash.get(hashKey);
			
		if(tempObj != null)
		{	//a previous step has updated the same object so Non-recoverable
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(collaborationName);
			errorParms.addElement(hashKey);
			throw new TransactionServicesException
					(msgs.generateMsg(7037,7,
						 errorParms) );
		}
		else
		{
			busObjectsHash.put(hashKey,
								new TransactionHashObj(seq,busObjVec));	
		}
	}
	/**
	 * An error has occurred attempting to save the
	 * PersitentBusinessObject in the repository.
	 **/
	private void errorHandling
		(PersistentSession persistentSession, InterchangeExceptions e)
		throws TransactionServicesException
	{
	    // This always ends in an exception. The session is rolled back and released, then 7022
	    // carries the original message. If the rollback fails, 2003 is thrown instead.
	    CxVector errorParms;

		try{
	  		persistentSession.rollback();
	  		persistentSession.release();
		errorParms = new CxVector(2);
		errorParms.addElement(e.getMessage());
			throw new TransactionServicesException
				(CxContext.msgs.generateMsg(
					7022,
					6,errorParms));
	   }catch (PersistentSessionException e1)
	   	{
	   		errorParms = new CxVector(2);
	   		persistentSession.release();
	   		errorParms.addElement(e.getMessage());
			throw new TransactionServicesException
			    	(CxContext.msgs.generateMsg(
			    	 2003,
		     		 7, errorParms));
     	}
	}
	
	/**
	 * Save the given business object for a transaction.  Based upon
	 * the isolation level, it will determine when and how much to
	 * save in the repository for later use.
	 *
	 * @param compBusObj	The object to be compensated in a higher tran level
	 * @param actionBusObj	The object upon which forward progress will create a
	 *						state modification
	 * @param compStateObj	The expected state of actionBusObj if the
	 *						compensation succeeds
	 * @param actionConnectorName	The name of the connector for actionBusObj
	 * @param compensationConnectorName	The name of the connector for compStateObj
	 * @param seq			The sequence number of the step
     **/
	public final void saveAllObjects
	(	BusinessObject compBusObj,
		BusinessObject actionBusObj,
		BusinessObject compStateObj,
	 	String actionConnectorName,
	 	String compensationConnectorName,
		int seq)
	  throws TransactionServicesException
  	{
		PersistentBusinessObject 
			persistentBusObj = null;
			
		CxVector busObjVec = null;
		CxVector errorParms;

	  PersistentSession persistentSession = null;
	  PersistentBusinessObject persistentCompBusObj = null;
	  PersistentBusinessObject persistentActionBusObj = null;
	  PersistentBusinessObject persistentCompStateObj = null;

		// A compensation object is required at every level, even at no effort, where nothing else
		// is saved.
		if(compBusObj == null)
		{
		    throw new TransactionServicesException(
					CxContext.msgs.generateMsg(
				7044,6,
				collaborationName));
		}
		// Only the compensation object is kept, at index seq in memory, and no session unit of
		// work is opened here.
		if(isolationLevel == ISOLATION_LEVEL_MINIMAL_EFFORT)
		{//Just save the compensation object
	        if(isTraceEnabled(2))
			{
			    printTrace("saving objects (minimal effort)");
		    }
			try
			{
	    		persistentCompBusObj = new PersistentBusinessObject
	        						("CxCompBusObjs",
	        						 compBusObj,
	     		                	BUSOBJ_TYPE_COMPENSATION_OBJECT,
	     		                    compensationConnectorName,
		  	   						collaborationName,
		  	   						transactionName,
		  	   						seq);
			}catch(InterchangeExceptions e)
			{
			    throw new TransactionServicesException
				(e.getExceptionObject());
			}

			// setSize(seq) makes the vector exactly seq long, so the insert lands at index seq and
			// a vector position equals the step number. Shorter vectors are padded with nulls and
			// longer ones lose every entry from seq up. Example: size 3 with seq 5 puts nulls at 3
			// and 4 and the object at 5, giving size 6. Size 7 with seq 2 drops indices 2 to 6 and
			// puts the object at 2, giving size 3. Code that walks these vectors must expect null
			// entries.
			compensationBusObjs.setSize(seq);
			compensationBusObjs.insertElementAt(persistentCompBusObj, seq);
	    }
		else if(isolationLevel >= 2)
		{
			// Without a compensation state object only the compensation object and the action
			// state are saved.
			if(compStateObj == null)
			{
		     	if(isTraceEnabled(2))
				{
					printTrace("saving state objects (best effort or"
								+ " stringent with null comp state object)");
				}

				if(actionBusObj == null)
				{
					throw new TransactionServicesException(
						CxContext.msgs.generateMsg(
						7044,
					 	 6, collaborationName));
				}
				//look up an already saved action state object
				persistentActionBusObj =
					findIfObjectExists(
					  persistentActionBusObj, actionConnectorName,actionBusObj);
					  
	     		try{
	         		persistentSession =
	          			EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_BUSOBJS);
	     		}catch(InterchangeExceptions e)
	     		{
			     	errorParms = new CxVector(2);
			  		errorParms.addElement(e.getMessage());
			  		throw new TransactionServicesException
			  			(CxContext.msgs.generateMsg
			  		 	(2000,
			    	 	6, errorParms));
    			}
    			// The action object has not been saved in this transaction yet. Both objects are
    			// written in one unit of work, and the action state is then registered in the hash
    			// table.
    			if(persistentActionBusObj == null)
    			{
	        		try
					{

			     		persistentSession.beginWork();

						if(isTraceEnabled(2))
						{
					   		printTrace("Saving compensation bus obj :" +
			   					compBusObj.getName() + " from connector " +
				 				compensationConnectorName + " at index " + seq);
			   	   			if(isTraceEnabled(5))
			   	   			{
			   	    		printTrace(compBusObj.dump());
			   	   			}
						}
              			persistentCompBusObj = new PersistentBusinessObject
                                   ("CxCompBusObjs",
                                    compBusObj,
                                    BUSOBJ_TYPE_COMPENSATION_OBJECT,
                                    compensationConnectorName,
                                    collaborationName,
                                    transactionName,
                                    seq,
                                    persistentSession);
						if(isTraceEnabled(2))
				 		{
							printTrace("Saving action bus obj :" +
 			   				actionBusObj.getName() + " from connector " +
 			   				actionConnectorName + " at index " + seq);
 			   	   			if(isTraceEnabled(5))
 			   	   			{
 			   	    		printTrace(actionBusObj.dump());
 			   	   			}
						}
                      	persistentActionBusObj = new PersistentBusinessObject
                            		("CxAStateBusObjs"
									,actionBusObj,
                                     BUSOBJ_TYPE_ACTION_OBJECT_STATE,
                                     actionConnectorName,
                                     collaborationName,
                                     transactionName,
                                     seq,
                                     persistentSession);
                                     
						// The vectors and the hash table change only after the commit, so a failed
						// save leaves them as they were. errorHandling then rolls the session
						// back.
						persistentSession.commit();
						compensationBusObjs.setSize(seq);
					 	compensationBusObjs.insertElementAt
												(persistentCompBusObj, seq);
						busObjsCurrentState.setSize(seq);
						busObjsCurrentState.insertElementAt
												(persistentActionBusObj, seq);
                                     
						saveInHashTable(seq,busObjsCurrentState,
						actionBusObj,actionConnectorName);
					
						persistentSession.release();
					}catch(InterchangeExceptions e)
					{
						errorHandling(persistentSession, e);
					 }
				}
				else
				{	//the action object is already saved, update it
					try
					{
			     		persistentSession.beginWork();

                     	persistentCompBusObj = new PersistentBusinessObject
                                   ("CxCompBusObjs",
                                    compBusObj,
                                    BUSOBJ_TYPE_COMPENSATION_OBJECT,
                                    compensationConnectorName,
                                    collaborationName,
                                    transactionName,
                                    seq,
                                    persistentSession);
                                      
                      	if(isTraceEnabled(2))
				 		{
							printTrace("Updating action bus obj :" +
 			   				actionBusObj.getName() + " from connector " +
 			   				actionConnectorName + " at index " + seq);

							if(isTraceEnabled(5))
 			   	   			{
 			   	    		printTrace(actionBusObj.dump());
 			   	   			}
						}
						// The hash entry made by the first save of this object stays as it is.
						persistentActionBusObj.update
							(actionBusObj, persistentSession);
						persistentSession.commit();
						busObjsCurrentState.setSize(seq);
					 	busObjsCurrentState.insertElementAt
												(persistentActionBusObj, seq);
						compensationBusObjs.setSize(seq);
					 	compensationBusObjs.insertElementAt
												(persistentCompBusObj, seq);
												
						persistentSession.release();
												
					}catch(InterchangeExceptions e)
						{
							errorHandling(persistentSession, e);
						}
				}
       		}
			else
			{//A compensation state object is given, save it as well
		     	if(isTraceEnabled(2))
				{
			     	printTrace("saving state objects (best effort or "
					+ "stringent with non-null comp state object)");
				}

				// These lookups run before a session is acquired, so a 7002 from a null hash slot
				// is raised with no work open.
				persistentActionBusObj = findIfObjectExists
									  (persistentActionBusObj,
									  actionConnectorName,
									  actionBusObj);
				
				persistentCompStateObj = findIfObjectExists
									  (persistentCompStateObj,
									  compensationConnectorName,
									  compStateObj);
		 		try{
				    persistentSession =
				      EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_BUSOBJS);
		 		}catch(InterchangeExceptions e)
		 			{
				     	errorParms = new CxVector(2);
				  		errorParms.addElement(e.getMessage());
				  		throw new TransactionServicesException
				  			(CxContext.msgs.generateMsg
				  		 	(2000,
				    	 	6, errorParms));
    				}
    			try
				{
					boolean saveCompensationStateObject = false;
					boolean saveActionStateObject = false;
					
					persistentSession.beginWork();
                     	
					persistentCompBusObj = new PersistentBusinessObject
                                   ("CxCompBusObjs",
                                    compBusObj,
                                    BUSOBJ_TYPE_COMPENSATION_OBJECT,
                                    compensationConnectorName,
                                    collaborationName,
                                    transactionName,
                                    seq,
                                    persistentSession);
					if(persistentActionBusObj != null)
					{
                        if(isTraceEnabled(2))
				 		{
							printTrace("Updating action bus obj : " +
 			   				actionBusObj.getName() + " from connector " +
 			   				actionConnectorName + " at index " + seq);
 			   			}
						persistentActionBusObj.update
							(actionBusObj, persistentSession);
						saveActionStateObject = true;
					}
					else
					{
					    if(isTraceEnabled(2))
					    {
					   		printTrace("Saving action bus obj : " +
 			   				actionBusObj.getName() + " from connector " +
 			   				actionConnectorName + " at index " + seq);
 			   	   		}
 			   	   		saveActionStateObject = true;
                      	persistentActionBusObj = new PersistentBusinessObject
                            		("CxAStateBusObjs"
									,actionBusObj,
                                     BUSOBJ_TYPE_ACTION_OBJECT_STATE,
                                     actionConnectorName,
                                     collaborationName,
                                     transactionName,
                                     seq,
                                     persistentSession);
                                     
					}
                          
					if(persistentCompStateObj != null)
					{
                  		if(isTraceEnabled(2))
						{
					   		printTrace("Updating compen state obj :" +
 			   				compStateObj.getName() + " from connector " +
 			   				compensationConnectorName + " at index " + seq);
 			   		    }
						persistentCompStateObj.update
							(compStateObj, persistentSession);
						saveCompensationStateObject = true;
                        
					}
					else
					{
	                    if(isTraceEnabled(2))
		        		{
							printTrace("Saving compen state obj :" +
                            compStateObj.getName() + " from connector " +
 			   				compensationConnectorName);
 			   			}
 			   			saveCompensationStateObject = true;
 			   			persistentCompStateObj = new PersistentBusinessObject
                            		("CxCStateBusObjs"
									,compStateObj,
                                     BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE,
                                     compensationConnectorName,
                                     collaborationName,
                                     transactionName,
                                     seq,
                                     persistentSession);
					}
					
					// Everything above reaches the store in one unit of work, and the vectors and
					// hash table are updated only after the commit.
					persistentSession.commit();

					compensationBusObjs.setSize(seq);
					compensationBusObjs.insertElementAt(persistentCompBusObj, seq);
					
					if(saveActionStateObject)
					{
						busObjsCurrentState.setSize(seq);
					 	busObjsCurrentState.insertElementAt
													(persistentActionBusObj, seq);
						if(!objectInTransaction(actionBusObj, actionConnectorName))
						{
							saveInHashTable(seq,busObjsCurrentState,
								actionBusObj,actionConnectorName);
						}
                    }
					if(	saveCompensationStateObject)
					{
						compensationObjsCurrentState.setSize(seq);
						compensationObjsCurrentState.insertElementAt
													 (persistentCompStateObj, seq);
						if(!objectInTransaction(compStateObj, compensationConnectorName))
						{
							saveInHashTable(seq,compensationObjsCurrentState,
								  compStateObj,compensationConnectorName);
						}
					}

					persistentSession.release();
				}catch(InterchangeExceptions e)
					{
						errorHandling(persistentSession, e);
					}
		   }
		}
	}
	
	/**
	 * Save the given business object for a transaction.  Only the
	 * in-memory state update type is handled.
	 *
	 * @param busObj		The object to be stored
	 * @param connectorName	The name of the connector for busObj
	 * @param busObjType	The type of object busObj is for this connector
	 * @param seq			The sequence number of the step
     **/
	public final void saveObject
	(BusinessObject busObj,String connectorName,
		int busObjType, int seq)
	  throws TransactionServicesException
  {
	  CxVector busObjVec = null;

	 // Only in-memory state updates are handled, and any other type is ignored without error.
	 if(busObjType == BUSOBJ_TYPE_COMPENSATION_MEM_STATE_UPDATE)
	 {
	  if(isTraceEnabled(2))
	  {
	    printTrace("Updating in memory state of " + busObj.getName() +
	    		" from connector " + connectorName);
	 	if(isTraceEnabled(5))
	 	{
	    	printTrace(busObj.dump());
	 	}
	  }
	  updateMemoryState(busObj, connectorName);
	 }
  }

	/**
	 * Rollback invokes the compensation of all steps of the transaction.
	 * 
	 * @throws TransactionServicesException	The rollback failed; the
	 *								transaction is then registered as in-doubt
	 **/
	public void rollback() throws TransactionServicesException
	{
		rollback(true);
	}
	
	/**
	   * Rollback only used by client
	   * 
	   * @param executeCompSteps  set to false to let the caller execute
	   *                          the compensation steps
	   **/
    public void rollback(boolean executeCompSteps) throws TransactionServicesException
    {
		try
		{
		// While a runtime step is open this is the count recorded by startStep, not the vector
		// size.
		int numOfSteps = getNumOfTranSteps();

		//Drop the steps of an unfinished transaction step
		if (!warmStart && intranStep)
		{
			// An unfinished step is discarded, not compensated. Its objects, from index
			// numOfGoodTranSteps up to the vector size read before the loop, are deleted from the
			// store and from memory. Example: 3 good steps and 5 saved entries deletes steps 3 and
			// 4. Warm-start contexts skip this.
			int step = numOfGoodTranSteps;

			int last = compensationBusObjs.size();

			if (isTraceEnabled(5))
			{
			printTrace("Good tx steps = " + numOfGoodTranSteps +
				", current tx steps = " + last);
			}

			for (step = last - 1; step >= numOfGoodTranSteps; step--)
			{
			if (isTraceEnabled(5))
			{
				printTrace("Remove compensation from transaction "
				+ transactionName + ", step = " + step);
			}

			deletePersistentBusObjs(step);
			}

			intranStep = false;
			// The count is taken again after intranStep is cleared, so it now reflects the steps
			// that remain saved.
			numOfSteps  = getNumOfTranSteps();
		}

		if(isTraceEnabled(4))
		{
			printTrace("Isolation level \"" + isolationLevel + "\": "  +
			"Collaboration "+ "\"" + collaborationName + "\": " +
			"Begin transaction rollback starting at sequence # " +
			(numOfSteps!= 0 ? (numOfSteps -1):numOfSteps));
		}

		//Don't need to set the state in the repository unless
		//there requires undoing
		if(numOfSteps != 0)
		{

			// A runtime context reports the state through its client. A recovery context has no
			// client and writes the state through the repository collaboration.
			if(transactionClient != null)
			{
				transactionClient.updateInTransactionState(TRAN_STATE_IN_RECOVERY);
			}
			else
			{
			reposCollab.modifyTransactionState(transactionName,
					TRAN_STATE_IN_RECOVERY);
			}
			// This exception comes after the recovery state is recorded, and the catch below
			// handles it like any other failure. The transaction is therefore also registered as
			// in-doubt, and the caller receives message 7036.
			if(!executeCompSteps)
			{
				//let the calling process handle the steps
				throw new TransactionServicesException(msgs.generateMsg(
								7050,
								5, getName(),
								collaborationName));
			}

			executeAllCompenSteps();
					
		}else
		 {//There's nothing in the queue
			if(isTraceEnabled(5))
			{
			 	printTrace(	collaborationName + ": No compensating objects, " +
							"activating collaboration");
			}
		 }
		
		}catch(Exception e)
		{
            // Every failure ends with the transaction registered as in-doubt on its collaboration
            // and a TransactionServicesException thrown. If the collaboration cannot be found,
            // 7043 is thrown instead.
            if(e instanceof InterchangeExceptions)
            {
                CxContext.log.logMsg(
						CxContext.msgs.generateMsg(7036,
								6, collaborationName, e.getMessage()));
             }
            else
			{
                CxContext.log.logMsg(
						CxContext.msgs.generateMsg(7036,
								6, collaborationName, e.toString()));
            }

            try
            {
				Engine engine = EngineGlobals.getEngine();
				CollaborationManager collab = (CollaborationManager)engine.getInterchangeObject(collaborationName);

				//Register the transaction as in-doubt with the collaboration
				collab.addIndoubtTran(this);
            }catch(CxEngineObjectNotFound error)
            {
            	throw new TransactionServicesException(
				msgs.generateMsg(7043,7,
								getName(), collaborationName,error.getMessage()));
            }
            if(e instanceof InterchangeExceptions)
            {
				throw new TransactionServicesException(
					msgs.generateMsg(7036,
						6,
									 collaborationName,  e.getMessage()));
			}
			throw new TransactionServicesException(
					msgs.generateMsg(7036,
						6,
									 collaborationName,	e.toString()));
		}

		// This is reached only when the rollback succeeded. The stored objects and the transaction
		// state are then removed, and any failure here is ignored.
		try{
			removePersistStatesOfIndoubtTran();
		}
		catch(Exception e) {}
	}

	/**
	   * Makes a updateMemoryState method call on a persistent business object
	   * The state for the designated object in the hash table gets updated
	   *
	   * @param busObj		The object used to update the state; also used
	   * 						with the connector name to build the hash key
	   * @param connectorName	The name of the connector for busObj
	   **/
	private final void updateMemoryState(BusinessObject busObj,
		String connectorName)
		throws TransactionServicesException
	{
		TransactionHashObj otherStepNumber = (TransactionHashObj)
			busObjectsHash.get(getHashKey(busObj, connectorName));
		
		PersistentBusinessObject otherPersistentBusObj;
			
		// An object not saved in this transaction is left alone, and only the in-memory copy of a
		// saved state is changed.
		if(otherStepNumber != null)
		{

			try
			{
				otherPersistentBusObj = 
					(PersistentBusinessObject)
						otherStepNumber.whichVec.elementAt(otherStepNumber.indexOf);
			}catch(ArrayIndexOutOfBoundsException e)
			{
				CxVector errorParms = new CxVector(3);
				errorParms.addElement(collaborationName);
				errorParms.addElement("state");
				errorParms.addElement((new Integer(otherStepNumber.indexOf)).toString());
				throw new TransactionServicesException
						(msgs.generateMsg(7002, 7,
									 	errorParms) );
			}
	   		try
	   		{
				otherPersistentBusObj.updateMemoryState( busObj );
	   		}catch(PersistentBusinessObjectException e)
	   		{
		   		throw new TransactionServicesException (e.getExceptionObject());
			}

		}
	}


   /**
    * Undo the given step by executing its compensation.  At best effort
	* or stringent isolation the compensation object is combined with
	* the expected compensation state into a TransactionBusinessObject.
	**/
    private final void undoStep(int sequenceNumber)
    		throws TransactionServicesException
    {
        PersistentBusinessObject compensationBusinessObject = null;
        PersistentBusinessObject compCurrentStateBusObj = null;
        PersistentBusinessObject otherPersistentBusObj = null;

        BusinessObject transactionBusObj = null;
		String connectorName = null;

		CxVector errorParms;

		//Trace level 666 dereferences the still-null object and so
		//forces a failure at this point
		if(traceObject != null && traceObject.getLevel() == 666 && !warmStart)
		{
	    	compensationBusinessObject.getBusinessObject();
		}
		try
		{
			compensationBusinessObject = (PersistentBusinessObject)
											compensationBusObjs.elementAt(sequenceNumber);
			// A step index past the end of the compensation vector raises 7002.
			connectorName = compensationBusinessObject.getConnectorName();
		}catch(ArrayIndexOutOfBoundsException e)
		{
			errorParms = new CxVector(3);
			errorParms.addElement(collaborationName);
			errorParms.addElement("compensation");
			errorParms.addElement((new Integer(sequenceNumber)).toString());
			throw new TransactionServicesException(msgs.generateMsg(
						7002, 7,
									 	errorParms));
		}
		// At best effort and above the compensation runs as a TransactionBusinessObject that pairs
		// the compensation object with the state it is expected to produce.
		if(isolationLevel >= 2)
		{
		    if(isTraceEnabled(5))
			{
				printTrace("undoStep(): isolation stringent for transaction "+
							getName());

		    }

			// On warm start the state is found through the hash key of the compensation object,
			// and a missing entry raises 7037. Otherwise getBusObj searches by step and falls back
			// to key matches.
			if(warmStart)
			{
				TransactionHashObj hashedObj =
				(TransactionHashObj)
				busObjectsHash.get
					(getHashKey(
				 	 compensationBusinessObject.getBusinessObject(),
				 	 connectorName));
				if(hashedObj== null)
				{
					throw new TransactionServicesException(
						CxContext.msgs.generateMsg(
						7037,7,collaborationName,
							getHashKey(
							compensationBusinessObject.getBusinessObject(),
							connectorName)) );
				}
				try
				{
					compCurrentStateBusObj = (PersistentBusinessObject)
						hashedObj.whichVec.elementAt(hashedObj.indexOf);
				}catch(ArrayIndexOutOfBoundsException e)
				{
					errorParms = new CxVector(3);
					errorParms.addElement(collaborationName);
					errorParms.addElement("compensation");
					errorParms.addElement((new Integer(hashedObj.indexOf)).toString());
					throw new TransactionServicesException(
							msgs.generateMsg(7002, 7,
								 	errorParms));
				}
			}else
			{
				compCurrentStateBusObj =
					(PersistentBusinessObject)getBusObj
	            	(	sequenceNumber,
	            		TransactionContext.BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE,
	            		true);
			}
	      		if(compCurrentStateBusObj == null)
	      		{
		  			errorParms = new CxVector(2);
		  			errorParms.addElement(collaborationName);
		  			errorParms.addElement("compensation state");
		  			errorParms.addElement((new Integer(sequenceNumber)).toString());
					throw new TransactionServicesException
						(CxContext.msgs.generateMsg
					  	(7002, 6,
					 	errorParms));
				}
	
			try
			{
				transactionBusObj = new
	               			 TransactionBusinessObject
	               			 (compensationBusinessObject.getBusinessObject(),
	               		 	compCurrentStateBusObj.getBusinessObject());
				if(isTraceEnabled(5))
				{
					printTrace("UndoStep(): created transaction bus obj " +
	               					transactionBusObj.getName() +
	               					" sequence number = " + sequenceNumber);
					printTrace("UndoStep(): compen state obj:" +
								compCurrentStateBusObj.
							getBusinessObject().dump());

				}
			}catch(InterchangeExceptions e)
			{
				throw new TransactionServicesException(e.getExceptionObject());
			}
		}else
		{
			transactionBusObj = compensationBusinessObject.getBusinessObject();
		}

		try
		{
			
			//Run the compensation
			if(warmStart)
			{
				if(isTraceEnabled(5))
				{
					printTrace("Executing compensation " +
					     transactionBusObj.getName() +
					   "\r\n" + transactionBusObj.dump() +
					   " sequence number = " + sequenceNumber);
				}
				// A recovery context has no transaction client, so the compensation goes through
				// the collaboration manager.
				CollaborationManager.recoveryCompensate(transactionBusObj, 
 														connectorName);
			}
			else
			{
				if(isTraceEnabled(4))
				{
					printTrace("Executing compensation " +
					     transactionBusObj.getName() +
					   "\r\n" + transactionBusObj.dump() +
					   " sequence number = " + sequenceNumber);
				}

				transactionClient.compensate(transactionBusObj, connectorName);
			}
		    if(isTraceEnabled(5))
			{
				printTrace("Finish Executing compensation " +
				     transactionBusObj.getName() +
				   " sequence number = " + sequenceNumber);
		     }
		     
		     // The compensated object is written back as the step's expected compensation state.
		     // Step 0 is left out.
		     if(isolationLevel >= 2 && sequenceNumber>0)
		     {//record the compensated state
		      setBusObj(sequenceNumber,
		                BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE,
		                compensationBusinessObject.getBusinessObject());
		     }
		 }catch(InterchangeExceptions e)
		{//The individual problem
		  throw new TransactionServicesException(e.getExceptionObject());
		}
		catch(Exception e)
		{//The individual problem
	        throw new TransactionServicesException
				(msgs.generateMsg
				(7036,
				6,
				collaborationName,
				e.toString()));
		}

	}

	/**
	 * Returns the object to work with in the transaction.  If a state
	 * object for it has been saved, a TransactionBusinessObject built
	 * from the object and the saved state is returned, otherwise the
	 * object itself.
	 *
	 * @param	objectInQuestion	The object to be found
	 * @param	connectorName	The name of the connector for the object
	 **/
	public final BusinessObject getTransactionObject
		(	BusinessObject objectInQuestion,
			String connectorName )
    			throws TransactionServicesException
	{
     	PersistentBusinessObject persistentBusObj = null;
	     BusinessObject transactionBusObj = null;

		CxVector errorParms;
		if(isolationLevel < TransactionContext.ISOLATION_LEVEL_BEST_EFFORT)
		{
			return	objectInQuestion;//can't have a TransactionBO
		}
		TransactionHashObj hashedObj =
			(TransactionHashObj)busObjectsHash.get
				(getHashKey(objectInQuestion, connectorName));
		if(hashedObj == null)
			{	//no saved state for this object
				return objectInQuestion;
			}
		persistentBusObj = 
			(PersistentBusinessObject)hashedObj.whichVec.elementAt(hashedObj.indexOf);
		if(persistentBusObj == null)
		{
		  errorParms = new CxVector(3);
		  errorParms.addElement(collaborationName);
		  errorParms.addElement("state");
		  errorParms.addElement((new Integer(hashedObj.indexOf)).toString());
		  throw new TransactionServicesException(
						msgs.generateMsg(7002, 6,
							 errorParms) );
	    }
		//create a new TBO
		try
		{
			transactionBusObj = new
		               TransactionBusinessObject
		               (objectInQuestion,
		               persistentBusObj.getBusinessObject());
		} catch (InterchangeExceptions e)
		{
		throw new TransactionServicesException (e.getExceptionObject());
		}
	  	return transactionBusObj;
 	}

	/**
	 * @return					Whether the collaboration is executing within
     *							a transaction step
     **/
	public final boolean getIntranStep()
	{
		return this.intranStep;
	}

	/**
	 * Counts vector slots, null padding included, and ignores any open step.
	 */
	public final int getNumOfCompSteps()
	{
		return compensationBusObjs.size();
	}

	/**
	 * @return					The current sequence number
     **/
	public final int getSequenceNumber()
	{
		return this.sequenceNumber;
	}

	/**
	 * Method available to increment the sequence number on commits
	 * @return				The value of the sequence number before the increment
	 **/
	public final int getNextSequenceNumber()
	{
		int curSeqNo = sequenceNumber;

	  	// The value returned is the one before the increment. After Integer.MAX_VALUE - 1 is
	  	// handed out the counter restarts at 0 and 7008 is logged, so Integer.MAX_VALUE itself is
	  	// never returned. Example: at 2147483646 this returns 2147483646, and the next call
	  	// returns 0.
	  	if(sequenceNumber == Integer.MAX_VALUE-1)
	  	{//If it is too big, roll over to 0
		 	CxContext.log.logMsg(CxContext.msgs.generateMsg
			(	7008, 
				1, collaborationName));
	   		sequenceNumber = 0;
	  	}
	  	else
	  	{
	  	 	sequenceNumber = sequenceNumber + 1;
	 	}
	    return curSeqNo;
   }
   
   /**
    * This method informs the caller if a separate compensation
    * state object fetch is necessary or not.  It is not needed if
	* the compensation object refers to the same object as the action
	* object (same connector and keys) or if a state object for it
	* has already been saved.
	* @param	the compensationBusObj to be compensated
	* @param	the name of the connector for compensationBusObj
	* @param	the action situation to be affected by the compensation object
	* @param	the name of the connector for actionBusObj
	* @return	whether the collaboration must retrieve the compensation
	*				state object in a separate lookup
	**/
	public final boolean compStateFetchNeeded
		( 	BusinessObject compensationBusObj,
		 	String compensationConnectorName,
	 	 	BusinessObject actionBusObj,
		 	String actionConnectorName )
		 	throws TransactionServicesException
	{
	 	if(isTraceEnabled(5))
	 	{
		 	printTrace("compStateFetchNeeded(): connector = " +
		   				compensationConnectorName +
					   	" actionConnector = " + actionConnectorName);
	 	}
	 	if(isolationLevel >= 2)
		{
			PersistentBusinessObject persistentCompStateObj = null;
			// When the compensation object has the same keys and connector as the action object,
			// the saved action state serves as its expected state and no separate fetch is needed.
			// Below best effort no state is kept, so the result is always false.
			if(compensationConnectorName.equals(actionConnectorName) &&
				compensationBusObj.equalKeys(actionBusObj) )
			{
				return false;
			}
			persistentCompStateObj = findIfObjectExists
									 (persistentCompStateObj,
									 compensationConnectorName,
									 compensationBusObj);
									 
		    if(persistentCompStateObj != null)
			{//match was found, so don't fetch it separately
				return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	* Commits an asynchronous transaction: all of the objects
	* of the transaction and its transaction state are deleted.
	**/
    public final void commitAsyncTran() throws TransactionClientException,
    		Exception
    {
		if(isTraceEnabled(2))
		{
			printTrace("Committing asynchronous transaction");
		}
		// The state is set to not-in-transaction before the objects are deleted. A failed delete
		// is only logged and does not restore that state.
		transactionClient.updateInTransactionState(TRAN_STATE_NOT_IN_TRANSACTION);

		try
			{
				deletePersistentBusObjs();
				transactionClient.deleteTransactionState(transactionName);
			}catch(InterchangeExceptions e)
			{
			CxContext.log.logMsg(e.getMessage());
		}
	}

	/**
	* All of the Persistent business objects associated
	* with the transaction are deleted. 
	**/
	private final void deletePersistentBusObjs ()
    		throws TransactionServicesException
    {
		PersistentSession persistentSession = null;
		CxVector errorParms;

        try{
           persistentSession =
          		EngineGlobals.getPersistentSession
          					(1);
        }catch(InterchangeExceptions e)
        {
	     	errorParms = new CxVector(2);
	  		errorParms.addElement(e.getMessage());
	  		throw new TransactionServicesException
	  			(CxContext.msgs.generateMsg
	  		 	(2000,
	    	 	6, errorParms));
   		}


		if(isTraceEnabled(1))
		{
			printTrace("Deleting all business objects for transaction = " +
							getName());
		}
		try
		{
		    // All deletes for the transaction form one unit of work. Any exception rolls it back
		    // and raises 7021, or 2003 when the rollback itself fails.
		    persistentSession.beginWork();

		Enumeration enumeration = compensationBusObjs.elements();
		while (enumeration.hasMoreElements())
		{
				Object obj;
				obj = enumeration.nextElement();
			// Entries that are not persistent objects are the null padding left by setSize, and
			// they are skipped.
			if(obj instanceof PersistentBusinessObject)
			{
				PersistentBusinessObject objToDelete =
						(PersistentBusinessObject)obj;
  				if(isTraceEnabled(1))
				{
  					printTrace("Deleting "+
  						objToDelete.getBusinessObject().getName() +
  						" from compensation queue.");
  				}

  		      objToDelete.delete(persistentSession);
		      objToDelete = null;
			}else
			{
		 	    obj = null;
			}
		}

		// The state vectors are null below best effort.
		if(busObjsCurrentState != null)
		{
		enumeration = busObjsCurrentState.elements();
		while (enumeration.hasMoreElements())
		{
				Object obj;
				obj = enumeration.nextElement();
			if(obj instanceof PersistentBusinessObject)
			{
				PersistentBusinessObject objToDelete =
				(PersistentBusinessObject)obj;
  				if(isTraceEnabled(1))
				{
  			  		printTrace("Deleting "+
  						objToDelete.getBusinessObject().getName() +
  						" from current state queue.");
  				}

  		      	objToDelete.delete(persistentSession);
		      	objToDelete = null;
			}else
			{
		 	    obj = null;
			}
		}
		}
		if(compensationObjsCurrentState != null)
		{
		enumeration = compensationObjsCurrentState.elements();
		while (enumeration.hasMoreElements())
			{
				Object obj;
				obj = enumeration.nextElement();
			if(obj instanceof PersistentBusinessObject)
			{
				PersistentBusinessObject objToDelete =
					(PersistentBusinessObject)obj;
  				if(isTraceEnabled(1))
				{
  					printTrace("Deleting "+
  						objToDelete.getBusinessObject().getName() +
  						" from compensation current state queue.");
  				}
			  	objToDelete.delete(persistentSession);
		      	objToDelete = null;
			}else
			{
		 	    obj = null;
			}
		}
		}
        persistentSession.commit();
 		persistentSession.release();
       }catch(Exception e)
        {

            try
            {  persistentSession.rollback();
	       	   persistentSession.release();
               errorParms = new CxVector(2);
               if (e instanceof InterchangeExceptions)
		       {
		    	   errorParms.addElement(e.getMessage());
               }else
	           {
		     	   errorParms.addElement(e.toString());
		       }
               throw new TransactionServicesException
				(CxContext.msgs.generateMsg
			  	 (7021,
			  	  6, errorParms));
	         }catch (PersistentSessionException e1)
	         {
	    	   errorParms = new CxVector(2);
	    	   persistentSession.release();
	    	   errorParms.addElement(e.getMessage());
	    	   throw new TransactionServicesException
			    (CxContext.msgs.generateMsg
			     (2003,
		      7, errorParms));
       		 }
         }
	}

	/**
	* All of the Persistent business objects associated with
	* a transaction scenario of a collaboration are permanently deleted.
	* @param	scenarioName	The transaction scenario whose objects are deleted
	* @param	collabName	The collaboration whose work is being cleared out
	**/
	public static final void flush(
		 String scenarioName, String collabName)
    		throws TransactionServicesException
    {

		// Deletes one scenario of a collaboration directly from the three tables. No context or
		// in-memory vector is involved.
		PersistentBusinessObject compHelper =
                          new PersistentBusinessObject
          					("CxCompBusObjs");
 		PersistentBusinessObject actStateHelper =
                          new PersistentBusinessObject
          					("CxAStateBusObjs");
  		PersistentBusinessObject compStateHelper =
                          new PersistentBusinessObject
          					("CxCStateBusObjs");
 		PersistentSession persistentSession;
		CxVector errorParms;

        try{
           persistentSession =
          		EngineGlobals.getPersistentSession
          					(1);
        }catch(InterchangeExceptions e)
        {
	     	errorParms = new CxVector(2);
	  		errorParms.addElement(e.getMessage());
	  		throw new TransactionServicesException
	  			(CxContext.msgs.generateMsg
	  		 	(2000,
	    	 	6, errorParms));
   		}


		try
		{
		    persistentSession.beginWork();

	 		compHelper.deleteAllCollabsBusObjs
	 				(persistentSession, scenarioName, collabName);

	 		actStateHelper.deleteAllCollabsBusObjs
	 				    (persistentSession, scenarioName, collabName);

	 		compStateHelper.deleteAllCollabsBusObjs
	 				(persistentSession, scenarioName, collabName);
        	persistentSession.commit();
        	persistentSession.release();
       }catch(Exception e)
        {
            try
            {
				// The failure may come from beginWork itself, so a rollback is attempted only
				// inside an open transaction.
				if (persistentSession.inTransaction())
               	{
               	   	persistentSession.rollback();
               	}
	       	   	persistentSession.release();
               	errorParms = new CxVector(2);
               	if (e instanceof InterchangeExceptions)
		       	{
		    	   	errorParms.addElement(e.getMessage());
               	}else
	           	{
		     	   errorParms.addElement(e.toString());
		       	}
               	throw new TransactionServicesException
					(CxContext.msgs.generateMsg
			  	 	(7021,
			  	  	 6, errorParms));
	         }catch (PersistentSessionException e1)
	         {
	    	   errorParms = new CxVector(2);
	    	   persistentSession.release();
	    	   errorParms.addElement(e.getMessage());
	    	   throw new TransactionServicesException
			    	(CxContext.msgs.generateMsg
			     	(2003,
		      		 7, errorParms));
       }
      }
	}

	/**
	* All of the Persistent business objects associated with
	* a collaboration are permanently deleted.
	* @param	collabName	The collaboration whose work is being cleared out
	**/
	public static final void flush(String collabName)
    		throws TransactionServicesException
    {

		PersistentBusinessObject compHelper =
                          new PersistentBusinessObject
          					("CxCompBusObjs");
 		PersistentBusinessObject actStateHelper =
                          new PersistentBusinessObject
          					("CxAStateBusObjs");
  		PersistentBusinessObject compStateHelper =
                          new PersistentBusinessObject
          					("CxCStateBusObjs");
 		PersistentSession persistentSession;
		CxVector errorParms;

        try{
           persistentSession =
          		EngineGlobals.getPersistentSession
          					(1);
        }catch(InterchangeExceptions e)
        {
	     	errorParms = new CxVector(2);
	  		errorParms.addElement(e.getMessage());
	  		throw new TransactionServicesException
	  			(CxContext.msgs.generateMsg
	  		 	(2000,
	    	 	6, errorParms));
   		}


		try
		{
		    persistentSession.beginWork();

	 		compHelper.deleteAllCollabsBusObjs
	 				(persistentSession, collabName);

	 		actStateHelper.deleteAllCollabsBusObjs
	 				    (persistentSession, collabName);

	 		compStateHelper.deleteAllCollabsBusObjs
	 				(persistentSession, collabName);
        	persistentSession.commit();
        	persistentSession.release();
       }catch(Exception e)
        {
            try
            {
				if (persistentSession.inTransaction())
               	{
               	   	persistentSession.rollback();
               	}
	       	   	persistentSession.release();
               	errorParms = new CxVector(2);
               	if (e instanceof InterchangeExceptions)
		       	{
		    	   	errorParms.addElement(e.getMessage());
               	}else
	           	{
		     	   errorParms.addElement(e.toString());
		       	}
               	throw new TransactionServicesException
					(CxContext.msgs.generateMsg
			  	 	(7021,
			  	  	 6, errorParms));
	         }catch (PersistentSessionException e1)
	         {
	    	   errorParms = new CxVector(2);
	    	   persistentSession.release();
	    	   errorParms.addElement(e.getMessage());
	    	   throw new TransactionServicesException
			    	(CxContext.msgs.generateMsg
			     	(2003,
		      		 7, errorParms));
       }
      }
	}
	/**
	 * Transaction objects in the vector are put into
	 * the hashtable with their index in the vector.
	 *
	 * @param queue		The Vector of transaction objects that should
	 *					have been restored from the persistent store
	 *
	 * @throws TransactionServicesException		An already hashed entry
	 *									could not be removed from its vector
     **/
	private final void rebuildHashTable(Vector queue)
    			throws TransactionServicesException
    {
		// The recovery constructor never creates the table, so it is created here on first use,
		// sized to the vector being loaded.
		if(busObjectsHash == null)
		{
			 busObjectsHash = new Hashtable(queue.size());
		}
		PersistentBusinessObject persistentBusObj = null;
		TransactionHashObj alreadyHashedObj = null;
		String hashKey;
		
		Enumeration enumeration = queue.elements();
		while (enumeration.hasMoreElements())
		{
		    persistentBusObj = (PersistentBusinessObject)
		    enumeration.nextElement();
			
			hashKey = getHashKey(persistentBusObj.getBusinessObject(),
				persistentBusObj.getConnectorName());
			
			alreadyHashedObj = (TransactionHashObj)busObjectsHash.get(hashKey);

		    // When a key repeats in the loaded data, the earlier entry is cleared to null in its
		    // vector and the key is pointed at the later one. No element moves, so the indices
		    // already stored stay valid.
		    if(alreadyHashedObj != null)
			{//Remove this step, put new value in
				try
				{
					alreadyHashedObj.whichVec.setElementAt
						(null, alreadyHashedObj.indexOf);
				}catch(ArrayIndexOutOfBoundsException e)
				{
				    CxVector errorParms = new CxVector(3);
					errorParms.addElement(collaborationName);
					errorParms.addElement("state");
					errorParms.addElement((new Integer(alreadyHashedObj.indexOf)).toString());
					throw new TransactionServicesException
							(msgs.generateMsg(7002, 7,
										 	errorParms) );
				}
				busObjectsHash.put(hashKey,
					new TransactionHashObj(queue.indexOf(persistentBusObj),queue));
			}else
			{
				busObjectsHash.put(hashKey,
					new TransactionHashObj(queue.indexOf(persistentBusObj),queue));
			}
		}
	}
	/**
	* Builds up the key used to store transactions
	* concatenates the key values, the BO name and connector name
	**/
	private final String getHashKey(BusinessObject busObj,
		String connectorName)
	{
		String hashKey = null;
		boolean firstElem = true;

		// The key is the key values joined with no separator, then the object name, then the
		// connector name. Example: key values "12" and "3", name "Order" and connector "ConnA"
		// give "123OrderConnA". A child object key adds its getChildKey(), and a container adds
		// only its first element's. Any other key value must be a String or the cast fails. With
		// no key attributes hashKey is still null, and Java concatenation then starts the result
		// with "null".
		CxVector keys = busObj.getKeyAttrs();
		
		Enumeration enumeration = keys.elements();
		
		while (enumeration.hasMoreElements())
		{		
   	  		Object key = enumeration.nextElement();
   	  		
   	  		if(firstElem)
   	  		{
			 	if(key instanceof BusinessObject)
			  	{
					BusinessObject childBO = (BusinessObject) key;
					hashKey = childBO.getChildKey();
			  	}
		   	  	else if(key instanceof CxObjectContainer)
			  	{
				  	BusinessObject childBO =
				  		(BusinessObject) ( (CxObjectContainer)key ).getObject(0); 
				  	hashKey = childBO.getChildKey();
			  	}
			  	else
			  	{
			   		hashKey = (String)key;
			  	}
			  	firstElem = false;
   	  		}
   	  		else
				if(key instanceof BusinessObject)
				{
					BusinessObject childBO = (BusinessObject) key;

					hashKey = hashKey + childBO.getChildKey();
				}
			   	else if(key instanceof CxObjectContainer)
			  	{
				  	BusinessObject childBO =
				  		(BusinessObject) ((CxObjectContainer)key).getObject(0);

		 			hashKey = hashKey + childBO.getChildKey();
			  	}
			  	else
			  	{
				  	hashKey = hashKey + (String)key;
			  	}
			}
		hashKey = hashKey + busObj.getName();
		return hashKey + connectorName;
	}

	/**
	 * Checks to see if an object is already in the queue
	 *
	 * @param busObj		The object which is checked for
	 * @param connectorName	The name of the connector for busObj
	 * @return				true if the object is already saved
	 **/
	public final boolean objectInTransaction(BusinessObject busObj, String connectorName)
	{

		// True once a save or a load has registered the object under its key.
		return busObjectsHash.containsKey(getHashKey(busObj,connectorName));
	}

	/**
	* tests for user enable trace.
	**/
	private boolean isTraceEnabled(int traceLevel)
	{
		if(traceObject != null )
		{
			if(traceObject.isEnabled(traceLevel) == true)
			{
			return true;
		  	}
		}
		return false;
	}
	/**
	 * Prints the given string to the trace file
	 *
	 * @param message		The message
	 **/
	private final void printTrace(String message)
	{
	// This needs a non-null trace. Every call is guarded by isTraceEnabled, which is false while
	// traceObject is null.
	trace.write(TRAN_TRACE_NAME, "",
		   "Collaboration "+ collaborationName+": "+
		   "Transaction " + transactionName + ": " +
		   message);
	}

	/**
	 * Screens a value against the object type constants
	 *
	 * @param type		The object type to check
	 * @return 			false if the value is one of the object type
	 *					constants, true otherwise
	 **/
	public final static boolean isValidBusObjType(int type)
	{
		if ((type == BUSOBJ_TYPE_ACTION_OBJECT_STATE) ||
			(type == BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE) ||
       		(type == BUSOBJ_TYPE_COMPENSATION_OBJECT ) ||
       		(type == BUSOBJ_TYPE_COMPENSATION_MEM_STATE_UPDATE) )
		{
			return false;
		}
		return true;
	}
	
	

	/**
	* Updates the user entered parameter to make sure it is encrypted
	**/
	public final void encryptAttribute() throws CxUpgradeFailureException
	{
	 	try
	 	{
	    // Reads the current plain value and writes it back through the encrypting setter. A
	    // configuration error is logged and not rethrown.
	    CxContext.config.setEncryptedAttrValue(TRAN_SUBSYSTEM_NAME,
                    DBMS_PASSWORD, CxContext.config.getAttrValue
	 		    			( TRAN_SUBSYSTEM_NAME, DBMS_PASSWORD ));
	 	}catch(CxConfigException ce)
	    {
		 	CxContext.log.logMsg(CxContext.msgs.generateMsg(13204, 
		 							6, ce.getMessage() ));
	    }
	}
	
    /**
	 * @param fromVersion    currently "from" version
	 * @param toVersion      currently "to" version
	 */
    public final void upgradeConfig(CxVersion fromVersion, CxVersion toVersion)
    throws CxUpgradeFailureException
	{
	 	CxContext.config.upgradeConfig(fromVersion, toVersion, TRAN_SUBSYSTEM_NAME,
	                                TransactionContext.TRAN_DBMS_CONN_NAME,
	 	                            TransactionContext.TRAN_DBMS,
	 	                            TransactionContext.TRAN_CONN_POOL_SIZE);
	}
	
	//Convenience method
	public final String getName()
	{
	 	return this.transactionName;
	}

	/**
	 * Marks the start of a transaction step. The good-step count comes from getNumOfTranSteps,
	 * which returns the earlier recorded count while a step is already open, so a repeated call
	 * keeps the first mark. Errors while counting are ignored, and the step is still marked as
	 * started.
	 */
	public void startStep()
	{
		try
		{
			numOfGoodTranSteps = getNumOfTranSteps();

			currentNumOfGoodTranSteps = getNumOfCompSteps();
		}
		catch (Exception e) {}

		intranStep = true;
	}

	public void endStep()
	{
		intranStep = false;
	}

		/**
		 * Loads stored data on a warm start and reports the step count of the transaction.
		 */
		public TransactionState getTransactionState()
    			throws TransactionServicesException
    {
		try
		{
	    	load();
		}catch(InterchangeExceptions e)
		{
	    	CxContext.log.logMsg
				(CxContext.msgs.generateMsg
			 	(7025,
			 	6,
		     	collaborationName,
			 	getName(),
			 	e.getMessage()));
	    	throw new TransactionServicesException (e.getExceptionObject());
		}

		TransactionState state = new TransactionState();

		state.collabName = this.collaborationName;
		state.name = this.getName();
		state.totalSteps = getNumOfTranSteps();

		return state;
	}


		/**
		 * Lists the steps in vector order, one entry per compensation object.
		 */
		public Enumeration getTransactionSteps()
		  throws TransactionServicesException
    {
		try
		{
	    	load();
		}catch(InterchangeExceptions e)
		{
	    	CxContext.log.logMsg
				(CxContext.msgs.generateMsg
			 	(7025,
			 	6,
		     	collaborationName,
			 	getName(),
			 	e.getMessage()));
	    	throw new TransactionServicesException (e.getExceptionObject());
		}
		getNumOfTranSteps();

		Enumeration enumeration = compensationBusObjs.elements();

		CxVector steps =
			new CxVector(compensationBusObjs.size());

		while (enumeration.hasMoreElements())
		{

			PersistentBusinessObject obj = (PersistentBusinessObject)
				enumeration.nextElement();
			if(obj == null)
			{
				continue;
			}

	    	TransactionStep step = new TransactionStep();

		step.connectorName = obj.getConnectorName();
		// The sequence number comes from the stored queue index, not from the vector position.
		step.sequenceNumber = obj.getQueueIndex();
		step.collabName = collaborationName;
	    step.name = this.getName();

	    steps.addElement(step);
		}

		return steps.elements();
    }

	/**
	 * @param type		The object type constant
	 * @return			The string representation for that constant
	 **/
	public static String busObjTypeToString(int type)
	{
		// BUSOBJ_TYPE_COMPENSATION_MEM_STATE_UPDATE has no case here and maps to the unknown text.
		if(type == BUSOBJ_TYPE_ACTION_OBJECT_STATE)
		{
			return (new String("ACTION STATE OBJECT"));
		}
		else if(type == BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE)
		{
			return (new String("COMPENSATION STATE OBJECT"));
		}
		else if(type == BUSOBJ_TYPE_COMPENSATION_OBJECT)
		{
			return (new String("COMPENSATION TO-BE-APPLIED OBJECT"));
		}
		else
		{
			return (new String("UNKNOWN OBJECT TYPE"));
		}
	}
	
	/**
	* getBusObj
	*		 Returns the busObj verified to be in the
	*		 appropriate spot in the transaction vector
	* @param	step	The step number
	* @param	type	The type of object be determined
	* @param	findBestMatch	Search further if the object is not at
	*					the position of the step
	* @return			The business object that is matched
	*						by the step and type.
	* @throw	TransactionServicesException	No matching object was found
	**/
 	public Object getBusObj(int step,
							int type,
						    boolean findBestMatch)
	 		throws TransactionServicesException
	{
		CxVector vector = null;

		CxVector errorParms;//passed string arg
		// Compensation objects are looked up at every isolation level. Both state types are served
		// only from best effort up, and any other combination ends in message 7039 below.
		if((type == BUSOBJ_TYPE_COMPENSATION_OBJECT )
    		&& (compensationBusObjs != null))
		{
			return getBusObjInQueue(compensationBusObjs,
			     type, step, null, findBestMatch);
		}

		else if((type == BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE)
				&& (isolationLevel >= TransactionContext.ISOLATION_LEVEL_BEST_EFFORT))
		{
			try
			{
			return getBusObjInQueue(compensationObjsCurrentState, type,
								step, null, false);
			}catch (Exception e)
			{
        	// When findBestMatch is false the failed lookup falls through to the 7039 error below.
        	// Otherwise the search widens in this order: the step's compensation object and its
        	// hash entry, then a key match in the compensation state vector, then a key match in
        	// the action state vector.
        	if(findBestMatch)
            {
				PersistentBusinessObject compenBusObj = null;
				try
				{
					compenBusObj = (PersistentBusinessObject)getBusObj(step, 
										BUSOBJ_TYPE_COMPENSATION_OBJECT, true);
				}catch (Exception e1)
				{
				if(isTraceEnabled(1))
					{
					printTrace("getBusObj(): Attempt to find best match for compensation state object. Fail to the compensation object at step = " +
						step); 
					}
				}
										
				if( compenBusObj!= null)
				{
					// The hash entry may point into the action state vector. When a compensation
					// object has the same keys and connector as the action object, the saved
					// action state also serves as its compensation state, as in
					// compStateFetchNeeded.
					TransactionHashObj hashedObj =
					(TransactionHashObj)busObjectsHash.get
						(getHashKey(
						compenBusObj.getBusinessObject(),
						compenBusObj.getConnectorName()));
						
					if(hashedObj != null)
					{
						try
						{
						if(isTraceEnabled(1))
						{
							if(hashedObj.whichVec ==	compensationObjsCurrentState)
							{
								printTrace("getBusObj(): find compensation state object in hash table from compensation state queue at index = " + (hashedObj.indexOf)); 
							}
							else if(hashedObj.whichVec == busObjsCurrentState)
							{
								printTrace("getBusObj(): find compensation state object in hash table from action state queue at index = " + (hashedObj.indexOf)); 
							}else
							{
								printTrace("getBusObj(): find compensation state object in hash table from unknown queue at index = " + (hashedObj.indexOf)); 
							}
						}
						return  hashedObj.whichVec.elementAt(hashedObj.indexOf);
						}catch (Exception e1)
							{
						if(isTraceEnabled(1))
							{
							printTrace("getBusObj(): Attempt to find the best match for compensation state object. Fail to find the object in hash table. step = " +
							step); 
							}
							}
					}
				}
				
				// compenBusObj may still be null here, and the queue search then matches on the
				// step number only.
				try
				{
				return getBusObjInQueue(compensationObjsCurrentState,
								 BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE,
								 step, compenBusObj, true);
				}catch (Exception e1)
				{
				return getBusObjInQueue(busObjsCurrentState,
					BUSOBJ_TYPE_ACTION_OBJECT_STATE,
					 step, compenBusObj, true);
				}
			}
	 		}
		}
		else if((type == BUSOBJ_TYPE_ACTION_OBJECT_STATE)
				&& (isolationLevel >= TransactionContext.ISOLATION_LEVEL_BEST_EFFORT))
		{
			if(warmStart)
			{
			return getBusObjInQueue(compensationObjsCurrentState,
							type,
							step, null, findBestMatch);
			}
			else
			{
			return getBusObjInQueue(busObjsCurrentState,
							type,
							step, null, findBestMatch);
			}
		}
		//Otherwise
		String typeToPrint = null;
		switch(type)
		{
			case BUSOBJ_TYPE_ACTION_OBJECT_STATE:
				typeToPrint = "expected state of forward progress object";
				break;
			case BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE:
				typeToPrint = "expected state of compensation object";
				break;
			case BUSOBJ_TYPE_COMPENSATION_OBJECT:
				typeToPrint = "compensation object";
				break;
			default:
				typeToPrint = (new Integer(type)).toString(); 
		}
		errorParms = new CxVector(4);
		errorParms.addElement(busObjTypeToString(type));
		errorParms.addElement(typeToPrint);
		errorParms.addElement(getName());

		errorParms.addElement((new Integer(step)).toString());
		throw new TransactionServicesException(
			msgs.generateMsg(7039,
    	1, errorParms));
	}


	/**
	 * Returns the busObj verified to be in the
	*		 appropriate spot in the transaction vector
	 * @param 	vector		The vector to look up the busObj in
	 * @param	type			The type of object be determined
	 * @param	step		The step number
	 * 	@param	matchObj	An object whose keys the result may match
	 * 	@param	searchAll	Search the whole vector if the object at the
	 *						position of the step does not match
	 * @return				The business object that is matched
	 *						by the step and type.
	 *@throw	TransactionServicesException	No matching object was found
	 *
	 **/
 	private Object getBusObjInQueue(Vector vector,
									int type, int step,
									PersistentBusinessObject matchObj,
									boolean searchAll)
	 		throws TransactionServicesException
	{

		if(isTraceEnabled(5))

		{
			printTrace("getBusObjInQueue(): type = " +
                    busObjTypeToString(type) +
                    " step = " + step);
			if(matchObj != null)
			{
			    printTrace("getBusObjInQueue(): matching object : " +
			   matchObj.getBusinessObject().toStringMessage().toString());

		    }

		}
		if(vector != null)
		{
			PersistentBusinessObject perBusObj = null;
			BusinessObject tempObj1= null;
		 	BusinessObject tempObj2 = null;//fetch the match object only when needed
			//first try to match up with the position
			Object obj = null;
			try
			{
				// The slot at index step is tried first, because saves keep the vector position
				// equal to the step number. An index past the end counts as an empty slot.
				obj = vector.elementAt(step);
			}catch(ArrayIndexOutOfBoundsException e)
			{
				obj = null;
			}
			if(obj != null)
			{
				// Entries can be TransactionHashObj, and these are resolved to the persistent
				// object they point at.
				if(obj instanceof TransactionHashObj)
				{
					perBusObj =
					(PersistentBusinessObject)
					( (TransactionHashObj)obj).
					whichVec.elementAt
					(( (TransactionHashObj)obj).indexOf);

				}
				else if(obj instanceof PersistentBusinessObject)
				{
					perBusObj = (PersistentBusinessObject)obj;
				}
	            // A match needs the requested type and, when matchObj is given, equal keys.
	            if(perBusObj != null &&
                    perBusObj.getBusObjType() == type)
	            {
	    	    	if(matchObj == null)
	            	{
						return perBusObj;
		       		}
					tempObj1 = perBusObj.getBusinessObject();
					if(tempObj2 == null)
					{
						tempObj2 = matchObj.getBusinessObject();
					}
					if( tempObj1.equalKeys(tempObj2) )
					{
						return perBusObj;
		        	}
		       	}
			}
             //otherwise check the whole Vector
			if(searchAll)
			{
				// In the full scan an entry matches if its stored queue index equals step or, when
				// matchObj is given, if its keys are equal. The first match in vector order wins.
				Enumeration enumeration = vector.elements();

				while(enumeration.hasMoreElements())
				{
				obj = enumeration.nextElement();
				if(obj != null)
				{
					perBusObj = null;
					if(obj instanceof TransactionHashObj)
					{
					perBusObj =
					(PersistentBusinessObject)
					( (TransactionHashObj)obj).
					whichVec.elementAt
					(( (TransactionHashObj)obj).indexOf);
					}
					else if(obj instanceof PersistentBusinessObject)
					{
					perBusObj = (PersistentBusinessObject)obj;
					}
	      	        if(perBusObj != null &&
                       perBusObj.getBusObjType() == type)
	         	    {
	        	        if(perBusObj.getQueueIndex() == step)
	        	        {
			            	return perBusObj;
	                	}
	        	        else if(matchObj != null)
	        	        {
	        	        	tempObj1 = perBusObj.getBusinessObject();
							if(tempObj2 == null)
							{
								tempObj2 = matchObj.getBusinessObject();
							}
				    	    if( tempObj1.equalKeys(tempObj2) )
			              	{
			            		return perBusObj;
			              	}
	         	        }
	                }
		       	}
			}
		}

		}else
		 {
		     if( isTraceEnabled(5))
		     {
			    printTrace("getBusObjInQueue(): vector is null.");
		     }
		 }
		 if(isTraceEnabled(5))
         {
            printTrace("getBusObjInQueue(): bus obj not found. Step = " + step +
            " type(" + type + ") = " + busObjTypeToString(type));
        
         }
 		// Reaching here means nothing matched, and message 7039 names the type and the step.
 		String typeToPrint = null;
		switch(type)
		{
			case BUSOBJ_TYPE_ACTION_OBJECT_STATE:
				typeToPrint = "expected state of forward progress object";
				break;
			case BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE:
				typeToPrint = "expected state of compensation object";
				break;
			case BUSOBJ_TYPE_COMPENSATION_OBJECT:
				typeToPrint = "compensation object";
				break;
			default:
				typeToPrint = (new Integer(type)).toString();
		} 
		CxVector errorParms = new CxVector(3);
		errorParms.addElement(busObjTypeToString(type));
		errorParms.addElement(typeToPrint );
		errorParms.addElement(getName());
		errorParms.addElement((new Integer(step)).toString());
		throw new TransactionServicesException(
			msgs.generateMsg(7039,
		 	1, errorParms));

	}

	/**
	 * Replaces the saved object for this step and type with obj, found through the best-match
	 * lookup.
	 */
	public void setBusObj(int step,
						int type,
						BusinessObject obj)
  		throws InterchangeExceptions
    {
			PersistentBusinessObject persistBusObj = (PersistentBusinessObject) getBusObj(step, type, true);
			persistBusObj.update(obj);
			if(isTraceEnabled(5))
			{
			printTrace("setBusObj(): bus obj (after being saved) is: " +
				persistBusObj.getBusinessObject().toStringMessage().toString());
			}
	}

	/**
	* All of the Persistent business objects associated with
	* a particular transaction step are permanently deleted.
	**/

	private final void deletePersistentBusObjs (int step)
    		throws TransactionServicesException
    {

		PersistentSession persistentSession = null;
		CxVector errorParms;
		PersistentBusinessObject	actionObj = null,
                                 compenObj = null,
                                 compenStateObj = null;


		if(isTraceEnabled(5))
		{
			printTrace("Start deleting business objects for step " + step + " " +
							"of transaction." + getName());
		}
        try{
           persistentSession =
          		EngineGlobals.getPersistentSession
          					(1);
        }catch(InterchangeExceptions e)
        {
	     	errorParms = new CxVector(2);
	  		errorParms.addElement(e.getMessage());
	  		throw new TransactionServicesException
	  			(CxContext.msgs.generateMsg
	  		 	(2000,
	    	 	6, errorParms));
   		}

		try
		{
			PersistentBusinessObject compObj =
      		new PersistentBusinessObject
			("CxCompBusObjs");
			PersistentBusinessObject actStateObj =
      		new PersistentBusinessObject
			("CxAStateBusObjs");
			PersistentBusinessObject compStateObj =
	    	new PersistentBusinessObject
			("CxCStateBusObjs");

		    // The three tables are cleared for the step in one unit of work, and the in-memory
		    // vectors change only after it commits.
		    persistentSession.beginWork();

		  compObj.deleteObjectsForCompensation
		  		 (persistentSession, collaborationName,
		  		 transactionName, step);
		  actStateObj.deleteObjectsForCompensation
		  		 (persistentSession, collaborationName,
		  		 transactionName, step);

		  compStateObj.deleteObjectsForCompensation
		  		 (persistentSession, collaborationName,
		  		 transactionName, step);

		 persistentSession.commit();
          persistentSession.release();
		}catch(InterchangeExceptions e)
		{
            try
            {
	   			persistentSession.rollback();
		   		persistentSession.release();

               	errorParms = new CxVector(2);
               	errorParms.addElement(e.getMessage());
               	throw new TransactionServicesException
			    (CxContext.msgs.generateMsg
			    (7021, 6, errorParms));
	      	}
          catch(PersistentSessionException e1)
	      {
	     	errorParms = new CxVector(2);
	    	persistentSession.release();
	    	errorParms.addElement(e.getMessage());
	    	throw new TransactionServicesException
			(CxContext.msgs.generateMsg
			(2003, 7,
				    	errorParms));
      	 }
    }

		//do this after the delete from repository
		//committing the change is successful
		try
		{
			// A step without a compensation object raises 7042. A missing action or compensation
			// state object is ignored, since below best effort getBusObj finds no state objects.
			compenObj = (PersistentBusinessObject)
								getBusObj(step,
							   	BUSOBJ_TYPE_COMPENSATION_OBJECT,
								false);
			compensationBusObjs.removeElement(compenObj);
	   	}catch (TransactionServicesException e)
	  	{
				 throw new TransactionServicesException (CxContext.msgs.generateMsg
					(7042, 7, getName(), collaborationName));
	   	}
		try
		{
			actionObj =	(PersistentBusinessObject)
					getBusObj(step,
					BUSOBJ_TYPE_ACTION_OBJECT_STATE,	false);
			busObjsCurrentState.removeElement(actionObj);
	   	}catch (TransactionServicesException e) {}
       try
       {
       		compenStateObj = (PersistentBusinessObject)
								getBusObj(step,
								BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE,
								   	false);
	   		compensationObjsCurrentState.removeElement(compenStateObj);
	   	}catch (TransactionServicesException e) {}
	}
	
	/*
		This method is used to remove indoubt transaction's persistent information 
		properly.
	*/
	public void removePersistStatesOfIndoubtTran()
    	throws TransactionServicesException
    {
		// Deleting the transaction state needs either a client or a repository collaboration. With
		// neither, 7042 is thrown before anything is deleted.
		if((reposCollab == null) && (transactionClient == null))
			throw new TransactionServicesException(msgs.generateMsg
			(7042, 6, getName(), collaborationName));

		// The stored objects are flushed first, and a failure to delete the transaction state
		// afterwards is ignored.
		flush(transactionName, collaborationName);

		try{
			if(transactionClient != null)
			{
				transactionClient.deleteTransactionState(transactionName);
			}
			else
			{
		   		reposCollab.deleteTransactionState(transactionName);
			}
		   }
		   catch (Exception e) {}

	}

	/**
	* Removes the top step of the transaction, including its
	* persistent business objects.
	**/
	public void pop()
		throws TransactionServicesException
    {
		try{
 	    	load();
		}catch(InterchangeExceptions e)
		{
	     	CxContext.log.logMsg
				(CxContext.msgs.generateMsg
			 	(7025,
			 	6,
		     	collaborationName, getName(), e.getMessage()));
	     	throw new TransactionServicesException (e.getExceptionObject());
		}
		try
		{
			// The top step is the last element, and it is deleted by its stored queue index, not
			// its vector position. An empty vector leaves nothing to pop.
			PersistentBusinessObject busObj =
				(PersistentBusinessObject)compensationBusObjs.lastElement();
			deletePersistentBusObjs(busObj.getQueueIndex());
		}catch (NoSuchElementException e)
		 {
			 //Nothing to pop
		 }

	}

	/**
	 * Loads stored data first on a warm start. While a runtime step is open the count leaves out
	 * that step's objects.
	 */
	public int getNumOfTranSteps()
   		throws TransactionServicesException
    {
		try
		{
			load();
		}catch(InterchangeExceptions e)
		{
			CxContext.log.logMsg
			(CxContext.msgs.generateMsg
			 (7025,
			  6,
			  collaborationName, getName(), e.getMessage()));
			throw new TransactionServicesException (e.getExceptionObject());
		}

    	if (!warmStart && intranStep)
		{
        	return this.numOfGoodTranSteps;
		}

		return compensationBusObjs.size();
	}
	
	/**
	 * Execute the top transactioan compensation step
	 *
	 * @return true if top compen step was executed, false if no step was executed.
	 **/
	public boolean executeTopCompenStep()
		throws TransactionServicesException
    {
		int numOfSteps;
		try{
			load();
            numOfSteps =  getNumOfTranSteps();
		}catch(InterchangeExceptions e)
		{
			CxContext.log.logMsg
			(CxContext.msgs.generateMsg
			 (7025,
			  6,
			  collaborationName, getName(), e.getMessage()));

            throw new TransactionServicesException (e.getExceptionObject());
		}

		if(numOfSteps == 0)
		{

			if(isTraceEnabled(5))
			{
			printTrace(collaborationName + ": No compensating objects");
			}

			return false;
		}

         if(warmStart && isolationLevel >= 2)
         {
            //Repopulate a missing hash table from the loaded state objects
            if(busObjectsHash == null)
            {
                busObjectsHash = new Hashtable(compensationObjsCurrentState.size());
				rebuildHashTable(compensationObjsCurrentState);
             }
          }

		// The newest step is undone first and pop then removes it, so repeated calls walk the
		// steps downward. executeAllCompenSteps repeats this until no step is left and stops at
		// the first exception.
		int step = numOfSteps - 1;
		if(isTraceEnabled(5))
		{
			printTrace(collaborationName + ": undoing step "+ step);
		}

		try
		{
			undoStep(step);
		} catch(InterchangeExceptions e)
		{
			throw new TransactionServicesException (e.getExceptionObject());
		} catch(Exception e)
		{
			throw new TransactionServicesException (CxContext.msgs.generateMsg
					(7036,
					 6,
					 collaborationName, e.toString()));
	 	}

		pop();

		return true;
    }

	/**
	 * Execute all transactioan compensation steps
	 **/
	public void executeAllCompenSteps()
		throws TransactionServicesException
    {
		while(executeTopCompenStep());
    }

	/**
	 * A value of -1 means startStep has not run, and the live vector size is used instead.
	 */
	public int getCurrentNumOfGoodTranSteps()
	{
		return currentNumOfGoodTranSteps >= 0 ? 
			currentNumOfGoodTranSteps : getNumOfCompSteps();
	}

}
