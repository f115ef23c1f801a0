/*
 * Runs the fudge scenario, a short path with no requests. The start node moves to a step that
 * reads Z_PROP and logs it when it differs from a fixed marker, and that step branches to a
 * terminal node that ends the scenario. executeScenario maps the name through a static table, and
 * TestBase builds and runs this class from its create scenario.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class TestBaseMostInner extends BaseCollaboration {

	public final static String copyrights1 = "Licensed Material - Property of IBM "
	+ "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
	+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public final static String copyrights = "Licensed Material - Property of IBM "
	+ "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
	+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// generated variables

	private static Hashtable _dispatchTable = new Hashtable();
	static {
		_dispatchTable.put("fudge", new Integer(0));
	}
	/**
	 * Sequence number for new contexts, starting at 0.
	 */
	protected int _executionPathSeqNum = 0;

	// generated constructor

	public TestBaseMostInner() throws CollaborationException {
		// No business object variables are registered, unlike the other collaborations here.
		try {
			_dummyException();
		} catch (CollaborationException ce) {
			throw ce;
		}
	}

	void _dummyException() throws CollaborationException {
	}

	// generated code

	public BusObj executeScenario(java.lang.String scenarioName,
								BusObj triggeringBusObj)
								throws CollaborationException {
		Integer scenarioID = (Integer) _dispatchTable.get(scenarioName);
		if (scenarioID == null)
			return super.executeScenario(scenarioName, triggeringBusObj);
		switch (scenarioID.intValue()) {
		case 0:
			return scenario_fudge(triggeringBusObj);
		default:
			System.out
			.println("ASSERT: Incorrect generated code.");
		return null;
		}
	}

	public BusObj scenario_fudge(BusObj triggeringBusObj)
								throws CollaborationException {
		// One counted path, ended at node 7408 when the count drops below 1.
		_executionPathCount++;
		_enqueueCC(new ContinuationContext(_executionPathSeqNum++, 19728,
		-1, -1));
		while (true) {
			_currCC = _dequeueCC();
			if (_getExitStatus())
				return triggeringBusObj;
			switch (_currCC.nextNode) {
			case 19728:
				_codeNext(22896, _currCC);
				break;
			case 0:
				throw new CollaborationException(_currCC.exceptionType,
				_currCC.exceptionMsg);
			case 7408:
				if ((--_executionPathCount) < 1)
					return triggeringBusObj;
				break;
			case 22896:
				try {
					if (_currCC.internalState == 0) {
						// If Z_PROP is null, s.equals throws and the catch passes a handler count
						// of 0, so no handler node is named.
						String s = getConfigProperty("Z_PROP");
						if (! s.equals("*tb tbmi dot Z PROP*"))
							logInfo("In TestBaseMostInner, see the Z_PROP to be " + s);
					}
					// With no send, internalState never leaves 0 here and the request is marked
					// done at once.
					_codeReqDone(_currCC);
					_bc[0] = true;
				} catch (Exception exp) {
					_codeException(exp, _exp, _expHdl, 0, _currCC, -1);
					break;
				}
				// After the step completes, the context branches to terminal node 7408.
				_bcNext[0] = 7408;
				_codeBranch(_bc, _bcNext, 1, _currCC);
				break;
			} //switch (_currCC.nextNode)
		} //while(true)
	} //scenario

}
