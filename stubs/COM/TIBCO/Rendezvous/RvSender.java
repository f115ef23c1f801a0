/*
 * Stand-in for COM.TIBCO.Rendezvous.RvSender (vendor library, not on Maven Central): publishes
 * messages on a subject, an ActiveMQ topic.
 */
package COM.TIBCO.Rendezvous;

import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;

public class RvSender {
    private final Session session;
    private final MessageProducer producer;

    RvSender(RvSession owner, String subject) throws JMSException {
        this.session = owner.session();
        this.producer = session.createProducer(session.createTopic(subject));
    }

    public void send(RvMsg msg) throws RvException {
        try {
            synchronized (session) {
                producer.send(msg.toJms(session));
            }
        } catch (JMSException e) {
            throw new RvException("send failed: " + e.getMessage(), e);
        }
    }
}
