/*
 * Builds an IDLAgentProxy over a dynamic-proxy Controller. The agent side is started first and the
 * test waits until it blocks; then the keep-alive side starts and must return within five seconds.
 * Cleanup wakes the agent thread and interrupts the keep-alive thread before the assertion, so
 * both are released whatever the result.
 */
package PrineVel.Messaging.IIOP;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import Connector.Controller;
import Connector.ControllerEndConfig;

/**
 * The server side of the IIOP keep-alive handshake: the agent announces itself through
 * maintainControllerConnection, and the controller's keep-alive thread waits for that in
 * waitforAgentStart.
 */
class IDLAgentProxyTest {

    @Test
    void anAgentThatAnnouncedItselfFirstIsSeenByTheKeepAliveThread() throws Exception {
        ControllerEndConfig config = new ControllerEndConfig() {
            public boolean isTraceEnabled() {
                return false;
            }

            public boolean isTraceEnabled(int traceLevel) {
                return false;
            }
        };
        // Only getConfig and getName get real answers; every other Controller call returns null.
        Controller controller = (Controller) Proxy.newProxyInstance(Controller.class.getClassLoader(),
                new Class[] { Controller.class },
                (p, m, a) -> m.getName().equals("getConfig") ? config
                        : m.getName().equals("getName") ? "TestConn" : null);
        IDLAgentProxy proxy = new IDLAgentProxy(controller, null);

        // The agent is already up: its call arrives before the keep-alive thread waits.
        Thread agent = new Thread(proxy::maintainControllerConnection);
        agent.setDaemon(true);
        agent.start();
        // Spinning until WAITING ensures maintainControllerConnection has reached its wait before
        // waitforAgentStart starts.
        while (agent.getState() != Thread.State.WAITING) {
            Thread.sleep(10);
        }

        Thread keepAlive = new Thread(proxy::waitforAgentStart);
        keepAlive.setDaemon(true);
        keepAlive.start();
        keepAlive.join(5000);
        // Read before cleanup, since the wakeup and interrupt below may end the thread either way.
        boolean stillWaiting = keepAlive.isAlive();

        proxy.wakeupWaitingAgent();
        keepAlive.interrupt();
        assertFalse(stillWaiting, "the keep-alive thread still waits for an agent that already started");
    }
}
