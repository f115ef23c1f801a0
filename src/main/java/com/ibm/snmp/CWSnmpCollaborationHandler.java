/*
 * Answers SNMP get, get-next and set requests for the collaborationTable, whose rows are keyed by
 * a collaboration name and a server name. Each public request method checks that the OID is on the
 * table node and passes it to a private worker. The get and set workers decode the two index
 * strings and check through the shared ICS mapper that the row exists. The get and get-next paths
 * both turn a column number into a value through performCollabGet. Columns other than the two
 * names are looked up in the mapper by the column's MIB label with its first character changed to
 * 'C'. The column count read in the constructor limits which columns can be read and where a
 * get-next walk stops.
 */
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
 * CWSnmpCollaborationHandler
 **/

public class CWSnmpCollaborationHandler extends CWSnmpHandler  {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2002.";

    private static final int NAME=1;
    private static final int SERVER_NAME=2;
    private static final int STATUS=3;
    private static final int START_TIME=5;
    private static final int UP_TIME=6;

    private static final int NUM_INDEX = 2; //number of index for collaborationTable

    private static final char COLLAB_PREFIX_CHAR = 'C';
    private static final String OK = "Ok";

    /**
     * Number of columns listed under collaborationTable in the MIB. performCollabGet rejects
     * higher column numbers, and a get-next walk stops after this column.
     */
    private int numberCollabObject = 0;     //total number of collaborationTable objects

    public CWSnmpCollaborationHandler () {
        numberCollabObject = 0; //total number of collaborationTable objects
        // Reads the column list from the MIB interpreter held by CWSnmpAgent, so that interpreter
        // must be loaded before this handler is built. A table with no item list leaves the count
        // at zero.
        MibNode collabTableMibNode = CWSnmpAgent.interpreter.getMibNode("collaborationTable");
        Vector collabTableItems = collabTableMibNode.getTableItems();
        if (collabTableItems != null) 
            numberCollabObject = collabTableItems.size();
    }

    public String getReqMesg(int[] OID) throws AgentSnmpException {
        
        String retVal = null;
        super.getReqMesg(OID);
        
        // Only node 1 below the collaboration group, the table itself, is served; any other node
        // is reported as noSuchInstance.
        int node = CWSnmpMIB.getNodeID(CWSnmpMIB.COLLABORATION_GROUP_OID, OID);
        
        if ( node == 1 ) {
            retVal = getCollabRequest(OID);
        } else {
            AgentUtil.throwNoSuchInstance();
        }

        return retVal;
    }
    
     /**
      * Unlike get, a get-next returns the next OID by changing varBind. The value it returns may
      * be null when the manager has no access to that row's server.
      */
     public SnmpVar getNextReqMesg(int[] OID, SnmpVarBind varBind)
    throws AgentNoNextObject, AgentSnmpException {
        
        SnmpVar retVar = null;

        super.getNextReqMesg(OID, varBind);
        
        int node = CWSnmpMIB.getNodeID(CWSnmpMIB.COLLABORATION_GROUP_OID, OID);
        
        if ( node == 1 ) {
            retVar = getNextCollabRequest(OID, varBind);
        } else {
            AgentUtil.throwNoSuchInstance();
        }

        return retVar;
    }
    
    /**
     * A set on any node other than the table fails with noSuchInstance before any varbind is read.
     */
    public String setReqMesg(int[] OID, Vector varBindList) throws AgentSnmpException {
        
        String retVal = null;
        super.setReqMesg(OID, varBindList);

        int node = CWSnmpMIB.getNodeID(CWSnmpMIB.COLLABORATION_GROUP_OID, OID);

        if ( node == 1 ) {
            retVal = setCollabRequest(OID, varBindList);
        } else {
            AgentUtil.throwNoSuchInstance();
        }

        return retVal;
    }
    
