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
* Connector Table Handler
*/

public class CWSnmpConnectorHandler extends CWSnmpHandler
{

  private static final String  copyright = "(C) Copyright Example Corp 1997, 2002.";

  /**
   * SNMP Table Column numbers
   */
  private static final int NAME           = 1;
  private static final int SERVER_NAME    = 2;
  private static final int APP_NAME       = 3;
  private static final int CONNECTOR_STATUS             = 5;
  private static final int START_TIME     = 7;
  private static final int UP_TIME        = 8;

  /**
   * Replaces the first character of a column's MIB label to form the counter name passed to the
   * ICS mapper, e.g. label "abc" becomes "Cbc".
   */
  static final char CONN_PREFIX_CHAR = 'C';
  /**
   * Hides CWSnmpHandler.OK, so a successful SET on this table returns "Ok", not the inherited
   * "OK".
   */
  static final String OK = "Ok";

  static final int INDEX_NUM = 2;


  /**
   * Number of columns in connectorTable as read from the MIB. Column numbers above it answer
   * noSuchObject, and GET NEXT uses it to tell when the last column is done. Stays 0 if the table
   * has no items.
   */
  private int numberConnObject = 0;
  /**
  */
  public  CWSnmpConnectorHandler() {

    numberConnObject = 0;
    // The interpreter must already hold a MIB with "connectorTable" when this handler is created.
    MibNode connTableMibNode = (MibNode)CWSnmpAgent.interpreter.getMibNode("connectorTable");
    Vector connTableItems = connTableMibNode.getTableItems();
    if (connTableItems != null)
      numberConnObject = connTableItems.size();

  }

  /**
  * The handler routine called when a GET request is sent from the manager.
  * @param OID  The object identifier string which identifies the current
  *             object specified in the VarBindList.
  * @exception AgentSnmpException  Thrown when an error occurs during the
  *             processing of an SNMP operation.
  */
  public String getReqMesg(int OID[]) throws AgentSnmpException {
    String retVal = null;

    // The superclass call only traces the request, at trace level 3 or above.
    super.getReqMesg(OID);


    // Only sub-identifier 1 under the connector group is served. Any other branch answers
    // noSuchInstance.
    int node = CWSnmpMIB.getNodeID(CWSnmpMIB.CONNECTOR_GROUP_OID, OID);
    if (node == NAME)
      retVal = getConnRequest(OID);
    else
      AgentUtil.throwNoSuchInstance();

    return retVal;


  }


  /**
  * The handler routine called when a GET NEXT request is sent from the manager.
  * @param OID The object identifier string which identifies the current
  *             object specified in the VarBindList.
  * @exception AgentSnmpException Thrown when an error occurs during the
  *            processing of an SNMP operation.
  */
  public SnmpVar getNextReqMesg(int OID[], SnmpVarBind varBind)
            throws AgentNoNextObject, AgentSnmpException {
    SnmpVar   retVar = null;


    super.getNextReqMesg(OID, varBind);

    int node = CWSnmpMIB.getNodeID(CWSnmpMIB.CONNECTOR_GROUP_OID, OID);
    if (node == NAME)
      retVar = getNextConnRequest(OID, varBind);
    else
      AgentUtil.throwNoSuchInstance();

    return retVar;
  }


  /**
  * The handler routine called when a SET request is sent from the manager.
  * @param OID  The object identifier string which identifies the current
  *             object specified in the VarBindList.
  * @exception AgentSnmpException  Thrown when an error occurs during the
  *             processing of an SNMP operation.
  */
  public String setReqMesg(int OID[], Vector varBindList) throws AgentSnmpException {
    String retVal = null;

    super.setReqMesg(OID, varBindList);

    int node = CWSnmpMIB.getNodeID(CWSnmpMIB.CONNECTOR_GROUP_OID, OID);
    if (node == NAME)
      retVal = setConnRequest(OID, varBindList);
    else
      AgentUtil.throwNoSuchInstance();

    return retVal;

  }

