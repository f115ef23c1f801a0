/*
 * Stores resource classes, each a name and tag pair, as rows of the CxReposResourceClasses table,
 * going through a PersistentSession. Every constructor sets the object type and then calls
 * initAccessors before initSpecialAccessors, because the second method builds its SQL from the
 * myTableName that the first one sets. Reads run registered accessor keys through doService and
 * turn each row back into an object with mapFromVector. Writes pass mapToVector or hand-built
 * parameter vectors to executeImmediate, and update chooses between an insert (isNewObject) and an
 * SQL update (the inherited dirty flag). createSchema builds the table, its index, its version row
 * and the internal classes, while upgrade checks column lengths and then rebuilds older tables
 * through a _Temp copy.
 */
package Server.RepositoryServices;

import PrineVel.CxConstant;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Each instance stands for one table row, and resourceClassName is both its key and its entity
 * name; the REPOS_DB_* codes and internalResourceClasses used below come from CxConstant.
 */
public class ReposResourceClass extends RepositoryEntity implements CxConstant
{
    private static final String copyright             = "(C) Copyright Vendor Example 1997, 2003.";

    //  Resource class names for Connection pool of corresponding resource
    public static final String  RESOURCE_CLASS_PREFIX_CONNECTION_POOL  = "_CP_" ;
    public static final String  REPOS_DBMS_RESOURCE_CLASS_NAME_ATTRIBUTE = "varchar(1024)" ;


    /**
     * This is the primary key column and is also stored as the entity name. Only a constructor or
     * mapFromVector sets it, since it has no setter.
     */
    private String  resourceClassName ;
    /**
     * This is the second column and the only value that updateQuery changes.
     */
    private String  resourceTag       ;

    /**
     * Only the name and tag constructor sets this to true, and write sets it back to false after a
     * successful insert. Objects built from a vector leave it false, so update treats retrieved
     * rows as already stored.
     */
    private boolean isNewObject       ;

    /**
     * createSchema writes this version for the table, and upgrade writes it after any rebuild.
     */
    private static final String REPOSITORY_VERSION_NUMBER = "4.2.0" ;
    private static final String MY_TABLE_NAME             = "CxReposResourceClasses" ;
    private static final String MY_PRIMARY_IDX_NAME       = "ResourceClassIndex"     ;
    private static final String MY_SECONDARY_IDX_NAME     = "ResourceClassId2"       ;
 
    // PersistentSession accessor names and query strings
    private static final String GREATER_SIZE_CLASSNAME_SQL           = "for MS SQL select all those rows with resouceclassname greater than 450 in size for the ResourceClass" ;
    /**
     * These constants are lookup keys for the session, not SQL: registerSpecialAccessors pairs
     * each one with the matching SQL field below, and doService finds statements by these keys.
     */
    private static final String GREATER_SIZE_CLASSNAME_ORA_DB2       = "for Oracle /DB2 select all those rows with resouceclassname greater than 450 in size for the ResourceClass" ;
    private static final String GREATER_SIZE_TAG_SQL                 = "for MS SQL select all those rows with resouceTag greater than 450 in size";  
    private static final String GREATER_SIZE_TAG_ORA_DB2             = "for Oracle /DB2 select all those rows with resourceTag greater than 450 in size";     
    private static final String WRITE_TEMP_TABLE                     = "insert into temp table of ReposResourceClass" ;
    private static final String RETRIEVE_TEMP_TABLE                  = "retrieve from temp table of ReposResourceClass" ;   
    private static final String WRITE_TABLE                          = "insert into table of ReposResourceClass" ;
  

    /**
     * initSpecialAccessors fills these SQL strings. upgrade and copyReposResourceClasses call them
     * by their keys, so they must be registered with the session those methods use.
     */
    protected String greaterSizeClassNameSql;
    protected String greterSizeClassNameOraDb2;  
    protected String greaterSizeTagSql;
    protected String greterSizeTagOraDb2;
    protected String writeTempTable;
    protected String retrieveTempTable;
    protected String writeTable;

    /*************************************************************************
     *    Constructors  ******************************************************
     *************************************************************************/

