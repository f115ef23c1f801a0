package com.ibm.snmp;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils;

import java.util.Vector;

/**
 * CWSnmpServerHandler is the component in the Agent that handles all requests
 * for the server group in the CW MIB. This extends CWSnmpHandler which implements
 * the generic handler.
 */

public class CWSnmpServerHandler extends CWSnmpHandler {

    // ------------------------------------------------------------------
    // Attributes
    // ------------------------------------------------------------------

    private static final String copyright =
        "(C) Copyright Example Software 1997, 2002.";


    // What part of the instance OID identifies the name of the node
    private static final int NAME = 1;

    // What part of the instance OID identifies the status of the node
    private static final int STATUS = 2;

    /*
     * What part of the instance OID identifies the date/time at which the server was started
     */
    private static final int BOOT_TIME = 3;

    /*
     * Part of the instance OID that identifies the amount of time the server has been
     * running
     */
    private static final int UP_TIME = 4;

    /*
     * Prefix for all server attribute counters in the MIB
     */
    private static final char SERVER_PREFIX_CHAR = 'S';

    /*
     * Value returned upon a successful set attempt
     */
    private static final String OK = "Ok";

    // Number of columns in the server table
    private int numberServerObject = 0;
    

    /**
     * Reads the column count of serverTable from the MIB once, at construction. If the MIB returns
     * no table items, the count stays 0, and only the name column can then be read or walked.
     */
    public CWSnmpServerHandler() {
        numberServerObject = 0;
        MibNode serverTableMibNode = CWSnmpAgent.interpreter.getMibNode("serverTable");
        Vector serverTableItems = serverTableMibNode.getTableItems();
        if(serverTableItems != null){
            numberServerObject = serverTableItems.size();
        }
    }
    // ------------------------------------------------------------------
    // Methods
    // ------------------------------------------------------------------

    /**
     * Handles a 'get' request for the server group.
     * @param OID Integer array representation of the object ID
     * @return The value for the specified object as a string
     * @exception AgentSnmpException Thrown if the request cannot be served
     */

    public String getReqMesg(int[] OID) throws AgentSnmpException {

        // The base handler runs before dispatch. Node 1 of the server group goes to the server
        // access handler and node 2 to the server table. Any other node ends in noSuchInstance.
        super.getReqMesg(OID);
        String retVal = null;
        // depending on the component being targeted, dispatch to appropriate
        // handler
        int node = CWSnmpMIB.getNodeID(CWSnmpMIB.SERVER_GROUP_OID, OID);
        if (node == 1) {
            retVal = serverAccessGetReqMesg(OID);
        } else if (node == 2) {
            retVal = serverGetReqMesg(OID);
        } else {
            AgentUtil.throwNoSuchInstance(); // unknown node
        }

        return retVal;
    }

    /**
     * Handles a 'getNext' request for the server group.
     * @param OID Integer array representation of the object ID
     * @param varBind The VarBind object 
     * @return SnmpVar which is the variable for the next instance
     * @exception AgentNoNextObject Thrown if there is not a 'next' instance
     * @exception AgentSnmpException Thrown if the request cannot be served
     */

    public SnmpVar getNextReqMesg(int[] OID, SnmpVarBind varBind) throws AgentNoNextObject, AgentSnmpException {

        super.getNextReqMesg(OID, varBind);
        SnmpVar retVar = null;

        // depending on the component being targeted, dispatch to appropriate
        // handler
        int node = CWSnmpMIB.getNodeID(CWSnmpMIB.SERVER_GROUP_OID, OID);
        if (node == 1) {
            retVar = serverAccessGetNextReqMesg(OID, varBind);
        } else if (node == 2) {
            retVar = serverGetNextReqMesg(OID, varBind);
        } else {
            AgentUtil.throwNoSuchInstance(); // unknown node
        }
        return retVar;
    }

    /**
     * Handles a 'set' request for the server group.
     * @param OID Integer array representation of the object ID
     * @param varBindList The list of variable bindings 
     * @return The result of the set operation
     * @exception AgentSnmpException Thrown if the request cannot be served
     */

