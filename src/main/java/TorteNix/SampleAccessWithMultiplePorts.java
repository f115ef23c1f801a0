/*
 * Handles the Retrieve scenario by copying the triggering object into Port2BusObj, sending it as a
 * Retrieve request through Port2, then copying Port2BusObj back into the triggering object, which
 * is returned. The constructor creates and registers four working objects: an Address for Port4,
 * Customers for Port3 and Port2, and a ParentTestAccessBusObj for Port1. Of these, the scenario
 * only reads and writes Port2BusObj. executeScenario maps Retrieve to scenario_Retrieve and sends
 * other names to the superclass. The loop dispatches on nextNode: 2688 starts the path, 23280
 * sends, 2896 copies back, 2432 ends the path, and 0 rethrows a stored failure.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class SampleAccessWithMultiplePorts extends BaseCollaboration
{
	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Holds only Retrieve mapped to 0.
	 */
	private static Hashtable _dispatchTable = new Hashtable();
	static
	{
		_dispatchTable.put("Retrieve", new Integer(0));
	}

	protected int _executionPathSeqNum = 0;
	protected BusObj Port4BusObj;
	protected BusObj Port3BusObj;
	protected BusObj Port2BusObj;
	protected BusObj Port1BusObj;

	public SampleAccessWithMultiplePorts() throws CollaborationException
	{
		try
		{
			_dummyException();
			Port4BusObj = new BusObj("Address");
			_addVariable("Port4BusObj",Port4BusObj);
			Port3BusObj = new BusObj("Customer");
			_addVariable("Port3BusObj",Port3BusObj);
			Port2BusObj = new BusObj("Customer");
			_addVariable("Port2BusObj",Port2BusObj);
			Port1BusObj = new BusObj("ParentTestAccessBusObj");
			_addVariable("Port1BusObj",Port1BusObj);
		}
		catch(CollaborationException colException)
	{
		throw colException;
	}
	}

	void _dummyException()
		throws CollaborationException
	{
	}

	public BusObj executeScenario(String scenarioName, BusObj triggeringBusObj)
		throws CollaborationException
	{
		// A name not in the table yields null, and the call goes to the superclass.
		Integer scenarioID = _dispatchTable.get(scenarioName) == null
			? null
			: (Integer) (_dispatchTable.get(scenarioName));
		if (scenarioID == null)
		{
			return super.executeScenario(scenarioName, triggeringBusObj);
		}
		switch (scenarioID.intValue())
		{
			case 0 :
				return scenario_Retrieve(triggeringBusObj);
			default :
				System.out.println("ASSERT: Incorrect generated code.");
				return null;
		}
	}

	public BusObj scenario_Retrieve(BusObj triggeringBusObj)
		throws CollaborationException
	{
		// Adds one live path. Node 2432 removes it.
		_executionPathCount++;
		_enqueueCC(new ContinuationContext(_executionPathSeqNum++, 2688, -1, -1));
		for (;;)
		{
			_currCC = _dequeueCC();
			if (_getExitStatus())
			{
				return triggeringBusObj;
			}
			switch (_currCC.nextNode)
			{
				case 0 :
					throw new CollaborationException(_currCC.exceptionType, _currCC.exceptionMsg);
				// End node. It returns the triggering object once the count falls below 1; with a
				// count of 1 on arrival, it returns at 0.
				case 2432 :
					if (--_executionPathCount < 1)
					{
						return triggeringBusObj;
					}
					continue;
				case 2688 :
					_codeNext(23280, _currCC);
					continue;
				case 2896 :
					try
					{
						{
							// Copies Port2BusObj into the triggering object only on the first
							// arrival. Nothing is sent, so the node completes in the same pass and
							// branches to 2432.
							if (_currCC.internalState == 0)
							{
								triggeringBusObj.set(Port2BusObj);
							}
							_codeReqDone(_currCC);
							_bc[0] = true;
						}
					}
					catch (Exception e1)
					{
						_codeException(e1, _exp, _expHdl, 0, _currCC, -1); 
						continue;
					}
					_bcNext[0] = 2432;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				case 23280 :
					try
					{
						{
							// internalState 0 means no request is out yet. The state is set to 1
							// before send, so the reply pass takes the else branch, marks the
							// request done, and moves on to 2896 instead of sending again.
							if (_currCC.internalState == 0)
							{
								Port2BusObj.set(triggeringBusObj);
								_currCC.internalState = 1; 
								send("Port2", Port2BusObj, "Retrieve", _currCC);
								continue;
							}
							else
							{
								_codeReqDone(_currCC);
								_bc[0] = true;
							}
						}
					}
					catch (Exception e1)
					{
						_codeException(e1, _exp, _expHdl, 0, _currCC, -1); 
						continue;
					}
					_bcNext[0] = 2896;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
			} 
		} 
	} 
}
