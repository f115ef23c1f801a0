/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.utils.agent;

import java.util.Vector;

/** The rows of an SNMP table, kept in the lexicographic order of their instance OIDs. */
public class AgentTableModel
{
	private final Vector rows = new Vector();

	private static int[] inst(Object row)
	{
		int[] i = ((TableEntry) row).getInstanceOID();
		return (i == null) ? new int[0] : i;
	}

	public synchronized void addRow(TableEntry row)
	{
		int[] key = inst(row);
		int pos = 0;
		while (pos < rows.size() && utils.compareOIDs(inst(rows.elementAt(pos)), key) <= 0)
			pos++;
		rows.insertElementAt(row, pos);
	}

	public synchronized void deleteRow(TableEntry row)
	{
		rows.removeElement(row);
	}

	/** The row whose instance equals instance, or null. */
	public synchronized Object get(int[] instance)
	{
		if (instance == null)
			return null;
		for (int i = 0; i < rows.size(); i++)
			if (utils.compareOIDs(inst(rows.elementAt(i)), instance) == 0)
				return rows.elementAt(i);
		return null;
	}

	/** The first row whose instance comes after instance, or null. */
	public synchronized Object getNext(int[] instance)
	{
		for (int i = 0; i < rows.size(); i++)
			if (instance == null || utils.compareOIDs(inst(rows.elementAt(i)), instance) > 0)
				return rows.elementAt(i);
		return null;
	}

	public synchronized Object getFirstEntry()
	{
		return rows.isEmpty() ? null : rows.firstElement();
	}

	/** The row after the given one, or null when it is the last or not in the table. */
	public synchronized Object getNextEntry(Object row)
	{
		int i = (row == null) ? -1 : rows.indexOf(row);
		return (i < 0 || i + 1 >= rows.size()) ? null : rows.elementAt(i + 1);
	}

	public synchronized Object getEntryAt(int index)
	{
		return (index < 0 || index >= rows.size()) ? null : rows.elementAt(index);
	}

	/** A copy of the rows, in order. */
	public synchronized Vector getTableElements()
	{
		return new Vector(rows);
	}

	/** Replaces the rows with the TableEntry objects of elements. */
	public synchronized void setTableElements(Vector elements)
	{
		rows.clear();
		if (elements != null)
			for (int i = 0; i < elements.size(); i++)
				addRow((TableEntry) elements.elementAt(i));
	}

	public synchronized int size()
	{
		return rows.size();
	}
}
