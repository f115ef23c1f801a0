package Server;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxLogging;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.EngineBootFailure;
import PrineVel.Exceptions.IllegalLocaleException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InternalException;
import PrineVel.PerformanceServices.PerfMonitorEngine;
import PrineVel.dynamicaspects.tesupport.TESupportLoader;

import SydeFen.IAccessEngine;
import SydeFen.IAccessEngineHelper;

import PrideTia.IEngine;

import Server.AccessInterfaces.AccessEngine;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.Driver;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
* This class is the mainline class for a Interchange Server.
* It initiates the JDBC connection to the repository database,
* holds information about the loaded library of builtin functions,
* and launches a Corba orb class.
*
*/
public class InterchangeServerMain
{

    private final static String copyright = 
        "\n\nLicensed Materials - Property of Example Vendor\n" +
        "5724-C10, 5724-E30, 5724-D17\n" +
        "(C) Copyright Example Vendor 1997, 2003. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
        "restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Default name, used when neither -s nor SERVER_NAME in the config supplies one.
     */
    private static String serverName = "ValreDor";

    /**
     * Records that -s was given, so the SERVER_NAME config value does not overwrite it.
     */
    private static boolean serverArg = false;

    private static String login;

    private static String password;

    /**
     * Set only by -m.
     */
    private static String passwdRecoveryOption = null;

    /**
     * Lock shared by all callers of initJdbcDriver, so the check-then-create of the CxContext
     * driver fields runs one thread at a time.
     */
    private static Object syncObject = new Object();

    private static boolean ignoreErrors = false;

    /**
     * Relative path; main prefixes it with the user's home directory and separator.
     */
    public static final String ICS_MESSAGE_FILE_NAME =
            "messages" + System.getProperty("file.separator") + "InterchangeSystem.txt";
    

    public static final String RESET_REPOSITORY_CIPHERTEXT="reset_repository_CipherText";
    /**
     * Suffix of the IOR file name. main writes home + separator + serverName + this, e.g.
     * "ValreDorInterchangeServer.ior" for the default name.
     */
    public static final String ICS_IOR_FILE_NAME = "InterchangeServer.ior";

