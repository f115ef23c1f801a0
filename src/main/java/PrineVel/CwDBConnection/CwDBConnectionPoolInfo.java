/*
 * Extends a login with a pool name, a session pool index, two maximum-allocation settings and a
 * per-owner reference count kept in a HashMap. The addRef, release and inUse methods are
 * synchronized on the instance, so owners on different threads update the counts under one lock. A
 * pool counts as in use while at least one owner still has an entry.
 */
package PrineVel.CwDBConnection;

import PrineVel.CxRefCount;

import java.util.HashMap;

/**
 * Connection pool information: a DBMS connection login together with
 * pool allocation settings and per-owner reference counts.
 */
public class CwDBConnectionPoolInfo extends CwDBConnectionLogin {
	
	public CwDBConnectionPoolInfo(String poolName, String connName, String jdbcURL, String username, String password) { 
		super(connName,jdbcURL,username,password);
		m_poolName 					= poolName;
	}

	public String getPoolName() {
		return m_poolName;
	}

	public int getSessionPoolIndex() {
		return m_sessionPoolIndex;
	}

	public void setSessionPoolIndex(int sessionPoolIndex) {
		m_sessionPoolIndex=sessionPoolIndex;
	}
	
	public int getSessionPoolMaxAllocation() {
		return m_sessionPoolMaxAllocation;
	}

	public void setSessionPoolMaxAllocation(int sessionPoolMaxAllocation) {
		m_sessionPoolMaxAllocation=sessionPoolMaxAllocation;
	}

	public int getLogicalPoolMaxAllocation() {
		return m_logicalPoolMaxAllocation;
	}

	public void setLogicalPoolMaxAllocation(int logicalPoolMaxAllocation) {
		m_logicalPoolMaxAllocation=logicalPoolMaxAllocation;
	}

	public synchronized void addRef(String ownerName) 
	{
		// The first addRef for an owner stores a fresh CxRefCount without calling increment. Later
		// calls for that owner increment the stored count.
		CxRefCount refCount = (CxRefCount) m_ownerRef.get(ownerName);
	    if (refCount != null) {
	    	refCount.increment();
	    } else {
	    	refCount = new CxRefCount();
	    	m_ownerRef.put(ownerName, refCount);
	    }
	}
	
	/**
	 * A release for an owner with no entry does nothing. When the count reports empty, the entry
	 * is removed, so inUse() turns false once every owner is gone.
	 */
	public synchronized void release(String ownerName) 
	{
	    CxRefCount refCount = (CxRefCount) m_ownerRef.get(ownerName);
	    if (refCount != null) {
	    	refCount.decrement();
	    	if (refCount.isEmpty()) {
	    		m_ownerRef.remove(ownerName);
	    	}	    		    		
	    }

	}

	public synchronized boolean inUse() 
	{
	    return !m_ownerRef.isEmpty();
	}

	private String                          m_poolName;
	/**
	 * Stays -1 until setSessionPoolIndex is called.
	 */
	private int                             m_sessionPoolIndex = -1;
	private int								m_sessionPoolMaxAllocation;
	private int								m_logicalPoolMaxAllocation;
	private HashMap							m_ownerRef = new HashMap();
	
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
}
