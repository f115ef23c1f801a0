package FlowControl;

import PrineVel.CxContext;

public class FCSQueDescriptor implements FCSDescriptor, FCSErrList
{
   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

   /**
    * Identifies Que Class associated with a 
    * queue as WIPQue.
    */
   public static final String QUEUE_CLASS_WIP_QUEUE="WIPQueue"  ;

   /**
    * Identifies Que Class associated with a 
    * queue as InstanceQue.
    */
   public static final String QUEUE_CLASS_INSTANCE_QUEUE="InstanceQueue";

   /**
    * Identifies queue mode associated with a 
    * queue as blocking.
    */
   public static final String QUEUE_MODE_BLOCKING="Blocking";

   /**
    * Identifies queue mode associated with a 
    * queue as non-blocking.
    */
   public static final String QUEUE_MODE_NON_BLOCKING="NonBlocking";

   private String m_Name="";

   private String m_Class;

   private String m_Mode;

   private String m_hashName;

   private int m_MaxDepth;

   private double m_ThreshPercent;

   private Object [] m_CreateArgs;

   private FCSEventReader m_EventReader;

   private FCSStateListener m_StateListener;

   public FCSQueDescriptor (String name)
   {
      // The hash name is name plus "." plus class; setQueClass and validate rebuild it, so it
      // tracks whatever class is set at that time.
      m_Name = name;
      m_hashName = m_Name + "." + m_Class;
   }

   /**
    * Copy constructor.
    * @param src FCSQueDescriptor
    */
   public FCSQueDescriptor (FCSQueDescriptor src)
   {
      m_Name = src.m_Name;
      m_Class = src.m_Class;
      m_hashName = src.m_Name + "." + src.m_Class;
      m_Mode = src.m_Mode;
      m_MaxDepth = src.m_MaxDepth;
      m_ThreshPercent = src.m_ThreshPercent;
      m_CreateArgs = src.m_CreateArgs;
      m_EventReader = src.m_EventReader;
      m_StateListener = src.m_StateListener;
   }

   /**
    * Gets the Que name.
    * @return String
    */
   public String getName ()
   {
      return m_Name;
   }

   /**
    * Gets the Que class name.
    * @return String
    */
   public String getQueClass ()
   {
      return m_Class;
   }

   /**
    * Sets the Que class name. 
    * The constant members QUEUE_CLASS_WIP_QUEUE or QUEUE_CLASS_INSTANCE_QUEUE
    * should be used.
    */
   public void setQueClass (String qclass)
   {
      m_Class = qclass;
      m_hashName = m_Name + "." + m_Class;
   }

   /**
    * Gets the Que mode name.
    * @return String
    */
   public String getMode ()
   {
      return m_Mode;
   }

   /**
    * Sets the Que mode. Use constants QUEUE_MODE_BLOCKING or QUEUE_MODE_NON_BLOCKING
    * @param mode
    */
   public void setMode (String mode)
   {
      m_Mode = mode;
   }

   /**
    * Gets the Que object constructor arguments.
    * For WIPQueue, the arguments array must contain
    * queue name (String).
    * For InstanceQueue, the arguments array must contain
    * service signature name (String).
    * @return Object[]
    */
   public Object [] getCreateArgs ()
   {
      return m_CreateArgs;
   }

   /**
    * Sets the Que object constructor arguments.
    * For WIPQueue, the arguments array must contain
    * queue name (String).
    * For InstanceQueue, the arguments array must contain
    * service signature name (String).
    * @param args
    */
   public void setCreateArgs (Object [] args)
   {
      m_CreateArgs = args;
   }

   /**
    * Gets the hard limit or max Que depth.
    * @return int
    */
   public int getMaxDepth ()
   {
      return m_MaxDepth;
   }

   /**
    * Sets the hard limit or max Que depth.
    * @param depth
    */
   public void setMaxDepth (int depth)
   {
      m_MaxDepth = depth;
   }

   /**
    * Gets the threshold percentage associated with the queue.
    * @return double
    */
   public double getThresh ()
   {
      return m_ThreshPercent;
   }

   /**
    * Sets the threshold percentage associated with the queue.
    * The percentage value must be a double number between 0.00 to 1.00.
    * @param thresh
    */
   public void setThresh (double thresh)
   {
      m_ThreshPercent = thresh;
   }

   /**
    * Gets the event reader from the queue.
    * @return FCSEventReader
    */
   public FCSEventReader getEventRdr ()
   {
      return m_EventReader;
   }

   /**
    * Sets the event reader for the queue.
    * @param rdr
    */
   public void setEventRdr (FCSEventReader rdr)
   {
      m_EventReader = rdr;
   }

   public FCSStateListener getStateListener ()
   {
      return m_StateListener;
   }

   public void setStateListener (FCSStateListener lstnr)
   {
      m_StateListener = lstnr;
   }

   private String getHashName ()
   {
      return m_hashName;
   }

   /**
    * Identity is name plus class only; mode, depth and threshold take no part, so two descriptors
    * differing only in depth are equal.
    */
   public int hashCode ()
   {
      return m_hashName.hashCode ();
   }

