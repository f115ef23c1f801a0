package com.ibm.snmp;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

import java.util.Vector;

/**
 * CWSnmpTrapHandler is the component in the Agent that handles all requests for the 
 * trap group in the CW MIB. This extends CWSnmpHandler which implements
 * the generic handler.
 */

public class CWSnmpTrapHandler extends CWSnmpHandler {

     // ------------------------------------------------------------------
    // Attributes
    // ------------------------------------------------------------------

    private static final String copyright =
        "(C) Copyright Example Software 1997, 2002.";


    // ------------------------------------------------------------------
    // Methods
    // ------------------------------------------------------------------

    /**
     * Handles a 'get' request for the trap group.
     * @param OID Integer array representation of the object ID
     * @return The value for the specified object as a string
     * @exception AgentSnmpException Thrown if the request cannot be served
     */

    public String getReqMesg (int[] OID) throws
        AgentSnmpException {
            String retVal = null;
            // The base handler runs first. The whole trap group then goes to the trap service,
            // with no dispatch by node.
            super.getReqMesg(OID);
            retVal = CWSnmpAgent.trapService.getTrapInfo(OID);
            return retVal;
        }


    /**
     * Handles a 'getNext' request for the trap group.
     * @param OID Integer array representation of the object ID
     * @param varBind The VarBind object 
     * @return SnmpVar which is the variable for the next instance
     * @exception AgentNoNextObject Thrown if there is not a 'next' instance
     * @exception AgentSnmpException Thrown if the request cannot be served
     */

    public SnmpVar getNextReqMesg (int[] OID, SnmpVarBind varBind)
        throws
            AgentNoNextObject,
            AgentSnmpException {
            SnmpVar retVar = null;
            // Finding the next instance and setting the varBind's OID are left to the trap
            // service.
            super.getNextReqMesg(OID, varBind);
            retVar = CWSnmpAgent.trapService.getNextTrapInfo(OID, varBind);
            return retVar;
        }


    /**
     * Handles a 'set' request for the trap group.
     * @param OID Integer array representation of the object ID
     * @param varBindList The list of variable bindings 
     * @return The result of the set operation
     * @exception AgentSnmpException Thrown if the request cannot be served
     */

    public String setReqMesg (int[] OID, Vector varBindList) throws
        AgentSnmpException {
            String retVal = null;
            // The full varbind list goes to the trap service in one call, and its result string is
            // returned unchanged.
            super.setReqMesg(OID, varBindList);
            retVal = CWSnmpAgent.trapService.setTrapInfo(OID,varBindList);
            return retVal;
        }

}
