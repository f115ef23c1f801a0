package com.ibm.snmp;

import com.adventnet.snmp.mibs.agent.TrapForwardingEntry;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

import java.io.Serializable;

/**
 * CWSnmpTrapData class extends TrapForwardingEntry. This class is used to 
 * provide information about the manager that needs to be sent a trap. 
 */
public class CWSnmpTrapData
    extends TrapForwardingEntry
    implements Serializable {

    // ------------------------------------------------------------------
    // Attributes
    // ------------------------------------------------------------------

    private static final String copyright =
        "(C) Copyright Example Software 1997, 2002.";

    /**
     * The instance OID is kept here as well as in the superclass. computeInstanceOID copies it
     * back to the superclass before computing.
     */
    private int[] instanceOID = null;	// for the snmp instanceOID

    // the Manager id
    private SnmpVar id;

    // the host on which the Manager is running
    private SnmpVar managerHost = null;

    // the port number on which the Manager is waiting for traps
    private SnmpVar managerPort = null;

    // the row status for this table
    private SnmpVar rowStatus;
    
    /*
     * Get the Id for this row
     */
     
    public SnmpVar getId() throws AgentSnmpException {
        return id;
    }

    /*
     * Get the managerHost for this row
     */
    public SnmpVar getManagerHost() throws AgentSnmpException {
        return managerHost;
    }

    /*
     * Get the managerPort for this row
     */
    public SnmpVar getManagerPort() throws AgentSnmpException {
        return managerPort;
    }

    /*
     * Get the rowStatus for this row
     */
    public SnmpVar getRowStatus() throws AgentSnmpException {
        return rowStatus;
    }

    /*
    * Set the id for this row
    */
    public void setId(SnmpVar id) throws AgentSnmpException {
        // The id is passed to the superclass so that the forwarding entry sees it too. Host, port
        // and row status are stored only in this class.
        super.setId(id);
        this.id = id;
    }

    /*
     * Sets the managerHost for a row.
     */
     
    public void setManagerHost(SnmpVar host) throws AgentSnmpException {
        managerHost = host;
    }

    /*
     * Sets the managerPort for this row.
     */
    public void setManagerPort(SnmpVar port) throws AgentSnmpException {
        managerPort = port;
    }

    /*
     * Sets the rowStatus for this row
     */
    public void setRowStatus(SnmpVar rowStat) throws AgentSnmpException {
        rowStatus = rowStat;
    }

	// instanceOID related methods
    /* 
     * @returns The computed instance OID so that the table API
     * has the right table index handy while doing
     * table operations
    */
    public int[] getInstanceOID() {
        return instanceOID;
    }

    /*
     * @param The computed instance OID so that the table API
     * has the right table index handy while doing
     * table operations
    */
    public void setInstanceOID(int[] instanceOID) {
        super.setInstanceOID(instanceOID);
        this.instanceOID = instanceOID;
    }
    
    public int[] computeInstanceOID() {
        // Pushes the last instance OID set here into the superclass, so the result is computed
        // from this value.
        super.setInstanceOID(instanceOID);
        return super.computeInstanceOID();
    }

    /*
     * Used to see if an entry in this table is complete. The required fields are
     * the manager host and the port on which the manager waits.
     * Returns true if both are set and not empty.
     */
    public boolean isComplete() {
        boolean retVal = false;
        // A row is complete only when both host and port hold a value whose string form is
        // non-empty. The id and row status are not checked.
        if (managerHost!=null && managerHost.getVarObject()!=null && !managerHost.getVarObject().toString().equals("") &&
            managerPort!=null && managerPort.getVarObject()!=null && !managerPort.getVarObject().toString().equals(""))
            retVal=true;
        return retVal;
    }
}
