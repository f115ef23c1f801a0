/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import java.util.StringTokenizer;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/** An object identifier, written ".1.3.6.1..." (the leading dot is optional on input). */
public class SnmpOID extends SnmpVar
{
	private final int[] value;

	public SnmpOID(String oid)
	{
		StringTokenizer st = new StringTokenizer(oid == null ? "" : oid.trim(), ".");
		int[] v = new int[st.countTokens()];
		for (int i = 0; i < v.length; i++)
			v[i] = (int) Long.parseLong(st.nextToken());
		value = v;
	}

	public SnmpOID(int[] oid)
	{
		value = (oid == null) ? new int[0] : oid.clone();
	}

	/** The sub-identifiers. */
	public int[] toValue()
	{
		return value.clone();
	}

	public int[] toIntArray()
	{
		return toValue();
	}

	public Object getVarObject()
	{
		return toString();
	}

	public byte getType()
	{
		return OBJID;
	}

	public Variable toVariable()
	{
		return new OID(value);
	}

	public String toTagString()
	{
		return "Object ID: " + toString();
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length; i++)
			sb.append('.').append(value[i] & 0xFFFFFFFFL);
		return sb.toString();
	}

	public boolean equals(Object o)
	{
		return (o instanceof SnmpOID) && java.util.Arrays.equals(value, ((SnmpOID) o).value);
	}

	public int hashCode()
	{
		return java.util.Arrays.hashCode(value);
	}
}
