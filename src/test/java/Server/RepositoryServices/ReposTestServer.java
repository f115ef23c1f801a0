/*
 * Brings up the interchange server on a freshly dropped MariaDB database and later puts the
 * process back as it was. boot saves the static configuration and WIP flags it is about to
 * overwrite, drops the database, and writes a configuration file that points three pools at that
 * database. It then initializes the global context, optionally the ORB, then the JDBC drivers and
 * finally the Engine. shutdown restores the saved values, and stopOrb uses reflection to null the
 * ORB state held in static fields, so a later boot can build a new ORB. All state is static, so
 * each boot must be paired with a shutdown before the next boot.
 */
package Server.RepositoryServices;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CorbaServices.CxORBBase;
import PrineVel.CorbaServices.CxORBCosNaming;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;

import Server.Engine;
import Server.InterchangeServerMain;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;
import com.sun.corba.ee.spi.misc.ORBConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.omg.CORBA.ORB;

/**
 * Boots the server on an empty database of this machine's MariaDB, in the order
 * InterchangeServerMain starts it: DBMS oracle through the vendor Oracle driver, whose URL names
 * the MariaDB database. The Engine creates the repository schema.
 */
public final class ReposTestServer
{
    /**
     * The ORB that hosts the name service; it is non-null only between startOrb and stopOrb.
     */
    private static ORB nameServerOrb;

    private ReposTestServer()
    {
    }

    /**
     * Values found by boot and restored by shutdown; each boot overwrites them, so a second boot
     * before shutdown would lose the first set.
     */
    private static PrineVel.CxConfig previousConfig;
    private static boolean previousWipEnabled;
    private static boolean previousOptimizedWIP;

    public static Engine boot(Path dir, String database, boolean withOrb) throws Exception
    {
        // Captured before any of the steps below change them; otherwise shutdown would restore the
        // test's own settings.
        previousConfig = CxContext.config;
        previousWipEnabled = EngineGlobals.wipEnabled;
        previousOptimizedWIP = EngineGlobals.optimizedWIP;
        // The URL names no database, so the database can be dropped; try-with-resources closes the
        // statement and the connection before the server opens its own pools.
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
             Statement s = c.createStatement()) {
            s.execute("DROP DATABASE IF EXISTS " + database);
        }
        // The configuration reaches the same database name through this driver URL. Its query
        // parameter asks for the database to be created when missing, so the database just dropped
        // comes back empty.
        String url = "jdbc:ibm-valredor:oracle://127.0.0.1:3306/" + database + "?createDatabaseIfNotExist=true";
        // Configuration sections in INI form; the DBMS value selects the driver class named on the
        // same line.
        StringBuilder cfg = new StringBuilder()
            .append("[CONFIGURATION_FILE]\nVersion = 4.2.0\n")
            .append("[INTERCHANGE]\nSERVER_NAME = ReposTest\n")
            .append("[LOCALIZATION]\nLOCALE = en_US\n")
            .append("[DB_CONNECTIVITY]\nDBMS = oracle\nDRIVER = com.ibm.valredor.jdbc.oracle.OracleDriver\nMAX_CONNECTIONS = 20\n");
        // All three pools get the same URL and user, so every kind of server storage lands in one
        // database; 3 × 5 = 15 pool connections, within the MAX_CONNECTIONS of 20 set above.
        for (String pool : new String[] {"REPOSITORY", "EVENT_MANAGEMENT", "TRANSACTIONS"})
            cfg.append('[').append(pool).append("]\nDATA_SOURCE_NAME = ").append(url)
               .append("\nUSER_NAME = root\nPASSWORD =\nMAX_CONNECTIONS = 5\n");
        // Logging and tracing go to STDOUT, so they appear in the test output.
        cfg.append("[LOGGING]\nLOG_FILE = STDOUT\n[TRACING]\nTRACE_FILE = STDOUT\n");
        Path cfgFile = dir.resolve("InterchangeSystem.cfg");
        Files.write(cfgFile, cfg.toString().getBytes(StandardCharsets.UTF_8));

