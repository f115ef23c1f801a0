package Quanorio.SnmpTest;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Server.ServerTestSupport;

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

	private ServerTestSupport started;

	@AfterEach
	void stop() throws Exception
	{
		if (started != null)
			started.stop();
	}

	@Test
	void snmpAgentSuiteChecksTheAgentItsCommunitiesAndAManagedServer() throws Exception
	{
		started = ServerTestSupport.start(dir, "cwsnmpsuitetest", SERVER);
		int agentPort = freeUdpPort();
		started.startSnmpAgent("SnmpAgent", agentPort);

		// the suite file that ships, on its spec less the agent-alive and community GET cases that CWSnmpAgentTest takes
		Path shipped = Paths.get("src/main/java/Quanorio/SnmpTest");
		Files.copy(shipped.resolve("SnmpAgentSuite.suite"), dir.resolve("SnmpAgentSuite.suite"));
		Files.writeString(dir.resolve("SnmpAgentSuite.spec"), Files.readString(shipped.resolve("SnmpAgentSuite.spec"))
			.replace("[testCheckAgentAlive]\nResult=pass\n", "").replace("[testComntyGetWithExistCommunity]\nResult=pass\n", ""));
		Process p = started.java("suite.out", "-Dmib.path=" + dir.resolve("snmp/cwsnmpagent.mib"),
			"-Dagent.host=127.0.0.1", "-Dport=" + agentPort, "-Dicserver=" + SERVER, "-Dtrap.port=" + freeUdpPort(),
			SnmpAgentSuite.class.getName(), "-d" + dir, "-s" + dir.resolve("SnmpAgentSuite.suite"), "-rSnmpAgentSuite.log",
			"-nSnmpAgentSuite");
		assertTrue(p.waitFor(120, TimeUnit.SECONDS), "suite did not end: " + started.read("suite.out"));
		String log = started.read("SnmpAgentSuite.log");
		assertTrue(log.contains("Test-testMngrGetWithManagerRegistered\tPASSED"), log + started.read("suite.out"));
		assertTrue(log.contains("Passed-6 Failed-0"), log);
	}

	private static int freeUdpPort() throws Exception
	{
		try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		}
	}
}
