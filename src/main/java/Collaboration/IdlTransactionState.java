package Collaboration;

import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.ICxServerError;
import PrideTia.ITransactionStatePOA;
import PrideTia.ITransactionStepEnumeration;
import PrideTia.ITransactionStepEnumerationHelper;

import Server.Engine;
import Server.OrbObjActivator;
import Server.TransactionServices.TransactionState;

/**
 *
 * <b>Overview:</b>
 * Facade implementation of the TransactionState. 
 * 
 */
public class IdlTransactionState extends ITransactionStatePOA
{
	private static final String copyright =
    	"(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * The internal transaction state object
	 */	
	private TransactionState state;
	
	
	/**
	 * Constructor
	 * @param state the internal TransactionState object
	 */
	public IdlTransactionState(TransactionState state)
	{
		super();
		// The collaboration is not kept. Each call looks it up again by state.collabName, so a
		// name that no longer resolves reaches the caller as ICxServerError.
		this.state = state;
	}
	
	/**
	 * Get the transaction name
	 * @return the name of the transaction
	 */
	public String IgetTransactionName()
	{
		return state.name;
	}
	
	/**
	 * Get the number of steps in the transaction
	 * @return the number of steps
	 */
	public int IgetTotalSteps()
	{
		return (int)state.totalSteps;
	}
	
	/**
	 * Get the steps in the transaction
	 * @return the transaction steps as an IDL transaction step enumeration
	 * @throws ICxServerError on errors
	 */
	public ITransactionStepEnumeration IgetTransactionSteps()
		throws ICxServerError
	{
		// The steps are fetched by transaction name from the collaboration found at call time.
		try
		{		
			// get the engine
			Engine engine = EngineGlobals.getEngine();
			// get the collaboration
			CollaborationManager collab =
				(CollaborationManager)engine.getInterchangeObject(state.collabName);
			// generate a facade of the transaction step enumeration
			IdlTransactionStepEnumeration enumImpl =
				new IdlTransactionStepEnumeration(
					collab.getTransactionSteps(state.name));
			// register the facade
			ITransactionStepEnumeration enumeration =
				ITransactionStepEnumerationHelper.narrow(
					OrbObjActivator.registerObject(enumImpl));
			return enumeration;
		}
		catch (CorbaActiveObjException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}		
	}
	
	/**
	 * Remove the next step in the transaction
	 * @param token the session token
	 * @throws ICxServerError on error
	 */
	public void IremoveStep(String token)
		throws ICxServerError
	{
		// This removes one compensating step for this transaction name and token. IexecuteStep is
		// the counterpart that executes one.
		try
		{		
			// get the engine
			Engine engine = EngineGlobals.getEngine();
			// get the collaboration
			CollaborationManager collab =
				(CollaborationManager)engine.getInterchangeObject(state.collabName);
			// pop the compensating step
			collab.popCompenStep(state.name, token);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	
	/**
	 * Execute the next step in the transaction
	 * @param token the session token
	 * @throws ICxServerError on error
	 */
	public void IexecuteStep(String token)
		throws ICxServerError
	{
		// Only one compensating step runs per call. IdlCollaboration.IexecuteTran runs all of
		// them.
		try
		{		
			// get the engine
			Engine engine = EngineGlobals.getEngine();
			// get the collaboration
			CollaborationManager collab =
				(CollaborationManager)engine.getInterchangeObject(state.collabName);
			// execute the compensating step
			collab.executeCompenStep(state.name, token);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	
}
