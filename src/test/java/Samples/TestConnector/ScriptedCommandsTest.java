/*
 * Starts one Application in daemon mode for the whole class and sends it interpreter commands,
 * reading each result back as trimmed text. The configuration properties are set on the shared
 * AppEndConfig before the Application is built and started. Both tests share that single loop, so
 * every run call is a strict send-then-receive pair.
 */
package Samples.TestConnector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import JalvoDor.AppEndConfig;

/**
 * The scripted test connector's command loop in daemon mode, as the agent's application session
 * drives it: a command goes in with sendCommand, the interpreter runs it with the connector's own
 * commands, and the output or the error comes back from recvCommandResult.
 */
class ScriptedCommandsTest {
    private static Application app;

    @BeforeAll
    static void startCommandLoop() {
        AppEndConfig config = AppEndConfig.getConfig();
        config.setConfigProp("InterchangeName", "ValreDor");
        config.setConfigProp("ConnectorName", "TestConn");
        config.setConfigProp("AgentRole", "Master");
        config.setConfigProp("daemon", "1");
        app = new Application(new AppConn());
        app.start();
    }

    /**
     * An error in the command reaches the caller as an exception thrown from recvCommandResult.
     */
    private static String run(String command) throws Exception {
        app.sendCommand(null, command);
        return app.recvCommandResult(null, true).trim();
    }

    @Test
    void connectorCommandsRunInTheInterpreter() throws Exception {
        assertEquals("2.1", run("version"));
        // The bracketed version call runs first, so 2.1 times 2 gives 4.2.
        assertEquals("4.2", run("expr {[version] * 2}"));
    }

    @Test
    void anUnknownCommandComesBackAsAnError() {
        // The error text must name the command that was not found.
        Exception e = assertThrows(Exception.class, () -> run("nosuchcommand"));
        assertTrue(e.getMessage().contains("nosuchcommand"), e.getMessage());
    }
}
