package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentReceiveInboundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.TempPersistentEntityException;

import java.util.ArrayList;
import java.util.List;

/**
 * <B>PersistentReceiveInbound</B> persists the inbound event subscriptions
 * (connector, business object name and verb, event mask and filter) of an endpoint UUID.
 * 
 * The class exposes basic tasks:
 * write / delete / query
 * 
 * @see         TemporaryPersistentEntity
 * @see         PersistentSession
 */

public class PersistentReceiveInbound extends TemporaryPersistentEntity
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/** Name of table in the database */
	public static final String RECV_INBOUND_TABLE_NAME = "CxReceiveInbound";
	/** Name of index in the database */
	public static final String RECV_INBOUND_TABLE_INDEX = "CxReceiveInboundI";
	/** Version Number */
	public static final String RECV_INBOUND_TABLE_VERSION_NUMBER = "4.1.0";

	/**
	 * These are column positions in each row returned by queryReceiveInboundSubscriptions,
	 * matching the select order of its accessor.
	 */
	public static final int QUERY_RECV_INBOUND_SUBSCRIPTION_BONAME = 0;	// BO name in subscription
	public static final int QUERY_RECV_INBOUND_SUBSCRIPTION_BOVERB = 1;	// BO verb in subscription

	// Stored Procedures
    private String QUERY_RECV_INBOUND_MASK;
    private String QUERY_RECV_INBOUND_MASK_ACCESSOR;
    private String QUERY_RECV_INBOUND_EVENT;
    private String QUERY_RECV_INBOUND_EVENT_ACCESSOR;
    private String QUERY_RECV_INBOUND_SUBSCRIPTION;
    private String QUERY_RECV_INBOUND_SUBSCRIPTION_ACCESSOR;
    private String NUM_WAITING_EVENTS_FOR_CONNECTOR;
    private String NUM_WAITING_EVENTS_FOR_CONNECTOR_ACCESSOR;

	// Maximum length of the EventFilter column
	private static final int MAX_EVENT_FILTER_LEN = 1024;

 	/** Endpoint UUID */
	private final String m_uuid;
 	/** Connector Name */
	private String m_connectorName;
 	/** Business Object name */
	private String m_boName;
 	/** Business Object verb */
	private String m_boVerb;
 	/** Event mask */
	private String m_mask;
 	/** Filter */
	private String m_filter;

	/**
	 * Default constructor
	 */
	public PersistentReceiveInbound()
	{
		// m_uuid is final, so an instance built here keeps a null UUID for life. It suits the
		// query methods, which bind only the arguments they are given.
		this( null );
	}

	/**
	 * Construct a CxPersistentReceiveInbound object
	 * 
	 * @param uuid  Endpoint UUID for a connector to poll
	 */
	public PersistentReceiveInbound( String uuid )
	{
		super( );
		// Passing true sets only the accessor names. The SQL text is filled in when the
		// no-argument initAccessors and initSpecialAccessors run, and until then the special
		// accessor fields stay null.
		initAccessors( true );
		initSpecialAccessors( true );

		m_uuid = uuid ;
	}

	/**
	 * Initialize prepared statements
	 */
	public void initAccessors()
	{ 
		initAccessors( false );
	}

	public void initAccessors( boolean initOnlyAccessorNames )
	{
		// This is set before the early return so the table name is known even in name-only mode.
		// The SQL below is built from it.
		myTableName = RECV_INBOUND_TABLE_NAME;

		// Stored procedure names
		RETRIEVE = "WFBLOBRetrieve";
		PREDICATE_RETRIEVE = "WFBLOBPredRetrieve";
		DELETE = "WFBLOBDelete";
		UPDATE = "WFBLOBUpdate"; 
		WRITE = "WFBLOBWrite";

		if( initOnlyAccessorNames )
		{
			return;
		}

		// Stored procedure accessors
		RETRIEVE_ACCESSOR = "select UUID, ConnectorName, BoName, BoVerb, " +
							"EventMask, EventFilter from " + myTableName;

		RETRIEVE_ACCESSOR_WITH_PREDICATE = 
							"select ConnectorName, BoName, BoVerb, " +
							"EventMask, EventFilter from " + myTableName +
							" where UUID = ? ";

		DELETE_ACCESSOR = "delete from " + myTableName + " where UUID = ?";

		// No column list is given, so values bind by table column order: UUID, connector, BO name,
		// verb, mask, filter. This is the same order in which write adds them.
		WRITE_ACCESSOR = "insert into " + myTableName + 
							" values (?, ?, ?, ?, ?, ?)";

		// UUID binds last, after the five new column values.
		UPDATE_ACCESSOR =  "update " + myTableName + " set " + 
									"ConnectorName = ?, " + 
									"BoName = ?, " +
									"BoVerb = ?, " +
									"EventMask = ?, " +
									"EventFilter = ? where UUID = ?";
	}

	/**
	 * Initialize special prepared statements
	 */
	public void initSpecialAccessors()
	{ 
		initSpecialAccessors( false );
	}

	public void initSpecialAccessors( boolean initOnlyAccessorNames )
	{
		// Stored procedures names
		QUERY_RECV_INBOUND_MASK = "PRECINBQueryReceiveInboundMask";
		QUERY_RECV_INBOUND_EVENT = "PRECINBQueryReceiveInboundEvent";
		QUERY_RECV_INBOUND_SUBSCRIPTION = "PRECINBQueryReceiveInboundSubscription";
		NUM_WAITING_EVENTS_FOR_CONNECTOR = "NumOfWaitingEventsForConnector";

		if( initOnlyAccessorNames )
		{
			return;
		}

		// Stored procedure accessors
		QUERY_RECV_INBOUND_MASK_ACCESSOR =
								"select distinct(EventMask) " +
								"from " + myTableName +
								" where ConnectorName = ? and BoName = ?";

		// The filter must match exactly, not as a pattern. The result is the UUIDs of matching
		// subscriptions.
		QUERY_RECV_INBOUND_EVENT_ACCESSOR =
								"select UUID from " + myTableName +
								" where ConnectorName = ? " + 
									"and BoName = ? " +
									"and EventMask = ? " +
									"and EventFilter = ?";

		// These two statements name the table directly rather than through myTableName; a rename
		// must touch them too.
		QUERY_RECV_INBOUND_SUBSCRIPTION_ACCESSOR = "select distinct(BoName), BoVerb from CxReceiveInbound where ConnectorName = ?";

		NUM_WAITING_EVENTS_FOR_CONNECTOR_ACCESSOR = "select count(*) from CxReceiveInbound where ConnectorName = ?";
	}

	/** 
	 * Register all the required prepared statements
	 */
	public void registerSpecialAccessors( PersistentSession ps )
			throws PersistentSessionException
	{ 
		// A second registration on a session that already holds these accessors raises
		// DuplicateAccessorException. It is ignored so the method can be called again.
		try
		{
			ps.registerAccessor( QUERY_RECV_INBOUND_MASK, QUERY_RECV_INBOUND_MASK_ACCESSOR );
			ps.registerAccessor( QUERY_RECV_INBOUND_EVENT, QUERY_RECV_INBOUND_EVENT_ACCESSOR );
			ps.registerAccessor( QUERY_RECV_INBOUND_SUBSCRIPTION, QUERY_RECV_INBOUND_SUBSCRIPTION_ACCESSOR );
			ps.registerAccessor( NUM_WAITING_EVENTS_FOR_CONNECTOR, NUM_WAITING_EVENTS_FOR_CONNECTOR_ACCESSOR );
		}
		catch ( DuplicateAccessorException x ) 
		{
			//Accessor is already registered...no need to generate an exception
		}
	}

	/**
	 * Method which creates the necessary tables for this class in persistence
	 * 
	 * @param ps  Session that the service should be performed on.
	 */
	public void createSchema( PersistentSession ps )
			throws PersistentReceiveInboundException
	{
		CxContext.log.logMsg(
			CxContext.msgs.generateMsg(
			5029, 5, "event management",RECV_INBOUND_TABLE_NAME));
		try
		{
			int type = getConfiguredDbms();
			if( type == 1 )
			{
				// The unique index on UUID allows at most one row per endpoint, so writing the
				// same UUID twice fails in the database. EventFilter width comes from
				// MAX_EVENT_FILTER_LEN in all three branches.
				ps.executeImmediate( "create table " + RECV_INBOUND_TABLE_NAME +
					" (UUID nvarchar(80) not null, ConnectorName nvarchar(80) not null, BoName nvarchar(80) not null," + 
					" BoVerb nvarchar(80) not null, EventMask nvarchar(255) not null, EventFilter nvarchar(" + 
					MAX_EVENT_FILTER_LEN + ") not null )" );

				ps.executeImmediate( "create unique clustered index " +
					RECV_INBOUND_TABLE_INDEX + " on " + RECV_INBOUND_TABLE_NAME + "(UUID)" );
			}
			else if( type == 3 )
			{
				ps.executeImmediate( "create table " + RECV_INBOUND_TABLE_NAME +
					" (UUID varchar(80) not null, ConnectorName varchar(80) not null, BoName varchar(80) not null," + 
					" BoVerb varchar(80) not null, EventMask varchar(255) not null, EventFilter varchar(" + 
					MAX_EVENT_FILTER_LEN + ") not null )" );

				ps.executeImmediate( "create unique index " +
					RECV_INBOUND_TABLE_INDEX + " on " + RECV_INBOUND_TABLE_NAME + "(UUID)" );
			}
			else if( type == 5 )
			{
				ps.executeImmediate( "create table " + RECV_INBOUND_TABLE_NAME +
					" (UUID varchar(80) not null, ConnectorName varchar(80) not null, BoName varchar(80) not null," + 
					" BoVerb varchar(80) not null, EventMask varchar(255) not null, EventFilter varchar(" + 
					MAX_EVENT_FILTER_LEN + ") not null )" );

				ps.executeImmediate( "create unique index " +
					RECV_INBOUND_TABLE_INDEX + " on " + RECV_INBOUND_TABLE_NAME + "(UUID) cluster allow reverse scans" );
			}
			else
			{
				// An unknown DBMS code throws before any statement runs, so no table is created
				// and no version is recorded.
				throw new PersistentReceiveInboundException(
					msg.generateMsg( 2139, 6 ) );
			}

			// Record the version
			insertVersion( RECV_INBOUND_TABLE_NAME, new CxVersion( RECV_INBOUND_TABLE_VERSION_NUMBER ) );
		}
		catch ( InterchangeExceptions e )
		{
			throw new PersistentReceiveInboundException( e.getExceptionObject() );
		}
	}

	/**
	 * Method which performs the neccessary upgrade for this class
	 * 
	 * @param ps          Session that the service should be performed on.
	 * @param entities    Entities selected for upgrade
	 * @return boolean  Always false; no upgrade is performed
	 */
	public boolean upgrade( PersistentSession ps, CxVector entities )
		throws PersistentReceiveInboundException
	{
		return false;
	}

	/** READ ONLY. Returns the UUID for which these events are stored */
	public String getUUID()		{ return m_uuid; }

	/** Write the event information into persistence */
	public final void write( String connectorName, String boName,
					String boVerb, String mask, String filter )
		throws TempPersistentEntityException
	{
		PersistentSession ps = null;
		try
		{
			// The session is taken here and released in finally whether or not the inner write
			// succeeds. Exceptions from it still propagate.
			ps = getConnection( 0 );
			write( ps, connectorName, boName, boVerb, mask, filter );
		}
		finally
		{
			if( ps != null )
			{
				ps.release();
				ps = null;
			}
		}
	}

	/** Write the event information into persistence */
	public final void write( PersistentSession ps, String connectorName,
					String boName, String boVerb, String mask, String filter )
		throws PersistentReceiveInboundException
	{
		try
		{
			// The fields are set before the insert and keep these values even if the insert fails.
			m_connectorName = connectorName;
			m_boName = boName;
			m_boVerb = boVerb;
			m_mask = mask;
			m_filter = filter;

			CxVector params = new CxVector( 5 );
			params.addElement( m_uuid );
			params.addElement( m_connectorName );
			params.addElement( m_boName );
			params.addElement( m_boVerb );
			params.addElement( m_mask );
			params.addElement( m_filter );

			ps.doService( WRITE, params );
		}
		catch ( PersistentSessionException e )
		{
			throw new PersistentReceiveInboundException( e.getExceptionObject() );
		}
	}

	/** Delete the event information from persistence */
	public final void delete()
		throws TempPersistentEntityException
	{
		PersistentSession ps = null;
		try
		{
			ps = getConnection( 0 );
			delete( ps );
		}
		finally
		{
			if( ps != null )
			{
				ps.release();
				ps = null;
			}
		}
	}

	/** Delete the event information from persistence */
	public final void delete( PersistentSession ps )
		throws PersistentReceiveInboundException
	{
		try
		{
			CxVector params = new CxVector( 1 );
			// This removes only rows for this instance's UUID; with a null UUID the SQL comparison
			// matches no row.
			params.addElement( m_uuid );

			ps.doService( DELETE, params );
		}
		catch ( PersistentSessionException e )
		{
			throw new PersistentReceiveInboundException( e.getExceptionObject() );
		}
	}

	/** Delete all event information from persistence */
	public final void deleteAll( PersistentSession ps )
		throws PersistentReceiveInboundException
	{
		try
		{
			// This removes every row regardless of UUID, on the caller's session, which is not
			// released here.
			ps.executeImmediate( "delete from " + RECV_INBOUND_TABLE_NAME );
		}
		catch ( PersistentSessionException e )
		{
			throw new PersistentReceiveInboundException( e.getExceptionObject() );
		}
	}

	/**
	 * Queries the table to find and return set of mask patterns
	 */
	public final List queryReceiveInboundEventMasks( String connectorName, String boName )
			throws TempPersistentEntityException
	{
		List masks = null;
		PersistentSession ps = null;
		try
		{
			ps = getConnection( 0 );
			CxVector params = new CxVector();
			params.addElement( connectorName );
			params.addElement( boName );
			ps.doService( QUERY_RECV_INBOUND_MASK, params );
			while ( ps.hasMoreElements() )
			{
				// The list is created only on the first row, so the method returns null rather
				// than an empty list when nothing matches. The other list queries in this class do
				// the same.
				if( masks == null )	{ masks = new ArrayList(); }
				CxVector v = (CxVector)ps.nextElement();
				masks.add( v.get( 0 ) );
			}
		}
		catch ( PersistentSessionException e )
		{
			throw new PersistentReceiveInboundException( e.getExceptionObject() );
		}
		finally
		{
			if( ps != null )
			{
				ps.release();
				ps = null;
			}
		}

		return masks;
	}

	/**
	 * Finds and return list of subscriptions
	 */
	public final List queryReceiveInboundSubscriptions( String connectorName )
			throws TempPersistentEntityException
	{
		List subscriptions = null;
		PersistentSession ps = null;
		try
		{
			ps = getConnection( 0 );
			CxVector params = new CxVector();
			params.addElement( connectorName );
			ps.doService( QUERY_RECV_INBOUND_SUBSCRIPTION, params );
			while ( ps.hasMoreElements() )
			{
				if( subscriptions == null )	{ subscriptions = new ArrayList(); }
				// Each element is the whole row as returned by the session, with BO name and verb
				// at the indexes QUERY_RECV_INBOUND_SUBSCRIPTION_BONAME and
				// QUERY_RECV_INBOUND_SUBSCRIPTION_BOVERB.
				subscriptions.add( ps.nextElement() );
			}
		}
		catch ( PersistentSessionException e )
		{
			throw new PersistentReceiveInboundException( e.getExceptionObject() );
		}
		finally
		{
			if( ps != null )
			{
				ps.release();
				ps = null;
			}
		}

		return subscriptions;
	}

	/**
	 * Finds and return the number of events pending processing for a connectorName
	 */
	public final int numOfWaitingEventsForAConnector( String connectorName )
			throws TempPersistentEntityException
	{
		int count = 0;
		PersistentSession ps = null;
		try
		{
			ps = getConnection( 0 );
			CxVector params = new CxVector();
			params.addElement( connectorName );
			ps.doService( NUM_WAITING_EVENTS_FOR_CONNECTOR, params );
			while ( ps.hasMoreElements() )
			{
				CxVector v = (CxVector)ps.nextElement();
				// count(*) yields one row, so the loop runs once; count stays 0 if no row comes
				// back. The value is cast to Integer, so any other numeric type from the session
				// raises ClassCastException.
				count = ((Integer)v.get( 0 )).intValue();
			}
		}
		catch ( PersistentSessionException e )
		{
			throw new PersistentReceiveInboundException( e.getExceptionObject() );
		}
		finally
		{
			if( ps != null )
			{
				ps.release();
				ps = null;
			}
		}

		return count;
	}

	/**
	 * Queries the table to find and return list of events which match the input parameters
	 */
	public final List queryReceiveInboundEvents( String connectorName, String boName, String mask, String filter )
			throws TempPersistentEntityException
	{
		List events = null;
		PersistentSession ps = null;
		try
		{
			ps = getConnection( 0 );
			CxVector params = new CxVector();
			params.addElement( connectorName );
			params.addElement( boName );
			params.addElement( mask );
			params.addElement( filter );
			ps.doService( QUERY_RECV_INBOUND_EVENT, params );
			while ( ps.hasMoreElements() )
			{
				if( events == null )	{ events = new ArrayList(); }
				CxVector v = (CxVector)ps.nextElement();
				events.add( v.get( 0 ) );
			}
		}
		catch ( PersistentSessionException e )
		{
			throw new PersistentReceiveInboundException( e.getExceptionObject() );
		}
		finally
		{
			if( ps != null )
			{
				ps.release();
				ps = null;
			}
		}

		return events;
	}
}
