/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.mibs;

import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpVar;

/** One object of a loaded MIB: its label, OID, syntax and, for a table entry, its index labels. */
public class MibNode
{
	String label;
	String parentLabel;
	int subId;
	int[] oid;
	String syntax = "";
	Vector indexes = new Vector();
	MibNode parent;
	final Vector children = new Vector();

	public String getLabel()
	{
		return label;
	}

	public int[] getOID()
	{
		return oid;
	}

	public String getOIDString()
	{
		return com.adventnet.utils.agent.utils.arrayToString(oid);
	}

	public MibNode getParent()
	{
		return parent;
	}

	/** The sub-nodes, in the order of their sub-identifiers. */
	public Vector getChildList()
	{
		return children;
	}

	/** The labels of the INDEX clause (of this entry, or of the entry under this table). */
	public Vector getIndexes()
	{
		if (indexes.isEmpty() && isTable() && !children.isEmpty())
			return ((MibNode) children.firstElement()).indexes;
		return indexes;
	}

	public boolean isTable()
	{
		return syntax.startsWith("SEQUENCE OF");
	}

	/** For a table, the labels of its columns; null for any other node. */
	public Vector getTableItems()
	{
		if (!isTable() || children.isEmpty())
			return null;
		Vector items = new Vector();
		Vector cols = ((MibNode) children.firstElement()).children;
		for (int i = 0; i < cols.size(); i++)
			items.addElement(((MibNode) cols.elementAt(i)).label);
		return items;
	}

	/** The SNMP type tag of the syntax (SnmpVar.INTEGER, STRING, ...). */
	public byte getType()
	{
		String s = syntax;
		if (s.startsWith("OCTET STRING") || s.startsWith("DisplayString") || s.startsWith("DateAndTime"))
			return SnmpVar.STRING;
		if (s.startsWith("TimeTicks") || s.startsWith("TimeStamp"))
			return SnmpVar.TIMETICKS;
		if (s.startsWith("OBJECT IDENTIFIER"))
			return SnmpVar.OBJID;
		if (s.startsWith("IpAddress"))
			return SnmpVar.IPADDRESS;
		if (s.startsWith("Counter"))
			return SnmpVar.COUNTER;
		if (s.startsWith("Gauge") || s.startsWith("Unsigned32"))
			return SnmpVar.GAUGE;
		if (s.startsWith("INTEGER") || s.startsWith("Integer32") || s.startsWith("RowStatus")
			|| s.startsWith("TruthValue"))
			return SnmpVar.INTEGER;
		return SnmpVar.NULLOBJ;
	}

	public String toString()
	{
		return label;
	}
}
