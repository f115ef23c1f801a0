package PrineVel.CwDBConnection;

/**
 * CwDBUserConnectionPool represents a link from a user connection
 * to the connection's used in a SessionPool section. The value of the
 * &lt;MinAllocation&gt; parameter is stored in this class. The value of the
 * &lt;MaxAllocation&gt; is stored in the CwDBUserConnection class.
 **/
public class CwDBUserConnectionPool {
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	private final String m_poolName;
	private final int m_minAllocation;
	/** is this pool in use? */
	private final boolean m_inUse;
	
	/**
	 * Fields are final; a later pool with the same name replaces this object in CwDBUserConnection
	 * instead of updating it.
	 */
	public CwDBUserConnectionPool(String poolName, int minAllocation, boolean inUse) {
		m_poolName = poolName;
		m_minAllocation = minAllocation;
		m_inUse = inUse;
	}
	
	public String getName() {
		return m_poolName;
	}
	
	public int getMinAllocation() {
		return m_minAllocation;
	}
	
	public boolean getInUse() {
		return m_inUse;
	}
}
