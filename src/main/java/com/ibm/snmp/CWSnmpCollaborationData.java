/*
 * Holds one row of a collaboration table: a handle to an ICollaboration, the collaboration and
 * server names, status and mode codes, start time text, uptime, and counters for events and
 * accesses. It implements TableEntry so it can be stored in an agent table model and looked up by
 * its instance OID. Every value is a plain field set by a constructor or a setter. No method
 * derives or checks these values.
 */
package com.ibm.snmp;

import PrideTia.ICollaboration;

import com.adventnet.utils.agent.TableEntry;

import java.io.Serializable;

public class CWSnmpCollaborationData implements TableEntry, Serializable {

  private final static String copyright = "(C) Copyright Sample Vendor 1997, 2002.";
  /**
   * The row's key in the table model; it is set only through setInstanceOID and stays null until
   * then.
   */
  protected int[] instanceOID;
  private ICollaboration handle;
  private String collabName;
  private String serverName;
  private int collabStatus;
  private int collabMode;
  private String collabStartTime;
  private long collabUpTime;
  private long collabEventsTrgdFlwSucc;
  private long collabAccessSucc;
  private long collabEventsTrgdFlwFailed;
  private long collabAccessFailed;
  private long collabEventsTrgdFlwProc;
  private long collabAccessProc;
  private long collabEventsTrgdFlwQueued;

  /**
   * Builds an empty row with null references and zero codes and counters.
   */
  public CWSnmpCollaborationData() {
    this(null, null, null, 0, 0, null, 0, 0, 0, 0, 0, 0, 0, 0);
  }

  /**
   * Builds a row with status, mode and every counter at zero and a null start time, so later
   * setters must fill them in.
   */
  public CWSnmpCollaborationData(ICollaboration handle, String collabName, String serverName) {
	this(handle, collabName, serverName, 0, 0, null, 0, 0, 0, 0, 0, 0, 0, 0);
  }

  /**
   * Copies each argument as given, with no checks on ranges or nulls; the instance OID is not set
   * here.
   */
  public CWSnmpCollaborationData(ICollaboration handle, String collabName, String serverName, int collabStatus, int collabMode,
									String collabStartTime, long collabUpTime, long collabEventsTrgdFlwSucc, long collabAccessSucc,
									long collabEventsTrgdFlwFailed, long collabAccessFailed, long collabEventsTrgdFlwProc,
									long collabAccessProc, long collabEventsTrgdFlwQueued) {
	this.handle = handle;
	this.collabName = collabName;
	this.serverName = serverName;
	this.collabStatus = collabStatus;
	this.collabMode = collabMode;
	this.collabStartTime = collabStartTime;
	this.collabUpTime = collabUpTime;
	this.collabEventsTrgdFlwSucc = collabEventsTrgdFlwSucc;
	this.collabAccessSucc = collabAccessSucc;
	this.collabEventsTrgdFlwFailed = collabEventsTrgdFlwFailed;
	this.collabAccessFailed = collabAccessFailed;
	this.collabEventsTrgdFlwProc = collabEventsTrgdFlwProc;
	this.collabAccessProc = collabAccessProc;
	this.collabEventsTrgdFlwQueued = collabEventsTrgdFlwQueued;
  }

  public void setHandle(ICollaboration handle) {
	this.handle = handle;
  }

  public ICollaboration getHandle() {
	return handle;
  }

  public void setCollabName(String collabName) {
	this.collabName = collabName;
  }

  public String getCollabName() {
	return collabName;
  }

  public void setServerName(String serverName) {
	this.serverName = serverName;
  }

  public String getServerName() {
	return serverName;
  }

  public void setCollabStartTime(String collabStartTime) {
	this.collabStartTime = collabStartTime;
  }

  public String getCollabStartTime() {
	return collabStartTime;
  }

  public void setCollabStatus(int collabStatus) {
	this.collabStatus = collabStatus;
  }

  public int getCollabStatus() {
	return collabStatus;
  }

  public void setCollabMode(int collabMode) {
	this.collabMode = collabMode;
  }

  public int getCollabMode() {
	return collabMode;
  }

  public void setCollabUpTime(long collabUpTime) {
	this.collabUpTime = collabUpTime;
  }

  public long getCollabUpTime() {
	return collabUpTime;
  }

  public void setCollabEventsTrgdFlwSucc(long collabEventsTrgdFlwSucc) {
	this.collabEventsTrgdFlwSucc = collabEventsTrgdFlwSucc;
  }

  public long getCollabEventsTrgdFlwSucc() {
	return collabEventsTrgdFlwSucc;
  }

  public void setCollabAccessSucc(long collabAccessSucc) {
	this.collabAccessSucc = collabAccessSucc;
  }

  public long getCollabAccessSucc() {
	return collabAccessSucc;
  }

  public void setCollabEventsTrgdFlwFailed(long collabEventsTrgdFlwFailed) {
	this.collabEventsTrgdFlwFailed = collabEventsTrgdFlwFailed;
  }

  public long getCollabEventsTrgdFlwFailed() {
	return collabEventsTrgdFlwFailed;
  }

  public void setCollabAccessFailed(long collabAccessFailed) {
	this.collabAccessFailed = collabAccessFailed;
  }

  public long getCollabAccessFailed() {
	return collabAccessFailed;
  }

  public void setCollabEventsTrgdFlwProc(long collabEventsTrgdFlwProc) {
	this.collabEventsTrgdFlwProc = collabEventsTrgdFlwProc;
  }

  public long getCollabEventsTrgdFlwProc() {
	return collabEventsTrgdFlwProc;
  }

  public void setCollabAccessProc(long collabAccessProc) {
	this.collabAccessProc = collabAccessProc;
  }

  public long getCollabAccessProc() {
	return collabAccessProc;
  }

  public void setCollabEventsTrgdFlwQueued(long collabEventsTrgdFlwQueued) {
	this.collabEventsTrgdFlwQueued = collabEventsTrgdFlwQueued;
  }

  public long getCollabEventsTrgdFlwQueued() {
	return collabEventsTrgdFlwQueued;
  }

  /**
   * Returns the stored array itself, so a caller that changes it also changes this row's key.
   */
  public int[] getInstanceOID() {
	return instanceOID;
  }

  public void setInstanceOID(int[] instanceOID) {
	this.instanceOID = instanceOID;
  }

  /**
   * Always returns null, so a row only gets an instance OID through setInstanceOID.
   */
  public int[] computeInstanceOID() {
	return null;
  }

}
