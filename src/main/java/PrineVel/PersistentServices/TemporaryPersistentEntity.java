/*
 * Creates, upgrades and serves the temporary persistent tables used for transaction and
 * work-in-progress data, and is the base class for the entity classes that hold each table's
 * statements. Subclasses fill in paired name and accessor strings, and registerAccessors puts the
 * non-null pairs on a PersistentSession. The static createOrUpgradeSchema opens one or two boot
 * sessions, reads the existing "Cx%" tables, and creates each missing table or upgrades each
 * present one inside a transaction. It then finishes through commitSchema or rollbackSchema. The
 * persistentSessionsUsed count it sets later decides which session getConnection returns, so
 * schema setup must run before getConnection is relied on. The version helpers read, write and
 * delete a table's version row through ReposVersion.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TempPersistentEntityException;

import Server.RepositoryServices.ReposVersion;
import Server.RepositoryServices.RepositoryEntity;

import java.sql.Timestamp;

/**
 * Base class for temporary persistent repository entities.
 */

public class TemporaryPersistentEntity implements ConnectionInitializer {
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    ///////////////////////////////////////
    //////// INSTANCE VARIABLES
    ///////////////////////////////////////
    private String entityName;                  // name of this repository entity

    // DERIVED CLASSES ARE ALLOWED TO DIRECTLY ACCESS THESE MEMBERS
    protected String RETRIEVE_ACCESSOR;
    protected String RETRIEVE_ACCESSOR_WITH_PREDICATE;
    /**
     * Each *_ACCESSOR string is passed as the second argument to session.registerAccessor, with
     * the matching name field below as the first argument.
     */
    protected String UPDATE_ACCESSOR;
    protected String DELETE_ACCESSOR;
    protected String WRITE_ACCESSOR;

    /**
     * These are the names under which the matching *_ACCESSOR values are registered. If a name is
     * left null, registerAccessors skips that pair entirely, so a subclass can offer only some of
     * the five operations.
     */
    protected String UPDATE;
    protected String DELETE;
    protected String WRITE;
    protected String RETRIEVE;
    protected String PREDICATE_RETRIEVE;

    /**
     * This value is returned by getMyTableName. createOrUpgradeSchema uses it to test whether the
     * table already exists, and registerAccessors puts it into its error text.
     */
    protected String myTableName;

    protected String subsystemName = null;

    protected String subsystemDbms = null;

    /**
     * This count is static, so every entity shares it. createOrUpgradeSchema sets it to 1 when one
     * boot session serves both databases and to 2 when each database has its own session. Until
     * then it is 0, and getConnection treats 0 like 1.
     */
    public static int persistentSessionsUsed;

    ///////////////////////////////////////////////////////////
    //////// DBMS type constants
    ///////////////////////////////////////////////////////////
    public final static int TRAN_DB_SQL_SERVER = 1;
    public final static int TRAN_DB_SQL_ANYWHERE = 2;
    public final static int TRAN_DB_ORACLE = 3;
    public final static int TRAN_DB_INFORMIX = 4;
    public final static int TRAN_DB_DB2 = 5;

    protected static final String EVENT_MGMT = "event management";
    protected static final String TRANS_MGMT = "transaction";
    protected static final String SYS_MON = "system monitoring";

    // Column sizes for DBMS attribute
    protected static final String TEMP_DBMS_NAME_ATTRIBUTE = "varchar(80)";
    protected static final String TEMP_DBMS_NAME_ATTRIBUTE_SQL_SERVER = "varchar(80)";
    protected static final String DB2_BLOB_COL_SIZE = "1G";

    /**
     * This is the message formatter from CxContext. registerAccessors uses it to turn a session
     * failure into the text of the exception it throws.
     */
    protected CxMsgFormat msg = CxContext.msgs;

    /**
     * Register all of the accessors for this object
     */
    protected void registerAccessors(PersistentSession session)
            throws TempPersistentEntityException {
        // Registers the pairs without override, so an accessor that is already registered raises
        // DuplicateAccessorException inside the two-argument overload.
        registerAccessors(session, false);
    }

