/*
 * Stand-in for COM.TIBCO.Rendezvous.RvSession (vendor library, not on Maven Central): a session on
 * the local ActiveMQ broker, by default vm://localhost; the system property
 * COM.TIBCO.Rendezvous.brokerURL names another (for example tcp://127.0.0.1:61616).
 */
package COM.TIBCO.Rendezvous;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;

public class RvSession {
    private final Connection connection;
    private final Session session;

    public RvSession() throws RvException {
        String url = System.getProperty("COM.TIBCO.Rendezvous.brokerURL", "vm://localhost?broker.persistent=false");
        try {
            connection = new ActiveMQConnectionFactory(url).createConnection();
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            connection.start();
        } catch (JMSException e) {
            throw new RvException("cannot open a session on " + url + ": " + e.getMessage(), e);
        }
    }

    Session session() {
        return session;
    }

    public RvListener newListener(String subject, RvDataCallback callback) throws RvException {
        try {
            return new RvListener(this, subject, callback);
        } catch (JMSException e) {
            throw new RvException("cannot listen on " + subject + ": " + e.getMessage(), e);
        }
    }

    public RvSender newSender(String subject) throws RvException {
        try {
            return new RvSender(this, subject);
        } catch (JMSException e) {
            throw new RvException("cannot send on " + subject + ": " + e.getMessage(), e);
        }
    }

    public void terminate() throws RvException {
        try {
            connection.close();
        } catch (JMSException e) {
            throw new RvException(e.getMessage(), e);
        }
    }
}
