/*
 * Runs two test scenarios, Create and Update, as node-by-node state machines on top of the
 * collaboration base class. executeScenario looks up the scenario name in a static table and calls
 * the matching scenario method. Each scenario method enqueues a root continuation context and then
 * loops: it dequeues the current context and switches on its next node until a return node or the
 * exit status ends the loop. The nodes build DestinationBusObj from the triggering object, send it
 * to the Destination port with different verbs, and check that IntegerValue came back one higher
 * than the original. originalObj and DestinationBusObj are instance fields, so both scenarios on
 * one instance share them.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class AutoTestCollab extends BaseCollaboration
{

  /**
  *
  * Constructor => instantiate business objects
  */
  public AutoTestCollab()  throws CollaborationException
  {
    try
    {
      // _dummyException has an empty body, so this call never throws, and the catch below only
      // rethrows what it receives.
      _dummyException();

      // instantiate all business objects
      SourceBusObj = new BusObj("SimpleBO");
      // Each business object is passed to _addVariable under the same name as its field, and both
      // use the SimpleBO type.
      _addVariable("SourceBusObj", SourceBusObj);
      DestinationBusObj = new BusObj("SimpleBO");
      _addVariable("DestinationBusObj", DestinationBusObj);
    } catch(CollaborationException e)
    {
      throw e;
    }
  }
  
  void _dummyException() throws CollaborationException {};

  /**
  * override to dispatch to user defined methods
  */
  public BusObj executeScenario(String	scenarioName, BusObj triggeringBusObj)
	throws CollaborationException
  {
    // The table holds only Create and Update, so any other name gives null here and goes to the
    // superclass implementation.
    Integer	scenarioID = (Integer)_dispatchTable.get(scenarioName);

    if (scenarioID == null)
      return super.executeScenario(scenarioName, triggeringBusObj);

    // These values match the ones put in the static initializer, so Create reaches case 0 and
    // Update reaches case 1.
    switch (scenarioID.intValue())
    {
    case 0: // Create
      return scenario_Create(triggeringBusObj);

    case 1: // Update
      return scenario_Update(triggeringBusObj);

    default:
      // Reached only if the table holds an ID that has no case here, and the method then returns
      // null.
      System.out.println("ASSERT: Incorrect generated code.");
    }
    return null;
  }

  /**
   * Each scenario takes the next value when it enqueues its root context, so root contexts on this
   * instance are numbered 0, 1, 2 and so on across both scenarios.
   */
  protected int _executionPathSeqNum = 0;

  /**
   * Shared by all instances and filled once when the class loads. It maps scenario names to the
   * case numbers used in executeScenario.
   */
  static private Hashtable _dispatchTable = new Hashtable();
  static {
    _dispatchTable.put("Create", new Integer(0));
    _dispatchTable.put("Update", new Integer(1));
  }


  protected BusObj SourceBusObj;
  protected BusObj DestinationBusObj;

  /**
   * Holds the incoming values taken at the first send node, and the reply check later compares its
   * IntegerValue with DestinationBusObj's.
   */
  BusObj originalObj = null;

  /**
   * Collaboration scenario: Create
   */
  public BusObj scenario_Create(BusObj triggeringBusObj)
    throws CollaborationException
  {
    // These node numbers must match the case labels below and the branch targets. The path runs 1,
    // 2, 11, 14, 15 and ends at 3, and node 0 turns the context into a thrown exception.
    final int RETURN_NODE    = 3;
    final int EXCEPTION_NODE = 0;


    // Counts the open paths. The return node decrements it and returns only once it falls below 1.
    _executionPathCount++;
    _enqueueCC(new ContinuationContext(_executionPathSeqNum++,
      1,    // initial node to navigate to
      -1,   // scenarioCallerID
      -1)); // executionPathSeqNum of recipe (-1 == root)

    while (true)
    {
      // Each pass handles the next queued context. If the exit status is set, the triggering
      // object is returned without visiting the node.
      _currCC = _dequeueCC();
      if (_getExitStatus())
        return triggeringBusObj;
      
      switch (_currCC.nextNode)
      {

//***************************/
// FROM COLLABORATION_EXCEPTION_ACTION_NODE
//***************************/

      case EXCEPTION_NODE:
        throw new CollaborationException(_currCC.exceptionType,
          _currCC.exceptionMsg);

      case RETURN_NODE:
        // With one path open, the count goes from 1 to 0 and the scenario returns the triggering
        // object. With more paths open, it only decrements and keeps looping.
        if (--_executionPathCount < 1)
          return triggeringBusObj;
        break;


//***************************
// FROM NORMAL_NODE
//***************************

      case 1:
        // Node 1 does no work and only moves the context on to node 2.
        _codeNext(2, _currCC);
        break;

//***************************
// FROM SEND_NODE
//***************************

      case 2:
        try
        {
          // On the first visit the state is 0, so the node does its work, sets the state to 1 and
          // sends. When the same context reaches this node again, it skips straight to
          // _codeReqDone and then falls through to the branch.
          if (_currCC.internalState == 0)
		  {
			  logInfo("received BO " + triggeringBusObj.getName() );
			  logInfo("create scenario!");
			  // originalObj keeps the incoming values for the check at node 11. DestinationBusObj,
			  // built from it, is the object that gets tagged and sent.
			  originalObj =triggeringBusObj.duplicate();
			  DestinationBusObj = originalObj.duplicate();
			  // Tags the outgoing object by putting this collaboration's toString() value in its
			  // CollabInstance attribute.
			  DestinationBusObj.set( "CollabInstance" , toString() );
			  trace(5, "tracing create");
			  
	        _currCC.internalState = 1;
    
          
          send (
          "Destination",
          DestinationBusObj,
          "Create"
	        , _currCC);
          // wait for the reply before branching
          break;
	        }
                    else
			_codeReqDone(_currCC);
  	
        } catch (Exception e)
        {
          // Any exception from the calls above, including the logging and attribute calls, goes to
          // _codeException, and the branch below is skipped for this visit.
          _codeException(e, _exp, _expHdl, 0, _currCC, -1);
          break;
        }
        
          _bc[0] = true;
        
        // Sets the node that follows once the send completes.
        _bcNext[0] = 11;
        
        _codeBranch(_bc, _bcNext, 1, _currCC);
        break;


//***************************
// FROM REQREPLY_NODE
//***************************

      case 11:
        try
        {
          // Unlike the send nodes, this node sends nothing. The state check only guards the
          // logging, so _codeReqDone and the branch run on every visit.
          if (_currCC.internalState == 0)
		  {
			  logInfo("received service retrive response");
			  String newHandler = DestinationBusObj.getString( "Handler" );
			  logInfo( "NEW HANDLER = " + newHandler );
			  int oldvalue = originalObj.getInt("IntegerValue");
			  int newvalue = DestinationBusObj.getInt("IntegerValue");
			  logInfo("old value " + oldvalue);
			  logInfo("new value " + newvalue);
			  // Success means IntegerValue went up by exactly one. An original of 5 and a returned
			  // 6 passes, while 5 and 5, or 5 and 7, log Failure. In either case the path goes on
			  // to node 14.
			  if( oldvalue == (newvalue-1) )
                  	logInfo("Success!");
		  	else
                  	logError("Failure!");
		}
			_codeReqDone(_currCC);
  	
        } catch (Exception e)
        {
          _codeException(e, _exp, _expHdl, 0, _currCC, -1);
          break;
        }
        
          _bc[0] = true;
        
        _bcNext[0] = 14;
        
        _codeBranch(_bc, _bcNext, 1, _currCC);
        break;


//***************************
// FROM SEND_NODE
//***************************

      case 14:
        try
        {
          // Uses the same two-visit pattern as node 2, sending the unchanged DestinationBusObj
          // with the Update verb.
          if (_currCC.internalState == 0)
          {
	        _currCC.internalState = 1;
    
          
          send (
          "Destination",
          DestinationBusObj,
          "Update"
	        , _currCC);
          break;
	        }
                    else
			_codeReqDone(_currCC);
  	
        } catch (Exception e)
        {
          _codeException(e, _exp, _expHdl, 0, _currCC, -1);
          break;
        }
        
          _bc[0] = true;
        
        _bcNext[0] = 15;
        
        _codeBranch(_bc, _bcNext, 1, _currCC);
        break;


//***************************
// FROM SEND_NODE
//***************************

      case 15:
        try
        {
          // Sends Delete for the same object and then branches to node 3, the return node.
          if (_currCC.internalState == 0)
          {
	        _currCC.internalState = 1;
    
          
          send (
          "Destination",
          DestinationBusObj,
          "Delete"
	        , _currCC);
          break;
	        }
                    else
			_codeReqDone(_currCC);
  	
        } catch (Exception e)
        {
          _codeException(e, _exp, _expHdl, 0, _currCC, -1);
          break;
        }
        
          _bc[0] = true;
        
        _bcNext[0] = 3;
        
        _codeBranch(_bc, _bcNext, 1, _currCC);
        break;


      default:
        break;
      }
    }
  }

  /**
   * Collaboration scenario: Update
   */
  public BusObj scenario_Update(BusObj triggeringBusObj)
    throws CollaborationException
  {
    // Node numbers for this scenario. The path runs 24, 25, 28, 29, 30 and ends at the return node
    // 26.
    final int RETURN_NODE    = 26;
    final int EXCEPTION_NODE = 0;


    _executionPathCount++;
    // Starts a new root context at node 24, using the same sequence counter as Create.
    _enqueueCC(new ContinuationContext(_executionPathSeqNum++,
      24,    // initial node to navigate to
      -1,   // scenarioCallerID
      -1)); // executionPathSeqNum of recipe (-1 == root)

    while (true)
    {
      _currCC = _dequeueCC();
      if (_getExitStatus())
        return triggeringBusObj;
      
      switch (_currCC.nextNode)
      {

//***************************/
// FROM COLLABORATION_EXCEPTION_ACTION_NODE
//***************************/

      case EXCEPTION_NODE:
        throw new CollaborationException(_currCC.exceptionType,
          _currCC.exceptionMsg);

      case RETURN_NODE:
        if (--_executionPathCount < 1)
          return triggeringBusObj;
        break;


//***************************
// FROM NORMAL_NODE
//***************************

      case 24:
        _codeNext(25, _currCC);
        break;

//***************************
// FROM SEND_NODE
//***************************

      case 25:
        try
        {
          // Holds the object that send returns, which is passed to DestinationBusObj.copy right
          // after the call.
          BusObj sendOutput25;
          sendOutput25 = null;
          if (_currCC.internalState == 0)
		  {
		  logInfo("update scenario!");
		  logInfo("received BO " + triggeringBusObj.getName() + ", verb "+triggeringBusObj.getVerb());
		  originalObj =triggeringBusObj.duplicate();
		  DestinationBusObj = originalObj.duplicate();
		  DestinationBusObj.set( "CollabInstance" , toString() );
		  trace(5, "tracing create");
		  
	        _currCC.internalState = 1;
    
          
          // This call names Destination twice: first with DestinationBusObj and Create, then with
          // SourceBusObj and Delete.
          sendOutput25 = send (
          "Destination",
          DestinationBusObj,
          "Create",
          "Destination",
          SourceBusObj,
          "Delete", _currCC);
          // Runs before the node is left, so node 28 reads Handler and IntegerValue after this
          // copy has been made.
          DestinationBusObj.copy(sendOutput25);
          break;


	        }
                    else
			_codeReqDone(_currCC);
  	
        } catch (Exception e)
        {
          _codeException(e, _exp, _expHdl, 0, _currCC, -1);
          break;
        }
        
          _bc[0] = true;
        
        _bcNext[0] = 28;
        
        _codeBranch(_bc, _bcNext, 1, _currCC);
        break;


//***************************
// FROM REQREPLY_NODE
//***************************

      case 28:
        try
        {
          if (_currCC.internalState == 0)
		  {
			  logInfo("received service retrive response");
			  String newHandler = DestinationBusObj.getString( "Handler" );
			  logInfo( "NEW HANDLER = " + newHandler );
			  int oldvalue = originalObj.getInt("IntegerValue");
			  int newvalue = DestinationBusObj.getInt("IntegerValue");
			  logInfo("old value " + oldvalue);
			  logInfo("new value " + newvalue);
			  // Uses the same check as in Create. An original of 10 and a returned 11 logs
			  // Success, any other pair logs Failure, and the path goes on to node 29 either way.
			  if( oldvalue == (newvalue-1) )
                  	logInfo("Success!");
		  	else
                  	logError("Failure!");
		}
			_codeReqDone(_currCC);
  	
        } catch (Exception e)
        {
          _codeException(e, _exp, _expHdl, 0, _currCC, -1);
          break;
        }
        
          _bc[0] = true;
        
        _bcNext[0] = 29;
        
        _codeBranch(_bc, _bcNext, 1, _currCC);
        break;


//***************************
// FROM SEND_NODE
//***************************

      case 29:
        try
        {
          BusObj sendOutput29;
          sendOutput29 = null;
          if (_currCC.internalState == 0)
          {
	        _currCC.internalState = 1;
    
          
          // Both triples name DestinationBusObj with the Update verb.
          sendOutput29 = send (
          "Destination",
          DestinationBusObj,
          "Update",
          "Destination",
          DestinationBusObj,
          "Update", _currCC);
          DestinationBusObj.copy(sendOutput29);
          break;

	        }
                    else
			_codeReqDone(_currCC);
  	
        } catch (Exception e)
        {
          _codeException(e, _exp, _expHdl, 0, _currCC, -1);
          break;
        }
        
          _bc[0] = true;
        
        _bcNext[0] = 30;
        
        _codeBranch(_bc, _bcNext, 1, _currCC);
        break;


//***************************
// FROM SEND_NODE
//***************************

      case 30:
        try
        {
          BusObj sendOutput30;
          sendOutput30 = null;
          if (_currCC.internalState == 0)
          {
		logInfo("Intentionally fail service call!");
		// Sets Handler on the outgoing object before the Delete send. The log line above describes
		// this as an intentional failure.
		DestinationBusObj.set( "Handler" , "FailureHandler" );
	        _currCC.internalState = 1;
    
          
          sendOutput30 = send (
          "Destination",
          DestinationBusObj,
          "Delete",
          "Destination",
          DestinationBusObj,
          "Create", _currCC);
	  DestinationBusObj.copy(sendOutput30);
          break;
	        }
                    else
			_codeReqDone(_currCC);
  	
        } catch (Exception e)
        {
          // If anything above throws, _codeException handles it and the branch to node 26 is
          // skipped for this visit.
          _codeException(e, _exp, _expHdl, 0, _currCC, -1);
          break;
        }
        
          _bc[0] = true;
        
        // After node 30 the context goes to node 26, where the path count decides whether the
        // scenario returns.
        _bcNext[0] = 26;
        
        _codeBranch(_bc, _bcNext, 1, _currCC);
        break;


      default:
        break;
      }
    }
  }
}
