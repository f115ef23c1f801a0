/*
 * Runs the main scenario on a Contact business object. It copies the triggering object into
 * outBusObj, passes through a node that only advances its state, and returns the triggering
 * object. Along the way it records the nextNode of every continuation context it dequeues.
 * executeScenario routes the name main to scenario_main and any other name to the superclass.
 * getResults exposes the recorded list, which scenario_main replaces at the start of each run.
 * Node 3 carries an exception handler that routes to node 4, which reduces the live path count and
 * throws a ConsumerException.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;
import java.util.Vector;

public class RequestGenerator
	extends BaseCollaboration
{
    private static Hashtable _dispatchTable = new Hashtable();
    static
    {
        _dispatchTable.put("main", new Integer(0));
    }

    protected int _executionPathSeqNum = 0;

    protected BusObj inBusObj;
    protected BusObj outBusObj;
    /**
     * Visited node numbers. The field is null until scenario_main first runs, and each run then
     * gets a new Vector.
     */
    private   Vector nodeIndices;

    /**
     * Returns the node indices visited by the last run of scenario_main.
     */
    public Vector getResults()
    {
        // Returns the list object itself, not a copy. A later run assigns a new Vector, so a list
        // returned earlier keeps the earlier run's nodes.
        return nodeIndices;
    }

    /**
     * default constructor with exception.
     */
    public RequestGenerator()
        throws CollaborationException
    {
            try
            {
                _dummyException();
                inBusObj = new BusObj("Contact");
                _addVariable( "inBusObj",inBusObj);
                outBusObj = new BusObj("Contact");
                _addVariable( "outBusObj",outBusObj);
            }
            catch(CollaborationException colException)
            {
                    throw colException;
            }
    }

    void _dummyException()
        throws CollaborationException
    { }

    /**
     * @param scenarioName
     * @param triggeringBusObj
     * @throws CollaborationException
     * @return the business object returned by the scenario
     */
    public BusObj executeScenario(String scenarioName, BusObj triggeringBusObj)
        throws CollaborationException
    {
        // A name missing from the table yields null and falls through to the superclass.
        Integer scenarioID = _dispatchTable.get(scenarioName) == null ?
                                null : (Integer)(_dispatchTable.get(scenarioName));
        if(scenarioID == null)
        {
            return super.executeScenario(scenarioName,triggeringBusObj);
        }
        switch(scenarioID.intValue())
        {
        case 0: return scenario_main(triggeringBusObj);
        default: System.out.println("ASSERT: Incorrect generated code.");
            return null;
        }
    }

    public BusObj scenario_main(BusObj triggeringBusObj)
        throws CollaborationException
    {
	// A fresh list per run keeps node numbers from different runs apart.
	nodeIndices = new Vector();
        _executionPathCount++;
        _enqueueCC(new ContinuationContext(_executionPathSeqNum++,1,-1,-1));
        for(;;)
        {
        _currCC = _dequeueCC();
	// record every visited node
	nodeIndices.add(new Integer(_currCC.nextNode));
        // The node is recorded before the exit check, so a context dequeued while the exit status
        // is set still appears in the results. A run that follows each branch target records 1, 2,
        // 3, 6.
        if(_getExitStatus())
        {
            return triggeringBusObj;
        }
        switch(_currCC.nextNode)
        {
        case 0: throw new	CollaborationException(_currCC.exceptionType,_currCC.exceptionMsg);
        case 1:
            {
                _codeNext(2,_currCC);
                continue;
            }
        case 2:    // Copy the triggering object
            {
non_txn:    try
            {
                    // Copies only on the first arrival. Nothing is sent here, so the request is
                    // marked done in the same pass and the node branches straight to 3.
                    if(_currCC.internalState==0)
                    {
                        outBusObj.copy(triggeringBusObj);
                    }
                    _codeReqDone(_currCC);
                    _bc[0]=true;
            }
            catch(Exception e1)
            {
        //set the exception string and node to branch
                _codeException(e1, _exp, _expHdl,0,_currCC,-1);
                continue;
            }
            _bcNext[0] = 3;
            _codeBranch(_bc, _bcNext, 1 ,_currCC);
            continue;
            }
        case 6:        // Job Done
            {
                if(--_executionPathCount < 1)
                    return triggeringBusObj;
                continue;
            }
        case 3:
            {
non_txn:    try
            {
        // This node sends nothing. It moves internalState to 1, completes in the same pass, and
        // branches to 6.
        if(_currCC.internalState==0)
        {
        _currCC.internalState = 1;//Set the internalState
                }
                _codeReqDone(_currCC);
                _bc[0]=true;
            }
            catch(Exception e1)
            {
//Handle the Exceptions for the node 3
            _exp[0]="AnyException";
            // Pairs the name AnyException with node 4 as its handler. The 1 passed to
            // _codeException is the number of handler entries filled in.
            _expHdl[0]=4;
            _codeException(e1, _exp, _expHdl,1,_currCC,-1);
                continue;
            }
            _bcNext[0] = 6;
            _codeBranch(_bc, _bcNext, 1 ,_currCC);
            continue;
            }
        case 4:    // caught
            {
            // Subtracts the number returned by _killAllCCOfSameParent from the live path count,
            // then fails the scenario with a ConsumerException.
            _executionPathCount-= _killAllCCOfSameParent(-1);
            throw new	CollaborationException("ConsumerException","Scenario failed.");
            }
        // Any other node number is ignored, and the loop takes the next context.
        default:
            continue;
        }
        }
    }
}
