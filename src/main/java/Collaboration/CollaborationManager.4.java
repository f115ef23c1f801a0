package Collaboration;

import Connector.BusObjManager;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SubscriptionItem;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPQueue;
import FlowControl.FCSStateListener;
import Server.Engine;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposCollaboration;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs one collaboration: subscribes to publishers, recovers queued events and moves between
 * active and suspended states. collaborationState holds bit flags; 4 marks subscribed and 8
 * recovered.
 */
public class CollaborationManager extends InterchangeObject implements BusObjConsumer,
                                                                       BusObjSubscriber, 
                                                                       BusObjPublisher, 
                                                                       SubmissionClientInterface,
                                                                       IQClient,
                                                                       SchedulerCallback,
                                                                       Runnable,
                                                                       MonitorConstants, 
                                                                       ThreadPoolMonitorConstants,
                                                                       EventSequencingDestination,
                                                                       Configurable,
                                                                       FCSStateListener
{

   private   String                   collaborationName;
   private   DomainMember             myIdentity;
   private   int                      collaborationState;
   private   String                   msgPrefix;
   private   CxExceptionObject        errmsg;
   private   WIPQueue                 wipQ;
   private   Thread                   wipHandler;
   private   InstanceQueue            instanceQueue;
   private   String                   recoveryMode;
   private   int                      maxNumThreads;
   private   CxVector                 subscriptions;
   private   CxVector                 busObjInfos;
   private   ThreadPool               workerGroup;
   private   CxVector                 indoubtTrans;

   /**
    * childrenCleanedSema guards childrenExist; stopSema pairs wakeupParentForStop() with
    * stopChildren().
    */
   private   Object                   childrenCleanedSema;
   private   Object                   stopSema;
   /**
    * Written by wakeupParentForStop() and read by stopChildren() as the worker pool's stop mode.
    */
   private   int                      stopWaitFlag;
   private   boolean                  childrenExist;
   private   boolean                  stopWipHandlerThread = false;
   private   Hashtable                portPublishers = new Hashtable();
   // this container is used to hold objects which represent a step that should be undone if 
   // a collaboration failed to activate, deactivate etc.
   private Vector unDoStateTransitionContainer = new Vector();

   /**
    *  Subscribes to the publishers of all configured subscriptions.
    */
   public final synchronized void subscribeToPublisher() throws CollaborationActivationFailedException
   {
      BusObjPublisher          publisher=null;
      boolean                  success=true;

      // Only subscribe if we have not yet done so (state bit 4).
      if ( (collaborationState & 4) == 0)
      {
         for (Enumeration enumeration=subscriptions.elements();
              enumeration.hasMoreElements();)
         {
            SubscriptionInfo subs = (SubscriptionInfo)enumeration.nextElement();
            String referenceName = subs.publisherName;

            // Subscriptions with no publisher name are skipped and do not affect success, as is
            // every subscription of a collaboration named "EmailCollaboration".
            if ((referenceName != null)&&(!collaborationName.equals("EmailCollaboration")))
            {
               if (subs.accessFlag == SubscriptionInfo.ACCESS_PORT)
               {
                  // Find port subscriptions
                  publisher = (CollaborationPortPublisher)portPublishers.get(referenceName);
                  if (null == publisher)
                  {
                     // Throwing here leaves bit 4 clear, while subscriptions earlier in the list
                     // may already be registered with their publishers.
                     throw new CollaborationActivationFailedException(
                        CxContext.msgs.generateMsg(11007,6,collaborationName,referenceName));
                  }
               }
               else
               {
                  try
                  {
                     publisher = (BusObjPublisher)getObject(subs.publisherName);
                  } // try
                  catch (CxEngineObjectNotFound e)
                  {
                     throw new CollaborationActivationFailedException(
                        CxContext.msgs.generateMsg(11007,6,collaborationName,
                        referenceName)); 
                  } // catch
               }  // if (subs.accessFlag == SubscriptionInfo.ACCESS_PORT)

               String verb = subs.verb;
               String busObjName = subs.busObjName;
               SubscriptionItem si = new SubscriptionItem();
               // The item is attached to the subscription before setSubject(), so it stays
               // attached even if setSubject() throws.
               subs.subscriptionItem=si;

               try
               {
                  si.setSubject(busObjName, CxVersion.LATESTVERSION, verb);
               } // try
               catch (InterchangeExceptions ie)
               {
                  throw new CollaborationActivationFailedException(
                     CxContext.msgs.generateMsg(11125,6,ie.getMessage()));
               } // catch
               si.setSubscriber(this);
               si.setWIPQ(wipQ);
 
               try
               {
                  // Port publishers are only checked for existence above; no SubscriptionItem is
                  // registered with them here.
                  if (!(publisher instanceof CollaborationPortPublisher))
                  {
                     // check that we can subscribe to the connector's BO
                     if (publisher.canSubscribe(si))
                     {
                        if (!publisher.Subscribe(si))
                        {
                           // may continue here with others but fail at end
                           success=false;
                        }
                        // Logged even when Subscribe() returned false.
                        CxContext.log.logMsg(1,msgPrefix,
                           CxContext.msgs.generateMsg(11009,
                              5,
                              CxMsgFormat.createParamList(busObjName,verb,referenceName))
                           );
                     }
                     else
                     {
                        errmsg=CxContext.msgs.generateMsg(11008,
                            1,
                            CxMsgFormat.createParamList(subs.actualName,busObjName,verb));
                        CxContext.log.logMsg(1,msgPrefix,CxContext.msgs.generateMsg(11008,
                           1,
                           CxMsgFormat.createParamList(subs.actualName,busObjName,verb)));
                     }  // if (publisher.canSubscribe(si))
                  }  // if (!(publisher instanceof CollaborationPortPublisher))
               } // try
               catch (InterchangeExceptions e)
               {
                  success=false;
                  // may continue here
                  errmsg=CxContext.msgs.generateMsg(11008,
                     1,
                     CxMsgFormat.createParamList(subs.actualName,busObjName,verb));
                  CxContext.log.logMsg(1,msgPrefix,CxContext.msgs.generateMsg(11008,
                     1,
                     CxMsgFormat.createParamList(subs.actualName,busObjName,verb)));
               }  // catch
            }
         }

         // Bit 4 is set only if no Subscribe() returned false and no InterchangeExceptions was
         // caught. Otherwise a later call walks every subscription again, including those that
         // already succeeded. A refused canSubscribe() is logged and kept in errmsg but does not
         // clear success.
         if (success)
            collaborationState |= 4;
      }    // if
   }      // subscribeToPublisher

   /**
    * Unsubscribes from all publishers and clears the subscribed state bit.
    **/
   private final synchronized void unSubscribeFromPublisher()
   {
      for (Enumeration enumeration=subscriptions.elements();
           enumeration.hasMoreElements();)
      {
         SubscriptionInfo subs = (SubscriptionInfo)enumeration.nextElement();
         BusObjPublisher conn;
         String referenceName;

         try
         {
            if (subs.publisherName != null)
            {
               referenceName = subs.publisherName;
               conn=(BusObjPublisher)getObject(referenceName);
               conn.SubscriberDying(this);
               // Flow-control waiters on the WIP queue are woken for each publisher that is
               // released.
               wipQ.notifyFCSWaiters();
               CxContext.log.logMsg(1,msgPrefix,
                 CxContext.msgs.generateMsg(11013, 5,
                 referenceName));
            }
         } // try
         catch (CxEngineObjectNotFound e)
         {
         } // catch
      }
      // A publisher the engine no longer finds is skipped, and bit 4 is cleared regardless.
      collaborationState &= (~4);
   }

   /**
    * Recovers events during boot-up according to the configured recovery mode
    * and notifies the connectors when recovery is complete.
    */
   public final void recoverEventsDuringBootup() throws CollaborationActivationFailedException
   {
      // state bit 8: events already recovered
      if ((collaborationState & 8) == 0)
      {
         CxExceptionObject eObj = CxContext.msgs.generateMsg(11155,
                                                             5
                                                            );
         setDomainState(12,eObj);
         CxContext.log.logMsg(1,msgPrefix,eObj);
     
         String recvMode=null;
         try
         {
            try 
            {
               recvMode = CxContext.config.getAttrValue("RECOVERY_MODE", 
                                                        getName()
                                                       );
               // With no configured value nothing is loaded, yet the collaboration is still marked
               // recovered below.
               if (recvMode != null)
               {
                  if ("Deferred".equalsIgnoreCase(recvMode) == true) 
                  {
                     CxContext.log.logMsg(CxContext.msgs.generateMsg(11082, 
                                                                     5, 
                                                                     getName(), 
                                                                     recvMode
                                                                    ).getMsg()
                                         );
                     wipQ.loadWIPQueue(true, true);
                  } 
                  else if ("Always".equalsIgnoreCase(recvMode) == true) 
                  {
                     CxContext.log.logMsg(CxContext.msgs.generateMsg(11082, 
                                                                     5, 
                                                                     getName(), 
                                                                     recvMode
                                                                    ).getMsg()
                                         );
                     wipQ.loadWIPQueue(false, true); 
                  } 
                  else
                  {

                     // An unrecognized mode is reported with its own message and then loaded like
                     // "Always".
                     CxContext.log.logMsg(CxContext.msgs.generateMsg(11084,
                                                                     5, 
                                                                     getName(),
                                                                     recvMode
                                                                    ).getMsg()
                                         );
                     wipQ.loadWIPQueue(false, true);
                  } 
               }
            } 
            catch(CxConfigException cfe)
            {
               // Without a readable attribute the recoveryMode field decides; anything other than
               // "Deferred", including null, loads as "Always".
               if ("Deferred".equalsIgnoreCase(recoveryMode) == true) 
               {
                  CxContext.log.logMsg(CxContext.msgs.generateMsg(11083, 
                                                                  5, 
                                                                  getName(), 
                                                                  "Deferred"
                                                                 ).getMsg()
                                      );
                  wipQ.loadWIPQueue(true, true);
               }
               else 
               {
                  CxContext.log.logMsg(CxContext.msgs.generateMsg(11083, 
                                                                  5, 
                                                                  getName(), 
                                                                  "Always"
                                                                 ).getMsg()
                                      );
                  wipQ.loadWIPQueue(false, true);
               }
            }
         }
         catch(WIPException e)
         {
            eObj = CxContext.msgs.generateMsg(11157,6);
            setDomainState(6,eObj);
            CxContext.log.logMsg(1,msgPrefix,eObj);
            
            // Connectors are notified before throwing, so each decSubscribersInRecovery() still
            // matches the increment from buildConnectorSubsribersInRecoveryCount(). Bit 8 stays
            // clear, so a later call retries the load.
            notifyConnectorOfRecoveryCompletion();  
            throw(new CollaborationActivationFailedException(
                     CxContext.msgs.generateMsg(11045,
                                 6,
                                 msgPrefix,
                                 e.getMessage()
                                 )));
         }

         setRecovered();
         eObj = CxContext.msgs.generateMsg(11156,
                                           5
                                          );
         setDomainState(6,eObj);
         CxContext.log.logMsg(1,msgPrefix,eObj);

         notifyConnectorOfRecoveryCompletion();
      }  // if ((collaborationState & 8) == 0)
   }  // recoverEventsDuringBootup

   /**
    * Recovers events according to the configured recovery mode.
    */
   public final void recoverEvents() throws CollaborationActivationFailedException
   {
      if ((collaborationState & 8) == 0)
      {
         String recvMode=null;
         // Same mode selection as recoverEventsDuringBootup(), but messages go to standard output,
         // other loadWIPQueue overloads are used, the domain state is untouched and connectors are
         // not notified.
         try
         {
            try 
            {
               recvMode = CxContext.config.getAttrValue("RECOVERY_MODE", getName());
               if (recvMode != null)
               {
                  if ("Deferred".equalsIgnoreCase(recvMode) == true) 
                  {
                     CxLogging.logStdOut(CxContext.msgs.generateMsg(11082, 
                                                                    5, 
                                                                    getName(), 
                                                                    recvMode
                                                                   ).getMsg()
                                        );
                     wipQ.loadWIPQueue(true, false);
                  } 
                  else if ("Always".equalsIgnoreCase(recvMode) == true) 
                  {
                     CxLogging.logStdOut(CxContext.msgs.generateMsg(11082, 
                                                                    5, 
                                                                    getName(), 
                                                                    recvMode
                                                                   ).getMsg()
                                        );
                     wipQ.loadWIPQueue(false); 
                  } 
                  else
                  {

                     CxLogging.logStdOut(CxContext.msgs.generateMsg(11084,
                                                                    5, 
                                                                    getName(),
                                                                    recvMode
                                                                   ).getMsg()
                                        );
                     wipQ.loadWIPQueue(false);
                  } 
               }
            } 
            catch(CxConfigException cfe)
            {
               if ("Deferred".equalsIgnoreCase(recoveryMode) == true) 
               {
                  CxLogging.logStdOut(CxContext.msgs.generateMsg(11083, 
                                                                 5, 
                                                                 getName(), 
                                                                 "Deferred"
                                                                ).getMsg()
                                     );
                  wipQ.loadWIPQueue(true);
               }
               else 
               {
                  CxLogging.logStdOut(CxContext.msgs.generateMsg(11083, 
                                                                 5, 
                                                                 getName(), 
                                                                 "Always"
                                                                ).getMsg()
                                     );
                  wipQ.loadWIPQueue(false);
               }
            }
         }
         catch(WIPException e)
         {
            throw(new CollaborationActivationFailedException(
                     CxContext.msgs.generateMsg(11045,
                                 6,
                                 msgPrefix,
                                 e.getMessage()
                                 )));
         }

         setRecovered();
      }  // if ((collaborationState & 8) == 0)
   }  // recoverEvents

   /**
    * Increments the count of subscribers in recovery on each connector of this collaboration
    */
   public void buildConnectorSubsribersInRecoveryCount()
   {
      // Must be paired with notifyConnectorOfRecoveryCompletion(). Both walk busObjInfos and
      // silently skip connectors the engine does not find.
      Engine engine = EngineGlobals.getEngine();
      for (int i=0, size=busObjInfos.size(); i<size; i++)
      {
        BusObjInfo boInfo = (BusObjInfo)busObjInfos.elementAt(i);
        try
        {
          BusObjManager boManager = engine.getConnector(boInfo.connectorName);
          boManager.incSubscribersInRecovery();
        } 
        catch(CxEngineObjectNotFound ce){}
      }
   }

   /**
   Notifies each connector of this collaboration that recovery is completed for this subscriber
   */
   public void notifyConnectorOfRecoveryCompletion()
   {
     Engine engine = EngineGlobals.getEngine();
     for (int i=0, size=busObjInfos.size(); i<size; i++)
     {
        BusObjInfo boInfo = (BusObjInfo)busObjInfos.elementAt(i);
        try
        { 
          BusObjManager boManager = engine.getConnector(boInfo.connectorName);
          boManager.decSubscribersInRecovery();
        } 
        catch(CxEngineObjectNotFound ce)
        {}
     }
   }  // notifyConnectorOfRecoveryCompletion

   /**
    * Any failure in resume() rolls back the steps recorded so far, then rethrows the same
    * exception.
    */
   final synchronized void resumeWithUndo()
      throws CollaborationActivationFailedException
   {
      try
      {
        resume();
      }
      catch(CollaborationActivationFailedException cae)
      {
        undoStateTransition();
        throw(cae);
      }
   }  // resumeWithUndo

   /**
    * Sets the state to active if the collaboration is suspended.
    **/
   private final void resume()
      throws CollaborationActivationFailedException
   {
      // First check the powerstate.
      if ((myIdentity != null) && (myIdentity.getStatus() == 12))
         throw(new CollaborationActivationFailedException(CxContext.msgs.generateMsg(11147,6,"start",getName())));

      // Any auto-resume callback is dropped before the checks below, so it is gone even when one
      // of them refuses to start.
      unregisterCallbackForAutoResume();

      // make sure we start off with a clean list, as each step that has
      // performed succesfully is added during the progress of the current activation.
      clearUndoSteps();

      // If the Collaboration has pending in-doubt transactions, then it cannot
      // be started unless the status of the 'indoubt' transctions is resolved
      if(indoubtTrans.size() > 0)
      {
         throw(new CollaborationActivationFailedException(CxContext.msgs.generateMsg(7034,6, getName())));
      }
      try
      {
         ReposCollaboration ourReposEntry = new ReposCollaboration();
         ourReposEntry=ourReposEntry.retrieve(getName());
         // Check if the status of the collaboration as available in the
         // repository is disabled
         if(ourReposEntry.inState(2))
         {
            throw(new CollaborationActivationFailedException(CxContext.msgs.generateMsg(7045,1, getName())));
         }
      }
      catch (RepositoryException e)
      {
         throw(new CollaborationActivationFailedException(e.getExceptionObject()));
      }

      // Steps recorded in unDoStateTransitionContainer are reverted by undoStateTransition() when
      // resumeWithUndo() catches a failure. When not suspended, nothing below runs, though the
      // checks above may still have thrown.
      if (isSuspended())
      {
         setDomainState(3,
                        CxContext.msgs.generateMsg(11076,5));
         
         // add activating in order to be able to reverse this step this also will allow to know at which point we should stop undoing steps
         unDoStateTransitionContainer.addElement(new UnDoStateTransition(2));
         
         if (maxNumThreads != 0)
         {
           workerGroup.poolResume();
         } // pool != 0

         // add non-suspended state in order to be able to reverse this step
         unDoStateTransitionContainer.addElement(new UnDoStateTransition(16));
         setActive();
         
         // add active in order to be able to reverse this step
         unDoStateTransitionContainer.addElement(new UnDoStateTransition(10));
         
         CxExceptionObject e=CxContext.msgs.generateMsg(11016,5,
                                                        String.valueOf(workerGroup.getPendingCallbackCount()));
         CxContext.log.logMsg(1,msgPrefix,e);
         setDomainState(4,e);
         ReposCollaboration helper =  new ReposCollaboration();
         try
         {
           ReposCollaboration reposcollab = helper.retrieve(collaborationName);
           // The previous configured status is kept so the step recorded after the write can
           // restore it.
           CxVector prevState = new CxVector(1);
           prevState.addElement(reposcollab.getConfiguredStatus());
           reposcollab.setConfiguredStatus("ACTIVE");
           // If write() throws, the failure is only logged. Resume still succeeds and no step 15
           // is recorded, so an undo leaves the repository status as it is.
           reposcollab.write();
           // setting the state in the repository can fail. 
           // So, add it to the list of steps to reverse only after
           // passing through the previous step, keeping the previous
           // configured status for the reversal.
           unDoStateTransitionContainer.addElement(new UnDoStateTransition(15, prevState));
         }
         catch(RepositoryException re)
         {
            CxContext.log.logMsg(re.getMessage());
         }
         // resume() is not synchronized itself. notify() needs this object's monitor, which is
         // held only when entered through the synchronized resumeWithUndo(). Calling it without
         // the lock throws IllegalMonitorStateException.
         notify();                     // need to wake up handler if sleeping
      }    // if (isSuspended())
          // If the collab is not suspended, just exit.
   }

   final synchronized void suspend(boolean waitflag)
   {
      // waitflag true maps to wait mode 0 and false to mode 2, as in _suspend(boolean, boolean).
      int wait = waitflag ? 0 : 2;
      suspend(wait, true);
   }
   
   /**
    * Not synchronized itself; the lock is taken by the private suspend(int, boolean).
    */
   public final void _suspend(boolean waitflag, boolean savestate)
   {
      int wait = waitflag ? 0 : 2;
      suspend(wait, savestate);
   }
   
   public final synchronized void configureSuspended()
   {
      // Suspends without saving the state in the Repository
      suspend(2, false);
   }
   
   public final void _suspend(int wait)
   {
      suspend(wait, true);
   }

   /**
    * Suspends the collaboration if it is not already suspended.
    * @param wait wait mode passed to the worker thread pool
    * @param saveState if true, the configured status "PAUSED" is written to the Repository
    **/
   private final synchronized void suspend(int wait, boolean saveState)
   {
      // Unlike resume(), power state 12 only logs a message here; suspension still proceeds.
      if ((myIdentity != null) && (myIdentity.getStatus() == 12))
      {
         CxExceptionObject defaultMsg = CxContext.msgs.generateMsg(11147,6,"pause",getName());
         CxContext.log.logMsg(defaultMsg);
      }
      unregisterCallbackForAutoResume();
      
      if (!isSuspended())
      {
         setDomainState(7,
                        CxContext.msgs.generateMsg(11074,5));
         if ( instanceQueue != null )
         {
           // Entries this collaboration holds in the instance queue go back to the WIP queue
           // before the pool is suspended.
           instanceQueue.moveEntriesOfCaller(this, wipQ);
         }
 
         if (maxNumThreads != 0)
            workerGroup.suspend(wait);

         setSuspended();

         int pendingEvents;
         // For LLBP the count comes from persisted events with status 11 for this owner; a lookup
         // failure reports 0.
         if (isLLBP())
         {
           PersistentBusObjState helper= new PersistentBusObjState();
           try
           {
             pendingEvents = helper.getEventCountForOwnerForStatus(11,getName());
           }
           catch(PersistentBusObjStateException ex)
           {
             CxContext.log.logMsg(ex.getMessage());
             pendingEvents = 0;
           }
         }
         else
         {
           pendingEvents = workerGroup.getPendingCallbackCount();
         } // isLLBP
         CxExceptionObject e = CxContext.msgs.generateMsg(11015,5,
                                                          String.valueOf(pendingEvents));
         CxContext.log.logMsg(1,msgPrefix,e);
         setDomainState(8,e);
         // A failed repository write is only logged, and the collaboration stays suspended in
         // memory. No undo steps are recorded on the suspend path.
         if (saveState)
         {
           ReposCollaboration helper = new ReposCollaboration();
           try
           {       
             ReposCollaboration reposcollab = helper.retrieve(collaborationName);
             reposcollab.setConfiguredStatus("PAUSED");
             reposcollab.write();
           }
           catch(RepositoryException re)
           {
              CxContext.log.logMsg(re.getMessage());
           }
         } // saveState == true
      } // if (!isSuspended())
   }    // suspend

   /**
   ** Wakes up the thread waiting in stopChildren() and waits until the children are cleaned up.
   **/
   private void wakeupParentForStop(boolean wait)
   {
      // Set before notifying so stopChildren() reads it once it wakes: 0 when wait is true, 1
      // otherwise, passed on to workerGroup.stop().
      stopWaitFlag = (wait ? 0 : 1);

     // Wake up the child who is supposedly sleeping on the stopSema
     // So that there is a proactive cleanup done on the worker threads
     synchronized(stopSema)
     {
        stopSema.notify();
     }
     
     // Wait for children to cleanup
     try
     {
        synchronized(childrenCleanedSema)
        {
          // Waits only while childrenExist; stopChildren() clears it under the same lock before
          // notifying. An interrupt returns without waiting further.
          if (childrenExist) childrenCleanedSema.wait();
        }
     }
     catch(InterruptedException ie)
     {}
   }  // wakeupParentForStop()

   private final void stopChildren()
   {
     // A child sleeps on the stopSema and is woken up in wakeupParentForStop()
     try
     {
        synchronized(stopSema)
        {
          // An interrupt also ends this wait, and the workers are stopped anyway.
          stopSema.wait();
        }
     }
     catch(InterruptedException ie)
     {}

      if (maxNumThreads != 0)
         workerGroup.stop(stopWaitFlag);
      
      synchronized(childrenCleanedSema)
      {
       childrenExist = false;
       childrenCleanedSema.notify();
      }
   }

   private final void stopWipHandler()
   {
      if (wipHandler != null)
      {
         // The flag is set before interrupt() so it is visible once the thread sees the interrupt.
         // Clearing wipHandler first makes a repeated call do nothing.
         stopWipHandlerThread = true;
         Thread stopThread = wipHandler;
         wipHandler = null;
         stopThread.interrupt();
      }
   }

   /**
     * Removes all the UndoSteps
     **/
    public final void clearUndoSteps()
    {
      unDoStateTransitionContainer.clear();
    }

   /**
    * Not synchronized. On failure the recorded steps are undone before the exception is rethrown.
    */
   public final void deactivateWithUndo(boolean wait, boolean saveState)
      throws CollaborationDeactivationFailedException
   {
      try
      {
        deactivate(wait, saveState);
      }
      catch(CollaborationDeactivationFailedException ce)
      {
        undoStateTransition();
        throw(ce);
      }
   }  // deactivateWithUndo
   
     public final void deactivateWithUndo(boolean wait)
        throws CollaborationDeactivationFailedException
     {
       deactivateWithUndo(wait, true);
     }

}    // class CollaborationManager
