/*
 * Opens an SNMP session on the trap port with the community "public" and prints a notice for
 * SNMPv2 traps whose trap OID marks a server change. The constructor builds and starts the
 * SnmpAPI, attaches the inner snmptrapd client to a session on it, and opens that session;
 * received PDUs then arrive in snmptrapd.callback.
 */
package Quanorio.SnmpTest;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Enumeration;

/**
 * Listener for trap traffic across the network to verify usefulness
 * of the toolkit.
 */
public class TrapListenerForServer
{
	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Standard SNMP trap port.
	 */
	private static final  int PORT = 162;
	private static final  String COMMUNITY = "public";
	SnmpSession trapSession		  = null;
	SnmpAPI trapApi;

	public TrapListenerForServer()
	{
		createTrapListener();
	}

	private void createTrapListener()
	{
		trapApi = new SnmpAPI();
		// The API is started before the session is created on it. A failure to open, such as the
		// port already being in use, is only printed, and construction still completes.
		trapApi.start();
		trapSession = new SnmpSession(trapApi);
		trapSession.addSnmpClient(new snmptrapd());
		trapSession.setLocalPort(PORT);
		trapSession.setCommunity(COMMUNITY);
	
		try
		{
			trapSession.open();
			System.out.println("Open trapSession.");
		}
		catch (SnmpException e)
		{
			System.err.println ("Error opening session:" + e.getMessage ());
		}        
	}
	
	class snmptrapd implements SnmpClient
	{
		public boolean authenticate(SnmpPDU pdu,String community)
		{
			// Accepts a PDU only when its community matches the one supplied by the session.
			return pdu.getCommunity().equals(community);
		}
	
		public boolean callback(SnmpSession session,SnmpPDU pdu,int requestID)
		{
			String objIDStr;
			int[] objID;
	
			if(pdu == null)
			{
				return false;
			}
	       
			if(pdu.getCommand() == SnmpAPI.TRP2_REQ_MSG)
			{
				// Index 1 is the second binding, which in an SNMPv2 trap holds the trap OID; its
				// value is parsed into integer components.
				SnmpVarBind varBind = pdu.getVariableBinding(1);
				SnmpVar varObjID = varBind.getVariable();
				objIDStr = varObjID.toString();
			
				objID = (int[]) new SnmpOID(objIDStr).toValue();
	  		    try
				{
				   // Matches when the seventh component (index 6) is 6000 and the ninth (index 8)
				   // is 1. An OID with fewer than nine components throws
				   // ArrayIndexOutOfBoundsException, which the catch reports.
				   if ((objID[6] == 6000) && (objID[8] == 1))
				   {
						System.out.println("Trap Receive: Server changed");
						Enumeration e = pdu.getVariableBindings().elements();
						while (e.hasMoreElements())
						{
							System.out.println(((SnmpVarBind) e.nextElement()).toTagString());
						}
						return true;
				   }


			   } 
               catch (Exception e)
			   {
			       System.out.println("Out of bounce");
			   }
			}
			else
				System.err.println("Non trap PDU received or wrong trap version.");
				
	    	// Returns true for every non-null PDU, whether it matched or not.
	    	return true;
		}
		
		public void debugPrint(String debugOutput)
		{
			System.out.println(debugOutput);
		}
	}
	
	public final static void main(String[] args)
	{	
		TrapListenerForServer server = new TrapListenerForServer();
	}
}
