package FlowControl;

import PrineVel.CxContext;

/**
 * Flow control configuration attributes and their default values.
 */
public interface FCSConstants
{
    final static String copyright = "(C) Copyright Example Corporation 1997, 2003.";

    /**
     * Wakeup threshold of a controller.
     */
    static final NameValue CONTROLLER_WAKEUP_THRESHOLD = new NameValue(
                "CONTROLLER_WAKEUP_THRESHOLD",  new Double(0.9));
     /**
      * This is the collaboration counterpart of the controller wakeup threshold, also 0.9 by
      * default.
      */
     static final NameValue COLLAB_WAKEUP_THRESHOLD = new NameValue(
                "COLLABORATION_WAKEUP_THRESHOLD", new Double(0.9));


     /**
     * Default Inbound Max Depth Capacity of a collaboration.
     */
    static final NameValue COLLABDEFEVENTCAPACITY = new NameValue(
            "COLLABDEFEVENTCAPACITY",  new Integer(Integer.MAX_VALUE));
    /**
     * Default Inbound Max Depth Capacity of a Connector.
     */
    static final NameValue CONNDEFEVENTCAPACITY = new NameValue(
            "CONNDEFEVENTCAPACITY",  new Integer(Integer.MAX_VALUE));

    /**
     * Number of events read by each controller from
     * database to Memory queue within each attempt.
     */
    static final NameValue SATURATED_READ_SIZE = new NameValue(
            "SATURATED_READ_SIZE",  new Integer(100));
    /**
     * Minimum number of Saturated State Manager threads.
     */
    static final NameValue SATURATED_MIN_THREAD = new NameValue(
            "SATURATED_MIN_THREAD",  new Integer(1));
    /**
     * Maximun number of Saturated State Manager threads.
     */
    static final NameValue SATURATED_MAX_THREAD = new NameValue(
            "SATURATED_MAX_THREAD", new Integer(3));
    /**
     * Flow Control ENABLE/DISABLE Indicator.
     */
    static final NameValue FLOWCONTROL_ENABLED = new NameValue(
            "ENABLE", new Boolean(true));

    /**
     * Collaboration blocked status values Blocked or Non-Blocked
     */
    static final NameValue COLLAB_BLOCKED_STATUS = new NameValue(
            "BlockedType", "Blocking");
    /**
     * Collaboration MAX Depth
     */
    static final NameValue MAX_EVENT_CAPACITY = new NameValue(
            "MaxEventCapacity", FCSConstants.COLLABDEFEVENTCAPACITY.getDefValue());
    /**
     * Collaboration Threshold
     */
    static final NameValue THRESHOLD_VALUE = new NameValue(
            "Threshold", FCSConstants.COLLAB_WAKEUP_THRESHOLD.getDefValue());

    /**
     * This class is a small utility class used by FCSConstants class
     * to hold an attribute name with its default value and read the
     * value from the configuration.
     */
    static class NameValue
    {
        final String m_Name;         //Name of the configuration attribute
        final Object m_DefValue;     //Default value for the constant used when a value does not exist in CFG

        NameValue(String attrname, Object value)
        {
            m_Name = attrname;
            m_DefValue = value;
        }

        public String getName()
        {
            return m_Name;
        }
        public Object getDefValue()
        {
            return m_DefValue;
        }

        //if the value cannot be read or is invalid, the default value is returned.
        public Object readCFGVal()
        {
          // Starting from the default means any failure below returns the default.
          Object retval = m_DefValue;

          try
          {
              // The value is read from the FLOWCONTROL section under this attribute name.
              String val = CxContext.config.getAttrValue("FLOWCONTROL", m_Name);

              //check what is the value of the property
              if( m_DefValue instanceof Double)
              {
                  // Only Double, Integer and Boolean defaults are parsed. For any other type, such
                  // as the String of COLLAB_BLOCKED_STATUS, the default is kept whatever the
                  // configuration holds. A parse failure throws and is caught below.
                  retval = new Double(Double.parseDouble(val));
              }
              else if( m_DefValue instanceof Integer)
              {
                  retval = new Integer(Integer.parseInt(val));
              }
              else if( m_DefValue instanceof Boolean )
              {
                  // This yields true only for "true" ignoring case; any other text, or null, gives
                  // false without throwing.
                  retval = new Boolean(val);
              }

              //If the property value is not consistent,then do not
              //consider it
              if( ! FCSQueDescriptor.validateCFGValue(this, retval) )
              {
                  // The value is reset before throwing so that the trace in the catch reports the
                  // value actually returned.
                  retval = m_DefValue;
                  throw new Exception("Invalid CFG Value.");
              }

              if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
                  TraceMsgsOut.traceMsg("", "Read CFG attribute: %%, value: %%.",
                      new String[]{m_Name, retval.toString()});
          }
          catch(Throwable ex)
          {
              //FlowControl Default values can be used.
              if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
                  TraceMsgsOut.traceMsg("", "Unable to read CFG attribute : %%. Using default value: %%. Error:%%.",
                  new String[]{m_Name, retval.toString(), ex.getMessage()});
          }

          // This method never throws; every failure ends here with the default value.
          return retval;
       }
    }
}