    protected void registerAccessors(PersistentSession session,
                                     boolean override)
            throws TempPersistentEntityException {
        // The pairs are registered in a fixed order: UPDATE, WRITE, RETRIEVE, PREDICATE_RETRIEVE,
        // then DELETE. All five calls share one try block, so the first exception ends the
        // sequence. A DuplicateAccessorException is caught without any action.
        try {
            if (UPDATE != null)
                session.registerAccessor(UPDATE, UPDATE_ACCESSOR, override);
            if (WRITE != null)
                session.registerAccessor(WRITE, WRITE_ACCESSOR, override);
            if (RETRIEVE != null)
                session.registerAccessor(RETRIEVE, RETRIEVE_ACCESSOR, override);
            if (PREDICATE_RETRIEVE != null)
                session.registerAccessor(PREDICATE_RETRIEVE,
                        RETRIEVE_ACCESSOR_WITH_PREDICATE,
                        override);
            if (DELETE != null)
                session.registerAccessor(DELETE, DELETE_ACCESSOR, override);
        } catch (DuplicateAccessorException e) {
            // if the accessor is already registered, then we don't need
            // to re-register it.
        } catch (PersistentSessionException e) {
            // Any other session failure is rethrown as TempPersistentEntityException. The message
            // is built from message number 2004 with this entity's table name and the cause's
            // message.
            throw new TempPersistentEntityException(msg.generateMsg(2004,
                    7,
                    getMyTableName(),
                    e.getMessage()));
        }
    } // end of registerAccessors