   public boolean equals (Object o)
   {
      if (o instanceof FCSQueDescriptor)
      {
         // Both sides are trimmed before comparing, so surrounding blanks in name or class do not
         // change equality.
         return m_hashName.trim ().equals
            (((FCSQueDescriptor) o).getHashName ().trim ());
      }
      return false;
   }

   public String toString ()
   {
      StringBuffer buf = new StringBuffer ();
      buf.append ("[" + getName ());
      buf.append (", " + m_Class);
      buf.append (", " + getMode ());
      buf.append (", Max:" + getMaxDepth ());
      buf.append (" Thresh:" + getThresh () + "]");
      return buf.toString ();
   }

   /**
    * Unlike equals, this ignores name and class and compares only max depth and mode.
    */
   public boolean isEqual (FCSDescriptor qd)
   {
      if (qd instanceof FCSQueDescriptor)
      {
         FCSQueDescriptor qdesc = (FCSQueDescriptor) qd;
         if (m_MaxDepth == qdesc.m_MaxDepth &&
            (m_Mode == null ? qdesc.m_Mode == null : m_Mode.equals (qdesc.m_Mode)))
         {
            return true;
         }
      }
      return false;
   }

   /**
    * Validates the FCSQueDescriptor values
    */
   void validate () throws FCSException
   {
      // The checks run in order, and the first failure throws. The hash name is rebuilt only after
      // name, class and mode pass.
      if (getName () == null || getName ().length () == 0)
      {
         throw new FCSException (GetEx.getErr (46003,
            new String [] {toString ()}));
      }
      if (!QUEUE_CLASS_WIP_QUEUE.equals (getQueClass ())
         && !QUEUE_CLASS_INSTANCE_QUEUE.equals (getQueClass ()))
      {
         throw new FCSException (GetEx.getErr (46003,
            new String [] {toString ()}));
      }
      if (!QUEUE_MODE_BLOCKING.equals (getMode ())
         && !QUEUE_MODE_NON_BLOCKING.equals (getMode ()))
      {
         throw new FCSException (GetEx.getErr (46013,
            new String [] {toString ()}));
      }
      m_hashName = m_Name + "." + m_Class;
      //Validate hard limit.
      if (getMaxDepth () <= 0)
      {
         throw new FCSException (GetEx.getErr (46004,
            new String [] {new Integer (m_MaxDepth).toString (), toString ()}));
      }

      //Validate threshold limit
      if (getThresh () <= 0.00 || getThresh () >= 1.00)
      {
         CxContext.log.logMsg (GetEx.getErr (46005,
            new String [] {toString ()}));
         m_ThreshPercent = ((Double) FCSConstants.THRESHOLD_VALUE.getDefValue ()).doubleValue ();
         CxContext.log.logMsg (GetEx.getErr (46012,
            new String [] {FCSConstants.THRESHOLD_VALUE.getName (),
         FCSConstants.THRESHOLD_VALUE.getDefValue ().toString (),
            toString ()}));
      }
      //Validate Event Reader.
      if (getEventRdr () == null)
      {
         throw new FCSException (GetEx.getErr (46015,
            new String [] {toString ()}));
      }
   }

   /**
    * Returns true for any type not listed. The value must be an Integer or Double as each branch
    * expects, or the cast throws ClassCastException.
    */
   public static boolean validateCFGValue (FCSConstants.NameValue type, Object value)
   {
      if (type == FCSConstants.COLLABDEFEVENTCAPACITY)
      {
         if (((Integer) value).intValue () <= 0)
            return false;
      }
      else if (type == FCSConstants.CONNDEFEVENTCAPACITY)
      {
         if (((Integer) value).intValue () <= 0)
            return false;
      }
      else if (type == FCSConstants.COLLAB_WAKEUP_THRESHOLD)
      {
         // Wakeup thresholds follow the same open range as the queue threshold: 0.0 and 1.0 are
         // rejected.
         if (((Double) value).doubleValue () <= 0.00 ||
            ((Double) value).doubleValue () >= 1.00)
            return false;
      }
      else if (type == FCSConstants.CONTROLLER_WAKEUP_THRESHOLD)
      {
         if (((Double) value).doubleValue () <= 0.00 ||
            ((Double) value).doubleValue () >= 1.00)
            return false;
      }
      else if (type == FCSConstants.SATURATED_MAX_THREAD)
      {
         // Thread counts and read size are accepted from 1 to 32768 inclusive.
         if (((Integer) value).intValue () <= 0 ||
            ((Integer) value).intValue () > 32768)
            return false;
      }
      else if (type == FCSConstants.SATURATED_MIN_THREAD)
      {
         if (((Integer) value).intValue () <= 0 ||
            ((Integer) value).intValue () > 32768)
            return false;
      }
      else if (type == FCSConstants.SATURATED_READ_SIZE)
      {
         if (((Integer) value).intValue () <= 0 ||
            ((Integer) value).intValue () > 32768)
            return false;
      }
      return true;
   }
}