    public String setReqMesg(int[] OID, Vector varBindList) throws AgentSnmpException {
        String retVal = null;
        super.setReqMesg(OID, varBindList);
        // depending on the component being targeted, dispatch to appropriate
        // handler
        int node = CWSnmpMIB.getNodeID(CWSnmpMIB.SERVER_GROUP_OID, OID);

        if (node == 1) {
            retVal = serverAccessSetReqMesg(OID, varBindList);
        } else if (node == 2) {
            retVal = serverSetReqMesg(OID, varBindList);
        } else {
            AgentUtil.throwNoSuchInstance(); // unknown node
        }

        return retVal;
    }

    /*
     * The <i>serverAccessGetReqMesg</i> method will be called only if the 
     * parsed leaf in 'OID' represents a server access resource 
     */
    private String serverAccessGetReqMesg(int[] OID) throws AgentSnmpException {
        String retVal = null;
        retVal = CWSnmpAgent.serverAccess.processGetRequest(OID);
        return retVal;
    }

    /*
     * The <i>serverAccessGetNextReqMesg</i> method will be called only if the 
     * parsed leaf in 'OID' represents a server access resource 
     */
    private SnmpVar serverAccessGetNextReqMesg(int[] OID, SnmpVarBind varBind) throws AgentNoNextObject, AgentSnmpException {
        SnmpVar retVar = null;

        retVar = CWSnmpAgent.serverAccess.processGetNextRequest(OID, varBind);
        return retVar;
    }

    /*
     * The <i>serverAccessSetReqMesg</i> method will be called only if the 
     * parsed leaf in 'OID' represents a server access resource 
     */
    private String serverAccessSetReqMesg(int[] OID, Vector varBindList) throws AgentSnmpException {
        String retVal = null;

        retVal = CWSnmpAgent.serverAccess.processSetRequest(OID, varBindList);
        return retVal;
    }

    /**
     * The <i>serverGetReqMesg</i> method returns the value of the server table column
     * identified by the OID, for the server named by the instance part of the OID.
     *
     * @param OID Integer array representation of the object's ID
     * @return The column value as a string
     * @exception AgentSnmpException Thrown if the server or column does not exist
     */

    private String serverGetReqMesg(int[] OID) throws AgentSnmpException {
        String retVal = null;

        String[] tableIndexArr = { "serverName" };

        String indexStr[] = CWSnmpMIB.getInstanceIndexList(CWSnmpMIB.SERVER_ENTRY_OID, OID,
            tableIndexArr);

        // Only the first index, serverName, identifies the row.
        String tableIndex = indexStr[0];

        if (tableIndex != null) {
            // If this server is no longer in the list , return a noSuchInstance error
            if (!CWSnmpAgent.icsMapper.isServerExist(tableIndex)) {
                AgentUtil.throwNoSuchInstance(1);
            }

            // get the correct node id and do a 'get' for the appropriate attribute
            int nodeID = CWSnmpMIB.getNodeID(CWSnmpMIB.SERVER_ENTRY_OID, OID);

            retVal = performServerGet(tableIndex, nodeID).getVarObject().toString();

            // An empty or whitespace-only value is reported as genErr rather than returned to the
            // manager.
            if (retVal == null || retVal.trim().equals(""))
            {
                AgentUtil.throwGenErr();
            }

        } else {
            AgentUtil.throwNoSuchInstance(1);
        }
        return retVal;
    }

    /**
     * The <i>serverGetNextReqMesg</i> method returns the next entry in the server table with
     * respect to the instance OID specified by the user, and sets the OID of that entry
     * in the varBind.
     * 
     * @param OID which is the instance OID specified by the user to identify the list of server table entries
     * @param varBind The VarBind object
     * @return The value of the next entry
     * @exception AgentNoNextObject Thrown if there is not a next instance
     * @exception AgentSnmpException Thrown if the request cannot be served
     */

