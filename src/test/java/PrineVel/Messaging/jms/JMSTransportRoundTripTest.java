/*
 * Starts an embedded non-persistent broker and opens two SessionMgr sessions over the same queue
 * names, one as broker (server) and one as agent, each with its own Callback. The agent sends an
 * untyped admin message. The server callback must receive it with name, text and magic id intact,
 * the sent object must come back changed by the reply, and the agent callback must stay empty. A
 * second test checks how JMSTransportUtil.parseConnectionStr splits a name that has no port.
 */
package PrineVel.Messaging.jms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

import org.apache.activemq.broker.BrokerService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.SyncDriverCallback;
import PrineVel.Messaging.UntypedMsgObject;

/**
 * An administrative message from the agent's JMS session to the server's (broker) session and the
 * reply back, over the MQ JMS factory on an embedded ActiveMQ broker (bindings mode, vm://QMJMS).
 */
class JMSTransportRoundTripTest {
    private static BrokerService broker;
    private static SessionMgr serverSession;
    private static SessionMgr agentSession;

    /** Records what a session's receivers hand over and answers with a fixed status. */
    static class Callback implements SyncDriverCallback, LoggerTracer, ExceptionListener {
        /**
         * Bounded at ten; add throws if it is full, far above what one test delivers.
         */
        final BlockingQueue<UntypedMsgObject> untyped = new ArrayBlockingQueue<>(10);
        /**
         * Handed back by both receiverCallback methods for every message; the server uses 7 and
         * the agent 0.
         */
        final int status;

        Callback(int status) {
            this.status = status;
        }

        public int receiverCallback(UntypedMsgObject msg) {
            untyped.add(msg);
            return status;
        }

        public int receiverCallback(BusObjMsgObject msg) {
            return status;
        }

        /**
         * Tracing is off, and log and onException discard everything, so a transport failure shows
         * only as a missing message.
         */
        public boolean isTraceEnabled(int level) {
            return false;
        }

        public void trace(String message) {
        }

        public void log(CxExceptionObject msg) {
        }

        public void onException(JMSException e) {
        }
    }

    @BeforeAll
    static void startBroker() throws Exception {
        broker = new BrokerService();
        broker.setBrokerName("QMJMS");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        CxContext.setGlobalMessaging(new File(System.getProperty("java.io.tmpdir"), "no-such-messages.txt").getPath(), "");
    }

    @AfterAll
    static void stopBroker() throws Exception {
        // Both sessions share the one connection of JMSTransportUtil; stopping one session
        // releases it.
        if (serverSession != null) {
            serverSession.stopSession();
        }
        broker.stop();
    }

    /**
     * Both sessions read the same queue names, so what one sends lands where the other listens.
     * The JMSTransportUtil is built from the map before it is put in, so it sees every key but its
     * own.
     */
    private static HashMap props(boolean brokerSession, Callback cb) throws Exception {
        HashMap m = new HashMap();
        m.put("isBrokerSession", Boolean.valueOf(brokerSession));
        m.put("adminInQN", "TESTCONN/ADMININQUEUE");
        m.put("adminOutQN", "TESTCONN/ADMINOUTQUEUE");
        m.put("deliveryQN", "TESTCONN/DELIVERYQUEUE");
        m.put("requestQN", "TESTCONN/REQUESTQUEUE");
        m.put("responseQN", "TESTCONN/RESPONSEQUEUE");
        m.put("faultQN", "TESTCONN/FAULTQUEUE");
        m.put("syncRequestQN", "TESTCONN/SYNCHRONOUSREQUESTQUEUE");
        m.put("syncResponseQN", "TESTCONN/SYNCHRONOUSRESPONSEQUEUE");
        m.put("factoryClassName", "PrineVel.Messaging.jms.IBMMQSeriesFactory");
        m.put("brokerName", "QMJMS");
        m.put("src", "TESTCONN");
        m.put("wireFormat", "CwBO");
        m.put("syncReqTimeout", "10000");
        m.put("numConsumeThreads", "2");
        m.put("traceLevel", "0");
        // The callback also serves as the transport's logger and tracer.
        m.put("logTrace", cb);
        m.put("JMSTransportUtil", new JMSTransportUtil(m));
        return m;
    }

    @Test
    void adminMessageReachesTheServerSessionAndTheReplyComesBack() throws Exception {
        Callback server = new Callback(7);
        Callback agent = new Callback(0);
        // Kept in static fields so that stopBroker can stop the shared connection after the tests.
        serverSession = SessionMgr.getSession(props(true, server), server);
        agentSession = SessionMgr.getSession(props(false, agent), agent);
        serverSession.startConnection();
        agentSession.startConnection();

        UntypedMsgObject sent = new UntypedMsgObject("ping-payload", "42", "Ping");
        agentSession.send(sent);

        // The server callback fills this queue from the session's receiving side, so the test
        // waits on it for up to ten seconds.
        UntypedMsgObject received = server.untyped.poll(10, TimeUnit.SECONDS);
        assertNotNull(received, "the server session got no admin message");
        assertEquals("Ping", received.getName());
        assertEquals("ping-payload", received.getMsg());
        assertEquals("42", received.getMagicId());
        // The server's reply replaces the message text with the serialized message; the agent's own
        // admin receiver does not take the reply.
        assertNotEquals("ping-payload", sent.getMsg());
        assertTrue(((String) sent.getMsg()).startsWith("ping-payload"));
        assertTrue(agent.untyped.isEmpty());
    }

    @Test
    void brokerNameWithoutPortKeepsItsChannelAndHost() throws Exception {
        new JMSTransportUtil(new HashMap());
        Object[] parms = new Object[4];
        // parms is filled in the order name, channel, host, port, and the call returns false here.
        // With no fourth field the port is 1414, the usual IBM MQ listener port.
        assertFalse(JMSTransportUtil.parseConnectionStr("QM1:CHAN1:host1", parms));
        assertEquals("QM1", parms[0]);
        assertEquals("CHAN1", parms[1]);
        assertEquals("host1", parms[2]);
        assertEquals(1414, parms[3]);
    }
}
