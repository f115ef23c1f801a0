/*
 * Routes Customer business objects that arrive under the scenario names Update, Delete and Create
 * to a ToObject port, each scenario running as a graph of numbered nodes. executeScenario looks up
 * the scenario number in a static table and calls the matching scenario_ method. Each scenario_
 * method seeds one ContinuationContext, then loops: it dequeues a context and switches on its
 * nextNode. Nodes that send keep their progress in the context's internalState, sending while it
 * is 0 and finishing the reply once it is 1. FromObjectBusObj and ToObjectBusObj are shared by
 * every node, end nodes count down _executionPathCount, and failure nodes throw.
 */
package TorteNix;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;
import Collaboration.ContinuationContext;

import java.util.Hashtable;

/**
 * Members used here without a declaration, such as _currCC, _bc, _bcNext, _exp, _expHdl,
 * _executionPathCount, send, logInfo and logError, are inherited from BaseCollaboration; this
 * class supplies only the scenario dispatch and the node bodies.
 */
public class CustomerManager extends BaseCollaboration {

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
    * Maps each scenario name to the number that executeScenario switches on. It is static, so it
    * is filled once when the class loads and shared by every instance; Hashtable lookups are
    * synchronized. Keys are matched exactly, so "update" would not find the Update entry.
    */
   private static Hashtable  _dispatchTable = new Hashtable();
   /**
    * Each scenario_ call post-increments this when building its starting context, so on one
    * instance the first run's seed gets 0, the second 1, and so on.
    */
   protected  int _executionPathSeqNum = 0;
   
   /**
    * These working copies are shared by every node of all three scenarios and registered by name
    * in the constructor. Each scenario loads both from the trigger at the node that follows its
    * start node, so values left over from an earlier run are overwritten before they are read.
    */
   protected BusObj   FromObjectBusObj;
   protected BusObj   ToObjectBusObj;
   /**
    * The numbers put here must match the case labels in executeScenario: Update 0, Delete 1,
    * Create 2.
    */
   static 
   {
      _dispatchTable.put("Update", new Integer(0));
      _dispatchTable.put("Delete", new Integer(1));
      _dispatchTable.put("Create", new Integer(2));
      
   }
   /**
    * Builds both variables with the business object type Customer before any scenario can run. The
    * catch only rethrows, so a CollaborationException raised in the try reaches the caller
    * unchanged.
    */
   public CustomerManager
   (
   )
   throws CollaborationException
   {
      try
      {
         _dummyException();
         FromObjectBusObj = new BusObj("Customer");
         _addVariable("FromObjectBusObj", FromObjectBusObj);
         
         ToObjectBusObj = new BusObj("Customer");
         _addVariable("ToObjectBusObj", ToObjectBusObj);
         
         return;
      }
      catch (CollaborationException ex)
      {
         throw ex;
      }
   }

