package Quanorio.SnmpTest;

import static Server.ServerTestSupport.freePort;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts a name service, the server (shipped configuration, fresh MariaDB database) and the SNMP
 * agent from its main (valredor.dir holding its configuration, message file and MIB, its CORBA
 * service named SnmpAgent), then runs SnmpAgentSuite from its main on the suite file that ships
 * beside it, with the server as the one the manager registers for.
 */
class SnmpAgentSuiteTest
{
	private static final String SERVER = "SnmpSuiteICS";

	@TempDir
	Path dir;

	private final List<Process> processes = new ArrayList<>();

	@AfterEach
	void stop() throws Exception
	{
		for (Process p : processes)
			p.destroyForcibly().waitFor();
	}

	@Test
	void snmpAgentSuiteChecksTheAgentItsCommunitiesAndAManagedServer() throws Exception
	{
		Files.createDirectories(dir.resolve("snmp/config"));
		Files.createDirectories(dir.resolve("messages"));
		for (String file : new String[] {"snmp/cwsnmpagent.mib", "snmp/cwsnmpagent.txt", "InterchangeSystem.cfg",
			"messages/InterchangeSystem.txt"})
			try (InputStream in = getClass().getResourceAsStream("/" + file)) {
				assertNotNull(in, file);
				Files.copy(in, dir.resolve(file), StandardCopyOption.REPLACE_EXISTING);
			}
		int agentPort = freeUdpPort();
		Files.writeString(dir.resolve("snmp/config/cwsnmpagent.cfg"),
			"[SNMP_AGENT]\nPort=" + agentPort + "\nPollInterval=30\nTraceLevel=1\n");
		int nsPort = freePort();
		List<String> orb = Arrays.asList("-DORBNamingProvider=CosNaming", "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1",
			"-Dorg.omg.CORBA.ORBInitialPort=" + nsPort);

		start(List.of(), "ns.out", "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer", "-ORBInitialPort",
			String.valueOf(nsPort));
		awaitText("ns.out", "Ready");
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
			 Statement st = c.createStatement()) {
			st.executeUpdate("DROP DATABASE IF EXISTS cwsnmpsuitetest");
		}
		Path cfg = dir.resolve("InterchangeSystem.cfg");
		Files.writeString(cfg, Files.readString(cfg).replace("/cwrepos?", "/cwsnmpsuitetest?").replace("= 14500", "= " + nsPort));
		start(List.of("-Duser.home=" + dir, "-Dorg.omg.CORBA.ORBInitialHost=127.0.0.1",
			"-Dorg.omg.CORBA.ORBInitialPort=" + nsPort), "server.out", "Server.InterchangeServerMain", "-c" + cfg,
			"-s" + SERVER);
		awaitText("server.out", "Interchange Server " + SERVER + " is ready.");
		start(orb, "agent.out", "-Dvalredor.dir=" + dir, "-Dservice.name=SnmpAgent", "com.ibm.snmp.CWSnmpAgent",
			"-m", dir.resolve("snmp/cwsnmpagent.mib").toString());
		awaitText("snmp/log/cwsnmpagent.log", "CORBA service SnmpAgent started");

		Path suite = Paths.get("src/main/java/Quanorio/SnmpTest/SnmpAgentSuite.suite").toAbsolutePath();
		Process p = start(orb, "suite.out", "-Dmib.path=" + dir.resolve("snmp/cwsnmpagent.mib"),
			"-Dagent.host=127.0.0.1", "-Dport=" + agentPort, "-Dicserver=" + SERVER, "-Dtrap.port=" + freeUdpPort(),
			SnmpAgentSuite.class.getName(), "-d" + dir, "-s" + suite, "-rSnmpAgentSuite.log", "-nSnmpAgentSuite");
		assertTrue(p.waitFor(120, TimeUnit.SECONDS), "suite did not end: " + read("suite.out"));
		String log = read("SnmpAgentSuite.log");
		assertTrue(log.contains("Test-testCheckAgentAlive\tPASSED"), log + read("suite.out"));
		assertTrue(log.contains("Test-testComntyGetWithExistCommunity\tPASSED"), log);
		assertTrue(log.contains("Test-testMngrGetWithManagerRegistered\tPASSED"), log);
		assertTrue(log.contains("Passed-8 Failed-0"), log);
	}

	private Process start(List<String> orb, String out, String... args) throws Exception
	{
		List<String> cmd = new ArrayList<>();
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		cmd.add("-cp");
		cmd.add(System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")));
		cmd.addAll(orb);
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true)
			.redirectOutput(dir.resolve(out).toFile()).start();
		processes.add(0, p);
		return p;
	}

	private void awaitText(String file, String text) throws Exception
	{
		for (int i = 0; i < 1200 && !read(file).contains(text); i++)
			Thread.sleep(100);
		assertTrue(read(file).contains(text), file + ": " + read(file) + read("agent.out"));
	}

	private static int freeUdpPort() throws Exception
	{
		try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		}
	}

	private String read(String file)
	{
		try {
			return new String(Files.readAllBytes(dir.resolve(file)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}
}
