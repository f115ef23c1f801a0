/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpOID;

/** Throw helpers for the handlers' error answers, and OID helpers. */
public class AgentUtil
{
	public static final byte NO_SUCH_OBJECT = (byte) 0x80;
	public static final byte NO_SUCH_INSTANCE = (byte) 0x81;

	public static void throwNoSuchObject() throws AgentSnmpException
	{
		throw new AgentSnmpException("noSuchObject", NO_SUCH_OBJECT);
	}

	public static void throwNoSuchInstance() throws AgentSnmpException
	{
		throw new AgentSnmpException("noSuchInstance", NO_SUCH_INSTANCE);
	}

	/** noSuchInstance, for the binding at the given position. */
	public static void throwNoSuchInstance(int index) throws AgentSnmpException
	{
		throw new AgentSnmpException("noSuchInstance", NO_SUCH_INSTANCE).setErrorIndex(index);
	}

	public static void throwNoNextObject() throws AgentNoNextObject
	{
		throw new AgentNoNextObject();
	}

	public static void throwGenErr() throws AgentSnmpException
	{
		throw new AgentSnmpException("genErr", (byte) 5);
	}

	/** genErr, for the binding at the given position. */
	public static void throwGenErr(int index) throws AgentSnmpException
	{
		throw new AgentSnmpException("genErr", (byte) 5).setErrorIndex(index);
	}

	public static void throwBadValue() throws AgentSnmpException
	{
		throw new AgentSnmpException("badValue", (byte) 3);
	}

	public static void throwInconsistentValue() throws AgentSnmpException
	{
		throw new AgentSnmpException("inconsistentValue", (byte) 12);
	}

	/** entry.column.instance as an OID. */
	public static SnmpOID getColumnarOid(int[] entryOID, int column, int[] instance)
	{
		int[] oid = new int[entryOID.length + 1 + (instance == null ? 0 : instance.length)];
		System.arraycopy(entryOID, 0, oid, 0, entryOID.length);
		oid[entryOID.length] = column;
		if (instance != null)
			System.arraycopy(instance, 0, oid, entryOID.length + 1, instance.length);
		return new SnmpOID(oid);
	}

	/** The sub-identifiers of oid from position start on (empty if none). */
	public static int[] getInstance(int[] oid, int start)
	{
		if (oid == null || start >= oid.length)
			return new int[0];
		int[] inst = new int[oid.length - start];
		System.arraycopy(oid, start, inst, 0, inst.length);
		return inst;
	}
}