    private String getCollabRequest(int[] OID) throws AgentSnmpException {

        String retVal = null;
        
        String serverIndex;
        String collabIndex;
        
        String tableIndexArr[] = { "collabName",
                                   "collabServerName" };
        
        // Decodes the instance suffix into index strings in the order given, collaboration name
        // first and server name second. A suffix that does not give exactly two strings is an
        // inconsistent value.
        String indexStr[] = CWSnmpMIB.getInstanceIndexList(CWSnmpMIB.COLLABORATION_ENTRY_OID, OID, tableIndexArr);
        
        if (indexStr.length != NUM_INDEX) {
            AgentUtil.throwInconsistentValue();
        }
        
        collabIndex = indexStr[0];
        serverIndex = indexStr[1];

        // A well-formed index that names a collaboration the mapper does not know gives
        // noSuchInstance.
        if (!CWSnmpAgent.icsMapper.isCollabExist(collabIndex, serverIndex)) 
            AgentUtil.throwNoSuchInstance();

        // The column number is the first component after the entry OID; for example, the entry OID
        // followed by 3 selects the STATUS column.
        int nodeID = CWSnmpMIB.getNodeID(CWSnmpMIB.COLLABORATION_ENTRY_OID, OID);

        if ((serverIndex != null) && (collabIndex != null)) {

            SnmpVar retVar = performCollabGet(collabIndex, serverIndex, nodeID);

            if (retVar != null) {
                retVal = retVar.getVarObject().toString();
            }
            // A null value, or one that is blank after trimming, becomes genErr rather than an
            // empty answer.
            if ((retVal == null)||(retVal.trim().equals(""))) {
                AgentUtil.throwGenErr();
            }
        } else {
            AgentUtil.throwInconsistentValue();
        }
        return retVal;
    }
    
     /**
      * Applies each varbind to the row named by the request OID. Each varbind's column comes from
      * that varbind's own OID, but the row index comes only from the request OID. Returns "Ok"
      * once every varbind is accepted.
      */
     private String setCollabRequest(int[] OID, Vector varBindList) 
        throws AgentSnmpException {

        String retVal = null;
        String tableIndexArr[] = { "collabName",
                                   "collabServerName" };

        String serverIndex;
        String collabIndex;

        String indexStr[] = CWSnmpMIB.getInstanceIndexList(CWSnmpMIB.COLLABORATION_ENTRY_OID, OID, tableIndexArr);
        if (indexStr.length != NUM_INDEX) {
            AgentUtil.throwInconsistentValue();
        }
        
        collabIndex = indexStr[0];
        serverIndex = indexStr[1];

        if (!CWSnmpAgent.icsMapper.isCollabExist(collabIndex, serverIndex)) 
            AgentUtil.throwNoSuchInstance();

        SnmpVarBind varb ;

        if ((serverIndex != null) && (collabIndex != null)) {
            int size = varBindList.size();
            for (int i = 0; i < size; i++) {
                varb = (SnmpVarBind) varBindList.elementAt(i);

                int nodeID = CWSnmpMIB.getNodeID(CWSnmpMIB.COLLABORATION_ENTRY_OID, (int[]) varb.getObjectID().toValue());
                String value = varb.getVariable().getVarObject().toString();
                if (value == null)  
                    AgentUtil.throwBadValue();
                
                int status = 0;

                // Only the STATUS column can be written; a varbind for any other column raises
                // noSuchObject.
                if (nodeID == STATUS ) {
                    try {
                        // The value must parse as an integer and be 5, 7, 9 or 12. Text that does
                        // not parse, and any other number, ends in badValue.
                        int intVal = Integer.parseInt(value);
                        // only these status values may be set
                        if ((intVal != 5) && 
                            (intVal != 7) && 
                            (intVal != 9) &&
                            (intVal != 12)) {
                            AgentUtil.throwBadValue();
                        } else {
                            String collabInfoRet = null;

                            // Builds the mapper key from the MIB label of this column with its
                            // first character replaced by COLLAB_PREFIX_CHAR. performCollabGet
                            // uses the same key scheme for reads.
                            StringBuffer collabStatus = new StringBuffer(CWSnmpAgent.interpreter.getMibNode(
                                                      new SnmpOID(new StringBuffer().
                                                      append(CWSnmpMIB.COLLABORATION_ENTRY_OID_STRING).append(".").
                                                      append(nodeID).toString())).getLabel());

                            collabStatus.setCharAt(0, COLLAB_PREFIX_CHAR);

                            // The server name comes before the collaboration name here, the
                            // reverse of the order getCollabInfo takes.
                            status = CWSnmpAgent.icsMapper.setCollabInfo(collabStatus.toString(), serverIndex, collabIndex, value);

                            // On a result of 0 the varbind is rewritten with the status read back
                            // from the mapper, so the response reports the stored status.
                            if (status == 0) {
                                varb.setVariable(performCollabGet(collabIndex, serverIndex, STATUS));
                            } 
                        }
                    } catch (Exception e) {
                        // Any exception from the parse or the mapper call, including the badValue
                        // thrown above, leaves this block as badValue.
                        AgentUtil.throwBadValue();
                    }
                } else {
                    AgentUtil.throwNoSuchObject();
                }

                // A mapper result of -1 becomes genErr carrying i, the position of the varbind in
                // the list.
                if (status == -1) 
                    AgentUtil.throwGenErr(i);
                
            }
            // Reached only when both index strings are non-null and every varbind is accepted;
            // otherwise null is returned.
            retVal = OK;
        }

        return retVal;

    }
    
