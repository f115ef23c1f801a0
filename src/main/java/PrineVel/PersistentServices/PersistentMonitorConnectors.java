/*
 * Keeps per-component connector statistics, a timestamp with counts of business objects sent and
 * received, in one table, and reads and prunes them by time range. The constructor sets the table
 * name and the inherited service names and SQL through initAccessors, which the data methods then
 * pass to doService. Schema creation and removal run on a session the caller provides. The delete
 * and retrieve methods take a session from getConnection(0) and release it in finally.
 * insertConnStats writes through a caller-supplied session and leaves its release to the caller.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentMonitorConnectorsException;
import PrineVel.Exceptions.PersistentSessionException;

import java.util.Hashtable;
import java.util.Vector;

public class PersistentMonitorConnectors extends
        TemporaryPersistentEntity
{
	private final static String        copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public final static String     SYSMON_PER_MON_CONN_TABLE = "CxPersistentMonitorConnectors";
	public final static String	  SYSMON_PER_MON_CONN_INDEX = "PerMonConnIdx";
	public final static CxVersion  SYSMON_PER_MON_CONN_VERSION_NUMBER = new CxVersion(1,0,0);
	/**
	 * Static and reassigned by every constructor call, so all instances share the last value read;
	 * createSchema here does not consult it.
	 */
	private static int theConfiguredDbms ;

	public PersistentMonitorConnectors()
	{
		super();
		theConfiguredDbms = TemporaryPersistentEntity.getConfiguredDbms();
		myTableName = SYSMON_PER_MON_CONN_TABLE;
		subsystemName = "system monitoring";
		setEntityName(SYSMON_PER_MON_CONN_TABLE);
		initAccessors();
	}

	public final void createSchema(PersistentSession ps)
	throws PersistentMonitorConnectorsException
	{
		String tableStatement = null;
		String indexStatement = null;
		try
		{
			// we Log an Audit record saying that we are creating tables and
			// indexes
			CxContext.log.logMsg(CxContext.msgs.generateMsg(5029, 5,
					subsystemName, SYSMON_PER_MON_CONN_TABLE));
			// The DBMS code is read fresh from getConfiguredDbms() for each test rather than from
			// theConfiguredDbms. A code outside the three handled values throws before any SQL
			// runs.
			if (TemporaryPersistentEntity.getConfiguredDbms() == 1)
			{
				tableStatement
						= "Create table CxPersistentMonitorConnectors ("
						+ "statTimeStamp datetime, "
						+ " componentName nvarchar(80), componentVersion nvarchar(30), "
						+ "totalBusObjSent int, "
						+ " totalBusObjRcvd int)";

				indexStatement
						= "create clustered index PerMonConnIdx on CxPersistentMonitorConnectors (componentName)";
			}
			else if (TemporaryPersistentEntity.getConfiguredDbms() == 3)
			{
				tableStatement	= "Create table CxPersistentMonitorConnectors ("
						+ "statTimeStamp date, "
						+ " componentName varchar(80), componentVersion varchar(30), "
						+ "totalBusObjSent int, "
						+ " totalBusObjRcvd int)";
				indexStatement
						= "create index PerMonConnIdx on " + " CxPersistentMonitorConnectors (componentName)";
			}
			else if (TemporaryPersistentEntity.getConfiguredDbms() == 5)
			{
				tableStatement
						= "Create table CxPersistentMonitorConnectors ("
						+ "statTimeStamp timestamp, "
						+ " componentName varchar(80), componentVersion varchar(30), "
						+ "totalBusObjSent int, "
						+ " totalBusObjRcvd int)";

				indexStatement
						= "create index PerMonConnIdx on   CxPersistentMonitorConnectors (componentName) cluster allow reverse scans";

			}
			else
				throw new PersistentMonitorConnectorsException(msg
						.generateMsg(2139, 7));
			// The index statement depends on the table existing, so the two must run in this
			// order. The version entry is inserted only after both succeed.
			ps.executeImmediate(tableStatement);
			ps.executeImmediate(indexStatement);
			//insert schema version table entry
			insertVersion(ps, SYSMON_PER_MON_CONN_TABLE,
					SYSMON_PER_MON_CONN_VERSION_NUMBER);
		}
		catch (InterchangeExceptions e1)
		{
			// Failures from logging, the DDL or the version insert are rewrapped, with the
			// original message as the sole parameter.
			CxVector errorParms = new CxVector(1);
			errorParms.addElement(e1.getMessage());
			throw new PersistentMonitorConnectorsException(msg.generateMsg(2006, 7,
					errorParms));
		}
	}

	public void dropSchema(PersistentSession ps)
	throws PersistentMonitorConnectorsException
	{
		String tableStatement = null;
		try
		{
			tableStatement = "drop table " + SYSMON_PER_MON_CONN_TABLE;
			// The existence check makes dropping a missing table a no-op, so repeated calls are
			// harmless.
			if (ps.existsTable(null, SYSMON_PER_MON_CONN_TABLE))
				ps.executeImmediate(tableStatement);
		}
		catch (PersistentSessionException e1)
		{
			CxVector errorParms = new CxVector(1);
			errorParms
					.addElement(new StringBuffer().append(SYSMON_PER_MON_CONN_TABLE)
							.append(":").append(e1.getMessage()).toString());
			throw new PersistentMonitorConnectorsException(msg.generateMsg(2008, 7,
					errorParms));
		}
	}

	/**
	 * No upgrade path exists, so this always returns false and leaves the table at version 1.0.0.
	 */
	public boolean upgrade(PersistentSession psDml)
	{
		// no upgrades at this point
		return false;
	}

	public final void initAccessors()
	{
		DELETE = "PersistMonitorConnsDelete";
		// Removes every component's rows in the inclusive timestamp range; params must hold the
		// range start and then the range end.
		DELETE_ACCESSOR = "delete from CxPersistentMonitorConnectors"
				+ " where statTimeStamp between ? and ?";

		PREDICATE_RETRIEVE = "PersistMonitorConnsSelect";
		// Bound in order as componentName, range start and range end, with results sorted by
		// timestamp ascending. Unlike the collaboration table, no values are derived here; only
		// the two stored counts are returned.
		RETRIEVE_ACCESSOR_WITH_PREDICATE = "select statTimeStamp,"
				+ " totalBusObjSent,totalBusObjRcvd "
				+ " from CxPersistentMonitorConnectors where "
				+ " componentName = ? and "
				+ " statTimeStamp between ? and ?" + " ORDER BY statTimeStamp";

		WRITE = "PersistMonitorConnsInsert";
		// Five values per row, in this column order, make up each element handed to
		// insertConnStats.
		WRITE_ACCESSOR = "insert into CxPersistentMonitorConnectors("
				+ "statTimeStamp, componentName, componentVersion, totalBusObjSent,totalBusObjRcvd) "
				+ " values (?, ?, ?, ?, ?)";

	}

	public void deleteForDuration(CxVector params)
	throws PersistentMonitorConnectorsException
	{
		PersistentSession ps = null;
		try
		{
			// The session comes from the pool here and is released in finally, including when
			// doService throws.
			ps = getConnection(0);
			ps.doService(DELETE, params);
		}
		catch (PersistentSessionException e)
		{
			CxVector errorParms = new CxVector(4);
			errorParms.addElement(subsystemName);
			errorParms.addElement("persistent statiatics");
			errorParms.addElement(SYSMON_PER_MON_CONN_TABLE);
			errorParms.addElement(e.getMessage());
			throw new PersistentMonitorConnectorsException(
					CxContext.msgs.generateMsg(2117, 6, errorParms));
		}
		catch (InterchangeExceptions e)
		{
			throw new PersistentMonitorConnectorsException(e.getExceptionObject());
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
	//given a tStamp and a comp name return the statistics-per_mon_conns

	public Vector retrieveForDuration(CxVector params)
	throws PersistentMonitorConnectorsException
	{
		PersistentSession ps = null;
		Vector resultVect = new Vector();
		CxVector resultSetVect = null;
		Hashtable resultRowHash = null;

		try
		{
			ps = getConnection(0);
			ps.doService(PREDICATE_RETRIEVE, params);
			// Each result CxVector holds three columns in select order. Each one becomes a
			// Hashtable keyed by column name, so position 1 maps to totalBusObjSent and position 2
			// to totalBusObjRcvd. If nothing matches, an empty Vector is returned.
			while (ps.hasMoreElements())
			{
				resultSetVect = (CxVector) ps.nextElement();
				resultRowHash = new Hashtable();
				resultRowHash.put("statTimeStamp", resultSetVect.elementAt(0));
				resultRowHash.put("totalBusObjSent", resultSetVect.elementAt(1));
				resultRowHash.put("totalBusObjRcvd", resultSetVect.elementAt(2));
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
							.append(":").append(SYSMON_PER_MON_CONN_TABLE)
							.toString());

			errorParms.addElement(e.getMessage());
			throw new PersistentMonitorConnectorsException(
					CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
		catch (InterchangeExceptions e)
		{
			throw new PersistentMonitorConnectorsException(e.getExceptionObject());
		}
		finally
		{
			// The finally block runs after the result Vector is complete, so releasing the session
			// here does not affect the returned rows.
			if (ps != null)
			{
				ps.release();
				ps = null;
			}
		}
	} //retrieveForDuration

	public void insertConnStats(PersistentSession ps, CxVector params)
	throws PersistentMonitorConnectorsException
	{
		try
		{
			int i;
			// Each element of params is one row's CxVector of five values. A failure stops the
			// loop, and rows already passed to doService are not undone here. The session stays
			// open for the caller to release.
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
			errorParms.addElement(SYSMON_PER_MON_CONN_TABLE);
			errorParms.addElement(e.getMessage());
			throw new PersistentMonitorConnectorsException(
					CxContext.msgs.generateMsg(2118, 6, errorParms));
		}
		catch (InterchangeExceptions e)
		{
			throw new PersistentMonitorConnectorsException(e.getExceptionObject());
		}
	}

}
