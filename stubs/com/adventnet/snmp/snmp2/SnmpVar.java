/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import java.io.Serializable;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

/** An SNMP value; the ASN.1 tag of its type is one of the byte constants below. */
public abstract class SnmpVar implements Serializable
{
	public static final byte INTEGER = 2;
	public static final byte STRING = 4;
	public static final byte NULLOBJ = 5;
	public static final byte OBJID = 6;
	public static final byte IPADDRESS = 0x40;
	public static final byte COUNTER = 0x41;
	public static final byte GAUGE = 0x42;
	public static final byte TIMETICKS = 0x43;

	/** The value as a Java object (String, Integer, Long, int[]), null for a null value. */
	public abstract Object getVarObject();

	public abstract byte getType();

	/** The value as snmp4j sends it. */
	public abstract Variable toVariable();

	public String toTagString()
	{
		return getTypeName() + ": " + toString();
	}

	String getTypeName()
	{
		return getClass().getSimpleName().substring(4);
	}

	/** Builds a value of the given type from its text, e.g. ("5", INTEGER); throws SnmpException when the text does not fit. */
	public static SnmpVar createVariable(String value, byte type) throws SnmpException
	{
		try {
			switch (type) {
			// Counter and gauge types give an SnmpInt, and IPADDRESS an SnmpString, in this stub,
			// unlike the toolkit, which has SnmpCounter, SnmpGauge and SnmpIpAddress.
			case INTEGER:
			case COUNTER:
			case GAUGE:
				return new SnmpInt(Integer.parseInt(value.trim()));
			case STRING:
			case IPADDRESS:
				return new SnmpString(value);
			case TIMETICKS:
				return new SnmpTimeticks(Long.parseLong(value.trim()));
			case OBJID:
				return new SnmpOID(value);
			case NULLOBJ:
				return new SnmpNull();
			default:
				throw new SnmpException("Unsupported type " + type);
			}
		} catch (RuntimeException e) {
			throw new SnmpException("Invalid value for type " + type + ": " + value);
		}
	}

	/** Converts a value received through snmp4j. */
	public static SnmpVar fromVariable(Variable v)
	{
		if (v == null)
			return new SnmpNull();
		if (v instanceof Integer32)
			return new SnmpInt(((Integer32) v).getValue());
		if (v instanceof TimeTicks)
			return new SnmpTimeticks(((TimeTicks) v).getValue());
		// Counters, 64-bit ones included, and gauges become SnmpInt here, where the toolkit gives
		// SnmpCounter, SnmpCounter64 or SnmpGauge.
		if (v instanceof Counter32 || v instanceof Gauge32 || v instanceof Counter64)
			return new SnmpInt((int) v.toLong());
		if (v instanceof OctetString)
			return new SnmpString(((OctetString) v).toString());
		if (v instanceof OID)
			return new SnmpOID(((OID) v).getValue());
		if (v instanceof IpAddress)
			return new SnmpString(((IpAddress) v).getInetAddress().getHostAddress());
		if (v instanceof Null)
			return new SnmpNull(v.getSyntax());
		return new SnmpString(v.toString());
	}
}
