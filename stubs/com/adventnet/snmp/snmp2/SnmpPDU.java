/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.util.Vector;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * An SNMP message: command (the PDU tag as a signed byte, e.g. -96 GET), version
 * (0 = v1, 1 = v2c), community, error status and index, variable bindings, and
 * for traps the generic and specific type.
 */
public class SnmpPDU
{
	private byte command = SnmpAPI.GET_REQ_MSG;
	private String community;
	private int version = -1;
	private int errstat;
	private int errindex;
	private int requestID;
	private Vector varBinds = new Vector();
	private InetAddress address;
	private int remotePort;
	private int trapType;
	private int specificType;
	private String enterprise;
	private int nonRepeaters;
	private int maxRepetitions;

	/** The request this message answers, kept by the agent so that send() can reply to it. */
	public transient Object requestEvent;

	public byte getCommand() { return command; }
	public void setCommand(byte command) { this.command = command; }
	public String getCommunity() { return community; }
	public void setCommunity(String community) { this.community = community; }
	public int getVersion() { return version; }
	public void setVersion(int version) { this.version = version; }
	public int getErrstat() { return errstat; }
	public void setErrstat(int errstat) { this.errstat = errstat; }
	public int getErrindex() { return errindex; }
	public void setErrindex(int errindex) { this.errindex = errindex; }
	public int getReqid() { return requestID; }
	public void setReqid(int requestID) { this.requestID = requestID; }
	public InetAddress getAddress() { return address; }
	public void setAddress(InetAddress address) { this.address = address; }
	public int getRemotePort() { return remotePort; }
	public void setRemotePort(int port) { this.remotePort = port; }
	public int getTrapType() { return trapType; }
	public int getSpecificType() { return specificType; }
	public String getEnterprise() { return enterprise; }
	public int getNonRepeaters() { return nonRepeaters; }
	public int getMaxRepetitions() { return maxRepetitions; }

	public void addNull(SnmpOID oid)
	{
		varBinds.addElement(new SnmpVarBind(oid, new SnmpNull()));
	}

	public void addVariableBinding(SnmpVarBind varBind)
	{
		varBinds.addElement(varBind);
	}

	public SnmpVarBind getVariableBinding(int i)
	{
		return (SnmpVarBind) varBinds.elementAt(i);
	}

	public Vector getVariableBindings()
	{
		return varBinds;
	}

	public void setVariableBindings(Vector varBinds)
	{
		this.varBinds = varBinds;
	}

	public SnmpOID getObjectID(int i)
	{
		return getVariableBinding(i).getObjectID();
	}

	/** One "oid: value" line per binding. */
	public String printVarBinds()
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < varBinds.size(); i++)
			sb.append(getVariableBinding(i)).append('\n');
		return sb.toString();
	}

	/** This message as snmp4j sends it. */
	public PDU toPdu()
	{
		PDU pdu = (version == 0) ? new PDUv1() : new PDU();
		pdu.setType(command & 0xFF);
		pdu.setRequestID(new Integer32(requestID));
		pdu.setErrorStatus(errstat);
		pdu.setErrorIndex(errindex);
		if (command == SnmpAPI.GETBULK_REQ_MSG) {
			pdu.setNonRepeaters(nonRepeaters);
			pdu.setMaxRepetitions(maxRepetitions);
		}
		for (int i = 0; i < varBinds.size(); i++) {
			SnmpVarBind vb = getVariableBinding(i);
			SnmpVar var = vb.getVariable() == null ? new SnmpNull() : vb.getVariable();
			pdu.add(new VariableBinding(new OID(vb.getObjectID().toValue()), var.toVariable()));
		}
		return pdu;
	}

	/** A message received through snmp4j. */
	public static SnmpPDU fromPdu(PDU pdu, String community, int version, InetAddress address, int port)
	{
		SnmpPDU p = new SnmpPDU();
		p.command = (byte) pdu.getType();
		p.community = community;
		p.version = version;
		p.errstat = pdu.getErrorStatus();
		p.errindex = pdu.getErrorIndex();
		p.requestID = pdu.getRequestID() == null ? 0 : pdu.getRequestID().getValue();
		p.address = address;
		p.remotePort = port;
		if (pdu.getType() == PDU.GETBULK) {
			p.nonRepeaters = pdu.getNonRepeaters();
			p.maxRepetitions = pdu.getMaxRepetitions();
		}
		if (pdu instanceof PDUv1 && pdu.getType() == PDU.V1TRAP) {
			PDUv1 v1 = (PDUv1) pdu;
			p.trapType = v1.getGenericTrap();
			p.specificType = v1.getSpecificTrap();
			p.enterprise = v1.getEnterprise() == null ? null : "." + v1.getEnterprise();
		}
		for (int i = 0; i < pdu.size(); i++) {
			VariableBinding vb = pdu.get(i);
			p.varBinds.addElement(new SnmpVarBind(new SnmpOID(vb.getOid().getValue()),
				SnmpVar.fromVariable(vb.getVariable())));
		}
		return p;
	}
}
