package PrineVel.CwDBConnection;

import PrineVel.CxConfig;
import PrineVel.CxConfigException;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * CwDBUserConnection.java - connection information for the user's configuration.
 **/
public class CwDBUserConnection {
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	/** Value to use for the maximum remaining available connection allocation. */
	public static final int MAX_USER_CONNECTIONS = Integer.MAX_VALUE;
	// user properties
	private final String m_connName;
	private final String m_jdbcUrl;
	private final String m_username;
	private final String m_password;
	private int m_maxAllocation;
	/** was the JDBC URL of this user configuration upgraded? */
	private final boolean m_upgraded;
	
	/** SessionPool properties */
	private final Map m_pools = new TreeMap();
	
	
	/**
	* Initializes CwDBUserConnection. If the connection name is <null>, a default connection name
	* is created. If the jdbcUrl is an old URL, it is upgraded.
	**/
	public CwDBUserConnection(String connName, String jdbcUrl, String username, String password) 
	throws CxConfigException
	{
		// upgrade jdbcUrl if necessary
		String upgradedUrl = CxConfig.upgradeJdbcURL(jdbcUrl);
		// A null result from upgradeJdbcURL means the URL needed no upgrade, so the original is
		// kept.
		m_upgraded = upgradedUrl != null;
		m_jdbcUrl = m_upgraded? upgradedUrl: jdbcUrl;
		// The default name is derived from the upgraded URL, so the upgrade must happen first.
		m_connName =  connName != null? connName: getDefaultConnectionName(m_jdbcUrl, username);
		m_username  = username;
		m_password  = password;
	}

	public String getConnectionName() {
		return m_connName;
	}
	
	/** Get JDBC URL (upgraded if necessary) */
	public String getJdbcUrl() {
		return m_jdbcUrl;
	}
	
	public String getUsername() {
		return m_username;
	}
	
	public String getPassword() {
		return m_password;
	}
	
	/**
	* Get maximum allowed number of available connections defined by this user connection.
	**/
	public int getMaxAllocation() {
		return m_maxAllocation;
	}
	
	/**
	* Sets the User Connection's maximum allocation.
	**/
	public void setMaxAllocation(int maxAllocation) {
		m_maxAllocation = maxAllocation;
	}
	
	public boolean isUpgraded() {
		return m_upgraded;
	}
	
	/**
	* Add a pool to the user connection's map of available pools.
	**/
	public CwDBUserConnectionPool add(String poolName, int minAllocation, boolean inUse) {
		CwDBUserConnectionPool pool = new CwDBUserConnectionPool(poolName, minAllocation, inUse);
		// TreeMap keeps pool names sorted; an existing pool with the same name is replaced.
		m_pools.put(poolName, pool);
		return pool;
	}
	
	/**
	* Adds a pool from a SessionPool section that uses the connection.
	* @param poolName the name of the SessionPool that uses this connection.
	* @param minAllocation minimum guaranteed allocation for a LogicalPool that uses 
	* this pool.
	**/
	public CwDBUserConnectionPool add(String poolName, int minAllocation) {
		return add(poolName, minAllocation, false);
	}
	
	/**
	* Adds (merges) the pool from another user connection.
	**/
	public void add(CwDBUserConnection conn) {
		// MAX_USER_CONNECTIONS is sticky: 5 merged with 3 gives 8, while 5 merged with
		// MAX_USER_CONNECTIONS gives MAX_USER_CONNECTIONS.
		if (m_maxAllocation != MAX_USER_CONNECTIONS)  {
			if (conn.m_maxAllocation == MAX_USER_CONNECTIONS)
				m_maxAllocation = MAX_USER_CONNECTIONS;
			else
				m_maxAllocation += conn.m_maxAllocation;
		}
		// Pools from the other connection replace same-named pools here.
		m_pools.putAll(conn.m_pools);
	}
	
	/**
	* Gets pool by name.
	**/
	public CwDBUserConnectionPool getPool(String name) {
		return (CwDBUserConnectionPool) m_pools.get(name);
	}
	
	public Set getPoolNames() {
		// Returns the live key view of the pool map, not a copy.
		return m_pools.keySet();
	}

	/**
	* Returns a map of pool names to CwDBUserConnectionPool objects.
	**/
	public Map getConnectionPools() {
		// Returns the internal map itself, so changes made by callers show up in this connection.
		return m_pools;
	}
	
	/**
	* Returns a connection name for a JDBC URL in the following format:
	*	<dbtype><host><dbname><username>
	* Parts that cannot be extracted from the JDBC URL are empty.
	*/
	public static String getDefaultConnectionName(String jdbcUrl, String username) {
		// For example "jdbc:db2:SAMPLE" with user "admin" gives "db2SAMPLEadmin"; an unrecognised
		// or null URL leaves only the username.
		CwJdbcUrl url = new CwJdbcUrl(jdbcUrl);
		return new StringBuffer()
			.append(url.getDBType())
			.append(url.getHost())
			.append(url.getDBName())
			.append(username)
			.toString();
	}
	
}
