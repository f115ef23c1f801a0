/*
 * Stores and loads project element rows (project ID, name, type, numeric ID, parent ID and
 * optional description) in one repository table, and creates or upgrades that table. The
 * constructors call initAccessors, which fills in the inherited table name, service names and SQL
 * strings that write, retrieve, retrieveIt and delete then use with a caller's PersistentSession.
 * Rows go out through mapToVector and come back through mapFromVector, both in the table's column
 * order. The m_isNewObject flag links write and delete: write removes a previously written row
 * before inserting, and delete does nothing while the flag is true.
 */
package Server.RepositoryServices;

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
 * This class represents a "thin" project model element definition -- thin in that its attribute list is
 * very limited: project ID, element name, element type, element ID, parent element ID and description.
 * Rows are stored in the CxReposProjElements table and are unique per project ID, name and element type.
 */
public class ReposProjElement extends RepositoryEntity
{
private static final String copyright="(C) Copyright Sample Vendor 1997, 2003.";

private String m_projId;
private String m_elementName;
private String m_elementType;
private int m_elementId;
private int m_parentElementId;
private String m_description;
/**
 * Set once mapToVector has escaped quotes in the description, so that writing the same object
 * again does not escape the already escaped text a second time.
 */
private boolean m_hasDescBeenEscaped = false;

/**
 * True from construction until write inserts the row. While it is true, delete returns without
 * touching the table and write skips its preliminary delete. Loading through retrieve or
 * retrieveIt leaves it true.
 */
private boolean m_isNewObject;
private static final String MY_TABLE_NAME = "CxReposProjElements";
/**
 * Version recorded for this table by createSchema and upgrade. Stored versions are compared with
 * it as strings.
 */
private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";



/**
 * Every other constructor chains here, so each instance has its object type and accessor SQL set
 * and starts out as new.
 */
public ReposProjElement()
{
    this.setReposObjType(REPOS_PROJELEMENTS);
    initAccessors();
    m_isNewObject = true;
}


public ReposProjElement(String projectId)
{
    this();

    if (isTraceEnabled(5))
        printTrace("Create new project element definition with project ID: "+projectId);

    setProjectId(projectId);
}

/**
 * Builds an element from one result row as retrieve receives it. The row must be in table column
 * order.
 */
private ReposProjElement(CxVector fromVector) throws RepositoryException
{
    this();
    mapFromVector(fromVector);
}

/**
 * The name becomes both the element name and the entity name, and delete uses the entity name as
 * its name key.
 */
public ReposProjElement(String elementName, String elementType, String projectId)
{
    this(projectId);
    setElementName(elementName);
    setEntityName(elementName);
    setElementType(elementType);
}

public ReposProjElement(String elementName, String elementType, String projectId, int elementId, int parentElementId)
{
    this(elementName, elementType, projectId);
    setElementId(elementId);
    setParentElementId(parentElementId);
}


/**
 * Create the DB repository schema for this object: the CxReposProjElements table and its unique index,
 * using the column types of the configured DBMS. Afterwards the table's version record is written
 * with REPOSITORY_VERSION_NUMBER if it is missing or differs.
 */
public void createSchema(PersistentSession ps) throws RepositoryException
{
    if (isTraceEnabled(6))
        printTrace("Creating schema for "+MY_TABLE_NAME);

    // SQL Server and SQL Anywhere get nvarchar columns, while Oracle and DB2 get varchar columns.
    // Any other configured DBMS fails with message 2139 before any SQL runs or any version is
    // written.
    if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER)
        || (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
    {


        try {                                                                    // Table
            String tmp_allow_nulls = null;

            ps.executeImmediate("create table "+MY_TABLE_NAME+" ("
                    + "projId nvarchar(80)not null"
                    + ", name nvarchar(80)not null"
                    + ", elementType nvarchar(30)not null"
                    + ", id integer not null"
                    + ", parentId integer not null"
                    + ", description nvarchar(255)"
                    + tmp_allow_nulls
                    + ")");
        }
        catch (InterchangeExceptions e)
        {
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
        }

        // The unique index over project ID, name and type allows one row per triple, so a second
        // insert of the same triple fails in write.
        try {                                                                   // index
            ps.executeImmediate("create unique index CxReposProjElm_idx on "
                                + MY_TABLE_NAME + "(projId, name, elementType)");
        }
        catch (InterchangeExceptions e)
        {
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
        }
    }
    else if ((getConfiguredDbms() == REPOS_DB_ORACLE) || (getConfiguredDbms() == REPOS_DB_DB2))
    {
        try {                                                                    // Table
            String tmp_allow_nulls = null;
            // DB2 appends nothing after the description column, while Oracle appends an explicit
            // null, so in both cases description is the only nullable column.
            if (getConfiguredDbms() == REPOS_DB_DB2)
                tmp_allow_nulls = "";
            else
                tmp_allow_nulls = " null ";

            ps.executeImmediate("create table "+MY_TABLE_NAME+" ("
                    + "projId varchar(80)not null"
                    + ", name varchar(80)not null"
                    + ", elementType varchar(30)not null"
                    + ", id integer not null"
                    + ", parentId integer not null"
                    + ", description varchar(255)"
                    + tmp_allow_nulls
                    + ")");
        }
        catch (InterchangeExceptions e)
        {
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
        }

        try {                                                                    // index
            ps.executeImmediate("create unique index CxReposProjElm_idx on "
                                + MY_TABLE_NAME + "(projId, name, elementType)");
        }
        catch (InterchangeExceptions e)
        {
            throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
        }
    }
    else
        throw(new RepositoryException(msg.generateMsg(2139, 6)));

    // Write the version number for this table if the table is not found in the entity
    // version table or if the version number for this table differs from this current version number.
    ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);
    versionHelper.registerAccessors(ps);
    try {
        ReposVersion version;
        // retrieve throws ReposEntityNotFoundException when this table has no record, and the
        // catch below turns that into a first write. An existing record with a different version,
        // such as 4.1.1 against 4.2.0, is deleted and replaced.
        version = versionHelper.retrieve(ps, MY_TABLE_NAME);
        if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0)  // if version numbers are different,
        {                                                                    // we need to drop this record
            version.delete(ps);                                              //  and commit a new record with the updated version number
            versionHelper.write(ps);
        }
    } catch (ReposEntityNotFoundException e)  // if the version number retrieve fails,
    {                                         //  write the version number
        versionHelper.write(ps);
    }
}


