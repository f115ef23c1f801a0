/*
 * Starts a server home from the shipped configuration and runs the IsServerAlive and StopServer
 * mains as child JVMs through tool(), which returns each child's exit status. The checks run in
 * order: the quick check fails before the server starts and passes after it, then StopServer makes
 * the server exit with 0. stop() runs even when an assertion fails, so the server never outlives
 * the test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Server.ServerTestSupport;

/**
 * The server readiness and stop tools, run from their mains against a server
 * started with the shipped configuration in a home directory of its own.
 */
class ServerToolsTest
{
	private static final String SERVER_NAME = "JUnitToolsServer";

	@TempDir
	Path home;

	private ServerTestSupport started;

	@AfterEach
	void stop() throws Exception
	{
		if (started != null)
			started.stop();
	}

	private int tool(String... args) throws Exception
	{
		Process p = started.java("tool.out", args);
		// A child that hangs is killed and its output reported, so one stuck tool costs at most a
		// minute.
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new AssertionError(args[0] + " did not end: " + started.read("tool.out"));
		}
		return p.exitValue();
	}

	@Test
	void readinessToolsFindTheServerAndStopServerEndsIt() throws Exception
	{
		started = ServerTestSupport.start(home, "cwtoolstest", null);

		// not running yet: the quick check fails
		assertEquals(1, tool("IsServerAlive", "-s" + SERVER_NAME, "-q"));

		// The server is started only after the first check, so the exit status 1 above shows that
		// the quick check depends on a running server.
		started.startServer(SERVER_NAME);
		assertEquals(0, tool("IsServerAlive", "-s" + SERVER_NAME, "-q"), () -> started.read(SERVER_NAME + ".out"));
		// logged in as admin, the server reports itself up
		assertEquals(0, tool("IsServerAlive", "-s" + SERVER_NAME), () -> started.read("tool.out"));

		assertEquals(0, tool("StopServer", "-s" + SERVER_NAME), () -> started.read("tool.out"));
		// waitFor gives false if the server still runs after a minute, which fails here before
		// exitValue, which throws on a live process.
		assertTrue(started.server.waitFor(60, TimeUnit.SECONDS), "server stopped");
		assertEquals(0, started.server.exitValue());
	}
}