  /**
  * Perform the set command with the ICS mapper.
  */
  private String setConnRequest(int OID[], Vector varBindList)  throws AgentSnmpException
  {

    String retVal = null;

    String[] tableIndexArr={"connName", "connServerName"};
    // The instance index is decoded as connector name, then server name. getNextConnRequest writes
    // the OID in the same order.
    String[] indexStr = CWSnmpMIB.getInstanceIndexList(CWSnmpMIB.CONNECTOR_ENTRY_OID,OID, tableIndexArr);

    // A row is named by both index parts. Anything else is reported as inconsistentValue.
    if (indexStr.length != 2)
      AgentUtil.throwInconsistentValue();

    String connIndex  =  indexStr[0];
    String serverIndex =  indexStr[1];

    // The row is checked before any varbind is applied, so a SET on an unknown row changes
    // nothing.
    if (CWSnmpAgent.icsMapper.isConnExist(connIndex, serverIndex) == false)
      AgentUtil.throwNoSuchInstance();



    if (serverIndex != null && connIndex != null)
    {

      int size = varBindList.size();
      for (int i=0; i < size; i++)
      {
        SnmpVarBind varb  = (SnmpVarBind)varBindList.elementAt(i);
        int nodeID = CWSnmpMIB.getNodeID(CWSnmpMIB.CONNECTOR_ENTRY_OID,(int[]) varb.getObjectID().toValue());
        String value      = (((SnmpVar)varb.getVariable()).getVarObject()).toString();
        if (value==null)
          AgentUtil.throwBadValue();
        // Reset for each varbind. A -1 from setConnInfo becomes genErr.
        int status = 0;

        // Only the status column is writable. Varbinds run in order, so an error on a later one
        // leaves earlier ones already passed to setConnInfo.
        if (nodeID == CONNECTOR_STATUS) {

          // Any exception in this block is reported as badValue: a non-numeric value, the mapper,
          // or the read-back.
          try {
            int intVal = Integer.parseInt(value);

            // only status values 5, 7 and 9 may be set
            if ((intVal != 5) &&
                (intVal != 7) &&
                (intVal != 9) ) {

              AgentUtil.throwBadValue();
            }
            else {
              String connInfoRet = null;

              //  get string name from Interpreter and append it to requested Conn
              //  replacing the first char with 'C'
              StringBuffer counterName = new StringBuffer(CWSnmpAgent.interpreter.
                                                      getMibNode(
                                                          new SnmpOID(
                                                              new StringBuffer().append(
                                                                      CWSnmpMIB.CONNECTOR_ENTRY_OID_STRING
                                                              ).append(".").append(nodeID).toString()
                                                         )
                                                      ).getLabel());

              // Same label-to-counter naming as performConnGet, which uses CONN_PREFIX_CHAR.
              counterName.setCharAt(0, 'C');
              status = CWSnmpAgent.icsMapper.setConnInfo(counterName.toString(),serverIndex, connIndex, value);
              if  (status == 0) {//No error return in status
                // The varbind is overwritten with the value read back, so the response carries the
                // status the mapper now reports.
                varb.setVariable(performConnGet(connIndex, serverIndex, CONNECTOR_STATUS ));
              }//no error if
            }//else for intVal condition
          }catch (Exception e){
            AgentUtil.throwBadValue();
          }
        }
        else {//nodeID for Connector state condition
          AgentUtil.throwNoSuchObject();
        }

        if (status == -1 ) {
          AgentUtil.throwGenErr();
        }
      }

      // Reached only if every varbind passed. An empty list on an existing row also returns "Ok".
      retVal = OK;
    }

    return retVal;

  }//end setConnRequest


  /**
  * Perform the get command with the ICS mapper.
  */
  private String getConnRequest(int[] OID) throws AgentSnmpException
  {
    String retVal = null;

    String[] tableIndexArr={"connName", "connServerName"};
    String[] indexStr = CWSnmpMIB.getInstanceIndexList(CWSnmpMIB.CONNECTOR_ENTRY_OID,OID, tableIndexArr);

    if (indexStr.length != 2)
      AgentUtil.throwInconsistentValue();

    String connIndex  =  indexStr[0];
    String serverIndex =  indexStr[1];

    if (CWSnmpAgent.icsMapper.isConnExist(connIndex, serverIndex) == false)
      AgentUtil.throwNoSuchInstance();

    // Column number: the first sub-identifier after the entry OID.
    int nodeID = CWSnmpMIB.getNodeID(CWSnmpMIB.CONNECTOR_ENTRY_OID,OID);

    if (serverIndex != null && connIndex != null)
    {
      SnmpVar retVar = performConnGet(connIndex,serverIndex, nodeID);

      if (retVar != null)
        retVal = retVar.getVarObject().toString();
    } else {
      AgentUtil.throwInconsistentValue();}

    return  retVal;


  }//end of the getConnRequest method


