/*
 * Stand-in for com.ibm.mq.MQQueue (vendor library, not on Maven Central), over an ActiveMQ queue:
 * put sends the message buffer as a BytesMessage that carries the MQ message id in the property
 * MQMsgId; a get receives it (matching on the message id when one is set), a browse walks the queue
 * with a QueueBrowser and keeps a browse cursor per open queue; depth counts the queue's messages.
 */
package com.ibm.mq;

import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import javax.jms.BytesMessage;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnection;

import com.ibm.mq.constants.CMQC;

public class MQQueue {
    static final String ID_PROPERTY = "MQMsgId";
    private static final SecureRandom random = new SecureRandom();
    private static final long POLL_MILLIS = 100;

    public int closeOptions = 0;

    private final MQQueueManager qMgr;
    private final String name;
    private final int openOptions;
    private final Session session;
    private final Queue queue;
    private MessageProducer producer;
    private final Set<String> browsed = new HashSet<>();
    private int maximumDepth = 5000;
    private boolean open = true;

    public MQQueue(MQQueueManager qMgr, String queueName, int openOptions, String queueManagerName,
                   String dynamicQueueName, String alternateUserId) throws MQException {
        qMgr.checkConnected();
        this.qMgr = qMgr;
        // A dynamic queue is created from the model queue under the dynamic name.
        this.name = (dynamicQueueName != null && dynamicQueueName.length() > 0) ? dynamicQueueName : queueName;
        // The dynamic name is taken as it stands whenever one is given; MQ uses it only when
        // opening a model queue and replaces a trailing asterisk with generated characters.
        if (this.name == null) {
            throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_UNKNOWN_OBJECT_NAME, (Object) null);
        }
        // The open options are never checked, unlike MQ, which fails a put, get, browse or inquire
        // that the queue was not opened for (reasons 2039, 2037, 2036, 2038).
        this.openOptions = openOptions;
        try {
            session = qMgr.connection.createSession(true, Session.SESSION_TRANSACTED);
            queue = session.createQueue(this.name);
        } catch (JMSException e) {
            throw broken(e);
        }
    }

    public String getName() {
        return name;
    }

    public synchronized void put(MQMessage msg, MQPutMessageOptions pmo) throws MQException {
        checkOpen();
        try {
            if (msg.messageId == null || isNone(msg.messageId)) {
                byte[] id = new byte[24];
                random.nextBytes(id);
                msg.messageId = id;
            }
            BytesMessage m = session.createBytesMessage();
            m.writeBytes(msg.body());
            m.setStringProperty(ID_PROPERTY, hex(msg.messageId));
            if (producer == null) {
                producer = session.createProducer(queue);
            }
            // Value 2 (the queue's default) is sent as persistent here; MQ takes the queue's
            // default persistence, which is non-persistent unless the queue is defined otherwise.
            int mode = msg.persistence == 0 ? DeliveryMode.NON_PERSISTENT : DeliveryMode.PERSISTENT;
            producer.send(m, mode, Message.DEFAULT_PRIORITY, Message.DEFAULT_TIME_TO_LIVE);
            // Each put is committed at once, whatever the put options, unlike MQ, where
            // MQPMO_SYNCPOINT holds the message back until the queue manager commits.
            session.commit();
            MQEnvironment.trace("put " + hex(msg.messageId) + " on " + name);
        } catch (JMSException e) {
            throw broken(e);
        }
    }

    public void get(MQMessage msg, MQGetMessageOptions gmo) throws MQException {
        get(msg, gmo, -1);
    }

    public synchronized void get(MQMessage msg, MQGetMessageOptions gmo, int maxMsgLength) throws MQException {
        checkOpen();
        boolean wait = (gmo.options & MQC.MQGMO_WAIT) != 0;
        long deadline = !wait ? 0 : gmo.waitInterval < 0 ? Long.MAX_VALUE
                : System.currentTimeMillis() + gmo.waitInterval;
        // Only the message id is matched and correlationId is never compared, unlike MQ, which
        // also matches it under MQMO_MATCH_CORREL_ID.
        String match = ((gmo.matchOptions & MQC.MQMO_MATCH_MSG_ID) != 0 && msg.messageId != null
                && !isNone(msg.messageId)) ? hex(msg.messageId) : null;
        boolean browseFirst = (gmo.options & MQC.MQGMO_BROWSE_FIRST) != 0;
        boolean browseNext = (gmo.options & MQC.MQGMO_BROWSE_NEXT) != 0;
        try {
            BytesMessage found;
            if (browseFirst || browseNext) {
                if (browseFirst) {
                    browsed.clear();
                }
                found = browse(match, deadline);
            } else {
                found = receive(match, wait, deadline);
            }
            if (found == null) {
                throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_NO_MSG_AVAILABLE, (Object) null);
            }
            byte[] body = new byte[(int) found.getBodyLength()];
            found.readBytes(body);
            int total = body.length;
            boolean truncated = maxMsgLength >= 0 && body.length > maxMsgLength;
            boolean accept = (gmo.options & MQC.MQGMO_ACCEPT_TRUNCATED_MSG) != 0;
            if (!(browseFirst || browseNext)) {
                if (truncated && !accept) {
                    session.rollback();
                } else {
                    session.commit();
                }
            }
            if (truncated) {
                body = java.util.Arrays.copyOf(body, maxMsgLength);
            }
            msg.load(body, total);
            msg.messageId = unhex(found.getStringProperty(ID_PROPERTY));
            msg.persistence = found.getJMSDeliveryMode() == DeliveryMode.PERSISTENT ? 1 : 0;
            if (truncated) {
                throw new MQException(accept ? CMQC.MQCC_WARNING : CMQC.MQCC_FAILED,
                        accept ? CMQC.MQRC_TRUNCATED_MSG_ACCEPTED : CMQC.MQRC_TRUNCATED_MSG_FAILED, (Object) null);
            }
        } catch (JMSException e) {
            throw broken(e);
        }
    }

    private BytesMessage receive(String match, boolean wait, long deadline) throws JMSException {
        MessageConsumer consumer = session.createConsumer(queue, selector(match));
        try {
            Message m;
            if (!wait) {
                m = consumer.receiveNoWait();
            } else if (deadline == Long.MAX_VALUE) {
                m = consumer.receive();
            } else {
                m = consumer.receive(Math.max(1, deadline - System.currentTimeMillis()));
            }
            return (BytesMessage) m;
        } finally {
            consumer.close();
        }
    }

    /** The first message past the browse cursor (that matches), waiting for one up to the deadline. */
    private BytesMessage browse(String match, long deadline) throws JMSException {
        while (true) {
            QueueBrowser browser = session.createBrowser(queue);
            Set<String> present = new HashSet<>();
            try {
                Enumeration<?> e = browser.getEnumeration();
                while (e.hasMoreElements()) {
                    Message m = (Message) e.nextElement();
                    String id = m.getStringProperty(ID_PROPERTY);
                    present.add(id);
                    if (browsed.add(id) && (match == null || match.equals(id))) {
                        return (BytesMessage) m;
                    }
                }
            } finally {
                browser.close();
            }
            // Messages removed from the queue no longer hold the cursor back.
            browsed.retainAll(present);
            if (System.currentTimeMillis() >= deadline) {
                return null;
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
    }

    public synchronized int getCurrentDepth() throws MQException {
        checkOpen();
        try {
            QueueBrowser browser = session.createBrowser(queue);
            try {
                int n = 0;
                for (Enumeration<?> e = browser.getEnumeration(); e.hasMoreElements(); e.nextElement()) {
                    n++;
                }
                return n;
            } finally {
                browser.close();
            }
        } catch (JMSException e) {
            throw broken(e);
        }
    }

    public int getMaximumDepth() throws MQException {
        checkOpen();
        // This is always 5000 and put never enforces it, unlike MQ, which returns the queue's
        // MAXDEPTH and fails a put on a full queue with reason 2053.
        return maximumDepth;
    }

    public synchronized void close() throws MQException {
        if (!open) {
            return;
        }
        open = false;
        try {
            // Option 1 and temporary dynamic queues delete nothing here, unlike MQ, where
            // MQCO_DELETE removes an empty permanent dynamic queue and a temporary dynamic queue
            // always goes at close.
            session.close();
            // Close option 2 deletes the queue and purges its messages.
            if ((closeOptions & 2) != 0 && qMgr.connection instanceof ActiveMQConnection) {
                ((ActiveMQConnection) qMgr.connection).destroyDestination((org.apache.activemq.command.ActiveMQDestination) queue);
            }
        } catch (JMSException e) {
            throw broken(e);
        }
    }

    private void checkOpen() throws MQException {
        qMgr.checkConnected();
        if (!open) {
            throw new MQException(CMQC.MQCC_FAILED, 2019 /* handle not valid */, (Object) null);
        }
    }

    private MQException broken(JMSException e) {
        return new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_CONNECTION_BROKEN, e);
    }

    private static String selector(String match) {
        return match == null ? null : ID_PROPERTY + " = '" + match + "'";
    }

    private static boolean isNone(byte[] id) {
        for (byte b : id) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    static String hex(byte[] id) {
        StringBuilder sb = new StringBuilder(id.length * 2);
        for (byte b : id) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    static byte[] unhex(String s) {
        if (s == null) {
            return new byte[24];
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