        // Looked up on the test classpath. The name uses the platform separator, which is turned
        // into / because resource paths always use /. If the file is absent, getResource returns
        // null and toURI throws a NullPointerException.
        File messages = new File(ReposTestServer.class.getClassLoader()
            .getResource(InterchangeServerMain.ICS_MESSAGE_FILE_NAME.replace(File.separatorChar, '/')).toURI());
        // Messaging, configuration (read from the file just written), logging and tracing are set
        // up before the queue, the flow-context table and the domain state manager.
        CxContext.setGlobalMessaging(messages.getPath(), "");
        CxContext.setGlobalConfig(cfgFile.toString(), CxContext.getInfrastructureVersion());
        CxContext.setGlobalLogging("STDOUT");
        CxContext.setGlobalTracing();
        CxContext.initGlobalInstanceQueue("Relationship Services");
        CxContext.initFlowContextTable();
        CxContext.initGlobalDomainStateManager();
        EngineGlobals.setWIPConfiguration();
        // Only when withOrb is set; RepositoryDatabaseTest boots without an ORB.
        if (withOrb)
            startOrb();
        CxContext.initAllJDBCDrivers();
        InterchangeServerMain.initJdbcDriver("oracle");
        // The engine is returned so that callers can assert the boot produced one.
        return new Engine("ReposTest", false, true);
    }

    /** Leaves the process as boot found it: no running server, the earlier configuration. */
    public static void shutdown()
    {
        EngineGlobals.setEngine(null);
        // Restored from the values saved by boot; if boot never ran, these are the field defaults,
        // null and false.
        EngineGlobals.wipEnabled = previousWipEnabled;
        EngineGlobals.optimizedWIP = previousOptimizedWIP;
        CxContext.config = previousConfig;
    }

    /** Stores a business object definition with a key attribute, a second attribute, one attribute per child type and a verb. */
    public static ReposBusObjSpecification storeBusObjSpec(String name, String... children) throws Exception
    {
        ReposBusObjSpecification spec = new ReposBusObjSpecification(name);
        spec.setEntityVersion(new CxVersion("1.0.0"));
        // The key attribute is named after the definition, so Customer gets CustomerId at position
        // 0, and Name takes position 1.
        ReposBusObjSpecAttr id = spec.createEmptyAttribute(name + "Id", 0);
        id.setType("String");
        id.setCardinality("1");
        id.setIsKey(true);
        spec.addAttribute(id);
        ReposBusObjSpecAttr text = spec.createEmptyAttribute("Name", 1);
        text.setType("String");
        text.setCardinality("1");
        spec.addAttribute(text);
        // Child i sits at position 2 + i, so with children DepA and DepC the attributes get
        // positions 2 and 3. The attribute's type is the child's definition name at version 1.0.0.
        for (int i = 0; i < children.length; i++) {
            ReposBusObjSpecAttr child = spec.createEmptyAttribute(children[i], 2 + i);
            child.setType(children[i]);
            child.setVersion("1.0.0");
            child.setCardinality("1");
            spec.addAttribute(child);
        }
        spec.addVerb("Create");
        spec.write();
        return spec;
    }

    /**
     * The server's ORB, on the ORB's own transient name service at a free loopback port. The ORB
     * is made once per process (CxORBCosNaming keeps it), so one left by another test is dropped first.
     */
    private static void startOrb() throws Exception
    {
        // Also shuts down any name-service ORB this class started earlier, so at most one exists
        // at a time.
        stopOrb();
        int port;
        // Port 0 asks the system for any free port; the socket is closed at once so that the name
        // service can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties nsProps = new Properties();
        // The name service gets its own ORB, whose server id, initial port and persistent port are
        // all set to the free port, so the server can reach it at a known address.
        nsProps.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        nsProps.put(ORBConstants.ORB_SERVER_ID_PROPERTY, ORBConstants.NAME_SERVICE_SERVER_ID);
        nsProps.put(ORBConstants.INITIAL_PORT_PROPERTY, Integer.toString(port));
        nsProps.put(ORBConstants.PERSISTENT_SERVER_PORT_PROPERTY, Integer.toString(port));
        nameServerOrb = ORB.init(new String[0], nsProps);
        // The created object is not kept; the name service is reached through nameServerOrb's
        // port.
        new TransientNameService((com.sun.corba.ee.spi.orb.ORB) nameServerOrb);

        // These system properties send the server's naming to the CosNaming service at loopback on
        // the chosen port. They are set before setOrb creates the server's ORB under the name
        // ReposTest.
        System.setProperty(CxCorbaConfig.NAME_PROVIDER, CxCorbaConfig.NAME_PROVIDER_COSNAME);
        System.setProperty(CxORBCosNaming.COSNAMING_NAMESERVER_HOST, "127.0.0.1");
        System.setProperty(CxORBCosNaming.COSNAMING_NAMESERVER_PORT, Integer.toString(port));
        CxCorbaConfig.setOrb("ReposTest", new String[0]);
    }

    /**
     * Nulls a static field by reflection, whatever its visibility. A null target works only for
     * static fields, and a wrong name throws NoSuchFieldException.
     */
    private static void clear(Class owner, String name) throws Exception
    {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Shuts the ORB and the name service down and leaves no ORB behind, for the next test to make its own. */
    public static void stopOrb() throws Exception
    {
        // The server's ORB sits in a private static field of CxORBBase, so it is reached by
        // reflection; shutdown(false) returns without waiting for requests in progress to finish.
        Field orb = CxORBBase.class.getDeclaredField("orb");
        orb.setAccessible(true);
        if (orb.get(null) != null)
            ((ORB) orb.get(null)).shutdown(false);
        // Every cached ORB, POA and naming value is nulled, so the next setOrb builds new ones and
        // does not reuse objects tied to the ORB just shut down.
        clear(CxCorbaConfig.class, "orbProviderObj");
        for (String state : new String[] {"orb", "rootPOA", "namedPOA"})
            clear(CxORBBase.class, state);
        for (String state : new String[] {"cosNamingHost", "cosNamingPort", "orbProps", "rootContext"})
            clear(CxORBCosNaming.class, state);
        // Only when this class started a name service are its ORB shut down and the naming
        // properties cleared; without one, the properties are left as they are.
        if (nameServerOrb != null) {
            nameServerOrb.shutdown(false);
            System.clearProperty(CxCorbaConfig.NAME_PROVIDER);
            System.clearProperty(CxORBCosNaming.COSNAMING_NAMESERVER_HOST);
            System.clearProperty(CxORBCosNaming.COSNAMING_NAMESERVER_PORT);
        }
        nameServerOrb = null;
    }
}
