/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

/** Time in hundredths of a second. */
public class SnmpTimeticks extends SnmpVar
{
	private final long value;

	public SnmpTimeticks(long value)
	{
		this.value = value;
	}

	public Object getVarObject()
	{
		return Long.valueOf(value);
	}

	public byte getType()
	{
		return TIMETICKS;
	}

	public Variable toVariable()
	{
		return new TimeTicks(value);
	}

	public String toString()
	{
		return String.valueOf(value);
	}
}
