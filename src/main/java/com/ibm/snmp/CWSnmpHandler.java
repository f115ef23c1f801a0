package com.ibm.snmp;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.GetNextSupported;
import com.adventnet.snmp.snmp2.agent.SnmpAgentData;

import java.util.Vector;

/**
 * Base handler that only traces GET, GET NEXT and SET requests and returns placeholder results.
 * Table handlers call these first, then do the real work.
 */
public class CWSnmpHandler implements SnmpAgentData, GetNextSupported  {

  private static final String copyright = "(C) Copyright Example Corp 1997, 2002.";

  public static final String OK = "OK";

  /** The call back handler routine called when a GET request is sent from
  *  the manager.
  * @param OID The object identifier string which identifies the current
  *             object specified in the VarBindList.
  * @exception AgentSnmpException Thrown when an error occurs during the
  *             processing of an SNMP operation.
  */
  public String getReqMesg(int OID[]) throws AgentSnmpException {

    String retVal = OK;
    SnmpOID oid = new SnmpOID(OID);

    // The MIB label lookup happens only when trace level is 3 or above.
    if (CWSnmpAgent.TRACE_MID <= CWSnmpAgent.traceLevel)
      CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
        CWSnmpAgent.cx_message.generateMsg(50023, 4, oid.toTagString(),
        CWSnmpAgent.interpreter.getMibNode(oid).getLabel()));

   return retVal;
  }


  /**
  * The call back handler routine called when a GET NEXT request is sent
  * from the manager.
  * @param OID The object identifier string which identifies the current
  *             object specified in the VarBindList.
  * @exception AgentNoNextObject  Thrown when an instance of the requested
  *             object identifier does not exist.
  * @exception AgentSnmpException Thrown when an error occurs during the
  *             processing of an SNMP operation.
  */
  public SnmpVar getNextReqMesg(int OID[], SnmpVarBind varBind)
                throws AgentNoNextObject, AgentSnmpException {

    // Returns "OK" without moving the varbind's OID, so any real GET NEXT must be handled by a
    // subclass.
    SnmpString retVal = new SnmpString(OK);

    SnmpOID oid = new SnmpOID(OID);

    if (CWSnmpAgent.TRACE_MID <= CWSnmpAgent.traceLevel)
      CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
        CWSnmpAgent.cx_message.generateMsg(50024, 4, oid.toTagString(),
        CWSnmpAgent.interpreter.getMibNode(oid).getLabel()));

    return (SnmpVar)retVal;
  }

  /**
  * The call back handler routine called when a SET request is sent from the
  * manager.
  * @param OID The object identifier string which identifies the current
  *             object specified in the VarBindList.
  * @exception AgentSnmpException  Thrown when an error occurs during the
  *             processing of an SNMP operation.
  */
  public String setReqMesg (int OID[], Vector varBindList) throws AgentSnmpException {

    String retVal =  OK;
    SnmpOID oid = new SnmpOID(OID);


    // The summary is built on every SET, whatever the trace level. Each entry is "label:value "
    // with a trailing space, e.g. "abc:7 ".
    StringBuffer varbinds = new StringBuffer();
    int size = varBindList.size();
    for (int i=0; i < size; i++)  {
      SnmpVarBind varBind = (SnmpVarBind)varBindList.elementAt(i);
      varbinds.append(CWSnmpAgent.interpreter.getMibNode(varBind.getObjectID()).getLabel()).
               append(":").append(((SnmpVar)varBind.getVariable()).getVarObject()).append(" ");
    }

    // Logs the SET OID, its label and the varbind summary.
    if (CWSnmpAgent.TRACE_MID <= CWSnmpAgent.traceLevel)
      CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
        CWSnmpAgent.cx_message.generateMsg(50025, 4, oid.toTagString(),
        CWSnmpAgent.interpreter.getMibNode(oid).getLabel(), varbinds.toString()));

    return retVal;
  }
}
