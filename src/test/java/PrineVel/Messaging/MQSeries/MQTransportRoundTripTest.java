/*
 * Starts a non-persistent ActiveMQ broker, named like the queue manager, on a free loopback port,
 * and writes a MESSAGING cfg that points the MQSERIES driver at it. It then installs the global
 * message table, config, logging and tracing once for all tests. The test opens a session through
 * MsgDriver, publishes and subscribes one queue, runs the listener thread and sends one untyped
 * message, whose name, text and magic id the callback must receive. After stopMessaging, the
 * listener must end at the next message, taking it off the queue without delivering it. tearDown
 * stops the broker and restores the previous config and the MQ host.
 */
package PrineVel.Messaging.MQSeries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.net.URI;
import java.nio.file.Path;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.TransportConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import PrineVel.CxContext;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.UntypedMsgObject;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQQueueManager;

/**
 * An untyped message sent through the MQ messaging driver (CxMQSession) and taken off the queue
 * by its listener (CxMQListener), with the queue manager standing on an ActiveMQ broker that
 * listens on loopback.
 */
class MQTransportRoundTripTest {
    private static BrokerService broker;
    @TempDir
    static Path dir;

    /**
     * Saved in setUp and put back in tearDown, so later tests in the same JVM see the global
     * config they had before.
     */
    private static PrineVel.CxConfig previousConfig;

    @BeforeAll
    static void setUp() throws Exception {
        previousConfig = CxContext.config;
        broker = new BrokerService();
        broker.setBrokerName("QMMQ");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        TransportConnector tcp = broker.addConnector("tcp://127.0.0.1:0");
        broker.start();
        // The chosen port is known only after start; it is taken from the connector's connect
        // string and written into the PORT line.
        int port = new URI(tcp.getPublishableConnectString()).getPort();

        File cfg = dir.resolve("InterchangeSystem.cfg").toFile();
        try (Writer w = new FileWriter(cfg)) {
            w.write("[MESSAGING]\n"
                    + "MESSAGING_TYPE = MQSERIES\n"
                    + "QUEUE_MANAGER = QMMQ\n"
                    + "HOST_NAME = 127.0.0.1\n"
                    + "CLIENT_CHANNEL = CHANNEL1\n"
                    + "PORT = " + port + "\n"
                    + "WAIT_INTERVAL = 1\n");
        }
        CxContext.setGlobalMessaging(dir.resolve("InterchangeSystem.txt").toString(), "");
        CxContext.setGlobalConfig(cfg.getPath());
        CxContext.setGlobalLogging("STDOUT");
        CxContext.setGlobalTracing("MESSAGING");
    }

    @AfterAll
    static void tearDown() throws Exception {
        broker.stop();
        // MQEnvironment.hostname is static for the whole JVM; clearing it keeps later MQ
        // connections from using this loopback host.
        MQEnvironment.hostname = "";
        CxContext.config = previousConfig;
    }

    @Test
    void untypedMessageGoesThroughTheQueueToTheListener() throws Exception {
        BlockingQueue<UntypedMsgObject> received = new ArrayBlockingQueue<>(5);
        // Only untyped messages are recorded; a business-object message would show up as a
        // timeout.
        ReceiverCallback callback = new ReceiverCallback() {
            public void receiverCallback(BusObjMsgObject msg) {
            }

            public void receiverCallback(UntypedMsgObject msg) {
                received.add(msg);
            }
        };

        DataCommSession session = new MsgDriver().createSession("TestConn");
        session.publish("IC/QMTEST/TESTCONN");
        session.subscribe("IC/QMTEST/TESTCONN", callback);
        // Java allows setDaemon only before start, so it comes first.
        session.getListenerThread().setDaemon(true);
        session.getListenerThread().start();

        session.send(new UntypedMsgObject("subscription list", "17", "GetSubscriptions"));

        // Waits up to fifteen seconds for the message to pass through broker, queue and listener
        // thread.
        UntypedMsgObject msg = received.poll(15, TimeUnit.SECONDS);
        assertNotNull(msg, "the listener delivered nothing");
        assertEquals("GetSubscriptions", msg.getName());
        assertEquals("subscription list", msg.getMsg());
        assertEquals("17", msg.getMagicId());
        // Once stopped, the listener ends at the next message: it takes it off the queue but no
        // longer hands it on.
        session.stopMessaging();
        // This second message is what wakes the stopped listener. It is consumed, so the depth
        // checked below is 0, yet received stays empty.
        session.send(new UntypedMsgObject("late", "18", "GetSubscriptions"));
        session.getListenerThread().join(10000);
        assertFalse(session.getListenerThread().isAlive());
        assertTrue(received.isEmpty());
        // A separate queue manager connection inquires the queue depth; 0 shows the late message
        // was taken off rather than left waiting.
        MQQueueManager qMgr = new MQQueueManager("QMMQ");
        assertEquals(0, qMgr.accessQueue("IC/QMTEST/TESTCONN", MQC.MQOO_INQUIRE, null, null, null).getCurrentDepth());
        qMgr.disconnect();
    }
}
