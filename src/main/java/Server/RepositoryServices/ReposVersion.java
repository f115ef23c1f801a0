package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentSession;

import java.util.Enumeration;

/**
 * ReposVersion represents a repository version.
 * 
 */
public class ReposVersion extends RepositoryEntity {
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    // names of the version entries
    protected static final String REPOS_MASTER_VERSION = "Master";

    protected static final String REPOS_COLLABORATIONS_VERSION = "CxReposCollaborations";

    protected static final String REPOS_CONNECTORS_VERSION = "CxReposConnectors";

    protected static final String REPOS_BUSOBJ_SPEC_VERSION = "CxReposBusinessObjectSpecs";

    protected static final String REPOS_BUSOBJ_SPEC_ATTR_VERSION = "CxReposBusObjSpecAttrs";

    protected static final String REPOS_BUSOBJREFS_VERSION = "CxReposBusinessObjectReferences";

    protected static final String REPOS_PROPERTIES_VERSION = "CxReposProperties";

    protected static final String REPOS_ATTRIBUTES_VERSION = "CxReposAttributes";

    protected static final String REPOS_VERBS_VERSION = "CxReposVerbs";

    protected static final String REPOS_MERC_MAPPING_VERSION = "CxReposMercMaps";

    protected static final String REPOS_SPECATTRIBUTES_VERSION = "CxReposSpecAttributes";

    protected static final String REPOS_SCENARIOS_VERSION = "CxReposScenarios";

    protected static final String REPOS_BLOBS_VERSION = "CxReposBlobs";

    protected static final String REPOS_DEPENDENCY_VERSION = "CxReposDependency";

    protected static final String REPOS_SYSINFO_VERSION = "CxReposSysInfo";

    protected static final String REPOS_SCHEDULE_VERSION = "CxReposSchedule";

    protected static final String REPOS_RELNS_VERSION = "CxReposRelns";

    protected static final String REPOS_RELN_ROLES_VERSION = "CxReposRelnRoles";

    protected static final String REPOS_RELN_ROLE_BOATTR_VERSION = "CxReposRoleBOAttrs";

    protected static final String REPOS_NATIVE_MAPS_VERSION = "CxReposCyteLio";

    protected static final String REPOS_DLMS_VERSION = "CxReposDLMs";
    
    protected static final String REPOS_DLMMETHODS_VERSION = "CxReposDLMMethods";
    
    protected static final String REPOS_DLMPARMREFS_VERSION = "CxReposDLMParmRefs";

    protected static final String REPOS_ASSOCIATED_MAPS = "CxReposAssociatedMaps";

    protected static final String REPOS_BENCHMARK_VERSION = "CxReposBenchmark";

    protected static final String REPOS_BENCH_COMPONENT_VERSION = "CxReposBMComp";

    protected static final String REPOS_BENCHBUSOBJ_VERSION = "CxReposBenchBO";

    protected static final String REPOS_RESOURCE = "CxReposResources";

    protected static final String REPOS_RESOURCE_CLASS = "CxReposResourceClasses";

    protected static final String REPOS_RESOURCE_POOL_ALLOCATION = "CxReposResourcePoolAllocation";

    protected static final String REPOS_PROJECTS_VERSION = "CxReposProjects";

    protected static final String REPOS_PROJELEMENTS_VERSION = "CxReposProjElements";

    /**
     * The version a freshly created schema is stamped with and the target of upgrade(). A stored
     * Master entry that compares lower than this triggers the upgrade steps.
     */
    private static final String REPOS_MASTER_VERSION_NUMBER = "4.2.0";

    /**
     * Stored Master versions below this one also get the NOT NULL redeclaration on DBMS 3 during
     * upgrade(), in addition to the later steps.
     */
    private static final String OLD_REPOSITORY_VERSION = "2.0.0";

    private static final String MY_TABLE_NAME = "CxReposVersions";

    /**
     * Name and version stay unset, so only the retrieve methods and deleteAll, which take no data
     * from this instance, are meaningful on it.
     */
    public ReposVersion() {
        super();
        initAccessors();

    }