    /**
     *    No-arg constructor.
     */
    public ReposResourceClass ()
    {
        // Every constructor sets the same type code first, and it runs initAccessors before
        // initSpecialAccessors because the latter reads myTableName.
        setReposObjType (25);
        initAccessors ();
        initSpecialAccessors();
    }

    /**
     *    Subclassing constructor.  Creates a ReposResourceClass object
     *    with the appropriate message prefix.
     *
     *  @param      msgPrefix        Prefix for the message
     */
    public ReposResourceClass (String msgPrefix)
    {
        setReposObjType (25);
        // write, update, delete and mapFromVector put msgPrefix first in the parameters of their
        // error messages.
        this.msgPrefix  = msgPrefix;
        initAccessors ();
        initSpecialAccessors();            
    }

    /**
     *    Primary constructor.  Creates a new ReposResourceClass object
     *    with the given name and tag.
     *
     *    @param    _resourceClassName  Name of the resource class
     *    @param    _resourceTag        Tag of the resource class
     */

    public ReposResourceClass (String _resourceClassName, String _resourceTag)
    {
        setReposObjType (25);

        // The object is marked new so that its first update inserts a row instead of updating one.
        isNewObject           = true;
        // The entity name mirrors the class name and is what traces and error messages print.
        setEntityName (_resourceClassName);
        resourceClassName          = _resourceClassName;
        resourceTag           = _resourceTag;
        
        initAccessors ();
        initSpecialAccessors();
        
        if (isTraceEnabled (5))
            printTrace ("Resource Class" + resourceClassName + 
                            " with tag " + resourceTag + " constructed");
    }


    /**
     *  This constructor builds a ReposResourceClass object from a vector
     *  of data. The Enumeration provided by the results of
     *  PersistentSession.doService() can be used with this constructor.
     */
    public ReposResourceClass (CxVector fromVector) throws RepositoryException
    {
        // The vector is mapped only after the accessors exist. isNewObject stays false, so this
        // object counts as a stored row.
        setReposObjType (25);
        initAccessors   ();
        initSpecialAccessors();
        mapFromVector   (fromVector);
    }


    /*************************************************************************
     *    Methods    *********************************************************
    **************************************************************************

     /**
      *    Initializes accessor strings.
      */
  
    public final void initAccessors()
    {

        // This must be assigned first, because every query below and every query in
        // initSpecialAccessors is built from it.
        myTableName                      = MY_TABLE_NAME ;

        // These two are accessor key names. RETRIEVE selects all rows, and PREDICATE_RETRIEVE
        // selects one row by its bound name.
        RETRIEVE                         = "Resource Classes Retrieve" ;
        PREDICATE_RETRIEVE               = "Resource Classes PredRetrieve" ;
        RETRIEVE_ACCESSOR                = "select * from " + myTableName ;

        RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from " + myTableName + 
                                      			" where resourceClassName = ? "  ;

        // The placeholders take the tag first and the name second, which is the order update
        // builds its parms vector in.
        updateQuery  = "update " + myTableName + " set " + "resourceTag" + " = ? " + 
                              " where resourceClassName = ? " ;

        // The two positional values follow the column order, name then tag, which is also the
        // order mapToVector returns.
        writeQuery   = "insert into " + myTableName + " values (?, ?)"  ;

        // Rows are deleted by primary key only, so a tag mismatch has no effect.
        deleteQuery  = "delete from " + myTableName + " where resourceClassName = ? " ;
       
    }

    public void initSpecialAccessors ()
    {

        // SQL Server uses len() and Oracle or DB2 use length(). The limit of 450 matches the
        // column width in createSchema, so a 451-character name would be selected here.
        greaterSizeClassNameSql        = "select * from " + myTableName + " where len(resourceClassName) > 450" ;
        greterSizeClassNameOraDb2      = "select * from " + myTableName + " where length(resourceClassName) > 450" ;

        greaterSizeTagSql              = "select * from " + myTableName + " where len(resourceTag) > 450" ;
        greterSizeTagOraDb2            = "select * from " + myTableName + " where length(resourceTag) > 450" ; 
 
        // This is the same statement as writeQuery, registered under its own key so that
        // copyReposResourceClasses can run it through doService.
        writeTable                     = "insert into "   + myTableName + " values (?, ?)"  ;
        // The _Temp name is made by the same suffix that upgrade uses when it creates and drops
        // the temporary table.
        writeTempTable                 = "insert into "   + myTableName + "_Temp values (?, ?)"  ;
        // The columns are named explicitly so that copyReposResourceClasses can read them by label
        // from the result set.
        retrieveTempTable              = "select resourceClassName , resourceTag from "   + myTableName + "_Temp" ;
     
    }