public void deleteAll(PersistentSession ps) throws RepositoryException
{
    if (isTraceEnabled(4))
        printTrace("Deleting all project elements");

    try
    {
        // With no where clause, this removes the rows of every project, unlike
        // deleteAllElementsForProject.
        ps.executeImmediate("delete from "+MY_TABLE_NAME);
    }
    catch (InterchangeExceptions e)
    {
        throw(new RepositoryException(msg.generateMsg(2117,
                                                     6,
                                                     "",
                                                     "project elements",
                                                     e.getMessage())));
    }
}


/**
 * Delete all elements for this object's project ID. No rollback is done here;
 * the caller of this method determines what to do at that point.
 *
 * @param ps PersistentSession
 * @exception RepositoryException
 */
public void deleteAllElementsForProject(PersistentSession ps) throws RepositoryException
{
    if (isTraceEnabled(4))
        printTrace("Deleting all project elements");

    try
    {
        // Only rows whose projId equals this object's project ID are removed; name and type play
        // no part.
        String dma = "delete from "+MY_TABLE_NAME+" WHERE projId = ?";
        CxVector parms = new CxVector(1);
        parms.add(getProjectId());
        ps.executeImmediate(dma,parms);
    }
    catch (InterchangeExceptions e)
    {
        throw(new RepositoryException(msg.generateMsg(2117,
                                                     6,
                                                     "",
                                                     "project elements",
                                                     e.getMessage())));
    }
}

/**
 * Just the standard accessor initialization stuff that makes the write(), retrieve(), and delete()
 * methods work.
 */
public void initAccessors()
{
    // These inherited fields drive the persistence calls. retrieve passes the RETRIEVE service
    // name with a project ID, matching RETRIEVE_ACCESSOR. retrieveIt passes PREDICATE_RETRIEVE
    // with a name and project ID, matching the predicate select.
    myTableName = MY_TABLE_NAME;
    RETRIEVE = "Project Element Retrieve";
    PREDICATE_RETRIEVE = "Project Element PredRetrieve";
    RETRIEVE_ACCESSOR = "select * from "+myTableName+" where projId = ?";
    RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from "+myTableName+" where name = ? and projId = ?";
    // The insert names no columns, so the six values from mapToVector must follow the table's
    // column order: projId, name, elementType, id, parentId, description.
    writeQuery = "insert into "+myTableName+" values(?, ?, ?, ?, ?, ?)";
    // With no update query, write replaces a stored row by deleting it and inserting it again.
    updateQuery = null; // no "update" methods for this object
    // Deletes by name and project ID only, so it matches every element type sharing that name in
    // the project.
    deleteQuery = "delete from "+myTableName+" where name = ? and projId = ?";
}


