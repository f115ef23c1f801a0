/*
 * Saturated state of a non-blocking queue. Client events are not admitted; their keys are queued
 * in QueData for the saturated state manager, whose own thread later re-admits them by
 * incrementing depth. Each path that frees capacity or ends a database enqueue checks whether room
 * exists and the manager has drained its events. If so, the queue is removed from the manager and
 * returns to the open state.
 */
package FlowControl;

public class NBlkSatState extends AbsQueState
{
   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

   NBlkSatState (FCSQueController owner, QueData data)
   {
      super (owner, data);
   }

   boolean isBlocked ()
   {
      return false;
   }

   boolean isSaturated ()
   {
      return true;
   }

   String stateName ()
   {
      return "NonBlkMode_Saturated";
   }

   boolean acquire (FCSEventKey event)
   {
      // The manager's thread skips the capacity check, so depth may exceed the maximum and
      // getAvailable may go negative.
      if (Thread.currentThread () == m_SatStateMgrThread)
      {
         //Queue an event read from a DB once the Que has reached saturated state.
         m_QueData.incDepth ();
         if (TraceMsgsOut.isEnabled (3))
            TraceMsgsOut.traceMsg (m_StateOwner.getQueDesc ().getName (),
               "Enqueing a Saturated event. St: %%, WIPIndex: %%.",
               new String [] {toString (),
               new Integer (event.getEventId ()).toString ()});
         return true;
      }

      boolean initSatRdr = false;
      // Drained status is read before the event is added, so a queue the manager had finished with
      // is registered again to read this new entry.
      if (SatStateMgr.getSatStateMgr ().isDrainedDbEvents (m_StateOwner))
      {
         initSatRdr = true;
      }
      m_QueData.addWIPIndexToRead (event);
      if (initSatRdr)
         SatStateMgr.getSatStateMgr ().addQue (m_StateOwner);

      // Client threads always get false here; their event waits in the pending list.
      return false;
   }

   void release (FCSEventKey event)
   {
      m_QueData.decDepth ();
      // Example: with max 10, depth drops from 10 to 9, so available is 1; if the manager has
      // nothing left, clients are woken by switching to open.
      if ((m_QueData.getAvailable () > 0 &&
         SatStateMgr.getSatStateMgr ().isDrainedDbEvents (m_StateOwner)))
      {
         if (TraceMsgsOut.isEnabled (2))
            TraceMsgsOut.traceMsg (m_StateOwner.getQueDesc ().getName (),
               "Drained events. No Saturated Events. Waking up clients. St: %% ",
               new String [] {toString ()});
         SatStateMgr.getSatStateMgr ().removeQue (m_StateOwner);
         m_StateOwner.doStateChange
            (createNewState ("NonBlkMode_Open"));
      }
   }

   void setMaxDepth (int newDepth)
   {
      m_QueData.setMaxDepth (newDepth);
      m_QueData.reCalcThreshLimit ();
      if (m_QueData.getAvailable () > 0 &&
         SatStateMgr.getSatStateMgr ().isDrainedDbEvents (m_StateOwner))
      {
         if (TraceMsgsOut.isEnabled (2))
            TraceMsgsOut.traceMsg (m_StateOwner.getQueDesc ().getName (),
               "Drained events. No Saturated Events. Waking up clients. St: %% ",
               new String [] {toString ()});
         SatStateMgr.getSatStateMgr ().removeQue (m_StateOwner);
         m_StateOwner.doStateChange
            (createNewState ("NonBlkMode_Open"));
      }
   }

   void setMode (String mode)
   {
      if (FCSQueDescriptor.QUEUE_MODE_BLOCKING.equals (mode))
      {
         // Switching to blocking goes to the closed blocking state. The manager entry is removed
         // only when drained; otherwise it stays and keeps reading pending events.
         if (SatStateMgr.getSatStateMgr ().isDrainedDbEvents (m_StateOwner))
         {
            SatStateMgr.getSatStateMgr ().removeQue (m_StateOwner);
         }
         m_StateOwner.doStateChange
            (createNewState ("BlkMode_Close"));
      }
   }

   void setAsActiveState ()
   {
      // Registers with the manager on entry only when keys are already pending.
      if (m_QueData.isEventsInDb ())
      {
         SatStateMgr.getSatStateMgr ().addQue (m_StateOwner);
      }
   }

   void endEnqueDbEvents ()
   {
      super.endEnqueDbEvents ();
      if (m_QueData.getAvailable () > 0 &&
         SatStateMgr.getSatStateMgr ().isDrainedDbEvents (m_StateOwner))
      {
         if (TraceMsgsOut.isEnabled (2))
            TraceMsgsOut.traceMsg (m_StateOwner.getQueDesc ().getName (),
               "Drained events. No Saturated Events. Waking up clients. St: %% ",
               new String [] {toString ()});
         SatStateMgr.getSatStateMgr ().removeQue (m_StateOwner);
         m_StateOwner.doStateChange
            (createNewState ("NonBlkMode_Open"));
      }
   }

}
