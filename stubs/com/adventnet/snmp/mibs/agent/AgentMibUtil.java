/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.mibs.agent;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;

/** Instance OID encoding. */
public class AgentMibUtil
{
	/**
	 * Encodes index values into an instance OID, by the type of their index
	 * node: a string as its length and its bytes ("ab" gives 2.97.98), an
	 * integer as itself.
	 */
	public static int[] encodeInstanceString(Vector values, Vector indexNodes)
	{
		Vector out = new Vector();
		for (int i = 0; i < values.size(); i++) {
			SnmpVar v = (SnmpVar) values.elementAt(i);
			MibNode node = (MibNode) indexNodes.elementAt(i);
			byte type = node.getType();
			if (type == SnmpVar.STRING) {
				byte[] b = v.toString().getBytes(StandardCharsets.ISO_8859_1);
				out.addElement(Integer.valueOf(b.length));
				for (int k = 0; k < b.length; k++)
					out.addElement(Integer.valueOf(b[k] & 0xFF));
			} else if (type == SnmpVar.OBJID) {
				int[] o = new SnmpOID(v.toString()).toValue();
				out.addElement(Integer.valueOf(o.length));
				for (int k = 0; k < o.length; k++)
					out.addElement(Integer.valueOf(o[k]));
			} else {
				out.addElement(Integer.valueOf(Integer.parseInt(v.toString().trim())));
			}
		}
		int[] inst = new int[out.size()];
		for (int i = 0; i < inst.length; i++)
			inst[i] = ((Integer) out.elementAt(i)).intValue();
		return inst;
	}
}