/**
 * Upgrades the table to the current structure and records the current version number.
 * Tables older than 4.1.1 on DBMS types 1 and 2 get their character columns altered to nvarchar.
 */
public void upgrade() throws RepositoryException
{
    PersistentSession ps = null;
    ReposVersion version = null;
    String alterTableString = null;
    String dropIndex = null;


    try
  {

    version = new ReposVersion();
    // The version record is read without a caller's session. upgrade then takes its own
    // connection, which the finally block releases.
    version = version.retrieve(MY_TABLE_NAME);
    ps = getConnection();


    /*******************  4.1.1 changes *************************/
    if (!((version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) >= 0
        || version.getVersion().compareTo("4.1.1") >= 0)
        || ((getConfiguredDbms() != REPOS_DB_SQL_SERVER)
            && (getConfiguredDbms() != REPOS_DB_SQL_ANYWHERE))
         ))
    {
        // Opens a transaction only if none is active, so the alterations and the version update
        // commit together below.
        if (!(ps.inTransaction()))
            ps.beginWork();

        /******  Drop the index *********************/
        if (ps.existsIndex(null, MY_TABLE_NAME, "CxReposProjElm_idx"))
        {
            // The index covers three of the altered columns, so it is dropped before the
            // alterations and rebuilt after them.
            dropIndex = "Drop Index " + MY_TABLE_NAME + ".CxReposProjElm_idx";
            ps.executeImmediate(dropIndex);
        }


        alterTableString  = "alter table "+MY_TABLE_NAME+" alter column "
                            + "projId nvarchar"
                            + "(80)not null";
        ps.executeImmediate(alterTableString);

        alterTableString  = "alter table "+MY_TABLE_NAME+" alter column "
                            + "name nvarchar"
                            + "(80)not null";
        ps.executeImmediate(alterTableString);

        alterTableString  = "alter table "+MY_TABLE_NAME+" alter column "
                            + "elementType nvarchar"
                            + "(30)not null";
        ps.executeImmediate(alterTableString);

        alterTableString  = "alter table "+MY_TABLE_NAME+" alter column "
                            + "description nvarchar"
                            + "(255)";
        ps.executeImmediate(alterTableString);


        /******  Create the index *********************/
        if (!ps.existsIndex(null, MY_TABLE_NAME, "CxReposProjElm_idx"))
            ps.executeImmediate("create unique index CxReposProjElm_idx on "
                                + MY_TABLE_NAME + "(projId, name, elementType)");
    }

    // The version record is set to the current number whether or not any alteration ran.
    version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
    version.update(ps);

    if (ps.inTransaction())
            ps.commit();
  }

  catch (InterchangeExceptions e)
  {
        // no recovery is attempted here; toss another exception up the stack
        throw new RepositoryException(e.getExceptionObject());
  }
  finally
  {
            // Release runs on both success and failure; this method issues no rollback itself.
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
  }
}


/**
 * Writes this project element definition. An object that was already written is deleted first.
 * @param   ps  Open and valid PersistentSession object
 */
public void write(PersistentSession ps) throws RepositoryException
{
    try
    {
        // An object already written is replaced: its row is deleted first, and the flag is reset
        // so that a failing insert leaves the object counted as new.
        if (!m_isNewObject)
        {
            delete(ps);
            m_isNewObject = true;
        }
        if (isTraceEnabled(2))
            printTrace("Writing project element definition "+this.getEntityName());

        // mapToVector validates the attributes and may throw before any insert. The catch below
        // reports that exception like a database error.
        ps.executeImmediate(writeQuery, mapToVector());
        m_isNewObject = false;
    }
    catch(Exception e)
    {
        // The four message parameters are an empty prefix, the object kind, the entity name and
        // the cause text. InterchangeExceptions supply their message, and other exceptions their
        // toString.
        CxVector errorParms = new CxVector(4);
        errorParms.addElement("");
        errorParms.addElement("project element definition");
        errorParms.addElement(this.getEntityName());

        if (e instanceof InterchangeExceptions)
            errorParms.addElement(e.getMessage());
        else
            errorParms.addElement(e.toString());

        throw(new RepositoryException(msg.generateMsg(2118,
                                       6,
                                       errorParms)));
    }
}






