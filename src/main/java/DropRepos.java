/*
 * Command-line tool that empties the repository database: it drops matching tables, stored
 * procedures and, on Oracle or DB2 only, sequences, while keeping the CxReposSequence table,
 * procedure and sequence. main parses the -c and -f flags, asks for confirmation unless forced,
 * then calls initConnection, which loads messaging and configuration, reads the DBMS name, loads
 * the JDBC drivers and opens the repository connection. The static fields dbmsName and reposConn
 * are filled by initConnection and read by the three drop methods, so it must run first. Every
 * failure is logged to standard output and ends the process with -1, so a later step never runs
 * after an earlier one fails.
 */
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxLogging;
import PrineVel.CxVector;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.PersistentSession;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

public class DropRepos {

  //=================================================================
  // Data
  //=================================================================

  private final static String copyright = "\n\nLicensed Materials - Property of Acme Software\n" +
                                "5724-C10, 5724-E30, 5724-D17\n" +
                                "(C) Copyright Acme Software 1997, 2003. " +
                                "All Rights Reserved.\n" +
                                "US Government Users Restricted Rights - Use, " +
                                "duplication or disclosure\n" +
                                "restricted by GSA ADP Schedule " +
                                "Contract with Acme Software.\n\n";


  /**
   * Holds the JDBC URL, user and password that getConnectionHandle reads from one configuration
   * section.
   */
  private static class DBConnInfo {
    String jdbcUrl;
    String userName;
    String password;
  }

  // common properties
  private static boolean forceDelete = false;
  /**
   * Falls back to "SqlServer" when the configuration has no DBMS entry; it is compared
   * case-insensitively, so only ORACLE and DB2 values enable the current-user lookup and the
   * sequence drops.
   */
  private static String dbmsName = null;
  private static String dbmsDriverName = null;
  private static DBConnInfo reposDBConnInfo = null;
  /**
   * The single connection opened by initConnection and shared by dropTables, dropProcedures and
   * dropSequences.
   */
  private static Connection reposConn = null;


  /**
   * Configuration section and key names: DBMS and DRIVER are read from DB_CONNECTIVITY, and the
   * connection values from REPOSITORY.
   */
  private static final String SEC_DB_CNCTVTY = "DB_CONNECTIVITY";
  private static final String SEC_REPOSITORY = "REPOSITORY";
  private static final String PARM_DBMS = "DBMS";
  private static final String PARM_DRIVER = "DRIVER";
  private static final String PARM_DATA_SRC = "DATA_SOURCE_NAME";
  private static final String PARM_USER = "USER_NAME";
  private static final String PARM_PASSWORD = "PASSWORD";
  private static final String PARM_HOST_NAME = "HOST_NAME";


  private static final String ORACLE_DBMS = "ORACLE";
  private static final String SQLSERVER_DBMS = "SQLSERVER";

  private static final String DB2_DBMS = "DB2";
  /**
   * Passed to getSequenceInfo whatever the DBMS is.
   */
  private static final int DB2_DRIVER_TYPE = 2;

  private static final String db2Name = "COM.ibm.db2.jdbc.app.DB2Driver";


  /**
   * Name pattern given to the schema and procedure lookups; dropTables uppercases it before use,
   * while dropProcedures passes it unchanged.
   */
  private static final String REPOS_TABLE_PREFIX_PATTERN = "CxRepos%";

  // Config file and default home directory information
  private static final String USER_HOME_DIR =
    new StringBuffer().append(System.getProperty("user.home"))
                      .append(System.getProperty("file.separator"))
                      .toString();


  /**
   * Default is the file in the user's home directory, for example /home/u/InterchangeSystem.cfg;
   * the -c flag replaces it.
   */
  private static String configFileName =
    new StringBuffer().append(USER_HOME_DIR)
                      .append("InterchangeSystem.cfg")
                      .toString();


