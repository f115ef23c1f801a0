package Quanorio.SnmpTest;

import static Server.ServerTestSupport.freePort;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Starts a name service, the server (shipped configuration, fresh MariaDB database) and the SNMP
 * agent from its main (valredor.dir holding its configuration, message file and MIB, its CORBA
 * service named SnmpAgent), then runs SnmpAgentSuite from its main on the suite file that ships
 * beside it, with the server as the one the manager registers for; then walks the agent's whole MIB.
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

		// with a manager registered for the server, a walk of the whole MIB goes on from table to
		// table: community, manager and server rows, up to the end of the MIB
		Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
		snmp.listen();
		try {
			CommunityTarget target = new CommunityTarget(GenericAddress.parse("udp:127.0.0.1/" + agentPort),
				new OctetString("administrator"));
			target.setVersion(SnmpConstants.version2c);
			String manager = "1.3.6.1.4.1.6000.2.1.1", row = "." + instance("127.0.0.1") + "." + instance(SERVER);
			PDU set = new PDU();
			set.setType(PDU.SET);
			set.add(new VariableBinding(new OID(manager + ".4" + row), new Integer32(4)));
			set.add(new VariableBinding(new OID(manager + ".3" + row), new OctetString("access")));
			assertEquals(0, snmp.send(set, target).getResponse().getErrorStatus());
			List<String> walk = new ArrayList<>();
			VariableBinding vb = new VariableBinding(new OID("1.3.6.1.4.1.6000"));
			for (int i = 0; i < 200 && !vb.isException(); i++) {
				PDU next = new PDU();
				next.setType(PDU.GETNEXT);
				next.add(vb);
				PDU resp = snmp.send(next, target).getResponse();
				assertEquals(0, resp.getErrorStatus(), walk.toString());
				vb = resp.get(0);
				walk.add(vb.toString());
			}
			assertTrue(walk.get(0).startsWith("1.3.6.1.4.1.6000.1.1.1.1."), walk.toString());
			assertTrue(walk.contains(manager + ".2" + row + " = " + SERVER), walk.toString());
			assertTrue(walk.contains("1.3.6.1.4.1.6000.2.2.1.1." + instance(SERVER) + " = " + SERVER), walk.toString());
			assertTrue(walk.get(walk.size() - 1).endsWith("endOfMibView"), walk.toString());
		} finally {
			snmp.close();
		}
	}

	private static String instance(String name)
	{
		StringBuilder sb = new StringBuilder().append(name.length());
		for (char c : name.toCharArray())
			sb.append('.').append((int) c);
		return sb.toString();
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
