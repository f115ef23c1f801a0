/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;
import java.util.Vector;

/**
 * A trap to send: with variable bindings it is an enterprise-specific trap,
 * without them a generic one; the number is the trap service's trap index.
 */
public class TrapRequestEvent extends EventObject
{
	private final Vector varBinds;
	private final int count;
	private final long upTime;

	public TrapRequestEvent(Object source, Vector varBinds, int count, long upTime)
	{
		super(source);
		this.varBinds = varBinds;
		this.count = count;
		this.upTime = upTime;
	}

	public TrapRequestEvent(Object source, int count, long upTime)
	{
		this(source, null, count, upTime);
	}

	public Vector getVarBinds()
	{
		return varBinds;
	}

	/** How many times the trap is sent to each manager. */
	public int getCount()
	{
		return count;
	}

	public long getUpTime()
	{
		return upTime;
	}
}
