package com.ibm.snmp;

import com.adventnet.utils.agent.TableEntry;

import java.io.Serializable;

/**
 * Stores the information of a SNMP Manager.
 */
public class CWSnmpManagerData implements Serializable,TableEntry{
	private static final String copyright =
	"(C) Copyright IBM Corporation 1997, 2002.";

	private int[] instanceOID;
	private String hostManager;
	private String interestServer;
	/**
	 * Holds only the output of CWSnmpAgent.encrypt, so serialization writes that form, not the
	 * plain password.
	 */
	private String serverPassword;
	private int status;

	private String hostManagerIP;

	/**
	 * Constructor that creates an SNMP Manager Data object with an empty
	 * password and status 3.
	 * @param hm The host of the manager
	 * @param is The server of interest
	 * @see CWSnmpManagerData#CWSnmpManagerData(String, String, String, int)
	 */
	public CWSnmpManagerData(String hm, String is) {
		this(hm, is, "", 3);
	}

	/**
	 * Constructor that creates a full SNMP Manager Data object.
	 * @param hm, Host of the manager
	 * @param is, Host of the server
	 * @param password Server password
	 * @param stat Status of the manager (in order to deploy the RowStatus)
	 */
	public CWSnmpManagerData(String hm, String is, String password, int stat) {
		hostManager = hm;
		interestServer = is;
		// Goes through the setter so the field is assigned only from encrypt, never from the plain
		// text.
		setServerPassword(password);
		status = stat;
	}

	/******** TableEntry OID ********/
	/**
	 * Returns the instanceOID of the entry
	 * @return instanceOID
	 */
	public int[] getInstanceOID () {
		return instanceOID;
	}

	/**
	 * Sets the instanceOID of the entry
	 * @param x, the instance OID
	 */
	public void setInstanceOID(int x[]) {
		instanceOID = x;
	}

	/** TableEntry implementation; always returns null */
	public int[] computeInstanceOID() {
		return null;
	}


	/**
	 * Returns the host of the SNMP Manager.
	 * @return hostManager, the host of the SNMP Manager.
	 */
	public String getHostManager() {
		return hostManager;
	}

	/**
	 * Sets the host of the SNMP Manager.
	 * @param host, Host of the SNMP Manager.
	 */
	public void setHostManager(String host){
		hostManager = host;
	}

	/**
	 * Returns the server of interest.
	 * @return interestServer, server of interest.
	 */
	public String getInterestServer(){
		return interestServer;
	}

	/**
	 * Sets the server of interest.
	 * @param serverName, Server of interest.
	 */
	public void setInterestServer(String serverName) {
		interestServer = serverName;
	}

	/**
	 * Returns the decrypted server password
	 * @return pass, server password
	 * @see CWSnmpAgent#encrypt(String)
	 * @see CWSnmpAgent#decrypt(String)
	 */
	public String getServerPassword() {
		// Decrypted on every call. The plain password is not kept in this object.
		return CWSnmpAgent.decrypt(serverPassword);
	}

	/**
	 * Sets the encrypted server password.
	 * @param password, Server password.
	 * @see CWSnmpAgent#encrypt(String)
	 * @see CWSnmpAgent#decrypt(String)
	 */
	public void setServerPassword(String password) {
		serverPassword = CWSnmpAgent.encrypt(password);
	}

	/**
	 * Returns the status of the Manager data (deploy in Row Status conditions)
	 * @return status, status of the Manager
	 */
	public int getStatus() {
		return status;
	}


	/**
	 * Sets the status of the Manager
	 * @param s, the new status.
	 */
	public void setStatus(int s) {
		status = s;
	}

	/**
	 * Checks if the ManagerData entry is complete, in order to deploy
	 * the rowStatus capabilities.
	 * @return true/false
	 */
	public boolean isComplete() {
		// server password
		boolean retVal = false;
		// Tests the stored encrypted value. The result depends on what encrypt returned, not on
		// the plain password directly.
		if (serverPassword != null && !(serverPassword.equals("")))
		{
			retVal = true;
		}
		return retVal;
	}

	public void setIP(String ip) {
		// Set only here. It stays null until setIP is called and is kept separate from
		// hostManager.
		hostManagerIP = ip;
	}

	public String getIP() {
		return hostManagerIP;
	}

}
