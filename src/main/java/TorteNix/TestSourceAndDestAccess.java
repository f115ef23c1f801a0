/*
 * Runs one scenario, Create. It logs a message and sends the Port1 variable, an AccessObj, on
 * Port1 with the Create verb. It then returns the triggering object once the send completes and no
 * execution path remains. executeScenario dispatches the exact name Create through a static table
 * and hands any other name to the superclass. The scenario moves through entry node 19968, send
 * node 18256 and end node 32464.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class TestSourceAndDestAccess extends BaseCollaboration {

    public static final String copyrights1 = "Licensed Material - " +
        "Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, " +
        "5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
        "US Government Users Restricted Rights - " +
        "Use, duplication ordisclosure restricted by GSA ADP Schedule " +
        "Contract with IBM Corp.";

    public static final String copyrights = "Licensed Material - " +
         "Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, " +
         "5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
         "US Government Users Restricted Rights - " +
         "Use, duplication ordisclosure restricted by GSA ADP Schedule " +
         "Contract with IBM Corp.";

    private static Hashtable _dispatchTable = new Hashtable();
    static{
          // Only the exact name Create is dispatched here; case matters.
          _dispatchTable.put("Create",new Integer(0));
    }


    protected int _executionPathSeqNum = 0;

    //Definitions for Variable to store temporal Business Object.
  protected BusObj Port2BusObj;
  protected BusObj Port1BusObj;


    // Define Collaboration constructor
    public TestSourceAndDestAccess() throws CollaborationException {
      try {
          // Declared to throw CollaborationException so the catch below stays legal Java.
          _dummyException();

        //Instantiate Service Variables this collaboration owns.
        Port2BusObj = new BusObj("AccessObj");
        _addVariable("Port2BusObj",Port2BusObj);

        Port1BusObj = new BusObj("AccessObj");
        _addVariable("Port1BusObj",Port1BusObj);


      } catch (CollaborationException e) {
          throw e;
      }

    }

    void _dummyException() throws CollaborationException {}



    // Scenario Dispatcher
    public BusObj executeScenario(String scenarioName,
        BusObj triggeringBusObj) throws CollaborationException
    {
        Integer scenarioID = (Integer)(_dispatchTable.get(scenarioName));
        if (scenarioID == null) {
          // This collaboration may still be able to execute an
          // inherited scenario.
          return super.executeScenario(scenarioName,triggeringBusObj);
        }
        else {
            switch(scenarioID.intValue()){
            case 0: return scenario_Create(triggeringBusObj);
            default: {
                System.out.println("ASSERT: Incorrect generated code.");
                return null;
            }
            }
        }
    }// End executeScenario




    // Scenario : Create
    public BusObj scenario_Create (BusObj triggeringBusObj)
          throws CollaborationException {

        _executionPathCount++;
        // One path starts at entry node 19968, which forwards to 18256.
        _enqueueCC(new ContinuationContext(
              _executionPathSeqNum++, 19968, -1, -1));
        while(true) {// main loop
            _currCC = _dequeueCC();
            // An exit status found before any node returns the triggering object unchanged.
            if(_getExitStatus()){
                return triggeringBusObj;
            }
            switch(_currCC.nextNode){
            //case 0:  Error
            case 0:
                throw new CollaborationException(_currCC.exceptionType,
                       _currCC.exceptionMsg);
            case 18256:
              try {
                if(_currCC.internalState == 0){
                  // The Port1 variable is sent as the constructor built it; nothing from the
                  // triggering object is copied into it first.
                  logInfo(" In the first step of the collaboration");
                  // State 1 is set before send, so the next visit to this node finishes the step
                  // through the else branch.
                  _currCC.internalState = 1;
                  send("Port1",Port1BusObj,"Create",_currCC);
                  continue;
                } else{
                  _codeReqDone(_currCC);
                  _bc[0] = true;
                }
              } catch(Exception e){
                // No handler entries are passed (count 0), so no node of this scenario is named to
                // handle a failed send.
                _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                continue;
              }
              _bcNext[0] = 32464;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
              //end of case 18256
            case 19968: // case 19968

              _codeNext(18256, _currCC);
              continue;
              //end of case 19968
            case 32464:
              // With one path the count goes from 1 to 0 and the triggering object is returned;
              // otherwise the loop dequeues the next context.
              if(--_executionPathCount < 1) {
                  return triggeringBusObj;
              }
              continue;
            default: continue;
            }//end switch
        }//end while
    }//end Scenario



}//---TestSourceAndDestAccess
