/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls, over org.snmp4j. */
package com.adventnet.snmp.snmp2;

/** Receives the messages (traps) that arrive on a session's local port. */
public interface SnmpClient
{
	public boolean authenticate(SnmpPDU pdu, String community);

	public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID);

	public void debugPrint(String debugOutput);
}
