/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.snmp2.agent;

import java.util.Vector;

/**
 * A handler of a MIB subtree: GET returns the value as text (converted to the
 * object's MIB type), SET gets the bindings of one row.
 */
public interface SnmpAgentData
{
	public String getReqMesg(int[] oid) throws AgentSnmpException;

	public String setReqMesg(int[] oid, Vector varBindList) throws AgentSnmpException;
}
