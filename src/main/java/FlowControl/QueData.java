/*
 * Per-queue counters for the flow-control states: maximum depth, current depth, a threshold depth
 * derived from the descriptor's percentage, and a list of event keys waiting to be read back. It
 * does no locking and enforces no limits itself; the state classes decide when to change depth and
 * maximum.
 */
package FlowControl;

import PrineVel.CxVector;

class QueData
{
   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

   private int m_MaxDepth;

   private int m_CurrDepth;

   //Floor of the max depth times the threshold percentage.
   private int m_ThreshDepth;

   /**
    * Fixed at construction; only the maximum can change, so callers of setMaxDepth must then call
    * reCalcThreshLimit, as the state classes do.
    */
   final double m_ThreshPercent;

   QueData (FCSQueDescriptor desc)
   {
      m_MaxDepth = desc.getMaxDepth ();
      m_ThreshPercent = desc.getThresh ();
      reCalcThreshLimit ();
   }
   /**
    * Field initializers run before the constructor body, despite this line's position.
    */
   EventVector m_WIPIndexToRead = new EventVector (100, 50);

   final void reCalcThreshLimit ()
   {
      // Example: max 10 with 0.75 gives 7; max 3 with 0.5 gives 1.
      m_ThreshDepth = (int) Math.floor (m_MaxDepth * m_ThreshPercent);
   }

   boolean isEventsInDb ()
   {
      return getEventCntToRead () > 0 ? true : false;
   }

   final void initWIPIndexToRead (CxVector events)
   {
      for (int i = 0; i < events.size (); i++)
         m_WIPIndexToRead.add (events.get (i));
   }

   final void addWIPIndexToRead (FCSEventKey event)
   {
      m_WIPIndexToRead.add (event);
   }

   final void resetWIPIndexToRead ()
   {
      m_WIPIndexToRead.clean ();
   }

   final Object [] getWIPIndexToRead (int max)
   {
      return m_WIPIndexToRead.remove (max);
   }

   final int getEventCntToRead ()
   {
      return m_WIPIndexToRead.size ();
   }

   final void incDepth ()
   {
      ++m_CurrDepth;
   }

   final void decDepth ()
   {
      --m_CurrDepth;
   }

   final int getDepth ()
   {
      return m_CurrDepth;
   }

   final int getMaxDepth ()
   {
      return m_MaxDepth;
   }

   final void setMaxDepth (int max)
   {
      m_MaxDepth = max;
   }

   final int getThreshDepth ()
   {
      return m_ThreshDepth;
   }

   final boolean isThreshReached ()
   {
      // True when depth is at or below the threshold: with threshold 7, depth 7 gives true and
      // depth 8 gives false.
      return m_CurrDepth <= m_ThreshDepth ? true : false;
   }

   final int getAvailable ()
   {
      // Negative when depth exceeds the maximum; for example, max 5 and depth 8 give -3.
      return m_MaxDepth - m_CurrDepth;
   }

   public String toString ()
   {
      StringBuffer buf = new StringBuffer ();
      buf.append ("[Curr:" + m_CurrDepth);
      buf.append (", Db:" + getEventCntToRead ());
      return buf.toString ();
   }
}
