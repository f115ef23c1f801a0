/*
 * Runs one scenario, Create, as a loop over continuation contexts whose nextNode picks a case in
 * scenario_Create. The triggering business object is copied through the source port object into
 * the destination port object and sent to TranDestPort with Create, then sent again with Update.
 * The destination object is then copied back into the triggering object, which is returned when
 * the last live path ends. If either send fails, the flow branches to an error-handling node,
 * whose success branch leads to a node that throws a scenario failure.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

//Sample Java Collaboration
//*************************
public class TestTransCollab extends BaseCollaboration
{
	// Copyright Section
	public final static String copyrights1 = "Licensed Material - Property of Example Example(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	public final static String copyrights = "Licensed Material - Property of Example Example(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//Static Variable Declarations:
	private static Hashtable _dispatchTable = new Hashtable();

	//Static Initializer Block:
	static
	{
	// Maps the scenario name to the switch index used in executeScenario; "Create" is the only
	// entry, so only index 0 is dispatched here.
	_dispatchTable.put("Create", new Integer(0));

	}

	//Non-Static (instance) Variable Declarations:
	protected int _executionPathSeqNum = 0;

	//-------------------------------------------------- Port and Business Object
	protected BusObj TranSourcePortBusObj;
	protected BusObj TranDestPortBusObj;

	/**
	 * Builds both port objects with the same business object type and registers each under its
	 * field name; a CollaborationException from any step is rethrown unchanged.
	 */
	public TestTransCollab() throws CollaborationException
	{
		super();
		try
		{
			_dummyException();

			// Instantiating Port business objects
			TranSourcePortBusObj = new BusObj("ParentTestAccessBusObj");
			_addVariable("TranSourcePortBusObj", TranSourcePortBusObj);

			TranDestPortBusObj = new BusObj("ParentTestAccessBusObj");
			_addVariable("TranDestPortBusObj", TranDestPortBusObj);
		}

		catch (CollaborationException e)
		{
			throw e;
		}
	}
	// Dummy Unused generated exception message
	void _dummyException() throws CollaborationException
	{
	}

	/**
	 * Names missing from the dispatch table are handed to the base class, and "Create" runs
	 * scenario_Create.
	 */
	public BusObj executeScenario(String scenarioName, BusObj triggeringBusObj)
	throws CollaborationException
	{
		Integer scenarioID = (Integer)_dispatchTable.get(scenarioName);
		if(scenarioID == null)
		{
			return super.executeScenario(scenarioName, triggeringBusObj);
		}
		switch(scenarioID.intValue())
		{
			case 0:
				return scenario_Create(triggeringBusObj);
			default:
				// Reached only if the table holds an index with no case here; it prints a notice
				// and returns null instead of throwing.
				System.out.println("ASSERT: Incorrect generated code.");
				return null;
		}
	}

	/**
	 * Each pass dequeues one context, returns the triggering object early if the exit status is
	 * set, and otherwise runs the case named by nextNode; on the success path the nodes run 10096,
	 * 31552, 8928, 23328, 14784.
	 */
	public BusObj scenario_Create(BusObj triggeringBusObj)
	throws CollaborationException
	{
		// Counts this path as live; node 14784 decrements it and returns only when it drops below
		// 1, as from 1 to 0 here.
		_executionPathCount++;
		// Seeds the queue with a context whose sequence number comes from the per-instance counter
		// and whose first node is 10096.
		_enqueueCC(new ContinuationContext(_executionPathSeqNum++, 10096, -1,-1));
		while(true)
		{
			_currCC=_dequeueCC();
			if(_getExitStatus())
				return triggeringBusObj;
			switch(_currCC.nextNode)
			{
				// Node 0 turns the exception type and message stored on the context into a thrown
				// CollaborationException.
				case 0:
					throw new CollaborationException(_currCC.exceptionType,
						_currCC.exceptionMsg);

				case 8928:
					try
					{
						if(_currCC.internalState == 0)
						{
							// Set before sending so that when this context comes back to node 8928
							// the else branch marks the request done instead of sending again.
							_currCC.internalState = 1;
							send("TranDestPort", TranDestPortBusObj, "Update", _currCC);
							continue;
						}
						else
						{
							_codeReqDone(_currCC);
							_bc[0] = true;
						}
					}
					catch(Exception e)
					{
						// Registers one handler: any exception from the Update send is routed to
						// node 11328.
						_exp[0] = "AnyException";
						_expHdl[0] = 11328;
						_codeException(e, _exp, _expHdl, 1, _currCC, -1);
						continue;
					}
					// On success the next node is 23328.
					_bcNext[0] = 23328;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;

				case 10096:
					_codeNext(31552, _currCC);
					continue;

				case 11328:
				{
					// Error handler for the Update send: on its first pass it logs the exception
					// message with the source port object's type, verb and keys, then branches to
					// node 23472, which ends the scenario with a failure.
					String currentExceptionMessage = _currCC.exceptionMsg;
					CollaborationException currentException
					= _currCC.exceptionObject;
					try
					{
						if(_currCC.internalState == 0)
						{
							logError(1, TranSourcePortBusObj.getType(),
							TranSourcePortBusObj.getVerb(),
							TranSourcePortBusObj.getKeys(),
							currentExceptionMessage);
						}
						_codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch(Exception e)
					{
						_codeException(e, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 23472;
					_codeBranch(_bc, _bcNext, 1, _currCC);
				}
				continue;

				case 14784:
					// Pre-decrement: with one live path the count goes from 1 to 0 and the
					// triggering object is returned; with more paths left the loop keeps going.
					if (--_executionPathCount < 1)
					{
						return(triggeringBusObj);
					}
					continue;

				case 17824:
					// Removes the remaining contexts and takes their returned count off the live
					// path count before the scenario failure is thrown.
					_executionPathCount -= _killAllCCOfSameParent(-1);
					throw new CollaborationException("ConsumerException",
						"Scenario failed.");

				case 23328:
					try
					{
						if(_currCC.internalState == 0)
						{
							// Copies the destination port object back into the triggering object,
							// which is what the loop finally returns.
							triggeringBusObj.set(TranDestPortBusObj);
						}
						_codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch(Exception e)
					{
						_codeException(e, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 14784;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;

				case 23472:
					_executionPathCount -= _killAllCCOfSameParent(-1);
					throw new CollaborationException("ConsumerException", "Scenario failed.");

				case 30272:
				{
					// Error handler for the Create send: raiseException is called with the
					// exception carried on the context before the error is logged, and on success
					// it branches to node 17824, which throws a scenario failure.
					String currentExceptionMessage = _currCC.exceptionMsg;
					CollaborationException currentException
					= _currCC.exceptionObject;
					try
					{
						if(_currCC.internalState == 0)
						{
							raiseException(currentException);
							logError(1, TranSourcePortBusObj.getType(),
							TranSourcePortBusObj.getVerb(),
							TranSourcePortBusObj.getKeys(),
							currentExceptionMessage);
						}
						_codeReqDone(_currCC);
						_bc[0] = true;
					}
					catch(Exception e)
					{
						_codeException(e, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 17824;
					_codeBranch(_bc, _bcNext, 1, _currCC);
				}
				continue;

				case 31552:
					try
					{
						if(_currCC.internalState == 0)
						{
							System.out.println("I am here in the collaboration :-) ");
							// The trigger is copied into the source port object and from there
							// into the destination port object, so both start with the triggering
							// data.
							TranSourcePortBusObj.set(triggeringBusObj);
							TranDestPortBusObj.set(TranSourcePortBusObj);
							// As in node 8928, the state changes before the send, so a later pass
							// through this node completes the step instead of resending.
							_currCC.internalState = 1;
							BusObj sendOutput = null;
							// The send names TranDestPort with verb Create plus a second port,
							// object and verb, Delete; its returned object is copied into the
							// destination port object.
							sendOutput = send("TranDestPort", TranDestPortBusObj, "Create", "TranDestPort", TranDestPortBusObj, "Delete", _currCC);
							TranDestPortBusObj.copy(sendOutput);
							continue;
						}
						else
						{
							_codeReqDone(_currCC);
							_bc[0] = true;
						}
					}
					catch(Exception e)
					{
						// Any exception from this node goes to handler 30272.
						_exp[0] = "AnyException";
						_expHdl[0] = 30272;
						_codeException(e, _exp, _expHdl, 1, _currCC, -1);
						continue;
					}
					// On success the Update step at node 8928 follows.
					_bcNext[0] = 8928;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
			}
		}
	}
}
