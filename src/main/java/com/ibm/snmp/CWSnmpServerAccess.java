/*
 * Serves SNMP GET, GET-NEXT and SET requests on the server-access table. Its rows are
 * CWSnmpManagerData objects held in an AgentTableModel and found by instance OID, with columns
 * host manager, server name, access code and row status. SET runs a row-status state machine: a
 * createAndGo or createAndWait status creates a row, manageServer and CWSnmpAgent.icsMapper must
 * accept a row before it turns active, and a row taken out of service or destroyed is removed from
 * icsMapper. Every successful SET hands the model's rows to CWSnmpAgent.runtimeDb and saves them.
 * isManagerHasAccess uses the active rows to decide, by host name or resolved IP, whether a
 * manager host may act on a named server.
 */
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
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * This class implements the SET/GET requests of the Server Access table in
 * CW-SNMP MIB. An object of this class is used to store manageable Indepedent
 * Cell Servers (ICS).
 */
public class CWSnmpServerAccess implements Serializable
{

	private static final String copyright =
		"(C) Copyright Example Corporation 1997, 2002.";

	// Column Numbers
	private static final int MNGR_HOST = 1;
	/**
	 * Column numbers match the node IDs that CWSnmpMIB.getNodeID returns; processGetNextRequest
	 * treats 4, the row-status column, as the last.
	 */
	private static final int MNGR_SERVER_NAME = 2;
	private static final int MNGR_ACCESS_CODE = 3;
	private static final int MNGR_ROW_STATUS = 4;

	private static final String OK = "OK";

	// model to store all manageable ICSs
	private AgentTableModel model = null;

	/**
	 * CWSnmpServerAccess class's constructor
	 */
	public CWSnmpServerAccess()
	{
		this(null);
	}

	/**
	 * CWSnmpServerAccess class's constructor.
	 * @param managers A vector containing the manageable ICSs, the element is a
	 * CWSnmpManagerData object
	 */
	public CWSnmpServerAccess(Vector managers)
	{
		setManagers(managers);
	}

	/**
	 * Set up the vector containing all manageable Indepedent Cell Servers.
	 * @param managers A vector contains all ICSs. Each element in the vector is
	 * a CWSnmpManagerData object
	 */
	public void setManagers(Vector managers)
	{
		// A fresh model on each call drops all previous rows; a null or empty vector leaves the
		// table empty.
		model = new AgentTableModel();

		if ((managers != null) && (managers.size() > 0))
		{
			model.setTableElements(managers);
			int size = model.size();

			// for each element in the managers vector
			for (int i = 0; i < size; i++)
			{
				CWSnmpManagerData data =
					(CWSnmpManagerData) model.getEntryAt(i);

				// set the row status to "Not In Service" state if RowStatus is
				// "Active" and it can not be mapped to Cell Manager
				// Server
				if ((data.getStatus() == CWSnmpAgent.ROWSTATUS_ACTIVE)
					&& (!CWSnmpAgent.icsMapper.updateNewManagedServer
						(data.getInterestServer())))
				{
					// Because && short-circuits, icsMapper is consulted only for active rows; a
					// row it rejects is kept but demoted, and it becomes active again only through
					// a row-status SET.
					data.setStatus(CWSnmpAgent.ROWSTATUS_NOTINSERVICE);
				} // EndIf
			} // EndFor
		} // EndIf
	} // EndMethod

	/**
	 * Get a vector which contains all manageble Indepedent Cell Servers.
	 * @return A vector which contains all manageble Indepedent Cell Servers
	 */
	public Vector getManagers()
	{
		// Returns null rather than an empty vector when there are no rows.
		Vector retVect = null;

		// if there is any managable Independent Cell Server, return it
		if ((model != null) && (model.size() > 0))
			retVect = model.getTableElements();

		return retVect;
	}

