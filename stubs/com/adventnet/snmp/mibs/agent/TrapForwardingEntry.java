/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.mibs.agent;

import java.io.Serializable;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.utils.agent.TableEntry;

/** A row of a trap forwarding table, indexed by its integer id. */
public class TrapForwardingEntry implements TableEntry, Serializable
{
	private SnmpVar id;
	private int[] instanceOID;

	public void setId(SnmpVar id) throws AgentSnmpException
	{
		this.id = id;
	}

	public int[] getInstanceOID()
	{
		return instanceOID;
	}

	public void setInstanceOID(int[] instanceOID)
	{
		this.instanceOID = instanceOID;
	}

	/** The instance is the id; without an id, the instance set last. */
	public int[] computeInstanceOID()
	{
		if (id != null && id.getVarObject() instanceof Integer)
			return new int[] { ((Integer) id.getVarObject()).intValue() };
		return instanceOID;
	}
}
