/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.utils.agent;

/** A row of an AgentTableModel, identified by its instance OID (the index part of its OIDs). */
public interface TableEntry
{
	public int[] getInstanceOID();

	public void setInstanceOID(int[] instanceOID);

	public int[] computeInstanceOID();
}