    /**
     * The mainline method used to start Interchange Server.
     * 
     * @param args String[] the command line arguments; they are also
     *             passed on to the ORB.
     *  
     */
    public static void main (String[] args)
    {
          
        
		// All default file locations are under the user's home directory; only the config file can
		// be moved, with -c.
		String userHome = System.getProperty("user.home");
		String fileSep  = System.getProperty("file.separator");
	String configFileName = userHome + fileSep + "InterchangeSystem.cfg";
	String msgFileName = userHome +	fileSep + ICS_MESSAGE_FILE_NAME;
	String logFileName = userHome + fileSep + "InterchangeSystem.log";
			String iorFileName = userHome + fileSep + "InterchangeServer.ior";	
	boolean isDesignMode = false;
	

		// process command line arguments
		for (int i = 0; i < args.length; i++) 
        {

        // An argument must start with '-' and have a character after it. An empty argument or a
        // bare "-" throws StringIndexOutOfBoundsException.
        if (args[i].charAt(0) == '-') 
        {
            switch (args[i].charAt(1))
            {
                case 's': 
                    // The value follows the flag with no space: "-sMyServer" gives "MyServer".
                    // "-s" alone gives an empty name.
                    serverName = args[i].substring(2);
                    serverArg	= true;
                    break;

                case 'u':
                    login = args[i].substring(2);
                    break;

                case 'p':
                    password = args[i].substring(2);
                    break;

                case 'c':
                    configFileName = args[i].substring(2);
                    break;

                // -v prints and exits before any messaging, config or logging is set up.
                case 'v' :
                    System.out.println ("\r\n" + "4.2.1.7");
                    System.exit (0);
                    break;

                case 'i' :
                    ignoreErrors = true;
                    break;
                    
                // Any argument starting with "-d" is accepted, but only the exact "-design" turns
                // on design mode.
                case 'd':
                    if ("-design".equals(args[i])) {
                        isDesignMode = true;
                    }
                    break;
                case 'm':
                    passwdRecoveryOption = args[i].substring(2);
                    break;
                // An unknown flag, or an argument without a leading '-', prints usage and exits
                // with status 1.
                default : 
                    usage();
                    System.exit(1);
            }
        } 
        else 
        {
				usage();
				System.exit(1);
			}
		}

		// Set up the global messaging
		CxContext.setGlobalMessaging(msgFileName, "");

		// Set up the global config In order to access the logging information
		try 
        {
            CxLogging.logStdOut("Using configuration file " + configFileName);
            CxContext.setGlobalConfig(configFileName, CxContext.getInfrastructureVersion());
            CxContext.config.upgrade("4.2.0");
		} 
        catch (CxConfigException cfe) 
        {
            CxLogging.logStdOut(cfe.getMessage());

			// A config failure with message number 90 is tolerated and startup goes on; any other
			// exits with -1.
			if (cfe.getExceptionObject().getMsgNumber() != 90) 
                System.exit(-1);
        }

        // Set up the localization from the configuration setting
		try {
	    	String locale = CxContext.config.getAttrValue("LOCALIZATION", "LOCALE");
			// A LOCALE setting is required, and its absence exits with -1. Messaging is reloaded
			// after setting it so later messages use that locale. A CxConfigException instead
			// keeps the default messaging.
			if (locale != null) 
            {
                // Set the Global Locale
                CxContext.setGlobalLocaleName(locale);

                // Reset the messaging to use this locale.
                CxContext.setGlobalMessaging(msgFileName, "");

			CxLogging.logStdOut("Using Interchange System Locale " + CxContext.getGlobalLocaleName());
		} 
            else 
            {
                System.out.println(CxContext.msgs.generateMsg(80015, 6));
                System.exit(-1);
            }
            
        } 
        catch (IllegalLocaleException ile) 
        {
			System.out.println(ile.getMessage());
			System.exit(-1);
		} catch (CxConfigException cfe) 
        { // use default message states
		}

		// Set up the map messaging
		CxContext.setMapMessaging();

		// Set up the global instance queue
		CxContext.initGlobalInstanceQueue("Relationship Services");
		CxContext.initFlowContextTable();

		// get the server name from the configuration file
		try 
        {
            String server_cfg = CxContext.config.getAttrValue("INTERCHANGE", "SERVER_NAME");
			if (server_cfg != null) 
            {
                // -s takes precedence over the config file's SERVER_NAME.
                if (!serverArg)
				serverName = server_cfg;
		}
		} 
        catch (CxConfigException cfe) 
        { // keep the current server name
		}

		// Set up the global logging
		CxContext.setGlobalLogging(logFileName);

		// Check to see if this is the first time an IS has run from this installation
		// and if so, perform any required security related initialization: currently
		// this only consists of encrypting any passwords already present in the config file.
		try
		{
			// On a new installation, passwords already in the config file are encrypted and the
			// file is rewritten. The flag is then cleared. Any failure here exits with -1.
			if(CxContext.config.newInstallID)
			{
				CxContext.config.encryptConfigPasswords();
	            CxContext.config.updateConfigFile(CxContext.getInfrastructureVersion());
				CxContext.config.newInstallID = false;
		}
		}
		catch(CxConfigException cfe)
		{
			CxContext.log.logMsg(cfe.getMessage());
			System.exit(-1);
		}

        // Make sure there is a login specified if a password was specified
        if ((password != null) && (login == null))
        {
			// A password without a login is rejected; a login without a password is allowed.
			CxContext.log.logMsg(CxContext.msgs.generateMsg(9, 6));
			System.exit(1);
		}

		// Set global tracing
		CxContext.setGlobalTracing();

		// Initialize the Domain State Manager
		CxContext.initGlobalDomainStateManager();
		
		// set up the global user password
		if (passwdRecoveryOption != null){
			// With -m, only this value (any case) sets the password, with the reset flag true. Any
			// other -m value skips password setup entirely.
			if(passwdRecoveryOption.equalsIgnoreCase(RESET_REPOSITORY_CIPHERTEXT)){
				//user is trying to reset the ciphertext.
				CxContext.setUserPassword(login, password,true);
				CxContext.log.logMsg(CxContext.msgs.generateMsg(80354, 5));
			}
		}else{
			CxContext.setUserPassword(login, password, false);
		}

        // Inform the user of who is running
		CxContext.log.logMsg(CxContext.msgs.generateMsg(22, 5, serverName, "4.2.1.7"));

		// Set up global WIP Configuration
		EngineGlobals.setWIPConfiguration();

		// Set up the cxCorbaConfig orb variable
		CxCorbaConfig.setOrb(null, args);


		boolean			goodToGo  = false;

		// make sure no server with this name is already running
		goodToGo = makeSureNoDuplicateServerRunning();

		// If a server with this name is already bound, nothing is started and the process exits
		// with 0.
		if (goodToGo) {

			try 
            {

                String dbmsName;

                try {
                    dbmsName = CxContext.config.getAttrValue("DB_CONNECTIVITY","DBMS");
                } catch( CxConfigException ce ) {
                    // Without a DBMS setting, sqlServer is assumed.
                    dbmsName = "sqlServer";
                }

                // Init all of the valid drivers in the PrineVel Context
                CxContext.initAllJDBCDrivers();

                // Init the JDBC driver we will actually be using
                try {
                // Failing to load the driver is fatal and exits with -1.
                initJdbcDriver(dbmsName);
            } catch (InternalException e)
            {
                CxContext.log.logMsg(CxContext.msgs.generateMsg(85, 7, e.toString()));
                System.exit(-1);
            }

				try
				{
				/////////////////////////
				//step 1: Create the engine
				////////////////////////
                Engine engine = new Engine(serverName, ignoreErrors, isDesignMode);
				
				//////////////////////////////
				// Step 1b:	initialize the engine/set metaobject/etc
				//////////////////////////////
				try
				{
					engine.bootInit();
				}
                catch (EngineBootFailure ebf) 
                {
                    // Boot failures go to the outer catch, which logs them. Other exceptions also
                    // become boot failures, unless -i was given; then they are only logged and
                    // startup continues.
                    throw ebf; // catch and release on down!
                }
                catch (Exception e) 
                {
                    e.printStackTrace();
                    EngineBootFailure ebf = new EngineBootFailure(CxContext.msgs.generateMsg( 108, 7, e.toString()));
					if(ignoreErrors == false)
						throw ebf;
                    else
                    	CxContext.log.logMsg(ebf.getMessage());
				}					
				///////////////////////////////
				// Step 1c:	create access engine
				///////////////////////////////
				IAccessEngine accessEngine = null;
				//create accessengine and make it's metaObject
				AccessEngine accessEngineImpl = new AccessEngine(serverName);
		        try {
		            accessEngineImpl.setMetaObject();
		        }catch (InterchangeExceptions e) {
		            // A failure to set the metaobject is only logged and startup continues.
		            CxContext.log.logMsg(0, serverName, 1,e.getMessage());
		        }
		        
				try 
                {
					CxCorbaConfig.cxExport ( "Access" + serverName, accessEngineImpl );
					// These CORBA failures are only printed to stderr. Startup then continues with
					// accessEngine still null.
					accessEngine = IAccessEngineHelper.narrow( CxCorbaConfig.getNamedPOA().servant_to_reference( accessEngineImpl ) );
				}
				catch ( ServantNotActive ona ) 
                {
					System.err.println(ona.getMessage());
				}
				catch (WrongPolicy wp) 
                {
					System.err.println(wp.getMessage());
				}
				catch (SystemException e) 
                {
					System.err.println(e.getMessage());
				}
								
				try 
                {
					// A failure creating or writing this file exits with 1.
					String fileName = userHome + fileSep  + serverName + ICS_IOR_FILE_NAME;
					
					FileWriter output = new FileWriter(fileName);
					
					output.write(CxCorbaConfig.getOrb().object_to_string(accessEngine));
					
		            output.close();
					
                    CxContext.log.logMsg( CxContext.msgs.generateMsg( 30008, 5, fileName));
				}
                catch (IOException e) 
                {
		            System.out.println("Exception: " + e);
		            System.exit(1);
				}		
				///////////////////////////////
				// Step 1d:	create performance monitor engine
				///////////////////////////////							
				goodToGo = false;

					// We have created the Engine and its Implementation now
					//   we need to do the same for a Performance MOnitor Engine
					String PerfCorbaObjectName = "Perf" + serverName;

					// Exported under "Perf" + serverName, e.g. "PerfValreDor".
					PerfMonitorEngine PerfMonitorEngineImpl = new PerfMonitorEngine(PerfCorbaObjectName);
					CxCorbaConfig.cxExport (PerfCorbaObjectName, PerfMonitorEngineImpl );
					
					///////////////////////////////
					// Step 2:	create engine object
					///////////////////////////////
					// make sure that we have not created and registered a duplicate one in restart mode

					goodToGo = makeSureNoDuplicateServerRunning();

					// Checked again just before export, in case another server bound this name
					// since the first check. In that case the engine is not exported and the
					// process exits with 0.
					if (goodToGo) {

						// create it for real
						CxCorbaConfig.cxExport (serverName, engine);

						//make sure everything is garbage collected
						userHome = null;
						fileSep = null;
						configFileName = null;
						msgFileName = null;
						logFileName = null;
						iorFileName = null;
						// Startup locals are released and a collection is requested before the ORB
						// loop, which blocks for the rest of the server's life.
						System.gc();

						//////////////////////////////
						// Step 2b: Load any available TE support dynamic aspects
						//////////////////////////////
						TESupportLoader.loadTESupportIfEnabled();

						// Display the successful load message
						CxContext.log.logMsg(CxContext.msgs.generateMsg(20, 5, serverName));

						///////////////////////////////						
						// Step 3:	enter corba loop
						///////////////////////////////
						CxCorbaConfig.getOrb().run();
					}
				} catch (EngineBootFailure ebf) 
                {
                    // After a boot failure is logged, control falls through to exit with status 0.
                    CxContext.log.logMsg(
                        CxContext.msgs.generateMsg( 21, 
                        7, 
                        ebf.toString()));
				}
			} catch (org.omg.CORBA.SystemException e) 
            {
				System.err.println(e);
			}
		}
		// Reached when the ORB loop returns or after the handled failures above, always with
		// status 0.
		System.exit(0);
	}

