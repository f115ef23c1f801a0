package Collaboration;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxStringBuffer;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.IdlInstanceQueueEnumeration;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.ICollaborationPOA;
import PrideTia.ICollaborationState;
import PrideTia.ICollaborationStateHelper;
import PrideTia.ICxServerError;
import PrideTia.IDebuggerCallback;
import PrideTia.IInstanceQueueEnumeration;
import PrideTia.IInstanceQueueEnumerationHelper;
import PrideTia.IScenarioState;
import PrideTia.IScenarioStateEnumeration;
import PrideTia.IScenarioStateEnumerationHelper;
import PrideTia.IScenarioStateHelper;
import PrideTia.IStringEnumeration;
import PrideTia.IStringEnumerationHelper;
import PrideTia.ITransactionStateEnumeration;
import PrideTia.ITransactionStateEnumerationHelper;

import Server.Engine;
import Server.IdlStringEnumeration;
import Server.OrbObjActivator;

import java.util.Enumeration;

/**
 * The Idl facade for the CollaborationManager object.
 *
 * @see CollaborationManager
 */
public class IdlCollaboration extends ICollaborationPOA
{
	/**
	 * Every call forwards to the wrapped CollaborationManager or to CollaborationGroup. Checked
	 * engine exceptions are rethrown as ICxServerError that carries only the message text and
	 * message number 0. Iresume is the one exception: it passes on the number from the exception
	 * object.
	 */
	private static final String copyright =
    	"(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * The wrapped object.
	 */
	private CollaborationManager collaboration;

