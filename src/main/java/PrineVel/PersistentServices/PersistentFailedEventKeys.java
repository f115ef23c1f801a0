/*
 * Stores and reads the application-specific keys of events in the CxFailedEventKeys table, one row
 * per key, identified by connector name, queue index and key name. Callers write the keys for a
 * work-in-progress key, read them back as name/value pairs, count them, or delete them; the
 * session services used are registered under fixed accessor names whose SQL is built by
 * initAccessors. Schema setup creates the table per configured DBMS and, if the constructor first
 * found the old table, copies its rows across and drops it. The upgrade path widens columns and
 * rebuilds the unique index for older stored versions.
 */
package PrineVel.PersistentServices;

import PrineVel.CxAttrNameValueString;
import PrineVel.CxContext;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentFailedEventKeysException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.WIPServices.WIPKey;

import Server.RepositoryServices.ReposVersion;
import Server.SubmissionServices.SubmissionManager;

import java.util.Iterator;

/**
 * The PersistentFailedEventKeys class provides an interface to the
 * CxFailedEventKeys table. This table records the application specific keys
 * of events, by connector name and queue index.
 */
public class PersistentFailedEventKeys extends TemporaryPersistentEntity
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   private String connectorName = null;
   private String msgPrefix;
   private int queueIndex = 0;
   /**
    * Set only by checkIfOldTableExistsForUpgrade, so the constructor taking true must run before
    * createSchema for old rows to be migrated.
    */
   private boolean oldTableExists = false;

   private static final String OLD_FAILED_EVENT_KEYS_TABLE_NAME = "CxReposFailedEventKeys";

   public static final String FAILED_EVENT_KEYS_TABLE_NAME = "CxFailedEventKeys";
   private static final String FAILED_EVENT_KEYS_TABLE_VERSION_NUMBER = "4.2.0";

   private static final String REPOS_DBMS_LONG_NAME_ATTRIBUTE_SQL_SERVER = "nvarchar(255)";


   /**
    * Sets only the table and accessor names; the SQL strings are built later when initAccessors()
    * is called without arguments.
    */
   public PersistentFailedEventKeys() {
      initAccessors(true);
   }

   /**
    * Only sets up the table and accessor names; optionally checks whether the old
    * failed event keys table exists, so that its rows can be moved on upgrade.
    */
   public PersistentFailedEventKeys(boolean checkIfOldTableExistsForUpgrade) throws PersistentFailedEventKeysException {
      initAccessors(true);
      if (checkIfOldTableExistsForUpgrade)
         checkIfOldTableExistsForUpgrade();
   }

   /**
    * The prefix becomes the first parameter of every error message built by write, delete,
    * retrieve and getNumKeys.
    */
   public PersistentFailedEventKeys(String msgPrefix) throws PersistentFailedEventKeysException {
      this.msgPrefix = msgPrefix;
      initAccessors(true);
   }

   public void initAccessors() {
      initAccessors(false);
   }

   /**
    * The five accessor names are the keys under which sessions register and run services, so
    * doService(WRITE, ...) and the others depend on them; with initOnlyAccessorNames true the SQL
    * fields are left as they are.
    */
   public void initAccessors(boolean initOnlyAccessorNames) {
      myTableName = FAILED_EVENT_KEYS_TABLE_NAME;

      WRITE = "FEKWrite";
      UPDATE = "FEKUpdate";
      RETRIEVE = "FEKRetrieve";
      DELETE = "FEKDelete";
      PREDICATE_RETRIEVE = "FEKPredRetrieve";

      if (initOnlyAccessorNames)
         return;

      RETRIEVE_ACCESSOR = "select * from " + myTableName;
      // Only keyName and keyValue are selected, in that order, because mapToCxAttrNameValueString
      // reads element 0 as the name and element 1 as the value.
      RETRIEVE_ACCESSOR_WITH_PREDICATE = "select keyName, keyValue from " + myTableName +
         " where connectorName = ? and queueIndex = ?";
      DELETE_ACCESSOR = "delete from " + myTableName + " where connectorName = ? and queueIndex = ?";
      UPDATE_ACCESSOR = "select * from " + myTableName;
      // The four positional values must be supplied in table column order: connectorName,
      // queueIndex, keyName, keyValue, as both write methods do.
      WRITE_ACCESSOR = "insert into " + myTableName + " values (?, ?, ?, ?)";
   }

   /**
    * Keeps the same accessor names as initAccessors but points all SQL at the old table, so
    * registering these on a session redirects RETRIEVE and the other services to the old rows.
    */
   public void initAccessorsForOldTable() {
      myTableName = OLD_FAILED_EVENT_KEYS_TABLE_NAME;

      WRITE = "FEKWrite";
      UPDATE = "FEKUpdate";
      RETRIEVE = "FEKRetrieve";
      DELETE = "FEKDelete";
      PREDICATE_RETRIEVE = "FEKPredRetrieve";

      RETRIEVE_ACCESSOR = "select * from " + OLD_FAILED_EVENT_KEYS_TABLE_NAME;
      RETRIEVE_ACCESSOR_WITH_PREDICATE = "select keyName, keyValue from " + OLD_FAILED_EVENT_KEYS_TABLE_NAME +
         " where connectorName = ? and queueIndex = ?";
      DELETE_ACCESSOR = "delete from " + OLD_FAILED_EVENT_KEYS_TABLE_NAME + " where connectorName = ? and queueIndex = ?";
      UPDATE_ACCESSOR = "select * from " + OLD_FAILED_EVENT_KEYS_TABLE_NAME;
      WRITE_ACCESSOR = "insert into " + OLD_FAILED_EVENT_KEYS_TABLE_NAME + " values (?, ?, ?, ?)";
   }

   /**
    * Checks if the old failed event keys table is present in the repository.
    */
   private void checkIfOldTableExistsForUpgrade() throws PersistentFailedEventKeysException {
      PersistentSession psRepos = null;
      try {
         // A repository session is taken from the engine globals just for the existence test and
         // released on both the success and failure paths.
         psRepos = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
         if (psRepos.existsTable(null, OLD_FAILED_EVENT_KEYS_TABLE_NAME))
            oldTableExists = true;
         else
            oldTableExists = false;
      } catch (InterchangeExceptions e) {
         if (psRepos != null)
            psRepos.release();
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(myTableName);
         errorParms.addElement(e.getMessage());
         throw new PersistentFailedEventKeysException(msg.generateMsg(2164, 7, errorParms));
      }
      psRepos.release();
   }

   /**
    * Creates the failed event keys schema
    *
    * @exception PersistentFailedEventKeysException if we can't create the table
    */
   public void createSchema(PersistentSession ps) throws PersistentFailedEventKeysException {
      PersistentSession psRepos = null;
      // The log message is issued before any DDL runs, so it appears even when creation then
      // fails.
      CxContext.log.logMsg(CxContext.msgs.generateMsg(5029, 5, "event management", FAILED_EVENT_KEYS_TABLE_NAME));
      try {
         // Each configured DBMS code gets its own column types and unique index syntax; any code
         // other than 1 to 5 raises an exception before a version is recorded.
         if ((getConfiguredDbms() == 1) || (getConfiguredDbms() == 2)) {
            ps.executeImmediate("create table " + FAILED_EVENT_KEYS_TABLE_NAME + " (" +
               "connectorName varchar(255), " +
               "queueIndex int, " +
               "keyName nvarchar(255), " +
               "keyValue nvarchar(255))");
            // The unique index on connector name, queue index and key name is what stops two rows
            // for the same key of one event.
            ps.executeImmediate("create unique clustered index FailedEventKeyIndex on " +
               FAILED_EVENT_KEYS_TABLE_NAME + "(ConnectorName, QueueIndex, KeyName)");
         } else if (getConfiguredDbms() == 3) {
            ps.executeImmediate("create table " + FAILED_EVENT_KEYS_TABLE_NAME + " (" +
               "connectorName varchar(255), " +
               "queueIndex int, " +
               "keyName varchar(255), " +
               "keyValue varchar(255))");
            ps.executeImmediate("create unique index FailedEventKeyIndex on " +
               FAILED_EVENT_KEYS_TABLE_NAME + "(connectorName, queueIndex, keyName)");
         } else if (getConfiguredDbms() == 5) {
                ps.executeImmediate("create table " + FAILED_EVENT_KEYS_TABLE_NAME + " (" +
                                    "connectorName varchar(255), " +
                                    "queueIndex int, " +
                                    "keyName varchar(255), " +
                                    "keyValue varchar(255))");
                ps.executeImmediate("create unique index FailedEventKeyIdx on " +
                                    FAILED_EVENT_KEYS_TABLE_NAME + "(connectorName, queueIndex, keyName) cluster allow reverse scans");
         } else if (getConfiguredDbms() == 4) {
            ps.executeImmediate("create table " + FAILED_EVENT_KEYS_TABLE_NAME + " (" +
               "connectorName varchar(255), " +
               "queueIndex int, " +
               "keyName varchar(255), " +
               "keyValue varchar(255))");
            ps.executeImmediate("create unique cluster index FailedEventKeyIndex on " +
               FAILED_EVENT_KEYS_TABLE_NAME + "(connectorName, queueIndex, keyName)");
         } else
            throw new PersistentFailedEventKeysException(msg.generateMsg(2139, 6));

         // The version row is inserted right after the table is created and before any old rows
         // are migrated.
         insertVersion(FAILED_EVENT_KEYS_TABLE_NAME, new CxVersion(FAILED_EVENT_KEYS_TABLE_VERSION_NUMBER));

         // If this is an upgrade and we have old failed event keys
         if (oldTableExists) {
            psRepos = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
            PersistentSession varPs = null;
            initAccessorsForOldTable();
            // If the repository pool authenticates against the caller's pool, the caller's session
            // reads the old table; otherwise the repository session does, and its old-table
            // accessors never touch ps.
            if (psRepos.getSessionPool().authenticate(ps.getSessionPool()))
               varPs = ps;
            else
               varPs = psRepos;

            // Could be a big table, we may want to only fetch 1 row at a time...
            CxVector oldRows = new CxVector();
            // Registers the old-table SQL, set just above, on the reading session so that retrieve
            // selects every row of the old table.
            registerAccessors(varPs, true);
            retrieve(varPs, oldRows);
            // When ps read the old table, its accessors now point there, so they are rebuilt with
            // the new-table SQL and re-registered before any row is written.
            if (ps == varPs) {
               // We need to re-register the accessors for the new table
               initAccessors();
               registerAccessors(ps, true);
            }

            final int KEY_VALUE_COLUMN = 3;
            for(Iterator i = oldRows.iterator(); i.hasNext();) {
               CxVector row = (CxVector) i.next();
               // Each old row is written back as-is, so the columns are assumed to be in the same
               // order as the new table.
               Object keyValue = row.lastElement();
               if (keyValue == null)
                  row.setElementAt(new CxSqlNull(5), KEY_VALUE_COLUMN);
               write(ps, row);
            }

            // The drop and the version delete come after every row is copied; a write that throws
            // leaves them unreached, so the old table stays in place.
            varPs.executeImmediate("drop table " + OLD_FAILED_EVENT_KEYS_TABLE_NAME);
            deleteVersion(OLD_FAILED_EVENT_KEYS_TABLE_NAME);

            // Closes the session created
            varPs = null;
            psRepos.release();
         }
      } catch (InterchangeExceptions e) {
         if (psRepos != null)
            psRepos.release();
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(myTableName);
         errorParms.addElement(e.getMessage());
         throw new PersistentFailedEventKeysException(msg.generateMsg(2164, 7, errorParms));
      }
   }

   /**
    * Upgrades the failed event keys table to the current version
    * @exception PersistentFailedEventKeysException if there's an SQL exception
    */
   public boolean upgrade(PersistentSession ps, CxVector tables) throws PersistentFailedEventKeysException {
      // True only when the table schema was changed; a run that just records the new version
      // returns false.
      boolean upgradeFlag = false;
      ReposVersion version = new ReposVersion(FAILED_EVENT_KEYS_TABLE_NAME,
         FAILED_EVENT_KEYS_TABLE_VERSION_NUMBER);
      try {
         CxVersion storedVersion = getVersion(FAILED_EVENT_KEYS_TABLE_NAME);
         // First step, only for DBMS code 1 and a stored version below 4.1.1: drop the two old
         // indexes, widen ConnectorName, then recreate the unique clustered index if it is
         // missing.
         if ((storedVersion != null) && (storedVersion.compareTo(new CxVersion(4, 1, 1)) < 0)
             && (getConfiguredDbms() == 1)) {
            // Drop the old indexes first
            if (ps.existsIndex(null, FAILED_EVENT_KEYS_TABLE_NAME, "FailedEventKeyIndex11"))
               ps.executeImmediate("drop index " + FAILED_EVENT_KEYS_TABLE_NAME + ".FailedEventKeyIndex11");
            if (ps.existsIndex(null, FAILED_EVENT_KEYS_TABLE_NAME, "FailedEventKeyIndex12"))
               ps.executeImmediate("drop index " + FAILED_EVENT_KEYS_TABLE_NAME + ".FailedEventKeyIndex12");

            String alterTableString = "alter table " + FAILED_EVENT_KEYS_TABLE_NAME + " alter column ConnectorName " +
               "varchar(255)";
            ps.executeImmediate(alterTableString);
            if (!ps.existsIndex(null, FAILED_EVENT_KEYS_TABLE_NAME, "FailedEventKeyIndex"))
               ps.executeImmediate("create unique clustered index FailedEventKeyIndex on " +
                  FAILED_EVENT_KEYS_TABLE_NAME + "(ConnectorName, QueueIndex, KeyName)");
            upgradeFlag = true;
         }
         
         // Second step, for any stored version below 4.2.0: codes 1 and 2 get the column changes,
         // every DBMS gets the version row updated. For example, stored 4.1.0 on code 1 runs both
         // steps; on code 3 only the version is raised. A null stored version skips both steps and
         // returns false.
         if ((storedVersion != null) && (storedVersion.compareTo(new CxVersion(FAILED_EVENT_KEYS_TABLE_VERSION_NUMBER)) < 0)) {
            if ((getConfiguredDbms() == 1 || getConfiguredDbms() == 2)) {
               alterSQLTableSchema(ps);
               upgradeFlag = true;
            }
            version.setEntityVersion(new CxVersion(FAILED_EVENT_KEYS_TABLE_VERSION_NUMBER));
            version.update(ps);
         }
      } catch (InterchangeExceptions e) {
         throw new PersistentFailedEventKeysException(e.getExceptionObject());
      }
      return upgradeFlag;
   }

   /**
    * Widens KeyValue and then KeyName to the long name type, and wraps any failure, not only
    * interchange exceptions, in one message.
    */
   private void alterSQLTableSchema(PersistentSession ps) throws PersistentFailedEventKeysException {
      try {
         String alterTableString;

         alterTableString = "alter table " + FAILED_EVENT_KEYS_TABLE_NAME + " alter column KeyValue " +
            REPOS_DBMS_LONG_NAME_ATTRIBUTE_SQL_SERVER;
         ps.executeImmediate(alterTableString);
         
         // The index is dropped before KeyName is altered and recreated afterwards
         if (ps.existsIndex(null, FAILED_EVENT_KEYS_TABLE_NAME, "FailedEventKeyIndex"))
            ps.executeImmediate("Drop Index " + FAILED_EVENT_KEYS_TABLE_NAME + ".FailedEventKeyIndex");
         alterTableString = "alter table " + FAILED_EVENT_KEYS_TABLE_NAME + " alter column KeyName " +
            REPOS_DBMS_LONG_NAME_ATTRIBUTE_SQL_SERVER;
         ps.executeImmediate(alterTableString);
         ps.executeImmediate("create unique clustered index FailedEventKeyIndex on " +
            FAILED_EVENT_KEYS_TABLE_NAME + "(ConnectorName, QueueIndex, KeyName)");
      } catch (Exception ex) {
         throw new PersistentFailedEventKeysException(msg.generateMsg(2260, 7, FAILED_EVENT_KEYS_TABLE_NAME, ex.toString()));
      }
   }

   /**
    * Inserts one already-built row through the WRITE accessor; on failure the row values are
    * joined with ':' into the message, so a row of C1, 2, k, v appears as C1:2:k:v.
    */
   private void write(PersistentSession ps, CxVector v) throws PersistentFailedEventKeysException {
      try {
         ps.doService(WRITE, v);
      } catch (PersistentSessionException e) {
         CxVector params = new CxVector(4);
         CxStringBuffer buf = new CxStringBuffer();

         params.add("");
         params.add("row");
         for(Iterator i = v.iterator(); i.hasNext();) {
            buf.append(i.next());
            if (i.hasNext())
               buf.append(':');
         }
         params.add(buf.toString());
         params.add(e.getMessage());

         throw new PersistentFailedEventKeysException(msg.generateMsg(2118, 6, params));
      }
   }

   /**
    * Writes the application specific keys of the event identified by the given work-in-progress key,
    * replacing any keys already stored for it.
    *
    * @param ps the session to write with
    * @param wipkey connector name and queue index of the event
    *
    * The CxFailedEventKeys table entries are keyed on connector name, queue index and key name.
    */
   public void write(PersistentSession ps, WIPKey wipkey) throws PersistentFailedEventKeysException {
         
      String ConnectorName = wipkey.getConnectorName();
      int wipindex = wipkey.getIndex();

      try {
         // delete throws when no row was removed, which is the normal case for an event written
         // for the first time, so that exception is swallowed here.
         delete(ps, wipkey);
      } catch (PersistentFailedEventKeysException e) {
         // Ignore exception, record might not exist
      }
      CxVector keyVector = null;

      EngineInterface engine = EngineGlobals.getEngine();
      CxVector CxAttrNameValueStringVector = null;

      try {            
         SubmissionManager subMan = (SubmissionManager) engine.getSubmissionManager();
         // The keys themselves come from the submission manager, not from the caller; the table
         // only mirrors what it returns for this key.
         CxAttrNameValueStringVector = subMan.getAppSpecificKeysForEvent(wipkey);
      } catch (InterchangeExceptions ie) {
         CxVector errorparms = new CxVector(4);
         errorparms.addElement(msgPrefix + ":");  // 1
         errorparms.addElement("queueIndex : " + (new Integer(wipindex)).toString());  // 2
         errorparms.addElement("connectorName: " + ConnectorName);  // 3
         errorparms.addElement(ie.getMessage());  // 4
         throw new PersistentFailedEventKeysException(msg.generateMsg(2118, 6, errorparms));
      }

      // The counter advances only after a successful insert, and the first failure throws, so keys
      // before the failing one remain written.
      for (int i = 0, j = CxAttrNameValueStringVector.size(); i < j; ) {               
         keyVector = new CxVector();
         // Values are added in the column order the WRITE_ACCESSOR insert expects.
         keyVector.addElement(ConnectorName);
         keyVector.addElement(new Integer(wipindex));
         keyVector.addElement(((CxAttrNameValueString) CxAttrNameValueStringVector.elementAt(i)).keyName);
         keyVector.addElement(((CxAttrNameValueString) CxAttrNameValueStringVector.elementAt(i)).keyValue);

         try {
            ps.doService(WRITE, keyVector);
            i++;
         } catch (PersistentSessionException e) {
            CxVector errorparms = new CxVector(4);
            errorparms.addElement(msgPrefix + ":");  // 1
            errorparms.addElement("KeyName : " + ((CxAttrNameValueString) CxAttrNameValueStringVector.elementAt(i)).keyName + ", KeyValue : " + ((CxAttrNameValueString) CxAttrNameValueStringVector.elementAt(i)).keyValue);  // 2
            errorparms.addElement(
               "queueIndex : " + (new Integer(wipindex)).toString() + ", connectorName: " + ConnectorName);  // 3
            // A second row with the same connector, queue index and key name breaks the unique
            // index, which is the case the added hint in the message covers.
            errorparms.addElement(e.getMessage() + " (Ignore this exception in the case of multiple instances of the same collaboration triggerred by the same incoming event)");  // 4
            throw new PersistentFailedEventKeysException(msg.generateMsg(2118, 6, errorparms));
         }
      }
   }

   /**
    * Empties the whole table with one statement, whatever the connector or queue index, and needs
    * no registered accessor.
    */
   public final void deleteAll(PersistentSession ps) throws PersistentFailedEventKeysException {
      try {
         ps.executeImmediate("delete from " + FAILED_EVENT_KEYS_TABLE_NAME);
      } catch (InterchangeExceptions e) {
         throw new PersistentFailedEventKeysException(msg.generateMsg(2117, 6, "failed event keys", e.getMessage()));
      }
   }

   public void delete(PersistentSession ps, WIPKey wipkey) throws PersistentFailedEventKeysException {
      String ConnectorName = wipkey.getConnectorName();
      int wipindex = wipkey.getIndex();
      CxVector errorParms = null;

      try {

         CxVector param = new CxVector();
         param.addElement(ConnectorName);
         param.addElement(new Integer(wipindex));         
         // Removes every key row of one event; parameters follow the connectorName then queueIndex
         // order of DELETE_ACCESSOR.
         ps.doService(DELETE, param);
         
         // Zero affected rows is treated as an error, so callers that only want the rows gone, as
         // write does, must catch the exception.
         if (ps.getUpdateCount() <= 0) {
            errorParms = new CxVector(5);
            errorParms.addElement(msgPrefix + ":"); // 1
            errorParms.addElement("queueIndex"); // 2
            errorParms.addElement((new Integer(wipindex)).toString()); // 3
            errorParms.addElement("connector"); //4
            errorParms.addElement(ConnectorName); // 5                  
            throw new PersistentFailedEventKeysException(msg.generateMsg(2106, 6, errorParms));
         }
      } catch (InterchangeExceptions e) {
         errorParms = new CxVector(5);
         errorParms.addElement(msgPrefix + ":"); // 1
         errorParms.addElement("queueIndex"); // 2
         errorParms.addElement((new Integer(wipindex)).toString()); // 3
         errorParms.addElement("connector"); //4
         errorParms.addElement(ConnectorName); // 5
         throw new PersistentFailedEventKeysException(msg.generateMsg(2120, 6, errorParms));
      }
   }

   /**
    * Retrieves the entire failed/pending event keys table and makes it available in the passed vector
    *
    * @param targetVector the vector of failed/pending event keys.
    * @exception PersistentFailedEventKeysException on database error
    */
   private void retrieve(PersistentSession persistentSession, CxVector targetVector) throws PersistentFailedEventKeysException {
      try {
         persistentSession.doService(RETRIEVE);
         while (persistentSession.hasMoreElements()) {
            try {
               targetVector.addElement((CxVector) persistentSession.nextElement());
            } catch (InterchangeExceptions e) {
               throw new PersistentFailedEventKeysException(e.getExceptionObject());
            }
         }
      } catch (PersistentSessionException e) {
         throw new PersistentFailedEventKeysException(msg.generateMsg(2112, 6, e.getMessage()));
      }
   }

   /**
    * Retrieves the list of CxAttrNameValueStrings (keys) for a single WIP object instead of the whole list.
    *
    * @param targetVector an empty vector to hold the list of CxAttrNameValueStrings
    * @param connectorName data collab object instance's parent connector name
    * @param queueIndex data collab object instance's queue index
    */
   public void retrieve(CxVector targetVector, String connectorName, int queueIndex) throws PersistentFailedEventKeysException {
      // Unlike the other methods this one takes its own session with getConnection(0) and must
      // release it on each exit path.
      PersistentSession persistentSession;
      try {
         persistentSession = getConnection(0);
      } catch (InterchangeExceptions e) {
         throw new PersistentFailedEventKeysException(e.getExceptionObject());
      }
      try {
         CxVector parms;
         parms = new CxVector(2);
         parms.addElement(connectorName);
         parms.addElement(new Integer(queueIndex));
         // Each row returned holds keyName then keyValue, and each is turned into a new
         // CxAttrNameValueString appended to targetVector; no rows leaves targetVector unchanged.
         persistentSession.doService(PREDICATE_RETRIEVE, parms);
         CxAttrNameValueString targetCxAttrNameValueString = null;
         while (persistentSession.hasMoreElements()) {
            try {
               targetCxAttrNameValueString = new CxAttrNameValueString();
               mapToCxAttrNameValueString((CxVector) persistentSession.nextElement(), targetCxAttrNameValueString);
               targetVector.addElement(targetCxAttrNameValueString);
            } catch (InterchangeExceptions e) {
               persistentSession.release();
               throw new PersistentFailedEventKeysException(e.getExceptionObject());
            }
         }
      } catch (PersistentSessionException e) {
         persistentSession.release();
         CxVector errorparms = new CxVector(5);
         errorparms.addElement(msgPrefix + ":"); // 1
         errorparms.addElement("queueIndex : " + (new Integer(queueIndex)).toString()); // 2
         errorparms.addElement("connectorName"); // 3
         errorparms.addElement(connectorName);  // 4
         errorparms.addElement(e.getMessage()); // 5
         throw new PersistentFailedEventKeysException(msg.generateMsg(2112, 6, errorparms));
      }
      persistentSession.release();
   }

   /**
    * Maps the key name and key value columns of a database row to a name/value pair.
    * This does not check for valid number of parameters in input.
    *
    * @param src the source vector from a database access
    * @param targetCxAttrNameValueString the name/value pair that receives the mapped input
    */
   private void mapToCxAttrNameValueString(CxVector src, CxAttrNameValueString targetCxAttrNameValueString) {
      // Both elements are cast to String, so a row whose key columns hold other types fails here
      // with a cast error.
      int index = 0;
      targetCxAttrNameValueString.keyName = (String) src.elementAt(index++);
      targetCxAttrNameValueString.keyValue = (String) src.elementAt(index++);
   }

   /**
    * Returns the number of keys stored for the given connector and queue index.
    */
   public int getNumKeys(String connectorName, int queueIndex) throws PersistentFailedEventKeysException {
      // The result is the count of rows for the connector and queue index, for example 3 when
      // three key names are stored, and 0 when none are.
      CxVector targetVector = new CxVector();
      int numKeys = 0;
      PersistentSession persistentSession;
      try {
         persistentSession = getConnection(0);
      } catch (InterchangeExceptions e) {
         throw new PersistentFailedEventKeysException(e.getExceptionObject());
      }
      try {
         CxVector parms;
         parms = new CxVector(2);
         parms.addElement(connectorName);
         parms.addElement(new Integer(queueIndex));
         persistentSession.doService(PREDICATE_RETRIEVE, parms);
         // Rows are counted and skipped without being mapped, but nextElement is still called so
         // the loop moves through the result.
         while (persistentSession.hasMoreElements()) {
            numKeys++;
            try {
               persistentSession.nextElement();
            } catch (InterchangeExceptions e) {
               persistentSession.release();
               throw new PersistentFailedEventKeysException(e.getExceptionObject());
            }
         }
      } catch (PersistentSessionException e) {
         persistentSession.release();
         CxVector errorparms = new CxVector(5);
         errorparms.addElement(msgPrefix + ":"); // 1
         errorparms.addElement("queueIndex : " + (new Integer(queueIndex)).toString()); // 2
         errorparms.addElement("connectorName"); // 3
         errorparms.addElement(connectorName);  // 4
         errorparms.addElement(e.getMessage()); // 5
         throw new PersistentFailedEventKeysException(msg.generateMsg(2112, 6, errorparms));
      }
      persistentSession.release();
      return numKeys;
   }
}