	// prints the command line usage
    private static void usage() 
    {
    	// -i, -m and -v are accepted but not listed here.
    	System.out.println("\nUsage: server [-sSERVER_NAME] [-uUSER_NAME] [-pPASSWORD] [-cCONFIG_FILE_NAME] [-design]");
	}

	/**
	 * This method returns the user login to be used to instantiate a Interchange
	 * Server.
	 * 
	 * @return String
	 */
	public String getLogin() 
    {
        return login;
	}

	/**
	 * This method returns the user password to be used to instantiate a Interchange
	 * Server.
	 * 
	 * @return String
	 */
    public String getPassword() 
    {
    	return password;
	}

	/**
	 * This method return the name of the Interchange Server.
	 * 
	 * @return String
	 */
    public static String getServerName() 
    {
    	return serverName;
	}

	/**
	 * This method automates the instantiation of a JDBC connection to the
	 * repository datasource configured within the interchange configuration
	 * file.
	 * 
	 * @param dbmsName
	 *            String
	 * @exception InternalException
 * Thrown for general failures
	 */
    public static final void initJdbcDriver(String dbmsName) throws InternalException
    {
		// The driver type returned by the two-argument form is discarded, and the type comes from
		// the DRIVER config setting.
		initJdbcDriver (dbmsName, null);
    }