    /***********************************************************************/
    /**
    *    Registers accessors used by the ReposResourceClass object with the
    *    PersistentSession.
    *
    *    @see   PrineVel.PersistentServices.PersistentSession#registerAccessor
    */

    public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
    {
        // Registers the seven key and SQL pairs on the given session. If any registration fails,
        // the rest are skipped and the session's message is wrapped into message 2004.
        try
        {
            ps.registerAccessor(GREATER_SIZE_CLASSNAME_SQL, greaterSizeClassNameSql );
            ps.registerAccessor(GREATER_SIZE_CLASSNAME_ORA_DB2, greterSizeClassNameOraDb2 );
            ps.registerAccessor(GREATER_SIZE_TAG_SQL, greaterSizeTagSql );
            ps.registerAccessor(GREATER_SIZE_TAG_ORA_DB2, greterSizeTagOraDb2 );
            ps.registerAccessor(WRITE_TEMP_TABLE, writeTempTable );
            ps.registerAccessor(RETRIEVE_TEMP_TABLE , retrieveTempTable);
            ps.registerAccessor(WRITE_TABLE , writeTable);
              
        }
        catch (PersistentSessionException e)
        {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement("ReposResourcePoolAllocation");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
        }
    }

    /**
    *    Creates the schema and primary index for the CxReposResourceClasses
    *    table, records its version and inserts the internal resource classes.
    */