  /**
  * This method will take care of GetNext request. If it does not find any valid element
  * to return, throw the exception from this method.
  *
  * @param OID SnmpOID in the request
  * @param varBind the variable binding whose object id is set to the next OID
  * @exception  AgentNoNextObject  Thrown when an instance of the requested object
  *              identifier does not exist.
  * @exception AgentSnmpException  Thrown when an error occurs during the
  *             processing of an SNMP operation.
  */
  private SnmpVar getNextConnRequest(int[] OID, SnmpVarBind varBind)
            throws AgentNoNextObject, AgentSnmpException
  {
    SnmpVar retVal = null;

    String serverName       = null;
    String connName      = null;
    String serverOIDstr    = null;
    String connOIDstr   = null;

    // Two names come back only when the request OID holds a full instance. A shorter OID means
    // start from the first row.
    String[] instIndexStr = CWSnmpMIB.getInstanceIndexList(
                                            CWSnmpMIB.CONNECTOR_ENTRY_OID, OID,
                                            new String[] {"connName", "connServerName"});

    AgentTableModel model = new AgentTableModel();

    model.setTableElements(CWSnmpAgent.icsMapper.getICS());
    if (model == null)
      return null;


    CWSnmpICSData data = null;
    CWSnmpConnectorData connData = null;
    int[] instanceOID = null;
    int nodeID        = 1;
    int[] instServ;
    int[] instConn;



    // if GetNext OID as pre-fix then don't increase the node id
    int[] tailOID = utils.diffOfIntArrays(OID, CWSnmpMIB.CONNECTOR_ENTRY_OID);

    // The request column. It defaults to 1 when the OID stops at the entry.
    if (tailOID.length > 0)
      nodeID = tailOID[0];

    // advance oid by one node if pre-fix string has complete instance oid
    if (instIndexStr != null && instIndexStr.length == 2)
    {
      // Find the current server row by its server index, then the current connector inside it.
      Vector varList = new Vector();
      varList.add(new SnmpString(instIndexStr[1]));
      instServ = CWSnmpMIB.getInstanceIndexOID(varList, new String[]{"connServerName"});

      data = (CWSnmpICSData)model.get(instServ);
      if (data != null) {


      AgentTableModel connModel = new AgentTableModel();
      connModel.setTableElements(data.getAllConnectorData());
      varList.set(0, new SnmpString(instIndexStr[0]));
      instConn = CWSnmpMIB.getInstanceIndexOID(varList, new String[]{"connName"});

      connData = (CWSnmpConnectorData)connModel.get(instConn);

      // move to the next connector, or to the next server when none is left
      connData = (CWSnmpConnectorData)connModel.getNextEntry(connData);
      // No connector is left on this server, so move to the next server. The decrement cancels the
      // increment below, so the column stays the same.
      if (connData == null) {
       data =  (CWSnmpICSData)model.getNextEntry(data);
       if (data != null)
        nodeID--;
      }
      }

    }
    else
      nodeID--;

      // move to the next column and start again from the first connector
      if (instIndexStr == null ||
          ((instIndexStr != null && instIndexStr.length != 2) ||
       (instIndexStr != null &&
           connData == null && nodeID < (this.numberConnObject))))
       {
      // Entered for a partial OID, or when the current connector list is used up and a column
      // remains. Examples: entry.3 goes 3, then 2, then 3, starting at the first row. The last
      // connector of the last server in column 3 moves to column 4 at the first server.
      nodeID++;

      // Null after wrapping past the last server, or for a partial OID: restart at the first
      // server.
      if (data == null)
        data = (CWSnmpICSData)model.getFirstEntry();

      // skip servers that have no connectors
      while (true)
      {


        // No server with connectors remains. The varbind is set to a fixed OID before signalling
        // the end.
        if (data == null)
        {
          // explicitly set Oid value to next OID
          int[] tmp = {1,3,6,1,4,1,6000,5};
          varBind.setObjectID(new SnmpOID(utils.arrayToString(tmp)));
          // throw no getNext Exception
          AgentUtil.throwNoNextObject();
        }

        Vector connTableVect =  data.getAllConnectorData();
        if (connTableVect != null && connTableVect.size() > 0)
        {
           AgentTableModel connModel = new AgentTableModel();
           connModel.setTableElements(connTableVect);
           connData = (CWSnmpConnectorData)connModel.getFirstEntry();
           break;
        }

        // Skip servers with no connectors.
        data = (CWSnmpICSData)model.getNextEntry(data);
      }

    }
    else if ((instIndexStr != null && connData == null && nodeID >= (this.numberConnObject))){
      // explicitly set Oid value to the connector entry OID
      int[] tmp = {1,3,6,1,4,1,6000,5};
      // The last column is used up: report the entry OID and signal no next object.
      varBind.setObjectID(new SnmpOID(CWSnmpMIB.CONNECTOR_ENTRY_OID_STRING));
      // throw no getNext Exception
      AgentUtil.throwNoNextObject();
    }


     serverName   = data.getName();
     serverOIDstr = utils.arrayToString(data.getInstanceOID());
     connName     = connData.getConnName();
     connOIDstr   = utils.arrayToString(connData.getInstanceOID());

     // The next OID is entry, column, connector index, then server index.
     varBind.setObjectID(new SnmpOID( new StringBuffer()
                                     .append(CWSnmpMIB.CONNECTOR_ENTRY_OID_STRING)
                                     .append(".")
                                     .append(nodeID)
                                     .append(connOIDstr)
                                     .append(serverOIDstr).toString()));

     // Without access the varbind still moves to the next OID, but a null value is returned.
     boolean hasAccess = CWSnmpAgent.serverAccess.isManagerHasAccess(CWSnmpAgent.currentManager,
                                                                     serverName);

     // get Get command information
     if (hasAccess)
       retVal = (SnmpVar)performConnGet(connName, serverName, nodeID);

     return retVal;

  }//end of getNextConnRequest

