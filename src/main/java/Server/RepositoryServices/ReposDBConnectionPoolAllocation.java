/*
 * Describes a database connection pool as a resource-pool allocation paired with a repository
 * property, whose attributes hold the connection name, JDBC URL, username and password. One
 * constructor adopts an existing allocation and property; the other builds new, unsaved ones from
 * given values. Getters read each value from the property's attributes on first use and cache it
 * in a field, and the no-argument getters pass a null session. update writes only the values that
 * changed, insert saves the allocation and then the property, and delete removes them in the
 * reverse order.
 */
package Server.RepositoryServices;

import PrineVel.CwDBConnection.CwDBUserConnection;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

/** Represents a database connection pool allocation.
 *  This class adds a few segregated methods to the superclass that
 *  manipulate the various attributes of a ReposResourcePoolAllocation
 *  specifically as a database ReposResourcePoolAllocation.
 *  @see ReposResourcePoolAllocation
 */
public class ReposDBConnectionPoolAllocation extends ReposResourcePoolAllocation
{
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

	public static final String RESOURCE_NAME_DB_CONNECTION_POOL = "ConnectionCache";

	public static final String OWNER_NAME_DB_CONNECTION_POOL = "Server";

    public static final String PROPERTY_ID_DB_CONNECTION_POOL = "ConnectionPoolInfo";

	public static final String OWNER_TYPE_SYSTEM_DB_CONNECTION_POOL =
			Integer.toString( 33 );

	public static final String OWNER_TYPE_USER_DB_CONNECTION_POOL =
			Integer.toString( 34 );

	public static final String REPOS_ATTRIB_CONN_NAME = "ConnectionName";

	public static final String REPOS_ATTRIB_JDBC_URL = "JdbcUrl";

	public static final String REPOS_ATTRIB_USERNAME = "Username";

	public static final String REPOS_ATTRIB_PASSWORD = "Password";

    /**
     * Holds the connection attributes; the getters read it, and update, insert and delete persist
     * it.
     */
    private ReposProperty m_property;

	/**
	 * This field and the three below cache attribute values, with null meaning not yet read; the
	 * constructor and update set them together with the attribute so the cache matches what is
	 * stored.
	 */
	private String m_connName;

    private String m_jdbcURL;

    private String m_username;

    private String m_password;


    /**
     * Adopts an existing allocation and property; the cache fields start null, so the first getter
     * call loads each value from the property.
     */
    public ReposDBConnectionPoolAllocation( ReposResourcePoolAllocation resourcePool,
                                            ReposProperty               property )
    {
        super( resourcePool );
        m_property = property;
    }

    /**
     * Nothing is persisted until insert is called. Example: poolName "Sales" and connName "Main"
     * give the allocation name "_CP_Sales" and the property value "Main:Sales".
     */
    public ReposDBConnectionPoolAllocation( PersistentSession ps,
											int               poolType,
											String            ownerType,
											String            poolName,
											String            connName,
											String            jdbcURL,
                                            String            username,
                                            String            password,
                                            int               minAllocation,
                                            int               maxAllocation )
        throws RepositoryException
    {
		super( RESOURCE_NAME_DB_CONNECTION_POOL, OWNER_NAME_DB_CONNECTION_POOL,
			   ownerType, "_CP_" + poolName,
			   minAllocation, maxAllocation );

        // -- Create the ReposProperty object that stores the connection info.
        m_property = new ReposProperty( poolName,
                                        PROPERTY_ID_DB_CONNECTION_POOL,
                                        poolType,
										connName + ":" + poolName );

		// Added through the overload without a session, unlike the three attributes below.
		m_property.addAttribute( REPOS_ATTRIB_CONN_NAME,
			5, connName );
		m_connName = connName;

		m_property.addAttribute( ps, REPOS_ATTRIB_JDBC_URL,
			5, jdbcURL );
        m_jdbcURL = jdbcURL;

        m_property.addAttribute( ps, REPOS_ATTRIB_USERNAME,
            5, username );
        m_username = username;

        // -- The password is stored as an encrypted string attribute.
        m_property.addAttribute( ps, REPOS_ATTRIB_PASSWORD,
            8, password );
        m_password = password;
    }

	public String getConnName()
		throws RepositoryException
	{
		return getConnName( null );
	}

	/**
	 * Resolution order is the cached field, then the stored attribute, then a default derived from
	 * the JDBC URL and username; whichever is found is cached, so later calls skip the lookup.
	 */
	public String getConnName( PersistentSession ps )
		throws RepositoryException
	{
		if( m_connName == null )
		{
			if( m_property.attributeExists( REPOS_ATTRIB_CONN_NAME ) )
			{
				m_connName = m_property.findAttribute( REPOS_ATTRIB_CONN_NAME )
					.getAttributeValue( ps );
			}
			else
            {
                // -- No stored name; derive the default one from the login.
				m_connName = CwDBUserConnection.getDefaultConnectionName( getJdbcURL( ps ), getUsername( ps ));
            }
		}

		return m_connName;
	}

