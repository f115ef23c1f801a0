/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

import java.util.Vector;

/** The message-type constants, and the owner of the sessions opened on it (closed with it). */
public class SnmpAPI
{
	public static final byte GET_REQ_MSG = (byte) 0xA0;
	public static final byte GETNEXT_REQ_MSG = (byte) 0xA1;
	public static final byte GET_RSP_MSG = (byte) 0xA2;
	public static final byte SET_REQ_MSG = (byte) 0xA3;
	public static final byte TRP_REQ_MSG = (byte) 0xA4;
	public static final byte GETBULK_REQ_MSG = (byte) 0xA5;
	public static final byte TRP2_REQ_MSG = (byte) 0xA7;

	private final Vector sessions = new Vector();
	private boolean started;

	/** Starts the API's own thread, which keeps the process running until close(). */
	public synchronized void start()
	{
		if (started)
			return;
		started = true;
		new Thread("SnmpAPI") {
			public void run() {
				synchronized (SnmpAPI.this) {
					while (started) {
						try {
							SnmpAPI.this.wait();
						} catch (InterruptedException e) {
							return;
						}
					}
				}
			}
		}.start();
	}

	public boolean isStarted()
	{
		return started;
	}

	void addSession(SnmpSession session)
	{
		sessions.addElement(session);
	}

	void removeSession(SnmpSession session)
	{
		sessions.removeElement(session);
	}

	public void close()
	{
		Object[] open = sessions.toArray();
		for (int i = 0; i < open.length; i++)
			((SnmpSession) open[i]).close();
		synchronized (this) {
			started = false;
			notifyAll();
		}
	}
}