    private SnmpVar serverGetNextReqMesg(int[] OID, SnmpVarBind varBind)
        throws 
            AgentNoNextObject,
            AgentSnmpException {
            
        Object o =null;
        // Get the server list.
        AgentTableModel model = new AgentTableModel();
        model.setTableElements(CWSnmpAgent.icsMapper.getICS());

        if (model != null && model.getFirstEntry() != null) {
            
            CWSnmpICSData data = null;
            int[] instanceOID = null;
            // For a walk past the first row, the current row is taken from the varBind's OID and
            // not from the OID argument.
            int[] oid = (int[]) varBind.getObjectID().toValue();
            int nodeID = 1;
            // The tail is the OID after the server entry. A length of 0 starts at column 1, row 1.
            // A length of 1 names the column and starts at row 1; for example, entry.3 becomes
            // entry.3 plus the first row's instance. A longer tail continues from the current row.
            int tailOID[] = utils.diffOfIntArrays(OID, CWSnmpMIB.SERVER_ENTRY_OID);

            if (tailOID.length <=1) {
                // only the table entry OID was specified, return the first entry.
                data =(CWSnmpICSData) model.getFirstEntry();
                if(tailOID.length == 1){
                    nodeID = tailOID[0];
                }
                else{
                    nodeID = 1;
                }
                varBind.setObjectID(new SnmpOID(CWSnmpMIB.SERVER_ENTRY_OID_STRING+"."+nodeID+utils.arrayToString(data.getInstanceOID())));
               
            } else if (tailOID.length > 1) {
                int[] currInstanceOID = CWSnmpMIB.getInstanceOID(CWSnmpMIB.SERVER_ENTRY_OID,
                    oid);
                // get the next entry
                data = (CWSnmpICSData) model.get(currInstanceOID);
                // When no next row exists, the walk wraps to the first row of the next column.
                // After the last column, the varBind is pointed at the collaboration entry and the
                // walk leaves this table.
                data = (CWSnmpICSData) model.getNextEntry(data);

                nodeID = tailOID[0];
                if (data == null) {
                    // out of entries
                    data = (CWSnmpICSData) model.getFirstEntry();
                    // now move to the next node if any.
                    if (nodeID < numberServerObject) // there are only these many
                    {
                        
                        ++nodeID;
                    } else {
                       
                         varBind.setObjectID(new SnmpOID(utils.arrayToString(CWSnmpMIB.COLLABORATION_ENTRY_OID)));
                        AgentUtil.throwNoNextObject();
                    }
                }
                else if (data != null) {
                    // A next entry whose instance equals the current one is treated as the end of
                    // the column, with the same wrap as above.
                    if (utils.arrayToString(currInstanceOID).equals(utils.arrayToString(data.getInstanceOID())))
                    {
                        // out of entries
                        data = (CWSnmpICSData) model.getFirstEntry();
                        // now move to the next node if any.
                        if (nodeID < numberServerObject) // there are only these many
                        {

                            ++nodeID;
                        } else {

                            varBind.setObjectID(new SnmpOID(utils.arrayToString(CWSnmpMIB.COLLABORATION_ENTRY_OID)));
                            AgentUtil.throwNoNextObject();
                        }   
                    }
                }
                instanceOID = data.getInstanceOID();
                // The returned OID is the entry OID, then the column, then the row instance.
                varBind.setObjectID(new SnmpOID(CWSnmpMIB.SERVER_ENTRY_OID_STRING+"."+nodeID+utils.arrayToString(instanceOID)));
            }
            // It is extremely important that we evaluate if the manager has access to this node. Thus, this server
            // table will show only those servers which the manager has good access to.
            
            boolean hasAccess = CWSnmpAgent.serverAccess.
                isManagerHasAccess(CWSnmpAgent.currentManager, data.getName());
            
            // If the manager doesnt have access to the server and the table name column is being
            // requested, show the name.
            if (hasAccess ||(!hasAccess && nodeID == 1))
            {
                  // Values are fetched only when the manager has access, except for column 1.
                  // Names are therefore listed for every server, and other columns read as
                  // SnmpNull for servers the manager cannot access.
                  o = performServerGet(data.getName(), nodeID);
            }
            if (o== null)
            {
                o = new SnmpNull();
            }
            
            if (o== null || ((SnmpVar)o).toString().trim().equals(""))
            {
                AgentUtil.throwGenErr();
            }
        } else {
            
            // No servers being managed currently.
            AgentUtil.throwNoNextObject();
        }
        return ((SnmpVar)o);
    }

