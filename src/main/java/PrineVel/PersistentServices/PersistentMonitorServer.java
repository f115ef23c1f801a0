/*
 * Stores and reads per-component call and event counters (a timestamp, a component name and
 * version, and failed and total calls and events) in one table. The constructor records the
 * configured DBMS code and pairs the inherited accessor names with SQL through initAccessors, and
 * later calls run those statements by name through a session's doService. createSchema chooses its
 * table and index statements by DBMS code. deleteForDuration and retrieveForDuration open and
 * release their own session, while insertServerStats works on a session the caller owns and leaves
 * releasing it to the caller.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentMonitorServerException;
import PrineVel.Exceptions.PersistentSessionException;

import java.util.Hashtable;
import java.util.Vector;

/**
 * PersistentMonitorServer: persists server level client interaction statistics.
 * @see			TemporaryPersistentEntity
 */
public class PersistentMonitorServer extends TemporaryPersistentEntity
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    // name of table in the database that this class will create
    /** Table Name */
    public static final String SYSMON_PER_MON_SERVER_TABLE = "CxPersistentMonitorServer";
    // name of index in the database that this class will create
    /** Index Name */
    public static final String SYSMON_PER_MON_SERVER_INDEX = "PersMonSvrIdx";
    // version number of the data in this table
    /** Version Number */
    public static final CxVersion SYSMON_PER_MON_SERVER_VERSION_NUMBER = new CxVersion(1, 0, 0);
    
    //which database to use?
    private static int theConfiguredDbms;
    
    /** Default Constructor */
    public PersistentMonitorServer()
    {
        // The field is static, so each new instance overwrites the value shared by all instances;
        // createSchema reads getConfiguredDbms again and does not use this field.
        theConfiguredDbms = TemporaryPersistentEntity.getConfiguredDbms();
        myTableName = SYSMON_PER_MON_SERVER_TABLE;
        subsystemName = "system monitoring";
        setEntityName("CxPersistentMonitorServer");

        // initialize prepared statements
        initAccessors();
    }

    /*
     * createSchema: Creates the database schema (one table & index) needed
     * to persist monitoring data for the configured DBMS.
     */
    public final void createSchema(PersistentSession ps)
            throws PersistentMonitorServerException
    {
        String tableStatement = null;
        String indexStatement = null;

        try
        {
            // Message 5029 is logged with the subsystem and table names before any statement runs,
            // so it appears even when the DBMS code is unsupported.
            CxContext.log.logMsg(CxContext.msgs.generateMsg(5029, 5, subsystemName, "CxPersistentMonitorServer"));
            // DBMS code 1 uses Unicode nvarchar columns and a datetime timestamp; codes 3 and 5
            // use varchar, with date and timestamp columns respectively.
            if (TemporaryPersistentEntity.getConfiguredDbms() == 1)
            {
                tableStatement = "Create table "
                        + "CxPersistentMonitorServer (statTimeStamp datetime, "
                        + "componentName nvarchar(80), "
                        + " componentVersion nvarchar(30), failedCalls "
                        + " int, totalCalls int, failedEvents int, "
                        + " totalEvents int)";
                // The index on componentName is not unique, so one component can hold many rows,
                // one per recorded timestamp.
                indexStatement = "create clustered index PersMonSvrIdx on "
                        + "CxPersistentMonitorServer (componentName)";
            }
            else if (TemporaryPersistentEntity.getConfiguredDbms() == 3)
            {
                tableStatement = "Create table " + "CxPersistentMonitorServer "
                        + "(statTimeStamp date, componentName "
                        + "varchar(80), "
                        + " componentVersion varchar(30), failedCalls "
                        + " int, totalCalls int, failedEvents int, "
                        + " totalEvents int)";
                indexStatement = "create index PersMonSvrIdx on " + " "
                        + "CxPersistentMonitorServer (componentName)";
            }
            // If using DB/2.
            else if (TemporaryPersistentEntity.getConfiguredDbms() == 5)
            {
                // column componentVersion distinguishes two or more coexisting
                // components of the same kind (e.g. collaborations with different versions)
                tableStatement = "Create table " + "CxPersistentMonitorServer "
                        + "(statTimeStamp timestamp, componentName "
                        + "varchar(80), "
                        + " componentVersion varchar(30), failedCalls "
                        + " int, totalCalls int, failedEvents int, "
                        + " totalEvents int)";
                indexStatement = "create index PersMonSvrIdx on " + " "
                        + " CxPersistentMonitorServer (componentName) "
                        + "cluster allow reverse scans";
            }
            else
            {
                // Any other DBMS code throws here before any statement runs, so no partial schema
                // is created.
                throw new PersistentMonitorServerException(msg.generateMsg(
                        2139, 7));
            }
            // The table must exist before the index that references it is created, which is why
            // the two statements run in this order.
            ps.executeImmediate(tableStatement);
            ps.executeImmediate(indexStatement);

            // Record the version
            insertVersion(ps, SYSMON_PER_MON_SERVER_TABLE, SYSMON_PER_MON_SERVER_VERSION_NUMBER);
        }

        catch (InterchangeExceptions e1)
        {
            // The caught exception's text becomes the single parameter of message 2006.
            CxVector errorParms = new CxVector(1);
            errorParms.addElement(e1.getMessage());
            throw new PersistentMonitorServerException(msg.generateMsg(2006, 7, errorParms));
        }
    }

    /**
     * dropSchema: Drops the database table that persists monitoring data,
     * if it exists.
     * @param ps The current Persistent Session
     * @exception	PersistentMonitorServerException On error dropping the schema
     */
    public void dropSchema(PersistentSession ps) throws PersistentMonitorServerException
    {
        String tableStatement = null;
        try
        {
            tableStatement = "drop table CxPersistentMonitorServer";

            // The table's existence is checked first, so calling this when the table is absent
            // does nothing and raises no error.
            if (ps.existsTable(null, "CxPersistentMonitorServer"))
            {
                ps.executeImmediate(tableStatement);
            }
        }

        catch (PersistentSessionException e1)
        {
            CxVector errorParms = new CxVector(1);
            errorParms.addElement("CxPersistentMonitorServer:" + e1.getMessage());
            throw new PersistentMonitorServerException(msg.generateMsg(2008, 7, errorParms));
        }
    }

    /*
     * No schema upgrade is performed on persistent monitoring data.
     */
    public boolean upgrade(PersistentSession ps)
    {
        return false;
    }

    /*
     * Initializes the accessor names and their statements.
     */
    public final void initAccessors()
    {
        //Stored Procedure names
        DELETE = "PersistMonitorServerDelete";
        // Takes two parameters, a start and an end timestamp; SQL BETWEEN includes both ends, so
        // rows stamped exactly at either bound are deleted too.
        DELETE_ACCESSOR =
                "delete from CxPersistentMonitorServer where statTimeStamp between ? and ?";
        PREDICATE_RETRIEVE = "PersistMonitorServerSelect";
        // Parameters come in the order componentName, start, end. The success columns are derived
        // values: 10 totalCalls with 3 failedCalls gives successfulCalls 7. Rows come back oldest
        // first.
        RETRIEVE_ACCESSOR_WITH_PREDICATE =
                "select statTimeStamp,failedCalls, totalCalls,  "
            + "totalCalls-failedCalls successfulCalls, failedEvents, "
            + "totalEvents,  totalEvents-failedEvents successfulEvents "
            + " from CxPersistentMonitorServer where  componentName = "
            + "? "
            + " and  statTimeStamp between ? and ?"
            + " ORDER BY statTimeStamp";

        WRITE = "PersistMonitorServerInsert";
        // The seven placeholders match the listed columns in order, so each parameter row must
        // supply timestamp, name, version, failedCalls, totalCalls, failedEvents and totalEvents
        // in that order.
        WRITE_ACCESSOR =
                "insert into CxPersistentMonitorServer(statTimeStamp, "
            + "componentName, " + "componentVersion, "
            + "failedCalls, totalCalls, failedEvents, totalEvents) " + " "
            + "values (?, ?, ?, ?, ?, ?, ?)";
    }

    /*
     * deleteForDuration: removes statistics between two dates from persistent
     * storage.
     */
    public void deleteForDuration(CxVector params) throws PersistentMonitorServerException
    {
        PersistentSession ps = null;
        try
        {
            // Whatever happens after this point, the session is released in the finally block.
            ps = getConnection(0);
            // params must hold the start and end timestamps in that order, matching the two
            // placeholders of DELETE_ACCESSOR.
            ps.doService(DELETE, params);
        }
        catch (PersistentSessionException e)
        {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics");
            errorParms.addElement("CxPersistentMonitorServer");
            errorParms.addElement(e.getMessage());
            // Message 2117 takes four parameters: subsystem, data kind, table name and the session
            // error text.
            throw new PersistentMonitorServerException(CxContext.msgs.generateMsg(2117, 6, errorParms));
        }
        catch (InterchangeExceptions e)
        {
            // Other interchange errors are rewrapped and keep their original exception object.
            throw new PersistentMonitorServerException(e.getExceptionObject());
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

    /*
     * retrieveForDuration: retrieves all statistics for a given server, for the
     * given duration of time. Each row is returned as a Hashtable keyed by column name.
     */
    public Vector retrieveForDuration(CxVector params) throws PersistentMonitorServerException
    {
        PersistentSession ps = null;
        // When no rows match, the method returns this empty vector, never null.
        Vector resultVect = new Vector();
        CxVector resultSetVect = null;
        Hashtable resultRowHash = null;

        try
        {
            ps = getConnection(0);
            // params must hold componentName, start and end in that order, matching the
            // placeholders of RETRIEVE_ACCESSOR_WITH_PREDICATE.
            ps.doService(PREDICATE_RETRIEVE, params);
            while (ps.hasMoreElements())
            {
                // each result row is a CxVector of column values
                resultSetVect = (CxVector) ps.nextElement();
                resultRowHash = new Hashtable();
                // Indexes 0 to 6 follow the column order of the select list; reordering that
                // SELECT without changing these indexes would put values under the wrong keys.
                resultRowHash.put("statTimeStamp", resultSetVect.elementAt(0));
                resultRowHash.put("failedCalls", resultSetVect.elementAt(1));
                resultRowHash.put("totalCalls", resultSetVect.elementAt(2));
                resultRowHash.put("successfulCalls", resultSetVect.elementAt(3));
                resultRowHash.put("failedEvents", resultSetVect.elementAt(4));
                resultRowHash.put("totalEvents", resultSetVect.elementAt(5));
                resultRowHash.put("successfulEvents", resultSetVect.elementAt(6));

                resultVect.addElement(resultRowHash);
            }
        }
        catch (PersistentSessionException e1)
        {
            CxVector errorParms = new CxVector(3);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics:CxPersistentMonitorServer");
            errorParms.addElement(e1.getMessage());
            // Message 2113 takes three parameters: subsystem, data description and the session
            // error text.
            throw new PersistentMonitorServerException(CxContext.msgs.generateMsg(2113, 6, errorParms));
        }
        catch (InterchangeExceptions e)
        {
            throw new PersistentMonitorServerException(e.getExceptionObject());
        }
        finally
        {
            if (ps != null)
            {
                ps.release();
                ps = null;
            }
        }
        return resultVect;
    }

    /*
     * insertServerStats: writes each row of server statistics in params.
     */
    public void insertServerStats(PersistentSession ps, CxVector params) throws PersistentMonitorServerException
    {
        CxVector prm = null;
        try
        {
            // Rows are written one at a time; the loop stops at the first failure, by which point
            // the earlier rows have already gone through doService.
            for (int i = 0; i < params.size(); i++)
            {
                // every element of params is a CxVector
                prm = (CxVector) params.elementAt(i);
                // Each element must be a CxVector of seven values in the column order of
                // WRITE_ACCESSOR; any other element type fails the cast.
                ps.doService(WRITE, prm);
            }
        }
        catch (PersistentSessionException e)
        {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(subsystemName);
            errorParms.addElement("persistent statistics");
            errorParms.addElement("CxPersistentMonitorServer");
            errorParms.addElement(e.getMessage());
            // Message 2118 carries the same four parameters as the delete failure, but a different
            // message number.
            throw new PersistentMonitorServerException(CxContext.msgs.generateMsg(2118, 6, errorParms));
        }
        catch (InterchangeExceptions e)
        {
            throw new PersistentMonitorServerException(e.getExceptionObject());
        }
    }
}