/**
 * Existing repository project elements for this object's project ID are retrieved in a single sweep.
 * The elements are returned as an Enumeration so the caller can run through them with a
 * hasMoreElements loop.
 */
public final Enumeration retrieve(PersistentSession ps) throws RepositoryException
{
    CxVector inputData;
    CxVector retrievalVector;

    if (isTraceEnabled(1))
        printTrace("Retrieving all repository project elements definitions with project ID "+this.getProjectId());

    try {
        inputData = new CxVector(1);
        inputData.add(this.getProjectId());
        // Each result row becomes a separate ReposProjElement, collected into a local vector
        // before returning. An empty result gives an empty Enumeration, not an exception.
        ps.doService(RETRIEVE, inputData);
        retrievalVector = new CxVector();
        while (ps.hasMoreElements() != false)
        {
            ReposProjElement element = new ReposProjElement((CxVector) ps.nextElement());
            if (isTraceEnabled(1))
                printTrace(element.getEntityName());
            retrievalVector.addElement(element);
        }
        return retrievalVector.elements();
    }
    catch (Exception e)
    {
        throw(new RepositoryException(msg.generateMsg(2113,
                                                       6,
                                                       "",
                                                       "project elements definitions with project ID "
                                                            + this.getProjectId(),
                                                       e.getMessage())));
    }
}


/**
 * Retrieve a single project element definition by element name and project ID.
 * The persistent session is released afterwards.
 */
public void retrieveIt(PersistentSession ps) throws RepositoryException
{
    // Parameters follow the predicate query's order: name first, then project ID.
    CxVector parms = new CxVector();
    parms.addElement(getElementName());
    parms.addElement(getProjectId());

    if (isTraceEnabled(1))
        printTrace("Retrieving repository project element definition "+this.getElementName());

    try
    {
        ps.doService(PREDICATE_RETRIEVE, parms);

        // When no row matches, message 2102 is raised as ReposEntityNotFoundException. Each
        // handler below releases the session on this path as well.
        if (!ps.hasMoreElements())
        {
            throw(new ReposEntityNotFoundException(msg.generateMsg(2102,
                                                                    6,
                                                                    "Error: ",
                                                                    " project definition ",
                                                                    this.getElementName())));
        }
        // Only the first row is read. Rows of other element types with the same name and project
        // may also match the predicate.
        mapFromVector((CxVector) ps.nextElement());
        // The caller's session is released here on success, and every handler below also releases
        // it.
        ps.release();
    }
    catch (PersistentSessionException e)
    {
        try
        {
            // Failures during rollback or release are swallowed, so the caller sees the original
            // error.
            if (ps.inTransaction()) ps.rollback();
            ps.release();
        } catch ( PersistentSessionException f ) {  }

        throw(new RepositoryException(msg.generateMsg(2111,
                                                       6,
                                                       "",
                                                       " project element definition ",
                                                       getElementName(),
                                                       e.getMessage())));
    }
    catch (RepositoryException e)
    {
        try
        {
            if (ps.inTransaction()) ps.rollback();
            ps.release();
        } catch ( PersistentSessionException f ) {  }

        throw e;
    }
    catch(Exception e)
    {
        CxVector errorParms = new CxVector(4);
        ps.release();
        errorParms.addElement("");
        errorParms.addElement(" project element definition ");
        errorParms.addElement(this.getElementName());

        if (e instanceof InterchangeExceptions)
            errorParms.addElement(e.getMessage());
        else
            errorParms.addElement(e.toString());

        throw(new RepositoryException(msg.generateMsg(2111,
                                       6,
                                       errorParms)));
    }
}


public void delete(PersistentSession ps) throws RepositoryException
{
    CxVector parms = new CxVector(2);
    // An object not yet written by this instance has no row of its own to remove, so the call does
    // nothing.
    if (m_isNewObject)
        return;
    // The entity name is the name key; setElementName keeps it equal to the element name.
    parms.addElement(this.getEntityName());
    parms.addElement(this.getProjectId());

    try
    {
        ps.executeImmediate(deleteQuery, parms);
    }
    catch(Exception e)
    {
        CxVector errorParms = new CxVector(4);
        errorParms.addElement("");
        errorParms.addElement("project element definition");
        errorParms.addElement(this.getEntityName());

        if (e instanceof InterchangeExceptions)
            errorParms.addElement(e.getMessage());
        else
            errorParms.addElement(e.toString());

        throw(new RepositoryException(msg.generateMsg(2117,
                                       6,
                                       errorParms)));
    }

}




