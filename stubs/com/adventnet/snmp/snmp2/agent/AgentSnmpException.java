/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.snmp2.agent;

/**
 * A request failed in a handler. The error status is an SNMP error code
 * (e.g. 5 genErr) or, as a negative byte, one of the SNMPv2 exceptions
 * 0x80 noSuchObject, 0x81 noSuchInstance, 0x82 endOfMibView.
 */
public class AgentSnmpException extends Exception
{
	private final byte errorStatus;
	private int errorIndex = -1;

	public AgentSnmpException()
	{
		this(null, (byte) 5);
	}

	public AgentSnmpException(String message)
	{
		this(message, (byte) 5);
	}

	public AgentSnmpException(String message, byte errorStatus)
	{
		super(message);
		this.errorStatus = errorStatus;
	}

	/** The position of the failing binding in the list the handler got; -1 if not known. */
	public int getErrorIndex()
	{
		return errorIndex;
	}

	public AgentSnmpException setErrorIndex(int errorIndex)
	{
		this.errorIndex = errorIndex;
		return this;
	}

	public byte getErrorStatus()
	{
		return errorStatus;
	}
}