	/**
	 * Change the row status of an ICS
	 * @param serverName The name of the ICS.
	 * @param status The new status
	 */
	public void changeStatusOfServer(String serverName, int status)
	{
		// Only the first row whose server name matches is changed, and an unknown name changes
		// nothing; no mapper update or save happens here.
		for (int i = 0; i < model.size(); i++)
		{
			CWSnmpManagerData data =
					(CWSnmpManagerData) model.getEntryAt(i);
			if (data.getInterestServer().equals(serverName))
			{
				data.setStatus(status);
				break;
			}
		} // End For
	} // End Method

	/**
	 * Process SNMP GET request.
	 * This method is called when a SNMP GET request of the ICS Server-Access
	 * table is received.
	 *
	 * @param OID The OID associated with the request
	 * @return The value of the requested object as a string
	 */
	public String processGetRequest(int[] OID) throws AgentSnmpException
	{
		// The instance OID locates the row and the node ID picks the column;
		// AgentUtil.throwNoSuchInstance throws, so a missing row never reaches performAccessGet,
		// and the caller gets the value's string form.
		String retVal = null;

		// storage for the manageable server data
		CWSnmpManagerData data = null;

		// get the instance OID for the GET request
		int[] instanceOID =
			CWSnmpMIB.getInstanceOID(CWSnmpMIB.SERVER_ACCESS_ENTRY_OID, OID);

		// get the ICS data from the model
		data = (CWSnmpManagerData) model.get(instanceOID);

		// if no ICS data found, send "No-Such-Instance to manager"
		if (data == null)
			AgentUtil.throwNoSuchInstance(); // throw exception here

		// get the node ID of the object in the current MIB tree
		int nodeID =
			CWSnmpMIB.getNodeID(CWSnmpMIB.SERVER_ACCESS_ENTRY_OID, OID);

		// perform the GET request
		retVal = performAccessGet(nodeID, data).getVarObject().toString();

		// return error if the retVal is null
		// normally, this should not occur
		if (retVal == null)
			AgentUtil.throwGenErr();

		return retVal;

	} // EndMethod.

