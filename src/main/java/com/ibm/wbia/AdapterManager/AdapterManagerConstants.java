/*
 * Holds configuration-table keys and the class name getInstance loads for the JMS transport.
 */
package com.ibm.wbia.AdapterManager;

public class AdapterManagerConstants {
	
    public  static final String DELIVERY_TRANSPORT        = "DeliveryTransport";       
    public  static final String DELIVERY_TRANSPORT_JMS    = "JMS";
    public  static final String JMS_PASSWORD              = "jms.Password";                            

    /**
     * This must name an AdapterManager subclass with a public no-argument constructor, since
     * getInstance creates it reflectively and casts it.
     */
    public  static final String JMS_CLASS_NAME            = "com.ibm.wbia.AdapterManager.jms.JMSAdapterManager";  
                         
    public  static final String CONNECTOR_NAME            = "Connector.Name";
    public  static final String HOST_NAME                 = "Host.Name";
    public  static final String CHANNEL_NAME              = "Channel.Name";
    public  static final String PORT_NUMBER               = "Port.Number";

}
