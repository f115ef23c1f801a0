/*
 * Stand-in for progress.message.jclient.QueueConnectionFactory (vendor JMS client, not on Maven
 * Central): an ActiveMQ connection factory for the named broker. A name with a scheme
 * (tcp://host:port, vm://name) is used as it is; a bare host[:port] becomes tcp://host:port
 * (port 2506 when unset).
 */
package progress.message.jclient;

import org.apache.activemq.ActiveMQConnectionFactory;

public class QueueConnectionFactory extends ActiveMQConnectionFactory {
    public QueueConnectionFactory(String brokerName) {
        super(brokerURL(brokerName));
    }

    private static String brokerURL(String brokerName) {
        String b = brokerName == null ? "" : brokerName.trim();
        if (b.contains("://")) {
            return b;
        }
        if (b.length() == 0) {
            b = "localhost";
        }
        return "tcp://" + (b.indexOf(':') >= 0 ? b : b + ":2506");
    }
}
