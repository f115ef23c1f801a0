/*
 * Holds one database login (connection name, JDBC URL, user name and password) that can be copied
 * or cloned field by field. Equality and hashing use only the URL and user name, compared in a
 * null-aware way, so two logins differing only in name or password are equal. The three-argument
 * equalsLogin adds a separate password check on top of that match.
 */
package PrineVel.CwDBConnection;

import java.io.Serializable;

/**
 * CwDBConnectionLogin
 */
public class CwDBConnectionLogin 
implements Serializable, Cloneable
{

	public CwDBConnectionLogin() {
		this(null,null,null,null);
	}

	/**
	 * The connection name and password stay null with this form.
	 */
	public CwDBConnectionLogin(String jdbcURL, String userName) {
		this(null,jdbcURL,userName,null);
	}

	/**
	 * Copies the four field references, so the new object shares the same String instances.
	 */
	public CwDBConnectionLogin(CwDBConnectionLogin x) {
		this(x.m_connName, x.m_jdbcURL, x.m_username, x.m_password);
	}

	public CwDBConnectionLogin(String connName, String jdbc_url, String username, String password) {
		m_connName = connName;
		m_jdbcURL = jdbc_url;
		m_username = username;
		m_password = password;
	}

	/**
	 * Builds the copy through the copy constructor rather than super.clone(), so every field is
	 * copied, including the password.
	 */
	public Object clone() {
		return new CwDBConnectionLogin(this);
	}

	public int hashCode() {
		int c1 = (m_jdbcURL  == null) ? 0 : m_jdbcURL.hashCode();
		int c2 = (m_username == null) ? 0 : m_username.hashCode();

		// Java uses only the low five bits of the shift distance. With a null user name, c2 is 0
		// and the result is c1 << 8. Equal logins share URL and user name, so they get equal
		// hashes.
		return (c1 << (8 + c2));
	}

	public boolean equals(Object obj) {
		if (obj instanceof CwDBConnectionLogin) {
			CwDBConnectionLogin x = (CwDBConnectionLogin) obj;
			return equalsLogin(x.getJdbcURL(),x.getUsername());
		}
		return false;
	}

	/**
	 * A null field matches only a null argument, and a non-null field matches by equals(); each of
	 * the four null combinations has its own branch below.
	 */
	public boolean equalsLogin(String jdbcURL, String username) {
	
		// both have a value
		if ((m_jdbcURL != null) && (m_username != null)) {
			return m_jdbcURL.equals(jdbcURL) && m_username.equals(username);
		}

		// both are null
		if ((m_jdbcURL == null) && (m_username == null)) {
			return (jdbcURL == null && username == null);
		}
		
		if (m_jdbcURL == null) {
			return (jdbcURL == null) && m_username.equals(username);
		}
		
		if (m_username == null) {
			return (username == null) && m_jdbcURL.equals(jdbcURL);
		}
		
		return false;
	}

	public boolean equalsLogin(String jdbcURL, String username, String password) {
	
		if (!equalsLogin(jdbcURL, username))
			return false;

		// A stored null password never matches, not even a null argument, so this returns false
		// whenever no password was set.
		if (m_password != null) {
			return m_password.equals(password);
		}
		
		return false;
	}

	public String getConnName() {
		return m_connName;
	}

	public String getJdbcURL() {
		return m_jdbcURL;
	}

	public String getUsername() {
		return m_username;
	}

	public String getPassword() {
		return m_password;
	}

	public void setConnName(String connName) {
		m_connName = connName;
	}

	public void setJdbcURL(String jdbcURL) {
		m_jdbcURL = jdbcURL;
	}

	public void setUsername(String username) {
		m_username = username;
	}

	public void setPassword(String password) {
		m_password = password;
	}

	private String m_connName;
	private String m_jdbcURL;
	private String m_username;
	private String m_password;
	
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
}
