/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.mibs.agent;

import java.io.IOException;
import java.util.Vector;

import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentRuntimeException;
import com.adventnet.snmp.snmp2.agent.PduRequestHandler;

/**
 * Serves the MIB read from the agent's MIB file: it gives the request
 * handler the subtrees and their handler classes, and the objects' types.
 */
public class InterprettedAgent
{
	private final AgentMibOperations mibOps = new AgentMibOperations();

	public void setMibModules(String mibFiles)
	{
		try {
			mibOps.loadMibModules(mibFiles);
		} catch (IOException e) {
			throw new AgentRuntimeException("Cannot load MIB " + mibFiles + ": " + e.getMessage());
		}
	}

	/** Registers the subtrees of the MIB's handler lines with the request handler. */
	public void addRegistrationListener(PduRequestHandler handler)
	{
		Vector defs = mibOps.getHandlerDefinitions();
		for (int i = 0; i < defs.size(); i++) {
			String[] def = (String[]) defs.elementAt(i);
			MibNode node = mibOps.getMibNode(def[0]);
			if (node == null)
				throw new AgentRuntimeException("Handler subtree " + def[0] + " is not in the MIB");
			handler.register(node.getOID(), def[1]);
		}
		handler.setMibOperations(mibOps);
	}

	public AgentMibOperations getAgentMibOperation()
	{
		return mibOps;
	}

	public MibNode getMibNode(String label)
	{
		return mibOps.getMibNode(label);
	}

	public MibNode getMibNode(SnmpOID oid)
	{
		return mibOps.getMibNode(oid);
	}

	/**
	 * Decodes an instance OID into the values of its index objects, as strings:
	 * a string index is its length followed by its characters, an integer index
	 * one sub-identifier.
	 */
	public static Vector decodeInstance(int[] instance, Vector indexNodes)
	{
		Vector values = new Vector();
		int pos = 0;
		for (int i = 0; i < indexNodes.size(); i++) {
			MibNode node = (MibNode) indexNodes.elementAt(i);
			byte type = node.getType();
			if (type == SnmpVar.STRING || type == SnmpVar.OBJID) {
				int len = instance[pos++];
				if (len < 0 || pos + len > instance.length)
					throw new IllegalArgumentException("Bad instance for " + node.getLabel());
				StringBuffer sb = new StringBuffer();
				for (int k = 0; k < len; k++)
					sb.append(type == SnmpVar.STRING ? String.valueOf((char) instance[pos + k]) : "." + instance[pos + k]);
				pos += len;
				values.addElement(sb.toString());
			} else {
				values.addElement(String.valueOf(instance[pos++]));
			}
		}
		return values;
	}
}
