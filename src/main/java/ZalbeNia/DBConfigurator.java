package ZalbeNia;

import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.Exceptions.InternalException;

import Server.InterchangeServerMain;

/**
 * This class parses the database connectivity properties from configuration
 * file and then based on them initializes the JDBC driver.
 * Each time we parse the configuration file with the changed content we 
 * should re-initialize the configurator.
 *
 */
public class DBConfigurator {
	static private final String copyright="(C) Copyright Acme Corporation 1997, 2003.";

	public static final String KEY_DB_GLOBAL_SECTION = "DB_CONNECTIVITY";
	public static final String KEY_DBMS = "DBMS";
	public static final String KEY_DRIVER = "DRIVER";
	public static final String KEY_DATA_SOURCE = "DATA_SOURCE_NAME";
	public static final String KEY_USERNAME = "USER_NAME";
	public static final String KEY_PASSWORD = "PASSWORD";

	public static final String DBMS_TYPE_ORACLE = "Oracle";	
	public static final String DBMS_TYPE_SQLSERVER = "SQLServer";	

	public static final String ORACLE_THIN_DRIVER = "oracle.jdbc.driver.OracleDriver";
	public static final String DBMS_DEFAULT_DB_TYPE = DBMS_TYPE_SQLSERVER;
	public static final String MERANT_SQLSERVER_DRIVER = "com.ibm.valredor.jdbc.sqlserver.SQLServerDriver";
	public static final String MERANT_ORACLE_DRIVER = "com.ibm.valredor.jdbc.oracle.OracleDriver";
	public static final String DBMS_DEFAULT_DRIVER = MERANT_SQLSERVER_DRIVER;

	public static final String DBMS_TYPE_DB2 = "DB2";
	public static final String DB2_DRIVER = "COM.ibm.db2.jdbc.app.DB2Driver";

	/**
	 * This constructor does not call init. The section key is fixed to REPOSITORY and drivers are
	 * registered, but DBMS is never read.
	 */
	public DBConfigurator() {
		// by default - use the repository section
		dbSectionKey = "REPOSITORY";
        CxContext.initAllJDBCDrivers();
	}

	public DBConfigurator(String dbSectionKey)
		throws CxConfigException, InternalException {
		init(dbSectionKey);
	}

	/**
	 * Set the section key before initJDBCDriver runs, because getAttrValue reads it to find
	 * DATA_SOURCE_NAME. Call init again after the configuration is reloaded.
	 */
	public void init(String dbSectionKey) 
		throws CxConfigException, InternalException {
		this.dbSectionKey = dbSectionKey;

		String dbType;
		try {
			// A missing DBMS attribute falls back to SQLServer.
			dbType = CxContext.config.getAttrValue
				(KEY_DB_GLOBAL_SECTION, KEY_DBMS);
		} catch (CxConfigException cce) {
			// assume that connector's repository is SQL server database
			dbType = DBMS_DEFAULT_DB_TYPE;
		}

		initJDBCDriver(dbType);
	}

	/** 
	 * Initializes the JDBC driver for the given DBMS type and the
	 * configured data source.
	 */
    private void initJDBCDriver(String dbType) 
		throws CxConfigException, InternalException {
    	String dbDriverName = CxContext.config.getAttrValue
			(KEY_DB_GLOBAL_SECTION, KEY_DRIVER);

		// A null or empty DRIVER is a configuration error. Apart from this check, the driver name
		// only appears in the error message; the driver is selected by dbType.
		if (dbDriverName == null || dbDriverName.equals("")){
			throw new CxConfigException(CxContext.msgs.generateMsg
										(185,
										CxMsgFormat.XRD_FATAL,
										KEY_DB_GLOBAL_SECTION));
		}

		try {
			String jdbcURL = getAttrValue(KEY_DATA_SOURCE);
			InterchangeServerMain.initJdbcDriver(dbType, jdbcURL);

		} catch (Throwable t) {
			// An InternalException passes through unchanged. Any other Throwable, including an
			// Error, is wrapped with the driver name and its text.
			if (t instanceof InternalException)
				throw (InternalException)t;

			throw new InternalException(
				CxContext.msgs.generateMsg
					(170,
					 CxMsgFormat.XRD_FATAL,
					 dbDriverName,
					 t.toString()));
		}
	}

	/**
	 * Expects CxContext.config to be loaded already.
	 */
	public String getAttrValue(String attribute)
	throws CxConfigException
	{
		// Reads from whichever section the constructor or init last set.
		return CxContext.config.getAttrValue(dbSectionKey, attribute);
	}

	private String dbSectionKey;
}
