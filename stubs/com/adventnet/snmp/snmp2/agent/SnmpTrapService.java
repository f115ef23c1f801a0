/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2.agent;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Sends traps to the active rows of the trap forwarding table. A trap
 * request with bindings is enterprise-specific (specific type = trap index),
 * one without is generic (generic type = trap index). Version 0 sends SNMPv1
 * traps; 1 SNMPv2c traps, whose snmpTrapOID is enterprise.index, or
 * snmpTraps.(index+1) for a generic trap.
 */
public class SnmpTrapService
{
	private static final OID SNMP_TRAPS = new OID("1.3.6.1.6.3.1.1.5");

	private String enterpriseOID = ".1.3.6.1.4.1";
	private String community = "public";
	private String agentAddr;
	private transient TrapForwardingTableInterface table;
	private int trapIndex;
	private int version;
	private transient Snmp snmp;

	public void setEnterpriseOID(String oid) { enterpriseOID = oid; }
	public void setCommunity(String community) { this.community = community; }
	public void setAgentAddr(String addr) { agentAddr = addr; }
	public void setTrapForwardingTable(TrapForwardingTableInterface table) { this.table = table; }
	public void setTrapIndex(int index) { trapIndex = index; }
	/** 0 = SNMPv1, 1 = SNMPv2c. */
	public void setVersion(int version) { this.version = version; }

	public synchronized void sendTrap(TrapRequestEvent event)
	{
		if (table == null)
			return;
		Vector vars = event.getVarBinds();
		boolean specific = vars != null;
		OID enterprise = new OID(new SnmpOID(enterpriseOID).toValue());
		PDU pdu;
		if (version == 0) {
			PDUv1 v1 = new PDUv1();
			v1.setType(PDU.V1TRAP);
			v1.setEnterprise(enterprise);
			v1.setGenericTrap(specific ? PDUv1.ENTERPRISE_SPECIFIC : trapIndex);
			v1.setSpecificTrap(specific ? trapIndex : 0);
			v1.setTimestamp(event.getUpTime());
			try {
				v1.setAgentAddress(new IpAddress(agentAddr == null ? InetAddress.getLoopbackAddress() : InetAddress.getByName(agentAddr)));
			} catch (IOException e) {
			}
			pdu = v1;
		} else {
			pdu = new PDU();
			pdu.setType(PDU.TRAP);
			pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(event.getUpTime())));
			OID trapOid = specific ? new OID(enterprise).append(trapIndex) : new OID(SNMP_TRAPS).append(trapIndex + 1);
			pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, trapOid));
		}
		if (vars != null)
			for (int i = 0; i < vars.size(); i++) {
				SnmpVarBind vb = (SnmpVarBind) vars.elementAt(i);
				SnmpVar v = vb.getVariable();
				pdu.add(new VariableBinding(new OID(vb.getObjectID().toValue()),
					v == null ? new org.snmp4j.smi.Null() : v.toVariable()));
			}
		try {
			if (snmp == null) {
				snmp = new Snmp(new DefaultUdpTransportMapping());
				snmp.listen();
			}
			for (int i = 0; i < table.getNumRows(); i++) {
				String host = table.getManagerHost(i);
				int port = table.getManagerPort(i);
				if (table.getRowStatus(i) != 1 || host == null || port <= 0)
					continue;
				CommunityTarget target = new CommunityTarget(
					GenericAddress.parse("udp:" + InetAddress.getByName(host).getHostAddress() + "/" + port),
					new OctetString(community));
				target.setVersion(version == 0 ? SnmpConstants.version1 : SnmpConstants.version2c);
				for (int c = 0; c < Math.max(1, event.getCount()); c++)
					snmp.send(pdu, target);
			}
		} catch (IOException e) {
			// an unreachable manager does not stop the agent
		}
	}
}
