/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.snmp2.agent;

/** A GET NEXT handler has no object after the requested one. */
public class AgentNoNextObject extends AgentSnmpException
{
	public AgentNoNextObject()
	{
		super("No next object", (byte) 0x82);
	}
}
