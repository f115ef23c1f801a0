package ZalbeNia;

import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.Exceptions.InternalException;
import PrineVel.PersistentServices.PersistentSession;

import Server.InterchangeServerMain;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class should be used instead of InterchangeServerMain
 * when we need
 * o to configure repository DB connectivity parameters
 * o register JDBC drivers
 * o to initialize system with Messages & Resources Files
 * 
 *
 */
public class DBConnectionFactory
{
	static private final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";

	/**
	 * These fields are static, so every new factory overwrites them. createConnection uses the
	 * most recently constructed factory's values, and before any construction all of them are
	 * null.
	 */
	private static String dbUsername = null;
	private static String dbPassword = null;
	private static String jdbcUrl = null;
	private static String dbType = null;

	private String dbSectionKey = null;
	private DBConfigurator dbConfig = null;

    private static final String ICS_MESSAGE_FILE = InterchangeServerMain.ICS_MESSAGE_FILE_NAME;
    private static final String ICS_LOG_FILE = "InterchangeSystem.log";

	/**
	 * Order matters: messaging first, then the configuration is loaded into the global
	 * CxContext.config and upgraded, then logging. initSelf reads CxContext.config, so it runs
	 * last.
	 */
	public DBConnectionFactory(
		String configfilePath,
		String dbSection) 
		throws CxConfigException, InternalException, IllegalArgumentException {
		if (configfilePath == null || dbSection == null) {
			throw new IllegalArgumentException("Both configfilePath and dbSection must be non-null Strings.");
		}
		dbSectionKey = dbSection;

		String base = getBasePath(configfilePath);

		// initialize system with Messages & Resources Files
		CxContext.setGlobalMessaging(base + ICS_MESSAGE_FILE,"");

		// load configuration file
		CxContext.config = new CxConfig(configfilePath, CxContext.getInfrastructureVersion());

		// upgrade configuration to 4.2.0
		CxContext.config.upgrade("4.2.0");

		// log file access
		CxContext.setGlobalLogging(base + ICS_LOG_FILE);

		// The default DBConfigurator always reads the REPOSITORY section. jdbcUrl, user name and
		// password are read from dbSection.
		dbConfig = new DBConfigurator();
		// read connection parameters from the configuration
		initSelf();		
	}

    private String getBasePath(String fullPath)
    {
        // Keeps the trailing separator, e.g. "/opt/cw/InterchangeSystem.cfg" -> "/opt/cw/". With
        // no separator the base is "", so files resolve against the working directory.
        int sep = fullPath.lastIndexOf(File.separatorChar);
        String base;
        if (sep == -1){
            base = new String ("");
        } else {
            base = fullPath.substring(0, sep + 1);
        }

        return base;
    }

	private void initSelf()
		throws CxConfigException {

		jdbcUrl = CxContext.config.getAttrValue(
								dbSectionKey,
								DBConfigurator.KEY_DATA_SOURCE);

		dbUsername = CxContext.config.getAttrValue(
								dbSectionKey,
								DBConfigurator.KEY_USERNAME);
		dbPassword = CxContext.config.getAttrValue(
								dbSectionKey,
								DBConfigurator.KEY_PASSWORD);

		try {
			// Same SQLServer default as DBConfigurator.init.
			dbType = CxContext.config.getAttrValue(
        			DBConfigurator.KEY_DB_GLOBAL_SECTION,
    				DBConfigurator.KEY_DBMS);
		} catch (CxConfigException cce) {
			// assume that connector's repository is SQL server database
			dbType = DBConfigurator.DBMS_DEFAULT_DB_TYPE;
		}
	}

	public static Connection createConnection() throws SQLException
	{
		return (PersistentSession.getJdbcConnection (
									jdbcUrl,
									dbUsername,
									dbPassword,
									dbType));
	}
}
