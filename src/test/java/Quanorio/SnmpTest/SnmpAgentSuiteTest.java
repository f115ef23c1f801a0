/*
 * Starts the server and the SNMP agent on a free UDP port, then runs SnmpAgentSuite in a child JVM
 * against a copy of the shipped suite. The copied spec drops two cases. Afterwards, over SNMP v2c
 * with the administrator community, the test registers a manager row for the server and walks the
 * agent's MIB with GETNEXT. The walk must pass the community, manager and server tables and end at
 * endOfMibView.
 */
package Quanorio.SnmpTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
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

import Server.ServerTestSupport;

/**
 * Starts a name service, the server (shipped configuration, fresh MariaDB database) and the SNMP
 * agent from its main (valredor.dir holding its configuration, message file and MIB, its CORBA
 * service named SnmpAgent), then runs SnmpAgentSuite from its main on the suite file that ships
 * beside it, with the server as the one the manager registers for; then walks the agent's whole MIB.
 */
class SnmpAgentSuiteTest
{
	/**
	 * Besides naming the server, it is encoded by instance into the manager and server table row
	 * indexes.
	 */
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
		// Each replace removes a case only when the text matches exactly, including the newlines;
		// otherwise the case stays in the spec.
		Files.writeString(dir.resolve("SnmpAgentSuite.spec"), Files.readString(shipped.resolve("SnmpAgentSuite.spec"))
			.replace("[testCheckAgentAlive]\nResult=pass\n", "").replace("[testComntyGetWithExistCommunity]\nResult=pass\n", ""));
		// The system properties tell the suite where the agent's MIB is, the agent host and port,
		// the server to use and a separate free port for traps.
		Process p = started.java("suite.out", "-Dmib.path=" + dir.resolve("snmp/cwsnmpagent.mib"),
			"-Dagent.host=127.0.0.1", "-Dport=" + agentPort, "-Dicserver=" + SERVER, "-Dtrap.port=" + freeUdpPort(),
			SnmpAgentSuite.class.getName(), "-d" + dir, "-s" + dir.resolve("SnmpAgentSuite.suite"), "-rSnmpAgentSuite.log",
			"-nSnmpAgentSuite");
		// On timeout the suite's console output is included in the failure message.
		assertTrue(p.waitFor(120, TimeUnit.SECONDS), "suite did not end: " + started.read("suite.out"));
		String log = started.read("SnmpAgentSuite.log");
		assertTrue(log.contains("Test-testMngrGetWithManagerRegistered\tPASSED"), log + started.read("suite.out"));
		assertTrue(log.contains("Passed-6 Failed-0"), log);

		// with a manager registered for the server, a walk of the whole MIB goes on from table to
		// table: community, manager and server rows, up to the end of the MIB
		Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
		// listen starts the UDP transport, without which the synchronous sends below receive no
		// responses.
		snmp.listen();
		try {
			CommunityTarget target = new CommunityTarget(GenericAddress.parse("udp:127.0.0.1/" + agentPort),
				new OctetString("administrator"));
			target.setVersion(SnmpConstants.version2c);
			// The row index is the encoded host followed by the encoded server name; columns .4
			// and .3 are set under it and column .2 is checked in the walk.
			String manager = "1.3.6.1.4.1.6000.2.1.1", row = "." + instance("127.0.0.1") + "." + instance(SERVER);
			PDU set = new PDU();
			set.setType(PDU.SET);
			set.add(new VariableBinding(new OID(manager + ".4" + row), new Integer32(4)));
			set.add(new VariableBinding(new OID(manager + ".3" + row), new OctetString("access")));
			// Error status 0 means the agent accepted both bindings.
			assertEquals(0, snmp.send(set, target).getResponse().getErrorStatus());
			List<String> walk = new ArrayList<>();
			VariableBinding vb = new VariableBinding(new OID("1.3.6.1.4.1.6000"));
			// At most 200 GETNEXT steps; in v2c the end of the MIB comes back as an exception
			// value, which stops the loop.
			for (int i = 0; i < 200 && !vb.isException(); i++) {
				PDU next = new PDU();
				next.setType(PDU.GETNEXT);
				next.add(vb);
				PDU resp = snmp.send(next, target).getResponse();
				assertEquals(0, resp.getErrorStatus(), walk.toString());
				// Each response's binding becomes the next request, so the walk moves forward one
				// object at a time.
				vb = resp.get(0);
				walk.add(vb.toString());
			}
			assertTrue(walk.get(0).startsWith("1.3.6.1.4.1.6000.1.1.1.1."), walk.toString());
			assertTrue(walk.contains(manager + ".2" + row + " = " + SERVER), walk.toString());
			assertTrue(walk.contains("1.3.6.1.4.1.6000.2.2.1.1." + instance(SERVER) + " = " + SERVER), walk.toString());
			// The last binding must be endOfMibView, so the walk reached the end rather than
			// stopping at the 200-step limit.
			assertTrue(walk.get(walk.size() - 1).endsWith("endOfMibView"), walk.toString());
		} finally {
			snmp.close();
		}
	}

	/**
	 * Encodes a string as an index: its length, then each character code, for example "ab" gives
	 * "2.97.98".
	 */
	private static String instance(String name)
	{
		StringBuilder sb = new StringBuilder().append(name.length());
		for (char c : name.toCharArray())
			sb.append('.').append((int) c);
		return sb.toString();
	}

	private static int freeUdpPort() throws Exception
	{
		// Port 0 lets the system pick a free loopback port; the socket is closed before the port
		// is returned for use.
		try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		}
	}
}
