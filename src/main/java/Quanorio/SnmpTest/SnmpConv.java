/*
 * Loads MIB modules into an interpreted SNMP agent and uses its MIB tree to encode one index value
 * into instance components, returned as a string. The interpreter built in the constructor is also
 * handed out through getInterpretter, so other classes can look up MIB nodes and labels.
 */
package Quanorio.SnmpTest;

import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.agent.AgentMibUtil;
import com.adventnet.snmp.mibs.agent.InterprettedAgent;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.utils.agent.utils;

import java.util.Vector;

/**
 * This class initialize the encodeInstanceString() required for
 * access the Leaf node in indexed instance.
 */
public class SnmpConv
{
	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private InterprettedAgent interpreter=null;
    
    /**
     * The MIB file is loaded once here; every later lookup goes through this interpreter.
     */
    public SnmpConv(String mibFile)
    {
		interpreter = new InterprettedAgent();
		interpreter.setMibModules(mibFile); 
	}

	public InterprettedAgent getInterpretter()
	{
		return interpreter;
	}

	public String getInstanceIndexOID(String indexName, String indexValue)
	{
		String instanceStr = null;
		int[] instance = null;

		Vector snmpVarList = new Vector();

		String indexList[] = {indexName};

		snmpVarList.add(new SnmpString(indexValue));

		if (snmpVarList != null && indexList != null && 
		    snmpVarList.size() == indexList.length)
      	{
		    try
			{
				AgentMibOperations mibOps = interpreter.getAgentMibOperation();
		        Vector indexMibNodes = new Vector();

				int length = indexList.length;

				for (int i = 0; i < length; i++)
				{
                // The index is looked up by its MIB name, and an unknown name returns null at
                // once, before any encoding.
                MibNode mibNode = mibOps.getMibNode(indexList[i]);

					if(mibNode == null)
					{
						return null;
					}
					indexMibNodes.add(mibNode);
				}
		
				// encodeInstanceString pairs each value with its index node by position, and here
				// both lists hold one entry. If the call throws, the trace is printed and instance
				// is still null when it reaches arrayToString.
				instance = AgentMibUtil.encodeInstanceString(snmpVarList, indexMibNodes);
			}
			catch (Exception e)
	       	{
				e.printStackTrace();
	       	}  
		}  
  
		instanceStr= utils.arrayToString(instance);
		
		return instanceStr;
	}
}
