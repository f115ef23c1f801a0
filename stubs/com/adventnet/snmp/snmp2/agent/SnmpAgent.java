/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2.agent;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.TooManyListenersException;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpPDU;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * An SNMP agent on a UDP port: each request whose community authenticate()
 * accepts goes to the PDU request listener, and the answer goes back through
 * send(). It listens on the address of the system property
 * "snmp.agent.address" (default: loopback) and runs until the JVM ends.
 */
public class SnmpAgent implements CommandResponder
{
	private int port = 161;
	private String[] readCommunities = { "public" };
	private String[] writeCommunities = { "private" };
	private PduRequestHandler listener;
	private Snmp snmp;
	private Thread keepAlive;
	private final long startTime = System.currentTimeMillis();
	private boolean debug;
	private String snmpVersion = "v2c";

	/** Sets the port; throws AgentRuntimeException when it cannot be used. */
	public void setPort(int port)
	{
		if (port < 1 || port > 65535)
			throw new AgentRuntimeException("Invalid port " + port);
		if (snmp == null) {
			try (DatagramSocket s = new DatagramSocket(new InetSocketAddress(bindAddress(), port))) {
				// the port is free
			} catch (IOException e) {
				throw new AgentRuntimeException("Port " + port + " cannot be used: " + e.getMessage());
			}
		}
		this.port = port;
	}

	public int getPort()
	{
		return port;
	}

	private static InetAddress bindAddress()
	{
		String a = System.getProperty("snmp.agent.address");
		try {
			return (a == null || a.trim().length() == 0) ? InetAddress.getLoopbackAddress() : InetAddress.getByName(a.trim());
		} catch (IOException e) {
			throw new AgentRuntimeException("Invalid snmp.agent.address " + a);
		}
	}

	public void setDebug(boolean debug)
	{
		this.debug = debug;
	}

	public void setSnmpVersion(String version)
	{
		this.snmpVersion = version;
	}

	public void setReadCommunities(String[] communities)
	{
		readCommunities = communities.clone();
	}

	public void setWriteCommunities(String[] communities)
	{
		writeCommunities = communities.clone();
	}

	public synchronized void addSnmpPduRequestListener(PduRequestHandler handler) throws TooManyListenersException
	{
		if (listener != null)
			throw new TooManyListenersException();
		listener = handler;
	}

	/** SET needs a write community; the other requests a read or write community. */
	public boolean authenticate(SnmpPDU pdu, String community)
	{
		if (community == null)
			return false;
		if (Arrays.asList(writeCommunities).contains(community))
			return true;
		return pdu.getCommand() != SnmpAPI.SET_REQ_MSG && Arrays.asList(readCommunities).contains(community);
	}

	/** Time since the agent started, in hundredths of a second. */
	public long getUpTime()
	{
		return (System.currentTimeMillis() - startTime) / 10;
	}

	/** (Re)opens the agent's port and starts answering requests. */
	public synchronized void restartSnmpAgent()
	{
		stopSnmpAgent();
		try {
			snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(bindAddress(), port)));
			snmp.addCommandResponder(this);
			snmp.listen();
		} catch (IOException e) {
			snmp = null;
			throw new AgentRuntimeException("Cannot listen on port " + port + ": " + e.getMessage());
		}
		if (keepAlive == null) {
			keepAlive = new Thread("SnmpAgent-" + port) {
				public void run() {
					try {
						Thread.sleep(Long.MAX_VALUE);
					} catch (InterruptedException e) {
					}
				}
			};
			keepAlive.start();
		}
		if (debug)
			System.out.println("SNMP agent (" + snmpVersion + ") listening on port " + port);
	}

	/** Closes the agent's port. */
	public synchronized void stopSnmpAgent()
	{
		if (snmp != null) {
			try {
				snmp.close();
			} catch (IOException e) {
			}
			snmp = null;
		}
		if (keepAlive != null) {
			keepAlive.interrupt();
			keepAlive = null;
		}
	}

	/** Sends a response to the request it answers. */
	public void send(SnmpPDU pdu) throws SnmpException
	{
		CommandResponderEvent ev = (CommandResponderEvent) pdu.requestEvent;
		if (ev == null)
			throw new SnmpException("No request to answer");
		try {
			ev.getMessageDispatcher().returnResponsePdu(ev.getMessageProcessingModel(), ev.getSecurityModel(),
				ev.getSecurityName(), ev.getSecurityLevel(), pdu.toPdu(), ev.getMaxSizeResponsePDU(),
				ev.getStateReference(), new StatusInformation());
		} catch (Exception e) {
			throw new SnmpException(e.toString());
		}
	}

	public <A extends Address> void processPdu(CommandResponderEvent<A> event)
	{
		PDU pdu = event.getPDU();
		if (pdu == null)
			return;
		int type = pdu.getType();
		if (type != PDU.GET && type != PDU.GETNEXT && type != PDU.GETBULK && type != PDU.SET)
			return;
		event.setProcessed(true);
		UdpAddress from = (event.getPeerAddress() instanceof UdpAddress) ? (UdpAddress) event.getPeerAddress() : null;
		SnmpPDU req = SnmpPDU.fromPdu(pdu, new String(event.getSecurityName()),
			event.getMessageProcessingModel() == 0 ? 0 : 1,
			from == null ? null : from.getInetAddress(), from == null ? 0 : from.getPort());
		req.requestEvent = event;
		if (req.getVariableBindings().isEmpty() || !authenticate(req, req.getCommunity()) || listener == null)
			return;
		try {
			send(listener.processRequest(req));
		} catch (SnmpException | RuntimeException e) {
			if (debug)
				System.err.println("SNMP response not sent: " + e);
		}
	}
}