    /**
     * Finds the cell after OID in column order. Within one column it walks the servers in table
     * order and each server's collaborations in turn. After the last row of a column it moves to
     * the first row of the next column. The new OID is written into varBind as entry OID, column,
     * collaboration index, then server index.
     */
    private SnmpVar getNextCollabRequest(int[] OID, SnmpVarBind varBind)
    throws AgentNoNextObject, AgentSnmpException {

        SnmpVar retVal = null;

        String serverName = null;
        String collabName = null;

        String serverOIDstr = null;
        String collabOIDstr = null;

        String instIndexStr[] = CWSnmpMIB.getInstanceIndexList(CWSnmpMIB.COLLABORATION_ENTRY_OID, OID, new String[] { "collabName",
                                                               "collabServerName" });

        // The server rows are the ICS entries from the mapper, looked up by the instance OID built
        // from a server name.
        AgentTableModel model = new AgentTableModel();
        model.setTableElements(CWSnmpAgent.icsMapper.getICS());

        if (model != null) {
            CWSnmpICSData data = null;
            CWSnmpCollaborationData collabData = null;

            int[] instanceOID = null;
            int nodeID = 1;

            int[] instServ = null;
            int[] instCollab = null;

            // The part of OID after the entry OID; its first element, if any, is the column,
            // otherwise column 1 is used.
            int[] tailOID = utils.diffOfIntArrays(OID, CWSnmpMIB.COLLABORATION_ENTRY_OID);

            if (tailOID.length > 0)
                nodeID = tailOID[0];

            if ((instIndexStr != null) && (instIndexStr.length == NUM_INDEX)) {
                Vector varList = new Vector();
                varList.add(new SnmpString(instIndexStr[1]));
                instServ = CWSnmpMIB.getInstanceIndexOID(varList,new String[] {"collabServerName"});
                // With a full index, finds the current server row by the server-name part, then
                // the collaboration after the given one within that server.
                data = (CWSnmpICSData) model.get(instServ);
                if (data != null) {

                AgentTableModel collabModel = new AgentTableModel();
                collabModel.setTableElements(data.getAllCollaborationData());
                varList.set(0, new SnmpString(instIndexStr[0]));
                instCollab = CWSnmpMIB.getInstanceIndexOID(varList,new String[] {"collabName"});
                collabData = (CWSnmpCollaborationData) collabModel.get(instCollab);
                collabData = (CWSnmpCollaborationData) collabModel.getNextEntry(collabData);
                // When the server has no further collaboration, moves to the next server and
                // lowers nodeID so the increment below keeps the same column. If there is no next
                // server, the column is left as is and the increment moves to the next column.
                if (collabData == null){
                    data = (CWSnmpICSData) model.getNextEntry(data);
                    if (data != null)
                        nodeID--;
                }
                }
            } else {
                // Without a full index, lowers nodeID so the increment below lands back on the
                // requested column at its first row; for example, tail [3] gives column 3, first
                // row.
                nodeID--;
            }
            // Entered when there is no full index, or when the current column ran out of rows and
            // a later column exists. Starts at the first server unless a next server was already
            // found, then takes that server's first collaboration.
            if ((instIndexStr == null) ||     
                ((instIndexStr != null) && (instIndexStr.length != NUM_INDEX)) ||   
                ((instIndexStr != null) && (collabData == null && (nodeID < numberCollabObject)))) {
                nodeID++;
                if (data == null){
                    data = (CWSnmpICSData) model.getFirstEntry();
                }
                // Skips servers with no collaborations. Running out of servers throws an agent
                // exception built from message 50047.
                while (true) {
                    if (data == null) {
                        AgentSnmpException ex = new AgentSnmpException(
                           CWSnmpAgent.cx_message.generateMsg(50047, 8).toString(), 
                                                              (byte) -126);
                        throw ex;
                    }

                    Vector collabTableVect = data.getAllCollaborationData();

                    if ((collabTableVect == null) || (collabTableVect.size() <= 0)) {
                        data = (CWSnmpICSData) model.getNextEntry(data);
                    } else {
                        AgentTableModel collabModel = new AgentTableModel();                                                   
                        collabModel.setTableElements(collabTableVect);                                         
                        collabData = (CWSnmpCollaborationData) collabModel.getFirstEntry();                    
                        break;
                    }
                }
            } else if ((instIndexStr != null) && (collabData == null && (nodeID >= numberCollabObject))) {
                varBind.setObjectID(new SnmpOID(CWSnmpMIB.COLLABORATION_ENTRY_OID_STRING));
                AgentUtil.throwNoNextObject();
            }

            serverName = data.getName();
            serverOIDstr = utils.arrayToString(data.getInstanceOID());

            collabName = collabData.getCollabName();
            collabOIDstr = utils.arrayToString(collabData.getInstanceOID());

            // The collaboration index goes before the server index, the same order the get path
            // decodes.
            varBind.setObjectID(new SnmpOID(new StringBuffer().append(CWSnmpMIB.COLLABORATION_ENTRY_OID_STRING).
                                                               append(".").
                                                               append(nodeID).
                                                               append(collabOIDstr).
                                                               append(serverOIDstr).toString()));

            // The OID has already been advanced, so a manager without access to this server still
            // moves on, with null as the value.
            boolean hasAccess = CWSnmpAgent.serverAccess.isManagerHasAccess(CWSnmpAgent.currentManager, serverName) ;
            if (hasAccess) {
                retVal = performCollabGet(collabName, serverName, nodeID);
            }
        }
        return retVal;
    }
       
