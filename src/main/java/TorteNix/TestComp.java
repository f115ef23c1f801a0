/*
 * Runs one scenario, Create. It copies the triggering object into two GenEmployee variables and
 * then hands the triggering object to a TestBase instance configured as an inner collaboration of
 * this one. executeScenario looks up the scenario name in a static table and passes unknown names
 * to the superclass. scenario_Create moves from entry node 30096 to work node 12736 and then to
 * end node 14352, which returns the triggering object once no execution path remains.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class TestComp extends BaseCollaboration {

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
  protected BusObj OutBusObj;
  protected BusObj InBusObj;


    // Define Collaboration constructor
    public TestComp() throws CollaborationException {
      try {
          // Declared to throw CollaborationException so the catch below stays legal Java.
          _dummyException();

        //Instantiate Service Variables this collaboration owns.
        OutBusObj = new BusObj("GenEmployee");
        _addVariable("OutBusObj",OutBusObj);

        InBusObj = new BusObj("GenEmployee");
        _addVariable("InBusObj",InBusObj);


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
        // Starts one path at entry node 30096, which forwards to 12736.
        _enqueueCC(new ContinuationContext(
              _executionPathSeqNum++, 30096, -1, -1));
        while(true) {// main loop
            _currCC = _dequeueCC();
            if(_getExitStatus()){
                return triggeringBusObj;
            }
            switch(_currCC.nextNode){
            //case 0:  Error
            case 0:
                throw new CollaborationException(_currCC.exceptionType,
                       _currCC.exceptionMsg);
            case 12736:
              try {
                if(_currCC.internalState == 0){
                  InBusObj.set(triggeringBusObj);
                  OutBusObj.set(triggeringBusObj);

		  TestBase tb = new TestBase();
		  tb.configureInner( "tb", this);
		  // The inner collaboration's Destination port is bound to this collaboration's In port,
		  // and its Source port to Out.
		  tb.setPort("Destination",this.getPort("In"));
		  tb.setPort("Source",this.getPort("Out"));
		  this.logInfo(1,"oneone", "twotwo");
		  // Runs the inner create on the triggering object itself, not on the InBusObj or
		  // OutBusObj copies made above.
		  tb.executeMethod("create",triggeringBusObj);
                }
                _codeReqDone(_currCC);
                _bc[0] = true;
              } catch(Exception e){
                // No handler entries are passed (count 0), so no node of this scenario is named to
                // handle a failure here.
                _codeException(e, _exp, _expHdl, 0, _currCC, -1);
                continue;
              }
              _bcNext[0] = 14352;
              _codeBranch(_bc, _bcNext, 1, _currCC);
              continue;
            case 14352:
              // With one path the count drops from 1 to 0 and the triggering object is returned.
              if(--_executionPathCount < 1) {
                  return triggeringBusObj;
              }
              continue;
            case 30096: // case 30096

              _codeNext(12736, _currCC);
              continue;
              //end of case 30096
            default: continue;
            }//end switch
        }//end while
    }//end Scenario



}//---TestComp
