/*
 * Open state of a non-blocking queue: events are admitted while the current depth is below the
 * maximum. The queue moves to the saturated non-blocking state when capacity runs out, when the
 * maximum drops below the depth, or when startup finds saturated events already pending.
 */
package FlowControl;

import PrineVel.CxVector;

public class NBlkOpenState extends AbsQueState
{
   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

   NBlkOpenState (FCSQueController owner, QueData data)
   {
      super (owner, data);
   }

   boolean isBlocked ()
   {
      return false;
   }

   boolean isSaturated ()
   {
      return false;
   }

   String stateName ()
   {
      return "NonBlkMode_Open";
   }

   boolean acquire (FCSEventKey event)
   {
      // With max 10 and depth 10, available is 0, so the event is refused without being counted
      // and the state switches.
      if (m_QueData.getAvailable () <= 0)
      {
         if (TraceMsgsOut.isEnabled (2))
            TraceMsgsOut.traceMsg (m_StateOwner.getQueDesc ().getName (),
               "Capacity reached. St: %%.", new String [] {toString ()});
         m_StateOwner.doStateChange (
            createNewState ("NonBlkMode_Saturated"));
         return false;
      }
      else
      {
         m_QueData.incDepth ();
      }
      return true;
   }

   void release (FCSEventKey event)
   {
      m_QueData.decDepth ();
   }

   void setMaxDepth (int newDepth)
   {
      m_QueData.setMaxDepth (newDepth);
      m_QueData.reCalcThreshLimit ();
      // Only a strict drop below the current depth saturates; a new max equal to the depth keeps
      // this state until the next acquire finds no room.
      if (newDepth < m_QueData.getDepth ())
      {
         m_StateOwner.doStateChange (
            createNewState ("NonBlkMode_Saturated"));
      }
   }

   void setMode (String mode)
   {
      // Any other mode value leaves the state unchanged.
      if (FCSQueDescriptor.QUEUE_MODE_BLOCKING.equals (mode))
      {
         m_StateOwner.doStateChange
            (createNewState ("BlkMode_Open"));
      }
   }

   void endQueInit (CxVector saturatedEvents)
   {
      m_QueData.initWIPIndexToRead (saturatedEvents);
      if (saturatedEvents.size () > 0)
      {
         m_StateOwner.doStateChange (
            createNewState ("NonBlkMode_Saturated"));
      }
   }

}
