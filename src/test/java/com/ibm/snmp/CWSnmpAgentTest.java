/*
 * Before each test, starts the SNMP agent child process on a free UDP port and opens an SNMPv2c
 * manager with SNMP4J; after each test, closes both. send() sends one PDU to the agent on loopback
 * and returns the response, or null on timeout; get() wraps it for a single GET; awaitAgent()
 * polls until the agent first answers. One test reads and edits the community table, whose rows
 * are indexed by the community name. The other checks and stops the agent through its CORBA
 * service with the readiness and stop tools.
 */
package com.ibm.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import Server.ServerTestSupport;

/**
 * Starts the SNMP agent from its main, with valredor.dir holding its
 * configuration, message file and MIB, and a CosNaming name server for the
 * CORBA service it exports; talks to it as a manager, and checks and stops it
 * with the SNMP-agent tools.
 */
class CWSnmpAgentTest
{
	/**
	 * Column 1 of this table entry holds the community name, column 2 its access (2 for public,
	 * which the test calls read-only, and 1 for administrator), and column 3 an SNMPv2 RowStatus:
	 * 1 active, 4 createAndGo, 6 destroy.
	 */
	private static final String COMMUNITY_ENTRY = "1.3.6.1.4.1.6000.1.1.1";
	private static final String SERVICE = "CWSnmpAgentTest";

	@TempDir
	Path dir;

	private ServerTestSupport started;
	private Process agent;
	private Snmp snmp;
	private int port;

	@BeforeEach
	void startAgent() throws Exception
	{
		// The socket only finds a free port; it is closed before the agent starts so that the
		// agent can bind that port.
		try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		started = ServerTestSupport.start(dir, null, null);
		agent = started.startSnmpAgent(SERVICE, port);

		snmp = new Snmp(new DefaultUdpTransportMapping());
		// listen() starts the manager's transport; without it, responses to send() are never
		// received.
		snmp.listen();
	}

	@AfterEach
	void stopAgent() throws Exception
	{
		// Each resource is checked for null, so a setup that failed partway still tears down
		// cleanly.
		if (snmp != null)
			snmp.close();
		if (started != null)
			started.stop();
	}