    /**
     * Creates a new instance of ReposVersion
     * 
     * @param name
     *            the name of the entity
     * @param version
     *            the versions of this entity
     */
    public ReposVersion(String name, String version) {
        super();

        if (isTraceEnabled(5)) { // begin trace
            printTrace("Created version " + name + ", " + version);
        } // end trace

        setEntityName(name);

        // A version string CxVersion cannot parse becomes 0.0.0 instead of failing. A Master entry
        // built this way compares below both 2.0.0 and 4.2.0, so upgrade() would run every step
        // for it.
        try {
            setEntityVersion(new CxVersion(version));
        } catch (CxVersionFormatException e) {
            setEntityVersion(new CxVersion(0, 0, 0));
        }

        initAccessors();
    }

    /**
     * Map a Vector to a Repository Version
     * 
     * @param fromVector
     *            the vector to map
     * @exception RepositoryException
     *                if the mapping fails
     */
    public ReposVersion(CxVector fromVector) throws RepositoryException {
        super();
        initAccessors();
        mapFromVector(fromVector);
    }

    /**
     * Initialize the accessor names and queries
     */
    public final void initAccessors() {
        // The accessor names and SQL are the same for every instance. Placeholders are bound in
        // order, so updates pass version then name. The insert relies on the table's column order
        // name, version, which update() and mapToVector() follow.
        myTableName = MY_TABLE_NAME;

        RETRIEVE = "Versions Retrieve";
        PREDICATE_RETRIEVE = "Versions PredRetrieve";

        RETRIEVE_ACCESSOR = "select * from " + MY_TABLE_NAME;
        RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from " + MY_TABLE_NAME
                + " where name = ?";
        updateQuery = "update " + MY_TABLE_NAME
                + " set version = ? where name = ?";
        writeQuery = "insert into " + MY_TABLE_NAME + " values (?, ?)";
        deleteQuery = "delete from " + MY_TABLE_NAME + " where name = ?";

    } // initAccessors

    /**
     * Initialize all special accessors
     */
    public void initSpecialAccessors() {

    } // initSpecialAccessors

    public void registerSpecialAccessors(PersistentSession ps)
            throws RepositoryException {
        // nothing to do
    } // registerSpecialAccessors

    /**
     * Create schema for the repository version
     * 
     * @param ps
     *            the persistent session
     * @exception RepositoryException
     *                if the schema cannot be created
     */
    public final void createSchema(PersistentSession ps)
            throws RepositoryException {
        String ddlString = "";

        if (isTraceEnabled(6)) {
            printTrace("Creating schema for " + MY_TABLE_NAME);
        }

        // Each DBMS branch creates the same two columns, name up to 80 and version up to 30
        // characters, plus a unique index on name. Only type names and index clauses differ. The
        // unique index is what lets retrieve(String) treat a second row as an integrity error.
        if (getConfiguredDbms() == REPOS_DB_SQL_SERVER
                || getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
            ddlString = "create table " + MY_TABLE_NAME + "(name ";
            ddlString += "nvarchar(80)";
            ddlString += "not null, version ";
            ddlString += "nvarchar(30)";
            ddlString += " not null)";

            try {
                ps.executeImmediate(ddlString);

                ddlString = "create unique clustered index VersionsIndex on ";
                ddlString += MY_TABLE_NAME + "(name)";
                ps.executeImmediate(ddlString);
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(msg.generateMsg(2050, 6,
                        "Versions", e.getMessage()));
            }
        } else if (getConfiguredDbms() == REPOS_DB_ORACLE) {
            ddlString = "create table " + MY_TABLE_NAME + "(name ";
            ddlString += "varchar(80)";
            ddlString += "not null, version ";
            ddlString += "varchar(30)";
            ddlString += " not null)";

            try {
                ps.executeImmediate(ddlString);

                ddlString = "create unique index VersionsIndex on ";
                ddlString += MY_TABLE_NAME + "(name)";
                ps.executeImmediate(ddlString);
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(msg.generateMsg(2050, 6,
                        "Versions", e.getMessage()));
            }
        } else if (getConfiguredDbms() == REPOS_DB_DB2) {
            ddlString = "create table " + MY_TABLE_NAME + "(name ";
            ddlString += "varchar(80)";
            ddlString += "not null, version ";
            ddlString += "varchar(30)";
            ddlString += " not null)";

            try {
                ps.executeImmediate(ddlString);

                ddlString = "create unique index VersionsIndex on ";
                ddlString += MY_TABLE_NAME + "(name)";
                ddlString += " cluster allow reverse scans";
                ps.executeImmediate(ddlString);
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(msg.generateMsg(2050, 6,
                        "Versions", e.getMessage()));
            }
        } else if (getConfiguredDbms() == REPOS_DB_INFORMIX) {
            ddlString = "create table " + MY_TABLE_NAME + "(name ";
            ddlString += "varchar(80)";
            ddlString += "not null, version ";
            ddlString += "varchar(30)";
            ddlString += " not null)";

            try {
                ps.executeImmediate(ddlString);

                ddlString = "create unique cluster index VersionsIndex on ";
                ddlString += MY_TABLE_NAME + "(name)";
                ps.executeImmediate(ddlString);
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(msg.generateMsg(2050, 6,
                        "Versions", e.getMessage()));
            }
        } else {
            // Any other DBMS code is rejected before DDL runs, so no table is created.
            throw new RepositoryException(msg.generateMsg(2139, 6));
        }

        // store the master version
        ReposVersion versionHelper = new ReposVersion(REPOS_MASTER_VERSION,
                REPOS_MASTER_VERSION_NUMBER);

        // The Master entry is stamped with REPOS_MASTER_VERSION_NUMBER, so upgrade() finds nothing
        // to do on a schema created here.
        registerAccessors(ps);

        versionHelper.write(ps);

    } // createSchema