    /*
    * The <i>serverSetReqMesg</i> method will be called only if the  parsed leaf in 'OID' 
    * represents a server resource 
    */
    private String serverSetReqMesg(int[] OID, Vector varBindList) throws AgentSnmpException {
        String retVal = null;

        String[] tableindexArr = { "serverName" };

        String indexStr[] = CWSnmpMIB.getInstanceIndexList(CWSnmpMIB.SERVER_ENTRY_OID, OID,
            tableindexArr);

        String tableIndex = indexStr[0];

        // The server should exist.
        if (!CWSnmpAgent.icsMapper.isServerExist(tableIndex))
        {
            AgentUtil.throwNoSuchInstance();
        }

        if (tableIndex != null) {
            int size = varBindList.size();

            /*
             * Interate through the vector of varBinds - each vBind is a column on the current
             * row that we are attempting to modify.
             */
            for (int i = 0; i < size; i++) {
                SnmpVarBind varb = (SnmpVarBind) varBindList.elementAt(i);
                int nodeID = CWSnmpMIB.getNodeID(CWSnmpMIB.SERVER_ENTRY_OID, (int[]) varb
                    .getObjectID().toValue());

                String value = varb.getVariable().getVarObject().toString();

                // Only the status column can be written. The value must parse to the integer 7;
                // any other number, or text that does not parse, gives badValue.
                int status = 0;
                if (nodeID == STATUS) {
                    try {
                        int intVal = Integer.parseInt(value);
                        if (intVal != 7) // only 7 allowed for server.
                        {
                            AgentUtil.throwBadValue();
                        }
                    }
                    catch (Exception e)
                    {
                        // The catch also receives the badValue thrown inside the try, so both
                        // paths end in badValue.
                        AgentUtil.throwBadValue();
                    }

                    String serverInfoRet = null;
                    MibNode node = CWSnmpAgent.interpreter.getMibNode(new SnmpOID(CWSnmpMIB.SERVER_ENTRY_OID_STRING+"."+nodeID));
                    // The counter name is the column label with its first character replaced by
                    // 'S'. For example, serverFreeMemory becomes ServerFreeMemory.
                    StringBuffer counterName = new StringBuffer(node.getLabel());
                    // Replace the first character of the column label with the server prefix.

                    counterName.setCharAt(0, SERVER_PREFIX_CHAR);
                    // set the information for the server; a status of -1 means failure.
                    status = CWSnmpAgent.icsMapper.setServerInfo(counterName.toString(), tableIndex, value);
                } else {
                    // the other columns are not writeable
                    AgentUtil.throwNoSuchObject();
                }
                
                // Varbinds are applied one at a time. A -1 from the mapper stops the loop with
                // genErr, and earlier varbinds in the list stay applied.
                if (status == -1)
                {
                    AgentUtil.throwGenErr();
                }
            }

            retVal = OK;
        }
        return retVal;
    }
    
    /*
     * Provides the value for the specified node id from the Server Table
     */
    private SnmpVar performServerGet(String  serverName, int nodeID) throws AgentSnmpException
    {
        Object o = null;
        // Column 1 is answered from the argument without a lookup. Columns 2 up to the column
        // count are read from the mapper. Higher columns give noSuchObject.
        if (nodeID == NAME) {
            // get the name
            o = new SnmpString(serverName);
        } else if(nodeID <= numberServerObject) {
            String serverInfoRet = null;
            MibNode node = CWSnmpAgent.interpreter.getMibNode(new SnmpOID(CWSnmpMIB.SERVER_ENTRY_OID_STRING+"."+nodeID));
            StringBuffer counterName = new StringBuffer(node.getLabel());
            // Replace the first character of the column label with the server prefix.

            counterName.setCharAt(0, SERVER_PREFIX_CHAR);
            // get the information for the server.
            serverInfoRet = CWSnmpAgent.icsMapper.getServerInfo(counterName.toString(), serverName);
           
            // convert the returned string to the type of the column.
            if (nodeID == BOOT_TIME) // boot time is a string
            {
                o = new SnmpString(serverInfoRet);
            } else if (nodeID == UP_TIME) // up time is in timeticks
            {
                // Up time must come back as a decimal long, and other columns as a decimal int.
                // Otherwise parseLong or parseInt throws NumberFormatException.
                o =  new SnmpTimeticks(Long.parseLong(serverInfoRet));    
            } else {
                
                o = new SnmpInt(Integer.parseInt(serverInfoRet));
                if (((counterName.toString().compareTo("ServerFreeMemory") == 0) || (counterName.toString()
                        .compareTo("ServerTotalMemory") == 0))
                        && (((SnmpInt)o).intValue() == -1)) {
                    // For the two memory columns, -1 from the mapper is returned as a string
                    // instead of an integer.
                    o = new  SnmpString("Data unavailable");
                }
            }
        }
        else{
            // did not understand which object is being operated on.
            AgentUtil.throwNoSuchObject();                  
        }
        
        if (o == null) {
            o = new SnmpNull();
        }
        return ((SnmpVar)o);    
    }
}