  /**
   * Message file handed to CxContext.setGlobalMessaging, for example
   * /home/u/messages/InterchangeSystem.txt.
   */
  private static String errorMsgFileName =
    new StringBuffer().append(USER_HOME_DIR)
                      .append("messages")
                      .append(File.separator)
                      .append("InterchangeSystem.txt")
                      .toString();


  //=================================================================
  // Methods
  //=================================================================

  private static void usage() {
    // print out command usage information
    System.out.println("\nUsage: DropRepos [-cCONFIG_FILE_NAME]");
  }


  /**
   * Only arguments starting with '-' are read, by their second character; the value of -c is
   * attached directly, as in -c/tmp/my.cfg. Other arguments are ignored, and an unknown flag
   * prints usage and exits with 1.
   */
  public static void main(String[] args) {
    for (int i=0; i<args.length; i++) {
      if (args[i].charAt(0) == '-') {
        switch (args[i].charAt(1)) {
          case 'c' :   configFileName = args[i].substring(2);
                       break;
          case 'f' :   forceDelete = true;
                       break;
          default  :   usage();
                       System.exit(1);
                       break;
        }
      }
    }
    // Without -f the user must answer "yes" or "y" in any case; anything else, including an empty
    // line, exits with -1. At end of input readLine returns null, and the resulting exception is
    // caught by the general handler, which also exits with -1.
    if (!forceDelete) {
      System.out.println("WARNING: " +
                         "This utility will drop all schema objects in " +
                         "the ValreDor repository database.\n");
      System.out.print("Are you sure that you want to continue ? [no] ");
      System.out.flush();
      BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
      try {
        String response = input.readLine();
        if (response.equalsIgnoreCase("yes") ||
            response.equalsIgnoreCase("y")) {
        } else {
          System.exit(-1);
        }
      } catch (IOException ioe) {
        CxLogging.logStdOut("Unable to read from standard input. " +
                            ioe.getMessage());
        System.exit(-1);
      } catch (Exception e) {
        System.exit(-1);
      }
    }

    // Must precede the drops because it sets dbmsName and reposConn.
    initConnection();

    // Tables first, then procedures, then sequences; each method exits the process on its first
    // error, so the later steps are skipped.
    dropTables(reposConn, REPOS_TABLE_PREFIX_PATTERN);

    dropProcedures(reposConn, REPOS_TABLE_PREFIX_PATTERN);
    dropSequences(reposConn);
  }


  /**
   * Messaging and the global configuration are set before any getAttrValue call, because every
   * config read goes through CxContext.config. A missing DBMS entry is tolerated, but a missing
   * DRIVER entry or REPOSITORY value reaches the outer CxConfigException handler and exits with
   * -1.
   */
  private static void initConnection() {

    try {
      CxContext.setGlobalMessaging(errorMsgFileName, "");

      CxContext.setGlobalConfig(configFileName,
                                CxContext.getInfrastructureVersion());

      // read in the configuration Information
      try {
        dbmsName = CxContext.config.
                   getAttrValue(SEC_DB_CNCTVTY, PARM_DBMS);
      } catch (CxConfigException cce) {
        // Default used when DB_CONNECTIVITY has no DBMS entry; it matches neither ORACLE nor DB2,
        // so no user filter or sequence drop applies.
        dbmsName = "SqlServer";
      }

      dbmsDriverName = CxContext.config.
                       getAttrValue(SEC_DB_CNCTVTY, PARM_DRIVER);

      // make sure the JDBC drivers are loaded
      try {
        // Logging is routed to standard output before the drivers load.
        CxContext.setGlobalLogging("STDOUT", false);

        CxContext.initAllJDBCDrivers();

      } catch (Exception e) {
        CxLogging.logStdOut("Error occurred during JDBC driver loading.");
        CxLogging.logStdOut(e.getMessage());
        System.exit(-1);
      }

      // get connection to the repository
      try {
        // Driver loading has already succeeded here, so only the connection itself can fail with
        // SQLException.
        reposConn = getConnectionHandle(reposDBConnInfo, SEC_REPOSITORY);
      } catch (SQLException sqle) {
        CxLogging.logStdOut("Error occurred while obtaining " +
                            "a SQL connection.");
        CxLogging.logStdOut(sqle.getMessage());
        System.exit(-1);
      }

    } catch (CxConfigException cce) {
      CxLogging.logStdOut(new StringBuffer().
        append("Error occurred while trying read configuration information ").
        append(" from file ").
        append(configFileName).
        append("'").
        toString());

      CxLogging.logStdOut(cce.getMessage());
      System.exit(-1);
    }
  }