	/**
	 * Process SNMP SET request.
	 * This method is called when a SNMP SET request of the ICS Server-Access
	 * table is received.
	 *
	 * @param OID The OID associated with the request
	 * @param varBindList The list containing all objects associated with the
	 * Server-Access table
	 * @return A string which indicates the SET operation is successful
	 */
	public String processSetRequest(int[] OID, Vector varBindList)
		throws AgentSnmpException
	{

		String retVal = null;

		// commit status for SNMP SET operation
		boolean rowCreation = false;
		// rowCreation makes the column loop skip the status varbind already handled, and makes an
		// empty value remove the new row; createAndGo asks for activation after the loop.
		boolean createAndGo = false;

		// storage for the manageable server data
		CWSnmpManagerData data = null;

		// initialize the string array for serverMngrHost and
		// serverMngrServerName
		String[] indexStrs = new String[] { null, null };

		// get the instance OID for the SET request
		int[] instanceOID =
			CWSnmpMIB.getInstanceOID(CWSnmpMIB.SERVER_ACCESS_ENTRY_OID, OID);
		// A missing instance can only be created, and only when the first varbind is the
		// row-status column; any other first varbind is inconsistentValue.
		data = (CWSnmpManagerData) model.get(instanceOID);

		// Entry does not exists
		if (data == null)
		{
			// Get the first element of varBindList
			SnmpVarBind varBind = (SnmpVarBind) varBindList.get(0);

			// Get the SnmpVar object associated with the object
			SnmpVar snmpVar = varBind.getVariable();

			int varNodeID =
				CWSnmpMIB.getNodeID(
					CWSnmpMIB.SERVER_ACCESS_ENTRY_OID,
					(int[]) varBind.getObjectID().toValue());

			// If activating the row and serverMngrRowStatus is the first
			// object in pdu
			if (varNodeID == MNGR_ROW_STATUS)
			{
				int value = 0;

				try
				{
					value =
						Integer.parseInt(
							snmpVar.getVarObject().toString());
				}
				catch (Exception e)
				{
					AgentUtil.throwInconsistentValue(); // throw exception here
				}

				// Active with exactly four varbinds, normally every column in one request, is
				// treated as createAndGo.
				if ((value == CWSnmpAgent.ROWSTATUS_ACTIVE) && (varBindList.size() == 4))
					value = CWSnmpAgent.ROWSTATUS_CREATEANDGO;

				if (value == CWSnmpAgent.ROWSTATUS_CREATEANDGO)
					createAndGo = true;

				// can only create and go / create and wait
				if ((value == CWSnmpAgent.ROWSTATUS_CREATEANDWAIT) || (value == CWSnmpAgent.ROWSTATUS_CREATEANDGO))
				{
					// Only createAndWait and createAndGo create a row; any other status for a
					// missing row, destroy included, is inconsistentValue.
					String[] tableIndexes =
						new String[] {
							"serverMngrHost",
							"serverMngrServerName" };
					// The two index values from the instance OID become the row's identity and
					// later limit what columns 1 and 2 may be set to.
					indexStrs =
						CWSnmpMIB.getInstanceIndexList(
							CWSnmpMIB.SERVER_ACCESS_ENTRY_OID,
							OID,
							tableIndexes);

					// We got two indexes
					if ((indexStrs != null) && (indexStrs.length == 2))
					{
						data =
							new CWSnmpManagerData(
								indexStrs[0],
								indexStrs[1]);
						// Keying the row by the request's instance OID lets later GET, GET-NEXT
						// and SET requests find it through model.get.
						data.setInstanceOID(instanceOID);

						// set row status to Not In Service
						data.setStatus(CWSnmpAgent.ROWSTATUS_NOTINSERVICE);

						// Add row to model
						model.addRow(data);

						// Report the new row as Not In Service
						varBind.setVariable(
							new SnmpInt(CWSnmpAgent.ROWSTATUS_NOTINSERVICE));

						rowCreation = true;
					}
					else
					{
						AgentUtil.throwNoSuchInstance(); // throw exception
						// here
					}
				}
				else
				{
					AgentUtil.throwInconsistentValue(); // throw exception
					// here
				} // EndIf
			}
			else
			{
				AgentUtil.throwInconsistentValue(); // throw exception here
			} // EndIf
		} // EndIf

		int size = varBindList.size();
		int i = 0;

		// On creation the first varbind is the status handled above, so the loop starts at the
		// second.
		if (rowCreation)
			i++;

		for (; i < size; i++)
		{
			SnmpVarBind varBind = (SnmpVarBind) varBindList.get(i);
			SnmpVar snmpVar = varBind.getVariable();

			// Get node ID
			int varNodeID =
					CWSnmpMIB.getNodeID(
						CWSnmpMIB.SERVER_ACCESS_ENTRY_OID,
						(int[]) varBind.getObjectID().toValue());

			// Every value, integers included, is handled as a string; an empty one aborts with
			// badValue, and a row created by this same request is removed first so the failed
			// create leaves no row.
			String value = snmpVar.getVarObject().toString();

			if ((value == null) || (value.equals("")))
			{
				if (rowCreation)
					model.deleteRow(data);
				AgentUtil.throwBadValue(); // throw exception here
			} // EndIf

			switch (varNodeID)
			{
				case MNGR_HOST : // hostManager
					// indexStrs is filled only when this request creates the row and stays {null,
					// null} otherwise, so host and server name can be set only at creation and
					// only to the index values.
					if (value.equals(indexStrs[0]))
					{
						data.setHostManager(value);

						// set ip address
						try
						{
							// The resolved IP is cached for isManagerHasAccess; an unresolvable
							// name stores null, and that method then resolves the host name
							// itself.
							InetAddress hostManagerAddress =
								InetAddress.getByName(value);
							data.setIP(hostManagerAddress.getHostAddress());
						}
						catch (UnknownHostException e)
						{
							data.setIP(null);
						}
					}
					else
					{
						AgentUtil.throwInconsistentValue(); // throw exception
														// here
					} // EndIf
					break;
				case MNGR_SERVER_NAME :
					// Interest Server Name
					if (value.equals(indexStrs[1]))
					{
						data.setInterestServer(value);
					}
					else
					{
						AgentUtil.throwInconsistentValue(); // throw exception
														// here
					} // EndIf
					break;
				case MNGR_ACCESS_CODE :
					// No format check is made here; manageServer only requires the code to be
					// non-empty when activating.
					data.setServerPassword(value);
					break;
				case MNGR_ROW_STATUS : // row status
					int intVal = 3;
					int prevRW = data.getStatus();

					// Changes are judged from the status held before this varbind: not in service
					// to active only if manageServer succeeds, else genErr; to not in service from
					// any state except not ready, unmapping the server; active to active; destroy
					// from any state. Anything else, such as activating a not-ready row, is
					// inconsistentValue.
					intVal = Integer.parseInt(value);

					// activate: not in service -> active
					if ((prevRW == CWSnmpAgent.ROWSTATUS_NOTINSERVICE) && (intVal == CWSnmpAgent.ROWSTATUS_ACTIVE))
					{
						// map server to cell server name
						if (!manageServer(data))
							AgentUtil.throwGenErr(); // throw exception here
					}

					// deactivate
					else if(
								(intVal == CWSnmpAgent.ROWSTATUS_NOTINSERVICE) 
								&& (prevRW != CWSnmpAgent.ROWSTATUS_NOTREADY))
					{
						// remove cell server from it
						CWSnmpAgent.icsMapper.removePendingServer(
								data.getInterestServer());
							// Both the pending entry and the managed entry for this server are
							// dropped from icsMapper.
							CWSnmpAgent.icsMapper.removeIcs(data.getInterestServer());

						data.setStatus(intVal);
					}

					// active -> active
					else if (
								(intVal == CWSnmpAgent.ROWSTATUS_ACTIVE) 
								&& ((prevRW == CWSnmpAgent.ROWSTATUS_NOTINSERVICE) 
								|| (prevRW == CWSnmpAgent.ROWSTATUS_ACTIVE)))
					{
						data.setStatus(intVal);
					}
					// destroy
					else if(intVal == CWSnmpAgent.ROWSTATUS_DESTROY)
					{
						// The row object stays reachable after deleteRow, so its server name can
						// still be read for unmapping.
						model.deleteRow(data);

						// remove cell server from it
						CWSnmpAgent.icsMapper.removePendingServer(
								data.getInterestServer());
							CWSnmpAgent.icsMapper.removeIcs(data.getInterestServer());
					}
					// not allowed action.
					else
					{
						AgentUtil.throwInconsistentValue(); // throw
														// exception
						// here
					} // EndIf

					// end row status
					break;
				default :
					AgentUtil.throwNoSuchObject(); // throw exception here
			} // End Switch
		} // End For

		// Set Row Status
		if (data.getStatus() != CWSnmpAgent.ROWSTATUS_ACTIVE)
		{
			// A row that did not end active is normalized: not ready while data.isComplete() is
			// false, otherwise not in service, whatever status the varbinds asked for.
			if (!data.isComplete())
				data.setStatus(CWSnmpAgent.ROWSTATUS_NOTREADY);
			else
				data.setStatus(CWSnmpAgent.ROWSTATUS_NOTINSERVICE);
		} // EndIf

		// Create and go
		if (createAndGo)
		{
			// If data is complete try to go
			if (data.isComplete()
				&& data.getStatus()
					== CWSnmpAgent.ROWSTATUS_NOTINSERVICE)
			{
				// Get the first element of varBindList
				SnmpVarBind varBind = (SnmpVarBind) varBindList.get(0);

				// Example: a createAndGo carrying host, server name and access code creates the
				// row not in service and fills the columns; if the row is complete and
				// manageServer accepts it, the first varbind reports active, otherwise the row
				// stays not in service.
				if (manageServer(data))
				{
					varBind.setVariable(
						new SnmpInt(CWSnmpAgent.ROWSTATUS_ACTIVE));
				}
				else
				{
					varBind.setVariable(
						new SnmpInt(
							2));
				}
			}
		} // End if: createAndGo

		// save ics which can be managed into Cell Manager Agent
		CWSnmpAgent.runtimeDb.setStsSaveTable(
									CWSnmpRuntimeDb.SERVER_ACCESS_TABLE,
									model.getTableElements());

		// save to repository.
		CWSnmpAgent.runtimeDb.saveRuntimeSts();

		// Success
		retVal = OK;
		// Reached only when no check above threw, after runtimeDb has received the model's rows
		// and the state file has been rewritten.
		return retVal;
	} // EndMethod