	/**
	 * Constructs a new facade.
	 * @param collaboration The collaboration for which to provide the facade.
	 */
	public IdlCollaboration(CollaborationManager collaboration)
	{
		// The reference is stored as given and never checked, so every later call assumes it is
		// non-null.
		this.collaboration = collaboration;
	}
	/**
	 * Constructs a new facade.
	 * @param collaborationName the name of the collab for which to provide the facade
	 * @throws ICxServerError if a collab with the specified name cannot be found
	 */
	public IdlCollaboration(String collaborationName) 
		throws ICxServerError
	{
		try
		{
			Engine engine = EngineGlobals.getEngine();
			// The object found under the name is cast to CollaborationManager. If the lookup
			// fails, the caller gets ICxServerError with message number 0.
			this.collaboration = 
				(CollaborationManager)engine.getInterchangeObject(collaborationName);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}

	}
	/**
	 * Gets the wrapped object.
	 * @return the object wrapped by this facade
	 */
	public CollaborationManager getObject()
	{
		return collaboration;
	}
	/**
	 * Gets the collaboration name.
	 * @return The name of the wrapped object.
	 */
	public String IgetName()
	{
		return collaboration.getName();
	}
	/**
	 * Gets the collaboration version.
	 * @return The version of the wrapped object.
	 */
	public String IgetVersion()
	{
		return collaboration.getVersion().toString();
	}
	/**
	 * Gets the collaboration's state.
	 * @return true, if the collaboration is ready to stop, false otherwise
	 */
	public boolean IreadyToStop()
	{
		return collaboration.readyToStop();
	}
	/**
	 * Activate the collaboration.
	 * @throws ICxServerError if a collaboration can not be activated
	 */
	public void Iactivate()
		throws ICxServerError
	{
		try
		{
			// Activation goes through CollaborationGroup with this collaboration rather than being
			// called on the wrapped object directly.
			CollaborationGroup.activateCollabGroup(collaboration);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Deactivate the collaboration.
	 * @throws ICxServerError if a collaboration can not be deactivated
	 */
	public void Ideactivate()
	 	throws ICxServerError
	{
		try
		{
			// Ideactivate and Iabort call the same group method. They differ only in the first
			// argument, which is true here and false in Iabort.
			CollaborationGroup.deactivateCollabGroup(true, collaboration);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Abort the collaboration.
	 * @throws ICxServerError if a collaboration can not be aborted
	 */
	public void Iabort()
		throws ICxServerError
	{
		try
		{
			CollaborationGroup.deactivateCollabGroup(false, collaboration);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Suspend the collaboration.
	 */
	public void Isuspend()
	{
		// This is the same as Isuspend(false).
		CollaborationGroup.suspendCollabGroup(false, collaboration);
	}
	/**
	 * Suspend the collaboration.
	 * @param waitFlag true if the call is to block till the collaboration is actually suspended
	 */
	public void Isuspend(boolean waitFlag)
	{
		CollaborationGroup.suspendCollabGroup(waitFlag, collaboration);
	}
	/**
	 * Resume the collaboration.
	 * @throws ICxServerError if the collaboration could not be resumed
	 */
	public void Iresume()
		throws ICxServerError
	{
		try
		{
			CollaborationGroup.resumeCollabGroup(collaboration);
		}
		catch (CollaborationActivationFailedException e)
		{
			// Unlike the other wrappers, the message number comes from the exception object
			// instead of being fixed at 0.
			throw new ICxServerError(e.getMessage(), e.getExceptionObject().getMsgNumber());
		}
	}
	/**
	 * Get the collaboration state
	 * @return the collaboration state
	 */
	public ICollaborationState IgetState()
	{
		// get the collaboration state
		CollaborationState state = collaboration.getState();
		// generate a facade for the collaboration state
		IdlCollaborationState iStateImpl = 
			new IdlCollaborationState(state);
		// Each call builds and registers a new facade around the state object returned at that
		// moment. If registration fails, the message goes to standard error and null is returned,
		// so callers must test for null.
		try
		{
			// register facade object
			ICollaborationState iState = 
				ICollaborationStateHelper.narrow(
					OrbObjActivator.registerObject(iStateImpl));
			// return the object
			return iState;
		}
		catch (CorbaActiveObjException e)
		{
			System.err.println(e.getMessage());
		}
		// an error occurred
		return null;
	}
	/**
	 * Get the scenario state enumeration
	 * @return enumeration of scenario state objects
	 */
	public IScenarioStateEnumeration IgetScenarioStates()
	{
		// generate a facade for the enumeration of scenario states
		IdlScenarioStateEnumeration enumImpl = 
			new IdlScenarioStateEnumeration(collaboration.getScenarioStates());
		// As in IgetState, a registration failure returns null instead of throwing ICxServerError.
		try
		{
			// register the facade object
			IScenarioStateEnumeration enumeration =
				IScenarioStateEnumerationHelper.narrow(
					OrbObjActivator.registerObject(enumImpl));
			return enumeration;
		}
		catch (CorbaActiveObjException e)
		{
			System.err.println(e.getMessage());
		}
		// an error occurred
		return null;

	}
	/**
	 * Get the instance queue enumeration
	 * @return the instance queue enumeration, or null if there is no instance queue
	 */
	public IInstanceQueueEnumeration IgetInstanceQueueEnum()
	{
		// get the instance queue
		InstanceQueue instanceQueue = 
			collaboration.getInstanceQueue();
		// Null comes back in two cases: when the collaboration has no instance queue, and when
		// registering the facade fails below. The caller cannot tell these apart.
		if(instanceQueue == null) return null;
		// generate a facade for the enumeration of the instance queues
		IdlInstanceQueueEnumeration enumImpl = 
			new IdlInstanceQueueEnumeration(instanceQueue.enumSDQueues());
		try
		{
			// register the facade
			IInstanceQueueEnumeration enumeration = 
				IInstanceQueueEnumerationHelper.narrow
					(OrbObjActivator.registerObject(enumImpl));
			return enumeration;
		}
		catch (CorbaActiveObjException e)
		{
			System.err.println(e.getMessage());
		}
		// an error occurred
		return null;
	}
	/**
	 * perform a runtime deadlock check
	 * @throws ICxServerError if a deadlock is detected
	 */
	public void IRunTimeDdlkChk()
		throws ICxServerError
	{
		try
		{
			// do a runtime deadlock check
			boolean runTimeDdlkCheck = true;
			// The check is called with runTimeDdlkCheck set to true.
			if (DeadlockDetector.willDeadlockOccur
				(collaboration.getName(), runTimeDdlkCheck))
			{
				// a deadlock has been detected
				CxExceptionObject errmsg =
					CxContext.msgs.generateMsg(11140, 6, collaboration.getName());
				CxContext.log.logMsg(errmsg);
				// The catch below takes only DeadlockCheckException, so this ICxServerError
				// reaches the caller directly, after the detection message has been logged once.
				throw new ICxServerError(errmsg.getMsg(), 0);
			}
		}
		catch (DeadlockCheckException cxe)
		{
			// an exception occurred
			CxExceptionObject errmsg =
				CxContext.msgs.generateMsg(26102, 5, cxe.getMessage());
			CxContext.log.logMsg(errmsg);
			// When the check itself fails, a different message is logged, and that failure also
			// reaches the caller as ICxServerError.
			throw new ICxServerError(errmsg.getMsg(), 0);
		}
	}

	/**
	 * Run the diagnostics of the collaboration group
	 * @return the diagnostic report
	 * @throws ICxServerError on errors
	 */
	public String IRunDiagnostics()
		throws ICxServerError
	{
		CxStringBuffer resultBuffer =
			new CxStringBuffer(256);
		// get the new line return character
		String returnCharacter = System.getProperty("line.separator");
		// The report opens with a header. Each line is ended by the platform line separator, not a
		// fixed character.
		CxExceptionObject diagHeaderMsg = 
			CxContext.msgs.generateMsg(11150, 5);
		resultBuffer.append(diagHeaderMsg.getMsg());
		resultBuffer.append(returnCharacter);
		// need to determine if the group is populated from the collaboration
		// manager
		Enumeration e = 
			CollaborationGroup.memberNames(collaboration.getName());
		// Only the member count matters here; the names are read and thrown away.
		int groupCount = 0;
		while (e.hasMoreElements())
		{
			groupCount++;
			e.nextElement();
		}
		// The deadlock check runs only when the group has more than one member. A group with one
		// member or none gets the no-diagnostics message instead.
		if (groupCount > 1)
		{
			CxExceptionObject ddlkMsg = 
				CxContext.msgs.generateMsg(11154, 5);
			resultBuffer.append(ddlkMsg.getMsg());

			boolean runTimeDdlkCheck = true;
			// Unlike IRunTimeDdlkChk, this method writes the outcome into the report and throws
			// nothing. The log still records the detection or failure message.
			try
			{
				
				if (DeadlockDetector.willDeadlockOccur
					(collaboration.getName(), runTimeDdlkCheck))
				{
					
					CxExceptionObject errmsg =
						CxContext.msgs.generateMsg(11140, 6, collaboration.getName());
					CxContext.log.logMsg(errmsg);	
					CxExceptionObject failMsg =
						CxContext.msgs.generateMsg(11154, 5); 
					resultBuffer.append(failMsg.getMsg());
				}
				else
				{
					CxExceptionObject passMsg = 
						CxContext.msgs.generateMsg(11152, 5);
					resultBuffer.append(passMsg.getMsg());
				}
				
				resultBuffer.append(returnCharacter);
		
			}
			catch (DeadlockCheckException cxe)
			{
				// an exception occurred
				CxExceptionObject errmsg =
					CxContext.msgs.generateMsg(26102, 5, cxe.getMessage());
				CxContext.log.logMsg(errmsg);
				CxExceptionObject failMsg =
					CxContext.msgs.generateMsg(11153, 5);
				resultBuffer.append(failMsg.getMsg());
				resultBuffer.append(returnCharacter);
			}
		}
		else
		{
			CxExceptionObject noDiagMsg = 
				CxContext.msgs.generateMsg(11151, 5);
			resultBuffer.append(noDiagMsg.getMsg());
			resultBuffer.append(returnCharacter);
		}
			
		return resultBuffer.toString();
	}
	
	/**
	 * Get the state of a scenario
	 * @param scenarioName the name of the scenario
	 * @return the state of the scenario
	 * @throws ICxServerError if the scenario does not exist
	 */
	public IScenarioState IgetScenarioState(String scenarioName)
		throws ICxServerError
	{
		// Unlike IgetState, a registration failure here is thrown as ICxServerError rather than
		// turned into null.
		try
		{
			// get the scenario state
			ScenarioState state = collaboration.getScenarioState(scenarioName);
			// generate a facade for the scenario state
			IdlScenarioState isImpl = new IdlScenarioState(state);
			// register the facade
			IScenarioState is =
				IScenarioStateHelper.narrow(
					OrbObjActivator.registerObject(isImpl));
			return is;
		}
		catch (CollaborationException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
		catch (CorbaActiveObjException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Get the collaboration transaction state enumeration
	 * @return the collaboration transaction state enumeration
	 * @throws ICxServerError on errors
	 */
	public ITransactionStateEnumeration IgetTransactionStates()
		throws ICxServerError
	{
		// A failure to read the transaction states and a failure to register the facade both reach
		// the caller as ICxServerError with number 0.
		try
		{
			// generate a facade for the transaction state enumeration
			IdlTransactionStateEnumeration enumImpl =
				new IdlTransactionStateEnumeration(
					collaboration.getTransactionStates());
			// register the facade
			ITransactionStateEnumeration enumeration =
				ITransactionStateEnumerationHelper.narrow(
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
	 * Remove an indoubt transaction
	 * @param scenarioName the name of the scenario object with which the
	 * transaction is associated
	 * @param token the session token
	 * @throws ICxServerError on errors
	 */
	public void IremoveTran(String scenarioName, String token)
		throws ICxServerError
	{
		try
		{
			collaboration.removeIndoubtTran(scenarioName, token);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Execute an indoubt transaction
	 * @param scenarioName the name of the scenario object with which the
	 * transaction is associated
	 * @param token the session token
	 * @throws ICxServerError on errors
	 */
	public void IexecuteTran(String scenarioName, String token)
		throws ICxServerError
	{
		try
		{
			// This runs every compensating step for the scenario and token in one call.
			// IdlTransactionState.IexecuteStep runs one step at a time.
			collaboration.executeAllCompenSteps(scenarioName, token);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Open a session to the collaboration
	 * @param token the name to associate with the session
	 * @param force flag to force opening of the session
	 * @throws ICxServerError if the session could not be opened
	 */
	public void IopenSession(String token, boolean force)
		throws ICxServerError
	{
		try
		{
			collaboration.openSession(token, force);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Close a session to the collaboration
	 * @param token the name of the session
	 * @throws ICxServerError if the session could not be closed
	 */
	public void IcloseSession(String token)
		throws ICxServerError
	{
		try
		{
			collaboration.closeSession(token);
		}
		catch (InterchangeExceptions e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Gets the specified property
	 * @param propertyName the name of the property to get
	 * @return a String representation of the property
	 * @throws ICxServerError on errors
	 */
	public String IgetProperty(String propertyName)
		throws ICxServerError
	{
		try
		{
			return collaboration.getProperty(propertyName);
		}
		catch (CollaborationException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Sets the specified property
	 * @param propertyName the name of the property to set
	 * @param value the new value of the property
	 * @throws ICxServerError on errors
	 */
	public void IsetProperty(String propertyName, String value)
		throws ICxServerError
	{
		try
		{
			collaboration.setProperty(propertyName, value);
		}
		catch (CollaborationException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Gets the specified system property
	 * @param propertyName the name of the property to get
	 * @return a String representation of the property
	 * @throws ICxServerError on errors
	 */
	public String IgetSystemProperty(String propertyName)
		throws ICxServerError
	{
		try
		{
			return collaboration.getSystemProperty(propertyName);
		}
		catch (CollaborationException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Sets the specified system property
	 * @param propertyName the name of the property to set
	 * @param value the new value of the property
	 * @throws ICxServerError on errors
	 */
	public void IsetSystemProperty(String propertyName, String value)
		throws ICxServerError
	{
		try
		{
			collaboration.setSystemProperty(propertyName, value);
		}
		catch (CollaborationException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * Gets the message recipient of the collaboration.
	 * @return String which is the messageRecipient property
	 * @throws ICxServerError if MessageRecipient cannot be retrieved
	 */
	public String IgetMessageRecipient()
		throws ICxServerError
	{
		String messageRecipient = 
			collaboration.getMessageRecipient();
		return messageRecipient;
	}
	/**
	 * attach the debugger to this collaboration
	 * @param clientCallbackId the identifier of the collaboration event source id
	 * on which callbacks will be registered
	 * @param dbgCallback the reference to the debugger client
	 * @throws ICxServerError if the debugger could not be attached
	 */
	public void IdebugAttach
		(String clientCallbackId, IDebuggerCallback dbgCallback)
		throws ICxServerError
	{
		try
		{
			collaboration.debugAttach(clientCallbackId, dbgCallback);
		}
		catch (CollaborationException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * detach the debugger from this collaboration
	 */
	public void IdebugDetach()
	{
		collaboration.debugDetach();
	}
	/**
	 * check if the debugger is attached to this collaboration
	 * @return whether the debugger is attached
	 */
	public boolean IdebugIsAttached()
	{
		return collaboration.debugIsAttached();
	}
	/**
	 * set a breakpoint in the collaboration
	 * @param scenarioName the name of the scenario where the stop-point exists
	 * @param stepGraphicId the unique identifier of the step where the stop-point exists
	 * @return the result reported by the collaboration
	 */
	public boolean IdebugSetBreakpoint(String scenarioName, int stepGraphicId)
	{
		return collaboration.debugSetBreakpoint(scenarioName, stepGraphicId);
	}
	/**
	 * clear a breakpoint in the collaboration
	 * @param scenarioName the name of the scenario where the stop-point exists
	 * @param stepGraphicId the unique identifier of the step where the stop-point exists
	 * @return the result reported by the collaboration
	 */
	public boolean IdebugClearBreakpoint(String scenarioName, int stepGraphicId)
	{
		return collaboration.debugClearBreakpoint(scenarioName, stepGraphicId);
	}
	/**
	 * clear all breakpoints in the collaboration
	 */
	public void IdebugClearAllBreakpoints()
	{
		collaboration.debugClearAllBreakpoints();
	}
	/**
	 * get all breakpoints in the collaboration
	 * @return enumeration of breakpoints
	 */
	public IStringEnumeration IdebugGetAllBreakpoints()
	{
		// As in IgetState, a registration failure is printed and null is returned.
		Enumeration enumeration =
			collaboration.debugGetAllBreakpoints();
		IdlStringEnumeration returnEnumImpl =
			new IdlStringEnumeration(enumeration);
		try
		{
			IStringEnumeration returnEnum =
				IStringEnumerationHelper.narrow(
					OrbObjActivator.registerObject(returnEnumImpl));
			return returnEnum;
		}
		catch (CorbaActiveObjException e)
		{
			System.err.println(e.getMessage());
		}
		return null;
	}

	/**
	 * resume the collaboration execution
	 * @param stopPointHandle the handle of the stop-point
	 */
	public void IdebugGo(String stopPointHandle)
	{
		collaboration.debugGo(stopPointHandle);
	}
	/**
	 * step into the collaboration
	 * @param stopPointHandle the handle of the stop-point
	 */
	public void IdebugStepInto(String stopPointHandle)
	{
		collaboration.debugStepIn(stopPointHandle);
	}
	/**
	 * step over the current step of the collaboration
	 * @param stopPointHandle the handle of the stop-point
	 */
	public void IdebugStepOver(String stopPointHandle)
	{
		collaboration.debugStepOver(stopPointHandle);
	}
	/**
	 * get all variable names and values of the collaboration
	 * specified by the stop point handle
	 * @param stopPointHandle the handle of the stop-point
	 * @return enumeration of variable names and values
	 */
	public IStringEnumeration IdebugGetAllVariables(String stopPointHandle)
	{
		// A registration failure is printed and null is returned, as in IdebugGetAllBreakpoints.
		Enumeration enumeration =
			collaboration.debugGetAllVariables(stopPointHandle);
		IdlStringEnumeration returnEnumImpl =
			new IdlStringEnumeration(enumeration);
		try
		{
			IStringEnumeration returnEnum =
				IStringEnumerationHelper.narrow(
					OrbObjActivator.registerObject(returnEnumImpl));
			return returnEnum;
		}
		catch (CorbaActiveObjException e)
		{
			System.err.println(e.getMessage());
		}
		return null;
	}
	/**
	 * get a variable value of the collaboration
	 * specified by a stop point handle and a variable name
	 * @param stopPointHandle the handle of the stop-point
	 * @param varName the query variable
	 * @return the variable value
	 * @throws ICxServerError if the variable could not be read
	 */
	public String IdebugGetVariable(String stopPointHandle, String varName)
		throws ICxServerError
	{
		try
		{
			return collaboration.debugGetVariable(stopPointHandle, varName);
		}
		catch (CollaborationException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	/**
	 * set a variable value of the collaboration
	 * specified by a stop point handle and a variable name
	 * @param stopPointHandle the handle of the stop-point
	 * @param varName the query variable
	 * @param varValue the new variable value
	 * @throws ICxServerError if the variable could not be set
	 */
	public void IdebugSetVariable(
		String stopPointHandle, String varName, String varValue)
		throws ICxServerError
	{
		try
		{
			collaboration.debugSetVariable(stopPointHandle, varName, varValue);
		}
		catch (CollaborationException e)
		{
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	/**
	 * Sets the effective transaction level of the collaboration
	 * @param value the value of the property
	 */
	public void IsetMinTranLevelRequired(int value)
	{
		// The value goes to setEffectiveTranLevel unchanged; this method does no range check.
		collaboration.setEffectiveTranLevel(value);
	}
	/**
	 * gets the upper limit that can be set for the NumberOfThreads property.
	 * @return int which is upper limit that can be set for NumberOfThreads
	 */
	public int IgetMaxNumThreadsUpperLimit()
	{
		// This is a static call, so the limit does not depend on the wrapped collaboration.
		return CollaborationManager.getMaxNumThreadsUpperLimit();
	}
	/**
	 * configure in-transit state persistence for all members of the collaboration group
	 * @param inTransitPersistence_ true to enable, false to disable
	 */
	public void IsetInTransitPersistence(boolean inTransitPersistence_)
	{
		// The setting is applied to every member of this collaboration's group, but
		// IgetInTransitPersistence reads only this collaboration.
		CollaborationGroup.configureAllMembersForInTransitStatePersistence(
			collaboration,
			inTransitPersistence_);
	}
	/**
	 * get the in-transit state persistence setting
	 * @return true if configured for persistent in-transit state
	 */
	public boolean IgetInTransitPersistence()
	{
		return collaboration.isConfiguredForPersistentInTransitState();
	}

}
