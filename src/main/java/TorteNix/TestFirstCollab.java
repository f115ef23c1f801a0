/*
 * Runs a Create scenario that first sends the triggering object's values to Port2 with the
 * Retrieve verb. If that works, it logs that the record already exists and returns the Port2
 * values. If the retrieve throws, a handler node copies the triggering object into Port3 and sends
 * it with the Create verb. A successful create copies Port3 back as the result. A failed create
 * logs an error with the Port3 type, verb and keys and ends the scenario with a ConsumerException.
 * Dispatch, the node loop and the path counter work as in the other scenarios, with each node
 * naming the next through the inherited helpers.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class TestFirstCollab extends BaseCollaboration {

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

    /**
     * Maps the exact name Create to case 0; any other name goes to the superclass.
     */
    private static Hashtable _dispatchTable = new Hashtable();
    static{
          _dispatchTable.put("Create",new Integer(0));
    }


    /**
     * Post-incremented for each context a call starts, so the contexts get 0, then 1, and so on.
     */
    protected int _executionPathSeqNum = 0;

    //Definitions for Variable to store temporal Business Object.
  protected BusObj Port3BusObj;
  protected BusObj Port2BusObj;
  protected BusObj Port1BusObj;


    // Define Collaboration constructor
    public TestFirstCollab() throws CollaborationException {
      try {
          // Declared to throw CollaborationException so the catch below stays legal Java.
          _dummyException();

        //Instantiate Service Variables this collaboration owns.
        Port3BusObj = new BusObj("ParentTestAccessBusObj");
        _addVariable("Port3BusObj",Port3BusObj);

        Port2BusObj = new BusObj("ParentTestAccessBusObj");
        _addVariable("Port2BusObj",Port2BusObj);

        Port1BusObj = new BusObj("ParentTestAccessBusObj");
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
        // One path begins at entry node 10096, which forwards to 20048.
        _enqueueCC(new ContinuationContext(
              _executionPathSeqNum++, 10096, -1, -1));
        while(true) {// main loop
            _currCC = _dequeueCC();
            if(_getExitStatus()){
                return triggeringBusObj;
            }
            // The success path is 10096, 20048, 31392, 18112. The create path is 20048, 31552,
            // 30992, 17296. The failure path is 31552, 30961, 26320.
            switch(_currCC.nextNode){
            //case 0:  Error
            case 0:
                throw new CollaborationException(_currCC.exceptionType,
                       _currCC.exceptionMsg);
            case 10096: // case 10096

              _codeNext(20048, _currCC);
              continue;
              //end of case 10096
            case 17296:
              // 17296 and 18112 both end a path; with one path the count falls from 1 to 0 and the
              // method returns the triggering object.
              if(--_executionPathCount < 1) {
                  return triggeringBusObj;
              }
              continue;
            case 18112:
              if(--_executionPathCount < 1) {
                  return triggeringBusObj;
              }
              continue;
            case 20048:
              try {
                if(_currCC.internalState == 0){
                  Port1BusObj.set(triggeringBusObj);
                  Port2BusObj.set(triggeringBusObj);
                  // Marking state 1 before send makes the next visit to this node take the else
                  // branch and finish the step instead of sending again.
                  _currCC.internalState = 1;
                  send("Port2",Port2BusObj,"Retrieve",_currCC);
                  continue;
                } else{
                  _codeReqDone(_currCC);
                  _bc[0] = true;
                }
              } catch(Exception e){
                // Any exception from the retrieve routes to node 31552, which creates the record
                // through Port3.
                _exp[0] = "AnyException";
                _expHdl[0] = 31552;
                _codeException(e, _exp, _expHdl, 1, _currCC, -1);
                continue;
              }
              _bcNext[0] = 31392;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
              //end of case 20048
            case 26320:
              // Takes every removed context of parent -1 off the path count before failing the
              // scenario.
              _executionPathCount -= _killAllCCOfSameParent(-1);
              throw new CollaborationException("ConsumerException",
                                               "Scenario failed.");
            case 30961:
              String currentExceptionMessage=_currCC.exceptionMsg;
              CollaborationException currentException=_currCC.exceptionObject;
              try {
                if(_currCC.internalState == 0){
                  // Logs the message stored on the failing context together with the Port3
                  // object's type, verb and keys; the path then goes to 26320.
                  logError(1,
                           Port3BusObj.getType(),
                           Port3BusObj.getVerb(),
                           Port3BusObj.getKeys(),
                           currentExceptionMessage);
System.out.println("In CREATE Failure");
System.out.println("Port3BusObj is " + Port3BusObj.getValues());
                }
                _codeReqDone(_currCC);
                _bc[0] = true;
              } catch(Exception e){
                _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                continue;
              }
              _bcNext[0] = 26320;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
              //end of case 30961
            case 30992:
              try {
                if(_currCC.internalState == 0){
                  // The create succeeded, so the Port3 variable's values become the result.
                  triggeringBusObj.set(Port3BusObj);
                }
                _codeReqDone(_currCC);
                _bc[0] = true;
              } catch(Exception e){
                _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                continue;
              }
              _bcNext[0] = 17296;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
              //end of case 30992
            case 31392:
              try {
                if(_currCC.internalState == 0){
                  // Reached only when the Port2 retrieve succeeded; the Port2 values replace the
                  // triggering object's values.
                  logInfo("Record already exists");
                  triggeringBusObj.set(Port2BusObj);
                }
                _codeReqDone(_currCC);
                _bc[0] = true;
              } catch(Exception e){
                _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                continue;
              }
              _bcNext[0] = 18112;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
              //end of case 31392
            case 31552:
              try {
                if(_currCC.internalState == 0){
                  // Port3 gets the triggering object's values, not the Port2 copy, before the
                  // Create send.
                  Port3BusObj.set(triggeringBusObj);
                  _currCC.internalState = 1;
                  send("Port3",Port3BusObj,"Create",_currCC);
                  continue;
                } else{
                  _codeReqDone(_currCC);
                  _bc[0] = true;
                }
              } catch(Exception e){
                // A failed create routes to handler node 30961, which logs the error and fails the
                // scenario.
                _exp[0] = "AnyException";
                _expHdl[0] = 30961;
                _codeException(e, _exp, _expHdl, 1, _currCC, -1);
                continue;
              }
              _bcNext[0] = 30992;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
              //end of case 31552
            default: continue;
            }//end switch
        }//end while
    }//end Scenario



}//---TestFirstCollab
