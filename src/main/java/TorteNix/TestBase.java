/*
 * Runs the create scenario through the same node-switch loop over ContinuationContext objects. The
 * first step fills a source and a destination object from the trigger, logs configuration, runs a
 * nested TestBaseMostInner scenario and sends a Retrieve for the destination. If that step
 * succeeds, the context branches on whether the source differs from the destination and
 * CONVERT_CREATE allows it, sending an Update or only logging. If it fails, a Create is sent
 * instead. A failed Update or Create logs an error and ends at a node that cancels contexts of the
 * same parent and throws "Scenario failed."
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class TestBase extends BaseCollaboration {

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

	protected BusObj SourceBusObj;
	protected BusObj DestinationBusObj;

	/**
	 * Only create is registered; any other name goes to the superclass.
	 */
	private static Hashtable _dispatchTable = new Hashtable();
	static {
		_dispatchTable.put("create", new Integer(0));
	}
	protected int _executionPathSeqNum = 0;

	// generated constructor

	public TestBase() throws CollaborationException {
		try {
			_dummyException();
			SourceBusObj = new BusObj("BaseBusinessObject");
			_addVariable("SourceBusObj", SourceBusObj);
			DestinationBusObj = new BusObj("BaseBusinessObject");
			_addVariable("DestinationBusObj", DestinationBusObj);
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
			return scenario_create(triggeringBusObj);
		default:
			System.out
			.println("ASSERT: Incorrect generated code.");
		return null;
		}
	}

	public BusObj scenario_create(BusObj triggeringBusObj)
								throws CollaborationException {
		// Starts with one counted path; terminal nodes 9936, 9937 and 11616 decrement it and
		// return once it drops below 1.
		_executionPathCount++;
		_enqueueCC(new ContinuationContext(_executionPathSeqNum++, 10096,
		-1, -1));
		while (true) {
			_currCC = _dequeueCC();
			if (_getExitStatus())
				return triggeringBusObj;
			switch (_currCC.nextNode) {
			case 10096:
				_codeNext(20048, _currCC);
				break;
			case 0:
				throw new CollaborationException(_currCC.exceptionType,
				_currCC.exceptionMsg);
			case 5904:
				// Failure end for the Update path: subtracts from the path count the number that
				// _killAllCCOfSameParent returns, then throws.
				_executionPathCount -= _killAllCCOfSameParent(-1);
				throw new CollaborationException("ConsumerException",
				"Scenario failed.");
			case 9936:
				if ((--_executionPathCount) < 1)
					return triggeringBusObj;
				break;
			case 9937:
				if ((--_executionPathCount) < 1)
					return triggeringBusObj;
				break;
			case 11616:
				if ((--_executionPathCount) < 1)
					return triggeringBusObj;
				break;
			case 20048:
				try {
					if (_currCC.internalState == 0) {
						SourceBusObj.set(triggeringBusObj);
						DestinationBusObj.set(triggeringBusObj);
						// If Z_PROP comes back null, s.equals throws and the catch routes the
						// context to handler 31552, the same node a failed Retrieve reaches.
						String s = getConfigProperty("Z_PROP");
						if (! s.equals("*tb dot Z PROP*") )
							logInfo("In TestBase, see the Z_PROP to be " + s);
						
						logInfo(98, "one", "two");
						logInfo(99, "un", "deux", "trois");
						
						// The inner collaboration is configured under the name tbmi with this
						// collaboration passed in, then run with fudge, the only key in
						// TestBaseMostInner's dispatch table, before the Retrieve is sent.
						TestBaseMostInner tbmi = new TestBaseMostInner();
						tbmi.configureInner("tbmi", this);
						tbmi.executeMethod("fudge", triggeringBusObj);
						
						_currCC.internalState = 1;
						// Retrieve on DestinationBusObj; the branch conditions below compare it
						// with SourceBusObj once the request is done.
						send("Destination", DestinationBusObj, "Retrieve", _currCC);
						break;
					} else
						_codeReqDone(_currCC);
					// Evaluated after the Retrieve. _bc[0] holds when Source differs from
					// Destination and CONVERT_CREATE is not "false". _bc[1] reduces to "they are
					// equal, or CONVERT_CREATE is "false"". Exactly one of 23440 and 30962 is
					// passed as taken.
					_bc[0] = !SourceBusObj.equals(DestinationBusObj)
						&& !getConfigProperty(
						"CONVERT_CREATE").equals("false");
					_bc[1] = SourceBusObj.equals(DestinationBusObj)
						|| (!SourceBusObj.equals(DestinationBusObj) && getConfigProperty(
						"CONVERT_CREATE").equals("false"));
				} catch (Exception exp) {
					// Any failure in this step, including a failed Retrieve, goes to node 31552,
					// which sends a Create.
					_exp[0] = "ConsumerException";
					_expHdl[0] = 31552;
					_codeException(exp, _exp, _expHdl, 1, _currCC, -1);
					break;
				}
				// Example: Source equal to Destination gives _bc[0] false and _bc[1] true, so the
				// context goes to 30962 and only logs; different objects with CONVERT_CREATE set
				// to anything but false go to 23440.
				_bcNext[0] = 23440;
				_bcNext[1] = 30962;
				_codeBranch(_bc, _bcNext, 2, _currCC);
				break;
			case 23440:
				try {
					if (_currCC.internalState == 0) {
						logInfo(3, SourceBusObj.getType(), SourceBusObj
						.getVerb(), SourceBusObj.getKeys());
						// Sends Source as an Update, with Destination as the paired Update object.
						_currCC.internalState = 1;
						send("Destination", SourceBusObj, "Update",
						"Destination", DestinationBusObj,
						"Update", _currCC);
						break;
					} else
						_codeReqDone(_currCC);
					_bc[0] = true;
				} catch (Exception exp) {
					// A failed Update goes to 30960, which logs error 1 and ends at 5904.
					_exp[0] = "ConsumerException";
					_expHdl[0] = 30960;
					_codeException(exp, _exp, _expHdl, 1, _currCC, -1);
					break;
				}
				_bcNext[0] = 9937;
				_codeBranch(_bc, _bcNext, 1, _currCC);
				break;
			case 26320:
				// Failure end for the Create path after handler 30961, with the same count
				// adjustment and throw as 5904.
				_executionPathCount -= _killAllCCOfSameParent(-1);
				throw new CollaborationException("ConsumerException",
				"Scenario failed.");
			case 30960: {
				// Handler after a failed Update: logs error 1 with the source type, verb, keys and
				// the carried message, then branches to 5904.
				String currentExceptionMessage = _currCC.exceptionMsg;
				CollaborationException currentException = _currCC.exceptionObject;
				try {
					if (_currCC.internalState == 0) {
						logError(1, SourceBusObj.getType(), SourceBusObj
						.getVerb(), SourceBusObj.getKeys(),
						currentExceptionMessage);
					}
					_codeReqDone(_currCC);
					_bc[0] = true;
				} catch (Exception exp) {
					_codeException(exp, _exp, _expHdl, 0, _currCC, -1);
					break;
				}
				_bcNext[0] = 5904;
				_codeBranch(_bc, _bcNext, 1, _currCC);
				break;
			}
			case 30961: {
				// Same logging as 30960, but reached after a failed Create, so it leads to 26320.
				String currentExceptionMessage = _currCC.exceptionMsg;
				CollaborationException currentException = _currCC.exceptionObject;
				try {
					if (_currCC.internalState == 0) {
						logError(1, SourceBusObj.getType(), SourceBusObj
						.getVerb(), SourceBusObj.getKeys(),
						currentExceptionMessage);
					}
					_codeReqDone(_currCC);
					_bc[0] = true;
				} catch (Exception exp) {
					_codeException(exp, _exp, _expHdl, 0, _currCC, -1);
					break;
				}
				_bcNext[0] = 26320;
				_codeBranch(_bc, _bcNext, 1, _currCC);
				break;
			}
			case 30962:
				try {
					// No request is sent here, so internalState stays 0 and _codeReqDone follows
					// straight after logging message 7.
					if (_currCC.internalState == 0) {
						logInfo(7, SourceBusObj.getType(), SourceBusObj
						.getVerb(), SourceBusObj.getKeys());
					}
					_codeReqDone(_currCC);
					_bc[0] = true;
				} catch (Exception exp) {
					_codeException(exp, _exp, _expHdl, 0, _currCC, -1);
					break;
				}
				_bcNext[0] = 11616;
				_codeBranch(_bc, _bcNext, 1, _currCC);
				break;
			case 31552: {
				String currentExceptionMessage = _currCC.exceptionMsg;
				CollaborationException currentException = _currCC.exceptionObject;
				try {
					if (_currCC.internalState == 0) {
						// Sends Create for the destination, paired with a Delete of the same
						// object.
						_currCC.internalState = 1;
						send("Destination", DestinationBusObj, "Create", "Destination",
						DestinationBusObj, "Delete", _currCC);
						break;
					} else
						_codeReqDone(_currCC);
					_bc[0] = true;
				} catch (Exception exp) {
					_exp[0] = "ConsumerException";
					// A failed Create goes to 30961.
					_expHdl[0] = 30961;
					_codeException(exp, _exp, _expHdl, 1, _currCC, -1);
					break;
				}
				// A successful Create ends at terminal node 9936.
				_bcNext[0] = 9936;
				_codeBranch(_bc, _bcNext, 1, _currCC);
				break;
			}
			} //switch (_currCC.nextNode)
		} //while(true)
	} //scenario

}