    public final void createSchema(PersistentSession ps) throws RepositoryException
    {
        // A trace appears only at level 6.
        if (isTraceEnabled(6))
            printTrace ("Creating schema for table " + MY_TABLE_NAME);

        try
        {
            // SQL Server gets nvarchar columns and every other DBMS gets varchar, both 450 wide
            // and both not null.
            if (getConfiguredDbms () == REPOS_DB_SQL_SERVER)
                ps.executeImmediate ("create table " + MY_TABLE_NAME +
                                     " (resourceClassName nvarchar(450) not null, " +
                                     "resourceTag nvarchar(450) not null)");
            else
                 ps.executeImmediate ("create table " + MY_TABLE_NAME +
                                     " (resourceClassName varchar(450) not null, " +
                                     "resourceTag varchar(450) not null)");
            
            // Each DBMS gets its own unique, clustered form of index on resourceClassName. Any
            // other DBMS ends in message 2139, by which point the table itself has already been
            // created.
            if (getConfiguredDbms () == REPOS_DB_SQL_SERVER)
                ps.executeImmediate ("create unique clustered index " +
                                     MY_PRIMARY_IDX_NAME + " on " + MY_TABLE_NAME +
                                     "(resourceClassName)");
            else if (getConfiguredDbms () == REPOS_DB_ORACLE)
                ps.executeImmediate ("create unique index " +
                                     MY_PRIMARY_IDX_NAME + " on " + MY_TABLE_NAME +
                                     "(resourceClassName)");
            else if (getConfiguredDbms () == REPOS_DB_DB2)
                ps.executeImmediate ("create unique index " +
                                     MY_PRIMARY_IDX_NAME + " on " + MY_TABLE_NAME +
                                     "(resourceClassName) cluster allow reverse scans");
			else if (getConfiguredDbms () == REPOS_DB_INFORMIX)
                      ps.executeImmediate ("create unique cluster index " +
                                        MY_PRIMARY_IDX_NAME + " on " + MY_TABLE_NAME +
                                        "(resourceClassName)");
            else
                throw new RepositoryException(msg.generateMsg(2139, 6));

            // The version row is written first, and then the internal classes are seeded as
            // ordinary inserts.
            insertVersion(ps, MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
            createInternalResourceClasses(ps);
        }
        catch (InterchangeExceptions e)
        {
            // A session failure from any of these steps is reported as message 2006 with the
            // original text.
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
        }
    }

   /**
    *    Creates tuples for internal resource classes in the table
    */
	
    private void createInternalResourceClasses (PersistentSession ps) throws RepositoryException
    {
		try
		{
			// Each entry of internalResourceClasses holds a name at index 0 and a tag at index 1.
			int len = CxConstant.internalResourceClasses.length;
			ReposResourceClass newResClass;
			
			for (int i = 0; i < len; i++)
			{
			    // The name and tag constructor marks the object new, so update calls write. write
			    // refuses a name that is already present, and that failure stops the seeding loop.
			    newResClass = new ReposResourceClass (CxConstant.internalResourceClasses[i][0],
				                                      CxConstant.internalResourceClasses[i][1]);
				newResClass.update(ps);
			}
		}				
		catch (RepositoryException re)
		{
			// A RepositoryException from write is passed on as is, and only other
			// InterchangeExceptions are wrapped into message 2006.
			throw re;
		}
		catch (InterchangeExceptions e)
        {
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
        }
    }
    	
    /**
     * Upgrades the CxReposResourceClasses table to version 4.2.0.
     * Tables older than 4.1.1 are rebuilt through a temporary table.
     * 
     * @throws  RepositoryException if a name or tag is longer than 450
     *          characters or a database error occurs.
     */	
    public void upgrade() throws RepositoryException
    {
        PersistentSession ps = null;
        // The stored version of the table is read before any connection is taken here.
        ReposVersion version = new ReposVersion();
		version = version.retrieve(MY_TABLE_NAME);	
        CxVersion verStr= version.getVersion();
        
        String dbmsUserID = null;
        
        try
        {

            ps = getConnection();
            // The table is rebuilt only when the stored version is below 4.1.1. For example, 4.0.0
            // is rebuilt, while 4.1.1 skips straight to the version update at the end.
            if (verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0 && verStr.compareTo("4.1.1") < 0)
			{
		
					// A transaction is opened unless one is already running, so that the checks,
					// the copies and the version row are committed together further down.
					if (!ps.inTransaction())
					{
						ps.beginWork();
					}
					// Check resourceClassName name less than 450 in size
					if(getConfiguredDbms () == REPOS_DB_SQL_SERVER || 
					   getConfiguredDbms () == REPOS_DB_SQL_ANYWHERE)
					{
						ps.doService(GREATER_SIZE_CLASSNAME_SQL);
					}
					else
					{
						ps.doService(GREATER_SIZE_CLASSNAME_ORA_DB2);
					}
					
					// The names of offending rows are appended to a string starting with a space.
					// For example, rows A and B give "  A B" with a count of 2, and any count
					// above zero stops the upgrade before any table is touched.
					ResultSet currentResultSet = ps.getResultSet(); 
					String resourceClassName = null;
					int count = 0;
					String errorParms= " ";
					while (currentResultSet.next())
					{
						resourceClassName = currentResultSet.getString("resourceClassName");
						errorParms = errorParms + " " + resourceClassName;
						count++;
					}
	
					if(count > 0)
					{
						
					   throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME, "following " + count + " tuples with resourceClassName" 
                                               + errorParms + " have resourceClassName more than 450 characters."                                                                  
												+ " As this is not supported in the current version, this table" 
												+ " can't be upgraded" ));

					}
	
					// Check resourceTag name less than 450 in size
					if(getConfiguredDbms () == REPOS_DB_SQL_SERVER ||
					   getConfiguredDbms () == REPOS_DB_SQL_ANYWHERE)
					{
						ps.doService(GREATER_SIZE_TAG_SQL);
					}
					else
					{
						ps.doService(GREATER_SIZE_TAG_ORA_DB2);
					}
					
					// This second check runs on tags, but its message lists the class names of the
					// rows whose tag is too long.
					currentResultSet = ps.getResultSet(); 
					resourceClassName = null;
					count = 0;
					errorParms= " ";
					while (currentResultSet.next())
					{
						resourceClassName = currentResultSet.getString("resourceClassName");
						errorParms = errorParms + " " + resourceClassName;
						count++;
					}
	
					if(count > 0)
					{
						
					   throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME, "following " + count + " tuples with resourceClassName" 
                                               + errorParms + " have resourceTag more than 450 characters."                                                                  
												+ " As this is not supported in the current version, this table" 
												+ " can't be upgraded" ));

					}
	
