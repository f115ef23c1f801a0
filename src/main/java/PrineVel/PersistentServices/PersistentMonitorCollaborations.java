/*
 * Stores per-component collaboration statistics (a timestamp plus call and event counts) in one
 * table, and reads and prunes them by time range. The constructor records the DBMS code, names the
 * table and fills the inherited service-name and SQL fields through initAccessors. createSchema
 * and dropSchema build or remove the table, index and version entry using a session passed in.
 * deleteForDuration and retrieveForDuration each take their own session from getConnection(0) and
 * release it when done. insertCollabStats writes rows through a session supplied by the caller, so
 * it neither opens nor releases that session.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentMonitorCollaborationsException;
import PrineVel.Exceptions.PersistentSessionException;

import java.util.Hashtable;
import java.util.Vector;

public class PersistentMonitorCollaborations extends
        TemporaryPersistentEntity
{
	private final static String        copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public final static String     SYSMON_PER_MON_COLLAB_TABLE = "CxPersistentMonitorCollabs";
	public final static String	  SYSMON_PER_MON_COLLAB_INDEX = "PersMonCollabIdx";
	public final static CxVersion  SYSMON_PER_MON_COLLAB_VERSION_NUMBER = new CxVersion(1,0,0);
	/**
	 * Static, so it holds the code read by the most recent constructor call and is shared by every
	 * instance; createSchema chooses its SQL dialect from this value.
	 */
	private static int theConfiguredDbms;

	public PersistentMonitorCollaborations()
	{
		super();
		theConfiguredDbms = TemporaryPersistentEntity.getConfiguredDbms();
		myTableName = SYSMON_PER_MON_COLLAB_TABLE;
		subsystemName = "system monitoring";
		setEntityName(SYSMON_PER_MON_COLLAB_TABLE);
		// Must complete before any data method runs, because doService is called below with the
		// service names assigned there.
		initAccessors();
	}

	public final void createSchema(PersistentSession ps)
	throws PersistentMonitorCollaborationsException
	{
		String tableStatement = null;
		String indexStatement = null;
		try
		{
			// we Log an Audit record saying that we are creating tables and
			// indexes
			CxContext.log.logMsg(CxContext.msgs.generateMsg(5029, 5,
					subsystemName, SYSMON_PER_MON_COLLAB_TABLE));

			// Each supported DBMS code gets its own column types and index syntax. The column
			// names and their order are the same in all three branches, so the single insert and
			// select SQL fits each one. Any other code throws before any statement is executed.
			if (theConfiguredDbms == 1)
			{
				tableStatement
						= "Create table CxPersistentMonitorCollabs ("
						+ "statTimeStamp datetime, "
						+ " componentName nvarchar(80), componentVersion nvarchar(30), "
						+ "failedCalls  int, totalCalls int, "
						+ " failedEvents int, totalEvents int, currentEvents int)";

				indexStatement
						= "create clustered index PersMonCollabIdx on CxPersistentMonitorCollabs (componentName)";
			}
			else if (theConfiguredDbms == 3)
			{
				tableStatement	= "Create table CxPersistentMonitorCollabs ("
						+ "statTimeStamp date, "
						+ " componentName varchar(80), componentVersion varchar(30), "
						+ "failedCalls  int, totalCalls int, "
						+ " failedEvents int, totalEvents int, currentEvents int)";

				indexStatement
						= "create index PersMonCollabIdx on " + " CxPersistentMonitorCollabs (componentName)";
			}
			else if (theConfiguredDbms == 5)
			{
				tableStatement
						= "Create table CxPersistentMonitorCollabs ("
						+ "statTimeStamp timestamp, "
						+ " componentName varchar(80), componentVersion varchar(30), "
						+ "failedCalls  int, totalCalls int, "
						+ " failedEvents int, totalEvents int, currentEvents int)";

				indexStatement
						= "create index PersMonCollabIdx on CxPersistentMonitorCollabs (componentName)"
						+ " cluster allow reverse scans";

			}
			else
				throw new PersistentMonitorCollaborationsException(
						msg.generateMsg(2139, 7));
			// The table is created before the index that names it, and the version row is written
			// only after both succeed, so a failure partway leaves no version entry.
			ps.executeImmediate(tableStatement);
			ps.executeImmediate(indexStatement);
			//insert schema version table entry
			insertVersion(ps, SYSMON_PER_MON_COLLAB_TABLE,
					SYSMON_PER_MON_COLLAB_VERSION_NUMBER);
		}
		catch (InterchangeExceptions e1)
		{
			// An InterchangeExceptions from logging, the DDL or the version insert is rewrapped,
			// with its message as the only message parameter.
			CxVector errorParms = new CxVector(1);
			errorParms.addElement(e1.getMessage());
			throw new PersistentMonitorCollaborationsException(
					msg.generateMsg(2006, 7, errorParms));
		}
	}

	public void dropSchema(PersistentSession ps)
	throws PersistentMonitorCollaborationsException
	{
		String tableStatement = null;

		try
		{
			tableStatement = "drop table " + SYSMON_PER_MON_COLLAB_TABLE;
			// Checking for the table first means a repeated call, or a call made before
			// createSchema, does nothing instead of failing.
			if (ps.existsTable(null, SYSMON_PER_MON_COLLAB_TABLE))
				ps.executeImmediate(tableStatement);
		}
		catch (PersistentSessionException e1)
		{
			CxVector errorParms = new CxVector(1);
			errorParms
					.addElement(new StringBuffer().append(SYSMON_PER_MON_COLLAB_TABLE)
							.append(":").append(e1.getMessage()).toString());
			throw new PersistentMonitorCollaborationsException(
					msg.generateMsg(2008, 7, errorParms));
		}
	}

	/**
	 * Always reports that no upgrade was done; the table stays at
	 * SYSMON_PER_MON_COLLAB_VERSION_NUMBER.
	 */
	public boolean upgrade(PersistentSession psDml)
	{
		// no upgrades at this point
		return false;
	}

	public final void initAccessors()
	{
		DELETE = "PersistMonitorCollabsDelete";
		// Deletes the rows of every component whose timestamp falls in the inclusive range. The
		// two parameters are the range start and the range end, in that order.
		DELETE_ACCESSOR = "delete from CxPersistentMonitorCollabs"
				+ " where statTimeStamp between ? and ?";

		PREDICATE_RETRIEVE = "PersistMonitorCollabsSelect";
		// Successful counts are computed in the query, not stored: totalCalls 10 with failedCalls
		// 3 returns successfulCalls 7. Parameters bind in order as componentName, range start and
		// range end, and rows come back oldest first.
		RETRIEVE_ACCESSOR_WITH_PREDICATE = "select statTimeStamp,"
				+ "failedCalls, totalCalls, "
				+ " totalCalls-failedCalls successfulCalls,"
				+ " failedEvents, totalEvents, "
				+ " totalEvents-failedEvents successfulEvents, "
				+ "currentEvents "
				+ " from CxPersistentMonitorCollabs where "
				+ " componentName = ? and "
				+ " statTimeStamp between ? and ?" + " ORDER BY statTimeStamp";

		WRITE = "PersistMonitorCollabsInsert";
		// Each insert takes eight values in exactly this column order.
		WRITE_ACCESSOR = "insert into CxPersistentMonitorCollabs("
				+ "statTimeStamp, componentName, componentVersion, failedCalls, totalCalls, "
				+ "failedEvents, totalEvents, currentEvents) "
				+ " values (?, ?, ?, ?, ?, ?, ?,? )";

	}

	public void deleteForDuration(CxVector params)
	throws PersistentMonitorCollaborationsException
	{
		PersistentSession ps = null;
		try
		{
			// Gets its own session, which the finally block releases whether the delete succeeds
			// or throws.
			ps = getConnection(0);
			ps.doService(DELETE, params);
		}
		catch (PersistentSessionException e)
		{
			CxVector errorParms = new CxVector(4);
			errorParms.addElement(subsystemName);
			errorParms.addElement("persistent statistics");
			errorParms.addElement(SYSMON_PER_MON_COLLAB_TABLE);
			errorParms.addElement(e.getMessage());
			throw new PersistentMonitorCollaborationsException(
					CxContext.msgs.generateMsg(2117, 6, errorParms));
		}
		catch (InterchangeExceptions e)
		{
			throw new PersistentMonitorCollaborationsException(e
					.getExceptionObject());
		}
		finally
		{
			if (ps != null)
			{
				ps.release();
				ps = null;
			}
		}

	} //delete for duration
	//given a tStamp and a comp name return the statistics-per_mon_collabs

	public Vector retrieveForDuration(CxVector params)
	throws PersistentMonitorCollaborationsException
	{
		PersistentSession ps = null;
		Vector resultVect = new Vector();
		CxVector resultSetVect = null;
		Hashtable resultRowHash = null;

		try
		{
			ps = getConnection(0);
			ps.doService(PREDICATE_RETRIEVE, params);
			// Each row arrives as a CxVector in the select's column order and is copied into a
			// Hashtable keyed by column name, so callers read fields by name. When no rows match,
			// the result is an empty Vector.
			while (ps.hasMoreElements())
			{
				resultSetVect = (CxVector) ps.nextElement();
				resultRowHash = new Hashtable();
				//statTimeStamp, failedCalls, totalCalls, successfulCalls,failedEvents, totalEvents, successfulEvents, currentEvents
				resultRowHash.put("statTimeStamp", resultSetVect.elementAt(0)); //0, tStamp
				resultRowHash.put("failedCalls", resultSetVect.elementAt(1));
				resultRowHash.put("totalCalls", resultSetVect.elementAt(2));
				resultRowHash.put("successfulCalls", resultSetVect.elementAt(3));
				resultRowHash.put("failedEvents", resultSetVect.elementAt(4));
				resultRowHash.put("totalEvents", resultSetVect.elementAt(5));
				resultRowHash.put("successfulEvents", resultSetVect
						.elementAt(6));
				resultRowHash.put("currentEvents", resultSetVect.elementAt(7));
				resultVect.addElement(resultRowHash);
			} //while more
			return resultVect;
		}
		catch (PersistentSessionException e)
		{
			CxVector errorParms = new CxVector(3);
			errorParms.addElement(subsystemName);
			errorParms
					.addElement(new StringBuffer().append("persistent statistics")
							.append(":").append(SYSMON_PER_MON_COLLAB_TABLE).toString());
			errorParms.addElement(e.getMessage());
			throw new PersistentMonitorCollaborationsException(
					CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
		catch (InterchangeExceptions e)
		{
			throw new PersistentMonitorCollaborationsException(e
					.getExceptionObject());
		}
		finally
		{
			// Runs after the return value has been built, so the rows handed back are plain
			// Hashtables that no longer need the session.
			if (ps != null)
			{
				ps.release();
				ps = null;
			}
		}

	} //retrieveForDuration

	public void insertCollabStats(PersistentSession ps, CxVector params)
	throws PersistentMonitorCollaborationsException
	{
		try
		{
			int i;
			// params is a list of rows, each itself a CxVector of eight values as WRITE_ACCESSOR
			// expects. The loop stops at the first failing row, after earlier rows have already
			// been passed to doService. The session is not released here because the caller owns
			// it.
			for (i = 0; i < (params.size()); i++)
			{
				CxVector prm = (CxVector) params.elementAt(i);
				ps.doService(WRITE, prm);
			}
		}
		catch (PersistentSessionException e)
		{
			CxVector errorParms = new CxVector(4);
			errorParms.addElement(subsystemName);
			errorParms.addElement("persistent statistics");
			errorParms.addElement(SYSMON_PER_MON_COLLAB_TABLE);
			errorParms.addElement(e.getMessage());
			throw new PersistentMonitorCollaborationsException(
					CxContext.msgs.generateMsg(2118, 6, errorParms));
		}
		catch (InterchangeExceptions e)
		{
			throw new PersistentMonitorCollaborationsException(e
					.getExceptionObject());
		}
	}

}
