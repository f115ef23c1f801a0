/*
 * Exercises the repository's database-connection pool manager through checks that return SUCCESS
 * or an error text instead of throwing. initTest loads the repository data source, user name and
 * password from the context configuration into instance fields. The insert and update checks
 * splice those fields into an XML connection descriptor, print it with the password masked, and
 * pass it to the singleton manager. The other checks list, query or delete the connection named
 * JTS_CONN_NAME. initTest must run before insert or update; otherwise each spliced value appears
 * in the descriptor as the text null.
 */
package Zenlalor.CwDBConnection;

import PrineVel.CxContext;

import Server.RepositoryServices.ReposDBConnectionPoolManager;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Collection;
import java.util.Iterator;

public class DBConnectionTests {

    //
    // Constant Strings
    //

    public static final String copyrights1 = "Licensed Material - Property of ExampleSoft " +
    "ExampleSoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
    "(C) Copyright ExampleSoft 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";
    public static final String copyrights =
        "Licensed Material - Property of ExampleSoft " +
        "ExampleSoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
        "(C) Copyright ExampleSoft 1997-2002 - All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or" +
        "disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    /**
     * Connection name used by every descriptor, query and delete here; checkSingleDBConnectionTest
     * also requires it to be the only registered name.
     */
    public final static String JTS_CONN_NAME = "JTS_DB_CONN";
    private static final String SUCCESS = "SUCCESS";
    private static final String ERR0R = "ERROR";
    private static final String ERR0R_EMPTY_RESPONSE = "ERROR: Null query response";
    /**
     * Replacement text that maskPassword writes in place of the real password before a descriptor
     * is printed.
     */
    private static final String PASSWORD_NOISE_STRING = "#^@?!";
    private static final String CW_DBCONNECTION_DIR = "Zenlalor\\CwDBConnection\\";
    private static final int ERROR_ENTITY_NOT_FOUND = 2102;
    private static final int ERROR_DB_URL_INCORRECT = 37025;

    private static final String SUBSYS_REPOSITORY = "REPOSITORY";
    private static final String ATTR_DATA_SOURCE_NAME = "DATA_SOURCE_NAME";
    private static final String ATTR_USER_NAME = "USER_NAME";
    private static final String ATTR_PASSWORD = "PASSWORD";

    //
    // Descriptor Info
    //

    private String m_databaseURL;
    /**
     * These descriptor fields, together with m_databaseURL, are filled only by initTest from the
     * repository subsystem configuration and stay null until it runs.
     */
    private String m_username;
    private String m_password;

    public DBConnectionTests() {
    }

    //
    // TESTS START HERE
    //

    public String initTest() {
        String ret;
        try {
            // All three reads share one try block. A failure on any read leaves the fields read
            // before it set and the later ones unchanged, and the test reports ERROR after
            // printing the stack trace.
            m_databaseURL = CxContext.config.getAttrValue( SUBSYS_REPOSITORY,
                                                           ATTR_DATA_SOURCE_NAME );
            m_username = CxContext.config.getAttrValue( SUBSYS_REPOSITORY,
                                                        ATTR_USER_NAME );
            m_password = CxContext.config.getAttrValue( SUBSYS_REPOSITORY,
                                                        ATTR_PASSWORD );

            ret = this.SUCCESS;
        }
        catch (Exception e) {
            e.printStackTrace();
            ret = ERR0R;
        }
        return ret;
    }

    public String checkNoDBConnectionTest() {
        String ret;
        try {
	    ReposDBConnectionPoolManager cmgr = ReposDBConnectionPoolManager.getInstance();
            Collection names = cmgr.findAllDBConnectionNames();

            // Passes only when the manager reports no connection names at all, that is, while no
            // connection is registered.
            if (names.isEmpty())
                ret = SUCCESS;
            else
                ret = ERR0R;

        }
        catch (Exception e) {
            e.printStackTrace();
            ret = ERR0R;
        }
        return ret;
    }

