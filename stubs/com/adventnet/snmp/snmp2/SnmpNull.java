/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Null;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;

/** A null value, or one of the SNMPv2 exceptions noSuchObject, noSuchInstance, endOfMibView. */
public class SnmpNull extends SnmpVar
{
	private final int syntax;

	public SnmpNull()
	{
		this(SMIConstants.SYNTAX_NULL);
	}

	SnmpNull(int syntax)
	{
		this.syntax = syntax;
	}

	public Object getVarObject()
	{
		return null;
	}

	public byte getType()
	{
		return (byte) syntax;
	}

	public Variable toVariable()
	{
		return new Null(syntax);
	}

	public String toString()
	{
		switch (syntax) {
		case SMIConstants.EXCEPTION_NO_SUCH_OBJECT: return "noSuchObject";
		case SMIConstants.EXCEPTION_NO_SUCH_INSTANCE: return "noSuchInstance";
		case SMIConstants.EXCEPTION_END_OF_MIB_VIEW: return "endOfMibView";
		default: return "NULL";
		}
	}
}
