/*
 * Runs one scenario, retrieve. It copies the triggering business object into two port variables
 * and sends the destination copy to destination_port with the Retrieve verb. On success it copies
 * that variable back into the triggering object and returns it. executeScenario maps the scenario
 * name to a case through a static table and hands any other name to the superclass.
 * scenario_retrieve is a loop over continuation contexts: each context names its next node, and
 * each node does its work and then hands the follow-up node to the inherited _codeNext,
 * _codeBranch or _codeException helpers.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class TestCollab extends BaseCollaboration {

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
     * Maps each scenario name this class handles to a case in executeScenario. It is static, so it
     * is filled once at class load and shared by every instance. Keys match exactly, so Retrieve
     * would miss the retrieve entry and go to the superclass.
     */
    private static Hashtable _dispatchTable = new Hashtable();
    static{
          _dispatchTable.put("retrieve",new Integer(0));
    }


    protected int _executionPathSeqNum = 0;

    //Definitions for Variable to store temporal Business Object.
  protected BusObj destination_portBusObj;
  protected BusObj source_portBusObj;


    // Define Collaboration constructor
    public TestCollab() throws CollaborationException {
      try {
          // The empty method is declared to throw CollaborationException, which keeps the catch
          // below legal under Java's rule that a caught checked exception must be throwable inside
          // its try.
          _dummyException();

        //Instantiate Service Variables this collaboration owns.
        destination_portBusObj = new BusObj("ParentTestAccessBusObj");
        _addVariable("destination_portBusObj",destination_portBusObj);

        source_portBusObj = new BusObj("ParentTestAccessBusObj");
        _addVariable("source_portBusObj",source_portBusObj);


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
            // Only 0 is in the table, so the default branch is reached only if the table gains an
            // entry without a matching case.
            switch(scenarioID.intValue()){
            case 0: return scenario_retrieve(triggeringBusObj);
            default: {
                System.out.println("ASSERT: Incorrect generated code.");
                return null;
            }
            }
        }
    }// End executeScenario




    // Scenario : retrieve
    public BusObj scenario_retrieve (BusObj triggeringBusObj)
          throws CollaborationException {

        _executionPathCount++;
        // Starting the scenario adds one execution path and queues a context at entry node 15648,
        // which forwards to 1152.
        _enqueueCC(new ContinuationContext(
              _executionPathSeqNum++, 15648, -1, -1));
        while(true) {// main loop
            _currCC = _dequeueCC();
            // Checked before each node, so an exit status set elsewhere stops the loop and returns
            // the triggering object as it stands.
            if(_getExitStatus()){
                return triggeringBusObj;
            }
            switch(_currCC.nextNode){
            //case 0:  Error
            case 0:
                // Node 0 turns the exception type and message stored on the context into a thrown
                // CollaborationException.
                throw new CollaborationException(_currCC.exceptionType,
                       _currCC.exceptionMsg);
            case 7840:
              // Takes every removed context of parent -1 off the path count before failing the
              // whole scenario.
              _executionPathCount -= _killAllCCOfSameParent(-1);
              throw new CollaborationException("ConsumerException",
                                               "Scenario failed.");
            case 10192:
              String currentExceptionMessage=_currCC.exceptionMsg;
              CollaborationException currentException=_currCC.exceptionObject;
              try {
                // Reached as the AnyException handler of node 1152. It raises a
                // ServiceCallException, and no handler entries are passed to _codeException for
                // this node; the path then goes to 7840.
                if(_currCC.internalState == 0){
                  raiseException("ServiceCallException", " Retrieve failed");
    System.out.println("In Second Collab");
    System.out.println("In Retrieve failure");
System.out.println("Triggering BusObj is " + triggeringBusObj.getValues());
System.out.println("destination_portBusObj is " + destination_portBusObj.getValues());
System.out.println("source_portBusObj is " + source_portBusObj.getValues());
                                        }
                _codeReqDone(_currCC);
                _bc[0] = true;
              } catch(Exception e){
                _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                continue;
              }
              _bcNext[0] = 7840;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
            case 15648: // case 15648

              _codeNext(1152, _currCC);
              continue;
              //end of case 15648
            case 16976:
              try {
                if(_currCC.internalState == 0){
                  // Reached after the destination send completes; the destination variable's
                  // values become the scenario result.
                  triggeringBusObj.set(destination_portBusObj);
System.out.println("In Second Collab");
System.out.println("In Retrieve successful");
System.out.println("Triggering BusObj is " + triggeringBusObj.getValues());
System.out.println("destination_portBusObj is " + destination_portBusObj.getValues());
System.out.println("source_portBusObj is " + source_portBusObj.getValues());
                }
                _codeReqDone(_currCC);
                _bc[0] = true;
              } catch(Exception e){
                _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                continue;
              }
              _bcNext[0] = 22288;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
            case 22288: // case 22288

              // Ends one path. With a single path the count goes from 1 to 0, which is below 1, so
              // the triggering object is returned; with more paths the loop dequeues the next
              // context.
              if(--_executionPathCount < 1) {
                  return triggeringBusObj;
              }
              continue;
              //end of case 22288
            case 1152:
              try {
                if(_currCC.internalState == 0){
                  destination_portBusObj.set(triggeringBusObj);
                  source_portBusObj.set(triggeringBusObj);
System.out.println("In Second Collab");
System.out.println("In Send Retrieve to Dest Connector");
System.out.println("Triggering BusObj is " + triggeringBusObj.getValues());
System.out.println("destination_portBusObj is " + destination_portBusObj.getValues());
System.out.println("source_portBusObj is " + source_portBusObj.getValues());
                  // internalState is set to 1 before send, so when this context comes back to node
                  // 1152 the else branch finishes the step instead of sending again.
                  _currCC.internalState = 1;
                  send("destination_port",destination_portBusObj,
                       "Retrieve",_currCC);
                  continue;
                } else{
                  _codeReqDone(_currCC);
                  _bc[0] = true;
                }
              } catch(Exception e){
                // Any exception from the copies or the send routes to handler node 10192; the
                // count 1 matches the one handler entry filled in.
                _exp[0] = "AnyException";
                _expHdl[0] = 10192;
                _codeException(e, _exp, _expHdl, 1, _currCC, -1);
                continue;
              }
              _bcNext[0] = 16976;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
              //end of case 1152
            default: continue;
            }//end switch
        }//end while
    }//end Scenario



}//---TestCollab
