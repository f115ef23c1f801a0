/*
 * Runs one scenario, Retrieve, with the same continuation-context loop used by the other
 * collaboration. The triggering business object is copied into XmlPortBusObj and sent to TempPort.
 * The triggering object is returned once the live path count falls below 1. Nodes run in the order
 * 14992, 8000, 5888.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

//Sample Java Collaboration Template
//**********************************
public class XMLCollabTemplate extends BaseCollaboration
{
	// Copyright Section
	public final static String copyrights1 = "Licensed Material - Property of Example Example(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	public final static String copyrights = "Licensed Material - Property of Example Example(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//Static Variable Declarations:
	private static Hashtable _dispatchTable = new Hashtable();

	//Static Initializer Block:
	static
	{
	// The only table entry; "Retrieve" maps to index 0.
	_dispatchTable.put("Retrieve", new Integer(0));

	}

	//Non-Static (instance) Variable Declarations:
	protected int _executionPathSeqNum = 0;

	//-------------------------------------------------- Port and Business Object
	protected BusObj TempPortBusObj;
	protected BusObj XmlPortBusObj;

	/**
	 * Creates both port objects with the same business object type and registers each by its field
	 * name; any CollaborationException is rethrown as is.
	 */
	public XMLCollabTemplate() throws CollaborationException
	{
		super();
		try
		{
			_dummyException();

			// Instantiating Port business objects
			TempPortBusObj = new BusObj("xmltest_PLAY");
			_addVariable("TempPortBusObj", TempPortBusObj);

			XmlPortBusObj = new BusObj("xmltest_PLAY");
			_addVariable("XmlPortBusObj", XmlPortBusObj);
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
	 * Unknown scenario names go to the base class; "Retrieve" runs scenario_Retrieve.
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
				return scenario_Retrieve(triggeringBusObj);
			default:
				// Reached only if the table holds an index with no case here; prints a notice and
				// returns null.
				System.out.println("ASSERT: Incorrect generated code.");
				return null;
		}
	}

	public BusObj scenario_Retrieve(BusObj triggeringBusObj)
	throws CollaborationException
	{
		_executionPathCount++;
		// Seeds the queue with a single context that starts at node 14992, counted as one live
		// path by the line above.
		_enqueueCC(new ContinuationContext(_executionPathSeqNum++, 14992, -1,-1));
		while(true)
		{
			_currCC=_dequeueCC();
			if(_getExitStatus())
				return triggeringBusObj;
			switch(_currCC.nextNode)
			{
				case 0:
					throw new CollaborationException(_currCC.exceptionType,
						_currCC.exceptionMsg);

				case 5888:
					// With one live path the count goes from 1 to 0 and the triggering object is
					// returned.
					if (--_executionPathCount < 1)
					{
						return(triggeringBusObj);
					}
					continue;

				case 8000:
					try
					{
						if(_currCC.internalState == 0)
						{
							XmlPortBusObj.set(triggeringBusObj);
							// Changed before the send so a later pass through node 8000 takes the
							// else branch and marks the request done instead of sending again.
							_currCC.internalState = 1;
							send("TempPort", XmlPortBusObj, "Retrive", _currCC);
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
						// Passes a handler count of 0, unlike the sends in TestTransCollab that
						// first fill one handler slot and pass 1.
						_codeException(e, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					// On success the next node is 5888, which ends the path.
					_bcNext[0] = 5888;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;

				case 14992:
					// The entry node only forwards to node 8000.
					_codeNext(8000, _currCC);
					continue;
			}
		}
	}
}
