/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import java.io.Serializable;

/** An object identifier with its value. */
public class SnmpVarBind implements Serializable
{
	private SnmpOID oid;
	private SnmpVar variable;

	public SnmpVarBind(SnmpOID oid, SnmpVar variable)
	{
		this.oid = oid;
		this.variable = variable;
	}

	public SnmpOID getObjectID()
	{
		return oid;
	}

	public void setObjectID(SnmpOID oid)
	{
		this.oid = oid;
	}

	public SnmpVar getVariable()
	{
		return variable;
	}

	public void setVariable(SnmpVar variable)
	{
		this.variable = variable;
	}

	public String toTagString()
	{
		return "Object ID: " + oid + "\n" + (variable == null ? "NULL" : variable.toTagString());
	}

	public String toString()
	{
		return oid + ": " + variable;
	}
}
