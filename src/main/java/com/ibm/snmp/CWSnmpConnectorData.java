/*
 * Holds one row of the connector table. It stores a connector handle, the connector and server
 * names, an application name, three status codes, a start-time string, and up-time, operation and
 * event counters. Values go in through the constructors or setters, and the getters return them
 * unchanged. The instance OID is set only when a caller sets it; nothing in this class derives it
 * from the fields.
 */
package com.ibm.snmp;

import PrideTia.IConnector;

import com.adventnet.utils.agent.TableEntry;

import java.io.Serializable;

/**
 * Snmp agent Connector Table Entry
 **/
public class CWSnmpConnectorData implements TableEntry, Serializable {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2002.";

    /**
     * Null until setInstanceOID is called. getInstanceOID returns the stored array itself, so a
     * change made through any holder of the array shows in this row.
     */
    protected int[] instanceOID;

    /**
     * The connector handle is kept as given, and the accessors pass it back unchanged.
     */
    private IConnector handle;
    private String connName;
    private String serverName;
    private String connAppName;
    private int connAgentStatus;
    private int connStatus;
    private int connAppStatus;
    private String connStartTime;
    private long connUpTime;
    private long connConsumesOp;
    private long connEventsRetrieved;

    /**
     * Builds an empty row: all references null and all numbers zero.
     */
    public CWSnmpConnectorData( ) {
        this(null, null, null, null, 0, 0, 0, null, 0, 0, 0);
    }
    
    /**
     * Sets only the handle and the two names; statuses and counters stay zero and the application
     * name and start time stay null until their setters are called.
     */
    public CWSnmpConnectorData( IConnector handle, 
                                String connName,
                                String serverName ) {
        this(handle, connName, serverName, null, 0, 0, 0, null, 0, 0, 0);
    }
    
    /**
     * Stores each argument as given with no checks; null names and zero counters are kept.
     */
    public CWSnmpConnectorData( IConnector handle, 
                               String connName,
                               String serverName, 
                               String connAppName,
                               int connAgentStatus,
                               int connStatus,
                               int connAppStatus,
                               String connStartTime,
                               long connUpTime,
                               long connConsumesOp,
                               long connEventsRetrieved ) {
        this.handle = handle;
        this.connName = connName;
        this.serverName = serverName;
        this.connAppName = connAppName;
        this.connAgentStatus = connAgentStatus;
        this.connStatus = connStatus;
        this.connAppStatus = connAppStatus;
        this.connStartTime = connStartTime;
        this.connUpTime = connUpTime;
        this.connConsumesOp = connConsumesOp;
        this.connEventsRetrieved = connEventsRetrieved;
    }

    public void setHandle(IConnector handle) {
        this.handle = handle;
    }
    
    public IConnector getHandle() {
        return handle;
    }
    
    public void setConnName(String connName) {
        this.connName = connName;
    }

    public String getConnName() {
        return connName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setConnAppName(String connAppName) {
        this.connAppName = connAppName;
    }

    public String getConnAppName() {
        return connAppName;
    }

    public void setConnAgentStatus(int connAgentStatus) {
        this.connAgentStatus = connAgentStatus;
    }

    public int getConnAgentStatus() {
        return connAgentStatus;
    }
    
    public void setConnStatus(int connStatus) {
        this.connStatus = connStatus;
    }

    public int getConnStatus() {
        return connStatus;
    }
    
    public void setConnAppStatus(int connAppStatus) {
        this.connAppStatus = connAppStatus;
    }

    public int getConnAppStatus() {
        return connAppStatus;
    }

    public void setConnStartTime(String connStartTime) {
        this.connStartTime = connStartTime;
    }

    public String getConnStartTime() {
        return connStartTime;
    }

    public void setConnUpTime(long connUpTime) {
        this.connUpTime = connUpTime;
    }

    public long getConnUpTime() {
        return connUpTime;
    }

    public void setConnConsumesOp(long connConsumesOp) {
        this.connConsumesOp = connConsumesOp;
    }

    public long getConnConsumesOp() {
        return connConsumesOp;
    }

    public void setConnEventsRetrieved(long connEventsRetrieved) {
        this.connEventsRetrieved = connEventsRetrieved;
    }

    public long getConnEventsRetrieved() {
        return connEventsRetrieved;
    }

    public int[] getInstanceOID() {
        return instanceOID ;
    }

    public void setInstanceOID(int[] instanceOID) {
        // Keeps the caller's array rather than a copy.
        this.instanceOID = instanceOID ;
    }

    /**
     * Always returns null, so the stored instanceOID is the only source of this row's OID.
     */
    public int[] computeInstanceOID() {
        return null;
    }
}