  /**
   * Reads DATA_SOURCE_NAME and USER_NAME from the given section; both are required and their
   * absence throws CxConfigException. PASSWORD is optional and defaults to an empty string. The
   * values are stored only in a new object assigned to the local parameter, so the caller's
   * variable keeps what it held.
   */
  private static Connection getConnectionHandle(DBConnInfo connInfo,
                                                String subSystem)
    throws CxConfigException, SQLException {

    connInfo = new DBConnInfo();
    connInfo.jdbcUrl  = CxContext.config.getAttrValue(subSystem, PARM_DATA_SRC);
    connInfo.userName = CxContext.config.getAttrValue(subSystem, PARM_USER);
    try {
      connInfo.password = CxContext.config.getAttrValue(subSystem, PARM_PASSWORD);
    } catch (CxConfigException e) {
      connInfo.password = "";
    }

    return PersistentSession.getJdbcConnection(connInfo.jdbcUrl,
                                               connInfo.userName,
                                               connInfo.password);
  }


  /**
   * On Oracle the current user is fetched and passed to getSchemaInfo; on other DBMSs the user
   * stays null. Each returned name is dropped with a plain "drop table NAME". Any failure logs the
   * table being processed and exits with -1, which leaves earlier tables already dropped.
   */
  private static void dropTables(Connection connHandle, String pattern) {

    CxVector tablesToDrop = new CxVector();
    String currentTable = "";

   String currentUser = null;
    // Get info on the current user
    if (dbmsName.equalsIgnoreCase(ORACLE_DBMS)) {
      try {
        currentUser = PersistentSession.getCurrentUser(connHandle);
      } catch (PersistentSessionException pse) {
        CxLogging.logStdOut("Error occurred while getting user information.");
        CxLogging.logStdOut(pse.getMessage());
        System.exit(-1);
      }
    }


    try {
      Statement stmt = connHandle.createStatement();

      // Make sure the values are all uppercase
      pattern = pattern.toUpperCase();
      if (currentUser != null) {
        currentUser = currentUser.toUpperCase();
      }
      try {
        tablesToDrop = PersistentSession.getSchemaInfo(connHandle,
                                                       currentUser,
                                                       pattern);

      } catch(PersistentSessionException pse) {
        CxLogging.logStdOut("Error occurred while getting info for tables.");
        CxLogging.logStdOut(pse.getMessage());
        System.exit(-1);
      }
      Enumeration enumeration = tablesToDrop.elements();

      while (enumeration.hasMoreElements()) {
        currentTable = (String)enumeration.nextElement();
        // The skip test ignores case, so a name returned as CXREPOSSEQUENCE is still kept.
        if (currentTable.equalsIgnoreCase("CxReposSequence")) {

          // don't drop CxReposSequence table
          continue;
        }
        stmt.execute(new StringBuffer().append("drop table").
                                        append(" ").
                                        append(currentTable).
                                        toString());
      }
      stmt.close();

    } catch(Exception e) {
      CxLogging.logStdOut(new StringBuffer().
        append("Error occurred while trying to drop table '").
        append(currentTable).
        append("'").
        toString());

      if (e instanceof SQLException) {
        CxLogging.logStdOut(e.getMessage());
      } else  {
        CxLogging.logStdOut(e.toString());
      }
      System.exit(-1);
    }
  }