   void _dummyException() throws CollaborationException{}
   /**
    * Example: "Delete" maps to 1 and runs scenario_Delete. A name absent from the table, including
    * a different letter case such as "delete", goes to the base class implementation instead.
    */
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
            return scenario_Update(triggeringBusObj);
         case 1:
            return scenario_Delete(triggeringBusObj);
         case 2:
            return scenario_Create(triggeringBusObj);
      }

      // This is reached only if the table holds a number that has no case above. The caller then
      // gets null instead of a business object.
      System.out.println("ASSERT: Incorrect generated code.");
      return null;
   }

   /**
    * Retrieves the current customer and compares it with the trigger. If they differ it sends an
    * Update; if they are equal it only logs. If the Retrieve fails with ConsumerException,
    * CONVERT_UPDATE decides between sending a Create and just logging. On a normal end it returns
    * the trigger object itself, not either working copy.
    */
   public  BusObj scenario_Update
   (
   BusObj triggeringBusObj
   )
   throws CollaborationException
   {
      // This opens the path that the seed starts. End nodes decrement the count and return once it
      // falls below 1, so with a single open path the first end node reached takes it from 1 to 0
      // and the scenario returns.
      _executionPathCount ++;
      _enqueueCC
      (
         new ContinuationContext
         (
            _executionPathSeqNum++,
            10096,
            -1,
            -1
         )
      );
      // Process continuation contexts node by node until all execution paths end
      while(true)
      {
          // _currCC is the inherited field that every node reads and changes, so it must be loaded
          // from the queue before the exit check and the switch.
          _currCC = _dequeueCC();
          // When the exit status is set, the loop returns the trigger at once, without running the
          // context it just dequeued.
          if (_getExitStatus())
          {
             return triggeringBusObj;
          }
          // Case labels are node numbers. A nextNode that matches no case leaves the switch, and
          // the loop dequeues the next context.
          switch(_currCC.nextNode)
          {
            case 0:
               // A context routed to node 0 ends the scenario by rethrowing the exception type and
               // message stored on that context.
               throw new CollaborationException(_currCC.exceptionType, _currCC.exceptionMsg);
            case 9937:
            {
               // End node. While other paths are still open the count stays at 1 or more, so the
               // loop keeps dequeuing.
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 10096:
            {
               // The start node only forwards the context to 20048, where the scenario's work
               // begins.
               _codeNext(20048, _currCC);

               break;
            }
            case 11344:
            {
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 11616:
            {
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 19648:
            {
               try
               {
                  // internalState is set to 1 before the send. If this context is dequeued again,
                  // it takes the reply branch instead of sending a second Create.
                  if (_currCC.internalState == 0)
                  {

                     logInfo
                     (
                        5,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys()
                     );
                     _currCC.internalState = 1;
                     // The Create is sent with FromObjectBusObj, and a second port, object and
                     // verb triple, with verb Delete, is passed along with it.
                     send("ToObject", FromObjectBusObj,
                     "Create", "ToObject", FromObjectBusObj,
                     "Delete", _currCC);
                     // This break leaves the switch before _codeBranch, so the context does not
                     // move on until its reply branch has run.
                     break;
                  }
                  else  //Process all reply events
                  {
                     _codeReqDone(_currCC);
                  }

                  _bc[0] = true; //for next node success condition
               }

               catch(Exception exc)
               {
                  // A ConsumerException from this send is paired with handler node 1056. The count
                  // 1 passed to _codeException says that one pair is filled in.
                  _exp[0] = "ConsumerException";
                  _expHdl[0] = 1056;

                  _codeException(exc, _exp, _expHdl, 1, _currCC, -1);
                  break;
               }
               // On success, the only successor is end node 11344.
               _bcNext[0] = 11344;
               _codeBranch( _bc, _bcNext, 1, _currCC);

               break;
            }
            case 1056:
            {
               String currentExceptionMessage;
               CollaborationException currentException;
               // Handler nodes read the message that the failing node stored on the context. Here
               // it is logged together with the object's type, verb and keys.
               currentExceptionMessage = _currCC.exceptionMsg;
               currentException = _currCC.exceptionObject;

               try
               {
                  if (_currCC.internalState == 0)
                  {
                     logError
                     (
                        1,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys(),
                        currentExceptionMessage
                     );
                  }
                  
                  _codeReqDone(_currCC);
                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }
               // The handler always goes on to 27600, which throws. A failed Create on this path
               // therefore fails the whole scenario.
               _bcNext[0] = 27600;
               _codeBranch(_bc, _bcNext, 1, _currCC);

               break;
            }
            case 6976:
            {
               try
               {
                  // This is the path taken when CONVERT_UPDATE is "false". Nothing is sent: the
                  // node logs message 8 and ends at 20000, so the failed Retrieve is only
                  // recorded.
                  if (_currCC.internalState == 0)
                  {
                     logInfo
                     (
                        8,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys()
                     );
                  }
                  _codeReqDone(_currCC);
                  
                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }
               _bcNext[0] = 20000;
               _codeBranch(_bc, _bcNext, 1, _currCC);

               break;
            }
            case 20000:
            {
               // End node reached through the log-only path of a failed Retrieve.
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 20048:
            {
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     // Both copies start from the trigger, and only ToObjectBusObj is sent with
                     // Retrieve. After the reply the two are compared.
                     FromObjectBusObj.set(triggeringBusObj);
                     ToObjectBusObj.set(triggeringBusObj);
                     _currCC.internalState = 1;
                     send("ToObject", ToObjectBusObj,
                     "Retrieve", _currCC);
                     break;
                  }
                  else  //Process all reply events
                  {
                     _codeReqDone(_currCC);
                  }

                  // _bc[0] is true when the copies differ and leads to 23440, which sends an
                  // Update. _bc[1] is true when ToObjectBusObj equals FromObjectBusObj and leads
                  // to 30962, which logs and ends.
                  _bc[0] = (! FromObjectBusObj.equals(ToObjectBusObj)); //for next node success condition
                  _bc[1] = ToObjectBusObj.equals(FromObjectBusObj);//for next2 node success condition
               }
               catch(Exception exc)
               {
                  // A ConsumerException from the Retrieve goes to node 20128 instead of failing
                  // the scenario.
                  _exp[0] = "ConsumerException";
                  _expHdl[0] = 20128;

                  _codeException(exc, _exp, _expHdl, 1, _currCC, -1);
                  break;
               }
               _bcNext[0] = 23440;
               _bcNext[1] = 30962;
               _codeBranch( _bc, _bcNext, 2, _currCC);

               break;
            }
            case 20128:
            {
               String currentExceptionMessage;
               CollaborationException currentException;
               currentExceptionMessage = _currCC.exceptionMsg;
               currentException = _currCC.exceptionObject;

               try
               {
                  if (_currCC.internalState == 0)
                  {
                  }
                  _codeReqDone(_currCC);
                  
                  // Example: CONVERT_UPDATE "true" gives {true, false} and branches to 19648 to
                  // send a Create. "false" gives {false, true} and branches to 6976, which only
                  // logs. Any other text, including a different letter case, leaves both entries
                  // false.
                  _bc[0] = getConfigProperty("CONVERT_UPDATE").equals("true");
                  _bc[1] = getConfigProperty("CONVERT_UPDATE").equals("false");
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }

               _bcNext[0] = 19648; //true path
               _bcNext[1] = 6976;  //false path
               _codeBranch(_bc, _bcNext, 2, _currCC);

               break;
            }
            case 23120:
            {
               // Failure node. The value returned by _killAllCCOfSameParent(-1) is taken off the
               // path count before the throw.
               _executionPathCount -= _killAllCCOfSameParent(-1);
               throw new CollaborationException("ConsumerException", "Scenario failed.");
            }
            case 23440:
            {
               try
               {
                  // On the first visit this sends FromObjectBusObj with verb Update, with
                  // ToObjectBusObj and Update as the second triple. After the reply, the path ends
                  // at 9937.
                  if (_currCC.internalState == 0)
                  {
                     _currCC.internalState = 1;
                     send("ToObject", FromObjectBusObj,
                     "Update", "ToObject", ToObjectBusObj,
                     "Update", _currCC);
                     break;
                  }
                  else  //Process all reply events
                  {
                     _codeReqDone(_currCC);
                  }

                  _bc[0] = true;
               }
               catch(Exception exc)
               {
                  // A ConsumerException from the Update send goes to 30960, which logs an error
                  // and then reaches failure node 23120.
                  _exp[0] = "ConsumerException";
                  _expHdl[0] = 30960;

                  _codeException(exc, _exp, _expHdl, 1, _currCC, -1);
                  break;
               }

               _bcNext[0] = 9937;
               _codeBranch( _bc, _bcNext, 1, _currCC);
               break;
            }
            case 27600:
            {
               _executionPathCount -= _killAllCCOfSameParent(-1);
               throw new CollaborationException("ConsumerException", "Scenario failed.");
            }
            case 30960:
            {
               String currentExceptionMessage;
               CollaborationException currentException;
               currentExceptionMessage = _currCC.exceptionMsg;
               currentException = _currCC.exceptionObject;

               try
               {
                  if (_currCC.internalState == 0)
                  {
                     logError
                     (
                        1,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys(),
                        currentExceptionMessage
                     );
                  }
                  _codeReqDone(_currCC);
                  
                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }

               // After logging, the handler always continues to the failure node, so a failed
               // Update fails the scenario.
               _bcNext[0] = 23120;
               _codeBranch(_bc, _bcNext, 1, _currCC);

               break;
            }
            case 30962:
            {
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     // This is the path for equal copies. Nothing is sent; the node logs message 7
                     // and ends at 11616.
                     logInfo
                     (
                        7,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys()
                     );
                  }
                  _codeReqDone(_currCC);
                  
                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }
               _bcNext[0] = 11616;
               _codeBranch(_bc, _bcNext, 1, _currCC);

               break;
            }
         }
      }
   }
   
   /**
    * Retrieves the customer first, and sends a Delete only if that Retrieve succeeds. A Retrieve
    * that fails with ConsumerException is logged at 28176 and ends the scenario normally. A failed
    * Delete is logged at 24992 and fails the scenario at 13472.
    */
   public  BusObj scenario_Delete
   (
   BusObj triggeringBusObj
   )
   throws CollaborationException
   {
      // Opens one path at node 4640, which only forwards to 12608.
      _executionPathCount ++;
      _enqueueCC
      (
         new ContinuationContext
         (
            _executionPathSeqNum++,
            4640,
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
            case 4640:
            {
               _codeNext(12608, _currCC);

               break;
            }
            case 8928:
            {
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 12608:
            {
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     // The copies are loaded the same way as in the other scenarios, but no
                     // comparison follows: on success the path always branches to 32320.
                     FromObjectBusObj.set(triggeringBusObj); 
                     ToObjectBusObj.set(triggeringBusObj);
                     _currCC.internalState = 1;
                     send("ToObject", ToObjectBusObj,
                     "Retrieve", _currCC);
                     break;
                  }
                  else  //Process all reply events
                  {
                     _codeReqDone(_currCC);
                  }

                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  // A ConsumerException from the Retrieve is paired with node 28176, which logs
                  // and ends the path quietly.
                  _exp[0] = "ConsumerException";
                  _expHdl[0] = 28176;

                  _codeException(exc, _exp, _expHdl, 1, _currCC, -1);
                  break;
               }
               _bcNext[0] = 32320;
               _codeBranch( _bc, _bcNext, 1, _currCC);

               break;
            }
            case 13472:
            {
               // Failure node, reached only through the handler for a failed Delete.
               _executionPathCount -= _killAllCCOfSameParent(-1);
               throw new CollaborationException("ConsumerException", "Scenario failed.");
            }
            case 24992:
            {
               String currentExceptionMessage;
               CollaborationException currentException;
               currentExceptionMessage = _currCC.exceptionMsg;
               currentException = _currCC.exceptionObject;

               try
               {
                  if (_currCC.internalState == 0)
                  {
                     logError
                     (
                        1,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys(),
                        currentExceptionMessage
                     );
                  }

                  _codeReqDone(_currCC);

                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }

               _bcNext[0] = 13472;
               _codeBranch(_bc, _bcNext, 1, _currCC);

               break;
            }
            case 28176:
            {
               String currentExceptionMessage;
               CollaborationException currentException;
               currentExceptionMessage = _currCC.exceptionMsg;
               currentException = _currCC.exceptionObject;

               try
               {
                  if (_currCC.internalState == 0)
                  {
                     logInfo
                     (
                        6,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys()
                     );
                  }

                  // A failed Retrieve ends here at 8928, so a scenario whose Retrieve fails with
                  // ConsumerException returns the trigger instead of throwing.
                  _codeReqDone(_currCC);
                  
                  _bc[0] = true; //for next node success condition
             
                  // _bcNext[0] is set inside the try, unlike in the other nodes, but it is still
                  // set before _codeBranch reads it, and only on the success path.
                  _bcNext[0]=8928;
               }
               catch(Exception exc)
               {

                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }


               _codeBranch( _bc, _bcNext, 1, _currCC);
               
               break;
            }
            case 28384:
            {
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 32320:
            {
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     // Message 8 is logged on the first visit only, right before the Delete is
                     // sent.
                     logInfo
                     (
                        8,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys()
                     );

                     _currCC.internalState = 1;
                     // The Delete is sent with FromObjectBusObj, and a second triple with verb
                     // Create is passed along with it.
                     send("ToObject", FromObjectBusObj,
                     "Delete", "ToObject", FromObjectBusObj,
                     "Create", _currCC);
                     break;
                  }
                  else  //Process all reply events
                  {
                     _codeReqDone(_currCC);
                  }

                  _bc[0] = true;
               }
               catch(Exception exc)
               {
                  _exp[0] = "ConsumerException";
                  // A failure of the Delete send goes to 24992, which logs it and then fails the
                  // scenario at 13472.
                  _expHdl[0] = 24992;

                  _codeException(exc, _exp, _expHdl, 1, _currCC, -1);
                  break;
               }

               // A successful Delete ends the path at 28384.
               _bcNext[0] = 28384;
               _codeBranch( _bc, _bcNext, 1, _currCC);

               break;
            }
         }
      }
   }
   
   /**
    * Reuses the shape and many node numbers of scenario_Update: retrieve, compare, then branch.
    * Here the comparison is combined with CONVERT_CREATE, and a failed Retrieve leads to sending a
    * Create at 31552 instead of reading a setting.
    */
   public  BusObj scenario_Create
   (
   BusObj triggeringBusObj
   )
   throws CollaborationException
   {
      // Seeding works as in scenario_Update: one path opens at node 10096, which forwards to
      // 20048.
      _executionPathCount ++;
      _enqueueCC
      (
         new ContinuationContext
         (
            _executionPathSeqNum++,
            10096,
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
            case 5904:
            {
               // Failure node, reached after 30960 has logged a failed Update send.
               _executionPathCount -= _killAllCCOfSameParent(-1);
               throw new CollaborationException("ConsumerException", "Scenario failed.");
            }
            case 9936:
            {
               // End node, reached after 31552 has sent a Create successfully.
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 9937:
            {
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 10096:
            {
               _codeNext(20048, _currCC);

               break;
            }
            case 11616:
            {
               if (--_executionPathCount < 1)
               {
                  return triggeringBusObj;
               }
               break;
            }
            case 20048:
            {
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     FromObjectBusObj.set(triggeringBusObj);
                     ToObjectBusObj.set(triggeringBusObj);
                     // The trace call runs only on the first visit, before the Retrieve is sent.
                     trace(1, "tracing create");

                     _currCC.internalState = 1;
                     send("ToObject", ToObjectBusObj,
                     "Retrieve", _currCC);

                     break;
                  }
                  else  //Process all reply events
                  {
                     _codeReqDone(_currCC);
                  }

                  // Example: copies that differ with CONVERT_CREATE "true" give {true, false} and
                  // branch to 23440, which sends an Update. Equal copies make _bc[0] false without
                  // reading the property, because && stops at the false term. _bc[1] is then true,
                  // and the path branches to 30962, which logs and ends. Copies that differ with
                  // any value other than "true" or "false" leave both entries false.
                  _bc[0] = ((! FromObjectBusObj.equals(ToObjectBusObj)) &&
         getConfigProperty("CONVERT_CREATE").equals("true")); //for next node success condition
         _bc[1] = (FromObjectBusObj.equals(ToObjectBusObj) ||
         ((! FromObjectBusObj.equals(ToObjectBusObj)) &&
         getConfigProperty("CONVERT_CREATE").equals("false"))); //for next2 node success condition
               }
         catch(Exception exc)
         {
            // A failed Retrieve goes to 31552, which sends a Create instead.
            _exp[0] = "ConsumerException";
            _expHdl[0] = 31552;

            _codeException(exc, _exp, _expHdl, 1, _currCC, -1);
            break;
         }
         _bcNext[0] = 23440;
         _bcNext[1] = 30962;
         _codeBranch( _bc, _bcNext, 2, _currCC);

               break;
            }
            case 23440:
            {
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     // Unlike node 23440 in scenario_Update, this node logs message 3 before
                     // sending the Update.
                     logInfo
                     (
                        3,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys()
                     );
                     _currCC.internalState = 1;
                     send("ToObject", FromObjectBusObj,
                     "Update", "ToObject", ToObjectBusObj,
                     "Update", _currCC);
                     break;
                  }
                  else  //Process all reply events
                  {
                     _codeReqDone(_currCC);
                  }

                  _bc[0] = true; //for next node success condition
         }
         catch(Exception exc)
         {
                  _exp[0] = "ConsumerException";
                  // A ConsumerException from the Update send goes to 30960, which logs it and then
                  // fails the scenario at 5904.
                  _expHdl[0] = 30960;
                  _codeException(exc, _exp, _expHdl, 1, _currCC, -1);
                  break;
               }
               _bcNext[0] = 9937;
               _codeBranch( _bc, _bcNext, 1, _currCC);
               break;
            }
            case 26320:
            {
               _executionPathCount -= _killAllCCOfSameParent(-1);
               throw new CollaborationException("ConsumerException", "Scenario failed.");
            }
            case 30960:
            {
               String currentExceptionMessage;
               CollaborationException currentException;
               currentExceptionMessage = _currCC.exceptionMsg;
               currentException = _currCC.exceptionObject;

               try
               {
                  if (_currCC.internalState == 0)
                  {
                     logError
                     (
                        1,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys(),
                        currentExceptionMessage
                     );
                  }

                  // The handler ignores currentException and uses only the stored message for the
                  // log entry.
                  _codeReqDone(_currCC);
                  
                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }
               _bcNext[0] = 5904;
               _codeBranch( _bc, _bcNext, 1, _currCC);

               break;
            }
            case 30961:
            {
               String currentExceptionMessage;
               CollaborationException currentException;
               currentExceptionMessage = _currCC.exceptionMsg;
               currentException = _currCC.exceptionObject;

               try
               {
                  if (_currCC.internalState == 0)
                  {
                     logError
                     (
                        1,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys(),
                        currentExceptionMessage
                     );
                  }

                  _codeReqDone(_currCC);

                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }
               // After logging a failed Create from node 31552, the path always goes to failure
               // node 26320.
               _bcNext[0] = 26320;
               _codeBranch( _bc, _bcNext, 1, _currCC);

               break;
            }
            case 30962:
            {
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     // Equal copies, or differing copies with CONVERT_CREATE "false", arrive here:
                     // the node logs message 7 and ends at 11616 without sending anything.
                     logInfo
                     (
                        7,
                        FromObjectBusObj.getType(),
                        FromObjectBusObj.getVerb(),
                        FromObjectBusObj.getKeys()
                     );
                  }
                  _codeReqDone(_currCC);
                  
                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _codeException(exc, _exp, _expHdl, 0, _currCC, -1);
                  break;
               }
               _bcNext[0] = 11616;
               _codeBranch(_bc, _bcNext, 1, _currCC);

               break;
            }
            case 31552:
            {
               String currentExceptionMessage;
               CollaborationException currentException;
               currentExceptionMessage = _currCC.exceptionMsg;
               currentException = _currCC.exceptionObject;
               try
               {
                  if (_currCC.internalState == 0)
                  {
                     // This handler of a failed Retrieve sends a Create for FromObjectBusObj, with
                     // Delete as the second triple's verb. Success ends at 9936; a
                     // ConsumerException goes to 30961, then to failure node 26320.
                     _currCC.internalState = 1;
                     send("ToObject", FromObjectBusObj,
                     "Create", "ToObject", FromObjectBusObj,
                     "Delete", _currCC);
                     break;
                  }
                  else  //Process all reply events
                  {
                     _codeReqDone(_currCC);
                  }

                  _bc[0] = true; //for next node success condition
               }
               catch(Exception exc)
               {
                  _exp[0] = "ConsumerException";
                  _expHdl[0] = 30961;

                  _codeException(exc, _exp, _expHdl, 1, _currCC, -1);
                  break;
               }
               _bcNext[0] = 9936;
               _codeBranch( _bc, _bcNext, 1, _currCC);

               break;
            }
         }
      }
   }
}
