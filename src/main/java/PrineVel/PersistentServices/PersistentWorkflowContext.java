/*
 * Stores one row per workflow context in a single table keyed by UUID, holding connector name, WIP
 * queue index, submit time, timeout and a binary blob of workflow state. initAccessors fills in
 * the inherited accessor names and, when asked, the SQL text behind each one. createSchema builds
 * the table and index for the configured database and records the table version. Write, update and
 * delete each come as a pair: the session variant does the work, and the session-less variant
 * borrows a connection with getConnection(0), delegates, and releases it in a finally block. The
 * instance fields mirror the last row written or retrieved for the fixed UUID.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentWorkflowContextException;
import PrineVel.Exceptions.TempPersistentEntityException;

import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.Timestamp;

public class PersistentWorkflowContext extends TemporaryPersistentEntity
{
  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

  public static final String WORKFLOW_CONTEXT_TABLE_NAME= "CxWorkflowContext";
  public static final String WORKFLOW_CONTEXT_TABLE_INDEX= "CxWorkflowContextI";
  public static final String WORKFLOW_CONTEXT_TABLE_VERSION_NUMBER= "4.1.0";

  /**
   * Key bound into every statement this object issues; set once at construction, and null when the
   * no-arg constructor is used.
   */
  private final String m_uuid;
  private String m_connectorName;
  private int m_wipQueueIndex;
  /**
   * Set to the current time on each write or update, and overwritten from the row by retrieve.
   */
  private Timestamp m_submitTime;
  private int m_timeout;

  public PersistentWorkflowContext() {
    this(null);
  }

  /**
   * Only the accessor names are set here; the SQL text stays unset until initAccessors() is called
   * with no argument.
   */
  public PersistentWorkflowContext(String uuid) {
    this.initAccessors( true );
    m_uuid= uuid;
  }

  public void initAccessors() {
    this.initAccessors( false );
  }

  /**
   * The table name and the five accessor names are set in both modes so they always agree; with
   * true the method stops there and leaves the SQL fields as they were.
   */
  public void initAccessors( boolean initOnlyAccessorNames ) {
    myTableName           = WORKFLOW_CONTEXT_TABLE_NAME;

    RETRIEVE
      = "WFCTXRetrieve";
    PREDICATE_RETRIEVE
      = "WFCTXPredRetrieve";
    DELETE
      = "WFCTXDelete";
    UPDATE
      = "WFCTXUpdate";
    WRITE
      = "WFCTXWrite";

    if( initOnlyAccessorNames == true ) {
      return;
    }

    // Full-table select with UUID first; the predicate variant below leaves UUID out, so retrieve
    // reads its columns starting at ConnectorName.
    RETRIEVE_ACCESSOR
      = new StringBuffer()
        .append( "select UUID, ConnectorName, WIPQueueIndex, SubmitTime, Timeout, WorkflowContext from " )
        .append( myTableName )
        .toString();
    RETRIEVE_ACCESSOR_WITH_PREDICATE
      = new StringBuffer()
        .append( "select ConnectorName, WIPQueueIndex, SubmitTime, Timeout, WorkflowContext from " )
        .append( myTableName )
        .append( " where UUID = ?" )
        .toString();
    DELETE_ACCESSOR
      = new StringBuffer()
        .append( "delete from " )
        .append( myTableName )
        .append( " where UUID = ?" )
        .toString();
    // Positional insert with no column list, so the six parameters in write must follow the column
    // order from createSchema: UUID, ConnectorName, WIPQueueIndex, SubmitTime, Timeout,
    // WorkflowContext.
    WRITE_ACCESSOR
      = new StringBuffer()
        .append( "insert into " )
        .append( myTableName )
        .append( " values (?, ?, ?, ?, ?, ?)" )
        .toString();
    // Update changes only submit time, timeout and state; connector name and queue index keep
    // their first written values, and UUID fills the last placeholder.
    UPDATE_ACCESSOR
      = new StringBuffer()
        .append( "update " )
        .append( myTableName )
        .append( " set SubmitTime = ?, Timeout = ?, WorkflowContext = ? where UUID = ?" )
        .toString();
  }

  public void createSchema( PersistentSession ps )
    throws PersistentWorkflowContextException {

    // The text message below indicates to user that we are creating workflow context table in events
    // management component.
    CxContext.log.logMsg( CxContext.msgs.generateMsg( 5029,5,"event management", WORKFLOW_CONTEXT_TABLE_NAME ) );
    try {
      // Each recognized code selects column types and index syntax for one database; any other
      // code throws before a table is created or a version is recorded.
      int type= TemporaryPersistentEntity.getConfiguredDbms();
      if( type == 1 ) {
        ps.executeImmediate( "create table " + WORKFLOW_CONTEXT_TABLE_NAME + " (UUID nvarchar(80) not null, ConnectorName nvarchar(255) not null, WIPQueueIndex int not null, SubmitTime datetime not null, Timeout int null, WorkflowContext image null)" );
        ps.executeImmediate( "create unique clustered index " + WORKFLOW_CONTEXT_TABLE_INDEX + " on " + WORKFLOW_CONTEXT_TABLE_NAME + "(UUID)" );
      }
      else if( type == 3 ) {
        ps.executeImmediate( "create table " + WORKFLOW_CONTEXT_TABLE_NAME + " (UUID varchar(80) not null, ConnectorName varchar(255) not null, WIPQueueIndex int not null, SubmitTime date not null, Timeout int null, WorkflowContext long raw null)" );
        ps.executeImmediate( "create unique index " + WORKFLOW_CONTEXT_TABLE_INDEX + " on " + WORKFLOW_CONTEXT_TABLE_NAME + "(UUID)" );
      }
      else if( type == 5 ) {
        ps.executeImmediate( "create table " + WORKFLOW_CONTEXT_TABLE_NAME + " (UUID varchar(80) not null, ConnectorName varchar(255) not null, WIPQueueIndex int not null, SubmitTime timestamp not null, Timeout int default null, WorkflowContext blob(1G))" );
        ps.executeImmediate( "create unique index " + WORKFLOW_CONTEXT_TABLE_INDEX + " on " + WORKFLOW_CONTEXT_TABLE_NAME + "(UUID) cluster allow reverse scans" );
      }
      else {
        throw new PersistentWorkflowContextException( msg.generateMsg( 2139 , 6) );
      }

      // Reached only after both DDL statements succeed, so a DDL failure leaves no version entry.
      insertVersion( WORKFLOW_CONTEXT_TABLE_NAME, new CxVersion( WORKFLOW_CONTEXT_TABLE_VERSION_NUMBER ) );
    } catch( InterchangeExceptions ex ) {
      throw new PersistentWorkflowContextException( ex.getExceptionObject() );
    }
  }

  /**
   * Returns false for any table list without touching the session.
   */
  public boolean upgrade( PersistentSession ps, CxVector tables )
    throws PersistentWorkflowContextException {
    return( false );
  }

  public String getUUID() {
    return m_uuid;
  }

  public String getConnectorName() {
    return m_connectorName;
  }

  public int getWipQueueIndex() {
    return m_wipQueueIndex;
  }

  public Timestamp getSubmitTime() {
    return m_submitTime;
  }

  public int getTimeout() {
    return m_timeout;
  }

  /**
   * Writes the workflow context using a connection of its own.
   *
   * @param connectorName the connectorName
   * @param wipQueueIndex the wipQueueIndex
   * @param workflowCtx the state of workflow object
   */
  public final void write( String connectorName, int wipQueueIndex, InputStream workflowCtx, int timeout )
    throws TempPersistentEntityException {
    // Released in finally so the borrowed connection goes back even when the write throws; if
    // getConnection itself fails, ps stays null and nothing is released.
    PersistentSession ps= null;

    try {
      ps= getConnection( 0 );
      write( ps, connectorName, wipQueueIndex, workflowCtx, timeout );
    } finally {
      if( ps != null ) {
        ps.release();
        ps= null;
      }
    }
  }

  /**
   * Writes the workflow context through the given session.
   *
   * @param connectorName the connectorName
   * @param wipQueueIndex the wipQueueIndex
   * @param workflowCtx the state of workflow object
   */
  public final void write( PersistentSession ps, String connectorName, int wipQueueIndex, InputStream workflowCtx, int timeout )
    throws PersistentWorkflowContextException {
    try {
      // Fields are assigned before the insert runs, so if doService throws they already hold the
      // new values although no row was stored.
      m_wipQueueIndex = wipQueueIndex;
      m_connectorName = connectorName;
      // Submit time comes from the local clock at call time, not from the database.
      m_submitTime = new Timestamp( System.currentTimeMillis() );
      m_timeout = timeout;

      CxVector parms = new CxVector( 6 );

      // Order must match the placeholders of WRITE_ACCESSOR; the stream is handed to the session
      // unchanged.
      parms.addElement( m_uuid );
      parms.addElement( connectorName );
      parms.addElement( new Integer( m_wipQueueIndex ) );
      parms.addElement( m_submitTime );
      parms.addElement( new Integer( m_timeout ) );
      parms.addElement( workflowCtx );

      ps.doService( WRITE, parms );
    } catch( InterchangeExceptions ex ) {
      throw new PersistentWorkflowContextException( ex.getExceptionObject() );
    }
  }

  /**
   * Updates the workflow context using a connection of its own.
   *
   * @param workflowCtx the state of workflow object
   * @param timeout the WIP object timeout
   */
  public final void update( InputStream workflowCtx, int timeout )
    throws TempPersistentEntityException
  {
    PersistentSession ps= null;

    try {
      ps= getConnection( 0 );
      update( ps, workflowCtx, timeout );
    } finally {
      if( ps != null ) {
        ps.release();
        ps= null;
      }
    }
  }

  /**
   * Updates the workflow context through the given session.
   *
   * @param workflowCtx the state of workflow object
   * @param timeout the WIP object timeout
   */
  public final void update( PersistentSession ps, InputStream workflowCtx, int timeout )
    throws PersistentWorkflowContextException {
    try {
      // Refreshed on every update, so SubmitTime tracks the last change rather than the first
      // write.
      m_submitTime = new Timestamp( System.currentTimeMillis() );
      m_timeout = timeout;

      CxVector parms = new CxVector( 4 );

      parms.addElement( m_submitTime );
      parms.addElement( new Integer( m_timeout ) );
      parms.addElement( workflowCtx );
      // UUID goes last because it fills the where clause after the three set placeholders.
      parms.addElement( m_uuid );

      ps.doService( UPDATE, parms );
    } catch( InterchangeExceptions ex ) {
      throw new PersistentWorkflowContextException( ex.getExceptionObject() );
    }
  }

  /**
   * Loads the row for this UUID into the fields and returns its state stream; if the session
   * yields no result set or no row, it throws a not-found message carrying the UUID.
   */
  public final InputStream retrieve( PersistentSession ps )
    throws PersistentWorkflowContextException {
    try {
      CxVector params = new CxVector( 1 );

      params.addElement( m_uuid );
      ps.doService( PREDICATE_RETRIEVE, params );

      int index = 1;
      ResultSet rs= ps.getResultSet();

      // Only the first row is read; the unique index on UUID from createSchema allows at most one.
      if( rs != null && rs.next() == true ) {
        m_connectorName = rs.getString( index++ );
        m_wipQueueIndex = rs.getInt( index++ );
        m_submitTime = rs.getTimestamp( index++ );
        // A null Timeout column comes back as 0 through ResultSet.getInt.
        m_timeout = rs.getInt( index++ );

        // Under JDBC this stream is tied to the open result set, so the caller must read it before
        // the session runs another statement or is released.
        return( rs.getBinaryStream( index ) );
      }
    } catch( InterchangeExceptions ex ) {
      throw new PersistentWorkflowContextException( ex.getExceptionObject() );
    } catch( Exception ex ) {
      throw new PersistentWorkflowContextException( ex.toString() );
    }

    throw new PersistentWorkflowContextException( CxContext.msgs.generateMsg( 38001, 6, m_uuid ) );
  }

  public final void delete()
    throws TempPersistentEntityException {
    PersistentSession ps= null;

    try {
      ps= getConnection( 0 );
      delete( ps );
    } finally {
      if( ps != null ) {
        ps.release();
        ps= null;
      }
    }
  }

  public final void delete( PersistentSession ps )
    throws PersistentWorkflowContextException {
    try {
      CxVector params = new CxVector();

      params.addElement( m_uuid );
      ps.doService( DELETE, params );
    } catch( InterchangeExceptions ex ) {
      throw new PersistentWorkflowContextException( ex.getExceptionObject() );
    }
  }

  /**
   * Empties the whole table, regardless of this object's UUID.
   */
  public final void deleteAll( PersistentSession ps )
    throws PersistentWorkflowContextException {
    try {
      ps.executeImmediate( "delete from "+ WORKFLOW_CONTEXT_TABLE_NAME );
    } catch( InterchangeExceptions ex ) {
      throw new PersistentWorkflowContextException( ex.getExceptionObject() );
    }
  }
}