	/**
	 * This method is called when user wants to manage a specific Indepedent
	 * Cell Server
	 * @param data An object of CWSnmpManagerData which contains the data of a
	 * specific Independent Cell Server
	 * @return A boolean value to indicate whether the action is completed
	 * successfully
	 */
	private boolean manageServer(CWSnmpManagerData data) throws AgentSnmpException
	{
		// The checks run in order and short-circuit, so icsMapper.updateNewManagedServer is called
		// only after both access-code checks pass; on failure the row's status is left unchanged.
		boolean status = false;

		// check the access code and map the server to the cell server manager
		// server
		if (data != null&&
			// the access code can not be empty
			(!data.getServerPassword().equals("")) &&
			// check access code
			isAccessGranted(data.getInterestServer(),
			data.getServerPassword()) && 
			// check cell server name
			CWSnmpAgent.icsMapper.updateNewManagedServer(data.getInterestServer())
			)
		{			
			data.setStatus(CWSnmpAgent.ROWSTATUS_ACTIVE);
			status = true;
		} // EndIf
		return status;
	} // EndMethod

	/**
	 * Process SNMP GET-NEXT request. This method is called when a SNMP
	 * GET-NEXT request of the ICS Server-Access table is received.
	 *
	 * @param OID The OID associated with the request
	 * @param varBind An object of SnmpVarBind which contains information about
	 * the SNMP GET-NEXT operation
	 * @return A SnmpVar object which stores the object of SNMP request
	 */
	public SnmpVar processGetNextRequest(int[] OID, SnmpVarBind varBind)
		throws AgentSnmpException, AgentNoNextObject
	{
		SnmpVar retVal = null;

		if (model == null)
		{ // The model is not initialized
		 
		   	AgentSnmpException ex = new AgentSnmpException(CWSnmpAgent.cx_message.generateMsg(50047,
                    8).toString(),
                    (byte) -126);
		 
		throw ex;
		}

			// storage for the manageable server data
			CWSnmpManagerData data = null;
			int[] instanceOID = null;
			// oid is the varbind's current OID, which the row lookup below uses, while tailOID is
			// computed from the OID argument.
			int[] oid = (int[]) varBind.getObjectID().toValue();
			int nodeID = 1;

			// get difference between current OID and OID
			int[] tailOID =
				utils.diffOfIntArrays(
					OID,
					CWSnmpMIB.SERVER_ACCESS_ENTRY_OID);

			// Zero or one element left after the entry OID means no instance was given: answer
			// with that column, or column 1 if none, of the first row. Example: the entry OID
			// followed by 2 yields column 2 of the first row.
			if (tailOID.length <= 1)
			{
				// get first column object
				data = (CWSnmpManagerData) model.getFirstEntry();

				if (tailOID.length == 1)
				{
					nodeID = tailOID[0];
				}
				else
				{
					nodeID = 1;
				} // EndIf

				// With an empty model data stays null, the varbind is left unchanged, and the
				// exception below is thrown.
				if (data != null)

				varBind.setObjectID(new SnmpOID(CWSnmpMIB.SERVER_ACCESS_ENTRY_OID_STRING + 
                                                "." + nodeID + utils.arrayToString(data.getInstanceOID())));
			}
			else if (tailOID.length > 1)
			{
				// get current object and its instance
				int[] currInstanceOID =
					CWSnmpMIB.getInstanceOID(
						CWSnmpMIB.SERVER_ACCESS_ENTRY_OID,
						oid);

				data =
					(CWSnmpManagerData) model.get(
						currInstanceOID);

				// get next data
				data = (CWSnmpManagerData) model.getNextEntry(data);

				// get current node ID
				nodeID = tailOID[0];

				// no next entry in the model
				// OR
				// the current object is the only model entry we have
				if ((data == null)
					|| ((data != null)
						&& (utils
							.arrayToString(currInstanceOID)
							.equals(
								utils.arrayToString(
									data.getInstanceOID())))))
				{
					// The current row is the last one when there is no next entry or the next has
					// the same instance, so the walk wraps to the first row of the next column.
					// Example: column 2 of the last row yields column 3 of the first row.
					data =
						(CWSnmpManagerData) model.getFirstEntry();

					// Past column 4 nothing is left in this table, so the varbind is pointed at
					// SERVER_ENTRY_OID and AgentUtil.throwNoNextObject ends the walk.
					if (nodeID < 4) // 4 is the last column (row status)
					{
						nodeID = nodeID + 1;
					}
					else
					{
						// move to next entry in the table
						varBind.setObjectID(
							new SnmpOID(
								utils.arrayToString(
									CWSnmpMIB.SERVER_ENTRY_OID)));
						AgentUtil.throwNoNextObject(); // throw data
						// here
					}
				} // EndIf
				// The new OID is the entry OID string, then the chosen column, then the row's
				// stored instance OID.
				instanceOID = data.getInstanceOID();
				varBind.setObjectID(
							new SnmpOID(
								CWSnmpMIB.SERVER_ACCESS_ENTRY_OID_STRING + 
                                                "."+nodeID+utils.arrayToString(instanceOID)));
			} // EndIf
			// perform the Get operation on the data
			if (data != null)
			{
				// The varbind's OID has already been advanced, so the caller gets both the next
				// name and its value.
				retVal = performAccessGet(nodeID, data);
			}
			else
			{
				AgentSnmpException ex = new AgentSnmpException(CWSnmpAgent.cx_message.generateMsg(50047,
                    8).toString(),
                    (byte) -126);
		 
				throw ex;
			}
			
		return retVal;
	} // EndMethod

