package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;

import java.util.Enumeration;

/**
 *  Repository entity for the CxReposDependency table, which links
 *  parent entities to the child entities they depend on.
 */
public class ReposDependency extends RepositoryEntity
{
    /**
     *  The copyright statement.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
    private String parentType;
    private String parentName;
    private String childType;
    private String childName;
    private int status = 0;
    private static int theConfiguredDbms;

    /**
     * This is the name of the table that we are modifying.
     */
    private static final String MY_TABLE_NAME    = "CxReposDependency";

    /**
     * Schema version of the dependency table.
     */
    static private final CxVersion REPOS_DEPENDENCY_VERSION_NUMBER = new CxVersion(4,2,0);

    private static final String WRITE     = "DependencyWrite";
    private static final String DELETE    = "DependencyDelete";
    private static final int KEY_ERROR = 2231;
    private static final int NO_PARENT_TYPE = 2232;
    private static final int NO_PARENT_NAME = 2233;
    private static final int WRITE_ERROR = 2235;
    protected static final int UNEXPECTED_ERROR = 2236;
    public static final int ROW_NOT_FOUND = 2237;
    private static final int RETRIEVE_ERROR = 2238;
    private static final int DELETE_ERROR = 2239;
    private static final int NO_RESULTS_ERROR = 2300;
    private static final int IS_EMPTY_ERROR = 2301;
    //  The following are the names of the registered accessors.
    private static String PREDICATE_RETRIEVE_PARENT;
    private static String PREDICATE_IS_EMPTY;
    //  The following are the accessors
    private static String RETRIEVE_ACCESSOR_WITH_PREDICATE_PARENT;
    private static String RETRIEVE_ACCESSOR_IS_EMPTY;

    public ReposDependency()
    {
        // theConfiguredDbms is static, so every construction overwrites it for all instances.
        // createSchema reads this field, while upgrade calls getConfiguredDbms() directly.
        theConfiguredDbms = getConfiguredDbms();
        setReposObjType(REPOS_DEPENDENCY);
        initAccessors();
    }

    // Dependencies of the given parent type
    public ReposDependency(String parentType) throws RepositoryException
    {
        this();
        setParentType(parentType);
    }

    // Dependencies of the given parent entity
    public ReposDependency(String parentType, String parentName)
        throws RepositoryException
    {
        this(parentType);
        setParentName(parentName);
    }

    /**
     * Sets up the table name and the retrieve accessors; called from the constructor.
     */
    public final void initAccessors()
    {
        myTableName      = MY_TABLE_NAME;
        RETRIEVE               = "DependencyRetrieve";
        PREDICATE_RETRIEVE     = "DependencyRetrieve";
        // RETRIEVE_ACCESSOR and RETRIEVE_ACCESSOR_WITH_PREDICATE hold the same query. Both bind
        // parentType then parentName, which is the order retrieve(ps) fills its parameters.
        RETRIEVE_ACCESSOR      = "select childType, childName, status from CxReposDependency where parentType = ? and parentName = ?";
        RETRIEVE_ACCESSOR_WITH_PREDICATE =
                "select childType, childName, status from CxReposDependency where parentType = ? and parentName = ?";
    }

    /**
     * Sets up the queries registered by registerSpecialAccessors.
     */
    public final void initSpecialAccessors()
    {
        // The column order here must match getWriteParams: parentType, parentName, childType,
        // childName, status.
        writeQuery             = "insert into CxReposDependency (parentType, parentName, childType, childName, status) values (?, ?, ?, ?, ?) ";

        // This delete is keyed on the parent only, so it removes every child row of that parent in
        // one call.
        deleteQuery            = "delete from CxReposDependency where parentType = ? and parentName = ?";

        // These static names and queries stay null until this method runs. It must run before
        // registerSpecialAccessors, which registers them by these names.
        PREDICATE_RETRIEVE_PARENT       = "DependencyParentRetrieve";
        // This query returns parentType, parentName and status in that order, and retrieveParents
        // reads elements 0, 1 and 2 by position.
        RETRIEVE_ACCESSOR_WITH_PREDICATE_PARENT =
                "select parentType, parentName, status from CxReposDependency where childType = ? and childName = ?";
        PREDICATE_IS_EMPTY = "DependencyIsEmpty";
        // This query yields a single row with one count column, which isEmpty reads as element 0.
        RETRIEVE_ACCESSOR_IS_EMPTY = "select count(*) from CxReposDependency";
    }