  /**
  * perform Connector get request
  */
  private SnmpVar performConnGet(String  connName, String serverName, int nodeID) throws AgentSnmpException {

    Object o = null;
    // Columns 1 and 2 come from the index names. Higher columns up to numberConnObject are read
    // from the ICS mapper.
    if (nodeID == NAME) {
      o = new SnmpString(connName);
    }
    else if (nodeID == SERVER_NAME) {
      o = new SnmpString(serverName);
    }
    else if ( nodeID <= this.numberConnObject )
    {
      String connInfoRet = null;

        //  get string name from Interpreter and append it to requested Conn
        //  replacing the first char with 'C'
        StringBuffer counterName = new StringBuffer(CWSnmpAgent.interpreter.
                                                      getMibNode(
                                                          new SnmpOID(
                                                              new StringBuffer().append(
                                                                      CWSnmpMIB.CONNECTOR_ENTRY_OID_STRING
                                                              ).append(".").append(nodeID).toString()
                                                         )
                                                      ).getLabel());
        // Counter name is the column's MIB label with its first character replaced, as in
        // setConnRequest.
        counterName.setCharAt(0, CONN_PREFIX_CHAR);

       connInfoRet = CWSnmpAgent.icsMapper.getConnInfo(counterName.toString(),
                                                           connName, serverName
                                                          );

       // An unset value gives SnmpNull, not an error.
       if (connInfoRet != null) {
          // The type depends on the column. APP_NAME and START_TIME are strings, UP_TIME is
          // timeticks from a long, and every other column, 4 and 6 included, is an int. A
          // non-numeric reply throws NumberFormatException.
          if (nodeID == APP_NAME || nodeID == START_TIME)
            o = new SnmpString(connInfoRet);
          else if (nodeID == UP_TIME )
            o = new SnmpTimeticks(Long.parseLong(connInfoRet));
          else
            o = new SnmpInt(Integer.parseInt(connInfoRet));
        } else // Get Value is not set
          o = new SnmpNull();
    }
    else
      AgentUtil.throwNoSuchObject();

    if (o == null)
          o = new SnmpNull();

    return (SnmpVar)o;

  }
}//end of the class