					// Create cxreposresourceclass_temp table
					if(getConfiguredDbms () == REPOS_DB_SQL_SERVER)					
					{
						// The temporary table uses the new 450-wide layout, so every copied row
						// already fits the rebuilt table.
						ps.executeImmediate("create table " + MY_TABLE_NAME + "_Temp" + 
								             " (resourceClassName nvarchar(450) not null, "
								             + "resourceTag nvarchar(450) not null)");
					}
					else
					{
					  ps.executeImmediate("create table " + MY_TABLE_NAME + "_Temp" + 
											 " (resourceClassName varchar(450) not null, "
											 + "resourceTag varchar(450) not null)");

					}
					
				    // Copy data from cxreposresourceclass to cxreposresourceclass_temp table
					copyReposResourceClasses(MY_TABLE_NAME, MY_TABLE_NAME + "_Temp", ps);
					// Drop table cxresourceclass
					ps.executeImmediate(" drop table " + MY_TABLE_NAME);
							
					// Create cxreposresourceclass table
					if(getConfiguredDbms () == REPOS_DB_SQL_SERVER)
					{
						ps.executeImmediate("create table " + MY_TABLE_NAME +
											 " (resourceClassName nvarchar(450) not null, "
											 + "resourceTag nvarchar(450) not null)");
					}
					else
					{
					  ps.executeImmediate("create table " + MY_TABLE_NAME +
											 " (resourceClassName varchar(450) not null, "
											 + "resourceTag varchar(450) not null)");

					}
					// Unlike createSchema, a DBMS outside these four gets no index and raises no
					// error here.
					if (getConfiguredDbms () == REPOS_DB_SQL_SERVER)
					{
						ps.executeImmediate ("create unique clustered index " +
											MY_PRIMARY_IDX_NAME + " on " + MY_TABLE_NAME + "(resourceClassName)");
					}
					else if (getConfiguredDbms () == REPOS_DB_ORACLE)
					{
						ps.executeImmediate ("create unique index " + MY_PRIMARY_IDX_NAME + " on " + MY_TABLE_NAME 
											 + "(resourceClassName)");
					}
					else if (getConfiguredDbms () == REPOS_DB_DB2)
					{
						ps.executeImmediate ("create unique index " + MY_PRIMARY_IDX_NAME + " on " + MY_TABLE_NAME 
											 + "(resourceClassName) cluster allow reverse scans");
					}
					else if (getConfiguredDbms () == REPOS_DB_INFORMIX)
					{
						ps.executeImmediate ("create unique cluster index " + MY_PRIMARY_IDX_NAME + " on " + MY_TABLE_NAME 
											 + "(resourceClassName)");
					}
					