    /**
     * Getter for property version.
     * 
     * @return Value of property version.
     */
    public final CxVersion getVersion() {
        return getEntityVersion();

    } // getVersion

    /**
     * Retrieve all version entries.
     * 
     * @return A <CODE>Enumeration</CODE> of instances of ReposVersion
     * @exception RepositoryException
     *                if the retrieval fails
     */
    public final Enumeration retrieve() throws RepositoryException {
        PersistentSession persistentSession = null;
        // holds each retrieved version entry
        ReposVersion version = null;
        // this vector will be filled with instances of ReposVersion,
        // one per version entry
        CxVector retrievalVector = new CxVector();

        if (isTraceEnabled()) {
            printTrace("Retrieving all version entries...");
        }

        // This method owns the connection it takes and releases it on success and on failure.
        persistentSession = getConnection();

        try {
            persistentSession.doService(RETRIEVE, null);
            while (persistentSession.hasMoreElements()) {
                version = new ReposVersion(
                        (CxVector) persistentSession.nextElement());

                if (isTraceEnabled()) { // begin trace
                    printTrace(version.getEntityName());
                } // end trace

                // add the retrieved version entry to retrievalVector
                retrievalVector.addElement(version);
            }
            persistentSession.release();
        } catch (Exception e) {
            // release the persistent session
            persistentSession.release();
            throw new RepositoryException(msg.generateMsg(2113, 6,
                    "versions"));
        }

        // The whole result set is copied into a vector first, so the enumeration stays usable
        // after the session is released. An empty table gives an empty enumeration.
        return retrievalVector.elements();

    } // retrieve

    /**
     * Retrieve the specific version named by name.
     * 
     * @param name
     *            the name of the version to retrieve.
     * @return a ReposVersion instance corresponding to this name.
     * @exception RepositoryException
     *                if the retrieval fails
     */
    public final ReposVersion retrieve(String name)
            throws RepositoryException {
        PersistentSession persistentSession = null;
        // the retrieved version entry
        ReposVersion version = null;
        // the vector containing parameters used for predicated retrieval
        CxVector parms = new CxVector();

        if (isTraceEnabled()) {
            printTrace("Retrieving version for " + name);
        }

        parms.addElement(name);

        persistentSession = getConnection();

        try {
            // This uses its own connection. Not-found and duplicate-row errors raised below are
            // caught by the Exception handler and come back as a 2111 RepositoryException carrying
            // their text.
            persistentSession.doService(PREDICATE_RETRIEVE, parms);

            // since there is a unique index on name in the versions table
            if (persistentSession.hasMoreElements()) {
                version = new ReposVersion(
                        (CxVector) persistentSession.nextElement());

                // check if there are any additional elements; if there are
                // then this is an intergrity problem and should be bubbled up
                if (persistentSession.hasMoreElements()) {
                    throw new RepositoryException(msg.generateMsg(2103,
                            6, "version entry", name));
                }
                persistentSession.release();
            } else {
                // no such version entry exists in the database
                throw new ReposEntityNotFoundException(msg.generateMsg(2102,
                        6, "", "version entry", name));
            } // if
        } catch (Exception e) {
            // release the persistent session
            persistentSession.release();
            // InterchangeExceptions contribute their message. Anything else contributes
            // toString(), which includes the exception's class name.
            if (e instanceof InterchangeExceptions) {
                throw new RepositoryException(msg.generateMsg(2111, 6,
                        "", "version entry", name, e.getMessage()));
            } else {
                throw new RepositoryException(msg.generateMsg(2111, 6,
                        "", "version entry", name, e.toString()));
            }
        }

        return version;

    } // retrieve

