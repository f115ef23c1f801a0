/*
 * Runs the CreateUpdate scenario as a loop over numbered nodes, where executeScenario looks the
 * name up in a static table and calls scenario_CreateUpdate. That method keeps taking
 * ContinuationContext objects from the base class queue and switches on each one's nextNode. The
 * main path sends a Create built from the triggering object, then two Updates and a Delete. Each
 * step after the Create is paired with a second object and verb whose header marks it as a
 * compensation, and each success branches to the next node. Each failed step goes to its own
 * handler node, which logs and raises the stored exception before reaching a terminal node. The
 * two business objects are fields registered in the constructor and shared by every node.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class TGenEmpMin extends BaseCollaboration {

    public final static String copyrights1 = "Licensed Material - Property of IBM "
        + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
        + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
        + "US Government Users Restricted Rights - Use, duplication or" 
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public final static String copyrights = "Licensed Material - Property of IBM " +
        "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
        "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


//generated variables
 
  protected BusObj fromObjectBusObj;
  protected BusObj toObjectBusObj;

  /**
   * Maps scenario names to the case labels in executeScenario; only CreateUpdate is registered, so
   * any other name goes to the superclass.
   */
  private static Hashtable _dispatchTable = new Hashtable();
  static
  {
    _dispatchTable.put("CreateUpdate", new Integer(0));
  }
  /**
   * Sequence number given to each new ContinuationContext; the post-increment means the first
   * context gets 0.
   */
  protected int _executionPathSeqNum = 0;

//generated constructor

  public TGenEmpMin()
	       throws CollaborationException
  {
    try {
	_dummyException();
	// Both variables use the same business object type and are registered under their field names
	// through _addVariable.
	fromObjectBusObj = new BusObj("GenHierarchicalEmployee");
	_addVariable("fromObjectBusObj", fromObjectBusObj);
	toObjectBusObj = new BusObj("GenHierarchicalEmployee");
	_addVariable("toObjectBusObj", toObjectBusObj);
    } catch (CollaborationException ce) {throw ce;}
  }

  void _dummyException() throws CollaborationException
  {
  }

