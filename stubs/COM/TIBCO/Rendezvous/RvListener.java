/*
 * Stand-in for COM.TIBCO.Rendezvous.RvListener (vendor library, not on Maven Central): a
 * subscription to a subject, an ActiveMQ topic consumer that hands each message to the callback.
 */
package COM.TIBCO.Rendezvous;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;

public class RvListener {
    private final String subject;
    private final MessageConsumer consumer;

    RvListener(RvSession session, String subject, RvDataCallback callback) throws JMSException {
        this.subject = subject;
        this.consumer = session.session().createConsumer(session.session().createTopic(subject));
        consumer.setMessageListener(m -> {
            try {
                callback.onData(subject, null, RvMsg.fromJms((MapMessage) m), this);
            } catch (JMSException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public String getSubject() {
        return subject;
    }

    public void cancel() {
        try {
            consumer.close();
        } catch (JMSException e) {
            // already closed
        }
    }
}
