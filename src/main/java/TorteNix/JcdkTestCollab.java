/*
 * Sends each triggering Contact object that arrives under the scenario name Main to the To port
 * with verb Create. It uses the same dequeue-and-switch node loop as CustomerManager.
 * executeScenario maps Main to scenario_Main, which seeds one context at node 32701; that node
 * forwards to 32703 for the send. Success ends the path at 32712 and returns the trigger. A
 * failure matched to the AnyException entry goes to 32710, which raises a ConsumerException built
 * from the stored failure and then fails the scenario at 32714.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

public class JcdkTestCollab extends BaseCollaboration {
	
   public static final String copyrights1                    = "Licensed Material - Property of IBM " +
   "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
   "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
   "US Government Users Restricted Rights - Use, duplication or" +
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
   public static final String copyrights = "Licensed Material - Property of IBM " +
   "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
   "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
   "US Government Users Restricted Rights - Use, duplication or" +
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


   /**
    * Only Main is registered, so any other scenario name goes to the base class implementation.
    */
   private static Hashtable  _dispatchTable = new Hashtable();
   protected  int _executionPathSeqNum = 0;
   static 
   {
      _dispatchTable.put("Main", new Integer(0));
   }
   
   protected BusObj   ToBusObj;
   protected BusObj   FromBusObj;
   public JcdkTestCollab
   (
   )
   throws CollaborationException
   {
      try
      {
         _dummyException();
         ToBusObj = new BusObj("Contact");
         _addVariable("ToBusObj", ToBusObj);
         
         FromBusObj = new BusObj("Contact");
         _addVariable("FromBusObj", FromBusObj);
         
         return;
      }
      catch (CollaborationException ex)
      {
         throw ex;
      }
   }

   void _dummyException() throws CollaborationException{}
   public BusObj executeScenario
   (
   String scenarioName,
   BusObj triggeringBusObj
   )
   throws CollaborationException
   {
      Integer scenarioID = (Integer) _dispatchTable.get(scenarioName);
      if (scenarioID == null)
      {
         return super.executeScenario(scenarioName, triggeringBusObj);
      }

      switch(scenarioID.intValue())
      {
         case 0:
            return scenario_Main(triggeringBusObj);
      }

      System.out.println("ASSERT: Incorrect generated code.");
      return null;
   }

   public  BusObj scenario_Main
   (
   BusObj triggeringBusObj
   )
   throws CollaborationException
   {
      // With one open path, reaching end node 32712 takes the count from 1 to 0 and returns the
      // trigger.
      _executionPathCount ++;
      _enqueueCC
      (
         new ContinuationContext
         (
            _executionPathSeqNum++,
            32701,
            -1,
            -1
         )
      );
      // Process continuation contexts node by node until all execution paths end
      while(true)
      {
          _currCC = _dequeueCC();
          if (_getExitStatus())
          {
             return triggeringBusObj;
          }
          switch(_currCC.nextNode)
          {
            case 0:
               throw new CollaborationException(_currCC.exceptionType, _currCC.exceptionMsg);
            case 32701:
            {
               _codeNext(32703, _currCC);

               break;
            }
            case 32703:
            {
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     _currCC.internalState = 1;
                     // The trigger itself is sent, not a working copy. internalState is set to 1
                     // first, so if this context is dequeued again it skips the send.
                     send(
                                  "To",
                                  triggeringBusObj,
                                  "Create",
                                  _currCC);
                     break;
                  }
                  //Request done.
                  _codeReqDone(_currCC);

                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  // AnyException is paired with handler 32710, and the count 1 means this single
                  // pair is used.
                  _exp[0] = "AnyException";
                  _expHdl[0] = 32710;

                  _codeException(exc, _exp, _expHdl, 1, _currCC, -1);
                  break;
               }
               _bcNext[0] = 32712;
               _codeBranch( _bc, _bcNext, 1, _currCC);

               break;
            }
            case 32710:
            {
               String currentExceptionMessage;
               CollaborationException currentException;
               currentExceptionMessage = _currCC.exceptionMsg;
               currentException = _currCC.exceptionObject;
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     // *********** ERROR HANDLING ************
                     String sMsg = currentException.getMessage() ;
                     // The type and message come from the exception stored on the context.
                     // raiseException runs inside the try, so if it throws, the catch passes the
                     // error to _codeException with a pair count of 0.
                     String sType = currentException.getType(); 
                     raiseException("ConsumerException", 1000, getName(), 
                              triggeringBusObj.getVerb(),
                              sType, sMsg);
                  }
                  _codeReqDone(_currCC);

                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }
               _bcNext[0] = 32714;
               // Once the handler finishes, the path always goes to 32714, so the scenario ends
               // with the "Scenario failed." exception.
               _codeBranch( _bc, _bcNext, 1, _currCC);

               break;
            }
            case 32712:
            {
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 32714:
            {
               // The count returned by _killAllCCOfSameParent(-1) is taken off the open paths
               // before the scenario throws.
               _executionPathCount -= _killAllCCOfSameParent(-1);
               throw new CollaborationException("ConsumerException", "Scenario failed.");
            }
          }
          
       }
   }

}