    /**
     * Retrieve the specific version named by name.
     * 
     * @param ps
     *            the current persistent session
     * @param name
     *            the name of the version to retrieve.
     * @return a ReposVersion instance corresponding to this name.
     * @exception RepositoryException
     *                if the retrieval fails
     */
    public final ReposVersion retrieve(PersistentSession ps, String name)
            throws RepositoryException {
        ReposVersion version = null;
        // the vector containing parameters used for predicated retrieval
        CxVector parms = new CxVector();

        if (isTraceEnabled()) {
            printTrace("Retrieving version for " + name);
        }

        parms.addElement(name);

        try {
            // The caller owns ps. It is left open on success and on not-found, and released only
            // on the duplicate-row path. Only PersistentSessionException is rewrapped here.
            ps.doService(PREDICATE_RETRIEVE, parms);

            // check if there are elements returned
            if (ps.hasMoreElements()) {
                version = new ReposVersion(
                        (CxVector) ps.nextElement());

                // check if there are any additional elements; if there are
                // then this is an intergrity problem and should be bubbled up
                if (ps.hasMoreElements()) {
                    ps.release();
                    throw new RepositoryException(msg.generateMsg(2103,
                            6, "version entry", name));
                }
            } else {
                // no such version entry exists in the database
                throw new ReposEntityNotFoundException(msg.generateMsg(2102,
                        6, "", "version entry", name));
            } // if
        } catch (PersistentSessionException e) {
            throw new RepositoryException(msg.generateMsg(2111, 6,
                    "", "version entry", name, e.getMessage()));
        }

        return version;

    } // retrieve

