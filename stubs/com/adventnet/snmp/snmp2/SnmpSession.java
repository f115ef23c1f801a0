/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Vector;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * A manager session: syncSend sends a request to peername:remotePort and waits
 * for the answer (null on timeout); with a local port and SnmpClients it also
 * receives traps and hands them to the clients.
 */
public class SnmpSession implements CommandResponder
{
	private final SnmpAPI api;
	private final Vector clients = new Vector();
	private String peername = "localhost";
	private int remotePort = 161;
	private int localPort = 0;
	private String community = "public";
	private String writeCommunity;
	private int retries = 0;
	private int timeout = 5000;
	private int version = 0;
	private Snmp snmp;

	public SnmpSession(SnmpAPI api)
	{
		this.api = api;
	}

	public void setPeername(String peername) { this.peername = peername; }
	public void setRemotePort(int port) { this.remotePort = port; }
	public void setLocalPort(int port) { this.localPort = port; }
	public void setCommunity(String community) { this.community = community; }
	public void setWriteCommunity(String community) { this.writeCommunity = community; }
	public void setRetries(int retries) { this.retries = retries; }
	/** Timeout of one try, in milliseconds. */
	public void setTimeout(int timeout) { this.timeout = timeout; }
	/** 0 = SNMPv1, any other value SNMPv2c. */
	public void setVersion(int version) { this.version = version; }
	public int getVersion() { return version; }

	public void addSnmpClient(SnmpClient client)
	{
		clients.addElement(client);
	}

	public void open() throws SnmpException
	{
		try {
			DefaultUdpTransportMapping transport = (localPort > 0)
				? new DefaultUdpTransportMapping(new UdpAddress("0.0.0.0/" + localPort))
				: new DefaultUdpTransportMapping();
			snmp = new Snmp(transport);
			snmp.addCommandResponder(this);
			snmp.listen();
			if (api != null)
				api.addSession(this);
		} catch (IOException e) {
			throw new SnmpException("Cannot open session: " + e.getMessage());
		}
	}

	public void close()
	{
		if (snmp != null) {
			try {
				snmp.close();
			} catch (IOException e) {
			}
			snmp = null;
		}
		if (api != null)
			api.removeSession(this);
	}

	/** Sends the request and returns the response, or null when none came in time. */
	public SnmpPDU syncSend(SnmpPDU request) throws SnmpException
	{
		if (snmp == null)
			throw new SnmpException("Session not open");
		// Any version other than 0 goes out as SNMPv2c in this stub, while the toolkit also runs
		// SNMPv3 sessions.
		int ver = (request.getVersion() >= 0) ? request.getVersion() : (version == 0 ? 0 : 1);
		String comm = request.getCommunity();
		if (comm == null)
			comm = (request.getCommand() == SnmpAPI.SET_REQ_MSG && writeCommunity != null)
				? writeCommunity : community;
		try {
			CommunityTarget target = new CommunityTarget(
				GenericAddress.parse("udp:" + InetAddress.getByName(peername).getHostAddress() + "/" + remotePort),
				new OctetString(comm));
			target.setVersion(ver == 0 ? SnmpConstants.version1 : SnmpConstants.version2c);
			target.setRetries(retries);
			target.setTimeout(timeout);
			request.setVersion(ver);
			PDU pdu = request.toPdu();
			ResponseEvent ev = snmp.send(pdu, target);
			if (ev == null || ev.getResponse() == null)
				return null;
			UdpAddress from = (UdpAddress) ev.getPeerAddress();
			return SnmpPDU.fromPdu(ev.getResponse(), comm, ver,
				from == null ? null : from.getInetAddress(), from == null ? 0 : from.getPort());
		} catch (IOException e) {
			throw new SnmpException(e.getMessage());
		}
	}

	/** A trap or other unsolicited message arrived: each client that accepts its community gets it. */
	public <A extends org.snmp4j.smi.Address> void processPdu(CommandResponderEvent<A> event)
	{
		PDU pdu = event.getPDU();
		if (pdu == null || clients.isEmpty())
			return;
		UdpAddress from = (event.getPeerAddress() instanceof UdpAddress) ? (UdpAddress) event.getPeerAddress() : null;
		String comm = new String(event.getSecurityName());
		SnmpPDU p = SnmpPDU.fromPdu(pdu, comm, event.getMessageProcessingModel() == 0 ? 0 : 1,
			from == null ? null : from.getInetAddress(), from == null ? 0 : from.getPort());
		for (int i = 0; i < clients.size(); i++) {
			SnmpClient client = (SnmpClient) clients.elementAt(i);
			if (client.authenticate(p, community))
				client.callback(this, p, p.getReqid());
		}
		event.setProcessed(true);
	}
}
