package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.ComponentStateLogException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Scheduling.ScheduleEvent;

import PrideTia.DateDef;
import PrideTia.StateChangeValues;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

public class ComponentStateLog extends TemporaryPersistentEntity
{
	static final private String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  // Create table statements for the state log
	// table name
  public static final String SYSMON_COMP_STATE_LOG_TABLE = "CxStateLog";
  public static final String SYSMON_COMP_STATE_LOG_INDEX = "StateLogIdx";
// version of the CxStateLog table
  public static final CxVersion SYSMON_COMP_STATE_LOG_VERSION_NUMBER = new CxVersion(1, 0, 0);

  private static int theConfiguredDbms;
  
  /**
   * This method is the constructor for the ComponentStateLog class. It creates the table name and initializes data accessor methods for the CxStateLog table.
   *
   */  
 public ComponentStateLog()
 {
  super();
	// The DBMS code is static, so each construction overwrites it for every instance. createSchema
	// reads the most recent value.
	theConfiguredDbms = TemporaryPersistentEntity.getConfiguredDbms();
	// state log table name
	myTableName = SYSMON_COMP_STATE_LOG_TABLE;
	subsystemName = "system monitoring";
	setEntityName(SYSMON_COMP_STATE_LOG_TABLE);
	initAccessors();
 } // constructor