    public String getJdbcURL()
        throws RepositoryException
    {
        return getJdbcURL( null );
    }

    /**
     * Unlike the connection name, there is no fallback here; the attribute is looked up directly
     * and its value cached.
     */
    public String getJdbcURL( PersistentSession ps )
        throws RepositoryException
    {
        if( m_jdbcURL == null )
        {
            m_jdbcURL = m_property.findAttribute( REPOS_ATTRIB_JDBC_URL )
                .getAttributeValue( ps );
        }
        return m_jdbcURL;
    }

	public String getUsername()
		throws RepositoryException
	{
        return getUsername( null );
	}

	public String getUsername( PersistentSession ps )
		throws RepositoryException
	{
		if( m_username == null )
		{
			m_username = m_property.findAttribute( REPOS_ATTRIB_USERNAME )
				.getAttributeValue( ps );
		}
		return m_username;
	}

    public String getPassword()
        throws RepositoryException
    {
        return getPassword( null );
    }

	public String getPassword( PersistentSession ps )
		throws RepositoryException
	{
		if( m_password == null )
		{
			m_password = m_property.findAttribute( REPOS_ATTRIB_PASSWORD )
				.getAttributeValue( ps );
		}
		return m_password;
	}

    /**
     * True only when both the URL and the username match; the password and connection name are not
     * compared, and the getters may load values from the repository first.
     */
    public boolean equalsLogin( PersistentSession ps,
                                String            jdbcURL,
                                String            username )
        throws RepositoryException
    {
        return ( getJdbcURL( ps ).equals( jdbcURL ) &&
                 getUsername( ps ).equals( username ) );
    }

    public void update( PersistentSession ps,
                        String            connName,
						String            jdbcURL,
                        String            username,
                        String            password,
                        int               minAllocation,
                        int               maxAllocation )
        throws RepositoryException
    {
        // -- Update the ReposResourcePoolAllocation values that might have changed.
        if( ( super.getMinAllocValue() != minAllocation ) ||
            ( super.getMaxAllocValue() != maxAllocation ) )
        {
            super.setMinAllocValue( minAllocation );
            super.setMaxAllocValue( maxAllocation );
            super.update( ps );
        }

        // -- Update the connection info that might have changed.
        boolean dirty = false;

		// getConnName may return a derived default with no stored attribute behind it, so the
		// attribute is set when it exists and added otherwise.
		if( getConnName( ps ).equals( connName ) == false )
		{
			if( m_property.attributeExists( REPOS_ATTRIB_CONN_NAME ) )
			{
				m_property.findAttribute( REPOS_ATTRIB_CONN_NAME )
					.setAttributeValue( ps, connName );
			}
			else
			{
				m_property.addAttribute( REPOS_ATTRIB_CONN_NAME,
					5, connName );
			}
			m_connName = connName;
			dirty = true;
		}

        // Each value is compared with the cached or loaded one; a change updates both the
        // attribute and the cache and marks the property dirty.
        if( getJdbcURL( ps ).equals( jdbcURL ) == false )
        {
            m_property.findAttribute( REPOS_ATTRIB_JDBC_URL )
                .setAttributeValue( ps, jdbcURL );
            m_jdbcURL = jdbcURL;
            dirty = true;
        }

        if( getUsername( ps ).equals( username ) == false )
        {
            m_property.findAttribute( REPOS_ATTRIB_USERNAME )
                .setAttributeValue( ps, username );
            m_username = username;
            dirty = true;
        }

        if( getPassword( ps ).equals( password ) == false )
        {
            m_property.findAttribute( REPOS_ATTRIB_PASSWORD )
                .setAttributeValue( ps, password );
            m_password = password;
            dirty = true;
        }

        // A single property write covers every changed attribute, and no write happens when
        // nothing changed.
        if( dirty == true )
        {
            m_property.update( ps );
        }
    }

    /**
     * Touches only the upper bound and writes the allocation only when it differs from the current
     * value.
     */
    public void upateMaxAllocation( PersistentSession ps,
                                    int               maxAllocation )
        throws RepositoryException
    {
        if( super.getMaxAllocValue() != maxAllocation )
        {
            super.setMaxAllocValue( maxAllocation );
            super.update( ps );
        }
    }

    /**
     * Writes the allocation first and then the property, with no comparison, so both are always
     * written.
     */
    public void insert( PersistentSession ps )
        throws RepositoryException
    {
        super.update( ps );
        m_property.update( ps );
    }

    /**
     * Removes the property before the allocation, the reverse of the order insert uses.
     */
    public void delete( PersistentSession ps )
        throws RepositoryException
    {
        m_property.delete( ps );
        super.delete( ps );
    }

}

// End ReposDBConnectionPoolAllocation.java
