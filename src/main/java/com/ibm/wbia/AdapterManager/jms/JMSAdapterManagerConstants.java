/*
 * Holds configuration-table keys that the JMS subclass's init reads for the broker connection and
 * the two admin queues.
 */
package com.ibm.wbia.AdapterManager.jms;

public class JMSAdapterManagerConstants {
    public  static final String JMS_FACTORY_CLASS_NAME        = "jms.FactoryClassName";
    public  static final String JMS_MESSAGE_BROKER_NAME       = "jms.MessageBrokerName";        
    public  static final String JMS_USER_NAME                 = "jms.UserName";
    public  static final String JMS_USER_PASSWORD             = "jms.UserPassword";
    /**
     * Requests go to the AdminInQueue queue, and replies are read from AdminOutQueue using a
     * correlation-id selector.
     */
    public  static final String ADMIN_IN_QUEUE                = "AdminInQueue";                         
    public  static final String ADMIN_OUT_QUEUE               = "AdminOutQueue";

}