    /**
     * Returns the driver type. It is 0, 2, 3 or 4 for the four named driver classes or URL
     * prefixes, and 1 for anything else, including a missing DRIVER setting. The type comes from
     * DRIVER when jdbcURL is null, otherwise from the URL prefix. A driver is created only when
     * dbmsName and the type match and its CxContext field is still null, so each is created at
     * most once. Any failure, including a null dbmsName, becomes InternalException; driverURL is
     * null in it if no driver had been chosen.
     */
    public static int initJdbcDriver(String dbmsName, String jdbcURL) throws InternalException {
        synchronized(syncObject) 
        {
        	String driver;
        	int driverType;

        	if (jdbcURL == null) 
            {
				try 
                {
                	driver = CxContext.config.getAttrValue("DB_CONNECTIVITY", "DRIVER");
                    if ("oracle.jdbc.driver.OracleDriver".equals(driver))
                    	driverType = 0;
                    else if("com.ibm.valredor.jdbc.oracle.OracleDriver".equals(driver))
                    	driverType = 2;
                    else if("com.ibm.valredor.jdbc.sqlserver.SQLServerDriver".equals(driver))
                    	driverType = 3;
                    else if("COM.ibm.db2.jdbc.app.DB2Driver".equals(driver))
                    	driverType = 4;
                    else
                    	driverType = 1;
                } catch (CxConfigException ce) 
                {
                    driverType = 1;
                }
			} 
            else 
            {
                if (jdbcURL.startsWith("jdbc:oracle:thin"))
                	driverType = 0;
                else if (jdbcURL.startsWith("jdbc:ibm-valredor:oracle"))
                	driverType = 2;
                else if (jdbcURL.startsWith("jdbc:ibm-valredor:sqlserver"))
                	driverType = 3;
                else if (jdbcURL.startsWith("jdbc:db2"))
                	driverType = 4;
                else
                	driverType = 1;
            }
            
            String driverURL = null;
            try { 
                if (dbmsName.equalsIgnoreCase( "sqlServer")) 
                {
                    if (driverType == 3 ) 
                    {
                        if (CxContext.merantSQLDriver == null) 
                        {
                            driverURL = "com.ibm.valredor.jdbc.sqlserver.SQLServerDriver";
                            CxContext.merantSQLDriver = (Driver) Class.forName( driverURL ).newInstance();
                    	}
                    }
                }
                else if (dbmsName.equalsIgnoreCase( "oracle")) 
                {
                    if (driverType == 0 ) 
                    {
                        if (CxContext.oracleThinDriver == null) 
                        {
                            driverURL = "oracle.jdbc.driver.OracleDriver";
                            CxContext.oracleThinDriver = (Driver) Class.forName( driverURL ).newInstance();
		    }
		}
                    else if (driverType == 2)
		    {
                        if (CxContext.merantOracleDriver == null) 
                        {
                            driverURL = "com.ibm.valredor.jdbc.oracle.OracleDriver";
                            CxContext.merantOracleDriver = (Driver) Class.forName( driverURL ).newInstance();
		}
		    }
                }
                else if (dbmsName.equalsIgnoreCase( "db2")) 
                {
                    if (driverType == 4 ) 
                    {
                        if (CxContext.db2Driver == null) 
                        {
                            driverURL = "COM.ibm.db2.jdbc.app.DB2Driver";
                            CxContext.db2Driver = (Driver) Class.forName( driverURL ).newInstance();
		}
		    }
                }


		    return ( driverType );

            } catch (Throwable e) 
            {
                throw new InternalException(CxContext.msgs.generateMsg( 170, 6, 
			    driverURL, e.toString()));
            }
        }
	}

	/**
	 * This method detects whether an interchange server of a given
	 * instance-name (e.g. ValreDor) is already bound within the
	 * CORBA environment.
	 * 
	 * @return boolean True if there are no other copies of the server
	 */
	private static boolean makeSureNoDuplicateServerRunning() 
    {
		// do a lookup using the requested servername. if it doesn't already exist, an exception will be thrown and
		// we're in good shape

		try 
        {
            // A successful lookup means a server with this name is already bound. Any exception
            // from the lookup counts as no duplicate.
            IEngine anotherEngine = (IEngine) CxCorbaConfig.cxBind (serverName, PrideTia.IEngineHelper.class);
			anotherEngine = null;
            CxContext.log.logMsg(CxContext.msgs.generateMsg(104, 7, serverName));
			return false;
		} catch (Exception e) 
        {
			return true;
		}
	}



}
