/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.snmp2.agent;

/** The managers traps go to: rows with host, port and row status (1 = active). */
public interface TrapForwardingTableInterface
{
	public int getNumRows();

	public String getManagerHost(int index);

	public int getManagerPort(int index);

	public int getRowStatus(int index);
}