    /**
     * With two sessions in use, this returns a session from the requested pool. Otherwise poolNum
     * is ignored and the business-object pool is used, because that one session serves both
     * databases. For example, with persistentSessionsUsed equal to 1, a request for the WIP pool
     * still returns a business-object session.
     */
    protected PersistentSession getConnection(int poolNum)
        throws TempPersistentEntityException {
        
        try {
            if (persistentSessionsUsed > 1) {
                return EngineGlobals.getPersistentSession(poolNum);
            } else {
                // a single shared session pool is used for both databases
                return EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_BUSOBJS);
            }
        } catch (InterchangeExceptions e) {
            // Pool failures are wrapped using the original exception object, not a formatted
            // message.
            throw new TempPersistentEntityException(e.getExceptionObject());
        }
    } // end of getConnection

    /**
     * Register all of the JDBC statements for all of the tables in both
     * database schemas
     *
     * @throws AccessorRegistrationException
     */
    public void registerDBAccessors(PersistentSession session)
            throws AccessorRegistrationException {
        // Every entity's statements are registered on the one session the caller passes in. Each
        // entity runs initAccessors before registerAccessors, and initSpecialAccessors before
        // registerSpecialAccessors. The first InterchangeExceptions stops the remaining
        // registrations and is rethrown as AccessorRegistrationException.
        try {
            //Blob entity
            PersistentBlob blob = new PersistentBlob("CxTransBlobs"); // tran blobs
            // The two blob entities differ only by the name given to their constructor. Each
            // entity object is used for one registration and then dropped.
            blob.initAccessors();
            blob.registerAccessors(session);
            blob = null;

            blob = new PersistentBlob("CxWipBlobs"); // wip blobs
            blob.initAccessors();
            blob.registerAccessors(session);
            blob = null;

            //BO entity
            PersistentBusinessObject bo = new PersistentBusinessObject("CxCompBusObjs"); // tran bus objs
            // Business-object entities also register a second set of special accessors after their
            // ordinary ones.
            bo.initAccessors();
            bo.registerAccessors(session);
            bo.initSpecialAccessors();
            bo.registerSpecialAccessors(session);
            bo = null;

            bo = new PersistentBusinessObject("CxCStateBusObjs"); // tran bus objs
            bo.initAccessors();
            bo.registerAccessors(session);
            bo.initSpecialAccessors();
            bo.registerSpecialAccessors(session);
            bo = null;

            bo = new PersistentBusinessObject("CxAStateBusObjs"); // tran bus objs
            bo.initAccessors();
            bo.registerAccessors(session);
            bo.initSpecialAccessors();
            bo.registerSpecialAccessors(session);
            bo = null;

            bo = new PersistentBusinessObject("CxWIPObjects"); // wip object
            bo.initAccessors();
            bo.registerAccessors(session);
            bo.initSpecialAccessors();
            bo.registerSpecialAccessors(session);
            bo = null;

            //BusObjState entity
            PersistentBusObjState busObjState = new PersistentBusObjState();
            // Like the business objects, the business-object-state entity registers both its
            // ordinary and its special accessors.
            busObjState.initAccessors();
            busObjState.registerAccessors(session);
            busObjState.initSpecialAccessors();
            busObjState.registerSpecialAccessors(session);
            busObjState = null;
            
            //PersistentFailedEventKeys entity
            PersistentFailedEventKeys failedEventKeys = new PersistentFailedEventKeys();
            failedEventKeys.initAccessors();
            failedEventKeys.registerAccessors(session);
            failedEventKeys = null;
            
            //ComponentStateStatsConfig entity
            ComponentStateStatsConfig componentStateStatsConfig = new ComponentStateStatsConfig();
            // This entity registers only special accessors, with no initAccessors or
            // registerAccessors call.
            componentStateStatsConfig.initSpecialAccessors();
            componentStateStatsConfig.registerSpecialAccessors(session);
            componentStateStatsConfig = null;
            
            //PersistentMonitorCollaborations entity
            PersistentMonitorCollaborations persistentMonitorCollabs = new PersistentMonitorCollaborations();
            persistentMonitorCollabs.initAccessors();
            persistentMonitorCollabs.registerAccessors(session);
            persistentMonitorCollabs = null;
            
            //PersistentMonitorConnectors entity
            PersistentMonitorConnectors persistentMonitorConns = new PersistentMonitorConnectors();
            persistentMonitorConns.initAccessors();
            persistentMonitorConns.registerAccessors(session);
            persistentMonitorConns = null;
            
            //PersistentMonitorServer entity
            PersistentMonitorServer persistentMonitorServer = new PersistentMonitorServer();
            persistentMonitorServer.initAccessors();
            persistentMonitorServer.registerAccessors(session);
            persistentMonitorServer = null;
            
            //ComponentStateLog entity
            ComponentStateLog state_log = new ComponentStateLog();
            state_log.initAccessors();
            state_log.registerAccessors(session);
            state_log = null;
            
            // PersistentReceiveInbound entity
            PersistentReceiveInbound receiveInbound = new PersistentReceiveInbound();
            // The receive-inbound entity also runs both the ordinary and the special init and
            // register steps.
            receiveInbound.initAccessors();
            receiveInbound.registerAccessors(session);
            receiveInbound.initSpecialAccessors();
            receiveInbound.registerSpecialAccessors(session);
            receiveInbound = null;
            
            // PersistentWorkflowContext entity
            PersistentWorkflowContext workflowContext = new PersistentWorkflowContext();
            workflowContext.initAccessors();
            workflowContext.registerAccessors(session);
            workflowContext = null;
        } catch (InterchangeExceptions e) {
            // Wraps the cause's exception object so the caller sees a single registration
            // exception type.
            throw new AccessorRegistrationException(e.getExceptionObject());
        }
    }

    /**
     * Create or upgrade the schema that this object represents
     * as appropriate for the version.
     */
    public static void createOrUpgradeSchema()
            throws TempPersistentEntityException {
        // repositories
        CxVector tablesTran = null;

        CxVector tablesWip = null;

        // entities
        PersistentBlob blob = null;

        // connections
        PersistentSession connTran = null;
        PersistentSession connWip = null;

        PersistentFailedEventKeys failedEventKeys = null;
        
        PersistentReceiveInbound persistentReceiveInbound = null;
        PersistentWorkflowContext persistentWorkflowContext = null;
        
        boolean changesFound = false;

        ComponentStateStatsConfig componentStateStatsConfig = null;
        PersistentMonitorCollaborations persistentMonitorCollabs = null;
        PersistentMonitorConnectors persistentMonitorConns = null;
        PersistentMonitorServer persistentMonitorServer = null;
        ComponentStateLog componentStateLog = null;
        
        // Pool info 1 is used for the transaction database and pool info 0 for the WIP database.
        // When poolForTran.authenticate(poolForWip) returns true, one boot session is shared and
        // the count becomes 1. Otherwise separate boot sessions are taken for the business-object
        // and WIP pools, and the count becomes 2.
        try { //OPEN THE CONNECTIONS
            SessionPool poolForTran = EngineGlobals.getSessionPoolInfo(1);
            SessionPool poolForWip = EngineGlobals.getSessionPoolInfo(0);
            if (poolForTran.authenticate(poolForWip)) {
                connTran = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_BUSOBJS, EngineGlobals.PERSISTENT_SESSION_TYPE_BOOT_CONNECTION);
                connWip = connTran;
                persistentSessionsUsed = 1;
            } else {
                connTran = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_BUSOBJS, EngineGlobals.PERSISTENT_SESSION_TYPE_BOOT_CONNECTION);
                connWip = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS, EngineGlobals.PERSISTENT_SESSION_TYPE_BOOT_CONNECTION);
                persistentSessionsUsed = 2;
            }
        } catch (InterchangeExceptions e) {
            // release the connections and throw an exception
            if (connTran != null)
                connTran.release();
            if (connWip != null)
                connWip.release();
            throw new TempPersistentEntityException(CxContext.msgs.generateMsg(2000,
                    7,
                    e.getMessage()));
        }

        // These are declared outside the try block so the cleanup after it can clear them.
        PersistentBusinessObject tranBusObjs;
        PersistentBusObjState busObjState;
        try {
            try {
                // With one session, the WIP table list is the same object as the transaction list,
                // so every presence check below looks at a single schema.
                if (persistentSessionsUsed == 2) {
                    tablesTran = connTran.getSchemaInfo("Cx%");
                    tablesWip = connWip.getSchemaInfo("Cx%");
                }
                else {
                    tablesTran = connTran.getSchemaInfo("Cx%");
                    tablesWip = tablesTran;
                }
                // This entity is built before any transaction is opened, inside the block whose
                // failures release the sessions. It is used later for the failed-event-keys table
                // check.
                failedEventKeys = new PersistentFailedEventKeys (true);
                // beginWork is called once per distinct session, so the shared session is never
                // begun twice.
                if (persistentSessionsUsed == 1) {
                    connTran.beginWork();
                }
                else {
                    connTran.beginWork();
                    connWip.beginWork();
                }
            } catch (PersistentSessionException e) {
                // release the connections and throw an exception
                if (persistentSessionsUsed == 1) {
                    if (connTran.inTransaction())
                        connTran.rollback();
                    connTran.release();
                }
                else {
                    if (connTran.inTransaction())
                        connTran.rollback();
                    connTran.release();
                    if (connWip.inTransaction())
                        connWip.rollback();
                    connWip.release();
                }
                throw new TempPersistentEntityException(e.getExceptionObject());
            }

            ////////// DO UPGRADE OR CREATE SCHEMA

            // TRAN DATABASE
            // -------------
            blob = new PersistentBlob("CxTransBlobs"); // TransBlobs
            if (!RepositoryEntity.containsIgnoreCase(tablesTran, "CxTransBlobs")) {
                blob.createSchema(connTran);
            } else {
                changesFound |= blob.upgrade(connTran);
            }
            blob = null;

            // WIP DATABASE
            // ------------
            blob = new PersistentBlob("CxWipBlobs"); // CxWipBlobs
            // WIP tables are checked against tablesWip and built on connWip. In single-session
            // mode these are the same list and session as the transaction ones.
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, "CxWipBlobs")) {
                blob.createSchema(connWip);
            } else {
                changesFound |= blob.upgrade(connWip);
            }

            // TRAN DATABASE
            // -------------
            tranBusObjs = new PersistentBusinessObject("CxCompBusObjs"); // CxCompBusObjs
            if (!RepositoryEntity.containsIgnoreCase(tablesTran, "CxCompBusObjs")) {
                tranBusObjs.createSchema(connTran);
            } else {
                changesFound |= tranBusObjs.upgrade(connTran);
            }

            tranBusObjs = new PersistentBusinessObject("CxCStateBusObjs"); // CxCStateBusObjs
            if (!RepositoryEntity.containsIgnoreCase(tablesTran, "CxCStateBusObjs")) {
                tranBusObjs.createSchema(connTran);
            } else {
                changesFound |= tranBusObjs.upgrade(connTran);
            }

            tranBusObjs = new PersistentBusinessObject("CxAStateBusObjs"); // CxAStateBusObjs
            if (!RepositoryEntity.containsIgnoreCase(tablesTran, "CxAStateBusObjs")) {
                tranBusObjs.createSchema(connTran);
            } else {
                changesFound |= tranBusObjs.upgrade(connTran);
            }

            // CxPersistBusObjs is never created here. It is only upgraded when it already exists,
            // and commitSchema drops it whenever any upgrade reported changes.
            tranBusObjs = new PersistentBusinessObject("CxPersistBusObjs"); // CxPersistBusObjs
            if (RepositoryEntity.containsIgnoreCase(tablesTran, "CxPersistBusObjs")) {
                changesFound |= tranBusObjs.upgrade(connTran);
            }

            // WIP DATABASE
            // ------------
            PersistentBusinessObject wipBusObjs = new PersistentBusinessObject("CxWIPObjects"); // CxWIPObjects
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, "CxWIPObjects")) {
                wipBusObjs.createSchema(connWip);
            } else {
                changesFound |= wipBusObjs.upgrade(connWip);
            }

            // The upgrade overloads of these entities also receive the WIP table list, along with
            // the session.
            busObjState = new PersistentBusObjState();
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, busObjState.getMyTableName())) {
                busObjState.createSchema(connWip);
            } else {
                changesFound |= busObjState.upgrade(connWip, tablesWip);
            }

            persistentReceiveInbound = new PersistentReceiveInbound();
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, persistentReceiveInbound.getMyTableName())) {
                persistentReceiveInbound.createSchema(connWip);
            } else {
                changesFound |= persistentReceiveInbound.upgrade(connWip, tablesWip);
            }

            persistentWorkflowContext = new PersistentWorkflowContext();
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, persistentWorkflowContext.getMyTableName())) {
                persistentWorkflowContext.createSchema(connWip);
            } else {
                changesFound |= persistentWorkflowContext.upgrade(connWip, tablesWip);
            }

            if (!RepositoryEntity.containsIgnoreCase(tablesWip, failedEventKeys.getMyTableName())) {
                failedEventKeys.createSchema(connWip);
            } else {
                changesFound |= failedEventKeys.upgrade(connWip, tablesWip);
            }

            // The config, monitoring and state-log tables are created only when missing. They are
            // never upgraded and never affect changesFound.
            componentStateStatsConfig = new ComponentStateStatsConfig();
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, componentStateStatsConfig.getMyTableName())) {
                componentStateStatsConfig.createSchema(connWip);
            }
            persistentMonitorCollabs = new PersistentMonitorCollaborations();
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, persistentMonitorCollabs.getMyTableName())) {
                persistentMonitorCollabs.createSchema(connWip);
            }
            persistentMonitorConns = new PersistentMonitorConnectors();
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, persistentMonitorConns.getMyTableName())) {
                persistentMonitorConns.createSchema(connWip);
            }
            persistentMonitorServer = new PersistentMonitorServer();
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, persistentMonitorServer.getMyTableName())) {
                persistentMonitorServer.createSchema(connWip);
            }
            componentStateLog = new ComponentStateLog();
            if (!RepositoryEntity.containsIgnoreCase(tablesWip, componentStateLog.getMyTableName())) {
                componentStateLog.createSchema(connWip);
            }

            ////// AT THIS POINT CREATION/UPGRADES HAVE BEEN SUCCESSFUL
            ////// COMMIT THESE FROM TRANSACTION BUFFERS
            commitSchema(connTran, connWip, changesFound);
            // Sessions are released only after the commit. In single-session mode connWip is the
            // same object as connTran, so it is released once.
            if (persistentSessionsUsed == 1) {
                connTran.release();
            }
            else {
                connWip.release();
                connTran.release();
            }
        } catch (InterchangeExceptions e) {
            // Any InterchangeExceptions during create or upgrade, including one from commitSchema,
            // triggers rollbackSchema, then release, then a wrapped exception. The same
            // changesFound value is passed on, so rollbackSchema knows whether an upgrade had
            // reported changes.
            rollbackSchema(connTran, connWip, changesFound);
            if (persistentSessionsUsed == 1) {
                connTran.release();
            }
            else {
                connWip.release();
                connTran.release();
            }
            throw new TempPersistentEntityException(e.getExceptionObject());
        }

        tablesWip = null;
        tablesTran = null;
        busObjState = null;
        tranBusObjs = null;
        blob = null;
        
        componentStateLog = null;
        componentStateStatsConfig = null;
        persistentMonitorServer = null;
        persistentMonitorCollabs = null;
        persistentMonitorConns = null;
        failedEventKeys = null;
        persistentReceiveInbound = null;
        persistentWorkflowContext = null;
    }

    /**
     * The drop of CxPersistBusObjs runs on the transaction session before the commit, so it is
     * committed together with the creates and upgrades. With two sessions, the transaction session
     * commits before the WIP session.
     */
    private static void commitSchema(PersistentSession sessionTran,
                                     PersistentSession sessionWip,
                                     boolean changesFound)
            throws TempPersistentEntityException {
        PersistentBusinessObject tranBusObjs = null;

        try {
            if (changesFound) {
                tranBusObjs = new PersistentBusinessObject("CxPersistBusObjs");
                tranBusObjs.dropSchema(sessionTran);
            }
            if (persistentSessionsUsed == 1)
                sessionTran.commit();
            else {
                sessionTran.commit();
                sessionWip.commit();
            }
        } catch (InterchangeExceptions sqe) {
            throw new TempPersistentEntityException(sqe.getExceptionObject());
        }
        tranBusObjs = null;
    }

    /**
     * Rollback runs WIP first, then transaction. When changesFound is true, the two blob tables
     * and three business-object tables are then dropped, each on its own database's session. These
     * drops are issued after both rollbacks.
     */
    private static void rollbackSchema(PersistentSession sessionTran,
                                       PersistentSession sessionWip,
                                       boolean changesFound)
            throws TempPersistentEntityException {
        PersistentBusinessObject busObjs = null;
        PersistentBlob blob = null;
        try {
            if (persistentSessionsUsed == 1)
                sessionTran.rollback();
            else {
                sessionWip.rollback();
                sessionTran.rollback();
            }
            if (changesFound) {
                blob = new PersistentBlob("CxTransBlobs");
                blob.dropSchema(sessionTran);
                blob = new PersistentBlob("CxWipBlobs");
                blob.dropSchema(sessionWip);

                busObjs = new PersistentBusinessObject("CxCompBusObjs");
                busObjs.dropSchema(sessionTran);

                busObjs = new PersistentBusinessObject("CxCStateBusObjs");
                busObjs.dropSchema(sessionTran);

                busObjs = new PersistentBusinessObject("CxAStateBusObjs");
                busObjs.dropSchema(sessionTran);
            }
        } catch (InterchangeExceptions sqe) {
            throw new TempPersistentEntityException(sqe.getExceptionObject());
        }
        busObjs = null;
        blob = null;
    }

    /**
     * Insert a tables version into the repository.
     */
    protected void insertVersion(String tableName, CxVersion version)
            throws TempPersistentEntityException {
        // The repository boot session is obtained first. If that fails, there is nothing to
        // release, so the failure is only wrapped.
        PersistentSession repositoryConnection;

        try {
            repositoryConnection =
                    EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY,EngineGlobals.PERSISTENT_SESSION_TYPE_BOOT_CONNECTION);
        } catch (InterchangeExceptions e) {
            throw new TempPersistentEntityException(e.getExceptionObject());
        }

        // The helper carries the table name and the new version as a string. The delete and write
        // calls below act on that table's row.
        ReposVersion version_helper = new ReposVersion(tableName, version.toString());

        try {
            version_helper.registerAccessors(repositoryConnection);
            try {
                // The stored version is compared with the new one. For example, a stored 3.0
                // against a new 3.1 gives a non-zero compareTo, so the old row is deleted and the
                // new one written. An equal version leaves the row untouched. The session is
                // released on each successful path.
                ReposVersion last_version = version_helper.retrieve
                        (repositoryConnection, tableName);
                if (last_version.getVersion().compareTo(version) != 0) {
                    version_helper.delete(repositoryConnection);
                    version_helper.write(repositoryConnection);
                }
                repositoryConnection.release();
            } catch (RepositoryException re) {
                // Not-found means no row exists yet, so the version is written fresh. Any other
                // repository error goes to the outer catch, which releases the session and wraps
                // the error.
                if (re instanceof ReposEntityNotFoundException) {
                    version_helper.write(repositoryConnection);
                    repositoryConnection.release();
                } else {
                    throw re;
                }
            }
        } catch (InterchangeExceptions e) {
            repositoryConnection.release();
            throw new TempPersistentEntityException(e.getExceptionObject());
        }
    }

    /**
     * Works on the caller's WIP session when that session's pool authenticates against the
     * repository pool (pool info 2). The session is never released here, because the caller owns
     * it. In every other case, the work is handed to the overload that opens its own repository
     * session.
     */
    protected void insertVersion(PersistentSession wipConnection,
                                 String tableName,
                                 CxVersion version)
            throws TempPersistentEntityException {

        ReposVersion version_helper = new ReposVersion(tableName, version.toString());
        SessionPool repos_pool;

        try {
            repos_pool = EngineGlobals.getSessionPoolInfo(2);
        } catch (InterchangeExceptions e) {
            throw new TempPersistentEntityException(e.getExceptionObject());
        }

        try {
            if (wipConnection.getSessionPool().authenticate(repos_pool)) {
                version_helper.registerAccessors(wipConnection);
                try {
                    ReposVersion last_version = version_helper.retrieve
                            (wipConnection, tableName);
                    if (last_version.getVersion().compareTo(version) != 0) {
                        version_helper.delete(wipConnection);
                        version_helper.write(wipConnection);
                    }
                } catch (RepositoryException re) {
                    // A missing row gets a fresh write; any other repository error is rethrown to
                    // the outer catch and wrapped.
                    if (re instanceof ReposEntityNotFoundException)
                        version_helper.write(wipConnection);
                    else
                        throw re;
                }
            } else {
                insertVersion(tableName, version);
            }
        } catch (InterchangeExceptions e) {
            throw new TempPersistentEntityException(e.getExceptionObject());
        }
    }

    /**
     * Delete a tables version from the repository.
     */
    protected void deleteVersion(String tableName)
            throws TempPersistentEntityException {
        // Opens its own repository boot session and releases it on both success and failure.
        PersistentSession repositoryConnection;

        try {
            repositoryConnection =
                    EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY,EngineGlobals.PERSISTENT_SESSION_TYPE_BOOT_CONNECTION);
        } catch (InterchangeExceptions e) {
            throw new TempPersistentEntityException(e.getExceptionObject());
        }

        // Only the table name is needed to delete a row, so the version is left null.
        ReposVersion version_helper = new ReposVersion(tableName, null);

        try {
            version_helper.registerAccessors(repositoryConnection);
            version_helper.delete(repositoryConnection);
            repositoryConnection.release();
        } catch (InterchangeExceptions e) {
            repositoryConnection.release();
            throw new TempPersistentEntityException(e.getExceptionObject());
        }
    }

    /**
     * Returns the stored version for the table, or null when no row exists. Any other failure
     * releases the session and is wrapped.
     */
    protected CxVersion getVersion(String tableName)
            throws TempPersistentEntityException {
        PersistentSession repositoryConnection;

        try {
            repositoryConnection =
                    EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY,EngineGlobals.PERSISTENT_SESSION_TYPE_BOOT_CONNECTION);
        } catch (InterchangeExceptions e) {
            throw new TempPersistentEntityException(e.getExceptionObject());
        }

        // The helper is built with no table or version, because the table name is passed to
        // retrieve instead.
        ReposVersion version_helper = new ReposVersion();

        try {
            version_helper.registerAccessors(repositoryConnection);
            try {
                ReposVersion last_version = version_helper.retrieve
                        (repositoryConnection, tableName);
                CxVersion v = last_version.getVersion();
                repositoryConnection.release();
                return v;
            } catch (RepositoryException re) {
                if (re instanceof ReposEntityNotFoundException) {
                    repositoryConnection.release();
                } else {
                    throw re;
                }
            }
        } catch (InterchangeExceptions e) {
            repositoryConnection.release();
            throw new TempPersistentEntityException(e.getExceptionObject());
        }
        // This line is reached only on the not-found path, after the session has already been
        // released.
        return null; // doesn't exist...
    }

    /**
     * Returns the configured DBMS type.
     *
     * @return int the type of DBMS reported by the connection cache.
     */
    public static int getConfiguredDbms() {
        // Delegates to ConnectionCache; this class keeps no DBMS state of its own.
        return ConnectionCache.getDBType();
    }

    ///////// ACCESSORS FOR INSTANCE VARIABLES

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entity_name) {
        entityName = entity_name;

    }

    public String getMyTableName() {
        return myTableName;
    }

    /**
     * Returns an SQL null marker when the value is null, otherwise the value itself.
     */
    public Object getSqlNullable(String z) {
        // A null String becomes a CxSqlNull marker built with code 5, so the statement still
        // receives a typed null. For example, passing null returns the marker, while "abc" returns
        // "abc" unchanged.
        if (z == null)
            return new CxSqlNull(5);
        else
            return z;
    }

    /**
     * A null Timestamp becomes a marker built with code 6, different from the String marker's
     * code. A non-null value is returned as-is.
     */
    public Object getSqlNullable(Timestamp z) {
        if (z == null)
            return new CxSqlNull(6);
        else
            return z;
    }

}
