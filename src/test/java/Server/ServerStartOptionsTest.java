/*
 * Starts one name service with its own home and database once for the class, then runs servers as
 * child processes against it and drives them from the test. The tests are ordered and share that
 * database. The first checks the trace service a server exports over RMI under -DTEAgent. The
 * second checks the version option and then the cipher reset, using values read straight from the
 * server's system table. Each test shuts down the server it started and waits for the process to
 * exit before the next one starts.
 */
package Server;

import static Server.ServerTestSupport.freePort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PrideTia.IEngine;

import PrineVel.CxEncryptJavaInterface;
import PrineVel.dynamicaspects.tesupport.RemoteTESupport;

import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The start options of InterchangeServerMain: -DTEAgent (collaboration trace over RMI),
 * -m reset_repository_CipherText and -v. A name service and the servers run as child processes
 * with a home directory and a database of their own.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServerStartOptionsTest
{
    private ServerTestSupport started;
    private Path home;

    @BeforeAll
    void start() throws Exception
    {
        // A database name is given, so home is set up as a server's home; no server name is given,
        // so each test starts its own server.
        started = ServerTestSupport.start(Files.createTempDirectory("ics-options"), "cwoptions", null);
        home = started.home;
    }

    @AfterAll
    void stop() throws Exception
    {
        started.stop();
    }

    @Test
    @Order(1)
    void teAgentExportsTheCollaborationTraceOverRmi() throws Exception
    {
        // A separate free port for RMI; the registry is later looked up on the port passed in
        // -DTEAgent, and the hostname option keeps the exported stub on loopback.
        int rmiPort = freePort();
        IEngine engine = started.startServer("TraceServer", "-DTEAgent=" + rmiPort, "-Djava.rmi.server.hostname=127.0.0.1");
        RemoteTESupport trace = (RemoteTESupport) LocateRegistry.getRegistry("127.0.0.1", rmiPort).lookup("TEAgent");
        assertEquals("TraceServer", trace.getServerName());
        trace.setTraceDirectory(home.resolve("trace").toString());
        trace.startTrace();
        assertTrue(trace.isTraceing());
        trace.stopTrace();
        assertFalse(trace.isTraceing());
        shutdown(engine);
    }

    @Test
    @Order(2)
    void resetRepositoryCipherTextReEncryptsTheAdminPasswordAndBoots() throws Exception
    {
        // -v runs as its own child and must exit zero with nothing but the version in its output
        // file.
        Process version = started.java("version.out", "Server.InterchangeServerMain", "-v");
        assertEquals(0, version.waitFor());
        assertEquals("4.2.1.7", started.read("version.out").trim());

        // shutdown waits for the process to exit, so the DBInstallId read next is the one this
        // boot stored.
        shutdown(started.startServer("FirstServer")); // a boot without the option stores admin and its key
        String oldKey = sysInfo("DBInstallId");
        IEngine engine = started.startServer("ResetServer", "-uadmin", "-psecret", "-mreset_repository_CipherText");
        String log = Files.readString(home.resolve("ResetServer.out"));
        assertTrue(log.contains("[MsgID: 80354]"), log);
        String newKey = sysInfo("DBInstallId");
        // The reset must produce a new key and re-encrypt admin's password with it, so decrypting
        // the stored value with the new key gives back the password passed with -p.
        assertNotEquals(oldKey, newKey);
        assertEquals("secret", new CxEncryptJavaInterface().decrypt(sysInfo("admin"), newKey));
        assertTrue(engine.IserverUp()); // booted on after the reset
        assertEquals(0, engine.IgetRepositorySession("admin", "secret").IgetAllCollaborationDescriptions().length);
    }

    /** Ends the server started last. */
    private void shutdown(IEngine engine) throws Exception
    {
        try {
            engine.IshutdownImmediate();
        } catch (org.omg.CORBA.SystemException connectionClosed) {
            // the server may exit before it answers
        }
        // server is the process started last, which is always the one whose engine was passed
        // here.
        assertTrue(started.server.waitFor(30, TimeUnit.SECONDS));
    }

    private String sysInfo(String name) throws Exception
    {
        // Reads the server's database directly over JDBC as root, bypassing the server; returns
        // null when no row has that name.
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + started.database, "root", "")) {
            var query = db.prepareStatement("select value from CXREPOSSYSINFO where name = ?");
            query.setString(1, name);
            ResultSet row = query.executeQuery();
            return row.next() ? row.getString(1) : null;
        }
    }
}
