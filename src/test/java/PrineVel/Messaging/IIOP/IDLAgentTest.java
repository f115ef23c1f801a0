/*
 * Sends IupdateConfigProperty to an IDLAgent with XML cut off inside its first tag and checks that
 * no update reaches the agent's configuration. The agent is a proxy that answers getConfig with an
 * AppEndConfig recording each updateConfigProp call, and returns null for any other method.
 */
package PrineVel.Messaging.IIOP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import JalvoDor.Agent;
import JalvoDor.AppEndConfig;
import PrineVel.CxContext;
import PrineVel.CxProperty;

/**
 * The agent side of a configuration property update sent by the server as XML.
 */
class IDLAgentTest {

    @TempDir
    Path dir;

    @Test
    void aPropertyWhoseXmlCannotBeParsedLeavesTheConfigurationAlone() throws Exception {
        CxContext.setGlobalMessaging(dir.resolve("no-such-messages.txt").toString(), "");
        CxContext.setGlobalLogging(dir.resolve("agent.log").toString(), false);
        List<CxProperty> updates = new ArrayList<>();
        AppEndConfig config = new AppEndConfig() {
            public void updateConfigProp(String name, CxProperty newProp) {
                updates.add(newProp);
            }
        };
        Agent agent = (Agent) Proxy.newProxyInstance(Agent.class.getClassLoader(), new Class[] { Agent.class },
                (p, m, a) -> m.getName().equals("getConfig") ? config : null);

        // The call has to return normally; an exception thrown here fails the test before the
        // update list is checked.
        new IDLAgent("TestConn", agent, null).IupdateConfigProperty("PollFrequency", "<property");

        assertEquals(List.of(), updates);
    }
}