/**
 * Keeps the entity name, used by delete and by error messages, in step with the element name.
 */
public final void setElementName(String elementName)
{
    m_elementName = elementName;
    this.setEntityName(elementName);
}


public final String getElementName()
{
    return m_elementName;
}


public final void setProjectId(String projId)
{
    m_projId = projId;
}


public final String getProjectId()
{
    return m_projId;
}


public final void setElementType(String elementType)
{
    m_elementType = elementType;
}


public final String getElementType()
{
    return m_elementType;
}


public final void setDescription(String description)
{
    m_description = description;
}


public final String getDescription()
{
    return m_description;
}


public final void setElementId(int elementId)
{
    m_elementId = elementId;
}


public final int getElementId()
{
    return m_elementId;
}


public final void setParentElementId(int parentElementId)
{
    m_parentElementId = parentElementId;
}


public final int getParentElementId()
{
    return m_parentElementId;
}


private final void validateObjectAttributes() throws RepositoryException
{
    CxVector errp;

    String s = getEntityName();
    // A null value, or one longer than 80 characters, fails with message 2154. For example, an
    // 81-character name is rejected before any SQL runs.
    if ((s == null) || (s.length() > 80))
    {
        errp = new CxVector();
        errp.addElement("");
        errp.addElement(getEntityVersion().toString() + " project Element definition");
        errp.addElement(s);
        errp.addElement(new Integer(80));
        throw(new RepositoryException(msg.generateMsg(2154, 6, errp)));
    }
    s = getProjectId();
    if ((s == null) || (s.length()  > 80))
    {
        errp = new CxVector();
        errp.addElement("");
        errp.addElement(getEntityVersion().toString() + " project Element definition");
        errp.addElement(s);
        errp.addElement(new Integer(80));
        throw(new RepositoryException(msg.generateMsg(2154, 6, errp)));
    }
    s = getElementType();
    if ((s == null) || (s.length()  > 80))
    {
        errp = new CxVector();
        errp.addElement("");
        errp.addElement(getEntityVersion().toString() + " project Element definition");
        errp.addElement(s);
        errp.addElement(new Integer(80));
        throw(new RepositoryException(msg.generateMsg(2154, 6, errp)));
    }

    // The description is not validated.
}


private final void mapFromVector(CxVector fromVector) throws RepositoryException
{
    int currIndex = 0;

    try
    {
        // Reads the six columns in table order, and id and parentId must arrive as Integer
        // objects.
        setProjectId((String) fromVector.elementAt(currIndex++));
        setElementName((String) fromVector.elementAt(currIndex++));
        setElementType((String) fromVector.elementAt(currIndex++));
        setElementId(((Integer) fromVector.elementAt(currIndex++)).intValue());
        setParentElementId(((Integer) fromVector.elementAt(currIndex++)).intValue());
        // A null description becomes an empty string, so a loaded element never holds a null
        // description.
        if (fromVector.elementAt(currIndex) != null)
            setDescription((String) fromVector.elementAt(currIndex++));
        else
        {
            setDescription("");
            currIndex++;
        }
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
        // A row with fewer than six entries ends up here and is reported with message 2001, naming
        // the entity when its name is already set.
        CxVector errorParms = new CxVector(2);
        if (getEntityName() == null)
            errorParms.addElement("project Element definition");
        else
            errorParms.addElement("project Element definition: " + getEntityName());
        errorParms.addElement(e.toString());
        throw(new RepositoryException(msg.generateMsg(2001, 7, errorParms)));
    }
}


private final CxVector mapToVector() throws RepositoryException
{
    CxVector returnVector = new CxVector();

    CxSqlNull nullObj = new CxSqlNull(5);

    // Validation runs first, so an invalid object yields no vector and no insert.
    validateObjectAttributes();
    returnVector.addElement(this.getProjectId());
    returnVector.addElement(this.getElementName());
    returnVector.addElement(this.getElementType());
    returnVector.addElement(new Integer(this.getElementId()));
    returnVector.addElement(new Integer(this.getParentElementId()));
    // Escaping replaces the stored description itself, and the flag stops a later write from
    // escaping it again.
    if ((getDescription() != null) && (m_hasDescBeenEscaped == false))
    {
        setDescription(escapeQuotes(getDescription()));
        m_hasDescBeenEscaped = true;
    }
    // A null description goes in as a CxSqlNull object, not a plain null.
    returnVector.addElement(getDescription() == null ? nullObj : this.getDescription());

    return returnVector;
}


}
