/*
 * Records which names, split by an integer type, each UUID depends on, one row per UUID-name-type
 * triple, and answers the reverse question of which UUIDs depend on a given name and type. Besides
 * the inherited accessors it carries one extra query accessor, built by initSpecialAccessors and
 * added to a session by registerSpecialAccessors. The set-based write first reads the rows already
 * stored for the UUID and inserts only the missing pairs, so repeating it with the same sets adds
 * nothing. Methods that take no session borrow one with getConnection(0) and release it in a
 * finally block.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.PersistentWorkflowDependencyException;
import PrineVel.Exceptions.TempPersistentEntityException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PersistentWorkflowDependency extends TemporaryPersistentEntity
{
  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

  public static final String  WF_DEPENDENCY_TABLE_NAME    = "CxWorkflowDependency";
  public static final String  WF_DEPENDENCY_TABLE_INDEX   = "CxWorkflowDependI";
  public static final String  WF_DEPENDENCY_TABLE_VERSION_NUMBER = "4.1.0";

  /**
   * Per-instance name and SQL of the reverse-lookup accessor; the SQL stays null until
   * initSpecialAccessors(false) runs.
   */
  private String  QUERY_DEPENDENDING_EVENT;
  private String  QUERY_DEPENDENDING_EVENT_ACCESSOR;

  private final String  m_uuid;
  private String  m_name;
  private int     m_type;

  public PersistentWorkflowDependency()
  {
    this(null, null, 0);
  }

  public PersistentWorkflowDependency( String uuid )
  {
    this(uuid, null, 0);
  }

  /**
   * Unboxes type, so a null Integer throws NullPointerException; retrieve relies on this overload
   * when building its results.
   */
  public PersistentWorkflowDependency( String uuid, String name, Integer type )
  {
    this(uuid, name, type.intValue());
  }

  public PersistentWorkflowDependency( String uuid, String name, int type )
  {
    // Sets myTableName first; the special accessor SQL, built later by
    // initSpecialAccessors(false), reads it. Both calls here set names only.
    initAccessors(true);
    initSpecialAccessors( true );

    m_uuid = uuid;
    m_name = name;
    m_type = type;
  }

  public void initAccessors()
  {
    initAccessors( false );
  }

  public void initSpecialAccessors()
  {
    initSpecialAccessors(false);
  }

  public void initAccessors(boolean initOnlyAccessorNames)
  {
    myTableName = WF_DEPENDENCY_TABLE_NAME;

    RETRIEVE                    = "WFDependencyRetrieve";
    PREDICATE_RETRIEVE          = "WFDependencyPredRetrieve";
    WRITE                       = "WFDependencyWrite";
    UPDATE                      = "WFDependencyUpdate";
    DELETE                      = "WFDependencyDelete";

    if( initOnlyAccessorNames )
    {
      return;
    }

    RETRIEVE_ACCESSOR
        = new StringBuffer()
          .append("select UUID, Name, Type from ")
          .append(myTableName)
          .toString();
    RETRIEVE_ACCESSOR_WITH_PREDICATE
        = new StringBuffer()
          .append("select Name, Type from ")
          .append(myTableName)
          .append(" where UUID = ? ")
          .toString();
    WRITE_ACCESSOR
        = new StringBuffer()
          .append("insert into ")
          .append(myTableName)
          .append(" values (?, ?, ?)" )
          .toString();
    UPDATE_ACCESSOR
        = new StringBuffer()
          .append("update ")
          .append(myTableName)
          .append(" set Name = ?, Type = ? where UUID = ?")
          .toString();
    DELETE_ACCESSOR
        = new StringBuffer()
          .append("delete from ")
          .append(myTableName)
          .append(" where UUID = ?")
          .toString();
  }

  public void initSpecialAccessors( boolean initOnlyAccessorNames )
  {
    QUERY_DEPENDENDING_EVENT    = "PWFQueryDependingEvent";

    if( initOnlyAccessorNames )
    {
      return;
    }

    // Reads myTableName, so it must run after initAccessors has set it, or StringBuffer would
    // append the text null in place of the table name.
    QUERY_DEPENDENDING_EVENT_ACCESSOR
      = new StringBuffer()
        .append( "select distinct(UUID) from " )
        .append( myTableName )
        .append( " where Name = ? and Type = ?" )
        .toString();
  }

  /**
   * Adds the reverse-lookup accessor to the given session; a duplicate registration is swallowed,
   * so calling this again on the same session is harmless.
   */
  public void registerSpecialAccessors(PersistentSession ps)
  throws PersistentSessionException
  {
    try
    {
      ps.registerAccessor( QUERY_DEPENDENDING_EVENT, QUERY_DEPENDENDING_EVENT_ACCESSOR );
    }
    catch( DuplicateAccessorException dae )
    {
      // Do nothing here. The accessor may already be registered.
    }
  }

  public void createSchema( PersistentSession ps )
    throws PersistentWorkflowDependencyException {

    // The text message below indicates to user that we are creating workflow dependency table in events
    // management component.
    CxContext.log.logMsg( CxContext.msgs.generateMsg( 5029,5,"event management", WF_DEPENDENCY_TABLE_NAME ) );
    try {
      // Unrecognized codes throw before any DDL runs or a version is recorded.
      int type= TemporaryPersistentEntity.getConfiguredDbms();
      if( type == 1 ) {
        ps.executeImmediate( "create table " + WF_DEPENDENCY_TABLE_NAME + " (UUID nvarchar(80) not null, Name nvarchar(80) not null, Type int not null )" );
        // The unique index spans all three columns, so one UUID may hold many rows but each name
        // and type pair only once.
        ps.executeImmediate( "create unique index " + WF_DEPENDENCY_TABLE_INDEX + " on " + WF_DEPENDENCY_TABLE_NAME + "(UUID, Name, Type)" );
      }
      else if( type == 3 ) {
        ps.executeImmediate( "create table " + WF_DEPENDENCY_TABLE_NAME + " (UUID varchar(80) not null, Name varchar(80) not null, Type int not null )" );
        ps.executeImmediate( "create unique index " + WF_DEPENDENCY_TABLE_INDEX + " on " + WF_DEPENDENCY_TABLE_NAME + "(UUID, Name, Type)" );
      }
      else if( type == 5 ) {
        ps.executeImmediate( "create table " + WF_DEPENDENCY_TABLE_NAME + " (UUID varchar(80) not null, Name varchar(80) not null, Type int not null )" );
        ps.executeImmediate( "create unique index " + WF_DEPENDENCY_TABLE_INDEX + " on " + WF_DEPENDENCY_TABLE_NAME + "(UUID, Name, Type) cluster allow reverse scans" );
      }
      else {
        throw new PersistentWorkflowDependencyException( msg.generateMsg( 2139 , 6) );
      }

      insertVersion(WF_DEPENDENCY_TABLE_NAME, new CxVersion(WF_DEPENDENCY_TABLE_VERSION_NUMBER));
    } catch( InterchangeExceptions ex ) {
      throw new PersistentWorkflowDependencyException( ex.getExceptionObject() );
    }
  }

  /**
   * Returns false for any input without touching the session.
   */
  public boolean upgrade( PersistentSession ps, CxVector tables )
    throws PersistentWorkflowDependencyException {
    return( false );
  }

  public String getUUID()
  {
    return m_uuid;
  }

  public String getName()
  {
    return m_name;
  }

  public int getType()
  {
    return m_type;
  }

  /**
   * Builds one new object per stored row, all sharing this UUID. Row elements follow the select
   * order Name, Type, and the cast expects Type as an Integer. An unknown UUID yields an empty
   * vector. Session errors are not wrapped here.
   */
  public final CxVector retrieve( PersistentSession ps )
    throws PersistentSessionException
  {
    CxVector params = new CxVector(1);
    params.addElement( m_uuid );

    ps.doService( PREDICATE_RETRIEVE, params );

    CxVector v = new CxVector();

    while ( ps.hasMoreElements() )
    {
      CxVector rec = (CxVector)ps.nextElement();

      v.add(new PersistentWorkflowDependency(m_uuid, (String)rec.get(0),(Integer)rec.get(1)));
    }
    return v;
  }

  /**
   * Writes a single dependency row.
   * @param name the name is doClass or collab name
   * @param type doClass or collab
   */
  public final void write(PersistentSession ps, String name, int type)
    throws PersistentWorkflowDependencyException
  {
    try
    {
      // Inserts without checking for an existing row, so a repeated triple is left to the unique
      // index to reject.
      CxVector params = new CxVector(3);

      params.addElement( m_uuid );
      params.addElement( name );
      params.addElement( new Integer( type ) );

      ps.doService( WRITE, params );
    }
    catch (PersistentSessionException pse)
    {
      throw new PersistentWorkflowDependencyException(pse.getExceptionObject());
    }
  }

  /**
   * Writes the dependencies that are not stored yet.
   * @param boNames a Set of doClass name
   * @param collabNames  a Set of collab name
   */
  public final void write(PersistentSession ps, HashSet boNames, HashSet collabNames)
    throws PersistentWorkflowDependencyException
  {
    try
    {
      // Working copies keep the caller's sets unchanged while already-stored names are removed
      // below; HashSet.clone is shallow, which is enough for string elements.
      Set boInsert= (Set)boNames.clone();
      Set collabInsert= (Set)collabNames.clone();

      CxVector params = new CxVector(1);
      params.addElement( m_uuid );
      ps.doService( PREDICATE_RETRIEVE, params );
      // Example: boNames {A, B}, collabNames {C, D}, stored rows (A, 4) and (C, 1). The loop
      // leaves {B} and {D}, so only (B, 4) and (D, 1) are inserted. Stored rows of any other type
      // are ignored.
      while ( ps.hasMoreElements() )
      {
        CxVector rec        = (CxVector)ps.nextElement();
        String name         = (String)rec.get(0);
        int type            = ((Integer)rec.get(1)).intValue();

        // type 4 marks a doClass dependency, type 1 a collab dependency
        if ( type == 4 )
        {
          boInsert.remove(name);
        }
        else if ( type == 1 )
        {
          collabInsert.remove(name);
        }
      }

      // Each remaining name becomes its own insert on the same session; if one fails, the rows
      // written before it are not undone here.
      Iterator it = boInsert.iterator();
      while (it.hasNext())
      {
        write( ps, (String)it.next(), 4 );
      }
      it = collabInsert.iterator();
      while (it.hasNext())
      {
        write( ps, (String)it.next(), 1 );
      }
    }
    catch (PersistentSessionException pse)
    {
      throw new PersistentWorkflowDependencyException(pse.getExceptionObject());
    }
  }

  /**
   * Removes every dependency row of this UUID using a borrowed connection.
   */
  public final void delete()
    throws TempPersistentEntityException
  {
    PersistentSession ps= null;

    try
    {
      ps= getConnection( 0 );
      delete( ps );
    }
    finally
    {
      if( ps != null )
      {
        ps.release();
        ps= null;
      }
    }
  }

  public final void delete( PersistentSession ps )
    throws PersistentWorkflowDependencyException
  {
    try
    {
      CxVector params = new CxVector(1);
      params.addElement( m_uuid );
      ps.doService( DELETE, params );
    }
    catch (PersistentSessionException pse)
    {
      throw new PersistentWorkflowDependencyException(pse.getExceptionObject());
    }
  }

  /**
   * Clears the rows of all UUIDs, not just this one.
   */
  public final void deleteAll( PersistentSession ps )
    throws PersistentWorkflowDependencyException
  {
    try
    {
      ps.executeImmediate( "delete from "+WF_DEPENDENCY_TABLE_NAME );
    }
    catch (PersistentSessionException pse)
    {
      throw new PersistentWorkflowDependencyException(pse.getExceptionObject());
    }
  }

  /**
   * Returns the UUIDs of the events depending on the given name and type.
   * @param name the doClass or collab name
   * @param type doClass or collab type
   */
  public final CxVector queryDependingWaitingEvents( String name, int type )
    throws TempPersistentEntityException
  {
    // Stays empty when nothing matches; otherwise it holds one element per distinct UUID, as the
    // session returns it.
    CxVector events= new CxVector();

    PersistentSession ps= null;

    try {
      ps= getConnection( 0 );

      CxVector params = new CxVector();
      params.addElement( name );
      params.addElement( new Integer( type ) );

      // Binds name, then type, in the order of the accessor's where clause.
      ps.doService( QUERY_DEPENDENDING_EVENT, params );

      while ( ps.hasMoreElements() ) {
        CxVector v = (CxVector)ps.nextElement();
        events.add( v.get(0) );
      }
    } catch ( PersistentSessionException pse ) {
      throw new PersistentWorkflowDependencyException( pse.getExceptionObject() );
    } finally {
      if( ps != null ) {
        ps.release();
        ps= null;
      }
    }

    return events;
  }
}