	/**
	 * Perform SNMP Get operation on the objects of the Server-Access table.
	 * This is called by processGetRequest() and processGetNextRequest().
	 *
	 * @param nodeID The node ID of the object of the SNMP request
	 * @param data An object of CWSnmpManagerData which contains data associated
	 * with an Independent Cell Server
	 * @return A SnmpVar object of the Get operation
	 */
	private SnmpVar performAccessGet(
		int nodeID,
		CWSnmpManagerData data)
		throws AgentSnmpException
	{

		// Strings for host, server name and access code, an integer for row status; an unknown
		// column throws noSuchObject, and a null data yields SnmpNull.
		Object result = null;

		if (data != null)
		{
			switch (nodeID)
			{
				case MNGR_HOST :
					result = new SnmpString(data.getHostManager());
					break;
				case MNGR_SERVER_NAME :
					result = new SnmpString(data.getInterestServer());
					break;
				case MNGR_ACCESS_CODE :
					result = new SnmpString(data.getServerPassword());
					break;
				case MNGR_ROW_STATUS : // row status
					result = new SnmpInt(data.getStatus());
					break;
				default :
					AgentUtil.throwNoSuchObject(); // throw exception here
					break;
			} // EndSwitch
		} // EndIf

		if (result == null)
			result = new SnmpNull();

		return (SnmpVar) result;
	} // EndMethod

