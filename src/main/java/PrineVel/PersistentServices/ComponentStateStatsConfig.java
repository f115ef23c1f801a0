/*
 * Stores per-component monitoring settings, a snapshot frequency and a state-monitor string, in
 * one table keyed by component type and name. The constructor reads the configured database kind
 * and builds seven named SQL statements. The retrieve, insert and update methods run those
 * statements by name through doService, so they rely on registerSpecialAccessors having registered
 * the names. createSchema and dropSchema build or remove the table, choosing column types and
 * index syntax by database kind. Each data method takes its own connection from getConnection(0),
 * commits writes, releases the connection in a finally block, and turns persistence failures into
 * ComponentStateStatsConfigException.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.ComponentStateStatsConfigException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;

/**
 * myTableName, subsystemName, msg, getConnection, getConfiguredDbms and insertVersion are not
 * declared here, so they come from the superclass; the constructor sets the first two before any
 * other method reads them.
 */
public class ComponentStateStatsConfig extends TemporaryPersistentEntity
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    // public constants
    public static final String SYSMON_COMP_STATE_STATS_CONFIG_TABLE = "CxCompStateStatsConfig";
    /**
     * Index over (componentType, componentName); it is unique, so each type/name pair can have at
     * most one row, which is why the retrieve methods read only the first row returned.
     */
    public static final String SYSMON_COMP_STATE_STATS_CONFIG_INDEX = "CompStateStatsIdx";

    /**
     * Written by insertVersion only after createSchema has run both the table and the index
     * statement.
     */
    public static final CxVersion SYSMON_COMP_STATE_STATS_CONFIG_VERSION_NUMBER = new CxVersion(1,0,0);

    /**
     * Static, so it is shared by all instances; every constructor call overwrites it with
     * getConfiguredDbms(), and createSchema branches on whatever value was set last.
     */
    private static int theConfiguredDbms;

    // Internal Accessor names
    private String STATS_CONFIG_ROW_EXIST_NAME_RETRIEVAL;
    /**
     * Fields come in pairs: the plain field is the name an accessor is registered and invoked
     * under, and the matching _ACCESSOR field is its SQL text; all are null until
     * initSpecialAccessors runs.
     */
    private String STATS_CONFIG_ROW_EXIST_NAME_RETRIEVAL_ACCESSOR;
    private String SNAPSHOTFREQ_NAME_RETRIEVAL;
    private String SNAPSHOTFREQ_NAME_RETRIEVAL_ACCESSOR;
    private String STATE_MON_NAME_RETRIEVAL;
    private String STATE_MON_NAME_RETRIEVAL_ACCESSOR;
    private String SNAPSHOTFREQ_UPDATE;
    private String SNAPSHOTFREQ_UPDATE_ACCESSOR;
    private String SNAPSHOTFREQ_INSERT;
    private String SNAPSHOTFREQ_INSERT_ACCESSOR;
    private String STATE_MON_UPDATE;
    private String STATE_MON_UPDATE_ACCESSOR;
    private String STATE_MON_INSERT;
    private String STATE_MON_INSERT_ACCESSOR;

    public ComponentStateStatsConfig()
    {
        super();

        theConfiguredDbms = getConfiguredDbms();
        myTableName = SYSMON_COMP_STATE_STATS_CONFIG_TABLE;
        subsystemName = "system monitoring";

        setEntityName(SYSMON_COMP_STATE_STATS_CONFIG_TABLE);
        initAccessors();
        // initAccessors does nothing; initSpecialAccessors fills the name/SQL pairs, which must be
        // set before registerSpecialAccessors passes them to a session.
        initSpecialAccessors();
    }

    /**
     * Creates the table and its index on the given connection.  If the table can't be
     * created for any reason a ComponentStateStatsConfigException is thrown.
     *
     * @param ps    Database connection to use to create the table with.
     */
    public final void createSchema(PersistentSession ps)
        throws ComponentStateStatsConfigException
    {
        String tableStatement = null;
        String indexStatement = null;

        try
        {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(5029, 5, subsystemName, SYSMON_COMP_STATE_STATS_CONFIG_TABLE));

            // Value 1 gets nvarchar text columns; every other value gets varchar. componentType
            // and snapshotFreq are int in both forms.
            if( theConfiguredDbms == 1){
                tableStatement = "Create table " +
                                 SYSMON_COMP_STATE_STATS_CONFIG_TABLE + " (" +
                                 "componentType int, " +
                                 "componentName nvarchar(80), " +
                                 "componentVersion nvarchar(30), " +
                                 " snapshotFreq  int," +
                                 " stateMonitor nvarchar(30)) ";
            } else {
                tableStatement = "Create table " +
                                 SYSMON_COMP_STATE_STATS_CONFIG_TABLE + " (" +
                                 "componentType int, " +
                                 "componentName varchar(80), " +
                                 "componentVersion varchar(30), " +
                                 " snapshotFreq  int," +
                                 " stateMonitor varchar(30)) ";
            }

            // The index form depends on the same value: 1 gives a unique clustered index, 3 a
            // plain unique index, and 5 a unique index with cluster allow reverse scans. Any other
            // value throws here, before either statement runs, so nothing is created.
            if( theConfiguredDbms == 1 ){
                indexStatement = "create unique clustered index " +
                                 SYSMON_COMP_STATE_STATS_CONFIG_INDEX + " on " +
                                 SYSMON_COMP_STATE_STATS_CONFIG_TABLE +
                                 " (" + "componentType, " +
                                 "componentName)";
            }else if(theConfiguredDbms == 3){
                indexStatement = "create unique index " +
                                 SYSMON_COMP_STATE_STATS_CONFIG_INDEX + " on " +
                                 SYSMON_COMP_STATE_STATS_CONFIG_TABLE +
                                 " (" + "componentType, " +
                                 "componentName)";
            }else if(theConfiguredDbms == 5){
                indexStatement = "create unique index " +
                                 SYSMON_COMP_STATE_STATS_CONFIG_INDEX + " on " +
                                 SYSMON_COMP_STATE_STATS_CONFIG_TABLE +
                                 " (" + "componentType, " +
                                 "componentName) cluster allow reverse scans";
            }else{
                throw new ComponentStateStatsConfigException( msg.generateMsg(2139,7));
            }
            // Table first, index second, because the index names the table; if the index statement
            // fails, the table already exists and is not removed here.
            ps.executeImmediate(tableStatement);
            ps.executeImmediate(indexStatement);

            // Reached only when both statements succeeded, so the version row always describes a
            // complete schema.
            insertVersion(ps, SYSMON_COMP_STATE_STATS_CONFIG_TABLE, SYSMON_COMP_STATE_STATS_CONFIG_VERSION_NUMBER );
        }
        catch(InterchangeExceptions e1)
        {
            // An InterchangeExceptions from logging, the DDL or insertVersion is rewrapped, with
            // its message as the single parameter of message 2006.
            CxVector  errorParms = new CxVector(1);
            errorParms.addElement(e1.getMessage());
            throw new ComponentStateStatsConfigException(msg.generateMsg(2006, 7, errorParms));
        }
    }

    /**
     * Drops the table on the given connection if it exists.  If the table can't be
     * dropped for any reason a ComponentStateStatsConfigException is thrown.
     *
     * @param ps    Database connection to use to drop the table with.
     */
    public void dropSchema(PersistentSession ps)
        throws ComponentStateStatsConfigException
    {
        String tableStatement = null;
        try
        {
            tableStatement = "drop table " + SYSMON_COMP_STATE_STATS_CONFIG_TABLE;

            // Need to check to see if the table exists before attempting to drop it.
            if (ps.existsTable(null, SYSMON_COMP_STATE_STATS_CONFIG_TABLE))
            {
                // Without the existsTable check, dropping a table that is absent would raise an
                // error; with it, calling dropSchema twice is harmless.
                ps.executeImmediate(tableStatement);
            }
        }
        catch(PersistentSessionException e1)
        {
            CxVector errorParms = new CxVector(1);
            // The single parameter joins table name and cause, as in CxCompStateStatsConfig:cause
            // text.
            errorParms.addElement(SYSMON_COMP_STATE_STATS_CONFIG_TABLE + ":" + e1.getMessage());
            throw new ComponentStateStatsConfigException(msg.generateMsg(2008, 7, errorParms));
        }
    }

    /**
     * Always returns false and leaves the session untouched; no schema change between versions is
     * performed here.
     */
    public boolean upgrade(PersistentSession psDml)
    {
        return false;
    }

    public final void initAccessors()
    {
    }

    /**
     * Every statement filters on componentType and then componentName, so callers pass those two
     * first. The update statements put the new value first instead, which is why the update
     * methods reorder their vector.
     */
    public final void initSpecialAccessors()
    {
        STATS_CONFIG_ROW_EXIST_NAME_RETRIEVAL = "SYSMONStatsConfigExist";
        STATS_CONFIG_ROW_EXIST_NAME_RETRIEVAL_ACCESSOR = "select count(*) from " +
                                   SYSMON_COMP_STATE_STATS_CONFIG_TABLE + " where " +
                                   "componentType = ? " +
                                   " and  " +
                                   "componentName = ? ";

        SNAPSHOTFREQ_NAME_RETRIEVAL = "SYSMONSnapshotFreqRetrieve";
        SNAPSHOTFREQ_NAME_RETRIEVAL_ACCESSOR = "select snapshotFreq from " +
                                   SYSMON_COMP_STATE_STATS_CONFIG_TABLE + " where " +
                                   "componentType = ? " +
                                   " and  " +
                                   "componentName = ? ";

        STATE_MON_NAME_RETRIEVAL = "SYSMONStateMonitorRetrieve";
        STATE_MON_NAME_RETRIEVAL_ACCESSOR = "select stateMonitor from " +
                                   SYSMON_COMP_STATE_STATS_CONFIG_TABLE + " where " +
                                   "componentType = ? " +
                                   " and  " +
                                   "componentName = ? ";

        SNAPSHOTFREQ_UPDATE = "SYSMONSnapshotFreqUpdate";
        SNAPSHOTFREQ_UPDATE_ACCESSOR = "update " +
                                       SYSMON_COMP_STATE_STATS_CONFIG_TABLE +
                                       " set snapshotFreq = ? " +
                                       " where componentType = ? and " +
                                       "componentName = ?";

        // This insert sets only snapshotFreq, leaving componentVersion and stateMonitor null on
        // the new row; STATE_MON_INSERT likewise leaves snapshotFreq null.
        SNAPSHOTFREQ_INSERT = "SYSMONSnapshotFreqInsert";
        SNAPSHOTFREQ_INSERT_ACCESSOR = "insert into " +
                                       SYSMON_COMP_STATE_STATS_CONFIG_TABLE +
                                       " (componentType, " +
                                       "componentName, " +
                                       " snapshotFreq) " +
                                       "values (?,?,?)";

        STATE_MON_UPDATE = "SYSMONStateMonitorUpdate";
        STATE_MON_UPDATE_ACCESSOR = "update " +
                                       SYSMON_COMP_STATE_STATS_CONFIG_TABLE +
                                       " set stateMonitor = ? " +
                                       " where componentType = ? and " +
                                       "componentName = ?";

        STATE_MON_INSERT = "SYSMONStateMonitorInsert";
        STATE_MON_INSERT_ACCESSOR = "insert into " +
                                       SYSMON_COMP_STATE_STATS_CONFIG_TABLE +
                                       " (componentType, " +
                                       "componentName, " +
                                       " stateMonitor) " +
                                       "values (?,?,?)";

    }

    /**
     * Registers all seven accessors on the given session in the order initSpecialAccessors built
     * them.
     */
    public void registerSpecialAccessors( PersistentSession ps)
        throws ComponentStateStatsConfigException
    {
        try
        {
            // A DuplicateAccessorException from any call is swallowed, which also skips the calls
            // after it in this block; other PersistentSessionExceptions are rethrown as
            // ComponentStateStatsConfigException with the original exception object.
            ps.registerAccessor(STATS_CONFIG_ROW_EXIST_NAME_RETRIEVAL, STATS_CONFIG_ROW_EXIST_NAME_RETRIEVAL_ACCESSOR);
            ps.registerAccessor(SNAPSHOTFREQ_NAME_RETRIEVAL, SNAPSHOTFREQ_NAME_RETRIEVAL_ACCESSOR);
            ps.registerAccessor(STATE_MON_NAME_RETRIEVAL, STATE_MON_NAME_RETRIEVAL_ACCESSOR);
            ps.registerAccessor(SNAPSHOTFREQ_UPDATE, SNAPSHOTFREQ_UPDATE_ACCESSOR);
            ps.registerAccessor(SNAPSHOTFREQ_INSERT, SNAPSHOTFREQ_INSERT_ACCESSOR);
            ps.registerAccessor(STATE_MON_UPDATE, STATE_MON_UPDATE_ACCESSOR);
            ps.registerAccessor(STATE_MON_INSERT, STATE_MON_INSERT_ACCESSOR);
        }
        catch (DuplicateAccessorException e) {}
        catch (PersistentSessionException e)
        {
            throw new ComponentStateStatsConfigException( e.getExceptionObject());
        }
    }

    /**
     * Check to see if a row from the Comp State Stats Config Table exists
     *
     * @param  CxVector params the parms for the accessor
     * @return boolean true if exists, false otherwise
     * @throws ComponentStateStatsConfigException
     */
    public boolean checkRowExists(CxVector params)
        throws ComponentStateStatsConfigException
    {
        PersistentSession ps = null;
        int lCount = 0;

        try
        {
            // A fresh connection is taken for every call and released in finally, whether the
            // query succeeds or fails.
            ps = getConnection(0);
            ps.doService(STATS_CONFIG_ROW_EXIST_NAME_RETRIEVAL, params);

            // count(*) yields one row; if none comes back, lCount stays 0 and the method answers
            // false.
            if (ps.hasMoreElements())
            {
                CxVector row = (CxVector)ps.nextElement();
                // Casts the count to Integer, so the driver must return the count as an Integer.
                lCount = ( (Integer) row.elementAt(0)).intValue();
            }

            if (lCount == 0)
                return false;
            else
                return true;
        }
        catch(PersistentSessionException psEx)
        {
            // Message 2113 takes subsystem, a "persistent statistics:table" label and the cause;
            // the retrieve methods share this format.
            CxVector errorParms = new CxVector(3);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics"+":"+SYSMON_COMP_STATE_STATS_CONFIG_TABLE);
            errorParms.addElement(psEx.getMessage());
            throw new ComponentStateStatsConfigException(CxContext.msgs.generateMsg(2113, 6, errorParms));
        }
        catch(InterchangeExceptions ie)
        {
            throw new ComponentStateStatsConfigException(ie.getExceptionObject());
        }
        finally
        {
            // close the connection
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }
    }
    /**
     * Retrieve the snapshotFrequency column from the Comp State Stats Config Table
     *
     * @param  CxVector params the parms for the accessor
     * @return int   the value of snapshotFrequency or -1 if no records
     * @throws ComponentStateStatsConfigException
     */
    public int retrieveSnapshotFrequency(CxVector params)
        throws ComponentStateStatsConfigException
    {
        PersistentSession ps = null;
        // Stays -1 when no row matches the type/name pair.
        int lSnapshotFrequency = -1;

        try
        {
            ps = getConnection(0);
            ps.doService(SNAPSHOTFREQ_NAME_RETRIEVAL, params);

            if (ps.hasMoreElements())
            {
                CxVector row = (CxVector)ps.nextElement();
                // A null snapshotFreq, as on a row created by STATE_MON_INSERT, makes intValue
                // throw NullPointerException; the catch below swallows it, so -1 is returned and
                // finally still releases the connection.
                lSnapshotFrequency = ( (Integer) row.elementAt(0)).intValue();
            }
        }
        catch(NullPointerException npEx)
        {
            /**
             * use default
             */
        }
        catch(PersistentSessionException psEx)
        {
            CxVector errorParms = new CxVector(3);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics"+":"+SYSMON_COMP_STATE_STATS_CONFIG_TABLE);
            errorParms.addElement(psEx.getMessage());
            throw new ComponentStateStatsConfigException(CxContext.msgs.generateMsg(2113, 6, errorParms));
        }
        catch(InterchangeExceptions ie)
        {
            throw new ComponentStateStatsConfigException(ie.getExceptionObject());
        }
        finally
        {
            // close the connection
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }
        return lSnapshotFrequency;
    }

    /**
     * Update SnapshotFrequency
     *
     * @param  CxVector params the parms for the accessor
     * @throws ComponentStateStatsConfigException
     */
    public void updateSnapshotFrequency(CxVector params)
        throws ComponentStateStatsConfigException
    {
        PersistentSession ps = null;

        try
        {
            ps = getConnection(0);
            // Reorders the caller's vector in place from [type, name, freq] to [freq, type, name]
            // to match the update's parameter order; for example [4, "Conn", 60] becomes [60, 4,
            // "Conn", 60] and then [60, 4, "Conn"].
            params.insertElementAt(params.elementAt(2), 0);
            params.removeElementAt(3);
            ps.doService(SNAPSHOTFREQ_UPDATE, params);
            // Changes only an existing row; a new type/name pair needs insertSnapshotFrequency
            // instead.
            ps.commit();
        }
        catch(PersistentSessionException e)
        {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics");
            errorParms.addElement(SYSMON_COMP_STATE_STATS_CONFIG_TABLE);
            errorParms.addElement(e.getMessage());
            throw new ComponentStateStatsConfigException(CxContext.msgs.generateMsg(2116, 6, errorParms));
        }
        catch(InterchangeExceptions ie)
        {
            throw new ComponentStateStatsConfigException(ie.getExceptionObject());
        }
        finally
        {
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }
    }

    /**
     * Insert SnapshotFrequency
     *
     * @param  CxVector params the parms for the accessor
     * @throws ComponentStateStatsConfigException
     */
    public void insertSnapshotFrequency(CxVector params)
        throws ComponentStateStatsConfigException
    {
        PersistentSession ps = null;

        try
        {
            ps = getConnection(0);
            // params go through unchanged, in insert order: componentType, componentName,
            // snapshotFreq.
            ps.doService(SNAPSHOTFREQ_INSERT, params);
            ps.commit();
        }
        catch(PersistentSessionException e)
        {
            // Insert failures use message 2118; update failures use 2116, with the same four
            // parameters.
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics");
            errorParms.addElement(SYSMON_COMP_STATE_STATS_CONFIG_TABLE);
            errorParms.addElement(e.getMessage());
            throw new ComponentStateStatsConfigException(CxContext.msgs.generateMsg(2118, 6, errorParms));
        }
        catch(InterchangeExceptions ie)
        {
            throw new ComponentStateStatsConfigException(ie.getExceptionObject());
        }
        finally
        {
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }
    }

    /**
     * Retrieve the stateMonitor column from the Comp State Stats Config Table
     *
     * @param  CxVector params the parms for the accessor
     * @return String the stateMonitor value, or "StateMonitoringDisabled" if no records
     * @throws ComponentStateStatsConfigException
     */
    public String retrieveStateMonitoring(CxVector params)
        throws ComponentStateStatsConfigException
    {
        PersistentSession ps = null;
        // Returned when no row matches; a matching row whose stateMonitor is null, such as one
        // made by SNAPSHOTFREQ_INSERT, returns null instead.
        String lStateMonitoring = "StateMonitoringDisabled";

        try
        {
            ps = getConnection(0);
            ps.doService(STATE_MON_NAME_RETRIEVAL, params);

            if (ps.hasMoreElements())
            {
                CxVector row = (CxVector)ps.nextElement();
                lStateMonitoring = (String)row.elementAt(0);
            }
            return lStateMonitoring;
        }
        catch(PersistentSessionException psEx)
        {
            CxVector errorParms = new CxVector(3);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics"+":"+SYSMON_COMP_STATE_STATS_CONFIG_TABLE);
            errorParms.addElement(psEx.getMessage());
            throw new ComponentStateStatsConfigException(CxContext.msgs.generateMsg(2113, 6, errorParms));
        }
        catch(InterchangeExceptions ie)
        {
            throw new ComponentStateStatsConfigException(ie.getExceptionObject());
        }
        finally
        {
            // close the connection
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }

    }
    /**
     * Update StateMonitoring
     *
     * @param  CxVector params the parms for the accessor
     * @throws ComponentStateStatsConfigException
     */
    public void updateStateMonitoring(CxVector params)
        throws ComponentStateStatsConfigException
    {
        PersistentSession ps = null;

        try
        {
            ps = getConnection(0);
            // Same in-place reorder as updateSnapshotFrequency: [type, name, monitor] becomes
            // [monitor, type, name].
            params.insertElementAt(params.elementAt(2), 0);
            params.removeElementAt(3);
            ps.doService(STATE_MON_UPDATE, params);
            ps.commit();
        }
        catch(PersistentSessionException e)
        {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics");
            errorParms.addElement(SYSMON_COMP_STATE_STATS_CONFIG_TABLE);
            errorParms.addElement(e.getMessage());
            throw new ComponentStateStatsConfigException(CxContext.msgs.generateMsg(2116, 6, errorParms));
        }
        catch(InterchangeExceptions ie)
        {
            throw new ComponentStateStatsConfigException(ie.getExceptionObject());
        }
        finally
        {
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }
    }
    /**
     * Insert StateMonitoring
     *
     * @param  CxVector params the parms for the accessor
     * @throws ComponentStateStatsConfigException
     */
    public void insertStateMonitoring(CxVector params)
        throws ComponentStateStatsConfigException
    {
        PersistentSession ps = null;

        try
        {
            ps = getConnection(0);
            // params stay in insert order: componentType, componentName, stateMonitor; with the
            // unique index in place, the database rejects a second row for the same pair.
            ps.doService(STATE_MON_INSERT, params);
            ps.commit();
        }
        catch(PersistentSessionException e)
        {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics");
            errorParms.addElement(SYSMON_COMP_STATE_STATS_CONFIG_TABLE);
            errorParms.addElement(e.getMessage());
            throw new ComponentStateStatsConfigException(CxContext.msgs.generateMsg(2118, 6, errorParms));
        }
        catch(InterchangeExceptions ie)
        {
            throw new ComponentStateStatsConfigException(ie.getExceptionObject());
        }
        finally
        {
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }
    }
}