  /**
   * Works like dropTables, but the pattern and user are passed without uppercasing, and the skip
   * test for CxReposSequence_SP is case-sensitive, so only that exact spelling is kept.
   */
  private static void dropProcedures(Connection connHandle, String pattern) {

    CxVector procsToDrop = new CxVector();
    String currentProc = null;
    String currentUser = null;
    // Get info on the current user
    if (dbmsName.equalsIgnoreCase(ORACLE_DBMS)) {
      try {
        currentUser = PersistentSession.getCurrentUser(connHandle);
      } catch (PersistentSessionException pse) {
        CxLogging.logStdOut("Error occurred while getting user information.");
        CxLogging.logStdOut(pse.getMessage());
        System.exit(-1);
      }
    }

    try {
      Statement stmt = connHandle.createStatement();
      try {
        procsToDrop = PersistentSession.getSPInfo(connHandle,
                                                  currentUser,
                                                  pattern);
      } catch(PersistentSessionException pse) {
        CxLogging.logStdOut("Error occurred while getting info for procedures.");
        CxLogging.logStdOut(pse.getMessage());
        System.exit(-1);
      }

      Enumeration enumeration = procsToDrop.elements();

      while (enumeration.hasMoreElements()) {
        currentProc = (String)enumeration.nextElement();
        // Exact match: a name returned as CXREPOSSEQUENCE_SP would not equal this literal and
        // would be dropped.
        if (currentProc.equals("CxReposSequence_SP")) {

          // don't drop CxReposSequence_SP procedure
          continue;
        }
        stmt.execute(new StringBuffer().append("drop procedure").
                                        append(" ").
                                        append(currentProc).toString());
      }
      stmt.close();

    } catch(Exception e) {
      CxLogging.logStdOut(new StringBuffer().
        append("Error occurred while trying to drop procedure '").
        append(currentProc).
        append("'").
        toString());

      if (e instanceof SQLException) {
        CxLogging.logStdOut(e.getMessage());
      } else  {
        CxLogging.logStdOut(e.toString());
      }
      System.exit(-1);
    }
  }


  /**
   * Returns at once unless the DBMS is Oracle or DB2. Sequences are looked up with the fixed
   * pattern "SeqCxRepos%" rather than the table prefix, and every one except the exactly named
   * CxReposSequence is dropped.
   */
  private static void dropSequences(Connection connHandle) {

    if (!dbmsName.equalsIgnoreCase(ORACLE_DBMS)  &&
        !dbmsName.equalsIgnoreCase(DB2_DBMS)) {
      return;
    }

    CxVector sequencesToDrop = new CxVector();
    String currentSequence = null;

    try {
      Statement stmt = connHandle.createStatement();

      try {
        sequencesToDrop = PersistentSession.getSequenceInfo(connHandle,
                                                            "SeqCxRepos%",
                                                            DB2_DRIVER_TYPE);
      } catch(PersistentSessionException pse) {
        CxLogging.logStdOut("Error occurred while getting info for sequences.");
        CxLogging.logStdOut(pse.getMessage());
        System.exit(-1);
      }

      Enumeration enumeration = sequencesToDrop.elements();

      while (enumeration.hasMoreElements()) {
        currentSequence = (String)enumeration.nextElement();
        if (currentSequence.equals("CxReposSequence")) {

          // don't drop the CxReposSequence sequence
          continue;
        }

        // DB2 gets "drop sequence NAME restrict"; Oracle gets the statement without that clause.
        if (dbmsName.equalsIgnoreCase(DB2_DBMS)) {
          stmt.execute(new StringBuffer().append("drop sequence").
                                          append(" ").
                                          append(currentSequence).
                                          append(" restrict ").
                                          toString());
        } else {
          stmt.execute(new StringBuffer().append("drop sequence").
                                          append(" ").
                                          append(currentSequence).
                                          toString());
        }
      }
      stmt.close();

    } catch(Exception e) {
      CxLogging.logStdOut(new StringBuffer().
        append("Error occurred while trying to drop sequence '").
        append(currentSequence).
        append("'").
        toString());

      if (e instanceof SQLException) {
        CxLogging.logStdOut(e.getMessage());
      } else  {
        CxLogging.logStdOut(e.toString());
      }
      System.exit(-1);
    }
  }
}
