/*
 * Listens for SNMP traps on the standard trap port and prints the bindings of each SNMPv2 trap,
 * labelled through a MIB named on the command line. The constructor reads the MIB path through
 * AgentParamOptions, loads it with SnmpConv and keeps that converter's interpreter. Only then does
 * it open the session, so the interpreter is set before any callback runs. The inner snmptrapd
 * client builds one line of label=value pairs per trap and picks a message from the trap OID's
 * components.
 */
package Quanorio.SnmpTest;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.agent.InterprettedAgent;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.AgentParamOptions;

import java.io.File;
import java.util.Vector;

/**
 * Listener for trap traffic across the network to verify usefulness
 * of the toolkit.
 */
public class TrapListenerTest
{
	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static final  int PORT = 162;
	private static final  String COMMUNITY = "public";
	SnmpSession trapSession = null;
	SnmpAPI trapApi;
	/**
	 * Taken from the converter; the callback reads it to turn binding OIDs into MIB labels.
	 */
	InterprettedAgent interpreter = null;
	SnmpConv converter;
	
	public TrapListenerTest(String args[])
	{
		AgentParamOptions option = new AgentParamOptions(args);
		try
		{
			String mibFile = option.getMibFile();
			File f = new File(mibFile);
				
			// A missing file ends the process with status 0. A null path makes new File throw
			// NullPointerException, which the catch below also turns into an exit.
			if( !f.exists())
			{
				System.err.println("Cannot find MIB file or not specified. Exiting... "+mibFile);
				System.exit(0);
			}
			converter = new SnmpConv(mibFile);
			interpreter = converter.getInterpretter();  
		}
		catch(Exception e)
		{
			System.out.println("Unable to load mib, exiting");
			System.exit(0);
		}
		createTrapListener();
	}

	private void createTrapListener()
	{
		
		trapApi = new SnmpAPI();
		trapApi.start();
		trapSession = new SnmpSession(trapApi);
		trapSession.addSnmpClient(new snmptrapd());
		trapSession.setLocalPort(PORT);
		trapSession.setCommunity(COMMUNITY);
		// Unlike TrapListenerForServer, this session's version is set to 1 before opening.
		trapSession.setVersion(1);
	
		try
		{
			trapSession.open();
			System.out.println("Open trapSession.");
		}
		catch (SnmpException e)
		{
			System.err.println ("Error opening session:" + e.getMessage ());
		}        
		System.out.println("Listening trap at Port: "+PORT);
	}
	
	class snmptrapd implements SnmpClient
	{
		public boolean authenticate(SnmpPDU pdu,String community)
		{
			return pdu.getCommunity().equals(community);
		}
	
		public boolean callback(SnmpSession session,SnmpPDU pdu,int requestID)
		{
			Vector varBinds;
			String objIDStr;
			int[] objID;
	
			if(pdu == null)
			{
				return false;
			}
	       
			if(pdu.getCommand() == SnmpAPI.TRP2_REQ_MSG)
			{
				// This sits outside the try; the second binding's value is taken as the trap OID,
				// since SNMPv2 traps place it there.
				SnmpVarBind varBind = pdu.getVariableBinding(1);
				SnmpVar varObjID = varBind.getVariable();
				objIDStr = varObjID.toString();
			
				objID = (int[]) new SnmpOID(objIDStr).toValue();
			
				try
				{
					StringBuffer objects = new StringBuffer("");

					varBinds = pdu.getVariableBindings();					
					if (varBinds != null && varBinds.size() > 0)
					{
						int size = varBinds.size();
						// Each binding is written as label=value when the loaded MIB knows its
						// OID, otherwise as the dotted OID = value. For a two-binding trap where
						// only the first OID is in the MIB, the line reads label=value followed by
						// oid = value.
						for (int i = 0; i < size; i++)
						{
							SnmpVarBind varb = (SnmpVarBind)varBinds.get(i);
							MibNode mibNode = interpreter.getMibNode(varb.getObjectID());

							if(mibNode != null)
							{
								objects.append(mibNode.getLabel()+"="+varb.getVariable().getVarObject()+"  "); 						
							}
							else
							{
								objects.append(varb.getObjectID().toString()+" = "+varb.getVariable().getVarObject()+"   ");
							}
						}
					}
					
					// Index 6 equal to 6000 selects a named message by index 8, values 1 to 7, and
					// any other value at index 8 prints its number. A different index 6 prints the
					// bindings as a non-enterprise trap. An OID with fewer than nine components
					// throws inside the try and is printed with the exception text.
					if (objID[6] == 6000)
					{
				   		switch(objID[8])	
				   		{
					   		case 1:	System.out.println("Server Trap received: "+objects.toString());
					  				break;
							case 2:	System.out.println("Collaboration Trap received: "+objects.toString());
									break;
							case 3:	System.out.println("Collaboration Trap Events Failed received: "+objects.toString());
									break;
							case 4:	System.out.println("Collaboration Trap Events Long Time received: "+objects.toString());
									break;
							case 5:	System.out.println("Connector Trap Agent status received: "+objects.toString());
									break;
							case 6:	System.out.println("Connector Trap Received: "+objects.toString());
									break;
							case 7:	System.out.println("Connector Trap Application Received: "+objects.toString());
									break;
					   		default:System.out.println("Trap ["+objID[8]+"] received: "+objects.toString());
									break;
				    	}				
					}	
					else
					{
						System.out.println("Non enterprise trap: "+objects.toString());
					}

			    } 
               catch (Exception e)
			    {
			       System.out.println("Out of bounce "+e.toString());
			   	}
			}
			else
				System.err.println("Non trap PDU received or wrong trap version.");
				
	    	// Every non-null PDU is reported as handled.
	    	return true;
		}
		
		public void debugPrint(String debugOutput)
		{
			System.out.println(debugOutput);
		}
	}
	
	public static final void main(String[] args)
	{	
		TrapListenerTest test = new TrapListenerTest(args); 
	} 
	
}
