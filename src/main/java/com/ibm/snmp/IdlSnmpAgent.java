package com.ibm.snmp;

import PrideTia.ISnmpAgentPOA;

/**
 * The class contains methods for ending the <code>SnmpAgent</code>
 */
public class IdlSnmpAgent extends ISnmpAgentPOA
{
	private static final String copyright = "(C) Copyright Acme Software 1997, 2002."; 
	
	/**
	 * Creates an instance of an <code>IdlSnmpAgent</code>
	 * @param serviceName the name of the IdlSnmpAgent object
	 */
	public IdlSnmpAgent(String serviceName)
	{		
	}
	
	/**
	 * Shuts down the SNMP Agent
	 */
	public void IshutdownImmediate()
	{		
		// Shutdown goes through the shared static agent instance, not through anything held by
		// this servant.
		CWSnmpAgent.snmpAgent.shutdownSnmpAgent();

	}
	
	/**
	 * Polling method to test aliveness of the snmp agent
	 * 
	 */
	public boolean IisAlive()
	{
		// Any call that reaches this servant counts as alive, so this always returns true.
		return true;
	}
	
	/**
	 * Polling method to test aliveness of the snmp agent
	 * 
	 */
	public void testAlive()
	{
	}

}
