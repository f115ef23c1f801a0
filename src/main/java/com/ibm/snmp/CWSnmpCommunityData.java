/*
 * Holds one row of the community table: a community name, an access value and a row status. The
 * name is kept only in the form returned by CWSnmpAgent.encrypt. The row's instance OID is rebuilt
 * from the decrypted name on each call instead of being stored.
 */
package com.ibm.snmp;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.utils.agent.TableEntry;

import java.io.Serializable;
import java.util.Vector;

/**
 * Snmp agent community OID table Entry
 **/

public class CWSnmpCommunityData implements TableEntry, Serializable {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2002.";

    protected int[] instanceOID;

    final static int READ_WRITE = 1;
    final static int READ_ONLY  = 2;

    private String name;
    private int access;
    private int rowStatus;

    public CWSnmpCommunityData(String name, 
                               int access, 
                               int rowStatus ) {

        setData(name, access, rowStatus) ;
    }

    public void setData(String name, 
                               int access, 
                               int rowStatus ) {
        // Goes through setName, so the constructor also stores the name encrypted.
        setName(name) ;
        this.access = access;
        this.rowStatus = rowStatus;
    }

    /**
     * Stores the community name in encrypted form
     */
    public void setName(String name) {
        this.name = CWSnmpAgent.encrypt(name);
    }

    public String getName() {
        // Decrypts on every read, so callers get the plain name.
        return CWSnmpAgent.decrypt(name);
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public int getAccess() {
        return access;
    }

    public void setRowStatus(int rowStatus) {
        this.rowStatus = rowStatus;
    }

    public int getRowStatus() {
        return rowStatus;
    }

    /**
     * Computes the instance OID from the community name
     */
    public int[] getInstanceOID() {
        Vector snmpVarList = new Vector();
        String[] indexNames = { "communityName" } ;

        // The single index is the communityName column, filled with the decrypted name as an
        // SnmpString.
        snmpVarList.add( new SnmpString( getName() ) );

        return CWSnmpMIB.getInstanceIndexOID( snmpVarList, indexNames );
    }

    /**
     * Ignores its argument, because getInstanceOID always derives the OID from the name.
     */
    public void setInstanceOID(int[] instanceOID) {
    }


    public int[] computeInstanceOID() {
        return null;
    }

}
