/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

public class SnmpString extends SnmpVar
{
	private final String value;

	public SnmpString(String value)
	{
		this.value = (value == null) ? "" : value;
	}

	public Object getVarObject()
	{
		return value;
	}

	public byte getType()
	{
		return STRING;
	}

	public Variable toVariable()
	{
		return new OctetString(value);
	}

	public String toString()
	{
		return value;
	}
}