    /**
     * Update the repository with this instance.
     * 
     * @param ps
     *            the persistent session to use
     * @exception RepositoryException
     *                is thrown if the update fails
     */
    public final void update(PersistentSession ps)
            throws RepositoryException {
        CxVector parms = new CxVector();

        if (isTraceEnabled(3)) {
            printTrace("Updating version for " + getEntityName());
        }

        // The order must match updateQuery: version for the first placeholder, name for the
        // second.
        parms.addElement(getEntityVersion().toString());
        parms.addElement(getEntityName());

        try {
            ps.executeImmediate(updateQuery, parms);

            // An update count of zero means no row has this name. The update is rolled back and
            // reported rather than turned into an insert, so new names must go through write().
            if (ps.getUpdateCount() <= 0) {
                try {
                    CxVector errorParms = new CxVector(3);

                    // rollback the update transaction
                    ps.rollback();
                    // failed to update the version entry
                    errorParms.addElement("version entry");
                    errorParms.addElement(getEntityName());
                    throw new RepositoryException(msg.generateMsg(2114,
                            6, errorParms));
                } catch (PersistentSessionException e) {
                    CxVector errorParms = new CxVector(2);
                    // the rollback failed
                    errorParms.addElement(e.getMessage());
                    throw new RepositoryException(msg.generateMsg(2003,
                            7, errorParms));
                }
            }
        } catch (PersistentSessionException e) {
            CxVector errorParms = new CxVector(4);

            errorParms.addElement("version entry");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2117, 6,
                    errorParms));
        }
    } // update

    /**
     * Delete the entry in the <CODE>CxReposVersions</CODE> table.
     * 
     * @param ps
     *            the persistent session
     * @exception RepositoryException
     *                is thrown if the delete fails
     */
    public final void delete(PersistentSession ps)
            throws RepositoryException {
        CxVector parms = new CxVector();

        if (isTraceEnabled(4)) {
            printTrace("Deleting version for " + getEntityName());
        }

        parms.addElement(getEntityName());

        try {
            // The update count is not checked, so deleting a name that is not stored completes
            // without error.
            ps.executeImmediate(deleteQuery, parms);
        } catch (PersistentSessionException e) {
            CxVector errorParms = new CxVector(4);

            errorParms.addElement("version entry");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2117, 6,
                    errorParms));
        }
    }

    /**
     * Delete all entries from the versions table
     * 
     * @param ps
     *            the PersistenceSession to use when doing DB operations
     * @exception RepositoryException
     *                is thrown if the delete fails
     */
    public final void deleteAll(PersistentSession ps)
            throws RepositoryException {
        if (isTraceEnabled(4)) {
            printTrace("Deleting all version entries");
        }

        try {
            try {
                // Registration is per session. A DuplicateAccessorException means an earlier call
                // already registered this accessor on ps, and that one is reused.
                ps.registerAccessor("VersionDelAll", "delete from "
                        + MY_TABLE_NAME);
            } catch (DuplicateAccessorException e) {
                // the accessor was already registered - fall through
            }

            ps.doService("VersionDelAll", null);
        } catch (InterchangeExceptions e) {
            throw new RepositoryException(msg.generateMsg(2117, 6,
                    "versions", e.getMessage()));
        }
    } // deleteAll

    /**
     * Write this version to the versions table.
     * 
     * @param ps
     *            the persistent session
     * @exception RepositoryException
     *                is thrown if the write fails
     */
    public final void write(PersistentSession ps)
            throws RepositoryException {

        if (isTraceEnabled(2)) {
            printTrace("Writing version for " + getEntityName());
        }

        try {
            // mapToVector() runs inside the try, so its name-length error is also rewrapped by one
            // of the handlers below. A name that is already stored is rejected by the unique index
            // on name and reported here as well.
            ps.executeImmediate(writeQuery, mapToVector());
        } catch (PersistentSessionException e) {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement("");
            errorParms.addElement("version entry");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2118, 6,
                    errorParms));
        } catch (Exception e) {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement("version entry");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.toString());
            throw new RepositoryException(msg.generateMsg(2118, 6,
                    errorParms));
        }

    }

    /**
     * Write this version to the versions table.
     * 
     * @exception RepositoryException
     *                is thrown if the write fails
     */
    public final void write() throws RepositoryException {
        PersistentSession persistentSession = null;

        if (isTraceEnabled(2)) {
            printTrace("Writing version for " + getEntityName());
        }

        // This owns its connection and releases it whether or not the write succeeds. Use
        // write(ps) to stay within a caller's session.
        persistentSession = getConnection();

        try {
            write(persistentSession);
            persistentSession.release();
        } catch (RepositoryException e) {
            persistentSession.release();
            throw e;
        }

    }

    /**
     * Upgrades a prior repository version to the current version.
     * 
     * @exception RepositoryException: is thrown if the upgrade fails
     */
    public final void upgrade() throws RepositoryException {
        PersistentSession ps = null;

        try {

            // The Master entry must already exist. If it does not, retrieve() fails and no upgrade
            // step runs.
            ReposVersion currentVersion = retrieve(REPOS_MASTER_VERSION);

            // Example: a stored 2.0.0 is below 4.2.0, so the steps run, but it is not below 2.0.0,
            // so the DBMS 3 cleanup is skipped. A stored 4.2.0 does nothing. A second connection
            // is taken only when work is needed, which is why ps may still be null in the handler.
            if (currentVersion.getVersion().compareTo(REPOS_MASTER_VERSION_NUMBER) < 0) {
                ps = getConnection();

                if (currentVersion.getVersion().compareTo(
                        OLD_REPOSITORY_VERSION) < 0) {
                    if (getConfiguredDbms() == REPOS_DB_ORACLE) {
                        // clean up any potential null columns
                        CxContext.log.logMsg(msg.generateMsg(97,
                                5, MY_TABLE_NAME));

                        ps.executeImmediate("alter table " + MY_TABLE_NAME
                                + " modify name not null");
                        ps.executeImmediate("alter table " + MY_TABLE_NAME
                                + " modify version not null");

                    }
                }

                // This runs for any stored version below REPOS_MASTER_VERSION_NUMBER, not only
                // those below OLD_REPOSITORY_VERSION.
                if (getConfiguredDbms() == REPOS_DB_SQL_SERVER
                        || getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
                    // rebuild the column declarations and the index
                    alterTableSchema(ps);
                }

                // The version is bumped only after every schema step has succeeded. If one throws,
                // the stored number stays old and a later call to upgrade() repeats the steps.
                currentVersion.setEntityVersion(new CxVersion(REPOS_MASTER_VERSION_NUMBER));
                currentVersion.update(ps);
                ps.release();

            }
        } catch (InterchangeExceptions e) {
            // only try to release a session that was obtained
            if (ps != null) {
                ps.release();
            }
            throw new RepositoryException(e.getExceptionObject());
        }
    }

    /*
     * Redeclares the name and version columns as nvarchar not null and
     * recreates the unique clustered index on name.
     */
    private void alterTableSchema(PersistentSession ps)
            throws RepositoryException {
        ReposVersion currentVersion = new ReposVersion(
                REPOS_MASTER_VERSION, REPOS_MASTER_VERSION_NUMBER);

        try {
            String ddlString = "alter table " + MY_TABLE_NAME
                    + " alter column version nvarchar(30)not null";

            // The version column is not indexed, so it can be altered directly.
            ps.executeImmediate(ddlString);

            // The index covers name, so it is dropped before name is altered and recreated
            // afterwards. The existence check skips the drop when no index is present.
            if (ps
                    .existsIndex(null, MY_TABLE_NAME, "VersionsIndex")) {
                ddlString = "Drop Index " + MY_TABLE_NAME + ".VersionsIndex";
                ps.executeImmediate(ddlString);
            }

            ddlString = "alter table " + MY_TABLE_NAME
                    + " alter column name nvarchar(80)not null";
            ps.executeImmediate(ddlString);

            ddlString = "create unique clustered index VersionsIndex on ";
            ddlString += MY_TABLE_NAME + "(name)";
            ps.executeImmediate(ddlString);

        } catch (Exception ex) {
            throw new RepositoryException(msg.generateMsg(2260, 7,
                    MY_TABLE_NAME, ex.toString()));
        }
    }

    /**
     * Map a Vector to this version
     * 
     * @param fromVector
     *            the vector to map
     * @exception RepositoryException
     *                if the mapping fails
     */
    private final void mapFromVector(CxVector fromVector)
            throws RepositoryException {
        int currIndex = 0;
        CxVector errorParms = null;

        try {
            // This expects the table's column order: element 0 is the name and element 1 is the
            // version string.
            setEntityName((String) fromVector.elementAt(currIndex++));
            setEntityVersion(new CxVersion(
                    (String) fromVector.elementAt(currIndex++)));
        } catch (ArrayIndexOutOfBoundsException e) {
            errorParms = new CxVector(2);
            // If the name was read before the failure, the error names that entry; otherwise it
            // falls back to "ReposVersion". Example: a vector holding just "Master" yields an
            // error naming Master.
            if (getEntityName() == null) {
                errorParms.addElement("ReposVersion");
            } else {
                errorParms.addElement(getEntityName());
            }
            throw new RepositoryException(msg.generateMsg(2001, 7,
                    errorParms));
        } catch (CxVersionFormatException e) {
            // Unlike the (name, version) constructor, an unparseable version here throws instead
            // of defaulting to 0.0.0.
            errorParms = new CxVector(2);
            if (getEntityName() == null) {
                errorParms.addElement("ReposVersion");
            } else {
                errorParms.addElement(getEntityName());
            }
            throw new RepositoryException(msg.generateMsg(2001, 7,
                    errorParms));
        }
    }

    /**
     * Map to a vector from this version
     * 
     * @exception RepositoryException
     *                the mapping failed
     * @return the vector which maps to this object
     */
    private final CxVector mapToVector() throws RepositoryException {
        // The 80-character name limit matches the width of the name column created in
        // createSchema. The element order matches writeQuery's insert.
        CxVector returnVector = new CxVector();

        // map name
        if (getEntityName().length() > 80) {
            CxVector errorParms = new CxVector(4);

            errorParms.addElement("");
            errorParms.addElement("version");
            errorParms.addElement(getEntityName());
            errorParms.addElement(new Integer(80));
            throw new RepositoryException(msg.generateMsg(2154, 6,
                    errorParms));
        } else {
            returnVector.addElement(getEntityName());
        }

        // map version
        returnVector.addElement(getEntityVersion().toString());

        return returnVector;
    }

}
