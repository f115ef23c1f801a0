/*
 * Handles the doSomeWork scenario for a GenHierarchicalEmployee. It copies the triggering object
 * into three working objects and makes two sends. The first send passes sendPortBusObj with Create
 * and fromObjectBusObj with Delete on sendPort. The second passes toObjectBusObj with Create and
 * fromObjectBusObj with Delete on toObject. It then returns the triggering object. executeScenario
 * maps doSomeWork to scenario_doSomeWork and passes other names to the superclass. The loop
 * dispatches on nextNode: 1280 starts the path, 31968 fills the objects and sends first, 12768
 * sends second, 27568 ends the path, and 0 rethrows a stored failure.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class TGenEmpFront
	extends BaseCollaboration {
	public static final String copyrights1 =
		"Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
			+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication ordisclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights =
		"Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
			+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication ordisclosure restricted "
			+ "by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Holds only doSomeWork mapped to 0, so the default case of executeScenario is not reached
	 * through it.
	 */
	private static Hashtable _dispatchTable = new Hashtable();

	static {
		_dispatchTable.put("doSomeWork", new Integer(0));
	}

	protected int _executionPathSeqNum = 0;

	protected BusObj fromObjectBusObj;
	protected BusObj sendPortBusObj;
	protected BusObj toObjectBusObj;

	/**
	 * Creates and registers all three working objects. A CollaborationException is rethrown
	 * unchanged.
	 */
	public TGenEmpFront() throws CollaborationException {
		try {
			_dummyException();
			fromObjectBusObj =
				new BusObj("GenHierarchicalEmployee");
			_addVariable("fromObjectBusObj", fromObjectBusObj);
			sendPortBusObj =
				new BusObj("GenHierarchicalEmployee");
			_addVariable("sendPortBusObj", sendPortBusObj);
			toObjectBusObj =
				new BusObj("GenHierarchicalEmployee");
			_addVariable("toObjectBusObj", toObjectBusObj);
		} catch (CollaborationException colException) {
			throw colException;
		}
	}

	void _dummyException() throws CollaborationException {
	}

	public BusObj executeScenario(String scenarioName, BusObj triggeringBusObj)
		throws CollaborationException {
		// A name missing from the table gives null, which hands the call to the superclass.
		Integer scenarioID =
			_dispatchTable.get(scenarioName) == null
				? null
				: (Integer) (_dispatchTable.get(scenarioName));
		if (scenarioID == null) {
			return super.executeScenario(scenarioName, triggeringBusObj);
		}
		switch (scenarioID.intValue()) {
			case 0 :
				return scenario_doSomeWork(triggeringBusObj);
			default :
				System.out.println("ASSERT: Incorrect generated code.");
				return null;
		}
	}

	public BusObj scenario_doSomeWork(BusObj triggeringBusObj)
		throws CollaborationException {
		// One more live path. Node 27568 takes it off.
		_executionPathCount++;
		_enqueueCC(new ContinuationContext(_executionPathSeqNum++, 1280, -1, -1));
		for (;;) {
			_currCC = _dequeueCC();
			if (_getExitStatus()) {
				return triggeringBusObj;
			}
			switch (_currCC.nextNode) {
				case 0 :
					throw new CollaborationException(_currCC.exceptionType, _currCC.exceptionMsg);
				case 1280 :
					_codeNext(31968, _currCC);
					continue;
				case 12768 :
					try {
						{
							// Second send, made after the first has completed. fromObjectBusObj is
							// passed again with Delete, in whatever state the first step left it.
							// The reply pass marks the request done and branches to 27568.
							if (_currCC.internalState == 0) {
								_currCC.internalState = 1;
								send("toObject", toObjectBusObj, "Create", "toObject", fromObjectBusObj, "Delete", _currCC);
								continue;
							} else {
								_codeReqDone(_currCC);
								_bc[0] = true;
							}
						}
					} catch (Exception e1) {
						_codeException(e1, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 27568;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
				case 27568 :
					// End node. With a count of 1 on arrival, it drops to 0 and the triggering
					// object is returned.
					if (--_executionPathCount < 1) {
						return triggeringBusObj;
					}
					continue;
				case 31968 :
					try {
						{
							if (_currCC.internalState == 0) {
								// All three objects are filled here, before any send. That is why
								// toObjectBusObj already holds the triggering data when node 12768
								// sends it later.
								toObjectBusObj.copy(triggeringBusObj);
								sendPortBusObj.copy(triggeringBusObj);
								fromObjectBusObj.copy(triggeringBusObj);
								_currCC.internalState = 1;
								// The state is set to 1 before this send, so when the context is
								// dequeued again the else branch completes the request and
								// branches to 12768 rather than sending twice.
								send("sendPort", sendPortBusObj, "Create", "sendPort", fromObjectBusObj, "Delete", _currCC);
								continue;
							} else {
								_codeReqDone(_currCC);
								_bc[0] = true;
							}
						}
					} catch (Exception e1) {
						_codeException(e1, _exp, _expHdl, 0, _currCC, -1);
						continue;
					}
					_bcNext[0] = 12768;
					_codeBranch(_bc, _bcNext, 1, _currCC);
					continue;
			}
		}
	}
}
