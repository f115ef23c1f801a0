/*
 * Decides whether a failed persistent-session operation was a database deadlock. The constructor
 * stores the exception and reads the database type once, through the static
 * ConnectionCache.getDBType. isThisADBDeadlock then compares the exception's SQLSTATE with
 * DB_SERVER_DEADLOCK_SQLSTATE, but only for database types 1, 3 and 5. Any other type, or a null
 * SQLSTATE, gives false.
 */
package PrineVel.PersistentServices;

import PrineVel.EngineGlobals;
import PrineVel.Exceptions.PersistentSessionException;

import Server.Engine;

public class DBSpecificDeadlockChecker 
{
    public static final String copyrights = "Licensed Material - Property of IBM "+
          "IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. "+
          "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "+
          "US Government Users Restricted Rights - Use, duplication or"+
          "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
          
    public static final int SQL_SERVER_DEADLOCK_CODE = 1205;
    public static final String DB_SERVER_DEADLOCK_SQLSTATE = "40001";
    public static final int ORACLE_DEADLOCK_CODE = 48;
    public static final int DB2_DEADLOCK_CODE = -911;
    
    private int databaseType;
    private PersistentSessionException theExceptionObject;
    
    public DBSpecificDeadlockChecker(PersistentSessionException persistentSessionException)
    {
        this.theExceptionObject = persistentSessionException;
        Engine theEngine = EngineGlobals.getEngine(); 
        theEngine.getConnectionCache();
        // The type is fixed at construction, so a checker uses the type that was in effect when it
        // was built, not the one in effect when isThisADBDeadlock runs.
        this.databaseType = ConnectionCache.getDBType();         
    }

    public boolean isThisADBDeadlock()
    {
        boolean isDeadlock = false;
        theExceptionObject.getSQLErrorCode();
        String sqlstateStr = this.theExceptionObject.getSQLState();
        // database types whose deadlocks are reported through the SQLSTATE
        switch(this.databaseType)
        {
            case 1:
            case 3:
            case 5:
              // The null test comes first so that a missing SQLSTATE gives false rather than a
              // NullPointerException. For example, type 3 with state "40001" gives true, and type
              // 2 with the same state gives false.
              if((sqlstateStr != null) && (sqlstateStr.equals(DB_SERVER_DEADLOCK_SQLSTATE)))
              {
                isDeadlock = true;
              }
              break;

            default:
              break;
        }
        
        return isDeadlock;
    }
}
