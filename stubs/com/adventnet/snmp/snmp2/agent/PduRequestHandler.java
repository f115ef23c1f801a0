/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.snmp2.agent;

import java.util.Hashtable;
import java.util.Vector;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils;

import org.snmp4j.smi.SMIConstants;

/**
 * Answers GET, GET NEXT, GET BULK and SET requests by handing each binding to
 * the handler registered for its MIB subtree (a SnmpAgentData, with
 * GetNextSupported for GET NEXT). Handlers are created on first use.
 */
public class PduRequestHandler
{
	private static final int MAX_BULK_BINDINGS = 100;

	private final Vector roots = new Vector();
	private final Vector classNames = new Vector();
	private final Hashtable handlers = new Hashtable();
	private MibOperations mibOps;

	/** The subtree root is served by an instance of the named class. */
	public synchronized void register(int[] root, String className)
	{
		int pos = 0;
		while (pos < roots.size() && utils.compareOIDs((int[]) roots.elementAt(pos), root) < 0)
			pos++;
		roots.insertElementAt(root, pos);
		classNames.insertElementAt(className, pos);
	}

	public void setMibOperations(MibOperations mibOps)
	{
		this.mibOps = mibOps;
	}

	private synchronized Object handler(int i) throws AgentSnmpException
	{
		String name = (String) classNames.elementAt(i);
		Object h = handlers.get(name);
		if (h == null) {
			try {
				h = Class.forName(name).getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new AgentSnmpException("Cannot create handler " + name + ": " + e, (byte) 5);
			}
			handlers.put(name, h);
		}
		return h;
	}

	private static boolean isPrefix(int[] root, int[] oid)
	{
		return oid.length >= root.length
			&& utils.compareOIDs(root, java.util.Arrays.copyOf(oid, root.length)) == 0;
	}

	private int find(int[] oid)
	{
		int best = -1;
		for (int i = 0; i < roots.size(); i++)
			if (isPrefix((int[]) roots.elementAt(i), oid)
				&& (best < 0 || ((int[]) roots.elementAt(i)).length > ((int[]) roots.elementAt(best)).length))
				best = i;
		return best;
	}

	/** Answers the request; the returned PDU is the response to send. */
	public SnmpPDU processRequest(SnmpPDU req)
	{
		Vector in = req.getVariableBindings();
		Vector out = new Vector();
		int[] err = new int[2];
		byte cmd = req.getCommand();
		boolean v1 = req.getVersion() == 0;
		if (cmd == SnmpAPI.GET_REQ_MSG) {
			for (int i = 0; i < in.size() && err[0] == 0; i++)
				out.addElement(get(((SnmpVarBind) in.elementAt(i)).getObjectID().toValue(), v1, i, err));
		} else if (cmd == SnmpAPI.GETNEXT_REQ_MSG) {
			for (int i = 0; i < in.size() && err[0] == 0; i++)
				out.addElement(getNext(((SnmpVarBind) in.elementAt(i)).getObjectID().toValue(), v1, i, err));
		} else if (cmd == SnmpAPI.GETBULK_REQ_MSG) {
			int nonRep = Math.max(0, Math.min(req.getNonRepeaters(), in.size()));
			for (int i = 0; i < nonRep && err[0] == 0; i++)
				out.addElement(getNext(((SnmpVarBind) in.elementAt(i)).getObjectID().toValue(), v1, i, err));
			Vector last = new Vector(in.subList(nonRep, in.size()));
			for (int r = 0; r < req.getMaxRepetitions() && !last.isEmpty() && err[0] == 0
				&& out.size() + last.size() <= MAX_BULK_BINDINGS; r++) {
				Vector next = new Vector();
				boolean more = false;
				for (int i = 0; i < last.size() && err[0] == 0; i++) {
					SnmpVarBind vb = getNext(((SnmpVarBind) last.elementAt(i)).getObjectID().toValue(), v1, nonRep + i, err);
					more |= !(vb.getVariable() instanceof SnmpNull);
					next.addElement(vb);
				}
				out.addAll(next);
				last = next;
				if (!more)
					break;
			}
		} else if (cmd == SnmpAPI.SET_REQ_MSG) {
			out = set(in, v1, err);
		} else {
			err[0] = 5;
		}
		SnmpPDU resp = new SnmpPDU();
		resp.setCommand(SnmpAPI.GET_RSP_MSG);
		resp.setVersion(req.getVersion());
		resp.setCommunity(req.getCommunity());
		resp.setReqid(req.getReqid());
		resp.setAddress(req.getAddress());
		resp.setRemotePort(req.getRemotePort());
		resp.requestEvent = req.requestEvent;
		if (err[0] != 0) {
			// an error answer carries the request's bindings
			resp.setErrstat(err[0]);
			resp.setErrindex(err[1]);
			out = in;
		}
		resp.setVariableBindings(out);
		return resp;
	}

	private SnmpVarBind get(int[] oid, boolean v1, int i, int[] err)
	{
		SnmpOID id = new SnmpOID(oid);
		int h = find(oid);
		try {
			if (h < 0)
				AgentUtil.throwNoSuchObject();
			String value = ((SnmpAgentData) handler(h)).getReqMesg(oid);
			MibNode node = (mibOps == null) ? null : mibOps.getMibNode(oid);
			byte type = (node == null || node.getType() == SnmpVar.NULLOBJ) ? SnmpVar.STRING : node.getType();
			return new SnmpVarBind(id, SnmpVar.createVariable(value, type));
		} catch (AgentSnmpException e) {
			byte st = e.getErrorStatus();
			if (st < 0 && !v1)
				return new SnmpVarBind(id, exception(st));
			fail(err, st < 0 ? 2 : st, i, v1);
		} catch (Exception e) {
			fail(err, 5, i, v1);
		}
		return new SnmpVarBind(id, new SnmpNull());
	}