    /**
     * Maps a column number to a value. Columns 1 and 2 echo the names passed in, columns up to
     * numberCollabObject are read from the mapper by label key, and higher columns raise
     * noSuchObject.
     */
    private SnmpVar performCollabGet(String collabName, String serverName, int nodeID) 
    throws AgentSnmpException {
        Object o = null;

        if (nodeID == NAME) {
            o = new SnmpString(collabName);
        } else if (nodeID == SERVER_NAME) {
            o = new SnmpString(serverName);
        } else if (nodeID <= numberCollabObject) {

            String collabInfoRet = null;

            StringBuffer counterName = new StringBuffer(CWSnmpAgent.interpreter.getMibNode(
                                                  new SnmpOID(new StringBuffer().
                                                  append(CWSnmpMIB.COLLABORATION_ENTRY_OID_STRING).append(".").
                                                  append(nodeID).toString())).getLabel());

            // The key differs from the MIB label only in its first character, matching the key
            // scheme of setCollabRequest.
            counterName.setCharAt(0, COLLAB_PREFIX_CHAR);

            collabInfoRet = CWSnmpAgent.icsMapper.getCollabInfo(counterName.toString(), collabName, serverName);

            if (collabInfoRet != null) {

                // START_TIME is returned as text, UP_TIME is parsed as a long into timeticks, and
                // every other column is parsed as an int. A mapper string that does not parse
                // throws NumberFormatException here.
                if (nodeID == START_TIME) { 
                    o = new SnmpString(collabInfoRet);
                } else if (nodeID == UP_TIME) {
                    o = new SnmpTimeticks(Long.parseLong(collabInfoRet));
                } else {
                    o = new SnmpInt(Integer.parseInt(collabInfoRet));
                }
            }
        } else {
            AgentUtil.throwNoSuchObject();
        }

        // A column the mapper has no value for is returned as SnmpNull instead of null.
        if (o == null) {
            o = new SnmpNull();
        }

        return (SnmpVar) o;

    }
    
    
}