//generated code

  public BusObj executeScenario(java.lang.String scenarioName, BusObj triggeringBusObj)
	     throws CollaborationException
  {
    // A null lookup means the name is not in _dispatchTable; the default case runs only if the
    // table holds an ID with no matching case.
    Integer scenarioID = (Integer) _dispatchTable.get(scenarioName);
    if (scenarioID == null) 
      return super.executeScenario(scenarioName, triggeringBusObj);
    switch (scenarioID.intValue())
    {
      case 0: return scenario_CreateUpdate(triggeringBusObj);
      default: System.out.println("ASSERT: Incorrect generated code."); return null;
    }
  }


  public BusObj scenario_CreateUpdate(BusObj triggeringBusObj)
	       throws CollaborationException
  {
    // One path is counted before the start context is queued; terminal nodes decrement the count
    // and return once it falls below 1, so with this single path the first terminal node reached,
    // for example 22720, takes it from 1 to 0 and ends the scenario.
    _executionPathCount++;
    _enqueueCC(new ContinuationContext(_executionPathSeqNum++, 31152, -1, -1));
    while (true) {
      _currCC = _dequeueCC();
      // Checked on every turn before the node switch, so an exit status set in the base class
      // stops the loop and returns the triggering object.
      if (_getExitStatus()) return triggeringBusObj;
      switch (_currCC.nextNode) {
        // Start node: hands the context on to node 8000, the Create step.
        case 31152:
          _codeNext(8000, _currCC);
          break;
        case 0:
          // A context at node 0 carries an exception type and message, and these are rethrown to
          // the caller of the scenario.
          throw new CollaborationException (_currCC.exceptionType, _currCC.exceptionMsg);
        // Terminal node after the first-update handler; 3264, 22720, 15472 and 29328 do the same
        // after other nodes.
        case 9424:
	  if ((--_executionPathCount)<1) return triggeringBusObj;
	  break;
        case 3264:
	  if ((--_executionPathCount)<1) return triggeringBusObj;
	  break;
        case 4416:
	  try {
            // Two-phase step: on the first visit internalState is 0, so the headers are set and a
            // request is sent, with the state set to 1 beforehand and break leaving the switch; if
            // this context reaches the node again with state 1, the else branch calls _codeReqDone
            // and falls through to the branch setup below.
            if (_currCC.internalState == 0) {
	      fromObjectBusObj.set("EmployeeHeader", "1stUpdate");
	      toObjectBusObj.set("EmployeeHeader", "1stUpdateCompensation");
	      logInfo("Sending the first Update");
      _currCC.internalState = 1;
      send("toObject", fromObjectBusObj, "Update", "toObject", toObjectBusObj, "Update", _currCC);
              break;
            } else
	    	_codeReqDone(_currCC);
	    _bc[0] = true;
	  } catch (Exception exp) { _exp[0] = "ConsumerException";
	  		// If anything in the try fails, handler node 16912 is recorded with type
	  		// ConsumerException and _codeException is given a count of 1 for these arrays; break
	  		// skips the success branch.
	  		_expHdl[0]=16912;
			_codeException(exp, _exp, _expHdl,1, _currCC, -1); break;}
	  // On success the single flag is true, so the context moves to node 1392, the second Update.
	  _bcNext[0] = 1392;
          _codeBranch(_bc, _bcNext, 1, _currCC);
	  break;
        case 384:
	  try {
            if (_currCC.internalState == 0) {
	      fromObjectBusObj.set("EmployeeHeader", "3rdDelete");
	      toObjectBusObj.set("EmployeeHeader", "3rdDeleteCompensation");
      _currCC.internalState = 1;
      // Unlike the other steps, the pair here is a Delete whose paired object is sent with Create.
      send("toObject", fromObjectBusObj, "Delete", "toObject", toObjectBusObj, "Create", _currCC);
              break;
            } else
	    	_codeReqDone(_currCC);
	    _bc[0] = true;
	  } catch (Exception exp) { _exp[0] = "ConsumerException";
	  		_expHdl[0]=704;
			_codeException(exp, _exp, _expHdl,1, _currCC, -1); break;}
	  _bcNext[0] = 22720;
          _codeBranch(_bc, _bcNext, 1, _currCC);
	  break;
        case 22720:
	  if ((--_executionPathCount)<1) return triggeringBusObj;
	  break;
        case 704:
        {
	  // Handler for a failed Delete: on a first visit it raises the stored exception, then
	  // branches to terminal node 15472.
	  String currentExceptionMessage = _currCC.exceptionMsg;
	  CollaborationException currentException = _currCC.exceptionObject;
	  try {
            if (_currCC.internalState == 0) {
	      raiseException(currentException);
            }
	    _codeReqDone(_currCC);
	    _bc[0] = true;
	  } catch (Exception exp) { _codeException(exp, _exp, _expHdl,0, _currCC, -1); break;}
	  // A failure inside a handler reaches the catch above with a handler count of 0, so no
	  // further handler node is named.
	  _bcNext[0] = 15472;
          _codeBranch(_bc, _bcNext, 1, _currCC);
	  break;
        }
        case 1392:
	  try {
            if (_currCC.internalState == 0) {
	      // The paired object is built new rather than taken from toObjectBusObj, so it holds only
	      // what is set here and not the fields copied from the trigger at node 8000.
	      BusObj compBusObj = new BusObj("GenHierarchicalEmployee");
	      compBusObj.set("EmployeeHeader", "2ndUpdateCompensation");
	      fromObjectBusObj.set("EmployeeHeader", "2ndUpdate");
	      logInfo("Sending 2nd Update");
      _currCC.internalState = 1;
      send("toObject", fromObjectBusObj, "Update", "toObject", compBusObj, "Update", _currCC);
              break;
            } else
	    	_codeReqDone(_currCC);
	    _bc[0] = true;
	  } catch (Exception exp) { _exp[0] = "ConsumerException";
	  		_expHdl[0]=31504;
			_codeException(exp, _exp, _expHdl,1, _currCC, -1); break;}
	  _bcNext[0] = 384;
          _codeBranch(_bc, _bcNext, 1, _currCC);
	  break;
        case 8000:
	  try {
            if (_currCC.internalState == 0) {
	      // Both objects start as copies of the trigger; only fromObjectBusObj gets the
	      // CreateGenEmp header, and toObjectBusObj keeps the copied header until node 4416 sets
	      // it.
	      toObjectBusObj.copy(triggeringBusObj);
	      fromObjectBusObj.copy(triggeringBusObj);
	      fromObjectBusObj.set("EmployeeHeader", "CreateGenEmp");
      _currCC.internalState = 1;
      // Create is sent with no paired object, unlike the later steps.
      send("toObject", fromObjectBusObj, "Create", _currCC);
              break;
            } else
	    	_codeReqDone(_currCC);
	    _bc[0] = true;
	  } catch (Exception exp) { _exp[0] = "ConsumerException";
	  		_expHdl[0]=14736;
			_codeException(exp, _exp, _expHdl,1, _currCC, -1); break;}
	  // Success leads to node 4416, the first Update; a failure went to 14736 above.
	  _bcNext[0] = 4416;
          _codeBranch(_bc, _bcNext, 1, _currCC);
	  break;
        case 15472:
	  if ((--_executionPathCount)<1) return triggeringBusObj;
	  break;
        case 31504:
        {
	  // Handler for a failed second Update: logs, raises the stored exception, then ends at
	  // terminal node 3264.
	  String currentExceptionMessage = _currCC.exceptionMsg;
	  CollaborationException currentException = _currCC.exceptionObject;
	  try {
            if (_currCC.internalState == 0) {
	      logInfo("2nd Update Failed");
	      raiseException(currentException);
            }
	    _codeReqDone(_currCC);
	    _bc[0] = true;
	  } catch (Exception exp) { _codeException(exp, _exp, _expHdl,0, _currCC, -1); break;}
	  _bcNext[0] = 3264;
          _codeBranch(_bc, _bcNext, 1, _currCC);
	  break;
        }
        case 14736:
        {
	  // Handler for a failed Create, ending at terminal node 29328.
	  String currentExceptionMessage = _currCC.exceptionMsg;
	  CollaborationException currentException = _currCC.exceptionObject;
	  try {
            if (_currCC.internalState == 0) {
	      logInfo("Creation Failed");
	      raiseException(currentException);
            }
	    _codeReqDone(_currCC);
	    _bc[0] = true;
	  } catch (Exception exp) { _codeException(exp, _exp, _expHdl,0, _currCC, -1); break;}
	  _bcNext[0] = 29328;
          _codeBranch(_bc, _bcNext, 1, _currCC);
	  break;
        }
        case 29328:
	  if ((--_executionPathCount)<1) return triggeringBusObj;
	  break;
        case 16912:
        {
	  // Handler for a failed first Update, ending at terminal node 9424.
	  String currentExceptionMessage = _currCC.exceptionMsg;
	  CollaborationException currentException = _currCC.exceptionObject;
	  try {
            if (_currCC.internalState == 0) {
	      logInfo("failed in first update");
	      raiseException(currentException);
            }
	    _codeReqDone(_currCC);
	    _bc[0] = true;
	  } catch (Exception exp) { _codeException(exp, _exp, _expHdl,0, _currCC, -1); break;}
	  _bcNext[0] = 9424;
          _codeBranch(_bc, _bcNext, 1, _currCC);
	  break;
        }
      } //switch (_currCC.nextNode)
    } //while(true)
  } //scenario
}