	private SnmpVarBind getNext(int[] oid, boolean v1, int i, int[] err)
	{
		int[] at = oid;
		for (int h = 0; h < roots.size(); h++) {
			int[] root = (int[]) roots.elementAt(h);
			boolean inside = isPrefix(root, at);
			if (!inside && utils.compareOIDs(root, at) <= 0)
				continue;
			int[] from = firstColumn(inside ? at : root);
			SnmpVarBind vb = new SnmpVarBind(new SnmpOID(from), null);
			try {
				SnmpVar value = ((GetNextSupported) handler(h)).getNextReqMesg(from, vb);
				int[] got = vb.getObjectID().toValue();
				if (value != null && utils.compareOIDs(got, oid) > 0 && isPrefix(root, got))
					return new SnmpVarBind(vb.getObjectID(), value);
			} catch (AgentSnmpException e) {
				if (e.getErrorStatus() > 0) {
					fail(err, e.getErrorStatus(), i, v1);
					return new SnmpVarBind(new SnmpOID(oid), new SnmpNull());
				}
				// a handler at the end of its table points the binding at where the walk goes on
				if (e instanceof AgentNoNextObject && utils.compareOIDs(vb.getObjectID().toValue(), from) > 0) {
					at = vb.getObjectID().toValue();
					if (isPrefix(root, at))
						h--;
				}
			} catch (RuntimeException e) {
				// a handler that fails answers genErr, as a GET or SET does
				fail(err, 5, i, v1);
				return new SnmpVarBind(new SnmpOID(oid), new SnmpNull());
			}
		}
		if (v1)
			fail(err, 2, i, v1);
		return new SnmpVarBind(new SnmpOID(oid), exception((byte) 0x82));
	}

	/** A node of the MIB that has sub-nodes stands for its first object: the walk enters it there. */
	private int[] firstColumn(int[] oid)
	{
		MibNode n = (mibOps == null) ? null : mibOps.getMibNode(oid);
		if (n == null || n.getOID().length != oid.length)
			return oid;
		while (!n.getChildList().isEmpty())
			n = (MibNode) n.getChildList().firstElement();
		return n.getOID();
	}

	/** The bindings of one row (same handler, same instance) go to the handler together. */
	private Vector set(Vector in, boolean v1, int[] err)
	{
		Vector out = new Vector();
		Vector groups = new Vector();
		Hashtable byKey = new Hashtable();
		for (int i = 0; i < in.size(); i++) {
			SnmpVarBind vb = (SnmpVarBind) in.elementAt(i);
			SnmpVarBind copy = new SnmpVarBind(vb.getObjectID(), vb.getVariable());
			out.addElement(copy);
			int[] oid = vb.getObjectID().toValue();
			int h = find(oid);
			if (h < 0) {
				fail(err, v1 ? 2 : 17, i, v1);
				return out;
			}
			String key = h + utils.arrayToString(rowInstance(oid));
			Object[] g = (Object[]) byKey.get(key);
			if (g == null) {
				g = new Object[] { Integer.valueOf(h), new Vector(), Integer.valueOf(i) };
				byKey.put(key, g);
				groups.addElement(g);
			}
			((Vector) g[1]).addElement(copy);
		}
		for (int k = 0; k < groups.size(); k++) {
			Object[] g = (Object[]) groups.elementAt(k);
			Vector row = (Vector) g[1];
			int i = ((Integer) g[2]).intValue();
			try {
				((SnmpAgentData) handler(((Integer) g[0]).intValue()))
					.setReqMesg(((SnmpVarBind) row.firstElement()).getObjectID().toValue(), row);
			} catch (AgentSnmpException e) {
				byte st = e.getErrorStatus();
				if (e.getErrorIndex() >= 0 && e.getErrorIndex() < row.size())
					i = out.indexOf(row.elementAt(e.getErrorIndex()));
				fail(err, st < 0 ? (v1 ? 2 : 11) : st, i, v1);
				break;
			} catch (RuntimeException e) {
				fail(err, 5, i, v1);
				break;
			}
		}
		return out;
	}

	/** The instance part of a column's OID (after entry.column); the whole OID outside a table. */
	private int[] rowInstance(int[] oid)
	{
		MibNode n = (mibOps == null) ? null : mibOps.getMibNode(oid);
		while (n != null && (n.getParent() == null || !n.getParent().isTable()))
			n = n.getParent();
		return (n == null) ? oid : utils.diffOfIntArrays(oid, java.util.Arrays.copyOf(oid, Math.min(oid.length, n.getOID().length + 1)));
	}

	private static SnmpVar exception(byte status)
	{
		int syntax = (status == (byte) 0x80) ? SMIConstants.EXCEPTION_NO_SUCH_OBJECT
			: (status == (byte) 0x81) ? SMIConstants.EXCEPTION_NO_SUCH_INSTANCE
			: SMIConstants.EXCEPTION_END_OF_MIB_VIEW;
		return SnmpVar.fromVariable(new org.snmp4j.smi.Null(syntax));
	}

	/** Records the error; SNMPv1 has only the codes 1 to 5. */
	private static void fail(int[] err, int status, int index, boolean v1)
	{
		if (v1 && status > 5)
			status = (status == 6 || status == 11 || status == 16 || status == 17 || status == 18) ? 2
				: (status >= 13 && status <= 15) ? 5 : 3;
		err[0] = status;
		err[1] = index + 1;
	}
}
