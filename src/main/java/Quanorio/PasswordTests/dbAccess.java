package Quanorio.PasswordTests;

import PrineVel.CxContext;
import PrineVel.PersistentServices.PersistentSession;

import foundation.Result;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** This class will verify if server password encryption has taken place
 *
 * in CxReposSysInfo table
 */
public class dbAccess
{

public static final String copyrights1 =
          "Licensed Material - Property of IBM " +
          "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

   public static final String copyrights =
          "Licensed Material - Property of IBM " +
          "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

/**
 * This method performs the following:
 *  (1) Checks the CxReposSysInfo table
 *  (2) Verifies that the server password has been encrypted
 *       by looking for "DBInstallId" in the Name column and a populated
 *       Value column.
 *  (3) Returns Pass/Fail to result
 *
 * @param  dbName   String  The repository name
 * @param  dbUrl    String  The URL to use for database access
 * @param  usrlogin String  The repository user name
 * @param  usrpswd  String  The repository password
 * @return result   Result  The checkDB result
 */
    public static Result checkDB(String dbName, String dbUrl,
                                 String usrlogin, String usrpswd)
    {

        // Starts as "fail" so that any path that does not reach the final check reports failure.
        Result result = new Result();
        result.actual="fail";
        boolean ID = false;
        boolean conID = false;
        boolean appID= false;
        String propName = null;

        // Reads every row; the name match happens in Java, not in the query.
        String queryString =
        	"select NAME,VALUE from CXREPOSSYSINFO";

        try
        {

            Connection con = dbAccess.getCon(dbName, dbUrl, usrlogin, usrpswd);
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(queryString);
            while (rs.next())
            {
                String name = rs.getString("NAME");

               // If several DBInstallId rows exist, the last one read decides: a row with a null
               // VALUE after a populated one leaves ID false.
               if (name.equals("DBInstallId"))
               {
                	ID = true;
                	String value = rs.getString("VALUE");
                	if ( value == null )
                	{
                		System.err.println("Column VALUE with Column NAME: " +
                		name + " in table CXREPOSSYSINFO is empty");
                	 ID=false;
                	}
                }
            }
            stmt.close();
            con.close();

       }
       catch(SQLException ex)
       {
           System.err.println("SQLException: " + ex.getMessage());
       }

       // Pass requires a DBInstallId row whose VALUE is non-null; an SQLException leaves ID as it
       // was when the exception was thrown.
       if ((ID) )
        {
           PswdTest.printTrace("The server password in CxReposSysInfo  has been encrypted");
           result.actual="pass";
        }

		return result;
    }


  /**
     * This method obtains the database connection. Although each
     * database has it's own jdbc drivers, no driver-specific
     * attributes are used here.
     */
    public static Connection getCon(String dbName, String dbUrl,
                                    String usrlogin, String usrpswd)
    {
        Connection con = null;
        try
        {
            // Initialize logging & messaging to STDOUT
            CxContext.setGlobalLogging("STDOUT", false);
            CxContext.setGlobalMessaging("STDOUT", null);

            // Initialize jdbc drivers
            CxContext.initAllJDBCDrivers();
            // dbName is passed last here, after the credentials, unlike the parameter order of
            // this method.
            con = PersistentSession.getJdbcConnection(dbUrl, usrlogin, usrpswd, dbName);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            System.err.println("SQLException: " + ex.getMessage());
        }

        return con;
    }


}
