/* Stand-in for the SNMP toolkit class of this name (com.adventnet, not served on Maven Central); only the members the project calls. */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

/** A handler that answers GET NEXT: it returns the next value and sets its OID in varBind. */
public interface GetNextSupported
{
	public SnmpVar getNextReqMesg(int[] oid, SnmpVarBind varBind)
		throws AgentNoNextObject, AgentSnmpException;
}
