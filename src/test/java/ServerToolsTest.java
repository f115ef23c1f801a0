import static Server.ServerTestSupport.freePort;
import static Server.ServerTestSupport.waitForLine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The server readiness and stop tools, run from their mains against a server
 * started with the shipped configuration in a home directory of its own.
 */
class ServerToolsTest
{
	private static final String SERVER_NAME = "JUnitToolsServer";

	@TempDir
	Path home;

	private Process nameService;
	private Process server;
	private List<String> orbProps;

	@AfterEach
	void stop() throws Exception
	{
		for (Process p : new Process[] { server, nameService })
			if (p != null)
				p.destroyForcibly().waitFor();
	}

	private Process java(Path out, String... args) throws Exception
	{
		List<String> cmd = new ArrayList<>();
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		cmd.add("-cp");
		cmd.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
		cmd.addAll(orbProps);
		cmd.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
		if (out != null)
			pb.redirectOutput(out.toFile());
		return pb.start();
	}

	private int tool(String... args) throws Exception
	{
		Process p = java(home.resolve("tool.out"), args);
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new AssertionError(args[0] + " did not end: " + read("tool.out"));
		}
		return p.exitValue();
	}

	@Test
	void readinessToolsFindTheServerAndStopServerEndsIt() throws Exception
	{
		Files.createDirectories(home.resolve("messages"));
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("InterchangeSystem.cfg")) {
			Files.copy(in, home.resolve("InterchangeSystem.cfg"), StandardCopyOption.REPLACE_EXISTING);
		}
		Path cfg = home.resolve("InterchangeSystem.cfg");
		Files.write(cfg, new String(Files.readAllBytes(cfg), "UTF-8").replace("/cwrepos?", "/cwtoolstest?").getBytes("UTF-8"));
		try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "")) {
			db.createStatement().execute("DROP DATABASE IF EXISTS cwtoolstest");
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("messages/InterchangeSystem.txt")) {
			Files.copy(in, home.resolve("messages/InterchangeSystem.txt"), StandardCopyOption.REPLACE_EXISTING);
		}
		int port = freePort();
		orbProps = new ArrayList<>();
		nameService = java(null, "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer",
			"-ORBInitialPort", String.valueOf(port));
		waitForLine(nameService.getInputStream(), "Ready.");
		orbProps = Arrays.asList("-DORBNamingProvider=CosNaming", "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1",
			"-Dorg.omg.CORBA.ORBInitialPort=" + port, "-Duser.home=" + home);

		// not running yet: the quick check fails
		assertEquals(1, tool("IsServerAlive", "-s" + SERVER_NAME, "-q"));

		server = java(home.resolve("server.out"), "Server.InterchangeServerMain", "-c" + cfg, "-s" + SERVER_NAME);
		for (long end = System.currentTimeMillis() + 120000; !read("server.out").contains("is ready.")
			&& System.currentTimeMillis() < end && server.isAlive(); )
			Thread.sleep(300);
		assertEquals(0, tool("IsServerAlive", "-s" + SERVER_NAME, "-q"), () -> read("server.out"));
		// logged in as admin, the server reports itself up
		assertEquals(0, tool("IsServerAlive", "-s" + SERVER_NAME), () -> read("tool.out"));

		assertEquals(0, tool("StopServer", "-s" + SERVER_NAME), () -> read("tool.out"));
		assertTrue(server.waitFor(60, TimeUnit.SECONDS), "server stopped");
		assertEquals(0, server.exitValue());
	}

	private String read(String file)
	{
		try {
			return new String(Files.readAllBytes(home.resolve(file)), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