    public String checkSingleDBConnectionTest() {
        String ret;
        try {
	    ReposDBConnectionPoolManager cmgr = ReposDBConnectionPoolManager.getInstance();
            Collection names = cmgr.findAllDBConnectionNames();

            // Requires exactly one name, equal to JTS_CONN_NAME: {JTS_DB_CONN} gives SUCCESS,
            // while {OTHER} and {JTS_DB_CONN, OTHER} both give ERROR.
            if (names.size() == 1) {
                Iterator it = names.iterator();
                String name = (String) it.next();
                if (JTS_CONN_NAME.equals(name)) {
                    ret = SUCCESS;
                } else {
                    ret = ERR0R;
                }
            } else {
                ret = ERR0R;
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            ret = ERR0R;
        }
        return ret;
    }



    public String queryDBConnectionTest() {
        String ret;
        try {
	    ReposDBConnectionPoolManager cmgr = ReposDBConnectionPoolManager.getInstance();
            String doc = cmgr.queryDBConnection(JTS_CONN_NAME);
            // An empty document yields the separate empty-response message. A null document
            // instead throws NullPointerException here, which the catch turns into plain ERROR.
            if (doc.length()==0)
                ret = ERR0R_EMPTY_RESPONSE;
            else
            {
                // printResult can throw IOException, and the catch turns that into ERROR as well.
                printResult("\nqueryDBConnectionTest result:\n", doc);
                ret = SUCCESS;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            ret = ERR0R;
        }
        return ret;
    }


    public String insertDBConnectionTest() {
        String ret;
        try {
            // Builds a descriptor named JTS_CONN_NAME with a maximum of 40 connections and two
            // pools: buzzard with a minimum of 10 and crow with a minimum of 20.
            StringBuffer buf = new StringBuffer();
            buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            buf.append("<cw:DBConnection xmlns:cw=\"http://www.ibm.com/websphere/valredor/2002/ComponentSchemas\">\n");

            buf.append("  <cw:header>\n");
            buf.append("    <cw:name>").append(JTS_CONN_NAME).append("</cw:name>\n");
            buf.append("    <cw:version>1.0.0</cw:version>\n");
            // 'bogus key' !!!
            buf.append("    <cw:installID>#bogus-key#</cw:installID>\n");
            buf.append("  </cw:header>\n");

            buf.append("  <cw:databaseConfig maxConnections=\"40\">\n");
            buf.append("    <cw:jdbcUrl>").append(m_databaseURL).append("</cw:jdbcUrl>\n");
            buf.append("    <cw:login>").append(m_username).append("</cw:login>\n");
            // The password goes in as plain text with encrypted="false". maskPassword searches for
            // exactly this element text, so any change to its attributes here must be mirrored
            // there.
            buf.append("    <cw:password encrypted=\"false\">").append(m_password);
            buf.append("</cw:password>\n");
            buf.append("  </cw:databaseConfig>\n");

            buf.append("  <cw:pool minConnections=\"10\" name=\"buzzard\"/>\n");
            buf.append("  <cw:pool minConnections=\"20\" name=\"crow\"/>\n");
            buf.append("</cw:DBConnection>");

            String input = buf.toString();

            // Printed before the manager call, so the masked descriptor appears in the output even
            // when the update throws.
            System.out.println("\ninsertDBConnectionTest:\n"+maskPassword(input));

	    ReposDBConnectionPoolManager cmgr = ReposDBConnectionPoolManager.getInstance();
            // Any exception from the manager counts as failure, and a normal return counts as
            // success; the stored connection is not read back.
            cmgr.updateDBConnection(input);
            ret = SUCCESS;
        }
        catch (Exception e) {
            e.printStackTrace();
            ret = ERR0R;
        }
        return ret;
    }

    public String updateDBConnectionTest() {
        String ret;
        try {
            // Sends the same connection name through the same manager call as the insert test. It
            // raises the maximum to 120, sets buzzard's minimum to 30, leaves out crow and adds
            // monica with a minimum of 60.
            StringBuffer buf = new StringBuffer();
            buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            buf.append("<cw:DBConnection xmlns:cw=\"http://www.ibm.com/websphere/valredor/2002/ComponentSchemas\">\n");

            buf.append("  <cw:header>\n");
            buf.append("    <cw:name>").append(JTS_CONN_NAME).append("</cw:name>\n");
            buf.append("    <cw:version>1.0.0</cw:version>\n");
            // 'bogus key' !!!
            buf.append("    <cw:installID>#bogus-key#</cw:installID>\n");
            buf.append("  </cw:header>\n");

            buf.append("  <cw:databaseConfig maxConnections=\"120\">\n");
            buf.append("    <cw:jdbcUrl>").append(m_databaseURL).append("</cw:jdbcUrl>\n");
            buf.append("    <cw:login>").append(m_username).append("</cw:login>\n");
            buf.append("    <cw:password encrypted=\"false\">").append(m_password);
            buf.append("</cw:password>\n");
            buf.append("  </cw:databaseConfig>\n");

            buf.append("  <cw:pool minConnections=\"30\" name=\"buzzard\"/>\n");
            buf.append("  <cw:pool minConnections=\"60\" name=\"monica\"/>\n");
            buf.append("</cw:DBConnection>");

            String input = buf.toString();

            System.out.println("\nupdateDBConnectionTest:\n"+maskPassword(input));

	    ReposDBConnectionPoolManager cmgr = ReposDBConnectionPoolManager.getInstance();
            cmgr.updateDBConnection(input);
            ret = SUCCESS;
        }
        catch (Exception e) {
            e.printStackTrace();
            ret = ERR0R;
        }
        return ret;
    }



    public String deleteDBConnectionTest() {
        String ret;
        try {
	    ReposDBConnectionPoolManager cmgr = ReposDBConnectionPoolManager.getInstance();
            // Reports SUCCESS whenever the call returns; whether JTS_CONN_NAME existed beforehand
            // is not checked here.
            cmgr.deleteDBConnection(JTS_CONN_NAME);
            ret = SUCCESS;
        }
        catch (Exception e) {
            e.printStackTrace();
            ret = ERR0R;
        }
        return ret;
    }


    //
    // Utility to print string contents line by line.
    //

    private void printResult(String desc, String content) throws IOException {
        System.out.print(desc);
        // LineNumberReader splits on \n, \r or \r\n, and println reprints each line, so the output
        // uses the platform line separator whatever the document contained.
        LineNumberReader reader = new LineNumberReader(new StringReader(content));
        String line = reader.readLine();
        while (line!=null) {
            System.out.println(line);
            line = reader.readLine();
        }
    }

    //
    // Hides the password in a descriptor before it is printed.
    //

    private String maskPassword(String input) {
        // Rebuilds the exact password element that the descriptor tests write and replaces every
        // literal occurrence of it with the noise string. Text that differs in any character, such
        // as attribute order or spacing, is printed unchanged.
        String passwordElement = "<cw:password encrypted=\"false\">" + m_password + "</cw:password>";
        return input.replace(passwordElement,
                             "<cw:password encrypted=\"false\">" + PASSWORD_NOISE_STRING + "</cw:password>");
    }

}