	/**
	 * this method will create the component state log table and index by which the component
	 * state changes are persisted to and can be retreived from.
	 *
	 * @param	ps PersistentSession which envokes the create schema for the temp persistent entity
	 * @exception ComponentStateLogException
	 */
	public final void createSchema(PersistentSession ps) throws ComponentStateLogException
  {
		String tableStatement = null;
		String indexStatement = null;
    try
    {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(5029, 5, subsystemName,
				SYSMON_COMP_STATE_LOG_TABLE));

			// Only codes 1, 3 and 5 are handled. Any other code throws before any statement runs,
			// so nothing is created.
			if (theConfiguredDbms == 1)
			// table and index for MSSQL
			{
				tableStatement =
					"Create table " + ComponentStateLog.SYSMON_COMP_STATE_LOG_TABLE
          + " ("
					+ "statTimeStamp datetime, "
					+ "componentType int, "
					+ " componentName nvarchar(80), "
					+ "componentVersion nvarchar(30), "
					+ "activity nvarchar(255)"
					+ ")";
				indexStatement =
					"create clustered index " + ComponentStateLog.SYSMON_COMP_STATE_LOG_INDEX + " on "
          + ComponentStateLog.SYSMON_COMP_STATE_LOG_TABLE + " (componentType, componentName)";
			}
			else if (theConfiguredDbms == 3)
			// table and index for ORACLE
			{
				tableStatement =
					"Create table " + ComponentStateLog.SYSMON_COMP_STATE_LOG_TABLE
          + " ("
          + "statTimeStamp date, "
					+ "componentType int, "
					+ " componentName varchar(80), "
					+ "componentVersion varchar(30), "
					+ "activity varchar(255)"
					+ ")";
				indexStatement =
					"create index " + ComponentStateLog.SYSMON_COMP_STATE_LOG_INDEX + " on "
          + ComponentStateLog.SYSMON_COMP_STATE_LOG_TABLE + " (componentType, componentName)";
			}
			else if (theConfiguredDbms == 5)
			// table and index for DB2
			{
				tableStatement =
					"Create table " + ComponentStateLog.SYSMON_COMP_STATE_LOG_TABLE
          + " ("
					+ "statTimeStamp timestamp, "
					+ "componentType int, "
					+ " componentName varchar(80), "
					+ "componentVersion varchar(30), "
					+ "activity varchar(255)"
					+ ")";
				indexStatement =
					"create index " + ComponentStateLog.SYSMON_COMP_STATE_LOG_INDEX + " on "
          + ComponentStateLog.SYSMON_COMP_STATE_LOG_TABLE
          + " (componentType, componentName)" + " cluster allow reverse scans";
			}
			else
			// The DBMS not configured correctly
			{
				throw new ComponentStateLogException(msg.generateMsg(2139, 7));
			}

			// The table must exist before its index is built. The version is recorded last, so it
			// is written only after both statements succeed.
			ps.executeImmediate(tableStatement);
			ps.executeImmediate(indexStatement);
			insertVersion(ps,SYSMON_COMP_STATE_LOG_TABLE,SYSMON_COMP_STATE_LOG_VERSION_NUMBER);
    }
    catch (InterchangeExceptions e)
    {
      CxVector errorParms = new CxVector(1);
      errorParms.addElement(e.getMessage());
      throw new ComponentStateLogException(msg.generateMsg(2006, 7, errorParms));
    }
  }

  /**
   * This method is to drop the component state log table
   * @param ps the session to use
   * @exception ComponentStateLogException
   */
	public void dropSchema(PersistentSession ps) throws ComponentStateLogException
  {
		String tableStatement = null;
    try
    {
      tableStatement = "drop table " + SYSMON_COMP_STATE_LOG_TABLE;
			// Checking for the table first lets a repeated drop do nothing instead of failing.
			if (ps.existsTable(null, SYSMON_COMP_STATE_LOG_TABLE))
      {
				ps.executeImmediate(tableStatement);
			}
    }
    catch (PersistentSessionException e)
    {
      CxVector errorParms = new CxVector(1);
      errorParms.addElement(SYSMON_COMP_STATE_LOG_TABLE + ":" + e.getMessage());
      throw new ComponentStateLogException(msg.generateMsg(2008, 7, errorParms));
    }
  }

  /**
   * No upgrade is performed for the CxStateLog table.
   * @param psDml the session to use
   * @return value indicates if any upgrade is performed
   */
  public boolean upgrade(PersistentSession psDml)
  {
    // This always returns false because the table never changes shape.
    boolean stateLogUpgraded = false;

    return stateLogUpgraded;
  }

	/**
	 * this method will assign accessor names and retrieve, write and delete sql statements to those
	 * accessor names
	 */
	public final void initAccessors()
  {
		// Each accessor name is paired with its SQL. Callers pass the same name to doService, so
		// renaming one side breaks the lookup.
		DELETE = "CompStateLogDelete";
		// BETWEEN includes both ends, so rows stamped exactly at either bound are deleted.
		DELETE_ACCESSOR =
			"delete from " + SYSMON_COMP_STATE_LOG_TABLE + " where statTimeStamp between ? and ?";

		PREDICATE_RETRIEVE = "CompStateLogSelect";
		// The placeholder order must match the params vector: type, name, from, to. Selecting
		// activity first and the timestamp second is the order retrieveForDuration reads.
		RETRIEVE_ACCESSOR_WITH_PREDICATE =
      "select activity, statTimeStamp from " + SYSMON_COMP_STATE_LOG_TABLE
      + " where "
			+ " componentType = ? and componentName = ? and statTimeStamp between ? and ?";

		WRITE = "CompStateLogInsert";
		// The column order matches insertStateLog's params: timestamp, type, name, version,
		// activity.
		WRITE_ACCESSOR =
			"insert into " + SYSMON_COMP_STATE_LOG_TABLE
			+ " (statTimeStamp, componentType, componentName, componentVersion, activity) "
			+ " values (?, ?, ?, ?, ? )";
	}

  /**
   * This method deletes the state log entries within the given time range.
   * @param CxVector[0] Date indicating the bounds of this delete (from)
   * @param CxVector[1] Date indicating the bounds of this delete (to)
   * @exception ComponentStateLogException
   */
	public void deleteForDuration(CxVector params)
	throws ComponentStateLogException
  {
    PersistentSession ps = null;

		try
    {
			// The session is always released in finally, even when doService throws.
			ps = getConnection(0);
			ps.doService(DELETE, params);
		}
    catch (PersistentSessionException e)
    {
      CxVector errorParms = new CxVector(4);
      errorParms.addElement(subsystemName);
			errorParms.addElement("persistent statistics");
			errorParms.addElement(SYSMON_COMP_STATE_LOG_TABLE);
      errorParms.addElement(e.getMessage());
      throw new ComponentStateLogException(CxContext.msgs.generateMsg(2117, 6, errorParms));
		}
    catch (InterchangeExceptions e)
    {
      throw new ComponentStateLogException(e.getExceptionObject());
		}
    finally
    {
      //release session resources
			if (ps != null)
      {
				ps.release();
				ps = null;
			}
		}
  }

  /**
   * This method may be used to retrieve state log information.
   * @param CxVector[0] component type
   * @param CxVector[1] Name of Component it return the state change for
   * @param CxVector[2] Date indicating the bounds of this query (from)
   * @param CxVector[3] Date indicating the bounds of this query (to)
   * @return StateChangeValues[]
   * @exception ComponentStateLogException
   */
	public StateChangeValues[] retrieveForDuration(CxVector params)
	throws ComponentStateLogException
  {
		PersistentSession ps = null;
		Vector resultVect = new Vector();
		CxVector resultSetVect = new CxVector();
		StateChangeValues[] resultArr = null;
    Timestamp dateDB = null;
		String elem = null;
    String statusStr = null;
    Date dateTime = null;
    DateDef timeStamp = null;

    try
    {
			// Each call takes its own session and gives it back in finally, whether or not an
			// error occurs.
			ps = getConnection(0);

			ps.doService(PREDICATE_RETRIEVE, params);

			// Each row is a CxVector laid out in the select's column order: activity at 0,
			// timestamp at 1.
			while (ps.hasMoreElements())
			// is there more data retrieved by the recent retrieve?
			{
				// get row of data
        resultSetVect = (CxVector)ps.nextElement();
				// get activity
        elem = (String)resultSetVect.elementAt(0);
        statusStr = elem;
        // get time stamp
        dateDB = (Timestamp)resultSetVect.elementAt(1);
        // turn time stamp into a DateDef
        dateTime = new java.sql.Date(dateDB.getTime() + dateDB.getNanos() / 1000000);
        timeStamp = ScheduleEvent.getDateDef(dateTime);

        resultVect.addElement(new StateChangeValues(statusStr, timeStamp));
			}
			// load the state change structs into the array so the interface can use them
			resultArr = new StateChangeValues[resultVect.size()];
			for (int x = 0; x < resultVect.size(); x++)
      {
				resultArr[x] = (StateChangeValues)resultVect.elementAt(x);
			}
    }
		catch (PersistentSessionException e)
    {
			CxVector errorParms = new CxVector(3);
      errorParms.addElement(subsystemName);
      errorParms.addElement("persistent statistics:" + SYSMON_COMP_STATE_LOG_TABLE);
      errorParms.addElement(e.getMessage());
			throw new ComponentStateLogException(CxContext.msgs.generateMsg(2113, 6,
				errorParms));
    }
		catch (InterchangeExceptions e)
    {
			throw new ComponentStateLogException(e.getExceptionObject());
    }
    finally
    {
			//release session resources
			if (ps != null)
      {
				ps.release();
				ps = null;
			}
		}
		return resultArr;
  }

  /**
   * This method inserts a state change for a component into the CxStateLog table.
   * @param CxVector[0] Timestamp indicating time of state change
   * @param CxVector[1] PSComponentTypeDef WS,RMS,CMS,EMS
   * @param CxVector[2] String ComponentName
   * @param CxVector[3] String Component Version
   * @param CxVector[4] String Activity
   * @exception ComponentStateLogException
   */
  public void insertStateLog(CxVector params)
  throws ComponentStateLogException
  {
    PersistentSession ps = null;

    try
    {
			ps = getConnection(0);
			// The insert is committed here, before the session is released.
			ps.doService(WRITE, params);
			ps.commit();
    }
		catch (PersistentSessionException e)
    {
      CxVector errorParms = new CxVector(4);
      errorParms.addElement(subsystemName);
      errorParms.addElement("persistent statistics");
      errorParms.addElement(SYSMON_COMP_STATE_LOG_TABLE);
      errorParms.addElement(e.getMessage());
		  // Session errors become message 2118, carrying subsystem, category, table and cause.
		  // Other Interchange errors keep their original exception object.
		  throw new ComponentStateLogException(CxContext.msgs.generateMsg(2118, 6, errorParms));
    }
    catch (InterchangeExceptions e)
    {
      throw new ComponentStateLogException(e.getExceptionObject());
    }
    finally
    {
      //release session resources
			if (ps != null)
      {
				ps.release();
				ps = null;
			}
    }
  }
}
