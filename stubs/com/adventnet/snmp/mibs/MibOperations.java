/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.mibs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.utils.agent.utils;

/**
 * The objects of the loaded SMI MIB modules, by label and by OID. Reads the
 * OBJECT IDENTIFIER, OBJECT-TYPE, MODULE-IDENTITY, OBJECT-IDENTITY and
 * NOTIFICATION-TYPE definitions (SYNTAX and INDEX clauses included), and the
 * "-- HANDLER <label> <class>" lines that name the class serving a subtree.
 */
public class MibOperations
{
	private static final Pattern DEF = Pattern.compile(
		"([a-zA-Z][\\w-]*)\\s+(OBJECT\\s+IDENTIFIER|OBJECT-TYPE|MODULE-IDENTITY|OBJECT-IDENTITY|NOTIFICATION-TYPE)\\b(.*?)::=\\s*\\{\\s*([a-zA-Z][\\w-]*)\\s+(\\d+)\\s*\\}",
		Pattern.DOTALL);
	private static final Pattern SYNTAX = Pattern.compile(
		"\\bSYNTAX\\s+(.*?)\\s+(?:UNITS|MAX-ACCESS|ACCESS|STATUS)\\b", Pattern.DOTALL);
	private static final Pattern INDEX = Pattern.compile("\\bINDEX\\s*\\{([^}]*)\\}");
	private static final Pattern HANDLER = Pattern.compile("--\\s*HANDLER\\s+(\\S+)\\s+(\\S+)");

	private final Hashtable byLabel = new Hashtable();
	private final Vector byOID = new Vector();
	private final Vector handlers = new Vector();

	public MibOperations()
	{
		root("iso", new int[] {1});
		root("org", new int[] {1, 3});
		root("dod", new int[] {1, 3, 6});
		root("internet", new int[] {1, 3, 6, 1});
		root("mgmt", new int[] {1, 3, 6, 1, 2});
		root("mib-2", new int[] {1, 3, 6, 1, 2, 1});
		root("private", new int[] {1, 3, 6, 1, 4});
		root("enterprises", new int[] {1, 3, 6, 1, 4, 1});
	}

	private void root(String label, int[] oid)
	{
		MibNode n = new MibNode();
		n.label = label;
		n.oid = oid;
		byLabel.put(label, n);
	}

	/** Loads the MIB modules of the given files (separated by blanks). */
	public void loadMibModules(String files) throws IOException
	{
		String[] names = files.trim().split("\\s+");
		for (int f = 0; f < names.length; f++) {
			String text = new String(Files.readAllBytes(new File(names[f]).toPath()), StandardCharsets.ISO_8859_1);
			Matcher h = HANDLER.matcher(text);
			while (h.find())
				handlers.addElement(new String[] {h.group(1), h.group(2)});
			text = text.replaceAll("\"[^\"]*\"", "\"\"").replaceAll("--[^\\n]*", " ")
				.replaceAll("(?s)IMPORTS.*?;", " ");
			Vector pending = new Vector();
			Matcher m = DEF.matcher(text);
			while (m.find()) {
				MibNode n = new MibNode();
				n.label = m.group(1);
				n.parentLabel = m.group(4);
				n.subId = Integer.parseInt(m.group(5));
				Matcher s = SYNTAX.matcher(m.group(3));
				if (s.find())
					n.syntax = s.group(1).replaceAll("\\s+", " ").trim();
				Matcher i = INDEX.matcher(m.group(3));
				if (i.find()) {
					String[] idx = i.group(1).split(",");
					for (int k = 0; k < idx.length; k++)
						n.indexes.addElement(idx[k].replace("IMPLIED", "").trim());
				}
				pending.addElement(n);
			}
			// parents may be defined after their children
			boolean progress = true;
			while (!pending.isEmpty() && progress) {
				progress = false;
				for (int k = 0; k < pending.size(); k++) {
					MibNode n = (MibNode) pending.elementAt(k);
					MibNode p = (MibNode) byLabel.get(n.parentLabel);
					if (p == null || p.oid == null)
						continue;
					n.parent = p;
					n.oid = new int[p.oid.length + 1];
					System.arraycopy(p.oid, 0, n.oid, 0, p.oid.length);
					n.oid[p.oid.length] = n.subId;
					add(n);
					pending.removeElementAt(k--);
					progress = true;
				}
			}
			if (!pending.isEmpty())
				throw new IOException("Unresolved MIB parent of " + pending.firstElement() + " in " + names[f]);
		}
	}

	private void add(MibNode n)
	{
		byLabel.put(n.label, n);
		int pos = 0;
		while (pos < byOID.size() && utils.compareOIDs(((MibNode) byOID.elementAt(pos)).oid, n.oid) < 0)
			pos++;
		byOID.insertElementAt(n, pos);
		Vector sib = n.parent.children;
		int c = 0;
		while (c < sib.size() && ((MibNode) sib.elementAt(c)).subId < n.subId)
			c++;
		sib.insertElementAt(n, c);
	}

	/** The node of that label (or of that OID, given as ".1.3..."); null if unknown. */
	public MibNode getMibNode(String label)
	{
		if (label == null)
			return null;
		if (label.length() > 0 && (label.charAt(0) == '.' || Character.isDigit(label.charAt(0))))
			return getMibNode(new SnmpOID(label));
		return (MibNode) byLabel.get(label);
	}

	/** The node of that OID or of its nearest defined ancestor; null if none. */
	public MibNode getMibNode(SnmpOID oid)
	{
		return oid == null ? null : getMibNode(oid.toValue());
	}

	public MibNode getMibNode(int[] oid)
	{
		MibNode best = null;
		for (int i = 0; i < byOID.size(); i++) {
			MibNode n = (MibNode) byOID.elementAt(i);
			if (n.oid.length <= oid.length && (best == null || n.oid.length > best.oid.length)
				&& utils.compareOIDs(n.oid, java.util.Arrays.copyOf(oid, n.oid.length)) == 0)
				best = n;
		}
		return best;
	}

	/** The "-- HANDLER" lines read: pairs of { subtree label, handler class name }. */
	public Vector getHandlerDefinitions()
	{
		return handlers;
	}

	public Enumeration getNodes()
	{
		return byOID.elements();
	}
}
