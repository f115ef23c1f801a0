package com.ibm.snmp;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.SnmpTrapService;
import com.adventnet.snmp.snmp2.agent.TrapForwardingTableInterface;
import com.adventnet.snmp.snmp2.agent.TrapRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * This class contains the the TrapService for the SNMP agent. It is responsible
 * for sending traps and also handling incoming requests(getXXX, setXXX) on
 * trapForwarding tables.
 */
public class CWSnmpTrapService extends
	SnmpTrapService implements
	TrapForwardingTableInterface, Serializable
{
	private static final String copyright = "(C) Copyright Acme Software 1997, 2002.";


	/**
	 * The following variables contain the objectId's and fields of
	 * the TrapForwarding tables
	 */
	private static final int TRAP_ID = 1;

	private static final int HOST = 2;

	private static final int PORT = 3;

	private static final int ROW_STATUS = 4;

	/**
	 * Information of traps which can be sent from the agent
	 */
	private static final int COLD_START_TRAP = 0;

	private static final int AUTH_FAILURE_TRAP = 4;

	/**
	 * Object for the ok string used as return value from the <code>
	 * setTrapInfo</code> method
	 */
	private static final String OK = "Ok";

	/**
	 * The AgentTableModel used to store the TrapForawrding tables
	 */
	private AgentTableModel model = new AgentTableModel();

	/**
	 * Returns the value stored for the variable specified by the Object Id,
	 * <code>OID</code>
	 * 
	 * @param OID
	 *            the object id for the specified trap variable
	 * @return the String representation of the SnmpVar object
	 * @exception AgentSnmpException
	 *                when a trap is unavailable for the object id specified by
	 *                <code>OID</code> or when the object id specified is
	 *                incorrect
	 */
	public synchronized String getTrapInfo(int[] OID) throws AgentSnmpException
	{
		/*
		 * Check whether an appropriate branch of the subtree is requested
		 */
		CWSnmpMIB.getIndex(CWSnmpMIB.TRAP_ENTRY_OID, OID);
		int[] inst = CWSnmpMIB.getInstanceOID(CWSnmpMIB.TRAP_ENTRY_OID, OID);

		CWSnmpTrapData entry = null;
		entry = (CWSnmpTrapData) model.get(inst); // Get the table entry for this
		// OID

		if (entry == null)
		{ // If no such entry exists...
			AgentUtil.throwNoSuchObject(); // throw an exception.
		}
		int nodeID = CWSnmpMIB.getNodeID(CWSnmpMIB.TRAP_ENTRY_OID, OID);
		return processGetReq(entry, nodeID).toString(); // Return the value
		// associated with that
		// entry
	}

	/**
	 * Gets the <code>SnmpVar</code> value of the variable succeeding the one
	 * specified
	 * 
	 * @param OID
	 *            the object id for any trap variable
	 * @param varbind
	 *            the <code>SnmpVarBind</code> object corresponding to the
	 *            specified trap variable
	 * @throws AgentNoNextObject
	 *             if there is no variable succeeding the one specified
	 * @throws AgentSnmpException
	 *             when the object id passed is incorrect
	 * @return the value of the variable succeeding the one specified
	 */
	public synchronized SnmpVar getNextTrapInfo(int[] OID, SnmpVarBind varbind)
		throws AgentNoNextObject, AgentSnmpException
	{

		CWSnmpTrapData entry = null;
		int[] oidRcvd = (int[]) varbind.getObjectID().toValue();
		int req = -1;
		int[] tailOID = null;
		// A request that stops at the entry OID, with no column given, starts from column 1 of the
		// first row.
		if (oidRcvd.length < CWSnmpMIB.TRAP_ENTRY_OID.length + 1)
		{
			req = 1;
			entry = (CWSnmpTrapData) model.getFirstEntry();
		} else
		{
			// The sub-identifier right after the entry OID is the column and the rest is taken as
			// the row instance; entry.3.7 gives column 3 and instance {7}.
			req = oidRcvd[CWSnmpMIB.TRAP_ENTRY_OID.length];
			tailOID = AgentUtil.getInstance(oidRcvd,
				CWSnmpMIB.TRAP_ENTRY_OID.length + 1);
			entry = (CWSnmpTrapData) model.getNext(tailOID);
		}
		if (entry == null)
		{
			// The varbind is pointed at SERVER_ACCESS_ENTRY_OID before signalling the end of this
			// table.
			varbind.setObjectID(new SnmpOID(
				utils.arrayToString(CWSnmpMIB.SERVER_ACCESS_ENTRY_OID)));
			AgentUtil.throwNoNextObject();
		}
		// Only the requested column is walked; after its last row the walk ends and does not move
		// on to the next column.
		while (entry != null)
		{
			
			SnmpVar toReturn = null;
			try
			{
				// A column outside 1 to 4 throws for every row, so the walk ends with no next
				// object.
				toReturn = processGetReq(entry, req);
				SnmpOID oidReturn = AgentUtil.getColumnarOid(
					CWSnmpMIB.TRAP_ENTRY_OID, req, entry.getInstanceOID());
				varbind.setObjectID(oidReturn);
			} catch (AgentSnmpException ae)
			{
				// Skip entries whose column cannot be read
				entry = (CWSnmpTrapData) model.getNextEntry(entry);
				continue;
			}
			// processGetReq never returns null, so the first row that can be read is the one
			// returned.
			if (toReturn != null)
			{
				return toReturn;
			}
			// If we cannot find anything get the next table entry
			entry = (CWSnmpTrapData) model.getNextEntry(entry);
		}

		varbind.setObjectID(new SnmpOID(
			utils.arrayToString(CWSnmpMIB.SERVER_ACCESS_ENTRY_OID)));
		AgentUtil.throwNoNextObject();
		// Not reached after the throw helper, but the compiler cannot tell that the call always
		// throws.
		return null;
	}

	/**
	 * Loads the trap forwarding table with information contained in the vector
	 * passed.
	 * 
	 * @param trapVect
	 *            the vector containing the information used to create the trap
	 *            forwarding table
	 */
	public void loadTrapForwardingTable(Vector trapVect)
	{
		// A null or empty vector leaves the current table as it is.
		if (trapVect != null && trapVect.size() > 0)
		{

			model.setTableElements(trapVect);
		}
	}

	/**
	 * This method does the set requests on the management table for the trap
	 * forwarding component of the MIB. Each entry in the table is remembered by
	 * the ID of the trap forwarding server. The <code>snmpvars</code> vector
	 * would contain the other variables that has changed.
	 * 
	 * @param OID
	 *            the object id for the specified trap variable
	 * @param snmpvars
	 *            vector containing all the <code>SnmpVarBind</code> objects
	 *            which have to be updated
	 * @exception AgentSnmpException
	 *                when invalid object id for trap forwarding parameter or
	 *                an inconsistent value is passed
	 * @return the string <code>Ok</code> if the operation was successful
	 */
	public synchronized String setTrapInfo(int[] OID, Vector snmpvars)
		throws AgentSnmpException
	{

		boolean rowCreation = false;
		boolean createAndGo = false;

		/*
		 * Gets the objectId portion of the incoming set request. This set does
		 * not do augmentation and hence assumes the path given to be a valid
		 * object in the MIB
		 */

		int index = CWSnmpMIB.getIndex(CWSnmpMIB.TRAP_ENTRY_OID, OID);
		int[] inst = CWSnmpMIB.getInstanceOID(CWSnmpMIB.TRAP_ENTRY_OID, OID);
		CWSnmpTrapData entry = (CWSnmpTrapData) model.get(inst);

		if (entry == null)
		{ // If no such entry exists...

			// Process row creation
			SnmpVarBind varBind = (SnmpVarBind) snmpvars.get(0);
			SnmpVar snmpVar = varBind.getVariable();
			int varNodeID = CWSnmpMIB.getNodeID(
				CWSnmpMIB.TRAP_ENTRY_OID, (int[]) varBind
					.getObjectID().toValue());
			if (varNodeID == ROW_STATUS)
			{
				int value = 0;
				try
				{
					value = Integer.parseInt(snmpVar.getVarObject()
						.toString());
				} catch (Exception e)
				{
					AgentUtil.throwInconsistentValue();
				}

				// An active(1) request carrying all four columns is treated
				// as createAndGo(4)
				if (value == CWSnmpAgent.ROWSTATUS_ACTIVE && snmpvars.size() == 4)
				{
					value = CWSnmpAgent.ROWSTATUS_CREATEANDGO;
				}
				if (value == CWSnmpAgent.ROWSTATUS_CREATEANDGO)
				{
					// then it is a request to create and go
					createAndGo = true;
				}
				// Only createAndGo(4) and createAndWait(5) create a row, and both start it as
				// notReady(3).
				if (value != CWSnmpAgent.ROWSTATUS_CREATEANDWAIT && value != CWSnmpAgent.ROWSTATUS_CREATEANDGO)
				{
					// Values not supported..
					AgentUtil.throwInconsistentValue();
				} else
				{
					entry = new CWSnmpTrapData();
					entry.setId(new SnmpInt(index));
					entry.setRowStatus(new SnmpInt(CWSnmpAgent.ROWSTATUS_NOTREADY));
					entry.setInstanceOID(inst);
					model.addRow(entry);
					// The reply reports notReady(3) until the final status is worked out below.
					varBind.setVariable(new SnmpInt(CWSnmpAgent.ROWSTATUS_NOTREADY));
					rowCreation = true;
				}
			} else
			{
				AgentUtil.throwInconsistentValue();
			}
		}
		int i = 0;
		if (rowCreation)
		{
			// The RowStatus binding was used up by row creation, so it is not passed to
			// processSetReq.
			i++;
		}
		for (; i < snmpvars.size(); i++)
		{

			SnmpVarBind varb = (SnmpVarBind) snmpvars.elementAt(i);
			int nodeID = CWSnmpMIB.getNodeID(CWSnmpMIB.TRAP_ENTRY_OID,
				(int[]) varb.getObjectID().toValue());
			SnmpVar var = varb.getVariable();
			if (nodeID == ROW_STATUS
				&& var.getVarObject().toString().equals("6"))
			{
				// destroy(6) removes the row and ignores any bindings after it; the table is still
				// saved below.
				model.deleteRow(entry);
				break;
			}
			try
			{
				processSetReq(entry, var, nodeID);
			} catch (Exception e)
			{
				// A failing binding removes the row only when this request created it.
				if (rowCreation)
				{
					model.deleteRow(entry);
				}
				AgentUtil.throwInconsistentValue();
			}
		}
		if (entry != null)
		{

			// Status is settled in order: notReady with host and port becomes notInService(2), an
			// incomplete row falls back to notReady(3), a complete notReady row becomes
			// notInService, and createAndGo on a complete row ends active(1). For example
			// createAndWait(5) with host and port ends at 2, and createAndGo(4) with both ends at
			// 1.
			int rowStatus = Integer.parseInt(entry.getRowStatus().getVarObject()
				.toString());
			if (rowStatus == CWSnmpAgent.ROWSTATUS_NOTREADY && entry.getManagerHost() != null
				&& entry.getManagerPort() != null)
			{
				// The variableBind to contain just the rowstatus variable.
				SnmpVarBind varBind = (SnmpVarBind) snmpvars.get(0);
				int varNodeID = CWSnmpMIB.getNodeID(
					CWSnmpMIB.TRAP_ENTRY_OID, (int[]) varBind
						.getObjectID().toValue());
				// The reply is rewritten only when the first binding is the RowStatus column.
				if (varNodeID == ROW_STATUS)
				{
					varBind.setVariable(new SnmpInt(CWSnmpAgent.ROWSTATUS_NOTINSERVICE));
				}
				entry.setRowStatus(new SnmpInt(CWSnmpAgent.ROWSTATUS_NOTINSERVICE));
			}
			// An incomplete row is kept notReady(3)
			if ((entry.isComplete()) == false)
			{
				entry.setRowStatus(new SnmpInt(CWSnmpAgent.ROWSTATUS_NOTREADY));
			}
			if ((Integer.parseInt(entry.getRowStatus().getVarObject()
				.toString()) == CWSnmpAgent.ROWSTATUS_NOTREADY)
				&& entry.isComplete())
			{
				entry.setRowStatus(new SnmpInt(CWSnmpAgent.ROWSTATUS_NOTINSERVICE));
			}
			if (createAndGo && entry.isComplete())
			{
				entry.setRowStatus(new SnmpInt(CWSnmpAgent.ROWSTATUS_ACTIVE));
				SnmpVarBind varBind = (SnmpVarBind) snmpvars.get(0);
				varBind.setVariable(new SnmpInt(CWSnmpAgent.ROWSTATUS_ACTIVE));
			}
		}
		// Every successful set writes out the whole table, including after a destroy.
		saveForwardingTable();
		return OK;
	}

	/**
	 * Returns the <code>SnmpVar</code> object assoiated with the
	 * <code>CWSnmpTrapData</code> object <code>entry</code> specified by
	 * the OID <code>nodeOID</code>
	 * 
	 * @param entry
	 *            the object from which the variable has to be retrieved
	 * @param nodeOID
	 *            the OID of the variable to retrieve from the table entry
	 *            <code>entry</code>
	 * @return the <code>SnmpVar</code> object which represents the mib
	 *         variable specified
	 * @exception AgentSnmpException
	 *                when an invalid variable id is passed
	 */
	private SnmpVar processGetReq(CWSnmpTrapData entry, int nodeOID)
		throws AgentSnmpException
	{
		Object o = null;
		switch (nodeOID)
		{
			case TRAP_ID:
				o = (entry.getId());
				break;
			case HOST:
				o = (entry.getManagerHost());
				break;
			case PORT:
				o = (entry.getManagerPort());
				break;
			case ROW_STATUS:
				o = (entry.getRowStatus());
				break;
			default:
				AgentUtil.throwNoSuchObject();
				break;
		}
		// An unset column is returned as SnmpNull rather than null, which getNextTrapInfo relies
		// on.
		if (o == null)
		{
			o = new SnmpNull();
		}
		return (SnmpVar) o;
	}

	/**
	 * Sets the variable defined by the OID, <code>nodeOID</code> in the
	 * <code>CWSnmpTrapData</code> object <code>entry</code> to the value
	 * stored in the <code>SnmpVar</code> object <code>var</code>
	 * 
	 * @see com.adventnet.snmp.snmp2.SnmpVar
	 * 
	 * @param entry
	 *            the <code>CWSnmpTrapData</code> object to be changed
	 * @param var
	 *            the value to be set for the specified variable
	 * @param nodeOID
	 *            the object id of the variable to be updated
	 * @exception AgentSnmpException
	 *                if rowstatus set to incorrect value or value is
	 *                inconsistent
	 */
	private void processSetReq(CWSnmpTrapData entry, SnmpVar var, int nodeOID)
		throws AgentSnmpException
	{

		if (var == null || var.getVarObject() == null)
		{
			// A missing value is reported as badValue, not inconsistentValue as for the other
			// failures.
			AgentUtil.throwBadValue();
		}

		switch (nodeOID)
		{
			case TRAP_ID:
				// The TrapId column may only be set to the row's own index; for instance {7} only
				// 7 is accepted.
				int objID = entry.getInstanceOID()[0];

				try
				{
					if (objID == Integer.parseInt((var.toString())))
					{
						entry.setId(var);
					} else
					{
						AgentUtil.throwInconsistentValue();
					}
				} catch (Exception e)
				{
					AgentUtil.throwInconsistentValue();
				}
				break;
			case HOST:
				entry.setManagerHost(var);
				break;
			case PORT:
				entry.setManagerPort(var);
				break;
			case ROW_STATUS:
				int intVal = 0;
				int prevRW = 0;
				try
				{
					intVal = Integer.parseInt(var.getVarObject().toString());
					prevRW = Integer.parseInt(entry.getRowStatus()
						.getVarObject().toString());
				} catch (Exception e)
				{
					AgentUtil.throwInconsistentValue();
				}

				// Allowed changes on an existing row are active(1) from notInService or active,
				// notInService(2) from anything but notReady, and destroy(6). notReady,
				// createAndGo and createAndWait are rejected.
				if (intVal == CWSnmpAgent.ROWSTATUS_ACTIVE && (prevRW == CWSnmpAgent.ROWSTATUS_NOTINSERVICE || prevRW == CWSnmpAgent.ROWSTATUS_ACTIVE))
				{
					entry.setRowStatus(var);
				} else if (intVal == CWSnmpAgent.ROWSTATUS_NOTINSERVICE && prevRW != CWSnmpAgent.ROWSTATUS_NOTREADY)
				{
					entry.setRowStatus(var);
				} else if (intVal == CWSnmpAgent.ROWSTATUS_DESTROY)
				{
					// destroy(6) is handled by setTrapInfo
				} else
				{
					AgentUtil.throwInconsistentValue();
				}
				break;
			default:
				AgentUtil.throwNoSuchObject();
				break;
		}
	}

	/**
	 * Sends traps when the status of the Server/Agent/Support Application
	 * changes.
	 * 
	 * @param serverName
	 *            the name of the server
	 * @param compName
	 *            the name of the component (coll or conn)
	 * @param compType
	 *            the type of component(coll or conn)
	 * @param statusVal
	 *            the new status value
	 */
	public synchronized void sendStatusTrap(String serverName, String compName,
		int compType, int statusVal)
	{
		Vector snmpVarVect = new Vector();
		SnmpVarBind varBind = null;
		SnmpOID valOID = null;
		int index = 0;

		// compType picks the leading bindings and the specific trap number: 0 (server) gives 1, 1
		// (collaboration) gives 2, 2 and 4 give 6, 3 gives 5, and 5 gives 7. Any other type sends
		// nothing.
		if (compType == 0) // server ...
		{
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("serverName").getOID()),
				new SnmpString(serverName));
			snmpVarVect.add(varBind);
			valOID = new SnmpOID(CWSnmpAgent.interpreter.getMibNode(
				"serverStatus").getOID());
			index = 1;
		}
		else if (compType == 1) // coll ...
		{
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("collabName").getOID()),
				new SnmpString(compName));
			snmpVarVect.add(varBind);
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("collabServerName")
					.getOID()), new SnmpString(serverName));
			snmpVarVect.add(varBind);
			// A collaboration status above 1000 marks a failed flow; 1003 is sent as 3 under
			// collabEventsTrgdFlwFailed with trap 3.
			if (statusVal > 1000)
			{ // The flow failed
				statusVal -= 1000;
				valOID = new SnmpOID(CWSnmpAgent.interpreter.getMibNode(
					"collabEventsTrgdFlwFailed").getOID());
				index = 3;
			} else
			{ // Only the status changed
				valOID = new SnmpOID(CWSnmpAgent.interpreter.getMibNode(
					"collabStatus").getOID());
				index = 2;
			}
		} else if (compType == 4)
		{
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("connName").getOID()),
				new SnmpString(compName));
			snmpVarVect.add(varBind);
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("connServerName").getOID()),
				new SnmpString(serverName));
			snmpVarVect.add(varBind);
			valOID = new SnmpOID(CWSnmpAgent.interpreter
				.getMibNode("connStatus").getOID());
			index = 6;
		} else if (compType == 3)
		{
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("connName").getOID()),
				new SnmpString(compName));
			snmpVarVect.add(varBind);
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("connServerName").getOID()),
				new SnmpString(serverName));
			snmpVarVect.add(varBind);
			valOID = new SnmpOID(CWSnmpAgent.interpreter.getMibNode(
				"connAgentStatus").getOID());
			index = 5;
		} else if (compType == 2)
		{
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("connName").getOID()),
				new SnmpString(compName));
			snmpVarVect.add(varBind);
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("connServerName").getOID()),
				new SnmpString(serverName));
			snmpVarVect.add(varBind);
			valOID = new SnmpOID(CWSnmpAgent.interpreter
				.getMibNode("connStatus").getOID());
			index = 6;
		} else if (compType == 5)
		{
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("connName").getOID()),
				new SnmpString(compName));
			snmpVarVect.add(varBind);
			varBind = new SnmpVarBind(new SnmpOID(
				CWSnmpAgent.interpreter.getMibNode("connServerName").getOID()),
				new SnmpString(serverName));
			snmpVarVect.add(varBind);

			valOID = new SnmpOID(CWSnmpAgent.interpreter.getMibNode(
				"connAppStatus").getOID());
			index = 7;
		} else
		{
			return;
		}
		// The status value is always the last binding.
		varBind = new SnmpVarBind(valOID, new SnmpInt(statusVal));
		snmpVarVect.add(varBind);
		sendTrap(index, snmpVarVect);
	}

	/**
	 * Sends TRAPS
	 * <p>
	 * The trap is sent once for each enabled SNMP version.
	 * <p>
	 * 
	 * @param trapType
	 *            the type of trap that should be sent
	 * @param vars
	 *            the variables that should be sent in the trap
	 */
	public synchronized void sendTrap(int trapType, Vector vars)
	{
		// The enterprise is ENTERPRISE_OID_STRING.5 and trapType becomes the specific trap number.
		SnmpOID oid = new SnmpOID(CWSnmpMIB.ENTERPRISE_OID_STRING + ".5");
		if (oid.toValue() != null)
		{
			setEnterpriseOID(oid.toString());
		}
		setTrapIndex(trapType);

		// One event is built and then sent once for each enabled version.
		TrapRequestEvent te = new TrapRequestEvent(this, vars, 1,
			CWSnmpAgent.snmpAgent.getUpTime());
		// Label:value pairs separated by spaces, used only for the trace log.
		StringBuffer objects = new StringBuffer("");

		if (vars != null && vars.size() > 0)
		{
			int size = vars.size();
			for (int i = 0; i < size; i++)
			{
				SnmpVarBind varBind = (SnmpVarBind) vars.get(i);
				objects.append(CWSnmpAgent.interpreter
					.getMibNode(varBind.getObjectID()).getLabel());
				objects.append(":");
				objects.append((Object) varBind.getVariable().getVarObject());
				objects.append(" ");
			}
		}

		// Used only for the trace message below.
		SnmpOID trapOid = new SnmpOID(CWSnmpMIB.ENTERPRISE_OID_STRING
			+ ".5." + trapType);
		/*
		 * Retrieving the local ip address to plug in the value of the agent
		 * address in the trap header
		 */
		try
		{
			// If the local host cannot be resolved, the agent address set earlier is kept and the
			// trap is still sent.
			String hostIpAddr = InetAddress.getLocalHost().getHostAddress();
			setAgentAddr(hostIpAddr);
		} catch (UnknownHostException e)
		{
		}

		if (isSnmpVersion(CWSnmpAgent.SNMP_VERSION_1))
		{
			// setVersion(0) sends SNMPv1 and setVersion(1) sends SNMPv2c.
			setVersion(0);
			sendTrap(te);
		}

		if (isSnmpVersion(CWSnmpAgent.SNMP_VERSION_2))
		{
			setVersion(1);
			sendTrap(te);
		}

		if (CWSnmpAgent.TRACE_MID <= CWSnmpAgent.traceLevel)
		{
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
				CWSnmpAgent.cx_message.generateMsg(50027, 4,
					trapOid.toTagString(),
					CWSnmpAgent.interpreter.getMibNode(trapOid).getLabel(),
					objects.toString()));
		}

	}

	public synchronized void sendTrapColdStart()
	{
		// Cold start goes out for both versions regardless of mngrVersions, unlike the
		// authentication failure trap.
		sendGenericTrap(COLD_START_TRAP, 0);
		sendGenericTrap(COLD_START_TRAP, 1);
	}

	public synchronized void sendTrapAuthenticationFailure()
	{
		if (isSnmpVersion(CWSnmpAgent.SNMP_VERSION_1))
		{
			sendGenericTrap(AUTH_FAILURE_TRAP, 0);
		}
		if (isSnmpVersion(CWSnmpAgent.SNMP_VERSION_2))
		{
			sendGenericTrap(AUTH_FAILURE_TRAP, 1);
		}
	}

	private synchronized void sendGenericTrap(int trapType, int snmpVer)
	{
		SnmpOID oid = new SnmpOID(CWSnmpMIB.ENTERPRISE_OID_STRING + ".5");
		if (oid.toValue() != null)
		{
			setEnterpriseOID(oid.toString());
		}
		setTrapIndex(trapType);
		try
		{
			// Any failure in here, including the host lookup, drops the trap without notice.
			TrapRequestEvent to = new TrapRequestEvent(this, 1,
				CWSnmpAgent.snmpAgent.getUpTime());
			String hostIpAddr = InetAddress.getLocalHost().getHostAddress();
			setAgentAddr(hostIpAddr);
			setVersion(snmpVer);
			super.sendTrap(to);
			SnmpOID trapOid = new SnmpOID(CWSnmpMIB.ENTERPRISE_OID_STRING
				+ ".5." + trapType);
			if (CWSnmpAgent.TRACE_MID <= CWSnmpAgent.traceLevel)
			{
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE,
					CWSnmpAgent.CMP_NAME,CWSnmpAgent.cx_message.generateMsg(50028,
						6, trapOid.toTagString(), CWSnmpAgent.interpreter.getMibNode(
							trapOid).getLabel()));
			}
		} catch (Exception e)
		{
		}
	}

	private boolean isSnmpVersion(int version)
	{
		boolean retVal = false;
		// mngrVersions is a bit mask where bit 1 is SNMPv1 and bit 2 is SNMPv2, and 0 enables
		// both. For example 3 enables both and 2 enables only v2.
		if (CWSnmpAgent.mngrVersions == 0 || (CWSnmpAgent.mngrVersions & version) == version)
		{
			retVal = true;
		}
		return retVal;
	}

	private void saveForwardingTable()
	{

		// The table is stored under the key "trap" and then written out.
		CWSnmpAgent.runtimeDb.setStsSaveTable("trap", model.getTableElements());
		CWSnmpAgent.runtimeDb.saveRuntimeSts();

	}

	public synchronized int getNumRows()
	{
		return model.size();
	}

	public synchronized String getManagerHost(int index)
	{

		CWSnmpTrapData entry = (CWSnmpTrapData) model.getEntryAt(index);

		String toReturn = null;
		try
		{
			if (entry != null)
			{
				Object host = entry.getManagerHost();
				if (host != null)
				{
					toReturn = host.toString();
				}
			}
		} catch (AgentSnmpException ae)
		{
			toReturn = null;
		}
		return toReturn;
	}

	public synchronized int getManagerPort(int index)
	{
		CWSnmpTrapData entry = (CWSnmpTrapData) model.getEntryAt(index);
		if (entry == null)
		{
			// -1 means there is no row at that index or the port could not be read.
			return -1;
		}
		SnmpInt var = null;
		try
		{
			Object port = entry.getManagerPort();
			if (!(port instanceof SnmpInt))
			{
				return -1;
			}
			var = (SnmpInt) port;
		} catch (AgentSnmpException ae)
		{
			return -1;
		}

		return var.intValue();

	}

	public synchronized int getRowStatus(int index)
	{
		CWSnmpTrapData entry = (CWSnmpTrapData) model.getEntryAt(index);
		String rowStatus = null;
		if (entry == null)
		{
			// -1 means there is no row at that index or the status could not be read.
			return -1;
		}
		try
		{
			rowStatus = entry.getRowStatus().toString().trim();
		} catch (AgentSnmpException ae)
		{
			return -1;
		}
		return (new Integer(rowStatus)).intValue();
	}
}