	/**
	 * Check whether the access code can mirror todo actions to the Indepedent
	 * Cell Server
	 * @param serverName The name of the Independent Cell Server
	 * @param accessCode The access code used to access the Indepedent Cell
	 * Server
	 * @return A boolean value to indicate whether the access code can mirror
	 * todo actions to the Indepedent Cell Server
	 */
	private boolean isAccessGranted(
		String serverName,
		String accessCode)
	{

		// The result depends only on both arguments being non-null and the code being non-empty;
		// the code's content is not compared with anything.
		boolean hasAccess = false;

		// Assumption: granting access to all cells if any access code is
		// assigned to a specific interest servers
		if ((serverName != null)
			&& (accessCode != null)
			&& (!accessCode.equals("")))
			hasAccess = true;

		return hasAccess;

	}

	/**
	 * Check whether an SNMP manager has the privilege to access a specific ICS
	 * @param hostManager The name of host SNMP manager
	 * @param serverName The name of the specific ICS
	 * @return A boolean value to indicate whether an SNMP manager has the
	 * privilege to access a specific ICS
	 */
	public boolean isManagerHasAccess(
		String hostManager,
		String serverName)
	{
		// initialize variables
		boolean hasAccess = false;
		// Resolved once before the scan; if the requesting host cannot be resolved, the method
		// logs at method trace level and returns false without scanning the table.
		String hostManagerIP = null;

		// try to get IP address of the host manager
		try
		{
			InetAddress hostManagerAddress =
				InetAddress.getByName(hostManager);
			hostManagerIP = hostManagerAddress.getHostAddress();
		}
		catch (UnknownHostException e)
		{
			// The host manager name can not be resolved
			if (CWSnmpAgent.TRACE_METHOD <= CWSnmpAgent.traceLevel)
			{	// log that the host manager has no access to the ICS
				CWSnmpAgent.cx_logging.logMsg(
					CWSnmpAgent.SUBSYS_TYPE, 
					CWSnmpAgent.CMP_NAME, 
					CWSnmpAgent.cx_message.generateMsg(50030,
														1,
														hostManager+"(IP=NULL)", 
														serverName));
			}
			return hasAccess;
		}

		// get the starting element of the model
		CWSnmpManagerData data =
			(CWSnmpManagerData) model.getFirstEntry();

		// check for matching entry in the table, check:
		// 1. host manager name
		// 2. row status
		// 3. cell server name

		// while there is entry in the model and no matched entry
		while ((data != null) && (!hasAccess))
		{
			String hostName = data.getHostManager();
			int rwStatus = data.getStatus();
			String icsName = data.getInterestServer();

			// Only active rows for the requested server count. The requester matches if the stored
			// host name equals its name or its IP, else if the stored IP equals its IP; only when
			// no IP is stored is the stored host name resolved now.
			if (rwStatus == CWSnmpAgent.ROWSTATUS_ACTIVE
				&& serverName.equals(icsName))
			{
				// same host manager name
				if (hostName.equals(hostManager))
				{
					hasAccess = true;
				}

				// different host manager name, compare IP address
				else if (hostName.equals(hostManagerIP))
				{
					hasAccess = true;
				}
				else if (data.getIP() != null)
				{
					if (data.getIP().equals(hostManagerIP))
					{
						hasAccess = true;
					}
				}
				// No IP address saved: resolve the host name
				// and compare its IP address
				else if (data.getIP() == null)
				{
					InetAddress hostNameAddress = null;
					String hostNameAddressIP = null;

					try
					{
						hostNameAddress = InetAddress.getByName(hostName);
						// The address is cached in the row so later checks use the stored IP; a
						// stored IP that does not match is never resolved again.
						data.setIP(hostNameAddress.getHostAddress());
					}
					catch (UnknownHostException e)
					{ // Leave address null and proceed
					}

					if (hostNameAddress != null)
					{
						hostNameAddressIP = hostNameAddress.getHostAddress();
						if (hostNameAddressIP != null)
						{
							if (hostNameAddressIP.equals(hostManagerIP)
								&& serverName.equals(icsName))
							{
								hasAccess = true;
							}
						}
					}
				} // EndElse we have no IP address ourselves
			} // EndIf the entry from the table was a match for name

			// get the next entry in the model
			if (!hasAccess)
				data = (CWSnmpManagerData) model.getNextEntry(data);

		} // End While

		// Denials are logged only at method trace level, with an unresolved requester IP shown as
		// NULL.
		if ((!hasAccess) && (CWSnmpAgent.TRACE_METHOD <= CWSnmpAgent.traceLevel))
		{
			String strHostManagerIP = ((hostManagerIP != null) ? hostManagerIP : "NULL");
			// log that the host manager has no access to the ICS
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE,
											CWSnmpAgent.CMP_NAME, 
											CWSnmpAgent.cx_message.generateMsg(50030,
																				1, 
																				hostManager + "(IP="+ strHostManagerIP +")", 
																				serverName));
		}
		return hasAccess;
	} // EndMethod

} // EndClass CWSnmpServerAccess