	private int tool(String... args) throws Exception
	{
		Process p = started.java("tool.out", args);
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new AssertionError(args[0] + " did not end: " + read("tool.out"));
		}
		return p.exitValue();
	}

	/**
	 * Encodes a string as a table index: its length, then each character code. For example, "ops"
	 * gives 3.111.112.115.
	 */
	private static String instance(String name)
	{
		StringBuilder sb = new StringBuilder().append(name.length());
		for (char c : name.toCharArray())
			sb.append('.').append((int) c);
		return sb.toString();
	}

	private PDU send(int type, String community, VariableBinding... vbs) throws Exception
	{
		CommunityTarget target = new CommunityTarget(GenericAddress.parse("udp:127.0.0.1/" + port),
			new OctetString(community));
		target.setVersion(SnmpConstants.version2c);
		// With one second per request, a silent agent costs about a second per call.
		target.setTimeout(1000);
		PDU pdu = new PDU();
		pdu.setType(type);
		for (VariableBinding vb : vbs)
			pdu.add(vb);
		// getResponse() is null when the request timed out; awaitAgent relies on this to keep
		// polling.
		ResponseEvent ev = snmp.send(pdu, target);
		return ev.getResponse();
	}

	private PDU get(String community, String oid) throws Exception
	{
		return send(PDU.GET, community, new VariableBinding(new OID(oid)));
	}

	/**
	 * Polls the public access cell for up to 30 seconds and gives up early if the agent process
	 * has exited; the failure message carries the agent's output.
	 */
	private PDU awaitAgent() throws Exception
	{
		String oid = COMMUNITY_ENTRY + ".2." + instance("public");
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			if (!agent.isAlive())
				break;
			PDU resp = get("public", oid);
			if (resp != null)
				return resp;
		}
		throw new AssertionError("agent did not answer: " + new String(Files.readAllBytes(dir.resolve("agent.out"))));
	}

	@Test
	void answersFromItsCommunityTableAndAddsCommunities() throws Exception
	{
		PDU resp = awaitAgent();
		assertEquals(0, resp.getErrorStatus());
		assertEquals(2, resp.get(0).getVariable().toInt(), "public is read-only");
		assertEquals(1, get("public", COMMUNITY_ENTRY + ".2." + instance("administrator")).get(0).getVariable().toInt());

		// GET NEXT from the table walks to its first column and row (rows in index order)
		PDU next = send(PDU.GETNEXT, "public", new VariableBinding(new OID("1.3.6.1.4.1.6000.1.1")));
		// Public is the first row because an index starts with the name's length: "public" (6)
		// sorts before "administrator" (13).
		assertEquals(COMMUNITY_ENTRY + ".1." + instance("public"), next.get(0).getOid().toDottedString());
		assertEquals("public", next.get(0).getVariable().toString());

		// an OID outside the agent's MIB is answered, not dropped
		assertNotNull(get("public", "1.3.6.1.2.1.1.1.0"), "sysDescr.0 is answered");

		// a SET with the read-only community is refused
		String status = COMMUNITY_ENTRY + ".3." + instance("ops");
		PDU refused = send(PDU.SET, "public", new VariableBinding(new OID(status), new Integer32(4)));
		assertEquals(PDU.authorizationError, refused.getErrorStatus());

		// createAndGo a read-only community with the write community; it is active and usable
		PDU created = send(PDU.SET, "administrator", new VariableBinding(new OID(status), new Integer32(4)));
		assertEquals(0, created.getErrorStatus());
		// The new row's access reads 2, so a community created by createAndGo is read-only by
		// default, and its status reads 1 (active) at once.
		PDU viaNew = get("ops", COMMUNITY_ENTRY + ".2." + instance("ops"));
		assertNotNull(viaNew, "the new community is accepted");
		assertEquals(2, viaNew.get(0).getVariable().toInt());
		assertEquals(1, get("ops", status).get(0).getVariable().toInt());

		// destroying the only read-write community revokes it: its next SET is refused
		String adminStatus = COMMUNITY_ENTRY + ".3." + instance("administrator");
		// The SET that destroys the administrator row is itself answered with success; the
		// community is refused only from the next request on.
		assertEquals(0, send(PDU.SET, "administrator", new VariableBinding(new OID(adminStatus), new Integer32(6))).getErrorStatus());
		// Any SET serves as the probe; this one would destroy ops.
		PDU revoked = send(PDU.SET, "administrator", new VariableBinding(new OID(status), new Integer32(6)));
		assertEquals(PDU.authorizationError, revoked.getErrorStatus());
	}

	@Test
	void answersReadinessAndStopsThroughItsCorbaService() throws Exception
	{
		awaitAgent();
		// its CORBA service is exported after the SNMP port opens
		String exported = "CORBA service " + SERVICE + " started";
		// Waits up to 20 seconds (200 times 100 ms) for the log to report the export; if the line
		// never appears, the loop just ends and the tool checks decide.
		for (int i = 0; i < 200 && !read("snmp/log/cwsnmpagent.log").contains(exported); i++)
			Thread.sleep(100);
		assertEquals(0, tool("IsSnmpAgentAlive", "-s" + SERVICE), () -> read("tool.out"));
		assertEquals(0, tool("StopSNMPAgent", "-s" + SERVICE), () -> read("tool.out"));
		assertEquals(true, agent.waitFor(30, TimeUnit.SECONDS), "agent stopped");
		assertEquals(0, agent.exitValue());
	}

	/**
	 * Gives an empty string for a missing or unreadable file, so polling and failure messages work
	 * before the file exists.
	 */
	private String read(String file)
	{
		try {
			return new String(Files.readAllBytes(dir.resolve(file)), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
