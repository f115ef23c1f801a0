/*
 * Builds MQ queue connection factories for a named queue manager, either for a local bindings
 * connection or for a client TCP/IP connection.
 */
package PrineVel.Messaging.jms;

import com.ibm.mq.jms.JMSC;
import com.ibm.mq.jms.MQQueueConnectionFactory;

import javax.jms.JMSException;
import javax.jms.QueueConnectionFactory;

public class IBMMQSeriesFactory {

	private static final String copyright =
		"(C) Copyright Acme Corporation 1997, 2003.";

	//	===============================================================================
	// getQueueConnectionFactory
	//
	// @param	brokerName
	// @return	QueueConnectionFactory
	// ===============================================================================
	public static QueueConnectionFactory getQueueConnectionFactory(String brokerName) throws JMSException {
		// This overload sets only the queue manager, leaving the transport and connection settings
		// as the factory creates them.
		QueueConnectionFactory factory = new MQQueueConnectionFactory();
		((MQQueueConnectionFactory)factory).setQueueManager(brokerName);
        return factory;
    }	
	//	===============================================================================
	// getQueueConnectionFactory
	//
	// @param	brokerName
	// @param	clientChannel
	// @param	hostName
	// @param	port
	// @return	QueueConnectionFactory
	// ===============================================================================
	public static QueueConnectionFactory getQueueConnectionFactory(String brokerName, String clientChannel, String hostName, Integer port) throws JMSException {
		QueueConnectionFactory factory = new MQQueueConnectionFactory();
		((MQQueueConnectionFactory)factory).setQueueManager(brokerName);
		// A null or blank host selects bindings transport, and channel and port are then ignored.
		// Any other host selects client TCP/IP to that host.
		if(hostName == null || hostName.trim().equals("")){
			((MQQueueConnectionFactory)factory).setTransportType(JMSC.MQJMS_TP_BINDINGS_MQ);
		}
		else {
			((MQQueueConnectionFactory)factory).setHostName(hostName);
			((MQQueueConnectionFactory)factory).setTransportType(JMSC.MQJMS_TP_CLIENT_MQ_TCPIP);
			// A blank channel leaves the channel unset.
			if(clientChannel.trim().length() != 0){
				((MQQueueConnectionFactory)factory).setChannel(clientChannel);
			}
			// A null port leaves the port unset.
			if(port != null){
				((MQQueueConnectionFactory)factory).setPort(port.intValue());
			}
		}
		return factory;
	}
		
}
