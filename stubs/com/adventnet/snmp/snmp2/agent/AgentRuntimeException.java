/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.snmp2.agent;

/** The agent cannot be set up, e.g. its port cannot be used. */
public class AgentRuntimeException extends RuntimeException
{
	public AgentRuntimeException(String message)
	{
		super(message);
	}
}
