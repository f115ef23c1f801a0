/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Variable;

public class SnmpInt extends SnmpVar
{
	private final int value;

	public SnmpInt(int value)
	{
		this.value = value;
	}

	public int intValue()
	{
		return value;
	}

	public Object getVarObject()
	{
		return Integer.valueOf(value);
	}

	public byte getType()
	{
		return INTEGER;
	}

	public Variable toVariable()
	{
		return new Integer32(value);
	}

	public String toString()
	{
		return String.valueOf(value);
	}
}
