/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception
{
	public SnmpException()
	{
	}

	public SnmpException(String message)
	{
		super(message);
	}
}