    /**
       register special accessor with persistent session
     */
    public final void registerSpecialAccessors(PersistentSession ps)
        throws RepositoryException
    {
        try
        {
            ps.registerAccessor(WRITE, writeQuery);
            ps.registerAccessor(DELETE, deleteQuery);
            ps.registerAccessor(PREDICATE_RETRIEVE_PARENT,
                                RETRIEVE_ACCESSOR_WITH_PREDICATE_PARENT);
            ps.registerAccessor(PREDICATE_IS_EMPTY, RETRIEVE_ACCESSOR_IS_EMPTY);
        }
        catch (PersistentSessionException e)
        {
            // Any registration failure is reported as message 2004, with this class name and the
            // session's message as parameters.
            CxVector errorParms = new CxVector(2);
            errorParms.addElement("ReposDependency");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2004, 7, errorParms));
        }
    }

    /**
    * Set the Parent Type for this ReposDependency entity
    * @param type String Parent type Attribute.
    */
    public void setParentType(String type) throws RepositoryException
    {
        // Empty strings are rejected as well as null, so a parent field that has been set is never
        // empty. The child setters do no such check.
        if (type == null || type.length() == 0)
        {
            throw new RepositoryException(msg.generateMsg(NO_PARENT_TYPE, 6));
        }
        parentType = type;
    }

    /**
    * Get the Parent Type attribute from this ReposDependency entity
    * @return parentType
    */
    public String getParentType()
    {
        return parentType;
    }

    /**
    * Set the Parent Name for this ReposDependency entity
    * @param name Parent name Attribute.
    */
    public void setParentName(String name) throws RepositoryException
    {
        if (name == null || name.length() == 0)
        {
            throw new RepositoryException(msg.generateMsg(NO_PARENT_NAME, 6));
        }
        parentName = name;
    }

    /**
    * Get the Parent Name attribute from this ReposDependency entity
    * @return parentName
    */
    public String getParentName()
    {
        return parentName;
    }

    /**
     * Set the Parent Type and Name attributes in this ReposDependency entity
     * @param type Parent Type Attribute.
     * @param name Parent Name Attribute.
     */
    public void setParent(String type, String name)
        throws RepositoryException
    {
        // The type is set before the name is checked. If the name is rejected, the type has
        // already changed and the old name stays.
        setParentType(type);
        setParentName(name);
    }

    /**
    * Set the Child Type and Name attributes in this ReposDependency entity.
    * @param type String Child Type Attribute.
    * @param name String Child Name Attribute.
    */
    public void setChild(String type,String name)
    {
        setChildType(type);
        setChildName(name);
    }

    /**
     * Set the Child Type attribute in this ReposDependency entity.
     * @param type String Child Type Attribute.
     */
    public void setChildType(String type)
    {
        childType = type;
    }

    /**
     * Get the Child Type attribute from this ReposDependency entity.
     * @return childType
     */
    public String getChildType()
    {
        return childType;
    }

    /**
    * Set the Child Name attribute in this ReposDependency entity.
    * @param name String Child Name Attribute.
    */
    public void setChildName(String name)
    {
        childName = name;
    }

    /**
     * Get the Child Name attribute from this ReposDependency entity
     * @return childName
     */
    public String getChildName()
    {
        return childName;
    }
    /**
    * Set the status attribute in this ReposDependency entity
    * @param status int Status Attribute.
    */
    public void setStatus(int status)
    {
        this.status = status;
    }

    /**
     * Get the status attribute from this ReposDependency entity
     * @return status
     *
     */
    public int getStatus()
    {
        return status;
    }

  /**
  * Create the schema for this entity.
  */
    public final void createSchema(PersistentSession ps)
        throws RepositoryException
    {
        String sql;
        if (isTraceEnabled(6))
        {
            printTrace("Creating schema for table "+MY_TABLE_NAME);
        }
        // Both supported branches build the same layout. Only the character column type differs:
        // nvarchar here, varchar in the other branch.
        if(theConfiguredDbms == REPOS_DB_SQL_SERVER)
        {
            try
            {
                // variable length character strings
                sql = "create table " + MY_TABLE_NAME + " (" +
                      "parentType nvarchar(80) not null, " +
                      "parentName nvarchar(80) not null, " +
                      "childType nvarchar(80) not null, " +
                      "childName nvarchar(80) not null, " +
                      "status integer not null" +
                      ")";
                ps.executeImmediate(sql);
                //Define the table indices
                sql = "create unique index DependencyIndex on " + MY_TABLE_NAME + " (parentType, parentName, childType, childName)";
                ps.executeImmediate(sql);
            }
            catch (InterchangeExceptions e)
            {
                throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
            }
        }
        else if(theConfiguredDbms == REPOS_DB_ORACLE || theConfiguredDbms == REPOS_DB_DB2)
        {
            try
            {
                // variable length character strings
                sql = "create table " + MY_TABLE_NAME + " (" +
                      "parentType  varchar(80) not null, " +
                      "parentName  varchar(80) not null, " +
                      "childType varchar(80) not null, " +
                      "childName varchar(80) not null, " +
                      "status integer not null" +
                      ")";
                ps.executeImmediate(sql);

                //Define the table indices
                sql = "create unique index DependencyIndex on " + MY_TABLE_NAME + " (parentType, parentName, childType, childName)";
                ps.executeImmediate(sql);
            }
            catch (InterchangeExceptions e)
            {
                throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
            }
        }
        else
        {
            // Unsupported dbms
            throw new RepositoryException(msg.generateMsg(2139, 6));
        }
        // Update the versions table
        updateVersion(ps);
    }

    /**
     * Upgrades the underlying repository schema associated with
     * the implementing class.
     */
    public void upgrade()
        throws RepositoryException
    {
        PersistentSession ps = null;
        String sql = null;
        String dropSql = null;
        String createSql = null;
        try
        {
            ReposVersion version = new ReposVersion();
            // Get the version that this method is meant to address.
            String classVersionString = REPOS_DEPENDENCY_VERSION_NUMBER.toString();
            // retrieve the version and check it against the version stored
            // in the repository
            version = version.retrieve(MY_TABLE_NAME);
            // The upgrade runs only when the stored version is lower than this class's version. An
            // equal or higher stored version leaves the schema untouched.
            if (version.getVersion().compareTo(classVersionString) < 0)
            {
                ps = getConnection();
                ps.beginWork();
                // Only dbms 1 gets its columns altered. On every other dbms the stored version is
                // still raised to the class version.
                if (getConfiguredDbms() == REPOS_DB_SQL_SERVER)
                {
                    // Drop the index before altering the columns
                    if (ps.existsIndex(null, "CxReposDependency","DependencyIndex"))
                    {
                        dropSql = "Drop Index CxReposDependency.DependencyIndex";
                        ps.executeImmediate(dropSql);
                    }

                    sql = "alter table CxReposDependency alter column parentType nvarchar(80)not null";
                    ps.executeImmediate(sql);

                    sql = "alter table CxReposDependency alter column parentName  nvarchar(80)not null";
                    ps.executeImmediate(sql);

                    sql = "alter table CxReposDependency alter column childType nvarchar(80)not null";
                    ps.executeImmediate(sql);

                    sql = "alter table CxReposDependency alter column childName nvarchar(80)not null";
                    ps.executeImmediate(sql);

                    // Re-create the index
                    if (!ps.existsIndex(null, "CxReposDependency","DependencyIndex"))
                    {
                        createSql = "create unique index DependencyIndex on CxReposDependency (parentType, parentName, childType, childName)";
                        ps.executeImmediate(createSql);
                    }
                }
                // Update the stored version to the version associated with this upgrade
                version.setEntityVersion(new CxVersion(classVersionString));
                version.update(ps);
                ps.commit();
            }
        }
        catch (InterchangeExceptions e)
        {
            try{if (ps != null) ps.rollback();}
            catch (PersistentSessionException e1)
            { throw new RepositoryException(e1.getExceptionObject()); }
            throw new RepositoryException(e.getExceptionObject());
        }
        finally
        {
            if (ps != null)
            {
                try
                {
                    // If a transaction is still open here, it was neither committed nor rolled
                    // back above. It is rolled back before the session is released.
                    if (ps.inTransaction() )
                    {
                        ps.rollback();
                    }
                    ps.release();
                    ps = null;
                }
                catch (PersistentSessionException e1)
                {
                    throw new RepositoryException(e1.getExceptionObject());
                }
            }
        }
    }

    /*
     * Store the version of the table in the versions table. First attempt to
     * read the version, then compare it with the Entity Version and store it
     * if the versions do not match
    */
    private void updateVersion(PersistentSession ps) throws RepositoryException
    {
        String entity = MY_TABLE_NAME;
        CxVersion version = REPOS_DEPENDENCY_VERSION_NUMBER;
        // This row carries the class version and is what gets written when the stored row is
        // missing or differs.
        ReposVersion reposVersion = new ReposVersion(entity, version.toString());
        // The version accessors must be registered on this session before retrieve, delete or
        // write can use them.
        reposVersion.registerAccessors(ps);
        try
        {
            // If the stored version matches there is nothing to update;
            // if it is missing or different, store the current one.
            ReposVersion storedVersion = reposVersion.retrieve(ps, entity);
            if (storedVersion.getVersion().compareTo(version) != 0)
            {
                // The old row is deleted before the new one is written, so exactly one version row
                // per table remains.
                reposVersion.delete(ps);
                reposVersion.write(ps);
            }
        }
        catch (RepositoryException e)
        {
            // A missing version row is expected on a fresh schema and is written instead of
            // raised. Any other repository error is rethrown.
            if (e instanceof ReposEntityNotFoundException)
            {
                reposVersion.write(ps);
            }
            else
            {
                throw e;
            }
        }
    }

    /**
     * Writes this entity to the CxReposDependency table
     */
    public void write() throws RepositoryException
    {
        // Write runs in its own transaction on its own connection. On any failure,
        // exceptionHandler rolls back if the transaction is still open, releases the connection,
        // and rethrows.
        PersistentSession ps = getConnection();
        boolean doRelease = true;
        try
        {
            ps.beginWork();
            doRelease = false;

            write(ps);

            ps.commit();
            doRelease = true;
            ps.release();
        }
        catch (Exception ex)
        {
            exceptionHandler(doRelease, ps, ex);
        }
    }

    /**
     * Writes the given entity to the CxReposDependency table
     * @param type - Dependency child Type
     * @param name - Dependency child Name
     */
    public void write(String type, String name)
        throws RepositoryException
    {
        // The parent must already be set on this object. Only the child fields are replaced before
        // writing.
        this.setChildType(type);
        this.setChildName(name);
        this.write();
    }

    public void write(String type, String name, PersistentSession ps)
        throws RepositoryException
    {
        this.setChildType(type);
        this.setChildName(name);
        this.write(ps);
    }

    /**
     * The element order must match the insert in writeQuery. Status is passed boxed as an Integer.
     */
    private CxVector getWriteParams()
    {
        CxVector parms = new CxVector();
        parms.addElement(parentType);
        parms.addElement(parentName);

        if( this.childType == null )
           parms.addElement( new CxSqlNull (5) );
        else
            parms.addElement( this.childType );

        if( childName == null)
            parms.addElement( new CxSqlNull (5) );
        else
            parms.addElement( this.childName );

        parms.addElement(new Integer(this.status));

        return parms;
    }

    /**
     * Writes the given entity to the CxReposDependency database table
     */
    public void write(PersistentSession ps) throws RepositoryException
    {
        if (isTraceEnabled(4))
        {
            printTrace("Inserting Dependency");
        }

        // All four key fields must be non-null before the insert is attempted. Empty parent values
        // cannot reach here because the setters reject them.
        checkWriteParameters();

        try
        {
            ps.doService(WRITE, getWriteParams());
        }
        catch (Exception ex)
        {
            rethrowParentException(WRITE_ERROR, ex);
        }
    }
    /**
     * The message parameters are parentType and parentName, followed by the error detail that
     * rethrowException appends.
     */
    private void rethrowParentException(int msgKey, Exception ex)
        throws RepositoryException
    {
        CxVector parms = new CxVector(3);
        parms.addElement(parentType);
        parms.addElement(parentName);
        rethrowException(msgKey, parms, ex);
    }


    /**
     * This always throws. Repository-style exceptions contribute only their message; any other
     * exception also contributes its class name, e.g. "java.lang.ClassCastException: ...".
     */
    private void rethrowException(int msgKey, CxVector parms, Exception ex)
        throws RepositoryException
    {
        if (ex instanceof InterchangeExceptions)
        {
            parms.addElement(ex.getMessage());
        }
        else
        {
            parms.addElement( ex	.toString() +
                              ": " + ex.getMessage());
        }
        throw new RepositoryException(msg.generateMsg(msgKey, 6, parms));
    }

  /**
    Returns true if the dependency table has no rows
    * @exception RepositoryException.
    */
    public boolean isEmpty()
        throws RepositoryException
    {
        PersistentSession ps = null;
        boolean isempty = false;
        int size = 0;

        try
        {
            ps = getConnection();
            // This runs without beginWork, and the connection is released in finally whether or
            // not the count succeeds.
            ps.doService(PREDICATE_IS_EMPTY);
            if (ps.hasMoreElements())
            {
                CxVector out = (CxVector)ps.nextElement();
                // The count column is cast to Integer. Any other type raises ClassCastException,
                // which the catch below reports as IS_EMPTY_ERROR.
                size = ((Integer)out.elementAt(0)).intValue();
                if (size == 0)
                {
                    isempty = true;
                }
            }
            else
            {
                // This exception is caught by the catch below and rethrown under IS_EMPTY_ERROR,
                // with its own message as the detail.
                throw new RepositoryException(msg.generateMsg(NO_RESULTS_ERROR, 6));
            }
        }
        catch (Exception e)
        {
            CxVector parms = new CxVector(2);
            parms.add( MY_TABLE_NAME );
            rethrowException(IS_EMPTY_ERROR, parms, e);
        }
        finally
        {
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }
        return isempty;
    }

  /**
  * Retrieves the dependencies of the current parent.
  * @return Enumeration
  * @exception RepositoryException.
  */
    public Enumeration retrieve()
        throws RepositoryException
    {
        PersistentSession ps = getConnection();
        boolean doRelease = true;
        Enumeration results = null;
        try
        {
            ps.beginWork();
            doRelease = false;
            // retrieve(ps) copies every row into a vector before returning. The enumeration
            // therefore stays usable after commit and release.
            results = retrieve(ps);
            ps.commit();
            doRelease = true;
            ps.release();
        }
        catch (Exception ex)
        {
            exceptionHandler(doRelease, ps, ex);
        }
        return results;
    }

    /**
     * This always throws. Failures during rollback or release are swallowed, so the caller sees
     * the original error.
     */
    private void exceptionHandler(boolean doRelease, PersistentSession ps, Exception ex)
    throws RepositoryException
    {
        if (ps != null && ps.inTransaction())
        {
            try {ps.rollback();} catch (Exception ex2){}
        }
        if (ps != null)
        {
            try {ps.release();} catch (Exception ex2) {}
        }
        if (ex instanceof RepositoryException)
        {
            // Repository errors pass through unchanged. Session errors are unwrapped to their
            // inner exception object, and anything else becomes UNEXPECTED_ERROR with the parent
            // fields.
            throw (RepositoryException)ex;
        }
        else if (ex instanceof PersistentSessionException)
        {
            throw new
            RepositoryException(((PersistentSessionException)ex).getExceptionObject());
        }
        else
        {
            throw new RepositoryException(
                        CxContext.msgs.generateMsg(UNEXPECTED_ERROR, 8, parentType, parentName, ex.getMessage()));
        }
    }

  /**
  * Retrieves the dependencies of the given parent.
  * @param parentType - parent type
  * @param parentName - parent name
  * @return Enumeration
  * @exception RepositoryException.
  */
    public Enumeration retrieve(String parentType, String parentName) throws RepositoryException
    {
        this.setParentType(parentType);
        this.setParentName(parentName);
        return retrieve();
    }

    public Enumeration retrieveParents(String p_childType, String p_childName)
        throws RepositoryException
    {
        // This runs without a transaction. The connection is released in finally even when the
        // lookup throws.
        PersistentSession ps = getConnection();
        try
        {
            return retrieveParents(p_childType, p_childName, ps);
        }
        finally
        {
            if (ps != null)
            ps.release();
        }
    }

    public Enumeration retrieveParents(String p_childType, String p_childName, PersistentSession ps)
        throws RepositoryException
    {
        ReposDependency ent = null;
        CxVector parms = new CxVector();
        CxVector out = null;
        CxVector outVals = new CxVector();

        try
        {
            // This overwrites this object's child fields with the arguments. Unlike retrieve(ps),
            // it makes no null check before querying.
            this.setChildType(p_childType);
            this.setChildName(p_childName);
            parms.addElement(childType);
            parms.addElement(childName);
            ps.doService(PREDICATE_RETRIEVE_PARENT, parms);
            while ( ps.hasMoreElements() )
            {
                out = (CxVector)ps.nextElement();
                // Each result is a new entity carrying the queried child and one parent row.
                // Setting the parent applies the non-empty checks, so a stored empty parent value
                // would fail the whole call.
                ent = new ReposDependency();
                ent.setChild(childType, childName);
                ent.setParentType( (String) out.elementAt(0));
                ent.setParentName( (String) out.elementAt(1));
                ent.setStatus( ( (Integer)out.elementAt(2) ).intValue() );
                outVals.addElement(ent);
            }
        }
        catch (Exception ex)
        {
            rethrowParentException(RETRIEVE_ERROR, ex);
        }
        return outVals.elements();
    }

    /**
  * Retrieves the dependencies of the current parent.
  * @param ps PersistentSession
  * @return Enumeration.
  * @exception RepositoryException.
  */
    public Enumeration retrieve(PersistentSession ps) throws RepositoryException
    {
        ReposDependency ent = null;
        CxVector parms = new CxVector();
        CxVector out = null;
        CxVector outVals = new CxVector();

        if (isTraceEnabled(4))
        {
            printTrace("Retrieving ReposDependency");
        }

        // Both parent fields must be non-null before the query is run.
        checkParameters();

        try
        {
            parms.addElement(parentType);
            parms.addElement(parentName);

            ps.doService(RETRIEVE, parms);

            while ( ps.hasMoreElements() )
            {
                out = (CxVector)ps.nextElement();
                // Each result is constructed with the current parent, which passes the
                // constructor's checks because checkParameters already ran. Only the child fields
                // and status come from the row.
                ent = new ReposDependency(parentType, parentName);
                ent.setChildType( (String) out.elementAt(0));
                ent.setChildName( (String) out.elementAt(1));
                ent.setStatus( ( (Integer)out.elementAt(2) ).intValue() );
                outVals.addElement(ent);
            }
        }
        catch (Exception ex)
        {
            rethrowParentException(RETRIEVE_ERROR, ex);
        }
        // Returns an empty enumeration when the parent has no children. That case is not an error.
        return outVals.elements();
    }

    /**
  * Retrieves the dependencies of the given parent.
  * @param parentType - parent type
  * @param parentName - parent name
  * @param ps PersistentSession
  * @return Enumeration.
  * @exception RepositoryException.
  */
    public Enumeration retrieve(String parentType, String parentName, PersistentSession ps)
        throws RepositoryException
    {
        this.setParentType(parentType);
        this.setParentName(parentName);
        return retrieve(ps);
    }

    /**
  * Deletes the dependencies of the current parent.
  * @exception RepositoryException.
  */
    public void delete() throws RepositoryException
    {
        // Delete runs in its own transaction. Failures are routed through exceptionHandler, the
        // same way write handles them.
        PersistentSession ps = getConnection();
        boolean doRelease = true;
        try
        {
            ps.beginWork();
            doRelease = false;
            delete(ps);
            ps.commit();
            doRelease = true;
            ps.release();
        }
        catch (Exception ex)
        {
            exceptionHandler(doRelease, ps, ex);
        }
    }

  /**
  * Deletes the dependencies of the given parent.
  * @param parentType - parent type
  * @param parentName - parent name
  * @exception RepositoryException.
  */
    public void delete(String parentType, String parentName) throws RepositoryException
    {
        this.setParentType(parentType);
        this.setParentName(parentName);
        this.delete();
    }

    /**
    * Deletes the dependencies of the given parent.
    * @param parentType - parent type
    * @param parentName - parent name
    * @param ps PersistentSession
    * @exception RepositoryException.
    */
    public void delete(String parentType, String parentName, PersistentSession ps) throws RepositoryException
    {
        this.setParentType(parentType);
        this.setParentName(parentName);
        this.delete(ps);
    }

    /**
  * Deletes the dependencies of the current parent.
  * @param ps PersistentSession
  * @exception RepositoryException.
  */
    public void delete(PersistentSession ps) throws RepositoryException
    {
        CxVector parms = new CxVector(2);

        if (isTraceEnabled(4))
        {
            printTrace("Deleting ReposDependency");
        }

        checkParameters();
        try
        {
            parms.addElement(parentType);
            parms.addElement(parentName);
            // Zero rows deleted is not treated as an error here, because the update count is not
            // checked.
            ps.doService(DELETE, parms);
        }
        catch (Exception e)
        {
            CxVector errorParms = new CxVector(3);
            errorParms.addElement(parentType);
            errorParms.addElement(parentName);
            // Unlike rethrowException, a non-repository error contributes only its toString()
            // text.
            if (e instanceof InterchangeExceptions )
            {
                errorParms.addElement(((InterchangeExceptions)e).getMessage());
            }
            else
            {
                errorParms.addElement( e	.toString() );
            }
            throw new RepositoryException(msg.generateMsg(DELETE_ERROR, 6, errorParms));
        }
    }

  /**
  * Deletes all rows of the dependency table.
  * @param  ps PersistentSession
  * @exception RepositoryException
  */
    public void deleteAll(PersistentSession ps) throws RepositoryException
    {
        if (isTraceEnabled(4))
        {
            printTrace("Deleting all dependency repository.");
        }

        try
        {
            // This removes every row of the table on the caller's session. Committing is left to
            // the caller.
            ps.executeImmediate("delete from " + MY_TABLE_NAME);
        }
        catch (InterchangeExceptions e)
        {
             throw new RepositoryException(msg.generateMsg(2117,
                                                           6, "", "dependency", e.getMessage()));
        }
    }
    /**
  * Checks the main key attributes.
  * @exception RepositoryException
  */
    private void checkParameters() throws RepositoryException
    {
        // Only the parent key is required for retrieve and delete. Child fields are not checked.
        if ( (parentName == null) || (parentType == null) )
        {
            CxVector parms = new CxVector(2);
            parms.addElement(parentType);
            parms.addElement(parentName);
            throw new RepositoryException(msg.generateMsg(KEY_ERROR, 6, parms));
        }
    }

    private void checkWriteParameters()  throws RepositoryException
    {
        // The message parameters name only the parent, even when it is a child field that is null.
        if ( (parentName == null) ||
             (parentType == null) ||
             (childName == null) ||
             (childType == null)
            )
        {
            CxVector parms = new CxVector(2);
            parms.addElement(parentType);
            parms.addElement(parentName);
            throw new RepositoryException(msg.generateMsg(KEY_ERROR, 6, parms));
        }
    }

    private void checkForZeroRows(String operation,
                                        PersistentSession ps)
        throws RepositoryException
    {
        // The update count refers to the most recent statement run on this session.
        int rc = ps.getUpdateCount();
        if (rc == 0)
        {
            CxVector errorParms = new CxVector(3);
            errorParms.addElement(parentType);
            errorParms.addElement(parentName);
            errorParms.addElement(operation);
            throw new RepositoryException(msg.generateMsg(ROW_NOT_FOUND, 6, errorParms));
        }
    }
    /**
  * @return String
  */
    public String toString()
    {
        return getClass().getName() + "@" +
                    Integer.toHexString(hashCode()) + "\n" +
                    "parentType: " + parentType + ",  " +
                    "parentName: " + parentName + ",  " +
                    "childType: " + childType + ",  " +
                    "childName: " + childName + ",  " +
                    "status: " + status;
    }
}