					// Copy data from cxreposresoruceclass_temp table to cxreposresourceclass table	
					copyReposResourceClasses(MY_TABLE_NAME + "_Temp", MY_TABLE_NAME, ps);
					// Drop cxreposresourceclass_temp table
					ps.executeImmediate(" drop table " + MY_TABLE_NAME + "_Temp");				
           
			}
			// The version is set to 4.2.0 whether or not the rebuild branch ran.
			version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
			version.update(ps);
			// The commit happens only when a transaction is open, which covers one opened above or
			// one the session already had.
			if (ps.inTransaction())
			{
				ps.commit();
			}	
		
			
		}
		
        catch (InterchangeExceptions ver)
        {
            // Anything that is not an InterchangeExceptions, such as an SQLException from
            // ResultSet.next, falls to the general handler and becomes message 2135.
            throw new RepositoryException(ver.getExceptionObject());
        }
        catch (Exception e)
        {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2135, 6 , errorParms));
        }
        finally
        {
            // The connection was taken by this method, so it is always released here, even after a
            // failure.
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }
        
            

    }
    
	
	/**
	 * Copies every row from one table into the other. Both tables are matched by exact name
	 * against MY_TABLE_NAME or its _Temp form. Rows are read from the session's result set and
	 * written one at a time through doService on the same session.
	 */
	public void copyReposResourceClasses(String fromTable, String toTable, PersistentSession ps)  throws RepositoryException
	{
		ResultSet currentResultSet = null;
		
		String resourceClassName = null;
		String resourceTag = null;
		
		try
		{
			
			// Read all rows of the source table
			if(fromTable.equals(MY_TABLE_NAME))
			{
				// The main table is read with the plain RETRIEVE key, and the temporary table is
				// read with its registered select and an empty parameter vector.
				ps.doService(RETRIEVE );
			}
			else if(fromTable.equals(MY_TABLE_NAME + "_Temp"))
			{
				CxVector parms = new CxVector();
				ps.doService(RETRIEVE_TEMP_TABLE , parms);
			}
			
			currentResultSet = ps.getResultSet(); 
			while (currentResultSet.next())
			{
				resourceClassName = currentResultSet.getString("resourceClassName");
				resourceTag = currentResultSet.getString("resourceTag");
				
				CxVector parms = new CxVector();
				parms.addElement(resourceClassName);
				parms.addElement(resourceTag);
				
				// The two target names differ, so each row is written to at most one table.
				if(toTable.equals(MY_TABLE_NAME + "_Temp")) 
				{
	                ps.doService(WRITE_TEMP_TABLE , parms);
	            }
				if(toTable.equals(MY_TABLE_NAME))
				{
					ps.doService(WRITE_TABLE , parms);
				}
				
			}
					
	
		}
		catch (Exception e)
		{
			// Any failure, including a result set error, is wrapped into message 2006.
			throw new RepositoryException(msg.generateMsg(2006, 7 , e.getMessage()));
		}
		
		
	}

 
    /**
    *    Retrieves all the ReposResourceClass objects for this table.
    *    @return    Enumeration of ReposResourceClass objects
    */

    public final Enumeration retrieve() throws RepositoryException
    {
        // A null session makes the overload open and release a connection of its own.
        return retrieve((PersistentSession) null);
    }
    public final Enumeration retrieve(PersistentSession persistentSession) throws RepositoryException
    {
        if (isTraceEnabled())
            printTrace("Retrieving all resource classes... ");

        //Create the persistent session if not passed in.
        boolean localPS = (persistentSession == null);
        // localPS records whether this method owns the session, so the finally block releases only
        // a session opened here and leaves a caller's session open.
        if (localPS)
            persistentSession = getConnection();

        try
        {
            // Each element the session enumerates is a CxVector row, which the vector constructor
            // turns into an object. An empty table gives an empty enumeration, not null.
            persistentSession.doService(RETRIEVE);

            ReposResourceClass resourceClass;
            Vector retrievalVector = new Vector();

            while (persistentSession.hasMoreElements())
            {
                resourceClass = new ReposResourceClass((CxVector) persistentSession.nextElement());

                if (isTraceEnabled())
                    printTrace(resourceClass.getEntityName());

                retrievalVector.addElement(resourceClass);
            }
            return retrievalVector.elements ();
        }
        catch (PersistentSessionException e)
        {
            // Session errors report their own message. In the general handler below, an
            // InterchangeExceptions also reports its message, and any other exception uses
            // toString so that its class name is kept.
            Vector errorParms = new Vector(3);
            errorParms.addElement("");
            errorParms.addElement("all resource classes");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));
        }
        catch (Exception e)
        {
            Vector errorParms = new Vector(3);
            errorParms.addElement("");
            errorParms.addElement("all resource classes");

            if (e instanceof InterchangeExceptions)
                errorParms.addElement(e.getMessage());
            else
                errorParms.addElement(e.toString());

            throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));
        }
        finally
        {
            // Release the webspere connection back into the pool
            // if we created it.
            if(localPS)
                persistentSession.release();
        }
    }




    /**
    *    Retrieves a single resource class object from the database.
    *
    *    @param     _resourceClassName  Name of the resource class
    *    @return    ReposResourceClass object, or null if it is not found
    *    @throws    RepositoryException if a database error occurs.
    */
    public final ReposResourceClass retrieve(String _resourceClassName) throws RepositoryException
    {
        // A null session makes the overload open and release a connection of its own.
        return retrieve((PersistentSession) null, _resourceClassName);
    }
    public final ReposResourceClass retrieve(PersistentSession persistentSession,
                                             String _resourceClassName) throws RepositoryException
    {
        if (isTraceEnabled())
            printTrace("Retrieving resource class " + _resourceClassName + "... ");

        //Create the persistent session if not passed in.
        boolean localPS = (persistentSession == null);
        if (localPS)
            persistentSession = getConnection();

        try
        {
            CxVector parms = new CxVector(1);
            parms.addElement (_resourceClassName);

            // The name is bound to the predicate's single placeholder. Only the first row is read,
            // which the unique index on the name makes the only one.
            persistentSession.doService(PREDICATE_RETRIEVE, parms);
            
            ReposResourceClass resourceClass = null;
            if (persistentSession.hasMoreElements ())
            {
                resourceClass = new ReposResourceClass((CxVector) persistentSession.nextElement());
                if (isTraceEnabled())
                    printTrace(resourceClass.getEntityName());
            }
            // The method returns null when no row matches the name.
            return resourceClass;
        }
        catch (PersistentSessionException e)
        {
            Vector errorParms = new Vector(3);
            errorParms.addElement("");
            errorParms.addElement("resource class " + _resourceClassName);
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));
        }
        catch (Exception e)
        {
            Vector errorParms = new Vector (3);
            errorParms.addElement ("");
            errorParms.addElement ("resource class " + _resourceClassName);
            if (e instanceof InterchangeExceptions)
                errorParms.addElement (e.getMessage ());
            else
                errorParms.addElement (e.toString ());

            throw new RepositoryException (msg.generateMsg (2113, 6, errorParms));
        }
        finally
        {
            // Release the webspere connection back into the pool if we created it.
            if(localPS)
                persistentSession.release();
        }
    }


    /**
    *    Writes the current object to the database.
    *    @throws    RepositoryException if an entry already exists for this
    *               resource class in the database.
    */

    protected final void write(PersistentSession ps) throws RepositoryException
    {
        try
        {
            if (isTraceEnabled(2))
                printTrace("Writing "+ getEntityName ());

            // The duplicate check calls retrieve with the name only, so it runs on a session from
            // getConnection rather than on ps.
            if (retrieve (resourceClassName) != null)
            {
                Vector errorParms = new Vector(4);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("resource class");
                errorParms.addElement(getEntityName());
                errorParms.addElement(" already exists in repository. No update performed");            
                throw new RepositoryException (msg.generateMsg(2118, 6, errorParms));
            }
            // isNewObject is cleared only after the insert succeeds, so a failed write leaves the
            // object on the insert path.
            ps.executeImmediate(writeQuery, mapToVector());
            isNewObject = false;
        }
        catch (InterchangeExceptions e)
        {
            Vector errorParms = new Vector (4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("resource class");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
        }
    }

    /**
    *    Updates the current object if it is dirty, writes if it is new.
    */
    public final void update(PersistentSession ps) throws RepositoryException
    {
        // If the current object has not been committed to the database,
        // call write and return.

        if (isNewObject)
        {
            // A new object is inserted and the method returns, whether or not dirty is set.
            write(ps);
            return;
        }

        // If the current object is not dirty, there is no need to update

        if (!dirty)
            return;

        if (isTraceEnabled(3))
            printTrace("Updating " + getEntityName () + "," + resourceTag);

        // The order is tag then name, to match the placeholders of updateQuery.
        Vector parms = new Vector(2);
        parms.addElement(resourceTag);
        parms.addElement(resourceClassName);

        try
        {
            ps.executeImmediate(updateQuery, parms);

            // getUpdateCount will return zero if no rows were affected.

            if (ps.getUpdateCount() <= 0)
            {
                Vector errorParms = new Vector (4);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("resource class");
                errorParms.addElement(getEntityName());
                throw new RepositoryException(msg.generateMsg(2114, 6, errorParms));
            }
        } 
        catch (RepositoryException e)
        {
            // The no-row error is passed on as is instead of being turned into message 2116 by the
            // next handler.
            throw e;
        }
        catch (InterchangeExceptions e)
        {
            Vector errorParms = new Vector (4);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("resource class");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2116, 6, errorParms));
        }
    }

    /**
    *    Removes the current object from the database.
    */
    public final void delete(PersistentSession ps) throws RepositoryException
    {
        // Only the name is bound, since deleteQuery matches on the key alone.
        Vector parms = new Vector(1);
        parms.addElement(resourceClassName);
        
        try
        {
            if (isTraceEnabled(4))
                printTrace("Deleting " + getEntityName () + "," + resourceTag);

            ps.executeImmediate(deleteQuery, parms);

            // getUpdateCount will return zero if no rows were affected.

            if (ps.getUpdateCount() <= 0)
            {
                Vector errorParms = new Vector(4);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("resource class");
                errorParms.addElement(getEntityName());
                throw new RepositoryException(msg.generateMsg(2136, 6, errorParms));
            }
        }
        catch (InterchangeExceptions e)
        {
            Vector errorParms = new Vector(5);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("resource class");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
        }
    }

    /**
    *    Does nothing for ReposResourceClass.
    */

    public final void deleteAll(PersistentSession ps) throws RepositoryException
    { }



    /*************************************************************************
     *    Mapping Methods    *************************************************
     *    ================================================================ **
     *            The following methods map data from the repository object
     *    to a Vector of data, which can then be used by PersistentSession
     *    methods.
     *************************************************************************/

     /**
     *    Builds the object using a vector of data from the persistent
     *    data store, as retrieved via PersistentSession.doService(). For the
     *    mapping to be accurate, the field order of the Vector must correspond
     *    to the column definitions for the repository table.
     *
     *    @param      fromVector      Vector of object data
     */
    public final void mapFromVector (CxVector fromVector) throws RepositoryException
    {
        // Vector elements are read by position: the name from index 0, then the tag from index 1.
        // For example, ["X", "Y"] gives name X and tag Y. If the vector is short and the name was
        // already read, the error message uses that name.
        int currIndex = 0;

        try
        {
        	resourceClassName = (String) fromVector.elementAt(currIndex++);
            setEntityName(resourceClassName);
        	resourceTag = (String) fromVector.elementAt(currIndex++);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            Vector errorParms = new Vector(1);
            errorParms.addElement(msgPrefix + ": ");
            if (getEntityName () != null)
                errorParms.addElement(getEntityName ());
            else
                errorParms.addElement("ReposResourceClass");

            throw new RepositoryException(msg.generateMsg(2002, 7, errorParms));
        }
    }


    /**
    *    Maps the object to a CxVector, thereby providing input values
    *    for INSERT, UPDATE and DELETE statements.
    *
    *    @return     CxVector of data
    */
    public final CxVector mapToVector () throws RepositoryException
    {
        // The order is name then tag, which matches the values order of writeQuery and writeTable.
        CxVector toVector = new CxVector (2);

        toVector.addElement (resourceClassName);
        toVector.addElement (resourceTag);

        return toVector;
    }

    /**
     *  Gets the value of the embedded resourceClassName (basically repository entityName).
     *  @return Value of resourceClassName (repository entity name).
     */
    public final String getResourceClassName ()
    {
        return resourceClassName ;
    }

 	/**
     *  Gets the value of the embedded resource tag.
     *  @return Value of resourceTag.
     */
    public final String getResourceTag ()
    {
        return resourceTag;
    }
    
    /**
     *  Sets the resourceTag of this repository object.
     *
     *  @param _resourceTag     New Value of resourceTag.
     */
    public void setResourceTag (String _resourceTag)
    {
        // Setting dirty makes the next update on a stored object issue updateQuery. The tag is the
        // only column that can change this way.
        resourceTag = _resourceTag;
 
        dirty = true;
    }
    
    
    /**
     *  Gets the boolean value for the isnewObject (used in the write and
     *  in retrieve.
     *  @return Boolean value of isNewObject.
     */
    public final boolean getIsNewObject ()
    {
        return isNewObject ;
    }

    /**
     *  Sets the boolean value for the isnewObject (used in the write and
     *  in retrieve.
     */
    public final void setIsNewObject(boolean isNewObject_)
    {
        // Lets a caller choose whether the next update inserts or updates the row.
        isNewObject=isNewObject_ ;
    }
}
